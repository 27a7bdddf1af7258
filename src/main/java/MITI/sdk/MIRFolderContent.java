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

	public MIRFolderContentModel getFolderContentModel()
	{
		return getLink("FolderContentModel");
	}

	public MIRFolder getFolder()
	{
		return getLink("Folder");
	}
}
