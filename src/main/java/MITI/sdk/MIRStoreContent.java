/*
 * Links connections that name this store content as their supplier, and returns those connections
 * as a sorted set.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRStoreContent extends MIRContent
{
	public boolean addSupplierOfConnection(MIRConnection connection)
	{
		return addLink("SupplierOfConnection", "SupplierStoreContent", connection);
	}

	public SortedSet<MIRConnection> getSupplierOfConnections()
	{
		return getLinkSet("SupplierOfConnection");
	}
}
