/*
 * Checks, by equals on each item, whether a string array holds a value.
 */
package MITI.bridges.file.common.utils;

public class ArrayUtils
{
	private ArrayUtils()
	{
	}

	public static boolean stringArrayContains(String value, String[] array)
	{
		for (String item : array)
			if (item.equals(value))
				return true;
		return false;
	}
}
