/*
 * Holds the user-facing texts of the Meta Integration XML export bridge: bridge descriptions, the
 * names, descriptions and defaults of its parameters, and its progress and error messages. One
 * private instance of the collection is built when the class is initialized. Every public constant
 * is a TextLiteral created through that instance, pairing a lookup key with default English text.
 * Callers read the constants directly, and the static fields initialize top to bottom.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class MetaIntegrationXmlExportLiterals extends TextLiteralCollection {

    /**
     * The constructor is private, so COLLECTION is the only instance. The name passed to the
     * parent constructor identifies this collection; MetaIntegrationXmlImportLiterals passes a
     * different one.
     */
    private MetaIntegrationXmlExportLiterals() {
        super("MetaIntegrationXmlExport");
    }

    /**
     * This must stay declared above the constants, because static fields initialize in textual
     * order. A qualified creation such as COLLECTION.new TextLiteral(...) while COLLECTION is
     * still null throws NullPointerException during class initialization.
     */
    private static TextLiteralCollection COLLECTION = new MetaIntegrationXmlExportLiterals();

	/**
	 * Each key is the constant's name in lower case; for example,
	 * BRIDGE_SPEC_BOMM_EXPORT_DESCRIPTION uses bridge_spec_bomm_export_description. The second
	 * argument is the default text. Several bridge descriptions here have empty default text,
	 * unlike the general Meta Integration XML one.
	 */
	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxmladaptiverepositoryfoundation_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationxml_export_description", "This bridge exports a model to a file in Meta Integration Xmi format.");

	public static final TextLiteral BRIDGE_SPEC_METAINTEGRATIONDATAMODELXML_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metaintegrationdatamodelxml_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_BOMM_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_bomm_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_INFORMATICAMETADATAMANAGER_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_informaticametadatamanager_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_METAMATRIXMETABASEMODELER_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_metamatrixmetabasemodeler_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_SASDATAINTEGRATIONSTUDIO_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_sasdataintegrationstudio_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_SASINFORMATIONMAPSTUDIO_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_sasinformationmapstudio_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_SASMANAGEMENTCONSOLE_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_sasmanagementconsole_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_SCHEMALOGICSCHEMASERVER_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_schemalogicschemaserver_export_description", "");

	public static final TextLiteral BRIDGE_SPEC_UNISYSCLEARPATH_EXPORT_DESCRIPTION =
		COLLECTION.new TextLiteral("bridge_spec_unisysclearpath_export_description", "");

	/**
	 * Each parameter has a NAME and a DESC literal, plus a DEFAULT where one is given. The same
	 * keys reappear in the import collection with different text, so a key is only unique within
	 * its collection.
	 */
	public static final TextLiteral BP_FILE_NAME =
		COLLECTION.new TextLiteral("bp_file_name", "File");

	public static final TextLiteral BP_FILE_DESC =
		COLLECTION.new TextLiteral("bp_file_desc", "The bridge generates an XML file, which is an XMI representation of the imported model in MIR.");

	public static final TextLiteral BP_FILE_DEFAULT =
		COLLECTION.new TextLiteral("bp_file_default", "");

	public static final TextLiteral BP_VERBOSENESS_LEVEL_NAME =
		COLLECTION.new TextLiteral("bp_verboseness_level_name", "Verboseness Level");

	public static final TextLiteral BP_VERBOSENESS_LEVEL_DESC =
		COLLECTION.new TextLiteral("bp_verboseness_level_desc", "Verboseness level:\n" +
				"\n" +
				"Specify 'Low' for maximum optimization. In this case, the default values are not printed, reverse links are not printed, IDrefs are grouped and IDs are printed instead of tag, element and attribute names.\n" +
				"\n" +
				"Specify 'High' for minimum optimization, all possible information is printed.\n" +
				"\n" +
				"Specify 'Custom' for customized optimization. In this case, only default values and reverse links are not printed.");

	/**
	 * The three enum literals match the choices Low, High and Custom named in
	 * BP_VERBOSENESS_LEVEL_DESC. Changing one text without the description leaves the two
	 * inconsistent.
	 */
	public static final TextLiteral BP_VERBOSENESS_LEVEL_ENUM_LOW =
		COLLECTION.new TextLiteral("bp_verboseness_level_enum_low", "Low");

	public static final TextLiteral BP_VERBOSENESS_LEVEL_ENUM_HIGH =
		COLLECTION.new TextLiteral("bp_verboseness_level_enum_high", "High");

	public static final TextLiteral BP_VERBOSENESS_LEVEL_ENUM_CUSTOM =
		COLLECTION.new TextLiteral("bp_verboseness_level_enum_custom", "Custom");

	/**
	 * The assign-schema parameter has a name and description but no DEFAULT literal, as does the
	 * remove-textual-information parameter.
	 */
	public static final TextLiteral BP_ASSIGN_SCHEMA_NAME =
		COLLECTION.new TextLiteral("bp_assign_schema_name", "Assign Schema");

	public static final TextLiteral BP_ASSIGN_SCHEMA_DESC =
		COLLECTION.new TextLiteral("bp_assign_schema_desc", "Assign a default schema:\n" +
				"\n" +
				"Specify True if you would like to assign a default schema to the generated XML.\n" +
				"\n" +
				"Specify False otherwise.\n" +
				"\n" +
				"You can assign XML schema (XSD) to XML file to enable XML validation.\n" +
				"\n" +
				"Please place the MIR_XMI_51.xsd file in the same directory where the XML file is.");

	public static final TextLiteral BP_REMOVE_TEXTUAL_INFORMATION_NAME =
		COLLECTION.new TextLiteral("bp_remove_textual_information_name", "Remove textual information");

	public static final TextLiteral BP_REMOVE_TEXTUAL_INFORMATION_DESC =
		COLLECTION.new TextLiteral("bp_remove_textual_information_desc", "Remove Testual Information:\n" +
				"\n" +
				"Specify True if you would like to remove textual information like object names and descriptions in the XML file. It can be used when one needs to remove proprietary or confidential metadata information from a model.\n" +
				"\n" +
				"Specify False otherwise.");

	public static final TextLiteral BP_MISCELLANEOUS_NAME =
		COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");

	/**
	 * The description places -j last because everything after it is taken as Java command line
	 * options.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC =
		COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n" +
				"\n" +
				"For example, -m 4G\n" +
				"\n" +
				"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
				"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
				"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");

	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT =
		COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

	public static final TextLiteral PROCESSING =
		COLLECTION.new TextLiteral("processing", "Processing...");

	/**
	 * ERROR_MULTI_MODEL and ERROR_NO_MODEL are the message texts for the two rejected inputs: more
	 * than one model, or none.
	 */
	public static final TextLiteral ERROR_MULTI_MODEL =
		COLLECTION.new TextLiteral("error_multi_model", "Cannot process a multi model");

	public static final TextLiteral ERROR_NO_MODEL =
		COLLECTION.new TextLiteral("error_no_model", "No model to process");

}
