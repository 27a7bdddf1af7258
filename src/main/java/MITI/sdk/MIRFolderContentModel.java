/*
 * A model that holds folder contents, links each with the inverse role FolderContentModel and
 * finds one by name. MIRDirectoryStructureModel overrides the add.
 */
package MITI.sdk;

public class MIRFolderContentModel extends MIRModel
{
	public boolean addFolderContent(MIRFolderContent folderContent)
	{
		return addLink("FolderContent", "FolderContentModel", folderContent);
	}

	public MIRFolderContent getFolderContent(String name)
	{
		return findLink("FolderContent", name);
	}
}
