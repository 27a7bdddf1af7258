/*
 * Declares the localized texts of the data preparation import bridge. The private constructor
 * builds the one collection keyed "TalendDataPreparationImport". Each constant is an inner
 * TextLiteral of that collection, pairing a lookup key with default English text. The constants
 * are bridge-parameter name, description and default triples, plus status, warning and error
 * messages with numbered placeholders.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class TalendDataPreparationImportLiterals extends TextLiteralCollection {
    /**
     * Private, so COLLECTION is the only instance of this class.
     */
    private TalendDataPreparationImportLiterals() {
        super("TalendDataPreparationImport");
    }
    /**
     * Must stay above the constants: static fields initialize in source order, and each constant
     * is created through COLLECTION, which would still be null if it came later.
     */
    static private TextLiteralCollection COLLECTION = new TalendDataPreparationImportLiterals();


    /**
     * The COLLECTION.new form binds each inner TextLiteral to this collection; the first argument
     * is the key, the second the default text.
     */
    public static final TextLiteral BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_talenddatapreparation_import_description", "Reads Talend Data Preparation using REST API.");

    /**
     * Each bridge parameter uses a name, description and default triple; the server url default is
     * empty.
     */
    public static final TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral("bp_server_url_name", "Url");
    public static final TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral("bp_server_url_desc", "Talend Data Preparation server url.");
    public static final TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral("bp_server_url_default", "");

    public static final TextLiteral BP_LOGIN_NAME = COLLECTION.new TextLiteral("bp_login_name", "Login");
    public static final TextLiteral BP_LOGIN_DESC = COLLECTION.new TextLiteral("bp_login_desc", "Login to access API");
    public static final TextLiteral BP_LOGIN_DEFAULT = COLLECTION.new TextLiteral("bp_login_default", "");

    public static final TextLiteral BP_PWD_NAME = COLLECTION.new TextLiteral("bp_pwd_name", "Password");
    public static final TextLiteral BP_PWD_DESC = COLLECTION.new TextLiteral("bp_pwd_desc", "Password.");
    public static final TextLiteral BP_PWD_DEFAULT = COLLECTION.new TextLiteral("bp_pwd_default", "");

    public static final TextLiteral BP_PREPARATIONS_TO_IMPORT_NAME = COLLECTION.new TextLiteral("bp_preparations_to_import_name", "Preparations to import");
    public static final TextLiteral BP_PREPARATIONS_TO_IMPORT_DESC = COLLECTION.new TextLiteral("bp_preparations_to_import_desc", "Preparations to import");
    /**
     * Unlike the other defaults, the preparations selection defaults to "/".
     */
    public static final TextLiteral BP_PREPARATIONS_TO_IMPORT_DEFAULT = COLLECTION.new TextLiteral("bp_preparations_to_import_default", "/");

    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
    /**
     * The help text is joined from lines with "\n"; its last line is a ${...} reference kept as
     * written in the default text.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
            "Additional semicolon separated parameters for debug purposes.\n" +
                    "-dump [path] saves all request data into folder structure for offline debug import\n" +
                    "-dsrc [path] loads preparations from dump files\n" +
                    "-pppd: enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n" +
                    "${ModelBridge.etl_post_processor_option_pppd}");
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

    /**
     * Placeholders are numbered from {0}, one per argument; this debug text carries a single
     * value.
     */
    public static final TextLiteral DBG = COLLECTION.new TextLiteral("dbg", ". {0}");
    public static final TextLiteral WARN_UNDEFINED_FEATURE_TYPE = COLLECTION.new TextLiteral("warn_undefined_feature_type", "Undefined data type '{0}'.");
    /**
     * Takes two arguments, {0} and {1}.
     */
    public static final TextLiteral WARN_CAN_NOT_IMPORT_TYPE = COLLECTION.new TextLiteral("warn_can_not_import_type", "Can not import {0} type '{1}'.");

    public static final TextLiteral STATUS_IMPORTING_PREPARATION = COLLECTION.new TextLiteral("status_importing_preparation", "Importing '{0}' preparation...");
    public static final TextLiteral STATUS_IMPORTING_FOLDER = COLLECTION.new TextLiteral("status_importing_folder", "Importing '{0}' Folder...");
    public static final TextLiteral ERROR_PREPARATION_IMPORT_FAILED = COLLECTION.new TextLiteral("error_preparation_import_failed", "Failed to import '{0}' preparation. {1}");

    /**
     * Takes four arguments, {0} through {3}; the next message also takes four but reports a value
     * read failure instead of a code and reason.
     */
    public static final TextLiteral ERROR_SERVICE_REQUEST_FAILED = COLLECTION.new TextLiteral("error_service_request_failed", "Service request failed '{0} {1} '. Code {2}. Reason {3}.");
    public static final TextLiteral ERROR_READING_RESPONSE_VALUE = COLLECTION.new TextLiteral("error_reading_response_value", "Service request failed '{0} {1} '. Failed read value {2}. Exception {3}.");
    /**
     * Takes the login response code as {0} and the reason as {1}.
     */
    public static final TextLiteral ERROR_COULD_NOT_LOGIN = COLLECTION.new TextLiteral("error_could_not_login", "Could not login. Code {0}. Reason '{1}'");

    public static final TextLiteral INFO_IMPORTING_ACTION = COLLECTION.new TextLiteral("info_importing_action", "Importing '{0}' action...");
    public static final TextLiteral WARNING_FAILED_TO_DUMP = COLLECTION.new TextLiteral("warning_failed_to_dump", "Failed to dump into {0}. Error {1}");
    /**
     * Warns that lineage may be incorrect when a step type named by {0} is not supported.
     */
    public static final TextLiteral WARNING_UNSUPPORTED_STEP_TYPE = COLLECTION.new TextLiteral("warning_unsupported_step_type", "Step type '{0}' is unsupported. Lineage can be incorrect.");

    public static final TextLiteral STATUS_VERSION = COLLECTION.new TextLiteral("status_version", "Talend Data Preparation {0}");
    public static final TextLiteral STATUS_READING_DUMP = COLLECTION.new TextLiteral("status_reading_dump", "Reading dump from '{0}'");
    public static final TextLiteral ERROR_ACTION_IMPORT_FAILED = COLLECTION.new TextLiteral("error_action_import_failed", "Failed to import '{0}' action. {1}");
    public static final TextLiteral ERROR_DUMP_FOLDER_NOT_EXISTS = COLLECTION.new TextLiteral("error_dump_folder_not_exists", "Folder {0} does not exist.");
    /**
     * Reports that a file given by {0} could not be read and was skipped.
     */
    public static final TextLiteral ERROR_CAN_NOT_READ_EXPORT_FILE = COLLECTION.new TextLiteral("error_can_not_read_export_file", "Can not read from {0} file. File skipped.");
    public static final TextLiteral STATUS_READING_EXPORT = COLLECTION.new TextLiteral("status_reading_export", "Reading export folder '{0}'");

}
