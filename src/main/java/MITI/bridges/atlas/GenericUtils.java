package MITI.bridges.atlas;

import MITI.MIRException;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;

/** Helpers shared by the Atlas and Cloudera Navigator lineage builders. */
public class GenericUtils
{
	/** @return the value's text, or def when the value is null */
	public static String toStringOrDefault(Object value, String def)
	{
		return value == null ? def : value.toString();
	}

	/** @return the value's text, or "" when the value is null */
	public static String toStringOrDefault(Object value)
	{
		return toStringOrDefault(value, "");
	}

	/** @return true when the model holds a transformation, the lineage it was built for */
	public static boolean validateModel(MIRDiModel model)
	{
		return model != null && model.getContent() != null && model.getTransformationCount() > 0;
	}

	/** Saves the model to its content's file and detaches it, so that the directory structure keeps only the content. */
	public static void saveModel(MIRDiModel model, MIRMixManager mixManager) throws MIRException
	{
		mixManager.saveModel(model.getContent());
		model.getContent().removeModel();
	}

	/** Names and types a new feature at that position (from 1). */
	public static MIRFeature createDefaultFeature(MIRFeature feature, String name, int position, MIRType type, String description)
	{
		feature.setName(name);
		feature.setPosition((short)position);
		feature.setDescription(description);
		if (type != null)
			feature.addType(type);
		return feature;
	}
}
