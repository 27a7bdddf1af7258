package MITI.bridges.marklogic.bridge;

import MITI.bridges.filesystem.ImportOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The MarkLogic import's options: the server and its credentials, the databases and the top level
 * directories to import; as file system options, they walk the folder of the documents read.
 */
public class MarkLogicImportOptions extends ImportOptions
{
	private String connectionString;
	private String user;
	private String password;
	private final List<String> databases = new ArrayList<String>();
	private final List<String> directories = new ArrayList<String>();

	public String getConnectionString()
	{
		return connectionString;
	}

	public void setConnectionString(String connectionString)
	{
		this.connectionString = connectionString;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	/** @return the databases named, none meaning all */
	public List<String> getDatabases()
	{
		return databases;
	}

	/** @param databases names separated by semicolons; "*" or none selects all */
	public void setDatabases(String databases)
	{
		split(databases, this.databases);
	}

	/** @param directories names separated by semicolons; "*" or none selects all */
	public void setDirectories(String directories)
	{
		split(directories, this.directories);
	}

	public boolean isDirectorySelected(String directory)
	{
		return directories.isEmpty() || directories.contains(directory);
	}

	private static void split(String text, List<String> names)
	{
		names.clear();
		for (String name : text.split(";"))
			if (!name.trim().replaceAll("^/+|/+$", "").isEmpty())
				names.add(name.trim().replaceAll("^/+|/+$", ""));
		names.remove("*");
	}
}
