/*
 * Reader converter for SQL DW input nodes. The generic database reader does the conversion and
 * asks this subclass only for its connection properties.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Handler for AzureSQLDW input objects
 */
public class SQLDWHInput extends GenericDatabaseReader {
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        // A new SQLDWHConnection is built on each call and bound to the given converter.
        return new SQLDWHConnection(converter);
    }
}
