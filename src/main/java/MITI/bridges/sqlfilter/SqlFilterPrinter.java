package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Prints a parsed name filter as a SQL condition on one column, for callers that append it to a
 * query that already has a WHERE clause: " AND (c IN ('D') OR c LIKE 'A%') AND c NOT LIKE '%SYS'".
 * An empty filter prints "". Names are written as SQL string literals, quotes doubled.
 */
public class SqlFilterPrinter
{
	/** The kind of object whose names the filter selects. */
	public enum TargetType
	{
		Schema, Table, Procedure, Package
	}

	/** A LIKE pattern of the filter, with the regular expression that matches the same names. */
	public static class LikeName
	{
		private final String condition;
		private final Pattern regex;

		LikeName(String condition, boolean caseSensitive)
		{
			this.condition = condition;
			StringBuilder re = new StringBuilder();
			for (char c : condition.toCharArray())
			{
				if (c == '%')
					re.append(".*");
				else if (c == '_')
					re.append('.');
				else
					re.append(Pattern.quote(String.valueOf(c)));
			}
			this.regex = Pattern.compile(re.toString(),
					Pattern.DOTALL | (caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
		}

		/** @return the LIKE pattern as the user wrote it */
		public String getCondition()
		{
			return condition;
		}

		public boolean matches(String name)
		{
			return regex.matcher(name).matches();
		}
	}

	protected final TargetType type;
	/** False when the database compares names without regard to case. */
	protected final boolean caseSensitive;
	protected final List<String> fullNames;
	protected final List<String> fullNamesNot;
	protected final List<LikeName> likeNames;
	protected final List<LikeName> likeNamesNot;

	public SqlFilterPrinter(SqlFilterParser parser, TargetType type)
	{
		this(parser, type, true);
	}

	public SqlFilterPrinter(SqlFilterParser parser, TargetType type, boolean caseSensitive)
	{
		this.type = type;
		this.caseSensitive = caseSensitive;
		fullNames = new ArrayList<String>(parser.fullNames);
		fullNamesNot = new ArrayList<String>(parser.fullNamesNot);
		likeNames = toLikeNames(parser.likeNames);
		likeNamesNot = toLikeNames(parser.likeNamesNot);
	}

	private List<LikeName> toLikeNames(List<String> patterns)
	{
		List<LikeName> result = new ArrayList<LikeName>();
		for (String pattern : patterns)
			result.add(new LikeName(pattern, caseSensitive));
		return result;
	}

	/** @return " AND ..." conditions on the column, or "" when the filter is empty */
	public String getSQLFilter(String alias)
	{
		String column = caseSensitive ? alias : "UPPER(" + alias + ")";
		StringBuilder sql = new StringBuilder();

		List<String> included = new ArrayList<String>();
		if (!fullNames.isEmpty())
			included.add(column + (fullNames.size() == 1 ? " = " + literal(fullNames.get(0)) : " IN (" + literals(fullNames) + ")"));
		for (LikeName like : likeNames)
			included.add(column + " LIKE " + literal(like.getCondition()));
		if (!included.isEmpty())
			sql.append(" AND (").append(String.join(" OR ", included)).append(")");

		if (!fullNamesNot.isEmpty())
			sql.append(" AND ").append(column).append(fullNamesNot.size() == 1 ? " <> " + literal(fullNamesNot.get(0)) : " NOT IN (" + literals(fullNamesNot) + ")");
		for (LikeName like : likeNamesNot)
			sql.append(" AND ").append(column).append(" NOT LIKE ").append(literal(like.getCondition()));
		return sql.toString();
	}

	/** @return the name as a SQL string literal, upper case when names are not case sensitive */
	protected String literal(String name)
	{
		String text = caseSensitive ? name : name.toUpperCase(Locale.ROOT);
		return "'" + text.replace("'", "''") + "'";
	}

	private String literals(List<String> names)
	{
		List<String> result = new ArrayList<String>();
		for (String name : names)
			result.add(literal(name));
		return String.join(", ", result);
	}
}
