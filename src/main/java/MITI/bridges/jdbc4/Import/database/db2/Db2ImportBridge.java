/*
 * Builds the connection options for a DB2 import from bridge parameters and hands out one
 * DB2-specific importer per bridge instance. Two nested subclasses provide the entry points for
 * single-model and multi-model imports, and each delegates to a runner in the base class.
 * createOptions assembles a jdbc:db2 URL from the host, port and database. It then fills
 * ImportOptions with the DB2 driver class, the common options, the credentials, the catalog and
 * schema, the filters and the miscellaneous settings. The constructor switches on truncation mode
 * through a static DbObject flag, so the setting is shared process-wide rather than held per
 * bridge.
 */
package MITI.bridges.jdbc4.Import.database.db2;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcDb2.MBI_JDBC4_DB2;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Imports metadata from a DB2 (UDB) database through the IBM JDBC driver.
 */
public class Db2ImportBridge extends ImportBridge {

     /**
      * Cached importer. It is null until getDatabaseImporter first runs, and after that the same
      * instance is returned for every later call.
      */
     private Db2DatabaseImporter dbImporter = null;

    /**
     * Single-model entry point. run passes the bridge options straight to the inherited
     * runSingleModelImport and returns the store model it produces.
     */
    public static class Db2ImportBridgeSingleModel extends Db2ImportBridge implements ModelImport {
        @Override
        public MIRStoreModel run(BridgeOptions bo)
                throws MIRException {
            return runSingleModelImport(bo);
        }
    }

    /**
     * Multi-model entry point. Besides the options, it forwards the mix manager unchanged to
     * runMultiModelImport.
     */
    public static class Db2ImportBridgeMultiModel extends Db2ImportBridge implements MultiModelImport {
        @Override
        public MIRDirectoryStructureModel run(BridgeOptions bo, MIRMixManager mixManager)
                throws MIRException {
            return runMultiModelImport(bo, mixManager);
        }
    }

    public Db2ImportBridge() {
    	// isTruncateMode is set through the class name, so it is static: creating any
    	// Db2ImportBridge turns it on for all DbObject users, and nothing here turns it off.
    	DbObject.isTruncateMode = true;
    }

    @Override
    protected ImportOptions createOptions(BridgeOptions bo) throws MIRException {
        String host = bo.getValue(MBI_JDBC4_DB2.BP_HOST, false);
        String port = bo.getValue(MBI_JDBC4_DB2.BP_PORT, false);
        String databaseName = bo.getValue(MBI_JDBC4_DB2.BP_DATABASE_NAME, false);
        String user = bo.getValue(MBI_JDBC4_DB2.BP_USER, false);
        String password = bo.getValue(MBI_JDBC4.BP_PASSWORD, false);
        String schema = bo.getValue(MBI_JDBC4_DB2.BP_DB2_SCHEMA, false);
        String tables = bo.getValue(MBI_JDBC4.BP_TABLES, false);

        // Create jdbcUrl
        String jdbcUrl = buildJdbcUrl("jdbc:db2://", host, ":", port, "/", databaseName);
        printJdbcUrlConstructedLogMessage(jdbcUrl);

        ImportOptions importOptions = new ImportOptions("com.ibm.db2.jcc.DB2Driver", jdbcUrl);
        // Common options are applied first, and the DB2-specific user, password, catalog and
        // schema are set afterwards.
        super.initCommonOptions(importOptions, bo);
        importOptions.setUser(user);
        importOptions.setPassword(password);

        // The database name is used twice: in the URL and as the catalog to import.
        importOptions.setCatalogs(databaseName);
        importOptions.setSchemas(schema);

        // Filters are created after the catalog and schema options are set
        createFilters(importOptions, schema, tables);

        setMiscellaneous(bo, importOptions);

        return importOptions;
    }

    @Override
    protected boolean isSchemaParameter(String parameterId) {
        // Only the DB2 schema parameter is treated as a schema parameter, and the match is by
        // parameter id. A null parameterId would throw here.
        return parameterId.equals(MBI_JDBC4_DB2.BP_DB2_SCHEMA.getParameterId());
    }

    @Override
    public DatabaseImporter getDatabaseImporter(String jdbcUrl)
    		throws MIRException {
        if (dbImporter == null) {
        	// The importer is built from the inherited options field, not from the jdbcUrl
        	// argument, which this method ignores.
        	dbImporter = new Db2DatabaseImporter(options);
        }
		return dbImporter;
    }

	@Override
	protected boolean getSSLOption(String jdbcUrl) {
		// SSL is reported as on whenever the text "sslConnection=" appears anywhere in the URL,
		// whatever value follows it.
		return jdbcUrl.contains("sslConnection=");
	}
}
