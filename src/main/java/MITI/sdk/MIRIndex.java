/*
 * Stores an index's clustered and unique flags, counts its members, and reads or removes its
 * linked key. Members are added from MIRIndexMember.addIndex, which uses the inverse role
 * IndexMember that the count reads.
 */
package MITI.sdk;

public class MIRIndex extends MIRModelObject
{
	public void setClustered(boolean clustered)
	{
		setProperty("Clustered", clustered);
	}

	public boolean getUnique()
	{
		return getBool("Unique");
	}

	public void setUnique(boolean unique)
	{
		setProperty("Unique", unique);
	}

	public int getIndexMemberCount()
	{
		return getLinkCount("IndexMember");
	}

	public MIRKey getKey()
	{
		return getLink("Key");
	}

	public boolean removeKey()
	{
		return removeLinks("Key");
	}
}
