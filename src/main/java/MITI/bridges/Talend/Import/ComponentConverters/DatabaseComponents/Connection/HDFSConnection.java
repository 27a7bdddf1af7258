/*
 * Describes an HDFS location as a file connection, with fixed native type, system type and store
 * type values. The path comes from the connection node with at most one trailing separator
 * removed. Both constructors pass their arguments straight to FileConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

/**
 * HDFS Connection converter
 *
 */
public class HDFSConnection extends FileConnection {

    public HDFSConnection(AbstractComponentConverter converter) {
        super(converter);
    }
    public HDFSConnection(AbstractComponentConverter converter, int connectionOption) {
        super(converter, connectionOption);
    }


    @Override
    public String getNativeType() {
        return "HDFS";
    }

    @Override
    public String getSystemType() {
        return "FILE";
    }


    @Override
    public byte getStoreType(){
        return 2;
    }

    @Override
    public String getPathInfo() {
        String dirNameKey = "FILENAME";
        // Falls back to FOLDER only when the connection node has no FILENAME parameter.
        if (!_connectionNode.isParameterExists(dirNameKey))  {
            dirNameKey = "FOLDER";
        }
        String dirName = _connectionNode.getParameter(dirNameKey).getValue();
        // Strips one trailing slash or backslash, so "/data/out/" becomes "/data/out"; a doubled
        // separator keeps one.
        if (dirName.endsWith("/") || dirName.endsWith("\\")) {
            dirName = dirName.substring(0, dirName.length() - 1);
        }
        return dirName;
    }
}
