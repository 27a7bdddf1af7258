/*
 * Defines the user-facing text of the Qlik Sense import bridge as one collection of keyed
 * literals. It holds the bridge description, a name/description/default triple for each bridge
 * parameter, and the progress and error messages. The private instance, registered under the
 * collection name "QlikSenseImport", is built first. Every constant is then created through it
 * with the inner-class form COLLECTION.new TextLiteral(key, text), so all literals belong to that
 * one instance. Each key is the constant's name in lowercase, the second argument is the English
 * text, and message texts carry positional slots such as {0} and {1}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class QlikSenseImportLiterals extends TextLiteralCollection {

    /**
     * Private, so code outside this class cannot make a second instance; the only one created is
     * the one stored in COLLECTION.
     */
    private QlikSenseImportLiterals() {
        super("QlikSenseImport");
    }

    /**
     * Must stay declared above every TextLiteral field. Static fields initialize in textual order,
     * so a literal placed above this line would run COLLECTION.new while COLLECTION is still null.
     * Class initialization would then fail with a NullPointerException wrapped in an
     * ExceptionInInitializerError.
     */
    private static TextLiteralCollection COLLECTION = new QlikSenseImportLiterals();
    /**
     * Bridge-level help text built by compile-time concatenation. "\n" ends a line and "\n\n"
     * leaves a blank line between sections, so the FAQ block is set apart from the opening
     * sentence.
     */
    public static final TextLiteral BRIDGE_SPEC_QLIKSENSE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_qliksense_import_description",
            "This bridge imports reporting metadata from QlikSense documents " +
                    " using the Qlik Engine API (JSON over WebSocket).\n" +
                    "\n\n" +
                    "FREQUENTLY ASKED QUESTIONS\n" +
                    "\n" +
                    "Q: When do I need to generate execution log files?\n" +
                    "A: Reports use data load scripts. The execution log files contain information that " +
                    "help the bridge understand the scripts' expressions.  Whenever the script contains " +
                    "variables, loops, or dynamic script statements, execution log files may be useful.\n" +
                    "\n" +
                    "Q: How do I provide information to help the support team reproduce an issue?\n" +
                    "A: Provide an archive of the files involved (QVF, QVD, execution logs, external scripts)."
    );

    /**
     * Each bridge parameter uses three literals sharing one stem: _NAME holds a short caption,
     * _DESC a longer explanation and _DEFAULT an initial value. This first triple is for the
     * document ID, and its default is the empty string.
     */
    public static final TextLiteral BP_ID_NAME = COLLECTION.new TextLiteral(
            "bp_id_name",
            "Qvf ID"
    );

    public static final TextLiteral BP_ID_DESC = COLLECTION.new TextLiteral(
            "bp_id_desc",
            "ID of qvf document"
    );

    public static final TextLiteral BP_ID_DEFAULT = COLLECTION.new TextLiteral(
            "bp_id_default",
            ""
    );

    /**
     * Triple for the path to the desktop executable; like most defaults in this file, the value on
     * the _DEFAULT line is empty.
     */
    public static final TextLiteral BP_QLIKSENSE_LOCATION_NAME = COLLECTION.new TextLiteral(
            "bp_qliksense_location_name",
            "Qlik Sense Desktop executable"
    );

    public static final TextLiteral BP_QLIKSENSE_LOCATION_DESC = COLLECTION.new TextLiteral(
            "bp_qliksense_location_desc",
            "Path to Qlik Sense Desctop executable file."
    );

    public static final TextLiteral BP_QLIKSENSE_LOCATION_DEFAULT = COLLECTION.new TextLiteral(
            "bp_qliksense_location_default",
            ""
    );

    /**
     * Triple for the folder holding the script execution logs that the log-related messages
     * further down refer to.
     */
    public static final TextLiteral BP_QLIKSENSE_LOG_LOCATION_NAME = COLLECTION.new TextLiteral(
            "bp_qliksense_log_location_name",
            "Log Folder"
    );

    public static final TextLiteral BP_QLIKSENSE_LOG_LOCATION_DESC = COLLECTION.new TextLiteral(
            "bp_qliksense_log_location_desc",
            "Path to Qlik Sense log folder."
    );

    public static final TextLiteral BP_QLIKSENSE_LOG_LOCATION_DEFAULT = COLLECTION.new TextLiteral(
            "bp_qliksense_log_location_default",
            ""
    );

    /**
     * Triple for the engine endpoint; the description says the bridge talks JSON over WebSocket.
     */
    public static final TextLiteral BP_QLIKSENSE_ENGINE_API_URL_NAME = COLLECTION.new TextLiteral(
            "bp_qliksense_engine_api_url_name",
            "Engine API URL"
    );

    public static final TextLiteral BP_QLIKSENSE_ENGINE_API_URL_DESC = COLLECTION.new TextLiteral(
            "bp_qliksense_engine_api_url_desc",
            "Url of Qlik Sense Engine API."
    );

    /**
     * Unlike the empty defaults around it, this default is a full WebSocket endpoint: ws scheme,
     * local host, port 4848, path ending in /app/.
     */
    public static final TextLiteral BP_QLIKSENSE_ENGINE_API_URL_DEFAULT = COLLECTION.new TextLiteral(
            "bp_qliksense_engine_api_url_default",
            "ws://localhost:4848/app/"
    );

    /**
     * Triple for an optional text file of parameters.
     */
    public static final TextLiteral BP_PARAMETERS_FILE_NAME = COLLECTION.new TextLiteral(
            "bp_parameters_file_name",
            "Parameters file"
    );

    /**
     * The help shows the file format as one key=value line per ODBC DSN, mapping a DSN name to a
     * database type. For example, two lines give two DSNs the types ORACLE and DB2.
     */
    public static final TextLiteral BP_PARAMETERS_FILE_DESC = COLLECTION.new TextLiteral(
            "bp_parameters_file_desc",
            "This text file allows specifying parameters such as the type of ODBC DSN database connections used in QlikSense documents:\n" +
                    "ODBC_DSN1=ORACLE\n" +
                    "ODBC_DSN2=DB2"
    );

    public static final TextLiteral BP_PARAMETERS_FILE_DEFAULT = COLLECTION.new TextLiteral(
            "bp_parameters_file_default",
            ""
    );

    /**
     * Triple for the user directory used in server authentication.
     */
    public static final TextLiteral BP_USER_DIRECTORY_NAME = COLLECTION.new TextLiteral(
            "bp_user_directory_name",
            "User directory"
    );

    public static final TextLiteral BP_USER_DIRECTORY_DESC = COLLECTION.new TextLiteral(
            "bp_user_directory_desc",
            "To authenticate with Qlik Sense server you have to specify user directory.\n" +
                    "You can see user directory on page Users of Qlik Management Console (https://server.domain.com/qmc)."
    );

    /**
     * Together with the engine URL, one of only two parameter defaults in this file that is not
     * empty.
     */
    public static final TextLiteral BP_USER_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral(
            "bp_user_directory_default",
            "Internal"
    );

    /**
     * Triple for the user name; its help text mirrors the user directory help line for line.
     */
    public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral(
            "bp_user_name",
            "User"
    );

    public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral(
            "bp_user_desc",
            "To authenticate with Qlik Sense server you have to specify user name.\n" +
                    "You can see user name on page Users of Qlik Management Console (https://server.domain.com/qmc)."
    );

    public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral(
            "bp_user_default",
            ""
    );

    /**
     * Triple for the client certificate path.
     */
    public static final TextLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION_NAME = COLLECTION.new TextLiteral(
            "bp_qliksense_certificate_location_name",
            "Certificate"
    );

    /**
     * Numbered export steps 1 to 5 live inside one string and are split only by "\n". Reordering
     * or inserting a step means renumbering the text by hand.
     */
    public static final TextLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION_DESC = COLLECTION.new TextLiteral(
            "bp_qliksense_certificate_location_desc",
            "Path to the client certificate file (e.g. client.pfx).  The client certificate is required for authenticating with the Qlik Sense server.\n" +
                    "You can export it using the Qlik Management Console (https://server.domain.com/qmc)\n" +
                    "To export the certificate please follow these steps:\n" +
                    "1. Select Certificates on the QMC start page or from the menu.\n" +
                    "The Export page for Certificates is displayed.\n" +
                    "2. In the Machine name box, type the full computer name of the computer that you are creating the certificates for: MYMACHINE.mydomain.com or the IP address.\n" +
                    "3. Using a password is optional.\n" +
                    "4. Export file format for certificates has to be 'Windows format'.\n" +
                    "5. Click Export certificates in the action bar.\n" +
                    "The export of certificates is initiated and Exporting certificates is displayed.\n" +
                    "When the export is finished, the dialog Certificates exported is displayed.\n" +
                    "Certificates will be exported to this disk location displays the target directory where\n" +
                    "one folder for each computer is added. In every folder the following certificates are created:\n" +
                    "client.pfx, root.cer, server.pfx. If the export fails, the dialog displays Certificates export could not complete."
    );

    public static final TextLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT = COLLECTION.new TextLiteral(
            "bp_qliksense_certificate_location_default",
            ""
    );

    /**
     * Triple for the certificate password; the default is empty.
     */
    public static final TextLiteral BP_CERTIFICATE_PASSWORD_NAME = COLLECTION.new TextLiteral(
            "bp_certificate_password_name",
            "Certificate Password"
    );

    public static final TextLiteral BP_CERTIFICATE_PASSWORD_DESC = COLLECTION.new TextLiteral(
            "bp_certificate_password_desc",
            "Password for client certificate."
    );

    public static final TextLiteral BP_CERTIFICATE_PASSWORD_DEFAULT = COLLECTION.new TextLiteral(
            "bp_certificate_password_default",
            ""
    );

    /**
     * Triple for the application ID; its description simply repeats the caption.
     */
    public static final TextLiteral BP_APP_ID_NAME = COLLECTION.new TextLiteral(
            "bp_app_id_name",
            "Application ID"
    );

    public static final TextLiteral BP_APP_ID_DESC = COLLECTION.new TextLiteral(
            "bp_app_id_desc",
            "Application ID."
    );

    public static final TextLiteral BP_APP_ID_DEFAULT = COLLECTION.new TextLiteral(
            "bp_app_id_default",
            ""
    );

    /**
     * Triple for the application name, following the same caption-equals-description pattern as
     * the ID above.
     */
    public static final TextLiteral BP_APP_NAME_NAME = COLLECTION.new TextLiteral(
            "bp_app_name_name",
            "Application Name"
    );

    public static final TextLiteral BP_APP_NAME_DESC = COLLECTION.new TextLiteral(
            "bp_app_name_desc",
            "Application Name."
    );

    public static final TextLiteral BP_APP_NAME_DEFAULT = COLLECTION.new TextLiteral(
            "bp_app_name_default",
            ""
    );

    /**
     * Triple for a modified date. The keys use exactly the constant's spelling, keeping the
     * lowercase-name pattern that maps each key to its constant.
     */
    public static final TextLiteral BP_MODOFIED_DATE_NAME = COLLECTION.new TextLiteral(
            "bp_modofied_date_name",
            "Modified Date"
    );

    public static final TextLiteral BP_MODOFIED_DATE_DESC = COLLECTION.new TextLiteral(
            "bp_modofied_date_desc",
            "Modified Date."
    );

    public static final TextLiteral BP_MODOFIED_DATE_DEFAULT = COLLECTION.new TextLiteral(
            "bp_modofied_date_default",
            ""
    );

    /**
     * Triple for the comma-separated miscellaneous option string.
     */
    public static final TextLiteral BP_CUSTOMIZATION_NAME = COLLECTION.new TextLiteral(
            "bp_customization_name",
            "Miscellaneous"
    );

    /**
     * Explains the options DatabaseType, DatabaseType:ConnectionName, DIRECTORY redirects,
     * RequireLog=no and FILEPATH. In the source, "\\\\" yields two backslashes and "\\" yields
     * one, so "\\\\inaccessible" displays as \\inaccessible and "c:\\folder1" as c:\folder1. The
     * FILEPATH part tells users that options apply in the order given. Its example therefore lists
     * the longer prefix \\aa before \\a. This help also quotes the wording of
     * UNABLE_TO_OPEN_INCLUDE_FILE and MODEL_SOURCE_NOT_READABLE, so editing those messages means
     * updating the quotes here too.
     */
    public static final TextLiteral BP_CUSTOMIZATION_DESC = COLLECTION.new TextLiteral(
            "bp_customization_desc",
            "Specify the following miscellaneous options using a comma separated string:\n" +
                    "- ODBC connection database type\n" +
                    "- Replace DIRECTORY statement\n" +
                    "- Require QVW execution log\n" +
                    "\n\n" +
                    "ODBC connection database type\n" +
                    "When QlikSense connects to a database using ODBC the database type is unknown. It is necessary to understand lineage through database specific SQL syntax.\n" +
                    "Specify default database type using DatabaseType string (e.g. 'DatabaseType=Oracle'). When the QlikSense application connects to different database types, you may specify each type using the  associated connection name (e.g. for 'ODBC CONNECT TO ConnectionName' use 'DatabaseType:ConnectionName=Oracle'). It is possible to mix the default database type with connection database types (e.g. 'DatabaseType=Oracle, DatabaseType:ConnectionName= TERADATA').\n" +
                    "\n" +
                    "Here is a list of major supported database type:\n" +
                    "ORACLE\n" +
                    "SQL SERVER\n" +
                    "DB2\n" +
                    "TERADATA\n" +
                    "SYBASE\n" +
                    "GREENPLUM\n" +
                    "NETEZZA\n" +
                    "POSTGRESQL\n" +
                    "MYSQL\n" +
                    "HIVE\n" +
                    "ACCESS\n" +
                    "\n\n" +
                    "DIRECTORY statement\n" +
                    "A QlikSense DIRECTORY statement is used to set the Directory path for subsequent LOAD statements. When this directory is inaccessible use a DIRECTORY statement to redirect it to another directory.\n" +
                    "To do so, copy the DIRECTORY statement from a QVW file log, add '=' and specify the path to another directory.\n" +
                    "Example:\n" +
                    "DIRECTORY [c:\\folder1]=[d:\\folder2]\n" +
                    "In this case, folder 'c:\\folder' is redirected to 'd:\\folder2' folder.\n" +
                    "\n" +
                    "When  the path after the DIRECTORY statement is empty, all DIRECTORY statements are  redirected to the specified directory.\n" +
                    "Example:\n" +
                    "DIRECTORY []=[d:\\folder2]\n" +
                    "\n\n" +
                    "QVW execution log\n" +
                    "The QVW script execution logs are employed to understand what tables QVW files use and to determine the lineage to their sources (e.g. QVD or database). When the log is not available an error message is logged.   If the QVW script execution log is not required, one may specify 'RequireLog=no'.\n" +
                    "Note: when a log file is missing, its original script is used. In this case, some or all metadata details could be lost as scripts are dynamic  because of loops, subroutines, variable definitions.\n" +
                    "\n" +
                    "For example, the following will set the default database type to Oracle, asks to not require logs and redirects all DIRECTORY statements:\n" +
                    "'DatabaseType=Oracle, RequireLog=no, DIRECTORY []=[d:\\folder2]'\n" +
                    "\n" +
                    "FILEPATH\n" +
                    "QlikSense's Include, Store, Load statements operate with file path. When the original file path is not accessible by the bridge it logs errors, like:\n" +
                    "'Unable to open Include file: '\\\\inaccessible\\scripts\\include.txt''\n" +
                    "'Could not process the dependency because the source document '\\\\inaccessible\\QVDs\\file.qvd' is not accessible'\n" +
                    "\n" +
                    "You can resolve the errors by copying inaccessible files to accessible paths.\n" +
                    "For example, when necessary files are located in \\\\inaccessible\\folder you can copy them to c:\\accessible\\folder and instruct the bridge to read them from the new location with:\n" +
                    "FILEPATH [\\\\inaccessible]=[c:\\accessible]\n" +
                    "\n" +
                    "The FILEPATH option allows you to replace a portion of the original file path with a new one.\n" +
                    "\n" +
                    "You can specify multiple FILEPATH options, like:\n" +
                    "FILEPATH [\\\\inaccessible]=[c:\\accessible], FILEPATH [\\\\inaccessible2]=[c:\\accessible2]\n" +
                    "\n" +
                    "The bridge applies multiple FILEPATH options in order provided.\n" +
                    "WRONG - FILEPATH [\\\\a]=[c:\\a], FILEPATH [\\\\aa]=[c:\\aa]\n" +
                    "RIGHT - FILEPATH [\\\\aa]=[c:\\aa], FILEPATH [\\\\a]=[c:\\a]\n" +
                    "\n" +
                    "Be sure not to specify the FILEPATH be outside of the Directory path where you have the QlikSense documents you would like to import."
    );

    /**
     * Empty default, so no miscellaneous option is preset.
     */
    public static final TextLiteral BP_CUSTOMIZATION_DEFAULT = COLLECTION.new TextLiteral(
            "bp_customization_default",
            ""
    );

    /**
     * First of the run-time messages. This one has two slots: {0} for the error code and {1} for
     * the message text, in that order.
     */
    public static final TextLiteral CANNOT_START_QLIKSENSE = COLLECTION.new TextLiteral(
            "cannot_start_qliksense",
            "Could not initialize QlikSense API. Error code={0}. Message: {1}"
    );

    /**
     * No slot; it reports the API start without details.
     */
    public static final TextLiteral STARTED_QLIKSENSE = COLLECTION.new TextLiteral(
            "started_qliksense",
            "Started QlikSense API"
    );

    /**
     * One slot, {0}, for the server version string.
     */
    public static final TextLiteral CONNECTED_VERSION = COLLECTION.new TextLiteral(
            "connected_version",
            "Connected to QlikSense version {0}"
    );

    /**
     * The slot {0} sits inside single quotes in the text, so the file name is shown quoted.
     */
    public static final TextLiteral UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral(
            "unable_to_open_input_file",
            "Unable to open Input file: '{0}'"
    );

    /**
     * Progress message naming the document in {0}.
     */
    public static final TextLiteral OPENING_DOCUMENT = COLLECTION.new TextLiteral(
            "opening_document",
            "Opening document '{0}'"
    );

    /**
     * Failure counterpart of the message above, with the same single {0} slot.
     */
    public static final TextLiteral UNABLE_TO_OPEN_DOCUMENT = COLLECTION.new TextLiteral(
            "unable_to_open_document",
            "QlikSense could not open the document '{0}'"
    );

    /**
     * Progress messages through IMPORTING_VARIABLES take no slots, except IMPORTING_SHEET, whose
     * {0} holds a sheet name.
     */
    public static final TextLiteral IMPORTING_SCRIPT = COLLECTION.new TextLiteral(
            "importing_script",
            "Importing script..."
    );

    public static final TextLiteral IMPORTING_TABLES = COLLECTION.new TextLiteral(
            "importing_tables",
            "Importing tables..."
    );

    /**
     * The only progress message in this group with a slot.
     */
    public static final TextLiteral IMPORTING_SHEET= COLLECTION.new TextLiteral(
            "importing_sheet",
            "Importing sheet '{0}'..."
    );

    /**
     * Slot-free progress text for the script statement parsing phase.
     */
    public static final TextLiteral PARSING_SCRIPT_STATEMENTS = COLLECTION.new TextLiteral(
            "parsing_script_statements",
            "Parsing script statements..."
    );

    /**
     * Slot-free progress text for expression parsing.
     */
    public static final TextLiteral PARSING_EXPRESSIONS = COLLECTION.new TextLiteral(
            "parsing_expressions",
            "Parsing expressions..."
    );

    /**
     * Slot-free progress text for the variables phase.
     */
    public static final TextLiteral IMPORTING_VARIABLES = COLLECTION.new TextLiteral(
            "importing_variables",
            "Importing variables..."
    );

    /**
     * One slot for the file that failed the format check.
     */
    public static final TextLiteral UNEXPECTED_FILE_FORMAT = COLLECTION.new TextLiteral(
            "unexpected_file_format",
            "The file '{0}' may not be a valid QlikSense file."
    );

    /**
     * Two slots: {0} is the include file name in quotes and {1} follows it before the closing
     * period.
     */
    public static final TextLiteral UNABLE_TO_OPEN_INCLUDE_FILE = COLLECTION.new TextLiteral(
            "unable_to_open_include_file",
            "Unable to open Include file: '{0}' {1}."
    );

    /**
     * One slot for the variable name.
     */
    public static final TextLiteral UNABLE_TO_FIND_VARIABLE = COLLECTION.new TextLiteral(
            "unable_to_find_variable",
            "Unable to find variable: '{0}'"
    );

    /**
     * Directs the user to the bridge parameter for the DSN in {0}, which the parameters file and
     * the DatabaseType:ConnectionName option both describe.
     */
    public static final TextLiteral MISSING_ODBC_DSN_TYPE = COLLECTION.new TextLiteral(
            "missing_odbc_dsn_type",
            "Please specify the database type for ODBC DSN '{0}' in the bridge parameter."
    );

    /**
     * One slot for the include file being inlined.
     */
    public static final TextLiteral INLINING_INCLUDE_FILE = COLLECTION.new TextLiteral(
            "inlining_include_file",
            "Inlining the content of Include file: '{0}'"
    );

    /**
     * One slot for the log file that could not be opened.
     */
    public static final TextLiteral UNABLE_TO_OPEN_LOG_FILE = COLLECTION.new TextLiteral(
            "unable_to_open_log_file",
            "Unable to open Log file: '{0}'"
    );

    /**
     * One slot for the log file being processed.
     */
    public static final TextLiteral PROCESSING_LOG_FILE = COLLECTION.new TextLiteral(
            "processing_log_file",
            "Processing the content of Log file: '{0}'"
    );

    /**
     * With LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO this forms a pair with the same slots: {0} the
     * document, {1} the folder. This text says the document is skipped and names RequireLog=no as
     * the way to allow it.
     */
    public static final TextLiteral LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES = COLLECTION.new TextLiteral(
            "log_file_is_unavailable_require_yes",
            "The required log file for document '{0}' is not found in the {1} folder. The document will not be imported. If the script execution log is not required, you may specify 'RequireLog=no' in the Miscellaneous parameter."
    );

    /**
     * Counterpart of the message above: same two slots, but the text says the document script is
     * used in place of the missing log.
     */
    public static final TextLiteral LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO = COLLECTION.new TextLiteral(
            "log_file_is_unavailable_require_no",
            "The log file for document '{0}' is missing in {1} folder. Using the document script instead."
    );

    /**
     * No slot; it refers to both paths of a FILEPATH option at once.
     */
    public static final TextLiteral FILEPATH_NOT_EMPTY = COLLECTION.new TextLiteral(
            "filepath_not_empty",
            "Both filepath have to be not empty for FILEPATH Miscellaneous bridge options."
    );

    /**
     * One slot for the connection name.
     */
    public static final TextLiteral CONNECTION_NOT_FOUND = COLLECTION.new TextLiteral(
            "connection_not_found",
            "Connection '{0}' not found. Please specify this connection in QlikSense application."
    );

    /**
     * One slot for the error description.
     */
    public static final TextLiteral FATAL_BRIDGE_ERROR = COLLECTION.new TextLiteral(
            "fatal_bridge_error",
            "Fatal bridge error '{0}'."
    );

    /**
     * No slot, unlike the per-document log messages above; it points to the same RequireLog=no
     * option.
     */
    public static final TextLiteral LOG_FOLDER_IS_UNAVAILABLE_REQUIRE_YES = COLLECTION.new TextLiteral(
            "log_folder_is_unavailable_require_yes",
            "The log folder was not found. If the script execution log is not required, you may specify 'RequireLog=no' in the Miscellaneous parameter."
    );

    /**
     * One slot for the file being imported.
     */
    public static final TextLiteral IMPORTING_FILE = COLLECTION.new TextLiteral(
            "importing_file",
            "Importing file '{0}' ..."
    );

    /**
     * The whole text is the single slot {0}, so the supplied value is shown as is under its own
     * key.
     */
    public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral(
            "exception",
            "{0}"
    );

    /**
     * One slot for the file whose import failed.
     */
    public static final TextLiteral FILE_IMPORT_ERROR = COLLECTION.new TextLiteral(
            "file_import_error",
            "An error occurred while importing file '{0}'"
    );

    /**
     * Two slots: {0} the dependent document and {1} the source document it depends on.
     */
    public static final TextLiteral PROCESSING_MODEL_SOURCE = COLLECTION.new TextLiteral(
            "processing_model_source",
            "Processing document '{0}' dependency on source document '{1}'"
    );

    /**
     * One slot for the source document that was not imported.
     */
    public static final TextLiteral MODEL_SOURCE_MISSING = COLLECTION.new TextLiteral(
            "model_source_missing",
            "Could not process the dependency because the source document '{0}' was not imported"
    );

    /**
     * One slot for the file whose modification time could not be read.
     */
    public static final TextLiteral MODIFICATION_TIME_MISSING = COLLECTION.new TextLiteral(
            "modification_time_missing",
            "Could not retrieve last modification time for file '{0}'"
    );

    /**
     * One slot for the source document path that could not be read.
     */
    public static final TextLiteral MODEL_SOURCE_NOT_READABLE = COLLECTION.new TextLiteral(
            "model_source_not_readable",
            "Could not process the dependency because the source document '{0}' is not accessible"
    );

    /**
     * No slot; it reports an empty selected directory.
     */
    public static final TextLiteral NOTHIG_TO_IMPORT = COLLECTION.new TextLiteral(
            "nothig_to_import",
            "There are no QlikSense files in selected Directory."
    );

    /**
     * Slot-free progress text for the driver loading phase.
     */
    public static final TextLiteral MSG_LOADING_DRIVERS = COLLECTION.new TextLiteral(
            "msg_loading_drivers",
            "Loading drivers..."
    );

}
