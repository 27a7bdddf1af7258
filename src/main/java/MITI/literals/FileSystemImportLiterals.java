/*
 * Builds one shared collection of English text literals for the file system import bridge: its
 * long description, the name, description and default of three parameters, and three message
 * templates. Each constant is created in the static block as a TextLiteral of that single
 * collection, pairing a lowercase key with its text. Other classes read the constants directly.
 * The first read of any of them runs the static field initializers and then the static block, in
 * source order, so the collection exists before any literal is attached to it.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** 
 * Message and bridge text string literals for the file system import bridge.
 */
public class FileSystemImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the only instance is the one held in COLLECTION. The name passed to the
	 * superclass is the same string that MBI_FILESYSM returns from prefix(), which keeps both
	 * classes under one prefix.
	 */
	private FileSystemImportLiterals()
	{
    	super("FileSystemImport");
	}
	
	/**
	 * Must stay above the static block. Java runs static initializers in textual order, so if this
	 * moved below, COLLECTION would still be null when the block calls COLLECTION.new TextLiteral,
	 * and class initialization would fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new FileSystemImportLiterals();
	
	// Meta Bridge Configuration text elements
	public static final TextLiteral BRIDGE_SPEC_FILESYSTEM_IMPORT_DESCRIPTION;
	
	// Meta bridge configuration parameters
	public static final TextLiteral BP_ROOT_DIR_NAME;
	public static final TextLiteral BP_ROOT_DIR_DESC;
	public static final TextLiteral BP_ROOT_DIR_DEFAULT;
	
	/**
	 * A second parameter triple with its own keys but the same name and description text as the
	 * root directory triple. MBI_FILESYSM binds it to a DIRECTORY option instead of a
	 * REPOSITORY_MODEL one.
	 */
	public static final TextLiteral BP_LOCAL_ROOT_DIR_NAME;
	public static final TextLiteral BP_LOCAL_ROOT_DIR_DESC;
	public static final TextLiteral BP_LOCAL_ROOT_DIR_DEFAULT;
	
	/**
	 * Each key repeats its constant's name in lowercase, here and throughout the class; for
	 * example, BP_PARTITIONING_SAMPLE_SAIZE_NAME is created with the key
	 * bp_partitioning_sample_saize_name. Keep that pairing when adding or renaming a constant.
	 */
	public static final TextLiteral BP_PARTITIONING_SAMPLE_SAIZE_NAME;
	public static final TextLiteral BP_PARTITIONING_SAMPLE_SAIZE_DESC;
	public static final TextLiteral BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT;

	// Messages
	public static final TextLiteral LOG4J_MSG;
	/**
	 * The {0} slot in this template receives the name of the file type whose processing is
	 * skipped.
	 */
	public static final TextLiteral FORMAT_DISABLED;
	/**
	 * The {0} slot receives the item that was ignored inside a JSON partition.
	 */
	public static final TextLiteral NON_JSON_FILE_IN_PARTITION;
	
	/**
	 * Assigns every public final literal exactly once. The compiler requires each blank static
	 * final to be definitely assigned by the end of static initialization, so any new constant
	 * declared above needs its assignment added here.
	 */
	static
	{
		// The description is one concatenated string with embedded newlines. The doubled backslash
		// before the t in the separator list makes the text show a backslash followed by t, not an
		// actual tab character.
		BRIDGE_SPEC_FILESYSTEM_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_filesystem_import_description",
				"This bridge crawls a data lake implemented on a file system (on Linux or Windows) to detect (reverse engineer) metadata from all the data files (for data catalog purpose).\n"
				+ "\n"
				+ "SUPPORTED FILES\n"
				+ "\n"
				+ "This bridge supports the following file formats:\n"
				+ "- Delimited (Flat) files such as CSV (see details below)\n"
				+ "- Fixed Width files typically from mainframe (see details below)\n"
				+ "- COBOL COPYBOOK files typically from mainframe (see details below)\n"
				+ "- Open Office Excel XML .XSLX (see details below)\n"
				+ "- W3C XML\n"
				+ "- JSON (JavaScript Object Notation)\n"
				+ "- Apache Avro\n"
				+ "- Apache Parquet\n"
				+ "- Apache ORC\n"
				+ "\n"
				+ "as well as the compressed versions of the above formats:\n"
				+ "- ZIP (as a compression format, not as archive format)\n"
				+ "- BZIP\n"
				+ "- GZIP\n"
				+ "- LZ4\n"
				+ "- Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n"
				+ "\n"
				+ "DELIMITED FILES\n"
				+ "\n"
				+ "This bridge detects (reverse engineer) the metadata from a data file of type Delimited File (also known as Flat File).\n"
				+ "The detection of such Delimited File is not based on file extensions (such as .CSV, .PSV) but rather by sampling the file content.\n"
				+ "\n"
				+ "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n"
				+ "\n"
				+ "The bridge samples up to 1000 rows in order to automatically detect the field separators which by default include:\n"
				+ "', (comma)' , '; (semicolon)',  ': (colon)',  '\\t (tab)', '| (pipe)', '0x1 (ctrl+A)'\n"
				+ "More separators can be added in the auto detection process (including double characters), see the Miscellaneous parameter.\n"
				+ "\n"
				+ "During the sampling, the bridge also detects the file data types, such as DATE, NUMBER, STRING.\n"
				+ "\n"
				+ "FIXED WIDTH FILES\n"
				+ "\n"
				+ "This bridge creates metadata for data files of type Fixed Width File.\n"
				+ "Such metadata cannot be automatically detected (reverse engineered) by sampling the data files (e.g. customers.dat or even just customers with no extension).\n"
				+ "Therefore, this bridge imports a 'Fixed Width File Definition' file which must be with extension .fixed_width_file_definition format file\n"
				+ "(e.g. customers.dat.fixed_width_file_definition format file will create the metadata of a file named file customers with the fields defined inside)  \n"
				+ "This is the equivalent of a RDBMS DDL for fixed width files. With such a long extension, this data definition file can coexist with the actual data files in the each file system directory containing them.  \n"
				+ "\n"
				+ "The 'Fixed Width File Definition' file format is defined as follows:\n"
				+ "- Format file must start with the following header:\n"
				+ "column name, offset, width, data type, comment\n"
				+ "- All offsets must be unique and greater than or equal to 0.\n"
				+ "a,0\n"
				+ "b,4\n"
				+ "- The file format is invalid when some columns have offsets and others don't.\n"
				+ "a,0\n"
				+ "b,\n"
				+ "c,4\n"
				+ "- When all columns do not have offsets but have widths the application assumes  that columns are ordered and calculates offsets based on widths.\n"
				+ "a,,4 -> a,1,4\n"
				+ "b,,25 -> b,5,25\n"
				+ "- When the offset is present the application uses widths for documentation only.\n"
				+ "a,1,4\n"
				+ "b,5,25\n"
				+ "- Types and comments are used as documentation only.\n"
				+ "a,1,4,int\n"
				+ "b,5,25,char[25],identifier\n"
				+ "\n"
				+ "COBOL COPYBOOK FILES\n"
				+ "\n"
				+ "This bridge can only import the COBOL COPYBOOK files (which contain the data definitions), therefore does not detect (reverse engineer) metadata from actual COBOL data files.\n"
				+ "The detection of such COBOL COPYBOOK File is not based on file extensions (such as .CPY) but rather by sampling the file content.\n"
				+ "\n"
				+ "This bridges creates a 'Physical Hierarchical Model' which reflects a truly flat, byte-position defined, record structure, which is useful for stitching to the DI/ETL processes. Therefore, the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for OCCURS elements when the proper bridge parameter is set).\n"
				+ "\n"
				+ "Note that this bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. In order to import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n"
				+ "\n"
				+ "Frequently Asked Questions:\n"
				+ "Q:  Why is the default start column '6' (six) and the default end column '72' (seventy-two)?\n"
				+ "A:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.\n"
				+ "\n"
				+ "EXCEL (XLSX) FILES\n"
				+ "\n"
				+ "This bridge detects (reverse engineer) the metadata from a data file of type Excel XML format (XLSX).\n"
				+ "The detection of such Excel File is based on file extension .XLSX.\n"
				+ "\n"
				+ "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n"
				+ "\n"
				+ "The bridge samples up to 1000 rows to detect the file data types, such as DATE, NUMBER, STRING.\n"
				+ "\n"
				+ "If an Excel file has multiple sheets, each sheet is imported as the equivalent of a file/table with the same sheet name.\n"
				+ "\n"
				+ "The bridge uses the machine's local to read files and allows you to specify the character set encoding files use.\n"
				+ "\n"
				+ "KNOWN LIMITATIONS\n"
				+ "\n"
				+ "Remote file systems must be mapped as a network drive on Windows (instead of using a Windows network path).\n"
				+ "\n"
				+ "MORE INFORMATION\n"
				+ "\n"
				+ "Please refer to the individual parameter's tool tips for more detailed examples.");
	
		// These three literals are passed, in name, description, default order, to the BP_ROOT_DIR
		// option built in MBI_FILESYSM.
		BP_ROOT_DIR_NAME = COLLECTION.new TextLiteral("bp_root_dir_name",
				"Root directory");
		BP_ROOT_DIR_DESC = COLLECTION.new TextLiteral("bp_root_dir_desc",
				"Enter the directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.");
		BP_ROOT_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_root_dir_default", "");
		
		// The texts match the BP_ROOT_DIR ones word for word but live under separate keys, so one
		// pair can be reworded without touching the other.
		BP_LOCAL_ROOT_DIR_NAME = COLLECTION.new TextLiteral("bp_local_root_dir_name",
				"Root directory");
		BP_LOCAL_ROOT_DIR_DESC = COLLECTION.new TextLiteral("bp_local_root_dir_desc",
				"Enter the directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.");
		BP_LOCAL_ROOT_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_local_root_dir_default", "");
		
		// These literals feed the NUMERIC option BP_PARTITIONING_SAMPLE_SAIZE in MBI_FILESYSM. The
		// display name speaks of a count of partition files rather than repeating the constant's
		// name.
		BP_PARTITIONING_SAMPLE_SAIZE_NAME = COLLECTION.new TextLiteral("bp_partitioning_sample_saize_name",
				"Partition file number");
		BP_PARTITIONING_SAMPLE_SAIZE_DESC = COLLECTION.new TextLiteral("bp_partitioning_sample_saize_desc",
				"Number of files to scan during data-partitioning directories analyze. This parameter doesn't work when 'Partition directories' parameter is specified.");
		BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT = COLLECTION.new TextLiteral("bp_partitioning_sample_saize_default", "");
		
		// Messages
		LOG4J_MSG = COLLECTION.new TextLiteral("log4j_msg",
				"{0}");
		// This template is wrapped by MBI_FILESYSM.FORMAT_DISABLED at WARNING level. Its single
		// argument is the file type that is skipped.
		FORMAT_DISABLED = COLLECTION.new TextLiteral("format_disabled",
				"Skipping '{0}' file type processing as its libraries are missing in the download cache and the configuration specifies to skip downloading libraries");
		// This template is wrapped by MBI_FILESYSM.NON_JSON_FILE_IN_PARTITION at WARNING level. It
		// takes one argument.
		NON_JSON_FILE_IN_PARTITION = COLLECTION.new TextLiteral("non_json_file_in_partition",
				"Ignored {0} in json partiton");
	}
}
