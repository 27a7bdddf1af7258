/*
 * Holds classifiers as namespace elements and filters them back out by type. It also lists its
 * imported namespace elements and reads its store connection link.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

public abstract class MIRConnectionDataPackage extends MIRDataPackage
{
	public boolean addClassifier(MIRClassifier classifier)
	{
		return addNamespaceElement(classifier);
	}

	public MIRClassifier getClassifier(String name)
	{
		MIRNamespaceElement e = getNamespaceElement(name);
		// A name held by an element that is not a classifier also gives null.
		return e instanceof MIRClassifier ? (MIRClassifier) e : null;
	}

	/** Usable as List and SortedSet, in the order they were added. */
	public MIRLinkList<MIRClassifier> getClassifiers()
	{
		List<MIRClassifier> l = new ArrayList<MIRClassifier>();
		for (MIRNamespaceElement e : getNamespaceElements())
			if (e instanceof MIRClassifier)
				l.add((MIRClassifier) e);
		return new MIRLinkList<MIRClassifier>(l);
	}

	public int getClassifierCount()
	{
		// Builds the whole filtered list on each call just to count it, so the count leaves out
		// namespace elements that are not classifiers.
		return getClassifiers().size();
	}

	public SortedSet<MIRNamespaceElement> getImportedNamespaceElements()
	{
		return getLinkSet("ImportedNamespaceElement");
	}

	public MIRStoreConnection getStoreConnection()
	{
		return getLink("StoreConnection");
	}
}
