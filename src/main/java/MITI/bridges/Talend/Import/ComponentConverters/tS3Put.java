/*
 * Describes an S3 upload as a single move from a local delimited file to an S3 object.
 * getConnections returns one entry. Its key is the source, tagged tFileInputDelimited and located
 * by the FILE parameter. Its value is the destination, tagged tS3Put, whose path adds bucket and
 * key to the base S3 path.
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
 * GenericMoveFile <|-  tS3Put
 *
 * @enduml
 */
public class tS3Put extends  GenericMoveFile {
    @Override
    public Collection<Map.Entry<FileConnection.GenericMoveFileConnection, FileConnection.GenericMoveFileConnection>> getConnections(INodeType node) {
        FileConnection.GenericMoveFileConnection conn1 = new FileConnection.GenericMoveFileConnection();
        conn1.componentName = "tFileInputDelimited";
        conn1.fileConnection = new FileConnection(this, "FILE");

        FileConnection.GenericMoveFileConnection conn2 = new FileConnection.GenericMoveFileConnection();
        conn2.componentName = "tS3Put";
        conn2.fileConnection = new AmazonS3Connection(this) {
            @Override
            public String getPathInfo() {
                // Base path P, bucket b and key k become the expression text P + "/" + b + "/" +
                // k, with the quotes and plus signs kept literally. The node is read each time
                // this is called.
                return super.getPathInfo() +
                        " + \"/\" + " +
                        node.getParameter("BUCKET").getValue() +
                        " + \"/\" + " +
                        node.getParameter("KEY").getValue();
            }
        };

        // The single pair is ordered source first, destination second.
        return Arrays.asList(new AbstractMap.SimpleEntry<>(conn1, conn2));
    }
}
