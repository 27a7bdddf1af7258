/*
 * Defines the user-facing texts of the MarkLogic import bridge: the bridge description, the name,
 * description and default value of each bridge parameter, and log messages. Each constant is a
 * TextLiteral created on one shared collection named MarkLogicImport, from a lookup key plus an
 * English default text. That collection is the single instance of this class, since the
 * constructor is private and only COLLECTION calls it.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Collection of text literals related to: MarkLogicImport */


public class MarkLogicImportLiterals extends TextLiteralCollection {
    /**
     * Private, so COLLECTION stays the only instance; the name handed to the base class is the
     * collection name every key below belongs to.
     */
    private MarkLogicImportLiterals() {
        super("MarkLogicImport");
    }

    /**
     * Must stay above the literals: static fields initialize in textual order, and if COLLECTION
     * were declared later it would still be null when COLLECTION.new runs, so class initialization
     * would fail with a NullPointerException.
     */
    private static TextLiteralCollection
            COLLECTION = new MarkLogicImportLiterals();

    /**
     * Each literal is an inner-class instance bound to COLLECTION, pairing a key with its default
     * text; multi-line texts are joined from string pieces with explicit newline characters.
     */
    public static final TextLiteralCollection.TextLiteral
            BRIDGE_SPEC_MARKLOGIC_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
            "bridge_spec_marklogic_import_description",
//---------------------------------------------
"IMPORTING FROM MARKLOGIC\n" +
"\n" +
"This bridge establishes a connection to the MarkLogic server to extract the physical metadata.\n" +
"It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.  " +
" Please refer to the individual parameter's tool tips for more detailed examples.");
//---------------------------------------------

    public static final TextLiteralCollection.TextLiteral
            BP_MARKLOGIC_LIB_DIR_NAME
            = COLLECTION.new TextLiteral("bp_marklogic_lib_dir_name",
            "Drivers lib location");

    /**
     * The ${MODEL_BRIDGE_HOME} token is part of the text itself; nothing in this class substitutes
     * a value for it.
     */
    public static final TextLiteralCollection.TextLiteral
            BP_MARKLOGIC_LIB_DIR_DESC = COLLECTION.new TextLiteral(
            "bp_marklogic_lib_dir_desc",
//---------------------------------------------
"Enter the directory containing the:\n" +
"- JSON Flex lilbraries\n" +
"- MarkLogic Java drivers\n" +
"- Apache HTTP Client lilbraries\n" +
"or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/rest' directory");
//---------------------------------------------

    public static final TextLiteralCollection.TextLiteral
            BP_MARKLOGIC_LIB_DIR_DEFAULT
            = COLLECTION.new TextLiteral("bp_marklogic_lib_dir_default",
            "");

    public static final TextLiteralCollection.TextLiteral
            BP_DATABASE_NAME
            = COLLECTION.new TextLiteral("bp_database_name",
            "Database");

    /**
     * The semicolon-separated list format is only described here; this class holds text, not the
     * parsing of the entered value.
     */
    public static final TextLiteralCollection.TextLiteral
            BP_DATABASE_DESC
            = COLLECTION.new TextLiteral("bp_database_desc",
//---------------------------------------------
"Description: you can specify a list of databases to import.\n" +
"When the list is empty all available databases are imported.\n" +
"The list can have one or more database names separated by semicolons (e.g. database1; database2).");
//---------------------------------------------

    public static final TextLiteralCollection.TextLiteral
            BP_DATABASE_DEFAULT
            = COLLECTION.new TextLiteral("bp_database_default",
            "default");

    public static final TextLiteralCollection.TextLiteral
            BP_DIRECTORIES_NAME
            = COLLECTION.new TextLiteral("bp_directories_name",
            "Directories");

    /**
     * The matching default value defined below is a single asterisk.
     */
    public static final TextLiteralCollection.TextLiteral
            BP_DIRECTORIES_DESC
            = COLLECTION.new TextLiteral("bp_directories_desc",
//---------------------------------------------
"Description: you can specify a list of top level MarkLogic document directories to import.\n" +
"When the list is empty all available directories are imported.");
//---------------------------------------------

    public static final TextLiteralCollection.TextLiteral
            BP_DIRECTORIES_DEFAULT
            = COLLECTION.new TextLiteral("bp_directories_default",
            "*");

    /**
     * The driver version parameter consists of this name, a description, a single enum entry for
     * MarkLogic 9 and a default text of None.
     */
    public static final TextLiteralCollection.TextLiteral
            BP_DRIVER_VERS_NAME
            = COLLECTION.new TextLiteral("bp_driver_vers_name",
            "Driver version");

    public static final TextLiteralCollection.TextLiteral
            BP_DRIVER_VERS_DESC
            = COLLECTION.new TextLiteral("bp_driver_vers_desc",
//---------------------------------------------
"Choose driver version according to database server requirements:");
//---------------------------------------------

    public static final TextLiteralCollection.TextLiteral
            BP_DRIVER_ENUM_9
            = COLLECTION.new TextLiteral("bp_driver_enum_9",
            "MarkLogic 9");

    public static final TextLiteralCollection.TextLiteral
            BP_DRIVER_DEFAULT
            = COLLECTION.new TextLiteral("bp_driver_default",
            "None");

    /**
     * The {0} slot marks where one argument is inserted into the failure message.
     */
    public static final TextLiteralCollection.TextLiteral
            ERR_EXCEPTION = COLLECTION.new TextLiteral(
            "err_exception", "Import failed: {0}");

    /**
     * Plain informational text with no placeholder, so it needs no arguments.
     */
    public static final TextLiteralCollection.TextLiteral
            INFO_CONNECTED = COLLECTION.new TextLiteral(
            "info_connected", "MarkLogic REST importer initialized");

    /**
     * The {0} slot takes the name of the database being skipped.
     */
    public static final TextLiteralCollection.TextLiteral
            WRN_EMPTY_DATASCHEMA = COLLECTION.new TextLiteral(
            "wrn_empty_dataschema", "The empty database '{0}' is ignored.");

}
