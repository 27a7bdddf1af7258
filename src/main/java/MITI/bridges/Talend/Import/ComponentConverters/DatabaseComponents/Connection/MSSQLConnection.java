/*
 * Describes a Microsoft SQL Server connection by naming which node parameters supply host,
 * database, schema, port, user and table. It also returns a fixed system type and connection name
 * mask; the lookups themselves happen in AbstractConnectionProperties.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class MSSQLConnection extends AbstractConnectionProperties {

    public MSSQLConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public MSSQLConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        p.Server = new Property("HOST");
        p.Database = new Property("DBNAME");
        p.Schema = new Property("SCHEMA_DB");
        p.Port = new Property("PORT");
        p.User = new Property("USER");
        // Table is the one entry scoped to the node; the others use Property's default scope.
        p.Table = new Property("TABLE", Property.Scope.Node);
        return p;
    }

    @Override
    public String getSystemType() {
        return "MICROSOFT SQL SERVER";
    }
    @Override
    protected int getConnectionNameMask () {return 0x27;}
}
