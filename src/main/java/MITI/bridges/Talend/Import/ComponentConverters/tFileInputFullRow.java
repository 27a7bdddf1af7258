/*
 * Builds flat-file reader settings for a full-row input component, where each line is read whole.
 * collectFlatFileDescriptor hands back a delimited descriptor that carries only the number of
 * leading rows to skip, and the connection is a plain file connection.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputFullRow extends GenericFileReader {
    protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(INodeType node)
    {
        // No delimiter, decimal separator or escape character is set here, so the descriptor keeps
        // its defaults for them.
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();

        // HEADER is read as an integer without checking it is one. It takes precedence over
        // INCLUDEHEADER, which when set means one row to skip.
        if (node.isParameterExists("HEADER")) {
            descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
        }
       else  if(node.isParameterExists("INCLUDEHEADER") && node.getParameter("INCLUDEHEADER").asBool()) {
            descriptor.setFirstRowsToSkip(1);
        }

        return descriptor;
    }
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node)
    {
        // Uses the single-argument constructor, so no file parameter name is passed in.
        FileConnection retValue = new FileConnection(converter);
        return retValue;
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return collectDelimitedFileDescriptor(node);
    }

}
