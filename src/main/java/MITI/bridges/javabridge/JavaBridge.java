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

	/**
	 * @return the origin record of a model this bridge imports, named after the bridge the host
	 *         runs (the bridge.name system property) or else after this class
	 */
	public MIRMetadataOrigin generateMetadataOrigin()
	{
		MIRMetadataOrigin origin = generateMetadataOrigin(getClass());
		if (System.getProperty("bridge.name") != null)
			origin.setBridgeName(System.getProperty("bridge.name"));
		return origin;
	}

	/** @return the origin record of a model imported by that bridge class, named after it */
	public static MIRMetadataOrigin generateMetadataOrigin(Class<?> bridgeClass)
	{
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setBridgeName(bridgeClass.getName());
		return origin;
	}
}
