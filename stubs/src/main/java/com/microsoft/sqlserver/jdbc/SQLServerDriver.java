/*
 * Stand-in for Microsoft's SQL Server JDBC driver and a SQL Server 2019 server, or an older one (over H2).
 */
package com.microsoft.sqlserver.jdbc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import MITI.stubs.H2VendorDriver;

/**
 * Stand-in for Microsoft's SQL Server JDBC driver (a SQL Server 2019 server, major version 15):
 * jdbc:sqlserver://host[:port][;databaseName=db][;serverVersion=version], the database also from
 * the "database" property (default master), handed on to H2 in MSSQLServer mode, with the sys
 * catalog views that the SQL Server and Azure importers read. The serverVersion (URL or driver
 * property) makes it an older server with that version's catalog: 2008 (10) has no sys.sequences,
 * 2005 (9) neither sys.table_types nor sys.sql_expression_dependencies, and 2000 (8) no sys views
 * but the system tables sysobjects, sysusers, syscolumns and syscomments.
 */
public class SQLServerDriver extends H2VendorDriver {

	static {
		try {
			java.sql.DriverManager.registerDriver(new SQLServerDriver());
		} catch (java.sql.SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public SQLServerDriver() {
		super("jdbc:sqlserver://", ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;NON_KEYWORDS=VALUE", "Microsoft SQL Server", "15.0.2000",
			"CHARACTER VARYING=varchar;CHARACTER=char;CHARACTER LARGE OBJECT=text;BINARY=binary;BINARY VARYING=varbinary;BOOLEAN=bit;TINYINT=tinyint;SMALLINT=smallint;"
				+ "INTEGER=int;BIGINT=bigint;DECIMAL=decimal;NUMERIC=numeric;REAL=real;DOUBLE PRECISION=float;DATE=date;TIME=time;TIMESTAMP=datetime2;UUID=uniqueidentifier");
	}

	@Override
	protected String[] parse(String url, Properties info) {
		String[] parts = url.split(";");
		String database = property(info, "database", property(info, "databaseName", "master"));
		// The real driver has no serverVersion property and reports the version of the server it
		// reaches; here this property, or the URL part, picks an older catalog.
		String version = property(info, "serverVersion", null);
		for (String part : parts) {
			if (part.toLowerCase().startsWith("databasename="))
				database = part.substring(part.indexOf('=') + 1);
			if (part.toLowerCase().startsWith("serverversion="))
				version = part.substring(part.indexOf('=') + 1);
		}
		String[] hostPort = parts[0].split(":");
		return new String[] { hostPort[0], hostPort.length > 1 ? hostPort[1] : "1433", database, version };
	}

	@Override
	protected String[] catalogViews(int major) {
		if (major <= 8)
			return systemTables("FN", true, "SET SCHEMA_SEARCH_PATH sys");
		List<String> views = new ArrayList<>(Arrays.asList(catalogViews()));
		views.removeIf(sql -> major < 11 && sql.contains("VIEW sys.sequences ")
			|| major < 10 && (sql.contains("VIEW sys.table_types ") || sql.contains("VIEW sys.sql_expression_dependencies ")));
		return views.toArray(new String[0]);
	}

	@Override
	protected String[] catalogViews() {
		String table = id("TABLE_SCHEMA || '.' || TABLE_NAME");
		// These views hold fewer facts than SQL Server's. sys.databases lists only the current
		// database, every routine has type P, triggers are never disabled, sys.table_types is
		// always empty, and only table remarks appear as extended properties.
		// sys.sql_expression_dependencies links a view to each object whose double-quoted name
		// occurs in its text, while SQL Server records the references it resolved.
		return new String[] { "CREATE SCHEMA IF NOT EXISTS sys",
			"CREATE ALIAS IF NOT EXISTS DB_NAME FOR 'MITI.stubs.H2VendorDriver.databaseName'",
			"CREATE OR REPLACE VIEW sys.databases AS SELECT CATALOG_NAME AS name FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME",
			"CREATE OR REPLACE VIEW sys.schemas AS SELECT " + id("SCHEMA_NAME") + " AS schema_id, SCHEMA_NAME AS name FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW sys.objects AS SELECT " + table + " AS object_id, TABLE_NAME AS name, " + id("TABLE_SCHEMA")
				+ " AS schema_id, CASE TABLE_TYPE WHEN 'VIEW' THEN 'V' ELSE 'U' END AS type FROM INFORMATION_SCHEMA.TABLES"
				+ " UNION ALL SELECT " + id("ROUTINE_SCHEMA || '.' || ROUTINE_NAME") + ", ROUTINE_NAME, " + id("ROUTINE_SCHEMA") + ", 'P' FROM INFORMATION_SCHEMA.ROUTINES",
			"CREATE OR REPLACE VIEW sys.sql_modules AS SELECT " + table + " AS object_id, VIEW_DEFINITION AS definition FROM INFORMATION_SCHEMA.VIEWS",
			"CREATE OR REPLACE VIEW sys.extended_properties AS SELECT 1 AS class, " + table + " AS major_id, 0 AS minor_id, 'MS_Description' AS name,"
				+ " REMARKS AS \"value\" FROM INFORMATION_SCHEMA.TABLES WHERE REMARKS <> ''",
			"CREATE OR REPLACE VIEW sys.types AS SELECT " + id("DOMAIN_SCHEMA || '.' || DOMAIN_NAME") + " AS user_type_id, " + id("DOMAIN_SCHEMA")
				+ " AS schema_id, DOMAIN_NAME AS name, 1 AS is_user_defined, 0 AS is_table_type FROM INFORMATION_SCHEMA.DOMAINS"
				+ " UNION SELECT " + id("DATA_TYPE") + ", 0, " + typeName("DATA_TYPE") + ", 0, 0 FROM INFORMATION_SCHEMA.COLUMNS",
			"CREATE OR REPLACE VIEW sys.columns AS SELECT " + table + " AS object_id, ORDINAL_POSITION AS column_id, COLUMN_NAME AS name,"
				+ " CASE WHEN DOMAIN_NAME IS NULL THEN " + id("DATA_TYPE") + " ELSE " + id("DOMAIN_SCHEMA || '.' || DOMAIN_NAME") + " END AS user_type_id,"
				+ " CHARACTER_MAXIMUM_LENGTH AS max_length, NUMERIC_SCALE AS scale, IS_NULLABLE = 'YES' AS is_nullable FROM INFORMATION_SCHEMA.COLUMNS",
			"CREATE OR REPLACE VIEW sys.table_types AS SELECT 0 AS type_table_object_id, 0 AS schema_id, '' AS name FROM INFORMATION_SCHEMA.SCHEMATA WHERE 1 = 0",
			"CREATE OR REPLACE VIEW sys.triggers AS SELECT " + id("TRIGGER_SCHEMA || '.' || TRIGGER_NAME") + " AS object_id, TRIGGER_NAME AS name,"
				+ id("EVENT_OBJECT_SCHEMA || '.' || EVENT_OBJECT_TABLE") + " AS parent_id, FALSE AS is_disabled FROM INFORMATION_SCHEMA.TRIGGERS",
			"CREATE OR REPLACE VIEW sys.synonyms AS SELECT SYNONYM_NAME AS name, " + id("SYNONYM_SCHEMA") + " AS schema_id,"
				+ " '[' || SYNONYM_FOR_SCHEMA || '].[' || SYNONYM_FOR || ']' AS base_object_name FROM INFORMATION_SCHEMA.SYNONYMS",
			"CREATE OR REPLACE VIEW sys.sequences AS SELECT SEQUENCE_NAME AS name, " + id("SEQUENCE_SCHEMA") + " AS schema_id, START_VALUE AS start_value,"
				+ " INCREMENT AS increment, MINIMUM_VALUE AS minimum_value, MAXIMUM_VALUE AS maximum_value, CYCLE_OPTION = 'YES' AS is_cycling,"
				+ id("DATA_TYPE") + " AS user_type_id FROM INFORMATION_SCHEMA.SEQUENCES",
			"CREATE OR REPLACE VIEW sys.all_objects AS SELECT * FROM sys.objects",
			"CREATE OR REPLACE VIEW sys.database_principals AS SELECT USER_NAME AS name FROM INFORMATION_SCHEMA.USERS",
			"CREATE OR REPLACE VIEW sys.default_constraints AS SELECT " + table + " AS parent_object_id, ORDINAL_POSITION AS parent_column_id,"
				+ " COLUMN_DEFAULT AS definition FROM INFORMATION_SCHEMA.COLUMNS WHERE COLUMN_DEFAULT IS NOT NULL",
			"CREATE OR REPLACE VIEW sys.identity_columns AS SELECT " + table + " AS object_id, ORDINAL_POSITION AS column_id,"
				+ " IDENTITY_START AS seed_value, IDENTITY_INCREMENT AS increment_value FROM INFORMATION_SCHEMA.COLUMNS WHERE IS_IDENTITY = 'YES'",
			"CREATE OR REPLACE VIEW sys.index_columns AS SELECT " + table + " AS object_id, INDEX_NAME AS index_name, COLUMN_NAME AS column_name,"
				+ " ORDINAL_POSITION AS key_ordinal FROM INFORMATION_SCHEMA.INDEX_COLUMNS",
			"CREATE OR REPLACE VIEW sys.key_constraints AS SELECT CONSTRAINT_NAME AS name, " + table + " AS parent_object_id,"
				+ " CASE CONSTRAINT_TYPE WHEN 'UNIQUE' THEN 'UQ' ELSE 'PK' END AS type FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS"
				+ " WHERE CONSTRAINT_TYPE IN ('PRIMARY KEY', 'UNIQUE')",
			"CREATE OR REPLACE VIEW sys.foreign_key_columns AS SELECT CONSTRAINT_NAME AS constraint_name, UNIQUE_CONSTRAINT_NAME AS referenced_constraint_name"
				+ " FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS",
			"CREATE OR REPLACE VIEW sys.trigger_events AS SELECT " + id("TRIGGER_SCHEMA || '.' || TRIGGER_NAME") + " AS object_id,"
				+ " EVENT_MANIPULATION AS type_desc FROM INFORMATION_SCHEMA.TRIGGERS",
			"CREATE OR REPLACE VIEW sys.parameters AS SELECT " + id("SPECIFIC_SCHEMA || '.' || SPECIFIC_NAME") + " AS object_id, PARAMETER_NAME AS name,"
				+ " ORDINAL_POSITION AS parameter_id FROM INFORMATION_SCHEMA.PARAMETERS",
			"CREATE OR REPLACE VIEW sys.sql_expression_dependencies AS SELECT v.object_id AS referencing_id, t.object_id AS referenced_id,"
				+ " t.name AS referenced_entity_name FROM sys.sql_modules v JOIN sys.objects t ON POSITION('\"' || t.name || '\"' IN v.definition) > 0" };
	}
}
