/*
 * Converts an aggregation node into an aggregation transformation with one input and one output
 * data set, joined by a classifier map that carries the transformation's name. internalConvert
 * builds the data sets and that map. processGroupBy then reads GROUPBYS to add pass-through
 * feature maps and a GROUP BY condition, and returns the output columns it grouped on.
 * processOperations reads OPERATIONS and adds one computed feature map per aggregated output
 * column. Both helpers find the map by the transformation's name, so they depend on
 * internalConvert registering it first.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

public class tAggregateRow extends AbstractComponentConverter {

    @Override
    protected MIRTransformation createMirTransformation(final INodeType node) {
        return new MIRAggregationTransformation();
    }

    @Override
    protected void internalConvert(final MIRTransformation mirTransformation, INodeType node, MIRDiModel mirModel) {
        MIRAggregationTransformation aggregationTransformation = (MIRAggregationTransformation) mirTransformation;

        IMetadata inputMetadata = node.getInputMetadata();
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet)
                this.convertToDataSet(mirModel, false, new MIRTransformationDataSet(), inputMetadata, node);

        // Only the output metadata of the "FLOW" connector type is converted, so any other output
        // of the node gets no data set.
        IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet outputDataset = (MIRTransformationDataSet)
                this.convertToDataSet(mirModel, false, new MIRTransformationDataSet(), outputMetadata, node);

        // The map gets the transformation's name because processGroupBy and processOperations
        // later retrieve it with getClassifierMap(getName()).
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        classifierMap.setName(aggregationTransformation.getName());

        // A data set is attached to the transformation and the map only if convertToDataSet
        // returned one.
        if (inputDataset != null) {
            aggregationTransformation.addInputTransformationDataSet(inputDataset);
            classifierMap.addSourceClassifier(inputDataset);
        }
        if (outputDataset != null) {
            aggregationTransformation.addOutputTransformationDataSet(outputDataset);
            classifierMap.addDestinationClassifier(outputDataset);
        }
        aggregationTransformation.addClassifierMap(classifierMap);

        // Group-by must run before the operations, which use the returned output column names to
        // skip operations that target a group-by column.
        final List<String> groupBysOutputs = this.processGroupBy(node, aggregationTransformation);
        this.processOperations(node, aggregationTransformation, groupBysOutputs);
    }

    private List<String> processGroupBy(INodeType node, MIRAggregationTransformation aggregationTransformation) {
        MIRClassifierMap classifierMap = aggregationTransformation.getClassifierMap(aggregationTransformation.getName());
        MIRTransformationDataSet inputDataset = aggregationTransformation.getInputTransformationDataSet();
        MIRTransformationDataSet ouputDataset = aggregationTransformation.getOutputTransformationDataSet();

        List<String> groupBysOutputs = new ArrayList<>();

        INodeParameter groupBysParam = node.getParameter("GROUPBYS");
        List<INodeParameter> subElementsList = groupBysParam.getSubElementsByTagName("elementValue");
        // GROUPBYS entries come in pairs: the even entry names the output column and the odd entry
        // the input column. Integer division drops a trailing unpaired entry, so 5 entries give
        // sep 2 and use entries 0 to 3.
        int sep = subElementsList.size() / 2;
        String sqlOp = "";
        for (int i = 0; i < sep; i++) {
            INodeParameter param1 = subElementsList.get(i * 2);
            INodeParameter param2 = subElementsList.get(i * 2 + 1);
            groupBysOutputs.add(param1.getValue());
            MIRFeature outputFeature = ouputDataset.getFeature(param1.getValue());
            MIRFeature inputFeature = inputDataset.getFeature(param2.getValue());
            // A map is added only when the output column exists. If the input column is not found,
            // the map has a destination and no source.
            if (outputFeature != null) {
                MIRFeatureMap featureMap = new MIRFeatureMap();
                featureMap.addDestinationFeature(outputFeature);
                if (inputFeature != null) {
                    featureMap.addSourceFeature(inputFeature);
                }
                classifierMap.addFeatureMap(featureMap);
            }
            // Columns are joined with commas. For input data set row1 and input columns a then b,
            // sqlOp becomes "[row1].[a], [row1].[b]".
            if (! sqlOp.isEmpty())
                sqlOp = sqlOp + ", ";
            sqlOp = sqlOp + "[" + inputDataset.getName() + "].[" + param2.getValue() + "]";
        }

        MIRCondition condition = new MIRCondition();
        condition.setName("GROUP BY CONDITION");

        MIRFeatureMap featureMap = new MIRFeatureMap();
        featureMap.addDestinationFeature(condition);

        // With no group-by pairs, the condition and its map are never attached to the model.
        if (! sqlOp.isEmpty()) {
            sqlOp = "SELECT * GROUP BY " + sqlOp;
            MBI_TALEND.DBG.log(sqlOp);
            featureMap.setOperation(sqlOp);

            // The condition becomes a feature of the output data set. Its map goes to the
            // classifier map whose destination is the output data set.
            ouputDataset.addFeatureUniqueName(condition);
            ouputDataset.getDestinationOfClassifierMap().addFeatureMap(featureMap);
        }


        return groupBysOutputs;
    }

    private void processOperations(INodeType node, MIRAggregationTransformation aggregationTransformation, List<String> groupBysOutputs) {
        MIRClassifierMap classifierMap = aggregationTransformation.getClassifierMap(aggregationTransformation.getName());
        MIRTransformationDataSet inputDataset = aggregationTransformation.getInputTransformationDataSet();
        MIRTransformationDataSet ouputDataset = aggregationTransformation.getOutputTransformationDataSet();


        INodeParameter operationsParam = node.getParameter("OPERATIONS");
        List<INodeParameter> subElementsList = operationsParam.getSubElementsByTagName("elementValue");
        // OPERATIONS entries come in groups of four: output column, function, input column, and a
        // fourth entry that is not read. Eight entries give two operations, and any remainder is
        // dropped.
        int sep = subElementsList.size() / 4;
        for (int i = 0; i < sep; i++) {
            INodeParameter param1 = subElementsList.get(i * 4);
            INodeParameter param2 = subElementsList.get(i * 4 + 1);
            INodeParameter param3 = subElementsList.get(i * 4 + 2);
            MIRFeature outputFeature = ouputDataset.getFeature(param1.getValue());
            // This check comes before the null test, so an operation on a group-by column is
            // logged and skipped even when its output feature exists.
            if (groupBysOutputs.contains(param1.getValue())) {
                // operation targets a group-by column
                MBI_TALEND.WARN_AGGREGATE_OPERATION_ON_GROUP_BY.log(param1.getValue(), aggregationTransformation.getName());
                continue;
            }
            if (outputFeature != null) {
                MIRFeatureMap featureMap = new MIRFeatureMap();
                featureMap.addDestinationFeature(outputFeature);
                // The operation text reads function(dataset.column). Function "sum", data set
                // "row1" and column "amount" give "sum(row1.amount)".
                featureMap.setOperation(param2.getValue() + "(" + inputDataset.getName() + "." + param3.getValue() + ")");
                classifierMap.addFeatureMap(featureMap);
            }
        }
    }
}
