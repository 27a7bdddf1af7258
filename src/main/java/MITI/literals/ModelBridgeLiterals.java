/*
 * Defines one named set of user-facing texts, "ModelBridge", as a single private instance with
 * many public constants. Each constant pairs a lookup key with default English text and is created
 * as an inner object of that instance, so it is tied to the set. The texts cover command-line
 * usage and option help, script pre-run messages, bridge and configuration errors,
 * encoding-conversion warnings and download progress. Callers use only the static constants.
 * Loading the class builds the instance first and then every constant in source order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

public class ModelBridgeLiterals extends TextLiteralCollection 
{
	/**
	 * The constructor is private so that the only instance is the one built just below, named by
	 * the string passed to the superclass.
	 */
	private ModelBridgeLiterals() { super("ModelBridge"); }
	/**
	 * This must stay above every constant. Java runs static initializers in source order, so each
	 * `COLLECTION.new TextLiteral(...)` below needs this field set already. If it were moved
	 * lower, the field would still be null at that point and class loading would fail with a
	 * NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new ModelBridgeLiterals();
	
	/**
	 * Each constant passes a key and then its default text. Every key in this class is the
	 * constant's name in lower case. That pattern gives a quick check that a newly added key
	 * matches its constant.
	 */
	public static final TextLiteral BOOLEAN_ENUM_VALUE_FALSE = COLLECTION.new TextLiteral("boolean_enum_value_false", "False");
	public static final TextLiteral BOOLEAN_ENUM_VALUE_TRUE = COLLECTION.new TextLiteral("boolean_enum_value_true", "True");
	/**
	 * These two lines form the heading of the usage help, followed by the option descriptions
	 * below.
	 */
	public static final TextLiteral TITLE1 = COLLECTION.new TextLiteral("title1", "MIMB Java bridges execution tool.");
    public static final TextLiteral TITLE2 = COLLECTION.new TextLiteral("title2", "Use with options:");
   
    /**
     * The option descriptions go with single- or double-letter switches, and the letters are
     * carried in the key suffixes. Texts with braces, such as the next one, list the accepted
     * values separated by bars.
     */
    public static final TextLiteral PARAM_DESCR_C = COLLECTION.new TextLiteral("param_descr_c", "Java bridge class name.");
    public static final TextLiteral PARAM_DESCR_V = COLLECTION.new TextLiteral("param_descr_v", "Validation level: { ADVANCED | BASIC | NONE }");
    /**
     * The accepted values are 0, 1 and 2, and the text explains what each level does. Any change
     * to the accepted range must also be made here.
     */
    public static final TextLiteral PARAM_DESCR_RC = COLLECTION.new TextLiteral("param_descr_rc", "Reset MIMB cache level: { 0|1|2 } where 0 - keep the cache; 1 - reset XMI cahce files only; 2 - reset all cache files.");
    public static final TextLiteral PARAM_DESCR_O = COLLECTION.new TextLiteral("param_descr_o", "Java bridge parameters.");
    public static final TextLiteral PARAM_DESCR_R = COLLECTION.new TextLiteral("param_descr_r", "MIMB XML file to execute.");
    public static final TextLiteral PARAM_DESCR_F = COLLECTION.new TextLiteral("param_descr_f", "MIR XML file to read or write.");
    public static final TextLiteral PARAM_DESCR_B = COLLECTION.new TextLiteral("param_descr_b", "Bridge browsing parameter ID.");
    public static final TextLiteral PARAM_DESCR_X = COLLECTION.new TextLiteral("param_descr_x", "Bridge execution command: { IMPORT | EXPORT | BROWSE }");
    
    /**
     * The concatenated text begins with the switch itself, "-pppd", so the help line shows the
     * switch and its effect together.
     */
    public static final TextLiteral ETL_POST_PROCESSOR_OPTION_PPPD = COLLECTION.new TextLiteral("etl_post_processor_option_pppd",
    		"-pppd create the connections and connection data sets in DI/ETL design models. This feature should "
    		+ "only be used when intending to export to another DI/ETL tool.");
    
    /**
     * In the source, `\\\"` becomes a backslash followed by a quote in the stored text, so the
     * example reads -prescript \"script.bat\". Each `\n` starts a new rule line: location and
     * extension, no "..", and the meaning of the exit code.
     */
    public static final TextLiteral PRE_SCRIPT_OPTION = COLLECTION.new TextLiteral("pre_script_option",
    		"-prescript [cmd] - runs a script command before bridge execution. Example: -prescript \\\"script.bat\\\"\n"
    		+ "The script must be located in the bin directory, and have .bat or .sh extension.\n"
    		+ "The script path must not include any parent directory symbol (..)\n"
    		+ "The script should return exit code 0 to indicate success, or another value to indicate failure.");
    
    /**
     * `{0}` stands for the name of the missing option and is shown inside single quotes.
     */
    public static final TextLiteral MISSING_REQUIRED_OPTION = COLLECTION.new TextLiteral("missing_required_option", "Missing required bridge option '{0}'.");
	public static final TextLiteral EMPTY_MIMB_RESPONSE = COLLECTION.new TextLiteral("empty_mimb_response", "MIMB response is empty.");
	/**
	 * The placeholders are ordered: `{0}` is the detected version and `{1}` is the minimum
	 * required. Swapping the arguments would produce a wrong sentence.
	 */
	public static final TextLiteral MINIMUM_JAVA_VERSION_ERROR = COLLECTION.new TextLiteral("minimum_java_version_error", "The detected java version {0} is too old, version {1} is required at the minimum.");
	public static final TextLiteral MODEL_BRIDGE_NO_ERROR = COLLECTION.new TextLiteral("model_bridge_no_error", "There was no error");
	public static final TextLiteral MODEL_BRIDGE_CANNOT_LOAD_DLL = COLLECTION.new TextLiteral("model_bridge_cannot_load_dll", "Cannot load '{0}' or one of the libraries it depends on.");
	public static final TextLiteral MODEL_BRIDGE_CANNOT_FIND_ENTRY_POINT = COLLECTION.new TextLiteral("model_bridge_cannot_find_entry_point", "Cannot find the '{0}' entry point for in the '{1}'");
	public static final TextLiteral MODEL_BRIDGE_CANNOT_OPEN_CONFIGURATION_FILE = COLLECTION.new TextLiteral("model_bridge_cannot_open_configuration_file", "Cannot open the configuration file");
	public static final TextLiteral MODEL_BRIDGE_CONFIGURATION_FILE_INVALID = COLLECTION.new TextLiteral("model_bridge_configuration_file_invalid", "Configuration file is invalid");
	public static final TextLiteral BRIDGE_UNEXPECTED_ERROR = COLLECTION.new TextLiteral("bridge_unexpected_error", "Unexpected application error detected in ({0})");
	/**
	 * In Java, `\'` inside a string is a plain apostrophe, so the stored text just has quotes
	 * around the encoding name.
	 */
	public static final TextLiteral ICU_CANNNOT_CREATE_CONVERTER = COLLECTION.new TextLiteral("icu_cannnot_create_converter", "Cannot create converter for encoding \'{0}\'. No encoding conversion will be performed");
	public static final TextLiteral ICU_EQUIVALENT_CONVERTERS = COLLECTION.new TextLiteral("icu_equivalent_converters", "Encodings are equivalent. No encoding conversion will be performed");
	/**
	 * `{0}` is the failure count and `{1}` is the total. For example, 3 and 10 give "3
	 * conversion(s) out of 10 failed".
	 */
	public static final TextLiteral ICU_CONVERSION_ERROR = COLLECTION.new TextLiteral("icu_conversion_error", "{0} conversion(s) out of {1} failed. Check the input source model, and make sure the specified encoding option is correct");
	public static final TextLiteral MIMB_COMMAND = COLLECTION.new TextLiteral("mimb_command", "MIMB command: {0}");
	public static final TextLiteral ENVIRONMENT_VARIABLE = COLLECTION.new TextLiteral("environment_variable", "set {0}={1}");
	/**
	 * The newline keeps the captured output `{0}` on its own lines below the heading sentence.
	 */
	public static final TextLiteral EMPTY_MIMB_RESPONSE_WITH_STDOUT = COLLECTION.new TextLiteral("empty_mimb_response_with_stdout", "MIMB response is empty. STDOUT/STDERR output is:\n{0}");	
	public static final TextLiteral COULD_NOT_LOAD_JAVA_CLASS = COLLECTION.new TextLiteral("could_not_load_java_class", "Could not load java class '{0}'");
	/**
	 * This text is only `{0}`, so the supplied message is shown as it is, with no extra wording.
	 */
	public static final TextLiteral MIR_EXCEPTION_IN_JAVA_BRIDGE = COLLECTION.new TextLiteral("mir_exception_in_java_bridge", "{0}");
	public static final TextLiteral INVALID_BRIDGE_OPTION_ENUM_VALUE = COLLECTION.new TextLiteral("invalid_bridge_option_enum_value", "Invalid enumerated value '{0}' for option '{1}'");
	public static final TextLiteral ERR_WRONG_MIMB_HOME_DIR = COLLECTION.new TextLiteral("err_wrong_mimb_home_dir", "MIMB home directory is not valid.");
	/**
	 * Here and in the next text, `{0}` is the file and `{1}` is the reason.
	 */
	public static final TextLiteral ERR_CANNOT_READ_CONFIG_FILE = COLLECTION.new TextLiteral("err_cannot_read_config_file", "Cannot read configuration file '{0}': {1}");
	public static final TextLiteral ERR_CANNOT_PARSE_CONFIG_FILE = COLLECTION.new TextLiteral("err_cannot_parse_config_file", "Cannot parse configuration XML file '{0}': {1}");
	/**
	 * `{0}` is the rejected date text and `{1}` is the expected pattern.
	 */
	public static final TextLiteral UNSUPPORTED_DATE_FORMAT = COLLECTION.new TextLiteral("unsupported_date_format", "Date '{0}' format is not supported. Expecting ISO 8601 pattern '{1}'");
	public static final TextLiteral UNSUPPORTED_BRIDGE_OPERATION = COLLECTION.new TextLiteral("unsupported_bridge_operation", "The bridge {0} does not support this operation {1}");
	/**
	 * This text has four placeholders, in the order 0 to 3, so it needs four values.
	 */
	public static final TextLiteral MSG_STARTING_JVM = COLLECTION.new TextLiteral("msg_starting_jvm", "Started {0} in '{1}' using {2}. Custom options: {3}");
	public static final TextLiteral INVALID_PARAM_FORMAT = COLLECTION.new TextLiteral("invalid_param_format", "Invalid parameter format: {0}");
	public static final TextLiteral ERR_MISSING_REQUIRED_PARAMETER = COLLECTION.new TextLiteral("err_missing_required_parameter", "Missing required parameter: {0}");
	public static final TextLiteral ERR_VALIDATION_ERROR = COLLECTION.new TextLiteral("err_validation_error", "The imported model is not valid.");
	public static final TextLiteral ERR_IMPORT_ERROR = COLLECTION.new TextLiteral("err_import_error", "The model could not be imported.");
	/**
	 * `{0}` holds the response that was rejected.
	 */
	public static final TextLiteral ERR_BAD_PID = COLLECTION.new TextLiteral("err_bad_pid", "Bad PID response: {0}");
	public static final TextLiteral DBG_LOADING_JAVA_BRIDGE_CLASS = COLLECTION.new TextLiteral("dbg_loading_java_bridge_class", "Loading Java bridge class: {0}");
	public static final TextLiteral ERR_MIMB_EXE = COLLECTION.new TextLiteral("err_mimb_exe", "MIMB did not complete successfully ({0})");
	public static final TextLiteral ERR_MIMB_SIGTERM = COLLECTION.new TextLiteral("err_mimb_sigterm", "MIMB received a kill signal (SIGTERM)");
	/**
	 * These three download texts each take one value, `{0}`.
	 */
	public static final TextLiteral MSG_MAVEN_DOWNLOADING_FILE = COLLECTION.new TextLiteral("msg_maven_downloading_file", "Downloading {0}");
	public static final TextLiteral MSG_MAVEN_DOWNLOADING_FILE_ERROR = COLLECTION.new TextLiteral("msg_maven_downloading_file_error", "Failed to download {0}");
	public static final TextLiteral MSG_MAVEN_REPOSITORY_ACCESS_ERROR = COLLECTION.new TextLiteral("msg_maven_repository_access_error", "Unable to reach {0}. Please make sure that access to the internet is available.");
	public static final TextLiteral STARTING_SCRIPT = COLLECTION.new TextLiteral("starting_script", "Running script: {0}");
	/**
	 * `{0}` is the script and `{1}` is its exit code. Following the help text above, 0 means
	 * success.
	 */
	public static final TextLiteral SCRIPT_EXIT_CODE = COLLECTION.new TextLiteral("script_exit_code", "Script {0} executed with exit code {1}");
	/**
	 * Like the message text earlier, these two are pass-through texts: the supplied `{0}` is shown
	 * unchanged.
	 */
	public static final TextLiteral SCRIPT_MESSAGE = COLLECTION.new TextLiteral("script_message", "{0}");
	public static final TextLiteral SCRIPT_ERROR = COLLECTION.new TextLiteral("script_error", "{0}");
	public static final TextLiteral SCRIPT_FAILED = COLLECTION.new TextLiteral("script_failed", "Script execution failed.");
	public static final TextLiteral UNSUPPORTED_SCRIPT_EXTENSION = COLLECTION.new TextLiteral("unsupported_script_extension", "Script extension '{0}' is not supported");
	/**
	 * This rule matches the ".." restriction in the help text above. Both texts should be changed
	 * together.
	 */
	public static final TextLiteral UNSUPPORTED_SCRIPT_PATH = COLLECTION.new TextLiteral("unsupported_script_path", "Script path should not contain '..' ");
	public static final TextLiteral SCRIPT_NOT_FOUND = COLLECTION.new TextLiteral("script_not_found", "Script not found: {0}");
	/**
	 * This text has no placeholders, so it is shown as it is.
	 */
	public static final TextLiteral ERR_MIMB_OOM = COLLECTION.new TextLiteral("err_mimb_oom", "MIMB ran out of memory. Please increase the bridge max memory size.");

}
