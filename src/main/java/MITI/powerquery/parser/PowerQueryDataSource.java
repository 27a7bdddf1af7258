/*
 * Collects the details of a Power Query source step through its setters: server, database, SQL
 * query, URL, encoding, delimiter, column names and ordered name/value navigation pairs. It then
 * turns them into model objects in resolveDataSet. That method creates a step data set and picks a
 * branch by the runtime type of the initial handler. The branch builds a store connection with a
 * package and table, or a file object, and links it to the data set through a classifier map and a
 * "*" feature map. File-like sources go through resolveFileDatasource, which picks the file shape
 * from the extra handler, so every setter and setExtraHandler must be called before
 * resolveDataSet.
 */
package MITI.powerquery.parser;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.powerquery.functions.Access_Database;
import MITI.powerquery.functions.AnalysisServices_Database;
import MITI.powerquery.functions.AnalysisServices_Databases;
import MITI.powerquery.functions.AzureSpark_Tables;
import MITI.powerquery.functions.AzureStorage_Blobs;
import MITI.powerquery.functions.Csv_Document;
import MITI.powerquery.functions.DataLake_Contents;
import MITI.powerquery.functions.DataWorld_Dataset;
import MITI.powerquery.functions.Excel_Workbook;
import MITI.powerquery.functions.File_Contents;
import MITI.powerquery.functions.Folder_Files;
import MITI.powerquery.functions.GoogleAnalytics_Accounts;
import MITI.powerquery.functions.Html_Table;
import MITI.powerquery.functions.Json_Document;
import MITI.powerquery.functions.Lines_FromBinary;
import MITI.powerquery.functions.OData_Feed;
import MITI.powerquery.functions.Odbc_DataSource;
import MITI.powerquery.functions.Oracle_Database;
import MITI.powerquery.functions.Pdf_Tables;
import MITI.powerquery.functions.PostgreSQL_Database;
import MITI.powerquery.functions.PowerBI_Dataflows;
import MITI.powerquery.functions.SapHana_Database;
import MITI.powerquery.functions.SharePoint_Contents;
import MITI.powerquery.functions.SharePoint_Files;
import MITI.powerquery.functions.SharePoint_Tables;
import MITI.powerquery.functions.Sql_Database;
import MITI.powerquery.functions.Sql_Databases;
import MITI.powerquery.functions.Web_BrowserContents;
import MITI.powerquery.functions.Web_Contents;
import MITI.powerquery.functions.Web_Page;
import MITI.powerquery.functions.Xml_Tables;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseTable;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.Pair;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

public class PowerQueryDataSource extends MIRObject
{
	// members
	private MIRStoreModel model;
	/**
	 * Handler of the first source call; its runtime type alone selects the branch in
	 * resolveDataSet, and its stepsNamespace holds the created data set.
	 */
	private PowerQueryHandlerBase initialHandler;
	/**
	 * Handler of a call applied to the fetched content; only resolveFileDatasource reads it, and
	 * when it is null or matches no branch there, no file object is created.
	 */
	private PowerQueryHandlerBase extraHandler;
	/**
	 * Optional name given to the created data set; when null the name chosen by
	 * Util.createStepClassifier is kept.
	 */
	private String variableStepName;
	
	private String server;							// server connection string (used in analysis services / sql databases)
	private String database;						// database (used in analysis services  / sql databases)
	private String sqlQuery;						// sql query (used in analysis services / sql databases)
	
	private String azureAccount;					// azure account
	private String azureContainer;					// azure container

	private String url;								// url (used in web / odata  / links to files (binary))
	private String encoding;						// encoding (used in file sources)
	private String delimiter;						// delimiter (used in file sources)

	/**
	 * Column names gathered by addColumn; only the Html_Table branch of resolveFileDatasource
	 * reads them.
	 */
	private List<String> columns = new ArrayList<String>();		// columns
	
	/**
	 * Filled only as a side effect of resolving an AnalysisServices_Databases source, so it stays
	 * null until resolveDataSet has run for that handler type.
	 */
	private MIRConnectionPackage cubeSchema = null;						// cube schema (used in analysis services)
	
	/**
	 * Pairs are kept in insertion order and duplicates are kept; some branches look them up by
	 * name (first or last match) and others purely by position, so the order of
	 * addNavigationParameter calls matters.
	 */
	private List<Pair<String, String>> navigationParameters = new ArrayList<Pair<String, String>>();		// additional parameters (used in api sources to get location of table / source)

	/**
	 * The model cast happens here, so a model that is not a MIRStoreModel throws
	 * ClassCastException right away instead of during resolveDataSet.
	 */
	public PowerQueryDataSource(PowerQueryHandlerBase _initialHandler, MIRModel _model)
	{
		initialHandler = _initialHandler;
		model = (MIRStoreModel)_model;
	}
	
	public String getServer() 
	{
		return server;
	}

	public void setServer(String server) 
	{
		this.server = server;
	}

	public String getDatabase() 
	{
		return database;
	}
	
	public void setDatabase(String database) 
	{
		this.database = database;
	}
	
	public String getSqlQuery() 
	{
		return sqlQuery;
	}

	public void setSqlQuery(String sqlQuery) 
	{
		// Escapes are removed once on the way in, so getSqlQuery and the parsers in resolveDataSet
		// both see the unescaped text.
		this.sqlQuery = Util.removeEscapedCharacters(sqlQuery);
	}
	
	public String getAzureAccount() 
	{
		return azureAccount;
	}

	public void setAzureAccount(String azureAccount) 
	{
		this.azureAccount = azureAccount;
	}
	
	public String getAzureContainer() 
	{
		return azureContainer;
	}

	public void setAzureContainer(String azureContainer) 
	{
		this.azureContainer = azureContainer;
	}

	public String getUrl() 
	{
		return url;
	}

	public void setUrl(String url) 
	{
		this.url = url;
	}

	public void addNavigationParameter(String parameterName, String parameterValue)
	{
		// Always appends, even when the name is already present; getNavigationParameter then
		// returns the earliest value and getLastNavigationParameter the latest.
		navigationParameters.add(new Pair<String, String>(parameterName, parameterValue));
	}
	
	public void setVariableStepName(String variableStepName)
	{
		this.variableStepName = variableStepName;
	}
	
	/**
	 * Linear scan from the front that returns the value of the first pair with this name, skipping
	 * pairs with a null name; with [("Name","a"),("Name","b")] it returns "a", and it returns null
	 * when no pair matches.
	 */
	private String getNavigationParameter(String parameterName) 
	{
		for (Pair<String, String> navigationParameter : navigationParameters)
		{
			if (navigationParameter.obj1 != null && navigationParameter.obj1.equals(parameterName))
				return navigationParameter.obj2;
		}
		return null;
	}
	
	/**
	 * Same match as getNavigationParameter but scanning from the end, so with
	 * [("Name","a"),("Name","b")] it returns "b"; null when nothing matches.
	 */
	private String getLastNavigationParameter(String parameterName) 
	{
		for (int i = navigationParameters.size() - 1; i>=0; i--)
		{
			Pair<String, String> navigationParameter = navigationParameters.get(i);
			if (navigationParameter.obj1 != null && navigationParameter.obj1.equals(parameterName))
				return navigationParameter.obj2;
		}
		return null;
	}
	
	/**
	 * Joins with a single "/" only when neither side supplies one: "dir" + "f.csv" gives
	 * "dir/f.csv", "dir/" + "f.csv" gives "dir/f.csv", but "dir/" + "/f.csv" keeps both slashes;
	 * both arguments must be non-null because endsWith and startsWith are called on them.
	 */
	private String concatenateFolderFilePath(String sFolder, String sName)
	{
		String newFileName = sFolder;
		if (!sFolder.endsWith("/") && !sName.startsWith("/"))
			newFileName = newFileName + "/" + sName;
		else
			newFileName = newFileName + sName;
		
		return newFileName;
	}

	// resolve the Source according to the originating handler
	public MIRDataSet resolveDataSet() throws MIRException
	{
		// The data set is created before any branch runs and is returned even when no branch
		// matches, so callers always get a step classifier, possibly with no source linked.
		MIRDataSet ds = Util.createStepClassifier(initialHandler, initialHandler.stepsNamespace);
		if (variableStepName != null)
			ds.setUniqueName(variableStepName, '_');
		
		if (initialHandler instanceof AnalysisServices_Database)
		{
			// Connection names join server and database with ";", so server "srv" with database
			// "db" gives "srv;db"; the several branches that build a name this way reuse the same
			// connection object for the same pair.
			String serverConnectionName = server;
			if (database != null)
				serverConnectionName += ";" + database;
			
			MIRStoreConnection connection = Util.getConnection(model, serverConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("MICROSOFT SQL SERVER");
			
			// parse the query into the step
			if (sqlQuery != null)
			{
				// The query goes on the destination classifier map of the data set, and parsing
				// runs only when that operation text is non-empty and no expression is attached
				// yet, so a map that already carries an expression is not parsed again.
				MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(ds, true);
				classifierMap.setOperation(sqlQuery);
				if (!classifierMap.getOperation().isEmpty() && classifierMap.getExpression() == null)
				{
					MITI.bridges.MicrosoftSqlServerAs.Import.Parser sqlServerParser = new MITI.bridges.MicrosoftSqlServerAs.Import.Parser(MIRLogger.getLogger(), connection);
					sqlServerParser.parse(classifierMap);
				}
			}
		}
		else if (initialHandler instanceof AnalysisServices_Databases)
		{
			// These three values are taken by position, not by pair name: the first pair gives the
			// database, the second the schema and the third the table; pairs after the third are
			// ignored.
			String databaseConnectionName = null;
			String databaseConnectionSchema = null;
			String databaseConnectionTable = null;
			for (int i = 0; i < navigationParameters.size(); i++)
			{
				Pair<String, String> navigationParameter = navigationParameters.get(i);
				if (i == 0)
					databaseConnectionName = navigationParameter.obj2;
				else if (i == 1)
					databaseConnectionSchema = navigationParameter.obj2;
				else if (i == 2)
					databaseConnectionTable = navigationParameter.obj2; 
			}
			
			String databaseSourceConnectionName = server;
			if (databaseConnectionName != null)
				databaseSourceConnectionName += ";" + databaseConnectionName;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseSourceConnectionName);
			connection.setStoreType((byte) 1);
			connection.setSystemType("MICROSOFT SQL SERVER");
			// Only a connection package is built here and kept as cubeSchema; nothing is linked to
			// the data set in this branch.
			cubeSchema = Util.createConnectionPackage(connection, databaseConnectionSchema, false, CollationMode.CaseSensitive);
		}
		else if (initialHandler instanceof AzureSpark_Tables)
		{
			MIRStoreConnection connection = Util.getConnection(model, server);
			connection.setStoreType((byte) 0);
			connection.setSystemType("HIVE");
			
			// navigation parameters
			String schema = getNavigationParameter("Schema");
			// A table is linked only when both Schema and Item are present; otherwise the
			// connection exists with no package.
			String name = getNavigationParameter("Item");
			if (schema != null && name != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, name, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}	
		}
		else if (initialHandler instanceof AzureStorage_Blobs)
		{
			// navigation parameters
			String folder = getNavigationParameter("Folder Path");
			String name = getLastNavigationParameter("Name");
			
			if (folder != null && name != null)
				resolveFileDatasource(concatenateFolderFilePath(folder, name), ds);
		} 
		else if (initialHandler instanceof DataLake_Contents)
		{
			resolveFileDatasource(url, ds);
		}
		else if (initialHandler instanceof DataWorld_Dataset)
		{
			String databaseConnectionName = server;
			if (database != null)
				databaseConnectionName += ";" + database;
			
			String tableName = getNavigationParameter("tableId");
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			
			// The table always sits under a package with an empty name; without a tableId the data
			// set instead gets the fixed output columns declared by DataWorld_Dataset.
			MIRConnectionPackage connectionPackage = Util.createConnectionPackage(connection, "", false, CollationMode.CaseSensitive);
			if (tableName != null)
			{
				MIRDatabaseTable table = Util.createDatabaseTable(connectionPackage, tableName, false, CollationMode.CaseSensitive);
				connectSourceTable(table, ds);
			}
			else
			{
				createColumns(ds, DataWorld_Dataset.getOutputColumns());
			}
		}
		else if (initialHandler instanceof Folder_Files)
		{
			// The fixed output columns are created whether or not a URL is known; the URL only
			// adds a connection for the folder, and no table is linked to the data set.
			createColumns(ds, Folder_Files.getOutputColumns());
			
			if (url != null)
			{
				StringBuilder fileName = new StringBuilder();
				// The StringBuilder is an output argument: MIRBridgeLib fills it with the name
				// part split from the URL, and that name then selects a child namespace holding
				// the connection.
				MIRConnectionNamespace namespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRConnectionNamespace folderNamespace = Util.getConnectionNamespace(namespace, fileName.toString());
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(folderNamespace);
				connection.setStoreType((byte) 2);
			}
		}
		else if (initialHandler instanceof File_Contents)
		{
			resolveFileDatasource(url, ds);
		}
		else if (initialHandler instanceof GoogleAnalytics_Accounts)
		{
			// navigation parameters
			if (navigationParameters.size() == 3)
			{
				String googleAccountName = "";
				String googleProperty = "";
				String googleView = "";
				
				for (int i = 0; i < navigationParameters.size(); i++)
				{
					Pair<String, String> navigationParameter = navigationParameters.get(i);
					
					String condition = navigationParameter.obj1;
					if (condition.equals("Id") || condition.equals("Name"))
					{
						if (i == 0)
							googleAccountName = navigationParameter.obj2;
						else if (i == 1)
							googleProperty = navigationParameter.obj2;
						else
							googleView = navigationParameter.obj2;
					}
				}
				
				MIRStoreConnection connection = Util.getConnection(model, googleAccountName);
				connection.setStoreType((byte) 0);
				MIRConnectionPackage db = Util.createConnectionPackage(connection, googleProperty, false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, googleView, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
		}
		else if (initialHandler instanceof OData_Feed)
		{
			// The feed URL itself names the connection; the table is built only when both
			// Signature and Name were recorded, and it sits under an empty-named package.
			MIRStoreConnection connection = Util.getConnection(model, url);
			connection.setStoreType((byte) 0);
			
			// navigation parameters
			String signature = getNavigationParameter("Signature");
			String item = getNavigationParameter("Name");
			if (signature != null && item != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, "", false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, item, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
		}
		else if (initialHandler instanceof Odbc_DataSource)
		{
			String databaseConnectionName = server;
			if (database != null)
				databaseConnectionName += ";" + database;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("ODBC");
			
			// The schema is fixed to an empty string, so the table from Name always goes under an
			// empty-named package.
			String databaseConnectionSchema = "";
			String databaseConnectionTable = getNavigationParameter("Name");
			if (databaseConnectionSchema != null && databaseConnectionTable != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, databaseConnectionSchema, false, CollationMode.CaseSensitive);
				MIRDatabaseTable table = Util.createDatabaseTable(db, databaseConnectionTable, false, CollationMode.CaseSensitive);
				connectSourceTable(table, ds);
			}
		}
		else if (initialHandler instanceof Oracle_Database)
		{
			// The database field is not part of the connection name in this branch; only the
			// server is used.
			String databaseConnectionName = server;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("ORACLE");
			
			// navigation parameters
			String schema = getNavigationParameter("Schema");
			String name = getNavigationParameter("Name");
			if (schema != null && name != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, name, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
		}
		else if (initialHandler instanceof PostgreSQL_Database)
		{
			String databaseConnectionName = server;
			if (database != null)
				databaseConnectionName += ";" + database;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("POSTGRESQL");
			
			// navigation parameters
			String schema = getNavigationParameter("Schema");
			String name = getNavigationParameter("Item");
			if (schema != null && name != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, name, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
			else if (sqlQuery != null)
			{
				MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(ds, true);
				classifierMap.setOperation(sqlQuery);
				if (!classifierMap.getOperation().isEmpty() && classifierMap.getExpression() == null)
				{
					// Parsing uses the same parser class as the other query branches, with the
					// connection built just above passed in.
					MITI.bridges.MicrosoftSqlServerAs.Import.Parser sqlServerParser = new MITI.bridges.MicrosoftSqlServerAs.Import.Parser(MIRLogger.getLogger(), connection);
					sqlServerParser.parse(classifierMap);
				}	
			}	
		}
		else if (initialHandler instanceof PowerBI_Dataflows)
		{
			// The three values are used without null checks, so whatever was recorded (including
			// null) goes straight into the connection, package and table names.
			String workspaceId = getNavigationParameter("workspaceId");
			String dataflowId = getNavigationParameter("dataflowId");
			String entity = getNavigationParameter("entity");
						
			MIRStoreConnection connection = Util.getConnection(model, workspaceId);
			connection.setStoreType((byte) 0);
			
			MIRConnectionPackage db = Util.createConnectionPackage(connection, dataflowId, false, CollationMode.CaseSensitive);
			MIRDatabaseTable sql = Util.createDatabaseTable(db, entity, false, CollationMode.CaseSensitive);
			connectSourceTable(sql, ds);
		}
		else if (initialHandler instanceof  SapHana_Database)
		{
			String databaseConnectionName = server;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("SAP HANA");
			
			// navigation parameters
			MIRConnectionPackage connectionPackage = null;
			// Walks every pair in order and skips Name values equal to "Contents". The first
			// remaining Name becomes the package and each later one becomes a table linked to the
			// data set. For example Name=Contents, Name=S, Name=T1, Name=T2 creates package S and
			// links both T1 and T2.
			for (Pair<String, String> navigationParameter : navigationParameters)
			{
				String condition = navigationParameter.obj1;
				String value = navigationParameter.obj2;	
				if (condition.equals("Name") && !value.equals("Contents"))
				{
					if (connectionPackage == null)
						connectionPackage = Util.createConnectionPackage(connection, value, false, CollationMode.CaseSensitive);
					else
					{
						MIRDatabaseTable sql = Util.createDatabaseTable(connectionPackage, value, false, CollationMode.CaseSensitive);
						connectSourceTable(sql, ds);
					}
				}
			}
		}
		else if (initialHandler instanceof SharePoint_Contents)
		{
			String name = getNavigationParameter("Name");
			if (name != null)
			{
				// The file path is the site URL joined with the Name value, using the same slash
				// rule as concatenateFolderFilePath.
				resolveFileDatasource(concatenateFolderFilePath(url, name), ds);
			}
		}
		else if (initialHandler instanceof SharePoint_Files)
		{
			String folderPath = getNavigationParameter("Folder Path");
			String name = getNavigationParameter("Name");
			// When either value is missing no file is resolved and the data set gets the fixed
			// output columns of SharePoint_Files instead.
			if (folderPath != null && name != null)
				resolveFileDatasource(concatenateFolderFilePath(folderPath, name), ds);
			else
				createColumns(ds, SharePoint_Files.getOutputColumns());
		}
		else if (initialHandler instanceof SharePoint_Tables)
		{
			MIRStoreConnection connection = Util.getConnection(model, server);
			connection.setStoreType((byte) 0);
			connection.setSystemType("MICROSOFT SQL SERVER");
			
			String id = getNavigationParameter("Id");
			String name = getNavigationParameter("Name");
			// Id is preferred over Name when both are recorded; both cases put the table under an
			// empty-named package.
			if (id != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, "", false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, id, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
			else if (name != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, "", false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, name, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
		}
		else if (initialHandler instanceof Sql_Database)
		{
			String databaseConnectionName = server;
			if (database != null)
				databaseConnectionName += ";" + database;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("MICROSOFT SQL SERVER");
			
			// navigation parameters
			String schema = getNavigationParameter("Schema");
			String item = getNavigationParameter("Item");
			if (schema != null && item != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, item, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}
			else if (sqlQuery != null)
			{
				MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(ds, true);
				classifierMap.setOperation(sqlQuery);
				if (!classifierMap.getOperation().isEmpty() && classifierMap.getExpression() == null)
				{
					MITI.bridges.MicrosoftSqlServerAs.Import.Parser sqlServerParser = new MITI.bridges.MicrosoftSqlServerAs.Import.Parser(MIRLogger.getLogger(), connection);
					sqlServerParser.parse(classifierMap);
				}	
			}
		}
		else if (initialHandler instanceof Sql_Databases)
		{
			// Here the database part of the connection name comes from the Name navigation value
			// rather than the database field: server "srv" with Name "db" gives "srv;db".
			String databaseConnectionName = server;
			
			String name = getNavigationParameter("Name");
			if (name != null)
				databaseConnectionName += ";" + name;
			
			MIRStoreConnection connection = Util.getConnection(model, databaseConnectionName);
			connection.setStoreType((byte) 0);
			connection.setSystemType("MICROSOFT SQL SERVER");
			
			// navigation parameters
			String schema = getNavigationParameter("Schema");
			String item = getNavigationParameter("Item");
			if (schema != null && item != null)
			{
				MIRConnectionPackage db = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseSensitive);
				MIRDatabaseTable sql = Util.createDatabaseTable(db, item, false, CollationMode.CaseSensitive);
				connectSourceTable(sql, ds);
			}	
		}
		else if (initialHandler instanceof Web_Contents)
		{
			// get url as parameter
			resolveFileDatasource(url, ds);
		}
		else if (initialHandler instanceof Web_BrowserContents)
		{
			// get url as parameter
			resolveFileDatasource(url, ds);
		}
		
		return ds;
	}

	private void createColumns(MIRDataSet ds, String[] newColumns) 
	{
		// The true argument is passed to Util.getStepColumn for every name; createColumns adds no
		// other checks of its own.
		for (String col : newColumns)
		{
			Util.getStepColumn(ds, col, true);
		}
	}
	
	/**
	 * Does nothing when the URL is null, and nothing when the extra handler is null or none of the
	 * listed types. Apart from the Access_Database case, each branch asks MIRBridgeLib to split
	 * the URL into a namespace and a file name, puts the connection on that namespace, then links
	 * the file to the data set.
	 */
	private void resolveFileDatasource(String url, MIRDataSet ds) 
	{
		if (url != null)
		{
			if(extraHandler instanceof Access_Database)
			{
				// The whole URL names the connection and the Schema/Item pair supplies package and
				// table, the same path used by the database branches of resolveDataSet.
				MIRStoreConnection connection = Util.getConnection(model, url);
				connection.setSystemType("ACCESS");
				connection.setStoreType((byte) 0);
				
				// navigation parameters
				String schema = getNavigationParameter("Schema");
				String item = getNavigationParameter("Item");
				if (schema != null && item != null)
				{
					MIRConnectionPackage db = Util.createConnectionPackage(connection, schema, false, CollationMode.CaseSensitive);
					MIRDatabaseTable sql = Util.createDatabaseTable(db, item, false, CollationMode.CaseSensitive);
					connectSourceTable(sql, ds);
				}
			}
			else if(extraHandler instanceof Csv_Document)
			{
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				MIRFlatFileDescriptor ffd = flatTextFile.getFlatFileDescriptor();
				// The code page is set even to an empty string here, unlike the Json_Document
				// branch, which skips empty encodings.
				if (encoding != null)
					ffd.setCodePage(encoding);
				
				if (delimiter != null)
				{
					// The delimiter is applied only when the file's descriptor is a delimited
					// kind; for any other descriptor it is silently dropped.
					if (ffd instanceof MIRDelimitedFileDescriptor)
					{
						MIRDelimitedFileDescriptor df = (MIRDelimitedFileDescriptor)ffd;
						df.setDelimiter(delimiter);
					}
				}
	
				connectSourceTable(flatTextFile, ds);
			}
			else if(extraHandler instanceof Excel_Workbook)
			{
				String item = getNavigationParameter("Item");
				String kind = getNavigationParameter("Kind");
				String name = getNavigationParameter("Name");
				// Item is preferred over Name for the sheet; the Kind value read above plays no
				// part in what is built.
				String sheetName = item != null ? item : name;
				
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = null;
				// With a sheet name the workbook becomes a namespace and the sheet the file inside
				// it, so two sheets of one workbook are separate files; without one the workbook
				// itself is the file.
				if (sheetName != null && !sheetName.isEmpty())
				{
					MIRConnectionNamespace connectionNamespace = Util.getConnectionNamespace(fileNamespace, fileNameStr);
					flatTextFile = Util.createFile(connectionNamespace, sheetName);
				}
				else
					flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				
				connectSourceTable(flatTextFile, ds);
			}
			else if(extraHandler instanceof Html_Table)
			{
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
			
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				connectSourceTable(flatTextFile, ds);
				
				// Column names collected through addColumn are added through
				// Util.getPreviousStepColumn, after the file has been linked to the data set.
				for (String columnName : columns)
				{
					Util.getPreviousStepColumn(ds, columnName, true);
				}
			}
			else if(extraHandler instanceof Json_Document)
			{
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				connectSourceTable(flatTextFile, ds);
	
				// The encoding is applied only when non-null and non-empty, and only after the
				// file has been linked.
				if (encoding != null && !encoding.isEmpty())
				{
					MIRFlatFileDescriptor ffd = flatTextFile.getFlatFileDescriptor();
					ffd.setCodePage(encoding);
				}
			}
			else if(extraHandler instanceof Lines_FromBinary)
			{
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				connectSourceTable(flatTextFile, ds);
			}		
			else if(extraHandler instanceof Pdf_Tables)
			{
				// The Id value names a file nested under a namespace for the document, and it is
				// passed on even when no Id was recorded.
				String id = getNavigationParameter("Id");
				
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				
				String fileNameStr = getFileName(fileName);	
				MIRConnectionNamespace connectionNamespace = Util.getConnectionNamespace(fileNamespace, fileNameStr);
				MIRFlatTextFile flatTextFile = Util.createFile(connectionNamespace, id);
				connectSourceTable(flatTextFile, ds);
			}
			else if(extraHandler instanceof Web_Page)
			{
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				connectSourceTable(flatTextFile, ds);
			}
			else if(extraHandler instanceof Xml_Tables)
			{
				StringBuilder fileName = new StringBuilder();
				MIRConnectionNamespace fileNamespace = MIRBridgeLib.getConnectionNamespace(model, url, fileName);
				MIRStoreConnection connection = MIRBridgeLib.getStoreConnection(fileNamespace);
				connection.setStoreType((byte) 2);
				// This is the only file branch that sets a system type on the connection.
				connection.setSystemType("XML ODBC");
				
				String fileNameStr = getFileName(fileName);
				MIRFlatTextFile flatTextFile = Util.createFile(fileNamespace, fileNameStr);
				connectSourceTable(flatTextFile, ds);
			}
		}
	}

	/**
	 * Falls back to "index.html" when the name split from the URL is empty, so a file object
	 * always gets a non-empty name.
	 */
	private String getFileName(StringBuilder fileName) 
	{
		String str =fileName.toString();
		if (str.isEmpty())
			str = "index.html";
		
		return str;
	}

	/**
	 * Links a table or file as a source of the data set's classifier map, then adds one "*" column
	 * to it and maps it onto the data set's own "*" column, so lineage runs without listing
	 * individual columns. The lineage option is set to 256 on the created column. A null data set
	 * leaves the table unlinked.
	 */
	private void connectSourceTable(MIRClassifier table, MIRDataSet ds) 
	{
		if(ds != null) 
		{
			MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(ds, true);
			MIRBridgeLib.addSourceClassifier(classifierMap, table);
			
			MIRFeature col = Util.createDatabaseColumn(table, "*", false, CollationMode.CaseSensitive, true);
			col.setLineageOption(256);
			
			MIRFeatureMap fMap = MIRBridgeLib.getDestinationOfFeatureMap(Util.getStepColumn(ds, "*", true), true);
			MIRBridgeLib.addSourceFeature(fMap, col);
		}
	}

	public PowerQueryHandlerBase getExtraHandler() 
	{
		return extraHandler;
	}

	/**
	 * Must be set before resolveDataSet, because only resolveFileDatasource reads it and it is
	 * never derived from the initial handler.
	 */
	public void setExtraHandler(PowerQueryHandlerBase extraHandler) 
	{
		this.extraHandler = extraHandler;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) 
	{
		this.encoding = encoding;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) 
	{
		this.delimiter = delimiter;
	}
	
	/**
	 * Appends without checking for duplicates; the names are used only when the extra handler is
	 * an Html_Table.
	 */
	public void addColumn(String name) 
	{
		this.columns.add(name);
	}
	
	/**
	 * Returns null unless resolveDataSet has already run for an AnalysisServices_Databases
	 * handler.
	 */
	public MIRConnectionPackage getCubeSchema()
	{
		return cubeSchema;
	}
}
