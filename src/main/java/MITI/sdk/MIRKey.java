package MITI.sdk;

import java.util.SortedSet;

/**
 * Base for keys. It collects and counts the attributes of a key, and links the key to an index and
 * to an associated class, each with the inverse role Key. MIRIndex.getKey reads that inverse role.
 */
public abstract class MIRKey extends MIRModelObject
{
	public boolean addAttribute(MIRAttribute attribute)
	{
		return addLink("Attribute", "Key", attribute);
	}

	public SortedSet<MIRAttribute> getAttributes()
	{
		return getLinkSet("Attribute");
	}

	public int getAttributeCount()
	{
		return getLinkCount("Attribute");
	}

	public boolean addIndex(MIRIndex index)
	{
		return addLink("Index", "Key", index);
	}

	public boolean addAssociatedClass(MIRClass klass)
	{
		return addLink("AssociatedClass", "Key", klass);
	}
}
