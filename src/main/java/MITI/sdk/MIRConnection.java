/*
 * A connection joins a client content to a supplier store content, each linked back under
 * ClientOfConnection or SupplierOfConnection. It keeps its usage and matching rule codes as
 * properties.
 */
package MITI.sdk;

public class MIRConnection extends MIRContent
{
	/**
	 * Usage is read as an int property and narrowed to a byte.
	 */
	public byte getUsage()
	{
		return (byte) getInt("Usage");
	}

	public void setUsage(byte usage)
	{
		setProperty("Usage", usage);
	}

	public void setMatchingRule(short matchingRule)
	{
		setProperty("MatchingRule", matchingRule);
	}

	public boolean addClientContent(MIRContent content)
	{
		return addLink("ClientContent", "ClientOfConnection", content);
	}

	public MIRContent getClientContent()
	{
		return getLink("ClientContent");
	}

	public boolean addSupplierStoreContent(MIRStoreContent storeContent)
	{
		return addLink("SupplierStoreContent", "SupplierOfConnection", storeContent);
	}

	public MIRStoreContent getSupplierStoreContent()
	{
		return getLink("SupplierStoreContent");
	}
}
