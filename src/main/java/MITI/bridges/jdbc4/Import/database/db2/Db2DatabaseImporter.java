/*
 * Reads DB2 schema names and their owner type from SYSCAT.SCHEMATA, and keeps the system-owned
 * ones so that isSystemSchema can answer later. That answer is only right after loadSchemaNames
 * has run. The other overrides each send one SYSCAT query keyed by schema, or by schema and
 * routine name: the Tables option's filter narrows SYSCAT.TABLES, view text comes from
 * SYSCAT.VIEWS and routine code from SYSCAT.ROUTINES.
 */
package MITI.bridges.jdbc4.Import.database.db2;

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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of a DB2 database. Tables, columns, keys, indexes and routines come through
 * DatabaseMetaData; the schemas (those owned by the system are system schemas), the tables that the
 * Tables option selects, the SQL of views and the code of routines from the SYSCAT catalog views.
 */
public class Db2DatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	/**
	 * Names of the schemas whose OWNERTYPE is "S"; loadSchemaNames fills it and isSystemSchema
	 * reads it.
	 */
	private final Set<String> systemSchemas = new HashSet<String>();

	public Db2DatabaseImporter(ImportOptions options) {
		super(options);
		dbType = "IBM DB2";
	}

	@Override
	protected List<String[]> loadSchemaNames(Connection connection) throws SQLException {
		List<String[]> names = new ArrayList<String[]>();
		// Cleared first, so a second load keeps no system schema from an earlier one.
		systemSchemas.clear();
		try (PreparedStatement statement = connection.prepareStatement("SELECT SCHEMANAME, OWNERTYPE FROM SYSCAT.SCHEMATA ORDER BY SCHEMANAME");
				ResultSet rs = statement.executeQuery()) {
			while (rs.next()) {
				// Trimmed of padding so that the stored name and the system set compare equal with
				// trimmed names; the catalog slot of each pair stays null.
				String name = rs.getString(1).trim();
				names.add(new String[] { null, name });
				if ("S".equals(rs.getString(2)))
					systemSchemas.add(name);
			}
		}
		return names;
	}

	@Override
	protected boolean isSystemSchema(String name) {
		return systemSchemas.contains(name);
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("TABNAME");
		// An empty filter returns null without running a query; otherwise the filter text follows
		// the schema condition, and TRIM strips padding from the table names.
		return filter.isEmpty() ? null : queryNames(connection, "SELECT TRIM(TABNAME) FROM SYSCAT.TABLES WHERE TABSCHEMA = ?" + filter, schema.getName());
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		loadViewTexts(connection, schema, tables, "SELECT VIEWNAME, TEXT FROM SYSCAT.VIEWS WHERE VIEWSCHEMA = ?", 0, 1, 2);
	}

	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		return queryText(connection, "SELECT TEXT FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? AND ROUTINENAME = ?", procedure.getSchemaName(), procedure.getName());
	}
}
