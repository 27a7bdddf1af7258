/*
 * Turns one dataset definition into store connection details and creates or reuses that connection
 * in a runtime model. The constructor reads the dataset's type properties: S3 and blob file
 * locations become file connections named after the service endpoint, the linked service and the
 * path. An SQL table becomes a database connection named after its linked service, and any other
 * kind throws NotSupportedException. The getters expose the operation text and file descriptor,
 * and createStoreConnection turns the stored fields into a connection keyed by name.
 */
package MITI.bridges.azuredatafactory.Import;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.dataset.location.AmazonS3Location;
import MITI.bridges.azuredatafactory.Import.entity.dataset.location.AzureBlobStorageLocation;
import MITI.bridges.azuredatafactory.Import.entity.dataset.location.BasicFileLocation;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.AzureSqlTable;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.BasicDatasetTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.BasicFileDatasetTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DatasetProperties;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;

import javax.ws.rs.NotSupportedException;

/**
 * Source or target connection
 *
 */
public class DatasetConnection {
	
	private MIRDiModel model;
	private String name; 
	private String systemType;
	/**
	 * Starts empty and is overwritten by each branch that does not throw.
	 */
	private String nativeType = "";
	private byte storeType;
	private String operation;
	private boolean isUserDefinedQuery;
	private MIRDelimitedFileDescriptor flatFileDescriptor;
	
	

	/**
	 * Create SourceOrTarget connection
	 * @param dataset     Dataset to retrieve source or target connection from
	 * @param runtimeModel Store connection is created in runtime model
	 */
	public DatasetConnection(BasicEntity dataset,MIRDiModel runtimeModel)
	{
		model = runtimeModel;

		// Placeholder name; every branch that completes replaces it.
		name = "Connection";
		DatasetProperties properties = (DatasetProperties)dataset.getProperties();
		
		BasicDatasetTypeProperties typeProperties = properties.getProperties();
		if(typeProperties instanceof BasicFileDatasetTypeProperties)
		{

			BasicFileLocation location = ((BasicFileDatasetTypeProperties)properties.getProperties()).getLocation();
			String linkedService = properties.getLinkedServiceReferenceName();
			if(location instanceof AmazonS3Location)
			{
				// Example: linked service ls, bucket b, folder f and file x.csv give the S3
				// endpoint prefix followed by @ls/b/f/x.csv, and the full name is also the
				// operation; all three path parts are always appended.
				name = "http://s3.amazonaws.com@" + linkedService + "/"+ ((AmazonS3Location)location).getBucketName()+"/"+((AmazonS3Location)location).getFolderPath()+"/"+((AmazonS3Location)location).getFileName();
				systemType = "FILE";
				storeType = 2;
				operation = name;
				isUserDefinedQuery = false;
				flatFileDescriptor = new MIRDelimitedFileDescriptor();
				nativeType = "AmazonS3";
			}
			else if(location instanceof AzureBlobStorageLocation)
			{
				AzureBlobStorageLocation azureBlobStorageLocation = (AzureBlobStorageLocation)location;
				name = "https://blob.core.windows.net@" + linkedService + "/"+ azureBlobStorageLocation.getContainer();
	            // Folder and file are appended only when present, so container c with no folder
	            // and file d.csv ends in @ls/c/d.csv.
	            if(azureBlobStorageLocation.getFolderPath()!=null)
	            {
	            	name += "/"+azureBlobStorageLocation.getFolderPath();
	            }
	            if(azureBlobStorageLocation.getFileName()!=null)
	            {
	            	name += "/"+azureBlobStorageLocation.getFileName();
	            }
				
				systemType = "FILE";
				storeType = 2;
				operation = name;
				isUserDefinedQuery = false;
				nativeType = "AzureBlobStorage";
				flatFileDescriptor = new MIRDelimitedFileDescriptor();
				
			}
			else
			{
				// Only S3 and blob locations are handled; any other file location stops this
				// dataset with the location's type text.
				throw new NotSupportedException("DelimitedText :" + ((BasicFileDatasetTypeProperties)properties.getProperties()).getLocation().getTypeText());
			}
		}			
		else if(typeProperties instanceof AzureSqlTable)
		{
			AzureSqlTable azureSqlTable = (AzureSqlTable)typeProperties; 
			String table = azureSqlTable.getTableName();
			String schema = azureSqlTable.getSchemaName();
			// The name is the linked service alone, so all tables behind one linked service share
			// a single store connection through createStoreConnection.
			name = properties.getLinkedServiceReferenceName();
			systemType = "MICROSOFT SQL AZURE";
			storeType = 0;
			// Schema and table are each wrapped in double quotes, so dbo and Orders give
			// "dbo"."Orders".
			operation = "\""+schema+"\".\""+table+"\"";
			isUserDefinedQuery = false;
			// Table datasets have no file descriptor, so getFlatFileDescriptor returns null for
			// them.
			flatFileDescriptor = null;
			nativeType = "AzureSqlDatabase";
		}
		else
		{
			throw new NotSupportedException(properties.getTypeText());
		}
	}
	
	/**
	 * The constructor sets this to false in every branch that completes.
	 */
	public boolean isUserDefinedQuery()
	{
		return isUserDefinedQuery;
	}
	
	public String getOperation()
	{
		return operation;
	}
	
	public MIRDelimitedFileDescriptor getFlatFileDescriptor()
	{
		return flatFileDescriptor;
	}

	/**
	 * Create store connection in MIR model, or return the existing one with the same name
	 */
	public MIRStoreConnection createStoreConnection()
	{
		String storeConnectionName = name;
		// An existing connection is returned unchanged, so its store type, system type and native
		// type stay those of the dataset that created it first.
		MIRStoreConnection storeConnection = model.getStoreConnection(storeConnectionName);

		if(storeConnection==null)
		{
			//Create a store connection
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(storeConnectionName);
			storeConnection.setStoreType(storeType);
			storeConnection.setSystemType(systemType);
			storeConnection.setNativeType(nativeType);
			model.addStoreConnection(storeConnection);
		}
		return storeConnection;
	}
}
