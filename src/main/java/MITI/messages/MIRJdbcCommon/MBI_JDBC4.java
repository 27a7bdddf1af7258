package MITI.messages.MIRJdbcCommon;

import MITI.literals.JdbcCommonImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages shared by the JDBC import bridges. The texts are in JdbcCommonImportLiterals. */
public class MBI_JDBC4
{
	/** Same string as the collection name of JdbcCommonImportLiterals. */
	private static final String PREFIX = "JdbcCommonImport";

	/**
	 * Returns the private constant, the same string on every call, so callers need not copy it.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
		JdbcCommonImportLiterals.BP_PASSWORD_NAME, JdbcCommonImportLiterals.BP_PASSWORD_DESC, null);

	/** Same id as the bridges' own schema options, which browse compares with it. */
	public static final BridgeOptionLiteral BP_SCHEMA_GENERIC = new BridgeOptionLiteral("Schema", BridgeOptionType.REPOSITORY_SUBSET,
		JdbcCommonImportLiterals.BP_SCHEMA_GENERIC_NAME, JdbcCommonImportLiterals.BP_SCHEMA_GENERIC_DESC, null);

	/**
	 * Every option here except the boolean and the two enumerated ones passes null as its default;
	 * those three start at false and at None.
	 */
	public static final BridgeOptionLiteral BP_TABLES = new BridgeOptionLiteral("Tables", BridgeOptionType.STRING,
		JdbcCommonImportLiterals.BP_TABLES_NAME, JdbcCommonImportLiterals.BP_TABLES_DESC, null);

	/**
	 * Boolean options take MBCM.BOOLEAN_ENUM and its false value in place of a default text, so
	 * index import is off unless it is set.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_INDEXES = new BridgeOptionLiteral("Import indexes", BridgeOptionType.BOOLEAN,
		JdbcCommonImportLiterals.BP_IMPORT_INDEXES_NAME, JdbcCommonImportLiterals.BP_IMPORT_INDEXES_DESC,
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

	// ImportOptions.setImportStoredProcedures compares the value with these ids.
	public static final BridgeEnumerationLiteral BP_IMPORT_ENUM_ITEM_NONE = new BridgeEnumerationLiteral("None", JdbcCommonImportLiterals.BP_IMPORT_ENUM_ITEM_NONE);
	/**
	 * These quoted ids are the values that get compared, so editing one changes what
	 * setImportStoredProcedures matches.
	 */
	public static final BridgeEnumerationLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE = new BridgeEnumerationLiteral("Signature", JdbcCommonImportLiterals.BP_IMPORT_ENUM_ITEM_SIGNATURE);
	public static final BridgeEnumerationLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE = new BridgeEnumerationLiteral("Signature and code", JdbcCommonImportLiterals.BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE);
	/**
	 * The lineage item is the only one the NOLINEAGE option below leaves out: the full option
	 * lists four items and the NOLINEAGE one lists only the first three.
	 */
	public static final BridgeEnumerationLiteral BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE = new BridgeEnumerationLiteral("Signature, code and lineage", JdbcCommonImportLiterals.BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE);

	/**
	 * The NOLINEAGE option has the same id with fewer values: ImportBridge.initCommonOptions reads
	 * either through BP_STORED_PROCEDURE_DETAILS.
	 */
	public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS = new BridgeOptionLiteral("Stored procedure details", BridgeOptionType.ENUMERATED,
		JdbcCommonImportLiterals.BP_STORED_PROCEDURE_DETAILS_NAME, JdbcCommonImportLiterals.BP_STORED_PROCEDURE_DETAILS_DESC,
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_IMPORT_ENUM_ITEM_NONE, BP_IMPORT_ENUM_ITEM_SIGNATURE,
			BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE, BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE_LINEAGE }),
		BP_IMPORT_ENUM_ITEM_NONE);
	/**
	 * This option has the same id, display name and default as the one above, but its own
	 * description. Its value set holds only None, Signature and Signature and code. Like that
	 * option, it must follow the four literals, since static fields are initialized in text order.
	 */
	public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS_NOLINEAGE = new BridgeOptionLiteral("Stored procedure details", BridgeOptionType.ENUMERATED,
		JdbcCommonImportLiterals.BP_STORED_PROCEDURE_DETAILS_NAME, JdbcCommonImportLiterals.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE_DESC,
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_IMPORT_ENUM_ITEM_NONE, BP_IMPORT_ENUM_ITEM_SIGNATURE,
			BP_IMPORT_ENUM_ITEM_SIGNATURE_CODE }),
		BP_IMPORT_ENUM_ITEM_NONE);

	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		JdbcCommonImportLiterals.BP_MISCELLANEOUS_NAME, JdbcCommonImportLiterals.BP_MISCELLANEOUS_DESC, null);

	// Messages. Those that ModelProcessor passes to its ControlledLogger are INFO: above the usual
	// log level they are counted and summarized once, as warnings, at the end of the import.

	public static final MessageLiteral MSG_TEST_EXECUTED = new MessageLiteral("MBI_JDBC4_S0001", JdbcCommonImportLiterals.MSG_TEST_EXECUTED, MessageLevel.STATUS);
	/**
	 * The MSG_ prefix does not set the level: this message and the next connection message are
	 * ERROR, while the two list messages after them are WARNING.
	 */
	public static final MessageLiteral MSG_CONNECTION_TEST_FAILED = new MessageLiteral("MBI_JDBC4_E0002", JdbcCommonImportLiterals.MSG_CONNECTION_TEST_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral MSG_CONNECTION_FAILED = new MessageLiteral("MBI_JDBC4_E0003", JdbcCommonImportLiterals.MSG_CONNECTION_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral MSG_SCHEMAS_LIST_LOAD_FAILED = new MessageLiteral("MBI_JDBC4_W0004", JdbcCommonImportLiterals.MSG_SCHEMAS_LIST_LOAD_FAILED, MessageLevel.WARNING);
	public static final MessageLiteral MSG_OPERATIONS_LIST_LOAD_FAILED = new MessageLiteral("MBI_JDBC4_W0005", JdbcCommonImportLiterals.MSG_OPERATIONS_LIST_LOAD_FAILED, MessageLevel.WARNING);

	/**
	 * From here to 0020 every message is a STATUS message, numbered from 0006 without a break.
	 */
	public static final MessageLiteral MSG_SET_MODELPROP = new MessageLiteral("MBI_JDBC4_S0006", JdbcCommonImportLiterals.MSG_SET_MODELPROP, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_METAORIGIN = new MessageLiteral("MBI_JDBC4_S0007", JdbcCommonImportLiterals.MSG_CREATING_METAORIGIN, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_SCHEMES = new MessageLiteral("MBI_JDBC4_S0008", JdbcCommonImportLiterals.MSG_CREATING_SCHEMES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_CLASSFIERS = new MessageLiteral("MBI_JDBC4_S0009", JdbcCommonImportLiterals.MSG_CREATING_CLASSFIERS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_CONSTRAINTS = new MessageLiteral("MBI_JDBC4_S0010", JdbcCommonImportLiterals.MSG_CREATING_CONSTRAINTS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_FEATURES = new MessageLiteral("MBI_JDBC4_S0011", JdbcCommonImportLiterals.MSG_CREATING_FEATURES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_PK = new MessageLiteral("MBI_JDBC4_S0012", JdbcCommonImportLiterals.MSG_CREATING_PK, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_FK = new MessageLiteral("MBI_JDBC4_S0013", JdbcCommonImportLiterals.MSG_CREATING_FK, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_INDEXES = new MessageLiteral("MBI_JDBC4_S0014", JdbcCommonImportLiterals.MSG_CREATING_INDEXES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_PROCEDURES = new MessageLiteral("MBI_JDBC4_S0015", JdbcCommonImportLiterals.MSG_CREATING_PROCEDURES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_TRIGGERS = new MessageLiteral("MBI_JDBC4_S0016", JdbcCommonImportLiterals.MSG_CREATING_TRIGGERS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_ARGUMENTS = new MessageLiteral("MBI_JDBC4_S0017", JdbcCommonImportLiterals.MSG_CREATING_ARGUMENTS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_SEQUENCES = new MessageLiteral("MBI_JDBC4_S0018", JdbcCommonImportLiterals.MSG_CREATING_SEQUENCES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_SYNONYMS = new MessageLiteral("MBI_JDBC4_S0019", JdbcCommonImportLiterals.MSG_CREATING_SYNONYMS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CREATING_STATEMENT = new MessageLiteral("MBI_JDBC4_S0020", JdbcCommonImportLiterals.MSG_CREATING_STATEMENT, MessageLevel.STATUS);
	/**
	 * This warning follows the status run and is numbered 0021, so the numbering continues across
	 * the groups.
	 */
	public static final MessageLiteral MSG_DUPLICATE_PROC_NAMES = new MessageLiteral("MBI_JDBC4_W0021", JdbcCommonImportLiterals.MSG_DUPLICATE_PROC_NAMES, MessageLevel.WARNING);

	/**
	 * The three incremental-schema messages are STATUS, numbered 0022 to 0024.
	 */
	public static final MessageLiteral INCR_SCHEMA_NO_CHANGES = new MessageLiteral("MBI_JDBC4_S0022", JdbcCommonImportLiterals.INCR_SCHEMA_NO_CHANGES, MessageLevel.STATUS);
	public static final MessageLiteral INCR_SCHEMA_CHANGES = new MessageLiteral("MBI_JDBC4_S0023", JdbcCommonImportLiterals.INCR_SCHEMA_CHANGES, MessageLevel.STATUS);
	public static final MessageLiteral INCR_SCHEMA_LOADING = new MessageLiteral("MBI_JDBC4_S0024", JdbcCommonImportLiterals.INCR_SCHEMA_LOADING, MessageLevel.STATUS);

	public static final MessageLiteral ERR_NO_FEATURES = new MessageLiteral("MBI_JDBC4_E0025", JdbcCommonImportLiterals.ERR_NO_FEATURES, MessageLevel.ERROR);
	public static final MessageLiteral ERR_NAME_COLLISION = new MessageLiteral("MBI_JDBC4_I0026", JdbcCommonImportLiterals.ERR_NAME_COLLISION, MessageLevel.INFO);
	public static final MessageLiteral ERR_SYNONYM_LOOP = new MessageLiteral("MBI_JDBC4_I0027", JdbcCommonImportLiterals.ERR_SYNONYM_LOOP, MessageLevel.INFO);
	public static final MessageLiteral SYNONYM_NOREF = new MessageLiteral("MBI_JDBC4_I0028", JdbcCommonImportLiterals.SYNONYM_NOREF, MessageLevel.INFO);
	/**
	 * This is the only DEBUG message, and the only D id, in the class, placed among INFO messages;
	 * the numbers keep declaration order, 0026 to 0029.
	 */
	public static final MessageLiteral DBG_NAME_COLLISION_RESOLVED = new MessageLiteral("MBI_JDBC4_D0029", JdbcCommonImportLiterals.DBG_NAME_COLLISION_RESOLVED, MessageLevel.DEBUG);

	public static final MessageLiteral WRN_DUPLICATE_ENTRY = new MessageLiteral("MBI_JDBC4_W0030", JdbcCommonImportLiterals.WRN_DUPLICATE_ENTRY, MessageLevel.WARNING);
	public static final MessageLiteral WRN_EMPTY_DATASCHEMA = new MessageLiteral("MBI_JDBC4_W0031", JdbcCommonImportLiterals.WRN_EMPTY_DATASCHEMA, MessageLevel.WARNING);
	public static final MessageLiteral WRN_SUPPRESSED_SUMMARY = new MessageLiteral("MBI_JDBC4_W0032", JdbcCommonImportLiterals.WRN_SUPPRESSED_SUMMARY, MessageLevel.WARNING);
	public static final MessageLiteral WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY = new MessageLiteral("MBI_JDBC4_W0033", JdbcCommonImportLiterals.WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY, MessageLevel.WARNING);
	public static final MessageLiteral WRN_PROC_SCHEMA_NF = new MessageLiteral("MBI_JDBC4_W0034", JdbcCommonImportLiterals.WRN_PROC_SCHEMA_NF, MessageLevel.WARNING);
	/**
	 * The WRN_ prefix does not fix the level either: messages 0035 to 0039 are INFO, while 0034,
	 * 0040 and 0041 are WARNING.
	 */
	public static final MessageLiteral WRN_PROC_CLASSIFIER_NF = new MessageLiteral("MBI_JDBC4_I0035", JdbcCommonImportLiterals.WRN_PROC_CLASSIFIER_NF, MessageLevel.INFO);
	public static final MessageLiteral WRN_ARG_PROC_NF = new MessageLiteral("MBI_JDBC4_I0036", JdbcCommonImportLiterals.WRN_ARG_PROC_NF, MessageLevel.INFO);
	public static final MessageLiteral WRN_ARG_NONAME = new MessageLiteral("MBI_JDBC4_I0037", JdbcCommonImportLiterals.WRN_ARG_NONAME, MessageLevel.INFO);
	public static final MessageLiteral WRN_ALIAS_SCHEMA_NF = new MessageLiteral("MBI_JDBC4_I0038", JdbcCommonImportLiterals.WRN_ALIAS_SCHEMA_NF, MessageLevel.INFO);
	public static final MessageLiteral WRN_SYNONYM_NAME_IS_DUPLICATE = new MessageLiteral("MBI_JDBC4_I0039", JdbcCommonImportLiterals.WRN_SYNONYM_NAME_IS_DUPLICATE, MessageLevel.INFO);
	/**
	 * The two trigger messages are WARNING, unlike the procedure-classifier message 0035, which is
	 * INFO; 0041 is the last and highest number.
	 */
	public static final MessageLiteral WRN_TRIGG_SCHEMA_NF = new MessageLiteral("MBI_JDBC4_W0040", JdbcCommonImportLiterals.WRN_TRIGG_SCHEMA_NF, MessageLevel.WARNING);
	public static final MessageLiteral WRN_TRIGG_CLASSIFIER_NF = new MessageLiteral("MBI_JDBC4_W0041", JdbcCommonImportLiterals.WRN_TRIGG_CLASSIFIER_NF, MessageLevel.WARNING);
}
