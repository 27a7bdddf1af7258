/*
 * Holds the user-visible English text of the Cognos Query Studio import bridge as named literals
 * in one text collection. Each constant pairs a lookup key with its default text, grouped as the
 * bridge description, per-parameter name/description/default triples, progress messages and error
 * messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class CognosRnQueryStudioImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the single instance stored in COLLECTION is the only one, and the collection
	 * name passed to the superclass groups every key below.
	 */
	private CognosRnQueryStudioImportLiterals() { super("CognosRnQueryStudioImport"); }
	/**
	 * Must stay above every literal: static fields initialize in textual order, so each
	 * COLLECTION.new call below would otherwise run while COLLECTION is still null and throw.
	 */
	private static TextLiteralCollection COLLECTION = new CognosRnQueryStudioImportLiterals();


	public static final TextLiteral BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_cognosrnquerystudio_import_description", "This bridge imports IBM Cognos Query Studio reports, specified in XML format.");


	/**
	 * Parameter literals come in sets sharing a prefix: _NAME is the label, _DESC the help text
	 * and _DEFAULT the initial value.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Specify the IBM Cognos Query Studio XML file to import.\n\nTo create this file from inside IBM Cognos Query Studio, use 'Tools->Copy Report to Clipboard', paste into empty file, and save with .xml extension.");
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

	public static final TextLiteral BP_MODEL_NAME_NAME =  COLLECTION.new TextLiteral("bp_model_name_name", "Model name");
	public static final TextLiteral BP_MODEL_NAME_DESC =  COLLECTION.new TextLiteral("bp_model_name_desc", "Type the name of the reporting model. IBM Cognos Report Studio XML files do not contain the model name. If you do not type a name, the file name is used as the model name.");
	public static final TextLiteral BP_MODEL_NAME_DEFAULT =  COLLECTION.new TextLiteral("bp_model_name_default", "");

	public static final TextLiteral BP_PACKAGE_FILE_NAME = COLLECTION.new TextLiteral("bp_package_file_name", "__Package file");
	public static final TextLiteral BP_PACKAGE_FILE_DESC = COLLECTION.new TextLiteral("bp_package_file_desc", "Specify here the path to a MIR XMI file.\n\nThis file should correspond to the published Framework Manager Package this report depends on.\n\nThe bridge uses this file to understand lineage dependancies between the report and the published package.");
	public static final TextLiteral BP_PACKAGE_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_package_file_default", "");

	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The help text lists each supported option on its own line after the general sentence, so a
	 * new option needs another appended line.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and, if applicable, a value.\n"
																+ "-r to remove the report pages and their graphical structure");

	/**
	 * Placeholder {0} takes the identifier of the object whose lookup failed.
	 */
	public static final TextLiteral OBJECT_NOT_FOUND = COLLECTION.new TextLiteral("object_not_found", "Could not find referenced object {0}");

	/**
	 * These three literals are progress messages rather than errors.
	 */
	public static final TextLiteral POST_PROCESSING = COLLECTION.new TextLiteral("post_processing", "Post-processing the imported report...");

	public static final TextLiteral IMPORTING_MODEL = COLLECTION.new TextLiteral("importing_model", "Importing the report...");
	public static final TextLiteral PARSING_REPORT_EXPRESSIONS = COLLECTION.new TextLiteral("parsing_report_expressions", "Processing the report expressions...");
	public static final TextLiteral NOT_COGNOS_XML = COLLECTION.new TextLiteral("not_cognos_xml", "The file is not an IBM Cognos QueryStudio XML");
	/**
	 * Placeholder {0} takes the report name.
	 */
	public static final TextLiteral REPORT_NO_COLUMNS = COLLECTION.new TextLiteral("report_no_columns", "Report '{0}' does not have columns. It will not have external links");
	/**
	 * Placeholder {0} takes the path that failed to open and {1} the underlying error text.
	 */
	public static final TextLiteral UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("unable_to_open_input_file", "Unable to open '{0}'. The error is: '{1}'");
}
