/*
 * Stand-in for the JDBC drivers and servers of SQL Server, Oracle, DB2, Teradata, Sybase and SAP
 * HANA, which can't be had here: the shared base of their stand-in drivers, handing on to H2.
 */
package MITI.stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC drivers of the databases that can't be had here (SQL Server, Oracle, DB2,
 * Teradata, Sybase, SAP HANA): the shared base of the driver classes under stubs/ that take their
 * class names. A vendor URL names the host and port of an H2 TCP server and a database; the
 * connection is H2's, in the vendor's compatibility mode, and its metadata reports the vendor's
 * product name and version, and each column's type by the vendor's name of its H2 type. On each
 * connect the driver (re)creates the look-alike catalog views that the vendor's importer reads,
 * computed from H2's INFORMATION_SCHEMA.
 */
public abstract class H2VendorDriver implements Driver {

	private final String prefix;
	private final String settings;
	private final String product;
	private final String version;
	private final Map<String, String> types = new HashMap<>();

	/**
	 * The URL prefix, H2's settings (";MODE=..."), the product name and version to report, and the
	 * vendor's names of H2's data types ("CHARACTER VARYING=varchar;..."; "TIMESTAMP(0)=DATE" names
	 * the type of that scale only).
	 */
	protected H2VendorDriver(String prefix, String settings, String product, String version, String types) {
		this.prefix = prefix;
		this.settings = settings;
		this.product = product;
		this.version = version;
		for (String type : types.split(";"))
			this.types.put(type.substring(0, type.indexOf('=')), type.substring(type.indexOf('=') + 1));
	}

	/**
	 * Host, port and database of the URL (after the prefix) and the driver properties, and the
	 * version to report when they name one.
	 */
	protected abstract String[] parse(String url, Properties info);

	/** The statements that create the catalog views the importer reads. */
	protected String[] catalogViews() {
		return new String[0];
	}

	/** The statements that create the catalog views of that major version. */
	protected String[] catalogViews(int major) {
		return catalogViews();
	}

	/**
	 * The statements that create the system tables sysusers, sysobjects (an object's type U, V, P,
	 * or function for a function, also as xtype when asked), syscolumns and syscomments, as views in
	 * the schema sys, followed by the statements then.
	 */
	protected static String[] systemTables(String function, boolean xtype, String... then) {
		String object = id("TABLE_SCHEMA || '.' || TABLE_NAME");
		String routine = id("ROUTINE_SCHEMA || '.' || ROUTINE_NAME");
		String[] tables = { "CREATE SCHEMA IF NOT EXISTS sys",
			"CREATE OR REPLACE VIEW sys.sysusers AS SELECT " + id("SCHEMA_NAME") + " AS uid, SCHEMA_NAME AS name FROM INFORMATION_SCHEMA.SCHEMATA",
			"CREATE OR REPLACE VIEW sys.sysobjects AS SELECT o.*" + (xtype ? ", type AS xtype" : "") + " FROM (SELECT " + object + " AS id, TABLE_NAME AS name, "
				+ id("TABLE_SCHEMA") + " AS uid, CASE TABLE_TYPE WHEN 'VIEW' THEN 'V' ELSE 'U' END AS type FROM INFORMATION_SCHEMA.TABLES"
				+ " UNION ALL SELECT " + routine + ", ROUTINE_NAME, " + id("ROUTINE_SCHEMA") + ","
				+ " CASE ROUTINE_TYPE WHEN 'FUNCTION' THEN '" + function + "' ELSE 'P' END FROM INFORMATION_SCHEMA.ROUTINES) o",
			"CREATE OR REPLACE VIEW sys.syscolumns AS SELECT " + object + " AS id, ORDINAL_POSITION AS colid, COLUMN_NAME AS name FROM INFORMATION_SCHEMA.COLUMNS",
			"CREATE OR REPLACE VIEW sys.syscomments AS SELECT " + object + " AS id, 1 AS colid, VIEW_DEFINITION AS text FROM INFORMATION_SCHEMA.VIEWS"
				+ " UNION ALL SELECT " + routine + ", 1, ROUTINE_DEFINITION FROM INFORMATION_SCHEMA.ROUTINES" };
		String[] all = Arrays.copyOf(tables, tables.length + then.length);
		System.arraycopy(then, 0, all, tables.length, then.length);
		return all;
	}

	/**
	 * A query over a database link: the SQL without the link's name and the link's name, which
	 * names a database of the same server; null for other SQL.
	 */
	protected String[] dbLink(String sql) {
		return null;
	}

	/** The vendor's name of an H2 data type with that scale. */
	protected String typeName(String type, int scale) {
		return types.getOrDefault(type + "(" + scale + ")", types.getOrDefault(type, type));
	}

	/** The SQL of the vendor's name of the H2 data type that a column holds. */
	protected String typeName(String column) {
		StringBuilder sql = new StringBuilder("CASE " + column);
		types.forEach((type, name) -> sql.append(" WHEN '").append(type).append("' THEN '").append(name).append("'"));
		return sql.append(" ELSE ").append(column).append(" END").toString();
	}

	/** The SQL of a catalog object id: a number computed from the text of an expression. */
	protected static String id(String expression) {
		return "ORA_HASH(" + expression + ", 2147483646)";
	}

	/** DB_NAME() of the catalog views (an H2 alias): the connection's database. */
	public static String databaseName(Connection connection) throws SQLException {
		return connection.getCatalog();
	}

	protected static String property(Properties info, String name, String defaultValue) {
		String value = info == null ? null : info.getProperty(name);
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(prefix);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String[] target = parse(url.substring(prefix.length()), info);
		String version = target.length > 3 && target[3] != null ? target[3] : this.version;
		Connection connection = connect(target, target[2], info);
		try (Statement statement = connection.createStatement()) {
			for (String sql : catalogViews(Integer.parseInt(version.split("\\.")[0])))
				statement.execute(sql);
		}
		return wrap(connection, url, target, info, version);
	}

	/** A connection to the database of the H2 server at the target's host and port. */
	private Connection connect(String[] target, String database, Properties info) throws SQLException {
		Properties h2 = new Properties();
		h2.setProperty("user", property(info, "user", ""));
		h2.setProperty("password", property(info, "password", ""));
		return new org.h2.Driver().connect("jdbc:h2:tcp://" + target[0] + ":" + target[1] + "/" + database + settings, h2);
	}

	/**
	 * The connection, whose metadata tells the vendor's product and version, and whose queries over
	 * a database link run on the link's database.
	 */
	private Connection wrap(Connection connection, String url, String[] target, Properties info, String version) {
		Connection[] wrapped = new Connection[1];
		int major = Integer.parseInt(version.split("\\.")[0]);
		int minor = Integer.parseInt(version.split("\\.")[1]);
		wrapped[0] = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			String[] link = method.getName().equals("prepareStatement") ? dbLink((String) args[0]) : null;
			if (link != null)
				return linked(connect(target, link[1], info).prepareStatement(link[0]));
			Object result = invoke(connection, method, args);
			if (!method.getName().equals("getMetaData"))
				return result;
			DatabaseMetaData metaData = (DatabaseMetaData) result;
			return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DatabaseMetaData.class }, (p, m, a) -> {
				switch (m.getName()) {
				case "getDatabaseProductName":
					return product;
				case "getDatabaseProductVersion":
					return version;
				case "getDatabaseMajorVersion":
					return major;
				case "getDatabaseMinorVersion":
					return minor;
				case "getConnection":
					return wrapped[0];
				case "getURL":
					return url;
				case "getColumns":
					ResultSet columns = (ResultSet) invoke(metaData, m, a);
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ResultSet.class }, (q, r, b) -> r.getName().equals("getString")
						&& "TYPE_NAME".equals(b[0]) ? typeName(columns.getString("TYPE_NAME"), columns.getInt("DECIMAL_DIGITS")) : invoke(columns, r, b));
				default:
					return invoke(metaData, m, a);
				}
			});
		});
		return wrapped[0];
	}

	/**
	 * A statement on a link's database, whose results' metadata tells the vendor's type names; closing
	 * it closes its connection.
	 */
	private PreparedStatement linked(PreparedStatement statement) {
		ClassLoader loader = getClass().getClassLoader();
		return (PreparedStatement) Proxy.newProxyInstance(loader, new Class<?>[] { PreparedStatement.class }, (p, m, a) -> {
			if (m.getName().equals("close")) {
				statement.getConnection().close();
				return null;
			}
			Object result = invoke(statement, m, a);
			if (!m.getName().equals("executeQuery"))
				return result;
			ResultSet rs = (ResultSet) result;
			return Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class }, (q, n, b) -> {
				if (!n.getName().equals("getMetaData"))
					return invoke(rs, n, b);
				ResultSetMetaData columns = rs.getMetaData();
				return Proxy.newProxyInstance(loader, new Class<?>[] { ResultSetMetaData.class }, (r, o, c) -> o.getName().equals("getColumnTypeName")
					? typeName(columns.getColumnTypeName((Integer) c[0]), columns.getScale((Integer) c[0])) : invoke(columns, o, c));
			});
		});
	}

	private static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
