package MITI.bridges.Tableau.Import.server.http;

/** The user signed in to a Tableau Server site. */
public class TableauUser
{
	private final String id;
	private final String name;
	private final String siteId;

	public TableauUser(String id, String name, String siteId)
	{
		this.id = id;
		this.name = name;
		this.siteId = siteId;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getSiteId()
	{
		return siteId;
	}
}
