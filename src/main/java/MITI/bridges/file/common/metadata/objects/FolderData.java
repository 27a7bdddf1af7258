package MITI.bridges.file.common.metadata.objects;

import java.util.ArrayList;
import java.util.List;

/** A folder of a file bridge's result: the files read in it. */
public class FolderData
{
	private final String name;
	private final List<FileData> items = new ArrayList<>();

	public FolderData(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List<FileData> getItems()
	{
		return items;
	}
}
