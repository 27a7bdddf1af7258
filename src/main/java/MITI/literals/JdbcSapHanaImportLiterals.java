/*
 * Declares the texts of this JDBC import bridge: a long description, connection options as
 * NAME/DESC pairs, DEFAULT values for driver location, host and port, filters for schemas and
 * repository packages, and one warning. All are TextLiteral constants of the "JdbcSapHanaImport"
 * collection, built in declaration order through COLLECTION.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** The texts of the SAP HANA JDBC import bridge: its description, options and messages. */
public class JdbcSapHanaImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the COLLECTION initializer is the only code that creates an instance.
	 */
	private JdbcSapHanaImportLiterals()
	{
		// The same keys, such as bp_host_name, are declared in JdbcRedShiftImportLiterals under
		// the name "JdbcRedShiftImport", with different texts.
		super("JdbcSapHanaImport");
	}

	/**
	 * Must stay above the literals: static fields initialize in textual order, and a literal built
	 * while COLLECTION was still null would throw a NullPointerException at COLLECTION.new.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcSapHanaImportLiterals();

	/**
	 * Paragraphs are joined with \n\n and the driver details are a list of lines starting with "-
	 * ". The ${MODEL_BRIDGE_HOME} marker appears in the text as written, and again in
	 * BP_DRIVER_LOCATION_DESC.
	 */
	public static final TextLiteral BRIDGE_SPEC_JDBCSAPHANA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcsaphana_import_description",
		"IMPORTING FROM A SAP HANA DATABASE USING JDBC.\n\nThis bridge connects to a SAP HANA database through JDBC and imports its schemas, tables, views, "
			+ "procedures and the calculation views of its repository packages, with the lineage of views and calculation views.\n\n"
			+ "It imports multi models with one model per database (catalog).\n\n"
			+ "Driver details:\n- driver name: SAP HANA JDBC driver (com.sap.db.jdbc.Driver)\n- file: ngdbc.jar\n- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/saphana");
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc",
		"The folder of the JDBC driver's jar files. When empty, they are loaded from '${MODEL_BRIDGE_HOME}/java/Jdbc/saphana'.");
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");
	public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", "Host");
	/**
	 * This option takes either a bare host or a whole JDBC URL, so its value is not always just a
	 * host name.
	 */
	public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc",
		"The host name or IP address of the SAP HANA server, or a full JDBC URL (e.g. jdbc:sap://myhost:30015).");
	public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", "localhost");
	public static final TextLiteral BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name", "Port");
	/**
	 * The 3<instance>15 pattern gives the default below: instance 00 yields 3, 00, 15, that is
	 * 30015.
	 */
	public static final TextLiteral BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc",
		"The SQL port of the SAP HANA server (3<instance>15, e.g. 30015).");
	public static final TextLiteral BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default", "30015");
	public static final TextLiteral BP_DATABASE_NAME_NAME = COLLECTION.new TextLiteral("bp_database_name_name", "Database name");
	/**
	 * Works with WRN_SEVERAL_DB_SPECIFIED at the end: with several databases but no -multiModel,
	 * {1} of that warning names the one database imported.
	 */
	public static final TextLiteral BP_DATABASE_NAME_DESC = COLLECTION.new TextLiteral("bp_database_name_desc",
		"The databases (tenants) to import, separated by semicolons. Several databases need '-multiModel' in the Miscellaneous option: "
			+ "each database becomes a model.");
	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
	/**
	 * Names two separate needs: CATALOG READ for the catalog, and SELECT on _SYS_REPO for packages
	 * and calculation views.
	 */
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc",
		"The database user. It needs the CATALOG READ privilege, and SELECT on the _SYS_REPO schema to read packages and calculation views.");
	public static final TextLiteral BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name", "Schema");
	/**
	 * Same pattern rules as the common Schema option, in one sentence; the empty case leaves out
	 * system schemas.
	 */
	public static final TextLiteral BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc",
		"The schemas to import, separated by semicolons, as names or SQL LIKE patterns; NOT before one excludes it (e.g. A%; NOT AB%). "
			+ "When empty, every schema but the system ones.");
	public static final TextLiteral BP_PACKAGE_NAME = COLLECTION.new TextLiteral("bp_package_name", "Package");
	/**
	 * Filters packages, the containers of calculation views, independently of the Schema option
	 * above.
	 */
	public static final TextLiteral BP_PACKAGE_DESC = COLLECTION.new TextLiteral("bp_package_desc",
		"The repository packages whose calculation views are imported, separated by semicolons, as names or SQL LIKE patterns "
			+ "(e.g. sap.demo%). When empty, every package.");
	/**
	 * {0} is the list of databases given and {1} the single one imported without -multiModel.
	 */
	public static final TextLiteral WRN_SEVERAL_DB_SPECIFIED = COLLECTION.new TextLiteral("wrn_several_db_specified",
		"Several databases were specified: {0}. Without -multiModel only the database {1} is imported.");
}
