package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/** A catalog item of Type "DataSet". */
public class DataSet extends CatalogItem
{
	public DataSet(JSONObject item)
	{
		super(item);
	}
}
