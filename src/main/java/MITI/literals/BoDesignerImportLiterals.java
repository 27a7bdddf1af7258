/*
 * Defines a fixed set of user-facing text literals for a bridge that imports universe metadata
 * through a desktop designer's COM API. The set covers a long help text; the labels, descriptions,
 * defaults and choice values of the bridge parameters; and progress, warning and error messages. A
 * single private instance of the class serves as the enclosing collection. Every public constant
 * is built as an inner TextLiteral of that instance and pairs a lowercase key, equal to the field
 * name, with default English text. Static fields initialize top to bottom, so the instance exists
 * before any literal is created.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends the shared literal collection so that the inner TextLiteral type can be instantiated
 * against an instance of this class. Callers use only the public static constants and never an
 * instance.
 */
public class BoDesignerImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the instance held in COLLECTION is the only one. The constructor passes the
	 * collection name to the superclass and does nothing else.
	 */
	private BoDesignerImportLiterals()
	{
		// The collection name is fixed here, and every literal below is created against the
		// instance carrying it.
		super("BoDesignerImport");
	}
	/**
	 * Must stay above every literal, because static fields initialize in textual order. A
	 * qualified inner-class creation on a null outer reference throws NullPointerException, so
	 * moving this line down would make class initialization fail. The field is assigned once here
	 * and is read only by the initializers below.
	 */
	private static TextLiteralCollection COLLECTION = new BoDesignerImportLiterals();

	// Bridge description
	public static final TextLiteral BRIDGE_SPEC_BODESIGNER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_bodesigner_import_description",
		"This bridge relies on the Business Objects Designer OLE/COM API in order to import metadata from a Universe.  Therefore, SAP BusinessObjects Universe Designer must be properly installed on the computer executing this bridge.\n" +
		"\n" +
		"If unsure whether Designer is installed properly, be sure to check the following:\n" +
		"- Designer must be executed as a windows application on the machine that runs the bridge.  It generally is installed as part of the BO \"desktop\" tools.\n" +
		"- for the API to work, Designer must be executed as a COM/ActiveX component, i.e., the Designer COM/ActiveX component must be properly registered.  You may check that a key exists in the windows registry in HKEY_CLASSES_ROOT\\Designer.Application.\n" +
		"\n" +
		"Also, at bridge runtime be sure that you have:\n" +
		"- valid login access to a BO repository server (the bridge must login to the BO platform)\n" +
		"- a valid database connection to the data warehouse for the model you want to convert.\n" +
		"\n" +
		"There is a tool available from SAP BusinessObjects which can test for some connectivity issues.  Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.  You must login with the same credentials as you use with the MIMB bridge.  Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n" +
		"\n" +
		"In addition, one may customize the configuration file used to control what tests are performed.  It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects  client installation.\n" +
		"\n" +
		"If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.  Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n" +
		"\n" +
		"Additional notes:\n" +
		"- The database connection is used to detect the database type but it is not required.\n" +
		"- For BO 5.x, 6.x, 11.5, 12.x, 14.x there is the option of connecting to the server in standalone (no CMS) mode, if the bridge is running on the server.\n" +
		"- For BO 11.0 there is no standalone mode and you must have a valid login.\n" +
		"\n" +
		"\n" +
		"FREQUENTLY ASKED QUESTIONS\n" +
		"\n" +
		"Q: What username and password should I supply into the BO login window?\n" +
		"A: If your company is using a network installation of Business Objects with a BO Repository managing users and access rights, please provide a BO username and password, the same way you would open the universe with BO Designer.\n" +
		"For example: supervisor (versions 5.x and 6.x) or Administrator (versions 11.x, 12.x, 14.x)\n" +
		"If you are not sure about which username and password to use, you should contact your company BO system administrator.\n" +
		"For version 11.x (XI), 12.x (XI R3), 14.x (XI R4) the user should be a member of BusinessObjects groups:\n" +
		"- 'Universe Designer Users' to be able to open universes.\n" +
		"\n" +
		"Q: The bridge fails to complete for an unknown reason, what can I do ?\n" +
		"A: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'.\n" +
		"The application may display an error in a pop-up window.\n" +
		"\n" +
		"Q: How should I understand the warning message: The Connection 'DB' is not working?\n" +
		"A: This indicates that the database connection specified for the universe is not working.  The bridge uses the connection to determine the universe's database type and the valid expressions functions associated to it.\n" +
		"Please check the universe connection is working properly in Designer.\n" +
		"\n" +
		"Q: Can this bridge run from an application server as a Windows service?\n" +
		"A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n" +
		"\n" +
		"SUPPORT\n" +
		"\n" +
		"Q: How do I provide information to help the support team reproduce an issue?\n" +
		"A: Provide the following files:\n" +
		"- Business Objects Designer 5.x and 6.x: open the universe in Designer, select 'Save for all users', and save it as a UNV file.\n" +
		"\n" +
		"- Business Objects Designer 11.x and 12.x (XI): create a Business Intelligence Archive file (*.BIAR) using the Business Objects Import Wizard utility (ImportWiz.exe) and include the universe in it.\n" +
		"\n" +
		"- Business Objects Designer 14.x  (XI R4):  using Lifecycle Management Console create promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n" +
		"1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n" +
		"2. Select New Job.\n" +
		"3. Enter the name, description, and keywords for the job in the appropriate fields.\n" +
		"4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n" +
		"5. From the Source drop-down list, select the current system.\n" +
		"If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the username and password.\n" +
		"6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n" +
		"7. Click Create. A new job is created and stored in the CMS repository of the current system.\n" +
		"8. Add Infoobjects to the Job (including universes and connections of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n" +
		"9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n" +
		"10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n" +
		"Send the BIAR file to support team.");

	// Bridge parameters
	public static final TextLiteral BP_REPOSITORY_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_name_name", "System");

	/**
	 * Describes the login target in two cases split by product version. For 11.x and 12.x it is a
	 * central server name, with an optional cms:port@cluster form such as
	 * localhost:6400@MYCLUSTER. For 5.x and 6.x it is a repository name, and the text says an
	 * empty value gives an offline login.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_name_desc",
		"Enter here the name of the Business Objects repository to login to.\n" +
		"\n" +
		"- For Business Objects version 11.x and 12.x (XI), it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n" +
		"\n" +
		"- For Business Objects version 5.x and 6.x, it is the name of the repository defined by the Supervisor application, for example: bomain.  If this parameter is empty, Designer will perform an Offline login.  A standalone installation of Business Objects does not require you to login.");

	/**
	 * Empty default text, so no system name is preset.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_name_default", "");

	/**
	 * Label of the user-name parameter. It shares the "bp_repository_" key prefix with the system,
	 * password and authentication parameters that make up the login.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_user_name_name", "User name");

	/**
	 * Explains when the value may be left blank: a standalone installation needs no login, and
	 * omitting it brings up the login dialog, which remote runs avoid by filling it in. The text
	 * is joined from several pieces, one of which carries two lines of its own.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_user_name_desc",
		"A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.\n" +
		"A standalone installation of BO does not require such identification.\n" +
		"For example: supervisor (versions 5.x and 6.x) or Administrator (versions 11.x and 12.x)\n" +
		"If you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login username and password.\n" +
		"In order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this parameter value.\n" + "For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n- 'Universe Designer Users' to be able to open universes.");

	/**
	 * Empty default, so the dialog case described above applies unless a user name is supplied.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_name_default", "");

	/**
	 * Label of the password parameter, the third part of the login alongside system and user name.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository_user_password_name", "Password");

	/**
	 * Repeats the user-name guidance about the dialog fallback. Keep the two texts in step, since
	 * both describe the same behaviour.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository_user_password_desc",
		"A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.  A standalone installation of BO does not require such identification.\n" +
		"\n" +
		"If you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login username and password.\n" +
		"\n" + "In order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this parameter value.");

	/**
	 * Empty default, matching the other login parameters.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_password_default", "");

	/**
	 * Label of the parameter naming a universe stored in a repository, the alternative to the file
	 * parameter that follows.
	 */
	public static final TextLiteral BP_UNIVERSE_REPOSITORY_PATH_NAME = COLLECTION.new TextLiteral("bp_universe_repository_path_name", "Universe repository path");

	/**
	 * Documents two path formats: a folder path for 11.x and 12.x, and Domain/Name such as
	 * Universe/efashion for 5.x and 6.x. The download messages further down take the same pieces:
	 * a domain and repository for the older form, a folder for the newer.
	 */
	public static final TextLiteral BP_UNIVERSE_REPOSITORY_PATH_DESC = COLLECTION.new TextLiteral("bp_universe_repository_path_desc",
		"This parameter is used to access a specific universe stored in a BusinessObjects Repository.\n" +
		"\n" +
		"Specify the path of the universe, and the bridge will connect to the Repository, import (download) the universe, and read its metadata.\n" +
		"\n" +
		"For Business Objects version 11.x and 12.x (XI), the format of universe path is: {/UniverseFolder}*/UniverseName.  Example: /Xtreme Sample Universe\n" +
		"\n" +
		"For Business Objects version 5.x and 6.x, the format of universe path is: UniverseDomain/UniverseName. Example: Universe/efashion");

	/**
	 * Empty default, so no repository path is preset.
	 */
	public static final TextLiteral BP_UNIVERSE_REPOSITORY_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_universe_repository_path_default", "");

	/**
	 * Label of the parameter for a local universe file, the other way of naming the input besides
	 * the repository path.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");

	/**
	 * One-line description. The open-failure message further down reports a file name in its {0}.
	 */
	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "The import path name corresponds to the name of the Universe FILE to import.");

	/**
	 * Empty default, as for the repository path.
	 */
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

	/**
	 * Begins a parameter made of a name, a description and two choice literals, with no default
	 * literal of its own. The description names 'Physical' as the default instead.
	 */
	public static final TextLiteral BP_TABLE_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_table_design_level_name", "Table design level");

	/**
	 * The quoted choices 'Logical and physical' and 'Physical' must match the two enum literals
	 * below word for word. Otherwise users read options that the choice list does not show.
	 */
	public static final TextLiteral BP_TABLE_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_table_design_level_desc",
		"This parameter controls the design level of the imported tables.\n" +
		"\n" +
		"It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support the concept where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n" +
		"\n" +
		"Please set the parameter to:\n" +
		"'Logical and physical' - If you would like the tables to appear both in the logical view and in the physical view of the model.\n" +
		"'Physical' - If you would like tables to appear only in the physical view of the model (default).");

	/**
	 * Choice text that the description quotes as the default option.
	 */
	public static final TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL = COLLECTION.new TextLiteral("bp_table_design_level_enum_physical", "Physical");

	/**
	 * Second choice; its text is quoted verbatim in the description.
	 */
	public static final TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = COLLECTION.new TextLiteral("bp_table_design_level_enum_logical_and_physical", "Logical and physical");

	/**
	 * Label of the parameter choosing how nested classes map to packages. It has three choice
	 * literals and no default literal.
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_NAME = COLLECTION.new TextLiteral("bp_class_representation_name", "Class representation");

	/**
	 * The three mappings differ only in which classes become packages: none, only classes with
	 * subclasses, or every class. For a class A holding subclass B, where B has no subclasses, the
	 * flat form creates no package, the simplified form creates one for A, and the full form
	 * creates packages for A and B. Classes holding objects become dimensions in all three.
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_DESC = COLLECTION.new TextLiteral("bp_class_representation_desc",
		"This parameter controls how the tree structure of Classes and subClasses should be imported.  The bridge will import each Class containing Objects as a Dimension (as defined by the CWM OLAP standard).  In addition, Classes and subClasses can also be imported as a tree of Packages (as defined by the CWM and UML standards).\n\n"
											+ "'As a flat structure' - No Packages are created (default).\n"
											+ "'As a simplified tree structure' - A Package is created for each Class with subClasses.\n"
											+ "'As a full tree structure' - A Package is created for each Class.");

	/**
	 * First choice, the default per the description; its text matches the quoted 'As a flat
	 * structure'.
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE = COLLECTION.new TextLiteral("bp_class_representation_enum_as_a_flat_structure", "As a flat structure");

	/**
	 * Second choice, matching the quoted 'As a simplified tree structure'.
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE = COLLECTION.new TextLiteral("bp_class_representation_enum_as_a_simplified_tree_structure", "As a simplified tree structure");

	/**
	 * Third choice, matching the quoted 'As a full tree structure'.
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE = COLLECTION.new TextLiteral("bp_class_representation_enum_as_a_full_tree_structure", "As a full tree structure");

	/**
	 * Label of a parameter that has only a name and a description here, with no choice or default
	 * literals.
	 */
	public static final TextLiteral BP_INCLUDE_LIST_OF_VALUES_NAME = COLLECTION.new TextLiteral("bp_include_list_of_values_name", "Include List of Values");

	/**
	 * States that the option is off by default and costs import time, because the lists are read
	 * through the API. The progress messages BODES_I_IMPORTING_LOVS and BODES_I_IMPORTING_LOV
	 * cover lists of values.
	 */
	public static final TextLiteral BP_INCLUDE_LIST_OF_VALUES_DESC = COLLECTION.new TextLiteral("bp_include_list_of_values_desc",
		"This parameter controls how the bridge should import the List of Values associated to Objects.  Since the target tool may not be able to display such a list, this algorithm is not enabled by default.   Importing the List of Values via the Business Objects API also requires more time to perform the import.");

	/**
	 * Label of the execution-mode parameter, whose two choices follow its description.
	 */
	public static final TextLiteral BP_SILENT_EXECUTION_NAME = COLLECTION.new TextLiteral("bp_silent_execution_name", "Silent execution");

	/**
	 * Contrasts the two modes. Silent blocks pop-ups and needs no user but may end with an unknown
	 * error; interactive shows them so a user can resolve problems. The help text's
	 * troubleshooting answer points to the interactive choice for that reason. The quoted names
	 * must match the two enum literals below.
	 */
	public static final TextLiteral BP_SILENT_EXECUTION_DESC = COLLECTION.new TextLiteral("bp_silent_execution_desc",
		"Specify here whether to execute in interactive or silent mode.\n" +
		"\n" +
		"'Silent' - The application runs in silent mode, pop-up windows and message boxes are blocked.  This mode does not require user intervention, but may cause execution termination with unknown error.\n" +
		"\n" +
		"'Interactive' - The application runs in interactive mode, allowing pop-up windows and message boxes.  This mode may require user intervention to acknowledge pop-up windows, and allows the user to resolve issues during execution.\n" +
		"\n" + "The default execution mode is 'Silent'.");

	/**
	 * Choice text the description quotes as the default mode.
	 */
	public static final TextLiteral BP_SILENT_EXECUTION_ENUM_SILENT = COLLECTION.new TextLiteral("bp_silent_execution_enum_silent", "Silent");

	/**
	 * Choice text quoted both in this parameter's description and in the help text's
	 * troubleshooting answer.
	 */
	public static final TextLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE = COLLECTION.new TextLiteral("bp_silent_execution_enum_interactive", "Interactive");

	/**
	 * Label of a true/false parameter. It has no enum literals, and its description quotes 'True'
	 * and 'False' directly.
	 */
	public static final TextLiteral BP_CLOSE_AFTER_EXECUTION_NAME = COLLECTION.new TextLiteral("bp_close_after_execution_name", "Close after execution");

	/**
	 * Explains that the application runs on the bridge's own machine, so on a remote server the
	 * value should be 'True' or the application stays running there. The description names closing
	 * as the default.
	 */
	public static final TextLiteral BP_CLOSE_AFTER_EXECUTION_DESC = COLLECTION.new TextLiteral("bp_close_after_execution_desc",
		"Close the Business Objects application after importing the model. By default the tool will be closed.\n" +
		"\n" +
		"'False' - The application is left open on the desktop after the bridge has run.\n" +
		"'True' - The application is closed after the bridge has run.\n" +
		"\n" +
		"Note that the application is started on the same machine where this bridge is running.\n" +
		"\n" +
		"If running this bridge remotely on a distant server, this parameter should be set to 'True', otherwise the application will be left running on the server.");

	/**
	 * Label of the login authentication parameter, which has five choice literals and no default
	 * literal.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME = COLLECTION.new TextLiteral("bp_repository_authentication_mode_name", "Authentication mode");

	/**
	 * Limits the parameter to version 11.0 and later and lists five modes, noting that
	 * 'Standalone' is not offered for 11.0 itself; the help text's notes repeat that rule. Each
	 * quoted mode name must match one enum literal below.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC = COLLECTION.new TextLiteral("bp_repository_authentication_mode_desc",
		"Select the login authentication mode to be performed.\n" +
		"\n" +
		"This parameter is only applicable to version 11.0 and greater.\n" +
		"For versions 5.x and 6.x, this parameter is ignored.\n" +
		"\n" +
		"'Enterprise' - Business Objects Enterprise login.\n" +
		"'LDAP' - Login using an LDAP server.\n" +
		"'Windows AD' - Login using a Windows Active Directory server.\n" +
		"'Windows NT' - Login using a Windows NT domain server.\n" +
		"'Standalone' - Standalone (no CMS), not available in version 11.0\n" +
		"\n" + "The default authentication mode is 'Enterprise'.");

	/**
	 * Default mode per the description.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_enterprise", "Enterprise");

	/**
	 * Directory-server login; the label is the bare acronym.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_ldap", "LDAP");

	/**
	 * Login through an Active Directory server, shown as 'Windows AD'.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_ad", "Windows AD");

	/**
	 * Login through an NT domain server.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_nt", "Windows NT");

	/**
	 * Mode with no central server. Per the description it is not available for 11.0, and the help
	 * text lists the versions where it is.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_standalone", "Standalone");

	/**
	 * Label of a true/false parameter that covers both joins and contexts.
	 */
	public static final TextLiteral BP_IMPORT_JOINS_NAME = COLLECTION.new TextLiteral("bp_import_joins_name", "Import joins");

	/**
	 * Names 'True' as the default. The text is assembled from three pieces: the first ends in a
	 * newline and the second starts with one, so a blank line separates the question from the two
	 * choices.
	 */
	public static final TextLiteral BP_IMPORT_JOINS_DESC = COLLECTION.new TextLiteral("bp_import_joins_desc", "Specify whether joins and contexts should be imported.\n" + "\n'True' - The joins and contexts are imported. (Default)"
		+ "\n'False' - The joins and contexts are not imported.");

	/**
	 * Label of the matching true/false parameter for hierarchies.
	 */
	public static final TextLiteral BP_IMPORT_HIERARCHIES_NAME = COLLECTION.new TextLiteral("bp_import_hierarchies_name", "Import hierarchies");

	/**
	 * Built the same way as the joins text, with the same blank line and 'True' as the stated
	 * default.
	 */
	public static final TextLiteral BP_IMPORT_HIERARCHIES_DESC = COLLECTION.new TextLiteral("bp_import_hierarchies_desc", "Specify whether hierarchies should be imported.\n" + "\n'True' - The hierarchies are imported. (Default)"
		+ "\n'False' - The hierarchies are not imported.");

	/**
	 * First of the messages. It has one placeholder, {0}, which follows the fixed sentence rather
	 * than sitting inside it.
	 */
	public static final TextLiteral BODES_I_TABLE_IMPORT_ERROR = COLLECTION.new TextLiteral("bodes_i_table_import_error", "An exception was thrown while retrieving a table. {0}");

	/**
	 * One placeholder, the universe file name, shown in quotes.
	 */
	public static final TextLiteral BODES_I_UNABLE_TO_OPEN_INPUT_FILE = COLLECTION.new TextLiteral("bodes_i_unable_to_open_input_file", "Cannot open Universe file '{0}'");

	/**
	 * Two placeholders: {0}, the quoted query, and {1}, trailing text after the sentence.
	 */
	public static final TextLiteral BODES_I_ERROR_PROCESSING_STORED_PROCEDURE_QUERY = COLLECTION.new TextLiteral("bodes_i_error_processing_stored_procedure_query", "Error processing stored procedure query '{0}'. {1}");

	/**
	 * Two placeholders, {0} an error code and {1} a message, for a failed start of the designer
	 * API.
	 */
	public static final TextLiteral BODES_I_CANNOT_START_BODESIGNER = COLLECTION.new TextLiteral("bodes_i_cannot_start_bodesigner", "Could not initialize Business Objects Designer API. Error code={0}. Message: {1}");

	/**
	 * No placeholders; the success counterpart of the failed-start message above.
	 */
	public static final TextLiteral BODES_I_STARTED_BODESIGNER = COLLECTION.new TextLiteral("bodes_i_started_bodesigner", "Started Business Objects Designer API");

	/**
	 * One placeholder, the universe, which is not quoted, unlike most names in these messages.
	 */
	public static final TextLiteral BODES_I_UNABLE_TO_OPEN_UNIVERSE = COLLECTION.new TextLiteral("bodes_i_unable_to_open_universe", "Business Objects Designer could not open the Universe {0}");

	/**
	 * One placeholder, the connection name. The help text's FAQ quotes this message with 'DB' as
	 * its example and explains that the connection only serves to find the database type.
	 */
	public static final TextLiteral BODES_I_CONNECTION_TEST_FAILED = COLLECTION.new TextLiteral("bodes_i_connection_test_failed", "The Connection '{0}' is not working");

	/**
	 * Fixed text with no placeholders, advising a retry once all designer instances are closed.
	 */
	public static final TextLiteral BODES_I_API_ERROR = COLLECTION.new TextLiteral("bodes_i_api_error", "A Business Objects API error occurred, please try again after closing all instances of designer.exe");

	/**
	 * Progress message with one placeholder, the universe name; the step messages that follow have
	 * none.
	 */
	public static final TextLiteral BODES_I_IMPORTING_UNIVERSE = COLLECTION.new TextLiteral("bodes_i_importing_universe", "Importing Universe '{0}'...");

	/**
	 * Step message with no placeholders, like the joins, dimensions, hierarchies and
	 * lists-of-values steps below.
	 */
	public static final TextLiteral BODES_I_IMPORTING_TABLES = COLLECTION.new TextLiteral("bodes_i_importing_tables", "Importing Tables and Columns...");

	/**
	 * Step message for joins; per its description, the import-joins parameter decides whether
	 * joins are read.
	 */
	public static final TextLiteral BODES_I_IMPORTING_JOINS = COLLECTION.new TextLiteral("bodes_i_importing_joins", "Importing Joins...");

	/**
	 * Step message for dimensions, which the class-representation description says are built from
	 * classes holding objects.
	 */
	public static final TextLiteral BODES_I_IMPORTING_DIMENSIONS = COLLECTION.new TextLiteral("bodes_i_importing_dimensions", "Importing Dimensions...");

	/**
	 * Step message for hierarchies, which the import-hierarchies parameter governs.
	 */
	public static final TextLiteral BODES_I_IMPORTING_HIERARCHIES = COLLECTION.new TextLiteral("bodes_i_importing_hierarchies", "Importing Hierarchies...");

	/**
	 * Plural step message. BODES_I_IMPORTING_LOV further down names a single list in {0}, and the
	 * two keys differ only by the trailing s.
	 */
	public static final TextLiteral BODES_I_IMPORTING_LOVS = COLLECTION.new TextLiteral("bodes_i_importing_lovs", "Importing Lists of Values...");

	/**
	 * One placeholder, the type whose list of values could not be read.
	 */
	public static final TextLiteral BODES_I_UNKNOWN_LOV_TYPE = COLLECTION.new TextLiteral("bodes_i_unknown_lov_type", "Could not decode list of values for type '{0}'");

	/**
	 * Step message with no placeholders.
	 */
	public static final TextLiteral BODES_I_POST_PROCESSING = COLLECTION.new TextLiteral("bodes_i_post_processing", "Post-processing the imported universe...");

	/**
	 * Step message with no placeholders; INVALID_EXPRESSION below reports one failing expression.
	 */
	public static final TextLiteral BODES_I_PARSING_EXPRESSIONS = COLLECTION.new TextLiteral("bodes_i_parsing_expressions", "Parsing expressions...");

	/**
	 * One placeholder, the schema name; the qualifier message below has the same form.
	 */
	public static final TextLiteral BODES_I_CURRENT_OWNER = COLLECTION.new TextLiteral("bodes_i_current_owner", "The universe's current schema is '{0}'");

	/**
	 * One placeholder, the qualifier name.
	 */
	public static final TextLiteral BODES_I_CURRENT_QUALIFIER = COLLECTION.new TextLiteral("bodes_i_current_qualifier", "The universe's current qualifier is '{0}'");

	/**
	 * Four placeholders in sentence order: {0} universe, {1} domain, {2} repository, {3} trailing
	 * text. This matches the Domain/Name form of the repository path described above.
	 */
	public static final TextLiteral BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_DOMAIN_REPO = COLLECTION.new TextLiteral("bodes_i_unable_to_download_universe_domain_repo", "Could not retrieve Universe '{0}' from the domain '{1}' of repository '{2}'. {3}");

	/**
	 * Three placeholders: {0} universe, {1} folder, {2} trailing text. This matches the folder
	 * form of the path.
	 */
	public static final TextLiteral BODES_I_UNABLE_TO_DOWNLOAD_UNIVERSE_FOLDER = COLLECTION.new TextLiteral("bodes_i_unable_to_download_universe_folder", "Could not retrieve Universe '{0}' from the folder '{1}'. {2}");

	/**
	 * Success form of the domain download message, with the same first three placeholders and no
	 * trailing text.
	 */
	public static final TextLiteral BODES_I_DOWNLOADED_UNIVERSE_DOMAIN_REPO = COLLECTION.new TextLiteral("bodes_i_downloaded_universe_domain_repo", "Successfully retrieved Universe '{0}' from the domain '{1}' of repository '{2}'");

	/**
	 * Success form of the folder download message, with two placeholders.
	 */
	public static final TextLiteral BODES_I_DOWNLOADED_UNIVERSE_FOLDER = COLLECTION.new TextLiteral("bodes_i_downloaded_universe_folder", "Successfully retrieved Universe '{0}' from the folder '{1}'");

	/**
	 * Two placeholders, {0} the user name and {1} trailing text. The sentence points the user back
	 * at four login parameters: system, authentication, user name and password.
	 */
	public static final TextLiteral BODES_I_LOGIN_FAILED = COLLECTION.new TextLiteral("bodes_i_login_failed", "Failed to connect as '{0}', check the connection parameters including system, authentication, user name and password. {1}");

	/**
	 * One placeholder, the user name, as in the failure message.
	 */
	public static final TextLiteral BODES_I_LOGIN_SUCCESSFUL = COLLECTION.new TextLiteral("bodes_i_login_successful", "Successfully logged in as '{0}'");

	/**
	 * One placeholder, the version.
	 */
	public static final TextLiteral BODES_I_CONNECTED_VERSION = COLLECTION.new TextLiteral("bodes_i_connected_version", "Connected to Business Objects Designer version {0}");

	/**
	 * One placeholder, the connection name; CONNECTION_NOT_FOUND and BODES_I_TESTING_CONNECTION
	 * take the same kind of argument.
	 */
	public static final TextLiteral BODES_I_LOOKUP_CONNECTION = COLLECTION.new TextLiteral("bodes_i_lookup_connection", "Retrieving connection '{0}'...");

	/**
	 * Two placeholders, {0} the column and then {1} the table, so the column comes first even
	 * though it belongs to the table.
	 */
	public static final TextLiteral BODES_I_DUPLICATE_COLUMN = COLLECTION.new TextLiteral("bodes_i_duplicate_column", "Removing duplicate column '{0}' found in table '{1}'");

	/**
	 * One placeholder, the folder, which relates to the folder form of the repository path.
	 */
	public static final TextLiteral BODES_I_FOLDER_NOT_FOUND = COLLECTION.new TextLiteral("bodes_i_folder_not_found", "Could not find universe folder '{0}'");

	/**
	 * One placeholder, the connection under test; BODES_I_CONNECTION_TEST_FAILED reports a failure
	 * for a connection named the same way.
	 */
	public static final TextLiteral BODES_I_TESTING_CONNECTION = COLLECTION.new TextLiteral("bodes_i_testing_connection", "Testing connection '{0}'...");

	/**
	 * From here on the keys drop the "bodes_i_" prefix, but as everywhere in this class each key
	 * is still the field name in lower case. This message is fixed text with no placeholders.
	 */
	public static final TextLiteral COULD_NOT_DETECT_BO_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_bo_installation", "Could not detect Designer installation. Please verify the software is correctly installed.");

	/**
	 * No placeholders; the counterpart of DETECTED_BO_VERSION below.
	 */
	public static final TextLiteral COULD_NOT_DETECT_BO_VERSION = COLLECTION.new TextLiteral("could_not_detect_bo_version", "Could not detect Designer version.");

	/**
	 * One placeholder, the detected version.
	 */
	public static final TextLiteral DETECTED_BO_VERSION = COLLECTION.new TextLiteral("detected_bo_version", "Detected Designer version '{0}'");

	/**
	 * One placeholder, the unrecognized version; the text asks the user to give the version
	 * explicitly.
	 */
	public static final TextLiteral UNKNOWN_BO_VERSION = COLLECTION.new TextLiteral("unknown_bo_version", "Designer version '{0}' is not recognized by this bridge. Please specify the version explicitly.");

	/**
	 * One placeholder, the class name. The skipped object itself is not named.
	 */
	public static final TextLiteral INVALID_OBJECT_IN_CLASS = COLLECTION.new TextLiteral("invalid_object_in_class", "Class '{0}' contains an invalid object, skipping it.");

	/**
	 * One placeholder, the connection name.
	 */
	public static final TextLiteral CONNECTION_NOT_FOUND = COLLECTION.new TextLiteral("connection_not_found", "Could not find connection '{0}'");

	/**
	 * One placeholder, the name of the linked universe.
	 */
	public static final TextLiteral FOUND_LINKED_UNIVERSE = COLLECTION.new TextLiteral("found_linked_universe", "The universe depends on linked universe '{0}'");

	/**
	 * No placeholders, so the failing link is not named.
	 */
	public static final TextLiteral LINKED_UNIVERSE_ERROR = COLLECTION.new TextLiteral("linked_universe_error", "Could not read dependency on a linked universe");

	/**
	 * Two placeholders, {0} the expression and then {1} the object it belongs to.
	 */
	public static final TextLiteral INVALID_EXPRESSION = COLLECTION.new TextLiteral("invalid_expression", "The expression '{0}' of object '{1}' is not valid.");

	/**
	 * Singular form naming one list, quoted, in {0}.
	 */
	public static final TextLiteral BODES_I_IMPORTING_LOV = COLLECTION.new TextLiteral("bodes_i_importing_lov", "Importing Lists of Values '{0}'");

	/**
	 * One placeholder, the connection type text.
	 */
	public static final TextLiteral UNKNOWN_CONNECTION_TYPE = COLLECTION.new TextLiteral("unknown_connection_type", "Could not recognize the connection type '{0}'");

	/**
	 * Two placeholders: {0} the context name and {1} trailing text after a colon.
	 */
	public static final TextLiteral ERROR_IMPORTING_CONTEXT = COLLECTION.new TextLiteral("error_importing_context", "An error occurred while importing Context '{0}': {1}");

	/**
	 * Same two-placeholder form for custom hierarchies. The default-hierarchy message below
	 * differs only in its adjective and key.
	 */
	public static final TextLiteral ERROR_IMPORTING_CUSTOM_HIERARCHY = COLLECTION.new TextLiteral("error_importing_custom_hierarchy", "An error occurred while importing custom Hierarchy '{0}': {1}");

	/**
	 * Default-hierarchy counterpart with the same two placeholders.
	 */
	public static final TextLiteral ERROR_IMPORTING_DEFAULT_HIERARCHY = COLLECTION.new TextLiteral("error_importing_default_hierarchy", "An error occurred while importing default Hierarchy '{0}': {1}");

	/**
	 * Two placeholders, {0} the connection and {1} its detected type.
	 */
	public static final TextLiteral CONNECTION_TYPE = COLLECTION.new TextLiteral("connection_type", "Detected connection '{0}' type: '{1}'");
}
