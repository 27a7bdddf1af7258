/*
 * Extends a model with a system case setting and major, minor and release version numbers. It
 * keeps design packages, data packages and business rules as named links. Design and data packages
 * can be added and found by name. Design packages can also be added under a unique name, and data
 * packages can be removed one at a time.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRStoreModel extends MIRModel
{
	public void setSystemCase(byte systemCase)
	{
		setProperty("SystemCase", systemCase);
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

	public boolean addDesignPackage(MIRDesignPackage designPackage)
	{
		return addLink("DesignPackage", "StoreModel", designPackage);
	}

	/**
	 * Unlike addDesignPackage, this goes through addLinkUniqueName and passes '_'; data packages
	 * have no such variant in this class.
	 */
	public boolean addDesignPackageUniqueName(MIRDesignPackage designPackage)
	{
		return addLinkUniqueName("DesignPackage", "StoreModel", designPackage, '_');
	}

	public MIRDesignPackage getDesignPackage(String name)
	{
		return findLink("DesignPackage", name);
	}

	/**
	 * Returns a raw SortedSet, so callers must cast each element to MIRDesignPackage, while
	 * getDataPackages is typed.
	 */
	@SuppressWarnings("rawtypes")
	public SortedSet getDesignPackages()
	{
		return getLinkSet("DesignPackage");
	}

	public boolean addDataPackage(MIRDataPackage dataPackage)
	{
		return addLink("DataPackage", "StoreModel", dataPackage);
	}

	public MIRDataPackage getDataPackage(String name)
	{
		return findLink("DataPackage", name);
	}

	public SortedSet<MIRDataPackage> getDataPackages()
	{
		return getLinkSet("DataPackage");
	}

	/**
	 * Removes the one given package through removeLink, not every DataPackage link.
	 */
	public boolean removeDataPackage(MIRDataPackage dataPackage)
	{
		return removeLink("DataPackage", dataPackage);
	}

	public boolean addBusinessRule(MIRBusinessRule businessRule)
	{
		return addLink("BusinessRule", "StoreModel", businessRule);
	}
}
