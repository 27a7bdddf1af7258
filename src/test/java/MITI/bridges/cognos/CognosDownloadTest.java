/*
 * Downloads report and model specifications from a local Content Manager server that serves XML
 * files from a temporary folder. Download tasks run on a two-thread pool, and each task writes
 * into its own native cache file. Two of the four search paths name existing files, one of them
 * with an ampersand in its name. The third names a report that has no file, and the fourth has no
 * name predicate. The test expects the pool to report failure overall and the two existing
 * specifications to be copied unchanged and marked written. Each failing task must leave its cache
 * file unwritten and absent, with its failure logged.
 */
package MITI.bridges.cognos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.cognos.repository.common.CognosDriverPool;
import MITI.bridges.cognos.repository.common.tasks.CognosDownloadTask;
import MITI.bridges.cognos.server.ContentManager;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRDate;
import MITI.util.log.MIRLogger;

class CognosDownloadTest
{
	@Test
	void downloadsSpecificationsIntoTheCacheAndFailsWithoutAFile(@TempDir Path home) throws Exception
	{
		Path content = home.resolve("content");
		Files.createDirectories(content.resolve("Sales"));
		String report = "<report xmlns=\"http://developer.cognos.com/schemas/report/15.0/\"><queries/></report>";
		// The ampersand and the space in this name check that such characters survive the search
		// path's trip to the server.
		Files.write(content.resolve("Sales/Q1 & Q2.xml"), report.getBytes(StandardCharsets.UTF_8));
		Files.write(content.resolve("Sales/2024.xml"), "<project name=\"Sales\"/>".getBytes(StandardCharsets.UTF_8));
		// The cache resolves its files under this home, so the property is set before the cache is
		// built and cleared in finally, even when an assertion fails.
		System.setProperty(MIRSetup.HOME_VARIABLE, home.toString());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// try-with-resources closes the server when the test ends, whether it passes or not.
		try (ContentManager server = new ContentManager(content.toFile()))
		{
			MIMBCache cache = new MIMBCache("Cognos", "server", 1, 1);
			CognosDriverPool pool = new CognosDriverPool(server.getDispatcherUrl());
			String[] paths = { "/content/folder[@name='Sales']/report[@name='Q1 & Q2']", "/content/package[@name='Sales']/model[@name='2024']",
				"/content/folder[@name='Sales']/report[@name='Q3']", "/content/folder[@name='Sales']/report" };
			MIMBCacheResourceFile[] files = new MIMBCacheResourceFile[paths.length];
			CognosDownloadTask[] tasks = new CognosDownloadTask[paths.length];
			for (int i = 0; i < paths.length; i++)
			{
				// A distinct id per object keeps the tasks from sharing a file; all use the same
				// date and the xml extension.
				files[i] = cache.getNativeFile("object" + i, new MIRDate(1000L), "xml");
				tasks[i] = new CognosDownloadTask(paths[i], files[i], pool);
			}
			MIRLogger logger = new MIRLogger(new PrintStream(out, true, "UTF-8"), MIRLogger.INFO);

			// The result is false because some tasks fail, yet the checks below show that the
			// successful downloads were finished and written by the time it returns.
			assertFalse(new MIRThreadPoolManager("download", 2, logger).invokeTasks(List.of(tasks)));

			assertTrue(files[0].isWritten());
			assertEquals(report, new String(Files.readAllBytes(files[0].getFile().toPath()), StandardCharsets.UTF_8));
			assertTrue(files[1].isWritten());
			assertEquals("<project name=\"Sales\"/>", new String(Files.readAllBytes(files[1].getFile().toPath()), StandardCharsets.UTF_8));
			String log = out.toString("UTF-8");
			assertTrue(log.contains("Downloading the XML specification of '" + paths[0] + "'."), log);
			// Indexes 2 and 3 are the failing paths: the report with no file, and the path without
			// a name.
			for (int i = 2; i < paths.length; i++)
			{
				assertFalse(tasks[i].isSuccessful());
				assertFalse(files[i].isWritten());
				assertFalse(files[i].getFile().exists());
				assertTrue(log.contains("Cannot get the specification of '" + paths[i] + "'."), log);
			}
			// A malformed search path is the Content Manager's fault: the query fails.
			assertTrue(log.contains("The Content Manager query of '" + paths[3] + "' failed."), log);
		}
		finally
		{
			// Cleared so that later tests in the same JVM do not inherit this temporary home.
			System.clearProperty(MIRSetup.HOME_VARIABLE);
		}
	}
}
