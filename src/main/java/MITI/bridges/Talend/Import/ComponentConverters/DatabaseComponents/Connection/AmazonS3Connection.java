/*
 * Treats an Amazon S3 component as a file connection whose path is an S3 address expression.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class AmazonS3Connection extends FileConnection
{
	public AmazonS3Connection(AbstractComponentConverter componentConverter)
	{
		super(componentConverter);
	}

	@Override
	public String getNativeType()
	{
		return "AmazonS3";
	}

	@Override
	public String getPathInfo()
	{	
		String	regionEndPoint = "\"s3.amazonaws.com\"";
		if( _connectionNode.isParameterExists( "USE_REGION_ENDPOINT" ) && _connectionNode.getParameter( "USE_REGION_ENDPOINT" ).asBool() )  
			regionEndPoint = _connectionNode.getParameter( "REGION_ENDPOINT" ).getValue(); 
		String	key = _connectionNode.getParameter( "ACCESS_KEY" ).getValue();
		String	path = "\"http://\"+" + regionEndPoint + "+\"@\"+" + key + "+\"/\"";
		return path;
	}
}
