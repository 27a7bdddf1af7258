package MITI.bridges.sqlfilter;

import java.util.List;

/**
 * A filter printer that also tests names in Java, for names read through JDBC metadata or an API
 * rather than selected by SQL.
 */
public class JdbcSqlFilterPrinter extends SqlFilterPrinter
{
	public JdbcSqlFilterPrinter(SqlFilterParser parser, TargetType type)
	{
		super(parser, type);
	}

	public JdbcSqlFilterPrinter(SqlFilterParser parser, TargetType type, boolean caseSensitive)
	{
		super(parser, type, caseSensitive);
	}

	/** @return true when the name passes the whole filter; an empty filter passes every name */
	public boolean isPrinted(String name)
	{
		return test(name, fullNames, fullNamesNot, likeNames, likeNamesNot);
	}

	/**
	 * @return true when the name equals one of the names or matches one of the patterns (or both
	 *         lists are empty), and is none of the excluded names and matches no excluded pattern
	 */
	protected boolean test(String name, List<String> names, List<String> namesNot, List<LikeName> likes, List<LikeName> likesNot)
	{
		boolean included = names.isEmpty() && likes.isEmpty() || contains(names, name);
		for (int i = 0; !included && i < likes.size(); i++)
			included = likes.get(i).matches(name);
		if (!included || contains(namesNot, name))
			return false;
		for (LikeName like : likesNot)
			if (like.matches(name))
				return false;
		return true;
	}

	private boolean contains(List<String> names, String name)
	{
		for (String n : names)
			if (caseSensitive ? n.equals(name) : n.equalsIgnoreCase(name))
				return true;
		return false;
	}
}
