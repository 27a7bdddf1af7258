/*
 * Reads generic JDBC bridge parameters into a JdbcImportOptions, builds schema and table filters,
 * and supplies the importer and checksum used by the inherited import flow. createOptions adjusts
 * the URL and driver options for PostgreSQL and Snowflake catalogs. It also sets a static truncate
 * flag on DbObject from the URL prefix. Two nested subclasses expose the same logic as a
 * single-model or a multi-model import by calling the inherited run helpers. getDatabaseImporter
 * creates one JdbcDatabaseImporter from the options field on its first call and returns that same
 * instance afterwards.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGeneric.MBI_JDBC4GEN;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.MixChecksum;

/**
 * The JDBCBridge class provides integration with JDBC-compliant databases.
 *
 */
@SuppressWarnings("unused")
public class JdbcImportBridge extends ImportBridge
{
	/**
	 * Multi-model entry point, returning a directory-structure model built by the inherited
	 * multi-model import.
	 */
	public static class JdbcImportBridgeMultiModel extends JdbcImportBridge implements MultiModelImport
	{
		@Override
		public MIRDirectoryStructureModel run(BridgeOptions options,MIRMixManager mixManager) throws MIRException 
		{
			return runMultiModelImport(options,mixManager);
		}
	}
	
	/**
	 * Single-model entry point, returning one store model built by the inherited single-model
	 * import.
	 */
	public static class JdbcImportBridgeSingleModel extends JdbcImportBridge implements ModelImport
	{

		@Override
		public MIRStoreModel run(BridgeOptions options)	throws MIRException 
		{
			return runSingleModelImport(options);
		}

	}
	/**
	 * Databases that require set truncate mode for reserved words usage in table names
	 */
	private final static String []  truncateRequiredSystems=
		{
			"jdbc:as400:",	//AS400
			"jdbc:db2",		//DB2
			"jdbc:informatica:db2",	// DB2V10
			"jdbc:teradata"	//Teradata
		};
	
	/**
	 * Stays null until the first getDatabaseImporter call, then holds the importer for the life of
	 * this bridge instance.
	 */
	protected DatabaseImporter dbImporter = null;
	
	/**
	 * Find if truncate option for database is required
	 * @param URL
	 */
	private static boolean isDBSystemTruncateModeRequired(String URL)
	{
		for(String systemUrl:truncateRequiredSystems)
		{
			if (URL.startsWith(systemUrl))
			{
				BLIB.DBG_DEBUG.log(new Object[]{"Truncate mode is 'ON'"});
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected ImportOptions createOptions( BridgeOptions args ) throws MIRException 
	{
		final String driverClass	= args.getValue(MBI_JDBC4GEN.BP_DRIVER_CLASS, true);
		String url            		= args.getValue(MBI_JDBC4GEN.BP_URL_JDBC, true);
		String catalog              = args.getValue(MBI_JDBC4GEN.BP_CATALOG_GENERIC, false);
		final String schemas		= args.getValue(MBI_JDBC4.BP_SCHEMA_GENERIC, false);
		final String tables			= args.getValue(MBI_JDBC4.BP_TABLES, false);
		final String userName		= args.getValue(MBI_JDBC4GEN.BP_USER, false);
		final String password		= args.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String viewSql				= args.getValue(MBI_JDBC4GEN.BP_VIEW_DEFINITION_EXTRACTING_SQL, false);
		String synonimSql            = args.getValue(MBI_JDBC4GEN.BP_SYNONYM_EXTRACTING_SQL, false);
		String procSql               = args.getValue(MBI_JDBC4GEN.BP_PROCEDURES_EXTRACTING_SQL, false);
		String caseSensitiveParam     = args.getValue(MBI_JDBC4GEN.BP_IS_CASE_SENSITIVE_DATABASE, false);
        
		// PostgreSQL takes the catalog as the database part of the URL
		if (url.startsWith("jdbc:postgresql:") && !url.endsWith(catalog)) {
			if (!url.endsWith("/")) {
				url += "/";
			}
			url += catalog;
			catalog = "";
		}
        
		JdbcImportOptions options=new JdbcImportOptions(driverClass,url);

        initCommonOptions(options, args);
        
        // Trimming means a catalog of only spaces counts as empty, and then no database driver
        // option is added.
        String cat = catalog == null ? null : catalog.trim();
        options.setCatalogs(cat);
        if (cat != null && !cat.isEmpty()){
        	// Snowflake takes the catalog under the driver key "db"; every other URL gets
        	// "Database".
        	if (url.startsWith("jdbc:snowflake:")){
        		options.addDriverOption("db", cat);
        	} else{
        		options.addDriverOption("Database", cat);
        	}
        }
		options.setUser(userName);
		options.setPassword(password);
		// Maps the parameter to 1 for case-sensitive and 2 for case-insensitive, matched ignoring
		// case. Anything else, including null, gives 0.
		options.setCaseSensitive(
				MBI_JDBC4GEN.BP_IS_CASE_SENSITIVE_VALUE.getId().equalsIgnoreCase(caseSensitiveParam) ? (byte) 1 :
            	(MBI_JDBC4GEN.BP_IS_CASE_INSENSITIVE_VALUE.getId().equalsIgnoreCase(caseSensitiveParam) ? (byte) 2 : (byte) 0));
		options.setExtractSql(viewSql);
		options.setExtractSynonym(synonimSql);
		options.setExtractStoredProceduresText(procSql);
		
		// Static field shared by all DbObject instances, overwritten on each createOptions call
		// from the final URL after any PostgreSQL rewrite.
		DbObject.isTruncateMode = isDBSystemTruncateModeRequired(url);
		
		options.setSchemas(schemas);
		createFilters(options,schemas,tables );
		setMiscellaneous(args,options);
		return options;
	}
	
	/**
	 * Accept data processing filter
	 * @param options
	 * @param schemaFilter
	 * @param tableFIlter
	 */
	public void createFilters(ImportOptions options,String schemaFilter,String tableFIlter )
	{
		// The schema filter is always set, even for a null filter string, while the table filter
		// is set only when one was given.
		options.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemaFilter),SqlFilterPrinter.TargetType.Schema));
		if (tableFIlter!=null)
		{
			options.setTableFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(tableFIlter),SqlFilterPrinter.TargetType.Table));		
		}
	}
	
	@Override
	public MixChecksum compute(MIRModel model) throws MIRException 
	{
		// Directory-structure models from multi-model imports use the superclass checksum. Other
		// models get a JDBC-specific checksum at the configured difference-detection level.
		if(model instanceof MIRDirectoryStructureModel)
		{
			return super.compute(model);
		}
		JdbcGenericChecksum db = new JdbcGenericChecksum(this.options.getDifferenceDetectionLevel());
		db.compute(model);
		return db;
	}

    /**
     * @param schemaList list of include/exclude schemas
     * @param schemaString schema name 
     * @return true if schemaString matches an entry of schemaList, ignoring case
     */
    boolean isOptionSpecified(String[] schemaList, final String schemaString) 
    {
        // Returns on the first case-insensitive match, so "HR" matches an entry "hr". An empty
        // list returns false.
        for(final String str : schemaList)
        {
            if ( str.equalsIgnoreCase(schemaString) )
            {
                return true;
            }
        }   
        return false;
    }
    
    @Override
    protected boolean isSchemaParameter(final String parameterId)
    {
        return parameterId.equals(MBI_JDBC4.BP_SCHEMA_GENERIC.getParameterId());
    }
	
	@Override
	public DatabaseImporter getDatabaseImporter(String connectionURL) throws MIRException
	{
		// The importer is built once and reused, so options changed after the first call do not
		// reach it.
		if (dbImporter == null) {
			dbImporter = new JdbcDatabaseImporter(this, options);
		}
		return dbImporter;
	}
	
	/**
	 * Get SSL
	 */
    @Override
    protected boolean getSSLOption(String driverOptions){
    	// Case-insensitive substring test: "ssl=true" or "useSsl=1" both give true.
    	return driverOptions.toUpperCase().contains("SSL");

    }
}
