package MITI.sdk;

public class MIRDrillPath extends MIRModelObject
{
	public int getDrillPathLevelAssociationCount()
	{
		return getLinkCount("DrillPathLevelAssociation");
	}
}
