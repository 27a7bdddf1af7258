/*
 * Describes an S3 input component to the file-reader base as a delimited file located by the
 * S3_BUCKET parameter. The descriptor takes its field delimiter from FIELDSEPARATOR. It gets a
 * decimal separator only when ADVANCED_SEPARATOR is true. It skips one header row when
 * INCLUDEHEADER exists and is true.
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
 * GenericFileReader <|-  tS3Input
 * @enduml
 */
public class tS3Input extends GenericFileReader {
    private MIRDelimitedFileDescriptor CollectDelimitedFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();

        descriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());

        // ADVANCED_SEPARATOR is read without an existence check, unlike INCLUDEHEADER below. When
        // it is false, no decimal separator is set.
        if (node.getParameter("ADVANCED_SEPARATOR").asBool())
            descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());

        // When INCLUDEHEADER is present and set, exactly one row is skipped.
        if (node.isParameterExists("INCLUDEHEADER") && node.getParameter("INCLUDEHEADER").asBool())
            descriptor.setFirstRowsToSkip(1);

        return descriptor;
    }

    @Override
    protected FileConnection getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        // S3_BUCKET is the parameter name handed to FileConnection to locate the file.
        return new FileConnection(converter, "S3_BUCKET");
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return CollectDelimitedFileDescriptor(node);
    }

}
