package MITI.ddl.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replaces the shell parameter references that a LiteralMatcher finds in a script text by the
 * values given for their names; a reference to a name without a value stays as it is.
 */
public class ShellParameters
{
	private final String text;
	private final LiteralMatcher matcher;
	private final Map<String, String> values;
	private final Map<String, String> substitutions = new LinkedHashMap<String, String>();

	public ShellParameters(String text, LiteralMatcher matcher, Map<String, String> values)
	{
		this.text = text;
		this.matcher = matcher;
		this.values = values;
	}

	/** @return the text with the references replaced */
	public String processShellParameters()
	{
		StringBuilder result = new StringBuilder();
		int last = 0;
		for (LiteralMatcher.Match match : matcher.getMatches())
		{
			String value = values.get(match.name);
			if (value == null)
				continue;
			result.append(text, last, match.start).append(value);
			substitutions.put(text.substring(match.start, match.end), value);
			last = match.end;
		}
		return result.append(text.substring(last)).toString();
	}

	/** @return each reference replaced, with its value */
	public Map<String, String> getSubstitutions()
	{
		return substitutions;
	}
}
