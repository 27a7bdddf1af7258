/*
 * Base for features. It links a feature to one classifier and one type, each of which can be read
 * back or removed. It also reads the feature map that names the feature as its destination.
 */
package MITI.sdk;

public abstract class MIRFeature extends MIRModelObject
{
	public boolean addClassifier(MIRClassifier classifier)
	{
		return addLink("Classifier", "Feature", classifier);
	}

	public MIRClassifier getClassifier()
	{
		return getLink("Classifier");
	}

	public boolean removeClassifier()
	{
		return removeLinks("Classifier");
	}

	public boolean addType(MIRType type)
	{
		return addLink("Type", "Feature", type);
	}

	public MIRType getType()
	{
		return getLink("Type");
	}

	public boolean removeType()
	{
		return removeLinks("Type");
	}

	public MIRFeatureMap getDestinationOfFeatureMap()
	{
		// Reads the inverse side of MIRFeatureMap.addDestinationFeature, which links under the
		// role DestinationOfFeatureMap.
		return getLink("DestinationOfFeatureMap");
	}
}
