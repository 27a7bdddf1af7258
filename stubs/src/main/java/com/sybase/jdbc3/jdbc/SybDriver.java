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
		return systemTables("SF", false, "CREATE SCHEMA IF NOT EXISTS dbo", "SET SCHEMA dbo", "SET SCHEMA_SEARCH_PATH dbo, sys");
	}
}
