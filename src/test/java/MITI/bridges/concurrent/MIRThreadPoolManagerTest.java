/*
 * Checks that the thread pool runs every task it is given, returns false when any of them fails,
 * and routes what tasks log to the logger handed to it. The first test logs a message literal from
 * one task and throws from another. The second test subclasses DownloadTask. It shows that the
 * cache file is marked written only when download returns normally, and that displayErrorMessage
 * sees the exception download threw.
 */
package MITI.bridges.concurrent;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRDate;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

class MIRThreadPoolManagerTest
{
	/**
	 * The empty braces make an anonymous subclass of the collection; the message below fills {0}
	 * with its single argument and logs at status level.
	 */
	private static final TextLiteralCollection TEXTS = new TextLiteralCollection("MIRThreadPoolManagerTest") {};
	private static final MessageLiteral MSG_DONE = new MessageLiteral("TEST_S0001",
		TEXTS.new TextLiteral("msg_done", "Object '{0}' harvested."), MessageLiteral.MessageLevel.STATUS);

	@Test
	void runsTasksWithTheCallersLoggerAndReportsAFailingTask() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MIRLogger logger = new MIRLogger(new PrintStream(out, true, "UTF-8"), MIRLogger.INFO);
		Task ok = new Task()
		{
			@Override
			protected Boolean internalCall()
			{
				// Logged through the literal, not through a logger object, so the text reaches out
				// only if the pool routes a task's logging to the logger it was given.
				MSG_DONE.log("T1");
				return true;
			}
		};
		Task failing = new Task()
		{
			@Override
			protected Boolean internalCall() throws MIRException
			{
				throw new MIRException("no such object");
			}
		};

		// Two threads for two tasks; the result is false because one task threw, yet the flags
		// below show that both ran.
		assertFalse(new MIRThreadPoolManager("test", 2, logger).invokeTasks(List.of(ok, failing)));
		String log = out.toString("UTF-8");
		assertTrue(log.contains("Object 'T1' harvested."), log);
		assertTrue(log.contains("no such object"), log);
		assertTrue(ok.isSuccessful());
		assertFalse(failing.isSuccessful());
	}

	@Test
	void aDownloadTaskMarksItsFileWrittenOnlyWhenTheDownloadSucceeds(@TempDir Path home) throws Exception
	{
		System.setProperty(MIRSetup.HOME_VARIABLE, home.toString());
		try
		{
			// Caches resolve their files under the home set just above, so it must be set before
			// this line.
			MIMBCache cache = new MIMBCache("Cognos", "server", 10, 1);
			MIMBCacheResourceFile good = cache.getNativeFile("report1", new MIRDate(1000L), "xml");
			MIMBCacheResourceFile bad = cache.getNativeFile("report2", new MIRDate(1000L), "xml");
			StringBuilder errors = new StringBuilder();
			// As a local class, Download can read the effectively final good, bad and errors; it
			// compares resources by identity, so only the second task fails.
			class Download extends DownloadTask
			{
				Download(MIMBCacheResourceFile resource)
				{
					super(resource);
				}

				@Override
				public boolean download() throws Exception
				{
					if (nativeResource == bad)
						throw new MIRException("query failed");
					Files.write(nativeResource.getFile().toPath(), "<report/>".getBytes("UTF-8"));
					return true;
				}

				@Override
				public void displayErrorMessage()
				{
					// exception holds what download threw; collecting its message here lets the
					// test check it without reading the log.
					errors.append(exception.getMessage());
				}
			}

			// This test passes the global logger, since it checks the error through
			// displayErrorMessage rather than through log text.
			assertFalse(new MIRThreadPoolManager("download", 2, MIRLogger.getLogger()).invokeTasks(List.of(new Download(good), new Download(bad))));
			assertTrue(good.isWritten());
			assertFalse(bad.isWritten());
			assertEquals("query failed", errors.toString());
		}
		finally
		{
			System.clearProperty(MIRSetup.HOME_VARIABLE);
		}
	}
}
