/*
 * Defines the user-facing texts of a bridge that exports metadata into UNX universe files. The
 * texts include the label, help text, default value and choice labels of each bridge parameter,
 * followed by status, warning and error messages. Each text is a public static final TextLiteral
 * built through the one COLLECTION instance, pairing a lowercase lookup key with its default text.
 * All of them are created during class initialization in declaration order, so COLLECTION has to
 * be assigned before the first literal is built. Texts containing {0}, {1} or {2} are templates
 * whose numbered slots a caller fills in.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * TextLiteral is used unqualified because it is a member class inherited from
 * TextLiteralCollection; extending that class is what brings the name into scope here.
 */
public class BoInformationDesignToolExportLiterals extends TextLiteralCollection {

	/**
	 * Being private, this constructor can only run inside this class, so the COLLECTION field
	 * below holds the only instance that the literals attach to.
	 */
	private BoInformationDesignToolExportLiterals() {
		// Hands the fixed collection name to the TextLiteralCollection constructor; every literal
		// declared below is created through the instance carrying this name.
		super("BoInformationDesignToolExport");
	}

	/**
	 * Static initializers run top to bottom, so this field must stay above every literal: moved
	 * below them, COLLECTION would still be null when the first COLLECTION.new ran, and class
	 * initialization would fail with a NullPointerException.
	 */
	private static TextLiteralCollection COLLECTION = new BoInformationDesignToolExportLiterals();

	/**
	 * The qualified COLLECTION.new form is the Java syntax for creating an inner-class object
	 * bound to an enclosing instance, so each literal belongs to COLLECTION. The first argument is
	 * the lookup key and the second is the default text; the key matches the constant name in
	 * lower case, a pattern every literal in this class follows.
	 */
	public static final TextLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOL_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_boinformationdesigntool_export_description",
			"This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below.\n"
					+ "\n"
					+ "JAVA REQUIREMENTS\n"
					+ "BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK "
					+ "which may be the default JRE.\n"
					+ "Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects.\n"
					+ "UNX Universes based on jdbc connections are supported with a 64 bit JVM.\n"
					+ "UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n"
					+ "You may specify the path to a 32 bit JVM in this option, in order to support UNX universes based on an odbc connection.\n"
					+ "\n"
					+ "BUSINESS OBJECTS SDK REQUIREMENTS\n"
					+ "This bridge relies on the SAP BusinessObjects Semantic Layer Java SDK in order to export "
					+ "metadata to a UNX Universe.  Therefore, the Semantic Layer Java SDK must be properly "
					+ "installed on the computer executing this bridge.\n"
					+ "For XI versions 4.1 and newer, the Semantic Layer Java SDK is supported.\n"
					+ "For XI versions 4.0 and older, the Semantic Layer Java SDK is not supported.\n"
					+ "\n"
					+ "If unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n"
					+ "- SAP BusinessObjects Information Design Tool can be started on the machine which the bridge "
					+ "is running on.  It generally is installed as part of the SAP BusinessObjects client tools.\n"
					+ "- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n"
					+ "- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. "
					+ "For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n"
					+ "\n"
					+ "The required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\n"
					+ "If the 'SL SDK' folder is not present in the client installation directory:\n"
					+ "- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n"
					+ "- Select the Modify option and click Next twice.\n"
					+ "- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n"
					+ "- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n"
					+ "\n"
					+ "Also, at bridge runtime be sure that you have:\n"
					+ "- valid login access to a BO repository server (the bridge must login to the BO platform)\n"
					+ "\n"
					+ "The BusinessObjects BI Platform SDK is based on CORBA technology.\n"
					+ "When connecting to a remote server, the CORBA networking layer performs a bi-directional resolution of the server name/address.\n"
					+ "Therefore, it is necessary to ensure that the specified server name/address can be resolved in the client environment.\n"
					+ "The name resolution is usually successful when the client and server are part of the same enterprise network.\n"
					+ "However when connecting from a client network to a server in a different network (for example Amazon AWS),\n"
					+ "it may be necessary to configure an entry in the local host file (C:\\Windows\\System32\\drivers\\etc\\hosts) like so:\n"
					+ "1.2.3.4   servername\n"
					+ "\n"
					+ "FREQUENTLY ASKED QUESTIONS\n"
					+ "Q: What username and password should I supply as login?\n"
					+ "A: Please provide a BO username and password, the same way you would open the universe with Information Design Tool.\n"
					+ "For example: Administrator\n"
					+ "If you are not sure about which username and password to use, you should contact your company BO system administrator.\n"
					+ "The user should be a member of BusinessObjects groups:\n"
					+ "- 'Universe Designer Users' to be able to open universes.\n"
					+ "\n" 
					+ "KNOWN LIMITATIONS\n"
					+ "1. UNX Universes based on JDBC connections are supported. "
					+ "UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n"
					+ "2. Metadata coverage of the BusinessLayer is limited to Folders and Business Objects. "
					+ "Other objects (Filters, Hierarchies...) are not supported in 4.1.\n"
					+ "3. Only universes based on relational data foundation are supported.");
/**
 * Parameters are described by families of constants sharing a prefix: _NAME is the label, _DESC
 * the help text, _DEFAULT the preset value and _ENUM_ the selectable choices. Here the parameter
 * itself is the repository name, which is why the key ends in name_name.
 */
public static final TextLiteral BP_REPOSITORY_NAME_NAME = COLLECTION.new TextLiteral(
	"bp_repository_name_name",
	"System");
/**
 * The help text documents two accepted forms: a plain server name, or a cms:port@cluster string
 * when the server runs in a cluster.
 */
public static final TextLiteral BP_REPOSITORY_NAME_DESC = COLLECTION.new TextLiteral(
	"bp_repository_name_desc",
	"Enter here the name of the BusinessObjects repository to login to.\n"
					+ "This is the name of the Central Management Server.  This server will be used to login, "
					+ "by default on port 6400. For example: localhost.  If the CMS server is configured in a "
					+ "Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  "
					+ "For example: localhost:6400@MYCLUSTER");
/**
 * Preset value shown for the repository name parameter before the user edits it.
 */
public static final TextLiteral BP_REPOSITORY_NAME_DEFAULT = COLLECTION.new TextLiteral(
	"bp_repository_name_default",
	"");
/**
 * Label of the authentication mode parameter, whose choices are the three _ENUM_ literals further
 * down.
 */
public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME = COLLECTION.new TextLiteral(
	"bp_repository_authentication_mode_name",
	"Authentication mode");
/**
 * The help text quotes the three choice labels and names Enterprise as the default. Renaming any
 * _ENUM_ text below therefore means editing this description as well, or the two will disagree.
 */
public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC = COLLECTION.new TextLiteral(
	"bp_repository_authentication_mode_desc",
	"Select the login authentication mode to be performed.\n" +
					"\n" +
					"'Enterprise' - BusinessObjects Enterprise login.\n" +
					"'LDAP' - Login using an LDAP server.\n" +
					"'Windows AD' - Login using a Windows Active Directory server.\n" +
					"\n" +
					"The default authentication mode is 'Enterprise'.\n" +
					"\n" +
					"Note: Windows AD authentication can be configured using Kerberos configuration files.\n" +
					"Update the file $BridgeHome/conf/conf.properties to specify the Java virtual machine parameters:\n" +
					"M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n" +
					"\n" +
					"For details, see SAP Note 1621106:\n" +
					"http://service.sap.com/sap/support/notes/1621106");
/**
 * First of the three choice labels and the one the description above calls the default.
 */
public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = COLLECTION.new TextLiteral(
	"bp_repository_authentication_mode_enum_enterprise",
	"Enterprise");
/**
 * Second choice label; the description above must quote the same text.
 */
public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = COLLECTION.new TextLiteral(
	"bp_repository_authentication_mode_enum_ldap",
	"LDAP");
/**
 * Third choice label; the description above must quote the same text.
 */
public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = COLLECTION.new TextLiteral(
	"bp_repository_authentication_mode_enum_windows_ad",
	"Windows AD");
/**
 * Label of the login user name parameter.
 */
public static final TextLiteral BP_REPOSITORY_USER_NAME_NAME = COLLECTION.new TextLiteral(
	"bp_repository_user_name_name",
	"User name");
/**
 * The example user given here matches the preset value in BP_REPOSITORY_USER_NAME_DEFAULT, so
 * changing one without the other makes the help text inconsistent.
 */
public static final TextLiteral BP_REPOSITORY_USER_NAME_DESC = COLLECTION.new TextLiteral(
	"bp_repository_user_name_desc",
	"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login.\n" +
					"A standalone installation of BO does not require such identification.\n" +
					"For example: Administrator\n" +
					"The user should be a member of the BusinessObjects group:\n" +
					"- 'Universe Designer Users' to be able to open universes.");
/**
 * Preset login name offered to the user; it is the same account named in the help text above.
 */
public static final TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT = COLLECTION.new TextLiteral(
	"bp_repository_user_name_default",
	"Administrator");
/**
 * Label of the login password parameter that goes with the user name.
 */
public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME = COLLECTION.new TextLiteral(
	"bp_repository_user_password_name",
	"Password");
/**
 * Help text for the password parameter.
 */
public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC = COLLECTION.new TextLiteral(
	"bp_repository_user_password_desc",
	"A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login name and password.");
/**
 * Preset value shown for the password parameter.
 */
public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral(
	"bp_repository_user_password_default",
	"");
/**
 * Label of the output location parameter; ERR_NO_OUTPUT_DIRECTORY and ERR_INVALID_OUTPUT_DIRECTORY
 * report problems with this same value.
 */
public static final TextLiteral BP_DIRECTORY_NAME = COLLECTION.new TextLiteral(
	"bp_directory_name",
	"Directory");
/**
 * The help text ties the directory to the universe files being written, the Business Layer and the
 * Data Foundation.
 */
public static final TextLiteral BP_DIRECTORY_DESC = COLLECTION.new TextLiteral(
	"bp_directory_desc",
	"Specify here the directory where to generate the universe files (Business Layer, Data Foundation).\n" +
					"This directory is usually the root directory of an IDT Project, or one of its sub directories.");
/**
 * Preset value shown for the output directory parameter.
 */
public static final TextLiteral BP_DIRECTORY_DEFAULT = COLLECTION.new TextLiteral(
	"bp_directory_default",
	"");
/**
 * Label of the connection file parameter; ERR_INVALID_CONNECTION_FILE reports a bad value for it.
 */
public static final TextLiteral BP_CONNECTION_FILE_NAME = COLLECTION.new TextLiteral(
	"bp_connection_file_name",
	"Connection file");
/**
 * The help text declares this parameter mandatory, because new Tables and Joins cannot be created
 * without a working connection.
 */
public static final TextLiteral BP_CONNECTION_FILE_DESC = COLLECTION.new TextLiteral(
	"bp_connection_file_desc",
	"Specify the local CNX connection file to use for the universe.\n" +
					"This connection file is usually located in the root directory of the IDT Project, or in one of its sub directories.\n" +
					"The bridge needs a working Connection to create new Tables and Joins in the universe. This is a mandatory parameter.");
/**
 * The key omits the word file that the label and description keys of this parameter carry, so any
 * lookup by key has to use this exact string.
 */
public static final TextLiteral BP_CONNECTION_DEFAULT = COLLECTION.new TextLiteral(
	"bp_connection_default",
	"");
/**
 * Label of the catalog qualifier parameter.
 */
public static final TextLiteral BP_DATABASE_CATALOG_QUALIFIER_NAME = COLLECTION.new TextLiteral(
	"bp_database_catalog_qualifier_name",
	"Database catalog qualifier");
/**
 * The help text states that the qualifier is prefixed to table names inserted into the Data
 * Foundation and gives per-database examples of what to enter.
 */
public static final TextLiteral BP_DATABASE_CATALOG_QUALIFIER_DESC = COLLECTION.new TextLiteral(
	"bp_database_catalog_qualifier_desc",
	"Specify the Database catalog qualifier, if any is necessary.  This qualifier is used as a prefix," +
					" when inserting Tables into the DataFoundation.\n" +
					"\n" +
					"For Microsoft Access, it is the path to the MDB file, for example:\n" +
					"C:\\Program Files (x86)\\Business Objects\\BusinessObjects Enterprise 12.0\\Samples\\en\\UniverseSamples\\efashion\n" +
					"\n" +
					"For Microsoft SQLServer, it is the name of the database, for example:\n" +
					"AdventureWorks2008");
/**
 * Preset value shown for the catalog qualifier parameter.
 */
public static final TextLiteral BP_DATABASE_CATALOG_QUALIFIER_DEFAULT = COLLECTION.new TextLiteral(
	"bp_database_catalog_qualifier_default",
	"");
/**
 * Label of a true/false parameter that controls the join type generated for each foreign key.
 */
public static final TextLiteral BP_DATA_MODEL_OUTER_JOINS_NAME = COLLECTION.new TextLiteral(
	"bp_data_model_outer_joins_name",
	"Data model Outer Joins");
/**
 * False, the stated default, yields inner joins only; True picks inner or outer from each
 * relationship's optionality. In a Java string literal \' is an ordinary apostrophe, so the escape
 * changes nothing in the text.
 */
public static final TextLiteral BP_DATA_MODEL_OUTER_JOINS_DESC = COLLECTION.new TextLiteral(
	"bp_data_model_outer_joins_desc",
	"Most modeling and ETL tools only define the metadata of foreign keys and do not specify the type of SQL join (inner or outer) that should be defined in Business Intelligence tools.\n" +
					"\n" +
					"This parameter controls the type of joins which are generated for each foreign key relationship.\n" +
					"\'False\' - Use only Inner joins for foreign key relationships (Default).\n" +
					"\'True\' - Use the foreign key relationship optionality (optional versus mandatory) to determine if an 'Inner' or 'Outer' join should be used.");
/**
 * Label of the parameter that chooses how tables without a role in the source model get one.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_NAME = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_name",
	"Dimensional modeling detection");
/**
 * The help text explains the autodetect rule: a table with only incoming foreign keys becomes a
 * fact, while one with outgoing keys becomes a dimension or outrigger by its distance to a fact.
 * It also quotes the three choice labels below word for word.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DESC = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_desc",
	"When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is always used by the bridge to infer how those tables are converted into BI facts and dimensions.\n" +
					"\n" +
					"This parameter controls how additional table\'s dimensional role (fact, dimension, outrigger) is to be detected, if the source model did not specify that table\'s dimensional role.\n" +
					"\n" +
					"\'Only as defined by source model\' - Use the tables dimensional role if defined by the source model.\n" +
					"\n" +
					"\'Autodetect additional Facts and Dimensions\' - Automatic detection of fact and dimension tables from the relational schema, based on foreign keys.  This algorithm considers tables with only incoming foreign keys as fact tables.  Tables with outgoing foreign keys are considered dimension tables or outrigger tables depending on the minimum distance (number of foreign key relationships) to a fact table.  Tables with no foreign key relationships to any other tables are considered to be dimension tables.\n" +
					"\n" +
					"\'Manually specified additional Facts and Dimensions\' - Manually specify the fact and dimension tables.");
/**
 * Choice that keeps roles exactly as the source model sets them and adds none.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_enum_as_defined_by_source_model",
	"Only as defined by source model");
/**
 * Choice that runs the foreign-key based detection described above.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_enum_autodetect_from_relational_schema",
	"Autodetect additional Facts and Dimensions");
/**
 * Choice that relies on the Fact tables and Dimension tables parameters that follow.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_enum_manually_specified_facts_and_dimensions",
	"Manually specified additional Facts and Dimensions");
/**
 * Label of the list parameter naming tables to treat as facts.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_NAME = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_fact_tables_name",
	"Dimensional modeling detection Fact tables");
/**
 * The example value separates table names with semicolons and allows a schema prefix, as in
 * dbo.Fact1; Fact2. The text quotes the Dimension tables label, so renaming that label means
 * editing this text too.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DESC = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_fact_tables_desc",
	"When using this bridge to convert a data model created in a data modeling or ETL tool then and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions." +
					" Specify the list of fact tables of your model in this parameter, and" +
					" the bridge will consider" +
					" those tables as fact tables when generating dimensions and measures." +
					" For example: dbo.Fact1; Fact2.\n" +
					"\n" +
					"This parameter is useful if the source tool does not support this notion of table dimensional role," +
					" and may be used to work around the limitations of the source tool.\n" +
					"\n" +
					"The behavior of this parameter may be combined with the \'Dimensional modeling detection Dimension tables\' parameter, so that some tables are handled as facts and the others as dimensions.");
/**
 * Preset value shown for the fact table list.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_fact_tables_default",
	"");
/**
 * Label of the parameter that decides whether all tables default to dimensions.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_NAME = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_dimension_tables_name",
	"Dimensional modeling detection Dimension tables");
/**
 * The help text states a default of True, meaning every table is treated as a dimension unless the
 * Fact tables list marks it otherwise.
 */
public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_DESC = COLLECTION.new TextLiteral(
	"bp_dimensional_modeling_detection_dimension_tables_desc",
	"When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions. You may use this parameter to control whether the bridge should assume that all tables are dimensions.\n" +
					"\n" +
					"\'True\' - The bridge assumes that all tables are dimensions\n" +
					"\'False\' - The bridge uses the dimensional role specified on each table, if any.\n" +
					"\n" +
					"The parameter\'s default value is \'True\'.\n" +
					"This parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n" +
					"\n" +
					"The behavior of this parameter may be combined with the \'Dimensional modeling detection Fact tables\' parameter, so that some tables are handled as facts and the others as dimensions.");
/**
 * Message literals start here. The prefix tells their kind: ERR_ for errors, WRN_ for warnings and
 * STS_ for progress status. This template has two slots, {0} and {1}.
 */
public static final TextLiteral ERR_QUERY_FAILED = COLLECTION.new TextLiteral(
	"err_query_failed",
	"The query execution failed {0}: {1}");
/**
 * A message without slots, for when the root universe folder cannot be obtained.
 */
public static final TextLiteral COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER = COLLECTION.new TextLiteral(
	"could_not_retrieve_root_universe_folder",
	"Could not retrieve the root universe folder.");
/**
 * One slot, {0}, for the rejected universe identifier.
 */
public static final TextLiteral ERR_INVALID_UNX_ID = COLLECTION.new TextLiteral(
	"err_invalid_unx_id",
	"Invalid Universe ID: {0}");
/**
 * A message without slots, for when no Information Design Tool installation is found.
 */
public static final TextLiteral COULD_NOT_DETECT_BO_INSTALLATION = COLLECTION.new TextLiteral(
	"could_not_detect_bo_installation",
	"Could not detect Information Design Tool installation. Please verify the software is correctly installed.");
/**
 * A message without slots, for when the installation is found but its version cannot be read.
 */
public static final TextLiteral COULD_NOT_DETECT_BO_VERSION = COLLECTION.new TextLiteral(
	"could_not_detect_bo_version",
	"Could not detect Information Design Tool version.");
/**
 * One slot, {0}, for the detected version; it is shown between apostrophes.
 */
public static final TextLiteral DETECTED_BO_VERSION = COLLECTION.new TextLiteral(
	"detected_bo_version",
	"Detected Information Design Tool version \'{0}\'");
/**
 * One slot, {0}, for the version that the bridge rejects.
 */
public static final TextLiteral UNSUPPORTED_BO_VERSION = COLLECTION.new TextLiteral(
	"unsupported_bo_version",
	"Information Design Tool version \'{0}\' is not supported by this bridge.");
/**
 * One slot, {0}, for the authentication method that login did not accept.
 */
public static final TextLiteral ERR_WRONG_AUTH_METHOD = COLLECTION.new TextLiteral(
	"err_wrong_auth_method",
	"Login failed: the authentication method {0} is not supported");
/**
 * The whole template is the single slot {0}, so the supplied text is shown as the full message
 * with nothing added.
 */
public static final TextLiteral ERR_LOGIN_ERROR = COLLECTION.new TextLiteral(
	"err_login_error",
	"{0}");
/**
 * A fixed login failure text without slots.
 */
public static final TextLiteral ERR_EXPIRED_PASSWORD = COLLECTION.new TextLiteral(
	"err_expired_password",
	"Login failed: password is expired");
/**
 * Two slots, in this order: {0} is the user and {1} the server.
 */
public static final TextLiteral ERR_LOGIN_FAILED = COLLECTION.new TextLiteral(
	"err_login_failed",
	"Failed to login as {0} on server {1}");
/**
 * Three slots: {0} the user, {1} the server and {2} the server version. A caller must supply all
 * three in that order.
 */
public static final TextLiteral STS_LOGIN_SUCCESS = COLLECTION.new TextLiteral(
	"sts_login_success",
	"Successfully logged in as {0} on server {1} (version {2})");
/**
 * One slot, {0}, for the name the connection shortcut is created for.
 */
public static final TextLiteral STS_CREATING_CONNECTION_SHORTCUT = COLLECTION.new TextLiteral(
	"sts_creating_connection_shortcut",
	"Creating connection shortcut for \'{0}\'...");
/**
 * One slot, {0}, for the reason the shortcut could not be created.
 */
public static final TextLiteral ERR_COULD_NOT_CREATE_CONNECTION_SHORTCUT = COLLECTION.new TextLiteral(
	"err_could_not_create_connection_shortcut",
	"Could not create connection shortcut: {0}");
/**
 * One slot, {0}, for the directory path that was not found.
 */
public static final TextLiteral ERR_NO_OUTPUT_DIRECTORY = COLLECTION.new TextLiteral(
	"err_no_output_directory",
	"The output directory does not exist: {0}");
/**
 * Progress text without slots, marking the start of the table and column phase.
 */
public static final TextLiteral STS_EXPORTING_TABLES = COLLECTION.new TextLiteral(
	"sts_exporting_tables",
	"Exporting Tables and Columns...");
/**
 * Two slots: {0} is the table name and {1} the reason it could not be exported.
 */
public static final TextLiteral WRN_CANNOT_EXPORT_TABLE = COLLECTION.new TextLiteral(
	"wrn_cannot_export_table",
	"Could not export table \'{0}\': {1}");
/**
 * Progress text without slots, for Business Layer creation.
 */
public static final TextLiteral STS_CREATING_BUSINESSLAYER = COLLECTION.new TextLiteral(
	"sts_creating_businesslayer",
	"Creating Business Layer...");
/**
 * Progress text without slots, for Data Foundation creation.
 */
public static final TextLiteral STS_CREATING_DATAFOUNDATION = COLLECTION.new TextLiteral(
	"sts_creating_datafoundation",
	"Creating Data Foundation...");
/**
 * The slot order is column first, {0}, then table, {1}, which is the reverse of most other
 * two-name messages here.
 */
public static final TextLiteral WRN_CANNOT_EXPORT_COLUMN = COLLECTION.new TextLiteral(
	"wrn_cannot_export_column",
	"Could not find column \'{0}\' in table \'{1}\'");
/**
 * Progress text without slots, for opening the connection.
 */
public static final TextLiteral STS_OPENING_CONNECTION = COLLECTION.new TextLiteral(
	"sts_opening_connection",
	"Opening connection...");
/**
 * One slot, {0}, placed after a full stop to hold the failure detail.
 */
public static final TextLiteral ERR_COULD_NOT_OPEN_CONNECTION = COLLECTION.new TextLiteral(
	"err_could_not_open_connection",
	"Could not open the connection. {0}");
/**
 * Two slots: {0} is the detected database type and {1} the way it is reached.
 */
public static final TextLiteral STS_DETECTED_CONNECTION_DBMS = COLLECTION.new TextLiteral(
	"sts_detected_connection_dbms",
	"Detected connection DBMS: {0} via {1}");
/**
 * One slot, {0}, for the database type that was not recognized.
 */
public static final TextLiteral WRN_UNKNOWN_CONNECTION_DBMS = COLLECTION.new TextLiteral(
	"wrn_unknown_connection_dbms",
	"Could not recognize connection DBMS: {0}");
/**
 * One slot, {0}, for the place the Data Foundation is saved to.
 */
public static final TextLiteral STS_SAVING_DATA_FOUNDATION = COLLECTION.new TextLiteral(
	"sts_saving_data_foundation",
	"Saving Data Foundation to {0} ...");
/**
 * One slot, {0}, for the place the Business Layer is saved to.
 */
public static final TextLiteral STS_SAVING_BUSINESS_LAYER = COLLECTION.new TextLiteral(
	"sts_saving_business_layer",
	"Saving Business Layer to {0} ...");
/**
 * A warning without slots. It repeats the 32 and 64 bit JVM limit stated in the bridge description
 * at the top.
 */
public static final TextLiteral WRN_64BIT_JVM_DETECTED = COLLECTION.new TextLiteral(
	"wrn_64bit_jvm_detected",
	"Detected a 64 bit JVM, which should work for universes based on JDBC connections. Universes based on ODBC connections require using a 32bit JVM.");
/**
 * A warning without slots that names the system property by its exact key, so the text must follow
 * any change to that property name.
 */
public static final TextLiteral WRN_WRONG_CONNECTIONSERVER_CONFIGURATION = COLLECTION.new TextLiteral(
	"wrn_wrong_connectionserver_configuration",
	"The system property 'businessobjects.connectivity.directory' is not configured correctly.");
/**
 * Progress text without slots, marking the start of the join phase.
 */
public static final TextLiteral STS_EXPORTING_JOINS = COLLECTION.new TextLiteral(
	"sts_exporting_joins",
	"Exporting Joins...");
/**
 * Two slots: {0} is the join and {1} the reason it could not be exported.
 */
public static final TextLiteral WRN_CANNOT_EXPORT_JOIN = COLLECTION.new TextLiteral(
	"wrn_cannot_export_join",
	"Could not export join \'{0}\': {1}");
/**
 * Two slots: {0} is the resource and {1} the error from saving it.
 */
public static final TextLiteral ERR_CANNOT_SAVE_RESOURCE = COLLECTION.new TextLiteral(
	"err_cannot_save_resource",
	"Error saving resource \'{0}\': {1}");
/**
 * One slot, {0}, for the connection file value that was rejected.
 */
public static final TextLiteral ERR_INVALID_CONNECTION_FILE = COLLECTION.new TextLiteral(
	"err_invalid_connection_file",
	"The specified connection file is not valid \'{0}\'.");
/**
 * One slot, {0}, for the output directory value that was rejected; this is the last literal, so
 * new ones go above the closing brace.
 */
public static final TextLiteral ERR_INVALID_OUTPUT_DIRECTORY = COLLECTION.new TextLiteral(
	"err_invalid_output_directory",
	"The specified output directory is not valid \'{0}\'.");
}
