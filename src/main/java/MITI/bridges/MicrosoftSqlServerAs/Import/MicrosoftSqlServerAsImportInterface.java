/*
 * Describes the tabular model import bridge to the host and launches it through JavaBridgeExec.
 * getParameters declares the options and configureClassPath assembles the jars. run and test each
 * build that class path, hand over the miscellaneous option, and start the import or the test of
 * MicrosoftSqlServerAsImport. browse is not supported.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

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
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MicrosoftSqlServerAsImportInterface implements BridgeInterface
{
  /**
   * Fully qualified name handed to JavaBridgeExec; it has to stay in step with the package and
   * name of MicrosoftSqlServerAsImport.
   */
  private static final String BRIDGE_CLASS = "MITI.bridges.MicrosoftSqlServerAs.Import.MicrosoftSqlServerAsImport"; 
  
  @Override
  public Parameters getParameters()
  {
    Parameters parameters = new Parameters();
          
    // Files with these extensions are offered for the File option.
    String[] fileExtensions = new String [] { "asdatabase", "bim" };
    
    parameters.addParameter(MBC_SSASDX.BP_FILE_I,     true,  fileExtensions, Parameter.OpenMode.DEFAULT, true);
    parameters.addParameter(MBC_SSASDX.BP_MISCELLANEOUS, false, null,           Parameter.OpenMode.DEFAULT,   true);
    
    return parameters;
  }
  
  @Override
  public boolean run(String bridgeName, File javaDirectory, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
  {
    // Class path problems only log a warning, so the run still starts when a jar is missing.
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);

    JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);

    bridgeExec.configureMiscellaneousOptions(options, MBC_SSASDX.BP_MISCELLANEOUS);

    // Execute the bridge
    bridgeExec.javaImport(MIRMixManager.getModelFile(javaDirectory), options, getSpecification(bridgeName));    
    
    // Always true; failures reach the caller as MIRException.
    return true;
  }

  @Override
  public ClassPath configureClassPath(MimbOptions parameters, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
  {
    ClassPath classPath = new ClassPath();

    // &= keeps false once any append fails, so one warning covers all missing jars.
    boolean allJarsOk = true;

    File javaDirectory = bridgeEnvironment.getJavaDirectory();
    
    allJarsOk &= classPath.appendRelativeFilePath(javaDirectory, "MicrosoftSqlServerAs.jar", logger, true);    
    allJarsOk &= classPath.appendRelativeFilePath(javaDirectory, "CodeLib.jar", logger, true);    
    allJarsOk &= classPath.appendRelativeFilePath(javaDirectory, "Json/json-simple-1.1.1.jar", logger, true);
    
    if (!allJarsOk)
    {
      // The class path is still returned with whatever jars were found.
      BLIB.SOME_JARS_NOT_FOUND.log(logger);
    }
    
    return classPath;
  }

  @Override
  public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
  {
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);

    JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);

    bridgeExec.configureMiscellaneousOptions(options, MBC_SSASDX.BP_MISCELLANEOUS);

    // Execute the bridge
    bridgeExec.javaTest(options);    
    
    // javaTest receives the options; true is returned unless it throws.
    return true;
  }

  @Override
  public boolean browse(String bridgeName, File file, String path, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
  {
    // Always throws, naming this bridge and the operation.
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftSqlServerAsImport", "browse"));
  }

  @Override
  public BridgeSpecification getSpecification(String bridgeName) throws MIRException
  {
    return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT, MBC_SSASDX.prefix(), getClass()); 
  }  
}
