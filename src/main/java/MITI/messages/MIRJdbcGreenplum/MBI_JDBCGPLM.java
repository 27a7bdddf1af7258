/*
 * Turns the text from JdbcGreenplumImportLiterals into the bridge's option descriptors and its one
 * warning message, each option built from a key, a value type, a name, a description and an
 * optional default. Reading any field here first initializes the literals class, so the literals
 * passed in are already built.
 */
package MITI.messages.MIRJdbcGreenplum;

import MITI.literals.JdbcGreenplumImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

public class MBI_JDBCGPLM {
    /**
     * Matches the name the literals collection gives its superclass; change both together.
     */
    private static final String PREFIX = "JdbcGreenplumImport";

	static public String prefix() {
		return PREFIX;
	}

	// Bridge-specific options

	// BridgeOptionLiteral(String key, BridgeOptionType type, TextLiteral name, TextLiteral description, TextLiteral defaultValue)
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
			JdbcGreenplumImportLiterals.BP_DRIVER_LOCATION_NAME, JdbcGreenplumImportLiterals.BP_DRIVER_LOCATION_DESC,
			JdbcGreenplumImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

	/**
	 * Re-exports the host default so callers can read it without importing the literals class; it
	 * is the same object passed to BP_HOST below.
	 */
	public static final TextLiteralCollection.TextLiteral BP_HOST_DEFAULT = JdbcGreenplumImportLiterals.BP_HOST_DEFAULT;
	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("Host", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcGreenplumImportLiterals.BP_HOST_NAME, JdbcGreenplumImportLiterals.BP_HOST_DESC, JdbcGreenplumImportLiterals.BP_HOST_DEFAULT);

	public static final TextLiteralCollection.TextLiteral BP_PORT_DEFAULT = JdbcGreenplumImportLiterals.BP_PORT_DEFAULT;
	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("Port", BridgeOptionLiteral.BridgeOptionType.NUMERIC,
			JdbcGreenplumImportLiterals.BP_PORT_NAME, JdbcGreenplumImportLiterals.BP_PORT_DESC, JdbcGreenplumImportLiterals.BP_PORT_DEFAULT);

	/**
	 * Passes null as the default, unlike host and port, so no default literal is attached to this
	 * option or to User.
	 */
	public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("Database", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcGreenplumImportLiterals.BP_DATABASE_NAME, JdbcGreenplumImportLiterals.BP_DATABASE_DESC, null);

	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcGreenplumImportLiterals.BP_USER_NAME, JdbcGreenplumImportLiterals.BP_USER_DESC, null);

	/**
	 * Declared as REPOSITORY_SUBSET rather than STRING; its value is the semicolon-separated
	 * pattern list described in BP_SCHEMA_DESC.
	 */
	public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("Schema",
			BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET, JdbcGreenplumImportLiterals.BP_SCHEMA_NAME,
			JdbcGreenplumImportLiterals.BP_SCHEMA_DESC, null);

	//Warnings
	public static final MessageLiteral WRN_UNRECOGNIZED_NODE_TYPE =
			new MessageLiteral("MBI_JDBCGPLM_W0001", JdbcGreenplumImportLiterals.WRN_UNRECOGNIZED_NODE_TYPE, MessageLiteral.MessageLevel.WARNING);
}
