/*
 * Declares the MicroStrategy import's options and messages as static final constants, built once
 * at class load in the order written. The tables design level option is enumerated and is
 * assembled from two value constants and an enumeration declared first. The three BOOLEAN options
 * reuse MBCM's shared boolean enumeration and values. The remaining options take their name,
 * description and default from MicroStrategyImportLiterals. The messages pair an id, a text from
 * the same literals class and a level, with a number that runs through all levels.
 */
package MITI.messages.MIRMicroStrategy;

import MITI.literals.MicroStrategyImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the MicroStrategy import; the texts are in MicroStrategyImportLiterals. */
public class MBI_MSTR
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeEnumerationLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new BridgeEnumerationLiteral("LOGICAL_AND_PHYSICAL", MicroStrategyImportLiterals.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
	/**
	 * The quoted first argument, here PHYSICAL, is the enumeration value's id; the second is its
	 * display text.
	 */
	public static final BridgeEnumerationLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new BridgeEnumerationLiteral("PHYSICAL", MicroStrategyImportLiterals.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);
	/**
	 * Lists the values in order, logical-and-physical first. It must come after both value
	 * constants and before BP_DATA_MODEL_TABLES_DESIGN_LEVEL, which names it, because a static
	 * initializer that names a later field by simple name does not compile.
	 */
	public static final BridgeOptionEnumerationLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL, BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL });

	/**
	 * Version, project source, user and project are STRING options, each with a matching _DEFAULT
	 * literal.
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("Version", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_VERSION_NAME, MicroStrategyImportLiterals.BP_VERSION_DESC, MicroStrategyImportLiterals.BP_VERSION_DEFAULT);
	public static final BridgeOptionLiteral BP_LOGIN_PROJECT_SOURCE_NAME = new BridgeOptionLiteral("Project source", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_NAME, MicroStrategyImportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_DESC, MicroStrategyImportLiterals.BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT);
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("User name", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_LOGIN_USER_NAME, MicroStrategyImportLiterals.BP_LOGIN_USER_DESC, MicroStrategyImportLiterals.BP_LOGIN_USER_DEFAULT);
	/**
	 * PASSWORD type, the only one among the login options.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
		MicroStrategyImportLiterals.BP_LOGIN_PASSWORD_NAME, MicroStrategyImportLiterals.BP_LOGIN_PASSWORD_DESC, MicroStrategyImportLiterals.BP_LOGIN_PASSWORD_DEFAULT);
	public static final BridgeOptionLiteral BP_LOGIN_PROJECT_NAME = new BridgeOptionLiteral("Project", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_LOGIN_PROJECT_NAME_NAME, MicroStrategyImportLiterals.BP_LOGIN_PROJECT_NAME_DESC, MicroStrategyImportLiterals.BP_LOGIN_PROJECT_NAME_DEFAULT);
	/**
	 * BOOLEAN options take MBCM.BOOLEAN_ENUM as their enumeration and one of its values as
	 * default. This one defaults to false, while joins and hierarchies default to true.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_SCHEMA_ONLY = new BridgeOptionLiteral("Import schema only", BridgeOptionType.BOOLEAN,
		MicroStrategyImportLiterals.BP_IMPORT_SCHEMA_ONLY_NAME, MicroStrategyImportLiterals.BP_IMPORT_SCHEMA_ONLY_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * Enumerated with the enumeration declared above, and it defaults to LOGICAL_AND_PHYSICAL.
	 */
	public static final BridgeOptionLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral("Data model tables design level", BridgeOptionType.ENUMERATED,
		MicroStrategyImportLiterals.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_NAME, MicroStrategyImportLiterals.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_DESC, BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM, BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
	public static final BridgeOptionLiteral BP_DEFAULT_LANGUAGE = new BridgeOptionLiteral("Default language", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_DEFAULT_LANGUAGE_NAME, MicroStrategyImportLiterals.BP_DEFAULT_LANGUAGE_DESC, MicroStrategyImportLiterals.BP_DEFAULT_LANGUAGE_DEFAULT);
	/**
	 * Defaults to MBCM.BOOLEAN_ENUM_VALUE_TRUE, as does the hierarchies option below.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_JOINS = new BridgeOptionLiteral("Import joins", BridgeOptionType.BOOLEAN,
		MicroStrategyImportLiterals.BP_IMPORT_JOINS_NAME, MicroStrategyImportLiterals.BP_IMPORT_JOINS_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	public static final BridgeOptionLiteral BP_IMPORT_HIERARCHIES = new BridgeOptionLiteral("Import hierarchies", BridgeOptionType.BOOLEAN,
		MicroStrategyImportLiterals.BP_IMPORT_HIERARCHIES_NAME, MicroStrategyImportLiterals.BP_IMPORT_HIERARCHIES_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * STRING option holding free text, with its default from BP_MISCELLANEOUS_DEFAULT.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_MISCELLANEOUS_NAME, MicroStrategyImportLiterals.BP_MISCELLANEOUS_DESC, MicroStrategyImportLiterals.BP_MISCELLANEOUS_DEFAULT);
	/**
	 * DIRECTORY type, the only one in this class.
	 */
	public static final BridgeOptionLiteral BP_TODO_DIRECTORY = new BridgeOptionLiteral("Todo directory", BridgeOptionType.DIRECTORY,
		MicroStrategyImportLiterals.BP_TODO_DIRECTORY_NAME, MicroStrategyImportLiterals.BP_TODO_DIRECTORY_DESC, MicroStrategyImportLiterals.BP_TODO_DIRECTORY_DEFAULT);
	/**
	 * Typed STRING, not DIRECTORY or REPOSITORY_SUBSET, with a _DEFAULT literal.
	 */
	public static final BridgeOptionLiteral BP_BROWSE_MICROSTRATEGY_REPOSITORY = new BridgeOptionLiteral("Browse repository", BridgeOptionType.STRING,
		MicroStrategyImportLiterals.BP_BROWSE_MICROSTRATEGY_REPOSITORY_NAME, MicroStrategyImportLiterals.BP_BROWSE_MICROSTRATEGY_REPOSITORY_DESC, MicroStrategyImportLiterals.BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT);

	// Messages

	public static final MessageLiteral DEFAULT_CONNECTION = new MessageLiteral("MBI_MSTR_I0001", MicroStrategyImportLiterals.DEFAULT_CONNECTION, MessageLevel.INFO);
	public static final MessageLiteral NO_DEFAULT_CONNECTION = new MessageLiteral("MBI_MSTR_W0002", MicroStrategyImportLiterals.NO_DEFAULT_CONNECTION, MessageLevel.WARNING);
	public static final MessageLiteral DELETING_EMPTY_CONNECTION = new MessageLiteral("MBI_MSTR_I0003", MicroStrategyImportLiterals.DELETING_EMPTY_CONNECTION, MessageLevel.INFO);
	/**
	 * Both GENERIC_ERROR and SCHEMA_IMPORT_ERROR are at ERROR level, numbered E0004 and E0005.
	 */
	public static final MessageLiteral GENERIC_ERROR = new MessageLiteral("MBI_MSTR_E0004", MicroStrategyImportLiterals.GENERIC_ERROR, MessageLevel.ERROR);
	public static final MessageLiteral SCHEMA_IMPORT_ERROR = new MessageLiteral("MBI_MSTR_E0005", MicroStrategyImportLiterals.SCHEMA_IMPORT_ERROR, MessageLevel.ERROR);
	/**
	 * W0006 is the third message at WARNING level, joining NO_DEFAULT_CONNECTION among the
	 * warnings.
	 */
	public static final MessageLiteral MSTR_I_CONTENT_WITHOUT_MODEL = new MessageLiteral("MBI_MSTR_W0006", MicroStrategyImportLiterals.MSTR_I_CONTENT_WITHOUT_MODEL, MessageLevel.WARNING);
	/**
	 * E0007 is the last ERROR message; every message from I0008 to I0028 below is at INFO level.
	 */
	public static final MessageLiteral MSTR_I_ERROR_IMPORTING_REPORT = new MessageLiteral("MBI_MSTR_E0007", MicroStrategyImportLiterals.MSTR_I_ERROR_IMPORTING_REPORT, MessageLevel.ERROR);
	public static final MessageLiteral MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY = new MessageLiteral("MBI_MSTR_I0008", MicroStrategyImportLiterals.MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY, MessageLevel.INFO);
	/**
	 * The progress messages for retrieving the structure and importing the project and each kind
	 * of object run from I0009 to I0022.
	 */
	public static final MessageLiteral MSTR_I_RETRIVING_PROJECT_STRUCTURE = new MessageLiteral("MBI_MSTR_I0009", MicroStrategyImportLiterals.MSTR_I_RETRIVING_PROJECT_STRUCTURE, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_PROJECT = new MessageLiteral("MBI_MSTR_I0010", MicroStrategyImportLiterals.MSTR_I_IMPORTING_PROJECT, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_DBTABLES = new MessageLiteral("MBI_MSTR_I0011", MicroStrategyImportLiterals.MSTR_I_IMPORTING_DBTABLES, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_LOGICALTABLES = new MessageLiteral("MBI_MSTR_I0012", MicroStrategyImportLiterals.MSTR_I_IMPORTING_LOGICALTABLES, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_JOINS = new MessageLiteral("MBI_MSTR_I0013", MicroStrategyImportLiterals.MSTR_I_IMPORTING_JOINS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_FACTS = new MessageLiteral("MBI_MSTR_I0014", MicroStrategyImportLiterals.MSTR_I_IMPORTING_FACTS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_ATTRIBUTES = new MessageLiteral("MBI_MSTR_I0015", MicroStrategyImportLiterals.MSTR_I_IMPORTING_ATTRIBUTES, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_HIERARCHIES = new MessageLiteral("MBI_MSTR_I0016", MicroStrategyImportLiterals.MSTR_I_IMPORTING_HIERARCHIES, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_METRICS = new MessageLiteral("MBI_MSTR_I0017", MicroStrategyImportLiterals.MSTR_I_IMPORTING_METRICS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_FILTERS = new MessageLiteral("MBI_MSTR_I0018", MicroStrategyImportLiterals.MSTR_I_IMPORTING_FILTERS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_PROMPTS = new MessageLiteral("MBI_MSTR_I0019", MicroStrategyImportLiterals.MSTR_I_IMPORTING_PROMPTS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_CONSOLIDATIONS = new MessageLiteral("MBI_MSTR_I0020", MicroStrategyImportLiterals.MSTR_I_IMPORTING_CONSOLIDATIONS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_REPORTS = new MessageLiteral("MBI_MSTR_I0021", MicroStrategyImportLiterals.MSTR_I_IMPORTING_REPORTS, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_IMPORTING_DOCUMENTS = new MessageLiteral("MBI_MSTR_I0022", MicroStrategyImportLiterals.MSTR_I_IMPORTING_DOCUMENTS, MessageLevel.INFO);
	/**
	 * The per-object failure messages, from I0023 to I0028, are at INFO level, unlike
	 * MSTR_I_ERROR_IMPORTING_REPORT, which is at ERROR.
	 */
	public static final MessageLiteral MSTR_I_FAILED_REPORT = new MessageLiteral("MBI_MSTR_I0023", MicroStrategyImportLiterals.MSTR_I_FAILED_REPORT, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_FAILED_DOCUMENT = new MessageLiteral("MBI_MSTR_I0024", MicroStrategyImportLiterals.MSTR_I_FAILED_DOCUMENT, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_FAILED_METRIC = new MessageLiteral("MBI_MSTR_I0025", MicroStrategyImportLiterals.MSTR_I_FAILED_METRIC, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_FAILED_FILTER = new MessageLiteral("MBI_MSTR_I0026", MicroStrategyImportLiterals.MSTR_I_FAILED_FILTER, MessageLevel.INFO);
	public static final MessageLiteral MSTR_I_FAILED_PROMPT = new MessageLiteral("MBI_MSTR_I0027", MicroStrategyImportLiterals.MSTR_I_FAILED_PROMPT, MessageLevel.INFO);
	/**
	 * I0028 is the highest number, so the running sequence covers twenty-eight messages.
	 */
	public static final MessageLiteral MSTR_I_FAILED_CONSOLIDATION = new MessageLiteral("MBI_MSTR_I0028", MicroStrategyImportLiterals.MSTR_I_FAILED_CONSOLIDATION, MessageLevel.INFO);
}
