package MITI.bridges.biservera;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.host.BridgeHost;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.stubs.ThoughtSpotServer;
import MITI.util.log.MIRLogger;

/** The BI server parts: ThoughtSpot (026) from the host stand-in, Tableau Server's REST client (004). */
class BiServerATest
{
	static final String THOUGHTSPOT = "MITI.bridges.ThoughtSpot.bi.Import.MIRThoughtSpotBiImportInterface";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
	}

	/** A server with two logical tables, stickers Finance and HR, groups Sales and Ops, two answers and a pinboard. */
	static ThoughtSpotServer thoughtSpot() throws Exception
	{
		ThoughtSpotServer server = new ThoughtSpotServer("tsadmin", "secret");
		String finance = server.tag("Finance");
		String hr = server.tag("HR");
		String sales = server.group("Sales");
		String ana = server.user("ana", sales);
		String bob = server.user("bob", server.group("Ops"));
		String orders = server.table("Orders", "ONE_TO_ONE_LOGICAL", "Amount:MEASURE:DOUBLE", "Region:ATTRIBUTE:VARCHAR", "Day:ATTRIBUTE:DATE");
		String revenue = server.table("Revenue", "WORKSHEET", "Revenue:MEASURE:DOUBLE", "Region:ATTRIBUTE:VARCHAR");
		Map<String, Map<String, List<String>>> byRegion = new LinkedHashMap<>();
		byRegion.put("By region", new LinkedHashMap<>(Map.of("Region", List.of(orders + "/Region"),
			"Net", List.of(orders + "/Amount", revenue + "/Revenue"))));
		server.answer("QUESTION_ANSWER_BOOK", "Sales by region", ana, new String[] { finance }, byRegion);
		server.answer("QUESTION_ANSWER_BOOK", "Headcount", bob, new String[] { hr },
			Map.of("Table", Map.of("Region", List.of(revenue + "/Region"))));
		server.answer("PINBOARD_ANSWER_BOOK", "Board", bob, new String[] { finance },
			Map.of("Daily", Map.of("Day", List.of(orders + "/Day"))));
		return server;
	}

	static MIRFolderContent child(MIRFolderContent folder, String name)
	{
		return ((MIRFolder) folder).getFolderContent(name);
	}

	@Test
	void thoughtSpotImportsTheStickersReportsWithTheirLineage() throws Exception
	{
		try (ThoughtSpotServer server = thoughtSpot())
		{
			File models = dir.resolve("models").toFile();
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", models.getPath(), "Server URL=" + server.getUrl(), "Login User=tsadmin",
				"Login Password=secret", "Sticker filter=Finance"), log.toString());
			MIRMixManager mix = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
			MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();

			MIRContent business = (MIRContent) structure.getFolderContent("Business Model");
			MIRDesignPackage tables = ((MIRStoreModel) mix.loadModel(business)).getDesignPackage("Logical Tables");
			MIRClass worksheet = (MIRClass) tables.getNamespaceElement("Revenue");
			assertEquals("WORKSHEET", worksheet.getNativeType());
			assertEquals("FLOAT", ((MIRAttribute) worksheet.getFeature("Revenue")).getType().getName());
			assertEquals(3, tables.getNamespaceElement("Orders").getFeatureCount());

			// The Finance sticker selects one answer and the pinboard, not the HR answer.
			MIRFolderContent answers = structure.getFolderContent("Answers");
			assertNull(child(answers, "Headcount"));
			assertNotNull(child(structure.getFolderContent("Pinboards"), "Board"));
			MIRContent answer = (MIRContent) child(answers, "Sales by region");
			MIRConnection connection = answer.getClientOfConnection("ThoughtSpot");
			assertEquals("Business Model", connection.getSupplierStoreContent().getName());

			// A column computed from two table columns maps from both, through the connection.
			MIRModel model = mix.loadModel(answer);
			MIRClass viz = (MIRClass) ((MIRStoreModel) model).getDesignPackage("Sales by region").getNamespaceElement("By region");
			List<String> sources = new java.util.ArrayList<>();
			for (MIRFeature source : viz.getFeature("Net").getDestinationOfFeatureMap().getSourceFeatures())
				sources.add(source.getPath(false));
			assertEquals(List.of("Logical Tables/Orders/Amount", "Logical Tables/Revenue/Revenue"), sources.stream().map(s -> s.replaceFirst("^.*?Logical", "Logical")).toList());
		}
	}

	@Test
	void thoughtSpotFiltersByAuthorGroupTestsTheLoginAndBrowsesStickers() throws Exception
	{
		try (ThoughtSpotServer server = thoughtSpot())
		{
			String url = "Server URL=" + server.getUrl();
			// Both filters apply: the Finance reports whose author is in Ops; an unknown sticker is logged.
			File models = dir.resolve("models").toFile();
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", models.getPath(), url, "Login Password=secret",
				"Sticker filter=Missing; Finance", "Group filter=Ops"), log.toString());
			assertTrue(log.toString().contains("Could not find sticker 'Missing'."), log.toString());
			MIRDirectoryStructureModel structure = new MIRMixManager(MIRMixManager.getMultiModelFile(models)).loadDirectoryStructure();
			assertNull(structure.getFolderContent("Answers"));
			assertNotNull(child(structure.getFolderContent("Pinboards"), "Board"));

			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "test", url, "Login Password=secret"), log.toString());
			assertEquals(1, BridgeHost.run(THOUGHTSPOT, "test", url, "Login Password=wrong"));
			assertTrue(log.toString().contains("HTTP 401"), log.toString());

			File browsed = dir.resolve("stickers.xml").toFile();
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "browse", browsed.getPath(), "Sticker filter", url, "Login Password=secret"), log.toString());
			MIRDirectoryStructureModel stickers = (MIRDirectoryStructureModel) MIRMixManager.readModel(browsed);
			assertEquals(List.of("Finance", "HR"), stickers.getFolderContents().stream().map(MIRFolderContent::getName).toList());
		}
	}
}
