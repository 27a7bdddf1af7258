/*
 * Holds the user-facing text for an Atlas metadata import as static TextLiteral constants, each
 * pairing a lower-case key with default English text. Those constants cover two bridge
 * descriptions, labels, help text and a few defaults for the bridge parameters, and error and
 * status messages. All of them are created through one private singleton collection, so that
 * instance must be built before any constant. Parameter texts follow a name, description and
 * optional default pattern, and message texts carry numbered placeholders such as {0} that the
 * calling code fills in.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that every TextLiteral below belongs to this collection's
 * instance rather than being created on its own.
 */
public class AtlasImportLiterals extends TextLiteralCollection {

	/**
	 * The private constructor allows only the single instance created in COLLECTION, and it passes
	 * the fixed identifier "AtlasImport" up to the superclass.
	 */
	private AtlasImportLiterals()
	{
		super("AtlasImport");
	}

	/**
	 * Static fields initialize in the order they are written, so this field must stay above every
	 * literal; moved below them, COLLECTION.new would run on a null reference and class loading
	 * would fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new AtlasImportLiterals();

	/**
	 * TextLiteral is an inner class of the collection, which is why each constant is built with
	 * the qualified form COLLECTION.new, tying it to this instance. Each key here is the field
	 * name in lower case.
	 */
	public static final TextLiteral BRIDGE_SPEC_APACHEATLAS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_apacheatlas_import_description", "Atlas repositories contain the Hadoop data store definitions of HDFS files and HIVE tables, as well as the data flow lineage of operations between them.\nAtlas repositories determine such data flow lineage from the execution log of various technologies (Map/Reduce, Pig, Impala, etc) produced by various applications, ingestion framework /ETL /DI jobs.\nThe purpose of this Atlas import bridge is NOT to extract the data store definitions, instead use the HIVE and HDFS import bridges for that purpose.\nHowever, the purpose of this Atlas import bridge is to extract the data flow lineage (DI processes) between previously imported HDFS and HIVE data stores.\nNote that the dedicated HiveQL or Spark import bridges should be preferred in order to get better detailed feature/column level lineage with correlation to the original scripts.\n\nPlease refer to the individual parameter's tool tips for more detailed examples.");
	/**
	 * Same text as the previous description under a different key, so the two descriptions can be
	 * looked up and changed apart.
	 */
	public static final TextLiteral BRIDGE_SPEC_HORTONWORKSATLAS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_hortonworksatlas_import_description", "Atlas repositories contain the Hadoop data store definitions of HDFS files and HIVE tables, as well as the data flow lineage of operations between them.\nAtlas repositories determine such data flow lineage from the execution log of various technologies (Map/Reduce, Pig, Impala, etc) produced by various applications, ingestion framework /ETL /DI jobs.\nThe purpose of this Atlas import bridge is NOT to extract the data store definitions, instead use the HIVE and HDFS import bridges for that purpose.\nHowever, the purpose of this Atlas import bridge is to extract the data flow lineage (DI processes) between previously imported HDFS and HIVE data stores.\nNote that the dedicated HiveQL or Spark import bridges should be preferred in order to get better detailed feature/column level lineage with correlation to the original scripts.\n\nPlease refer to the individual parameter's tool tips for more detailed examples.");

	/**
	 * Parameter texts come in groups of NAME for the label, DESC for the help text and, only for
	 * URL, login, password and miscellaneous, a DEFAULT value; the other parameters define no
	 * default literal here.
	 */
	public static final TextLiteral BP_URL_NAME = COLLECTION.new TextLiteral("bp_url_name", "URL");
	/**
	 * The embedded \n is a Java escape, so the example URL shows on its own line in the help text.
	 */
	public static final TextLiteral BP_URL_DESC = COLLECTION.new TextLiteral("bp_url_desc", "URL of the metadata server.\nf.e http://localhost:21000/");
	public static final TextLiteral BP_URL_DEFAULT = COLLECTION.new TextLiteral("bp_url_default", "");

	public static final TextLiteral BP_LOGIN_NAME = COLLECTION.new TextLiteral("bp_login_name", "Login");
	public static final TextLiteral BP_LOGIN_DESC = COLLECTION.new TextLiteral("bp_login_desc", "Name of the user account used to connect to metadata server");
	/**
	 * The default login text is filled in as the parameter's starting value, next to the password
	 * default below.
	 */
	public static final TextLiteral BP_LOGIN_DEFAULT = COLLECTION.new TextLiteral("bp_login_default", "sample_user");

	public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
	public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "Password for the user account used to connect to metadata server.");
	public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default", "PASSWORD_PLACEHOLDER");

	/**
	 * The two Kerberos parameters take file paths and have only a name and description, with no
	 * default.
	 */
	public static final TextLiteral BP_KRB5_NAME = COLLECTION.new TextLiteral("bp_krb5_name", "Kerberos configuration file");
	public static final TextLiteral BP_KRB5_DESC = COLLECTION.new TextLiteral("bp_krb5_desc", "Path to kerberos krb5 config file (usually krb5.ini or krb5.conf with correct configuration inside)\nExample: /etc/krb5/krb5.conf");

	public static final TextLiteral BP_LOGIN_CONF_NAME = COLLECTION.new TextLiteral("bp_login_conf_name", "Kerberos login.conf file");
	/**
	 * The help text spells out a sample login.conf block over several lines using \n escapes,
	 * including the keytab path and principal entries the file needs.
	 */
	public static final TextLiteral BP_LOGIN_CONF_DESC = COLLECTION.new TextLiteral("bp_login_conf_desc", "Path to login.conf with correct keytab file path and principal name. F.e:\nclient {\ncom.sun.security.auth.module.Krb5LoginModule required\nuseKeyTab=true\nstoreKey=true\nkeyTab=/path/to/userKeytab\nprincipal='userName';\n};");

	public static final TextLiteral BP_ASSETS_NAME = COLLECTION.new TextLiteral("bp_assets_name", "Assets");
	public static final TextLiteral BP_ASSETS_DESC = COLLECTION.new TextLiteral("bp_assets_desc", "When you need to import Assets that do not participate in processes you can use the \u201cAssets\u201d bridge parameter.  The parameter allows you specify a list of Asset types to import. You can instruct the bridge to import not import Process metadata and import particular asset types only.\nHere is the list of supported asset types:\n-file\n-hive\n-sqoop\n-storm(including jms and kafka topics)\n-falcon\n-term(including categories)\n\nf.e.: hive,file");

	public static final TextLiteral BP_PROCESS_TYPE_NAME = COLLECTION.new TextLiteral("bp_process_type_name", "Processes");
	/**
	 * The help text states the rules for this parameter: an empty value imports every supported
	 * process type and the value 'none' imports none.
	 */
	public static final TextLiteral BP_PROCESS_TYPE_DESC = COLLECTION.new TextLiteral("bp_process_type_desc", "You can limited process types the bridge should import using the 'Processes' bridge parameter.\nHere is the list of supported process types:\n-hive\n-sqoop\n-storm\n-falcon\n\nThe bridge import all supported process types when the parameter value is empty (default).\nYou can type 'none' parameter value to not import any processes.\nf.e.: hive, sqoop");
	
	public static final TextLiteral BP_LOAD_COLUMNS_NAME = COLLECTION.new TextLiteral("bp_load_columns_name", "Load columns");
	public static final TextLiteral BP_LOAD_COLUMNS_DESC = COLLECTION.new TextLiteral("bp_load_columns_desc", "Set this option to 'true' if You want to load all columns to assets that take part in processes lineage.");

	/**
	 * The lineage direction parameter offers exactly three choices, given by the ENUM_BOTH,
	 * ENUM_INPUT and ENUM_OUTPUT literals that follow.
	 */
	public static final TextLiteral BP_LINEAGE_DIRECTION_NAME = COLLECTION.new TextLiteral("bp_lineage_direction_name", "Lineage direction");
	public static final TextLiteral BP_LINEAGE_DIRECTION_DESC = COLLECTION.new TextLiteral("bp_lineage_direction_desc", "Use this parameter to set lineage extract direction");
	public static final TextLiteral BP_LINEAGE_DIRECTION_ENUM_BOTH = COLLECTION.new TextLiteral("bp_lineage_direction_enum_both", "Both");
	public static final TextLiteral BP_LINEAGE_DIRECTION_ENUM_INPUT = COLLECTION.new TextLiteral("bp_lineage_direction_enum_input", "Input");
	public static final TextLiteral BP_LINEAGE_DIRECTION_ENUM_OUTPUT = COLLECTION.new TextLiteral("bp_lineage_direction_enum_output", "Output");
	
	public static final TextLiteral BP_ENTITIES_QUERY_NAME = COLLECTION.new TextLiteral("bp_entities_query_name", "Entities filter");
	/**
	 * Explains that the filter accepts both full-text and DSL queries, with full-text mode setting
	 * the entity type to DataSet, and gives three sample queries.
	 */
	public static final TextLiteral BP_ENTITIES_QUERY_DESC = COLLECTION.new TextLiteral("bp_entities_query_desc", "Bridge will import and build lineage using start entities set, filtered by this parameter. The query syntax is exactly the same as in Atlas search ui.\nIt is alowed to use basic full-text and advansed DSL mode. Entity type will be set to 'DataSet' when full-text mode is used\nSome queries examples:\nschemaname.tablename\nhdfs://quickstart.cloudera:8020/user/hive/warehouse/customers*\nhive_table where name='test'\n\nTo make import faster, please provide as precise as possible query and check filtered entities count in Atlas ui before import.  ");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * Each doubled backslash in the Windows paths is a Java escape, so the shown text reads
	 * C:\test\backupDir. The help text lists the miscellaneous options, among them entities.limit,
	 * connection.timeout, backup.dir, restore.dir, threads.count, cs and ignore.deleted.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G\n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-s import system objects that are skipped by default (e.g. -s)\n-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n-entities.limit 1000  - use to specify maximum entities number to fetch per one request\n-connection.timeout 20 - use to specify request connection timeout in seconds\n-backup.dir C:\\test\\backupDir - specify directory path to backup atlas api response\n-restore.dir C:\\test\\restoreDir - specify directory path to restore backup data\n-threads.count 5 -specify number of threads to use while performing requests to api;\n-cs * - create separate connections for all database schemas\n-cs c1, c2 - create separate connections for all database schemas of 'c1' and 'c2' connections\n-cs app1=c.s1 - create 'app1' connection for the 's1' schema in the 'c' connection\n-hive.support.quoted.identifiers none - set this option to enable regex-based column specification\n-ignore.deleted - use this option to disable loading of deleted entities");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	
	/**
	 * Error messages take one argument in {0}, such as the parameter name, the item being loaded,
	 * the server URL, the process or the backup file path.
	 */
	public static final TextLiteral ERR_INCORRECT_PARAM = COLLECTION.new TextLiteral("err_incorrect_param", "Incorect {0} parameter. Please see parameter info for more details.");
	public static final TextLiteral ERR_EMPTY_RESPONSE = COLLECTION.new TextLiteral("err_empty_response", "Empty api response for {0} loading.");
	/**
	 * The text ends with a colon, so the underlying error detail is expected to follow it when the
	 * message is shown.
	 */
	public static final TextLiteral ERR_WRONG_RESPONSE = COLLECTION.new TextLiteral("err_wrong_response", "Failed to connect to server at '{0}' using the provided Login and Password. Please review and correct the following error:");
	public static final TextLiteral ERR_PROCESS_BUILDING = COLLECTION.new TextLiteral("err_process_building", "Error occurred while parsing process {0}");
	public static final TextLiteral ERR_WRITING_TO_BACKUP_FILE = COLLECTION.new TextLiteral("err_writing_to_backup_file", "Error writting to backup file {0}");
	public static final TextLiteral ERR_RESTORING_TEMP_FILE = COLLECTION.new TextLiteral("err_restoring_temp_file", "Error restoring from backup file {0}");
	
	/**
	 * Status messages also take one {0} argument, such as the backup path or the item that was
	 * loaded or imported.
	 */
	public static final TextLiteral ST_STORED_BC = COLLECTION.new TextLiteral("st_stored_bc", "Saved backup data to {0}");
	public static final TextLiteral ST_LOADED = COLLECTION.new TextLiteral("st_loaded", "Loaded {0}");
	public static final TextLiteral ST_IMPORTED_TOTALLY = COLLECTION.new TextLiteral("st_imported_totally", "Totally imported {0}");
	public static final TextLiteral ST_RESTORING_BC = COLLECTION.new TextLiteral("st_restoring_bc", "Restoring backup data from {0}");
	
	/**
	 * Unlike the other messages, this one has three placeholders, {0}, {1} and {2}, so the caller
	 * must supply three arguments in that order.
	 */
	public static final TextLiteral ST_IMPORTING_FROM = COLLECTION.new TextLiteral("st_importing_from", "Importing from {0} to {1} {2}");
	/**
	 * The server version goes directly after the colon, with no space between them.
	 */
	public static final TextLiteral ST_TOOL_VERSION = COLLECTION.new TextLiteral("st_tool_version", "Connected to metadata server. Version:{0}");
	public static final TextLiteral ST_IMPORTING = COLLECTION.new TextLiteral("st_importing", "Importing {0}");
}
