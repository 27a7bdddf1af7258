/*
 * Holds the user-facing and log text for a metadata import bridge that reads datasource and
 * workbook files or fetches them from a server over HTTP(S). One instance, made by the private
 * constructor and kept in the static COLLECTION field, is the enclosing object for every literal:
 * each TextLiteral is an inner class built with COLLECTION.new, so it needs that instance. Java
 * runs static initializers in textual order, so COLLECTION must stay declared above every literal;
 * if it were moved below them, it would still be null and the first COLLECTION.new would throw.
 * Each literal pairs a lower-case key, equal to its field name, with default English text, grouped
 * by prefix into specs, BP parameters, STS statuses, DBG, WRN and ERR messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals for the Tableau Bridge.
 */
public class TableauImportLiterals extends TextLiteralCollection
{
   /**
   * Private constructor.
   */
   private TableauImportLiterals()
   {
      // The fixed string handed to the base constructor is the only setting this collection passes
      // up. Because the constructor is private, the static field holds the sole instance, created
      // during class initialization before any literal below is built.
      super("TableauImport");
   }

   // the enclosing collection
   private static TextLiteralCollection COLLECTION = new TableauImportLiterals();
   
   // The bridge specification
   public static final TextLiteral BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION = 
      COLLECTION.new TextLiteral("bridge_spec_tableau_import_description",
      "The bridge imports metadata from a Tableau datasource or workbook file.");
      
   /**
    * Description for the server variant of the bridge. Each \n breaks a line and each \n\n leaves
    * a blank line, such as the ones around the FAQ heading. Each \\ prints as one backslash, so
    * the first install path reads C:\Program Files\...\[version]\bin. The text quotes the
    * parameter labels 'Miscellaneous' and 'Repository Objects' and the option -d, so renaming
    * BP_SERVER_MISCELLANEOUS_NAME, BP_SERVER_SUBSET_NAME or the -d entry of
    * BP_SERVER_MISCELLANEOUS_DESC leaves this text out of step.
    */
   public static final TextLiteral BRIDGE_SPEC_TABLEAUSERVER_IMPORT_DESCRIPTION = 
      COLLECTION.new TextLiteral("bridge_spec_tableauserver_import_description",
      "The bridge relies on connectivity to the Tableau Server via the internet.  The Tableau web functionality must be fully accessible from the machine where this bridge is running.  This requirement may involve network proxy and firewall setup.  In order to confirm that the bridge will have sufficient connectivity, make sure one can reach the Tableau Server with a web browser.  If you cannot demonstrate proper connectivity, contact your Tableau Server Administrator or Tableau support as necessary.\n" +
      "The bridge does not support login using SAML. To import, users must log in to the server using the credentials of a user defined on the Tableau server.\n" +
      "For Tableau server v.9.2.0 and later the bridge will use REST API to access metadata. It's availability is controlled by configuration option 'api.server.enabled'. For more details see " +
      "https://onlinehelp.tableau.com/current/api/rest_api/en-us/REST/rest_api_concepts_auth.htm.\n\n" +
      "FREQUENTLY ASKED QUESTIONS\n\n" +
      "Q: How do I provide metadata to the support team to reproduce an issue?\n" +
      "A: The bridge can generate an archive with the debugging information if option -d is set in parameter 'Miscellaneous'. " +
	  "Please read documentation for parameter Miscellaneous for more details.\n" +
	  "Alternatively, there is a way to generate .tsbak file that will contain a database backup for Tableau Server:\n" +
      "- Open a command prompt as an administrator;\n" +
      "- navigate to the directory where Tableau server has been installed:\n" +
	  "'C:\\Program Files\\Tableau\\Tableau Server\\[version]\\bin' (32-bit)\n" +
	  "'C:\\Program Files (x86)\\Tableau\\Tableau Server\\[version]\\bin' (64-bit)\n" +
	  "- type the following command:\n" +
	  "tabadmin backup tabserv --stop-server -d -t C:\\mytemp\\tableau\n" +	      
	  "where 'tabserv' - backup file name;\n" +
	  "'C:\\mytemp\\tableau' - path to the directory to save backup to.\n" +
	  "*The Tableau server can stay online while making a backup if parameter '--stop-server' is replaced with " +
	  "'--unsafe'.\n" +
      "Q: What is the minimum set of permissions required for the Tableau user account?\n" +
      "A: Bridge uses HTTP or HTTPS protocol in order to login, send requests about available Workbooks and Data Sources and then download items that user picked in 'Repository Objects' parameter using browse menu.  User account must be licensed as 'Interactor' (renamed to 'Explorer' in the latest versions) on the Tableau Server and must have 'View' and 'Download' rights for all of the Workbooks, Data Sources and Projects that he/she is about to import. However, we recommend to use an account that has 'Site Administrator' security role.");

   /**
    * Description for the variant that reads data extracts through the SDK in addition to server
    * access. Its path examples use a fixed version folder rather than the [version] placeholder
    * used above. Its permission answer covers only published data sources and projects, with no
    * workbooks. It also quotes 'Repository Objects', matching BP_SERVER_SUBSET_NAME.
    */
   public static final TextLiteral BRIDGE_SPEC_TABLEAUSERVERDATAEXTRACT_IMPORT_DESCRIPTION =
      COLLECTION.new TextLiteral("bridge_spec_tableauserverdataextract_import_description",
      "The bridge relies on the HTTP(S) connectivity to the Tableau Server as well as Tableau SDK (formerly known as Tableau " +
      "Data Extract API or TDE API). For more information about Tableau SDK installation and configuration see " +
      "https://onlinehelp.tableau.com/current/api/sdk/en-us/help.htm#SDK/tableau_sdk_using_java_eclipse.htm. The Tableau web " +
      "functionality including REST API v.2.2 must be fully accessible from the machine where this bridge is " +
      "running.  This requirement may involve network proxy and firewall setup.  In order to confirm that the bridge will have " +
      "sufficient connectivity, make sure one can reach the Tableau Server with a web browser.  If you cannot demonstrate proper " +
      "connectivity, contact your Tableau Server Administrator or Tableau support as necessary.\n" +
      "The bridge does not support login using SAML. To import, users must log in to the server using the credentials of a user " +
      "defined on the Tableau server.\n\n" +
      "FREQUENTLY ASKED QUESTIONS\n\n" +
      "Q: How do I provide metadata to the support team to reproduce an issue?\n" +
      "A: For Tableau Server you can do database backup and create .tsbak file:\n" +      
      "- Open a command prompt as an administrator;\n" +
      "- change directory to:\n" +
      "'C:\\Program Files\\Tableau\\Tableau Server\\7.0\\bin' (32-bit)\n" +
      "'C:\\Program Files (x86)\\Tableau\\Tableau Server\\7.0\\bin' (64-bit)\n" +
      "- type the following command:\n" +
      "tabadmin backup tabserv --stop-server -d -t C:\\mytemp\\tableau\n" +
      "where 'tabserv' - backup file name;\n" +
      "'C:\\mytemp\\tableau' - path to the directory to save backup to.\n" +
      "* There is also an option to use '--unsafe' parameter instead of '--stop-server' in order to let server run " +
      "while making backup.\n" +
      "Q: What is the minimum set of permissions required for the Tableau user account?\n" +
      "A: Bridge uses HTTP or HTTPS protocol in order to login, send requests about available Data Sources and then download " +
      "items that user picked in 'Repository Objects' parameter using browse menu.  User account must be licensed as " +
      "'Interactor' on the Tableau Server and have 'View' and 'Download' rights for all of the published Data Sources and " +
      "Projects that he/she is about to import.");

   
   // bridge parameters
   public static final TextLiteral BP_DATA_PATH_NAME =
      COLLECTION.new TextLiteral("bp_data_path_name",
      "File");
   /**
    * After a lead sentence, lists the four file extensions the file parameter accepts, each on its
    * own line in the form "- *.ext". The list is plain display text, so any change to the accepted
    * types needs a matching edit here.
    */
   public static final TextLiteral BP_DATA_PATH_DESC = 
      COLLECTION.new TextLiteral("bp_data_path_desc",
      "The path to the Tableau datasource or workbook file.  The bridge can import the following file types:\n"
    + "- *.tds\n"
    + "- *.tdsx\n"
    + "- *.twb\n"
    + "- *.twbx");

   /**
    * BP_*_NAME literals hold the short label of a parameter, and the matching BP_*_DESC holds its
    * help text. They are kept under separate keys, so each label and description has its own
    * entry.
    */
   public static final TextLiteral BP_SERVER_NAME =
      COLLECTION.new TextLiteral("bp_server_name",
      "Server");
   public static final TextLiteral BP_SERVER_DESC = 
      COLLECTION.new TextLiteral("bp_server_desc",
      "The host name or IP address where the Tableau Server is running.  You may define this parameter either with or without the internet protocol, e.g.:\n"
    + "- http://TableauHost:PortNumber\n"
    + "- 192.168.0.2");
    
   /**
    * The default value uses plain HTTP on port 80 on the local host, the same form as the first
    * example in BP_SERVER_DESC.
    */
   public static final TextLiteral BP_SERVER_DEFAULT = 
      COLLECTION.new TextLiteral("bp_server_default",
      "http://localhost:80");
   
   /**
    * Label for the site parameter, whose help text is the next literal.
    */
   public static final TextLiteral BP_SITE_NAME =
      COLLECTION.new TextLiteral("bp_site_name",
      "Site");
   /**
    * The help text says a site value is needed only on servers with several sites and that it is
    * case sensitive. ERR_SITE is the message that lists the available sites when the server
    * rejects a site name.
    */
   public static final TextLiteral BP_SITE_DESC = 
      COLLECTION.new TextLiteral("bp_site_desc",
      "Can be specified in case of Tableau Server has multiple sites installed. The value is case sensitive.");      

   /**
    * The label text contains a space while the key stays bp_username_name, so the displayed label
    * can change without touching the key.
    */
   public static final TextLiteral BP_USERNAME_NAME = 
      COLLECTION.new TextLiteral("bp_username_name",
      "User Name");
   /**
    * Advises starting with an administrator account and then narrowing permissions. This advice
    * parallels the permission answers in the two spec descriptions above.
    */
   public static final TextLiteral BP_USERNAME_DESC = 
      COLLECTION.new TextLiteral("bp_username_desc",
      "The username that the bridge will use to connect to the Tableau server.  Be sure that this user has sufficient rights to the required metadata.  It is recommended that you specify the full Administrator user name when first attempting to import with this bridge for a given subset of the Tableau server.  Once successful, you may then consider specifying a username with only the precise permissions required.");
   
   /**
    * Label for the password parameter.
    */
   public static final TextLiteral BP_PASSWORD_NAME =
      COLLECTION.new TextLiteral("bp_password_name",
      "Password");
   /**
    * Help text tying the password to the user name given in the previous parameter.
    */
   public static final TextLiteral BP_PASSWORD_DESC =
      COLLECTION.new TextLiteral("bp_password_desc",
      "Enter the password matching the username specified.");

   /**
    * "Repository Objects" is the exact label quoted inside both spec descriptions and in
    * STS_OVERRIDE_REPO_OBJECTS, so the quoted texts must follow any rename.
    */
   public static final TextLiteral BP_SERVER_SUBSET_NAME =
      COLLECTION.new TextLiteral("bp_server_subset_name",
      "Repository Objects");

   /**
    * Tells users that selecting a workbook also pulls in every datasource it depends on, so the
    * subset they pick is not the whole of what is imported.
    */
   public static final TextLiteral BP_SERVER_SUBSET_DESC = 
      COLLECTION.new TextLiteral("bp_server_subset_desc",
      "The subset of repository objects (workbooks, datasources) to import. "
      + "For any workbooks selected, any dependent datasources will also be included in the import.");

   /**
    * Has the same display text as BP_EXTRACT_MISCELLANEOUS_NAME but a different key, so the server
    * and extract variants keep separate entries for their option strings.
    */
   public static final TextLiteral BP_SERVER_MISCELLANEOUS_NAME =
      COLLECTION.new TextLiteral("bp_server_miscellaneous_name",
      "Miscellaneous");
   /**
    * Documents four options. -d takes a path value, while -a, -p and -pi are flags; -pi is spelled
    * with two letters. In the example "-d c:\\debug.zip -a", each \\ prints as one backslash, so
    * users see -d c:\debug.zip -a.
    */
   public static final TextLiteral BP_SERVER_MISCELLANEOUS_DESC = 
      COLLECTION.new TextLiteral("bp_server_miscellaneous_desc",
      "Specify miscellaneous options identified with a -letter and, if applicable, a value. "
      + "For example: -d c:\\debug.zip -a\n"
      + "-d: path to the debugging package. Allows to define a full path (including a file name) to the debugging archive "
      + "which will be generated automatically and can be used to report issues about the bridge.\n"
      + "-a: import all datasource fields. For inventory purposes allows to import all the datasource fields, even those that are not used in the worksheets. "
      + "It will also import unpublished worksheets.\n"
      + "-p: include published data sources into lineage. Allows to organize lineage between the workbooks and the ultimate data stores "
      + "through the Tableau published data sources. If this option is not set, the bridge will embed connectivity information from the published data source directly into the workbooks.\n"
      + "-pi: import the Preview Image for each Tableau object (Worksheet or Dashboard) as a custom attribute Preview storing the PNG image in base64.");

   /**
    * Label for the extract variant's option string.
    */
   public static final TextLiteral BP_EXTRACT_MISCELLANEOUS_NAME =
      COLLECTION.new TextLiteral("bp_extract_miscellaneous_name",
      "Miscellaneous");

   /**
    * Options for the extract variant. -m takes a whole number with a G or M suffix, and -j must
    * come last because everything after it is passed as Java options. Each \\\\ in the source
    * becomes \\ in the text, so the -v example prints as PATH="c:\\install-dir\\bin". The \n\n
    * after the first sentence leaves a blank line before the option list.
    */
   public static final TextLiteral BP_EXTRACT_MISCELLANEOUS_DESC = 
      COLLECTION.new TextLiteral("bp_extract_miscellaneous_desc",
      "Specify miscellaneous options identified with a -letter and value. For example, -m 4G\n\n"
      + "-v set environment variable(s) (e.g. For Windows, set -v PATH=\"c:\\\\install-dir\\\\bin\", where install-dir "
      + "is the directory where the framework was installed, for more details see https://onlinehelp.tableau.com/current/api/sdk/en-us/help.htm#SDK/tableau_sdk_using_java_eclipse.htm).\n" 
      + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
      + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
      + "-r to remove the workbook sheets, dashboards and their graphical structure");

   /**
    * Label for the directory holding the SDK libraries.
    */
   public static final TextLiteral BP_EXTRACT_API_PATH_NAME = 
      COLLECTION.new TextLiteral("bp_extract_api_path_name",
      "Tableau SDK library path");
   /**
    * The help text asks for a directory rather than a file, and warns that the SDK build must
    * match the operating system and processor architecture.
    */
   public static final TextLiteral BP_EXTRACT_API_PATH_DESC =
      COLLECTION.new TextLiteral("bp_extract_api_path_desc",
      "The bridge reads metadata from Tableau Data Extract (*.tde) files using Tableau SDK.\n" 
    + "Specify in this parameter a directory path where the SDK libraries are located.\n\n"
    + "Different versions of the SDK java libraries are available from Tableau, for various operating systems "
    + "and processor architectures.  Make sure that you are using the correct SDK distribution for your environment.\n\n"
    + "For download, requirements and other information, please refer to http://onlinehelp.tableau.com/current/api/sdk/en-us/help.htm");

   // bridge statuses
   
   public static final TextLiteral STS_PARSING_FILE = 
      COLLECTION.new TextLiteral("sts_parsing_file",
      "Parsing source file: {0}");

   /**
    * STS_ literals are progress messages. Where a message has a {n} slot, the caller supplies the
    * value in that position.
    */
   public static final TextLiteral STS_SERVER_LOGIN =
      COLLECTION.new TextLiteral("sts_server_login",
      "Logging on the Tableau server...");

   /**
    * Shown before the workbook list is requested; STS_SERVER_WORKBOOKS_DETECTED reports the
    * result.
    */
   public static final TextLiteral STS_SERVER_READWORKBOOKS =
      COLLECTION.new TextLiteral("sts_server_readworkbooks",
      "Reading the list of workbooks...");

   /**
    * {0} is a count, so 12 yields "Detected 12 workbook(s).". The "(s)" lets one text serve both
    * singular and plural.
    */
   public static final TextLiteral STS_SERVER_WORKBOOKS_DETECTED =
      COLLECTION.new TextLiteral("sts_server_workbooks_detected",
      "Detected {0} workbook(s).");

   /**
    * Takes two values: {0} is printed in quotes and {1} in parentheses, for example 'Sales' (abc).
    */
   public static final TextLiteral STS_SERVER_DOWNLOAD_WORKBOOK =
      COLLECTION.new TextLiteral("sts_server_download_workbook",
      "Downloading workbook '{0}' ({1})...");

   /**
    * {0} is the name of the package saved locally after a download.
    */
   public static final TextLiteral STS_SERVER_DOWNLOAD_PACKAGE_DETAILS =
      COLLECTION.new TextLiteral("sts_server_download_package_details",
      "The local package name is '{0}'");

   /**
    * {0} is the name of the model being imported, shown in quotes.
    */
   public static final TextLiteral STS_SERVER_IMPORT_MODEL =
      COLLECTION.new TextLiteral("sts_server_import_model",
      "Importing model '{0}'...");
      
   /**
    * Datasource counterpart of STS_SERVER_READWORKBOOKS.
    */
   public static final TextLiteral STS_SERVER_READDATASOURCES =
      COLLECTION.new TextLiteral("sts_server_readdatasources",
      "Reading the list of datasources...");

   /**
    * Datasource counterpart of STS_SERVER_WORKBOOKS_DETECTED; {0} is the count.
    */
   public static final TextLiteral STS_SERVER_DATASOURCES_DETECTED =
      COLLECTION.new TextLiteral("sts_server_datasources_detected",
      "Detected {0} datasource(s).");
      
   /**
    * Same two-slot layout as STS_SERVER_DOWNLOAD_WORKBOOK, with a datasource in place of the
    * workbook.
    */
   public static final TextLiteral STS_SERVER_DOWNLOAD_DATASOURCE =
      COLLECTION.new TextLiteral("sts_server_download_datasource",
      "Downloading datasource '{0}' ({1})...");

   /**
    * The retry message has three slots. With values 'Sales', abc and 2 it reads "Trying to
    * download workbook 'Sales' (abc) again. attempt: 2".
    */
   public static final TextLiteral STS_SERVER_REDOWNLOAD_WORKBOOK =
      COLLECTION.new TextLiteral("sts_server_redownload_workbook",
      "Trying to download workbook '{0}' ({1}) again. attempt: {2}");
      
   /**
    * Datasource counterpart of the workbook retry message, with the same three slots in the same
    * order.
    */
   public static final TextLiteral STS_SERVER_REDOWNLOAD_DATASOURCE =
      COLLECTION.new TextLiteral("sts_server_redownload_datasource",
      "Trying to download datasource '{0}' ({1}) again. attempt: {2}");

   /**
    * Progress message shown before data connections are read.
    */
   public static final TextLiteral STS_SERVER_READDATACONNECTIONS =
      COLLECTION.new TextLiteral("sts_server_readdataconnections",
      "Reading the list of data connections...");

   /**
    * Announces that a non-empty cache folder is being imported on its own, without contacting the
    * server.
    */
   public static final TextLiteral STS_IMPORT_FROM_CACHE =
      COLLECTION.new TextLiteral("sts_import_from_cache",
      "Detected non empty cache folder. Will import from the cache without accessing Tableau Server.");

   /**
    * {0} is the value taken from the cache that replaces the 'Repository Objects' parameter. The
    * quoted label must match BP_SERVER_SUBSET_NAME.
    */
   public static final TextLiteral STS_OVERRIDE_REPO_OBJECTS =
      COLLECTION.new TextLiteral("sts_override_repo_objects",
      "Parameter 'Repository Objects' will be overriden with the following value from the cache: '{0}'.");

   /**
    * {0} is the datasource whose metadata is being extracted.
    */
   public static final TextLiteral STS_EXTRACT =
      COLLECTION.new TextLiteral("sts_extract",
      "Extracting metadata from datasource '{0}'.");

   /**
    * Six slots in order: total, loaded from cache, downloaded, imported successfully, with
    * warnings, and failed. For example, values 10, 4, 6, 8, 1, 1 read "identified 10 workbook(s)
    * in total. 4 ... from the cache; 6 ... downloaded ...; 8 ... successfully; 1 ... warnings; 1
    * ... failed". The text itself does not require the counts to add up.
    */
   public static final TextLiteral STS_STATISTICS = 
      COLLECTION.new TextLiteral("sts_statistics",
      "IMPORT SUMMARY REPORT: the bridge identified {0} workbook(s) in total. {1} workbook(s) were loaded from the cache; {2} workbook(s) were downloaded from the server. {3} workbook(s) imported successfully; {4} workbook(s) contained warnings; {5} workbook(s) failed to import.");

   /**
    * {0} is the number of connections produced.
    */
   public static final TextLiteral STS_CONNECTIONS =
      COLLECTION.new TextLiteral("sts_connections",
      "The bridge produced {0} connection(s).");

   /**
    * Progress message shown before projects are read.
    */
   public static final TextLiteral STS_SERVER_READPROJECTS =
      COLLECTION.new TextLiteral("sts_server_readprojects",
      "Reading the list of projects...");

   /**
    * {0} is the REST API version the server reported.
    */
   public static final TextLiteral STS_VERSION =
      COLLECTION.new TextLiteral("sts_version",
      "REST API version detected: {0}");

   // debug statements
   public static final TextLiteral DBG_CANNOT_ADD_TWICE =
      COLLECTION.new TextLiteral("dbg_cannot_add_twice",
      "Cannot add the same SourceFeature {0} to FeatureMap {1}");      

   /**
    * Three slots: {0} is the reference, and {1} and {2} print joined by a dot. For example, T and
    * C give "attribute T.C.".
    */
   public static final TextLiteral DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF =
      COLLECTION.new TextLiteral("dbg_join_cannot_add_reference_on_itself",
      "Cannot build reference {0} with the same source and destination attribute {1}.{2}.");      

   /**
    * Debug counterpart of the workbook count; {0} is the number read.
    */
   public static final TextLiteral DBG_SERVER_WORKBOOKS_READ =
      COLLECTION.new TextLiteral("dbg_server_workbooks_read",
      "Read {0} workbooks.");

   /**
    * Debug counterpart of the datasource count.
    */
   public static final TextLiteral DBG_SERVER_DATASOURCES_READ =
      COLLECTION.new TextLiteral("dbg_server_datasources_read",
      "Read {0} datasources.");
      
   /**
    * {0} is the raw date text that failed to parse, and {1} is the workbook.
    */
   public static final TextLiteral DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE =
      COLLECTION.new TextLiteral("dbg_server_workbook_cannot_read_lastupdatedate",
      "Cannot read last update date value '{0}' for workbook {1}.");

   /**
    * Datasource counterpart of the previous message, with the same slot order.
    */
   public static final TextLiteral DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE =
      COLLECTION.new TextLiteral("dbg_server_datasource_cannot_read_lastupdatedate",
      "Cannot read last update date value '{0}' for datasource {1}.");

   /**
    * {0} is a size in bytes, so 2048 yields "Package size 2048 bytes.".
    */
   public static final TextLiteral DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE = 
      COLLECTION.new TextLiteral("dbg_server_download_package_print_size",
      "Package size {0} bytes.");      

   /**
    * {0} is the number of data connections read.
    */
   public static final TextLiteral DBG_SERVER_DATACONNECTIONS_READ =
      COLLECTION.new TextLiteral("dbg_server_dataconnections_read",
      "Read {0} data connections.");

   /**
    * {0} is the path of the connections file about to be written.
    */
   public static final TextLiteral DBG_CONNECTION_WRITE_BEGIN =
      COLLECTION.new TextLiteral("dbg_connection_write_begin",
      "Start writing connections into file '{0}'.");

   /**
    * The whole text is the single slot, so each line of the connections file is logged unchanged.
    */
   public static final TextLiteral DBG_CONNECTION_FILE_LINE =
      COLLECTION.new TextLiteral("dbg_connection_file_line",
      "{0}");

   /**
    * {0} is the path of the connections file about to be read.
    */
   public static final TextLiteral DBG_CONNECTION_READ_BEGIN =
      COLLECTION.new TextLiteral("dbg_connection_read_begin",
      "Start reading connections from file '{0}'.");

   /**
    * Read-side failure for the connections file; {0} is its path.
    */
   public static final TextLiteral DBG_CONNECTION_CANNOT_READ =
      COLLECTION.new TextLiteral("dbg_connection_cannot_read",
      "File '{0}' with tableau connections is not available to be read.");

   /**
    * Write-side failure for the connections file; {0} is its path.
    */
   public static final TextLiteral DBG_CONNECTION_CANNOT_WRITE =
      COLLECTION.new TextLiteral("dbg_connection_cannot_write",
      "File '{0}' with tableau connections is not available to be written.");

   /**
    * Logged when a workbook's connections are processed again because something it depends on
    * changed.
    */
   public static final TextLiteral DBG_WORKBOOK_RECONNECT =
      COLLECTION.new TextLiteral("dbg_workbook_reconnect",
      "Process connections for workbook '{0}' because some of its dependencies have been changed.");

   /**
    * Logged when a workbook has no stored connection data, so its connections are processed from
    * scratch.
    */
   public static final TextLiteral DBG_WORKBOOK_CONNECT =
      COLLECTION.new TextLiteral("dbg_workbook_connect",
      "Process connection for workbook '{0}' because there is no connection data available.");
      
   /**
    * {0} is a name and {1} is printed in parentheses right after it, with no space between them.
    */
   public static final TextLiteral DBG_EXPIRE =
      COLLECTION.new TextLiteral("dbg_expire",
      "Expire '{0}'({1}) because of one of its dependencies.");
      
   /**
    * Three slots in order: workbook, worksheet, and the report item name that appears more than
    * once.
    */
   public static final TextLiteral DBG_DUPLICATE_REPORTITEM =
      COLLECTION.new TextLiteral("dbg_duplicate_reportitem",
      "Workbook '{0}' containts a worksheet '{1}' with multiple report items named '{2}'");      

   /**
    * Debug-level text naming the source file being processed. STS_PARSING_FILE is the status-level
    * message with the same slot.
    */
   public static final TextLiteral DBG_PROCESSING_FILE =
      COLLECTION.new TextLiteral("dbg_processing_file",
      "Processing source file: {0}");
      
   /**
    * {0} is the model whose dimensions are being parsed.
    */
   public static final TextLiteral DBG_PARSING_DIMENSIONS =
      COLLECTION.new TextLiteral("dbg_parsing_dimensions",
      "Parsing dimensions for the following model: '{0}'.");

   /**
    * Logged once the REST API has been found on the server.
    */
   public static final TextLiteral DBG_SERVER_REST_IDENTIFIED =
      COLLECTION.new TextLiteral("dbg_server_rest_identified",
      "Found REST API.");
      
   /**
    * {0} is the file name taken from a response header.
    */
   public static final TextLiteral DBG_SERVER_FILE =
      COLLECTION.new TextLiteral("dbg_server_file",
      "File name '{0}' was defined in the header.");

   /**
    * Fallback case: {0} is the default name used, and {1} shows the headers that lacked a file
    * name.
    */
   public static final TextLiteral DBG_SERVER_FILE_UNDEFINED =
      COLLECTION.new TextLiteral("dbg_server_file_undefined",
      "The default name '{0}' will be used because headers don't define it: '{1}'");
      
   /**
    * Pass-through debug message: the caller's whole text goes into {0}.
    */
   public static final TextLiteral DBG_GENERAL = 
      COLLECTION.new TextLiteral("dbg_general",
      "{0}");      

   /**
    * {0} is the number of projects read.
    */
   public static final TextLiteral DBG_SERVER_PROJECTS_READ = 
      COLLECTION.new TextLiteral("dbg_server_projects_read",
      "Read {0} projects.");
      
   /**
    * {0} is the workbook whose views are being listed.
    */
   public static final TextLiteral DBG_SERVER_QUERY_VIEWS = 
      COLLECTION.new TextLiteral("dbg_server_query_views",
      "Reading the list of views for the workbook '{0}'");
      
   /**
    * {0} is the workbook whose preview images are being fetched, which matches the -pi option in
    * BP_SERVER_MISCELLANEOUS_DESC.
    */
   public static final TextLiteral DBG_SERVER_DOWNLOAD_PREVIEWS = 
      COLLECTION.new TextLiteral("dbg_server_download_previews",
      "Downloading preview images for the workbook '{0}'");

   // warnings      
   public static final TextLiteral WRN_UNKNOWN_JOIN_TYPE = 
      COLLECTION.new TextLiteral("wrn_unknown_join_type",
      "Cannot identify join type. Mind the following expression: {0}.");

   /**
    * {0} is a column name from which no table part could be separated.
    */
   public static final TextLiteral WRN_INCOMPLETE_COLUMN_NAME =
      COLLECTION.new TextLiteral("wrn_incomplete_column_name",
      "Cannot detect a table from the column name '{0}'.");

   /**
    * The slot order is table first, then column, which is the reverse of the order in the
    * sentence's subject.
    */
   public static final TextLiteral WRN_CANNOT_FIND_TABLE_FOR_COLUMN = 
      COLLECTION.new TextLiteral("wrn_cannot_find_table_for_column",
      "Cannot find table '{0}' for column '{1}'.");

   /**
    * Sits among the warnings but carries a DBG_ prefix and a dbg_ key, so it belongs to the debug
    * set by name. {0} is the column and {1} the datasource.
    */
   public static final TextLiteral DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN = 
      COLLECTION.new TextLiteral("dbg_cannot_find_containertable_for_column",
      "Cannot determine a container table for column '{0}' datasource '{1}'");
      
   /**
    * The text says the workbook is skipped. {0} is printed after "id" and {1} in parentheses.
    */
   public static final TextLiteral WRN_SERVER_EMPTY_REPOSITORYURL = 
      COLLECTION.new TextLiteral("wrn_server_empty_repositoryurl",
      "Cannot retrieve 'repository url' property for workbook with id {0} ({1}). The workbook won't be processed.");

   /**
    * {0} is the datasource and {1} its type.
    */
   public static final TextLiteral WRN_NOT_SUPPORTED_DATASOURCE =
      COLLECTION.new TextLiteral("wrn_not_supported_datasource",
      "Datasource {0} with type {1} is not supported.");
      
   /**
    * The slot order is datasource, then the workbook that uses it.
    */
   public static final TextLiteral WRN_CANNOT_FIND_DATASOURCE =
      COLLECTION.new TextLiteral("wrn_cannot_find_datasource",
      "Cannot find datasource '{0}' used in workbook '{1}'.");
      
   /**
    * {0} is the workbook whose data connections could not be processed.
    */
   public static final TextLiteral WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS =
      COLLECTION.new TextLiteral("wrn_server_cannot_process_dataconnections",
      "Cannot process data connections for workbook '{0}'.");
      
   /**
    * {0} is the workbook id that was looked up.
    */
   public static final TextLiteral WRN_CANNOT_FIND_WORKBOOK =
      COLLECTION.new TextLiteral("wrn_cannot_find_workbook",
      "Cannot find a workbook with id '{0}'.");
      
   /**
    * {0} is the column named by a datasource filter.
    */
   public static final TextLiteral WRN_CANNOT_FIND_COLUMN_FOR_FILTER =
      COLLECTION.new TextLiteral("wrn_cannot_find_column_for_filter",
      "Cannot find column '{0}' referenced by one of the datasource filters.");

   /**
    * {0} carries the error text returned when the user list is requested.
    */
   public static final TextLiteral WRN_CANNOT_QUERY_USERS =
      COLLECTION.new TextLiteral("wrn_cannot_query_users",
      "Cannot access the list of users. Error: '{0}'.");
      
   // errors
   public static final TextLiteral ERR_UNSUPPORTED_FILE_TYPE =
      COLLECTION.new TextLiteral("err_unsupported_file_type",
      "File '{0}' is unsupported.");

   /**
    * Pass-through error message: the caller's whole text goes into {0}.
    */
   public static final TextLiteral ERR_GENERIC_ERROR =
      COLLECTION.new TextLiteral("err_generic_error",
      "{0}");   

   /**
    * In this and the following import and download errors, {0} names the item and {1} is appended
    * after the sentence for extra detail.
    */
   public static final TextLiteral ERR_ERROR_IMPORTING_MODEL =
      COLLECTION.new TextLiteral("err_error_importing_model",
      "An error occurred while importing model {0}. {1}");

   /**
    * Workbook form of the import error.
    */
   public static final TextLiteral ERR_ERROR_IMPORTING_WORKBOOK =
      COLLECTION.new TextLiteral("err_error_importing_workbook",
      "An error occurred while importing workbook {0}. {1}");
      
   /**
    * Data source form of the import error.
    */
   public static final TextLiteral ERR_ERROR_IMPORTING_DATASOURCE =
      COLLECTION.new TextLiteral("err_error_importing_datasource",
      "An error occurred while importing data source {0}. {1}");

   /**
    * Download error for a workbook, with the same two slots.
    */
   public static final TextLiteral ERR_ERROR_DOWNLOADING_WORKBOOK =
      COLLECTION.new TextLiteral("err_error_downloading_workbook",
      "An error occurred while downloading workbook {0}. {1}");

   /**
    * Download error for a data source, with the same two slots.
    */
   public static final TextLiteral ERR_ERROR_DOWNLOADING_DATASOURCE =
      COLLECTION.new TextLiteral("err_error_downloading_datasource",
      "An error occurred while downloading data source {0}. {1}");
      
   /**
    * {0} is the list of available sites, shown so the user can correct the value of BP_SITE_NAME.
    */
   public static final TextLiteral ERR_SITE =
      COLLECTION.new TextLiteral("err_site",
      "Tableau Server reports about an error in a site name. The following sites are available: {0}.");

   /**
    * Fixed message with no slots, used when the cache directory is unusable.
    */
   public static final TextLiteral ERR_CACHE_CORRUPTED =
      COLLECTION.new TextLiteral("err_cache_corrupted",
      "Tableau cache directory is corrupted.");
      
   /**
    * {0} is the workbook that failed to parse.
    */
   public static final TextLiteral ERR_PARSE_WORKBOOK = 
      COLLECTION.new TextLiteral("err_parse_workbook",
      "An error occurred while parsing workbook '{0}'.");
   
   /**
    * Three slots in order: code, summary and details, each printed in quotes.
    */
   public static final TextLiteral ERR_SERVER =
      COLLECTION.new TextLiteral("err_server",
      "An error occurred while accessing the server. code: '{0}'; summary: '{1}'; details: '{2}'");
      
}
