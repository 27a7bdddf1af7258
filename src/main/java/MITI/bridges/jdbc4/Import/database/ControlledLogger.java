/*
 * Logs every event through the global logger and counts, per event code, those whose level exceeds
 * the logger's current level; showMessagesSummary later re-emits the counted events at level 3
 * with a count warning.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Logger with controlled messages suppression 
 *
 */
public class ControlledLogger
{
	/**
	 * Holds one entry per distinct code, compared ignoring case, with the first event seen and its
	 * count.
	 */
	private List<Map.Entry<LogEvent, Integer>> controlledMessages = Collections.synchronizedList(new ArrayList<Map.Entry<LogEvent, Integer>>());

	
	private boolean isSuppressedLevel(int level)
	{
        return level > MIRLogger.getLogger().getLevel();
	}
	
	
	public void showMessage(LogEvent event)
	{
		// every message is passed to the logger
		MIRLogger.getLogger().log(event);
		
		// only messages below the logger level are counted
		if (!isSuppressedLevel(event.getLevel()))
			return;
		
		// counting suppressed messages
		Map.Entry<LogEvent, Integer> repeated = null; 
		
		for (Map.Entry<LogEvent, Integer> entry : controlledMessages)
		{
			// Because codes match ignoring case, later events only raise the count, and the stored
			// event stays the first one.
			if (entry.getKey().getCode().equalsIgnoreCase(event.getCode()))
			{
				repeated = entry;
				break;
			}
		}
		
		if (repeated == null)
		{
			Map.Entry<LogEvent, Integer> newEntry = new AbstractMap.SimpleEntry<LogEvent, Integer>(event, 1);
			controlledMessages.add(newEntry);
		}
		else
		{
			int count = repeated.getValue();
			repeated.setValue(++count);
		}
	}


	/**
	 * show summary for suppressed messages
	 * 
	 */
	public void showMessagesSummary()
	{
		for (Map.Entry<LogEvent, Integer> entry : controlledMessages)
		{	
			LogEvent event = entry.getKey();
			
			// Entries at level 4 or below are skipped; the rest are logged again at level 3,
			// preceded by a warning only when counted more than once, e.g. a code seen 5 times
			// gives the warning with 5, then the event.
			if (event.getLevel() <= 4)
				continue;

			// This changes the stored event, so a second summary call skips it because 3 is not
			// above 4.
			event.setLevel(3);
			
			int count = entry.getValue();
			
			if (count > 1)
				MBI_JDBC4.WRN_SUPPRESSED_SUMMARY.log(entry.getValue());
			
			MIRLogger.getLogger().log(event);
		}
	}
}
