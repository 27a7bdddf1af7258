package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/** A logical table (a worksheet, a table, a view ...) with its columns. */
public class LogicalTable extends BaseObject
{
	private String type;
	private final List<Column> columns = new ArrayList<>();

	@Override
	public void parse(JSONObject jsonEl)
	{
		super.parse(jsonEl);
		type = text(jsonEl, "type");
		for (JSONObject json : list(jsonEl, "columns"))
		{
			Column column = new Column();
			column.parse(json);
			columns.add(column);
		}
	}

	@Override
	public void getDependencies(RestClient client, ObjectCache objCache)
	{
	}

	public String getType() { return type; }
	public List<Column> getColumns() { return columns; }

	/** @return the column of that id, or null */
	public Column getColumn(String columnId)
	{
		for (Column column : columns)
			if (column.getId().equals(columnId))
				return column;
		return null;
	}
}
