/*
 * Defines the text for the Netezza JDBC import: a long bridge description and, for each connection
 * parameter, a display name, a help text and sometimes a default value. Every literal is an
 * inner-class instance created through the single shared COLLECTION object, so all of them belong
 * to the collection named "JdbcNetezzaImport". The static fields are built once, in declaration
 * order, when the class is first used.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class JdbcNetezzaImportLiterals extends TextLiteralCollection {
	/**
	 * Private, so the only instance is the one held in COLLECTION; the name passed to the
	 * superclass is the same string MBI_JDBCNTZA returns from prefix().
	 */
	private JdbcNetezzaImportLiterals() {
		super("JdbcNetezzaImport");
	}
	
	/**
	 * Must stay declared above the literal fields: static initializers run top to bottom, and each
	 * COLLECTION.new TextLiteral(...) below would throw a NullPointerException if COLLECTION were
	 * still null.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcNetezzaImportLiterals();
	
	/**
	 * Each literal takes an identifier that repeats its field name in lower case, then its text;
	 * the GRANT statements here are only part of that text and are not executed by this class.
	 */
	public static final TextLiteral BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcnetezza_import_description",
				 "IMPORTING FROM A NETEZZA DATABASE USING JDBC.\n\n"
				+"This bridge establishes a JDBC connection to a Netezza database server in order to extract the physical metadata.\n\n"
				+"It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\n"
				+"Please refer to the individual parameter's tool tips for more detailed examples.\n\n"
				+"This bridge imports the database server metadata as multi models with one model per schema.\n"
				+"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n\n"
				+"Important note about permissions:\n"
				+"The user should have at least the following LIST permissions granted:\n"
				+"GRANT LIST ON [database] TO [user];\n"
				+"GRANT LIST ON [database].[schema].TABLE TO [user];\n"
				+"GRANT LIST ON [database].[schema].VIEW TO [user];\n"
				+"GRANT LIST ON [database].[schema].PROCEDURE TO [user];\n"
				+"GRANT LIST ON [database].[schema].FUNCTION TO [user];\n"
				+"GRANT LIST ON [database].[schema].SYNONYM TO [user];"
			);

	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc",
				  "\nThis parameter is optional.\n\n"
				+ "By default, all necessary JARs will be loaded from:\n"
				+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/netezza'\n\n"
				+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\n"
				+ "The 'org.netezza.Driver' JDBC driver with the 'Netezza JDBC Driver' name is required."
	);
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");
	
	public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", "Host");
	public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc", ""
	);
	public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", "localhost");
	
	public static final TextLiteral BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name", "Port");
	public static final TextLiteral BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc", "Netezza database engine service port number. Default value is 5480.");
	/**
	 * The port number appears both in the BP_PORT_DESC text and as the string "5480" here, so
	 * changing the default means editing both; MBI_JDBCNTZA declares this option NUMERIC although
	 * its default is stored as text.
	 */
	public static final TextLiteral BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default", "5480");
	
	public static final TextLiteral BP_DATABASE_NAME = COLLECTION.new TextLiteral("bp_database_name", "Database");
	/**
	 * Database, User and Schema define no default literal, which matches the null default passed
	 * for them in MBI_JDBCNTZA.
	 */
	public static final TextLiteral BP_DATABASE_DESC = COLLECTION.new TextLiteral("bp_database_desc", "Database name. It can be double quoted.\nFor example \"db1\"");

	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc",
			"The database username on whose behalf the connection is being made.");

	public static final TextLiteral BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name", "Schema");
	/**
	 * Worked case from the text itself: "A%; %B; NOT %SYS" splits on semicolons into two
	 * inclusions joined by OR and one exclusion joined by AND, giving (name like A% or name like
	 * %B) and (name not like %SYS).
	 */
	public static final TextLiteral BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc",
				  "Description: you can specify a list of database schemas to import.\n"
				+ "When the list is empty all available schemas are imported.\n"
				+ "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
				+ "You can specify schema name patterns using SQL LIKE expressions syntax.\n"
				+ "Patterns support inclusions and exclusions.\n"
				+ "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"
				+ "- start with A or\n"
				+ "- end with B or\n"
				+ "- contain C or\n"
				+ "- equal D\n"
				+ "\n"
				+ "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n"
				+ "\n"
				+ "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"
				+ "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\""
	);
	
}
