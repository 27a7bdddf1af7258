package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** An import (an uploaded .pbix) of a workspace: {id, name, importState, reports, datasets}. */
public class Import
{
	private final JSONObject object;

	public Import(JSONObject object)
	{
		this.object = object;
	}
}
