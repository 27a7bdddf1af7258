package MITI.bridges.sqlscript.Import;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRSqlScript.MBI_SQLSCRPT;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeSpecificationLiteral;

import java.io.File;

/**
 * The base interface for the SQL_Script importers.
 */
public abstract class MIRSqlScriptImportInterfaceBase implements BridgeInterface {

  /** Constants that identify the BLIB meta information */
  private static final String BRIDGE_NAME = "SqlScriptImport"; //$NON-NLS-1$
  private static final String JAR_NAME = "SqlScript.jar"; //$NON-NLS-1$

  @Override
  public Parameters getParameters() {
    Parameters params = new Parameters();
    // This is the option that test() reads and checks.
    params.addParameter(MBI_SQLSCRPT.BP_SCRIPT_DIRECTORY_PATH, true, null, Parameter.OpenMode.READ, true);
    params.addParameter(MBI_SQLSCRPT.BP_INCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_SQLSCRPT.BP_EXCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_SQLSCRPT.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, true);
    return params;
  }

  /**
   * @return the name of the class to run.
   */
  public abstract String getClassName();

  /**
   * Runs the bridge. Instantiates and runs the bridge worker class.
   * 
   * @param modelName
   *          - name of the model
   * @param bridgePath
   *          - path to the bridge folder
   * @param options
   *          - the converted options
   * @param bridgeEnv
   *          - the class paths and library paths
   * @param logger
   *          - the logger with the proper level of logging
   * 
   * @return true
   * @throws MIRException
   */
  @Override
  public boolean run(
      final String modelName,
      final File bridgePath,
      final MimbOptions options,
      final BridgeEnvironment bridgeEnv,
      final MIRLogger logger) throws MIRException {
    // The class path is built before the executor because JavaBridgeExec takes it at construction.
    // The miscellaneous options are applied before javaImport so that they affect this run.
    ClassPath classPath = configureClassPath(options, bridgeEnv, logger);
    JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, this.getClassName(), classPath, bridgeEnv);
    File bridgeWorkFolder = MIRMixManager.getMultiModelFile(bridgePath);
    bridgeExec.configureMiscellaneousOptions(options, MBI_SQLSCRPT.BP_MISCELLANEOUS);
    bridgeExec.javaImport(bridgeWorkFolder, options, getSpecification(modelName));
    return true;
  }

  public ClassPath configureClassPath(
      final MimbOptions opts,
      final BridgeEnvironment bridgeEnv,
      final MIRLogger logger) throws MIRException {
    ClassPath classPath = new ClassPath();

    // Prepare tool configuration.
    final File jbDir = bridgeEnv.getJavaDirectory();
    // The later calls use the non-short-circuit '&' so that every jar is still attempted after one
    // is missing. foundSome stays true only if all four jars were found.
    boolean foundSome = classPath.appendRelativeFilePath(jbDir, JAR_NAME, logger, true);
    foundSome =
        classPath.appendRelativeFilePath(jbDir, "MIRSummaryUtil.jar", logger, true) & foundSome;
    foundSome =
        classPath.appendRelativeFilePath(jbDir, "MIRStatisticsUtil.jar", logger, true) & foundSome;
    foundSome = classPath.appendRelativeFilePath(jbDir, "DdlScriptLib.jar", logger, true) & foundSome;
    // Missing jars are only logged. The class path is returned with whatever jars were found, and
    // run() carries on with it.
    if (!foundSome) {
      final Object[] args = {};
      BLIB.SOME_JARS_NOT_FOUND.log(logger, args);
      return classPath;
    }
    return classPath;
  }

  @Override
  public boolean test(
      final String modelName,
      final MimbOptions options,
      final BridgeEnvironment bridgeEnv,
      final MIRLogger logger) throws MIRException {
    // An empty path fails before any file-system check. Otherwise only existence is tested, so a
    // path that names a plain file still passes here.
    String bridgeInputString = options.getOption(MBI_SQLSCRPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId()).getValue();
    if (bridgeInputString.isEmpty()) {
      MBI_SQLSCRPT.ERR_MISSING_REQUIRED_DIRECTORY.log(logger, bridgeInputString);
      return false;
    }
    File directory = new File(bridgeInputString);
    boolean exists = directory.exists();
    if (!exists) {
      MBI_SQLSCRPT.ERR_MISSING_REQUIRED_DIRECTORY.log(logger, bridgeInputString);
      return false;
    }
    return true;
  }

  @Override
  public boolean browse(
      final String modelName,
      final File bridgePath,
      final String relativePath,
      final MimbOptions options,
      final BridgeEnvironment bridgeEnv,
      final MIRLogger logger) throws MIRException {
    // SQL_Script interface does not support browsing
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(BRIDGE_NAME, "browse")); //$NON-NLS-1$
  }

  protected abstract BridgeSpecificationLiteral getSpecificationLiteral();

  /**
   * Builds the {@code BridgeSpecification} object for the specified {@code modelName} by using
   * the inline {@code BridgeSpecificationLiteral}.
   * 
   * @param modelName
   *          the name of the model to create
   * @return the {@code BridgeSpecification} instance created for the specified
   *         {@code modelName} by using the inline {@code BridgeSpecificationLiteral}
   */
  public BridgeSpecification getSpecification(final String modelName) throws MIRException {
    // Each call builds a new specification from the concrete subclass's literal.
    return MIRModelBridges.buildSpecification(
        modelName,
        false,
        getSpecificationLiteral(),
        MBI_SQLSCRPT.prefix(),
        this.getClass());
  }
}
