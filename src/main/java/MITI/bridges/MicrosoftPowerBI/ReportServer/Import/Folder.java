package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/** A catalog item of Type "Folder". */
public class Folder extends CatalogItem
{
	public Folder(JSONObject item)
	{
		super(item);
	}
}
