/*
 * Stand-in for Sybase's jConnect driver and an Adaptive Server Enterprise 16.0 server (over H2).
 */
package com.sybase.jdbc3.jdbc;

import java.util.Properties;

import MITI.stubs.H2VendorDriver;

/**
 * Stand-in for Sybase's jConnect driver (an Adaptive Server Enterprise 16.0 server):
 * jdbc:sybase:Tds:host:port[/database], handed on to H2 in MSSQLServer mode whose default schema
 * is dbo, with the sysobjects, sysusers and syscomments tables that the Sybase importer reads,
 * as views in a schema on the search path (no real driver of that class is on Maven Central;
 * net.sourceforge.jtds:jtds speaks the same protocol).
 */
public class SybDriver extends H2VendorDriver {

	static {
		try {
			java.sql.DriverManager.registerDriver(new SybDriver());
		} catch (java.sql.SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public SybDriver() {
		super("jdbc:sybase:Tds:", ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE", "Adaptive Server Enterprise", "16.0",
			"CHARACTER VARYING=varchar;CHARACTER=char;CHARACTER LARGE OBJECT=text;BINARY=binary;BINARY VARYING=varbinary;BINARY LARGE OBJECT=image;BOOLEAN=bit;"
				+ "TINYINT=tinyint;SMALLINT=smallint;INTEGER=int;BIGINT=bigint;DECIMAL=decimal;NUMERIC=numeric;REAL=real;DOUBLE PRECISION=float;DATE=date;TIME=time;"
				+ "TIMESTAMP=datetime");
	}

	@Override
	protected String[] parse(String url, Properties info) {
		String[] parts = url.split("[:/]");
		return new String[] { parts[0], parts[1], parts.length > 2 ? parts[2] : "master" };
	}

	@Override
	protected String[] catalogViews() {
		String object = id("TABLE_SCHEMA || '.' || TABLE_NAME");
		return new String[] { "CREATE SCHEMA IF NOT EXISTS sys", "CREATE SCHEMA IF NOT EXISTS dbo",
			"CREATE OR REPLACE VIEW sys.sysusers AS SELECT " + id("SCHEMA_NAME") + " AS uid, SCHEMA_NAME AS name FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW sys.sysobjects AS SELECT " + object + " AS id, TABLE_NAME AS name, " + id("TABLE_SCHEMA") + " AS uid,"
				+ " CASE TABLE_TYPE WHEN 'VIEW' THEN 'V' ELSE 'U' END AS type FROM INFORMATION_SCHEMA.TABLES"
				+ " UNION ALL SELECT " + id("ROUTINE_SCHEMA || '.' || ROUTINE_NAME") + ", ROUTINE_NAME, " + id("ROUTINE_SCHEMA") + ","
				+ " CASE ROUTINE_TYPE WHEN 'FUNCTION' THEN 'SF' ELSE 'P' END FROM INFORMATION_SCHEMA.ROUTINES",
			"CREATE OR REPLACE VIEW sys.syscomments AS SELECT " + object + " AS id, 1 AS colid, VIEW_DEFINITION AS text FROM INFORMATION_SCHEMA.VIEWS"
				+ " UNION ALL SELECT " + id("ROUTINE_SCHEMA || '.' || ROUTINE_NAME") + ", 1, ROUTINE_DEFINITION FROM INFORMATION_SCHEMA.ROUTINES",
			"SET SCHEMA dbo", "SET SCHEMA_SEARCH_PATH dbo, sys" };
	}
}
