package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * English texts for this bridge, keyed by the first argument. Placeholders {0} and {1} are filled
 * from the message arguments in order.
 */
public class OpenApiImportLiterals extends TextLiteralCollection {
	
	/**
	 * Create the literals
	 */
	private OpenApiImportLiterals() {
		// COLLECTION must stay declared above the literals. Static fields initialize in source
		// order, so if it were moved below, COLLECTION.new would run on null and throw.
		super("OpenApiImport");		
	}
	
	/**
	 * Collection of literals used to define the bridge specification 
	 */
	private static TextLiteralCollection COLLECTION = new OpenApiImportLiterals();

	/**
	 * Swagger Import bridge specification description
	 */
	public final static TextLiteral BRIDGE_SPEC_OPENAPI_IMPORT_DESCRIPTION =
			COLLECTION.new TextLiteral("bridge_spec_openapi_import_description",
				"This bridge imports API that use the Swagger/OpenAPI Specification version 2.0 and represented in .json format.");

	/**
	 * Import file name
	 */
	public final static TextLiteral BP_FILE_NAME =
			COLLECTION.new TextLiteral("bp_file_name", "File");
	
	/**
	 * Import file description
	 */
	public final static TextLiteral BP_FILE_DESC =
			COLLECTION.new TextLiteral("bp_file_desc", "This bridge imports a .json Swagger/OpenAPI file version 2.0.");

	/**
	 * Import file default
	 */
	public final static TextLiteral BP_FILE_DEFAULT =
		COLLECTION.new TextLiteral("bp_file_default", "");
	
	/**
	 * Input file could not be opened
	 */
	public final static TextLiteral UNABLE_TO_OPEN_INPUT_FILE =
			COLLECTION.new TextLiteral("unable_to_open_input_file", "Unable to open '{0}'. The error is: '{1}'");
	
	/**
	 * JSON parsing error
	 */
	public final static TextLiteral JSON_ERROR =
			COLLECTION.new TextLiteral("json_error", "An JSON parsing error occurred '{0}'.");
	
	/**
	 * Parsing status
	 */		
	public final static TextLiteral PARSING_FILE =
			COLLECTION.new TextLiteral("parsing_file", "Parsing the JSON file...");
	
	/**
	 * Duplicate enumeration value
	 */		
	public final static TextLiteral INVALID_ENUMERATION =
			COLLECTION.new TextLiteral("invalid_enumeration", "The value '{0}' of property '{1}' is not unique. Deleting it.");
}
