package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Files and names of the repository import. */
public class Util
{
	/** A file that the bridge writes line by line (pmrep scripts, object lists) or hands on. */
	public static class FileHelper extends File
	{
		private transient BufferedWriter writer;

		public FileHelper(File file)
		{
			super(file.getPath());
		}

		public FileHelper(String path)
		{
			super(path);
		}

		/** Opens the file for writing, emptied. @return false when it can't be written */
		public boolean openWrite()
		{
			close();
			try
			{
				writer = Files.newBufferedWriter(toPath(), StandardCharsets.UTF_8);
				return true;
			}
			catch (IOException e)
			{
				return false;
			}
		}

		public void write(String text) throws MIRException
		{
			try
			{
				writer.write(text);
			}
			catch (IOException | NullPointerException e)
			{
				throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(getPath()), e);
			}
		}

		/** Closes the file if it is open. */
		public void close()
		{
			if (writer == null)
				return;
			try
			{
				writer.close();
			}
			catch (IOException e)
			{
				// an incomplete file is not left to be used
				super.delete();
			}
			writer = null;
		}

		@Override
		public boolean delete()
		{
			close();
			return super.delete();
		}

		/** A new empty folder among the temporary files. */
		public static FileHelper createTempDirectory() throws MIRException
		{
			return new FileHelper(MIRBridgeLib.makeTempDir("mirPmRep"));
		}
	}

	/** The type's name in pmrep commands and repository subset paths. */
	public static String getObjectTypeName(Common.InfaObjectType type)
	{
		switch (type)
		{
		case OBJECT_TYPE_SOURCE  : return "source";
		case OBJECT_TYPE_TARGET  : return "target";
		case OBJECT_TYPE_MAPPING : return "mapping";
		case OBJECT_TYPE_WORKFLOW: return "workflow";
		default                  : return "";
		}
	}

	/** The type of that name, ignoring case; OBJECT_TYPE_UNKNOWN for any other name. */
	public static Common.InfaObjectType getObjectType(String name)
	{
		for (Common.InfaObjectType type : Common.InfaObjectType.values())
			if (!getObjectTypeName(type).isEmpty() && getObjectTypeName(type).equalsIgnoreCase(name.trim()))
				return type;
		return Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;
	}

	public static boolean isNullOrEmpty(String text)
	{
		return text == null || text.isEmpty();
	}

	/** Copies a file over another. @return true when copied */
	public static boolean fileCopy(FileHelper from, FileHelper to) throws MIRException
	{
		from.close();
		try
		{
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (IOException e)
		{
			throw new MIRException(e.toString(), e);
		}
	}
}
