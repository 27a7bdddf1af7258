/*
 * Reads a diagram layout JSON root into a list of diagrams, each with its table names and, when
 * present, the positions of its nodes. The constructor walks the "diagrams" array. Each Diagram
 * decides whether it is the default and which of the two layout shapes it has. Each Node then
 * reads its coordinates from either nested location/size objects or flat keys. The static helpers
 * objects and number are shared with ReportLayout; they turn missing or mistyped JSON into an
 * empty list or 0 rather than failing.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The DiagramLayout part: the model's diagrams, each with the tables it shows and where. Older
 * files give a diagram's "tables" and a "layout" with nodes {nodeIndex, left, top, width,
 * height}; newer ones give its "nodes" {nodeIndex, location{x,y}, size{width,height}} and name
 * the default diagram at the root.
 */
public class DiagramLayout
{
	private final List<Diagram> diagrams = new ArrayList<>();

	public DiagramLayout(JSONObject root)
	{
		// May be absent or of any type; it is only compared with each diagram's name, so a missing
		// value marks no diagram as default by name.
		Object defaultDiagram = root.get("defaultDiagram");
		for (JSONObject diagram : objects(root.get("diagrams")))
			diagrams.add(new Diagram(diagram, defaultDiagram));
	}

	/**
	 * Only the JSONObject items of a JSONArray are kept, so a null or non-array value gives an
	 * empty list and callers can loop without checks.
	 */
	static List<JSONObject> objects(Object array)
	{
		List<JSONObject> objects = new ArrayList<>();
		if (array instanceof JSONArray)
			for (Object item : (JSONArray) array)
				if (item instanceof JSONObject)
					objects.add((JSONObject) item);
		return objects;
	}

	static double number(Object object, String key)
	{
		Object value = object instanceof JSONObject ? ((JSONObject) object).get(key) : null;
		// A missing key, a holder that is not an object, or a non-numeric value all give 0, so a
		// node with no size reads as 0 by 0.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<Diagram> getDiagrams()
	{
		return diagrams;
	}

	public static class Diagram
	{
		private final String name;
		private final boolean isDefault;
		private final List<String> tables = new ArrayList<>();
		private final Layout layout;

		Diagram(JSONObject diagram, Object defaultDiagram)
		{
			name = (String) diagram.get("name");
			// Either the diagram's own isDefault flag or a match with the root's defaultDiagram
			// name makes it default; name.equals returns false when defaultDiagram is not a
			// string.
			isDefault = Boolean.TRUE.equals(diagram.get("isDefault")) || (name != null && name.equals(defaultDiagram));
			if (diagram.get("tables") instanceof JSONArray)
				for (Object table : (JSONArray) diagram.get("tables"))
					tables.add(String.valueOf(table));
			Object layoutObject = diagram.get("layout");
			// In the older shape the nodes sit under layout; in the newer one they sit on the
			// diagram itself. A diagram with neither keeps a null layout, which callers of
			// getLayout must check.
			if (layoutObject instanceof JSONObject)
				layout = new Layout(objects(((JSONObject) layoutObject).get("nodes")));
			else
				layout = diagram.containsKey("nodes") ? new Layout(objects(diagram.get("nodes"))) : null;
		}

		public String getName()
		{
			return name;
		}

		public boolean isDefault()
		{
			return isDefault;
		}

		public String[] getTables()
		{
			return tables.toArray(new String[0]);
		}

		/** @return the positions of the tables, or null when the diagram has none */
		public Layout getLayout()
		{
			return layout;
		}
	}

	public static class Layout
	{
		private final List<Node> nodes = new ArrayList<>();

		Layout(List<JSONObject> nodes)
		{
			for (JSONObject node : nodes)
				this.nodes.add(new Node(node));
		}

		public List<Node> getNodes()
		{
			return nodes;
		}
	}

	public static class Node
	{
		private final String nodeIndex;
		private final double left;
		private final double top;
		private final double width;
		private final double height;

		Node(JSONObject node)
		{
			// A nodeIndex given as a number or a string becomes text either way, and a missing one
			// becomes "null".
			nodeIndex = String.valueOf(node.get("nodeIndex"));
			boolean located = node.get("location") instanceof JSONObject;
			// A location object wins over the flat keys, so {location:{x:10,y:20}, left:5} gives
			// left 10 and top 20.
			left = located ? number(node.get("location"), "x") : number(node, "left");
			top = located ? number(node.get("location"), "y") : number(node, "top");
			boolean sized = node.get("size") instanceof JSONObject;
			// A size object is checked separately from location, so a node may take its position
			// from one shape and its size from the other.
			width = number(sized ? node.get("size") : node, "width");
			height = number(sized ? node.get("size") : node, "height");
		}

		/** @return the name of the table */
		public String getNodeIndex()
		{
			return nodeIndex;
		}

		public double getLeft()
		{
			return left;
		}

		public double getTop()
		{
			return top;
		}

		public double getWidth()
		{
			return width;
		}

		public double getHeight()
		{
			return height;
		}
	}
}
