/*
 * Supplies the base traversal's listing, reading and existence test for a directory of the local
 * file system, through java.io.File and java.nio.file.Files.
 */
package MITI.bridges.sqlscript.util;

import MITI.sdk.MIRDirectoryStructureModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Walks a script directory of the local file system. */
public class ScriptDirectoryTraversal extends DirectoryTraversalBase
{
	public ScriptDirectoryTraversal(String path, String includeFilter, String excludeFilter, MIRDirectoryStructureModel directoryModel)
	{
		super(path, includeFilter, excludeFilter, directoryModel);
	}

	@Override
	public boolean exists()
	{
		return new File(path).isDirectory();
	}

	@Override
	protected List<Entry> list(String directory) throws IOException
	{
		File[] files = new File(directory).listFiles();
		// listFiles returns null when the directory can't be read or isn't a directory; turning
		// that into an IOException lets the base traversal log a warning and skip that directory.
		if (files == null)
			throw new IOException(directory);
		List<Entry> entries = new ArrayList<Entry>();
		for (File file : files)
			entries.add(new Entry(file.getName(), file.getPath(), file.isDirectory(), file.lastModified()));
		return entries;
	}

	@Override
	protected byte[] read(String file) throws IOException
	{
		return Files.readAllBytes(new File(file).toPath());
	}
}
