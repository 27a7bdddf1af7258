/*
 * Holds the user-facing English text of the Amazon S3 import bridge as keyed literals that all
 * belong to one collection named "AmazonS3Import". Loading the class builds a single private
 * instance of itself, and each public constant is an inner TextLiteral created through that
 * instance, so each literal pairs a lookup key with its default text inside the same collection.
 * Each bridge parameter gets three literals (display name, tooltip description and default value),
 * alongside one long bridge description and one progress message. In each case the key string is
 * the constant's own name in lower case.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Class containing external text literals
 */
public class AmazonS3ImportLiterals extends TextLiteralCollection {

	/**
	 * Private so that the class can only be instantiated by its own static initializer, which
	 * leaves exactly one instance to own every literal declared below.
	 */
	private AmazonS3ImportLiterals() {
		// Passes the collection name up to TextLiteralCollection; every key below is grouped under
		// this one name.
		super("AmazonS3Import");
	}

	/**
	 * Must stay declared before all TextLiteral fields, because static initializers run in textual
	 * order; if it were moved below them, COLLECTION would still be null when "COLLECTION.new
	 * TextLiteral(...)" runs, and a qualified inner-class creation on a null outer instance throws
	 * a NullPointerException during class loading.
	 */
	private static TextLiteralCollection COLLECTION = new AmazonS3ImportLiterals();

	/**
	 * Long help text for the whole bridge, built by string concatenation with explicit "\n" line
	 * breaks so that the caller can show it as multi-line text. Inside the separator list, "\\t"
	 * in the source yields a backslash followed by t in the text, so readers see the two
	 * characters \t rather than an actual tab. The fixed-width section carries its own small CSV
	 * examples as plain text lines.
	 */
	public static final TextLiteral BRIDGE_SPEC_AMAZONS3_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_amazons3_import_description",
			"This bridge crawls a data lake implemented on the Amazon Web Services (AWS) Simple Storage Service (S3) to detect (reverse engineer) metadata from all the data files (for data catalog purpose).\n"
			+ "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the machine that runs the bridge.\n"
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
			+ "MORE INFORMATION\n"
			+ "\n"
			+ "Please refer to the individual parameter's tool tips for more detailed examples."
	);
	
	/**
	 * Display label of the root-directory parameter; its description and default follow with the
	 * same "bp_root_dir" key prefix.
	 */
	public static final TextLiteral BP_ROOT_DIR_NAME = COLLECTION.new TextLiteral("bp_root_dir_name",	"Root directory");
	public static final TextLiteral BP_ROOT_DIR_DESC = COLLECTION.new TextLiteral("bp_root_dir_desc",
			"Set directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.\n\n"
			+ "Specify * symbol to import from all available buckets related to specified credentials\n\n"
			+ "Bridge uses only s3a protocol to load files.\n"
			+ "f.e. s3a://bucket/dir1/dir2"
	);
	/**
	 * Default value of the root-directory parameter, kept as a literal like the name and
	 * description so that all three can be looked up the same way.
	 */
	public static final TextLiteral BP_ROOT_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_root_dir_default", "");

	/**
	 * Label of the access-key parameter; it forms a pair with the secret-key literals below, and
	 * their descriptions share the same two sentences about leaving both empty to fall back on a
	 * role.
	 */
	public static final TextLiteral BP_ACCESS_KEY_NAME = COLLECTION.new TextLiteral("bp_access_key_name", "Access Key");
	/**
	 * The last two sentences are repeated word for word in BP_SECRET_KEY_DESC, so wording changes
	 * there need to be made in both places to keep the tooltips consistent.
	 */
	public static final TextLiteral BP_ACCESS_KEY_DESC = COLLECTION.new TextLiteral("bp_access_key_desc",
			"Your access key id to sign programmatic requests to AWS services.\n"
			+ "Amazon recommends using Roles for Applications that run on Amazon EC2 Instances and the bridge supports it. The Access Key and Secret Key parameters are optional.\n"
			+ "When you leave them empty the bridge relies on the AWS library to provide authentication services that it can derive from the locally established Role."
	);
	/**
	 * Default for the access key, paired with BP_SECRET_KEY_DEFAULT.
	 */
	public static final TextLiteral BP_ACCESS_KEY_DEFAULT = COLLECTION.new TextLiteral("bp_access_key_default", "");

	public static final TextLiteral BP_SECRET_KEY_NAME = COLLECTION.new TextLiteral("bp_secret_key_name", "Secret Key");
	/**
	 * Tooltip for the secret key; apart from its first sentence it matches BP_ACCESS_KEY_DESC.
	 */
	public static final TextLiteral BP_SECRET_KEY_DESC = COLLECTION.new TextLiteral("bp_secret_key_desc",
			"Your secret key to sign programmatic requests to AWS services.\n"
			+ "Amazon recommends using Roles for Applications that run on Amazon EC2 Instances and the bridge supports it. The Access Key and Secret Key parameters are optional.\n"
			+ "When you leave them empty the bridge relies on the AWS library to provide authentication services that it can derive from the locally established Role."
	);
	/**
	 * Default for the secret key, following the same name/description/default pattern as the other
	 * parameters.
	 */
	public static final TextLiteral BP_SECRET_KEY_DEFAULT = COLLECTION.new TextLiteral("bp_secret_key_default", "");

	/**
	 * Label of the free-form options parameter that carries flag-style settings.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * Tooltip explaining the option syntax: a dash letter followed by a value, with -j taking
	 * everything after it as Java command line options, so -j has to be the last option given.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
			"Specify miscellaneous options identified with a -letter and value.\n\n"
			+ "For example, -m 4G -f 100 -j -Dname=value -Xms1G\n\n"
			+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
			+ "-s import system objects that are skipped by default (e.g. -s)\n"
			+ "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
			+ "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)."
	);
	
	/**
	 * Default for the Miscellaneous parameter, closing its name/description/default triple.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	/**
	 * Progress message rather than a parameter literal; "{0}" uses the java.text.MessageFormat
	 * placeholder form for the first argument, so the text reads "Listed 3 bucket." when that
	 * argument is 3.
	 */
	public static final TextLiteral MSG_LISTED_BUCKET = COLLECTION.new TextLiteral("msg_listed_bucket", "Listed {0} bucket.");
}
