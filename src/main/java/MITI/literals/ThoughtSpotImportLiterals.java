/*
 * Declares the ThoughtSpot import's user-facing texts as one TextLiteralCollection named
 * "ThoughtSpotImport", each literal pairing a lowercase lookup key with its default English text.
 * Bridge parameters come as NAME, DESC and DEFAULT triplets. Progress and error messages follow,
 * and their {0}, {1} and {2} markers are positional placeholders that callers fill in. Every
 * literal is created with COLLECTION.new, so each is an inner instance bound to that single
 * collection.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class ThoughtSpotImportLiterals extends TextLiteralCollection
{
    /**
     * Private, so COLLECTION is the only instance; the string is the collection name handed to
     * TextLiteralCollection.
     */
    private ThoughtSpotImportLiterals() { super("ThoughtSpotImport"); }
    /**
     * Must stay above every literal. Static fields initialize in textual order, so a literal
     * declared earlier would evaluate COLLECTION.new while COLLECTION is still null and throw
     * NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new ThoughtSpotImportLiterals();
    
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_THOUGHTSPOTBI_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_thoughtspotbi_import_description", "This bridge imports metadata from a ThoughtSpot server.");
    
    /**
     * Each key repeats its constant's name in lowercase.
     */
    public static final TextLiteralCollection.TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral("bp_server_url_name", "Server URL");
    public static final TextLiteralCollection.TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral("bp_server_url_desc", "Enter the ThoughtSpot Server URL here.");
    public static final TextLiteralCollection.TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral("bp_server_url_default", "https://localhost/");

    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login User");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", "Enter the username which the bridge will use to log in.  Be sure this user name has necessary permissions to access the objects you wish to import.");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "tsadmin");

    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login Password");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc", "Enter the password associated with the username which the bridge will use to log in.");
    public static final TextLiteralCollection.TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");

    public static final TextLiteralCollection.TextLiteral BP_STICKER_SUBSET_NAME = COLLECTION.new TextLiteral("bp_sticker_subset_name", "Sticker filter");
    /**
     * Both filter descriptions tell users to separate multiple stickers or groups with the ';'
     * character.
     */
    public static final TextLiteralCollection.TextLiteral BP_STICKER_SUBSET_DESC = COLLECTION.new TextLiteral("bp_sticker_subset_desc", "This option is used to select answer and pinboard reports by their assigned stickers.\nIf a report has a sticker that was specified as filter, it will be selected for import.\n\nYou can specify here multiple stickers, separated by semicolon (;) character.");
    public static final TextLiteralCollection.TextLiteral BP_STICKER_SUBSET_DEFAULT = COLLECTION.new TextLiteral("bp_sticker_subset_default", "");

    public static final TextLiteralCollection.TextLiteral BP_GROUP_SUBSET_NAME = COLLECTION.new TextLiteral("bp_group_subset_name", "Group filter");
    public static final TextLiteralCollection.TextLiteral BP_GROUP_SUBSET_DESC = COLLECTION.new TextLiteral("bp_group_subset_desc", "This option is used to select answer and pinboard reports by their author's assigned groups.\nIf a report's author belongs to a group that was specified as filter, it will be selected for import.\n\nYou can specify here multiple user groups, separated by semicolon (;) character.");
    public static final TextLiteralCollection.TextLiteral BP_GROUP_SUBSET_DEFAULT = COLLECTION.new TextLiteral("bp_group_subset_default", "");
    
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
    /**
     * The -j option is documented as the last one, because everything after it is taken as Java
     * command-line options.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G\n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

    /**
     * Takes three placeholders, the URL plus two detail parts, while the parse and received errors
     * take only the URL and one detail.
     */
    public static final TextLiteralCollection.TextLiteral ERROR_CONNECTING_TO_URL = COLLECTION.new TextLiteral("error_connecting_to_url", "Error connecting to URL {0} . {1} {2}");
    public static final TextLiteralCollection.TextLiteral ERROR_PARSING_RESPONSE_FROM_URL = COLLECTION.new TextLiteral("error_parsing_response_from_url", "Error parsing response from URL {0} . {1}");
    public static final TextLiteralCollection.TextLiteral ERROR_RECEIVED_FROM_URL = COLLECTION.new TextLiteral("error_received_from_url", "Error received from URL {0} . {1}");
    /**
     * The text is the placeholder alone, so it reproduces whatever message the caller passes as
     * {0}.
     */
    public static final TextLiteralCollection.TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "{0}");
    /**
     * These progress messages have no placeholders; each one marks a phase of the import.
     */
    public static final TextLiteralCollection.TextLiteral CONNECTING = COLLECTION.new TextLiteral("connecting", "Connecting to ThoughtSpot server...");
    public static final TextLiteralCollection.TextLiteral IMPORTING_LOGICAL_TABLES = COLLECTION.new TextLiteral("importing_logical_tables", "Importing logical tables...");
    public static final TextLiteralCollection.TextLiteral IMPORTING_ANSWERS = COLLECTION.new TextLiteral("importing_answers", "Importing answers...");
    public static final TextLiteralCollection.TextLiteral IMPORTING_PINBOARDS = COLLECTION.new TextLiteral("importing_pinboards", "Importing pinboards...");
    /**
     * {0} is the model's name, shown in quotes, and {1} is the error detail; the pinboard message
     * below uses the same layout.
     */
    public static final TextLiteralCollection.TextLiteral ANSWER_MODEL_ERROR = COLLECTION.new TextLiteral("answer_model_error", "An error occured while importing Answer model '{0}'. {1}");
    public static final TextLiteralCollection.TextLiteral PINBOARD_MODEL_ERROR = COLLECTION.new TextLiteral("pinboard_model_error", "An error occured while importing Pinboard model '{0}'. {1}");
    /**
     * {0} is the sticker name. The key and constant say tag, while the text says sticker, as the
     * filter option does.
     */
    public static final TextLiteralCollection.TextLiteral TAG_NOT_FOUND = COLLECTION.new TextLiteral("tag_not_found", "Could not find sticker '{0}'.");
    public static final TextLiteralCollection.TextLiteral GROUP_NOT_FOUND = COLLECTION.new TextLiteral("group_not_found", "Could not find group '{0}'.");
    public static final TextLiteralCollection.TextLiteral IMPORTING_BUSINESS_MODEL = COLLECTION.new TextLiteral("importing_business_model", "Importing Business model...");
}
