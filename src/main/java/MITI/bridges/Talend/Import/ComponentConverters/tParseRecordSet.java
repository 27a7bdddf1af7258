/*
 * Converts a record-set parsing node into a generic transformation with one input and one FLOW
 * output, joined by a single classifier map. When the RECORDSET_FIELD attribute exists on the
 * input, a connection dataset is built from the output metadata and registered with the JSON
 * post-processor to trace back to that field. Each attribute-table row then maps a connection
 * attribute to the output attribute of the same name and sets the connection attribute's physical
 * name. Last, every output attribute gets a feature map, sourced from the input attribute of the
 * same name when there is one.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;
import java.util.SortedSet;

public class tParseRecordSet extends AbstractComponentConverter {

	@Override
	protected MIRTransformation createMirTransformation(INodeType type) {
		return new MIRGenericTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model) {
		MIRGenericTransformation genericTransformation = (MIRGenericTransformation) mirTransformation;
		IMetadata inputMetadata = node.getInputMetadata();
		IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
		
		MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), inputMetadata, node);
		MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), outputMetadata, node);
		
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(genericTransformation.getName());
		genericTransformation.addClassifierMap(classifierMap);
		
		genericTransformation.addInputTransformationDataSet(inputDataSet);
		classifierMap.addSourceClassifier(inputDataSet);
		genericTransformation.addOutputTransformationDataSet(outputDataSet);
		classifierMap.addDestinationClassifier(outputDataSet);
		
		// The record-set field is looked up on the input dataset; when it is not found, no
		// connection dataset is made and only name-based mapping is done.
		MIRFeature recordField = getFeature(inputDataSet, node.getParameter("RECORDSET_FIELD").getValue());
		
		if (recordField != null) {
			MIRConnectionDataSet connectionDS = (MIRConnectionDataSet) convertToDataSet(model, false, new MIRConnectionDataSet(), outputMetadata, node);
			// The connection dataset is an extra source of the same classifier map; it is not
			// added as an input of the transformation.
			classifierMap.addSourceClassifier(connectionDS);

			JSONPostProcessor.TraceToPackage tracePackage = new JSONPostProcessor.TraceToPackage(node.getLabel(), null);
			tracePackage.addInheritedDataSet(connectionDS);
			tracePackage.addTraceFeatureFrom(recordField);
			JSONPostProcessor.getInstance().addTracePackage(tracePackage);
			
			// Attribute table entries come in pairs: output attribute, then physical name
			List<INodeParameter> attributeParameters = node.getParameter("ATTRIBUTE_TABLE").getSubElementsByTagName("elementValue");
			// Values are read two at a time. Example: values a, "A", b, "B" form rows (a, "A") and
			// (b, "B"), giving physical names A and B once the double quotes are stripped.
			for (int row = 0; row < attributeParameters.size(); row += 2) {
				INodeParameter outputAttributeParam = attributeParameters.get(row);
				INodeParameter physicalNameParam = attributeParameters.get(row + 1);
				
				String fieldName = outputAttributeParam.getValue();
				
				MIRFeature targetFeature = getFeature(outputDataSet, fieldName);
				MIRFeature sourceFeature = getFeature(connectionDS, fieldName);
				
				if ((targetFeature != null) && (sourceFeature != null)) {
					MIRFeatureMap featureMap = new MIRFeatureMap();
					
					featureMap.addSourceFeature(sourceFeature);
					featureMap.addDestinationFeature(targetFeature);
					
					classifierMap.addFeatureMap(featureMap);
					
					// The physical name goes on the connection attribute, not the output
					// attribute.
					sourceFeature.setPhysicalName(physicalNameParam.getValue().replaceAll("\"", ""));
				}
			}
		}
		
		// Map all output dataset attributes to the input attributes of the same name
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) outputDataSet.getFeatures()) {
			MIRFeatureMap map = new MIRFeatureMap();
			map.addDestinationFeature(feature);
			MIRFeature inputFeature = getFeature(inputDataSet, feature.getName());
			if (inputFeature != null) {
				map.addSourceFeature(inputFeature);
			}
			classifierMap.addFeatureMap(map);
		}
	}
	
	/**
	 * Tries the classifier's own name lookup first and falls back to the helper only when that
	 * returns null.
	 */
	private MIRFeature getFeature(MIRClassifier classifier, String featureName) {
		MIRFeature feature = classifier.getFeature(featureName);
        if (feature == null) {
            // fall back to a name lookup through the helper
            feature = TalendHelper.getFeatureByName(featureName, classifier);
        }
        return feature;
	}

}
