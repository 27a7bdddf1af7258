/*
 * Holds the user-facing text for a report-import bridge as named, keyed constants: parameter
 * labels, help texts, default values, choice labels, and progress, warning, error and debug
 * messages. One private instance of the class is created in a static field. Every public constant
 * is an inner TextLiteral built against that instance, pairing a lookup key with its built-in
 * text. Static fields initialize top to bottom, so the shared instance must exist before any
 * constant is built. Message texts carry numbered placeholders such as {0} and {1}, whose values
 * the caller supplies in order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that the inner TextLiteral type can be created against an
 * instance of this class; the class adds no methods of its own, only constants.
 */
public class BoCrystalReportRasLiterals extends TextLiteralCollection
{
	/**
	 * Private so that the only instance is the one assigned to COLLECTION below; other code
	 * reaches the text through the static constants and never constructs a collection itself.
	 */
	private BoCrystalReportRasLiterals()
	{
		// Passes the fixed collection name to the base constructor, so every literal below belongs
		// to this one named instance.
		super("BoCrystalReportRas");
	}

	/**
	 * Must stay above every constant. Static fields initialize in source order, and each constant
	 * evaluates COLLECTION.new. If this line moved below one of them, COLLECTION would still be
	 * null there, and the qualified inner-class creation would throw NullPointerException during
	 * class initialization, making the whole class unusable. It is declared with the base type and
	 * not final; nothing in this class reassigns it.
	 */
	private static TextLiteralCollection COLLECTION = new BoCrystalReportRasLiterals();

	/**
	 * Each constant pairs a key with default text, and every key is the field name in lower case;
	 * for example, BP_FILE_NAME uses bp_file_name. Keeping that pattern when adding a constant
	 * keeps keys and fields easy to match. This one is the long help text for the import. It is
	 * built by joining lines that end in explicit newline characters, so blank lines separate its
	 * sections.
	 */
	public static final TextLiteral BRIDGE_SPEC_BOCRYSTALREPORTRAS_IMPORT_DESCRIPTION  =
			COLLECTION.new TextLiteral("bridge_spec_bocrystalreportras_import_description", "This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below.\n" +
					"\n" +
					"JAVA REQUIREMENTS\n" +
					"BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE.\n" +
					"Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects.\n" +
					"\n" +
					"BUSINESS OBJECTS SDK REQUIREMENTS\n" +
					"The bridge relies on the BusinessObjects Crystal Report RAS Java API to import the Reports metadata.  Therefore, BusinessObjects Crystal Report must be properly installed on the machine executing this bridge.\n" +
					"\n" +
					"The BusinessObjects BI Platform SDK is based on CORBA technology.\n" +
					"When connecting to a remote server, the CORBA networking layer performs a bi-directional resolution of the server name/address.\n" +
					"Therefore, it is necessary to ensure that the specified server name/address can be resolved in the client environment.\n" +
					"The name resolution is usually successful when the client and server are part of the same enterprise network.\n" +
					"However when connecting from a client network to a server in a different network (for example Amazon AWS),\n" +
					"it may be necessary to configure an entry in the local host file (C:\\Windows\\System32\\drivers\\etc\\hosts) like so:\n" +
					"203.0.113.4   servername\n" +
					"\n" +
					"FREQUENTLY ASKED QUESTIONS\n" +
					"Q: What username and password should I supply as login?\n" +
					"A: If you are importing a Crystal Reports document from the BO CMS repository, provide a valid BO username and password, the same way you would open the document in Crystal Reports.\n" +
					"If you are not sure about which username and password to use, contact your BO system administrator.\n" +
					"If you are importing a Crystal Reports document from a local .RPT file, no login is required.  The 'Guest' account is used internally to connect and initiate a RAS session.\n" +
					"\n" +
					"Q: Why does the Crystal Report Application Server (RAS) fail to start?\n" +
					"A: Since version 12.0 (XI 3.0), one need to configure the RAS manually, as follows:\n" +
					"- Using the CMS Administration web console, enable the Guest account.\n" +
					"As of version XI 3.0, the Guest account is disabled by default.\n" +
					"- Using the CMS Administration web console, configure the RAS server startup command line with a parameter -ipport to specify a port number that you know to be free.  For example, you can set the ipport switch to specify the default port 1566 with -ipport \"1566\".  For further details, see the BusinessObjects Enterprise Administrator's Guide.\n" +
					"For older versions 11.x, similar recommendations still apply, the Guest account must be enabled, and the RAS server must be running and enabled.  Use the Central Configuration Manager to check the status of the Report Application Server (RAS).\n" +
					"\n" +
					"Q: What are the recommended firewall settings for running this bridge?\n" +
					"A: This bridge relies on the BusinessObjects client components to be able to communicate reliably with the BO server.\n" +
					"Crystal must be able to logon with the CMS, download and open documents.  If your firewall is not properly configured, the bridge may hang indefinitely, or fail with no clear explanation.  For detailed firewall settings, please ask your system administrator and refer to the BusinessObjects documentation.  Alternatively, you can disable the firewall and check the bridge runs correctly without it.\n" +
					"\n" +
					"There is a tool available from SAP BusinessObjects which can test for some of these connectivity issues.  Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.  You must login with the same credentials as you use with the MIMB bridge.  Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n" +
					"\n" +
					"In addition, one may customize the configuration file used to control what tests are performed.  It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.XML in the default SAP BusinessObjects client installation.\n" +
					"\n" +
					"If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.  Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n" +
					"\n" +
					"SUPPORT\n" +
					"\n" +
					"Q: How do I provide metadata to the support team to reproduce an issue?\n" +
					"A: For BusinessObjects Crystal Reports 11.x and 12.x (XI), either save the document(s) in .rpt format,  or create a Business Intelligence Archive file (*.BIAR) using the BusinessObjects Import Wizard utility (ImportWiz.exe) and include documents of interest in it.\n" +
					"\n" +
					"To save the report as a file in .RPT format:\n" +
					"\n" +
					"1. Open the Crystal Report Viewer and import the report from the enterprise repository.\n" +
					"\n" +
					"2. Under File -> Save, save the report locally."	);

	/**
	 * Label for the repository parameter. Parameter constants come in groups sharing a stem, with
	 * _NAME for the label, _DESC for the help, _DEFAULT for the initial value and _ENUM_ entries
	 * for fixed choices.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME_NAME  =
			COLLECTION.new TextLiteral("bp_repository_name_name", "System"	);

	/**
	 * Help for the same parameter. The pieces are joined with + only for readability; concatenated
	 * string literals form a single compile-time constant.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME_DESC  =
			COLLECTION.new TextLiteral("bp_repository_name_desc", "Enter here the name of the BusinessObjects repository to login to.\n" +
					"\n" +
					"- For BusinessObjects version 11.x and 12.x (XI), this is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost."	);

	/**
	 * Default for the repository parameter, linked to the label and help above only by the shared
	 * stem.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME_DEFAULT  =
			COLLECTION.new TextLiteral("bp_repository_name_default", ""	);

	/**
	 * Label for the choice of login authentication mode.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME  =
			COLLECTION.new TextLiteral("bp_repository_authentication_mode_name", "Authentication mode"	);

	/**
	 * Help for the authentication mode. It names the three choices defined by the _ENUM_ constants
	 * that follow and states that Enterprise is the default. Each doubled backslash yields one
	 * backslash in the resulting path text.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC  =
			COLLECTION.new TextLiteral("bp_repository_authentication_mode_desc", "Select the login authentication mode to be performed.\n" +
					"\n" +
					"This parameter is applicable to version 11.0 and later versions.\n" +
					"\n" +
					"'Enterprise' - BusinessObjects Enterprise login.\n" +
					"'LDAP' - Login using an LDAP server.\n" +
					"'Windows AD' - Login using a Windows Active Directory server.\n" +
					"\n" +
					"The default authentication mode is 'Enterprise'.\n" +
					"\n" +
					"Note: Windows AD authentication can be configured using Kerberos configuration files.\n" +
					"Update the file $MetaIntegration/conf/conf.properties to specify the Java virtual machine parameters:\n" +
					"M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n" +
					"\n" +
					"For details, see SAP Note 1621106:\n" +
					"http://service.sap.com/sap/support/notes/1621106"	);

	/**
	 * Display text for one authentication choice. All three _ENUM_ constants share the
	 * BP_REPOSITORY_AUTHENTICATION_MODE stem, which groups them with the label and help above.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE  =
			COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_enterprise", "Enterprise"	);

	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP  =
			COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_ldap", "LDAP"	);

	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD  =
			COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_ad", "Windows AD"	);

	/**
	 * Label, help and default for the user name. Unlike the password group, the default here is a
	 * fixed account name.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_NAME_NAME  =
			COLLECTION.new TextLiteral("bp_repository_user_name_name", "User name"	);

	public static final TextLiteral BP_REPOSITORY_USER_NAME_DESC  =
			COLLECTION.new TextLiteral("bp_repository_user_name_desc", "BusinessObjects Crystal Reports requires the user to identify himself/herself by logging into the Central Management Server. Enter the username here."	);

	public static final TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT  =
			COLLECTION.new TextLiteral("bp_repository_user_name_default", "Administrator"	);

	/**
	 * Label, help and default for the password, following the same stem pattern as the user name
	 * group.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME  =
			COLLECTION.new TextLiteral("bp_repository_user_password_name", "Password"	);

	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC  =
			COLLECTION.new TextLiteral("bp_repository_user_password_desc", "BusinessObjects Crystal Reports requires the user to identify himself/herself by logging into the Central Management Server. Enter the user password here."	);

	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT  =
			COLLECTION.new TextLiteral("bp_repository_user_password_default", ""	);

	/**
	 * Label, help and default for the local report file; the help names the .rpt extension.
	 */
	public static final TextLiteral BP_FILE_NAME  =
			COLLECTION.new TextLiteral("bp_file_name", "File"	);

	public static final TextLiteral BP_FILE_DESC  =
			COLLECTION.new TextLiteral("bp_file_desc", "Specify here the Crystal Report file (*.rpt) to import"	);

	public static final TextLiteral BP_FILE_DEFAULT  =
			COLLECTION.new TextLiteral("bp_file_default", ""	);

	/**
	 * Label for the directory holding the client Java libraries.
	 */
	public static final TextLiteral BP_JAVA_API_PATH_NAME  =
			COLLECTION.new TextLiteral("bp_java_api_path_name", "Java API path"	);

	/**
	 * Help text listing one library directory per product version, newest first. The doubled
	 * backslashes yield single backslashes in the displayed paths.
	 */
	public static final TextLiteral BP_JAVA_API_PATH_DESC  =
			COLLECTION.new TextLiteral("bp_java_api_path_desc", "The bridge reads metadata from BusinessObjects Crystal Report using RAS remote access Java JAR libraries.\n" +
					"\n" +
					"Specify in this parameter the directory path where the JAR libraries are located.\n" +
					"The client installation usually provides the libraries in the following directory:\n" +
					"\n" +
					"For BusinessObjects 14.x:\n" +
					"C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\java\\lib\n" +
					"\n" +
					"For BusinessObjects 12.0 and 12.1:\n" +
					"C:\\Program Files\\Business Objects\\common\\4.0\\java\\lib\n" +
					"\n" +
					"For BusinessObjects 11.5:\n" +
					"C:\\Program Files\\Business Objects\\common\\3.5\\java\\lib\n" +
					"\n" +
					"For BusinessObjects 11.0:\n" +
					"C:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib"	);

	public static final TextLiteral BP_JAVA_API_PATH_DEFAULT  =
			COLLECTION.new TextLiteral("bp_java_api_path_default", ""	);

	/**
	 * Label, help and default for the ID of the document to retrieve.
	 */
	public static final TextLiteral BP_CRYSTAL_REPORT_DOCUMENT_ID_NAME  =
			COLLECTION.new TextLiteral("bp_crystal_report_document_id_name", "Crystal Report Document ID"	);

	public static final TextLiteral BP_CRYSTAL_REPORT_DOCUMENT_ID_DESC  =
			COLLECTION.new TextLiteral("bp_crystal_report_document_id_desc", "Specify here the ID number of the Crystal Report document to retrieve"	);

	public static final TextLiteral BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT  =
			COLLECTION.new TextLiteral("bp_crystal_report_document_id_default", ""	);

	/**
	 * Label for the version selector; the help and the _ENUM_ constants below describe the
	 * choices.
	 */
	public static final TextLiteral BP_VERSION_NAME  =
			COLLECTION.new TextLiteral("bp_version_name", "Version"	);

	/**
	 * Help mapping service-pack families to the version entry to select; each paragraph is
	 * separated by a blank line made of two newlines.
	 */
	public static final TextLiteral BP_VERSION_DESC  =
			COLLECTION.new TextLiteral("bp_version_desc", "Select here the version of Crystal Reports you want to connect to.  This software version must be installed on the computer running this bridge.\n" +
					"\n" +
					"For all 14.x (XI R4.x) Service Packs, select 14.0 as version.\n" +
					"\n" +
					"For all 12.1 (XI R3.1) Service Packs, select 12.1 as version.\n" +
					"\n" +
					"For all 11.5 (XI R2) Service Packs, select 11.5 as version.\n" +
					"\n" +
					"For all 11.0 (XI) Service Packs, select 11.0 as version."	);

	/**
	 * Display text for one version choice. There are five in all, ordered newest to oldest. Each
	 * field suffix writes the version number with an underscore in place of the dot, as in 14_0
	 * for 14.x.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0  =
			COLLECTION.new TextLiteral("bp_version_enum_14_0", "14.x (XI R4)"	);

	public static final TextLiteral BP_VERSION_ENUM_12_1  =
			COLLECTION.new TextLiteral("bp_version_enum_12_1", "12.1 (XI R3.1)"	);

	public static final TextLiteral BP_VERSION_ENUM_12_0  =
			COLLECTION.new TextLiteral("bp_version_enum_12_0", "12.0 (XI R3)"	);

	public static final TextLiteral BP_VERSION_ENUM_11_5  =
			COLLECTION.new TextLiteral("bp_version_enum_11_5", "11.5 (XI R2)"	);

	public static final TextLiteral BP_VERSION_ENUM_11_0  =
			COLLECTION.new TextLiteral("bp_version_enum_11_0", "11.0 (XI)"	);

	/**
	 * Label for the universe directory parameter. This group has a label and help but no _DEFAULT
	 * constant.
	 */
	public static final TextLiteral BP_UNIVERSE_DIRECTORY_NAME  =
			COLLECTION.new TextLiteral("bp_universe_directory_name", "__Universes"	);

	public static final TextLiteral BP_UNIVERSE_DIRECTORY_DESC  =
			COLLECTION.new TextLiteral("bp_universe_directory_desc", "Directory of xmi files corresponding to the universes the Crystal report may depend on."	);

	/**
	 * Label for the CORBA client port. Like the universe directory, it has no _DEFAULT or _ENUM_
	 * constants.
	 */
	public static final TextLiteral BP_CRYSTAL_CORBA_PORT_NAME  =
			COLLECTION.new TextLiteral("bp_crystal_corba_port_name", "Crystal CORBA port"	);

	/**
	 * Help for the port parameter. It explains that leaving the port empty lets the server pick
	 * one per run, while a fixed port must be open on any firewall between server and client.
	 */
	public static final TextLiteral BP_CRYSTAL_CORBA_PORT_DESC  =
			COLLECTION.new TextLiteral("bp_crystal_corba_port_desc", "Specifies the client port number on which the Crystal SDK will communicate with the report application server (RAS).  If no port is specified, the RAS server will randomly select a port for each execution.   If specified, the RAS server will use that port to send metadata to the local client computer.  Please make sure that the local Windows firewall is disabled, or allows receiving communication on this port.  If using an enterprise firewall, configure it to allow communication from the RAS server to the client computer on this port.  If a firewall is blocking communication, the client Crystal SDK will wait for metadata indefinitely."	);

	/**
	 * From here on the constants are messages, not parameter text. Placeholders are filled by
	 * position: here {0} is the user, {1} the server and {2} the version, so arguments must be
	 * passed in that order.
	 */
	public static final TextLiteral STS_LOGIN_SUCCESS_VERSION  =
			COLLECTION.new TextLiteral("sts_login_success_version", "Successfully logged in as {0} on server {1} (version {2})"	);

	/**
	 * {0} is the authentication method that the login rejected.
	 */
	public static final TextLiteral ERR_WRONG_AUTH_METHOD  =
			COLLECTION.new TextLiteral("err_wrong_auth_method", "Login failed: the authentication method {0} is not supported"	);

	public static final TextLiteral ERR_EXPIRED_PASSWORD  =
			COLLECTION.new TextLiteral("err_expired_password", "Login failed: password is expired"	);

	/**
	 * Uses the same argument order as the success messages: {0} user, then {1} server.
	 */
	public static final TextLiteral ERR_LOGIN_FAILED  =
			COLLECTION.new TextLiteral("err_login_failed", "Failed to login as {0} on server {1}"	);

	/**
	 * Same as the versioned success message but without the {2} version slot, so it needs only two
	 * arguments.
	 */
	public static final TextLiteral STS_LOGIN_SUCCESS  =
			COLLECTION.new TextLiteral("sts_login_success", "Successfully logged in as {0} on server {1}"	);

	/**
	 * {0} is appended after the colon as the reason the initialization failed.
	 */
	public static final TextLiteral ERR_INIT_REPORT_ENGINE  =
			COLLECTION.new TextLiteral("err_init_report_engine", "Failed to initialize ReportEngine: {0}"	);

	/**
	 * {0} identifies the document that could not be opened.
	 */
	public static final TextLiteral ERR_OPEN_DOCUMENT  =
			COLLECTION.new TextLiteral("err_open_document", "Failed to open document {0}"	);

	public static final TextLiteral STS_OPEN_DOC_SUCCESS  =
			COLLECTION.new TextLiteral("sts_open_doc_success", "Successfully opened document: {0}"	);

	/**
	 * {0} is the document ID that was rejected.
	 */
	public static final TextLiteral ERR_INVALID_DOCUMENT_ID  =
			COLLECTION.new TextLiteral("err_invalid_document_id", "Invalid document ID: {0}"	);

	/**
	 * Progress message; {0} is the universe name, and the trailing dots mark work still in
	 * progress.
	 */
	public static final TextLiteral STS_IMPORTING_UNIVERSE  =
			COLLECTION.new TextLiteral("sts_importing_universe", "Importing reference to universe {0}..."	);

	/**
	 * The whole text is the single placeholder {0}, so the message shown is entirely the argument
	 * the caller passes. EXCEPTION below has the same form.
	 */
	public static final TextLiteral ERR_LOGIN_ERROR  =
			COLLECTION.new TextLiteral("err_login_error", "{0}"	);

	/**
	 * Warning counterpart of the universe import message; {0} is the same universe name.
	 */
	public static final TextLiteral WRN_ERROR_IMPORTING_UNIVERSE  =
			COLLECTION.new TextLiteral("wrn_error_importing_universe", "Error importing reference to universe {0}. The universe could not be retrieved"	);

	/**
	 * Progress message; {0} is the report name, shown inside single quotes.
	 */
	public static final TextLiteral RAS_I_PARSING_EXPRESSIONS  =
			COLLECTION.new TextLiteral("ras_i_parsing_expressions", "Parsing expressions of report '{0}'..."	);

	public static final TextLiteral RAS_I_POST_PROCESSING  =
			COLLECTION.new TextLiteral("ras_i_post_processing", "Post-processing the imported document..."	);

	public static final TextLiteral EXCEPTION  =
			COLLECTION.new TextLiteral("exception", "{0}"	);

	/**
	 * {0} is the document name, quoted in the text.
	 */
	public static final TextLiteral STS_FOUND_DOCUMENT  =
			COLLECTION.new TextLiteral("sts_found_document", "Successfully found document '{0}'"	);

	public static final TextLiteral STS_OPENING_DOCUMENT  =
			COLLECTION.new TextLiteral("sts_opening_document", "Opening document '{0}'..."	);

	/**
	 * {0} is the server name, and {1} is the detail text that follows the colon.
	 */
	public static final TextLiteral SERVER_NOT_RUNNING  =
			COLLECTION.new TextLiteral("server_not_running", "The server '{0}' may not be running correctly: {1}"	);

	/**
	 * Report and subreport progress messages differ only in the noun; {0} is the name in each.
	 */
	public static final TextLiteral STS_IMPORTING_REPORT  =
			COLLECTION.new TextLiteral("sts_importing_report", "Importing report '{0}'..."	);

	public static final TextLiteral STS_IMPORTING_SUBREPORT  =
			COLLECTION.new TextLiteral("sts_importing_subreport", "Importing subreport '{0}'..."	);

	/**
	 * Takes three placeholders in order: {0} the universe, {1} the query and {2} the report.
	 */
	public static final TextLiteral ERR_UNIVERSE_NOT_FOUND  =
			COLLECTION.new TextLiteral("err_universe_not_found", "Universe '{0}' is referenced by query '{1}' in report '{2}', but it cannot be retrieved..."	);

	/**
	 * Debug message; {0} is the path of the configuration file being loaded.
	 */
	public static final TextLiteral DBG_LOADING_CLIENT_SDK_OPTIONS  =
			COLLECTION.new TextLiteral("dbg_loading_client_sdk_options", "Loading client configuration file '{0}'..."	);

	/**
	 * {0} is the timeout value, which the text labels as milliseconds.
	 */
	public static final TextLiteral DBG_TIMEOUT  =
			COLLECTION.new TextLiteral("dbg_timeout", "CORBARequestTimeout is set to '{0}' milliseconds."	);

	/**
	 * {0} is the directory value that was not accepted.
	 */
	public static final TextLiteral ERR_UNIVERSE_DIRECTORY_NOT_FOUND  =
			COLLECTION.new TextLiteral("err_universe_directory_not_found", "The temporary Universe directory is not set correctly: {0}"	);

	/**
	 * {0} is the reference text that could not be resolved to an object.
	 */
	public static final TextLiteral REFERENCE_NOT_FOUND  =
			COLLECTION.new TextLiteral("reference_not_found", "Could not find object referenced as {0}."	);


}
