/*
 * Defines the fixed option and message literals for an Informatica Developer export bridge, each
 * pairing a key or message code with text from InformaticaDeveloperExportLiterals. Seven version
 * literals are gathered into one enumeration, which the Version option uses with Latest as its
 * default. File and installation-directory options and three messages (two status, one fatal)
 * complete the set. Static fields initialize in textual order, and Java rejects a simple-name
 * forward reference in an initializer, so each literal must stay declared above any field that
 * uses it.
 */
package MITI.messages.MIRInformaticaDesigner;

import MITI.literals.InformaticaDeveloperExportLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Holds only static constants and one static accessor, so it carries no per-instance state.
 */
public class MBE_IDES
{

    // ------------------------------------------------------------------------------------------
    // constants
    // ------------------------------------------------------------------------------------------
    private static final String PREFIX = "InformaticaDeveloperExport";

    // ------------------------------------------------------------------------------------------
    // static methods
    // ------------------------------------------------------------------------------------------
    public static String prefix() {
        // Returns the same constant string on every call.
        return PREFIX;
    }

    // ------------------------------------------------------------------------------------------
    // bridge option enumeration literals
    // ------------------------------------------------------------------------------------------
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_LATEST = new
        BridgeEnumerationLiteral("Latest", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_LATEST);
    /**
     * In every version literal, the first argument is a fixed key string and the second is text
     * taken from the literals class.
     */
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_10_1 = new
        BridgeEnumerationLiteral("10.1", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_10_1);
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_10_0 = new
        BridgeEnumerationLiteral("10.0", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_10_0);
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_9_6 = new
        BridgeEnumerationLiteral("9.6", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_9_6);
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_9_5 = new
        BridgeEnumerationLiteral("9.5", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_9_5);
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_9_1 = new
        BridgeEnumerationLiteral("9.1", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_9_1);
    /**
     * This is the oldest entry and is placed last in the BP_VERSION_ENUM array, which lists the
     * choices from Latest down to 9.0.
     */
    public static final BridgeEnumerationLiteral BP_VERSION_ENUM_9_0 = new
        BridgeEnumerationLiteral("9.0", InformaticaDeveloperExportLiterals.BP_VERSION_ENUM_9_0);

    // ------------------------------------------------------------------------------------------
    // bridge option enumerations
    // ------------------------------------------------------------------------------------------
    public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new
        BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BP_VERSION_ENUM_LATEST, BP_VERSION_ENUM_10_1,
            BP_VERSION_ENUM_10_0, BP_VERSION_ENUM_9_6, BP_VERSION_ENUM_9_5, BP_VERSION_ENUM_9_1, BP_VERSION_ENUM_9_0 });

    // ------------------------------------------------------------------------------------------
    // bridge option literals
    // ------------------------------------------------------------------------------------------
    public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("Version",
        BridgeOptionLiteral.BridgeOptionType.ENUMERATED, InformaticaDeveloperExportLiterals.BP_VERSION_NAME,
        InformaticaDeveloperExportLiterals.BP_VERSION_DESC, BP_VERSION_ENUM, BP_VERSION_ENUM_LATEST);

    /**
     * Uses the FILE option type, and its default comes from the literals class, whereas BP_VERSION
     * defaults to an enumeration entry.
     */
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File",
        BridgeOptionLiteral.BridgeOptionType.FILE, InformaticaDeveloperExportLiterals.BP_FILE_NAME,
        InformaticaDeveloperExportLiterals.BP_FILE_DESC, InformaticaDeveloperExportLiterals.BP_FILE_DEFAULT);

    /**
     * Uses the DIRECTORY option type, and its name, description and default all come from the
     * literals class.
     */
    public static final BridgeOptionLiteral BP_INSTALL_DIRECTORY = new BridgeOptionLiteral("Installation directory",
        BridgeOptionLiteral.BridgeOptionType.DIRECTORY, InformaticaDeveloperExportLiterals.BP_INSTALL_DIRECTORY_NAME,
        InformaticaDeveloperExportLiterals.BP_INSTALL_DIRECTORY_DESC,
        InformaticaDeveloperExportLiterals.BP_INSTALL_DIRECTORY_DEFAULT);

    // ------------------------------------------------------------------------------------------
    // message literals
    // ------------------------------------------------------------------------------------------
    public static final MessageLiteral STS_EXPORTING = new MessageLiteral("MBE_IDES_S0001",
        InformaticaDeveloperExportLiterals.STS_EXPORTING, MessageLiteral.MessageLevel.STATUS);

    /**
     * Message codes join the class name, a level letter (S for status, F for fatal) and a sequence
     * number that continues across levels, so this is S0002 and the fatal message that follows is
     * F0003.
     */
    public static final MessageLiteral STS_WRITING_EXPORT_FILE = new MessageLiteral("MBE_IDES_S0002",
        InformaticaDeveloperExportLiterals.STS_WRITING_EXPORT_FILE, MessageLiteral.MessageLevel.STATUS);

    /**
     * Only this message is declared at FATAL level, and its code ends in F0003 to match that
     * level.
     */
    public static final MessageLiteral ERROR_WRITING_EXPORT_FILE = new MessageLiteral("MBE_IDES_F0003",
        InformaticaDeveloperExportLiterals.ERROR_WRITING_EXPORT_FILE, MessageLiteral.MessageLevel.FATAL);

}
