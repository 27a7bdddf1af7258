/*
 * Declares the SQL script imports' options and messages as static constants. Each option joins an
 * id, a type, and a name, description and usually a default from SqlScriptImportLiterals. The
 * Teradata utility option is built from three enumeration values declared just above it, and one
 * of them doubles as its default. The message ids run from 0001 to 0012 with a level letter in
 * front.
 */
package MITI.messages.MIRSqlScript;

import MITI.literals.SqlScriptImportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Bridge options and messages of the SQL script imports; the texts are in SqlScriptImportLiterals.
 */
public class MBI_SQLSCRPT
{
	/**
	 * Returns the literal "SqlScriptImport" directly; unlike the other message classes, it keeps
	 * no PREFIX field.
	 */
	public static String prefix()
	{
		return "SqlScriptImport";
	}

	/**
	 * Typed DIRECTORY, with name, description and default all taken from SqlScriptImportLiterals.
	 */
	public static final BridgeOptionLiteral BP_SCRIPT_DIRECTORY_PATH = new BridgeOptionLiteral("Directory", BridgeOptionType.DIRECTORY,
		SqlScriptImportLiterals.BP_SCRIPT_DIRECTORY_PATH_NAME, SqlScriptImportLiterals.BP_SCRIPT_DIRECTORY_PATH_DESC, SqlScriptImportLiterals.BP_SCRIPT_DIRECTORY_PATH_DEFAULT);
	/**
	 * Shares the id "Directory" with the option above but is typed STRING, and has its own name,
	 * description and default literals.
	 */
	public static final BridgeOptionLiteral BP_HIVE_SCRIPT_DIR_PATH = new BridgeOptionLiteral("Directory", BridgeOptionType.STRING,
		SqlScriptImportLiterals.BP_HIVE_SCRIPT_DIR_PATH_NAME, SqlScriptImportLiterals.BP_HIVE_SCRIPT_DIR_PATH_DESC, SqlScriptImportLiterals.BP_HIVE_SCRIPT_DIR_PATH_DEFAULT);
	/**
	 * Typed DIRECTORY, as is the script directory above; every other option in this class is
	 * STRING or ENUMERATED.
	 */
	public static final BridgeOptionLiteral BP_HDFS_CONFIG_DIR = new BridgeOptionLiteral("Hadoop configuration directory", BridgeOptionType.DIRECTORY,
		SqlScriptImportLiterals.BP_HDFS_CONFIG_DIR_NAME, SqlScriptImportLiterals.BP_HDFS_CONFIG_DIR_DESC, SqlScriptImportLiterals.BP_HDFS_CONFIG_DIR_DEFAULT);
	/**
	 * The include filter and the exclude filter below are both free STRING options, each with its
	 * own default literal.
	 */
	public static final BridgeOptionLiteral BP_INCLUDE_FILTER = new BridgeOptionLiteral("Include filter", BridgeOptionType.STRING,
		SqlScriptImportLiterals.BP_INCLUDE_FILTER_NAME, SqlScriptImportLiterals.BP_INCLUDE_FILTER_DESC, SqlScriptImportLiterals.BP_INCLUDE_FILTER_DEFAULT);
	public static final BridgeOptionLiteral BP_EXCLUDE_FILTER = new BridgeOptionLiteral("Exclude filter", BridgeOptionType.STRING,
		SqlScriptImportLiterals.BP_EXCLUDE_FILTER_NAME, SqlScriptImportLiterals.BP_EXCLUDE_FILTER_DESC, SqlScriptImportLiterals.BP_EXCLUDE_FILTER_DEFAULT);
	/**
	 * The only option here passing null in the default position, where the others pass a _DEFAULT
	 * literal.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		SqlScriptImportLiterals.BP_MISCELLANEOUS_NAME, SqlScriptImportLiterals.BP_MISCELLANEOUS_DESC, null);

	/**
	 * The id of each enumeration value ("BTEQ", "FastLoad", "FastExport") is what the option
	 * stores; the second argument is its displayed text.
	 */
	public static final BridgeEnumerationLiteral BP_TERADATA_UTILITY_ENUM_BTEQ = new BridgeEnumerationLiteral("BTEQ", SqlScriptImportLiterals.BP_TERADATA_UTILITY_ENUM_BTEQ);
	public static final BridgeEnumerationLiteral BP_TERADATA_UTILITY_ENUM_FASTLOAD = new BridgeEnumerationLiteral("FastLoad", SqlScriptImportLiterals.BP_TERADATA_UTILITY_ENUM_FASTLOAD);
	public static final BridgeEnumerationLiteral BP_TERADATA_UTILITY_ENUM_FASTEXPORT = new BridgeEnumerationLiteral("FastExport", SqlScriptImportLiterals.BP_TERADATA_UTILITY_ENUM_FASTEXPORT);
	/**
	 * Uses the six-argument form: the allowed values are listed in declaration order, and BTEQ,
	 * the first of them, is also the default. The values must be declared above this line, since
	 * static fields are initialized in textual order.
	 */
	public static final BridgeOptionLiteral BP_TERADATA_UTILITY = new BridgeOptionLiteral("Teradata Utility", BridgeOptionType.ENUMERATED,
		SqlScriptImportLiterals.BP_TERADATA_UTILITY_NAME, SqlScriptImportLiterals.BP_TERADATA_UTILITY_DESC,
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_TERADATA_UTILITY_ENUM_BTEQ, BP_TERADATA_UTILITY_ENUM_FASTLOAD,
			BP_TERADATA_UTILITY_ENUM_FASTEXPORT }),
		BP_TERADATA_UTILITY_ENUM_BTEQ);

	/**
	 * Ids are "MBI_SQLSCRPT_", then the level letter (E error, S status, D debug, W warning), then
	 * a number that counts up across all levels.
	 */
	public static final MessageLiteral ERR_MISSING_REQUIRED_DIRECTORY = new MessageLiteral("MBI_SQLSCRPT_E0001", SqlScriptImportLiterals.ERR_MISSING_REQUIRED_DIRECTORY, MessageLevel.ERROR);
	public static final MessageLiteral ERR_FAILED_LOAD_FILE = new MessageLiteral("MBI_SQLSCRPT_E0002", SqlScriptImportLiterals.ERR_FAILED_LOAD_FILE, MessageLevel.ERROR);
	public static final MessageLiteral STS_PROCESSING_DIRECTORY = new MessageLiteral("MBI_SQLSCRPT_S0003", SqlScriptImportLiterals.STS_PROCESSING_DIRECTORY, MessageLevel.STATUS);
	public static final MessageLiteral DBG_SUBSTITUTIONS = new MessageLiteral("MBI_SQLSCRPT_D0004", SqlScriptImportLiterals.DBG_SUBSTITUTIONS, MessageLevel.DEBUG);
	public static final MessageLiteral STS_PARSING_OPERATIONS = new MessageLiteral("MBI_SQLSCRPT_S0005", SqlScriptImportLiterals.STS_PARSING_OPERATIONS, MessageLevel.STATUS);
	/**
	 * The first warning, so the letter is W while the count goes on to 0006.
	 */
	public static final MessageLiteral WRN_UNSUPPORTED_ENCODING = new MessageLiteral("MBI_SQLSCRPT_W0006", SqlScriptImportLiterals.WRN_UNSUPPORTED_ENCODING, MessageLevel.WARNING);
	public static final MessageLiteral ERR_FILE_CORRUPTED = new MessageLiteral("MBI_SQLSCRPT_E0007", SqlScriptImportLiterals.ERR_FILE_CORRUPTED, MessageLevel.ERROR);
	/**
	 * Shares its subject with E0007 but has its own text and the DEBUG level.
	 */
	public static final MessageLiteral DBG_FILE_CORRUPTED = new MessageLiteral("MBI_SQLSCRPT_D0008", SqlScriptImportLiterals.DBG_FILE_CORRUPTED, MessageLevel.DEBUG);
	public static final MessageLiteral STS_PARSING_FILE = new MessageLiteral("MBI_SQLSCRPT_S0009", SqlScriptImportLiterals.STS_PARSING_FILE, MessageLevel.STATUS);
	/**
	 * Status level; the number 0010 continues straight on from the S0009 above.
	 */
	public static final MessageLiteral STS_RESTORE_MODEL_FROM_CACHE = new MessageLiteral("MBI_SQLSCRPT_S0010", SqlScriptImportLiterals.STS_RESTORE_MODEL_FROM_CACHE, MessageLevel.STATUS);
	public static final MessageLiteral WRN_TRAVERS_DIR = new MessageLiteral("MBI_SQLSCRPT_W0011", SqlScriptImportLiterals.WRN_TRAVERS_DIR, MessageLevel.WARNING);
	/**
	 * The highest number so far is 0012.
	 */
	public static final MessageLiteral WRN_NOTRANSFORMATIONS = new MessageLiteral("MBI_SQLSCRPT_W0012", SqlScriptImportLiterals.WRN_NOTRANSFORMATIONS, MessageLevel.WARNING);
}
