/*
 * Generic ODBC mapping: DBNAME and USER come from the connection node and TABLE from the component
 * node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

public class DBConnection extends AbstractConnectionProperties
{

	public DBConnection( AbstractComponentConverter componentConverter)
	{
		super( componentConverter);
	}
	public DBConnection( INodeType node, ProjectStructure ps, ContextProcessor cp)
	{
		super( node, ps, cp);
	}
	
	@Override
	protected PropertyMap getPropertyMap() 
	{
		PropertyMap	result = new PropertyMap();
		result.Database = new Property( "DBNAME");
		result.User = new Property( "USER");
		result.Table = new Property( "TABLE", Property.Scope.Node);
		return result;
	}
	@Override
	public String getSystemType() 
	{
		return "ODBC";
	}
	/**
	 * The name joins database and user, e.g. "ODBC" +" "+ <DBNAME> +" "+ <USER>, so different
	 * users of one database get separate store connections.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return DATABASE | USER;
	}
}
