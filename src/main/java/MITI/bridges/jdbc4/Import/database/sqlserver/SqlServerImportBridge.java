/*
 * Turns bridge parameters into SQL Server JDBC import options and chooses the importer that reads
 * the metadata. createOptions builds a jdbc:sqlserver URL from the host and either the port or a
 * named instance, then adds credentials or integrated security, catalogs, schemas and filters.
 * getDatabaseImporter is called per model. On the first call it connects to read the server's
 * major version and creates a matching importer in the dbImporter field. Later calls reuse that
 * importer and only switch its catalog. The nested single-model and multi-model classes just route
 * run to the matching base-class runner.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.SqlServerImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBCMSQL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;

import java.sql.SQLException;
import java.util.Map;

/**
 * This class exposes SqlServer Import Bridge.
 * 
 *
 */
public class SqlServerImportBridge extends ImportBridge {
	/** Database name driver option name. */
	protected static final String DRIVER_OPTION_NAME = "database";
	/** Reference to {@link DatabaseImporter} used to import database data. */
	protected DatabaseImporter dbImporter = null;

	/**
	 * Exposes import bridge MultiModelImport interface.
	 *
	 */
	public static class SqlServerImportBridgeMultiModel extends SqlServerImportBridge
			implements MultiModelImport {

		@Override
		public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
			return runMultiModelImport(bridgeOptions, mixManager);
		}
	}

	/**
	 * Exposes import bridge ModelImport interface.
	 *
	 */
	public static class SqlServerImportBridgeSingleModel extends SqlServerImportBridge
			implements ModelImport {
		@Override
		/**
		 * Runs the bridge.
		 *
		 * @param bridgeOptions Bridge arguments.
		 * @return An instance of {@link MIRStoreModel} storing imported source
		 *         model data.
		 * @throws MIRException.
		 */
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
			return runSingleModelImport(bridgeOptions);
		}
	}

	@Override
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {

		String host = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_HOST, false);
		String port = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_PORT, false);
		// An empty port falls back to 1433, the default SQL Server TCP port.
		if(port.isEmpty())
			port = "1433";
		String serviceName = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_SERVICE, false);
		String user = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_USER, false);
		String password = bridgeOptions.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String database = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_DATABASE, false);
		String schema = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_SCHEMA, false);
		String table = bridgeOptions.getValue(MBI_JDBC4.BP_TABLES, false);
		String procedure = bridgeOptions.getValue(MBI_JDBCMSQL.BP_MSSQL_PROCEDURES);
		String miscellaneous = bridgeOptions.getValue(MBI_JDBC4.BP_MISCELLANEOUS, false);

		// The port is only used when no instance name is given.
		String connectionString = buildJdbcUrl("jdbc:sqlserver://", host, ":", serviceName.isEmpty() ? port : null, null, null);
		printJdbcUrlConstructedLogMessage(connectionString);
				
		SqlServerImportOptions importOptions = new SqlServerImportOptions("com.microsoft.sqlserver.jdbc.SQLServerDriver", connectionString);
		
		initCommonOptions(importOptions, bridgeOptions);
		
		// A named instance goes in the instanceName driver property, matching the URL that was
		// built without a port when serviceName is set.
		if(!serviceName.isEmpty())
			importOptions.addDriverOption("instanceName", serviceName);
		
		// With a user name, SQL Server authentication uses the given password. Without one,
		// integratedSecurity=true makes the driver log in as the current Windows account, and the
		// password is not passed.
		if (!user.isEmpty()) {
			importOptions.setUser(user);
			importOptions.setPassword(password);
		}else {//Use Windows integrated authentication if SQL user is not provided.
			importOptions.addDriverOption("integratedSecurity", "true");
		}

		importOptions.setCatalogs(database);
		
		Map<?, ?> args = Exec.getMiscellaneousArguments(miscellaneous);	
		
		// If several catalogs are given without the -multiModel miscellaneous argument, a message
		// names both the full database value and what getCatalog returns.
		if (importOptions.getCatalogs().size() > 1 && args.get("-multiModel") == null)
			MBI_JDBCMSQL.MSG_SEVERAL_DB_SPECIFIED.log(new Object[] {database, importOptions.getCatalog()});
		
		importOptions.setSchemas(schema);
		importOptions.setProcedures(procedure);
		
		// Schema and table filters come from the shared createFilters. The procedure filter is
		// built here by parsing the procedures value into a procedure-target printer.
		createFilters(importOptions, schema, table);
		importOptions.setProceduresFilter(new SqlFilterPrinter(new SqlFilterParser(procedure), SqlFilterPrinter.TargetType.Procedure));

		setMiscellaneous(bridgeOptions, importOptions);		
		
		return importOptions;
	}

	/**
	 * See {@link ImportBridge#isSchemaParameter(String)}.
	 *
	 * @return true if the parameter is the SQL Server schema parameter.
	 */
	@Override
	protected boolean isSchemaParameter(String parameterId) {
		return parameterId.equals(MBI_JDBCMSQL.BP_MSSQL_SCHEMA.getParameterId());
	}

	@Override
	protected boolean isProceduresParameter(String parameterId) {
		return parameterId.equals(MBI_JDBCMSQL.BP_MSSQL_PROCEDURES.getParameterId());
	}

	/**
	 * Gets {@link DatabaseImporter} instance, if none exists creates it according to the database version.
	 *
	 * @return The created/found {@link DatabaseImporter} instance.
	 * @throws MIRException If importer class creation fails.
	 */
	@Override
	public DatabaseImporter getDatabaseImporter(String model) throws MIRException {
		// Only the first call creates an importer.
		if (dbImporter == null) {
			// When no connection is required, the general importer is used without checking the
			// version.
			if (DatabaseImporter.isRequireDatabaseConnection) {
				// add here the driver option to properly check the version.
				options.addDriverOption(DRIVER_OPTION_NAME, model);
				DatabaseEnvironmentImporter dbEnvImp = null;
				try {
					// The database driver option is already set, so this connection reaches the
					// requested catalog. A SQLException becomes a connection-failed MIRException
					// carrying the URL and the driver message.
					dbEnvImp = new DatabaseEnvironmentImporter(options);
				} catch (SQLException e) {
					BLIB.DBG_DEBUG.log(new Object[] {"Can not load database verion."});
					throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(new Object[] {options.getConnectionString(),e.getMessage()}));
				}
				// Major version 8 or lower selects the old importer, 9 the 2005 importer, 10 the
				// 2008 importer, and 11 or higher the general one. For example, version 10 fails
				// the first two tests and passes the < 11 test.
				if(dbEnvImp.getDatabaseMajorVersion() <= 8 ) {
					// The version-specific importers receive dbEnvImp, so the connection opened
					// for the version check is not created again.
					dbImporter = new SqlServerOldDatabaseImporter(options, dbEnvImp);
					BLIB.DBG_DEBUG.log(new Object[] {"Created 2000 compatible instance."});					
				} else if(dbEnvImp.getDatabaseMajorVersion() == 9 )
				{
					dbImporter = new SqlServer2005DatabaseImporter(options, dbEnvImp);
					BLIB.DBG_DEBUG.log(new Object[] {"Created 2005 compatible instance."});
				} else if(dbEnvImp.getDatabaseMajorVersion() < 11) {
					dbImporter = new SqlServer2008DatabaseImporter(options, dbEnvImp);
					BLIB.DBG_DEBUG.log(new Object[] {"Created 2008 compatible instance."});
				} else
				{
					// The general importer gets only the options, not dbEnvImp.
					dbImporter = new SqlServerDatabaseImporter(options);
					BLIB.DBG_DEBUG.log(new Object[] {"Created 201x compatible instance."});
				}
			}
			else
				dbImporter = new SqlServerDatabaseImporter(options);
		} else {
			// The reused importer is pointed at this model's database through the same driver
			// option name.
			dbImporter.setCatalog(model, DRIVER_OPTION_NAME);
		}
		return dbImporter;
	}
}
