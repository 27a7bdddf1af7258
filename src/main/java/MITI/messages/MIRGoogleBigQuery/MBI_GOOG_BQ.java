/*
 * Defines constants for a Google BigQuery import bridge: a prefix string returned by prefix(), six
 * bridge option definitions and one status message. Each option pairs a label and an option type
 * with a name and description taken from GoogleBigQueryImportLiterals, plus a default value or
 * null. The message pairs the code MBI_GOOG_BQ_S0001 with its text at STATUS level. Every member
 * is static, so the class holds no per-instance state.
 */
package MITI.messages.MIRGoogleBigQuery;

import MITI.literals.GoogleBigQueryImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * The EXEC code for user messages related to Google Big Query bridges:
 *   MBI_GOOG_BQ_Snnnn - generic information
 */
public class MBI_GOOG_BQ {
    /**
     * Kept private so callers read it only through prefix().
     */
    private static final String PREFIX = "GoogleBigQueryImport";
    /**
     * Retrieve the message Prefix.
     *
     * @return the prefix
     */
    public static String prefix() {
        return PREFIX;
    }

    // Bridge Pack prompts
    public static final BridgeOptionLiteral BP_BQ_DRIVER_DIR = new BridgeOptionLiteral(
            "Google Client jars directory",
            BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
            GoogleBigQueryImportLiterals.BP_BQ_DRIVER_DIR_NAME,
            GoogleBigQueryImportLiterals.BP_BQ_DRIVER_DIR_DESC,
            null);
    /**
     * A plain STRING option; the null last argument means no default value is supplied.
     */
    public static final BridgeOptionLiteral BP_BQ_SERVICE_CLIENT_ID = new BridgeOptionLiteral(
            "Service Client Id",
            BridgeOptionLiteral.BridgeOptionType.STRING,
            GoogleBigQueryImportLiterals.BP_BQ_SERVICE_CLIENT_ID_NAME,
            GoogleBigQueryImportLiterals.BP_BQ_SERVICE_CLIENT_ID_DESC,
            null);
    /**
     * Typed FILE rather than STRING and, unlike the options above it, given a default from
     * GoogleBigQueryImportLiterals.
     */
    public static final BridgeOptionLiteral BP_KEY_FILE = new BridgeOptionLiteral(
            "Private Key File",
            BridgeOptionLiteral.BridgeOptionType.FILE,
            GoogleBigQueryImportLiterals.BP_KEY_FILE_NAME,
            GoogleBigQueryImportLiterals.BP_KEY_FILE_DESC,
            GoogleBigQueryImportLiterals.BP_KEY_FILE_DEFAULT);

    /**
     * Uses the REPOSITORY_SUBSET type, the same as the dataset option below, with no default.
     */
    public static final BridgeOptionLiteral BP_PROJECT_ID = new BridgeOptionLiteral(
            "Project Id",
            BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
            GoogleBigQueryImportLiterals.BP_PROJECT_ID_NAME,
            GoogleBigQueryImportLiterals.BP_PROJECT_ID_DESC,
            null);
    /**
     * Shares the REPOSITORY_SUBSET type with the project option and also has no default.
     */
    public static final BridgeOptionLiteral BP_DATASET_ID = new BridgeOptionLiteral(
            "Dataset",
            BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
            GoogleBigQueryImportLiterals.BP_DATASET_ID_NAME,
            GoogleBigQueryImportLiterals.BP_DATASET_ID_DESC,
            null);

    /**
     * A STRING option like the client id, but with a default from GoogleBigQueryImportLiterals.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
            "Miscellaneous",
            BridgeOptionLiteral.BridgeOptionType.STRING,
            GoogleBigQueryImportLiterals.BP_MISCELLANEOUS_NAME,
            GoogleBigQueryImportLiterals.BP_MISCELLANEOUS_DESC,
            GoogleBigQueryImportLiterals.BP_MISCELLANEOUS_DEFAULT);


    // -- Message Definitions --

    public static final MessageLiteral MSG_LOADING_DRIVERS = new MessageLiteral(
            "MBI_GOOG_BQ_S0001",
            GoogleBigQueryImportLiterals.MSG_LOADING_DRIVERS,
            MessageLiteral.MessageLevel.STATUS);

}
