/*
 * Builds the model of one Power BI report held on a report server. A new model is attached to the
 * given store content, with a "Report" design package that holds an empty report element. The
 * model then gets one store connection per data source that the REST client returns for the
 * report. If the client yields a written .pbix file for the report, the model read from that file
 * by the file bridge is merged in. Types are factorized after the connections are added and again
 * after the merge.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImport;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PowerBIReportImport {

  private RestClient restClient;

  public PowerBIReportImport(MIRLogger logger,
      RestClient restClient,
      MIMBCache cache) {
    this.restClient = restClient;
  }

  /**
   * The model is added to storeContent before it is filled, and its author and times are copied
   * from the store content.
   */
  public MIRStoreModel importPowerBiReport(
      MIRStoreContent storeContent,
      PowerBIReport report) throws MIRException {

    MIRStoreModel storeModel = new MIRStoreModel();
    storeModel.setFrom(storeContent);
    storeModel.setAuthor(storeContent.getAuthor());
    storeModel.setCreationTime(storeContent.getCreationTime());
    storeModel.setModifier(storeContent.getModifier());
    storeModel.setModificationTime(storeContent.getLastModificationTime());
    storeModel.setStoreType((byte) 4);
    storeContent.addModel(storeModel);

    MIRDesignPackage designPackage = new MIRDesignPackage();
    designPackage.setName("Report");
    storeModel.addDesignPackage(designPackage);

    MIRReport reportElement = new MIRReport();
    reportElement.setFrom(storeModel);
    reportElement.setNativeId("");
    designPackage.addNamespaceElement(reportElement);

    // Each data source the server lists for this report is handed to
    // importPowerBiReportDataSource, which resolves a connection name and sets the connection's
    // fields.
    List<DataSource> dataSources = this.restClient.getPowerBIReportDataSources(report);
    for (DataSource dataSource : dataSources) {
      importPowerBiReportDataSource(dataSource, storeModel);
    }

    // Factorizing here covers the case where no content file is merged, since the second factorize
    // call runs only inside importPowerBiReportContent.
    MIRTypeLib.factorizeTypes(storeModel);

    MIMBCacheResourceFile contentCache = this.restClient.getPowerBIReportContent(report);
    // With a null or unwritten content file, the model keeps only the data source connections and
    // the empty report element.
    if (contentCache != null && contentCache.isWritten()) {
      importPowerBiReportContent(contentCache.getFile(), storeModel, designPackage, reportElement);
    }
    
    return storeModel;

  }

  /**
   * Reads the report's .pbix with the file bridge and moves what it holds into the report's model:
   * its report (pages, visuals) in place of the empty report element, its other packages, its
   * types, and its connections, merged with the data sources' connections of the same name.
   */
  private void importPowerBiReportContent(File pbix, MIRStoreModel storeModel, MIRDesignPackage designPackage, MIRReport reportElement) throws MIRException {
    BridgeOptions options = new BridgeOptions();
    options.addOption(MBI_PWBI.BP_FILE, pbix.getPath());
    MIRStoreModel content = new MIRMicrosoftPowerBIFileImport().run(options);

    // Each loop works on a copy of the content's collection, so moving an element into storeModel
    // cannot disturb the iteration.
    for (MIRDesignPackage contentPackage : new ArrayList<MIRDesignPackage>(content.getDesignPackages())) {
      // Only the content's "Report" package is unpacked, because storeModel already has its own
      // package of that name; every other package is moved in as a whole.
      if (!contentPackage.getName().equals("Report")) {
        storeModel.addDesignPackageUniqueName(contentPackage);
        continue;
      }
      // Each MIRReport found takes the place of the empty report element and is set from it. Other
      // elements of that package are not moved. If there are several reports, all of them are
      // added, and the empty element is removed on the first pass.
      for (MIRNamespaceElement report : new ArrayList<>(contentPackage.getNamespaceElements())) {
        if (report instanceof MIRReport) {
          designPackage.removeNamespaceElement(reportElement);
          report.setFrom(reportElement);
          designPackage.addNamespaceElement(report);
        }
      }
    }
    for (MIRDataPackage dataPackage : new ArrayList<>(content.getDataPackages())) {
      storeModel.addDataPackage(dataPackage);
    }
    for (MIRType type : new ArrayList<>(content.getTypes())) {
      storeModel.addType(type);
    }
    for (MIRStoreConnection connection : new ArrayList<>(content.getStoreConnections())) {
      // Connections are matched by name. An unmatched connection is added as a whole. A matched
      // one, usually made from a data source, gains the content connection's packages under unique
      // names and its namespaces.
      MIRStoreConnection existing = storeModel.getStoreConnection(connection.getName());
      if (existing == null) {
        storeModel.addStoreConnection(connection);
        continue;
      }
      for (MIRConnectionPackage connectionPackage : new ArrayList<>(connection.getConnectionPackages())) {
        existing.addConnectionPackageUniqueName(connectionPackage);
      }
      for (MIRConnectionNamespace namespace : new ArrayList<>(connection.getConnectionNamespaces())) {
        existing.addConnectionNamespace(namespace);
      }
    }
    // Runs again so that the types brought in from the .pbix are factorized together with the ones
    // already in the model.
    MIRTypeLib.factorizeTypes(storeModel);
  }

  private void importPowerBiReportDataSource(DataSource dataSource,
      MIRStoreModel storeModel) {

    // An empty name is resolved in this order: "data source" and "initial catalog" from the parsed
    // connection string joined by ";", then the whole connection string, then the model connection
    // name, then the id. For example, a parse that yields srv and db gives "srv;db", while a
    // string that lacks either key is used as is.
    String id = dataSource.getId();
    String name = dataSource.getName();
    String description = dataSource.getDescription();
    String connectionString = dataSource.getConnectionString();
    DataModelDataSource modelDataSource = dataSource.getDataModelDataSource();
    
    // Without a data model data source the default kind is used, and the store type is always
    // taken from the resolved kind.
    DataModelDataSourceKind kind = null;
    if (modelDataSource != null) {
      String kindStr = modelDataSource.getKind();
      kind = DataModelDataSourceKind.get(kindStr);
    } 
    else {
      kind = DataModelDataSourceKind.getDefault();
    }
    
    byte storeType = kind.getStoreType();

    if (name == null || name.isEmpty()) {
      // The model connection name is consulted only when the connection string is null or empty.
      if (connectionString != null && !connectionString.isEmpty()) {
        Map<String,String> properties = MIRMicrosoftPowerBIReportServerImport.parseConnectionString(connectionString);
        String server = properties.get("data source");
        String database = properties.get("initial catalog");
        if (server != null && database != null) {
          name = server + ";" + database;
        }
        else {
          name = connectionString;
        }
      }
      else {
        if (modelDataSource != null) {
          name = modelDataSource.getModelConnectionName();
        }
      }
      
      if (name == null || name.isEmpty()) {
        name = id;
      }
    }

    MIRStoreConnection storeConnection = 
        MIRMicrosoftPowerBIReportServerImport.getStoreConnection(storeModel, name);

    storeConnection.setDescription(description);
    storeConnection.setNativeId(id);
    storeConnection.setConnection(connectionString);
    storeConnection.setStoreType(storeType);
    MIRDataTypeLib.setDataStore(storeConnection, kind);
    
  }

}
