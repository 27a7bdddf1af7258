/*
 * Reads the left and right features linked to a join condition.
 */
package MITI.sdk;

public class MIRJoinCondition extends MIRObject
{
	public MIRFeature getLeftFeature()
	{
		return getLink("LeftFeature");
	}

	public MIRFeature getRightFeature()
	{
		return getLink("RightFeature");
	}
}
