/*
 * Holds the English texts for the SQL Server Analysis Services bridge as one shared collection. A
 * private constructor names the collection, and one static instance is built. Every public
 * constant is an inner TextLiteral created through that instance, so it belongs to it. Each
 * literal pairs a lowercase key with its default text, which may hold numbered placeholders such
 * as {0} that are filled in when a message is reported. MBC_SSASDX reads these constants to build
 * its bridge options and coded messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Defines literal message texts and templates.
 */
public class MicrosoftSqlServerAsLiterals extends TextLiteralCollection {
	/**
	 * Private constructor; the only instance is the collection created below.
	 */
	private MicrosoftSqlServerAsLiterals() {
		// Registers the collection under this name; every literal below is created through the
		// single instance this constructor builds.
		super("MicrosoftSqlServerAs");
	}

	/**
	 * The literal collection.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerAsLiterals();

	/**
	 * COLLECTION must stay declared above this and every other literal. Static fields initialize
	 * in source order, and COLLECTION.new on a still-null COLLECTION would throw
	 * NullPointerException while the class loads, leaving no literal usable. This help text joins
	 * its sections with blank lines (\n\n).
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftsqlserveras_import_description", "The bridge imports SSAS Tabular models at compatibility level 1200 and later from "
			+ "a .bim or .asdatabase file.\n\n" + "FREQUENTLY ASKED QUESTIONS:\n\n" + "WHAT IS .BIM FILE AND HOW TO PRODUCE IT:\nAnalysis Services supports Tabular Model Scripting language(TMSL). "
			+ "The 'model.bim' is a TMSL file in JSON format. Only tabular models created at the 1200(SQL Server 2016) compatibility level or higher are described in TMS in JSON format. "
			+ "To create new .bim file SSDT (SQL Server Data Tools) could be used. SSDT build project's .bim model into final .asdatabase and both of them have the same structure. "
			+ "The bridge could import .asdatabase as well. It's possible to upgrade an earlier version tabular model to use TMSL by switching up its"
			+ " CompatibilityLevel to 1200 or higher.\n\n" + "SUPPORT:\n" + "When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.  "
			+ "In order to provide a complete set of source metadata to reproduce the issue, please export and attach the Analysis Service files.  "
			+ "As always, attach the MIMB Log file, as well.");
	/**
	 * Each key is its field name in lower case; for example, BP_FILE_I_NAME gives bp_file_i_name.
	 * The _NAME, _DESC and _DEFAULT literals feed the BridgeOptionLiteral definitions in
	 * MBC_SSASDX.
	 */
	public static final TextLiteral BP_FILE_I_NAME = COLLECTION.new TextLiteral("bp_file_i_name", "File");
	public static final TextLiteral BP_FILE_I_DESC = COLLECTION.new TextLiteral("bp_file_i_desc", "Specify here the model file path to import from");
	/**
	 * MBC_SSASDX passes this same literal as the default for both the File and the Directory
	 * options.
	 */
	public static final TextLiteral BP_FILE_I_DEFAULT = COLLECTION.new TextLiteral("bp_file_i_default", "");
	public static final TextLiteral BP_DIR_I_NAME = COLLECTION.new TextLiteral("bp_dir_i_name", "Directory");
	public static final TextLiteral BP_DIR_I_DESC = COLLECTION.new TextLiteral("bp_dir_i_desc", "Path to directory containing models files to import. Leave it empty when using the 'File' parameter.");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The help text sets the -letter value syntax: -m takes a whole-number memory size with a unit
	 * such as G or M, and -j must come last because everything after it is passed on as Java
	 * command-line options.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
			"Specify miscellaneous options identified with a -letter and value.\n\n" + "For example, -m 4G -j -Dname=value -Xms1G\n\n"
					+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
					+ "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
	/**
	 * Placeholders are numbered from {0} by argument position; this one takes the path of the
	 * written file.
	 */
	public static final TextLiteral MSG_WROTE_CONFIG_FILE = COLLECTION.new TextLiteral("msg_wrote_config_file", "Wrote configuration file: {0}");
	/**
	 * {0} is the connection name and {1} the number of parse errors; this variant differs from
	 * MSG_PARSE_ERROR only in warning that the ODBC database type is ambiguous.
	 */
	public static final TextLiteral MSG_PARSE_ERROR_ODBC = COLLECTION.new TextLiteral("msg_parse_error_odbc",
			"Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s).");
	public static final TextLiteral MSG_PARSE_ERROR = COLLECTION.new TextLiteral("msg_parse_error", "Connection '{0}' encountered {1} expression parsing errors.");
	public static final TextLiteral MSG_PARSING_FILE = COLLECTION.new TextLiteral("msg_parsing_file", "Parsing model file '{0}'...");
	public static final TextLiteral MSG_PROCESSING_MODEL = COLLECTION.new TextLiteral("msg_processing_model", "Processing Model...");
	public static final TextLiteral ERR_NOT_SSAS_FILE = COLLECTION.new TextLiteral("err_not_ssas_file", "File '{0}' is not Microsoft SSAS XML");
	/**
	 * DEBUG_MSG, ERROR_MSG and INFO_MSG are bare {0} pass-throughs, so the caller supplies the
	 * whole text and only the level set in MBC_SSASDX tells them apart.
	 */
	public static final TextLiteral DEBUG_MSG = COLLECTION.new TextLiteral("debug_msg", "{0}");
	public static final TextLiteral ERROR_MSG = COLLECTION.new TextLiteral("error_msg", "{0}");
	public static final TextLiteral TOOL_INVALID_MANDATORY_OPTION = COLLECTION.new TextLiteral("tool_invalid_mandatory_option", "Mandatory bridge parameter '{0}' is not set");
	public static final TextLiteral INFO_MSG = COLLECTION.new TextLiteral("info_msg", "{0}");
	public static final TextLiteral WRN_MISSING_EXTERNAL_CONNECTION = COLLECTION.new TextLiteral("wrn_missing_external_connection",
			"External connection '{0}' is missing. Please make sure that all project files with '.conmgr' extension are in the same directory where the package is located.");
	public static final TextLiteral MSG_PROCESSING_TABLE = COLLECTION.new TextLiteral("msg_processing_table", "Processing table '{0}'...");
	public static final TextLiteral WRN_EXPRESSION_PARSING_ERROR = COLLECTION.new TextLiteral("wrn_expression_parsing_error", "Statement '{0}' for '{1}' was not recognized.");
	/**
	 * Takes four arguments in order: message, context, location and expression text, each printed
	 * on its own line.
	 */
	public static final TextLiteral DBG_EXPRESSION_PARSING_ERROR_DETAILED = COLLECTION.new TextLiteral("dbg_expression_parsing_error_detailed",
			"Message: '{0}'\nContext: '{1}'\nLocation: '{2}'\nExpression text: '{3}'");
	public static final TextLiteral DBG_EXPRESSION_UNRECOGNIZED_STMT = COLLECTION.new TextLiteral("dbg_expression_unrecognized_stmt", "Loc:'{0}'; txt:'{1}'");
}
