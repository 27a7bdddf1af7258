package MITI.dataquality;

import java.util.Date;

/**
 * Samples values of JSON data: without a sample set by the caller, the values are written as a
 * JSON array of strings.
 */
public class JsonDataSampler extends TextDataSampler
{
	public JsonDataSampler(int rowCount, Date date)
	{
		super(rowCount, date);
	}

	@Override
	protected String formatValues()
	{
		StringBuilder text = new StringBuilder("[");
		for (String[] row : rows)
			for (String value : row)
				text.append(text.length() > 1 ? ", " : "").append(quote(value));
		return text.append(']').toString();
	}

	private static String quote(String value)
	{
		if (value == null)
			return "null";
		return '"' + escapeControl(value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")) + '"';
	}

	private static String escapeControl(String value)
	{
		StringBuilder text = new StringBuilder();
		for (char c : value.toCharArray())
			text.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return text.toString();
	}
}
