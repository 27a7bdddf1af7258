/*
 * Runs the XML import bridge through JavaBridges.execute on resource files and checks its exit
 * code and the messages it logs. One test also reopens the written models with MIRMixManager to
 * follow a target column back to its source. start installs a logger that writes at STATUS level
 * into the per-test log buffer, and stop clears it after each test.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/** The rules and errors of the PowerCenter XML import that the repository import hands its exports to. */
class InformaticaXmlImportTest
{
	static final String BRIDGE = "MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImport";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void start()
	{
		// Autoflush is on so each logged line is already in the buffer when the assertions read
		// it.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void stop()
	{
		MIRLogger.clear();
	}

	static String resource(String name) throws Exception
	{
		// Going through the URI decodes escapes such as %20 in the path. A missing resource makes
		// getResource return null, so toURI throws a NullPointerException.
		return new File(InformaticaXmlImportTest.class.getResource("/Informatica/" + name).toURI()).getPath();
	}

	@Test
	void unsupportedTransformationsBrokenConnectorsAndMissingMappletsAreReported() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// Exit code 0 even though the file holds an unsupported type, a broken connector and a
		// missing mapplet: each is only logged, as the next three assertions check.
		assertEquals(0, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", models.getPath(), "-o", "File=" + resource("odd.xml")), log.toString());
		assertTrue(log.toString().contains("Unsupported transformation type 'Sequence Generator'. Using 'undefined' type instead."), log.toString());
		assertTrue(log.toString().contains("Cannot find connector reference to 'NO_SUCH\\X'."), log.toString());
		assertTrue(log.toString().contains("Corrupted mapplet 'MPLT_GONE' definition."), log.toString());
		MIRMixManager mixManager = new MIRMixManager(models);
		MIRFolder folder = (MIRFolder) mixManager.loadDirectoryStructure().getFolderContent("Misc");
		// a target missing from the export gets the columns its connectors name
		for (MIRTransformation writer : ((MITI.sdk.MIRDiModel) mixManager.loadModel((MIRDiDesignContent) folder.getFolderContent("m_seq"))).getTransformations())
			if (writer.getName().equals("T_IDS"))
			{
				// The first classifier map's destination is the data set the writer fills; its ID
				// column is then followed one map back to its source.
				MIRFeature id = writer.getClassifierMaps().first().getDestinationClassifier().getFeature("ID");
				assertEquals("NEXTVAL", id.getDestinationOfFeatureMap().getSourceFeatures().first().getName());
				return;
			}
		fail("no writer");
	}

	@Test
	void aFileOtherThanAnExportOrAMissingParameterFolderFails() throws Exception
	{
		String models = dir.resolve("models").toString();
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", models, "-o", "File=" + resource("repository/repository.properties")));
		assertTrue(log.toString().contains("is not Informatica PowerCenter XML"), log.toString());
		// The log buffer still holds the first run's messages, so this check and the earlier one
		// search the text of both runs.
		assertEquals(1, JavaBridges.execute("-c", BRIDGE, "-x", "IMPORT", "-f", models, "-o", "File=" + resource("odd.xml"),
			"-o", "Parameter files directory=" + dir.resolve("none")));
		assertTrue(log.toString().contains("Parameter files directory does not exist: '" + dir.resolve("none") + "'"), log.toString());
	}
}
