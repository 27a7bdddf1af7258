package MITI.util.log;

import java.io.PrintStream;

import MITI.server.services.common.LogEvent;

/**
 * The logger of the current thread. A thread with none set logs to the console. Levels run from
 * 1 (fatal) to 6 (debug); an event is written when its level is at or below the threshold.
 */
public class MIRLogger
{
	public static final int FATAL = 1, ERROR = 2, WARNING = 3, STATUS = 4, INFO = 5, DEBUG = 6;

	private static final ThreadLocal<MIRLogger> CURRENT = new ThreadLocal<>();
	private static final MIRLogger CONSOLE = new MIRLogger(System.err, STATUS);

	private final PrintStream out;
	private int level;

	public MIRLogger(PrintStream out, int level)
	{
		this.out = out;
		this.level = level;
	}

	/** @return the calling thread's logger, the console logger when none is set */
	public static MIRLogger getLogger()
	{
		MIRLogger logger = CURRENT.get();
		return logger == null ? CONSOLE : logger;
	}

	public static void setLogger(MIRLogger logger)
	{
		CURRENT.set(logger);
	}

	public static void clear()
	{
		CURRENT.remove();
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	/** Changes the threshold for a stretch of work; the caller sets the old one back. */
	public void setLocalLevel(int level)
	{
		this.level = level;
	}

	public void log(LogEvent event)
	{
		if (event.getLevel() <= getLevel())
			write(event);
	}

	/** Writes an event that passed the threshold. */
	protected void write(LogEvent event)
	{
		synchronized (out)
		{
			out.println(event);
			if (event.getStackTrace() != null && !event.getStackTrace().isEmpty() && getLevel() >= DEBUG)
				out.println(event.getStackTrace());
			out.flush();
		}
	}
}
