/*
 * Turns the JSON schema of a tabular data model, already parsed by json-simple, into a tree of
 * inner objects. The root constructor builds the Model, and each child's constructor builds its
 * own children: tables, data sources, relationships and annotations, and inside tables the
 * columns, partitions, measures and hierarchies. So the whole tree exists as soon as the root
 * constructor returns. Array entries that are not JSON objects are skipped, and a missing array
 * leaves an empty list. Missing scalar keys become null or a per-field default from the static
 * parse helpers. All nested types are non-static inner classes, so every one of them needs an
 * enclosing DataModelSchema instance.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Simplified class containing data from the Schema file
 * 
 */
public class DataModelSchema {

	/**
	 * The top-level fields are read once by the constructor from the root object's keys. Each is
	 * null when its key is missing, and timestamps stay as the raw strings from the JSON.
	 */
	private String name;
	/**
	 * json-simple parses whole JSON numbers as Long, so the constructor's cast matches an integer
	 * value, and a missing key leaves null.
	 */
	private Long compatibilityLevel;
	private String created;
	private String updated;
	private String lastSchemaUpdate;
	private String lastProcessed;
	/**
	 * Stays null when the root has no "model" key or that key is not a JSON object, so callers
	 * must check it before walking tables or relationships.
	 */
	private Model model;

	/**
	 * Annotation names for lookups through getAnnotation; TEMPLATE_DATE_TABLE is the one checked
	 * by Table.isTemplateDateTable.
	 */
	public static final String PBI_ID = "PBI_Id";
	public static final String PBI_VERSION = "PBIDesktopVersion";
	public static final String TEMPLATE_DATE_TABLE = "__PBI_TemplateDateTable";
	public static final String LOCAL_DATE_TABLE = "__PBI_LocalDateTable";

	/**
	 * Each (String) or (Long) cast yields null for a missing key and throws ClassCastException if
	 * the key holds a different JSON type. Building the Model last cascades through every nested
	 * constructor.
	 */
	public DataModelSchema(JSONObject jObject) {
		name = (String) jObject.get("name");
		compatibilityLevel = (Long) jObject.get("compatibilityLevel");
		created = (String) jObject.get("createdTimestamp");
		updated = (String) jObject.get("lastUpdate");
		lastSchemaUpdate = (String) jObject.get("lastSchemaUpdate");
		lastProcessed = (String) jObject.get("lastProcessed");

		// The instanceof test also covers null, so a missing or mistyped model leaves the field
		// null instead of failing.
		Object mObject = jObject.get("model");
		if (mObject instanceof JSONObject) {
			model = new Model((JSONObject) mObject);
		}
	}

	/**
	 * Linear search that returns the first annotation whose name equals the given one, or null
	 * when none matches or the list is empty, so later duplicates are never returned. Every
	 * annotation in the list needs a non-null name, because equals is called on it.
	 */
	public static Annotation getAnnotation(List<Annotation> annotations, String name) {
		for (Annotation a : annotations) {
			if (a.getName().equals(name)) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Returns the JSON boolean stored under attr. A missing key, or a value of another type such
	 * as the string "true", falls back to defaultVal, which lets each caller decide what absence
	 * means for its own flag.
	 */
	private static boolean parseBoolean(JSONObject jObject, String attr, boolean defaultVal) {
		Object obj = jObject.get(attr);
		if (obj != null && obj instanceof Boolean) {
			return (Boolean) obj;
		}
		return defaultVal;
	}

	/**
	 * Returns the value under attr only when it is a JSON string; a missing key or a number such
	 * as 5 yields defaultVal instead.
	 */
	private static String parseString(JSONObject jObject, String attr, String defaultVal) {
		Object obj = jObject.get(attr);
		if (obj != null && obj instanceof String) {
			return (String) obj;
		}
		return defaultVal;
	}

	/**
	 * Accepts either one string or an array of lines. Each string line in an array is prefixed
	 * with the platform line separator, so ["a","b"] becomes separator+"a"+separator+"b", with a
	 * leading break and none at the end. A missing key, an empty array or any other type gives "",
	 * never null, and non-string entries in an array are skipped.
	 */
	@SuppressWarnings("unchecked")
	private static String parseMultilineString(JSONObject jObject, String attr) {
		Object obj = jObject.get(attr);
		String result = "";

		if (obj != null) {
			if (obj instanceof JSONArray) {
				JSONArray multilineAtt = (JSONArray) obj;
				for (Object line : multilineAtt) {
					if (line instanceof String) {
						result += System.getProperty("line.separator") + (String) line;
					}
				}
			} else if (obj instanceof String) {
				result = (String) obj;
			}
		}
		return result;
	}

	/**
	 * Appends rather than replaces: each JSON object under "annotations" becomes an Annotation
	 * added to the caller's list, which must already exist. It is an instance method because
	 * Annotation is an inner class that needs this schema as its enclosing instance. A missing or
	 * non-array value adds nothing.
	 */
	@SuppressWarnings("unchecked")
	private void parseAnnotations(JSONObject jObject, List<Annotation> annotations) {
		Object obj = jObject.get("annotations");
		if (obj != null && obj instanceof JSONArray) {
			JSONArray list = (JSONArray) obj;
			for (Object aob : list)
				if (aob instanceof JSONObject) {
					annotations.add(new Annotation((JSONObject) aob));
				}
		}
	}

	/**
	 * Holds the model's top-level collections. As a non-static inner class it is created with an
	 * enclosing DataModelSchema, as the outer constructor does.
	 */
	public class Model {
		private String name;
		private String culture;
		private String modified;
		private String structureModified;
		private List<DataSource> dataSources;
		private List<Table> tables;
		private List<Relationship> relationships;
		private List<Annotation> annotations;

		/**
		 * All four lists are created before any parsing, so they are never null even when their
		 * keys are absent, and the later loops and parseAnnotations can add to them. Data sources,
		 * tables, relationships and then annotations are read in that order, each in JSON order.
		 */
		@SuppressWarnings("unchecked")
		public Model(JSONObject jObject) {
			dataSources = new ArrayList<>();
			tables = new ArrayList<>();
			annotations = new ArrayList<>();
			relationships = new ArrayList<>();
			name = (String) jObject.get("name");
			culture = (String) jObject.get("culture");
			modified = (String) jObject.get("modifiedTime");
			structureModified = (String) jObject.get("structureModifiedTime");

			Object dsl = jObject.get("dataSources");
			if (dsl instanceof JSONArray) {
				for (Object ds : (JSONArray) dsl) {
					if (ds instanceof JSONObject) {
						DataSource dataSource = new DataSource((JSONObject) ds);
						dataSources.add(dataSource);
					}
				}
			}

			Object tbl = jObject.get("tables");
			if (tbl instanceof JSONArray) {
				for (Object t : (JSONArray) tbl) {
					if (t instanceof JSONObject) {
						Table table = new Table((JSONObject) t);
						tables.add(table);
					}
				}
			}

			Object rol = jObject.get("relationships");
			if (rol instanceof JSONArray) {
				for (Object r : (JSONArray) rol) {
					if (r instanceof JSONObject) {
						Relationship rel = new Relationship((JSONObject) r);
						relationships.add(rel);
					}
				}
			}

			parseAnnotations(jObject, annotations);
		}

		public String getCulture() {
			return culture;
		}

		public void setCulture(String culture) {
			this.culture = culture;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public String getStructureModified() {
			return structureModified;
		}

		public void setStructureModified(String structureModified) {
			this.structureModified = structureModified;
		}

		/**
		 * Returns the list held by the model, not a copy, so changes the caller makes to it change
		 * the model too.
		 */
		public List<DataSource> getDataSources() {
			return dataSources;
		}

		public void setDataSources(List<DataSource> dataSources) {
			this.dataSources = dataSources;
		}

		public List<Table> getTables() {
			return tables;
		}

		public void setTables(List<Table> tables) {
			this.tables = tables;
		}

		public List<Relationship> getRelationships() {
			return relationships;
		}

		/**
		 * Finds the first relationship whose name equals relId, or returns null if none does. A
		 * relationship built from JSON without a "name" key has a null name, and equals on it
		 * would throw here.
		 */
		public Relationship getRelationship(String relId) {
			for (Relationship rel : relationships) {
				if (rel.getName().equals(relId)) {
					return rel;
				}
			}
			return null;
		}

		public void setRelationships(List<Relationship> relationships) {
			this.relationships = relationships;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<Annotation> getAnnotations() {
			return annotations;
		}

		public void setAnnotations(List<Annotation> annotations) {
			this.annotations = annotations;
		}
	}

	/**
	 * A flat record for one data-source entry. Every field is the raw string from its key, or null
	 * when the key is absent.
	 */
	public class DataSource {
		private String name;
		private String connectionString;
		private String impersonationMode;
		private String modifiedTime;
		private String provider;

		public DataSource(JSONObject jObject) {
			name = (String) jObject.get("name");
			connectionString = (String) jObject.get("connectionString");
			impersonationMode = (String) jObject.get("impersonationMode");
			modifiedTime = (String) jObject.get("modifiedTime");
			provider = (String) jObject.get("provider");
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getConnectionString() {
			return connectionString;
		}

		public void setConnectionString(String connectionString) {
			this.connectionString = connectionString;
		}

		public String getImpersonationMode() {
			return impersonationMode;
		}

		public void setImpersonationMode(String impersonationMode) {
			this.impersonationMode = impersonationMode;
		}

		public String getModifiedTime() {
			return modifiedTime;
		}

		public void setModifiedTime(String modifiedTime) {
			this.modifiedTime = modifiedTime;
		}

		public String getProvider() {
			return provider;
		}

		public void setProvider(String provider) {
			this.provider = provider;
		}
	}

	/**
	 * One table, with its columns, partitions, measures, hierarchies and annotations each kept in
	 * JSON order and each list non-null after construction.
	 */
	public class Table {
		private String name;
		private String description;
		private String dataCategory;
		/**
		 * These initializers are always overwritten at the end of the constructor by parseBoolean
		 * with the same false default, so a flag is true only when the JSON holds the boolean
		 * true.
		 */
		private boolean isHidden = false;
		private boolean isPrivate = false;
		private String modified;
		private String structureModified;
		private List<Column> columns;
		private List<Partition> partitions;
		private List<Measure> measures;
		private List<Hierarchy> hierarchies;
		private List<Annotation> annotations;

		/**
		 * The lists are created first because the loops below and parseAnnotations add into them
		 * rather than assigning them.
		 */
		@SuppressWarnings("unchecked")
		public Table(JSONObject jObject) {
			columns = new ArrayList<>();
			measures = new ArrayList<>();
			hierarchies = new ArrayList<>();
			partitions = new ArrayList<>();
			annotations = new ArrayList<>();
			name = (String) jObject.get("name");
			description = (String) jObject.get("description");
			dataCategory = (String) jObject.get("dataCategory");
			modified = (String) jObject.get("modifiedTime");
			structureModified = (String) jObject.get("structureModifiedTime");

			Object cMeta = jObject.get("columns");
			if (cMeta instanceof JSONArray) {
				for (Object c : (JSONArray) cMeta) {
					if (c instanceof JSONObject) {
						Column column = new Column((JSONObject) c);
						columns.add(column);
					}
				}
			}

			Object pMeta = jObject.get("partitions");
			if (pMeta instanceof JSONArray) {
				for (Object p : (JSONArray) pMeta) {
					if (p instanceof JSONObject) {
						Partition partition = new Partition((JSONObject) p);
						partitions.add(partition);
					}
				}
			}

			Object mMeta = jObject.get("measures");
			if (mMeta instanceof JSONArray) {
				for (Object m : (JSONArray) mMeta) {
					if (m instanceof JSONObject) {
						Measure measure = new Measure((JSONObject) m);
						measures.add(measure);
					}
				}
			}

			Object hMeta = jObject.get("hierarchies");
			// Only a null check guards this loop, unlike the other arrays, so any non-null
			// "hierarchies" value must be a JSON array for the cast to succeed.
			if (hMeta != null) {
				for (Object h : (JSONArray) hMeta) {
					if (h instanceof JSONObject) {
						Hierarchy hierarchy = new Hierarchy((JSONObject) h);
						hierarchies.add(hierarchy);
					}
				}
			}

			parseAnnotations(jObject, annotations);

			// The flags do not depend on the parsed lists, so reading them last has no effect on
			// the result.
			isHidden = parseBoolean(jObject, "isHidden", false);
			isPrivate = parseBoolean(jObject, "isPrivate", false);

		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public String getStructureModified() {
			return structureModified;
		}

		public void setStructureModified(String structureModified) {
			this.structureModified = structureModified;
		}

		public List<Column> getColumns() {
			return columns;
		}

		public void setColumns(List<Column> columns) {
			this.columns = columns;
		}

		public boolean isHidden() {
			return isHidden;
		}

		public void setHidden(boolean isHidden) {
			this.isHidden = isHidden;
		}

		public boolean isPrivate() {
			return isPrivate;
		}

		public void setPrivate(boolean isPrivate) {
			this.isPrivate = isPrivate;
		}

		public List<Annotation> getAnnotations() {
			return annotations;
		}

		public void setAnnotations(List<Annotation> annotations) {
			this.annotations = annotations;
		}

		public List<Partition> getPartitions() {
			return partitions;
		}

		public void setPartitions(List<Partition> partitions) {
			this.partitions = partitions;
		}

		public List<Measure> getMeasures() {
			return measures;
		}

		public void setMeasures(List<Measure> measures) {
			this.measures = measures;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public List<Hierarchy> getHierarchies() {
			return hierarchies;
		}

		public void setHierarchies(List<Hierarchy> hierarchies) {
			this.hierarchies = hierarchies;
		}

		public String getDataCategory() {
			return dataCategory;
		}

		public void setDataCategory(String dataCategory) {
			this.dataCategory = dataCategory;
		}

		/**
		 * True only when the template-date annotation exists and its value equals "true" exactly.
		 * "True", a missing value or a missing annotation all give false. An annotation value
		 * given as the array ["true"] is joined to "true" and also counts.
		 */
		public boolean isTemplateDateTable() {
			Annotation a = getAnnotation(annotations, TEMPLATE_DATE_TABLE);
			if (a != null && a.getValue() != null && a.getValue().equals("true")) {
				return true;
			}
			return false;
		}
	}

	/**
	 * One column of a table, with its flags, expression, annotations and variations.
	 */
	public class Column {
		private String type;
		private String name;
		private String description;
		private boolean isHidden = false;
		private boolean isUnique = false;
		private boolean isKey = false;
		/**
		 * Unlike the other flags, nullability starts true, matching the true default passed to
		 * parseBoolean in the constructor.
		 */
		private boolean isNullable = true;
		private String displayFolder;
		private String expression;
		private String modified;
		private String structureModified;
		private String dataType;
		private String sourceColumn;
		private String summarizeBy;
		private List<Annotation> annotations;
		private List<Variation> variations;

		public Column(JSONObject jObject) {
			annotations = new ArrayList<>();
			variations = new ArrayList<>();
			type = (String) jObject.get("type");
			name = (String) jObject.get("name");
			description = (String) jObject.get("description");
			isHidden = parseBoolean(jObject, "isHidden", false);
			isUnique = parseBoolean(jObject, "isUnique", false);
			isKey = parseBoolean(jObject, "isKey", false);
			// A column without an "isNullable" boolean counts as nullable, while a missing hidden,
			// unique or key flag counts as false.
			isNullable = parseBoolean(jObject, "isNullable", true);
			// displayFolder and sourceColumn default to "" rather than null, unlike description,
			// dataType and summarizeBy, which stay null when absent.
			displayFolder = parseString(jObject, "displayFolder", "");
			// The expression may be stored as one string or as an array of lines; see
			// parseMultilineString for how lines are joined.
			expression = parseMultilineString(jObject, "expression");
			modified = (String) jObject.get("modifiedTime");
			structureModified = (String) jObject.get("structureModifiedTime");
			dataType = (String) jObject.get("dataType");
			sourceColumn = parseString(jObject, "sourceColumn", "");
			summarizeBy = (String) jObject.get("summarizeBy");
			parseAnnotations(jObject, annotations);

			// Any non-array "variations" value is ignored, leaving the list empty.
			Object v = jObject.get("variations");
			if (v instanceof JSONArray) {
				for (Object vat : (JSONArray) v) {
					if (vat instanceof JSONObject) {
						Variation variation = new Variation((JSONObject) vat);
						variations.add(variation);
					}
				}
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public String getStructureModified() {
			return structureModified;
		}

		public void setStructureModified(String structureModified) {
			this.structureModified = structureModified;
		}

		public boolean isHidden() {
			return isHidden;
		}

		public void setHidden(boolean isHidden) {
			this.isHidden = isHidden;
		}

		public String getSourceColumn() {
			return sourceColumn;
		}

		public void setSourceColumn(String sourceColumn) {
			this.sourceColumn = sourceColumn;
		}

		public String getSummarizeBy() {
			return summarizeBy;
		}

		public void setSummarizeBy(String summarizeBy) {
			this.summarizeBy = summarizeBy;
		}

		public List<Annotation> getAnnotations() {
			return annotations;
		}

		public void setAnnotations(List<Annotation> annotations) {
			this.annotations = annotations;
		}

		public String getDataType() {
			return dataType;
		}

		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getExpression() {
			return expression;
		}

		public void setExpression(String expression) {
			this.expression = expression;
		}

		public boolean isUnique() {
			return isUnique;
		}

		public void setUnique(boolean isUnique) {
			this.isUnique = isUnique;
		}

		public boolean isKey() {
			return isKey;
		}

		public void setKey(boolean isKey) {
			this.isKey = isKey;
		}

		public boolean isNullable() {
			return isNullable;
		}

		public void setNullable(boolean isNullable) {
			this.isNullable = isNullable;
		}

		public String getDisplayFolder() {
			return displayFolder;
		}

		public void setDisplayFolder(String displayFolder) {
			this.displayFolder = displayFolder;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public List<Variation> getVariations() {
			return variations;
		}

		public void setVariations(List<Variation> variations) {
			this.variations = variations;
		}
	}

	/**
	 * One variation of a column, pointing to a relationship name and, optionally, to a default
	 * hierarchy given by table and hierarchy names.
	 */
	public class Variation {
		private String name;
		private String relationship;
		private String table;
		private String hierarchy;
		private boolean isDefault;

		public Variation(JSONObject jObject) {
			name = (String) jObject.get("name");
			relationship = (String) jObject.get("relationship");
			// "defaultHierarchy" is a nested object; when it is missing or not an object, both
			// table and hierarchy stay null.
			Object defaultHlevel = jObject.get("defaultHierarchy");
			if (defaultHlevel instanceof JSONObject) {
				table = (String) ((JSONObject) defaultHlevel).get("table");
				hierarchy = (String) ((JSONObject) defaultHlevel).get("hierarchy");
			}
			// A variation without an "isDefault" boolean is treated as the default one.
			isDefault = parseBoolean(jObject, "isDefault", true);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRelationship() {
			return relationship;
		}

		public void setRelationship(String relationship) {
			this.relationship = relationship;
		}

		public String getTable() {
			return table;
		}

		public void setTable(String table) {
			this.table = table;
		}

		public String getHierarchy() {
			return hierarchy;
		}

		public void setHierarchy(String hierarchy) {
			this.hierarchy = hierarchy;
		}

		public boolean isDefault() {
			return isDefault;
		}

		public void setDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}
	}

	/**
	 * A relationship between a column of one table and a column of another, identified by table
	 * and column names rather than object references.
	 */
	public class Relationship {
		private String name;
		private String fromTable;
		private String fromColumn;
		private String toTable;
		private String toColumn;
		private String crossFilteringBehavior;
		private String fromCardinality;
		private String toCardinality;
		private boolean isActive;

		/**
		 * Cardinality values used as defaults when the JSON omits them.
		 */
		public static final String CARD_MANY = "many";
		public static final String CARD_ONE = "one";

		/**
		 * Omitted keys take defaults: cross-filtering "", from-side "many", to-side "one", active
		 * true. An object with only the name, table and column keys thus yields a many-to-one
		 * active relationship with an empty cross-filtering value.
		 */
		public Relationship(JSONObject jObject) {
			name = (String) jObject.get("name");
			fromTable = (String) jObject.get("fromTable");
			fromColumn = (String) jObject.get("fromColumn");
			toTable = (String) jObject.get("toTable");
			toColumn = (String) jObject.get("toColumn");
			crossFilteringBehavior = parseString(jObject, "crossFilteringBehavior", "");
			fromCardinality = parseString(jObject, "fromCardinality", CARD_MANY);
			toCardinality = parseString(jObject, "toCardinality", CARD_ONE);
			isActive = parseBoolean(jObject, "isActive", true);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getFromTable() {
			return fromTable;
		}

		public void setFromTable(String fromTable) {
			this.fromTable = fromTable;
		}

		public String getFromColumn() {
			return fromColumn;
		}

		public void setFromColumn(String fromColumn) {
			this.fromColumn = fromColumn;
		}

		public String getToTable() {
			return toTable;
		}

		public void setToTable(String toTable) {
			this.toTable = toTable;
		}

		public String getToColumn() {
			return toColumn;
		}

		public void setToColumn(String toColumn) {
			this.toColumn = toColumn;
		}

		public String getCrossFilteringBehavior() {
			return crossFilteringBehavior;
		}

		public void setCrossFilteringBehavior(String crossFilteringBehavior) {
			this.crossFilteringBehavior = crossFilteringBehavior;
		}

		public String getFromCardinality() {
			return fromCardinality;
		}

		public void setFromCardinality(String fromCardinality) {
			this.fromCardinality = fromCardinality;
		}

		public boolean isActive() {
			return isActive;
		}

		public void setActive(boolean isActive) {
			this.isActive = isActive;
		}

		public String getToCardinality() {
			return toCardinality;
		}

		public void setToCardinality(String toCardinality) {
			this.toCardinality = toCardinality;
		}
	}

	/**
	 * A name and value pair attached to the model, a table, a column or a measure.
	 */
	public class Annotation {
		private String name;
		private String value;

		public Annotation(JSONObject jObject) {
			name = (String) jObject.get("name");
			Object mObject = jObject.get("value");
			// A string value is kept as is. An array is joined with "\n" and no leading break, so
			// ["a","b"] gives "a\nb". An empty array, a missing value or an array with no string
			// lines leaves value null, unlike parseMultilineString, which returns "" and uses the
			// platform separator.
			if (mObject instanceof String) {
				this.value = (String) mObject;
			} else if (mObject instanceof JSONArray) {
				for (Object lineObj : (JSONArray) mObject) {
					if (lineObj instanceof String) {
						String line = (String) lineObj;
						if (value == null) {
							value = line;
						} else {
							value += "\n" + line;
						}
					}
				}
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * One partition of a table; source stays null when "source" is missing or not an object.
	 */
	public class Partition {
		private String name;
		private String mode;
		private PartitionSource source;

		public Partition(JSONObject jObject) {
			name = (String) jObject.get("name");
			mode = (String) jObject.get("mode");
			Object sObject = jObject.get("source");
			if (sObject instanceof JSONObject) {
				this.source = new PartitionSource((JSONObject) sObject);
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getMode() {
			return mode;
		}

		public void setMode(String mode) {
			this.mode = mode;
		}

		public PartitionSource getSource() {
			return source;
		}

		public void setSource(PartitionSource source) {
			this.source = source;
		}

	}

	/**
	 * Where a partition's data comes from: expression and query may each be split over lines, and
	 * both become "" rather than null when absent, as does dataSource.
	 */
	public class PartitionSource {
		private String type;
		private String expression;
		private String query;
		private String dataSource;

		public PartitionSource(JSONObject jObject) {
			type = (String) jObject.get("type");
			expression = parseMultilineString(jObject, "expression");
			query = parseMultilineString(jObject, "query");
			dataSource = parseString(jObject, "dataSource", "");
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getExpression() {
			return expression;
		}

		public void setExpression(String expression) {
			this.expression = expression;
		}

		public String getQuery() {
			return query;
		}

		public void setQuery(String query) {
			this.query = query;
		}

		public String getDataSource() {
			return dataSource;
		}

		public void setDataSource(String dataSource) {
			this.dataSource = dataSource;
		}

	}

	/**
	 * One measure of a table, with its expression, optional KPI and annotations.
	 */
	public class Measure {

		private String name;
		private String description;
		private String expression;
		private String dataType;
		private String modified;
		private String structureModified;
		private KPI kpi;
		private List<Annotation> annotations;

		public Measure(JSONObject jObject) {
			annotations = new ArrayList<>();
			name = (String) jObject.get("name");
			description = (String) jObject.get("description");
			expression = parseMultilineString(jObject, "expression");
			modified = (String) jObject.get("modifiedTime");
			structureModified = (String) jObject.get("structureModifiedTime");
			dataType = (String) jObject.get("dataType");

			// kpi stays null unless "kpi" holds a JSON object, so callers check it before reading
			// KPI fields.
			Object kpiO = jObject.get("kpi");
			if (kpiO instanceof JSONObject) {
				kpi = new KPI((JSONObject) kpiO);
			}

			parseAnnotations(jObject, annotations);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getExpression() {
			return expression;
		}

		public void setExpression(String expression) {
			this.expression = expression;
		}

		public String getDataType() {
			return dataType;
		}

		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public String getStructureModified() {
			return structureModified;
		}

		public void setStructureModified(String structureModified) {
			this.structureModified = structureModified;
		}

		public KPI getKpi() {
			return kpi;
		}

		public void setKpi(KPI kpi) {
			this.kpi = kpi;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}

	/**
	 * KPI settings of a measure. After construction, none of its fields is null: descriptions
	 * default to "" and expressions are joined by parseMultilineString, which returns "" when
	 * absent.
	 */
	public class KPI {
		private String description;
		private String targetDescription;
		private String statusDescription;
		private String targetExpression;
		private String statusExpression;

		public KPI(JSONObject jObject) {
			description = parseString(jObject, "description", "");
			targetDescription = parseString(jObject, "targetDescription", "");
			statusDescription = parseString(jObject, "statusDescription", "");
			targetExpression = parseMultilineString(jObject, "targetExpression");
			statusExpression = parseMultilineString(jObject, "statusExpression");
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getTargetDescription() {
			return targetDescription;
		}

		public void setTargetDescription(String targetDescription) {
			this.targetDescription = targetDescription;
		}

		public String getStatusDescription() {
			return statusDescription;
		}

		public void setStatusDescription(String statusDescription) {
			this.statusDescription = statusDescription;
		}

		public String getTargetExpression() {
			return targetExpression;
		}

		public void setTargetExpression(String targetExpression) {
			this.targetExpression = targetExpression;
		}

		public String getStatusExpression() {
			return statusExpression;
		}

		public void setStatusExpression(String statusExpression) {
			this.statusExpression = statusExpression;
		}
	}

	/**
	 * One hierarchy of a table, holding its levels in JSON order.
	 */
	public class Hierarchy {
		private String name;
		private List<Level> levels;

		public Hierarchy(JSONObject jObject) {
			levels = new ArrayList<>();
			name = (String) jObject.get("name");

			Object levelsO = jObject.get("levels");
			// As with the table's hierarchies, only null is excluded here, so a present "levels"
			// value must be a JSON array.
			if (levelsO != null) {
				for (Object lObj : (JSONArray) levelsO) {
					if (lObj instanceof JSONObject) {
						Level level = new Level((JSONObject) lObj);
						levels.add(level);
					}
				}
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<Level> getLevels() {
			return levels;
		}

		public void setLevels(List<Level> levels) {
			this.levels = levels;
		}
	}

	/**
	 * One hierarchy level naming its column; the ordinal is stored as read and is never used to
	 * reorder the hierarchy's list.
	 */
	public class Level {
		private String name;
		private Long ordinal;
		private String column;

		public Level(JSONObject jObject) {
			name = (String) jObject.get("name");
			// json-simple gives whole numbers as Long, so this cast fits an integer ordinal; a
			// missing key leaves null.
			ordinal = (Long) jObject.get("ordinal");
			column = (String) jObject.get("column");
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Long getOrdinal() {
			return ordinal;
		}

		public void setOrdinal(Long ordinal) {
			this.ordinal = ordinal;
		}

		public String getColumn() {
			return column;
		}

		public void setColumn(String column) {
			this.column = column;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Null when the root JSON had no "compatibilityLevel" key.
	 */
	public Long getCompatibilityLevel() {
		return compatibilityLevel;
	}

	public void setCompatibilityLevel(Long compatibilityLevel) {
		this.compatibilityLevel = compatibilityLevel;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public String getLastSchemaUpdate() {
		return lastSchemaUpdate;
	}

	public void setLastSchemaUpdate(String lastSchemaUpdate) {
		this.lastSchemaUpdate = lastSchemaUpdate;
	}

	public String getLastProcessed() {
		return lastProcessed;
	}

	public void setLastProcessed(String lastProcessed) {
		this.lastProcessed = lastProcessed;
	}

	/**
	 * May be null, as described for the model field, so callers must test it before using the
	 * tables or relationships.
	 */
	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}
}
