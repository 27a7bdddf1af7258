/*
 * Extracts a zip archive into a folder, rejecting any entry whose path resolves outside it.
 */
package MITI.bridges.file.common.drivers.install;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks downloaded driver archives. */
public class CommonDriverManager
{
	/**
	 * Only static methods, so there are no instances.
	 */
	private CommonDriverManager()
	{
	}

	/** Extracts every entry of the zip file into the folder. */
	public static void unzip(String zipFile, File folder) throws IOException
	{
		// A canonical root lets the comparison below work on resolved paths.
		File root = folder.getCanonicalFile();
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile)))
		{
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
			{
				File target = new File(root, entry.getName()).getCanonicalFile();
				// An entry such as "../x" aborts the extraction; entries already written stay.
				if (!target.toPath().startsWith(root.toPath()))
					throw new IOException("Zip entry is outside the target folder: " + entry.getName());
				if (entry.isDirectory())
					target.mkdirs();
				else
				{
					// Parent folders are created because a file entry may come without its own
					// directory entry.
					target.getParentFile().mkdirs();
					// Copies the current entry up to its end, replacing any existing file.
					Files.copy(zip, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
