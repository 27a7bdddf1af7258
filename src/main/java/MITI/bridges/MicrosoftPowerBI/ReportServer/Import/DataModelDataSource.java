package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/** The DataModelDataSource of a report's data source: {Kind, ModelConnectionName, AuthType, Username, Type}. */
public class DataModelDataSource
{
	private final JSONObject source;

	public DataModelDataSource(JSONObject source)
	{
		this.source = source;
	}

	/** e.g. "SQL", "AnalysisServices", "File" */
	public String getKind()
	{
		return (String) source.get("Kind");
	}

	public String getModelConnectionName()
	{
		return (String) source.get("ModelConnectionName");
	}
}
