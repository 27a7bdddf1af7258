/*
 * Declares the Azure Data Lake Storage options as static final constants, each set once at class
 * load. Each pairs an id and value type with its name, description and default texts from
 * MicrosoftAzureDataLakeStorageLiterals. prefix() returns the name that groups those texts. No
 * messages are declared here.
 */
package MITI.messages.MIRMicrosoftAzureDataLakeStorage;

import MITI.literals.MicrosoftAzureDataLakeStorageLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;

/** Options of the Azure Data Lake Storage bridges. The texts are in MicrosoftAzureDataLakeStorageLiterals. */
public class MBI_MSAZDLS
{
	/** Same string as the collection name of MicrosoftAzureDataLakeStorageLiterals. */
	private static final String PREFIX = "MicrosoftAzureDataLakeStorage";

	/**
	 * Static and stateless: it returns PREFIX on every call.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_STORAGE_ACCOUNT = new BridgeOptionLiteral("Data Lake Storage Account", BridgeOptionType.STRING,
		MicrosoftAzureDataLakeStorageLiterals.BP_STORAGE_ACCOUNT_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_STORAGE_ACCOUNT_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_STORAGE_ACCOUNT_DEFAULT);
	/**
	 * The Gen2 account option has its own id and texts, separate from the plain storage account
	 * option above.
	 */
	public static final BridgeOptionLiteral BP_STORAGE_ACCOUNT_GEN2 = new BridgeOptionLiteral("Data Lake Storage Gen2 Account", BridgeOptionType.STRING,
		MicrosoftAzureDataLakeStorageLiterals.BP_STORAGE_ACCOUNT_GEN2_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_STORAGE_ACCOUNT_GEN2_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_STORAGE_ACCOUNT_GEN2_DEFAULT);
	/**
	 * The id is File System and the field name ends in GEN2, but its texts are the BP_FILE_SYSTEM_
	 * literals.
	 */
	public static final BridgeOptionLiteral BP_FILE_SYSTEM_GEN2 = new BridgeOptionLiteral("File System", BridgeOptionType.STRING,
		MicrosoftAzureDataLakeStorageLiterals.BP_FILE_SYSTEM_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_FILE_SYSTEM_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_FILE_SYSTEM_DEFAULT);
	/**
	 * Client id, client key and token endpoint each take their name, description and default from
	 * matching literals.
	 */
	public static final BridgeOptionLiteral BP_CLIENT_ID = new BridgeOptionLiteral("Client Id", BridgeOptionType.STRING,
		MicrosoftAzureDataLakeStorageLiterals.BP_CLIENT_ID_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_CLIENT_ID_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_CLIENT_ID_DEFAULT);
	/**
	 * PASSWORD type, like the access key option at the end.
	 */
	public static final BridgeOptionLiteral BP_CLIENT_KEY = new BridgeOptionLiteral("Client key", BridgeOptionType.PASSWORD,
		MicrosoftAzureDataLakeStorageLiterals.BP_CLIENT_KEY_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_CLIENT_KEY_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_CLIENT_KEY_DEFAULT);
	public static final BridgeOptionLiteral BP_TOKEN_ENDPOINT = new BridgeOptionLiteral("Token endpoint", BridgeOptionType.STRING,
		MicrosoftAzureDataLakeStorageLiterals.BP_TOKEN_ENDPOINT_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_TOKEN_ENDPOINT_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_TOKEN_ENDPOINT_DEFAULT);
	/**
	 * REPOSITORY_SUBSET type, the only one in this class; every other option is STRING or
	 * PASSWORD.
	 */
	public static final BridgeOptionLiteral BP_ROOT_DIR = new BridgeOptionLiteral("Root directory", BridgeOptionType.REPOSITORY_SUBSET,
		MicrosoftAzureDataLakeStorageLiterals.BP_ROOT_DIR_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_ROOT_DIR_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_ROOT_DIR_DEFAULT);
	/**
	 * PASSWORD type with its own _DEFAULT literal.
	 */
	public static final BridgeOptionLiteral BP_ACCESS_KEY = new BridgeOptionLiteral("Access key", BridgeOptionType.PASSWORD,
		MicrosoftAzureDataLakeStorageLiterals.BP_ACCESS_KEY_NAME, MicrosoftAzureDataLakeStorageLiterals.BP_ACCESS_KEY_DESC,
		MicrosoftAzureDataLakeStorageLiterals.BP_ACCESS_KEY_DEFAULT);
}
