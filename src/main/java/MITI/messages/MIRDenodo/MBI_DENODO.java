/*
 * Holds the Denodo importer's bridge options and message literals as static final constants, built
 * once when the class initializes. Each option pairs a literal label and an option type with a
 * name, description and default taken from DenodoImportLiterals. Each message pairs an ID with its
 * text from DenodoImportLiterals and a severity level. Callers read the constants directly with no
 * instance, and prefix() exposes the importer's identifier string.
 */
package MITI.messages.MIRDenodo;

import MITI.literals.DenodoImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * <p>
 * Static definition of bridge options and messages used in the Denodo importer.
 * </p>
 * Messages have two main elements in code
 *
 * <ol>
 * <li>A JAVA constant for the message ID (MBI_DENODO_A0000)</li>
 * <li>A JAVA constant for the message content</li>
 * </ol>
 *
 */
public class MBI_DENODO {
    /**
     * Fixed identifier string, reachable from outside only through prefix(), which returns it
     * unchanged.
     */
    private static final String PREFIX = "DenodoImport";

    public static String prefix() {
        return PREFIX;
    }

    /**
     * Typed DIRECTORY, so the value is a folder path rather than free text. This option and the
     * others in this class take their name, description and default from DenodoImportLiterals in
     * that argument order.
     */
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION =
            new BridgeOptionLiteral("Driver location",
                                    BridgeOptionLiteral.BridgeOptionType.DIRECTORY,
                                    DenodoImportLiterals.BP_DRIVER_LOCATION_NAME,
                                    DenodoImportLiterals.BP_DRIVER_LOCATION_DESC,
                                    DenodoImportLiterals.BP_DRIVER_LOCATION_DEFAULT);
    public static final BridgeOptionLiteral BP_URL_DENODO =
            new BridgeOptionLiteral("JDBC connection URL",
                                    BridgeOptionLiteral.BridgeOptionType.STRING,
                                    DenodoImportLiterals.BP_URL_DENODO_NAME,
                                    DenodoImportLiterals.BP_URL_DENODO_DESC,
                                    DenodoImportLiterals.BP_URL_DENODO_DEFAULT);
    public static final BridgeOptionLiteral BP_USER =
            new BridgeOptionLiteral("User",
                                    BridgeOptionLiteral.BridgeOptionType.STRING,
                                    DenodoImportLiterals.BP_USER_NAME,
                                    DenodoImportLiterals.BP_USER_DESC,
                                    DenodoImportLiterals.BP_USER_DEFAULT);
    /**
     * Typed PASSWORD rather than STRING, the only option here whose type marks its value as
     * secret. BP_USER beside it stays STRING.
     */
    public static final BridgeOptionLiteral BP_PASSWORD =
            new BridgeOptionLiteral("Password",
                                    BridgeOptionLiteral.BridgeOptionType.PASSWORD,
                                    DenodoImportLiterals.BP_PASSWORD_NAME,
                                    DenodoImportLiterals.BP_PASSWORD_DESC,
                                    DenodoImportLiterals.BP_PASSWORD_DEFAULT);

    /**
     * The only option typed REPOSITORY_SUBSET, so its value is a selection within the source
     * rather than free text.
     */
    public static final BridgeOptionLiteral BP_DENODO_DATABASE =
            new BridgeOptionLiteral("Database",
                                    BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
                                    DenodoImportLiterals.BP_DENODO_DATABASE_NAME,
                                    DenodoImportLiterals.BP_DENODO_DATABASE_DESC,
                                    DenodoImportLiterals.BP_DENODO_DATABASE_DEFAULT);
    /**
     * Typed STRING like the URL and user options.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS =
            new BridgeOptionLiteral("Miscellaneous",
                                    BridgeOptionLiteral.BridgeOptionType.STRING,
                                    DenodoImportLiterals.BP_MISCELLANEOUS_NAME,
                                    DenodoImportLiterals.BP_MISCELLANEOUS_DESC,
                                    DenodoImportLiterals.BP_MISCELLANEOUS_DEFAULT);

    // Messages and errors
    public static final MessageLiteral MSG_LOADING_METADATA_FROM_DENODO =
            new MessageLiteral("MBI_DENODO_S0001",
                               DenodoImportLiterals.MSG_LOADING_METADATA_FROM_DENODO,
                               MessageLiteral.MessageLevel.STATUS);
    /**
     * IDs are MBI_DENODO_ plus a level letter and a running four-digit number. The letter matches
     * the third argument: S0002 here with STATUS, F0003 with FATAL, E0004 with ERROR, D0005 with
     * DEBUG and I0008 with INFO. Numbers run 0001 to 0010 without gaps across all levels, so a new
     * message would take 0011 with the letter of its level.
     */
    public static final MessageLiteral MSG_SET_MODELPROP =
            new MessageLiteral("MBI_DENODO_S0002",
                               DenodoImportLiterals.MSG_SET_MODELPROP,
                               MessageLiteral.MessageLevel.STATUS);

    /**
     * Severity comes from the level argument, not the constant's name prefix. This ERR_ entry is
     * FATAL, MSG_DATABASE_DOESNT_EXIST is also FATAL, and MSG_LOAD_DRIVER_FAILED is ERROR.
     */
    public static final MessageLiteral ERR_SQL_QUERY_FAILED =
            new MessageLiteral("MBI_DENODO_F0003",
                               DenodoImportLiterals.ERR_SQL_QUERY_FAILED,
                               MessageLiteral.MessageLevel.FATAL);
    public static final MessageLiteral MSG_LOAD_DRIVER_FAILED =
            new MessageLiteral("MBI_DENODO_E0004",
                               DenodoImportLiterals.MSG_LOAD_DRIVER_FAILED,
                               MessageLiteral.MessageLevel.ERROR);
    /**
     * The only DEBUG entry, hence the D in its ID.
     */
    public static final MessageLiteral DBG_CONNECTED =
            new MessageLiteral("MBI_DENODO_D0005",
                               DenodoImportLiterals.DBG_CONNECTED,
                               MessageLiteral.MessageLevel.DEBUG);
    public static final MessageLiteral MSG_TEST_EXECUTED =
            new MessageLiteral("MBI_DENODO_S0006",
                               DenodoImportLiterals.MSG_TEST_EXECUTED,
                               MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral MSG_DATABASE_DOESNT_EXIST =
            new MessageLiteral("MBI_DENODO_F0007",
                               DenodoImportLiterals.MSG_DATABASE_DOESNT_EXIST,
                               MessageLiteral.MessageLevel.FATAL);
    /**
     * INFO level, paired with MSG_DENODO_INFO as I0008 and I0009, which differ only by number.
     */
    public static final MessageLiteral MSG_DRIVER_INFO =
            new MessageLiteral("MBI_DENODO_I0008",
                               DenodoImportLiterals.MSG_DRIVER_INFO,
                               MessageLiteral.MessageLevel.INFO);
    public static final MessageLiteral MSG_DENODO_INFO =
            new MessageLiteral("MBI_DENODO_I0009",
                               DenodoImportLiterals.MSG_DENODO_INFO,
                               MessageLiteral.MessageLevel.INFO);
    /**
     * Highest ID in the class, at ERROR level like E0004.
     */
    public static final MessageLiteral ERR_UNSUPPORTED_VERSION =
            new MessageLiteral("MBI_DENODO_E0010",
                               DenodoImportLiterals.ERR_UNSUPPORTED_VERSION,
                               MessageLiteral.MessageLevel.ERROR);
}
