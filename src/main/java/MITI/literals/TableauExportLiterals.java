/*
 * Holds the localizable text of the Tableau export bridge: one instance of this collection is
 * built under the name "TableauExport", and each public constant is an inner TextLiteral bound to
 * it, pairing a lookup key with its default English text. MBE_TABLEAU wraps these literals into
 * bridge options and numbered messages with a severity, so a key or text changed here shows up in
 * those messages. Texts with {0} or {1} expect the caller to supply that many arguments, in that
 * order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Internationalization literals for the Tableau export bridge.
 */
public class TableauExportLiterals
        extends TextLiteralCollection {

    /**
     * Private so that COLLECTION is the only instance; the name given to the superclass is the
     * same string MBE_TABLEAU returns from prefix().
     */
    private TableauExportLiterals() {
        super("TableauExport");
    }

    /**
     * Must stay above every literal field: static initializers run in source order, and a
     * qualified COLLECTION.new TextLiteral on a still-null COLLECTION throws NullPointerException
     * while the class loads.
     */
    private static TextLiteralCollection COLLECTION = new TableauExportLiterals();

    // -------------------------------
    // Bridge Specialization Literals
    // -------------------------------
    public static final TextLiteral BRIDGE_SPEC_TABLEAU_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_tableau_export_description",
            "This bridge generates .tds Data Source XML files.\n\n" +
                    "This bridge converts a Data Model into multiple Tableau files.\n" +
                    "- if the model is using dimensional modeling notation (tables marked as Fact, Dimension or Outrigger), it will generate one Tableau Data Source file representing each star, centered on a Fact table, with its connected Dimension tables around it.\n" +
                    "- if the model is not using dimensional modeling notation, it will split the model and generate one file per schema, and for each island of tables connected by Foreign Keys.\n\n" +
                    "If such Data Source files already exist in the target directory, the bridge can update such DataSources and add descriptions as well as business names from the source model.\n" +
                    "In such update mode, the bridge uses the file name as identifier of the fact or dimension table to match with in the model.");

    // -------------------------------
    // Bridge Properties Literals
    // -------------------------------
    public static final TextLiteral BP_PATH_NAME = COLLECTION.new TextLiteral("bp_path_name", "Directory");
    /**
     * MBE_TABLEAU.BP_PATH uses this text with BP_PATH_NAME as the description and name of the
     * Directory option, whose default value there is null.
     */
    public static final TextLiteral BP_PATH_DESC = COLLECTION.new TextLiteral("bp_path_desc",
            "Specify an empty directory here, to generate new Data Source files, or a directory with existing .tds files to update.\n\n" +
                    "These data source files can then be opened with the Tableau Desktop application where user can either:\n" +
                    "- Publish them to a Tableau Server\n" +
                    "- Connect a data source to the actual data, build a report and make it embedded.\n\n" +
                    "For more information about published and embedded datasources please refer to: http://onlinehelp.tableau.com/current/server/en-us/datasource_about.htm).");
    public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

    // ----------------------------------------
    // Debug/Info Literals
    // ----------------------------------------
    public static final TextLiteral DBG_DS_FILENAME = COLLECTION.new TextLiteral("dbg_ds_filename", "DataSourceFileGenerator: tableauDataSourceFileName={0}");

    // ----------------------------------------
    // Error Literals
    // ----------------------------------------
    public static final TextLiteral ERR_INCORRECT_DIRECTORY = COLLECTION.new TextLiteral("err_incorrect_directory", "Directory '{0}' doesn't exist. Please, choose another one.");

    // ----------------------------------------
    // Status Literals
    // ----------------------------------------
    public static final TextLiteral STS_CREATE_NEW_DATASOURCES = COLLECTION.new TextLiteral("sts_create_new_datasources", "Create new tableau datasources (*.tds).");
    /**
     * Paired with STS_CREATE_NEW_DATASOURCES; the two texts separate a run that writes new .tds
     * files from one that updates files already in the directory.
     */
    public static final TextLiteral STS_UPDATE_EXISTING_DATASOURCES = COLLECTION.new TextLiteral("sts_update_existing_datasources", "Update existing tableau datasources (*.tds) and workbooks (*.twb).");
    /**
     * Takes one argument, the datasource being handled, as does STS_UPDATE_DATASOURCE below.
     */
    public static final TextLiteral STS_PROCESS_DATASOURCE = COLLECTION.new TextLiteral("sts_process_datasource", "Process {0}.");
    /**
     * The text reports that changes were found, so it suits the point where an update is about to
     * be written.
     */
    public static final TextLiteral STS_UPDATE_DATASOURCE = COLLECTION.new TextLiteral("sts_update_datasource", "Changes are found. Updating {0}.");

    // ----------------------------------------
    // Warning Literals
    // ----------------------------------------
    public static final TextLiteral WRN_CANNOT_FIND_DATASOURCE = COLLECTION.new TextLiteral("wrn_cannot_find_datasource", "Cannot find datasource to update '{0}'.");
    /**
     * Paired with WRN_MORE_CONNECTIONS; between them they cover a datasource with zero connection
     * sections and one with more than one, each naming the datasource as {0}.
     */
    public static final TextLiteral WRN_NO_CONNECTIONS = COLLECTION.new TextLiteral("wrn_no_connections", "There are no connection sections detected for dataSource {0}'.");
    public static final TextLiteral WRN_MORE_CONNECTIONS = COLLECTION.new TextLiteral("wrn_more_connections", "There are more than one connection sections detected for dataSource {0}.");

    // ----------------------------------------
    // Error and Warning Literals
    // ----------------------------------------
    public static final TextLiteral ERR_DATACLASS_NOT_SUPPORTED = COLLECTION.new TextLiteral("err_dataclass_not_supported", "Data source type marked as '{0}' is not supported.");
    /**
     * This literal and the next share the same text but have different keys; MBE_TABLEAU wraps
     * this one as a FATAL message and the next as an ERROR message, so they cannot be merged
     * without changing a severity.
     */
    public static final TextLiteral ERR_DIRECTORY_NONEMPY = COLLECTION.new TextLiteral("err_directory_nonempy", "Directory '{0}' is not empty. Please, choose another one.");
    public static final TextLiteral ERR_DIRECTORY_NOTEMPTY = COLLECTION.new TextLiteral("err_directory_notempty", "Directory '{0}' is not empty. Please, choose another one.");
    /**
     * Takes one argument, the name of the dataset being skipped.
     */
    public static final TextLiteral WRN_FEDERATED_DATASOURCE = COLLECTION.new TextLiteral("wrn_federated_datasource", "Federated datasources are not currently supported. DataSet '{0}' will not be processed.");
    /**
     * Takes two arguments in order: {0} is the datasource type and {1} is the dataset name.
     */
    public static final TextLiteral WRN_UNSUPPORTED_DATASOURCE = COLLECTION.new TextLiteral("wrn_unsupported_datasource", "Datasource type '{0}' is not currently supported. DataSet '{1}' will not be processed.");
}
