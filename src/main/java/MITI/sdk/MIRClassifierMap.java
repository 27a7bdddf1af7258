/*
 * Maps source and control classifiers onto one destination classifier, together with an operation
 * text, feature maps, transformations, a DI model and an expression. Each classifier add also
 * links the classifier back under a matching name (DestinationOfClassifierMap,
 * SourceOfClassifierMap or ControlOfClassifierMap). This lets MIRClassifier read, count or list
 * the maps from its own side.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRClassifierMap extends MIRElement
{
	public String getOperation()
	{
		return getText("Operation");
	}

	public void setOperation(String operation)
	{
		setProperty("Operation", operation);
	}

	public boolean addDestinationClassifier(MIRClassifier classifier)
	{
		return addLink("DestinationClassifier", "DestinationOfClassifierMap", classifier);
	}

	/**
	 * There is a single destination, read with getLink. Sources and controls can be many and come
	 * back as sorted sets or counts.
	 */
	public MIRClassifier getDestinationClassifier()
	{
		return getLink("DestinationClassifier");
	}

	public boolean addSourceClassifier(MIRClassifier classifier)
	{
		return addLink("SourceClassifier", "SourceOfClassifierMap", classifier);
	}

	public boolean containsSourceClassifier(MIRClassifier classifier)
	{
		return containsLink("SourceClassifier", classifier);
	}

	/**
	 * Searches only this map's source classifiers by name, not its control classifiers.
	 */
	public MIRClassifier getSourceClassifier(String name)
	{
		return findLink("SourceClassifier", name);
	}

	public int getSourceClassifierCount()
	{
		return getLinkCount("SourceClassifier");
	}

	public SortedSet<MIRClassifier> getSourceClassifiers()
	{
		return getLinkSet("SourceClassifier");
	}

	public int getControlClassifierCount()
	{
		return getLinkCount("ControlClassifier");
	}

	public SortedSet<MIRClassifier> getControlClassifiers()
	{
		return getLinkSet("ControlClassifier");
	}

	public boolean removeControlClassifier(MIRClassifier classifier)
	{
		return removeLink("ControlClassifier", classifier);
	}

	public boolean addFeatureMap(MIRFeatureMap featureMap)
	{
		return addLink("FeatureMap", "ClassifierMap", featureMap);
	}

	public SortedSet<MIRFeatureMap> getFeatureMaps()
	{
		return getLinkSet("FeatureMap");
	}

	public boolean addDiModel(MIRDiModel diModel)
	{
		return addLink("DiModel", "ClassifierMap", diModel);
	}

	/**
	 * Takes no argument: it removes the DiModel links by link name rather than removing one given
	 * model.
	 */
	public boolean removeDiModel()
	{
		return removeLinks("DiModel");
	}

	public boolean addTransformation(MIRTransformation transformation)
	{
		return addLink("Transformation", "ClassifierMap", transformation);
	}

	public MIRExpression getExpression()
	{
		return getLink("Expression");
	}

	public boolean addControlClassifier(MIRClassifier classifier)
	{
		return addLink("ControlClassifier", "ControlOfClassifierMap", classifier);
	}

	public boolean containsControlClassifier(MIRClassifier classifier)
	{
		return containsLink("ControlClassifier", classifier);
	}
}
