/*
 * After the generic conversion, links the JSON output field to the input columns referenced in the
 * ROOT, GROUP and LOOP mapping tables. References from all three tables are gathered into one list
 * and read five values per entry. Each reference that names a column of the first input data set
 * becomes a source of one feature map. That map's destination is the JSONFIELD feature of the
 * first output data set.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public class tWriteJsonField extends GenericComponent {
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel dataManager) {
        super.internalConvert(mirTransformation, node, dataManager);

        String jsonFieldName = node.getParameter("JSONFIELD").getValue();
        // JSONFIELD names a column of the first output data set. When that column is missing, the
        // lookup yields null and nothing below runs.
        MIRFeature jsonField = ((MIRTransformationDataSet) mirTransformation.getOutputTransformationDataSets().first()).getFeature(jsonFieldName);
        // New feature maps are registered on the classifier map that already targets the first
        // output data set.
        MIRClassifierMap classifierMap = ((MIRTransformationDataSet) mirTransformation.getOutputTransformationDataSets().first()).getDestinationOfClassifierMap();

        if (jsonField != null) {
            List<INodeParameter> elementValues = node.getParameter("ROOT").getSubElementsByTagName("elementValue");
            elementValues.addAll(node.getParameter("GROUP").getSubElementsByTagName("elementValue"));
            elementValues.addAll(node.getParameter("LOOP").getSubElementsByTagName("elementValue"));

            // each mapping entry spans five element values; the second one is the input column
            for (int i = 0; i < elementValues.size(); i += 5) {
                INodeParameter inputColumnNode = elementValues.get(i + 1);
                String inputColumnName = inputColumnNode.getValue();

                MIRFeature inputColumn = ((MIRTransformationDataSet) mirTransformation.getInputTransformationDataSets().first()).getFeature(inputColumnName);
                if (inputColumn != null) {
                    MIRFeatureMap featureMap = jsonField.getDestinationOfFeatureMap();

                    // A feature map is created only when the JSON field has none. Otherwise the
                    // input column is added as a source of the existing one.
                    if (featureMap == null) {
                        featureMap = new MIRFeatureMap();
                        featureMap.addDestinationFeature(jsonField);
                        classifierMap.addFeatureMap(featureMap);
                    }

                    featureMap.addSourceFeature(inputColumn);


                }
            }
        }
    }
}
