/*
 * Stand-in for IBM's DB2 JCC driver and a DB2 11.5 database (over H2).
 */
package com.ibm.db2.jcc;

import java.util.Properties;

import MITI.stubs.H2VendorDriver;

/**
 * Stand-in for IBM's DB2 JCC driver (a DB2 11.5 database for Linux):
 * jdbc:db2://host:port/database[:property=value;...], handed on to H2 in DB2 mode, with the
 * SYSCAT views that the DB2 importer reads (the real driver is com.ibm.db2:jcc).
 */
public class DB2Driver extends H2VendorDriver {

	static {
		try {
			java.sql.DriverManager.registerDriver(new DB2Driver());
		} catch (java.sql.SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public DB2Driver() {
		super("jdbc:db2://", ";MODE=DB2", "DB2/LINUXX8664", "11.5.9", "CHARACTER VARYING=VARCHAR;CHARACTER=CHAR;CHARACTER LARGE OBJECT=CLOB;"
			+ "BINARY VARYING=VARBINARY;BINARY LARGE OBJECT=BLOB;NUMERIC=DECIMAL;DOUBLE PRECISION=DOUBLE");
	}

	@Override
	protected String[] parse(String url, Properties info) {
		String[] parts = url.split("[:/]");
		return new String[] { parts[0], parts[1], parts[2] };
	}

	@Override
	protected String[] catalogViews() {
		return new String[] { "CREATE SCHEMA IF NOT EXISTS SYSCAT",
			"CREATE OR REPLACE VIEW SYSCAT.SCHEMATA AS SELECT SCHEMA_NAME AS SCHEMANAME,"
				+ " CASE WHEN SCHEMA_NAME IN ('SYSCAT', 'INFORMATION_SCHEMA') THEN 'S' ELSE 'U' END AS OWNERTYPE FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW SYSCAT.TABLES AS SELECT TABLE_SCHEMA AS TABSCHEMA, TABLE_NAME AS TABNAME,"
				+ " CASE TABLE_TYPE WHEN 'VIEW' THEN 'V' ELSE 'T' END AS TYPE FROM INFORMATION_SCHEMA.TABLES",
			"CREATE OR REPLACE VIEW SYSCAT.VIEWS AS SELECT TABLE_SCHEMA AS VIEWSCHEMA, TABLE_NAME AS VIEWNAME, VIEW_DEFINITION AS TEXT FROM INFORMATION_SCHEMA.VIEWS",
			"CREATE OR REPLACE VIEW SYSCAT.ROUTINES AS SELECT ROUTINE_SCHEMA AS ROUTINESCHEMA, ROUTINE_NAME AS ROUTINENAME, ROUTINE_DEFINITION AS TEXT"
				+ " FROM INFORMATION_SCHEMA.ROUTINES" };
	}
}
