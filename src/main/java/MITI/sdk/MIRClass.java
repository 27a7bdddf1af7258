/*
 * A class adds C++ settings (abstract, class type, persistent) kept as properties, plus keys,
 * indexes, generalization roles, a class type and a primary candidate key. These are held as named
 * links that can be looked up by name, listed or removed.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRClass extends MIRClassifier
{
	public void setCppAbstract(boolean cppAbstract)
	{
		setProperty("CppAbstract", cppAbstract);
	}

	public void setCppClassType(byte cppClassType)
	{
		setProperty("CppClassType", cppClassType);
	}

	public void setCppPersistent(boolean cppPersistent)
	{
		setProperty("CppPersistent", cppPersistent);
	}

	public MIRKey getKey(String name)
	{
		return findLink("Key", name);
	}

	public SortedSet<MIRKey> getKeys()
	{
		return getLinkSet("Key");
	}

	public boolean removeKey(MIRKey key)
	{
		return removeLink("Key", key);
	}

	public boolean addIndex(MIRIndex index)
	{
		return addLink("Index", "Class", index);
	}

	public MIRIndex getIndex(String name)
	{
		return findLink("Index", name);
	}

	/**
	 * Reads the link that MIRCandidateKey.addPrimaryOfClass records on this class under the name
	 * PrimaryCandidateKey.
	 */
	public MIRCandidateKey getPrimaryCandidateKey()
	{
		return getLink("PrimaryCandidateKey");
	}

	public boolean addGeneralizationRole(MIRGeneralizationRole generalizationRole)
	{
		return addLink("GeneralizationRole", "AssociatedClass", generalizationRole);
	}

	public SortedSet<MIRGeneralizationRole> getGeneralizationRoles()
	{
		return getLinkSet("GeneralizationRole");
	}

	/**
	 * Filled by MIRClassType.addAssociatedClass, which links back under the name ClassType.
	 */
	public MIRClassType getClassType()
	{
		return getLink("ClassType");
	}
}
