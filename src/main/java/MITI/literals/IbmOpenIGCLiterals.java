/*
 * Defines a fixed catalog of user-facing text for an export bridge. Each public constant pairs a
 * lookup key with default English text, and all of them are registered in one shared collection
 * instance. The texts fall into three groups: specification descriptions, name/description/default
 * triples for each bridge parameter, and log messages with positional slots such as {0}. No
 * methods are declared, so all the work happens during static initialization in declaration order,
 * which is why the shared collection field must be set before any literal is created.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Holds no instance state of its own; it owns one collection instance and exposes its literals as
 * static constants, so callers refer to texts by constant rather than by key string. TextLiteral
 * is an inner type inherited from the superclass, which is why each literal is created through an
 * enclosing instance with the qualified new syntax.
 */
public class IbmOpenIGCLiterals extends TextLiteralCollection {

    /**
     * Private, so the only instance is the one created for COLLECTION; the string passed to the
     * superclass names this collection there.
     */
    private IbmOpenIGCLiterals(){
        super("IbmOpenIGC");
    }

    /**
     * Must stay above every literal: static initializers run top to bottom, and a qualified
     * inner-class creation such as COLLECTION.new TextLiteral(...) throws NullPointerException if
     * COLLECTION is still null, so moving this field lower would make class initialization fail.
     * The field is not final, and literals already created keep the instance they were built with
     * as their enclosing collection, so reassigning it would not move them.
     */
    private static TextLiteralCollection COLLECTION = new IbmOpenIGCLiterals();

    /**
     * Every key string in this class is the constant's name in lowercase, e.g. BP_URL_NAME uses
     * "bp_url_name", so a key can be found from its constant. This long text separates paragraphs
     * with \n\n and ends with a question-and-answer section stating that lineage is exported at
     * transformation level, with column lineage carried by a summary mapping.
     */
    public static final TextLiteral BRIDGE_SPEC_IBMOPENIGC_EXPORT_DESCRIPTION
            = COLLECTION.new TextLiteral("bridge_spec_ibmopenigc_export_description", "" +
    		"This bridge requires access to the IBM InfoSphere Information Server (IIS) installation directory (see bridge parameter of that name) in order to export datastores (models of databases, files, etc.)\n\n" +
    		 "This bridge does not require the installation of IIS when export data integration or ETL metadata into Open IGC.  Instead, you may use the \"Connections\" parameter to reconcile these connections with already imported actual database models that the data integration metadata is for (connects to).  Please see details in the parameter tool tip.\n\n" +
    		 "FAQ:\n" +
    		 "Q:  Why are the results of the export, as seen in IIS, limited in the hierarchical level of depth?\n" +
    		 "A: The Open IGC interface is limited in the number of hierarchy levels it supports.  As an IGC expert explained:\n" +
    		 "1. The best practice is to only go 5 levels deep for five \"available for lineage\" levels (it is a limit of IGC).\n" +
    		 "2. Organizational levels beyond that (hopefully) will not affect the algorithm.\n" +
    		 "The result is the export bridge to Open IGC cannot export lineage inside of transformations, and thus it supports lineage at the transformation level only and uses the SummaryMap to map column level lineage as a summary overview."
    );

    public static final TextLiteral BRIDGE_SPEC_IBMOPENIGC_DESCRIPTION
            = COLLECTION.new TextLiteral("bridge_spec_ibmopenigc_description", "");

    /**
     * Each bridge parameter is described by literals sharing a prefix: _NAME is the label, _DESC
     * the help text and _DEFAULT the initial value. The triple repeats for every BP_ parameter
     * below except Miscellaneous, which has only _NAME and _DESC.
     */
    public static final TextLiteral BP_URL_NAME
            = COLLECTION.new TextLiteral("bp_url_name","URL");

    public static final TextLiteral BP_URL_DESC
            = COLLECTION.new TextLiteral("bp_url_desc","IBM® InfoSphere® Information Governance Catalog REST API base URL.\n" +
            "Example: https://IbmIs115:9443/ibm/iis/igc-rest/v1/metadata!!!");

    public static final TextLiteral BP_URL_DEFAULT
            = COLLECTION.new TextLiteral("bp_url_default","https://IbmIs115:9443/ibm/iis/igc-rest/v1/metadata");

    /**
     * Login and password both default to empty text, so no account is preset; the help text asks
     * for an account that can both import through the command-line tool and call the REST API.
     */
    public static final TextLiteral BP_LOGIN_NAME
            = COLLECTION.new TextLiteral("bp_login_name","User");

    public static final TextLiteral BP_LOGIN_DESC
            = COLLECTION.new TextLiteral("bp_login_desc","Name of the user account on the services tier.\n" +
            "The account should have rights to import metadata using ISTOOL and " +
            "access Open IGC REST API.");

    public static final TextLiteral BP_LOGIN_DEFAULT
            = COLLECTION.new TextLiteral("bp_login_default","");

    public static final TextLiteral BP_PASSWORD_NAME
            = COLLECTION.new TextLiteral("bp_password_name","Password");

    public static final TextLiteral BP_PASSWORD_DESC
            = COLLECTION.new TextLiteral("bp_password_desc","Password for the account that is specified in the User parameter.");

    public static final TextLiteral BP_PASSWORD_DEFAULT
            = COLLECTION.new TextLiteral("bp_password_default","");

    public static final TextLiteral BP_INFORMATION_SERVER_INSTALL_DIRECTORY_NAME
            = COLLECTION.new TextLiteral("bp_information_server_install_directory_name","IBM InfoSphere Information Server installation directory");

    /**
     * Per this help text, the directory may be left empty when only data-flow metadata is exported
     * and is needed for database and DDL resources; EMPTY_IS_INSTALL_DIRECTORY below is the
     * message that asks the user to fill it in for that case.
     */
    public static final TextLiteral BP_INFORMATION_SERVER_INSTALL_DIRECTORY_DESC
            = COLLECTION.new TextLiteral("bp_information_server_install_directory_desc","The full path to the IBM  InfoSphere Information Server installation directory or the /ASBNode/lib/java directory where the IBM JAR files reside.\n" +
            "\n" +
            "If the installation directory is specified, it should contain the /ASBNode/lib/java directory with JAR files that the bridge depends on.\n" +
            "\n" +
            "For example, c:\\IBM\\InformationServer on Windows and /opt/IBM/InformationServer on Linux.\n" +
            "\n" +
            "The bridge uses IBM JAR files residing in the \\ASBNode\\lib\\java directory and ISTOOL executable file residing in the \\Clients\\istools\\cli directory.\n" +
            "\n" +
            "ISTOOL is a command line tool that is used to import assets into the metadata repository of" +
            " InfoSphere® Information Server (IIS). You can install the tool by selecting the Client option of the IIS installer.\n" +
            "\n" +
            "The tool is necessary when you need to get “implemented data resources”, including database schemas and database tables, from Databases and DDL scripts to IGC.\n" +
            "\n" +
            "The tool is NOT necessary when you need to get into IGC a data flow metadata from DI tools and SQL scripts. In this case, leave the parameter value empty.\n" +
            "\n" +
            "Databases and DDL scripts can have the lineage metadata of Views and Stored procedures. You can import this metadata for a database that is already in IGC by leave this parameter value empty and specifying the database identify information using host and database parameters."
    );

    public static final TextLiteral BP_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT
            = COLLECTION.new TextLiteral("bp_information_server_install_directory_default","");

    /**
     * An empty default means, as the description states, that the root name from the import
     * becomes the top folder.
     */
    public static final TextLiteral BP_DIRECTORY_STRUCTURE_NAME_NAME
            = COLLECTION.new TextLiteral("bp_directory_structure_name_name","Mapping system name");

    public static final TextLiteral BP_DIRECTORY_STRUCTURE_NAME_DESC
            = COLLECTION.new TextLiteral("bp_directory_structure_name_desc","Name of the top folder in the mapped directory structure where to import the mapping metadata (e.g. ETL, SQL script).\n" +
            "Leave it empty to use the root name (e.g. ETL repository name, top SQL script folder) from the import."
    );

    public static final TextLiteral BP_DIRECTORY_STRUCTURE_NAME_DEFAULT
            = COLLECTION.new TextLiteral("bp_directory_structure_name_default","");

    public static final TextLiteral BP_HOST_SYSTEM_NAME_NAME
            = COLLECTION.new TextLiteral("bp_host_system_name_name","Host system name");

    public static final TextLiteral BP_HOST_SYSTEM_NAME_DESC
            = COLLECTION.new TextLiteral("bp_host_system_name_desc","Name of the computer that hosts the actual database that the design is for.\n" +
                        "This value is important for reconciling the identity of the object in the repository.\n" +
                        "The name that you enter is used if it cannot be determined from the import."
    );

    /**
     * Host, database and schema default to "Unknown" rather than empty text; their descriptions
     * say the entered value is only a fallback for when the import cannot supply the name.
     */
    public static final TextLiteral BP_HOST_SYSTEM_NAME_DEFAULT
            = COLLECTION.new TextLiteral("bp_host_system_name_default","Unknown");

    public static final TextLiteral BP_DATABASE_NAME_NAME
            = COLLECTION.new TextLiteral("bp_database_name_name","Database name");

    public static final TextLiteral BP_DATABASE_NAME_DESC
            = COLLECTION.new TextLiteral("bp_database_name_desc","Name of the actual database that the design is for.\n" +
            "This value is important for reconciling the identity of the object in the repository.\n" +
            "The name that you enter is used if it cannot be determined from the import"
    );

    public static final TextLiteral BP_DATABASE_NAME_DEFAULT
            = COLLECTION.new TextLiteral("bp_database_name_default","Unknown");

    public static final TextLiteral BP_SCHEMA_NAME_NAME
            = COLLECTION.new TextLiteral("bp_schema_name_name","Schema name");

    public static final TextLiteral BP_SCHEMA_NAME_DESC
            = COLLECTION.new TextLiteral("bp_schema_name_desc","Name of the actual database schema that the design is for.\n" +
            "This value is important for reconciling the identity of the object in the repository.\n" +
            "The name that you enter is used if it cannot be determined from the import."
    );

    public static final TextLiteral BP_SCHEMA_NAME_DEFAULT
            = COLLECTION.new TextLiteral("bp_schema_name_default","Unknown");

    public static final TextLiteral BP_CONNECTIONS_NAME
            = COLLECTION.new TextLiteral("bp_connections_name","Connections");

    /**
     * The help text defines the mapping syntax as comma-separated entries,
     * "name"="host"."database"."schema" for databases or "name"="host"."path"."scheme" for file
     * stores. A lone "?" asks for the available connections to be listed in the log. The
     * CONNECTION_MAPPING_*, FOUND_CONNECTIONS and STORE_CONNECTION_* literals below carry the
     * wording for that listing and for reporting each entry.
     */
    public static final TextLiteral BP_CONNECTIONS_DESC
            = COLLECTION.new TextLiteral("bp_connections_desc","When exporting metadata (e.g. Data Integration" +
						            " / ETL) that connects to datastores (e.g., databases, filese, etc.), after the" +
            				" metadata is exported to IGC, it will still not be connected withing IIS to those (already imported) datastores." +
						            "  However, instead of manually connecting after the face, you may use this parameter to reconcile" +
            " these connections with the (already imported) actual database models that the data integration " +
						            "metadata is for (connects to).\n" +
						            "\n" +
						            "Use this parameter to instruct the bridge to resolve connections against" +
						            " databases and files directly by specifying their details that identify them in IIS, like host, " +
            "database and schema names in the following format:\n" +
						            "\n" +
						            "\"Connection_name\"=\"Host_name\".\"Database_Name\".\"Schema_Name\"\n" +
						            "\n" +
						            "or for file store:\n" +
						            "\n" +
						            "\"Connection_name\"=\"Host_name\".\"URL_path\".\"URL_scheme\"\n" +
						            "\n" +
						            "When you specify multiple connections, please separate them with a comma (\",\").\n" +
						            "\n" +
						            "For example:\n" +
						            "\n" +
						            "\"c1\"=\"192.168.3.4\".\"db\".\"schema\",\"c2\":=\"localhost\".\"db2\".\"schema\"\n" +
						            "\n" +
						            "When you leave this parameter empty (default), the bridge creates Data Connections that you can reconcile manually by going to the Lineage Administration/Data Connection Mappings in IIS.\n" +
						            "\n" +
						            "You can request the bridge to output all available connections as a string in the log by specifying a single question mark (\"?\") and nothing else.  " +
						            "  You may then edit with default Host_name, Database_Name and Schema_Name in the string with the actual names used in IIS for the host, database and schema. Once you have a proper string, then execute the export bridge again with that edited string as this parameter."
    );

    /**
     * Empty by default; the description says that with no mapping, connections are created for
     * manual reconciliation.
     */
    public static final TextLiteral BP_CONNECTIONS_DEFAULT
            = COLLECTION.new TextLiteral("bp_connections_default","");

    public static final TextLiteral BP_MISCELLANEOUS_NAME
            = COLLECTION.new TextLiteral("bp_miscellaneous_name","Miscellaneous");

    /**
     * Documents two debug options accepted in this parameter's value: -igcod followed by a path
     * stores requests in that directory, and -igcnr builds the XML files without sending them.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC
            = COLLECTION.new TextLiteral("bp_miscellaneous_desc","Additional parameters for debug purposes:\n" +
            "Specify option: -igcod <Path> to store requests in the directory\n" +
            "Specify option: -igcnr to create xml files but do not send request to the IGC server");

    /**
     * Carries a whole message through its single slot; passing "step done" as argument 0 yields
     * exactly "step done".
     */
    public static final TextLiteral DBG_MSG
            = COLLECTION.new TextLiteral("dbg_msg", "{0}");

    /**
     * Takes no arguments; its text quotes the installation directory parameter by the same label
     * as BP_INFORMATION_SERVER_INSTALL_DIRECTORY_NAME's value, so the two should change together.
     */
    public static final TextLiteral EMPTY_IS_INSTALL_DIRECTORY
            = COLLECTION.new TextLiteral("empty_is_install_directory", "You are exporting metadata (e.g. database, file) " +
            "that requires you to specify the 'IBM InfoSphere Information Server installation directory' parameter. " +
            "Please specify and export again.");

    /**
     * Log messages from here on hold positional slots {0}, {1}, {2} that the caller supplies in
     * order; a literal with no slot, such as SUMMARY_MODEL_NOT_FOUND, takes no arguments.
     */
    public static final TextLiteral PROCESS_SUMMARY
            = COLLECTION.new TextLiteral("process_summary", "Process models of: '{0}'");

    /**
     * Each of the four asset type registration messages takes the registration name as argument 0.
     */
    public static final TextLiteral ASSET_REG_NOT_FOUND
            = COLLECTION.new TextLiteral("asset_reg_not_found", "Asset type registration: '{0}' not found. " +
            "Use option 'Override asset type registration' to register asset types.");

    public static final TextLiteral ASSET_REG_FOUND
            = COLLECTION.new TextLiteral("asset_reg_found", "Found asset type registration: '{0}'.");

    public static final TextLiteral REMOVE_ASSET_REG
            = COLLECTION.new TextLiteral("remove_asset_reg", "Remove asset type registration: '{0}'.");

    public static final TextLiteral PROCESS_ASSET_REG
            = COLLECTION.new TextLiteral("process_asset_reg", "Process asset type registration: '{0}'.");

    /**
     * Slot 0 of the assets and flows messages names what is being exported.
     */
    public static final TextLiteral EXPORT_ASSETS
            = COLLECTION.new TextLiteral("export_assets", "Export assets: '{0}'.");

    public static final TextLiteral EXPORT_FLOWS
            = COLLECTION.new TextLiteral("export_flows", "Export flows: '{0}'.");

    /**
     * Two slots: the request in slot 0 and the failure detail in slot 1.
     */
    public static final TextLiteral REQUEST_FAIL
            = COLLECTION.new TextLiteral("request_fail", "Fail to execute request: '{0}'. '{1}'");

    /**
     * Two slots, shown quoted and separated by a comma.
     */
    public static final TextLiteral PREPARE_XML
            = COLLECTION.new TextLiteral("prepare_xml", "Prepare XMLs for REST requests: '{0}','{1}'");

    public static final TextLiteral SAVE_FILE
            = COLLECTION.new TextLiteral("save_file", "Save file: {0}");

    /**
     * Slot 0 describes the data connection mapping being created.
     */
    public static final TextLiteral CREATE_DATA_CONNECTION
            = COLLECTION.new TextLiteral("create_data_connection", "Create IGC Data Connection Mapping: {0}");

    public static final TextLiteral SUMMARY_MODEL_NOT_FOUND
            = COLLECTION.new TextLiteral("summary_model_not_found", "Summary model not found.");

    /**
     * Slot 0 of each detection message is the detected type or the value it could not be detected
     * from.
     */
    public static final TextLiteral DETECT_SRC_TOOL
            = COLLECTION.new TextLiteral("detect_src_tool", "Detected source model type: '{0}'.");

    public static final TextLiteral CAN_NOT_DETECT_SRC_TOOL
            = COLLECTION.new TextLiteral("can_not_detect_src_tool", "Can not detected source tool from: '{0}'.");

    public static final TextLiteral CAN_NOT_DETECT_SRC_MODEL_FAMILY
            = COLLECTION.new TextLiteral("can_not_detect_src_model_family", "Can not detected source tool from: '{0}'.");

    /**
     * Slot 0 is the number of store connections, and the listing follows the message.
     */
    public static final TextLiteral CONNECTION_MAPPING_HELP
            = COLLECTION.new TextLiteral("connection_mapping_help", "There are {0} store coonections. Use Connections parameter as specified bellow");

    public static final TextLiteral CONNECTION_MAPPING_ENTRY
            = COLLECTION.new TextLiteral("connection_mapping_entry", "Connections: {0}");

    public static final TextLiteral WRONG_CONNECTION_MAP_SPEC
            = COLLECTION.new TextLiteral("wrong_connection_map_spec", "Wrong connection map specification: {0}. Fix it and try again");

    /**
     * Slot 0 is the count found; with 3 the text begins "Found 3 store connections."
     */
    public static final TextLiteral FOUND_CONNECTIONS
            = COLLECTION.new TextLiteral("found_connections", "Found {0} store connections. See bellow:");

    /**
     * Slot 0 is the connection name and slot 1 its mapping target, e.g. 'c1' with a
     * host.database.schema triple.
     */
    public static final TextLiteral STORE_CONNECTION_MAPPED_TO
            = COLLECTION.new TextLiteral("store_connection_mapped_to", "Store connection: '{0}' mapped to: '{1}'");

    public static final TextLiteral STORE_CONNECTION__NOT_MAPPED
            = COLLECTION.new TextLiteral("store_connection__not_mapped", "Store connection: '{0}' - NOT MAPPED !!!");

    public static final TextLiteral FOUND_CONNECTION_MAPPINGS
            = COLLECTION.new TextLiteral("found_connection_mappings", "Specified {0} connection mappings entry. See bellow:");

    /**
     * Slot order is reversed relative to STORE_CONNECTION_MAPPED_TO: the mapping comes first and
     * the store connection second, so arguments must be passed in that order.
     */
    public static final TextLiteral CONNECTION_MAPPING_FOR
            = COLLECTION.new TextLiteral("connection_mapping_for", "Mapping: '{0}' for store connection: '{1}'");

    /**
     * Slot 0 is the mapping entry whose connection name matches no existing connection.
     */
    public static final TextLiteral CONNECTION_MAPPING_WRONG
            = COLLECTION.new TextLiteral("connection_mapping_wrong", "Mapping: '{0}' specifies NONEXISTENT connection !!!");

    /**
     * Three slots: current index, total and elapsed runtime; arguments 3, 10 and a runtime value
     * give "Processing #3 of 10. Runtime: " followed by that value.
     */
    public static final TextLiteral PROGRESS_PROCESSING
            = COLLECTION.new TextLiteral("progress_processing", "Processing #{0} of {1}. Runtime: {2}");

    /**
     * Slot 0 holds the command-line tool's standard output text; the stderr message below takes
     * its error output in the same way.
     */
    public static final TextLiteral ISTOOL_STDOUT
            = COLLECTION.new TextLiteral("istool_stdout", "ISTOLL stdout: '{0}'");

    public static final TextLiteral ISTOOL_STDERR
            = COLLECTION.new TextLiteral("istool_stderr", "ISTOLL stderr: '{0}'");

    /**
     * Slot 0 is the repeated name and slot 1 its occurrence count; a name seen twice is reported
     * with 2 in slot 1.
     */
    public static final TextLiteral CM_NAME_NOT_UNIQUE
            = COLLECTION.new TextLiteral("cm_name_not_unique", "The name: '{0}' occured: '{1}' times. It could leads to fail of import into Open IGC.");

}
