/*
 * Defines the option descriptors and the status, warning and error messages that the file metadata
 * import bridges share, each built once at class load with a text from
 * FileMetadataCommonImportLiterals. Options pair a string id, the key under which a value is
 * stored, with a type, a display name, a description and a default. Messages pair an id with a
 * text and a level. The static prefix() hands out the literal collection name, so callers do not
 * repeat the string.
 */
package MITI.messages.MIRFileMetadataCommon;

import MITI.literals.FileMetadataCommonImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages shared by the file metadata import bridges. The texts are in FileMetadataCommonImportLiterals. */
public class MBI_FILEMCOM
{
	/** Same string as the collection name of FileMetadataCommonImportLiterals. */
	private static final String PREFIX = "FileMetadataCommonImport";

	/**
	 * Returns the private constant, so callers get it without access to the field, and every call
	 * yields the same string.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_FILE_PATH = new BridgeOptionLiteral("File", BridgeOptionType.FILE,
		FileMetadataCommonImportLiterals.BP_FILE_PATH_NAME, FileMetadataCommonImportLiterals.BP_FILE_PATH_DESC, FileMetadataCommonImportLiterals.BP_FILE_PATH_DEFAULT);
	/**
	 * Renaming a field leaves its option as it is, but editing the quoted id changes the key its
	 * value is stored under, so a value saved under the old id would no longer match.
	 */
	public static final BridgeOptionLiteral BP_INCLUDE_FILTER = new BridgeOptionLiteral("Include filter", BridgeOptionType.STRING,
		FileMetadataCommonImportLiterals.BP_INCLUDE_FILTER_NAME, FileMetadataCommonImportLiterals.BP_INCLUDE_FILTER_DESC, FileMetadataCommonImportLiterals.BP_INCLUDE_FILTER_DEFAULT);
	public static final BridgeOptionLiteral BP_EXCLUDE_FILTER = new BridgeOptionLiteral("Exclude filter", BridgeOptionType.STRING,
		FileMetadataCommonImportLiterals.BP_EXCLUDE_FILTER_NAME, FileMetadataCommonImportLiterals.BP_EXCLUDE_FILTER_DESC, FileMetadataCommonImportLiterals.BP_EXCLUDE_FILTER_DEFAULT);
	/**
	 * The key is "Partition directories", not the field's name, so a lookup by key must use this
	 * exact text.
	 */
	public static final BridgeOptionLiteral BP_PARTITION_FILTER = new BridgeOptionLiteral("Partition directories", BridgeOptionType.STRING,
		FileMetadataCommonImportLiterals.BP_PARTITION_FILTER_NAME, FileMetadataCommonImportLiterals.BP_PARTITION_FILTER_DESC, FileMetadataCommonImportLiterals.BP_PARTITION_FILTER_DEFAULT);
	/**
	 * Boolean options take the shared BOOLEAN_ENUM from MBCM in place of a default text, with its
	 * false value as the default, so this option starts off unless it is set.
	 */
	public static final BridgeOptionLiteral BP_SIMPLE_MODEL_NAME = new BridgeOptionLiteral("Simple model name", BridgeOptionType.BOOLEAN,
		FileMetadataCommonImportLiterals.BP_SIMPLE_MODEL_NAME_NAME, FileMetadataCommonImportLiterals.BP_SIMPLE_MODEL_NAME_DESC,
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		FileMetadataCommonImportLiterals.BP_MISCELLANEOUS_NAME, FileMetadataCommonImportLiterals.BP_MISCELLANEOUS_DESC, FileMetadataCommonImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	// Messages

	public static final MessageLiteral MSG_TEST_EXECUTED = new MessageLiteral("MBI_FILEMCOM_S0001", FileMetadataCommonImportLiterals.MSG_TEST_EXECUTED, MessageLevel.STATUS);
	/**
	 * Each message id is the class prefix, a letter and a four-digit number. The letter matches
	 * the level passed third: S for STATUS, E for ERROR and W for WARNING, as in E0003 on the next
	 * line.
	 */
	public static final MessageLiteral MSG_LOADING_HADOPDLL = new MessageLiteral("MBI_FILEMCOM_S0002", FileMetadataCommonImportLiterals.MSG_LOADING_HADOPDLL, MessageLevel.STATUS);
	public static final MessageLiteral MSG_ERROR_LOADING_HADOPDLL = new MessageLiteral("MBI_FILEMCOM_E0003", FileMetadataCommonImportLiterals.MSG_ERROR_LOADING_HADOPDLL, MessageLevel.ERROR);
	public static final MessageLiteral ERR_INVALID_FORMAT = new MessageLiteral("MBI_FILEMCOM_E0004", FileMetadataCommonImportLiterals.ERR_INVALID_FORMAT, MessageLevel.ERROR);
	public static final MessageLiteral ERR_EXCEPTION = new MessageLiteral("MBI_FILEMCOM_E0005", FileMetadataCommonImportLiterals.ERR_EXCEPTION, MessageLevel.ERROR);
	/**
	 * The name has no prefix, but the id letter and the level both mark this message as a warning;
	 * the level argument, not the field name, is what marks it.
	 */
	public static final MessageLiteral WRONG_FILE_FORMAT = new MessageLiteral("MBI_FILEMCOM_W0006", FileMetadataCommonImportLiterals.WRONG_FILE_FORMAT, MessageLevel.WARNING);
	public static final MessageLiteral MSG_LISTING_FILES = new MessageLiteral("MBI_FILEMCOM_S0007", FileMetadataCommonImportLiterals.MSG_LISTING_FILES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_LISTED_DIRS = new MessageLiteral("MBI_FILEMCOM_S0008", FileMetadataCommonImportLiterals.MSG_LISTED_DIRS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_TOTALLY_LISTED_DIRS = new MessageLiteral("MBI_FILEMCOM_S0009", FileMetadataCommonImportLiterals.MSG_TOTALLY_LISTED_DIRS, MessageLevel.STATUS);
	public static final MessageLiteral MSG_STARTED_FILES_PROCESSING = new MessageLiteral("MBI_FILEMCOM_S0010", FileMetadataCommonImportLiterals.MSG_STARTED_FILES_PROCESSING, MessageLevel.STATUS);
	public static final MessageLiteral MSG_PROCESSED_FILES = new MessageLiteral("MBI_FILEMCOM_S0011", FileMetadataCommonImportLiterals.MSG_PROCESSED_FILES, MessageLevel.STATUS);
	public static final MessageLiteral MSG_TOTALLY_PROCESSED_FILES = new MessageLiteral("MBI_FILEMCOM_S0012", FileMetadataCommonImportLiterals.MSG_TOTALLY_PROCESSED_FILES, MessageLevel.STATUS);
	/**
	 * Numbers rise by one down the list, from 0001 at MSG_TEST_EXECUTED to 0013 here, and each is
	 * used once.
	 */
	public static final MessageLiteral MSG_PROCESS_INTERRUPTED = new MessageLiteral("MBI_FILEMCOM_W0013", FileMetadataCommonImportLiterals.MSG_PROCESS_INTERRUPTED, MessageLevel.WARNING);
}
