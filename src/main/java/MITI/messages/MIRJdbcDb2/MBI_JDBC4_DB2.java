/*
 * Declares the connection options for a DB2 JDBC import as static constant descriptors, each
 * pairing an identifier string and a value type with name, description and default text from
 * JdbcDb2ImportLiterals. The options cover the driver directory, host, numeric port, database,
 * user and schema. Host and port defaults are also exposed as separate constants.
 */
package MITI.messages.MIRJdbcDb2;

import MITI.literals.JdbcDb2ImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;

/**
	This is the enumeration of options provided for the DB2 version of the JDBC Bridge.

	@see BridgeOptionLiteral
*/
public class MBI_JDBC4_DB2 {
	private static final String PREFIX = "JdbcDb2Import";
	/**
	 * Returns the fixed key "JdbcDb2Import", the same text that begins the name of the literals
	 * class used for every option.
	 */
	public static String prefix() { return PREFIX; }

	// ********************************
	// **--     Bridge Options     --***
	// ********************************

	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
		"Driver location",
		BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
		JdbcDb2ImportLiterals.BP_DRIVER_LOCATION_NAME,
		JdbcDb2ImportLiterals.BP_DRIVER_LOCATION_DESC,
		JdbcDb2ImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

	/**
	 * The same literal object that is passed to BP_HOST below, so callers can read the default
	 * host without the option.
	 */
	public static final TextLiteralCollection.TextLiteral BP_HOST_DEFAULT = JdbcDb2ImportLiterals.BP_HOST_DEFAULT;
	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("Host",
			BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcDb2ImportLiterals.BP_HOST_NAME,
			JdbcDb2ImportLiterals.BP_HOST_DESC,
			JdbcDb2ImportLiterals.BP_HOST_DEFAULT);

	public static final TextLiteralCollection.TextLiteral BP_PORT_DEFAULT = JdbcDb2ImportLiterals.BP_PORT_DEFAULT;
	/**
	 * Typed NUMERIC, unlike the other scalar options, although its default is still supplied as a
	 * text literal.
	 */
	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("Port",
			BridgeOptionLiteral.BridgeOptionType.NUMERIC,
			JdbcDb2ImportLiterals.BP_PORT_NAME,
			JdbcDb2ImportLiterals.BP_PORT_DESC,
			JdbcDb2ImportLiterals.BP_PORT_DEFAULT);

	public static final BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral("Database",
			BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcDb2ImportLiterals.BP_DATABASE_NAME_NAME,
			JdbcDb2ImportLiterals.BP_DATABASE_NAME_DESC,
			JdbcDb2ImportLiterals.BP_DATABASE_NAME_DEFAULT);

	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral(
		"User",
		BridgeOptionLiteral.BridgeOptionType.STRING,
		JdbcDb2ImportLiterals.BP_USER_NAME,
		JdbcDb2ImportLiterals.BP_USER_DESC,
		JdbcDb2ImportLiterals.BP_USER_DEFAULT);

	/**
	 * Typed REPOSITORY_SUBSET rather than STRING, unlike the other text options.
	 */
	public static final BridgeOptionLiteral BP_DB2_SCHEMA = new BridgeOptionLiteral(
			"Schema",
			BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
			JdbcDb2ImportLiterals.BP_DB2_SCHEMA_NAME,
			JdbcDb2ImportLiterals.BP_DB2_SCHEMA_DESC,
			JdbcDb2ImportLiterals.BP_SCHEMA_DEFAULT);

}
