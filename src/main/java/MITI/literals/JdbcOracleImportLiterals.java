/*
 * Supplies the user-facing text for an Oracle JDBC metadata import: a bridge description, a
 * display name, description and sometimes a default value for each connection or filter parameter,
 * and one warning message. Each public constant is created with COLLECTION.new TextLiteral, so it
 * is an inner-class instance tied to the single shared collection object. Each literal pairs a
 * lookup key, which is the lowercase form of its field name (for example BP_ORACLE_PORT_DEFAULT
 * uses "bp_oracle_port_default"), with its English text. Defaults are held as text, so the port
 * default is the string "1521" and not a number. Static fields initialize in the order they are
 * written, so COLLECTION must stay declared above every literal. If it moved below them, it would
 * still be null when the literals are built, and the qualified new would throw a
 * NullPointerException during class initialization.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Literals for class 'JdbcOracleImport'
 */
public class JdbcOracleImportLiterals extends TextLiteralCollection
{
	// Class constructor
	private JdbcOracleImportLiterals()
	{
		// Because the constructor is private, the static COLLECTION field holds the only instance
		// of this class. Every literal in this file is therefore attached to that one object, and
		// the name "JdbcOracleImport" passed here is the value the base collection receives for
		// all of them.
		super("JdbcOracleImport");
	}

	/**
	 * Collection with the literals
	 */
	private static TextLiteralCollection COLLECTION = new JdbcOracleImportLiterals();

	/**
	 * Bridge description
	 */
	public static final TextLiteral BRIDGE_SPEC_JDBCORACLE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral
	(
		"bridge_spec_jdbcoracle_import_description"
		,"IMPORTING FROM AN ORACLE DATABASE USING JDBC.\n"
		 +"\n"
		 +"This bridge establishes a JDBC connection to an Oracle database server in order to extract the physical metadata.\n"
		 +"\n"
		 +"It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge.\n"
		 +"Please refer to the individual parameter's tool tips for more detailed examples.\n"
		 +"\n"
		 +"This bridge imports the database server metadata as multi models with one model per schema.\n"
		 +"Further imports (incremental harvesting) will detect changes in schema to only import changed schemas (reusing already harvested unchanged schemas).\n"
		 +"\n"
		 +"Important note about permissions:\n"
		 +"The user should have permission to create a session as well as role SELECT_CATALOG_ROLE assigned.\n"
		 +"Alternatively, the user may have SELECT permission granted for every individual system table that the bridge queries metadata from:\n"
		 +"grant create session to [user];\n"
		 +"grant select on all_users to [user];\n"
		 +"grant select on dba_objects to [user];\n"
		 +"grant select on dba_tab_comments to [user];\n"
		 +"grant select on dba_external_locations to [user];\n"
		 +"grant select on dba_directories to [user];\n"
		 +"grant select on dba_mviews to [user];\n"
		 +"grant select on dba_clu_columns to [user];\n"
		 +"grant select on dba_tab_columns to [user];\n"
		 +"grant select on dba_col_comments to [user];\n"
		 +"grant select on dba_constraints to [user];\n"
		 +"grant select on dba_cons_columns to [user];\n"
		 +"grant select on dba_indexes to [user];\n"
		 +"grant select on dba_ind_columns to [user];\n"
		 +"grant select on dba_procedures to [user];\n"
		 +"grant select on dba_synonyms to [user];\n"
		 +"grant select on dba_views to [user];\n"
		 +"grant select on dba_source to [user];\n"
		 +"grant select on dba_triggers to [user];\n"
		 +"grant select on dba_arguments to [user];\n"
		 +"grant select on dba_sequences to [user];\n"
		 +"grant select on dba_dependencies to [user];\n"
		 +"grant select on V_$INSTANCE to [user];\n"
		 +"grant select on v_$database to [user];\n"
		 +"grant select on dba_type_attrs to [user];\n"
		 +"\n"
		 +"Important note about Cursors:\n"
		 +"Importing the metadata structure of a database is a highly recursive activity that is an unusual type of access for a database. Hence, most Oracle databases are not tuned for this type of access. The result is often a message like:\n"
		 +"\n"
		 +"ORA-01000: maximum open cursors exceeded\n"
		 +"The recommended solution is to contact the Oracle DBA and request an increase in the setting for open_cursors in init.ora.\n"
		 +"\n"
		 +"Driver details:\n"
		 +"- driver name: Oracle Database 12c Release 1 JDBC Drive (oracle.jdbc.driver.OracleDriver)\n"
		 +"- driver version / build: 12c / 12.1.0.2.0\n"
		 +"- file name: ojdbc7.jar (3,698,857 bytes)\n"
	 	 +"- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/oracle"
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_NAME = COLLECTION.new TextLiteral
	(
		"bp_driver_location_name"
		,"Driver location"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DESC = COLLECTION.new TextLiteral
	(
		"bp_driver_location_desc"
		,"This parameter is optional.\n"
		 +"\n"
		 +"By default, all necessary JARs will be loaded from:\n"
		 +"'${MODEL_BRIDGE_HOME}/java/Jdbc/oracle'\n"
		 +"\n"
		 +"However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n"
		 +"\n"
		 +"The 'oracle.jdbc.driver.OracleDriver' JDBC driver with the 'Oracle JDBC driver' name is required."
	);

	/**
	 * Parameter default value
	 */
	public static final TextLiteral BP_DRIVER_LOCATION_DEFAULT = COLLECTION.new TextLiteral
	(
		"bp_driver_location_default"
		,""
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_ORACLE_HOST_NAME = COLLECTION.new TextLiteral
	(
		"bp_oracle_host_name"
		,"Host"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_ORACLE_HOST_DESC = COLLECTION.new TextLiteral
	(
		"bp_oracle_host_desc"
		,"Host name or IP address where Oracle database server is running. Please, check examples 1 and 2.\n"
		 +"OR\n"
		 +"Full qualified JDBC connection string for Oracle JDBC driver. Please, check example 3.\n"
		 +"\n"
		 +"Example #1:\n"
		 +"someservername.example\n"
		 +"\n"
		 +"Example #2:\n"
		 +"203.0.113.20\n"
		 +"\n"
		 +"Example #3:\n"
		 +"jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)(ADDRESS=(PROTOCOL=TCP)(HOST=oracleserver1)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=oracleserver2)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=oracleserver3)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=orcl)))"
	);

	/**
	 * Parameter default value
	 */
	public static final TextLiteral BP_ORACLE_HOST_DEFAULT = COLLECTION.new TextLiteral
	(
		"bp_oracle_host_default"
		,"localhost"
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_ORACLE_PORT_NAME = COLLECTION.new TextLiteral
	(
		"bp_oracle_port_name"
		,"Port"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_ORACLE_PORT_DESC = COLLECTION.new TextLiteral
	(
		"bp_oracle_port_desc"
		,"Oracle database engine service port number. Default value is 1521."
	);

	/**
	 * Parameter default value
	 */
	public static final TextLiteral BP_ORACLE_PORT_DEFAULT = COLLECTION.new TextLiteral
	(
		"bp_oracle_port_default"
		,"1521"
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_ORACLE_SERVICE_NAME = COLLECTION.new TextLiteral
	(
		"bp_oracle_service_name"
		,"Service"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_ORACLE_SERVICE_DESC = COLLECTION.new TextLiteral
	(
		"bp_oracle_service_desc"
		,"Oracle service name."
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_ORACLE_USER_NAME = COLLECTION.new TextLiteral
	(
		"bp_oracle_user_name"
		,"User"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_ORACLE_USER_DESC = COLLECTION.new TextLiteral
	(
		"bp_oracle_user_desc"
		,"The database username on whose behalf the connection is being made.\n"
		 +"The user should have permission to create a session as well as role SELECT_CATALOG_ROLE assigned.\n"
		 +"Alternatively, the user may have SELECT permission granted for every individual system table that the bridge queries metadata from:\n"
		 +"grant create session to [user];\n"
		 +"grant select on all_users to [user];\n"
		 +"grant select on dba_objects to [user];\n"
		 +"grant select on dba_tab_comments to [user];\n"
		 +"grant select on dba_external_locations to [user];\n"
		 +"grant select on dba_directories to [user];\n"
		 +"grant select on dba_mviews to [user];\n"
		 +"grant select on dba_clu_columns to [user];\n"
		 +"grant select on dba_tab_columns to [user];\n"
		 +"grant select on dba_col_comments to [user];\n"
		 +"grant select on dba_constraints to [user];\n"
		 +"grant select on dba_cons_columns to [user];\n"
		 +"grant select on dba_indexes to [user];\n"
		 +"grant select on dba_ind_columns to [user];\n"
		 +"grant select on dba_procedures to [user];\n"
		 +"grant select on dba_synonyms to [user];\n"
		 +"grant select on dba_views to [user];\n"
		 +"grant select on dba_source to [user];\n"
		 +"grant select on dba_triggers to [user];\n"
		 +"grant select on dba_arguments to [user];\n"
		 +"grant select on dba_sequences to [user];\n"
		 +"grant select on dba_dependencies to [user];\n"
		 +"grant select on V_$INSTANCE to [user];\n"
		 +"grant select on v_$database to [user];"
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_ORACLE_SCHEMA_NAME = COLLECTION.new TextLiteral
	(
		"bp_oracle_schema_name"
		,"Schema"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_ORACLE_SCHEMA_DESC = COLLECTION.new TextLiteral
	(
		"bp_oracle_schema_desc"
		,"You can specify a list of database schemas (users) to import and skip.\n"
		 +"When the list is empty all available schemas are imported except 'system' schemas (see below).\n"
		 +"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
		 +"You can specify schema name patterns using SQL LIKE or Oracle Regular expression syntax.\n"
		 +"Patterns support inclusions and exclusions.\n"
		 +"\n"
		 +"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"
		 +"- start with A or\n"
		 +"- end with B or\n"
		 +"- contain C or\n"
		 +"- equal D\n"
		 +"\n"
		 +"Note: when a pattern has special characters, like spaces, enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n"
		 +"\n"
		 +"To exclude a pattern, prefix it with \"NOT\". Here is an example of exclusion syntax:\n"
		 +"\"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"
		 +"that contributes to the following SQL filter:\n"
		 +"\"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n"
		 +"\n"
		 +"You can filter schema names using the regular expressions syntax supported by the Oracle's REGEXP_LIKE() function. The '^Ste(v|ph)en$' pattern returns schemas with a name of Steven or Stephen\n"
		 +"(where name begins with Ste and ends with en and in between is either v or ph).\n"
		 +"Here is an example using the regular expression filter REGEXP_LIKE:\n"
		 +"'^Ste(v|ph)en$'.\n"
		 +"It contributes to the following SQL filter:\n"
		 +"\"WHERE REGEXP_LIKE (name, '^Ste(v|ph)en$'\"\n"
		 +"System users (e.g. SYS) and all objects they own are ignored by default.\n"
		 +"Oracle 12c depicts with Y in DBA_USERS.ORACLE_MAINTAINED users that it manages (system/internal schemas).\n"
		 +"Oracle 10g and 11g define a list of all system users in http://docs.oracle.com/cd/E11882_01/server.112/e10575/tdpsg_user_accounts.htm#TDPSG20030.\n"
		 +"See Predefined Administrative and Predefined Non-Administrative User Accounts, but not Predefined Sample Schema User Accounts.\n"
		 +"\n"
		 +"A schema is 'internal' when it uses 'SYSTEM' or 'SYSAUX' default tablespaces or has a name in the list:\n"
		 +"\n"
		 +"'ANONYMOUS','BI','CTXSYS','DBSNMP','DIP','DMSYS','EXFSYS','LBACSYS','MDDATA','MDSYS','MGMT_VIEW','ODM','ODM_MTR','OLAPSYS','ORDPLUGINS','ORDSYS','OUTLN','OWBRT_SYS','OASPUBLIC','OLAPSYS','PM','REP_OWNER','SI_INFORMTN_SCHEMA','SYS','SYSMAN','SYSTEM','TRACESRV','TSMSYS','WMSYS','WEBSYS','WK_PROXY','WKSYS','WK_TEST','XDB','FLOWS_FILES','WKSYS','WKPROXY','OWBSYS','XS$NULL','WK_TEST','ORACLE_OCM','SH','OE','IX','SPATIAL_CSW_ADMIN_USR','SPATIAL_WFS_ADMIN_USR','APEX_PUBLIC_USER','HR','TECP_SYS','SYSBACKUP','SYSKM','AUDSYS','OJVMSYS'\n"
		 +"\n"
		 +"The above list includes demo or system schemas that come with the database and not usually created by users.   When you need to import a schema in the list or define the list manually you can use an exclusion pattern."
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_ORACLE_TABLES_NAME = COLLECTION.new TextLiteral
	(
		"bp_oracle_tables_name"
		,"Tables, Views"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_ORACLE_TABLES_DESC = COLLECTION.new TextLiteral
	(
		"bp_oracle_tables_desc"
		,"Description: you can specify a list of database tables to import.\n"
		 +"When the list is empty all available tables are imported.\n"
		 +"The list can have one or more table names separated by semicolons (e.g. table1; table2).\n"
		 +"You can specify table name patterns by using SQL LIKE or Oracle Regular expressions syntax.\n"
		 +"Patterns support inclusions and exclusions.\n"
		 +"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that: - start with A or\n"
		 +"- end with B or\n"
		 +"- contain C or\n"
		 +"- equal D\n"
		 +"\n"
		 +"Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n"
		 +"\n"
		 +"To exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"  that\n"
		 +"contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n"
		 +"\n"
		 +"You can filter table names using regular expressions syntax supported by the Oracle's REGEXP_LIKE() function. The '^Ste(v|ph)en$' pattern\n"
		 +"returns tables with a name of 'Steven' or 'Stephen' (where name begins with Ste and ends with en and in between is either v or ph).\n"
		 +"Here is an example of regular expression filter REGEXP_LIKE '^Ste(v|ph)en$'.\n"
		 +"It contributes to the following SQL filter: \"WHERE REGEXP_LIKE (name, '^Ste(v|ph)en$'\""
	);

	/**
	 * Parameter name
	 */
	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral
	(
		"bp_miscellaneous_name"
		,"Miscellaneous"
	);

	/**
	 * Parameter description
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral
	(
		"bp_miscellaneous_desc"
		,"Specify miscellaneous options identified with a -letter and value.\n"
		 +"\n"
		 +"For example, -m 4G -f 100 -j -Dname=value -Xms1G\n"
		 +"\n"
		 +"-f the database driver fetch size  in number of rows (e.g. -f 100)\n"
		 +"\n"
		 +"-zip exportFile to store DDL create tables statements (e.g -zip c:/temp/ddl/export.zip)\n"
		 +"\n"
		 +"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
		 +"-s import system objects that are skipped by default (e.g. -s)\n"
		 +"-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
		 +"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
		 +"\n"
		 +"-diff difference detection level (e.g. -diff ikm for disabling checking indexes, keys, classifier and feature maps)\n"
		 +"\n"
		 +"-synonyms disable import of all synonyms\n"
		 +"\n"
		 +"-sl import synonyms features over dblinks by running an additional data query (may requires additional time to import and user permittions to access referenced objects)\n"
		 +"\n"
		 +"-v$instance.instance_name use instance name as database name (applicable for Oracle Real Application Clusters (RAC) databases)\n"
		 +"\n"
		 +"-package.filter database package name filter that uses the same syntax as the \"Tables, Views\" parameter.\n"
		 +"\n"
		 +"-package.cleanup cleanup packages code after parsing to optimize memory using\n"
		 +"\n"
		 +"-sys.prefix removes sys schema names from metadata queries or replace it by an user provided prefix\n"
		 +"  Examples:\n"
		 +"    Miscellaneous = -sys.prefix         // SELECT * FROM dba_objects  \n"
		 +"    Miscellaneous = -sys.prefix meta_   // SELECT * FROM meta_dba_objects\n"
		 +"    Miscellaneous =                     // SELECT * FROM sys.dba_objects"
	);

	/**
	 * Parameter default value
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral
	(
		"bp_miscellaneous_default"
		,""
	);

	/**
	 * Warning message; {0} is the statement
	 */
	public static final TextLiteral WRN_LONG_VIEW_NOT_EXTRACTED = COLLECTION.new TextLiteral
	(
		"wrn_long_view_not_extracted"
		,"Sql text of view/materialized view isn't extracted. select_catalog_role should be granted to the user. Statement: '{0}'"
	);
}
