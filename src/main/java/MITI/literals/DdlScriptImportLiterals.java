/*
 * Holds the user-facing texts of a DDL script import as constants, each pairing a key with default
 * English text, all registered on one shared collection named "DdlScriptImport". The private
 * constructor runs once to build that shared instance. Each constant is then created as an inner
 * TextLiteral bound to it, so declaration order matters. Constants group by prefix: bridge
 * descriptions, BP_ parameter labels, help texts, choices and defaults, then error, warning,
 * progress and debug messages. No method logic lives here; the code only builds constant objects
 * while the class initializes.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends the collection type so that its inherited inner TextLiteral class can be created against
 * this subclass's single instance.
 */
public class DdlScriptImportLiterals extends TextLiteralCollection {
    /**
     * Private, so the only instance is the one made for COLLECTION below; the name passed up
     * identifies this collection to its parent class.
     */
    private DdlScriptImportLiterals() {
        super("DdlScriptImport");
    }

    /**
     * Must stay above every constant. Static fields initialize in textual order, and a qualified
     * inner-class creation such as COLLECTION.new TextLiteral(...) throws NullPointerException
     * while COLLECTION is still null. Moving this line down would make class loading fail with
     * ExceptionInInitializerError.
     */
    private static TextLiteralCollection COLLECTION = new DdlScriptImportLiterals();

    /**
     * Each constant pairs a key with default text, and the key is always the field name in lower
     * case; keep that pattern for new entries. This generic description appends a FAQ whose
     * ${MODEL_BRIDGE_HOME} token is plain text to Java, since string literals are not
     * interpolated. The FAQ pieces are joined without newlines, so the answer renders as one line
     * containing runs of spaces.
     */
    public static final TextLiteral BRIDGE_SPEC_DDLSCRIPT_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_ddlscript_import_description",
            "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n" +
                    "The purpose of this DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.\n" +
                    "\n" +
                    "\n" +
                    "FREQUENTLY ASKED QUESTIONS\n" +
                    "\n" +
                    "Q:  How do I obtain DDL from a Hadoop Hive server?\n" +
                    "A:  Please use the utility provided at '${MODEL_BRIDGE_HOME}/bin/hive_generate_ddl.sh'. Place this utility on the hive cluster (should not matter where).      " +
                    "Once there, remotely connect with a bash shell and execute the utility.  It will extract the DDL from all the schemas in the cluster into a file name 'tables.hql'. You may also pass a list of schemas to extract,    " +
                    "as the first parameter of the utility.");

    /**
     * The four dialect descriptions (Oracle, Teradata, HiveQL, SQL Server) repeat the generic
     * warning paragraph word for word, so any change to that warning must be made in all five
     * strings.
     */
    public static final TextLiteral BRIDGE_SPEC_DDLSCRIPTORACLE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_ddlscriptoracle_import_description",
            "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n" +
                    "The purpose of this Oracle DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.");

    public static final TextLiteral BRIDGE_SPEC_DDLSCRIPTTERADATA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_ddlscriptteradata_import_description",
            "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n" +
                    "The purpose of this Teradata DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.");

    public static final TextLiteral BRIDGE_SPEC_DDLSCRIPTHIVEQL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_ddlscripthiveql_import_description",
            "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n" +
                    "The purpose of this HiveQL DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.");

    public static final TextLiteral BRIDGE_SPEC_DDLSCRIPTSQLSERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_ddlscriptsqlserver_import_description",
            "WARNING: This database DDL SQL script import bridge was designed only for the DDL statements creating tables, views, etc., and includes limitations. Instead, use the dedicated live database import via JDBC which will generate a complete and detailed data flow lineage integrating all transformations with stored procedures, views, etc. (which might have been created by many such DDL SQL scripts).\n" +
                    "The purpose of this Sql Server DDL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the desired data base.");

    /**
     * Parameter texts come in sets sharing a stem: _NAME is the label, _DESC the help text, and
     * where present _DEFAULT the default and _ENUM_ the choices.
     */
    public static final TextLiteral BP_DDL_FILE_NAME = COLLECTION.new TextLiteral("bp_ddl_file_name", "File");

    public static final TextLiteral BP_DDL_FILE_DESC = COLLECTION.new TextLiteral(
            "bp_ddl_file_desc", "Select a file that contains DDL scripts to import");

    public static final TextLiteral BP_LANGUAGE_NAME = COLLECTION.new TextLiteral(
            "bp_language_name", "Script language");

    public static final TextLiteral BP_LANGUAGE_DESC = COLLECTION.new TextLiteral(
            "bp_language_desc", "Select the language");

    /**
     * Five language choices follow: Oracle, Hive, Teradata, SQLServer and PostgreSQL, each with
     * its own key and display text.
     */
    public static final TextLiteral BP_LANGUAGE_ENUM_ORACLE = COLLECTION.new TextLiteral(
            "bp_language_enum_oracle", "Oracle");

    public static final TextLiteral BP_LANGUAGE_ENUM_HIVE = COLLECTION.new TextLiteral(
            "bp_language_enum_hive", "Hive");

    public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA = COLLECTION.new TextLiteral(
            "bp_language_enum_teradata", "Teradata");

    public static final TextLiteral BP_LANGUAGE_ENUM_SQLSERVER = COLLECTION.new TextLiteral(
            "bp_language_enum_sqlserver", "SQLServer");

    public static final TextLiteral BP_LANGUAGE_ENUM_POSTGRESQL = COLLECTION.new TextLiteral(
            "bp_language_enum_postgresql", "PostgreSQL");

    public static final TextLiteral BP_DEFAULT_SCHEMA_NAME = COLLECTION.new TextLiteral(
            "bp_default_schema_name", "Default schema");

    public static final TextLiteral BP_DEFAULT_SCHEMA_DESC = COLLECTION.new TextLiteral(
            "bp_default_schema_desc", "The default schema name will be applied only for the objects that don't have a schema qualifier defined.");

    public static final TextLiteral BP_DEFAULT_SCHEMA_DEFAULT = COLLECTION.new TextLiteral(
            "bp_default_schema_default", "");

    public static final TextLiteral BP_TABLES_NAME = COLLECTION.new TextLiteral(
            "bp_tables_name", "Tables, Views");

    /**
     * Java escapes shape the rendered help: each \n starts a new line and each \" appears as a
     * plain double quote, so the inclusion example displays as "A%; %B; %C%; D".
     */
    public static final TextLiteral BP_TABLES_DESC = COLLECTION.new TextLiteral(
            "bp_tables_desc", "Description: you can specify a list of database tables to import.\n" +
                    "When the list is empty all available tables are imported.\n" +
                    "The list can have one or more table names separated by semicolons (e.g. table1; table2).\n" +
                    "You can specify table name patterns using SQL LIKE expressions syntax.\n" +
                    "Patterns support inclusions and exclusions.\n" +
                    "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that: - start with A or\n" +
                    "- end with B or\n" +
                    "- contain C or\n" +
                    "- equal D\n" +
                    "\n" +
                    "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
                    "\n" +
                    "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"  that\n" +
                    "contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"");

    public static final TextLiteral BP_SCHEMAS_NAME = COLLECTION.new TextLiteral(
            "bp_schemas_name", "Schemas");

    /**
     * Mirrors the tables help text for schemas, but names Teradata LIKE syntax and puts the first
     * list item on its own line.
     */
    public static final TextLiteral BP_SCHEMAS_DESC = COLLECTION.new TextLiteral(
            "bp_schemas_desc", "Description: you can specify a list of database schemas to import.\n" +
                    "When the list is empty all available schemas are imported.\n" +
                    "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
                    "You can specify schema name patterns using Teradata SQL LIKE expressions syntax.\n" +
                    "Patterns support inclusions and exclusions.\n" +
                    "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
                    "- start with A or\n" +
                    "- end with B or\n" +
                    "- contain C or\n" +
                    "- equal D\n" +
                    "\n" +
                    "Note: when a pattern has special characters, like spaces enclosed it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
                    "\n" +
                    "To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
                    "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"");

    public static final TextLiteral BP_SCHEMAS_DEFAULT = COLLECTION.new TextLiteral(
            "bp_schemas_default", "");

    /**
     * Miscellaneous has only a label and a help text, with no default constant.
     */
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral(
            "bp_miscellaneous_name", "Miscellaneous");

    /**
     * Inside the literal, \\ yields one backslash, so the example path
     * J:\\MIMB\\map_of_shell_parameters.txt displays as J:\MIMB\map_of_shell_parameters.txt and
     * the colon escape shows as '\'. The trailing ${ModelBridge.pre_script_option} token is
     * likewise kept verbatim in the text.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral(
            "bp_miscellaneous_desc", "Using Miscellaneous parameter you can specify the following options:\n" +
                    "- 'e': encoding. This value will be used to load text from the specified script files. By default UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII, ISO-8859-1;\n" +
                    "Example: -e=ISO-8859-1\n" +
                    "- 'p': warehouse path. It is /user/hive/warehouse by default.\n" +
                    "Example: -p=/user/hive/warehouse\n" +
                    "-s: path to a file that resolves Shell parameters in either Windows (%param%) or in Linux (${param}, $1) format. " +
                    "This parameter can be used to define a path to the key/value pair file. The path can be escaped with double quotes if it contains spaces or any special characters. " +
                    "The records from the file will be used to preprocess all the scripts and replace the corresponding Shell parameters with the actual values. The key literals must not be decorated with the escape characters and the matching rules are case sensitive. " +
                    "Character colon ':' is used as a key/value pair delimiter and must be escaped with backward slash '\\' if it is part of the parameter name. For example, for script 'CREATE VIEW %SCHEMA1%.V1 AS SELECT C1 from SCHEMA2.%TABLE2%;' the file with the parameters can be organized in the following way:\n" +
                    "SCHEMA1:actual_schema1\n" +
                    "TABLE2:actual_table2\n" +
                    "Example: -s=J:\\MIMB\\map_of_shell_parameters.txt\n" +
                    "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
                    "${ModelBridge.pre_script_option}");

    /**
     * Every message from here on carries exactly one {0} placeholder for a single inserted value,
     * which the wording indicates is a file name, an encoding or a substitution list.
     */
    public static final TextLiteral ERR_MISSING_REQUIRED_FILE = COLLECTION.new TextLiteral(
            "err_missing_required_file", "Could not find required file: {0}");

    /**
     * Wraps the {0} value in single quotes, unlike the missing-file message above.
     */
    public static final TextLiteral ERR_FAILED_LOAD_FILE = COLLECTION.new TextLiteral(
            "err_failed_load_file", "Failed to access/read file: '{0}'");

    /**
     * The WRN_ prefix marks a warning. The text names UTF-8 as the fallback, matching the default
     * stated in the Miscellaneous help.
     */
    public static final TextLiteral WRN_UNSUPPORTED_ENCODING = COLLECTION.new TextLiteral(
            "wrn_unsupported_encoding", "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.");

    /**
     * A progress message, split over three source lines but a single constant like the others.
     */
    public static final TextLiteral MSG_LOADING_METADATA_START =
            COLLECTION.new TextLiteral("msg_loading_metadata_start",
            "Loading metadata from file '{0}' started.");

    /**
     * ERR_FILE_IS_DIR and ERR_FILE_IS_SYSTEM share the ERR_ prefix with the file errors above.
     * Each quotes its {0} value.
     */
    public static final TextLiteral ERR_FILE_IS_DIR = COLLECTION.new TextLiteral(
            "err_file_is_dir", "It is directory '{0}'");

    public static final TextLiteral ERR_FILE_IS_SYSTEM = COLLECTION.new TextLiteral(
            "err_file_is_system", "The file is system '{0}'");

    /**
     * Debug-level text. The single {0} takes the whole substitution list, and the surrounding
     * quotes show it as one quoted value.
     */
    public static final TextLiteral DBG_SUBSTITUTIONS = COLLECTION.new TextLiteral(
            "dbg_substitutions", "The following substitutions took place: '{0}'");
}
