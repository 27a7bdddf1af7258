/*
 * Reuses the SQL Server 2008 importer for 2005 servers, taking sys.sql_expression_dependencies out
 * of its catalog view list and adding no user-defined table types.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

/**
 * Imports SQL Server 2005 databases: the 2008 catalog views but sys.sql_expression_dependencies
 * and sys.table_types (no user-defined table types), which 2005 lacks.
 */
public class SqlServer2005DatabaseImporter extends SqlServer2008DatabaseImporter {
	private static final long serialVersionUID = 1L;

	public SqlServer2005DatabaseImporter(ImportOptions options, DatabaseEnvironmentImporter dbEnvImp) throws MIRException {
		super(options, dbEnvImp);
	}

	@Override
	protected void setSQLServerMetadataTables() {
		// Keeps the 2008 list in order, minus sys.sql_expression_dependencies.
		setMetadataTables(java.util.Arrays.stream(metadataTables).filter(table -> !table.equals("sys.sql_expression_dependencies")).toArray(String[]::new));
	}

	/**
	 * Adds nothing, so this importer never queries sys.table_types and creates no TYPE
	 * classifiers.
	 */
	@Override
	protected void loadUserDefinedTypes(java.sql.Connection connection, java.util.HashMap<Integer, Classifier> objects) throws MIRException {
	}
}
