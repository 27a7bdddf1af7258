/*
 * Forwards log4j events to the bridge's logger as debug-message events that carry the rendered
 * text and any throwable, with the level mapped to the nearest lower logger level.
 */
package MITI.bridges.Denodo.Import;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * A log4j appender that forwards the events logged through log4j (by the Denodo driver) to the
 * bridge's logger, at the matching level.
 */
public class Log4jAppender extends AppenderSkeleton
{
	private final MIRLogger logger;

	public Log4jAppender(MIRLogger logger)
	{
		this.logger = logger;
	}

	@Override
	protected void append(LoggingEvent event)
	{
		ThrowableInformation information = event.getThrowableInformation();
		LogEvent logEvent = BLIB.DBG_DEBUG.generateLogEvent(information == null ? null : information.getThrowable(), event.getRenderedMessage());
		int level = event.getLevel().toInt();
		// The thresholds are checked from the highest down, so a level between two log4j levels
		// takes the lower one; TRACE, which is below INFO, becomes DEBUG.
		logEvent.setLevel(level >= Level.FATAL_INT ? MIRLogger.FATAL : level >= Level.ERROR_INT ? MIRLogger.ERROR
			: level >= Level.WARN_INT ? MIRLogger.WARNING : level >= Level.INFO_INT ? MIRLogger.INFO : MIRLogger.DEBUG);
		logger.log(logEvent);
	}

	@Override
	public void close()
	{
	}

	@Override
	public boolean requiresLayout()
	{
		// Only the rendered message is used, so no layout is needed.
		return false;
	}
}
