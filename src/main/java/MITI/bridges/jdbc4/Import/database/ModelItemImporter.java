package MITI.bridges.jdbc4.Import.database;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.jdbc4.Import.cache.ModelCacheManager;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Module capable of importing schemas as {@link MIRStoreContent} elements
 */
public class ModelItemImporter
{

  private List<MIRStoreContent> externalStorages;

  private IMultiModelDatabaseBridge bridge;

  private boolean isCatalogSupported;

  public static final MIRDate EMPTY_DATE = new MIRDate(1000L); // placeholder date used instead of null


  public ModelItemImporter(IMultiModelDatabaseBridge bridge, boolean isCatalogSupported)
  {
    this.externalStorages = new ArrayList<>();
    this.bridge = bridge;
    this.isCatalogSupported = isCatalogSupported;
  }


  /**
   * Create one external database per each store connection other than "External" and link it to the given content.
   */
  private void createExternalDatabaseLinks(MIRDirectoryStructureModel model, MIRStoreContent currentStoreElement, MIRStoreModel resultModel)
  {
    List<MIRStoreConnection> storeConnections = resultModel.getStoreConnections();

    List<MIRStoreConnection> links = storeConnections.stream().filter(c -> !c.getName().equalsIgnoreCase("External")).collect(Collectors.toList());

    for (MIRStoreConnection link : links)
    {
      String connectionName = link.getName();

      MIRStoreContent externalStorage = createExternalStorage(model, connectionName);

      externalStorage.getModel().setSystemType(resultModel.getSystemType());

      MIRConnection connection = ((MIRContent) currentStoreElement).getClientOfConnection(connectionName);
      if (connection == null)
      {
        connection = new MIRConnection();
        connection.setName(connectionName);
        connection.addClientContent(currentStoreElement);
        connection.addSupplierStoreContent(externalStorage);
        connection.setUsage((byte) 2);
      }
    }
  }

  /**
   * Create one external database store content for the connection (if not present yet already).
   */
  private MIRStoreContent createExternalStorage(MIRDirectoryStructureModel model, String connectionName)
  {
    MIRStoreContent externalStorage = model.getConnectionStoreContent(connectionName);
    if (externalStorage == null)
    {
      externalStorage = new MIRStoreContent();
      externalStorage.setName(connectionName);
      externalStorage.setLastModificationTime(MIRDate.getCurrentDate());
      externalStorage.setNativeType("ExternalConnectionContent");
      model.addConnectionStoreContent(externalStorage);

      MIRStoreModel externalStorageModel = new MIRStoreModel();
      externalStorageModel.setName(connectionName);
      externalStorageModel.addMetadataOrigin(bridge.generateMetadataOrigin());
      externalStorageModel.addContent(externalStorage);
      externalStorageModel.getMetadataOrigin().setProfileId(bridge.getModelProfileId());
      this.externalStorages.add(externalStorage);
    }
    return externalStorage;
  }

  private void setContentNativeId(MIRStoreContent content, MIRStoreModel model)
  {
    String nativeId = content.getNativeId();
    String modelName = model.getName();
    if (nativeId != null && !nativeId.isEmpty())
    {
      BLIB.DBG_DEBUG.log("The ModelId will be changed to '" + modelName + "'");
    }

    content.setNativeId(modelName);
  }


  /**
   * Core method of this class. Create model items in structure having been passed as starting references.
   *
   * @throws MIRException
   */
  public void createDirectoryStructureNode(MIRMixManager mix, MIMBCache cache, MIRDirectoryStructureModel model, String name, String nativeType, IMultiModelDatabaseImporter db, MIRDate extractionTime) throws MIRException
  {
    MIRFolder schema = new MIRFolder();
    schema.setName(name);
    model.addFolderContent(schema);

    MIRStoreContent folderContent = null;
    MIRStoreContent schemaContent = null;

    schemaContent = new MIRStoreContent();

    schemaContent.setName(name);

    schemaContent.setNativeType(nativeType.toUpperCase());
    schema.addFolderContent(schemaContent);

    SchemaChecksumData checksumData = db.loadChecksumData();
    schemaContent.setLastModificationTime(checksumData.getLastModificationDate());
    schemaContent.setCreationTime(checksumData.getLastModificationDate());
    schemaContent.setModelKey(checksumData.toString());

    String metadataId = buildCacheId(name, checksumData);
    try(ModelCacheManager cache_mgr = new ModelCacheManager(mix, cache, nativeType, metadataId)) {

      // check the cache
      MIRStoreModel resultModel = null;

      // restore ?
      if (cache_mgr.isObjectInCache(checksumData.getLastModificationDate()))
      {
        MBI_JDBC4.INCR_SCHEMA_NO_CHANGES.log(name);
        BLIB.DBG_DEBUG.log("Restore model " + schemaContent.getPath(false));
        cache_mgr.restoreFromCache(schemaContent);

        resultModel = (MIRStoreModel) mix.loadModel(schemaContent);
        if (cachedModelPostProcess(bridge, mix, cache, cache_mgr, checksumData, nativeType, schemaContent, resultModel))
        {
          // the next cache save overwrites the restored model
          cache_mgr.setOwerwriteMode();
        }
      }
      else
      {
        MBI_JDBC4.INCR_SCHEMA_CHANGES.log(name);
        BLIB.DBG_DEBUG.log(String.format("Detected metadata changes (%s) for %s '%s'", checksumData.toString(), nativeType, name));

        IMultiModelDatabaseImporter tdb = bridge.loadMetadata();
        resultModel = bridge.createMultiModel(tdb, schemaContent); // Metadata delegated to the IMultiModelDatabaseBridge interface

        if (!isCatalogSupported) // catalog not supported: the model is a single schema
          resultModel.setNativeType("DATABASE_SCHEMA");
        
        setContentNativeId(schemaContent, resultModel);
        schemaContent.addModel(resultModel);

        // process stored procedure lineage if requested
        if (tdb.isImportStoredProceduresLineage())
        {
          BLIB.DBG_DEBUG.log("Post-processing operations");
          bridge.processOperations(resultModel, cache_mgr);
        }
        else
        {
          BLIB.DBG_DEBUG.log("Post-processing operations skipped for this " + nativeType);
        }
        MBI_JDBC4.INCR_SCHEMA_LOADING.log(name);
        BLIB.DBG_DEBUG.log("Importing schema content " + schemaContent.getPath(false));

      }
      modelPostProcess(bridge, mix, cache, cache_mgr, checksumData, nativeType, schemaContent, resultModel);

      // associate any external database links with this model
      createExternalDatabaseLinks(model, schemaContent, resultModel);

      // save the output model in the cache
      cache_mgr.saveModelToCache(schemaContent, bridge.compute(resultModel));
    }
    catch(Exception ex) {
      if (ex instanceof MIRException)
        throw (MIRException) ex;
      throw new RuntimeException(ex);
    }

  }

  protected void modelPostProcess(IMultiModelDatabaseBridge bridge, MIRMixManager mix, MIMBCache cache, ModelCacheManager cache_mgr, SchemaChecksumData currentChecksum, String nativeType, MIRStoreContent schemaContent, MIRStoreModel resultModel)
  {
    // Base implementation does nothing
  }

  protected String buildCacheId(String name, SchemaChecksumData checksumData)
  {
    return String.format("%s-%d", name, checksumData.getObjectsCount());
  }

  protected boolean cachedModelPostProcess(IMultiModelDatabaseBridge bridge, MIRMixManager mix, MIMBCache cache, ModelCacheManager cache_mgr, SchemaChecksumData currentChecksum, String nativeType, MIRStoreContent schemaContent, MIRStoreModel resultModel)
  {
    // Base implementation does nothing
    return false;
  }


  /**
   * Save the partial models of the external storages and summarize the model connections.
   * @param mix
   * @param model
   * @throws MIRException
   */
  public void summarizeModelConnections(MIRMixManager mix, MIRDirectoryStructureModel model) throws MIRException
  {
    // Save partial models for external links
    try
    {
      for (final MIRStoreContent content : externalStorages)
      {
        mix.savePartialModel(content);
      }
    }
    catch (MIRException e)
    {
      // a failure to write an external storage's partial model is only reported
      e.printStackTrace();
    }

    // Summarize schema and cross-schema connections.
    MIRBiSummarizer biSummarizer = new MIRBiSummarizer();
    biSummarizer.run(model, mix);
  }

}
