package MITI.bridges.file.common.mimb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.List;

/**
 * Base of the file and data lake bridge interfaces: the subclass names its bridge class and adds
 * its parameters; import, test and browse run the bridge in its own process with the class path
 * the subclass builds on this one.
 */
public abstract class ImportBridgeInterfaceCommon implements BridgeInterface
{
	/** The Miscellaneous setting that keeps the bridge to the libraries already in the download cache. */
	public static final String SKIP_DOWNLOAD = "-skip.download";

	protected abstract String getBridgeClassName();

	protected abstract void addCommonParameters(Parameters params);

	@Override
	public Parameters getParameters() throws MIRException
	{
		Parameters params = new Parameters();
		addCommonParameters(params);
		return params;
	}

	/** The base class path is empty: the subclasses add the bridge's jars and libraries. */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		return new ClassPath();
	}

	/** @return the model file the bridge writes: a single model file, a multi-model file for a directory bridge */
	protected File getMIRMixManagerModelFile(File modelFile)
	{
		return MIRMixManager.getModelFile(modelFile);
	}

	private JavaBridgeExec createExec(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec exec = new JavaBridgeExec(logger, getBridgeClassName(), configureClassPath(options, environment, logger), environment);
		exec.configureMiscellaneousOptions(options, MBI_FILEMCOM.BP_MISCELLANEOUS);
		return exec;
	}

	@Override
	public boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createExec(options, environment, logger).javaImport(getMIRMixManagerModelFile(modelFile), options, getSpecification(bridgeName));
		return true;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		createExec(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File file, String browseId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
		throws MIRException
	{
		createExec(options, environment, logger).javaBrowse(file, options, getSpecification(bridgeName), browseId);
		return true;
	}

	/**
	 * Data profiling (the -dp Miscellaneous setting) runs in the bridge's process with the data
	 * quality classes this program holds: nothing is appended.
	 *
	 * @return true when data profiling is asked for
	 */
	protected boolean appendDataQualityDependencies(ClassPath classPath, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
		throws MIRException
	{
		return DataQualityBridgeOptions.hasProfilingOptions(options.getOptionValue(MBI_FILEMCOM.BP_MISCELLANEOUS.getParameterId(), false));
	}

	/**
	 * Appends the files but the SLF4J bindings, which would compete with the one the bridge's
	 * process already has; with onlyDataQualityLibs the SLF4J API is left out too.
	 */
	protected void appendFilesToClassPathSuppressingSlf4j(ClassPath classPath, List<File> files, boolean onlyDataQualityLibs, MIRLogger logger)
	{
		for (File file : files)
		{
			String name = file.getName();
			if (name.startsWith("slf4j-") && (onlyDataQualityLibs || !name.startsWith("slf4j-api")))
				continue;
			classPath.appendFilePath(file.getPath(), logger);
		}
	}

	/** The COBOL copybook parser, bundled in the java folder. */
	protected void appendCobolDependencies(ClassPath classPath, BridgeEnvironment environment, MIRLogger logger)
	{
		for (String path : FileImportBridgeInterfaceCommon.cobolThirdPartyDependencies)
			classPath.appendRelativeFilePath(environment.getJavaDirectory(), path, logger, false);
	}

	/** The libraries of every file format, unless the Miscellaneous option skips the download. */
	protected void appendCommonThirdPartyDependencies(MavenLibrary library, ClassPath classPath, MimbOptions options, BridgeEnvironment environment,
		MIRLogger logger) throws MIRException
	{
		if (isFileTypesJarsLoadDisabled(options.getOptionValue(MBI_FILEMCOM.BP_MISCELLANEOUS.getParameterId(), false)))
			return;
		appendFilesToClassPathSuppressingSlf4j(classPath, library.download(true, FileImportBridgeInterfaceCommon.commonThirdPartyDependencies), false,
			logger);
	}

	/** @return true when the Miscellaneous text holds -skip.download */
	public static boolean isFileTypesJarsLoadDisabled(String miscellaneous)
	{
		return Exec.getMiscellaneousArguments(miscellaneous).containsKey(SKIP_DOWNLOAD);
	}
}
