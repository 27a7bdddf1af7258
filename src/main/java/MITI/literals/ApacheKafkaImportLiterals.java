/*
 * Defines the localized text for a Kafka import bridge. This covers its long help description, the
 * display name, help text and default value of each connection and sampling parameter, the driver
 * version choices, and the message templates it reports. One private instance of the class acts as
 * the owning collection, and every public constant is built as an inner TextLiteral of that
 * instance, pairing a lookup key with its fallback text. Static fields initialize top to bottom,
 * so the collection instance must exist before any constant is created, and callers only read the
 * finished constants.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclassing TextLiteralCollection lets the constants below be created as inner TextLiteral
 * objects bound to an instance of this class, which is why a single instance of it is kept.
 */
public class ApacheKafkaImportLiterals extends TextLiteralCollection
{
    /**
     * The private constructor means COLLECTION is the only instance. The string passed up is the
     * collection name handed to the superclass, and its use lies in TextLiteralCollection.
     */
    private ApacheKafkaImportLiterals() { super("ApacheKafkaImport"); }
    
    /**
     * Must stay above every constant. Static fields initialize in textual order, and a qualified
     * creation such as COLLECTION.new TextLiteral(...) throws NullPointerException while
     * COLLECTION is still null, which would abort class initialization.
     */
    private static TextLiteralCollection COLLECTION = new ApacheKafkaImportLiterals();
    
    /**
     * Each literal pairs a key with its text, and the keys here repeat the constant name in lower
     * case, as bridge_spec_apachekafka_import_description does. The help text names parameters by
     * their display strings (Schema Registry URL, JAAS configuration path, Kafka brokers principal
     * name), so renaming those NAME literals also calls for editing this text. Its closing rules
     * tie two parameters together: PLAIN sets only the JAAS path, Kerberos sets both, and no
     * authentication leaves both empty.
     */
    public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEKAFKA_IMPORT_DESCRIPTION
            = COLLECTION.new TextLiteral("bridge_spec_apachekafka_import_description",
            "IMPORTING FROM KAFKA\n" +
            "\n" +
            "Loads metadata from all or specified Kafka topics. \n" +
            "When using Confluent Schema Registry specify its URLs in the \"Schema Registry URL\" parameter.\n" +
            "Otherwise, each topic is assumed to have messages of the same type.\n" +
            "The bridge samples multiple latest messages to figure our their common structure.\n" +
            "This bridge supports the following message formats:\n" +
            "- Delimited File (CSV)\n" +
            "- Open Office Excel (XSLX)\n" +
            "- COBOL Copybook\n" +
            "- JSON (JavaScript Object Notation)\n" +
            "- Apache Avro\n" +
            "- Apache Parquet\n" +
            "- Apache ORC\n" +
            "- W3C XML\n" +
            "\n" +
            "as well as the compressed versions of the above formats:\n" +
            "- ZIP (as a compression format, not as archive format)\n" +
            "- BZIP\n" +
            "- GZIP\n" +
            "- LZ4\n" +
            "- Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n" +
            "\n" +
            "Known issue: When you run both Kafka cluster (server) version 1.1.x and the bridge (client) on Windows systems the import could fail with a timeout error. The Kafka version 2.0.x resolved the issue.\n" +
            "\n" +
            "When you are connectin to Kafka using PLAIN authentication you need to specify 'JAAS configuration path' and leave empty 'Kafka brokers principal name' parameter.\n" +
            "When you are connectin to Kafka using the KERBEROS authentication you should specify specify values of both parameters.\n" +
            "When you are connectin to Kafka without authentication you need leave both of these parameters empty.\n" +
            "\n" +
            "Please refer to the individual parameter's documentation for more details.");
    /**
     * Parameters are described by a NAME, DESC and, for most, DEFAULT triple. Bootstrap servers is
     * the first full triple, and its description asks for comma-separated host:port pairs naming
     * at least one server.
     */
    public static final TextLiteralCollection.TextLiteral BP_BOOTSTRAP_SERVERS_NAME
            = COLLECTION.new TextLiteral("bp_bootstrap_servers_name", "Bootstrap servers");
    public static final TextLiteralCollection.TextLiteral BP_BOOTSTRAP_SERVERS_DESC
            = COLLECTION.new TextLiteral("bp_bootstrap_servers_desc",
            "List of host:port pairs to use for establishing the initial connection to the Kafka cluster, and finding available servers and topics.\n"
            + "For example, 'host1:port1, host2:port2'.\n"
            + "The list does not need to include all available servers but should have at least one.\n"
            + "You may want to include more than one server in case any of them are down.");
    public static final TextLiteralCollection.TextLiteral BP_BOOTSTRAP_SERVERS_DEFAULT
            = COLLECTION.new TextLiteral("bp_bootstrap_servers_default", "localhost:9092");
    /**
     * The schema registry parameter takes a comma-separated list of URLs. The import description
     * states that without it each topic is treated as holding messages of one type.
     */
    public static final TextLiteralCollection.TextLiteral BP_SCHEMA_REGISTRY_URL_NAME
            = COLLECTION.new TextLiteral("bp_schema_registry_url_name", "Schema Registry URL");
    public static final TextLiteralCollection.TextLiteral BP_SCHEMA_REGISTRY_URL_DESC
            = COLLECTION.new TextLiteral("bp_schema_registry_url_desc",
            "Comma-separated list of URLs for Schema Registry instances that can be used to look up schemas.\n"
            + "See https://docs.confluent.io/current/schema-registry/connect.html#configuration-options for details.");
    public static final TextLiteralCollection.TextLiteral BP_SCHEMA_REGISTRY_URL_DEFAULT
            = COLLECTION.new TextLiteral("bp_schema_registry_url_default", "http://localhost:8081");
    /**
     * The driver version parameter has no DEFAULT literal; instead the ENUM literals that follow
     * give its selectable values.
     */
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_NAME = COLLECTION.new TextLiteral("bp_driver_ver_name", "Driver version");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_DESC
            = COLLECTION.new TextLiteral("bp_driver_ver_desc", "Choose driver version according to Kafka API :\n"
            + "The version is used to load the necessary version-specific libraries.");
    /**
     * Seven version choices, listed from newest to oldest. Each key encodes the version with
     * underscores, so 2.2.0 becomes bp_driver_ver_enum_2_2_0, and adding a version means adding a
     * matching key and text here.
     */
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_2_2_0 = COLLECTION.new TextLiteral("bp_driver_ver_enum_2_2_0", "2.2.0");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_2_1_1 = COLLECTION.new TextLiteral("bp_driver_ver_enum_2_1_1", "2.1.1");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_2_1_0 = COLLECTION.new TextLiteral("bp_driver_ver_enum_2_1_0", "2.1.0");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_2_0_1 = COLLECTION.new TextLiteral("bp_driver_ver_enum_2_0_1", "2.0.1");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_2_0_0 = COLLECTION.new TextLiteral("bp_driver_ver_enum_2_0_0", "2.0.0");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_1_1_1 = COLLECTION.new TextLiteral("bp_driver_ver_enum_1_1_1", "1.1.1");
    public static final TextLiteralCollection.TextLiteral BP_DRIVER_VER_ENUM_1_1_0 = COLLECTION.new TextLiteral("bp_driver_ver_enum_1_1_0", "1.1.0");
    /**
     * The SSL switch is described as a True/False setting and has no DEFAULT literal in this
     * collection.
     */
    public static final TextLiteralCollection.TextLiteral BP_USE_SSL_NAME = COLLECTION.new TextLiteral("bp_use_ssl_name", "Use SSL protocol to connect");
    public static final TextLiteralCollection.TextLiteral BP_USE_SSL_DESC
            = COLLECTION.new TextLiteral("bp_use_ssl_desc",
            "Set this parameter to True when the Kafka consumer uses TLS/SSL to encrypt Kafka's network traffic.\n"
            + "\n"
            + "Kafka uses SSL to encrypt connections between the server and clients");
    public static final TextLiteralCollection.TextLiteral BP_TRUSTSTORE_PATH_NAME = COLLECTION.new TextLiteral("bp_truststore_path_name", "Truststore file");
    /**
     * In Java source each doubled backslash yields one backslash, so users read the fallback
     * location as 'java.home'\lib\security\ followed by either jssecacerts or cacerts.
     */
    public static final TextLiteralCollection.TextLiteral BP_TRUSTSTORE_PATH_DESC
            = COLLECTION.new TextLiteral("bp_truststore_path_desc",
            "The location of the trust store file.\n"
            + "If it is empty the bridge would try to locate it in 'java.home'\\lib\\security\\{'jssecacerts'|'cacerts'}");
    public static final TextLiteralCollection.TextLiteral BP_TRUSTSTORE_PASSWORD_NAME
            = COLLECTION.new TextLiteral("bp_truststore_password_name", "Password of the truststore");
    public static final TextLiteralCollection.TextLiteral BP_TRUSTSTORE_PASSWORD_DESC
            = COLLECTION.new TextLiteral("bp_truststore_password_desc", "Password of the truststore.");
    /**
     * An empty default, as also given for the JAAS path, principal name, kinit path, Kerberos
     * configuration, topics and miscellaneous options, leaves the parameter blank until the user
     * fills it in.
     */
    public static final TextLiteralCollection.TextLiteral BP_TRUSTSTORE_PASSWORD_DEFAULT
            = COLLECTION.new TextLiteral("bp_truststore_password_default", "");
    /**
     * Per the import description, this path is needed for both PLAIN and Kerberos authentication.
     * The text says the value is passed to the JVM as the java.security.auth.login.config system
     * property.
     */
    public static final TextLiteralCollection.TextLiteral BP_JASS_CONFIG_NAME = COLLECTION.new TextLiteral("bp_jass_config_name", "JAAS configuration path");
    public static final TextLiteralCollection.TextLiteral BP_JASS_CONFIG_DESC
            = COLLECTION.new TextLiteral("bp_jass_config_desc",
            "Enter the path, or browse to the JAAS configuration file to be used by "
            + "the bridge to authenticate as a client to Kafka. "
            + "This JAAS file describes how the clients, can connect to the Kafka broker "
            + "nodes, using either the kinit mode or the keytab mode.  It must be stored "
            + "in the machine where these bridge are executed. Examplesoft does not "
            + "provide this JAAS file. You need to create it by  following the "
            + "explanation in Configuring Kafka client depending on the security strategy "
            + "of your organization.\n"
            + "This value going to JVM -Djava.security.auth.login.config=value");
    public static final TextLiteralCollection.TextLiteral BP_JASS_CONFIG_DEFAULT = COLLECTION.new TextLiteral("bp_jass_config_default", "");
    /**
     * Used only with Kerberos. The description's worked example keeps just the primary part of a
     * broker principal, the text before the first slash, which the description maps to
     * sasl.kerberos.service.name.
     */
    public static final TextLiteralCollection.TextLiteral BP_KAFKA_PRINC_NAME_NAME
            = COLLECTION.new TextLiteral("bp_kafka_princ_name_name", "Kafka brokers principal name");
    public static final TextLiteralCollection.TextLiteral BP_KAFKA_PRINC_NAME_DESC
            = COLLECTION.new TextLiteral("bp_kafka_princ_name_desc",
            "Enter the primary part of the Kerberos principal you defined for the brokers "
            + "when you were creating the broker cluster.  For example, in this "
            + "principal kafka/kafka1.hostname.com@EXAMPLE.COM, the primary part to be used "
            + "to fill in this field is kafka.\n"
            + "This value is going to Kafka property: sasl.kerberos.service.name=value");
    public static final TextLiteralCollection.TextLiteral BP_KAFKA_PRINC_NAME_DEFAULT
            = COLLECTION.new TextLiteral("bp_kafka_princ_name_default","");
    /**
     * The kinit path and the Kerberos configuration path below both fall back to Kerberos's own
     * defaults when left empty, per their descriptions. The first maps to sasl.kerberos.kinit.cmd
     * and the second to the java.security.krb5.conf system property.
     */
    public static final TextLiteralCollection.TextLiteral BP_KINIT_PATH_NAME = COLLECTION.new TextLiteral("bp_kinit_path_name", "kinit command path");
    public static final TextLiteralCollection.TextLiteral BP_KINIT_PATH_DESC
            = COLLECTION.new TextLiteral("bp_kinit_path_desc",
            "Kerberos uses a default path to its kinit executable. If you have changed this "
            + "path, select this check box and enter the custom  access path. If you "
            + "leave this check box clear, the default path is used.\n"
            + "This value is going to Kafka property: sasl.kerberos.kinit.cmd=value");
    public static final TextLiteralCollection.TextLiteral BP_KINIT_PATH_DEFAULT = COLLECTION.new TextLiteral("bp_kinit_path_default", "");
    public static final TextLiteralCollection.TextLiteral BP_KERBEROS_CONFIG_NAME
            = COLLECTION.new TextLiteral("bp_kerberos_config_name", "Kerberos configuration path");
    public static final TextLiteralCollection.TextLiteral BP_KERBEROS_CONFIG_DESC
            = COLLECTION.new TextLiteral("bp_kerberos_config_desc",
            "Kerberos uses a default path to its configuration file, the krb5.conf file (or "
            + "krb5.ini in Windows) for Kerberos 5 for example.  "
            + "If you leave this parameter clear, a given strategy is applied by Kerberos "
            + "to attempt to find the configuration information it requires.  For "
            + "details about this strategy, see the Locating the krb5.conf "
            + "Configuration File section in Kerberos requirements.\n"
            + "This value is going to JVM -Djava.security.krb5.conf=value");
    public static final TextLiteralCollection.TextLiteral BP_KERBEROS_CONFIG_DEFAULT = COLLECTION.new TextLiteral("bp_kerberos_config_default", "");
    /**
     * Topic selection takes a comma-separated list whose entries may be wildcard patterns. Its
     * default is empty, and the description says an empty list means every available topic, so an
     * untouched parameter imports all topics.
     */
    public static final TextLiteralCollection.TextLiteral BP_TOPICS_PATTERN_NAME = COLLECTION.new TextLiteral("bp_topics_pattern_name", "Topics");
    public static final TextLiteralCollection.TextLiteral BP_TOPICS_PATTERN_DESC
            = COLLECTION.new TextLiteral("bp_topics_pattern_desc",
            "List of topic names, like 'topic1, topic2'.\n"
            + "An empty list means that all available topics.\n"
            + "You can specify topic names as a wieldcard pattern: 'topic?' , '*topic*' or 'topic_?,*topic*'.");
    public static final TextLiteralCollection.TextLiteral BP_TOPICS_PATTERN_DEFAULT = COLLECTION.new TextLiteral("bp_topics_pattern_default", "");
    /**
     * The sample count caps how many of the latest messages are read from topics to infer field
     * names and data types.
     */
    public static final TextLiteralCollection.TextLiteral BP_NUMBER_OF_MSSGS_NAME = COLLECTION.new TextLiteral("bp_number_of_mssgs_name", "Number of sample messages");
    public static final TextLiteralCollection.TextLiteral BP_NUMBER_OF_MSSGS_DESC
            = COLLECTION.new TextLiteral("bp_number_of_mssgs_desc",
            "The maximum number of messages to sample from topics. These messages are used to identify topic format details, like field names and data types.\n"
            + "When empty, the number of sample messages is assumed to be 1000.");
    /**
     * This default of 1000 matches the fallback stated in BP_NUMBER_OF_MSSGS_DESC, so changing one
     * means changing the other.
     */
    public static final TextLiteralCollection.TextLiteral BP_NUMBER_OF_MSSGS_DEFAULT
            = COLLECTION.new TextLiteral("bp_number_of_mssgs_default", "1000");
    /**
     * A free-form miscellaneous options parameter with an empty default; the options it accepts
     * are not spelled out in this collection.
     */
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", "Specify miscellaneous options.");
    public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
    /**
     * These four templates consist of nothing but the {0} slot, so the whole reported text is the
     * single argument supplied for debug, error, status or warning output.
     */
    public static final TextLiteralCollection.TextLiteral MSG_DBG = COLLECTION.new TextLiteral("msg_dbg", "{0}");
    public static final TextLiteralCollection.TextLiteral MSG_ERR = COLLECTION.new TextLiteral("msg_err", "{0}");
    public static final TextLiteralCollection.TextLiteral MSG_STATUS = COLLECTION.new TextLiteral("msg_status", "{0}");
    public static final TextLiteralCollection.TextLiteral MSG_WARNING = COLLECTION.new TextLiteral("msg_warning", "{0}");
    /**
     * The {0} slot sits where the wording expects the topic names or pattern that matched nothing.
     */
    public static final TextLiteralCollection.TextLiteral MSG_NO_TOPICS
            = COLLECTION.new TextLiteral("msg_no_topics", 
            "No matching topics: '{0}'. Make sure there are topics that match the "
                    + "specified pattern.");
    /**
     * Here {0} holds a topic name, and the message points the user to the schema registry
     * parameter named by BP_SCHEMA_REGISTRY_URL_NAME.
     */
    public static final TextLiteralCollection.TextLiteral MSG_NO_SCHEMA_REGISTRY_URL
            = COLLECTION.new TextLiteral("msg_no_schema_registry_url", 
            "The topic '{0}' contains messages which refers to schema registry. "
                    + "In order to process them properly you should specify "
                    + "'Schema registry URL' parameter.");
}
