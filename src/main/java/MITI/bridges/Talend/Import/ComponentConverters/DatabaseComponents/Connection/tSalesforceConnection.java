/*
 * Describes a Salesforce connection that uses an empty parameter map. The connection name is a
 * user id read from a path chosen by node layout. The table name comes from the module or dataset
 * parameter, with a fixed placeholder for blank values, and system type, folder type and
 * connection name mask are fixed.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapperJson;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;

public class tSalesforceConnection extends AbstractConnectionProperties {

    public tSalesforceConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() { return new PropertyMap();}
    @Override
    protected int getConnectionNameMask() { return 0x40; }

    // The connection name is the user id
    @Override
    protected String customConnectionNameMethod() {
        String userId = null;
        // A component that is its own connection reads the user id from its own parameters, by
        // JSON path or USER. Otherwise the separate connection node's userPassword path is read.
        if (_node == _connectionNode){
            if (_node instanceof NodeTypeWrapperJson) {
                userId = _node.getParameter("PROPERTIES/connection/userPassword/userId/storedValue").getValue();
            }
            else {
                userId = _node.getParameter("USER").getValue();
            }
        }
        else {
           userId =  _connectionNode.getParameter("PROPERTIES/userPassword/userId/storedValue").getValue();
        }
        return userId;
    }
    @Override
    public String getSystemType() {   return "SALESFORCE"; }

    @Override
    public String getTableName() {
        String tableName = null;
        if (_node instanceof  NodeTypeWrapperJson)
            tableName = _node.getParameter("PROPERTIES/module/moduleName/storedValue").getValue();
        else
            tableName = _node.getParameter("DATASET").getValue();

        // Null, empty, or a bare pair of quotes ("") are all replaced by the quoted placeholder,
        // so a DATASET of "" returns "!MODULENAME" in quotes.
        if ((tableName == null) || (tableName.isEmpty()) || (tableName.equals("\"\"")))
            tableName = "\"!MODULENAME\"";
        return tableName;
    }

    @Override
    public String getNativeType() {
        return DirectoryProcessor.TalendFolderType.Salesforce.toString();
    }
}
