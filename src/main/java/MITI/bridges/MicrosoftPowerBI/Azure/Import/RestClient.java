package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * REST client implementation for PowerBI web service
 */
public class RestClient extends MITI.bridges.MicrosoftPowerBI.Common.RestClient {
    /**
     * MITI logger instance
     */
    private MIRLogger logger;

    /**
     * Constructor
     * @param authority Azure authority
     * @param tenant Azure tenant
     * @param clientId Application (client) ID
     * @param clientSecret Application (client) secret
     * @param logger Logger instance
     * @throws MIRException Exception
     */
    public RestClient(String authority, String tenant, String clientId, String clientSecret, MIRLogger logger) throws MIRException
    {
        // The credentials go to the base class. prepareUrl and the execute calls used by every
        // method come from there; this class keeps only the logger for failed requests.
        super(authority, tenant, clientId, clientSecret);

        // set logger
        this.logger = logger;
    }

    /**
     * Get list of groups in current subscription
     * @return List of groups in current subscription
     * @throws MIRException Exception
     */
    public List<Group> getGroups() throws MIRException
    {
        // Returns an empty list when nothing parses or the body has no usable "value" array. It
        // throws when the request fails or the parsed body carries an "error" object.
        List<Group> groups = new ArrayList<>();

        // form request URL
        String urlInput = prepareUrl("/v1.0/myorg/groups");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Groups", ".json");
        // deleteOnExit removes the file only when the JVM ends, so each call leaves one temp file
        // on disk until then.
        tempFileOutput.deleteOnExit();

        // A failed request is logged at debug level and rethrown, so a network or status failure
        // reaches the caller as an exception.
        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            // A missing or non-array "value" adds nothing, and the error check below still runs.
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new group objects
                for (Object value : (JSONArray)values)
                {
                    // Array entries that are not JSON objects are skipped without notice.
                    if (value instanceof JSONObject)
                    {
                        groups.add(new Group((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            // The error check runs after the items are read. If the body also carries an "error"
            // member, the items already collected are dropped by the throw.
            if (objError != null)
            {
                // "error" must be a JSON object whose "code" and "message" are strings. Any other
                // shape raises ClassCastException, not MIRException. A missing member prints as
                // "null": code "NotFound" with no message gives "NotFound: null".
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return groups;
    }

    /**
     * Get list of dashboards
     * @param group Group
     * @return List of dashboards
     * @throws MIRException Exception
     */
    public List<Dashboard> getDashboards(Group group) throws MIRException
    {
        List<Dashboard> dashboards = new ArrayList<>();

        // form request URL
        String urlInput;
        // A null group selects the path without a groups segment. Otherwise the group's ID is
        // placed in the path. The failure and error rules are the same as in getGroups.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/dashboards");
        else
            urlInput = prepareUrl("/v1.0/myorg/dashboards");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Dashboards", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new dashboard objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        dashboards.add(new Dashboard((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return dashboards;
    }

    /**
     * Get list of gateways
     * @return List of gateways
     * @throws MIRException Exception
     */
    public List<Gateway> getGateways() throws MIRException
    {
        // This listing has no group variant, and it follows the same failure and
        // throw-on-error rules as getGroups.
        List<Gateway> gateways = new ArrayList<>();

        // form request URL
        String urlInput = prepareUrl("/v1.0/myorg/gateways");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Gateways", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new gateway objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        gateways.add(new Gateway((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return gateways;
    }

    /**
     * Get gateway
     * @param gatewayId Gateway ID
     * @return Gateway with given ID or 'null' if no such gateway found
     * @throws MIRException Exception
     */
    public Gateway getGateway(String gatewayId) throws MIRException
    {
        // Returns null only when nothing parses from the response.
        Gateway gateway = null;

        // form request URL
        String urlInput = prepareUrl("/v1.0/myorg/gateways/" + gatewayId);

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Gateways", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // The root object itself is wrapped here, not a "value" array. The Gateway is built
            // before the error check, so on an error body it is created and then discarded by the
            // throw.
            gateway = new Gateway(jsonRoot);

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return gateway;
    }

    /**
     * Get list of gateway data sources
     * @param gateway Gateway
     * @return List of gateway data sources
     * @throws MIRException Exception
     */
    public List<GatewayDataSource> getDataSources(Gateway gateway) throws MIRException
    {
        // gateway must be non-null because its ID is read to build the path. This overload lists a
        // gateway's data sources, while the other overload lists a data set's.
        List<GatewayDataSource> sources = new ArrayList<>();

        // form request URL
        String urlInput = prepareUrl("/v1.0/myorg/gateways/" + gateway.getId() + "/dataSources");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("GatewayDataSources", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new gateway data source objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        sources.add(new GatewayDataSource((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return sources;
    }

    /**
     * Get list of dashboard tiles
     * @param group Group
     * @param dashboard Dashboard
     * @return List of dashboard tiles
     * @throws MIRException Exception
     */
    public List<DashboardTile> getDashboardTiles(Group group, Dashboard dashboard) throws MIRException
    {
        List<DashboardTile> tiles = new ArrayList<>();

        // form request URL
        String urlInput;
        // dashboard is dereferenced in both branches, so it must be non-null; group only chooses
        // between the two paths.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/dashboards/" + dashboard.getId() + "/tiles");
        else
            urlInput = prepareUrl("/v1.0/myorg/dashboards/" + dashboard.getId() + "/tiles");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("DashboardTiles", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new dashboard tile objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        tiles.add(new DashboardTile((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return tiles;
    }

    /**
     * Get list of Power BI reports
     * @param group Group
     * @return List of Power BI reports
     * @throws MIRException Exception
     */
    public List<PowerBIReport> getReports(Group group) throws MIRException
    {
        List<PowerBIReport> reports = new ArrayList<>();

        // form request URL
        String urlInput;
        // A null group selects the path without a groups segment. The results follow the rules
        // described in getGroups.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/reports");
        else
            urlInput = prepareUrl("/v1.0/myorg/reports");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Reports", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new report objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        reports.add(new PowerBIReport((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return reports;
    }

    /**
     * Get list of data sets
     * @param group Group
     * @return List of data sets
     * @throws MIRException Exception
     */
    public List<DataSet> getDataSets(Group group) throws MIRException
    {
        List<DataSet> dataSets = new ArrayList<>();

        // form request URL
        String urlInput;
        // A null group selects the path without a groups segment. The same path shape is used by
        // createDataSet for the POST.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/datasets");
        else
            urlInput = prepareUrl("/v1.0/myorg/datasets");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Datasets", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new data set objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        dataSets.add(new DataSet((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return dataSets;
    }

    /**
     * Get list of data sources
     * @param group Group
     * @param dataSet Data set
     * @return List of data sources
     * @throws MIRException Exception
     */
    public List<DataSource> getDataSources(Group group, DataSet dataSet) throws MIRException
    {
        List<DataSource> dataSources = new ArrayList<>();

        // form request URL
        String urlInput;
        // dataSet is dereferenced in both branches, so it must be non-null. Entries are wrapped as
        // DataSource, not GatewayDataSource.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/datasets/" + dataSet.getId() + "/dataSources");
        else
            urlInput = prepareUrl("/v1.0/myorg/datasets/" + dataSet.getId() + "/dataSources");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("DatasetDataSources", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new data source objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        dataSources.add(new DataSource((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return dataSources;
    }

    /**
     * Get list of gateway data sources
     * @param group Group
     * @param dataSet Data set
     * @return List of gateway data sources
     * @throws MIRException Exception
     * @deprecated
     */
    @Deprecated
    public List<GatewayDataSource> getBoundGatewayDataSources(Group group, DataSet dataSet) throws MIRException
    {
        List<GatewayDataSource> dataSources = new ArrayList<>();

        // form request URL
        String urlInput;
        // dataSet must be non-null here. Entries from this endpoint are wrapped as
        // GatewayDataSource, the same type the gateway overload of getDataSources returns.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/datasets/" + dataSet.getId() + "/Default.GetBoundGatewayDataSources");
        else
            urlInput = prepareUrl("/v1.0/myorg/datasets/" + dataSet.getId() + "/Default.GetBoundGatewayDataSources");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("BoundGatewayDataSources", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new gateway data source objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        dataSources.add(new GatewayDataSource((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return dataSources;
    }

    /**
     * Get list of tables
     * @param group Group
     * @param dataSet Data set
     * @return List of tables
     * @throws MIRException Exception
     */
    public List<Table> getTables(Group group, DataSet dataSet) throws MIRException
    {
        List<Table> tables = new ArrayList<>();

        // form request URL
        String urlInput;
        // dataSet must be non-null in both branches, and each entry of "value" becomes one Table.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/datasets/" + dataSet.getId() + "/tables");
        else
            urlInput = prepareUrl("/v1.0/myorg/datasets/" + dataSet.getId() + "/tables");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("DatasetTables", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new table objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        tables.add(new Table((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return tables;
    }

    /**
     * Get import
     * @param group Group
     * @return List of imports
     * @throws MIRException Exception
     */
    public List<Import> getImports(Group group) throws MIRException
    {
        List<Import> imports = new ArrayList<>();

        // form request URL
        String urlInput;
        // A null group selects the path without a groups segment. Each entry of "value" becomes
        // one Import.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/imports");
        else
            urlInput = prepareUrl("/v1.0/myorg/imports");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Imports", ".json");
        tempFileOutput.deleteOnExit();

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, tempFileOutput);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // read items
            Object values = jsonRoot.get("value");
            if (values != null && (values instanceof JSONArray)) // list of objects returned
            {
                // create new import objects
                for (Object value : (JSONArray)values)
                {
                    if (value instanceof JSONObject)
                    {
                        imports.add(new Import((JSONObject) value));
                    }
                }
            }

            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }
        }

        return imports;
    }

    /**
     * Export report
     * @param group Group
     * @param report Report
     * @param outputFile Output file from a request
     * @throws MIRException when the request fails or the service answers with an error status
     */
    public void exportReport(Group group, PowerBIReport report, File outputFile) throws MIRException
    {
        // form request URL
        String urlInput;
        // The response is written straight into the caller's file; a failed request is logged and
        // thrown. report must be non-null in both branches.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/reports/" + report.getId() + "/Export");
        else
            urlInput = prepareUrl("/v1.0/myorg/reports/" + report.getId() + "/Export");

        try
        {
            // execute GET HTTP request
            executeGetRequest(urlInput, outputFile);
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }
    }

    /**
     * Create data set
     * @param group Group
     * @param input JSON request body
     * @return Created data set object or 'null' if no data set created
     * @throws MIRException Exception
     */
    public DataSet createDataSet(Group group, String input) throws MIRException
    {
        // form request URL
        String urlInput;
        // As in the read methods, the parsed body is checked for an "error" member. Any other
        // object that parses is wrapped as a DataSet, and null is returned only when nothing
        // parses.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/datasets");
        else
            urlInput = prepareUrl("/v1.0/myorg/datasets");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("Datasets", ".json");
        tempFileOutput.deleteOnExit();

        // 201 is passed as the expected status for a creation. A request that fails is logged
        // and rethrown.
        try
        {
            // execute POST HTTP request
            executePostRequest(urlInput, input, tempFileOutput, 201); // Status code: 201 Created
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
            throw ex;
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {
            // get error
            Object objError = jsonRoot.get("error");
            if (objError != null)
            {
                String code = (String)((JSONObject)objError).get("code");
                String message = (String)((JSONObject)objError).get("message");

                // build error message
                String fullMessage = code + ": " + message;

                // throw exception
                throw new MIRException(MBI_PWBI.ERROR_RECEIVED_FROM_URL.getMessage(urlInput, fullMessage));
            }

            return new DataSet(jsonRoot);
        }

        return null;
    }

    /**
     * Add rows
     * @param group Group
     * @param dataSet DataSet
     * @param tableName Name of the table
     * @param input JSON request body
     * @return DataSet object or 'null'
     * @throws MIRException Exception
     */
    public DataSet addDataSetRows(Group group, DataSet dataSet, String tableName, String input) throws MIRException
    {
        // form request URL
        String urlInput;
        // dataSet must be non-null, and tableName is placed into the path exactly as given.
        if (group != null)
            urlInput = prepareUrl("/v1.0/myorg/groups/" + group.getId() + "/datasets/" + dataSet.getId() + "/tables/" + tableName + "/rows");
        else
            urlInput = prepareUrl("/v1.0/myorg/datasets/" + dataSet.getId() + "/tables/" + tableName + "/rows");

        // create temp file for request output
        File tempFileOutput = MIRBridgeLib.makeTempFile("DatasetTableRows", ".json");
        tempFileOutput.deleteOnExit();

        // The expected status here is 200, not the 201 used for creating a data set. As elsewhere,
        // a failure is only logged.
        try
        {
            // execute POST HTTP request
            executePostRequest(urlInput, input, tempFileOutput, 200); // Status code: 200 OK
        }
        catch (MIRException ex)
        {
            // log message
            BLIB.DBG_DEBUG.log(logger, ex, ex.getMessage());
        }

        // parse output JSON data
        JSONObject jsonRoot = JsonUtil.parseJsonTemporaryFile(tempFileOutput, UTF8, urlInput);

        // process JSON response
        if (jsonRoot != null)
        {

        }

        return null;
    }
}
