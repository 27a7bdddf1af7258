package MITI.bridges.file.common.utils;

import java.util.regex.Pattern;

/** Paths with a file system prefix (file:/, hdfs://, s3a://, ...). */
public class SystemPathMatcher
{
	private static final Pattern systemPrefix = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:/.*");

	/**
	 * A path with its prefix: group 1 the scheme, 2 the slashes (and authority), 3 the folders,
	 * 4 the file name; "$3$4" is the path without its prefix, e.g. "data/in/sales.csv".
	 */
	public static final Pattern commonPathPattern = Pattern.compile("^([a-zA-Z][a-zA-Z0-9+.-]*:)(/+(?:[^/]*@[^/]*/)?)(.*/)?([^/]*)$");

	public static boolean startsWithSystemPrefix(String path)
	{
		return path != null && systemPrefix.matcher(path).matches() && !path.matches("^[a-zA-Z]:/.*");
	}
}
