/*
 * Declares the SAP HANA JDBC import's options and one warning as static final constants, each set
 * once at class load from the texts in JdbcSapHanaImportLiterals. prefix() returns the name that
 * groups those texts.
 */
package MITI.messages.MIRJdbcSAPHana;

import MITI.literals.JdbcSapHanaImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;

/** Option and message literals of the SAP HANA JDBC import; the texts are JdbcSapHanaImportLiterals'. */
public class MBI_JDBC4HANA
{
	/**
	 * Stateless: it returns the same string literal on every call.
	 */
	public static String prefix()
	{
		return "JdbcSapHanaImport";
	}

	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionType.DIRECTORY,
		JdbcSapHanaImportLiterals.BP_DRIVER_LOCATION_NAME, JdbcSapHanaImportLiterals.BP_DRIVER_LOCATION_DESC, JdbcSapHanaImportLiterals.BP_DRIVER_LOCATION_DEFAULT);
	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("Host", BridgeOptionType.STRING,
		JdbcSapHanaImportLiterals.BP_HOST_NAME, JdbcSapHanaImportLiterals.BP_HOST_DESC, JdbcSapHanaImportLiterals.BP_HOST_DEFAULT);
	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("Port", BridgeOptionType.NUMERIC,
		JdbcSapHanaImportLiterals.BP_PORT_NAME, JdbcSapHanaImportLiterals.BP_PORT_DESC, JdbcSapHanaImportLiterals.BP_PORT_DEFAULT);
	/**
	 * Database name, schema and package are REPOSITORY_SUBSET options. These three and the user
	 * option pass null as their default, whereas driver location, host and port use _DEFAULT
	 * literals.
	 */
	public static final BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral("Database name", BridgeOptionType.REPOSITORY_SUBSET,
		JdbcSapHanaImportLiterals.BP_DATABASE_NAME_NAME, JdbcSapHanaImportLiterals.BP_DATABASE_NAME_DESC, null);
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING,
		JdbcSapHanaImportLiterals.BP_USER_NAME, JdbcSapHanaImportLiterals.BP_USER_DESC, null);
	public static final BridgeOptionLiteral BP_SAP_HANA_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionType.REPOSITORY_SUBSET,
		JdbcSapHanaImportLiterals.BP_SCHEMA_NAME, JdbcSapHanaImportLiterals.BP_SCHEMA_DESC, null);
	public static final BridgeOptionLiteral BP_SAP_HANA_PACKAGE = new BridgeOptionLiteral("Package", BridgeOptionType.REPOSITORY_SUBSET,
		JdbcSapHanaImportLiterals.BP_PACKAGE_NAME, JdbcSapHanaImportLiterals.BP_PACKAGE_DESC, null);

	/**
	 * The id ends in W0001, which matches the WARNING level, and it is the first message number in
	 * this class.
	 */
	public static final MessageLiteral WRN_SEVERAL_DB_SPECIFIED = new MessageLiteral("MBI_JDBC4HANA_W0001", JdbcSapHanaImportLiterals.WRN_SEVERAL_DB_SPECIFIED,
		MessageLiteral.MessageLevel.WARNING);
}
