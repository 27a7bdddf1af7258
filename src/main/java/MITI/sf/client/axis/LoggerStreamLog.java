package MITI.sf.client.axis;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

/** Hands the lines a native bridge writes on to a bridge's logger. */
public class LoggerStreamLog
{
	private final MIRLogger logger;

	public LoggerStreamLog(MIRLogger logger)
	{
		this.logger = logger;
	}

	public void log(String line)
	{
		BLIB.DBG_DEBUG.log(logger, line);
	}
}
