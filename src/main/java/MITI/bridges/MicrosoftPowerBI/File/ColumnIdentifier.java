package MITI.bridges.MicrosoftPowerBI.File;

/**
 * The last fragment of a column identity, such as "Changed Type.{Amount,3}": the step "Changed
 * Type", the column "Amount" at position 3. A backslash escapes the next character.
 */
public class ColumnIdentifier
{
	private final String identifier;
	private String classifierName;
	private String featureName;
	private int position = -1;

	public ColumnIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public void parse()
	{
		int open = identifier.lastIndexOf(".{");
		if (open < 0 || !identifier.endsWith("}"))
		{
			classifierName = unescape(identifier);
			return;
		}
		classifierName = unescape(identifier.substring(0, open));
		String column = identifier.substring(open + 2, identifier.length() - 1);
		int comma = column.lastIndexOf(',');
		if (comma >= 0)
		{
			try
			{
				position = Integer.parseInt(column.substring(comma + 1).trim());
				column = column.substring(0, comma);
			}
			catch (NumberFormatException e)
			{
				// the comma belongs to the name
			}
		}
		featureName = unescape(column);
	}

	private static String unescape(String text)
	{
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length())
				c = text.charAt(++i);
			result.append(c);
		}
		return result.toString();
	}

	public String getClassifierName()
	{
		return classifierName;
	}

	public String getFeatureName()
	{
		return featureName;
	}

	/** @return the column's position, or -1 when the identity gives none */
	public int getPosition()
	{
		return position;
	}
}
