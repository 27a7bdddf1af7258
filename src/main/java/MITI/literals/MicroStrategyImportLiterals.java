/*
 * Defines the texts of the MicroStrategy import as static TextLiteral constants bound, through
 * COLLECTION.new, to the class's single instance. Most option texts come in groups that share a
 * bp_ prefix: _NAME holds a short label, _DESC a help sentence and _DEFAULT a default value text,
 * and _ENUM_ entries hold the choice labels of an enumerated option. The other literals are log
 * texts: progress lines, failure counts for each kind of object, and error lines, several of which
 * take positional {0} and {1} arguments. Every key is its field's name in lower case, and a new
 * literal should follow the same pattern.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Collection of text literals related to: MicroStrategyImport */
public class MicroStrategyImportLiterals extends TextLiteralCollection {
    /**
     * Private, so the one instance is the one COLLECTION creates.
     */
    private MicroStrategyImportLiterals() {
        // The collection name is the class name without its Literals suffix, as in the other
        // literal classes.
        super("MicroStrategyImport");
    }

    /** Must stay above the literals, which are created through it. */
    private static TextLiteralCollection
            COLLECTION = new MicroStrategyImportLiterals();

    /**
     * The version option's default is held as the text "10", not as a number.
     */
    public static final TextLiteralCollection.TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
    public static final TextLiteralCollection.TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc", "The version of the MicroStrategy client the extractor runs with.");
    public static final TextLiteralCollection.TextLiteral BP_VERSION_DEFAULT = COLLECTION.new TextLiteral("bp_version_default", "10");
    /**
     * The project source, user, password and project options each have a complete _NAME, _DESC and
     * _DEFAULT group.
     */
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_NAME = COLLECTION.new TextLiteral("bp_login_project_source_name_name", "Project source");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DESC = COLLECTION.new TextLiteral("bp_login_project_source_name_desc", "The name of the project source to connect to.");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_login_project_source_name_default", "");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "User name");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", "The user that logs in to the project source.");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Password");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc", "The password of the user.");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_NAME_NAME = COLLECTION.new TextLiteral("bp_login_project_name_name", "Project");
    /**
     * By this help text, several projects are given as one value separated by ';', and an empty
     * value asks for all of them.
     */
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_NAME_DESC = COLLECTION.new TextLiteral("bp_login_project_name_desc", "The projects to import, separated by ';'; empty for all.");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PROJECT_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_login_project_name_default", "");
    /**
     * Of the options declared from here to the hierarchies texts, only the default language has a
     * _DEFAULT; schema only, tables design level, joins and hierarchies have just _NAME and _DESC.
     */
    public static final TextLiteralCollection.TextLiteral BP_IMPORT_SCHEMA_ONLY_NAME = COLLECTION.new TextLiteral("bp_import_schema_only_name", "Import schema only");
    public static final TextLiteralCollection.TextLiteral BP_IMPORT_SCHEMA_ONLY_DESC = COLLECTION.new TextLiteral("bp_import_schema_only_desc", "True imports the project schemas only, without reports and documents.");
    /**
     * Its two choice labels are declared further down, after the browse repository texts, as the
     * _ENUM_LOGICAL_AND_PHYSICAL and _ENUM_PHYSICAL literals.
     */
    public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_name", "Data model tables design level");
    public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_desc", "Whether the logical tables are imported with the physical tables, or the physical tables only.");
    public static final TextLiteralCollection.TextLiteral BP_DEFAULT_LANGUAGE_NAME = COLLECTION.new TextLiteral("bp_default_language_name", "Default language");
    public static final TextLiteralCollection.TextLiteral BP_DEFAULT_LANGUAGE_DESC = COLLECTION.new TextLiteral("bp_default_language_desc", "The language of the names and descriptions imported.");
    /**
     * The default language is given as the word English, not as a language code.
     */
    public static final TextLiteralCollection.TextLiteral BP_DEFAULT_LANGUAGE_DEFAULT = COLLECTION.new TextLiteral("bp_default_language_default", "English");
    /**
     * The help texts of joins and hierarchies describe true/false switches, but these literals
     * hold only the label and help wording.
     */
    public static final TextLiteralCollection.TextLiteral BP_IMPORT_JOINS_NAME = COLLECTION.new TextLiteral("bp_import_joins_name", "Import joins");
    public static final TextLiteralCollection.TextLiteral BP_IMPORT_JOINS_DESC = COLLECTION.new TextLiteral("bp_import_joins_desc", "True builds the joins between the logical tables from their lookup tables.");
    public static final TextLiteralCollection.TextLiteral BP_IMPORT_HIERARCHIES_NAME = COLLECTION.new TextLiteral("bp_import_hierarchies_name", "Import hierarchies");
    public static final TextLiteralCollection.TextLiteral BP_IMPORT_HIERARCHIES_DESC = COLLECTION.new TextLiteral("bp_import_hierarchies_desc", "True imports the hierarchies (drill paths) of the dimensions.");
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
    /**
     * The help names three switches, -d <dir>, -restore <dir> and -v NAME=value; changing this
     * literal changes only the wording shown, not how a value is read.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Other settings: -d <dir> copies every file read to the folder; -restore <dir> reads the project files from the folder instead of the extractor; -v NAME=value sets a variable of the extractor's environment.");
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
    public static final TextLiteralCollection.TextLiteral BP_TODO_DIRECTORY_NAME = COLLECTION.new TextLiteral("bp_todo_directory_name", "Todo directory");
    public static final TextLiteralCollection.TextLiteral BP_TODO_DIRECTORY_DESC = COLLECTION.new TextLiteral("bp_todo_directory_desc", "Internal: the folder the extractor writes the project files and reads the requests in.");
    public static final TextLiteralCollection.TextLiteral BP_TODO_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral("bp_todo_directory_default", "");
    public static final TextLiteralCollection.TextLiteral BP_BROWSE_MICROSTRATEGY_REPOSITORY_NAME = COLLECTION.new TextLiteral("bp_browse_microstrategy_repository_name", "Browse repository");
    public static final TextLiteralCollection.TextLiteral BP_BROWSE_MICROSTRATEGY_REPOSITORY_DESC = COLLECTION.new TextLiteral("bp_browse_microstrategy_repository_desc", "Internal: the browse id of the whole project source.");
    public static final TextLiteralCollection.TextLiteral BP_BROWSE_MICROSTRATEGY_REPOSITORY_DEFAULT = COLLECTION.new TextLiteral("bp_browse_microstrategy_repository_default", "");
    /**
     * These are the labels of the two choices of the tables design level option, whose name and
     * help texts are declared with the other options above.
     */
    public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_enum_logical_and_physical", "Logical and physical");
    public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = COLLECTION.new TextLiteral("bp_data_model_tables_design_level_enum_physical", "Physical");
    /**
     * DEFAULT_CONNECTION takes the connection name as {0}, while its counterpart
     * NO_DEFAULT_CONNECTION takes no argument.
     */
    public static final TextLiteralCollection.TextLiteral DEFAULT_CONNECTION = COLLECTION.new TextLiteral("default_connection", "The project's default database connection is '{0}'.");
    public static final TextLiteralCollection.TextLiteral NO_DEFAULT_CONNECTION = COLLECTION.new TextLiteral("no_default_connection", "The project has no default database connection.");
    public static final TextLiteralCollection.TextLiteral DELETING_EMPTY_CONNECTION = COLLECTION.new TextLiteral("deleting_empty_connection", "Deleting the empty connection '{0}'.");
    /**
     * The text is only the placeholder {0}, so all the wording comes from the caller's argument.
     */
    public static final TextLiteralCollection.TextLiteral GENERIC_ERROR = COLLECTION.new TextLiteral("generic_error", "{0}");
    /**
     * This is the failure text for one schema, and MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY is the
     * success text; both take the same name as {0}.
     */
    public static final TextLiteralCollection.TextLiteral SCHEMA_IMPORT_ERROR = COLLECTION.new TextLiteral("schema_import_error", "The schema of '{0}' could not be imported.");
    /**
     * Keys from here on start with mstr_i_.
     */
    public static final TextLiteralCollection.TextLiteral MSTR_I_CONTENT_WITHOUT_MODEL = COLLECTION.new TextLiteral("mstr_i_content_without_model", "The content '{0}' has no model and is removed.");
    /**
     * {0} names the object, and {1} follows after the first sentence.
     */
    public static final TextLiteralCollection.TextLiteral MSTR_I_ERROR_IMPORTING_REPORT = COLLECTION.new TextLiteral("mstr_i_error_importing_report", "The object '{0}' could not be imported. {1}");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY = COLLECTION.new TextLiteral("mstr_i_import_schema_successfully", "The schema of '{0}' was imported.");
    /**
     * Takes no argument; the next text, MSTR_I_IMPORTING_PROJECT, takes the project as {0}.
     */
    public static final TextLiteralCollection.TextLiteral MSTR_I_RETRIVING_PROJECT_STRUCTURE = COLLECTION.new TextLiteral("mstr_i_retriving_project_structure", "Retrieving the project structure.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_PROJECT = COLLECTION.new TextLiteral("mstr_i_importing_project", "Importing the project '{0}'.");
    /**
     * The twelve progress texts from the database tables to the documents take no argument, and
     * their declaration order sets no order in which they are used.
     */
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_DBTABLES = COLLECTION.new TextLiteral("mstr_i_importing_dbtables", "Importing the database tables.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_LOGICALTABLES = COLLECTION.new TextLiteral("mstr_i_importing_logicaltables", "Importing the logical tables.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_JOINS = COLLECTION.new TextLiteral("mstr_i_importing_joins", "Importing the joins.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_FACTS = COLLECTION.new TextLiteral("mstr_i_importing_facts", "Importing the facts.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_ATTRIBUTES = COLLECTION.new TextLiteral("mstr_i_importing_attributes", "Importing the attributes.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_HIERARCHIES = COLLECTION.new TextLiteral("mstr_i_importing_hierarchies", "Importing the hierarchies.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_METRICS = COLLECTION.new TextLiteral("mstr_i_importing_metrics", "Importing the metrics.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_FILTERS = COLLECTION.new TextLiteral("mstr_i_importing_filters", "Importing the filters.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_PROMPTS = COLLECTION.new TextLiteral("mstr_i_importing_prompts", "Importing the prompts.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_CONSOLIDATIONS = COLLECTION.new TextLiteral("mstr_i_importing_consolidations", "Importing the consolidations.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_REPORTS = COLLECTION.new TextLiteral("mstr_i_importing_reports", "Importing the reports.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_IMPORTING_DOCUMENTS = COLLECTION.new TextLiteral("mstr_i_importing_documents", "Importing the documents.");
    /**
     * The six failure counts, from reports to consolidations, share one pattern: {0} is placed at
     * the count and {1} at the project name.
     */
    public static final TextLiteralCollection.TextLiteral MSTR_I_FAILED_REPORT = COLLECTION.new TextLiteral("mstr_i_failed_report", "{0} reports of the project '{1}' failed.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_FAILED_DOCUMENT = COLLECTION.new TextLiteral("mstr_i_failed_document", "{0} documents of the project '{1}' failed.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_FAILED_METRIC = COLLECTION.new TextLiteral("mstr_i_failed_metric", "{0} metrics of the project '{1}' failed.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_FAILED_FILTER = COLLECTION.new TextLiteral("mstr_i_failed_filter", "{0} filters of the project '{1}' failed.");
    public static final TextLiteralCollection.TextLiteral MSTR_I_FAILED_PROMPT = COLLECTION.new TextLiteral("mstr_i_failed_prompt", "{0} prompts of the project '{1}' failed.");
    /**
     * Another kind of object would need a new text with the same two arguments, in the same order.
     */
    public static final TextLiteralCollection.TextLiteral MSTR_I_FAILED_CONSOLIDATION = COLLECTION.new TextLiteral("mstr_i_failed_consolidation", "{0} consolidations of the project '{1}' failed.");
}
