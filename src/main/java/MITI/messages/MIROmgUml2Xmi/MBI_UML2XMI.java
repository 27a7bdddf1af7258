/*
 * Declares the option and message literals for the UML 2 XMI import side, each built from a text
 * constant in OmgUml2XmiImportLiterals under MBI_UML2XMI identifiers. Two options, a file and a
 * free-text top package name, come first. Then come messages at three levels: warnings for tags,
 * parsing, detection and schema problems; fatal messages for handler, relationship, XML and header
 * errors; and status messages naming steps from parsing files and extensions through elements,
 * types, relationships, diagrams and keys.
 */
package MITI.messages.MIROmgUml2Xmi;

import MITI.literals.OmgUml2XmiImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

public class MBI_UML2XMI
{
	/**
	 * Returned by prefix(); the export class uses "OmgUml2XmiExport", so each side keeps its own
	 * prefix.
	 */
	private static final String PREFIX = "OmgUml2XmiImport";

	/**
	 * Get the messages prefix
	 * @return messages prefix
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	public static final BridgeOptionLiteral BP_FILE =
		new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE,
			OmgUml2XmiImportLiterals.BP_FILE_NAME, OmgUml2XmiImportLiterals.BP_FILE_DESC,
			OmgUml2XmiImportLiterals.BP_FILE_DEFAULT);

        /**
         * STRING type, so the top package is typed as free text rather than picked from an
         * enumeration like the export side's UML version.
         */
        public static final BridgeOptionLiteral BP_ROOT_PACKAGE =
            new BridgeOptionLiteral("Top Package", BridgeOptionLiteral.BridgeOptionType.STRING,
                OmgUml2XmiImportLiterals.BP_ROOT_PACKAGE_NAME,
                OmgUml2XmiImportLiterals.BP_ROOT_PACKAGE_DESC,
                OmgUml2XmiImportLiterals.BP_ROOT_PACKAGE_DEFAULT);
    
	/**
	 * The letter after the underscore in each identifier matches the level passed: W for WARNING,
	 * F for FATAL, S for STATUS. Numbers rise in declaration order but skip some values, for
	 * example W0001 then W0003, so a new message needs the matching letter and a number not
	 * already used here.
	 */
	public static final MessageLiteral UML2_I_UNKNOWN_TAG = new MessageLiteral("MBI_UML2XMI_W0001",
	OmgUml2XmiImportLiterals.UML2_I_UNKNOWN_TAG, MessageLiteral.MessageLevel.WARNING);
	public static final MessageLiteral UML2_I_COULD_NOT_PARSE_FILE = new MessageLiteral("MBI_UML2XMI_W0003",
	OmgUml2XmiImportLiterals.UML2_I_COULD_NOT_PARSE_FILE, MessageLiteral.MessageLevel.WARNING);
	/**
	 * Four consecutive FATAL messages, F0004 through F0008, cover handler, relationship, XML and
	 * header failures.
	 */
	public static final MessageLiteral UML2_I_DBG_HANDLER_ERROR = new MessageLiteral("MBI_UML2XMI_F0004",
	OmgUml2XmiImportLiterals.UML2_I_DBG_HANDLER_ERROR, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED = new MessageLiteral(
	"MBI_UML2XMI_F0005", OmgUml2XmiImportLiterals.UML2_I_RELATIONSHIP_CREATING_ERROR_DETAILED, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral UML2_I_XML_ERROR = new MessageLiteral("MBI_UML2XMI_F0007",
	OmgUml2XmiImportLiterals.UML2_I_XML_ERROR, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral UML2_I_BAD_HEADERUML2_ERROR = new MessageLiteral("MBI_UML2XMI_F0008",
	OmgUml2XmiImportLiterals.UML2_I_BAD_HEADERUML2_ERROR, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral UML2_I_TARGET_TOOL = new MessageLiteral("MBI_UML2XMI_S0009",
	OmgUml2XmiImportLiterals.UML2_I_TARGET_TOOL, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral UML2_I_DETECTED_VERSION = new MessageLiteral("MBI_UML2XMI_S0010",
	OmgUml2XmiImportLiterals.UML2_I_DETECTED_VERSION, MessageLiteral.MessageLevel.STATUS);
	/**
	 * Status messages S0011 to S0015 name extension parsing, then extension, element, type and
	 * relationship processing, in that declaration order.
	 */
	public static final MessageLiteral UML2_S_PARSING_EXTENSIONS = new MessageLiteral("MBI_UML2XMI_S0011",
	OmgUml2XmiImportLiterals.UML2_S_PARSING_EXTENSIONS, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral UML2_S_PROCESSING_EXTENSIONS = new MessageLiteral("MBI_UML2XMI_S0012",
	OmgUml2XmiImportLiterals.UML2_S_PROCESSING_EXTENSIONS, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral UML2_S_PROCESSING_ELEMENTS = new MessageLiteral("MBI_UML2XMI_S0013",
	OmgUml2XmiImportLiterals.UML2_S_PROCESSING_ELEMENTS, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral UML2_S_PROCESSING_TYPES = new MessageLiteral("MBI_UML2XMI_S0014",
	OmgUml2XmiImportLiterals.UML2_S_PROCESSING_TYPES, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral UML2_S_PROCESSING_RELATIONSHIPS = new MessageLiteral("MBI_UML2XMI_S0015",
	OmgUml2XmiImportLiterals.UML2_S_PROCESSING_RELATIONSHIPS, MessageLiteral.MessageLevel.STATUS);
	/**
	 * A warning among status messages; the level comes only from the third argument, not from
	 * where the field sits.
	 */
	public static final MessageLiteral UML2_I_CAN_NOT_DETECT = new MessageLiteral("MBI_UML2XMI_W0016",
	OmgUml2XmiImportLiterals.UML2_I_CAN_NOT_DETECT, MessageLiteral.MessageLevel.WARNING);
	public static final MessageLiteral UML2_S_PARSING_FILE = new MessageLiteral("MBI_UML2XMI_S0017",
	OmgUml2XmiImportLiterals.UML2_S_PARSING_FILE, MessageLiteral.MessageLevel.STATUS);

	public static final MessageLiteral UML2_S_CREATING_DIAGRAMS = new MessageLiteral("MBI_UML2XMI_S0018",
	OmgUml2XmiImportLiterals.UML2_S_CREATING_DIAGRAMS, MessageLiteral.MessageLevel.STATUS);

        /**
         * Spread over several lines but takes the same three arguments as the others: identifier,
         * text literal, level.
         */
        public static final MessageLiteral UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA = new MessageLiteral(
            "MBI_UML2XMI_W0019",
            OmgUml2XmiImportLiterals.UML2_W_COULD_NOT_ADD_OBJECT_TO_SCHEMA,
            MessageLiteral.MessageLevel.WARNING);

        public static final MessageLiteral UML2_S_CREATING_KEYS = new MessageLiteral(
            "MBI_UML2XMI_S0020",
            OmgUml2XmiImportLiterals.UML2_S_CREATING_KEYS,
            MessageLiteral.MessageLevel.STATUS);

}
