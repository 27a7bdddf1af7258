/*
 * Declares the localizable text for the repository import bridge: a single private instance of the
 * literal collection, created under the bridge's name, owns every constant. Each constant pairs a
 * lowercase lookup key, which is the constant's own name in lowercase, with its default English
 * text. The constants fall into two groups: the long bridge description and option texts (name,
 * description, default), then the progress and failure message texts. The message bundle reads
 * these constants and wraps them as bridge options and leveled messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Literal collection for EmbarcaderoErStudioRepositoryImport. */
public class EmbarcaderoErStudioRepositoryImportLiterals extends TextLiteralCollection
	{
	/** Constructs the text literal collection. */
	private EmbarcaderoErStudioRepositoryImportLiterals()
		{
		// The collection name passed here is the same string that the message bundle returns as
		// its prefix.
		super("EmbarcaderoErStudioRepositoryImport");
		}

	/** Instance of text literal collection for bridge messages. */
	private static TextLiteralCollection _Collection = new EmbarcaderoErStudioRepositoryImportLiterals();

	// Bridge literal constants

	public final static TextLiteralCollection.TextLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT_DESCRIPTION	= _Collection.new TextLiteral("bridge_spec_embarcaderoerstudiorepository_import_description",
																																	"ER/Studio installation:\n" +
																																	"This bridge connects to the IDERA ER/Studio Repository server using the ER/Studio Data Architect COM API.\n" +
																																	"Thus, IDERA ER/Studio Data Architect must be fully installed with a valid license on the machine where the bridge is running.\n" +
																																	"Make sure that this license is authorizing access to ER/Studio Repository and that this license is the only one, or configured as default.\n" +
																																	"InstantOn virtualized installations do not register the COM API, and are therefore not supported.\n" +
																																	"You may check that a key exists in the windows registry in HKEY_CLASSES_ROOT\\ERStudio.Application\n" +
																																	"The repository server machine name must be specified in ER/Studio Data Architect, in the 'Repository' / 'Repository Properties' menu.\n" +
																																	"In order to test this, start ER/Studio Data Architect and make sure you can open a model from the ER/Studio Repository.\n" +
																																	"You may use the check-box 'Repository Operation Status' / 'Do Not Show Dialog Again' to hide popup windows.\n" +
																																	"\n" +
																																	"ER/Studio Data Architect saves the repository properties into the windows registry, for example:\n" +
																																	"HKEY_CURRENT_USER\\Software\\Idera\\ER/Studio Data Architect 17.0\\Repository\n" +

																																	"HKEY_CURRENT_USER\\Software\\Embarcadero\\ER/Studio Data Architect 10.0\\Repository\n" +
																																	"HKEY_CURRENT_USER\\Software\\Embarcadero\\ER/Studio Data Architect 9.5\\Repository\n" +

																																	"The bridge will use the ER/Studio Data Architect COM API to retrieve the server machine name from the Windows registry.\n" +
																																	"\n" +
																																	"ER/Studio Windows User:\n" +
																																	"The bridge must run on behalf of the Windows user who performed the configuration above.\n" +
																																	"If the bridge is running as part of a desktop application, the current Windows login of the application should be the same user.\n" +
																																	"If the bridge is running as part of a Windows service, it is important to configure the user running such service, in the service logon tab.\n" +
																																	"Go to the Windows services and click on the 'Properties' menu of such service, go to the 'Log On' tab, select 'This account'  and specify the same user name and password used as Windows session when using ER/Studio, and restart the Windows service.\n" +
																																	"\n" +
																																	"ER/Studio COM API:\n" +
																																	"The bridge uses the ER/Studio Windows COM API. This can be tested using a script:\n" +
																																	"cd .\\conf\\MIRModelBridgeTemplate\\ERStudio\n" +
																																	"cscript.exe //E:jscript //Nologo ERStudioRepository.js parameters.xml browse output.xml\n" +
																																	"If this script fails, then you have an ER/Studio installation or setup issue, and need to contact IDERA support.");

	/**
	 * Each option has a NAME literal for its label and a DESC literal for its help text. The first
	 * argument of the matching option in the message bundle repeats the NAME text.
	 */
	public final static TextLiteralCollection.TextLiteral BP_USER_NAME_NAME         		= _Collection.new TextLiteral("bp_user_name_name", "User name");
	public final static TextLiteralCollection.TextLiteral BP_USER_NAME_DESC         		= _Collection.new TextLiteral("bp_user_name_desc", "Specify here your user name. If no password is specified and the user name matches with the current Windows session login, ER/Studio will attempt to log in under the current Windows account.");
	/**
	 * The user name is the only option given a DEFAULT literal here. The message bundle passes
	 * null as the default for the other two options.
	 */
	public final static TextLiteralCollection.TextLiteral BP_USER_NAME_DEFAULT      			= _Collection.new TextLiteral("bp_user_name_default", "Admin");
	public final static TextLiteralCollection.TextLiteral BP_PASSWORD_NAME   			= _Collection.new TextLiteral("bp_password_name", "Password");
	/**
	 * The second sentence matches the user name description word for word, so the two texts
	 * describe the same login fallback.
	 */
	public final static TextLiteralCollection.TextLiteral BP_PASSWORD_DESC   			= _Collection.new TextLiteral("bp_password_desc", "Specify here your user password. If no password is specified and the user name matches with the current Windows session login, ER/Studio will attempt to log in under the current Windows account.");
	public final static TextLiteralCollection.TextLiteral BP_REPOSITORY_SUBSET_NAME   		= _Collection.new TextLiteral("bp_repository_subset_name", "Repository subset");
	/**
	 * The value is one string listing diagram file names separated by semicolons. The embedded
	 * "\n" puts the example on its own line.
	 */
	public final static TextLiteralCollection.TextLiteral BP_REPOSITORY_SUBSET_DESC   		= _Collection.new TextLiteral("bp_repository_subset_desc", "Specify here a list of Diagrams (DM1 file names), separated by semicolon.\n" +
																															"For example: OrangeMart.DM1");

	// Message literal constants

	public final static TextLiteralCollection.TextLiteral STARTING_ERSTUDIO                 	= _Collection.new TextLiteral("starting_erstudio", "Starting ER/Studio...");
	/**
	 * Takes two placeholders: {0} is the error code and {1} is the message text.
	 */
	public final static TextLiteralCollection.TextLiteral CANNOT_START_ERSTUDIO      		= _Collection.new TextLiteral("cannot_start_erstudio", "Could not initialize ER/Studio. Error code={0}. Message: {1}");
	/**
	 * The placeholder {0} takes the version reported once startup succeeds.
	 */
	public final static TextLiteralCollection.TextLiteral STARTED_ERSTUDIO                 = _Collection.new TextLiteral("started_erstudio", "Started ER/Studio version {0}");
	/**
	 * The placeholder {0} takes the repository server name.
	 */
	public final static TextLiteralCollection.TextLiteral CONNECTING_TO_REPOSITORY          = _Collection.new TextLiteral("connecting_to_repository", "Connecting to ER/Studio Repository '{0}'...");
	public final static TextLiteralCollection.TextLiteral LOGIN_SUCCESSFUL                  = _Collection.new TextLiteral("login_successful", "Successfully logged in as user '{0}'");
	/**
	 * The placeholder {0} takes the failure detail.
	 */
	public final static TextLiteralCollection.TextLiteral LOGIN_FAILED                 		= _Collection.new TextLiteral("login_failed", "Could not connect to the repository: {0}");

	/**
	 * The placeholder {0} takes a diagram name, as listed in the repository subset option.
	 */
	public final static TextLiteralCollection.TextLiteral RETRIEVING_MODEL                 	= _Collection.new TextLiteral("retrieving_model", "Retrieving diagram '{0}'");
	/**
	 * {0} takes the diagram name and {1} takes the trailing detail. They are separated only by a
	 * space, with no punctuation.
	 */
	public final static TextLiteralCollection.TextLiteral COULD_NOT_RETRIEVE_MODEL          = _Collection.new TextLiteral("could_not_retrieve_model", "Could not retrieve diagram '{0}' {1}");
	/**
	 * The quoted {0} is the directory path the text refers to.
	 */
	public final static TextLiteralCollection.TextLiteral DOWNLOAD_DIRECTORY_NOT_FOUND      = _Collection.new TextLiteral("download_directory_not_found", "The Active File Directory '{0}' is not configured correctly.");
	public final static TextLiteralCollection.TextLiteral IMPORTING_MODEL                 	= _Collection.new TextLiteral("importing_model", "Importing diagram '{0}'");
	public final static TextLiteralCollection.TextLiteral COULD_NOT_IMPORT_MODEL          	= _Collection.new TextLiteral("could_not_import_model", "Could not import diagram '{0}' {1}");

	/**
	 * This text has no placeholder. It names 'localhost' as the server used when the lookup fails.
	 */
	public final static TextLiteralCollection.TextLiteral COULD_NOT_RETRIEVE_REPOSITORY_SERVER= _Collection.new TextLiteral("could_not_retrieve_repository_server", "Could not retrieve the repository server, using 'localhost' instead.");

	}
