/*
 * One member of an index. It holds a sort order byte and links the attribute it covers and the
 * index it belongs to.
 */
package MITI.sdk;

public class MIRIndexMember extends MIRModelObject
{
	public void setSortOrder(byte sortOrder)
	{
		setProperty("SortOrder", sortOrder);
	}

	public boolean addAttribute(MIRAttribute attribute)
	{
		return addLink("Attribute", "IndexMember", attribute);
	}

	public MIRAttribute getAttribute()
	{
		return getLink("Attribute");
	}

	public boolean addIndex(MIRIndex index)
	{
		return addLink("Index", "IndexMember", index);
	}
}
