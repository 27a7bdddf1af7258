package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A tile of a dashboard: {id, title, reportId, datasetId...}. */
public class DashboardTile
{
	private final JSONObject object;

	public DashboardTile(JSONObject object)
	{
		this.object = object;
	}
}
