/*
 * Holds the user-facing strings for an export bridge that writes an Informatica Developer XML
 * file. It covers a bridge description, the names, descriptions and choice labels of the version,
 * file and installation-directory parameters, and two status messages and one error message. One
 * private instance is kept in a static field. Every public constant is an inner TextLiteral
 * created on that instance, and each pairs a lowercase key with English text.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class InformaticaDeveloperExportLiterals extends TextLiteralCollection
{
    /**
     * Private, so the instance in the static field below is the only one. The name passed up is
     * the one thing that differs from the import collection, which reuses the same keys.
     */
    private InformaticaDeveloperExportLiterals() {
        super("InformaticaDeveloperExport");
    }

    /**
     * Must stay above every constant. Static fields initialize in textual order, so if this line
     * moved lower, COLLECTION would still be null when the first constant runs COLLECTION.new, and
     * class initialization would fail with a NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new InformaticaDeveloperExportLiterals();

    /**
     * Each key matches its field name in lowercase. The text may be built from several
     * concatenated lines with embedded newlines.
     */
    public static final TextLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_informaticadeveloper_export_description",
            "Importing Informatica Developer metadata objects exported into XML format.\n" +
            "This bridge requires a java JVM version 1.6.\n\n" +
            "FREQUENTLY ASKED QUESTIONS");


    // parameter: version
    public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name",
            "Version");
    public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc",
            "Select here the version of the tool you want to connect to.\n\n" +
            "This software version must be installed on the computer that is running this bridge.");
    /**
     * Seven choice labels for the version parameter, listed from Latest down to 9.0. Every label
     * except Latest is just its version number.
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
            "This bridge generates an XML file.\n\n" +
            "In order to load the converted model into the Informatica Developer:\n\n" +
            "For example, to export one or more data model using Informatica Developer into an XML file:\n" +
            "1. Start the Developer tool.\n" +
            "2. From the 'File' menu, select the 'Import' menu item.\n" +
            "3. From the Import wizard, select 'Informatica', then 'Objects'.\n" +
            "4. Then, select the XML file, and the target project.\n" +
            "5. Finally, click the 'Finish' button.\n\n" +
            "For more details about exporting and importing objects, refer to the Informatica documentation.");
    /**
     * The file parameter's default text is empty, and so is the installation directory's below.
     */
    public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default",
            "");

    // parameter: installation directory
    public static final TextLiteral BP_INSTALL_DIRECTORY_NAME = COLLECTION.new TextLiteral("bp_install_directory_name",
            "Installation directory");
    public static final TextLiteral BP_INSTALL_DIRECTORY_DESC = COLLECTION.new TextLiteral("bp_install_directory_desc",
            "The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.");
    public static final TextLiteral BP_INSTALL_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral("bp_install_directory_default",
            "");

    // Bridge logging
    public static final TextLiteral STS_EXPORTING = COLLECTION.new TextLiteral("sts_exporting",
            "Exporting model...");
    public static final TextLiteral STS_WRITING_EXPORT_FILE = COLLECTION.new TextLiteral("sts_writing_export_file",
            "Saving as XML file...");
    /**
     * Has a single positional slot, {0}, so only one value is used when the message is formatted.
     */
    public static final TextLiteral ERROR_WRITING_EXPORT_FILE = COLLECTION.new TextLiteral("error_writing_export_file",
            "An error occured when saving as XML: {0}");
}
