/*
 * Describes a Redshift connection: getPropertyMap names the host, database, schema, port, user and
 * table parameters. The class returns fixed values for the connection name mask, system type and
 * connection type prefix.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

/**
 * Unlike several sibling connections, it can only be built from a converter.
 */
public class RedShiftConnection extends AbstractConnectionProperties {

    public RedShiftConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        p.Server = new Property("HOST");
        p.Database = new Property("DBNAME");
        p.Schema = new Property("SCHEMA_DB");
        p.Port = new Property("PORT");
        p.User = new Property("USER");
        p.Table = new Property("TABLE",Property.Scope.Node);
        return p;
    }

    @Override
    protected int getConnectionNameMask () {return 3;}
    @Override
    public String getSystemType() {
        return "REDSHIFT";
    }
    /**
     * Overrides the prefix with the same string used as the system type.
     */
    @Override
    public String getConnectionTypePrefix() {
        return "REDSHIFT";
    }
}
