package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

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
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * This class corresponds to the bridge interface of the Microsoft Power BI Report Server import bridge.
 */
public class MIRMicrosoftPowerBIReportServerImportInterface implements BridgeInterface {

  /**
   * This is the name of the Java class implementing the bridge.
   */

  private static final String BRIDGE_CLASS = "MITI.bridges.MicrosoftPowerBI.ReportServer.Import.MIRMicrosoftPowerBIReportServerImport";

  /**
   * Get the list of parameters of the bridge.
   * 
   * @return the list of parameters.
   */

  public Parameters getParameters() {
    Parameters parameters = new Parameters();
    parameters.addParameter(MBI_PWBI.BP_SERVER_URL, true, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBI_PWBI.BP_LOGIN_USER, true, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBI_PWBI.BP_LOGIN_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBI_PWBI.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
    return parameters;
  }

  /**
   * Executes the import phase of the bridge.
   * 
   * @param specName The name of the bridge specification.
   * @param directory The name of the temporary directory that can be used during the bridge execution.
   * @param options The bridge options.
   * @param bridgeEnvironment The environment for the bridge.
   * @param logger The logger.
   * @return true if the execution succeeded, false otherwise.
   * @throws MIRException
   */

  public boolean run(
    String specName,
    File directory,
    MimbOptions options,
    BridgeEnvironment bridgeEnvironment,
    MIRLogger logger)
    throws MIRException {

    // Import and test both build their classpath here, so a jar added in configureClassPath serves
    // both phases.
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);
    JavaBridgeExec jbex = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);
    // Reads the free-form options from BP_MISCELLANEOUS, the same parameter declared last in
    // getParameters; the two must name the same key.
    jbex.configureMiscellaneousOptions(options, MBI_PWBI.BP_MISCELLANEOUS);

    // The multi-model file is located inside the temporary directory given by the caller and
    // handed to the import.
    File multiModelFile = MIRMixManager.getMultiModelFile(directory);
    jbex.javaImport(multiModelFile, options, getSpecification(specName));
    // This method never returns false; any failure reaches the caller only as an MIRException from
    // the calls above.
    return true;

  }

  /**
   * Configure the classpath for the bridge.
   * 
   * @param options The bridge options.
   * @param bridgeEnvironment The bridge environment.
   * @param logger The logger.
   * @return the classpath.
   * @throws MIRException
   */

  private static final String[] JSON = { "Json/json-simple-1.1.1.jar" };

  public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger)
    throws MIRException {

    ClassPath classPath = new ClassPath();
    File rootDirectory = bridgeEnvironment.getJavaDirectory();
    boolean jarsFound = true;
    // Each append is combined with &=, which never short-circuits, so every jar is still tried
    // after one is missing and all the jars that exist end up on the classpath.
    jarsFound &= classPath.appendRelativeFilePath(rootDirectory, "MIRBiBridgeLib.jar", logger, true);
    jarsFound &= classPath.appendRelativeFilePath(rootDirectory, "MIRSummaryUtil.jar", logger, true);
    jarsFound &= classPath.appendRelativeFilePath(rootDirectory, "MIRStitchingUtil.jar", logger, true);
    jarsFound &= classPath.appendRelativeFilePath(rootDirectory, "MicrosoftPowerBI.jar", logger, true);
    // The JSON library jars are resolved against the same Java directory as the bridge jars above.
    jarsFound &= classPath.appendRelativeFilePaths(rootDirectory, JSON, logger);
    // A missing jar is only logged; this method never throws for it and returns the partial
    // classpath.
    if (!jarsFound) {
      BLIB.SOME_JARS_NOT_FOUND.log(logger, new Object[] {});
    }
    return classPath;

  }

  /**
   * Executes the test phase of the bridge.
   * 
   * @param specName The name of the bridge specification.
   * @param options The bridge options.
   * @param bridgeEnvironment The environment for the bridge.
   * @param logger The logger.
   * @return true if the execution succeeded, false otherwise.
   * @throws MIRException
   */
  
  public boolean test(String specName, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);    
    JavaBridgeExec jbex = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);
    jbex.javaTest(options);
    // As with run, the result is always true and a failed test surfaces as an exception.
    return true;
  }
  
  /**
   * Browse operation, which is not supported by this bridge.
   * 
   * @param specName The name of the bridge specification.
   * @param directory The name of the temporary directory that can be used during the bridge execution.
   * @param path The path to browse.
   * @param options The bridge options.
   * @param bridgeEnvironment The environment for the bridge.
   * @param logger The logger.
   * @return never returns normally.
   * @throws MIRException always.
   */
  
  public boolean browse(String specName, File directory, String path, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftPowerBIReportServerImport", "browse"));
   }
 
  /**
   * Returns the specification corresponding to this bridge and the specified arguments.
   * 
   * @param specName The name of the bridge specification.
   * @return the corresponding specification.
   * @throws MIRException
   */

  public BridgeSpecification getSpecification(String specName) throws MIRException {
    // Passing this.getClass() ties the specification to this interface class.
    return MIRModelBridges.buildSpecification(specName,
        false,
        MBLST.BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT,
        MBI_PWBI.prefix(),
        this.getClass());
  }

}
