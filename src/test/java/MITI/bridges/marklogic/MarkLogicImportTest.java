/*
 * Runs the MarkLogic import bridge through JavaBridges.execute against a local
 * MarkLogicRestStandIn loaded with three databases, then reads the written models back to check
 * what was imported. setUp sends the logger into an in-memory buffer, points the MIR home property
 * at the temp folder and fills the databases. tearDown stops the server and undoes the logger and
 * the property so that tests do not leak into each other. run builds the shared command line, and
 * contents and folders reduce the written models to plain name lists, so results and exit codes of
 * 0 or 1 compare directly.
 */
package MITI.bridges.marklogic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.javabridge.JavaBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;
import marklogic.server.MarkLogicRestStandIn;

/** 024: the MarkLogic import from the execution tool, against the REST stand-in. */
class MarkLogicImportTest
{
	static final String BRIDGE = "MITI.bridges.marklogic.rest.MarkLogicImportBridge";

	@TempDir
	Path dir;
	/**
	 * Collects all bridge output; tests search its text and pass it as the assertion message, so a
	 * failure shows what the bridge logged.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();
	MarkLogicRestStandIn server;

	@BeforeEach
	void setUp() throws Exception
	{
		// Autoflush is on, so each message is already in the buffer when an assertion reads it.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
		server = new MarkLogicRestStandIn("admin", "secret");
		// A TreeMap keeps the URIs in sorted order, so /orders/1.json comes before
		// /orders/2024/2.json and the expected columns read id, total, note.
		Map<String, String> documents = new TreeMap<>();
		documents.put("/orders/1.json", "{\"id\":1,\"total\":9.5}");
		// The test expects this nested document to be merged into the same orders.json content as
		// 1.json.
		documents.put("/orders/2024/2.json", "{\"id\":2,\"note\":\"rush\"}");
		documents.put("/customers/1.xml", "<?xml version=\"1.0\"?><customer id=\"1\"><name>Ann</name></customer>");
		documents.put("/customers/2.xml", "<customer id=\"2\"><city>Oslo</city></customer>");
		// The expected count of three contents means neither this text document nor the top-level
		// /top.json yields a content.
		documents.put("/logs/today.txt", "started");
		documents.put("/top.json", "{\"a\":1}");
		server.databases.put(MarkLogicRestStandIn.DEFAULT_DATABASE, documents);
		server.databases.put("Archive", Map.of("/old/1.json", "{\"code\":\"x\"}"));
		// A database with no documents, which the import is expected to skip and log.
		server.databases.put("Empty", Map.of());
	}

	@AfterEach
	void tearDown()
	{
		server.stop();
		MIRLogger.clear();
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	/** Imports into the folder, or tests the connection without one. */
	int run(File models, String... options)
	{
		// The password is left to each caller so that tests can send a wrong one.
		List<String> args = new ArrayList<>(List.of("-c", BRIDGE, "-x", "IMPORT", "-o", "URL=" + server.url(), "-o", "User=admin"));
		// With no folder there is no -f, and the bridge only tests the connection.
		if (models != null)
			args.addAll(List.of("-f", models.getPath()));
		for (String option : options)
			args.addAll(List.of("-o", option));
		return JavaBridges.execute(args.toArray(new String[0]));
	}

	/** The columns of each content of the import, "content: classifier.column". */
	static Map<String, List<String>> contents(File models) throws Exception
	{
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
		MIRDirectoryStructureModel directory = manager.loadDirectoryStructure();
		assertEquals("MARKLOGIC", directory.getSystemType());
		Map<String, List<String>> contents = new TreeMap<>();
		// Gathers objects by type code from the directory, then loads each one's store model.
		for (MIRContent content : new ObjectCollector(new short[] { 159 }).<MIRContent>collect(directory))
		{
			List<String> columns = new ArrayList<>();
			// Flattens the model into "classifier.feature" strings, for example
			// "customers.xml.customer.@id".
			for (MIRDataPackage dataPackage : ((MIRStoreModel) manager.loadModel(content)).getDataPackages())
				for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
					for (MIRFeature feature : ((MIRClassifier) element).getFeatureByPosition())
						columns.add(element.getName() + "." + feature.getName());
			// Keys look like the server URL followed by "/default/orders.json".
			contents.put(content.getPath(false), columns);
		}
		return contents;
	}

	@Test
	void databasesAndDirectoriesImportOneModelEach() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, run(models, "Password=secret", "Database=default; Archive; Empty"), log.toString());
		Map<String, List<String>> contents = contents(models);
		String root = server.url() + "/";
		// A database named in the list keeps that name in the path ("default"), while Database=*
		// below yields "Documents".
		assertEquals(List.of("orders.json.id", "orders.json.total", "orders.json.note"), contents.get(root + "default/orders.json"), contents.toString());
		assertEquals(List.of("customers.xml.customer", "customers.xml.customer.@id", "customers.xml.customer.name", "customers.xml.customer.city"),
			contents.get(root + "default/customers.xml"));
		assertEquals(List.of("old.json.code"), contents.get(root + "Archive/old.json"));
		assertEquals(3, contents.size(), contents.toString());
		assertTrue(log.toString().contains("The empty database 'Empty' is ignored."), log.toString());

		// No database named: all of them, from the management API; one directory.
		File selected = dir.resolve("selected").toFile();
		// Directories=/customers/ limits the import to that directory, so only customers.xml is
		// expected.
		assertEquals(0, run(selected, "Password=secret", "Database=*", "Directories=/customers/"), log.toString());
		assertEquals(List.of(root + "Documents/customers.xml"), List.copyOf(contents(selected).keySet()));
	}

	@Test
	void browseListsTheDatabasesThenADatabasesDirectories() throws Exception
	{
		File out = dir.resolve("browse.xml").toFile();
		List<String> args = List.of("-c", BRIDGE, "-x", "BROWSE", "-f", out.getPath(), "-o", "URL=" + server.url(), "-o", "User=admin", "-o", "Password=secret", "-o", "Database=*", "-b");
		// The value after -b is the path to browse; "/" lists the databases.
		assertEquals(0, JavaBridges.execute(Stream.concat(args.stream(), Stream.of("/")).toArray(String[]::new)), log.toString());
		assertEquals(List.of("Archive", "Documents", "Empty"), folders(out));
		assertEquals(0, JavaBridges.execute(Stream.concat(args.stream(), Stream.of("Documents")).toArray(String[]::new)), log.toString());
		// Only directories are listed, so the top-level document top.json does not show up.
		assertEquals(List.of("customers", "logs", "orders"), folders(out));
	}

	static List<String> folders(File file) throws Exception
	{
		List<String> names = new ArrayList<>();
		for (MIRFolderContent folder : ((MIRDirectoryStructureModel) new MIRMixManager().readFile(file)).getFolderContents())
			names.add(folder.getName());
		return names;
	}

	@Test
	void aRefusedLoginFailsTheImport()
	{
		assertEquals(1, run(dir.resolve("models").toFile(), "Password=wrong"));
		assertTrue(log.toString().contains("Import failed: HTTP 401"), log.toString());
	}

	@Test
	void theConnectionTestLogsInToTheServer()
	{
		assertEquals(1, run(null, "Password=wrong"));
		assertTrue(log.toString().contains("Could not open the connection."), log.toString());
		// The buffer keeps both runs, so the pass message is searched after the earlier failure.
		assertEquals(0, run(null, "Password=secret"), log.toString());
		assertTrue(log.toString().contains("Connection test has been passed."), log.toString());
	}
}
