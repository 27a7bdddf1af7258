/*
 * Holds the folder contents and the connection store contents of a directory structure, and
 * records an import date. Both kinds of content can be added, found by name or listed as a set.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRDirectoryStructureModel extends MIRFolderContentModel
{
	public void setImportDate(MIRDate importDate)
	{
		setProperty("ImportDate", importDate);
	}

	/**
	 * Overrides the parent's add so that the content's inverse role is DirectoryStructureModel
	 * instead of FolderContentModel. MIRFolderContent.getFolderContentModel checks both roles, in
	 * that order: FolderContentModel first.
	 */
	public boolean addFolderContent(MIRFolderContent folderContent)
	{
		return addLink("FolderContent", "DirectoryStructureModel", folderContent);
	}

	public boolean addFolderContentUniqueName(MIRFolderContent folderContent)
	{
		return addLinkUniqueName("FolderContent", "DirectoryStructureModel", folderContent, '_');
	}

	public MIRFolderContent getFolderContent(String name)
	{
		return findLink("FolderContent", name);
	}

	public SortedSet<MIRFolderContent> getFolderContents()
	{
		return getLinkSet("FolderContent");
	}

	public int getFolderContentCount()
	{
		return getLinkCount("FolderContent");
	}

	public boolean addConnectionStoreContent(MIRStoreContent storeContent)
	{
		// Store contents sit under their own role with the inverse role
		// ConnectionDirectoryStructureModel, apart from folder contents.
		return addLink("ConnectionStoreContent", "ConnectionDirectoryStructureModel", storeContent);
	}

	public MIRStoreContent getConnectionStoreContent(String name)
	{
		return findLink("ConnectionStoreContent", name);
	}

	public SortedSet<MIRStoreContent> getConnectionStoreContents()
	{
		return getLinkSet("ConnectionStoreContent");
	}
}
