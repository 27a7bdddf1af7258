/*
 * Turns one bulk-load node into a single source-to-target move: an Azure storage file connection
 * as source and an SQL DW table connection as target. The source path is built only when
 * getPathInfo is called, by an anonymous AzureStorageConnection that reads ACCOUNT_NAME, CONTAINER
 * and AZURE_LOCATION from the node captured here. Both connections are bound to this converter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericMoveFile;
import MITI.bridges.Talend.Import.ComponentConverters.azure.AzureStorageConnection;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Converter for tSQLDWHBulkExec component. Extract the following parameters:
 *
 * 1) Source (tAzureStorageGet) path is built from the ACCOUNT_NAME, CONTAINER and AZURE_LOCATION parameters
 * 2) Target connection parameters are taken from tSQLDWHBulkExec component
 */
public class SQLDWHBulkExec extends GenericMoveFile {
    @Override
    public Collection<Map.Entry<FileConnection.GenericMoveFileConnection, FileConnection.GenericMoveFileConnection>> getConnections(INodeType node) {
        FileConnection.GenericMoveFileConnection source = new FileConnection.GenericMoveFileConnection();
        source.componentName = "tAzureStorageGet";
        source.fileConnection = new AzureStorageConnection(this) {
            @Override
            public String getPathInfo() {
                // The raw ACCOUNT_NAME value goes through the inherited makeServerName before it
                // is joined with the other parts.
                String serverName = makeServerName(node.getParameter("ACCOUNT_NAME").getValue());
                // The result is expression text, not a resolved path: values A, C and L give `A +
                // "/" + C + "/" + L`.
                String plus = " + \"/\" + ";
                String containerName = node.getParameter("CONTAINER").getValue();
                String azureLoc = node.getParameter("AZURE_LOCATION").getValue();
                return serverName + plus + containerName + plus + azureLoc;
            }
        };
        FileConnection.GenericMoveFileConnection target = new FileConnection.GenericMoveFileConnection();
        target.componentName = "tSQLDWHOutput";
        target.fileConnection = new SQLDWHConnection(this);
        // The list holds exactly one source-target pair, and Arrays.asList fixes its size.
        return Arrays.asList(
            new AbstractMap.SimpleEntry<>(source, target));
    }
}
