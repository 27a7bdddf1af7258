package MITI.bridges.marklogic.bridge;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads a server's databases and top level document directories, and writes samples of a
 * directory's documents as files, which the file system import turns into models.
 */
public abstract class AbstractImporter
{
	protected final MarkLogicImportOptions options;

	protected AbstractImporter(MarkLogicImportOptions options)
	{
		this.options = options;
	}

	/** @return the databases to import: those the options name, or all when they name none */
	public abstract List<String> getDatabases() throws IOException;

	/** @return the database's top level directories that the options select */
	public abstract List<String> getDirectories(String database) throws IOException;

	/**
	 * Writes samples of the directory's documents into the folder, one file per document format.
	 * @return the number of documents written
	 */
	public abstract int writeSamples(String database, String directory, File folder) throws IOException;

	public abstract void close();
}
