package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil
{
	public static final Charset UTF8 = StandardCharsets.UTF_8;

	/** Copies from over to (replacing it). @return false when the copy failed */
	public static boolean copy(File from, File to)
	{
		try
		{
			File folder = to.getAbsoluteFile().getParentFile();
			if (folder != null)
				folder.mkdirs();
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/** Moves from over to (replacing it), across file systems too. @return false when the move failed */
	public static boolean move(File from, File to)
	{
		try
		{
			Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/** @return the whole file as text, without a leading byte order mark; null when it can't be read */
	public static String readContent(File file, Charset charset)
	{
		try
		{
			String text = new String(Files.readAllBytes(file.toPath()), charset);
			return text.startsWith("\uFEFF") ? text.substring(1) : text;
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
