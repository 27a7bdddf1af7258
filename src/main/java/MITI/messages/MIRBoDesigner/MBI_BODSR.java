/*
 * Defines, as static constants, the import options and the numbered messages that an import bridge
 * reads and reports through; nothing here runs beyond static initialization and one accessor. Each
 * option pairs a fixed, untranslated key with a value type, a display name and description from
 * BoDesignerImportLiterals, and a default. Enumerated options are built in three steps: single
 * choice literals, then a BridgeOptionEnumerationLiteral wrapping them in order, then the option
 * naming that set and one of its choices as default. Boolean options reuse the shared true/false
 * set from MBCM. Each message pairs an identifier with localized text and a severity level.
 */
package MITI.messages.MIRBoDesigner;

import MITI.literals.BoDesignerImportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Only static members are declared, so each constant is one instance, created when the class is
 * first initialized and shared by every caller. Java rejects a forward reference by simple name in
 * a static initializer, so every choice literal must stay declared above the set and option that
 * use it.
 */
public class MBI_BODSR {
	
	/**
	 * The $NON-NLS-1$ marker tells Eclipse string externalization to leave this literal
	 * untranslated. Every fixed key and message identifier below carries the same marker, while
	 * text meant for users comes from BoDesignerImportLiterals instead.
	 */
	private static final String PREFIX = "BoDesignerImport"; //$NON-NLS-1$
	
	/**
	 * Returns the PREFIX constant unchanged; it keeps no state and has no side effects.
	 */
	public static String prefix(){
		return PREFIX;
	}
	
	/**
	 * The first argument is the option's fixed key, here "System", not its display text, which
	 * comes from the NAME and DESC literals. Like the other STRING options, its default comes from
	 * BoDesignerImportLiterals rather than being written in this class.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME =
		new BridgeOptionLiteral("System", BridgeOptionLiteral.BridgeOptionType.STRING, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_NAME_NAME, BoDesignerImportLiterals.BP_REPOSITORY_NAME_DESC,
				BoDesignerImportLiterals.BP_REPOSITORY_NAME_DEFAULT);
		
	/**
	 * Built exactly like the repository name option: STRING type, with name, description and
	 * default all taken from BoDesignerImportLiterals.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME =
		new BridgeOptionLiteral("User name", BridgeOptionLiteral.BridgeOptionType.STRING, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_USER_NAME_NAME,
				BoDesignerImportLiterals.BP_REPOSITORY_USER_NAME_DESC,
				BoDesignerImportLiterals.BP_REPOSITORY_USER_NAME_DEFAULT);
	
	/**
	 * The only option here typed PASSWORD; apart from that type it is built the same way as the
	 * user name option above it.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD =
		new BridgeOptionLiteral("Password", BridgeOptionLiteral.BridgeOptionType.PASSWORD, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_USER_PASSWORD_NAME,
				BoDesignerImportLiterals.BP_REPOSITORY_USER_PASSWORD_DESC,
				BoDesignerImportLiterals.BP_REPOSITORY_USER_PASSWORD_DEFAULT);

	/**
	 * The only option here typed REPOSITORY_MODEL. It uses the five-argument form, with a default
	 * from BoDesignerImportLiterals and no choice set.
	 */
	public static final BridgeOptionLiteral BP_UNIVERSE_REPOSITORY_PATH =
		new BridgeOptionLiteral("Universe repository path", BridgeOptionLiteral.BridgeOptionType.REPOSITORY_MODEL, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_UNIVERSE_REPOSITORY_PATH_NAME,
				BoDesignerImportLiterals.BP_UNIVERSE_REPOSITORY_PATH_DESC,
				BoDesignerImportLiterals.BP_UNIVERSE_REPOSITORY_PATH_DEFAULT);
	
	/**
	 * The only option here typed FILE; its name, description and default all come from
	 * BoDesignerImportLiterals.
	 */
	public static final BridgeOptionLiteral BP_FILE =
		new BridgeOptionLiteral("File", BridgeOptionLiteral.BridgeOptionType.FILE, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_FILE_NAME,
				BoDesignerImportLiterals.BP_FILE_DESC,
				BoDesignerImportLiterals.BP_FILE_DEFAULT);
	
	/**
	 * A choice literal takes only a fixed key and its localized label. It carries no order and no
	 * default of its own; those come from the set that lists it and the option that names it.
	 */
	public static final BridgeEnumerationLiteral BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL =
		new BridgeEnumerationLiteral("Physical", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL);
	
	public static final BridgeEnumerationLiteral BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL =
		new BridgeEnumerationLiteral("Logical and physical", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
	
	/**
	 * Array order is the order of the choices in the set. Physical comes first, and it is also the
	 * default that BP_TABLE_DESIGN_LEVEL names.
	 */
	public static final BridgeOptionEnumerationLiteral BP_TABLE_DESIGN_LEVEL_ENUM =
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{
			BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL,
			BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL
	});
	
	/**
	 * Enumerated options use the six-argument form: key, type, name, description, the choice set
	 * and the default choice. Each enumerated option in this class names a default that is a
	 * member of its own set, and here that is Physical.
	 */
	public static final BridgeOptionLiteral BP_TABLE_DESIGN_LEVEL =
		new BridgeOptionLiteral("Table design level", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_TABLE_DESIGN_LEVEL_NAME,
				BoDesignerImportLiterals.BP_TABLE_DESIGN_LEVEL_DESC, BP_TABLE_DESIGN_LEVEL_ENUM,
				BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL);
	
	/**
	 * First of three class representation choices; BP_CLASS_REPRESENTATION names it as the
	 * default.
	 */
	public static final BridgeEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE =
		new BridgeEnumerationLiteral("As a flat structure", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE);
	
	public static final BridgeEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE =
		new BridgeEnumerationLiteral("As a simplified tree structure", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE);
	
	public static final BridgeEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE =
		new BridgeEnumerationLiteral("As a full tree structure", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE);
	
	/**
	 * Three choices in the order flat, simplified tree, full tree; the default named below is the
	 * first of these.
	 */
	public static final BridgeOptionEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM =
		new BridgeOptionEnumerationLiteral( new BridgeEnumerationLiteral[]{
			BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE,
			BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE,
			BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE
	});
	
	/**
	 * An enumerated option whose default, the flat structure, is the first entry of
	 * BP_CLASS_REPRESENTATION_ENUM.
	 */
	public static final BridgeOptionLiteral BP_CLASS_REPRESENTATION =
		new BridgeOptionLiteral("Class representation", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_CLASS_REPRESENTATION_NAME,
				BoDesignerImportLiterals.BP_CLASS_REPRESENTATION_DESC,
				BP_CLASS_REPRESENTATION_ENUM, BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE);
	
	/**
	 * Boolean options pass the shared MBCM.BOOLEAN_ENUM as their set and one of its TRUE or FALSE
	 * values as the default. This is the only boolean option here that defaults to FALSE, so it is
	 * off unless a caller sets it.
	 */
	public static final BridgeOptionLiteral BP_INCLUDE_LIST_OF_VALUES =
		new BridgeOptionLiteral("Include List of Values", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_INCLUDE_LIST_OF_VALUES_NAME,
				BoDesignerImportLiterals.BP_INCLUDE_LIST_OF_VALUES_DESC,
				MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	
	/**
	 * Silent and Interactive are the only two choices. Silent comes first and is the default named
	 * in BP_SILENT_EXECUTION.
	 */
	public static final BridgeEnumerationLiteral BP_SILENT_EXECUTION_ENUM_SILENT =
		new BridgeEnumerationLiteral("Silent", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_SILENT_EXECUTION_ENUM_SILENT);
	
	public static final BridgeEnumerationLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE =
		new BridgeEnumerationLiteral("Interactive", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_SILENT_EXECUTION_ENUM_INTERACTIVE);
	
	/**
	 * Wraps the two execution choices, Silent then Interactive.
	 */
	public static final BridgeOptionEnumerationLiteral BP_SILENT_EXECUTION_ENUM =
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{
			BP_SILENT_EXECUTION_ENUM_SILENT,
			BP_SILENT_EXECUTION_ENUM_INTERACTIVE
	});
	
	/**
	 * Uses the same six-argument form as the other enumerated options; its default, Silent, is the
	 * first member of its set.
	 */
	public static final BridgeOptionLiteral BP_SILENT_EXECUTION =
		new BridgeOptionLiteral("Silent execution", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_SILENT_EXECUTION_NAME,
				BoDesignerImportLiterals.BP_SILENT_EXECUTION_DESC,
				BP_SILENT_EXECUTION_ENUM, BP_SILENT_EXECUTION_ENUM_SILENT);
	
	/**
	 * A boolean option using the shared MBCM set, with TRUE as its default.
	 */
	public static final BridgeOptionLiteral BP_CLOSE_AFTER_EXECUTION =
		new BridgeOptionLiteral("Close after execution", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_CLOSE_AFTER_EXECUTION_NAME,
				BoDesignerImportLiterals.BP_CLOSE_AFTER_EXECUTION_DESC,
				MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	/**
	 * First of five authentication choices. It is the default named in
	 * BP_REPOSITORY_AUTHENTICATION_MODE.
	 */
	public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE =
		new BridgeEnumerationLiteral("Enterprise", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	
	public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP =
		new BridgeEnumerationLiteral("LDAP", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
	
	public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD =
		new BridgeEnumerationLiteral("Windows AD", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
	
	public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT =
		new BridgeEnumerationLiteral("Windows NT", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT);
	
	public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE =
		new BridgeEnumerationLiteral("Standalone", //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE);
	
	/**
	 * The set holds five choices in this order: Enterprise, LDAP, Windows AD, Windows NT and
	 * Standalone.
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM =
		new BridgeOptionEnumerationLiteral(new BridgeEnumerationLiteral[]{
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT,
			BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE
	});
	
	/**
	 * The default is Enterprise, the first member of the five-entry set passed beside it.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE =
		new BridgeOptionLiteral("Authentication mode", BridgeOptionLiteral.BridgeOptionType.ENUMERATED, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_NAME,
				BoDesignerImportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_DESC,
				BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);

	/**
	 * A boolean option whose default is TRUE.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_JOINS =
		new BridgeOptionLiteral("Import joins", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_IMPORT_JOINS_NAME,
				BoDesignerImportLiterals.BP_IMPORT_JOINS_DESC,
				MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	/**
	 * Also defaults to TRUE, like BP_IMPORT_JOINS and BP_CLOSE_AFTER_EXECUTION.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_HIERARCHIES =
		new BridgeOptionLiteral("Import hierarchies", BridgeOptionLiteral.BridgeOptionType.BOOLEAN, //$NON-NLS-1$
				BoDesignerImportLiterals.BP_IMPORT_HIERARCHIES_NAME,
				BoDesignerImportLiterals.BP_IMPORT_HIERARCHIES_DESC,
				MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	
	
	public final static MessageLiteral BODES_I_TABLE_IMPORT_ERROR = new MessageLiteral(
			"MBI_BODSR_E0001", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_TABLE_IMPORT_ERROR,
			MessageLevel.ERROR);

	/**
	 * The F in F0002 matches its FATAL level, as it does for every FATAL message below.
	 */
	public final static MessageLiteral BODES_I_UNABLE_TO_OPEN_INPUT_FILE = new MessageLiteral(
			"MBI_BODSR_F0002", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_UNABLE_TO_OPEN_INPUT_FILE,
			MessageLevel.FATAL);

	public final static MessageLiteral BODES_I_ERROR_PROCESSING_STORED_PROCEDURE_QUERY = new MessageLiteral(
			"MBI_BODSR_E0003", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_ERROR_PROCESSING_STORED_PROCEDURE_QUERY,
			MessageLevel.ERROR);
	
	/**
	 * A FATAL message, identifier F0004.
	 */
	public final static MessageLiteral BODES_I_CANNOT_START_BODESIGNER = new MessageLiteral(
			"MBI_BODSR_F0004", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_CANNOT_START_BODESIGNER,
			MessageLevel.FATAL);

	/**
	 * The S letter matches STATUS, the level used by most of the progress messages that follow.
	 */
	public final static MessageLiteral BODES_I_STARTED_BODESIGNER = new MessageLiteral(
			"MBI_BODSR_S0005", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_STARTED_BODESIGNER,
			MessageLevel.STATUS);

	public final static MessageLiteral BODES_I_UNABLE_TO_OPEN_UNIVERSE = new MessageLiteral(
			"MBI_BODSR_F0006", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_UNABLE_TO_OPEN_UNIVERSE,
			MessageLevel.FATAL);
	
	/**
	 * A WARNING message; its identifier uses W to match the level.
	 */
	public final static MessageLiteral BODES_I_CONNECTION_TEST_FAILED = new MessageLiteral(
			"MBI_BODSR_W0007", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_CONNECTION_TEST_FAILED,
			MessageLevel.WARNING);
	
	/**
	 * A FATAL message, identifier F0008.
	 */
	public final static MessageLiteral BODES_I_API_ERROR = new MessageLiteral(
			"MBI_BODSR_F0008", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_API_ERROR,
			MessageLevel.FATAL);
	
	public final static MessageLiteral BODES_I_IMPORTING_UNIVERSE = new MessageLiteral(
			"MBI_BODSR_S0009", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_UNIVERSE,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_IMPORTING_TABLES = new MessageLiteral(
			"MBI_BODSR_S0010", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_TABLES,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_IMPORTING_JOINS = new MessageLiteral(
			"MBI_BODSR_S0011", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_JOINS,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_IMPORTING_DIMENSIONS = new MessageLiteral(
			"MBI_BODSR_S0012", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_DIMENSIONS,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_IMPORTING_HIERARCHIES = new MessageLiteral(
			"MBI_BODSR_S0013", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_HIERARCHIES,
			MessageLevel.STATUS);
	public final static MessageLiteral BODES_I_IMPORTING_LOVS = new MessageLiteral(
			"MBI_BODSR_S0014", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_LOVS,
			MessageLevel.STATUS);
	/**
	 * A WARNING message, W0015, placed among STATUS messages while the numbers stay in sequence.
	 */
	public final static MessageLiteral BODES_I_UNKNOWN_LOV_TYPE = new MessageLiteral(
			"MBI_BODSR_W0015", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_UNKNOWN_LOV_TYPE,
			MessageLevel.WARNING);
	
	public final static MessageLiteral BODES_I_POST_PROCESSING = new MessageLiteral(
			"MBI_BODSR_S0016", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_POST_PROCESSING,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_PARSING_EXPRESSIONS = new MessageLiteral(
			"MBI_BODSR_S0017", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_PARSING_EXPRESSIONS,
			MessageLevel.STATUS);

	public final static MessageLiteral BODES_I_CURRENT_OWNER = new MessageLiteral(
			"MBI_BODSR_S0018", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_CURRENT_OWNER,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_CURRENT_QUALIFIER = new MessageLiteral(
			"MBI_BODSR_S0019", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_CURRENT_QUALIFIER,
			MessageLevel.STATUS);
	
	/**
	 * The first of two FATAL download messages, F0020 and F0021. Their STATUS counterparts, S0022
	 * and S0023, follow them.
	 */
	public final static MessageLiteral BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_DOMAIN_REPO = new MessageLiteral(
			"MBI_BODSR_F0020", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_DOMAIN_REPO,
			MessageLevel.FATAL);
	
	public final static MessageLiteral BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_FOLDER = new MessageLiteral(
			"MBI_BODSR_F0021", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_FOLDER,
			MessageLevel.FATAL);
	
	public final static MessageLiteral BODES_I_DOWNLOADED_UNIVERSE_DOMAIN_REPO = new MessageLiteral(
			"MBI_BODSR_S0022", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_DOWNLOADED_UNIVERSE_DOMAIN_REPO,
			MessageLevel.STATUS);
	
	public final static MessageLiteral BODES_I_DOWNLOADED_UNIVERSE_FOLDER = new MessageLiteral(
			"MBI_BODSR_S0023", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_DOWNLOADED_UNIVERSE_FOLDER,
			MessageLevel.STATUS);
	
	/**
	 * A FATAL message, F0024; the matching STATUS message comes next as S0025.
	 */
	public final static MessageLiteral BODES_I_LOGIN_FAILED = new MessageLiteral(
			"MBI_BODSR_F0024", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_LOGIN_FAILED,
			MessageLevel.FATAL);
	
	public final static MessageLiteral BODES_I_LOGIN_SUCCESSFUL = new MessageLiteral(
			"MBI_BODSR_S0025", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_LOGIN_SUCCESSFUL,
			MessageLevel.STATUS);

	public final static MessageLiteral BODES_I_CONNECTED_VERSION = new MessageLiteral(
			"MBI_BODSR_S0026", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_CONNECTED_VERSION,
			MessageLevel.STATUS);
	
	

	public final static MessageLiteral BODES_I_LOOKUP_CONNECTION = new MessageLiteral(
			"MBI_BODSR_S0027", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_LOOKUP_CONNECTION,
			MessageLevel.STATUS);
	
	
	/**
	 * A WARNING message, W0028, under the same letter-to-level rule.
	 */
	public final static MessageLiteral BODES_I_DUPLICATE_COLUMN = new MessageLiteral(
			"MBI_BODSR_W0028", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_DUPLICATE_COLUMN,
			MessageLevel.WARNING);
	
	/**
	 * An ERROR message, identifier E0029; the level is given explicitly, like all the others.
	 */
	public final static MessageLiteral BODES_I_FOLDER_NOT_FOUND = new MessageLiteral(
			"MBI_BODSR_E0029", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_FOLDER_NOT_FOUND,
		MessageLevel.ERROR);
	
	public final static MessageLiteral BODES_I_TESTING_CONNECTION = new MessageLiteral(
			"MBI_BODSR_S0030", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_TESTING_CONNECTION,
			MessageLevel.STATUS);

	public final static MessageLiteral COULD_NOT_DETECT_BO_INSTALLATION = new MessageLiteral(
			"MBI_BODSR_E0031", //$NON-NLS-1$
			BoDesignerImportLiterals.COULD_NOT_DETECT_BO_INSTALLATION,
			MessageLevel.ERROR);
	
	public final static MessageLiteral COULD_NOT_DETECT_BO_VERSION = new MessageLiteral(
			"MBI_BODSR_W0032", //$NON-NLS-1$
			BoDesignerImportLiterals.COULD_NOT_DETECT_BO_VERSION,
			MessageLevel.WARNING);
	
	public final static MessageLiteral DETECTED_BO_VERSION = new MessageLiteral(
			"MBI_BODSR_S0033", //$NON-NLS-1$
			BoDesignerImportLiterals.DETECTED_BO_VERSION,
			MessageLevel.STATUS);
	
	/**
	 * Sequence numbers rise through this class but go from 0033 to 0035 here. The highest used in
	 * this class is 0046, so a new message added here would take 0047.
	 */
	public final static MessageLiteral UNKNOWN_BO_VERSION = new MessageLiteral(
			"MBI_BODSR_E0035", //$NON-NLS-1$
			BoDesignerImportLiterals.UNKNOWN_BO_VERSION,
			MessageLevel.ERROR);
	
	public final static MessageLiteral INVALID_OBJECT_IN_CLASS = new MessageLiteral(
			"MBI_BODSR_W0036", //$NON-NLS-1$
			BoDesignerImportLiterals.INVALID_OBJECT_IN_CLASS,
			MessageLevel.WARNING);
	
	public final static MessageLiteral CONNECTION_NOT_FOUND = new MessageLiteral(
			"MBI_BODSR_W0037", //$NON-NLS-1$
			BoDesignerImportLiterals.CONNECTION_NOT_FOUND,
			MessageLevel.WARNING);
	
	public final static MessageLiteral FOUND_LINKED_UNIVERSE = new MessageLiteral(
			"MBI_BODSR_I0038", //$NON-NLS-1$
			BoDesignerImportLiterals.FOUND_LINKED_UNIVERSE,
			MessageLevel.INFO);

	public final static MessageLiteral LINKED_UNIVERSE_ERROR = new MessageLiteral(
			"MBI_BODSR_W0039", //$NON-NLS-1$
			BoDesignerImportLiterals.LINKED_UNIVERSE_ERROR,
			MessageLevel.WARNING);

	public final static MessageLiteral INVALID_EXPRESSION = new MessageLiteral(
			"MBI_BODSR_W0040", //$NON-NLS-1$
			BoDesignerImportLiterals.INVALID_EXPRESSION,
			MessageLevel.WARNING);

	/**
	 * This one is at DEBUG level, D0041, while BODES_I_IMPORTING_LOVS above is at STATUS level,
	 * S0014.
	 */
	public final static MessageLiteral BODES_I_IMPORTING_LOV = new MessageLiteral(
			"MBI_BODSR_D0041", //$NON-NLS-1$
			BoDesignerImportLiterals.BODES_I_IMPORTING_LOV,
			MessageLevel.DEBUG);
	
	public final static MessageLiteral UNKNOWN_CONNECTION_TYPE = new MessageLiteral(
			"MBI_BODSR_W0042", //$NON-NLS-1$
			BoDesignerImportLiterals.UNKNOWN_CONNECTION_TYPE,
			MessageLevel.WARNING);
	
	/**
	 * The level comes from the MessageLevel argument, not from the name. This message and the two
	 * after it are named as errors but are declared at DEBUG level, with D identifiers.
	 */
	public final static MessageLiteral ERROR_IMPORTING_CONTEXT = new MessageLiteral(
			"MBI_BODSR_D0043", //$NON-NLS-1$
			BoDesignerImportLiterals.ERROR_IMPORTING_CONTEXT,
			MessageLevel.DEBUG);
	
	public final static MessageLiteral ERROR_IMPORTING_CUSTOM_HIERARCHY = new MessageLiteral(
			"MBI_BODSR_D0044", //$NON-NLS-1$
			BoDesignerImportLiterals.ERROR_IMPORTING_CUSTOM_HIERARCHY,
			MessageLevel.DEBUG);
	
	public final static MessageLiteral ERROR_IMPORTING_DEFAULT_HIERARCHY = new MessageLiteral(
			"MBI_BODSR_D0045", //$NON-NLS-1$
			BoDesignerImportLiterals.ERROR_IMPORTING_DEFAULT_HIERARCHY,
			MessageLevel.DEBUG);
	
	/**
	 * The last message in this class, at INFO level with identifier I0046, the highest sequence
	 * number used here.
	 */
	public final static MessageLiteral CONNECTION_TYPE = new MessageLiteral(
			"MBI_BODSR_I0046", //$NON-NLS-1$
			BoDesignerImportLiterals.CONNECTION_TYPE,
			MessageLevel.INFO);
}
