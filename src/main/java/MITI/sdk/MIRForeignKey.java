/*
 * Ties a foreign key to the candidate key it refers to and to name maps for association roles. It
 * also reads the association role or generalization role the key is linked with. Only the
 * candidate key and the name maps can be added here; the two roles are read-only in this class.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRForeignKey extends MIRKey
{
	public boolean addAssociationRoleNameMap(MIRAssociationRoleNameMap associationRoleNameMap)
	{
		return addLink("AssociationRoleNameMap", "ForeignKey", associationRoleNameMap);
	}

	public boolean addCandidateKey(MIRCandidateKey candidateKey)
	{
		return addLink("CandidateKey", "ForeignKey", candidateKey);
	}

	public MIRCandidateKey getCandidateKey()
	{
		return getLink("CandidateKey");
	}

	public MIRAssociationRole getAssociationRole()
	{
		return getLink("AssociationRole");
	}

	public MIRGeneralizationRole getGeneralizationRole()
	{
		return getLink("GeneralizationRole");
	}

	public SortedSet<MIRAssociationRoleNameMap> getAssociationRoleNameMaps()
	{
		return getLinkSet("AssociationRoleNameMap");
	}
}
