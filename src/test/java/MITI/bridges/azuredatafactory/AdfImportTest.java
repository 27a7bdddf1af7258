/*
 * Runs the Azure Data Factory import bridge in a separate java process with the IMPORT or BROWSE
 * command. Input is either an ARM template or a dump folder from the /Adf test resources. The
 * written models are reloaded with MIRMixManager to check leaf paths, embeddings, column lineage
 * and feature-map operations. run stores the child's output in log, and settings adds JVM options
 * that one test sets before its runs. contents and content walk the directory tree, while
 * transformation, connection, operation and lineage look inside a loaded DI model. The checksum
 * and script-parser tests call MIRADFImportBridge and ScriptProcessor directly in the test JVM.
 */
package MITI.bridges.azuredatafactory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.azuredatafactory.Import.MIRADFImportBridge;
import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.BasicScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.DeriveScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.GenericScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SourceScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SplitScriptObj;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.stubs.AzureDataFactoryServer;

/** The Azure Data Factory import (029) from the execution tool, on an ARM template and on a dump folder. */
class AdfImportTest
{
	/**
	 * Class name passed to JavaBridges with "-c".
	 */
	static final String BRIDGE = "MITI.bridges.azuredatafactory.Import.MIRADFImportBridge";

	@TempDir
	Path dir;
	/**
	 * Output of the latest run call; each call overwrites it.
	 */
	String log;
	/** Settings of the tool's JVM. */
	List<String> settings = List.of();

	static String resource(String name) throws Exception
	{
		// Looks the resource up on the test classpath and turns its URL into a file path.
		return new File(AdfImportTest.class.getResource("/Adf/" + name).toURI()).getPath();
	}

	/** Runs the execution tool in a JVM of its own, as its host does: the bridge keeps its state in statics. */
	int run(String command, String file, String... options) throws Exception
	{
		// Uses the same JDK and classpath as the test JVM. settings is added before the main class
		// name, so its entries are JVM options rather than program arguments.
		List<String> line = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"--add-exports", "java.base/sun.reflect.generics.reflectiveObjects=ALL-UNNAMED", "-cp", System.getProperty("java.class.path")));
		line.addAll(settings);
		line.addAll(List.of(JavaBridges.class.getName(), "-c", BRIDGE, "-x", command));
		// A null file omits "-f"; the login-failure and dump-check runs use this because they
		// write no models.
		if (file != null)
			line.addAll(List.of("-f", file));
		if (command.equals("BROWSE"))
			line.addAll(List.of("-b", "/"));
		// Each option becomes its own "-o" pair.
		for (String option : options)
			line.addAll(List.of("-o", option));
		// stderr is merged into stdout. All output is read before waitFor, so the child never
		// blocks on a full pipe.
		Process process = new ProcessBuilder(line).redirectErrorStream(true).start();
		log = new String(process.getInputStream().readAllBytes());
		return process.waitFor();
	}

	/** The paths of the contents under a folder (a browsed entity is a folder without contents), as folder/.../content. */
	static Set<String> contents(MIRObject folder, String path, Set<String> found)
	{
		// Only a folder or the structure model has children; any other object is treated as having
		// none.
		Collection<? extends MIRFolderContent> children = folder instanceof MIRFolder ? ((MIRFolder) folder).getFolderContents()
			: folder instanceof MIRDirectoryStructureModel ? ((MIRDirectoryStructureModel) folder).getFolderContents() : Set.of();
		// A node without children is a leaf and is recorded without its trailing slash. For
		// example, LoadSales under pipelines/sales/daily gives
		// "armTemplate/SalesFactory/pipelines/sales/daily/LoadSales".
		if (children.isEmpty())
			found.add(path.substring(0, path.length() - 1));
		for (MIRFolderContent child : children)
			contents(child, path + child.getName() + "/", found);
		return found;
	}

	static MIRObject content(MIRDirectoryStructureModel structure, String path)
	{
		MIRObject o = structure;
		// Each segment is looked up from the current object, whether that is the structure model
		// or a folder.
		for (String name : path.split("/"))
			o = o instanceof MIRFolder ? ((MIRFolder) o).getFolderContent(name) : ((MIRDirectoryStructureModel) o).getFolderContent(name);
		return o;
	}

	static MIRTransformation transformation(MIRModel model, String name)
	{
		// Throws NoSuchElementException when no transformation has the name; with duplicate names,
		// any one of them may be returned.
		return ((MIRDiModel) model).getTransformations().stream().filter(t -> t.getName().equals(name)).findAny().orElseThrow();
	}

	static MIRClassifier connection(MIRModel model, String transformation)
	{
		// Takes the first connection data set of the named transformation.
		return (MIRClassifier) transformation(model, transformation).getConnectionDataSets().first();
	}

	/** The operation of the map into a column of a step's output. */
	static String operation(MIRModel model, String transformation, String output, String column)
	{
		return transformation(model, transformation).getOutputTransformationDataSet(output).getFeature(column).getDestinationOfFeatureMap().getOperation();
	}

	/** Follows the feature maps back from a column: the columns with no source, and the transformations passed. */
	static void lineage(MIRFeature feature, Set<MIRFeature> sources, Set<String> steps)
	{
		// Only classifiers whose parent is a transformation add a step name.
		if (feature.getClassifier().getParent() instanceof MIRTransformation)
			steps.add(feature.getClassifier().getParent().getName());
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		// A column with no map, or with a map that has no sources, counts as a source; otherwise
		// each source is followed in turn. The sets merge columns and steps reached by more than
		// one path.
		if (map == null || map.getSourceFeatures().isEmpty())
			sources.add(feature);
		else
			for (MIRFeature source : map.getSourceFeatures())
				lineage(source, sources, steps);
	}

	@Test
	void theArmTemplateImportsEachPipelineAndDataFlowWithTheirLineage() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// The template folder is passed through "-armt" in the Miscellaneous option. The import
		// still succeeds when the alterRow function cannot be parsed; the failure is only logged.
		assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-armt " + resource("arm")), log);
		assertTrue(log.contains("Can not parse script function 'alterRow'"), log);
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
		// Three leaves: LoadSales inside the sales/daily folders, Nightly, and the data flow
		// SalesFlow.
		assertEquals(Set.of("armTemplate/SalesFactory/pipelines/sales/daily/LoadSales", "armTemplate/SalesFactory/pipelines/Nightly",
			"armTemplate/SalesFactory/dataflows/SalesFlow"), contents(structure, "", new TreeSet<>()));
		// the ExecuteDataFlow and ExecutePipeline activities embed what they run
		assertEquals(1, ((MIRDiDesignContent) content(structure, "armTemplate/SalesFactory/dataflows/SalesFlow")).getSupplierOfDiEmbeddingCount());
		assertEquals(1, ((MIRDiDesignContent) content(structure, "armTemplate/SalesFactory/pipelines/sales/daily/LoadSales")).getSupplierOfDiEmbeddingCount());

		MIRModel flow = mixManager.loadModel((MIRDiDesignContent) content(structure, "armTemplate/SalesFactory/dataflows/SalesFlow"));
		Set<MIRFeature> sources = new HashSet<>();
		Set<String> steps = new TreeSet<>();
		// Traces the sink column back to one source column across ten steps; Set equality ignores
		// the sorted order of the TreeSet.
		lineage(connection(flow, "SalesOut").getFeature("region_name"), sources, steps);
		assertEquals(Set.of(connection(flow, "Customers").getFeature("region")), sources);
		assertEquals(Set.of("Customers", "OrdersWithCustomers", "Derived", "NotBlocked", "ByRegion", "EUandUS", "Flagged", "Totals", "Sorted",
			"Upserts"), steps);
		// The sink keeps its column order.
		assertEquals(List.of("region_name", "total", "order_count"),
			connection(flow, "SalesOut").getFeatureByPosition().stream().map(MIRFeature::getName).collect(Collectors.toList()));
		assertEquals("status != 'void' && amount > 0", operation(flow, "ValidOrders", "ValidOrders", "FILTER CONDITION"));
		assertEquals("customer_id == cust_id", operation(flow, "OrdersWithCustomers", "OrdersWithCustomers", "JOIN CONDITION"));
		// The US branch of the split has a Filter column holding its condition; the Other branch
		// has no Filter column at all.
		assertEquals("region == 'US'", operation(flow, "ByRegion", "ByRegion@US", "Filter"));
		assertNull(transformation(flow, "ByRegion").getOutputTransformationDataSet("ByRegion@Other").getFeature("Filter"));
		assertEquals("select * group by region", operation(flow, "Totals", "Totals", "GROUP BY CONDITION"));
		assertEquals("upper(name)", operation(flow, "Derived", "Derived", "name"));
		// The source query keeps its line break in the operation of the first classifier map.
		assertEquals("select blocked_id from dbo.blocked\nwhere reason <> 'none'", transformation(flow, "Blocked").getClassifierMaps().first().getOperation());

		MIRModel pipeline = mixManager.loadModel((MIRDiDesignContent) content(structure, "armTemplate/SalesFactory/pipelines/sales/daily/LoadSales"));
		sources.clear();
		lineage(connection(pipeline, "[CopyOrders] sink").getFeature("customer"), sources, steps);
		// Copy activity datasets are named "[activity] source" and "[activity] sink". customer
		// maps from customer_id, while loaded_at has no map.
		assertEquals(Set.of(connection(pipeline, "[CopyOrders] source").getFeature("customer_id")), sources);
		assertNull(connection(pipeline, "[CopyOrders] sink").getFeature("loaded_at").getDestinationOfFeatureMap());
		// The activity that runs a data flow is modeled as a call transformation.
		assertInstanceOf(MIRCallTransformation.class, transformation(pipeline, "TransformSales"));
	}

	@Test
	void aTemplateWithUntypedMappingsAndAStatementBeforeItsInputImportsWhole() throws Exception
	{
		// The statement as it appears inside the JSON string, where "\\n" in Java is the two
		// characters backslash and n.
		String filter = "Orders filter(status != 'void' && amount > 0) ~> ValidOrders\\n";
		Files.createDirectories(dir.resolve("arm"));
		// Moves the filter statement so it follows the OrdersWithCustomers line instead of its
		// original place, and strips ', "type": "Int32"' so those mappings lose their type. The
		// lineage stays the same as in the unmodified template.
		Files.writeString(dir.resolve("arm/arm_template.json"), Files.readString(Path.of(resource("arm"), "arm_template.json")).replace(filter, "")
			.replace("~> OrdersWithCustomers\\n", "~> OrdersWithCustomers\\n" + filter).replace(", \"type\": \"Int32\" }", " }"));
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-armt " + dir.resolve("arm")), log);
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
		MIRModel flow = mixManager.loadModel((MIRDiDesignContent) content(structure, "armTemplate/SalesFactory/dataflows/SalesFlow"));
		Set<MIRFeature> sources = new HashSet<>();
		lineage(connection(flow, "SalesOut").getFeature("region_name"), sources, new HashSet<>());
		assertEquals(Set.of(connection(flow, "Customers").getFeature("region")), sources);
		MIRModel pipeline = mixManager.loadModel((MIRDiDesignContent) content(structure, "armTemplate/SalesFactory/pipelines/sales/daily/LoadSales"));
		sources.clear();
		lineage(connection(pipeline, "[CopyOrders] sink").getFeature("customer"), sources, new HashSet<>());
		assertEquals(Set.of(connection(pipeline, "[CopyOrders] source").getFeature("customer_id")), sources);
	}

	@Test
	void theItemsToImportLimitTheImportToAPipelineAndWhatItRuns() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// An item path names a pipeline by resource group, factory and pipeline name. The import
		// also brings in SalesFlow, which LoadSales runs, but leaves out Nightly.
		assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-armt " + resource("arm"),
			"Items to import=resourceGroups/armTemplate/factories/SalesFactory/pipelines/LoadSales"), log);
		assertEquals(Set.of("armTemplate/SalesFactory/pipelines/sales/daily/LoadSales", "armTemplate/SalesFactory/dataflows/SalesFlow"),
			contents(new MIRMixManager(models).loadDirectoryStructure(), "", new TreeSet<>()));
		// an item may name the factory
		models = dir.resolve("factory").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-armt " + resource("arm"),
			"Items to import=resourceGroups/armTemplate/factories/SalesFactory"), log);
		// Naming the factory yields all three leaves.
		assertEquals(3, contents(new MIRMixManager(models).loadDirectoryStructure(), "", new TreeSet<>()).size());
	}

	@Test
	void browseListsThePipelines() throws Exception
	{
		File tree = dir.resolve("browse.xml").toFile();
		// Browsing lists pipelines only, not data flows.
		assertEquals(0, run("BROWSE", tree.getPath(), "Miscellaneous=-armt " + resource("arm")), log);
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) MIRMixManager.readModel(tree);
		assertEquals(Set.of("armTemplate/SalesFactory/pipelines/sales/daily/LoadSales", "armTemplate/SalesFactory/pipelines/Nightly"),
			contents(structure, "", new TreeSet<>()));
		// A pipeline's native id is in the same form that "Items to import" accepts.
		assertEquals("resourceGroups/armTemplate/factories/SalesFactory/pipelines/Nightly",
			((MIRFolder) content(structure, "armTemplate/SalesFactory/pipelines/Nightly")).getNativeId());
	}

	@Test
	void aDumpImportsTheFactoriesOfTheResourceGroupsKept() throws Exception
	{
		// "-dsrc" reads the saved responses from a folder instead of calling the service.
		String dump = "Miscellaneous=-dsrc " + resource("dump");
		File models = dir.resolve("all").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), dump, "Subscription ID=sub-1"), log);
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
		assertEquals(Set.of("rg-sales/OrdersFactory/pipelines/LoadOrders", "rg-hr/HrFactory/pipelines/SyncStaff"), contents(structure, "", new TreeSet<>()));
		MIRModel pipeline = mixManager.loadModel((MIRDiDesignContent) content(structure, "rg-sales/OrdersFactory/pipelines/LoadOrders"));
		Set<MIRFeature> sources = new HashSet<>();
		lineage(connection(pipeline, "[CopyOrders] sink").getFeature("total"), sources, new HashSet<>());
		assertEquals(Set.of(connection(pipeline, "[CopyOrders] source").getFeature("amount")), sources);

		models = dir.resolve("sales").toFile();
		// "Resource Groups" keeps only the groups listed.
		assertEquals(0, run("IMPORT", models.getPath(), dump, "Subscription ID=sub-1", "Resource Groups=rg-sales"), log);
		assertEquals(Set.of("rg-sales/OrdersFactory/pipelines/LoadOrders"), contents(new MIRMixManager(models).loadDirectoryStructure(), "", new TreeSet<>()));

		// an item may name a factory
		models = dir.resolve("hr").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), dump, "Subscription ID=sub-1", "Items to import=resourceGroups/rg-hr/factories/HrFactory"), log);
		assertEquals(Set.of("rg-hr/HrFactory/pipelines/SyncStaff"), contents(new MIRMixManager(models).loadDirectoryStructure(), "", new TreeSet<>()));
	}

	@Test
	void aSignedInImportWritesADumpThatReplays() throws Exception
	{
		try (AzureDataFactoryServer server = new AzureDataFactoryServer("tenant-1", "app-1", "secret"))
		{
			// Each dump file is loaded into the server: a file with a "value" array contributes
			// each element, otherwise the whole document counts as one entity.
			try (Stream<Path> files = Files.walk(Path.of(resource("dump"))))
			{
				for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList()))
				{
					JsonNode json = new ObjectMapper().readTree(file.toFile());
					for (JsonNode entity : json.has("value") ? json.get("value") : List.of(json))
						server.addEntity(entity.toString());
				}
			}
			// The child JVM reads its login URL from this property, which points it at the test
			// server; the value stays set for the later runs in this test.
			settings = List.of("-Dadf.login.url=" + server.getUrl());
			String[] login = { "Application (client) ID=app-1", "Directory (tenant) ID=tenant-1", "Subscription ID=sub-1", "Client secret=secret" };
			Path dump = dir.resolve("dump");
			Set<String> expected = Set.of("rg-sales/OrdersFactory/pipelines/LoadOrders", "rg-hr/HrFactory/pipelines/SyncStaff");
			File models = dir.resolve("live").toFile();
			// "-dump" saves the responses into the folder while importing, and the replay below
			// reads them back.
			assertEquals(0, run("IMPORT", models.getPath(), login[0], login[1], login[2], login[3], "Miscellaneous=-dump " + dump), log);
			assertEquals(expected, contents(new MIRMixManager(models).loadDirectoryStructure(), "", new TreeSet<>()));
			// A wrong secret makes the run exit with 1 and log the 401 code.
			assertEquals(1, run("IMPORT", null, login[0], login[1], login[2], "Client secret=wrong"), log);
			assertTrue(log.contains("Could not login. Code 401"), log);

			models = dir.resolve("replay").toFile();
			// Replaying needs only the subscription id, not the credentials, and yields the same
			// leaves.
			assertEquals(0, run("IMPORT", models.getPath(), login[2], "Miscellaneous=-dsrc " + dump), log);
			assertEquals(expected, contents(new MIRMixManager(models).loadDirectoryStructure(), "", new TreeSet<>()));
		}
	}

	@Test
	void theTestNeedsTheDumpFolder() throws Exception
	{
		// A run without an output file returns 0 when the dump folder exists and 1 when it does
		// not; the message text is matched as logged.
		assertEquals(0, run("IMPORT", null, "Miscellaneous=-dsrc " + resource("dump")), log);
		assertEquals(1, run("IMPORT", null, "Miscellaneous=-dsrc " + dir.resolve("none")), log);
		assertTrue(log.contains("Folder " + dir.resolve("none") + " does not exists"), log);
	}

	@Test
	void theChecksumChangesWhenAPipelineDoes() throws Exception
	{
		// The dump is copied so one response can be edited. Files.walk yields the root first, and
		// relativizing the root gives "", so the target folder is created before the files go in.
		Path dump = dir.resolve("dump");
		Path source = Path.of(resource("dump"));
		try (Stream<Path> files = Files.walk(source))
		{
			for (Path file : files.collect(Collectors.toList()))
				Files.copy(file, dump.resolve(source.relativize(file).toString()));
		}
		// Runs 0 and 1 see the same input; run 2 sees a pipeline id changed from p-1 to p-2.
		String[] checksums = new String[3];
		for (int i = 0; i < 3; i++)
		{
			if (i == 2)
			{
				Path pipelines = dump.resolve("subscriptions/sub-1/resourceGroups/rg-sales/providers/Microsoft.DataFactory/factories/OrdersFactory/pipelines/response.json");
				Files.writeString(pipelines, Files.readString(pipelines).replace("\"p-1\"", "\"p-2\""));
			}
			File models = dir.resolve("models" + i).toFile();
			assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-dsrc " + dump, "Subscription ID=sub-1"), log);
			// The checksum is computed from the reloaded directory structure of each run.
			checksums[i] = new MIRADFImportBridge().compute(new MIRMixManager(models).loadDirectoryStructure()).getStructure();
		}
		assertEquals(checksums[0], checksums[1]);
		assertNotEquals(checksums[1], checksums[2]);
	}

	@Test
	void theScriptParserReadsQuotesBracesAndBranches()
	{
		// The script tests quoting edge cases: braces around names with spaces, commas inside
		// decimal(10,2), "~>" and escaped quotes inside a quoted query, a comma inside a quoted
		// string, and a split with named branches. The parameters block produces no object.
		List<BasicScriptObj> objs = ScriptProcessor.processScript("parameters{\n\tday as string\n}\n"
			+ "source(output({first name} as string, note as decimal(10,2)), query: 'select 1 ~> x, (y \\'z\\'', format: 'query') ~> A\n"
			+ "A derive(same = a == b, {full name} = concat({first name}, ', ', note)) ~> D\n"
			+ "D split(a >= 1, disjoint: false) ~> S@(big, rest)\n"
			+ "S@rest window(over(a), b = rank()) ~> W");
		assertEquals(List.of("A", "D", "S", "W"), objs.stream().map(BasicScriptObj::getId).collect(Collectors.toList()));
		SourceScriptObj a = (SourceScriptObj) objs.get(0);
		assertEquals(List.of("first name:string", "note:decimal(10,2)"),
			a.getSchemaFields().stream().map(f -> f.getName() + ":" + f.getTypeName()).collect(Collectors.toList()));
		// The escaped \' becomes a plain quote in the query.
		assertEquals("select 1 ~> x, (y 'z'", a.getQuery());
		assertEquals(List.of("same=a == b", "full name=concat({first name}, ', ', note)"), ((DeriveScriptObj) objs.get(1)).getMapping().stream()
			.map(m -> m.getLeftOperand() + "=" + m.getRightOperand()).collect(Collectors.toList()));
		SplitScriptObj split = (SplitScriptObj) objs.get(2);
		// The split lists both branch ids in order. The last branch has no expression, so
		// getExpression returns null for it.
		assertEquals(List.of("S@big", "S@rest"), new ArrayList<>(split.getIds()));
		assertEquals("a >= 1", split.getExpression("S@big"));
		assertNull(split.getExpression("S@rest"));
		assertEquals("window", ((GenericScriptObj) objs.get(3)).getFunctionName());
		// The predecessor keeps the branch suffix of the split it reads from.
		assertEquals(List.of("S@rest"), objs.get(3).getPredecessors());
	}
}
