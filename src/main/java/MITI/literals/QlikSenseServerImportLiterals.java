/*
 * Holds the user-facing text for a reporting-server import: a description of the import, the name,
 * help text and default value of each connection and option parameter, and the progress and error
 * messages it logs. Every constant is a literal created through the single collection instance,
 * and each pairs a lowercase key with its default English text. Static initialization runs from
 * top to bottom, so the collection instance must exist before any literal is built. Callers then
 * read the literals through the public static fields.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Callers never instantiate this class. They only reach the public static literal fields, and each
 * of those belongs to the one collection built below.
 */
public class QlikSenseServerImportLiterals extends TextLiteralCollection
{
    /**
     * This must stay the first static field. Static initializers run in textual order, and every
     * literal below uses this instance in a qualified inner-class creation. Declaring it later
     * would leave it null when those initializers run, and class initialization would fail with a
     * NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new QlikSenseServerImportLiterals();

    /**
     * Private, so the instance held in the collection field is the only one this class creates.
     */
    private QlikSenseServerImportLiterals()
    {
        // Passes the collection's name to the base class; what the base does with it is decided
        // there.
        super("QlikSenseServerImport");
    }

    /**
     * Long description of the import, including a short question-and-answer section. Double
     * newlines split it into paragraphs so each question and answer stays a separate block. Each
     * key in this class is its field name in lowercase, a convention worth keeping when adding
     * entries.
     */
    public static final TextLiteral BRIDGE_SPEC_QLIKSENSESERVER_IMPORT_DESCRIPTION =
            COLLECTION.new TextLiteral("bridge_spec_qliksenseserver_import_description",
                    "This bridge imports reporting metadata (QVF applications) from the Qlik Sense server using the Qlik Engine API (JSON over WebSocket).\n\n" +
                            "FREQUENTLY ASKED QUESTIONS\n\n" +
                            "Q: When do I need to generate execution log files?\n" +
                            "A: Reports use data load scripts. The execution log files contain information that help the bridge understand the scripts' expressions.  Whenever the script contains variables, loops, or dynamic script statements, execution log files may be useful.\n\n" +
                            "Q: How do I provide information to help the support team reproduce an issue?\n" +
                            "A: Provide an archive of the files involved (QVF, QVD, execution logs, external scripts).");

    /**
     * Parameters follow a triplet pattern of NAME, DESC and DEFAULT literals that share a key
     * prefix; this triplet is the folder of script execution logs.
     */
    public static final TextLiteral BP_QLIKSENSE_LOG_LOCATION_NAME = COLLECTION.new TextLiteral("bp_qliksense_log_location_name", "Log Folder");
    /**
     * In Java source each doubled backslash yields one, so the sample path renders as
     * \\server\share\ArchivedLogs\computerName\Script. The closing sentence points to the
     * RequireLog=no option documented under the miscellaneous parameter, so the two texts should
     * change together.
     */
    public static final TextLiteral BP_QLIKSENSE_LOG_LOCATION_DESC = COLLECTION.new TextLiteral("bp_qliksense_log_location_desc", "Path to Qlik Sense script log folder.\n" +
            "The script log files contain information that help the bridge understand the script expressions.\n" +
            "Whenever the script contains variables, loops, or dynamic script statements, execution log files may be useful.\n" +
            "This folder is located on Qlik Sense Server in Archive logs folder\n" +
            "and specified during installation of Qlik Sense Enterprise and has to be network folder.\n" +
            "For example \\\\server\\share\\ArchivedLogs\\computerName\\Script.\n" +
            "If you believe the script execution logs are not required, you may specify 'RequireLog=no' in the Miscellaneous parameter.");
    public static final TextLiteral BP_QLIKSENSE_LOG_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_qliksense_log_location_default", "");

    /**
     * Folder holding the QVD files that load scripts read; unlike the log folder, its help text is
     * a single sentence.
     */
    public static final TextLiteral BP_QLIKSENSE_QVD_LOCATION_NAME = COLLECTION.new TextLiteral("bp_qliksense_qvd_location_name", "Qvd Folder");
    public static final TextLiteral BP_QLIKSENSE_QVD_LOCATION_DESC = COLLECTION.new TextLiteral("bp_qliksense_qvd_location_desc", "Path to qvd folder.");
    public static final TextLiteral BP_QLIKSENSE_QVD_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_qliksense_qvd_location_default", "");

    /**
     * Client certificate file triplet. Its help walks through exporting the certificate, with each
     * numbered step on its own line through embedded newlines.
     */
    public static final TextLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION_NAME = COLLECTION.new TextLiteral("bp_qliksense_certificate_location_name", "Certificate");
    public static final TextLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION_DESC = COLLECTION.new TextLiteral("bp_qliksense_certificate_location_desc", "Path to the client certificate file (e.g. client.pfx).  The client certificate is required for authenticating with the Qlik Sense server.\n" +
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
            "client.pfx, root.cer, server.pfx. If the export fails, the dialog displays Certificates export could not complete.");
    /**
     * Default for the certificate path, built like the other path defaults in this class.
     */
    public static final TextLiteral BP_QLIKSENSE_CERTIFICATE_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_qliksense_certificate_location_default" , "");

    /**
     * Password for that certificate file; the certificate help above notes that a password is
     * optional at export time.
     */
    public static final TextLiteral BP_CERTIFICATE_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_certificate_password_name", "Certificate Password");
    public static final TextLiteral BP_CERTIFICATE_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_certificate_password_desc", "Password for client certificate.");
    public static final TextLiteral BP_CERTIFICATE_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_certificate_password_default", "");

    /**
     * Engine endpoint triplet. Unlike most other parameters here, its default is a filled-in
     * WebSocket address rather than empty text.
     */
    public static final TextLiteral BP_QLIKSENSE_ENGINE_API_URL_NAME = COLLECTION.new TextLiteral("bp_qliksense_engine_api_url_name", "Engine API URL");
    /**
     * The two URI forms in this help differ only in whether a port or a virtual proxy segment
     * precedes the /app/ path.
     */
    public static final TextLiteral BP_QLIKSENSE_ENGINE_API_URL_DESC = COLLECTION.new TextLiteral("bp_qliksense_engine_api_url_desc", "URL of the Qlik Engine API.\n" +
            "To use the Qlik Engine API, you need to open a WebSocket to the engine using one of the following URIs:\n" +
            "wss://server.domain.com:4747/app/ or wss://server.domain.com[/virtual proxy]/app/");
    /**
     * The default uses the port-based form from the help above, pointing at the local machine with
     * the trailing /app/ path.
     */
    public static final TextLiteral BP_QLIKSENSE_ENGINE_API_URL_DEFAULT = COLLECTION.new TextLiteral("bp_qliksense_engine_api_url_default" , "wss://localhost:4747/app/");

    /**
     * Directory and user together identify the account used to authenticate. The directory default
     * is Internal, while the user default is empty.
     */
    public static final TextLiteral BP_USER_DIRECTORY_NAME = COLLECTION.new TextLiteral("bp_user_directory_name", "User directory");
    public static final TextLiteral BP_USER_DIRECTORY_DESC = COLLECTION.new TextLiteral("bp_user_directory_desc", "To authenticate with Qlik Sense server you have to specify user directory.\n" +
            "You can see user directory on page Users of Qlik Management Console (https://server.domain.com/qmc).");
    public static final TextLiteral BP_USER_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral("bp_user_directory_default", "Internal");

    /**
     * User name triplet; its help text mirrors the directory help in wording and in the console
     * page it refers to.
     */
    public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
    public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", "To authenticate with Qlik Sense server you have to specify user name.\n" +
            "You can see user name on page Users of Qlik Management Console (https://server.domain.com/qmc).");
    public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", "");

    /**
     * The Miscellaneous parameter collects several options typed into one string, each starting
     * with a dash.
     */
    public static final TextLiteral BP_CUSTOMIZATION_NAME = COLLECTION.new TextLiteral("bp_customization_name", "Miscellaneous");
    /**
     * The help covers DatabaseType, DIRECTORY, RequireLog, FILEPATH and the -m memory option, with
     * a combined example. Its FILEPATH section says replacements apply in the order given and
     * shows the longer prefix listed before the shorter one. Keep that ordering advice consistent
     * with how the options are actually processed.
     */
    public static final TextLiteral BP_CUSTOMIZATION_DESC = COLLECTION.new TextLiteral("bp_customization_desc", "Specify the following miscellaneous options:\n" +
            "- ODBC connection database type\n" +
            "- Replace DIRECTORY statement\n" +
            "- Require script log\n\n\n" +
            "ODBC connection database type\n" +
            "When Qlik Sense connects to a database using ODBC the database type is unknown. It is necessary to understand lineage through database specific SQL syntax.\n" +
            "Specify default database type using DatabaseType string (e.g. '-DatabaseType []=Oracle'). When the Qlik Sense application connects to different database types, you may specify each type using the  associated connection name (e.g. for 'ODBC CONNECT TO ConnectionName' use 'ConnectionName=Oracle'). It is possible to mix the default database type with connection database types (e.g. '-DatabaseType []=Oracle, ConnectionName= TERADATA').\n\n" +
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
            "ACCESS\n\n\n" +
            "DIRECTORY statement\n" +
            "A Qlik Sense DIRECTORY statement is used to set the Directory path for subsequent LOAD statements. When this directory is inaccessible use a DIRECTORY statement to redirect it to another directory.\n" +
            "To do so, copy the DIRECTORY statement from a script log file, add '=' and specify the path to another directory.\n" +
            "Example:\n" +
            "-DIRECTORY [c:\\folder1]=[d:\\folder2]\n" +
            "In this case, folder 'c:\\folder' is redirected to 'd:\\folder2' folder.\n\n" +
            "When  the path after the DIRECTORY statement is empty, all DIRECTORY statements are  redirected to the specified directory.\n" +
            "Example:\n" +
            "-DIRECTORY []=[d:\\folder2]\n\n\n" +
            "Script log\n" +
            "The script execution logs are employed to understand what tables applications use and to determine the lineage to their sources (e.g. QVD or database). When the log is not available an error message is logged.   If the script execution log is not required, one may specify 'RequireLog=no'.\n" +
            "Note: when a log file is missing, its original script is used. In this case, some or all metadata details could be lost as scripts are dynamic  because of loops, subroutines, variable definitions.\n\n" +
            "For example, the following will set the default database type to Oracle, asks to not require logs and redirects all DIRECTORY statements:\n" +
            "'-DatabaseType []=Oracle -RequireLog=no -DIRECTORY []=[d:\\folder2]'\n\n" +
            "FILEPATH\n" +
            "Qlik Sense's Include, Store, Load statements operate with file path. When the original file path is not accessible by the bridge it logs errors, like:\n" +
            "'Unable to open Include file: '\\\\inaccessible\\scripts\\include.txt''\n" +
            "'Could not process the dependency because the source document '\\\\inaccessible\\QVDs\\file.qvd' is not accessible'\n\n" +
            "You can resolve the errors by copying inaccessible files to accessible paths.\n" +
            "For example, when necessary files are located in \\\\inaccessible\\folder you can copy them to c:\\accessible\\folder and instruct the bridge to read them from the new location with:\n" +
            "-FILEPATH [\\\\inaccessible]=[c:\\accessible]\n\n" +
            "The FILEPATH option allows you to replace a portion of the original file path with a new one.\n\n" +
            "You can specify multiple FILEPATH options, like:\n" +
            "-FILEPATH [\\\\inaccessible]=[c:\\accessible], [\\\\inaccessible2]=[c:\\accessible2]\n\n" +
            "The bridge applies multiple FILEPATH options in order provided.\n" +
            "WRONG - -FILEPATH [\\\\a]=[c:\\a], [\\\\aa]=[c:\\aa]\n" +
            "RIGHT - -FILEPATH [\\\\aa]=[c:\\aa], [\\\\a]=[c:\\a]\n\n" +
            "Be sure not to specify the FILEPATH be outside of the Directory path where you have the Qlik Sense documents you would like to import.\n\n" +
            "Bridge still supports old comma separated format for miscellaneous options.\n\n" +
            "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).");

    /**
     * Default for the miscellaneous options string, declared after its long description like the
     * other triplets.
     */
    public static final TextLiteral BP_CUSTOMIZATION_DEFAULT = COLLECTION.new TextLiteral("bp_customization_default", "");

    /**
     * Applications triplet. The help says an empty value imports every application, so any change
     * to that rule also needs this text updated.
     */
    public static final TextLiteral BP_APP_NAME = COLLECTION.new TextLiteral("bp_app_name", "Applications");
    public static final TextLiteral BP_APP_DESC = COLLECTION.new TextLiteral("bp_app_desc", "Specify applications ids you want ot import.\nLeft empty if you want to import all applications");
    public static final TextLiteral BP_APP_DEFAULT = COLLECTION.new TextLiteral("bp_app_default", "");


    /**
     * From here on the literals are runtime messages. {0} and {1} are numbered placeholders filled
     * with file or document names when the message is produced.
     */
    public static final TextLiteral IMPORTING_FILE = COLLECTION.new TextLiteral("importing_file", "Importing file '{0}' ...");
    /**
     * The pattern is only the first placeholder, so the produced message is exactly its first
     * argument.
     */
    public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "{0}");
    /**
     * Names the file that failed. It is paired with the importing message above, which takes the
     * same single argument.
     */
    public static final TextLiteral FILE_IMPORT_ERROR = COLLECTION.new TextLiteral("file_import_error", "An error occurred while importing file '{0}'");
    /**
     * Takes two arguments in this order: first the dependent document, then the source document it
     * depends on.
     */
    public static final TextLiteral PROCESSING_MODEL_SOURCE = COLLECTION.new TextLiteral("processing_model_source", "Processing document '{0}' dependency on source document '{1}'");
    /**
     * Used when the source document was not among those imported. The message below covers a
     * source that exists but cannot be read, so keep the two distinct.
     */
    public static final TextLiteral MODEL_SOURCE_MISSING = COLLECTION.new TextLiteral("model_source_missing", "Could not process the dependency because the source document '{0}' was not imported");
    /**
     * Reported per file when its last modification time cannot be obtained; the single argument is
     * the file name.
     */
    public static final TextLiteral MODIFICATION_TIME_MISSING = COLLECTION.new TextLiteral("modification_time_missing", "Could not retrieve last modification time for file '{0}'");
    /**
     * The miscellaneous help quotes this message as an example of an inaccessible-path error that
     * FILEPATH can resolve, so rewording it affects that help text too.
     */
    public static final TextLiteral MODEL_SOURCE_NOT_READABLE = COLLECTION.new TextLiteral("model_source_not_readable", "Could not process the dependency because the source document '{0}' is not accessible");
    /**
     * Reported when the selected directory yields nothing to import; it takes no arguments.
     */
    public static final TextLiteral NOTHIG_TO_IMPORT = COLLECTION.new TextLiteral("nothig_to_import", "There are no Qlik Sense files in selected Directory.");
    /**
     * Lists the connection parameters above so the user can check them together. Update it if a
     * connection parameter is added or renamed.
     */
    public static final TextLiteral CANNOT_CONNECT = COLLECTION.new TextLiteral("cannot_connect", "Cannot connect to Qlik Sense Engine API. PLease check Engine API URL, certificate, certificate password, user directory and user bridge parameters.");

    /**
     * Progress message without placeholders, shown while drivers load.
     */
    public static final TextLiteral MSG_LOADING_DRIVERS = COLLECTION.new TextLiteral("msg_loading_drivers", "Loading drivers...");
}
