/*
 * Entry point of the repository bridge, handling connection testing, browsing, full import and
 * checksum computation. Each of test, browse and run reads the same connection options from
 * BridgeOptions and maps the object-types text to a Common.InfaObjectType. Each then builds a new
 * Environment stored in the static field here and hands it to PmRepImport or PmRepXmlExport. Run
 * additionally validates the domain/gateway choice, exports through PmRepXmlExport and then loads
 * the resulting directory structure from the mix manager. getEnvironment returns null until one of
 * these three methods has built an Environment.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.log.MIRLogger;

import java.io.File;

public class InformaticaPowerCenterRepositoryImport extends JavaBridge implements MultiModelImport, ModelTest, Browse, ModelChecksum  
{
  /**
   * Static and replaced on every test, browse or run call, so concurrent calls share whichever
   * Environment was built last.
   */
  private static Environment environment;





  public static Environment getEnvironment()
  {
    return( environment );
  }


  /**
   * Connects by listing folders through PmRepImport.getFolderList, with an empty object list and
   * no cache. The result is false when the list is null or its first entry is empty; for example,
   * null or [""] gives false, while ["Sales"] gives true. Because && binds tighter than ||, an
   * empty array also gives true.
   */
  public boolean test(BridgeOptions bridgeOptions) throws MIRException
  {
    MIRLogger log = MIRLogger.getLogger();

    boolean status = true;

    if (status == false)
      return false;

    // Read parameters

    String infaDomain   = bridgeOptions.getValue(MBI_IPCR.BP_INFORMATICA_DOMAIN);
    String infaSecurityDomain = bridgeOptions.getValue(MBI_IPCR.BP_SECURITY_DOMAIN);
    String gatewayHost    = bridgeOptions.getValue(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS);
    String gatewayPort    = bridgeOptions.getValue(MBI_IPCR.BP_GATEWAY_PORT_NUMBER);
    String repository   = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_NAME);
    String infaUserName   = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_USER_NAME);
    String infaUserPassword = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD);
    String variablesDir   = bridgeOptions.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR);
    boolean passwordEncrypted = bridgeOptions.getBooleanValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED);
    boolean cacheEnabled  = false;
    String infaHomeDir    = bridgeOptions.getValue(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
    String folderNameFilerString = bridgeOptions.getValue(MBI_IPCR.BP_FOLDER_NAME_FILTER);
    String objectTypesString  = bridgeOptions.getValue(MBI_IPCR.BP_OBJECT_TYPES);
    String miscellaneous  = bridgeOptions.getValue(MBI_IPCR.BP_MISCELLANEOUS);

    // Object-type texts that match none of the four enum values, including a missing value, leave
    // OBJECT_TYPE_UNKNOWN. Because the constant is compared first, a null option value does not
    // throw here.
    Common.InfaObjectType objectTypes = Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;

    if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY.getText().equals(objectTypesString))  
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_SOURCE;
    else if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY.getText().equals(objectTypesString))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_TARGET;
    else if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS.getText().equals(objectTypesString))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_MAPPING;
    else if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY.getText().equals(objectTypesString))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;

    environment = new Environment(log,
        infaDomain, infaSecurityDomain, gatewayHost, gatewayPort, repository, infaUserName, infaUserPassword, 
        passwordEncrypted, infaHomeDir, "", folderNameFilerString, objectTypes, variablesDir, cacheEnabled, miscellaneous
        );

    String[] folderNames = PmRepImport.getFolderList(environment);

    if (folderNames == null || folderNames.length > 0 && folderNames[0].isEmpty())
      status = false;

    return status;
  }

  /**
   * Retrieves the list of folders in the Informatica repository if parameterName is the BP_FOLDER_NAME_FILTER parameter id
   * Otherwise it retrieves the list of objects in the folders in the Informatica repository
   * Uses the import methods to do that.
   * Reads parameters from the BridgeOptions object passed as argument.
   * @throws  MIRException 
   */
  public MIRDirectoryStructureModel browse(String parameterName, BridgeOptions bridgeOptions) throws MIRException
  {
    MIRLogger log = MIRLogger.getLogger();

    String infaDomain             = bridgeOptions.getValue(MBI_IPCR.BP_INFORMATICA_DOMAIN);
    String infaSecurityDomain     = bridgeOptions.getValue(MBI_IPCR.BP_SECURITY_DOMAIN);
    String gatewayHost            = bridgeOptions.getValue(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS);
    String gatewayPort            = bridgeOptions.getValue(MBI_IPCR.BP_GATEWAY_PORT_NUMBER);
    String repository             = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_NAME);
    String infaUserName           = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_USER_NAME);
    String infaUserPassword       = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD);
    String variablesDir           = bridgeOptions.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR);
    boolean passwordEncrypted     = bridgeOptions.getBooleanValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED);
    String infaHomeDir            = bridgeOptions.getValue(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
    String miscelleniousString    = bridgeOptions.getValue(MBI_IPCR.BP_MISCELLANEOUS);
    // When the parameter being browsed is the folder filter itself, its current value is replaced
    // by "", so the Environment's folder set is empty.
    String folderNameFilerString  = parameterName.equals(MBI_IPCR.BP_FOLDER_NAME_FILTER.getParameterId()) ? "" : bridgeOptions.getValue(MBI_IPCR.BP_FOLDER_NAME_FILTER);
    String objectTypesString      = bridgeOptions.getValue(MBI_IPCR.BP_OBJECT_TYPES);

    Common.InfaObjectType objectTypes = Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;

    // Unlike test and run, this comparison calls equals on the option value, so objectTypesString
    // must be non-null here.
    if (objectTypesString.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY.getText()))  
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_SOURCE;
    else if (objectTypesString.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY.getText()))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_TARGET;
    else if (objectTypesString.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS.getText()))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_MAPPING;
    else if (objectTypesString.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY.getText()))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;

    environment = new Environment(log,
        infaDomain, infaSecurityDomain, gatewayHost, gatewayPort, repository, infaUserName, infaUserPassword, 
        passwordEncrypted, infaHomeDir, "", folderNameFilerString, objectTypes, variablesDir, false, miscelleniousString
        );

    MBI_IPCR.MSG_PROCESSING_DIRECTORY.log(log, repository);

    // The same parameter check as above selects a folder listing or an object listing of the
    // repository.
    MIRDirectoryStructureModel directoryStructureModel = parameterName.equals(MBI_IPCR.BP_FOLDER_NAME_FILTER.getParameterId()) 
        ? PmRepImport.importFolderList(environment) 
        : PmRepImport.importObjectList(environment);

        // Every browse result is tagged with the metadata origin before it is returned.
        directoryStructureModel.addMetadataOrigin( generateMetadataOrigin() );

        return directoryStructureModel;
  }



  public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
  { 
    MIRLogger log = MIRLogger.getLogger();

    String infaDomain             = bridgeOptions.getValue(MBI_IPCR.BP_INFORMATICA_DOMAIN);
    String infaSecurityDomain     = bridgeOptions.getValue(MBI_IPCR.BP_SECURITY_DOMAIN);
    String gatewayHost            = bridgeOptions.getValue(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS);
    String gatewayPort            = bridgeOptions.getValue(MBI_IPCR.BP_GATEWAY_PORT_NUMBER);
    String repository             = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_NAME);
    String infaUserName           = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_USER_NAME);
    String infaUserPassword       = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD);
    String variablesDir           = bridgeOptions.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR);
    String miscelleniousString    = bridgeOptions.getValue(MBI_IPCR.BP_MISCELLANEOUS);
    boolean passwordEncrypted     = bridgeOptions.getBooleanValue(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED);
    boolean cacheEnabeld          = false;
    String infaHomeDir            = bridgeOptions.getValue(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
    String objectList             = bridgeOptions.getValue(MBI_IPCR.BP_REPOSITORY_SUBSET, true);
    String folderNameFilerString  = bridgeOptions.getValue(MBI_IPCR.BP_FOLDER_NAME_FILTER);
    String objectTypesString      = bridgeOptions.getValue(MBI_IPCR.BP_OBJECT_TYPES);

    Common.InfaObjectType objectTypes = Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;

    if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY.getText().equals(objectTypesString))  
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_SOURCE;
    else if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY.getText().equals(objectTypesString))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_TARGET;
    else if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS.getText().equals(objectTypesString))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_MAPPING;
    else if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY.getText().equals(objectTypesString))
      objectTypes = Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;

    // Connection rules: if a domain is given, neither gateway host nor port may be set, and a
    // security domain is required. Without a domain, both host and port are required. For example,
    // domain "" with host "h" and port "" fails with the domain-or-gateway error, and domain "D"
    // with port "6005" fails with the cannot-use-both error.
    boolean domainInUse = !infaDomain.isEmpty();
    boolean gatewayInUse = !gatewayHost.isEmpty() || !gatewayPort.isEmpty();

    if (domainInUse)
    {
      if (gatewayInUse)
        throw new MIRException( MBI_IPCR.ERR_CANNOT_USE_DOAMIN_AND_GATEWAY.getMessage() );
      if (infaSecurityDomain.isEmpty())
        throw new MIRException( MBI_IPCR.ERR_MUST_SPECIFY_SECURITY_DOMAIN.getMessage() );
    }
    else
    {
      if (gatewayHost.isEmpty() || gatewayPort.isEmpty())
        throw new MIRException( MBI_IPCR.ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY.getMessage() );
    }

    environment = new Environment(log,
        infaDomain, infaSecurityDomain, gatewayHost, gatewayPort, repository, infaUserName, infaUserPassword, 
        passwordEncrypted, infaHomeDir, objectList, folderNameFilerString, objectTypes, variablesDir, cacheEnabeld, miscelleniousString
        );

    // The "-p" output path has one surrounding pair of double quotes removed; it is "" when the
    // option is absent.
    String outputPath = environment.getMiscellaneous("-p").replaceAll("^\"|\"$","");
    // When "-f" is on, a non-empty "-p" must name an existing directory; otherwise the run stops
    // before any export.
    if (environment.getMiscellaneousBoolean("-f",false) && !outputPath.isEmpty() && !new File(outputPath).isDirectory())
      throw new MIRException(MBI_IPCR.ERR_P_OPTION_MUSTBEDIRECTORY.getMessage());

    MBI_IPCR.MSG_PROCESSING_CONTENT.log(repository);

    // The export writes relative to the folder that contains the mix manager's multi-model file. A
    // false status aborts the run with an exception that carries an empty message.
    boolean status = PmRepXmlExport.importInformaticaPowerCenterXml(environment, new Util.FileHelper(mixManager.getMultiModelFile().getParent()), outputPath);
    if (!status)
      throw new MIRException( "" );
    // If "-p" now names an existing file, or a debug folder was given, the run ends with an
    // exception carrying the export-done-without-importing message instead of loading a model.
    if (!outputPath.isEmpty() && new File(outputPath).isFile() 
        || !environment.getDebugFolder().isEmpty())
      throw new MIRException(BLIB.MSG_EXPORT_DONE_WHITOUTIMPORTING.getMessage("Informatica repository",outputPath));

    // Reached only when the export succeeded and neither stop condition above applied.
    MIRDirectoryStructureModel directoryStructureModel = mixManager.loadDirectoryStructure();

    return directoryStructureModel;
  }


  @Override
  public MixChecksum compute(MIRModel model) throws MIRException
  {
    // Models other than directory structures get a null checksum.
    if ( model instanceof MIRDirectoryStructureModel )
    {
      // At logger level 6 or above the checksum is computed an extra time, only to log its
      // structure and lineage values with the model name. The returned value comes from a separate
      // compute call.
      if (MIRLogger.getLogger().getLevel()>= 6)
      {
        MixChecksum mixChecksum = DirectoryChecksum.compute( (MIRDirectoryStructureModel)model );
        BLIB.DBG_DEBUG.log("Checksums: " + "structure/lineage: " + mixChecksum.getStructure() + " / " + mixChecksum.getLineage() + ". " + "Directory structure: '" + model.getName() + "'.");
      }
      return ( DirectoryChecksum.compute( (MIRDirectoryStructureModel)model ) );
    }
    else
      return(null);
  }

}
