package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

import org.json.simple.JSONObject;

/** A column of a logical table: ATTRIBUTE or MEASURE, with its data type. */
public class Column extends BaseObject
{
	private String type;
	private String dataType;

	@Override
	public void parse(JSONObject jsonEl)
	{
		super.parse(jsonEl);
		type = text(jsonEl, "type");
		dataType = text(jsonEl, "dataType");
	}

	@Override
	public void getDependencies(RestClient client, ObjectCache objCache)
	{
	}

	public String getType() { return type; }
	public String getDataType() { return dataType; }
}
