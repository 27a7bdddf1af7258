/*
 * Describes a blob download as pairs of connections, one pair for each listed blob prefix: an
 * Azure source path and a local folder target. The pairs become move-file connections labelled
 * with the tAzureStorageGet reader and tFileOutputDelimited writer names.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericMoveFile;
import MITI.sdk.MIRDiModel;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AzureStorageGet extends GenericMoveFile {

    /**
     * Each prefix item yields one pair, while null or literal "null" items together yield one pair
     * with no file name. A node with no items yields only that unnamed pair, and items a, null,
     * null give two pairs.
     */
    @Override
    public Collection<Map.Entry<FileConnection.GenericMoveFileConnection, FileConnection.GenericMoveFileConnection>> getConnections(INodeType node) {
        Set<Map.Entry<FileConnection, FileConnection>> connections = new HashSet<>();
        INodeParameter remoteBlobNames = node.getParameter("PROPERTIES/remoteBlobsGet/prefix/storedValue/@items");
        //don't create duplicate connection
        boolean empty=true;
        if (remoteBlobNames!=null && remoteBlobNames.getValues().size()!=0) {
            for (INodeParameter name : remoteBlobNames.getValues()) {
                String name_ = name.getValue();
                if (name_ == null || name_.equals("null")) {
                    if (empty) {
                        connections.add(createReaderWriter("", "",node, model));
                        empty=false;
                    }
                } else {
                    connections.add(createReaderWriter(name_, "", node, model));
                }
            }

        } else
            connections.add(createReaderWriter("", "", node, model));


        return fileConnection2MFileConnection(connections, "tAzureStorageGet","tFileOutputDelimited");
    }

    /**
     * Both connections are anonymous subclasses that capture the file names, so their paths are
     * computed when getPathInfo is called, not here.
     */
    private Map.Entry<FileConnection, FileConnection> createReaderWriter(String srcFile, String targetFile, INodeType node, MIRDiModel model) {

        FileConnection azureConnection = new AzureStorageConnection(this) {
            @Override
            public String getPathInfo() {
                // The remote path is base + "/" + container, then "/" + srcFile if that is neither
                // empty nor a quoted empty literal, else targetFile under the same test.
                String conn = super.getPathInfo();
                conn = conn +  " + \"/\" + " + node.getParameter("PROPERTIES/container/storedValue").getValue();
                if (!srcFile.isEmpty() && !srcFile.equals("\"\"")) {
                    conn += " + \"/\"";
                    conn += " + " + srcFile;
                } else if (!targetFile.isEmpty() && !targetFile.equals("\"\"")) {
                    conn += " + \"/\"";
                    conn += " + " + targetFile;
                }
                return conn;
            }
        };

        FileConnection fsConnection = new FileConnection(this, "PROPERTIES/localFolder/storedValue") {
            @Override
            public String getPathInfo() {
                // The local path is the localFolder value, extended only by targetFile; every call
                // in this class passes it empty, so downloads target the folder itself.
                String conn = super.getPathInfo();
                if(!targetFile.isEmpty()) {
                    conn+=" + \"/\"";
                    conn+=" + " + targetFile;
                }
                return conn;
            }
        };

        return new  AbstractMap.SimpleEntry<>(azureConnection, fsConnection);

    }
}
