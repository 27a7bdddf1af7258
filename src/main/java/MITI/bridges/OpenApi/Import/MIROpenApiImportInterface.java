/*
 * Adapts the OpenAPI JSON importer to the bridge framework's BridgeInterface. getParameters
 * declares a single required file option limited to .json, and getSpecification turns the bridge's
 * text literals into a BridgeSpecification. run and test each call configureClassPath first, which
 * puts OpenApi.jar from the Java directory and three Jackson jars from the Maven library helper on
 * a classpath. They then hand that classpath and the BRIDGE_CLASS name to a JavaBridgeExec. browse
 * is not supported and always throws.
 */
package MITI.bridges.OpenApi.Import;

import MITI.MIRException;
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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROpenApi.MBI_API;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIROpenApiImportInterface implements BridgeInterface {

	/**
	 * Bridge main Java class
	 */
	private static final String BRIDGE_CLASS = "MITI.bridges.OpenApi.Import.MIROpenApiImport";
	
	/* (non-Javadoc)
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#getParameters()
	 */
	@Override
	public Parameters getParameters() {
		
		Parameters ret = new Parameters();
		
		// Add the JSON file parameter
		String[] jsonFileFormats = {"json"};
		// The option's key, label, description and empty default all come from MBI_API.BP_FILE,
		// and json is the only file format offered.
		ret.addParameter(MBI_API.BP_FILE,true,jsonFileFormats, Parameter.OpenMode.DEFAULT,true);
		return ret;	
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#run(java.lang.String, java.io.File, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
	 */
	@Override
	public boolean run(String bridgeName, File modeFile,
			MimbOptions options, BridgeEnvironment environment,
			MIRLogger log) throws MIRException {
		
		// Configure Java classpath
		ClassPath classpath = configureClassPath(options, environment, log);
		
		// The importer is referenced only by its class name, so this class needs no compile-time
		// link to it; the executor is given the classpath built above.
		JavaBridgeExec exec = new JavaBridgeExec(log,BRIDGE_CLASS,classpath,environment);		
		// The model file is resolved from modeFile by MIRMixManager, and the specification is
		// rebuilt here from the same bridgeName.
		exec.javaImport(MIRMixManager.getModelFile(modeFile), options, getSpecification(bridgeName));
		
		// Success
		return true;
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#configureClassPath(MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
	 */
	@Override
	public ClassPath configureClassPath(MimbOptions options,
			BridgeEnvironment environment, MIRLogger log)
			throws MIRException {
		
		ClassPath ret = new ClassPath();
		
		// Starts true and is combined with &=, which always evaluates its right side: if
		// OpenApi.jar is missing, libsFound turns false, yet all three Jackson jars are still
		// requested and appended.
		boolean libsFound = true;
		// OpenApi Library
		libsFound &= ret.appendRelativeFilePath(environment.getJavaDirectory(), "OpenApi.jar", log, true);
				
		// Maven client
		MavenLibrary mavenLibrary = MavenLibrary.get(environment.getSetup());
		
		// Add required Maven libraries
		libsFound &= ret.appendFiles(mavenLibrary.download(false, new ArtifactId[] { new ArtifactId("com.fasterxml.jackson.core","jackson-core","2.9.10") }),log);
		// Each Jackson artifact is requested in its own download call, and all three are kept at
		// the same version, 2.9.10.
		libsFound &= ret.appendFiles(mavenLibrary.download(false, new ArtifactId[] { new ArtifactId("com.fasterxml.jackson.core","jackson-databind","2.9.10") }),log);
		libsFound &= ret.appendFiles(mavenLibrary.download(false, new ArtifactId[] { new ArtifactId("com.fasterxml.jackson.core","jackson-annotations","2.9.10") }),log);
			
		// A missing jar only logs SOME_JARS_NOT_FOUND; the partial classpath is still returned, so
		// run and test carry on.
		if (!libsFound) {
			BLIB.SOME_JARS_NOT_FOUND.log(log, new Object[0]);
		}

		return ret;
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#test(java.lang.String, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
	 */
	@Override
	public boolean test(String bridgeName, MimbOptions options,
			BridgeEnvironment environment, MIRLogger log) throws MIRException {
		
		// Configure Java classpath
		ClassPath classpath = configureClassPath(options, environment, log);
		
		JavaBridgeExec exec = new JavaBridgeExec(log,BRIDGE_CLASS,classpath,environment);		
		// Unlike run, the test path passes only the options, with no model file or specification.
		exec.javaTest(options);		
		
		// Success
		return true;
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#browse(java.lang.String, java.io.File, java.lang.String, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
	 */
	@Override
	public boolean browse(String bridgeName, File modeFile, String browseId,
			MimbOptions options, BridgeEnvironment environment,
			MIRLogger log) throws MIRException {
		
		// The error always names the bridge as OpenApiImport and the operation as browse, whatever
		// bridgeName holds.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(new Object[] { "OpenApiImport", "browse" }));
	}

	/*
	 * Build the bridge specification
	 */
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {

		// MBI_API.prefix() supplies the message prefix, and this class is passed along with the
		// OPENAPI_IMPORT spec literal.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_OPENAPI_IMPORT,MBI_API.prefix(),this.getClass());		
	}
}
