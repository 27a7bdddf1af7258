/*
 * Builds the connection settings for importing metadata from a Teradata database over JDBC.
 * createOptions reads the host, user, password, schema, table and miscellaneous parameters and
 * turns the host into a JDBC URL. It adds ANSI transaction mode and UTF16 charset unless the URL
 * already sets them, then packs everything, with schema and table filters, into ImportOptions. The
 * two nested classes expose the bridge through the multi-model and single-model interfaces.
 * getDatabaseImporter creates one TeradataDatabaseImporter per bridge instance on first use.
 */
package MITI.bridges.jdbc4.Import.database.teradata;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcTeradata.MBI_JDBCTERA;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * Teradata Import Bridge main class.
 */
public class TeradataImportBridge extends ImportBridge {
	/**
	 * Inner class as a wrapper for TeradataImportBridgeMulti model interfaces 
	 */
	public static class TeradataImportBridgeMultiModel extends TeradataImportBridge implements MultiModelImport {
		/**
		 * Delegates to the inherited runMultiModelImport, so the multi-model entry point shares
		 * all option handling with the single-model one.
		 */
		public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager store
				) throws MIRException {
			return runMultiModelImport(options, store);
		}
	}

	/**
	 * Inner class as a wrapper for TeradataImportBridge single model interfaces
	 */
	public static class TeradataImportBridgeSingleModel extends TeradataImportBridge implements ModelImport {
		public MIRStoreModel run(BridgeOptions options) throws MIRException {
			return runSingleModelImport(options);
		}
	}

	/** Teradata specific implementation */
	private TeradataDatabaseImporter dbImporter = null;

	/** create import options */
    @Override
    protected ImportOptions createOptions(BridgeOptions options) throws MIRException {

    	String host;
        String user;
        String password;
        String schema;
        String tables;
        String miscellaneous;
        String url;

        host = options.getValue(MBI_JDBCTERA.BP_DBMS_HOST, false);
        user = options.getValue(MBI_JDBCTERA.BP_USER, false);
        password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
        schema = options.getValue(MBI_JDBCTERA.BP_TERADATA_SCHEMA, false);
        tables = options.getValue(MBI_JDBC4.BP_TABLES, false);
        miscellaneous = options.getValue(MBI_JDBCTERA.BP_MISCELLANEOUS_TERADATA, false);

        // Teradata JDBC connection string
        url = buildJdbcUrl("jdbc:teradata://", host);
        printJdbcUrlConstructedLogMessage(url);
        int idx = url.indexOf("/", url.indexOf("//") + 2);
        if (idx == -1) {
        	// No parameter section yet, so one is appended with both defaults.
        	url += "/TMODE=ANSI,CHARSET=UTF16";
        } else {
        	// Whitespace is removed and the text upper-cased so that "tmode = tera" still counts
        	// as set; a user value always wins, e.g. ".../CHARSET=UTF8" only gets ",TMODE=ANSI"
        	// appended.
        	String params = url.substring(idx + 1).replaceAll("\\s+", "");
        	if (!params.toUpperCase().contains("TMODE=")) url += ",TMODE=ANSI";
        	if (!params.toUpperCase().contains("CHARSET=")) url += ",CHARSET=UTF16";
        }

        // create import options
        ImportOptions importOptions = new ImportOptions("com.teradata.jdbc.TeraDriver", url);
        initCommonOptions(importOptions, options);
        importOptions.setUser(user);
        importOptions.setPassword(password);
        importOptions.setSchemas(schema);
        // The schema list is both stored as is and parsed into a filter, so both forms come from
        // the same parameter value.
        createFilters(importOptions, schema, tables);
        importOptions.setMiscellaneous(miscellaneous);

		return importOptions;
    }

    /**
     * Creates filters for the given list of schemas and tables.
     * @param importOptions OUT: import options
     * @param schemas IN: list of schemas
     * @param tables IN: list of tables
     */
	public void createFilters(ImportOptions importOptions, String schemas, String tables) {
        // Each semicolon list is parsed into a SqlFilterPrinter for its target type; an empty list
        // is handed to the parser unchanged.
        importOptions.setSchemasFilter(new SqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema, false));
        importOptions.setTableFilter  (new SqlFilterPrinter(new SqlFilterParser(tables),  SqlFilterPrinter.TargetType.Table,  false));
	}
    
    /** override to signal that database import use Teradata specific naming */
    @Override
    protected boolean isSchemaParameter(final String name) {
        // Compares parameter ids so the base class recognises the Teradata-specific schema
        // parameter as the schema list.
        return name.equals(MBI_JDBCTERA.BP_TERADATA_SCHEMA.getParameterId());
    }

    @Override
    public DatabaseImporter getDatabaseImporter(String containerType) throws MIRException {
    	// Uses the inherited options field, so it must be set before the first call; containerType
    	// is ignored and the cached importer is returned on every later call.
    	if (dbImporter == null) dbImporter = new TeradataDatabaseImporter(options);
		return dbImporter;
    }

    public TeradataImportBridge() {
    	// Sets a static flag, so it changes DbObject behaviour for the whole JVM, not only for
    	// this bridge instance.
    	DbObject.isTruncateMode = true;
    }
}
