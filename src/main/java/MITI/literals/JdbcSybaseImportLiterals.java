/*
 * Defines the English text for the Sybase JDBC import bridge: one description of the bridge and,
 * for each of its parameters, a display name, a tooltip description and a default value. Every
 * entry is created through the single shared collection instance, so all of them belong to the
 * "JdbcSybaseImport" collection and are looked up by their lowercase keys. The static fields are
 * initialized top to bottom, and the collection field must come first for the entries below it to
 * be built.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Holds no state of its own beyond the entries; other code reads the public static literals
 * directly.
 */
public class JdbcSybaseImportLiterals extends TextLiteralCollection
{
   /**
    * Private, so the only instance is the one stored in COLLECTION and no other class can create
    * another collection with the same name.
    */
   private JdbcSybaseImportLiterals() {
      // Passes the collection name to the superclass, which groups every literal created through
      // this instance under it.
      super("JdbcSybaseImport");
	}

	/**
	 * Declared before every literal because each one is created with COLLECTION.new; if this line
	 * moved below them, COLLECTION would still be null during static initialization and the
	 * qualified instance creation would throw a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcSybaseImportLiterals();

	/**
	 * Each TextLiteral pairs a lookup key with its English text; the key here is the field name in
	 * lowercase, as in every entry below.
	 */
	public static final TextLiteral BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
		"bridge_spec_jdbcsybase_import_description",
		"IMPORTING FROM A SYBASE SERVER DATABASE USING JDBC.\n\n"
		+ "This bridge establishes a JDBC connection to a Sybase database server in order to extract the physical metadata.\n\n"
		+ "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\nPlease refer to the individual parameter's tool tips for more detailed examples.\n\n"
		+ "This bridge imports the database server metadata as multi models with one model per schema.\nFurther imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n\n"
		+ "Driver details:\n"
		+ "- driver name: jConnect (TM) for JDBC (TM) (com.sybase.jdbc3.jdbc.SybDriver)\n"
		+ "- driver version: jConnect (TM) for JDBC(TM)/6.05(Build 26023)/P/EBF14466/DEBUG/JDK14/Thu Mar 15 1:01:34 2007\n"
		+ "- files: jconn3d.jar (578,426 bytes), jTDS3d.jar (195,012 bytes)\n"
		+ "- files location: ${MODEL_BRIDGE_HOME}/java/Jdbc/sybase"
	);

	//##################################################
	//Individual Parameters (BP_...) Resource Bundle Entries
	//##################################################

	//BP_DRIVER_LOCATION Bridge Parameter
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral(
		"bp_driver_location_name",
		"Driver location"
	);

	/**
	 * Paired with an empty default text, so a user who leaves this optional parameter alone gets
	 * the built-in JAR folder named in this description.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral(
		"bp_driver_location_desc",
		"\nThis parameter is optional.\n\n"
		+ "By default, all necessary JARs will be loaded from:\n"
		+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/sybase'\n\n"
		+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\n"
		+ "The 'com.sybase.jdbc3.jdbc.SybDriver' JDBC driver with the 'jConnect (TM) for JDBC (TM)' name is required."
	);

	/**
	 * The driver location, user, database and schema groups each end with an empty default text,
	 * while host and port defaults carry real values.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral(
		"bp_driver_location_default",
		""
	);

	//BP_HOST_SYBASE Bridge Specific Parameter
	public static final TextLiteral BP_HOST_SYBASE_NAME = COLLECTION.new TextLiteral(
		"bp_host_sybase_name",
		"Host"
	);

	/**
	 * The host, port and user groups follow the same NAME, DESC and DEFAULT triplet, keyed by the
	 * lowercase field name.
	 */
	public static final TextLiteral BP_HOST_SYBASE_DESC = COLLECTION.new TextLiteral(
		"bp_host_sybase_desc",
		"Host name or IP address where the database server is running."
	);

	/**
	 * Default host shown to the user before they enter their own server.
	 */
	public static final TextLiteral BP_HOST_SYBASE_DEFAULT = COLLECTION.new TextLiteral(
		"bp_host_sybase_default",
		"localhost"
	);

	//BP_PORT_SYBASE Bridge Specific Parameter
	public static final TextLiteral BP_PORT_SYBASE_NAME = COLLECTION.new TextLiteral(
		"bp_port_sybase_name",
		"Port"
	);

	/**
	 * The port stated in this text must agree with the value in BP_PORT_SYBASE_DEFAULT below;
	 * changing one without the other leaves the tooltip contradicting the default.
	 */
	public static final TextLiteral BP_PORT_SYBASE_DESC = COLLECTION.new TextLiteral(
		"bp_port_sybase_desc",
		"Database engine service port number. Default value is 5000."
	);

	/**
	 * Kept as text, not a number, like every other default in the collection.
	 */
	public static final TextLiteral BP_PORT_SYBASE_DEFAULT = COLLECTION.new TextLiteral(
		"bp_port_sybase_default",
		"5000"
	);

	//BP_USER Bridge Specific Parameter
	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral(
		"bp_user_name",
		"User"
	);

	/**
	 * Long help text shared in wording with other database bridges; only the key ties it to this
	 * bridge's user parameter.
	 */
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral(
		"bp_user_desc",
		"The database user name on whose behalf the connection is being made.\n\n"
		+ "Important note about permissions:\nThis bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages with their DB Admin staff to ensure proper permissions for the username entered here.\n\n"
		+ "We do not have any specific instructions as to what are the minimal set of permissions required as it varies from different types of databases, as well as different versions.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type username (all permissions), i.e., the same type of username that is used to create and maintain the DB.   Once the bridge is working properly against a given DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n\n"
		+ "Note, this parameter is not required. In the case of Oracle and Microsoft SQL Server one can specify user credentials in the cHost bridge parameter. In addtion, many Microsoft Access databases allow one to connect without specifying user credentials.\n"
		+ "Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated). In this case, the bridge will attempt to connect with this type of signature:\n\n"
		+ "jdbc:sqlserver://; integratedSecurity=true\n"
		+ "instead of\n\n"
		+ "jdbc:sqlserver://; user=userid;password=userpassword\n\n"
		+ "However, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using."
	);

	/**
	 * Empty default, so no user name is filled in unless the user gives one.
	 */
	public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral(
		"bp_user_default",
		""
	);

	//BP_SYBASE_DATABASE Bridge Specific Parameter
	public static final TextLiteral BP_SYBASE_DATABASE_NAME = COLLECTION.new TextLiteral(
		"bp_sybase_database_name",
		"Database"
	);

	/**
	 * Describes a single database name, unlike the schema parameter below, which accepts a list of
	 * patterns.
	 */
	public static final TextLiteral BP_SYBASE_DATABASE_DESC = COLLECTION.new TextLiteral(
		"bp_sybase_database_desc",
		"This option can be used as a constraint to import a specific database by its name.\n\n"
		+ "The possible values are one database name: only the schemas and tables that belong to this database will be imported.\n\n"
		+ "Example:\nAdventureWorksDW - import tables from the 'AdventureWorksDW' database."
	);

	/**
	 * Serves as the default for the database parameter group even though its field and key use the
	 * catalog wording, so code looking it up must use this key rather than one built from the
	 * database parameter's name.
	 */
	public static final TextLiteral BP_CATALOG_JDBC_DEFAULT = COLLECTION.new TextLiteral(
		"bp_catalog_jdbc_default",
		""
	);

	//BP_SYBASE_SCHEMA Bridge Specific Parameter
	public static final TextLiteral BP_SYBASE_SCHEMA_NAME = COLLECTION.new TextLiteral(
		"bp_sybase_schema_name",
		"Schema"
	);

	/**
	 * Per the text, inclusion patterns are joined with OR and each NOT pattern adds an AND
	 * condition; for example "A%; NOT %SYS" keeps names that start with A but do not end with SYS.
	 */
	public static final TextLiteral BP_SYBASE_SCHEMA_DESC = COLLECTION.new TextLiteral(
		"bp_sybase_schema_desc",
		"Description: you can specify a list of database schemas to import.\n"
		+ "When the list is empty all available schemas are imported.\n"
		+ "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
		+ "You can specify schema name patterns using SQL LIKE expressions syntax.\n"
		+ "Patterns support inclusions and exclusions.\n"
		+ "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"
		+ "- start with A or\n"
		+ "- end with B or\n"
		+ "- contain C or\n"
		+ "- equal D\n\n"
		+ "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\n"
		+ "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"
		+ "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\""
	);

	/**
	 * Empty schema default, which per the description above means all available schemas are
	 * imported.
	 */
	public static final TextLiteral BP_SCHEMA_JDBC_DEFAULT = COLLECTION.new TextLiteral(
		"bp_schema_jdbc_default",
		""
	);

}
