package MITI.bridges.mimb;

import MITI.MIRException;

import java.io.File;

/**
 * The install layout: the home folder (the MODEL_BRIDGE_HOME system property or environment
 * variable, else the working folder), its data folder and its bridge template folder.
 */
public class MIRSetup
{
	public static final String HOME_VARIABLE = "MODEL_BRIDGE_HOME";

	private final File home;

	public MIRSetup(File home)
	{
		this.home = home;
	}

	public static MIRSetup getDefault()
	{
		String home = System.getProperty(HOME_VARIABLE, System.getenv(HOME_VARIABLE));
		return new MIRSetup(new File(home == null || home.isEmpty() ? System.getProperty("user.dir") : home));
	}

	public File getHomeDirectory()
	{
		return home;
	}

	/** @return the folder of the bridges' jars */
	public File getJavaDirectory()
	{
		return new File(home, "java");
	}

	public File getDataDirectory()
	{
		return new File(home, "data");
	}

	/** @throws MIRException declared for its callers (the Talend context evaluator catches it) */
	public File getBridgeTemplateDirectory() throws MIRException
	{
		return new File(home, "conf/template");
	}
}
