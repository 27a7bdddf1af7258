package MITI.bridges.filesystem.partitioning;

import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.filesystem.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.hadoop.fs.Path;

/**
 * Finds the partitioned folders of a listing: a folder whose files lie in "key=value" folders below
 * it (sales/year=2020/month=01/part-0.csv makes sales partitioned), or a "Partition directories"
 * folder the walker adds. Such a folder is one dataset: its files are imported into one model,
 * with at most "Partition file number" of them read when that number is set.
 */
public class PartitionsDetector
{
	private final ImportOptions options;
	private ConcurrentLinkedQueue<String> filePathsList;
	/** The partitioned folders with the type (upper case extension) of their files. */
	private final Map<Path, String> partitionedFolders = new ConcurrentHashMap<>();

	public PartitionsDetector(ImportOptions options, ConcurrentLinkedQueue<String> filePathsList)
	{
		this.options = options;
		this.filePathsList = filePathsList;
	}

	public void setFilePathsList(ConcurrentLinkedQueue<String> filePathsList)
	{
		this.filePathsList = filePathsList;
	}

	public Map<Path, String> getPartitionedFolders()
	{
		return partitionedFolders;
	}

	public void addPartittionedFolder(Path folder, String type)
	{
		partitionedFolders.put(folder, type);
	}

	private static boolean isPartitionFolder(Path folder)
	{
		return folder != null && folder.getName().indexOf('=') > 0;
	}

	/** Marks the folder above each file's "key=value" folders as partitioned. */
	public void findPartitionedFolders()
	{
		for (String file : filePathsList)
		{
			Path folder = new Path(file).getParent();
			if (!isPartitionFolder(folder))
				continue;
			while (isPartitionFolder(folder.getParent()))
				folder = folder.getParent();
			if (folder.getParent() != null && !partitionedFolders.containsKey(folder.getParent()))
			{
				BLIB.DBG_DEBUG.log("Found partitioned folder " + folder.getParent());
				partitionedFolders.put(folder.getParent(), FileNameParser.parse(file).getFileExtension().toUpperCase());
			}
		}
	}

	/** Keeps the first "Partition file number" files (by path) of each partitioned folder. */
	public void samplePartitionedFolders()
	{
		for (Path folder : partitionedFolders.keySet())
		{
			List<String> files = getUnderliyngFiles(folder);
			Collections.sort(files);
			for (String file : files.subList(Math.min(options.getSampleSize(), files.size()), files.size()))
				filePathsList.remove(file);
		}
	}

	/** @return the listed files below the folder */
	public List<String> getUnderliyngFiles(Path folder)
	{
		String prefix = folder.toString() + "/";
		List<String> files = new ArrayList<>();
		for (String file : filePathsList)
			if (file.startsWith(prefix))
				files.add(file);
		return files;
	}

	/** @return the partitioned folder that is the folder or holds it, or null */
	public Path getTopPartitionedParent(Path folder)
	{
		for (Path parent = folder; parent != null; parent = parent.getParent())
			if (partitionedFolders.containsKey(parent))
				return parent;
		return null;
	}

	/**
	 * @return the levels from the file's partitioned folder down to the file (1 for a file right in
	 *         it, 3 for sales/year=2020/month=01/part-0.csv), 0 when it is in none
	 */
	public short getFilePartitionDepth(Path file)
	{
		Path top = getTopPartitionedParent(file.getParent());
		if (top == null)
			return 0;
		short depth = 1;
		for (Path parent = file.getParent(); !parent.equals(top); parent = parent.getParent())
			depth++;
		return depth;
	}
}
