/*
 * Turns the Netezza import literals into bridge options: each BridgeOptionLiteral pairs an option
 * name and a type (DIRECTORY, STRING or NUMERIC) with the name, help text and default literal from
 * JdbcNetezzaImportLiterals. Reading any field here first initializes that literals class.
 */
package MITI.messages.MIRJdbcNetezza;

import MITI.literals.JdbcNetezzaImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteralCollection;

/**
 * External Message Bridge MIRJdbcNetezza
 * Bridge Options Messages Collection
 **/
public class MBI_JDBCNTZA {
	
	/**
	 * Kept identical to the collection name passed to the superclass in JdbcNetezzaImportLiterals;
	 * prefix() exposes it.
	 */
	private final static String PREFIX = "JdbcNetezzaImport";

	public static String prefix() {
		return PREFIX;
	}

	// Bridge Parameters

	public final static BridgeOptionLiteral BP_DRIVER_LOCATION	= new BridgeOptionLiteral( "Driver location", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, 
		JdbcNetezzaImportLiterals.BP_DRIVER_LOCATION_NAME, 
		JdbcNetezzaImportLiterals.BP_DRIVER_LOCATION_DESC,
		JdbcNetezzaImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

	/**
	 * Same object as the literals-class field, re-exposed so callers can read the host default
	 * without going through BP_HOST.
	 */
	public final static TextLiteralCollection.TextLiteral BP_HOST_DEFAULT		= JdbcNetezzaImportLiterals.BP_HOST_DEFAULT;
	public final static BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral( "Host", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcNetezzaImportLiterals.BP_HOST_NAME, 
			JdbcNetezzaImportLiterals.BP_HOST_DESC,
			JdbcNetezzaImportLiterals.BP_HOST_DEFAULT
	);

	public final static TextLiteralCollection.TextLiteral BP_PORT_DEFAULT = JdbcNetezzaImportLiterals.BP_PORT_DEFAULT;
	public final static BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral( "Port", BridgeOptionLiteral.BridgeOptionType.NUMERIC,
			JdbcNetezzaImportLiterals.BP_PORT_NAME, 
			JdbcNetezzaImportLiterals.BP_PORT_DESC,
			JdbcNetezzaImportLiterals.BP_PORT_DEFAULT
	);

	/**
	 * Database, User and Schema pass null as their default literal, unlike Host and Port.
	 */
	public final static BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral( "Database", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcNetezzaImportLiterals.BP_DATABASE_NAME, 
			JdbcNetezzaImportLiterals.BP_DATABASE_DESC,
			null
	);

	public final static BridgeOptionLiteral BP_USER	= new BridgeOptionLiteral( "User", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcNetezzaImportLiterals.BP_USER_NAME,
			JdbcNetezzaImportLiterals.BP_USER_DESC,
			null
	);

	public final static BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral( "Schema", BridgeOptionLiteral.BridgeOptionType.STRING,
			JdbcNetezzaImportLiterals.BP_SCHEMA_NAME,
			JdbcNetezzaImportLiterals.BP_SCHEMA_DESC,
			null
	);
}
