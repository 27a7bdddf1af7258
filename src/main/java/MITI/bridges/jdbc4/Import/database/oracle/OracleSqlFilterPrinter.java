/*
 * Lets a name filter hold regular expressions: the constructor moves REGEXP_LIKE items out of the
 * inherited like lists, getSQLFilter prints them as REGEXP_LIKE calls beside equality and LIKE
 * tests, and isPrinted applies the same lists to a name in Java.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A name filter that also takes Oracle regular expressions: an item "REGEXP_LIKE 'pattern'"
 * (or "NOT REGEXP_LIKE 'pattern'") prints as REGEXP_LIKE(column, 'pattern') and selects, in Java,
 * the names the expression finds.
 */
public class OracleSqlFilterPrinter extends JdbcSqlFilterPrinter {

	/**
	 * Matched case-insensitively against the whole trimmed item; the greedy group runs to the last
	 * quote.
	 */
	private static final Pattern REGEXP = Pattern.compile("(?i)REGEXP_LIKE\\s*'(.*)'");

	private final List<String> regexps = new ArrayList<String>();
	private final List<String> regexpsNot = new ArrayList<String>();

	public OracleSqlFilterPrinter(SqlFilterParser parser, TargetType type) {
		super(parser, type);
		take(likeNames, regexps);
		take(likeNamesNot, regexpsNot);
	}

	private static void take(List<LikeName> likes, List<String> patterns) {
		// Loops over a copy because matches are removed from likes inside the loop; a doubled
		// quote turns into one, so 'O''Neil' gives O'Neil.
		for (LikeName like : new ArrayList<LikeName>(likes)) {
			Matcher matcher = REGEXP.matcher(like.getCondition().trim());
			if (matcher.matches()) {
				patterns.add(matcher.group(1).replace("''", "'"));
				likes.remove(like);
			}
		}
	}

	@Override
	public String getSQLFilter(String alias) {
		List<String> included = new ArrayList<String>();
		for (String name : fullNames)
			included.add(alias + " = " + literal(name));
		for (LikeName like : likeNames)
			included.add(alias + " LIKE " + literal(like.getCondition()));
		for (String pattern : regexps)
			included.add("REGEXP_LIKE(" + alias + ", " + literal(pattern) + ")");
		StringBuilder sql = new StringBuilder();
		// Includes join with OR in one group and each exclusion adds its own AND; with every list
		// empty the result is the empty string.
		if (!included.isEmpty())
			sql.append(" AND (").append(String.join(" OR ", included)).append(")");
		for (String name : fullNamesNot)
			sql.append(" AND ").append(alias).append(" <> ").append(literal(name));
		for (LikeName like : likeNamesNot)
			sql.append(" AND ").append(alias).append(" NOT LIKE ").append(literal(like.getCondition()));
		for (String pattern : regexpsNot)
			sql.append(" AND NOT REGEXP_LIKE(").append(alias).append(", ").append(literal(pattern)).append(")");
		return sql.toString();
	}

	@Override
	public boolean isPrinted(String name) {
		List<String> noNames = new ArrayList<String>();
		List<LikeName> noLikes = new ArrayList<LikeName>();
		boolean any = !fullNames.isEmpty() || !likeNames.isEmpty();
		// && binds before ||: with no names or likes, the name starts included only if there are
		// no regexps either.
		boolean included = !any && regexps.isEmpty() || any && test(name, fullNames, noNames, likeNames, noLikes);
		for (String pattern : regexps)
			included |= Pattern.compile(pattern).matcher(name).find();
		if (!included || !test(name, noNames, fullNamesNot, noLikes, likeNamesNot))
			return false;
		for (String pattern : regexpsNot)
			if (Pattern.compile(pattern).matcher(name).find())
				return false;
		return true;
	}
}
