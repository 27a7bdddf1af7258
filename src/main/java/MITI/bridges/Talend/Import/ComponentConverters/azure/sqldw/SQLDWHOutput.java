/*
 * Writer converter for SQL DW output nodes. The generic database writer does the conversion and
 * asks this subclass only for its connection properties.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Handler for AzureSQLDW output objects
 */
public class SQLDWHOutput extends GenericDatabaseWriter {
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        // A new SQLDWHConnection is built on each call and bound to the given converter.
        return new SQLDWHConnection(converter);
    }
}
