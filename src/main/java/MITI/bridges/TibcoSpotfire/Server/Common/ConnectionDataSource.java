/*
 * A library item that also carries a connector type as a plain string.
 */
package MITI.bridges.TibcoSpotfire.Server.Common;

public class ConnectionDataSource extends Item
{
	private String connectorType;

	public String getConnectorType()
	{
		return connectorType;
	}

	public void setConnectorType(String connectorType)
	{
		this.connectorType = connectorType;
	}
}
