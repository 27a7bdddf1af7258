/*
 * Describes a generic JDBC connection and derives a more specific system type from the database
 * name in its URL. getPropertyMap chooses parameter paths by the kind of node wrapper, and
 * getSystemType reads the URL through the Server property and maps it through a static table. A
 * URL that cannot be parsed or names an unknown database yields plain JDBC.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDBCConnection extends AbstractConnectionProperties {

    public JDBCConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public JDBCConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        // Nodes wrapped by NodeTypeWrapper expose flat URL and TABLE parameters; any other node is
        // read through slash-separated property paths ending in storedValue. Only Server and Table
        // are set in either branch.
        if (_connectionNode instanceof NodeTypeWrapper) {
            p.Server = new Property("URL");
            p.Table = new Property("TABLE",Property.Scope.Node);
        }
        else {
            p.Server = new Property("PROPERTIES/connection/jdbcUrl/storedValue");
            p.Table = new Property("PROPERTIES/tableSelection/tablename/storedValue");
        }
        return p;
    }


    /**
     * Keys are matched as substrings of the upper-cased URL subprotocol; values are the system
     * type names returned.
     */
    static Map<String, String> jdbc2SystemType = new HashMap<>();
    static {
        jdbc2SystemType.put("ORACLE","ORACLE");
        jdbc2SystemType.put("ODBC","ODBC");
        jdbc2SystemType.put("AS400","AS/400");
        jdbc2SystemType.put("MYSQL","MYSQL");
        jdbc2SystemType.put("SQLSERVER", "MICROSOFT SQL SERVER");
        jdbc2SystemType.put("NETEZZA", "NETEZZA");
        jdbc2SystemType.put("SNOWFLAKE", "SNOWFLAKE");
    }

    @Override
    public String getSystemType() {
        String result = "JDBC";
        // Extract the database type of the JDBC connection
        String jdbcURL = getServerName();
        // The capture takes the run of letters, digits, underscores or '|' between "jdbc:" and the
        // next colon, ignoring case.
        final Pattern compile = Pattern.compile("jdbc:([\\w|\\d]+):", Pattern.CASE_INSENSITIVE);
        final Matcher matcher = compile.matcher(jdbcURL);
        if (matcher.find()) {
            String dbType = matcher.group(1).toUpperCase();
            result = jdbc2SystemType.entrySet().stream().filter(p -> dbType.contains(p.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
            if (result == null) {
                BLIB.DBG_DEBUG.log(String.format("%s dbType of JDBC connectio is not supported", dbType));
                result = "JDBC";
            }
        }
        return result;
    }
    @Override
    protected int getConnectionNameMask () {return 1;}
}
