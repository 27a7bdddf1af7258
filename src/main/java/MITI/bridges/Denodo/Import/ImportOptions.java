package MITI.bridges.Denodo.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRDenodo.MBI_DENODO;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Denodo import options: the connection and the databases to import.
 */
public class ImportOptions
{
	private String url;
	private String user;
	private String password;
	private Set<String> databases;

	/**
	 * @param options the bridge options; the database option is a list separated by ";", empty
	 * for all databases
	 */
	public ImportOptions(BridgeOptions options) throws MIRException
	{
		url = options.getValue(MBI_DENODO.BP_URL_DENODO, true);
		user = options.getValue(MBI_DENODO.BP_USER);
		password = options.getValue(MBI_DENODO.BP_PASSWORD);
		databases = new LinkedHashSet<String>();
		for (String database : options.getValue(MBI_DENODO.BP_DENODO_DATABASE).split(";"))
		{
			if (!database.trim().isEmpty())
				databases.add(database.trim());
		}
	}

	public String getUrl()
	{
		return url;
	}

	public String getUser()
	{
		return user;
	}

	public String getPassword()
	{
		return password;
	}

	/**
	 * @return the databases named in the options, in their order; empty when none is named
	 */
	public Set<String> getDatabases()
	{
		return databases;
	}
}
