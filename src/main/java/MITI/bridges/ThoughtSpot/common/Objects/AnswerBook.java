package MITI.bridges.ThoughtSpot.common.Objects;

import MITI.MIRException;
import MITI.bridges.ThoughtSpot.common.ObjectCache;
import MITI.bridges.ThoughtSpot.common.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * An answer or a pinboard: its sheets' visualizations, each with its columns and the logical
 * table columns each of them is computed from
 * (reportContent.sheets[].sheetContent.visualizations[].vizContent.columns[].sources[]).
 */
public class AnswerBook extends BaseObject
{
	/** A column of a visualization and the logical table columns it comes from. */
	public static class VizColumn
	{
		public String name;
		public final List<String[]> sources = new ArrayList<>(); // {tableId, columnId}
	}

	/** A visualization (a table or a chart) of a sheet. */
	public static class Visualization
	{
		public String id;
		public String name;
		public String sheet;
		public final List<VizColumn> columns = new ArrayList<>();
	}

	private final List<Visualization> visualizations = new ArrayList<>();

	@Override
	public void parse(JSONObject jsonEl)
	{
		super.parse(jsonEl);
		JSONObject content = (JSONObject) jsonEl.get("reportContent");
		for (JSONObject sheet : list(content, "sheets"))
			for (JSONObject json : list((JSONObject) sheet.get("sheetContent"), "visualizations"))
			{
				Visualization viz = new Visualization();
				viz.id = text((JSONObject) json.get("header"), "id");
				viz.name = text((JSONObject) json.get("header"), "name");
				viz.sheet = text((JSONObject) sheet.get("header"), "name");
				for (JSONObject col : list((JSONObject) json.get("vizContent"), "columns"))
				{
					VizColumn column = new VizColumn();
					column.name = text((JSONObject) col.get("header"), "name");
					for (JSONObject source : list(col, "sources"))
						column.sources.add(new String[] { text(source, "tableId"), text(source, "columnId") });
					viz.columns.add(column);
				}
				visualizations.add(viz);
			}
	}

	/** Reads the author, with the groups, and the logical tables the columns come from. */
	@Override
	public void getDependencies(RestClient client, ObjectCache objCache) throws MIRException
	{
		if (author != null)
			objCache.get(client, ObjectCache.USER, author);
		for (Visualization viz : visualizations)
			for (VizColumn column : viz.columns)
				for (String[] source : column.sources)
					objCache.get(client, ObjectCache.LOGICAL_TABLE, source[0]);
	}

	public List<Visualization> getVisualizations()
	{
		return visualizations;
	}
}
