/*
 * A key that can be flagged unique and can be made a class's primary candidate key.
 */
package MITI.sdk;

public class MIRCandidateKey extends MIRKey
{
	public void setUniqueKey(boolean uniqueKey)
	{
		setProperty("UniqueKey", uniqueKey);
	}

	public boolean addPrimaryOfClass(MIRClass klass)
	{
		return addLink("PrimaryOfClass", "PrimaryCandidateKey", klass);
	}
}
