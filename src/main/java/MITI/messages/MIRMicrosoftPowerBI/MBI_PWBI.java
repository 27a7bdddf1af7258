/*
 * Declares the Power BI imports' options and messages as static final constants, each set once at
 * class load from the texts in MicrosoftPowerBIImportLiterals. The options cover a server URL,
 * login, client id, miscellaneous text and a file. The messages pair an id, a text and a level,
 * and they report connection errors, progress through reports, datasets, dashboards and groups,
 * unknown model elements, and detected versions. prefix() returns the name that groups these
 * texts.
 */
package MITI.messages.MIRMicrosoftPowerBI;

import MITI.literals.MicrosoftPowerBIImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Bridge options and messages of the Power BI imports (file, report server, cloud service). The
 * texts are in MicrosoftPowerBIImportLiterals.
 */
public class MBI_PWBI
{
	/**
	 * Private, so it can only be read through prefix().
	 */
	private static final String PREFIX = "MicrosoftPowerBIImport";

	/**
	 * Static and stateless: it returns PREFIX on every call.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Arguments run id, value type, name, description, default, and each option's default is its
	 * own _DEFAULT literal.
	 */
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("Server URL", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_SERVER_URL_NAME,
			MicrosoftPowerBIImportLiterals.BP_SERVER_URL_DESC, MicrosoftPowerBIImportLiterals.BP_SERVER_URL_DEFAULT);
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("Login User", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_LOGIN_USER_NAME,
			MicrosoftPowerBIImportLiterals.BP_LOGIN_USER_DESC, MicrosoftPowerBIImportLiterals.BP_LOGIN_USER_DEFAULT);
	/**
	 * PASSWORD type, unlike the STRING login user above.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("Login Password", BridgeOptionType.PASSWORD, MicrosoftPowerBIImportLiterals.BP_LOGIN_PASSWORD_NAME,
			MicrosoftPowerBIImportLiterals.BP_LOGIN_PASSWORD_DESC, MicrosoftPowerBIImportLiterals.BP_LOGIN_PASSWORD_DEFAULT);
	public static final BridgeOptionLiteral BP_CLIENTID = new BridgeOptionLiteral("Client ID", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_CLIENTID_NAME,
			MicrosoftPowerBIImportLiterals.BP_CLIENTID_DESC, MicrosoftPowerBIImportLiterals.BP_CLIENTID_DEFAULT);
	/**
	 * STRING option holding free text, with its default from BP_MISCELLANEOUS_DEFAULT.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_NAME,
			MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DESC, MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DEFAULT);
	/**
	 * FILE type, the only one here; the other options are STRING or PASSWORD.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionType.FILE, MicrosoftPowerBIImportLiterals.BP_FILE_NAME,
			MicrosoftPowerBIImportLiterals.BP_FILE_DESC, MicrosoftPowerBIImportLiterals.BP_FILE_DEFAULT);

	public static final MessageLiteral ERROR_CONNECTING_TO_URL = new MessageLiteral("MBI_PWBI_E0001", MicrosoftPowerBIImportLiterals.ERROR_CONNECTING_TO_URL, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_PARSING_RESPONSE_FROM_URL = new MessageLiteral("MBI_PWBI_E0002", MicrosoftPowerBIImportLiterals.ERROR_PARSING_RESPONSE_FROM_URL, MessageLevel.ERROR);
	public static final MessageLiteral ERROR_RECEIVED_FROM_URL = new MessageLiteral("MBI_PWBI_E0003", MicrosoftPowerBIImportLiterals.ERROR_RECEIVED_FROM_URL, MessageLevel.ERROR);
	/**
	 * EXCEPTION is E0004, the last ERROR message; the STATUS messages begin at S0005.
	 */
	public static final MessageLiteral EXCEPTION = new MessageLiteral("MBI_PWBI_E0004", MicrosoftPowerBIImportLiterals.EXCEPTION, MessageLevel.ERROR);
	public static final MessageLiteral CONNECTED_SERVER_VERSION = new MessageLiteral("MBI_PWBI_S0005", MicrosoftPowerBIImportLiterals.CONNECTED_SERVER_VERSION, MessageLevel.STATUS);
	/**
	 * D0006 is the only message at DEBUG level and sits between two STATUS messages.
	 */
	public static final MessageLiteral AZURE_AUTHENTICATION_LOG_MESSAGE = new MessageLiteral("MBI_PWBI_D0006", MicrosoftPowerBIImportLiterals.AZURE_AUTHENTICATION_LOG_MESSAGE, MessageLevel.DEBUG);
	public static final MessageLiteral AZURE_AUTHENTICATION = new MessageLiteral("MBI_PWBI_S0007", MicrosoftPowerBIImportLiterals.AZURE_AUTHENTICATION, MessageLevel.STATUS);
	public static final MessageLiteral CONNECTING_TO_POWERBI_SERVICE = new MessageLiteral("MBI_PWBI_S0008", MicrosoftPowerBIImportLiterals.CONNECTING_TO_POWERBI_SERVICE, MessageLevel.STATUS);
	/**
	 * IMPORTING_REPORTS is S0009, and the STATUS run continues through to IMPORTING_GROUP at
	 * S0016.
	 */
	public static final MessageLiteral IMPORTING_REPORTS = new MessageLiteral("MBI_PWBI_S0009", MicrosoftPowerBIImportLiterals.IMPORTING_REPORTS, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_DATASETS = new MessageLiteral("MBI_PWBI_S0010", MicrosoftPowerBIImportLiterals.IMPORTING_DATASETS, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_REPORT = new MessageLiteral("MBI_PWBI_S0011", MicrosoftPowerBIImportLiterals.IMPORTING_REPORT, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_DATASET = new MessageLiteral("MBI_PWBI_S0012", MicrosoftPowerBIImportLiterals.IMPORTING_DATASET, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_DASHBOARDS = new MessageLiteral("MBI_PWBI_S0013", MicrosoftPowerBIImportLiterals.IMPORTING_DASHBOARDS, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_GATEWAYS_DATASOURCES = new MessageLiteral("MBI_PWBI_S0014", MicrosoftPowerBIImportLiterals.IMPORTING_GATEWAYS_DATASOURCES, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_DEFAULT_GROUP = new MessageLiteral("MBI_PWBI_S0015", MicrosoftPowerBIImportLiterals.IMPORTING_DEFAULT_GROUP, MessageLevel.STATUS);
	public static final MessageLiteral IMPORTING_GROUP = new MessageLiteral("MBI_PWBI_S0016", MicrosoftPowerBIImportLiterals.IMPORTING_GROUP, MessageLevel.STATUS);
	/**
	 * The six UNKNOWN_ messages are at WARNING level, numbered W0017 to W0022.
	 */
	public static final MessageLiteral UNKNOWN_DATASOURCE_TYPE = new MessageLiteral("MBI_PWBI_W0017", MicrosoftPowerBIImportLiterals.UNKNOWN_DATASOURCE_TYPE, MessageLevel.WARNING);
	public static final MessageLiteral UNKNOWN_DATASOURCE_DETAILS = new MessageLiteral("MBI_PWBI_W0018", MicrosoftPowerBIImportLiterals.UNKNOWN_DATASOURCE_DETAILS, MessageLevel.WARNING);
	public static final MessageLiteral UNKNOWN_TABLE = new MessageLiteral("MBI_PWBI_W0019", MicrosoftPowerBIImportLiterals.UNKNOWN_TABLE, MessageLevel.WARNING);
	public static final MessageLiteral UNKNOWN_HIERARCHY = new MessageLiteral("MBI_PWBI_W0020", MicrosoftPowerBIImportLiterals.UNKNOWN_HIERARCHY, MessageLevel.WARNING);
	public static final MessageLiteral UNKNOWN_LEVEL = new MessageLiteral("MBI_PWBI_W0021", MicrosoftPowerBIImportLiterals.UNKNOWN_LEVEL, MessageLevel.WARNING);
	public static final MessageLiteral UNKNOWN_COLUMN = new MessageLiteral("MBI_PWBI_W0022", MicrosoftPowerBIImportLiterals.UNKNOWN_COLUMN, MessageLevel.WARNING);
	/**
	 * S0023 returns to STATUS level after the warnings, since the number keeps counting whatever
	 * the level.
	 */
	public static final MessageLiteral IMPORTING_PAGE = new MessageLiteral("MBI_PWBI_S0023", MicrosoftPowerBIImportLiterals.IMPORTING_PAGE, MessageLevel.STATUS);
	/**
	 * The two detected-version messages are the only INFO ones, and DETECTED_TOOL_VERSION at I0025
	 * is the highest number in this class.
	 */
	public static final MessageLiteral DETECTED_FILE_VERSION = new MessageLiteral("MBI_PWBI_I0024", MicrosoftPowerBIImportLiterals.DETECTED_FILE_VERSION, MessageLevel.INFO);
	public static final MessageLiteral DETECTED_TOOL_VERSION = new MessageLiteral("MBI_PWBI_I0025", MicrosoftPowerBIImportLiterals.DETECTED_TOOL_VERSION, MessageLevel.INFO);
}
