package MITI.bridges.javabridgeinterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import MITI.messages.MIRModelBridge.JBDG;
import MITI.util.log.MIRLogger;

/** The jar files a bridge's process needs; a file that is missing is left out and reported. */
public class ClassPath
{
	private final List<File> files = new ArrayList<>();

	private boolean append(File file, MIRLogger logger, boolean logMissing)
	{
		if (!file.exists())
		{
			if (logMissing)
				JBDG.WRN_FILE_NOT_FOUND.log(logger, file.getPath());
			return false;
		}
		if (!files.contains(file))
			files.add(file);
		return true;
	}

	public boolean appendRelativeFilePath(File directory, String relativePath, MIRLogger logger, boolean logMissing)
	{
		return append(new File(directory, relativePath), logger, logMissing);
	}

	public boolean appendRelativeFilePaths(File directory, String[] relativePaths, MIRLogger logger)
	{
		boolean found = true;
		for (String relativePath : relativePaths)
			found &= appendRelativeFilePath(directory, relativePath, logger, true);
		return found;
	}

	public boolean appendFilePath(String path, MIRLogger logger)
	{
		return append(new File(path), logger, true);
	}

	/** Appends every jar of the folder; false when the folder is missing. */
	public boolean appendFilesInDirectory(File directory, MIRLogger logger)
	{
		File[] jars = directory.listFiles((dir, name) -> name.toLowerCase().endsWith(".jar"));
		if (jars == null)
			return append(directory, logger, true);
		for (File jar : jars)
			append(jar, logger, true);
		return true;
	}

	/** Appends resolved files; false when there are none or one is missing. */
	public boolean appendFiles(List<File> resolved, MIRLogger logger)
	{
		boolean found = !resolved.isEmpty();
		for (File file : resolved)
			found &= append(file, logger, true);
		return found;
	}

	@Override
	public String toString()
	{
		StringBuilder path = new StringBuilder();
		for (File file : files)
			path.append(path.length() == 0 ? "" : File.pathSeparator).append(file.getPath());
		return path.toString();
	}
}
