/*
 * Defines the option and message constants for the Azure Data Factory import bridge. Each option
 * pairs a display label and a value type with name, description and default text taken from
 * MicrosoftAzureDataFactoryImportLiterals. Each message pairs a code with its text from the same
 * literals class and a severity level. All are static final fields built when the class loads, so
 * other code only reads them.
 */
package MITI.messages.MIRMircrosoftAzureDataFactory;

import MITI.literals.MicrosoftAzureDataFactoryImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Message and bridge option definitions for the Microsoft Azure Data Factory
 * import bridge.
 */
public class MBI_ADF {

	/**
	 * Holds the same text that prefix() returns.
	 */
	private static final String PREFIX = "MicrosoftAzureDataFactoryImport";

	/**
	 * The message category prefix.
	 */
	public static String prefix() {
		// Returns the literal directly rather than PREFIX, so the two must be kept equal when
		// either changes.
		return "MicrosoftAzureDataFactoryImport";
	}

	/**
	 * Bridge block parameters
	 */
	public final static BridgeOptionLiteral BP_CLIENT_ID = new BridgeOptionLiteral("Application (client) ID", BridgeOptionType.STRING, MicrosoftAzureDataFactoryImportLiterals.BP_CLIENT_ID_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_CLIENT_ID_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_CLIENT_ID_DEFAULT);
	/**
	 * Typed PASSWORD, unlike the ID options around it, which are plain STRING values.
	 */
	public final static BridgeOptionLiteral BP_CLIENT_SECRET = new BridgeOptionLiteral("Client secret", BridgeOptionType.PASSWORD, MicrosoftAzureDataFactoryImportLiterals.BP_CLIENT_SECRET_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_CLIENT_SECRET_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_CLIENT_SECRET_DEFAULT);
	public final static BridgeOptionLiteral BP_TENANT_ID = new BridgeOptionLiteral("Directory (tenant) ID", BridgeOptionType.STRING, MicrosoftAzureDataFactoryImportLiterals.BP_TENANT_ID_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_TENANT_ID_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_TENANT_ID_DEFAULT);
	public final static BridgeOptionLiteral BP_SUBSCRIPTION_ID = new BridgeOptionLiteral("Subscription ID", BridgeOptionType.STRING, MicrosoftAzureDataFactoryImportLiterals.BP_SUBSCRIPTION_ID_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_SUBSCRIPTION_ID_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_SUBSCRIPTION_ID_DEFAULT);
	/**
	 * A plain STRING option. The repository treats an empty resource group filter as no filter and
	 * lists every factory.
	 */
	public final static BridgeOptionLiteral BP_RESOURCE_GROUPS_FILTER = new BridgeOptionLiteral("Resource Groups", BridgeOptionType.STRING, MicrosoftAzureDataFactoryImportLiterals.BP_RESOURCE_GROUPS_FILTER_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_RESOURCE_GROUPS_FILTER_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_RESOURCE_GROUPS_FILTER_DEFAULT);
	/**
	 * The only option typed REPOSITORY_SUBSET rather than STRING or PASSWORD.
	 */
	public final static BridgeOptionLiteral BP_IMPORT_ITEMS = new BridgeOptionLiteral("Items to import", BridgeOptionType.REPOSITORY_SUBSET, MicrosoftAzureDataFactoryImportLiterals.BP_IMPORT_ITEMS_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_IMPORT_ITEMS_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_IMPORT_ITEMS_DEFAULT);
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionType.STRING, MicrosoftAzureDataFactoryImportLiterals.BP_MISCELLANEOUS_NAME, MicrosoftAzureDataFactoryImportLiterals.BP_MISCELLANEOUS_DESC, MicrosoftAzureDataFactoryImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	// Error messages
	public final static MessageLiteral ERROR_COULD_NOT_LOGIN = new MessageLiteral("MBI_ADF_E0001", MicrosoftAzureDataFactoryImportLiterals.ERROR_COULD_NOT_LOGIN, MessageLevel.ERROR);
	/**
	 * Codes are MBI_ADF_ plus a letter for the level (E error, W warning, F fatal, S status) and a
	 * four-digit number. The numbers run from 0001 to 0010 across all messages in declaration
	 * order, so the next unused number is 0011.
	 */
	public final static MessageLiteral WARNING_FAILED_TO_DUMP = new MessageLiteral("MBI_ADF_W0002", MicrosoftAzureDataFactoryImportLiterals.WARNING_FAILED_TO_DUMP, MessageLevel.WARNING);
	public final static MessageLiteral ERROR_SERVICE_REQUEST_FAILED = new MessageLiteral("MBI_ADF_E0003", MicrosoftAzureDataFactoryImportLiterals.ERROR_SERVICE_REQUEST_FAILED, MessageLevel.ERROR);
	public final static MessageLiteral ERROR_READING_RESPONSE_VALUE = new MessageLiteral("MBI_ADF_E0004", MicrosoftAzureDataFactoryImportLiterals.ERROR_READING_RESPONSE_VALUE, MessageLevel.ERROR);
	public final static MessageLiteral WARNING_INVALID_ITEM_ID = new MessageLiteral("MBI_ADF_W0005", MicrosoftAzureDataFactoryImportLiterals.WARNING_INVALID_ITEM_ID, MessageLevel.WARNING);

	/**
	 * The only FATAL level message.
	 */
	public final static MessageLiteral FATAL_BRIDGE_ERROR = new MessageLiteral("MBI_ADF_F0006", MicrosoftAzureDataFactoryImportLiterals.FATAL_BRIDGE_ERROR, MessageLevel.FATAL);

	// Status messages
	public final static MessageLiteral STATUS_IMPORTING_PIPELINE = new MessageLiteral("MBI_ADF_S0007", MicrosoftAzureDataFactoryImportLiterals.STATUS_IMPORTING_PIPELINE, MessageLevel.STATUS);
	/**
	 * Both pipeline messages and the dataflow message are STATUS level.
	 */
	public final static MessageLiteral STATUS_IMPORTING_PIPELINE_ACTIVITY = new MessageLiteral("MBI_ADF_S0008", MicrosoftAzureDataFactoryImportLiterals.STATUS_IMPORTING_PIPELINE_ACTIVITY, MessageLevel.STATUS);
	public final static MessageLiteral STATUS_IMPORTING_DATAFLOW = new MessageLiteral("MBI_ADF_S0009", MicrosoftAzureDataFactoryImportLiterals.STATUS_IMPORTING_DATAFLOW, MessageLevel.STATUS);
	/**
	 * Although listed with the status messages, this one is WARNING level and carries a W code.
	 */
	public final static MessageLiteral WARNING_SCRIPT_FUNCTION = new MessageLiteral("MBI_ADF_W0010", MicrosoftAzureDataFactoryImportLiterals.WARNING_SCRIPT_FUNCTION, MessageLevel.WARNING);

}
