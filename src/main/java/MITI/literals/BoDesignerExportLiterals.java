/*
 * Supplies the user-visible text for a bridge that exports metadata into a Designer universe
 * through its COM automation API. The text covers parameter labels, help texts, defaults and
 * option names, then progress, warning and error messages, and finally run statistics. When the
 * class loads, it builds one private collection instance named "BoDesignerExport". Each public
 * constant is a TextLiteral created as an inner object of that instance from a lower-case key and
 * an English text. The class has no methods of its own; other code reads the constants and
 * supplies values for numbered placeholders such as {0}.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Translation collection {@code "BoDesignerExport"}
 * containing all literals specific to the bridge.
 */
public class BoDesignerExportLiterals extends TextLiteralCollection {

	// Only instantiated once, as the collection instance below
	private BoDesignerExportLiterals() { super("BoDesignerExport"); }


	// The collection instance
	private static TextLiteralCollection COLLECTION = new BoDesignerExportLiterals();

	/**
	 * Static fields initialize in the order they appear, so the collection instance declared above
	 * must stay ahead of this literal and all the ones after it. If it were moved below them,
	 * COLLECTION would still be null when COLLECTION.new TextLiteral runs, and class loading would
	 * fail with an ExceptionInInitializerError. The first argument is the key, which mirrors the
	 * constant name in lower case; the second is the English text. In this help text, \n\n
	 * separates sections, \n starts a new line within one, \" yields a quote character and \\
	 * yields one backslash.
	 */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_BODESIGNER_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_bodesigner_export_description", "This bridge relies on the Business Objects Designer OLE/COM API in order to export metadata to a Universe.  Therefore, SAP Business Objects Universe Designer must be properly installed on the computer executing this bridge.\n\nIf unsure whether Designer is installed properly, be sure to check the following:\n- Designer must be executable as a windows application on the machine which the bridge is running on.  It generally is installed as part of the BO \"desktop\" tools.\n- for the API to work, Designer must be executable as a COM/ActiveX component, i.e., the Designer COM/ActiveX component must be properly registered.  You may check that a key exists in the windows registry in HKEY_CLASSES_ROOT\\Designer.Application.\n\nAlso, at bridge runtime be sure that you have:\n- valid login access to a BO repository server (the bridge must login to the BO platform)\n- a valid database connection to the data warehouse for the model you want to convert.\n\nAdditional notes:\n- The database connection is only necessary if you wish to change the database schema (tables).   The connection is not required if you simply wish to update descriptions, for example.\n- For BO 5.x, 6.x, 11.5, 12.x, 14.x there is the option of connecting to the server in standalone (no CMS) mode, if the bridge is running on the server.\n- For BO 11.0 there is no standalone mode and you must have a valid login.\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What username and password should I supply into the BO login window?\nA: If your company is using a network installation of Business Objects with a BO Repository managing users and access rights,  please provide a BO username and password, the same way you would open the universe with BO Designer.  If you are not sure about which username and password to use, you should contact your company BO system administrator (supervisor).\n\nQ: The bridge fails to complete for an unknown reason, what can I do ?\nA: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'.  The application may display an error in a pop-up window.\n\nQ: How should I understand the warning message: The Connection 'DB' is not working?\nA: This indicates that the database connection specified for the universe is not working.  Please check the universe connection is working properly in Designer.  The bridge uses the database connection to insert tables, columns and joins into the universe. Read the description of the bridge connection parameter for more details.\n\nQ: Can this bridge run from an application server as a Windows service?\nA: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n\n\nKNOWN LIMITATIONS\n\n- The names of classes and objects in BO Designer are limited to 35 characters.  Consequently, names may be truncated and/or suffixed by numbers in the generated BO universe to address this limitation.\n\n- BO Designer allows one to organize objects in a tree of classes.  However, the namespace of classes is global, all classes must be uniquely named within the entire universe, rather than within a parent class.  Consequently, names of classes may be truncated and/or suffixed by numbers in the generated BO universe to address this limitation.\n\n- All BI design tools have limited dimensional modeling capabilities based on the underlying technology.  For example, BO Designer supports joins at the physical data layer, but does not support joins at the logical or business layer.  Consequently, some aspects of the original dimensional model may be re-engineered or lost during conversion.");

	/**
	 * Parameter literals follow one naming pattern: _NAME is the label, _DESC the help text,
	 * _DEFAULT the initial value, and _ENUM_ constants the choices of a list parameter. This group
	 * is for the universe file path.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name","File");
	/**
	 * Short one-line help text with no placeholders; the file parameter has no list of choices, so
	 * no _ENUM_ constants follow.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc","Specify here the path to the universe file.");
	/**
	 * The default text is empty, but the field still holds a TextLiteral object, so code that
	 * reads it gets an empty text rather than a null field.
	 */
	public static final TextLiteralCollection.TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default","");

	/**
	 * Label for the repository or server to log in to. The help text below gives the value two
	 * meanings, one for each server family, and ties an empty value to an offline login on the
	 * older family.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_name_name","System");
	/**
	 * Two paragraphs separated by \n\n, one for each server family. In the cluster example
	 * localhost:6400@MYCLUSTER, the parts appear as host, port and cluster name, matching the
	 * cms:port@cluster syntax the text describes.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_name_desc","Enter here the name of the Business Objects repository to login to.\n\n- For Business Objects version 11.x and 12.x (XI), 14.x (XI R4) it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n\n- For Business Objects version 5.x and 6.x, it is the name of the repository defined by the Supervisor application, for example: bomain.  If this parameter is empty, Designer will perform an Offline login.  A standalone installation of Business Objects does not require you to login.");
	/**
	 * Empty by default. According to the description, this leads to an offline login rather than a
	 * repository login, unless the user types a server name.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_name_default","");

	/**
	 * Label for the repository login name. The help texts for the name and the password make the
	 * same point: omitting either one brings up a login dialog, so unattended runs need both
	 * filled.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_user_name_name","User name");
	/**
	 * Unlike the password text, this one ends its first paragraph with an example account name. It
	 * says "option value" where the password text says "parameter value"; otherwise the two
	 * paragraphs match.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_user_name_desc","A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.  A standalone installation of BO does not require such identification.  For example: supervisor\n\nIf you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login username and password.\n\nIn order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this option value.");
	/**
	 * Empty default, so the login dialog described in the help text appears unless the user
	 * supplies a name.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_name_default","");

	/**
	 * Label for the repository login password, the companion of the user name parameter above.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository_user_password_name","Password");
	/**
	 * Help text with three paragraphs separated by \n\n. It explains when a login is needed and
	 * that leaving this field blank brings up an interactive login dialog.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository_user_password_desc","A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.  A standalone installation of BO does not require such identification.\n\nIf you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login user name and password.\n\nIn order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this parameter value.");
	/**
	 * Empty default; as with the user name, leaving it empty leads to the login dialog described
	 * in the help text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_password_default","");

	/**
	 * The key is the label with its punctuation turned into underscores. In "Data model
	 * (Table/Join) algorithm", the space plus "(" becomes "__", the "/" becomes "_", and the ")"
	 * plus space becomes "__", giving DATA_MODEL__TABLE_JOIN__ALGORITHM.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_NAME = COLLECTION.new TextLiteral("bp_data_model__table_join__algorithm_name","Data model (Table/Join) algorithm");
	/**
	 * Options are listed one per line as 'Label' - meaning, in the same order as the three enum
	 * literals below. The quoted labels must match those literals' texts word for word, or the
	 * help would name choices the user cannot find. The text marks the middle option as the
	 * default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_DESC = COLLECTION.new TextLiteral("bp_data_model__table_join__algorithm_desc","Specify whether Tables and Joins should be exported to the universe.\n\n'Unchanged' - The universe's Tables and Joins are left unchanged.\n'Create all and Refresh from database' - Add to the universe the new Tables and Joins defined in the source model and refresh existing tables against the database connection (default).\n'Recreate all' - Remove all existing Tables, Joins and Contexts from the universe, and replace them with new ones defined in the source model.");
	/**
	 * First option: the universe's tables and joins are left as they are.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED = COLLECTION.new TextLiteral("bp_data_model__table_join__algorithm_enum_unchanged","Unchanged");
	/**
	 * Second option, named as the default in the help text. It adds new tables and joins and
	 * refreshes existing tables through the database connection, so it needs a working connection.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE = COLLECTION.new TextLiteral("bp_data_model__table_join__algorithm_enum_create_all_and_refresh_from_database","Create all and Refresh from database");
	/**
	 * Third option: existing tables, joins and contexts are removed before new ones are added from
	 * the source model.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL = COLLECTION.new TextLiteral("bp_data_model__table_join__algorithm_enum_recreate_all","Recreate all");

	/**
	 * Label for the connection type. Its three options below are listed in the same order as the
	 * help text describes them.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_NAME = COLLECTION.new TextLiteral("bp_data_model_connection_type_name","Data model connection type");
	/**
	 * The help text links this choice to the authentication mode: Enterprise login goes with
	 * 'Secured', Standalone login with 'Shared'. It marks 'Secured' as the default and advises
	 * against 'Personal'. The example installation paths use \\ so that each one shows a single
	 * backslash.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_DESC = COLLECTION.new TextLiteral("bp_data_model_connection_type_desc","Specify the Connection type as it was defined in Business Objects Designer.\nThe bridge needs to know the BO Connection name to create new Tables and Joins in the universe.\n\nNote that the list of connections available at runtime depends on the authentication mode you use to login in Designer.\nIf you login as 'Enterprise' authentication mode (against a BO CMS repository), you should define and use a connection of 'Secured' type.\nIf you login as 'Standalone' authentication mode (no BO CMS repository involved), you should define and use a connection of 'Shared' type.\nIn general, connections of 'Personal' type are not recommended, they usually do not work via the COM automation API.\n\n'Personal' - Personal connections restrict data access to the universe creator and the computer on which it was created.  They are stored in the PDAC.LSI file located in the LSI folder in the Business Objects installation path, for example:  C:\\Program Files\\Business Objects\\BusinessObjects Enterprise 12\\win32_x86\\pdac.lsi .\n'Shared' - Shared connections allow data access to all users.  They are stored in the SDAC.LSI file located in the LSI folder in the Business Objects installation path, for example:  C:\\Program Files\\Business Objects\\BusinessObjects Enterprise 12\\win32_x86\\sdac.lsi .\n'Secured' - Secured connections centralize and control access to data. It is the safest type of connection, and should used be to protect access to sensitive data.  They are stored in the BusinessObjects repository. You must use secured connections if you want to distribute universes through the CMS. (default).");
	/**
	 * The help text warns against this option, and PERSONAL_CONNECTION further down carries a
	 * matching warning message.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL = COLLECTION.new TextLiteral("bp_data_model_connection_type_enum_personal","Personal");
	/**
	 * Shared type, which the help text pairs with the 'Standalone' authentication mode.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED = COLLECTION.new TextLiteral("bp_data_model_connection_type_enum_shared","Shared");
	/**
	 * Secured type, which the help text pairs with the 'Enterprise' authentication mode and marks
	 * as the default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED = COLLECTION.new TextLiteral("bp_data_model_connection_type_enum_secured","Secured");

	/**
	 * Label for the connection name. The help text calls it mandatory when creating a new universe
	 * and unused when updating an existing one.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TO_RDBMS_NAME = COLLECTION.new TextLiteral("bp_data_model_connection_to_rdbms_name","Data model connection to RDBMS");
	/**
	 * This long help text covers runtime conditions: the connection must work on the machine that
	 * runs the bridge, the bridge must not run as a service, and ODBC data sources have to be
	 * defined with the 32-bit manager on 64-bit Windows.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TO_RDBMS_DESC = COLLECTION.new TextLiteral("bp_data_model_connection_to_rdbms_desc","Specify the Connection name as it was defined in Business Objects Designer.  The bridge needs to know the BO Connection name to create new Tables and Joins in the universe. This is a mandatory parameter.\nThe connection is necessary when creating a new universe file. When updating an existing universe file, this parameter is not used, the connection of the universe is not changed.\nNote that the list of connections available at runtime depends on the authentication mode you use to login in Designer.\nIf you login as 'Enterprise' authentication mode (against a BO CMS repository), you should define and use a connection of 'Secured' type.\nIf you login as 'Standalone' authentication mode (no BO CMS repository involved), you should define and use a connection of 'Shared' type.\nIn general, connections of 'Personal' type are not recommended, they usually do not work via the COM automation API.\n\nWhen executing this bridge on a remote bridge server, the connection should be valid and working on the remote server.\nPlease note that if the bridge is running on a remote server, this bridge server should be configured to run as an application, not as a windows service.\nBO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.\n\nWhen using a connection based on an ODBC data source, make sure the ODBC DSN is correctly defined on the machine running the bridge.\n\nWhen using a 64 bits version of Windows with BO Designer which is a 32 bits application, use the 32 bits ODBC manager (C:\\Windows\\SysWOW64\\odbcad32.exe) to define the DSN.\nDo not use the 64 bits ODBC manager (C:\\Windows\\System32\\odbcad32.exe) on a Windows 64 bits, as the BO Designer 32 bits application will not work with the DSN.");
	/**
	 * Empty default. For a new universe this leaves the mandatory value blank, and
	 * BO_E_MISSING_CONNECTION below is the message text for that situation.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT = COLLECTION.new TextLiteral("bp_data_model_connection_to_rdbms_default","");

	/**
	 * Label for a True/False parameter. Like the other boolean-style parameters in this file, it
	 * defines no _ENUM_ or _DEFAULT literals; its choices and default ('False') appear only inside
	 * the help text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_OUTER_JOINS_NAME = COLLECTION.new TextLiteral("bp_data_model_outer_joins_name","Data model Outer Joins");
	/**
	 * Explains that 'True' derives inner or outer joins from whether each foreign key relationship
	 * is optional or mandatory, while 'False' always produces inner joins.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DATA_MODEL_OUTER_JOINS_DESC = COLLECTION.new TextLiteral("bp_data_model_outer_joins_desc","Most modeling and ETL tools only define the metadata of foreign keys and do not specify the type of SQL join (inner or outer) that should be defined in Business Intelligence tools.\n\nThis parameter controls the type of joins which are generated for each foreign key relationship.\n'False' - Use only Inner joins for foreign key relationships (Default).\n'True' - Use the foreign key relationship optionality (optional versus mandatory) to determine if an 'Inner' or 'Outer' join should be used.");

	/**
	 * Label for how tables get a dimensional role when the source model does not assign one. The
	 * three options follow in the same order as in the help text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_NAME = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_name","Dimensional modeling detection");
	/**
	 * The autodetect paragraph states the rules in full. Tables with only incoming foreign keys
	 * become facts, tables with no foreign keys become dimensions, and tables with outgoing keys
	 * become dimensions or outriggers depending on their shortest distance, in foreign key
	 * relationships, to a fact table.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DESC = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_desc","When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is always used by the bridge to infer how those tables are converted into BI facts and dimensions.\n\nThis parameter controls how additional table's dimensional role (fact, dimension, outrigger) is to be detected, if the source model did not specify that table's dimensional role.\n\n'Only as defined by source model' - Use the tables dimensional role if defined by the source model.\n\n'Autodetect additional Facts and Dimensions' - Automatic detection of fact and dimension tables from the relational schema, based on foreign keys.  This algorithm considers tables with only incoming foreign keys as fact tables.  Tables with outgoing foreign keys are considered dimension tables or outrigger tables depending on the minimum distance (number of foreign key relationships) to a fact table.  Tables with no foreign key relationships to any other tables are considered to be dimension tables.\n\n'Manually specified additional Facts and Dimensions' - Manually specify the fact and dimension tables.");
	/**
	 * Keeps only the roles the source model defines; the key shortens the label, so its wording
	 * differs from the text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_enum_as_defined_by_source_model","Only as defined by source model");
	/**
	 * The key says AUTODETECT_FROM_RELATIONAL_SCHEMA while the text says "Autodetect additional
	 * Facts and Dimensions"; keys and texts can differ, so search by key when tracing usage.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_enum_autodetect_from_relational_schema","Autodetect additional Facts and Dimensions");
	/**
	 * The manual option; the two parameters that follow, for fact tables and for dimension tables,
	 * supply the manually chosen roles.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_enum_manually_specified_facts_and_dimensions","Manually specified additional Facts and Dimensions");

	/**
	 * Label for a free-text list of fact table names.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_NAME = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_fact_tables_name","Dimensional modeling detection Fact tables");
	/**
	 * The example "dbo.Fact1; Fact2" shows names separated by semicolons, each with or without a
	 * schema prefix. The text points to the dimension tables parameter by its label, so renaming
	 * that label means editing this text too.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DESC = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_fact_tables_desc","When using this bridge to convert a data model created in a data modeling or ETL tool then and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions. Specify the list of fact tables of your model in this parameter, and the bridge will consider those tables as fact tables when generating dimensions and measures. For example: dbo.Fact1; Fact2.\n\nThis parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n\nThe behavior of this parameter may be combined with the 'Dimensional modeling detection Dimension tables' parameter, so that some tables are handled as facts and the others as dimensions.");
	/**
	 * Empty default, meaning no tables are named as facts unless the user lists them.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_fact_tables_default","");

	/**
	 * Although it sits beside the fact table list, its help text describes a True/False choice
	 * rather than a list of names. No _DEFAULT literal follows; the text gives the default as
	 * 'True'.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_NAME = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_dimension_tables_name","Dimensional modeling detection Dimension tables");
	/**
	 * The closing paragraph refers to the fact tables parameter by its label, which must stay in
	 * step with that parameter's _NAME text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_DESC = COLLECTION.new TextLiteral("bp_dimensional_modeling_detection_dimension_tables_desc","When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions. You may use this parameter to control whether the bridge should assume that all tables are dimensions.\n\n'True' - The bridge assumes that all tables are dimensions\n'False' - The bridge uses the dimensional role specified on each table, if any.\n\nThe parameter's default value is 'True'.\nThis parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n\nThe behavior of this parameter may be combined with the 'Dimensional modeling detection Fact tables' parameter, so that some tables are handled as facts and the others as dimensions.");

	/**
	 * Label for the number of class/object layers; its two options below have lower-case texts.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_LAYERS_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_layers_name","Dimensional model layers");
	/**
	 * With 'two', a hidden private layer maps tables and columns, and a public layer refers to
	 * that private layer. The layer progress messages further down (creating, deleting, updating)
	 * name these same layers.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_LAYERS_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_layers_desc","Specify how many layers of Classes and Objects to manage in the universe.\n\n'one' - only one layer of Classes and Objects referring to the database schema tables and columns is created.\n'two' - one private layer of hidden Classes and Objects referring to the database schema tables and columns is created, and one public layer of Classes and Objects referring to the private layer Classes and Objects is created.\n\nThis technique involving two layers may be used to better support update of a universe, and also separate objects available to report builders from objects used for internal universe implementation.");
	/**
	 * Single layer mapped straight to tables and columns.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE = COLLECTION.new TextLiteral("bp_dimensional_model_layers_enum_one","one");
	/**
	 * Two-layer option described in the help text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO = COLLECTION.new TextLiteral("bp_dimensional_model_layers_enum_two","two");

	/**
	 * Label for how dimensions become classes and objects. The key turns "(Object/Class)" into
	 * __OBJECT_CLASS__ in the same way as the table/join algorithm key.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_NAME = COLLECTION.new TextLiteral("bp_dimensional_model__object_class__algorithm_name","Dimensional model (Object/Class) algorithm");
	/**
	 * The help text names 'Create only' as the default. Its 'Update' option defers to the update
	 * mode parameter that follows.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_DESC = COLLECTION.new TextLiteral("bp_dimensional_model__object_class__algorithm_desc","Specify how the dimensions should be exported to Classes and Objects in the universe.\n\n'Unchanged' - The universe's Classes and Objects are left unchanged.\n'Create only' - Create new Classes and Objects, leave the existing ones unchanged.\n'Update' - Update the existing Classes and Objects according to the selected update mode.\n\nThe default algorithm is 'Create only'.");
	/**
	 * Leaves the universe's classes and objects untouched.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED = COLLECTION.new TextLiteral("bp_dimensional_model__object_class__algorithm_enum_unchanged","Unchanged");
	/**
	 * Only adds classes and objects; existing ones are kept.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY = COLLECTION.new TextLiteral("bp_dimensional_model__object_class__algorithm_enum_create_only","Create only");
	/**
	 * Applies whichever update mode is chosen in the next parameter.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE = COLLECTION.new TextLiteral("bp_dimensional_model__object_class__algorithm_enum_update","Update");

	/**
	 * Label for the update mode. Its three options refine the 'Update' choice of the algorithm
	 * above.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_update_mode_name","Dimensional model update mode");
	/**
	 * Options are given one per line with 'Create / Replace' as the stated default. 'Update
	 * Objects properties' is the mode that the matching criteria and the four property parameters
	 * below refer to.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_update_mode_desc","Specify how the dimensions should be exported to Classes and Objects in the universe.\n\n'Create / Replace' - Create new Classes and Objects, replacing the existing ones with the same name.\n'Replace all' - Delete all current Classes and Objects and replace them with new ones.\n'Update Objects properties' - Update the properties of all current Objects based on matching and update criteria.\n\nThe default algorithm is 'Create / Replace'.");
	/**
	 * The key comes from the label "Create / Replace": the space, the slash and the second space
	 * each become an underscore, producing the triple underscore in CREATE___REPLACE.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE = COLLECTION.new TextLiteral("bp_dimensional_model_update_mode_enum_create___replace","Create / Replace");
	/**
	 * Deletes all current classes and objects before recreating them.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL = COLLECTION.new TextLiteral("bp_dimensional_model_update_mode_enum_replace_all","Replace all");
	/**
	 * Updates existing objects' properties using the matching and update parameters that follow.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES = COLLECTION.new TextLiteral("bp_dimensional_model_update_mode_enum_update_objects_properties","Update Objects properties");

	/**
	 * Label for how universe objects are matched with source columns when their properties are
	 * updated.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_update_matching_criteria_name","Dimensional model update matching criteria");
	/**
	 * Worked cases from the text: "measure=Table.Column" matches under all three criteria.
	 * "measure=Sum(Table.Column)" or "Table.Column/365" needs single or multiple matching.
	 * "Table.Column1-Table.Column2" is matched only by multiple matching, which updates the object
	 * once for each column. The stated default is strict.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_update_matching_criteria_desc","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. In this mode, the existing universe Objects' properties are updated with new properties provided by the source model. This parameter controls which measures and dimensions are updated with new properties of objects defined in the source model.\n\n'Strict column matching' - The universe Object is updated based on a strict matching of its expression. For example, only measures defined by a strict \"measure=Table.Column\" equality will get updated with properties of that column.\n'Single column matching' - The universe Object is updated if its expression involves a single column. For example, measures defined by \"measure=Sum(Table.Column)\" or \"measure=Table.Column/365\" will get updated with properties of that column.\n'Multiple column matching' - The universe Object is updated for each column involved in its expression.  For example, a measure defined by \"measure=Table.Column1-Table.Column2\" is updated with properties of both Column1 and Column2. This matching criteria may be used to concatenate the description of each column involved in a measure expression.\n\nThe default algorithm is 'Strict column matching'.");
	/**
	 * Only an expression that is exactly one column reference matches.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING = COLLECTION.new TextLiteral("bp_dimensional_model_update_matching_criteria_enum_strict_column_matching","Strict column matching");
	/**
	 * Any expression that involves one column matches that column.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING = COLLECTION.new TextLiteral("bp_dimensional_model_update_matching_criteria_enum_single_column_matching","Single column matching");
	/**
	 * Each column in the expression matches, so one object can take properties from several
	 * columns.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING = COLLECTION.new TextLiteral("bp_dimensional_model_update_matching_criteria_enum_multiple_column_matching","Multiple column matching");

	/**
	 * First of four parameters (name, type, description, datatype) that all begin with the same
	 * applicability sentence and list 'No change' as the default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_name_name","Dimensional model update object name");
	/**
	 * Once an object is matched, 'Update' replaces its name with the column's business name. Names
	 * may be cut short, since the naming conventions help text below gives a 35-character limit.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_name_desc","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with a column in the source model, its name may be replaced by the column business name defined in the source model.\n\n'No change' - The universe Object name is kept unchanged.\n'Update' - The universe Object name is replaced by the column business name.\n\nThe default algorithm is 'No change'.");
	/**
	 * Each of the four property parameters has its own 'No change' and 'Update' literals. The
	 * texts are identical but the keys differ, so editing one does not change the others.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_name_enum_no_change","No change");
	/**
	 * Replaces the object name with the column business name.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_name_enum_update","Update");

	/**
	 * Label for updating an object's measure/dimension type.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_type_name","Dimensional model update object type");
	/**
	 * 'Update' replaces the object's type with the column's dimensional role.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_type_desc","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with a column in the source model, its type (measure vs dimension) may be replaced by the column dimensional role defined in the source model.\n\n'No change' - The universe Object type is kept unchanged.\n'Update' - The universe Object type is replaced by the column dimensional role.\n\nThe default algorithm is 'No change'.");
	/**
	 * Keeps the object's current type.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_type_enum_no_change","No change");
	/**
	 * Takes the type from the column's dimensional role.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_type_enum_update","Update");

	/**
	 * Label for updating object descriptions; the only one of the four property parameters with a
	 * third option.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_description_name","Dimensional model update object description");
	/**
	 * 'Append' adds the column descriptions only when they differ from the existing one. With
	 * multiple column matching, several column descriptions can be added to a single object.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_description_desc","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with column(s) in the source model, its description may be replaced by the column(s) description defined in the source model.\n\n'No change' - The universe Object description is kept unchanged.\n'Update' - The universe Object description is replaced by the column description.\n'Append' - The universe Object description gets appended with the column(s) description, if they are different.\n\nThe default algorithm is 'No change'.");
	/**
	 * Keeps the object's description.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_description_enum_no_change","No change");
	/**
	 * Replaces the description with the column description.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_description_enum_update","Update");
	/**
	 * Appends the column description or descriptions when they differ.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_description_enum_append","Append");

	/**
	 * Label for updating an object's datatype.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_datatype_name","Dimensional model update object datatype");
	/**
	 * 'Update' replaces the object's datatype with the column's datatype; 'No change' is the
	 * stated default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_datatype_desc","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with a column in the source model, its datatype may be replaced by the column datatype defined in the source model.\n\n'No change' - The universe Object datatype is kept unchanged.\n'Update' - The universe Object datatype is replaced by the column datatype.\n\nThe default algorithm is 'No change'.");
	/**
	 * Keeps the object's datatype.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_datatype_enum_no_change","No change");
	/**
	 * Takes the datatype from the matched column.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE = COLLECTION.new TextLiteral("bp_dimensional_model_update_object_datatype_enum_update","Update");

	/**
	 * Label for a True/False parameter without enum literals; the help text gives the default as
	 * 'True'.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_HIERARCHIES_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_hierarchies_name","Dimensional model Hierarchies");
	/**
	 * When the value is 'True', hierarchies are exported. BO_E_EXPORTING_HIERARCHIES and
	 * BO_E_EXPORTING_HIERARCHY further down are the matching progress texts.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_HIERARCHIES_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_hierarchies_desc","Specify if the OLAP hierarchies defined in the source tool should be exported.\n\n'False' - Do not export hierarchies.\n'True' - Export hierarchies (Default).");

	/**
	 * Label for case conversion of generated names; three options follow, in the order the help
	 * text lists them.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_naming_conventions_name","Dimensional model naming conventions");
	/**
	 * Besides the case options, the text states that names are cut to 35 characters, the same
	 * limit given in the known-limitations section of the bridge description.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_naming_conventions_desc","Specifies how to generate the names in the Universe:\n\n'Unchanged' - Use the names as defined in the source tool.\n'Convert to Upper Case' - Convert the names to upper case.\n'Convert to Lower Case' - Convert the names to lower case.\n\nThe names are also truncated to 35 characters which is the maximum length allowed in Designer.");
	/**
	 * Keeps names as the source defines them.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED = COLLECTION.new TextLiteral("bp_dimensional_model_naming_conventions_enum_unchanged","Unchanged");
	/**
	 * Upper-case names.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE = COLLECTION.new TextLiteral("bp_dimensional_model_naming_conventions_enum_convert_to_upper_case","Convert to Upper Case");
	/**
	 * Lower-case names.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE = COLLECTION.new TextLiteral("bp_dimensional_model_naming_conventions_enum_convert_to_lower_case","Convert to Lower Case");

	/**
	 * The key and constant say FACT_ATTRIBUTES while the label says "fact join objects"; lookups
	 * use the key, so relabelling does not require renaming the constant.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES_NAME = COLLECTION.new TextLiteral("bp_dimensional_model_fact_attributes_name","Dimensional model fact join objects");
	/**
	 * With 'False', fact columns used in joins are kept at the physical layer only.
	 * BO_E_SKIP_JOIN_ATTRIBUTE below is the message for skipping such an attribute.
	 */
	public static final TextLiteralCollection.TextLiteral BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES_DESC = COLLECTION.new TextLiteral("bp_dimensional_model_fact_attributes_desc","Indicates whether the bridge should generate a business layer objects for fact table columns involved in joins as defined in the original (physical) dimensional model.  By default, the bridge assumes that fact table columns involved in joins should be represented at the physical layer only.  E.g., a fact dimension should be only represented in the business layer with a Class/Folder and its measures.  This parameter allows control over this behavior.\n\n'False' - Do not generate business layer objects for fact columns involved in joins.\n'True' - Generate business layer objects for fact table columns involved in joins.");

	/**
	 * Label for a True/False logging level parameter without enum literals.
	 */
	public static final TextLiteralCollection.TextLiteral BP_VERBOSITY_NAME = COLLECTION.new TextLiteral("bp_verbosity_name","Verbosity");
	/**
	 * 'True' prints extra information to the log; 'False' keeps normal output.
	 */
	public static final TextLiteralCollection.TextLiteral BP_VERBOSITY_DESC = COLLECTION.new TextLiteral("bp_verbosity_desc","This parameter controls the dimensional modeling forward engineering verbosity level.\n\n'False' - Normal verbosity.\n'True' - Additional information is printed in the log.");

	/**
	 * Label for the execution mode. Its two options below match the 'Silent' and 'Interactive'
	 * values mentioned in the bridge description's troubleshooting answer.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SILENT_EXECUTION_NAME = COLLECTION.new TextLiteral("bp_silent_execution_name","Silent execution");
	/**
	 * The help text gives the trade-off: 'Silent' blocks pop-up windows but may end the run with
	 * an unknown error, while 'Interactive' shows them and may need a user to respond. It states
	 * 'Silent' as the default.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SILENT_EXECUTION_DESC = COLLECTION.new TextLiteral("bp_silent_execution_desc","Specify here whether to execute in interactive or silent mode.\n\n'Silent' - The application runs in silent mode, pop-up windows and message boxes are blocked. This mode does not require user intervention, but may cause execution termination with unknown error.\n\n'Interactive' - The application runs in interactive mode, allowing pop-up windows and message boxes. This mode may require user intervention to acknowledge pop-up windows, and allows the user to resolve issues during execution.\n\nThe default execution mode is 'Silent'.");
	/**
	 * Silent mode; pop-up windows are blocked.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SILENT_EXECUTION_ENUM_SILENT = COLLECTION.new TextLiteral("bp_silent_execution_enum_silent","Silent");
	/**
	 * Interactive mode, which the troubleshooting answer recommends when a run fails without
	 * explanation.
	 */
	public static final TextLiteralCollection.TextLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE = COLLECTION.new TextLiteral("bp_silent_execution_enum_interactive","Interactive");

	/**
	 * Label for the repository location the generated universe is exported to.
	 */
	public static final TextLiteralCollection.TextLiteral BP_EXPORT_TO_REPOSITORY_NAME = COLLECTION.new TextLiteral("bp_export_to_repository_name","Export to repository");
	/**
	 * The value is read as a folder path on one server family and as a domain name on the other.
	 * The help text also states that leaving it empty skips the export.
	 */
	public static final TextLiteralCollection.TextLiteral BP_EXPORT_TO_REPOSITORY_DESC = COLLECTION.new TextLiteral("bp_export_to_repository_desc","After the universe has been generated, the universe may be automatically exported to the BusinessObjects repository. Specify here a valid location within the BusinessObjects repository where the universe will be exported.\nFor BusinessObjects XI, specify a universe folder path, for example: /\n\nFor BusinessObjects 5.x or 6.x, specify a universe domain name, for example: Universes\n\nIf this parameter is left empty, the generated universe file is NOT exported to the repository.");
	/**
	 * Empty default, so by the help text's rule the universe is not exported unless a location is
	 * given.
	 */
	public static final TextLiteralCollection.TextLiteral BP_EXPORT_TO_REPOSITORY_DEFAULT = COLLECTION.new TextLiteral("bp_export_to_repository_default","");

	/**
	 * Label for the login authentication mode; five options follow in the same order as the help
	 * text.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME = COLLECTION.new TextLiteral("bp_repository_authentication_mode_name","Authentication mode");
	/**
	 * States that older repository versions have no such mode and that 'Enterprise' is the
	 * default. The connection type help text relies on the Enterprise and Standalone labels used
	 * here.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC = COLLECTION.new TextLiteral("bp_repository_authentication_mode_desc","Select the login authentication mode to be performed.\n\nThis parameter is applicable to version 11.0 and later versions.  Versions 5.x and 6.x do not have such mode.\n\n'Enterprise' - Business Objects Enterprise login.\n'LDAP' - Login using an LDAP server.\n'Windows AD' - Login using a Windows Active Directory server.\n'Windows NT' - Login using a Windows NT domain server.\n'Standalone' - Standalone login (no CMS).\n\nThe default authentication mode is 'Enterprise'.");
	/**
	 * Default mode per the help text; goes with 'Secured' connections.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_enterprise","Enterprise");
	/**
	 * LDAP server login.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_ldap","LDAP");
	/**
	 * Active Directory login.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_ad","Windows AD");
	/**
	 * Windows NT domain login.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_nt","Windows NT");
	/**
	 * Login without a central server; goes with 'Shared' connections.
	 */
	public static final TextLiteralCollection.TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_standalone","Standalone");

	/**
	 * Error text for a table missing after a refresh; {0} is the table name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_TABLE_NOT_FOUND = COLLECTION.new TextLiteral("bo_e_table_not_found","Could not find table '{0}' after refresh");
	/**
	 * {0} is the alias table's name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_FAILED_EXPORTING_ALIAS_TABLE = COLLECTION.new TextLiteral("bo_e_failed_exporting_alias_table","Failed to export Alias Table '{0}'");
	/**
	 * Same pattern as the table message above, for derived tables; {0} is the derived table name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_DERIVED_TABLE_NOT_FOUND = COLLECTION.new TextLiteral("bo_e_derived_table_not_found","Could not find derived table '{0}' after refresh");

	/**
	 * Two placeholders in order: {0} the error code and {1} the message. For example, a code of 5
	 * and a message of "Access denied" give "Error code=5. Message: Access denied".
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CANNOT_START_BODESIGNER = COLLECTION.new TextLiteral("bo_e_cannot_start_bodesigner","Could not initialize Business Objects Designer API. Error code={0}. Message: {1}");
	/**
	 * Counterpart of the start-up failure message; it has no placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_STARTED_BODESIGNER = COLLECTION.new TextLiteral("bo_e_started_bodesigner","Started Business Objects Designer API");

	/**
	 * Has no numbered placeholder and names the parameter by an upper-case identifier rather than
	 * by its label.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_MISSING_CONNECTION = COLLECTION.new TextLiteral("bo_e_missing_connection","Value of mandatory '\"BO_RDB_CONNECTION_NAME\"' parameter is missing. Please specify.");
	/**
	 * {0} is the connection type and {1} the list of connections. For example, "Secured" and "A,
	 * B" read "available Secured connections are: A, B".
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_AVAILABLE_CONNECTIONS = COLLECTION.new TextLiteral("bo_e_available_connections","Business Objects Designer available {0} connections are: {1}");

	/**
	 * {0} is the connection name and {1} further detail. The troubleshooting answer in the bridge
	 * description quotes this message with 'DB' as the connection name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CONNECTION_TEST_FAILED = COLLECTION.new TextLiteral("bo_e_connection_test_failed","The Connection '{0}' is not working. {1}");

	/**
	 * {0} is the universe name and {1} further detail about the failure.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_UNABLE_TO_CREATE_UNIVERSE = COLLECTION.new TextLiteral("bo_e_unable_to_create_universe","Could not create the universe '{0}'. {1}");
	/**
	 * Only {0}, the universe name; the text itself suggests checking access rights.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_UNABLE_TO_OPEN_UNIVERSE = COLLECTION.new TextLiteral("bo_e_unable_to_open_universe","Could not open the universe '{0}'. Please check its access rights");

	/**
	 * Progress header; {0} is the universe name. The messages after it cover the tables, joins,
	 * dimensions, hierarchies and saving steps.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_UNIVERSE = COLLECTION.new TextLiteral("bo_e_exporting_universe","Exporting universe '{0}'...");
	/**
	 * Progress message without placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_TABLES =  COLLECTION.new TextLiteral("bo_e_exporting_tables","Exporting Tables and Columns ...");
	/**
	 * Progress message without placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_JOINS =  COLLECTION.new TextLiteral("bo_e_exporting_joins","Exporting Joins ...");
	/**
	 * Progress message without placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_DIMENSIONS =  COLLECTION.new TextLiteral("bo_e_exporting_dimensions","Exporting dimensional model...");
	/**
	 * {0} is the derived table name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_FAILED_EXPORTING_DERIVED_TABLE = COLLECTION.new TextLiteral("bo_e_failed_exporting_derived_table","Failed to export Derived Table '{0}'");
	/**
	 * Progress message for saving the universe.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_SAVING_UNIVERSE =  COLLECTION.new TextLiteral("bo_e_saving_universe","Saving universe ...");
	/**
	 * Reported when the connection's current schema has no tables; {0} carries additional text
	 * after the fixed sentence.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EMPTY_UNIVERSE = COLLECTION.new TextLiteral("bo_e_empty_universe","No Table is available via the connection's current schema. {0}");
	/**
	 * {0} is the current schema (owner) name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CURRENT_OWNER = COLLECTION.new TextLiteral("bo_e_current_owner","The universe's current schema is '{0}'");
	/**
	 * {0} is the current qualifier name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CURRENT_QUALIFIER = COLLECTION.new TextLiteral("bo_e_current_qualifier","The universe's current qualifier is '{0}'");
	/**
	 * Two placeholders in order: {0} the table name and {1} the schema.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CANNOT_DETECT_TABLE = COLLECTION.new TextLiteral("bo_e_cannot_detect_table","Table '{0}' could not be located in schema '{1}' via the connection");
	/**
	 * Only {0}, the column name; unlike the table message, no schema is given.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CANNOT_DETECT_COLUMN = COLLECTION.new TextLiteral("bo_e_cannot_detect_column","Column '{0}' could not be located via the connection");
	/**
	 * Progress message without placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_HIERARCHIES =  COLLECTION.new TextLiteral("bo_e_exporting_hierarchies","Exporting Hierarchies ...");

	/**
	 * {0} is the exported table name; success counterpart of BO_E_FAILED_EXPORTING_TABLE.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTED_TABLE = COLLECTION.new TextLiteral("bo_e_exported_table","Exported Table '{0}'");
	/**
	 * Progress message without placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_COLUMNS =  COLLECTION.new TextLiteral("bo_e_exporting_columns","Exporting Columns ...");
	/**
	 * {0} is the alias table name; success counterpart of the alias failure message.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTED_ALIAS_TABLE = COLLECTION.new TextLiteral("bo_e_exported_alias_table","Exported Alias Table '{0}'");
	/**
	 * {0} is the login name; the text points the user to the login parameters.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_LOGIN_FAILED = COLLECTION.new TextLiteral("bo_e_login_failed","Failed to login as '{0}', check the login parameters");
	/**
	 * {0} is the login name that succeeded.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_LOGIN_SUCCESSFUL = COLLECTION.new TextLiteral("bo_e_login_successful","Successfully logged in as '{0}'");
	/**
	 * {0} is the table name that failed to export.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_FAILED_EXPORTING_TABLE = COLLECTION.new TextLiteral("bo_e_failed_exporting_table","Failed to export Table '{0}'");
	/**
	 * {0} is the derived table name; success counterpart of the derived table failure message.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTED_DERIVED_TABLE = COLLECTION.new TextLiteral("bo_e_exported_derived_table","Exported Derived Table '{0}'");
	/**
	 * {0} is the Designer version reported after connecting.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_CONNECTED_VERSION = COLLECTION.new TextLiteral("bo_e_connected_version","Connected to Business Objects Designer version {0}");

	/**
	 * {0} is the source package name and {1} the class name it becomes. The two can differ because
	 * class names may be truncated or numbered.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_PACKAGE = COLLECTION.new TextLiteral("bo_e_exporting_package","Exporting Package '{0}' as Class '{1}'");
	/**
	 * {0} is the dimension and {1} the resulting class name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_DIMENSION = COLLECTION.new TextLiteral("bo_e_exporting_dimension","Exporting Dimension '{0}' as Class '{1}'");
	/**
	 * {0} is the hierarchy and {1} the custom hierarchy name.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_EXPORTING_HIERARCHY = COLLECTION.new TextLiteral("bo_e_exporting_hierarchy","Exporting Hierarchy '{0}' as Custom Hierarchy '{1}'");
	/**
	 * {0} is the attribute and {1} the dimension it belongs to. The parenthesis names the
	 * fact-join case that the fact join objects parameter controls.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_SKIP_JOIN_ATTRIBUTE = COLLECTION.new TextLiteral("bo_e_skip_join_attribute","Skipping attribute '{0}' of dimension '{1}' (Fact dimension attribute involved in join)");
	/**
	 * {0} is the repository folder that was not found.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_FOLDER_NOT_FOUND = COLLECTION.new TextLiteral("bo_e_folder_not_found","Could not find universe folder '{0}'");
	/**
	 * Three placeholders in order: {0} the universe, {1} the folder and {2} the repository. The
	 * domain variant below uses the same order.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_UPLOADED_UNIVERSE_FOLDER = COLLECTION.new TextLiteral("bo_e_uploaded_universe_folder","Successfully exported Universe '{0}' to the folder '{1}' of repository '{2}'");
	/**
	 * Same argument order as the folder message above, with {1} a domain instead of a folder.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_UPLOADED_UNIVERSE_DOMAIN_REPO = COLLECTION.new TextLiteral("bo_e_uploaded_universe_domain_repo","Successfully exported Universe '{0}' to the domain '{1}' of repository '{2}'");
	/**
	 * Four placeholders: the three of the success message plus {3}, further detail about the
	 * failure.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_UNABLE_TO_UPLOAD_UNIVERSE_FOLDER = COLLECTION.new TextLiteral("bo_e_unable_to_upload_universe_folder","Could not export Universe '{0}' to the folder '{1}' of repository '{2}'. {3}");
	/**
	 * Same four placeholders as the folder failure message, with {1} a domain.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_UNABLE_TO_UPLOAD_UNIVERSE_DOMAIN_REPO = COLLECTION.new TextLiteral("bo_e_unable_to_upload_universe_domain_repo","Could not export Universe '{0}' to the domain '{1}' of repository '{2}'. {3}");

	/**
	 * {0} is the connection name being tested; it comes before either the failure message or the
	 * list of available connections.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_TESTING_CONNECTION =  COLLECTION.new TextLiteral("bo_e_testing_connection","Testing connection '{0}'...");
	/**
	 * {0} is the connection name being looked up.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_LOOKUP_CONNECTION =  COLLECTION.new TextLiteral("bo_e_lookup_connection","Retrieving connection '{0}'...");

	/**
	 * No placeholders; reported when no Designer installation can be detected.
	 */
	public static final TextLiteralCollection.TextLiteral COULD_NOT_DETECT_BO_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_bo_installation","Could not detect Designer installation. Please verify the software is correctly installed.");
	/**
	 * No placeholders; reported when a Designer installation is found but its version cannot be
	 * determined.
	 */
	public static final TextLiteralCollection.TextLiteral COULD_NOT_DETECT_BO_VERSION = COLLECTION.new TextLiteral("could_not_detect_bo_version","Could not detect Designer version.");
	/**
	 * {0} is the detected version text.
	 */
	public static final TextLiteralCollection.TextLiteral DETECTED_BO_VERSION = COLLECTION.new TextLiteral("detected_bo_version","Detected Designer version '{0}'");
	/**
	 * {0} is the unrecognized version; the text asks the user to give the version explicitly.
	 */
	public static final TextLiteralCollection.TextLiteral UNKNOWN_BO_VERSION = COLLECTION.new TextLiteral("unknown_bo_version","Designer version '{0}' is not recognized by this bridge. Please specify the version explicitly.");

	/**
	 * {0} is the connection name that could not be found.
	 */
	public static final TextLiteralCollection.TextLiteral CONNECTION_NOT_FOUND = COLLECTION.new TextLiteral("connection_not_found","Could not find connection '{0}'");
	/**
	 * Progress message for the public layer of the two-layer option.
	 */
	public static final TextLiteralCollection.TextLiteral CREATING_PUBLIC_LAYER = COLLECTION.new TextLiteral("creating_public_layer","Creating public layer");
	/**
	 * Progress message for the hidden private layer of the two-layer option.
	 */
	public static final TextLiteralCollection.TextLiteral CREATING_PRIVATE_LAYER = COLLECTION.new TextLiteral("creating_private_layer","Creating private layer");
	/**
	 * Progress message for removing the private layer.
	 */
	public static final TextLiteralCollection.TextLiteral DELETING_PRIVATE_LAYER = COLLECTION.new TextLiteral("deleting_private_layer","Deleting private layer");
	/**
	 * Progress message for updating the public layer.
	 */
	public static final TextLiteralCollection.TextLiteral UPDATING_PUBLIC_LAYER = COLLECTION.new TextLiteral("updating_public_layer","Updating public layer");
	/**
	 * Progress message for updating the dimensional model, without placeholders.
	 */
	public static final TextLiteralCollection.TextLiteral UPDATING_DIMENSIONAL_MODEL = COLLECTION.new TextLiteral("updating_dimensional_model","Updating dimensional model");

	/**
	 * Warning text that matches the advice against 'Personal' in the connection type help text.
	 */
	public static final TextLiteralCollection.TextLiteral PERSONAL_CONNECTION = COLLECTION.new TextLiteral("personal_connection","The connection is of Personal type and may not work correctly, Shared or Secured connection types are recommended.");
	/**
	 * {0} is the owner schema whose tables are being retrieved.
	 */
	public static final TextLiteralCollection.TextLiteral BO_E_RETRIEVING_SCHEMA_TABLES = COLLECTION.new TextLiteral("bo_e_retrieving_schema_tables","Retrieving tables from owner schema '{0}'...");

	// Statistics
	public static final TextLiteralCollection.TextLiteral STAT_CREATED_OBJECTS = COLLECTION.new TextLiteral("stat_created_objects","Created {0} Classes, {1} Objects, {2} Filters, {3} Custom Hierarchies.");
	/**
	 * {0} is the count of objects updated.
	 */
	public static final TextLiteralCollection.TextLiteral STAT_UPDATED_OBJECTS = COLLECTION.new TextLiteral("stat_updated_objects","Updated {0} Objects.");
	/**
	 * The placeholders are numbered out of reading order: {1} is the table count, {0} the schema
	 * and {2} trailing detail. For example, the arguments ("dbo", 3, "") give "Found 3 available
	 * table(s) in schema 'dbo'."
	 */
	public static final TextLiteralCollection.TextLiteral SCHEMA_CONTAINS_N_TABLES = COLLECTION.new TextLiteral("schema_contains_n_tables","Found {1} available table(s) in schema '{0}'. {2}");
}
