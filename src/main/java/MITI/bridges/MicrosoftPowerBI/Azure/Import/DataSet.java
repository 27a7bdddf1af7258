package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A dataset of a workspace: {id, name, addRowsAPIEnabled, configuredBy...}. */
public class DataSet
{
	private final JSONObject object;

	public DataSet(JSONObject object)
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

	/** @return true for a push dataset, the only kind whose tables the service lists */
	public boolean isAddRowsAPIEnabled()
	{
		return Boolean.TRUE.equals(object.get("addRowsAPIEnabled"));
	}
}
