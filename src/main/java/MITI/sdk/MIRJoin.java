/*
 * Groups the join roles of a join classifier. Each role links back with the inverse role Join, and
 * the roles come back as a raw set.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRJoin extends MIRClassifier
{
	public boolean addJoinRole(MIRJoinRole joinRole)
	{
		return addLink("JoinRole", "Join", joinRole);
	}

	@SuppressWarnings("rawtypes")
	public SortedSet getJoinRoles()
	{
		return getLinkSet("JoinRole");
	}
}
