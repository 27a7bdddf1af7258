/*
 * Holds the user-visible texts of the Talend export bridge as one collection named TalendExport.
 * These cover the bridge description, the name, description and default of each bridge parameter,
 * the date format choices, and the warning, debug, error and fatal messages. Each constant pairs
 * an identifier string with its English text, and the braced numbers in message texts mark where
 * arguments go.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class TalendExportLiterals extends TextLiteralCollection {
    /**
     * Private so that the only instance is the one held in COLLECTION, through which every
     * constant below is created.
     */
    private TalendExportLiterals() {
        super("TalendExport");
    }
    /**
     * Must stay above the constants. Static fields initialize in source order, and each
     * COLLECTION.new TextLiteral would throw a NullPointerException if COLLECTION were still null.
     */
    static private TextLiteralCollection COLLECTION = new TalendExportLiterals();

    /**
     * Each key in this class is the field name in lower case; keeping that pattern for new
     * constants keeps keys as distinct as the field names. Multi-line texts are built by joining
     * pieces that start with a newline.
     */
    public static final TextLiteral BRIDGE_SPEC_TALEND_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_talend_export_description",
            "Generates Talend project in the Project directory from the source metadata."+
            "\nIt requires a working installation of Talend Studio 7.x or higher in order to interface with its API."+
            "\n"+
            "\nFor Talend Studio 5.x, please be sure to follow these steps:"+
            "\n- specify a Talend Studio installation directory"+
            "\n- specify a project destination directory to export MIR model as a Talend project"+
            "\n- provide optional parameters according to their descriptions"+
            "\n- press the [Export] button"+
            "\n- open 'Talend Studio'"+
            "\n- Go to File-> Import menu"+
            "\n- Select General-> File System and click Next"+
            "\n- Browse to the Talend project folder that the metadata was exported to"+
            "\n- Specify a folder in the open Talend repository to import into");

    /**
     * Most bridge parameters come in groups of three constants: a display name, a description and
     * a default value, all sharing the bp_ key prefix and the parameter stem.
     */
    public static final TextLiteral BP_INSTALL_DIR_NAME = COLLECTION.new TextLiteral("bp_install_dir_name",
            "Talend Studio directory");

    public static final TextLiteral BP_INSTALL_DIR_DESC = COLLECTION.new TextLiteral("bp_install_dir_desc",
            "File directory where the appropriate version of the Talend Studio software is installed."+
            "\nThe directory must have the following sub-directories and files under it:"+
            "\n- plugins"+
            "\n- configuration/config.ini"+
            "\n- configuration/org.eclipse.update/platform.xml"+
            "\n"+
            "\nThe directory should be available (relative) to the software accessing the Talend metadata.");

    public static final TextLiteral BP_INSTALL_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_install_dir_default",
            "");

    public static final TextLiteral BP_PROJECT_FOLDER_NAME = COLLECTION.new TextLiteral("bp_project_folder_name",
            "Project directory");

    /**
     * The doubled backslashes are only Java string escaping, so the user sees single ones in the
     * example path.
     */
    public static final TextLiteral BP_PROJECT_FOLDER_DESC = COLLECTION.new TextLiteral("bp_project_folder_desc",
            "An empty file directory where the Talend project should be generated."+
            "\n"+
            "\nYou can import the project into Talend Studio using the 'Import Items' menu option."+
            "\n"+
            "\nWarning: do NOT directly use an existing Talend workspace (e.g., $TalendHome\\workspace\\myworkspace) as the Talend project.");

    public static final TextLiteral BP_PROJECT_FOLDER_DEFAULT = COLLECTION.new TextLiteral("bp_project_folder_default",
            "");

    public static final TextLiteral BP_DATE_FORMAT_NAME = COLLECTION.new TextLiteral("bp_date_format_name",
            "The Date format");

    public static final TextLiteral BP_DATE_FORMAT_DESC = COLLECTION.new TextLiteral("bp_date_format_desc",
            "Specify date format for your data.");

    /**
     * The three date format choices each start with a pattern whose letter case matters: MM is
     * month, while lower-case dd and yyyy are day and year.
     */
    public static final TextLiteral BP_DATE_FORMAT_ENUM_DMY = COLLECTION.new TextLiteral("bp_date_format_enum_dmy",
            "dd-MM-yyyy : common format #1");

    public static final TextLiteral BP_DATE_FORMAT_ENUM_MDY = COLLECTION.new TextLiteral("bp_date_format_enum_mdy",
            "MM-dd-yyyy : common format #2");

    public static final TextLiteral BP_DATE_FORMAT_ENUM_YMD = COLLECTION.new TextLiteral("bp_date_format_enum_ymd",
            "yyyy-MM-dd : common format #3");

    public static final TextLiteral BP_DATA_FILES_FOLDER_NAME = COLLECTION.new TextLiteral("bp_data_files_folder_name",
            "Data files directory");

    /**
     * The fallback stated here, the data folder under the project directory, is part of the user
     * text. Keep it in step with the behavior if that behavior changes.
     */
    public static final TextLiteral BP_DATA_FILES_FOLDER_DESC = COLLECTION.new TextLiteral("bp_data_files_folder_desc",
            "Specify the folder where the data files for the current model are stored."+
            "\n"+
            "\nIf this field is empty the bridge will use the '[Project directory]/data' folder for your data files.");

    public static final TextLiteral BP_DATA_FILES_FOLDER_DEFAULT = COLLECTION.new TextLiteral("bp_data_files_folder_default",
            "");

    public static final TextLiteral BP_REPORT_FILES_FOLDER_NAME = COLLECTION.new TextLiteral("bp_report_files_folder_name",
            "Report files directory");

    /**
     * Names both report files, so renaming either file calls for the same change here.
     */
    public static final TextLiteral BP_REPORT_FILES_FOLDER_DESC = COLLECTION.new TextLiteral("bp_report_files_folder_desc",
            "Specify the folder where the report files (TalendExportStatistics.csv and TalendExportErrors.csv) are to be generated."+
            "\n"+
            "\nIf this field is empty, the bridge will place the report files in the '[Project directory]/process' folder.");

    public static final TextLiteral BP_REPORT_FILES_FOLDER_DEFAULT = COLLECTION.new TextLiteral("bp_report_files_folder_default",
            "");

    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name",
            "Miscellaneous");

    /**
     * Describes a free-form field whose entries are separated by semicolons.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
            "Additional semicolon separated parameters for debug purposes.");

    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default",
            "");

    /**
     * A single-argument debug message; the argument is shown after a leading dot and space.
     */
    public static final TextLiteral DBG = COLLECTION.new TextLiteral("dbg",
            ". {0}");

    /**
     * {0} is the datastore type and {1} the item skipped, in the order the text reads.
     */
    public static final TextLiteral WARN_UNKNOWN_DATASTORE_TYPE = COLLECTION.new TextLiteral("warn_unknown_datastore_type",
            "Talend does not accept datastore type '{0}' - skipping: {1}");

    /**
     * The order is reversed from the previous message: here {0} is the datastore and {1} its
     * system type.
     */
    public static final TextLiteral WARN_UNSUPPORTED_SYSTEM_TYPE = COLLECTION.new TextLiteral("warn_unsupported_system_type",
            "Datastore '{0}' was skipped: the datastore system type '{1}' is not supported by Talend.");

    public static final TextLiteral WARN_TARGET_FOLDER_CHANGED = COLLECTION.new TextLiteral("warn_target_folder_changed",
            "The target folder was changed. Project '{0}' will exported into '{1}' folder.");

    public static final TextLiteral DBG_WRONG_DATATYPE_CODE = COLLECTION.new TextLiteral("dbg_wrong_datatype_code",
            "Column '{0}.{1}' has a unsupported data type code '{2}'.");

    public static final TextLiteral WARN_CREATED_DATAFILE_LINK = COLLECTION.new TextLiteral("warn_created_datafile_link",
            "Created link to data file '{0}'. Please copy your data file to this folder.");

    /**
     * {0} is used twice, so one argument fills both spots. Five arguments, {0} through {4}, are
     * expected, with {4} being the length limit.
     */
    public static final TextLiteral WARN_TEXT_CONSTANT_CHANGED = COLLECTION.new TextLiteral("warn_text_constant_changed",
            "The {0} {1} was changed from '{2}' to '{3}' accordingly of Talend rules (Maximum {0} {1} length must be less than {4} symbols).");

    /**
     * Generic fallback taking one argument.
     */
    public static final TextLiteral ERR = COLLECTION.new TextLiteral("err",
            "Generic error {0}");

    public static final TextLiteral WARN_CANNOT_FIND_CONNECTION = COLLECTION.new TextLiteral("warn_cannot_find_connection",
            "Cannot find connection for {0} transformation.");

    /**
     * Takes no arguments, unlike most messages here.
     */
    public static final TextLiteral FATAL_NO_MODELS_TO_EXPORT = COLLECTION.new TextLiteral("fatal_no_models_to_export",
            "There are no Jobs or Metadata to save in the requested Talend project. Please make sure the source metadata contains either physical data models or mappings");

    public static final TextLiteral WARN_UNSUPPORTED_IMPORT_BRIDGE = COLLECTION.new TextLiteral("warn_unsupported_import_bridge",
            "Bridge '{0}' is unsupported. Context parameters can not be exported from expressions.");

    public static final TextLiteral ERR_FAILED_TO_PREPROCESS_MODEL = COLLECTION.new TextLiteral("err_failed_to_preprocess_model",
            "Failed to preprocess model '{0}'");

    /**
     * {0} is the parameter that was referenced but not found.
     */
    public static final TextLiteral WARN_COULD_NOT_FIND_USED_PARAMETER = COLLECTION.new TextLiteral("warn_could_not_find_used_parameter",
            "Could not find used parameter '{0}'. Context parameter will not be exported.");

    /**
     * {0} is the join type and {1} the component name.
     */
    public static final TextLiteral WARN_JOIN_TYPE_IS_UNSUPPORTED = COLLECTION.new TextLiteral("warn_join_type_is_unsupported",
            "Join type '{0}' is unsupported. Component name '{1}'");

}
