/*
 * Holds the user-facing text for the Azure Data Lake Storage bridge as a set of keyed literals. A
 * single private instance of the collection is built first, and every public constant is an inner
 * TextLiteral created through that instance with a lower-case key and its English text. The
 * constants fall into three groups: one long bridge description, name, description and default
 * triples for each connection parameter, and two message templates. Order matters here because
 * static fields initialize in the order they are written, so the instance must be declared before
 * any constant uses it.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Adds no behavior of its own; it supplies the group name through its constructor and exposes its
 * text only through the static constants below. Each constant's key is its field name in lower
 * case, a pattern every entry in this class keeps, so a new entry should follow it to stay
 * consistent with the rest.
 */
public class MicrosoftAzureDataLakeStorageLiterals extends TextLiteralCollection
{
    /**
     * Private, so the only instance is the one held in COLLECTION, and callers reach the text
     * through the static constants rather than by building another collection.
     */
    private MicrosoftAzureDataLakeStorageLiterals ()
    {
        // The group name is fixed here, so every literal created through COLLECTION belongs to the
        // same named collection.
        super ("MicrosoftAzureDataLakeStorage");
    }
    
    /**
     * Must stay declared above the constants. Static initializers run top to bottom, and a
     * qualified COLLECTION.new TextLiteral(...) with a null outer instance throws
     * NullPointerException, which would fail class initialization. The field is not final, but
     * each literal keeps a reference to the outer instance it was created with, as every inner
     * class instance does.
     */
    private static TextLiteralCollection COLLECTION = new MicrosoftAzureDataLakeStorageLiterals();

    /**
     * The bridge description is built from string literals joined with +, so the whole text is one
     * constant expression. Each \n ends a displayed line, and a "\n" on each side of a heading
     * such as "DELIMITED FILES\n" gives the blank lines around it. The \\t in the separator list
     * is an escaped backslash, so the text shows the two characters backslash and t rather than a
     * tab. In the fixed width example, offsets follow from widths in order: a has width 4 and
     * starts at 1, so b starts at 1 + 4 = 5.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT_DESCRIPTION =
        COLLECTION.new TextLiteral("bridge_spec_microsoftazuredatalakestorage_import_description",
        "This bridge crawls a data lake implemented on the Microsoft Azure Data Lake Storage Service to detect (reverse engineer) metadata from all the data files (for data catalog purpose).\n"
                + "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the machine that runs the bridge.\n"
                + "\n" + "SUPPORTED FILES\n" + "\n"
                + "This bridge supports the following file formats:\n" + "- Delimited (Flat) files such as CSV (see details below)\n"
                + "- Fixed Width files typically from mainframe (see details below)\n"
                + "- COBOL COPYBOOK files typically from mainframe (see details below)\n"
                + "- Open Office Excel XML .XSLX (see details below)\n" + "- W3C XML\n"
                + "- JSON (JavaScript Object Notation)\n" + "- Apache Avro\n" + "- Apache Parquet\n"
                + "- Apache ORC\n" + "\n" + "as well as the compressed versions of the above formats:\n"
                + "- ZIP (as a compression format, not as archive format)\n" + "- BZIP\n" + "- GZIP\n"
                + "- LZ4\n" + "- Snappy (as standard Snappy format, not as Hadoop native Snappy format)" + "\n"
                + "\n" + "DELIMITED FILES\n" + "\n"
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
                + "\n" + "FIXED WIDTH FILES\n" + "\n"
                + "This bridge creates metadata for data files of type Fixed Width File.\n"
                + "Such metadata cannot be automatically detected (reverse engineered) by sampling the data files (e.g. customers.dat or even just customers with no extension).\n"
                + "Therefore, this bridge imports a 'Fixed Width File Definition' file which must be with extension .fixed_width_file_definition format file\n"
                + "(e.g. customers.dat.fixed_width_file_definition format file will create the metadata of a file named file customers with the fields defined inside)  \n"
                + "This is the equivalent of a RDBMS DDL for fixed width files. With such a long extension, this data definition file can coexist with the actual data files in the each file system directory containing them.  \n"
                + "\n" + "The 'Fixed Width File Definition' file format is defined as follows:\n"
                + "- Format file must start with the following header:\n"
                + "column name, offset, width, data type, comment\n"
                + "- All offsets must be unique and greater than or equal to 0.\n" + "a,0\n"
                + "b,4\n"
                + "- The file format is invalid when some columns have offsets and others don't.\n"
                + "a,0\n" + "b,\n" + "c,4\n"
                + "- When all columns do not have offsets but have widths the application assumes  that columns are ordered and calculates offsets based on widths.\n"
                + "a,,4 -> a,1,4\n" + "b,,25 -> b,5,25\n"
                + "- When the offset is present the application uses widths for documentation only.\n"
                + "a,1,4\n" + "b,5,25\n"
                + "- Types and comments are used as documentation only.\n" + "a,1,4,int\n"
                + "b,5,25,char[25],identifier\n" + "\n" + "COBOL COPYBOOK FILES\n" + "\n"
                + "This bridge can only import the COBOL COPYBOOK files (which contain the data definitions), therefore does not detect (reverse engineer) metadata from actual COBOL data files.\n"
                + "The detection of such COBOL COPYBOOK File is not based on file extensions (such as .CPY) but rather by sampling the file content.\n"
                + "\n"
                + "This bridges creates a 'Physical Hierarchical Model' which reflects a truly flat, byte-position defined, record structure, which is useful for stitching to the DI/ETL processes. Therefore, the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for OCCURS elements when the proper bridge parameter is set).\n"
                + "\n"
                + "Note that this bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. In order to import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n"
                + "\n" + "Frequently Asked Questions:\n"
                + "Q:  Why is the default start column '6' (six) and the default end column '72' (seventy-two)?\n"
                + "A:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.\n"
                + "\n" + "EXCEL (XLSX) FILES\n" + "\n"
                + "This bridge detects (reverse engineer) the metadata from a data file of type Excel XML format (XLSX).\n"
                + "The detection of such Excel File is based on file extension .XLSX.\n" + "\n"
                + "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n"
                + "\n"
                + "The bridge samples up to 1000 rows to detect the file data types, such as DATE, NUMBER, STRING.\n"
                + "\n"
                + "If an Excel file has multiple sheets, each sheet is imported as the equivalent of a file/table with the same sheet name.\n"
                + "\n"
                + "The bridge uses the machine's local to read files and allows you to specify the character set encoding files use.\n"
                + "\n" + "MORE INFORMATION\n" + "\n"
                + "Please refer to the individual parameter's tool tips for more detailed examples.");
    /**
     * Display label of the storage account parameter. Together with the next two constants it
     * forms the name, description and default triple that every BP_ block in this class repeats,
     * except BP_LISTED_CONTAINER.
     */
    public static final TextLiteralCollection.TextLiteral BP_STORAGE_ACCOUNT_NAME =
        COLLECTION.new TextLiteral("bp_storage_account_name",
        "Data Lake Storage Account");
    /**
     * Description paired with the label above through the shared bp_storage_account prefix of
     * their keys.
     */
    public static final TextLiteralCollection.TextLiteral BP_STORAGE_ACCOUNT_DESC =
        COLLECTION.new TextLiteral("bp_storage_account_desc",
        "An Azure Data Lake Storage account provides a unique namespace in the cloud to store and access your data objects in Azure Data Lake Storage.");
    /**
     * Default literal for the account parameter. Its text is empty, as it is for every _DEFAULT
     * entry in this class.
     */
    public static final TextLiteralCollection.TextLiteral BP_STORAGE_ACCOUNT_DEFAULT =
        COLLECTION.new TextLiteral("bp_storage_account_default",
        "");
    /**
     * Gen2 account label, kept as a separate triple with its own keys rather than reusing the
     * storage account entries above.
     */
    public static final TextLiteralCollection.TextLiteral BP_STORAGE_ACCOUNT_GEN2_NAME =
        COLLECTION.new TextLiteral("bp_storage_account_gen2_name",
        "Data Lake Storage Gen2 Account");
    /**
     * Unlike the first account description, this one also says the value is the name given to the
     * account when it was created.
     */
    public static final TextLiteralCollection.TextLiteral BP_STORAGE_ACCOUNT_GEN2_DESC =
        COLLECTION.new TextLiteral("bp_storage_account_gen2_desc",
        "The name given to your storage account during creation. An Azure Data Lake Storage Gen2 Account Name provides a unique namespace in the cloud to store and access your data objects.");
    public static final TextLiteralCollection.TextLiteral BP_STORAGE_ACCOUNT_GEN2_DEFAULT =
        COLLECTION.new TextLiteral("bp_storage_account_gen2_default",
        "");
    /**
     * File system label. Its description equates a file system with a Blob storage container, the
     * same term used in the BP_LISTED_CONTAINER template at the end.
     */
    public static final TextLiteralCollection.TextLiteral BP_FILE_SYSTEM_NAME =
        COLLECTION.new TextLiteral("bp_file_system_name",
        "File System");
    public static final TextLiteralCollection.TextLiteral BP_FILE_SYSTEM_DESC =
        COLLECTION.new TextLiteral("bp_file_system_desc",
        "The parent location that holds the files and folders. This is the same as Containers in the Azure Storage Blobs service.");
    public static final TextLiteralCollection.TextLiteral BP_FILE_SYSTEM_DEFAULT =
        COLLECTION.new TextLiteral("bp_file_system_default",
        "");
    /**
     * First of three credential parameters, followed by the client key and the token endpoint.
     * Their descriptions use OAuth client credential terms.
     */
    public static final TextLiteralCollection.TextLiteral BP_CLIENT_ID_NAME =
        COLLECTION.new TextLiteral("bp_client_id_name",
        "Client Id");
    /**
     * The text states that the client identifier is not a secret and must not be used alone for
     * authentication, which sets it apart from the key that follows.
     */
    public static final TextLiteralCollection.TextLiteral BP_CLIENT_ID_DESC =
        COLLECTION.new TextLiteral("bp_client_id_desc",
        "A unique string representing the registration  information provided by the client. The client identifier is not a  secret; it is exposed to the resource owner and MUST NOT be used  alone for client authentication. The client identifier is unique to  the authorization server.");
    public static final TextLiteralCollection.TextLiteral BP_CLIENT_ID_DEFAULT =
        COLLECTION.new TextLiteral("bp_client_id_default",
        "");
    /**
     * Label for the client key. Its description covers client credentials used as an authorization
     * grant.
     */
    public static final TextLiteralCollection.TextLiteral BP_CLIENT_KEY_NAME =
        COLLECTION.new TextLiteral("bp_client_key_name",
        "Client key");
    public static final TextLiteralCollection.TextLiteral BP_CLIENT_KEY_DESC =
        COLLECTION.new TextLiteral("bp_client_key_desc",
        "The client credentials (or other forms of client authentication) can  be used as an authorization grant when the authorization scope is  limited to the protected resources under the control of the client,  or to protected resources previously arranged with the authorization  server. Client credentials are used as an authorization grant  typically when the client is acting on its own behalf (the client is  also the resource owner) or is requesting access to protected  resources based on an authorization previously arranged with the  authorization server.");
    public static final TextLiteralCollection.TextLiteral BP_CLIENT_KEY_DEFAULT =
        COLLECTION.new TextLiteral("bp_client_key_default",
        "");
    /**
     * Token endpoint label. Its description says the endpoint is used with every grant except the
     * implicit grant type.
     */
    public static final TextLiteralCollection.TextLiteral BP_TOKEN_ENDPOINT_NAME =
        COLLECTION.new TextLiteral("bp_token_endpoint_name",
        "Token endpoint");
    public static final TextLiteralCollection.TextLiteral BP_TOKEN_ENDPOINT_DESC =
        COLLECTION.new TextLiteral("bp_token_endpoint_desc",
        "The token endpoint is used by the client to obtain an access token by    presenting its authorization grant or refresh token.  The token    endpoint is used with every authorization grant except for the    implicit grant type (since an access token is issued directly).");
    public static final TextLiteralCollection.TextLiteral BP_TOKEN_ENDPOINT_DEFAULT =
        COLLECTION.new TextLiteral("bp_token_endpoint_default",
        "");
    /**
     * Root directory label. The description mentions up to three levels of browsing depth, but
     * this class only states that text and holds no such limit itself.
     */
    public static final TextLiteralCollection.TextLiteral BP_ROOT_DIR_NAME =
        COLLECTION.new TextLiteral("bp_root_dir_name",
        "Root directory");
    public static final TextLiteralCollection.TextLiteral BP_ROOT_DIR_DESC =
        COLLECTION.new TextLiteral("bp_root_dir_desc",
        "Set directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.");
    public static final TextLiteralCollection.TextLiteral BP_ROOT_DIR_DEFAULT =
        COLLECTION.new TextLiteral("bp_root_dir_default",
        "");
    /**
     * Access key label. This is a separate credential parameter from the client id and key above,
     * with its own triple of keys.
     */
    public static final TextLiteralCollection.TextLiteral BP_ACCESS_KEY_NAME =
        COLLECTION.new TextLiteral("bp_access_key_name",
        "Access key");
    public static final TextLiteralCollection.TextLiteral BP_ACCESS_KEY_DESC =
        COLLECTION.new TextLiteral("bp_access_key_desc",
        "Use access keys to authenticate your applications when making requests to this Azure storage account.");
    public static final TextLiteralCollection.TextLiteral BP_ACCESS_KEY_DEFAULT =
        COLLECTION.new TextLiteral("bp_access_key_default",
        "");
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME =
        COLLECTION.new TextLiteral("bp_miscellaneous_name",
        "Miscellaneous");
    /**
     * Each option is described on its own \n-ended line. The example puts -j last because the text
     * says everything after -j is passed on as Java command line options, so -Dname=value and
     * -Xms1G go to Java rather than being read as bridge options.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC =
        COLLECTION.new TextLiteral("bp_miscellaneous_desc",
        "Specify miscellaneous options identified with a -letter and value.\n" +
        "\n" +
        "For example, -m 4G -f 100 -j -Dname=value -Xms1G\n" +
        "\n" +
        "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
        "-s import system objects that are skipped by default (e.g. -s)\n" +
        "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
        "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
    /**
     * Empty default for the miscellaneous options, matching the other _DEFAULT entries.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT =
        COLLECTION.new TextLiteral("bp_miscellaneous_default",
        "");
    /**
     * Its text is only the {0} slot, so it carries no fixed wording of its own.
     */
    public static final TextLiteralCollection.TextLiteral MSG_DBG =
        COLLECTION.new TextLiteral("msg_dbg",
        "{0}");
    /**
     * Template with one {0} slot inside fixed wording. It has no matching _DESC or _DEFAULT
     * entries, unlike the BP_ parameter blocks.
     */
    public static final TextLiteralCollection.TextLiteral BP_LISTED_CONTAINER =
        COLLECTION.new TextLiteral("bp_listed_container",
        "List {0} container.");
}
