/*
 * Drives the file, report server and cloud import bridges with JavaBridges.execute, and the report
 * server once through BridgeHost.run, then reads the written models back with MIRMixManager.
 * Report files are assembled in memory as zips of text parts re-encoded as UTF-16LE, and a pbix
 * also wraps its queries in a length-prefixed mashup. The server tests use a PowerBIServer holding
 * folders, reports, workspaces and datasets, reached through the URL it reports. Models are
 * flattened by objects into maps from "class path" to object and checked by key, by the origins of
 * a feature's lineage and by the report fields that fields reads from the model XML. Two
 * @AfterEach methods restore process-wide state: the logger and case sensitivity, and the system
 * properties the server tests set.
 */
package MITI.bridges.MicrosoftPowerBI;

import static MITI.bridges.jdbc4.JdbcTestSupport.objects;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITI.bridges.MicrosoftPowerBI.Common.RestClient;
import MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImport;
import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.stubs.PowerBIServer;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/** The Power BI imports (012): the file bridge, the report server bridge and the cloud service bridge. */
class PowerBIImportTest
{
	static final String FILE_BRIDGE = "MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImport";
	static final String RS_BRIDGE = "MITI.bridges.MicrosoftPowerBI.ReportServer.Import.MIRMicrosoftPowerBIReportServerImport";
	/**
	 * The class given to BridgeHost.run, named by appending Interface to the report server bridge.
	 */
	static final String RS_INTERFACE = RS_BRIDGE + "Interface";
	static final String CLOUD_BRIDGE = "MITI.bridges.MicrosoftPowerBI.Azure.Import.MIRMicrosoftPowerBIImport";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
		// the tabular import makes the names of the whole process case-insensitive
		MIRObjectCollections.__setSdkCaseSensitive(true);
	}


	/** The paths of the features at the end of a feature's lineage. */
	static TreeSet<String> origins(MIRObject feature)
	{
		TreeSet<String> origins = new TreeSet<>();
		MIRFeatureMap map = ((MIRFeature) feature).getDestinationOfFeatureMap();
		if (map == null || map.getSourceFeatures().isEmpty())
			origins.add(((MIRFeature) feature).getPath(false));
		else
			for (MIRFeature source : map.getSourceFeatures())
				origins.addAll(origins(source));
		return origins;
	}

	static byte[] resource(String name) throws Exception
	{
		// The name begins with a slash, so it is resolved from the classpath root.
		return Files.readAllBytes(new File(PowerBIImportTest.class.getResource(name).toURI()).toPath());
	}

	static byte[] utf16(String resource) throws Exception
	{
		// UTF-8 resource text is re-encoded as UTF-16LE, the encoding every text part of these
		// archives is given, and no byte order mark is written.
		return new String(resource(resource), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_16LE);
	}

	/** A zip of the parts, by name. */
	static byte[] zip(Map<String, byte[]> parts) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// toByteArray waits until the stream is closed, because closing writes the zip's central
		// directory, without which the bytes are no readable archive.
		try (ZipOutputStream zip = new ZipOutputStream(bytes))
		{
			for (Map.Entry<String, byte[]> part : parts.entrySet())
			{
				zip.putNextEntry(new ZipEntry(part.getKey()));
				zip.write(part.getValue());
			}
		}
		return bytes.toByteArray();
	}

	static File write(File file, byte[] content) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(file))
		{
			out.write(content);
		}
		return file;
	}

	/** A .pbit: the tabular model of the Tabular tests as its DataModelSchema, the report and the diagram when asked. */
	static byte[] pbit(boolean withDiagram) throws Exception
	{
		// Copied into a TreeMap because Map.of is immutable and the diagram may be added; the
		// TreeMap also writes the entries in name order.
		Map<String, byte[]> parts = new TreeMap<>(Map.of("Version", "1.28".getBytes(StandardCharsets.UTF_16LE), "DataModelSchema", utf16("/Tabular/Retail.bim"),
			"Report/Layout", utf16("/PowerBI/Layout.json")));
		if (withDiagram)
			parts.put("DiagramLayout", utf16("/PowerBI/DiagramLayout.json"));
		return zip(parts);
	}

	/** A length-prefixed part of a data mashup. */
	static byte[] part(byte[] content)
	{
		// Four bytes of little-endian length come first, then the content: a 10-byte content
		// becomes 14 bytes starting 0A 00 00 00.
		return ByteBuffer.allocate(4 + content.length).order(ByteOrder.LITTLE_ENDIAN).putInt(content.length).put(content).array();
	}

	/** A .pbix: its queries in a DataMashup (version 0, the package zip, permissions, metadata), the diagram and the report. */
	static byte[] pbix() throws Exception
	{
		ByteArrayOutputStream mashup = new ByteArrayOutputStream();
		mashup.write(new byte[4]);
		// The package zip holds the M formulas as Formulas/Section1.m and a minimal
		// Config/Package.xml.
		mashup.write(part(zip(Map.of("Formulas/Section1.m", resource("/PowerBI/Section1.m"), "Config/Package.xml", "<Package/>".getBytes()))));
		mashup.write(part("<PermissionList><CanEvaluateFuturePackages>false</CanEvaluateFuturePackages></PermissionList>".getBytes()));
		mashup.write(part(resource("/PowerBI/LocalPackageMetadata.xml")));
		return zip(Map.of("Version", "1.28".getBytes(StandardCharsets.UTF_16LE), "DataMashup", mashup.toByteArray(), "DiagramLayout",
			utf16("/PowerBI/DiagramLayout.json"), "Report/Layout", utf16("/PowerBI/Layout.json")));
	}

	/** The features that the report fields of a model file show: field name to "table.feature". */
	static Map<String, String> fields(File modelFile) throws Exception
	{
		// Every object element is indexed by its id so that links, which refer to ids, can be
		// followed.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(modelFile);
		Map<String, Element> byId = new HashMap<>();
		NodeList objects = document.getElementsByTagName("object");
		for (int i = 0; i < objects.getLength(); i++)
			byId.put(((Element) objects.item(i)).getAttribute("id"), (Element) objects.item(i));
		Map<String, String> fields = new TreeMap<>();
		for (Element object : byId.values())
			if (object.getAttribute("class").endsWith("MIRReportField"))
			{
				Element feature = byId.get(link(object, "ReportedFeature"));
				// A field's ReportedFeature link gives the feature, and that feature's Classifier
				// link gives its table, so Revenue maps to Sales.Sales Amount.
				fields.put(property(object, "Name"), property(byId.get(link(feature, "Classifier")), "Name") + "." + property(feature, "Name"));
			}
		return fields;
	}

	static String link(Element object, String role)
	{
		// getElementsByTagName searches all descendants, not only direct children, and the first
		// link with the role wins; property works the same way.
		NodeList links = object.getElementsByTagName("link");
		for (int i = 0; i < links.getLength(); i++)
			if (((Element) links.item(i)).getAttribute("role").equals(role))
				return ((Element) links.item(i)).getAttribute("to");
		return null;
	}

	static String property(Element object, String name)
	{
		NodeList properties = object.getElementsByTagName("property");
		for (int i = 0; i < properties.getLength(); i++)
			if (((Element) properties.item(i)).getAttribute("name").equals(name))
				return properties.item(i).getTextContent();
		return null;
	}

	int tool(String... args) throws Exception
	{
		return JavaBridges.execute(args);
	}

	File importFile(String name, byte[] content, String... options) throws Exception
	{
		// The input goes under the temporary folder and the model goes to its name plus .xml. The
		// run must return 0, with the log as the failure message.
		File file = write(dir.resolve(name).toFile(), content);
		File out = dir.resolve(name + ".xml").toFile();
		List<String> args = new ArrayList<>(List.of("-c", FILE_BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", "File=" + file));
		for (String option : options)
			args.addAll(List.of("-o", option));
		assertEquals(0, tool(args.toArray(new String[0])), log.toString());
		return out;
	}

	@Test
	void importsPbitFromTheTool() throws Exception
	{
		File out = importFile("Retail.pbit", pbit(true));
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// the tabular model: tables, measures, relationships
		for (String path : new String[] { "MIRDimension Sales/Sales", "MIRDimension Customer/Customer", "MIRMeasure Sales/Sales/Total Sales",
			"MIRJoin relationships!/Sales [CustomerKey] - Customer [CustomerKey]", "MIRDataSet Customer/Steps/Merged Orders" })
			assertTrue(objects.containsKey(path), path + " in " + objects.keySet());
		// the diagram: the tables where the layout puts them (y at their middle), and the relationships between them
		MIRProjection sales = (MIRProjection) objects.get("MIRProjection Diagrams/All tables/Sales");
		assertEquals(List.of(10, 120, 150, 200), List.of(sales.getX(), sales.getY(), sales.getWidth(), sales.getHeight()));
		assertTrue(objects.containsKey("MIRRelationshipProjection Diagrams/All tables/Sales [CustomerKey] - Customer [CustomerKey]"));
		// the pages in their order, the visuals named by title or text, the fields with the columns and measures they show
		assertEquals(0, ((MIRReportPage) objects.get("MIRReportPage Report/Retail/Overview")).getPosition());
		assertEquals(1, ((MIRReportPage) objects.get("MIRReportPage Report/Retail/Details")).getPosition());
		assertEquals("barChart", ((MIRReportItem) objects.get("MIRReportChart Report/Retail/Sales by City")).getNativeType());
		assertEquals("Quarterly review", ((MIRReportText) objects.get("MIRReportText Report/Retail/Quarterly review")).getValue());
		// Keys are the field names the report shows, and values are the table.feature they resolve
		// to. No entry names Customer.Phone, the column the tabular model lacks.
		assertEquals(Map.of("Customer.City", "Customer.City", "Revenue", "Sales.Sales Amount", "Sales.Total Sales", "Sales.Total Sales",
			"Customer.CustomerKey", "Customer.CustomerKey"), fields(out));
		// The missing column is only logged; the import still returned 0.
		assertTrue(log.toString().contains("Could not find column Customer.Phone"), log.toString());
	}

	@Test
	void importsPbixQueriesFromTheTool() throws Exception
	{
		File out = importFile("Retail.pbix", pbix());
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// the queries: tables with their columns, a parameter, a function
		for (String path : new String[] { "MIRDimensionAttribute Sales/Sales/SalesKey", "MIRDimensionAttribute Customer/Customer/City",
			"MIRPrompt Server/Server", "MIRStoredProcedure Clean/Clean", "MIRDataSet Sales/Steps/Renamed" })
			assertTrue(objects.containsKey(path), path + " in " + objects.keySet());
		// the M lineage: the navigated table is read whole, a renamed column comes from its old name
		assertEquals(Set.of("dwsrv;SalesDW/dbo/FactSales/*"), origins(objects.get("MIRDimensionAttribute Sales/Sales/Sales Amount")));
		// Only the first source is taken: the renamed column's direct source is the old Amount
		// column of the Fact step.
		assertEquals(Set.of("Sales/Steps/Fact/Amount"),
			Set.of(((MIRFeature) objects.get("MIRDataAttribute Sales/Steps/Renamed/Sales Amount")).getDestinationOfFeatureMap().getSourceFeatures().iterator().next().getPath(false)));
		// a .pbix holds no measures: the report's measure stays unresolved
		assertEquals(Map.of("Customer.City", "Customer.City", "Revenue", "Sales.Sales Amount", "Customer.CustomerKey", "Customer.CustomerKey"), fields(out));
		assertTrue(log.toString().contains("Could not find column Sales.Total Sales"), log.toString());

		// -pc: the columns a step reads whole are named through the steps back to the source table
		objects = objects(MIRMixManager.readModel(importFile("Propagated.pbix", pbix(), "Miscellaneous=-pc")));
		// With -pc the origin becomes the Amount column itself instead of the whole-table feature.
		assertEquals(Set.of("dwsrv;SalesDW/dbo/FactSales/Amount"), origins(objects.get("MIRDimensionAttribute Sales/Sales/Sales Amount")));
	}

	@Test
	void pbitMeasureOfATableColumnFromTheTool() throws Exception
	{
		File out = importFile("Fleet.pbit", zip(Map.of("DataModelSchema", utf16("/Tabular/Fleet.bim"))));
		// A measure's lineage runs through its table column down to the source column.
		assertEquals(Set.of("FLEETSRV#FLEET/dbo/Trip/Km"), origins(objects(MIRMixManager.readModel(out)).get("MIRMeasure Trips/Trips/Distance")));
	}

	static JSONObject container(String name, String singleVisual) throws Exception
	{
		// The config is stored as a JSON string inside the container, so it is serialized with
		// toJSONString. A null singleVisual gives a container with no visual, such as a group.
		JSONObject config = json("{'name': '" + name + "'" + (singleVisual == null ? "" : ", 'singleVisual': " + singleVisual) + "}");
		JSONObject container = json("{'x': 0, 'y': 0}");
		container.put("config", config.toJSONString());
		return container;
	}

	@Test
	void customHiddenAndGroupedVisualsAndTheOlderDiagramLayout() throws Exception
	{
		JSONArray containers = new JSONArray();
		containers.add(container("cloud", "{'visualType': 'wordCloud1447'}"));
		containers.add(container("hidden", "{'visualType': 'card', 'display': {'mode': 'hidden'}}"));
		containers.add(container("shape", "{'visualType': 'basicShape'}"));
		containers.add(container("group", null));
		// The resource package registers wordCloud1447 as a custom visual, whose package.json
		// under Report/CustomVisuals supplies the native type WordCloud.
		JSONObject layout = json("{'resourcePackages': [{'resourcePackage': {'name': 'wordCloud1447', 'type': 0, 'items': [{'type': 5, 'path': 'wordCloud1447'}]}}], "
			+ "'sections': [{'name': 'S1', 'displayName': 'Words', 'ordinal': 0}]}");
		((JSONObject) ((JSONArray) layout.get("sections")).get(0)).put("visualContainers", containers);
		// Only Customer has a node. Sales is listed in tables but not placed, and still gets a
		// projection.
		String diagram = "{'diagrams': [{'name': 'Main', 'isDefault': true, 'tables': ['Sales', 'Customer'], "
			+ "'layout': {'nodes': [{'nodeIndex': 'Customer', 'left': 5, 'top': 6, 'width': 70, 'height': 40}]}}]}";
		File out = importFile("Words.pbit", zip(Map.of("DataModelSchema", utf16("/Tabular/Retail.bim"), "Report/Layout",
			layout.toJSONString().getBytes(StandardCharsets.UTF_16LE), "DiagramLayout", json(diagram).toJSONString().getBytes(StandardCharsets.UTF_16LE),
			"Report/CustomVisuals/wordCloud1447/package.json", "{\"visual\": {\"name\": \"WordCloud\"}}".getBytes(StandardCharsets.UTF_8))));
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// the custom visual takes its type from its package; hidden visuals, shapes and groups are left out
		assertEquals("WordCloud", ((MIRReportItem) objects.get("MIRReportChart Report/Words/cloud")).getNativeType());
		assertEquals(Set.of("MIRReportPage Report/Words/Words", "MIRReportChart Report/Words/cloud"),
			objects.keySet().stream().filter(path -> path.contains(" Report/Words/")).collect(Collectors.toSet()));
		// the older layout: the listed tables, one of them placed, the relationship between them
		MIRProjection customer = (MIRProjection) objects.get("MIRProjection Diagrams/Main/Customer");
		// y is the node's middle: top 6 plus half the height 40 gives 26, while x, width and
		// height are kept as they are.
		assertEquals(List.of(5, 26, 70, 40), List.of(customer.getX(), customer.getY(), customer.getWidth(), customer.getHeight()));
		assertTrue(objects.containsKey("MIRProjection Diagrams/Main/Sales"));
		assertTrue(objects.containsKey("MIRRelationshipProjection Diagrams/Main/Sales [CustomerKey] - Customer [CustomerKey]"));
	}

	@Test
	void testFindsTheFileAndTheChecksumFollowsIt() throws Exception
	{
		File file = write(dir.resolve("Retail.pbit").toFile(), pbit(true));
		// Without -f the run only tests the file: an existing one returns 0, a missing one a
		// nonzero code.
		assertEquals(0, tool("-c", FILE_BRIDGE, "-x", "IMPORT", "-o", "File=" + file), log.toString());
		assertNotEquals(0, tool("-c", FILE_BRIDGE, "-x", "IMPORT", "-o", "File=" + dir.resolve("none.pbit")));

		MIRMicrosoftPowerBIFileImport bridge = new MIRMicrosoftPowerBIFileImport();
		// compute gives a checksum of the read model. Two imports of the same bytes must match,
		// while leaving out the diagram must change it.
		String first = bridge.compute(MIRMixManager.readModel(importFile("Retail.pbit", pbit(true)))).getStructure();
		assertEquals(first, bridge.compute(MIRMixManager.readModel(importFile("Retail.pbit", pbit(true)))).getStructure());
		assertNotEquals(first, bridge.compute(MIRMixManager.readModel(importFile("Retail.pbit", pbit(false)))).getStructure());
	}

	static JSONObject json(String text) throws Exception
	{
		// Every single quote becomes a double quote, so JSON written in these tests can hold no
		// apostrophe of its own.
		return (JSONObject) new JSONParser().parse(text.replace('\'', '"'));
	}

	static JSONArray dataSources(String kind, String connectionString) throws Exception
	{
		JSONArray dataSources = new JSONArray();
		// One data source with the given kind and connection string, with AuthType Windows.
		dataSources.add(json("{'ConnectionString': '" + connectionString + "', 'DataModelDataSource': {'Kind': '" + kind + "', 'AuthType': 'Windows'}}"));
		return dataSources;
	}

	/** A report server with a folder of a .pbix report on SQL Server and one of a .pbit report on Analysis Services. */
	PowerBIServer reportServer() throws Exception
	{
		// The home folder is set under the temporary folder, and clearSettings removes the
		// property after each test.
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
		// The server accepts the user and password given here and reports this version, which the
		// connection message logs.
		PowerBIServer server = new PowerBIServer("CORP\\reader", "secret", "15.0.1115.165");
		server.addFolder("/Sales");
		server.addFolder("/Finance");
		server.addReport("/Sales/Revenue", "2024-03-01T10:00:00.000Z", pbix(), dataSources("SQL", "Data Source=dwsrv;Initial Catalog=SalesDW"));
		server.addReport("/Finance/Budget", "2024-03-02T10:00:00.000+02:00", pbit(true), dataSources("AnalysisServices", "Data Source=assrv;Initial Catalog=Retail"));
		return server;
	}

	@AfterEach
	void clearSettings()
	{
		System.clearProperty(MIRSetup.HOME_VARIABLE);
		System.clearProperty(RestClient.API_URL_SETTING);
		System.clearProperty(RestClient.TOKEN_URL_SETTING);
	}

	/** The models of a multi-model import, by their content's path. */
	static Map<String, Map<String, MIRObject>> models(File multiModel) throws Exception
	{
		MIRMixManager manager = new MIRMixManager(multiModel);
		Map<String, Map<String, MIRObject>> models = new TreeMap<>();
		// Only store contents whose model file exists are read, each keyed by its path, such as
		// Sales/Revenue.
		for (MIRObject object : objects(manager.loadDirectoryStructure()).values())
			if (object instanceof MIRStoreContent && manager.getFile((MIRStoreContent) object).isFile())
				models.put(object.getPath(false), objects(manager.loadModel((MIRStoreContent) object)));
		return models;
	}

	@Test
	void reportServerThroughTheHost() throws Exception
	{
		try (PowerBIServer server = reportServer())
		{
			File models = dir.resolve("models").toFile();
			// BridgeHost.run takes the interface class, a command, the output folder and the
			// options, without -o flags.
			assertEquals(0, BridgeHost.run(RS_INTERFACE, "run", models.getPath(), "Server URL=" + server.getUrl() + "/Reports", "Login User=CORP\\reader",
				"Login Password=secret"), log.toString());
			Map<String, Map<String, MIRObject>> contents = models(models);
			assertEquals(Set.of("Finance/Budget", "Sales/Revenue"), contents.keySet());

			// each report with its own content, its data sources as connections: the .pbix's M source
			// joins the connection of the same name
			Map<String, MIRObject> revenue = contents.get("Sales/Revenue");
			for (String path : new String[] { "MIRReportPage Report/Revenue/Overview", "MIRReportChart Report/Revenue/Sales by City",
				"MIRDimensionAttribute Sales/Sales/Sales Amount", "MIRDatabaseTable dwsrv;SalesDW/dbo/FactSales" })
				assertTrue(revenue.containsKey(path), path + " in " + revenue.keySet());
			// The connection is keyed by server and database joined with a semicolon, the same
			// name the M source's table path starts with.
			MIRStoreConnection sql = (MIRStoreConnection) revenue.get("MIRStoreConnection dwsrv;SalesDW");
			// The SQL data source becomes store type 0, with the source's system type and its full
			// connection string.
			assertEquals(List.of("MICROSOFT SQL SERVER", 0, "Data Source=dwsrv;Initial Catalog=SalesDW"), List.of(sql.getSystemType(), (int) sql.getStoreType(), sql.getConnection()));
			Map<String, MIRObject> budget = contents.get("Finance/Budget");
			assertTrue(budget.containsKey("MIRMeasure Sales/Sales/Total Sales"), budget.keySet().toString());
			assertEquals(1, ((MIRStoreConnection) budget.get("MIRStoreConnection assrv;Retail")).getStoreType());
		}
	}

	@Test
	void reportServerFromTheToolTestsAndReusesItsCache() throws Exception
	{
		try (PowerBIServer server = reportServer())
		{
			// These shared arguments carry no password, so each run adds the right one or a wrong
			// one.
			String[] login = { "-c", RS_BRIDGE, "-x", "IMPORT", "-o", "Server URL=" + server.getUrl() + "/Reports", "-o", "Login User=CORP\\reader" };
			assertEquals(0, tool(concat(login, "-o", "Login Password=secret")), log.toString());
			assertTrue(log.toString().contains("Connected to Power BI Report Server version 15.0.1115.165"), log.toString());
			assertNotEquals(0, tool(concat(login, "-o", "Login Password=wrong")));

			File models = dir.resolve("multi").toFile();
			// Both runs write the same folder with incremental import on, so the second can reuse
			// what the first wrote.
			for (int run = 0; run < 2; run++)
				assertEquals(0, tool(concat(login, "-o", "Login Password=secret", "-f", models.getPath(), "-o", "Incremental import=True")), log.toString());
			// the second run took the unchanged reports from the cache
			String revenue = ((MIRStoreContent) objects(new MIRMixManager(models).loadDirectoryStructure()).get("MIRStoreContent Sales/Revenue")).getNativeId();
			// The report's native id is its server id. Its content and data sources were fetched
			// once over both runs while the catalog was listed twice, so the second run kept the
			// unchanged report.
			assertEquals(1, server.requests("/api/v2.0/PowerBIReports(" + revenue + ")/Content/$value"));
			assertEquals(1, server.requests("/api/v2.0/PowerBIReports(" + revenue + ")/DataSources"));
			assertEquals(2, server.requests("/api/v2.0/CatalogItems"));
			assertTrue(models(models).get("Sales/Revenue").containsKey("MIRReportPage Report/Revenue/Overview"));
		}
	}

	static String[] concat(String[] first, String... more)
	{
		// A mutable copy, so the extra arguments can be appended while the inputs stay unchanged.
		List<String> all = new ArrayList<>(List.of(first));
		all.addAll(List.of(more));
		return all.toArray(new String[0]);
	}

	@Test
	void cloudServiceFromTheTool() throws Exception
	{
		try (PowerBIServer server = new PowerBIServer("nobody", "none", "1.0"))
		{
			// The client id and secret the token endpoint accepts; the test logs in with that
			// secret as the password.
			server.addApplication("app-1", "s3cret");
			server.addWorkspace("g1", "Sales");
			server.addDataSet("g1", json("{'id': 'ds1', 'name': 'Retail Push', 'addRowsAPIEnabled': true, 'tables': [{'name': 'Orders', 'columns': [{'name': 'OrderId', 'dataType': 'Int64'}, "
				+ "{'name': 'Customer', 'dataType': 'System.String'}, {'name': 'Placed', 'dataType': 'DateTime'}]}], 'dataSources': [{'datasourceType': 'Sql', "
				+ "'datasourceId': 'src1', 'connectionString': 'data source=dwsrv;initial catalog=SalesDW', 'connectionDetails': {'server': 'dwsrv', 'database': 'SalesDW'}}]}"));
			// a dataset from a .pbix: the service lists no tables of it
			server.addDataSet("", json("{'id': 'ds2', 'name': 'Budget', 'addRowsAPIEnabled': false, 'dataSources': [{'datasourceType': 'File', "
				+ "'datasourceId': 'src2', 'connectionDetails': {'path': 'C:\\\\data\\\\budget.xlsx'}}]}"));
			server.addCloudReport("g1", json("{'id': 'r1', 'name': 'Revenue', 'webUrl': 'https://app.powerbi.com/groups/g1/reports/r1', 'datasetId': 'ds1'}"));
			// These properties send the API and token requests to the local server, and
			// clearSettings removes them afterward.
			System.setProperty(RestClient.API_URL_SETTING, server.getUrl());
			System.setProperty(RestClient.TOKEN_URL_SETTING, server.getUrl() + "/contoso.onmicrosoft.com/oauth2/token");
			File models = dir.resolve("cloud").toFile();
			String[] args = { "-c", CLOUD_BRIDGE, "-x", "IMPORT", "-f", models.getPath(), "-o", "Login User=admin@contoso.onmicrosoft.com", "-o", "Client ID=app-1" };
			assertEquals(0, tool(concat(args, "-o", "Login Password=s3cret")), log.toString());

			Map<String, Map<String, MIRObject>> contents = models(models);
			assertEquals(Set.of("My workspace/Budget", "Sales/Retail Push", "Sales/Revenue"), contents.keySet());
			// A file data source is keyed by its path, with the JSON escapes undone to single
			// backslashes.
			assertTrue(contents.get("My workspace/Budget").containsKey("MIRStoreConnection C:\\data\\budget.xlsx"), contents.get("My workspace/Budget").keySet().toString());
			Map<String, MIRObject> dataSet = contents.get("Sales/Retail Push");
			// the columns typed from their .NET names, the data source as a connection
			for (String[] column : new String[][] { { "OrderId", "Int64", "bigint" }, { "Customer", "String", "string" }, { "Placed", "DateTime", "datetime" } })
			{
				MIRFeature feature = (MIRFeature) dataSet.get("MIRAttribute Orders/" + column[0]);
				assertEquals(List.of(column[1], column[2]), List.of(feature.getType().getName(), feature.getType().getDataType()), column[0]);
			}
			// The connection string is kept exactly, in lower case, while the key is built from
			// the server and database details.
			assertEquals("data source=dwsrv;initial catalog=SalesDW", ((MIRStoreConnection) dataSet.get("MIRStoreConnection dwsrv;SalesDW")).getConnection());
			assertTrue(contents.get("Sales/Revenue").containsKey("MIRReport Report/Revenue"));

			// A wrong password makes the same run fail.
			assertNotEquals(0, tool(concat(args, "-o", "Login Password=wrong")));
		}
	}
}
