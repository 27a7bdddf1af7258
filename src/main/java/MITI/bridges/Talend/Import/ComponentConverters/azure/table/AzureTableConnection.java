/*
 * Describes an Azure storage table connection. The constructor picks the connection parameter
 * once, and getServerName later reads it. The table name comes from the node, the schema is always
 * null, and the server comes from the SAS or account-name helpers instead of a parameter lookup.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.table;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.azure.AzureStorageConnection;

public class AzureTableConnection extends AbstractConnectionProperties {

    /**
     * Holds the parameter used by getServerName, and it stays null until setConnection runs.
     */
    INodeParameter connection = null;

    public AzureTableConnection(AbstractComponentConverter converter) {
        super(converter);
        // Runs after super so that _connectionNode and _node are already set by the base
        // constructor.
        setConnection();
    }

    private void setConnection() {
        // Compares by identity. A separate connection node supplies its PROPERTIES parameter,
        // while a self-connected node uses its nested PROPERTIES/connection.
        if (_connectionNode != _node) {
            connection = _connectionNode.getParameter("PROPERTIES");
        } else {
            connection = _node.getParameter("PROPERTIES/connection");
        }
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap props = new PropertyMap();
        // The empty parameter name is left as is because getServerName is overridden and does not
        // look it up.
        props.Server = new Property("");
        props.Table = new Property("PROPERTIES/tableName/storedValue", Property.Scope.Node);
        return props;
    }

    @Override
    protected int getConnectionNameMask() {
        return 1;
    }

    @Override
    public String getSchema() {
        return null;
    }

    @Override
    public String getSystemType() {
        return "MICROSOFT SQL AZURE";
    }

    @Override
    public String getServerName() {
        final String UNSUPPORTED_CONNECTION = "\"Unsupported_Azure_Connection\"";
        // A SAS-style connection yields the SAS value, and any other connection yields the account
        // name.
        return AzureStorageConnection.isSasConnection(connection) ?
            AzureStorageConnection.getSasConnection(connection):
            AzureStorageConnection.getAccountName(connection);
    }

}
