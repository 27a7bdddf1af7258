/*
 * Base of the transformation classes. It stores a connection name and a user-defined-query flag,
 * and keeps links to one DiModel, to classifier maps, and to input, output, error and connection
 * data sets. Input and output sets follow one pattern: add, add under a unique name, test
 * membership, find by name, read one, count, iterate and list. The sorting, union, writer and SQL
 * query subclasses shown only add to this pattern.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRTransformation extends MIRStepElement
{
	public String getConnectionName()
	{
		return getText("ConnectionName");
	}

	public void setConnectionName(String connectionName)
	{
		setProperty("ConnectionName", connectionName);
	}

	public void setUserDefinedQuery(boolean userDefinedQuery)
	{
		setProperty("UserDefinedQuery", userDefinedQuery);
	}

	public boolean addDiModel(MIRDiModel diModel)
	{
		return addLink("DiModel", "Transformation", diModel);
	}

	public MIRDiModel getDiModel()
	{
		return getLink("DiModel");
	}

	/**
	 * removeLinks clears the DiModel link that addDiModel set and getDiModel reads as a single
	 * object.
	 */
	public boolean removeDiModel()
	{
		return removeLinks("DiModel");
	}

	public boolean addClassifierMap(MIRClassifierMap classifierMap)
	{
		return addLink("ClassifierMap", "Transformation", classifierMap);
	}

	public SortedSet<MIRClassifierMap> getClassifierMaps()
	{
		return getLinkSet("ClassifierMap");
	}

	public int getClassifierMapCount()
	{
		return getLinkCount("ClassifierMap");
	}

	public Iterator<MIRClassifierMap> getClassifierMapIterator()
	{
		return getLinkIterator("ClassifierMap");
	}

	public boolean addInputTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return addLink("InputTransformationDataSet", "InputOfTransformation", transformationDataSet);
	}

	public boolean addInputTransformationDataSetUniqueName(MIRTransformationDataSet transformationDataSet)
	{
		// Adds the same link as addInputTransformationDataSet, but through addLinkUniqueName,
		// passing '_'.
		return addLinkUniqueName("InputTransformationDataSet", "InputOfTransformation", transformationDataSet, '_');
	}

	public boolean containsInputTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return containsLink("InputTransformationDataSet", transformationDataSet);
	}

	/**
	 * The named form searches the input links by name.
	 */
	public MIRTransformationDataSet getInputTransformationDataSet(String name)
	{
		return findLink("InputTransformationDataSet", name);
	}

	/**
	 * The no-argument form reads one linked input set through getLink; when several are linked,
	 * use the name lookup, the iterator or the set to reach a given one.
	 */
	public MIRTransformationDataSet getInputTransformationDataSet()
	{
		return getLink("InputTransformationDataSet");
	}

	public int getInputTransformationDataSetCount()
	{
		return getLinkCount("InputTransformationDataSet");
	}

	/**
	 * This iterator and the input set below are raw, so callers cast elements to
	 * MIRTransformationDataSet.
	 */
	@SuppressWarnings("rawtypes")
	public Iterator getInputTransformationDataSetIterator()
	{
		return getLinkIterator("InputTransformationDataSet");
	}

	@SuppressWarnings("rawtypes")
	public SortedSet getInputTransformationDataSets()
	{
		return getLinkSet("InputTransformationDataSet");
	}

	public boolean addOutputTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return addLink("OutputTransformationDataSet", "OutputOfTransformation", transformationDataSet);
	}

	public boolean addOutputTransformationDataSetUniqueName(MIRTransformationDataSet transformationDataSet)
	{
		return addLinkUniqueName("OutputTransformationDataSet", "OutputOfTransformation", transformationDataSet, '_');
	}

	public boolean containsOutputTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return containsLink("OutputTransformationDataSet", transformationDataSet);
	}

	public MIRTransformationDataSet getOutputTransformationDataSet(String name)
	{
		return findLink("OutputTransformationDataSet", name);
	}

	public MIRTransformationDataSet getOutputTransformationDataSet()
	{
		return getLink("OutputTransformationDataSet");
	}

	public int getOutputTransformationDataSetCount()
	{
		return getLinkCount("OutputTransformationDataSet");
	}

	/**
	 * The output iterator is typed, but the output set below is raw.
	 */
	public Iterator<MIRTransformationDataSet> getOutputTransformationDataSetIterator()
	{
		return getLinkIterator("OutputTransformationDataSet");
	}

	@SuppressWarnings("rawtypes")
	public SortedSet getOutputTransformationDataSets()
	{
		return getLinkSet("OutputTransformationDataSet");
	}

	/**
	 * Error data sets are linked under their own name, apart from the output sets.
	 */
	public boolean addErrorTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return addLink("ErrorTransformationDataSet", "ErrorOfTransformation", transformationDataSet);
	}

	public boolean addConnectionDataSet(MIRConnectionDataSet connectionDataSet)
	{
		return addLink("ConnectionDataSet", "ConnectionOfTransformation", connectionDataSet);
	}

	/**
	 * Raw set of connection data sets; elements need a cast to MIRConnectionDataSet.
	 */
	@SuppressWarnings("rawtypes")
	public SortedSet getConnectionDataSets()
	{
		return getLinkSet("ConnectionDataSet");
	}
}
