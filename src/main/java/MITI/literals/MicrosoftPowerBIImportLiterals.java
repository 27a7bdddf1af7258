/*
 * Defines the named set of display strings for the Power BI import bridges: three bridge
 * descriptions, the label, help text and default for each bridge parameter, and the progress,
 * warning and error messages written during an import. One collection instance is built first, and
 * each public constant is then created as an inner TextLiteral of that instance, pairing a lookup
 * key with its English text. Constants are used directly by name, and messages that contain
 * numbered placeholders such as {0} hold one slot for each value inserted into them.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extending TextLiteralCollection makes its inner TextLiteral class usable by its simple name
 * below, and ties every literal created through COLLECTION to this collection.
 */
public class MicrosoftPowerBIImportLiterals extends TextLiteralCollection
{
  /**
   * Private, so the single instance held in COLLECTION is the only one; the string passed up is
   * the name this collection is registered under.
   */
  private MicrosoftPowerBIImportLiterals()
  {
    super("MicrosoftPowerBIImport");
  }

  /**
   * Must stay above every constant: static fields are initialized in textual order, so if it were
   * declared lower it would still be null when the first COLLECTION.new runs, and class
   * initialization would fail with a NullPointerException.
   */
  private static TextLiteralCollection COLLECTION = new MicrosoftPowerBIImportLiterals();

  /**
   * In every entry here the key is the constant's name in lower case, so new entries should follow
   * the same pattern. This description is for the cloud-hosted service and explains the Azure
   * Active Directory setup that yields the Client ID requested by BP_CLIENTID_NAME.
   */
  public static final TextLiteral BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftazurepowerbi_import_description", "This bridge imports metadata from the Microsoft Power BI service hosted in Microsoft Azure cloud.\n\nWhen connecting to the Power BI service hosted in Microsoft Azure cloud, the bridge uses Azure ActiveDirectory authentication.\nThe following Azure configuration steps are required:\n- Connect to the Azure management console: https://manage.windowsazure.com\n- Create or open the Azure Active Directory which corresponds to your organization.\n- On the Applications page, create an application named 'MIMB' of type 'Native Client', and write down its Client ID (Application ID).\n- Make sure to add permission to the Power BI Service application, and grant necessary permissions.\nThe bridge will use the Client ID (Application ID) information to connect to Azure, and obtain the authentication token.\nFor more details:\nhttps://docs.microsoft.com/en-us/azure/active-directory/develop/active-directory-integrating-applications\n\nAlternatively, it is possible to register the application with Azure Active Directory using this page:\nhttps://dev.powerbi.com/apps\nNote that it may be necessary to grant consent for the specified permissions using the Azure management console.\n\nThe login user is usually in the form of an email address.\nFor example: UserName@DirectoryName.onmicrosoft.com\n\nKNOWN LIMITATIONS\n\nPowerBI supports 6 types of datasets: 'Push', 'Streaming', 'PushStreaming', 'AzureAS', 'AsOnPrem' and dataset from uploaded PBIX files.  The structure of datasets (in term of tables and columns) is exposed only for 'Push' and 'PushStreaming' dataset types, due to Api limitations.\n\nThe PowerBI PBIX file format currently has no public Sdk or Api to allow inspecting the structure of the report, the tables it contains, and detailed lineage to sources.  The PowerBI Rest Api only allow retrieving the name(s) of data connection(s) used by the report.  Lineage metadata is only available at the model level or connection level, not at the table or column level.");
  /**
   * Report-server variant that uses Windows authentication; in the Java source "\\" is a single
   * backslash, so the example reads DomainName\UserName.
   */
  public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftpowerbireportserver_import_description", "This bridge imports metadata from a Microsoft Power BI Report Server.\n\nWhen connecting to a Power BI Report Server in the local network, the bridge uses Windows authentication.\nFor Microsoft Windows platform, the domain name can be encoded within the username by prefixing the domain name followed by a back-slash '\\' before the username.\nFor example: DomainName\\UserName\n\nKNOWN LIMITATIONS\n\nPowerBI supports 6 types of datasets: 'Push', 'Streaming', 'PushStreaming', 'AzureAS', 'AsOnPrem' and dataset from uploaded PBIX files.  The structure of datasets (in term of tables and columns) is exposed only for 'Push' and 'PushStreaming' dataset types, due to Api limitations.\n\nThe PowerBI PBIX file format currently has no public Sdk or Api to allow inspecting the structure of the report, the tables it contains, and detailed lineage to sources.  The PowerBI Rest Api only allow retrieving the name(s) of data connection(s) used by the report.  Lineage metadata is only available at the model level or connection level, not at the table or column level.");
  /**
   * File variant, whose only input is the file chosen through the BP_FILE parameter below.
   */
  public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_microsoftpowerbifile_import_description", "This bridge imports metadata from a Microsoft Power BI file in PBIX or PBIT format.");

  /**
   * Bridge parameters come in triples: NAME is the label, DESC the help text and DEFAULT the
   * initial value; the server URL default points to a report server on the local machine.
   */
  public static final TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral("bp_server_url_name", "Server URL");
  public static final TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral("bp_server_url_desc", "Enter the Report Server URL here.");
  public static final TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral("bp_server_url_default", "http://localhost:80/Reports");

  /**
   * Login user shared by the report-server and Azure descriptions, which give a domain-prefixed
   * and an email-style example respectively.
   */
  public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral("bp_login_user_name", "Login User");
  public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral("bp_login_user_desc", "Enter the username which the bridge will use to log in.\nBe sure this user name has necessary permissions to access the objects you wish to import.");
  public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral("bp_login_user_default", "Administrator");

  /**
   * Password paired with the login user above.
   */
  public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_login_password_name", "Login Password");
  public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_login_password_desc", "Enter the password associated with the username which the bridge will use to log in.");
  public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_login_password_default", "");

  /**
   * Azure Client ID (Application ID) of the registered application, as described in the Azure
   * bridge text.
   */
  public static final TextLiteral BP_CLIENTID_NAME = COLLECTION.new TextLiteral("bp_clientid_name", "Client ID");
  public static final TextLiteral BP_CLIENTID_DESC = COLLECTION.new TextLiteral("bp_clientid_desc", "Enter the Microsoft Azure Client ID for the application.");
  public static final TextLiteral BP_CLIENTID_DEFAULT = COLLECTION.new TextLiteral("bp_clientid_default", "");

  /**
   * The help text lists three letter options: -v sets environment variables and may repeat, -m
   * sets the Java memory size, and -j must come last because everything after it is passed on as
   * Java command line options.
   */
  public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
  public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G\n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
  public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");

  /**
   * File to import, in PBIX or PBIT format per the file bridge description.
   */
  public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
  public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Select the PowerBI file to import.");
  public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

  /**
   * The first slot of each URL error is the URL; only the connection error has a third slot, so it
   * takes three values while the parsing and received errors take two.
   */
  public static final TextLiteral ERROR_CONNECTING_TO_URL = COLLECTION.new TextLiteral("error_connecting_to_url", "Error connecting to URL {0} . {1} {2}");
  public static final TextLiteral ERROR_PARSING_RESPONSE_FROM_URL = COLLECTION.new TextLiteral("error_parsing_response_from_url", "Error parsing response from URL {0} . {1}");
  public static final TextLiteral ERROR_RECEIVED_FROM_URL = COLLECTION.new TextLiteral("error_received_from_url", "Error received from URL {0} . {1}");

  /**
   * Bare "{0}" text, so the whole message comes from the inserted value, as with
   * AZURE_AUTHENTICATION_LOG_MESSAGE.
   */
  public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", "{0}");
  /**
   * Two slots: the product connected to and its version.
   */
  public static final TextLiteral CONNECTED_SERVER_VERSION = COLLECTION.new TextLiteral("connected_server_version", "Connected to {0} version {1}");

  /**
   * Azure sign-in messages: a pass-through slot for authentication log text, then fixed status
   * lines for the authentication and service connection steps.
   */
  public static final TextLiteral AZURE_AUTHENTICATION_LOG_MESSAGE = COLLECTION.new TextLiteral("azure_authentication_log_message", "{0}");
  public static final TextLiteral AZURE_AUTHENTICATION = COLLECTION.new TextLiteral("azure_authentication", "Authenticating with Azure ActiveDirectory...");
  public static final TextLiteral CONNECTING_TO_POWERBI_SERVICE = COLLECTION.new TextLiteral("connecting_to_powerbi_service", "Connecting to Power BI service...");

  /**
   * Plural forms are fixed status lines; the singular report and dataset forms take a quoted name
   * in {0} and a second value in parentheses in {1}.
   */
  public static final TextLiteral IMPORTING_REPORTS = COLLECTION.new TextLiteral("importing_reports", "Importing reports...");
  public static final TextLiteral IMPORTING_DATASETS = COLLECTION.new TextLiteral("importing_datasets", "Importing datasets...");
  public static final TextLiteral IMPORTING_REPORT = COLLECTION.new TextLiteral("importing_report", "Import Report '{0}' ({1})...");
  public static final TextLiteral IMPORTING_DATASET = COLLECTION.new TextLiteral("importing_dataset", "Import Dataset '{0}' ({1})...");
  public static final TextLiteral IMPORTING_DASHBOARDS = COLLECTION.new TextLiteral("importing_dashboards", "Importing dashboards...");
  public static final TextLiteral IMPORTING_GATEWAYS_DATASOURCES = COLLECTION.new TextLiteral("importing_gateways_datasources", "Importing gateways and datasources...");
  /**
   * The default workspace line has no slots, while a named workspace takes a name and a second
   * value, matching the report and dataset pattern.
   */
  public static final TextLiteral IMPORTING_DEFAULT_GROUP = COLLECTION.new TextLiteral("importing_default_group", "Importing default Workspace...");
  public static final TextLiteral IMPORTING_GROUP = COLLECTION.new TextLiteral("importing_group", "Importing Workspace '{0}' ({1})...");

  /**
   * Unsupported datasource warning; UNKNOWN_DATASOURCE_DETAILS carries the accompanying detail
   * text in its single slot.
   */
  public static final TextLiteral UNKNOWN_DATASOURCE_TYPE = COLLECTION.new TextLiteral("unknown_datasource_type", "Datasource type '{0}' is not supported");
  public static final TextLiteral UNKNOWN_DATASOURCE_DETAILS = COLLECTION.new TextLiteral("unknown_datasource_details", "Datasource details: {0}");
  /**
   * Lookup failures for tables, hierarchies, levels and columns each take only the name that could
   * not be found.
   */
  public static final TextLiteral UNKNOWN_TABLE = COLLECTION.new TextLiteral("unknown_table", "Could not find table {0}");
  public static final TextLiteral UNKNOWN_HIERARCHY = COLLECTION.new TextLiteral("unknown_hierarchy", "Could not find hierarchy {0}");
  public static final TextLiteral UNKNOWN_LEVEL = COLLECTION.new TextLiteral("unknown_level", "Could not find level {0}");
  public static final TextLiteral UNKNOWN_COLUMN = COLLECTION.new TextLiteral("unknown_column", "Could not find column {0}");

  /**
   * Progress line for a single report page, taking the page name.
   */
  public static final TextLiteral IMPORTING_PAGE = COLLECTION.new TextLiteral("importing_page", "Importing page '{0}'...");

  /**
   * Version notices: the first reports the detected file format version, the second the Power BI
   * Desktop version, each in one quoted slot.
   */
  public static final TextLiteral DETECTED_FILE_VERSION = COLLECTION.new TextLiteral("detected_file_version", "Detected file format version '{0}'");
  public static final TextLiteral DETECTED_TOOL_VERSION = COLLECTION.new TextLiteral("detected_tool_version", "Detected Power BI Desktop version '{0}'");
}
