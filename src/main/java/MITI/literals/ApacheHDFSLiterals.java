/*
 * Holds the fixed set of user-facing text for an HDFS import bridge: one long bridge description,
 * then a display name and a description for each of nine parameters, plus a default value for six
 * of them. A single instance of the class is the enclosing instance of every TextLiteral, and each
 * literal is built from a key string and its text. Every literal is a public static final field,
 * set once in the static block when the class is first initialized. That block depends on
 * COLLECTION being created just before it. Callers only read the constants, so there is no call
 * order to keep.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclassing TextLiteralCollection lets its inner class TextLiteral be named here without
 * qualification, while the qualified COLLECTION.new form in the static block ties each literal to
 * this class's single instance.
 */
public class ApacheHDFSLiterals extends TextLiteralCollection {
    /**
     * Private so no other class can build a second collection; the shown code makes exactly one
     * instance, the one stored in COLLECTION.
     */
    private ApacheHDFSLiterals() {
        super("ApacheHDFS");
    }

    /**
     * Java runs static initializers in textual order, so this instance exists before the static
     * block reads it as the outer instance of every TextLiteral. Moving this declaration below the
     * block would make those reads illegal forward references and stop compilation. The field is
     * not final, but nothing shown reassigns it.
     */
    private static TextLiteralCollection COLLECTION = new ApacheHDFSLiterals();

    /**
     * The bridge-wide description; the fields after it come in groups, one per parameter, using
     * _NAME for the label, _DESC for the explanatory text and, where present, _DEFAULT for the
     * starting value.
     */
    public static final TextLiteral BRIDGE_SPEC_APACHEHDFS_IMPORT_DESCRIPTION;
    /**
     * Group for the directory of Hadoop client JARs.
     */
    public static final TextLiteral BP_HADOOP_DRIVER_DIR_NAME;
    public static final TextLiteral BP_HADOOP_DRIVER_DIR_DESC;
    public static final TextLiteral BP_HADOOP_DRIVER_DIR_DEFAULT;
    /**
     * Group for the NameNode address.
     */
    public static final TextLiteral BP_HADOOP_HADOOP_SERVER_NAME;
    public static final TextLiteral BP_HADOOP_HADOOP_SERVER_DESC;
    public static final TextLiteral BP_HADOOP_HADOOP_SERVER_DEFAULT;
    /**
     * Group for the directory holding core-site.xml and hdfs-site.xml.
     */
    public static final TextLiteral BP_HDFS_CONFIG_DIR_NAME;
    public static final TextLiteral BP_HDFS_CONFIG_DIR_DESC;
    public static final TextLiteral BP_HDFS_CONFIG_DIR_DEFAULT;
    public static final TextLiteral BP_KERBEROS_KEYTAB_FILE_NAME;
    public static final TextLiteral BP_KERBEROS_KEYTAB_FILE_DESC;
    public static final TextLiteral BP_KERBEROS_KEYTAB_FILE_DEFAULT;
    /**
     * This group, the Username group and the encryption key provider group have no _DEFAULT field,
     * so the block assigns only two literals for each of them.
     */
    public static final TextLiteral BP_KERBEROS_USER_NAME;
    public static final TextLiteral BP_KERBEROS_USER_DESC;
    public static final TextLiteral BP_KERBEROS_USER_PROXY_NAME;
    public static final TextLiteral BP_KERBEROS_USER_PROXY_DESC;
    public static final TextLiteral BP_ENCRYPT_KEY_NAME;
    public static final TextLiteral BP_ENCRYPT_KEY_DESC;
    /**
     * Group for the comma separated list of directories to crawl.
     */
    public static final TextLiteral BP_HDFS_ROOT_FOLDER_NAME;
    public static final TextLiteral BP_HDFS_ROOT_FOLDER_DESC;
    public static final TextLiteral BP_HDFS_ROOT_FOLDER_DEFAULT;
    public static final TextLiteral BP_HADOOP_PROPERTIES_NAME;
    public static final TextLiteral BP_HADOOP_PROPERTIES_DESC;
    public static final TextLiteral BP_HADOOP_PROPERTIES_DEFAULT;

    static {
        // The compiler folds this concatenation of constants into one String. Each \n\n pair
        // leaves a blank line between sections, and \' is just an apostrophe. "\\t (tab)" produces
        // a backslash followed by t, so the separator list shows the escape as text, not a tab
        // character. The positional example derives each missing position from the one before it:
        // a starts at 1 with width 4, so b starts at 1 + 4 = 5. The text names the Configuration
        // files directory by its label, so renaming BP_HDFS_CONFIG_DIR_NAME should be matched
        // here.
        BRIDGE_SPEC_APACHEHDFS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_apachehdfs_import_description",
            "This bridge crawls a data lake implemented on the Apache (Cloudera, Hortonworks, etc.) Hadoop Distributed File System (HDFS) to detect (reverse engineer) metadata from all the data files (for data catalog purpose).\n" +
            "It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the machine that runs the bridge.\n\n" +
            "The bridge uses Apache Hadoop HDFS Java library (JARs) to access Hadoop file system.\n" +
            "The library JAR files are located in the /java/Hadoop directory.\n" +
            "One may specify a Configuration files directory and often that is sufficient, as the values for the other bridge parameters may be specified there.\n\n" +
            "SUPPORTED FILES\n\n" +
            "This bridge supports the following file formats:\n" +
            "- Delimited (Flat) files such as CSV (see details below)\n" +
            "- Positional (Fixed Length) files typically from mainframe (see details below)\n" +
            "- COBOL COPYBOOK files typically from mainframe (see details below)\n" +
            "- Open Office Excel XML .XSLX (see details below)\n" +
            "- W3C XML\n" +
            "- JSON (JavaScript Object Notation)\n" +
            "- Apache Avro\n" +
            "- Apache Parquet\n" +
            "- Apache ORC\n\n" +
            "as well as the compressed versions of the above formats:\n" +
            "- ZIP (as a compression format, not as archive format)\n" +
            "- BZIP\n" +
            "- GZIP\n" +
            "- LZ4\n" +
            "- Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n\n" +
            "DELIMITED FILES\n\n" +
            "This bridge detects (reverse engineer) the metadata from a data file of type Delimited File (also known as Flat File).\n" +
            "The detection of such Delimited File is not based on file extensions (such as .CSV, .PSV) but rather by sampling the file content.\n\n" +
            "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n\n" +
            "The bridge samples up to 1000 rows in order to automatically detect the field separators which by default include:\n" +
            "\', (comma)\' , \'; (semicolon)\',  \': (colon)\',  \'\\t (tab)\', \'| (pipe)\', \'0x1 (ctrl+A)\'\n" +
            "More separators can be added in the auto detection process (including double characters), see the Miscellaneous parameter.\n\n" +
            "During the sampling, the bridge also detects the file data types, such as DATE, NUMBER, STRING.\n\n" +
            "POSITIONAL FILES\n\n" +
            "This bridge creates metadata for data files of type Positional File (also known as Fixed Length File).\n" +
            "Such metadata cannot be automatically detected (reverse engineered) by sampling the data files (e.g. customers.dat or even just customers with no extension).\n" +
            "Therefore, this bridge imports a \'Positional File Definition\' file which must be with extension .positional_file_definition format file\n" +
            "(e.g. customers.dat.positional_file_definition format file will create the metadata of a file named file customers with the fields defined inside)  \n" +
            "This is the equivalent of a RDBMS DDL for positional files. With such a long extension, this data definition file can coexist with the actual data files in the each file system directory containing them.  \n\n" +
            "The \'Positional File Definition\' file format is defined as follows:\n" +
            "- Format file must start with the following header:\n" +
            "column name, position, width, data type, comment\n" +
            "- All positions must be unique and greater than or equal to 1.\n" +
            "a,1\n" +
            "b,5\n" +
            "- The file format is invalid when some columns have positions and others don\'t.\n" +
            "a,1\n" +
            "b,\n" +
            "c,5\n" +
            "- When all columns do not have positions but have widths the application assumes  that columns are ordered and calculates positions based on widths.\n" +
            "a,,4 -> a,1,4\n" +
            "b,,25 -> b,5,25\n" +
            "- When the position is present the application uses widths for documentation only.\n" +
            "a,1,4\n" +
            "b,5,25\n" +
            "- Types and comments are used as documentation only.\n" +
            "a,1,4,int\n" +
            "b,5,25,char[25],identifier\n\n" +
            "COBOL COPYBOOK FILES\n\n" +
            "This bridge can only import the COBOL COPYBOOK files (which contain the data definitions), therefore does not detect (reverse engineer) metadata from actual COBOL data files.\n" +
            "The detection of such COBOL COPYBOOK File is not based on file extensions (such as .CPY) but rather by sampling the file content.\n\n" +
            "This bridges creates a \'Physical Hierarchical Model\' which reflects a truly flat, byte-position defined, record structure, which is useful for stitching to the DI/ETL processes. Therefore, the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for OCCURS elements when the proper bridge parameter is set).\n\n" +
            "Note that this bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. In order to import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n\n" +
            "Frequently Asked Questions:\n" +
            "Q:  Why is the default start column \'6\' (six) and the default end column \'72\' (seventy-two)?\n" +
            "A:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.\n\n" +
            "EXCEL (XLSX) FILES\n\n" +
            "This bridge detects (reverse engineer) the metadata from a data file of type Excel XML format (XLSX).\n" +
            "The detection of such Excel File is based on file extension .XLSX.\n\n" +
            "The bridge can detect a header row, and use it to create the field name, otherwise generic filed names are created.\n\n" +
            "The bridge samples up to 1000 rows to detect the file data types, such as DATE, NUMBER, STRING.\n\n" +
            "If an Excel file has multiple sheets, each sheet is imported as the equivalent of a file/table with the same sheet name.\n\n" +
            "The bridge uses the machine\'s local to read files and allows you to specify the character set encoding files use.\n\n" +
            "MORE INFORMATION\n\n" +
            "Please refer to the individual parameter\'s tool tips for more detailed examples.");

        // In every assignment in this block, the key string is the field name in lowercase;
        // following that pattern when adding a literal keeps keys and constants easy to match.
        BP_HADOOP_DRIVER_DIR_NAME = COLLECTION.new TextLiteral("bp_hadoop_driver_dir_name","Hadoop client location");
        // The path in this text and the default on the next line share the ending
        // usr/lib/hadoop/client, but the default has a Hadoop/hdfs prefix and no leading slash.
        BP_HADOOP_DRIVER_DIR_DESC = COLLECTION.new TextLiteral("bp_hadoop_driver_dir_desc","Directory containing JAR files neccessary to access HDFS (typically available under /usr/lib/hadoop/client).");
        BP_HADOOP_DRIVER_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_hadoop_driver_dir_default","Hadoop/hdfs/usr/lib/hadoop/client");
        BP_HADOOP_HADOOP_SERVER_NAME = COLLECTION.new TextLiteral("bp_hadoop_hadoop_server_name","NameNode URI");
        // Names two URI schemes, hdfs and webhdfs; the default on the next line shows the same
        // choice through the optional [web] prefix.
        BP_HADOOP_HADOOP_SERVER_DESC = COLLECTION.new TextLiteral("bp_hadoop_hadoop_server_desc","URI of the Hadoop NameNode, like hdfs://host::8020\nTo access the NameNode through the WebHDFS REST interface specify 'webhdfs' protocol, like like webhdfs://host::8020");
        // A pattern with bracketed parts for the scheme prefix, host and port, not a working
        // address.
        BP_HADOOP_HADOOP_SERVER_DEFAULT = COLLECTION.new TextLiteral("bp_hadoop_hadoop_server_default","[web]hdfs://[server host]:[port]");
        BP_HDFS_CONFIG_DIR_NAME = COLLECTION.new TextLiteral("bp_hdfs_config_dir_name","Configuration files directory");
        // Names the label set in BP_HADOOP_HADOOP_SERVER_NAME as the parameter that can override
        // fs.default.name, so the two texts should change together.
        BP_HDFS_CONFIG_DIR_DESC = COLLECTION.new TextLiteral("bp_hdfs_config_dir_desc",
                "Directory containing core-site.xml and hdfs-site.xml for your environment.\n\n" +
                "It is  an optional parameter that allows you to reuse configuration files you have and avoid specifying Hadoop connection and Kerberos security details manually using other parameters.\n\n" +
                "When you would like to specify the details manually you should leave this parameter value empty. If you specify the directory value and it does not have the configuration files the bridge exits with the error.\n\n" +
                "You can override the parameters available in the configuration files using the bridge parameters.\nFor example, you can override the fs.default.name file parameter using the NameNode URI bridge parameter.");
        BP_HDFS_CONFIG_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_hdfs_config_dir_default","");
        BP_KERBEROS_KEYTAB_FILE_NAME = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_name","Keytab file");
        // Tells users to fill in the principal through "the Principal user parameter", which is
        // the label set in BP_KERBEROS_USER_NAME; the two should stay consistent.
        BP_KERBEROS_KEYTAB_FILE_DESC = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_desc",
                "Full path to the Kerberos keytab file. The file is necessary to log into a Kerberos-enabled Hadoop system. It contains pairs of Kerberos principals and encrypted keys.  You need to enter the Principal using the Principal user parameter.\n\n" +
                "The user that runs the bridge is not necessarily the one the Principal designates but must have the right to read the keytab file being used.  For example, the user name you are using to run the bridge is UserA and the principal to be used is UserB; in this situation,  ensure that UserA has the right to read the keytab file to be used.");
        BP_KERBEROS_KEYTAB_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_default","");
        BP_KERBEROS_USER_NAME = COLLECTION.new TextLiteral("bp_kerberos_user_name","Principal");
        // Refers back to the keytab text by its label, which matches BP_KERBEROS_KEYTAB_FILE_NAME.
        // The curly quotes are non-ASCII characters, so the source must be compiled with an
        // encoding that keeps them.
        BP_KERBEROS_USER_DESC = COLLECTION.new TextLiteral("bp_kerberos_user_desc","User principal name. See the “Keytab file” parameter documentation for details.");
        // The label Username goes with keys named user_proxy, and its text limits the value to
        // Kerberos authentication.
        BP_KERBEROS_USER_PROXY_NAME = COLLECTION.new TextLiteral("bp_kerberos_user_proxy_name","Username");
        BP_KERBEROS_USER_PROXY_DESC = COLLECTION.new TextLiteral("bp_kerberos_user_proxy_desc","User authentication name of HDFS. Sometimes referred to as proxy name.\n"
                +"The parameter is only used for Kerberos authentication.\n"
                +"It does not impact the user which runs the bridge.");
        // The text restricts this parameter to clusters where HDFS transparent encryption is
        // enabled.
        BP_ENCRYPT_KEY_NAME = COLLECTION.new TextLiteral("bp_encrypt_key_name","HDFS encryption key provider (KMS)");
        BP_ENCRYPT_KEY_DESC = COLLECTION.new TextLiteral("bp_encrypt_key_desc","The location of the KMS proxy. For example, kms://http@localhost:16000/kms.\n" +
                "Specify the HDFS encryption key provider only when the HDFS transparent encryption has been enabled in your cluster. Leave the value empty otherwise.\n" +
                "For further information about the HDFS transparent encryption and its KMS proxy, see Transparent Encryption in HDFS at https://hadoop.apache.org/docs/current/hadoop-project-dist/hadoop-hdfs/TransparentEncryption.html.");
        BP_HDFS_ROOT_FOLDER_NAME = COLLECTION.new TextLiteral("bp_hdfs_root_folder_name","Root directories");
        // Each comma separated entry is one root directory, so the example user/d1,user/d2 gives
        // two roots.
        BP_HDFS_ROOT_FOLDER_DESC = COLLECTION.new TextLiteral("bp_hdfs_root_folder_desc","A comma separated list of the root directories to import.\n" +
                "Example:\n" +
                "user/d1,user/d2 - import files from the \'db1\' and \'d2\' root directories.");
        // A single relative directory with no comma, so the default names one root.
        BP_HDFS_ROOT_FOLDER_DEFAULT = COLLECTION.new TextLiteral("bp_hdfs_root_folder_default","user/cloudera");
        BP_HADOOP_PROPERTIES_NAME = COLLECTION.new TextLiteral("bp_hadoop_properties_name","Hadoop properties");
        // Built from five pieces: the first two end with blank lines and the next two with single
        // line breaks, so the final reference starts on its own line straight after the sentence
        // ending "such as".
        BP_HADOOP_PROPERTIES_DESC = COLLECTION.new TextLiteral("bp_hadoop_properties_desc","Custom Hadoop and HDFS configuration properties.\n\n"
                + "The bridge uses a default configuration to access a Hadoop distribution. If you need to use a custom configuration, specify its parameter values here.\n\n"
                + "For further information about the properties required by Hadoop and its related systems such as HDFS and Hive, see the documentation of the Hadoop distribution you are using or see Apache's Hadoop documentation on http://hadoop.apache.org/docs and then select the version of the documentation you want. For demonstration purposes, the links to some properties are listed below:\n"
                + "Typically, the HDFS-related properties can be found in the hdfs-default.xml file of your distribution, such as\n"
                + "http://hadoop.apache.org/docs/r2.6.0/hadoop-project-dist/hadoop-hdfs/hdfs-default.xml.");
        BP_HADOOP_PROPERTIES_DEFAULT = COLLECTION.new TextLiteral("bp_hadoop_properties_default","");
    }
}
