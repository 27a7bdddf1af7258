package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBCPOST;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * The postgre sql import bridge class.
 */
public class PostgreSqlImportBridge extends ImportBridge
{
    /**
     * The database importer.
     */
    protected PostgreSqlDatabaseImporter dbImporter = null;

    /**
     * The post gresql import bridge multi model class.
     */
    public static class PostgreSqlImportBridgeMultiModel extends PostgreSqlImportBridge implements MultiModelImport
    {
        /**
         * Runs the bridge in MultiModelImport mode.
         *
         * @param options Bridge options
         * @param mixOutput MIX model manager
         * @return MIR model directory
         * @throws MIRException on errors
         */
        @Override
        public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixOutput) throws MIRException
        {
            // Multi-model mode: the work is done by runMultiModelImport in the base bridge, which
            // returns one directory model.
            return runMultiModelImport(options, mixOutput);
        }
    }

    /**
     * The post gresql import bridge single model class.
     */
    public static class PostgreSqlImportBridgeSingleModel extends PostgreSqlImportBridge implements ModelImport
    {
        /**
         * Runs the bridge in SingleModelImport mode.
         *
         * @param options Bridge options
         * @return MIR model
         * @throws MIRException on errors
         */
        @Override
        public MIRStoreModel run(BridgeOptions options) throws MIRException
        {
            // Single-model mode uses the same option handling but yields one store model.
            return runSingleModelImport(options);
        }
    }

    /**
     * Create import options from the bridge options.
     *
     * @param options Bridge options
     * @return Import options
     * @throws MIRException When options are wrong
     */
    @Override
    protected ImportOptions createOptions(BridgeOptions options) throws MIRException
    {
        // Host and port are the only values read with the flag set to true; the rest pass false.
        final String host = options.getValue(MBI_JDBCPOST.BP_HOST, true);
        final String port = options.getValue(MBI_JDBCPOST.BP_PORT, true);
        final String database = options.getValue(MBI_JDBCPOST.BP_DATABASE, false);
        final String user = options.getValue(MBI_JDBCPOST.BP_USER, false);
        // Password and tables come from the shared MBI_JDBC4 constants, not from MBI_JDBCPOST.
        final String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
        final String schemas = options.getValue(MBI_JDBCPOST.BP_SCHEMA, false);
        final String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);
        final String url = buildJdbcUrl("jdbc:postgresql://", host, ":", port, "/", database);
        printJdbcUrlConstructedLogMessage(url);
        // The driver class name must be present in the JARs loaded from the driver location.
        final JdbcImportOptions jdbcOptions = new JdbcImportOptions("org.postgresql.Driver", url);
        initCommonOptions(jdbcOptions, options);
        // The schema list is stored as is here and is also passed to createFilters below.
        jdbcOptions.setSchemas(schemas);
        jdbcOptions.setUser(user);
        jdbcOptions.setPassword(password);
        createFilters(jdbcOptions, schemas, tables);
        setMiscellaneous(options, jdbcOptions);
        return jdbcOptions;
    }

    /**
     * Checks is parameter is schema parameter.
     *
     * @param parameterId The parameter id
     * @return true is parameter is schema
     */
    @Override
    protected boolean isSchemaParameter(String parameterId)
    {
        // This matches the generic schema id from MBI_JDBC4, not MBI_JDBCPOST.BP_SCHEMA.
        // parameterId must not be null.
        return parameterId.equals(MBI_JDBC4.BP_SCHEMA_GENERIC.getParameterId());
    }

    /**
     * Gets a proper database importer instance.
     *
     * @param type The type
     * @return A database importer instance
     */
    @Override
    public DatabaseImporter getDatabaseImporter(String type) throws MIRException
    {
        // Created on first call only. Later calls ignore type and return the same instance, built
        // from the options held at that first call.
        if (dbImporter == null)
        {
            dbImporter = new PostgreSqlDatabaseImporter(options);
        }
        return dbImporter;
    }

    /**
     * Gets the ssl option.
     *
     * @param url the url connection
     * @return the ssl option from the connection
     */
    @Override
    protected boolean getSSLOption (String url)
    {
        return url.contains("ssl=");
    }
}
