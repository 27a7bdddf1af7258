package MITI.bridges.file.common.metadata;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Reads a file of a Hadoop file system, decompressing it by its extension (.gz, .bz2, .zip (its
 * first entry), .lz4, .sz or .snappy); a plain file is read as the file system's FSDataInputStream.
 */
public class MetadataReader
{
	private final FileSystem fileSystem;
	private final Path path;

	public MetadataReader(FileSystem fileSystem, Path path)
	{
		this.fileSystem = fileSystem;
		this.path = path;
	}

	public Path getPath()
	{
		return path;
	}

	public FileSystem getFileSystem()
	{
		return fileSystem;
	}

	public InputStream getStream() throws IOException
	{
		return getStream(fileSystem, path);
	}

	/** @return the file's content, decompressed; a plain file gives an FSDataInputStream */
	public static InputStream getStream(FileSystem fileSystem, Path path) throws IOException
	{
		InputStream in = fileSystem.open(path);
		String name = path.getName().toLowerCase(Locale.ROOT);
		try
		{
			if (name.endsWith(".gz"))
				return new GZIPInputStream(in);
			if (name.endsWith(".bz2"))
				return new BZip2CompressorInputStream(in);
			if (name.endsWith(".lz4"))
				return new FramedLZ4CompressorInputStream(in);
			if (name.endsWith(".sz") || name.endsWith(".snappy"))
				return new FramedSnappyCompressorInputStream(in);
			if (name.endsWith(".zip"))
			{
				ZipInputStream zip = new ZipInputStream(in);
				if (zip.getNextEntry() == null)
					throw new IOException("Empty zip file " + path);
				return zip;
			}
		}
		catch (IOException e)
		{
			in.close();
			throw e;
		}
		return in;
	}

	/** @return up to count bytes from the start of the content; none when it can't be read */
	public byte[] readFirstBytes(int count)
	{
		try (InputStream in = getStream())
		{
			return in.readNBytes(count);
		}
		catch (IOException e)
		{
			BLIB.DBG_DEBUG.log(e, "Failed to read " + path);
			return new byte[0];
		}
	}

	/** @return up to count lines from the start of the content (UTF-8); null when it can't be read */
	public String[] readFirstLines(int count)
	{
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getStream(), StandardCharsets.UTF_8)))
		{
			List<String> lines = new ArrayList<>();
			for (String line = reader.readLine(); line != null && lines.size() < count; line = reader.readLine())
				lines.add(line);
			return lines.toArray(new String[0]);
		}
		catch (IOException e)
		{
			BLIB.DBG_DEBUG.log(e, "Failed to read " + path);
			return null;
		}
	}
}
