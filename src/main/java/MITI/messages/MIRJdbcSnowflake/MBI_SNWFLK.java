/*
 * Defines the bridge's option definitions. Each BridgeOptionLiteral pairs an option name and type
 * (directory, string or repository subset) with the name, description and default literals from
 * JdbcSnowflakeImportLiterals. Only driver location and host get a default literal; warehouse,
 * database, user and schema pass null.
 */
package MITI.messages.MIRJdbcSnowflake;

import MITI.literals.JdbcSnowflakeImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;

/**
 * Only static members are declared, so the class is used through its fields and prefix() without
 * creating an instance.
 */
public class MBI_SNWFLK 
{

	/**
	 * Same text as the collection name given in the JdbcSnowflakeImportLiterals constructor.
	 */
	private final static String PREFIX = "JdbcSnowflakeImport"; 
	
	/**
	 * Returns the fixed PREFIX string unchanged on every call.
	 */
	public static String prefix() {
		return PREFIX;
	}
    
    	/*
		 * Driver location parameter
		 */
		
		public final static BridgeOptionLiteral  BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
				JdbcSnowflakeImportLiterals.BP_DRIVER_LOCATION_NAME,
				JdbcSnowflakeImportLiterals.BP_DRIVER_LOCATION_DESC,
				JdbcSnowflakeImportLiterals.BP_DRIVER_LOCATION_DEFAULT);
		
		/*
		* Host parameter
	    */
		public final static TextLiteralCollection.TextLiteral BP_HOST_DEFAULT = JdbcSnowflakeImportLiterals.BP_HOST_DEFAULT; 
		
		/**
		 * Uses the same default literal that BP_HOST_DEFAULT exposes just above, so both refer to
		 * one object.
		 */
		public final static BridgeOptionLiteral  BP_HOST = new BridgeOptionLiteral("Host", BridgeOptionLiteral.BridgeOptionType.STRING, 
				JdbcSnowflakeImportLiterals.BP_HOST_NAME,
				JdbcSnowflakeImportLiterals.BP_HOST_DESC,
				JdbcSnowflakeImportLiterals.BP_HOST_DEFAULT);
		
		/*
		 * Warehouse parameter
		 */
		
		public final static BridgeOptionLiteral  BP_WAREHOUSE = new BridgeOptionLiteral("Warehouse", BridgeOptionLiteral.BridgeOptionType.STRING,
				JdbcSnowflakeImportLiterals.BP_WAREHOUSE_NAME,
				JdbcSnowflakeImportLiterals.BP_WAREHOUSE_DESC,
				null);
		
		/*
		 * Database parameter
		 */
		
		public final static BridgeOptionLiteral  BP_DATABASE = new BridgeOptionLiteral("Database", BridgeOptionLiteral.BridgeOptionType.STRING,
				JdbcSnowflakeImportLiterals.BP_DATABASE_NAME,
				JdbcSnowflakeImportLiterals.BP_DATABASE_DESC,
				null);
		
		/*
		 * User parameter
		 */
		
		public final static BridgeOptionLiteral  BP_USER = new BridgeOptionLiteral("User", BridgeOptionLiteral.BridgeOptionType.STRING,
				JdbcSnowflakeImportLiterals.BP_USER_NAME,
				JdbcSnowflakeImportLiterals.BP_USER_DESC,
				null);
		
		/*
		 * Schema Pattern parameter
		 */
		public final static BridgeOptionLiteral  BP_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
				JdbcSnowflakeImportLiterals.BP_SCHEMA_NAME,
				JdbcSnowflakeImportLiterals.BP_SCHEMA_DESC,
				null);

}
