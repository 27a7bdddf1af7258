package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/** A catalog item of Type "PowerBIReport". */
public class PowerBIReport extends CatalogItem
{
	public PowerBIReport(JSONObject item)
	{
		super(item);
	}
}
