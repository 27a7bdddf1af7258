/*
 * Reads a delimited file component. Its format descriptor is built from the node's separator,
 * escape and header parameters. Its connection is a bulk-exec connection for bulk-load components
 * and a plain file connection otherwise, and both take their path from the parameter named in the
 * constructor.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.BulkExecConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputDelimited extends  GenericFileReader {
    // name of the parameter holding the file name; a custom one can be passed to the constructor
    private String filePropertyName = "";

    public tFileInputDelimited() {
        this("FILENAME");
    }

    public tFileInputDelimited(String filePropName) {
        filePropertyName = filePropName;
    }

    /**
     * Every setting is applied only when its parameter exists, so a node with none of these
     * parameters yields a descriptor with nothing set. The method is static and public, so other
     * converters can build the same descriptor.
     */
    public static MIRDelimitedFileDescriptor CollectDemilitedFileDescriptor(INodeType node)
    {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();

        if(node.isParameterExists("FIELDSEPARATOR"))
        {
            descriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
        }
        // The decimal separator is taken only when the advanced separator switch is on.
        if (node.isParameterExists("ADVANCED_SEPARATOR") && node.getParameter("ADVANCED_SEPARATOR").asBool()) {
            if (node.isParameterExists("DECIMAL_SEPARATOR")) {
                descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
            }
        }
        // The escape character is taken only when the CSV option is on.
        if (node.isParameterExists("CSV_OPTION") && node.getParameter("CSV_OPTION").asBool()) {
            if(node.isParameterExists("ESCAPE_CHAR")) {
                descriptor.setEscapeCharacter(node.getParameter("ESCAPE_CHAR").getValue());
            }
        }
        // An integer HEADER wins. Otherwise a set INCLUDEHEADER means one row to skip.
        if (node.isParameterExists("HEADER") && node.getParameter("HEADER").isInteger()) {
            descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
        } else if (node.isParameterExists("INCLUDEHEADER") && node.getParameter("INCLUDEHEADER").asBool()) {
            descriptor.setFirstRowsToSkip(1);
        }

        return descriptor;
    }
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node)
    {
        // The name tests ignore case, so any component whose name contains "bulkexec" takes the
        // bulk path.
        if(node.getComponentName().equalsIgnoreCase("tGreenplumGPLoad") || node.getComponentName().toLowerCase().contains("bulkexec")) {
            BulkExecConnection bulkConnection = new BulkExecConnection(this, filePropertyName);
            return bulkConnection;
        }

        FileConnection fileProperties = new FileConnection(converter,filePropertyName);
        return fileProperties;
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return CollectDemilitedFileDescriptor(node);
    }

}
