/*
 * Declares the generic JDBC import's options and messages as static final constants, each built
 * once when the class loads, in the order written. Each option joins a fixed id and value type
 * with its display name, description and default texts from JdbcGenericImportLiterals. Each
 * message joins an id, a text and a level. The case-sensitivity option is the only enumerated one
 * and is assembled from three value constants declared just above it. prefix() gives the name
 * under which these texts are grouped.
 */
package MITI.messages.MIRJdbcGeneric;

import MITI.literals.JdbcGenericImportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the generic JDBC import bridge. The texts are in JdbcGenericImportLiterals. */
public class MBI_JDBC4GEN
{
	/** Same string as the collection name of JdbcGenericImportLiterals. */
	private static final String PREFIX = "JdbcGenericImport";

	/**
	 * Static and stateless: it returns PREFIX on every call, and no instance is needed.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Arguments run id, value type, display name, description, default. The id, not the _NAME
	 * text, is the key of the option's value, so it must stay fixed for stored values to keep
	 * matching.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral("Driver class", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_DRIVER_CLASS_NAME, JdbcGenericImportLiterals.BP_DRIVER_CLASS_DESC, JdbcGenericImportLiterals.BP_DRIVER_CLASS_DEFAULT);

	/**
	 * DIRECTORY type, unlike the STRING options around it, so the value names a folder rather than
	 * free text.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location", BridgeOptionType.DIRECTORY,
		JdbcGenericImportLiterals.BP_DRIVER_LOCATION_NAME, JdbcGenericImportLiterals.BP_DRIVER_LOCATION_DESC, JdbcGenericImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

	/**
	 * The connection options (class, location, URL, user) each take their default from the
	 * matching _DEFAULT literal.
	 */
	public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral("URL", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_URL_JDBC_NAME, JdbcGenericImportLiterals.BP_URL_JDBC_DESC, JdbcGenericImportLiterals.BP_URL_JDBC_DEFAULT);

	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_USER_NAME, JdbcGenericImportLiterals.BP_USER_DESC, JdbcGenericImportLiterals.BP_USER_DEFAULT);

	/**
	 * The name and description are the _GENERIC_ literals, while the default is the _JDBC_ one.
	 */
	public static final BridgeOptionLiteral BP_CATALOG_GENERIC = new BridgeOptionLiteral("Catalog", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_CATALOG_GENERIC_NAME, JdbcGenericImportLiterals.BP_CATALOG_GENERIC_DESC, JdbcGenericImportLiterals.BP_CATALOG_JDBC_DEFAULT);

	/**
	 * All three SQL options are STRING typed, and each has its own _DEFAULT text.
	 */
	public static final BridgeOptionLiteral BP_VIEW_DEFINITION_EXTRACTING_SQL = new BridgeOptionLiteral("View definition extracting SQL", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_VIEW_DEFINITION_EXTRACTING_SQL_NAME, JdbcGenericImportLiterals.BP_VIEW_DEFINITION_EXTRACTING_SQL_DESC,
		JdbcGenericImportLiterals.BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT);

	public static final BridgeOptionLiteral BP_SYNONYM_EXTRACTING_SQL = new BridgeOptionLiteral("Synonyms lineage SQL", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_SYNONYM_EXTRACTING_SQL_NAME, JdbcGenericImportLiterals.BP_SYNONYM_EXTRACTING_SQL_DESC,
		JdbcGenericImportLiterals.BP_SYNONYM_EXTRACTING_SQL_DEFAULT);

	public static final BridgeOptionLiteral BP_PROCEDURES_EXTRACTING_SQL = new BridgeOptionLiteral("Procedures text SQL", BridgeOptionType.STRING,
		JdbcGenericImportLiterals.BP_PROCEDURES_EXTRACTING_SQL_NAME, JdbcGenericImportLiterals.BP_PROCEDURES_EXTRACTING_SQL_DESC,
		JdbcGenericImportLiterals.BP_PROCEDURES_EXTRACTING_SQL_DEFAULT);

	// JdbcImportBridge compares the value with these ids; any other value is Auto.
	public static final BridgeEnumerationLiteral BP_IS_CASE_AUTO_VALUE = new BridgeEnumerationLiteral("Auto", JdbcGenericImportLiterals.BP_IS_CASE_SENSITIVE_DATABASE_ENUM_AUTO);
	public static final BridgeEnumerationLiteral BP_IS_CASE_SENSITIVE_VALUE = new BridgeEnumerationLiteral("Case Sensitive", JdbcGenericImportLiterals.BP_IS_CASE_SENSITIVE_DATABASE_ENUM_CASE_SENSITIVE);
	public static final BridgeEnumerationLiteral BP_IS_CASE_INSENSITIVE_VALUE = new BridgeEnumerationLiteral("Case Insensitive", JdbcGenericImportLiterals.BP_IS_CASE_SENSITIVE_DATABASE_ENUM_CASE_INSENSITIVE);

	/**
	 * Enumerated options take six arguments: the enumeration sits between description and default,
	 * and the default here is Auto, the first of its three values. The value constants must stay
	 * declared above this field, because a static initializer that names a later field by simple
	 * name does not compile.
	 */
	public static final BridgeOptionLiteral BP_IS_CASE_SENSITIVE_DATABASE = new BridgeOptionLiteral("Case sensitivity", BridgeOptionType.ENUMERATED,
		JdbcGenericImportLiterals.BP_IS_CASE_SENSITIVE_DATABASE_NAME, JdbcGenericImportLiterals.BP_IS_CASE_SENSITIVE_DATABASE_DESC,
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_IS_CASE_AUTO_VALUE, BP_IS_CASE_SENSITIVE_VALUE, BP_IS_CASE_INSENSITIVE_VALUE }),
		BP_IS_CASE_AUTO_VALUE);

	public static final MessageLiteral ERR_BAD_SYSTEMTYPE = new MessageLiteral("MBI_JDBC4GEN_E0001", JdbcGenericImportLiterals.ERR_BAD_SYSTEMTYPE, MessageLevel.ERROR);
	public static final MessageLiteral ERR_JDBCDRIVER = new MessageLiteral("MBI_JDBC4GEN_E0002", JdbcGenericImportLiterals.ERR_JDBCDRIVER, MessageLevel.ERROR);
	public static final MessageLiteral INFO_FOUND_SCHEMAS = new MessageLiteral("MBI_JDBC4GEN_I0003", JdbcGenericImportLiterals.INFO_FOUND_SCHEMAS, MessageLevel.INFO);
	public static final MessageLiteral WARN_ONLY_DEFAULT_SCHEMA = new MessageLiteral("MBI_JDBC4GEN_W0004", JdbcGenericImportLiterals.WARN_ONLY_DEFAULT_SCHEMA, MessageLevel.WARNING);
}
