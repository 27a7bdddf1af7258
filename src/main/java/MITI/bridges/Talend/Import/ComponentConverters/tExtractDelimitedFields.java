/*
 * Converts a delimited-field extraction node into a generic connected transformation whose input
 * and "FLOW" output data sets are joined by a classifier map. It then builds a header connection
 * data set from the output columns, starting at the position the parsed field holds among the
 * input columns, and maps that header to the output. A trace package registered with the JSON
 * post-processor ties the header connection to the parsed input feature.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

public class tExtractDelimitedFields extends AbstractComponentConverter {


    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRGenericConnectedTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel mirModel) {
        MIRGenericConnectedTransformation gct = (MIRGenericConnectedTransformation) mirTransformation;

        IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet outputDataset = (MIRTransformationDataSet)
                this.convertToDataSet(mirModel, false, new MIRTransformationDataSet(), outputMetadata, node);
        gct.addOutputTransformationDataSet(outputDataset);

        IMetadata inputMetadata = node.getInputMetadata();
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet)
                this.convertToDataSet(mirModel, false, new MIRTransformationDataSet(), inputMetadata, node);
        gct.addInputTransformationDataSet(inputDataset);

        String field = node.getParameter("FIELD").getValue();
        MIRFeature adaptedFeature = inputDataset.getFeature(field);

        MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(inputDataset, outputDataset);

        gct.addClassifierMap(classifierMap);

        List<IColumn> headerColumns = new ArrayList<>();
        // parseFieldAt is the index of FIELD among the input columns and stays 0 when no name
        // matches, so the header then takes every output column.
        int parseFieldAt = 0;
        for (int i = 0; i < inputMetadata.getColumns().size(); i++) {
            IColumn column = (IColumn) inputMetadata.getColumns().get(i);
            if( column.getName().equals( field ) ){
                parseFieldAt = i;
                break;
            }
        }
        // The input index is reused as the start into the output columns. Input columns id and
        // line with FIELD "line" give 1, so output columns id, a, b yield header a, b.
        for (int i = parseFieldAt; i < outputMetadata.getColumns().size(); i++) {
            IColumn column = (IColumn) outputMetadata.getColumns().get(i);
            headerColumns.add(column);
        }
        MIRConnectionDataSet headerConnection = (MIRConnectionDataSet) AbstractComponentConverter.convertToDataSetStatic(mirModel, false, headerColumns, new MIRConnectionDataSet());
        // The header is named after the input metadata and typed with its connector, not after the
        // output.
        headerConnection.setName( inputMetadata.getName() );
        headerConnection.setNativeType( inputMetadata.getConnector() );
        gct.addConnectionDataSet(headerConnection);

        classifierMap = TalendHelper.connectInputOutputDatasets(headerConnection, outputDataset);
        gct.addClassifierMap(classifierMap);

        // The trace package is keyed by the node's label and holds the transformation. It inherits
        // the header connection and traces from the parsed input feature.
        JSONPostProcessor.TraceToPackage tracePackage = new JSONPostProcessor.TraceToPackage(node.getLabel(), gct);
        tracePackage.addInheritedDataSet( headerConnection );

        tracePackage.addTraceFeatureFrom( adaptedFeature );

        JSONPostProcessor.getInstance().addTracePackage( tracePackage  );

    }
}
