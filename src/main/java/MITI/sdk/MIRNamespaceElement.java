/*
 * Element held by at most one namespace; addNamespace replaces any earlier namespace because the
 * Namespace end is to-one.
 */
package MITI.sdk;

import java.util.SortedSet;

public abstract class MIRNamespaceElement extends MIRModelObject
{
	public boolean addNamespace(MIRNamespace namespace)
	{
		return addLink("Namespace", "NamespaceElement", namespace);
	}

	public MIRNamespace getNamespace()
	{
		return getLink("Namespace");
	}

	public MIRDataPackage getDataPackage()
	{
		MIRNamespace n = getNamespace();
		// Null when there is no namespace or when it is not a data package.
		return n instanceof MIRDataPackage ? (MIRDataPackage) n : null;
	}

	public int getFeatureCount()
	{
		return getLinkCount("Feature");
	}

	public SortedSet<MIRFeature> getFeatures()
	{
		return getLinkSet("Feature");
	}
}
