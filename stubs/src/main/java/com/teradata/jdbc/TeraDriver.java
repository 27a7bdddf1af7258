/*
 * Stand-in for Teradata's JDBC driver and a Teradata 17.20 system (over H2).
 */
package com.teradata.jdbc;

import java.util.Properties;

import MITI.stubs.H2VendorDriver;

/**
 * Stand-in for Teradata's JDBC driver (a Teradata 17.20 system):
 * jdbc:teradata://host[/DBS_PORT=port,TMODE=...,...], the whole system one H2 database ("teradata")
 * whose schemas are the Teradata databases, names compared without regard to case, with the DBC
 * views that the Teradata importer reads (the real driver is com.teradata.jdbc:terajdbc).
 */
public class TeraDriver extends H2VendorDriver {

	static {
		try {
			java.sql.DriverManager.registerDriver(new TeraDriver());
		} catch (java.sql.SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public TeraDriver() {
		super("jdbc:teradata://", ";DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", "Teradata", "17.20",
			"CHARACTER VARYING=VARCHAR;CHARACTER=CHAR;CHARACTER LARGE OBJECT=CLOB;BINARY=BYTE;BINARY VARYING=VARBYTE;BINARY LARGE OBJECT=BLOB;TINYINT=BYTEINT;"
				+ "NUMERIC=DECIMAL;DOUBLE PRECISION=FLOAT");
	}

	@Override
	protected String[] parse(String url, Properties info) {
		String port = "1025";
		String[] parts = url.split("/", 2);
		if (parts.length > 1)
			for (String parameter : parts[1].split(","))
				if (parameter.trim().toUpperCase().startsWith("DBS_PORT="))
					port = parameter.substring(parameter.indexOf('=') + 1).trim();
		return new String[] { parts[0], port, "teradata" };
	}

	@Override
	protected String[] catalogViews() {
		return new String[] { "CREATE SCHEMA IF NOT EXISTS DBC",
			"CREATE OR REPLACE VIEW DBC.DatabasesV AS SELECT SCHEMA_NAME AS DatabaseName, 'D' AS DBKind FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW DBC.TablesV AS SELECT t.TABLE_SCHEMA AS DatabaseName, t.TABLE_NAME AS TableName,"
				+ " CASE t.TABLE_TYPE WHEN 'VIEW' THEN 'V' ELSE 'T' END AS TableKind, v.VIEW_DEFINITION AS RequestText, t.REMARKS AS CommentString"
				+ " FROM INFORMATION_SCHEMA.TABLES t LEFT JOIN INFORMATION_SCHEMA.VIEWS v ON v.TABLE_SCHEMA = t.TABLE_SCHEMA AND v.TABLE_NAME = t.TABLE_NAME"
				+ " UNION ALL SELECT ROUTINE_SCHEMA, ROUTINE_NAME, CASE ROUTINE_TYPE WHEN 'FUNCTION' THEN 'F' ELSE 'P' END, ROUTINE_DEFINITION, REMARKS"
				+ " FROM INFORMATION_SCHEMA.ROUTINES" };
	}
}
