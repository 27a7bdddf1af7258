/*
 * Holds the user-facing text for the MySQL JDBC import: a bridge description, plus a display name,
 * tooltip description and default value for each of the driver location, host, port, user and
 * schema parameters. Every literal is built as an inner TextLiteral of one shared collection
 * instance, pairing a lookup key string with its English text. Callers reach the text only through
 * the public static constants; the collection itself stays private.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Silences warnings about string constants not being marked for externalization, since every
 * string here is a literal key or text.
 */
@SuppressWarnings("nls")
public class JdbcMySQLImportLiterals extends TextLiteralCollection
{
	/**
	 * A private constructor, so the only instance is the one stored in COLLECTION.
	 */
	private JdbcMySQLImportLiterals()
	{
		// Registers the collection under this name, which groups all keys below.
		super("JdbcMySQLImport");
	}
	
	/**
	 * Must stay declared above the TextLiteral fields: static initializers run in textual order,
	 * so moving it below would leave COLLECTION null when the first COLLECTION.new TextLiteral
	 * runs.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcMySQLImportLiterals();
	
	/**
	 * Each literal takes two arguments: a lowercase key first, then the text. This one describes
	 * the bridge as a whole, including its one-model-per-schema output and the SELECT, SHOW VIEW
	 * and EXECUTE permissions it needs.
	 */
	public static final TextLiteral BRIDGE_SPEC_JDBCMYSQL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_jdbcmysql_import_description",
			"IMPORTING FROM A MYSQL SERVER DATABASE USING JDBC.\n"
					+ "\n"
					+ "This bridge establishes a JDBC connection to a MySQL database server in order to extract the physical metadata.\n"
					+ "\n"
					+ "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\n"
					+ "Please refer to the individual parameter's tool tips for more detailed examples.\n"
					+ "\n"
					+ "This bridge imports the database server metadata as multi models with one model per schema.\n"
					+ "Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n"
					+ "\n"
					+ "Important note about permissions:\n"
					+ "The username specified must have the SELECT, SHOW VIEW and EXECUTE permissions for each target MySQL schema that contains metadata.");

	/**
	 * The NAME, DESC and DEFAULT literals for each parameter share a key stem; here the stem is
	 * bp_driver_location.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral(
			"bp_driver_location_name",
			"Driver location");
	   
	/**
	 * The description tells users that every JAR in the chosen folder is added to the CLASSPATH.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral(
			"bp_driver_location_desc",
			"\n"
					+ "This parameter is optional.\n"
					+ "\n"
					+ "By default, all necessary JARs will be loaded from:\n"
					+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/mysql'\n"
					+ "\n"
					+ "Please use the official JDBC driver for MySQL, MySQL Connector/J. You can downloaded it from:\n"
					+ "https://dev.mysql.com/downloads/connector/j/\n"
					+ "\n"
					+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n"
					+ "\n"
					+ "The 'com.mysql.jdbc.Driver' JDBC driver with the 'MySQL-AB JDBC Driver' name is required.");

	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral(
			"bp_driver_location_default",
			"");

	public static final TextLiteral BP_HOST_MYSQL_NAME = COLLECTION.new TextLiteral(
			"bp_host_mysql_name",
			"Host");

	/**
	 * The host text may be a plain host name or IP address, or a full JDBC connection string.
	 */
	public static final TextLiteral BP_HOST_MYSQL_DESC = COLLECTION.new TextLiteral(
			"bp_host_mysql_desc",
			"Host name, IP address where the database server is running or full qualified\n" +
					"JDBC connection string for MySQL JDBC driver.");

	/**
	 * The default host is localhost, so a blank form points at the local server.
	 */
	public static final TextLiteral BP_HOST_MYSQL_DEFAULT = COLLECTION.new TextLiteral(
			"bp_host_mysql_default",
			"localhost");

	public static final TextLiteral BP_PORT_MYSQL_NAME = COLLECTION.new TextLiteral(
			"bp_port_mysql_name",
			"Port");

	/**
	 * The 3306 quoted in this text must match BP_PORT_MYSQL_DEFAULT below if either one changes.
	 */
	public static final TextLiteral BP_PORT_MYSQL_DESC = COLLECTION.new TextLiteral(
			"bp_port_mysql_desc",
			"Database engine service port number. Default value is 3306.");

	public static final TextLiteral BP_PORT_MYSQL_DEFAULT = COLLECTION.new TextLiteral(
			"bp_port_mysql_default",
			"3306");

	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral(
			"bp_user_name",
			"User");

	/**
	 * States that the user parameter is not required and that permissions should first be tried
	 * with a full admin account.
	 */
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral(
			"bp_user_desc",
			"The database user name on whose behalf the connection is being made.\n"
					+ "\n"
					+ "Important note about permissions:\n"
					+ "This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages with their DB Admin staff to ensure proper permissions for the username entered here.\n"
					+ "\n"
					+ "We do not have any specific instructions as to what are the minimal set of permissions required as it varies from different types of databases, as well as different versions.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type username (all permissions), i.e., the same type of username that is used to create and maintain the DB.   Once the bridge is working properly against a given DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n"
					+ "\n"
					+ "Note, this parameter is not required.");

	public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral(
			"bp_user_default",
			"");

	public static final TextLiteral BP_MYSQL_SCHEMA_NAME = COLLECTION.new TextLiteral(
			"bp_mysql_schema_name",
			"Schema");

	/**
	 * Describes the semicolon-separated SQL LIKE patterns and their NOT exclusions. For example,
	 * "A%; NOT %SYS" becomes "where (name like A%) and (name not like %SYS)". Quotes are needed
	 * around patterns that contain spaces.
	 */
	public static final TextLiteral BP_MYSQL_SCHEMA_DESC = COLLECTION.new TextLiteral(
			"bp_mysql_schema_desc",
			"Description: you can specify a list of database schemas to import.\n" +
					"When the list is empty all available schemas are imported.\n" +
					"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
					"You can specify schema name patterns using SQL LIKE expressions syntax.\n" +
					"Patterns support inclusions and exclusions.\n" +
					"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
					"- start with A or\n" +
					"- end with B or\n" +
					"- contain C or\n" +
					"- equal D\n" +
					"\n" +
					"Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
					"\n" +
					"To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
					"that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"");

	/**
	 * The default schema text is empty; the description above says an empty list imports all
	 * schemas.
	 */
	public static final TextLiteral BP_SCHEMA_JDBC_DEFAULT = COLLECTION.new TextLiteral(
			"bp_schema_jdbc_default",
			"");
}
