package MITI.bridges.Tableau.Import.server.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object listed on a Tableau Server site: its id, name, content URL (the repository URL),
 * project and owner, and the local file it was downloaded to.
 */
public abstract class TableauBrowseObjectBase
{
	private final String id;
	private final String name;
	private final String repositoryUrl;
	private final String projectName;
	private final String owner;
	private String file;

	protected TableauBrowseObjectBase(String id, String name, String repositoryUrl, String projectName, String owner)
	{
		this.id = id;
		this.name = name;
		this.repositoryUrl = repositoryUrl;
		this.projectName = projectName;
		this.owner = owner;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public String getRepositoryUrl() { return repositoryUrl; }
	public String getProjectName() { return projectName; }
	public String getOwner() { return owner; }
	public String getFile() { return file; }

	public void setFile(String file)
	{
		this.file = file;
	}

	/** A published data source; its type is the connection class (sqlserver, excel-direct ...). */
	public static class TableauBrowseDatasource extends TableauBrowseObjectBase
	{
		private final String type;

		public TableauBrowseDatasource(String id, String name, String repositoryUrl, String type, String projectName, String owner)
		{
			super(id, name, repositoryUrl, projectName, owner);
			this.type = type;
		}

		public String getType()
		{
			return type;
		}
	}

	/** A workbook, with its short (numeric) id and its views by name. */
	public static class TableauBrowseWorkbook extends TableauBrowseObjectBase
	{
		private String shortId;
		private final Map<String, String> views = new LinkedHashMap<>();

		public TableauBrowseWorkbook(String id, String name, String repositoryUrl, String projectName, String owner)
		{
			super(id, name, repositoryUrl, projectName, owner);
		}

		public String getShortId() { return shortId; }

		public void setShortId(String shortId)
		{
			this.shortId = shortId;
		}

		/** @return the views: the name of each, then its id */
		public Map<String, String> getViews()
		{
			return views;
		}

		public void addView(String name, String id)
		{
			views.put(name, id);
		}
	}

	/** A project, the folder of workbooks and data sources. */
	public static class TableauBrowseProject extends TableauBrowseObjectBase
	{
		public TableauBrowseProject(String id, String name, String owner)
		{
			super(id, name, null, name, owner);
		}
	}
}
