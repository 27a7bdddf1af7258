/*
 * Describes an Oracle connection for AbstractConnectionProperties, with a fixed system type and
 * connection name mask. getPropertyMap names the parameters for server, database, port, schema,
 * user and table, choosing the schema parameter by what the connection node defines.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class OracleConnection extends AbstractConnectionProperties {

    public OracleConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public OracleConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        p.Server = new Property("HOST");
        p.Database = new Property("DBNAME");
        p.Port = new Property("PORT");
        // Prefer TABLESCHEMA when the connection defines it
        if (_connectionNode.isParameterExists("TABLESCHEMA")) {
            // The check is made on _connectionNode only, so a TABLESCHEMA present just on the
            // component node does not change the choice.
            p.Schema = new Property("TABLESCHEMA");
        }
        else {
            // Used when the connection node has no TABLESCHEMA parameter.
            p.Schema = new Property("SCHEMA_DB");
        }
        p.User = new Property("USER");
        p.Table = new Property("TABLE",Property.Scope.Node);
        return p;
    }

    @Override
    public String getSystemType() {
        return "ORACLE";
    }
    @Override
    protected int getConnectionNameMask () {return 3;}
}
