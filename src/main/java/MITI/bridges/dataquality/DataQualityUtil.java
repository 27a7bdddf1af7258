package MITI.bridges.dataquality;

import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.util.log.MIRLogger;

/**
 * Class path help for the bridge interfaces of bridges that profile data.
 */
public class DataQualityUtil
{
	private DataQualityUtil()
	{
	}

	/**
	 * Adds the libraries the data profiler needs beyond DataQuality.jar. The profiler
	 * (MITI.dataquality) uses only the Java runtime, so there is nothing to add: true.
	 */
	public static boolean resolveExternalDependencies(BridgeEnvironment environment, ClassPath classPath, MIRLogger logger)
	{
		return true;
	}
}
