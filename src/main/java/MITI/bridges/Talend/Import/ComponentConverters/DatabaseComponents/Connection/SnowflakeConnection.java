/*
 * Reads Snowflake connection details from a property subtree instead of a PropertyMap. Each
 * constructor lets the base class set _node and _connectionNode, then setConnection picks the
 * subtree once. The overridden getters read account, warehouse, database and schema beneath that
 * subtree, while the table name comes from the component node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SnowflakeConnection extends AbstractConnectionProperties {

    /**
     * Stays null until setConnection runs at the end of either constructor; the getters below
     * dereference it.
     */
    INodeParameter connection = null;
    public SnowflakeConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor );
        setConnection();
    }

    public SnowflakeConnection(AbstractComponentConverter converter) {
        super(converter);
        setConnection();
    }
    /**
     * A separate connection node holds its settings under PROPERTIES; a component that is its own
     * connection keeps them under PROPERTIES/connection. Sub-element paths such as
     * "/account/storedValue" are then looked up under whichever subtree was picked.
     */
    private void setConnection() {
        if (_node != _connectionNode){
            connection = _connectionNode.getParameter("PROPERTIES");
        }
        else {
            connection = _node.getParameter("PROPERTIES/connection");
        }
    }

    /**
     * Returns null; server, port, database, schema and table are answered by the overrides below
     * instead.
     */
    @Override
    protected PropertyMap getPropertyMap() { return null;}
    @Override
    public String getServerName() { return connection.getSubElement("/account/storedValue").getValue(); }
    /**
     * The port getter answers with the warehouse setting.
     */
    @Override
    public String getPort() { return connection.getSubElement("/warehouse/storedValue").getValue(); }
    @Override
    protected String getDatabaseName()  { return  connection.getSubElement("/db/storedValue").getValue(); }
    @Override
    public String getSchema() { return  connection.getSubElement("/schemaName/storedValue").getValue();  }
    @Override
    public String getTableName() {
        return _node.getParameter("PROPERTIES/table/tableName/storedValue").getValue();
    }

    @Override
    protected int getConnectionNameMask() { return 7; }
    @Override
    public String getSystemType() {  return "SNOWFLAKE";  }
    @Override
    public String getNativeType() { return DirectoryProcessor.TalendFolderType.Snowflake.toString(); }
}
