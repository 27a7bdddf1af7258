/*
 * Reader converter for Azure storage table input nodes. The generic database reader gets its
 * connection properties from an AzureTableConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.table;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class AzureStorageInputTable extends GenericDatabaseReader {
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        // A new connection object is created on each call, bound to the converter passed in.
        return new AzureTableConnection(converter);
    }
}
