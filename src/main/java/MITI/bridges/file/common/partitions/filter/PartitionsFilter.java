package MITI.bridges.file.common.partitions.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the dataset folder of a partition location with the "Partition directories" patterns: a
 * pattern such as "sales/{year}/{month}" or "zone/[po]/{region}" names the dataset folder (the
 * folders before the first {column}, or the one in [brackets]); several patterns are separated by
 * , or ;.
 */
public class PartitionsFilter
{
	private final String location;
	private final String pattern;

	public PartitionsFilter(String location, String pattern)
	{
		this.location = location;
		this.pattern = pattern == null ? "" : pattern;
	}

	/** @return the location cut after its dataset folder, or the location when no pattern matches it */
	public String getDatasetPath()
	{
		for (String one : pattern.split("[,;]"))
		{
			String dataset = datasetPart(one.trim().replace('\\', '/'));
			if (dataset.isEmpty())
				continue;
			Matcher matcher = Pattern.compile("^((?:.*?/)?" + toRegex(dataset) + ")(/.*)?$").matcher(location);
			if (matcher.matches())
				return matcher.group(1);
		}
		return location;
	}

	/** The folders of the pattern up to its [dataset] folder, or before its first {column} folder. */
	static String datasetPart(String pattern)
	{
		StringBuilder dataset = new StringBuilder();
		for (String folder : pattern.split("/"))
		{
			if (folder.startsWith("{"))
				break;
			dataset.append(dataset.length() == 0 ? "" : "/").append(folder.replaceAll("[\\[\\]]", ""));
			if (folder.startsWith("["))
				break;
		}
		return dataset.toString();
	}

	private static String toRegex(String glob)
	{
		StringBuilder regex = new StringBuilder();
		for (char c : glob.toCharArray())
			regex.append(c == '*' ? "[^/]*" : c == '?' ? "[^/]" : Pattern.quote(String.valueOf(c)));
		return regex.toString();
	}
}
