/*
 * Tests three importers. The first is the BODS repository import against a PostgreSQL database,
 * run through BridgeHost and through JavaBridges. The second is the Connection class of the
 * MicrosoftSqlServerIs import, on a package file from the test resources. The third is
 * ODI11PostProcessor, on models that the test saves itself. bodsRepository creates the repository
 * database if it is missing and loads bods.sql into it on every call. bods builds the host's
 * argument list and calls bodsRepository unless the caller already gives a JDBC URL. HOST,
 * POSTGRESQL_PORT, USER, PASSWORD, runScript, objects and assertMappedFrom come from the static
 * import of JdbcTestSupport.
 */
package MITI.bridges.jdbc4;

import static MITI.bridges.jdbc4.JdbcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITI.bridges.MicrosoftSqlServerIs.Import.Connection;
import MITI.bridges.MicrosoftSqlServerIs.Import.MicrosoftSqlServerIsImport;
import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.bridges.oracle.odi11.Import.ODI11PostProcessor;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/**
 * The SAP BusinessObjects Data Services import (015) on a repository in PostgreSQL, the SSIS
 * connection managers (017) and the ODI 11 post-processor (057).
 */
class BodsSsisOdiTest
{
	/**
	 * The bridge class passed to JavaBridges; bods appends "Interface" to it for BridgeHost.
	 */
	static final String BODS = "MITI.bridges.Sap.Bo.DataServices.MIRSapBoDataServicesImport";
	/**
	 * The repository's database name. bodsTestFindsTheRepositoryTables swaps it for "postgres" in
	 * the URL to point at a database without the repository tables.
	 */
	static final String BODS_DATABASE = "bods_test";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.INFO));
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
	}

	/** Loads the repository tables and data flows of bods.sql into their own database; returns its URL. */
	static String bodsRepository() throws Exception
	{
		// Connects to the postgres database to look in pg_database first, because PostgreSQL's
		// CREATE DATABASE fails when the database already exists.
		try (java.sql.Connection connection = DriverManager.getConnection("jdbc:postgresql://" + HOST + ":" + POSTGRESQL_PORT + "/postgres", USER, PASSWORD);
			PreparedStatement exists = connection.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?"))
		{
			exists.setString(1, BODS_DATABASE);
			if (!exists.executeQuery().next())
				connection.createStatement().execute("CREATE DATABASE " + BODS_DATABASE);
		}
		String url = "jdbc:postgresql://" + HOST + ":" + POSTGRESQL_PORT + "/" + BODS_DATABASE;
		// The script runs on every call, so each bods call without a JDBC URL option reloads it.
		runScript(url, "../BodsSsisOdi/bods.sql");
		return url;
	}

	@Test
	void bodsImportsTheFilteredDataFlowsThroughTheHost() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// The filter includes the data flows starting with "DF_" and excludes those starting with
		// "DF_Old". So DF_Customers and DF_Export are imported, and DF_Old_Load gets no folder.
		assertEquals(0, BridgeHost.run(bods("run", models.getPath(), "Data Flows=DF_%; NOT DF_Old%")), log.toString());

		MIRMixManager mix = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		assertNull(structure.getFolderContent("DF_Old_Load"));
		assertTrue(objects(structure).containsKey("MIRDiRuntimeContent DF_Export/DF_Export"));
		// the owner alias SOURCE is the schema of the data store's default configuration
		Map<String, MIRObject> customers = objects(mix.loadModel((MIRContent) structure.getFolderContent("DF_Customers")));
		String name = "MIRConnectionDataAttribute DS_DWH/DWH/DIM_CUSTOMER/CUST_NAME";
		assertMappedFrom(customers, name, "MIRConnectionDataAttribute DS_SRC/sales/CUSTOMER/FIRST_NAME");
		assertMappedFrom(customers, name, "MIRConnectionDataAttribute DS_SRC/sales/CUSTOMER/LAST_NAME");
		// The feature map's operation keeps the expression that combines both source columns.
		assertEquals("upper(CUSTOMER.FIRST_NAME || ' ' || CUSTOMER.LAST_NAME)", ((MIRFeature) customers.get(name)).getDestinationOfFeatureMap().getOperation());
		// a file target: its path becomes directories
		Map<String, MIRObject> export = objects(mix.loadModel((MIRContent) structure.getFolderContent("DF_Export")));
		// The file's path, starting at drive C, becomes folders under "Fake Root", with the file's
		// columns beneath the file name.
		assertMappedFrom(export, "MIRConnectionDataAttribute FF_CUSTOMERS/Fake Root/C/out/customers.csv/ID", "MIRConnectionDataAttribute DS_DWH/DWH/DIM_CUSTOMER/CUST_ID");
		// the store models merge what all the data flows read and write
		assertTrue(objects(mix.loadModel(structure.getConnectionStoreContent("DS_SRC"))).containsKey("MIRAttribute sales/CUSTOMER/LAST_NAME"));
		assertTrue(objects(mix.loadModel(structure.getConnectionStoreContent("FF_CUSTOMERS"))).containsKey("MIRFlatTextFile Fake Root/C/out/customers.csv"));
	}

	@Test
	void bodsBrowsesTheDataFlowsWithTheExecutionTool() throws Exception
	{
		String url = bodsRepository();
		File out = dir.resolve("flows.xml").toFile();
		// BROWSE with "-b Data Flows" lists the flows without a filter, so the old flow appears
		// too. The option names are passed exactly as the bridge declares them.
		assertEquals(0, JavaBridges.execute("-c", BODS, "-x", "BROWSE", "-b", "Data Flows", "-f", out.getPath(), "-o", "JDBC URL=" + url, "-o", "User=" + USER,
			"-o", "Password =" + PASSWORD), log.toString());
		MIRDirectoryStructureModel flows = (MIRDirectoryStructureModel) MIRMixManager.readModel(out);
		assertEquals(Set.of("DF_Customers", "DF_Export", "DF_Old_Load"), flows.getFolderContents().stream().map(MIRFolderContent::getName).collect(Collectors.toSet()));
	}

	@Test
	void bodsTestFindsTheRepositoryTables() throws Exception
	{
		String url = bodsRepository();
		assertEquals(0, BridgeHost.run(bods("test", null, "JDBC URL=" + url)), log.toString());
		// The postgres database lacks the repository tables, so the test returns 1 and the log
		// names AL_COLMAP_TEXT.
		assertEquals(1, BridgeHost.run(bods("test", null, "JDBC URL=" + url.replace(BODS_DATABASE, "postgres"))));
		assertTrue(log.toString().contains("AL_COLMAP_TEXT"), log.toString());
	}

	@Test
	void ssisReadsTheConnectionManagersOfAPackage() throws Exception
	{
		Element dtsx = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getClass().getResourceAsStream("/BodsSsisOdi/LoadSales.dtsx")).getDocumentElement();
		new MicrosoftSqlServerIsImport(dtsx);
		MIRDiDesignContent packageContent = new MIRDiDesignContent();
		packageContent.setName("LoadSales");
		Map<String, Connection> connections = new HashMap<>();
		NodeList managers = dtsx.getElementsByTagName("DTS:ConnectionManager");
		for (int i = 0; i < managers.getLength(); i++)
			if (managers.item(i).getParentNode().getNodeName().equals("DTS:ConnectionManagers"))
			{
				Connection connection = new Connection((Element) managers.item(i), packageContent);
				// Connections are keyed by object name; if two managers share a name, the later
				// one replaces the earlier.
				connections.put(connection.getObjectName(), connection);
			}

		// the database of an OLE DB connection is the value of the package parameter its expression names
		Connection sales = connections.get("Sales");
		// The content name joins the connection's name and a database part with "#".
		assertEquals("Sales#SALES", sales.getContent().getName());
		assertEquals("MICROSOFT SQL SERVER", sales.getModel().getSystemType());
		assertEquals("Sales", sales.getDbName());
		// a flat file: its path from a variable, its delimiter, and its columns with their types
		Connection customers = connections.get("Customers");
		assertEquals("C:\\in\\customers.csv", customers.getContent().getName());
		assertEquals(2, customers.getModel().getStoreType());
		// The flat file's descriptor must be the delimited kind, with ";" as its delimiter and
		// 1252 as its code page.
		MIRDelimitedFileDescriptor delimited = (MIRDelimitedFileDescriptor) customers.getDescriptor();
		assertEquals(";", delimited.getDelimiter());
		assertEquals("1252", delimited.getCodePage());
		MIRTransformationDataSet columns = customers.createFileDataSet(new MIRDiModel());
		assertEquals(List.of("Id:int", "Name:nvarchar(50)", "Country:varchar(2)"),
			columns.getFeatures().stream().sorted(Comparator.comparing(MIRFeature::getPosition)).map(f -> f.getName() + ":" + f.getType().getName()).toList());
		assertTrue(connections.get("Export").getDescriptor() instanceof MIRFixedWidthFileDescriptor);
		// an Excel workbook is a file store named after its path
		assertEquals("C:\\in\\budget.xlsx", connections.get("Budget").getContent().getName());
		assertEquals("FILE", connections.get("Budget").getModel().getSystemType());
	}

	@Test
	void odiPostProcessorGivesTheRuntimeModelsTheirProfile() throws Exception
	{
		MIRMixManager mix = new MIRMixManager(dir.resolve("odi").toFile());
		MIRDirectoryStructureModel structure = new MIRDirectoryStructureModel();
		structure.setName("ODI");
		MIRDiDesignContent design = new MIRDiDesignContent();
		design.setName("LOAD_CUSTOMERS");
		structure.addFolderContent(design);
		MIRDiRuntimeContent runtime = new MIRDiRuntimeContent();
		runtime.setName("LOAD_CUSTOMERS Version 001");
		design.addDiRuntimeContent(runtime);
		// The design content and its runtime content each get a model with the ETL summary
		// profile, saved through the same mix manager the post-processor reads.
		for (MIRContent content : List.of(design, runtime))
		{
			MIRDiModel model = new MIRDiModel();
			model.setName(content.getName());
			MIRMetadataOrigin origin = new MIRMetadataOrigin();
			origin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
			model.addMetadataOrigin(origin);
			content.addModel(model);
			mix.saveModel(content);
		}
		// After execute, the runtime content's model must carry the interface-runtime profile
		// while the design content keeps its original one.
		new ODI11PostProcessor(MIRLogger.getLogger(), mix, new ArrayList<>(), 0, structure, List.of(design), null, new HashMap<>()).execute();
		assertEquals(ProfileIds.ORACLE_DATA_INTEGRATOR__INTERFACERUNTIME, mix.readFile(mix.getFile(runtime)).getMetadataOrigin().getProfileId());
		assertEquals(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE, mix.readFile(mix.getFile(design)).getMetadataOrigin().getProfileId());
	}

	/** The host's arguments for the BODS interface: the command, its file, the option and the connection's driver, user and password. */
	static String[] bods(String command, String file, String option) throws Exception
	{
		// The PostgreSQL driver's jar, or its class folder, is found from the code source of its
		// Driver class on the test class path and passed as the bridge's driver location.
		String driver = Paths.get(Class.forName("org.postgresql.Driver").getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		List<String> args = new ArrayList<>(List.of(BODS + "Interface", command));
		// A null file adds no file argument, as for the "test" command.
		if (file != null)
			args.add(file);
		args.addAll(List.of(option, "Driver location=" + driver, "User=" + USER, "Password =" + PASSWORD));
		// A caller that gives no JDBC URL gets the repository's URL appended. That builds and
		// loads the repository as a side effect.
		if (!option.startsWith("JDBC URL="))
			args.add("JDBC URL=" + bodsRepository());
		return args.toArray(new String[0]);
	}
}
