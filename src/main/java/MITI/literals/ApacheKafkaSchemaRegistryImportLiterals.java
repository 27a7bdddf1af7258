/*
 * Defines the fixed set of keyed text literals for the Kafka import bridge: the bridge
 * description, each connection parameter's display name and help text, default values, the driver
 * version choices and message templates. One private instance is created in a static field, and
 * every public constant is an inner TextLiteral built through that instance, pairing a lookup key
 * with its English text. No logic runs beyond class initialization, and callers only read the
 * constants. Keys follow a prefix scheme: prm_ for parameter names and descriptions, txt_ for
 * defaults, enm_ for enumerated choices and msg_ for messages.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literal for ApacheKafkaSchemaRegistryImport bridge specification, parameter
 * and value names etc
 */
public class ApacheKafkaSchemaRegistryImportLiterals extends TextLiteralCollection {
    /**
     * The constructor is private, so the COLLECTION field below is the only place an instance is
     * made, and every literal in the class belongs to that one instance.
     */
    private ApacheKafkaSchemaRegistryImportLiterals() {
        // Passes the collection name to the base class. It matches the class name without the
        // Literals suffix.
        super("ApacheKafkaSchemaRegistryImport");
    }

    /**
     * This field must stay above every literal field. Static initializers run in textual order,
     * and a qualified COLLECTION.new TextLiteral on a still-null COLLECTION would throw
     * NullPointerException and fail class initialization.
     */
    private static TextLiteralCollection COLLECTION = new ApacheKafkaSchemaRegistryImportLiterals();

    /**
     * Bridge specification description
     */
    public static final TextLiteral BRIDGE_SPEC_APACHEKAFKA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_apachekafka_import_description", 
        "IMPORTING FROM KAFKA\n" +
        "\n" +
        "Loads metadata from all or specified Kafka topics. Each topic is assumed to have messages of the same type.\n"+
        "The bridge samples multiple latest messages to figure our their common structure.\n"+
        "This bridge supports the following message formats:\n"+
        "- Delimited File (CSV)\n"+
        "- Open Office Excel (XSLX)\n"+
        "- COBOL Copybook\n"+
        "- JSON (JavaScript Object Notation)\n"+
        "- Apache Avro\n"+
        "- Apache Parquet\n"+
        "- Apache ORC\n"+
        "- W3C XML\n"+
        "\n"+
        "as well as the compressed versions of the above formats:\n"+
        "- ZIP (as a compression format, not as archive format)\n"+
        "- BZIP\n"+
        "- GZIP\n"+
        "- LZ4\n"+
        "- Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n"+
        "\n"+
        "Known issue: When you run both Kafka cluster (server) version 1.1.x and the bridge (client) on Windows systems the import could fail with a timeout error. The Kafka version 2.0.x resolved the issue.\n"+
        "\n"+
        "When you are connectin to Kafka using PLAIN authentication you need to specify 'JAAS configuration path' and leave empty 'Kafka brokers principal name' parameter.\n"+
        "When you are connectin to Kafka using the KERBEROS authentication you should specify specify values of both parameters.\n"+
        "When you are connectin to Kafka without authentication you need leave both of these parameters empty.\n"+
        "\n"+
        "Please refer to the individual parameter's documentation for more details.");
    
    /**
     * bootstrap servers
     */
    public static final TextLiteral PRM_BOOTSTRAP_SERVERS_NAME = COLLECTION.new TextLiteral("prm_bootstrap_servers_name", "Bootstrap servers");
    /**
     * Multi-line help text is built by joining string pieces that end in \n. The example shows the
     * expected format: comma-separated host:port pairs, with spaces allowed after the commas.
     */
    public static final TextLiteral PRM_BOOTSTRAP_SERVERS_DESC = COLLECTION.new TextLiteral("prm_bootstrap_servers_desc", "List of host:port pairs to use for establishing the initial connection to the Kafka cluster, and finding available servers and topics.\n"+
                                                                                                                             "For example, 'host1:port1, host2:port2'.\n"+
                                                                                                                             "The list does not need to include all available servers but should have at least one.\n"+
                                                                                                                             "You may want to include more than one server in case any of them are down.");
    /**
     * The default is a single host:port pair, which meets the description's rule of at least one
     * server.
     */
    public static final TextLiteral TXT_BOOTSTRAP_SERVERS_DEFAULT = COLLECTION.new TextLiteral("txt_bootstrap_servers_default", "localhost:9092");

    /**
     * schema_registry_url
     */
    public static final TextLiteral PRM_SCHEMA_REGISTRY_URL_NAME = COLLECTION.new TextLiteral("prm_schema_registry_url_name", "Schema Registry URL");
    /**
     * Help text for the registry address. Like the other descriptions, it is one literal whose
     * lines are joined with \n.
     */
    public static final TextLiteral PRM_SCHEMA_REGISTRY_URL_DESC = COLLECTION.new TextLiteral("prm_schema_registry_url_desc", "URL for Schema Registry instance that can be used to register or look up schemas.\n"+
                                                                                                                             "For example, 'host1:port1'.");
    public static final TextLiteral TXT_SCHEMA_REGISTRY_URL_DEFAULT = COLLECTION.new TextLiteral("txt_schema_registry_url_default", "http://localhost:8081");

    /**
     * driver version
     */
    public static final TextLiteral PRM_DRIVER_VER_NAME = COLLECTION.new TextLiteral("prm_driver_ver_name", "Driver version");
    /**
     * The name and description pair for the driver choice. The allowed values are the enm_
     * constants that follow, not free text.
     */
    public static final TextLiteral PRM_DRIVER_VER_DESC = COLLECTION.new TextLiteral("prm_driver_ver_desc", "Choose driver version according to Kafka API :\n" +
                                                                                                             "The version is used to load the necessary version-specific libraries.");

    /**
     * Seven choices run from newest (2.2.0) to oldest (1.1.0). Each key is enm_driver_ver_
     * followed by the version with dots turned into underscores, for example 2.1.1 gives
     * enm_driver_ver_2_1_1. A new version should follow the same pattern.
     */
    public static final TextLiteral ENM_DRIVER_VER_2_2_0 = COLLECTION.new TextLiteral("enm_driver_ver_2_2_0", "2.2.0");                                                                                                             
    public static final TextLiteral ENM_DRIVER_VER_2_1_1 = COLLECTION.new TextLiteral("enm_driver_ver_2_1_1", "2.1.1");                                                                                                             
    public static final TextLiteral ENM_DRIVER_VER_2_1_0 = COLLECTION.new TextLiteral("enm_driver_ver_2_1_0", "2.1.0");                                                                                                             
    public static final TextLiteral ENM_DRIVER_VER_2_0_1 = COLLECTION.new TextLiteral("enm_driver_ver_2_0_1", "2.0.1");                                                                                                             
    public static final TextLiteral ENM_DRIVER_VER_2_0_0 = COLLECTION.new TextLiteral("enm_driver_ver_2_0_0", "2.0.0");                                                                                                             
    public static final TextLiteral ENM_DRIVER_VER_1_1_1 = COLLECTION.new TextLiteral("enm_driver_ver_1_1_1", "1.1.1");                                                                                                             
    public static final TextLiteral ENM_DRIVER_VER_1_1_0 = COLLECTION.new TextLiteral("enm_driver_ver_1_1_0", "1.1.0");                                                                                                             

    /**
     * UseSSL
     */
    public static final TextLiteral PRM_USE_SSL_NAME = COLLECTION.new TextLiteral("prm_use_ssl_name", "Use SSL protocol to connect");
    /**
     * This class defines no txt_ default for the SSL flag. The truststore path below has none
     * either.
     */
    public static final TextLiteral PRM_USE_SSL_DESC = COLLECTION.new TextLiteral("prm_use_ssl_desc", "Set this parameter to True when the Kafka consumer uses TLS/SSL to encrypt Kafka's network traffic.\n"+
                                                                                                        "\n"+
                                                                                                        "Kafka uses SSL to encrypt connections between the server and clients");

    /**
     * Truststore Path
     */
    public static final TextLiteral PRM_TRUSTSTORE_PATH_NAME = COLLECTION.new TextLiteral("prm_truststore_path_name", "Truststore file");
    /**
     * The doubled backslashes in the source become single backslashes in the text, so users see
     * 'java.home'\lib\security\{'jssecacerts'|'cacerts'}.
     */
    public static final TextLiteral PRM_TRUSTSTORE_PATH_DESC = COLLECTION.new TextLiteral("prm_truststore_path_desc", "The location of the trust store file.\n"+
                                                                                                                       "If it is empty the bridge would try to locate it in 'java.home'\\lib\\security\\{'jssecacerts'|'cacerts'}");
    
    /**
     * truststore password
     */
    public static final TextLiteral PRM_TRUSTSTORE_PASSWORD_NAME = COLLECTION.new TextLiteral("prm_truststore_password_name", "Password of the truststore");
    /**
     * The name and description pair for the truststore password. The description only restates the
     * name.
     */
    public static final TextLiteral PRM_TRUSTSTORE_PASSWORD_DESC = COLLECTION.new TextLiteral("prm_truststore_password_desc", "Password of the truststore.");
    /**
     * The default is an empty string, so no password is prefilled.
     */
    public static final TextLiteral TXT_TRUSTSTORE_PASSWORD_DEFAULT = COLLECTION.new TextLiteral("txt_truststore_password_default", "");

    /**
     * jass config
     */
    public static final TextLiteral PRM_JASS_CONFIG_NAME = COLLECTION.new TextLiteral("prm_jass_config_name", "JAAS configuration path");
    /**
     * The text ties this value to the JVM system property java.security.auth.login.config. With
     * the bridge description, it is set for both PLAIN and Kerberos and left empty when no
     * authentication is used.
     */
    public static final TextLiteral PRM_JASS_CONFIG_DESC = COLLECTION.new TextLiteral("prm_jass_config_desc", "Enter the path, or browse to the JAAS configuration file to be used by the bridge to authenticate as a client to Kafka. This JAAS file describes how the clients, can connect to the Kafka broker nodes, using either the kinit mode or the keytab mode.  It must be stored in the machine where these bridge are executed. Examplesoft does not provide this JAAS file. You need to create it by  following the explanation in Configuring Kafka client depending on the security strategy of your organization.\n"+
                                                                                                  "This value going to JVM -Djava.security.auth.login.config=value");
    /**
     * The default is an empty string, matching the no-authentication case in the bridge
     * description.
     */
    public static final TextLiteral TXT_JASS_CONFIG_DEFAULT = COLLECTION.new TextLiteral("txt_jass_config_default", "");

    /**
     * kerberos principal name
     */
    public static final TextLiteral PRM_KAFKA_PRINC_NAME_NAME = COLLECTION.new TextLiteral("prm_kafka_princ_name_name", "Kafka brokers principal name");
    public static final TextLiteral PRM_KAFKA_PRINC_NAME_DESC = COLLECTION.new TextLiteral("prm_kafka_princ_name_desc", "Enter the primary part of the Kerberos principal you defined for the brokers when you were creating the broker cluster.  For example, in this principal kafka/kafka1.hostname.com@EXAMPLE.COM, the primary part to be used to fill in this field is kafka.\n"+
                                                                                                            "This value is going to Kafka property: sasl.kerberos.service.name=value");
    /**
     * This default and the two later Kerberos defaults lack the _DEFAULT suffix used elsewhere, so
     * find them by their txt_ key prefix.
     */
    public static final TextLiteral TXT_KAFKA_PRINC_NAME = COLLECTION.new TextLiteral("txt_kafka_princ_name", "");

    /**
     * kinit path
     */
    public static final TextLiteral PRM_KINIT_PATH_NAME = COLLECTION.new TextLiteral("prm_kinit_path_name", "kinit command path");
    /**
     * The text maps this value to the Kafka property sasl.kerberos.kinit.cmd. An empty value means
     * Kerberos uses its own default path.
     */
    public static final TextLiteral PRM_KINIT_PATH_DESC = COLLECTION.new TextLiteral("prm_kinit_path_desc", "Kerberos uses a default path to its kinit executable. If you have changed this path, select this check box and enter the custom  access path. If you leave this check box clear, the default path is used.\n"+
                                                                                            "This value is going to Kafka property: sasl.kerberos.kinit.cmd=value");
    /**
     * The default is an empty string, which keeps the Kerberos default kinit path described above.
     */
    public static final TextLiteral TXT_KINIT_PATH = COLLECTION.new TextLiteral("txt_kinit_path", "");
    
    /**
     * kerberos configuration path
     */
    public static final TextLiteral PRM_KERBEROS_CONFIG_NAME = COLLECTION.new TextLiteral("prm_kerberos_config_name", "Kerberos configuration path");
    /**
     * The text maps this value to the JVM system property java.security.krb5.conf. Left empty,
     * Kerberos finds its configuration by its own search rules.
     */
    public static final TextLiteral PRM_KERBEROS_CONFIG_DESC = COLLECTION.new TextLiteral("prm_kerberos_config_desc", "Kerberos uses a default path to its configuration file, the krb5.conf file (or krb5.ini in Windows) for Kerberos 5 for example.  If you leave this parameter clear, a given strategy is applied by Kerberos to attempt to find the configuration information it requires.  For details about this strategy, see the Locating the krb5.conf Configuration File section in Kerberos requirements.\n"+
                                                                                                         "This value is going to JVM -Djava.security.krb5.conf=value");
    /**
     * The default is an empty string, so Kerberos searches for its configuration itself.
     */
    public static final TextLiteral TXT_KERBEROS_CONFIG = COLLECTION.new TextLiteral("txt_kerberos_config", "");

    
    /**
     * topics pattern
     */
    public static final TextLiteral PRM_TOPICS_PATTERN_NAME = COLLECTION.new TextLiteral("prm_topics_pattern_name", "Topics");
    /**
     * The help text allows a comma-separated list in which any item may use ? or * wildcards, for
     * example 'topic_?,*topic*'. An empty list selects all topics.
     */
    public static final TextLiteral PRM_TOPICS_PATTERN_DESC = COLLECTION.new TextLiteral("prm_topics_pattern_desc", "List of topic names, like 'topic1, topic2'.\n"+
                                                                                                                      "An empty list means that all available topics.\n"+
                                                                                                                      "You can specify topic names as a wieldcard pattern: 'topic?' , '*topic*' or 'topic_?,*topic*'.");
    /**
     * The empty default is the "all topics" case from the description. When a given pattern
     * matches nothing, msg_no_topics below is the message that reports it.
     */
    public static final TextLiteral TXT_TOPICS_PATTERN_DEFAULT = COLLECTION.new TextLiteral("txt_topics_pattern_default", "");

    /**
     * number of sample messages
     */
    public static final TextLiteral PRM_NUMBER_OF_MSSGS_NAME = COLLECTION.new TextLiteral("prm_number_of_mssgs_name", "Number of sample messages");
    /**
     * The description promises a fallback of 1000 samples when the field is empty.
     */
    public static final TextLiteral PRM_NUMBER_OF_MSSGS_DESC = COLLECTION.new TextLiteral("prm_number_of_mssgs_desc", "The maximum number of messages to sample from topics. These messages are used to identify topic format details, like field names and data types.\n"+
                                                                                                                       "When empty, the number of sample messages is assumed to be 1000.");
    /**
     * This default must stay equal to the 1000 named in the description above. Changing one
     * without the other would make the help text wrong.
     */
    public static final TextLiteral TXT_NUMBER_OF_MSSGS_DEFAULT = COLLECTION.new TextLiteral("txt_number_of_mssgs_default", "1000");

    /**
     * Miscellaneous
     */
    public static final TextLiteral PRM_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("prm_miscellaneous_name", "Miscellaneous");
    /**
     * The name and description pair for a free-form options field. The text does not say what
     * options are accepted.
     */
    public static final TextLiteral PRM_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("prm_miscellaneous_desc", "Specify miscellaneous options.");
    /**
     * The default is an empty string, so no options are prefilled.
     */
    public static final TextLiteral TXT_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("txt_miscellaneous_default", "");

    /**
     * Messages
     */
    public static final TextLiteral MSG_DBG = COLLECTION.new TextLiteral("msg_dbg", "{0}");
    /**
     * These four generic messages (debug, error, status, warning) have no wording of their own.
     * Their whole text is the {0} placeholder, so the output is just the single argument supplied.
     */
    public static final TextLiteral MSG_ERR = COLLECTION.new TextLiteral("msg_err", "{0}");
    public static final TextLiteral MSG_STATUS = COLLECTION.new TextLiteral("msg_status", "{0}");
    public static final TextLiteral MSG_WARNING = COLLECTION.new TextLiteral("msg_warning", "{0}");
    /**
     * Unlike the four generic messages above, this one has fixed wording. The quoted {0} slot
     * takes one argument, which the text presents as the topics pattern that matched nothing.
     */
    public static final TextLiteral MSG_NO_TOPICS = COLLECTION.new TextLiteral("msg_no_topics",
    "No matching topics: '{0}'. Make sure there are topics that match the specified pattern.");

}
