/*
 * Declares the connection, filter and scope options of the repository import, plus its messages,
 * each built once at class load with texts from the matching literals class. Options tie a string
 * id, the key of the stored value, to a type, display texts and a default. The object-types option
 * is enumerated: five enumeration literals are declared first and then listed as its value set,
 * and one of them is also its default. Messages pair an id with a text and one of five levels,
 * STATUS, ERROR, WARNING, DEBUG or INFO, whose initial letter appears in the id.
 */
package MITI.messages.MIRInformaticaPowerCenterRepository;

import MITI.literals.InformaticaPowerCenterRepositoryImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the PowerCenter repository import. The texts are in InformaticaPowerCenterRepositoryImportLiterals. */
public class MBI_IPCR
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_INFORMATICA_DOMAIN = new BridgeOptionLiteral("Informatica Domain", BridgeOptionType.STRING,
		InformaticaPowerCenterRepositoryImportLiterals.BP_INFORMATICA_DOMAIN_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_INFORMATICA_DOMAIN_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_INFORMATICA_DOMAIN_DEFAULT);
	public static final BridgeOptionLiteral BP_SECURITY_DOMAIN = new BridgeOptionLiteral("Informatica Security Domain", BridgeOptionType.STRING,
		InformaticaPowerCenterRepositoryImportLiterals.BP_SECURITY_DOMAIN_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_SECURITY_DOMAIN_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_SECURITY_DOMAIN_DEFAULT);
	/**
	 * Host name and address share one string option, so either form goes into the same stored
	 * value.
	 */
	public static final BridgeOptionLiteral BP_GATEWAY_HOST_NAME_OR_ADDRESS = new BridgeOptionLiteral("Gateway Host Name or Address", BridgeOptionType.STRING,
		InformaticaPowerCenterRepositoryImportLiterals.BP_GATEWAY_HOST_NAME_OR_ADDRESS_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_GATEWAY_HOST_NAME_OR_ADDRESS_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT);
	/**
	 * The NUMERIC type marks the port value as a number, yet its default still comes from the
	 * literals class, as the defaults of the string options do.
	 */
	public static final BridgeOptionLiteral BP_GATEWAY_PORT_NUMBER = new BridgeOptionLiteral("Gateway Port Number", BridgeOptionType.NUMERIC,
		InformaticaPowerCenterRepositoryImportLiterals.BP_GATEWAY_PORT_NUMBER_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_GATEWAY_PORT_NUMBER_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_GATEWAY_PORT_NUMBER_DEFAULT);
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("Repository Name", BridgeOptionType.STRING,
		InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_NAME_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_NAME_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_NAME_DEFAULT);
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("Repository User Name", BridgeOptionType.STRING,
		InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_NAME_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_NAME_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_NAME_DEFAULT);
	/**
	 * The PASSWORD type is used for the user password; whether the value is already encrypted is a
	 * separate boolean option on the next line.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("Repository User Password", BridgeOptionType.PASSWORD,
		InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_PASSWORD_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_PASSWORD_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	/**
	 * Boolean options pass MBCM.BOOLEAN_ENUM and its false value in place of a default text, so
	 * this flag is off unless it is set.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED = new BridgeOptionLiteral("Repository User Password is Encrypted", BridgeOptionType.BOOLEAN,
		InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED_DESC,
		MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * The key is the text in the first argument, which differs from the field name, and the FILE
	 * type marks a single file path.
	 */
	public static final BridgeOptionLiteral BP_PATH_TO_THE_INFORMATICA_BINARY_FILES = new BridgeOptionLiteral("Path to PMREP", BridgeOptionType.FILE,
		InformaticaPowerCenterRepositoryImportLiterals.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT);
	/**
	 * Both this filter and BP_REPOSITORY_SUBSET below use the REPOSITORY_SUBSET type, but their
	 * ids differ, so each keeps its own stored value.
	 */
	public static final BridgeOptionLiteral BP_FOLDER_NAME_FILTER = new BridgeOptionLiteral("Folder Name Filter", BridgeOptionType.REPOSITORY_SUBSET,
		InformaticaPowerCenterRepositoryImportLiterals.BP_FOLDER_NAME_FILTER_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_FOLDER_NAME_FILTER_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_FOLDER_NAME_FILTER_DEFAULT);

	// The bridge compares the option's value with these texts, so each id is its English text.
	public static final BridgeEnumerationLiteral BP_OBJECT_TYPES_ENUM_SOURCES_ONLY = new BridgeEnumerationLiteral("Sources only", InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY);
	/**
	 * Each enumeration literal takes an id and a display text, with no type or level. The id is
	 * the value the option yields when that item is chosen.
	 */
	public static final BridgeEnumerationLiteral BP_OBJECT_TYPES_ENUM_TARGETS_ONLY = new BridgeEnumerationLiteral("Targets only", InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY);
	public static final BridgeEnumerationLiteral BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS = new BridgeEnumerationLiteral("Mappings, sources and targets", InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS);
	public static final BridgeEnumerationLiteral BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY = new BridgeEnumerationLiteral("Workflows only", InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY);
	/**
	 * This must stay declared above BP_OBJECT_TYPES. Static fields are initialized in text order,
	 * so a literal declared after that option would still be null when its array and default are
	 * built.
	 */
	public static final BridgeEnumerationLiteral BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS = new BridgeEnumerationLiteral("All supported objects", InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS);

	/**
	 * The value set lists all five literals in display order. The last one, all supported objects,
	 * is also passed as the default, so the option starts at that item.
	 */
	public static final BridgeOptionLiteral BP_OBJECT_TYPES = new BridgeOptionLiteral("Object Types", BridgeOptionType.ENUMERATED,
		InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_OBJECT_TYPES_DESC,
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_OBJECT_TYPES_ENUM_SOURCES_ONLY, BP_OBJECT_TYPES_ENUM_TARGETS_ONLY,
			BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS, BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY, BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS }),
		BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS);
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("Repository subset", BridgeOptionType.REPOSITORY_SUBSET,
		InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_SUBSET_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_SUBSET_DESC, InformaticaPowerCenterRepositoryImportLiterals.BP_REPOSITORY_SUBSET_DEFAULT);
	/**
	 * The default is null, as for the other miscellaneous options, unlike the options above, which
	 * take a default from the literals class.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING,
		InformaticaPowerCenterRepositoryImportLiterals.BP_MISCELLANEOUS_NAME, InformaticaPowerCenterRepositoryImportLiterals.BP_MISCELLANEOUS_DESC, null);

	// Messages, numbered in the order of their texts.

	public static final MessageLiteral MSG_PROCESSING_DIRECTORY = new MessageLiteral("MBI_IPCR_S0001", InformaticaPowerCenterRepositoryImportLiterals.MSG_PROCESSING_DIRECTORY, MessageLevel.STATUS);
	public static final MessageLiteral MSG_PROCESSING_CONTENT = new MessageLiteral("MBI_IPCR_S0002", InformaticaPowerCenterRepositoryImportLiterals.MSG_PROCESSING_CONTENT, MessageLevel.STATUS);
	public static final MessageLiteral MSG_LOG_LINE = new MessageLiteral("MBI_IPCR_S0003", InformaticaPowerCenterRepositoryImportLiterals.MSG_LOG_LINE, MessageLevel.STATUS);
	/**
	 * The EX_ prefix marks no separate level: these messages are built at ERROR, like the ERR_
	 * ones.
	 */
	public static final MessageLiteral EX_CANNOT_CREATE_PMREP_SCRIPT = new MessageLiteral("MBI_IPCR_E0005", InformaticaPowerCenterRepositoryImportLiterals.EX_CANNOT_CREATE_PMREP_SCRIPT, MessageLevel.ERROR);
	public static final MessageLiteral EX_FAILED_TO_EXECUTE_PMREP = new MessageLiteral("MBI_IPCR_E0007", InformaticaPowerCenterRepositoryImportLiterals.EX_FAILED_TO_EXECUTE_PMREP, MessageLevel.ERROR);
	public static final MessageLiteral WRN_CORRUPTED_PATH = new MessageLiteral("MBI_IPCR_W0008", InformaticaPowerCenterRepositoryImportLiterals.WRN_CORRUPTED_PATH, MessageLevel.WARNING);
	public static final MessageLiteral WRN_OBJECT_LIST_IS_EMPTY = new MessageLiteral("MBI_IPCR_W0009", InformaticaPowerCenterRepositoryImportLiterals.WRN_OBJECT_LIST_IS_EMPTY, MessageLevel.WARNING);
	public static final MessageLiteral EX_NO_EXPORT_FOUND = new MessageLiteral("MBI_IPCR_E0010", InformaticaPowerCenterRepositoryImportLiterals.EX_NO_EXPORT_FOUND, MessageLevel.ERROR);
	public static final MessageLiteral ERR_CONNECTION_FAILED = new MessageLiteral("MBI_IPCR_E0012", InformaticaPowerCenterRepositoryImportLiterals.ERR_CONNECTION_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral MSG_PMREP_OUTPUT = new MessageLiteral("MBI_IPCR_S0013", InformaticaPowerCenterRepositoryImportLiterals.MSG_PMREP_OUTPUT, MessageLevel.STATUS);
	/**
	 * These two DEBUG messages, 0014 and 0015, are the only ones in the class with D in their ids.
	 */
	public static final MessageLiteral DBG_PMREP_CMD_LINE = new MessageLiteral("MBI_IPCR_D0014", InformaticaPowerCenterRepositoryImportLiterals.DBG_PMREP_CMD_LINE, MessageLevel.DEBUG);
	public static final MessageLiteral DBG_PMREP_OUT_LINE = new MessageLiteral("MBI_IPCR_D0015", InformaticaPowerCenterRepositoryImportLiterals.DBG_PMREP_OUT_LINE, MessageLevel.DEBUG);
	public static final MessageLiteral ERR_MUST_SPECIFY_SECURITY_DOMAIN = new MessageLiteral("MBI_IPCR_E0016", InformaticaPowerCenterRepositoryImportLiterals.ERR_MUST_SPECIFY_SECURITY_DOMAIN, MessageLevel.ERROR);
	public static final MessageLiteral ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY = new MessageLiteral("MBI_IPCR_E0017", InformaticaPowerCenterRepositoryImportLiterals.ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY, MessageLevel.ERROR);
	public static final MessageLiteral ERR_CANNOT_USE_DOAMIN_AND_GATEWAY = new MessageLiteral("MBI_IPCR_E0018", InformaticaPowerCenterRepositoryImportLiterals.ERR_CANNOT_USE_DOAMIN_AND_GATEWAY, MessageLevel.ERROR);
	public static final MessageLiteral WRN_PMREP_OUTPUT_ATTEMPT = new MessageLiteral("MBI_IPCR_W0019", InformaticaPowerCenterRepositoryImportLiterals.WRN_PMREP_OUTPUT_ATTEMPT, MessageLevel.WARNING);
	/**
	 * This one is an ERROR, while HARVESTING_CHANGES after it is a STATUS message; neither name
	 * prefix sets the level.
	 */
	public static final MessageLiteral EX_NO_CHANGES_FOUND = new MessageLiteral("MBI_IPCR_E0020", InformaticaPowerCenterRepositoryImportLiterals.EX_NO_CHANGES_FOUND, MessageLevel.ERROR);
	public static final MessageLiteral HARVESTING_CHANGES = new MessageLiteral("MBI_IPCR_S0021", InformaticaPowerCenterRepositoryImportLiterals.HARVESTING_CHANGES, MessageLevel.STATUS);
	/**
	 * This is the only INFO message here, so its id carries I, unlike the S of the status messages
	 * around it.
	 */
	public static final MessageLiteral MSG_LIBRARY_PATH = new MessageLiteral("MBI_IPCR_I0022", InformaticaPowerCenterRepositoryImportLiterals.MSG_LIBRARY_PATH, MessageLevel.INFO);
	/**
	 * This is the last message declared, and its number, 0023, is the highest in the class.
	 */
	public static final MessageLiteral ERR_P_OPTION_MUSTBEDIRECTORY = new MessageLiteral("MBI_IPCR_E0023", InformaticaPowerCenterRepositoryImportLiterals.ERR_P_OPTION_MUSTBEDIRECTORY, MessageLevel.ERROR);
}
