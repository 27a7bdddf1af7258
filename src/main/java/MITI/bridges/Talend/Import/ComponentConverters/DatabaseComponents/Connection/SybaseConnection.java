/*
 * Describes a Sybase connection through AbstractConnectionProperties. It names the parameters that
 * supply server, database, schema, port, user and table, and returns a fixed system type and
 * connection name mask.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SybaseConnection extends AbstractConnectionProperties {

    public SybaseConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public SybaseConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        // Server and Schema each pass two parameter names to Property, SERVER then HOST and
        // DB_SCHEMA then SCHEMA_DB, unlike the single names used elsewhere.
        p.Server = new Property("SERVER", "HOST");
        p.Database = new Property("DBNAME");
        p.Schema = new Property("DB_SCHEMA", "SCHEMA_DB");
        p.Port = new Property("PORT");
        p.User = new Property("USER");
        p.Table = new Property("TABLE", Property.Scope.Node);
        return p;
    }

    @Override
    public String getSystemType() {
        return "SYBASE AS ENTERPRISE";
    }
    @Override
    protected int getConnectionNameMask () {return 0x27;}
}
