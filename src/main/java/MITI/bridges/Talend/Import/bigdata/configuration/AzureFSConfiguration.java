/*
 * Turns an Azure storage configuration node into a storage location for the store it selects, and
 * reports the Azure storage folder type as its native type. The location is returned as expression
 * text: quoted literal pieces joined by plus signs around node parameter values, which are spliced
 * in as given.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

public class AzureFSConfiguration extends BasicFileConfiguration {
    public AzureFSConfiguration(INodeType node, ContextProcessor contextProcessor) {
        super(node, contextProcessor);
    }

    @Override
    public String getNativeType() {
        return DirectoryProcessor.TalendFolderType.AzureStorage.toString();
    }
    @Override
    public String getPathInfo(){
        // Fallback when AZURE_FS is neither DATALAKE nor BLOB. The embedded quotes make it a
        // string literal inside the returned expression text.
        String path="\"Unknown_Azure_Configuration\"";
        String configurationType = node.getParameter("AZURE_FS").getValue();
        if (configurationType.equals("DATALAKE")){
            String accountName=node.getParameter("DATALAKE_ACCOUNT_NAME").getValue();

            path="\"adl://\" + "+accountName+" + \".azuredatalakestore.net/\"";
        }
        if (configurationType.equals("BLOB")){
            String accountName=node.getParameter("BLOB_ACCOUNT_NAME").getValue();
            String container=node.getParameter("CONTAINER").getValue();
            path="\"https://\" + "+accountName+" + \".blob.core.windows.net/\" + "+container+" + \"/\"";
        }
        return path;
    }
}
