/*
 * Defines the English texts for a QlikView import bridge as keyed entries of one literal
 * collection: the bridge description, the name, description and default of each bridge parameter,
 * and the progress and error messages. A private constructor creates the single collection
 * instance, and every public constant is built through that instance from a lowercase key and a
 * default text. The constants are created in the order they appear, during class initialization,
 * so the first access to any one of them builds all of them. Message texts hold numbered
 * placeholders such as {0} and {1} for values supplied when the message is used.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extending TextLiteralCollection lets the inherited inner type TextLiteral be created against an
 * instance of this class; the class adds no methods, only constants.
 */
public class QlikViewImportLiterals extends TextLiteralCollection
{
	/**
	 * Private so that COLLECTION below stays the only instance; the string handed to the
	 * superclass is the collection name and is passed as it stands.
	 */
	private QlikViewImportLiterals()
	{
		super("QlikViewImport");
	}

	/**
	 * Must stay above every constant: static initializers run in textual order, so a constant
	 * declared before this field would evaluate COLLECTION.new while COLLECTION is still null and
	 * fail with a NullPointerException during class initialization. The field is not final, but
	 * nothing in this class reassigns it.
	 */
	private static TextLiteralCollection COLLECTION = new QlikViewImportLiterals();

	// Bridge spec translations
	public static final TextLiteral BRIDGE_SPEC_QLIKVIEW_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_qlikview_import_description", String.join("\n",
			"This bridge imports reporting metadata from QlikView documents.",
			"The bridge requires the QlikView software and its COM/OLE API to be installed on the machine that is executing this bridge.",
			"",
			"Please ensure that the needed file is available, and consult the Miscellaneous parameter documentation for additional information.",
			"",
			"As connectivity to the API is through COM based automation, please be sure to close all QlikView instances and check the Task Manager to confirm there are no QlikView processes running, as these may interfere with the startup of a new process.",
			"",
			"",
			"FREQUENTLY ASKED QUESTIONS",
			"",
			"Q: What do I do if the bridge appears to stop processing for a long time with no log messages after 'Connected to QlikView version xx.xx.xxxxx.x'?",
			"A: Pop-up dialog issue: As connectivity to the API is through COM based automation, the import may be blocked because a dialog message may "
					+ " have been issued by QlikView and it is awaiting a response. In order to address this issue, you must look for windows in the background that "
					+ " would be the dialog requiring user attention. In some case, e.g., if the bridge is executed as a service rather than directly as an application, "
					+ " in order to ensure that you see this message, you will need to re-run the bridge as a full application rather than a service."));

	/**
	 * The file parameter, like the user, password, parameters-file and miscellaneous parameters
	 * below, comes as a NAME, DESC and DEFAULT triple whose keys share one prefix and end in
	 * _name, _desc and _default.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "File path of the QVW document or QVD file to import. When importing a QVW document its execution log should be located next to it.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User ID");
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", "User ID specified in Section Access. If User ID is incorrect bridge will hang because of Qlikview pop-up window which will wait for correct User ID.");
	public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", "");

	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "Password specified in Section Access.");
	public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default", "");

	public static final TextLiteral BP_PARAMETERS_FILE_NAME = COLLECTION.new TextLiteral("bp_parameters_file_name", "Parameters file");
	/**
	 * The \n escapes put each example entry, ODBC_DSN1=ORACLE and ODBC_DSN2=DB2, on its own line,
	 * showing one key=value pair per line of the parameters file.
	 */
	public static final TextLiteral BP_PARAMETERS_FILE_DESC = COLLECTION.new TextLiteral("bp_parameters_file_desc", "This text file allows specifying parameters such as the "
			+ "type of ODBC DSN database connections used in QlikView documents:\nODBC_DSN1=ORACLE\nODBC_DSN2=DB2");
	public static final TextLiteral BP_PARAMETERS_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_parameters_file_default", "");

	public static final TextLiteral BP_CUSTOMIZATION_NAME = COLLECTION.new TextLiteral("bp_customization_name", "Miscellaneous");
	/**
	 * String.join with "\n" makes each argument one line of the text, so an empty string argument
	 * gives a blank line and the pair "", "" gives two; parts joined with + stay on a single line.
	 * In the Java source each doubled backslash is one backslash in the text, so "c:\\folder1"
	 * reads c:\folder1 and "\\\\inaccessible" reads \\inaccessible. Several messages further down
	 * are quoted or referred to in this text, so their wording and this description change
	 * together.
	 */
	public static final TextLiteral BP_CUSTOMIZATION_DESC = COLLECTION.new TextLiteral("bp_customization_desc", String.join("\n",
			"Specify the following miscellaneous options using a comma separated string:",
			"- ODBC connection database type",
			"- Replace DIRECTORY statement",
			"- Require QVW execution log",
			"", "",
			"ODBC connection database type",
			"When QlikView connects to a database using ODBC the database type is unknown. It is necessary to understand lineage through database specific SQL syntax.",
			"Specify default database type using DatabaseType string (e.g. 'DatabaseType=Oracle'). When the QlikView application connects to different database types, you may specify each type using the "
					+ " associated connection name (e.g. for 'ODBC CONNECT TO ConnectionName' use 'DatabaseType:ConnectionName=Oracle'). It is possible to mix the default database type with connection database types (e.g. 'DatabaseType=Oracle, DatabaseType:ConnectionName= TERADATA').",
			"",
			"Here is a list of major supported database type:",
			"ORACLE",
			"SQL SERVER",
			"DB2",
			"TERADATA",
			"SYBASE",
			"GREENPLUM",
			"NETEZZA",
			"POSTGRESQL",
			"MYSQL",
			"HIVE",
			"ACCESS",
			"",
			"",
			"DIRECTORY statement",
			"A QlikView DIRECTORY statement is used to set the Directory path for subsequent LOAD statements. When this directory is inaccessible use a DIRECTORY statement to redirect it to another directory.",
			"To do so, copy the DIRECTORY statement from a QVW file log, add '=' and specify the path to another directory.",
			"Example:",
			"DIRECTORY [c:\\folder1]=[d:\\folder2]",
			"In this case, folder 'c:\\folder' is redirected to 'd:\\folder2' folder.",
			"",
			"When  the path after the DIRECTORY statement is empty, all DIRECTORY statements are  redirected to the specified directory.",
			"Example:",
			"DIRECTORY []=[d:\\folder2]",
			"",
			"",
			"QVW execution log",
			"The QVW script execution logs are employed to understand what tables QVW files use and to determine the lineage to their sources (e.g. QVD or database). When the log is not available an error message is logged.   If the QVW script execution log is not required, one may specify 'RequireLog=no'.",
			"Note: when a log file is missing, its original script is used. In this case, some or all metadata details could be lost as scripts are dynamic  because of loops, subroutines, variable definitions.",
			"",
			"For example, the following will set the default database type to Oracle, asks to not require logs and redirects all DIRECTORY statements:",
			"'DatabaseType=Oracle, RequireLog=no, DIRECTORY []=[d:\\folder2]'",
			"",
			"FILEPATH",
			"QlikView's Include, Store, Load statements operate with file path. When the original file path is not accessible by the bridge it logs errors, like:",
			"'Unable to open Include file: '\\\\inaccessible\\scripts\\include.txt''",
			"'Could not process the dependency because the source document '\\\\inaccessible\\QVDs\\file.qvd' is not accessible'",
			"",
			"You can resolve the errors by copying inaccessible files to accessible paths.",
			"For example, when necessary files are located in \\\\inaccessible\\folder you can copy them to c:\\accessible\\folder and instruct the bridge to read them from the new location with:",
			"FILEPATH [\\\\inaccessible]=[c:\\accessible]",
			"",
			"The FILEPATH option allows you to replace a portion of the original file path with a new one.",
			"",
			"You can specify multiple FILEPATH options, like:",
			"FILEPATH [\\\\inaccessible]=[c:\\accessible], FILEPATH [\\\\inaccessible2]=[c:\\accessible2]",
			"",
			"The bridge applies multiple FILEPATH options in order provided.",
			"WRONG - FILEPATH [\\\\a]=[c:\\a], FILEPATH [\\\\aa]=[c:\\aa]",
			"RIGHT - FILEPATH [\\\\aa]=[c:\\aa], FILEPATH [\\\\a]=[c:\\a]",
			"",
			"Be sure not to specify the FILEPATH be outside of the Directory path where you have the QlikView documents you would like to import."));
	public static final TextLiteral BP_CUSTOMIZATION_DEFAULT = COLLECTION.new TextLiteral("bp_customization_default", "");

	public static final TextLiteral BP_CLOSE_AFTER_EXECUTION_NAME = COLLECTION.new TextLiteral("bp_close_after_execution_name", "Close after execution");
	/**
	 * Built like the miscellaneous description, one argument per line, with the two values 'False'
	 * and 'True' each on a line of its own.
	 */
	public static final TextLiteral BP_CLOSE_AFTER_EXECUTION_DESC = COLLECTION.new TextLiteral("bp_close_after_execution_desc", String.join("\n",
			"Close the QlikView application after importing the document. By default the tool will be closed.",
			"",
			"'False' - The application is left open on the desktop after the bridge has run.",
			"'True' - The application is closed after the bridge has run.",
			"",
			"Note that the application is started on the same machine where this bridge is running.",
			"",
			"If running this bridge remotely on a distant server, this parameter should be set to 'True', otherwise the application will be left running on the server."));

	/**
	 * From here on the constants are log messages rather than parameter texts. The numbers in
	 * braces are positional, so this message takes two arguments, an error code for {0} and a
	 * message for {1}; for example, code 5 and "Access denied" give "Could not initialize QlikView
	 * API. Error code=5. Message: Access denied".
	 */
	public static final TextLiteral CANNOT_START_QLIKVIEW = COLLECTION.new TextLiteral("cannot_start_qlikview", "Could not initialize QlikView API. Error code={0}. Message: {1}");
	public static final TextLiteral STARTED_QLIKVIEW = COLLECTION.new TextLiteral("started_qlikview", "Started QlikView API");
	/**
	 * {0} takes the version shown in the description's FAQ as 'xx.xx.xxxxx.x'; the FAQ quotes this
	 * message by its text, so rewording it would leave the FAQ pointing at a message that no
	 * longer appears.
	 */
	public static final TextLiteral CONNECTED_VERSION = COLLECTION.new TextLiteral("connected_version", "Connected to QlikView version {0}");
	public static final TextLiteral UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("unable_to_open_input_file", "Unable to open Input file: '{0}'");
	public static final TextLiteral OPENING_DOCUMENT = COLLECTION.new TextLiteral("opening_document", "Opening document '{0}'");
	public static final TextLiteral UNABLE_TO_OPEN_DOCUMENT = COLLECTION.new TextLiteral("unable_to_open_document", "QlikView could not open the document '{0}'");
	public static final TextLiteral IMPORTING_SCRIPT = COLLECTION.new TextLiteral("importing_script", "Importing script...");
	public static final TextLiteral IMPORTING_TABLES = COLLECTION.new TextLiteral("importing_tables", "Importing tables...");
	public static final TextLiteral IMPORTING_SHEET = COLLECTION.new TextLiteral("importing_sheet", "Importing sheet '{0}'...");
	public static final TextLiteral PARSING_SCRIPT_STATEMENTS = COLLECTION.new TextLiteral("parsing_script_statements", "Parsing script statements...");
	public static final TextLiteral PARSING_EXPRESSIONS = COLLECTION.new TextLiteral("parsing_expressions", "Parsing expressions...");
	public static final TextLiteral IMPORTING_VARIABLES = COLLECTION.new TextLiteral("importing_variables", "Importing variables...");
	public static final TextLiteral UNEXPECTED_FILE_FORMAT = COLLECTION.new TextLiteral("unexpected_file_format", "The file '{0}' may not be a valid QlikView file.");
	/**
	 * The FILEPATH section of the miscellaneous description quotes this message with a sample
	 * path, \\inaccessible\scripts\include.txt, as one of the errors the FILEPATH option resolves.
	 */
	public static final TextLiteral UNABLE_TO_OPEN_INCLUDE_FILE = COLLECTION.new TextLiteral("unable_to_open_include_file", "Unable to open Include file: '{0}'");
	public static final TextLiteral UNABLE_TO_FIND_VARIABLE = COLLECTION.new TextLiteral("unable_to_find_variable", "Unable to find variable: '{0}'");
	/**
	 * The parameters file named here is the one described by BP_PARAMETERS_FILE_DESC, whose
	 * ODBC_DSN1=ORACLE example shows the form of entry this message asks for.
	 */
	public static final TextLiteral MISSING_ODBC_DSN_TYPE = COLLECTION.new TextLiteral("missing_odbc_dsn_type", "Please specify the database type for ODBC DSN '{0}' in the parameters file");

	public static final TextLiteral INLINING_INCLUDE_FILE = COLLECTION.new TextLiteral("inlining_include_file", "Inlining the content of Include file: '{0}'");
	public static final TextLiteral UNABLE_TO_OPEN_LOG_FILE = COLLECTION.new TextLiteral("unable_to_open_log_file", "Unable to open Log file: '{0}'");
	public static final TextLiteral PROCESSING_LOG_FILE = COLLECTION.new TextLiteral("processing_log_file", "Processing the content of Log file: '{0}'");
	/**
	 * The two log-file messages match the RequireLog option described under Miscellaneous: the
	 * _YES text says the document will not be imported when its log is missing, while the _NO
	 * text, for RequireLog=no, says the document script is used instead.
	 */
	public static final TextLiteral LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES = COLLECTION.new TextLiteral("log_file_is_unavailable_require_yes", "The required log file for document '{0}' is missing. The document will not be imported.");
	public static final TextLiteral LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO = COLLECTION.new TextLiteral("log_file_is_unavailable_require_no", "The log file for document '{0}' is missing. Using the document script instead.");

	/**
	 * Text for a FILEPATH [old]=[new] option where either side is empty, for instance FILEPATH
	 * []=[c:\accessible]; an empty left side is allowed for DIRECTORY []=[d:\folder2] in the
	 * description above, but this message requires both FILEPATH paths.
	 */
	public static final TextLiteral FILEPATH_NOT_EMPTY = COLLECTION.new TextLiteral("filepath_not_empty", "Both filepath have to be not empty for FILEPATH Miscellaneous bridge options.");
}
