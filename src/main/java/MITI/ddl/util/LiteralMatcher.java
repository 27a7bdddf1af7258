package MITI.ddl.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Finds the shell parameter references in a script text: a reference is an opening marker and a
 * closing one around a name (%X%, ${X}, &{X}), or an opening marker followed by a name ($X, &X,
 * &&X); a name is made of letters, digits and '_'. An escape pattern (e.g. "\$") is never part of
 * a reference. Quoted literals, given by escape pairs (opening quote, closing quote, escape
 * character), are searched on their own, so a reference never spans the edge of a literal.
 */
public class LiteralMatcher
{
	/** A reference: its place in the text and its name. */
	public static class Match
	{
		public final int start;
		public final int end;
		public final String name;

		Match(int start, int end, String name)
		{
			this.start = start;
			this.end = end;
			this.name = name;
		}
	}

	private final String text;
	private final List<String[]> patternPairs = new ArrayList<String[]>();
	private final List<String> escapePatterns = new ArrayList<String>();
	private final List<char[]> escapePairs = new ArrayList<char[]>();

	public LiteralMatcher(String text)
	{
		this.text = text;
	}

	/** @param close the closing marker, or null when the name ends the reference */
	public void addPatternPair(String open, String close)
	{
		for (String[] pair : patternPairs)
			if (pair[0].equals(open) && (close == null ? pair[1] == null : close.equals(pair[1])))
				return;
		patternPairs.add(new String[] {open, close});
		// the longest opening marker is tried first: "&&" before "&", "${" before "$"
		patternPairs.sort(Comparator.comparingInt((String[] pair) -> -pair[0].length()));
	}

	public void addEscapePattern(String pattern)
	{
		escapePatterns.add(pattern);
	}

	public void addEscapePair(char open, char close, char escape)
	{
		escapePairs.add(new char[] {open, close, escape});
	}

	/** The references in the text, in their order. */
	public List<Match> getMatches()
	{
		List<Match> matches = new ArrayList<Match>();
		int segment = 0;
		int i = 0;
		while (i < text.length())
		{
			char[] quote = quoteAt(i);
			if (quote == null)
			{
				i++;
				continue;
			}
			int end = literalEnd(quote, i + 1);
			find(segment, i, matches);
			find(i + 1, end, matches);
			segment = Math.min(end + 1, text.length());
			i = segment;
		}
		find(segment, text.length(), matches);
		return matches;
	}

	private char[] quoteAt(int i)
	{
		for (char[] pair : escapePairs)
			if (text.charAt(i) == pair[0])
				return pair;
		return null;
	}

	/** The index of the literal's closing quote, or the text's length when it is not closed. */
	private int literalEnd(char[] quote, int from)
	{
		for (int i = from; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == quote[2] && i + 1 < text.length() && (quote[2] != quote[1] || text.charAt(i + 1) == quote[1]))
				i++;
			else if (c == quote[1])
				return i;
		}
		return text.length();
	}

	private void find(int from, int to, List<Match> matches)
	{
		int i = from;
		next:
		while (i < to)
		{
			for (String escape : escapePatterns)
				if (text.startsWith(escape, i) && i + escape.length() <= to)
				{
					i += escape.length();
					continue next;
				}
			for (String[] pair : patternPairs)
			{
				if (!text.startsWith(pair[0], i))
					continue;
				int nameStart = i + pair[0].length();
				int nameEnd = nameStart;
				while (nameEnd < to && (Character.isLetterOrDigit(text.charAt(nameEnd)) || text.charAt(nameEnd) == '_'))
					nameEnd++;
				if (nameEnd == nameStart)
					continue;
				int end = nameEnd;
				if (pair[1] != null)
				{
					if (!text.startsWith(pair[1], nameEnd) || nameEnd + pair[1].length() > to)
						continue;
					end += pair[1].length();
				}
				matches.add(new Match(i, end, text.substring(nameStart, nameEnd)));
				i = end;
				continue next;
			}
			i++;
		}
	}
}
