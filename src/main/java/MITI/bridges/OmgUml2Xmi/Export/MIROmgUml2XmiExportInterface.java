package MITI.bridges.OmgUml2Xmi.Export;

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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROmgUml2Xmi.MBE_UML2XMI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Public interface to the OMG UML 2 XMI bridge (export).
 * <p/>
 */
public class MIROmgUml2XmiExportInterface implements BridgeInterface {
  /*
   * The Parameters method returns the Parameters instance for this Bridge-class.
   * @return description of each bridge specific parameter as a Parameters object
   */
  public Parameters getParameters() {
    Parameters params = new Parameters();
    String []csExtensions = { "xml" };
    // The file parameter only offers the "xml" extension, while the version parameter passes no
    // extension list at all.
    params.addParameter(MBE_UML2XMI.BP_FILE, true, csExtensions, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBE_UML2XMI.BP_UML_VERSION, true, null, Parameter.OpenMode.DEFAULT, false);
    return params;
  }

  /**
   * Export a model using this bridge.
   * <p/>
   * The export itself is delegated to JavaBridgeExec.
   *
   * @param strModelName repository path name of model to export (not used)
   * @param fileOut      file of the model to export; the model file is used if it exists, else the multi-model file
   * @param mbo          used to pass model options to bridge
   * @param benv         Beans describing the environment in which the bridge runs
   * @param logger       logger to record error, warning, info etc messages
   * @throws MIRException
   */
  public boolean run(String strModelName, File fileOut, MimbOptions mbo, BridgeEnvironment benv, MIRLogger logger) throws MIRException {
    ClassPath cp = configureClassPath(mbo, benv, logger);

    // The bridge class is named here as a plain string, so the compiler does not check it and
    // renaming that class will not update it; test() repeats the same name.
    JavaBridgeExec jbe = new JavaBridgeExec(logger, "MITI.bridges.OmgUml2Xmi.Export.MIROmgUml2XmiExport", cp, benv);
    File outFile = MIRMixManager.getModelFile(fileOut);
    // The model file is preferred; if it does not exist the multi-model file is used instead, and
    // that file's existence is not checked here.
    if (!outFile.exists()) {
      outFile = MIRMixManager.getMultiModelFile(fileOut);
    }
    jbe.javaExport(outFile, mbo);
    // Returns true whenever javaExport returns normally, so failures can only reach the caller as
    // an exception.
    return true;
  }

  /**
   * Configure the classpath used to run the bridge.
   *
   * @throws MIRException
   */
  public ClassPath configureClassPath(MimbOptions mbo, BridgeEnvironment benv, MIRLogger logger) throws MIRException {
    boolean allJarsWereFound = true;
    ClassPath cp = new ClassPath();

    // The &= lets more jars be appended later while one warning still covers all of them. A
    // missing jar is only logged, and the class path is returned either way.
    allJarsWereFound &= cp.appendRelativeFilePath(benv.getJavaDirectory(), "OmgUml2Xmi.jar", logger, true);
    if (allJarsWereFound == false) {
      BLIB.SOME_JARS_NOT_FOUND.log(logger);
    }
    return cp;
  }

  /*
   * The test method runs the bridge's test.
   * @param strConnFile not used
   * @param mbo Options not specific to one Model (e.g., debug)
   * @param benv Beans describing the environment in which the bridge runs
   * @param logger logger to record error, warning, info etc messages
   * @return true
   */
  public boolean test(String strConnFile, MimbOptions mbo, BridgeEnvironment benv, MIRLogger logger) throws MIRException {
    ClassPath cp = configureClassPath(mbo, benv, logger);
    JavaBridgeExec jbe = new JavaBridgeExec(logger, "MITI.bridges.OmgUml2Xmi.Export.MIROmgUml2XmiExport", cp, benv);
    jbe.javaTest(mbo);
    return true;
  }

  /*
   * Browsing is not supported by this bridge.
   * @throws MIRException always
   */
  public boolean browse(String strConnFile, File fileIn, String strModelName, MimbOptions mbo,  BridgeEnvironment benv, MIRLogger logger) throws MIRException {
    // Browsing is never supported, so every call throws.
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MIROmgUml2XmiExport", "browse"));
  }

  /**
   * Get the specification relating to items mapped by this bridge.
   * @param strBridgeName name of this bridge
   * @return the specification for this bridge
   */
  public BridgeSpecification getSpecification(String strBridgeName) throws MIRException {
    // The specification text comes from the MBLST constant, and message keys are prefixed with
    // MBE_UML2XMI.prefix().
    return MIRModelBridges.buildSpecification(strBridgeName, true, MBLST.BRIDGE_SPEC_OMGUML2XMI_EXPORT,  MBE_UML2XMI.prefix(), this.getClass());
  }
}
