/*
 * Holds the user-facing strings for an import bridge that reads an XML file exported from
 * Informatica Developer. It covers its description, the names, descriptions and choice labels of
 * the version, file, installation-directory and miscellaneous parameters, and the status, warning
 * and error messages it logs. As in the export collection, one private instance lives in a static
 * field, and every public constant is an inner TextLiteral created on it with a lowercase key and
 * English text. Many messages carry numbered placeholders such as {0} and {1}, so anyone
 * formatting them must supply the values in that order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class InformaticaDeveloperImportLiterals extends TextLiteralCollection
{
    /**
     * Private, so the instance in the static field below is the only one. The name passed up is
     * what sets this collection apart from the export one, since both use keys such as
     * bp_version_name.
     */
    private InformaticaDeveloperImportLiterals() {
        super("InformaticaDeveloperImport");
    }

    /**
     * Must be declared before the constants. Static initialization runs top to bottom, and a
     * constant placed above it would see COLLECTION as null and fail with a NullPointerException
     * during class initialization.
     */
    private static TextLiteralCollection COLLECTION = new InformaticaDeveloperImportLiterals();

    public static final TextLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_informaticadeveloper_import_description",
            "This bridge imports Informatica Developer metadata objects from an XML file.\n" +
            "This bridge requires a Java version 1.6.\n\n" +
            "FREQUENTLY ASKED QUESTIONS");


    // parameter: version
    public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name",
            "Version");
    public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc",
            "Select here the version of the tool you want to connect to.\n\n" +
            "This software version must be installed on the computer that is running this bridge.");
    /**
     * The version choices match the export collection: Latest, then 10.1 down to 9.0, seven labels
     * in all.
     */
    public static final TextLiteral BP_VERSION_ENUM_LATEST = COLLECTION.new TextLiteral("bp_version_enum_latest",
            "Latest");
    public static final TextLiteral BP_VERSION_ENUM_10_1 = COLLECTION.new TextLiteral("bp_version_enum_10_1",
            "10.1");
    public static final TextLiteral BP_VERSION_ENUM_10_0 = COLLECTION.new TextLiteral("bp_version_enum_10_0",
            "10.0");
    public static final TextLiteral BP_VERSION_ENUM_9_6 = COLLECTION.new TextLiteral("bp_version_enum_9_6",
            "9.6");
    public static final TextLiteral BP_VERSION_ENUM_9_5 = COLLECTION.new TextLiteral("bp_version_enum_9_5",
            "9.5");
    public static final TextLiteral BP_VERSION_ENUM_9_1 = COLLECTION.new TextLiteral("bp_version_enum_9_1",
            "9.1");
    public static final TextLiteral BP_VERSION_ENUM_9_0 = COLLECTION.new TextLiteral("bp_version_enum_9_0",
            "9.0");

    // parameter: file
    public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name",
            "File");
    public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc",
            "The bridge uses an XML file exported from Informatica Developer.\n\n" +
            "For example, to export one or more data models using Informatica Developer into an XML file:\n" +
            "1. Start the Developer tool.\n" +
            "2. From the 'File' menu, select the 'Export' menu item.\n" +
            "3. From the Export wizard, select 'Informatica', then 'Object Export File'.\n" +
            "4. Then, select a project, and the data model(s) to export.\n" +
            "5. Finally, specify the XML file location, name and click the 'Finish' button.\n\n" +
            "For more details about exporting and importing objects, refer to the Informatica documentation.\n\n" +
            "This bridge will use the generated XML file as input.");
    public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default",
            "");

    // parameter: installation directory
    public static final TextLiteral BP_INSTALL_DIRECTORY_NAME = COLLECTION.new TextLiteral("bp_install_directory_name",
            "Installation directory");
    public static final TextLiteral BP_INSTALL_DIRECTORY_DESC = COLLECTION.new TextLiteral("bp_install_directory_desc",
            "The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.");
    public static final TextLiteral BP_INSTALL_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral("bp_install_directory_default",
            "");

    // parameter: miscellaneous options
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name",
            "Miscellaneous");
    /**
     * The text documents the option syntax: a dash and a letter, or -pppd, with an optional value.
     * -j must come last, because everything after it is passed on as Java command line options, as
     * in the example -j -Dname=value -Xms1G.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
            "Specify miscellaneous options identified with a -letter and value.\n\n" +
            "For example, -l -c -m 4G -j -Dname=value -Xms1G\n\n" +
            "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
            "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
            "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
            "-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.");


    // Bridge logging
    public static final TextLiteral FILE_FORMAT_ERROR = COLLECTION.new TextLiteral("file_format_error",
            "The file '{0}' is not a valid Informatica model");
    public static final TextLiteral MSG_PARSING_FILE = COLLECTION.new TextLiteral("msg_parsing_file",
            "Parsing XML file '{0}'...");
    /**
     * Two slots: {0} names the file, and {1} is extra text appended after the first sentence.
     */
    public static final TextLiteral ERROR_PARSING_FILE = COLLECTION.new TextLiteral("error_parsing_file",
            "An error occured while parsing XML file '{0}'. {1}");
    public static final TextLiteral MSG_IMPORTING_MODEL = COLLECTION.new TextLiteral("msg_importing_model",
            "Importing model...");
    public static final TextLiteral COULD_NOT_FIND_DATA_MODEL = COLLECTION.new TextLiteral("could_not_find_data_model",
            "Could not find the Data Model in the file.");
    /**
     * {0} is the transformation type that was not recognized. The text states that the undefined
     * type is used in its place.
     */
    public static final TextLiteral WRN_UNSUPPORTED_TRANSFORMATION_TYPE = COLLECTION.new TextLiteral("wrn_unsupported_transformation_type",
            "Unsupported transformation type '{0}'. Using 'undefined' type instead.");
    /**
     * {0} appears twice, so the single connection name fills both the sentence and the example key
     * CONNECTION.{0}.DBTYPE. {1} is the number of parsing errors.
     */
    public static final TextLiteral MSG_PARSE_ERROR_ODBC = COLLECTION.new TextLiteral("msg_parse_error_odbc",
            "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate database type in the parameter file (e.g. CONNECTION.{0}.DBTYPE=Teradata)");
    /**
     * The counterpart for connections not flagged as ODBC, with the same argument order:
     * connection name first, then error count.
     */
    public static final TextLiteral MSG_PARSE_ERROR = COLLECTION.new TextLiteral("msg_parse_error",
            "Connection '{0}' encountered {1} expression parsing errors.");
    /**
     * {0} is the transformation name, and {1} is shown right after it in parentheses.
     */
    public static final TextLiteral MSG_PROCESSING_TRANSFORMATION = COLLECTION.new TextLiteral("msg_processing_transformation",
            "Processing transformation '{0}'({1})...");
    public static final TextLiteral MSG_IMPORTING_MAPPING = COLLECTION.new TextLiteral("msg_importing_mapping",
            "Processing mapping '{0}'...");
    /**
     * Three slots: {0} is the kind of object, {1} its quoted name, and {2} free text after the
     * period.
     */
    public static final TextLiteral WRN_UNSUPPORTED_OBJECT = COLLECTION.new TextLiteral("wrn_unsupported_object",
            "Unsupported {0}: '{1}'. {2}");
    /**
     * The text is only {0}, so whatever single value is supplied becomes the whole warning.
     */
    public static final TextLiteral WRN_MESSAGE = COLLECTION.new TextLiteral("wrn_message",
            "{0}");
}
