/*
 * Links one destination feature to sets of source features and control features, and holds an
 * operation text, a bulk flag, an expression and a classifier map. Each feature role is added with
 * its own inverse role: DestinationOfFeatureMap, SourceOfFeatureMap or ControlOfFeatureMap. A
 * linked feature can therefore be reached from the side it is on, and
 * MIRFeature.getDestinationOfFeatureMap reads the first of these.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRFeatureMap extends MIRElement
{
	public String getOperation()
	{
		return getText("Operation");
	}

	public void setOperation(String operation)
	{
		setProperty("Operation", operation);
	}

	public void setBulk(boolean bulk)
	{
		setProperty("Bulk", bulk);
	}

	public boolean addDestinationFeature(MIRFeature feature)
	{
		// The destination is read back as a single object, while sources and controls come back as
		// sets.
		return addLink("DestinationFeature", "DestinationOfFeatureMap", feature);
	}

	public MIRFeature getDestinationFeature()
	{
		return getLink("DestinationFeature");
	}

	public boolean addSourceFeature(MIRFeature feature)
	{
		return addLink("SourceFeature", "SourceOfFeatureMap", feature);
	}

	public boolean containsSourceFeature(MIRFeature feature)
	{
		return containsLink("SourceFeature", feature);
	}

	public SortedSet<MIRFeature> getSourceFeatures()
	{
		return getLinkSet("SourceFeature");
	}

	public boolean removeSourceFeature(MIRFeature feature)
	{
		// Removes only the given source feature from the SourceFeature role. This class offers no
		// remove or contains test for control features.
		return removeLink("SourceFeature", feature);
	}

	public SortedSet<MIRFeature> getControlFeatures()
	{
		return getLinkSet("ControlFeature");
	}

	public MIRExpression getExpression()
	{
		return getLink("Expression");
	}

	public boolean addControlFeature(MIRFeature feature)
	{
		return addLink("ControlFeature", "ControlOfFeatureMap", feature);
	}

	public MIRClassifierMap getClassifierMap()
	{
		return getLink("ClassifierMap");
	}
}
