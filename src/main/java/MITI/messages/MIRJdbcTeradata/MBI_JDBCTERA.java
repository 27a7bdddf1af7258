/*
 * Declares the Teradata JDBC import's bridge options as static constants: driver folder, host,
 * user, schema subset and a free-form miscellaneous string. Each BridgeOptionLiteral pairs a short
 * key and an option type with the name, description and default literals taken from
 * JdbcTeradataImportLiterals. The miscellaneous option passes null as its default. The fields are
 * set once, when the class initializes.
 */
package MITI.messages.MIRJdbcTeradata;

import MITI.literals.JdbcTeradataImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;

/**
 * JDBC Teradata - MBI literal definitions
 *
 */
public class MBI_JDBCTERA {
	/**
	 * prefix() returns its own copy of this string rather than reading the field, so changing the
	 * value here alone leaves prefix() unchanged.
	 */
	private final static String PREFIX = "JdbcTeradataImport";

	/** 
	 * Returns prefix. 
	 * @return prefix. 
	 */
	public static String prefix() { return "JdbcTeradataImport"; }

	// Driver options
	/** JDBC Driver folder location. */
	public final static BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
			JdbcTeradataImportLiterals.BP_DRIVER_LOCATION_NAME, JdbcTeradataImportLiterals.BP_DRIVER_LOCATION_DESC, JdbcTeradataImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

	/** DBMS Host. */
	public final static TextLiteralCollection.TextLiteral BP_DBMS_HOST_DEFAULT = JdbcTeradataImportLiterals.BP_DBMS_HOST_DEFAULT;
	/**
	 * Reads the default from JdbcTeradataImportLiterals directly, the same literal that
	 * BP_DBMS_HOST_DEFAULT exposes, so both give one default host.
	 */
	public final static BridgeOptionLiteral BP_DBMS_HOST = new BridgeOptionLiteral("Host", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcTeradataImportLiterals.BP_DBMS_HOST_NAME, JdbcTeradataImportLiterals.BP_DBMS_HOST_DESC, JdbcTeradataImportLiterals.BP_DBMS_HOST_DEFAULT);

	/** User name to use to connect to the database. */
	public final static BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcTeradataImportLiterals.BP_USER_NAME, JdbcTeradataImportLiterals.BP_USER_DESC, JdbcTeradataImportLiterals.BP_USER_DEFAULT);

	// Options to control which information to import
	/** Limit the databases imported. */
	public final static BridgeOptionLiteral BP_TERADATA_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
			JdbcTeradataImportLiterals.BP_TERADATA_SCHEMA_NAME, JdbcTeradataImportLiterals.BP_TERADATA_SCHEMA_DESC, JdbcTeradataImportLiterals.BP_SCHEMA_DEFAULT);

	/** Miscellaneous options. */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS_TERADATA = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcTeradataImportLiterals.BP_MISCELLANEOUS_TERADATA_NAME, JdbcTeradataImportLiterals.BP_MISCELLANEOUS_TERADATA_DESC, null);
}
