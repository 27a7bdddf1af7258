/*
 * Answers Denodo JDBC URLs from a DenodoServer looked up by the URL's port. Each connection
 * proxies an in-memory H2 database that the server fills once at connect, and it intercepts only
 * catalog switching, statements and metadata.
 */
package com.denodo.vdp.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import MITI.stubs.DenodoServer;

/**
 * Stand-in for Denodo Virtual DataPort's JDBC driver (a VDP 8.0 server):
 * jdbc:vdb://host:port/database reaches the MITI.stubs.DenodoServer a test started at that port.
 * Each connection holds the server's catalog in a private H2 database, one table per catalog
 * function (GET_ELEMENTS(), GET_VIEWS(), VIEW_DEPENDENCIES(), CATALOG_VDP_METADATA_VIEWS(),
 * GET_VIEW_COLUMNS(), GET_SOURCE_COLUMNS(), COLUMN_DEPENDENCIES()), on which H2 runs the queries (a
 * boolean compared with 'true' or 'false' as with true or false);
 * LIST DATABASES and DESC VQL VIEW | DATASOURCE JDBC | DATASOURCE DF database.name are answered
 * from the server, and setCatalog switches to another database of the server.
 */
public class Driver implements java.sql.Driver
{
	private static final String PREFIX = "jdbc:vdb://";
	private static final Pattern FUNCTION = Pattern.compile("\\b(GET_ELEMENTS|GET_VIEWS|VIEW_DEPENDENCIES|CATALOG_VDP_METADATA_VIEWS|GET_VIEW_COLUMNS"
		+ "|GET_SOURCE_COLUMNS|COLUMN_DEPENDENCIES)\\(\\)", Pattern.CASE_INSENSITIVE);
	private static final Pattern BOOLEAN = Pattern.compile("=\\s*'(true|false)'", Pattern.CASE_INSENSITIVE);
	private static final Pattern DESC = Pattern.compile("\\s*DESC\\s+VQL\\s+(VIEW|DATASOURCE\\s+JDBC|DATASOURCE\\s+DF)\\s+(\\w+)\\.(\\w+)\\s*", Pattern.CASE_INSENSITIVE);

	static
	{
		try
		{
			java.sql.DriverManager.registerDriver(new Driver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		Matcher matcher = Pattern.compile("[^:/]+:(\\d+)/([^?]+).*").matcher(url.substring(PREFIX.length()));
		DenodoServer catalog = matcher.matches() ? DenodoServer.at(Integer.parseInt(matcher.group(1))) : null;
		if (catalog == null)
			throw new SQLException("Connection refused: " + url, "08001");
		Connection h2 = new org.h2.Driver().connect("jdbc:h2:mem:", new Properties());
		catalog.fill(h2);
		String[] database = { catalog.existing(matcher.group(2)) };
		Connection[] connection = new Connection[1];
		connection[0] = (Connection) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			switch (method.getName())
			{
				case "setCatalog":
					database[0] = catalog.existing((String) args[0]);
					return null;
				case "getCatalog":
					return database[0];
				case "createStatement":
					return statement(h2, catalog, connection[0]);
				case "getMetaData":
					return metaData(h2.getMetaData(), connection[0], url);
				default:
					return invoke(h2, method, args);
			}
		});
		return connection[0];
	}

	/** A statement that answers the VQL commands and runs the catalog queries on H2. */
	private static Statement statement(Connection h2, DenodoServer catalog, Connection connection) throws SQLException
	{
		Statement statement = h2.createStatement();
		List<Statement> answers = new ArrayList<Statement>();
		return (Statement) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] { Statement.class }, (proxy, method, args) -> {
			switch (method.getName())
			{
				case "executeQuery":
					String sql = (String) args[0];
					Matcher desc = DESC.matcher(sql);
					if (sql.trim().equalsIgnoreCase("LIST DATABASES"))
						return statement.executeQuery("SELECT name FROM databases");
					if (!desc.matches())
						return statement.executeQuery(BOOLEAN.matcher(FUNCTION.matcher(sql).replaceAll("$1")).replaceAll("=$1"));
					PreparedStatement answer = h2.prepareStatement("SELECT CAST(? AS VARCHAR) AS result");
					answers.add(answer);
					answer.setString(1, catalog.describe(desc.group(1).toUpperCase().replaceAll("\\s+", " "), desc.group(2), desc.group(3)));
					return answer.executeQuery();
				case "getConnection":
					return connection;
				case "close":
					for (Statement open : answers)
						open.close();
					return invoke(statement, method, args);
				default:
					return invoke(statement, method, args);
			}
		});
	}

	/** H2's metadata, telling the product and version of the server. */
	private static DatabaseMetaData metaData(DatabaseMetaData metaData, Connection connection, String url)
	{
		return (DatabaseMetaData) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] { DatabaseMetaData.class }, (proxy, method, args) -> {
			switch (method.getName())
			{
				// Product and version are fixed at Virtual DataPort 8.0, whereas the real driver
				// reports those of the server it reached.
				case "getDatabaseProductName":
					return "Virtual DataPort";
				case "getDatabaseProductVersion":
					return "8.0";
				case "getDatabaseMajorVersion":
					return 8;
				case "getDatabaseMinorVersion":
					return 0;
				case "getDriverName":
					return "Denodo stand-in driver";
				case "getConnection":
					return connection;
				case "getURL":
					return url;
				default:
					return invoke(metaData, method, args);
			}
		});
	}

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable
	{
		try
		{
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion()
	{
		return 8;
	}

	@Override
	public int getMinorVersion()
	{
		return 0;
	}

	@Override
	public boolean jdbcCompliant()
	{
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
