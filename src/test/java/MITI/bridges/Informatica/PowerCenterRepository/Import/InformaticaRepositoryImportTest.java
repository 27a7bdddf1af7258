package MITI.bridges.Informatica.PowerCenterRepository.Import;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/**
 * The PowerCenter repository import (010) from the execution tool, through the pmrep stand-in
 * (stubs/pmrep) on the repository folder of src/test/resources/Informatica.
 */
class InformaticaRepositoryImportTest
{
	static final String BRIDGE = "MITI.bridges.Informatica.PowerCenterRepository.Import.InformaticaPowerCenterRepositoryImport";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void start()
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void stop()
	{
		MIRLogger.clear();
	}

	static String resource(String name) throws Exception
	{
		return new File(InformaticaRepositoryImportTest.class.getResource("/Informatica/" + name).toURI()).getPath();
	}

	/** Runs the tool with the repository's connection and the options; the tool runs once per process, so the object list it keeps is emptied. */
	int run(String command, String file, String password, String... options) throws Exception
	{
		PmRepXmlExport.repositoryObjects.clear();
		List<String> args = new ArrayList<>(List.of("-c", BRIDGE, "-x", command));
		if (file != null)
			args.addAll(List.of(command.equals("BROWSE") ? "-b" : "-f", file));
		for (String option : new String[] { "Gateway Host Name or Address=localhost", "Gateway Port Number=6005", "Repository Name=DevRepo",
			"Repository User Name=infa", "Repository User Password=" + password, "Path to PMREP=" + new File("stubs/pmrep").getAbsolutePath(),
			"Parameter files directory=" + resource("parameters") })
			args.addAll(List.of("-o", option));
		boolean misc = false;
		for (String option : options)
		{
			misc |= option.startsWith("Miscellaneous=");
			args.addAll(List.of("-o", option.startsWith("Miscellaneous=") ? option + " -v PMREP_REPOSITORY=" + resource("repository") : option));
		}
		if (!misc)
			args.addAll(List.of("-o", "Miscellaneous=-v PMREP_REPOSITORY=" + resource("repository")));
		return JavaBridges.execute(args.toArray(new String[0]));
	}

	/** folder/design names of the multi-model. */
	static Set<String> designs(MIRDirectoryStructureModel structure)
	{
		Set<String> names = new TreeSet<>();
		for (MIRDiDesignContent content : new ObjectCollector(new short[] { 278 }).<MIRDiDesignContent>collect(structure))
			names.add(content.getFolder().getName() + "/" + content.getName());
		return names;
	}

	/** The source columns that a column comes from, as table.column. */
	static Set<String> sources(MIRFeature feature, Set<String> found)
	{
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null)
			found.add(feature.getClassifier().getName() + "." + feature.getName());
		else
			for (MIRFeature source : map.getSourceFeatures())
				sources(source, found);
		return found;
	}

	/** The orders mapping: lineage, expressions and connections resolved by the parameter files, its workflow. */
	static void assertOrders(File models) throws Exception
	{
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
		MIRDiDesignContent content = (MIRDiDesignContent) ((MIRFolder) structure.getFolderContent("Sales")).getFolderContent("m_load_orders");
		MIRDiModel model = (MIRDiModel) mixManager.loadModel(content);
		MIRTransformation writer = null;
		String filter = null, expression = null;
		for (MIRTransformation transformation : model.getTransformations())
			for (MIRClassifierMap map : transformation.getClassifierMaps())
			{
				if (transformation.getName().equals("DW_ORDERS"))
					writer = transformation;
				if (transformation.getName().equals("FIL_LARGE"))
					filter = map.getOperation();
				for (MIRFeatureMap featureMap : map.getFeatureMaps())
					if (featureMap.getName().equals("AMOUNT_EUR") && transformation.getName().equals("EXP_CONVERT"))
						expression = featureMap.getOperation();
			}
		assertEquals("AMOUNT_EUR > 100", filter);
		assertEquals("IIF(STATUS = 'VOID', 0, AMOUNT * 0.9)", expression);
		Set<String> lineage = new TreeSet<>();
		for (MIRFeature column : writer.getClassifierMaps().first().getDestinationClassifier().getFeatures())
			lineage.add(column.getName() + "<-" + sources(column, new TreeSet<>()));
		assertEquals(Set.of("ORDER_ID<-[ORDERS.ORDER_ID]", "AMOUNT_EUR<-[ORDERS.AMOUNT, ORDERS.STATUS]"), lineage);
		Set<String> connections = new TreeSet<>();
		for (MIRStoreConnection connection : model.getStoreConnections())
			connections.add(connection.getName());
		assertEquals(Set.of("ORA_SALES", "ORA_DW"), connections);
		Set<String> runtimes = new TreeSet<>();
		for (MIRDiRuntimeContent runtime : new ObjectCollector(new short[] { 283 }).<MIRDiRuntimeContent>collect(structure))
			runtimes.add(runtime.getNativeId());
		assertEquals(Set.of("Sales/wf_orders/s_m_load_orders"), runtimes);
		assertNotNull(structure.getConnectionStoreContent("ORA_SALES"));
	}

	@Test
	void theRepositoryImportsOneDesignPerMappingWithLineage() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*"), log.toString());
		assertEquals(Set.of("Sales/m_load_orders", "Sales/m_copy_orders", "Finance/m_load_ledger"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertOrders(models);
		assertTrue(log.toString().contains("workflows: 1 worklets: 0 sessions: 1 mappings: 3"), log.toString());
	}

	@Test
	void folderByFolderExportsEachFolderIntoTheOutputFolder() throws Exception
	{
		File models = dir.resolve("models").toFile();
		File exports = Files.createDirectory(dir.resolve("exports")).toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Miscellaneous=-f -p " + exports), log.toString());
		assertEquals(Set.of("Finance.xml", "Sales.xml"), Set.of(exports.list()));
		assertEquals(Set.of("Sales/m_load_orders", "Sales/m_copy_orders", "Finance/m_load_ledger"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertOrders(models);
		// -p must then be a folder
		assertEquals(1, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Miscellaneous=-f -p " + new File(exports, "Sales.xml")));
		assertTrue(log.toString().contains("-p option's value should be a directory when -f is specified."), log.toString());
	}

	@Test
	void theObjectTypesAndTheSubsetLimitTheImport() throws Exception
	{
		File models = dir.resolve("workflows").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Object Types=Workflows only"), log.toString());
		assertEquals(Set.of("Sales/m_load_orders"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertOrders(models);

		models = dir.resolve("sources").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Object Types=Sources only"), log.toString());
		assertEquals(Set.of(), designs(new MIRMixManager(models).loadDirectoryStructure()));

		models = dir.resolve("subset").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Finance'/mapping/m_load_*;Sales/source/ORDERS"), log.toString());
		assertEquals(Set.of("Finance/m_load_ledger"), designs(new MIRMixManager(models).loadDirectoryStructure()));

		// the folder name filter leaves Finance out; a path that is no folder/type/name is skipped
		models = dir.resolve("filtered").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*;Finance", "Folder Name Filter=Sales"), log.toString());
		assertEquals(Set.of("Sales/m_load_orders", "Sales/m_copy_orders"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertTrue(log.toString().contains("Corrupted object path 'Finance'. Ignoring the path."), log.toString());
	}

	@Test
	void browseListsTheFoldersThenTheObjects() throws Exception
	{
		File file = dir.resolve("browse.xml").toFile();
		assertEquals(0, JavaBridges.execute(browseArgs("Folder Name Filter", file)), log.toString());
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) MIRMixManager.readModel(file);
		Set<String> folders = new TreeSet<>();
		for (MIRFolderContent folder : structure.getFolderContents())
			folders.add(folder.getName());
		assertEquals(Set.of("Finance", "Sales"), folders);

		assertEquals(0, JavaBridges.execute(browseArgs("Repository subset", file)), log.toString());
		structure = (MIRDirectoryStructureModel) MIRMixManager.readModel(file);
		Set<String> ids = new TreeSet<>();
		for (MIRFolderContent type : ((MIRFolder) structure.getFolderContent("Sales")).getFolderContents())
			for (MIRFolderContent object : ((MIRFolder) type).getFolderContents())
				ids.add(object.getNativeId());
		assertEquals(Set.of("'Sales'/source/ORDERS", "'Sales'/target/DW_ORDERS", "'Sales'/mapping/m_load_orders", "'Sales'/mapping/m_copy_orders",
			"'Sales'/workflow/wf_orders"), ids);
	}

	String[] browseArgs(String id, File file) throws Exception
	{
		PmRepXmlExport.repositoryObjects.clear();
		return new String[] { "-c", BRIDGE, "-x", "BROWSE", "-b", id, "-f", file.getPath(), "-o", "Gateway Host Name or Address=localhost",
			"-o", "Gateway Port Number=6005", "-o", "Repository Name=DevRepo", "-o", "Repository User Name=infa", "-o", "Repository User Password=secret",
			"-o", "Path to PMREP=" + new File("stubs/pmrep").getAbsolutePath(), "-o", "Miscellaneous=-v PMREP_REPOSITORY=" + resource("repository") };
	}

	@Test
	void theTestConnectsAndAWrongPasswordFails() throws Exception
	{
		assertEquals(0, run("IMPORT", null, "secret"), log.toString());
		assertEquals(1, run("IMPORT", null, "wrong"));
		assertTrue(log.toString().contains("Failed to connect to repository DevRepo."), log.toString());
		// a domain and a gateway can't both be given
		assertEquals(1, run("IMPORT", dir.resolve("models").toString(), "secret", "Repository subset=*/*/*", "Informatica Domain=Domain_1"));
		assertTrue(log.toString().contains("Cannot use both, domain name and gateway host/port"), log.toString());
	}

	@Test
	void pStopsAfterTheExport() throws Exception
	{
		File export = dir.resolve("export.xml").toFile();
		assertEquals(1, run("IMPORT", dir.resolve("models").toString(), "secret", "Repository subset='Finance'/mapping/*", "Miscellaneous=-p " + export));
		assertTrue(log.toString().contains("The Informatica repository was exported to '" + export + "' without being imported."), log.toString());
		String xml = Files.readString(export.toPath());
		assertTrue(xml.contains("<MAPPING NAME=\"m_load_ledger\"") && xml.contains("NAME=\"LEDGER\"") && !xml.contains("Sales"), xml);
		assertFalse(dir.resolve("models").toFile().exists());
	}
}
