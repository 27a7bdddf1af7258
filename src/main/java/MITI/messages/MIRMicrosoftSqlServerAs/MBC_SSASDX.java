/*
 * Binds the texts of MicrosoftSqlServerAsLiterals to bridge options and to coded messages with a
 * severity. Each option names a parameter, its input kind, and its name, description and default
 * literals. Each message pairs a code with one literal and a level. Reading any constant here
 * first loads MicrosoftSqlServerAsLiterals, whose static initializers build the literals, so they
 * exist before these wrappers are made.
 */
package MITI.messages.MIRMicrosoftSqlServerAs;

import MITI.literals.MicrosoftSqlServerAsLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

public class MBC_SSASDX {

	/**
	 * Same string as the collection name passed to the TextLiteralCollection constructor in
	 * MicrosoftSqlServerAsLiterals.
	 */
	private static final String PREFIX = "MicrosoftSqlServerAs";

	public static String prefix() {
		return PREFIX;
	}

	/**
	 * The Directory description asks users to leave Directory empty when File is set, so File and
	 * Directory are alternative sources of input, told apart by the FILE and DIRECTORY types.
	 */
	public static final BridgeOptionLiteral BP_FILE_I = new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, MicrosoftSqlServerAsLiterals.BP_FILE_I_NAME, MicrosoftSqlServerAsLiterals.BP_FILE_I_DESC,
			MicrosoftSqlServerAsLiterals.BP_FILE_I_DEFAULT);
	public static final BridgeOptionLiteral BP_DIR_I = new BridgeOptionLiteral("Directory", BridgeOptionLiteral.BridgeOptionType.DIRECTORY, MicrosoftSqlServerAsLiterals.BP_DIR_I_NAME, MicrosoftSqlServerAsLiterals.BP_DIR_I_DESC,
			MicrosoftSqlServerAsLiterals.BP_FILE_I_DEFAULT);
	/**
	 * A free-form STRING option that passes null as its default, where File and Directory pass a
	 * default literal.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous", BridgeOptionLiteral.BridgeOptionType.STRING, MicrosoftSqlServerAsLiterals.BP_MISCELLANEOUS_NAME,
			MicrosoftSqlServerAsLiterals.BP_MISCELLANEOUS_DESC, null);

	public static final MessageLiteral MSG_WROTE_CONFIG_FILE = new MessageLiteral("MBC_SSASDX_S0005", MicrosoftSqlServerAsLiterals.MSG_WROTE_CONFIG_FILE, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral MSG_PARSE_ERROR_ODBC = new MessageLiteral("MBC_SSASDX_E0007", MicrosoftSqlServerAsLiterals.MSG_PARSE_ERROR_ODBC, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral MSG_PARSE_ERROR = new MessageLiteral("MBC_SSASDX_E0008", MicrosoftSqlServerAsLiterals.MSG_PARSE_ERROR, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral MSG_PARSING_FILE = new MessageLiteral("MBC_SSASDX_S0010", MicrosoftSqlServerAsLiterals.MSG_PARSING_FILE, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral MSG_PROCESSING_MODEL = new MessageLiteral("MBC_SSASDX_S0011", MicrosoftSqlServerAsLiterals.MSG_PROCESSING_MODEL, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral ERR_NOT_SSAS_FILE = new MessageLiteral("MBC_SSASDX_F0012", MicrosoftSqlServerAsLiterals.ERR_NOT_SSAS_FILE, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral DEBUG_MSG = new MessageLiteral("MBC_SSASDX_D0013", MicrosoftSqlServerAsLiterals.DEBUG_MSG, MessageLiteral.MessageLevel.DEBUG);
	public static final MessageLiteral ERROR_MSG = new MessageLiteral("MBC_SSASDX_E0015", MicrosoftSqlServerAsLiterals.ERROR_MSG, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral TOOL_INVALID_MANDATORY_OPTION = new MessageLiteral("MBC_SSASDX_E0017", MicrosoftSqlServerAsLiterals.TOOL_INVALID_MANDATORY_OPTION,
			MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral INFO_MSG = new MessageLiteral("MBC_SSASDX_I0025", MicrosoftSqlServerAsLiterals.INFO_MSG, MessageLiteral.MessageLevel.INFO);
	public static final MessageLiteral WRN_MISSING_EXTERNAL_CONNECTION = new MessageLiteral("MBC_SSASDX_W0026", MicrosoftSqlServerAsLiterals.WRN_MISSING_EXTERNAL_CONNECTION,
			MessageLiteral.MessageLevel.WARNING);
	/**
	 * S0027 shares its digits with W0027 below, but the letter is part of the code, so the two
	 * full codes are still distinct strings.
	 */
	public static final MessageLiteral MSG_PROCESSING_TABLE = new MessageLiteral("MBC_SSASDX_S0027", MicrosoftSqlServerAsLiterals.MSG_PROCESSING_TABLE, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral WRN_EXPRESSION_PARSING_ERROR = new MessageLiteral("MBC_SSASDX_W0027", MicrosoftSqlServerAsLiterals.WRN_EXPRESSION_PARSING_ERROR, MessageLiteral.MessageLevel.WARNING);
	/**
	 * D0028 carries the full detail of a parse failure at DEBUG level, while W0027 reports only
	 * the statement and its target at WARNING level.
	 */
	public static final MessageLiteral DBG_EXPRESSION_PARSING_ERROR_DETAILED = new MessageLiteral("MBC_SSASDX_D0028", MicrosoftSqlServerAsLiterals.DBG_EXPRESSION_PARSING_ERROR_DETAILED, MessageLiteral.MessageLevel.DEBUG);
	public static final MessageLiteral DBG_EXPRESSION_UNRECOGNIZED_STMT = new MessageLiteral("MBC_SSASDX_D0029", MicrosoftSqlServerAsLiterals.DBG_EXPRESSION_UNRECOGNIZED_STMT, MessageLiteral.MessageLevel.DEBUG);
}
