package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * This class defines a data source
 */
public class DataSource implements Comparable<DataSource> {

    /*
     Variables
     */

    //Main handled variables
    private String id; //Data source ID
    private String name;
    private String connectionString;
    private String datasourceType;
    private String gatewayId;

    private Map<String, String> connectionDetails = new HashMap<>();

    /**
     * Constructor
     *
     * @param omap      The data stored in a map
     */
    public DataSource(JSONObject omap) {

        //Hint: we load the map only with the information we can handle
        this.name = (String) omap.get("name");
        // Each field is a plain cast, so a non-string JSON value for these keys throws a
        // ClassCastException, while a missing key leaves null.
        this.connectionString = (String) omap.get("connectionString");
        this.datasourceType = (String) omap.get("datasourceType");
        this.id = (String) omap.get("datasourceId");
        this.gatewayId = (String) omap.get("gatewayId");

        //Details
        Object detailsObject = omap.get("connectionDetails");
        // Details are optional. When they are absent or not an object, the map stays empty and the
        // lookups below return null.
        if (detailsObject instanceof JSONObject) {

            //Sub map
            JSONObject detailsMap = (JSONObject) detailsObject;
            for (Object key : detailsMap.keySet()) {
                Object aValue = detailsMap.get(key);
                // Entries with a non-string key or value are dropped, so the map only holds text.
                if (key instanceof String && aValue instanceof String) {

                    connectionDetails.put((String) key, (String) aValue);
                }
            }
        }
    }

    /*
     Getters + setters
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConnectionString() {
        return connectionString;
    }

    public void setConnectionString(String connectionString) {
        this.connectionString = connectionString;
    }

    public String getDatasourceType() {
        return datasourceType;
    }

    public void setDatasourceType(String datasourceType) {
        this.datasourceType = datasourceType;
    }

    public Map<String, String> getConnectionDetails() {
        return connectionDetails;
    }

    public void setConnectionDetails(Map<String, String> connectionDetails) {
        this.connectionDetails = connectionDetails;
    }

    /**
     * Method used to compute the connection name.
     *
     * @return  The name of the connection. Synthetic name
     */
    public String computeConnectionName() {

        String result = "";

        //Depends on the type
        if (datasourceType.equals("File") || datasourceType.equals("Folder")) {

            result = connectionDetails.get("path");
        } else if (datasourceType.equals("Sql") || datasourceType.equals("AnalysisServices") || datasourceType.equals("PostgreSql")) {

            String server = connectionDetails.get("server");
            String database = connectionDetails.get("database");
            // Server and database are joined with a semicolon, so server "srv01" and database
            // "Sales" give "srv01;Sales".
            result = server + ";" + database;
        } else if (datasourceType.equals("Web")) {

            result = connectionDetails.get("url");
        } else if (datasourceType.equals("SAPHana")) {

            result = connectionDetails.get("server");
        } else if (datasourceType.equals("SharePointList")) {

            result = connectionDetails.get("url");
        } else if (datasourceType.equals("Extension")) {

            result = connectionDetails.get("path");
        } else {

            // Unrecognised types are logged with their details and fall back to the data source
            // name.
            MBI_PWBI.UNKNOWN_DATASOURCE_TYPE.log(datasourceType);
            MBI_PWBI.UNKNOWN_DATASOURCE_DETAILS.log(connectionDetails.toString());
            result = name;
        }

        return result;
    }

    /*
     Getters + setters
     */
    public String getGatewayId() {
        return this.gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Compare this datasource to a given one
     *
     * @param o       The other data source to compare to
     *
     * @return        &lt; 0: &lt;, 0: ==, &gt; 0: &gt;
     */
    @Override
    public int compareTo(DataSource o) {

        int result = 1;
        // Sources with ids are ordered by id. If either id is null, only the same object compares
        // equal, sources without an id come first, and two sources without an id are ordered by
        // identity hash.
        if (this.getId() != null && o.getId() != null) {

            result = this.getId().compareTo(o.getId());
        }
        else if (this == o) {

            result = 0;
        }
        else if (this.getId() == null && o.getId() != null) {

            result = -1;
        }
        else if (this.getId() == null) {

            result = Integer.compare(System.identityHashCode(this), System.identityHashCode(o));
            if (result == 0) {

                result = 1;
            }
        }

        return result;
    }
}
