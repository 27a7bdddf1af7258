/*
 * Maps Cassandra component parameters. HOST and PORT come from the connection node, while the key
 * space (used as schema) and the column family (used as table) come from the component node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

/*******************************************************************************
 * tCassandraConnection
 * Property	Talend prop	remarks
 * 		Server		HOST	
 * 		KeySpace	KEY_SPACE	- for tCassandraRow
 * 		Port		PORT
 * 		Table		COLUMN_FAMILY - for tCassandraOutput
 ******************************************************************************/
public class CassandraConnection extends AbstractConnectionProperties
{
	public CassandraConnection(AbstractComponentConverter componentConverter)
	{
		super(componentConverter);
	}
	
	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap result = new PropertyMap();
		result.Server = new Property("HOST");
		result.Schema = new Property("KEY_SPACE", Property.Scope.Node );
		result.Port = new Property("PORT");
		result.Table = new Property("COLUMN_FAMILY", Property.Scope.Node);
		return result;
	}
	
	/**
	 * Connections are named by server and port, e.g. "APACHE CASSANDRA" +" "+ <HOST> +" "+ <PORT>.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return SERVER | PORT; 
	}
	
	@Override
	public String getSystemType()
	{
		return "APACHE CASSANDRA";
	}
}
