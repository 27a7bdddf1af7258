/*
 * Converts a component whose lineage is not known column by column into a generic transformation.
 * Each output schema and each input schema reached through incoming flows becomes a transformation
 * data set. Every output then gets one classifier map whose sources are all the inputs.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import java.util.Iterator;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * A component whose lineage is not known column by column: its output and input schemas become
 * data sets, and each output gets one classifier map from all inputs.
 */
public class GenericComponent extends AbstractComponentConverter {
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		return new MIRGenericTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model) {
		for (IMetadata metadata : node.getOutputMetadataList()) {
			// Metadata from the list is never null, so convertToDataSet returns the filled data
			// set here.
			MIRTransformationDataSet out = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
			transformation.addOutputTransformationDataSetUniqueName(out);
		}
		for (IMetadata metadata : node.getInputMetadataList()) {
			MIRTransformationDataSet in = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), metadata, node);
			transformation.addInputTransformationDataSetUniqueName(in);
		}
		// With no inputs, no maps are made and the outputs stay without sources. For example, 2
		// outputs and 3 inputs give 2 maps with 3 sources each.
		if (transformation.getInputTransformationDataSetCount() > 0) {
			for (Iterator<MIRTransformationDataSet> outputs = transformation.getOutputTransformationDataSetIterator(); outputs.hasNext();) {
				MIRClassifierMap map = new MIRClassifierMap();
				// Uses the name Convert already set from the node label.
				map.setName(transformation.getName());
				map.addDestinationClassifier(outputs.next());
				for (Object in : transformation.getInputTransformationDataSets()) {
					map.addSourceClassifier((MIRTransformationDataSet) in);
				}
				transformation.addClassifierMap(map);
			}
		}
	}
}
