/*
 * Runs the vendor import bridges through their own JDBC URLs against one embedded H2 TCP server
 * started for the class. Each bridge runs both from the execution tool and from the bridge host
 * process with a bridge interface. Each vendor's databases are built once, by a synchronized
 * create method guarded by a static flag, from scripts under /JdbcVendor/. Shared helpers read the
 * results back: assertSingleModelSales, assertSales and assertSalesTypes for the sales schema,
 * readMultiModel for multi-model folders, browsed for browse results and assertConnectionTest for
 * the password checks. The server's port is fixed when it starts and is passed to every run.
 */
package MITI.bridges.jdbc4;

import static MITI.bridges.jdbc4.JdbcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.h2.tools.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixManager;

/**
 * The bridges of the databases that can't be had here (038 SQL Server and Azure SQL, 035 Oracle,
 * 007 DB2, 041 Teradata, 028 Sybase, 054 SAP HANA), from the execution tool and through their
 * bridge interfaces, on the stand-in drivers of stubs/ over an H2 server on 127.0.0.1.
 */
class JdbcVendorTest
{
	/**
	 * Static, so the server's base folder lasts for the whole class and the vendor databases built
	 * in it survive from test to test.
	 */
	@TempDir
	static Path data;

	/**
	 * One folder per test: its home subfolder is the install folder and cache of that test's runs,
	 * and the output files go beside it.
	 */
	@TempDir
	Path dir;

	/**
	 * Started in startServer and stopped in stopServer; every vendor URL points at its port.
	 */
	static Server server;
	/**
	 * The server's port as text, read once the server has started.
	 */
	static String port;

	@BeforeAll
	static void startServer() throws Exception
	{
		// Port 0 lets the server take a free port, which is read back below. -ifNotExists lets a
		// connection create a missing database, which the create methods rely on when they open
		// shop, archive, ORCL and the others.
		server = Server.createTcpServer("-tcpPort", "0", "-baseDir", data.toString(), "-ifNotExists").start();
		port = String.valueOf(server.getPort());
	}

	@AfterAll
	static void stopServer()
	{
		server.stop();
	}

	/** Runs the script's statements (separated by lines holding "/") on the vendor URL. */
	static void script(String url, String script) throws Exception
	{
		// Statements are split on a line holding only "/" between newline characters, as in
		// runScript.
		String text = new String(Files.readAllBytes(Paths.get(JdbcVendorTest.class.getResource("/JdbcVendor/" + script).toURI())), StandardCharsets.UTF_8);
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD); Statement statement = connection.createStatement())
		{
			for (String sql : text.split("\n/\n"))
				statement.execute(sql);
		}
	}

	Run run(String bridge, String... args) throws Exception
	{
		// All tool runs of a test share dir/home, so later runs within a test see the cache of the
		// earlier ones.
		return tool(dir.resolve("home").toFile(), bridge, args);
	}

	/** Runs the bridge host in a Java process of its own, with the install folder home. */
	Run host(String bridgeInterface, String... args) throws Exception
	{
		// The host gets the bridge interface class and its arguments, with MODEL_BRIDGE_HOME set
		// to this test's home folder. Unlike tool, no working folder is set.
		List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), "-DMODEL_BRIDGE_HOME=" + dir.resolve("home"), "MITI.bridges.host.BridgeHost", bridgeInterface));
		command.addAll(Arrays.asList(args));
		// An empty drivers folder is made and passed as Driver location, after the other
		// arguments.
		Files.createDirectories(dir.resolve("drivers"));
		command.add("Driver location=" + dir.resolve("drivers"));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The merged output is read to its end before waitFor, so the child can't stall on a full
		// pipe.
		String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Run(process.waitFor(), log);
	}

	static Map<String, MIRObject> read(File file) throws Exception
	{
		return objects(MIRMixManager.readModel(file));
	}

	/** The models of a multi-model result, by the names of their folders. */
	static Map<String, Map<String, MIRObject>> readMultiModel(File dir) throws Exception
	{
		MIRMixManager mix = new MIRMixManager(dir);
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		// A TreeMap keeps the models in the order of their folder names.
		Map<String, Map<String, MIRObject>> models = new java.util.TreeMap<>();
		for (MIRFolderContent folder : structure.getFolderContents())
			for (Object content : ((MITI.sdk.MIRFolder) folder).getFolderContents())
			{
				MIRModel model = mix.loadModel((MITI.sdk.MIRContent) content);
				// Contents that load no model are skipped. A later model in the same folder
				// replaces an earlier one under the folder's name.
				if (model != null)
					models.put(folder.getName(), objects(model));
			}
		return models;
	}

	/** The names of the root contents of a browse result. */
	static Set<String> browsed(File file) throws Exception
	{
		Set<String> names = new TreeSet<>();
		MIRDirectoryStructureModel model = (MIRDirectoryStructureModel) MIRMixManager.readModel(file);
		for (MIRFolderContent content : model.getFolderContents())
			names.add(content.getName());
		return names;
	}

	/**
	 * Asserts the tables, columns, keys, indexes and views of the sales schema, whose names are
	 * upper case when upper.
	 */
	static void assertSales(Map<String, MIRObject> objects, String sales, boolean upper)
	{
		// With upper, each name is upper-cased; sales/customer becomes SALES/CUSTOMER.
		java.util.function.UnaryOperator<String> name = text -> upper ? text.toUpperCase() : text;
		// The prefix ends with a slash, so each path below is schema/table or schema/table/column.
		String path = name.apply(sales + "/");
		// The key set is the message, so a missing class shows what was imported.
		assertEquals("customers", ((MIRClass) objects.get("MIRClass " + path + name.apply("customer"))).getDescription(), objects.keySet().toString());
		assertFalse(((MIRAttribute) objects.get("MIRAttribute " + path + name.apply("customer/name"))).getOptional());
		MIRForeignKey fk = (MIRForeignKey) objects.get("MIRForeignKey " + path + name.apply("orders/fk_orders_customer"));
		assertNotNull(fk, objects.keySet().toString());
		// The foreign key's candidate key must belong to the customer table.
		assertEquals(name.apply("customer"), fk.getCandidateKey().getParent().getName());
		assertNotNull(objects.get("MIRIndex " + path + name.apply("orders/ix_orders_amount")), objects.keySet().toString());
		assertMappedFrom(objects, "MIRSQLViewAttribute " + path + name.apply("big_orders/customer_name"), "MIRAttribute " + path + name.apply("customer/name"));
	}

	static void assertSales(Map<String, MIRObject> objects, String sales)
	{
		assertSales(objects, sales, false);
	}

	/**
	 * Asserts the types of the sales columns customer/name, customer/id, orders/amount and
	 * orders/ordered: each the type's name and its model data type, e.g. "varchar(50) varchar".
	 */
	static void assertSalesTypes(Map<String, MIRObject> objects, boolean upper, String... types)
	{
		// types needs at least four entries, one per column in this order; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		String[] columns = { "customer/name", "customer/id", "orders/amount", "orders/ordered" };
		for (int i = 0; i < columns.length; i++)
		{
			// With upper, sales/customer/name becomes SALES/CUSTOMER/NAME.
			String column = "MIRAttribute " + (upper ? ("sales/" + columns[i]).toUpperCase() : "sales/" + columns[i]);
			MITI.sdk.MIRType type = ((MITI.sdk.MIRFeature) objects.get(column)).getType();
			// Name and data type are compared joined by a space; Oracle's customer/id, for
			// instance, gives NUMBER(10,0) number.
			assertEquals(types[i], type.getName() + " " + type.getDataType(), column);
		}
	}

	/** The execution tool's options: host, port, user and indexes, then the arguments. */
	String[] options(String... args)
	{
		// Import indexes is on for every run built from these options, which assertSales needs for
		// ix_orders_amount.
		return with(new String[] { "-o", "Host=127.0.0.1", "-o", "Port=" + port, "-o", "User=" + USER, "-o", "Import indexes=true" }, args);
	}

	/** The connection's arguments followed by the others. */
	static String[] with(String[] connection, String... args)
	{
		List<String> all = new ArrayList<>(Arrays.asList(connection));
		all.addAll(Arrays.asList(args));
		return all.toArray(new String[0]);
	}

	/**
	 * A single-model import of the sales schema leaves out its view big_orders when the Tables
	 * option drops it, and holds the sales objects, their columns of the types, without that option
	 * (that run is returned).
	 */
	Run assertSingleModelSales(String bridge, String[] connection, boolean upper, String... types) throws Exception
	{
		// Both runs write the same file, so the second run overwrites the model of the first.
		File out = dir.resolve("single.xml").toFile();
		String sales = upper ? "SALES" : "sales";
		String[] args = with(connection, "-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Schema=" + sales);
		// The first run adds a Tables filter on the view's prefix, in the case the database uses,
		// and it must leave out big_orders.
		Run run = run(bridge + "SingleModel", with(args, "-o", upper ? "Tables=NOT BIG%" : "Tables=NOT big%"));
		assertEquals(0, run.exit, run.log);
		// After the filtered run, only the view's absence is checked.
		assertNull(read(out).get("MIRSQLViewEntity " + sales + (upper ? "/BIG_ORDERS" : "/big_orders")));
		// The second run drops the filter and must hold the whole sales schema.
		run = run(bridge + "SingleModel", args);
		assertEquals(0, run.exit, run.log);
		// The schema is given as sales, and upper turns it into SALES in the paths.
		assertSales(read(out), "sales", upper);
		assertSalesTypes(read(out), upper, types);
		return run;
	}

	/** The connection test (an import with no file) passes with the password and fails with a wrong one. */
	void assertConnectionTest(String bridge, String... connection) throws Exception
	{
		// Both runs use the MultiModel variant and the same connection arguments, so only the
		// password differs.
		assertEquals(0, run(bridge + "MultiModel", with(connection, "-x", "IMPORT", "-o", "Password=" + PASSWORD)).exit);
		assertEquals(1, run(bridge + "MultiModel", with(connection, "-x", "IMPORT", "-o", "Password=wrong")).exit);
	}

	/** The schemas that a browse lists. */
	Set<String> browseSchemas(String bridge, String... connection) throws Exception
	{
		File schemas = dir.resolve("schemas.xml").toFile();
		// The browse writes a directory structure whose root contents are the schemas, read back
		// by browsed.
		Run run = run(bridge + "MultiModel", with(connection, "-x", "BROWSE", "-b", "Schema", "-f", schemas.getPath(), "-o", "Password=" + PASSWORD));
		assertEquals(0, run.exit, run.log);
		return browsed(schemas);
	}

	/** Runs a multi-model import through the bridge interface in a host process; the models by name. */
	Map<String, Map<String, MIRObject>> hostMultiModel(String bridgeInterface, String... args) throws Exception
	{
		File out = dir.resolve("multi").toFile();
		// The host takes the run command and the output path first, then key=value options. The
		// Miscellaneous option -multiModel, user, password and indexes are added after the test's
		// own options.
		Run run = host(bridgeInterface, with(with(new String[] { "run", out.getPath(), "Host=127.0.0.1" }, args), "User=" + USER, "Password=" + PASSWORD,
			"Miscellaneous=-multiModel", "Import indexes=true"));
		assertEquals(0, run.exit, run.log);
		// The models are read from the folder that holds the multi-model file found under out.
		return readMultiModel(MIRMixManager.getMultiModelFile(out).getParentFile());
	}

	// ---- 038 SQL Server and Azure SQL

	static final String SQLSERVER = "MITI.bridges.jdbc4.Import.database.sqlserver.SqlServerImportBridge$SqlServerImportBridge";
	/**
	 * Azure runs on the same shop and archive databases that createSqlServer builds.
	 */
	static final String AZURE = "MITI.bridges.jdbc4.Import.database.sqlserver.MicrosoftAzureSqlDatabaseImportBridge$MicrosoftAzureSqlDatabaseImportBridge";
	/**
	 * Set once the SQL Server databases exist. The create method is synchronized, so two tests
	 * running at once can't both build them.
	 */
	static boolean sqlServerCreated;

	static synchronized void createSqlServer() throws Exception
	{
		if (sqlServerCreated)
			return;
		// The shop database comes from the script, and the archive database gets one table in a
		// dbo schema of its own.
		script("jdbc:sqlserver://127.0.0.1:" + port + ";databaseName=shop", "sqlserver.sql");
		try (Connection connection = DriverManager.getConnection("jdbc:sqlserver://127.0.0.1:" + port + ";databaseName=archive", USER, PASSWORD);
			Statement statement = connection.createStatement())
		{
			statement.execute("CREATE SCHEMA dbo");
			statement.execute("CREATE TABLE dbo.old_orders (id INT PRIMARY KEY, closed DATE)");
		}
		// The flag is set only after both databases are built, so a failure leaves it false and
		// the next test tries again.
		sqlServerCreated = true;
	}

	@Test
	void sqlServerSingleModelHoldsTablesKeysIndexesAndViewLineage() throws Exception
	{
		createSqlServer();
		File out = dir.resolve("shop.xml").toFile();
		// The first run drops the tables starting with big and the routine sales.order_total, and
		// the model must lack both.
		Run run = run(SQLSERVER + "SingleModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Database=shop", "-o", "Schema=sales",
			"-o", "Tables=NOT big%", "-o", "Stored procedure details=Signature", "-o", "Stored Procedures, Functions=NOT sales.order_total"));
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = read(out);
		assertNull(objects.get("MIRSQLViewEntity sales/big_orders"));
		assertNull(objects.get("MIRStoredProcedure sales/order_total"));
		// The same import without those two filters brings them back, and its log names the
		// importer it chose.
		run = run(SQLSERVER + "SingleModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Database=shop", "-o", "Schema=sales",
			"-o", "Stored procedure details=Signature"));
		assertEquals(0, run.exit, run.log);
		assertTrue(run.log.contains("Created 201x compatible instance."), run.log);
		objects = read(out);
		assertSales(objects, "sales");
		assertSalesTypes(objects, false, "varchar(50) varchar", "int int", "decimal(10,2) decimal", "date date");
		assertNotNull(objects.get("MIRStoredProcedure sales/order_total"), objects.keySet().toString());
	}

	/**
	 * SQL Server 2000, 2005 and 2008, each the version of the URL that the Host option gives and
	 * with its catalog, in a database of its own: the importer of that version reads it.
	 */
	@ParameterizedTest
	@CsvSource({ "8.00.2039, 2000", "9.00.5000, 2005", "10.50.6000, 2008" })
	void olderSqlServerSingleModelHoldsTablesKeysIndexesAndViewLineage(String version, String name) throws Exception
	{
		// The whole URL, serverVersion included, goes into the Host option, and no Port option is
		// given.
		String url = "jdbc:sqlserver://127.0.0.1:" + port + ";serverVersion=" + version;
		// Each version gets a database of its own, such as shop2005, so the three runs don't share
		// tables.
		script(url + ";databaseName=shop" + name, "sqlserver.sql");
		Run run = assertSingleModelSales(SQLSERVER, new String[] { "-o", "Host=" + url, "-o", "User=" + USER, "-o", "Import indexes=true", "-o", "Database=shop" + name },
			false, "varchar(50) varchar", "int int", "decimal(10,2) decimal", "date date");
		// The log names the importer: 9.00.5000, for instance, gives the 2005 compatible instance.
		assertTrue(run.log.contains("Created " + name + " compatible instance."), run.log);
	}

	@Test
	void sqlServerMultiModelHoldsOneModelPerDatabase() throws Exception
	{
		createSqlServer();
		File out = dir.resolve("server").toFile();
		// Database=shop; archive asks for both databases, and each becomes a model named after it.
		Run run = run(SQLSERVER + "MultiModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Database=shop; archive",
			"-o", "Miscellaneous=-multiModel"));
		assertEquals(0, run.exit, run.log);
		Map<String, Map<String, MIRObject>> models = readMultiModel(out);
		assertEquals(Set.of("archive", "shop"), models.keySet());
		assertNotNull(models.get("archive").get("MIRAttribute dbo/old_orders/closed"), models.get("archive").keySet().toString());
		assertSales(models.get("shop"), "sales");
		// archive's dbo.old_orders must not appear in the shop model.
		assertNull(models.get("shop").get("MIRClass dbo/old_orders"));
	}

	/** The README's H2 server command, as written but on a free port, serves a SQL Server import of a database it creates. */
	@Test
	void theReadmesH2ServerCommandServesASqlServerImport() throws Exception
	{
		// README.md is read from the process's working folder.
		String readme = new String(Files.readAllBytes(Paths.get("README.md")), StandardCharsets.UTF_8);
		// The command is the text after org.h2.tools.Server up to the next backquote, split on
		// whitespace.
		String command = readme.substring(readme.indexOf("org.h2.tools.Server ") + "org.h2.tools.Server ".length());
		List<String> args = new ArrayList<>(Arrays.asList(command.substring(0, command.indexOf('`')).trim().split("\\s+")));
		// The argument after -tcpPort, the README's port, becomes 0, so the server takes a free
		// port.
		args.set(args.indexOf("-tcpPort") + 1, "0");
		Server readmeServer = Server.createTcpServer(args.toArray(new String[0])).start();
		// The current nanoTime in the name gives each run a new database.
		String database = "readme" + System.nanoTime();
		try
		{
			try (Connection connection = DriverManager.getConnection("jdbc:sqlserver://127.0.0.1:" + readmeServer.getPort() + ";databaseName=" + database, USER, PASSWORD);
				Statement statement = connection.createStatement())
			{
				statement.execute("CREATE SCHEMA dbo");
				statement.execute("CREATE TABLE dbo.driver (id INT PRIMARY KEY, full_name VARCHAR(60))");
			}
			File out = dir.resolve("readme.xml").toFile();
			Run run = run(SQLSERVER + "SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Host=127.0.0.1", "-o", "Port=" + readmeServer.getPort(),
				"-o", "User=" + USER, "-o", "Password=" + PASSWORD, "-o", "Database=" + database);
			assertEquals(0, run.exit, run.log);
			assertNotNull(read(out).get("MIRAttribute dbo/driver/full_name"));
		}
		finally
		{
			readmeServer.stop();
			// The server stops before its database file under target/h2 is deleted, so the file is
			// no longer held open.
			Files.deleteIfExists(Paths.get("target", "h2", database + ".mv.db"));
		}
	}

	@Test
	void sqlServerConnectionTestThroughTheBridgeInterfaceFailsOnAWrongPassword() throws Exception
	{
		createSqlServer();
		String bridge = "MITI.bridges.jdbc4.Import.database.sqlserver.SqlServerImportBridgeInterface";
		// The host's test command takes key=value options: exit 0 with the password, 1 with a
		// wrong one.
		Run run = host(bridge, "test", "Host=127.0.0.1", "Port=" + port, "User=" + USER, "Password=" + PASSWORD, "Database=shop");
		assertEquals(0, run.exit, run.log);
		run = host(bridge, "test", "Host=127.0.0.1", "Port=" + port, "User=" + USER, "Password=wrong", "Database=shop");
		assertEquals(1, run.exit, run.log);
	}

	@Test
	void sqlServerBrowsesSchemasAndProcedures() throws Exception
	{
		createSqlServer();
		Set<String> names = browseSchemas(SQLSERVER, options("-o", "Database=shop"));
		// containsAll allows other schemas to be listed besides these.
		assertTrue(names.containsAll(Set.of("sales", "stock", "sys")), names.toString());
		File procedures = dir.resolve("procedures.xml").toFile();
		// A browse of Stored Procedures, Functions lists the routines of the sales schema by
		// qualified name.
		Run run = run(SQLSERVER + "MultiModel", options("-x", "BROWSE", "-b", "Stored Procedures, Functions", "-f", procedures.getPath(), "-o", "Password=" + PASSWORD,
			"-o", "Database=shop", "-o", "Schema=sales"));
		assertEquals(0, run.exit, run.log);
		assertEquals(Set.of("sales.order_total"), browsed(procedures));
	}

	/** Through the bridge interface, then from the tool reusing its cache: each database's model holds its own tables. */
	@Test
	void azureMultiModelHoldsOneModelPerDatabase() throws Exception
	{
		createSqlServer();
		// Port and Database go as host options, and hostMultiModel adds the host, user, password,
		// -multiModel and indexes.
		Map<String, Map<String, MIRObject>> models = hostMultiModel("MITI.bridges.jdbc4.Import.database.sqlserver.MicrosoftAzureSqlDatabaseImportBridgeInterface",
			"Port=" + port, "Database=shop; archive");
		assertEquals(Set.of("archive", "shop"), models.keySet());
		assertSales(models.get("shop"), "sales");
		assertNotNull(models.get("archive").get("MIRAttribute dbo/old_orders/closed"), models.get("archive").keySet().toString());
		File out = dir.resolve("azure").toFile();
		Run run = run(AZURE + "MultiModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Database=shop; archive",
			"-o", "Miscellaneous=-multiModel"));
		assertEquals(0, run.exit, run.log);
		models = readMultiModel(out);
		assertNotNull(models.get("archive").get("MIRAttribute dbo/old_orders/closed"), models.get("archive").keySet().toString());
		assertSales(models.get("shop"), "sales");
	}

	// ---- 035 Oracle

	static final String ORACLE = "MITI.bridges.jdbc4.Import.database.oracle.OracleImportBridge$OracleImportBridge";
	/**
	 * Plays the same role as sqlServerCreated, for the Oracle services.
	 */
	static boolean oracleCreated;

	/** ORCL holds the sales schema and the synonym SALES.EMP over the database link REMOTE, whose database holds HR.EMPLOYEE. */
	static synchronized void createOracle() throws Exception
	{
		if (oracleCreated)
			return;
		// The service name follows the last colon of the URL: ORCL gets the script and REMOTE the
		// HR table.
		script("jdbc:oracle:thin:@127.0.0.1:" + port + ":ORCL", "oracle.sql");
		try (Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@127.0.0.1:" + port + ":REMOTE", USER, PASSWORD);
			Statement statement = connection.createStatement())
		{
			statement.execute("CREATE SCHEMA HR");
			statement.execute("CREATE TABLE HR.EMPLOYEE (ID NUMBER(10) PRIMARY KEY, NAME VARCHAR2(40) NOT NULL, HIRED DATE)");
		}
		// Set only after both services are built.
		oracleCreated = true;
	}

	@Test
	void oracleSingleModelHoldsTablesKeysIndexesAndViewLineage() throws Exception
	{
		createOracle();
		File out = dir.resolve("oracle.xml").toFile();
		// REGEXP_LIKE '^SAL' selects the schemas whose names start with SAL, which takes SALES and
		// leaves STOCK out.
		Run run = run(ORACLE + "SingleModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Service=ORCL", "-o", "Password=" + PASSWORD,
			"-o", "Schema=REGEXP_LIKE '^SAL'"));
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = read(out);
		assertSales(objects, "sales", true);
		// NUMBER columns come back with the data type number, and DATE with datetime.
		assertSalesTypes(objects, true, "VARCHAR2(50) varchar", "NUMBER(10,0) number", "NUMBER(10,2) number", "DATE datetime");
		assertNull(objects.get("MIRClass STOCK/ITEM"));
		assertNotNull(objects.get("MIRSequence SALES/ORDER_SEQ"));
		// CUST is a synonym in SALES, kept as one of its imported elements.
		assertNotNull(((MITI.sdk.MIRDataPackage) objects.get("MIRDatabaseSchema SALES")).getImportedNamespaceElement("CUST"));
		// Without -sl, the table of the synonym over the database link has the "*" column.
		assertNotNull(objects.get("MIRAttribute REMOTE/HR/EMPLOYEE/*"), objects.keySet().toString());
		// Without -sl, none of EMPLOYEE's real columns is read, only the * one.
		assertNull(objects.get("MIRAttribute REMOTE/HR/EMPLOYEE/NAME"));
	}

	@Test
	void oracleSynonymOverADatabaseLinkComesWithItsColumnsWithSl() throws Exception
	{
		createOracle();
		File out = dir.resolve("oracle.xml").toFile();
		Run run = run(ORACLE + "SingleModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Service=ORCL", "-o", "Password=" + PASSWORD,
			"-o", "Schema=SALES", "-o", "Miscellaneous=-sl"));
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = read(out);
		MITI.sdk.MIRSynonym emp = (MITI.sdk.MIRSynonym) ((MITI.sdk.MIRDataPackage) objects.get("MIRDatabaseSchema SALES")).getImportedNamespaceElement("EMP");
		// assertSame: the synonym points at the one class object of the remote table.
		assertSame(objects.get("MIRClass REMOTE/HR/EMPLOYEE"), emp.getModelObject());
		assertNotNull(objects.get("MIRAttribute REMOTE/HR/EMPLOYEE/ID"), objects.keySet().toString());
		MITI.sdk.MIRFeature name = (MITI.sdk.MIRFeature) objects.get("MIRAttribute REMOTE/HR/EMPLOYEE/NAME");
		assertEquals("VARCHAR2(40) varchar", name.getType().getName() + " " + name.getType().getDataType());
		// NOT NULL columns over the link are mandatory, the others optional.
		assertFalse(((MITI.sdk.MIRFeature) objects.get("MIRAttribute REMOTE/HR/EMPLOYEE/ID")).getOptional());
		assertFalse(name.getOptional());
		// HIRED has no NOT NULL, so it is optional.
		assertTrue(((MITI.sdk.MIRFeature) objects.get("MIRAttribute REMOTE/HR/EMPLOYEE/HIRED")).getOptional());
	}

	@Test
	void oracleMultiModelRunsThroughTheBridgeInterface() throws Exception
	{
		createOracle();
		Map<String, Map<String, MIRObject>> models = hostMultiModel("MITI.bridges.jdbc4.Import.database.oracle.OracleImportBridgeInterface", "Port=" + port,
			"Service=ORCL");
		// With no Schema option, the models are PUBLIC, SALES and STOCK. INFORMATION_SCHEMA and
		// SYS, which a browse lists, are left out.
		assertEquals(Set.of("PUBLIC", "SALES", "STOCK"), models.keySet());
		assertSales(models.get("SALES"), "sales", true);
		assertNotNull(models.get("STOCK").get("MIRAttribute STOCK/ITEM/QTY"));
	}

	@Test
	void oracleConnectionTestFailsOnAWrongPassword() throws Exception
	{
		createOracle();
		assertConnectionTest(ORACLE, options("-o", "Service=ORCL"));
	}

	@Test
	void oracleBrowsesSchemas() throws Exception
	{
		createOracle();
		// The browse also lists INFORMATION_SCHEMA and SYS, unlike the multi-model import.
		assertEquals(Set.of("INFORMATION_SCHEMA", "PUBLIC", "SALES", "STOCK", "SYS"), browseSchemas(ORACLE, options("-o", "Service=ORCL")));
	}

	// ---- 007 DB2

	static final String DB2 = "MITI.bridges.jdbc4.Import.database.db2.Db2ImportBridge$Db2ImportBridge";
	/**
	 * Set once the SAMPLE database is built.
	 */
	static boolean db2Created;

	static synchronized void createDb2() throws Exception
	{
		// The script runs only while the flag is false. A script that throws skips the assignment,
		// so the next test tries again.
		if (!db2Created)
			script("jdbc:db2://127.0.0.1:" + port + "/SAMPLE", "db2.sql");
		db2Created = true;
	}

	@Test
	void db2SingleModelHoldsTablesKeysIndexesAndViewLineage() throws Exception
	{
		createDb2();
		// upper is true, so the paths and the type names are upper case.
		assertSingleModelSales(DB2, options("-o", "Database=SAMPLE"), true, "VARCHAR(50) varchar", "INTEGER integer", "DECIMAL(10,2) decimal", "DATE date");
	}

	@Test
	void db2MultiModelHoldsOneModelPerSchema() throws Exception
	{
		createDb2();
		File out = dir.resolve("db2").toFile();
		// S% matches SALES, STOCK and SYSCAT, and NOT SYSCAT drops the last.
		Run run = run(DB2 + "MultiModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Database=SAMPLE", "-o", "Password=" + PASSWORD, "-o", "Schema=S%; NOT SYSCAT"));
		assertEquals(0, run.exit, run.log);
		Map<String, Map<String, MIRObject>> models = readMultiModel(out);
		assertEquals(Set.of("SALES", "STOCK"), models.keySet());
		assertSales(models.get("SALES"), "sales", true);
		assertNotNull(models.get("STOCK").get("MIRAttribute STOCK/ITEM/QTY"));
	}

	@Test
	void db2ConnectionTestFailsOnAWrongPassword() throws Exception
	{
		createDb2();
		assertConnectionTest(DB2, options("-o", "Database=SAMPLE"));
	}

	@Test
	void db2BrowsesSchemas() throws Exception
	{
		createDb2();
		assertEquals(Set.of("INFORMATION_SCHEMA", "PUBLIC", "SALES", "STOCK", "SYSCAT"), browseSchemas(DB2, options("-o", "Database=SAMPLE")));
	}

	// ---- 041 Teradata

	static final String TERADATA = "MITI.bridges.jdbc4.Import.database.teradata.TeradataImportBridge$TeradataImportBridge";
	static boolean teradataCreated;

	static synchronized void createTeradata() throws Exception
	{
		// Teradata runs the SQL Server script, so its names stay lower case, which is why upper is
		// false below.
		if (!teradataCreated)
			script("jdbc:teradata://127.0.0.1/DBS_PORT=" + port, "sqlserver.sql");
		teradataCreated = true;
	}

	String[] teradata(String... args)
	{
		// The port goes in Host after /DBS_PORT=, so no Port option is given.
		return with(new String[] { "-o", "Host=127.0.0.1/DBS_PORT=" + port, "-o", "User=" + USER, "-o", "Import indexes=true" }, args);
	}

	@Test
	void teradataSingleModelHoldsTablesKeysIndexesAndViewLineage() throws Exception
	{
		createTeradata();
		assertSingleModelSales(TERADATA, teradata(), false, "VARCHAR(50) varchar", "INTEGER integer", "DECIMAL(10,2) decimal", "DATE date");
	}

	@Test
	void teradataMultiModelHoldsOneModelPerDatabase() throws Exception
	{
		createTeradata();
		File out = dir.resolve("teradata").toFile();
		// With no Database or Schema option, the run gives sales and stock as its two models.
		Run run = run(TERADATA + "MultiModel", teradata("-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD));
		assertEquals(0, run.exit, run.log);
		Map<String, Map<String, MIRObject>> models = readMultiModel(out);
		assertEquals(Set.of("sales", "stock"), models.keySet());
		assertSales(models.get("sales"), "sales");
		assertNotNull(models.get("stock").get("MIRAttribute stock/item/qty"));
	}

	@Test
	void teradataConnectionTestFailsOnAWrongPassword() throws Exception
	{
		createTeradata();
		assertConnectionTest(TERADATA, teradata());
	}

	@Test
	void teradataBrowsesDatabases() throws Exception
	{
		createTeradata();
		// The browse lists DBC, INFORMATION_SCHEMA and PUBLIC besides the two databases.
		assertEquals(Set.of("DBC", "INFORMATION_SCHEMA", "PUBLIC", "sales", "stock"), browseSchemas(TERADATA, teradata()));
	}

	// ---- 028 Sybase

	static final String SYBASE = "MITI.bridges.jdbc4.Import.database.sybase.SybaseImportBridge$SybaseImportBridge";
	static boolean sybaseCreated;

	static synchronized void createSybase() throws Exception
	{
		if (!sybaseCreated)
			script("jdbc:sybase:Tds:127.0.0.1:" + port + "/pubs", "sqlserver.sql");
		sybaseCreated = true;
	}

	@Test
	void sybaseSingleModelHoldsTablesKeysIndexesAndViewLineage() throws Exception
	{
		createSybase();
		assertSingleModelSales(SYBASE, options("-o", "Database=pubs"), false, "varchar(50) varchar", "int int", "decimal(10,2) decimal", "date date");
	}

	@Test
	void sybaseMultiModelRunsThroughTheBridgeInterface() throws Exception
	{
		createSybase();
		Map<String, Map<String, MIRObject>> models = hostMultiModel("MITI.bridges.jdbc4.Import.database.sybase.SybaseImportBridgeInterface", "Port=" + port,
			"Database=pubs", "Schema=sales; stock");
		assertEquals(Set.of("sales", "stock"), models.keySet());
		assertSales(models.get("sales"), "sales");
		assertNotNull(models.get("stock").get("MIRAttribute stock/item/qty"));
	}

	@Test
	void sybaseConnectionTestFailsOnAWrongPassword() throws Exception
	{
		createSybase();
		assertConnectionTest(SYBASE, options("-o", "Database=pubs"));
	}

	@Test
	void sybaseBrowsesSchemas() throws Exception
	{
		createSybase();
		Set<String> names = browseSchemas(SYBASE, options("-o", "Database=pubs"));
		assertTrue(names.containsAll(Set.of("dbo", "sales", "stock")), names.toString());
	}

	// ---- 054 SAP HANA

	static final String HANA = "MITI.bridges.jdbc4.Import.database.saphana.SAPHanaImportBridge$SapHanaImportBridge";
	static boolean hanaCreated;

	/** HXE holds the sales schema and the calculation views of the package demo.sales; TENANT2 one table. */
	static synchronized void createHana() throws Exception
	{
		if (hanaCreated)
			return;
		String url = "jdbc:sap://127.0.0.1:" + port;
		// HXE is the server URL with no database name. It gets the DB2 script for the sales
		// schema, then hana.sql, before the rows are inserted below.
		script(url, "db2.sql");
		script(url, "hana.sql");
		// Each calculation view's XML text is stored as one row of _SYS_REPO.ACTIVE_OBJECT under
		// package demo.sales, with the view's name and its text filled in.
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD);
			java.sql.PreparedStatement statement = connection.prepareStatement("INSERT INTO _SYS_REPO.ACTIVE_OBJECT VALUES ('demo.sales', ?, 'calculationview', ?)"))
		{
			for (String view : new String[] { "DIM_CUSTOMER", "CV_ORDERS" })
			{
				statement.setString(1, view);
				statement.setString(2, new String(Files.readAllBytes(Paths.get(JdbcVendorTest.class.getResource("/JdbcVendor/hana-" + view + ".xml").toURI())), StandardCharsets.UTF_8));
				statement.execute();
			}
		}
		java.util.Properties properties = new java.util.Properties();
		properties.setProperty("user", USER);
		properties.setProperty("password", PASSWORD);
		// The databaseName property opens TENANT2 instead of the URL's default database.
		properties.setProperty("databaseName", "TENANT2");
		try (Connection connection = DriverManager.getConnection(url, properties); Statement statement = connection.createStatement())
		{
			statement.execute("CREATE SCHEMA HR");
			statement.execute("CREATE TABLE HR.EMPLOYEE (ID INTEGER PRIMARY KEY, NAME VARCHAR(40))");
		}
		hanaCreated = true;
	}

	@Test
	void hanaSingleModelHoldsTablesViewsAndCalculationViewLineage() throws Exception
	{
		createHana();
		File out = dir.resolve("hana.xml").toFile();
		// Package=demo.% takes the calculation views of demo.sales.
		Run run = run(HANA + "SingleModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Database name=HXE", "-o", "Password=" + PASSWORD,
			"-o", "Schema=SALES", "-o", "Package=demo.%"));
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = read(out);
		assertSales(objects, "sales", true);
		assertSalesTypes(objects, true, "VARCHAR(50) varchar", "INTEGER integer", "DECIMAL(10,2) decimal", "DATE date");
		// Calculation views appear under _SYS_BIC, in a namespace named after their package.
		String orders = "MIRSQLViewAttribute _SYS_BIC/demo.sales/CV_ORDERS/";
		// The authoring schema SALES_DEV stands for SALES; the aggregation passes the projection's columns on.
		assertMappedFrom(objects, orders + "ORDER_ID", "MIRAttribute SALES/ORDERS/ID");
		assertMappedFrom(objects, orders + "AMOUNT", "MIRAttribute SALES/ORDERS/AMOUNT");
		assertMappedFrom(objects, orders + "CITY", "MIRSQLViewAttribute _SYS_BIC/demo.sales/DIM_CUSTOMER/CITY");
		// CITY reaches CV_ORDERS through the shared dimension DIM_CUSTOMER, and it keeps the
		// native type SHARED DIMENSION.
		assertEquals("SHARED DIMENSION", ((MITI.sdk.MIRFeature) objects.get(orders + "CITY")).getNativeType());
		assertMappedFrom(objects, "MIRSQLViewAttribute _SYS_BIC/demo.sales/DIM_CUSTOMER/CITY", "MIRAttribute SALES/CUSTOMER/CITY");
		// The H_GEO hierarchy's CITY maps from the dimension's CITY, so lineage runs from
		// hierarchy to dimension to table.
		assertMappedFrom(objects, "MIRSQLViewAttribute _SYS_BIC/demo.sales/DIM_CUSTOMER/hier/H_GEO/CITY", "MIRSQLViewAttribute _SYS_BIC/demo.sales/DIM_CUSTOMER/CITY");

		run = run(HANA + "SingleModel", options("-x", "IMPORT", "-f", out.getPath(), "-o", "Database name=HXE", "-o", "Password=" + PASSWORD,
			"-o", "Schema=SALES", "-o", "Package=other"));
		assertEquals(0, run.exit, run.log);
		// With Package=other, no calculation view of demo is imported.
		assertNull(read(out).get("MIRSQLViewEntity _SYS_BIC/demo.sales/CV_ORDERS"));
	}

	@Test
	void hanaMultiModelRunsThroughTheBridgeInterface() throws Exception
	{
		createHana();
		// Database name=HXE; TENANT2 gives one model per tenant.
		Map<String, Map<String, MIRObject>> models = hostMultiModel("MITI.bridges.jdbc4.Import.database.saphana.SAPHanaImportBridgeInterface", "Port=" + port,
			"Database name=HXE; TENANT2");
		assertEquals(Set.of("HXE", "TENANT2"), models.keySet());
		assertSales(models.get("HXE"), "sales", true);
		assertNotNull(models.get("HXE").get("MIRSQLViewEntity _SYS_BIC/demo.sales/CV_ORDERS"));
		assertNotNull(models.get("TENANT2").get("MIRAttribute HR/EMPLOYEE/NAME"));
	}

	@Test
	void hanaConnectionTestFailsOnAWrongPassword() throws Exception
	{
		createHana();
		assertConnectionTest(HANA, options("-o", "Database name=HXE"));
	}

	@Test
	void hanaBrowsesSchemasAndPackages() throws Exception
	{
		createHana();
		Set<String> names = browseSchemas(HANA, options("-o", "Database name=HXE"));
		assertTrue(names.containsAll(Set.of("SALES", "STOCK", "_SYS_BIC")), names.toString());
		File packages = dir.resolve("packages.xml").toFile();
		// A browse by Package lists the root packages demo and other.
		Run run = run(HANA + "MultiModel", options("-x", "BROWSE", "-b", "Package", "-f", packages.getPath(), "-o", "Database name=HXE", "-o", "Password=" + PASSWORD));
		assertEquals(0, run.exit, run.log);
		assertEquals(Set.of("demo", "other"), browsed(packages));
		MIRDirectoryStructureModel model = (MIRDirectoryStructureModel) MIRMixManager.readModel(packages);
		MIRFolderContent sales = ((MITI.sdk.MIRFolder) model.getFolderContent("demo")).getFolderContent("sales");
		// The nested package sales carries its full dotted name as its native id.
		assertEquals("demo.sales", sales.getNativeId());
	}
}
