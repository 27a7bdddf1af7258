/*
 * Converts a row-generator node into a generic transformation whose output data set is built from
 * the node's FLOW output metadata. One classifier map targets that data set. Each VALUES pair of
 * column name and generator expression becomes a feature map whose destination is that column and
 * whose operation is the expression.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public class tRowGenerator extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRGenericTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel dataManager) {
        final MIRGenericTransformation transformation = (MIRGenericTransformation) mirTransformation;
        final MIRClassifierMap classifierMap = new MIRClassifierMap();
        // The map is registered on the transformation here and filled with feature maps in the
        // loop below.
        transformation.addClassifierMap(classifierMap);

        final IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
        // The result is cast back to a transformation data set, because the loop below looks up
        // its features by the column names from VALUES.
        final MIRTransformationDataSet dataSet = (MIRTransformationDataSet) convertToDataSet(
                dataManager,
                false,
                new MIRTransformationDataSet(),
                outputMetadata,
                node
        );

        transformation.addOutputTransformationDataSetUniqueName(dataSet);
        classifierMap.addDestinationClassifier(dataSet);

        // VALUES holds pairs of (column name, generator expression)
        List<INodeParameter> values = node.getParameter("VALUES").getValues();
        // Steps by two. With values [id, "seq()", name, "rnd()"], t=0 maps id to "seq()" and t=2
        // maps name to "rnd()". An odd count makes the last get(t + 1) throw
        // IndexOutOfBoundsException.
        for (int t = 0; t < values.size(); t += 2) {
            String columnName = values.get(t).getValue();
            String operation = values.get(t + 1).getValue();

            MIRFeature feature = dataSet.getFeature(columnName);
            // A column named in VALUES but absent from the output metadata gets no feature map and
            // is ignored.
            if (feature == null)
                continue;

            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addDestinationFeature(feature);
            featureMap.setOperation(operation);

            classifierMap.addFeatureMap(featureMap);
        }
    }
}
