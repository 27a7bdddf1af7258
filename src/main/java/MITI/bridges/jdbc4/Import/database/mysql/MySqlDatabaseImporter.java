/*
 * Treats each MySQL database as a schema: its name goes in the catalog argument of metadata calls
 * and the schema argument is null, and the list comes from information_schema.SCHEMATA. After the
 * superclass loads the tables, their missing comments are filled in from
 * information_schema.TABLES. A schema's change date is the result of the query that
 * getLastModificationSql returns. Every placeholder of that query takes the schema name, so a
 * subclass can swap in a query with a different number of them.
 */
package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of a MySQL server (5.6 or later): each database is a schema. Tables,
 * columns, keys, indexes and routines come through DatabaseMetaData (where MySQL calls a database
 * a catalog); view and routine code and change dates from information_schema.
 */
public class MySqlDatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	public MySqlDatabaseImporter(ImportOptions options) {
		super(options);
		dbType = "MYSQL";
	}

	public MySqlDatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnv) {
		super(options, dbEnv);
		dbType = "MYSQL";
	}

	@Override
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		List<String[]> names = new ArrayList<String[]>();
		try (Statement statement = connection.createStatement();
				ResultSet rs = statement.executeQuery("SELECT SCHEMA_NAME FROM information_schema.SCHEMATA ORDER BY SCHEMA_NAME")) {
			while (rs.next())
				names.add(new String[] { null, rs.getString(1) });
		}
		return names;
	}

	@Override
	protected boolean isSystemSchema(String name) {
		// Compared ignoring case, so "MySQL" or "SYS" also count as system schemas; every other
		// database is a user schema.
		return name.equalsIgnoreCase("information_schema") || name.equalsIgnoreCase("mysql") || name.equalsIgnoreCase("performance_schema")
				|| name.equalsIgnoreCase("sys");
	}

	@Override
	protected String metaCatalog(Schema schema) {
		// Paired with the null of metaSchema: metadata calls reach the database through the
		// catalog argument only.
		return schema.getName();
	}

	@Override
	protected String metaSchema(Schema schema) {
		return null;
	}

	@Override
	protected Set<String> loadSelectedSchemaNames(Connection connection) throws SQLException {
		String filter = options.getSchemasFilter("SCHEMA_NAME");
		// WHERE 1 = 1 is true for every row, so the appended filter text alone picks the schemas.
		// No schema name is bound because the query has no placeholder, and an empty filter
		// returns null without a query.
		return filter.isEmpty() ? null : queryNames(connection, "SELECT SCHEMA_NAME FROM information_schema.SCHEMATA WHERE 1 = 1" + filter, null);
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("TABLE_NAME");
		return filter.isEmpty() ? null : queryNames(connection, "SELECT TABLE_NAME FROM information_schema.TABLES WHERE TABLE_SCHEMA = ?" + filter, schema.getName());
	}

	/** The tables and views, with the table comments that the driver leaves out. */
	@Override
	protected Map<String, Classifier> loadClassifiers(Connection connection, Schema schema) throws SQLException {
		Map<String, Classifier> tables = super.loadClassifiers(connection, schema);
		try (PreparedStatement statement = connection.prepareStatement("SELECT TABLE_NAME, TABLE_COMMENT FROM information_schema.TABLES WHERE TABLE_SCHEMA = ?")) {
			statement.setString(1, schema.getName());
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					// Skips names that the superclass did not load. Only tables get a comment, not
					// views, and only when the driver gave none, so a non-empty comment from
					// DatabaseMetaData is kept.
					Classifier table = tables.get(rs.getString(1));
					if (table != null && table.getType() == Classifier.ClassifierType.TABLE && (table.getComment() == null || table.getComment().isEmpty()))
						table.setComment(rs.getString(2));
				}
			}
		}
		return tables;
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		loadViewTexts(connection, schema, tables, "SELECT TABLE_NAME, VIEW_DEFINITION FROM information_schema.VIEWS WHERE TABLE_SCHEMA = ?", 0, 1, 2);
	}

	/** The routine's CREATE statement, as SHOW CREATE PROCEDURE or FUNCTION tells it. */
	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		// Any native type other than exactly "FUNCTION", with case counting, is read as a
		// procedure.
		String kind = "FUNCTION".equals(procedure.getNativeType()) ? "FUNCTION" : "PROCEDURE";
		try (Statement statement = connection.createStatement();
				ResultSet rs = statement.executeQuery("SHOW CREATE " + kind + " " + quote(procedure.getSchemaName()) + "." + quote(procedure.getName()))) {
			// The third column of SHOW CREATE output holds the CREATE statement; no row gives
			// null.
			return rs.next() ? rs.getString(3) : null;
		}
	}

	private static String quote(String name) {
		// Doubles any backtick inside the name, e.g. a`b becomes `a``b`, so a name with backticks
		// or dots stays one identifier.
		return "`" + name.replace("`", "``") + "`";
	}

	/** The latest creation or change of the schema's tables and routines. */
	@Override
	protected MIRDate loadLastModificationDate(Connection connection, Schema schema) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(getLastModificationSql())) {
			// Every placeholder gets the schema name: three in this class's query, two in the
			// MySQL 5.5 one.
			for (int i = 1; i <= statement.getParameterMetaData().getParameterCount(); i++)
				statement.setString(i, schema.getName());
			try (ResultSet rs = statement.executeQuery()) {
				// MAX gives a single row, whose value is NULL when no time is found, and that
				// becomes null.
				Timestamp time = rs.next() ? rs.getTimestamp(1) : null;
				return time == null ? null : new MIRDate(time.getTime());
			}
		}
	}

	protected String getLastModificationSql() {
		// UNION ALL gathers every creation time, update time and routine change time; MAX ignores
		// the NULL update times of tables that report none.
		return "SELECT MAX(t) FROM (SELECT CREATE_TIME t FROM information_schema.TABLES WHERE TABLE_SCHEMA = ?"
				+ " UNION ALL SELECT UPDATE_TIME FROM information_schema.TABLES WHERE TABLE_SCHEMA = ?"
				+ " UNION ALL SELECT LAST_ALTERED FROM information_schema.ROUTINES WHERE ROUTINE_SCHEMA = ?) d";
	}
}
