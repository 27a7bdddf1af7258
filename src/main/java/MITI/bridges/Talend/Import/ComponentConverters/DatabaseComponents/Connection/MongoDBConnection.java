/*
 * Treats a MongoDB collection as a file-style connection filed under the NoSQL connections folder
 * type. It has a fixed system type and lineage option, and a path expression assembled from
 * connection and component parameters.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;

/**
 * MongoDB Connection converter
 *
 */
public class MongoDBConnection extends FileConnection {

    public MongoDBConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    public int getLineageOption() {
        return 8192;
    }

    @Override
    public String getNativeType() {        return DirectoryProcessor.TalendFolderType.noSqlConnections.toString();   }

    @Override
    public String getSystemType(){
        return "MONGODB";
    }

    @Override
    public String getPathInfo() {
        // Host, port and database come from the connection node, the collection from the component
        // node. For example, host "h", port "27017", database "d" and collection "c" give "/" +
        // "h" + ":" + "27017" + "/" + "d" + "/" +"c".
        String host = _connectionNode.getParameter("HOST").getValue();
        String port = _connectionNode.getParameter("PORT").getValue();
        String dbname = _connectionNode.getParameter("DATABASE").getValue();
        String collection = _node.getParameter("COLLECTION").getValue();
        return String.format("\"/\" + %s + \":\" + %s + \"/\" + %s + \"/\" +%s", host, port, dbname, collection);
    }
}
