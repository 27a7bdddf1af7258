/*
 * Imports one BigQuery project into a store model, and can also list projects or datasets for
 * browsing or check that the connection options build a client. Every entry point first reads the
 * key file and client ID options, then builds an authenticated client whose credential type
 * follows the key file's extension. An import pages through the project's datasets and keeps those
 * the dataset filter prints. Each table becomes a class and each view a view entity, with one
 * attribute per schema field, typed through a cache of derived types filled when the model is
 * created. When profiling is requested, one sampling task per table is queued during that walk and
 * run only after it ends, before types are factorized and view statements are parsed for source
 * associations.
 */
package MITI.bridges.google.bigquery;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.MIRDataProfiler;
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.auth.oauth2.GoogleOAuthConstants;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Data;
import com.google.api.services.bigquery.Bigquery;
import com.google.api.services.bigquery.model.Dataset;
import com.google.api.services.bigquery.model.DatasetList;
import com.google.api.services.bigquery.model.ProjectList;
import com.google.api.services.bigquery.model.Table;
import com.google.api.services.bigquery.model.TableCell;
import com.google.api.services.bigquery.model.TableDataList;
import com.google.api.services.bigquery.model.TableFieldSchema;
import com.google.api.services.bigquery.model.TableList;
import com.google.api.services.bigquery.model.TableReference;
import com.google.api.services.bigquery.model.TableRow;
import com.google.api.services.bigquery.model.TableSchema;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Instance fields carry the options, client and type cache between the calls of one operation, so
 * those calls depend on running in the order run and execute make them.
 */
public class BqImportBridge extends JavaBridge implements ModelImport, Browse, ModelTest {

  /**
   * Native type names registered as derived types in every new model; the last entry is the
   * fallback for any field type outside this list.
   */
  private String[] BQ_DATA_TYPES = { "STRING",
                                     "INTEGER",
                                     "FLOAT",
                                     "BOOLEAN",
                                     "RECORD",
                                     "TIMESTAMP",
                                     "DATE",
                                     "TIME",
                                     "DATETIME",
                                     "BYTES",
                                     "NUMERIC",
                                     "undefined" };

  /**
   * Maps each native type name to the derived type createModel registered for it; execute looks up
   * each field's type here, so createModel must run first for the same model.
   */
  private HashMap<String, MIRDerivedType> typesCache   = new HashMap<String, MIRDerivedType>();
  
  private static final String             SCOPE        = "https://www.googleapis.com/auth/bigquery";
  
  private static final HttpTransport      TRANSPORT    = new NetHttpTransport();
  
  private static final JsonFactory        JSON_FACTORY = new JacksonFactory();
  
  /**
   * Page sizes requested from the service for projects, datasets and tables; the table size is
   * also the row limit for each profiled table.
   */
  private static final Long               PROJECTS_MAX_RESULT = 1000L;
  private static final Long               DATASET_MAX_RESULT  = 100000L;
  private static final Long               TABLE_MAX_RESULT    = 1000000L;

  /**
   * System properties naming the service's root URL and the OAuth token URL; by default the
   * client's own.
   */
  private static final String             ROOT_URL_PROPERTY   = "bigquery.rootUrl";
  private static final String             TOKEN_URL_PROPERTY  = "bigquery.tokenUrl";

  /**
   * OAuth scopes given to every credential; filled once with SCOPE by the static initializer.
   */
  private static Collection<String>       scopes                = new ArrayList<String>();  

  /**
   * Profiling settings parsed from the miscellaneous option in run; they decide whether profiling
   * runs and how many samples each profiler keeps.
   */
  private DataQualityBridgeOptions        profileOptions = new DataQualityBridgeOptions(); 
  
  /**
   * Set by testServiceClientIdOptions and read afterwards by every entry point to build the
   * client.
   */
  private String                          keyFile;
  private String                          clientId;
  
  /**
   * Ties one table's row query to its classifier and profiler, plus per-column flags that say
   * which cell values reach the profiler.
   */
  class ProfilingTaskData {

    public final MIRClassifier              classifier;
    public final MIRDataProfiler            profiler;
    public final Bigquery.Tabledata.List    query;
    
    /**
     * One flag per feature in position order; must be set through setFeaturesProfileFlags before
     * isProfileAllowed is called.
     */
    private boolean[]                       allowFeaturesProfileIndexes;

    /**
     * The profiler is created here, so each task holds its own profiler from the moment it is
     * queued.
     */
    public ProfilingTaskData(Bigquery.Tabledata.List query, MIRClassifier classifier, int profileSamplesCount) {
      this.query = query;
      this.classifier = classifier;
      profiler = new MIRDataProfiler(classifier, null, profileSamplesCount, (DataAnalyzerType[])null);
    }

    /**
     * A close error is logged with the given row and not rethrown, so one failing profiler doesn't
     * stop the others from closing.
     */
    public void profilerClose(String[] row) {
      try {
        profiler.close();
      } catch (DataQualityException e) {
        printError(e.getMessage(), row, "close");
      }      
    }

    public void setFeaturesProfileFlags(boolean[] allowFeaturesProfileIndexes) {
      this.allowFeaturesProfileIndexes = allowFeaturesProfileIndexes;
    }

    /**
     * Indexes at or past the flag count raise IllegalArgumentException, which happens if a row has
     * more cells than the classifier has features.
     */
    public boolean isProfileAllowed(int index) {
      if (index < allowFeaturesProfileIndexes.length) {
        return allowFeaturesProfileIndexes[index];
      } else {
        throw new IllegalArgumentException();
      }
    }

    /**
     * An analyze failure is logged and that row is dropped; later rows are still analyzed.
     */
    public void profilerAnalyze(String[] row) {
      try {
        profiler.analyze(row);
      } catch (DataQualityException e) {
        printError(e.getMessage(), row, "analyze");
      }
    }

    /**
     * Logs nothing when row is null; otherwise joins the values with commas, so a row of "a", null
     * and "5" is logged as 'a,null,5'.
     */
    private void printError(String message, String[] row, String operation) {
      if (row != null) {
        StringBuilder rowValues = new StringBuilder();
        for (String rowValue : row) {
          rowValues.append(rowValue).append(',');
        }
        // Drops the trailing comma appended after the last value.
        rowValues.setLength(rowValues.length() - 1);
        BLIB.DBG_DEBUG.log("Profile " + operation + " operation error: "
            + message + ". " + "Row - '" + rowValues.toString() + "'. " );                
      }
    }
    
  }; 
  
  /**
   * Succeeds once the key file is read and a client is built; no request is sent to the service
   * here, and security or I/O errors come back as MIRException.
   */
  @Override
  public boolean test(BridgeOptions args) throws MIRException {
    try {
      testServiceClientIdOptions(args);
      createBQDriver(clientId, keyFile);

      return true;
    } catch (GeneralSecurityException e) {
      throw new MIRException(e.getMessage(), e);
    } catch (IOException e) {
      throw new MIRException(e.getMessage(), e);
    }
  }
  /**
   * The key file is required; the client ID is required only for a .p12 key, since a JSON key
   * supplies its own service account ID in getJsonCredential.
   */
  private void testServiceClientIdOptions(BridgeOptions args) throws MIRException {
    keyFile  = args.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);
    clientId = args.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, isPKCS12Certificate(keyFile));
  }

  /**
   * Lists one level of the browse tree chosen by parameterId: projects for the project parameter,
   * datasets of the given project for the dataset parameter, and an empty directory for any other
   * parameter. Each level comes from one request capped at the matching page size.
   */
  @Override
  public MIRDirectoryStructureModel browse(String parameterId, BridgeOptions args) throws MIRException {
    try {
      testServiceClientIdOptions(args);
      Bigquery bqDriver = createBQDriver(clientId, keyFile);

      MIRDirectoryStructureModel directoryContent = new MIRDirectoryStructureModel();
      directoryContent.setName("Google Big Query");
      directoryContent.setImportDate(MIRDate.getCurrentDate());
      
      //metadata origin
      directoryContent.addMetadataOrigin(generateMetadataOrigin());
      directoryContent.getMetadataOrigin().setProfileId(ProfileIds.GOOGLE_BIGQUERY__BROWSING);
      
      if (parameterId.equals(MBI_GOOG_BQ.BP_PROJECT_ID.getParameterId())) {
        Bigquery.Projects.List bqProjects = bqDriver.projects().list();
        bqProjects.setMaxResults(PROJECTS_MAX_RESULT);

        ProjectList projects = bqProjects.execute();

        // the service returns no list when there are no projects
        if (projects.getProjects() != null) {
          for (ProjectList.Projects project : projects.getProjects()) {
            MIRStoreContent projectContent = new MIRStoreContent();
            // Projects show their friendly name, while the project ID is kept as the native ID.
            projectContent.setName(project.getFriendlyName());
            projectContent.setNativeId(project.getId());

            directoryContent.addFolderContent(projectContent);
          }
        }
      } else if (parameterId.equals(MBI_GOOG_BQ.BP_DATASET_ID.getParameterId())) {
        // The project option is required at this level because datasets are listed per project.
        String projectId = args.getValue(MBI_GOOG_BQ.BP_PROJECT_ID, true);
        Bigquery.Datasets.List datasetList = bqDriver.datasets().list(projectId);
        datasetList.setMaxResults(DATASET_MAX_RESULT);
        DatasetList datasets = datasetList.execute();
        List<DatasetList.Datasets> datasetsList = datasets.getDatasets();
        // the service returns no list when the project has no datasets
        if (datasetsList != null) {
          for (DatasetList.Datasets dataset : datasetsList) {
            String datasetId = dataset.getDatasetReference().getDatasetId();
            MIRStoreContent datasetContent = new MIRStoreContent();
            datasetContent.setName(datasetId);
            datasetContent.setNativeId(datasetId);

            directoryContent.addFolderContent(datasetContent);
          }
        }
      }

      return directoryContent;
    } catch (GeneralSecurityException e) {
      throw new MIRException(e.getMessage(), e);
    } catch (IOException e) {
      throw new MIRException(e.getMessage(), e);
    }
  }

  /**
   * Reads the options, builds the model through execute with or without profiling tasks, then
   * factorizes types and derives view associations. A missing key-file or project option fails
   * before any request is sent.
   */
  @Override
  public MIRStoreModel run(BridgeOptions args) throws MIRException {

    testServiceClientIdOptions(args);
    MIRStoreModel model = null;

    String projectId = args.getValue(MBI_GOOG_BQ.BP_PROJECT_ID, true);
    String datasetId = args.getValue(MBI_GOOG_BQ.BP_DATASET_ID, false);

    String miscellaneous = args.getValue(MBI_GOOG_BQ.BP_MISCELLANEOUS, false);
    profileOptions.setMiscellaneous(miscellaneous);
    
    // An exception from profiling is only logged and the import goes on; a failed import is
    // reported.
    if (profileOptions.isImportProfilngData()) {
      try {
        BLIB.DBG_DEBUG.log("Profiling BQ tables ...");

        List<ProfilingTaskData> profilingTasks = new ArrayList<ProfilingTaskData>();
        // The dataset option becomes a schema filter, and execute keeps only the datasets it
        // prints.
        model  = execute(projectId, new JdbcSqlFilterPrinter(new SqlFilterParser(datasetId), SqlFilterPrinter.TargetType.Schema),
                         clientId, keyFile, profilingTasks);
        setDataProfilingStatistic(model, profilingTasks);

      } catch (Exception e) {
        // model is still null only when execute itself failed, so that failure is rethrown; a
        // failure while profiling leaves the built model, which is returned without statistics.
        if (model == null) {
          throw new MIRException(e.getMessage(), e);
        }
        BLIB.ERR_OPERATION_FAILED.log(":[profiling data were not imported]");
        e.printStackTrace();
      }
    } else {
      model = execute(projectId, new JdbcSqlFilterPrinter(new SqlFilterParser(datasetId), SqlFilterPrinter.TargetType.Schema),
                      clientId, keyFile, null);
    }

    BLIB.DBG_DEBUG.log("Post-processing ...");
    
    BLIB.DBG_DEBUG.log("Factorize types ...");
    MIRTypeLib.factorizeTypes(model);

    BLIB.DBG_DEBUG.log("Post-processing views associations");
    
    // View statements are parsed without treating double quotes as strings, and only source links
    // are created; destinations, association rebuilds and comments are left out.
    SQLViewParser.SQLViewParserParams params  = new SQLViewParser.SQLViewParserParams() {
      @Override
      public boolean supportDoubleQuoteStrings(MIRSQLViewEntity viewEntity) { return false; }
      @Override
      public boolean createSrc(MIRSQLViewEntity viewEntity) { return true; }
      @Override
      public boolean createDst(MIRSQLViewEntity viewEntity) { return false; }
      @Override
      public boolean rebuildAssociations(MIRSQLViewEntity viewEntity) { return false; }
      @Override
      public boolean captureComments(MIRSQLViewEntity viewEntity) { return false; }
    }; 
    
    SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, 
      0, 11, params);
    
    BLIB.DBG_DEBUG.log("Bridge is finished");

    return model;
  }
  
  /**
   * Runs each queued task in list order. It fetches one page of rows, turns each non-empty row
   * into a String array and feeds it to the table's profiler, then closes every profiler. An I/O
   * error for one table is printed and the next table still runs.
   */
  private void setDataProfilingStatistic( MIRStoreModel model, List<ProfilingTaskData> profilingTasks) {

    String[] row = null;

        for (ProfilingTaskData profilingTaskData : profilingTasks)
        {
          try {
            MIRClassifier classifier = profilingTaskData.classifier;
            BLIB.DBG_DEBUG.log("\tloading data samples for " + classifier.getName());

            // Replaces the limit of 3 set when the task was queued, so up to TABLE_MAX_RESULT rows
            // come back in this single page.
            profilingTaskData.query.setMaxResults(TABLE_MAX_RESULT);
            TableDataList tableSamples = profilingTaskData.query.execute();
            List<TableRow> tableRows = tableSamples.getRows();
            if ( tableRows != null) {
              for( TableRow tableRow : tableRows)
              {
                List<TableCell> cells = tableRow.getF();
                // Cells are matched to flags by position, relying on cells arriving in schema
                // field order, which is also the classifier's feature order.
                int cellsCount = cells.size();
                if (cellsCount > 0) { 
                  int index = 0;
                  row = new String[cellsCount];
                  for ( TableCell cell : cells) {
                    if (profilingTaskData.isProfileAllowed(index)) {
                      // The service sends a null value as a null, which the client reads as its null marker.
                      row[index] = Data.isNull(cell.getV()) ? null : cell.getV().toString();
                    } else {
                      // Excluded columns get an empty string instead of their value; for columns
                      // STRING, RECORD and INTEGER the flags are true, false, true, so cells "a",
                      // a nested record and 5 become "a", "" and "5".
                      row[index] = "";
                    }
                    index++;
                  }
                  profilingTaskData.profilerAnalyze(row);
                }              
              }
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
       }
      
       // Closing starts only after all tables are sampled; the last row built, or null if none
       // was, is passed only so a close error can be logged with it.
       for(ProfilingTaskData profilingTaskData : profilingTasks)
       {
         profilingTaskData.profilerClose(row);
       }
      
   
  }
  
  static {
    // Fills the shared scope list when the class loads, before any credential is built.
    scopes.add( SCOPE );
  }

  /**
   * Builds the model for one project. It stores the client in the bigquery field for
   * addProfilingTask and creates the model and its types, then pages through datasets and, for
   * each kept dataset, through its tables. Profiling tasks are appended only when profilingTasks
   * isn't null.
   */
  private MIRStoreModel execute(String projectId, JdbcSqlFilterPrinter filterPrinter,  
                                String serviceAccountId, String certificateFileName, List<ProfilingTaskData> profilingTasks) throws MIRException {
    try {
      bigquery = createBQDriver(serviceAccountId, certificateFileName);
      
      MIRStoreModel model = createModel(projectId);

      Bigquery.Datasets.List bqDatasets = bigquery.datasets().list(projectId);
      bqDatasets.setMaxResults(DATASET_MAX_RESULT);
      
      DatasetList dataSets = bqDatasets.execute();

      // The loop ends when a page has no dataset list or no next page token.
      while (dataSets.getDatasets() != null) {
        List<DatasetList.Datasets> datasets = dataSets.getDatasets();

        for (DatasetList.Datasets dataset : datasets) {
          String datasetId = dataset.getDatasetReference().getDatasetId();
          
          // Datasets the filter doesn't print are skipped and get no schema.
          if (!filterPrinter.isPrinted(datasetId)) {
            continue;
          }
          
          MIRDatabaseSchema schema = new MIRDatabaseSchema();
          schema.setName(datasetId);
          schema.setNativeId(dataset.getId());
          model.addDataPackage(schema);
          
          // The listing entry has no description, so each kept dataset is fetched once more to
          // read it.
          Dataset datasetEx = bigquery.datasets().get(projectId, datasetId).execute();
          String datasetDescription = datasetEx.getDescription();
          if (datasetDescription != null) {
            schema.setDescription(datasetDescription);
          }

          Bigquery.Tables.List bqTables = bigquery.tables().list(projectId, datasetId);
          bqTables.setMaxResults(TABLE_MAX_RESULT);
          
          TableList tables = bqTables.execute();

          while (tables.getTables() != null) {
            List<TableList.Tables> tablesList = tables.getTables();

            for (TableList.Tables table : tablesList) {
              MIRNamespaceElement namespaceElement = null;
              String typeTable = table.getType();
              
              TableReference tableRef = table.getTableReference();              
              
              String tableName =  table.getTableReference().getTableId();
              // Only the TABLE and VIEW types map to elements; any other type leaves
              // namespaceElement null and the table is skipped below.
              if (typeTable.equalsIgnoreCase("TABLE")) {
                namespaceElement = new MIRClass();
                ((MIRClass)namespaceElement).setCppClassType((byte) 0);
                ((MIRClass)namespaceElement).setCppPersistent(true);
              } else if (typeTable.equalsIgnoreCase("VIEW")) {
                namespaceElement = new MIRSQLViewEntity();
                // The view query comes from a separate table fetch because the listing entry
                // doesn't carry it.
                String viewQuery = bigquery.tables().get(tableRef.getProjectId(), 
                                                         tableRef.getDatasetId(),  tableRef.getTableId()).execute().getView().getQuery();
                ((MIRSQLViewEntity)namespaceElement).setViewStatement(viewQuery);
              }
              
              if (namespaceElement == null) {
                BLIB.DBG_DEBUG.log("Usupported table type " + typeTable + " will be ignored for '" + tableName + "'");
                continue;
              }

              // Another fetch of the same table reads its description, and a further fetch below
              // reads the schema.
              String tableDescription = bigquery.tables().
                                                get(tableRef.getProjectId(), tableRef.getDatasetId(), tableRef.getTableId()).
                                                execute().
                                                getDescription();
              if (tableDescription != null) {
                ((MIRClassifier)namespaceElement).setDescription(tableDescription);
              }

              namespaceElement.setName(tableName);
              namespaceElement.setNativeId(table.getId());
              ((MIRClassifier)namespaceElement).setNativeType(typeTable);
                
              schema.addNamespaceElement(namespaceElement);

              // Fetched by the loop's project and dataset and the element's name, which equals the
              // table ID set above.
              Table tableEx = bigquery.tables().get(projectId, datasetId, namespaceElement.getName()).execute();
              TableSchema tableSchema = tableEx.getSchema();

              // Positions start at 1 and follow schema field order, the order addProfilingTask
              // reads features in.
              short pos = 1;
              
              for (TableFieldSchema field : tableSchema.getFields()) {
                MIRStructuralFeature featureOrProperty = null;
                
                if (typeTable.equalsIgnoreCase("TABLE")) {
                  featureOrProperty = new MIRAttribute();
                } else {
                  featureOrProperty = new MIRSQLViewAttribute();
                }
                
                featureOrProperty.setName(field.getName());
                // A NULLABLE column is optional; a missing mode means NULLABLE, the service's default.
                featureOrProperty.setOptional(field.getMode() == null || field.getMode().equals("NULLABLE"));
                featureOrProperty.setPosition(pos++);
                
                String fieldTypeName = field.getType();
                // Any type name missing from the cache, that is one not in BQ_DATA_TYPES, falls
                // back to the undefined type, so every attribute gets a type.
                MIRDerivedType type = typesCache.get(field.getType());
                
                if (type == null) {
                  BLIB.DBG_DEBUG.log("Undefined Data type name " + fieldTypeName);
                  type = typesCache.get("undefined");
                }
                
                featureOrProperty.addType(type);
                ((MIRClassifier)namespaceElement).addFeature(featureOrProperty);
                
                String description = field.getDescription();
                if ( description != null) {
                  featureOrProperty.setDescription(description);
                }
              }

              // Views reach this call too, but addProfilingTask returns at once for them.
              if ( profilingTasks != null)
                addProfilingTask(profilingTasks, tableRef.getProjectId(), tableRef.getDatasetId(), (MIRClassifier)namespaceElement );
            }

            // A table page without a next token ends this dataset; otherwise the same request is
            // rerun with the token.
            String nextPageToken = tables.getNextPageToken();
            if (nextPageToken == null) {
              break;
            }
            
            tables = bqTables.setPageToken(nextPageToken)
                             .execute();
          }
        }

        String nextPageToken = dataSets.getNextPageToken();
        if (nextPageToken == null) {
          break;
        }
        
        dataSets = bqDatasets.setPageToken(nextPageToken).execute();
      }    
      
      return model;
    } catch (GeneralSecurityException e) {
      throw new MIRException(e.getMessage(), e);
    } catch (IOException e) {
      throw new MIRException(e.getMessage(), e);
    }
  }
  
  /**
   * Queues a sampling task for one table. It flags each feature in position order for profiling,
   * builds a row query against the table and records both with the classifier. Views are skipped,
   * and an I/O error while building the query is printed and no task is queued.
   */
  private void addProfilingTask( List<ProfilingTaskData>  profilingTasks ,
                                                String projectId, String datasetId, MIRClassifier classifier ) {
    
    if ( classifier instanceof MIRSQLViewEntity) {
       return;
    }
    
    try {
      int index = 0;
      // The array has one slot per feature; a feature with no type keeps the default false and is
      // not profiled.
      boolean allowFeaturesProfile[] = new boolean[classifier.getFeatures().size()];
      for (MIRFeature feature : classifier.getFeatureByPosition())
      {
        MIRType type = feature.getType();
        if (type != null)
        {
          // RECORD and BYTES columns are excluded from profiling, and every other typed feature is
          // included.
          if (type.getName().equals("RECORD") || type.getName().equals("BYTES")) {
            allowFeaturesProfile[index] = false;
          } else
          {
            allowFeaturesProfile[index] = true;
          }
        }
        index++;      
      }
      // Depends on the bigquery field set by execute; the limit of 3 set here is replaced before
      // the query runs.
      Bigquery.Tabledata.List tableQuery = bigquery.tabledata().list(projectId,datasetId, classifier.getName()).setMaxResults(3L);
      ProfilingTaskData profilingTask = new ProfilingTaskData(tableQuery, classifier, profileOptions.getProfileSamplesCount());
      profilingTask.setFeaturesProfileFlags(allowFeaturesProfile);

      profilingTasks.add(profilingTask);
    } catch (IOException e) {
      e.printStackTrace();
    } 
  }

  /**
   * Only the file name suffix is checked, and String.endsWith is case-sensitive, so "key.P12" does
   * not count.
   */
  private boolean isPKCS12Certificate(String certificateFileName) {
    return certificateFileName.endsWith(".p12");
  }

  /**
   * Picks the credential by suffix, .json first and then .p12; any other suffix logs an error and
   * throws IllegalArgumentException. The credential also serves as the request initializer, and
   * the root URL comes from the system property when set.
   */
  private Bigquery createBQDriver(String serviceAccountId, String certificateFileName) throws GeneralSecurityException, IOException{
    GoogleCredential credential = null;    
    
    if (certificateFileName.endsWith(".json")) {
      credential = getJsonCredential(certificateFileName);
      BLIB.DBG_DEBUG.log("Loaded JSON certificate file " + certificateFileName);
    } else  if (isPKCS12Certificate(certificateFileName)) {
      credential = getP12Credential(serviceAccountId, certificateFileName);
      BLIB.DBG_DEBUG.log("Loaded .p12 certificate file " + certificateFileName);
    } else {
      BLIB.ERR_MISSING_REQUIRED_FILE.log("Provided certificate file has wrong extenstion - should be as .json or .p12");
      throw new IllegalArgumentException();
    }
    
    return new Bigquery.Builder(TRANSPORT, JSON_FACTORY, credential)
                       .setRootUrl(System.getProperty(ROOT_URL_PROPERTY, Bigquery.DEFAULT_ROOT_URL))
                       .setApplicationName("BigQuery-Service-Accounts/0.1")
                       .setHttpRequestInitializer(credential)
                       .build();
  }

  /**
   * The service account ID and the .p12 private key come from the caller, and the token URL can be
   * overridden by the system property.
   */
  private GoogleCredential getP12Credential(String serviceAccountId, String certificateFileName)
      throws IOException, GeneralSecurityException {

    return new GoogleCredential.Builder()
                               .setTransport(TRANSPORT)
                               .setJsonFactory(JSON_FACTORY)
                               .setServiceAccountId(serviceAccountId)
                               .setServiceAccountScopes(scopes)
                               .setServiceAccountPrivateKeyFromP12File(new File(certificateFileName))
                               .setTokenServerEncodedUrl(System.getProperty(TOKEN_URL_PROPERTY, GoogleOAuthConstants.TOKEN_SERVER_URL))
                               .build();
   }
  
  /**
   * Reads the JSON key, then builds a new credential from its account ID and private key, so the
   * token URL override and the shared transport apply as they do for a .p12 key.
   */
  private GoogleCredential getJsonCredential (String certificateFileName) throws IOException {
    GoogleCredential credential;

    // The stream is closed before the credential is rebuilt, since only the account ID and private
    // key are carried over.
    try (InputStream in = new FileInputStream(certificateFileName)) {
        credential = GoogleCredential.fromStream(in, TRANSPORT, JSON_FACTORY).createScoped(scopes);
    }
    return new GoogleCredential.Builder()
                               .setServiceAccountId(credential.getServiceAccountId())
                               .setServiceAccountScopes(scopes)
                               .setServiceAccountPrivateKey(credential.getServiceAccountPrivateKey())
                               .setTokenServerEncodedUrl(System.getProperty(TOKEN_URL_PROPERTY, GoogleOAuthConstants.TOKEN_SERVER_URL))
                               .setTransport(TRANSPORT)
                               .setJsonFactory(JSON_FACTORY)
                               .build();
  }
  
  /**
   * Set by execute and read by addProfilingTask; null until execute has run.
   */
  private Bigquery bigquery = null;

  /**
   * Creates an empty model named after the project. It then registers one derived type per
   * BQ_DATA_TYPES entry in the model and in typesCache, each derived from a base type shared
   * through getOrCreateBaseType.
   */
  private MIRStoreModel createModel(String projectId) throws MIRException {

    MIRStoreModel model = new MIRStoreModel();
    model.setSystemMajorVersion(2);
    model.setSystemMinorVersion(0);
    model.setSystemReleaseVersion(0);
    model.setSystemType("GOOGLE BIGQUERY");
    model.setName(projectId);

    model.addMetadataOrigin(generateMetadataOrigin());
    model.getMetadataOrigin().setProfileId(ProfileIds.GOOGLE_BIGQUERY__PROJECT);

    MIRDataTypeConverter typeConverter = new MIRDataTypeConverter(
        new MIRDataStoreVersion("GOOGLE BIGQUERY", 2, 0, 0));    
    // When two native names convert to the same base name, both derived types point at the one
    // base type that getOrCreateBaseType returns.
    for (String typeName : BQ_DATA_TYPES) {
      
      String baseDataTypeName = typeConverter.getImportTypeName(typeName);
      MIRBaseType baseDatatype = getOrCreateBaseType(model, baseDataTypeName);

      MIRDerivedType type = typeConverter.getImportType(typeName, 0,0, typeName);

      model.addType(type);
      type.addDerivedFromConcreteType(baseDatatype);

      // put replaces any entry from an earlier model, so the cache points at the types of the
      // model built last.
      typesCache.put(typeName, type);
    }

    return model;
  }
  
  /**
   * Returns the base type already in the model under the logical name, or adds a new one; a
   * non-base type holding that name throws IllegalStateException.
   */
  private MIRBaseType getOrCreateBaseType(MIRStoreModel model, String baseDataTypeName) {
    String baseTypeLogicalName = MIRBaseTypeList.getLogicalName(baseDataTypeName);
    String baseTypeDatatypeName = MIRBaseTypeList.getDataTypeName(baseTypeLogicalName);

    MIRBaseType baseType = null;
    MIRType existingType = model.getType(baseTypeLogicalName);
    if (existingType == null) {
      baseType = new MIRBaseType();
      baseType.setName(baseTypeLogicalName);
      baseType.setDataType(baseTypeDatatypeName);
      model.addType(baseType);
    } else if (existingType instanceof MIRBaseType) {
      baseType = (MIRBaseType)existingType;
    } else {
      throw new IllegalStateException(
          String.format("Found inconsistent base type '%s' for MIR type '%s'.", baseTypeLogicalName, baseDataTypeName));
    }
    return baseType;
  }
}
