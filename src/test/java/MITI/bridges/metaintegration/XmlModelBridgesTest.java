/*
 * Runs the XML model export and import bridges through BridgeHost, whose exit code the tests read
 * as 0 for success and 1 for failure. STATUS log output is captured for each test so that error
 * codes can be matched. Each test builds its model folders under its own temporary directory with
 * the model helper, so tests do not share files.
 */
package MITI.bridges.metaintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.BridgeRuntimeTest;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/** The XML model export and import bridges (044), run from the host stand-in. */
class XmlModelBridgesTest
{
	static final String EXPORT_INTERFACE = "MITI.bridges.metaintegration.xml.Export.MIRMetaIntegrationXmlExportInterface";
	static final String IMPORT_INTERFACE = "MITI.bridges.metaintegration.xml.Import.MIRMetaIntegrationXmlImportInterface";

	@TempDir
	Path dir;
	/**
	 * Holds the log of the current test; JUnit creates one instance per test method by default, so
	 * each test starts with an empty stream.
	 */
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

	/**
	 * Writes the sample model into the model file of the named subfolder and returns that folder,
	 * ready to pass as the bridge's model directory.
	 */
	private File model(String folder) throws Exception
	{
		File models = dir.resolve(folder).toFile();
		BridgeRuntimeTest.saveModel(MIRMixManager.getModelFile(models), true);
		return models;
	}

	@Test
	void exportWritesTheModelAtEachVerboseness() throws Exception
	{
		// Low without text removal moves the model file as it is.
		File low = model("low");
		File lowOut = dir.resolve("low.xml").toFile();
		// Read before the run, because a Low export moves the file and leaves no source to compare
		// with.
		String saved = Files.readString(MIRMixManager.getModelFile(low).toPath());
		assertEquals(0, BridgeHost.run(EXPORT_INTERFACE, "run", low.getPath(), "File=" + lowOut, "Verboseness Level=Low"));
		assertEquals(saved, Files.readString(lowOut.toPath()));
		assertFalse(MIRMixManager.getModelFile(low).exists());

		// High runs the exporter; text removal leaves out names and descriptions.
		File high = dir.resolve("high.xml").toFile();
		assertEquals(0, BridgeHost.run(EXPORT_INTERFACE, "run", model("high").getPath(), "File=" + high, "Verboseness Level=High",
			"Remove textual information=True"));
		String stripped = Files.readString(high.toPath());
		assertTrue(stripped.contains("MITI.sdk.MIRClass"), stripped);
		// None of the sample's names or descriptions may survive text removal, while the class
		// type name still appears.
		assertFalse(stripped.contains("ORDERS") || stripped.contains("All orders") || stripped.contains("Sales"), stripped);

		File custom = dir.resolve("custom.xml").toFile();
		assertEquals(0, BridgeHost.run(EXPORT_INTERFACE, "run", model("custom").getPath(), "File=" + custom, "Verboseness Level=Custom"));
		// A Custom export is still a readable model that keeps its name.
		assertEquals("Sales", MIRMixManager.readModel(custom).getName());
	}

	@Test
	void exportNeedsASingleModel() throws Exception
	{
		File empty = dir.resolve("empty").toFile();
		assertEquals(1, BridgeHost.run(EXPORT_INTERFACE, "run", empty.getPath(), "File=" + dir.resolve("x.xml"), "Verboseness Level=Low"));
		assertTrue(log.toString().contains("MBE_MIXML_F0003 No model to process"), log.toString());

		File multi = dir.resolve("multi").toFile();
		multi.mkdirs();
		// A bare root element in the multi-model file is enough for the bridge to see a multi
		// model and refuse it.
		Files.writeString(MIRMixManager.getMultiModelFile(multi).toPath(), "<MIRModelFile/>");
		assertEquals(1, BridgeHost.run(EXPORT_INTERFACE, "run", multi.getPath(), "File=" + dir.resolve("x.xml"), "Verboseness Level=Low"));
		assertTrue(log.toString().contains("MBE_MIXML_F0002 Cannot process a multi model"), log.toString());

		// The test command succeeds from its options alone, without a model folder, whereas browse
		// is refused.
		assertEquals(0, BridgeHost.run(EXPORT_INTERFACE, "test", "File=" + dir.resolve("x.xml"), "Verboseness Level=High"));
		assertEquals(1, BridgeHost.run(EXPORT_INTERFACE, "browse", multi.getPath(), "x"));
	}

	@Test
	void importWithoutValidationCopiesTheFile() throws Exception
	{
		File in = BridgeRuntimeTest.saveModel(dir.resolve("in.xml").toFile(), false);
		File models = dir.resolve("models").toFile();
		models.mkdirs();
		assertEquals(0, BridgeHost.run(IMPORT_INTERFACE, "run", models.getPath(), "File=" + in));
		// Compares raw bytes, so the import must write the input unchanged.
		assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(MIRMixManager.getModelFile(models).toPath()));
	}
}
