package MITI.sdk;

import java.time.Instant;
import java.util.Date;

/**
 * A point in time, or none. Its text form (toString, and the form kept in model files) is the
 * ISO-8601 instant in UTC, e.g. 2024-05-01T10:15:30Z; an unset date is "".
 */
public class MIRDate
{
	private final Date date;

	public MIRDate(long millis)
	{
		date = new Date(millis);
	}

	public MIRDate(Date date)
	{
		this.date = date == null ? null : new Date(date.getTime());
	}

	/** Reads the ISO-8601 form or a number of milliseconds; null or "" gives an unset date. */
	public MIRDate(String text)
	{
		if (text == null || text.isEmpty())
			date = null;
		else if (text.matches("-?\\d+"))
			date = new Date(Long.parseLong(text));
		else
			date = Date.from(Instant.parse(text));
	}

	public static MIRDate getCurrentDate()
	{
		return new MIRDate(System.currentTimeMillis());
	}

	/** The date, or null when unset. */
	public Date get()
	{
		return date == null ? null : new Date(date.getTime());
	}

	public long getTime()
	{
		return date == null ? 0 : date.getTime();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof MIRDate && toString().equals(o.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	@Override
	public String toString()
	{
		return date == null ? "" : date.toInstant().toString();
	}
}
