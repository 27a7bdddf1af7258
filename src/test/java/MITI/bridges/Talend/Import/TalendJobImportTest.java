/*
 * Runs the Talend job import through JavaBridges.execute on a fresh copy of the TESTPRJ project
 * resource, so a test can edit item files before importing without affecting the others. run()
 * adds the IMPORT command, the output folder and each option, asserts exit code 0 and opens the
 * resulting multi-model. designs(), transformation(), sources() and connections() then find job
 * models by name and follow lineage. The install home property and a DEBUG logger are set before
 * each test and cleared after it.
 */
package MITI.bridges.Talend.Import;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.javabridge.JavaBridges;
import MITI.bridges.jdbc4.JdbcTestSupport;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/** The Talend DI import (034) from the execution tool, on a copy of the project in TalendJob/TESTPRJ. */
class TalendJobImportTest
{
	@TempDir
	Path dir;
	/**
	 * The project folder handed to the bridge; execute reads it on every call, so a test can point
	 * it elsewhere between calls.
	 */
	Path project;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void setUp() throws Exception
	{
		// the install folder holding conf/template/Talend/js
		System.setProperty(MIRSetup.HOME_VARIABLE, new File("").getAbsolutePath());
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.DEBUG));
		// The resource has to be a folder on disk for Files.walk to read it.
		Path source = Paths.get(getClass().getResource("/TalendJob/TESTPRJ").toURI());
		project = dir.resolve("TESTPRJ");
		// Files.walk lists a folder before its contents, so Files.copy creates each directory,
		// empty, before the files inside it are copied; the try closes the stream, which holds
		// directory handles open.
		try (Stream<Path> files = Files.walk(source))
		{
			// The method reference turns the stream into an Iterable for a single for-each pass.
			for (Path file : (Iterable<Path>) files::iterator)
				Files.copy(file, project.resolve(source.relativize(file).toString()));
		}
	}

	@AfterEach
	void tearDown()
	{
		MIRLogger.clear();
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	int execute(String... args)
	{
		// The bridge class comes first and the project directory last, so execute("-x", "IMPORT")
		// becomes -c <bridge> -x IMPORT -o "Project directory=<copy>".
		List<String> all = new ArrayList<>(Arrays.asList("-c", MIRTalendImport.class.getName()));
		all.addAll(Arrays.asList(args));
		all.addAll(Arrays.asList("-o", "Project directory=" + project));
		return JavaBridges.execute(all.toArray(new String[0]));
	}

	MIRMixManager run(String... options) throws Exception
	{
		// Every import writes into dir/out; each option gets its own -o.
		List<String> args = new ArrayList<>(Arrays.asList("-x", "IMPORT", "-f", dir.resolve("out").toString()));
		for (String option : options)
			args.addAll(Arrays.asList("-o", option));
		assertEquals(0, execute(args.toArray(new String[0])), log.toString());
		// getMultiModelFile finds the multi-model file inside that folder.
		return new MIRMixManager(MIRMixManager.getMultiModelFile(dir.resolve("out").toFile()));
	}

	/**
	 * Keys design contents by name; if two share a name, the later one replaces the earlier.
	 */
	static Map<String, MIRDiDesignContent> designs(MIRDirectoryStructureModel structure)
	{
		Map<String, MIRDiDesignContent> designs = new HashMap<>();
		for (MIRDiDesignContent content : new ObjectCollector(new short[] {278}).<MIRDiDesignContent>collect(structure))
			designs.put(content.getName(), content);
		return designs;
	}

	static MIRTransformation transformation(MIRDiModel model, String name)
	{
		// The first transformation with that name wins; none throws NoSuchElementException and
		// fails the test.
		return model.getTransformations().stream().filter(t -> t.getName().equals(name)).findFirst().orElseThrow();
	}

	/** The columns a column is computed from, following the feature maps back to columns that have none. */
	static Set<String> sources(MIRFeature feature)
	{
		Set<String> result = new TreeSet<>();
		collect(feature, result, new HashSet<>());
		return result;
	}

	/**
	 * seen stops the walk on a feature already visited, so shared sources and cycles of maps end;
	 * a feature with no incoming map is a leaf and is recorded as classifier.feature, so full_name
	 * built from first and last yields both.
	 */
	private static void collect(MIRFeature feature, Set<String> result, Set<MIRFeature> seen)
	{
		if (!seen.add(feature))
			return;
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null)
			result.add(feature.getClassifier().getName() + "." + feature.getName());
		else
			for (MIRFeature source : map.getSourceFeatures())
				collect(source, result, seen);
	}

	static Set<String> connections(MIRModel model)
	{
		Set<String> names = new TreeSet<>();
		for (MIRStoreConnection connection : model.getStoreConnections())
			names.add(connection.getName());
		return names;
	}

	@Test
	void jobsGiveLineageThroughTheMapContextValuesAndTheCalledJob() throws Exception
	{
		// Imports only Job1; the job it calls comes along through the call.
		MIRMixManager mix = run("Project items=process/sales/Job1");
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		Map<String, MIRDiDesignContent> designs = designs(structure);
		MIRDiModel job = (MIRDiModel) mix.loadModel(designs.get("Job1"));
		assertEquals("process/sales/Job1", designs.get("Job1").getNativeId());
		// the latest version of the job, its context values (dbName from the repository context) evaluated
		assertEquals(Set.of("/tmp/in/a.csv", "/tmp/in/c.csv", "ORACLE dbhost salesdb"), connections(job), log.toString());
		MIRTransformation writer = transformation(job, "tOracleOutput_1");
		// The writer's classifier map carries the target table name as its operation.
		assertEquals("T_OUT", writer.getClassifierMaps().first().getOperation());
		// The writer's first input data set is a classifier whose columns are followed back to the
		// files.
		MIRObject input = (MIRObject) writer.getInputTransformationDataSets().first();
		Map<String, Set<String>> lineage = new HashMap<>();
		for (MIRFeature column : ((MITI.sdk.MIRClassifier) input).getFeatures())
			lineage.put(column.getName(), sources(column));
		assertEquals(Set.of("tFileInputDelimited_1.id"), lineage.get("id"));
		assertEquals(Set.of("tFileInputDelimited_1.name"), lineage.get("name"));
		assertEquals(Set.of("tFileInputDelimited_2.country"), lineage.get("country"));
		// the lookup is an inner join on the key expression
		MIRFeature join = transformation(job, "tMap_1").getOutputTransformationDataSet("Select").getFeature("Join 1");
		assertEquals("row1.cid==row2.cid", join.getDestinationOfFeatureMap().getOperation());
		// the called job is embedded, and runs with the value the call gives it
		MIRDiEmbedding embedding = designs.get("Job1").getClientOfDiEmbeddings().first();
		assertEquals("tRunJob_1", embedding.getName());
		assertSame(designs.get("Child"), embedding.getSupplierDiDesignContent());
		assertEquals(Set.of("/tmp/out/b.csv", "/tmp/out/copy.csv"), connections(mix.loadModel(designs.get("Child"))));
		// The call's context and the parameter values it passes live in a separate design,
		// Job1.parameters.
		MIRModel parameters = mix.loadModel(designs.get("Job1.parameters"));
		MIRNamedParameterContext call = new ObjectCollector(new short[] {482})
			.<MIRNamedParameterContext>collect(parameters).iterator().next();
		assertEquals("tRunJob_1.Child", call.getName());
		// Takes the first parameter definition collected; the test expects it to be outDir with
		// the value the call gives.
		MIRParameterDefinition outDir = new ObjectCollector(new short[] {304}).<MIRParameterDefinition>collect(parameters).iterator().next();
		assertEquals("outDir=\"/tmp/in/out\"", outDir.getName() + "=" + outDir.getValue());
	}

	@Test
	void aDatabaseOutputsTableComesOutInItsStoreWithTheLineageOfTheFilesColumns() throws Exception
	{
		MIRMixManager mix = run("Project items=process/dw/LoadCustomers");
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		MIRDiModel job = (MIRDiModel) mix.loadModel(designs(structure).get("LoadCustomers"));
		MIRClassifier table = (MIRClassifier) transformation(job, "tMSSqlOutput_1").getConnectionDataSets().first();
		// The table path starts with the connection's name, then schema and table.
		assertEquals("MICROSOFT SQL SERVER dwhost 1433 dw etl/dbo/dim_customer", table.getPath());
		assertEquals(Set.of("tFileInputDelimited_1.id"), sources(table.getFeature("customer_id")));
		assertEquals(Set.of("tFileInputDelimited_1.first", "tFileInputDelimited_1.last"), sources(table.getFeature("full_name")));
		// The store content of the SQL Server connection is found by that connection name, and its
		// model holds the columns the job writes.
		Set<String> database = JdbcTestSupport.objects(mix.loadModel(structure.getConnectionStoreContent("MICROSOFT SQL SERVER dwhost 1433 dw etl"))).keySet();
		assertTrue(database.containsAll(Set.of("MIRAttribute dbo/dim_customer/customer_id", "MIRAttribute dbo/dim_customer/full_name")), database.toString());
		Set<String> file = JdbcTestSupport.objects(mix.loadModel(structure.getConnectionStoreContent("/data/customers.csv"))).keySet();
		assertTrue(file.contains("MIRAttribute /data/customers.csv/tFileInputDelimited_1/first"), file.toString());
	}

	@Test
	void tDataprepRunLeadsTheFlowThroughThePreparationOfTheDump() throws Exception
	{
		// The dump folder is passed through the Miscellaneous option with -dsrc, so the
		// preparation is read from it.
		Path dump = Paths.get(getClass().getResource("/TalendJob/dataprep").toURI());
		MIRMixManager mix = run("Project items=process/dw/Cleanse", "Miscellaneous=-dsrc " + dump);
		Map<String, MIRDiDesignContent> designs = designs(mix.loadDirectoryStructure());
		MIRDiModel job = (MIRDiModel) mix.loadModel(designs.get("Cleanse"));
		MIRCallTransformation call = (MIRCallTransformation) transformation(job, "tDataprepRun_1");
		MIRClassifier written = (MIRClassifier) transformation(job, "tFileOutputDelimited_1").getConnectionDataSets().first();
		// In the job model the lineage of the written column stops at the call's output, the
		// target data set.
		assertEquals(Set.of("target.name"), sources(written.getFeature("name")));
		MIRClassifier input = call.getInputConnectionDataSets().first();
		assertEquals(Set.of("tFileInputDelimited_1.name"), sources(input.getFeature("name")));
		// the embedded preparation leads its input, the dataset of the call's input, to its output
		MIRDiEmbedding embedding = designs.get("Cleanse").getClientOfDiEmbeddings().first();
		assertEquals("tDataprepRun_1", embedding.getName());
		MIRDiModel preparation = (MIRDiModel) mix.loadModel(embedding.getSupplierDiDesignContent());
		// The preparation's target feeds a classifier map whose destination is named like the
		// call's output data set.
		MIRClassifier output = ((MIRClassifier) preparation.getSqlQuery().getOutputTransformationDataSet("target"))
			.getSourceOfClassifierMaps().first().getDestinationClassifier();
		assertEquals(call.getOutputConnectionDataSets().first().getName(), output.getName());
		assertEquals(Set.of(input.getName() + ".name"), sources(output.getFeature("name")));
		// No "not found" message means each reference resolved in the dump.
		assertFalse(log.toString().contains("not found"), log.toString());
	}

	@Test
	void anAzureUploadWhoseFileListHasAnEntryWithoutMaskIsImported() throws Exception
	{
		// Appends a tAzureStoragePut node to the Child item, just before the closing ProcessType
		// tag.
		Path job = project.resolve("process/Child_0.1.item");
		// Single quotes become &quot; below so the JSON fits inside an XML attribute; the file
		// list holds one entry with a null mask and the new name b2.csv.
		String properties = "{'connection':{'accountName':{'storedValue':'acct'}},'container':{'storedValue':'box'},'remoteFolder':{'storedValue':'up'},"
			+ "'localFolder':{'storedValue':'/tmp/out'},'useFileList':{'storedValue':{'value':true}},"
			+ "'files':{'fileMask':{'storedValue':{'@items':[null]}},'newName':{'storedValue':{'@items':['b2.csv']}}}}";
		Files.writeString(job, Files.readString(job).replace("</talendfile:ProcessType>", "<node componentName=\"tAzureStoragePut\">"
			+ "<elementParameter field=\"TEXT\" name=\"UNIQUE_NAME\" value=\"tAzureStoragePut_1\"/>"
			+ "<elementParameter field=\"TEXT\" name=\"PROPERTIES\" value=\"" + properties.replace("'", "&quot;") + "\"/></node></talendfile:ProcessType>"));
		MIRMixManager mix = run("Project items=process/Child");
		// the local folder is uploaded to the new name in the container's remote folder
		assertEquals(Set.of("/tmp/out", "\"https://blob.core.windows.net@\" +acct + \"/\" + box + \"/\" + up + \"/\" + b2.csv", "/tmp/out/b.csv", "/tmp/out/copy.csv"),
			connections(mix.loadModel(designs(mix.loadDirectoryStructure()).get("Child"))), log.toString());
	}

	@Test
	void theComponentsOfAJobletTakeItsPlaceInTheJob() throws Exception
	{
		MIRMixManager mix = run("Project items=process/dw/UseJoblet");
		MIRDiModel job = (MIRDiModel) mix.loadModel(designs(mix.loadDirectoryStructure()).get("UseJoblet"));
		// A joblet's components enter the job under names prefixed by the joblet instance, here
		// Upper_1_.
		assertEquals("tMap", transformation(job, "Upper_1_tMap_1").getNativeType());
		MIRClassifier written = (MIRClassifier) transformation(job, "tFileOutputDelimited_1").getConnectionDataSets().first();
		assertEquals("/data/titles.csv", written.getConnectionDataPackage().getName());
		assertEquals(Set.of("tFileInputDelimited_1.label"), sources(written.getFeature("title")));
		assertEquals(Set.of("tFileInputDelimited_1.code"), sources(written.getFeature("code")));
	}

	@Test
	void contextFilesOverrideTheJobsValues() throws Exception
	{
		Path files = dir.resolve("context");
		// global.txt sets dbName and inDir for every job, while Job1/job.csv overrides inDir for
		// Job1 only, so the files read from /override and the database is prod.
		Files.createDirectories(files.resolve("Job1"));
		Files.writeString(files.resolve("global.txt"), "dbName:prod\ninDir=/global\n");
		Files.writeString(files.resolve("Job1/job.csv"), "inDir=/override\n");
		// A folder item imports every job under process/sales/ with the Prod context.
		MIRMixManager mix = run("Project items=process/sales/", "Job Context=Prod", "Context File Directory=" + files);
		MIRModel job = mix.loadModel(designs(mix.loadDirectoryStructure()).get("Job1"));
		assertEquals(Set.of("/override/a.csv", "/override/c.csv", "ORACLE dbhost prod"), connections(job), log.toString());
	}

	@Test
	void aDisabledComponentAndADeletedJobAreLeftOut() throws Exception
	{
		Path job = project.resolve("process/sales/Job1_0.2.item");
		// Adds ACTIVATE=false right after tRunJob_1's name parameter, disabling the call; Child is
		// then marked deleted in its properties.
		Files.writeString(job, Files.readString(job).replace("value=\"tRunJob_1\"/>", "value=\"tRunJob_1\"/><elementParameter name=\"ACTIVATE\" value=\"false\"/>"));
		Path child = project.resolve("process/Child_0.1.properties");
		Files.writeString(child, Files.readString(child).replace("deleted=\"false\"", "deleted=\"true\""));
		MIRMixManager mix = run("Project items=process/");
		// Child is missing among the designs, and the log says why.
		assertEquals(Set.of("Job1", "LoadCustomers", "Cleanse", "UseJoblet"), designs(mix.loadDirectoryStructure()).keySet());
		assertTrue(log.toString().contains("Job 'Child' skipped as it has been deleted"), log.toString());
	}

	@Test
	void withNoItemsTheRepositoryConnectionsBecomeStoreModels() throws Exception
	{
		// With no options at all, no job designs come out; the repository connection MyDb becomes
		// a store content instead.
		MIRMixManager mix = run();
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		assertTrue(designs(structure).isEmpty());
		MIRStoreContent content = new ObjectCollector(new short[] {295})
			.<MIRStoreContent>collect(structure).iterator().next();
		assertEquals("metadata/connections/MyDb", content.getNativeId());
		Set<String> columns = new TreeSet<>();
		for (MIRFeature column : new ObjectCollector(new short[] {14}).<MIRFeature>collect(mix.loadModel(content)))
			columns.add(column.getClassifier().getPath(false) + "." + column.getName());
		assertEquals(Set.of("HR/EMP.ENAME", "HR/EMP.ID"), columns);
	}

	@Test
	void browseListsTheItems() throws Exception
	{
		File file = dir.resolve("browse.xml").toFile();
		// BROWSE with -b items writes the list of project items to the file.
		assertEquals(0, execute("-x", "BROWSE", "-b", "items", "-f", file.getPath()), log.toString());
		Set<String> items = new TreeSet<>();
		for (MIRObject content : new ObjectCollector(new short[] {405}).<MIRObject>collect(MIRMixManager.readModel(file)))
			if (!((MIRFolderContent) content).getNativeId().isEmpty())
				items.add(((MIRFolderContent) content).getNativeId());
		assertEquals(Set.of("process/Child", "process/sales/Job1", "process/dw/LoadCustomers", "process/dw/Cleanse", "process/dw/UseJoblet",
			"joblets/Upper", "metadata/connections/MyDb"), items);
	}

	@Test
	void testRefusesAFolderThatIsNoProject() throws Exception
	{
		// The valid copy imports without -f; project is then pointed at an empty folder, which the
		// next execute picks up.
		assertEquals(0, execute("-x", "IMPORT"), log.toString());
		project = Files.createDirectories(dir.resolve("empty"));
		assertEquals(1, execute("-x", "IMPORT"));
		assertTrue(log.toString().contains("Talend project directory has to contain"), log.toString());
	}
}
