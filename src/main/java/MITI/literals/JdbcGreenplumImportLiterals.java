/*
 * Holds the English text a JDBC metadata import bridge shows to users: its long description, the
 * name, help text and default of each connection option, and one warning message. Each constant is
 * an inner TextLiteral bound to the one shared COLLECTION instance and built from a lookup key
 * plus its text. MBI_JDBCGPLM groups each option's name, description and default into a single
 * bridge option, so editing a key or text here changes what that option shows.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class JdbcGreenplumImportLiterals extends TextLiteralCollection {

	/**
	 * Private so COLLECTION stays the only instance; the name passed up is the same string
	 * MBI_JDBCGPLM returns from prefix().
	 */
	private JdbcGreenplumImportLiterals() {
		super("JdbcGreenplumImport");
	}

	/**
	 * Must stay above every literal: static fields initialize in source order, and COLLECTION.new
	 * on a still-null COLLECTION would throw NullPointerException during class initialization.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcGreenplumImportLiterals();
	
	/**
	 * Built by compile-time concatenation, so the \n sequences are the only line breaks and pieces
	 * without one run together into a single paragraph.
	 */
	public static final TextLiteral BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcgreenplum_import_description",
		      "IMPORTING FROM A GREENPLUM DATABASE USING JDBC.\n" +
		      "\n" +
		      "This bridge establishes a JDBC connection to a GreenPlum database server in order to extract the physical metadata.\n" +
		      "\n" +
		      "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements " +
		      "on the client workstation that runs the bridge.\n" +
		      "Please refer to the individual parameter's tool tips for more detailed examples.\n" +
		      "\n" +
		      "This bridge imports the database server metadata as multi models with one model per schema.\n" +
		      "Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n" +
		      "\n" +
		      "Note about drivers:  \n" +
		      "Bridge uses Greenplum JDBC driver.\n" +
		      "To get it, please, visit https://network.pivotal.io/products/pivotal-gpdb#/releases/2146/file_groups/178 and download 'Greenplum Database 4.x - DataDirect JDBC Driver 32 and 64 bit'.");

	//BridgeProperties options
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");

	/**
	 * Help for the Driver location option, which MBI_JDBCGPLM declares as a DIRECTORY option; it
	 * promises that every JAR in the chosen folder joins the CLASSPATH.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc",
			"\n" +
			"This parameter is optional.\n" +
			"\n" +
			"To get jdbc driver, please, visit https://network.pivotal.io/products/pivotal-gpdb#/releases/2146/file_groups/178 and download 'Greenplum Database 4.x - DataDirect JDBC Driver 32 and 64 bit'.\n" +
			"\n" +
			"By default, all necessary JARs will be loaded from:\n" +
			"'${MODEL_BRIDGE_HOME}/java/Jdbc/greenplum'\n" +
			"However, you may use this parameter to specify a different location.  All JARs found" +
			" in the specified folder will be added to the CLASSPATH.\n" +
			"\n" +
			"The 'com.pivotal.jdbc.GreenplumDriver' JDBC driver with the 'Greenplum' name is required.");
	
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");

	public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", "Host");

	public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc",
			"Host name or IP address where the database server is running.");

	/**
	 * Used as the Host option's default; MBI_JDBCGPLM also re-exports this same object as its own
	 * BP_HOST_DEFAULT.
	 */
	public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default",
			"localhost");

	public static final TextLiteral BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name", "Port");

	/**
	 * The port number written in this text is not linked to BP_PORT_DEFAULT below, so edit both
	 * together to keep the help and the default in step.
	 */
	public static final TextLiteral BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc",
			"Database engine service port number." +
			" Default value is 5432.");

	public static final TextLiteral BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default", "5432");

	public static final TextLiteral BP_DATABASE_NAME = COLLECTION.new TextLiteral("bp_database_name", "Database");

	public static final TextLiteral BP_DATABASE_DESC = COLLECTION.new TextLiteral("bp_database_desc", "Database.");

	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");

	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc",
			"The database username on whose behalf the connection is being made.");

	public static final TextLiteral BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name", "Schema");

	/**
	 * Help for the Schema option, declared in MBI_JDBCGPLM as REPOSITORY_SUBSET with no default;
	 * by the rules stated here, "A%; NOT %SYS" keeps ALPHA, drops ASYS because exclusions are
	 * ANDed with the inclusions, and drops BETA because it matches no inclusion.
	 */
	public static final TextLiteral BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc",
			"Description: you can specify a list of database schemas to import.\n" +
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
			"To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, " +
			"\"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
			"that contributes to the following SQL filter: \"where (name like A% or name like %B) and " +
			"(name not like %SYS) and (name not like 'SYS%')\"");

	//Warnings
	public static final TextLiteral WRN_UNRECOGNIZED_NODE_TYPE = COLLECTION.new TextLiteral("wrn_unrecognized_node_type",
			"The following JDBC error was thrown while loading SQL statements for the view objects: '{0}'.\n" +
					"Each view definition will be processed separatelly. For some of the views lineage will not be available.");

}
