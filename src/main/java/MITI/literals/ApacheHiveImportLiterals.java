/*
 * Holds the user-facing text for a Hive metadata import over JDBC: long help texts for six import
 * variants, a label, help text and sometimes a default for each connection parameter, and message
 * templates for progress, warnings and errors. One private instance, COLLECTION, is created under
 * the name "ApacheHiveImport". Every public constant is then built as an inner TextLiteral of that
 * instance, pairing a lower-case key with its English text. The static block assigns each final
 * field exactly once, and it relies on COLLECTION being set first, which Java ensures because
 * static initializers run top to bottom. Other code only reads the constants.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * The nls token silences warnings about string literals that are not externalized. Nearly every
 * line of this class is such a literal, each paired with its own key, so without this the warning
 * would fire throughout.
 */
@SuppressWarnings("nls")
public class ApacheHiveImportLiterals extends TextLiteralCollection {
	/**
	 * Private, so the only instance is COLLECTION. Every TextLiteral in the static block is
	 * created through the COLLECTION.new syntax as an inner object of that one instance, so all of
	 * them belong to the collection named in this call.
	 */
	private ApacheHiveImportLiterals() {
		super("ApacheHiveImport");
	}

	/**
	 * This initializer must stay above the static block. Java runs static initializers in textual
	 * order. If the block ran first, COLLECTION would still be null, and the first COLLECTION.new
	 * TextLiteral would throw NullPointerException. Class initialization would then fail, and the
	 * first use of any constant here would raise ExceptionInInitializerError.
	 */
	private static TextLiteralCollection COLLECTION = new ApacheHiveImportLiterals();

	/**
	 * Each of the six fields holds a multi-paragraph help text for one import variant. They are
	 * blank finals, so Java requires the static block to assign each one exactly once. A field
	 * added here without an assignment, or assigned twice, is rejected at compile time instead of
	 * being left null.
	 */
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION;
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVECLOUDERAENTERPRISE_IMPORT_DESCRIPTION;
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVECLOUDERAIMPALA_IMPORT_DESCRIPTION;
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVEHORTONWORKS_IMPORT_DESCRIPTION;
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVEMAPR_IMPORT_DESCRIPTION;
	public static final TextLiteralCollection.TextLiteral BRIDGE_SPEC_APACHEHIVEDATABRICKSENTERPRISE_IMPORT_DESCRIPTION;
	
	/**
	 * Parameter texts come in groups sharing a stem. The _NAME literal is the short label, such as
	 * "Url" or "Password". The _DESC literal is the longer help that the descriptions call a tool
	 * tip. Where a _DEFAULT literal exists, it holds a preset value, such as the URL skeleton for
	 * the Hive URL.
	 */
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_NAME;
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DESC;
	public static final TextLiteralCollection.TextLiteral BP_MISCELLANEOUS_DEFAULT;
	/**
	 * There are two Url parameters with the same label "Url" but different keys and help. This one
	 * lists the jdbc:hive and jdbc:hive2 forms on port 10000. The next group adds a jdbc:impala
	 * form on port 21050 and uses a default that ends with a slash.
	 */
	public static final TextLiteralCollection.TextLiteral BP_HIVE_URL_NAME;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_URL_DESC;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_URL_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_CLOUDERA_IMPALA_URL_NAME;
	public static final TextLiteralCollection.TextLiteral BP_CLOUDERA_IMPALA_URL_DESC;
	public static final TextLiteralCollection.TextLiteral BP_CLOUDERA_IMPALA_URL_DEFAULT;
	/**
	 * User and password, like the user proxy, schema, table, SerDe jar, and Metastore user and
	 * password parameters, have only a label and help text. None of them has a _DEFAULT literal,
	 * so there is no default field to reference for these.
	 */
	public static final TextLiteralCollection.TextLiteral BP_HIVE_USER_NAME;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_USER_DESC;
	public static final TextLiteralCollection.TextLiteral BP_PASSWORD_NAME;
	public static final TextLiteralCollection.TextLiteral BP_PASSWORD_DESC;
	/**
	 * The Kerberos settings are split: keytab file and user proxy here, and the configuration file
	 * further down next to the Java library directory. The FAQ answer in each description names
	 * all three, together with Miscellaneous, as the security parameters.
	 */
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_KEYTAB_FILE_NAME;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_KEYTAB_FILE_DESC;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_KEYTAB_FILE_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_USER_PROXY_NAME;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_USER_PROXY_DESC;
	/**
	 * Schema and table filters plus the SerDe jar list. The help texts for schema and table
	 * describe the same semicolon-separated pattern syntax, so a change to one usually needs the
	 * same change in the other.
	 */
	public static final TextLiteralCollection.TextLiteral BP_HIVE_SCHEMA_NAME;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_SCHEMA_DESC;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_TABLE_NAME;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_TABLE_DESC;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_SERDE_JARS_NAME;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_SERDE_JARS_DESC;

	/**
	 * The Java library directory and the Kerberos configuration file are the two parameters in
	 * this group. Each has a label, help text and a default literal.
	 */
	public static final TextLiteralCollection.TextLiteral BP_JAVA_DRIVER_DIR_NAME;
	public static final TextLiteralCollection.TextLiteral BP_JAVA_DRIVER_DIR_DESC;
	public static final TextLiteralCollection.TextLiteral BP_JAVA_DRIVER_DIR_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_CONFIG_FILE_NAME;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_CONFIG_FILE_DESC;
	public static final TextLiteralCollection.TextLiteral BP_KERBEROS_CONFIG_FILE_DEFAULT;

	/**
	 * These six parameter groups describe a second JDBC connection, to the Metastore database:
	 * driver directory, driver class, URL, database name, user and password. It is separate from
	 * the Hive connection above. The asterisk ending three of the labels is part of the label text
	 * itself.
	 */
	public static final TextLiteralCollection.TextLiteral BP_JDBC_DRIVER_DIR_NAME;
	public static final TextLiteralCollection.TextLiteral BP_JDBC_DRIVER_DIR_DESC;
	public static final TextLiteralCollection.TextLiteral BP_JDBC_DRIVER_DIR_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_DRIVER_CLASS_NAME;
	public static final TextLiteralCollection.TextLiteral BP_DRIVER_CLASS_DESC;
	public static final TextLiteralCollection.TextLiteral BP_DRIVER_CLASS_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_JDBC_URL_NAME;
	public static final TextLiteralCollection.TextLiteral BP_JDBC_URL_DESC;
	public static final TextLiteralCollection.TextLiteral BP_JDBC_URL_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_METASTORE_DBNAME_NAME;
	public static final TextLiteralCollection.TextLiteral BP_METASTORE_DBNAME_DESC;
	public static final TextLiteralCollection.TextLiteral BP_METASTORE_DBNAME_DEFAULT;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_USER_META_NAME;
	public static final TextLiteralCollection.TextLiteral BP_HIVE_USER_META_DESC;
	public static final TextLiteralCollection.TextLiteral BP_PASSWORD_META_NAME;
	public static final TextLiteralCollection.TextLiteral BP_PASSWORD_META_DESC;

	/**
	 * Message templates, with the kind shown by the prefix: ERR_, WRN_, MSG_, DBG_ and SQL_.
	 * Numbered placeholders such as {0} and {1} mark where callers' values go. The index, not the
	 * position in the sentence, decides which argument fills a slot, so callers must keep the same
	 * argument order when a text is reworded.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_EXECUTING_QUERY_FAILED;
	public static final TextLiteralCollection.TextLiteral ERR_REMOTE_JAR_NOT_FOUND;
	public static final TextLiteralCollection.TextLiteral MSG_DRIVER_INFO;
	public static final TextLiteralCollection.TextLiteral MSG_CONNECTION_FAILED;
	public static final TextLiteralCollection.TextLiteral DBG_CONNECTED;
	public static final TextLiteralCollection.TextLiteral MSG_LOADING_SCHEMAS;
	public static final TextLiteralCollection.TextLiteral MSG_LOADING_CLASSIFIERS;
	public static final TextLiteralCollection.TextLiteral MSG_LOADING_METADATA_FROM_DBMS;
	public static final TextLiteralCollection.TextLiteral ERR_NAME_COLLISION;
	public static final TextLiteralCollection.TextLiteral MSG_SET_MODELPROP;
	public static final TextLiteralCollection.TextLiteral MSG_CREATING_METAORIGIN;
	public static final TextLiteralCollection.TextLiteral MSG_CREATING_CLASSFIERS;
	public static final TextLiteralCollection.TextLiteral MSG_CREATING_FEATURES;
	public static final TextLiteralCollection.TextLiteral MSG_CREATING_INDEXES;
	public static final TextLiteralCollection.TextLiteral MSG_CREATING_STATEMENT;
	public static final TextLiteralCollection.TextLiteral WRN_EMPTY_DATASCHEMA;
	public static final TextLiteralCollection.TextLiteral MSG_LOAD_DRIVER_FAILED;
	public static final TextLiteralCollection.TextLiteral WRN_NO_AVAILABLE_SCHEMES;
	public static final TextLiteralCollection.TextLiteral MSG_SCHEMAS_LIST_LOAD_FAILED;
	public static final TextLiteralCollection.TextLiteral MSG_TEST_EXECUTED;
	public static final TextLiteralCollection.TextLiteral MSG_CONNECTION_TEST_FAILED;
	public static final TextLiteralCollection.TextLiteral MSG_LOADING_INDEXES;
	public static final TextLiteralCollection.TextLiteral SQL_EXCEPTION;
	public static final TextLiteralCollection.TextLiteral MSG_START_PARALLEL_TASK;
	public static final TextLiteralCollection.TextLiteral WRN_NON_EMPTY_EXPORT_DIRECTORY;

	/**
	 * Declared on its own and assigned last in the static block. Like every other constant here,
	 * its key is the field name in lower case; new entries that follow the same pattern stay
	 * consistent with the rest.
	 */
	public static final TextLiteralCollection.TextLiteral ERR_LOCATION_COLLISION;

	static {
		// Each description is one + chain of literals, joined into a single string. "\n" ends a
		// line and "\n\n" leaves a blank one. The doubled backslashes in the script path are Java
		// escapes, so the stored text reads ${MODEL_BRIDGE_HOME}\bin\hive_test.bat with single
		// backslashes. The ${...} part is kept as literal characters.
		BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_apachehive_import_description",
				"IMPORTING FROM HIVE USING JDBC.\n" +
				"\n" +
				"This bridge establishes a JDBC connection to the Hive server in order to extract the physical metadata.\n" +
				"In case of a very large Hive database, this bridge can also establish a JDBC connection to the Hive Metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.\n" +
				"\n" +
				"It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.\n" +
				"Please refer to the individual parameter's tool tips for more detailed examples.\n" +
				"\n" +
				"This bridge imports the database server metadata as multi models with one model per schema.\n" +
				"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n" +
				"Note that schema change detection is only optimized (and therefore faster) when using the Hive Metastore JDBC connection (instead of direct Hive JDBC connection).\n" +
				"\n" +
				"If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n" +
				"Please note that when kerberos is enabled in Mapr via Mapr Ticket, the ticket should be placed in /tmp and MAPR_HOME should be set to mapr drivers path and the user id (along with the group id) of the user who is running the bridge should match with the user id (along with the group id) of the user for which ticket is generated in the Mapr Cluster\n" +
				"\n" +
				"FREQUENTLY ASKED QUESTIONS\n" +
				"\n" +
				"Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\n" +
				"A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\n" +
				"In order to test/debug the connectivity to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages, which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages."
				);

		// The FAQ block at the end is repeated in all six descriptions, with small wording
		// differences between copies, such as a doubled space and a missing comma. Each copy is
		// its own literal, so an edit to one FAQ does not reach the others.
		BRIDGE_SPEC_APACHEHIVECLOUDERAENTERPRISE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_apachehiveclouderaenterprise_import_description",
				"IMPORTING FROM CLOUDERA HIVE USING JDBC.\n" +
				"\n" +
				"This bridge establishes a JDBC connection to the Hive server in order to extract the physical metadata.\n" +
				"In case of a very large Hive database, this bridge can also establish a JDBC connection to the Hive Metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.\n" +
				"\n" +
				"It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.\n" +
				"Please refer to the individual parameter's tool tips for more detailed examples.\n" +
				"\n" +
				"This bridge imports the database server metadata as multi models with one model per schema.\n" +
				"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n" +
				"Note that schema change detection is only optimized (and therefore faster) when using the Hive Metastore JDBC connection (instead of direct Hive JDBC connection).\n" +
				"\n" +
				"If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n" +
				"\n" +
				"Also, note that Cloudera enables the Hive2 server by default, so your URL\n"+
				"should look something like: jdbc:hive2://COMPUTER_NAME_OR_IP:10000\n"+
				"\n\n" +
				"Please be sure to specify a JBDC driver and its dependent jar files.\n" +
				"For version 5.1.x  and later, we recommend to download Hive JDBC Connector from Cloudera site\n" +
				"\n" +
				"FREQUENTLY ASKED QUESTIONS\n" +
				"\n" +
				"Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\n" +
				"A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\n" +
				"In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages."
				);

		// The longest description. After the shared opening paragraphs, it lists required driver
		// jar files per driver release, grouped under the directory where they usually live. Each
		// list entry ends with "\n" so that it shows on its own line in the tool tip.
		BRIDGE_SPEC_APACHEHIVECLOUDERAIMPALA_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_apachehiveclouderaimpala_import_description",
				"IMPORTING FROM CLOUDERA IMPALA USING JDBC.\n" +
				"\n" +
				"This bridge establishes a JDBC connection to the Hive server in order to extract the physical metadata.\n" +
				"In case of a very large Hive database, this bridge can also establish a JDBC connection to the Hive Metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.\n" +
				"\n" +
				"It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.\n" +
				"Please refer to the individual parameter's tool tips for more detailed examples.\n" +
				"\n" +
				"This bridge imports the database server metadata as multi models with one model per schema.\n" +
				"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n" +
				"Note that schema change detection is only optimized (and therefore faster) when using the Hive Metastore JDBC connection (instead of direct Hive JDBC connection).\n" +
				"\n" +
				"If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n" +
				"\n" +
				"Please be sure to specify a JBDC driver and its dependent jar files.\n" +
				"\n" +
				"For version 4.x, these jar files are as follows and are typically available under /usr/lib/hive/lib:\n" +
				"- antlr-runtime-X.X.jar\n" +
				"- commons-logging-api-X.X.X.jar\n" +
				"- derby-XX.X.X.X.jar\n" +
				"- hive-exec-X.XX.X-cdh4.X.X.jar\n" +
				"- hive-jdbc-X.XX.X-cdh4.X.X.jar\n" +
				"- hive-metastore-X.XX.X-cdh4.X.X.jar\n" +
				"- hive-service-X.XX.X-cdh4.X.X.jar\n" +
				"- jdo2-api-X.X-ec.jar\n" +
				"- libfb303-X.X.X.jar\n" +
				"- log4j-X.X.XX.jar\n" +
				"- slf4j-api-X.X.X.jar\n" +
				"\n" +
				"Under /usr/lib/hadoop:\n" +
				"- hadoop-common-X.X.X-cdh4.X.X.jar\n" +
				"\n" +
				"Under /usr/lib/impala/lib:\n" +
				"- slf4j-logXjXX-X.X.X.jar\n" +
				"\n\n" +
				"For version 5.1, the required jar files are as follows and typically are available under /usr/lib/hive/lib:\n" +
				"- antlr-runtime-X.X.jar\n" +
				"- commons-logging-X.X.X.jar\n" +
				"- derby-XX.X.X.X.jar\n" +
				"- hive-common-X.XX.X-cdh5.X.X.jar\n" +
				"- hive-exec-X.XX.X-cdh5.X.X.jar\n" +
				"- hive-jdbc-X.XX.X-cdh5.X.X.jar\n" +
				"- hive-metastore-X.XX.X-cdh5.X.X.jar\n" +
				"- hive-service-X.XX.X-cdh5.X.X.jar\n" +
				"- httpclient-X.X.X.jar\n" +
				"- httpcore-X.X.X.jar\n" +
				"- libfb303-X.X.X.jar\n" +
				"- libthrift-X.X.X.jar\n" +
				"- log4j-X.X.XX.jar\n" +
				"slf4j-api-X.X.X.jar\n" +
				"\n" +
				"Under /usr/lib/hadoop:\n" +
				"- hadoop-common-X.X.X-cdh5.X.X.jar\n" +
				"\n" +
				"Under /usr/lib/impala/lib:\n" +
				"- slf4j-logXjXX-X.X.X.jar\n" +
				"\n" +
				"\n" +
				"For version 5.3.x, according to Cloudera docs, add /usr/lib/hive/lib/*.jar and /usr/lib/hadoop/*.jar to your classpath. http://www.cloudera.com/content/cloudera/en/documentation/core/latest/topics/cdh_ig_hive_jdbc_install.html\n" +
				"\n" +
				"For version 5.4.x, the required jar files are as follows and typically are available under /usr/lib/hadoop:\n" +
				"- hadoop-common-X.X.X-cdh5.X.X.jar\n" +
				"\n" +
				"under /usr/lib/hive/lib:\n" +
				"- hive-jdbc-standalone.jar\n" +
				"- log4j-X.X.XX.jar\n" +
				"- slf4j-api-X.X.X.jar\n" +
				"\n" +
				"For version 5.5.x, the required Impala jar files may be downloaded from Cloudera site:\n" +
				"- hive_metastore.jar\n" +
				"- hive_service.jar\n" +
				"- ImpalaJDBC4.jar\n" +
				"- libfb303-0.9.0.jar\n" +
				"- libthrift-0.9.0.jar\n" +
				"- log4j-1.2.14.jar\n" +
				"- ql.jar\n" +
				"- slf4j-api-1.5.11.jar\n" +
				"- slf4j-log4j12-1.5.11.jar\n" +
				"- TCLIServiceClient.jar\n" +
				"- zookeeper-3.4.6.jar\n" +
				"\n" +
				"\n" +
				"FREQUENTLY ASKED QUESTIONS\n" +
				"\n" +
				"Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\n" +
				"A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\n" +
				"In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages."
				);

		// Unlike the text above, this one runs its opening sentences together in one paragraph and
		// lists jar names without the "- " prefix. It then gives a separate bulleted list of extra
		// jars needed when Kerberos is enabled.
		BRIDGE_SPEC_APACHEHIVEHORTONWORKS_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_apachehivehortonworks_import_description",
				"IMPORTING FROM HORTONWORKS HIVE USING JDBC.\n" +
				"\n" +
				"This bridge establishes a JDBC connection to the HortonWorks's Hive server in order to extract the physical metadata. In case of a very large Hive database, this bridge can also establish a JDBC connection to the Hive metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n" +
				"\n" +
				"If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n" +
				"\n" +
				"Also, note that the default sandbox of hortonworks enables the Hive2 server, so your URL should look something like: jdbc:hive2://COMPUTER_NAME_OR_IP:10000"+
				"\n\n" +
				"Please be sure to specify a JDBC driver and its dependent jar files.\n" + 
				"\n" + 
				"For version 1.x, these jar files are as follows and are typically available under /usr/lib/hive/lib: antlr-runtime-X.X.jar\n" +
				"commons-logging-api-X.X.X.jar\n" + 
				"derby-XX.X.X.X.jar\n" + 
				"hive-exec-X.XX.X.X.X.X.X-XXX.jar\n" +
				"hive-jdbc-X.XX.X.X.X.X.X-XXX.jar\n" + 
				"hive-metastore-X.XX.X.X.X.X.X-XXX.jar\n" + 
				"hive-service-X.XX.X.X.X.X.X-XXX.jar\n" + 
				"hive-shims-X.XX.X.X.X.X.X-XXX.jar\n" + 
				"jdo2-api-X.X-ec.jar\n" + 
				"libfb303-X.X.X.jar\n" + 
				"log4j-X.X.XX.jar\n" + 
				"slf4j-api-X.X.X.jar\n" + 
				"slf4j-logXjXX-X.X.X.jar\n" + 
				"\n" +
				"When Kerberos is enabled, it requires extra jar files as follows:\n" +
				"- guava-X.X.X.jar\n" +
				"- commons-collections-X.X.X.jar\n" +
				"- commons-lang-X.X.jar\n" +
				"- commons-configuration-X.X.jar\n" +
				"\n" +
				"\n" +
				"For version 2.2.x and later:\n" +
				"Get the latest Hortonworks JDBC Driver for Apache Hive from the Hortonworks Download page at:\n" +
				"https://hortonworks.com/downloads/\n" +
				"\n" +
				"\n" +
				"FREQUENTLY ASKED QUESTIONS\n" + 
				"\n" + 
				"Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\n" + 
				"A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\n" + 
				"In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages."
				);

		// A shorter description: one overview paragraph, the SerDe note, then the FAQ, with no URL
		// example and no jar lists.
		BRIDGE_SPEC_APACHEHIVEMAPR_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_apachehivemapr_import_description",
				"IMPORTING FROM MAPR HIVE USING JDBC.\n" +
				"\n" +
				"This bridge establishes a JDBC connection to the Mapr's Hive server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the Hive Metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n" +
				"If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n" +
				"\n" +
				"FREQUENTLY ASKED QUESTIONS\n" +
				"\n" +
				"Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\n" +
				"A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\n" +
				"In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages."
		);
		
		// Same layout as the previous literal: overview paragraph, SerDe note and FAQ, with no jar
		// lists. The server named in the first paragraph is what sets it apart.
		BRIDGE_SPEC_APACHEHIVEDATABRICKSENTERPRISE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
				"bridge_spec_apachehivedatabricksenterprise_import_description",
				"IMPORTING FROM MAPR HIVE USING JDBC.\n" +
				"\n" +
				"This bridge establishes a JDBC connection to the Databricks Hive server in order to extract the physical metadata.   In case of a very large hive database, this bridge can also establish a JDBC connection to the Hive Metastore server (see all parameter names starting with Metastore) in order to accelerate the extraction of the physical metadata. It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n" +
				"If you have custom SerDe for one or more of your tables, then they should be part of the Hive class path. You can add them to HIVE_HOME/lib directory so its picked up automatically.  If the Hive cannot find the custom serializer for a given table, then it will throw an exception and the bridge will skip reading metadata for that table.\n" +
				"\n" +
				"FREQUENTLY ASKED QUESTIONS\n" +
				"\n" +
				"Q:  How do I test/debug the Windows JDBC client connection to a secured (e.g. Kerberos) Hadoop Hive server?\n" +
				"A:  In order to establish connection to a secured (e.g. Kerberos) Hadoop Hive server, you must use the proper Hadoop distribution vendor specific URL (parameter Url), and the security related parameters of this bridge (Kerberos configuration file, Keytab file, User proxy, and Miscellaneous). Follow the instructions within each of these parameter's tool tips.\n" +
				"In order to test/debug the connectivity  to a secured (e.g. Kerberos) Hadoop Hive server, you must have access to all the Hadoop server and Kerberos messages which are not always transmitted to the user interface. Therefore, you can use the utility provided at '${MODEL_BRIDGE_HOME}\\bin\\hive_test.bat'. Edit that batch file to provide similar parameters, and run that script to analyze the Hadoop Hive server and Kerberos messages."
		);
		
		BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
		// The help lists each option as a dash, a letter or dotted name, and a value. The \"
		// escapes put real quote marks into the text, so the -v example reads var2="value with
		// spaces" and the -d line reads "true". The -zip option described here is the same option
		// that the WRN_NON_EMPTY_EXPORT_DIRECTORY message refers to as 'zip'.
		BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
				"Specify miscellaneous options identified with a -letter and value.\n" +
				"\n" +
				"For example, -m 4G -f 100 -j -Dname=value -Xms1G\n" +
				"\n" +
				"-f the database driver fetch size  in number of rows (e.g. -f 100)\n" +
				"\n" +
				"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
				"\n" +
				"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
				"\n" +
				"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
				"\n" +
				"-i specify this flag to import Indexes.\n" +
				"\n" +
				"-zip exportFolder folder to store DDL create tables statements as one zip file (e.g -zip c:/temp/ddl)\n" +
				"\n" +
				"-d enables the Kerberos debugging mode that allows you to follow the bridge execution of the Kerberos V5 protocol.\n" +
				"The bridge sets the system property sun.security.krb5.debug to \"true\".\n" +
				"When you have a Kerberos configuration issue please enable the -d option and send the execution log to support.\n" +
				"\n" +
				"-location.skip disable tables connections to external files\n" +
				"\n" +
				"-partition.allsamples imports all table partitions locations samples into [PartitionLocationsWithSamples] property\n" +
				"\n" +
				"-partition.import imports all table partitions locations into a table merged location\n" +
				"\n" +
				"-location.pattern Hive location-based partition directories paths.\n" +
				"The bridge tries to detect partitions automatically for standard partitions locations\n" +
				"when the location contains the Hive table name and partitions names.\n" +
				"\n" +
				"You can extends the detection process for some or all partitions by specifying them in this parameter.\n" +
				"\n" +
				"Specify the Hive partition locations pattern.\n" +
				"Separate multiple paths with the , (or ;) character.\n" +
				"\n" +
				"Examples:\n" +
				"-location.pattern hdfs://localhost:9000/user/hive/warehouse/employee\n" +
				"will created employee dataset even if the employee has any others folders");
		BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
		
		BP_HIVE_URL_NAME = COLLECTION.new TextLiteral("bp_hive_url_name", "Url");
		// Gives two accepted URL schemes, jdbc:hive and jdbc:hive2, both shown with port 10000
		// after the host. There is a blank line between "Example:" and the first URL.
		BP_HIVE_URL_DESC = COLLECTION.new TextLiteral("bp_hive_url_desc", 
				"Enter the jdbc url where hive server is running.\n"
				+ "Example:\n\n"
				+ "jdbc:hive://COMPUTER_NAME_OR_IP:10000\n"
				+ "OR jdbc:hive2://COMPUTER_NAME_OR_IP:10000");
		// The preset value differs from the help example above. It names hostname and portNumber
		// in place of a host and port and ends with a slash, whereas the help examples have no
		// trailing slash.
		BP_HIVE_URL_DEFAULT = COLLECTION.new TextLiteral("bp_hive_url_default", "jdbc:hive2://hostname:portNumber/");

		BP_CLOUDERA_IMPALA_URL_NAME = COLLECTION.new TextLiteral("bp_cloudera_impala_url_name", "Url");
		BP_CLOUDERA_IMPALA_URL_DESC = COLLECTION.new TextLiteral("bp_cloudera_impala_url_desc",
				"Enter the JBDC url where Hive2 server or Impala server is running.\n"
				+ "Example:\n\n"
				+ "jdbc:hive2://COMPUTER_NAME_OR_IP:10000/\n"
				+ "OR\n"
				+ "jdbc:impala://COMPUTER_NAME_OR_IP:21050/");
		// The default equals the first example in the help text just above, character for
		// character, including the trailing slash. Changing one without the other makes the help
		// and the preset disagree.
		BP_CLOUDERA_IMPALA_URL_DEFAULT = COLLECTION.new TextLiteral("bp_cloudera_impala_url_default", 
				"jdbc:hive2://COMPUTER_NAME_OR_IP:10000/");
		
		BP_HIVE_USER_NAME = COLLECTION.new TextLiteral("bp_hive_user_name", "User");
		BP_HIVE_USER_DESC = COLLECTION.new TextLiteral("bp_hive_user_desc", "The Hive username on whose behalf the connection is being made.");
		
		BP_PASSWORD_NAME = COLLECTION.new TextLiteral("bp_password_name", "Password");
		BP_PASSWORD_DESC = COLLECTION.new TextLiteral("bp_password_desc", "The Hive user's password on whose behalf the connection is being made");
		
		BP_KERBEROS_KEYTAB_FILE_NAME = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_name", "Keytab file");
		// The help shows a sample absolute keytab path on a separate line after "Example:",
		// because the string breaks with "\n" before the path.
		BP_KERBEROS_KEYTAB_FILE_DESC = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_desc", 
				"In the case where Kerberos is used for Hive authentication, this option may be used to specify the fully qualified path name to the Kerberos keytab file.  Example:\n"
				+ "/etc/security/keytabs/hive.service.keytab");
		BP_KERBEROS_KEYTAB_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_kerberos_keytab_file_default", "");
		
		BP_KERBEROS_USER_PROXY_NAME = COLLECTION.new TextLiteral("bp_kerberos_user_proxy_name", "User proxy");
		// Only a label and help text; the help asks for either a proxy user or a group name, used
		// when Kerberos secures the Hive connection.
		BP_KERBEROS_USER_PROXY_DESC = COLLECTION.new TextLiteral("bp_kerberos_user_proxy_desc", 
				"In the case where Kerberos is used for Hive authentication, this option may be used to specify a proxy user or group name.");
		
		BP_HIVE_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_hive_schema_name", "Schema");
		// The help describes a semicolon-separated list where % is a wildcard and a NOT prefix
		// excludes a pattern. As the text itself works through it, "A%; NOT %def" keeps schemas
		// starting with A and drops those ending in def. An empty list means all schemas.
		BP_HIVE_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_hive_schema_desc", 
				"Description: you can specify a list of Hive schemas to import.\n" +
				"When the list is empty, all available schemas are imported.\n" +
				"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
				"\n" +
				"You can specify schema name patterns using '%' wilcard symbol or 'NOT' keyword.\n" +
				"\n" +
				"Patterns support inclusions and exclusions.\n" +
				"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
				"- start with A or\n" +
				"- end with B or\n" +
				"- contain C or\n" +
				"- equal D\n" +
				"\n" +
				"To exclude a pattern, prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; NOT %def\"\n" +
				"that imports schemas with name started with 'A' and not ended with 'def'");

		BP_HIVE_TABLE_NAME = COLLECTION.new TextLiteral("bp_hive_table_name", "Table");
		// Mirrors the schema help word for word, apart from "table" in place of "schema" and the
		// sample names sample_07 and sample_08. Keep the two in step when the pattern rules
		// change.
		BP_HIVE_TABLE_DESC = COLLECTION.new TextLiteral("bp_hive_table_desc", 
				"Description: you can specify a list of Hive tables to import.\n" +
				"When the list is empty, all available tables are imported.\n" +
				"The list can have one or more table names separated by semicolons (e.g. sample_07; sample_08).\n" +
				"\n" +
				"You can specify table name patterns using '%' wilcard symbol or 'NOT' keyword.\n" +
				"\n" +
				"Patterns support inclusions and exclusions.\n" +
				"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that:\n" +
				"- start with A or\n" +
				"- end with B or\n" +
				"- contain C or\n" +
				"- equal D\n" +
				"\n" +
				"To exclude a pattern, prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; NOT %def\"\n" +
				"that imports tables with name started with 'A' and not ended with 'def'");

		BP_HIVE_SERDE_JARS_NAME = COLLECTION.new TextLiteral("bp_hive_serde_jars_name", "SerDe jars list");
		// Asks for a semicolon-separated list of full paths to SerDe jars.
		// ERR_REMOTE_JAR_NOT_FOUND is the message for a command whose JAR file is missing on the
		// remote system.
		BP_HIVE_SERDE_JARS_DESC = COLLECTION.new TextLiteral("bp_hive_serde_jars_desc", 
				"This option may be used to specify a semicolon separated list of fully qualified path names to the SerDe jars the bridge will use to execute remotely on the Hive system.");

		BP_JAVA_DRIVER_DIR_NAME = COLLECTION.new TextLiteral("bp_java_driver_dir_name", "Java library directory");
		// The help lists four kinds of content for this directory: distribution-specific JDBC
		// driver jars, Hadoop client jars for Kerberos, Java Cryptography Extension jars, and a
		// bin folder with winutils.exe for Windows.
		BP_JAVA_DRIVER_DIR_DESC = COLLECTION.new TextLiteral("bp_java_driver_dir_desc", 
				"Directory containing JAR files necessary to access HiveServer2:\n" +
				"- JDBC driver JAR files specific for the Hadoop distribution\n" +
				"- Hadoop client JAR files (when using Kerberos secure mode. Usually available at /usr/lib/hadoop/client)\n" +
				"- Java Cryptography Extension JAR files (when using high strength encryption. Usually available at Oracle Java website)\n" +
				"- 'bin' directory with winutils.exe to avoid non-critical exceptions when running on Windows without Hadoop installed\n" +
				"\n" +
				"Generic Apache Hive documentation for HiveServer2 JDBC Clients connectivity: https://cwiki.apache.org/confluence/display/Hive/HiveServer2+Clients#HiveServer2Clients-RunningtheJDBCSampleCode");
		BP_JAVA_DRIVER_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_java_driver_dir_default", "");


		BP_KERBEROS_CONFIG_FILE_NAME = COLLECTION.new TextLiteral("bp_kerberos_config_file_name", "Kerberos configuration file");
		// Help for overriding the client-side Kerberos configuration, with a sample krb5.conf path
		// on its own line.
		BP_KERBEROS_CONFIG_FILE_DESC = COLLECTION.new TextLiteral("bp_kerberos_config_file_desc", 
				"To overwride Kerberos configuration at the client side.  Example:\n"
				+ "/etc/krb5/krb5.conf");
		BP_KERBEROS_CONFIG_FILE_DEFAULT = COLLECTION.new TextLiteral("bp_kerberos_config_file_default", "");
		
		BP_JDBC_DRIVER_DIR_NAME = COLLECTION.new TextLiteral("bp_jdbc_driver_dir_name", "Metastore JDBC Driver location");
		// The help text starts with "\n", so it opens with an empty line before the sentence
		// saying that every jar in the chosen folder is added to the class path.
		BP_JDBC_DRIVER_DIR_DESC = COLLECTION.new TextLiteral("bp_jdbc_driver_dir_desc", 
			"\n" + 
			"It's very important to specify valid JARs folder location.  All JARs will be added to the CLASSPATH from this folder."
			);
		BP_JDBC_DRIVER_DIR_DEFAULT = COLLECTION.new TextLiteral("bp_jdbc_driver_dir_default", "");

		BP_DRIVER_CLASS_NAME = COLLECTION.new TextLiteral("bp_driver_class_name", "Metastore JDBC Driver class*");
		// Tells the user to copy the javax.jdo.option.ConnectionDriverName value from
		// hive-site.xml. The sample class is the MySQL driver, com.mysql.jdbc.Driver.
		BP_DRIVER_CLASS_DESC = COLLECTION.new TextLiteral("bp_driver_class_desc", 
			"Please copy/paste here 'javax.jdo.option.ConnectionDriverName' value from your hive-site.xml\n" + 
			"Usually, this file is located in '/etc/alternatives/hive-conf'\n" +
			"or in an another place depends on you Hadoop/Hive configuration\n" +
			"\n" +
			"Examples:\n" +
			"com.mysql.jdbc.Driver"
			);
		BP_DRIVER_CLASS_DEFAULT = COLLECTION.new TextLiteral("bp_driver_class_default", "");

		BP_JDBC_URL_NAME = COLLECTION.new TextLiteral("bp_jdbc_url_name", "Metastore JDBC URL*");
		// Points to the javax.jdo.option.ConnectionURL property in hive-site.xml and gives a
		// MySQL-style URL as the example.
		BP_JDBC_URL_DESC = COLLECTION.new TextLiteral("bp_jdbc_url_desc", 
				"Please find 'javax.jdo.option.ConnectionURL' value from your hive-site.xml\n" + 
				"and define connection to DB server (mySQL, PostgreSQL,.. etc.) URL\n" +
				"\n" +
				"(Example:jdbc:mysql://127.0.0.1)\n"+
				"\n" +
				"Usually, this file is located in '/etc/alternatives/hive-conf'\n" +
				"or in an another place depends on you Hadoop/Hive configuration"
				);
		BP_JDBC_URL_DEFAULT = COLLECTION.new TextLiteral("bp_jdbc_url_default", "");

		BP_METASTORE_DBNAME_NAME = COLLECTION.new TextLiteral("bp_metastore_dbname_name", "Metastore Database name*");
		// Points to the same javax.jdo.option.ConnectionURL property as the URL help, here as the
		// source of the Metastore database name.
		BP_METASTORE_DBNAME_DESC = COLLECTION.new TextLiteral("bp_metastore_dbname_desc", 
			"Please check 'javax.jdo.option.ConnectionURL' value from your hive-site.xml to determine Hive Metastore Database name\n" +
			"Usually, this file is located in '/etc/alternatives/hive-conf'\n" +
			"or in an another place depends on you Hadoop/Hive configuration"
			);
		BP_METASTORE_DBNAME_DEFAULT = COLLECTION.new TextLiteral("bp_metastore_dbname_default", "");

		BP_HIVE_USER_META_NAME = COLLECTION.new TextLiteral("bp_hive_user_meta_name", "Metastore User");
		// Metastore credentials are separate from the Hive user and password above, because the
		// Metastore is reached through its own database connection.
		BP_HIVE_USER_META_DESC = COLLECTION.new TextLiteral("bp_hive_user_meta_desc", "The Hive Metastore database username on whose behalf the connection is being made.");

		BP_PASSWORD_META_NAME = COLLECTION.new TextLiteral("bp_password_meta_name", "Metastore Password");
		BP_PASSWORD_META_DESC = COLLECTION.new TextLiteral("bp_password_meta_desc", "The Hive Metastore database user's password on whose behalf the connection is being made");
		
		// {0} takes the query text and {1} the error, so a failure reads as the query first and
		// the error after it.
		ERR_EXECUTING_QUERY_FAILED = COLLECTION.new TextLiteral("err_executing_query_failed", "Failed executing query: {0}; Error: {1}");
		// Takes one argument, the command that referred to a JAR file missing on the remote
		// system.
		ERR_REMOTE_JAR_NOT_FOUND = COLLECTION.new TextLiteral("err_remote_jar_not_found", "Command: {0} - the JAR file does not exists on the remote system.");
		// Takes four values in order: driver name, version text, major number and minor number.
		// With the arguments "org.example.Driver", "2.1", 2 and 1, it reads: Loaded JDBC driver
		// 'org.example.Driver'. Version: '2.1' (major:2 minor:1).
		MSG_DRIVER_INFO = COLLECTION.new TextLiteral("msg_driver_info", "Loaded JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3})");
		// {0} is the URL that was tried and {1} the failure reason, so the user sees which URL
		// failed.
		MSG_CONNECTION_FAILED = COLLECTION.new TextLiteral("msg_connection_failed", "Connection to the Hive (with URL {0}) failed: {1}");
		DBG_CONNECTED = COLLECTION.new TextLiteral("dbg_connected", "Connected to the Hive.");
		MSG_LOADING_SCHEMAS = COLLECTION.new TextLiteral("msg_loading_schemas", "Loading schemas");
		MSG_LOADING_CLASSIFIERS = COLLECTION.new TextLiteral("msg_loading_classifiers", "Loading classifiers");
		MSG_LOADING_METADATA_FROM_DBMS = COLLECTION.new TextLiteral("msg_loading_metadata_from_dbms", "Loading metadata from '{0}'.");
		// The placeholders are used out of order. {0} and {1} are the parent's kind and name,
		// while {2} and {3} are the kind and name of the item that already exists. With "schema",
		// "sales", "table" and "orders", it reads: There already exists a table with the name
		// 'orders' in the parent schema 'sales'.
		ERR_NAME_COLLISION = COLLECTION.new TextLiteral("err_name_collision", "There already exists a {2} with the name '{3}' in the parent {0} '{1}'");
		MSG_SET_MODELPROP = COLLECTION.new TextLiteral("msg_set_modelprop", "Setting model properties");
		MSG_CREATING_METAORIGIN = COLLECTION.new TextLiteral("msg_creating_metaorigin", "Creating meta origin");
		// These four progress messages each take one count in {0}. For the index message, the
		// count is index members rather than indexes, so 12 reads "Creating indexes (12 index
		// members)".
		MSG_CREATING_CLASSFIERS = COLLECTION.new TextLiteral("msg_creating_classfiers", "Creating classifiers ({0} items)");
		MSG_CREATING_FEATURES = COLLECTION.new TextLiteral("msg_creating_features", "Creating features ({0} items)");
		MSG_CREATING_INDEXES = COLLECTION.new TextLiteral("msg_creating_indexes", "Creating indexes ({0} index members)");
		MSG_CREATING_STATEMENT = COLLECTION.new TextLiteral("msg_creating_statement", "Init views statement ({0} items)");
		// {0} is the name of the schema that had nothing to import and was skipped.
		WRN_EMPTY_DATASCHEMA = COLLECTION.new TextLiteral("wrn_empty_dataschema", "The empty database schema '{0}' is ignored.");
		// This message and the next four take no arguments, so they read the same every time they
		// are shown.
		MSG_LOAD_DRIVER_FAILED = COLLECTION.new TextLiteral("msg_load_driver_failed", "The JDBC driver could not be loaded. Please see the bridge information.");
		WRN_NO_AVAILABLE_SCHEMES = COLLECTION.new TextLiteral("wrn_no_available_schemes", "Cannot access any schema in the database. Please change the user access rights and try again.");
		MSG_SCHEMAS_LIST_LOAD_FAILED = COLLECTION.new TextLiteral("msg_schemas_list_load_failed", "Could not load schema list.");
		MSG_TEST_EXECUTED = COLLECTION.new TextLiteral("msg_test_executed", "Testing the database connection");
		MSG_CONNECTION_TEST_FAILED = COLLECTION.new TextLiteral("msg_connection_test_failed", "Could not open the database driver connection.");
		MSG_LOADING_INDEXES = COLLECTION.new TextLiteral("msg_loading_indexes", "Loading indexes");
		// Wraps the exception text in {0}, followed by a full stop.
		SQL_EXCEPTION = COLLECTION.new TextLiteral("sql_exception", "SqlException was thrown: {0}.");
		// Takes a count, a kind of object and a task count, in that order. With 120, "tables" and
		// 4, it reads: Start to load 120 hive tables in 4 parallel tasks.
		MSG_START_PARALLEL_TASK = COLLECTION.new TextLiteral("msg_start_parallel_task", "Start to load {0} hive {1} in {2} parallel tasks");
		
		// {0} is the export directory. The message says the zip option is ignored when that
		// directory already has content.
		WRN_NON_EMPTY_EXPORT_DIRECTORY = COLLECTION.new TextLiteral("wrn_non_empty_export_directory", "The Directory '{0}' is not empty - option 'zip' will be ignored");

		// {0} is the external connection file and {1} the table whose location conflicted.
		ERR_LOCATION_COLLISION = COLLECTION.new TextLiteral("err_location_collision", "External connection file '{0}' for table '{1}' could not be created due to location conflicts.");
	}
}
