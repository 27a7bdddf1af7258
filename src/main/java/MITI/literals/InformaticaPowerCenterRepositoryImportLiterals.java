/*
 * Defines the fixed user-facing texts for an Informatica PowerCenter repository import. These are
 * a long bridge description, a label, help text and starting value for each import parameter,
 * choice labels for object types, and progress, warning, error and debug messages. A single
 * private instance, COLLECTION, is built once under the collection name given to the
 * TextLiteralCollection constructor. Each public constant is a TextLiteral created through that
 * instance from a lookup key and its text. Each key is the constant's own name in lower case, so a
 * new entry keeps that pairing.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extending TextLiteralCollection is what lets the bare name TextLiteral resolve below without an
 * import, and it makes COLLECTION.new TextLiteral(...) a qualified inner-class creation. Each
 * literal is therefore bound to the COLLECTION instance that encloses it.
 */
public class InformaticaPowerCenterRepositoryImportLiterals extends TextLiteralCollection {
	
	/**
	 * Private, so code outside this class cannot build a second collection; the one instance is
	 * the one stored in COLLECTION.
	 */
	private InformaticaPowerCenterRepositoryImportLiterals() {
		// The collection name is a fixed literal rather than a parameter, so any instance of this
		// class carries the same name.
		super("InformaticaPowerCenterRepositoryImport");
	}
	
	/**
	 * Must stay declared above every TextLiteral constant. Static fields initialize in textual
	 * order, so a constant placed first would run COLLECTION.new TextLiteral(...) while COLLECTION
	 * is still null. That throws a NullPointerException and class initialization fails.
	 */
	private static TextLiteralCollection COLLECTION = new InformaticaPowerCenterRepositoryImportLiterals();
	
	/**
	 * Help text for the whole import, built by joining string literals with +. Each \n in a
	 * literal becomes a line break in the shown text. Each doubled backslash in the source becomes
	 * one backslash, so the backup command reads c:\temp\InfaBackup.dat. The FAQ part is plain
	 * prose with Q: and A: markers, and nothing in this class parses it.
	 */
	public static final TextLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_informaticapowercenterrepository_import_description",
			"Imports directly from Informatica PowerCenter Repository.\nBefore attempting to import from the Informatica PowerCenter Repository using this bridge please do the following:\n"+
			"1. Confirm that the Informatica client software is installed on the machine where the bridge is to be run\n"+
					"2. Use the username and password intended for the bridge to open Informatica Designer and view the specific metadata to be imported.\n\n"+
					"\n"+
					"Note about completeness of the Metadata Import for Lineage Presenation.\n"+
					"\n"+
					"When one asks for a lineage of a data warehouse column one expects to get an answer reflecting the run-time reality of the whole ETL process (execution plan). "+
					"The process can involve multiple source systems, multiple phases and multiple increments.\n"+
					"\n"+
					"In the case of Informatica, an ETL process executes workflows. A workflow can be executed many time with different parameters. "+
					"Not all types of parameters affect lineage. Connectivity or SQL overwrite parameters that change sources or targets affect lineage. "+
					"Date parameters that control incremental loading do not affect lineage.\n"+
					"\n"+
					"The Informatica repository stores workflows in folders. The Informatica folder structure can be aligned with execution process structure but does not have to.\n"+
					"\n"+
					"It is recommended that one should import Informatica metadata according to the ETL execution process." +
					"  In order to do so, please consult with the data warehouse/ETL architect/administrator to find out a list of all workflow and corresponding parameters "+
					"that make up the whole ETL process.\n"+
					"\n"+
					"Included in this analysis may be:\n"+
					"\n- multiple source systems - a single-source execution plan extracts data from a single instance of a single-source system."+
					" A multi-source execution plan extracts data from multiple instances of the same source system (Homogeneous),"+
					" or multiple instances of dissimilar source systems (Heterogeneous)."+
					" For example, a business might have an instance of ERP in one location and time zone and another instance of the same ERP in another location and time zone (Homogeneous)."+
					" Or a business might have an instance of CRM in one location, an instance of ERP in another location, and a second instance of the ERP in yet a third location (Heterogeneous).\n"+
					"\n- multiple phases - extraction, loading, post-proccesing\n"+
					"\n"+
					"- multiple increments - full, incremental and micro loads\n"+
					"\n"+
					"\n"+
					"FREQUENTLY ASKED QUESTIONS\n"+
					"Q: What PowerCenter transformations are supported by this bridge? "+
					"A: The bridge currently supports these primary transformations: Readers, Writers, Expressions, Aggregations, Lookups, Joins, and Filters.  Any others will be undefined.\n"+
					"\n"+
					"Q: How do I provide metadata to the support team to reproduce an issue?\n"+
					"\n"+
					"A: Create a backup of the Informatica PowerCenter metadata you are trying to import by using the pmrep command on the command line on a machine that has a full client installation of Informatica PowerCenter and is able to connect to the repository.\n"+
					"\n"+
					"- Open a command line window on the app server and go to the directory where pmrep.exe is (same as for the 'Path to the Informatica binary files' parameter for the bridge)\n"+
					"\n"+
					"- Enter the following commands:\n"+
					"- pmrep.exe\n"+
					"- connect -r Repo_name -n user_name -x password -h host -o port\n"+
					"where these variables match the entries in the bridge for the PowerCenter Repository connection\n"+
					"- backup -o c:\\temp\\InfaBackup.dat\n"+
					"\n"+
					"The backup file is written to the Informatica PowerCenter Server and may be retrieved there.\n"+
					"\n"+
					"\n"+
					"Q: What is the cause of the error 'Failed to spawn process ...\\pmrep.exe'?\n"+
					"A: While there are several possibilities for this error, especially configuration issues already discussed, "+
					"one additional possibility is that for very large folders in the Informatica Repository the utility (pmrep.exe) "+
					"may not be able to take advantage of the sufficient memory because it is a 32-bit version, if the bridge is running in a Windows environment. "+
					"On the client side, Informatica always packages a 32-bit pmrep only, and on the server side always a 64-bit pmrep whether its windows or Linux.\n"+
					"\n"+
					"If you need 64 bit pmrep for windows, please take it from below locations in the 64 bit installation:\n"+
					"Server :\n"+
					"tools/pcutils (64 bit)\n"+
					"Client :\n"+
					"source\\clients\\DeveloperClient\\pcutils\\[version] (64 bit)");
	
	/**
	 * From here each parameter has a _NAME label, a _DESC help text and usually a _DEFAULT
	 * starting value. The domain help text tells users to leave the field empty for releases
	 * before 8.0 and to give host and port instead.
	 */
	public static final TextLiteral BP_INFORMATICA_DOMAIN_NAME = COLLECTION.new TextLiteral("bp_informatica_domain_name",
			"Informatica Domain");
	public static final TextLiteral BP_INFORMATICA_DOMAIN_DESC = COLLECTION.new TextLiteral("bp_informatica_domain_desc",
			"Informatica Domain Name. This parameter is not applicable for Informatica PowerCenter before 8.0." +
					"For connecting to the PowerCenter 7.x or earlier use host name and port number instead and keep this parameter empty.");
	public static final TextLiteral BP_INFORMATICA_DOMAIN_DEFAULT = COLLECTION.new TextLiteral("bp_informatica_domain_default",
			"");

	/**
	 * Same three-part group as the domain, but the starting value below is Native rather than
	 * empty text.
	 */
	public static final TextLiteral BP_SECURITY_DOMAIN_NAME = COLLECTION.new TextLiteral("bp_security_domain_name",
			"Informatica Security Domain");
	public static final TextLiteral BP_SECURITY_DOMAIN_DESC = COLLECTION.new TextLiteral("bp_security_domain_desc",
			"Informatica Security Domain Name. This parameter is not applicable for Informatica PowerCenter before 8.0." +
					"For connecting to the PowerCenter 7.x or earlier use host name and port number instead and keep this parameter empty.");
	public static final TextLiteral BP_SECURITY_DOMAIN_DEFAULT = COLLECTION.new TextLiteral("bp_security_domain_default",
			"Native");
	
	/**
	 * The help text ties the requirement to the server release: optional from 8.0 on, required
	 * before it. The error texts near the end state that domain name and gateway host/port cannot
	 * both be given.
	 */
	public static final TextLiteral BP_GATEWAY_HOST_NAME_OR_ADDRESS_NAME = COLLECTION.new TextLiteral("bp_gateway_host_name_or_address_name",
			"Gateway Host Name or Address");
	public static final TextLiteral BP_GATEWAY_HOST_NAME_OR_ADDRESS_DESC = COLLECTION.new TextLiteral("bp_gateway_host_name_or_address_desc",
			"This parameter is optional for  Informatica PowerCenter 8.0 or later, " +
					"but is required for all versions before 8.0.\n\n" +
					"For PowerCenter 8.0 and later enter the Informatica Gateway node address. " +
					"If this parameter is not specified, Informatica will try to locate this address automatically.\n\n" +
					"For PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository Server address.");
	public static final TextLiteral BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT = COLLECTION.new TextLiteral("bp_gateway_host_name_or_address_default",
			"");
	
	/**
	 * Like every entry here, the port default is text, and nothing in this class checks that a
	 * value is a valid port.
	 */
	public static final TextLiteral BP_GATEWAY_PORT_NUMBER_NAME = COLLECTION.new TextLiteral("bp_gateway_port_number_name",
			"Gateway Port Number");
	public static final TextLiteral BP_GATEWAY_PORT_NUMBER_DESC = COLLECTION.new TextLiteral("bp_gateway_port_number_desc",
			"This parameter is optional for the Informatica PowerCenter 8.0 or later but is required for all versions before 8.0.\n\n" +
					"For PowerCenter 8.0 and later enter the Informatica Gateway node port number. " +
					"If this parameter is not specified, Informatica will try to locate the port number automatically.\n\n" +
					"For PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository Server port number.");
	public static final TextLiteral BP_GATEWAY_PORT_NUMBER_DEFAULT = COLLECTION.new TextLiteral("bp_gateway_port_number_default",
			"");
	
	/**
	 * The help text gives the field two meanings by release: the Repository Service name from 8.0,
	 * and the repository name before that.
	 */
	public static final TextLiteral BP_REPOSITORY_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_name_name",
			"Repository Name");
	public static final TextLiteral BP_REPOSITORY_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_name_desc",
			"For PowerCenter 8.0 and later enter the Repository Service name.\n" +
					"\n" +
					"For PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository name.");
	public static final TextLiteral BP_REPOSITORY_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_name_default",
			"");
	
	/**
	 * The help text pairs a given user name with a required password and names the read permission
	 * and privilege the account needs.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_user_name_name",
			"Repository User Name");
	public static final TextLiteral BP_REPOSITORY_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_user_name_desc",
			"Enter the Informatica PowerCenter Repository user name. " +
					"If this parameter is not specified, default anonymous access is used to read and import repository objects. " +
					"If this parameter is specified, a matching password must be specified as well. " + 
					"The user must have 'read' permission on PowerCenter folder(s) containing the metadata to import. " +
					"Also the user must have 'Access Repository Manager' privilege to access the PowerCenter repository content.");
	/**
	 * Administrator is the starting value, which matches the password help text below recommending
	 * a first harvest as Administrator.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_name_default",
			"Administrator");
	
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository_user_password_name",
			"Repository User Password");
	/**
	 * This text refers to another parameter by its displayed label, 'Repository User Password is
	 * Encrypted'. Changing that label's text alone would leave this description naming a label
	 * users no longer see.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository_user_password_desc",
			"Enter the Informatica PowerCenter Repository user password. " +
					"This parameter is required only if Repository user name is specified. " + 
					"The password can be either plain text or encrypted using Informatica 'pmpasswd' utility. " +
					"Be sure to set the 'Repository User Password is Encrypted' bridge parameter to tell the system what type of password is used.\n" +
					"\n" +
					"This import bridge is warrantied to be 'read only' and will never affect the Repository contents. " +
					"It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue." +
					" Eventually, the administrator can set up a 'read only' user.\n" +
					"\n" +
					"Refer to the tool documentation on permissions and security for more details.");
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_password_default",
			"");
	
	/**
	 * This parameter has a _NAME and _DESC but no _DEFAULT entry in this class, and the same holds
	 * for cache control below.
	 */
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED_NAME = COLLECTION.new TextLiteral("bp_repository_user_password_is_encrypted_name",
			"Repository User Password is Encrypted");
	public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED_DESC = COLLECTION.new TextLiteral("bp_repository_user_password_is_encrypted_desc",
			"Set this option to 'True' if you are using an encrypted password based upon the Informatica PowerCenter Repository 'pmpasswd' utility for extra security." +
					"  Otherwise set this parameter to 'false'");
	
	/**
	 * The label reads Cache control while the key says use_cache; the help text describes a
	 * true/false switch.
	 */
	public static final TextLiteral BP_USE_CACHE_NAME = COLLECTION.new TextLiteral("bp_use_cache_name",
			"Cache control");
	public static final TextLiteral BP_USE_CACHE_DESC = COLLECTION.new TextLiteral("bp_use_cache_desc",
			"If true, the bridge will get changes from the last start. Otherwise all caches will be dropped and skipped.");
	
	/**
	 * The shown label is Path to PMREP, while the key and constant name keep the words binary
	 * files.
	 */
	public static final TextLiteral BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_NAME = COLLECTION.new TextLiteral("bp_path_to_the_informatica_binary_files_name",
			"Path to PMREP");
	/**
	 * Backslashes are doubled in the source, so the Windows example shows with single backslashes
	 * as c:\Informatica\9.6.1\clients\PowerCenterClient\client\bin\pmrep.exe. The second example
	 * has no backslashes to escape.
	 */
	public static final TextLiteral BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DESC = COLLECTION.new TextLiteral("bp_path_to_the_informatica_binary_files_desc",
			"The path to the PMREP application file installed with a PowerCenter client." +
					" The client must be compatible with the source PowerCenter Repository server.\n" +
					"\n" +
					"Examples:\n" +
					"'c:\\Informatica\\9.6.1\\clients\\PowerCenterClient\\client\\bin\\pmrep.exe'\n" +
					"'etc/Informatica/bin/pmrep'");
	public static final TextLiteral BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT = COLLECTION.new TextLiteral("bp_path_to_the_informatica_binary_files_default",
			"");
	
	/**
	 * The help text states that the filter also covers child folders of the named folders.
	 */
	public static final TextLiteral BP_FOLDER_NAME_FILTER_NAME = COLLECTION.new TextLiteral("bp_folder_name_filter_name",
			"Folder Name Filter");
	public static final TextLiteral BP_FOLDER_NAME_FILTER_DESC = COLLECTION.new TextLiteral("bp_folder_name_filter_desc",
			"Enter the name of the 'filter' folders in the Informatica PowerCenter Repository. " +
					" Use this parameter if you need to limit the scope of repository structure browsing." +
					"  If specifified, the bridge will only look in these folders and any children for metadata to import.");
	public static final TextLiteral BP_FOLDER_NAME_FILTER_DEFAULT = COLLECTION.new TextLiteral("bp_folder_name_filter_default",
			"");
	
	/**
	 * The five _ENUM_ constants below hold the choice labels. This help text repeats them word for
	 * word in quotes, but lists Workflows only before Mappings, sources and targets, while the
	 * constants declare them the other way round.
	 */
	public static final TextLiteral BP_OBJECT_TYPES_NAME = COLLECTION.new TextLiteral("bp_object_types_name",
			"Object Types");
	public static final TextLiteral BP_OBJECT_TYPES_DESC = COLLECTION.new TextLiteral("bp_object_types_desc",
			"Select the metadata object type(s) to import.\n" +
					"'Sources only' - Source objects only\n" +
					"'Targets only' - Target objects only\n" +
					"'Workflows only' - Workflow objects only\n" +
					"'Mappings, sources and targets' - Source objects, target objects and mappings\n" +
					"'All supported objects' - All objects contains in a folder which are imported by this bridge.");
	/**
	 * Each _ENUM_ text is a label shown for one choice; the quoted names in BP_OBJECT_TYPES_DESC
	 * have to be edited alongside these to stay identical.
	 */
	public static final TextLiteral BP_OBJECT_TYPES_ENUM_SOURCES_ONLY = COLLECTION.new TextLiteral("bp_object_types_enum_sources_only",
			"Sources only");
	public static final TextLiteral BP_OBJECT_TYPES_ENUM_TARGETS_ONLY = COLLECTION.new TextLiteral("bp_object_types_enum_targets_only",
			"Targets only");
	public static final TextLiteral BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS = COLLECTION.new TextLiteral("bp_object_types_enum_mappings__sources_and_targets",
			"Mappings, sources and targets");
	public static final TextLiteral BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY = COLLECTION.new TextLiteral("bp_object_types_enum_workflows_only",
			"Workflows only");
	/**
	 * No _DEFAULT constant exists for object types, so this class does not say which choice starts
	 * selected.
	 */
	public static final TextLiteral BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS = COLLECTION.new TextLiteral("bp_object_types_enum_all_supported_objects",
			"All supported objects");
	
	/**
	 * The subset parameter takes object paths; WRN_CORRUPTED_PATH further down has wording for a
	 * path that cannot be read.
	 */
	public static final TextLiteral BP_REPOSITORY_SUBSET_NAME = COLLECTION.new TextLiteral("bp_repository_subset_name",
			"Repository subset");
	public static final TextLiteral BP_REPOSITORY_SUBSET_DESC = COLLECTION.new TextLiteral("bp_repository_subset_desc",
			"Enter a semicolon separated list of Informatica PowerCenter Repository object paths.  A path is defined as folder_name/object_type/object_name where:\n" +
					"folder_name is the PowerCenter folder name.  The folder_name may be quoted or double quoted if it includes embedded spaces.\n" +
					"object_type is one of the supported PowerCenter types: 'source', 'target', 'mapping' or 'workflow'.\n" +
					"object_name is the PowerCenter repository object name.  Use an asterisk (*) if you need all objects of specified type.\n" +
					"\n" +
					"Examples: " +
					"'Folder1'/source/account - import source table with name 'account' from the folder with name 'Folder1'\n" +
					"'Folder1'/mapping/* - import all mappings from the folder with name 'Folder1'\n" +
					"'Folder1'/source/*;'Folder2'/target/customer - import all source tables from the folder with name 'Folder1'" +
					" and one target table with the name 'customer' from folder 'Folder2'.");
	public static final TextLiteral BP_REPOSITORY_SUBSET_DEFAULT = COLLECTION.new TextLiteral("bp_repository_subset_default",
			"");
	
	/**
	 * Miscellaneous has a label and help text but no _DEFAULT entry in this class.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name",
			"Miscellaneous");
	/**
	 * Options are a dash and letters, some followed by a value, and the text requires -j to come
	 * last because everything after it is passed to Java. In the example -cd a_con=orig_con:/a,
	 * folder a moves from orig_con into a new a_con, and orig_con keeps b. The merge example is
	 * written C:\\=B:\\ in the source and reads -cd C:\=B:\ to the user.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc",
			"Specify miscellaneous options identified with a -letter and value.\n\n" +
					"For example, -l -c -m 4G -j -Dname=value -Xms1G\n\n" +
					"-l set INFA_HOME_PATH environment variable to the directory where PMREP is located.\n" +
					"-e allow any parameter file extensions. By default .TXT and .PRM file extensions for 'Parameter files directory' are supported.\n" +
					"-i remove illegal xml characters.\n\n" +
					"-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n" +
					"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
					"-p the file path to xml or directory imported by the bridge from the Informatica tool. Used for debug purposes.\n" +
					"-f use this option if the bridge should import each folder separately.\n" +
					"-cp code page value to use (e.g. -cp UTF-8). Specify when the INFA_CODEPAGENAME environment variable is not defined." +
					" Please reference the Informatica documentation for details about supported code page values of the variable.\n\n" +
					"-cd: split or merge file system connections by a directory path.\n" +
					"\n" +
					"For example, a connection can have two root folders, a and b." +
					" When you imported separate File stores for each root folder you would want to split the connection into two connections that can be resolved using these File stores." +
					" It can be achieved with option:\n" +
					"-cd a_con=orig_con:/a\n" +
					"requesting to create 'a_con' connection and move the 'a' folder to it from the 'orig_con' connection." +
					" The result will have a_con and orig_con connections." +
					" The orig_con connection will have the folder branch 'b' that is left over after splinting the folder branch 'a' out.\n" +
					"\n" +
					"Here is a little bit more complex example:\n" +
					"-cd a_con=orig_con:/root/a - create 'a_con' connection for the 'root/a' folder branch in the 'a_con' connection.\n" +
					"\n" +
					"You can use the option to merge several connections into one. For example, when you have two file stores C:\\a and B:\\b you can merge them with the option:\n" +
					"-cd C:\\=B:\\\n" +
					"that will move all folders from B:\\ connection to C:\\ that will end up with a and b root folders.\n\n" +
					"-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n" +
					"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
	
	/**
	 * From here the entries are messages. {0} and {1} mark places for values, and by its wording
	 * this one takes the repository name in {0}.
	 */
	public static final TextLiteral MSG_PROCESSING_DIRECTORY = COLLECTION.new TextLiteral("msg_processing_directory",
			"Exporting the PowerCenter repository '{0}' directory...");
	public static final TextLiteral MSG_PROCESSING_CONTENT = COLLECTION.new TextLiteral("msg_processing_content",
			"Processing the PowerCenter repository '{0}' content...");
	/**
	 * This text is only the {0} marker, so the whole message is the value put there;
	 * DBG_PMREP_CMD_LINE, DBG_PMREP_OUT_LINE and MSG_PMREP_VERSION below have the same form.
	 */
	public static final TextLiteral MSG_LOG_LINE = COLLECTION.new TextLiteral("msg_log_line",
			"{0}");
	/**
	 * A line break comes before {0}, so the logged event list starts on its own line.
	 */
	public static final TextLiteral MSG_PROCESS_EVENTLOG = COLLECTION.new TextLiteral("msg_process_eventlog",
			"Informatica pmrep tool loged the following Windows events:\n{0}");

	/**
	 * By its wording, {0} is the path of the script file that could not be created.
	 */
	public static final TextLiteral EX_CANNOT_CREATE_PMREP_SCRIPT = COLLECTION.new TextLiteral("ex_cannot_create_pmrep_script",
			"Cannot create  pmrep script file '{0}'.");
	/**
	 * The folder name fills {0}, and the text says the folder is not accessed.
	 */
	public static final TextLiteral WRN_FOLDER_NAME_CANT_BE_ACCESSED = COLLECTION.new TextLiteral("wrn_folder_name_cant_be_accessed",
			"Folder with name '{0}' contains special characters and cannot be accessed.");
	/**
	 * A fixed failure line with no marker, so it carries no detail of the failed command.
	 */
	public static final TextLiteral EX_FAILED_TO_EXECUTE_PMREP = COLLECTION.new TextLiteral("ex_failed_to_execute_pmrep",
			"Failed to execute Informatica pmrep command.");
	/**
	 * {0} holds the rejected path, and the text says the path is ignored rather than ending the
	 * import.
	 */
	public static final TextLiteral WRN_CORRUPTED_PATH = COLLECTION.new TextLiteral("wrn_corrupted_path",
			"Corrupted object path '{0}'. Ignoring the path.");
	/**
	 * A warning that nothing is left to import; EX_NO_EXPORT_FOUND below covers the case where the
	 * export itself yields no objects.
	 */
	public static final TextLiteral WRN_OBJECT_LIST_IS_EMPTY = COLLECTION.new TextLiteral("wrn_object_list_is_empty",
			"Object list is empty. Nothing to import.");
	public static final TextLiteral EX_NO_EXPORT_FOUND = COLLECTION.new TextLiteral("ex_no_export_found",
			"No objects were exported from Informatica PowerCenter repository.");
	/**
	 * Separates a run that completed with errors from EX_FAILED_TO_EXECUTE_PMREP, whose text
	 * describes a run that failed to execute.
	 */
	public static final TextLiteral WRN_PMREP_ERRORS_FOUND = COLLECTION.new TextLiteral("wrn_pmrep_errors_found",
			"Execution of the pmrep completed but errors were found.");
	/**
	 * The wording warns that objects may be inaccessible, rather than saying the import stops.
	 */
	public static final TextLiteral ERR_CONNECTION_FAILED = COLLECTION.new TextLiteral("err_connection_failed",
			"Informatica PowerCenter repository connection failed. Objects may not be accessible.");
	/**
	 * Despite the word output in its name, this text has no marker and is a fixed failure line.
	 */
	public static final TextLiteral MSG_PMREP_OUTPUT = COLLECTION.new TextLiteral("msg_pmrep_output",
			"pmrep execution failed.");
	/**
	 * Both debug entries pass their value through unchanged; the names tie one to a command line
	 * and the other to an output line of pmrep.
	 */
	public static final TextLiteral DBG_PMREP_CMD_LINE = COLLECTION.new TextLiteral("dbg_pmrep_cmd_line",
			"{0}");
	public static final TextLiteral DBG_PMREP_OUT_LINE = COLLECTION.new TextLiteral("dbg_pmrep_out_line",
			"{0}");
	/**
	 * With the two texts below, these state the connection rules: a security domain name is
	 * required, and exactly one of domain name or gateway host/port must be given.
	 */
	public static final TextLiteral ERR_MUST_SPECIFY_SECURITY_DOMAIN = COLLECTION.new TextLiteral("err_must_specify_security_domain",
			"Missing security domain name parameter value.");
	/**
	 * Covers the case where neither domain name nor gateway host/port is given; the next entry
	 * covers both being given.
	 */
	public static final TextLiteral ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY = COLLECTION.new TextLiteral("err_must_specify_domain_or_gateway",
			"Missing domain name or gateway host/port connectivity information.");
	/**
	 * The text asks for only one of the two ways to connect; the key keeps the spelling doamin,
	 * matching the constant name.
	 */
	public static final TextLiteral ERR_CANNOT_USE_DOAMIN_AND_GATEWAY = COLLECTION.new TextLiteral("err_cannot_use_doamin_and_gateway",
			"Cannot use both, domain name and gateway host/port at the same time to connect. Please specify only one of them.");
	/**
	 * {0} holds the number of attempts left; a value of 2 reads Trying again... 2 attempts left.
	 */
	public static final TextLiteral WRN_PMREP_OUTPUT_ATTEMPT = COLLECTION.new TextLiteral("wrn_pmrep_output_attempt",
			"Trying again... {0} attempts left.");
	/**
	 * A no-changes outcome, separate from EX_NO_EXPORT_FOUND, which reports an export with no
	 * objects.
	 */
	public static final TextLiteral EX_NO_CHANGES_FOUND = COLLECTION.new TextLiteral("ex_no_changes_found",
			"No changes was detected since last import from Informatica PowerCenter repository.");
	/**
	 * {0} holds what was detected, placed after the colon.
	 */
	public static final TextLiteral HARVESTING_CHANGES = COLLECTION.new TextLiteral("harvesting_changes",
			"Harvesting changes detected: {0}");
	/**
	 * Two markers: {0} names a setting and {1} gives its value. For example, a name X with value Y
	 * reads 'X' is set to 'Y'.
	 */
	public static final TextLiteral MSG_LIBRARY_PATH = COLLECTION.new TextLiteral("msg_library_path",
			"'{0}' is set to '{1}'");
	
	/**
	 * -p and -f are the options described in BP_MISCELLANEOUS_DESC; the text states that with -f
	 * the -p value has to be a directory.
	 */
	public static final TextLiteral ERR_P_OPTION_MUSTBEDIRECTORY = COLLECTION.new TextLiteral("err_p_option_mustbedirectory",
			"-p option's value should be a directory when -f is specified.");
	/**
	 * The message is only the {0} marker, so the version line appears exactly as supplied.
	 */
	public static final TextLiteral MSG_PMREP_VERSION = COLLECTION.new TextLiteral("msg_pmrep_version",
			"{0}");
	/**
	 * {0} names the duplicate, and the text says the object is ignored rather than raising an
	 * error.
	 */
	public static final TextLiteral MSG_DUPLICATE_OBJECT = COLLECTION.new TextLiteral("msg_duplicate_object",
			"Duplicate object - {0}. Ignored.");
    /**
     * {0} sits in quotes as the object name; the wording does not say what {1} carries, only that
     * the object is skipped.
     */
    public static final TextLiteral ERR_INVALID_CHAR = COLLECTION.new TextLiteral("err_invalid_char",
            "Invalid character in object name '{0}' - {1}. Object skipped.");

}
