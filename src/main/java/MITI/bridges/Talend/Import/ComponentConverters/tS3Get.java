/*
 * Describes an S3 download as a single move from an S3 object to a local delimited file.
 * getConnections returns one entry. Its key is the source connection, tagged tS3Get. Its value is
 * the destination, tagged tFileOutputDelimited and located by the FILE parameter.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AmazonS3Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * @startuml
 * skinparam linetype ortho
 * skinparam groupInheritance 2
 * GenericMoveFile <|-  tS3Get
 *
 * @enduml
 */
public class tS3Get extends GenericMoveFile {
    @Override
    public Collection<Map.Entry<FileConnection.GenericMoveFileConnection, FileConnection.GenericMoveFileConnection>> getConnections(INodeType node) {
        FileConnection.GenericMoveFileConnection conn1 = new FileConnection.GenericMoveFileConnection();
        conn1.componentName = "tS3Get";
        conn1.fileConnection = new AmazonS3Connection(this) {
            @Override
            public String getPathInfo() {
                // Appends bucket and key to the base S3 path as expression text: base P, bucket b
                // and key k give P + "/" + b + "/" + k. The node is read each time this is called.
                return super.getPathInfo() +
                        " + \"/\" + " +
                        node.getParameter("BUCKET").getValue() +
                        " + \"/\" + " +
                        node.getParameter("KEY").getValue();
            }
        };

        FileConnection.GenericMoveFileConnection conn2 = new FileConnection.GenericMoveFileConnection();
        conn2.componentName = "tFileOutputDelimited";
        conn2.fileConnection = new FileConnection(this, "FILE");

        // The single pair is ordered source first, destination second.
        return Arrays.asList(new AbstractMap.SimpleEntry<>(conn1, conn2));
    }
}
