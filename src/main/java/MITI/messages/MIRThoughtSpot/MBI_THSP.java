/*
 * Defines the constant option descriptors and message literals for the ThoughtSpot import bridge,
 * taking all user-visible text from ThoughtSpotImportLiterals. Each option pairs a fixed key
 * string and a value type with the name, description and default texts from that class. Each
 * message pairs an id with a text and a severity level. All fields are static final and set once
 * when the class loads, so callers need no instance and no call order.
 */
package MITI.messages.MIRThoughtSpot;

import MITI.literals.ThoughtSpotImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

/**
 * Used only through its static members; nothing here creates or changes state after class loading.
 */
public class MBI_THSP {
    /**
     * Matches the stem of the literals class name, ThoughtSpotImportLiterals.
     */
    private static final String PREFIX = "ThoughtSpotImport";
    /**
     * Returns the fixed prefix above; it never changes, so repeated calls give the same string.
     */
    public static String prefix(){ return PREFIX; }

    //Bridge Options
    public static final TextLiteralCollection.TextLiteral BP_SERVER_URL_DEFAULT = ThoughtSpotImportLiterals.BP_SERVER_URL_DEFAULT;
    /**
     * The default text is also exposed on its own as BP_SERVER_URL_DEFAULT, and both refer to the
     * same literal object, so changing the literal updates both.
     */
    public static final BridgeOptionLiteral BP_SERVER_URL =
            new BridgeOptionLiteral("Server URL",
                    BridgeOptionLiteral.BridgeOptionType.STRING,
                    ThoughtSpotImportLiterals.BP_SERVER_URL_NAME,
                    ThoughtSpotImportLiterals.BP_SERVER_URL_DESC,
                    ThoughtSpotImportLiterals.BP_SERVER_URL_DEFAULT
            );

    /**
     * Exposed separately, like the server URL default, so callers can read the default without
     * going through the option descriptor.
     */
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_DEFAULT = ThoughtSpotImportLiterals.BP_LOGIN_USER_DEFAULT;
    public static final BridgeOptionLiteral BP_LOGIN_USER =
            new BridgeOptionLiteral("Login User",
                    BridgeOptionLiteral.BridgeOptionType.STRING,
                    ThoughtSpotImportLiterals.BP_LOGIN_USER_NAME,
                    ThoughtSpotImportLiterals.BP_LOGIN_USER_DESC,
                    ThoughtSpotImportLiterals.BP_LOGIN_USER_DEFAULT
            );

    /**
     * The PASSWORD type sets this option apart from the plain STRING options, and unlike the URL
     * and user options its default has no separate public field here.
     */
    public static final BridgeOptionLiteral BP_LOGIN_PASSWORD =
            new BridgeOptionLiteral("Login Password",
                    BridgeOptionLiteral.BridgeOptionType.PASSWORD,
                    ThoughtSpotImportLiterals.BP_LOGIN_PASSWORD_NAME,
                    ThoughtSpotImportLiterals.BP_LOGIN_PASSWORD_DESC,
                    ThoughtSpotImportLiterals.BP_LOGIN_PASSWORD_DEFAULT
            );

    /**
     * Sticker and group filters share the REPOSITORY_SUBSET type, which sets them apart from the
     * free-text options.
     */
    public static final BridgeOptionLiteral BP_STICKER_SUBSET =
            new BridgeOptionLiteral("Sticker filter",
                    BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
                    ThoughtSpotImportLiterals.BP_STICKER_SUBSET_NAME,
                    ThoughtSpotImportLiterals.BP_STICKER_SUBSET_DESC,
                    ThoughtSpotImportLiterals.BP_STICKER_SUBSET_DEFAULT
            );
    /**
     * Built in the same way as the sticker filter, differing only in key string and literal texts.
     */
    public static final BridgeOptionLiteral BP_GROUP_SUBSET =
            new BridgeOptionLiteral("Group filter",
                    BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
                    ThoughtSpotImportLiterals.BP_GROUP_SUBSET_NAME,
                    ThoughtSpotImportLiterals.BP_GROUP_SUBSET_DESC,
                    ThoughtSpotImportLiterals.BP_GROUP_SUBSET_DEFAULT
            );

    /**
     * Typed as STRING, so this option holds free text rather than a chosen subset.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS =
            new BridgeOptionLiteral("Miscellaneous",
                    BridgeOptionLiteral.BridgeOptionType.STRING,
                    ThoughtSpotImportLiterals.BP_MISCELLANEOUS_NAME,
                    ThoughtSpotImportLiterals.BP_MISCELLANEOUS_DESC,
                    ThoughtSpotImportLiterals.BP_MISCELLANEOUS_DEFAULT
            );


    //Bridge Messages
    public static final MessageLiteral ERROR_CONNECTING_TO_URL = new MessageLiteral("MBI_THSP_E0001", ThoughtSpotImportLiterals.ERROR_CONNECTING_TO_URL, MessageLiteral.MessageLevel.ERROR);
    /**
     * Ids follow MBI_THSP_ plus a letter and a four-digit number, and the letter matches the
     * level: E for ERROR, S for STATUS, W for WARNING, as with E0001 above and S0005 below.
     */
    public static final MessageLiteral ERROR_PARSING_RESPONSE_FROM_URL = new MessageLiteral("MBI_THSP_E0002", ThoughtSpotImportLiterals.ERROR_PARSING_RESPONSE_FROM_URL, MessageLiteral.MessageLevel.ERROR);
    public static final MessageLiteral ERROR_RECEIVED_FROM_URL = new MessageLiteral("MBI_THSP_E0003", ThoughtSpotImportLiterals.ERROR_RECEIVED_FROM_URL, MessageLiteral.MessageLevel.ERROR);
    public static final MessageLiteral EXCEPTION = new MessageLiteral("MBI_THSP_E0004", ThoughtSpotImportLiterals.EXCEPTION, MessageLiteral.MessageLevel.ERROR);
    /**
     * The numbers run in one sequence across all levels, so the next message added after S0013
     * would take 0014 whatever its level.
     */
    public static final MessageLiteral CONNECTING = new MessageLiteral("MBI_THSP_S0005", ThoughtSpotImportLiterals.CONNECTING, MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral IMPORTING_LOGICAL_TABLES = new MessageLiteral("MBI_THSP_S0006", ThoughtSpotImportLiterals.IMPORTING_LOGICAL_TABLES, MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral IMPORTING_ANSWERS = new MessageLiteral("MBI_THSP_S0007", ThoughtSpotImportLiterals.IMPORTING_ANSWERS, MessageLiteral.MessageLevel.STATUS);
    public static final MessageLiteral IMPORTING_PINBOARDS = new MessageLiteral("MBI_THSP_S0008", ThoughtSpotImportLiterals.IMPORTING_PINBOARDS, MessageLiteral.MessageLevel.STATUS);
    /**
     * These two errors follow the ANSWERS and PINBOARDS status messages at 0007 and 0008.
     */
    public static final MessageLiteral ANSWER_MODEL_ERROR = new MessageLiteral("MBI_THSP_E0009", ThoughtSpotImportLiterals.ANSWER_MODEL_ERROR, MessageLiteral.MessageLevel.ERROR);
    public static final MessageLiteral PINBOARD_MODEL_ERROR = new MessageLiteral("MBI_THSP_E0010", ThoughtSpotImportLiterals.PINBOARD_MODEL_ERROR, MessageLiteral.MessageLevel.ERROR);
    /**
     * Both lookup failures are WARNING level, unlike the ERROR level of the connection and parsing
     * failures at 0001 through 0004.
     */
    public static final MessageLiteral TAG_NOT_FOUND = new MessageLiteral("MBI_THSP_W0011", ThoughtSpotImportLiterals.TAG_NOT_FOUND, MessageLiteral.MessageLevel.WARNING);
    public static final MessageLiteral GROUP_NOT_FOUND = new MessageLiteral("MBI_THSP_W0012", ThoughtSpotImportLiterals.GROUP_NOT_FOUND, MessageLiteral.MessageLevel.WARNING);
    /**
     * Takes the last number, 0013, even though it is a status message like those at 0005 through
     * 0008.
     */
    public static final MessageLiteral IMPORTING_BUSINESS_MODEL = new MessageLiteral("MBI_THSP_S0013", ThoughtSpotImportLiterals.IMPORTING_BUSINESS_MODEL, MessageLiteral.MessageLevel.STATUS);
}
