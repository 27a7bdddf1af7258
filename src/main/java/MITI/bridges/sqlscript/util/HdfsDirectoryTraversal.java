/*
 * Supplies the base traversal's listing, reading and existence test for paths on a Hadoop file
 * system, each resolved through a Configuration loaded from the optional core-site.xml and
 * hdfs-site.xml of a configuration directory. Each path picks its file system by its own scheme,
 * so a fully qualified path can reach a different file system from the configured default.
 */
package MITI.bridges.sqlscript.util;

import MITI.sdk.MIRDirectoryStructureModel;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks a script directory of HDFS (or any Hadoop file system) through Hadoop's FileSystem,
 * configured by the core-site.xml and hdfs-site.xml of the Hadoop configuration directory.
 */
public class HdfsDirectoryTraversal extends DirectoryTraversalBase
{
	private final Configuration configuration = new Configuration();

	public HdfsDirectoryTraversal(String path, String configDirectory, String includeFilter, String excludeFilter, MIRDirectoryStructureModel directoryModel)
	{
		super(path, includeFilter, excludeFilter, directoryModel);
		// A file missing from the directory is skipped, which leaves Hadoop's defaults in place
		// for whatever that file would have set.
		for (String name : new String[] {"core-site.xml", "hdfs-site.xml"})
		{
			File file = new File(configDirectory, name);
			if (file.isFile())
				configuration.addResource(new Path(file.toURI()));
		}
	}

	@Override
	public boolean exists()
	{
		try
		{
			Path root = new Path(path);
			// A missing path, an unreachable file system and a plain file all give false, so
			// checkExists then reports the directory as missing.
			return root.getFileSystem(configuration).getFileStatus(root).isDirectory();
		}
		catch (IOException e)
		{
			return false;
		}
	}

	@Override
	protected List<Entry> list(String directory) throws IOException
	{
		Path dir = new Path(directory);
		FileSystem fileSystem = dir.getFileSystem(configuration);
		List<Entry> entries = new ArrayList<Entry>();
		for (FileStatus status : fileSystem.listStatus(dir))
			entries.add(new Entry(status.getPath().getName(), status.getPath().toString(), status.isDirectory(), status.getModificationTime()));
		return entries;
	}

	@Override
	protected byte[] read(String file) throws IOException
	{
		Path path = new Path(file);
		try (InputStream in = path.getFileSystem(configuration).open(path))
		{
			return in.readAllBytes();
		}
	}
}
