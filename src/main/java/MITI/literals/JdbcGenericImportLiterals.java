/*
 * Holds the user-facing texts for a generic JDBC metadata import: a long bridge description, then
 * for each connection or extraction parameter a short label, a help text and a default value, and
 * finally a few error, info and warning messages. Every text is a static final TextLiteral created
 * through the single shared COLLECTION instance, and each pairs a lookup key with its built-in
 * text. Static fields initialize from top to bottom, so COLLECTION is set first and each literal
 * is then bound to it as the class loads.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Subclasses TextLiteralCollection so that its inner TextLiteral type can be created against an
 * instance of this class. All texts are static, so callers reach them as
 * JdbcGenericImportLiterals.BP_URL_JDBC_NAME and so on without holding an instance.
 */
public class JdbcGenericImportLiterals extends TextLiteralCollection {
	/**
	 * Private, so the only instance is the one made for COLLECTION below. It runs while the class
	 * is still initializing, before any literal field is assigned, so code added here would see
	 * every TextLiteral field as null.
	 */
	private JdbcGenericImportLiterals() {
		super("JdbcGenericImport");
	}

	/**
	 * Must stay above every literal. Static initializers run in source order, and COLLECTION.new
	 * on a still-null COLLECTION throws NullPointerException, which would fail class
	 * initialization. Each literal is an inner-class instance and keeps a reference to this
	 * object.
	 */
	private static TextLiteralCollection COLLECTION = new JdbcGenericImportLiterals();
	
	/* End of Collection initialization */

	public static final TextLiteral BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral("bridge_spec_jdbc_import_description", 
			"IMPORTING FROM A GENERIC DATABASE USING JDBC.\n" +
			"\n" +
			"This bridge establishes a JDBC connection to database server in order to extract the physical metadata.\n" +
			"Do not use this generic database import bridge when a dedicated optimized bridge is available for most popular databases such as Oracle, SQL Server, etc. \n" +
			"\n" +
			"It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.\n" +
			"Please refer to the individual parameter tools tips for more detailed examples by database type.\n" +
			"\n" +
			"This bridge imports the database server metadata as multi models with one model per schema.\n" +
			"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n" +
			"\n" +
			"WARNING and DISCLAIMER:\n" +
			"\n" +
			"The implementation of metadata access (vs data access) is very limited when utilizing the generic JDBC driver in use by this bridge.  Indeed, JDBC drivers only provide access to the limited metadata (such as table names and column names) needed for data access.  In order to make sense of more advanced metadata (such as Synonyms, View dependencies, Candidate keys, etc.), more advanced queries  have to be made to the proprietary system tables which are specific to each database. Furthermore, such queries have to be performed  using the native drivers provided by each database vendor. Therefore, we recommend using the dedicated database import bridges to access  metadata from Oracle, IBM DB2 (DB/2 UDB databases), Microsoft SQL Server, Sybase and Teradata.\n" +
			"\n" +
			"In addition, this generic JDBC database bridge has only been tested with Oracle, IBM DB2 (DB/2 UDB databases only), Microsoft SQL Server, Sybase and Teradata, (and again provide  less metadata than the specific database bridges), and no claims are made for metadata access when using this bridge with any other database.\n" +
			"\n" +
			"\n" +
			"FREQUENTLY ASKED QUESTIONS\n" +
			"\n" +
			"Q: How does the bridge load the JDBC driver I want to use?\n" +
			"A: The directory or jar file pathname must be set in the 'Driver path' bridge parameter or in the system CLASSPATH environment variable before starting this bridge.\n" +
			"\n" +
			"\n" +
			"Q: Does my driver require any java security permissions in order to run?\n" +
			"A: Some drivers do require additional security permissions to be granted at runtime. You can grant additional permissions to the driver by editing the 'java.policy' file as below:\n" +
			"\n" +
			"grant codeBase 'file:/C:/oracle/ora9/jdbc/lib/classes12.zip' {\n" +
			"permission java.security.AllPermission;\n" +
			"};\n" +
			"\n" +
			"Please read your driver documentation for details.\n" +
			"\n" +
			"This 'java.policy' file needs to be created in the same directory as the executable,  usually '${MODEL_BRIDGE_HOME}/java'\n" +
			"\n" +
			"\n" +
			"Driver details:\n" +
			"- you may use any JDBC driver that supports JDBC 4.0\n" +
			"- driver JARs location: ${MODEL_BRIDGE_HOME}/java/Jdbc/generic");
	/**
	 * Every key in this file is its field name in lower case; for example, BP_DRIVER_CLASS_NAME
	 * has the key bp_driver_class_name. Keep that rule for new literals so a key can be traced to
	 * its constant. Parameters come as groups: NAME is the short label, DESC the help text and
	 * DEFAULT the initial value.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_NAME = COLLECTION.new TextLiteral("bp_driver_class_name", "Driver class");
	/**
	 * Help text for the driver class parameter. It asks for the fully qualified class name and
	 * lists sample class names per database, one per line, so they can be copied.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_DESC = COLLECTION.new TextLiteral("bp_driver_class_desc", 
			"\n" +
			"The name of the java class that implements the JDBC Driver interface.\n" +
			"\n" +
			"The full name (including the package name) of the class must be specified.\n" +
			"\n" +
			"You may copy and paste the following examples:\n" +
			"\n" +
			"IBM DB2: com.ibm.db2.jcc.DB2Driver\n" +
			"Microsoft Access: sun.jdbc.odbc.JdbcOdbcDriver\n" +
			"Microsoft SQL Server:  com.microsoft.sqlserver.jdbc.SQLServerDriver\n" +
			"Netezza: org.netezza.Driver\n" +
			"Oracle 7: oracle.jdbc.driver.OracleDriver\n" +
			"Oracle 8 Thin:  oracle.jdbc.driver.OracleDriver\n" +
			"Sybase: com.sybase.jdbc3.jdbc.SybDriver\n" +
			"Teradata: sun.jdbc.odbc.JdbcOdbcDriver, or com.teradata.jdbc.TeraDriver if you are intending to import views\n" +
			"PostgreSQL: org.postgresql.Driver");
	/**
	 * The default driver class is one of the sample class names listed in the help text above, so
	 * a user starting from the default sees a value of the documented form.
	 */
	public static final TextLiteral BP_DRIVER_CLASS_DEFAULT = COLLECTION.new TextLiteral("bp_driver_class_default", "sun.jdbc.odbc.JdbcOdbcDriver");
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral("bp_driver_location_name", "Driver location");
	/**
	 * Help text marking the driver location as optional. Without it, the documented default folder
	 * is used; with it, every JAR in the given folder is added to the class path.
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral("bp_driver_location_desc", 
			"\n" +
			"This parameter is optional.\n" +
			"\n" +
			"By default all JARs are located at:\n" +
			"'${MODEL_BRIDGE_HOME}/java/Jdbc/generic'\n" +
			"\n" +
			"However, you may use this parameter to specify different JARs folder location.  All JARs will be added to the CLASSPATH from this folder.");
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral("bp_driver_location_default", "");
	public static final TextLiteral BP_URL_JDBC_NAME = COLLECTION.new TextLiteral("bp_url_jdbc_name", "URL");
	/**
	 * Help text for the connection URL. It gives the general jdbc:subprotocol:subname shape and
	 * one sample URL per database, with upper-case words such as COMPUTER_NAME_OR_IP and PORT left
	 * for the user to replace.
	 */
	public static final TextLiteral BP_URL_JDBC_DESC = COLLECTION.new TextLiteral("bp_url_jdbc_desc", 
			"A JDBC database connection URL has the following syntax:\n" +
			"\n" +
			"jdbc:URLSubProtocol:URLSubName\n" +
			"\n" +
			"This value is driver dependent and database dependent.\n" +
			"\n" +
			"Examples:\n" +
			"\n" +
			"IBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME\n" +
			"IBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME\n" +
			"\n" +
			"Microsoft Access:  jdbc:odbc:YOUR_DSN\n" +
			"\n" +
			"Microsoft SQL Server:  jdbc:sqlserver://COMPUTER_NAME_OR_IP:PORT\n" +
			"\n" +
			"Netezza:  jdbc:netezza://COMPUTER_NAME_OR_IP:PORT/DBname\n" +
			"\n" +
			"Oracle 7 Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:PORT:ORACLE_SID\n" +
			"Oracle 8 Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))\n" +
			"\n" +
			"SyBase:  jdbc:sybase:Tds:COMPUTER_NAME_OR_IP:PORT\n" +
			"\n" +
			"Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native java driver):  jdbc:teradata://COMPUTER_NAME_OR_IP/TMODE=ANSI,CHARSET=UTF8\n" +
			"\n" +
			"PostgreSQL: jdbc:postgresql://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME\n" +
			"\n" +
			"MySQL: jdbc:mysql://COMPUTER_NAME_OR_IP/DATABASE_NAME\n" +
			"\n" +
			"SAP Hana: jdbc:sap://COMPUTER_NAME_OR_IP:DATABASE_TUNNEL_PORT/?autocommit=false\n" +
			"\n" +
			"Informix 12.10.xC3 and earlier:jdbc:informix-sqli://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME:INFORMIXSERVER=DATABASE_SERVER\n" +
			"Informix: jdbc:informix-sqli://COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME");
	/**
	 * The default URL is a template in that same shape. The bracketed [jdbc-prefix] and the
	 * upper-case words are still to be filled in by the user.
	 */
	public static final TextLiteral BP_URL_JDBC_DEFAULT = COLLECTION.new TextLiteral("bp_url_jdbc_default", "jdbc:[jdbc-prefix]:COMPUTER_NAME_OR_IP:PORT/DATABASE_NAME");
	public static final TextLiteral BP_USER_NAME = COLLECTION.new TextLiteral("bp_user_name", "User");
	/**
	 * Help text for the user name. It says the bridge reads system tables rather than data,
	 * advises importing first with a full administrator account and narrowing privileges
	 * afterwards, and notes that the parameter is not required because some connections take
	 * credentials elsewhere or need none.
	 */
	public static final TextLiteral BP_USER_DESC = COLLECTION.new TextLiteral("bp_user_desc", 
			"The database user name on whose behalf the connection is being made.\n" +
			"\n" +
			"Important note about permissions:\n" +
			"This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the user name entered here.\n" +
			"\n" +
			"We do not have any specific instructions as to what are the minimal set of permissions required as it varies from database type to database type, as well as from version to version.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type user name (all permissions), i.e., the same type of user name that is used to create and maintain the DB.   Once the bridge is working properly against a give DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n" +
			"\n" +
			"Note, this parameter is not required.  In the case of Oracle and Microsoft SQL Server one can specify user credentials in the cHost bridge parameter.  In addtion, many Microsoft Access databases allow one to connect without specifying user credentials.\n" +
			"Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated).  In this case, the bridge will attempt to connect with this type of signature:\n" +
			"\n" +
			"jdbc:sqlserver://; integratedSecurity=true\n" +
			"instead of\n" +
			"\n" +
			"jdbc:sqlserver://; user=userid;password=userpassword\n" +
			"\n" +
			"However, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.");
	public static final TextLiteral BP_USER_DEFAULT = COLLECTION.new TextLiteral("bp_user_default", "");
	public static final TextLiteral BP_CATALOG_GENERIC_NAME = COLLECTION.new TextLiteral("bp_catalog_generic_name", "Catalog");
	/**
	 * Help text for the catalog filter. An empty value imports the first catalog the connection
	 * finds, a name limits the import to that catalog's tables, and sources without catalogs
	 * ignore the option.
	 */
	public static final TextLiteral BP_CATALOG_GENERIC_DESC = COLLECTION.new TextLiteral("bp_catalog_generic_desc", 
			"This option can be used as a constraint to import a particular database Catalog by  specifying a catalog name.\n" +
			"Note, that this options will be ignored for JDBC/ODBC sources, which doesn't supports the database catalogs.\n" +
			"The possible values are:\n" +
			"- empty string: The first catalog found with the connection parameters specified will be imported.\n" +
			"- a name: only the tables that belong to this catalog will be imported.\n" +
			"\n" +
			"Example:\n" +
			"catalog1 - import tables from the 'catalog1'.");
	/**
	 * The catalog and schema defaults use JDBC in their names while their labels and help texts
	 * use GENERIC. Their keys still follow the field names, so searching for either group must
	 * cover both words.
	 */
	public static final TextLiteral BP_CATALOG_JDBC_DEFAULT = COLLECTION.new TextLiteral("bp_catalog_jdbc_default", "");
	public static final TextLiteral BP_SCHEMA_GENERIC_NAME = COLLECTION.new TextLiteral("bp_schema_generic_name", "Schema");
	/**
	 * Help text for the schema filter, which takes names separated by semicolons. The example
	 * schema1;schema2 imports tables from both schemas within the chosen catalog, and an empty
	 * value is described as importing every accessible schema, system ones included.
	 */
	public static final TextLiteral BP_SCHEMA_GENERIC_DESC = COLLECTION.new TextLiteral("bp_schema_generic_desc", 
			"This option can be used as a constraint to import a particular database Schema by  specifying a list of schemas separated by semicolon.\n" +
			"\n" +
			"The possible values are:\n" +
			"- empty string: all accessible schemas including system schemas will be imported.\n" +
			"- a name or names: only the tables that belong to this schema(s) will be imported.  \n" +
			"\n" +
			"Example:\n" +
			"schema1;schema2 - import tables from 'schema1' and 'schema2' from selected catalog/database");
	public static final TextLiteral BP_SCHEMA_JDBC_DEFAULT = COLLECTION.new TextLiteral("bp_schema_jdbc_default", "");
	/**
	 * Label of a three-way choice; the three ENUM literals below hold its values.
	 */
	public static final TextLiteral BP_IS_CASE_SENSITIVE_DATABASE_NAME = COLLECTION.new TextLiteral("bp_is_case_sensitive_database_name", "Case sensitivity");
	/**
	 * Help text stating that with Auto the bridge asks the JDBC API whether the database is case
	 * sensitive, and treats it as case insensitive when the driver does not implement that call.
	 */
	public static final TextLiteral BP_IS_CASE_SENSITIVE_DATABASE_DESC = COLLECTION.new TextLiteral("bp_is_case_sensitive_database_desc", 
			"Specify the Database Case sensitivity:\n" +
			"\n" +
			"When the parameter is set to Auto the bridge tried to use the JDBC API to find out if the database is set into the case sensitive mode. If API is not implemented by the driver the bridge assumes the database is Case Insensitive.");
	/**
	 * Choice texts for the case-sensitivity parameter. Its default is declared apart from them,
	 * near the end of the file.
	 */
	public static final TextLiteral BP_IS_CASE_SENSITIVE_DATABASE_ENUM_AUTO = COLLECTION.new TextLiteral("bp_is_case_sensitive_database_enum_auto", "Auto");
	public static final TextLiteral BP_IS_CASE_SENSITIVE_DATABASE_ENUM_CASE_SENSITIVE = COLLECTION.new TextLiteral("bp_is_case_sensitive_database_enum_case_sensitive", "Case Sensitive");
	public static final TextLiteral BP_IS_CASE_SENSITIVE_DATABASE_ENUM_CASE_INSENSITIVE = COLLECTION.new TextLiteral("bp_is_case_sensitive_database_enum_case_insensitive", "Case Insensitive");
	public static final TextLiteral BP_VIEW_DEFINITION_EXTRACTING_SQL_NAME = COLLECTION.new TextLiteral("bp_view_definition_extracting_sql_name", "View definition extracting SQL");
	/**
	 * Help text for the view definition query; an empty query means no links are built between
	 * views and their source tables. Each sample returns three columns: schema (or an empty
	 * string), view name and definition text, in that order. Most samples bind the schema list to
	 * a single IN (?) placeholder.
	 */
	public static final TextLiteral BP_VIEW_DEFINITION_EXTRACTING_SQL_DESC = COLLECTION.new TextLiteral("bp_view_definition_extracting_sql_desc", 
			"Database specific SQL query to retrieve view definition text.  If it is left empty, no relationships between views and their source tables will be built.   This query expects the first parameter to be the view name and, optionally, the second parameter to be the schema name.  Actual query text varies depending on the source database.\n" +
			"\n" +
			"- For IBM DB2 it is:\n" +
			"SELECT CREATOR, NAME, TEXT FROM SYSIBM.SYSVIEWS WHERE CREATOR IN (?)\n" +
			"\n" +
			"- For IBM DB2 AS400 it is:\n" +
			"SELECT TABLE_SCHEMA, TABLE_NAME, VIEW_DEFINITION FROM QSYS2.SYSVIEWS WHERE TABLE_SCHEMA IN (?)\n" +
			"\n" +
			"- For Microsoft SQL Server such query would be:\n" +
			"SELECT s.name, o.name, t.definition FROM sys.sql_modules t INNER JOIN sys.objects o ON (t.object_id=o.object_id) INNER JOIN sys.schemas s ON (o.schema_id=s.schema_id) WHERE o.type IN ('V') AND s.name IN (?)\n" +
			"\n" +
			"- For Netezza it is:\n" +
			"SELECT CURRENT_SCHEMA, VIEWNAME, DEFINITION FROM _V_VIEW WHERE OBJTYPE='VIEW'\n" +
			"\n" +
			"- For Oracle it is:\n" +
			"SELECT OWNER, VIEW_NAME, TEXT FROM ALL_VIEWS WHERE OWNER IN (?)\n" +
			"\n" +
			"- For Teradata it is:\n" +
			"SELECT d.DatabaseName, m.TVMName, CASE WHEN m.CreateText IS NULL THEN m.RequestText ELSE m.CreateText END FROM DBC.TVM m INNER JOIN dbc.dbase d ON(m.DatabaseId=d.DatabaseId) WHERE m.TableKind IN('V') AND d.DatabaseName IN (?)\n" +
			"\n" +
			"- For PostgreSQL it is:\n" +
			"SELECT schemaname, viewname, definition FROM pg_views WHERE schemaname IN (?)\n" +
			"\n" +
			"- For MySQL it is:\n" +
			"SELECT '',TABLE_NAME,VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS\n" +
			"\n" +
			"- For SAP Hana it is:\n" +
			"SELECT SCHEMA_NAME, VIEW_NAME, DEFINITION FROM VIEWS");
	public static final TextLiteral BP_VIEW_DEFINITION_EXTRACTING_SQL_DEFAULT = COLLECTION.new TextLiteral("bp_view_definition_extracting_sql_default", "");
	public static final TextLiteral BP_SYNONYM_EXTRACTING_SQL_NAME = COLLECTION.new TextLiteral("bp_synonym_extracting_sql_name", "Synonyms lineage SQL");
	/**
	 * Help text for the synonym query, which must yield synonym and target names qualified by
	 * schema. Databases marked Not supported have no sample. The other samples select four
	 * columns: synonym schema, synonym name, target schema (or null) and target name. The
	 * bracketed WHERE clause is marked optional.
	 */
	public static final TextLiteral BP_SYNONYM_EXTRACTING_SQL_DESC = COLLECTION.new TextLiteral("bp_synonym_extracting_sql_desc", 
			"Database specific SQL query to retrieve synonym.  This query must returns two columns: full synonym name and full table name.\n" +
			"The Full Name must contains schema name and table name\n" +
			"Actual query text varies depending on the source database.\n" +
			"\n" +
			"Some examples:\n" +
			"\n" +
			"- For IBM DB2 it is:\n" +
			"Not supported.\n" +
			"\n" +
			"- For Microsoft SQL Server:\n" +
			"SELECT s.name, a.name, null, a.base_object_name FROM sys.schemas AS s, sys.synonyms AS a WHERE s.schema_id = a.schema_id\n" +
			"\n" +
			"Result is a result set with two columns in format:\n" +
			"Schema.Synonym; Catalog.Schema.Table ;\n" +
			"\n" +
			"- For Oracle:\n" +
			"SELECT OWNER, SYNONYM_NAME, TABLE_OWNER, TABLE_NAME FROM SYS.DBA_SYNONYMS [WHERE OWNER='SCOTT']\n" +
			"Please, note the query text included in '[' and ']' is optional.\n" +
			"\n" +
			"Result is a result set with two columns in format:\n" +
			"Schema.Synonym; Schema.Table ;\n" +
			"\n" +
			"- For Teradata it is:\n" +
			"Not supported.\n" +
			"\n" +
			"- For MySQL it is:\n" +
			"Not supported.\n" +
			"\n" +
			"- For SAP Hana it is:\n" +
			"SELECT SCHEMA_NAME, SYNONYM_NAME, OBJECT_SCHEMA, OBJECT_NAME FROM SYNONYMS");
	public static final TextLiteral BP_SYNONYM_EXTRACTING_SQL_DEFAULT = COLLECTION.new TextLiteral("bp_synonym_extracting_sql_default", "");
	public static final TextLiteral BP_PROCEDURES_EXTRACTING_SQL_NAME = COLLECTION.new TextLiteral("bp_procedures_extracting_sql_name", "Procedures text SQL");
	/**
	 * Help text for the stored procedure query. Each sample returns schema, routine name and code
	 * text. The first sample has two IN (?) slots, one per UNION ALL branch, and another sorts by
	 * name and then line, so its code comes back as ordered rows.
	 */
	public static final TextLiteral BP_PROCEDURES_EXTRACTING_SQL_DESC = COLLECTION.new TextLiteral("bp_procedures_extracting_sql_desc", 
			"Database specific SQL query to retrieve stored procedures text.  This query must returns two columns: full synonym name and full table name.\n" +
			"The Full Name must contains schema name and table name\n" +
			"Actual query text varies depending on the source database.\n" +
			"\n" +
			"Some examples:\n" +
			"\n" +
			"- For IBM DB2 it is:\n" +
			"SELECT procschema, procname, text FROM syscat.procedures WHERE procschema IN (?) UNION ALL SELECT FUNCSCHEMA, FUNCNAME, BODY FROM syscat.functions WHERE FUNCSCHEMA IN (?)\n" +
			"Result is a result set with three columns in format:\n" +
			"Schema; Procedure; Code;\n" +
			"\n" +
			"- For Microsoft SQL Server:\n" +
			"SELECT s.name, o.name, t.definition FROM sys.sql_modules t INNER JOIN sys.objects o ON (t.object_id=o.object_id) INNER JOIN sys.schemas s ON (o.schema_id=s.schema_id) WHERE o.type IN ('TF','P','FN','IF') AND s.name IN (?)\n" +
			"\n" +
			"Result is a result set with three columns in format:\n" +
			"Schema; Procedure; Code;\n" +
			"\n" +
			"- For Oracle:\n" +
			"SELECT s.owner, s.name, s.text FROM sys.dba_source s INNER JOIN sys.dba_procedures p ON (p.owner=s.owner AND p.object_name=s.name AND p.object_type=s.type)  WHERE s.type IN ('PROCEDURE', 'FUNCTION')  AND s.owner  IN (?)  ORDER BY s.name, s.line\n" +
			"Result is a result set with three columns in format:\n" +
			"Schema; Procedure; Code;\n" +
			"\n" +
			"- For Teradata it is:\n" +
			"Not supported.\n" +
			"\n" +
			"- For MySQL it is:\n" +
			"SELECT '', ROUTINE_NAME, ROUTINE_DEFINITION FROM INFORMATION_SCHEMA.ROUTINES\n" +
			"\n" +
			"- For SAP Hana it is:\n" +
			"SELECT SCHEMA_NAME, PROCEDURE_NAME, DEFINITION FROM PROCEDURES");
	public static final TextLiteral BP_PROCEDURES_EXTRACTING_SQL_DEFAULT = COLLECTION.new TextLiteral("bp_procedures_extracting_sql_default", "");
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral("bp_miscellaneous_name", "Miscellaneous");
	/**
	 * Help text for free-form options, each written as a dash, a letter and a value. It lists -f
	 * for fetch size, -m for memory, -s for system objects, -v for environment variables and -tt
	 * for table types separated by semicolons. -j must come last because everything after it is
	 * passed on as Java command-line options; in the example, both -Dname=value and -Xms1G follow
	 * -j.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral("bp_miscellaneous_desc", 
			"Specify miscellaneous options identified with a -letter and value.\n" +
			"\n" +
			"For example, -m 4G -f 100 -j -Dname=value -Xms1G\n" +
			"\n" +
			"-f the database driver fetch size  in number of rows (e.g. -f 100)\n" +
			"\n" +
			"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
			"-s import system objects that are skipped by default (e.g. -s)\n" +
			"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
			"-tt set JDBC tables types to import (e.g. -tt TABLE;VIEW\"). It helps when the database driver does not support some tables types like EXTERNAL_TABLE\n" +
			"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral("bp_miscellaneous_default", "");
	/**
	 * Default for the case-sensitivity choice defined earlier. It sits here, apart from its label
	 * and choices, and its text matches none of the three choice texts.
	 */
	public static final TextLiteral BP_IS_CASE_SENSITIVE_DATABASE_DEFAULT = COLLECTION.new TextLiteral("bp_is_case_sensitive_database_default", "");
	/**
	 * Message with one {0} slot for the system type that was not recognised. It warns that some
	 * metadata or lineage details may be unavailable.
	 */
	public static final TextLiteral ERR_BAD_SYSTEMTYPE = COLLECTION.new TextLiteral("err_bad_systemtype", "Undefined system type '{0}'. Some metadata or lineage details may be not accessible.");
	/**
	 * Error with no slot, used when table columns were not loaded; it points the user to a
	 * dedicated database bridge.
	 */
	public static final TextLiteral ERR_JDBCDRIVER = COLLECTION.new TextLiteral("err_jdbcdriver", "Table columns were not loaded. Please use the 'Oracle Database (JDBC)'.");
	/**
	 * Info message with one {0} slot for the schemas that were found.
	 */
	public static final TextLiteral INFO_FOUND_SCHEMAS = COLLECTION.new TextLiteral("info_found_schemas", "Found schemas: {0}");
	/**
	 * Warning with one {0} slot naming the default schema imported when no schema was specified.
	 */
	public static final TextLiteral WARN_ONLY_DEFAULT_SCHEMA = COLLECTION.new TextLiteral("warn_only_default_schema", "As no schema has been specified, importing only the default schema: {0}");
}
