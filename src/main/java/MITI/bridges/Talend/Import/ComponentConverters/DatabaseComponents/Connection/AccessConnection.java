/*
 * Maps Access component parameters for the base class: DBNAME and USER come from the connection
 * node and TABLE from the component node. There is no server, port or schema.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/*******************************************************************************
 * Property	Talend prop	remarks
 *		Database	DBNAME	
 *		Table		TABLE
*******************************************************************************/
public class AccessConnection extends AbstractConnectionProperties
{
	public AccessConnection( AbstractComponentConverter componentConverter)
	{
		super( componentConverter);
	}
	public AccessConnection( INodeType node, ProjectStructure ps, ContextProcessor cp)
	{
		super( node, ps, cp);
	}
	
	@Override
	public String getSystemType() {
		
		return "ACCESS";
	}

	@Override
	protected	PropertyMap getPropertyMap()
	{
		PropertyMap result = new PropertyMap();
		result.Database = new Property( "DBNAME");
		result.User = new Property( "USER");
		result.Table = new Property( "TABLE", Property.Scope.Node);
		return result;
	}

	/**
	 * The name is built from the database alone, e.g. "ACCESS" +" "+ <DBNAME value>, with
	 * "Unknown" in place of a missing DBNAME.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return DATABASE;
	}
}
