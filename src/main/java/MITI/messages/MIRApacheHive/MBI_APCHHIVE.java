/*
 * Builds the Hive import's option descriptors and log messages from texts held in
 * ApacheHiveImportLiterals. Each BridgeOptionLiteral combines an option id, a BridgeOptionType, a
 * label text, a help text and a default text, with null passed for the default where there is
 * none. Each MessageLiteral combines a message id, a text and a MessageLevel. All fields are
 * static final and are created when the class is initialized, in declaration order.
 */
package MITI.messages.MIRApacheHive;

import MITI.literals.ApacheHiveImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the Hive import. The texts are in ApacheHiveImportLiterals. */
public class MBI_APCHHIVE
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_HIVE_URL = new BridgeOptionLiteral("Url", BridgeOptionType.STRING,
		ApacheHiveImportLiterals.BP_HIVE_URL_NAME, ApacheHiveImportLiterals.BP_HIVE_URL_DESC, ApacheHiveImportLiterals.BP_HIVE_URL_DEFAULT);
	/**
	 * The user, password, user proxy, schema, table and SerDe jars options pass null as their
	 * default, while the URL, keytab, Java library directory, Kerberos configuration and
	 * miscellaneous options pass a _DEFAULT literal.
	 */
	public static final BridgeOptionLiteral BP_HIVE_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING,
		ApacheHiveImportLiterals.BP_HIVE_USER_NAME, ApacheHiveImportLiterals.BP_HIVE_USER_DESC, null);
	/**
	 * This is the only option here typed PASSWORD rather than STRING.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
		ApacheHiveImportLiterals.BP_PASSWORD_NAME, ApacheHiveImportLiterals.BP_PASSWORD_DESC, null);
	/**
	 * The keytab and Kerberos configuration options are typed FILE, and the Java library directory
	 * is typed DIRECTORY.
	 */
	public static final BridgeOptionLiteral BP_KERBEROS_KEYTAB_FILE = new BridgeOptionLiteral("Keytab file", BridgeOptionType.FILE,
		ApacheHiveImportLiterals.BP_KERBEROS_KEYTAB_FILE_NAME, ApacheHiveImportLiterals.BP_KERBEROS_KEYTAB_FILE_DESC, ApacheHiveImportLiterals.BP_KERBEROS_KEYTAB_FILE_DEFAULT);
	public static final BridgeOptionLiteral BP_KERBEROS_USER_PROXY = new BridgeOptionLiteral("User proxy", BridgeOptionType.STRING,
		ApacheHiveImportLiterals.BP_KERBEROS_USER_PROXY_NAME, ApacheHiveImportLiterals.BP_KERBEROS_USER_PROXY_DESC, null);
	/**
	 * This is the only option here typed REPOSITORY_SUBSET; the table option after it is a plain
	 * STRING.
	 */
	public static final BridgeOptionLiteral BP_HIVE_SCHEMA = new BridgeOptionLiteral("Schema", BridgeOptionType.REPOSITORY_SUBSET,
		ApacheHiveImportLiterals.BP_HIVE_SCHEMA_NAME, ApacheHiveImportLiterals.BP_HIVE_SCHEMA_DESC, null);
	public static final BridgeOptionLiteral BP_HIVE_TABLE = new BridgeOptionLiteral("Table", BridgeOptionType.STRING,
		ApacheHiveImportLiterals.BP_HIVE_TABLE_NAME, ApacheHiveImportLiterals.BP_HIVE_TABLE_DESC, null);
	public static final BridgeOptionLiteral BP_HIVE_SERDE_JARS = new BridgeOptionLiteral("SerDe jars list", BridgeOptionType.STRING,
		ApacheHiveImportLiterals.BP_HIVE_SERDE_JARS_NAME, ApacheHiveImportLiterals.BP_HIVE_SERDE_JARS_DESC, null);
	public static final BridgeOptionLiteral BP_JAVA_DRIVER_DIR = new BridgeOptionLiteral("Java library directory", BridgeOptionType.DIRECTORY,
		ApacheHiveImportLiterals.BP_JAVA_DRIVER_DIR_NAME, ApacheHiveImportLiterals.BP_JAVA_DRIVER_DIR_DESC, ApacheHiveImportLiterals.BP_JAVA_DRIVER_DIR_DEFAULT);
	public static final BridgeOptionLiteral BP_KERBEROS_CONFIG_FILE = new BridgeOptionLiteral("Kerberos configuration file", BridgeOptionType.FILE,
		ApacheHiveImportLiterals.BP_KERBEROS_CONFIG_FILE_NAME, ApacheHiveImportLiterals.BP_KERBEROS_CONFIG_FILE_DESC, ApacheHiveImportLiterals.BP_KERBEROS_CONFIG_FILE_DEFAULT);
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		ApacheHiveImportLiterals.BP_MISCELLANEOUS_NAME, ApacheHiveImportLiterals.BP_MISCELLANEOUS_DESC, ApacheHiveImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	// Messages.

	public static final MessageLiteral ERR_EXECUTING_QUERY_FAILED = new MessageLiteral("MBI_APCHHIVE_E0001", ApacheHiveImportLiterals.ERR_EXECUTING_QUERY_FAILED, MessageLevel.ERROR);
	/**
	 * Each message id ends in a letter and four digits, and the letter matches the MessageLevel
	 * passed: E for ERROR, W for WARNING, S for STATUS. Each letter's range counts up from 0001 in
	 * declaration order.
	 */
	public static final MessageLiteral ERR_REMOTE_JAR_NOT_FOUND = new MessageLiteral("MBI_APCHHIVE_E0002", ApacheHiveImportLiterals.ERR_REMOTE_JAR_NOT_FOUND, MessageLevel.ERROR);
	/**
	 * The level is ERROR and the id is in the E range even though the field name starts with MSG_.
	 */
	public static final MessageLiteral MSG_CONNECTION_FAILED = new MessageLiteral("MBI_APCHHIVE_E0003", ApacheHiveImportLiterals.MSG_CONNECTION_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral MSG_LOAD_DRIVER_FAILED = new MessageLiteral("MBI_APCHHIVE_E0004", ApacheHiveImportLiterals.MSG_LOAD_DRIVER_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral MSG_CONNECTION_TEST_FAILED = new MessageLiteral("MBI_APCHHIVE_E0005", ApacheHiveImportLiterals.MSG_CONNECTION_TEST_FAILED, MessageLevel.ERROR);
	/**
	 * Warnings start again at W0001, so the next unused warning id would be MBI_APCHHIVE_W0005.
	 */
	public static final MessageLiteral MSG_SCHEMAS_LIST_LOAD_FAILED = new MessageLiteral("MBI_APCHHIVE_W0001", ApacheHiveImportLiterals.MSG_SCHEMAS_LIST_LOAD_FAILED, MessageLevel.WARNING);
	public static final MessageLiteral WRN_NO_AVAILABLE_SCHEMES = new MessageLiteral("MBI_APCHHIVE_W0002", ApacheHiveImportLiterals.WRN_NO_AVAILABLE_SCHEMES, MessageLevel.WARNING);
	public static final MessageLiteral WRN_NON_EMPTY_EXPORT_DIRECTORY = new MessageLiteral("MBI_APCHHIVE_W0003", ApacheHiveImportLiterals.WRN_NON_EMPTY_EXPORT_DIRECTORY, MessageLevel.WARNING);
	/**
	 * This message has WARNING level and a W id, although its field name starts with ERR_.
	 */
	public static final MessageLiteral ERR_NAME_COLLISION = new MessageLiteral("MBI_APCHHIVE_W0004", ApacheHiveImportLiterals.ERR_NAME_COLLISION, MessageLevel.WARNING);
	/**
	 * Status messages count from S0001, and the six here run up to S0006.
	 */
	public static final MessageLiteral MSG_TEST_EXECUTED = new MessageLiteral("MBI_APCHHIVE_S0001", ApacheHiveImportLiterals.MSG_TEST_EXECUTED, MessageLevel.STATUS);
	public static final MessageLiteral MSG_LOADING_METADATA_FROM_DBMS = new MessageLiteral("MBI_APCHHIVE_S0002", ApacheHiveImportLiterals.MSG_LOADING_METADATA_FROM_DBMS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_START_PARALLEL_TASK = new MessageLiteral("MBI_APCHHIVE_S0003", ApacheHiveImportLiterals.MSG_START_PARALLEL_TASK, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_CLASSFIERS = new MessageLiteral("MBI_APCHHIVE_S0004", ApacheHiveImportLiterals.MSG_CREATING_CLASSFIERS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_FEATURES = new MessageLiteral("MBI_APCHHIVE_S0005", ApacheHiveImportLiterals.MSG_CREATING_FEATURES, MessageLevel.STATUS);
	/**
	 * This is the last status id; each id in this class is distinct, so a new status message would
	 * take S0007.
	 */
	public static final MessageLiteral MSG_CREATING_STATEMENT = new MessageLiteral("MBI_APCHHIVE_S0006", ApacheHiveImportLiterals.MSG_CREATING_STATEMENT, MessageLevel.STATUS);
}
