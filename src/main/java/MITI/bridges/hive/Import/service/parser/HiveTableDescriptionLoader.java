package MITI.bridges.hive.Import.service.parser;

import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the rows of a Hive DESCRIBE FORMATTED (name, type or value, comment): the columns, the
 * "# Partition Information" columns, then "# Detailed Table Information" and the sections after
 * it, whose "Key:" rows carry the table type, location and view text, and whose rows with an
 * empty name are the table parameters. "# Primary Key" and "# Foreign Keys" give the constraints.
 */
public class HiveTableDescriptionLoader
{
	protected static final String COLUMNS = "# Columns";
	protected static final String PARTITIONS = "# Partition Information";

	protected final String query;
	protected final String schemaName;
	protected final String tableName;
	protected final Classifier classifier;
	protected final List<Feature> columns = new ArrayList<Feature>();
	protected final List<Feature> partitionedColumns = new ArrayList<Feature>();
	protected final List<KeyColumn> primaryKeyColumns = new ArrayList<KeyColumn>();
	protected final List<Association> foreignKeysColumns = new ArrayList<Association>();
	protected String viewText = null;
	protected String expandedViewText = null;
	private String section = COLUMNS;
	private String constraintName = null;

	public HiveTableDescriptionLoader(String query, String schemaName, String tableName) {
		this.query = query;
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.classifier = new Classifier(schemaName, tableName);
	}

	public void loadResultSet(ResultSet resultSet) throws SQLException {
		while (resultSet.next()) {
			String name = trim(resultSet.getString(1));
			String value = trim(resultSet.getString(2));
			String comment = trim(resultSet.getString(3));
			if (name.startsWith("#")) {
				if (!name.equals("# col_name"))
					section = name;
			} else if (name.isEmpty() && value.isEmpty()) {
				// a blank row after the columns ends their list (the one right after the header does not)
				if (section.equals(COLUMNS) && !columns.isEmpty() || section.equals(PARTITIONS) && !partitionedColumns.isEmpty())
					section = "";
			} else if (section.equals(COLUMNS)) {
				columns.add(createFeature(name, value, comment));
			} else if (section.equals(PARTITIONS)) {
				partitionedColumns.add(createFeature(name, value, comment));
				classifier.setPartitioned(true);
			} else if (section.equals("# Primary Key") || section.equals("# Foreign Keys")) {
				constraint(name, value, comment);
			} else {
				detail(name, value, comment);
			}
		}
	}

	protected Feature createFeature(String name, String type, String comment) {
		Feature feature = new Feature(schemaName, tableName, name);
		feature.setType(type);
		feature.setComment(comment);
		return feature;
	}

	/** A row of the detailed information: "Key:" and its value, or a table parameter. */
	protected void detail(String name, String value, String comment) {
		if (name.isEmpty()) {
			if (value.equals("comment"))
				classifier.setComment(comment);
			else
				classifier.addUDP(value, comment);
		} else if (name.equals("Table Type:")) {
			classifier.setType(tableType(value));
		} else if (name.equals("View Original Text:") || name.equals("Original Query:")) {
			viewText = value;
		} else if (name.equals("View Expanded Text:") || name.equals("Expanded Query:")) {
			expandedViewText = value;
		} else {
			classifier.addUDP(name, value);
		}
	}

	protected Classifier.ClassifierType tableType(String value) {
		switch (value) {
		case "MANAGED_TABLE":
		case "MANAGED":
			return Classifier.ClassifierType.TABLE;
		case "EXTERNAL_TABLE":
		case "EXTERNAL":
			return Classifier.ClassifierType.EXTERNAL_TABLE;
		case "VIRTUAL_VIEW":
		case "VIEW":
			return Classifier.ClassifierType.VIEW;
		case "MATERIALIZED_VIEW":
			return Classifier.ClassifierType.MATERIALIZED_VIEW;
		default:
			return Classifier.ClassifierType.UNKNOWN;
		}
	}

	/**
	 * "Constraint Name:" starts a key; a primary key lists "Column Name:" rows, a foreign key
	 * rows of "Parent Column Name:db.table.column", "Column Name:column", "Key Sequence:n".
	 */
	private void constraint(String name, String value, String comment) {
		if (name.equals("Constraint Name:")) {
			constraintName = value;
		} else if (name.equals("Column Name:")) {
			KeyColumn column = new KeyColumn(null, schemaName, tableName, constraintName, value);
			column.setPrimary(true);
			column.setUnique(true);
			column.setPosition((short) (primaryKeyColumns.size() + 1));
			primaryKeyColumns.add(column);
		} else if (name.startsWith("Parent Column Name:")) {
			String[] parent = name.substring("Parent Column Name:".length()).split("\\.");
			KeyColumn pkColumn = new KeyColumn(null, parent[0], parent[1], null, parent[2]);
			KeyColumn fkColumn = new KeyColumn(null, schemaName, tableName, constraintName, value.replaceFirst("^Column Name:", ""));
			fkColumn.setPosition(Short.parseShort(comment.replaceFirst("^Key Sequence:", "")));
			foreignKeysColumns.add(new Association(pkColumn, fkColumn));
		}
	}

	private static String trim(String text) {
		return text == null || text.trim().equals("NULL") ? "" : text.trim();
	}

	public Classifier getClassifier() {
		return classifier;
	}

	public List<Feature> getColumns() {
		return columns;
	}

	public List<Feature> getPartitionedColumns() {
		return partitionedColumns;
	}

	/** DESCRIBE shows no indexes: SHOW INDEXES reads them. */
	public List<IndexMember> getIndexes() {
		return new ArrayList<IndexMember>();
	}

	public List<KeyColumn> getPrimaryKeyColumns() {
		return primaryKeyColumns;
	}

	public List<Association> getForeignKeysColumns() {
		return foreignKeysColumns;
	}

	/** The view with its text, the expanded (qualified) text where there is one. */
	public Map.Entry<Classifier, String> getViewText() {
		return new AbstractMap.SimpleEntry<Classifier, String>(classifier, expandedViewText != null && !expandedViewText.isEmpty() ? expandedViewText : viewText);
	}
}
