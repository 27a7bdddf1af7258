/*
 * Provides the fixed user-facing texts for an import bridge that reads analysis document (dxp),
 * stdf and sbdf files. A single private instance of the class acts as the owning collection. Each
 * public constant is an inner TextLiteral bound to that instance and pairs a lowercase key with an
 * English text. The constants group into bridge descriptions, parameter label/description/default
 * triples, and status, warning and error messages, some of which carry numbered placeholders such
 * as {0} and {1}. No logic runs beyond class initialization.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends the collection base so that its inner TextLiteral class can be instantiated against an
 * instance of this type.
 */
public class TibcoSpotfireImportLiterals extends TextLiteralCollection {

    /**
     * Private, so no code outside this class can create another collection; the only instance is
     * the one assigned to COLLECTION below.
     */
    private TibcoSpotfireImportLiterals() {
        // All literals in this file share this one collection name string, because they are all
        // created through the single instance.
        super("TibcoSpotfireImport");
    }

    /**
     * Must stay declared above every literal, because static fields initialize in textual order.
     * If this field were still null when a later "COLLECTION.new TextLiteral(...)" ran, that
     * expression would throw a NullPointerException during class initialization.
     */
    private static TextLiteralCollection COLLECTION = new TibcoSpotfireImportLiterals();

    /**
     * Each literal uses the qualified inner-class creation syntax, which ties it to COLLECTION;
     * the first argument is the key and the second is the English text. The "\n\n" starts a
     * separate known-limitations paragraph that points the user to the Miscellaneous parameter's
     * -c switch.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_tibcospotfiredocument_import_description",
            "This bridge imports a Tibco Spotfire Analysis Document dxp file."
                    + "\n\nKnown limitations:" +
                    "\nThe dxp format may not always contain the precise database connection type for each database connection.  If some database connection(s) are just defined as generic ODBC for example, their database specific SQL query may not be parsed successfully.  Please refer to the Miscellaneous parameter to specify the connection type explicitly for each connection.");

    /**
     * A plain one-sentence description with no placeholders or extra paragraphs.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_TIBCOSPOTFIRESTDF_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_tibcospotfirestdf_import_description",
            "This bridge imports a Tibco Spotfire Stdf file.");

    /**
     * Built from several concatenated pieces joined by newline characters. It states that reading
     * sbdf needs an external library, which is why the BP_SBDF_LIBRARY parameter literals exist
     * further down.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_TIBCOSPOTFIRESBDF_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_tibcospotfiresbdf_import_description",
            "This bridge imports a Tibco Spotfire Sbdf file."
                    + "\n\nThis bridge relies on the TIBCO Spotfire Java SBDF Library for reading the SBDF format.\nThis library can be downloaded from:"
                    + "\nhttps://community.tibco.com/wiki/tibco-spotfire-sbdf-library"
                    + "\nhttps://tap.tibco.com/storefront/sample-evaluations/tibco-spotfire-java-sbdf-library/prod16138.html");

    // bridge parameters
    public static final TextLiteralCollection.TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral(
            "bp_file_name",
            "File");

    /**
     * Parameter literals come in triples of _NAME (label), _DESC (help text) and _DEFAULT, all
     * sharing one prefix; this is the help text for the parameter labelled by BP_FILE_NAME.
     */
    public static final TextLiteralCollection.TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral(
            "bp_file_desc",
            "Specify here the file path of the model to import.");

    /**
     * The empty default means the file parameter starts without a prefilled path.
     */
    public static final TextLiteralCollection.TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral(
            "bp_file_default",
            "");

    /**
     * The key repeats "name" because the parameter itself is the document name, and the trailing
     * _name marks its label.
     */
    public static final TextLiteralCollection.TextLiteral BP_DOCUMENT_NAME_NAME = COLLECTION.new TextLiteral(
            "bp_document_name_name",
            "Document name");

    /**
     * Documents a fallback: when this parameter is left empty, the file name serves as the
     * document name.
     */
    public static final TextLiteralCollection.TextLiteral BP_DOCUMENT_NAME_DESC = COLLECTION.new TextLiteral(
            "bp_document_name_desc",
            "Type the name of the Analysis Document model.  DXP files do not contain the document name. If the name is not specified, the file name is used as the document name.");

    /**
     * The empty default goes with the fallback described above.
     */
    public static final TextLiteralCollection.TextLiteral BP_DOCUMENT_NAME_DEFAULT = COLLECTION.new TextLiteral(
            "bp_document_name_default",
            "");

    /**
     * Label for the library path parameter that the sbdf description says is required.
     */
    public static final TextLiteralCollection.TextLiteral BP_SBDF_LIBRARY_NAME = COLLECTION.new TextLiteral(
            "bp_sbdf_library_name",
            "Sbdf Library");

    /**
     * Asks for a JAR file path rather than a folder.
     */
    public static final TextLiteralCollection.TextLiteral BP_SBDF_LIBRARY_DESC = COLLECTION.new TextLiteral(
            "bp_sbdf_library_desc",
            "Specify in this parameter the Java SBDF Library JAR file path.");

    /**
     * The empty default means the library path must be supplied by the user.
     */
    public static final TextLiteralCollection.TextLiteral BP_SBDF_LIBRARY_DEFAULT = COLLECTION.new TextLiteral(
            "bp_sbdf_library_default",
            "");

    /**
     * Label for the free-form option string whose syntax is spelled out in BP_MISCELLANEOUS_DESC.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral(
            "bp_miscellaneous_name",
            "Miscellaneous");

    /**
     * Describes three switches, -r, -c and -pi. The -c value is a list of Name=TYPE pairs, each
     * ended by a semicolon, and the type names listed afterwards are the values that example
     * expects.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral(
            "bp_miscellaneous_desc",
            "Specify miscellaneous options identified with a -letter and, if applicable, a value."
                    + "\n-r to remove the report pages and their graphical structure"
                    + "\n-c Connection1=ORACLE;Connection2=TERADATA; to explicitly specify database connection(s) type(s)."
                    + "\nWhen Spotfire connects to a database using ODBC the database type is not stored in the DXP file."
                    + "\nThis option allows one to specify the database connection type in order to successfully parse the SQL query syntax."
                    + "\nHere is a list of major supported database connection types:"
                    + "\nORACLE"
                    + "\nMICROSOFT SQL SERVER"
                    + "\nDB2/UDB"
                    + "\nTERADATA"
                    + "\nSYBASE"
                    + "\nNETEZZA"
                    + "\nPOSTGRESQL"
                    + "\nMYSQL"
                    + "\nHIVE"
                    + "\nACCESS"
                    + "\n-pi import the document's preview image, storing the PNG image in base64");

    /**
     * {0} is the only placeholder and stands for the file that failed to open.
     */
    public static final TextLiteralCollection.TextLiteral ERR_EXCEPTION_OPENING_FILE = COLLECTION.new TextLiteral(
            "err_exception_opening_file",
            "An exception occurred while opening file {0}");
    /**
     * Progress text with no placeholders.
     */
    public static final TextLiteralCollection.TextLiteral PARSING_FILE = COLLECTION.new TextLiteral(
            "parsing_file",
            "Parsing file...");
    /**
     * The text consists solely of the placeholder, so the entire message is whatever single
     * argument fills {0}.
     */
    public static final TextLiteralCollection.TextLiteral PARSING_ISSUE = COLLECTION.new TextLiteral(
            "parsing_issue",
            "{0}");
    /**
     * Plural status for the table phase; STS_IMPORTING_TABLE below is the per-table form.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_TABLES = COLLECTION.new TextLiteral(
            "sts_importing_tables",
            "Importing tables...");
    /**
     * Plural status for the page phase; STS_IMPORTING_PAGE below is the per-page form.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_PAGES = COLLECTION.new TextLiteral(
            "sts_importing_pages",
            "Importing pages...");
    /**
     * Status for the phase after tables and pages.
     */
    public static final TextLiteralCollection.TextLiteral STS_POST_PROCESSING = COLLECTION.new TextLiteral(
            "sts_post_processing",
            "Post-processing the imported model...");
    /**
     * Two placeholders in fixed order: {0} is the input name and {1} the error text.
     */
    public static final TextLiteralCollection.TextLiteral FATAL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral(
            "fatal_unable_to_open_input_file",
            "Unable to open '{0}'. The error is: '{1}'");

    /**
     * Progress text with no placeholders.
     */
    public static final TextLiteralCollection.TextLiteral IMPORTING_CALCULATED_COLUMNS = COLLECTION.new TextLiteral(
            "importing_calculated_columns",
            "Importing calculated columns...");

    /**
     * One placeholder for the file whose format did not match.
     */
    public static final TextLiteralCollection.TextLiteral NOT_STDF_FORMAT = COLLECTION.new TextLiteral(
            "not_stdf_format",
            "Unexpected file format for '{0}'.");

    /**
     * Fixed text with no placeholders.
     */
    public static final TextLiteralCollection.TextLiteral ERROR_INIT_JAVASCRIPT = COLLECTION.new TextLiteral(
            "error_init_javascript",
            "Could not initialize javascript engine.");

    /**
     * Two placeholders: {0} is the DXP being parsed and {1} is the item that could not be found in
     * it.
     */
    public static final TextLiteralCollection.TextLiteral NOT_DXP_FORMAT = COLLECTION.new TextLiteral(
            "not_dxp_format",
            "Unable to parse DXP '{0}'. Could not find '{1}'");

    /**
     * One placeholder naming the data producer that could not be imported.
     */
    public static final TextLiteralCollection.TextLiteral UNKNOWN_DATA_PRODUCER = COLLECTION.new TextLiteral(
            "unknown_data_producer",
            "Unable to import data producer '{0}'.");

    /**
     * One placeholder naming the missing table.
     */
    public static final TextLiteralCollection.TextLiteral UNKNOWN_TABLE = COLLECTION.new TextLiteral(
            "unknown_table",
            "Unable to find table '{0}' referenced as a data source.");

    /**
     * One placeholder naming the adapter type that was not recognised.
     */
    public static final TextLiteralCollection.TextLiteral UNKNOWN_CONNECTION_ADAPTER_TYPE = COLLECTION.new TextLiteral(
            "unknown_connection_adapter_type",
            "Unknown connection adapter type '{0}'.");

    /**
     * One placeholder naming the provider type that was not recognised.
     */
    public static final TextLiteralCollection.TextLiteral UNKNOWN_DATASOURCE_PROVIDER_TYPE = COLLECTION.new TextLiteral(
            "unknown_datasource_provider_type",
            "Unknown datasource provider type '{0}'.");

    /**
     * Reports the detected format version; DETECTED_ASSEMBLY_VERSION below is a separate message
     * for the assembly version.
     */
    public static final TextLiteralCollection.TextLiteral DETECTED_FORMAT_VERSION = COLLECTION.new TextLiteral(
            "detected_format_version",
            "Detected DXP format version '{0}'.");

    /**
     * Per-page form of STS_IMPORTING_PAGES, with the page name in {0}.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_PAGE = COLLECTION.new TextLiteral(
            "sts_importing_page",
            "Importing page '{0}'...");

    /**
     * Per-table form of STS_IMPORTING_TABLES, with the table name in {0}.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_TABLE = COLLECTION.new TextLiteral(
            "sts_importing_table",
            "Importing table '{0}'...");

    /**
     * Warning with one placeholder naming the unsupported type.
     */
    public static final TextLiteralCollection.TextLiteral WRN_DATASOURCE_TYPE_NOT_SUPPORTED = COLLECTION.new TextLiteral(
            "wrn_datasource_type_not_supported",
            "Data source type '{0}' is not supported");

    /**
     * The closing parenthesis on its own line does not change the literal.
     */
    public static final TextLiteralCollection.TextLiteral WRN_FOUND_OBSOLETE_OBJECT_TYPE = COLLECTION.new TextLiteral(
            "wrn_found_obsolete_object_type",
            "Object type '{0}' is obsolete, and therefore not supported"
    );

    /**
     * Two placeholders: {0} and {1} fill the name and the parenthesised part of the visualization.
     */
    public static final TextLiteralCollection.TextLiteral WRN_VISUAL_NOT_SUPPORTED = COLLECTION.new TextLiteral(
            "wrn_visual_not_supported",
            "Visualization '{0}' ({1}) is not supported.");

    /**
     * Reports a connection stored only as a generic type, which is the case the -c switch in
     * BP_MISCELLANEOUS_DESC lets the user override.
     */
    public static final TextLiteralCollection.TextLiteral UNKNOWN_CONNECTION_TYPE = COLLECTION.new TextLiteral(
            "unknown_connection_type",
            "The connection '{0}' type is defined as generic '{1}'.");

    /**
     * One placeholder naming the unsupported transformation.
     */
    public static final TextLiteralCollection.TextLiteral WRN_TRANSFORMATION_NOT_SUPPORTED = COLLECTION.new TextLiteral(
            "wrn_transformation_not_supported",
            "Transformation '{0}' is not supported.");

    /**
     * One placeholder naming the relation whose column could not be retrieved.
     */
    public static final TextLiteralCollection.TextLiteral WRN_RELATION_MISSING_COLUMN = COLLECTION.new TextLiteral(
            "wrn_relation_missing_column",
            "Could not retrieve column used in relation '{0}'.");

    /**
     * Plural status for the relation phase.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_RELATIONS = COLLECTION.new TextLiteral(
            "sts_importing_relations",
            "Importing relations...");

    /**
     * One placeholder naming the calculation that refers to removed columns.
     */
    public static final TextLiteralCollection.TextLiteral WRN_CALCULATION_USES_REMOVED_COLUMNS = COLLECTION.new TextLiteral(
            "wrn_calculation_uses_removed_columns",
            "The calculation '{0}' depends on removed columns.");

    /**
     * One placeholder for the assembly version string.
     */
    public static final TextLiteralCollection.TextLiteral DETECTED_ASSEMBLY_VERSION = COLLECTION.new TextLiteral(
            "detected_assembly_version",
            "Detected DXP format assembly version '{0}'.");

    /**
     * Plural status for the function phase.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_FUNCTIONS = COLLECTION.new TextLiteral(
            "sts_importing_functions",
            "Importing functions...");

    /**
     * Per-function form of STS_IMPORTING_FUNCTIONS, with the function name in {0}.
     */
    public static final TextLiteralCollection.TextLiteral STS_IMPORTING_FUNCTION = COLLECTION.new TextLiteral(
            "sts_importing_function",
            "Importing function '{0}'...");
}
