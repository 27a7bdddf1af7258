package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import org.json.simple.JSONObject;

/** A data source of a gateway: {id, gatewayId, datasourceType, connectionDetails...}. */
public class GatewayDataSource
{
	private final JSONObject object;

	public GatewayDataSource(JSONObject object)
	{
		this.object = object;
	}
}
