/*
 * Binds the OpenAPI import's texts to bridge identifiers: one file option and four messages, each
 * pairing a code with a literal from OpenApiImportLiterals and a severity level.
 */
package MITI.messages.MIROpenApi;

import MITI.literals.OpenApiImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * The letter after MBI_API_ in each message code matches its level: F for FATAL, S for STATUS, W
 * for WARNING.
 */
public class MBI_API {

	/**
	 * Same string as the name of the OpenApiImportLiterals collection; the interface reads it
	 * through prefix() when building the bridge specification.
	 */
	private final static String PREFIX = "OpenApiImport";
	
	/**
	 * Message prefix
	 *
	 * @return message prefix
	 */
	public static String prefix() {
		return PREFIX;
	}
	
	/**
	 * Import file
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", 
			BridgeOptionLiteral.BridgeOptionType.FILE, OpenApiImportLiterals.BP_FILE_NAME,
			OpenApiImportLiterals.BP_FILE_DESC, OpenApiImportLiterals.BP_FILE_DEFAULT);
	
	/**
	 * Message
	 */
	public static final MessageLiteral UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral("MBI_API_F0001",
			OpenApiImportLiterals.UNABLE_TO_OPEN_INPUT_FILE, MessageLiteral.MessageLevel.FATAL);
	
	/**
	 * Message
	 */
	public static final MessageLiteral JSON_ERROR = new MessageLiteral("MBI_API_F0002",
			OpenApiImportLiterals.JSON_ERROR, MessageLiteral.MessageLevel.FATAL);		
	
	/**
	 * Message
	 */
	public static final MessageLiteral PARSING_FILE = new MessageLiteral("MBI_API_S0003",
			OpenApiImportLiterals.PARSING_FILE, MessageLiteral.MessageLevel.STATUS);	
	
	/**
	 * Message
	 */
	public static final MessageLiteral INVALID_ENUMERATION = new MessageLiteral("MBI_API_W0004",
			OpenApiImportLiterals.INVALID_ENUMERATION, MessageLiteral.MessageLevel.WARNING);
}
