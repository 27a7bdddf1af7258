package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A column of a push dataset's table: {name, dataType}, the type a .NET name such as "Int64" or "System.String". */
public class Column
{
	private final String name;
	private final String datatype;

	public Column(JSONObject column)
	{
		name = (String) column.get("name");
		datatype = (String) column.get("dataType");
	}

	public String getName()
	{
		return name;
	}

	public String getDatatype()
	{
		return datatype;
	}
}
