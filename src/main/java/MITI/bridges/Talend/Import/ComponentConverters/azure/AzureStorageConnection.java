/*
 * Supplies the path and native type of an Azure Storage file connection, reading its settings from
 * the component's PROPERTIES parameter. getPathInfo returns code-like expression text, with quoted
 * literals joined by +, built from a shared access signature URL or from the account name.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;

public class AzureStorageConnection extends FileConnection {

    /**
     * Set in the constructor: the referenced connection node's PROPERTIES when there is one,
     * otherwise this node's own PROPERTIES/connection.
     */
    INodeParameter connection = null;

    public AzureStorageConnection(AbstractComponentConverter converter) {
        super(converter);
        setConnection();
    }

    private void setConnection(){
        if (_connectionNode != _node) {
            connection = _connectionNode.getParameter("PROPERTIES");
        } else {
            connection = _node.getParameter("PROPERTIES/connection");

        }
    }
    //<storedValue itemRef="useSharedAccessSignature"><value>false</value></storedValue>
    static public boolean isSasConnection(INodeParameter connection) {
        return connection.getSubElement("/useSharedAccessSignature/storedValue/value").asBool();
    }

    //Keeps only the protocol and host part of the quoted signature URL
    static public String getSasConnection(INodeParameter connection) {
        String signature = connection.getSubElement("/sharedAccessSignature/storedValue").getValue();
        if (signature!=null && !signature.isEmpty()) {
            int fs_s = signature.indexOf("://");
            if (fs_s < 0) {
                fs_s = 0;
            }
            int fs_e = signature.indexOf("/", fs_s + 3);
            if (fs_e > 0) {
                signature = signature.substring(0, fs_e);
                signature += "\"";
            }
        }
        else{
            // A missing or empty signature yields a quoted placeholder, so callers still get a
            // literal to build on.
            signature="\"Unknown_Azure_SAS\"";
        }

        return signature;

    }

    //<storedValue itemRef="accountName">...</storedValue>
    static public String getAccountName(INodeParameter connection) {
        return connection.getSubElement("/accountName/storedValue").getValue();
    }

    @Override
    public String getPathInfo() {
        String pathInfo="\"Unsupported_Azure_Connection\"";
        if (isSasConnection(connection)) {
            pathInfo = getSasConnection(connection);
        } else {
            pathInfo = makeServerName(getAccountName(connection));
        }

        return pathInfo;
    }

    /**
     * Joins the quoted endpoint literal with the account value, which is added as it stands,
     * without new quotes.
     */
    protected static String makeServerName(String account) {
        //Hard coded URL
        String connStr = "\"https://blob.core.windows.net@\" +" + account;
        return connStr;
    }

    @Override
    public String getNativeType() {
        return DirectoryProcessor.TalendFolderType.AzureStorage.toString();
    }
}
