/*
 * Declares the File System import bridge to the bridge framework. It names the class that runs the
 * import and the parameters the user fills in. It also builds the class path that class needs and
 * names the specification. The model file is resolved as a multi-model file. The other methods
 * supply settings only and have no state.
 */
package MITI.bridges.filesystem;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.FileImportBridgeInterfaceCommon;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The File System bridge's interface: a local root directory with its filters; the import writes a
 * multi-model file. The Kafka bridges extend it with their own parameters.
 */
public class ImportBridgeInterface extends ImportBridgeInterfaceCommon
{
	@Override
	protected String getBridgeClassName()
	{
		// Given as a string, so the framework can load the class from the class path built below.
		return "MITI.bridges.filesystem.ImportBridge";
	}

	@Override
	protected void addCommonParameters(Parameters params)
	{
		// The local root directory is the only required parameter; every other one here is
		// optional.
		params.addParameter(MBI_FILESYSM.BP_LOCAL_ROOT_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_FILEMCOM.BP_INCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_FILEMCOM.BP_EXCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_FILEMCOM.BP_PARTITION_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		// Its value is parsed as an integer by the import, and an empty value is read as 0.
		params.addParameter(MBI_FILESYSM.BP_PARTITIONING_SAMPLE_SAIZE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
	}

	/** The bridges' jars, the COBOL parser and the libraries of every file format. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// Each append below adds to the class path built by the superclass, so its entries come
		// first.
		ClassPath classPath = super.configureClassPath(options, environment, logger);
		classPath.appendRelativeFilePath(environment.getJavaDirectory(), "FileSystem.jar", logger, true);
		// The jars of the file-format bridges are added so that each format found while walking
		// can be imported.
		classPath.appendRelativeFilePaths(environment.getJavaDirectory(), FileImportBridgeInterfaceCommon.fileTypeBridgesJars, logger);
		appendCobolDependencies(classPath, environment, logger);
		// The returned flag is passed on to the Hadoop step, which changes how those libraries are
		// added.
		boolean onlyDataQualityLibs = appendDataQualityDependencies(classPath, options, environment, logger);
		MavenLibrary library = MavenLibrary.get(environment.getSetup());
		appendCommonThirdPartyDependencies(library, classPath, options, environment, logger);
		// The Hadoop libraries for the local file system are downloaded through MavenLibrary and
		// appended, with SLF4J suppressed as the method name says.
		appendFilesToClassPathSuppressingSlf4j(classPath, library.download(true, FileImportBridgeInterfaceCommon.localFsHadoopDependencies),
			onlyDataQualityLibs, logger);
		return classPath;
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		// The specification is built from the File System message prefix and this class.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_FILESYSTEM_IMPORT, MBI_FILESYSM.prefix(), getClass());
	}

	@Override
	protected File getMIRMixManagerModelFile(File modelFile)
	{
		// The import's result is a directory holding many models, so the output goes to a
		// multi-model file rather than a single one.
		return MIRMixManager.getMultiModelFile(modelFile);
	}
}
