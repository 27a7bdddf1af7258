package MITI.bridges.MicrosoftPowerBI.File;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A .pbix or .pbit file: a zip whose parts (Version, DataModelSchema, DataMashup, DiagramLayout,
 * Report/Layout, Report/CustomVisuals/...) are extracted to temporary files, found by their
 * names in the archive.
 */
public class PBIXArchive
{
	private final File file;
	private final Map<String, File> extractedFiles = new TreeMap<>();

	public PBIXArchive(File file)
	{
		this.file = file;
	}

	public void extract(File tempDir) throws MIRException
	{
		try (ZipFile zip = new ZipFile(file))
		{
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements())
			{
				ZipEntry entry = entries.nextElement();
				if (entry.isDirectory())
					continue;
				File part = MIRBridgeLib.makeTempFile(tempDir, entry.getName(), ".tmp");
				try (InputStream in = zip.getInputStream(entry))
				{
					Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				extractedFiles.put(entry.getName(), part);
			}
		}
		catch (IOException e)
		{
			throw new MIRException("Exception opening file: " + file.getPath() + ": " + e.getMessage(), e);
		}
	}

	/** @return the extracted part of that name, or null */
	public File getFile(String name)
	{
		return extractedFiles.get(name);
	}

	/** Deletes the extracted files. */
	public void cleanup()
	{
		for (File part : extractedFiles.values())
			part.delete();
	}
}
