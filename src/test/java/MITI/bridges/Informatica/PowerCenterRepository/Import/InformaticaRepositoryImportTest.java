/*
 * Runs the repository import bridge through JavaBridges.execute with a fixed set of connection
 * options and the pmrep path under stubs/pmrep, handing it the repository resource folder as -v
 * PMREP_REPOSITORY inside the Miscellaneous option. After a run, the helpers reopen the output
 * directory with MIRMixManager and turn what it holds into sorted strings: design names by
 * designs, column lineage by sources and lineage, and table summaries by tables, so each test
 * compares them with Set.of literals. start fills the repository and parameters fields before
 * every test; a test may reassign them before calling run, which reads them on each call. Other
 * tests check only the exit code, 0 or 1, and the text gathered in the log buffer.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/**
 * The PowerCenter repository import (010) from the execution tool, through the pmrep stand-in
 * (stubs/pmrep) on a repository folder of src/test/resources/Informatica: "repository", or
 * "shortcuts" (a mapping using a mapplet and shortcuts to the Shared folder).
 */
class InformaticaRepositoryImportTest
{
	static final String BRIDGE = "MITI.bridges.Informatica.PowerCenterRepository.Import.InformaticaPowerCenterRepositoryImport";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * Folders passed to the bridge on each run call; browseArgs does not read repository and
	 * always uses the repository resource.
	 */
	String repository, parameters;

	@BeforeEach
	void start() throws Exception
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
		repository = resource("repository");
		parameters = resource("parameters");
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
		// Copied into an ArrayList because List.of is immutable and options are appended below.
		List<String> args = new ArrayList<>(List.of("-c", BRIDGE, "-x", command));
		// BROWSE names its output with -b and every other command with -f. A null file adds
		// neither, as the connection test does.
		if (file != null)
			args.addAll(List.of(command.equals("BROWSE") ? "-b" : "-f", file));
		for (String option : new String[] { "Gateway Host Name or Address=localhost", "Gateway Port Number=6005", "Repository Name=DevRepo",
			"Repository User Name=infa", "Repository User Password=" + password, "Path to PMREP=" + new File("stubs/pmrep").getAbsolutePath(),
			"Parameter files directory=" + parameters })
			args.addAll(List.of("-o", option));
		// The repository variable must travel in the one Miscellaneous option. When the caller
		// gives one, it is extended, so Miscellaneous=-i becomes Miscellaneous=-i -v
		// PMREP_REPOSITORY=<repository>. Only when none is given is a Miscellaneous option holding
		// just -v added.
		boolean misc = false;
		for (String option : options)
		{
			misc |= option.startsWith("Miscellaneous=");
			args.addAll(List.of("-o", option.startsWith("Miscellaneous=") ? option + " -v PMREP_REPOSITORY=" + repository : option));
		}
		if (!misc)
			args.addAll(List.of("-o", "Miscellaneous=-v PMREP_REPOSITORY=" + repository));
		// Returns the tool's exit code, which these tests expect to be 0 on success and 1 on a
		// logged failure.
		return JavaBridges.execute(args.toArray(new String[0]));
	}

	/** folder/design names of the multi-model. */
	static Set<String> designs(MIRDirectoryStructureModel structure)
	{
		Set<String> names = new TreeSet<>();
		// Each design is keyed by its folder name and its own, so mappings of the same name in two
		// folders stay apart, and the TreeSet sorts them.
		for (MIRDiDesignContent content : new ObjectCollector(new short[] { 278 }).<MIRDiDesignContent>collect(structure))
			names.add(content.getFolder().getName() + "/" + content.getName());
		return names;
	}

	/** The source columns that a column comes from, as table.column. */
	static Set<String> sources(MIRFeature feature, Set<String> found)
	{
		// A column with no incoming feature map ends the walk and is recorded as table.column;
		// otherwise every source column is followed in turn into the same set. For AMOUNT_EUR of
		// DW_ORDERS, the walk goes back through the mapping's transformations and ends at
		// ORDERS.AMOUNT and ORDERS.STATUS, the two columns the expression reads.
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null)
			found.add(feature.getClassifier().getName() + "." + feature.getName());
		else
			for (MIRFeature source : map.getSourceFeatures())
				sources(source, found);
		return found;
	}

	/** The model of the folder's mapping. */
	static MIRDiModel model(File models, String folder, String mapping) throws Exception
	{
		MIRMixManager mixManager = new MIRMixManager(models);
		// Loads the directory structure, then the design of the named mapping inside the named
		// folder; the casts require those names to denote a folder and a design.
		return (MIRDiModel) mixManager.loadModel((MIRDiDesignContent) ((MIRFolder) mixManager.loadDirectoryStructure().getFolderContent(folder)).getFolderContent(mapping));
	}

	/** The data set that the model's transformation of that name writes. */
	static MIRClassifier output(MIRDiModel model, String name)
	{
		// The first transformation with the name wins, and only its first classifier map is read.
		for (MIRTransformation transformation : model.getTransformations())
			if (transformation.getName().equals(name))
				return transformation.getClassifierMaps().first().getDestinationClassifier();
		// fail throws, and its generic return type lets it stand as the return value.
		return fail("no transformation " + name);
	}

	/** column<-[table.column...] for each column of the data set. */
	static Set<String> lineage(MIRClassifier dataSet)
	{
		Set<String> lineage = new TreeSet<>();
		for (MIRFeature column : dataSet.getFeatures())
			lineage.add(column.getName() + "<-" + sources(column, new TreeSet<>()));
		return lineage;
	}

	/** The orders mapping: lineage, expressions and connections resolved by the parameter files, its workflow. */
	static void assertOrders(File models) throws Exception
	{
		MIRDirectoryStructureModel structure = new MIRMixManager(models).loadDirectoryStructure();
		MIRDiModel model = model(models, "Sales", "m_load_orders");
		// The threshold comes from the parameters resource folder. With no parameter file read,
		// the same filter reads AMOUNT_EUR > 0, as eReadsParameterFilesOfAnyExtension shows.
		assertEquals("AMOUNT_EUR > 100", output(model, "FIL_LARGE").getDestinationOfClassifierMap().getOperation());
		assertEquals("IIF(STATUS = 'VOID', 0, AMOUNT * 0.9)", output(model, "EXP_CONVERT").getFeature("AMOUNT_EUR").getDestinationOfFeatureMap().getOperation());
		assertEquals(Set.of("ORDER_ID<-[ORDERS.ORDER_ID]", "AMOUNT_EUR<-[ORDERS.AMOUNT, ORDERS.STATUS]"), lineage(output(model, "DW_ORDERS")));
		Set<String> connections = new TreeSet<>();
		for (MIRStoreConnection connection : model.getStoreConnections())
			connections.add(connection.getName());
		assertEquals(Set.of("ORA_SALES", "ORA_DW"), connections);
		Set<String> runtimes = new TreeSet<>();
		// Runtime contents are named by folder, workflow and session, so one workflow running one
		// session gives the single id below.
		for (MIRDiRuntimeContent runtime : new ObjectCollector(new short[] { 283 }).<MIRDiRuntimeContent>collect(structure))
			runtimes.add(runtime.getNativeId());
		assertEquals(Set.of("Sales/wf_orders/s_m_load_orders"), runtimes);
		// The connection must exist in the directory structure too, not only among the model's
		// store connections.
		assertNotNull(structure.getConnectionStoreContent("ORA_SALES"));
	}

	@Test
	void theRepositoryImportsOneDesignPerMappingWithLineage() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*"), log.toString());
		assertEquals(Set.of("Sales/m_load_orders", "Sales/m_copy_orders", "Finance/m_load_ledger"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertOrders(models);
		// The bridge logs how many objects of each kind it read: here one workflow, one session
		// and three mappings.
		assertTrue(log.toString().contains("workflows: 1 worklets: 0 sessions: 1 mappings: 3"), log.toString());
	}

	@Test
	void folderByFolderExportsEachFolderIntoTheOutputFolder() throws Exception
	{
		File models = dir.resolve("models").toFile();
		File exports = Files.createDirectory(dir.resolve("exports")).toFile();
		// With -f, -p names a directory that receives one export file per folder, and the import
		// reads them back into the same designs as a single export.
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
		// Workflows only keeps just the mapping its workflow runs, so m_copy_orders and the
		// Finance mapping are left out.
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Object Types=Workflows only"), log.toString());
		assertEquals(Set.of("Sales/m_load_orders"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertOrders(models);

		models = dir.resolve("subset").toFile();
		// Paths are separated by semicolons and take the form folder/type/name, here with a quoted
		// folder and a wildcard name. The Sales source path brings in a table but no design, so
		// Finance's mapping is the only design.
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Finance'/mapping/m_load_*;Sales/source/ORDERS"), log.toString());
		assertEquals(Set.of("Finance/m_load_ledger"), designs(new MIRMixManager(models).loadDirectoryStructure()));

		// the folder name filter leaves Finance out; a path that is no folder/type/name is skipped
		models = dir.resolve("filtered").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*;Finance", "Folder Name Filter=Sales"), log.toString());
		assertEquals(Set.of("Sales/m_load_orders", "Sales/m_copy_orders"), designs(new MIRMixManager(models).loadDirectoryStructure()));
		assertTrue(log.toString().contains("Corrupted object path 'Finance'. Ignoring the path."), log.toString());
	}

	/** folder/store/package.table kind[column type:data type, ...] of the stores of the multi-model. */
	static Set<String> tables(File models) throws Exception
	{
		MIRMixManager mixManager = new MIRMixManager(models);
		Set<String> tables = new TreeSet<>();
		for (MIRFolderContent folder : mixManager.loadDirectoryStructure().getFolderContents())
			for (MIRFolderContent content : ((MIRFolder) folder).getFolderContents())
				if (content instanceof MIRStoreContent)
					for (MIRDataPackage dataPackage : ((MIRStoreModel) mixManager.loadModel((MIRStoreContent) content)).getDataPackages())
						for (MIRNamespaceElement table : dataPackage.getNamespaceElements())
						{
							List<String> columns = new ArrayList<>();
							// Columns are read by position and kept in a list, so the expected
							// strings check their order as well.
							for (MIRFeature column : ((MIRClassifier) table).getFeatureByPosition())
								columns.add(column.getName() + " " + column.getType().getName() + ":" + ((MIRDerivedType) column.getType()).getDataType());
							tables.add(folder.getName() + "/" + content.getName() + "/" + dataPackage.getName() + "." + table.getName() + " " + table.getClass().getSimpleName() + columns);
						}
		return tables;
	}

	@Test
	void sourcesOnlyAndTargetsOnlyImportTheDefinitions() throws Exception
	{
		File models = dir.resolve("sources").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Object Types=Sources only"), log.toString());
		assertEquals(Set.of("Finance/Sources/FIN_DB.LEDGER MIRDatabaseTable[ACCOUNT varchar2:varchar, BALANCE number:number]",
			"Finance/Sources/FlatFile.LEDGER_FEED MIRFlatTextFile[ACCOUNT string(20):string, AMOUNT number(12,2):decimal]",
			"Sales/Sources/SALES_DB.ORDERS MIRDatabaseTable[ORDER_ID number(10,0):number, AMOUNT number(12,2):number, STATUS varchar2(10):varchar]"), tables(models));
		// Sources only writes store contents and no design.
		assertEquals(Set.of(), designs(new MIRMixManager(models).loadDirectoryStructure()));

		models = dir.resolve("targets").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Object Types=Targets only"), log.toString());
		assertEquals(Set.of("Finance/Targets/Oracle.DW_LEDGER MIRDatabaseTable[ACCOUNT varchar2:varchar, BALANCE number:number]",
			"Sales/Targets/Oracle.DW_ORDERS MIRDatabaseTable[ORDER_ID number(10,0):number, AMOUNT_EUR number(12,2):number]"), tables(models));
	}

	@Test
	void aMappletsTransformationsCarryTheLineage() throws Exception
	{
		// Reassigned before run reads it, so this run exports the shortcuts resource folder.
		repository = resource("shortcuts");
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Marketing'/mapping/m_customers"), log.toString());
		MIRDiModel model = model(models, "Marketing", "m_customers");
		assertEquals(Set.of("CUST_ID<-[CUSTOMERS.CUST_ID]", "NAME<-[CUSTOMERS.NAME]"), lineage(output(model, "DW_CUSTOMERS")));
		// A transformation inside a mapplet is named by the mapplet instance followed by its own
		// name.
		assertEquals("LTRIM(RTRIM(NAME))", output(model, "MPLT_CLEAN.EXP_TRIM").getFeature("NAME_CLEAN").getDestinationOfFeatureMap().getOperation());
		assertTrue(log.toString().contains("mappings: 1 mapplets: 1 transformations: 4"), log.toString());
		assertFalse(log.toString().contains("Unsupported transformation type"), log.toString());
	}

	@Test
	void aShortcutStandsForTheObjectOfItsFolder() throws Exception
	{
		repository = resource("shortcuts");
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Marketing'/mapping/*"), log.toString());
		// the source of the Shared folder with its database, schema and columns
		MIRClassifier customers = model(models, "Marketing", "m_customers").getStoreConnection("CRM_DB").getConnectionPackage("CRM").getClassifier("CUSTOMERS");
		// The column order of the source defined in the Shared folder is kept.
		assertEquals(List.of("CUST_ID", "NAME", "EMAIL"), customers.getFeatureByPosition().stream().map(MIRFeature::getName).toList());
		// Unresolved shortcuts are only logged: the run above still returned 0.
		assertTrue(log.toString().contains("Cannot find folder 'Archive' referred in a shortcut."), log.toString());
		assertTrue(log.toString().contains("Cannot find object 'Shared\\SOURCE\\PROSPECTS' referred in a shortcut."), log.toString());
	}

	@Test
	void iLeavesOutTheCharactersThatXmlDoesNotAllow() throws Exception
	{
		// an XML 1.1 repository file whose target's description holds a control character, which the export writes as it is
		repository = Files.createDirectory(dir.resolve("repository")).toString();
		// Only the properties file and a rewritten Finance.xml are copied, so this repository
		// holds the Finance folder alone.
		Files.copy(Path.of(resource("repository/repository.properties")), dir.resolve("repository/repository.properties"));
		// The declaration is raised to 1.1 because a character reference to a control character
		// such as &#7; is allowed in XML 1.1 but not in 1.0.
		Files.writeString(dir.resolve("repository/Finance.xml"), Files.readString(Path.of(resource("repository/Finance.xml")))
			.replace("version=\"1.0\"", "version=\"1.1\"").replace("<TARGET NAME=\"DW_LEDGER\"", "<TARGET NAME=\"DW_LEDGER\" DESCRIPTION=\"Ledger&#7;\""));
		// Without -i the import stops with exit code 1. Its output goes to a separate folder, so
		// models is written only by the second run.
		assertEquals(1, run("IMPORT", dir.resolve("failed").toString(), "secret", "Repository subset=*/*/*"));
		assertTrue(log.toString().contains("The source file contains one or more invalid XML character(s). Please specify -i option"), log.toString());
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset=*/*/*", "Miscellaneous=-i"), log.toString());
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRStoreContent targets = (MIRStoreContent) ((MIRFolder) mixManager.loadDirectoryStructure().getFolderContent("Finance")).getFolderContent("Targets");
		// With -i the control character is dropped and the description keeps the rest of its text.
		assertEquals("Ledger", ((MIRStoreModel) mixManager.loadModel(targets)).getDataPackage("Oracle").getNamespaceElement("DW_LEDGER").getDescription());
	}

	@Test
	void eReadsParameterFilesOfAnyExtension() throws Exception
	{
		parameters = Files.createDirectory(dir.resolve("parameters")).toString();
		// A file ending in .par is skipped by default, so the filter falls back to > 0. With -e it
		// is read and the threshold becomes 500.
		Files.writeString(dir.resolve("parameters/parameters.par"), "[Global]\n$$MIN_AMOUNT=500\n");
		File models = dir.resolve("default").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Sales'/mapping/m_load_orders"), log.toString());
		assertEquals("AMOUNT_EUR > 0", output(model(models, "Sales", "m_load_orders"), "FIL_LARGE").getDestinationOfClassifierMap().getOperation());
		models = dir.resolve("any").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Sales'/mapping/m_load_orders", "Miscellaneous=-e"), log.toString());
		assertEquals("AMOUNT_EUR > 500", output(model(models, "Sales", "m_load_orders"), "FIL_LARGE").getDestinationOfClassifierMap().getOperation());
	}

	@Test
	void aParameterFileInASingleByteEncodingKeepsItsValues() throws Exception
	{
		parameters = Files.createDirectory(dir.resolve("parameters")).toString();
		// Encoded as ISO-8859-1, the accented letter in the comment is a single byte that is not
		// valid UTF-8. The parameter on the next line must still be read as 500.
		Files.write(dir.resolve("parameters/parameters.prm"), "[Global]\n# montant minimum en \u00e9cus\n$$MIN_AMOUNT=500\n".getBytes(StandardCharsets.ISO_8859_1));
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "secret", "Repository subset='Sales'/mapping/m_load_orders"), log.toString());
		assertEquals("AMOUNT_EUR > 500", output(model(models, "Sales", "m_load_orders"), "FIL_LARGE").getDestinationOfClassifierMap().getOperation());
	}

	@Test
	void browseListsTheFoldersThenTheObjects() throws Exception
	{
		File file = dir.resolve("browse.xml").toFile();
		// With Folder Name Filter as the id, browsing writes the repository's folders alone.
		assertEquals(0, JavaBridges.execute(browseArgs("Folder Name Filter", file)), log.toString());
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) MIRMixManager.readModel(file);
		Set<String> folders = new TreeSet<>();
		for (MIRFolderContent folder : structure.getFolderContents())
			folders.add(folder.getName());
		assertEquals(Set.of("Finance", "Sales"), folders);

		// With Repository subset as the id, each folder holds its object types and each type its
		// objects. Their native ids use the quoted folder/type/name form that Repository subset
		// accepts.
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
		// Cleared for the same reason as in run. Unlike run, these arguments always name the
		// repository resource and leave out the parameter files directory.
		PmRepXmlExport.repositoryObjects.clear();
		return new String[] { "-c", BRIDGE, "-x", "BROWSE", "-b", id, "-f", file.getPath(), "-o", "Gateway Host Name or Address=localhost",
			"-o", "Gateway Port Number=6005", "-o", "Repository Name=DevRepo", "-o", "Repository User Name=infa", "-o", "Repository User Password=secret",
			"-o", "Path to PMREP=" + new File("stubs/pmrep").getAbsolutePath(), "-o", "Miscellaneous=-v PMREP_REPOSITORY=" + resource("repository") };
	}

	@Test
	void theTestConnectsAndAWrongPasswordFails() throws Exception
	{
		// With no output file the run checks the connection: the right password gives 0, the wrong
		// one 1.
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
		// Without -f, -p writes the subset's export to that file and ends with exit code 1 before
		// importing, so the models folder is never created.
		assertEquals(1, run("IMPORT", dir.resolve("models").toString(), "secret", "Repository subset='Finance'/mapping/*", "Miscellaneous=-p " + export));
		assertTrue(log.toString().contains("The Informatica repository was exported to '" + export + "' without being imported."), log.toString());
		String xml = Files.readString(export.toPath());
		assertTrue(xml.contains("<MAPPING NAME=\"m_load_ledger\"") && xml.contains("NAME=\"LEDGER\"") && !xml.contains("Sales"), xml);
		assertFalse(dir.resolve("models").toFile().exists());
	}
}
