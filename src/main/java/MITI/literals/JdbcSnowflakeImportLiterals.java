/*
 * Holds the user-facing text of a JDBC database import bridge: its technical description and, for
 * each connection parameter, a display name, a tooltip description and sometimes a default value.
 * Each constant is a TextLiteral created as an inner-class instance of the single collection built
 * below, pairing a lookup key with its English text. The collection is named "JdbcSnowflakeImport"
 * through the superclass constructor. MBI_SNWFLK reads these constants to build the bridge's
 * option definitions.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class JdbcSnowflakeImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the COLLECTION field below holds the only instance, and every literal in this
	 * class belongs to that one collection.
	 */
	private JdbcSnowflakeImportLiterals() 
	{
		super("JdbcSnowflakeImport");
	}
	
	/**
	 * Must stay above every TextLiteral field, because each is created with COLLECTION.new and
	 * static fields are initialized in textual order. If this line were moved below them,
	 * COLLECTION would still be null when they are built, and class initialization would fail with
	 * a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION= new JdbcSnowflakeImportLiterals();
	
	/* 
	 * strings that form the user "technical description" of the bridge
	*/
	
	public static final TextLiteral BRIDGE_SPEC_JDBCSNOWFLAKE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcsnowflake_import_description", 
	"IMPORTING FROM A SNOWFLAKE DATABASE USING JDBC.\n\n" +

	"This bridge establishes a JDBC connection to a SnowFlake database server in order to extract the physical metadata.\n\n" + 
	
	"It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\n" +
	"Please refer to the individual parameter's tool tips for more detailed examples.\n\n" + 
	
	"This bridge imports the SnowFlake database server metadata as multi models with one model per database instance (not at the schema level).\n" +
	"Further imports (incremental harvesting) will detect changes in database instances to only import changed database instances (reusing already harvested unchanged database instances).\n\n" + 
	
	"This bridge imports the SnowFlake database server metadata as multi models with one model per database instance (not at the schema level).\n" +
	"Further imports (incremental harvesting) will detect changes in database instances to only import changed database instances (reusing already harvested unchanged database instances).\n\n" + 
	
	"Note about supported versions:\n" +
	"Minimal supported database version is 8.4."
	
	);
    
	/*
	 * Driver location parameter
	 */ 
	
 	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
 	
	/**
	 * The leading newline and the ${MODEL_BRIDGE_HOME} placeholder are part of the tooltip text as
	 * written. This literal only describes the parameter; it does not load or search for any JARs
	 * itself.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", "\n" +
			 																													"This parameter is optional.\n\n" +
																																"By default, all necessary JARs will be loaded from:\n" +
																																"'${MODEL_BRIDGE_HOME}/java/Jdbc/postgresql'\n\n" +
																																 																					
																																"However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\n" +
																																"The 'org.postgresql.Driver' JDBC driver with the 'Snowflake Native Driver' name is required."); 

 	/**
 	 * Passed as the default of MBI_SNWFLK.BP_DRIVER_LOCATION, so the option starts with this
 	 * literal's text.
 	 */
 	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");
	    
	
	/*
	 * Host parameter
	 */ 
	
 	public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", "Host");
 	
	/**
	 * The text covers two accepted forms of the same parameter, either a host name or IP address,
	 * or a complete JDBC connection string.
	 */
	public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc", 
																												"Host name, IP address where the database server is running\n" +
																												"or full qualified JDBC connection string for Snowflake JDBC driver.");
	
 	/**
 	 * Shared by two fields in MBI_SNWFLK: it is exposed there as BP_HOST_DEFAULT and is also the
 	 * default of BP_HOST.
 	 */
 	public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", "localhost");
    
 	
 	/*
	 * Warehouse parameter
	 */ 
	
 	public static final TextLiteral BP_WAREHOUSE_NAME = COLLECTION.new TextLiteral("bp_warehouse_name", "Warehouse");
 	
	/**
	 * The warehouse, database and user parameters have no default literal here, and MBI_SNWFLK
	 * passes null as their default.
	 */
	public static final TextLiteral BP_WAREHOUSE_DESC = COLLECTION.new TextLiteral("bp_warehouse_desc", 
																												"Warehouse.");
 	
 	/*
	 * Database parameter
	 */ 
	
 	public static final TextLiteral BP_DATABASE_NAME = COLLECTION.new TextLiteral("bp_database_name", "Database");
 	
	public static final TextLiteral BP_DATABASE_DESC = COLLECTION.new TextLiteral("bp_database_desc", 
																												"Database.");
 	
	 	
 	/*
	 * User parameter
	 */ 
	
 	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
 	
	/**
	 * The user name is only described here; any password is not among this class's parameters.
	 */
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", 
																												"The database user name on whose behalf the connection is being made.");
 	
	/*
	 * Schema parameter
	 */
	
	public static final TextLiteral BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name", "Schema");
	/**
	 * Worked example from the text: "A%; %B; NOT %SYS" ORs the inclusions together and ANDs each
	 * exclusion. The result is (name like A% or name like %B) and (name not like %SYS). The
	 * parsing of such lists is done by other code, and this literal only documents it.
	 */
	public static final TextLiteral BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc", 	"Description: you can specify a list of database schemas to import.\n" +
			"When the list is empty all available schemas are imported.\n" +
			"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
			"You can specify schema name patterns by using SQL LIKE expressions syntax.\n" +
			"Patterns support inclusions and exclusions.\n" +

			"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
			"- start with A or\n" +
			"- end with B or\n" +
			"- contain C or\n" +
			"- equal D\n" +

			"\n" +
			"Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +

			"\n" +
			"To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
			"that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"");
	
}
