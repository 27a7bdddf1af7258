package MITI.messages.MIRW3cXmlSchema;

import MITI.literals.W3cXmlSchemaImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * This class defines the available options and message prefix for this bridge.
 */
public class MBI_XSD {

    /**
     * Passed to MIRModelBridges.buildSpecification as the message prefix. It has the same text as
     * the literal collection name, so both must change together. Message ids below follow
     * MBI_XSD_, a level letter (F, S, W) and a running number.
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
      * The prefix for this class of messages.
    */
    private static final String PREFIX = "W3cXmlSchemaImport";

    /**
     * File name and path of the models.
     */
    public static final BridgeOptionLiteral BP_FILE =
    new BridgeOptionLiteral(
            "File",
            BridgeOptionLiteral.BridgeOptionType.FILE,
            W3cXmlSchemaImportLiterals.BP_FILE_NAME,
            W3cXmlSchemaImportLiterals.BP_FILE_DESC,
            W3cXmlSchemaImportLiterals.BP_FILE_DEFAULT)
    ;

    /**
     * The Message literal for FTL_UNABLE_TO_OPEN_INPUT_FILE.
     */
    public static final MessageLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral(
            "MBI_XSD_F0001", 
            W3cXmlSchemaImportLiterals.FTL_UNABLE_TO_OPEN_INPUT_FILE, 
            MessageLiteral.MessageLevel.FATAL);

    /**
     * The Message literal for STS_PARSING_SCHEMA_FILE.
     */
    public static final MessageLiteral STS_PARSING_SCHEMA_FILE = new MessageLiteral(
            "MBI_XSD_S0002", 
            W3cXmlSchemaImportLiterals.STS_PARSING_SCHEMA_FILE, 
            MessageLiteral.MessageLevel.STATUS);

    /**
     * The Message literal for WRN_COULD_NOT_FIND_ROOT_ELEMENT.
     */
    public static final MessageLiteral WRN_COULD_NOT_FIND_ROOT_ELEMENT = new MessageLiteral(
            "MBI_XSD_W0003", 
            W3cXmlSchemaImportLiterals.WRN_COULD_NOT_FIND_ROOT_ELEMENT, 
            MessageLiteral.MessageLevel.WARNING);

    /**
     * The Message literal for WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY.
     */
    public static final MessageLiteral WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY = new MessageLiteral(
            "MBI_XSD_W0004", 
            W3cXmlSchemaImportLiterals.WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY, 
            MessageLiteral.MessageLevel.WARNING);

    /**
     * The Message literal for STS_POST_PROCESSING.
     */
    public static final MessageLiteral STS_POST_PROCESSING = new MessageLiteral(
            "MBI_XSD_S0005", 
            W3cXmlSchemaImportLiterals.STS_POST_PROCESSING, 
            MessageLiteral.MessageLevel.STATUS);
}
