/*
 * Holds the level associations of a hierarchy, each linked with the inverse role Hierarchy. The
 * set comes back raw, so callers cast its elements.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRHierarchy extends MIRObject
{
	public boolean addHierarchyLevelAssociation(MIRHierarchyLevelAssociation hierarchyLevelAssociation)
	{
		return addLink("HierarchyLevelAssociation", "Hierarchy", hierarchyLevelAssociation);
	}

	@SuppressWarnings("rawtypes")
	public SortedSet getHierarchyLevelAssociations()
	{
		return getLinkSet("HierarchyLevelAssociation");
	}
}
