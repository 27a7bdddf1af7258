/*
 * Declares the user-facing texts of the Cloudera Navigator bridge: the import and export
 * descriptions, the name, description and default of each bridge parameter, the lineage direction
 * choices, and error messages. Every literal is created through the single COLLECTION instance as
 * an inner TextLiteral, so each one belongs to the "ClouderaNavigator" collection. Each lookup key
 * is the lower-case form of its field name, and the second argument is the default English text.
 * Callers only read the public static fields, and the one ordering need, that the collection
 * exists before any literal, is met by declaration order.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Text literals of the "ClouderaNavigator" collection. Each one pairs a lookup key with its
 * default English text.
 */
public class ClouderaNavigatorLiterals extends TextLiteralCollection
{
    /**
     * The private constructor allows only the single COLLECTION instance.
     */
    private ClouderaNavigatorLiterals() {super("ClouderaNavigator");}
    /**
     * This must stay above every literal. Static fields initialise in textual order, so a literal
     * declared earlier would be built with a null collection.
     */
    private static TextLiteralCollection COLLECTION = new ClouderaNavigatorLiterals();

    /**
     * This states the bridge's scope: it imports lineage between previously harvested HDFS and
     * HIVE stores, not the store definitions themselves. The HIVE and HDFS bridges import those.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_CLOUDERA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_cloudera_import_description","Navigator repositories contain the Hadoop data store definitions of HDFS files and HIVE tables, as well as the data flow lineage of operations between them.\n" +
            "Navigator repositories determine such data flow lineage from the execution log of various technologies (HiveQL, Spark, etc) produced by various applications, ingestion framework /ETL /DI jobs.\n" +
            "The purpose of this Navigator import bridge is NOT to extract the data store definitions, instead use the HIVE and HDFS import bridges for that purpose.\n" +
            "However, the purpose of this Navigator import bridge is to extract the data flow lineage (DI processes) between previously harvested HDFS and HIVE data stores.\n" +
            "\n" +
            "Navigator repositories can be extremely large as it contains any HDFS/HIVE transactions over multiple years of activities.\n" +
            "Therefore, it is important filter down the scope of a given Navigator import to a precise data flow activity.\n" +
            "- Entities filter allows to define the data flow starting or end entities by location (e.g. files in various directories, and some precise files), and type (e.g. HIVE tables, HDFS files)\n" +
            "- Lineage Direction allows to pick a data flow direction from the above entities (i.e upstream or downstream)\n" +
            "- Operations filter allows to the data flow to some operation types (e.g. HiveQL, Spark) and time range (e.g. last week)\n" +
            "\n" +
            "Please refer to the individual parameter's tool tips for more detailed examples.");
    /**
     * The export description uses the same key pattern as the import description above, with
     * export in place of import, so a lookup can tell the two bridge directions apart by key
     * alone.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_CLOUDERA_EXPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_cloudera_export_description","Cloudera Navigator export beta bridge. TODO: Complete description");

    /**
     * This default is declared with the short TextLiteral type, as are the literals below.
     * TextLiteralCollection.TextLiteral above names the same inherited inner class.
     */
    public final static TextLiteral BP_QUERY_STRING_DEFAULT = COLLECTION.new TextLiteral("bp_query_string_default"                   ,"");

    /**
     * Parameters are declared as groups of _NAME, _DESC and _DEFAULT literals that share a bp_ key
     * prefix. The miscellaneous parameter is the first full group here, and the query string
     * default above stands without a name or description.
     */
    public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name","Miscellaneous");
    /**
     * This is help text only. Editing an option listed here does not change how the option is
     * parsed.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc","Specify miscellaneous options identified with a -letter and value.\n" +
            "\n" +
            "For example, -m 4G -f 100 -j -Dname=value -Xms1G\n" +
            "\n" +
            "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
            "-s import system objects that are skipped by default (e.g. -s)\n" +
            "-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n" +
            "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
            "-request.limit 100  - use to specify maximum entities number to fetch per one request\n" +
            "-connection.timeout 20 - use to specify request connection timeout in seconds\n" +
            "-backup.dir C:\\test\\backupDir - specify directory path to backup atlas api response\n" +
            "-restore.dir C:\\test\\restoreDir - specify directory path to restore backup data\n" +
            "-threads.count 30 -specify number of threads to use while performing requests to api;\n" +
            "-cs * - create separate connections for all database schemas\n" +
            "-cs c1, c2 - create separate connections for all database schemas of 'c1' and 'c2' connections\n" +
            "-cs app1=c.s1 - create 'app1' connection for the 's1' schema in the 'c' connection\n" +
            "-cd a_con=orig_con:/root/a - create 'a_con' connection for the 'root/a' folder branch in the 'a_con' connection.\n" +
            "-cd hdfs://nameservice2/podium=hdfs://nameservice1/podium\n" +
            "-load.physicals use to enable logical-physical relations import");
    /**
     * Like every parameter default in this class except the URL, this default text is empty.
     */
    public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default","");

    /**
     * The driver location group follows the name, description and default pattern.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
    public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", "URL of the Cloudera Navigator Metadata Server.");
    public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");

    /**
     * The URL group's default is the only parameter default here with non-empty text, as
     * documented on BP_URL_DEFAULT below.
     */
    public static final TextLiteral BP_URL_NAME = COLLECTION.new TextLiteral("bp_url_name", "Cloudera Navigator URL");
    public static final TextLiteral BP_URL_DESC = COLLECTION.new TextLiteral("bp_url_desc", "URL of the Cloudera Navigator Metadata Server.");
    /**
     * The default assumes the Navigator server runs on the local machine.
     */
    public static final TextLiteral BP_URL_DEFAULT = COLLECTION.new TextLiteral("bp_url_default", "http://localhost:7187/");
    /**
     * The login and password parameters form two consecutive groups, both with empty default
     * texts.
     */
    public static final TextLiteral BP_LOGIN_NAME = COLLECTION.new TextLiteral("bp_login_name", "Login");
    public static final TextLiteral BP_LOGIN_DESC = COLLECTION.new TextLiteral("bp_login_desc", "Name of the user account used to connect to Cloudera Navigator.");
    public static final TextLiteral BP_LOGIN_DEFAULT = COLLECTION.new TextLiteral("bp_login_default", "");
    public static final TextLiteral BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
    public static final TextLiteral BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "Password for the user account used to connect to Cloudera Navigator.");
    public static final TextLiteral BP_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("bp_password_default", "");

    /**
     * The entities filter has a name and description but no default literal in this class. Its
     * description ties the query syntax to the Navigator search screen.
     */
    public static final TextLiteral BP_ENTITIES_QUERY_NAME = COLLECTION.new TextLiteral("bp_entities_query_name", "Entities filter");
    /**
     * The filter picks the start entities. Lineage is then built from them, so a broad query
     * enlarges the whole import.
     */
    public static final TextLiteral BP_ENTITIES_QUERY_DESC = COLLECTION.new TextLiteral("bp_entities_query_desc", "Bridge will import and build lineage using start entities(tables, files and directories) set, filtered by this parameter. The query syntax is exactly the same as in Cloudera Navigator search ui.\n" +
            "\n" +
            "Some queries examples:\n" +
            "path like data.csv\n" +
            "owner:impala\n" +
            "path like *hdfs://quickstart.cloudera:8020/user/hive/warehouse/customers\n" +
            "path like *dirname* and type:directory\n" +
            "\n" +
            "To make import faster, please provide as precise as possible query and check filtered entities count in Navigator ui before import.");

    /**
     * The operations filter narrows the imported operations by start time or source type, as its
     * description's example shows. Like the entities filter, it has no default literal here.
     */
    public static final TextLiteral BP_OPERATIONS_QUERY_NAME = COLLECTION.new TextLiteral("bp_operations_query_name", "Operations filter");

    /**
     * The text warns that setting this filter causes extra API requests.
     */
    public static final TextLiteral BP_OPERATIONS_QUERY_DESC = COLLECTION.new TextLiteral("bp_operations_query_desc", "Use this parameter to limit imported operations by date or sourceType f.e:\n" +
            "started:[2019-02-25T00:00:000Z TO 2019-02-27T00:00:000Z] and sourceType:impala\n" +
            "\n" +
            "*Using of this option will bring additional requests to API server which may slow down the import process");

    /**
     * The three enum literals below are the selectable values: both directions, upstream only, or
     * downstream only.
     */
    public static final TextLiteral BP_LINEAGE_DIRECTION_NAME = COLLECTION.new TextLiteral("bp_lineage_direction_name", "Lineage direction");

    /**
     * This is the description shown for the lineage direction parameter, whose choices follow as
     * the three _ENUM_ literals.
     */
    public static final TextLiteral BP_LINEAGE_DIRECTION_DESC = COLLECTION.new TextLiteral("bp_lineage_direction_desc", "Use this parameter to set lineage extract direction");

    /**
     * Selects lineage in both directions from the start entities.
     */
    public static final TextLiteral BP_LINEAGE_DIRECTION_ENUM_BOTH = COLLECTION.new TextLiteral("bp_lineage_direction_enum_both", "Both");

    /**
     * Selects only the upstream direction from the start entities.
     */
    public static final TextLiteral BP_LINEAGE_DIRECTION_ENUM_UPSTREAM = COLLECTION.new TextLiteral("bp_lineage_direction_enum_upstream", "Upstream");

    /**
     * Selects only the downstream direction from the start entities.
     */
    public static final TextLiteral BP_LINEAGE_DIRECTION_ENUM_DOWNSTREAM = COLLECTION.new TextLiteral("bp_lineage_direction_enum_downstream", "Downstream");

    /**
     * The deleted entities parameter has a name and description but no default literal in this
     * class.
     */
    public static final TextLiteral BP_LOADED_DELETED_NAME = COLLECTION.new TextLiteral("bp_loaded_deleted_name", "Deleted entities");
    /**
     * The description only says that loading of deleted entities can be set, without naming
     * values.
     */
    public static final TextLiteral BP_LOADED_DELETED_DESC = COLLECTION.new TextLiteral("bp_loaded_deleted_desc", "You can set loading deleted entities option");

    /**
     * Messages with {0} expect exactly one argument, the parameter, loading subject, process or
     * source type they refer to.
     */
    public static final TextLiteral ERR_INCORRECT_PARAM = COLLECTION.new TextLiteral("err_incorrect_param", "Incorect {0} parameter. Please see parameter info for more details.");

    /**
     * Here {0} is the subject whose loading got an empty API response.
     */
    public static final TextLiteral ERR_EMPTY_RESPONSE = COLLECTION.new TextLiteral("err_empty_response", "Empty api response for {0} loading.");
    /**
     * This message has no placeholder and points the user to the logs for detail.
     */
    public static final TextLiteral ERR_WRONG_RESPONSE = COLLECTION.new TextLiteral("err_wrong_response", "Wrong or empty response from server. Please, review logs for more details.");
    /**
     * Here {0} is the process that was being parsed when the error occurred.
     */
    public static final TextLiteral ERR_PROCESS_BUILDING = COLLECTION.new TextLiteral("err_process_building", "Error occurred while parsing process {0}");
    /**
     * Here {0} is the source type that is not supported. The text points the user to the parameter
     * info, in the same way as ERR_INCORRECT_PARAM.
     */
    public static final TextLiteral ERR_INCORRECT_SOURCE_TYPE = COLLECTION.new TextLiteral("err_incorrect_source_type", "Unsupported {0} source type. Please see parameter info for more details.");
}
