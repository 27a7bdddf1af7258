/*
 * Runs the Hive import bridge end to end by starting the command-line tool in a separate JVM, then
 * reads back the model files, archive and log that it writes. Before each test, createDatabase
 * builds a fresh H2 database in the JUnit temp directory from the hive.sql resource. run passes
 * that database's URL to the child as the hive.h2.url system property, together with a
 * MODEL_BRIDGE_HOME under the same directory. tool names the bridge class and a default Url option
 * ahead of each test's own arguments. Tests check the exit code, showing the child's log as the
 * failure message, and then look up model objects by keys such as "MIRClass sales/orders".
 */
package MITI.bridges.hive;

import static MITI.bridges.jdbc4.JdbcTestSupport.objects;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixManager;

/**
 * The Hive bridge (050) from the execution tool, in a Java process of its own (the bridge keeps
 * static state), on the stand-in HiveServer2 driver over an H2 database that each test fills
 * with src/test/resources/Hive/hive.sql.
 */
class HiveImportTest
{
	/**
	 * The bridge's nested class name without its model kind: tool appends "SingleModel" or
	 * "MultiModel", so a single-model run names the class ending in
	 * "$HiveImportBridgeSingleModel".
	 */
	static final String BRIDGE = "MITI.bridges.hive.Import.service.HiveImportBridge$HiveImportBridge";

	/**
	 * Holds the H2 files, the child's bridge home and every output file; JUnit gives each test a
	 * new directory.
	 */
	@TempDir
	Path dir;

	/**
	 * Set by createDatabase before each test and passed to every child process, so each child sees
	 * the tables of that test only.
	 */
	String h2Url;

	/**
	 * Extra JVM options for the child, placed before the main class so they become its system
	 * properties. Each test instance starts with an empty list.
	 */
	List<String> jvmOptions = new ArrayList<>();

	@BeforeEach
	void createDatabase() throws Exception
	{
		// DATABASE_TO_LOWER makes H2 store unquoted identifiers in lower case, which the tests
		// rely on when they look up keys such as "sales/orders".
		h2Url = "jdbc:h2:" + dir.resolve("hive") + ";DATABASE_TO_LOWER=TRUE";
		// The script is read as UTF-8 from the test class path, so hive.sql must sit under a Hive
		// folder of the test resources.
		String script = new String(Files.readAllBytes(Paths.get(getClass().getResource("/Hive/hive.sql").toURI())), StandardCharsets.UTF_8);
		try (Connection connection = DriverManager.getConnection(h2Url); Statement statement = connection.createStatement())
		{
			// Statements are split on a semicolon followed by a line feed, so each statement in
			// hive.sql must end its line with ";". A semicolon in the middle of a line, or one
			// followed by a carriage return, does not split.
			for (String sql : script.split(";\n"))
				statement.execute(sql);
		}
	}

	/** The exit code and log of a Java process running the class with the arguments. */
	String[] run(String mainClass, String... args) throws Exception
	{
		// The child starts with the same java binary and class path as the test JVM, so it loads
		// the same bridge, driver and resource classes.
		List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
			System.getProperty("java.class.path"), "-Dhive.h2.url=" + h2Url, "-DMODEL_BRIDGE_HOME=" + dir.resolve("home")));
		command.addAll(jvmOptions);
		command.add(mainClass);
		command.addAll(Arrays.asList(args));
		// Standard error is merged into standard output so that one stream holds the whole log.
		// That stream is read to its end before waitFor, which keeps the child from blocking on a
		// full pipe.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Index 0 holds the exit code as text and index 1 the combined log. Tests compare index 0
		// with "0" or "1" and pass index 1 as the assertion message.
		return new String[] { String.valueOf(process.waitFor()), log };
	}

	/**
	 * Builds the tool's arguments in this order: "-c" with BRIDGE plus the given suffix, a default
	 * Url option, then the caller's arguments. The whole list goes to JavaBridges' main in a new
	 * JVM.
	 */
	String[] tool(String bridge, String... args) throws Exception
	{
		List<String> all = new ArrayList<>(Arrays.asList("-c", BRIDGE + bridge, "-o", "Url=jdbc:hive2://127.0.0.1:10000/default"));
		all.addAll(Arrays.asList(args));
		return run("MITI.bridges.javabridge.JavaBridges", all.toArray(new String[0]));
	}

	/**
	 * Scans the object's property values in order and returns the value of the first one whose
	 * property type has the given name, or null if none matches. The cast fails if the object is
	 * not a MIRModelObject.
	 */
	static String property(MIRObject object, String name)
	{
		for (MIRPropertyValue value : ((MIRModelObject) object).getPropertyValues())
			if (value.getPropertyType().getName().equals(name))
				return value.getValue();
		return null;
	}

	@Test
	void singleModelImportsTablesViewsAndPartitions() throws Exception
	{
		File out = dir.resolve("sales.xml").toFile();
		// The three Miscellaneous flags are passed to the bridge as one string value.
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Schema=sales", "-o", "Miscellaneous=-partition.import -i -dp");
		assertEquals("0", run[0], run[1]);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		assertEquals("Sales data", ((MIRDatabaseSchema) objects.get("MIRDatabaseSchema sales")).getDescription());
		assertEquals("TABLE", ((MIRClass) objects.get("MIRClass sales/orders")).getNativeType());
		assertEquals("decimal(10,2)", ((MIRAttribute) objects.get("MIRAttribute sales/orders/amount")).getType().getNativeDataType());
		assertEquals("full name", ((MIRAttribute) objects.get("MIRAttribute sales/customer/name")).getDescription());
		assertNotNull(objects.get("MIRForeignKey sales/orders/orders_customer"));
		assertNotNull(objects.get("MIRIndexMember sales/orders/orders_by_customer/customer_id"));
		// The partition columns follow the others; the partitions' locations merge into the table's.
		MIRClass events = (MIRClass) objects.get("MIRClass sales/events");
		assertEquals("EXTERNAL_TABLE", events.getNativeType());
		assertEquals(4, ((MIRAttribute) objects.get("MIRAttribute sales/events/region")).getPosition());
		assertEquals("hdfs://nn:8020/data/events", property(events, "Partition locations"));
		assertTrue(property(events, "Partition location samples").contains("PARTITION(dt=2024-01-01/region=us) location: 'hdfs://nn:8020/data/events/dt=2024-01-01/region=us'"));
		// The flat-file object for the merged location must be the first source classifier in the
		// events table's classifier map.
		assertEquals(objects.get("MIRFlatTextFile hdfs://nn:8020/data/events"), events.getDestinationOfClassifierMap().getSourceClassifiers().iterator().next());
		// The shared profiler reads the rows through the Hive session.
		assertEquals("3", property(events, "Profiled Row Count"));
		MIRSQLViewEntity view = (MIRSQLViewEntity) objects.get("MIRSQLViewEntity sales/big_orders");
		// The view's SQL refers to its base table by backquoted schema and table names.
		assertTrue(view.getViewStatement().contains("`sales`.`orders`"), view.getViewStatement());
		// This is lineage: the view's customer_name column must list the customer table's name
		// column among its source features.
		assertTrue(((MIRFeature) objects.get("MIRSQLViewAttribute sales/big_orders/customer_name")).getDestinationOfFeatureMap().getSourceFeatures()
			.contains(objects.get("MIRAttribute sales/customer/name")));
	}

	@Test
	void theDatabricksBridgeNamePicksTheDatabricksImporter() throws Exception
	{
		// Passed to the child as a system property, so the importer is chosen by bridge name
		// rather than by any tool option.
		jvmOptions.add("-Dbridge.name=ApacheHiveDatabricksEnterprise");
		File out = dir.resolve("databricks.xml").toFile();
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Url=jdbc:hive2://adb-1.azuredatabricks.net:443/default",
			"-o", "Schema=sales");
		assertEquals("0", run[0], run[1]);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// The Databricks importer reads the table name from the listing's second column.
		assertEquals("TABLE", ((MIRClass) objects.get("MIRClass sales/orders")).getNativeType());
		// The schema's description is the Description row, not a later row of the listing.
		assertEquals("Sales data", ((MIRDatabaseSchema) objects.get("MIRDatabaseSchema sales")).getDescription());
	}

	@Test
	void locationPatternMergesThePartitionLocations() throws Exception
	{
		File out = dir.resolve("sales.xml").toFile();
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Schema=sales", "-o", "Table=events",
			"-o", "Miscellaneous=-partition.import -location.pattern data/{*}");
		assertEquals("0", run[0], run[1]);
		assertEquals("hdfs://nn:8020/data", property(objects(MIRMixManager.readModel(out)).get("MIRClass sales/events"), "Partition locations"));
	}

	@Test
	void tableFilterNamesAndPatternsNarrowTheListing() throws Exception
	{
		File out = dir.resolve("sales.xml").toFile();
		// The filter holds a name and a pattern separated by "; ". The log below shows them joined
		// with "|" and the "%" turned into "*", giving 'orders|big*', and customer is left out.
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Schema=sales", "-o", "Table=orders; big%");
		assertEquals("0", run[0], run[1]);
		assertTrue(run[1].contains("SHOW TABLES IN `sales` LIKE 'orders|big*'"), run[1]);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		assertNotNull(objects.get("MIRClass sales/orders"));
		assertNotNull(objects.get("MIRSQLViewEntity sales/big_orders"));
		assertNull(objects.get("MIRClass sales/customer"));
	}

	@Test
	void aSerDeJarMissingOnTheServerFailsTheImport() throws Exception
	{
		// Points the SerDe jar option at a file that is never created, so the import must end with
		// exit code 1.
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", dir.resolve("sales.xml").toString(), "-o", "Schema=sales", "-o",
			"SerDe jars list=" + dir.resolve("missing-serde.jar"));
		assertEquals("1", run[0], run[1]);
		assertTrue(run[1].contains("the JAR file does not exists on the remote system"), run[1]);
	}

	@Test
	void workerThreadsDescribeTheTablesInParallelSessions() throws Exception
	{
		try (Connection connection = DriverManager.getConnection(h2Url); Statement statement = connection.createStatement())
		{
			// This schema and its 20 tables are added after createDatabase has run and before the
			// tool starts, so they exist only for this test.
			statement.execute("CREATE SCHEMA many");
			for (int i = 0; i < 20; i++)
				statement.execute("CREATE TABLE many.t" + i + " (id INT, v VARCHAR(5))");
		}
		File out = dir.resolve("many.xml").toFile();
		// With 2 worker threads, the log line below confirms that the 20 tables were split into 2
		// parallel tasks. The loop then checks that every table's v column was described.
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Schema=many", "-o", "Number of worker threads=2");
		assertEquals("0", run[0], run[1]);
		assertTrue(run[1].contains("Start to load 20 hive tables in 2 parallel tasks"), run[1]);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		for (int i = 0; i < 20; i++)
			assertNotNull(objects.get("MIRAttribute many/t" + i + "/v"), "t" + i);
	}

	@Test
	void multiModelHoldsOneModelPerDatabase() throws Exception
	{
		File out = dir.resolve("server").toFile();
		// In multi-model mode "-f" names a directory. Each database gets a folder that holds a
		// content of the same name.
		String[] run = tool("MultiModel", "-x", "IMPORT", "-f", out.getPath());
		assertEquals("0", run[0], run[1]);
		MIRMixManager mix = new MIRMixManager(out);
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		MIRFolder sales = (MIRFolder) structure.getFolderContent("sales");
		assertNotNull(objects(mix.loadModel((MIRContent) sales.getFolderContent("sales"))).get("MIRSQLViewEntity sales/big_orders"));
		MIRFolder staging = (MIRFolder) structure.getFolderContent("staging");
		Map<String, MIRObject> objects = objects(mix.loadModel((MIRContent) staging.getFolderContent("staging")));
		assertNotNull(objects.get("MIRClass staging/raw_orders"));
		// Objects of another database must not leak into the staging model.
		assertNull(objects.get("MIRClass sales/orders"));
	}

	@Test
	void reimportOfAnUnchangedDatabaseReusesTheCache() throws Exception
	{
		File out = dir.resolve("server").toFile();
		// The same arguments are used for both runs. copyOfRange drops the first element, the
		// model kind, because tool takes it as a separate parameter.
		String[] args = { "MultiModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Schema=sales", "-o", "Miscellaneous=-reuse.table.cache" };
		String[] first = tool(args[0], Arrays.copyOfRange(args, 1, args.length));
		assertEquals("0", first[0], first[1]);
		assertFalse(first[1].contains("restored from the cache"), first[1]);
		// The second run over the same output directory and unchanged tables must report that the
		// cached sales database is reused. The model must still hold the orders table afterwards.
		String[] second = tool(args[0], Arrays.copyOfRange(args, 1, args.length));
		assertTrue(second[1].contains("'sales' has not changed since the last import"), second[1]);
		MIRMixManager mix = new MIRMixManager(out);
		MIRFolder sales = (MIRFolder) mix.loadDirectoryStructure().getFolderContent("sales");
		assertNotNull(objects(mix.loadModel((MIRContent) sales.getFolderContent("sales"))).get("MIRClass sales/orders"));
	}

	@Test
	void testRunsTheConnectionCheck() throws Exception
	{
		// No output file is given. The assertions below expect a connection check that succeeds,
		// logs server variables and opens the driver connection.
		String[] run = tool("SingleModel", "-x", "IMPORT");
		assertEquals("0", run[0], run[1]);
		assertTrue(run[1].contains("Testing the database connection"), run[1]);
		assertTrue(run[1].contains("variable - "), run[1]);
		assertFalse(run[1].contains("Could not open the database driver connection"), run[1]);
	}

	@Test
	void browseListsTheDatabases() throws Exception
	{
		File out = dir.resolve("browse.xml").toFile();
		// Browses with an empty "-b" value. The resulting model is named after host and database,
		// and it lists sales and staging as folders but not metastore.
		String[] run = tool("SingleModel", "-x", "BROWSE", "-b", "", "-f", out.getPath());
		assertEquals("0", run[0], run[1]);
		MIRDirectoryStructureModel model = (MIRDirectoryStructureModel) MIRMixManager.readModel(out);
		assertEquals("127.0.0.1\\default", model.getName());
		assertEquals("Schema", model.getFolderContent("sales").getNativeType());
		assertNotNull(model.getFolderContent("staging"));
		assertNull(model.getFolderContent("metastore"));
	}

	@Test
	void zipWritesTheHiveQlArchive() throws Exception
	{
		File ddl = dir.resolve("ddl").toFile();
		// The text after "-zip" is a directory; the archive hive_ddl.zip is expected inside it.
		String[] run = tool("SingleModel", "-x", "IMPORT", "-f", dir.resolve("all.xml").toString(), "-o", "Miscellaneous=-zip " + ddl);
		assertEquals("0", run[0], run[1]);
		Map<String, String> entries = new HashMap<>();
		try (ZipFile zip = new ZipFile(new File(ddl, "hive_ddl.zip")))
		{
			// Collections.list turns the zip's entry enumeration into a list; each entry's text is
			// kept under its name.
			for (ZipEntry entry : java.util.Collections.list(zip.entries()))
				entries.put(entry.getName(), new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
		}
		assertTrue(entries.get("all_schemes.ddl").contains("CREATE DATABASE sales;"), entries.toString());
		assertTrue(entries.get("staging.ddl").contains("CREATE EXTERNAL TABLE `staging`.`raw_orders`("), entries.toString());
		// The partitioning and the lines after it are commented out.
		assertTrue(entries.get("sales.ddl").contains("CREATE EXTERNAL TABLE `sales`.`events`("), entries.toString());
		assertTrue(entries.get("sales.ddl").contains("-- PARTITIONED BY ("), entries.toString());
		assertTrue(entries.get("views_sales.ddl").contains("CREATE VIEW `sales`.`big_orders` AS"), entries.toString());
		// The databases are created first, the views after the tables.
		List<String> script = entries.get("imp.sh").lines().toList();
		// The first line of imp.sh must create the databases. The sales tables' script must come
		// before the sales views' script.
		assertEquals("hive -f all_schemes.ddl", script.get(0), script.toString());
		assertTrue(script.indexOf("hive -f sales.ddl") < script.indexOf("hive -f views_sales.ddl"), script.toString());
	}

	@Test
	void mainChecksAConnection() throws Exception
	{
		// Calls the bridge class's own main with colon-style arguments. Only the log is checked,
		// because the exit code is not asserted.
		String[] run = run("MITI.bridges.hive.Import.service.HiveImportBridge", "-jdbcUrl:jdbc:hive2://127.0.0.1:10000/sales", "-user:hive");
		assertTrue(run[1].contains("Test passed"), run[1]);
	}
}
