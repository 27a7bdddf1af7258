/*
 * Drives the multi-model and single-model import bridges through JavaBridges.execute against a
 * copied project source. The source is either replayed from a -restore folder of cached object
 * definitions or read through the extractor linked into the install folder's bin. Before each
 * test, setup builds a new home with that link and the client properties naming the project
 * source, plus a writable copy of the server folder, so tests can delete or edit objects. The
 * static helpers flatten imported structures and models into sorted string sets, so whole results
 * are compared against PROJECT and the expected schema names.
 */
package MITI.bridges.microstrategy.Import;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.FileChecksum;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/**
 * The MicroStrategy import (056) from the execution tool, on the project source of
 * src/test/resources/MicroStrategy/server: read from a -restore folder, or through the stand-in
 * extractor (stubs/MicroStrategyC, linked into the install folder's bin) serving that folder.
 */
class MicroStrategyImportTest
{
	/**
	 * Bridge class names passed with -c; TIME is the modification time under which every restored
	 * definition is filed.
	 */
	static final String MULTI = "MITI.bridges.microstrategy.Import.MIRMicroStrategyMultiModelImport";
	static final String SINGLE = "MITI.bridges.microstrategy.Import.MIRMicroStrategySingleModelImport";
	static final String TIME = "2024-05-01T10:00:00Z";

	@TempDir
	Path dir;
	/**
	 * home is the install folder set as MODEL_BRIDGE_HOME, and server is the editable copy of the
	 * project source; both are rebuilt before each test.
	 */
	File home, server;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
		home = dir.resolve("home").toFile();
		new File(home, "bin").mkdirs();
		// The link target is resolved from the working directory, so the tests must run from the
		// folder that holds stubs; deleting the link, as one test does, leaves the file it points
		// to in place.
		Files.createSymbolicLink(new File(home, "bin/MicroStrategyC").toPath(), new File("stubs/MicroStrategyC").getAbsoluteFile().toPath());
		// This is a system property, so it is cleared after each test; tests that switch to
		// another home set it again.
		System.setProperty("MODEL_BRIDGE_HOME", home.getPath());
		server = dir.resolve("server").toFile();
		copy(new File(MicroStrategyImportTest.class.getResource("/MicroStrategy/server").toURI()).toPath(), server.toPath());
		// the project sources the client knows
		new File(home, "conf").mkdirs();
		// Maps the project source name used by every run to its folder in the server copy.
		Properties sources = new Properties();
		sources.setProperty("Sales Source", new File(server, "Sales Source").getPath());
		try (Writer out = Files.newBufferedWriter(home.toPath().resolve("conf/MicroStrategyC.properties")))
		{
			sources.store(out, null);
		}
	}

	@AfterEach
	void stop()
	{
		System.clearProperty("MODEL_BRIDGE_HOME");
		MIRLogger.clear();
	}

	static void copy(Path from, Path to) throws Exception
	{
		// Files.walk visits a folder before its contents, so each directory exists before files
		// are copied into it; the relative path goes through toString so that it resolves against
		// the target.
		try (Stream<Path> files = Files.walk(from))
		{
			for (Path file : (Iterable<Path>) files::iterator)
				if (Files.isDirectory(file))
					Files.createDirectories(to.resolve(from.relativize(file).toString()));
				else
					Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** The server's project source as a -restore folder: the project files, and each object's definition named by its id and time. */
	File restoreFolder() throws Exception
	{
		File restore = dir.resolve("restore").toFile(), project = new File(server, "Sales Source/Sales");
		File target = new File(restore, "Sales Source/Sales");
		target.mkdirs();
		// Only the plain files of the project folder are copied here; the objects subfolder is
		// handled below.
		for (File file : project.listFiles(File::isFile))
			Files.copy(file.toPath(), new File(target, file.getName()).toPath());
		// Each object file becomes a cache resource named P1_ plus its base name and filed under
		// TIME, so objects/RP1.xml becomes the entry for P1_RP1.
		for (File file : new File(project, "objects").listFiles())
			Files.copy(file.toPath(), new MIMBCacheResourceFile(target, "P1_" + file.getName().replace(".xml", ""), new MIRDate(TIME), "model.xml").getFile().toPath());
		return restore;
	}

	int run(String bridge, String command, String file, String... options) throws Exception
	{
		List<String> args = new ArrayList<>(List.of("-c", bridge, "-x", command));
		// The file goes with -b for BROWSE and with -f otherwise; a null file leaves the option
		// out, as the connection test does.
		if (file != null)
			args.addAll(List.of(command.equals("BROWSE") ? "-b" : "-f", file));
		// Connection options come first and extra options after them, so an extra option that
		// names the project source again is the one the bridge is expected to use, as the Nowhere
		// case shows.
		args.addAll(List.of("-o", "Project source=Sales Source", "-o", "User name=admin", "-o", "Password=secret"));
		for (String option : options)
			args.addAll(List.of("-o", option));
		return JavaBridges.execute(args.toArray(new String[0]));
	}

	/** Each content as path (native type) and its connections as -> name:supplier. */
	static Set<String> describe(MIRDirectoryStructureModel structure)
	{
		Set<String> found = new TreeSet<>();
		// The collected contents include connections, which are skipped here and appear only in
		// the -> lines of their client contents.
		for (MIRContent content : new ObjectCollector(new short[] { 159 }).<MIRContent>collect(structure))
		{
			if (content instanceof MIRConnection)
				continue;
			// For example, the metric yields "Sales/Public Objects/Total Revenue (Metric)", and
			// its connection yields "Total Revenue -> Sales:Sales".
			found.add(content.getPath(false) + " (" + content.getNativeType() + ")");
			for (MIRConnection connection : content.getClientOfConnections())
				found.add(content.getName() + " -> " + connection.getName() + ":" + connection.getSupplierStoreContent().getName());
		}
		return found;
	}

	static Set<String> names(MIRModel model, short type)
	{
		Set<String> names = new TreeSet<>();
		for (MIRElement element : new ObjectCollector(new short[] { type }).<MIRElement>collect(model))
			names.add(element.getName());
		return names;
	}

	/**
	 * Sorted expected contents and connections of the whole project, compared whole with the
	 * output of describe.
	 */
	static final Set<String> PROJECT = new TreeSet<>(List.of("Sales/Sales (Project)", "Sales -> Warehouse:Warehouse", "Warehouse (Database Instance)",
		"Sales/Public Objects/Total Revenue (Metric)", "Total Revenue -> Sales:Sales",
		"Sales/Public Objects/Big Orders (Filter)", "Big Orders -> Total Revenue:Total Revenue",
		"Sales/Public Objects/Choose Region (Prompt)", "Choose Region -> Sales:Sales",
		"Sales/Public Objects/Revenue by Customer (Report)", "Revenue by Customer -> Sales:Sales", "Revenue by Customer -> Total Revenue:Total Revenue",
		"Revenue by Customer -> Big Orders:Big Orders", "Revenue by Customer -> Choose Region:Choose Region",
		"Sales/Public Objects/Sales Dashboard (Document)", "Sales Dashboard -> Revenue by Customer:Revenue by Customer"));

	/** The content at that path of the structure. */
	static MIRContent content(MIRDirectoryStructureModel structure, String path)
	{
		// A linear search by path that returns null when no content has that path.
		for (MIRContent content : new ObjectCollector(new short[] { 159 }).<MIRContent>collect(structure))
			if (content.getPath(false).equals(path))
				return content;
		return null;
	}

	static Set<String> features(MIRClass table)
	{
		Set<String> names = new TreeSet<>();
		// getFeatures is cast through a raw Set so that it can be iterated as MIRFeature.
		for (MIRFeature feature : (Set<MIRFeature>) (Set) table.getFeatures())
			names.add(feature.getName());
		return names;
	}

	/** The project's schema: tables and columns on the Oracle 19 warehouse, logical tables, facts and attributes from their columns, a join. */
	static void assertSchema(MIRStoreModel schema)
	{
		// The expected names for each element type code; the TreeSet built by names compares equal
		// to the Set.of literal regardless of order.
		assertEquals(Set.of("CUSTOMERS", "Customer", "ORDERS", "Region", "Revenue"), names(schema, (short) 13));
		assertEquals(Set.of("CUSTOMERS", "Geography", "ORDERS"), names(schema, (short) 410));
		assertEquals(1, names(schema, (short) 415).size());
		MIRClass orders = null, customer = null;
		for (MIRClass c : new ObjectCollector(new short[] { 13 }).<MIRClass>collect(schema))
			if (c.getName().equals("ORDERS"))
				orders = c;
			else if (c.getName().equals("Customer"))
				customer = c;
		assertEquals(Set.of("AMOUNT", "CUSTOMER_ID", "ORDER_ID"), features(orders));
		assertEquals("DECIMAL(10,2)", orders.getFeature("AMOUNT").getType().getName().toUpperCase());
		MIRFeature id = customer.getFeature("ID");
		// Customer's ID comes from CUSTOMERS.CUSTOMER_ID, the first source feature of its feature
		// map.
		MIRFeature source = id.getDestinationOfFeatureMap().getSourceFeatures().iterator().next();
		assertEquals("CUSTOMERS.CUSTOMER_ID", source.getClassifier().getName() + "." + source.getName());
		MITI.sdk.MIRStoreConnection warehouse = schema.getStoreConnection("Warehouse");
		// System type and major version are joined so that one assertion checks both.
		assertEquals("ORACLE 19", warehouse.getSystemType() + " " + warehouse.getSystemMajorVersion());
	}

	/** The multi-model: the project's contents and their stitching, the schema and the report's model. */
	static void assertProject(File out) throws Exception
	{
		MIRMixManager mixManager = new MIRMixManager(out);
		MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
		assertEquals(PROJECT, describe(structure));
		// The project content Sales/Sales holds the schema and the report content holds its own
		// model, and each is loaded by the mix manager from the output folder.
		assertSchema((MIRStoreModel) mixManager.loadModel(content(structure, "Sales/Sales")));
		MIRModel report = mixManager.loadModel(content(structure, "Sales/Public Objects/Revenue by Customer"));
		assertEquals(Set.of("Revenue by Customer"), names(report, (short) 461));
		assertEquals(Set.of("Big Orders", "Choose Region", "Customer", "Total Revenue"), names(report, (short) 14));
	}

	@Test
	void restoreMultiModel() throws Exception
	{
		File out = dir.resolve("out").toFile();
		// The log is passed as the failure message, so a failed import shows what it logged.
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), "Miscellaneous=-restore " + restoreFolder()), log.toString());
		assertProject(out);
	}

	@Test
	void restoreSingleModelWithJoinsAndHierarchies() throws Exception
	{
		File out = dir.resolve("model.xml").toFile();
		assertEquals(0, run(SINGLE, "IMPORT", out.getPath(), "Miscellaneous=-restore " + restoreFolder()), log.toString());
		MIRStoreModel schema = (MIRStoreModel) new MIRMixManager().readFile(out);
		// Besides the schema, the pattern below requires the Geography drill path to be followed
		// by a level association link whose target lists two ids, without crossing any '/'
		// followed by 'o'.
		assertSchema(schema);
		// the drill path, which no model object owns, is in the file with its two levels
		assertTrue(Files.readString(out.toPath()).matches("(?s).*MIRDrillPath\">\\s*<property name=\"Name\">Geography</property>"
			+ "[^/]*(/[^o][^/]*)*<link role=\"DrillPathLevelAssociation\" inverse=\"DrillPath\" to=\"\\d+ \\d+\"/>.*"));
		// without joins nor hierarchies
		assertEquals(0, run(SINGLE, "IMPORT", out.getPath(), "Miscellaneous=-restore " + dir.resolve("restore"), "Import joins=False",
			"Import hierarchies=False"), log.toString());
		// The run above reused the existing restore folder, since restoreFolder copies without
		// replacing and would fail if called twice. With joins and hierarchies off, no element of
		// type 415 remains and no drill path is written.
		schema = (MIRStoreModel) new MIRMixManager().readFile(out);
		assertEquals(Set.of(), names(schema, (short) 415));
		assertFalse(Files.readString(out.toPath()).contains("MIRDrillPath"));
	}

	@Test
	void databaseVersionCodeIsTypeTimesHundredPlusMajor() throws Exception
	{
		File restore = restoreFolder(), session = new File(restore, "Sales Source/Sales/ProjectSession.xml"), out = dir.resolve("model.xml").toFile();
		// Version codes read as type times 100 plus major: 614 is type 6 with major 14, which
		// gives the expected 14, just as the default 119 gives the major 19 that assertSchema
		// expects.
		Files.writeString(session.toPath(), Files.readString(session.toPath()).replace("DatabaseType=\"1\" DatabaseVersion=\"119\"", "DatabaseType=\"6\" DatabaseVersion=\"614\""));
		assertEquals(0, run(SINGLE, "IMPORT", out.getPath(), "Miscellaneous=-restore " + restore), log.toString());
		MITI.sdk.MIRStoreConnection warehouse = ((MIRStoreModel) new MIRMixManager().readFile(out)).getStoreConnection("Warehouse");
		assertEquals("POSTGRESQL 14", warehouse.getSystemType() + " " + warehouse.getSystemMajorVersion());
	}

	@Test
	void extractorImportDumpsWhatItReads() throws Exception
	{
		File out = dir.resolve("out").toFile(), dump = dir.resolve("dump").toFile();
		// With no -restore, the linked extractor reads the server copy, and -d writes what it
		// reads into dump.
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), "Miscellaneous=-d " + dump), log.toString());
		assertProject(out);
		File dumped = new File(dump, "Sales Source/Sales");
		assertTrue(new File(dumped, "ProjectSession.xml").isFile());
		assertTrue(new File(dumped, "ReportDefinition.xml").isFile());
		// Each listed object id must have a written cache resource under TIME in the dump.
		for (String id : new String[] { "T1", "LT2", "A1", "D1", "M1", "RP1", "DC1" })
			assertTrue(new MIMBCacheResourceFile(dumped, "P1_" + id, new MIRDate(TIME), "model.xml").isWritten(), id);
		// the dump replays as a -restore folder
		File again = dir.resolve("again").toFile();
		// home2 has no bin link and no client properties, so this import can only succeed from the
		// dump given with -restore.
		System.setProperty("MODEL_BRIDGE_HOME", dir.resolve("home2").toString());
		assertEquals(0, run(MULTI, "IMPORT", again.getPath(), "Miscellaneous=-restore " + dump), log.toString());
		assertProject(again);
	}

	@Test
	void dumpOnAWarmCacheReplays() throws Exception
	{
		File out = dir.resolve("out").toFile(), dump = dir.resolve("dump").toFile();
		// A first run without -d fills the cache under home.
		assertEquals(0, run(MULTI, "IMPORT", out.getPath()), log.toString());
		// the cache holds the project: the second run with -d reads it from there
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), "Miscellaneous=-d " + dump), log.toString());
		assertProject(out);
		File again = dir.resolve("again").toFile();
		System.setProperty("MODEL_BRIDGE_HOME", dir.resolve("home2").toString());
		// Replaying from home2 shows that a dump written on a warm cache is complete.
		assertEquals(0, run(MULTI, "IMPORT", again.getPath(), "Miscellaneous=-restore " + dump), log.toString());
		assertProject(again);
	}

	@Test
	void browseListsTheProjects() throws Exception
	{
		File out = dir.resolve("browse.xml").toFile();
		// Browse takes the -b value as given and writes its structure to the -f file, with only
		// the project source option passed.
		assertEquals(0, JavaBridges.execute(new String[] { "-c", MULTI, "-x", "BROWSE", "-b", "MicroStrategy", "-f", out.getPath(),
			"-o", "Project source=Sales Source" }), log.toString());
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) new MIRMixManager().readFile(out);
		assertEquals(Set.of("Sales/Sales (Project)"), describe(structure));
	}

	@Test
	void testConnectsThroughTheDriver() throws Exception
	{
		// DEBUG level, so that the connection message is logged.
		MIRLogger.getLogger().setLevel(MIRLogger.DEBUG);
		assertEquals(0, run(MULTI, "IMPORT", null), log.toString());
		assertTrue(log.toString().contains("Connected to the project source 'Sales Source'."), log.toString());
		// The return code is not checked here; only the logged message matters.
		run(MULTI, "IMPORT", null, "Project source=Nowhere");
		assertTrue(log.toString().contains("Cannot connect to the project source 'Nowhere'."), log.toString());
		// no extractor installed
		new File(home, "bin/MicroStrategyC").delete();
		assertNotEquals(0, run(MULTI, "IMPORT", null));
		assertTrue(log.toString().contains("MicroStrategyC is not installed"), log.toString());
	}

	@Test
	void incrementalImportReusesUnchangedObjects() throws Exception
	{
		File out = dir.resolve("out").toFile();
		assertEquals(0, run(MULTI, "IMPORT", out.getPath()), log.toString());
		// the server loses the definitions of a table and the report, which the cache still holds
		new File(server, "Sales Source/Sales/objects/RP1.xml").delete();
		new File(server, "Sales Source/Sales/objects/T1.xml").delete();
		// The result is still complete, because the two deleted definitions are served from the
		// cache.
		assertEquals(0, run(MULTI, "IMPORT", out.getPath()), log.toString());
		assertProject(out);
		// without the cache, the report fails and is left out
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), "Incremental import=False"), log.toString());
		Set<String> project = describe(new MIRMixManager(out).loadDirectoryStructure());
		assertFalse(project.contains("Sales/Public Objects/Revenue by Customer (Report)"), project.toString());
		// Contents that do not depend on the deleted files are still imported.
		assertTrue(project.contains("Sales/Public Objects/Total Revenue (Metric)"), project.toString());
		// the document stays, not stitched to the failed report
		assertTrue(project.contains("Sales/Public Objects/Sales Dashboard (Document)"), project.toString());
		assertFalse(project.contains("Sales Dashboard -> Revenue by Customer:Revenue by Customer"), project.toString());
		assertTrue(log.toString().contains("Document 'Sales Dashboard' could not be stitched to source Report 'Revenue by Customer'"), log.toString());
	}

	@Test
	void checksumChangesWhenAReportDoes() throws Exception
	{
		File restore = restoreFolder(), out = dir.resolve("out").toFile(), model = new File(out, "multiModel.xml");
		String misc = "Miscellaneous=-restore " + restore;
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), misc), log.toString());
		// The structure checksum of the multi-model file, kept to compare after the report
		// changes.
		String first = FileChecksum.read(model).getStructure();
		String key = content(new MIRMixManager(out).loadDirectoryStructure(), "Sales/Public Objects/Revenue by Customer").getModelKey();
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), misc), log.toString());
		// Importing again without changes keeps the report's model key.
		assertEquals(key, content(new MIRMixManager(out).loadDirectoryStructure(), "Sales/Public Objects/Revenue by Customer").getModelKey());
		// the report changes
		File project = new File(restore, "Sales Source/Sales"), reports = new File(project, "ReportDefinition.xml");
		String later = "2024-06-01T10:00:00Z";
		// The report definition now names the later time, and the cached definition is moved to
		// the later time's file so the restore still finds it.
		Files.writeString(reports.toPath(), Files.readString(reports.toPath()).replace(TIME, later));
		Files.move(new MIMBCacheResourceFile(project, "P1_RP1", new MIRDate(TIME), "model.xml").getFile().toPath(),
			new MIMBCacheResourceFile(project, "P1_RP1", new MIRDate(later), "model.xml").getFile().toPath());
		assertEquals(0, run(MULTI, "IMPORT", out.getPath(), misc), log.toString());
		assertNotEquals(key, content(new MIRMixManager(out).loadDirectoryStructure(), "Sales/Public Objects/Revenue by Customer").getModelKey());
		// Both the report's model key and the structure checksum change.
		assertNotEquals(first, FileChecksum.read(model).getStructure());
	}
}
