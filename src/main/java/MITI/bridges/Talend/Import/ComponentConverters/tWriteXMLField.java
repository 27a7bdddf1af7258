/*
 * After the generic conversion, maps the input columns referenced by the XML mapping tables onto
 * the first column of the first output data set. inputColumnNames collects the distinct non-empty
 * column names from the ROOT, GROUP and LOOP tables. internalConvert makes sure the output data
 * set has a classifier map and its first feature has a feature map, creating either one when
 * absent. It then adds each named column found in the first input data set as a source not already
 * present.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class tWriteXMLField extends GenericComponent {
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel dataManager) {
        super.internalConvert(mirTransformation, node, dataManager);
        MIRGenericTransformation transformation = (MIRGenericTransformation) mirTransformation;

        Set<String> inputColumnNames = inputColumnNames(node);

        // Mapping happens only when there is at least one input data set, at least one output data
        // set, and an output feature. This way first() is only called on non-empty collections.
        if (transformation.getOutputTransformationDataSetCount() > 0 && transformation.getInputTransformationDataSetCount() > 0) {
            MIRTransformationDataSet out = (MIRTransformationDataSet) transformation.getOutputTransformationDataSets().first();
            if (out.getFeatureCount() > 0) {
                MIRClassifierMap classifierMap = out.getDestinationOfClassifierMap();

                // When no classifier map targets the output yet, one is created, registered on the
                // transformation and pointed at the output.
                if (classifierMap == null) {
                    classifierMap = new MIRClassifierMap();
                    mirTransformation.addClassifierMap(classifierMap);

                    classifierMap.addDestinationClassifier(out);
                }

                // Every referenced column feeds this first output feature, whatever other features
                // the output has.
                MIRFeature feature = (MIRFeature) out.getFeatures().first();

                MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
                if (featureMap == null) {
                    featureMap = new MIRFeatureMap();
                    featureMap.addDestinationFeature(feature);
                    classifierMap.addFeatureMap(featureMap);
                }

                MIRTransformationDataSet in = (MIRTransformationDataSet) transformation.getInputTransformationDataSets().first();
                for (String name : inputColumnNames) {
                    MIRFeature inputFeature = in.getFeature(name);
                    // Names absent from the input data set are skipped. A column that is already a
                    // source of this map, for example one added earlier, is not added again.
                    if (inputFeature != null && !featureMap.containsSourceFeature(inputFeature))
                        featureMap.addSourceFeature(inputFeature);
                }
            }
        }
    }

    /**
     * Reads the three tables one after another with a stride of five and takes the second value of
     * each five-value entry as the column name. With ROOT values [a, id, b, c, d], only id is
     * taken. Empty names are dropped, and the HashSet removes duplicates across tables, so
     * iteration order is unspecified.
     */
    private Set<String> inputColumnNames(INodeType node) {
        Set<String> result = new HashSet<>();

        List<INodeParameter> elementValues = node.getParameter("ROOT").getSubElementsByTagName("elementValue");
        for (int i = 0; i < elementValues.size(); i += 5) {
            String inputColumnName = elementValues.get(i + 1).getValue();

            if (!inputColumnName.isEmpty())
                result.add(inputColumnName);
        }

        elementValues = node.getParameter("GROUP").getSubElementsByTagName("elementValue");
        for (int i = 0; i < elementValues.size(); i += 5) {
            String inputColumnName = elementValues.get(i + 1).getValue();

            if (!inputColumnName.isEmpty())
                result.add(inputColumnName);
        }

        elementValues = node.getParameter("LOOP").getSubElementsByTagName("elementValue");
        for (int i = 0; i < elementValues.size(); i += 5) {
            String inputColumnName = elementValues.get(i + 1).getValue();

            if (!inputColumnName.isEmpty())
                result.add(inputColumnName);
        }

        return result;
    }
}
