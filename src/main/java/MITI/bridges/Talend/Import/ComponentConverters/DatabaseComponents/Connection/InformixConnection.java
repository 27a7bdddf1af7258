/*
 * Maps an Informix connection onto the generic lookup in AbstractConnectionProperties.
 * getPropertyMap names the node parameters for server, database, port, schema, user and table,
 * while getSystemType and getConnectionNameMask return fixed values.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class InformixConnection extends AbstractConnectionProperties {

    public InformixConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public InformixConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        p.Server = new Property("HOST");
        p.Database = new Property("DBNAME");
        p.Port = new Property("PORT");
        p.Schema = new Property("SCHEMA_DB");
        p.User = new Property("USER");
        // TABLE alone carries Node scope; the other five parameters are built with Property's
        // default scope.
        p.Table = new Property("TABLE", Property.Scope.Node);
        return p;
    }

    @Override
    public String getSystemType() {
        return "INFORMIX";
    }
    @Override
    protected int getConnectionNameMask () {return 0x27;}

}
