/*
 * Links a hierarchy level association to a single level, which can be read back.
 */
package MITI.sdk;

public class MIRHierarchyLevelAssociation extends MIRObject
{
	public boolean addLevel(MIRLevel level)
	{
		return addLink("Level", "HierarchyLevelAssociation", level);
	}

	public MIRLevel getLevel()
	{
		return getLink("Level");
	}
}
