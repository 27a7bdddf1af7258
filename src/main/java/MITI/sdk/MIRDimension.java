/*
 * Lets a dimension own hierarchies and levels and find a hierarchy by name. It marks a default
 * hierarchy through a role that is separate from the plain Hierarchy role.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRDimension extends MIRClassifier
{
	public boolean addHierarchy(MIRHierarchy hierarchy)
	{
		return addLink("Hierarchy", "Dimension", hierarchy);
	}

	public MIRHierarchy getHierarchy(String name)
	{
		return findLink("Hierarchy", name);
	}

	/**
	 * The set is raw, so callers must cast each element, for example to MIRHierarchy.
	 */
	@SuppressWarnings("rawtypes")
	public SortedSet getHierarchies()
	{
		return getLinkSet("Hierarchy");
	}

	public boolean addDefaultHierarchy(MIRHierarchy hierarchy)
	{
		return addLink("DefaultHierarchy", "DefaultOfDimension", hierarchy);
	}

	public boolean addLevelUniqueName(MIRLevel level)
	{
		return addLinkUniqueName("Level", "Dimension", level, '_');
	}
}
