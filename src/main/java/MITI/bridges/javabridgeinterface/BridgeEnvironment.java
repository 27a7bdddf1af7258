package MITI.bridges.javabridgeinterface;

import java.io.File;

import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.validation.MIRValidationLevel;

/** Where the host runs a bridge: the install layout, the bridges' jar folder and the validation level. */
public class BridgeEnvironment
{
	private final MIRSetup setup;
	private final File javaDirectory;
	private final MIRValidationLevel validationLevel;

	public BridgeEnvironment(MIRSetup setup, MIRValidationLevel validationLevel)
	{
		this.setup = setup;
		this.javaDirectory = setup.getJavaDirectory();
		this.validationLevel = validationLevel;
	}

	public File getJavaDirectory()
	{
		return javaDirectory;
	}

	public MIRSetup getSetup()
	{
		return setup;
	}

	public MIRValidationLevel getValidationLevel()
	{
		return validationLevel;
	}
}
