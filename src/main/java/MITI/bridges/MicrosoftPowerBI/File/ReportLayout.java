/*
 * Turns the Report/Layout JSON root into resource packages and report sections, where each section
 * holds visual containers. A container's config is parsed once, when the container is built, into
 * a VisualDefinition. That definition holds the projections, the column display names and a
 * PrototypeQuery. The query, filters and data transforms are parsed again on every getter call.
 * Values stored as strings of JSON go through embedded, and nested values are reached through
 * object, string and number, which return null or 0 whenever a step is missing or of the wrong
 * type. A caller resolves a projection's query reference to a Select item, then its Source alias
 * to a From table and its Entity.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The Report/Layout part: the resource packages (custom visuals among them) and the report's
 * sections (pages) with their visual containers. A container's config, query, filters and data
 * transforms are JSON held in strings. The config's singleVisual gives the visual type, its
 * projections (role to query references), the prototype query (From aliases to tables, Select
 * columns, measures and hierarchy levels by query reference), the column display names and the
 * formatting objects that hold titles and texts.
 */
public class ReportLayout
{
	private final List<ReportSection> sections = new ArrayList<>();
	private final List<ResourcePackage> resourcePackages = new ArrayList<>();

	public ReportLayout(JSONObject root)
	{
		// Each package sits one level down, under a resourcePackage key, and holders without that
		// object are skipped.
		for (JSONObject holder : DiagramLayout.objects(root.get("resourcePackages")))
			if (holder.get("resourcePackage") instanceof JSONObject)
				resourcePackages.add(new ResourcePackage((JSONObject) holder.get("resourcePackage")));
		for (JSONObject section : DiagramLayout.objects(root.get("sections")))
			sections.add(new ReportSection(section));
	}

	/** The JSON held in a string, or the value itself when it is not a string. */
	static Object embedded(Object value)
	{
		// Values that are already parsed, and null, pass through unchanged, so a field may be
		// stored either as a string of JSON or as JSON.
		if (!(value instanceof String))
			return value;
		try
		{
			return new JSONParser().parse((String) value);
		}
		catch (ParseException e)
		{
			// Malformed JSON text gives null rather than an exception, and callers treat it as
			// absent.
			return null;
		}
	}

	/**
	 * Follows the keys one by one, and before each key an array is replaced by its first element.
	 * So (visual, "objects", "title", "properties") reaches objects.title[0].properties. A missing
	 * step, an empty array, or a final value that is not an object (an array included) gives null.
	 */
	static JSONObject object(Object object, String... path)
	{
		for (String key : path)
		{
			if (object instanceof JSONArray)
				object = ((JSONArray) object).isEmpty() ? null : ((JSONArray) object).get(0);
			object = object instanceof JSONObject ? ((JSONObject) object).get(key) : null;
		}
		return object instanceof JSONObject ? (JSONObject) object : null;
	}

	static String string(Object object, String key)
	{
		Object value = object instanceof JSONObject ? ((JSONObject) object).get(key) : null;
		return value instanceof String ? (String) value : null;
	}

	/**
	 * longValue truncates fractions, so 2.9 gives 2, and a missing key gives 0.
	 */
	static long number(Object object, String key)
	{
		Object value = object instanceof JSONObject ? ((JSONObject) object).get(key) : null;
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public List<ReportSection> getSections()
	{
		return sections;
	}

	public List<ResourcePackage> getResourcePackages()
	{
		return resourcePackages;
	}

	/** @return the package named after a (custom) visual type, or null */
	public ResourcePackage getResourcePackage(String visualType)
	{
		for (ResourcePackage resourcePackage : resourcePackages)
			if (resourcePackage.getName() != null && resourcePackage.getName().equals(visualType))
				return resourcePackage;
		return null;
	}

	public static class ResourcePackage
	{
		private final String name;
		private final long type;
		private final List<ResourceItem> items = new ArrayList<>();

		ResourcePackage(JSONObject resourcePackage)
		{
			name = string(resourcePackage, "name");
			// A missing type also reads as 0.
			type = number(resourcePackage, "type");
			for (JSONObject item : DiagramLayout.objects(resourcePackage.get("items")))
				items.add(new ResourceItem(item));
		}

		public String getName()
		{
			return name;
		}

		/** @return 0 for custom visuals */
		public long getType()
		{
			return type;
		}

		public List<ResourceItem> getItems()
		{
			return items;
		}
	}

	public static class ResourceItem
	{
		private final long type;
		private final String path;

		ResourceItem(JSONObject item)
		{
			// A missing type reads as 0, and a missing or non-string path reads as null.
			type = number(item, "type");
			path = string(item, "path");
		}

		/** @return 5 for a custom visual */
		public long getType()
		{
			return type;
		}

		public String getPath()
		{
			return path;
		}
	}

	public static class ReportSection
	{
		private final String name;
		private final String displayName;
		private final long ordinal;
		private final List<VisualContainer> visualContainers = new ArrayList<>();

		ReportSection(JSONObject section)
		{
			name = string(section, "name");
			displayName = string(section, "displayName");
			// A missing ordinal gives 0; sections are kept in file order and are not sorted here.
			ordinal = number(section, "ordinal");
			for (JSONObject container : DiagramLayout.objects(section.get("visualContainers")))
				visualContainers.add(new VisualContainer(container));
		}

		public String getName()
		{
			return name;
		}

		public String getDisplayName()
		{
			return displayName;
		}

		public long getOrdinal()
		{
			return ordinal;
		}

		public List<VisualContainer> getVisualContainers()
		{
			return visualContainers;
		}
	}

	/** A visual on a page; containers sort top to bottom, then left to right. */
	public static class VisualContainer implements Comparable<VisualContainer>
	{
		private final JSONObject container;
		private final VisualContainerConfig config;

		VisualContainer(JSONObject container)
		{
			this.container = container;
			// A config that is missing, malformed or not an object becomes an empty JSONObject. So
			// getConfig never returns null, but the config's name and visual definition are then
			// null.
			Object config = embedded(container.get("config"));
			this.config = new VisualContainerConfig(config instanceof JSONObject ? (JSONObject) config : new JSONObject());
		}

		public VisualContainerConfig getConfig()
		{
			return config;
		}

		public Object getQuery()
		{
			// When stored as a string, this is parsed anew on each call, so repeated calls return
			// separate objects.
			return embedded(container.get("query"));
		}

		public Object getFilters()
		{
			return embedded(container.get("filters"));
		}

		public Object getDataTransforms()
		{
			return embedded(container.get("dataTransforms"));
		}

		private double coordinate(String key)
		{
			// A missing or non-numeric x or y counts as 0.
			Object value = container.get(key);
			return value instanceof Number ? ((Number) value).doubleValue() : 0;
		}

		public int compareTo(VisualContainer other)
		{
			// Compares y first and x only on a tie, so a container at x 100, y 50 sorts before one
			// at x 0, y 60.
			int result = Double.compare(coordinate("y"), other.coordinate("y"));
			return result != 0 ? result : Double.compare(coordinate("x"), other.coordinate("x"));
		}
	}

	public static class VisualContainerConfig
	{
		private final String name;
		private final VisualDefinition visualDefinition;

		VisualContainerConfig(JSONObject config)
		{
			name = string(config, "name");
			// Null when singleVisual is absent or not an object, which leaves visualDefinition
			// null.
			JSONObject singleVisual = object(config, "singleVisual");
			visualDefinition = singleVisual == null ? null : new VisualDefinition(singleVisual);
		}

		public String getName()
		{
			return name;
		}

		/** @return the single visual, or null (a visual group) */
		public VisualDefinition getVisualDefinition()
		{
			return visualDefinition;
		}
	}

	public static class VisualDefinition
	{
		private final JSONObject visual;
		private final Map<String, List<String>> projections = new LinkedHashMap<>();
		private final Map<String, String> columnProperties = new HashMap<>();
		private final PrototypeQuery prototypeQuery;

		VisualDefinition(JSONObject visual)
		{
			this.visual = visual;
			// Roles go into a LinkedHashMap in the order in which this JSON object iterates its
			// keys.
			JSONObject roles = object(visual, "projections");
			if (roles != null)
				for (Object role : roles.keySet())
				{
					List<String> references = new ArrayList<>();
					for (JSONObject projection : DiagramLayout.objects(roles.get(role)))
						references.add(string(projection, "queryRef"));
					projections.put(String.valueOf(role), references);
				}
			JSONObject properties = object(visual, "columnProperties");
			if (properties != null)
				for (Object reference : properties.keySet())
					columnProperties.put(String.valueOf(reference), string(properties.get(reference), "displayName"));
			JSONObject query = object(visual, "prototypeQuery");
			prototypeQuery = query == null ? null : new PrototypeQuery(query);
		}

		/** The value of a formatting property: objects.{object}[0].properties.{property}.expr.Literal.Value, unquoted. */
		private String literal(String objects, String object, String property)
		{
			String value = string(object(visual, objects, object, "properties", property, "expr", "Literal"), "Value");
			// One pair of surrounding single quotes is stripped and doubled quotes become single,
			// so 'It''s' gives It's. A value that lacks either quote, such as 12, is returned as
			// it is.
			return value != null && value.length() >= 2 && value.startsWith("'") && value.endsWith("'") ? value.substring(1, value.length() - 1).replace("''", "'") : value;
		}

		public String getVisualType()
		{
			return string(visual, "visualType");
		}

		public boolean isHidden()
		{
			// Only display.mode equal to "hidden" counts, so a missing display block means the
			// visual is shown.
			return "hidden".equals(string(object(visual, "display"), "mode"));
		}

		public String getTitle()
		{
			return literal("vcObjects", "title", "text");
		}

		/** @return the texts of a text box's paragraphs, or null */
		public List<String> getTextValues()
		{
			JSONObject properties = object(visual, "objects", "general", "properties");
			Object paragraphs = properties == null ? null : properties.get("paragraphs");
			// Null when there is no paragraphs array, which sets this apart from a text box with
			// zero paragraphs; that case gives an empty list.
			if (!(paragraphs instanceof JSONArray))
				return null;
			List<String> texts = new ArrayList<>();
			for (JSONObject paragraph : DiagramLayout.objects(paragraphs))
			{
				StringBuilder text = new StringBuilder();
				for (JSONObject run : DiagramLayout.objects(paragraph.get("textRuns")))
					if (string(run, "value") != null)
						text.append(string(run, "value"));
				texts.add(text.toString());
			}
			return texts;
		}

		public String getImageFileName()
		{
			// Reads objects.general[0].properties.imageUrl.expr.ResourcePackageItem.ItemName and
			// gives null if any step is missing.
			return string(object(visual, "objects", "general", "properties", "imageUrl", "expr", "ResourcePackageItem"), "ItemName");
		}

		public String getTooltip()
		{
			return literal("vcObjects", "visualLink", "tooltip");
		}

		public String getShowText()
		{
			return literal("objects", "text", "text");
		}

		/** @return the query references of each role, e.g. Category: [Sales.Region] */
		public Map<String, List<String>> getProjections()
		{
			return projections;
		}

		/** @return the display name given to a query reference */
		public Map<String, String> getColumnProperties()
		{
			return columnProperties;
		}

		public PrototypeQuery getPrototypeQuery()
		{
			return prototypeQuery;
		}
	}

	public static class PrototypeQuery
	{
		private final Map<String, FromTable> fromTables = new HashMap<>();
		private final Map<String, SelectColumn> selectColumns = new HashMap<>();

		PrototypeQuery(JSONObject query)
		{
			for (JSONObject from : DiagramLayout.objects(query.get("From")))
				fromTables.put(string(from, "Name"), new FromTable(from));
			for (JSONObject select : DiagramLayout.objects(query.get("Select")))
				selectColumns.put(string(select, "Name"), new SelectColumn(select));
		}

		/** @return the table of a From alias */
		public FromTable getFromTable(String alias)
		{
			return fromTables.get(alias);
		}

		/** @return the Select item of a query reference */
		public SelectColumn getSelectColumn(String queryRef)
		{
			return selectColumns.get(queryRef);
		}
	}

	public static class FromTable
	{
		private final String entity;

		FromTable(JSONObject from)
		{
			entity = string(from, "Entity");
		}

		public String getEntity()
		{
			return entity;
		}
	}

	/**
	 * A Select item: a Column or Measure {Expression{SourceRef{Source}}, Property}, possibly
	 * within an Aggregation, or a HierarchyLevel {Expression{Hierarchy{Expression, Hierarchy}},
	 * Level}.
	 */
	public static class SelectColumn
	{
		private final String name;
		private String source;
		private String property;
		private String hierarchy;
		private String level;

		SelectColumn(JSONObject select)
		{
			name = string(select, "Name");
			read(select);
		}

		/**
		 * Walks the Select item depth first and keeps the first value met for each of source,
		 * property, hierarchy and level. A node's own keys are checked before its children.
		 */
		private void read(Object node)
		{
			// Array items are walked one by one; the array itself then fails the object test and
			// returns.
			if (node instanceof JSONArray)
				for (Object item : (JSONArray) node)
					read(item);
			if (!(node instanceof JSONObject))
				return;
			JSONObject object = (JSONObject) node;
			// For a HierarchyLevel this catches the SourceRef nested inside
			// Expression.Hierarchy.Expression.
			if (source == null && string(object.get("SourceRef"), "Source") != null)
				source = string(object.get("SourceRef"), "Source");
			if (property == null && string(object, "Property") != null)
				property = string(object, "Property");
			// In a HierarchyLevel the outer Hierarchy key holds an object, which string() rejects.
			// The walk then goes down and takes the inner Hierarchy name string.
			if (hierarchy == null && string(object, "Hierarchy") != null)
				hierarchy = string(object, "Hierarchy");
			if (level == null && string(object, "Level") != null)
				level = string(object, "Level");
			// Recursion reaches every value, the strings just read included; those fail the object
			// test and return at once.
			for (Object value : object.values())
				read(value);
		}

		public String getName()
		{
			return name;
		}

		/** @return the From alias */
		public String getSource()
		{
			return source;
		}

		public String getProperty()
		{
			return property;
		}

		public String getHierarchy()
		{
			return hierarchy;
		}

		public String getLevel()
		{
			return level;
		}
	}
}
