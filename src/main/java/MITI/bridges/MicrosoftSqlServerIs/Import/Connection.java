package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

public class Connection
{
	private String id = "";
	private String objectName = "";
	private String dtsId = "";
	private String name = "";
	private String connectionString = "";
	private String dbName = "";
	private String description = "";
	private String creationName = "";
	private Element element;

	private boolean cacheFile = false;
	private MIRStoreContent content;                        // Model Content object for the Connection
	protected MicrosoftSqlServerIsImport.ParameterizedProperty connectionStringProperty;       // Connection string as a Property (literal or expression)
	private MicrosoftSqlServerIsImport.ParameterizedProperty dbNameProperty;          // Name of Database (InitialCatalog) as a Property (literal or expression)

	/**
	 * Return the XML element for the Connection
	 */
	public Element getElement() {
		return element;
	}

	/**
	 * Return the database name Property for the specified Connection
	 * @return dbNameProperty
	 */
	public MicrosoftSqlServerIsImport.ParameterizedProperty getDbNameProperty() {
		return dbNameProperty;
	}
	/**
	 * Return the Property for the specified Connection
	 * @return connectionStringProperty
	 */
	public MicrosoftSqlServerIsImport.ParameterizedProperty getConnectionStringProperty() {
		return connectionStringProperty;
	}

	/**
	 * Returns the Id for the specified Connection
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the Object Name for the specified Connection
	 * @return String
	 */
	public String getObjectName() {
		// The detailed constructor never sets objectName, so this falls back to name there.
		return objectName.isEmpty() ? name : objectName;
	}
	
	/**
	 * Returns the Dts Id for the specified Connection
	 * @return String
	 */
	public String getDtsId() {
		return dtsId;
	}
	
	/**
	 * Returns the ConnectionString for the specified Connection
	 * @return String
	 */
	public String getConnectionString() {
		return connectionString;
	}
	
	/**
	 * Returns the Name of the Database for the specified Connection
	 * @return String
	 */
	public String getDbName() {
		return dbName;
	}
	/**
	 * For the shared cache connection, this builds a qualified table name. For example, schema
	 * "dbo" on a file cache gives "[dbo].[<connection string>]". An empty schema drops the
	 * "[schema]." prefix.
	 */
	public String getDbName( String schemaName )
	{
		if (name.equals(TransformationProcessor.gsvCache)) {
			String qualifier = "";
			if (!schemaName.isEmpty())
				qualifier = "[" + schemaName + "].";
			String table = cacheFile ? "[" + connectionString + "]" : name;
			return qualifier + table;
		}
		else {
			return dbName;
		}
	}
	
	/**
	 * Returns the Description for the specified Connection
	 * @return String
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Returns the Name for the specified Connection
	 * @return String
	 */
	public String getName() {
		return name;
	}
	/**
	 * Get the ModelContent Object for the specified Connection 
	 * as set in the createConnection Method
	 * @return StoreModel
	 */
	public MIRStoreModel getModel() {
		return (MIRStoreModel) content.getModel();
	}
	
	/**
	 * Get the StoreContent Object for the specified Connection 
	 * as set in the createConnection Method
	 * @return StoreContent
	 */
	public MIRStoreContent getContent() {
		return content;
	}
	
	/**
	 * Get the FlatFileDescriptor Object for the specified Connector
	 * @return FlatfileDescriptor
	 */
	public MIRFlatFileDescriptor getDescriptor() {
		MIRFlatFileDescriptor descriptor = null;
		// just create some descriptor for FILE models (store type 2)
		if (content != null && ((MIRStoreModel)content.getModel()).getStoreType() == 2)
		{
			Element flatDescriptor = Util.getChildElementsFirst(element, "DTS:ObjectData", "DTS:ConnectionManager");
			if (flatDescriptor != null)
			{
				descriptor = createFlatFileDescriptor(flatDescriptor);
			}
			else
				descriptor = new MIRDelimitedFileDescriptor();
		}
		
		// Non-file connections also reach this point, so they too log a warning and get a default
		// delimited descriptor.
		if (descriptor == null) {
			MBC_SSISDX.WRN_FILEDESCRIPTOR_MISSING.log(getObjectName(), getId());
			descriptor = new MIRDelimitedFileDescriptor();
		}
		return descriptor;
	}
	
	/**
	 * Create a connection for the specified FolderContent
	 * @param content - FolderContent Object to create the Connection for
	 */
	public Connection(Element element, MIRFolderContent content)
	{
		this.element = element;
		createConnection(content);		
	}
	
	/**
	 * Create a connection from the given details
	 */
	public Connection(String id, String dtsId, String name, String connectionString, String dbName, String description,
				String modelPackageName, byte storeType, String creationName, Element element)
	{
		this.element = element;
		this.id = id;
		this.dtsId = dtsId;
		this.connectionString = connectionString;
		this.dbName = dbName;
		this.description = description;
		this.name = name;
		this.creationName = creationName;
		
		// This constructor always builds the store content, so unlike the element constructor
		// getModel never sees a null content here.
		this.content = Util.getConnectionModel(name, modelPackageName, storeType, creationName);
		this.content.setDescription(description);
		this.content.getModel().setComment(this.connectionString);
		this.content.getModel().setStereotype(this.dbName);
		this.content.getModel().setDescription(this.description);
	}
	
	public MIRTransformationDataSet createFileDataSet(MIRDiModel owner)
	{
		// just create a data set for FILE models (store type 2)
		MIRTransformationDataSet dataSet = null;
		if (content != null && ((MIRStoreModel)content.getModel()).getStoreType() == 2)
		{
			Element flatDescriptor = Util.getChildElementsFirst(element, "DTS:ObjectData", "DTS:ConnectionManager");
			if (flatDescriptor != null)
			{
				dataSet = new MIRTransformationDataSet();
				
				// Package format versions above 3 nest the columns under DTS:FlatFileColumns.
				// Older formats are searched with getElements instead.
				for (Element col : MicrosoftSqlServerIsImport.bridgeInstance.packageFormatVersion > 3 ? 
						Util.getChildElements(flatDescriptor, "DTS:FlatFileColumns", "DTS:FlatFileColumn") : 
						Util.getElements(flatDescriptor, "DTS:FlatFileColumn")) 
				{
					String colName = Util.getName(col);
					int colType = Util.getInt(Util.getSSISPropertyValue(col, "DataType"));
					int colPrec =  Util.getInt(Util.getSSISPropertyValue(col, "MaximumWidth"));
					MIRTransformationDataAttribute attr = new MIRTransformationDataAttribute();
					// Positions are 1-based and follow the order in which the columns are read.
					attr.setPosition((short)(dataSet.getFeatureCount()+1));
					attr.setName(colName);
					attr.addType(Util.getType(owner, "", Util.convertDTSEnumToDBType(colType), colPrec, 0));
					dataSet.addFeature(attr);
				}
			}
		}
		return dataSet;
	}
	
	/**
	 * Returns the CreationName for the Connection
	 * @return String
	 */
	public String getCreationName() {
		return creationName;
	}

	/**
	 * Format Connection Name according to type and details
	 */
	public static String formatConnectionName(String name, String creationName, byte storeType, String connectionString, String initialCatalog)
	{
		String conName = name;

		// for now all the cache connections should be the same
		boolean isCache = creationName.toUpperCase().contains("CACHE");
		if (isCache)
			conName = TransformationProcessor.gsvCache;

		if (creationName.contains("OLEDB") || creationName.contains("ADO.NET") || creationName.contains("ADO.NET") ||
				creationName.contains("MSOLAP") || creationName.contains("ODBC"))
		{
			// if Initial Catalog is not defined on the component - lets try to get it from connection string
			if (initialCatalog.isEmpty())
				initialCatalog = Util.parseConnectionString(connectionString, "Initial Catalog");
			if (!initialCatalog.isEmpty())
				conName = conName + "#" + initialCatalog.toUpperCase();
		}
		// for the files (store type 2) there is no initial catalog - the connection string is used as the name
		if (storeType == 2 && !isCache)
			conName = connectionString;
		return conName;
	}
	
	/**
	 * Create a connection for the specified FolderContentOwnedElement
	 * @param content - FolderContentOwnedElement Object to create the Connection for
	 */
	private void createConnection(MIRFolderContent content)
	{
		objectName = Util.getSSISPropertyValue(this.element, "ObjectName");
		// the name starts as the object name
		name = objectName;
		description = Util.getSSISPropertyValue(this.element,"Description");
		id = this.element.getAttribute("DTS:refId");
		dtsId = Util.getSSISPropertyValue(this.element,"DTSID");
		if (id.isEmpty())
		{
			id = dtsId;
		}
		
		creationName = Util.getSSISPropertyValue(this.element,"CreationName");
		int storeType = 0;
		String dbType = "MICROSOFT SQL SERVER";
		boolean isExcel = creationName.toUpperCase().contains("EXCEL");
		boolean isCache = creationName.toUpperCase().contains("CACHE");
		boolean isAzureStorage = creationName.toUpperCase().contains("AZURESTORAGE");
		String conType = creationName;
		String server = "";
		// This contains check is case-sensitive, and "FLATFILE" also matches it, so flat files are
		// typed as store 2 before any branch below.
		if (isAzureStorage || creationName.contains("FILE"))
		{
			// store type 2 is a FILE store
			storeType = 2;
		}
		Element connectionElement = Util.getChildElementsFirst(this.element, "DTS:ObjectData", "DTS:ConnectionManager");
		// there is a special connection type for Azure storage
		if (isAzureStorage)
			connectionElement = Util.getChildElementsFirst(this.element, "DTS:ObjectData", "AzureStorageConnectionManager");
			
		if (connectionElement != null)
		{
			// Two attribute spellings are tried, and the second is read only when the first yields
			// an empty string.
			connectionString = Util.getSSISPropertyValue(connectionElement, "ConnectionString", "DTS:ConnectionString");
			if (connectionString.isEmpty())
			{
				connectionString = Util.getSSISPropertyValue(connectionElement, "ConnectionString", "ConnectionString");
			}

			// check if connection string is constructed from some property
			String parameterName = Util.findElementValue(this.element, "DTS:PropertyExpression", "DTS:Name", "ConnectionString");
		
			connectionStringProperty = MicrosoftSqlServerIsImport.bridgeInstance.new ParameterizedProperty(content, parameterName, connectionString);
			// A parameterized default replaces the literal connection string only when it is
			// non-empty. Otherwise the literal is kept.
			if (connectionStringProperty.isParameterized() && !connectionStringProperty.getDefaultValue().isEmpty())
				connectionString = connectionStringProperty.getDefaultValue();
		
			if (isCache)
			{
				// use the same GSV_CACHE name to group all the cache connections in one
				name = TransformationProcessor.gsvCache;
				String useFile = Util.getSSISPropertyValue(connectionElement, "UseFile", "DTS:UseFile");
				// Any non-empty UseFile value other than "0" counts as true.
				if (!useFile.isEmpty() && !useFile.equals("0"))
				{
					storeType = 2;
					cacheFile = true;
				}
			}
		}
		
		if ( isAzureStorage )
		{
			String accountName = Util.parseConnectionString(connectionString, "DefaultEndpointsProtocol");
			String accountKey =  Util.parseConnectionString(connectionString, "EndpointSuffix");
			server = String.format("%s://%s", accountName, accountKey);
			connectionString = server;
			dbType = "FILE";
		}
		else
			if ( isExcel )
			{
				// Extract Path from the Connection String Value for Excel connection
				connectionString = Util.parseConnectionString(connectionString, "Data Source");
				conType = "Excel";
				// we want to create an Excel model of FILE type 
				storeType = 2;
				dbType = "FILE";
			}
		else 
			// Create a database connection for the following connector types, where the initial catalog may be specified:
			// OLEDB, ADO.NET, MSOLAP and ODBC
			// The connection string contains Data Source=<MachineName or ServerName>;Initial Catalog=<DatabaseName>;
			// which specifies the machine or server, and the database in which the tables are located.
		if (creationName.contains("OLEDB") || creationName.contains("ADO.NET") || creationName.contains("ADO.NET") ||
				creationName.contains("MSOLAP") || creationName.contains("ODBC"))
		{
			// Extract server and database from the Connection String Value
			server = Util.parseConnectionString(connectionString, "Data Source");
		
			dbName = Util.parseConnectionString(connectionString, "Initial Catalog");
			// check if the database name is constructed from some property
			String parameterName = Util.findElementValue(this.element, "DTS:PropertyExpression", "DTS:Name", "InitialCatalog");

			dbNameProperty = MicrosoftSqlServerIsImport.bridgeInstance.new ParameterizedProperty(content, parameterName, dbName);
		
			if (dbNameProperty.isParameterized() && !dbNameProperty.getDefaultValue().isEmpty())
				dbName = dbNameProperty.getDefaultValue();

			if (creationName.toUpperCase().startsWith("ODBC"))
			{
				dbType = "ODBC";
			}
			else
			{
				String provider = Util.parseConnectionString(connectionString, "Provider").toUpperCase();
				if (provider.isEmpty())
				{
					if (creationName.contains("IBM.Data.DB2"))
						dbType = "DB2/CS";
				}
				else
				if (provider.contains("SQL"))
				{
					dbType = "MICROSOFT SQL SERVER";
				}
				else
				if (provider.contains("ODBC"))
				{
					dbType = "ODBC";
				}
				else
				if (provider.contains("ORA"))
				{
					dbType = "ORACLE";
				}
				else
				if (provider.contains("DB2"))
				{
					dbType = "DB2/CS";
				}
				else // Microsoft SQL Server can connect through other providers too
				{
					dbType = "MICROSOFT SQL SERVER";
				}
			}
		}		
		else if (creationName.contains("FLATFILE"))
		{
			server = "LocalHost";
			// Extract Path from the Connection String Value for the Flat file connection
			dbName = connectionString;  //Path to the file
			dbType = "FILE";
		}
		else if (creationName.contains("FILE") || storeType == 2)
		{
			if (!connectionString.isEmpty())
			{
				// Paths.get throws for strings that are not valid paths. The error is only logged,
				// and server and dbName stay empty, so both become "Unknown" below.
				try
				{
					// the database name is the folder of the file
					Path path = Paths.get(connectionString);
					server = "LocalHost";
					// A root or a bare file name has no parent and yields an empty dbName, which
					// later becomes "Unknown".
					dbName = path.getParent() == null ? "" : path.getParent().toString();
				} catch (Exception e)
				{
					MBC_SSISDX.ERROR_MSG.log(e.getMessage());
				}
				dbType = "FILE";
			}
		}
		else
		{ 
			server = "Unknown";
			dbName = "Unknown";
		}
		
	
		// build full table name for cache connection
		if (isCache)
		{
			// For a cache, dbName becomes "[folder]." followed by either "[file]" or the object
			// name. Without folder content the suffix is appended to whatever dbName the branch
			// above left.
			if (content != null)
				dbName = "[" + content.getName() + "].";
			// A file-backed cache is switched back to store type 0 and SQL Server, so it is
			// modelled as a table. cacheFile stays true, so getDbName(String) still brackets the
			// connection string.
			if (storeType == 2)
			{
				dbName += "[" + connectionString + "]";
				storeType = 0;
				dbType = "MICROSOFT SQL SERVER";
			}
			else
			{
			// for now all the cache connections should be the same
			dbName += objectName;				
			}
		}
	
		// This runs after all branches so that no empty server or database name reaches the model.
		if (server.isEmpty())
			server = "Unknown";
		if (dbName.isEmpty())
			dbName = "Unknown";
		// With an empty ObjectName no store content is built and content stays null. getDescriptor
		// and createFileDataSet check for that, but getModel does not.
		if ( !name.isEmpty() )
		{
			// Applies only to a non-cache file store that already has a store connection for this
			// connection string. dbName then takes the original object name, because name still
			// equals objectName at this point.
			if (storeType == 2 && !isCache
					&& MIRBridgeLib.getStoreConnection(MIRBridgeLib.getConnectionNamespace(new MIRDiModel(), connectionString, null)) != null)
				dbName = name;
			// The name is formatted from objectName, not from name, so cache grouping here comes
			// from the creation name check inside formatConnectionName. For example, objectName
			// "Src", creationName "OLEDB" and catalog "sales" give "Src#SALES".
			name = formatConnectionName(objectName, creationName, (byte)storeType, connectionString, dbNameProperty == null ? "" : dbNameProperty.getValue());
			this.content = Util.getConnectionModel(name, dbType, (byte)storeType,conType);
			this.content.setDescription(description);
			this.content.setAuthor(dbName);
			
			this.content.getModel().setComment(connectionString);
			this.content.getModel().setStereotype(dbName);
			this.content.getModel().setDescription(description);
		}
	}

	private MIRFlatFileDescriptor createFlatFileDescriptor(Element flatDescriptor)
	{
		MIRFlatFileDescriptor descriptor = null;

		String value = Util.getSSISPropertyValueOrDefault(flatDescriptor, "Format", null);
		// A missing Format property counts as delimited.
		boolean isDelimited = value == null || value.equalsIgnoreCase("Delimited");
		
		
		if (isDelimited)
			descriptor = new MIRDelimitedFileDescriptor();
		else
			descriptor = new MIRFixedWidthFileDescriptor();
		
		descriptor.setCodePage(Util.getSSISPropertyValue(flatDescriptor, "CodePage"));
		descriptor.setFirstRowsToSkip(Util.getInt(Util.getSSISPropertyValue(flatDescriptor, "DataRowsToSkip")));

		// 325 is the delimited file descriptor type
		if (descriptor.isInstanceOf((short) 325))
		{
			Element columnDescriptor = Util.getSSISElementsFirst(flatDescriptor, "DTS:FlatFileColumns", "DTS:FlatFileColumn");
			
			MIRDelimitedFileDescriptor delimitedDescriptor = (MIRDelimitedFileDescriptor)descriptor;
		
			if (columnDescriptor != null)
			{
				value = Util.getSSISPropertyValue(columnDescriptor,"ColumnDelimiter");
				
				// Replace delimiter control characters by words before decoding
				value = value.replaceAll("_x000D_", "{CR}"); // Replace carriage return character
				value = value.replaceAll("_x000A_", "{LF}"); // Replace line feed character
				value = value.replaceAll("_x0009_", "{TAB}"); // Replace tab character
				
				delimitedDescriptor.setDelimiter(Util.convertHexToString(value));
			}
		}
		
		return descriptor;
	}
	
	public static class ConnectionProperties
	{
		public String alias;
		public String defaultPath;
		public String defaultSchema;
	}
	/**
	 * Static and shared by all connections, with keys compared ignoring case, so "Src" and "SRC"
	 * map to one entry.
	 */
	static Map<String, ConnectionProperties> aliasConnectionNames = new TreeMap<String, ConnectionProperties>(String.CASE_INSENSITIVE_ORDER);
	
	/**
	 * Get-or-create, so this never returns null. A new entry starts with all fields null and is
	 * stored before it is returned.
	 */
	static ConnectionProperties getConnectionProperties(String conName)
	{
		ConnectionProperties conProperties = aliasConnectionNames.get(conName);
		if (conProperties == null)
		{
			conProperties = new ConnectionProperties();
			aliasConnectionNames.put(conName, conProperties);
		}
		return conProperties;
	}
}
