/*
 * Builds the bridge's option and message descriptors from the literal constants. It has three
 * BridgeOptionLiteral entries (a free-text miscellaneous string and two file paths) and six
 * MessageLiteral entries, each with a code and a severity level. All are static finals set when
 * the class loads, which also loads MicrosoftSqlServerRsLiterals.
 */
package MITI.messages.MIRMicrosoftSqlServerRs;

import MITI.literals.MicrosoftSqlServerRsLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * The bridge messages.
 */
public class MBC_SSRSRDL {

    /**
     * Same text as the collection name the literals class passes to its super constructor.
     */
    private static final String PREFIX = "MicrosoftSqlServerRs";

    public static String prefix() {
        return MBC_SSRSRDL.PREFIX;
    } // prefix

    /**
     * The literal definitions.
     */
    // BRIDGE OPTIONS
    public static final BridgeOptionLiteral BP_MISCELLANEOUS =
            new BridgeOptionLiteral("Miscellaneous",
                    BridgeOptionLiteral.BridgeOptionType.STRING,
                    MicrosoftSqlServerRsLiterals.BP_MISCELLANEOUS_NAME,
                    MicrosoftSqlServerRsLiterals.BP_MISCELLANEOUS_DESC,
                    null);
	
	/**
	 * The report file to import, typed FILE; unlike the miscellaneous option, which passes null,
	 * it takes a default literal.
	 */
	public static final BridgeOptionLiteral RS_FILE_I =
            new BridgeOptionLiteral("RS File",
                    BridgeOptionLiteral.BridgeOptionType.FILE,
                    MicrosoftSqlServerRsLiterals.BP_RS_FILE_NAME,
                    MicrosoftSqlServerRsLiterals.BP_RS_FILE_DESC,
                    MicrosoftSqlServerRsLiterals.BP_RS_FILE_DEFAULT);
					
	/**
	 * Optional database file; its description says it links the report to that source and is
	 * otherwise left empty.
	 */
	public static final BridgeOptionLiteral AS_FILE_I =
            new BridgeOptionLiteral("AS File",
                    BridgeOptionLiteral.BridgeOptionType.FILE,
                    MicrosoftSqlServerRsLiterals.BP_AS_FILE_NAME,
                    MicrosoftSqlServerRsLiterals.BP_AS_FILE_DESC,
                    MicrosoftSqlServerRsLiterals.BP_AS_FILE_DEFAULT);					

    // MESSAGES
    public static final MessageLiteral STATUS_PASS_COMPLETED =
            new MessageLiteral(
                    "MBC_SSRSRDL_D0001",
                    MicrosoftSqlServerRsLiterals.STATUS_PASS_COMPLETED,
                    MessageLiteral.MessageLevel.DEBUG);

    /**
     * Codes are MBC_SSRSRDL_, a letter matching the level (D debug, E error, W warning, S status)
     * and a running number.
     */
    public static final MessageLiteral ERROR_CLASS_PROCESSING_FAIL =
            new MessageLiteral(
                    "MBC_SSRSRDL_E0002",
                    MicrosoftSqlServerRsLiterals.ERROR_CLASS_PROCESSING_FAIL,
                    MessageLiteral.MessageLevel.ERROR);

    /**
     * {0} is the data set name; the text says select items are then derived from its fields.
     */
    public static final MessageLiteral WARNING_MISSED_SELECT_ITEMS =
            new MessageLiteral(
                    "MBC_SSRSRDL_W0003",
                    MicrosoftSqlServerRsLiterals.WARNING_MISSED_SELECT_ITEMS,
                    MessageLiteral.MessageLevel.WARNING);

    /**
     * {0} again names the data set, here one that uses a semantic query.
     */
    public static final MessageLiteral WARNING_SEMANTIC_QUERY_NOT_SUPPORTED =
            new MessageLiteral(
                    "MBC_SSRSRDL_W0004",
                    MicrosoftSqlServerRsLiterals.WARNING_SEMANTIC_QUERY_NOT_SUPPORTED,
                    MessageLiteral.MessageLevel.WARNING);

    /**
     * Its text is just {0}, so the message is the passed value alone.
     */
    public static final MessageLiteral DEBUG_MSG =
            new MessageLiteral(
                    "MBC_SSRSRDL_D0005",
                    MicrosoftSqlServerRsLiterals.DEBUG_MSG,
                    MessageLiteral.MessageLevel.DEBUG);

    /**
     * The only STATUS-level message; {0} is the model file being parsed.
     */
    public static final MessageLiteral MSG_PARSING_FILE =
            new MessageLiteral(
                    "MBC_SSRSRDL_S0006",
                    MicrosoftSqlServerRsLiterals.MSG_PARSING_FILE,
                    MessageLiteral.MessageLevel.STATUS);

} // class
