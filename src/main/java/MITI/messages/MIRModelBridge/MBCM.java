/*
 * Defines, as static constants built when the class is initialized, the messages shared by all
 * bridges and the runtime, and the True/False enumeration that BOOLEAN options use. Each
 * MessageLiteral joins an id, a text from ModelBridgeLiterals and a level. The constants are built
 * in textual order, which is why the enumeration comes after its two values. BLIB reads the true
 * value and the enumeration from here, so any use of those BLIB options also loads this class.
 */
package MITI.messages.MIRModelBridge;

import MITI.literals.ModelBridgeLiterals;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Messages and values common to all bridges and to the bridge runtime. The texts are in
 * ModelBridgeLiterals.
 */
public class MBCM
{
	/**
	 * The fixed prefix returned by prefix(); the message ids use "MBCM_" instead.
	 */
	private static final String PREFIX = "ModelBridge";

	/**
	 * Always returns "ModelBridge"; static, like every member here.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	// The values of every BOOLEAN option.
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_FALSE = new BridgeEnumerationLiteral("False", ModelBridgeLiterals.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * The same object serves as the default of BLIB.BP_INCREMENTAL_IMPORT, so changing its id or
	 * text changes that option too.
	 */
	public static final BridgeEnumerationLiteral BOOLEAN_ENUM_VALUE_TRUE = new BridgeEnumerationLiteral("True", ModelBridgeLiterals.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Lists False before True; it must stay below both values, because referring to them by simple
	 * name before their declaration does not compile.
	 */
	public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM = new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[] { BOOLEAN_ENUM_VALUE_FALSE, BOOLEAN_ENUM_VALUE_TRUE });

	public static final MessageLiteral UNSUPPORTED_BRIDGE_OPERATION = new MessageLiteral("MBCM_E0001", ModelBridgeLiterals.UNSUPPORTED_BRIDGE_OPERATION, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral MISSING_REQUIRED_OPTION = new MessageLiteral("MBCM_E0002", ModelBridgeLiterals.MISSING_REQUIRED_OPTION, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_IMPORT_ERROR = new MessageLiteral("MBCM_E0003", ModelBridgeLiterals.ERR_IMPORT_ERROR, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral INVALID_BRIDGE_OPTION_ENUM_VALUE = new MessageLiteral("MBCM_E0004", ModelBridgeLiterals.INVALID_BRIDGE_OPTION_ENUM_VALUE, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_VALIDATION_ERROR = new MessageLiteral("MBCM_E0005", ModelBridgeLiterals.ERR_VALIDATION_ERROR, MessageLiteral.MessageLevel.ERROR);
	/**
	 * The first FATAL message, so its letter changes to F while its number continues at 0006.
	 */
	public static final MessageLiteral COULD_NOT_LOAD_JAVA_CLASS = new MessageLiteral("MBCM_F0006", ModelBridgeLiterals.COULD_NOT_LOAD_JAVA_CLASS, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral MIR_EXCEPTION_IN_JAVA_BRIDGE = new MessageLiteral("MBCM_F0007", ModelBridgeLiterals.MIR_EXCEPTION_IN_JAVA_BRIDGE, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral DBG_LOADING_JAVA_BRIDGE_CLASS = new MessageLiteral("MBCM_D0008", ModelBridgeLiterals.DBG_LOADING_JAVA_BRIDGE_CLASS, MessageLiteral.MessageLevel.DEBUG);
	/**
	 * Debug level despite its MSG prefix, hence D0009.
	 */
	public static final MessageLiteral MSG_STARTING_JVM = new MessageLiteral("MBCM_D0009", ModelBridgeLiterals.MSG_STARTING_JVM, MessageLiteral.MessageLevel.DEBUG);
	/**
	 * Fatal level despite its ERR prefix, hence F0010 rather than an E id.
	 */
	public static final MessageLiteral ERR_MIMB_OOM = new MessageLiteral("MBCM_F0010", ModelBridgeLiterals.ERR_MIMB_OOM, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral ENVIRONMENT_VARIABLE = new MessageLiteral("MBCM_D0011", ModelBridgeLiterals.ENVIRONMENT_VARIABLE, MessageLiteral.MessageLevel.DEBUG);
	/**
	 * Starts a run of script messages (0012 to 0019) whose levels range from status through debug,
	 * info and error to fatal, each with its matching letter.
	 */
	public static final MessageLiteral STARTING_SCRIPT = new MessageLiteral("MBCM_S0012", ModelBridgeLiterals.STARTING_SCRIPT, MessageLiteral.MessageLevel.STATUS);
	public static final MessageLiteral SCRIPT_EXIT_CODE = new MessageLiteral("MBCM_D0013", ModelBridgeLiterals.SCRIPT_EXIT_CODE, MessageLiteral.MessageLevel.DEBUG);
	public static final MessageLiteral SCRIPT_MESSAGE = new MessageLiteral("MBCM_I0014", ModelBridgeLiterals.SCRIPT_MESSAGE, MessageLiteral.MessageLevel.INFO);
	public static final MessageLiteral SCRIPT_ERROR = new MessageLiteral("MBCM_E0015", ModelBridgeLiterals.SCRIPT_ERROR, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral SCRIPT_FAILED = new MessageLiteral("MBCM_F0016", ModelBridgeLiterals.SCRIPT_FAILED, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral UNSUPPORTED_SCRIPT_EXTENSION = new MessageLiteral("MBCM_F0017", ModelBridgeLiterals.UNSUPPORTED_SCRIPT_EXTENSION, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral UNSUPPORTED_SCRIPT_PATH = new MessageLiteral("MBCM_F0018", ModelBridgeLiterals.UNSUPPORTED_SCRIPT_PATH, MessageLiteral.MessageLevel.FATAL);
	public static final MessageLiteral SCRIPT_NOT_FOUND = new MessageLiteral("MBCM_F0019", ModelBridgeLiterals.SCRIPT_NOT_FOUND, MessageLiteral.MessageLevel.FATAL);
	/**
	 * The level goes back to ERROR here, so the letter returns to E while the count goes on to
	 * 0020.
	 */
	public static final MessageLiteral INVALID_PARAM_FORMAT = new MessageLiteral("MBCM_E0020", ModelBridgeLiterals.INVALID_PARAM_FORMAT, MessageLiteral.MessageLevel.ERROR);
	public static final MessageLiteral ERR_CANNOT_PARSE_CONFIG_FILE = new MessageLiteral("MBCM_F0021", ModelBridgeLiterals.ERR_CANNOT_PARSE_CONFIG_FILE, MessageLiteral.MessageLevel.FATAL);
	/**
	 * Warning level despite its MSG prefix, hence W0022.
	 */
	public static final MessageLiteral MSG_MAVEN_DOWNLOADING_FILE_ERROR = new MessageLiteral("MBCM_W0022", ModelBridgeLiterals.MSG_MAVEN_DOWNLOADING_FILE_ERROR, MessageLiteral.MessageLevel.WARNING);
	/**
	 * The highest number used so far is 0023.
	 */
	public static final MessageLiteral BRIDGE_UNEXPECTED_ERROR = new MessageLiteral("MBCM_E0023", ModelBridgeLiterals.BRIDGE_UNEXPECTED_ERROR, MessageLiteral.MessageLevel.ERROR);
}
