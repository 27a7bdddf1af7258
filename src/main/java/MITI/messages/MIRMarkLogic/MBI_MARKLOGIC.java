/*
 * Declares the MarkLogic import's options and messages as static final constants, each set once at
 * class load. URL, user and password, along with the three connection-test messages, take their
 * texts from JsonCommonImportLiterals. Database, directories and the first three messages use
 * MarkLogicImportLiterals.
 */
package MITI.messages.MIRMarkLogic;

import MITI.literals.JsonCommonImportLiterals;
import MITI.literals.MarkLogicImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Options and messages of the MarkLogic import; the server's options are the JSON REST ones. */
public class MBI_MARKLOGIC
{
	// Options. The first argument is the option's id, the key of its value.

	public static final BridgeOptionLiteral BP_URL = new BridgeOptionLiteral("URL", BridgeOptionType.STRING,
		JsonCommonImportLiterals.BP_URL_NAME, JsonCommonImportLiterals.BP_URL_DESC, JsonCommonImportLiterals.BP_URL_DEFAULT);

	/**
	 * STRING user option, whose name, description and default are the shared JSON literals.
	 */
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User", BridgeOptionType.STRING,
		JsonCommonImportLiterals.BP_USER_NAME, JsonCommonImportLiterals.BP_USER_DESC, JsonCommonImportLiterals.BP_USER_DEFAULT);

	/**
	 * PASSWORD type rather than STRING; its texts are also the shared JSON ones.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
		JsonCommonImportLiterals.BP_PASSWORD_NAME, JsonCommonImportLiterals.BP_PASSWORD_DESC, JsonCommonImportLiterals.BP_PASSWORD_DEFAULT);

	/**
	 * Database and directories are plain STRING options with MarkLogic's own texts and defaults.
	 */
	public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("Database", BridgeOptionType.STRING,
		MarkLogicImportLiterals.BP_DATABASE_NAME, MarkLogicImportLiterals.BP_DATABASE_DESC, MarkLogicImportLiterals.BP_DATABASE_DEFAULT);

	public static final BridgeOptionLiteral BP_DIRECTORIES = new BridgeOptionLiteral("Directories", BridgeOptionType.STRING,
		MarkLogicImportLiterals.BP_DIRECTORIES_NAME, MarkLogicImportLiterals.BP_DIRECTORIES_DESC, MarkLogicImportLiterals.BP_DIRECTORIES_DEFAULT);

	// Messages

	public static final MessageLiteral ERR_EXCEPTION = new MessageLiteral("MBI_MARKLOGIC_E0001", MarkLogicImportLiterals.ERR_EXCEPTION, MessageLevel.ERROR);
	public static final MessageLiteral INFO_CONNECTED = new MessageLiteral("MBI_MARKLOGIC_I0002", MarkLogicImportLiterals.INFO_CONNECTED, MessageLevel.INFO);
	public static final MessageLiteral WRN_EMPTY_DATASCHEMA = new MessageLiteral("MBI_MARKLOGIC_W0003", MarkLogicImportLiterals.WRN_EMPTY_DATASCHEMA, MessageLevel.WARNING);
	/**
	 * The numbering continues at 0004 even though the texts from here on are
	 * JsonCommonImportLiterals', with S0004 and S0006 at STATUS level and E0005 at ERROR.
	 */
	public static final MessageLiteral MSG_TEST_EXECUTED = new MessageLiteral("MBI_MARKLOGIC_S0004", JsonCommonImportLiterals.MSG_TEST_EXECUTED, MessageLevel.STATUS);
	public static final MessageLiteral MSG_CONNECTION_TEST_FAILED = new MessageLiteral("MBI_MARKLOGIC_E0005", JsonCommonImportLiterals.MSG_CONNECTION_TEST_FAILED, MessageLevel.ERROR);
	public static final MessageLiteral MSG_CONNECTION_TEST_SUCCESSED = new MessageLiteral("MBI_MARKLOGIC_S0006", JsonCommonImportLiterals.MSG_CONNECTION_TEST_SUCCESSED, MessageLevel.STATUS);
}
