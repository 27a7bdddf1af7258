/*
 * Drives the JavaBridges tool in process and BridgeHost, which runs a bridge in a child process,
 * on the XML model import bridge. saveModel writes the input model. captureLog routes the logger
 * into a byte buffer at INFO level before each test so assertions can search the text, and
 * clearLog removes that logger and the bridge.validation property afterwards. The assertions use
 * exit code 0 for success, 1 for a bridge-level failure and 2 for a rejected argument list. The
 * last test also calls the option parsing of JavaBridgeExec directly.
 */
package MITI.bridges.javabridge;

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
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.messages.MIRMetaIntegrationXml.MBE_MIXML;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/** The execution tool and the host stand-in, run on the XML model bridges of 044. */
public class BridgeRuntimeTest
{
	/**
	 * The bridge class passed to JavaBridges with "-c"; BridgeHost is given the same name with
	 * "Interface" appended.
	 */
	static final String IMPORT = "MITI.bridges.metaintegration.xml.Import.MIRMetaIntegrationXmlImport";
	static final String IMPORT_INTERFACE = IMPORT + "Interface";

	@TempDir
	Path dir;
	/**
	 * Collects everything logged during one test; assertions search its text, and the host test
	 * reads it line by line.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.INFO));
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
		// hostRunsTheBridgeInAChildProcess sets this property. Clearing it keeps it from reaching
		// later tests in the same JVM.
		System.clearProperty("bridge.validation");
	}

	/** Saves a model with one table and its column, or with the column's name left out. */
	public static File saveModel(File file, boolean named) throws Exception
	{
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("dbo");
		model.addDataPackage(schema);
		MIRClass table = new MIRClass();
		table.setName("ORDERS");
		table.setDescription("All orders");
		schema.addNamespaceElement(table);
		MIRAttribute column = new MIRAttribute();
		column.setName(named ? "ID" : "");
		table.addFeature(column);
		new MIRMixManager().writeFile(model, file);
		return file;
	}

	@Test
	void toolImportsAndValidatesTheModel() throws Exception
	{
		File in = saveModel(dir.resolve("in.xml").toFile(), true);
		File out = dir.resolve("out.xml").toFile();
		// "-v BASIC" validates the imported model, and "-o File=" gives the bridge its input
		// model.
		assertEquals(0, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", out.getPath(), "-v", "BASIC", "-o", "File=" + in));
		MIRStoreModel model = (MIRStoreModel) MIRMixManager.readModel(out);
		assertEquals("Sales", model.getName());
		assertTrue(Files.readString(out.toPath()).contains(">ORDERS<"));

		// The same settings read from an XML file.
		File settings = dir.resolve("run.xml").toFile();
		File out2 = dir.resolve("out2.xml").toFile();
		// The class, command, file and option elements carry the same values as "-c", "-x", "-f"
		// and "-o" above, and "-r" reads them from this file.
		Files.writeString(settings.toPath(), "<bridge><class>" + IMPORT + "</class><command>IMPORT</command><file>" + out2
			+ "</file><option id=\"File\">" + in + "</option></bridge>");
		assertEquals(0, JavaBridges.execute("-r", settings.getPath()));
		assertTrue(out2.isFile());

		// A column without a name fails BASIC validation and no model file is written.
		File invalid = saveModel(dir.resolve("invalid.xml").toFile(), false);
		File out3 = dir.resolve("out3.xml").toFile();
		// The empty column name gives exit code 1, and the output file must not be created.
		assertEquals(1, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", out3.getPath(), "-v", "BASIC", "-o", "File=" + invalid));
		assertFalse(out3.exists());
		assertTrue(log.toString().contains("The imported model is not valid."), log.toString());
	}

	@Test
	void toolRefusesWrongArgumentsAndOptions() throws Exception
	{
		// Each of these lists is refused with code 2: no arguments, an unknown command, BROWSE
		// without "-b", the "-rc" argument, and a missing "-x". This sets them apart from the
		// failures below, which return 1.
		assertEquals(2, JavaBridges.execute());
		assertEquals(2, JavaBridges.execute("-c", IMPORT, "-x", "DELETE", "-f", "x"));
		assertEquals(2, JavaBridges.execute("-c", IMPORT, "-x", "BROWSE", "-f", "x"));
		assertEquals(2, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-rc", "3"));
		assertEquals(2, JavaBridges.execute("-c", IMPORT, "-f", "x"));

		File out = dir.resolve("out.xml").toFile();
		// Without the File option the bridge run itself fails with 1, and the log names the
		// missing option.
		assertEquals(1, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", out.getPath()));
		assertTrue(log.toString().contains("Missing required bridge option 'File'."), log.toString());
		assertEquals(1, JavaBridges.execute("-c", IMPORT, "-x", "BROWSE", "-f", out.getPath(), "-b", "x"));
		assertTrue(log.toString().contains("does not support this operation browse"), log.toString());
		assertEquals(1, JavaBridges.execute("-c", "no.such.Bridge", "-x", "IMPORT"));
		assertTrue(log.toString().contains("Could not load java class 'no.such.Bridge'"), log.toString());

		// An enumerated option takes one of its values, in any case.
		BridgeOptions options = new BridgeOptions();
		// addOption accepts any text. getValue matches it against the enumeration ignoring case
		// and returns the declared spelling, so "high" reads back as "High".
		options.addOption(MBE_MIXML.BP_VERBOSENESS_LEVEL, "high");
		assertEquals("High", options.getValue(MBE_MIXML.BP_VERBOSENESS_LEVEL));
		// The unknown value is stored without error. The exception comes only when getValue reads
		// it.
		options.addOption(MBE_MIXML.BP_VERBOSENESS_LEVEL, "Medium");
		assertEquals("Invalid enumerated value 'Medium' for option 'Verboseness Level'",
			assertThrows(MITI.MIRException.class, () -> options.getValue(MBE_MIXML.BP_VERBOSENESS_LEVEL)).getMessage());
		// An option given no value reads as its default.
		assertFalse(options.getBooleanValue(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION));
		// The default is answered by getBooleanValue without the option being added, so hasOption
		// stays false.
		assertFalse(options.hasOption(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION));
	}

	@Test
	void hostRunsTheBridgeInAChildProcess() throws Exception
	{
		File in = saveModel(dir.resolve("in.xml").toFile(), true);
		System.setProperty("bridge.validation", "BASIC");
		// Raises the shared logger to DEBUG. The child's start line is looked up below, and
		// orElseThrow fails the test if that line was not logged.
		MIRLogger.getLogger().setLevel(MIRLogger.DEBUG);
		// The "run" command takes a result directory and then the options. getModelFile then finds
		// the model written there.
		assertEquals(0, BridgeHost.run(IMPORT_INTERFACE, "run", dir.resolve("result").toString(), "File=" + in));
		File model = MIRMixManager.getModelFile(dir.resolve("result").toFile());
		assertEquals("Sales", MIRMixManager.readModel(model).getName());
		// The options (passwords among them) reach the child in a settings file, not on its logged command line.
		String started = log.toString().lines().filter(line -> line.contains("JBDG_D0001")).findFirst().orElseThrow();
		assertFalse(started.contains("File="), started);

		// The child's failure comes back with its message.
		assertEquals(1, BridgeHost.run(IMPORT_INTERFACE, "test", "File=" + dir.resolve("missing.xml")));
		assertTrue(log.toString().contains("The file does not exist."), log.toString());
		// "browse" on this bridge also returns 1.
		assertEquals(1, BridgeHost.run(IMPORT_INTERFACE, "browse", dir.toString(), "x", "File=" + in));
	}

	@Test
	void miscellaneousSettingsAreParsed() throws Exception
	{
		MimbOptions options = new MimbOptions(new Parameters());
		// A single Miscellaneous string mixes memory, variable, pre-script, "-j" and "-D"
		// settings. The quoted "x y" keeps its space inside one value.
		options.setOptionValue("Miscellaneous", "-m 2G -v A=\"x y\" -prescript ../evil.sh -j -Dp=1 -Dq=2");
		File home = dir.toFile();
		// JavaBridgeExec is built while the bridge home points at the temp directory. The finally
		// block removes the property even when an assertion fails.
		System.setProperty("MODEL_BRIDGE_HOME", home.getPath());
		try
		{
			MITI.bridges.javabridgeinterface.JavaBridgeExec exec = new MITI.bridges.javabridgeinterface.JavaBridgeExec(MIRLogger.getLogger(), IMPORT,
				new MITI.bridges.javabridgeinterface.ClassPath(), new MITI.bridges.javabridgeinterface.BridgeEnvironment(MITI.bridges.mimb.MIRSetup.getDefault(), null));
			// Parses the Miscellaneous string into the exec's settings. javaTest then rejects the
			// pre-script path because it contains "..".
			exec.configureMiscellaneousOptions(options, MBE_MIXML.BP_MISCELLANEOUS);
			// The pre-script must not leave the bin folder.
			assertEquals("Script path should not contain '..' ", assertThrows(MITI.MIRException.class, () -> exec.javaTest(options)).getMessage());
		}
		finally
		{
			System.clearProperty("MODEL_BRIDGE_HOME");
		}
	}
}
