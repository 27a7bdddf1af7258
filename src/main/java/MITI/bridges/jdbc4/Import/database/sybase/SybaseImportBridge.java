/*
 * Builds Sybase connection options from the bridge parameters and hands out one
 * SybaseDatabaseImporter built on them. Two nested subclasses supply the single-model and
 * multi-model entry points, and each delegates to the ImportBridge run method of its kind.
 */
package MITI.bridges.jdbc4.Import.database.sybase;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSybase.MBI_JDBCSYBS;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The Sybase ASE import bridge: connects with jConnect to jdbc:sybase:Tds:host:port/database; the
 * owners of the database's objects are its schemas.
 */
public class SybaseImportBridge extends ImportBridge {

	public static class SybaseImportBridgeSingleModel extends SybaseImportBridge implements ModelImport {
		@Override
		public MIRStoreModel run(BridgeOptions options) throws MIRException {
			return runSingleModelImport(options);
		}
	}

	public static class SybaseImportBridgeMultiModel extends SybaseImportBridge implements MultiModelImport {
		@Override
		public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
			return runMultiModelImport(options, mixManager);
		}
	}

	/**
	 * Created by the first getDatabaseImporter call and reused afterwards.
	 */
	private SybaseDatabaseImporter dbImporter = null;

	@Override
	protected ImportOptions createOptions(BridgeOptions options) throws MIRException {
		String host = options.getValue(MBI_JDBCSYBS.BP_HOST_SYBASE, false);
		String port = options.getValue(MBI_JDBCSYBS.BP_PORT_SYBASE, false);
		String database = options.getValue(MBI_JDBCSYBS.BP_SYBASE_DATABASE, false);
		String schemas = options.getValue(MBI_JDBCSYBS.BP_SYBASE_SCHEMA, false);
		String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);
		// The URL is assembled from the host, port and database values with the jConnect prefix
		// and the ':' and '/' separators, and it is logged before use.
		String url = buildJdbcUrl("jdbc:sybase:Tds:", host, ":", port, "/", database);
		printJdbcUrlConstructedLogMessage(url);
		JdbcImportOptions importOptions = new JdbcImportOptions("com.sybase.jdbc3.jdbc.SybDriver", url);
		// Common options are applied first, and the Sybase-specific values are set after them.
		// setMiscellaneous goes last because it resets the fetch size and several import switches.
		initCommonOptions(importOptions, options);
		importOptions.setUser(options.getValue(MBI_JDBCSYBS.BP_USER, false));
		importOptions.setPassword(options.getValue(MBI_JDBC4.BP_PASSWORD, false));
		importOptions.setSchemas(schemas);
		// The same schema text feeds both the schema set above and the SQL filters built here
		// together with the Tables text.
		createFilters(importOptions, schemas, tables);
		importOptions.setMiscellaneous(options.getValue(MBI_JDBC4.BP_MISCELLANEOUS, false));
		return importOptions;
	}

	@Override
	protected boolean isSchemaParameter(String parameterId) {
		return parameterId.equals(MBI_JDBCSYBS.BP_SYBASE_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String catalog) throws MIRException {
		// The catalog argument is not used: every call returns the same importer, built on this
		// bridge's options field.
		if (dbImporter == null)
			dbImporter = new SybaseDatabaseImporter(this, options);
		return dbImporter;
	}
}
