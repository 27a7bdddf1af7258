package MITI.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil
{
	/**
	 * @return the date that format reads from text, or null when it can't. The format may be shared
	 * by threads (SimpleDateFormat is not thread-safe), so it is used under its own lock.
	 */
	public static Date parseDate(String text, SimpleDateFormat format)
	{
		if (text == null)
			return null;
		synchronized (format)
		{
			try
			{
				return format.parse(text);
			}
			catch (ParseException e)
			{
				return null;
			}
		}
	}

	/** @return time (ms since 1970) as "yyyy-MM-dd HH:mm:ss", in UTC if utc, else in the local time zone */
	public static String formatSimpleDate(long time, boolean utc)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (utc)
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date(time));
	}
}
