package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A workspace of the Power BI service: {id, name, isReadOnly...}. */
public class Group
{
	private final JSONObject object;

	public Group(JSONObject object)
	{
		this.object = object;
	}

	public String getId()
	{
		return (String) object.get("id");
	}

	public String getName()
	{
		return (String) object.get("name");
	}
}
