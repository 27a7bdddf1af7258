/*
 * Reads the single condition linked to a join relationship.
 */
package MITI.sdk;

public class MIRJoinRelationship extends MIRObject
{
	public MIRCondition getCondition()
	{
		return getLink("Condition");
	}
}
