/*
 * Holds the user-facing text for the DB2 JDBC import bridge: a long bridge description, plus a
 * name, a description and a default value for each parameter. Every constant is a TextLiteral
 * created on the single shared COLLECTION, which is registered under the name "JdbcDb2Import".
 * Each literal pairs a lowercase lookup key with its English text. The class holds no logic;
 * callers only read the public static constants.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class JdbcDb2ImportLiterals extends TextLiteralCollection {
	/**
	 * The constructor is private, so COLLECTION is the only instance, and every literal below
	 * attaches to it.
	 */
	private JdbcDb2ImportLiterals() {
		super("JdbcDb2Import");
	}
	/**
	 * COLLECTION must stay declared above the literals. Static fields initialise in the order they
	 * appear, so if it were moved below them, each COLLECTION.new TextLiteral call would run while
	 * COLLECTION is still null and throw NullPointerException during class loading.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcDb2ImportLiterals();

	/**
	 * The bridge description text states that imports produce one model per schema and that later
	 * runs reuse unchanged schemas. It also gives the driver class and the default driver folder
	 * that BP_DRIVER_LOCATION_DESC repeats, so the two texts should change together.
	 */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcibmdb2udb_import_description",
			"IMPORTING FROM A DB2 UNIVERSAL DATABASE USING JDBC.\n" +
			"\n" +
			"This bridge establishes a JDBC connection to a DB2 database server in order to extract the physical metadata.\n" +
			"\n" +
			"It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\n" +
			"Please refer to the individual parameter's tool tips for more detailed examples.\n" +
			"\n" +
			"This bridge imports the database server metadata as multi models with one model per schema.\n" +
			"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n" +
			"\n" +
			"Note about permissions:\n" +
			"The username specified must have the CONNECT permission.\n" +
			"\n" +
			"This bridge will connect to the syscat tables which exists in DB2/UDB environment when importing metadata. Also please note that the JVM used for the application environment must load the correct library, depending on its bit type (32-bit or 64-bit).\n" +
			"A 32-bit JVM can only load the 32-bit DB2 native libraries and a 64-bit JVM can only load the 64-bit DB2 native libraries.\n" +
			"http://www-01.ibm.com/support/docview.wss?uid=swg21419978\n" +
			"Please do not use this bridge to access mainframe based DB2 instances. Instead, one should use the generic Database (via JDBC) bridge.\n" +
			"\n" +
			"Also please note that the JVM used for the application environment must load the correct library, depending on its bit type (32-bit or 64-bit).\n" +
			"A 32-bit JVM can only load the 32-bit DB2 native libraries and a 64-bit JVM can only load the 64-bit DB2 native libraries.\n" +
			"http://www-01.ibm.com/support/docview.wss?uid=swg21419978\n" +
			"\n" +
			"\n" +
			"Driver details:\n" +
			"- driver name: DB2 JDBC 4.0 Driver (com.ibm.db2.jcc.DB2Driver)\n" +
			"- file: db2jcc4.jar (3,714,904 bytes)\n" +
			"- file default location: /java/Jdbc/db2\n" +
			"NOTE: The customer is responsible for providing the driver at the default location or 'Driver location' parameter directory.");

	/**
	 * Each parameter follows the same triple of literals: NAME is the label, DESC is the help text
	 * and DEFAULT is the initial value. Their keys share the bp_..._name, _desc and _default
	 * pattern.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name",
			"Driver location");

	/**
	 * The help text names the same default JAR folder and driver class as the bridge description.
	 * It also says that every JAR in a chosen folder is added to the class path.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc",
			"\n" +
			"This parameter is optional.\n" +
			"\n" +
			"By default,  JAR files of the JDBC driver are loaded from:\n" +
			"'/java/Jdbc/db2'\n" +
			"\n" +
			"However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n" +
			"\n" +
			"The 'com.ibm.db2.jcc.DB2Driver' JDBC driver with the 'IBM Data Server Driver for JDBC and SQLJ' name is required.");

	public static final TextLiteralCollection.TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default",
			"");

	public static final TextLiteralCollection.TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name",
			"Host");

	public static final TextLiteralCollection.TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc",
			"Host name or IP address where DB2 UDB server is running.");

	/**
	 * The host defaults to the local machine.
	 */
	public static final TextLiteralCollection.TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default",
			"localhost");

	public static final TextLiteralCollection.TextLiteral BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name",
			"Port");

	/**
	 * The help text quotes the port default, so editing BP_PORT_DEFAULT also means editing this
	 * sentence.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc",
			"DB2 UDB server port number. Defult value is 446.");

	public static final TextLiteralCollection.TextLiteral BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default",
			"446");

	public static final TextLiteralCollection.TextLiteral BP_DATABASE_NAME_NAME = COLLECTION.new TextLiteral("bp_database_name_name",
			"Database");

	/**
	 * The help text only calls this value the database instance name, and it adds no format rules.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATABASE_NAME_DESC = COLLECTION.new TextLiteral("bp_database_name_desc",
			"Database instance name.");

	public static final TextLiteralCollection.TextLiteral BP_DATABASE_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_database_name_default",
			"");

	public static final TextLiteralCollection.TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name",
			"User");

	/**
	 * The user help text is generic across database bridges: besides DB2 permission advice, it
	 * covers connection behaviour for other vendors' bridges, including an integrated-security URL
	 * form.
	 */
	public static final TextLiteralCollection.TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc",
			"The database user name on whose behalf the connection is being made.\n" +
			"\n" +
			"Important note about permissions:\n" +
			"This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the username entered here.\n" +
			"\n" +
			"We do not have any specific instructions as to what are the minimal set of permissions required as it varies from database type to database type, as well as from version to version.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type user name (all permissions), i.e., the same type of user name that is used to create and maintain the DB.   Once the bridge is working properly against a give DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n" +
			"\n" +
			"Note, this parameter is not required. In the case of Oracle and SQL Server one can specify user credentials in the cHost bridge parameter.  In addtion, many Microsoft Access databases allow one to connect without specifying user credentials.\n" +
			"Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated).  In this case, the bridge will attempt to connect with this type of signature:\n" +
			"\n" +
			"jdbc:sqlserver://; integratedSecurity=true\n" +
			"instead of\n" +
			"\n" +
			"jdbc:sqlserver://; user=userid;password=userpassword\n" +
			"\n" +
			"However, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.");

	public static final TextLiteralCollection.TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default",
			"");

	/**
	 * The schema parameter's label and help text. Its default is stored under BP_SCHEMA_DEFAULT
	 * further down, whose key has no db2 prefix.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DB2_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_db2_schema_name",
			"Schema");

	/**
	 * The help text describes semicolon-separated LIKE patterns, single quotes around patterns
	 * containing special characters, and NOT for exclusions. As the text itself traces it, "A%;
	 * %B; NOT %SYS" becomes (name like A% or name like %B) and (name not like %SYS). It also says
	 * system schemas are skipped unless '-s' is given in the Miscellaneous parameter.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DB2_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_db2_schema_desc",
			"Description: you can specify a list of database schemas to import.\n" +
			"When the list is empty all available schemas are imported.\n" +
			"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
			"You can specify schema name patterns using DB2 SQL LIKE expressions syntax.\n" +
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
			"that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n" +
			"\n" +
			"System schemas (that start with SYS) and all objects they have are ignored by default. To import them specify '-s' option in Miscellaneous parameter.");

	/**
	 * The default for the schema parameter, completing the triple started by BP_DB2_SCHEMA_NAME
	 * and BP_DB2_SCHEMA_DESC despite its different key prefix.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SCHEMA_DEFAULT = COLLECTION.new TextLiteral("bp_schema_default",
			"");
}
