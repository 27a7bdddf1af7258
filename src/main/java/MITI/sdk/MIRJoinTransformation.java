/*
 * Links a join transformation to a left input data set and a right input data set, each a single
 * object. Each side has its own inverse role, LeftOfJoinTransformation or
 * RightOfJoinTransformation, so a data set can be reached from the side it is on.
 */
package MITI.sdk;

public class MIRJoinTransformation extends MIRTransformation
{
	public boolean addLeftTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return addLink("LeftTransformationDataSet", "LeftOfJoinTransformation", transformationDataSet);
	}

	public MIRTransformationDataSet getLeftTransformationDataSet()
	{
		return getLink("LeftTransformationDataSet");
	}

	public boolean addRightTransformationDataSet(MIRTransformationDataSet transformationDataSet)
	{
		return addLink("RightTransformationDataSet", "RightOfJoinTransformation", transformationDataSet);
	}

	public MIRTransformationDataSet getRightTransformationDataSet()
	{
		return getLink("RightTransformationDataSet");
	}
}
