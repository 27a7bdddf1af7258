/*
 * Runs the lineage import bridge through the command-line entry point against a local Navigator
 * server built from a JSON fixture, then compares the queries found in the written models. The
 * server is shared by the class: it starts before the first test and closes after the last. Each
 * call to run writes into its own output folder with a different lineage direction or filter. run
 * builds the arguments, requires exit code 0, reloads the directory structure and walks folders,
 * contents and transformations. Each transformation becomes one sorted line of the form
 * folder/content: output <- inputs.
 */
package MITI.bridges.cloudera.navigator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.cloudera.navigator.server.NavigatorServer;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;

/** The Cloudera Navigator import (042), run from the execution tool against a Navigator stand-in. */
class NavigatorImportTest
{
	/**
	 * Every run reads its URL, so it must be started before any test and closed only after all of
	 * them.
	 */
	private static NavigatorServer server;

	@BeforeAll
	static void start() throws Exception
	{
		server = new NavigatorServer(new String(Files.readAllBytes(Paths.get("src/test/resources/Navigator/navigator.json")), StandardCharsets.UTF_8));
	}

	@AfterAll
	static void stop()
	{
		server.close();
	}

	/** @return "folder/content: output &lt;- inputs" for each query of the models imported, sorted */
	private static List<String> run(File dir, String... options) throws Exception
	{
		// The entity filter is fixed for every run, so all imports start from the customers table;
		// each extra option becomes its own -o pair after it.
		List<String> args = new ArrayList<>(List.of("-c", MIRClouderaNavigatorImport.class.getName(), "-x", "IMPORT", "-f", dir.getPath(),
			"-o", "Cloudera Navigator URL=" + server.getUrl(), "-o", "Entities filter=originalName:customers and type:TABLE"));
		for (String option : options)
			args.addAll(List.of("-o", option));
		// A nonzero exit code fails the test here, before any model is read.
		assertEquals(0, JavaBridges.execute(args.toArray(new String[0])));
		MIRMixManager mix = new MIRMixManager(dir);
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		List<String> result = new ArrayList<>();
		// The casts expect two levels, folders holding contents whose models are data-integration
		// models; any other shape throws ClassCastException.
		for (MIRFolderContent folder : structure.getFolderContents())
			for (MIRFolderContent content : ((MIRFolder)folder).getFolderContents())
				for (MIRTransformation query : ((MIRDiModel)mix.loadModel((MIRContent)content)).getTransformations())
				{
					// A TreeMap orders the inputs by dataset name, so the printed map, such as
					// {customers=HDFS}, is the same on every run; each value is the name of the
					// dataset's store connection.
					TreeMap<String, String> inputs = new TreeMap<>();
					for (Object input : query.getInputTransformationDataSets())
						inputs.put(((MIRTransformationDataSet)input).getName(), ((MIRTransformationDataSet)input).getConnectionDataPackage().getStoreConnection().getName());
					result.add(folder.getName() + "/" + content.getName() + ": " + query.getOutputTransformationDataSet().getName() + " <- " + inputs);
				}
		// Natural order makes the comparison independent of the order in which folders and models
		// come back.
		result.sort(null);
		return result;
	}

	@Test
	void importsTheLineageOfPigAndSqoopOperationsInEachDirection(@TempDir Path dir) throws Exception
	{
		String pig = "Pig/report.pig: report <- {customers=HDFS}";
		String sqoop = "Sqoop/import customers: customers <- {CUSTOMERS=jdbc:mysql://db/shop}";
		// Expected lines are given sorted, as run sorts them: Physical comes before Pig because h
		// sorts before i. Loading physicals adds the Physical line, which shows in this run only.
		assertEquals(List.of("Physical/customers: customers <- {customers=HDFS}", pig, sqoop),
			run(dir.resolve("both").toFile(), "Lineage direction=Both", "Miscellaneous=-load.physicals -request.limit 1"));
		// Upstream keeps only the operation that produces customers, downstream only the one that
		// reads it.
		assertEquals(List.of(sqoop), run(dir.resolve("up").toFile(), "Lineage direction=Upstream"));
		assertEquals(List.of(pig), run(dir.resolve("down").toFile(), "Lineage direction=Downstream"));
		// The operations filter keeps the operations that have an execution it selects.
		assertEquals(List.of(pig), run(dir.resolve("filtered").toFile(), "Operations filter=started:2024*"));
	}
}
