package MITI.bridges.file.common.metadata;

import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Reads one file of a format into folders, files and columns: init opens the file, validateFile
 * checks its content with the format's recognizer, processFile reads it.
 */
public abstract class FileProcessorAbstract
{
	protected Configuration hadoopConfiguration;
	protected FileSystem fileSystem;
	protected Path targetFile;
	/** The folder of the file being read, set by preProcessFolder. */
	protected FolderData folder;
	private final List<FolderData> folders = new ArrayList<>();

	public abstract boolean processFile();

	public abstract FileFormatRecognizer getFileFormatRecognizer();

	/** Called with the name of the file's folder before the file is read. */
	public void preProcessFolder(String folderName)
	{
		folder = new FolderData(folderName);
	}

	/** @return false when the path is not a file of its file system */
	public boolean init(String path, Configuration configuration)
	{
		if (configuration != null)
			hadoopConfiguration = configuration;
		else if (hadoopConfiguration == null)
			hadoopConfiguration = new Configuration();
		try
		{
			targetFile = new Path(path);
			fileSystem = targetFile.getFileSystem(hadoopConfiguration);
			if (!fileSystem.isFile(targetFile))
				return false;
		}
		catch (IOException | IllegalArgumentException e)
		{
			BLIB.DBG_DEBUG.log(e, "Failed to open " + path);
			return false;
		}
		Path parent = targetFile.getParent();
		preProcessFolder(parent == null || parent.getName().isEmpty() ? "/" : parent.getName());
		return true;
	}

	public boolean validateFile(ImportOptions options)
	{
		FileFormatRecognizer recognizer = getFileFormatRecognizer();
		recognizer.setImportOption(options);
		return recognizer.validateFormat(getFSDataMetadataReader());
	}

	public List<FolderData> getFolders()
	{
		return folders;
	}

	protected void addFolderData(FolderData folder)
	{
		if (!folders.contains(folder))
			folders.add(folder);
	}

	protected void addFileData(FolderData folder, FileData file)
	{
		if (!folder.getItems().contains(file))
			folder.getItems().add(file);
	}

	/** Adds the file to the folder of the file being read, and that folder to the result. */
	protected void addFileToFolder(FileData file)
	{
		addFileData(folder, file);
		addFolderData(folder);
	}

	protected void addColumnData(FileData file, ColumnData column)
	{
		file.getItems().add(column);
	}

	public MetadataReader getFSDataMetadataReader()
	{
		return new MetadataReader(fileSystem, targetFile);
	}

	/** @return the file's content, decompressed; null when it can't be read */
	public InputStream getFSDataInputStream()
	{
		try
		{
			return MetadataReader.getStream(fileSystem, targetFile);
		}
		catch (IOException e)
		{
			BLIB.DBG_DEBUG.log(e, "Failed to read data from " + targetFile);
			return null;
		}
	}
}
