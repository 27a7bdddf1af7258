/*
 * Declares the Oracle JDBC import's options and its one warning as static final constants, each
 * set once at class load. Each option is built from an id, a value type and the name, description
 * and default texts in JdbcOracleImportLiterals. prefix() returns the name that groups these
 * literals.
 */
package MITI.messages.MIRJdbcOracle;

import MITI.literals.JdbcOracleImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;

/** Option and message literals of the Oracle JDBC import; the texts are JdbcOracleImportLiterals'. */
public class MBI_JDBCORCL
{
	/**
	 * Stateless: it returns the same string literal on every call, with no PREFIX field behind it.
	 */
	public static String prefix()
	{
		return "JdbcOracleImport";
	}

	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionType.DIRECTORY,
		JdbcOracleImportLiterals.BP_DRIVER_LOCATION_NAME, JdbcOracleImportLiterals.BP_DRIVER_LOCATION_DESC, JdbcOracleImportLiterals.BP_DRIVER_LOCATION_DEFAULT);
	public static final BridgeOptionLiteral BP_ORACLE_HOST = new BridgeOptionLiteral("Host", BridgeOptionType.STRING,
		JdbcOracleImportLiterals.BP_ORACLE_HOST_NAME, JdbcOracleImportLiterals.BP_ORACLE_HOST_DESC, JdbcOracleImportLiterals.BP_ORACLE_HOST_DEFAULT);
	public static final BridgeOptionLiteral BP_ORACLE_PORT = new BridgeOptionLiteral("Port", BridgeOptionType.NUMERIC,
		JdbcOracleImportLiterals.BP_ORACLE_PORT_NAME, JdbcOracleImportLiterals.BP_ORACLE_PORT_DESC, JdbcOracleImportLiterals.BP_ORACLE_PORT_DEFAULT);
	/**
	 * Service, user, schema and tables pass null as their default, while driver location, host,
	 * port and miscellaneous pass a _DEFAULT literal.
	 */
	public static final BridgeOptionLiteral BP_ORACLE_SERVICE = new BridgeOptionLiteral("Service", BridgeOptionType.STRING,
		JdbcOracleImportLiterals.BP_ORACLE_SERVICE_NAME, JdbcOracleImportLiterals.BP_ORACLE_SERVICE_DESC, null);
	public static final BridgeOptionLiteral BP_ORACLE_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING,
		JdbcOracleImportLiterals.BP_ORACLE_USER_NAME, JdbcOracleImportLiterals.BP_ORACLE_USER_DESC, null);
	/**
	 * REPOSITORY_SUBSET type, the only one in this class; every other option here is DIRECTORY,
	 * NUMERIC or STRING.
	 */
	public static final BridgeOptionLiteral BP_ORACLE_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionType.REPOSITORY_SUBSET,
		JdbcOracleImportLiterals.BP_ORACLE_SCHEMA_NAME, JdbcOracleImportLiterals.BP_ORACLE_SCHEMA_DESC, null);
	public static final BridgeOptionLiteral BP_ORACLE_TABLES = new BridgeOptionLiteral("Tables", BridgeOptionType.STRING,
		JdbcOracleImportLiterals.BP_ORACLE_TABLES_NAME, JdbcOracleImportLiterals.BP_ORACLE_TABLES_DESC, null);
	// The id is that of MBI_JDBC4.BP_MISCELLANEOUS, which the bridge interface reads.
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		JdbcOracleImportLiterals.BP_MISCELLANEOUS_NAME, JdbcOracleImportLiterals.BP_MISCELLANEOUS_DESC, JdbcOracleImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	/**
	 * The id ends in W0001: W matches the WARNING level, and 0001 makes this the first and only
	 * message here.
	 */
	public static final MessageLiteral WRN_LONG_VIEW_NOT_EXTRACTED = new MessageLiteral("MBI_JDBCORCL_W0001", JdbcOracleImportLiterals.WRN_LONG_VIEW_NOT_EXTRACTED,
		MessageLiteral.MessageLevel.WARNING);
}
