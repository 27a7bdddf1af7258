/*
 * Declares the option and message literals of the Talend Data Preparation import as static
 * constants, each built once when the class loads and then shared. Each option pairs an id with a
 * value type, and takes its display name, description and default from the literals class. Each
 * message pairs an id with its text there and with a level. A message id joins the prefix
 * MBI_TALENDDP_, a letter that matches the level, and a four-digit sequence number.
 */
package MITI.messages.MIRTalendDataPreparation;

import MITI.literals.TalendDataPreparationImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the Talend Data Preparation import. The texts are in TalendDataPreparationImportLiterals. */
public class MBI_TALENDDP
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("Url", BridgeOptionType.STRING,
		TalendDataPreparationImportLiterals.BP_SERVER_URL_NAME, TalendDataPreparationImportLiterals.BP_SERVER_URL_DESC, TalendDataPreparationImportLiterals.BP_SERVER_URL_DEFAULT);
	/**
	 * The login, like the URL above, is a STRING option; only the password below carries the
	 * PASSWORD type.
	 */
	public static final BridgeOptionLiteral BP_LOGIN = new BridgeOptionLiteral("Login", BridgeOptionType.STRING,
		TalendDataPreparationImportLiterals.BP_LOGIN_NAME, TalendDataPreparationImportLiterals.BP_LOGIN_DESC, TalendDataPreparationImportLiterals.BP_LOGIN_DEFAULT);
	/**
	 * This is the only option of PASSWORD type among the five; the others are STRING, except the
	 * repository subset below.
	 */
	public static final BridgeOptionLiteral BP_PWD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
		TalendDataPreparationImportLiterals.BP_PWD_NAME, TalendDataPreparationImportLiterals.BP_PWD_DESC, TalendDataPreparationImportLiterals.BP_PWD_DEFAULT);
	/**
	 * Unlike the other ids, this one contains spaces, and its value is a REPOSITORY_SUBSET rather
	 * than text; as the key of its value, the id must match exactly, spaces included.
	 */
	public static final BridgeOptionLiteral BP_PREPARATIONS_TO_IMPORT = new BridgeOptionLiteral("Preparations to import", BridgeOptionType.REPOSITORY_SUBSET,
		TalendDataPreparationImportLiterals.BP_PREPARATIONS_TO_IMPORT_NAME, TalendDataPreparationImportLiterals.BP_PREPARATIONS_TO_IMPORT_DESC, TalendDataPreparationImportLiterals.BP_PREPARATIONS_TO_IMPORT_DEFAULT);
	/**
	 * A free-text STRING option, declared last among the options.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		TalendDataPreparationImportLiterals.BP_MISCELLANEOUS_NAME, TalendDataPreparationImportLiterals.BP_MISCELLANEOUS_DESC, TalendDataPreparationImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	// Messages, numbered in the order of their texts.

	public static final MessageLiteral WARN_UNDEFINED_FEATURE_TYPE = new MessageLiteral("MBI_TALENDDP_W0001", TalendDataPreparationImportLiterals.WARN_UNDEFINED_FEATURE_TYPE, MessageLevel.WARNING);
	/**
	 * W stands for WARNING; in every id here the letter after the prefix matches the MessageLevel
	 * argument, so W0002 is a WARNING and the second message.
	 */
	public static final MessageLiteral WARN_CAN_NOT_IMPORT_TYPE = new MessageLiteral("MBI_TALENDDP_W0002", TalendDataPreparationImportLiterals.WARN_CAN_NOT_IMPORT_TYPE, MessageLevel.WARNING);
	/**
	 * S0003 and S0004 have STATUS level, hence the letter S.
	 */
	public static final MessageLiteral STATUS_IMPORTING_PREPARATION = new MessageLiteral("MBI_TALENDDP_S0003", TalendDataPreparationImportLiterals.STATUS_IMPORTING_PREPARATION, MessageLevel.STATUS);
	public static final MessageLiteral STATUS_IMPORTING_FOLDER = new MessageLiteral("MBI_TALENDDP_S0004", TalendDataPreparationImportLiterals.STATUS_IMPORTING_FOLDER, MessageLevel.STATUS);
	/**
	 * E0005 to E0008 are the first run of ERROR messages, and their letter E follows from
	 * MessageLevel.ERROR.
	 */
	public static final MessageLiteral ERROR_PREPARATION_IMPORT_FAILED = new MessageLiteral("MBI_TALENDDP_E0005", TalendDataPreparationImportLiterals.ERROR_PREPARATION_IMPORT_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_SERVICE_REQUEST_FAILED = new MessageLiteral("MBI_TALENDDP_E0006", TalendDataPreparationImportLiterals.ERROR_SERVICE_REQUEST_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_READING_RESPONSE_VALUE = new MessageLiteral("MBI_TALENDDP_E0007", TalendDataPreparationImportLiterals.ERROR_READING_RESPONSE_VALUE, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_COULD_NOT_LOGIN = new MessageLiteral("MBI_TALENDDP_E0008", TalendDataPreparationImportLiterals.ERROR_COULD_NOT_LOGIN, MessageLevel.ERROR);
	/**
	 * This is the only INFO message, so it is the only id with the letter I.
	 */
	public static final MessageLiteral INFO_IMPORTING_ACTION = new MessageLiteral("MBI_TALENDDP_I0009", TalendDataPreparationImportLiterals.INFO_IMPORTING_ACTION, MessageLevel.INFO);
	/**
	 * The constant is named WARNING_ rather than the WARN_ of the first two warnings, yet the
	 * level and the letter W are the same; the constant name does not enter the id.
	 */
	public static final MessageLiteral WARNING_FAILED_TO_DUMP = new MessageLiteral("MBI_TALENDDP_W0010", TalendDataPreparationImportLiterals.WARNING_FAILED_TO_DUMP, MessageLevel.WARNING);
	public static final MessageLiteral WARNING_UNSUPPORTED_STEP_TYPE = new MessageLiteral("MBI_TALENDDP_W0011", TalendDataPreparationImportLiterals.WARNING_UNSUPPORTED_STEP_TYPE, MessageLevel.WARNING);
	/**
	 * Numbering runs across all levels, not per level: after W0011 comes S0012, not a second
	 * S0003.
	 */
	public static final MessageLiteral STATUS_VERSION = new MessageLiteral("MBI_TALENDDP_S0012", TalendDataPreparationImportLiterals.STATUS_VERSION, MessageLevel.STATUS);
	public static final MessageLiteral STATUS_READING_DUMP = new MessageLiteral("MBI_TALENDDP_S0013", TalendDataPreparationImportLiterals.STATUS_READING_DUMP, MessageLevel.STATUS);
	public static final MessageLiteral ERROR_ACTION_IMPORT_FAILED = new MessageLiteral("MBI_TALENDDP_E0014", TalendDataPreparationImportLiterals.ERROR_ACTION_IMPORT_FAILED, MessageLevel.ERROR);
	/**
	 * E0015, for example, reads as the prefix MBI_TALENDDP_, E for ERROR, and 15 for the fifteenth
	 * message declared.
	 */
	public static final MessageLiteral ERROR_DUMP_FOLDER_NOT_EXISTS = new MessageLiteral("MBI_TALENDDP_E0015", TalendDataPreparationImportLiterals.ERROR_DUMP_FOLDER_NOT_EXISTS, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_CAN_NOT_READ_EXPORT_FILE = new MessageLiteral("MBI_TALENDDP_E0016", TalendDataPreparationImportLiterals.ERROR_CAN_NOT_READ_EXPORT_FILE, MessageLevel.ERROR);
	/**
	 * This is the last message, S0017; a new message takes the next number, 0018, with the letter
	 * of its level.
	 */
	public static final MessageLiteral STATUS_READING_EXPORT = new MessageLiteral("MBI_TALENDDP_S0017", TalendDataPreparationImportLiterals.STATUS_READING_EXPORT, MessageLevel.STATUS);
}
