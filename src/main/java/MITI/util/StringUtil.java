/*
 * Joins strings with a separator, ", " for arrays and the given one for lists.
 */
package MITI.util;

import java.util.List;

public class StringUtil
{
	/** @return the strings separated by ", " */
	public static String join(String[] strings)
	{
		return String.join(", ", strings);
	}

	public static String join(List<String> strings, String separator)
	{
		return String.join(separator, strings);
	}
}
