package MITI.bridges.TibcoSpotfire.Server.Common;

/**
 * An item of the Spotfire library: its id, its name and the folder that holds it (null for the
 * root folder).
 */
public class Item
{
	private String id;
	private String name;
	private Folder parentFolder;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Folder getParentFolder()
	{
		return parentFolder;
	}

	public void setParentFolder(Folder parentFolder)
	{
		this.parentFolder = parentFolder;
	}
}
