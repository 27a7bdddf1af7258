/*
 * Collects the hierarchy level associations along a drill path and counts them. Each association
 * is linked with the inverse role DrillPath.
 */
package MITI.sdk;

public class MIRDrillPath extends MIRModelObject
{
	public boolean addDrillPathLevelAssociation(MIRHierarchyLevelAssociation association)
	{
		return addLink("DrillPathLevelAssociation", "DrillPath", association);
	}

	public int getDrillPathLevelAssociationCount()
	{
		return getLinkCount("DrillPathLevelAssociation");
	}
}
