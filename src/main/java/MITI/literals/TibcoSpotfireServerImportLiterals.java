/*
 * Defines the user-facing texts for a server import bridge: a long description, a name,
 * description and default for each bridge parameter, and error and status messages. Each text is a
 * `TextLiteral` pairing a lowercase lookup key with its default English wording. All are created
 * through the single shared `COLLECTION` instance, so that field has to exist before any literal
 * is built. Messages with `{0}`, `{1}` and so on expect arguments in that order when callers
 * format them.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * The constants below carry no Javadoc, so Javadoc warnings for this class are silenced.
 */
@SuppressWarnings("javadoc")
public class TibcoSpotfireServerImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the only instance is the one created for `COLLECTION`; the fixed string is
	 * handed to the base-class constructor.
	 */
	private TibcoSpotfireServerImportLiterals()
	{
		super("TibcoSpotfireServerImport");
	}

	/**
	 * Must stay above every literal. Java runs static initializers in textual order, and each
	 * `COLLECTION.new TextLiteral(...)` needs a non-null outer instance. If this line moved below
	 * them, class loading would throw a `NullPointerException`.
	 */
	private static TextLiteralCollection COLLECTION = new TibcoSpotfireServerImportLiterals();

	/**
	 * The first argument is the lookup key and the second is the default text. Adjacent string
	 * pieces are joined with `+`, and explicit `\n` separators keep the paragraph breaks, so each
	 * source line becomes one output line.
	 */
	public static final TextLiteral BRIDGE_SPEC_TIBCOSPOTFIRESERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_tibcospotfireserver_import_description", //
			"This bridge imports from Tibco Spotfire Server.\n"//
					+ "\n"//
					+ "This bridge connects to Spotfire server using the WebService API and OAuth 2.0 protocol for authentication and authorization.\n"//
					+ "Before the API can be used, an OAuth 2.0 API client must be registered.\n"//
					+ "You must complete the following configuration steps to register an OAuth 2.0 API client in the Spotfire server:\n"//
					+ "- On the computer running Spotfire Server, open a command line as an administrator\n"//
					+ "- Change the directory to the location of the command line configuration tool (config.bat on Windows, config.sh on Linux).\n"//
					+ "The default location is $server installation dir$/tomcat/bin\n"//
					+ "- Export the active server configuration from the Spotfire database into a local configuration.xml file by using the export-config command.\n"//
					+ "Example: config export-config --tool-password=mypassword\n"//
					+ "- Use the register-api-client command to register an OAuth API client.\n"//
					+ "Example: config register-api-client -n OAuthClient1 -Sapi.soap.library-service\n"//
					+ "All information needed to use the client, including a client ID and a client secret, will be shown after successful completion of the command.\n"//
					+ "For example:\n"//
					+ "Client ID: <client-id>.oauth-clients.spotfire.tibco.com\n"//
					+ "Client secret: <client-secret>\n"//
					+ "To view the full oauth client configuration, you can use the 'show-oauth2-client' command.\n"//
					+ "\n"//
					+ "To verify that the server is up and running and check the server properties, you may point your web browser to URL:\n"//
					+ "http://server:port/spotfire/manifest\n"//
					+ "\n"//
					+ "To verify that the WebService API is available, you may point your web browser to URL:\n"//
					+ "http://server:port/spotfire/api/soap/LibraryService/wsdl\n"//
					+ "This WebService API is available since Spotfire server version 7.13.0\n"//
					+ "Older versions of the WebService API are deprecated, and therefore not supported." //
	);

	/**
	 * Each bridge parameter gets three literals with the same key stem and suffixes `_name`,
	 * `_desc` and `_default`. A new parameter should follow the same triple.
	 */
	public static final TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral("bp_server_url_name", "Server URL");
	/**
	 * Backslashes are escaped in the Java source, so `jre\\lib\\security` is shown to users as
	 * `jre\lib\security`.
	 */
	public static final TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral("bp_server_url_desc", //
			"Specify here the Tibco Spotfire Server URL.\n"//
					+ "The default URL is usually: http://localhost:8080/spotfire\n"//
					+ "\n"//
					+ "Accessing Spotfire Server via HTTPS:\n"//
					+ "In order to connect to the Spotfire Server via HTTPS, you need to import the server certificate into the client machine java trust store.\n"//
					+ "1. Copy the Spotfire Server certificate to the client machine, for example in jre\\lib\\security\\server.cer\n"//
					+ "2. Open a command prompt window, and set the local directory:\n"//
					+ "cd jre\\lib\\security\n"//
					+ "3. If the jssecacerts trust store is missing, make a copy of the default cacerts file:\n"//
					+ "copy cacerts jssecacerts\n"//
					+ "4. Import the server certificate file into the trust store:\n"//
					+ "..\\..\\bin\\keytool.exe -importcert -alias serveralias -file server.cer -keystore jssecacerts\n"//
					+ "Enter keystore password: changeit\n"//
					+ "Trust this certificate? [no]:  yes" //
	);
	/**
	 * Holds the same URL that the description above presents as the usual default, so the two
	 * should be changed together.
	 */
	public static final TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral("bp_server_url_default", "http://localhost:8080/spotfire");

	/**
	 * The description below ties this user parameter to the OAuth client ID, and the password
	 * parameter to the client secret, rather than to a person's account.
	 */
	public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login User");
	public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", //
			"Enter the username which the bridge will use to log in.  Be sure this user name has necessary permissions to access the objects you wish to import.\n"//
					+ "This corresponds to the Client ID for an OAuth 2.0 authentication method."//
	);
	/**
	 * Defaults to an empty string rather than a preset value, unlike the server URL.
	 */
	public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "");

	public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login Password");
	public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc",//
			"Enter the password associated with the username which the bridge will use to log in.\n"//
					+ "This corresponds to the Client secret for an OAuth 2.0 authentication method."//
	);
	public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");

	/**
	 * Per its description, the value is a semicolon-separated list of IDs. An example is
	 * `id1;id2`, which names two library items.
	 */
	public static final TextLiteral BP_LIBRARY_SUBSET_NAME = COLLECTION.new TextLiteral("bp_library_subset_name", "Library subset");
	public static final TextLiteral BP_LIBRARY_SUBSET_DESC = COLLECTION.new TextLiteral("bp_library_subset_desc", //
			"This option is used to access objects stored in the Spotfire library.\n"//
					+ "You can specify here multiple IDs of reports and/or folders, to be retrieved, separated by semicolon (;) character.");
	public static final TextLiteral BP_LIBRARY_SUBSET_DEFAULT = COLLECTION.new TextLiteral("bp_library_subset_default", "");

	/**
	 * Uses the same semicolon-separated ID format as the library subset, but names documents only.
	 */
	public static final TextLiteral BP_IMPORT_LOCAL_CONNECTIONS_NAME = COLLECTION.new TextLiteral("bp_import_local_connections_name", "Import local connections");
	public static final TextLiteral BP_IMPORT_LOCAL_CONNECTIONS_DESC = COLLECTION.new TextLiteral("bp_import_local_connections_desc", //
			"This option is used to select documents stored in the Spotfire library, which have local connections.\n"//
					+ "You can specify here multiple IDs of documents, separated by semicolon (;) character.");
	public static final TextLiteral BP_IMPORT_LOCAL_CONNECTIONS_DEFAULT = COLLECTION.new TextLiteral("bp_import_local_connections_default", "");

	/**
	 * The `{0}` placeholder takes a single argument, the source the download came from.
	 */
	public static final TextLiteral ERR_ERROR_DOWNLOADING_FILE = COLLECTION.new TextLiteral("err_error_downloading_file", "An error occurred while downloading file from '{0}'");
	public static final TextLiteral ERR_INVALID_URL = COLLECTION.new TextLiteral("err_invalid_url", "The specified URL is invalid: '{0}'");
	public static final TextLiteral ERR_ERROR_DOWNLOADING_DOCUMENT = COLLECTION.new TextLiteral("err_error_downloading_document", "Could not retrieve document '{0}'");
	/**
	 * Takes two arguments in order: `{0}` is the server and `{1}` is the error detail. Swapping
	 * them would misplace the text in the message.
	 */
	public static final TextLiteral ERR_ERROR_CONNECTING_TO_SERVER = COLLECTION.new TextLiteral("err_error_connecting_to_server", "An error occurred while connecting to '{0}': {1}");
	/**
	 * `{0}` receives the detected version and `{1}` a second value shown in parentheses.
	 */
	public static final TextLiteral STS_CONNECTED_TO_SERVER = COLLECTION.new TextLiteral("sts_connected_to_server", "Detected server version {0} ({1})");

	/**
	 * The status and error forms for a single document share the same two-argument layout, so one
	 * pair of arguments can feed either.
	 */
	public static final TextLiteral STS_IMPORTING_DOCUMENT = COLLECTION.new TextLiteral("sts_importing_document", "Importing document '{0}' ({1})");
	public static final TextLiteral ERR_IMPORTING_DOCUMENT = COLLECTION.new TextLiteral("err_importing_document", "An error occured while importing document '{0}' ({1})");

	/**
	 * These three status texts take no arguments and name the phases in the order browsing,
	 * downloading, importing.
	 */
	public static final TextLiteral STS_BROWSING_LIBRARY = COLLECTION.new TextLiteral("sts_browsing_library", "Browsing library...");
	public static final TextLiteral STS_DOWNLOADING_DOCUMENTS = COLLECTION.new TextLiteral("sts_downloading_documents", "Downloading documents...");
	public static final TextLiteral STS_IMPORTING_DOCUMENTS = COLLECTION.new TextLiteral("sts_importing_documents", "Importing documents...");

	/**
	 * In this group, `{1}` follows a sentence break, so it is meant for a separate detail sentence
	 * appended after the main message.
	 */
	public static final TextLiteral ERROR_LOADING_DOCUMENT = COLLECTION.new TextLiteral("error_loading_document", "An error occured while loading document '{0}'. {1}");
	public static final TextLiteral ERROR_AUTHENTICATION = COLLECTION.new TextLiteral("error_authentication", "An error occured while authenticating with '{0}'. {1}");
	public static final TextLiteral ERROR_PARSING_AUTHENTICATION_RESPONSE = COLLECTION.new TextLiteral("error_parsing_authentication_response", "An error occured while processing authentication response '{0}'. {1}");
	public static final TextLiteral ERROR_BROWSING_FOLDER = COLLECTION.new TextLiteral("error_browsing_folder", "An error occured while querying items of folder '{0}'. {1}");
	/**
	 * Takes four arguments: the folder, the item, the item's type, and a fourth value shown in
	 * parentheses.
	 */
	public static final TextLiteral DETECTED_FOLDER_ITEM = COLLECTION.new TextLiteral("detected_folder_item", "Folder '{0}' contains item '{1}' of type '{2}' ({3})");
	/**
	 * Takes one argument, the library item that could not be found.
	 */
	public static final TextLiteral LIBRARY_ITEM_NOT_FOUND = COLLECTION.new TextLiteral("library_item_not_found", "Could not find library item '{0}'");
}
