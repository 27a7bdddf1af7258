package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** CaErwin9MartImport definition properties */
public class CaErwin9MartImportLiterals extends TextLiteralCollection {

	/**
	 * The constructor is private, so the only instance is the one built just below it. The name
	 * passed to super identifies the collection as a whole. The per-literal keys, such as
	 * "bp_server_name_name", all mirror their field names in lower case. Renaming a field does not
	 * change its key, but changing a key string changes the lookup for that literal.
	 */
	private CaErwin9MartImportLiterals() { super("CaErwin9MartImport"); }
	/**
	 * This line must stay above every TextLiteral field. Static initializers run in text order,
	 * and each field is built with COLLECTION.new TextLiteral(...), an inner-class creation
	 * qualified by this reference. If a literal were declared first, COLLECTION would still be
	 * null when it ran, and the qualified creation would throw NullPointerException, failing
	 * initialization of the whole class. Every literal is bound to the instance held here at the
	 * moment it is created. If the field were later pointed at another object, literals already
	 * created would keep the old one. The texts use {0}, {1} and {2} as positional slots for
	 * caller-supplied values. For example, DETECTED_MODEL expects three values: the model name,
	 * the created date and the modified date, in that order. COULD_NOT_RETRIEVE_MODEL and
	 * COULD_NOT_IMPORT_MODEL expect the model name first and a detail second. Adding or removing a
	 * slot changes what every caller must pass.
	 */
	private static TextLiteralCollection COLLECTION = new CaErwin9MartImportLiterals();
	
	/** This bridge connects to the erwin Data Modeler Workgroup Edition mart using its COM API.
	  * Thus, erwin Data Modeler Workgroup Edition must be installed with a valid license on the machine where the bridge is running.  This erwin installation must be able to connect to and open models in the same mart instance with the same connection information as specified in the bridge parameters.  Successful import depends upon the erwin API connecting to the mart server.
	  * The erwin libraries used are EAL.dll and ERXML.dll
	  * Starting with Erwin Data Modeler 9.8 / 2020 R1, Erwin requires the user to re-confirm the license in the UI  if the tool has not been used for more than 72 hours.
	  * In order to avoid this inconvenience, Erwin Data Modeler should be installed through the 'Offline Activation' email process  which is available only on a node locked license.
	  * 
	  * ERWIN WINDOWS USER:
	  * The bridge must run on behalf of the Windows user that can run the erwin software.
	  * If the bridge is running as part of a Windows desktop application, then you must log on windows with that user.
	  * If the bridge is running as part of a Windows service, then go to the Windows services and click on the 'Properties' menu of such service, go to the 'Log On' tab,  select 'This account' and specify the same user name and password used as Windows session when testing connectivity from erwin to the mart, and restart the Windows service.
	  * 
	  * ERWIN WINDOWS COM API:
	  * The bridge uses the Erwin Windows COM API via simple scripts (ErwinApi.js and ErwinXml.js).
	  * If these scripts are not working properly, contact Erwin support to debug the issue (which may require re-installing erwin).
	  * The scripts can be tested as follows:
	  * cscript.exe //E:jscript //Nologo .\conf\MIRModelBridgeTemplate\ERwin\ERwinApi.js -version 9 -GetVersion
	  * cscript.exe //E:jscript //Nologo .\conf\MIRModelBridgeTemplate\ERwin\ERwinXml.js -version 9 -from eMovies.erwin -to eMovies.xml -log eMoviesLog.txt
	  * 
	  * FREQUENTLY ASKED QUESTIONS
	  * 
	  * Q: What are the supported versions?
	  * A: The bridges should work with all versions of 9.x.
	  * Only Marts using SQLServer and Oracle databases are supported.
	  * Marts on Oracle databases are only supported with erwin and Mart version 9.1 or later.
	  *
	  * Q: What are the required configuration steps to support large models?
	  * A: First, configure the Mart server with larger java memory settings for the Tomcat application server.
	  * Read this Knowledge Base article for details: http://erwin-knowledgebase.com/index.php?View=entry&EntryID=3724
	  * Then, configure MIMB with larger java memory settings to use in the bridge.
	  * Update the file $MetaIntegration/conf/conf.properties with appropriate -Xmx parameter for a 64 bit JVM, for example:
	  * M_JAVA_HOME=..\jre
	  * M_JAVA_OPTIONS=-Xmx7G
	  * The bridge Miscellaneous parameter can also be used to specify the amount of java memory to allocate.
	  * 
	  * WARNING ON POTENTIAL POPUP MESSAGES
	  * 
	  * When importing .erwin models, there is a possibility that erwin may present a popup window that is unavailable for the bridge to respond to.
	  * The result is the bridge will hang during import. A possible workaround recommended by the vendor is to modify the registry as follows, to avoid popup messages:
	  * * Edit the registry on the machine where the bridge is running, using Regedit.exe
	  * * Look for the key:
	  * for version 9.0 to 9.6: HKEY_CURRENT_USER\Software\CA\ERwin Data Modeler\9.0\Messages
	  * for version 9.7: HKEY_CURRENT_USER\Software\erwin\Data Modeler\9.7\Messages
	  * * Add data 'GDM-46=1;' to the value 'Message Status' */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_CAERWIN9MART_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_caerwin9mart_import_description", "This bridge connects to the erwin Data Modeler Workgroup Edition mart using its COM API.\nThus, erwin Data Modeler Workgroup Edition must be installed with a valid license on the machine where the bridge is running.  This erwin installation must be able to connect to and open models in the same mart instance with the same connection information as specified in the bridge parameters.  Successful import depends upon the erwin API connecting to the mart server.\nThe erwin libraries used are EAL.dll and ERXML.dll\nStarting with Erwin Data Modeler 9.8 / 2020 R1, Erwin requires the user to re-confirm the license in the UI  if the tool has not been used for more than 72 hours.\nIn order to avoid this inconvenience, Erwin Data Modeler should be installed through the 'Offline Activation' email process  which is available only on a node locked license.\n\nERWIN WINDOWS USER:\nThe bridge must run on behalf of the Windows user that can run the erwin software.\nIf the bridge is running as part of a Windows desktop application, then you must log on windows with that user.\nIf the bridge is running as part of a Windows service, then go to the Windows services and click on the 'Properties' menu of such service, go to the 'Log On' tab,  select 'This account' and specify the same user name and password used as Windows session when testing connectivity from erwin to the mart, and restart the Windows service.\n\nERWIN WINDOWS COM API:\nThe bridge uses the Erwin Windows COM API via simple scripts (ErwinApi.js and ErwinXml.js).\nIf these scripts are not working properly, contact Erwin support to debug the issue (which may require re-installing erwin).\nThe scripts can be tested as follows:\ncscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinApi.js -version 9 -GetVersion\ncscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinXml.js -version 9 -from eMovies.erwin -to eMovies.xml -log eMoviesLog.txt\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What are the supported versions?\nA: The bridges should work with all versions of 9.x.\nOnly Marts using SQLServer and Oracle databases are supported.\nMarts on Oracle databases are only supported with erwin and Mart version 9.1 or later.\n\nQ: What are the required configuration steps to support large models?\nA: First, configure the Mart server with larger java memory settings for the Tomcat application server.\nRead this Knowledge Base article for details: http://erwin-knowledgebase.com/index.php?View=entry&EntryID=3724\nThen, configure MIMB with larger java memory settings to use in the bridge.\nUpdate the file $MetaIntegration/conf/conf.properties with appropriate -Xmx parameter for a 64 bit JVM, for example:\nM_JAVA_HOME=..\\jre\nM_JAVA_OPTIONS=-Xmx7G\nThe bridge Miscellaneous parameter can also be used to specify the amount of java memory to allocate.\n\nWARNING ON POTENTIAL POPUP MESSAGES\n\nWhen importing .erwin models, there is a possibility that erwin may present a popup window that is unavailable for the bridge to respond to.\nThe result is the bridge will hang during import. A possible workaround recommended by the vendor is to modify the registry as follows, to avoid popup messages:\n* Edit the registry on the machine where the bridge is running, using Regedit.exe\n* Look for the key:\nfor version 9.0 to 9.6: HKEY_CURRENT_USER\\Software\\CA\\ERwin Data Modeler\\9.0\\Messages\nfor version 9.7: HKEY_CURRENT_USER\\Software\\erwin\\Data Modeler\\9.7\\Messages\n* Add data 'GDM-46=1;' to the value 'Message Status'");
	
	/** Server name */
	public static final TextLiteralCollection.TextLiteral BP_SERVER_NAME_NAME = COLLECTION.new TextLiteral("bp_server_name_name", "Server name");
	/** Specify here the Mart Server you want to connect to.
	  * For example: localhost */
	public static final TextLiteralCollection.TextLiteral BP_SERVER_NAME_DESC = COLLECTION.new TextLiteral("bp_server_name_desc", "Specify here the Mart Server you want to connect to.\nFor example: localhost");
	/** localhost */
	public static final TextLiteralCollection.TextLiteral BP_SERVER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_server_name_default", "localhost");
	
	/** Server port */
	public static final TextLiteralCollection.TextLiteral BP_SERVER_PORT_NAME = COLLECTION.new TextLiteral("bp_server_port_name", "Server port");
	/** Specify here the network port number to connect to, on the Mart Server. */
	public static final TextLiteralCollection.TextLiteral BP_SERVER_PORT_DESC = COLLECTION.new TextLiteral("bp_server_port_desc", "Specify here the network port number to connect to, on the Mart Server.");
	/** 18170 */
	public static final TextLiteralCollection.TextLiteral BP_SERVER_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_server_port_default", "18170");
	
	/** Use IIS */
	public static final TextLiteralCollection.TextLiteral BP_USE_IIS_NAME = COLLECTION.new TextLiteral("bp_use_iis_name", "Use IIS");
	/** This optional parameter is applicable if the Mart server is configured with Microsoft IIS web server.
	  * 'True' - Connects to MartServer using IIS, the port number may be dynamically assigned.
	  * 'False' - Use the specified port number to connect to MartServer, in which case the port number must be specified. */
	public static final TextLiteralCollection.TextLiteral BP_USE_IIS_DESC = COLLECTION.new TextLiteral("bp_use_iis_desc", "This optional parameter is applicable if the Mart server is configured with Microsoft IIS web server.\n'True' - Connects to MartServer using IIS, the port number may be dynamically assigned.\n'False' - Use the specified port number to connect to MartServer, in which case the port number must be specified.");
	
	/** Use SSL */
	public static final TextLiteralCollection.TextLiteral BP_USE_SSL_NAME = COLLECTION.new TextLiteral("bp_use_ssl_name", "Use SSL");
	/** This optional parameter is controls the type of connection to the MartServer.
	  * 'True' - Connects to MartServer using SSL (encrypted HTTPS connection).
	  * 'False' - Connect to MartServer using a standard HTTP connection.
	  * 
	  * This parameter is only applicable for erwin Mart version 9.1 or later. */
	public static final TextLiteralCollection.TextLiteral BP_USE_SSL_DESC = COLLECTION.new TextLiteral("bp_use_ssl_desc", "This optional parameter is controls the type of connection to the MartServer.\n'True' - Connects to MartServer using SSL (encrypted HTTPS connection).\n'False' - Connect to MartServer using a standard HTTP connection.\n\nThis parameter is only applicable for erwin Mart version 9.1 or later.");
	
	/** Application name */
	public static final TextLiteralCollection.TextLiteral BP_APPLICATION_NAME_NAME = COLLECTION.new TextLiteral("bp_application_name_name", "Application name");
	/** Specify here the name of the application to connect to, on the Mart Server. */
	public static final TextLiteralCollection.TextLiteral BP_APPLICATION_NAME_DESC = COLLECTION.new TextLiteral("bp_application_name_desc", "Specify here the name of the application to connect to, on the Mart Server.");
	/** MartServer */
	public static final TextLiteralCollection.TextLiteral BP_APPLICATION_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_application_name_default", "MartServer");
	
	/** Authentication */
	public static final TextLiteralCollection.TextLiteral BP_AUTHENTICATION_NAME = COLLECTION.new TextLiteral("bp_authentication_name", "Authentication");
	/** Specify here the authentication mode you want to use:
	  * 
	  * 'Server Authentication' - Mart Server user name and password.
	  * 
	  * 'Windows Authentication' - windows username and password for secure database access.
	  * 
	  * In Windows Authentication mode, the bridge parameters 'User name' and 'password' are not used.  Instead, the login credentials are inferred from the current windows session running the bridge.  If the bridge is executed from a parent application running as a windows service, the bridge uses the credentials under which the windows service was started. */
	public static final TextLiteralCollection.TextLiteral BP_AUTHENTICATION_DESC = COLLECTION.new TextLiteral("bp_authentication_desc", "Specify here the authentication mode you want to use:\n\n'Server Authentication' - Mart Server user name and password.\n\n'Windows Authentication' - windows username and password for secure database access.\n\nIn Windows Authentication mode, the bridge parameters 'User name' and 'password' are not used.  Instead, the login credentials are inferred from the current windows session running the bridge.  If the bridge is executed from a parent application running as a windows service, the bridge uses the credentials under which the windows service was started.");
	/** Server Authentication */
	public static final TextLiteralCollection.TextLiteral BP_AUTHENTICATION_ENUM_SERVER = COLLECTION.new TextLiteral("bp_authentication_enum_server", "Server Authentication");
	/** Windows Authentication */
	public static final TextLiteralCollection.TextLiteral BP_AUTHENTICATION_ENUM_WINDOWS = COLLECTION.new TextLiteral("bp_authentication_enum_windows", "Windows Authentication");
	
	/** User name */
	public static final TextLiteralCollection.TextLiteral BP_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_user_name_name", "User name");
	/** Specify here your user name for Server Authentication. In Windows Authentication mode, this parameter is not used. */
	public static final TextLiteralCollection.TextLiteral BP_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_user_name_desc", "Specify here your user name for Server Authentication. In Windows Authentication mode, this parameter is not used.");
	
	/** Password */
	public static final TextLiteralCollection.TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	/** Specify here your user password for Server Authentication. In Windows Authentication mode, this parameter is not used. */
	public static final TextLiteralCollection.TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "Specify here your user password for Server Authentication. In Windows Authentication mode, this parameter is not used.");
	
	/** Model */
	public static final TextLiteralCollection.TextLiteral BP_MODEL_SELECTION_NAME = COLLECTION.new TextLiteral("bp_model_selection_name", "Model");
	/** Specify here the erwin model locator string.
	  * For example: mart://Mart/Samples/eMovies */
	public static final TextLiteralCollection.TextLiteral BP_MODEL_SELECTION_DESC = COLLECTION.new TextLiteral("bp_model_selection_desc", "Specify here the erwin model locator string.\nFor example: mart://Mart/Samples/eMovies");
	
	/** Models */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_SUBSET_NAME = COLLECTION.new TextLiteral("bp_repository_subset_name", "Models");
	/** Specify here a list of erwin model locator strings, separated by semicolon.
	  * For example: mart://Mart/Samples/eMovies */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_SUBSET_DESC = COLLECTION.new TextLiteral("bp_repository_subset_desc", "Specify here a list of erwin model locator strings, separated by semicolon.\nFor example: mart://Mart/Samples/eMovies");
	
	/** Browse mode */
	public static final TextLiteralCollection.TextLiteral BP_BROWSE_MODE_NAME = COLLECTION.new TextLiteral("bp_browse_mode_name", "Browse mode");
	/** Specifies what will be retrieved when browsing for available objects in the Mart:
	  * 
	  * 'Libraries and Models' - The tree of Libraries and Models is retrieved. This is the default mode.
	  * 
	  * 'Libraries only' - Only of the list of Libraries is retrieved.  Only libraries may be selected in this mode.  This mode is more efficient on large Marts. */
	public static final TextLiteralCollection.TextLiteral BP_BROWSE_MODE_DESC = COLLECTION.new TextLiteral("bp_browse_mode_desc", "Specifies what will be retrieved when browsing for available objects in the Mart:\n\n'Libraries and Models' - The tree of Libraries and Models is retrieved. This is the default mode.\n\n'Libraries only' - Only of the list of Libraries is retrieved.  Only libraries may be selected in this mode.  This mode is more efficient on large Marts.");
	/** Libraries and Models */
	public static final TextLiteralCollection.TextLiteral BP_BROWSE_MODE_ENUM_ALL = COLLECTION.new TextLiteral("bp_browse_mode_enum_all", "Libraries and Models");
	/** Libraries only */
	public static final TextLiteralCollection.TextLiteral BP_BROWSE_MODE_ENUM_LIBRARIES = COLLECTION.new TextLiteral("bp_browse_mode_enum_libraries", "Libraries only");
	
	/** An erwin COM API error occured: {0} */
	public static final TextLiteralCollection.TextLiteral MODELMART_ERROR = COLLECTION.new TextLiteral("modelmart_error", "An erwin COM API error occured: {0}");
	/** Could not connect to the mart. {0} */
	public static final TextLiteralCollection.TextLiteral CANNOT_CONNECT_TO_MODELMART = COLLECTION.new TextLiteral("cannot_connect_to_modelmart", "Could not connect to the mart. {0}");
	/** Retrieving model '{0}' */
	public static final TextLiteralCollection.TextLiteral RETRIEVING_MODEL = COLLECTION.new TextLiteral("retrieving_model", "Retrieving model '{0}'");
	/** Could not retrieve model '{0}' {1} */
	public static final TextLiteralCollection.TextLiteral COULD_NOT_RETRIEVE_MODEL = COLLECTION.new TextLiteral("could_not_retrieve_model", "Could not retrieve model '{0}' {1}");
	/** Importing model '{0}' */
	public static final TextLiteralCollection.TextLiteral IMPORTING_MODEL = COLLECTION.new TextLiteral("importing_model", "Importing model '{0}'");
	/** Could not import model '{0}' {1} */
	public static final TextLiteralCollection.TextLiteral COULD_NOT_IMPORT_MODEL = COLLECTION.new TextLiteral("could_not_import_model", "Could not import model '{0}' {1}");
	/** Processing model '{0}' dependency on source model '{1}' */
	public static final TextLiteralCollection.TextLiteral PROCESSING_MODEL_SOURCE = COLLECTION.new TextLiteral("processing_model_source", "Processing model '{0}' dependency on source model '{1}'");
	/** No model(s) could be imported */
	public static final TextLiteralCollection.TextLiteral NO_MODEL = COLLECTION.new TextLiteral("no_model", "No model(s) could be imported");
	/** Could not process the dependency because the source model '{0}' has not been imported */
	public static final TextLiteralCollection.TextLiteral MODEL_SOURCE_MISSING = COLLECTION.new TextLiteral("model_source_missing", "Could not process the dependency because the source model '{0}' has not been imported");
	/** Processing model source dependencies... */
	public static final TextLiteralCollection.TextLiteral PROCESSING_MODEL_SOURCES = COLLECTION.new TextLiteral("processing_model_sources", "Processing model source dependencies...");
	/** Detected model '{0}' created on '{1}' modified on '{2}' */
	public static final TextLiteralCollection.TextLiteral DETECTED_MODEL = COLLECTION.new TextLiteral("detected_model", "Detected model '{0}' created on '{1}' modified on '{2}'");
}
