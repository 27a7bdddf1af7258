/*
 * Overrides the DatabaseImporter hooks with Oracle queries, each built against a data dictionary
 * view through view(). loadSchemaNames fills maintainedUsers, which isSystemSchema then reads, so
 * system detection reflects the last schema load. validateSchemaOption calls getAllSchemaNames
 * before it reads the schema list. The code of packages and procedures comes from dba_source,
 * joined line by line per object in loadSource. Most SQL errors are rethrown through
 * prepareLoadDbObjectsException, but a failed view-text query and a failed database link read are
 * only logged.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Type;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcOracle.MBI_JDBCORCL;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of an Oracle database: each user is a schema. Tables, columns, keys, indexes
 * and procedures come through DatabaseMetaData; the users (Oracle maintained ones are system
 * schemas), the SQL of views, the code of procedures and packages, synonyms, sequences and the
 * database's name from the data dictionary views, whose schema prefix is the -sys.prefix option
 * ("sys." by default).
 */
public class OracleDatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the users flagged Oracle maintained ('Y') in dba_users. It is emptied at the start of
	 * each loadSchemaNames, so names from an earlier load do not linger.
	 */
	private final Set<String> maintainedUsers = new HashSet<String>();

	public OracleDatabaseImporter(ImportOptions options) {
		super(options);
		dbType = "ORACLE";
	}

	/** A data dictionary view with the -sys.prefix prefix. */
	private String view(String name) {
		// The prefix is concatenated as is, so a configured prefix must carry its own trailing
		// dot. With other options, view("dba_users") gives "sys.dba_users".
		return (options instanceof OracleImportOptions ? ((OracleImportOptions) options).getSystemViewPrefix() : "sys.") + name;
	}

	/** The database's name: v$database's, or the instance's with -v$instance.instance_name. */
	@Override
	protected void loadProperties(Connection connection) throws MIRException {
		super.loadProperties(connection);
		// Options that are not Oracle ones count as cluster mode, so the name column of v$database
		// is used.
		boolean cluster = !(options instanceof OracleImportOptions) || ((OracleImportOptions) options).isDatabaseNameInClusterMode();
		String sql = cluster ? "SELECT name FROM " + view("v_$database") : "SELECT instance_name FROM " + view("v_$instance");
		try (PreparedStatement statement = connection.prepareStatement(sql); ResultSet rs = statement.executeQuery()) {
			// Only the first row is read. With no row, dbName keeps whatever the base
			// loadProperties left.
			if (rs.next())
				dbName = rs.getString(1);
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(sql, e);
		}
	}

	@Override
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		List<String[]> names = new ArrayList<String[]>();
		maintainedUsers.clear();
		try (PreparedStatement statement = connection.prepareStatement("SELECT username, oracle_maintained FROM " + view("dba_users") + " ORDER BY username");
				ResultSet rs = statement.executeQuery()) {
			while (rs.next()) {
				// Each entry holds null in the first slot and the user name in the second, and the
				// names come sorted by the ORDER BY.
				names.add(new String[] { null, rs.getString(1) });
				// A null oracle_maintained value fails the equals check, so that user counts as
				// not system.
				if ("Y".equals(rs.getString(2)))
					maintainedUsers.add(rs.getString(1));
			}
		}
		return names;
	}

	@Override
	protected boolean isSystemSchema(String name) {
		return maintainedUsers.contains(name);
	}

	/** The schemas that the Schema option selects, which may hold REGEXP_LIKE expressions. */
	@Override
	public List<String> validateSchemaOption(DatabaseImporter importer, boolean isImport) throws MIRException {
		String text = options.getSchemasText();
		OracleSqlFilterPrinter filter = new OracleSqlFilterPrinter(new SqlFilterParser(text), SqlFilterPrinter.TargetType.Schema);
		importer.getAllSchemaNames();
		List<String> selected = new ArrayList<String>();
		// A schema passes when the filter prints its name. A system schema must also have system
		// objects imported or a non-blank Schema option text. For example, with empty text and
		// system import off, SYS is dropped; with text "SYS" it is kept if the filter prints it.
		for (Schema schema : importer.getSchemas())
			if (filter.isPrinted(schema.getName()) && (!schema.isSystem() || options.isSystemObjectsImport() || !text.trim().isEmpty()))
				selected.add(schema.getName());
		if (isImport)
			BLIB.DBG_DEBUG.log("Selected schemas: " + selected);
		return selected;
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("object_name");
		// The filter fragment is appended straight after the owner condition. An empty fragment
		// means no table filter and yields null instead of a name set.
		return filter.isEmpty() ? null : queryNames(connection, "SELECT object_name FROM " + view("dba_objects") + " WHERE owner = ?" + filter, schema.getName());
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		// Two queries: both text columns are LONG, which Oracle refuses in a UNION.
		for (String sql : new String[] { "SELECT view_name, text FROM " + view("dba_views") + " WHERE owner = ?",
				"SELECT mview_name, query FROM " + view("dba_mviews") + " WHERE owner = ?" }) {
			try {
				// A failing query only logs a warning, so the materialized view query still runs
				// when the dba_views one fails, and the other way round.
				loadViewTexts(connection, schema, tables, sql, 0, 1, 2);
			} catch (SQLException e) {
				MBI_JDBCORCL.WRN_LONG_VIEW_NOT_EXTRACTED.log(sql);
			}
		}
		if (options.isImportStoredProcedures())
			loadPackages(connection, schema);
	}

	/** The lines of the schema's code of the types, by object name, in order. */
	private Map<String, String> loadSource(Connection connection, String schema, String type, String name) throws SQLException {
		// The LinkedHashMap keeps the name order of the ORDER BY. merge with String::concat
		// appends each line to the text so far with no separator added, so the result keeps only
		// the line breaks stored in the rows.
		Map<String, String> texts = new LinkedHashMap<String, String>();
		try (PreparedStatement statement = connection.prepareStatement("SELECT name, text FROM " + view("dba_source")
				+ " WHERE owner = ? AND type = ? AND (? IS NULL OR name = ?) ORDER BY name, line")) {
			statement.setString(1, schema);
			statement.setString(2, type);
			statement.setString(3, name);
			statement.setString(4, name);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					texts.merge(rs.getString(1), rs.getString(2), String::concat);
			}
		}
		return texts;
	}

	/** The schema's packages that -package.filter selects (as classifiers), with the code of their specification and body. */
	private void loadPackages(Connection connection, Schema schema) throws SQLException {
		Map<String, Classifier> packages = new HashMap<String, Classifier>();
		for (Map.Entry<String, String> header : loadSource(connection, schema.getName(), "PACKAGE", null).entrySet()) {
			// A null packages printer selects every package.
			if (options.getPackagesPrinter() != null && !options.getPackagesPrinter().isPrinted(header.getKey()))
				continue;
			Classifier classifier = new Classifier(schema, header.getKey(), Classifier.ClassifierType.PACKAGE);
			packages.put(header.getKey(), classifier);
			getClassifiers().add(classifier);
			getSqlTexts().add(new SqlText(classifier, SqlText.ObjectType.PACKAGE_HEADER, header.getValue()));
		}
		// A body is kept only for a package whose specification passed the filter above, so this
		// loop must follow the first one.
		for (Map.Entry<String, String> body : loadSource(connection, schema.getName(), "PACKAGE BODY", null).entrySet())
			if (packages.containsKey(body.getKey()))
				getSqlTexts().add(new SqlText(packages.get(body.getKey()), SqlText.ObjectType.PACKAGE_BODY, body.getValue()));
	}

	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		// Returns null when dba_source has no rows for that owner, type and name.
		return loadSource(connection, procedure.getSchemaName(), procedure.getNativeType(), procedure.getName()).get(procedure.getName());
	}

	/**
	 * The private synonyms of the schemas and, unless -synonyms, the public ones, of loaded tables
	 * and views and of tables over database links (the link's name their catalog), whose columns
	 * a query over the link reads with -sl.
	 */
	@Override
	protected void loadSynonyms(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		Map<String, Classifier> classifiers = new HashMap<String, Classifier>();
		Map<String, Schema> schemas = new HashMap<String, Schema>();
		// Keys look like "HR.EMP" to match table_owner + "." + table_name below. Only classifiers
		// already loaded are found, so synonyms of other objects are skipped.
		for (Classifier classifier : getClassifiers())
			classifiers.put(classifier.getSchemaName() + "." + classifier.getName(), classifier);
		for (Schema schema : schemaObjects)
			schemas.put(schema.getName(), schema);
		String sql = "SELECT owner, synonym_name, table_owner, table_name, db_link FROM " + view("dba_synonyms");
		try (PreparedStatement statement = connection.prepareStatement(sql); ResultSet rs = statement.executeQuery()) {
			while (rs.next()) {
				String link = rs.getString(5);
				// A synonym over a link gets a new TABLE classifier whose catalog is the link
				// name. For example, owner HR and table EMP over link REMOTE print as
				// "REMOTE.HR.EMP".
				Classifier classifier = link == null ? classifiers.get(rs.getString(3) + "." + rs.getString(4))
						: new Classifier(new Schema(link, rs.getString(3)), rs.getString(4), Classifier.ClassifierType.TABLE);
				if (classifier == null)
					continue;
				Synonym synonym = null;
				// Owner PUBLIC marks a public synonym. Private ones are kept only for schemas in
				// schemaObjects, so synonym stays null for the rest.
				if ("PUBLIC".equals(rs.getString(1))) {
					if (options.isImportPublicSynonyms())
						getPublicSynonyms().add(synonym = new Synonym(classifier.getSchema(), rs.getString(2), classifier, Synonym.SynonymType.PUBLIC_SYNONYM));
				} else if (schemas.containsKey(rs.getString(1)))
					getPrivateSynonyms().add(synonym = new Synonym(schemas.get(rs.getString(1)), rs.getString(2), classifier, Synonym.SynonymType.SYNONYM));
				// A failed column read over one link is only logged, so the remaining synonyms are
				// still processed.
				if (synonym != null && link != null && ((OracleImportOptions) options).isImportDbLinkSynonymFeatures())
					try {
						loadDbLinkSynonymFeatures(connection, synonym, link);
					} catch (SQLException e) {
						BLIB.DBG_DEBUG.log(link + ": " + e.getMessage());
					}
			}
		} catch (SQLException e) {
			throw prepareLoadDbObjectsException(sql, e);
		}
	}

	/** The columns of a synonym's table over a database link, from a query over the link that reads no row. */
	private void loadDbLinkSynonymFeatures(Connection connection, Synonym synonym, String link) throws SQLException {
		Classifier table = synonym.getClassifier();
		// Quoting the owner and table keeps their dictionary case. WHERE 1 = 0 returns no rows,
		// while the metadata still lists every column.
		try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM \"" + table.getSchemaName() + "\".\"" + table.getName() + "\"@" + link
				+ " WHERE 1 = 0"); ResultSet rs = statement.executeQuery()) {
			ResultSetMetaData columns = rs.getMetaData();
			for (int i = 1; i <= columns.getColumnCount(); i++) {
				Feature feature = new Feature(table, columns.getColumnName(i),
					getType(columns.getColumnTypeName(i), columns.getColumnType(i), columns.getPrecision(i), columns.getScale(i)), i);
				// Only columnNoNulls makes the column not nullable; columnNullableUnknown counts
				// as nullable.
				feature.setNullable(columns.isNullable(i) != ResultSetMetaData.columnNoNulls);
				synonym.getDbLinkSynonymFeatures().add(feature);
			}
		}
	}

	@Override
	protected void loadSequences(Connection connection, Collection<Schema> schemaObjects) throws MIRException {
		String sql = "SELECT sequence_name, min_value, max_value, increment_by, cycle_flag, cache_size, last_number FROM " + view("dba_sequences")
				+ " WHERE sequence_owner = ?";
		// Runs one query per schema, bound to its owner name. An SQL error on any schema ends the
		// whole load through the rethrown exception.
		for (Schema schema : schemaObjects) {
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				statement.setString(1, schema.getName());
				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						// Every sequence gets the type NUMBER with size and scale 0.
						Sequence sequence = new Sequence(schema, rs.getString(1), new Type("NUMBER", "NUMBER", 0, 0));
						// The start value is last_number, and getLong gives 0 for SQL NULL.
						// max_value goes through BigDecimal and toLong because Oracle's default
						// maximum of 28 nines does not fit in a long.
						sequence.setValues(rs.getLong(7), rs.getLong(4), rs.getLong(2), toLong(rs.getBigDecimal(3)));
						sequence.setCycleOption("Y".equals(rs.getString(5)));
						sequence.setCacheOption(rs.getString(6));
						sequence.setParentIsSchema(true);
						getSequences().add(sequence);
					}
				}
			} catch (SQLException e) {
				throw prepareLoadDbObjectsException(sql, e);
			}
		}
	}
}
