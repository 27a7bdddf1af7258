/*
 * Keeps each server's databases, data sources and views in memory, found by port through SERVERS.
 * fill copies their catalog once into plain H2 tables. Denodo instead answers predefined
 * procedures such as GET_ELEMENTS and GET_VIEWS at each call, so here an element defined after
 * fill is missing from those tables.
 */
package MITI.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;

/**
 * Stand-in for a Denodo Virtual DataPort server's metadata, which the stand-in driver
 * com.denodo.vdp.jdbc.Driver serves at jdbc:vdb://localhost:&lt;port&gt;/&lt;database&gt;. A test defines
 * its databases, their JDBC data sources (a database reached through JDBC) and delimited-file
 * data sources (a local file), base views over a source table or file, and derived views given
 * by a SELECT on other views (of the same database, or "database.view"). The server works out
 * each view's columns (from the source table's JDBC metadata, the file's header line, or the
 * columns the query reads), its kind (selection, join, union, minus, intersection) and its view
 * and column dependencies, and writes each element's VQL.
 */
public class DenodoServer implements AutoCloseable
{
	static final Map<Integer, DenodoServer> SERVERS = new ConcurrentHashMap<Integer, DenodoServer>();
	private static final AtomicInteger PORTS = new AtomicInteger(9999);

	final int port = PORTS.getAndIncrement();
	final Map<String, Database> databases = new LinkedHashMap<String, Database>();

	public DenodoServer()
	{
		SERVERS.put(port, this);
	}

	/** The JDBC URL of a database of this server. */
	public String getUrl(String database)
	{
		return "jdbc:vdb://localhost:" + port + "/" + database;
	}

	@Override
	public void close()
	{
		SERVERS.remove(port);
	}

	public Database database(String name)
	{
		return databases.computeIfAbsent(name, Database::new);
	}

	/** The server started at that port, or null. */
	public static DenodoServer at(int port)
	{
		return SERVERS.get(port);
	}

	/** The name of a database of the server; an unknown one fails. */
	public String existing(String name) throws SQLException
	{
		if (!databases.containsKey(name))
			throw new SQLException("Database " + name + " not found", "42000");
		return name;
	}

	/** Creates and fills a table per catalog function, and the list of databases. */
	public void fill(Connection h2) throws SQLException
	{
		try (Statement statement = h2.createStatement())
		{
			statement.execute("CREATE TABLE databases (name VARCHAR)");
			statement.execute("CREATE TABLE get_elements (name VARCHAR, type VARCHAR, subtype VARCHAR, database_name VARCHAR, input_database_name VARCHAR,"
				+ " create_date TIMESTAMP, last_modification_date TIMESTAMP)");
			statement.execute("CREATE TABLE get_views (database_name VARCHAR, name VARCHAR, view_type INT, description VARCHAR, folder VARCHAR,"
				+ " input_database_name VARCHAR)");
			statement.execute("CREATE TABLE view_dependencies (view_name VARCHAR, view_type VARCHAR, dependency_type VARCHAR, dependency_database_name VARCHAR,"
				+ " dependency_name VARCHAR, depth INT, private_view BOOLEAN, input_view_database_name VARCHAR)");
			statement.execute("CREATE TABLE catalog_vdp_metadata_views (view_name VARCHAR, column_name VARCHAR, column_description VARCHAR,"
				+ " column_vdp_type_name VARCHAR, column_type_precision INT, column_type_scale INT, input_view_name VARCHAR, input_database_name VARCHAR,"
				+ " view_type INT)");
			statement.execute("CREATE TABLE get_view_columns (input_view_name VARCHAR, column_name VARCHAR, column_is_nullable BOOLEAN, input_database_name VARCHAR)");
			statement.execute("CREATE TABLE get_source_columns (view_name VARCHAR, column_name VARCHAR, source_schema_name VARCHAR, source_table_name VARCHAR,"
				+ " source_column_name VARCHAR, input_view_name VARCHAR, input_database_name VARCHAR)");
			statement.execute("CREATE TABLE column_dependencies (view_name VARCHAR, column_name VARCHAR, dependency_database_name VARCHAR, dependency_name VARCHAR,"
				+ " dependency_column_name VARCHAR, dependency_type VARCHAR, input_view_name VARCHAR, depth INT, view_type VARCHAR, private_view BOOLEAN,"
				+ " input_view_database_name VARCHAR)");
		}
		for (Database database : databases.values())
		{
			insert(h2, "databases", database.name);
			for (DataSource source : database.dataSources.values())
				insert(h2, "get_elements", source.name, "datasource", source.subtype, database.name, database.name, source.created, source.created);
			for (View view : database.views.values())
			{
				insert(h2, "get_elements", view.name, "view", view.type == 0 ? "base" : "derived", database.name, database.name, view.created, view.created);
				insert(h2, "get_views", database.name, view.name, view.type, view.description, view.folder, database.name);
				viewDependencies(h2, view, view, 1);
				for (ViewColumn column : view.columns)
				{
					// The column description is always empty here, whereas Denodo reports the
					// description a column was given.
					insert(h2, "catalog_vdp_metadata_views", view.name, column.name, "", column.type, column.precision, column.scale, view.name, database.name, view.type);
					insert(h2, "get_view_columns", view.name, column.name, column.nullable, database.name);
					if (view.table != null)
						insert(h2, "get_source_columns", view.name, column.name, view.schema, view.table, column.name, view.name, database.name);
					columnDependencies(h2, view, column, view, column, 1);
				}
			}
		}
	}

	/** The rows of what a view reads, at each depth. */
	private void viewDependencies(Connection h2, View top, View view, int depth) throws SQLException
	{
		if (view.dataSource != null)
			insert(h2, "view_dependencies", top.name, top.kind, kind(view.dataSource), top.database, view.dataSource.name, depth, false, top.database);
		for (List<String> read : view.reads)
		{
			View source = databases.get(read.get(0)).views.get(read.get(1));
			insert(h2, "view_dependencies", top.name, top.kind, source.kind, source.database, source.name, depth, false, top.database);
			viewDependencies(h2, top, source, depth + 1);
		}
	}

	/** The rows of the columns a view column is computed from, at each depth. */
	private void columnDependencies(Connection h2, View top, ViewColumn topColumn, View view, ViewColumn column, int depth) throws SQLException
	{
		if (view.dataSource != null)
			insert(h2, "column_dependencies", top.name, topColumn.name, top.database, view.dataSource.name, column.name, kind(view.dataSource), top.name, depth,
				top.kind, false, top.database);
		for (String[] read : column.sources)
		{
			View source = databases.get(read[0]).views.get(read[1]);
			insert(h2, "column_dependencies", top.name, topColumn.name, source.database, source.name, read[2], source.kind, top.name, depth, top.kind, false,
				top.database);
			columnDependencies(h2, top, topColumn, source, source.column(read[2]), depth + 1);
		}
	}

	private static String kind(DataSource source)
	{
		return source.subtype.equals("jdbc") ? "Jdbc Datasource" : "Df Datasource";
	}

	private static void insert(Connection h2, String table, Object... values) throws SQLException
	{
		StringBuilder sql = new StringBuilder("INSERT INTO " + table + " VALUES (?");
		for (int i = 1; i < values.length; i++)
			sql.append(", ?");
		try (PreparedStatement statement = h2.prepareStatement(sql.append(")").toString()))
		{
			for (int i = 0; i < values.length; i++)
				statement.setObject(i + 1, values[i]);
			statement.executeUpdate();
		}
	}

	/**
	 * The VQL of a view (with the data sources and views it reads, first) or of a data source:
	 * kind "VIEW", "DATASOURCE JDBC" or "DATASOURCE DF".
	 */
	public String describe(String kind, String database, String name) throws SQLException
	{
		Database found = databases.get(existing(database));
		StringBuilder vql = new StringBuilder();
		if (kind.equals("VIEW") && found.views.containsKey(name))
			vql(found.views.get(name), new LinkedHashSet<Object>(), vql);
		else if (!kind.equals("VIEW") && found.dataSources.containsKey(name) && kind.endsWith(found.dataSources.get(name).subtype.toUpperCase()))
			vql(found.dataSources.get(name), vql);
		else
			throw new SQLException("Element " + database + "." + name + " not found", "42000");
		return vql.toString();
	}

	private void vql(View view, Set<Object> written, StringBuilder vql)
	{
		if (!written.add(view))
			return;
		if (view.dataSource != null && written.add(view.dataSource))
			vql(view.dataSource, vql);
		for (List<String> read : view.reads)
			if (read.get(0).equals(view.database))
				vql(databases.get(read.get(0)).views.get(read.get(1)), written, vql);
		if (view.type == 1)
		{
			vql.append("CREATE VIEW ").append(view.name).append(" AS ").append(view.query).append(";\n");
			return;
		}
		vql.append("CREATE TABLE ").append(view.name).append(" (\n");
		for (ViewColumn column : view.columns)
			vql.append("    ").append(column.name).append(':').append(column.type).append(column == view.columns.get(view.columns.size() - 1) ? "\n" : ",\n");
		vql.append(")\n    DATASOURCENAME = ").append(view.dataSource.name).append('\n');
		if (view.table != null)
			vql.append("    RELATIONNAME = '").append(view.schema).append('.').append(view.table).append("'\n");
		vql.append("    FOLDER = '").append(view.folder).append("';\n");
	}

	private static void vql(DataSource source, StringBuilder vql)
	{
		vql.append("CREATE DATASOURCE ").append(source.subtype.toUpperCase()).append(' ').append(source.name).append('\n');
		// The driver class is always H2's and no password is written, whereas Denodo's VQL names
		// the data source's own driver class and carries its password in encrypted form.
		if (source.uri != null)
			vql.append("    DRIVERCLASSNAME = 'org.h2.Driver'\n    DATABASEURI = '").append(source.uri).append("'\n    USERNAME = '").append(source.user).append("';\n");
		else
			vql.append("    ROUTE LOCAL 'LocalConnection' '").append(source.file.getAbsolutePath()).append("'\n    COLUMNDELIMITER = '")
				.append(source.delimiter).append("'\n    HEADER = ").append(String.valueOf(source.header).toUpperCase()).append(";\n");
	}

	/** A data source: JDBC (uri, user, password) or delimited file (file, delimiter, header). */
	static class DataSource
	{
		final String name, subtype;
		final String uri, user, password;
		final File file;
		final String delimiter;
		final boolean header;
		final Timestamp created = new Timestamp(System.currentTimeMillis());

		DataSource(String name, String subtype, String uri, String user, String password, File file, String delimiter, boolean header)
		{
			this.name = name;
			this.subtype = subtype;
			this.uri = uri;
			this.user = user;
			this.password = password;
			this.file = file;
			this.delimiter = delimiter;
			this.header = header;
		}
	}

	/** A view column and the (database, view, column) triples it is computed from. */
	static class ViewColumn
	{
		final String name, type;
		final int precision, scale;
		final boolean nullable;
		final List<String[]> sources = new ArrayList<String[]>();

		ViewColumn(String name, String type, int precision, int scale, boolean nullable)
		{
			this.name = name;
			this.type = type;
			this.precision = precision;
			this.scale = scale;
			this.nullable = nullable;
		}
	}

	/**
	 * A view: a base view (type 0) reads a data source (its schema and table for JDBC), a derived
	 * view (type 1) reads the views its query names.
	 */
	static class View
	{
		final String database, name, folder, description;
		final int type;
		String kind;
		DataSource dataSource;
		String schema, table, query;
		final List<ViewColumn> columns = new ArrayList<ViewColumn>();
		/** The views read: {database, name}. */
		final Set<List<String>> reads = new LinkedHashSet<List<String>>();
		final Timestamp created = new Timestamp(System.currentTimeMillis());

		View(String database, String name, String folder, String description, int type)
		{
			this.database = database;
			this.name = name;
			this.folder = folder;
			this.description = description;
			this.type = type;
		}

		ViewColumn column(String name)
		{
			for (ViewColumn column : columns)
				if (column.name.equalsIgnoreCase(name))
					return column;
			return null;
		}
	}

	public class Database
	{
		final String name;
		final Map<String, DataSource> dataSources = new LinkedHashMap<String, DataSource>();
		final Map<String, View> views = new LinkedHashMap<String, View>();

		Database(String name)
		{
			this.name = name;
		}

		public Database jdbcDataSource(String name, String uri, String user, String password)
		{
			dataSources.put(name, new DataSource(name, "jdbc", uri, user, password, null, null, false));
			return this;
		}

		public Database delimitedFileDataSource(String name, File file, String delimiter, boolean header)
		{
			dataSources.put(name, new DataSource(name, "df", null, null, null, file, delimiter, header));
			return this;
		}

		/** A base view over a table of a JDBC data source: its columns are the table's. */
		public Database baseView(String name, String folder, String dataSource, String schema, String table) throws SQLException
		{
			View view = new View(this.name, name, folder, "", 0);
			view.kind = "Base View";
			view.dataSource = dataSources.get(dataSource);
			view.schema = schema;
			view.table = table;
			try (Connection connection = DriverManager.getConnection(view.dataSource.uri, view.dataSource.user, view.dataSource.password);
				ResultSet columns = connection.getMetaData().getColumns(null, schema, table, null))
			{
				while (columns.next())
				{
					String[] type = vdpType(columns.getInt("DATA_TYPE"));
					view.columns.add(new ViewColumn(columns.getString("COLUMN_NAME"), type[0], type[1] == null ? 0 : columns.getInt("COLUMN_SIZE"),
						columns.getInt("DECIMAL_DIGITS"), columns.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls));
				}
			}
			if (view.columns.isEmpty())
				throw new SQLException("Table not found: " + schema + "." + table);
			views.put(name, view);
			return this;
		}

		/** A base view over a delimited file: its columns are the header's, all text. */
		public Database baseView(String name, String folder, String dataSource) throws IOException
		{
			View view = new View(this.name, name, folder, "", 0);
			view.kind = "Base View";
			view.dataSource = dataSources.get(dataSource);
			try (BufferedReader reader = Files.newBufferedReader(view.dataSource.file.toPath(), StandardCharsets.UTF_8))
			{
				String[] header = reader.readLine().split(java.util.regex.Pattern.quote(view.dataSource.delimiter));
				for (int i = 0; i < header.length; i++)
					view.columns.add(new ViewColumn(view.dataSource.header ? header[i].trim() : "column" + (i + 1), "text", 0, 0, true));
			}
			views.put(name, view);
			return this;
		}

		/** A derived view: its columns and dependencies are those of its query. */
		public Database view(String name, String folder, String description, String query) throws JSQLParserException
		{
			View view = new View(this.name, name, folder, description, 1);
			view.query = query;
			Select select = (Select) CCJSqlParserUtil.parse(query);
			if (select instanceof SetOperationList)
			{
				SetOperationList list = (SetOperationList) select;
				String operation = list.getOperations().get(0).toString().toUpperCase();
				view.kind = operation.startsWith("UNION") ? "Union" : operation.startsWith("INTERSECT") ? "Intersect" : "Minus";
				for (Select part : list.getSelects())
				{
					View branch = new View(this.name, name, folder, description, 1);
					columns(branch, (PlainSelect) part);
					view.reads.addAll(branch.reads);
					for (int i = 0; i < branch.columns.size(); i++)
						if (i < view.columns.size())
							view.columns.get(i).sources.addAll(branch.columns.get(i).sources);
						else
							view.columns.add(branch.columns.get(i));
				}
			}
			else
			{
				PlainSelect plain = (PlainSelect) select;
				view.kind = "Select";
				if (plain.getJoins() != null && !plain.getJoins().isEmpty())
				{
					Join join = plain.getJoins().get(0);
					view.kind = (join.isFull() ? "Full Outer" : join.isLeft() ? "Left Outer" : join.isRight() ? "Right Outer" : "Inner") + " Any Any Join";
				}
				columns(view, plain);
			}
			views.put(name, view);
			return this;
		}

		/** Adds the columns of a SELECT to the view, each with the view columns it reads. */
		private void columns(View view, PlainSelect select)
		{
			Map<String, View> from = new LinkedHashMap<String, View>();
			List<FromItem> items = new ArrayList<FromItem>();
			items.add(select.getFromItem());
			if (select.getJoins() != null)
				for (Join join : select.getJoins())
					items.add(join.getFromItem());
			for (FromItem item : items)
			{
				Table table = (Table) item;
				Database database = table.getSchemaName() == null ? this : databases.get(table.getSchemaName());
				View read = database == null ? null : database.views.get(table.getName());
				if (read == null)
					throw new IllegalArgumentException("View not found: " + table.getFullyQualifiedName());
				from.put(table.getAlias() != null ? table.getAlias().getName() : table.getName(), read);
				view.reads.add(List.of(read.database, read.name));
			}
			for (SelectItem<?> item : select.getSelectItems())
			{
				Expression expression = item.getExpression();
				if (expression instanceof AllColumns || expression instanceof AllTableColumns)
				{
					for (Map.Entry<String, View> read : from.entrySet())
						if (expression instanceof AllColumns || read.getKey().equals(((AllTableColumns) expression).getTable().getName()))
							for (ViewColumn column : read.getValue().columns)
								add(view, column.name, read.getValue(), List.of(column));
					continue;
				}
				List<View> readViews = new ArrayList<View>();
				List<ViewColumn> readColumns = new ArrayList<ViewColumn>();
				expression.accept(new ExpressionVisitorAdapter<Void>()
				{
					@Override
					public <S> Void visit(Column column, S context)
					{
						for (Map.Entry<String, View> read : from.entrySet())
							if ((column.getTable() == null || read.getKey().equals(column.getTable().getName())) && read.getValue().column(column.getColumnName()) != null)
							{
								readViews.add(read.getValue());
								readColumns.add(read.getValue().column(column.getColumnName()));
								break;
							}
						return null;
					}
				}, null);
				String name = item.getAlias() != null ? item.getAlias().getName() : expression instanceof Column ? ((Column) expression).getColumnName() : "expr" + (view.columns.size() + 1);
				add(view, name, readViews.isEmpty() ? null : readViews.get(0), readColumns);
				for (int i = 1; i < readColumns.size(); i++)
					view.columns.get(view.columns.size() - 1).sources.add(new String[] { readViews.get(i).database, readViews.get(i).name, readColumns.get(i).name });
			}
		}

		/** A view column typed as the first column it reads. */
		private void add(View view, String name, View read, List<ViewColumn> readColumns)
		{
			ViewColumn first = readColumns.isEmpty() ? new ViewColumn(name, "text", 0, 0, true) : readColumns.get(0);
			ViewColumn column = new ViewColumn(name, first.type, first.precision, first.scale, first.nullable);
			if (read != null)
				column.sources.add(new String[] { read.database, read.name, first.name });
			view.columns.add(column);
		}
	}

	/** The VDP type of a JDBC type, and whether it takes a length. */
	static String[] vdpType(int jdbcType)
	{
		switch (jdbcType)
		{
			case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT: return new String[] { "int", null };
			case Types.BIGINT: return new String[] { "long", null };
			case Types.DECIMAL: case Types.NUMERIC: return new String[] { "decimal", "L" };
			case Types.DOUBLE: return new String[] { "double", null };
			case Types.REAL: case Types.FLOAT: return new String[] { "float", null };
			case Types.BOOLEAN: case Types.BIT: return new String[] { "boolean", null };
			case Types.DATE: return new String[] { "localdate", null };
			case Types.TIME: return new String[] { "time", null };
			case Types.TIMESTAMP: return new String[] { "timestamp", null };
			case Types.BLOB: case Types.BINARY: case Types.VARBINARY: return new String[] { "blob", null };
			default: return new String[] { "text", "L" };
		}
	}
}
