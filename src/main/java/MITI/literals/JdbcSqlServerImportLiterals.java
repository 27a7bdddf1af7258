/*
 * Holds one fixed set of named text entries for a database import bridge: three long bridge
 * descriptions, label, help-text and default entries for each connection and filter parameter, and
 * one message with two placeholders, {0} and {1}. A single private instance is built when the
 * class is initialized, and every public field is created as an inner TextLiteral of that
 * instance, so all entries belong to the same collection. Each entry pairs a lookup key with its
 * text, and callers read entries through these static final fields rather than by building the
 * collection themselves. Each key is the field name in lower case, for example BP_MSSQL_HOST_NAME
 * uses "bp_mssql_host_name".
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Object oriented abstraction for the text literals of the 'JdbcSqlServerImport' collection
 */
public class JdbcSqlServerImportLiterals extends TextLiteralCollection
{
    /**
     * The constructor is private, so the COLLECTION field below holds the only instance this class
     * makes, and outside code cannot create a second collection under the same name.
     */
    private JdbcSqlServerImportLiterals()
    {
        // Passes the collection name to the superclass. The name is spelled the same as the class
        // name without its "Literals" suffix, so it stays clear which set of entries a collection
        // holds.
        super("JdbcSqlServerImport");
    }
    
    /**
     * This field must stay above every TextLiteral field. Java runs static initializers in the
     * order they appear in the source, and each literal below is created with COLLECTION.new. If
     * this line moved lower, COLLECTION would still be null when those expressions ran, and class
     * initialization would fail with a NullPointerException.
     */
    private static TextLiteralCollection COLLECTION = new JdbcSqlServerImportLiterals();
    
    // Bridge descriptions
    public static final TextLiteral BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcmicrosoftsqlserver_import_description", "IMPORTING FROM A MICROSOFT SQL SERVER DATABASE USING JDBC.\n\nThis bridge establishes a JDBC connection to a SQL Server database server in order to extract the physical metadata.\n\nIt is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.\nPlease refer to the individual parameter's tool tips for more detailed examples.\n\nThis bridge imports the SQL Server metadata as multi models with one model per database instance (not at the schema level).\nFurther imports (incremental harvesting) will detect changes in database instances to only import changed database instances (reusing already harvested unchanged database instances).\n\nImportant note about permissions:\nThe username specified must have the VIEW DEFINITION and CONNECT permissions.\n\nSystem objects are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n\nDriver details:\n- driver name: Microsoft JDBC Driver 7.4 for SQL Server for JVM 64-bits (com.microsoft.sqlserver.jdbc.SQLServerDriver)\n- driver version: 4.5\n- file: mssql-jdbc-7.4.1.jre11.jar (1,219,373 bytes)\n- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/mssql\n\nConnecting with Integrated Authentication On Windows\nThe JDBC URL should include 'integratedSecurity=true' or other settings according to your configuration\nAlso please use 'Miscellaneous' option to specify path for required files as described on docs.microsoft.com.\n-Djava.library.path=C:\\Microsoft JDBC Driver 6.4 for SQL Server\\sqljdbc_<version>\\enu\\auth\\x86\nhttps://docs.microsoft.com/en-us/sql/connect/jdbc/building-the-connection-url?view=sql-server-2017#Connectingintegrated");
    /**
     * This description and the one on the next line repeat the text of the first description word
     * for word. Only the product name changes, in the heading and in the sentences that name the
     * target. A change to the shared wording, such as the permissions note or the driver details,
     * has to be made in all three to keep them the same.
     */
    public static final TextLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATABASE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcmicrosoftazuresqldatabase_import_description", "IMPORTING FROM A MICROSOFT AZURE SQL DATABASE USING JDBC.\n\nThis bridge establishes a JDBC connection to a Azure SQL Database server in order to extract the physical metadata.\n\nIt is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.\nPlease refer to the individual parameter's tool tips for more detailed examples.\n\nThis bridge imports the Azure SQL Database metadata as multi models with one model per database instance (not at the schema level).\nFurther imports (incremental harvesting) will detect changes in database instances to only import changed database instances (reusing already harvested unchanged database instances).\n\nImportant note about permissions:\nThe username specified must have the VIEW DEFINITION and CONNECT permissions.\n\nSystem objects are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n\nDriver details:\n- driver name: Microsoft JDBC Driver 7.4 for SQL Server for JVM 64-bits (com.microsoft.sqlserver.jdbc.SQLServerDriver)\n- driver version: 4.5\n- file: mssql-jdbc-7.4.1.jre11.jar (1,219,373 bytes)\n- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/mssql\n\nConnecting with Integrated Authentication On Windows\nThe JDBC URL should include 'integratedSecurity=true' or other settings according to your configuration\nAlso please use 'Miscellaneous' option to specify path for required files as described on docs.microsoft.com.\n-Djava.library.path=C:\\Microsoft JDBC Driver 6.4 for SQL Server\\sqljdbc_<version>\\enu\\auth\\x86\nhttps://docs.microsoft.com/en-us/sql/connect/jdbc/building-the-connection-url?view=sql-server-2017#Connectingintegrated");
    /**
     * The key follows the same pattern as its two siblings, with only the product segment changed.
     * A fourth variant would need a new key here as well as new text.
     */
    public static final TextLiteral BRIDGE_SPEC_JDBCMICROSOFTAZURESQLDATAWAREHOUSE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbcmicrosoftazuresqldatawarehouse_import_description", "IMPORTING FROM A MICROSOFT AZURE SQL DATA WAREHOUSE USING JDBC.\n\nThis bridge establishes a JDBC connection to a Azure SQL Data Warehouse server in order to extract the physical metadata.\n\nIt is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that runs the bridge.\nPlease refer to the individual parameter's tool tips for more detailed examples.\n\nThis bridge imports the Azure SQL Data Warehouse metadata as multi models with one model per database instance (not at the schema level).\nFurther imports (incremental harvesting) will detect changes in database instances to only import changed database instances (reusing already harvested unchanged database instances).\n\nImportant note about permissions:\nThe username specified must have the VIEW DEFINITION and CONNECT permissions.\n\nSystem objects are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n\nDriver details:\n- driver name: Microsoft JDBC Driver 7.4 for SQL Server for JVM 64-bits (com.microsoft.sqlserver.jdbc.SQLServerDriver)\n- driver version: 4.5\n- file: mssql-jdbc-7.4.1.jre11.jar (1,219,373 bytes)\n- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/mssql\n\nConnecting with Integrated Authentication On Windows\nThe JDBC URL should include 'integratedSecurity=true' or other settings according to your configuration\nAlso please use 'Miscellaneous' option to specify path for required files as described on docs.microsoft.com.\n-Djava.library.path=C:\\Microsoft JDBC Driver 6.4 for SQL Server\\sqljdbc_<version>\\enu\\auth\\x86\nhttps://docs.microsoft.com/en-us/sql/connect/jdbc/building-the-connection-url?view=sql-server-2017#Connectingintegrated");

    // Bridge parameters
    public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
    /**
     * The text starts with a newline, so whatever shows it begins on a blank line. The text says
     * every JAR in the chosen folder joins the classpath and names the driver class that must be
     * among them.
     */
    public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", "\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/mssql'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n\nThe 'com.microsoft.sqlserver.jdbc.SQLServerDriver' JDBC driver with the 'Microsoft JDBC Driver 7.4 for SQL Server' name is required.");
    public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");
    public static final TextLiteral BP_MSSQL_HOST_NAME = COLLECTION.new TextLiteral("bp_mssql_host_name", "Host");
    /**
     * The help text lets this one parameter hold either a plain host name or address, or a whole
     * connection string. It gives four examples, and the fourth shows the certificate host setting
     * the text asks for when encryption is turned on.
     */
    public static final TextLiteral BP_MSSQL_HOST_DESC = COLLECTION.new TextLiteral("bp_mssql_host_desc", "Enter the host name or IP address where MS SQL Server database server is running (examples 1 and 2).  Optionally, the parameter may contain a fully qualified JDBC connection string as defined for MS SQL Server (example 3).\n\nFor Azure SQL Database, bridge requires hostNameInCertificate when specified encrypt=true (example 4).\n\nExample #1:\nsomeservername.com\n\nExample #2:\n203.0.113.20\n\nExample #3:\njdbc:sqlserver://192.168.56.61:1433;databaseName=AdventureWorksDW;integratedSecurity=false;\n\nExample #4:\njdbc:sqlserver://abc.database.windows.net:1433;encrypt=true;trustServerCertificate=false;hostNameInCertificate=*.database.windows.net;loginTimeout=30;");
    /**
     * "localhost" is the only non-empty default among the parameter entries in this class.
     */
    public static final TextLiteral BP_MSSQL_HOST_DEFAULT = COLLECTION.new TextLiteral("bp_mssql_host_default", "localhost");
    public static final TextLiteral BP_MSSQL_PORT_NAME = COLLECTION.new TextLiteral("bp_mssql_port_name", "Port");
    /**
     * The text explains that port and instance overlap. When both are given, the port wins and the
     * instance is ignored.
     */
    public static final TextLiteral BP_MSSQL_PORT_DESC = COLLECTION.new TextLiteral("bp_mssql_port_desc", "MS SQL Server database engine service port number. Default value is 1433.\n\nFor optimal connection performance, you should set the 'Port' option when you connect to a named instance.\nThis will avoid a round trip to the server to determine the port number.\nIf both a 'Port' option and 'Instance' option are used, the 'Port' option will take precedence and the 'Instance' option will be ignored.");
    public static final TextLiteral BP_MSSQL_PORT_DEFAULT = COLLECTION.new TextLiteral("bp_mssql_port_default", "");
    /**
     * The field and key say "service", but the label text shown to users is "Instance". The
     * description on the next line uses the same instance wording.
     */
    public static final TextLiteral BP_MSSQL_SERVICE_NAME = COLLECTION.new TextLiteral("bp_mssql_service_name", "Instance");
    public static final TextLiteral BP_MSSQL_SERVICE_DESC = COLLECTION.new TextLiteral("bp_mssql_service_desc", "MS SQL Server instance name.\n\nSQL Server allow for the installation of multiple database instances per server.\nEach instance is identified by a specific name.\nTo connect to a named instance of SQL Server, you can either specify the port number of the named instance (preferred),\nor you can specify the instance name.");
    public static final TextLiteral BP_MSSQL_SERVICE_DEFAULT = COLLECTION.new TextLiteral("bp_mssql_service_default", "");
    /**
     * User, Database, Schema, and Stored Procedures each have only a name entry and a description
     * entry, with no default entry to go with them.
     */
    public static final TextLiteral BP_MSSQL_USER_NAME = COLLECTION.new TextLiteral("bp_mssql_user_name", "User");
    /**
     * This text describes two ways to sign in. An empty user is meant to switch to integrated
     * security, and a filled-in user signs in with a user name and password. The text gives the
     * shape of the connection string for each case.
     */
    public static final TextLiteral BP_MSSQL_USER_DESC = COLLECTION.new TextLiteral("bp_mssql_user_desc", "The database username on whose behalf the connection is being made.\n\nThe user should have at least the VIEW DEFINITION permission and a permission to CONNECT to the database.\nAlso, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated). In this case, the bridge will attempt to connect with this type of signature:\n\njdbc:sqlserver://; integratedSecurity=true\ninstead of\n\njdbc:sqlserver://; user=userid;password=userpassword\n\nHowever, in order for this to work, the user must have the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.");
    public static final TextLiteral BP_MSSQL_DATABASE_NAME = COLLECTION.new TextLiteral("bp_mssql_database_name", "Database");
    /**
     * The text limits this parameter to a single database name. The message at the end of the
     * class, with its two placeholders, covers the case where several databases were given and
     * only one is imported.
     */
    public static final TextLiteral BP_MSSQL_DATABASE_DESC = COLLECTION.new TextLiteral("bp_mssql_database_desc", "This option can be used as a constraint to import a SQL Server database by specifying one database name.\n\nThe possible values are one database name: only the schemas and tables that belong to this database will be imported.\n\nExample:\nAdventureWorksDW - import tables from the 'AdventureWorksDW' database.");
    public static final TextLiteral BP_MSSQL_SCHEMA_NAME = COLLECTION.new TextLiteral("bp_mssql_schema_name", "Schema");
    /**
     * The pattern syntax here is only text. Nothing in this class reads or checks it. As a worked
     * example from the text, "A%; %B; NOT %SYS" keeps names that match A% or %B, and then also
     * requires each name not to match %SYS.
     */
    public static final TextLiteral BP_MSSQL_SCHEMA_DESC = COLLECTION.new TextLiteral("bp_mssql_schema_desc", "Description: you can specify a list of database schemas to import.\nWhen the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using Microsoft SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"");
    public static final TextLiteral BP_MSSQL_PROCEDURES_NAME = COLLECTION.new TextLiteral("bp_mssql_procedures_name", "Stored Procedures, Functions");
    /**
     * This text follows the schema description line by line, with "operation" in place of
     * "schema". It adds one last paragraph: to import no operations, give a pattern that matches
     * none of them, because an empty list imports all of them.
     */
    public static final TextLiteral BP_MSSQL_PROCEDURES_DESC = COLLECTION.new TextLiteral("bp_mssql_procedures_desc", "You can specify a list of operations (stored procedures and functions) to import from the selected databese.\nWhen the list is empty all available operations will be imported.\nThe list can have one or more operation names separated by semicolons (e.g. operation1; operation2).\nYou can specify operation name patterns using Microsoft SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get operation names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\nIf there is a need to prevent all of the operations from being imported, specify a value that doesn't match any operation's name in the database.");

    // General messages
    public static final TextLiteral MSG_SEVERAL_DB_SPECIFIED = COLLECTION.new TextLiteral("msg_several_db_specified", "Several databases were specified: {0}. The database {1} will be imported.");
}
