package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** An on-premises data gateway: {id, name, type...}. */
public class Gateway
{
	private final JSONObject object;

	public Gateway(JSONObject object)
	{
		this.object = object;
	}

	public String getId()
	{
		return (String) object.get("id");
	}
}
