package MITI.messages.MIRTableau;

import MITI.literals.TableauExportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Bridge option and message literals of the Tableau export bridge.
 * Each message carries a unique identifier, its text literal and its severity level.
 */
public class MBE_TABLEAU {
    /**
     * The same string as the collection name given in TableauExportLiterals' constructor.
     */
    private static final String PREFIX = "TableauExport";

    public static String prefix() {
        return PREFIX;
    }

    // -------------------------------------------------------------
    // Bridge Properties
    // -------------------------------------------------------------

    public static final BridgeOptionLiteral BP_PATH =
            new BridgeOptionLiteral("Directory", // named for PROPERTY
                    BridgeOptionLiteral.BridgeOptionType.DIRECTORY,   // property type
                    TableauExportLiterals.BP_PATH_NAME,                // Literal for name
                    TableauExportLiterals.BP_PATH_DESC,                // Literal for description
                    null);                          // default value

    // ----------------------------------------
    // Debug/Info Literals
    // ----------------------------------------

    public static final MessageLiteral DBG_DS_FILENAME =
            new MessageLiteral("MBE_TABLEAU_D0003",                      // diagnostic number of the message
                    TableauExportLiterals.DBG_DS_FILENAME,             // the actual literal with the text of the message
                    MessageLiteral.MessageLevel.DEBUG);                // severity level, associated with the number

    // ----------------------------------------
    // Error Literals
    // ----------------------------------------

    public static final MessageLiteral ERR_INCORRECT_DIRECTORY =
            new MessageLiteral("MBE_TABLEAU_E0004",                                             // diagnostic number of the message
                    TableauExportLiterals.ERR_INCORRECT_DIRECTORY,                             // the actual literal with the text of the message
                    MessageLiteral.MessageLevel.ERROR);                                       // severity level, associated with the number

    // ----------------------------------------
    // Status Literals
    // ----------------------------------------

    public static final MessageLiteral STS_CREATE_NEW_DATASOURCES =
            new MessageLiteral("MBE_TABLEAU_S0005",                                             // diagnostic number of the message
                    TableauExportLiterals.STS_CREATE_NEW_DATASOURCES,                          // the actual literal with the text of the message
                    MessageLiteral.MessageLevel.STATUS);                                    // severity level, associated with the number
    /**
     * The identifiers run from 0003 to 0016 in declaration order, each used once. The letter
     * before the number matches the level: D debug, E error, S status, W warning, F fatal. A new
     * message should take the next unused number and the letter of its level.
     */
    public static final MessageLiteral STS_UPDATE_EXISTING_DATASOURCES =
            new MessageLiteral("MBE_TABLEAU_S0006",                                             // diagnostic number of the message
                    TableauExportLiterals.STS_UPDATE_EXISTING_DATASOURCES,                          // the actual literal with the text of the message
                    MessageLiteral.MessageLevel.STATUS);
    /**
     * This literal has one placeholder, so exactly one argument fills it: the datasource being
     * processed.
     */
    public static final MessageLiteral STS_PROCESS_DATASOURCE =
            new MessageLiteral("MBE_TABLEAU_S0007",
                    TableauExportLiterals.STS_PROCESS_DATASOURCE,
                    MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral STS_UPDATE_DATASOURCE =
            new MessageLiteral("MBE_TABLEAU_S0008",
                    TableauExportLiterals.STS_UPDATE_DATASOURCE,
                    MessageLiteral.MessageLevel.STATUS);

    // ----------------------------------------
    // Warning Literals
    // ----------------------------------------

    public static final MessageLiteral WRN_CANNOT_FIND_DATASOURCE =
            new MessageLiteral("MBE_TABLEAU_W0009",
                    TableauExportLiterals.WRN_CANNOT_FIND_DATASOURCE,
                    MessageLiteral.MessageLevel.WARNING);
    public static final MessageLiteral WRN_NO_CONNECTIONS =
            new MessageLiteral("MBE_TABLEAU_W0010",
                    TableauExportLiterals.WRN_NO_CONNECTIONS,
                    MessageLiteral.MessageLevel.WARNING);
    public static final MessageLiteral WRN_MORE_CONNECTIONS =
            new MessageLiteral("MBE_TABLEAU_W0011",
                    TableauExportLiterals.WRN_MORE_CONNECTIONS,
                    MessageLiteral.MessageLevel.WARNING);

    // ----------------------------------------
    // Error and Warning Literals
    // ----------------------------------------
    public static final MessageLiteral ERR_DATACLASS_NOT_SUPPORTED =
            new MessageLiteral("MBE_TABLEAU_F0012",
                    TableauExportLiterals.ERR_DATACLASS_NOT_SUPPORTED,
                    MessageLiteral.MessageLevel.FATAL);
    /**
     * FATAL, while ERR_DIRECTORY_NOTEMPTY below shows the same text at ERROR level. Choose between
     * them by the severity the caller needs.
     */
    public static final MessageLiteral ERR_DIRECTORY_NONEMPY =
            new MessageLiteral("MBE_TABLEAU_F0013",
                    TableauExportLiterals.ERR_DIRECTORY_NONEMPY,
                    MessageLiteral.MessageLevel.FATAL);
    /**
     * ERROR level with identifier E0014, even though it sits in the mixed error-and-warning group.
     */
    public static final MessageLiteral ERR_DIRECTORY_NOTEMPTY =
            new MessageLiteral("MBE_TABLEAU_E0014",
                    TableauExportLiterals.ERR_DIRECTORY_NOTEMPTY,
                    MessageLiteral.MessageLevel.ERROR);
    /**
     * These are only warnings. Per their text, the named DataSet is left out and the rest of the
     * export goes on.
     */
    public static final MessageLiteral WRN_FEDERATED_DATASOURCE = new MessageLiteral("MBE_TABLEAU_W0015", TableauExportLiterals.WRN_FEDERATED_DATASOURCE, MessageLiteral.MessageLevel.WARNING);
    /**
     * The bound literal expects two arguments, the datasource type first and the DataSet second.
     */
    public static final MessageLiteral WRN_UNSUPPORTED_DATASOURCE = new MessageLiteral("MBE_TABLEAU_W0016", TableauExportLiterals.WRN_UNSUPPORTED_DATASOURCE, MessageLiteral.MessageLevel.WARNING);
}
