/*
 * Writer converter for Azure storage table output nodes. The generic database writer gets its
 * connection properties from an AzureTableConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.table;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

public class AzureStorageOutputTable extends GenericDatabaseWriter {
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        // A new connection object is created on each call, bound to the converter passed in.
        return new AzureTableConnection(converter);
    }
}
