/*
 * Reads SQL Server catalog metadata on top of the generic JDBC import. loadMetadata lets the
 * superclass load schemas, tables, columns and procedures, then maps sys.objects ids to the loaded
 * tables and views, adds user-defined table types with their columns, and gives columns of alias
 * types their type name. The overridden per-schema loaders narrow tables and procedures by the
 * option filters and add view and procedure code, triggers, synonyms and sequences from the sys
 * views. testConnection sets the list of catalog views first and fails unless each one can be
 * queried.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.database.objects.Type;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Pair;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Loads the metadata of a SQL Server database (2012 and later; the older versions have their
 * subclasses): each database of the server is a catalog, and a model of a multi-model. Tables,
 * columns, keys, indexes and procedures come through DatabaseMetaData; the code of views and
 * procedures, triggers, synonyms, sequences and user-defined types from the sys catalog views.
 * The user must be able to read the catalog views that setMetadataTables lists: the connection
 * test fails otherwise.
 */
public class SqlServerDatabaseImporter extends DatabaseImporter {
	private static final long serialVersionUID = 1L;

	/** The catalog views that browsing the databases, schemas and procedures reads. */
	protected static transient String metadataBrowseTables[] = { "sys.databases", "sys.schemas", "sys.objects" };

	/**
	 * Catalog views that testConnection probes; null until setMetadataTables runs, and transient
	 * so a serialized importer doesn't carry it.
	 */
	private transient String[] metadataTables;

	public SqlServerDatabaseImporter(ImportOptions options) throws MIRException {
		super(options);
		dbType = "MICROSOFT SQL SERVER";
	}

	public SqlServerDatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnvImp) throws MIRException {
		super(options, dbEnvImp);
		dbType = "MICROSOFT SQL SERVER";
	}

	/** Chooses the catalog views that the connection test checks: those of 2008, schemas, sequences and table types. */
	protected void setMetadataTables() {
		// IsBrowseMode is read at call time: browsing probes only databases, schemas and objects;
		// a full import probes the 2008 list plus sys.schemas, sys.sequences and sys.table_types.
		setMetadataTables(ImportBridge.IsBrowseMode ? metadataBrowseTables : Stream.concat(Arrays.stream(SqlServer2008DatabaseImporter.metadataTables),
				Stream.of("sys.schemas", "sys.sequences", "sys.table_types")).toArray(String[]::new));
	}

	protected void setMetadataTables(String[] tables) {
		metadataTables = tables;
	}

	/** True when the importer reads the database on one thread only. */
	protected boolean isSingleThreaded() {
		return false;
	}

	@Override
	public boolean isCatalogSupported() {
		return true;
	}

	protected void closeConnection(Connection connection) {
		close(connection);
	}

	@Override
	protected boolean isSystemSchema(String name) {
		// Case-insensitive; the db_ prefix covers the fixed role schemas such as db_owner and
		// DB_DATAREADER, but not dbo.
		return name.equalsIgnoreCase("sys") || name.equalsIgnoreCase("INFORMATION_SCHEMA") || name.equalsIgnoreCase("guest")
				|| name.toLowerCase().startsWith("db_");
	}

	/** The connection works and every catalog view of the list can be read. */
	@Override
	public boolean testConnection() throws MIRException {
		// Probes run only when the superclass's own test passed.
		if (!super.testConnection())
			return false;
		setMetadataTables();
		Connection connection = getConnection();
		for (String table : metadataTables) {
			// WHERE 1 = 0 makes the count read no rows, so the query only proves that the view
			// exists and is readable.
			try (Statement statement = createStatement(connection); ResultSet rs = statement.executeQuery("SELECT COUNT(*) FROM " + table + " WHERE 1 = 0")) {
				rs.next();
			} catch (SQLException e) {
				MBI_JDBC4.MSG_CONNECTION_FAILED.log(options.getConnectionString(), table + ": " + e.getMessage());
				return false;
			}
		}
		return true;
	}

	@Override
	public void loadMetadata(List<String> schemaNames) throws MIRException {
		BLIB.DBG_DEBUG.log("Loading on " + (isSingleThreaded() ? "one thread" : "the importer's threads"));
		// Superclass loading must come first: the id and column maps below are built from the
		// classifiers and features it adds.
		super.loadMetadata(schemaNames);
		// When no database connection is required, the sys views are not read, so no table types
		// or alias type names are added.
		if (!isRequireDatabaseConnection)
			return;
		Connection connection = getConnection();
		HashMap<Integer, Classifier> objects = loadObjectIds(connection);
		HashMap<Pair<Integer, Integer>, Feature> columns = new HashMap<Pair<Integer, Integer>, Feature>();
		// Keys each feature by its owner's object id and its position, e.g. column 2 of object
		// 1234 becomes (1234, 2); the alias-type lookup uses sys.columns.column_id, so a feature
		// is found only when its position equals that id.
		for (Feature feature : getFeatures())
			for (Map.Entry<Integer, Classifier> object : objects.entrySet())
				if (object.getValue() == feature.getClassifier())
					columns.put(new Pair<Integer, Integer>(object.getKey(), feature.getPosition()), feature);
		// Runs after the column map is built, so the table types' own columns are not in it and
		// keep the type names read from sys.types.
		loadUserDefinedTypes(connection, objects);
		loadUserDefinedTypesFeatures(connection, columns);
	}

	/** The loaded tables and views by their object id. */
	protected HashMap<Integer, Classifier> loadObjectIds(Connection connection) throws MIRException {
		HashMap<Integer, Classifier> objects = new HashMap<Integer, Classifier>();
		Map<String, Classifier> byName = new HashMap<String, Classifier>();
		// Keys are "schema.name" and the lookup is exact, so a sys.objects row whose names differ
		// in case from the loaded ones is skipped.
		for (Classifier classifier : getClassifiers())
			byName.put(classifier.getSchemaName() + "." + classifier.getName(), classifier);
		try (Statement statement = createStatement(connection);
				ResultSet rs = statement.executeQuery("SELECT o.object_id, s.name, o.name FROM sys.objects o JOIN sys.schemas s ON s.schema_id = o.schema_id")) {
			while (rs.next()) {
				Classifier classifier = byName.get(rs.getString(2) + "." + rs.getString(3));
				if (classifier != null)
					objects.put(rs.getInt(1), classifier);
			}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException("objects", e);
		}
		return objects;
	}

	/** Adds the user-defined table types of the loaded schemas, with their columns. */
	protected void loadUserDefinedTypes(Connection connection, HashMap<Integer, Classifier> objects) throws MIRException {
		Map<String, Schema> schemas = schemasByName();
		HashMap<Integer, Classifier> types = new HashMap<Integer, Classifier>();
		String query = "SELECT tt.type_table_object_id, s.name, tt.name FROM sys.table_types tt JOIN sys.schemas s ON s.schema_id = tt.schema_id";
		try (Statement statement = createStatement(connection); ResultSet rs = statement.executeQuery(query)) {
			while (rs.next()) {
				// Table types of schemas that were not loaded are skipped.
				Schema schema = schemas.get(rs.getString(2));
				if (schema == null)
					continue;
				Classifier type = new Classifier(schema, rs.getString(3), Classifier.ClassifierType.TYPE);
				// The type goes into both maps under its type_table_object_id: types selects its
				// columns below, and objects shares it with the caller.
				types.put(rs.getInt(1), type);
				objects.put(rs.getInt(1), type);
				getClassifiers().add(type);
			}
			// With no table types the column query is not run at all.
			if (types.isEmpty())
				return;
			// The same Statement runs the second query, which under JDBC closes the first result
			// set, already fully read; rows of other objects are dropped in Java.
			try (ResultSet columns = statement.executeQuery("SELECT c.object_id, c.name, t.name, c.max_length, c.scale, c.column_id, c.is_nullable"
					+ " FROM sys.columns c JOIN sys.types t ON t.user_type_id = c.user_type_id")) {
				while (columns.next()) {
					Classifier type = types.get(columns.getInt(1));
					if (type == null)
						continue;
					// max_length is in bytes (-1 for MAX) and becomes the length unchanged; the
					// type name serves as both name and display name.
					Feature feature = new Feature(type, columns.getString(2), new Type(columns.getString(3), columns.getString(3), columns.getInt(4), columns.getInt(5)), columns.getInt(6));
					feature.setNullable(columns.getBoolean(7));
					getFeatures().add(feature);
				}
			}
		} catch (SQLException e) {
			// Failures of either query are reported with the table-type query text.
			throw prepareLoadDbObjectsException(query, e);
		}
	}

	/** Gives the columns of a user-defined (alias) type that type's name. */
	protected void loadUserDefinedTypesFeatures(Connection connection, HashMap<Pair<Integer, Integer>, Feature> features) throws MIRException {
		// Only columns whose type is user-defined; t.name carries no schema, so a column of
		// dbo.PhoneNumber gets PhoneNumber.
		String query = "SELECT c.object_id, c.column_id, t.name FROM sys.columns c JOIN sys.types t ON t.user_type_id = c.user_type_id WHERE t.is_user_defined = 1";
		try (Statement statement = createStatement(connection); ResultSet rs = statement.executeQuery(query)) {
			while (rs.next()) {
				Feature feature = features.get(new Pair<Integer, Integer>(rs.getInt(1), rs.getInt(2)));
				if (feature != null) {
					feature.setTypeName(rs.getString(3));
					feature.setTypeDisplayName(rs.getString(3));
				}
			}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(query, e);
		}
	}

	private Map<String, Schema> schemasByName() {
		Map<String, Schema> schemas = new HashMap<String, Schema>();
		for (Schema schema : getSchemas())
			schemas.put(schema.getName(), schema);
		return schemas;
	}

	/**
	 * Compares schemas by identity, so only classifiers holding this very Schema object are
	 * included.
	 */
	private Map<String, Classifier> classifiersByName(Schema schema) {
		Map<String, Classifier> classifiers = new HashMap<String, Classifier>();
		for (Classifier classifier : getClassifiers())
			if (classifier.getSchema() == schema)
				classifiers.put(classifier.getName(), classifier);
		return classifiers;
	}

	/** The FROM clause of the catalog's objects (o, with their name and type) and their schemas (s, with their name). */
	protected String objectsWithSchemas() {
		return " FROM sys.objects o JOIN sys.schemas s ON s.schema_id = o.schema_id";
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("o.name");
		// In sys.objects, type 'U' is a user table and 'V' a view; the option's filter text is
		// appended after the schema condition.
		return filter.isEmpty() ? null : queryNames(connection, "SELECT o.name" + objectsWithSchemas()
				+ " WHERE s.name = ? AND o.type IN ('U', 'V')" + filter, schema.getName());
	}

	/** The schema's procedures and functions that the Stored Procedures, Functions option ("schema.name" filter) selects. */
	@Override
	protected void loadProcedures(Connection connection, Schema schema) throws SQLException {
		// Procedures loaded for earlier schemas sit before this index, so only this schema's
		// additions are filtered.
		int first = getProcedures().size();
		super.loadProcedures(connection, schema);
		// The filter sees "schema.name", e.g. "dbo.usp_Load", so the option can name procedures
		// across schemas.
		String filter = options.getProceduresFilter("CONCAT(s.name, '.', o.name)");
		if (filter.isEmpty())
			return;
		Set<String> selected = queryNames(connection, "SELECT o.name" + objectsWithSchemas()
				+ " WHERE s.name = ?" + filter, schema.getName());
		List<Procedure> loaded = getProcedures().subList(first, getProcedures().size());
		// Removing from the subList removes from the backing list; the ";number" suffix, as in
		// usp_Load;1, is stripped before comparing with sys.objects names.
		loaded.removeIf(procedure -> !selected.contains(procedure.getName().replaceFirst(";\\d+$", "")));
		// Arguments and code of this schema's procedures that were just removed are dropped, so
		// nothing refers to them.
		getArguments().removeIf(argument -> argument.getProcedure().getSchema() == schema && !getProcedures().contains(argument.getProcedure()));
		getSqlTexts().removeIf(text -> text.getProcedure() != null && text.getProcedure().getSchema() == schema && !getProcedures().contains(text.getProcedure()));
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		loadViewTexts(connection, schema, tables, "SELECT o.name, m.definition FROM sys.sql_modules m JOIN sys.objects o ON o.object_id = m.object_id"
				+ " JOIN sys.schemas s ON s.schema_id = o.schema_id WHERE s.name = ? AND o.type = 'V'", 0, 1, 2);
	}

	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		// The ";number" suffix is stripped as in loadProcedures, since sys.objects holds the bare
		// name.
		return queryText(connection, "SELECT m.definition FROM sys.sql_modules m JOIN sys.objects o ON o.object_id = m.object_id"
				+ " JOIN sys.schemas s ON s.schema_id = o.schema_id WHERE s.name = ? AND o.name = ?", procedure.getSchemaName(),
			procedure.getName().replaceFirst(";\\d+$", ""));
	}

	/** The DML triggers of the schemas' tables and views, with their code. */
	@Override
	protected void loadTriggers(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		// Joining parent_id to sys.objects drops database-level DDL triggers, whose parent_id is
		// 0; the LEFT JOIN keeps a trigger with no module row, with null code.
		String query = "SELECT o.name, tr.name, tr.is_disabled, m.definition FROM sys.triggers tr JOIN sys.objects o ON o.object_id = tr.parent_id"
				+ " JOIN sys.schemas s ON s.schema_id = o.schema_id LEFT JOIN sys.sql_modules m ON m.object_id = tr.object_id WHERE s.name = ?";
		for (Schema schema : schemaObjects) {
			Map<String, Classifier> classifiers = classifiersByName(schema);
			try (PreparedStatement statement = connection.prepareStatement(query)) {
				statement.setString(1, schema.getName());
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						Classifier classifier = classifiers.get(rs.getString(1));
						// Triggers whose table or view was not loaded in this schema are skipped.
						if (classifier == null)
							continue;
						String code = rs.getString(4);
						// A single event is kept, found in the code by getEventType; a view owner
						// marks the trigger as a view trigger.
						Trigger trigger = new Trigger(schema, classifier, rs.getString(2), classifier.getType() == Classifier.ClassifierType.VIEW
								? Trigger.OwnerType.VIEW : Trigger.OwnerType.TABLE, getEventType(code));
						trigger.setDisabled(rs.getBoolean(3));
						getTriggers().add(trigger);
						if (code != null)
							getSqlTexts().add(new MITI.bridges.jdbc4.Import.database.objects.SqlText(trigger, code));
					}
				}
			} catch (SQLException e) {
				throw prepareLoadDbObjectsException(query, e);
			}
		}
	}

	private static Trigger.EventType getEventType(String code) {
		// DELETE is tested before UPDATE and INSERT is the fallback, also for null code. Only the
		// word right after FOR, AFTER or INSTEAD OF counts, so "AFTER UPDATE, DELETE" gives UPDATE
		// and "FOR INSERT, UPDATE" gives INSERT.
		String text = code == null ? "" : code.toUpperCase();
		if (text.matches("(?s).*\\b(FOR|AFTER|INSTEAD\\s+OF)\\s+DELETE\\b.*"))
			return Trigger.EventType.DELETE;
		if (text.matches("(?s).*\\b(FOR|AFTER|INSTEAD\\s+OF)\\s+UPDATE\\b.*"))
			return Trigger.EventType.UPDATE;
		return Trigger.EventType.INSERT;
	}

	/** The synonyms of the schemas that name a loaded table or view. */
	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		String query = "SELECT sn.name, sn.base_object_name FROM sys.synonyms sn JOIN sys.schemas s ON s.schema_id = sn.schema_id WHERE s.name = ?";
		for (Schema schema : schemaObjects) {
			try (PreparedStatement statement = connection.prepareStatement(query)) {
				statement.setString(1, schema.getName());
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						// Brackets are dropped and the name split on dots: "[db].[dbo].[Orders]"
						// gives Orders in schema dbo; the database part is ignored and a one-part
						// name stays in the synonym's own schema.
						String[] base = rs.getString(2).replaceAll("[\\[\\]]", "").split("\\.");
						String baseName = base[base.length - 1];
						Schema baseSchema = base.length > 1 ? schemasByName().get(base[base.length - 2]) : schema;
						Classifier classifier = baseSchema == null ? null : classifiersByName(baseSchema).get(baseName);
						// Synonyms whose target isn't a loaded table or view, including targets in
						// unloaded schemas, are left out.
						if (classifier != null)
							getPrivateSynonyms().add(new Synonym(schema, rs.getString(1), classifier, Synonym.SynonymType.SYNONYM));
					}
				}
			} catch (SQLException e) {
				throw prepareLoadDbObjectsException(query, e);
			}
		}
	}

	/** The sequences of the schemas (SQL Server 2012 and later). */
	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		// sys.sequences holds these values as sql_variant of the sequence's type; casting to
		// DECIMAL(38, 0) gives getBigDecimal one numeric type to read.
		String query = "SELECT sq.name, t.name, CAST(sq.start_value AS DECIMAL(38, 0)), CAST(sq.increment AS DECIMAL(38, 0)), CAST(sq.minimum_value AS DECIMAL(38, 0)),"
				+ " CAST(sq.maximum_value AS DECIMAL(38, 0)), sq.is_cycling FROM sys.sequences sq JOIN sys.schemas s ON s.schema_id = sq.schema_id"
				+ " JOIN sys.types t ON t.user_type_id = sq.user_type_id WHERE s.name = ?";
		for (Schema schema : schemaObjects) {
			try (PreparedStatement statement = connection.prepareStatement(query)) {
				statement.setString(1, schema.getName());
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						Sequence sequence = new Sequence(schema, rs.getString(1), new Type(rs.getString(2), rs.getString(2), 0, 0));
						sequence.setValues(toLong(rs.getBigDecimal(3)), toLong(rs.getBigDecimal(4)), toLong(rs.getBigDecimal(5)), toLong(rs.getBigDecimal(6)));
						sequence.setCycleOption(rs.getBoolean(7));
						sequence.setParentIsSchema(true);
						getSequences().add(sequence);
					}
				}
			} catch (SQLException e) {
				throw prepareLoadDbObjectsException(query, e);
			}
		}
	}
}
