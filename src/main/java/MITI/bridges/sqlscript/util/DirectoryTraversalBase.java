package MITI.bridges.sqlscript.util;

import MITI.MIRException;
import MITI.messages.MIRSqlScript.MBI_SQLSCRPT;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks a script directory into a directory structure: a MIRFolder per sub directory that holds
 * scripts, and a MIRDiDesignContent per script file whose path relative to the root passes the
 * include and exclude filters (globs with '/' or '\' separators, see BP_INCLUDE_FILTER_DESC). A
 * content's description holds the file's path until the file is read, its native id is the
 * relative path, and its modification time and model key are the file's modification time.
 */
public abstract class DirectoryTraversalBase
{
	/** A directory entry: its name, path, whether it is a directory and its modification time. */
	protected static class Entry
	{
		final String name;
		final String path;
		final boolean directory;
		final long modified;

		protected Entry(String name, String path, boolean directory, long modified)
		{
			this.name = name;
			this.path = path;
			this.directory = directory;
			this.modified = modified;
		}
	}

	protected final String path;
	private final PathMatcher include;
	private final PathMatcher exclude;
	private final MIRDirectoryStructureModel directoryModel;
	private int counter = 0;

	protected DirectoryTraversalBase(String path, String includeFilter, String excludeFilter, MIRDirectoryStructureModel directoryModel)
	{
		this.path = path;
		this.include = matcher(includeFilter);
		this.exclude = matcher(excludeFilter);
		this.directoryModel = directoryModel;
	}

	private static PathMatcher matcher(String filter)
	{
		if (filter == null || filter.trim().isEmpty())
			return null;
		return FileSystems.getDefault().getPathMatcher("glob:" + filter.trim().replace('\\', '/'));
	}

	/** True when the root directory exists. */
	public abstract boolean exists();

	/** The entries of a directory. */
	protected abstract List<Entry> list(String directory) throws IOException;

	protected abstract byte[] read(String file) throws IOException;

	/** Fails when the root directory doesn't exist. */
	public void checkExists() throws MIRException
	{
		if (!exists())
		{
			MBI_SQLSCRPT.ERR_MISSING_REQUIRED_DIRECTORY.log(path);
			throw new MIRException(MBI_SQLSCRPT.ERR_MISSING_REQUIRED_DIRECTORY.getMessage(path));
		}
	}

	/** Adds the root's folders and scripts to the directory structure; a missing root fails. */
	public void traverse() throws MIRException
	{
		checkExists();
		for (MIRFolderContent content : traverse(path, ""))
			directoryModel.addFolderContent(content);
	}

	/** The folders that hold scripts and the scripts of a directory. */
	private List<MIRFolderContent> traverse(String directory, String relative)
	{
		List<MIRFolderContent> contents = new ArrayList<MIRFolderContent>();
		List<Entry> entries;
		try
		{
			entries = list(directory);
		}
		catch (IOException e)
		{
			MBI_SQLSCRPT.WRN_TRAVERS_DIR.log(e.getMessage());
			return contents;
		}
		entries.sort((a, b) -> a.name.compareTo(b.name));
		for (Entry entry : entries)
		{
			String entryRelative = relative.isEmpty() ? entry.name : relative + "/" + entry.name;
			if (entry.directory)
			{
				List<MIRFolderContent> children = traverse(entry.path, entryRelative);
				if (children.isEmpty())
					continue;
				MIRFolder folder = new MIRFolder();
				folder.setName(entry.name);
				for (MIRFolderContent child : children)
					folder.addFolderContent(child);
				contents.add(folder);
			}
			else if ((include == null || include.matches(Paths.get(entryRelative))) && (exclude == null || !exclude.matches(Paths.get(entryRelative))))
			{
				MIRDiDesignContent content = new MIRDiDesignContent();
				content.setName(entry.name);
				content.setDescription(entry.path);
				content.setNativeId(entryRelative);
				content.setLastModificationTime(new MIRDate(entry.modified));
				content.setModelKey(content.getLastModificationTime().toString());
				contents.add(content);
				counter++;
			}
		}
		return contents;
	}

	/** The number of scripts found. */
	public int getCounter()
	{
		return counter;
	}

	/** The script's bytes, or null when it can't be read. */
	public byte[] readScriptText(String file)
	{
		try
		{
			return read(file);
		}
		catch (IOException e)
		{
			MBI_SQLSCRPT.ERR_FAILED_LOAD_FILE.log(file);
			return null;
		}
	}
}
