/*
 * Defines the bridge's user-visible text as TextLiteral constants in a single collection named
 * "W3cXmlSchemaImport". Each constant pairs a lookup key with default English text. MBI_XSD wraps
 * these constants as the bridge option and message literals. The placeholders {0} and {1} are
 * filled by whoever emits the message.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * This class defines the available text literals for this bridge.
 */
public class W3cXmlSchemaImportLiterals extends TextLiteralCollection {

    /**
     * Private, so COLLECTION is the only instance every literal belongs to.
     */
    private W3cXmlSchemaImportLiterals() {
        super("W3cXmlSchemaImport");
    }

    /**
     * Must stay above the constants, because static initializers run in textual order; below them,
     * COLLECTION.new would meet a null outer instance and throw NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new W3cXmlSchemaImportLiterals();

    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_w3cxmlschema_import_description", "This bridge loads XSD file content as hierarchical representation." );

    public static final TextLiteralCollection.TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");

    public static final TextLiteralCollection.TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The bridge uses the XML Schema file as input." );

    public static final TextLiteralCollection.TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "" );

    /**
     * {0} receives the file that could not be opened and {1} the error text.
     */
    public static final TextLiteralCollection.TextLiteral FTL_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("ftl_unable_to_open_input_file", "Unable to open '{0}'. The error is: '{1}'" );

    public static final TextLiteralCollection.TextLiteral STS_PARSING_SCHEMA_FILE = COLLECTION.new TextLiteral("sts_parsing_schema_file", "Parsing the schema file ...");

    public static final TextLiteralCollection.TextLiteral WRN_COULD_NOT_FIND_ROOT_ELEMENT = COLLECTION.new TextLiteral("wrn_could_not_find_root_element", "Could not find any element declaration for a root element." );

    /**
     * {0} receives the name of the complex type being skipped.
     */
    public static final TextLiteralCollection.TextLiteral WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY = COLLECTION.new TextLiteral("wrn_complex_type_is_reentered_recursively", "Complex type definition '{0}' is inevitably re-entered recursively. Skipping it." );

    public static final TextLiteralCollection.TextLiteral STS_POST_PROCESSING = COLLECTION.new TextLiteral("sts_post_processing", "Post-processing the imported model...");

}
