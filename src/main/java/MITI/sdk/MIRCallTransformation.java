/*
 * A call transformation links to connection data sets as its inputs and outputs, and lists each
 * side back as a sorted set.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRCallTransformation extends MIRTransformation
{
	public boolean addInputConnectionDataSet(MIRConnectionDataSet connectionDataSet)
	{
		return addLink("InputConnectionDataSet", "InputOfCallTransformation", connectionDataSet);
	}

	public SortedSet<MIRConnectionDataSet> getInputConnectionDataSets()
	{
		return getLinkSet("InputConnectionDataSet");
	}

	/**
	 * Unlike the input adder, this one goes through addLinkUniqueName with '_' as the separator,
	 * so the output set's name is made unique within the link.
	 */
	public boolean addOutputConnectionDataSetUniqueName(MIRConnectionDataSet connectionDataSet)
	{
		return addLinkUniqueName("OutputConnectionDataSet", "OutputOfCallTransformation", connectionDataSet, '_');
	}

	public SortedSet<MIRConnectionDataSet> getOutputConnectionDataSets()
	{
		return getLinkSet("OutputConnectionDataSet");
	}
}
