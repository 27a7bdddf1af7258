/*
 * Defines a fixed group of text literals, each pairing a lookup key with default wording. All of
 * them hang off one shared collection instance created when the class loads, so other code reads
 * these messages through the static constants.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclasses the literal collection so its inner TextLiteral type can be created against an
 * instance of this group.
 */
public class BoCommonLiterals extends TextLiteralCollection {
    /**
     * Private, so the instance assigned to COLLECTION is the only one created.
     */
    private BoCommonLiterals() {
        super("BoCommon");
    }

    /**
     * Must stay declared above the literal fields: static initializers run in textual order, and
     * creating an inner class on a still-null COLLECTION would throw NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new BoCommonLiterals();

    /**
     * Each literal binds a lowercase key to its default text through the shared COLLECTION.
     */
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
    /**
     * The default text documents the -jre, -m and -idtJre32 options.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify the following miscellaneous options:\n-jre \"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\win32_x86\\jre8\\bin\\javaw.exe\"\n\n-jre:\nYou may need to specify a Java environment supported by BusinessObjects, if the default JVM is not compatible (OpenJDK 11 instead of Oracle JVM 8) or  if the default JVM is 64 bit but the universes are using ODBC connections, which require a 32 bit JVM.\nUNX Universes based on jdbc connections are supported with a 64 bit JVM.\nUNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\nYou may specify the path to a 32 bit JVM in this option, in order to support UNX universes based on an odbc connection.\n\n-m the maximum Java memory size whole number (e.g. -m 1G or -m 1024M ).\n-idtJre32 To specify a 32 bit JVM compatible with IDT");
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
    /**
     * Texts from here on carry numbered placeholders such as {0} and {1} for values supplied where
     * the message is used.
     */
    public static final TextLiteral BO_CONFIGURATION_ERROR = COLLECTION.new TextLiteral("bo_configuration_error", "BO configuration error: {0}");
    public static final TextLiteral ERROR_SAVING_CONNECTIONS = COLLECTION.new TextLiteral("error_saving_connections", "Error saving connections to file '{0}': {1}");
    public static final TextLiteral ERROR_LOADING_CONNECTIONS = COLLECTION.new TextLiteral("error_loading_connections", "Error loading connections from file '{0}': {1}");
    public static final TextLiteral WRN_CONNECTION_TYPE_UNKNOWN = COLLECTION.new TextLiteral("wrn_connection_type_unknown", "Unknown connection type '{0}'");
    public static final TextLiteral WRN_NETWORK_LAYER_UNKNOWN = COLLECTION.new TextLiteral("wrn_network_layer_unknown", "Unknown network layer '{0}'");
    public static final TextLiteral DETECTED_SERVER_VERSION = COLLECTION.new TextLiteral("detected_server_version", "Detected server version {0}");
    public static final TextLiteral UNSUPPORTED_JAVA_VERSION = COLLECTION.new TextLiteral("unsupported_java_version", "Detected java version {0}, BusinessObjects requires java version {1}");
}
