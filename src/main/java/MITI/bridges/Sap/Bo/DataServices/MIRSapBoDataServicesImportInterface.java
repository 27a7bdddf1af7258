/*
 * Declares the options of a database-repository import bridge and runs the import itself in a
 * separate Java bridge class named by string. run, test and browse follow the same path: build a
 * classpath from bundled jars plus the user's driver location, wrap it in a JavaBridgeExec, then
 * call javaImport, javaTest or javaBrowse. No state is kept between calls, so the classpath is
 * rebuilt on every call. run and browse both get the bridge specification through
 * getSpecification.
 */
package MITI.bridges.Sap.Bo.DataServices;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRSapBoDataServices.MBC_SAPBODS;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRSapBoDataServicesImportInterface 
   implements BridgeInterface 
{
	///////////////////////////////////////////////////////
	@Override // BridgeInterface
	public Parameters getParameters()
      throws MIRException 
	{
		// Six options are declared. The second argument is true for driver location, URL, user and
		// password and false for data flows and miscellaneous. Every other argument is the same
		// for all six.
		final Parameters parameters = new Parameters();
		parameters.addParameter(MBC_SAPBODS.SAPDS_DRIVERLOCATION,true,null,Parameter.OpenMode.DEFAULT,true);
		parameters.addParameter(MBC_SAPBODS.SAPDS_URL,true,null,Parameter.OpenMode.DEFAULT,true);
		parameters.addParameter(MBC_SAPBODS.SAPDS_USER,true,null,Parameter.OpenMode.DEFAULT,true);
		parameters.addParameter(MBC_SAPBODS.SAPDS_PASSWORD,true,null,Parameter.OpenMode.DEFAULT,true);
		parameters.addParameter(MBC_SAPBODS.SAPDS_DATA_FLOW,false,null,Parameter.OpenMode.DEFAULT,true);
		parameters.addParameter(MBC_SAPBODS.SAPDS_MISCELLANEOUS,false,null,Parameter.OpenMode.DEFAULT,true);
		return parameters;
	}

	///////////////////////////////////////////////////////
	@Override // BridgeInterface
	public boolean run(final String bridgeRunName, final File storeFile, final MimbOptions options, 
      final BridgeEnvironment bridgeEnvironment, final MIRLogger log) 
      throws MIRException 
   {
      // The bridge class is passed as a string, and the same string appears in test and browse, so
      // renaming it means updating all three.
      final JavaBridgeExec jbe = 
         new JavaBridgeExec(log, "MITI.bridges.Sap.Bo.DataServices.MIRSapBoDataServicesImport", 
                            configureClassPath(options, bridgeEnvironment, log), bridgeEnvironment);
      // Unlike browse, the import receives the multi-model file that MIRMixManager derives from
      // storeFile, not storeFile itself.
      jbe.javaImport(MIRMixManager.getMultiModelFile(storeFile), options, getSpecification(bridgeRunName));
		// The result does not depend on javaImport, so the caller sees a failure only as a
		// MIRException.
		return true;
	}
	
	///////////////////////////////////////////////////////
	public ClassPath configureClassPath(final MimbOptions options, final BridgeEnvironment bridgeEnvironment, final MIRLogger log) 
      throws MIRException
   {
		// getOptionValue is called with true as its second argument, and the value is handed to
		// appendFilePath as the last classpath entry.
		final String driverLocation =
			options.getOptionValue(MBC_SAPBODS.SAPDS_DRIVERLOCATION.getParameterId(),true);

		// This models a "normal" classpath.
		// We will use it for controlling what is passed to the Java bridge.
		final ClassPath classpath = new ClassPath();
		// ok collects every append result with &=, which does not short-circuit, so each jar is
		// still tried after an earlier one fails. For example, if MIREtlBridgeLib.jar is missing,
		// ok turns false there, but the summary, stitching and driver entries are still appended.
		boolean ok = true;

		final File javaDir = bridgeEnvironment.getJavaDirectory();
		ok &= classpath.appendRelativeFilePath(javaDir,"SapBoDataServices.jar",log,true);  
         
      // Add libs.
		   ok &= classpath.appendRelativeFilePath(javaDir,"MIRStatisticsUtil.jar", log, true);
		   ok &= classpath.appendRelativeFilePath(javaDir,"MIREtlBridgeLib.jar", log, true);
		   ok &= classpath.appendRelativeFilePath(javaDir,"MIRSummaryUtil.jar", log, true);
		   ok &= classpath.appendRelativeFilePath(javaDir,"MIRStitchingUtil.jar", log, true);

		// Add the JDBC jar files.
		ok &= classpath.appendFilePath(driverLocation,log);

		// Missing jars log a single warning for the whole set, and the classpath is still returned
		// and used as built.
		if(!ok) 
         BLIB.SOME_JARS_NOT_FOUND.log(log);
		return classpath;
	}

   ///////////////////////////////////////////////////////
	// Handle the test of the options for this bridge.
	@Override
	public boolean test(final String bridgeName, final MimbOptions options, 
		final BridgeEnvironment bridgeEnvironment, final MIRLogger log)
      throws MIRException 
	{
      final JavaBridgeExec jbe = 
         new JavaBridgeExec(log, "MITI.bridges.Sap.Bo.DataServices.MIRSapBoDataServicesImport", 
                            configureClassPath(options, bridgeEnvironment, log), bridgeEnvironment); 
		jbe.javaTest(options);
		return true;
	}

	///////////////////////////////////////////////////////
	@Override
	public boolean browse(final String bridgeName, final File storeFile, final String subPath, final MimbOptions options, 
		final BridgeEnvironment bridgeEnvironment, final MIRLogger log)
      throws MIRException 
	{
		final JavaBridgeExec jbe = 
         new JavaBridgeExec(log, "MITI.bridges.Sap.Bo.DataServices.MIRSapBoDataServicesImport", 
                            configureClassPath(options, bridgeEnvironment, log), bridgeEnvironment); 
		jbe.javaBrowse(storeFile, options, getSpecification(bridgeName), subPath);
		return true;
	}

	///////////////////////////////////////////////////////
	// Return the top-level specification for this bridge.
	public BridgeSpecification getSpecification(final String name)
      throws MIRException 
	{
      return MIRModelBridges.buildSpecification(
         name, false, MBLST.BRIDGE_SPEC_SAPBODATASERVICES_IMPORT, MBC_SAPBODS.prefix(), getClass());
	}
}
