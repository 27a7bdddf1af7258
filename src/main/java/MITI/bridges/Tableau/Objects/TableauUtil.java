package MITI.bridges.Tableau.Objects;

import MITI.bridges.Tableau.Import.file.MIRTableauImport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Files of Tableau Server downloads. */
public class TableauUtil
{
	private TableauUtil()
	{
	}

	/** @return a file of that name in the folder that does not exist yet: "name (n).ext" when "name.ext" does */
	public static File getFileUniqueName(File folder, String name)
	{
		File file = new File(folder, name);
		int dot = name.lastIndexOf('.');
		String base = dot > 0 ? name.substring(0, dot) : name;
		String extension = dot > 0 ? name.substring(dot) : "";
		for (int i = 1; file.exists(); i++)
			file = new File(folder, base + " (" + i + ")" + extension);
		return file;
	}

	/** Writes the response to the file, and closes it. */
	public static void persistResponse(InputStream input, File file) throws IOException
	{
		try (InputStream in = input)
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/**
	 * Unpacks a packaged workbook (.twbx) or data source (.tdsx), a zip archive, into the folder:
	 * @return its workbook (.twb) or data source (.tds) document, or the file itself when it is not
	 * a package
	 */
	public static File unpackFile(File folder, File file, MIRTableauImport.TableauInputType type) throws IOException
	{
		String name = file.getName().toLowerCase(Locale.ROOT);
		if (!name.endsWith(".twbx") && !name.endsWith(".tdsx"))
			return file;
		String document = type == MIRTableauImport.TableauInputType.Datasource ? ".tds" : ".twb";
		try (ZipFile zip = new ZipFile(file))
		{
			for (ZipEntry entry : java.util.Collections.list(zip.entries()))
			{
				String entryName = new File(entry.getName()).getName();
				if (!entry.isDirectory() && entryName.toLowerCase(Locale.ROOT).endsWith(document))
				{
					File unpacked = getFileUniqueName(folder, entryName);
					persistResponse(zip.getInputStream(entry), unpacked);
					return unpacked;
				}
			}
		}
		throw new IOException("The package '" + file + "' holds no " + document + " file.");
	}
}
