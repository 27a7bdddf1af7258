/*
 * Tests two bridges end to end. The ThoughtSpot tests fill a ThoughtSpotServer through
 * thoughtSpot() and run the bridge with BridgeHost.run using the "run", "test" or "browse" command
 * and "Name=value" options. They then reload the written models with MIRMixManager and check
 * folders, column types and feature maps. The Tableau tests call TableauServerConnectionRest
 * directly against a TableauServer set up with a user, password, site and API versions: they
 * authenticate, set the current user, then query and download. Every test reads the captured log,
 * so captureLog must replace the logger before any bridge call, and clearLog restores the
 * process-wide logger and home property afterwards.
 */
package MITI.bridges;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.Tableau.Import.file.MIRTableauImport.TableauInputType;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.http.TableauBrowseObjectBase.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.rest.TableauHttpException;
import MITI.bridges.Tableau.Import.server.rest.TableauServerConnectionRest;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.host.BridgeHost;
import MITI.bridges.mimb.MIRSetup;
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
import MITI.stubs.TableauServer;
import MITI.stubs.ThoughtSpotServer;
import MITI.util.log.MIRLogger;

/** ThoughtSpot (026) from the host stand-in, and Tableau Server's REST client (004). */
class ThoughtSpotTableauTest
{
	/**
	 * Fully qualified class name that BridgeHost.run loads as the bridge to execute.
	 */
	static final String THOUGHTSPOT = "MITI.bridges.ThoughtSpot.bi.Import.MIRThoughtSpotBiImportInterface";

	/**
	 * A fresh folder for each test; it holds the bridge home, the model output folders and the
	 * downloads.
	 */
	@TempDir
	Path dir;
	/**
	 * Collects all logger output for the current test instance. Assertions search its text for
	 * expected lines and also pass it as the failure message, so a failed run shows what the
	 * bridge logged.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		// The PrintStream flushes automatically, so log.toString() already contains a line as soon
		// as it is written; the log lines asserted below are captured at this level.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
		// The home system property is process-wide, so each test points it into its own temp
		// folder.
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
	}

	@AfterEach
	void clearLog()
	{
		// Both the logger and the property are global; clearing them keeps one test's capture from
		// carrying into the next.
		MIRLogger.clear();
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	/** A server with two logical tables, stickers Finance and HR, groups Sales and Ops, two answers and a pinboard. */
	static ThoughtSpotServer thoughtSpot() throws Exception
	{
		// These credentials match the "Login User=tsadmin" and "Login Password=secret" options
		// that the tests pass.
		ThoughtSpotServer server = new ThoughtSpotServer("tsadmin", "secret");
		// tag, group, user and table return ids, which later calls use to link answers to
		// stickers, authors and source columns.
		String finance = server.tag("Finance");
		String hr = server.tag("HR");
		String sales = server.group("Sales");
		String ana = server.user("ana", sales);
		String bob = server.user("bob", server.group("Ops"));
		// Columns are given as "name:ROLE:TYPE". Orders has three of them, which is the feature
		// count asserted after import.
		String orders = server.table("Orders", "ONE_TO_ONE_LOGICAL", "Amount:MEASURE:DOUBLE", "Region:ATTRIBUTE:VARCHAR", "Day:ATTRIBUTE:DATE");
		String revenue = server.table("Revenue", "WORKSHEET", "Revenue:MEASURE:DOUBLE", "Region:ATTRIBUTE:VARCHAR");
		// Maps visualization name to column name to source paths "tableId/column". "Net" draws on
		// one column from each table, so the lineage test expects two source features for it.
		Map<String, Map<String, List<String>>> byRegion = new LinkedHashMap<>();
		byRegion.put("By region", new LinkedHashMap<>(Map.of("Region", List.of(orders + "/Region"),
			"Net", List.of(orders + "/Amount", revenue + "/Revenue"))));
		// Author ana is in Sales and the answer carries the Finance sticker: a Finance filter
		// keeps it, but an Ops group filter drops it.
		server.answer("QUESTION_ANSWER_BOOK", "Sales by region", ana, new String[] { finance }, byRegion);
		// Carries only the HR sticker, so the Finance sticker filter excludes it.
		server.answer("QUESTION_ANSWER_BOOK", "Headcount", bob, new String[] { hr },
			Map.of("Table", Map.of("Region", List.of(revenue + "/Region"))));
		// A pinboard by bob (Ops) with the Finance sticker, so it passes both the sticker filter
		// and the group filter.
		server.answer("PINBOARD_ANSWER_BOOK", "Board", bob, new String[] { finance },
			Map.of("Daily", Map.of("Day", List.of(orders + "/Day"))));
		return server;
	}

	/**
	 * Casts without a check, so it throws ClassCastException when folder is not a MIRFolder; for a
	 * missing name, the tests assert that the result is null.
	 */
	static MIRFolderContent child(MIRFolderContent folder, String name)
	{
		return ((MIRFolder) folder).getFolderContent(name);
	}

	@Test
	void thoughtSpotImportsTheStickersReportsWithTheirLineage() throws Exception
	{
		// Try-with-resources closes the server even when an assertion fails.
		try (ThoughtSpotServer server = thoughtSpot())
		{
			File models = dir.resolve("models").toFile();
			// Expects exit code 0. The argument after "run" is the output folder, and the log is
			// passed as the failure message.
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", models.getPath(), "Server URL=" + server.getUrl(), "Login User=tsadmin",
				"Login Password=secret", "Sticker filter=Finance"), log.toString());
			MIRMixManager mix = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
			MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();

			MIRContent business = (MIRContent) structure.getFolderContent("Business Model");
			// The logical tables end up in the "Logical Tables" package of the model under the
			// "Business Model" content.
			MIRDesignPackage tables = ((MIRStoreModel) mix.loadModel(business)).getDesignPackage("Logical Tables");
			MIRClass worksheet = (MIRClass) tables.getNamespaceElement("Revenue");
			assertEquals("WORKSHEET", worksheet.getNativeType());
			// A DOUBLE column comes back with the type name FLOAT.
			assertEquals("FLOAT", ((MIRAttribute) worksheet.getFeature("Revenue")).getType().getName());
			assertEquals(3, tables.getNamespaceElement("Orders").getFeatureCount());

			// The Finance sticker selects one answer and the pinboard, not the HR answer.
			MIRFolderContent answers = structure.getFolderContent("Answers");
			assertNull(child(answers, "Headcount"));
			assertNotNull(child(structure.getFolderContent("Pinboards"), "Board"));
			MIRContent answer = (MIRContent) child(answers, "Sales by region");
			// The answer links to the business model through a connection named "ThoughtSpot".
			MIRConnection connection = answer.getClientOfConnection("ThoughtSpot");
			assertEquals("Business Model", connection.getSupplierStoreContent().getName());

			// A column computed from two table columns maps from both, through the connection.
			MIRModel model = mix.loadModel(answer);
			// Each visualization becomes a class named after it, inside a package named after the
			// answer.
			MIRClass viz = (MIRClass) ((MIRStoreModel) model).getDesignPackage("Sales by region").getNamespaceElement("By region");
			// Source paths begin with the connection name, not the store content name. "Net" lists
			// Orders/Amount before Revenue/Revenue, the same order as its definition in
			// thoughtSpot().
			assertEquals(List.of("ThoughtSpot/Logical Tables/Orders/Amount", "ThoughtSpot/Logical Tables/Revenue/Revenue"),
				viz.getFeature("Net").getDestinationOfFeatureMap().getSourceFeatures().stream().map(MIRFeature::getPath).toList());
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
			// No "Login User" option is given here and the run still succeeds. The sticker list is
			// separated by semicolons and may contain spaces; the unknown "Missing" is only logged
			// and does not fail the run.
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", models.getPath(), url, "Login Password=secret",
				"Sticker filter=Missing; Finance", "Group filter=Ops"), log.toString());
			assertTrue(log.toString().contains("Could not find sticker 'Missing'."), log.toString());
			MIRDirectoryStructureModel structure = new MIRMixManager(MIRMixManager.getMultiModelFile(models)).loadDirectoryStructure();
			// ana is not in Ops and Headcount lacks Finance, so no answer remains; the folder is
			// absent rather than empty.
			assertNull(structure.getFolderContent("Answers"));
			assertNotNull(child(structure.getFolderContent("Pinboards"), "Board"));

			// "test" takes no output folder. It returns 0 for an accepted login and 1 for a
			// rejected one, and the server's 401 shows up in the log.
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "test", url, "Login Password=secret"), log.toString());
			assertEquals(1, BridgeHost.run(THOUGHTSPOT, "test", url, "Login Password=wrong"));
			assertTrue(log.toString().contains("HTTP 401"), log.toString());

			File browsed = dir.resolve("stickers.xml").toFile();
			// For "browse", the output file comes first, then the name of the parameter whose
			// values are listed, here the stickers as folder contents.
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "browse", browsed.getPath(), "Sticker filter", url, "Login Password=secret"), log.toString());
			MIRDirectoryStructureModel stickers = (MIRDirectoryStructureModel) MIRMixManager.readModel(browsed);
			// Both stickers are listed, Finance first.
			assertEquals(List.of("Finance", "HR"), stickers.getFolderContents().stream().map(MIRFolderContent::getName).toList());
		}
	}

	@Test
	void thoughtSpotTypesTheColumnsOfEachDataType() throws Exception
	{
		try (ThoughtSpotServer server = new ThoughtSpotServer("tsadmin", "secret"))
		{
			// Each type name serves as both the column name and its data type, so the expected
			// list below lines up with it by position.
			Stream<String> types = Stream.of("VARCHAR", "CHAR", "INT32", "INT64", "FLOAT", "DOUBLE", "BOOL", "DATE", "DATE_TIME", "TIME", "GEO");
			// A Stream can be consumed only once, so it is mapped and turned into the varargs
			// array in a single pass.
			server.table("Types", "ONE_TO_ONE_LOGICAL", types.map(type -> type + ":ATTRIBUTE:" + type).toArray(String[]::new));
			File models = dir.resolve("models").toFile();
			// Without a sticker filter the lone table is still imported into the business model.
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", models.getPath(), "Server URL=" + server.getUrl(), "Login Password=secret"), log.toString());
			MIRMixManager mix = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
			MIRStoreModel business = (MIRStoreModel) mix.loadModel((MIRContent) mix.loadDirectoryStructure().getFolderContent("Business Model"));
			MIRClass table = (MIRClass) business.getDesignPackage("Logical Tables").getNamespaceElement("Types");
			// Traced by position: INT32 and INT64 become INTEGER, DATE_TIME becomes TIMESTAMP, and
			// GEO becomes UNDEFINED.
			assertEquals(List.of("STRING", "STRING", "INTEGER", "INTEGER", "FLOAT", "FLOAT", "BOOLEAN", "DATE", "TIMESTAMP", "TIME", "UNDEFINED"),
				table.getFeatureByPosition().stream().map(column -> ((MIRAttribute) column).getType().getName()).toList());
		}
	}

	@Test
	void thoughtSpotIncrementalImportReusesTheUnchangedReportsAndReimportsAChangedOne() throws Exception
	{
		try (ThoughtSpotServer server = thoughtSpot())
		{
			String url = "Server URL=" + server.getUrl();
			File first = dir.resolve("first").toFile();
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", first.getPath(), url, "Login Password=secret", "Sticker filter=Finance"), log.toString());
			MIRDirectoryStructureModel structure = new MIRMixManager(MIRMixManager.getMultiModelFile(first)).loadDirectoryStructure();
			// Native ids are the keys the server records in detailsRead when a report's details
			// are requested.
			String answer = child(structure.getFolderContent("Answers"), "Sales by region").getNativeId();
			String board = child(structure.getFolderContent("Pinboards"), "Board").getNativeId();

			// The renamed answer is read and imported again, the pinboard's model comes from the cache.
			server.rename(answer, "Regional sales");
			// The answer was just renamed so that it counts as changed. Clearing detailsRead makes
			// only the second run's reads visible.
			server.detailsRead.clear();
			File second = dir.resolve("second").toFile();
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", second.getPath(), url, "Login Password=secret", "Sticker filter=Finance",
				"Incremental import=True"), log.toString());
			// Only the changed answer is read again; the pinboard's details are not requested.
			assertTrue(server.detailsRead.contains(answer) && !server.detailsRead.contains(board), server.detailsRead.toString());
			MIRMixManager mix = new MIRMixManager(MIRMixManager.getMultiModelFile(second));
			structure = mix.loadDirectoryStructure();
			MIRStoreModel renamed = (MIRStoreModel) mix.loadModel((MIRContent) child(structure.getFolderContent("Answers"), "Regional sales"));
			assertNotNull(renamed.getDesignPackage("Regional sales").getNamespaceElement("By region"));
			MIRStoreModel cached = (MIRStoreModel) mix.loadModel((MIRContent) child(structure.getFolderContent("Pinboards"), "Board"));
			assertNotNull(cached.getDesignPackage("Board").getNamespaceElement("Daily"));

			// Without the incremental import, every report is read again.
			server.detailsRead.clear();
			// A separate output folder with the incremental import turned off.
			assertEquals(0, BridgeHost.run(THOUGHTSPOT, "run", dir.resolve("third").toString(), url, "Login Password=secret", "Sticker filter=Finance",
				"Incremental import=False"), log.toString());
			assertTrue(server.detailsRead.containsAll(List.of(answer, board)), server.detailsRead.toString());
		}
	}

	/** A packaged workbook or data source: a zip of the document and its data. */
	static byte[] zip(String document, String text) throws Exception
	{
		// The extract entry goes in before the document, so the unpacked file checked in the
		// download tests is not simply the first entry.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes))
		{
			zip.putNextEntry(new ZipEntry("Data/Extracts/extract.hyper"));
			zip.write(new byte[] { 1, 2, 3 });
			zip.putNextEntry(new ZipEntry(document));
			// The document text is written as UTF-8; the try block closes the zip and so finishes
			// the archive before toByteArray reads it.
			zip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	static <T extends TableauBrowseObjectBase> T named(Collection<T> objects, String name)
	{
		// orElseThrow throws NoSuchElementException when no name matches; when several match, the
		// first one wins.
		return objects.stream().filter(o -> o.getName().equals(name)).findFirst().orElseThrow();
	}

	@Test
	void tableauSignsInListsReplaysAndDownloadsRetryingAServerError() throws Exception
	{
		// The arguments after the site ("marketing") are the API versions the server answers to.
		try (TableauServer server = new TableauServer("admin", "pw", "marketing", "3.0", "2.8"))
		{
			String ana = server.user("ana");
			String sales = server.project("Sales", ana);
			// These 1000 projects plus Sales make the 1001 projects expected, which is enough that
			// the listing spans several pages.
			for (int i = 0; i < 1000; i++)
				server.project("Project " + i, null);
			// Orders is a packaged .tdsx of type sqlserver. Budget is a plain .tds of type
			// excel-direct, which the SQL_SERVER filter below leaves out.
			server.datasource("Orders", "sqlserver", sales, ana, "Orders.tdsx", zip("Orders.tds", "<datasource name='Orders'/>"));
			server.datasource("Budget", "excel-direct", sales, ana, "Budget.tds", "<datasource name='Budget'/>".getBytes(StandardCharsets.UTF_8));
			server.workbook("Sales Dashboard", sales, ana, "Sales Dashboard.twbx", zip("Sales Dashboard.twb", "<workbook/>"));

			// 3.4 is not served: the sign-in falls back to 3.0.
			TableauServerConnectionRest tableau = new TableauServerConnectionRest(server.getUrl() + "/", false);
			tableau.setCurrentUser(tableau.authenticate("admin", "pw", "marketing"));
			assertTrue(log.toString().contains("REST API version detected: 3.0"), log.toString());

			// Lists come page by page; owners are named from the site's users.
			Collection<? extends TableauBrowseObjectBase> projects = tableau.queryProjects(null, null);
			// Sales plus the 1000 numbered projects.
			assertEquals(1001, projects.size());
			// The owner is given as the user's name, "ana", not the id that server.user returned.
			assertEquals("ana", named(projects, "Sales").getOwner());
			Collection<TableauBrowseDatasource> sqlServer = tableau.queryDatasources(null, null, TableauDataStoreTypes.SQL_SERVER);
			assertEquals(List.of("Orders"), sqlServer.stream().map(TableauBrowseDatasource::getName).toList());
			assertEquals("Sales", sqlServer.iterator().next().getProjectName());

			// A recorded list replays without the server; the short id comes from the web client's API.
			File recorded = dir.resolve("workbooks.xml").toFile();
			// The callback gets the response stream, saves it to the recorded file, and returns a
			// stream over that file for the connection to parse.
			TableauBrowseWorkbook workbook = tableau.queryWorkbooks(recorded, in -> {
				TableauUtil.persistResponse(in, recorded);
				return new FileInputStream(recorded);
			}).iterator().next();
			assertEquals("1", workbook.getShortId());
			// This connection points at a local port where no server is expected and passes a null
			// callback, yet it returns the workbook read from the recorded file.
			assertEquals("SalesDashboard", new TableauServerConnectionRest("http://127.0.0.1:1", false).queryWorkbooks(recorded, null).iterator().next().getRepositoryUrl());

			// A server error is retried with a new request; the package is unpacked to its document.
			File out = Files.createDirectories(dir.resolve("downloads")).toFile();
			// The next download gets HTTP 500. With up to 3 tries, the second attempt succeeds, as
			// the log line shows.
			server.failDownloads(1, 500);
			assertTrue(tableau.downloadWorkbook(workbook, out, 3));
			assertTrue(log.toString().contains("Trying to download workbook 'Sales Dashboard' (SalesDashboard) again. attempt: 2"), log.toString());
			// After downloading, getFile() names the .twb unpacked into the output folder, not the
			// .twbx package.
			assertEquals("<workbook/>", Files.readString(new File(workbook.getFile()).toPath()));
			assertEquals(new File(out, "Sales Dashboard.twb").getAbsolutePath(), workbook.getFile());
			TableauBrowseDatasource orders = sqlServer.iterator().next();
			// The .tdsx is unpacked the same way, to its .tds document.
			assertTrue(tableau.downloadDatasource(orders, out, 3, TableauInputType.Datasource));
			assertEquals("<datasource name='Orders'/>", Files.readString(new File(orders.getFile()).toPath()));
		}
	}

	@Test
	void tableauErrorsOlderVersionsAndExhaustedRetries() throws Exception
	{
		// The only version served is 9.9, so authentication fails with "API is not available.".
		try (TableauServer none = new TableauServer("admin", "pw", "", "9.9"))
		{
			TableauHttpException unserved = assertThrows(TableauHttpException.class, () -> new TableauServerConnectionRest(none.getUrl(), false).authenticate("admin", "pw", ""));
			assertTrue(unserved.getMessage().contains("API is not available."), unserved.getMessage());
		}
		try (TableauServer server = new TableauServer("admin", "pw", "", "2.2"))
		{
			// The admin owns Mine; Bob's belongs to another user.
			server.workbook("Mine", null, server.getUserId(), "Mine.twb", "<workbook/>".getBytes(StandardCharsets.UTF_8));
			server.workbook("Bob's", null, server.user("bob"), "Bobs.twb", "<workbook/>".getBytes(StandardCharsets.UTF_8));
			TableauServerConnectionRest tableau = new TableauServerConnectionRest(server.getUrl(), false);
			// A wrong password gives a TableauHttpException carrying the 401 code and the server's
			// error summary.
			TableauHttpException refused = assertThrows(TableauHttpException.class, () -> tableau.authenticate("admin", "wrong", ""));
			assertEquals(401, refused.getResponseCode());
			assertTrue(refused.getMessage().contains("summary: 'Signin Error'"), refused.getMessage());

			// API 2.2 lists the workbooks of the user signed in.
			tableau.setCurrentUser(tableau.authenticate("admin", "pw", ""));
			// The server answers only 2.2, so that is the version detected.
			assertTrue(log.toString().contains("REST API version detected: 2.2"), log.toString());
			Collection<TableauBrowseWorkbook> workbooks = tableau.queryWorkbooks(null, null);
			assertEquals(List.of("Mine"), workbooks.stream().map(TableauBrowseWorkbook::getName).toList());

			// The attempts stop at the number of tries, and the last error is thrown.
			server.failDownloads(5, 500);
			// Five failures exceed the 2 tries allowed, so downloadWorkbook throws an IOException
			// instead of returning.
			assertThrows(java.io.IOException.class, () -> tableau.downloadWorkbook(workbooks.iterator().next(), dir.toFile(), 2));
			// The log has attempt 2 but not attempt 3, so the number of tries bounds the attempts.
			assertTrue(log.toString().contains("attempt: 2") && !log.toString().contains("attempt: 3"), log.toString());
		}
	}

	@Test
	void tableauDownloadsAWorkbookWithItsPreviews() throws Exception
	{
		try (TableauServer server = new TableauServer("admin", "pw", "", "3.4"))
		{
			String workbookId = server.workbook("Sales", null, server.getUserId(), "Sales.twb", "<workbook/>".getBytes(StandardCharsets.UTF_8));
			// view returns the view id; each view gets distinct bytes so every saved file can be
			// matched to its own view.
			String overview = server.view(workbookId, "Overview", new byte[] { (byte) 0x89, 'P', 'N', 'G', 1 });
			String byRegion = server.view(workbookId, "By Region", new byte[] { (byte) 0x89, 'P', 'N', 'G', 2 });
			// A view of another workbook, which must not show up among the views of Sales.
			server.view(server.workbook("Other", null, server.getUserId(), "Other.twb", new byte[0]), "Elsewhere", new byte[] { 3 });
			TableauServerConnectionRest tableau = new TableauServerConnectionRest(server.getUrl(), true);
			tableau.setCurrentUser(tableau.authenticate("admin", "pw", ""));
			TableauBrowseWorkbook workbook = named(tableau.queryWorkbooks(null, null), "Sales");
			// A single try is enough because no failure is queued.
			assertTrue(tableau.downloadWorkbook(workbook, dir.toFile(), 1));
			// Each view's preview image is saved under the view's id beside the workbook.
			assertEquals(Map.of("Overview", overview, "By Region", byRegion), workbook.getViews());
			// The preview file is named by the view id and saved in the folder the workbook was
			// downloaded to.
			assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', 1 }, Files.readAllBytes(dir.resolve(overview)));
			assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', 2 }, Files.readAllBytes(dir.resolve(byRegion)));
			// No 404 is logged, so no preview request missed.
			assertFalse(log.toString().contains("404"), log.toString());
		}
	}
}
