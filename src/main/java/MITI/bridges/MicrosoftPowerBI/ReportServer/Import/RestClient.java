/*
 * Reads report server metadata and content through REST calls. Each call builds its URL with
 * prepareUrl and downloads the response with executeGetRequest. Responses for the system, catalog
 * items and data sources go to temporary files and are parsed into typed objects. Report data
 * sources and item contents go to files in the MIMBCache, which are downloaded only while the
 * entry is not yet marked written. Parsed JSON responses that carry an "error" object raise
 * MIRException with the server's code and message.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRDate;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * This class is a specialization of the common RestClient. It implements the following API
 * calls:
 * + GET /api/v2.0/System
 * + GET /api/v2.0/CatalogItems
 * + GET /api/v2.0/DataSources
 * + GET /api/v2.0/PowerBIReports({PowerBIReportId})/DataSources
 * + GET /api/v2.0/PowerBIReports({PowerBIReportId})/Content/$value
 * + GET /api/v2.0/DataSets({DataSetId})/Content/$value
 * + GET /api/v2.0/DataSources({DataSourceId})/Content/$value
 */

public class RestClient extends MITI.bridges.MicrosoftPowerBI.Common.RestClient {

  /**
   * Supplies the cache files for report data sources and for report, dataset and data source
   * contents; it is set in the constructor, before any cache-backed call.
   */
  private MIMBCache cache;

  public RestClient(
      String url,
      String user,
      String password,
      MIRLogger logger,
      MIMBCache cache) throws MIRException {
    super(url, user, password, null);
    this.cache = cache;
  }

  /**
   * The item's modified date string is parsed with the shared pattern below and wrapped as the
   * MIRDate passed to the cache with each request.
   */
  public MIRDate convertDate(String dateStr) {
    Date d = DateUtil.parseDate(dateStr, dateFormat);
    return new MIRDate(d);
  }

  /**
   * The pattern takes milliseconds and an ISO 8601 zone offset (XXX), which matches either "Z" or
   * a form like "+01:00".
   */
  private static final String POWERBI_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
  private static SimpleDateFormat dateFormat = new SimpleDateFormat(POWERBI_DATE_FORMAT);

  // URL calls

  public SystemInfo getSystemInfo() throws MIRException {

    // /api/v2.0/System
    String apiCall = "/api/v2.0/System";

    String url = prepareUrl(apiCall);

    // The temporary file is removed only when the JVM exits, so it stays on disk for the rest of
    // the run.
    File temporaryFile = MIRBridgeLib.makeTempFile("System", ".json");
	temporaryFile.deleteOnExit();

    executeGetRequest(url, temporaryFile);
    
    // When parsing gives no object, the method returns null rather than a SystemInfo.
    JSONObject result = JsonUtil.parseJsonTemporaryFile(temporaryFile, UTF8, url);

    if (result != null) {
      return new SystemInfo(result);
    }

    return null;

  }

  // get the list of catalog items (folders, powerbi reports, datasets, datasources) in the
  // report server
  public List<CatalogItem> getCatalogItems() throws MIRException {

    List<CatalogItem> catalogItems = new ArrayList<>();

    // /api/v2.0/CatalogItems
    String apiCall = "/api/v2.0/CatalogItems";

    String url = prepareUrl(apiCall);

    File temporaryFile = MIRBridgeLib.makeTempFile("CatalogItems", ".json");
	temporaryFile.deleteOnExit();

    executeGetRequest(url, temporaryFile);

    JSONObject result = JsonUtil.parseJsonTemporaryFile(temporaryFile, UTF8, url);

    if (result != null) {
      // Items are read from the "value" array; without it the list stays empty.
      Object catalogItemObjects = result.get("value");

      if (catalogItemObjects != null
          && catalogItemObjects instanceof JSONArray) {

        for (Object catalogItemObject : (JSONArray) catalogItemObjects) {
          if (catalogItemObject instanceof JSONObject) {

            CatalogItem catalogItem = null;
            // The "Type" field picks one of four item classes, and items with any other type are
            // skipped.
            String type = (String) ((JSONObject) catalogItemObject).get("Type");
            if (type.equals("Folder")) {
              catalogItem = new Folder((JSONObject) catalogItemObject);
            }
            else if (type.equals("PowerBIReport")) {
              catalogItem = new PowerBIReport((JSONObject) catalogItemObject);
            }
            else if (type.equals("DataSet")) {
              catalogItem = new DataSet((JSONObject) catalogItemObject);
            }
            else if (type.equals("DataSource")) {
              catalogItem = new DataSource((JSONObject) catalogItemObject);
            }
            
            if (catalogItem != null) {
              catalogItems.add(catalogItem);
            }
          }
        }
      }

      // The error check runs after the items are read, so an error response throws and the items
      // collected so far are dropped.
      Object error = result.get("error");
      if (error != null) {
        String errorCode = (String) ((JSONObject) error).get("code");
        String errorMsg = (String) ((JSONObject) error).get("message");
        throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(url, errorCode + ": " + errorMsg));
      }

    }

    return catalogItems;

  }

  // get the list of datasources
  public List<DataSource> getDataSources() throws MIRException {

    List<DataSource> dataSources = new ArrayList<>();

    // /api/v2.0/DataSources
    String apiCall = "/api/v2.0/DataSources";

    String url = prepareUrl(apiCall);

    File temporaryFile = MIRBridgeLib.makeTempFile("DataSources", ".json");
	temporaryFile.deleteOnExit();

    executeGetRequest(url, temporaryFile);

    JSONObject result = JsonUtil.parseJsonTemporaryFile(temporaryFile, UTF8, url);

    if (result != null) {
      Object dataSourceObjects = result.get("value");

      if (dataSourceObjects != null && dataSourceObjects instanceof JSONArray) {

        for (Object dssObject : (JSONArray) dataSourceObjects) {
          if (dssObject instanceof JSONObject) {

            DataSource dataSource = null;
            // Only entries typed "DataSource" are kept.
            String type = (String) ((JSONObject) dssObject).get("Type");
            if (type.equals("DataSource")) {
              dataSource = new DataSource((JSONObject) dssObject);
            }
            if (dataSource != null) {
              dataSources.add(dataSource);
            }
          }
        }
      }

      Object error = result.get("error");
      if (error != null) {
        String errorCode = (String) ((JSONObject) error).get("code");
        String errorMsg = (String) ((JSONObject) error).get("message");
        throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(url, errorCode + ": " + errorMsg));
      }

    }

    return dataSources;

  }

  // get the list of datasources specified in a powerbi report
  public List<DataSource> getPowerBIReportDataSources(PowerBIReport report) throws MIRException {

    List<DataSource> reportDataSources = new ArrayList<>();

    // /api/v2.0/PowerBIReports(id)/DataSources
    String apiCall = "/api/v2.0/PowerBIReports(" + report.getId() + ")/DataSources";

    String url = prepareUrl(apiCall);

    // The cache entry is requested with the full URL and the report's modified date. An entry that
    // is not yet written is downloaded and marked written; otherwise the earlier download is
    // reused.
    MIRDate date = convertDate(report.getModifiedDate());
    MIMBCacheResourceFile sourceFile = cache.getNativeFile(url, date, "json");

    if (!sourceFile.isWritten()) {
        executeGetRequest(url, sourceFile.getFile());
        try {
          // Marking the entry only after the download means that if executeGetRequest throws, the
          // entry stays unwritten and is fetched again on the next request.
          sourceFile.setWritten();
        }
        catch (IOException e) {
          throw new MIRException(e.getMessage(), e);
        }
    }

    // The cache file is parsed here directly. I/O and parse failures become MIRException naming
    // the URL, and a top level that is not a JSON object yields an empty list.
    JSONParser parser = new JSONParser();
    JSONObject result = null;

    FileReader reader = null;
    try {
      reader = new FileReader(sourceFile.getFile());

      Object obj = parser.parse(reader);
      if (obj instanceof JSONObject) {
        result = (JSONObject) obj;
      }
    }
    catch (IOException | ParseException e) {
      throw new MIRException(MBI_PWBI.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(url, e.getMessage()), e);
    }
    finally {
        // The reader is closed even when parsing fails; it is still null if opening the file
        // threw.
        MIRMicrosoftPowerBIReportServerImport.cleanup(reader, null);
    }

    if (result != null) {
      Object dataSourceObjects = result.get("value");

      if (dataSourceObjects != null && dataSourceObjects instanceof JSONArray) {

        for (Object dssObject : (JSONArray) dataSourceObjects) {
          if (dssObject instanceof JSONObject) {

            // Every object entry is taken as a data source, with no "Type" filter, unlike
            // getDataSources.
            DataSource dataSource = new DataSource((JSONObject) dssObject);
            reportDataSources.add(dataSource);

          }
        }
      }

      Object error = result.get("error");
      if (error != null) {
          String errorCode = (String) ((JSONObject) error).get("code");
          String errorMsg = (String) ((JSONObject) error).get("message");
          throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(url, errorCode + ": " + errorMsg));
      }

    }

    return reportDataSources;

  }

  // get the content of a PowerBI report in its native PBIX format
  public MIMBCacheResourceFile getPowerBIReportContent(PowerBIReport report) throws MIRException {

    // /api/v2.0/PowerBIReports(id)/Content/$value
    String apiCall = "/api/v2.0/PowerBIReports(" + report.getId() + ")/Content/$value";

    String url = prepareUrl(apiCall);

    MIRDate date = convertDate(report.getModifiedDate());
    // This cache entry is requested with the report id rather than the URL, using the "pbix"
    // extension; PowerBIReportImport reads the returned file through the file bridge.
    MIMBCacheResourceFile sourceFile = cache.getNativeFile(report.getId(), date, "pbix");

    if (!sourceFile.isWritten()) {
      executeGetRequest(url, sourceFile.getFile());
      try {
          sourceFile.setWritten();
      }
      catch (IOException e) {
          throw new MIRException(e.getMessage(), e);
      }
    }

    return sourceFile;

  }

  public MIMBCacheResourceFile getDataSetContent(DataSet dataset) throws MIRException {

    // /api/v2.0/DataSets(id)/Content/$value
    String apiCall = "/api/v2.0/DataSets(" + dataset.getId() + ")/Content/$value";

    String url = prepareUrl(apiCall);

    MIRDate date = convertDate(dataset.getModifiedDate());
    // Datasets are cached under the URL with the "rsd" extension.
    MIMBCacheResourceFile datasetFile = cache.getNativeFile(url, date, "rsd");

    if (!datasetFile.isWritten()) {
        executeGetRequest(url, datasetFile.getFile());
        try {
            datasetFile.setWritten();
        }
        catch (IOException e) {
          throw new MIRException(e.getMessage(), e);
        }
    }

    return datasetFile;
    
  }
  
  public MIMBCacheResourceFile getDataSourceContent(DataSource datasource) throws MIRException {

    // /api/v2.0/DataSources(id)/Content/$value
    String apiCall = "/api/v2.0/DataSources(" + datasource.getId() + ")/Content/$value";

    String url = prepareUrl(apiCall);

    MIRDate date = convertDate(datasource.getModifiedDate());
    // Data sources are cached under their id with the "rds" extension.
    MIMBCacheResourceFile datasourceFile = cache.getNativeFile(datasource.getId(), date, "rds");

    if (!datasourceFile.isWritten()) {
      executeGetRequest(url, datasourceFile.getFile());
      try {
          datasourceFile.setWritten();
      }
      catch (IOException e) {
          throw new MIRException(e.getMessage(), e);
      }
    }

    return datasourceFile;

  }
    
}
