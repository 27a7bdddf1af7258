/*
 * Defines the named texts of the report-import bridge. Each public constant is an inner
 * TextLiteral bound to the one shared collection and pairs a lowercase key with its default
 * English text. The texts cover the bridge description, option names, descriptions and defaults,
 * and the bodies of status, warning, error and debug messages, several with numbered placeholders
 * such as {0} and {1}. MBC_SSRSRDL wraps these constants into option and message descriptors, so
 * changing a key, text or placeholder here changes what those descriptors carry. COLLECTION must
 * stay declared above every constant: static fields initialize in source order, and a null
 * COLLECTION would make each qualified inner-class creation throw NullPointerException while the
 * class loads.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * The bridge collection of literals.
 */
public class MicrosoftSqlServerRsLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so the static COLLECTION field is the only instance, and every
	 * TextLiteral below is created through it with the COLLECTION.new form, which binds each
	 * constant to that single collection rather than to a fresh one.
	 */
	private MicrosoftSqlServerRsLiterals() {
		// The collection name passed up is the same text as the PREFIX string in MBC_SSRSRDL, so
		// the literal side and the message side of the bridge share one name; keep the two equal
		// if either is renamed.
		super("MicrosoftSqlServerRs");
	} // constructor

	/**
	 * The default singleton instance.
	 */
	private static TextLiteralCollection COLLECTION = new MicrosoftSqlServerRsLiterals();

	/**
	 * The BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT_DESCRIPTION.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERRS_IMPORT_DESCRIPTION = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bridge_spec_microsoftsqlserverrs_import_description",
			"The bridge imports an SSRS Report from a file.\n\nFREQUENTLY ASKED QUESTIONS:"
			+ "\n\nSUPPORT:\nWhen experiencing issues with the bridge, you should"
			+ " report the issues in a manner that is reproducible by the support"
			+ " engineers.  In order to provide a complete set of source metadata"
			+ " to reproduce the issue, please export and attach the Report (RDL)"
			+ " files.  As always, attach the MIMB Log file, as well.");

	/**
	 * The BP_MISCELLANEOUS_NAME.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_miscellaneous_name",
			"Miscellaneous");

	/**
	 * The BP_MISCELLANEOUS_DESC.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_miscellaneous_desc",
			"Specify miscellaneous options identified with a -letter and value."
					+ "\n\nFor example, "
					+ "-m 4G -j -Dname=value -Xms1G"
					+ "\n\n-m the maximum Java memory size whole number (e.g. -m 4G or "
					+ "-m 2500M ).\n-j the last option that is followed by Java command "
					+ "line options (e.g. -j -Dname=value -Xms1G).");

	/**
	 * The BP_RS_FILE_NAME.
	 */
	public static final TextLiteral BP_RS_FILE_NAME = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_rs_file_name",
			"RS File");

	/**
	 * The BP_RS_FILE_DESC.
	 */
	public static final TextLiteral BP_RS_FILE_DESC = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_rs_file_desc",
			"Specify here the Report file path to import");

	/**
	 * The BP_RS_FILE_DEFAULT.
	 */
	public static final TextLiteral BP_RS_FILE_DEFAULT = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_rs_file_default",
			"");

	/**
	 * The BP_AS_FILE_NAME.
	 */
	public static final TextLiteral BP_AS_FILE_NAME = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_as_file_name",
			"AS File");

	/**
	 * The BP_AS_FILE_DESC.
	 */
	public static final TextLiteral BP_AS_FILE_DESC = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_as_file_desc",
			"Specify here an Analysis Service Database file path.  This parameter is useful if the "
			+ "selected report is based on an AS database.  It allows connecting the report to "
			+ "the source AS database.  Otherwise, this parameter should be left empty.");

	/**
	 * The BP_AS_FILE_DEFAULT.
	 */
	public static final TextLiteral BP_AS_FILE_DEFAULT = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"bp_as_file_default",
			"");

	/**
	 * The STATUS_PASS_COMPLETED.
	 */
	public static final TextLiteral STATUS_PASS_COMPLETED = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"status_pass_completed",
			"Pass: {0} completed. Progress: {1}");

	/**
	 * The ERROR_CLASS_PROCESSING_FAIL.
	 */
	public static final TextLiteral ERROR_CLASS_PROCESSING_FAIL = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"error_class_processing_fail",
			"{0} fail");

	/**
	 * The WARNING_MISSED_SELECT_ITEMS.
	 */
	public static final TextLiteral WARNING_MISSED_SELECT_ITEMS = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"warning_missed_select_items",
			"Data Set '{0}' does not have any Select items defined. Trying to derive them from Fields.");

	/**
	 * The WARNING_SEMANTIC_QUERY_NOT_SUPPORTED.
	 */
	public static final TextLiteral WARNING_SEMANTIC_QUERY_NOT_SUPPORTED = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"warning_semantic_query_not_supported",
			"Data Set '{0}' uses semantic query. The bridge does not support semantic queries and model based data sets.");

	/**
	 * The DEBUG_MSG.
	 */
	public static final TextLiteral DEBUG_MSG = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"debug_msg",
			"{0}");

	/**
	 * The MSG_PARSING_FILE.
	 */
	public static final TextLiteral MSG_PARSING_FILE = MicrosoftSqlServerRsLiterals.COLLECTION.new TextLiteral(
			"msg_parsing_file",
			"Parsing model file '{0}'...");

} // class
