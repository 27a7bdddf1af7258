/*
 * Maps Aurora component parameters: HOST, PORT, USER and DBNAME come from the connection node and
 * TABLE from the component node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/*******************************************************************************
 * Property	Talend prop	remarks
 * 		Server		HOST	host name or IP
 * 		Port		PORT
 * 		User		USER
 * 		Database	DBNAME
 * 		Table		TABLE
 ******************************************************************************/
public class AuroraConnection extends AbstractConnectionProperties
{
	public AuroraConnection( AbstractComponentConverter componentConverter)
	{
		super( componentConverter);
	}
	public AuroraConnection( INodeType node, ProjectStructure ps, ContextProcessor cp)
	{
		super( node, ps, cp);
	}

	@Override
	protected PropertyMap getPropertyMap() 
	{
		PropertyMap	result = new PropertyMap();
		result.Server = new Property( "HOST");
		result.Port = new Property( "PORT");
		result.User = new Property( "USER");
		result.Database = new Property( "DBNAME");
		result.Table = new Property( "TABLE", Property.Scope.Node );
		return result;
	}

	/**
	 * Only server and database enter the name; port and user are mapped but not used in it.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return SERVER | DATABASE;
	}

	@Override
	public String getSystemType() 
	{
		return "MYSQL";
	}
	/**
	 * The name prefix differs from the system type: a name reads "AURORA" +" "+ <HOST> +" "+
	 * <DBNAME>, while a new store connection gets system type MYSQL.
	 */
	@Override
	public String getConnectionTypePrefix() {
		
		return "AURORA";
	}
}
