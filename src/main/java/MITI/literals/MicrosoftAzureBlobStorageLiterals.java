/*
 * Holds the user-facing texts of a bridge that crawls files in Azure Blob Storage: a long import
 * description, name, description and default triples for five parameters, and two messages with a
 * {0} argument slot. One private instance of the class is the enclosing object for every
 * TextLiteral, and each literal is built from a lowercase key plus its text. All literals are
 * constructed while the class initializes, in the order they are declared. Callers only read the
 * public static fields, since the constructor is private.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * A constant holder rather than a reusable type: the private constructor means the only instance
 * is the one stored in COLLECTION, and every literal is reached by its static field name. Each key
 * string is the field name in lowercase, for example BP_ROOT_DIR_NAME uses "bp_root_dir_name" and
 * MSG_DBG uses "msg_dbg", and a new literal should follow the same pattern. Multi-line texts are
 * joined from "\n"-terminated pieces, and their Javadoc repeats the text with backslash line ends.
 */
public class MicrosoftAzureBlobStorageLiterals extends TextLiteralCollection {

    /** Constructor. */
    private MicrosoftAzureBlobStorageLiterals() {
        // Passes the collection's name string to the superclass; what the superclass does with it
        // lies outside this class. COLLECTION must stay declared above every literal field,
        // because static fields initialize in textual order. If a literal came first, COLLECTION
        // would still be null when `COLLECTION.new TextLiteral` ran, and initializing the class
        // would fail with a NullPointerException.
        super("MicrosoftAzureBlobStorage");
    }

    /** Text literal collection object. */
    private static TextLiteralCollection COLLECTION = new MicrosoftAzureBlobStorageLiterals();

    /** Specification: \
This bridge crawls a data lake implemented on the Microsoft Azure Blob Storage Service to detect (rev */
    public static final TextLiteral BRIDGE_SPEC_MICROSOFTAZUREBLOBSTORAGE_IMPORT_DESCRIPTION= COLLECTION.new TextLiteral("bridge_spec_microsoftazureblobstorage_import_description", "This bridge crawls a data lake implemented on the Microsoft Azure Blob Storage Service to detect (reverse engineer) metadata from all the data files (for data catalog purpose).\n" + 
            "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the machine that runs the bridge.\n" + 
            "\n" + 
            "SUPPORTED FILES\n" + 
            "\n" + 
            "This bridge supports the following file formats:\n" + 
            "- Delimited (Flat) files such as CSV (see details below)\n" + 
            "- Fixed Width files typically from mainframe (see details below)\n" + 
            "- COBOL COPYBOOK files typically from mainframe (see details below)\n" + 
            "- Open Office Excel XML .XSLX (see details below)\n" + 
            "- W3C XML\n" + 
            "- JSON (JavaScript Object Notation)\n" + 
            "- Apache Avro\n" + 
            "- Apache Parquet\n" + 
            "- Apache ORC\n" + 
            "\n" + 
            "as well as the compressed versions of the above formats:\n" + 
            "- ZIP (as a compression format, not as archive format)\n" + 
            "- BZIP\n" + 
            "- GZIP\n" + 
            "- LZ4\n" + 
            "- Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n" + 
            "\n" + 
            "DELIMITED FILES\n" + 
            "\n" + 
            "This bridge detects (reverse engineer) the metadata from a data file of type Delimited File (also known as Flat File).\n" + 
            "The detection of such Delimited File is not based on file extensions (such as .CSV, .PSV) but rather by sampling the file content.\n" + 
            "\n" + 
            "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n" + 
            "\n" + 
            "The bridge samples up to 1000 rows in order to automatically detect the field separators which by default include:\n" + 
            "', (comma)' , '; (semicolon)',  ': (colon)',  '\\t (tab)', '| (pipe)', '0x1 (ctrl+A)'\n" + 
            "More separators can be added in the auto detection process (including double characters), see the Miscellaneous parameter.\n" + 
            "\n" + 
            "During the sampling, the bridge also detects the file data types, such as DATE, NUMBER, STRING.\n" + 
            "\n" + 
            "FIXED WIDTH FILES\n" + 
            "\n" + 
            "This bridge creates metadata for data files of type Fixed Width File.\n" + 
            "Such metadata cannot be automatically detected (reverse engineered) by sampling the data files (e.g. customers.dat or even just customers with no extension).\n" + 
            "Therefore, this bridge imports a 'Fixed Width File Definition' file which must be with extension .fixed_width_file_definition format file\n" + 
            "(e.g. customers.dat.fixed_width_file_definition format file will create the metadata of a file named file customers with the fields defined inside)  \n" + 
            "This is the equivalent of a RDBMS DDL for fixed width files. With such a long extension, this data definition file can coexist with the actual data files in the each file system directory containing them.  \n" + 
            "\n" + 
            "The 'Fixed Width File Definition' file format is defined as follows:\n" + 
            "- Format file must start with the following header:\n" + 
            "column name, offset, width, data type, comment\n" + 
            "- All offsets must be unique and greater than or equal to 0.\n" + 
            "a,0\n" + 
            "b,4\n" + 
            "- The file format is invalid when some columns have offsets and others don't.\n" + 
            "a,0\n" + 
            "b,\n" + 
            "c,4\n" + 
            "- When all columns do not have offsets but have widths the application assumes  that columns are ordered and calculates offsets based on widths.\n" + 
            "a,,4 -> a,1,4\n" + 
            "b,,25 -> b,5,25\n" + 
            "- When the offset is present the application uses widths for documentation only.\n" + 
            "a,1,4\n" + 
            "b,5,25\n" + 
            "- Types and comments are used as documentation only.\n" + 
            "a,1,4,int\n" + 
            "b,5,25,char[25],identifier\n" + 
            "\n" + 
            "COBOL COPYBOOK FILES\n" + 
            "\n" + 
            "This bridge can only import the COBOL COPYBOOK files (which contain the data definitions), therefore does not detect (reverse engineer) metadata from actual COBOL data files.\n" + 
            "The detection of such COBOL COPYBOOK File is not based on file extensions (such as .CPY) but rather by sampling the file content.\n" + 
            "\n" + 
            "This bridges creates a 'Physical Hierarchical Model' which reflects a truly flat, byte-position defined, record structure, which is useful for stitching to the DI/ETL processes. Therefore, the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for OCCURS elements when the proper bridge parameter is set).\n" + 
            "\n" + 
            "Note that this bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. In order to import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n" + 
            "\n" + 
            "Frequently Asked Questions:\n" + 
            "Q:  Why is the default start column '6' (six) and the default end column '72' (seventy-two)?\n" + 
            "A:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.\n" + 
            "\n" + 
            "EXCEL (XLSX) FILES\n" + 
            "\n" + 
            "This bridge detects (reverse engineer) the metadata from a data file of type Excel XML format (XLSX).\n" + 
            "The detection of such Excel File is based on file extension .XLSX.\n" + 
            "\n" + 
            "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n" + 
            "\n" + 
            "The bridge samples up to 1000 rows to detect the file data types, such as DATE, NUMBER, STRING.\n" + 
            "\n" + 
            "If an Excel file has multiple sheets, each sheet is imported as the equivalent of a file/table with the same sheet name.\n" + 
            "\n" + 
            "The bridge uses the machine's local to read files and allows you to specify the character set encoding files use.\n" + 
            "\n" + 
            "MORE INFORMATION\n" + 
            "\n" + 
            "Please refer to the individual parameter's tool tips for more detailed examples.");

    /**
     *  Root directory
     */
    public static final TextLiteral BP_ROOT_DIR_NAME = COLLECTION.new TextLiteral(
            "bp_root_dir_name",
            "Root directory"
    );

    /**
     *  Set directory containing metadata files or specify it using browsing tool.\
\
\
Bridge uses only wasbs protocol to load files.\
f.e. wasbs://container_01@user.blob.core.windows.net/Folder_01/Samples
     */
    public static final TextLiteral BP_ROOT_DIR_DESC = COLLECTION.new TextLiteral(
            "bp_root_dir_desc",
            "Set directory containing metadata files or specify it using browsing tool.\n" + 
            "\n" + 
            "\n" + 
            "Bridge uses only wasbs protocol to load files.\n" + 
            "f.e. wasbs://container_01@user.blob.core.windows.net/Folder_01/Samples"
    );

    public static final TextLiteral BP_ROOT_DIR_DEFAULT = COLLECTION.new TextLiteral(
            "bp_root_dir_default",
            ""
    );
             
    
    
    /**
     *  Region
     */
    public static final TextLiteral BP_REGION_NAME = COLLECTION.new TextLiteral(
            "bp_region_name",
            "Region"
    );

    /**
     *  Specify region to browse buckets. Default is us-east-1
     */
    public static final TextLiteral BP_REGION_DESC = COLLECTION.new TextLiteral(
            "bp_region_desc",
            "Specify region to browse buckets. Default is us-east-1"
    );

    /**
     * Default text for the region parameter, again under the bp_region_ prefix shared by its name
     * and description. Like the other default literals in this class, its text here is empty. Any
     * default value used at run time is not given by this literal.
     */
    public static final TextLiteral BP_REGION_DEFAULT = COLLECTION.new TextLiteral(
            "bp_region_default",
            ""
    );
             
    
    /**
     *  Storage account
     */
    public static final TextLiteral BP_STORAGE_ACCOUNT_NAME = COLLECTION.new TextLiteral(
            "bp_storage_account_name",
            "Storage account"
    );

    /**
     *  An Azure storage account provides a unique namespace in the cloud to store and access your data objects in Azure Storage.
     */
    public static final TextLiteral BP_STORAGE_ACCOUNT_DESC = COLLECTION.new TextLiteral(
            "bp_storage_account_desc",
            "An Azure storage account provides a unique namespace in the cloud to store and access your data objects in Azure Storage."
    );

    /**
     * Default text for the storage account parameter, which completes the bp_storage_account_
     * triple. The account named here is the same account that appears before
     * ".blob.core.windows.net" in the root directory URL. So the two parameters describe the same
     * storage location from two sides.
     */
    public static final TextLiteral BP_STORAGE_ACCOUNT_DEFAULT = COLLECTION.new TextLiteral(
            "bp_storage_account_default",
            ""
    );
             
    
    /**
     *  Storage access key
     */
    public static final TextLiteral BP_ACCESS_KEY_NAME = COLLECTION.new TextLiteral(
            "bp_access_key_name",
            "Storage access key"
    );

    /**
     *  A String that represents the Base-64-encoded 512-bit storage account access key, which are used for authentication when the storage is accessed.
     */
    public static final TextLiteral BP_ACCESS_KEY_DESC = COLLECTION.new TextLiteral(
            "bp_access_key_desc",
            "A String that represents the Base-64-encoded 512-bit storage account access key, which are used for authentication when the storage is accessed."
    );

    /**
     * Default text for the storage access key parameter, and it is empty. Per its description, the
     * key is the Base64 form of 512 bits. That is 64 bytes, which encodes to 22 four-character
     * groups, 88 characters including two padding signs, so a pasted key of another length is most
     * likely truncated.
     */
    public static final TextLiteral BP_ACCESS_KEY_DEFAULT = COLLECTION.new TextLiteral(
            "bp_access_key_default",
            ""
    );
             
    
    /**
     *  Miscellaneous
     */
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral(
            "bp_miscellaneous_name",
            "Miscellaneous"
    );

    /**
     *  Specify miscellaneous options identified with a -letter and value.\
\
For example, -m 4G -f 100 -j -Dname=value -Xms1G\
\
-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\
-s import system objects that are skipped by default (e.g. -s)\
-v set environment variable(s) (e.g. -v var1=value -v var2="value with spaces").\
-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral(
            "bp_miscellaneous_desc",
            "Specify miscellaneous options identified with a -letter and value.\n" + 
            "\n" + 
            "For example, -m 4G -f 100 -j -Dname=value -Xms1G\n" + 
            "\n" + 
            "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" + 
            "-s import system objects that are skipped by default (e.g. -s)\n" + 
            "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + 
            "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)."
    );

    /**
     * Default text for the miscellaneous options parameter, the last of the five triples. In the
     * description's example, -m takes 4G and -j must come last, because everything after it
     * ("-Dname=value -Xms1G") goes to Java unchanged. The value with spaces in the -v example is
     * wrapped in quotes escaped as \" inside the Java string. The two literals below are messages
     * rather than parameter texts: each has a {0} argument slot, and in msg_dbg that slot is the
     * whole message.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral(
            "bp_miscellaneous_default",
            ""
    );
    
    

    
    /**
     *  {0}
     */
    public static final TextLiteral MSG_DBG = COLLECTION.new TextLiteral(
            "msg_dbg",
            "{0}"
    );
    
    

    
    /**
     *  List {0} container.
     */
    public static final TextLiteral BP_LISTED_CONTAINER = COLLECTION.new TextLiteral(
            "bp_listed_container",
            "List {0} container."
    );
    
    
    
}
