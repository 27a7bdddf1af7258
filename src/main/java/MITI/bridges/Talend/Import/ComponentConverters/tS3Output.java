/*
 * Describes an S3 output component to the file-writer base as a delimited file located by the
 * S3_BUCKET parameter. Its descriptor handles the delimiter and decimal separator as the input
 * side does, but sets no header rows to skip.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * @startuml
 * skinparam linetype ortho
 * skinparam groupInheritance 2
 * GenericFileWriter <|-  tS3Output
 * @enduml
 */
public class tS3Output extends GenericFileWriter {
    private MIRDelimitedFileDescriptor CollectDelimitedFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();

        descriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
        // A decimal separator is set only when ADVANCED_SEPARATOR is true; otherwise none is set.
        if (node.getParameter("ADVANCED_SEPARATOR").asBool())
            descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());

        return descriptor;
    }

    @Override
    protected  FileConnection getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter, "S3_BUCKET");
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return CollectDelimitedFileDescriptor(node);
    }
}
