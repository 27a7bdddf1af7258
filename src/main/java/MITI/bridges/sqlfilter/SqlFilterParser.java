package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the name filter that the bridges' schema, table, procedure and package options describe:
 * names separated by semicolons, '%' and '_' wildcards as in SQL LIKE, a NOT prefix to exclude,
 * and single quotes around a name with special characters ('' inside them is one quote).
 * For example "A%; %B; D; NOT %SYS; NOT 'SYS%'". A null or blank text is an empty filter.
 */
public class SqlFilterParser
{
	final List<String> fullNames = new ArrayList<String>();
	final List<String> fullNamesNot = new ArrayList<String>();
	final List<String> likeNames = new ArrayList<String>();
	final List<String> likeNamesNot = new ArrayList<String>();

	public SqlFilterParser(String filterText)
	{
		String text = filterText == null ? "" : filterText;
		int pos = 0;
		while (pos < text.length())
		{
			pos = skipSpaces(text, pos);
			boolean not = false;
			if (text.regionMatches(true, pos, "NOT", 0, 3) && pos + 3 < text.length()
					&& (Character.isWhitespace(text.charAt(pos + 3)) || text.charAt(pos + 3) == '\''))
			{
				not = true;
				pos = skipSpaces(text, pos + 3);
			}
			StringBuilder name = new StringBuilder();
			if (pos < text.length() && text.charAt(pos) == '\'')
			{
				// quoted name: runs to the closing quote, '' stands for one quote
				for (pos++; pos < text.length(); pos++)
				{
					char c = text.charAt(pos);
					if (c == '\'')
					{
						if (pos + 1 < text.length() && text.charAt(pos + 1) == '\'')
							pos++;
						else
							break;
					}
					name.append(c);
				}
				int end = text.indexOf(';', pos);
				pos = end < 0 ? text.length() : end + 1;
				add(name.toString(), not);
			}
			else
			{
				int end = text.indexOf(';', pos);
				if (end < 0)
					end = text.length();
				add(text.substring(pos, end).trim(), not);
				pos = end + 1;
			}
		}
	}

	private static int skipSpaces(String text, int pos)
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
		return pos;
	}

	private void add(String name, boolean not)
	{
		if (name.isEmpty())
			return;
		boolean like = name.indexOf('%') >= 0 || name.indexOf('_') >= 0;
		if (like)
			(not ? likeNamesNot : likeNames).add(name);
		else
			(not ? fullNamesNot : fullNames).add(name);
	}
}
