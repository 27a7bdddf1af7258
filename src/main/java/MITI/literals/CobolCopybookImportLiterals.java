/*
 * Holds the user-facing text of the COBOL copybook import bridge as one TextLiteralCollection
 * named "CobolCopybookImport". Every public constant is an inner TextLiteral created through the
 * single static COLLECTION instance, pairing a lowercase lookup key that mirrors the constant's
 * name with default English text. The constants fall into the bridge description, the parameter
 * labels, descriptions and defaults, and the progress, warning and error messages, several of
 * which contain a {0} slot for one value. Nothing here parses copybooks, so edits change what
 * users read, not how files are processed.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that its inner TextLiteral class can be instantiated with
 * COLLECTION.new, which binds each literal to this collection.
 */
public class CobolCopybookImportLiterals extends TextLiteralCollection
{
  // static collection description
  private CobolCopybookImportLiterals()
  {
    // The string passed up names the collection; because the constructor is private, COLLECTION
    // below is the only instance the class ever creates.
    super("CobolCopybookImport");
  }

  /**
   * Static fields initialize in textual order, so this field must stay above every COLLECTION.new
   * use; moved below them, the outer instance would still be null and class initialization would
   * fail with a NullPointerException. The bridge description that follows is one long literal
   * joined with + so each paragraph keeps its own trailing newline.
   */
  private static TextLiteralCollection COLLECTION = new CobolCopybookImportLiterals();
  // ------------------------- BRIDGE_SPEC -----------------------------------

  public static final TextLiteral BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_cobolcopybook_import_description",
                                                                     "This bridge can only import the COBOL COPYBOOK files (which contain the data definitions), therefore does not detect (reverse engineer) metadata from actual COBOL data files.\n"
                                                                     +
                                                                                                   "The detection of such COBOL COPYBOOK File is not based on file extensions (such as .CPY) but rather by sampling the file content.\n"
                                                                                                   +
                                                                                                   "\n"
                                                                                                   +
                                                                                                   "This bridges creates a 'Physical Hierarchical Model' which reflects a truly flat, byte-position defined, record structure, which is useful for stitching to the DI/ETL processes. Therefore, the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for OCCURS elements when the proper bridge parameter is set).\n"
                                                                                                   +
                                                                                                   "\n"
                                                                                                   +
                                                                                                   "Optionally can also create a 'Logical Data Model' (in addition to the Physical Data Model) based upon the one COBOL COPYBOOK definitions in FD and WS sections. Therefore, the logical model has an entity for each 'group level' (e.g., an 05  name that contains one or more 10 level names) and subtype relationships to reflect the hierarchy. In this way, OCCURS are not expanded into multiple attributes.\n"
                                                                                                   +
                                                                                                   "\n"
                                                                                                   +
                                                                                                   "Note that this bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. In order to import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n"
                                                                                                   +
                                                                                                   "\n"
                                                                                                   +
                                                                                                   "FREQUENTLY ASKED QUESTIONS:\n"
                                                                                                   +
                                                                                                   "\n"
                                                                                                   +
                                                                                                   "Q:  Why is the default start column '6' (six) and the default end column '72' (seventy-two)?\n"
                                                                                                   +
                                                                                                   "A:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.");

  // ------------------------- BRIDGE_PARAMETERS -----------------------------------

  public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
  /**
   * The description names both copybook files and COBOL File Descriptions, matching the TXT and
   * CFD extensions the format recognizer accepts.
   */
  public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Bridge reads metadata from the COBOL copybook file or COBOL File Description (CFD).");
  /**
   * Default text for the File parameter, grouped with its name and description through the shared
   * bp_file_ key prefix.
   */
  public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

  /**
   * Label for the verbose parser switch, whose description ties the option to tracing the warnings
   * and errors the bridge reports.
   */
  public static final TextLiteral BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE_NAME = COLLECTION.new TextLiteral("bp_run_cobol_copybook_parser_in_verbose_mode_name", "Run COBOL copybook parser in verbose mode");
  /**
   * The description advises turning verbose mode on when parsing problems occur, so the extra
   * output is meant for diagnosis rather than normal runs.
   */
  public static final TextLiteral BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE_DESC = COLLECTION.new TextLiteral("bp_run_cobol_copybook_parser_in_verbose_mode_desc", "Run COBOL copybook parser in verbose mode if there are parsing problems arrise.  This setting will help to identify causes of the warnings and errors reported by the bridge.");

  /**
   * Label for the option deciding whether OCCURS clauses become separate attributes, which the
   * bridge description says applies to the physical model.
   */
  public static final TextLiteral BP_EXPAND_MULTIPLY_OCCURING_RECORDS_NAME = COLLECTION.new TextLiteral("bp_expand_multiply_occuring_records_name", "Expand multiply occuring records");
  /**
   * The examples number occurrences from 1 and list the outer index first: a group occurring 3
   * times that holds a field occurring 2 times yields 3 × 2 = 6 names, running (1,1), (1,2)
   * through (3,2), so the inner index varies fastest.
   */
  public static final TextLiteral BP_EXPAND_MULTIPLY_OCCURING_RECORDS_DESC = COLLECTION.new TextLiteral("bp_expand_multiply_occuring_records_desc", "Expand multiply occuring records into multiple attributes.\n"
                                                                              +
                                                                                                     "\n"
                                                                                                     +
                                                                                                     "For example record:\n"
                                                                                                     +
                                                                                                     "30 OCCURS-TEST PIC X OCCURS 3 TIMES.\n"
                                                                                                     +
                                                                                                     "\n"
                                                                                                     +
                                                                                                     "will be represented as list of attributes with names like:\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(1)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(2)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(3)\n"
                                                                                                     +
                                                                                                     "\n"
                                                                                                     +
                                                                                                     "Occurence within occurence:\n"
                                                                                                     +
                                                                                                     "30 OCCURS-GROUP OCCURS 3 TIMES.\n"
                                                                                                     +
                                                                                                     "40 OCCURS-TEST PIC X OCCURS 2 TIMES.\n"
                                                                                                     +
                                                                                                     "\n"
                                                                                                     +
                                                                                                     "is represented as:\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(1,1)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(1,2)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(2,1)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(2,2)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(3,1)\n"
                                                                                                     +
                                                                                                     "OCCURS-TEST(3,2)");

  /**
   * Encoding parameter label; the wording of EX_CANNOT_DECODE_PARSER_MESSAGE refers back to the
   * encoding selected here.
   */
  public static final TextLiteral BP_ENCODING_NAME = COLLECTION.new TextLiteral("bp_encoding_name", "Encoding");
  public static final TextLiteral BP_ENCODING_DESC = COLLECTION.new TextLiteral("bp_encoding_desc", "Specify the encoding of the text in the COBOL file.");

  /**
   * The import-mode parameter pairs a description with two enum value labels, and the description
   * quotes those labels, so renaming one means updating both places for users to connect them.
   */
  public static final TextLiteral BP_IMPORT_MODEL_AS_NAME = COLLECTION.new TextLiteral("bp_import_model_as_name", "Import model as");
  /**
   * Lists each mode in its own paragraph with its quoted label and names Physical hierarchical
   * model as the default.
   */
  public static final TextLiteral BP_IMPORT_MODEL_AS_DESC = COLLECTION.new TextLiteral("bp_import_model_as_desc", "Specifies how to import the model.\n"
                                                              +
                                                                                                 "\n"
                                                                                                 +
                                                                                                 "'Physical hierarchical model' - represent a Copybook as a Hierarchical file. This is the default.\n"
                                                                                                 +
                                                                                                 "\n"
                                                                                                 +
                                                                                                 "'Logical data model' - represent a Copybook as a data modeling.");
  /**
   * Enum label for the default mode, which per the bridge description produces one flat table of
   * byte-position elements.
   */
  public static final TextLiteral BP_IMPORT_MODEL_AS_ENUM_PHYSICAL_HIERARCHICAL_MODEL = COLLECTION.new TextLiteral("bp_import_model_as_enum_physical_hierarchical_model", "Physical hierarchical model");
  /**
   * Enum label for the alternative mode, which per the bridge description builds one entity per
   * group level with subtype links and leaves OCCURS unexpanded.
   */
  public static final TextLiteral BP_IMPORT_MODEL_AS_ENUM_LOGICAL_DATA_MODEL = COLLECTION.new TextLiteral("bp_import_model_as_enum_logical_data_model", "Logical data model");

  /**
   * Label for the filler switch, whose description presents a True or False choice with False as
   * the default, meaning filler names are dropped unless enabled.
   */
  public static final TextLiteral BP_IMPORT_FILLERS_NAME = COLLECTION.new TextLiteral("bp_import_fillers_name", "Import fillers");
  /**
   * Each choice sits in its own paragraph, separated by blank lines like the other multi-option
   * descriptions.
   */
  public static final TextLiteral BP_IMPORT_FILLERS_DESC = COLLECTION.new TextLiteral("bp_import_fillers_desc",
                                                             "Specifies whether filler field names should be imported.\n"
                                                             + "\n" + "'True' - Filler field names are imported.\n"
                                                             + "\n" + "'False' - Filler field names are ignored. This is the default value.");

  /**
   * Label for a free-form options field whose values are written as -letter value pairs instead of
   * separate parameters.
   */
  public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
  /**
   * The example -m 4G -s 6 -e 72 repeats the default columns from the FAQ in the bridge
   * description: counting from zero on an 80-column line, indexes 0 to 5 hold sequence numbers, 6
   * is the indicator column, and 72 is where the last eight columns, 72 to 79, begin.
   */
  public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n"
                                                            +
                                                                                                  "\n"
                                                                                                  +
                                                                                                  "For example, -m 4G -s 6 -e 72\n"
                                                                                                  +
                                                                                                  "\n"
                                                                                                  +
                                                                                                  "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
                                                                                                  +
                                                                                                  "-s start column index in the COBOL copybook file for the parser.\n"
                                                                                                  +
                                                                                                  "-e end column index in the COBOL copybook file for the parser.");

  /**
   * Default for Miscellaneous, kept in the same name, description and default order as the File
   * parameter.
   */
  public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

  // ------------------------- MESSAGES -----------------------------------

  public static final TextLiteral MSG_PROCESSING_MODEL = COLLECTION.new TextLiteral("msg_processing_model", "Processing the model...");
  /**
   * Completion message whose {0} takes the name of the processed model.
   */
  public static final TextLiteral MSG_PROCESSING_MODEL_COMPLETED = COLLECTION.new TextLiteral("msg_processing_model_completed", "Completed processing model '{0}'.");

  /**
   * Exception text for parser output that cannot be interpreted; its wording says model processing
   * stops rather than continuing with partial output.
   */
  public static final TextLiteral EX_CORRUPTED_PARSER_OUTPUT = COLLECTION.new TextLiteral("ex_corrupted_parser_output", "COBOL copybook parser output is corrupted. Model processing cannot continue.");
  /**
   * Warning with the repeated attribute name in {0}; being a warning, its wording does not
   * announce that processing stops.
   */
  public static final TextLiteral WRN_DUPLICATE_ATTRIBUTE_NAME = COLLECTION.new TextLiteral("wrn_duplicate_attribute_name", "Duplicate attribute name '{0}'");
  /**
   * Pass-through template whose whole text is {0}, so a line such as parser log output is written
   * exactly as given.
   */
  public static final TextLiteral MSG_LOG_LINE = COLLECTION.new TextLiteral("msg_log_line", "{0}");
  /**
   * Header text introducing the parser log, whose individual lines can be emitted through
   * MSG_LOG_LINE.
   */
  public static final TextLiteral MSG_COBOL_PARSER_LOG = COLLECTION.new TextLiteral("msg_cobol_parser_log", "COBOL copybook parser log:");
  /**
   * Error text for a copybook that fails to parse; the bridge description notes that an unexpanded
   * COPY statement is reported as a parsing error at its line and position.
   */
  public static final TextLiteral ERR_FAILED_TO_PARSE_COPYBOOK = COLLECTION.new TextLiteral("err_failed_to_parse_copybook", "Failed to parse COBOL copybook file.");
  /**
   * {0} receives the encoding name, the same setting described by the Encoding parameter above.
   */
  public static final TextLiteral EX_CANNOT_DECODE_PARSER_MESSAGE = COLLECTION.new TextLiteral("ex_cannot_decode_parser_message", "Could not decode parser output messages in selected encoding '{0}'.");
  /**
   * Table-level counterpart of WRN_DUPLICATE_ATTRIBUTE_NAME, with the repeated table name in {0}.
   */
  public static final TextLiteral WRN_DUPLICATE_TABLE_NAME = COLLECTION.new TextLiteral("wrn_duplicate_table_name", "Duplicate table name '{0}'");

}
