/*
 * Treats an Excel input as a file reader whose connection is built from the converter alone, with
 * no file-name parameter, and whose format is a new delimited descriptor with no settings applied.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputExcel extends GenericFileReader {
    @Override
    protected FileConnection getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        FileConnection retValue = new FileConnection(converter);
        return retValue;
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return new MIRDelimitedFileDescriptor();
    }

}
