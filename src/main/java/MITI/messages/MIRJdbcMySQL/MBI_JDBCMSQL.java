/*
 * Declares the MySQL import's options as static final constants, set once at class load. Each
 * pairs an id and value type with its name, description and default texts from
 * JdbcMySQLImportLiterals. prefix() returns the name that groups those texts.
 */
package MITI.messages.MIRJdbcMySQL;

import MITI.literals.JdbcMySQLImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;

/** Options of the MySQL import bridge. The texts are in JdbcMySQLImportLiterals. */
public class MBI_JDBCMSQL
{
	/** Same string as the collection name of JdbcMySQLImportLiterals. */
	private static final String PREFIX = "JdbcMySQLImport";

	/**
	 * Static and stateless: it returns PREFIX on every call.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * DIRECTORY type: the value names a folder rather than free text.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionType.DIRECTORY,
		JdbcMySQLImportLiterals.BP_DRIVER_LOCATION_NAME, JdbcMySQLImportLiterals.BP_DRIVER_LOCATION_DESC, JdbcMySQLImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

	public static final BridgeOptionLiteral BP_HOST_MYSQL = new BridgeOptionLiteral("Host", BridgeOptionType.STRING,
		JdbcMySQLImportLiterals.BP_HOST_MYSQL_NAME, JdbcMySQLImportLiterals.BP_HOST_MYSQL_DESC, JdbcMySQLImportLiterals.BP_HOST_MYSQL_DEFAULT);

	/**
	 * NUMERIC type, unlike the STRING host and user options, with its default taken from
	 * BP_PORT_MYSQL_DEFAULT.
	 */
	public static final BridgeOptionLiteral BP_PORT_MYSQL = new BridgeOptionLiteral("Port", BridgeOptionType.NUMERIC,
		JdbcMySQLImportLiterals.BP_PORT_MYSQL_NAME, JdbcMySQLImportLiterals.BP_PORT_MYSQL_DESC, JdbcMySQLImportLiterals.BP_PORT_MYSQL_DEFAULT);

	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING,
		JdbcMySQLImportLiterals.BP_USER_NAME, JdbcMySQLImportLiterals.BP_USER_DESC, JdbcMySQLImportLiterals.BP_USER_DEFAULT);

	/** Same id as MBI_JDBC4.BP_SCHEMA_GENERIC. */
	public static final BridgeOptionLiteral BP_MYSQL_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionType.REPOSITORY_SUBSET,
		JdbcMySQLImportLiterals.BP_MYSQL_SCHEMA_NAME, JdbcMySQLImportLiterals.BP_MYSQL_SCHEMA_DESC, JdbcMySQLImportLiterals.BP_SCHEMA_JDBC_DEFAULT);
}
