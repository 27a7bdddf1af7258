/*
 * Starts an in-process LogServer and drives it through a LogRest client bound to the server's URL.
 * Events for operation 7 are logged in two batches and one event goes to operation 8. The test
 * then checks counting, paging, lookup of an event's position, polling for newer events, operation
 * status and purging. The second test closes the server before calling it, so the client's call
 * must fail.
 */
package MITI.server.services.log;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;

import org.junit.jupiter.api.Test;

import MITI.server.services.common.LogEvent;
import MITI.server.services.log.rest.LogRest;
import MITI.server.services.log.server.LogServer;

class LogRestTest
{
	private static LogEvent event(String code, String text, long time)
	{
		LogEvent event = new LogEvent();
		event.setCode(code);
		event.setLevel(4);
		event.setText(text);
		event.setStackTrace("");
		event.setThreadId("main");
		event.setTime(time);
		return event;
	}

	@Test
	void logsPagesPollsAndPurgesTheEventsOfAnOperation() throws Exception
	{
		try (LogServer server = new LogServer())
		{
			LogRest log = new LogRest(server.getUrl());
			int operation = 7;
			// The texts hold an ampersand, quotes and angle brackets to check that they come back
			// unchanged.
			log.logEvents(null, operation, new LogEvent[] { event("OP_S0001", "Import of 'a & b' started.", 1000), event("OP_S0002", "Reading <tables>.", 2000) });
			log.logEvents(null, operation, new LogEvent[] { event("OP_S0003", "Done.", 3000) });
			log.logEvents(null, 8, new LogEvent[] { event("OTHER", "Another operation.", 1500) });
			// getOperationStatus later returns this status code.
			server.setStatusCode(operation, (short)2);

			assertEquals(3, log.getEventsCount(null, 1, operation));
			// Positions count from 1, so a page starting at 2 with room for 5 holds only the
			// events at positions 2 and 3.
			LogEvent[] page = log.getEventsPage(null, 1, operation, 2, 5);
			assertEquals(2, page.length);
			assertEquals("OP_S0002", page[0].getCode());
			assertEquals("Reading <tables>.", page[0].getText());
			assertEquals(2000, page[0].getTime());
			assertEquals("OP_S0003", page[1].getCode());
			assertEquals(3, log.getEventPosition(null, 1, operation, page[1].getSequenceNumber()));
			// A sequence number that matches no event gives position 0.
			assertEquals(0, log.getEventPosition(null, 1, operation, 999));

			// Polling after the second event's sequence number returns only the third event, even
			// with room for 10.
			LogEvent[] next = log.getNextEvents(null, 1, operation, page[0].getSequenceNumber(), 10);
			assertEquals(1, next.length);
			assertEquals("Done.", next[0].getText());
			LogEvent first = log.getNextEvents(null, 1, operation, 0, 1)[0];
			assertEquals("Import of 'a & b' started.", first.getText());

			// Events up to eventTime are skipped, then the batch starts at fromEvent.
			OperationStatus status = log.getOperationStatus(null, 1, operation, 1000, 1, 1);
			assertEquals(operation, status.getOperationId());
			assertEquals(2, status.getStatusCode());
			// With eventTime 1000, the event at time 1000 is skipped; starting at 1 with a batch
			// of 1 gives OP_S0002, and OP_S0003 still remains, so more is reported.
			assertEquals(1, status.getLogEvents().length);
			assertEquals("OP_S0002", status.getLogEvents()[0].getCode());
			assertTrue(status.isThereMoreLogEvents());
			status = log.getOperationStatus(null, 1, operation, 0, 3, 10);
			assertEquals("OP_S0003", status.getLogEvents()[0].getCode());
			assertFalse(status.isThereMoreLogEvents());

			// Purging operation 7 leaves operation 8's event in place.
			log.purgeLogEvents(null, operation);
			assertEquals(0, log.getEventsCount(null, 1, operation));
			assertEquals(0, log.getOperationStatus(null, 1, operation, 0, 1, 10).getLogEvents().length);
			assertEquals(1, log.getEventsCount(null, 1, 8));
		}
	}

	@Test
	void aServerThatCannotBeReachedIsALogException() throws Exception
	{
		URL url;
		try (LogServer server = new LogServer())
		{
			url = server.getUrl();
		}
		// The try block has already closed the server, so its URL no longer answers, and the
		// client must report a LogException that keeps the underlying cause.
		LogException e = assertThrows(LogException.class, () -> new LogRest(url).getEventsCount(null, 1, 1));
		assertNotNull(e.getCause());
	}
}
