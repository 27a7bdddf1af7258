package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A dashboard of a workspace: {id, displayName, embedUrl...}. */
public class Dashboard
{
	private final JSONObject object;

	public Dashboard(JSONObject object)
	{
		this.object = object;
	}

	public String getId()
	{
		return (String) object.get("id");
	}
}
