package MITI.bridges.sqlscript;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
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
	static final String PACKAGE = "MITI.bridges.sqlscript.Import.MIRSqlScript";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void setUp()
	{
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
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
		List<String> args = new ArrayList<>(Arrays.asList("-c", PACKAGE + dialect + "Import", "-x", "IMPORT", "-f", dir.resolve(out).toString()));
		for (String option : options)
		{
			args.add("-o");
			args.add(option);
		}
		assertEquals(0, JavaBridges.execute(args.toArray(new String[0])), log.toString());
		return new MIRMixManager(MIRMixManager.getMultiModelFile(dir.resolve(out).toFile()));
	}

	/** The models of the script contents, by the script's path in the folder. */
	static Map<String, MIRModel> models(MIRMixManager mix) throws Exception
	{
		Map<String, MIRModel> models = new HashMap<>();
		for (MIRDiDesignContent content : new ObjectCollector(new short[] {278}).<MIRDiDesignContent>collect(mix.loadDirectoryStructure()))
			models.put(content.getNativeId(), mix.loadModel(content));
		return models;
	}

	static String name(MIRFeature feature)
	{
		return (feature.getClassifier().getName() + "." + feature.getName()).toUpperCase();
	}

	/** The columns a column is computed from, following the feature maps back to columns that have none. */
	static Set<String> sources(MIRModel model, String column)
	{
		Map<MIRFeature, MIRFeatureMap> maps = new HashMap<>();
		for (MIRFeatureMap map : new ObjectCollector(new short[] {78}).<MIRFeatureMap>collect(model))
			if (map.getDestinationFeature() != null)
				maps.put(map.getDestinationFeature(), map);
		Set<String> result = new TreeSet<>();
		for (MIRFeature feature : maps.keySet())
			if (name(feature).equals(column))
				collect(feature, maps, result, new java.util.HashSet<>());
		return result;
	}

	private static void collect(MIRFeature feature, Map<MIRFeature, MIRFeatureMap> maps, Set<String> result, Set<MIRFeature> seen)
	{
		if (!seen.add(feature))
			return;
		MIRFeatureMap map = maps.get(feature);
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
		for (MIRPropertyValue value : model.getPropertyValues())
			if (value.getPropertyType().getName().equals("Script"))
				return value.getValue();
		return null;
	}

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
		assertTrue(sources(model, "FACT_ORDERS.AMOUNT").containsAll(List.of("ORDERS.TOTAL", "LINES.PRICE")));
		assertEquals(Set.of("CUSTOMERS.NAME"), sources(model, "CUSTOMERS_COPY.NAME"));
		assertTrue(sources(model, "DIM_CUSTOMER.NAME").contains("CUSTOMERS.NAME"));
		// the temporary table is no part of the database
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		MIRStoreContent database = structure.getConnectionStoreContent("Database");
		MIRConnection connection = ((MIRContent) structure.getFolderContent("load.sql")).getClientOfConnection("Database");
		assertEquals(2, connection.getUsage());
		Set<String> tables = new TreeSet<>();
		for (MIRObject table : new ObjectCollector(new short[] {13}).<MIRObject>collect(mix.loadModel(database)))
			tables.add(table.getName().toUpperCase());
		assertTrue(tables.containsAll(List.of("ORDERS", "FACT_ORDERS", "CUSTOMERS", "DIM_CUSTOMER")), tables.toString());
		assertFalse(tables.contains("TMP_ORDERS"), tables.toString());
	}

	@Test
	void aMissingScriptFolderFailsWithItsMessage() throws Exception
	{
		String missing = dir.resolve("none").toString();
		assertEquals(1, JavaBridges.execute("-c", PACKAGE + "OracleImport", "-x", "IMPORT", "-o", "Directory=" + missing));
		assertTrue(log.toString().contains("Could not find required directory: " + missing), log.toString());
	}
}
