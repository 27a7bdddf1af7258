package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/**
 * An item of the report server's catalog, from its JSON (PascalCase keys): Id, Name, Path, Type,
 * ModifiedDate as "yyyy-MM-dd'T'HH:mm:ss.SSSXXX".
 */
public class CatalogItem
{
	protected final JSONObject item;

	public CatalogItem(JSONObject item)
	{
		this.item = item;
	}

	protected String getString(String key)
	{
		Object value = item.get(key);
		return value == null ? null : value.toString();
	}

	public String getId()
	{
		return getString("Id");
	}

	public String getName()
	{
		return getString("Name");
	}

	/** e.g. "/Sales/Revenue" */
	public String getPath()
	{
		return getString("Path");
	}

	public String getModifiedDate()
	{
		return getString("ModifiedDate");
	}
}
