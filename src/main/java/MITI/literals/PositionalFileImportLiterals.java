/*
 * Builds the localized text catalog for the Positional File import bridge. It holds one shared
 * collection object named PositionalFileImport and fourteen TextLiteral constants. Each constant
 * is created as an inner instance of that collection, with a lookup key and default English text.
 * The constants are assigned once, in the static block, and MBI_POSFILE uses them to build the
 * bridge option and its messages. Texts containing {0}, {1} or {2} carry numbered placeholders for
 * the values reported with them.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class PositionalFileImportLiterals extends TextLiteralCollection {
	
	/**
	 * Private, so the only instance is the one created for COLLECTION; the name handed to the
	 * parent is the same text MBI_POSFILE returns as its prefix.
	 */
	private PositionalFileImportLiterals() {
		super("PositionalFileImport");
	}

	/**
	 * Must stay declared above the static block: static initializers run in text order, so moving
	 * it below would leave COLLECTION null when the block calls new TextLiteral on it, and class
	 * loading would fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new PositionalFileImportLiterals();

	/**
	 * These constants are declared final without a value, so each must be assigned exactly once in
	 * the static block below or the class will not compile.
	 */
	public static final TextLiteral BRIDGE_SPEC_POSITIONALFILE_IMPORT_DESCRIPTION;
	public static final TextLiteral BP_FILE_NAME;
	public static final TextLiteral BP_FILE_DESC;
	public static final TextLiteral BP_FILE_DEFAULT;
	public static final TextLiteral PARSING_FIXED_WIDTH_FILE_DEFINITION_FILE;
	public static final TextLiteral FILE_IO_ERROR;
	public static final TextLiteral COLUMN_NAME_IS_EMPTY;
	public static final TextLiteral OFFSET_LESS_THAN_ONE;
	public static final TextLiteral OFFSET_IS_INCORRECT;
	public static final TextLiteral OFFSET_IS_NOT_DEFINED;
	public static final TextLiteral OFFSET_MUST_BE_GREATER_THAN_PREVIOUS;
	public static final TextLiteral ALL_ROWS_MUST_HAVE_OFFSETS;
	public static final TextLiteral WIDTH_IS_NOT_DEFINED;
	public static final TextLiteral ROW_MUST_NOT_HAVE_OFFSET;

	static {
		// The default text describes the definition file the recognizer checks; its header lists
		// five names, the same count of tokens that validateFormat requires. In the width-only
		// example, offsets start at 1, and b gets 1 + 4 = 5, which is the previous offset plus the
		// previous width.
		BRIDGE_SPEC_POSITIONALFILE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_positionalfile_import_description", "This bridge creates metadata for data files of type Fixed Width File.\nSuch metadata cannot be automatically detected (reverse engineered) by sampling the data files (e.g. customers.dat or even just customers with no extension).\nTherefore, this bridge imports a 'Fixed Width File Definition' file which must be with extension .fixed_width_file_definition format file\n(e.g. customers.dat.fixed_width_file_definition format file will create the metadata of a file named file customers with the fields defined inside)  \nThis is the equivalent of a RDBMS DDL for fixed width files. With such a long extension, this data definition file can coexist with the actual data files in the each file system directory containing them.  \n\nThe 'Fixed Width File Definition' file format is defined as follows:\n- Format file must start with the following header:\ncolumn name, offset, width, data type, comment\n- All offsets must be unique and greater than or equal to 0.\na,0\nb,4\n- The file format is invalid when some columns have offsets and others don't.\na,0\nb,\nc,4\n- When all columns do not have offsets but have widths the application assumes  that columns are ordered and calculates offsets based on widths.\na,,4 -> a,1,4\nb,,25 -> b,5,25\n- When the offset is present the application uses widths for documentation only.\na,1,4\nb,5,25\n- Types and comments are used as documentation only.\na,1,4,int\nb,5,25,char[25],identifier");
		BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
		BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The bridge uses the fixed_width_file_definition file as input.");
		BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");
		PARSING_FIXED_WIDTH_FILE_DEFINITION_FILE = COLLECTION.new TextLiteral("parsing_fixed_width_file_definition_file", "Parsing the fixed_width_file_definition file...");
		FILE_IO_ERROR = COLLECTION.new TextLiteral("file_io_error", "File input/output error. File: '{0}'. Exception: '{1}'.");
		// Row-level messages take the row as {0}; those about a bad offset also take the offending
		// value as {1}, and the ordering message takes the previous offset as {2}.
		COLUMN_NAME_IS_EMPTY = COLLECTION.new TextLiteral("column_name_is_empty", "Row {0}: 'Column Name' is empty.");
		OFFSET_LESS_THAN_ONE = COLLECTION.new TextLiteral("offset_less_than_one", "Row {0}: The offset '{1}' must be greater than or equal to '0'.");
		OFFSET_IS_INCORRECT = COLLECTION.new TextLiteral("offset_is_incorrect", "Row {0}: The offset '{1}' is incorrect.");
		// This message and the three ending the block take only the row, in {0}.
		OFFSET_IS_NOT_DEFINED = COLLECTION.new TextLiteral("offset_is_not_defined", "The row '{0}' doesn't have a offset.");
		OFFSET_MUST_BE_GREATER_THAN_PREVIOUS = COLLECTION.new TextLiteral("offset_must_be_greater_than_previous", "Row {0}: The offset '{1}' must be greater than previous offset '{2}'.");
		ALL_ROWS_MUST_HAVE_OFFSETS = COLLECTION.new TextLiteral("all_rows_must_have_offsets", "The row '{0}' doesn't have a offset. All rows must have offsets if at least one row contains.");
		WIDTH_IS_NOT_DEFINED = COLLECTION.new TextLiteral("width_is_not_defined", "The row '{0}' doesn't have a width.");
		ROW_MUST_NOT_HAVE_OFFSET = COLLECTION.new TextLiteral("row_must_not_have_offset", "The row '{0}' must not have a offset because previous row doesn't have.");
	}
}
