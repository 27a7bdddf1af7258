/*
 * Wraps the JSON object of the server's system resource and reads its product name and version as
 * strings for the connection test.
 */
package MITI.bridges.MicrosoftPowerBI.ReportServer.Import;

import org.json.simple.JSONObject;

/** The report server's /System: ProductName, ProductVersion, ProductType... */
public class SystemInfo
{
	private final JSONObject info;

	public SystemInfo(JSONObject info)
	{
		this.info = info;
	}

	public String getProductName()
	{
		return (String) info.get("ProductName");
	}

	public String getProductVersion()
	{
		return (String) info.get("ProductVersion");
	}
}
