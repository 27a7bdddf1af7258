/*
 * An association groups its roles, and each role can read this association back through
 * getAssociation because the link is also named "Association".
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRAssociation extends MIRNamespaceElement
{
	public SortedSet<MIRAssociationRole> getAssociationRoles()
	{
		return getLinkSet("AssociationRole");
	}

	public boolean addAssociationRole(MIRAssociationRole associationRole)
	{
		return addLink("AssociationRole", "Association", associationRole);
	}
}
