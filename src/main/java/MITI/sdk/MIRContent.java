/*
 * Content keeps a model key text, links to one model, and gathers the connections it is the client
 * of. MIRConnection.addClientContent fills the other side of that same link.
 */
package MITI.sdk;

import java.util.SortedSet;

public abstract class MIRContent extends MIRFolderContent
{
	public String getModelKey()
	{
		return getText("ModelKey");
	}

	public void setModelKey(String modelKey)
	{
		setProperty("ModelKey", modelKey);
	}

	public boolean addModel(MIRModel model)
	{
		return addLink("Model", "Content", model);
	}

	public MIRModel getModel()
	{
		return getLink("Model");
	}

	/**
	 * Removes the Model link by its name, without naming which model to remove.
	 */
	public boolean removeModel()
	{
		return removeLinks("Model");
	}

	public boolean addClientOfConnection(MIRConnection connection)
	{
		return addLink("ClientOfConnection", "ClientContent", connection);
	}

	/**
	 * Works like addClientOfConnection, but goes through addLinkUniqueName with '_' as the
	 * separator.
	 */
	public boolean addClientOfConnectionUniqueName(MIRConnection connection)
	{
		return addLinkUniqueName("ClientOfConnection", "ClientContent", connection, '_');
	}

	public MIRConnection getClientOfConnection(String name)
	{
		return findLink("ClientOfConnection", name);
	}

	public SortedSet<MIRConnection> getClientOfConnections()
	{
		return getLinkSet("ClientOfConnection");
	}
}
