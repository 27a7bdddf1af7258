/*
 * Tests the tabular model import of .bim resource files through two entry points: BridgeHost.run
 * with the interface class, and JavaBridges.execute with the bridge class. Each test reads back
 * the written model, keys its objects by class name and path, and checks the objects present, the
 * expression text on their feature maps and the source columns their lineage reaches. A fresh
 * status logger is installed before every test so its text can serve as the failure message. The
 * logger is then cleared and SDK case sensitivity restored afterwards, because the import changes
 * state shared by the whole process.
 */
package MITI.bridges.MicrosoftSqlServerAs;

import static MITI.bridges.jdbc4.JdbcTestSupport.objects;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.log.MIRLogger;

/** The tabular model import (027) from the host stand-in and from the execution tool. */
class TabularImportTest
{
	/**
	 * BRIDGE is passed to the tool with -c; INTERFACE, the same name with "Interface" appended, is
	 * the class the host runs.
	 */
	static final String BRIDGE = "MITI.bridges.MicrosoftSqlServerAs.Import.MicrosoftSqlServerAsImport";
	static final String INTERFACE = BRIDGE + "Interface";

	/**
	 * JUnit gives each test its own temporary directory, so the model folders and output files of
	 * different tests never collide.
	 */
	@TempDir
	Path dir;
	/**
	 * JUnit makes a new instance for each test method, so each test starts with an empty buffer.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		// With the log captured, an assertion on an exit code can show why the import failed, and
		// the Fleet test can search the text for a warning.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
		// the import makes the names of the whole process case-insensitive
		MIRObjectCollections.__setSdkCaseSensitive(true);
	}

	/**
	 * The bridges take the file as "File=" option text, so the classpath resource under /Tabular/
	 * is turned into a file system path; a missing resource makes getResource return null and this
	 * call throw.
	 */
	static String resource(String name) throws Exception
	{
		return new File(TabularImportTest.class.getResource("/Tabular/" + name).toURI()).getPath();
	}


	/** The features at the end of a feature's lineage: those that no feature map feeds. */
	static TreeSet<String> origins(MIRFeature feature)
	{
		// The walk recurses through every source of the feeding map. For example, Sales Target is
		// fed by Total Sales, which is fed by Sales Amount, which is fed by FactSales/Amount with
		// no map, so the result is that single path. The set merges branches that reach the same
		// column.
		TreeSet<String> origins = new TreeSet<>();
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		// Both a missing map and a map with no source features end the walk, making the feature
		// itself an origin.
		if (map == null || map.getSourceFeatures().isEmpty())
			origins.add(feature.getPath(false));
		else
			for (MIRFeature source : map.getSourceFeatures())
				origins.addAll(origins(source));
		return origins;
	}

	/** The origins of a feature, given by its class and path. */
	static TreeSet<String> origins(Map<String, MIRObject> objects, String feature)
	{
		// Checking the key first fails with the list of all keys, rather than with a
		// NullPointerException inside the cast.
		assertTrue(objects.containsKey(feature), feature + " in " + objects.keySet());
		return origins((MIRFeature) objects.get(feature));
	}

	static String operation(Map<String, MIRObject> objects, String feature)
	{
		// Returns the expression stored on the map feeding the feature; there is no key check
		// here, so a missing object or map fails with a NullPointerException.
		return ((MIRFeature) objects.get(feature)).getDestinationOfFeatureMap().getOperation();
	}

	static TreeSet<String> set(String... values)
	{
		return new TreeSet<>(Arrays.asList(values));
	}

	@Test
	void importsThroughTheHostWithLineage() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// The "run" action writes into the models folder, which getModelFile then locates; exit
		// code 0 means success.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "File=" + resource("Retail.bim")), log.toString());
		MIRModel model = MIRMixManager.readModel(MIRMixManager.getModelFile(models));
		assertEquals("Retail", model.getName());
		Map<String, MIRObject> objects = objects(model);
		// Each table becomes a dimension whose path repeats the table name.
		for (String table : new String[] { "Sales", "Orders", "Customer", "Customer Sales", "Targets" })
			assertTrue(objects.containsKey("MIRDimension " + table + "/" + table), table + " in " + objects.keySet());

		// the measures' DAX, and what it reads
		assertEquals("SUM(Sales[Sales Amount])", operation(objects, "MIRMeasure Sales/Sales/Total Sales"));
		assertEquals("[Total Sales] * 1.1", operation(objects, "MIRMeasure Targets/Targets/Sales Target"));
		assertEquals("IF(SUM(Sales[Sales Amount]) > 1000, 1, -1)", operation(objects, "MIRMeasure Sales/Sales Goal/Status"));
		assertEquals("1000", operation(objects, "MIRMeasure Sales/Sales Goal/Goal"));
		// Three measures reach this one column through different chains: a measure reference, a
		// calculation group value, and the model-level copy.
		String amount = "DWSRV#SALESDW/dbo/FactSales/Amount";
		assertEquals(set(amount), origins(objects, "MIRMeasure Targets/Targets/Sales Target"));
		assertEquals(set(amount), origins(objects, "MIRMeasure Sales/Sales Goal/Value"));
		assertEquals(set(amount), origins(objects, "MIRMeasure Retail Model/Retail Model/Total Sales"));

		// each column to its source table column: through the SQL query of a partition (a
		// calculated column through its DAX), through the query of an M source, and through the M
		// steps, where a navigated table is read whole ("*") and a join brings the columns of
		// another table of the model
		String orderCount = "crmsrv;CRM/dbo/OrderStats/OrderCount";
		// The navigated table is read whole, so every Customer column traces to this wildcard.
		String customer = "crmsrv;CRM/dbo/Customer/*";
		// Each pair is an attribute path and its only expected origin; Amount Band reaches amount
		// through its DAX, and Customer/Orders reaches orderCount through the join and grouping
		// steps.
		String[][] columns = { { "Sales/Sales/SalesKey", "DWSRV#SALESDW/dbo/FactSales/SalesKey" },
			{ "Sales/Sales/CustomerKey", "DWSRV#SALESDW/dbo/FactSales/CustomerKey" }, { "Sales/Sales/Sales Amount", amount },
			{ "Sales/Sales/OrderDate", "DWSRV#SALESDW/dbo/FactSales/OrderDate" }, { "Sales/Sales/Amount Band", amount },
			{ "Orders/Orders/CustomerKey", "crmsrv;CRM/dbo/OrderStats/CustomerKey" }, { "Orders/Orders/OrderCount", orderCount },
			{ "Customer/Customer/CustomerKey", customer }, { "Customer/Customer/FullName", customer },
			{ "Customer/Customer/City", customer }, { "Customer/Customer/Orders", orderCount } };
		for (String[] column : columns)
			assertEquals(set(column[1]), origins(objects, "MIRDimensionAttribute " + column[0]), column[0]);
		assertEquals("IF(Sales[Sales Amount] > 100, \"High\", \"Low\")", operation(objects, "MIRDimensionAttribute Sales/Sales/Amount Band"));
		// M step attributes keep their "each" expression as the map's operation.
		assertEquals("each List.Sum([OrderCount])", operation(objects, "MIRDataAttribute Customer/Steps/Grouped Rows/Orders"));
		assertEquals("each [FirstName] & \" \" & [LastName]", operation(objects, "MIRDataAttribute Customer/Steps/Added Full Name/FullName"));

		// the calculated table keeps its DAX and its columns' sources
		assertEquals("SUMMARIZE(Sales, Customer[City], \"Amount\", SUM(Sales[Sales Amount]))",
			((MIRDimension) objects.get("MIRDimension Customer Sales/Customer Sales")).getDestinationOfClassifierMap().getOperation());
		assertEquals("Customer[City]", operation(objects, "MIRDimensionAttribute Customer Sales/Customer Sales/City"));
	}

	@Test
	void importsFromTheTool() throws Exception
	{
		File out = dir.resolve("retail.xml").toFile();
		// Tool arguments: -c the bridge class, -x the IMPORT action, -f the output file, -o the
		// bridge options.
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", "File=" + resource("Retail.bim")), log.toString());
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		for (String path : new String[] { "MIRHierarchyLevelAssociation Customer/Customer/Geography/City",
			"MIRHierarchyLevelAssociation Customer/Customer/Geography/Customer", "MIRStoreConnection DWSRV#SALESDW",
			"MIRDataSet Customer/Steps/Merged Orders", "MIRDataSet Customer/Steps/Orders", "MIROlapSchema Retail Model" })
			assertTrue(objects.containsKey(path), path + " in " + objects.keySet());
		MIRJoin join = (MIRJoin) objects.get("MIRJoin relationships!/Sales [CustomerKey] - Customer [CustomerKey]");
		// The join's comment holds the relationship's cardinality, and its description holds the
		// filter direction between angle brackets.
		assertEquals("Many to One (*:1)", join.getComment());
		assertEquals("<<To Sales>>", join.getDescription());
		// The condition draws on both key columns, with the Customer side as the wildcard.
		assertEquals(set("DWSRV#SALESDW/dbo/FactSales/CustomerKey", "crmsrv;CRM/dbo/Customer/*"),
			origins(objects, "MIRCondition relationships!/Sales [CustomerKey] - Customer [CustomerKey]/"));
		assertEquals("<<To Both Tables>>", ((MIRJoin) objects.get("MIRJoin relationships!/Orders [CustomerKey] - Customer [CustomerKey]")).getDescription());
	}

	@Test
	void daxTableColumnReferencesFromTheTool() throws Exception
	{
		File out = dir.resolve("fleet.xml").toFile();
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", "File=" + resource("Fleet.bim")), log.toString());
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		String km = "FLEETSRV#FLEET/dbo/Trip/Km", fare = "FLEETSRV#FLEET/dbo/Trip/Fare";
		assertEquals(set(km), origins(objects, "MIRDimensionAttribute Trips/Trips/Long"));
		assertEquals(set(km), origins(objects, "MIRMeasure Trips/Trips/Distance"));
		assertEquals(set(fare), origins(objects, "MIRMeasure Trips/Revenue/Value"));
		assertEquals(set(fare), origins(objects, "MIRMeasure Trips/Revenue/Status"));
		// Together with the origins above, the absence of this warning shows the DAX table[column]
		// references were resolved.
		assertFalse(log.toString().contains("Can't find a column"), log.toString());
	}

	@Test
	void odbcSourceWithoutDataSourceFromTheTool() throws Exception
	{
		File out = dir.resolve("odbc.xml").toFile();
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", "File=" + resource("Odbc.bim")), log.toString());
		// a DSN names no data source: the connection is named by the catalog alone
		assertEquals(set("#FLEET/dbo/Trip/Km"), origins(objects(MIRMixManager.readModel(out)), "MIRDimensionAttribute Trips/Trips/Km"));
	}

	@Test
	void modelWithARelationshipIsValidAtBasic() throws Exception
	{
		File models = dir.resolve("models").toFile(), out = dir.resolve("fleet.xml").toFile();
		// The host reads the level from this property; it is cleared in finally so it cannot leak
		// into other tests in the same JVM, while the tool receives the level through -v instead.
		System.setProperty("bridge.validation", "BASIC");
		try
		{
			assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "File=" + resource("Fleet.bim")), log.toString());
		}
		finally
		{
			System.clearProperty("bridge.validation");
		}
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-v", "BASIC", "-o", "File=" + resource("Fleet.bim")), log.toString());
		String condition = "MIRCondition relationships!/Trips [DriverId] - Drivers [DriverId]/";
		assertTrue(objects(MIRMixManager.readModel(MIRMixManager.getModelFile(models))).containsKey(condition));
		MIRModel model = MIRMixManager.readModel(out);
		Map<String, MIRObject> objects = objects(model);
		assertTrue(objects.containsKey(condition), objects.keySet().toString());
		// a join may go unnamed too; any other nameless feature is refused
		objects.get("MIRJoin relationships!/Trips [DriverId] - Drivers [DriverId]").setName("");
		objects.get("MIRDimensionAttribute Drivers/Drivers/Name").setName("");
		// Only the blank attribute is reported, and the path in the message ends with "/" where
		// its name would be.
		assertEquals(List.of("Missing name: MIRDimensionAttribute in 'Fleet/Drivers/Drivers/'"), MIRValidationLevel.BASIC.validate(model));
	}

	@Test
	void testRunsAndBrowseIsRefused() throws Exception
	{
		// The "test" action returns 0 for an existing file and 1 for a missing one.
		assertEquals(0, BridgeHost.run(INTERFACE, "test", "File=" + resource("Retail.bim")), log.toString());
		assertEquals(1, BridgeHost.run(INTERFACE, "test", "File=" + dir.resolve("none.bim")));
		// Standard error is swapped to capture the refusal text and is restored in finally, even
		// when the assertion fails.
		PrintStream err = System.err;
		ByteArrayOutputStream refused = new ByteArrayOutputStream();
		System.setErr(new PrintStream(refused, true));
		try
		{
			assertEquals(1, BridgeHost.run(INTERFACE, "browse", dir.toString(), "x", "File=" + resource("Retail.bim")));
		}
		finally
		{
			System.setErr(err);
		}
		assertTrue(refused.toString().contains("MicrosoftSqlServerAsImport does not support this operation browse"), refused.toString());
	}
}
