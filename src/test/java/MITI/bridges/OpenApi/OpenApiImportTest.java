/*
 * Runs the OpenAPI import bridge end to end, either through BridgeHost.run with the interface
 * class and a command, or through JavaBridges.execute with command-line flags. Every test treats 0
 * as success and 1 as failure. Written models are read back with MIRMixManager and checked by
 * "type path" keys from JdbcTestSupport.objects. The STATUS-level logger is captured for each test
 * and serves as the failure message of most assertions. The validation property is cleared after
 * each test.
 */
package MITI.bridges.OpenApi;

import static MITI.bridges.jdbc4.JdbcTestSupport.objects;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/** The OpenAPI import (008) from the host stand-in and from the execution tool. */
class OpenApiImportTest
{
	/**
	 * The bridge class name passed to the execution tool with -c.
	 */
	static final String BRIDGE = "MITI.bridges.OpenApi.Import.MIROpenApiImport";
	/**
	 * The host takes the interface class, whose name is the bridge class name followed by
	 * "Interface".
	 */
	static final String INTERFACE = BRIDGE + "Interface";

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
		// System properties are JVM-wide, so the ADVANCED setting of one test would otherwise
		// carry into later tests.
		System.clearProperty("bridge.validation");
	}

	static String resource(String name) throws Exception
	{
		// The resource is turned into a file path through its URI, which works only while the
		// resources sit in a folder on disk.
		return new File(OpenApiImportTest.class.getResource("/openapi/" + name).toURI()).getPath();
	}


	@Test
	void swagger2FileImportsThroughTheHost() throws Exception
	{
		System.setProperty("bridge.validation", "ADVANCED");
		File models = dir.resolve("models").toFile();
		// The host's "run" command writes the model into the folder given after it; the log is the
		// failure message, so a nonzero exit shows why.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "File=" + resource("petstore-swagger2.json")), log.toString());
		// getModelFile finds the model file inside the output folder that the run filled.
		MIRModel model = MIRMixManager.readModel(MIRMixManager.getModelFile(models));
		assertEquals("Pet Store", model.getName());
		Map<String, MIRObject> objects = objects(model);
		// Tags are packages holding their operations, each with its parameters and responses.
		for (String path : new String[] { "MIRDesignPackage pet", "MIRDesignPackage store", "MIRDesignPackage pet/post/pet",
			"MIRAttribute pet/get/pet/{petId}/Parameters/petId", "MIRAttribute pet/get/pet/{petId}/Responses/404",
			"MIRClass Models/Pet", "MIRAttribute Models/Pet/status", "MIRAttribute Models/Category/name" })
			assertTrue(objects.containsKey(path), path + " in " + objects.keySet());
		// A $ref is typed by the class it points at.
		MIRAttribute category = (MIRAttribute) objects.get("MIRAttribute Models/Pet/category");
		assertEquals("Category", category.getType().getName());
		// The body parameter's schema is a $ref too, so it is typed by the Pet class.
		MIRAttribute body = (MIRAttribute) objects.get("MIRAttribute pet/post/pet/Parameters/body");
		assertEquals("Pet", body.getType().getName());
	}

	@Test
	void openApi3FileImportsFromTheTool() throws Exception
	{
		File out = dir.resolve("library.xml").toFile();
		// -c names the bridge, -x the command, -f the output file and each -o one option as
		// name=value.
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", "File=" + resource("library-openapi3.json")));
		MIRModel model = MIRMixManager.readModel(out);
		assertEquals("Library", model.getName());
		Map<String, MIRObject> objects = objects(model);
		// An operation without a tag, such as the delete on /books/{isbn}, falls into the
		// "default" package.
		for (String path : new String[] { "MIRDesignPackage books/get/books", "MIRAttribute books/get/books/Parameters/limit",
			"MIRDesignPackage default/delete/books/{isbn}", "MIRAttribute Models/Book/price", "MIRAttribute Models/Author/born" })
			assertTrue(objects.containsKey(path), path + " in " + objects.keySet());
		assertEquals("Author", ((MIRAttribute) objects.get("MIRAttribute Models/Book/author")).getType().getName());
	}

	@Test
	void pathLevelKeysAreNoOperationsAndSharedParametersReachEachOperation() throws Exception
	{
		File file = dir.resolve("items.json").toFile();
		// A path item that carries summary and parameters next to its get operation.
		java.nio.file.Files.writeString(file.toPath(), "{ \"openapi\": \"3.0.0\", \"info\": { \"title\": \"Items\", \"version\": \"1\" }, \"paths\": { \"/items/{id}\": {"
			+ " \"summary\": \"One item\", \"parameters\": [ { \"name\": \"id\", \"in\": \"path\", \"schema\": { \"type\": \"string\" } } ],"
			+ " \"get\": { \"responses\": { \"200\": { \"description\": \"ok\" } } } } } }");
		File out = dir.resolve("items.xml").toFile();
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", out.getPath(), "-o", "File=" + file), log.toString());
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// The parameter declared on the path item appears under the get operation's Parameters.
		assertTrue(objects.containsKey("MIRAttribute default/get/items/{id}/Parameters/id"), objects.keySet().toString());
		// Neither path-level key becomes an object of its own.
		assertFalse(objects.keySet().stream().anyMatch(path -> path.contains("summary") || path.contains("parameters/")), objects.keySet().toString());
	}

	@Test
	void eachFileProblemHasItsMessage() throws Exception
	{
		// The log buffer accumulates, so each check only needs the newest message to be present: a
		// missing file, a directory, no File option.
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-o", "File=" + dir.resolve("none.json")));
		assertTrue(log.toString().contains("The file does not exist."), log.toString());
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-o", "File=" + dir));
		assertTrue(log.toString().contains("The file is a directory."), log.toString());
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT"));
		assertTrue(log.toString().contains("Missing required bridge option 'File'."), log.toString());
		File broken = dir.resolve("broken.json").toFile();
		java.nio.file.Files.writeString(broken.toPath(), "{ \"swagger\": ");
		// Unparsable JSON only needs to make the run return 1; no message is checked.
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", dir.resolve("x.xml").toString(), "-o", "File=" + broken));

		// The host's "test" command succeeds on a valid file, while "browse" with a folder and "x"
		// returns 1.
		assertEquals(0, BridgeHost.run(INTERFACE, "test", "File=" + resource("library-openapi3.json")), log.toString());
		assertEquals(1, BridgeHost.run(INTERFACE, "browse", dir.toString(), "x", "File=" + resource("library-openapi3.json")));
	}
}
