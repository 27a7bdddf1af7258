/*
 * Holds the user-facing texts of the Parquet import. Each text is a TextLiteral with a lookup key
 * and default English wording, registered in one collection named "ParquetImport". Some texts
 * describe the bridge and its install-dependencies parameter; others are progress and status
 * messages, two with a {0} placeholder.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class ParquetImportLiterals extends TextLiteralCollection {

    /**
     * The constructor is private, so COLLECTION is the only instance.
     */
    private ParquetImportLiterals() {
        super("ParquetImport");
    }
    /**
     * Must stay above the literals: static fields initialize in textual order, and COLLECTION.new
     * would throw a NullPointerException if COLLECTION were still null.
     */
    private static TextLiteralCollection COLLECTION = new ParquetImportLiterals();

    public static final TextLiteral BRIDGE_SPEC_PARQUET_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_parquet_import_description",
            "IMPORTING FROM PARQUET\n\n"
           +"This bridge is loading metadata from Parquet files.\n"
           +"Please refer to the individual parameter's tool tips for more detailed examples.");
    
    public static final TextLiteral BP_INSTALL_DEPENDENCIES_NAME = COLLECTION.new TextLiteral("bp_install_dependencies_name","Install Dependencies");
    public static final TextLiteral BP_INSTALL_DEPENDENCIES_DESC = COLLECTION.new TextLiteral("bp_install_dependencies_desc",
            "Set this option to 'true' if You want to load all required JAR files automaticaly.");
    
    public static final TextLiteral MSG_TEST_EXECUTED = COLLECTION.new TextLiteral("msg_test_executed", "Testing the connection");
    public static final TextLiteral MSG_LODING_JARS =  COLLECTION.new TextLiteral("msg_loding_jars", "Loading JAR files...");
    /**
     * {0} is filled with an argument supplied when the message is produced.
     */
    public static final TextLiteral MSG_TRYING_TO_LOAD = COLLECTION.new TextLiteral("msg_trying_to_load", "Trying to Load {0}...");
    public static final TextLiteral MSG_LOAD_SUCCESS = COLLECTION.new TextLiteral("msg_load_success", "Success.");
    public static final TextLiteral MSG_FILE_ALREADY_EXSISTS = COLLECTION.new TextLiteral("msg_file_already_exsists", "Already exists.");
    
    /**
     * Also uses {0} for an argument supplied at log time.
     */
    public static final TextLiteral MSG_COMPRESSED_FILE_LIMIT = COLLECTION.new TextLiteral(
            "msg_compressed_file_limit", "Ignored content of {0} in reason of exceeding the compressed files capacity limit."
    );    
}
