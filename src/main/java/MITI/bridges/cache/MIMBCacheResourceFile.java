package MITI.bridges.cache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import MITI.messages.MIRModelBridge.MBCCH;
import MITI.sdk.MIRDate;

/**
 * One file of a MIMBCache, or a file named the same way in another folder. A file of the cache is
 * written under a temporary name, which getFile gives until setWritten gives the file its own name,
 * so isWritten is true only for a file whose writer finished. A file made with the public constructor
 * is written when it exists.
 */
public class MIMBCacheResourceFile
{
	private final File file;
	private final File temporaryFile;

	/** A file <id>-<date in ms>.<name> in the folder, written when it exists. */
	public MIMBCacheResourceFile(File folder, String id, MIRDate date, String name)
	{
		this(new File(folder, MIMBCache.fileName(id, date, name)), false);
	}

	MIMBCacheResourceFile(File file, boolean temporary)
	{
		this.file = file;
		this.temporaryFile = temporary ? new File(file.getPath() + ".tmp") : file;
	}

	/** @return the file to read once it is written, else the file to write */
	public File getFile()
	{
		return file.exists() ? file : temporaryFile;
	}

	public boolean isWritten()
	{
		return file.exists();
	}

	/** Marks the file written, once its writer finished. When nothing was written, it stays unwritten. */
	public void setWritten() throws IOException
	{
		if (temporaryFile.equals(file) || !temporaryFile.exists())
			return;
		try
		{
			Files.move(temporaryFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			MBCCH.ERR_FILE_RENAME.log(temporaryFile.getAbsolutePath(), file.getAbsolutePath());
			throw e;
		}
	}

	File getTemporaryFile()
	{
		return temporaryFile;
	}
}
