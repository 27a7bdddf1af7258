package MITI.bridges.javabridge;

import MITI.sdk.MIRMetadataOrigin;

/**
 * The base class of every bridge class that the execution tool runs: it is created by name with
 * this no-argument constructor.
 */
public class JavaBridge
{
	public JavaBridge()
	{
	}

	/** @return the origin record of a model this bridge imports */
	public MIRMetadataOrigin generateMetadataOrigin()
	{
		return generateMetadataOrigin(getClass());
	}

	/** @return the origin record of a model imported by that bridge class, named after it */
	public static MIRMetadataOrigin generateMetadataOrigin(Class<?> bridgeClass)
	{
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setBridgeName(bridgeClass.getName());
		return origin;
	}
}
