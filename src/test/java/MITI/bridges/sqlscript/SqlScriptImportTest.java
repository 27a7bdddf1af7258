/*
 * Drives the SQL script import bridges end to end: each test writes scripts into a temporary
 * folder, runs one dialect's import through the command-line entry point with options, then opens
 * the written multi-model output and checks the stored script text, the column lineage and the
 * database objects. Lineage is read by following feature maps from a target column back to columns
 * that are no map's destination. The bridge log goes to an in-memory buffer that tests search for
 * messages and print on failure, and a home folder system property points into the temporary
 * folder; both are reset after each test.
 */
package MITI.bridges.sqlscript;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.hdfs.MiniDFSCluster;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.javabridge.JavaBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.bridges.sqlscript.Import.MIRSqlScriptOracleImport;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/** The SQL script imports (013) from the execution tool, on script folders the tests write. */
class SqlScriptImportTest
{
	/**
	 * Appending a dialect and Import gives the bridge class name, so Oracle gives
	 * MIRSqlScriptOracleImport, the class the incremental test also builds directly.
	 */
	static final String PACKAGE = "MITI.bridges.sqlscript.Import.MIRSqlScript";

	@TempDir
	Path dir;
	/**
	 * A fresh buffer per test; its text is the failure message of most asserts, so a failed run
	 * shows the bridge's log.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void setUp()
	{
		// Each test gets its own setup home under its temporary folder; tearDown removes the
		// property again.
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
		// Every bridge message down to the debug level lands in the buffer, where tests look for
		// cache and error messages.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.DEBUG));
	}

	@AfterEach
	void tearDown()
	{
		MIRLogger.clear();
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	/** Writes the scripts, name then text, under the folder; returns the folder. */
	Path scripts(String folder, String... files) throws Exception
	{
		Path root = dir.resolve(folder);
		// Arguments come in pairs, name then text, so an odd count ends with an index out of
		// bounds. For example a.sql, t1, sub/c.sql, t2 writes root/a.sql and root/sub/c.sql,
		// creating sub on the way; with no pairs the folder is not created but its path is still
		// returned.
		for (int i = 0; i < files.length; i += 2)
		{
			Path file = root.resolve(files[i]);
			Files.createDirectories(file.getParent());
			Files.writeString(file, files[i + 1]);
		}
		return root;
	}

	/** Runs the import of that dialect into out with the options (id=value); returns the directory structure. */
	MIRMixManager run(String dialect, String out, String... options) throws Exception
	{
		// Builds, for example, -c ...OracleImport -x IMPORT -f <dir>/out, and each option then
		// follows its own -o flag.
		List<String> args = new ArrayList<>(Arrays.asList("-c", PACKAGE + dialect + "Import", "-x", "IMPORT", "-f", dir.resolve(out).toString()));
		for (String option : options)
		{
			args.add("-o");
			args.add(option);
		}
		// Any exit code other than zero fails the test and shows the whole log.
		assertEquals(0, JavaBridges.execute(args.toArray(new String[0])), log.toString());
		// The multi-model file is looked up in the same folder that was passed with -f.
		return new MIRMixManager(MIRMixManager.getMultiModelFile(dir.resolve(out).toFile()));
	}

	/** The models of the script contents, by the script's path in the folder. */
	static Map<String, MIRModel> models(MIRMixManager mix) throws Exception
	{
		Map<String, MIRModel> models = new HashMap<>();
		// The native id of each script content is its path relative to the script folder, such as
		// monthly/totals.hql; a repeated id would keep only the last model.
		for (MIRDiDesignContent content : new ObjectCollector(new short[] {278}).<MIRDiDesignContent>collect(mix.loadDirectoryStructure()))
			models.put(content.getNativeId(), mix.loadModel(content));
		return models;
	}

	static String name(MIRFeature feature)
	{
		// Upper-cased so checks ignore the case the script used; a file source's classifier keeps
		// its extension, giving names such as CUSTOMERS.TXT.CNAME.
		return (feature.getClassifier().getName() + "." + feature.getName()).toUpperCase();
	}

	/** The columns a column is computed from, following the feature maps back to columns that have none. */
	static Set<String> sources(MIRModel model, String column)
	{
		Map<MIRFeature, MIRFeatureMap> maps = new HashMap<>();
		// Only maps with a destination are kept, one map per destination feature.
		for (MIRFeatureMap map : new ObjectCollector(new short[] {78}).<MIRFeatureMap>collect(model))
			if (map.getDestinationFeature() != null)
				maps.put(map.getDestinationFeature(), map);
		Set<String> result = new TreeSet<>();
		// Every feature with the wanted name is traced, each with its own visited set, and the
		// results are pooled in a sorted set; a name that is no map's destination gives an empty
		// set.
		for (MIRFeature feature : maps.keySet())
			if (name(feature).equals(column))
				collect(feature, maps, result, new java.util.HashSet<>());
		return result;
	}

	private static void collect(MIRFeature feature, Map<MIRFeature, MIRFeatureMap> maps, Set<String> result, Set<MIRFeature> seen)
	{
		// The visited set ends the walk at a feature already seen, so maps that lead back to an
		// earlier column stop instead of recursing without end.
		if (!seen.add(feature))
			return;
		MIRFeatureMap map = maps.get(feature);
		// Only a feature that is no map's destination counts as a source, while a map with no
		// sources adds nothing; so a column copied through a temporary table, as
		// FACT_ORDERS.ORDER_ID through TMP_ORDERS, is traced on to ORDERS.ORDER_ID.
		if (map == null || map.getSourceFeatures().isEmpty())
		{
			if (map == null)
				result.add(name(feature));
			return;
		}
		for (MIRFeature source : map.getSourceFeatures())
			collect(source, maps, result, seen);
	}

	static String script(MIRModel model)
	{
		// The first property value whose type is named Script is returned, and null when there is
		// none.
		for (MIRPropertyValue value : model.getPropertyValues())
			if (value.getPropertyType().getName().equals("Script"))
				return value.getValue();
		return null;
	}

	/**
	 * The empty last element makes the joined text end with a newline, and the stored script is
	 * compared with it exactly.
	 */
	static final String ORACLE = String.join("\n",
		"CREATE GLOBAL TEMPORARY TABLE tmp_orders (id NUMBER, amount NUMBER);",
		"INSERT INTO tmp_orders (id, amount) SELECT o.order_id, o.total FROM sales.orders o WHERE o.status = 'OPEN';",
		"INSERT INTO dw.fact_orders (order_id, amount) SELECT id, amount FROM tmp_orders;",
		"CREATE TABLE dw.customers_copy AS SELECT customer_id, name FROM sales.customers;",
		"UPDATE dw.fact_orders f SET amount = (SELECT SUM(l.price) FROM sales.lines l WHERE l.order_id = f.order_id);",
		"MERGE INTO dw.dim_customer d USING sales.customers c ON (d.id = c.customer_id)",
		"  WHEN MATCHED THEN UPDATE SET d.name = c.name",
		"  WHEN NOT MATCHED THEN INSERT (id, name) VALUES (c.customer_id, c.name);", "");

	@Test
	void oracleScriptsGiveTheirLineage() throws Exception
	{
		Path root = scripts("oracle", "load.sql", ORACLE);
		MIRMixManager mix = run("Oracle", "out", "Directory=" + root);
		MIRModel model = models(mix).get("load.sql");
		assertEquals(ORACLE, script(model));
		assertTrue(sources(model, "FACT_ORDERS.ORDER_ID").contains("ORDERS.ORDER_ID"), log.toString());
		// AMOUNT is written both by the insert from the temporary table and by the update's
		// subquery, so it has sources from both statements.
		assertTrue(sources(model, "FACT_ORDERS.AMOUNT").containsAll(List.of("ORDERS.TOTAL", "LINES.PRICE")));
		assertEquals(Set.of("CUSTOMERS.NAME"), sources(model, "CUSTOMERS_COPY.NAME"));
		assertTrue(sources(model, "DIM_CUSTOMER.NAME").contains("CUSTOMERS.NAME"));
		// the temporary table is no part of the database
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		MIRStoreContent database = structure.getConnectionStoreContent("Database");
		MIRConnection connection = ((MIRContent) structure.getFolderContent("load.sql")).getClientOfConnection("Database");
		assertEquals(2, connection.getUsage());
		Set<String> tables = new TreeSet<>();
		// Objects of the collected kind in the model of the shared database store, by upper-cased
		// name.
		for (MIRObject table : new ObjectCollector(new short[] {13}).<MIRObject>collect(mix.loadModel(database)))
			tables.add(table.getName().toUpperCase());
		assertTrue(tables.containsAll(List.of("ORDERS", "FACT_ORDERS", "CUSTOMERS", "DIM_CUSTOMER")), tables.toString());
		assertFalse(tables.contains("TMP_ORDERS"), tables.toString());
	}

	static final String BTEQ = String.join("\n",
		".LOGON tdpid/etl,secret;",
		"CREATE VOLATILE TABLE vt_sales AS (SELECT id, amount FROM stg.sales WHERE amount > 0) WITH DATA;",
		"INSERT INTO dw.t_sales (id, amt) SELECT id, amount FROM vt_sales;",
		".IMPORT VARTEXT ',' FILE = customers.txt;",
		".REPEAT *",
		"USING (cid VARCHAR(10), cname VARCHAR(30))",
		"INSERT INTO stg.customers (id, name) VALUES (:cid, :cname);",
		".EXPORT REPORT FILE = report.txt;",
		"SELECT id, amt FROM dw.t_sales;",
		".EXPORT RESET;",
		".LOGOFF;", "");
	static final String FASTLOAD = String.join("\n",
		"LOGON tdpid/etl,secret;",
		"BEGIN LOADING stg.sales_load ERRORFILES stg.err1, stg.err2;",
		"SET RECORD VARTEXT \",\";",
		"DEFINE id (VARCHAR(10)), amt (VARCHAR(20)) FILE = sales.txt;",
		"INSERT INTO stg.sales_load (id, amount) VALUES (:id, :amt);",
		"END LOADING;",
		"LOGOFF;", "");
	static final String FASTEXPORT = String.join("\n",
		".LOGTABLE util.restart_log;",
		".LOGON tdpid/etl,secret;",
		".BEGIN EXPORT SESSIONS 4;",
		".EXPORT OUTFILE out_sales.txt MODE RECORD FORMAT TEXT;",
		"SELECT id, amount FROM stg.sales;",
		".END EXPORT;",
		".LOGOFF;", "");

	@Test
	void teradataScriptsOfEachUtilityGiveTheirLineage() throws Exception
	{
		// This run gives no Teradata Utility option; the FastLoad and FastExport runs choose their
		// utility with it.
		MIRModel bteq = models(run("Teradata", "bteq", "Directory=" + scripts("bteq", "load.bteq", BTEQ))).get("load.bteq");
		assertEquals(Set.of("SALES.AMOUNT"), sources(bteq, "T_SALES.AMT"));
		// Columns of an imported file enter through the USING bind names, and the report file's
		// columns take the lineage of the exported SELECT.
		assertEquals(Set.of("CUSTOMERS.TXT.CNAME"), sources(bteq, "CUSTOMERS.NAME"));
		assertEquals(Set.of("T_SALES.AMT"), sources(bteq, "REPORT.TXT.AMT"));
		assertEquals("TERADATA", bteq.getStoreConnection("Database").getSystemType());
		MIRModel fastLoad = models(run("Teradata", "fastload", "Directory=" + scripts("fastload", "load.fl", FASTLOAD),
			"Teradata Utility=FastLoad")).get("load.fl");
		assertEquals(Set.of("SALES.TXT.AMT"), sources(fastLoad, "SALES_LOAD.AMOUNT"));
		MIRModel fastExport = models(run("Teradata", "fastexport", "Directory=" + scripts("fastexport", "export.fe", FASTEXPORT),
			"Teradata Utility=FastExport")).get("export.fe");
		assertEquals(Set.of("SALES.AMOUNT"), sources(fastExport, "OUT_SALES.TXT.AMOUNT"));
	}

	@Test
	void aBindReferenceInAnExportedSelectIsSoughtInTheExportFile() throws Exception
	{
		// Adds a bind reference to the exported SELECT's condition; the run must still succeed and
		// the exported column keeps its single source.
		String script = FASTEXPORT.replace("FROM stg.sales;", "FROM stg.sales WHERE id > :id;");
		MIRModel model = models(run("Teradata", "bind", "Directory=" + scripts("bind", "export.fe", script), "Teradata Utility=FastExport")).get("export.fe");
		assertEquals(Set.of("SALES.AMOUNT"), sources(model, "OUT_SALES.TXT.AMOUNT"));
	}

	static final String HIVEQL = String.join("\n",
		"USE staging;",
		"INSERT OVERWRITE TABLE dw.daily SELECT id, amount FROM events;",
		"CREATE TEMPORARY TABLE tmp_e AS SELECT id FROM events WHERE amount > 0;",
		"INSERT INTO TABLE dw.ids SELECT id FROM tmp_e;", "");

	@Test
	void hiveQlScriptsGiveTheirLineageFromTheLocalFileSystemAndThroughHadoop() throws Exception
	{
		Path root = scripts("hive", "daily.hql", HIVEQL);
		// A minimal Hadoop configuration whose default file system is the local one, so the second
		// run reads the same folder through Hadoop given its file: URI.
		Path configuration = scripts("hadoop", "core-site.xml",
			"<configuration><property><name>fs.defaultFS</name><value>file:///</value></property></configuration>");
		MIRModel local = models(run("HiveQL", "local", "Directory=" + root)).get("daily.hql");
		MIRModel hadoop = models(run("HiveQL", "hadoop", "Directory=" + root.toUri(), "Hadoop configuration directory=" + configuration)).get("daily.hql");
		for (MIRModel model : List.of(local, hadoop))
		{
			// Targets written without a column list get positional column names, :1 for the first
			// selected column; IDS.:1 is traced through tmp_e to EVENTS.ID.
			assertEquals(Set.of("EVENTS.ID"), sources(model, "DAILY.:1"));
			assertEquals(Set.of("EVENTS.AMOUNT"), sources(model, "DAILY.:2"));
			assertEquals(Set.of("EVENTS.ID"), sources(model, "IDS.:1"));
			assertEquals(HIVEQL, script(model));
		}
	}

	@Test
	void hiveQlScriptsOnHdfsGiveTheirLineage() throws Exception
	{
		Configuration configuration = new Configuration();
		// One data node, with the cluster's storage under the temporary folder.
		MiniDFSCluster cluster = new MiniDFSCluster.Builder(configuration, dir.resolve("hdfs").toFile()).numDataNodes(1).build();
		try
		{
			FileSystem hdfs = cluster.getFileSystem();
			try (OutputStream out = hdfs.create(new org.apache.hadoop.fs.Path("/scripts/daily.hql")))
			{
				out.write(HIVEQL.getBytes(StandardCharsets.UTF_8));
			}
			try (OutputStream out = hdfs.create(new org.apache.hadoop.fs.Path("/scripts/monthly/totals.hql")))
			{
				out.write("INSERT OVERWRITE TABLE dw.totals SELECT id, amount FROM dw.daily;".getBytes(StandardCharsets.UTF_8));
			}
			// Written only after the cluster is built, because the name node's port is known only
			// then.
			Path hadoop = scripts("hadoop", "core-site.xml", "<configuration><property><name>fs.defaultFS</name><value>hdfs://127.0.0.1:"
				+ cluster.getNameNodePort() + "</value></property></configuration>");
			// The bare folder path is resolved through the default file system of that
			// configuration, and the script in the sub-folder is found too, keyed by its relative
			// path.
			Map<String, MIRModel> models = models(run("HiveQL", "out", "Directory=/scripts", "Hadoop configuration directory=" + hadoop));
			assertEquals(Set.of("daily.hql", "monthly/totals.hql"), models.keySet());
			assertEquals(Set.of("EVENTS.AMOUNT"), sources(models.get("daily.hql"), "DAILY.:2"));
			assertEquals(HIVEQL, script(models.get("daily.hql")));
			assertEquals(Set.of("DAILY.AMOUNT"), sources(models.get("monthly/totals.hql"), "TOTALS.:2"));
			// a folder that HDFS lacks
			assertEquals(1, JavaBridges.execute("-c", PACKAGE + "HiveQLImport", "-x", "IMPORT", "-f", dir.resolve("none").toString(),
				"-o", "Directory=/none", "-o", "Hadoop configuration directory=" + hadoop));
			assertTrue(log.toString().contains("Could not find required directory: /none"), log.toString());
		}
		finally
		{
			// In finally so the cluster stops even when an assertion fails.
			cluster.shutdown();
		}
	}

	static final String SNOWFLAKE = String.join("\n",
		"COPY INTO stg.raw_orders FROM @landing/orders.csv FILE_FORMAT = (TYPE = CSV);",
		"INSERT INTO dw.orders (id, total) SELECT id, total FROM stg.raw_orders;",
		"CREATE TEMPORARY TABLE tmp_big AS SELECT id, total FROM dw.orders WHERE total > 100;",
		"MERGE INTO dw.big_orders b USING tmp_big t ON b.id = t.id",
		"  WHEN MATCHED THEN UPDATE SET b.total = t.total WHEN NOT MATCHED THEN INSERT (id, total) VALUES (t.id, t.total);",
		"UPDATE dw.orders SET total = 0 WHERE id IN (SELECT id FROM stg.cancelled);", "");

	@Test
	void snowflakeScriptsGiveTheirLineage() throws Exception
	{
		Path root = scripts("snowflake", "orders.sql", SNOWFLAKE);
		MIRModel model = models(run("Snowflake", "out", "Directory=" + root)).get("orders.sql");
		// COPY INTO from a staged file has no column list, so a single * feature of the table maps
		// from the file's * feature.
		assertEquals(Set.of("ORDERS.CSV.*"), sources(model, "RAW_ORDERS.*"));
		assertEquals(Set.of("ORDERS.TOTAL"), sources(model, "BIG_ORDERS.TOTAL"));
		// The update's condition becomes a feature named SQL CONDITION on ORDERS, fed by the
		// tested column and by the subquery's column.
		assertEquals(Set.of("ORDERS.ID", "CANCELLED.ID"), sources(model, "ORDERS.SQL CONDITION"));
		assertEquals(SNOWFLAKE, script(model));
	}

	@Test
	void includeAndExcludeFiltersChooseTheScripts() throws Exception
	{
		String insert = "INSERT INTO t1 (c) SELECT a FROM t2;";
		Path root = scripts("filtered", "a.sql", insert, "b.txt", insert, "sub/c.sql", insert, "sub/d.sql", insert, "other/e.txt", insert);
		// **.sql takes a.sql, sub/c.sql and sub/d.sql, since b.txt and other/e.txt do not end in
		// .sql; the exclusion, written with a backslash, then drops sub/d.sql.
		Map<String, MIRModel> models = models(run("Oracle", "out", "Directory=" + root, "Include filter=**.sql", "Exclude filter=sub\\d*"));
		assertEquals(Set.of("a.sql", "sub/c.sql"), models.keySet());
		// folders without scripts are left out
		assertNull(new MIRMixManager(MIRMixManager.getMultiModelFile(dir.resolve("out").toFile())).loadDirectoryStructure().getFolderContent("other"));
	}

	@Test
	void miscellaneousOptionsSubstituteReadTheCharsetAndSetTheDefaultSchema() throws Exception
	{
		String text = "INSERT INTO ${TARGET}.t1 (c) SELECT a FROM src WHERE b = '%FLAG%' AND d = &&DAY AND c <> '\u00e9t\u00e9';";
		Path root = dir.resolve("misc");
		Files.createDirectories(root);
		// Java's UTF-16 encoder writes a byte order mark and two bytes per character here; the -e
		// option below names that encoding.
		Files.write(root.resolve("load.sql"), text.getBytes(StandardCharsets.UTF_16));
		Path values = dir.resolve("values.txt");
		// One name:value pair per line; FLAG and DAY are given bare, and the log shows them
		// matched as %FLAG% and &&DAY.
		Files.writeString(values, "${TARGET}:dw\nFLAG:Y\nDAY:5\n");
		// -s names the values file, -e the script encoding, and -d the default schema for
		// unqualified tables such as src.
		MIRMixManager mix = run("Oracle", "out", "Directory=" + root, "Miscellaneous=-s " + values + " -e UTF-16 -d stage");
		MIRModel model = models(mix).get("load.sql");
		// The stored script keeps the text as written, before substitution.
		assertEquals(text, script(model));
		assertEquals(Set.of("SRC.A"), sources(model, "T1.C"));
		assertTrue(log.toString().contains("${TARGET}=dw;%FLAG%=Y;&&DAY=5;"), log.toString());
		Set<String> tables = new TreeSet<>();
		for (MIRObject table : new ObjectCollector(new short[] {13}).<MIRObject>collect(mix.loadModel(mix.loadDirectoryStructure().getConnectionStoreContent("Database"))))
			tables.add(table.getParent().getName().toUpperCase() + "." + table.getName().toUpperCase());
		// T1 lands in DW through the substituted ${TARGET}, and SRC in the default schema STAGE.
		assertEquals(Set.of("DW.T1", "STAGE.SRC"), tables);
	}

	@Test
	void schemasGetTheirOwnConnections() throws Exception
	{
		Path root = scripts("connections", "load.sql", "INSERT INTO dw.t1 (c) SELECT a FROM sales.t2;\nINSERT INTO t3 (c) SELECT a FROM sales.t2;");
		// -cs app1=Database.SALES names a connection app1 for the SALES schema, apart from the
		// Database connection.
		MIRDirectoryStructureModel structure = run("Oracle", "out", "Directory=" + root, "Miscellaneous=-cs app1=Database.SALES").loadDirectoryStructure();
		MIRContent content = (MIRContent) structure.getFolderContent("load.sql");
		assertEquals(0, content.getClientOfConnection("app1").getUsage());
		assertEquals(1, content.getClientOfConnection("Database").getUsage());
		// the cached models of unchanged scripts would keep the connections of the first run
		structure = run("Oracle", "all", "Directory=" + root, "Miscellaneous=-cs *", "Incremental import=False").loadDirectoryStructure();
		assertNotNull(structure.getConnectionStoreContent("Database.SALES"));
		assertNotNull(structure.getConnectionStoreContent("Database.DW"));
	}

	@Test
	void incrementalImportReusesTheModelsOfUnchangedScriptsAndTheChecksumFollowsTheScripts() throws Exception
	{
		Path root = scripts("incremental", "a.sql", "INSERT INTO t1 (c) SELECT a FROM t2;", "b.sql", "INSERT INTO t3 (c) SELECT a FROM t4;");
		MIRSqlScriptOracleImport bridge = new MIRSqlScriptOracleImport();
		// The bridge's compute method gives a checksum of the whole directory structure, so equal
		// strings mean the same imported structure.
		String first = bridge.compute(run("Oracle", "out", "Directory=" + root).loadDirectoryStructure()).getStructure();
		assertFalse(log.toString().contains("restored from cache"));
		// Same folder and output: the unchanged scripts now come from the cache, and the checksum
		// stays the same.
		String second = bridge.compute(run("Oracle", "out", "Directory=" + root).loadDirectoryStructure()).getStructure();
		assertTrue(log.toString().contains("Model for script '" + root.resolve("a.sql") + "' is restored from cache."), log.toString());
		assertEquals(first, second);
		Files.writeString(root.resolve("b.sql"), "INSERT INTO t3 (c) SELECT b FROM t5;");
		// The time is set a minute ahead so the change shows in the file's time even when the
		// rewrite falls inside the timestamp's resolution.
		Files.setLastModifiedTime(root.resolve("b.sql"), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 60000));
		// Cleared so the checks below see only the third run's messages.
		log.reset();
		MIRMixManager mix = run("Oracle", "out", "Directory=" + root);
		assertFalse(log.toString().contains("Model for script '" + root.resolve("b.sql") + "' is restored"), log.toString());
		assertNotEquals(first, bridge.compute(mix.loadDirectoryStructure()).getStructure());
		assertEquals(Set.of("T5.B"), sources(models(mix).get("b.sql"), "T3.C"));
	}

	@Test
	void aMissingScriptFolderFailsWithItsMessage() throws Exception
	{
		String missing = dir.resolve("none").toString();
		String out = dir.resolve("out").toString();
		Path hadoop = scripts("hadoop", "core-site.xml", "<configuration/>");
		// dialect, folder, other arguments: the connection test, the import, the import of a file: URL through Hadoop
		String[][] runs = {{"Oracle", missing}, {"Oracle", missing, "-f", out},
			{"HiveQL", "file:" + missing, "-f", out, "-o", "Hadoop configuration directory=" + hadoop}};
		for (String[] run : runs)
		{
			log.reset();
			List<String> args = new ArrayList<>(List.of("-c", PACKAGE + run[0] + "Import", "-x", "IMPORT", "-o", "Directory=" + run[1]));
			args.addAll(Arrays.asList(run).subList(2, run.length));
			// Each run ends with exit code 1 and logs the folder as given, with its file: prefix
			// where present.
			assertEquals(1, JavaBridges.execute(args.toArray(new String[0])), log.toString());
			assertTrue(log.toString().contains("Could not find required directory: " + run[1]), log.toString());
		}
		// None of the runs creates the output folder.
		assertFalse(Files.exists(dir.resolve("out")));
	}
}
