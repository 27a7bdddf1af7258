/*
 * Holds the user-facing texts of a MongoDB import bridge as public static TextLiteral constants,
 * each built through the single COLLECTION instance made by the private constructor. The constants
 * fall into a bridge description, parameter texts (a display name, a tool-tip description and, for
 * some parameters, a default value), the choices for driver version and authentication mode, and
 * message templates with numbered placeholders. All work happens during static initialisation, in
 * the order the fields are declared. The class has no methods, so callers only read the constants.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Defines message texts used by a MongoDB import bridge.
 */
public class MongoDbImportLiterals extends TextLiteralCollection {

  /**
   * Private so that the instance stored in COLLECTION is the only one, and every literal below is
   * attached to that single instance.
   */
  private MongoDbImportLiterals() {
    // Hands the collection name "MongoDbImport" to the superclass constructor; COLLECTION is
    // assigned from this call, so it finishes before any literal below is created.
    super("MongoDbImport");
  }

  /**
   * Must stay above every TextLiteral field. Static fields are set up in the order they appear,
   * and each "COLLECTION.new TextLiteral" needs a non-null enclosing instance, so moving this line
   * below them makes class initialisation fail with a NullPointerException.
   */
  private static TextLiteralCollection COLLECTION = new MongoDbImportLiterals();

  /**
   * Each literal pairs a lookup key with its default English text. Every key in this class is its
   * field name in lower case; new literals should follow the same pattern.
   */
  public static final TextLiteral BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION
      = COLLECTION.new TextLiteral("bridge_spec_mongodb_import_description",
      "IMPORTING FROM MONGODB USING NATIVE JAVA DRIVER." +
          "    This bridge establishes a connection to the MongoDB server using native Java driver " +
          "in order to extract the physical metadata." +
          "   It is critical that the parameters are filled correctly to satisfy " +
          "the local connection requirements on the client workstation that is running the bridge." +
          "   Please refer to the individual parameter's tool tips for more detailed examples." +
          "\n\n" +
          "\nBridge will assign a data type for each JSON attribute according to following samples:" +
          "\n\"_id\" : { \"$oid\": \"50a9c951300493f64fbffdb6\" } STRING (SQL_VARCHAR)" +
          "\n\"dateExample\" : { \"$date\" : \"2014-01-01T05:00:00.000Z\"} DATE_8 (SQL_DATE)" +
          "\n\"isoDateExample\" : { \"$date\" : 1491461103897 } DATE_8 (SQL_DATE)" +
          "\n\"timestampExample\" : { \"$timestamp\" : { \"t\" : 1412180887, \"i\" : 1 } } TIMESTAMP (SQL_TIMESTAMP)" +
          "\n\"stringDateExample\" : \"Thu Apr 06 2017 09:41:51 GMT+0300 (FLE Standard Time)\" STRING (SQL_VARCHAR)" +
          "\n\"numberLongExample\" : { \"$numberLong\": \"7494814965\" } LONG_8 (SQL_BIGINT)" +
          "\n\"booleanSample\" : true BOOLEAN_1 (SQL_BOOLEAN)" +
          "\n\"stringSample\" : \"some text\" STRING (SQL_VARCHAR)" +
          "\n\"expNumberSample\" : 2.99792458e8 DOUBLE_10_5 (SQL_DOUBLE)" +
          "\n\"smallNumberSample\" : -1 LONG_8 (SQL_BIGINT)" +
          "\n\"numberSample\" : 3 LONG_8 (SQL_BIGINT)" +
          "\n\"floatSample\" : 3.141592653589793238462643383279 DOUBLE_10_5 (SQL_DOUBLE)" +
          "\n\"rfc7493bignumber\" : \"9007199254740992\" STRING (SQL_VARCHAR)" +
          "\n\"expStringSample\" : \"2.99792458e8\" STRING (SQL_VARCHAR)" +
          "\n\"arraySample\" : [1, 2, 3] array (SQL_ARRAY)" +
          "\n\"objectEmptySample\" : {} STRING (SQL_VARCHAR)" +
          "\n\"nullSample\" : null undefined" +
          "\n\"nullStringSample\" : \"null\" STRING (SQL_VARCHAR)"
      );

  /**
   * Display name of the parameter for the Java library directory; its tool tip and default follow
   * directly below with the same "bp_java_driver_dir_" key prefix.
   */
  public static final TextLiteral BP_JAVA_DRIVER_DIR_NAME
      = COLLECTION.new TextLiteral("bp_java_driver_dir_name",
      "Java library directory");

  /**
   * Tool tip for the library directory; besides describing the directory, its text names the
   * specific driver jar file the bridge requires.
   */
  public static final TextLiteral BP_JAVA_DRIVER_DIR_DESC
      = COLLECTION.new TextLiteral("bp_java_driver_dir_desc",
      "Location of MongoDB Java driver and related libraries." +
          "\n\nBridge requires mongo-java-driver-3.2.2.jar" +
          "\n\nThis jar can be downloaded at http://mongodb.github.io/mongo-java-driver/?_ga=1.91573146.1222805892.1458251338"
  );

  /**
   * Empty text, so the library directory parameter starts with no directory filled in.
   */
  public static final TextLiteral BP_JAVA_DRIVER_DIR_DEFAULT
      = COLLECTION.new TextLiteral("bp_java_driver_dir_default",
      "");

  /**
   * Display name of the Host parameter; its default value is BP_MONGODB_URL_DEFAULT, declared
   * further down, not next to it.
   */
  public static final TextLiteral BP_MONGODB_URL_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_url_name",
      "Host");

  /**
   * The fallback to localhost that this tool tip promises is the same value held by
   * BP_MONGODB_URL_DEFAULT.
   */
  public static final TextLiteral BP_MONGODB_URL_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_url_desc",
      "Name or IP address of MongoDB server host. If not specified the default value of localhost (127.0.0.1) will be used.");

  /**
   * Display name of the driver version parameter, whose choices are the two BP_DRIVER_ENUM_
   * literals below.
   */
  public static final TextLiteral BP_DRIVER_VERS_NAME
      = COLLECTION.new TextLiteral("bp_driver_vers_name",
      "Driver version");

  /**
   * Ends with a colon because the text introduces the list of version choices that follows it.
   */
  public static final TextLiteral BP_DRIVER_VERS_DESC
      = COLLECTION.new TextLiteral("bp_driver_vers_desc",
      "Choose driver version according to database server requirements:");

  /**
   * The choice text is the version number itself, and the key suffix is those digits with the dots
   * removed, e.g. "3.6.3" gives "363".
   */
  public static final TextLiteral BP_DRIVER_ENUM_363
      = COLLECTION.new TextLiteral("bp_driver_enum_363",
      "3.6.3");

  /**
   * Second version choice, keyed the same way: "3.2.0" gives the suffix "320".
   */
  public static final TextLiteral BP_DRIVER_ENUM_320
      = COLLECTION.new TextLiteral("bp_driver_enum_320",
      "3.2.0");

  /**
   * Display name of the authentication mode parameter; its choices are BP_AUTH_MODE_ENUM_NONE and
   * BP_AUTH_MODE_ENUM_BASIC, and its default is BP_AUTH_MODE_DEFAULT.
   */
  public static final TextLiteral BP_AUTH_MODE_NAME
      = COLLECTION.new TextLiteral("bp_auth_mode_name",
      "Authentication Mode");

  /**
   * Ends with a colon because it introduces the list of mode choices.
   */
  public static final TextLiteral BP_AUTH_MODE_DESC
      = COLLECTION.new TextLiteral("bp_auth_mode_desc",
      "Specify Authentication Mode:");

  /**
   * Choice for connecting without credentials.
   */
  public static final TextLiteral BP_AUTH_MODE_ENUM_NONE
      = COLLECTION.new TextLiteral("bp_auth_mode_enum_none",
      "None");

  /**
   * A single choice whose text covers both named challenge-response mechanisms.
   */
  public static final TextLiteral BP_AUTH_MODE_ENUM_BASIC
      = COLLECTION.new TextLiteral("bp_auth_mode_enum_basic",
      "Basic (MONGODB-CR or SCRAM-SHA-1)");

  /**
   * Display name of the parameter that selects the database used to authenticate the user.
   */
  public static final TextLiteral BP_MONGODB_AUTHDATABASE_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_authdatabase_name",
      "Authentication Database");

  /**
   * The "\n\n" puts a blank line between the two parts of the tool tip.
   */
  public static final TextLiteral BP_MONGODB_AUTHDATABASE_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_authdatabase_desc",
      "Description: you can specify user authentication database." +
          "\n\nWhen the option is empty - will be used 'admin' database.");

  /**
   * Matches the description above, which names 'admin' as the database used when the option is
   * left empty.
   */
  public static final TextLiteral BP_MONGODB_AUTHDATABASE_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_authdatabase_default",
      "admin");

  /**
   * Plural because the parameter takes a list of databases, not a single name.
   */
  public static final TextLiteral BP_MONGODB_DATABASE_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_database_name",
      "Databases");

  /**
   * Lists are separated by semicolons, and the example "database1; database2" shows a space
   * allowed after each semicolon.
   */
  public static final TextLiteral BP_MONGODB_DATABASE_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_database_desc",
      "Description: you can specify a list of MongoDB databases to be imported.\n\nThe list can have one or more database names separated by semicolons (e.g. database1; database2).\nWhen the list is empty - all accessible databases are imported.");

  /**
   * Starts empty; the description above says an empty list imports every accessible database.
   */
  public static final TextLiteral BP_MONGODB_DATABASE_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_database_default",
      "");

  /**
   * Display name of the collections filter parameter.
   */
  public static final TextLiteral BP_MONGODB_COLLECTIONS_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_collections_name",
      "Collections");

  /**
   * In this syntax % is the wildcard and NOT marks an exclusion; by the tool tip's own rules, "A%;
   * %B; NOT %SYS" keeps "Alpha" and "CarB" but drops "ASYS", which starts with A yet also ends
   * with SYS.
   */
  public static final TextLiteral BP_MONGODB_COLLECTIONS_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_collections_desc",
      "Description: you can specify a list of MongoDB collections to be imported." +
          "\nWhen the list is empty all available collections are imported.\nThe list can have one or more collection names separated by semicolons (e.g. collection1; collection2)." +
          "\nYou can specify collection name patterns using wildcards expressions syntax.\nPatterns support inclusions and exclusions." +
          "\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get collection names" +
          " that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n" +
          "\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\")." +
          "\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"");


  /**
   * Starts empty; the description above says an empty list imports all available collections.
   */
  public static final TextLiteral BP_MONGODB_COLLECTIONS_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_collections_default",
      "");

  /**
   * Display name of the free-form options parameter.
   */
  public static final TextLiteral BP_MONGODB_MISCELLANEOUS_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_miscellaneous_name",
      "Miscellaneous");

  /**
   * Each option is a dash-prefixed flag, some with a value; the text says -j must come last
   * because everything after it goes to the Java command line, and the SSL tool tip sends users
   * here for certificate properties.
   */
  public static final TextLiteral BP_MONGODB_MISCELLANEOUS_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_miscellaneous_desc",
      "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G\n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-s import system objects that are skipped by default (e.g. -s)\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-zip exportFolder folder to store MongoDb documents as Json files (e.g -zip c:/temp/mongodb-json)\n-j the last option that is followed by Java command line options (e.g. -j -Djavax.net.ssl.trustStore=[path to a trust store] -Djavax.net.ssl.trustStorePassword=[password] -Xms1G).\n-hadoop key1=val1;key2=val2 to manualy set hadoop configuration options\n-mask use it when do not want to provide data values, but metadata only"
  );

  /**
   * Empty text, so no extra options are set unless the user adds them.
   */
  public static final TextLiteral BP_MONGODB_MISCELLANEOUS_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_miscellaneous_default",
      "");

  /**
   * Display name of the user parameter.
   */
  public static final TextLiteral BP_MONGODB_USER_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_user_name",
      "User");

  /**
   * The tool tip says an empty user means an anonymous connection; this class defines no default
   * literal for the user.
   */
  public static final TextLiteral BP_MONGODB_USER_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_user_desc",
      "The MongoDB user name on whose behalf the connection is being made. If not specified the anonymous will be used.");

  /**
   * Display name of the port parameter.
   */
  public static final TextLiteral BP_MONGODB_PORT_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_port_name",
      "Port");

  /**
   * The 27017 quoted in this tool tip is repeated in BP_MONGODB_PORT_DEFAULT, so both must change
   * together.
   */
  public static final TextLiteral BP_MONGODB_PORT_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_port_desc",
      "MongoDB service port. If not specified the default value of 27017 will be used.");

  /**
   * Kept equal to the 27017 quoted in the port description above, so the default and its tool tip
   * agree.
   */
  public static final TextLiteral BP_MONGODB_PORT_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_port_default",
      "27017");

  /**
   * Display name of the parameter that sets how many documents are sampled.
   */
  public static final TextLiteral BP_MONGODB_SAMPLE_DOCUMENTS_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_sample_documents_name",
      "Number of sample documents");

  /**
   * The fallback of 1000 exists only in this tool tip text; no sample-count default literal is
   * declared in this class.
   */
  public static final TextLiteral BP_MONGODB_SAMPLE_DOCUMENTS_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_sample_documents_desc",
      "Number of sample documents to be analyzed. If not specified, the default value of 1000 will be used used.");

  /**
   * Display name of the password parameter.
   */
  public static final TextLiteral BP_PASSWORD_NAME
      = COLLECTION.new TextLiteral("bp_password_name",
      "Password");

  /**
   * Tool tip for the password; like the user parameter, it has no default literal here.
   */
  public static final TextLiteral BP_PASSWORD_DESC
      = COLLECTION.new TextLiteral("bp_password_desc",
      "The MongoDB user's password on whose behalf the connection is being made.");



  /**
   * A second driver-location parameter, kept apart from BP_JAVA_DRIVER_DIR_NAME by its own
   * "bp_mongodb_driver_dir_" key prefix.
   */
  public static final TextLiteral BP_MONGODB_DRIVER_DIR_NAME
      = COLLECTION.new TextLiteral("bp_mongodb_driver_dir_name",
      "MongoDB driver location");

  /**
   * Tool tip for this second driver-location parameter.
   */
  public static final TextLiteral BP_MONGODB_DRIVER_DIR_DESC
      = COLLECTION.new TextLiteral("bp_mongodb_driver_dir_desc",
      "A directory containing the JAR files neccessary to access MongoDB.");

  /**
   * Its default text is not empty, unlike BP_JAVA_DRIVER_DIR_DEFAULT.
   */
  public static final TextLiteral BP_MONGODB_DRIVER_DIR_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_driver_dir_default",
      "???");


  // SSL support

  public static final TextLiteral BP_USE_SSL_NAME
      = COLLECTION.new TextLiteral("bp_use_ssl_name",
      "Use SSL protocol to connect");

  /**
   * The tool tip states that the bridge accepts any server certificate, and that checking it needs
   * JVM system properties passed with the -j option described in BP_MONGODB_MISCELLANEOUS_DESC.
   */
  public static final TextLiteral BP_USE_SSL_DESC
      = COLLECTION.new TextLiteral("bp_use_ssl_desc",
      "Set this parameter to True when the MongoDB server uses TLS/SSL to encrypt " +
          "MongoDB's network traffic.\n\n" +
          "MongoDB uses SSL to encrypt connections between the server and clients. " +
          "It does not use it for authenticating and authorizing clients. It the responsibility of " +
          "the server to employ a valid certificate. The bridge accepts any server SSL certificate.\n\n" +
          "If you need to ensure that the bridge is able to validate the SSL certificate presented by the server " +
          "you need to set several JVM system properties using the -j option in the Miscellaneous parameter according to:\n" +
          "http://mongodb.github.io/mongo-java-driver/3.0/driver/reference/connecting/ssl/" );


  /**
   * Default for the Host parameter, the same host name given in BP_MONGODB_URL_DESC.
   */
  public static final TextLiteral BP_MONGODB_URL_DEFAULT
      = COLLECTION.new TextLiteral("bp_mongodb_url_default",
      "localhost");

  /**
   * Holds "None", the same text as BP_AUTH_MODE_ENUM_NONE, rather than either of the two version
   * numbers offered as driver choices.
   */
  public static final TextLiteral BP_DRIVER_DEFAULT
      = COLLECTION.new TextLiteral("bp_driver_default",
      "None");

  /**
   * Same text as BP_AUTH_MODE_ENUM_NONE, so the default reads as the "None" choice of the
   * authentication mode list.
   */
  public static final TextLiteral BP_AUTH_MODE_DEFAULT
      = COLLECTION.new TextLiteral("bp_auth_mode_default",
      "None");

  /**
   * {0} takes the URL and {1} the failure text, so callers pass both in that order.
   */
  public static final TextLiteral MSG_CONNECTION_FAILED
      = COLLECTION.new TextLiteral("msg_connection_failed",
      "Connection to the MongoDB (with URL {0}) failed: {1}");

  /**
   * {0} is the server, shown in single quotes.
   */
  public static final TextLiteral DBG_CONNECTED
      = COLLECTION.new TextLiteral("dbg_connected",
      "Connected to the MongoDB server '{0}'.");

  /**
   * {0} names the kind of list that could not be loaded.
   */
  public static final TextLiteral MSG_SCHEMAS_LIST_LOAD_FAILED
      = COLLECTION.new TextLiteral("msg_schemas_list_load_failed",
      "Could not load {0} list.");



}
