/*
 * Holds the import bridge's user-facing English texts as public static final TextLiteral
 * constants, each created through one privately built collection with a lowercase key and its
 * wording. The texts fall into three groups: long help pages, label/help/default/choice texts for
 * each bridge parameter, and progress, warning and error messages with numbered placeholders that
 * callers fill. Every constant is built from the COLLECTION field during static initialization, so
 * that field must stay declared above all of them. The class has no methods; its only code is the
 * private constructor and these field initializers.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection because TextLiteral is an inner class of that type: the
 * COLLECTION.new TextLiteral(...) form used by every constant needs an enclosing collection
 * instance, and the unqualified TextLiteral field type resolves as the inherited member class.
 */
public class BoRepositoryLiterals extends TextLiteralCollection {

	/**
	 * Private, so the one instance is the one stored in COLLECTION; other code reaches the texts
	 * through the static fields and never builds another collection of this kind.
	 */
	private BoRepositoryLiterals() {
		// The single name handed to the parent constructor; every literal below is created against
		// the collection built with it, so changing this string affects all of them at once.
		super("BoRepository");
	}
	
	/**
	 * Has to stay above every literal: static fields are initialized in source order, so a literal
	 * moved above this line would call .new on a still-null COLLECTION and class initialization
	 * would fail with a NullPointerException. Typing it as the parent class is enough for the
	 * inner-class creation syntax.
	 */
	private static TextLiteralCollection COLLECTION = new BoRepositoryLiterals();
	
	/**
	 * Help page for the newer bridge variant, built from adjacent string literals that the
	 * compiler joins with no separator, so each piece has to end with its own "\n" or space or two
	 * sentences run together. Blank lines ("\n\n") split it into sections: requirements,
	 * frequently asked questions and support. Backslashes in file paths are doubled because a
	 * single one starts a Java escape. It quotes the parameter wording 'Add dependent objects =
	 * True', which must keep matching BP_ADD_DEPENDENT_OBJECTS_NAME.
	 */
	public static final TextLiteral BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_borepository11_import_description", 
			"This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below.\n\n"
			+ "JAVA REQUIREMENTS\n"
			+ "BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE.\n"
			+ "The bridge will try to reuse the JRE bundled with the BusinessObjects Client software.\n"
			+ "You may also use the Miscellaneous parameter to point to a Java environment supported by BusinessObjects.\n"
			+ "UNX Universes based on jdbc connections are supported with a 64 bit JVM.\n"
			+ "UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n"
			+ "You may specify the path to a 32 bit JVM in this option, in order to support UNX universes based on an odbc connection.\n\n"

			+ "BUSINESS OBJECTS SDK REQUIREMENTS\n"
			+ "The bridge relies on the SAP BusinessObjects Universe Designer OLE/COM API to import the Universe metadata.  Therefore, SAP BusinessObjects Universe Designer must be properly installed on the machine executing this bridge.\n\n"
			
			+ "The bridge relies on the SAP BusinessObjects Desktop Intelligence COM/OLE API to import the Report metadata.  Therefore, SAP BusinessObjects Desktop Intelligence must be properly installed on the machine executing this bridge.\n\n"
			
			+ "The bridge relies on the SAP BusinessObjects Web Intelligence SDK to import Report metadata.\n"
			+ "For XI versions 4.0 SP6 and newer, the WebIntelligence import bridge uses the WebIntelligence RESTful Web Service SDK.\n"
			+ "For XI versions 4.0 up to SP5, the WebIntelligence import bridge uses the deprecated WebIntelligence Report Engine (Rebean) SDK, which provides limited metadata.\n"
			+ "For XI versions up to 3.x, the WebIntelligence import bridge uses the WebIntelligence Report Engine (Rebean) SDK.\n\n"
			 
			+ "The bridge relies on the Semantic Layer Java SDK to import Information Design Tool (IDT) universe metadata.\n"
			+ "For XI versions 4.1 and newer, the Semantic Layer Java SDK is supported.\n"
			+ "For XI versions 4.0 and older, the Semantic Layer Java SDK is not supported.\n\n"
			
			+ "If unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n"
			+ "- BusinessObjects Information Design Tool can be started on the machine which the bridge runs on.  It generally is installed as part of the BusinessObjects client tools.\n"
			+ "- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n"
			+ "- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n"
			+ "\n"
			+ "The required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\n"
			+ "If the 'SL SDK' folder is not present in the client installation directory:\n" 
			+ "- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n" 
			+ "- Select the Modify option and click Next twice.\n" 
			+ "- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n"
			+ "- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n\n" 
			
			+ "There is a tool available from SAP BusinessObjects which can test for some connectivity issues.   Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.   You must login with the same credentials as you use with the bridge.   Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n\n" 
			+ "In addition, one may customize the configuration file used to control what tests are performed.   It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects client installation.\n\n"
			+ "If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.   Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n\n"
			
			+ "At runtime, the bridge requires the following SAP BusinessObjects 'servers' to be started and enabled on the SAP BusinessObjects environment:\n"
			+ "- for WebIntelligence Report Engine (Rebean) SDK: WebIntelligenceProcessingServer\n"
			+ "- for WebIntelligence RESTful Web Service SDK: WebApplicationContainerServer (applicable for version XI R4.x)\n"
			+ "\n"
			+ "Use the Central Management Console web application to check:\n"
			+ "- Under the 'Servers' menu: the above servers are available and running correctly\n"
			+ "- Under the 'Applications' menu: the 'RESTful Web Service' is available, it may not be installed by default.\n"
			+ "\n"
			+ "The BusinessObjects BI Platform SDK is based on CORBA technology.\n"
			+ "When connecting to a remote server, the CORBA networking layer performs a bi-directional resolution of the server name/address.\n"
			+ "Therefore, it is necessary to ensure that the specified server name/address can be resolved in the client environment.\n"
			+ "The name resolution is usually successful when the client and server are part of the same enterprise network.\n"
			+ "However when connecting from a client network to a server in a different network (for example Amazon AWS),\n"
			+ "it may be necessary to configure an entry in the local host file (C:\\Windows\\System32\\drivers\\etc\\hosts) like so:\n"
			+ "1.2.3.4   servername\n\n"

			+ "FREQUENTLY ASKED QUESTIONS\n"
			+ "Q: What username and password should I supply as BO login?\n"
			+ "A: Please provide a valid BO username and password, the same way you would login with Designer or Desktop Intelligence.\n"
			+ "For example: Administrator\n"
			+ "If you are not sure about which username and password to use, you should contact your BO system administrator.\n"
			+ "For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n"
			+ "- 'Universe Designer Users' to be able to open universes.\n"
			+ "- 'Administrators' to be able to access favorite folders.\n"
			+ "\n"
			+ "Q: The bridge fails to import a UNV universe for an unknown reasons, what can I do ?\n"
			+ "A: Please try running the BusinessObjects Designer bridge to import the UNV universe, and set the parameter 'Execution mode' to 'Interactive'.\n"
			+ "The application may display an error in a popup window.\n"
			+ "\n"
			+ "Q: Why does the Crystal Report Application Server (RAS) fail to start?\n"
			+ "A: Since version 12.0 (XI 3.0), one needs to configure the RAS manually, as follows:\n"
			+ "- Using the CMS Administration web console, enable the Guest account.\n"
			+ "As of version XI 3.0, the Guest account is disabled by default.\n"
			+ "- Using the CMS Administration web console, configure the RAS startup command line with a parameter -ipport to specify a port number that you know to be free.  For example, you can set the ipport switch to specify the default port 1566 with -ipport \"1566\".  For further details, see the BusinessObjects Enterprise Administrator's Guide.\n"
			+ "For older versions 11.x, similar recommendations still apply, the Guest account must be enabled, and the RAS server must be running and enabled.  Use the Central Configuration Manager to check the status of the Report Application Server (RAS).\n"
			+ "\n"
			+ "Q: What report file formats does this bridge support?\n"
			+ "A: This bridge can read the report formats supported by SAP BusinessObjects Desktop Intelligence:\n"
			+ "- BusinessObjects documents (*.rep)\n"
			+ "- BusinessObjects document templates (*.ret)\n"
			+ "- BusinessQuery Files (*.bqy)\n"
			+ "- WebIntelligence 2.x documents (*.wqy)\n"
			+ "- Crystal reports (*.rpt) since version 11\n"
			+ "\n"
			+ "Q: What report file formats are not supported?\n"
			+ "A: BusinessObjects Desktop Intelligence and this bridge do not support:\n"
			+ "- WebIntelligence 6.x documents (*.wid)\n"
			+ "- Crystal reports (*.rpt) prior to version 11\n"
			+ "- Crystal OLAP Analysis reports (*.car)\n"
			+ "\n"
			+ "Q: Can this bridge run from an application server as a Windows service?\n"
			+ "A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n"
			+ "\n"
			+ "Q: What are the recommended firewall settings for running this bridge?\n"
			+ "A: This bridge relies on the BusinessObjects client components to be able to communicate reliably with the BO server.\n"
			+ "Designer, DesktopIntelligence, WebIntelligence and Crystal must be able to logon with the CMS, download and open universes and documents.  If your firewall is not properly configured, the bridge may hang indefinitely, or fail with no clear explanation.  For detailed firewall settings, please ask your system administrator and refer to the BusinessObjects documentation.  Alternatively, you can disable the firewall and check the bridge runs correctly without it.\n"
			+ "\n"
			+ "Q: Why some universe dependent report documents appear missing?\n"
			+ "A: The subsetting by universe feature relies on the BO Repository metadata cache of dependency between universes and report documents,  and therefore works well on production environments where all reports are actively used.  However, in the context of BO Repositories in development and test environments,  some universes and/or report documents may have been redesigned or moved leaving inaccurate dependency information in the BO Repository cache.  In such case, all dependent report documents of a given universe may not be detected.  The BO repository cache can be refreshed by editing such document, refreshing the queries, and saving it back into the BO server.\n"
			+ "In order to verify that a particular document is properly linked to its universes in the BO server cache, you can:\n"
			+ "- Start the CMC administration web console (not InfoView)\n"
			+ "- Navigate through the public folders and find the document you are interested in\n"
			+ "- Display the properties of the document\n"
			+ "- The tab labeled 'Universe' (in versions 11.x) or 'Report Universes' (in versions 12.x) shows the universe dependencies\n"
			+ "\n"
			+ "Q: What are the BO requirements to properly use the BO bridges?\n"
			+ "A: Ensure all the following recommendations are met:\n"
			+ "1. The bridge should be installed on a machine with the SAP BusinessObjects client installation only.  It should not be installed on a machine which has SAP BusinessObjects server.\n"
			+ "2. The bridge should be run as a desktop application, not as a Windows service.\n"
			+ "3. Do not use remote access technologies such as Microsoft Netmeeting, SharedView or Office LiveMeeting,  as COM-based remote access technologies have been known to interfere with the SAP BusinessObjects API's and thus bridge function.\n"
			+ "4. Ensure that there are no firewall restrictions for access to the SAP BusinessObjects API and server.   If the bridge is failing to connect properly, disable the firewall temporarily to ensure that it is not the cause of the failure.\n"
			+ "5. Always use the SAP BusinessObjects user 'Administrator' when using this bridge,  as many of the API calls that the bridge uses provide complete information only if one connects as the user 'Administrator'.\n"
			+ "6. Be sure that the latest SAP BusinessObjects service packs are installed, and that they are installed consistently on the server and client machines.\n"
			+ "7. Clean up the temporary universe download directory, as some stale or locked files can prevent importing universes.  Delete all temporary files from this directory.  This directory path is configured in Designer: Tools menu -> Options -> Save -> Default Universe Folder.  This directory path may be saved in the registry in: HKEY_LOCAL_MACHINE\\SOFTWARE\\Business Objects\\Suite XXXX\\default\\Shared\\General\\Directories\\Universes\n"
			+ "8. If there are any 'designer.exe' processes running on the system before running the bridge, terminate them using the task manager, as they could interfere with proper COM apis execution.\n"
			+ "\n"
			+ "Q: Why are some universes imported which are not in the folders specified for the import?\n"
			+ "A: The bridge tries to harvest a self-contained set of BO objects.  If the bridge parameter 'Add dependent objects = True' the bridge will import all reports dependent on the specified universes and in case these reports depend on any other universes the bridge should import them as well, in order to be sure these reports are fully defined.\n"
			+ "\n"
			+ "SUPPORT\n"
			+ "Q: How do I provide metadata to the support team to reproduce an issue?\n"
			+ "A: Provide the following files:\n"
			+ "- For BusinessObjects 6.x, save the universe(s) as UNV file(s) and document(s) as REP file(s) with check the check-box 'Save for all users' enabled.\n"
			+ "\n"
			+ "- For BusinessObjects 11.x and 12.x (XI), it is no longer possible to exchange metadata as files between different Central Management Server repositories.\n"
			+ "To exchange universe(s) and document(s) between two CMS repositories, create a Business Intelligence Archive file (*.BIAR) using the BusinessObjects Import Wizard utility (ImportWiz.exe)  and include the universe(s) and document(s) of interest in it.\n"
			+ "\n"
			+ "- for BusinessObjects 14.x (XI R4): using the Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n"
			+ "1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n"
			+ "2. Select New Job.\n"
			+ "3. Enter the name, description, and keywords for the job in the appropriate fields.\n"
			+ "4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n"
			+ "5. From the Source drop-down list, select the current system.\n"
			+ "If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the username and password.\n"
			+ "6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n"
			+ "7. Click Create. A new job is created and stored in the CMS repository of the current system.\n"
			+ "8. Add Infoobjects to the Job (including universes and connections of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n"
			+ "9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n"
			+ "10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n"
			+ "Send the BIAR file to the support team.\n"
			+ "\n"
			+ "Q: Is there a way to test that the WebIntelligence RESTful Web Service is working correctly?\n"
			+ "A: It is possible to test the BusinessObjects 14.x (XI R4) WebIntelligence RESTful Web Service by connecting to the following URLs:\n"
			+ "Login api: http://boserver:6405/biprws/logon/long\n"
			+ "InfoStore api: http://boserver:6405/biprws/infostore/12345\n"
			+ "\n"
			+ "The developer documentation is available at:\n"
			+ "http://help.sap.com/businessobject/product_guides/boexir4/en/xi4sp9_webi_restful_ws_en.pdf\n"
			+ "The Curl command line utility allows automating such api calls as command line scripts:\n"
			+ "http://curl.haxx.se/"
	);
	
	/**
	 * Help page for the older variant, laid out like the page above but shorter: two client API
	 * requirements, a short FAQ and a one-line support answer. Its FAQ names the 'Execution mode'
	 * parameter and the value 'Interactive' by their displayed wording, so renaming those texts
	 * means editing this one too.
	 */
	public static final TextLiteral BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_borepository5to6_import_description", 
			"This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below.\n\n"
			+ "JAVA REQUIREMENTS\n"
			+ "BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE.\n"
			+ "Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects.\n\n"

			+ "BUSINESS OBJECTS SDK REQUIREMENTS\n"
			+ "The bridge relies on the BusinessObjects Designer OLE/COM API to import the Universe metadata.  Therefore, SAP BusinessObjects Designer must be properly installed on the machine executing this bridge.\n\n"

			+ "The bridge relies on the SAP BusinessObjects Desktop Intelligence COM/OLE API to import the Report metadata.  Therefore, SAP BusinessObjects Desktop Intelligence must be properly installed on the machine executing this bridge.\n\n"

			+ "FREQUENTLY ASKED QUESTIONS\n"
			+ "Q: What username and password should I supply as BO login?\n"
			+ "A: Please provide a valid BO username and password, the same way you would login with Designer or Desktop Intelligence.\n"
			+ "For example: supervisor (version 6.x)\n"
			+ "If you are not sure about which username and password to use, you should contact your BO system administrator.\n"
			+ "\n"
			+ "Q: The bridge fails to import some universes or reports for an unknown reasons, what can I do ?\n"
			+ "A: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'.\n"
			+ "The application may display an error in a popup window.\n"
			+ "\n"
			+ "Q: What report file formats does this bridge support?\n"
			+ "A: This bridge can read the report formats supported by BusinessObjects Desktop Intelligence:\n"
			+ "- BusinessObjects documents (*.rep)\n"
			+ "- BusinessObjects document templates (*.ret)\n"
			+ "- BusinessQuery Files (*.bqy)\n"
			+ "- WebIntelligence 2.x documents (*.wqy)\n"
			+ "\n"
			+ "Q: What report file formats are not supported?\n"
			+ "A: BusinessObjects Desktop Intelligence and this bridge do not support:\n"
			+ "- WebIntelligence 6.x documents (*.wid)\n"
			+ "- Crystal reports (*.rpt)\n"
			+ "- Crystal OLAP Analysis reports (*.car)\n"
			+ "\n"
			+ "Q: Can this bridge run from an application server as a Windows service?\n"
			+ "A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n"
			+ "\n"

			+ "SUPPORT\n"
			+ "Q: How do I provide metadata to the support team to reproduce an issue?\n"
			+ "A: For BusinessObjects 6.x, save the universe(s) as UNV file(s) and document(s) as REP file(s) with check the check-box 'Save for all users' enabled."
	);
		
	/**
	 * Parameter texts come in groups sharing a key stem: _NAME is the label, _DESC the help and,
	 * where present, _DEFAULT the default value and _ENUM_ the labels of the allowed choices.
	 * Stems containing 56 and 11 are parallel copies whose help wording differs, the 56 texts
	 * giving 6.x examples and the 11 texts 11.x and later.
	 */
	public static final TextLiteral BP_VERSION56_NAME = COLLECTION.new TextLiteral("bp_version56_name", 
			"Version");
	/**
	 * Help for the version choice in the 56 group; unlike BP_VERSION11_DESC, its wording offers no
	 * auto-detect choice and gives no per-service-pack advice.
	 */
	public static final TextLiteral BP_VERSION56_DESC = COLLECTION.new TextLiteral("bp_version56_desc", 
			"Select here the version of BusinessObjects you want to connect to.\n" 
			+ "This software version must be installed on the computer that runs this bridge.");
	
	/**
	 * Choice labels for the older version list hold only the bare release number, declared from
	 * 6.5.1 down to 6.0.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_5_1 = COLLECTION.new TextLiteral("bp_version_enum_6_5_1",
			"6.5.1");
	
	/**
	 * Keys turn the dots of the label into underscores, so the label 6.1.3 gets the key
	 * bp_version_enum_6_1_3.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_1_3 = COLLECTION.new TextLiteral("bp_version_enum_6_1_3",
		"6.1.3");	
	
	/**
	 * The letter suffix stays lowercase in the key, so 6.1b maps to bp_version_enum_6_1b and does
	 * not clash with the 6.1 key below.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_1B = COLLECTION.new TextLiteral("bp_version_enum_6_1b",
			"6.1b");	
	
	/**
	 * Plain 6.1, kept apart from the 6.1.3 and 6.1b labels above by its own key.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_1 = COLLECTION.new TextLiteral("bp_version_enum_6_1",
			"6.1");	
	
	/**
	 * Oldest label in this group.
	 */
	public static final TextLiteral BP_VERSION_ENUM_6_0 = COLLECTION.new TextLiteral("bp_version_enum_6_0",
			"6.0");

	/**
	 * Same displayed wording as BP_VERSION56_NAME, so only the key tells the two version labels
	 * apart.
	 */
	public static final TextLiteral BP_VERSION11_NAME = COLLECTION.new TextLiteral("bp_version11_name", 
			"Version");
	/**
	 * Help that steers users to a label by service pack and quotes the labels' own wording, such
	 * as 14.0.6 and 'Auto detect'; renaming a label below means editing this text. Worked case
	 * from the text: a 4.0 install at service pack 6 or higher picks 14.0.6, while service pack 5
	 * or lower picks 14.0.
	 */
	public static final TextLiteral BP_VERSION11_DESC = COLLECTION.new TextLiteral("bp_version11_desc", 
			"Select here the version of BusinessObjects you want to connect to.\n" 
			+ "This software version must be installed on the computer that runs this bridge.\n"
			+ "Using 'Auto detect', the bridge will try to recognize the version of the BusinessObjects client software installed locally.\n"
			+ "Note that applying different SAP BusinessObjects Service Packs may or may not change the version number.\n\n"
			+ "For all 14.2 (XI R4.2) Service Packs, select 14.2 as version.\n\n"
			+ "For all 14.1 (XI R4.1) Service Packs, select 14.1 as version.\n\n"
			+ "For 14.0 (XI R4.0) Service Pack 6 and above, select 14.0.6 as version.\n\n"
			+ "For 14.0 (XI R4.0) up to Service Pack 5, select 14.0 as version.\n\n"
			+ "For all 12.1 (XI R3.1) Service Packs, select 12.1 as version or 'Auto detect'.\n\n"
			+ "For all 11.5 (XI R2) Service Packs, select 11.5 as version or 'Auto detect'.\n\n"
			+ "For all 11.0 (XI) Service Packs, select 11.0 as version or 'Auto detect'.");
	
	/**
	 * Choice that BP_VERSION11_DESC names by this exact wording.
	 */
	public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT = COLLECTION.new TextLiteral("bp_version_enum_auto_detect",
			"Auto detect");
	
	/**
	 * Labels from here on pair a release number with a parenthesized alias, newest first.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_2 = COLLECTION.new TextLiteral("bp_version_enum_14_2",
			"14.2 (XI R4.2)");
	
	/**
	 * Covers every service pack of the 4.1 line, as BP_VERSION11_DESC states.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_1 = COLLECTION.new TextLiteral("bp_version_enum_14_1",
			"14.1 (XI R4.1)");
	
	/**
	 * The 4.0 line is split in two at service pack 6; this label takes pack 6 and above, and the
	 * next takes packs up to 5.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0_6 = COLLECTION.new TextLiteral("bp_version_enum_14_0_6",
			"14.0.6 (XI R4.0 SP6 and above)");
	
	/**
	 * Lower half of the 4.0 split: service packs up to and including 5.
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0 = COLLECTION.new TextLiteral("bp_version_enum_14_0",
			"14.0 (XI R4.0 up to SP5)");
	
	/**
	 * Per BP_VERSION11_DESC, users on this release may pick this label or 'Auto detect'.
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_1 = COLLECTION.new TextLiteral("bp_version_enum_12_1",
			"12.1 (XI R3.1)");
	
	/**
	 * A release with a label here; BP_VERSION11_DESC gives it no line of its own.
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_0 = COLLECTION.new TextLiteral("bp_version_enum_12_0",
			"12.0 (XI R3)");
	
	/**
	 * Per BP_VERSION11_DESC, this label or 'Auto detect' applies to every service pack of this
	 * release.
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_5 = COLLECTION.new TextLiteral("bp_version_enum_11_5",
			"11.5 (XI R2)");
	
	/**
	 * Oldest release label in the newer list.
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_0 = COLLECTION.new TextLiteral("bp_version_enum_11_0",
			"11.0 (XI)");

	/**
	 * Label quoted in BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION as 'Add dependent objects =
	 * True', so the two must change together.
	 */
	public static final TextLiteral BP_ADD_DEPENDENT_OBJECTS_NAME = COLLECTION.new TextLiteral("bp_add_dependent_objects_name", 
			"Add dependent objects");
	/**
	 * Help for a true/false parameter, marking 'True' as the default. Its warning repeats the
	 * dependency-cache caveat from the help page's FAQ; these pieces end with trailing spaces so
	 * the compiler-joined sentences stay separated.
	 */
	public static final TextLiteral BP_ADD_DEPENDENT_OBJECTS_DESC = COLLECTION.new TextLiteral("bp_add_dependent_objects_desc", 
			"This parameter allows selection of documents that depend on the selected universes.\n\n"
			+ "'True' - The documents dependent on selected universes are imported. (default)\n"
			+ "'False' - The documents dependent on selected universes are not imported.\n\n"
			+ "WARNING: This feature relies on the BO Repository metadata cache" 
			+ " of dependency between universes and report documents,  and therefore works well on production" 
			+ " environments where all reports are actively used.  However, in the context of BO Repositories " 
			+ "in development and test environments,  some universes and/or report documents may have been " 
			+ "redesigned or moved leaving inaccurate dependency information in the BO Repository cache.  " 
			+ "In such case, all dependent report documents of a given universe may not be detected.  " 
			+ "The BO repository cache can be refreshed by loading such modified or moved report documents and refreshing the queries.");
	
	/**
	 * Label for the parameter that selects extra object kinds beyond the subset and its
	 * dependents.
	 */
	public static final TextLiteral BP_ADD_SPECIFIC_OBJECTS_NAME = COLLECTION.new TextLiteral("bp_add_specific_objects_name", 
			"Add specific objects");
	/**
	 * Quotes 'Universe independent Documents' exactly as the choice label
	 * BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS reads, so both must change
	 * together.
	 */
	public static final TextLiteral BP_ADD_SPECIFIC_OBJECTS_DESC = COLLECTION.new TextLiteral("bp_add_specific_objects_desc", 
			"This parameter allows selection of additional objects.\n\n"
			+ "'Universe independent Documents' - The documents that do not depend on any universe are imported.");
	
	/**
	 * The alternative choice to the one below, adding no extra objects.
	 */
	public static final TextLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE = COLLECTION.new TextLiteral("bp_add_specific_objects_enum_none", 
			"None");
	/**
	 * Choice whose wording the help text above quotes.
	 */
	public static final TextLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS = COLLECTION.new TextLiteral("bp_add_specific_objects_enum_universe_independent_documents", 
			"Universe independent Documents");
	
	/**
	 * Label for the older variant's repository name.
	 */
	public static final TextLiteral BP_REPOSITORY56_NAME_NAME = COLLECTION.new TextLiteral("bp_repository56_name_name", 
			"Repository name");
	/**
	 * Help citing bomain as its example, the same value BP_REPOSITORY56_NAME_DEFAULT holds.
	 */
	public static final TextLiteral BP_REPOSITORY56_NAME_DESC = COLLECTION.new TextLiteral("bp_repository56_name_desc", 
			"Enter here the name of the BusinessObjects repository to login to.\n\n" 
			+ "For BusinessObjects version 6.x it is the name of the repository defined by the Supervisor application.  For example: bomain");
	/**
	 * Default matching the example in the help text above.
	 */
	public static final TextLiteral BP_REPOSITORY56_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository56_name_default", 
			"bomain");
	/**
	 * The newer variant labels the same concept 'System' while its key stem stays
	 * repository11_name.
	 */
	public static final TextLiteral BP_REPOSITORY11_NAME_NAME = COLLECTION.new TextLiteral("bp_repository11_name_name", 
			"System");
	/**
	 * Help giving a plain host name or the cluster form host:port@cluster; the example
	 * localhost:6400@MYCLUSTER splits into host localhost, port 6400 and cluster MYCLUSTER, and
	 * the port shown matches the default port the text names.
	 */
	public static final TextLiteral BP_REPOSITORY11_NAME_DESC = COLLECTION.new TextLiteral("bp_repository11_name_desc", 
			"Enter here the name of the BusinessObjects repository to login to.\n\n"
			+ "For BusinessObjects version 11.x and 12.x (XI), it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost " 
			+ " If the CMS server is configured in a Cluster environment, the cluster name can be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER");
	/**
	 * Default matching the localhost example in the help text above.
	 */
	public static final TextLiteral BP_REPOSITORY11_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository11_name_default", 
			"localhost");
	
	/**
	 * Label for the older variant's login user.
	 */
	public static final TextLiteral BP_REPOSITORY56_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository56_user_name_name", 
			"Repository user name");
	/**
	 * Help citing supervisor as its example, the value BP_REPOSITORY56_USER_NAME_DEFAULT holds;
	 * its later paragraph recommends the administrator login for the first harvest.
	 */
	public static final TextLiteral BP_REPOSITORY56_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository56_user_name_desc", 
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login.\n"
			+ "For example: supervisor (version 6.x)\n"
			+ "If you are not sure about which username and password to use, you should contact your BO system administrator.\n"
			+ "\n"
			+ "This import bridge is warrantied to be read only and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n"
			+ "\n"
			+ "Refer to the tool documentation on permissions and security for more details."); 
	/**
	 * Default matching the example in the help text above.
	 */
	public static final TextLiteral BP_REPOSITORY56_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository56_user_name_default", 
			"supervisor");
	/**
	 * Shorter label for the newer variant's login user.
	 */
	public static final TextLiteral BP_REPOSITORY11_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository11_user_name_name", 
			"User name");
	/**
	 * Help listing the two groups the login user should belong to: one to open universes and one
	 * to reach favorite folders.
	 */
	public static final TextLiteral BP_REPOSITORY11_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository11_user_name_desc", 
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login.\n"
			+ "For example: Administrator (versions 11.x and 12.x)\n"
			+ "If you are not sure about which username and password to use, you should contact your company BO system administrator (supervisor).\n"
			+ "For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n"
			+ "- 'Universe Designer Users' to be able to open universes.\n"
			+ "- 'Administrators' to be able to access favorite folders."); 
	/**
	 * Default matching the example in the help text above.
	 */
	public static final TextLiteral BP_REPOSITORY11_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository11_user_name_default", 
			"Administrator");
	/**
	 * Password label for the older variant.
	 */
	public static final TextLiteral BP_REPOSITORY56_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository56_user_password_name", 
			"Repository user password");
	/**
	 * Password help; BP_REPOSITORY11_USER_PASSWORD_DESC has identical wording under a separate
	 * key.
	 */
	public static final TextLiteral BP_REPOSITORY56_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository56_user_password_desc", 
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login. Enter the user password here."); 
	/**
	 * Its key carries neither 56 nor 11, unlike the password label and help texts around it, so
	 * one default text sits beside both password groups.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_password_default", 
			"");
	/**
	 * Password label for the newer variant.
	 */
	public static final TextLiteral BP_REPOSITORY11_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository11_user_password_name", 
			"Password");
	/**
	 * Same wording as BP_REPOSITORY56_USER_PASSWORD_DESC, kept under its own key so the two can
	 * diverge.
	 */
	public static final TextLiteral BP_REPOSITORY11_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository11_user_password_desc", 
			"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login. Enter the user password here."); 
	
	/**
	 * Start of three ODBC parameters (data source name, user, password), each with a label, a help
	 * text and a default.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_DSN_NAME = COLLECTION.new TextLiteral("bp_repository_odbc_dsn_name", 
			"Repository ODBC DSN");
	/**
	 * The three ODBC help texts share their first and last sentences and differ only in the middle
	 * one; an edit to the shared wording has to be made in all three.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_DSN_DESC = COLLECTION.new TextLiteral("bp_repository_odbc_dsn_desc", 
			"This bridge can connect to the BusinessObjects repository database to retrieve "
			+ "  the list of domains, categories and documents.\n\n"
			+ "Specify here the ODBC Data Source Name (DSN) to connect to the repository database.\n\n"
			+ "Use the ODBC Administrator to configure the DSN for the repository database."
			);
	/**
	 * Empty default text for the data source name.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_DSN_DEFAULT = COLLECTION.new TextLiteral("bp_repository_odbc_dsn_default", 
			"");
	/**
	 * Label for the ODBC user.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_odbc_user_name_name", 
			"Repository ODBC user name");
	/**
	 * Second of the three ODBC help texts; only its middle sentence, naming the user, differs.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_odbc_user_name_desc", 
			"This bridge can connect to the BusinessObjects repository database to retrieve"
			+ " the list of domains, categories and documents.\n\n"
			+ "Specify here the ODBC user to connect to the repository database.\n\n"
			+ "Use the ODBC Administrator to configure the DSN for the repository database."
			);
	/**
	 * Empty default text for the ODBC user.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_odbc_user_name_default", 
			"");
	/**
	 * Label for the ODBC password.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository_odbc_user_password_name", 
			"Repository ODBC user password");
	/**
	 * Last of the three ODBC help texts; only its middle sentence, naming the password, differs.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository_odbc_user_password_desc", 
			"This bridge can connect to the BusinessObjects repository database to retrieve"
			+ " the list of domains, categories and documents.\n\n"
			+ "Specify here the ODBC password to connect to the repository database.\n\n"
			+ "Use the ODBC Administrator to configure the DSN for the repository database."
			);
	/**
	 * Empty default text for the ODBC password.
	 */
	public static final TextLiteral BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_odbc_user_password_default", 
			"");
		
	/**
	 * Subset label; NO_UNIVERSE and BOREPO_I_NO_UNIVERSE quote this wording, so they change with
	 * it.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET11_NAME = COLLECTION.new TextLiteral("bp_repository_subset11_name", 
			"Repository subset");
	/**
	 * Help telling users to list universe, report or folder IDs separated by semicolons, for
	 * example two IDs joined as first;second.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET11_DESC = COLLECTION.new TextLiteral("bp_repository_subset11_desc", 
			"This option is used to access objects stored in a remote BusinessObjects Repository.\n\n"
			+ "You can specify here multiple IDs of universes, reports and/or folders, to be retrieved, separated by semicolon (;) character.");
	/**
	 * Shared subset default, with no 56 or 11 in its key.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET_DEFAULT = COLLECTION.new TextLiteral("bp_repository_subset_default", 
			"");
	/**
	 * Same label text as BP_REPOSITORY_SUBSET11_NAME under a different key.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET56_NAME = COLLECTION.new TextLiteral("bp_repository_subset56_name", 
			"Repository subset");
	/**
	 * Unlike the ID list of the newer variant, values here are paths of the form Domain/Name; the
	 * example splits into domain Universe with the names beach and efashion.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET56_DESC = COLLECTION.new TextLiteral("bp_repository_subset56_desc", 
			"This option is used to access objects stored in a remote BusinessObjects Repository.\n\n"
			+ "You can specify here multiple paths of universes to be retrieved, separated by semicolon (;) characters.\n\n"
			+ 	"For BusinessObjects version 6.x, the format of universes path is: UniverseDomain/UniverseName."
			  + " Example: Universe/beach; Universe/efashion");
	/**
	 * Label for the browsing mode parameter.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_NAME = COLLECTION.new TextLiteral("bp_repository_browsing_mode_name", 
			"Repository browsing mode");
	/**
	 * Help naming three choices by their label wording and calling 'All' the default; the three
	 * labels below must keep that wording.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_DESC = COLLECTION.new TextLiteral("bp_repository_browsing_mode_desc", 
			"Specifies what will be retrieved when browsing for available objects in the BusinessObjects repository.\n" 
			+ "'Universes only' - The tree of Universes and Folders is retrieved. No documents are retrieved.\n" 
			+ "'Connections only' - The list of Connections is retrieved.\n"
			+ "'All' - The tree of Universes, Folders and Documents is retrieved."
			+ " This mode requires more time to complete on large repositories. This is the default."); 
	/**
	 * Choice that retrieves the universe and folder tree without documents.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES = COLLECTION.new TextLiteral("bp_repository_browsing_mode_enum_universes", 
			"Universes only");
	/**
	 * Choice that retrieves only the list of connections.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS = COLLECTION.new TextLiteral("bp_repository_browsing_mode_enum_connections", 
			"Connections only");
	/**
	 * The choice the help text calls the default.
	 */
	public static final TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_ALL = COLLECTION.new TextLiteral("bp_repository_browsing_mode_enum_all", 
			"All");
	
	/**
	 * Label for the authentication mode parameter.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME = COLLECTION.new TextLiteral("bp_repository_authentication_mode_name", 
			"Authentication mode");
	/**
	 * Help naming three choices by their label wording and calling 'Enterprise' the default. It
	 * shows a JVM options line whose file paths use doubled backslashes, each of which prints as
	 * one.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC = COLLECTION.new TextLiteral("bp_repository_authentication_mode_desc", 
			"Select the login authentication mode to be performed.\n\n" 
			+ "'Enterprise' - BusinessObjects Enterprise login.\n"
			+ "'LDAP' - Login using an LDAP server.\n"
			+ "'Windows AD' - Login using a Windows Active Directory server.\n\n"
			+ "The default authentication mode is 'Enterprise'.\n\n"
			+ "Note: Windows AD authentication can be configured using Kerberos configuration files.\n"
			+ "Update the file $MetaIntegration/conf/conf.properties to specify the Java virtual machine parameters:\n"
			+ "M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n"
			+ "\n"
			+ "For details, see SAP Note 1621106:\n"
			+ "http://service.sap.com/sap/support/notes/1621106");
	/**
	 * The choice the help text calls the default.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_enterprise", 
			"Enterprise");
	/**
	 * Choice for login through an LDAP server.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_ldap", 
			"LDAP");
	/**
	 * Choice for login through a directory server, which the help above says can be set up with
	 * Kerberos configuration files.
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_ad", 
			"Windows AD");

	/**
	 * Label quoted as 'Java API path' in COULD_NOT_DETECT_BO_JAVA_SDK, so the two change together.
	 */
	public static final TextLiteral BP_JAVA_API_PATH_NAME = COLLECTION.new TextLiteral("bp_java_api_path_name", 
			"Java API path");
	/**
	 * Help listing one library folder per release family, each introduced by "\n" pieces so that
	 * every path lands on its own line below its heading.
	 */
	public static final TextLiteral BP_JAVA_API_PATH_DESC = COLLECTION.new TextLiteral("bp_java_api_path_desc", 
			"The bridge reads metadata from the BusinessObjects Enterprise Server using BusinessObjects remote access Java JAR libraries.\n"
			+ "Specify in this parameter the directory path where the JAR libraries are located.\n\n"
			+ "This parameter is optional. If the value is left empty, the bridge will try to autodetect the location of the BusinessObjects JAR libraries.\n\n"
			+ "The client installation usually provides the libraries in the following directory:\n"
			+ "\nFor BusinessObjects 14.x:"
			+ "\nC:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\java\\lib"
			+ "\n"
			+ "\nFor BusinessObjects 12.0 and 12.1:\n"
			+ "C:\\Program Files\\Business Objects\\common\\4.0\\java\\lib"
			+ "\n"
			+ "\nFor BusinessObjects 11.5:\n"
			+ "C:\\Program Files\\Business Objects\\common\\3.5\\java\\lib"
			+ "\n"
			+ "\nFor BusinessObjects 11.0:\n"
			+ "C:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib"
			);
	/**
	 * Empty default text for the library path.
	 */
	public static final TextLiteral BP_JAVA_API_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_java_api_path_default", 
			"");
	
	/**
	 * Messages from here on use numbered placeholders; the number, not the position in the
	 * sentence, names the argument, so callers must pass values in the order of these numbers.
	 */
	public static final TextLiteral OBJECT_NOT_FOUND = COLLECTION.new TextLiteral("object_not_found", 
			"Could not find object '{0}'");
	/**
	 * {0} takes the detected version and {1} the specified one; the closing words mark this as a
	 * warning, not a stop.
	 */
	public static final TextLiteral CLIENT_VERSION_CONFLICT = COLLECTION.new TextLiteral("client_version_conflict", 
			"The detected BusinessObjects client version '{0}' does not match with the specified version '{1}'. Trying anyway.");
	/**
	 * A single slot for the name that two or more universes share.
	 */
	public static final TextLiteral MANY_UNIVERSES_WITH_NAME = COLLECTION.new TextLiteral("many_universes_with_name", 
			"Detected ambiguity, there are 2 or more universes with name '{0}'");
	/**
	 * {0} takes the path the library search settled on.
	 */
	public static final TextLiteral DETECTED_BO_JAVA_SDK = COLLECTION.new TextLiteral("detected_bo_java_sdk", 
			"Detected BusinessObjects Java API path: {0}");
	/**
	 * Tells users to fill the parameter whose label is BP_JAVA_API_PATH_NAME.
	 */
	public static final TextLiteral COULD_NOT_DETECT_BO_JAVA_SDK = COLLECTION.new TextLiteral("could_not_detect_bo_java_sdk", 
			"Could not detect BusinessObjects installation. Please specify a value for the 'Java API path' parameter.");
	/**
	 * Differs from the message above in pointing to the client install rather than to a parameter.
	 */
	public static final TextLiteral COULD_NOT_DETECT_BO_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_bo_installation", 
			"Could not detect BusinessObjects installation. Please verify the BusinessObjects client software is correctly installed.");
	
	/**
	 * Progress message with no slots.
	 */
	public static final TextLiteral BOREPO_I_POST_PROCESSING = COLLECTION.new TextLiteral("borepo_i_post_processing", 
			"Post-processing the imported metadata...");
	
	/**
	 * Companion to DETECTED_BO_VERSION for when no version is found.
	 */
	public static final TextLiteral COULD_NOT_DETECT_BO_VERSION = COLLECTION.new TextLiteral("could_not_detect_bo_version", 
			"Could not detect BusinessObjects client version.");
	
	/**
	 * {0} takes the detected client version.
	 */
	public static final TextLiteral DETECTED_BO_VERSION = COLLECTION.new TextLiteral("detected_bo_version", 
			"Detected BusinessObjects client version '{0}'");

	/**
	 * {0} takes the version text the bridge does not recognize; the message asks for an explicit
	 * choice from the version list.
	 */
	public static final TextLiteral BO_VERSION_NOT_SUPPORTED = COLLECTION.new TextLiteral("bo_version_not_supported", 
			"BusinessObjects version '{0}' is not recognized by this bridge. Please specify the version explicitly.");

	/**
	 * Server-side counterpart of CLIENT_VERSION_CONFLICT: {0} is the detected version and {1} the
	 * expected one.
	 */
	public static final TextLiteral SERVER_VERSION_CONFLICT = COLLECTION.new TextLiteral("server_version_conflict", 
			"The detected BusinessObjects server version '{0}' does not match with the expected version '{1}'");

	//importing data
	public static final TextLiteral BOREPO_I_DESIGNER_IMPORT = COLLECTION.new TextLiteral("borepo_i_designer_import", 
			"Importing universe: '{0}' ({1})...");
	/**
	 * Each progress message in this block has an error partner using {0} and {1} in the same
	 * places, so one argument list fits both.
	 */
	public static final TextLiteral BOREPO_I_DESIGNER_IMPORT_ERROR = COLLECTION.new TextLiteral("borepo_i_designer_import_error", 
			"An error occurred while importing universe '{0}' ({1})");
	/**
	 * Progress message for one document kind; its error partner follows.
	 */
	public static final TextLiteral BOREPO_I_REPORTER_IMPORT = COLLECTION.new TextLiteral("borepo_i_reporter_import", 
			"Importing Desktop Intelligence document: '{0}' ({1})...");
	/**
	 * Error partner of the message above, with {0} and {1} in the same places.
	 */
	public static final TextLiteral BOREPO_I_REPORTER_IMPORT_ERROR = COLLECTION.new TextLiteral("borepo_i_reporter_import_error", 
			"An error occurred while importing Desktop Intelligence document '{0}' ({1})");
	/**
	 * Progress message for another document kind; its error partner follows.
	 */
	public static final TextLiteral BOREPO_I_WEBI_IMPORT = COLLECTION.new TextLiteral("borepo_i_webi_import", 
			"Importing Web Intelligence document: '{0}' ({1})...");
	/**
	 * Error partner of the message above, with {0} and {1} in the same places.
	 */
	public static final TextLiteral BOREPO_I_WEBI_IMPORT_ERROR = COLLECTION.new TextLiteral("borepo_i_webi_import_error", 
			"An error occurred while importing Web Intelligence document '{0}' ({1})");
	/**
	 * Progress message for a third document kind; its error partner follows.
	 */
	public static final TextLiteral BOREPO_I_CRYSTAL_IMPORT = COLLECTION.new TextLiteral("borepo_i_crystal_import", 
			"Importing Crystal Reports document: '{0}' ({1})...");
	/**
	 * Error partner of the message above, with {0} and {1} in the same places.
	 */
	public static final TextLiteral BOREPO_I_CRYSTAL_IMPORT_ERROR = COLLECTION.new TextLiteral("borepo_i_crystal_import_error", 
			"An error occurred while importing Crystal Reports document '{0}' ({1})");
	/**
	 * Fixed text with no slots.
	 */
	public static final TextLiteral BOREPO_I_FAILED_INITIALIZATION = COLLECTION.new TextLiteral("borepo_i_failed_initialization", 
			"Failed during bridge initialization");
	/**
	 * The whole text is {0}, so the caller supplies the complete message.
	 */
	public static final TextLiteral BOREPO_I_DB_CONNECTION_FAILED = COLLECTION.new TextLiteral("borepo_i_db_connection_failed", 
			"{0}");
	/**
	 * {0} takes the data source name used for the connection.
	 */
	public static final TextLiteral BOREPO_I_DB_CONNECTION_SUCCESS = COLLECTION.new TextLiteral("borepo_i_db_connection_success", 
			"Successfully connected to the database via DSN '{0}'");
	/**
	 * Fixed text with no slots.
	 */
	public static final TextLiteral BOREPO_I_DB_TRANSACTION_FAILED = COLLECTION.new TextLiteral("borepo_i_db_transaction_failed", 
			"Could not create a transaction");
	/**
	 * {0} takes the statement and {1} the failure detail.
	 */
	public static final TextLiteral BOREPO_I_DB_STATEMENT_FAILED = COLLECTION.new TextLiteral("borepo_i_db_statement_failed", 
			"Failed to execute statement {0}: {1}");
	/**
	 * Three slots joined as {0}.{1}, so a table T and column C with detail D read "Failed to
	 * retrieve column value 'T.C': D".
	 */
	public static final TextLiteral BOREPO_I_DB_BIND_FAILED = COLLECTION.new TextLiteral("borepo_i_db_bind_failed", 
			"Failed to retrieve column value '{0}.{1}': {2}");
	/**
	 * {0} takes the table and {1} the failure detail.
	 */
	public static final TextLiteral BOREPO_I_DB_FETCH_FAILED = COLLECTION.new TextLiteral("borepo_i_db_fetch_failed", 
			"Failed to retrieve column values of table '{0}': {1}");
	/**
	 * Fixed text reporting that no universe domain was found.
	 */
	public static final TextLiteral BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND = COLLECTION.new TextLiteral("borepo_i_db_universe_domain_not_found", 
			"The repository does not contain any universe domain");
	/**
	 * Document counterpart of the message above.
	 */
	public static final TextLiteral BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND = COLLECTION.new TextLiteral("borepo_i_db_document_domain_not_found", 
			"The repository does not contain any document domain");
	/**
	 * {0} takes the universe that could not be retrieved.
	 */
	public static final TextLiteral BOREPO_I_UNIVERSE_NOT_FOUND = COLLECTION.new TextLiteral("borepo_i_universe_not_found", 
			"Could not retrieve universe '{0}'");
	/**
	 * Three slots: the document in {0} and {1}, and the universe it could not be linked to in {2}.
	 */
	public static final TextLiteral BOREPO_I_STITCHING_FAILED = COLLECTION.new TextLiteral("borepo_i_stitching_failed", 
			"Could not connect document '{0}' ({1}) with universe '{2}'");
	/**
	 * Quotes the subset label by its wording and echoes the entered subset value in {0}.
	 */
	public static final TextLiteral BOREPO_I_NO_UNIVERSE = COLLECTION.new TextLiteral("borepo_i_no_universe", 
			"No universes could be retrieved. Check parameter 'Repository subset'='{0}'");
	
	/**
	 * {0} takes the target being connected to.
	 */
	public static final TextLiteral BOREPO_I_INITIALIZATION = COLLECTION.new TextLiteral("borepo_i_initialization", 
			"Connecting to '{0}'");
	/**
	 * Progress step with no slots.
	 */
	public static final TextLiteral BOREPO_I_BROWSING = COLLECTION.new TextLiteral("borepo_i_browsing", 
			"Importing folder structure");
	/**
	 * {0} takes the count, so 7 gives "Importing 7 universes".
	 */
	public static final TextLiteral BOREPO_I_IMPORTING_UNIVERSES = COLLECTION.new TextLiteral("borepo_i_importing_universes", 
			"Importing {0} universes");
	/**
	 * {0} takes the count, so 12 gives "Importing 12 documents".
	 */
	public static final TextLiteral BOREPO_I_IMPORTING_DOCUMENTS = COLLECTION.new TextLiteral("borepo_i_importing_documents", 
			"Importing {0} documents");
	/**
	 * Progress step with no slots.
	 */
	public static final TextLiteral BOREPO_I_STITCHING = COLLECTION.new TextLiteral("borepo_i_stitching", 
			"Connecting documents to universes");
	
	/**
	 * {0} takes the authentication method that was refused.
	 */
	public static final TextLiteral ERR_WRONG_AUTH_METHOD = COLLECTION.new TextLiteral("err_wrong_auth_method", 
			"Login failed: the authentication method {0} is not supported");
	/**
	 * Pass-through: the whole text is {0}.
	 */
	public static final TextLiteral ERR_LOGIN_ERROR = COLLECTION.new TextLiteral("err_login_error", 
			"{0}");
	/**
	 * Fixed text for an expired password.
	 */
	public static final TextLiteral ERR_EXPIRED_PASSWORD = COLLECTION.new TextLiteral("err_expired_password", 
			"Login failed: password is expired");
	
	/**
	 * {0} takes the user and {1} the server.
	 */
	public static final TextLiteral ERR_LOGIN_FAILED = COLLECTION.new TextLiteral("err_login_failed", 
			"Failed to login as {0} on server {1}");
	
	/**
	 * Three slots: user, server and version, so admin, host1 and 14.2 give "Successfully logged in
	 * as admin on server host1 (version 14.2)".
	 */
	public static final TextLiteral STS_LOGIN_SUCCESS = COLLECTION.new TextLiteral("sts_login_success", 
			"Successfully logged in as {0} on server {1} (version {2})");
	
	/**
	 * Pass-through: the whole text is {0}.
	 */
	public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral("exception", 
			"{0}");
	
	/**
	 * {0} takes the document skipped because of its folder path.
	 */
	public static final TextLiteral SKIPPING_DESKI_DOCUMENT = COLLECTION.new TextLiteral("skipping_deski_document", 
			"Skipping Desktop Intelligence document '{0}'. Its folder path has special characters.");

	/**
	 * Fixed text with no slots.
	 */
	public static final TextLiteral COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER = COLLECTION.new TextLiteral("could_not_retrieve_root_enterprise_folder", 
			"Could not retrieve the root enterprise folder.");
	
	/**
	 * Fixed text with no slots.
	 */
	public static final TextLiteral COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER = COLLECTION.new TextLiteral("could_not_retrieve_root_favorite_folder", 
			"Could not retrieve the root favorite folder.");

	/**
	 * Fixed text with no slots.
	 */
	public static final TextLiteral COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER = COLLECTION.new TextLiteral("could_not_retrieve_root_universe_folder", 
			"Could not retrieve the root universe folder.");
	
	/**
	 * Slot order differs from word order: {0} counts successes, {1} failures and {2} names the
	 * document kind, so arguments 12, 3 and "report" give "Imported 12 report documents
	 * successfully, 3 failed."
	 */
	public static final TextLiteral DOCUMENT_STATISTICS = COLLECTION.new TextLiteral("document_statistics",
			"Imported {0} {2} documents successfully, {1} failed.");
	
	/**
	 * Same slot layout as DOCUMENT_STATISTICS, with universes as the counted objects.
	 */
	public static final TextLiteral UNIVERSE_STATISTICS = COLLECTION.new TextLiteral("universe_statistics",
			"Imported {0} {2} universes successfully, {1} failed.");
	
	/**
	 * {0} takes the elapsed time, already formatted.
	 */
	public static final TextLiteral TOTAL_EXECUTION_TIME = COLLECTION.new TextLiteral("total_execution_time",
			"Total execution time: {0}");
	
	/**
	 * {1} is followed by a literal percent sign, so the caller passes the bare share: 40 gives
	 * "(40%)".
	 */
	public static final TextLiteral QUERY_EXECUTION_TIME = COLLECTION.new TextLiteral("query_execution_time",
			"Queries execution time: {0} ({1}%)");
	
	/**
	 * Same layout as the query timing above: a time in {0} and a bare percentage in {1}.
	 */
	public static final TextLiteral MIMB_EXECUTION_TIME = COLLECTION.new TextLiteral("mimb_execution_time",
			"MIMB execution time: {0} ({1}%)");
	
	/**
	 * {0} is the derived universe and {1} the core one, though the sentence names the core first;
	 * {0} appears twice, so a single argument fills both places.
	 */
	public static final TextLiteral DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE = COLLECTION.new TextLiteral("derived_universe_older_than_core_universe",
			"The core universe '{1}' has been updated more recently than the derived universe '{0}'. It is recommended that the derived universe '{0}' be updated to avoid inconsistencies.");

	/**
	 * {0} takes the document and {1} the download error detail.
	 */
	public static final TextLiteral BOREPO_I_REPORTER_DOWNLOAD_ERROR = COLLECTION.new TextLiteral("borepo_i_reporter_download_error", 
			"An error occurred while downloading Desktop Intelligence document '{0}': {1}");
	
	/**
	 * Like BOREPO_I_NO_UNIVERSE but speaks of models; it also quotes the subset label and echoes
	 * the value in {0}.
	 */
	public static final TextLiteral NO_UNIVERSE = COLLECTION.new TextLiteral("no_universe", 
			"No model(s) could be retrieved. Check parameter 'Repository subset'='{0}'");
	
	/**
	 * {0} takes the object that is not supported.
	 */
	public static final TextLiteral OBJECT_NOT_SUPPORTED = COLLECTION.new TextLiteral("object_not_supported", 
			"Object '{0}' is not supported");
	
	/**
	 * Download error for another document kind; {0} is the document and {1} the detail.
	 */
	public static final TextLiteral BOREPO_I_ANALYTIC_DOWNLOAD_ERROR = COLLECTION.new TextLiteral("borepo_i_analytic_download_error", 
			"An error occurred while downloading Analytic document '{0}': {1}");
	/**
	 * Progress message for the same document kind; its error partner follows.
	 */
	public static final TextLiteral BOREPO_I_ANALYTIC_IMPORT = COLLECTION.new TextLiteral("borepo_i_analytic_import", 
			"Importing Analytic document: '{0}' ({1})...");
	/**
	 * Error partner of the message above, with {0} and {1} in the same places.
	 */
	public static final TextLiteral BOREPO_I_ANALYTIC_IMPORT_ERROR = COLLECTION.new TextLiteral("borepo_i_analytic_import_error", 
			"An error occurred while importing Analytic document '{0}' ({1})");
	
	/**
	 * {0} echoes the port text as entered.
	 */
	public static final TextLiteral INVALID_PORT_NUMBER = COLLECTION.new TextLiteral("invalid_port_number", 
			"The specified port number '{0}' is not valid.");
	
	/**
	 * Progress message with no slots.
	 */
	public static final TextLiteral RETRIEVING_FILES = COLLECTION.new TextLiteral("retrieving_files", 
			"Retrieving files...");
	
	/**
	 * Progress message for universes built with the design tool; its error partner follows.
	 */
	public static final TextLiteral UNIVERSE_IDT_IMPORT = COLLECTION.new TextLiteral("universe_idt_import", 
			"Importing information design tool universe: '{0}' ({1})...");
	/**
	 * Error partner of the message above, with {0} and {1} in the same places.
	 */
	public static final TextLiteral UNIVERSE_IDT_IMPORT_ERROR = COLLECTION.new TextLiteral("universe_idt_import_error", 
			"An error occurred while importing information design tool universe '{0}' ({1})");
	
	/**
	 * Connection counterpart of the other root-folder messages above.
	 */
	public static final TextLiteral COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER = COLLECTION.new TextLiteral("could_not_retrieve_root_connection_folder", 
			"Could not retrieve the root connection folder.");
	
	/**
	 * {0} takes the unrecognized connection type; the wrn prefix marks it as a warning.
	 */
	public static final TextLiteral WRN_CONNECTION_TYPE_UNKNOWN = COLLECTION.new TextLiteral("wrn_connection_type_unknown", 
			"Unknown connection type '{0}'");
}
