/*
 * Declares the option titles, descriptions and default values of this JDBC import bridge, as
 * TextLiteral constants of the "JdbcRedShiftImport" collection, built in order through COLLECTION.
 * Each option has NAME and DESC literals that share a prefix; driver location, host and port also
 * have a DEFAULT.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "JdbcRedShiftImport" collection. */
public class JdbcRedShiftImportLiterals extends TextLiteralCollection
{
	/**
	 * Private; COLLECTION's initializer makes the one instance, named "JdbcRedShiftImport".
	 */
	private JdbcRedShiftImportLiterals() { super("JdbcRedShiftImport"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new JdbcRedShiftImportLiterals();

	public static final TextLiteral BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcredshift_import_description", "This bridge imports the metadata of an Amazon Redshift database through JDBC.");
	/**
	 * The keys from bp_driver_location_name through bp_schema_desc are also declared in
	 * JdbcSapHanaImportLiterals, with different texts, in a collection of a different name.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", "The folder that holds the Redshift JDBC driver.");
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");
	public static final TextLiteral BP_HOST_NAME = COLLECTION.new TextLiteral("bp_host_name", "Host");
	public static final TextLiteral BP_HOST_DESC = COLLECTION.new TextLiteral("bp_host_desc", "The host name of the Redshift server.");
	/**
	 * Defaults are texts like every other literal, so the host default is the string "localhost".
	 */
	public static final TextLiteral BP_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_host_default", "localhost");
	public static final TextLiteral BP_PORT_NAME = COLLECTION.new TextLiteral("bp_port_name", "Port");
	public static final TextLiteral BP_PORT_DESC = COLLECTION.new TextLiteral("bp_port_desc", "The port of the Redshift server.");
	/**
	 * The default port is the text "5439", a string, not a number.
	 */
	public static final TextLiteral BP_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_port_default", "5439");
	public static final TextLiteral BP_DATABASE_NAME = COLLECTION.new TextLiteral("bp_database_name", "Database");
	/**
	 * The database option has no DEFAULT literal, unlike driver location, host and port.
	 */
	public static final TextLiteral BP_DATABASE_DESC = COLLECTION.new TextLiteral("bp_database_desc", "The database to import.");
	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", "The user name to connect with.");
	public static final TextLiteral BP_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_schema_name", "Schema");
	/**
	 * Shorter than BP_SCHEMA_GENERIC_DESC: it names % and _ as wildcards but says nothing of NOT
	 * exclusion or quoting.
	 */
	public static final TextLiteral BP_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_schema_desc", "The schemas to import, as a semicolon-separated list; % and _ are wildcards.");
}
