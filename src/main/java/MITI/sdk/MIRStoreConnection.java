/*
 * Holds a store connection's connection text and its major, minor and release version numbers as
 * properties. It keeps connection packages and connection namespaces as named links that can be
 * added, found by name, listed as sorted sets and counted. It also reads its source-of and
 * destination-of mapping model links, and can drop its Model links.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRStoreConnection extends MIRModelObject
{
	public String getConnection()
	{
		return getText("Connection");
	}

	public void setConnection(String connection)
	{
		setProperty("Connection", connection);
	}

	public int getSystemMajorVersion()
	{
		return getInt("SystemMajorVersion");
	}

	public void setSystemMajorVersion(int systemMajorVersion)
	{
		setProperty("SystemMajorVersion", systemMajorVersion);
	}

	public int getSystemMinorVersion()
	{
		return getInt("SystemMinorVersion");
	}

	public void setSystemMinorVersion(int systemMinorVersion)
	{
		setProperty("SystemMinorVersion", systemMinorVersion);
	}

	public int getSystemReleaseVersion()
	{
		return getInt("SystemReleaseVersion");
	}

	public void setSystemReleaseVersion(int systemReleaseVersion)
	{
		setProperty("SystemReleaseVersion", systemReleaseVersion);
	}

	public boolean addConnectionPackage(MIRConnectionPackage connectionPackage)
	{
		return addLink("ConnectionPackage", "StoreConnection", connectionPackage);
	}

	/**
	 * Adds the same link as addConnectionPackage, but through addLinkUniqueName, passing the
	 * character '_'.
	 */
	public boolean addConnectionPackageUniqueName(MIRConnectionPackage connectionPackage)
	{
		return addLinkUniqueName("ConnectionPackage", "StoreConnection", connectionPackage, '_');
	}

	/**
	 * Finds a connection package among the ConnectionPackage links by its name.
	 */
	public MIRConnectionPackage getConnectionPackage(String name)
	{
		return findLink("ConnectionPackage", name);
	}

	public SortedSet<MIRConnectionPackage> getConnectionPackages()
	{
		return getLinkSet("ConnectionPackage");
	}

	public int getConnectionPackageCount()
	{
		return getLinkCount("ConnectionPackage");
	}

	public boolean addConnectionNamespace(MIRConnectionNamespace connectionNamespace)
	{
		return addLink("ConnectionNamespace", "StoreConnection", connectionNamespace);
	}

	public MIRConnectionNamespace getConnectionNamespace(String name)
	{
		return findLink("ConnectionNamespace", name);
	}

	public SortedSet<MIRConnectionNamespace> getConnectionNamespaces()
	{
		return getLinkSet("ConnectionNamespace");
	}

	public int getConnectionNamespaceCount()
	{
		return getLinkCount("ConnectionNamespace");
	}

	public MIRDiModel getSourceOfMappingModel()
	{
		return getLink("SourceOfMappingModel");
	}

	public MIRDiModel getDestinationOfMappingModel()
	{
		return getLink("DestinationOfMappingModel");
	}

	/**
	 * Calls removeLinks on Model with no argument, so no single model is chosen.
	 */
	public boolean removeModel()
	{
		return removeLinks("Model");
	}
}
