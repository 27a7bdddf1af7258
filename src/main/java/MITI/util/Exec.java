package MITI.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses the Miscellaneous option text of a bridge, e.g. {@code -l -m 4G -p "C:\My Files" -j -Xms1G}.
 */
public class Exec
{
	/**
	 * Parses "-flag value -flag2 ..." into a map from each flag to its value:
	 * <ul>
	 * <li>a flag is a word that starts with '-' and a letter; the next word is its value unless it is
	 * a flag too, so a flag without a value maps to "" (present, not null);</li>
	 * <li>double or single quotes group words with spaces into one value and are removed
	 * ({@code -v var2='a b'} gives "var2=a b"); a backslash is a plain character (Windows paths);</li>
	 * <li>"-j" takes the rest of the text as it is (Java options, the last option);</li>
	 * <li>a flag given several times keeps every value, one a line;</li>
	 * <li>words that belong to no flag are joined with a space under the key "".</li>
	 * </ul>
	 * A null or empty text gives an empty map. The map can be changed and keeps the text's order.
	 */
	public static Map<String, String> getMiscellaneousArguments(String text)
	{
		Map<String, String> result = new LinkedHashMap<>();
		if (text == null)
			return result;
		StringBuilder free = new StringBuilder();
		String flag = null;
		int i = 0, n = text.length();
		while (true)
		{
			while (i < n && Character.isWhitespace(text.charAt(i)))
				i++;
			if (i >= n)
				break;
			int start = i;
			StringBuilder word = new StringBuilder();
			char quote = 0;
			for (; i < n && (quote != 0 || !Character.isWhitespace(text.charAt(i))); i++)
			{
				char c = text.charAt(i);
				if (quote == 0 && (c == '"' || c == '\''))
					quote = c;
				else if (c == quote)
					quote = 0;
				else
					word.append(c);
			}
			boolean isFlag = text.charAt(start) == '-' && start + 1 < n && Character.isLetter(text.charAt(start + 1));
			if (isFlag)
			{
				if (flag != null)
					put(result, flag, "");
				flag = word.toString();
				if ("-j".equals(flag))
				{
					put(result, flag, text.substring(i).trim());
					flag = null;
					break;
				}
			}
			else if (flag != null)
			{
				put(result, flag, word.toString());
				flag = null;
			}
			else
			{
				if (free.length() > 0)
					free.append(' ');
				free.append(word);
			}
		}
		if (flag != null)
			put(result, flag, "");
		if (free.length() > 0)
			result.put("", free.toString());
		return result;
	}

	/** The same parse as {@link #getMiscellaneousArguments(String)}. */
	public static Map<String, String> getArguments(String text)
	{
		return getMiscellaneousArguments(text);
	}

	private static void put(Map<String, String> map, String key, String value)
	{
		String old = map.get(key);
		map.put(key, old == null ? value : old + "\n" + value);
	}
}
