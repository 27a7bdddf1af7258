/*
 * Supplies SQL DW connection properties by naming the node parameters that hold the server,
 * database, schema and table, and reports the system type. The base class resolves these names
 * into values. The table is read from the component node itself, and the other properties use the
 * default scope.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;

/**
 * Connection properties for  __MICROSOFT SQL AZURE__ sql server
 */
public class SQLDWHConnection extends AbstractConnectionProperties {

    public SQLDWHConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap props = new PropertyMap();
        props.Server = new Property("HOST");
        props.Database = new Property("DBNAME");
        // Component variants name the schema parameter differently. SCHEMA_DB is used if the
        // connection node has it, and otherwise DB_SCHEMA is used without checking that it exists.
        if (_connectionNode.isParameterExists("SCHEMA_DB")) {
            props.Schema = new Property("SCHEMA_DB");
        } else {
            props.Schema = new Property("DB_SCHEMA");
        }
        props.Table = new Property("TABLE", Property.Scope.Node);
        return props;
    }

    @Override
    protected int getConnectionNameMask() {
        return 3;
    }

    @Override
    public String getSystemType() {
        return "MICROSOFT SQL AZURE";
    }
}
