/*
 * Stand-in for SAP's HANA JDBC driver and a HANA 2.0 database (over H2).
 */
package com.sap.db.jdbc;

import java.util.Properties;

import MITI.stubs.H2VendorDriver;

/**
 * Stand-in for SAP's HANA JDBC driver (a HANA 2.0 database): jdbc:sap://host:port[/?...], the
 * database (tenant) from the "databaseName" property (default HXE), handed on to H2, with the
 * SYS views that the HANA importer reads and the repository tables of a HANA database (packages,
 * active objects, schema mapping; empty until a test activates objects) and its _SYS_BIC schema
 * of activated column views (the real driver is com.sap.cloud.db.jdbc:ngdbc).
 */
public class Driver extends H2VendorDriver {

	static {
		try {
			java.sql.DriverManager.registerDriver(new Driver());
		} catch (java.sql.SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Driver() {
		super("jdbc:sap://", "", "HDB", "2.00.070", "CHARACTER VARYING=VARCHAR;CHARACTER LARGE OBJECT=CLOB;BINARY VARYING=VARBINARY;"
			+ "BINARY LARGE OBJECT=BLOB;NUMERIC=DECIMAL;DOUBLE PRECISION=DOUBLE");
	}

	@Override
	protected String[] parse(String url, Properties info) {
		String[] parts = url.split("[:/?]");
		return new String[] { parts[0], parts.length > 1 && !parts[1].isEmpty() ? parts[1] : "30015", property(info, "databaseName", "HXE") };
	}

	@Override
	protected String[] catalogViews() {
		return new String[] { "CREATE SCHEMA IF NOT EXISTS SYS", "CREATE SCHEMA IF NOT EXISTS _SYS_REPO", "CREATE SCHEMA IF NOT EXISTS _SYS_BI",
			"CREATE SCHEMA IF NOT EXISTS _SYS_BIC",
			"CREATE TABLE IF NOT EXISTS _SYS_REPO.PACKAGE_CATALOG (PACKAGE_ID VARCHAR(256) PRIMARY KEY)",
			"CREATE TABLE IF NOT EXISTS _SYS_REPO.ACTIVE_OBJECT (PACKAGE_ID VARCHAR(256), OBJECT_NAME VARCHAR(256), OBJECT_SUFFIX VARCHAR(32), CDATA CLOB,"
				+ " PRIMARY KEY (PACKAGE_ID, OBJECT_NAME, OBJECT_SUFFIX))",
			"CREATE TABLE IF NOT EXISTS _SYS_BI.M_SCHEMA_MAPPING (AUTHORING_SCHEMA VARCHAR(256) PRIMARY KEY, PHYSICAL_SCHEMA VARCHAR(256))",
			"CREATE OR REPLACE VIEW SYS.SCHEMAS AS SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW SYS.TABLES AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'BASE TABLE'",
			"CREATE OR REPLACE VIEW SYS.VIEWS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME AS VIEW_NAME, VIEW_DEFINITION AS DEFINITION FROM INFORMATION_SCHEMA.VIEWS",
			"CREATE OR REPLACE VIEW SYS.PROCEDURES AS SELECT ROUTINE_SCHEMA AS SCHEMA_NAME, ROUTINE_NAME AS PROCEDURE_NAME, ROUTINE_DEFINITION AS DEFINITION"
				+ " FROM INFORMATION_SCHEMA.ROUTINES" };
	}
}
