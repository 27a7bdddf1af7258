/*
 * Declares the Talend DI import's options and messages as static constants, with every text taken
 * from TalendImportLiterals. Each option is built from an id, a type, and a name, description and
 * default literal, using the five-argument form with no enumeration. Each message pairs an id with
 * its text and a level, and the ids count from 0001 to 0056 across all levels.
 */
package MITI.messages.MIRTalend;

import MITI.literals.TalendImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the Talend DI import. The texts are in TalendImportLiterals. */
public class MBI_TALEND
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_INSTALL_DIR = new BridgeOptionLiteral("Talend Studio directory", BridgeOptionType.DIRECTORY,
		TalendImportLiterals.BP_INSTALL_DIR_NAME, TalendImportLiterals.BP_INSTALL_DIR_DESC, TalendImportLiterals.BP_INSTALL_DIR_DEFAULT);
	/**
	 * Typed DIRECTORY, like the studio directory above and the context file directory below.
	 */
	public static final BridgeOptionLiteral BP_PROJECT_FOLDER = new BridgeOptionLiteral("Project directory", BridgeOptionType.DIRECTORY,
		TalendImportLiterals.BP_PROJECT_FOLDER_NAME, TalendImportLiterals.BP_PROJECT_FOLDER_DESC, TalendImportLiterals.BP_PROJECT_FOLDER_DEFAULT);
	/**
	 * The only option here of type REPOSITORY_SUBSET; the others are DIRECTORY or STRING.
	 */
	public static final BridgeOptionLiteral BP_JOBS_TO_IMPORT = new BridgeOptionLiteral("Project items", BridgeOptionType.REPOSITORY_SUBSET,
		TalendImportLiterals.BP_JOBS_TO_IMPORT_NAME, TalendImportLiterals.BP_JOBS_TO_IMPORT_DESC, TalendImportLiterals.BP_JOBS_TO_IMPORT_DEFAULT);
	/**
	 * A free STRING option with its own default literal.
	 */
	public static final BridgeOptionLiteral BP_JOB_CONTEXT = new BridgeOptionLiteral("Job Context", BridgeOptionType.STRING,
		TalendImportLiterals.BP_JOB_CONTEXT_NAME, TalendImportLiterals.BP_JOB_CONTEXT_DESC, TalendImportLiterals.BP_JOB_CONTEXT_DEFAULT);
	/**
	 * The third DIRECTORY option.
	 */
	public static final BridgeOptionLiteral BP_CONTEXT_FILE_DIR = new BridgeOptionLiteral("Context File Directory", BridgeOptionType.DIRECTORY,
		TalendImportLiterals.BP_CONTEXT_FILE_DIR_NAME, TalendImportLiterals.BP_CONTEXT_FILE_DIR_DESC, TalendImportLiterals.BP_CONTEXT_FILE_DIR_DEFAULT);
	/**
	 * Typed STRING; unlike the SQL script import's option of the same id, it passes a default
	 * literal.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		TalendImportLiterals.BP_MISCELLANEOUS_NAME, TalendImportLiterals.BP_MISCELLANEOUS_DESC, TalendImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	// Messages, numbered in the order of their texts.

	public static final MessageLiteral DBG = new MessageLiteral("MBI_TALEND_D0001", TalendImportLiterals.DBG, MessageLevel.DEBUG);
	public static final MessageLiteral WARN_CANT_ADD_FEATURE_TYPE = new MessageLiteral("MBI_TALEND_W0002", TalendImportLiterals.WARN_CANT_ADD_FEATURE_TYPE, MessageLevel.WARNING);
	public static final MessageLiteral WARN_UNDEFINED_FEATURE_TYPE = new MessageLiteral("MBI_TALEND_W0003", TalendImportLiterals.WARN_UNDEFINED_FEATURE_TYPE, MessageLevel.WARNING);
	public static final MessageLiteral WARN_WRONG_FEATURE_TYPE = new MessageLiteral("MBI_TALEND_W0004", TalendImportLiterals.WARN_WRONG_FEATURE_TYPE, MessageLevel.WARNING);
	public static final MessageLiteral WARN_JS_EVALUATION_ERROR = new MessageLiteral("MBI_TALEND_W0005", TalendImportLiterals.WARN_JS_EVALUATION_ERROR, MessageLevel.WARNING);
	public static final MessageLiteral WARN_NODETYPE_PARAMETER_NOT_FOUND = new MessageLiteral("MBI_TALEND_W0006", TalendImportLiterals.WARN_NODETYPE_PARAMETER_NOT_FOUND, MessageLevel.WARNING);
	public static final MessageLiteral WARN_NODETYPE_PARAMETER_TYPE_MISMATCH = new MessageLiteral("MBI_TALEND_W0007", TalendImportLiterals.WARN_NODETYPE_PARAMETER_TYPE_MISMATCH, MessageLevel.WARNING);
	/**
	 * Debug level, so the letter goes back to D while the count goes on to 0008.
	 */
	public static final MessageLiteral DBG_IMPORTING_COMPONENT = new MessageLiteral("MBI_TALEND_D0008", TalendImportLiterals.DBG_IMPORTING_COMPONENT, MessageLevel.DEBUG);
	public static final MessageLiteral WARN_AGGREGATE_EMPTY_GROUP_BY = new MessageLiteral("MBI_TALEND_W0009", TalendImportLiterals.WARN_AGGREGATE_EMPTY_GROUP_BY, MessageLevel.WARNING);
	public static final MessageLiteral WARN_AGGREGATE_OPERATION_ON_GROUP_BY = new MessageLiteral("MBI_TALEND_W0010", TalendImportLiterals.WARN_AGGREGATE_OPERATION_ON_GROUP_BY, MessageLevel.WARNING);
	public static final MessageLiteral WARN_CONNECTION_POINT_NOT_FOUND = new MessageLiteral("MBI_TALEND_W0011", TalendImportLiterals.WARN_CONNECTION_POINT_NOT_FOUND, MessageLevel.WARNING);
	public static final MessageLiteral WARN_DATASET_ALREADY_CONNECTED = new MessageLiteral("MBI_TALEND_W0012", TalendImportLiterals.WARN_DATASET_ALREADY_CONNECTED, MessageLevel.WARNING);
	/**
	 * Warning, W0013, immediately followed by the status message S0014 with the next number.
	 */
	public static final MessageLiteral WARN_CANNOT_GET_TALEND_VERSION = new MessageLiteral("MBI_TALEND_W0013", TalendImportLiterals.WARN_CANNOT_GET_TALEND_VERSION, MessageLevel.WARNING);
	/**
	 * The first STATUS message; its letter is S.
	 */
	public static final MessageLiteral STATUS_TALEND_VERSION = new MessageLiteral("MBI_TALEND_S0014", TalendImportLiterals.STATUS_TALEND_VERSION, MessageLevel.STATUS);
	/**
	 * The first ERROR message, E0015, its name starting with ERROR rather than ERR.
	 */
	public static final MessageLiteral ERROR_READING_FILE_CONTENTS = new MessageLiteral("MBI_TALEND_E0015", TalendImportLiterals.ERROR_READING_FILE_CONTENTS, MessageLevel.ERROR);
	public static final MessageLiteral WARN_JOB_NOT_FOUND = new MessageLiteral("MBI_TALEND_W0016", TalendImportLiterals.WARN_JOB_NOT_FOUND, MessageLevel.WARNING);
	/**
	 * Info level despite its MSG prefix, hence I0017.
	 */
	public static final MessageLiteral MSG_PARSE_ERROR_ODBC = new MessageLiteral("MBI_TALEND_I0017", TalendImportLiterals.MSG_PARSE_ERROR_ODBC, MessageLevel.INFO);
	/**
	 * Warning level, W0018, though its name carries no WARN prefix.
	 */
	public static final MessageLiteral NO_VERSION_JAR = new MessageLiteral("MBI_TALEND_W0018", TalendImportLiterals.NO_VERSION_JAR, MessageLevel.WARNING);
	public static final MessageLiteral WARN_FOLDER_NOT_FOUND = new MessageLiteral("MBI_TALEND_W0019", TalendImportLiterals.WARN_FOLDER_NOT_FOUND, MessageLevel.WARNING);
	public static final MessageLiteral WARN_EMPTY_JOB = new MessageLiteral("MBI_TALEND_W0020", TalendImportLiterals.WARN_EMPTY_JOB, MessageLevel.WARNING);
	public static final MessageLiteral WARN_NO_REPOSITORY_CONNECTION = new MessageLiteral("MBI_TALEND_W0021", TalendImportLiterals.WARN_NO_REPOSITORY_CONNECTION, MessageLevel.WARNING);
	public static final MessageLiteral WARN_PATTERN_CONTAINS_NON_INT_VALUE = new MessageLiteral("MBI_TALEND_W0022", TalendImportLiterals.WARN_PATTERN_CONTAINS_NON_INT_VALUE, MessageLevel.WARNING);
	public static final MessageLiteral WARN_FILE_NAME_IS_EMPTY = new MessageLiteral("MBI_TALEND_W0023", TalendImportLiterals.WARN_FILE_NAME_IS_EMPTY, MessageLevel.WARNING);
	public static final MessageLiteral WARN_UNSUPPORTED_METADATA_ITEM = new MessageLiteral("MBI_TALEND_W0024", TalendImportLiterals.WARN_UNSUPPORTED_METADATA_ITEM, MessageLevel.WARNING);
	public static final MessageLiteral WARN_METADATA_NOT_FOUND = new MessageLiteral("MBI_TALEND_W0025", TalendImportLiterals.WARN_METADATA_NOT_FOUND, MessageLevel.WARNING);
	/**
	 * Also a warning with no WARN prefix in its name, W0026.
	 */
	public static final MessageLiteral WRONG_TALEND_PROJECT_FOLDER = new MessageLiteral("MBI_TALEND_W0026", TalendImportLiterals.WRONG_TALEND_PROJECT_FOLDER, MessageLevel.WARNING);
	public static final MessageLiteral WARN_MISSING_TALEND_JARS = new MessageLiteral("MBI_TALEND_W0027", TalendImportLiterals.WARN_MISSING_TALEND_JARS, MessageLevel.WARNING);
	public static final MessageLiteral WARN_COULD_NOT_FIND_INPUT_METADATA = new MessageLiteral("MBI_TALEND_W0028", TalendImportLiterals.WARN_COULD_NOT_FIND_INPUT_METADATA, MessageLevel.WARNING);
	public static final MessageLiteral WARN_COULD_NOT_FIND_OUTPUT_METADATA = new MessageLiteral("MBI_TALEND_W0029", TalendImportLiterals.WARN_COULD_NOT_FIND_OUTPUT_METADATA, MessageLevel.WARNING);
	/**
	 * Status level, S0030; the two info messages that follow take I0031 and I0032.
	 */
	public static final MessageLiteral STATUS_IMPORTING_JOB = new MessageLiteral("MBI_TALEND_S0030", TalendImportLiterals.STATUS_IMPORTING_JOB, MessageLevel.STATUS);
	public static final MessageLiteral INFO_TOTAL_IMPORTED = new MessageLiteral("MBI_TALEND_I0031", TalendImportLiterals.INFO_TOTAL_IMPORTED, MessageLevel.INFO);
	public static final MessageLiteral INFO_USER_CONTEXT_SELECTED = new MessageLiteral("MBI_TALEND_I0032", TalendImportLiterals.INFO_USER_CONTEXT_SELECTED, MessageLevel.INFO);
	public static final MessageLiteral WARN_USER_CONTEXT_NOT_FOUND = new MessageLiteral("MBI_TALEND_W0033", TalendImportLiterals.WARN_USER_CONTEXT_NOT_FOUND, MessageLevel.WARNING);
	public static final MessageLiteral INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT = new MessageLiteral("MBI_TALEND_I0034", TalendImportLiterals.INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT, MessageLevel.INFO);
	/**
	 * The warning and error forms at 0035 and 0036 are separate literals, each with its own text
	 * and level.
	 */
	public static final MessageLiteral WARN_UNABLE_TO_FIND_CONNECTION_NODE = new MessageLiteral("MBI_TALEND_W0035", TalendImportLiterals.WARN_UNABLE_TO_FIND_CONNECTION_NODE, MessageLevel.WARNING);
	public static final MessageLiteral ERROR_UNABLE_TO_FIND_CONNECTION_NODE = new MessageLiteral("MBI_TALEND_E0036", TalendImportLiterals.ERROR_UNABLE_TO_FIND_CONNECTION_NODE, MessageLevel.ERROR);
	/**
	 * Info level, I0037.
	 */
	public static final MessageLiteral INFO_SKIPPED_AS_DELETED = new MessageLiteral("MBI_TALEND_I0037", TalendImportLiterals.INFO_SKIPPED_AS_DELETED, MessageLevel.INFO);
	/**
	 * The only FATAL message in this class, F0038.
	 */
	public static final MessageLiteral FATAL_BRIDGE_ERROR = new MessageLiteral("MBI_TALEND_F0038", TalendImportLiterals.FATAL_BRIDGE_ERROR, MessageLevel.FATAL);
	public static final MessageLiteral ERR_FAILED_TO_IMPORT = new MessageLiteral("MBI_TALEND_E0039", TalendImportLiterals.ERR_FAILED_TO_IMPORT, MessageLevel.ERROR);
	public static final MessageLiteral WARN_XML_XPATH_ATTRIBUTE_MISSING = new MessageLiteral("MBI_TALEND_W0040", TalendImportLiterals.WARN_XML_XPATH_ATTRIBUTE_MISSING, MessageLevel.WARNING);
	public static final MessageLiteral ERR_MDM_QUERY_PARSING_FAILED = new MessageLiteral("MBI_TALEND_E0041", TalendImportLiterals.ERR_MDM_QUERY_PARSING_FAILED, MessageLevel.ERROR);
	/**
	 * Warning, W0042; this block uses WARNING and ERROR in full as name prefixes.
	 */
	public static final MessageLiteral WARNING_NO_TABLE_NAME_SPECIFIED = new MessageLiteral("MBI_TALEND_W0042", TalendImportLiterals.WARNING_NO_TABLE_NAME_SPECIFIED, MessageLevel.WARNING);
	public static final MessageLiteral ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS = new MessageLiteral("MBI_TALEND_E0043", TalendImportLiterals.ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS, MessageLevel.ERROR);
	public static final MessageLiteral WARNING_DUPLICATE_CONTEXT_VARIABLE = new MessageLiteral("MBI_TALEND_W0044", TalendImportLiterals.WARNING_DUPLICATE_CONTEXT_VARIABLE, MessageLevel.WARNING);
	public static final MessageLiteral ERROR_READING_PROPERTY_FILE = new MessageLiteral("MBI_TALEND_E0045", TalendImportLiterals.ERROR_READING_PROPERTY_FILE, MessageLevel.ERROR);
	/**
	 * Error level, E0046, followed directly by another error, E0047.
	 */
	public static final MessageLiteral ERROR_UNSUPPORTED_JOB_TYPE = new MessageLiteral("MBI_TALEND_E0046", TalendImportLiterals.ERROR_UNSUPPORTED_JOB_TYPE, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_TABLE_NAME_PROPERTY = new MessageLiteral("MBI_TALEND_E0047", TalendImportLiterals.ERROR_TABLE_NAME_PROPERTY, MessageLevel.ERROR);
	public static final MessageLiteral WARNING_NO_MDM_MODEL_NAME = new MessageLiteral("MBI_TALEND_W0048", TalendImportLiterals.WARNING_NO_MDM_MODEL_NAME, MessageLevel.WARNING);
	public static final MessageLiteral WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH = new MessageLiteral("MBI_TALEND_W0049", TalendImportLiterals.WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH, MessageLevel.WARNING);
	public static final MessageLiteral WARNING_POSITIONAL_PATTERN_INVALID = new MessageLiteral("MBI_TALEND_W0050", TalendImportLiterals.WARNING_POSITIONAL_PATTERN_INVALID, MessageLevel.WARNING);
	public static final MessageLiteral ERROR_READING_ITEM_FILE = new MessageLiteral("MBI_TALEND_E0051", TalendImportLiterals.ERROR_READING_ITEM_FILE, MessageLevel.ERROR);
	/**
	 * Info, I0052; INFO_CMD, declared after it, takes the next number, I0053.
	 */
	public static final MessageLiteral INFO_CMD_EXIT_CODE = new MessageLiteral("MBI_TALEND_I0052", TalendImportLiterals.INFO_CMD_EXIT_CODE, MessageLevel.INFO);
	public static final MessageLiteral INFO_CMD = new MessageLiteral("MBI_TALEND_I0053", TalendImportLiterals.INFO_CMD, MessageLevel.INFO);
	public static final MessageLiteral ERROR_UNSUPPORTED_CONFIGURATION = new MessageLiteral("MBI_TALEND_E0054", TalendImportLiterals.ERROR_UNSUPPORTED_CONFIGURATION, MessageLevel.ERROR);
	/**
	 * Error level, E0055.
	 */
	public static final MessageLiteral ERROR_CAN_NOT_GET_PROCESS_TYPE = new MessageLiteral("MBI_TALEND_E0055", TalendImportLiterals.ERROR_CAN_NOT_GET_PROCESS_TYPE, MessageLevel.ERROR);
	/**
	 * The highest number so far is 0056.
	 */
	public static final MessageLiteral WARNING_NO_DATAPREP_METADATA = new MessageLiteral("MBI_TALEND_W0056", TalendImportLiterals.WARNING_NO_DATAPREP_METADATA, MessageLevel.WARNING);
}
