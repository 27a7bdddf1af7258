package MITI.util;

/**
 * Splits a semicolon separated list, e.g. {@code 'Folder;1'/source/*;Folder\;2/target/t}. A backslash
 * makes the next character plain (and is dropped); a ';' inside single or double quotes doesn't split,
 * and the quotes stay in the token. Tokens are trimmed; "a;;b" gives "a", "" and "b".
 */
public class EscapedStringTokenizer
{
	private final String text;
	private int position = 0;

	public EscapedStringTokenizer(String text)
	{
		this.text = text == null ? "" : text;
	}

	/** @return the next token, or null when the text is used up */
	public String getNextToken()
	{
		if (position >= text.length())
			return null;
		StringBuilder token = new StringBuilder();
		char quote = 0;
		for (; position < text.length(); position++)
		{
			char c = text.charAt(position);
			if (c == '\\' && position + 1 < text.length())
				token.append(text.charAt(++position));
			else if (quote == 0 && c == ';')
			{
				position++;
				break;
			}
			else
			{
				if (quote == 0 && (c == '\'' || c == '"'))
					quote = c;
				else if (c == quote)
					quote = 0;
				token.append(c);
			}
		}
		return token.toString().trim();
	}
}
