package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

/**
 * Loads the metadata of a MySQL server before 5.6, whose tables keep no change time: the change
 * date comes from their creation and from the routines.
 */
public class MySql5_5DatabaseImporter extends MySqlDatabaseImporter {

	private static final long serialVersionUID = 1L;

	public MySql5_5DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnv) {
		super(options, dbEnv);
	}

	@Override
	protected String getLastModificationSql() {
		return "SELECT MAX(t) FROM (SELECT CREATE_TIME t FROM information_schema.TABLES WHERE TABLE_SCHEMA = ?"
				+ " UNION ALL SELECT LAST_ALTERED FROM information_schema.ROUTINES WHERE ROUTINE_SCHEMA = ?) d";
	}
}
