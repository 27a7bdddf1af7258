package MITI.bridges.file.common.utils;

/** The parts of a file name: the name and its extension (the text after the last dot, "" without one). */
public class FileNameParser
{
	private final String fileName;
	private final String fileExtension;

	private FileNameParser(String fileName, String fileExtension)
	{
		this.fileName = fileName;
		this.fileExtension = fileExtension;
	}

	public static FileNameParser parse(String path)
	{
		String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
		int dot = name.lastIndexOf('.');
		return dot <= 0 ? new FileNameParser(name, "") : new FileNameParser(name.substring(0, dot), name.substring(dot + 1));
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getFileExtension()
	{
		return fileExtension;
	}
}
