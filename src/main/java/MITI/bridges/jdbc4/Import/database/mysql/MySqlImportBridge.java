package MITI.bridges.jdbc4.Import.database.mysql;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseEnvironmentImporter;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcMySQL.MBI_JDBCMSQL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.sql.SQLException;

public class MySqlImportBridge extends ImportBridge 
{
	MySqlDatabaseImporter dbImporter = null;
	
	/**
	 * Returns the options, according to the specific bridge implementation.  
	 **/
	@Override
	protected ImportOptions createOptions(BridgeOptions options) throws MIRException
	{
		final String host = options.getValue(MBI_JDBCMSQL.BP_HOST_MYSQL, true);
		final String port = options.getValue(MBI_JDBCMSQL.BP_PORT_MYSQL, true);
		final String user = options.getValue(MBI_JDBCMSQL.BP_USER, false);
		final String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		final String schema = options.getValue(MBI_JDBCMSQL.BP_MYSQL_SCHEMA, false);
		final String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);
		
		String jdbcUrl = buildJdbcUrl("jdbc:mysql://", host, ":", port, null, null);
		printJdbcUrlConstructedLogMessage(jdbcUrl);

		final JdbcImportOptions jdbcOptions = new JdbcImportOptions(
				"com.mysql.cj.jdbc.Driver", 
				jdbcUrl);
		
		// Schema, user and password are set after the common options, so they are the values kept
		// if the common step sets the same fields.
		super.initCommonOptions(jdbcOptions, options);
		jdbcOptions.setSchemas(schema);
		jdbcOptions.setUser(user);
		jdbcOptions.setPassword(password);
		
		// The raw schema and table lists go to the filters unchanged; an empty schema list means
		// every schema is imported.
		createFilters(jdbcOptions, schema, tables);
		
		setMiscellaneous(options, jdbcOptions);
		
		return jdbcOptions;
	}
	
	/**
	 * Returns the appropriate DatabaseImporter implementation for this bridge.
	 * 
	 * @throws MIRException 
	 **/
	public DatabaseImporter getDatabaseImporter(String temp) throws MIRException
	{
		// The importer is built once and cached, so later calls return the same instance whatever
		// argument is passed.
		if (dbImporter == null)
		{
			if (DatabaseImporter.isRequireDatabaseConnection)
			{
				DatabaseEnvironmentImporter importer = null;
				
				try
				{
					importer = new DatabaseEnvironmentImporter(options);
				}
				catch (SQLException e)
				{
					BLIB.DBG_DEBUG.log("Can not load database verion.");
					// A failed version probe ends the call with the connection string and the
					// driver's message, so dbImporter stays null and the next call tries again.
					throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()));
				}

				// Versions 5.6 and later, including any major version above 5, get
				// MySqlDatabaseImporter, and 5.5 and earlier get MySql5_5DatabaseImporter. For
				// example, 8.0 and 5.6 take the first branch, while 5.5 and 4.1 take the second.
				final int majorVersion = importer.getDatabaseMajorVersion();
				if (majorVersion > 5 || (majorVersion == 5 && importer.getDatabaseMinorVersion() > 5))
				{
					dbImporter = new MySqlDatabaseImporter(options, importer);
					BLIB.DBG_DEBUG.log("Created 5.6.x compatible instance.");
				}
				else
				{
					dbImporter = new MySql5_5DatabaseImporter(options, importer);
					BLIB.DBG_DEBUG.log("Created 5.5 compatible instance.");
				}
			}
			else
			{
				// Without a required connection no version is read, so the 5.6-compatible importer
				// is always used here.
				dbImporter = new MySqlDatabaseImporter(options);
			}
		}
		
		return dbImporter;
	}
   
	/** 
	 * Determines if the parameter specified by 'paramId' is the Schema bridge parameter.
	 **/
	protected boolean isSchemaParameter(String paramId)
	{				
		// handle the Schema parameter here
		return (paramId.equals(MBI_JDBCMSQL.BP_MYSQL_SCHEMA.getParameterId()));
	}
	
	
	/**
	 * Wrapper for implementation that supports single-model Physical bridge executions.
	 * Single-model implementation means that the bridge extracts and builds a single model file 
	 * from the physical metadata. 
	 */
	public static class MySqlImportBridgeSingleModel extends MySqlImportBridge implements ModelImport
	{
		public MIRStoreModel run(BridgeOptions options) throws MIRException
		{
			return runSingleModelImport(options);
		}
	}
	
	/**
	 * Wrapper for implementation that supports multi-model Physical bridge executions.
	 * Multi-model implementation means that the bridge extracts and builds multiple model files 
	 * from the physical metadata, one for each database schema involved.
	 */
	public static class MySqlImportBridgeMultiModel extends MySqlImportBridge implements MultiModelImport  
	{		
		public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
		{
			return runMultiModelImport(options, mixManager);
		}
	}
}
