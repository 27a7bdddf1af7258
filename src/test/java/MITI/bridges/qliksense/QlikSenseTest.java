/*
 * Checks GetSheetObjectProperties over a JSON-RPC WebSocket to QlikEngineStandIn, which serves
 * sheet objects loaded from a JSON resource keyed by handle. One engine and one TyrusEndPoint are
 * started before all tests and shared by them. When the tests end, the endpoint is closed before
 * the server shuts down. Each request fills a SheetObject in place, and the tests then read its
 * name, dimensions and measures.
 */
package MITI.bridges.qliksense;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.glassfish.grizzly.http.server.HttpServer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import MITI.bridges.qliksense.Import.QlikSenseObject.SheetObject;
import MITI.bridges.qliksense.Import.WebSocketClient.TyrusEndPoint;
import MITI.bridges.qliksense.Import.WebSocketClient.WebSocketController;
import MITI.bridges.qliksense.Import.Wrappers.GetSheetObjectProperties;
import MITI.util.log.MIRLogger;
import qlik.engine.QlikEngineStandIn;

/** 040: GetProperties of sheet objects over the engine's JSON-RPC WebSocket (engine stand-in). */
class QlikSenseTest
{
	static HttpServer engine;
	static TyrusEndPoint endPoint;

	@BeforeAll
	static void startEngine() throws Exception
	{
		try (InputStreamReader reader = new InputStreamReader(
				QlikSenseTest.class.getResourceAsStream("/QlikSense/sheetobjects.json"), StandardCharsets.UTF_8))
		{
			// The resource maps handle strings to object definitions, and the keys are stored as
			// Long, so handles 3 and 4 below find their entries while 99 is expected to find none.
			for (Map.Entry<?, ?> e : ((Map<?, ?>) new JSONParser().parse(reader)).entrySet())
				QlikEngineStandIn.OBJECTS.put(Long.valueOf(e.getKey().toString()), (JSONObject) e.getValue());
		}
		engine = QlikEngineStandIn.start();
		// Connects to the port that the listener named qlik actually bound, under /app.
		endPoint = new TyrusEndPoint(new URI("ws://127.0.0.1:" + engine.getListener("qlik").getPort() + "/app"));
	}

	@AfterAll
	static void stopEngine() throws Exception
	{
		endPoint.close();
		engine.shutdownNow();
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
	}

	@Test
	void sheetObjectsAreFilledFromTheirProperties() throws Exception
	{
		WebSocketController controller = new WebSocketController(endPoint);
		SheetObject chart = new SheetObject();
		// The call returns -1 here too, just as in the error test, so the filled fields show
		// success rather than the return value.
		assertEquals(-1, controller.sendRequest(new GetSheetObjectProperties(3, chart)));
		assertEquals("Sales by region", chart.getName());
		assertEquals("master1", chart.extendsId);
		assertEquals("Count(Region) > 1", chart.calcCondition);
		assertEquals(Map.of("dimRegion", "1=1"), chart.dimensionIds);
		assertEquals(List.of("Country", "=Upper(City)"), chart.dimensionFieldExpresions);
		assertEquals(Map.of("msrSales", ""), chart.measureIds);
		assertEquals(List.of("Sum(Amount)"), chart.measureFieldExpressions);

		// A second request on the same session: a list object, read as a child (its title kept out).
		SheetObject filter = new SheetObject();
		filter.setName("filter1");
		// The extra true flag reads the object as a child, keeping the name set before the call
		// instead of the object's title.
		controller.sendRequest(new GetSheetObjectProperties(4, filter, true));
		assertEquals("filter1", filter.getName());
		assertEquals(List.of("Year"), filter.dimensionFieldExpresions);
		assertTrue(filter.measureIds.isEmpty());
	}

	@Test
	void anErrorReplyIsLoggedAndGivesMinusOne() throws Exception
	{
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
		SheetObject missing = new SheetObject();
		assertEquals(-1, new WebSocketController(endPoint).sendRequest(new GetSheetObjectProperties(99, missing)));
		assertTrue(log.toString().contains("Cannot get SheetObject properties : Message=Invalid handle"), log.toString());
		// Nothing is filled on error, so the name keeps the empty value of a new SheetObject.
		assertEquals("", missing.getName());
	}
}
