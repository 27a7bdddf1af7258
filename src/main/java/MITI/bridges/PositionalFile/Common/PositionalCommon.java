package MITI.bridges.PositionalFile.Common;

import java.util.List;

/** The fixed width file definition format: a header line, then a line per column, comma separated. */
public class PositionalCommon
{
	/** The header's five names, lower case. */
	public static final List<String> header = List.of("column name", "offset", "width", "data type", "comment");

	private PositionalCommon()
	{
	}

	/** @return the line's comma separated values, empty ones included */
	public static String[] stringTokenizer(String line)
	{
		return line == null ? null : line.split(",", -1);
	}
}
