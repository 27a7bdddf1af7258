/*
 * Checks how a semicolon-separated name filter is parsed into a SQL condition on a column, and how
 * the same filter accepts or rejects single names. Each test builds a parser from the filter text
 * and gives it to a printer, which either prints the condition for a column expression or tests
 * one name.
 */
package MITI.bridges.sqlfilter;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import MITI.bridges.sqlfilter.SqlFilterPrinter.TargetType;

class SqlFilterTest
{
	private static String sql(String filter, String alias)
	{
		return new SqlFilterPrinter(new SqlFilterParser(filter), TargetType.Schema).getSQLFilter(alias);
	}

	private static JdbcSqlFilterPrinter printer(String filter, boolean caseSensitive)
	{
		return new JdbcSqlFilterPrinter(new SqlFilterParser(filter), TargetType.Table, caseSensitive);
	}

	@Test
	void printsListsWildcardsAndExclusions()
	{
		// Exact names are gathered into one IN list ahead of the LIKE patterns, and exclusions
		// follow as separate AND terms, exact names before patterns; a lower-case not also
		// excludes, and blanks and an empty last item are dropped.
		assertEquals(" AND (s.name IN ('D', 'E') OR s.name LIKE 'A%' OR s.name LIKE '%B' OR s.name LIKE 'C_')"
				+ " AND s.name <> 'X' AND s.name NOT LIKE '%SYS' AND s.name NOT LIKE 'SYS%'",
				sql("A%; %B; D ;E; C_; NOT %SYS; not 'SYS%'; NOT X;", "s.name"));
		assertEquals(" AND (c = 'D')", sql("D", "c"));
		assertEquals(" AND c NOT IN ('X', 'Y')", sql("NOT X; NOT Y", "c"));
		// NOTE starts with NOT but is read as a name, so only a separate NOT word marks an
		// exclusion.
		assertEquals(" AND (c = 'NOTE')", sql("NOTE", "c"));
		assertEquals("", sql("", "c"));
		assertEquals("", sql(" ; ", "c"));
		assertEquals("", sql(null, "c"));
		// a qualified name is one name: the dot is neither a separator nor a wildcard
		assertEquals(" AND (c = 'sales.orders')", sql("sales.orders", "c"));
	}

	@Test
	void quotesNamesAsSqlLiterals()
	{
		// Quotes keep a space or semicolon inside one name, and a quote inside a name is doubled
		// in the printed literal.
		assertEquals(" AND (c IN ('O''Brien', 'it''s;x') OR c LIKE 'two wo%')",
				sql("'two wo%'; O'Brien; 'it''s;x'", "c"));
		assertEquals(" AND (c = 'a'' OR ''1''=''1')", sql("'a'' OR ''1''=''1'", "c"));
	}

	@Test
	void testsNamesAgainstTheFilter()
	{
		JdbcSqlFilterPrinter p = printer("A%; D; sales.orders; 'two wo%'; NOT %SYS; NOT ABC", true);
		assertTrue(p.isPrinted("Alpha"));
		assertTrue(p.isPrinted("D"));
		assertTrue(p.isPrinted("sales.orders"));
		assertTrue(p.isPrinted("two words"));
		assertFalse(p.isPrinted("salesXorders"));
		assertFalse(p.isPrinted("Dx"));
		assertFalse(p.isPrinted("ASYS"));
		assertFalse(p.isPrinted("ABC"));
		assertFalse(p.isPrinted("alpha"));

		JdbcSqlFilterPrinter exclusionsOnly = printer("NOT %def; NOT 'x_y'", true);
		assertTrue(exclusionsOnly.isPrinted("Beta"));
		assertFalse(exclusionsOnly.isPrinted("Abcdef"));
		// The underscore of x_y matches any one character, so x1y is excluded; with no inclusions
		// every name that is not excluded passes.
		assertFalse(exclusionsOnly.isPrinted("x1y"));
		assertTrue(printer("", true).isPrinted("anything"));
	}

	@Test
	void ignoresCaseWhenNotCaseSensitive()
	{
		JdbcSqlFilterPrinter p = printer("abc; d%; NOT dx%", false);
		// Without case sensitivity the column is wrapped in UPPER and the names are upper-cased,
		// and single names are matched the same way.
		assertEquals(" AND (UPPER(t) = 'ABC' OR UPPER(t) LIKE 'D%') AND UPPER(t) NOT LIKE 'DX%'", p.getSQLFilter("t"));
		assertTrue(p.isPrinted("ABC"));
		assertTrue(p.isPrinted("Delta"));
		assertFalse(p.isPrinted("DXY"));
	}
}
