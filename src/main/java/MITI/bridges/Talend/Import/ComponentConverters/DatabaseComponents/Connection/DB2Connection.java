/*
 * Maps DB2 component parameters for the base class, choosing the schema parameter by component
 * name. Unlike most mappings, the map is built once in the constructor and returned by every
 * getPropertyMap call.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/*******************************************************************************
 * tDB2Output
 * Property	Talend prop	remarks
 * 		Server		HOST	host name or IP
 * 		Schema		TABLESCHEMA
 * 		Port		PORT
 * 		User		USER
 * 		Database	DBNAME
 * 		Table		TABLE
 ******************************************************************************/
public class DB2Connection extends AbstractConnectionProperties
{
    /**
     * Stays null until the constructor body runs init, so property accessors only work after
     * construction.
     */
    PropertyMap map = null;
	public DB2Connection( AbstractComponentConverter componentConverter)
	{
		super( componentConverter);
		map = init( componentConverter.getNode() );
	}
	public DB2Connection( INodeType node, ProjectStructure ps, ContextProcessor cp)
	{
		super( node, ps, cp);
		map = init( node );
	}

	/**
	 * tDB2Input reads the schema from SCHEMA_DB; tDB2Output and any other component keep
	 * TABLESCHEMA.
	 */
	private PropertyMap init(INodeType node){
	    PropertyMap	result = new PropertyMap();
        result.Server = new Property( "HOST");
        result.Database = new Property( "DBNAME");
        result.Schema = new Property( "TABLESCHEMA");
        /*whether it's tDB2Input or tDB2Output node config*/
        if(node.getComponentName().equals("tDB2Input"))
            result.Schema = new Property( "SCHEMA_DB");
        if(node.getComponentName().equals("tDB2Output"))
            result.Schema = new Property( "TABLESCHEMA");
        result.Port = new Property( "PORT");
        result.User = new Property( "USER");
        result.Table = new Property( "TABLE", Property.Scope.Node );
        return result;
	}
	
	@Override
	protected PropertyMap getPropertyMap() 
	{
	    return map;
	}

	@Override
	public String getSystemType() {
		
		return "DB2/390";
	}

	/**
	 * Server comes before database in the name whatever the order here, because getConnectionName
	 * tests the bits in a fixed order: "DB2/390" +" "+ <HOST> +" "+ <DBNAME>.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return DATABASE | SERVER; 
	}
}
