/*
 * Holds the user-facing texts of the Meta Integration XML import bridge, built the same way as the
 * export literals. There is one private collection instance, named MetaIntegrationXmlImport, and
 * public TextLiteral constants created through it, each pairing a lookup key with default English
 * text. It carries bridge descriptions, the file and miscellaneous parameter texts and a progress
 * message, but no error messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class MetaIntegrationXmlImportLiterals extends TextLiteralCollection {

    private MetaIntegrationXmlImportLiterals() {
        super("MetaIntegrationXmlImport");
    }

    /**
     * As in the export collection, this must be declared before the constants so that
     * COLLECTION.new TextLiteral(...) never runs while it is still null.
     */
    private static TextLiteralCollection COLLECTION = new MetaIntegrationXmlImportLiterals();

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_IMPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxmladaptiverepositoryfoundation_import_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_description", "This bridge imports a model from a file in Meta Integration Xmi format.");

	/**
	 * The SAS-related descriptions all have empty default text; only the general Meta Integration
	 * XML import description carries text.
	 */
	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASDATAINTEGRATIONSTUDIO_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_sasdataintegrationstudio_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASINFORMATIONMAPSTUDIO_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_sasinformationmapstudio_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMANAGEMENTCONSOLE_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_sasmanagementconsole_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATASERVER_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_sasmetadataserver_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATAMANAGER_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_import_sasmetadatamanager_description", "");

	/**
	 * These keys match those in MetaIntegrationXmlExportLiterals, but BP_FILE_DESC here describes
	 * reading the file rather than generating it.
	 */
	public static final TextLiteral BP_FILE_NAME =
		COLLECTION.new TextLiteral("bp_file_name", "File");

	public static final TextLiteral BP_FILE_DESC =
		COLLECTION.new TextLiteral("bp_file_desc", "The bridge reads an XML file, which is an XMI representation of an MIR model.");

	public static final TextLiteral BP_FILE_DEFAULT =
		COLLECTION.new TextLiteral("bp_file_default", "");

	public static final TextLiteral BP_MISCELLANEOUS_NAME =
		COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");

	/**
	 * Lists the same options as the export collection's miscellaneous description; the wording
	 * differs only slightly, such as java written in lower case.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC =
		COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n" +
				"\n" +
				"For example, -m 4G\n" +
				"\n" +
				"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
				"-m the maximum java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
				"-j the last option that is followed by the java command line options (e.g. -j -Dname=value -Xms1G).");

	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT =
		COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	/**
	 * PROCESSING shares both its key and its text with the export collection.
	 */
	public static final TextLiteral PROCESSING =
		COLLECTION.new TextLiteral("processing", "Processing...");

}
