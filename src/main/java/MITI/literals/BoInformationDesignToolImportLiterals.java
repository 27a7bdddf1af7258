/*
 * Holds the user-facing texts of an import bridge that reads universes from a server repository or
 * a file. These include the long help page, the label, help text, choices and initial value of
 * each bridge parameter, and the status, warning and error messages reported while logging in and
 * importing. A single private instance, COLLECTION, is created as the class initializes, and every
 * public constant is a TextLiteral built through it from a lookup key and an English text, so all
 * of them belong to that one collection. The class has no methods; callers read the constants
 * directly. Static fields initialize in order of appearance, so COLLECTION has to come before
 * every literal.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Extends TextLiteralCollection so that the qualified form COLLECTION.new TextLiteral(...) can
 * create literals bound to an instance of this class. TextLiteral is therefore an inner class
 * reached through that instance, not a static nested one.
 */
public class BoInformationDesignToolImportLiterals extends TextLiteralCollection {

    /**
     * Private, and called only by the COLLECTION initializer below, so that initializer holds the
     * only instance. Other code cannot build a second collection under the same name.
     */
    private BoInformationDesignToolImportLiterals() {
        // Hands the collection name string to the superclass. This runs before any literal exists,
        // because the literal fields are initialized only after this constructor returns and
        // COLLECTION has been assigned.
        super("BoInformationDesignToolImport");
    }

    /**
     * Static initializers run top to bottom, so this field must stay above all literal fields.
     * Each of them evaluates COLLECTION.new TextLiteral. If this declaration moved below them,
     * COLLECTION would still be null at that point, and initializing the class would fail with a
     * NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new BoInformationDesignToolImportLiterals();

    /**
     * The + operators join only string literals, so the help page is one constant string. Line
     * breaks come solely from the embedded \n sequences, not from the source layout: an added line
     * needs its own \n, and a blank line needs two. Escapes must be kept: a doubled backslash in a
     * Windows path yields one backslash, e.g. a\\b prints as a\b, and \" yields a plain double
     * quote.
     */
    public static final TextLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOL_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_boinformationdesigntool_import_description", "This bridge requires SAP BusinessObjects SDKs and a specific Java JRE as explained below.\n\n" +
                "JAVA REQUIREMENTS\n" +
                "BusinessObjects supports Java 8 only and is not compatible with any version of OpenJDK which may be the default JRE.\n" +
                "Use the Miscellaneous parameter to point to a Java Environment supported by BusinessObjects.\n" +
                "UNX Universes based on jdbc connections are supported with a 64 bit JVM.\n" +
                "UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n" +
                "You may specify the path to a 32 bit JVM in this option, in order to support UNX universes based on an odbc connection.\n" +
                "\n" +
                "BUSINESS OBJECTS SDK REQUIREMENTS\n" +
                "This bridge relies on the SAP BusinessObjects Semantic Layer Java SDK in order to import metadata from a UNX Universe.  Therefore, the Semantic Layer Java SDK must be properly installed on the computer executing this bridge.\n" +
                "For XI versions 4.1 and newer, the Semantic Layer Java SDK is supported.\n" +
                "For XI versions 4.0 and older, the Semantic Layer Java SDK is not supported.\n" +
                "\n" +
                "If unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n" +
                "- SAP BusinessObjects Information Design Tool can be started on the machine which the bridge runs on.  It generally is installed as part of the SAP BusinessObjects client tools.\n" +
                "- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n" +
                "- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n" +
                "\n" +
                "The required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\n" +
                "If the 'SL SDK' folder is not present in the client installation directory:\n" +
                "- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n" +
                "- Select the Modify option and click Next twice.\n" +
                "- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n" +
                "- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n" +
                "\n" +
                "Also, at bridge runtime be sure that you have:\n" +
                "- valid login access to a BO repository server (the bridge must login to the BO platform)\n" +
                "\n" +
                "The BusinessObjects BI Platform SDK is based on CORBA technology.\n" +
                "When connecting to a remote server, the CORBA networking layer performs a bi-directional resolution of the server name/address.\n" +
                "Therefore, it is necessary to ensure that the specified server name/address can be resolved in the client environment.\n" +
                "The name resolution is usually successful when the client and server are part of the same enterprise network.\n" +
                "However when connecting from a client network to a server in a different network (for example Amazon AWS),\n" +
                "it may be necessary to configure an entry in the local host file (C:\\Windows\\System32\\drivers\\etc\\hosts) like so:\n" +
                "1.2.3.4   servername\n" +
                "\n" +
                "FREQUENTLY ASKED QUESTIONS\n" +
                "Q: What username and password should I supply as login?\n" +
                "A: Please provide a BO username and password, the same way you would open the universe with Information Design Tool.\n" +
                "For example: Administrator\n" +
                "If you are not sure about which username and password to use, you should contact your company BO system administrator.\n" +
                "The user should be a member of BusinessObjects groups:\n" +
                "- 'Universe Designer Users' to be able to open universes.\n" +
                "\n" +
                "KNOWN LIMITATIONS\n" +
                "1. UNX Universes based on JDBC connections are supported. UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n" +
                "2. Metadata coverage of the BusinessLayer is limited to Folders and Business Objects. Other objects (Filters, Hierarchies...) are not supported in 4.1.\n" +
                "3. Some UNX universes may not import correctly, due to additional limitations (Olap universes, Business Filters).\n" +
                "\n" +
                "SUPPORT\n" +
                "Q: How do I provide information to help the support team reproduce an issue?\n" +
                "A: Provide the following files:\n" +
                "- BusinessObjects 14.x (XI R4): using Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n" +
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
                "10. Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n" +
                "Send the BIAR file to the support team.");

    /**
     * The parameters below are each described by a group of literals whose keys share one stem,
     * such as bp_repository_name. The suffix _name marks the label, _desc the help text, _default
     * the initial value, and _enum_ followed by a word marks each offered choice. No two literals
     * here share a key, and new ones should keep to the same stem-and-suffix pattern.
     */
    public static final TextLiteral BP_REPOSITORY_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_name_name", "System");
    /**
     * The help text documents the server entry format, including the host:port@cluster form for
     * clustered servers. It has no numbered placeholders, so it reads complete as written.
     */
    public static final TextLiteral BP_REPOSITORY_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_name_desc", "Enter here the name of the BusinessObjects repository to login to.\n" +
        "This is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER");
    public static final TextLiteral BP_REPOSITORY_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_name_default", "");

    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_NAME = COLLECTION.new TextLiteral("bp_repository_authentication_mode_name", "Authentication mode");
    /**
     * The three modes quoted in this text match the display texts of the three ENUM literals that
     * follow, and the text names Enterprise as the default. A choice renamed below without
     * updating this text would leave the help pointing at an option that no longer appears.
     */
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_DESC = COLLECTION.new TextLiteral("bp_repository_authentication_mode_desc", "Select the login authentication mode to be performed.\n\n" +
            "'Enterprise' - BusinessObjects Enterprise login.\n" +
            "'LDAP' - Login using an LDAP server.\n" +
            "'Windows AD' - Login using a Windows Active Directory server.\n\n" +
            "The default authentication mode is 'Enterprise'.\n\n" +
            "Note: Windows AD authentication can be configured using Kerberos configuration files.\n" +
            "Update the file $BridgeHome/conf/conf.properties to specify the java virtual machine parameters:\n" +
            "M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n\n" +
            "For details, see SAP Note 1621106:\n" +
            "http://service.sap.com/sap/support/notes/1621106");
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_enterprise", "Enterprise");
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_ldap", "LDAP");
    /**
     * The key ends in windows_ad, with an underscore standing where the display text has a space.
     */
    public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = COLLECTION.new TextLiteral("bp_repository_authentication_mode_enum_windows_ad", "Windows AD");

    public static final TextLiteral BP_REPOSITORY_USER_NAME_NAME = COLLECTION.new TextLiteral("bp_repository_user_name_name", "User name");
    /**
     * The group named at the end of this text is also named in the main help page, and the example
     * user matches BP_REPOSITORY_USER_NAME_DEFAULT. Change the three texts together.
     */
    public static final TextLiteral BP_REPOSITORY_USER_NAME_DESC = COLLECTION.new TextLiteral("bp_repository_user_name_desc", "A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login.\nA standalone installation of BO does not require such identification.\n" +
            "For example: Administrator\n" +
            "The user should be a member of the BusinessObjects group:\n- 'Universe Designer Users' to be able to open universes.");
    /**
     * Initial user name; it equals the example given in the description above and in the FAQ
     * section of the help page.
     */
    public static final TextLiteral BP_REPOSITORY_USER_NAME_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_name_default", "Administrator");

    public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_repository_user_password_name", "Password");
    public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_repository_user_password_desc", "A repository installation of BusinessObjects (BO) requires the user to identify himself/herself using a login name and password.");
    public static final TextLiteral BP_REPOSITORY_USER_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_repository_user_password_default", "");

    /**
     * Group for picking a universe by its ID on the server. Its label wording 'Universe ID' is
     * reused by ERR_INVALID_UNX_ID further down.
     */
    public static final TextLiteral BP_UNX_ID_NAME = COLLECTION.new TextLiteral("bp_unx_id_name", "Universe ID");
    public static final TextLiteral BP_UNX_ID_DESC = COLLECTION.new TextLiteral("bp_unx_id_desc", "Specify here the ID number of the UNX universe to retrieve.");
    public static final TextLiteral BP_UNX_ID_DEFAULT = COLLECTION.new TextLiteral("bp_unx_id_default", "");

    /**
     * Group for a universe given as a file; its description speaks of selecting the UNX Universe
     * file to import.
     */
    public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral("bp_file_name", "File");
    public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral("bp_file_desc", "Select here the UNX Universe file to import.");
    public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_file_default", "");

    public static final TextLiteral BP_TABLE_DESIGN_LEVEL_NAME = COLLECTION.new TextLiteral("bp_table_design_level_name", "Table design level");
    /**
     * The two options quoted here, 'Logical and physical' and 'Physical', match the two ENUM texts
     * below, and the text marks Physical as the default. The wording must stay identical in both
     * places for the help to name real choices.
     */
    public static final TextLiteral BP_TABLE_DESIGN_LEVEL_DESC = COLLECTION.new TextLiteral("bp_table_design_level_desc", "This parameter controls the design level of the imported tables.\n\nIt is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support the concept where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n\nPlease set the parameter to:\n'Logical and physical' - If you would like the tables to appear both in the logical view and in the physical view of the model.\n'Physical' - If you would like tables to appear only in the physical view of the model (default).");
    public static final TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL = COLLECTION.new TextLiteral("bp_table_design_level_enum_physical", "Physical");
    public static final TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = COLLECTION.new TextLiteral("bp_table_design_level_enum_logical_and_physical", "Logical and physical");

    /**
     * This parameter has only a label and a description; no ENUM or DEFAULT literal is declared
     * for it. Its description refers to the value 'True' and says the transformation is off by
     * default.
     */
    public static final TextLiteral BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS_NAME = COLLECTION.new TextLiteral("bp_transform_joins_to_foreign_keys_name", "Transform Joins to Foreign Keys");
    public static final TextLiteral BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS_DESC = COLLECTION.new TextLiteral("bp_transform_joins_to_foreign_keys_desc", "Use this parameter to transform the simple SQL joins of the model into foreign key relationships.  This parameter is especially useful if you plan to export the model to a tool that only supports structural relational metadata, such as a database design tool. By default, the bridge does not attempt to transform SQL joins into foreign key relationships. If a SQL join carries a complex Where clause for which it doesn't make sense to infer the definition of a foreign key, it will still be imported as a join, even if this parameter value is set to 'True'.");

    public static final TextLiteral BP_CLASS_REPRESENTATION_NAME = COLLECTION.new TextLiteral("bp_class_representation_name", "Class representation");
    /**
     * The three quoted options correspond one to one with the three ENUM literals below, with the
     * flat structure named as default. The text also states that each Class holding Objects
     * becomes a Dimension whichever option is chosen.
     */
    public static final TextLiteral BP_CLASS_REPRESENTATION_DESC = COLLECTION.new TextLiteral("bp_class_representation_desc", "This parameter controls how the tree structure of Classes and subClasses should be imported.  The bridge will import each Class containing Objects as a Dimension (as defined by the CWM OLAP standard).  In addition, Classes and subClasses can also be imported as a tree of Packages (as defined by the CWM and UML standards).\n\n'As a flat structure' - No Packages are created (default).\n'As a simplified tree structure' - A Package is created for each Class with subClasses.\n'As a full tree structure' - A Package is created for each Class.");
    public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE = COLLECTION.new TextLiteral("bp_class_representation_enum_as_a_flat_structure", "As a flat structure");
    public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE = COLLECTION.new TextLiteral("bp_class_representation_enum_as_a_simplified_tree_structure", "As a simplified tree structure");
    public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE = COLLECTION.new TextLiteral("bp_class_representation_enum_as_a_full_tree_structure", "As a full tree structure");

    /**
     * Label and description only, like the join transformation parameter. The description says the
     * feature is off by default and lengthens the import.
     */
    public static final TextLiteral BP_INCLUDE_LIST_OF_VALUES_NAME = COLLECTION.new TextLiteral("bp_include_list_of_values_name", "Include List of Values");
    public static final TextLiteral BP_INCLUDE_LIST_OF_VALUES_DESC = COLLECTION.new TextLiteral("bp_include_list_of_values_desc", "This parameter controls how the bridge should import the List of Values associated to Objects.  Since the target tool may not be able to display such a list, this algorithm is not enabled by default.   Importing the List of Values via the BusinessObjects API also requires more time to perform the import.");

    public static final TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_NAME = COLLECTION.new TextLiteral("bp_dimensional_properties_transformation_name", "Dimensional properties transformation");
    /**
     * Built from several literals joined with +. The blank lines between option paragraphs come
     * from the \n\n sequences, not from the indented source lines. The three options quoted at the
     * end match the ENUM literals that follow.
     */
    public static final TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_DESC = COLLECTION.new TextLiteral("bp_dimensional_properties_transformation_desc", "This algorithm applies various properties of dimensional objects onto relational objects.  It is most useful when converting a BI/OLAP model to a destination tool that only supports relational metadata, as it allows one to keep the business metadata and display it on the relational objects.\n\n" +
                                                                                                        "This algorithm may transfer the following properties:\n" +
                                                                                                        "- the dimension name, description and role (fact or dimension) to the underlying table,\n" +
                                                                                                        "- the attribute or measure name, description and datatype to the underlying column,\n\n" +
                                                                                                        "These properties may be transferred if there is a direct match between the dimensional object to the relational object.  If there is no direct match, this algorithm doesn't apply (if a measure maps to a set of columns with a complex expression for example).\n\n" +
                                                                                                        "- 'Disabled' : no property transfer occurs\n\n" +
                                                                                                        "- 'Enabled' : property transfer occurs where there are matches, and the dimension names are migrated to the relational names\n\n" +
                                                                                                        "- 'Enabled (preserve names)' : property transfer occurs where there are matches, but the names are preserved.");
    public static final TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED = COLLECTION.new TextLiteral("bp_dimensional_properties_transformation_enum_disabled", "Disabled");
    public static final TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED = COLLECTION.new TextLiteral("bp_dimensional_properties_transformation_enum_enabled", "Enabled");
    /**
     * The key spells the display text with underscores in place of the space and both parentheses.
     * So 'Enabled (preserve names)' becomes enabled__preserve_names_, with a double underscore
     * after enabled and a trailing one.
     */
    public static final TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED__PRESERVE_NAMES_ = COLLECTION.new TextLiteral("bp_dimensional_properties_transformation_enum_enabled__preserve_names_", "Enabled (preserve names)");

    /**
     * The join and hierarchy parameters each have only a label and a description. Each description
     * offers 'True' and 'False' and marks True as the default.
     */
    public static final TextLiteral BP_IMPORT_JOINS_NAME = COLLECTION.new TextLiteral("bp_import_joins_name", "Import joins");
    public static final TextLiteral BP_IMPORT_JOINS_DESC = COLLECTION.new TextLiteral("bp_import_joins_desc", "Specify whether joins and contexts should be imported.\n\n'True' - The joins and contexts are imported. (Default)\n'False' - The joins and contexts are not imported.");

    public static final TextLiteral BP_IMPORT_HIERARCHIES_NAME = COLLECTION.new TextLiteral("bp_import_hierarchies_name", "Import hierarchies");
    public static final TextLiteral BP_IMPORT_HIERARCHIES_DESC = COLLECTION.new TextLiteral("bp_import_hierarchies_desc", "Specify whether hierarchies should be imported.\n\n'True' - The hierarchies are imported. (Default)\n'False' - The hierarchies are not imported.");

    /**
     * From here on the texts are messages. Numbered placeholders such as {0}, {1} and {2} mark
     * argument positions, and the key prefixes err_, sts_ and wrn_ group them by kind, while a few
     * keys carry no prefix. This one has two positions: one after 'failed' and one after the
     * colon.
     */
    public static final TextLiteral ERR_QUERY_FAILED = COLLECTION.new TextLiteral("err_query_failed", "The query execution failed {0}: {1}");
    /**
     * No placeholder, so the message is complete without arguments.
     */
    public static final TextLiteral COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER = COLLECTION.new TextLiteral("could_not_retrieve_root_universe_folder", "Could not retrieve the root universe folder.");
    /**
     * Two positions: {0} is shown inside single quotes and {1} inside parentheses right after it.
     */
    public static final TextLiteral FOUND_UNIVERSE = COLLECTION.new TextLiteral("found_universe", "Found the Universe '{0}' ({1}).");
    public static final TextLiteral COULD_NOT_FIND_UNIVERSE = COLLECTION.new TextLiteral("could_not_find_universe", "Could not find the Universe {0}.");
    /**
     * Reuses the 'Universe ID' wording of BP_UNX_ID_NAME, with the offending text in {0}.
     */
    public static final TextLiteral ERR_INVALID_UNX_ID = COLLECTION.new TextLiteral("err_invalid_unx_id", "Invalid Universe ID: {0}");
    /**
     * Four installation and version messages follow. The two about failed detection take no
     * arguments, while the detected and unsupported ones put the version text in {0} inside single
     * quotes.
     */
    public static final TextLiteral COULD_NOT_DETECT_BO_INSTALLATION = COLLECTION.new TextLiteral("could_not_detect_bo_installation", "Could not detect Information Design Tool installation. Please verify the software is correctly installed.");
    public static final TextLiteral COULD_NOT_DETECT_BO_VERSION = COLLECTION.new TextLiteral("could_not_detect_bo_version", "Could not detect Information Design Tool version.");
    public static final TextLiteral DETECTED_BO_VERSION = COLLECTION.new TextLiteral("detected_bo_version", "Detected Information Design Tool version '{0}'");
    public static final TextLiteral UNSUPPORTED_BO_VERSION = COLLECTION.new TextLiteral("unsupported_bo_version", "Information Design Tool version '{0}' is not supported by this bridge.");
    /**
     * {0} holds the authentication method; compare it with the three choices offered by the
     * authentication mode parameter above.
     */
    public static final TextLiteral ERR_WRONG_AUTH_METHOD = COLLECTION.new TextLiteral("err_wrong_auth_method", "Login failed: the authentication method {0} is not supported");
    /**
     * The text is only the placeholder, so the whole message is whatever is passed as its single
     * argument, with nothing added.
     */
    public static final TextLiteral ERR_LOGIN_ERROR = COLLECTION.new TextLiteral("err_login_error", "{0}");
    public static final TextLiteral ERR_EXPIRED_PASSWORD = COLLECTION.new TextLiteral("err_expired_password", "Login failed: password is expired");
    /**
     * Both login messages put the user in {0} and the server in {1}; the success message below
     * adds the version as {2}. Arguments must be given in that order, or user and server will swap
     * in the output.
     */
    public static final TextLiteral ERR_LOGIN_FAILED = COLLECTION.new TextLiteral("err_login_failed", "Failed to login as {0} on server {1}");
    public static final TextLiteral STS_LOGIN_SUCCESS = COLLECTION.new TextLiteral("sts_login_success", "Successfully logged in as {0} on server {1} (version {2})");
    /**
     * One argument, shown inside single quotes and followed by an ellipsis.
     */
    public static final TextLiteral STS_RETRIEVING_UNIVERSE = COLLECTION.new TextLiteral("sts_retrieving_universe", "Retrieving universe '{0}'...");
    /**
     * {0} follows a full stop, so any detail passed in is appended after the fixed sentence.
     */
    public static final TextLiteral ERR_COULD_NOT_RETRIEVE_UNIVERSE = COLLECTION.new TextLiteral("err_could_not_retrieve_universe", "Could not retrieve universe. {0}");
    /**
     * Business layer, data foundation and connection each get an opening status, a failure text
     * ending in {0}, and an importing status, in that order.
     */
    public static final TextLiteral STS_OPENING_BUSINESSLAYER = COLLECTION.new TextLiteral("sts_opening_businesslayer", "Opening business layer...");
    public static final TextLiteral ERR_COULD_NOT_OPEN_BUSINESSLAYER = COLLECTION.new TextLiteral("err_could_not_open_businesslayer", "Could not open the business layer. {0}");
    public static final TextLiteral STS_IMPORTING_BUSINESSLAYER = COLLECTION.new TextLiteral("sts_importing_businesslayer", "Importing business layer...");
    public static final TextLiteral STS_OPENING_DATAFOUNDATION = COLLECTION.new TextLiteral("sts_opening_datafoundation", "Opening data foundation...");
    public static final TextLiteral ERR_COULD_NOT_OPEN_DATAFOUNDATION = COLLECTION.new TextLiteral("err_could_not_open_datafoundation", "Could not open the data foundation. {0}");
    public static final TextLiteral STS_IMPORTING_DATAFOUNDATION = COLLECTION.new TextLiteral("sts_importing_datafoundation", "Importing data foundation...");
    public static final TextLiteral STS_OPENING_CONNECTION = COLLECTION.new TextLiteral("sts_opening_connection", "Opening connection...");
    public static final TextLiteral ERR_COULD_NOT_OPEN_CONNECTION = COLLECTION.new TextLiteral("err_could_not_open_connection", "Could not open the connection. {0}");
    /**
     * Unlike the business layer and data foundation importing messages, this one takes an
     * argument, shown in single quotes.
     */
    public static final TextLiteral STS_IMPORTING_CONNECTION = COLLECTION.new TextLiteral("sts_importing_connection", "Importing connection '{0}'...");
    public static final TextLiteral STS_PARSING_EXPRESSIONS = COLLECTION.new TextLiteral("sts_parsing_expressions", "Parsing expressions...");
    /**
     * Warning with one argument, shown in single quotes.
     */
    public static final TextLiteral WRN_OBJECT_NOT_FOUND = COLLECTION.new TextLiteral("wrn_object_not_found", "Could not find object '{0}'");
    public static final TextLiteral WRN_CONNECTION_TYPE_UNKNOWN = COLLECTION.new TextLiteral("wrn_connection_type_unknown", "Unknown connection type '{0}'");
    /**
     * No placeholders. The text repeats the JVM limitation stated in the help page and in the
     * known limitations list, so all three should agree.
     */
    public static final TextLiteral WRN_64BIT_JVM_DETECTED = COLLECTION.new TextLiteral("wrn_64bit_jvm_detected", "Detected a 64 bit JVM, which should work for universes based on JDBC connections. Universes based on ODBC connections require using a 32bit JVM.");
    /**
     * Fixed text that names a JVM system property; it takes no arguments.
     */
    public static final TextLiteral WRN_WRONG_CONNECTIONSERVER_CONFIGURATION = COLLECTION.new TextLiteral("wrn_wrong_connectionserver_configuration", "The system property 'businessobjects.connectivity.directory' is not configured correctly.");
    /**
     * Three shortcut messages share {0} for the shortcut, shown in single quotes. The general
     * failure adds a reason as {1}, while the NO_CMS variant has no {1} and asks for a server
     * login instead.
     */
    public static final TextLiteral STS_RESOLVING_CONNECTION_SHORTCUT = COLLECTION.new TextLiteral("sts_resolving_connection_shortcut", "Resolving connection shortcut '{0}'...");
    public static final TextLiteral WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT = COLLECTION.new TextLiteral("wrn_cannot_resolve_connection_shortcut", "Could not resolve connection shortcut '{0}'. {1}");
    public static final TextLiteral WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS = COLLECTION.new TextLiteral("wrn_cannot_resolve_connection_shortcut_no_cms", "Could not resolve connection shortcut '{0}'. Please provide a valid server login.");
    /**
     * Key without a prefix, like a few above; the message takes no arguments.
     */
    public static final TextLiteral CANNOT_RETRIEVE_CONNECTION_TYPE = COLLECTION.new TextLiteral("cannot_retrieve_connection_type", "Could not retrieve the connection type. This may prevent correct parsing of expressions.");
    /**
     * The declaration spans two source lines, but the text is one literal with a single
     * placeholder, quoted at the start.
     */
    public static final TextLiteral WRN_EXPRESSION_PARSING_ERROR = COLLECTION.new TextLiteral("wrn_expression_parsing_error",
                                                                                   "Expression syntax not recognized (or not supported) for '{0}'. Some lineage metadata will not be available.");
    /**
     * Also split over two source lines; its one argument is shown in single quotes.
     */
    public static final TextLiteral REFERENCE_TO_CORE_UNIVERSE = COLLECTION.new TextLiteral("reference_to_core_universe",
                                                                                   "Detected reference to core universe '{0}'.");
}
