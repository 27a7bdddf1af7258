package MITI.bridges.file.flatfile.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A delimited file: its first rows (after the -delimited.top_rows_skip ones) hold one of the separators (, ; : tab | ctrl+A and the
 * -delimited.extra_separators of the Miscellaneous option) the same number of times each.
 */
public class FileFormatRecognizerCsv extends FileFormatRecognizer
{
	/** The rows sampled to find the separator. */
	public static final int SAMPLE_ROWS = 1000;
	private static final String[] SEPARATORS = { ",", ";", ":", "\t", "|", "\u0001" };

	@Override
	public boolean isSimilar(String filePath)
	{
		return SupportedExtensions.CSV.isExtensionOf(filePath);
	}

	@Override
	public boolean validateFormat(MetadataReader metadataReader)
	{
		String[] lines = metadataReader.readFirstLines(SAMPLE_ROWS + getTopRowsSkip());
		return lines != null && detectSeparator(Arrays.copyOfRange(lines, Math.min(getTopRowsSkip(), lines.length), lines.length)) != null;
	}

	/** The rows before the data, -delimited.top_rows_skip of the Miscellaneous option. */
	public int getTopRowsSkip()
	{
		try
		{
			return importOptions == null ? 0 : Integer.parseInt(importOptions.getMiscOptionsMap().getOrDefault("-delimited.top_rows_skip", "0").trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** The separators tried: the usual ones, then the extra ones of the Miscellaneous option. */
	public List<String> getSeparators()
	{
		List<String> separators = new ArrayList<>(List.of(SEPARATORS));
		Map<String, String> misc = importOptions == null ? Map.of() : importOptions.getMiscOptionsMap();
		for (String extra : misc.getOrDefault("-delimited.extra_separators", "").split(","))
			if (!extra.isEmpty() && !separators.contains(extra))
				separators.add(0, extra);
		return separators;
	}

	/** @return the separator found in every non-empty line the same number of times (the most of them), or null */
	public String detectSeparator(String[] lines)
	{
		if (lines == null)
			return null;
		String found = null;
		int best = 0;
		for (String separator : getSeparators())
		{
			int count = -1;
			for (String line : lines)
			{
				if (line.isEmpty())
					continue;
				int inLine = split(line, separator).size() - 1;
				if (count == -1)
					count = inLine;
				else if (count != inLine)
				{
					count = 0;
					break;
				}
			}
			if (count > best)
			{
				best = count;
				found = separator;
			}
		}
		return found;
	}

	/** The line's values: a value in double quotes may hold the separator, "" is a quote. */
	public static List<String> split(String line, String separator)
	{
		List<String> values = new ArrayList<>();
		StringBuilder value = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"')
			{
				value.append('"');
				i++;
			}
			else if (c == '"')
				quoted = !quoted;
			else if (!quoted && line.startsWith(separator, i))
			{
				values.add(value.toString());
				value.setLength(0);
				i += separator.length() - 1;
			}
			else
				value.append(c);
		}
		values.add(value.toString());
		return values;
	}
}
