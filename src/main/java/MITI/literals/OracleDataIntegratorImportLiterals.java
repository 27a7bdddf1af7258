/*
 * Holds the user-facing texts of an import bridge that reads models and mappings from a data
 * integration work repository: parameter labels, help texts and defaults, plus progress, warning,
 * error and debug messages. One private instance of the collection is created first. Each public
 * constant is then built as an inner TextLiteral bound to that instance, pairing a lower-case key
 * with its English text. Parameter texts come in NAME, DESC and DEFAULT groups per bridge
 * parameter, while message texts carry numbered placeholders such as {0}. The order of the static
 * fields matters, because every literal reaches the collection through COLLECTION.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * A literal holder rather than a behaviour class: all members except the constructor are static,
 * so callers reach texts as OracleDataIntegratorImportLiterals.SOME_CONSTANT and never need an
 * instance of their own.
 */
public class OracleDataIntegratorImportLiterals extends TextLiteralCollection {
	
	/**
	 * Private, so the only instance is the one COLLECTION creates; the string passed to the
	 * superclass is the collection's own name, distinct from the per-literal keys below.
	 */
	private OracleDataIntegratorImportLiterals() {
		super("OracleDataIntegratorImport");
	}
	
	/**
	 * Must stay declared above every TextLiteral field: static initializers run in source order,
	 * and a qualified inner creation like COLLECTION.new on a still-null COLLECTION throws
	 * NullPointerException while the class initializes. Typed as the superclass, since the
	 * constants only need it as the outer instance.
	 */
	private static TextLiteralCollection COLLECTION = new OracleDataIntegratorImportLiterals();

	/**
	 * Main bridge description, assembled from concatenated pieces at class-load time into one
	 * string. Embedded \n sequences split it into paragraphs: a summary, a FAQ on external
	 * authentication, and support answers listing marker files that show whether a home directory
	 * is a valid installation.
	 */
	public static final TextLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION =
	COLLECTION.new TextLiteral("bridge_spec_oracledataintegrator_import_description", 
		"This bridge imports models and mappings from an Oracle Data Integrator work repository."  
		+ "\nThe bridge relies on the Oracle Data Integrator java API to import metadata.  "
		+ "Therefore, the Oracle Data Integrator tool must be properly installed "
		+ "and accessible from the machine executing this bridge."
		+ "\nThis bridge does not supports odiref for ODI v12c.\n" 

		+ "\nFREQUENTLY ASKED QUESTIONS\n"
		
		+ "\nQ: What are the configuration steps required for External Authentication (against an LDAP server) ?"
		+ "\nA: Make sure the External Authentication mode is correctly configured for the ODI tool, then copy the "
        + "files jps-config.xml and cwallet.sso to folder /MetaIntegration/bin/config/. Templates of the "
        + "jps-config.xml and cwallet.sso files are located in the ODI installation folder "
        + "(/Oracle_ODI1/modules/oracle.jps_11.1.1/client_config)."
		+ "\nPlease refer to the Oracle documentation for details:"
		+ "\nhttp://www.oracle.com/webfolder/technetwork/tutorials/obe/fmw/odi/odi_11g/odi_external_authentication/odi_external_authentication.htm\n"		
		
		+ "\nSUPPORT\n"
			
		+ "\nQ: How do I provide metadata to the support team in order to reproduce an issue?"
			
		+ "\nA: In order to reproduce an issue, a backup of both the master and work repositories must be created. Instructions"
        + " are available as part of the ODI documentation:"
        + "\n- Backup Master Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId10"
        + "\n- Backup Work Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId12"
		
		+ "\n\nQ: How do I validate the ODI Home directory (Oracle Home path) ?"
		
		+ "\nA: The directory structure depends from ODI version and contains many subfolders and "
		+ "many files, but we can check the directory structure using few files from list below:"
		
		+ "\n\nFor ODI 11 the root folder contains at least that 23 folders and 170 files."
		+ "\n[Oracle Home path]\\modules\\oracle.jps_11.1.1\\jps-api.jar"
		+ "\n[Oracle Home path]\\modules\\oracle.jdbc_11.1.1\\ojdbc6dms.jar"
		+ "\n[Oracle Home path]\\modules\\oracle.idm_11.1.1\\identitystore.jar"
		+ "\n[Oracle Home path]\\oracledi.sdk\\lib\\odi-core.jar"
		+ "\n[Oracle Home path]\\setup\\manual\\oracledi-sdk\\oracle.odi-sdk-jse_11.1.1.jar"
		
		+ "\n\nFor ODI 12.1.3 the root folder contains at least that 213 folders and 2461 files."
		+ "\n[Oracle Home path]\\odi\\sdk\\lib\\oracle.odi-sdk-jse_12.1.3.jar"
		+ "\n[Oracle Home path]\\oracle_common\\modules\\oracle.security-api_12.1.3.jar"
		+ "\n[Oracle Home path]\\oracle_common\\modules\\oracle.jps_12.1.3\\jps-api.jar"
		+ "\n[Oracle Home path]\\oracle_common\\modules\\oracle.jdbc_12.1.0\\ojdbc6.jar"
		+ "\n[Oracle Home path]\\oracle_common\\modules\\oracle.ldap_12.1.3\\ldapjclnt11.jar"
	);
	
	/**
	 * Start of the JDBC driver class parameter. Like the other BP_ groups, NAME is the short
	 * label, DESC the help text and DEFAULT the initial value, and each key repeats its constant's
	 * name in lower case.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_NAME =
		COLLECTION.new TextLiteral("bp_driver_class_name", 
			"Driver Name");

	/**
	 * Help text asks for the fully qualified class name, including the package, and lists sample
	 * drivers for several databases, one per line.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_DESC =
		COLLECTION.new TextLiteral("bp_driver_class_desc", 
			"Driver Name (e.g. oracle.jdbc.OracleDriver) to connect to master repository's database.  "
			+ "The full name (including the package name) of the class should be specified.\n"
			+ "\nHere are examples for some databases:\n"
			+ "\nOracle: oracle.jdbc.OracleDriver"		
			+ "\nSQLServer:  sun.jdbc.odbc.JdbcOdbcDriver"
			+ "\nIBM DB2 8.1 Net driver:  COM.ibm.db2.jdbc.net.DB2Driver"
			);

	/**
	 * Unlike most other DEFAULT literals in this file, this one is non-empty: the driver class
	 * starts pre-filled with the same Oracle thin driver class shown first in the description's
	 * examples.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_DEFAULT =
		COLLECTION.new TextLiteral("bp_driver_class_default", 
			"oracle.jdbc.OracleDriver"
			);

	/**
	 * Label for the location of the driver's jar files, used when connecting to the master
	 * repository's database.
	 */
	public static final TextLiteral BP_DRIVER_PATH_NAME =
		COLLECTION.new TextLiteral("bp_driver_path_name", 
			"Driver path");

	/**
	 * Help text says several jars or directories go in one value as a semicolon-separated
	 * classpath list. For example, the Teradata sample names three jars under one driver_path and
	 * warns against spaces around the semicolons.
	 */
	public static final TextLiteral BP_DRIVER_PATH_DESC =
		COLLECTION.new TextLiteral("bp_driver_path_desc", 
			"Driver Path (e.g. c:\\ojdbc6.jar) to connect to the master repository's database.\n"
			+ "\nWhen the driver uses multiple files and/or directories one can specify their paths "
			+ "using Java CLASSPATH format (semicolon-separated list).\n"
			+ "\nExamples for some databases:\n"
			+ "\nOracle:  <Drive Letter>/<Oracle Installation Directory>/app/oracle/product/11.2.0/dbhome_1/jdbc/lib/ojdbc6.jar"
			+ "\n\nTeradata:<driver_path>/tdgssconfig.jar;<driver_path>/tdgssjava.jar;<driver_path>/terajdbc4.jar where driver_path is the path to these jar files and there NO SPACES around the semi-colons."
			+ "\n\nDB2:<driver_path>/db2jcc.jar;<driver_path>/db2jcc_license_cu.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons."
			+ "\n\nSyBase:<driver_path>/jconn3d.jar;<driver_path>/jTDS3d.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons."
			);

	/**
	 * Empty default, so the driver path starts blank and has to be supplied.
	 */
	public static final TextLiteral BP_DRIVER_PATH_DEFAULT =
		COLLECTION.new TextLiteral("bp_driver_path_default", 
			"");


	/**
	 * Label for the installation home directory where the SDK that reads repository metadata is
	 * found.
	 */
	public static final TextLiteral BP_ODISDK_PATH_NAME =
		COLLECTION.new TextLiteral("bp_odisdk_path_name", 
			"Oracle Home path");

	/**
	 * Help text states that the SDK jar under odi\sdk\lib must exist, because its file name
	 * carries the version used to choose dependent libraries; the home should hold odi and
	 * oracle_common sub-directories.
	 */
	public static final TextLiteral BP_ODISDK_PATH_DESC =
		COLLECTION.new TextLiteral("bp_odisdk_path_desc", 
			"The Oracle home directory where ODI Studio and SDK are installed. The SDK is used to read the ODI metadata. The directory should have 'odi' and 'oracle_common' sub-directories. The \\odi\\sdk\\lib\\oracle.odi-sdk-jse_[VERSION].jar file must be present. It is used to identify the ODI version and load dependent libraries."
			);

	public static final TextLiteral BP_ODISDK_PATH_DEFAULT =
		COLLECTION.new TextLiteral("bp_odisdk_path_default", 
			"");	


	/**
	 * Label for the JDBC connection URL of the master repository database.
	 */
	public static final TextLiteral BP_URL_JDBC_NAME =
		COLLECTION.new TextLiteral("bp_url_jdbc_name", 
			"URL");

	/**
	 * Help text lists one sample URL pattern per database on its own line; placeholders in
	 * capitals, such as COMPUTER_NAME_OR_IP or ORACLE_SID, are meant to be replaced by the user.
	 */
	public static final TextLiteral BP_URL_JDBC_DESC =
		COLLECTION.new TextLiteral("bp_url_jdbc_desc", 
			"Driver URL to connect to the master repository's database."
			+ "\nURL is driver and database dependent."	
			+ "\n\nExamples for some databases:"
			+ "\nSQLServer:  jdbc:odbc:YOUR_DSN"
			+ "\nIBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:6789/DATABASE_NAME"
			+ "\nIBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME"
			+ "\nOracle Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:1521:ORACLE_SID"
			+ "\nOracle Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))"
			+ "\nNCR Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native driver):  jdbc:odbc:<DB_Server_Name>"
			+ "\nMS Access:  jdbc:odbc:YOUR_DSN"	
			);

	/**
	 * Default URL is a template with hostname, port and sid left as words, so it will not connect
	 * until those parts are replaced.
	 */
	public static final TextLiteral BP_URL_JDBC_DEFAULT =
		COLLECTION.new TextLiteral("bp_url_jdbc_default", 
			"jdbc:oracle:thin:@hostname:port:sid"
			);

	/**
	 * Database credentials for the master repository; the user and password groups below both
	 * default to empty.
	 */
	public static final TextLiteral BP_USER_MASTER_NAME =
		COLLECTION.new TextLiteral("bp_user_master_name", 
			"Master Repository User");

	public static final TextLiteral BP_USER_MASTER_DESC =
		COLLECTION.new TextLiteral("bp_user_master_desc", 
			"User name used to connect to Master Repository's Database");

	public static final TextLiteral BP_USER_MASTER_DEFAULT =
		COLLECTION.new TextLiteral("bp_user_master_default", 
			"");

	public static final TextLiteral BP_PASSWORD_MASTER_NAME =
		COLLECTION.new TextLiteral("bp_password_master_name", 
			"Master Repository Password");

	public static final TextLiteral BP_PASSWORD_MASTER_DESC =
		COLLECTION.new TextLiteral("bp_password_master_desc", 
			"Password for specified Master Repository Database User");

	public static final TextLiteral BP_PASSWORD_MASTER_DEFAULT =
		COLLECTION.new TextLiteral("bp_password_master_default", 
			"");

	/**
	 * Application-level login, separate from the database credentials above; the constant names
	 * use SUPERVISOR while the label shown to users reads ODI User.
	 */
	public static final TextLiteral BP_SUPERVISOR_NAME_NAME =
		COLLECTION.new TextLiteral("bp_supervisor_name_name", 
			"ODI User");

	public static final TextLiteral BP_SUPERVISOR_NAME_DESC =
		COLLECTION.new TextLiteral("bp_supervisor_name_desc", 
			"Oracle Data Integrator Username");

	public static final TextLiteral BP_SUPERVISOR_NAME_DEFAULT =
		COLLECTION.new TextLiteral("bp_supervisor_name_default", 
			"");
	
	public static final TextLiteral BP_SUPERVISOR_PASSWORD_NAME =
		COLLECTION.new TextLiteral("bp_supervisor_password_name", 
			"ODI User Password");

	public static final TextLiteral BP_SUPERVISOR_PASSWORD_DESC =
		COLLECTION.new TextLiteral("bp_supervisor_password_desc", 
			"Password for specified Oracle Data Integrator Username");

	public static final TextLiteral BP_SUPERVISOR_PASSWORD_DEFAULT =
		COLLECTION.new TextLiteral("bp_supervisor_password_default", 
			"");

	/**
	 * Name of the work repository to open once the master repository connection succeeds; empty by
	 * default.
	 */
	public static final TextLiteral BP_WORK_REPOSITORY_NAME =
		COLLECTION.new TextLiteral("bp_work_repository_name", 
			"Work repository");

	public static final TextLiteral BP_WORK_REPOSITORY_DESC =
		COLLECTION.new TextLiteral("bp_work_repository_desc", 
			"Work repository name");

	public static final TextLiteral BP_WORK_REPOSITORY_DEFAULT =
		COLLECTION.new TextLiteral("bp_work_repository_default", 
			"");

	/**
	 * Label for the choice between the two browsing scopes, whose option texts follow in the ENUM
	 * literals.
	 */
	public static final TextLiteral BP_BROWSE_MODE_NAME =
		COLLECTION.new TextLiteral("bp_browse_mode_name", 
			"Content Browsing Scope");

	public static final TextLiteral BP_BROWSE_MODE_DESC =
		COLLECTION.new TextLiteral("bp_browse_mode_desc", 
			"Specify the method used to browse ODI repository content:\n"
			+ "\n'Projects' - collection of Packages and Interfaces that can be selected individually or in bulk using their Folders and Projects.\n"
			+ "Selecting a Package selects all its dependent objects, like Interfaces.\n"
			+ "All selected objects are considered to be executable using the specified Context.\n"
			+ "\n'Load Plans and Scenarios' - collection of Load Plans and Scenarios that can be selected individually or in bulk using their Folders.\n"
			+ "Selecting a Load Plans or Scenario selects all its dependent objects, like Packages and Interfaces."
			);

	/**
	 * Option text for browsing by load plans and scenarios; the key suffix obia differs from the
	 * label it shows, so code should match on the constant, not on the text.
	 */
	public static final TextLiteral BP_BROWSE_MODE_ENUM_OBIA =
		COLLECTION.new TextLiteral("bp_browse_mode_enum_obia", 
			"Load Plans and Scenarios");

	/**
	 * Option text for browsing by projects, folders, packages and interfaces, the second of the
	 * two scopes that BP_BROWSE_MODE_DESC explains.
	 */
	public static final TextLiteral BP_BROWSE_MODE_ENUM_ODI =
		COLLECTION.new TextLiteral("bp_browse_mode_enum_odi", 
			"Projects");

	/**
	 * Label for the object selection parameter; the constant name refers to load plans, but the
	 * parameter holds identifiers of any supported type.
	 */
	public static final TextLiteral BP_LOAD_PLANS_NAME =
		COLLECTION.new TextLiteral("bp_load_plans_name", 
			"Content");

	/**
	 * Help text defines the selection syntax: semicolon-separated TYPE_ID entries. For example,
	 * LP_1234;PR_ALL asks for the load plan with internal ID 1234 plus every project. The TYPE
	 * prefix is needed because different object types may share one internal ID.
	 */
	public static final TextLiteral BP_LOAD_PLANS_DESC =
		COLLECTION.new TextLiteral("bp_load_plans_desc", 
			"Specify the list of identifiers of objects you would like to import. Identifiers must be separated by the semicolon (;)."
			+ "\n\nIdentifiers use TYPE_ID format (e.g. LP_1234) where ID is the Internal ID of the ODI object."
			+ "\n\nODI Studio UI shows Internal ID in the Version tab. Different types of ODI objects can have the same Internal ID."
			+ "\nA combination of Type and ID makes the object identifier unique."			
			+ "\n\nThe TYPE prefix can be:"
			+ "\n- 'LP' for Load Plans"
			+ "\n- 'SC' for Scenarios"
			+ "\n- 'SF' for Scenario Folders"
			+ "\n- 'PR' for Projects"
			+ "\n- 'PF' for Project Folders"
			+ "\n- 'IN' for Interfaces"	
			+ "\n- 'MP' for ODI 12 Mappings"			
			+ "\n- 'PG' for Packages"
			+ "\n\nWhen you need to import all available projects but you cannot specify them explicitly (e.g. because projects come and go from the repository) you can specify the PR_ALL identifier that instructs the application to import all projects."	
			+ "\n\nYou can specify the list of identifiers using the browsing UI. The UI allows you to browse objects by either 'Projects' or 'Load Plans and Scenarios' type. You should use the Content Browsing Scope parameter to pick the browsing type."	
			+ "\n\nThe browsing UI needs to connect to the repository. You must specify all repository connection parameters before invoking the browsing UI."
			);

	/**
	 * Label for the context used to resolve logical schemas to physical ones; this group has no
	 * DEFAULT literal.
	 */
	public static final TextLiteral BP_DEFAULT_CONTEXT_NAME =
		COLLECTION.new TextLiteral("bp_default_context_name", 
			"Context");

	/**
	 * Help text warns that the chosen context should map every logical schema involved;
	 * ERR_BAD_LOGICAL_SCHEMA_MAPPING below is the message text for a schema with no mapping in the
	 * given context.
	 */
	public static final TextLiteral BP_DEFAULT_CONTEXT_DESC =
		COLLECTION.new TextLiteral("bp_default_context_desc", 
			"Type the Context name (e.g. 'Global') or select a Context using a browser user interface.  It is used to resolve Logical Schemas to Physical schemas.\n"
			+ "The selected Context should define Physical Schemas for all Logical Schemas involved."
			);

	/**
	 * The OPSS and JPS parameters serve only external authentication; both default to empty, which
	 * the help texts equate with internal authentication.
	 */
	public static final TextLiteral BP_OPSS_PATH_NAME =
		COLLECTION.new TextLiteral("bp_opss_path_name", 
			"OPSS configuration file");

	/**
	 * Help text expects the companion cwallet.sso file in the same directory as the configuration
	 * file.
	 */
	public static final TextLiteral BP_OPSS_PATH_DESC =
		COLLECTION.new TextLiteral("bp_opss_path_desc", 
			"Specify the OPSS configuration file path when ODI uses external authentication. Leave it blank when ODI uses internal authentication."
			+ "\nThe configuration to connect and use an external to ODI identity store is contained in an "
			+ "OPSS Configuration file, usually called jps-config-jse.xml. The directory where the file is present should have "
			+ "its companion file, cwallet.sso. See 'Configuring a Java EE Application to Use OPSS' in the Oracle "
			+ "Fusion Middleware Application Security Guide for more information."
			+ "\n\nSample: C:\\jps-config.xml"
			);

	public static final TextLiteral BP_OPSS_PATH_DEFAULT =
		COLLECTION.new TextLiteral("bp_opss_path_default", 
			"");

	/**
	 * Label for the directory holding the security jar files that external authentication needs.
	 */
	public static final TextLiteral BP_JPS_PATH_NAME =
		COLLECTION.new TextLiteral("bp_jps_path_name", 
			"JPS jar files path");

	/**
	 * The sample directory in this help text is an example of the expected layout, not a value
	 * used anywhere in this file.
	 */
	public static final TextLiteral BP_JPS_PATH_DESC =
		COLLECTION.new TextLiteral("bp_jps_path_desc", 
			"Specify the directory containing the JPS jar files. Leave it blank when ODI uses internal authentication."
			+ "\n\nSample: Z:\\oracle\\Middleware1\\Oracle_ODI1\\modules\\oracle.jps_11.1.1"
			);

	public static final TextLiteral BP_JPS_PATH_DEFAULT =
		COLLECTION.new TextLiteral("bp_jps_path_default", 
			"");

	/**
	 * Label for an optional script file supplying the substitution API.
	 */
	public static final TextLiteral BP_JAVASCRIPT_FILE_NAME =
		COLLECTION.new TextLiteral("bp_javascript_file_name", 
			"JavaScript API");

	/**
	 * Help text embeds a starter script: an OdiRef constructor whose getSysDate adds 1 to
	 * getMonth() because script months count from zero, so the fifth day of the third month gives
	 * 3/5/ followed by the year. It then lists the predefined context variables a script may read.
	 */
	public static final TextLiteral BP_JAVASCRIPT_FILE_DESC =
		COLLECTION.new TextLiteral("bp_javascript_file_desc", 
			"Specify the ANSI file with ODI Substitution API JavaScript implementation."
			+ "\n\nThis file must contains definition of OdiRef class with required methods. "
			+ "You may copy/paste JavaScript example below and start coding in JavaScript "
			+ "to implement the OdiRef class."
			+ "\n\nfunction OdiRef () {"
			+ "\nthis.getSysDate = function() {"
			+ "\nvar d = new Date();"
			+ "\nvar m = d.getMonth() + 1;"
			+ "\nvar D = d.getDate();"
			+ "\nvar y = d.getFullYear();"
			+ "\nreturn m + '/' + D + '/' + y;"
			+ "\n}"
			+ "\n\n// any others odiRef methods"
			+ "\n}"
			+ "\n\nvar odiRef = new OdiRef();"
			+ "\n\nYou may use in your JavaScript code some predefined variables "
			+ "that represents the ODI expression context:"
			+ "\n- isCatalogSupported"
			+ "\n- isSchemaSupported"
			+ "\n- technologyName"
			+ "\n- contextName"
			+ "\n- logicalSchemaName"
			+ "\n- dataServerInstanceName"
			+ "\n- catalogName"
			+ "\n- workCatalogName"
			+ "\n- databaseSchemaName"
			+ "\n- workSchemaName"
			+ "\n- errorTablePrefix"
			+ "\n- integrationTablePrefix"
			+ "\n- journalTablePrefix"
			+ "\n- journalTriggerPrefix"
			+ "\n- journalViewPrefix"
			+ "\n- loadingTablePrefix"
			+ "\n- temporaryIndexPrefix"
			+ "\n- localObjectMask"
			+ "\n- localSequenceMask"
			+ "\n- partitionMask"
			+ "\n- remoteObjectMask"
			+ "\n- remoteSequenceMask"
			+ "\n- subPartitionMask"
			+ "\n- partitionName"
			);

	/**
	 * Empty default, so no script file is set unless the user provides one.
	 */
	public static final TextLiteral BP_JAVASCRIPT_FILE_DEFAULT =
		COLLECTION.new TextLiteral("bp_javascript_file_default", 
			"");

	/**
	 * Label for free-form command-line style options.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME =
		COLLECTION.new TextLiteral("bp_miscellaneous_name", 
			"Miscellaneous");

	/**
	 * Help text explains the option grammar. In the sample -m 4G -j -Dname=value -Xms1G, -m sets a
	 * 4G memory limit and -j must come last, so -Dname=value and -Xms1G both pass through as Java
	 * options.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC =
		COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
			"Specify miscellaneous options identified with a -letter and optional value."
			+ "\n\nFor example, -m 4G -j -Dname=value -Xms1G"
			+ "\n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M )."	
			+ "\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\")."
			+ "\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G)."
			+ "\n-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets."
			+ "\n-jre path to the java executable. It could be an absolute path to javaw.exe on Windows or link/script path on Linux."		
			+ "\nfor example:"
			+ "\n-jre \"c:\\Program Files\\Java\\jre1.8.0_211\\bin\\javaw.exe\""	
			
			);

	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT =
		COLLECTION.new TextLiteral("bp_miscellaneous_default", 
			"");

	/**
	 * Default for the browsing scope, kept apart from its NAME, DESC and ENUM literals; it is
	 * empty rather than one of the two option texts.
	 */
	public static final TextLiteral BP_BROWSE_MODE_DEFAULT =
		COLLECTION.new TextLiteral("bp_browse_mode_default", 
			"");		
	
	
	
	
	/**
	 * Runtime messages start here; the WARN_, ERR_, MSG_ and DBG_ prefixes give each text's kind.
	 * Placeholders are numbered, so this text takes two values: a kind at {0} and a type name at
	 * {1}.
	 */
	public static final TextLiteral WARN_WRONG_FEATURE_TYPE =
		COLLECTION.new TextLiteral("warn_wrong_feature_type", 
			"Can't process {0} type '{1}'.");
	
	/**
	 * Three values: the data type at {0}, the model name at {1} and the datastore type at {2}.
	 */
	public static final TextLiteral WARN_UNDEFINED_FEATURE_TYPE =
		COLLECTION.new TextLiteral("warn_undefined_feature_type", 
			"Undefined data type '{0}'. Model - '{1}'. Datastore type - '{2}'.");
	
	/**
	 * Fixed text with no placeholders, for failing to obtain the repository entity manager.
	 */
	public static final TextLiteral ERR_BAD_ODIMANAGER =
		COLLECTION.new TextLiteral("err_bad_odimanager", "Can't create ODI entity manager!");
			
	/**
	 * Takes one value, the SDK version, at {0}; the key says start importing while the text
	 * reports the version in use.
	 */
	public static final TextLiteral MSG_START_IMPORTING =
	    COLLECTION.new TextLiteral("msg_start_importing", "Using ODI SDK version {0}");
	
	public static final TextLiteral DBG_INTERFACE_FOLDER_NOTFOUND =
		COLLECTION.new TextLiteral("dbg_interface_folder_notfound", "Can't find interface folder {0}!");
	
	public static final TextLiteral MSG_IMPORTING_DIRECTORY_STRUCTURE =
		COLLECTION.new TextLiteral("msg_importing_directory_structure", "Importing directory structure...");

	public static final TextLiteral MSG_IMPORTING_MODELS_FOLDERS =
		COLLECTION.new TextLiteral("msg_importing_models_folders", "Importing Model folders...");

	public static final TextLiteral WARN_UNSUPPORTED_STORE_TYPE =
		COLLECTION.new TextLiteral("warn_unsupported_store_type", "The model '{0}' has an unsupported store type. Created database schema as default data package.");

	/**
	 * Takes four values, and their order in the text differs from their indexes. For example, with
	 * arguments T, FK, REF, M the text reads Foreign Key 'T.FK' in model 'M'... target table
	 * 'REF', because {3} appears before {2}.
	 */
	public static final TextLiteral DBG_CANT_ADD_DIFF_SZ_FK_PK =
		COLLECTION.new TextLiteral("dbg_cant_add_diff_sz_fk_pk", "Foreign Key '{0}.{1}' in model '{3}' was skipped: target table '{2}' contains different from foreign key table attributes list.");

	/**
	 * Two values: the foreign key name at {0} and the non-table object at {1}.
	 */
	public static final TextLiteral DBG_CANT_MAKE_FK_NONCLASS =
			COLLECTION.new TextLiteral("dbg_cant_make_fk_nonclass", "Can't import foreign key '{0}' for non table object '{1}'!");
	
	public static final TextLiteral WARN_UNSUPPORTED_VIEW_FEATURE =
		COLLECTION.new TextLiteral("warn_unsupported_view_feature", "The view '{0}' contains keys. Please note, that Indexes, Primary Keys and Foreign Keys are not supported for View.");

	public static final TextLiteral WARN_VIEW_AS_TABLE =
		COLLECTION.new TextLiteral("warn_view_as_table", "The View '{0}' imported as table due to impossibility read View query text definition.");
	
	public static final TextLiteral WARN_LOOKUP_CANT_FIND_SOURCES =
		COLLECTION.new TextLiteral("warn_lookup_cant_find_sources", "Lookup importing problem: attached source data stores are not found in Interface '{0}'.");

	public static final TextLiteral WARN_LOOKUP_CANT_FIND_LOOKUP =
		COLLECTION.new TextLiteral("warn_lookup_cant_find_lookup", "Lookup '{0}' condition importing problem: can't find Lookup in '{1}'.");
	
	/**
	 * {1} names what is missing from the interface, and the text says the target datastore then
	 * cannot be built.
	 */
	public static final TextLiteral WARN_INTERFACE_WRONG =
		COLLECTION.new TextLiteral("warn_interface_wrong", "Interface '{0}' importing problem: The {1} is not defined. Can't build target datastore.");
	
	/**
	 * Generic debug wrapper that only prefixes its single value at {0}.
	 */
	public static final TextLiteral DBG =
	    COLLECTION.new TextLiteral("dbg", "debug message: {0}");
	
	public static final TextLiteral DBG_PACKAGE_FOLDER_NOTFOUND =
	    COLLECTION.new TextLiteral("dbg_package_folder_notfound", "Can't find package folder {0}!");
	

	/**
	 * Takes the step name at {0}; the text says some metadata will be skipped when a package's
	 * steps refer back in a cycle.
	 */
	public static final TextLiteral PACKAGE_CIRCULAR_REF_FOUND =
			COLLECTION.new TextLiteral("package_circular_ref_found", "Found circular reference to step '{0}'. Some metadata will not imported.");

	public static final TextLiteral DBG_INTERFACE_IMPORTING =
	    COLLECTION.new TextLiteral("dbg_interface_importing", "Importing Interface '{0}'...");

	public static final TextLiteral DBG_PACKAGES_IMPORTING =
		COLLECTION.new TextLiteral("dbg_packages_importing", "Importing Package '{0}'...");
	
	public static final TextLiteral DBG_SCENARIO_IMPORTING =
		COLLECTION.new TextLiteral("dbg_scenario_importing", "Importing Scenario '{0}'...");
	
	public static final TextLiteral WARN_JS_EVALUATION_ERROR = 
		COLLECTION.new TextLiteral("warn_js_evaluation_error", "Failed to evaluate expression '{0}'. Error: {1}");
	
	public static final TextLiteral MSG_IMPORTING_MODELS =
	    COLLECTION.new TextLiteral("msg_importing_models", "Importing Models...");
	
	public static final TextLiteral MSG_IMPORTING_INTERFACES =
	    COLLECTION.new TextLiteral("msg_importing_interfaces", "Importing Interfaces...");

	public static final TextLiteral MSG_IMPORTING_PACKAGES =
		COLLECTION.new TextLiteral("msg_importing_packages", "Importing Packages...");

	public static final TextLiteral MSG_IMPORTING_SCENARIOS =
		COLLECTION.new TextLiteral("msg_importing_scenarios", "Importing Scenarios...");

	public static final TextLiteral MSG_IMPORTING_LOADPLANS =
		COLLECTION.new TextLiteral("msg_importing_loadplans", "Importing LoadPlans...");

	/**
	 * Text is only the placeholder {0}, so the value passed is shown as the whole progress line.
	 */
	public static final TextLiteral MSG_PROGRESS =
		COLLECTION.new TextLiteral("msg_progress", "{0}");
	
	public static final TextLiteral WARN_SCENARIO_NOTSUPPORTED_SOURCE =
		COLLECTION.new TextLiteral("warn_scenario_notsupported_source", "Scenario '{0}' was not imported due to unsupported source component type.");
	
	public static final TextLiteral DBG_CONTEXT_IMPORTING =
		COLLECTION.new TextLiteral("dbg_context_importing", "Importing Context '{0}'...");
	
	public static final TextLiteral MSG_IMPORTING_CONTEXTS =
		COLLECTION.new TextLiteral("msg_importing_contexts", "Importing Contexts...");
	
	/**
	 * Two values: the original physical name at {0} and the renamed one at {1}, reported when
	 * interface datastore aliases collide.
	 */
	public static final TextLiteral DUPLICATED_DATASTORE_ALIAS =
		COLLECTION.new TextLiteral("duplicated_datastore_alias", "The DataSet physical name '{0}' was changed to '{1}' due to duplication Interface DataStore Aliases.");

	/**
	 * Like MSG_PROGRESS this carries one value, but wraps it in single quotes.
	 */
	public static final TextLiteral UNDEFINED_OBJECT_ID =
		COLLECTION.new TextLiteral("undefined_object_id", "'{0}'");
	
	/**
	 * Two values joined by a dot, the interface at {0} and the dataset at {1}; the text says the
	 * dataset will be skipped and that links through it will be wrong.
	 */
	public static final TextLiteral WARN_NOSOURCES_INTERFACE =
			COLLECTION.new TextLiteral("warn_nosources_interface", "Interface dataset '{0}.{1}' has not any sources and will be not imported. All links used by this Interface would be wrong.");

	/**
	 * Two values: the logical schema at {0} and the context at {1}, matching the rule in
	 * BP_DEFAULT_CONTEXT_DESC.
	 */
	public static final TextLiteral ERR_BAD_LOGICAL_SCHEMA_MAPPING =
			COLLECTION.new TextLiteral("err_bad_logical_schema_mapping", "Logical Schema '{0}' is not mapped to any Physical Schema in Context '{1}'. Some runtime tasks will be not imported.");

	public static final TextLiteral MSG_ODI_REPOSITORY_CONNECTION =
		COLLECTION.new TextLiteral("msg_odi_repository_connection", "Connecting to ODI repository...");
	
	/**
	 * Count-based progress messages follow: each takes a number at {0}. Although its key says
	 * intefaces, this text reports Mappings.
	 */
	public static final TextLiteral MSG_PROGRESS_INTEFACES =
		COLLECTION.new TextLiteral("msg_progress_intefaces", "Imported {0} Mappings");
	
	public static final TextLiteral MSG_PROGRESS_SCENARIOS =
		COLLECTION.new TextLiteral("msg_progress_scenarios", "Imported {0} Scenarios");
	
	public static final TextLiteral MSG_PROGRESS_LOADPLANS =
		COLLECTION.new TextLiteral("msg_progress_loadplans", "Imported {0} LoadPlans");
		
	/**
	 * Two counts: datastores at {0} and models at {1}, e.g. 120 and 4 give Imported 120 DataStores
	 * from 4 Models.
	 */
	public static final TextLiteral MSG_PROGRESS_DATASTORES =
		COLLECTION.new TextLiteral("msg_progress_datastores", "Imported {0} DataStores from {1} Models");
	
	public static final TextLiteral MSG_PROGRESS_REUSABLE =
		COLLECTION.new TextLiteral("msg_progress_reusable", "Imported {0} Reusable Mappings");
	
	public static final TextLiteral MSG_ELEMENT_SOURCE_AMBIGUOUS =
		COLLECTION.new TextLiteral("msg_element_source_ambiguous", "Element {0} has ambiguous sources");

	public static final TextLiteral MSG_ODI_REPOSITORY_CONNECTED =
		COLLECTION.new TextLiteral("msg_odi_repository_connected", "Connected to ODI repository {0}");

	public static final TextLiteral MSG_IMPORTING_MAPPINGS =
		COLLECTION.new TextLiteral("msg_importing_mappings", "Importing Mappings...");

	public static final TextLiteral MSG_IMPORTING_REUSABLE_MAPPINGS =
		COLLECTION.new TextLiteral("msg_importing_reusable_mappings", "Importing Reusable Mappings...");
	
	public static final TextLiteral DBG_MAPPING_IMPORTING =
		    COLLECTION.new TextLiteral("dbg_mapping_importing", "Importing Mapping '{0}'...");
	
	public static final TextLiteral DBG_MAPPING_FOLDER_NOTFOUND =
	    COLLECTION.new TextLiteral("dbg_mapping_folder_notfound", "Can't find Mapping folder {0}!");
	
	/**
	 * Three values: the shortcut's name at {0} and its Id at {1}, then the Id of the base object
	 * that replaces it at {2}.
	 */
	public static final TextLiteral WARN_SHORTCUT_IMPORTING =
		COLLECTION.new TextLiteral("warn_shortcut_importing", "The Interface shortcut '{0} (Id={1})' will be replaced by the shortcut base object with Id = {2}.");
	
	public static final TextLiteral MSG_PROGRESS_MODELS =
			COLLECTION.new TextLiteral("msg_progress_models", "Imported {0} Models");

	/**
	 * Fixed text for an execution-only work repository; it states that no objects can be loaded
	 * from it.
	 */
	public static final TextLiteral MSG_UNSUPPORTED_REPOSITORY =
			COLLECTION.new TextLiteral("msg_unsupported_repository", "Detected unsupported repository type (Execution Work Repository). Can't load any objects to import.");
	
	public static final TextLiteral MSG_PROGRESS_PACKAGES =
			COLLECTION.new TextLiteral("msg_progress_packages", "Imported {0} Packages");

}
