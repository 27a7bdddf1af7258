/*
 * A library folder holding child items in insertion order; a parentless folder named root reports
 * the name Library.
 */
package MITI.bridges.TibcoSpotfire.Server.Common;

import java.util.ArrayList;
import java.util.List;

public class Folder extends Item
{
	public static final String ROOT_FOLDER_NAME = "Library";
	
	private List<Item> children = new ArrayList<Item>();
	
	public void addChildItem(Item item)
	{
		children.add(item);
	}
	
	public List<Item> getChildren()
	{
		// Returns the live list, not a copy.
		return this.children;
	}
	
	@Override
	public String getName()
	{
		String name = super.getName();
		if (this.getParentFolder() == null && name.equals("root"))
		{
			name = ROOT_FOLDER_NAME;
		}
		return name;
	}
}
