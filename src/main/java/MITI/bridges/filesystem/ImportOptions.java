package MITI.bridges.filesystem;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.util.Exec;

import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.hadoop.fs.Path;

/**
 * The options of a directory import: the root folder (and more roots), the include and exclude
 * globs relative to the root, the "Partition directories" patterns and the Miscellaneous settings
 * (-tps threads, -tl time limit, -fl file count limit, -subst, -hadoop, -fresh.partition.models,
 * -disable.partitions.autodetection, -dp data profiling).
 */
public class ImportOptions
{
	private static final Pattern SUBSTITUTE = Pattern.compile("-subst\\s+(\"[^\"]*\"|\\S+)\\s+(\"[^\"]*\"|\\S+)");

	protected String rootFolderPath;
	private String rootElementName = "file:/";
	private List<String> additionalRootFolderPaths = new ArrayList<>();
	private String misc = "";
	private PathMatcher includeMatcher;
	private PathMatcher excludeMatcher;
	private final List<String> customerDefinedPartitions = new ArrayList<>();
	private final Map<String, String> substitutes = new LinkedHashMap<>();
	private int sampleSize;
	private boolean metadataIncremental;

	public void setFolderRootPath(String rootFolderPath)
	{
		this.rootFolderPath = rootFolderPath;
	}

	public String getRootFolderPath()
	{
		return rootFolderPath;
	}

	public String getRootElementName()
	{
		return rootElementName;
	}

	public void setRootElementName(String rootElementName)
	{
		this.rootElementName = rootElementName;
	}

	public List<String> getAdditionalRootFolderPaths()
	{
		return additionalRootFolderPaths;
	}

	public void setAdditionalRootFolderPaths(List<String> additionalRootFolderPaths)
	{
		this.additionalRootFolderPaths = additionalRootFolderPaths;
	}

	// Filters

	private static PathMatcher glob(String pattern)
	{
		return pattern == null || pattern.trim().isEmpty() ? null : FileSystems.getDefault().getPathMatcher("glob:" + pattern.trim().replace('\\', '/'));
	}

	public void setIncludeFilter(String includeFilter)
	{
		includeMatcher = glob(includeFilter);
	}

	public void setExcludeFilter(String excludeFilter)
	{
		excludeMatcher = glob(excludeFilter);
	}

	/** The path below the root, e.g. "dir/f.csv"; the path itself when it is not below the root. */
	public String getRelativePath(String path)
	{
		String root = new Path(rootFolderPath).toUri().getPath();
		String own = new Path(path).toUri().getPath();
		if (root.endsWith("/"))
			root = root.substring(0, root.length() - 1);
		return own.startsWith(root + "/") ? own.substring(root.length() + 1) : own;
	}

	public boolean matchesGlob(String path, PathMatcher matcher)
	{
		String relative = getRelativePath(path);
		return !relative.isEmpty() && matcher.matches(Paths.get(relative));
	}

	public boolean isPathIncluded(Path path)
	{
		return includeMatcher == null || matchesGlob(path.toString(), includeMatcher);
	}

	public boolean isPathExcluded(Path path)
	{
		return excludeMatcher != null && matchesGlob(path.toString(), excludeMatcher);
	}

	/** Folders are walked whatever the include filter: it selects the files in them. */
	public boolean isDirectoryIncluded(Path path)
	{
		return true;
	}

	public boolean isDirectoryExcluded(Path path)
	{
		return isPathExcluded(path);
	}

	// Partitions

	/** The "Partition directories": paths relative to the root, separated by , or ;. */
	public void setPartitionsFilter(String partitionsFilter)
	{
		customerDefinedPartitions.clear();
		for (String pattern : (partitionsFilter == null ? "" : partitionsFilter).split("[,;]"))
			if (!pattern.trim().isEmpty())
				customerDefinedPartitions.add(pattern.trim().replace('\\', '/'));
	}

	public List<String> getCustomerDefinedPartitions()
	{
		return customerDefinedPartitions;
	}

	/** The folder part of a pattern: its folders before the first one with [, { or a wildcard ("." for the root). */
	private static String patternFolder(String pattern)
	{
		StringBuilder folder = new StringBuilder();
		for (String name : pattern.split("/"))
		{
			if (name.matches(".*[\\[{*?].*"))
				break;
			folder.append(folder.length() == 0 ? "" : "/").append(name);
		}
		return folder.length() == 0 ? "." : folder.toString();
	}

	/** @return the patterns whose folder is this folder, or null when there is none */
	public ArrayList<String> getRelatedCustomerDefinedPartitionedPattern(Path folder)
	{
		String relative = folder.toUri().getPath().equals(new Path(rootFolderPath).toUri().getPath()) ? "." : getRelativePath(folder.toString());
		ArrayList<String> patterns = new ArrayList<>();
		for (String pattern : customerDefinedPartitions)
			if (patternFolder(pattern).equals(relative))
				patterns.add(pattern);
		return patterns.isEmpty() ? null : patterns;
	}

	/**
	 * The glob of a pattern's files, relative to the root: [dataset] stands for its name, {column}
	 * for any folder or name part; a pattern naming only a folder takes every file below it.
	 */
	public PathMatcher createFilesMatcherFromCustomerDefinedPattern(String pattern)
	{
		String glob = pattern.replaceAll("\\[([^\\]]*)\\]", "$1").replaceAll("\\{[^}]*\\}", "*");
		if (glob.equals("."))
			glob = "**";
		else if (!glob.matches(".*[*?].*") || patternFolder(pattern).equals(pattern))
			glob = glob + "/**";
		return glob(glob.startsWith("./") ? glob.substring(2) : glob);
	}

	// Miscellaneous

	public void setMiscellaneous(String misc)
	{
		this.misc = misc == null ? "" : misc;
	}

	public String getMisc()
	{
		return misc;
	}

	public Map<String, String> getMiscOptionsMap()
	{
		return Exec.getMiscellaneousArguments(misc);
	}

	private int getNumber(String name, int defaultValue)
	{
		String value = getMiscOptionsMap().get(name);
		try
		{
			return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	/** -tps: the threads that list folders, 10 by default. */
	public int getThreadsCount()
	{
		return getNumber("-tps", 10);
	}

	/** -tl: the time limit in seconds (a number with s, m or h), 0 for none. */
	public int getTimeLimit()
	{
		String value = getMiscOptionsMap().getOrDefault("-tl", "").trim().toLowerCase();
		Matcher matcher = Pattern.compile("(\\d+)([smh]?)").matcher(value);
		if (!matcher.matches())
			return 0;
		int number = Integer.parseInt(matcher.group(1));
		return matcher.group(2).equals("h") ? number * 3600 : matcher.group(2).equals("m") ? number * 60 : number;
	}

	/** -fl: the most files processed, 0 for no limit. */
	public int getFilesCountLimit()
	{
		return getNumber("-fl", 0);
	}

	public boolean getLoadFreshPartitionsModels()
	{
		return getMiscOptionsMap().containsKey("-fresh.partition.models");
	}

	/** Reads the -subst pairs "K:" "C:/test": a path under the second is shown under the first. */
	public void calculateSubstitutes()
	{
		substitutes.clear();
		Matcher matcher = SUBSTITUTE.matcher(misc);
		while (matcher.find())
			substitutes.put(new Path(matcher.group(2).replace("\"", "")).toUri().getPath(), matcher.group(1).replace("\"", ""));
	}

	/** @return the path with its substituted root, or the path itself */
	public String substituteRoot(String path)
	{
		String own = new Path(path).toUri().getPath();
		for (Map.Entry<String, String> substitute : substitutes.entrySet())
			if (own.equals(substitute.getKey()) || own.startsWith(substitute.getKey().endsWith("/") ? substitute.getKey() : substitute.getKey() + "/"))
				return substitute.getValue() + own.substring(substitute.getKey().length());
		return path;
	}

	public int getSampleSize()
	{
		return sampleSize;
	}

	public void setSampleSize(int sampleSize)
	{
		this.sampleSize = sampleSize;
	}

	public boolean isMetadataIncremental()
	{
		return metadataIncremental;
	}

	public void setMetadataIncremental(boolean metadataIncremental)
	{
		this.metadataIncremental = metadataIncremental;
	}

	/** Incremental imports list the saved contents and their keys in the log. */
	public boolean isIncementalDebugMode()
	{
		return metadataIncremental;
	}

	// Data profiling (-dp, -dp.tables)

	public boolean isDataProfilingEnabled()
	{
		return DataQualityBridgeOptions.hasProfilingOptions(misc);
	}

	/** Every file is profiled unless -dp.tables names some. */
	public boolean isDataQualityProfiletAll()
	{
		return getMiscOptionsMap().getOrDefault(DataQualityBridgeOptions.TABLES, "").isEmpty();
	}

	/** @return true when the file is not among the -dp.tables files (a glob list) */
	public boolean isDataQualityObjectFiltered(String folder, String fileName, String column)
	{
		return !new MIRBridgeLib.GlobMatcher(getMiscOptionsMap().getOrDefault(DataQualityBridgeOptions.TABLES, "")).match(fileName);
	}

	/** A partitioned folder is profiled when its name is among the -dp.tables files. */
	public boolean isDirectoryRelatedToRequestedDataQualityObjects(String folder)
	{
		return isDataQualityProfiletAll() || !isDataQualityObjectFiltered(null, new Path(folder).getName(), null);
	}

	/** No time limit of its own: -tl limits the profiling too. */
	public int getDataQualityTimeLimit()
	{
		return 0;
	}
}
