/*
 * Connects the Google BigQuery import bridge to the bridge framework: it declares five user
 * parameters, builds a class path of local jars plus a Maven-downloaded BigQuery client, and hands
 * that path with a bridge class name to JavaBridgeExec for import, connection test or browse. Each
 * of run, test and browse rebuilds the class path through configureClassPath before creating its
 * own executor, so no state is shared between calls beyond the constant class name.
 */
package MITI.bridges.google.bigquery;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.dataquality.DataQualityUtil;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Implements interface between  Google BigQuery to MIR Importer.
 *
 *
 */
public class BqImportBridgeInterface implements BridgeInterface {

	/**
	 * Class name given as a string to every JavaBridgeExec; nothing checks it at compile time, so
	 * renaming that class means editing this string too.
	 */
	private final String bridgeClass = "MITI.bridges.google.bigquery.BqImportBridge";

	@Override
	public Parameters getParameters() {
		Parameters parameters=new Parameters();
		parameters.addParameter(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, false, null, Parameter.OpenMode.DEFAULT, false);
		// Only the key file and the project id pass true as the second argument; the other three
		// parameters pass false.
		parameters.addParameter(MBI_GOOG_BQ.BP_KEY_FILE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_GOOG_BQ.BP_PROJECT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_GOOG_BQ.BP_DATASET_ID, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_GOOG_BQ.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public boolean run(String dataSource, File scanFile, MimbOptions loaderOptions,  BridgeEnvironment  env, MIRLogger logger) throws MIRException {
		// configure class path
		ClassPath cp = configureClassPath(loaderOptions, env, logger);
		JavaBridgeExec jbe=new JavaBridgeExec(logger,bridgeClass,cp, env);

		// The import writes to the model file derived from scanFile, not to scanFile itself.
		File scanMirFile = MIRMixManager.getModelFile(scanFile);

		// check miscellaneous options and apply appropriate settings
		jbe.configureMiscellaneousOptions(loaderOptions, MBI_GOOG_BQ.BP_MISCELLANEOUS);
		// launch the bridge
		jbe.javaImport(scanMirFile, loaderOptions, getSpecification( dataSource));
		// Reached only when javaImport returns without throwing.
		return true;
	}

	@Override
	public boolean test(String dataSource, MimbOptions importerOptions,  BridgeEnvironment  env, MIRLogger logger) throws MIRException {
		//	configure class path
		ClassPath cp = configureClassPath(importerOptions, env, logger);
		JavaBridgeExec jbe=new JavaBridgeExec(logger,bridgeClass,cp, env);
		// A test needs no specification and no miscellaneous setup; only the options reach
		// javaTest.
		jbe.javaTest(importerOptions);
		return true;
	}

	@Override
	public boolean browse(String dataSource, File browseFile, String srcID, MimbOptions loaderOptions,  BridgeEnvironment  env, MIRLogger logger) throws MIRException {
		// configure class path
		ClassPath cp = configureClassPath(loaderOptions, env, logger);
		JavaBridgeExec jbe=new JavaBridgeExec(logger,bridgeClass,cp, env);
		// launch the bridge
		jbe.javaBrowse(browseFile,loaderOptions,  getSpecification( dataSource), srcID);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String dataSource) throws MIRException {
		// Shared by run and browse, so both launches describe the bridge with the same spec
		// constant, message prefix and interface class.
		return MIRModelBridges.buildSpecification(dataSource, false, MBLST.BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT, MBI_GOOG_BQ.prefix() , this.getClass());
	}

	/**
	 * Populate class path with required jars.
	 */
	public ClassPath configureClassPath(MimbOptions loaderOptions, BridgeEnvironment  env, MIRLogger  logger) throws MIRException{
		ClassPath cp=new ClassPath();
		// Each jar name below is resolved relative to this Java directory of the environment.
		File javaDir=env.getJavaDirectory();
		// Accumulates with &=, so one missing jar leaves it false for the rest of the method.
		boolean success=true;
		// check if bridge jar exists
		success&=cp.appendRelativeFilePath(javaDir, "GoogleBigQuery.jar", logger, true);

		// check if JdbcCommon.jar exists
		success&=cp.appendRelativeFilePath(javaDir, "JdbcCommon.jar", logger, true);

		// check miscellaneous options and apply appropriate settings
		if (DataQualityBridgeOptions.hasProfilingOptions(loaderOptions.getOptionValue(MBI_GOOG_BQ.BP_MISCELLANEOUS.getParameterId(), false))) {
			// check if DataQuality.jar exists
			success&=cp.appendRelativeFilePath(javaDir, "DataQuality.jar", logger, true);
			// resolve DQ java dependencies
			DataQualityUtil.resolveExternalDependencies(env, cp, logger);
		}

		MBI_GOOG_BQ.MSG_LOADING_DRIVERS.log();

		/** Load Google BigQuery jar files from Maven repository */
		if(!(success&=cp.appendFiles(MavenLibrary.get(env.getSetup()).download(
				true,
				new ArtifactId("com.google.cloud", "google-cloud-bigquery", "1.28.0")
				), logger))){
			// Because success is ANDed before the negation, this warning also fires when an
			// earlier local jar was missing even though the Maven download succeeded; for example,
			// an absent GoogleBigQuery.jar plus a good download still logs it.
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}

		// The success flag is not returned; callers get the path whether or not every jar was
		// found.
		return cp;
	}

}
