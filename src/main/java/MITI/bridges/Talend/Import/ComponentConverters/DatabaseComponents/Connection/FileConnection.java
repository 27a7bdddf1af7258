/*
 * Describes a file component as a connection whose path is read from a configurable file
 * parameter, falling back to FOLDER. Its only mapped property is the schema, read from that same
 * parameter on the connection node. As a result, addDataSet files data sets in a package named by
 * the file path while keeping their names.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class FileConnection extends AbstractConnectionProperties implements IPathInfo
{
	/**
	 * Holds a component name together with its file connection.
	 */
	public static class GenericMoveFileConnection
	{
		public String	componentName;
		public AbstractConnectionProperties fileConnection;
		
		public String	getComponentName()
		{
			return componentName;
		}
		public AbstractConnectionProperties	getFileConnection()
		{
			return fileConnection;
		}
	};
	
	/**
	 * Parameter that holds the path; constructors may replace the default FILENAME.
	 */
	protected String	filePropertyName = "FILENAME";
	/**
	 * Returned by getLineageOption instead of the base 0. The constructors that take no option
	 * leave it at 512.
	 */
	private int	lineageOption = 512;

	public FileConnection(AbstractComponentConverter componentConverter, String filePropertyName, int lineageOption )
	{
		super(componentConverter);
		this.filePropertyName = filePropertyName;
		this.lineageOption = lineageOption;
	}
	public FileConnection(AbstractComponentConverter componentConverter, String filePropertyName )
	{
		super(componentConverter);
		this.filePropertyName = filePropertyName;
		lineageOption = 512;
	}
	
	public FileConnection(AbstractComponentConverter componentConverter, int lineageOption )
	{
		this( componentConverter, "FILENAME", lineageOption);
	}
	public FileConnection(AbstractComponentConverter componentConverter )
	{
		this( componentConverter, "FILENAME");
	}

	@Override
	public int getLineageOption()
	{
		return lineageOption;
	}
	
	
	
	// an IPathInfo interface
	// the file property keeps a path, FOLDER is the fallback
	@Override
	public String getPathInfo()
	{
		// Read from the component node, not the connection node. Returns empty when neither
		// parameter exists.
		String path = "";
		if( _node.isParameterExists( filePropertyName ) )
			path = _node.getParameter( filePropertyName ).getValue();
		else if( _node.isParameterExists( "FOLDER" ) )
			path = _node.getParameter( "FOLDER" ).getValue();
		
		return path;
	}
	@Override
	public String getNativeType()
	{
		return "LocalFileSystem";
	}
	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap	result = new PropertyMap();
		result.Schema = new Property( filePropertyName );
		return result;
	}
	
	/**
	 * getConnectionName throws for a built-in connection unless customConnectionNameMethod is
	 * overridden to return a non-empty name.
	 */
	@Override
	protected int getConnectionNameMask()
	{
		return CUSTOM_CALL;
	}

	@Override
	public String getSystemType()
	{
		return "FILE";
	}
	@Override
	public byte getStoreType()
	{
		return 2;
	}
}
