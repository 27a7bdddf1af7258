/*
 * Describes a file copy as one source-to-destination pair for the generic move-file handling: the
 * source side is modelled as a delimited file input and the destination side as a delimited file
 * output.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class tFileCopy extends GenericMoveFile {
    @Override
    public Collection<Map.Entry<FileConnection.GenericMoveFileConnection,FileConnection.GenericMoveFileConnection>> getConnections(INodeType node) {

        FileConnection.GenericMoveFileConnection left = new FileConnection.GenericMoveFileConnection();
        left.componentName = "tFileInputDelimited";
        left.fileConnection = new FileConnection(tFileCopy.this) {
            @Override
            public String getPathInfo() {
                // When directory copy is enabled, the source path comes from the directory
                // parameter, otherwise from FILENAME; if that parameter is missing, the path is
                // empty.
                boolean copyDirectory = node.isParameterExists("ENABLE_COPY_DIRECTORY") && node.getParameter("ENABLE_COPY_DIRECTORY").asBool();
                String sourcePropertyName = copyDirectory ? "SOURCE_DERECTORY" : "FILENAME";
                String path = "";
                if(_node.isParameterExists(sourcePropertyName)) {
                    path = node.getParameter(sourcePropertyName).getValue();
                }
                return path;
            }
        };

        FileConnection.GenericMoveFileConnection right = new FileConnection.GenericMoveFileConnection();
        right.componentName = "tFileOutputDelimited";
        right.fileConnection = new FileConnection(tFileCopy.this,"DESTINATION") {

            @Override
            public String getPathInfo() {
                // The base path text comes from the DESTINATION-based connection. With RENAME set,
                // the text is extended into a concatenation expression: a base of "/out" in quotes
                // with a new name of "b.csv" in quotes gives "/out" + "/"+"b.csv".
                String value =  super.getPathInfo();
                //add file rename when the "RENAME" field is set
                if(node.getParameter("RENAME").asBool()) {
                    value +=" + \"/\"";
                    String renmae = node.getParameter("DESTINATION_RENAME").getValue();
                    value += ("+"+renmae);
                }
                return value;
            }
        };


        return Arrays.asList(new AbstractMap.SimpleEntry<>(left,right));
    }

}
