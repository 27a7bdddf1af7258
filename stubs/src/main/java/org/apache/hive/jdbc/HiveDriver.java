/*
 * Stand-in for the Apache Hive JDBC driver (HiveServer2), for jdbc:hive2:// URLs: no HiveServer2
 * runs here. It answers the statements the Hive bridge sends from an H2 database (the
 * hive.h2.url setting, a system property), in which a test creates the databases as schemas
 * (names in lower case, DATABASE_TO_LOWER=TRUE), their tables and views, and the rows whose
 * distinct values of the partition columns are the partitions. What H2 can't hold, a table's
 * Hive type (EXTERNAL_TABLE), location and partition columns, is a row of the table
 * metastore.tbls (db_name, tbl_name, tbl_type, location, partition_keys "k1,k2"), when there is
 * one. A URL that names databricks gets the Databricks forms of the answers. Any other statement
 * goes to H2 as it is.
 */
package org.apache.hive.jdbc;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

public class HiveDriver implements Driver
{
	public static final String H2_URL = "hive.h2.url";

	static
	{
		try
		{
			DriverManager.registerDriver(new HiveDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Here connect ignores info, so any user or password is never checked, and it opens an H2
	 * connection, where the real driver opens a HiveServer2 session with those properties.
	 */
	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		Connection h2 = DriverManager.getConnection(System.getProperty(H2_URL, "jdbc:h2:mem:hive;DATABASE_TO_LOWER=TRUE"));
		Matcher m = Pattern.compile("jdbc:hive2://([^:/;]*)[^/]*/?([^;?]*).*").matcher(url);
		m.matches();
		Session session = new Session(h2, url.toLowerCase().contains("databricks"), m.group(1), m.group(2).isEmpty() ? "default" : m.group(2));
		// Only the statements that createStatement returns get the Hive answers; prepareStatement
		// and every other Connection method go straight to H2, whereas the real driver sends them
		// all to HiveServer2.
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			Object result = invoke(h2, method, args);
			return result instanceof Statement && method.getName().equals("createStatement") ? session.statement((Statement) result) : result;
		});
	}

	static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable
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

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith("jdbc:hive2://");
	}

	/**
	 * This stub gives an empty array, unlike the real driver, which describes the host, port and
	 * database properties that it parses from the URL.
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	/**
	 * A fixed 3 here, where the real driver reports the version from its own packaging.
	 */
	public int getMajorVersion()
	{
		return 3;
	}

	/**
	 * A fixed 1 here, where the real driver reports the version from its own packaging.
	 */
	public int getMinorVersion()
	{
		return 1;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	/**
	 * The real driver throws SQLFeatureNotSupportedException here; this stub gives the global
	 * logger instead.
	 */
	public Logger getParentLogger()
	{
		return Logger.getGlobal();
	}

	/** One connection: its current database, and the answers to the Hive statements. */
	static class Session
	{
		private static final String NAME = "`?([^`\\s.]+)`?";
		private static final Pattern SET = Pattern.compile("set -v", Pattern.CASE_INSENSITIVE);
		private static final Pattern DATABASES = Pattern.compile("SHOW DATABASES", Pattern.CASE_INSENSITIVE);
		private static final Pattern DATABASE = Pattern.compile("DESC DATABASE EXTENDED " + NAME, Pattern.CASE_INSENSITIVE);
		private static final Pattern USE = Pattern.compile("USE " + NAME, Pattern.CASE_INSENSITIVE);
		private static final Pattern JAR = Pattern.compile("ADD JAR (.+)", Pattern.CASE_INSENSITIVE);
		private static final Pattern TABLES = Pattern.compile("SHOW TABLES IN " + NAME + "(?: LIKE '(.*)')?", Pattern.CASE_INSENSITIVE);
		private static final Pattern DESCRIBE = Pattern.compile("DESCRIBE FORMATTED (?:" + NAME + "\\.)?" + NAME, Pattern.CASE_INSENSITIVE);
		private static final Pattern CREATE = Pattern.compile("SHOW CREATE TABLE " + NAME + "\\." + NAME, Pattern.CASE_INSENSITIVE);
		private static final Pattern PARTITIONS = Pattern.compile("SHOW PARTITIONS " + NAME + "\\." + NAME, Pattern.CASE_INSENSITIVE);
		private static final Pattern PARTITION = Pattern.compile("SHOW TABLE EXTENDED LIKE " + NAME + " PARTITION\\((.*)\\)", Pattern.CASE_INSENSITIVE);
		private static final Pattern INDEXES = Pattern.compile("SHOW INDEXES ON " + NAME + " FROM " + NAME, Pattern.CASE_INSENSITIVE);

		private final Connection h2;
		private final boolean databricks;
		private final String host;
		private String database;

		Session(Connection h2, boolean databricks, String host, String database)
		{
			this.h2 = h2;
			this.databricks = databricks;
			this.host = host;
			this.database = database;
		}

		Statement statement(Statement statement)
		{
			return (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Statement.class }, (proxy, method, args) -> {
				if (args != null && args.length == 1 && args[0] instanceof String && method.getName().startsWith("execute"))
				{
					ResultSet rs = answer(((String) args[0]).trim());
					if (rs != null)
						return method.getName().equals("execute") ? Boolean.TRUE : rs;
					if (USE.matcher(((String) args[0]).trim()).matches() || JAR.matcher(((String) args[0]).trim()).matches())
						return method.getName().equals("execute") ? Boolean.FALSE : null;
				}
				return invoke(statement, method, args);
			});
		}

		/** The answer to a Hive statement, null for USE and ADD JAR, or for SQL that H2 runs. */
		ResultSet answer(String sql) throws SQLException
		{
			Matcher m;
			if (SET.matcher(sql).matches())
				return h2.createStatement().executeQuery("SELECT setting_name || '=' || setting_value FROM information_schema.settings ORDER BY 1");
			if (DATABASES.matcher(sql).matches())
				return h2.createStatement().executeQuery(
					"SELECT schema_name FROM information_schema.schemata WHERE schema_name NOT IN ('information_schema', 'public', 'metastore') ORDER BY 1");
			if ((m = DATABASE.matcher(sql)).matches())
				return describeDatabase(m.group(1));
			if ((m = USE.matcher(sql)).matches())
			{
				if (!exists("SELECT 1 FROM information_schema.schemata WHERE schema_name = ?", m.group(1)))
					throw new SQLException("Database does not exist: " + m.group(1), "42000", 10072);
				database = m.group(1);
			}
			else if ((m = JAR.matcher(sql)).matches())
			{
				// ADD JAR only checks that the path exists on this machine and loads nothing,
				// while Hive adds the jar to the session's resources.
				if (!new File(m.group(1).trim()).exists())
					throw new SQLException(m.group(1) + " does not exist", "42000", 1);
			}
			else if ((m = TABLES.matcher(sql)).matches())
				return showTables(m.group(1), m.group(2));
			else if ((m = DESCRIBE.matcher(sql)).matches())
				return new Table(m.group(1) == null ? database : m.group(1), m.group(2)).describe();
			else if ((m = CREATE.matcher(sql)).matches())
				return new Table(m.group(1), m.group(2)).showCreate();
			else if ((m = PARTITIONS.matcher(sql)).matches())
				return new Table(m.group(1), m.group(2)).showPartitions();
			else if ((m = PARTITION.matcher(sql)).matches())
				return new Table(database, m.group(1)).showPartition(m.group(2));
			else if ((m = INDEXES.matcher(sql)).matches())
				return new Table(m.group(2), m.group(1)).showIndexes();
			return null;
		}

		private boolean exists(String sql, String... values) throws SQLException
		{
			return query(sql, values).size() > 0;
		}

		/** The rows of a query with parameters, as strings. */
		private List<String[]> query(String sql, String... values) throws SQLException
		{
			List<String[]> rows = new ArrayList<>();
			try (PreparedStatement statement = h2.prepareStatement(sql))
			{
				for (int i = 0; i < values.length; i++)
					statement.setString(i + 1, values[i]);
				ResultSet rs = statement.executeQuery();
				while (rs.next())
				{
					String[] row = new String[rs.getMetaData().getColumnCount()];
					for (int i = 0; i < row.length; i++)
						row[i] = rs.getString(i + 1);
					rows.add(row);
				}
			}
			return rows;
		}

		private static SimpleResultSet result(String... columns)
		{
			SimpleResultSet rs = new SimpleResultSet();
			for (String column : columns)
				rs.addColumn(column, Types.VARCHAR, 4000, 0);
			return rs;
		}

		private String warehouse(String db)
		{
			// The warehouse path is built from the URL's host with a fixed port 8020, or from
			// dbfs: for Databricks, rather than read from a metastore; "default" gets no ".db"
			// folder.
			return (databricks ? "dbfs:" : "hdfs://" + host + ":8020") + "/user/hive/warehouse" + (db.equals("default") ? "" : "/" + db + ".db");
		}

		private ResultSet describeDatabase(String db) throws SQLException
		{
			List<String[]> rows = query("SELECT schema_owner, remarks FROM information_schema.schemata WHERE schema_name = ?", db);
			if (rows.isEmpty())
				throw new SQLException("Database does not exist: " + db, "42000", 10072);
			String comment = rows.get(0)[1] == null ? "" : rows.get(0)[1];
			if (databricks)
			{
				SimpleResultSet rs = result("database_description_item", "database_description_value");
				rs.addRow("Database Name", db);
				rs.addRow("Description", comment);
				rs.addRow("Location", warehouse(db));
				rs.addRow("Properties", "");
				return rs;
			}
			SimpleResultSet rs = result("db_name", "comment", "location", "owner_name", "owner_type", "parameters");
			rs.addRow(db, comment, warehouse(db), rows.get(0)[0], "USER", "");
			return rs;
		}

		/** Hive's pattern: '*' for any text, '|' between choices, without regard to case. */
		private ResultSet showTables(String db, String pattern) throws SQLException
		{
			Pattern like = pattern == null ? null : Pattern.compile(pattern.replace("\\'", "'").replace(".", "\\.").replace("*", ".*"), Pattern.CASE_INSENSITIVE);
			SimpleResultSet rs = databricks ? result("database", "tableName", "isTemporary") : result("tab_name");
			for (String[] row : query("SELECT table_name FROM information_schema.tables WHERE table_schema = ? ORDER BY 1", db))
				if (like == null || like.matcher(row[0]).matches())
				{
					if (databricks)
						rs.addRow(db, row[0], "false");
					else
						rs.addRow(row[0]);
				}
			return rs;
		}

		/** A table or view of H2 with its Hive facts. */
		class Table
		{
			final String db;
			final String name;
			final String type;
			final String comment;
			final String location;
			final List<String> partitionKeys = new ArrayList<>();
			final List<String[]> columns = new ArrayList<>();
			final List<String[]> partitionColumns = new ArrayList<>();

			Table(String db, String name) throws SQLException
			{
				this.db = db;
				this.name = name;
				List<String[]> rows = query("SELECT table_type, remarks FROM information_schema.tables WHERE table_schema = ? AND table_name = ?", db, name);
				if (rows.isEmpty())
					throw new SQLException("Table not found " + db + "." + name, "42S02", 10001);
				comment = rows.get(0)[1];
				String[] hive = { rows.get(0)[0].equals("VIEW") ? "VIRTUAL_VIEW" : "MANAGED_TABLE", warehouse(db) + "/" + name, "" };
				if (exists("SELECT 1 FROM information_schema.tables WHERE table_schema = 'metastore' AND table_name = 'tbls'"))
					for (String[] row : query("SELECT tbl_type, location, partition_keys FROM metastore.tbls WHERE db_name = ? AND tbl_name = ?", db, name))
						hive = row;
				type = hive[0];
				location = hive[1];
				if (hive[2] != null && !hive[2].isEmpty())
					partitionKeys.addAll(Arrays.asList(hive[2].split("\\s*,\\s*")));
				DatabaseMetaData metaData = h2.getMetaData();
				ResultSet rs = metaData.getColumns(null, db, name, null);
				while (rs.next())
				{
					String[] column = { rs.getString("COLUMN_NAME"), hiveType(rs.getString("TYPE_NAME"), rs.getInt("COLUMN_SIZE"), rs.getInt("DECIMAL_DIGITS")),
						rs.getString("REMARKS") == null ? "" : rs.getString("REMARKS") };
					(partitionKeys.contains(column[0]) ? partitionColumns : columns).add(column);
				}
				partitionColumns.sort((a, b) -> partitionKeys.indexOf(a[0]) - partitionKeys.indexOf(b[0]));
			}

			private String hiveType(String type, int size, int scale)
			{
				switch (type)
				{
				case "INTEGER":
					return "int";
				case "CHARACTER VARYING":
					return size >= 65535 ? "string" : "varchar(" + size + ")";
				case "CHARACTER":
					return "char(" + size + ")";
				case "NUMERIC":
				case "DECIMAL":
					return "decimal(" + size + "," + scale + ")";
				case "DOUBLE PRECISION":
					return "double";
				case "REAL":
					return "float";
				case "CHARACTER LARGE OBJECT":
					return "string";
				case "BINARY VARYING":
					return "binary";
				default:
					return type.toLowerCase();
				}
			}

			private boolean isView()
			{
				return type.equals("VIRTUAL_VIEW");
			}

			/** The view's SQL, with Hive's quotes. */
			private String viewText() throws SQLException
			{
				return query("SELECT view_definition FROM information_schema.views WHERE table_schema = ? AND table_name = ?", db, name).get(0)[0].replace('"', '`');
			}

			ResultSet describe() throws SQLException
			{
				SimpleResultSet rs = result("col_name", "data_type", "comment");
				if (databricks)
				{
					for (String[] column : columns)
						rs.addRow((Object[]) column);
					for (String[] column : partitionColumns)
						rs.addRow((Object[]) column);
					if (!partitionColumns.isEmpty())
					{
						rs.addRow("# Partition Information", "", "");
						rs.addRow("# col_name", "data_type", "comment");
						for (String[] column : partitionColumns)
							rs.addRow((Object[]) column);
					}
					rs.addRow("", "", "");
					rs.addRow("# Detailed Table Information", "", "");
					rs.addRow("Database", db, "");
					rs.addRow("Table", name, "");
					rs.addRow("Type", isView() ? "VIEW" : type.replace("_TABLE", ""), "");
					if (comment != null && !comment.isEmpty())
						rs.addRow("Comment", comment, "");
					if (isView())
						rs.addRow("View Text", viewText(), "");
					else
						rs.addRow("Location", location, "");
					return rs;
				}
				rs.addRow("# col_name", "data_type", "comment");
				rs.addRow("", null, null);
				for (String[] column : columns)
					rs.addRow((Object[]) column);
				rs.addRow("", null, null);
				if (!partitionColumns.isEmpty())
				{
					rs.addRow("# Partition Information", null, null);
					rs.addRow("# col_name", "data_type", "comment");
					rs.addRow("", null, null);
					for (String[] column : partitionColumns)
						rs.addRow((Object[]) column);
					rs.addRow("", null, null);
				}
				rs.addRow("# Detailed Table Information", null, null);
				rs.addRow("Database:", db, null);
				if (!isView())
					rs.addRow("Location:", location, null);
				rs.addRow("Table Type:", type, null);
				rs.addRow("Table Parameters:", null, null);
				if (comment != null && !comment.isEmpty())
					rs.addRow("", "comment", comment);
				if (type.equals("EXTERNAL_TABLE"))
					rs.addRow("", "EXTERNAL", "TRUE");
				if (isView())
				{
					rs.addRow("", null, null);
					rs.addRow("# View Information", null, null);
					rs.addRow("View Original Text:", viewText(), null);
					rs.addRow("View Expanded Text:", viewText(), null);
					return rs;
				}
				DatabaseMetaData metaData = h2.getMetaData();
				ResultSet keys = metaData.getPrimaryKeys(null, db, name);
				boolean first = true;
				while (keys.next())
				{
					if (first)
					{
						rs.addRow("# Primary Key", null, null);
						rs.addRow("Constraint Name:", keys.getString("PK_NAME"), null);
						first = false;
					}
					rs.addRow("Column Name:", keys.getString("COLUMN_NAME"), null);
				}
				keys = metaData.getImportedKeys(null, db, name);
				first = true;
				String fk = null;
				while (keys.next())
				{
					if (first)
						rs.addRow("# Foreign Keys", null, null);
					first = false;
					if (!keys.getString("FK_NAME").equals(fk))
						rs.addRow("Constraint Name:", fk = keys.getString("FK_NAME"), null);
					rs.addRow("Parent Column Name:" + keys.getString("PKTABLE_SCHEM") + "." + keys.getString("PKTABLE_NAME") + "." + keys.getString("PKCOLUMN_NAME"),
						"Column Name:" + keys.getString("FKCOLUMN_NAME"), "Key Sequence:" + keys.getString("KEY_SEQ"));
				}
				return rs;
			}

			ResultSet showCreate() throws SQLException
			{
				SimpleResultSet rs = result("createtab_stmt");
				if (isView())
				{
					rs.addRow("CREATE VIEW `" + db + "`.`" + name + "` AS " + viewText());
					return rs;
				}
				rs.addRow("CREATE " + (type.equals("EXTERNAL_TABLE") ? "EXTERNAL " : "") + "TABLE `" + db + "`.`" + name + "`(");
				for (int i = 0; i < columns.size(); i++)
					rs.addRow("  `" + columns.get(i)[0] + "` " + columns.get(i)[1] + (i < columns.size() - 1 ? "," : ")"));
				if (!partitionColumns.isEmpty())
				{
					rs.addRow("PARTITIONED BY (");
					for (int i = 0; i < partitionColumns.size(); i++)
						rs.addRow("  `" + partitionColumns.get(i)[0] + "` " + partitionColumns.get(i)[1] + (i < partitionColumns.size() - 1 ? "," : ")"));
				}
				rs.addRow("ROW FORMAT SERDE");
				// The serde and location lines are always written, and there are no STORED AS or
				// TBLPROPERTIES lines, which Hive's SHOW CREATE TABLE output has.
				rs.addRow("  'org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe'");
				rs.addRow("LOCATION");
				rs.addRow("  '" + location + "'");
				return rs;
			}

			private String keyList()
			{
				return "\"" + String.join("\", \"", partitionKeys) + "\"";
			}

			/** The distinct values of the partition columns, as k1=v1/k2=v2. */
			ResultSet showPartitions() throws SQLException
			{
				if (partitionKeys.isEmpty())
					throw new SQLException("Table " + name + " is not a partitioned table", "42000", 10241);
				SimpleResultSet rs = result("partition");
				for (String[] row : query("SELECT DISTINCT " + keyList() + " FROM \"" + db + "\".\"" + name + "\" ORDER BY " + keyList()))
				{
					List<String> parts = new ArrayList<>();
					for (int i = 0; i < row.length; i++)
						parts.add(partitionKeys.get(i) + "=" + row[i]);
					rs.addRow(String.join("/", parts));
				}
				return rs;
			}

			/** The partition of `k1`='v1',`k2`='v2', with its location below the table's. */
			ResultSet showPartition(String spec) throws SQLException
			{
				Matcher m = Pattern.compile("`([^`]+)`='([^']*)'").matcher(spec);
				List<String> keys = new ArrayList<>();
				List<String> values = new ArrayList<>();
				List<String> conditions = new ArrayList<>();
				while (m.find())
				{
					keys.add(m.group(1) + "=" + m.group(2));
					values.add(m.group(2));
					conditions.add("CAST(\"" + m.group(1) + "\" AS VARCHAR) = ?");
				}
				if (!exists("SELECT 1 FROM \"" + db + "\".\"" + name + "\" WHERE " + String.join(" AND ", conditions), values.toArray(new String[0])))
					throw new SQLException("No partition is found: " + spec, "42000", 10006);
				SimpleResultSet rs = result("tab_name");
				rs.addRow("tableName:" + name);
				rs.addRow("location:" + location + "/" + String.join("/", keys));
				rs.addRow("partitioned:true");
				return rs;
			}

			/** The H2 indexes other than those of the constraints. */
			ResultSet showIndexes() throws SQLException
			{
				SimpleResultSet rs = result("idx_name", "tab_name", "col_names", "idx_tab_name", "idx_type", "comment");
				List<String> names = new ArrayList<>();
				List<List<String>> indexColumns = new ArrayList<>();
				List<String> keyIndexes = new ArrayList<>();
				for (String[] row : query("SELECT index_name FROM information_schema.table_constraints WHERE table_schema = ? AND table_name = ?", db, name))
					keyIndexes.add(row[0]);
				ResultSet index = h2.getMetaData().getIndexInfo(null, db, name, false, false);
				while (index.next())
				{
					String indexName = index.getString("INDEX_NAME");
					if (keyIndexes.contains(indexName))
						continue;
					if (!names.contains(indexName))
					{
						names.add(indexName);
						indexColumns.add(new ArrayList<>());
					}
					indexColumns.get(names.indexOf(indexName)).add(index.getString("COLUMN_NAME"));
				}
				for (int i = 0; i < names.size(); i++)
					rs.addRow(names.get(i), name, String.join(", ", indexColumns.get(i)), db + "__" + name + "_" + names.get(i) + "__", "compact", "");
				return rs;
			}
		}
	}
}
