/*
 * Supplies the AS/400 mapping of Talend component parameters onto the generic connection
 * properties that the base class reads and joins into a connection name. HOST, DBNAME and USER are
 * read from the resolved connection node, while TABLE is read from the component node itself.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/*******************************************************************************
 * Property	Talend prop	remarks
 * 		Server		HOST	host name or IP
 * 		Database	DBNAME
 ******************************************************************************/
public class AS400Connection extends AbstractConnectionProperties
{
	public AS400Connection( AbstractComponentConverter componentConverter)
	{
		super( componentConverter);
	}
	public AS400Connection( INodeType node,  ProjectStructure ps, ContextProcessor cp)
	{
		super( node, ps, cp);
	}

	@Override
	protected PropertyMap getPropertyMap() 
	{
		PropertyMap	result = new PropertyMap();
		result.Server = new Property( "HOST");
		result.Database = new Property( "DBNAME"); 
		result.User = new Property( "USER");
		result.Table = new Property( "TABLE", Property.Scope.Node);
		return result;
	}

	@Override
	public String getSystemType() {
		
		return "AS/400";
	}
	/**
	 * Only server and database enter the name, giving for example "AS/400" +" "+ <HOST value> +"
	 * "+ <DBNAME value>. USER is mapped but left out of the name.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return SERVER | DATABASE; 
	}
}
