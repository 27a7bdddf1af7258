package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/**
 * A data source: a shared one of the catalog, or one of a Power BI report with its
 * DataModelDataSource.
 */
public class DataSource extends CatalogItem
{
	public DataSource(JSONObject item)
	{
		super(item);
	}

	public String getDescription()
	{
		return getString("Description");
	}

	public String getConnectionString()
	{
		return getString("ConnectionString");
	}

	/** @return the data model's source, or null */
	public DataModelDataSource getDataModelDataSource()
	{
		Object source = item.get("DataModelDataSource");
		return source instanceof JSONObject ? new DataModelDataSource((JSONObject) source) : null;
	}
}
