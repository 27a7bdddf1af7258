/*
 * Declares the fixed set of configuration options and log messages for a Microsoft Azure Blob
 * Storage bridge as static constants, all built once when the class loads. Each option pairs a
 * label and an input type with its name, description and default, taken from
 * MicrosoftAzureBlobStorageLiterals. Each message pairs a fixed identifier with text from the same
 * class and a severity level. Callers only read these shared constants; the class keeps no
 * changing state.
 */
package MITI.messages.MIRMicrosoftAzureBlobStorage;

import MITI.literals.MicrosoftAzureBlobStorageLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

public class MBI_MSAZBLOB
{
    private static final String PREFIX = "MicrosoftAzureBlobStorage";

    /**
     * Returns the same constant string on every call, so callers can group or qualify this
     * bridge's entries under one shared name.
     */
    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * Uses the REPOSITORY_SUBSET type, while every other option here is STRING or PASSWORD.
     */
    public static final BridgeOptionLiteral BP_ROOT_DIR =
            new BridgeOptionLiteral("Root directory", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
                    MicrosoftAzureBlobStorageLiterals.BP_ROOT_DIR_NAME, MicrosoftAzureBlobStorageLiterals.BP_ROOT_DIR_DESC,
                    MicrosoftAzureBlobStorageLiterals.BP_ROOT_DIR_DEFAULT);

    public static final BridgeOptionLiteral BP_REGION =
            new BridgeOptionLiteral("Region", BridgeOptionLiteral.BridgeOptionType.STRING,
                    MicrosoftAzureBlobStorageLiterals.BP_REGION_NAME, MicrosoftAzureBlobStorageLiterals.BP_REGION_DESC,
                    MicrosoftAzureBlobStorageLiterals.BP_REGION_DEFAULT);

    public static final BridgeOptionLiteral BP_STORAGE_ACCOUNT =
            new BridgeOptionLiteral("Storage account", BridgeOptionLiteral.BridgeOptionType.STRING,
                    MicrosoftAzureBlobStorageLiterals.BP_STORAGE_ACCOUNT_NAME, MicrosoftAzureBlobStorageLiterals.BP_STORAGE_ACCOUNT_DESC,
                    MicrosoftAzureBlobStorageLiterals.BP_STORAGE_ACCOUNT_DEFAULT);

    /**
     * Declared with the PASSWORD type instead of STRING, so the key's value is typed differently
     * from the plain text options.
     */
    public static final BridgeOptionLiteral BP_ACCESS_KEY =
            new BridgeOptionLiteral("Storage access key", BridgeOptionLiteral.BridgeOptionType.PASSWORD,
                    MicrosoftAzureBlobStorageLiterals.BP_ACCESS_KEY_NAME, MicrosoftAzureBlobStorageLiterals.BP_ACCESS_KEY_DESC,
                    MicrosoftAzureBlobStorageLiterals.BP_ACCESS_KEY_DEFAULT);

    public static final BridgeOptionLiteral BP_MISCELLANEOUS =
            new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING,
                    MicrosoftAzureBlobStorageLiterals.BP_MISCELLANEOUS_NAME, MicrosoftAzureBlobStorageLiterals.BP_MISCELLANEOUS_DESC,
                    MicrosoftAzureBlobStorageLiterals.BP_MISCELLANEOUS_DEFAULT);

    /**
     * The identifier is a literal, while the message text comes from the literals class, and the
     * level is DEBUG.
     */
    public static final MessageLiteral MSG_DBG = new MessageLiteral("MBI_MSAZBLOB_D0010", //$NON-NLS-1$
            MicrosoftAzureBlobStorageLiterals.MSG_DBG, MessageLiteral.MessageLevel.DEBUG);

    /**
     * Despite its BP_ prefix, this is a STATUS-level message, not a bridge option like the other
     * BP_ fields.
     */
    public static final MessageLiteral BP_LISTED_CONTAINER = new MessageLiteral("MBI_MSAZBLOB_S0020", //$NON-NLS-1$
            MicrosoftAzureBlobStorageLiterals.BP_LISTED_CONTAINER, MessageLiteral.MessageLevel.STATUS);
}
