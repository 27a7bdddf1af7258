/*
 * Holds the user-facing texts of a spreadsheet metadata import bridge as named constants: the
 * bridge's long description, its parameter names and descriptions, and its status, warning and
 * error messages. One private instance, COLLECTION, is created under the collection name given to
 * the superclass. Every constant is a TextLiteral inner object built through COLLECTION.new from a
 * lookup key and a default text. Callers read the public static fields and supply the numbered
 * placeholders, such as {0} and {1}, that most message texts contain. Static fields are
 * initialized in the order they are written, so COLLECTION must stay declared above the first
 * literal.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * TextLiteral is used here without qualification because it is a member type inherited from
 * TextLiteralCollection. Every literal below is bound to the single collection instance of this
 * class.
 */
public class MicrosoftExcelImportLiterals extends TextLiteralCollection
{
/**
 * Private, so the only instance is the one this class creates for COLLECTION. Other code reaches
 * the texts through the static fields, not by constructing the collection.
 */
private MicrosoftExcelImportLiterals()
  {
	// The name given to the superclass identifies this collection. The lookup keys passed with
	// each literal below are grouped under it.
	super("MicrosoftExcelImport");
  } 

/**
 * The static fields of a class are initialized in the order they are written, and this field is
 * first. If it were moved below any literal, COLLECTION.new would run on a null enclosing instance
 * and throw NullPointerException, and class initialization would fail.
 */
private static TextLiteralCollection COLLECTION = new MicrosoftExcelImportLiterals();
/**
 * The key repeats the field name in lower case, as it does throughout this class. The text is
 * split into paragraphs by \n\n. The doubled backslashes in Java source become single backslashes
 * in the path, and the ${MODEL_BRIDGE_HOME} token stays in the text exactly as written here.
 */
public final static TextLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral( "bridge_spec_microsoftexcel_import_description", "This bridge allows to import metadata expressed in Microsoft Office Excel spreadsheets, which may contain anything from simple data models to complex mappings (where various Excel sheets are used to define the source data models, target data model, and the mapping between them). The imported spreadsheet must be provided in XLSX format. The 'File' parameter should contain the name of this spreadsheet, referred to as the 'metadata source spreadsheet.'\n\nThe spreadsheets must be Office 2007 XLSX. To write this file type from Office 2003 or Office XP, download and install the 'Compatibility Pack' from Microsoft.\n\nThe metadata source spreadsheet must be provided in a specific format referred to as the 'Standard' format. As an example of this format and how to populate it, there is a Standard-Blank.xlsx file with a complete set of the possible worksheets and column headers with definitions describing the expected contents and their meaning. By default, this file is in the directory at ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\MIRMicrosoftExcel\\.\n\nAlso provided is an Excel 'Add-In' based 'ribbon' or menu to help navigate and manage spreadsheets which are designed using the standard format. These functions include:\n\n- Inserting new worksheets in the 'Standard' format\n- Show and hide functions to control which columns are displayed\n- Annotation, formatting and validation of entries on a worksheet\nMany errors can be avoided by using the Add-In's Validation operation.\nIn order to activate these options in Microsoft Office Excel, one must install the add-in provided with the software. Such add-ins are provided for Microsoft Office Excel 2007 and 2003. Instructions for installation are provided in the exported spreadsheet in the comment for the 'how to use' cell on all worksheets of type 'Models'.\n\n\nASSUMPTIONS AND LIMITATIONS\nProductivity tools, such as spreadsheet editing tools, are commonly used to capture, document or publish physical, logical, and business metadata throughout the industry. A tool like Microsoft Office Excel is an especially common choice as it is nearly always available. It is understood by and familiar to business users, offers simple copy and paste compatibility with other Office applications, and conveniences such as spelling correction. Microsoft Excel import and export capabilities are provided to leverage these advantages.\n\n1. All metadata source spreadsheets must be defined in the Standard format, as this is the only format directly supported. To accommodate a legacy migration activity involving a very large number of existing spreadsheets, the format expected by the bridge is not hard coded but rather defined by 'Blank' spreadsheets specifying how each spreadsheet cell relates to a neutral repository metamodel. This flexibility is available only as a specific customized bridge which may be provided through consulting services.\n\n2. While both import (reading from spreadsheet) and export (writing to spreadsheet) capabilities are offered, they are not designed to support round-trip re-engineering. For example, one may forward engineer the mapping requirements into a DI/ETL tool for design, but the purpose of exporting from that DI/ETL tool back to Excel is to provide a mapping lineage summary independent of all internal multiple complex transformations and not to re-engineer the design and re-import.\n\n3. Data Design and Architecture tool models may support round-trip type editing within Excel, to take advantage of the spell-checking, column and row based copy and paste, and other conveniences inherent to a spreadsheet environment. In this case, one should export to a spreadsheet, make the edits and then re-import into the original design tool, leveraging the compare and merge facilities provided with the receiving tool.\n\n4. New source or target data stores may be exported to an existing spreadsheet. However, no merge or update features are offered at this time. Also, when importing an Excel spreadsheet into a DI/ETL tool, the receiving tool is responsible for integrating/merging the models and mappings within its existing versions.\n\n5. Specific assumptions and limitations are provided for each pre-defined format in the appropriate ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\MIRMicrosoftExcel\\*-Blank.xlsx file\n\n6. Using a spreadsheet to manage metadata may have limitations in some cases. There are no actual limits for any information represented as rows in the spreadsheet, for example there are no  limits in the number of entities/tables per model, or the number of attributes/columns per entity/table. However, there are some limitations for any information represented as columns for  usability reasons. For example, the nesting of packages within a model, the number of PK/FK/AK keys a given attribute/column can be involved in, or more importantly the number of custom UDP  allocated to an entity/table, attribute/column, or data type.\n\n7. Flat file type supports Delimited or Positional flat files. Positional files use the Position attribute to set 'absolute number of characters from the beginning of the row' for each of their fields/columns. Delimited files use the Position attribute to depict the order of their fields/columns.\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: How does the bridge handle 'implicit joins'?\n\nA: When a transformation is defined that requires the joining of two or more tables, a join should be specified on a 'Joins' type worksheet. If there are no entries on any 'Joins' type worksheet or if there are no worksheets of that type, then the bridge will attempt to generate the corresponding join specifications required. In many cases, the bridge will not have sufficient information to create the correct join and will instead generate a proposed join that must be corrected in the export tool.\n\nOn the other hand, if there are any entries (join specifications) on any 'Joins' type worksheets, the bridge assumes that all joins are fully specified.\n\nQ: Why do I see errors such as 'Table not found', 'Schema not found', or 'Model not found'.\n\nA: These and other errors can be avoided by using the 'Add-In's Validation' operation. This catches most errors and positions the cursor to the first error cell. The cell is turned red and a specific error message is added as a cell comment.\n\nQ: How do I create an XLSX file with an Excel version earlier than 2007?\n\nA: From the Microsoft Download center, install the 'Microsoft Office Compatibility Pack for Word, Excel, and PowerPoint File Formats'. It supports Office XP and 2003.\n\nQ: How do I resolve an 'Out of Memory' error message in the log?\n\nA: By default the bridge allocates 512 MB of memory.  For large models, you can increase this amount, as well as switch to a 64-bit Java Virtual Machine if you require more than 2GB.  Update the configuration file $MetaIntegration/conf/conf.properties with appropriate -Xmx parameter for a 64-bit JVM, for example:\nM_JAVA_HOME=..\\jre\nM_JAVA_OPTIONS=-Xmx2G");

//************* Bridge Parameter ***************************
public final static TextLiteral BP_FILE_NAME              = COLLECTION.new TextLiteral( "bp_file_name",                "File");
/**
 * Forms a name and description pair with BP_FILE_NAME just above, which by its key name labels the
 * File parameter. The escaped \" sequences put literal double quotes around File and the
 * spreadsheet term.
 */
public final static TextLiteral BP_FILE_DESC              = COLLECTION.new TextLiteral( "bp_file_desc",                "This bridge reads an Excel spreadsheet in XLSX format and creates a model from its textual information. The \"File\" parameter should contain the name of this first spreadsheet, generally referred to as the \"metadata import spreadsheet.\"\n\nThis metadata import spreadsheet MUST be formatted to match the blank spreadsheet.\nPlease find samples of these metadata import spreadsheets in ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\MIRMicrosoftExcel\\BlankFiles\\. Using these files as guides, you may simply create a metadata import spreadsheet with your own model information that matches these examples.");
/**
 * Name of the free-form options parameter, described and defaulted by the two literals that
 * follow.
 */
public final static TextLiteral BP_MISCELLANEOUS_NAME      = COLLECTION.new TextLiteral( "bp_miscellaneous_name",     "Miscellaneous");
/**
 * Each option is written as a dash, a letter or word, and an optional value, with one option per
 * line after the example. The closing ${ModelBridge.pre_script_option} token is kept in the text
 * exactly as written in this class.
 */
public final static TextLiteral BP_MISCELLANEOUS_DESC      = COLLECTION.new TextLiteral( "bp_miscellaneous_desc",      "Specify miscellaneous options identified with a -letter and optional value.\n\nFor example, -m 4G\n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n-ETL converts the query transformations into ETL.\n${ModelBridge.pre_script_option}");
/**
 * The default value for the options parameter is an empty text, so no option is preset.
 */
public final static TextLiteral BP_MISCELLANEOUS_DEFAULT   = COLLECTION.new TextLiteral( "bp_miscellaneous_default",  "");
/**
 * Completes a name and description pair with BP_ADD_IN_DESC below, which is given an empty
 * description text.
 */
public final static TextLiteral BP_ADD_IN_NAME             = COLLECTION.new TextLiteral( "bp_add_in_name",             "From add-in");
public final static TextLiteral BP_ADD_IN_DESC             = COLLECTION.new TextLiteral( "bp_add_in_desc",             "");

/**
 * Display name of the input format, kept separate from the parameter texts above.
 */
public final static TextLiteral FORMAT_NAME                   = COLLECTION.new TextLiteral( "format_name",                    "Excel Workbook");
/**
 * Progress text with no placeholders, so it can be shown without arguments.
 */
public final static TextLiteral STS_PROCESSING_MODEL          = COLLECTION.new TextLiteral( "sts_processing_model",           "Beginning processing...");

/**
 * Placeholders are chosen by index, not by position in the text, and here {2} comes before {1}.
 * With {0}=5, {1}=Sales and {2}=XYZ, the text reads "[Row 5] System type 'XYZ' is unrecognized for
 * data store: Sales".
 */
public final static TextLiteral ERR_UNK_SYSTEMTYPE            = COLLECTION.new TextLiteral( "err_unk_systemtype",         "[Row {0}] System type '{2}' is unrecognized for data store: {1}");

/**
 * {0} is the object that was refused and {1} is the schema. The reason given in the text is a
 * clash with an existing object of the same name.
 */
public final static TextLiteral WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA = COLLECTION.new TextLiteral( "wrn_could_not_add_object_to_schema","Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name.");
/**
 * {0} is the model name. The text reports that processing of that model has finished.
 */
public final static TextLiteral STS_PROCESSING_MODEL_COMPLETED= COLLECTION.new TextLiteral( "sts_processing_model_completed",   "Completed processing model '{0}'.");
/**
 * Like most texts below, it starts with "{0}:", so the first argument becomes a prefix before a
 * colon. It is followed here by the restriction to tables.
 */
public final static TextLiteral WRN_FILE_CANT_KEY             = COLLECTION.new TextLiteral( "wrn_file_cant_key",          "{0}: Keys and Indexes are only allowed on Tables, not on Files or Views");
/**
 * {1} is the constraint, and {2} is where it was already defined. Both come after the "{0}:"
 * prefix.
 */
public final static TextLiteral WRN_CNSTRNT_DEFINED           = COLLECTION.new TextLiteral( "wrn_cnstrnt_defined",        "{0}: The constraint {1} is already defined, at: {2}");
/**
 * {1} is the number of values found and {2} is the constraint. For example, {1}=2 describes a
 * constraint with both a default and an enum set, when the text demands exactly one of the five
 * kinds.
 */
public final static TextLiteral ERR_CNSTRNT_NOTONE            = COLLECTION.new TextLiteral( "err_cnstrnt_notone",         "{0}: {1} values were defined of constraint {2}.  Set exactly one of (default, min+max, enum, logical formula, physical formula).");
/**
 * {1} is the missing constraint, and {2}/{3} print as the name/value pair of the enumerated type
 * that is skipped.
 */
public final static TextLiteral ERR_ENUM_CON_NOTFOUND         = COLLECTION.new TextLiteral( "err_enum_con_notfound",      "{0}: The constraint '{1}' is not defined, skipping the enumerated type: {2}/{3}");

/**
 * Warning for an exact repeat of a name/value pair, which is ignored. The error that follows
 * covers the same name with a different value.
 */
public final static TextLiteral WRN_RULE_ENUM_VAL_SAMENAME        = COLLECTION.new TextLiteral( "wrn_rule_enum_val_samename",        "{0}: Enumerated type name/value pair '{1}/{2}' duplicates a previous pair and will be ignored.");
/**
 * {1}/{2} is the rejected pair and {3} is the value already stored under that name. For example, a
 * pair A/2 after A/1 gives "...pair 'A/2' can't be added ... with value: 1".
 */
public final static TextLiteral ERR_RULE_ENUM_VAL_CONFLICT         = COLLECTION.new TextLiteral( "err_rule_enum_val_conflict",        "{0}: Enumerated type name/value pair '{1}/{2}' can't be added because one with that name already exists with value: {3}");
/**
 * Uses five arguments, {0} to {4}: the prefix, the index number, its name, the member, and the
 * member position.
 */
public final static TextLiteral ERR_INDEX_CANT_ADD_MEM        = COLLECTION.new TextLiteral( "err_index_cant_add_mem",     "{0}: For index {1}, '{2}', can not add {3} as member {4}- perhaps it has already been added?");
/**
 * {1} names what was parsed and {2} is the raw text that did not fit the form of a name, a number
 * and an optional Asc or Desc.
 */
public final static TextLiteral ERR_INDEX_NUMASC_BAD          = COLLECTION.new TextLiteral( "err_index_numasc_bad",       "{0}: For {1}, expect a name, number and optional Asc or Desc, not: {2}");

/**
 * The whole message is the single argument {0}, so a caller can show any text through this literal
 * unchanged.
 */
public final static TextLiteral EXCEPTION                     = COLLECTION.new TextLiteral( "exception",                  "{0}");
/**
 * Has only the "{0}:" prefix. It warns that cardinality should be blank on generalization roles.
 */
public final static TextLiteral WRN_REL_NO_CARD_FOR_GEN    = COLLECTION.new TextLiteral( "wrn_rel_no_card_for_gen",                 "{0}: Cardinality should be blank for generalization roles.");
/**
 * Source-side rule: only "(T)" may follow a source cardinality. The target-side error below
 * mirrors it with "(S)".
 */
public final static TextLiteral ERR_REL_SRC_CARD_T_BAD       = COLLECTION.new TextLiteral( "err_rel_src_card_t_bad",                 "{0}: Only '(T)' is allowed after a source role cardinality, to designate both roles are targets: {1}");
public final static TextLiteral ERR_REL_TGT_CARD_S_BAD       = COLLECTION.new TextLiteral( "err_rel_tgt_card_s_bad",                 "{0}: Only '(S)' is allowed after a target role cardinality, to designate both roles are sources: {1}");
/**
 * The accepted forms are spelled out in the text: #, #..#, #..* or *, optionally followed by (T).
 * {1} is the offending text.
 */
public final static TextLiteral WRN_REL_SRC_CARD_BAD         = COLLECTION.new TextLiteral( "wrn_rel_src_card_bad",                 "{0}: The source role cardinality has incorrect syntax, use a number #, #..#, #..*, or *, optionally followed by (T) : {1}");
/**
 * Same syntax as the source-side warning above, with (S) as the allowed suffix.
 */
public final static TextLiteral WRN_REL_TGT_CARD_BAD         = COLLECTION.new TextLiteral( "wrn_rel_tgt_card_bad",                 "{0}: The target role cardinality has incorrect syntax, use a number #, #..#, #..*, or *, optionally followed by (S) : {1}");
/**
 * {1} is the referenced constraint and {2} is the text that referenced it. The text states that
 * the constraint is not defined on a Constraints sheet.
 */
public final static TextLiteral ERR_CNSTRNT_N_NOTFOUND     = COLLECTION.new TextLiteral( "err_cnstrnt_n_notfound",                 "{0}: Referenced Constraint {1} wasn't defined on a Constraints sheet: {2}");
/**
 * {1} is the discriminator number, printed after "#", and {2} is the attribute that was not found
 * in the class.
 */
public final static TextLiteral ERR_REL_DSCRIM_ATTR_MISSING = COLLECTION.new TextLiteral( "err_rel_dscrim_attr_missing",         "{0}: For discriminator #{1}, in the class, the attribute was not found: {2}");
/**
 * Unlike the "{0}:" texts, this one puts {0} before the text with no colon. {3} lists the allowed
 * role types.
 */
public final static TextLiteral ERR_BAD_DIMENSIONAL_ROLE_TYPE    = COLLECTION.new TextLiteral( "err_bad_dimensional_role_type", "{0} For class: {1}, Bad dimensional role type {2}, not one of: {3}");
/**
 * Has five placeholders. {3} lists the allowed types and {4} is the type used instead, so the
 * caller must pass the fallback as the fifth argument.
 */
public final static TextLiteral ERR_BAD_DIMENSIONAL_TYPE = COLLECTION.new TextLiteral( "err_bad_dimensional_type",                "{0} For class: {1}, Bad dimensional type {2}, not one of: {3}; will use: {4}");

/**
 * {0} is the UDP header text that has nothing before its parentheses.
 */
public final static TextLiteral ERR_UDP_NO_NAME               = COLLECTION.new TextLiteral( "err_udp_no_name",                "UDP header lacks a name before the parentheses: {0}");
/**
 * {0} is the unrecognized token and {1} is the UDP name. The text also lists the accepted tokens
 * and the defaults.
 */
public final static TextLiteral ERR_UDP_BAD_TOKEN             = COLLECTION.new TextLiteral( "err_udp_bad_token",              "Bad text '{0}' found in attributes of UDP '{1}'. Logical, Text is default, use (P|LP Enum|Num|Date|Bool)");

/**
 * {0} is the join type read and {1} is the join type assumed in its place.
 */
public final static TextLiteral ERR_UNRECOGNIZED_JOIN_TYPE         = COLLECTION.new TextLiteral( "err_unrecognized_join_type",            "Unrecognized join type: '{0}'. Assuming '{1}'.");

/**
 * Progress text with no placeholders, paired with the mapping-package text on the next line.
 */
public final static TextLiteral MSG_PROCESSING_SOURCE_PACKAGES    = COLLECTION.new TextLiteral( "msg_processing_source_packages",         "Processing source data packages...");
public final static TextLiteral MSG_PROCESSING_MAPPING_PACKAGES   = COLLECTION.new TextLiteral( "msg_processing_mapping_packages",        "Processing mapping packages...");

/**
 * {1} is the table that would be joined to itself.
 */
public final static TextLiteral ERR_JOINS_NOSELF               = COLLECTION.new TextLiteral( "err_joins_noself",             "{0}: Self joins are not allowed (table: {1})");
/**
 * {0} is the line whose join is dropped. The text refers to an earlier message about the missing
 * attribute or column, so that message is expected to be reported first.
 */
public final static TextLiteral ERR_JOIN_SKIPPED               = COLLECTION.new TextLiteral( "err_join_skipped",             "Join definition on line '{0}' is being discarded due to above attribute/column not being found.");
/**
 * Has only the "{0}:" prefix. It covers a join where one of the two columns is missing.
 */
public final static TextLiteral WRN_CANT_JOIN_ONE_COLUMN              = COLLECTION.new TextLiteral( "wrn_cant_join_one_column",     "{0}: In the join, one column was not specified. The other column will be ignored.");
/**
 * {0} is the workbook version found, which is reported as too old to be supported.
 */
public final static TextLiteral ERR_OLD_METADATA_VERSION  = COLLECTION.new TextLiteral( "err_old_metadata_version",            "The workbook is an old version '{0}'. This version is not supported.");
/**
 * {0} is the version found, {1} is the version to create, and {2} is appended after a colon.
 */
public final static TextLiteral ERR_UNKNOWN_METADATA_VERSION  = COLLECTION.new TextLiteral( "err_unknown_metadata_version",    "The workbook is an unknown version '{0}'. Create a new (version {1}) workbook with Excel and the metadata add-in: {2}");
/**
 * {0} and {1} are the two page names offered. {2} is appended after a colon, as in the
 * unknown-version text.
 */
public final static TextLiteral ERR_NO_MODEL_PAGE             = COLLECTION.new TextLiteral( "err_no_model_page",                "No Models or Mappings page exists in the workbook. Create a {0} or {1} page or a new workbook with Excel and the metadata add-in: {2}");
/**
 * {1} is the rule that is discarded and {2} is the undefined source data store. The next literal
 * is the same message for the target side.
 */
public final static TextLiteral ERR_RULE_BAD_SRC_PACKAGE      = COLLECTION.new TextLiteral( "err_rule_bad_src_package",        "{0}: Discarding rule {1}. The source data store '{2}' was not defined.");
public final static TextLiteral ERR_RULE_BAD_TGT_PACKAGE      = COLLECTION.new TextLiteral( "err_rule_bad_tgt_package",        "{0}: Discarding rule {1}. The target data store '{2}' was not defined.");
/**
 * {1} names the result and {2} is the value that is neither True nor False.
 */
public final static TextLiteral ERR_RULE_RESULT_BAD_BOOLEAN      = COLLECTION.new TextLiteral( "err_rule_result_bad_boolean","{0}: Boolean result {1} value should be True or False: {2}.");
/**
 * {2} is the custom expression that lacks its closing parenthesis.
 */
public final static TextLiteral ERR_RULE_RESULT_NO_END_PARENTHESIS      = COLLECTION.new TextLiteral( "err_rule_result_no_end_parenthesis",        "{0}: Result {1} value- the custom expression lacks a closing parenthesis ')': {2}");
/**
 * {1} names the input parameter. This text has no placeholder for the bad value itself.
 */
public final static TextLiteral ERR_RULE_IN_BAD_BOOLEAN = COLLECTION.new TextLiteral( "err_rule_in_bad_boolean",   "{0}: Input parameter {1}: a boolean condition must be true, false or an expression.");
/**
 * These texts start with "{0}," followed by "Rule {1}:", so the rule identifier always comes
 * second.
 */
public final static TextLiteral ERR_RULE_PARAMETER_NO_TYPE    = COLLECTION.new TextLiteral( "err_rule_parameter_no_type","{0}, Rule {1}: No data type specified for parameter {2}.");
/**
 * {2} is the data type text that was not understood and {3} is the parameter.
 */
public final static TextLiteral ERR_RULE_PARAMETER_UNKNOWN_DATATYPE= COLLECTION.new TextLiteral( "err_rule_parameter_unknown_datatype","{0}, Rule {1}: DataType '{2}' for parameter {3} is not understood.");
/**
 * Result-side counterpart of the missing-type message for parameters.
 */
public final static TextLiteral    ERR_RULE_RESULT_NO_TYPE    = COLLECTION.new TextLiteral( "err_rule_result_no_type","{0}, Rule {1}: no data type specified for result {2}.");
public final static TextLiteral ERR_RULE_RESULT_UNKNOWN_DATATYPE = COLLECTION.new TextLiteral( "err_rule_result_unknown_datatype",    "{0}, Rule {1}: DataType '{2}' for result {3} is not understood.");
/**
 * Starts six texts for a parameter or result row with no name. For each side there is one variant
 * for a type and value, one for a type only, and one for a value only. This variant uses {3} for
 * the type and {4} for the value.
 */
public final static TextLiteral ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE_AND_VALUE=COLLECTION.new TextLiteral( "err_rule_parameter_no_name_has_data_type_and_value","{0}, Rule {1}: Parameter {2} has no name, but has a data type '{3}' and a value '{4}'");
/**
 * Type-only variant for parameters. {3} is the data type.
 */
public final static TextLiteral ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE= COLLECTION.new TextLiteral( "err_rule_parameter_no_name_has_data_type","{0}, Rule {1}: Parameter {2} has no name, but has a data type: {3}");
/**
 * Value-only variant for parameters. {3} is the value.
 */
public final static TextLiteral ERR_RULE_PARAMETER_NO_NAME_HAS_VALUE= COLLECTION.new TextLiteral( "err_rule_parameter_no_name_has_value","{0}, Rule {1}: Parameter {2} has no name, but has a value: {3}");
/**
 * Result-side counterpart of the type-and-value variant, again with {3} the type and {4} the
 * value.
 */
public final static TextLiteral ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE_AND_VALUE= COLLECTION.new TextLiteral( "err_rule_result_no_name_has_data_type_and_value","{0}, Rule {1}: Result {2} has no name, but has a data type '{3}' and a value '{4}'");
/**
 * Type-only variant for results.
 */
public final static TextLiteral ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE= COLLECTION.new TextLiteral( "err_rule_result_no_name_has_data_type","{0}, Rule {1}: Result {2} has no name, but has a data type: {3}");
/**
 * Value-only variant for results.
 */
public final static TextLiteral ERR_RULE_RESULT_NO_NAME_HAS_VALUE= COLLECTION.new TextLiteral( "err_rule_result_no_name_has_value","{0}, Rule {1}: Result {2} has no name, but has a value: {3}");

/**
 * {0} is the line whose lookup is discarded because its table was not found.
 */
public final static TextLiteral ERR_LOOKUP_SKIPPED            = COLLECTION.new TextLiteral( "err_lookup_skipped",         "Lookup definition on line '{0}' is being discarded due to table not being found.");
/**
 * {0} is the row and {1} is the table. The lookup is refused because that table already has a
 * join.
 */
public final static TextLiteral ERR_LOOKUP_ISAJOIN            = COLLECTION.new TextLiteral( "err_lookup_isajoin",         "Row {0}: Lookup from '{1}' is not allowed- a join on this table already exists.");

/**
 * Same pattern as the lookup message, for filter definitions.
 */
public final static TextLiteral ERR_FILTER_SKIPPED            = COLLECTION.new TextLiteral( "err_filter_skipped",         "Filter definition on line '{0}' is being discarded due to table not being found.");

/**
 * {1} is the physical mapping model that would hold a second target table.
 */
public final static TextLiteral ERR_SEVERAL_TARGET_TABLE        = COLLECTION.new TextLiteral( "err_several_target_table",         "{0}: The physical mapping model '{1}' can not have more than one the target table.");
/**
 * Has no placeholders.
 */
public final static TextLiteral ERR_WRONG_FORMAT                = COLLECTION.new TextLiteral( "err_wrong_format",         "The format of this version is wrong.");

/**
 * {0} is the file and {1} is the error text. Both are printed inside single quotes.
 */
public final static TextLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral( "ftl_unable_to_open_input_file", "Unable to open '{0}'. The error is: '{1}'");
/**
 * {0} and {2} are kinds of object and {1} is the name. For example, {0}=table, {1}=Sales and
 * {2}=view give "The table 'Sales' is renamed: a view with the same name already exists".
 */
public final static TextLiteral WRN_RENAME_OBJECT = COLLECTION.new TextLiteral( "wrn_rename_object", "The {0} '{1}' is renamed: a {2} with the same name already exists");
/**
 * {1} is the attribute that was refused and {2} is the foreign key that already lists it.
 */
public final static TextLiteral WRN_COULD_NOT_ADD_THE_SAME_ATTRIBUTE_TO_FOREIGN_KEY = COLLECTION.new TextLiteral( "wrn_could_not_add_the_same_attribute_to_foreign_key","{0}: Could not add the same Attribute '{1}' to Foreign Key '{2}'.");
public final static TextLiteral WRN_UNSUPPORTED_FILE_MODEL  = COLLECTION.new TextLiteral( "wrn_unsupported_file_model", "The {0} file model is not supported.");
/**
 * {0} is the data store type that was not recognized and {1} is the type used instead.
 */
public final static TextLiteral WRN_UNKNOWN_DATA_STORE_TYPE  = COLLECTION.new TextLiteral( "wrn_unknown_data_store_type", "Could not detect data store type '{0}'; using '{1}' instead");
/**
 * {1} appears twice, so a single argument fills both the recommended type and the type the files
 * are imported as.
 */
public final static TextLiteral WRN_DEPRECATED_MODEL_TYPE        = COLLECTION.new TextLiteral( "wrn_deprecated_model_type", "Model type '{0}' is deprecated. Please change it to '{1}' but still import the files as '{1}'.");
/**
 * {0} is the workbook version reported as a previous version.
 */
public final static TextLiteral WRN_PREVIOUS_METADATA_VERSION    = COLLECTION.new TextLiteral( "wrn_previous_metadata_version", "The workbook is an previous version '{0}'.");
/**
 * {0} is the mapping model that already has its one target table and {1} is the new mapping model
 * created in its place.
 */
public final static TextLiteral WRN_MAPPING_MODEL_HAVE_ONE_TARGET_TABLE = COLLECTION.new TextLiteral( "wrn_mapping_model_have_one_target_table", "Mapping model '{0}' already have one target table. Creating a new mapping model '{1}'.");
}
