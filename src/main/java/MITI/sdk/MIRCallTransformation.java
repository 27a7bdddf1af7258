package MITI.sdk;

public class MIRCallTransformation extends MIRTransformation
{
	public boolean addInputConnectionDataSet(MIRConnectionDataSet connectionDataSet)
	{
		return addLink("InputConnectionDataSet", "InputOfCallTransformation", connectionDataSet);
	}

	public boolean addOutputConnectionDataSetUniqueName(MIRConnectionDataSet connectionDataSet)
	{
		return addLinkUniqueName("OutputConnectionDataSet", "OutputOfCallTransformation", connectionDataSet, '_');
	}
}
