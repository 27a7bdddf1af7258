package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Text literals for the Azure Data Factory import bridge, registered under the collection name
 * "MicrosoftAzureDataFactoryImport". Each literal pairs a lookup key with its default English
 * text. Bridge properties each have a name, a description and a default entry. The message texts
 * use numbered placeholders, so callers must pass arguments in that position order. For example,
 * ERROR_SERVICE_REQUEST_FAILED expects four arguments, {0} to {3}. The private constructor means
 * COLLECTION is the only instance, and every literal below belongs to it.
 */
public class MicrosoftAzureDataFactoryImportLiterals extends TextLiteralCollection {

	/**
	 * Construct for Import bridge
	 */
	private MicrosoftAzureDataFactoryImportLiterals() { super("MicrosoftAzureDataFactoryImport"); }

	/**
	 * This field must stay above every TextLiteral field. Static fields are initialized in textual
	 * order, and each "COLLECTION.new TextLiteral(...)" needs COLLECTION to be set already. If
	 * this line moved below them, those expressions would run while COLLECTION is still null and
	 * throw a NullPointerException during class initialization. The field is not final, but each
	 * literal is bound to the instance it was created with, so reassigning COLLECTION later would
	 * not move the existing literals.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftAzureDataFactoryImportLiterals();

	/** Bridge description: Reads Azure Data Factory using REST API. */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_MICROSOFTAZUREDATAFACTORY_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftazuredatafactory_import_description", "Reads Azure Data Factory using REST API.");

	//Bridge properties
	/** name of bridge property bp_client_id */
	public static final TextLiteralCollection.TextLiteral BP_CLIENT_ID_NAME = COLLECTION.new TextLiteral("bp_client_id_name", "Application (client) ID");
	/** description of bridge property bp_client_id */
	public static final TextLiteralCollection.TextLiteral BP_CLIENT_ID_DESC = COLLECTION.new TextLiteral("bp_client_id_desc", "Application (client) ID as registered in Azure Active Directory - App registrations ");
	/** default value of bridge property bp_client_id */
	public static final TextLiteralCollection.TextLiteral BP_CLIENT_ID_DEFAULT = COLLECTION.new TextLiteral("bp_client_id_default", "");
	/** name of bridge property bp_client_secret */
	public static final TextLiteralCollection.TextLiteral BP_CLIENT_SECRET_NAME = COLLECTION.new TextLiteral("bp_client_secret_name", "Client secret");
	/** description of bridge property bp_client_secret */
	public static final TextLiteralCollection.TextLiteral BP_CLIENT_SECRET_DESC = COLLECTION.new TextLiteral("bp_client_secret_desc", "A secret string that the application uses to prove its identity when requesting a token. Also can be referred to as application password.");
	/** default value of bridge property bp_client_secret */
	public static final TextLiteralCollection.TextLiteral BP_CLIENT_SECRET_DEFAULT = COLLECTION.new TextLiteral("bp_client_secret_default", "");
	/** name of bridge property bp_tenant_id */
	public static final TextLiteralCollection.TextLiteral BP_TENANT_ID_NAME = COLLECTION.new TextLiteral("bp_tenant_id_name", "Directory (tenant) ID");
	/** description of bridge property bp_tenant_id */
	public static final TextLiteralCollection.TextLiteral BP_TENANT_ID_DESC = COLLECTION.new TextLiteral("bp_tenant_id_desc", "Directory ID");
	/** default value of bridge property bp_tenant_id */
	public static final TextLiteralCollection.TextLiteral BP_TENANT_ID_DEFAULT = COLLECTION.new TextLiteral("bp_tenant_id_default", "");
	/** name of bridge property bp_subscription_id */
	public static final TextLiteralCollection.TextLiteral BP_SUBSCRIPTION_ID_NAME = COLLECTION.new TextLiteral("bp_subscription_id_name", "Subscription ID");
	/** description of bridge property bp_subscription_id */
	public static final TextLiteralCollection.TextLiteral BP_SUBSCRIPTION_ID_DESC = COLLECTION.new TextLiteral("bp_subscription_id_desc", "Subscription ID");
	/** default value of bridge property bp_subscription_id */
	public static final TextLiteralCollection.TextLiteral BP_SUBSCRIPTION_ID_DEFAULT = COLLECTION.new TextLiteral("bp_subscription_id_default", "");
	/** name of bridge property bp_resource_groups_filter */
	public static final TextLiteralCollection.TextLiteral BP_RESOURCE_GROUPS_FILTER_NAME = COLLECTION.new TextLiteral("bp_resource_groups_filter_name", "Resource Groups");
	/** description of bridge property bp_resource_groups_filter */
	public static final TextLiteralCollection.TextLiteral BP_RESOURCE_GROUPS_FILTER_DESC = COLLECTION.new TextLiteral("bp_resource_groups_filter_desc", "List of resource group to browse in order to select 'Items to import' \nWhen empty, bridge will import all available factories\nFor example: resource1;resource2");
	/** default value of bridge property bp_resource_groups_filter */
	public static final TextLiteralCollection.TextLiteral BP_RESOURCE_GROUPS_FILTER_DEFAULT = COLLECTION.new TextLiteral("bp_resource_groups_filter_default", "");
	/** name of bridge property bp_import_items */
	public static final TextLiteralCollection.TextLiteral BP_IMPORT_ITEMS_NAME = COLLECTION.new TextLiteral("bp_import_items_name", "Items to import");
	/** description of bridge property bp_import_items */
	public static final TextLiteralCollection.TextLiteral BP_IMPORT_ITEMS_DESC = COLLECTION.new TextLiteral("bp_import_items_desc", "Items to import. It could be any mix of Data Factory, Trigger, Pipeline or DataFlow\nWhen empty, bridge will use 'Resource Groups' parameter to import all their data factories");
	/** default value of bridge property bp_import_items */
	public static final TextLiteralCollection.TextLiteral BP_IMPORT_ITEMS_DEFAULT = COLLECTION.new TextLiteral("bp_import_items_default", "");
	/** name of bridge property bp_miscellaneous */
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/** description of bridge property bp_miscellaneous */
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "-dump [path] - saves imported factories as dump folder under the given [path]. Used for debugging instead of arm_template.\n${ModelBridge.etl_post_processor_option_pppd}");
	/** default value of bridge property bp_miscellaneous */
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	//User messages
	/** message for debugging {0} */
	public static final TextLiteralCollection.TextLiteral MSG_DBG = COLLECTION.new TextLiteral("msg_dbg", "{0}");
	/** error message Could not login. Code {0}. Reason '{1}' */
	public static final TextLiteralCollection.TextLiteral ERROR_COULD_NOT_LOGIN = COLLECTION.new TextLiteral("error_could_not_login", "Could not login. Code {0}. Reason '{1}'");
	/** warning message Failed to dump into {0}. Error {1} */
	public static final TextLiteralCollection.TextLiteral WARNING_FAILED_TO_DUMP = COLLECTION.new TextLiteral("warning_failed_to_dump", "Failed to dump into {0}. Error {1}");
	/** error message Service request failed '{0} {1} '. Code {2}. Reason {3}. */
	public static final TextLiteralCollection.TextLiteral ERROR_SERVICE_REQUEST_FAILED = COLLECTION.new TextLiteral("error_service_request_failed", "Service request failed '{0} {1} '. Code {2}. Reason {3}.");
	/** error message Service request failed '{0} {1} '. Failed read value {2}. Exception {3}. */
	public static final TextLiteralCollection.TextLiteral ERROR_READING_RESPONSE_VALUE = COLLECTION.new TextLiteral("error_reading_response_value", "Service request failed '{0} {1} '. Failed read value {2}. Exception {3}.");
	/** warning message Item id '{0}' is invalid. Skipped. */
	public static final TextLiteralCollection.TextLiteral WARNING_INVALID_ITEM_ID = COLLECTION.new TextLiteral("warning_invalid_item_id", "Item id '{0}' is invalid. Skipped.");
	/** error message Fatal bridge error '{0}' */
	public static final TextLiteralCollection.TextLiteral FATAL_BRIDGE_ERROR = COLLECTION.new TextLiteral("fatal_bridge_error", "Fatal bridge error '{0}'");
	/** status message Importing pipeline '{0}' */
	public static final TextLiteralCollection.TextLiteral STATUS_IMPORTING_PIPELINE = COLLECTION.new TextLiteral("status_importing_pipeline", "Importing pipeline '{0}'");
	/** status message Importing pipeline activity '{0}' ({1}) */
	public static final TextLiteralCollection.TextLiteral STATUS_IMPORTING_PIPELINE_ACTIVITY = COLLECTION.new TextLiteral("status_importing_pipeline_activity", "Importing pipeline activity '{0}' ({1})");
	/** status message Importing dataflow '{0}' */
	public static final TextLiteralCollection.TextLiteral STATUS_IMPORTING_DATAFLOW = COLLECTION.new TextLiteral("status_importing_dataflow", "Importing dataflow '{0}'");
	/** warning message Can not parse script function '{0}' */
	public static final TextLiteralCollection.TextLiteral WARNING_SCRIPT_FUNCTION = COLLECTION.new TextLiteral("warning_script_function", "Can not parse script function '{0}'");
}
