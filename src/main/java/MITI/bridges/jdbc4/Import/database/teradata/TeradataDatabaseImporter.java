/*
 * Maps Teradata databases and users to schemas for the generic importer. Schema names, the Tables
 * selection and the SQL of views and routines are read from the DBC views DatabasesV and TablesV.
 * Names listed in SYSTEM_DATABASES are reported as system schemas.
 */
package MITI.bridges.jdbc4.Import.database.teradata;

import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of a Teradata system: each database (or user) is a schema. Tables, columns,
 * keys, indexes and procedures come through DatabaseMetaData; the databases, the tables that the
 * Tables option selects, and the SQL of views and procedures from the DBC views.
 */
public class TeradataDatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	/** The databases that come with a Teradata system. */
	private static final Set<String> SYSTEM_DATABASES = new HashSet<String>(Arrays.asList("DBC", "SYSLIB", "SYSUDTLIB", "SYSSPATIAL", "SYSBAR", "SYSJDBC",
			"SYSADMIN", "SYSTEMFE", "SYS_CALENDAR", "TD_SYSFNLIB", "TD_SYSXML", "TD_SYSGPL", "TDSTATS", "TDQCD", "TDWM", "SQLJ", "CRASHDUMPS", "EXTUSER",
			"DBCMNGR", "LOCKLOGSHREDDER", "PUBLIC", "INFORMATION_SCHEMA"));

	public TeradataDatabaseImporter(ImportOptions options) {
		super(options);
		dbType = "TERADATA";
	}

	@Override
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		List<String[]> names = new ArrayList<String[]>();
		try (PreparedStatement statement = connection.prepareStatement("SELECT DatabaseName FROM DBC.DatabasesV ORDER BY DatabaseName");
				ResultSet rs = statement.executeQuery()) {
			while (rs.next())
				names.add(new String[] { null, rs.getString(1).trim() });
		}
		return names;
	}

	@Override
	protected boolean isSystemSchema(String name) {
		// The match ignores case, so 'dbc' or 'SysLib' both count as system databases.
		return SYSTEM_DATABASES.contains(name.toUpperCase());
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("TableName");
		// With no Tables filter the method returns null without a query. Otherwise the filter on
		// TableName follows the database test, and TRIM keeps the returned names free of padding.
		return filter.isEmpty() ? null : queryNames(connection, "SELECT TRIM(TableName) FROM DBC.TablesV WHERE DatabaseName = ?" + filter, schema.getName());
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		// Views are the TablesV rows with TableKind V, and their RequestText holds the view SQL.
		loadViewTexts(connection, schema, tables, "SELECT TRIM(TableName), RequestText FROM DBC.TablesV WHERE DatabaseName = ? AND TableKind = 'V'", 0, 1, 2);
	}

	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		// Routines share TablesV with tables. Kinds P, E and F are read, matched by database and
		// procedure name, and their RequestText is returned.
		return queryText(connection, "SELECT RequestText FROM DBC.TablesV WHERE DatabaseName = ? AND TableName = ? AND TableKind IN ('P', 'E', 'F')", procedure.getSchemaName(), procedure.getName());
	}
}
