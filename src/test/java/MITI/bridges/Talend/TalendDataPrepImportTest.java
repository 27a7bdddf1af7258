/*
 * Runs the Talend Data Preparation import through JavaBridges.execute from three sources. These
 * are an in-process TalendDataPreparationServer, a dump written by a first import, and an export
 * folder resource. The server is built before each test with three datasets and two preparations,
 * and it is closed afterwards. assertOrders opens the resulting multi-model and checks the column
 * lineage of the sales/orders preparation. The logger is captured at STATUS level for each test.
 */
package MITI.bridges.Talend;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.stubs.TalendDataPreparationServer;
import MITI.util.log.MIRLogger;

/** The Talend Data Preparation import (043) from the execution tool, on the stand-in server, a dump and an export folder. */
class TalendDataPrepImportTest
{
	static final String BRIDGE = "MITI.bridges.Talend.Import.MIRTalendDataPreparationImport";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();
	TalendDataPreparationServer server;

	@BeforeEach
	void start() throws Exception
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
		// The login and password given here are the ones server() passes as options.
		server = new TalendDataPreparationServer("admin", "secret");
		// addDataset returns the dataset id, which preparations and lookups refer to.
		String orders = server.addDataset("orders", "order_id:integer", "customer_id:integer", "item:string");
		String customers = server.addDataset("customers", "id:integer", "name:string", "city:string");
		// Two steps on orders: an uppercase on one column, and a lookup into customers on id that
		// adds customers' name and city.
		server.addPreparation("/sales", "orders", orders, "[{\"action\":\"uppercase\",\"parameters\":{\"column_id\":\"0002\",\"scope\":\"column\"}},"
			+ "{\"action\":\"lookup\",\"parameters\":{\"column_id\":\"0001\",\"scope\":\"dataset\",\"lookup_ds_id\":\"" + customers + "\","
			+ "\"lookup_join_on\":\"0000\",\"lookup_join_on_name\":\"id\",\"lookup_selected_cols\":[{\"id\":\"0001\",\"name\":\"name\"},{\"id\":\"0002\",\"name\":\"city\"}]}}]");
		// A second folder, /hr, holding one preparation with no steps over a one-column dataset.
		server.addPreparation("/hr", "staff", server.addDataset("people", "id:integer"), "[]");
	}

	@AfterEach
	void stop()
	{
		server.close();
		MIRLogger.clear();
	}

	int run(String command, String file, String... options)
	{
		// Six fixed arguments plus two per option, so one option gives eight, with -o at index 6
		// and the option at 7.
		String[] args = new String[6 + 2 * options.length];
		System.arraycopy(new String[] { "-c", BRIDGE, "-x", command, "-f", file }, 0, args, 0, 6);
		for (int i = 0; i < options.length; i++)
		{
			args[6 + 2 * i] = "-o";
			args[7 + 2 * i] = options[i];
		}
		return JavaBridges.execute(args);
	}

	String[] server(String... more)
	{
		// Connection options first, then any extra ones in order.
		String[] options = { "Url=" + server.getUrl(), "Login=admin", "Password=secret" };
		String[] all = new String[options.length + more.length];
		System.arraycopy(options, 0, all, 0, options.length);
		System.arraycopy(more, 0, all, options.length, more.length);
		return all;
	}

	/** The columns of the source tables that a target column comes from, as table.column. */
	static Set<String> sources(MIRFeature feature, Set<String> found)
	{
		// A column with no incoming feature map is a source and is added as table.column;
		// otherwise each source feature is followed in turn into the same set.
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null)
			found.add(feature.getClassifier().getName() + "." + feature.getName());
		else
			for (MIRFeature source : map.getSourceFeatures())
				sources(source, found);
		return found;
	}

	/** Checks the orders preparation of the sales folder in the multi-model under that folder. */
	void assertOrders(File models) throws Exception
	{
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRDirectoryStructureModel structure = mixManager.loadDirectoryStructure();
		MIRFolder sales = (MIRFolder) structure.getFolderContent("sales");
		MIRModel model = mixManager.loadModel((MIRDiDesignContent) sales.getFolderContent("orders"));
		MIRSqlQuery query = null;
		// query ends up as the last transformation of the model, and the cast expects that to be
		// the SQL query.
		for (MIRTransformation transformation : ((MITI.sdk.MIRDiModel) model).getTransformations())
			query = (MIRSqlQuery) transformation;
		MIRClassifier target = (MIRQueryTable) query.getOutputTransformationDataSet("target");
		Set<String> lineage = new TreeSet<>();
		for (MIRFeature column : target.getFeatures())
			lineage.add(column.getName() + "<-" + sources(column, new TreeSet<>()));
		// The uppercase step leaves item's lineage plain, and the lookup makes name and city come
		// from customers.
		assertEquals(Set.of("order_id<-[orders.order_id]", "customer_id<-[orders.customer_id]", "item<-[orders.item]",
			"name<-[customers.name]", "city<-[customers.city]"), lineage);
	}

	@Test
	void theFilterImportsTheSalesFolderFromTheServer() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// The /sales/ filter imports only that folder, so hr is absent.
		assertEquals(0, run("IMPORT", models.getPath(), server("Preparations to import=/sales/")), log.toString());
		assertOrders(models);
		MIRDirectoryStructureModel structure = new MIRMixManager(models).loadDirectoryStructure();
		assertNull(structure.getFolderContent("hr"));
		// The unsupported uppercase step is only logged; the import still returns 0.
		assertTrue(log.toString().contains("Step type 'uppercase' is unsupported."), log.toString());
	}

	@Test
	void aDumpImportsWithoutTheServer() throws Exception
	{
		Path dump = dir.resolve("dump");
		// The first import, given -dump, saves what it reads from the server; the server is then
		// closed, so the second import can use only the dump.
		assertEquals(0, run("IMPORT", dir.resolve("first").toString(), server("Miscellaneous=-dump " + dump)), log.toString());
		server.close();
		File models = dir.resolve("models").toFile();
		assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-dsrc " + dump), log.toString());
		assertOrders(models);
		// The dump holds the hr folder too, since it was written without a filter.
		assertNotNull(new MIRMixManager(models).loadDirectoryStructure().getFolderContent("hr"));
		// A dump folder that does not exist makes the import return 1.
		assertEquals(1, run("IMPORT", models.getPath(), "Miscellaneous=-dsrc " + dir.resolve("none")));
		assertTrue(log.toString().contains("Folder " + dir.resolve("none") + " does not exist."), log.toString());
	}

	@Test
	void anExportFolderImports() throws Exception
	{
		File models = dir.resolve("models").toFile();
		String export = new File(getClass().getResource("/TalendDataPrep/export").toURI()).getPath();
		// -esrc reads the preparations from the export folder of the resources.
		assertEquals(0, run("IMPORT", models.getPath(), "Miscellaneous=-esrc " + export), log.toString());
		assertOrders(models);
		// A file that can't be read is skipped.
		assertTrue(log.toString().contains("broken.json file. File skipped."), log.toString());
	}

	@Test
	void browseListsThePreparations() throws Exception
	{
		File file = dir.resolve("browse.xml").toFile();
		// BROWSE from "/" lists the folders, and each preparation's native id is its full path.
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "BROWSE", "-b", "/", "-f", file.getPath(), "-o", "Url=" + server.getUrl(),
			"-o", "Login=admin", "-o", "Password=secret"), log.toString());
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) MIRMixManager.readModel(file);
		assertEquals("/sales/orders", ((MIRFolder) structure.getFolderContent("sales")).getFolderContent("orders").getNativeId());
		assertEquals("/hr/staff", ((MIRFolder) structure.getFolderContent("hr")).getFolderContent("staff").getNativeId());
	}

	@Test
	void theTestLogsInAndAWrongPasswordFails() throws Exception
	{
		// IMPORT without -f only logs in, and the server version appears in the log; a wrong
		// password fails with code 401 and the run returns 1.
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-o", "Url=" + server.getUrl(), "-o", "Login=admin", "-o", "Password=secret"), log.toString());
		assertTrue(log.toString().contains("Talend Data Preparation " + TalendDataPreparationServer.VERSION), log.toString());
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-o", "Url=" + server.getUrl(), "-o", "Login=admin", "-o", "Password=wrong"));
		assertTrue(log.toString().contains("Could not login. Code 401."), log.toString());
	}
}
