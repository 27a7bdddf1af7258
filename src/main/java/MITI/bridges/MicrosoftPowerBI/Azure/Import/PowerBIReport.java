/*
 * Wraps one parsed report object from the service and reads its fields on each call; the importer
 * uses the id, name and web URL to build a report element.
 */
package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A report of a workspace: {id, name, webUrl, embedUrl, datasetId}. */
public class PowerBIReport
{
	private final JSONObject object;

	public PowerBIReport(JSONObject object)
	{
		this.object = object;
	}

	public String getId()
	{
		// Each getter casts, so a missing key gives null and a non-string value throws
		// ClassCastException.
		return (String) object.get("id");
	}

	public String getName()
	{
		return (String) object.get("name");
	}

	public String getWebUrl()
	{
		return (String) object.get("webUrl");
	}

	public String getDatasetId()
	{
		return (String) object.get("datasetId");
	}
}
