/*
 * Defines the fixed set of user-facing texts for one import component as a single collection. A
 * private constructor builds the only instance, which is held in a static field. Each public
 * constant is created as an inner TextLiteral of that instance, with a lookup key and a default
 * English text. Static fields initialise in source order, so the instance field must stay above
 * every constant; if it were moved below them, the qualified inner creation would run on a null
 * outer reference and class initialisation would fail with a NullPointerException. The constants
 * fall into two groups: parameter labels, descriptions, defaults and choice labels prefixed BP_,
 * and progress or error messages whose texts hold numbered placeholders such as {0} and {1}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * In order to facilitate the internationalization process,
 * all texts should be managed in this special TextLiteralCollection,
 * where default text values are provided.
 * <p/>
 * TextLiterals collection should have a SINGLETON behavior, where at any moment there is only one instance for each collection.
 */
public class BoWebIntelligenceImportLiterals extends TextLiteralCollection {

    // private constructor
    private BoWebIntelligenceImportLiterals() {
        // Passes the fixed collection name to the TextLiteralCollection constructor. Because the
        // constructor is private, the static field initialiser is the only call in this class that
        // creates an instance, so each loaded class has exactly one.
        super("BoWebIntelligenceImport");
    }

    // instance of singleton
    private static TextLiteralCollection COLLECTION = new BoWebIntelligenceImportLiterals();

    // the following constants are keys into the resources map.
    public static final TextLiteral BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_bowebintelligence_import_description", "This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below.\n\nJAVA REQUIREMENTS\nBusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE.\nUse the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects.\n\nBUSINESS OBJECTS SDK REQUIREMENTS\nThe bridge relies on the SAP BusinessObjects WebIntelligence Java API to import reporting metadata.  Therefore, the SAP BusinessObjects WebIntelligence API must be available on the machine executing this bridge.\n\nFor XI versions 4.0 SP6 and newer, this bridges uses the WebIntelligence RESTful Web Service SDK.\nFor XI versions 4.0 up to SP5, this bridge uses the deprecated WebIntelligence Report Engine (Rebean) SDK, which provides limited metadata.\nFor XI versions up to 3.x, this bridge uses the WebIntelligence Report Engine (Rebean) SDK.\n\nTo ensure the API is correctly installed and working, there must be a BusinessObjects client installation on this machine that is able to connect to the server.\n\nThere is a tool available from SAP BusinessObjects which can test for some connectivity issues.  Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.  You must login with the same credentials as you use with the Acme bridge.  Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n\nIn addition, one may customize the configuration file used to control what tests are performed.  It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects client installation.\n\nIf any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.  Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n\nAt runtime, the bridge requires the following SAP BusinessObjects 'servers' to be started and enabled on the SAP BusinessObjects environment:\n- for WebIntelligence Report Engine (Rebean) SDK: WebIntelligenceProcessingServer\n- for WebIntelligence RESTful Web Service SDK: WebApplicationContainerServer (applicable for version XI R4.x)\n\nUse the Central Management Console web application to check:\n- Under the 'Servers' menu: the above servers are available and running correctly\n- Under the 'Applications' menu: the 'RESTful Web Service' is available, it may not be installed by default.\n\nThe BusinessObjects BI Platform SDK is based on CORBA technology.\nWhen connecting to a remote server, the CORBA networking layer performs a bi-directional resolution of the server name/address.\nTherefore, it is necessary to ensure that the specified server name/address can be resolved in the client environment.\nThe name resolution is usually successful when the client and server are part of the same enterprise network.\nHowever when connecting from a client network to a server in a different network (for example Amazon AWS),\nit may be necessary to configure an entry in the local host file (C:\\Windows\\System32\\drivers\\etc\\hosts) like so:\n1.2.3.4   servername\n\nSUPPORT\nQ: How do I provide information to help the support team reproduce an issue?\nA:  - For BusinessObjects 11.x and 12.x (XI), create a Business Intelligence Archive file (*.BIAR) using the BusinessObjects Import Wizard utility (ImportWiz.exe) and include the document in it.\n" +
            "- for BusinessObjects 14.x (XI R4): using the Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n2. Select New Job.\n3. Enter the name, description, and keywords for the job in the appropriate fields.\n4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n5. From the Source drop-down list, select the current system.\nIf the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the username and password.\n6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n7. Click Create. A new job is created and stored in the CMS repository of the current system.\n8. Add Infoobjects to the Job (including universes and connections of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\nSend the BIAR file to the support team.\n\nQ: Is there a way to test that the WebIntelligence RESTful Web Service is working correctly?\nA: It is possible to test the BusinessObjects 14.x (XI R4) WebIntelligence RESTful Web Service by connecting to the following URLs:\n" +
            "Login api: http://boserver:6405/biprws/logon/long\nInfoStore api: http://boserver:6405/biprws/infostore/12345\nAbout api: http://boserver:6405/biprws/raylight/v1/about\n\nThe developer documentation is available at:\nhttp://help.sap.com/businessobject/product_guides/boexir4/en/xi4sp9_webi_restful_ws_en.pdf\nThe Curl command line utility allows automating such api calls as command line scripts:\nhttp://curl.haxx.se/");
    /**
     * From here on, each parameter uses a _NAME, _DESC and sometimes _DEFAULT group of constants.
     * In every constant in this class, the key string is the constant name in lower case, so a new
     * entry should follow that rule and use a key not already taken by another constant.
     */
    public static final TextLiteral BP_VERSION_NAME = COLLECTION.new TextLiteral("bp_version_name", "Version");
    /**
     * Guidance text for the version choice. It refers to the choice labels below by their leading
     * numbers, so changing a label such as 14.0.6 means changing the matching sentence here as
     * well.
     */
    public static final TextLiteral BP_VERSION_DESC = COLLECTION.new TextLiteral("bp_version_desc", "Select the version of BusinessObjects you want to connect to. This software version must be installed on the computer running this bridge.\n\nFor all 14.2 (XI R4.2) Service Packs, select 14.2 as version.\n\nFor all 14.1 (XI R4.1) Service Packs, select 14.1 as version.\n\nFor 14.0 (XI R4.0) Service Pack 6 and above, select 14.0.6 as version.\n\nFor 14.0 (XI R4.0) up to Service Pack 5, select 14.0 as version.\n\nFor all 14.0 (XI R4) Service Packs, select 14.0 as version.\n\nFor all 12.1 (XI R3.1) Service Packs, select 12.1 as version.\n\nFor all 11.5 (XI R2) Service Packs, select 11.5 as version.\n\nFor all 11.0 (XI) Service Packs, select 11.0 as version.");
    /**
     * Choice labels for the version parameter, eight constants in all through
     * BP_VERSION_ENUM_11_0. Each text begins with the same number that ends its key: key suffix
     * 14_2 gives text 14.2, and suffix 14_0_6 gives 14.0.6.
     */
    public static final TextLiteral BP_VERSION_ENUM_14_2  = COLLECTION.new TextLiteral("bp_version_enum_14_2", "14.2 (XI R4.2)");
    public static final TextLiteral BP_VERSION_ENUM_14_1  = COLLECTION.new TextLiteral("bp_version_enum_14_1", "14.1 (XI R4.1)");
    /**
     * This label and the next one split a single release by service pack level, and each text
     * states its own boundary: SP6 and above here, up to SP5 below.
     */
    public static final TextLiteral BP_VERSION_ENUM_14_0_6  = COLLECTION.new TextLiteral("bp_version_enum_14_0_6", "14.0.6 (XI R4.0 SP6 and above)");
    public static final TextLiteral BP_VERSION_ENUM_14_0  = COLLECTION.new TextLiteral("bp_version_enum_14_0", "14.0 (XI R4.0 up to SP5)");
    public static final TextLiteral BP_VERSION_ENUM_12_1  = COLLECTION.new TextLiteral("bp_version_enum_12_1", "12.1 (XI R3.1)");
    public static final TextLiteral BP_VERSION_ENUM_12_0 = COLLECTION.new TextLiteral("bp_version_enum_12_0", "12.0 (XI R3)");
    public static final TextLiteral BP_VERSION_ENUM_11_5 = COLLECTION.new TextLiteral("bp_version_enum_11_5", "11.5 (XI R2)");
    public static final TextLiteral BP_VERSION_ENUM_11_0 = COLLECTION.new TextLiteral("bp_version_enum_11_0", "11.0 (XI)");
    /**
     * Label for the parameter that holds a directory of library files; its description and default
     * follow in the next two constants.
     */
    public static final TextLiteral BP_JAVA_API_PATH_NAME = COLLECTION.new TextLiteral("bp_java_api_path_name", "Java API path");
    /**
     * Lists install folders per release as fixed text with no placeholders, so nothing in this
     * string is computed. The backslashes are doubled only because of Java string escaping, so
     * each pair shows as a single backslash.
     */
    public static final TextLiteral BP_JAVA_API_PATH_DESC = COLLECTION.new TextLiteral("bp_java_api_path_desc", "The bridge reads metadata from the BusinessObjects Enterprise Server using BusinessObjects remote access Java JAR libraries.\n\nSpecify in this parameter the directory path where the JAR libraries are located.\nThe client installation usually provides the libraries in the following directory:\n\nFor BusinessObjects 14.x:\nC:\\Program Files\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\java\\lib\n\nFor BusinessObjects 12.0 and 12.1:\nC:\\Program Files\\Business Objects\\common\\4.0\\java\\lib\n\nFor BusinessObjects 11.5:\nC:\\Program Files\\Business Objects\\common\\3.5\\java\\lib\n\nFor BusinessObjects 11.0:\nC:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib");
    public static final TextLiteral BP_JAVA_API_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_java_api_path_default", "");
    /**
     * The visible label is 'System' although the key says repository name. Lookups go by key, so
     * the label text can change without affecting any code that looks it up.
     */
    public static final TextLiteral BP_REPOSITORY_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_name_name", "System");
    /**
     * Mentions a default port only as wording inside the description; no value in this class sets
     * or reads a port.
     */
    public static final TextLiteral BP_REPOSITORY_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_name_desc", "Enter here the name of the BusinessObjects repository to login to.\n\nFor BusinessObjects version 11.x and 12.x (XI), it is the name of the Central Management Server. This server will be used to login, by default on port 6400. For example: localhost");
    public static final TextLiteral BP_REPOSITORY_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_name_default", "");
    /**
     * Label for a three-way choice whose options are the three _ENUM_ constants below.
     */
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME = COLLECTION.new TextLiteral("bp_repository_authentication_mode_name", "Authentication mode");
    /**
     * The description names 'Enterprise' as the default mode, which matches the text of the
     * ENTERPRISE choice label. This class has no _DEFAULT literal for this parameter.
     */
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC = COLLECTION.new TextLiteral("bp_repository_authentication_mode_desc", "Select the login authentication mode to be performed.\n\n'Enterprise' - BusinessObjects Enterprise login.\n'LDAP' - Login using an LDAP server.\n'Windows AD' - Login using a Windows Active Directory server.\n\nThe default authentication mode is 'Enterprise'.\n\nNote: Windows AD authentication can be configured using Kerberos configuration files.\nUpdate the file $AcmeHome/conf/conf.properties to specify the Java virtual machine parameters:\nM_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n\nFor details, see SAP Note 1621106:\nhttp://service.sap.com/sap/support/notes/1621106");
    /**
     * The texts of these three choice labels repeat the names quoted inside
     * BP_REPOSITORY_AUTHENTICATION_MODE_DESC, so renaming one means editing the description too.
     */
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_enterprise", "Enterprise");
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_ldap", "LDAP");
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_ad", "Windows AD");
    /**
     * User name parameter: label, description and default text follow in order.
     */
    public static final TextLiteral BP_REPOSITORY_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_user_name_name", "User name");
    public static final TextLiteral BP_REPOSITORY_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_user_name_desc", "BusinessObjects Web Intelligence requires the user to identify himself/herself by logging into the Central Management Server.  Enter the user name here.");
    /**
     * Unlike most _DEFAULT literals here, this one has non-empty text, a fixed account name shown
     * as the starting value.
     */
    public static final TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_name_default", "Administrator");
    /**
     * The password description has the same wording as the user name one except for its last
     * sentence; keep the two aligned when editing.
     */
    public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository_user_password_name", "Password");
    public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository_user_password_desc", "BusinessObjects Web Intelligence requires the user to identify himself/herself by logging into the Central Management Server.  Enter the user password here.");
    public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_password_default", "");
    /**
     * The document ID description asks for an ID number. ERR_INVALID_DOCUMENT_ID further down has
     * one placeholder for reporting a rejected value.
     */
    public static final TextLiteral BP_WEBINTELLIGENCE_DOCUMENT_ID_NAME = COLLECTION.new TextLiteral("bp_webintelligence_document_id_name", "WebIntelligence Document ID");
    public static final TextLiteral BP_WEBINTELLIGENCE_DOCUMENT_ID_DESC = COLLECTION.new TextLiteral("bp_webintelligence_document_id_desc", "Specify here the ID number of the Web Intelligence document to retrieve");
    public static final TextLiteral BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT = COLLECTION.new TextLiteral("bp_webintelligence_document_id_default", "");
    /**
     * Locale parameter: label, description and default text follow in order.
     */
    public static final TextLiteral BP_WEBINTELLIGENCE_LOCALE_NAME = COLLECTION.new TextLiteral("bp_webintelligence_locale_name", "WebIntelligence locale");
    /**
     * Gives two example locale codes in language_COUNTRY form, de_AT and en_US, as plain text
     * inside the description.
     */
    public static final TextLiteral BP_WEBINTELLIGENCE_LOCALE_DESC = COLLECTION.new TextLiteral("bp_webintelligence_locale_desc", "BusinessObjects Web Intelligence can display metadata object names in different languages, based on a locale.\nYou can control which language to use to import the document by typing the desired locale in this parameter.\nFor example, if the universe the document depends on was originally designed in German (de_AT),  and later translated with the Translation Manager tool into English (en_US),  you can specify either of these locales to import the document in the preferred language.");
    public static final TextLiteral BP_WEBINTELLIGENCE_LOCALE_DEFAULT = COLLECTION.new TextLiteral("bp_webintelligence_locale_default", "");
    /**
     * First of the message texts. The placeholders {0} and {1} stand for two supplied values in
     * that index order; in this text the first comes before the colon and the second after it.
     */
    public static final TextLiteral ERR_QUERY_FAILED = COLLECTION.new TextLiteral("err_query_failed", "The query execution failed {0}: {1}");
    /**
     * Progress texts with no placeholders, shown exactly as written.
     */
    public static final TextLiteral WI_I_POST_PROCESSING = COLLECTION.new TextLiteral("wi_i_post_processing", "Post-processing the imported document...");
    public static final TextLiteral WI_I_PARSING_EXPRESSIONS = COLLECTION.new TextLiteral("wi_i_parsing_expressions", "Parsing expressions...");
    /**
     * Success and failure outcomes of library path detection. The first reports the found path in
     * {0}; the second has no placeholder.
     */
    public static final TextLiteral DETECTED_BO_JAVA_SDK = COLLECTION.new TextLiteral("detected_bo_java_sdk", "Detected BusinessObjects Java API path: {0}");
    public static final TextLiteral COULD_NOT_DETECT_BO_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_bo_installation", "Could not detect BusinessObjects installation. Please verify the BusinessObjects client software is correctly installed.");
    /**
     * Login failure texts. Only the first takes a value, in {0}, for the rejected method; the
     * expired-password text is fixed.
     */
    public static final TextLiteral ERR_WRONG_AUTH_METHOD = COLLECTION.new TextLiteral("err_wrong_auth_method", "Login failed: the authentication method {0} is not supported");
    public static final TextLiteral ERR_EXPIRED_PASSWORD = COLLECTION.new TextLiteral("err_expired_password", "Login failed: password is expired");
    /**
     * Takes two values: {0} is the user and {1} is the server, matching the success text on the
     * next line.
     */
    public static final TextLiteral ERR_LOGIN_FAILED = COLLECTION.new TextLiteral("err_login_failed", "Failed to login as {0} on server {1}");
    /**
     * Takes three values. For example, a user, a server name and a version string shown as {2}
     * fill "as {0} on server {1} (version {2})". The double space before the parenthesis is part
     * of the text.
     */
    public static final TextLiteral STS_LOGIN_SUCCESS = COLLECTION.new TextLiteral("sts_login_success", "Successfully logged in as {0} on server {1}  (version {2})");
    /**
     * One value, placed after the colon.
     */
    public static final TextLiteral ERR_INIT_REPORT_ENGINE = COLLECTION.new TextLiteral("err_init_report_engine", "Failed to initialize ReportEngine: {0}");
    /**
     * The document name goes in {0}, inside single quotes.
     */
    public static final TextLiteral STS_OPEN_DOC_SUCCESS = COLLECTION.new TextLiteral("sts_open_doc_success", "Successfully openned document: '{0}'");
    /**
     * Per-item progress texts, each taking one name in {0} inside quotes.
     */
    public static final TextLiteral STS_IMPORTING_UNIVERSE = COLLECTION.new TextLiteral("sts_importing_universe", "Importing reference to universe '{0}'...");
    public static final TextLiteral STS_IMPORTING_DATAPROVIDER = COLLECTION.new TextLiteral("sts_importing_dataprovider", "Importing data provider '{0}'...");
    /**
     * The whole text is just {0}, so the message shown is entirely the single supplied value.
     * EXCEPTION below has the same shape under a different key.
     */
    public static final TextLiteral ERR_LOGIN_ERROR = COLLECTION.new TextLiteral("err_login_error", "{0}");
    /**
     * Three values: universe name, data provider name, and a free trailing text in {2} after the
     * final full stop.
     */
    public static final TextLiteral ERR_ERROR_IMPORTING_UNIVERSE = COLLECTION.new TextLiteral("err_error_importing_universe", "Could not import reference to universe '{0}' for Data Provider '{1}'. {2}");
    /**
     * Two values: the document name in quotes, then a reason after the colon.
     */
    public static final TextLiteral ERR_OPEN_DOCUMENT = COLLECTION.new TextLiteral("err_open_document", "Failed to open document '{0}': {1}");
    /**
     * One value, the rejected ID, unquoted.
     */
    public static final TextLiteral ERR_INVALID_DOCUMENT_ID = COLLECTION.new TextLiteral("err_invalid_document_id", "Invalid document ID: {0}");
    /**
     * A pass-through message whose text is only {0}, the same shape as ERR_LOGIN_ERROR.
     */
    public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "{0}");
    /**
     * Two values: the server name in quotes, then a reason after the colon.
     */
    public static final TextLiteral SERVER_NOT_RUNNING = COLLECTION.new TextLiteral("server_not_running", "The server '{0}' may not be running correctly: {1}");
    /**
     * Two values: the data source name first, then its data provider name.
     */
    public static final TextLiteral NO_DATASOURCE_DETAILS = COLLECTION.new TextLiteral("no_datasource_details", "Unable to retrieve details about data source '{0}' of Data Provider '{1}'");
    /**
     * One value, a server type name inside quotes.
     */
    public static final TextLiteral NO_SERVER_FOUND = COLLECTION.new TextLiteral("no_server_found", "Could not find any servers of type '{0}'");
    /**
     * Two values: the data provider name, then the document name.
     */
    public static final TextLiteral DATAPROVIDER_PARSE_FAILED = COLLECTION.new TextLiteral("dataprovider_parse_failed", "Failed to parse data provider '{0}' for document '{1}'");
    /**
     * This variant and the next describe the same lookup failure. This _FOR_QUERY form adds the
     * query as a third value in {2}; the plain form below takes only column and provider.
     */
    public static final TextLiteral DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY = COLLECTION.new TextLiteral("data_provider_column_not_found_for_query", "Unable to retrieve Column '{0}' of DataProvider '{1}' for query '{2}'");
    public static final TextLiteral DATA_PROVIDER_COLUMN_NOT_FOUND = COLLECTION.new TextLiteral("data_provider_column_not_found", "Unable to retrieve Column '{0}' of DataProvider '{1}'");
    /**
     * The {0}[{1}] pattern prints two values side by side with the second in square brackets; for
     * example, Sales and 2 give 'Sales[2]'. The text ends with a warning sentence and no further
     * placeholders.
     */
    public static final TextLiteral DATA_PROVIDER_COLUMN_WRONG_ORDER = COLLECTION.new TextLiteral("data_provider_column_wrong_order", "Data source objects order for data provider '{0}[{1}]' does not match any query. The lineage may be incorrect.");
    /**
     * One value, a report name inside quotes, followed by a fixed sentence.
     */
    public static final TextLiteral CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION = COLLECTION.new TextLiteral("cannot_retrieve_report_layout_specification", "Could not retrieve report '{0}' layout specification.");
    /**
     * Progress text taking a report name in {0}, the same shape as the universe and data provider
     * importing texts.
     */
    public static final TextLiteral STS_IMPORTING_REPORT = COLLECTION.new TextLiteral("sts_importing_report", "Importing report '{0}'...");
    /**
     * One value, the document, unquoted. The parsing variant on the next line adds a reason as
     * {1}.
     */
    public static final TextLiteral CANNOT_RETRIEVE_DATA_PROVIDERS = COLLECTION.new TextLiteral("cannot_retrieve_data_providers", "Unable to retrieve data providers for document {0}");
    public static final TextLiteral CANNOT_PARSE_DATA_PROVIDERS = COLLECTION.new TextLiteral("cannot_parse_data_providers", "Unable to parse data providers for document {0}: {1}");
    /**
     * One value, the version detected on the server.
     */
    public static final TextLiteral DETECTED_SERVER_VERSION = COLLECTION.new TextLiteral("detected_server_version", "Detected server version {0}");
    /**
     * Four values in order: for example, A, B, C and D give "Data provider 'A' (B) depends on 'C'
     * (D)", where the quoted values are names and the bracketed ones follow each name.
     */
    public static final TextLiteral DATAPROVIDER_DATASOURCE = COLLECTION.new TextLiteral("dataprovider_datasource", "Data provider '{0}' ({1}) depends on '{2}' ({3})");
}
