/*
 * Submits a succeeding and a failing SimpleTask to a two-thread pool. It checks that each task
 * runs with the submitter's user session and logger, and that results and exceptions come back
 * both through the Future and through the task's own state.
 */
package MITI.util.thread;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

import MITI.MIRException;
import MITI.server.services.common.SessionHandle;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

class SimpleThreadPoolTest
{
	private static final TextLiteralCollection TEXTS = new TextLiteralCollection("SimpleThreadPoolTest") {};
	/**
	 * The message carries code TEST_S0001 at STATUS level and substitutes its argument into {0}.
	 */
	private static final MessageLiteral MSG_DONE = new MessageLiteral("TEST_S0001",
		TEXTS.new TextLiteral("msg_done", "Table '{0}' described."), MessageLiteral.MessageLevel.STATUS);

	@Test
	void tasksRunWithTheCallersLoggerAndReturnResultsAndErrors() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The INFO level lets the status message that the task logs reach the output.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(out, true, "UTF-8"), MIRLogger.INFO));
		SessionHandle session = new SessionHandle();
		SessionHandle.setUserSession(session);
		SimpleThreadPool pool = new SimpleThreadPool("test", 2);
		try
		{
			SimpleTask<SessionHandle> ok = new SimpleTask<SessionHandle>()
			{
				@Override
				protected SessionHandle internalCall()
				{
					MSG_DONE.log("T1");
					// Returning the session from the worker thread shows that the task sees the
					// caller's session.
					return SessionHandle.getUserSession();
				}
			};
			SimpleTask<Boolean> failing = new SimpleTask<Boolean>()
			{
				@Override
				protected Boolean internalCall() throws MIRException
				{
					throw new MIRException("no such table");
				}
			};
			Future<SessionHandle> result = pool.submit(ok);
			Future<Boolean> error = pool.submit(failing);

			assertSame(session, result.get());
			assertTrue(ok.isSuccessful());
			// The Future wraps the task's exception, and the task keeps the same exception object.
			ExecutionException e = assertThrows(ExecutionException.class, error::get);
			assertEquals("no such table", e.getCause().getMessage());
			assertSame(e.getCause(), failing.getException());
			assertFalse(failing.isSuccessful());
		}
		finally
		{
			// Closing the pool and clearing the logger and session leaves no shared state behind;
			// the output is read only after that.
			pool.close();
			MIRLogger.clear();
			SessionHandle.clear();
		}
		assertTrue(out.toString("UTF-8").contains("TEST_S0001 Table 'T1' described."), out.toString("UTF-8"));
	}
}
