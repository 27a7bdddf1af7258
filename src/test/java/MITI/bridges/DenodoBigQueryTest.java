package MITI.bridges;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.mix.MIRMixManager;
import MITI.stubs.BigQueryServer;
import MITI.stubs.DenodoServer;
import MITI.util.log.MIRLogger;

/** The Google BigQuery import (039) and the Denodo import (018), on their stand-ins. */
class DenodoBigQueryTest
{
	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void logger()
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void clear()
	{
		MIRLogger.clear();
	}

	/** The "classifier.feature" names a feature is mapped from. */
	static Set<String> sources(MIRFeature feature)
	{
		Set<String> names = new TreeSet<String>();
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map != null)
			for (MIRFeature source : map.getSourceFeatures())
				names.add(source.getClassifier().getName() + "." + source.getName());
		return names;
	}

	static Set<String> names(MIRDirectoryStructureModel model)
	{
		Set<String> names = new TreeSet<String>();
		for (MIRFolderContent content : model.getFolderContents())
			names.add(content.getName());
		return names;
	}

	@Nested
	class BigQuery
	{
		static final String INTERFACE = "MITI.bridges.google.bigquery.BqImportBridgeInterface";
		static final String BRIDGE = "MITI.bridges.google.bigquery.BqImportBridge";

		BigQueryServer server;
		File keyFile;

		@BeforeEach
		void start() throws Exception
		{
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			KeyPair keys = generator.generateKeyPair();
			keyFile = dir.resolve("account.json").toFile();
			writeKey(keys.getPrivate());
			server = new BigQueryServer(new String(getClass().getResourceAsStream("/DenodoBigQuery/bigquery.json").readAllBytes(), StandardCharsets.UTF_8),
				keys.getPublic());
			System.setProperty("bigquery.rootUrl", server.getRootUrl());
			System.setProperty("bigquery.tokenUrl", server.getTokenUrl());
		}

		/** Writes the service account's JSON key file. */
		void writeKey(PrivateKey key) throws Exception
		{
			String pem = "-----BEGIN PRIVATE KEY-----\\n" + Base64.getEncoder().encodeToString(key.getEncoded()) + "\\n-----END PRIVATE KEY-----\\n";
			Files.writeString(keyFile.toPath(), "{\"type\": \"service_account\", \"project_id\": \"sales-project\", \"private_key_id\": \"k1\", \"private_key\": \""
				+ pem + "\", \"client_email\": \"bridge@sales-project.iam.gserviceaccount.com\", \"client_id\": \"1001\"}");
		}

		@AfterEach
		void stop()
		{
			server.close();
			System.clearProperty("bigquery.rootUrl");
			System.clearProperty("bigquery.tokenUrl");
		}

		String[] options(String... more)
		{
			String[] options = { "Private Key File=" + keyFile, "Project Id=sales-project",
				"Miscellaneous=-j -Dbigquery.rootUrl=" + server.getRootUrl() + " -Dbigquery.tokenUrl=" + server.getTokenUrl() };
			String[] all = new String[options.length + more.length];
			System.arraycopy(options, 0, all, 0, options.length);
			System.arraycopy(more, 0, all, options.length, more.length);
			return all;
		}

		/** The host's arguments: the command, its file and browse id, then the options. */
		String[] host(String... command)
		{
			String[] options = options();
			String[] args = new String[1 + command.length + options.length];
			args[0] = INTERFACE;
			System.arraycopy(command, 0, args, 1, command.length);
			System.arraycopy(options, 0, args, 1 + command.length, options.length);
			return args;
		}

		@Test
		void projectImportsThroughTheHost() throws Exception
		{
			File out = dir.resolve("model").toFile();
			assertEquals(0, BridgeHost.run(host("run", out.getPath())), log.toString());
			MIRStoreModel model = (MIRStoreModel) MIRMixManager.readModel(MIRMixManager.getModelFile(out));
			assertEquals("sales-project", model.getName());
			assertEquals("GOOGLE BIGQUERY", model.getSystemType());
			MIRDataPackage crm = model.getDataPackage("crm");
			assertEquals("Customers", crm.getDescription());
			assertNotNull(model.getDataPackage("sales"));
			MIRClassifier customer = (MIRClassifier) crm.getNamespaceElement("customer");
			assertFalse(((MIRStructuralFeature) customer.getFeature("id")).getOptional());
			assertTrue(((MIRStructuralFeature) customer.getFeature("name")).getOptional());
			assertTrue(((MIRStructuralFeature) customer.getFeature("email")).getOptional());
			assertEquals("Full name", customer.getFeature("name").getDescription());
			assertEquals("RECORD", customer.getFeature("address").getType().getNativeDataType());
			assertEquals(4, customer.getFeatureCount());
			// The view's columns come from the tables its query reads.
			MIRClassifier view = (MIRClassifier) crm.getNamespaceElement("customer_orders");
			assertEquals(Set.of("customer.name"), sources(view.getFeature("name")));
			assertEquals(Set.of("orders.amount"), sources(view.getFeature("amount")));
		}

		@Test
		void datasetFilterImportsFromTheTool() throws Exception
		{
			File out = dir.resolve("sales.xml").toFile();
			String[] options = options("Dataset=NOT crm");
			assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", options[0], "-o", options[1], "-o", options[3]),
				log.toString());
			MIRStoreModel model = (MIRStoreModel) MIRMixManager.readModel(out);
			assertNull(model.getDataPackage("crm"));
			assertEquals(3, ((MIRClassifier) model.getDataPackage("sales").getNamespaceElement("orders")).getFeatureCount());
		}

		@Test
		void profilingGivesTheTablesStatistics() throws Exception
		{
			File out = dir.resolve("profiled.xml").toFile();
			String[] options = options();
			assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", options[0], "-o", options[1], "-o", "Miscellaneous=-dp 10"),
				log.toString());
			assertFalse(log.toString().contains("profiling data were not imported"), log.toString());
			MIRStoreModel model = (MIRStoreModel) MIRMixManager.readModel(out);
			MIRClassifier customer = (MIRClassifier) model.getDataPackage("crm").getNamespaceElement("customer");
			assertEquals("3", customer.getPropertyValue("Profiled Row Count").getValue());
			assertEquals("1", customer.getFeature("email").getPropertyValue("Null Count").getValue());
			assertEquals("2", customer.getFeature("name").getPropertyValue("Distinct Count").getValue());
			MIRClassifier orders = (MIRClassifier) model.getDataPackage("sales").getNamespaceElement("orders");
			assertEquals("2", orders.getPropertyValue("Profiled Row Count").getValue());
			assertEquals("4", orders.getFeature("amount").getPropertyValue("Minimum Value").getValue());
			assertEquals("10.5", orders.getFeature("amount").getPropertyValue("Maximum Value").getValue());
		}

		@Test
		void browseListsProjectsAndDatasets() throws Exception
		{
			File projects = dir.resolve("projects.xml").toFile();
			String[] options = options();
			assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "BROWSE", "-b", "Project Id", "-f", projects.getPath(), "-o", options[0]),
				log.toString());
			assertEquals(Set.of("Sales"), names((MIRDirectoryStructureModel) MIRMixManager.readModel(projects)));
			File datasets = dir.resolve("datasets.xml").toFile();
			assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "BROWSE", "-b", "Dataset", "-f", datasets.getPath(), "-o", options[0], "-o", options[1]),
				log.toString());
			assertEquals(Set.of("crm", "sales"), names((MIRDirectoryStructureModel) MIRMixManager.readModel(datasets)));
		}

		@Test
		void testNeedsTheKeyFile() throws Exception
		{
			assertEquals(0, BridgeHost.run(host("test")), log.toString());
			assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-o", "Private Key File=" + dir.resolve("none.json"), "-o", "Project Id=sales-project"));
			// The token service refuses a key that is not the service account's.
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			writeKey(generator.generateKeyPair().getPrivate());
			assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", dir.resolve("x.xml").toString(), "-o", "Private Key File=" + keyFile,
				"-o", "Project Id=sales-project"));
		}
	}

	@Nested
	class Denodo
	{
		static final String BRIDGE = "MITI.bridges.Denodo.Import.MIRDenodoImport";
		static final String CRM = "jdbc:h2:mem:denodo_crm;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1";

		DenodoServer server;

		@BeforeEach
		void start() throws Exception
		{
			try (Connection crm = DriverManager.getConnection(CRM, "sa", ""); Statement statement = crm.createStatement())
			{
				statement.execute("CREATE TABLE IF NOT EXISTS customer (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL, city VARCHAR(30))");
			}
			File orders = dir.resolve("orders.csv").toFile();
			Files.writeString(orders.toPath(), "customer_id;amount\n1;10.5\n");
			server = new DenodoServer();
			server.database("sales").jdbcDataSource("crm", CRM, "sa", "").delimitedFileDataSource("orders_file", orders, ";", true)
				.baseView("customer", "/base", "crm", "public", "customer").baseView("orders", "/base", "orders_file")
				.view("customer_orders", "/derived", "Orders by customer", "SELECT c.name, o.amount FROM customer c INNER JOIN orders o ON c.id = o.customer_id")
				.view("city_customers", "/derived", "", "SELECT name, city FROM customer WHERE city IS NOT NULL");
			server.database("reports").view("big_orders", "", "", "SELECT name, amount FROM sales.customer_orders WHERE amount > '5'");
		}

		@AfterEach
		void stop()
		{
			server.close();
		}

		int run(String bridge, String command, String file, String databases)
		{
			return JavaBridges.execute(file == null ? new String[] { "-c", bridge, "-x", command, "-o", "JDBC connection URL=" + server.getUrl("sales"),
				"-o", "User=admin", "-o", "Password=admin", "-o", "Database=" + databases } : new String[] { "-c", bridge, "-x", command, "-f", file, "-b", "Database",
				"-o", "JDBC connection URL=" + server.getUrl("sales"), "-o", "User=admin", "-o", "Password=admin", "-o", "Database=" + databases });
		}

		@Test
		void databasesImportIntoOneModel() throws Exception
		{
			File out = dir.resolve("denodo.xml").toFile();
			assertEquals(0, run(BRIDGE + "$DenodoImportSingleModel", "IMPORT", out.getPath(), "sales; reports"), log.toString());
			MIRStoreModel model = (MIRStoreModel) MIRMixManager.readModel(out);
			assertEquals(server.getUrl(""), model.getName() + "/");
			MIRClassifier customer = (MIRClassifier) model.getDataPackage("sales").getNamespaceElement("customer");
			assertFalse(((MIRStructuralFeature) customer.getFeature("name")).getOptional());
			assertTrue(((MIRStructuralFeature) customer.getFeature("city")).getOptional());
			assertEquals("string", customer.getFeature("name").getType().getDataType());
			// Base views come from the JDBC data source's table and the delimited file.
			MIRFeature source = customer.getFeature("name").getDestinationOfFeatureMap().getSourceFeatures().iterator().next();
			assertEquals("customer", source.getClassifier().getName());
			assertEquals(CRM, ((MIRConnectionPackage) source.getClassifier().getDataPackage()).getStoreConnection().getConnection());
			MIRClassifier orders = (MIRClassifier) model.getDataPackage("sales").getNamespaceElement("orders");
			assertEquals(Set.of("orders.csv.amount"), sources(orders.getFeature("amount")));
			// A join view's lineage comes from its VQL, a selection's from its column dependencies.
			MIRClassifier customerOrders = (MIRClassifier) model.getDataPackage("sales").getNamespaceElement("customer_orders");
			assertEquals(Set.of("customer.name"), sources(customerOrders.getFeature("name")));
			assertEquals(Set.of("orders.amount"), sources(customerOrders.getFeature("amount")));
			MIRClassifier cityCustomers = (MIRClassifier) model.getDataPackage("sales").getNamespaceElement("city_customers");
			assertEquals(Set.of("customer.city"), sources(cityCustomers.getFeature("city")));
			// A view of the other database imported reads that database's view.
			MIRClassifier bigOrders = (MIRClassifier) model.getDataPackage("reports").getNamespaceElement("big_orders");
			MIRFeature amount = bigOrders.getFeature("amount").getDestinationOfFeatureMap().getSourceFeatures().iterator().next();
			assertSame(customerOrders.getFeature("amount"), amount);
		}

		@Test
		void aViewOfTheOtherDatabaseIsReadThereThoughALocalViewHasItsName() throws Exception
		{
			server.database("reports").view("customer_orders", "", "", "SELECT name, amount FROM sales.customer_orders");
			File out = dir.resolve("denodo.xml").toFile();
			assertEquals(0, run(BRIDGE + "$DenodoImportSingleModel", "IMPORT", out.getPath(), "sales; reports"), log.toString());
			MIRStoreModel model = (MIRStoreModel) MIRMixManager.readModel(out);
			MIRFeature amount = ((MIRClassifier) model.getDataPackage("reports").getNamespaceElement("big_orders")).getFeature("amount");
			assertEquals("sales", amount.getDestinationOfFeatureMap().getSourceFeatures().iterator().next().getClassifier().getDataPackage().getName());
		}

		@Test
		void anImportThatCannotConnectFails() throws Exception
		{
			server.close();
			assertEquals(1, run(BRIDGE + "$DenodoImportSingleModel", "IMPORT", dir.resolve("denodo.xml").toString(), "sales"));
			assertEquals(1, run(BRIDGE + "$DenodoImportMultiModel", "IMPORT", dir.resolve("denodo").toString(), "sales"));
		}

		@Test
		void eachDatabaseImportsIntoItsModel() throws Exception
		{
			File out = dir.resolve("denodo").toFile();
			assertEquals(0, run(BRIDGE + "$DenodoImportMultiModel", "IMPORT", out.getPath(), ""), log.toString());
			MIRMixManager mixManager = new MIRMixManager(out);
			MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
			assertEquals(Set.of("reports", "sales"), names(structure));
			MIRContent reports = (MIRContent) ((MIRFolder) structure.getFolderContent("reports")).getFolderContent("reports");
			MIRStoreModel model = (MIRStoreModel) mixManager.loadModel(reports);
			// The other database's view is a source table under a connection to the server.
			MIRFeature amount = ((MIRClassifier) model.getDataPackage("reports").getNamespaceElement("big_orders")).getFeature("amount")
				.getDestinationOfFeatureMap().getSourceFeatures().iterator().next();
			assertEquals("customer_orders", amount.getClassifier().getName());
			assertEquals("sales", amount.getClassifier().getDataPackage().getName());
			assertEquals(model.getName(), "reports");
			assertEquals(server.getUrl(""), ((MIRConnectionPackage) amount.getClassifier().getDataPackage()).getStoreConnection().getName() + "/");
		}

		@Test
		void browseListsTheDatabasesAndTestChecksThem() throws Exception
		{
			File out = dir.resolve("databases.xml").toFile();
			assertEquals(0, run(BRIDGE, "BROWSE", out.getPath(), ""), log.toString());
			assertEquals(Set.of("reports", "sales"), names((MIRDirectoryStructureModel) MIRMixManager.readModel(out)));
			assertEquals(0, run(BRIDGE, "IMPORT", null, "sales"), log.toString());
			assertEquals(1, run(BRIDGE, "IMPORT", null, "sales;nowhere"));
			assertTrue(log.toString().contains("nowhere"), log.toString());
			server.close();
			assertEquals(1, run(BRIDGE, "IMPORT", null, "sales"));
		}
	}
}
