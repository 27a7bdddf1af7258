package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Set;

/**
 * Loads the metadata of a PostgreSQL database. Tables, columns, keys, indexes and functions come
 * through DatabaseMetaData; the SQL of views and functions from pg_catalog, and the change date of a
 * schema from the commit timestamps of its catalog rows (track_commit_timestamp).
 */
public class PostgreSqlDatabaseImporter extends DatabaseImporter {

	private static final long serialVersionUID = 1L;

	public PostgreSqlDatabaseImporter(ImportOptions options) {
		super(options);
		dbType = "POSTGRESQL";
		supportsOperationsOverloading = true;
	}

	@Override
	public int getCaseSensitive() {
		return 1;
	}

	@Override
	protected boolean isSystemSchema(String name) {
		return name.equalsIgnoreCase("information_schema") || name.startsWith("pg_");
	}

	@Override
	protected Set<String> loadSelectedSchemaNames(Connection connection) throws SQLException {
		String filter = options.getSchemasFilter("nspname");
		return filter.isEmpty() ? null : queryNames(connection, "SELECT nspname FROM pg_namespace WHERE 1 = 1" + filter, null);
	}

	@Override
	protected Set<String> loadSelectedTableNames(Connection connection, Schema schema) throws SQLException {
		String filter = options.getTableFilter("c.relname");
		return filter.isEmpty() ? null : queryNames(connection,
			"SELECT c.relname FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE n.nspname = ?" + filter, schema.getName());
	}

	@Override
	protected void loadSqlTexts(Connection connection, Schema schema, Map<String, Classifier> tables) throws SQLException {
		loadViewTexts(connection, schema, tables, "SELECT viewname, definition FROM pg_views WHERE schemaname = ?"
				+ " UNION ALL SELECT matviewname, definition FROM pg_matviews WHERE schemaname = ?", 0, 1, 2);
	}

	/** The function's body (its SQL); the driver's specific name ends with the function's oid. */
	@Override
	protected String loadProcedureText(Connection connection, Procedure procedure) throws SQLException {
		String id = procedure.getNativeId();
		return queryText(connection, "SELECT p.prosrc FROM pg_proc p"
				+ " JOIN pg_namespace n ON n.oid = p.pronamespace WHERE n.nspname = ? AND p.proname = ? AND CAST(p.oid AS text) = ?", procedure.getSchemaName(), procedure.getName(),
			id.substring(id.lastIndexOf('_') + 1));
	}

	/**
	 * The latest commit time of the schema's tables, views, columns and functions, or null (with
	 * the W0001 warning) when the server does not track commit timestamps.
	 */
	@Override
	protected MIRDate loadLastModificationDate(Connection connection, Schema schema) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement("SELECT current_setting('track_commit_timestamp')");
				ResultSet rs = statement.executeQuery()) {
			if (!rs.next() || !"on".equals(rs.getString(1))) {
				MBI_JDBCPOST.PARAMETER_TRACK_COMMIT_TIMESTAMP_IS_NOT_SET.log();
				return MIRDate.getCurrentDate();
			}
		}
		try (PreparedStatement statement = connection.prepareStatement("SELECT MAX(t) FROM ("
				+ "SELECT pg_xact_commit_timestamp(c.xmin) t FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE n.nspname = ?"
				+ " UNION ALL SELECT pg_xact_commit_timestamp(a.xmin) FROM pg_attribute a JOIN pg_class c ON c.oid = a.attrelid"
				+ " JOIN pg_namespace n ON n.oid = c.relnamespace WHERE n.nspname = ?"
				+ " UNION ALL SELECT pg_xact_commit_timestamp(p.xmin) FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace WHERE n.nspname = ?) d")) {
			for (int i = 1; i <= 3; i++)
				statement.setString(i, schema.getName());
			try (ResultSet rs = statement.executeQuery()) {
				Timestamp time = rs.next() ? rs.getTimestamp(1) : null;
				return time == null ? null : new MIRDate(time.getTime());
			}
		}
	}
}
