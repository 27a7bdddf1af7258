/*
 * Defines a fixed set of keyed text entries used as parameter labels, help texts, defaults, error
 * messages and progress messages for a file-metadata import. One private instance of the class is
 * built when the class is loaded. Every public constant is a TextLiteral created as an inner
 * object of that instance, pairing a lower-case key with its English text. Parameter entries come
 * in groups that share a "bp_" prefix, while error and message texts may carry positional tokens
 * such as {0} and {1}. Nothing here runs after class initialization; the class only exposes the
 * constants.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Adds no methods, only the static instance and the constants, so all behaviour of the entries
 * comes from TextLiteralCollection and its TextLiteral inner class.
 */
public class FileMetadataCommonImportLiterals extends TextLiteralCollection {
	/**
	 * Because the constructor is private, COLLECTION is the only instance that can exist. It
	 * passes the collection name "FileMetadataCommonImport" to the superclass, so every constant
	 * below belongs to that one named collection.
	 */
	private FileMetadataCommonImportLiterals() {
        super("FileMetadataCommonImport");
    }
	/**
	 * Must stay declared above every constant, because static fields are initialized in textual
	 * order. Each constant uses COLLECTION as the enclosing instance in "COLLECTION.new
	 * TextLiteral(...)", and that expression throws NullPointerException while COLLECTION is still
	 * null, which would fail class initialization.
	 */
	private static TextLiteralCollection COLLECTION = 
		new FileMetadataCommonImportLiterals();
	
	/**
	 * Every key in this class is the constant's own name in lower case; for example,
	 * BP_FILE_PATH_NAME uses "bp_file_path_name". New entries should keep that pattern so each key
	 * matches its constant. This entry is the short label "File" for the file path parameter, and
	 * the next two constants hold its description and default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_PATH_NAME = 
    	COLLECTION.new TextLiteral("bp_file_path_name", "File");
	public static final TextLiteralCollection.TextLiteral BP_FILE_PATH_DESC =
	        COLLECTION.new TextLiteral("bp_file_path_desc",
	                "Path to file to import");
	/**
	 * Six parameters have a name, description and default triple: file path, miscellaneous,
	 * partition directories, partition patterns, include filter and exclude filter. Simple model
	 * name has only a name and a description.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_PATH_DEFAULT = 
	        COLLECTION.new TextLiteral("bp_file_path_default", "");
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME = 
		COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * The help text lists each option as a dash-prefixed flag followed by its value, such as "-m
	 * 4G" or "-tl 3600s". Java escaping changes some of it at run time: the source
	 * `\\\"script.bat\\\"` is shown as \"script.bat\" with the backslashes kept, while `\"value
	 * with spaces\"` becomes plain quotes. This string only documents the options.
	 */
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC =
    	COLLECTION.new TextLiteral("bp_miscellaneous_desc",
    		"Specify miscellaneous options identified with a -letter and value.\n" + 
    		"\n" + 
    		"For example, -m 4G -f 100 -j -Dname=value -Xms1G\n" + 
    		"\n" + 
    		"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" + 
    		"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + 
    		"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" + 
    		"-hadoop key1=val1;key2=val2 to manualy set hadoop configuration options\n" + 
    		"-tps 10 maximum threads pool size\n" +
                "-tl 3600s processing time limit in s -seconds m - minutes or h hours;\n" +
                "-fl 1000 processing files count limit;\n" +
    		"-delimited.top_rows_skip 1 number of rows to skip while processing csv files\n" + 
    		"-delimited.extra_separators ~,||,|~ comma separated extra delimiters each of which will be used while processing csv files\n" + 
		    "-delimited.no_header by default, bridge automatically tries to detect headers while processing csv files(basing on header columns types), use this option to disable headers import(f.e. to hide sensitive data)   \n" +
    		"-fresh.partition.models - use to import latest modified files when processing partitions defined in Partitioned directories parameter\n" + 
    		"-subst K: C:/test - use to associate a root path part with a drive or another path.\n" + 
		    "-skip.download - use to disable dependencies downloading and use only download cache  \n" +
		    "-prescript [cmd] - runs a script command before bridge execution. Example: -prescript \\\"script.bat\\\"\n" +
		    "The script must be located in the bin directory, and have .bat or .sh extension.\n" +
		    "The script path must not include any parent directory symbol (..)\n" +
		    "The script should return exit code 0 to indicate success, or another value to indicate failure.\n" +
		    "-disable.partitions.autodetection - use this option to disable automatic partitions detection(when \"Partition directories\" option is empty)  "
        );
	/**
	 * Default for the miscellaneous parameter, the third member of its group.
	 */
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT = 
        COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	/**
	 * Label for the partition directories parameter. Its description, in the next constant, is the
	 * longest text here and documents the path syntax.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PARTITION_FILTER_NAME = 
    	COLLECTION.new TextLiteral("bp_partition_filter_name", "Partition directories");
	/**
	 * The text explains the syntax by example. Square brackets mark a dataset name, as in
	 * F[*.csv], and curly braces mark a partition column, as in {year}. "{*}" stands for a column
	 * matched by position, and paths are separated by "," or ";". The string is built from
	 * concatenated pieces that each end in "\n", so an added line needs its own "\n" or it runs
	 * into the next one.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PARTITION_FILTER_DESC =
        COLLECTION.new TextLiteral("bp_partition_filter_desc",
            "Files-based partition directories' paths.\n" +
            "The bridge tries to detect partitions automatically. It can take a long time when partitions have a lot of files.\n" +
            "You can shortcut the detection process for some or all partitions by specifying them in this parameter.\n" +
            "Specify the partition directory path relative to the Root directory.\n" +
            "Use . to specify the root directory as the partitioned directory.\n" +
            "Separate multiple paths with the , (or ;) character.\n" +
            "\n" +
            "ETL tools can read and write to pattern-based partitions directories.\n" +
            "For example, ETL can read all *.csv files from a folder F. The ETL bridge representes it as the '*.csv' dataset in the 'F' folder (F/*.csv).\n" +
            "You can instruct this bridge to generate the matching dataset by specifying its name in square brackets after the folder name, like F[*.csv].\n" +
            "Similar it true for application specific partitions.\n" +
            "For example, ETL can write files under folder F to partition sub-folders named using the 'getDate@[yyyyMMdd]' function expression.\n" +
            "The result is represented as the 'getDate@[yyyyMMdd]' dataset in the 'F' folder (F/getDate@[yyyyMMdd]).\n" +
            "Agan, you can instruct this bridge to generate the matching dataset by specifying something like F/[getDate@[yyyyMMdd]].\n" +
            "\n" +
            "You may specify additional info about partitioned directory internal structure, using [dataset name] and {partitioned column name} patterns for following cases:\n" +
            "For application partitions like:\n" +
            "zone/po/us/2018/00001.csv\n" +
            "use: zone/[po]/{region}/{year}/*.csv or\n" +
            "zone/[po]/{*}/{*}/*.csv\n" +
            "if partition columns names are not important. They will be stitched by positions\n" +
            "\n" +
            "For custom application partitions like:\n" +
            "zone/table1/2018/data/00001.csv\n" +
            "zone/table1/2018/log/00001.txt\n" +
            "zone/table2/2018/data/00001.csv\n" +
            "zone/table2/2018/log/00001.txt\n" +
            "use: zone/*/{year}/[data]/*.csv, zone/*/{year}/[log]/*.txt\n" +
            "\n" +
            "For file based partitions like:\n" +
            "zone/mlcs.dataset1_data_document_20190219_132315.125.csv\n" +
            "zone/mlcs.dataset1_data_document_20190313_232416.225.csv\n" +
            "zone/mlcs.dataset1_data_document_20190414_532317.535.csv\n" +
            "zone/mlcs.dataset2_data_document_20190211_131215.125.xml\n" +
            "zone/mlcs.dataset2_data_document_20190314_130316.225.xml\n" +
            "zone/mlcs.dataset2_data_document_20190416_132317.535.xml\n" +
            "\n" +
            "use: zone/mlcs.[dataset1]_data_document_{date}.csv,zone/mlcs.[dataset2]_data_document_{date}.xml");
	/**
	 * Default for the partition directories parameter.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PARTITION_FILTER_DEFAULT = 
    	COLLECTION.new TextLiteral("bp_partition_filter_default", "");
	/**
	 * Label for the partition patterns parameter, kept apart from the partition directories group
	 * above.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PARTITION_PATTERN_NAME = 
    	COLLECTION.new TextLiteral("bp_partition_pattern_name", "Partition directories patterns");
	/**
	 * Two lines joined by "\n" make up this description.
	 */
	public static final TextLiteralCollection.TextLiteral BP_PARTITION_PATTERN_DESC =
        COLLECTION.new TextLiteral("bp_partition_pattern_desc",
            "Files-based partition directories to skip.\n" +
            "This option is used to import a directory and all files inside this directory as a partition DataSet object.");
	public static final TextLiteralCollection.TextLiteral BP_PARTITION_PATTERN_DEFAULT = 
    	COLLECTION.new TextLiteral("bp_partition_pattern_default", "");
	/**
	 * Label for the include filter, whose description the exclude filter text refers back to.
	 */
	public static final TextLiteralCollection.TextLiteral BP_INCLUDE_FILTER_NAME = 
    	COLLECTION.new TextLiteral("bp_include_filter_name", "Include filter");
	/**
	 * In the source, "\\" becomes a single backslash in the displayed text, so "dir\\*.csv" is
	 * shown as dir\*.csv. As the text states, "*" matches within one level and "**" matches at any
	 * level.
	 */
	public static final TextLiteralCollection.TextLiteral BP_INCLUDE_FILTER_DESC =
        COLLECTION.new TextLiteral("bp_include_filter_desc",
            "The include folder and file filter pattern relative to the root directory.\n" +
            "The pattern uses extended unix glob case-sensitive expression syntax.\n" +
            "Here are some common examples:\n" +
            "*.* - include any file at the root level\n" +
            "*.csv - include only csv files at the root level\n" +
            "**.csv -include only csv files at any level\n" +
            "*.{csv,gz} include only csv or gz files at the root level\n" +
            "dir\\*.csv - include only csv files in the 'dir' folder\n" +
            "dir\\**.csv - include only csv files under 'dir' folder at any level\n" +
            "dir\\**.* - include any file under 'dir' folder at any level\n" +
            "f.csv - include only f.csv under root level\n" +
            "**\\f.csv - include only f.csv at any level\n" +
            "**dir\\** - include all files under any 'dir' folder at any level\n" +
            "**dir1\\dir2\\** - include all files under any 'dir2' folder under any 'dir1' folder at any level");
	/**
	 * Default for the include filter parameter.
	 */
	public static final TextLiteralCollection.TextLiteral BP_INCLUDE_FILTER_DEFAULT = 
    	COLLECTION.new TextLiteral("bp_include_filter_default", "");
	/**
	 * Label for the exclude filter, the counterpart of the include filter.
	 */
	public static final TextLiteralCollection.TextLiteral BP_EXCLUDE_FILTER_NAME = 
    	COLLECTION.new TextLiteral("bp_exclude_filter_name", "Exclude filter");
	/**
	 * Points to the include filter text for syntax instead of repeating it. Its last two lines
	 * give the combined rule: with both filters empty, everything under the Root directory is
	 * included.
	 */
	public static final TextLiteralCollection.TextLiteral BP_EXCLUDE_FILTER_DESC =
        COLLECTION.new TextLiteral("bp_exclude_filter_desc",
            "The exclude folder and file filter pattern relative to the root directory.\n" +
            "The pattern uses the same syntax as the Include filter. See it for the syntax details and examples.\n" +
            "Files that match the exclude filter are skipped.\n" +
            "When both include and exclude filters are empty all folders and files under the Root directory are included.\n" +
            "When the include filter is empty and the exclude one is not folders and files under the Root directory are included except ones matching the exclude filter.");
	/**
	 * Default for the exclude filter parameter.
	 */
	public static final TextLiteralCollection.TextLiteral BP_EXCLUDE_FILTER_DEFAULT = 
    	COLLECTION.new TextLiteral("bp_exclude_filter_default", "");
	/**
	 * Start of the only parameter group here with no default constant.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SIMPLE_MODEL_NAME_NAME = 
    	COLLECTION.new TextLiteral("bp_simple_model_name_name", "Simple model name");
	/**
	 * Description for the simple model name parameter, which ends the "bp_" entries.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SIMPLE_MODEL_NAME_DESC =
        COLLECTION.new TextLiteral("bp_simple_model_name_desc",
            "Set true for short model names");
	// Errors 
	public static final TextLiteralCollection.TextLiteral ERR_FILE_NOT_FOUND = COLLECTION.new TextLiteral("err_file_not_found",
        "File '{0}' was not found");
	/**
	 * Error texts carry {0} for the value the message is about. Here, per the wording, that is the
	 * name identified as a directory.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_FILE_IS_DIRECTORY = COLLECTION.new TextLiteral("err_file_is_directory",
        "The '{0}' identified as directory, but expected a file name");
	/**
	 * {0} is the file whose format was rejected.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_INVALID_FORMAT = COLLECTION.new TextLiteral("err_invalid_format",
        "Invalid '{0}' file format");
	/**
	 * A general failure text with one token for the failure detail. CNN_TIMEOUT_EXCEPTION below
	 * shares the "Import failed:" prefix but has fixed text.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_EXCEPTION = COLLECTION.new TextLiteral("err_exception", 
            "Import failed: {0}");
	/**
	 * {0} is the file whose profiling failed.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_PROFILER_FAILED = COLLECTION.new TextLiteral("err_profiler_failed", 
        "Data profiling failed for file '{0}'");
	
	// Messages
	public static final TextLiteralCollection.TextLiteral MSG_TEST_EXECUTED = COLLECTION.new TextLiteral("msg_test_executed", 
        "Testing the connection");
	/**
	 * Failure result of the connection test announced by MSG_TEST_EXECUTED; it has no token.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_CONNECTION_TEST_FAILED = COLLECTION.new TextLiteral(
        "msg_connection_test_failed", "Could not open the connection.");
	/**
	 * Success result of the same connection test, also without a token.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_CONNECTION_TEST_SUCCESSED = COLLECTION.new TextLiteral(
        "msg_connection_test_successed", "Connection test has been passed.");
	/**
	 * {0} is the parameter whose value was rejected, per the wording.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_INVALID_PARAMETER_FORMAT = COLLECTION.new TextLiteral(
        "err_invalid_parameter_format","Invalid '{0}' parameter value");
	/**
	 * Fixed text without a token.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_STARTING_IMPORT = COLLECTION.new TextLiteral("msg_starting_import", 
        "Starting import...");
	/**
	 * {0} is the location being listed.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_LISTING_FILES = COLLECTION.new TextLiteral("msg_listing_files",
            "Listing files in {0}");
	/**
	 * Two tokens in order: by the wording, {0} is the file count and {1} the directory count, so
	 * arguments in the other order would produce misleading text.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_LISTED_DIRS = COLLECTION.new TextLiteral("msg_listed_dirs", 
            "Listed {0} files in {1} directories.");
	/**
	 * {0} is the total directory count, the closing counterpart of MSG_LISTED_DIRS.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_TOTALLY_LISTED_DIRS = COLLECTION.new TextLiteral("msg_totally_listed_dirs",
            "Totally listed {0} directories.");
	/**
	 * Fixed text that starts the partition detection messages.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_STARTED_PARTITION_DETECTION_ANALYSIS = COLLECTION.new TextLiteral("msg_started_partition_detection_analysis",
             "Started partition detection analysis...");
	/**
	 * {0} is the partitioned directory that was found.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_FOUND_PARTITONED_DIRECTORY = COLLECTION.new TextLiteral("msg_found_partitoned_directory",
            "Found partitioned directory {0}");
	/**
	 * Fixed text that starts the file processing messages.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_STARTED_FILES_PROCESSING = COLLECTION.new TextLiteral("msg_started_files_processing", 
            "Processing files...");
	/**
	 * {0} is the number of files processed so far and {1} the total, as in "Processed 10 files of
	 * 40."
	 */
	public static final TextLiteralCollection.TextLiteral MSG_PROCESSED_FILES = COLLECTION.new TextLiteral("msg_processed_files", 
            "Processed {0} files of {1}.");
	/**
	 * {0} is the final processed count, the closing counterpart of MSG_PROCESSED_FILES.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_TOTALLY_PROCESSED_FILES = COLLECTION.new TextLiteral("msg_totally_processed_files", 
            "Totally processed {0} files.");
	/**
	 * Fixed text without a token.
	 */
	public static final TextLiteralCollection.TextLiteral MSG_PROVIDING_SAMPLING = COLLECTION.new TextLiteral("msg_providing_sampling", 
            "Providing sampling...");
	/**
	 * Its name lacks the ERR_ or MSG_ prefix, but its key still follows the lower-case name rule.
	 */
	public static final TextLiteralCollection.TextLiteral PART_DIR_NOT_FOUND = COLLECTION.new TextLiteral("part_dir_not_found",
            "Directory '{0}' was not found");
	
    /**
     * Fixed progress text without a token.
     */
    public static final TextLiteralCollection.TextLiteral MSG_LOADING_DRIVERS = 
    		COLLECTION.new TextLiteral("msg_loading_drivers", 
                "Loading drivers...");
    /**
     * Relates to the numeric miscellaneous options described under BP_MISCELLANEOUS_DESC, such as
     * -m, -tps, -tl and -fl.
     */
    public static final TextLiteralCollection.TextLiteral MSG_ILLEGAL_MISC_FORMAT = 
    		COLLECTION.new TextLiteral("msg_illegal_misc_format", 
                "Wrong number format of some miscellaneous options...");    
    /**
     * Matches the limits documented in the miscellaneous help text as -tl (time) and -fl (file
     * count).
     */
    public static final TextLiteralCollection.TextLiteral MSG_PROCESS_INTERRUPTED = 
    		COLLECTION.new TextLiteral("msg_process_interrupted", 
                "Import interrupted due to processing limit configuration");
    
    /**
     * A fixed-text variant of ERR_EXCEPTION for timeouts, with no token.
     */
    public static final TextLiteralCollection.TextLiteral CNN_TIMEOUT_EXCEPTION = 
    		COLLECTION.new TextLiteral("cnn_timeout_exception", 
    				"Import failed: Connection timeout");
    
    /**
     * {0} is the file and {1} names the format recognizer or recognizers involved.
     */
    public static final TextLiteralCollection.TextLiteral WRONG_FILE_FORMAT = 
    		COLLECTION.new TextLiteral("wrong_file_format", 
    				"Detected non-consistent file {0} format by {1} format recognizer(s)");
    
    /**
     * Progress text that pairs with MSG_ERROR_LOADING_HADOPDLL below; neither has a token.
     */
    public static final TextLiteralCollection.TextLiteral MSG_LOADING_HADOPDLL = 
    		COLLECTION.new TextLiteral("msg_loading_hadopdll", 
    				"Loading hadoop.dll");
    
    /**
     * Failure counterpart of MSG_LOADING_HADOPDLL and the last constant of the collection.
     */
    public static final TextLiteralCollection.TextLiteral MSG_ERROR_LOADING_HADOPDLL = 
		    COLLECTION.new TextLiteral("msg_error_loading_hadopdll", 
				    "Error loading hadoop.dll");
}
