/*
 * Holds the user-facing text of the Apache Spark import bridge as a single collection of keyed
 * literals: two bridge descriptions, the labels, help texts, defaults and choices of its
 * parameters, and its error, warning, status and debug messages. Each constant is built through
 * the inner TextLiteral class of the one COLLECTION instance and pairs a lowercase key, the field
 * name itself, with English text. There is no logic here, and the only ordering rule is that
 * COLLECTION must exist before any constant is built.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extending TextLiteralCollection makes the inherited inner class TextLiteral usable here, so
 * every static constant below is bound to the one collection object rather than standing alone.
 */
public class ApacheSparkImportLiterals extends TextLiteralCollection {

	/**
	 * Being private, this leaves COLLECTION as the only instance; the fixed identifier
	 * "ApacheSparkImport" is handed to the superclass.
	 */
	private ApacheSparkImportLiterals() {
		super("ApacheSparkImport");
	}

	/**
	 * Java runs static initializers in textual order, so this field must stay above every
	 * constant; moved below them, the qualified COLLECTION.new calls would run against null and
	 * class initialization would fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new ApacheSparkImportLiterals();

	/**
	 * Generic bridge description; the Glue variant below repeats this paragraph as a separate
	 * string, so an edit here is not carried over to it.
	 */
	public static final TextLiteral BRIDGE_SPEC_APACHESPARK_IMPORT_DESCRIPTION =
		COLLECTION.new TextLiteral(
			"bridge_spec_apachespark_import_description",
			"The purpose of this Apache Spark import bridge is to detect and parse all Spark the statements from the Python or Scala scripts\n" +
			"in order to generate the exact scope (data models) of the involved source and target data stores,\n" +
			"as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");

	/**
	 * Prefixes the shared paragraph with steps for locating Glue job scripts, which are downloaded
	 * from S3 into the local directory parameter.
	 */
	public static final TextLiteral BRIDGE_SPEC_APACHESPARKAMAZONGLUEETL_IMPORT_DESCRIPTION =
		COLLECTION.new TextLiteral(
			"bridge_spec_apachesparkamazonglueetl_import_description",
			"In Amazon AWS Glue Console, go to ETL / Jobs area where you can find all the ETL scripts.\n" +
			"Each of them are marked with a Type (e.g. Spark), ETL Language (e.g. Python),\n" +
			"and a Script Location showing where they are stored (by default on S3).\n" +
			"This bridge can import these scripts downloaded from S3 into local directories passed as parameter of this bridge.\n" +
			"\n" +
			"The purpose of this Apache Spark import bridge is to detect and parse all Spark the statements from the Python or Scala scripts\n" +
			"in order to generate the exact scope (data models) of the involved source and target data stores,\n" +
			"as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");

	/**
	 * Parameter texts come in groups sharing a stem: _NAME is the label, _DESC the help text,
	 * _DEFAULT the default text and _ENUM_ entries the selectable values.
	 */
	public static final TextLiteral BP_DIRECTORY_PATH_NAME =
		COLLECTION.new TextLiteral(
			"bp_directory_path_name",
			"Directory");
	public static final TextLiteral BP_DIRECTORY_PATH_DESC =
		COLLECTION.new TextLiteral(
			"bp_directory_path_desc",
			"Select a directory with the textual files that contain the code to import");
	public static final TextLiteral BP_DIRECTORY_PATH_DEFAULT =
		COLLECTION.new TextLiteral(
			"bp_directory_path_default",
			"");

	public static final TextLiteral BP_LANGUAGE_NAME =
		COLLECTION.new TextLiteral(
			"bp_language_name",
			"Code Language");
	public static final TextLiteral BP_LANGUAGE_DESC =
		COLLECTION.new TextLiteral(
			"bp_language_desc",
			"Select the language");
	/**
	 * The two Code Language choices, Python and Scala, match the two script languages named in the
	 * bridge descriptions.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_PYTHON =
		COLLECTION.new TextLiteral(
			"bp_language_enum_python",
			"Python");
	public static final TextLiteral BP_LANGUAGE_ENUM_SCALA =
		COLLECTION.new TextLiteral(
			"bp_language_enum_scala",
			"Scala");

	public static final TextLiteral BP_FILE_FILTER_NAME =
		COLLECTION.new TextLiteral(
			"bp_file_filter_name",
			"File Filter");
	/**
	 * The doubled backslashes are Java escapes, so users see the examples as '.*\.py' and
	 * '-\.tar\.gz', and \" shows as a plain double quote around "my file.py".
	 */
	public static final TextLiteral BP_FILE_FILTER_DESC =
		COLLECTION.new TextLiteral(
			"bp_file_filter_desc",
			"Specify a search filter for files. Use regular expressions in java format if needed (e.g. '.*\\.py'). Multiple conditions can be defined by using a space as a separator (e.g. 'file1 file2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my file.py\"). Negation can be defined with the preceeding dash character (e.g. '-\\.tar\\.gz').");
	public static final TextLiteral BP_FILE_FILTER_DEFAULT =
		COLLECTION.new TextLiteral(
			"bp_file_filter_default",
			"");
	public static final TextLiteral BP_DIRECTORY_FILTER_NAME =
		COLLECTION.new TextLiteral(
			"bp_directory_filter_name",
			"Directory Filter");
	public static final TextLiteral BP_DIRECTORY_FILTER_DESC =
		COLLECTION.new TextLiteral(
			"bp_directory_filter_desc",
			"Specify a search filter for the sub directories. Use regular expressions in java format if needed (e.g. '.*_script'). Multiple conditions can be defined by using a space as a separator (e.g. 'directory1 directory2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my directory\"). Negation can be defined with the preceeding dash character (e.g. '-bin').");


	public static final TextLiteral BP_MISCELLANEOUS_NAME =
			COLLECTION.new TextLiteral(
				"bp_miscellaneous_name",
				"Miscellaneous");
	/**
	 * Documents three options in one text: -e sets the encoding with UTF-8 as the fallback, -p
	 * points to the yaml entry-point file, and -pppd turns on DI/ETL post-processing.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC =
		COLLECTION.new TextLiteral(
			"bp_miscellaneous_desc",
			"Specify miscellaneous options identified with a -letter and value.\n\n" +
			"For example, -e UTF-16\n\n" +
			"-e: encoding. This value will be used to load text from the specified script files. By default, UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII.\n" +
			"-p: parameters. Full path to the yaml file that defines all the entry points for the scripts to parse as well as their input parameters. The new template will be generated automatically if the file doesn't exist. Use double quotes in order to escape the path that contains spaces.\n" +
            "-pppd. enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.");
	/**
	 * Default for the Directory Filter group declared before the Miscellaneous texts; its position
	 * does not matter, because each constant depends only on COLLECTION.
	 */
	public static final TextLiteral BP_DIRECTORY_FILTER_DEFAULT =
		COLLECTION.new TextLiteral(
			"bp_directory_filter_default",
			"");

	/**
	 * Messages from here on mostly carry a {0} slot for the value they report, and the two
	 * "Error:" texts also carry {1}; the key prefix err, wrn or warn, sts, or dbg marks the kind.
	 */
	public static final TextLiteral ERR_MISSING_REQUIRED_DIRECTORY =
		COLLECTION.new TextLiteral(
			"err_missing_required_directory",
			"Could not find required directory: {0}");

	public static final TextLiteral ERR_FAILED_LOAD_FILE =
		COLLECTION.new TextLiteral(
			"err_failed_load_file",
			"Failed to access/read file: '{0}'");

	public static final TextLiteral STS_PROCESSING_DIRECTORY =
		COLLECTION.new TextLiteral(
			"sts_processing_directory",
			"Processing directory '{0}'...");

	public static final TextLiteral DBG_PROCESSING_FILE =
		COLLECTION.new TextLiteral(
			"dbg_processing_file",
			"Processing file '{0}'...");

	public static final TextLiteral STS_PARSING =
		COLLECTION.new TextLiteral(
			"sts_parsing",
			"Loaded {0} files. Parsing...");

	/**
	 * The text promises the same UTF-8 fallback that the -e option description states.
	 */
	public static final TextLiteral WRN_UNSUPPORTED_ENCODING =
		COLLECTION.new TextLiteral(
			"wrn_unsupported_encoding",
			"Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.");

	public static final TextLiteral ERR_FILE_CORRUPTED = 
		COLLECTION.new TextLiteral(
			"err_file_corrupted",
			"File '{0}' is either corrupted or not supported.");

	/**
	 * Same text as DBG_ERROR further down, but under its own key, so the two can be reworded
	 * independently.
	 */
	public static final TextLiteral DBG_FILE_CORRUPTED = 
		COLLECTION.new TextLiteral(
			"dbg_file_corrupted",
			"Error: '{0}': {1}.");

	public static final TextLiteral WRN_UNSUPPORTED_MISC_PARAM =
		COLLECTION.new TextLiteral(
			"wrn_unsupported_misc_param",
			"Unsupported miscellaneous parameter '{0}'.");

	public static final TextLiteral WRN_CANNOT_FIND_SOURCE = 
		COLLECTION.new TextLiteral(
			"wrn_cannot_find_source",
			"Cannot identify the source for data set '{0}'.");

	public static final TextLiteral STS_PARSING_FILE = 
			COLLECTION.new TextLiteral(
				"sts_parsing_file",
				"Parsing file '{0}'...");
	/**
	 * Unlike its neighbours, this message has no {0} slot and names no statement.
	 */
	public static final TextLiteral WRN_CANNOT_RESOLVE_CONNECTION =
		COLLECTION.new TextLiteral(
			"wrn_cannot_resolve_connection",
			"Cannot resolve connection for one of the Execute statements.");
	
	public static final TextLiteral WRN_FUNCTION_NOTDOCUMENTED =
			COLLECTION.new TextLiteral(
				"wrn_function_notdocumented",
				"Funcion '{0}' is registered in module '{1}' but not documented.'");
	
	/**
	 * Its key starts with warn_ rather than wrn_, so a search by prefix has to cover both
	 * spellings.
	 */
	public static final TextLiteral WARN_FAILED_PARSING_SQL = 
		COLLECTION.new TextLiteral(
			"warn_failed_parsing_sql",
			"Failed to parse sql query: '{0}'");

	public static final TextLiteral DBG_ERROR = 
		COLLECTION.new TextLiteral(
			"dbg_error",
			 "Error: '{0}': {1}.");

	public static final TextLiteral WRN_CONDITION_NOT_PARSED =
			COLLECTION.new TextLiteral(
				"wrn_condition_not_parsed",
				"Condition '{0}' was not parsed.");

	public static final TextLiteral WRN_ALIAS_REDEFINED = COLLECTION.new TextLiteral(
		"wrn_alias_redefined",
		"Alias is applied for more then once for column '{0}'.");

	public static final TextLiteral WRN_EXPR_NOT_PARSED =
		COLLECTION.new TextLiteral(
			"wrn_expr_not_parsed",
			"Expression '{0}' was not parsed.");

	public static final TextLiteral STS_ANALYZING_FILE =
		COLLECTION.new TextLiteral(
				"sts_analyzing_file",
				"Analyzing file '{0}'...");

	public static final TextLiteral ERR_CANNOT_PROCESS_FILE =
		COLLECTION.new TextLiteral(
			"err_cannot_process_file",
			"Failed to process file '{0}'.");
}
