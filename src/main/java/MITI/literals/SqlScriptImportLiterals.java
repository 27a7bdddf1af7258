/*
 * Holds one named group of display texts for the SQL script and SAS code import: bridge
 * descriptions for each dialect, parameter names, help texts, defaults and choice labels, and the
 * messages reported while scanning and parsing scripts. A single private instance of the class,
 * created with the group name "SqlScriptImport", is the enclosing object for every constant, each
 * built as COLLECTION.new TextLiteral(key, text). Callers read the public constants directly and
 * never build the class themselves. The one ordering rule is that COLLECTION is declared above all
 * the constants that use it, because static fields are initialized from top to bottom.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclassing TextLiteralCollection makes this instance the outer object for the inner TextLiteral
 * class, so every literal below belongs to this one group.
 */
public class SqlScriptImportLiterals extends TextLiteralCollection {
    /**
     * The constructor is private, so only the static field below can create an instance, and the
     * group name is fixed to one value.
     */
    private SqlScriptImportLiterals() {
        // Passes the group name to the superclass. Each literal key below is paired with this name
        // through the shared enclosing instance.
        super("SqlScriptImport");
    }

    /**
     * This field has to come before every TextLiteral constant. Java runs static initializers in
     * textual order, and a qualified creation such as COLLECTION.new TextLiteral(...) on a null
     * outer reference throws NullPointerException. Moving this line lower would make class loading
     * fail. It is typed as the superclass, which is enough for the inner-class creations.
     */
    private static TextLiteralCollection COLLECTION = new SqlScriptImportLiterals();

    /**
     * Each literal takes a lower-case key equal to its constant's name, plus its English text. For
     * example, BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION gets the key
     * "bridge_spec_sqlscript_import_description". The "\n" inside the text splits the description
     * into a warning paragraph and a purpose paragraph.
     */
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscript_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    /**
     * The IBM DB2 description has the same text as the generic one above. It is a separate literal
     * with its own key, so an edit to one description does not carry over to the other.
     */
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTIBMDB2_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptibmdb2_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    /**
     * From here through the SQL Server entry, the texts differ from the generic one only in the
     * dialect named in the second paragraph (HiveQL, Oracle PL/SQL, PostgreSQL, Teradata BTEQ,
     * Transact SQL). A wording change meant for all of them has to be repeated in each one.
     */
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTHIVEQL_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscripthiveql_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this HiveQL SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTORACLEPLSQL_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptoracleplsql_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this Oracle PL/SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTPOSTGRESQL_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptpostgresql_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this PostgreSQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTTERADATA_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptteradata_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this Teradata BTEQ SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTSQLSERVER_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptsqlserver_import_description",  "WARNING: This database SQL script import bridge should only be used for database external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this Microsoft Sql Server Transact SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    /**
     * The Snowflake text also changes the first sentence ("data warehouse", "datastore"), so it
     * cannot be kept in step with the others by copying only the second paragraph.
     */
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTSNOWFLAKE_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptsnowflake_import_description",  "WARNING: This data warehouse SQL script import bridge should only be used for datastore external SQL scripts scheduled on regular basis typically for loading the database. Do not use this bridge for all the DDL SQL scripts used to create (or update) the database schemas, packages, tables, views, stored procedures, etc. (as they heavily depend on each other). Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\nThe purpose of this Snowflake Data Warehouse SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.");
    /**
     * The SAS description has its own structure with three paragraphs split by "\n". Its last
     * sentence points readers to the 'Miscellaneous' parameter and its '-s' key, whose help text
     * is defined further down in this class. The two texts should stay consistent if either is
     * renamed.
     */
    public static final TextLiteral BRIDGE_SPEC_SQLSCRIPTSAS_IMPORT_DESCRIPTION  = COLLECTION.new TextLiteral("bridge_spec_sqlscriptsas_import_description",  "The purpose of this SAS code import bridge is to detect and parse all its embedded SQL statements in order to generate the scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\nThe import proces consists of multiple stages including SAS code interpretation that allows to extract and prepare the SQL statements for further analysis. In SAS code, the SQL queries are located inside procedure called 'PROC SQL'. The interpreter also helps to convert SAS specific expressions into the generic structures that can be recognized by the SQL parser.\nThe bridge allows to replace SAS variables (e.g. &var.) in SQL queries using a separate file that contains all the necessary values. For more details please refer to documentation for bridge parameter 'Miscellaneous' and the section for key '-s'.");

    /**
     * Parameter texts are grouped by their shared stem: a _NAME label, a _DESC help text and,
     * where present, a _DEFAULT value or _ENUM_ choice labels.
     */
    public static final TextLiteral BP_TERADATA_UTILITY_NAME  = COLLECTION.new TextLiteral("bp_teradata_utility_name",  "Teradata Utility");
    public static final TextLiteral BP_TERADATA_UTILITY_DESC  = COLLECTION.new TextLiteral("bp_teradata_utility_desc",  "Select the Utility");
    /**
     * These three choice labels belong to the Teradata Utility parameter above. The language
     * choices below repeat the same three Teradata tools under separate keys and with different
     * wording.
     */
    public static final TextLiteral BP_TERADATA_UTILITY_ENUM_BTEQ  = COLLECTION.new TextLiteral("bp_teradata_utility_enum_bteq",  "BTEQ");
    public static final TextLiteral BP_TERADATA_UTILITY_ENUM_FASTLOAD  = COLLECTION.new TextLiteral("bp_teradata_utility_enum_fastload",  "FastLoad");
    public static final TextLiteral BP_TERADATA_UTILITY_ENUM_FASTEXPORT  = COLLECTION.new TextLiteral("bp_teradata_utility_enum_fastexport",  "FastExport");

    /**
     * The three Hadoop configuration directory texts follow the same name, description and default
     * pattern as the other parameters.
     */
    public static final TextLiteral BP_HDFS_CONFIG_DIR_NAME  = COLLECTION.new TextLiteral("bp_hdfs_config_dir_name",  "Hadoop configuration directory");
    public static final TextLiteral BP_HDFS_CONFIG_DIR_DESC  = COLLECTION.new TextLiteral("bp_hdfs_config_dir_desc",  "Directory containing copies of core-site.xml and hdfs-site.xml files from compatible with the remote cluster you are trying to access.");
    public static final TextLiteral BP_HDFS_CONFIG_DIR_DEFAULT  = COLLECTION.new TextLiteral("bp_hdfs_config_dir_default",  "");

    /**
     * The script directory, Hive script directory and SAS code directory parameters use identical
     * names and almost identical help texts. Only the SAS one ends with a period and mentions SAS
     * code, and each keeps its own key.
     */
    public static final TextLiteral BP_SCRIPT_DIRECTORY_PATH_NAME  = COLLECTION.new TextLiteral("bp_script_directory_path_name",  "Directory");
    public static final TextLiteral BP_SCRIPT_DIRECTORY_PATH_DESC  = COLLECTION.new TextLiteral("bp_script_directory_path_desc",  "Select a directory with the textual files that contain scripts to import");
    public static final TextLiteral BP_SCRIPT_DIRECTORY_PATH_DEFAULT  = COLLECTION.new TextLiteral("bp_script_directory_path_default",  "");
    
    public static final TextLiteral BP_HIVE_SCRIPT_DIR_PATH_NAME  = COLLECTION.new TextLiteral("bp_hive_script_dir_path_name",  "Directory");
    public static final TextLiteral BP_HIVE_SCRIPT_DIR_PATH_DESC  = COLLECTION.new TextLiteral("bp_hive_script_dir_path_desc",  "Select a directory with the textual files that contain scripts to import");
    public static final TextLiteral BP_HIVE_SCRIPT_DIR_PATH_DEFAULT  = COLLECTION.new TextLiteral("bp_hive_script_dir_path_default",  "");
    
    public static final TextLiteral BP_SAS_CODE_DIR_PATH_NAME  = COLLECTION.new TextLiteral("bp_sas_code_dir_path_name",  "Directory");
    public static final TextLiteral BP_SAS_CODE_DIR_PATH_DESC  = COLLECTION.new TextLiteral("bp_sas_code_dir_path_desc",  "Select a directory with the textual files that contain SAS code to import.");
    public static final TextLiteral BP_SAS_CODE_DIR_PATH_DEFAULT  = COLLECTION.new TextLiteral("bp_sas_code_dir_path_default",  "");

    /**
     * The choice labels for the script language parameter follow. Three of the seven are Teradata
     * tools, so the labels are not one per database product.
     */
    public static final TextLiteral BP_LANGUAGE_NAME  = COLLECTION.new TextLiteral("bp_language_name",  "Script language");
    public static final TextLiteral BP_LANGUAGE_DESC  = COLLECTION.new TextLiteral("bp_language_desc",  "Select the language");
    public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA  = COLLECTION.new TextLiteral("bp_language_enum_teradata",  "Teradata BTEQ");
    public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA_FASTLOAD  = COLLECTION.new TextLiteral("bp_language_enum_teradata_fastload",  "Teradata FastLoad");
    public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA_FASTEXPORT  = COLLECTION.new TextLiteral("bp_language_enum_teradata_fastexport",  "Teradata FastExport");
    public static final TextLiteral BP_LANGUAGE_ENUM_DB2  = COLLECTION.new TextLiteral("bp_language_enum_db2",  "IBM DB2 SQL");
    public static final TextLiteral BP_LANGUAGE_ENUM_ORACLE  = COLLECTION.new TextLiteral("bp_language_enum_oracle",  "Oracle PL/SQL");
    public static final TextLiteral BP_LANGUAGE_ENUM_HIVEQL  = COLLECTION.new TextLiteral("bp_language_enum_hiveql",  "Apache HiveQL");
    public static final TextLiteral BP_LANGUAGE_ENUM_POSTGRESQL  = COLLECTION.new TextLiteral("bp_language_enum_postgresql",  "PostgreSQL");

    public static final TextLiteral BP_SCRIPT_FILE_FILTER_NAME  = COLLECTION.new TextLiteral("bp_script_file_filter_name",  "File Filter");
    /**
     * Inside the Java source each backslash is doubled, so the help text shows single ones. For
     * example, '.*\\.sql' here appears as '.*\.sql', and '-\\.tar\\.gz' appears as '-\.tar\.gz'.
     * The escaped \" marks print as plain double quotes around "my file.sql".
     */
    public static final TextLiteral BP_SCRIPT_FILE_FILTER_DESC  = COLLECTION.new TextLiteral("bp_script_file_filter_desc",  "Specify a search filter for files. Use regular expressions in java format if needed (e.g. '.*\\.sql'). Multiple conditions can be defined by using a space as a separator (e.g. 'file1 file2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my file.sql\"). Negation can be defined with the preceeding dash character (e.g. '-\\.tar\\.gz').");
    public static final TextLiteral BP_SCRIPT_FILE_FILTER_DEFAULT  = COLLECTION.new TextLiteral("bp_script_file_filter_default",  "");

    /**
     * The default for this directory filter is declared separately, below the miscellaneous texts.
     * That is harmless because field order here only matters for COLLECTION.
     */
    public static final TextLiteral BP_SCRIPT_DIRECTORY_FILTER_NAME  = COLLECTION.new TextLiteral("bp_script_directory_filter_name",  "Directory Filter");
    public static final TextLiteral BP_SCRIPT_DIRECTORY_FILTER_DESC  = COLLECTION.new TextLiteral("bp_script_directory_filter_desc",  "Specify a search filter for the sub directories. Use regular expressions in java format if needed (e.g. '.*_script'). Multiple conditions can be defined by using a space as a separator (e.g. 'directory1 directory2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my directory\"). Negation can be defined with the preceeding dash character (e.g. '-ddl').");

    /**
     * The include and exclude filter texts form a second pair of filter parameters that describe
     * glob patterns, separate from the regular-expression file and directory filters above.
     */
    public static final TextLiteral BP_INCLUDE_FILTER_NAME  = COLLECTION.new TextLiteral("bp_include_filter_name",  "Include filter");
    /**
     * The "\n" sequences put each glob example on its own line. The doubled backslashes show as
     * single ones, so "dir\\*.csv" here is displayed as dir\*.csv and "**dir1\\dir2\\**" as
     * **dir1\dir2\**.
     */
    public static final TextLiteral BP_INCLUDE_FILTER_DESC  = COLLECTION.new TextLiteral("bp_include_filter_desc",  "The include folder and file filter pattern relative to the root directory.\nThe patern uses extended unix glob case-sensitive expression syntax.\nHere are some common examples:\n*.* - include any file at the root level\n*.csv - include only csv files at the root level\n**.csv -include only csv files at any level\n*.{csv,gz} include only csv or gz files at the root level\ndir\\*.csv - include only csv files in the 'dir' folder\ndir\\**.csv - include only csv files under 'dir' folder at any level\ndir\\**.* - include any file under 'dir' folder at any level\nf.csv - include only f.csv under root level\n**\\f.csv - include only f.csv at any level\n**dir\\** - include all files under any 'dir' folder at any level\n**dir1\\dir2\\** - include all files under any 'dir2' folder under any 'dir1' folder at any level");
    public static final TextLiteral BP_INCLUDE_FILTER_DEFAULT  = COLLECTION.new TextLiteral("bp_include_filter_default",  "");

    public static final TextLiteral BP_EXCLUDE_FILTER_NAME  = COLLECTION.new TextLiteral("bp_exclude_filter_name",  "Exclude filter");
    /**
     * The exclude help text refers to the include filter for its syntax, so changes to the include
     * patterns' wording should keep this cross-reference accurate.
     */
    public static final TextLiteral BP_EXCLUDE_FILTER_DESC  = COLLECTION.new TextLiteral("bp_exclude_filter_desc",  "The exclude folder and file filter pattern relative to the root directory.\nThe patern uses the same syntax as the Include filter. See it for the systax details and examples.\nFiles that match the exclude filter are skipped.\nWhen both include and exclude filters are empty all folders and files under the Root directory are included.\nWhen the include filter is empty and the exclude one is not folders and files under the Root directory are included except ones matching the exclude filter.");
    public static final TextLiteral BP_EXCLUDE_FILTER_DEFAULT  = COLLECTION.new TextLiteral("bp_exclude_filter_default",  "");

    public static final TextLiteral BP_MISCELLANEOUS_NAME  = COLLECTION.new TextLiteral("bp_miscellaneous_name",  "Miscellaneous");
    /**
     * The leading "\n\n" leaves a blank line between the summary and the example. Doubled
     * backslashes appear single when shown: "c:\\values.txt" reads c:\values.txt, and '\\' reads
     * '\'. The example script and its two SCHEMA lines each start on a new line. The final ${...}
     * token is kept as literal text within this string.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC  = COLLECTION.new TextLiteral("bp_miscellaneous_desc",  "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -s c:\\values.txt -e UTF-16 -d schema\n\n-s: path to a file that resolves Shell parameters in either Windows (%param%) or in Linux (${param}, $1) format. This parameter can be used to define a path to the key/value pair file. The path can be escaped with double quotes if it contains spaces or any special characters. The records from the file will be used to preprocess all the scripts and replace the corresponding Shell parameters with the actual values. The key literals must not be decorated with the escape characters and the matching rules are case sensitive. Character colon ':' is used as a key/value pair delimiter and must be escaped with backward slash '\\' if it is part of the parameter name. For example, for script 'INSERT INTO %SCHEMA1%.t1(c1) SELECT a from %SCHEMA2%.t2;' the file with the parameters can be organized in the following way:\nSCHEMA1:actual_schema1\nSCHEMA2:actual_schema2\n-d: default schema. Allows to specify a schema name for the objects that don't have it defined explicitly.\n-e: encoding. This value will be used to load text from the specified script files. By default, UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII.\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-pppd: enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n-cs * - create separate connections for all database schemas\n-cs c1, c2 - create separate connections for all database schemas of 'c1' and 'c2' connections\n-cs app1=c.s1 - create 'app1' connection for the 's1' schema in the 'c' connection\n${ModelBridge.pre_script_option}");
    /**
     * This is the default paired by name with the directory filter parameter declared earlier.
     * Only its position is out of the group order.
     */
    public static final TextLiteral BP_SCRIPT_DIRECTORY_FILTER_DEFAULT  = COLLECTION.new TextLiteral("bp_script_directory_filter_default",  "");

    /**
     * The message texts follow, grouped by key prefix. Where a text has numbered placeholders,
     * callers supply the arguments by position, so renumbering or removing a placeholder changes
     * what gets shown.
     */
    public static final TextLiteral ERR_MISSING_REQUIRED_DIRECTORY  = COLLECTION.new TextLiteral("err_missing_required_directory",  "Could not find required directory: {0}");
    public static final TextLiteral ERR_FAILED_LOAD_FILE  = COLLECTION.new TextLiteral("err_failed_load_file",  "Failed to access/read file: '{0}'");
    public static final TextLiteral STS_PROCESSING_DIRECTORY  = COLLECTION.new TextLiteral("sts_processing_directory",  "Processing directory '{0}'...");
    public static final TextLiteral DBG_PROCESSING_FILE  = COLLECTION.new TextLiteral("dbg_processing_file",  "Processing file '{0}'...");
    public static final TextLiteral DBG_SUBSTITUTIONS  = COLLECTION.new TextLiteral("dbg_substitutions",  "The following substitutions took place: '{0}'");
    /**
     * {0} stands for a count of loaded files, so the caller passes a number here rather than a
     * file name.
     */
    public static final TextLiteral STS_PARSING_OPERATIONS  = COLLECTION.new TextLiteral("sts_parsing_operations",  "Loaded {0} script files. Parsing operations...");
    public static final TextLiteral WRN_UNSUPPORTED_ENCODING  = COLLECTION.new TextLiteral("wrn_unsupported_encoding",  "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.");
    public static final TextLiteral ERR_FILE_CORRUPTED  = COLLECTION.new TextLiteral("err_file_corrupted",  "File '{0}' is either corrupted or not supported.");
    /**
     * This text takes two arguments: {0} is shown in quotes and {1} follows the colon.
     */
    public static final TextLiteral DBG_FILE_CORRUPTED  = COLLECTION.new TextLiteral("dbg_file_corrupted",  "Error: '{0}': {1}.");
    public static final TextLiteral WRN_CANNOT_REDEFINE_DATASET  = COLLECTION.new TextLiteral("wrn_cannot_redefine_dataset",  "Cannot redefine data set '{0}'.");
    public static final TextLiteral WRN_CANNOT_FIND_SOURCE  = COLLECTION.new TextLiteral("wrn_cannot_find_source",  "Cannot identify the source for data set '{0}'.");
    public static final TextLiteral STS_PARSING_FILE  = COLLECTION.new TextLiteral("sts_parsing_file",  "Parsing file '{0}'...");
    /**
     * Unlike its neighbours, this message has no placeholder, so it names no statement or
     * connection.
     */
    public static final TextLiteral WRN_CANNOT_RESOLVE_CONNECTION  = COLLECTION.new TextLiteral("wrn_cannot_resolve_connection",  "Cannot resolve connection for one of the Execute statements.");
    public static final TextLiteral STS_PROCESSED_STATEMENTS  = COLLECTION.new TextLiteral("sts_processed_statements",  "Processed {0} recognised statements.");
    /**
     * Two arguments: {0} is the statement shown in quotes and {1} is what it was for.
     */
    public static final TextLiteral WRN_EXPRESSION_PARSING_ERROR  = COLLECTION.new TextLiteral("wrn_expression_parsing_error",  "Statement '{0}' for '{1}' was not recognized.");
    /**
     * Four positional arguments. In the source, "\\\n" is an escaped backslash followed by a
     * newline escape, so each of the first three fields ends with a backslash and the next one
     * starts on a new line. For example, "Message: 'x'" is followed by a line "Context: 'y'".
     */
    public static final TextLiteral DBG_EXPRESSION_PARSING_ERROR_DETAILED  = COLLECTION.new TextLiteral("dbg_expression_parsing_error_detailed",  "Message: '{0}'\\\nContext: '{1}'\\\nLocation: '{2}'\\\nExpression text: '{3}'");
    /**
     * A short form of the detailed message above that takes only two of its values: location as
     * {0} and text as {1}.
     */
    public static final TextLiteral DBG_EXPRESSION_UNRECOGNIZED_STMT  = COLLECTION.new TextLiteral("dbg_expression_unrecognized_stmt",  "Loc:'{0}'; txt:'{1}'");
    public static final TextLiteral STS_RESTORE_MODEL_FROM_CACHE  = COLLECTION.new TextLiteral("sts_restore_model_from_cache",  "Model for script '{0}' is restored from cache.");
    public static final TextLiteral WRN_MATCH  = COLLECTION.new TextLiteral("wrn_match",  "Matching error for script '{0}'.");
    public static final TextLiteral WRN_TRAVERS_DIR  = COLLECTION.new TextLiteral("wrn_travers_dir",  "Error while traversing directory tree: {0}");
    public static final TextLiteral DBG_SCANNED_FILES  = COLLECTION.new TextLiteral("dbg_scanned_files",  "Scanned '{0}' files.");
    public static final TextLiteral DBG_PROCESSING_DIRECTORY  = COLLECTION.new TextLiteral("dbg_processing_directory",  "Processing directory '{0}'...");
    /**
     * Uses the same '{0}' directory argument as the two processing-directory messages above, which
     * lets the three messages be matched up for one directory.
     */
    public static final TextLiteral WRN_DIRECTORY_PROCESSED  = COLLECTION.new TextLiteral("wrn_directory_processed",  "Directory '{0}' is already processed");
    /**
     * The last message in the collection takes no arguments and is reported as fixed text.
     */
    public static final TextLiteral WRN_NOTRANSFORMATIONS  = COLLECTION.new TextLiteral("wrn_notransformations",  "Didn't detect any data movement.");
}
