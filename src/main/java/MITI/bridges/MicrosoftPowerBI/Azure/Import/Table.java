/*
 * Reads one push dataset table from its JSON object, keeping its name and a Column for each column
 * entry.
 */
package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/** A table of a push dataset: {name, columns:[{name, dataType}]}. */
public class Table
{
	private final String name;
	private final List<Column> columns = new ArrayList<>();

	public Table(JSONObject table)
	{
		name = (String) table.get("name");
		// When "columns" is missing or not an array, the list stays empty, and entries that are
		// not objects are skipped.
		if (table.get("columns") instanceof JSONArray)
			for (Object column : (JSONArray) table.get("columns"))
				if (column instanceof JSONObject)
					columns.add(new Column((JSONObject) column));
	}

	public String getName()
	{
		return name;
	}

	public List<Column> getColumns()
	{
		return columns;
	}
}
