package MITI.util.text;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicLong;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

/**
 * A message: an id, a text with {0}..{n} placeholders and a level. The placeholders are replaced
 * plainly, so a text quotes them as '{0}' and the quotes stay.
 */
public class MessageLiteral
{
	/** Message levels, most severe first; the number is the logger's level scale. */
	public enum MessageLevel
	{
		FATAL(1), ERROR(2), WARNING(3), STATUS(4), INFO(5), DEBUG(6);

		private final int value;

		MessageLevel(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}
	}

	private static final AtomicLong SEQUENCE = new AtomicLong();

	private final String id;
	private final TextLiteralCollection.TextLiteral text;
	private final MessageLevel level;

	public MessageLiteral(String id, TextLiteralCollection.TextLiteral text, MessageLevel level)
	{
		this.id = id;
		this.text = text;
		this.level = level;
	}

	public String getId()
	{
		return id;
	}

	public MessageLevel getLevel()
	{
		return level;
	}

	public TextLiteralCollection.TextLiteral getText()
	{
		return text;
	}

	/** Replaces each {n} by the n-th argument; a placeholder with no argument stays as it is. */
	public static String format(String pattern, Object... args)
	{
		if (pattern == null || args == null || args.length == 0)
			return pattern;
		StringBuilder result = new StringBuilder(pattern.length() + 32);
		int i = 0;
		while (i < pattern.length())
		{
			char c = pattern.charAt(i);
			int close = c == '{' ? pattern.indexOf('}', i) : -1;
			if (close > i + 1 && isDigits(pattern, i + 1, close))
			{
				int n = Integer.parseInt(pattern.substring(i + 1, close));
				if (n < args.length)
				{
					result.append(String.valueOf(args[n]));
					i = close + 1;
					continue;
				}
			}
			result.append(c);
			i++;
		}
		return result.toString();
	}

	private static boolean isDigits(String s, int from, int to)
	{
		for (int i = from; i < to; i++)
			if (!Character.isDigit(s.charAt(i)))
				return false;
		return to - from < 6;
	}

	public String getMessage(Object... args)
	{
		return format(text.getText(), args);
	}

	/** Builds the event of this message without logging it. */
	public LogEvent generateLogEvent(Throwable throwable, Object... args)
	{
		LogEvent event = new LogEvent();
		event.setCode(id);
		event.setLevel(level.getValue());
		event.setText(getMessage(args));
		event.setSequenceNumber(SEQUENCE.incrementAndGet());
		event.setThreadId(Thread.currentThread().getName());
		event.setTime(System.currentTimeMillis());
		if (throwable != null)
		{
			StringWriter trace = new StringWriter();
			throwable.printStackTrace(new PrintWriter(trace));
			event.setStackTrace(trace.toString());
		}
		return event;
	}

	public void log(Object... args)
	{
		log(MIRLogger.getLogger(), (Throwable) null, args);
	}

	public void log(MIRLogger logger, Object... args)
	{
		log(logger, (Throwable) null, args);
	}

	public void log(Throwable throwable, Object... args)
	{
		log(MIRLogger.getLogger(), throwable, args);
	}

	public void log(MIRLogger logger, Throwable throwable, Object... args)
	{
		if (logger == null)
			logger = MIRLogger.getLogger();
		if (level.getValue() <= logger.getLevel())
			logger.log(generateLogEvent(throwable, args));
	}

	@Override
	public String toString()
	{
		return id + " " + text.getText();
	}
}
