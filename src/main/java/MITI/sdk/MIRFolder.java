/*
 * Lets a folder hold folder contents, which may themselves be folders, forming a tree. Contents
 * link back with the inverse role Folder, which MIRFolderContent.getFolder reads.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRFolder extends MIRFolderContent
{
	public boolean addFolderContent(MIRFolderContent folderContent)
	{
		return addLink("FolderContent", "Folder", folderContent);
	}

	public boolean addFolderContentUniqueName(MIRFolderContent folderContent)
	{
		return addLinkUniqueName("FolderContent", "Folder", folderContent, '_');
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
}
