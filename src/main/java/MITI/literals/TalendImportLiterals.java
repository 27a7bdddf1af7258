/*
 * Holds the English texts of the Talend import: parameter labels, help texts and defaults, plus
 * status, warning and error messages. A single private instance, built under the collection name
 * "TalendImport", is stored in COLLECTION. Every public constant is created as an inner
 * TextLiteral of that instance, so all of them belong to the same collection. Each constant pairs
 * an identifier string, equal to its field name in lowercase, with a text; message texts may carry
 * numbered placeholders such as {0}. The class holds no logic beyond building these constants
 * during class initialization.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection only to supply the collection name and to be the enclosing
 * instance that every TextLiteral constant below is created from.
 */
public class TalendImportLiterals extends TextLiteralCollection {
    /**
     * Private, so the only instance is the one stored in COLLECTION; the name passed to super is
     * shared by every literal built from it.
     */
    private TalendImportLiterals() {
        super("TalendImport");
    }

    /**
     * Must stay above all TextLiteral constants. Static fields initialize in textual order, so if
     * this line moved below a constant, COLLECTION.new TextLiteral would run against a null
     * enclosing instance and class initialization would fail with a NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new TalendImportLiterals();

    /**
     * Bridge description. Its FAQ shows the lineage block users add at the end of a custom
     * component's comment, bounded by the '*** lineage start ***' and '*** lineage end ***' lines.
     * The three sample forms are described as giving the same dependencies with different
     * operations, and the ?: form as giving control lineage.
     */
    public static final TextLiteral BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
        "bridge_spec_talend_import_description",
        "Reads Talend Jobs/Joblets and/or Connections metadata from Project directory.\n" +
            "\n" +
            "FREQUENTLY ASKED QUESTIONS\n" +
            "\n" +
            "Q: how do we get lineage from hand written java code in  tJavaRow ?\n" +
            "A: you can provide  the data mapping specifications at the bottom of " +
            " the comment parameter of the custom code components like tJavaRow with the following syntax:\n" +
            "\n" +
            "*** lineage start ***\n" +
            "output_row.newColumn = input_row.newColumn;\n" +
            "output_row.newColumn1 = input_row.newColumn1;\n" +
            "*** lineage end ***\n" +
            "\n" +
            "The user can specify data lineage dependencies using one or more statements with arithmetic " +
            "operations and functions.\n" +
            "The following three examples produce the same dependencies but different operations.\n" +
            "\n" +
            "output_row.newColumn = input_row.newColumn+input_row.newColumn1;\n" +
            "\n" +
            "output_row.newColumn = input_row.newColumn;\n" +
            "output_row.newColumn = input_row.newColumn1;\n" +
            "\n" +
            "output_row.newColumn = custom_function(input_row.newColumn, input_row.newColumn1);\n" +
            "\n" +
            "The user can specify the control lineage dependencies using the Java ? : operator.\n" +
            "\n" +
            "output_row.newColumn = (input_row.newColumn > 0) ? input_row.newColumn1 : 12;");

    /**
     * Parameter constants come in triplets: _NAME is the label, _DESC the help text and _DEFAULT
     * the initial value. The identifier string is the field name in lowercase, for example
     * bp_install_dir_name for BP_INSTALL_DIR_NAME.
     */
    public static final TextLiteral BP_INSTALL_DIR_NAME = COLLECTION.new TextLiteral(
        "bp_install_dir_name",
        "Talend Studio directory");

    /**
     * Lists the layout required under the Studio directory: a plugins folder plus
     * configuration/config.ini and configuration/org.eclipse.update/platform.xml.
     */
    public static final TextLiteral BP_INSTALL_DIR_DESC = COLLECTION.new TextLiteral(
        "bp_install_dir_desc",
        "File directory where the appropriate version of the Talend Studio software is installed.\n" +
            "The directory must have the following sub-directories and files under it:\n" +
            "- plugins\n" +
            "- configuration/config.ini\n" +
            "- configuration/org.eclipse.update/platform.xml\n" +
            "\n" +
            "The directory should be available (relative) to the software accessing the Talend metadata.");

    /**
     * The install directory has an empty default, so no path is preset.
     */
    public static final TextLiteral BP_INSTALL_DIR_DEFAULT = COLLECTION.new TextLiteral(
        "bp_install_dir_default",
        "");

    public static final TextLiteral BP_PROJECT_FOLDER_NAME = COLLECTION.new TextLiteral(
        "bp_project_folder_name",
        "Project directory");

    /**
     * Help names process, metadata or joblet as the expected subdirectories, while
     * WRONG_TALEND_PROJECT_FOLDER also lists process_mr and process_storm. Both texts describe the
     * same folder check and are edited separately.
     */
    public static final TextLiteral BP_PROJECT_FOLDER_DESC = COLLECTION.new TextLiteral(
        "bp_project_folder_desc",
        "File directory where the Talend project is located.\n" +
            "It should have  either a process, metadata or joblet directory.");

    public static final TextLiteral BP_PROJECT_FOLDER_DEFAULT = COLLECTION.new TextLiteral(
        "bp_project_folder_default",
        "");

    /**
     * Uses the same label 'Project directory' as BP_PROJECT_FOLDER_NAME. Only the identifier
     * bp_project_export_folder_name tells the two apart, so lookups have to go by identifier and
     * not by text.
     */
    public static final TextLiteral BP_PROJECT_EXPORT_FOLDER_NAME = COLLECTION.new TextLiteral(
        "bp_project_export_folder_name",
        "Project directory");

    public static final TextLiteral BP_PROJECT_EXPORT_FOLDER_DESC = COLLECTION.new TextLiteral(
        "bp_project_export_folder_desc",
        "Select the Talend project folder to export.");

    public static final TextLiteral BP_PROJECT_EXPORT_FOLDER_DEFAULT = COLLECTION.new TextLiteral(
        "bp_project_export_folder_default",
        "");

    public static final TextLiteral BP_JOBS_TO_IMPORT_NAME = COLLECTION.new TextLiteral(
        "bp_jobs_to_import_name",
        "Project items");

    /**
     * Items are separated by semicolons and addressed by repository path, with one root per item
     * type: process, metadata/connections, metadata/fileDelimited or metadata/filePositional. In
     * the sample list a trailing slash, as in 'process/parentFolder/childFolder/', marks a folder
     * rather than a job. The help states that connections are ignored once jobs are listed.
     */
    public static final TextLiteral BP_JOBS_TO_IMPORT_DESC = COLLECTION.new TextLiteral(
        "bp_jobs_to_import_desc",
        "Names of items, like Jobs or Connections separated with semicolon.  " +
            "An item is identified with its path in the Talend repository (file system). " +
            "For example, a job's jobName within a folder's folderName should is identified as " +
            "process/folderName/jobName.\n" +
            "\n" +
            "The following types of items and their root path are supported:\n" +
            "Job Designs    -    process\n" +
            "Db Connections -    metadata/connections\n" +
            "File delimited -    metadata/fileDelimited\n" +
            "File positional -   metadata/filePositional\n" +
            "\n" +
            "Specify a list of top level executable jobs which you would like to analyze " +
            "their data lineage.\n" +
            "A job can execute another job. The list should not mention jobs that are only executed " +
            "from other jobs. It can cause the resulting lineage to have false and duplicate information.\n" +
            "\n" +
            "If a folder has only necessary jobs, its path can be mentioned in the list. It could " +
            "be helpful when you have a lot of executable jobs and would rather reference them all with " +
            "folders where they reside.\n" +
            "\n" +
            "Sample list of jobs and folder names: 'process/jobName1; process/folder/jobName2; " +
            "process/parentFolder/childFolder/'\n" +
            "\n" +
            "When you have a well-documented Connection that has comments/business names for tables/columns " +
            "you can forward engineer the metadata to other tools (e.g. data modeling).\n" +
            "\n" +
            "When you would like to design mappings in Microsoft Excel you can prepopulate the design with source " +
            "and target connections that are already available in Talend. Specify source and " +
            "target connections of type Database, File, etc.\n" +
            "\n" +
            "Sample list of connections: 'metadata/connections/dbConnection1; " +
            "metadata/connections/folder/dbConnection1; metadata/filePositional/file1'\n" +
            "\n" +
            "Connections are ignored when Jobs are specified.");

    public static final TextLiteral BP_JOBS_TO_IMPORT_DEFAULT = COLLECTION.new TextLiteral(
        "bp_jobs_to_import_default",
        "");

    public static final TextLiteral BP_JOB_CONTEXT_NAME = COLLECTION.new TextLiteral(
        "bp_job_context_name",
        "Job Context");

    /**
     * An empty value is documented as selecting the 'Default' context. INFO_USER_CONTEXT_SELECTED,
     * WARN_USER_CONTEXT_NOT_FOUND and INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT report
     * the three possible results of that choice.
     */
    public static final TextLiteral BP_JOB_CONTEXT_DESC = COLLECTION.new TextLiteral(
        "bp_job_context_desc",
        "Specify the Talend Job Context. If this parameter is empty the 'Default' context will be used.\n" +
            "Sometimes jobs may have several contexts for example DEV/QA parameter sets. " +
            "You may specify which parameter set to use while using import.");
    public static final TextLiteral BP_JOB_CONTEXT_DEFAULT = COLLECTION.new TextLiteral(
        "bp_job_context_default",
        "");

    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral(
        "bp_miscellaneous_name",
        "Miscellaneous");

    /**
     * Options are separated by semicolons. The doubled backslashes in the source are Java escapes,
     * so users see '-zip C:\temp' and '-cd C:\=B:\'. The piece ending in 'default name' joins the
     * next one into 'name-value delimiter'. The ${ModelBridge.etl_post_processor_option_pppd}
     * token is kept verbatim in this string. In the -cd example, 'a_con=orig_con:/a' moves folder
     * a out of orig_con into a new a_con, leaving branch b in orig_con.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral(
        "bp_miscellaneous_desc",
        "Additional semicolon separated parameters for debug purposes.\n" +
            "-zip [path] - compress project into a zip file. Removes sensitive data with type 'password' or " +
            "field name 'password'. Compress only supported items\n" +
            "[path] - path where zip file will be created. Example : -zip C:\\temp\n" +
            "-cfd [new delimiter] - used with Context File Directory option. Replaces default name" +
            "-value delimiter with new value. Example: -cfd ~#*#~\n" +
            "${ModelBridge.etl_post_processor_option_pppd}\n" +
            "-cd: split or merge file system connections by a directory path.\n" +
            "\n" +
            "For example, a connection can have two root folders, a and b. When you imported separate " +
            "File stores for each root folder you would want to split the connection into two " +
            "connections that can be resolved using these File stores. " +
            "It can be achieved with option:\n" +
            "-cd a_con=orig_con:/a\n" +
            "requesting to create 'a_con' connection and move the 'a' folder to it from the 'orig_con' connection" +
            ". The result will have a_con and orig_con connections. The orig_con connection will have the folder " +
            "branch 'b' that is left over after splinting the folder branch 'a' out.\n" +
            "\n" +
            "Here is a little bit more complex example:\n" +
            "-cd a_con=orig_con:/root/a - create 'a_con' connection for the 'root/a' folder branch in " +
            "the 'a_con' connection.\n" +
            "\n" +
            "You can use the option to merge several connections into one. For example, when you have two " +
            "file stores C:\\a and B:\\b you can merge them with the option:\n" +
            "-cd C:\\=B:\\\n" +
            "that will move all folders from B:\\ connection to C:\\ that will end up with a and b root folders.\n" +
            "-script [file] - runs additional javaScript. Sometimes expression uses custom code function call. " +
            "Custom code is not supported by the bridge. Expression analyzer will fail in such case. " +
            "User can write javaScript to create custom code stub. This javaScript will help to evaluate " +
            "custom functions.");

    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral(
        "bp_miscellaneous_default",
        "");

    public static final TextLiteral BP_CONTEXT_FILE_DIR_NAME = COLLECTION.new TextLiteral(
        "bp_context_file_dir_name",
        "Context File Directory");

    /**
     * Context files hold key/value pairs split by '=', ';', a space, ':' or ','; the line
     * parameter2=1000 gives key parameter2 and value 1000. Global files sit at the directory root,
     * and job-specific files go in a folder path that mirrors the job's folders. The -cfd option
     * in BP_MISCELLANEOUS_DESC replaces the default delimiter.
     */
    public static final TextLiteral BP_CONTEXT_FILE_DIR_DESC = COLLECTION.new TextLiteral(
        "bp_context_file_dir_desc",
        "Allows you to provide the path to the directory that contains Talend Context flat files (*.txt, *.prn," +
            " *.csv).\n" +
            "Files in the directory define 'global' parameter values that apply to all imported Jobs.\n" +
            "Talend DI organizes Jobs in folders. When you need to specify 'local' values for a particular job you " +
            "should create the job's folder hierarchy under the directory and place the job's specific context" +
            " files in the leaf folder representing the job.\n" +
            "File defines parameter as a key/value pair delimited by either  '=' or ';' (semicolon) or ' '" +
            "(whitespace) or ':' (colon) or ',' (coma).\n" +
            "For example:\n" +
            "parameter1=somestring\n" +
            "parameter2=1000\n" +
            "Note: bridge will not trim any whitespace around paramter's value.\n" +
            "By default, this is 'data' folder under 'Project Directory'.");

    public static final TextLiteral BP_CONTEXT_FILE_DIR_DEFAULT = COLLECTION.new TextLiteral(
        "bp_context_file_dir_default",
        "");

    /**
     * Generic debug message that prefixes its single argument with '. '. In these messages each
     * placeholder number refers to one argument, counting from {0}.
     */
    public static final TextLiteral DBG = COLLECTION.new TextLiteral(
        "dbg",
        ". {0}");

    /**
     * Takes three arguments: the type, then two names joined by a dot. The arguments T, A, B give:
     * Can't add type 'T' of 'A.B'.
     */
    public static final TextLiteral WARN_CANT_ADD_FEATURE_TYPE = COLLECTION.new TextLiteral(
        "warn_cant_add_feature_type",
        "Can't add type '{0}' of '{1}.{2}'.");

    public static final TextLiteral WARN_UNDEFINED_FEATURE_TYPE = COLLECTION.new TextLiteral(
        "warn_undefined_feature_type",
        "Undefined data type '{0}'.");

    public static final TextLiteral WARN_WRONG_FEATURE_TYPE = COLLECTION.new TextLiteral(
        "warn_wrong_feature_type",
        "Can't process {0} type '{1}'.");

    /**
     * Placeholders appear out of numeric order: the text shows {0}, {2} and {3}, and puts {1}, the
     * error, last. The index decides the position, so the arguments x+1, oops, expr, job1 give:
     * Failed to evaluate expression 'x+1' in 'expr' from job 'job1'. Error: oops.
     */
    public static final TextLiteral WARN_JS_EVALUATION_ERROR = COLLECTION.new TextLiteral(
        "warn_js_evaluation_error",
        "Failed to evaluate expression '{0}' in '{2}' from job '{3}'. Error: {1}");

    public static final TextLiteral WARN_NODETYPE_PARAMETER_NOT_FOUND = COLLECTION.new TextLiteral(
        "warn_nodetype_parameter_not_found",
        "Parameter '{0}' of node '{1}' not found");

    public static final TextLiteral WARN_NODETYPE_PARAMETER_TYPE_MISMATCH = COLLECTION.new TextLiteral(
        "warn_nodetype_parameter_type_mismatch",
        "Parameter '{0}' type mismatch  of node '{1}'");

    public static final TextLiteral DBG_IMPORTING_COMPONENT = COLLECTION.new TextLiteral(
        "dbg_importing_component",
        "Importing '{0}' component '{1}'");

    public static final TextLiteral WARN_AGGREGATE_EMPTY_GROUP_BY = COLLECTION.new TextLiteral(
        "warn_aggregate_empty_group_by",
        "No 'group by' columns in '{0}' specified");

    /**
     * {0} is the group-by column and {1} the component; the text states that the operation is
     * ignored.
     */
    public static final TextLiteral WARN_AGGREGATE_OPERATION_ON_GROUP_BY = COLLECTION.new TextLiteral(
        "warn_aggregate_operation_on_group_by",
        "Operation over 'group by' column '{0}' in '{1}' specified. Operation will be ignored.");

    public static final TextLiteral WARN_CONNECTION_POINT_NOT_FOUND = COLLECTION.new TextLiteral(
        "warn_connection_point_not_found",
        "Source/Target '{0}' of connection '{1}' not found.");

    public static final TextLiteral WARN_DATASET_ALREADY_CONNECTED = COLLECTION.new TextLiteral(
        "warn_dataset_already_connected",
        "Dataset '{0}' of component '{1}' is already connected.");

    /**
     * Paired with STATUS_TALEND_VERSION: this one reports that the version could not be read, and
     * the other takes the version as its only argument.
     */
    public static final TextLiteral WARN_CANNOT_GET_TALEND_VERSION = COLLECTION.new TextLiteral(
        "warn_cannot_get_talend_version",
        "Unable to get Talend version.");

    public static final TextLiteral STATUS_TALEND_VERSION = COLLECTION.new TextLiteral(
        "status_talend_version",
        "Talend version {0}.");


    public static final TextLiteral ERROR_READING_FILE_CONTENTS = COLLECTION.new TextLiteral(
        "error_reading_file_contents",
        "An error has occured while reading file {0}. {1}");

    public static final TextLiteral WARN_JOB_NOT_FOUND = COLLECTION.new TextLiteral(
        "warn_job_not_found",
        "Job {0} not found.");

    /**
     * {0} is the connection name and {1} a count of expression parsing errors.
     */
    public static final TextLiteral MSG_PARSE_ERROR_ODBC = COLLECTION.new TextLiteral(
        "msg_parse_error_odbc",
        "Connection '{0}' uses ambiguously 'ODBC' database type. It encountered {1} expression parsing " +
            "errors. Try to resolve them by using database specific component.");

    public static final TextLiteral NO_VERSION_JAR = COLLECTION.new TextLiteral(
        "no_version_jar",
        "Unable to load classpath for version {0}");

    public static final TextLiteral WARN_FOLDER_NOT_FOUND = COLLECTION.new TextLiteral(
        "warn_folder_not_found",
        "Folder {0} is not found.");

    public static final TextLiteral WARN_EMPTY_JOB = COLLECTION.new TextLiteral(
        "warn_empty_job",
        "Job {0} is empty. Skip it.");

    /**
     * Takes four arguments: the label and native id of the connection node that was not found,
     * then the label and native id of the node that refers to it.
     */
    public static final TextLiteral WARN_NO_REPOSITORY_CONNECTION = COLLECTION.new TextLiteral(
        "warn_no_repository_connection",
        "Repository connection metadata not found for connection node label='{0}', nativeId='{1}' " +
            "refering from node label='{2}', nativeId='{3}'");

    public static final TextLiteral WARN_PATTERN_CONTAINS_NON_INT_VALUE = COLLECTION.new TextLiteral(
        "warn_pattern_contains_non_int_value",
        "Pattern contains non integer value {0} in component {1}.");

    /**
     * The pattern {0}({1}) prints two values back to back with the second in parentheses, so the
     * arguments tFileInput, tFileInput_1 give 'tFileInput(tFileInput_1)'.
     * WARN_UNSUPPORTED_METADATA_ITEM uses the same layout.
     */
    public static final TextLiteral WARN_FILE_NAME_IS_EMPTY = COLLECTION.new TextLiteral(
        "warn_file_name_is_empty",
        "File name is empty for component {0}({1}).");

    public static final TextLiteral WARN_UNSUPPORTED_METADATA_ITEM = COLLECTION.new TextLiteral(
        "warn_unsupported_metadata_item",
        "Unsupported metadata item {0}({1}).");

    public static final TextLiteral WARN_METADATA_NOT_FOUND = COLLECTION.new TextLiteral(
        "warn_metadata_not_found",
        "Metadata {0} is not found.");

    /**
     * Lists five accepted subdirectories: process, process_mr, process_storm, metadata and joblet.
     */
    public static final TextLiteral WRONG_TALEND_PROJECT_FOLDER = COLLECTION.new TextLiteral(
        "wrong_talend_project_folder",
        "Talend project directory has to contain process, process_mr, process_storm, " +
            "metadata or joblet directory.");

    public static final TextLiteral WARN_MISSING_TALEND_JARS = COLLECTION.new TextLiteral(
        "warn_missing_talend_jars",
        "Some Talend jar files could not be located. Please ensure the Talend is correctly installed.");

    public static final TextLiteral WARN_COULD_NOT_FIND_INPUT_METADATA = COLLECTION.new TextLiteral(
        "warn_could_not_find_input_metadata",
        "Could not find input metadata for '{0}' component");

    public static final TextLiteral WARN_COULD_NOT_FIND_OUTPUT_METADATA = COLLECTION.new TextLiteral(
        "warn_could_not_find_output_metadata",
        "Could not find output metadata for '{0}' component in '{1}' job.");

    public static final TextLiteral STATUS_IMPORTING_JOB = COLLECTION.new TextLiteral(
        "status_importing_job",
        "Importing '{0}'");

    /**
     * Takes five counts: {0} design task models, split in the text into {1} jobs and {2} joblets,
     * then {3} design activity models and {4} parameter models.
     */
    public static final TextLiteral INFO_TOTAL_IMPORTED = COLLECTION.new TextLiteral(
        "info_total_imported",
        "Import produced {0} design task model ({1} jobs, {2} joblets), {3} design activity models, {4} parameter models");

    /**
     * The argument order is reversed against the text: {1} is the job and {0} the context. The
     * arguments DEV, load_customers give: Trying to import job 'load_customers' using 'DEV'
     * context.
     */
    public static final TextLiteral INFO_USER_CONTEXT_SELECTED = COLLECTION.new TextLiteral(
        "info_user_context_selected",
        "Trying to import job '{1}' using '{0}' context.");

    /**
     * {0} is the requested context, {2} the job, and {1} the default context used instead.
     */
    public static final TextLiteral WARN_USER_CONTEXT_NOT_FOUND = COLLECTION.new TextLiteral(
        "warn_user_context_not_found",
        "User selected context '{0}' is not found for Job '{2}'. Importing using default context '{1}'");

    /**
     * {0} is the default context and {1} the job, so the arguments Default, job1 give: ...
     * Importing Job 'job1' using default context 'Default'.
     */
    public static final TextLiteral INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT = COLLECTION.new TextLiteral(
        "info_user_context_not_specified_using_default_context",
        "User context is not specified. Importing Job '{1}' using default context '{0}'");

    /**
     * Same text as ERROR_UNABLE_TO_FIND_CONNECTION_NODE plus the closing 'Trying workaround.',
     * which tells the warning case apart from the error case.
     */
    public static final TextLiteral WARN_UNABLE_TO_FIND_CONNECTION_NODE = COLLECTION.new TextLiteral(
        "warn_unable_to_find_connection_node",
        "Can not find connection component '{0}'  for component '{1}'. Trying workaround.");

    public static final TextLiteral ERROR_UNABLE_TO_FIND_CONNECTION_NODE = COLLECTION.new TextLiteral(
        "error_unable_to_find_connection_node",
        "Can not find connection component '{0}'  for component '{1}'");

    public static final TextLiteral INFO_SKIPPED_AS_DELETED = COLLECTION.new TextLiteral(
        "info_skipped_as_deleted",
        "Job '{0}' skipped as it has been deleted");

    public static final TextLiteral FATAL_BRIDGE_ERROR = COLLECTION.new TextLiteral(
        "fatal_bridge_error",
        "Fatal bridge error '{0}'");

    /**
     * {1} is placed in parentheses after the text noting that some lineage metadata will not be
     * available.
     */
    public static final TextLiteral ERR_FAILED_TO_IMPORT = COLLECTION.new TextLiteral(
        "err_failed_to_import",
        "Failed to import job '{0}'. Some lineage metadata will not be available. ({1})");

    public static final TextLiteral WARN_XML_XPATH_ATTRIBUTE_MISSING = COLLECTION.new TextLiteral(
        "warn_xml_xpath_attribute_missing",
        "Column '{0}'  XPATH '{1}' missing attribute reference @.");

    public static final TextLiteral ERR_MDM_QUERY_PARSING_FAILED = COLLECTION.new TextLiteral(
        "err_mdm_query_parsing_failed",
        "Failed to parse MDMQuery {0}. {1}");

    public static final TextLiteral WARNING_NO_TABLE_NAME_SPECIFIED = COLLECTION.new TextLiteral(
        "warning_no_table_name_specified",
        "No table name specified for component {0}. Job {1}.");

    public static final TextLiteral ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS = COLLECTION.new TextLiteral(
        "error_context_files_folder_not_exists",
        "Context file folder {0} does not exists");

    /**
     * Takes three arguments: the variable name, the newly read value and the value it held before.
     */
    public static final TextLiteral WARNING_DUPLICATE_CONTEXT_VARIABLE = COLLECTION.new TextLiteral(
        "warning_duplicate_context_variable",
        "Context variable {0} has duplicate value {1} previous value {2}");

    public static final TextLiteral ERROR_READING_PROPERTY_FILE = COLLECTION.new TextLiteral(
        "error_reading_property_file",
        "Exception has accured while reading properties file {0}. {1}");

    public static final TextLiteral ERROR_UNSUPPORTED_JOB_TYPE = COLLECTION.new TextLiteral(
        "error_unsupported_job_type",
        "Unsupported jobType {0}. Component {1}");

    public static final TextLiteral ERROR_TABLE_NAME_PROPERTY = COLLECTION.new TextLiteral(
        "error_table_name_property",
        "TABLENAME property is not defined or not found for {0}");

    public static final TextLiteral WARNING_NO_MDM_MODEL_NAME = COLLECTION.new TextLiteral(
        "warning_no_mdm_model_name",
        "Unable to get MDM Model name used in MDM trigger in the {0} job. Using Entity name {1} as model name");

    /**
     * {2} is the text that failed as a numeric, {0} the parameter and {1} the default value put in
     * its place.
     */
    public static final TextLiteral WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH = COLLECTION.new TextLiteral(
        "warning_context_parameter_type_mismatch",
        "Context parameter type mismatch. {2} is not a valid numeric. Parameter '{0}' is set to default '{1}' value");
    /**
     * Takes no arguments, so the message names neither the component nor the file.
     */
    public static final TextLiteral WARNING_POSITIONAL_PATTERN_INVALID = COLLECTION.new TextLiteral(
            "warning_positional_pattern_invalid",
            "Positional pattern has less fields described than file schema has");
    public static final TextLiteral ERROR_READING_ITEM_FILE = COLLECTION.new TextLiteral(
            "error_reading_item_file",
            "There is a problem reading {0} job metadata. The job can not be imported.");


    /**
     * Takes the command and its exit code, while INFO_CMD below prefixes its single argument with
     * '(pre) - '.
     */
    public static final TextLiteral INFO_CMD_EXIT_CODE = COLLECTION.new TextLiteral(
        "info_cmd_exit_code",
        "Command {0} executed with exit code {1}");

    public static final TextLiteral INFO_CMD = COLLECTION.new TextLiteral(
        "info_cmd",
        "(pre) - {0}");

    public static final TextLiteral ERROR_UNSUPPORTED_CONFIGURATION = COLLECTION.new TextLiteral(
        "error_unsupported_configuration",
        "Configuration component {0} is not supported and will be ignored.");

    public static final TextLiteral ERROR_CAN_NOT_GET_PROCESS_TYPE = COLLECTION.new TextLiteral(
        "error_can_not_get_process_type",
        "Can not get processType for job {0}. The job can not be imported.");

    /**
     * Describes the fallback when data preparation metadata is absent: input and output columns
     * are connected by name, and {0} is the component.
     */
    public static final TextLiteral WARNING_NO_DATAPREP_METADATA = COLLECTION.new TextLiteral(
        "warning_no_dataprep_metadata",
        "Component {0}: missing data preparation metadata. Connecting input and output columns by name.");
}
