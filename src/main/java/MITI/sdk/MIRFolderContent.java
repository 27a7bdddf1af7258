package MITI.sdk;

public abstract class MIRFolderContent extends MIRModelObject
{
	public MIRDate getLastModificationTime()
	{
		return getDate("LastModificationTime");
	}

	public void setLastModificationTime(MIRDate lastModificationTime)
	{
		setProperty("LastModificationTime", lastModificationTime);
	}

	public String getDescription()
	{
		return getText("Description");
	}

	/** The model that holds the content at its root, a directory structure model included. */
	public MIRFolderContentModel getFolderContentModel()
	{
		MIRFolderContentModel model = getLink("FolderContentModel");
		return model != null ? model : getLink("DirectoryStructureModel");
	}

	public MIRFolder getFolder()
	{
		return getLink("Folder");
	}
}
