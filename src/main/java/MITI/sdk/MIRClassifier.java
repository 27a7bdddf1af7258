/*
 * Base for classifiers. A classifier owns features and operations through named links, takes part
 * in classifier maps as destination, source or control, and can sit in a connection data package
 * through its namespace. Features can be added as they are or under a unique name, with '_' as the
 * default separator. They can be read back by name, as a sorted set, as a count, through an
 * iterator or ordered by position.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class MIRClassifier extends MIRNamespaceElement
{
	public boolean addFeature(MIRFeature feature)
	{
		return addLink("Feature", "Classifier", feature);
	}

	public boolean addFeatureUniqueName(MIRFeature feature)
	{
		return addLinkUniqueName("Feature", "Classifier", feature, '_');
	}

	public boolean addFeatureUniqueName(MIRFeature feature, char separator)
	{
		return addLinkUniqueName("Feature", "Classifier", feature, separator);
	}

	public MIRFeature getFeature(String name)
	{
		return findLink("Feature", name);
	}

	/** The features in the order of their positions (features of equal position in the order added). */
	public List<MIRFeature> getFeatureByPosition()
	{
		// List.sort is stable, so features with equal positions keep the order getLinkList
		// returned; for example, positions 3, 1, 1 come back as 1, 1, 3.
		List<MIRFeature> features = getLinkList("Feature");
		features.sort((a, b) -> Short.compare(a.getPosition(), b.getPosition()));
		return features;
	}

	public SortedSet<MIRFeature> getFeatures()
	{
		return getLinkSet("Feature");
	}

	public int getFeatureCount()
	{
		return getLinkCount("Feature");
	}

	/**
	 * This returns a raw Iterator, hence the suppressed rawtypes warning; getOperationIterator is
	 * the typed counterpart.
	 */
	@SuppressWarnings("rawtypes")
	public Iterator getFeatureIterator()
	{
		return getLinkIterator("Feature");
	}

	public boolean addOperation(MIROperation operation)
	{
		return addLink("Operation", "AssociatedClass", operation);
	}

	public MIROperation getOperation(String name)
	{
		return findLink("Operation", name);
	}

	public Iterator<MIROperation> getOperationIterator()
	{
		return getLinkIterator("Operation");
	}

	public int getOperationCount()
	{
		return getLinkCount("Operation");
	}

	public MIRClassifierMap getDestinationOfClassifierMap()
	{
		return getLink("DestinationOfClassifierMap");
	}

	public boolean addClassifierMap(MIRClassifierMap classifierMap)
	{
		return addLink("ClassifierMap", "Classifier", classifierMap);
	}

	public SortedSet<MIRClassifierMap> getSourceOfClassifierMaps()
	{
		return getLinkSet("SourceOfClassifierMap");
	}

	public int getSourceOfClassifierMapCount()
	{
		return getLinkCount("SourceOfClassifierMap");
	}

	public int getControlOfClassifierMapCount()
	{
		return getLinkCount("ControlOfClassifierMap");
	}

	public MIRConnectionDataPackage getConnectionDataPackage()
	{
		// The result is null when there is no namespace or when the namespace is some other kind
		// of namespace.
		MIRNamespace n = getNamespace();
		return n instanceof MIRConnectionDataPackage ? (MIRConnectionDataPackage) n : null;
	}

	public boolean addConnectionDataPackage(MIRConnectionDataPackage dataPackage)
	{
		// A connection data package is stored as the classifier's namespace, so
		// getConnectionDataPackage reads it back through getNamespace.
		return addNamespace(dataPackage);
	}

	public boolean addAssociatedBusinessRule(MIRBusinessRule rule)
	{
		return addLink("AssociatedBusinessRule", "AssociatedModelObject", rule);
	}
}
