package MITI.bridges.Denodo.Import;

import MITI.MIRException;
import MITI.bridges.Denodo.Import.Objects.DataSourceDelimitedFile;
import MITI.bridges.Denodo.Import.Objects.DataSourceJdbc;
import MITI.bridges.Denodo.Import.Objects.Element;
import MITI.bridges.Denodo.Import.Objects.Feature;
import MITI.bridges.Denodo.Import.Objects.View;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.ModelProcessor;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRDenodo.MBI_DENODO;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.URI;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MIRDenodoImport extends JavaBridge implements ModelTest, Browse 
{		
    /**
     * Bridge logger. Log4j root output is routed into it by configureLog4j, and runProcessSqlViews
     * changes its local level for a while and then restores it.
     */
    private MIRLogger logger;
    /**
     * Store model under construction. importModel creates it only when it is null, so in
     * single-model mode the first database creates it and later databases add to it; multi-model
     * mode resets it to null after each database.
     */
    private MIRStoreModel model;
	/**
	 * Selects the model name, the design package layout and whether links to views of other
	 * selected databases are deferred into internalDependencies.
	 */
	private boolean isSingleModel;
	private ImportOptions importOptions;	
	private Connection connection;
	private Log4jAppender log4jAppender;
	/**
	 * Filled by loadDenodoVersion, which falls back to 6 when the metadata call throws. A value of
	 * 6 makes isDenodoUpdated run its probe query, and the value also feeds the data type
	 * converter version.
	 */
	private int databaseMajorVersion;
	private int databaseMinorVersion;
	/**
	 * Views of the current database, keyed by view name. A later row with the same name replaces
	 * the earlier one. cleanup2 clears it after each database.
	 */
	private HashMap<String, View> views;	
	/**
	 * Links from a view attribute to a view in another selected database, kept until every
	 * database exists in the single model. Dependency does not override equals or hashCode, so
	 * each instance is its own key.
	 */
	private HashMap<Dependency, MIRSQLViewAttribute> internalDependencies;	
    /**
     * Views whose SQL text the parser turned into source classifiers; buildDependences skips them
     * as destinations.
     */
    private ArrayList<View> viewsWereBuiltParser;
    /**
     * Column-level links for the current database, filled by loadSourceDependencies and
     * loadDependencies and consumed by buildDependences.
     */
    private ArrayList<Dependency> dependencies;
    /**
     * Database whose objects are being loaded. Every query filter and DESC VQL target uses it, and
     * so do the names built in single- and multi-model mode.
     */
    private String currentDatabaseName;	
    /**
     * Cache of the LIST DATABASES result, loaded on first use by getAllDatabases and emptied only
     * by cleanup.
     */
    private Set<String> databases;
	/**
	 * Both dates start at construction time and are replaced by loadTimeProperties. They are
	 * copied into the model only when importModel creates it, so a single model carries the dates
	 * of the first database.
	 */
	private MIRDate creationDate;
	private MIRDate modificationDate;
	/**
	 * Both are built by initializeDatatypeConverter from the detected version; createType and
	 * model creation need them set first.
	 */
	private MIRDataStoreVersion dataStoreVersion;	
	private MIRDataTypeConverter dataTypeConverter;

	/**
	 * Starts with an empty database name, empty collections and no connection; the entry points
	 * set the options and connection.
	 */
	public MIRDenodoImport()
	{
		logger = MIRLogger.getLogger();
        model = null;
		isSingleModel = true;
		importOptions = null;		
		connection = null;
		databaseMajorVersion = 0;
		databaseMinorVersion = 0;		
		views = new HashMap<String, View>(5);
		viewsWereBuiltParser = new ArrayList<View>();
		dependencies = new ArrayList<Dependency>();
		internalDependencies = new HashMap<Dependency, MIRSQLViewAttribute>();
		currentDatabaseName = "";	
		databases = new HashSet<String>();		
		creationDate = new MIRDate(new Date());
		modificationDate = new MIRDate(new Date());
		dataStoreVersion = null;		
		dataTypeConverter = null;		
	}	
	
	/**
	 * One column-level link from a source element (a view, a JDBC table or a delimited file) to a
	 * column of a destination view in the current database. dependencyType selects the branch that
	 * buildDependences takes.
	 */
	private class Dependency
	{
		private ArrayList<String> srcColumnNames;
		private Element srcElement;		
		private String dstColumnName;		
		private String dstViewName;
		private String dependencyType;
		public Dependency(String srcColumnNames, Element srcElement, String dstColumnName, String dstViewName, String dependencyType)
		{
			// The source column text is split on commas, so "a,b" gives the two names a and b. An
			// empty string gives one empty name, so the list is never empty after construction.
			this.srcColumnNames = new ArrayList<String>(Arrays.asList(srcColumnNames.split(",")));
			this.srcElement = srcElement;
			this.dstColumnName = dstColumnName;
			this.dstViewName = dstViewName;
			this.dependencyType = dependencyType;
		}		
	}

	/**
	 * Multi-model entry point: one store model per database, saved through the mix manager inside
	 * a directory structure.
	 */
	public static class DenodoImportMultiModel extends MIRDenodoImport implements MultiModelImport
	{
        public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
        {
			return runMultiModelImport(options, mixManager);
		}
	}
	
	/**
	 * Single-model entry point: every selected database goes into one returned store model.
	 */
	public static class DenodoImportSingleModel extends MIRDenodoImport implements ModelImport
	{
        public MIRStoreModel run(BridgeOptions options) throws MIRException 
        {        	
			return runSingleModelImport(options);
		}
	}

    /**
     * Each database gets its own folder, store content and store model. The model is saved, then
     * deleted and reset to null so importModel starts a fresh one for the next database.
     * Cross-database view sources are never deferred here; they become connection classes. Any
     * exception is printed and rethrown as a MIRException.
     */
    protected MIRDirectoryStructureModel runMultiModelImport(BridgeOptions options, MIRMixManager mixManager) throws MIRException
    {
		// Set before anything else because getModelName, creatDatabasePackage and buildDependences
		// read it during importModel.
		isSingleModel = false;
		importOptions = new ImportOptions(options);		
		MIRDirectoryStructureModel model = null;		

		try 	
		{
			// The connection and version must exist before the converter is built and before
			// isDenodoUpdated probes the server.
			preProcessModel();
			initializeDatatypeConverter();
            // When the probe reports an unsupported version, nothing is imported and the method
            // returns null.
            if (isDenodoUpdated())
            {	                
                model = new MIRDirectoryStructureModel();
                model.setType((byte) 4);
                model.setName(getBaseUrl());
				// Epoch date used for both the modification and the import time of the directory
				// model.
				MIRDate date = new MIRDate(0L);
                model.setModificationTime(date);                                                          
                model.setImportDate(date);                
                setMetadataOrigin(model);                
				                
                for(Iterator<String> iterator = getDatabases().iterator(); iterator.hasNext();)
				{
					// Must be set before importModel, because every loading query and the model
					// name depend on it.
					currentDatabaseName = iterator.next();

					MIRFolder folder = new MIRFolder();
					folder.setName(currentDatabaseName);
					model.addFolderContent(folder);

                    MIRStoreContent storeContent = new MIRStoreContent();
                    storeContent.setName(currentDatabaseName);
                    storeContent.setNativeType("SCHEMA");            
                    storeContent.setLastModificationTime(MIRDate.getCurrentDate());
                    storeContent.setModelKey(MIRDate.getCurrentDate().toString());
                    folder.addFolderContent(storeContent);

                    // The field model is null here, so importModel builds a new store model named
                    // after this database.
                    importModel();
                    postProcessModel();
                    // this.model is the per-database store model; the local variable model is the
                    // directory structure that shadows it.
                    storeContent.addModel(this.model);
                    mixManager.saveModel(storeContent);

					this.model.delete();
                    this.model = null;
                }
				// Saved only after every database has been added as a folder.
				mixManager.saveDirectoryStructure(model);
            }
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
			throw exception instanceof MIRException ? (MIRException)exception : new MIRException(exception.getMessage(), exception);
		}
		finally
		{
			cleanup();
		}
		return model;
    }
    
    private String getBaseUrl()
	{
		String baseUrl = "";
		String url = importOptions.getUrl();		
		if (url.startsWith("jdbc:vdb:"))
		{
			URI uri = URI.create(url.substring("jdbc:vdb:".length()));
			if (uri != null && uri.getAuthority() != null && !uri.getAuthority().isEmpty())
			{
				baseUrl = "jdbc:vdb://" + uri.getAuthority();
			}
		}
		if (baseUrl.isEmpty())
			baseUrl = url;
		
		return baseUrl;
	}

    /**
     * Imports all selected databases into one store model. Exceptions are printed and rethrown
     * as a MIRException.
     */
    protected MIRStoreModel runSingleModelImport(BridgeOptions options) throws MIRException 
    {
		isSingleModel = true;
        importOptions = new ImportOptions(options);

		try 	
		{
            preProcessModel();
			initializeDatatypeConverter();
			if (isDenodoUpdated())
            {
                // Each pass adds one database to the same model, because the field model stays
                // non-null after the first pass.
                for(Iterator<String> iterator = getDatabases().iterator(); iterator.hasNext();)
                {
                    currentDatabaseName = iterator.next();
                    importModel();
                }
				// Runs after the loop, so every selected database already has its schema and view
				// entities when the deferred links are resolved.
				buildInternalDependences();
				postProcessModel();
			}
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
			throw exception instanceof MIRException ? (MIRException)exception : new MIRException(exception.getMessage(), exception);
		}
		finally
		{
			cleanup();
		}
		return model;
    }

	/**
	 * Resolves the deferred cross-database links. The source view's database names the data
	 * package, and the view's name names the entity (element type 25, the same check used for view
	 * entities elsewhere). Each listed source column found on that entity is connected to the
	 * stored destination attribute. A missing package, entity or column skips the link without
	 * error.
	 */
	private void buildInternalDependences() throws MIRException
	{
		if (!isSingleModel)
			return;

		for(Iterator<Map.Entry<Dependency, MIRSQLViewAttribute>> iterator = internalDependencies.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry<Dependency, MIRSQLViewAttribute> entry = iterator.next();
			Dependency dependency = entry.getKey();
			MIRSQLViewAttribute mirViewAttribute = entry.getValue();
			Element srcElement = dependency.srcElement;			
			if (srcElement == null || (dependency.srcColumnNames.size() == 0))
				continue;

			// Only View sources are put into internalDependencies, by buildDependences, so this
			// cast holds.
			String databaseName = ((View)srcElement).getDatabaseName();
			MIRDataPackage dplg = model.getDataPackage(databaseName);
			if (dplg == null)
				continue;
				
			MIRNamespaceElement ne = dplg.getNamespaceElement(srcElement.getName());
			if (ne != null && ne.getElementType() == 25)
			{	
				MIRSQLViewEntity mirViewEntity = (MIRSQLViewEntity)ne;
				for(Iterator<String> iterator2 = dependency.srcColumnNames.iterator(); iterator2.hasNext();)
				{
					String columnName = iterator2.next();
					MIRSQLViewAttribute sourceViewAttribute  = (MIRSQLViewAttribute)mirViewEntity.getFeature(columnName);
					if (sourceViewAttribute != null)
						connectFeatureToSourceFeature(mirViewAttribute, sourceViewAttribute);					
				}
			}
		}
	}

    /**
     * In multi-model mode this runs once for each per-database model; in single-model mode it runs
     * once after all databases.
     */
    private void postProcessModel() throws MIRException
    {
		// Factorize types
		MIRTypeLib.factorizeTypes(model);
		// Set Metadata Origin
		setMetadataOrigin(model);
	}

	/**
	 * The loading steps must follow this order: loadViews fills the view map that loadSqlTexts,
	 * loadViewFeatures and loadDependencies look up. Entity creation must come before the parser
	 * and the dependency wiring, which find entities through each View's MIR object.
	 */
	private MIRStoreModel importModel() throws MIRException
	{
		try 	
		{
			setCatalog(connection, currentDatabaseName);

			MBI_DENODO.MSG_LOADING_METADATA_FROM_DENODO.log(new Object [] { currentDatabaseName });            
			// Runs before the model is created so that a new model gets this database's dates.
			loadTimeProperties();
			loadViews();
			loadSqlTexts();
			loadViewFeatures();
			loadSourceDependencies();
			loadDependencies();
			
			MBI_DENODO.MSG_SET_MODELPROP.log();
			if (model == null)
			{
				model = new MIRStoreModel();
				model.setName(getModelName());			
				model.setSystemCase((byte) 2);
				model.setCreationTime(creationDate);
				model.setModificationTime(modificationDate);          
				MIRDataTypeLib.setDataStore(model, dataStoreVersion);
			}

			MIRDesignPackage mirdp = creatDatabasePackage(currentDatabaseName);
        	MIRDatabaseSchema schema = createSchema(currentDatabaseName);					
			createViews(schema, mirdp);			
			runProcessSqlViews();
			// Must be called after 'runProcessSqlViews'
			buildDependences();
			// Must be called after 'buildDependences'
			ModelProcessor.postProcessCandidateSchemas(model);
			ModelProcessor.viewExternalSourcesLineagePostprocess(model);
		}
		finally
		{			
			// Runs on success and on failure, so the next database never sees stale views or
			// dependencies.
			cleanup2();
		}
		return model;
	}

	/**
	 * Clears only per-database state; internalDependencies and the database cache survive until
	 * cleanup.
	 */
	private void cleanup2() throws MIRException
    {
		views.clear();		
		viewsWereBuiltParser.clear();		
		dependencies.clear();
    }

	/**
	 * Per-run state: the cached database list, the deferred cross-database links, the connection
	 * and the log4j appender.
	 */
	private void cleanup() throws MIRException
    {
		databases.clear();
		internalDependencies.clear();
		// close ignores a null connection and any SQLException, so cleanup also works after a
		// failed connect.
		close(connection);
		connection = null;
		if (log4jAppender != null)
		{
			Logger.getRootLogger().removeAppender(log4jAppender);
			log4jAppender = null;
		}
    }
	
	/**
	 * The profile depends on the model class; any other model type gets an origin without a
	 * profile.
	 */
	private void setMetadataOrigin(MIRModel model)
	{
		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();        
		model.addMetadataOrigin(metadataOrigin);
		if (model instanceof MIRStoreModel)		
			metadataOrigin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		else if (model instanceof MIRDirectoryStructureModel)
			metadataOrigin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__SERVER);
	}

	/**
	 * The order matters: the log4j appender first, so driver logging is captured, then the
	 * connection, then the version that the converter and isDenodoUpdated read.
	 */
	private void preProcessModel() throws MIRException, SQLException   
	{	
		configureLog4j();
		connection = getConnection(importOptions.getUrl());
		loadDenodoVersion();
	}

	/**
	 * Sends log4j root output at INFO into the bridge logger. Each call adds an appender that
	 * cleanup removes.
	 */
	private void configureLog4j()
	{
		Logger logger = Logger.getRootLogger();
		logger.setLevel(Level.INFO);
		log4jAppender = new Log4jAppender(this.logger);
		logger.addAppender(log4jAppender); 
	}
	
    /**
     * The driver class is loaded by name, and both a missing class and a failed class definition
     * become the same MIRException. A null or empty user opens the URL alone; otherwise the user
     * and password from the options are passed.
     */
    private Connection getConnection(String url) throws MIRException
		{
		// Load JDBC driver...
		String driverClassName = "com.denodo.vdp.jdbc.Driver";
		try 
		{
			Class.forName(driverClassName);
		} 
		catch (ClassNotFoundException classNotFoundException)
		{
			throw new MIRException(MBI_DENODO.MSG_LOAD_DRIVER_FAILED.getMessage(new Object[] {driverClassName}));
		}
		catch (NoClassDefFoundError noClassDefFoundError)
		{
			throw new MIRException(MBI_DENODO.MSG_LOAD_DRIVER_FAILED.getMessage(new Object[] {driverClassName}));
		}
		BLIB.DBG_DEBUG.log(String.format("Loaded JDBC driver (%s)", driverClassName));

		// Create JDBC connection...
		try 
		{
			Connection connection = null;
			if  (importOptions.getUser() == null || importOptions.getUser().isEmpty())
			{
				connection = DriverManager.getConnection(url);
			}
			else 
			{
				connection = DriverManager.getConnection(url, importOptions.getUser(), importOptions.getPassword());
			}	
			MBI_DENODO.DBG_CONNECTED.log();
			return connection;
		}
		catch (NullPointerException nullPointerException) 
		{
			throw new MIRException(nullPointerException.getMessage(), nullPointerException);
		}
		catch (SQLException sqlException) 
		 {
			throw new MIRException(sqlException.getMessage(), sqlException);
		 }
	}


	/**
	 * Only a failure to read the product name is fatal. Driver info, version numbers and product
	 * version are optional: a failure is only logged, and the major and minor versions fall back
	 * to 6 and 0.
	 */
	private void loadDenodoVersion() throws MIRException, SQLException
	{
        DatabaseMetaData metaData = connection.getMetaData();
		String databaseName = "";
        try 
        {
            databaseName = metaData.getDatabaseProductName();
        }
        catch (SQLException e) 
        {
            throw new MIRException(e);
        }

		String driverName = "";
        String driverVersion = "";
        int driverMajorVersion = 0;
        int driverMinorVersion = 0;
        try 
        {
            driverName = metaData.getDriverName();
            driverVersion = metaData.getDriverVersion();
            driverMajorVersion = metaData.getDriverMajorVersion();
            driverMinorVersion = metaData.getDriverMinorVersion();
            MBI_DENODO.MSG_DRIVER_INFO.log(driverName, driverVersion, driverMajorVersion, driverMinorVersion);            
        }
        catch (Throwable e) 
        {
            BLIB.DBG_DEBUG.log("Can't load driver info");
        }

        try 
        {
            databaseMajorVersion = metaData.getDatabaseMajorVersion();            
        }
        catch (Throwable e) 
        {
            // Falling back to 6 routes the run through the version probe in isDenodoUpdated.
            databaseMajorVersion = 6;
            BLIB.DBG_DEBUG.log("Can't determine driver major verion");
		}

        try 
        {
			databaseMinorVersion = metaData.getDatabaseMinorVersion();
		}
        catch (Throwable e) 
        {
            databaseMinorVersion = 0;
            BLIB.DBG_DEBUG.log("Can't determine driver minor verion");
		}
		
		String databaseVersion = "";
		try
		{
			databaseVersion = metaData.getDatabaseProductVersion();			
		}
		catch(Throwable e)
		{
			BLIB.DBG_DEBUG.log("Can't determine database verion");
		}

		MBI_DENODO.MSG_DENODO_INFO.log(databaseName, databaseVersion, databaseMajorVersion, databaseMinorVersion);
	}


	// Data type converter for the detected Denodo version
	private void initializeDatatypeConverter() throws MIRException
	{				
		// The version triple is major, minor and 0, with the store name DENODO.
		dataStoreVersion = new MIRDataStoreVersion("DENODO", databaseMajorVersion, databaseMinorVersion, 0);
	    dataTypeConverter = new MIRDataTypeConverter(dataStoreVersion);
	}

	
	/**
	 * Only a major version of 6 is probed: a GET_ELEMENTS query, filtered to the first selected
	 * database when there is one. Error code 50025 is logged as an unsupported version and returns
	 * false. Any other SQLException is swallowed and leaves the result true, and any other major
	 * version returns true without a query.
	 */
	private boolean isDenodoUpdated() throws MIRException
	{
		boolean result = true;
		if (databaseMajorVersion == 6)
		{
			Statement statement = null;
			ResultSet resultSet = null;	

			String sqlQuery = "SELECT name FROM GET_ELEMENTS()";
			// getDatabase can trigger LIST DATABASES through getDatabases, which fills the
			// database cache.
			String database = getDatabase();
			if (database != null && !database.isEmpty())
				sqlQuery += " WHERE input_database_name='" + database.replace("'", "''") + "'";

			try
			{
				statement = connection.createStatement();
				resultSet = statement.executeQuery(sqlQuery);			
			}
			catch (SQLException sqlException)
			{
				if (sqlException.getErrorCode() == 50025)
				{
					MBI_DENODO.ERR_UNSUPPORTED_VERSION.log();   										 
					result = false;
				}	 				
			}
			finally
			{
				close(resultSet);
				close(statement);
			}
		}
		return result;
	}
	

	/**
	 * The catalog decides which database unqualified queries address. A failure is rethrown with
	 * the SQL message only.
	 */
	private void setCatalog(Connection connection, String catalog) throws MIRException
	{
		try
		{
			connection.setCatalog(catalog);
		}
		catch (SQLException sqlException)
		{
			BLIB.DBG_DEBUG.log("Can not switch to the database '" + currentDatabaseName + "'.");
			throw new MIRException(sqlException.getMessage());
		}
	}

	/**
	 * Returns whatever element the set's iterator yields first, or null when there are no
	 * databases.
	 */
	private final String getDatabase() throws MIRException
	{	
		Set<String> databases = getDatabases();
		if (databases.size() == 0)
			return null;
		return databases.iterator().next();
	}
	
	/**
	 * Selected databases from the options win; an empty selection means every database on the
	 * server, which is the shared cache rather than a copy.
	 */
	private final Set<String> getDatabases() throws MIRException
	{	
		Set<String> databases = importOptions.getDatabases();
		if (databases.isEmpty())
			databases = getAllDatabases();
		return databases;
	}

	/**
	 * Loads lazily. If the server lists no databases, the cache stays empty and every call queries
	 * again.
	 */
	private final Set<String> getAllDatabases() throws MIRException
	{	
		if (databases.isEmpty())
			loadDatabases();
		
		return databases;
	}

	/**
	 * Reads the first column of LIST DATABASES into the set, so duplicate names collapse into one.
	 */
	private void loadDatabases() throws MIRException
	{
		Statement statement = null;
		ResultSet resultSet = null;
		
		String sqlQuery = "LIST DATABASES";

		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);
			while (resultSet.next()) 
			{
				String value = resultSet.getString(1);
				databases.add(value);
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}
	}

	/**
	 * Joins each view with its public dependencies at depth 1 to get the derivation type name.
	 * Flatten views are dropped, and type-0 views are kept only when they depend on a JDBC or
	 * delimited-file data source or have no dependency at all. Both the subquery and the outer
	 * query are limited to the current database.
	 */
	private void loadViews() throws MIRException
	{
		Statement statement = null;
		ResultSet resultSet = null;

		String sqlQuery = "SELECT v.database_name, v.name, v.view_type, v.description, v.folder, b.viewTypeName" +
						" FROM GET_VIEWS() v" +
						" LEFT JOIN" +
						" (" +
						 " SELECT d.view_name, d.view_type AS viewTypeName, d.dependency_type" +
						 " FROM VIEW_DEPENDENCIES() d" +
						 " WHERE depth=1" +
						 " AND private_view=false" +
						 buildDatabaseCondition("d.input_view_database_name") +
						 " GROUP BY d.view_name, d.view_type, dependency_type" +
						" ) b" +
						" ON v.name = b.view_name" +
						" WHERE (b.viewTypeName<>'" + "Flatten" +
							"' OR b.viewTypeName IS NULL)" +
						" AND (v.view_type<>0 OR (v.view_type=0 AND b.dependency_type IN ('" + "Jdbc Datasource" + "', '" + "Df Datasource" + "') OR b.dependency_type IS NULL) )" +
						buildDatabaseCondition("v.input_database_name") +
						" GROUP BY v.name, v.database_name, v.view_type, v.description, v.folder, b.viewTypeName";

		try
		{						
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);
			
			while (resultSet.next()) 
			{
				int columnIndex = 1;
				String databaseName = resultSet.getString(columnIndex++);
				String name = resultSet.getString(columnIndex++);
				int viewType = resultSet.getInt(columnIndex++);
				String description = resultSet.getString(columnIndex++);
				String folder = resultSet.getString(columnIndex++);
				String viewTypeName = resultSet.getString(columnIndex++);	
	
				// GROUP BY includes the derivation type name, so a view can return several rows;
				// the put keeps the last one.
				View viewElement = new View(name, description, folder, viewType, viewTypeName, databaseName);
				views.put(name, viewElement);
			}		
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		} 
		finally 
		{
			close(resultSet);   
			close(statement);
		}
	}
	
	/**
	 * For each loaded view, asks the server for its VQL and keeps the statement from the matching
	 * CREATE header through the first semicolon after it. For example, "CREATE VIEW v1 AS SELECT a
	 * FROM t;" is kept whole, including the semicolon. The header follows the view type: 0 TABLE,
	 * 1 VIEW, 2 INTERFACE VIEW, 3 MATERIALIZED TABLE.
	 */
	private void loadSqlTexts() throws MIRException
	{		
		for(Iterator<View> iterator = views.values().iterator(); iterator.hasNext();)
		{
			View view = iterator.next();
			Statement statement = null;
			ResultSet resultSet = null;	

			String viewName = view.getName();
			String sqlQuery = "DESC VQL VIEW " + currentDatabaseName + "." + viewName;
			
			try 
			{
				statement = connection.createStatement();
				resultSet = statement.executeQuery(sqlQuery);
				
				while (resultSet.next()) 
				{
					String value = resultSet.getString("result");
					int startPos = -1;
					int endPos = -1;

					// Any other view type leaves startPos at -1, so the view keeps no SQL text.
					if (view.getViewType() == 0)
						startPos = value.indexOf("CREATE TABLE " + viewName);
					else if (view.getViewType() == 1)
						startPos = value.indexOf("CREATE VIEW " + viewName); 
					else if (view.getViewType() == 2)
						startPos = value.indexOf("CREATE INTERFACE VIEW " + viewName); 
					else if (view.getViewType() == 3)
						startPos = value.indexOf("CREATE MATERIALIZED TABLE " + viewName); 
					
					if (startPos > -1)
						endPos = value.indexOf(";", startPos);			

					if (startPos != -1 && endPos != -1 && startPos < endPos)
					{
						String initText = value.substring(startPos, endPos + 1);
						if (!initText.isEmpty())
							view.setSqlText(initText.trim());
					}
				}	
			}
			catch (SQLException sqlException)
			{
				// Error code 20100 skips only this view; finally still closes its statement before
				// the loop continues.
				if (sqlException.getErrorCode() == 20100)				
					continue;
				throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
			} 
			finally 
			{
				close(resultSet);   
				close(statement);
			}
		}
	}
	
	/**
	 * The earliest creation date and the latest modification date over the data sources and views
	 * of the current database. The aggregate gives one row, so the loop assigns once.
	 */
	private void loadTimeProperties() throws MIRException
	{		
		Statement statement = null;
		ResultSet resultSet = null;
		
		String sqlQuery = "SElECT MIN(create_date), MAX(last_modification_date)" +
						  " FROM GET_ELEMENTS()" +
						  " WHERE type IN('datasource', 'view') " +
						  buildDatabaseCondition("input_database_name");

		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);

			while (resultSet.next())
			{
				creationDate = new MIRDate(resultSet.getDate(1));
				modificationDate = new MIRDate(resultSet.getDate(2));
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}
	}

	/**
	 * Loads the columns of each view with type name, precision, scale and nullability. Rows for
	 * views that loadViews filtered out are skipped. Features are added in result order, which
	 * later sets attribute positions.
	 */
	private void loadViewFeatures() throws MIRException 
	{		
		Statement statement = null;
		ResultSet resultSet = null;

		String sqlQuery = "SELECT mv.view_name, mv.column_name, mv.column_description, mv.column_vdp_type_name, mv.column_type_precision, mv.column_type_scale, vc.column_is_nullable" +
						" FROM CATALOG_VDP_METADATA_VIEWS() mv" +
						" LEFT JOIN GET_VIEW_COLUMNS() vc ON mv.view_name=vc.input_view_name AND mv.column_name=vc.column_name" +						
						" WHERE 1=1 " +
						buildDatabaseCondition("mv.input_database_name") +
						buildDatabaseCondition("vc.input_database_name");

		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);

			while (resultSet.next())
			{
				int columnIndex = 1;
				String viewName = resultSet.getString(columnIndex++);
				String columnName = resultSet.getString(columnIndex++);
				String description = resultSet.getString(columnIndex++);
				String typeName = resultSet.getString(columnIndex++);
				// getInt returns 0 for SQL NULL, so a column without precision or scale gets 0.
				int length = resultSet.getInt(columnIndex++);
				int scale = resultSet.getInt(columnIndex++);
				boolean isNullable = resultSet.getBoolean(columnIndex++);

				View view = views.get(viewName);
				if (view == null)
					continue;

				Feature feature = new Feature(columnName, description);				
				feature.setNullable(isNullable);				
				feature.setTypeName(typeName);
				feature.setLength(length);
				feature.setScale(scale);
				view.addFeature(feature);
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}
	}
	
	/**
	 * Builds the JDBC lineage of base views in three passes. First, each source column row becomes
	 * a dependency and goes to dependencies if its data source name is known. Second, rows without
	 * that name get it from DATASOURCENAME in the view's VQL. Third, each dependency on a JDBC
	 * data source of this database gets its DATABASEURI. The second and third passes cache by view
	 * and by data source, so each is described once.
	 */
	private void loadSourceDependencies() throws MIRException
	{	
		ArrayList<Dependency> srcEmptyDependencies = new ArrayList<Dependency>();		
		Statement statement = null;
		ResultSet resultSet = null;

		String sqlQuery = "SELECT sc.view_name, sc.column_name, vd.dependency_name, sc.source_schema_name, sc.source_table_name, sc.source_column_name" +
						" FROM VIEW_DEPENDENCIES() vd" +
						" LEFT JOIN CATALOG_VDP_METADATA_VIEWS() mv ON vd.view_name=mv.input_view_name" +
						" LEFT JOIN GET_SOURCE_COLUMNS() sc ON mv.view_name=sc.input_view_name AND mv.column_name=sc.column_name" +
						" WHERE mv.view_type=0" +
						" AND vd.depth=1 " +
						" AND vd.private_view='false' " +
						"AND vd.dependency_type IN ('" + "Jdbc Datasource" + "')" +
						" " + buildDatabaseCondition("vd.input_view_database_name") +
								buildDatabaseCondition("mv.input_database_name") +
								buildDatabaseCondition("sc.input_database_name");

		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);

			while (resultSet.next())
			{
				int columnIndex = 1;
				String viewName = resultSet.getString(columnIndex++);
				String columnName = resultSet.getString(columnIndex++);
				String dataSourceName = resultSet.getString(columnIndex++);
				String sourceSchemaName = resultSet.getString(columnIndex++);
				String sourceTableName = resultSet.getString(columnIndex++);
				String sourceColumnName = resultSet.getString(columnIndex++);

				DataSourceJdbc dataSourceJdbc = new DataSourceJdbc(sourceTableName, "", dataSourceName, sourceSchemaName);
				// The fixed type "Jdbc Datasource" sends this link to the JDBC branch of
				// buildDependences.
				Dependency dependency = new Dependency(sourceColumnName, dataSourceJdbc, columnName, viewName, "Jdbc Datasource");
				if (dataSourceName == null || dataSourceName.isEmpty())
					srcEmptyDependencies.add(dependency);
				else
					dependencies.add(dependency);
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}

		HashMap<String, String> viewsCache = new HashMap<String, String>();
		for(Iterator<Dependency> iterator = srcEmptyDependencies.iterator(); iterator.hasNext();)
		{
			Dependency dependency = iterator.next();
			String viewName = dependency.dstViewName;
			DataSourceJdbc dataSourceJdbc = (DataSourceJdbc)(dependency.srcElement);
			String cKey = currentDatabaseName + "." + viewName;
			// A cache hit reuses the data source name found earlier for the same view without
			// another query.
			String dataSourceName = viewsCache.get(cKey);
			if (dataSourceName != null)
			{
				dataSourceJdbc.setDataSourceName(dataSourceName);
				dependencies.add(dependency);
				continue;
			}

			sqlQuery = "DESC VQL VIEW " + cKey;

			try
			{
				statement = connection.createStatement();
				resultSet = statement.executeQuery(sqlQuery);

				while (resultSet.next())
				{
					String value = getValue(resultSet.getString("result"), "DATASOURCENAME");		
					// A dependency whose VQL has no DATASOURCENAME entry is never added, so it is
					// dropped.
					if (!value.isEmpty())
					{
						dataSourceJdbc.setDataSourceName(value);						
						dependencies.add(dependency);
						viewsCache.put(cKey, value);
					}
				}

			}
			catch (SQLException sqlException)
			{
				throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
			}
			finally
			{
				close(resultSet);
				close(statement);
			}		
		}

		viewsCache.clear();
		srcEmptyDependencies.clear();
		
		HashMap<String, String> dataSourcesCache = new HashMap<String, String>();
		// If this database has no JDBC data sources, no URIs are looked up and the links keep an
		// unset URI.
		ArrayList<String> jdbcDataSources = getElementsNames("datasource", "jdbc");
		if (jdbcDataSources.size() != 0)
		{
			for(Iterator<Dependency> iterator = dependencies.iterator(); iterator.hasNext();)
			{
				Dependency dependency = iterator.next();
				DataSourceJdbc dataSourceJdbc = (DataSourceJdbc)(dependency.srcElement);			
				String dataSourceName = dataSourceJdbc.getDataSourceName();
				if (dataSourceName.isEmpty() || !jdbcDataSources.contains(dataSourceName))
					continue;

				String cKey = currentDatabaseName + "." + dataSourceName;
				String databaseURI = dataSourcesCache.get(cKey);
				if (databaseURI != null)				
				{	
					dataSourceJdbc.setDatabaseURI(databaseURI);
					continue;
				}
			
				sqlQuery = "DESC VQL DATASOURCE JDBC " + cKey;
				try
				{
					statement = connection.createStatement();
					resultSet = statement.executeQuery(sqlQuery);

					while (resultSet.next())
					{
						String value = getValue(resultSet.getString("result"), "DATABASEURI");		
						// Surrounding single quotes are stripped, so 'jdbc:x' is stored as jdbc:x.
						value = removeFirstAndLastQuotes(value);
						if (!value.isEmpty())
						{
							dataSourceJdbc.setDatabaseURI(value);
							dataSourcesCache.put(cKey, value);
						}
					}
				}
				catch (SQLException sqlException)
				{
					throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
				}
				finally
				{
					close(resultSet);
					close(statement);
				}
			}
		}
		jdbcDataSources.clear();
		dataSourcesCache.clear();
	}

	/**
	 * Names from GET_ELEMENTS for one type and subtype in the current database. The type and
	 * subtype go into the SQL unescaped; the callers here pass only fixed literals.
	 */
	private ArrayList<String> getElementsNames(String type, String subtype) throws MIRException
	{
		ArrayList<String> itemsArray = new ArrayList<String>();
		Statement statement = null;
		ResultSet resultSet = null;

		String sqlQuery =	"SELECT name" +
							" FROM GET_ELEMENTS()" +
							" WHERE 1=1 " +
							buildDatabaseCondition("input_database_name") +
							" AND type='" + type + "'" +
							" AND subtype='" + subtype + "'";
		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);

			while (resultSet.next())
			{
				int columnIndex = 1;
				itemsArray.add(resultSet.getString(columnIndex++));
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}
		return itemsArray;
	}

	/**
	 * Strips one pair of single quotes only when both ends are quotes, so 'x' gives x and 'x stays
	 * as it is. Null or empty input is returned unchanged.
	 */
	private String removeFirstAndLastQuotes(String value)
	{
		if (value == null || value.isEmpty())
			return value;

		if (value.charAt(0) == '\'' && value.charAt(value.length() - 1) == '\'')
			value = value.substring(1, value.length() - 1);
		return value;
	}

	/**
	 * Loads view-to-view and view-to-file column links. Rows are taken at depth 1, or at any depth
	 * when the view is an Intersect or Minus, and only for the listed dependency types.
	 * Delimited-file rows wait until their file details load. Other rows point at a View from the
	 * map, or at a placeholder View for another database.
	 */
	private void loadDependencies() throws MIRException
	{	
		ArrayList<Dependency> srcEmptyDependencies = new ArrayList<Dependency>();		
		HashMap<String, DataSourceDelimitedFile> dfDataSourceCache = new HashMap<String, DataSourceDelimitedFile>();
		Statement statement = null;
		ResultSet resultSet = null;

		String sqlQuery = 	"SELECT cd.view_name, cd.column_name, cd.dependency_database_name, cd.dependency_name, cd.dependency_column_name, cd.dependency_type" +
							" FROM COLUMN_DEPENDENCIES() cd" +
							" JOIN (" +
							"  SELECT database_name, name" +
							"  FROM GET_ELEMENTS()" +
							"  WHERE type='view' " +							 
							buildDatabaseCondition("input_database_name") +
							" ) a ON cd.input_view_name=a.name" +
							" WHERE ( (cd.depth=1) OR (cd.view_type IN('" + "Intersect" + "', '" + "Minus" + "')) )" +
							" AND cd.private_view='false' " +
							"AND cd.dependency_type IN ('" + "Base View" + "'," +
														"'" + "Full Outer Any Any Join" + "'," +
														"'" + "Inner Any Any Join" + "'," +
														"'" + "Left Outer Any Any Join" + "'," +
														"'" + "RIGHT Outer Any Any Join" + "'," +
														"'" + "Union" + "'," +
														"'" + "Minus" + "'," +
														"'" + "Intersect" + "'," +
														"'" + "Select" + "'," +
														"'" + "Interface" + "'," +
														"'" + "Df Datasource" + "')" +	
							buildDatabaseCondition("cd.input_view_database_name") +
							buildDatabaseCondition("a.database_name");

		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);			

			while (resultSet.next())
			{
				int columnIndex = 1;
				String viewName = resultSet.getString(columnIndex++);
				String columnName = resultSet.getString(columnIndex++);
				String dependencyDatabaseName = resultSet.getString(columnIndex++);
				String dependencyName = resultSet.getString(columnIndex++);
				String dependencyColumnName = resultSet.getString(columnIndex++);
				String dependencyType = resultSet.getString(columnIndex++);

				if (dependencyType.equals("Df Datasource"))
				{
					DataSourceDelimitedFile dataSourceDesfile = new DataSourceDelimitedFile();						
					dataSourceDesfile.setDataSourceName(dependencyName);
					// The view's own column name is used as both the source and the destination
					// name, so the file column takes the view column's name.
					srcEmptyDependencies.add(new Dependency(columnName, dataSourceDesfile, columnName, viewName, dependencyType));
				}
				else
				{
					View dstView = views.get(dependencyName);
					// dstView holds the source view of the link here. When the dependency's
					// database differs from the current one, a placeholder with view type -1 in
					// that database is used, even if a local view has the same name. For example,
					// with the current database sales and the dependency database hr, the
					// placeholder is in hr.
					if ((dstView == null || dependencyDatabaseName != null) && !currentDatabaseName.equals(dependencyDatabaseName))						
						dstView = new View(dependencyName, "", "", -1, "", dependencyDatabaseName);

					if (dstView != null)
						dependencies.add(new Dependency(dependencyColumnName, dstView, columnName, viewName, dependencyType));
				}					
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}

		// Only links to delimited-file data sources of this database whose details load are kept;
		// the rest are dropped.
		ArrayList<String> dfDataSources = getElementsNames("datasource", "df");
		if (dfDataSources.size() != 0)
		{
			for(Iterator<Dependency> iterator = srcEmptyDependencies.iterator(); iterator.hasNext();)
			{
				Dependency dependency = iterator.next();
				Element element = dependency.srcElement;
				if (element == null)
					continue;

				DataSourceDelimitedFile dataSourceDelimitedFile = (DataSourceDelimitedFile)(element);
				String dataSourceName = dataSourceDelimitedFile.getDataSourceName();
				if (dataSourceName.isEmpty() || !dfDataSources.contains(dataSourceName))
					continue;
				if (loadDelimitedFileSource(dataSourceDelimitedFile, dataSourceName, dfDataSourceCache))
					dependencies.add(dependency);
			}
		}
		dfDataSources.clear();
		dfDataSourceCache.clear();
		srcEmptyDependencies.clear();
	}

	/**
	 * The quotes are part of the marker, and the file path is the text after it on the ROUTE LOCAL
	 * line.
	 */
	final String LOCAL_CONNECTION = "'LocalConnection'";
	final String COLUMN_DELIMITER = "COLUMNDELIMITER";
	final String HEADER = "HEADER";
	
	/**
	 * Fills file path, column delimiter and header from the data source's VQL, or copies them from
	 * an earlier source with the same name. Only a non-empty local path returns true and caches
	 * the data source, so a source with a non-local route returns false.
	 */
	private boolean loadDelimitedFileSource(DataSourceDelimitedFile dataSource, String dataSourceName, HashMap<String, DataSourceDelimitedFile> dfDataSourceCache) throws MIRException
	{			
		DataSourceDelimitedFile dataSourceCache = dfDataSourceCache.get(dataSourceName);
		if (dataSourceCache != null)
		{
			dataSource.setFilePath(dataSourceCache.getFilePath());
			dataSource.setColumnDelimiter(dataSourceCache.getColumnDelimiter());
			dataSource.setHeader(dataSourceCache.isHeader());
			return true;
		}

		boolean result = false;
		Statement statement = null;
		ResultSet resultSet = null;
		
		String sqlQuery = "DESC VQL DATASOURCE DF " + currentDatabaseName + "." + dataSourceName;
		try
		{
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sqlQuery);
			while (resultSet.next())
			{
				String value = resultSet.getString("result");

				// 'ROUTE LOCAL' VALUE
				String localPath = "";
				// Trace: "ROUTE LOCAL 'LocalConnection' '/d/x.csv'" has no '=', so getValue starts
				// right after the key and returns "'LocalConnection' '/d/x.csv'". The text after
				// the 17-character marker, trimmed and unquoted, is /d/x.csv.
				String delimitedFileName = getValue(value,"ROUTE LOCAL");
				if (!delimitedFileName.isEmpty())
				{
					int index = delimitedFileName.indexOf(LOCAL_CONNECTION);
					if (index > -1)
					{
						localPath = delimitedFileName.substring(index + LOCAL_CONNECTION.length(), delimitedFileName.length()).trim();
						if (!localPath.isEmpty())
						{
							// remove quotes
							localPath = removeFirstAndLastQuotes(localPath);
						}
					}
				}
				// 'COLUMNDELIMITER' VALUE
				String columnDelimiter = "";
				// Trace: "COLUMNDELIMITER = ','" gives "','" from getValue, and then the bare
				// comma.
				String columnDelimiterValue = getValue(value, COLUMN_DELIMITER);
				if (!columnDelimiterValue.isEmpty())
				{
					// remove quotes
					columnDelimiter = removeFirstAndLastQuotes(columnDelimiterValue);
				}
				// 'HEADER' VALUE
				boolean header = true;
				// The header defaults to true when missing; otherwise any value starting with
				// TRUE, in any case, counts as true.
				String headerValue = getValue(value, HEADER);
				if (!headerValue.isEmpty())					
				{
					headerValue = headerValue.toUpperCase();
					header = headerValue.startsWith("TRUE");					
				}

				if (!localPath.isEmpty())
				{				
					dataSource.setFilePath(new File(localPath));
					dataSource.setColumnDelimiter(columnDelimiter);
					dataSource.setHeader(header);
					dfDataSourceCache.put(dataSourceName, dataSource);
					result = true;
				}
			}
		}
		catch (SQLException sqlException)
		{
			throw prepareLoadDenodoObjectsException(sqlQuery, sqlException);
		}
		finally
		{
			close(resultSet);
			close(statement);
		}
		
		return result;
	}

	/**
	 * Returns the trimmed text after the first '=' on the line where key first occurs. With no
	 * '=', it returns the text after the key itself. A missing key returns an empty string.
	 */
	private String getValue(String value, String key)
	{
		String keyValue = ""; 
		int keyStartIndex = value.indexOf(key);
		if (keyStartIndex > -1)
		{
			int keyEndIndex = value.indexOf("\n", keyStartIndex);
			value = value.substring(keyStartIndex, keyEndIndex);
			int index = value.indexOf("=");
			if (index == -1)
				index = index + key.length();
			int length = value.length();
			if (index < length)
				keyValue = value.substring(index + 1, length).trim();
		}
		return keyValue;
	}

	/**
	 * For example, column d.x and database o'k give " AND d.x='o''k'"; a null name becomes the
	 * text null.
	 */
	private String buildDatabaseCondition(String database)
	{
		// quotes are doubled to keep the name inside the SQL literal
		return " AND " + database + "='" + String.valueOf(currentDatabaseName).replace("'", "''") + "'";
	}

	/**
	 * The message carries both the SQL error text and the failed query, and the SQLException is
	 * kept as the cause.
	 */
	private MIRException prepareLoadDenodoObjectsException(String sqlQuery, SQLException sqlException)
	{
		return new MIRException(MBI_DENODO.ERR_SQL_QUERY_FAILED.generateLogEvent(null, new Object[]{sqlException.getMessage(), sqlQuery}).getText(), sqlException);
	}

	/**
	 * These overloads accept null and swallow SQLException, so finally blocks call them whether or
	 * not the handle was opened.
	 */
	private void close(ResultSet resultSet)
	{
		// close the resultSet handle
		if (resultSet != null)
		{
			try
			{
				resultSet.close();
			}
			catch (SQLException sqlEx)
			{
				// just ignore!
			}
		}
	}

	private void close(Statement statement)
	{
		// close the statement handle
		if (statement != null)
		{
			try
			{
				statement.close();
			}
			catch (SQLException sqlEx)
			{
				// just ignore!
			}
		}
	}

	private void close(Connection connection)
	{
		// close the connection handle
		if (connection != null)
		{
			try
			{
				connection.close();
			}
			catch (SQLException sqlEx)
			{
				// just ignore!
			}
		}
	}

	/**
	 * Also names the root design package, so in single-model mode the root is named after the base
	 * URL, and in multi-model mode after the database.
	 */
	private String getModelName()
	{
		return isSingleModel ? getBaseUrl() : currentDatabaseName;
	}

	/**
	 * Single-model mode puts a design package named after each database under the shared root.
	 * Multi-model mode uses the root itself, since that model holds one database.
	 */
	private MIRDesignPackage creatDatabasePackage(String database)
	{
		MIRDesignPackage dplg = null;
		// Create Design Package for view diagram
		if (isSingleModel)
		{
			dplg = new MIRDesignPackage();
			dplg.setName(database);
			dplg.setUserDefined(false);
			// RootPackage is created
			MIRDesignPackage rootPackage = creatRootPackage();
			rootPackage.addNamespaceElementUniqueName(dplg);
		}
		else 
		{
			dplg = creatRootPackage();
		}
		return dplg;
	}

	/**
	 * Find or create by model name, so repeated calls in single-model mode share one root package.
	 */
	private MIRDesignPackage creatRootPackage()
	{
		MIRDesignPackage rootPackage = null;
		String name = getModelName();
		rootPackage = model.getDesignPackage(name);
		if (rootPackage == null) 
		{
			rootPackage = new MIRDesignPackage();
			rootPackage.setName(name);
			rootPackage.setUserDefined(false);
			model.addDesignPackage(rootPackage);
		}
		return rootPackage;
	}

	/**
	 * Find or create by database name. buildInternalDependences later finds the package by the
	 * same name. The cast assumes this name only ever holds a database schema.
	 */
	private MIRDatabaseSchema createSchema(String databaseName)
	{
		// Schema diagram
		MIRDatabaseSchema schema = (MIRDatabaseSchema)model.getDataPackage(databaseName);
		if (schema == null)			
		{
			schema = new MIRDatabaseSchema();
			schema.setName(databaseName);
			model.addDataPackage(schema);
		}
		return schema;
	}

	/**
	 * Creates one view entity per loaded view, placed in the schema and imported into the design
	 * package for its folder path, and then creates the entity's attributes. Views are handled in
	 * order of folder depth, from 0 up to the deepest, and each path string resolves its package
	 * once through the paths map.
	 */
	private void createViews(MIRDatabaseSchema mirDS, MIRDesignPackage mirdp) throws MIRException
	{
		// Find the deepest views path
		int depth = 0;
		for(Iterator<View> iterator = views.values().iterator(); iterator.hasNext();)
		{
			View viewElement = iterator.next();
			String[] folders = viewElement.getFolders();			
			if (folders != null && depth < folders.length) 
				depth = folders.length;
		}

		HashMap<String, MIRDesignPackage> paths = new HashMap<String, MIRDesignPackage>();
		for(int i = 0; i <= depth; i++)
		{
			for(Iterator<View> iterator = views.values().iterator(); iterator.hasNext();)
			{
				View viewElement = iterator.next();
				String[] folders = viewElement.getFolders();			
				if (i != folders.length)
					continue;
				MIRDesignPackage mirDesignPackage = paths.get(viewElement.getPath());
				if (mirDesignPackage == null)								
				{
					mirDesignPackage = getPackage(folders, mirdp);
					paths.put(viewElement.getPath(), mirDesignPackage);
				}
				MIRSQLViewEntity sqlViewEntity = new MIRSQLViewEntity();
				sqlViewEntity.setName(viewElement.getName());
				sqlViewEntity.setDescription(viewElement.getDescription());
				// View type 3 is materialized according to the CREATE headers in loadSqlTexts, and
				// it maps to MIR view type 2.
				if (viewElement.getViewType() == 3)
					sqlViewEntity.setViewType((byte) 2);
				
				String sqlText = viewElement.getSqlText();
				if (!sqlText.isEmpty())
					sqlViewEntity.setViewStatement(sqlText);
				
				mirDS.addNamespaceElementUniqueName(sqlViewEntity);				
				mirDesignPackage.addImportedNamespaceElementUniqueName(sqlViewEntity);
				// Recorded so the SQL parser and buildDependences can find the entity from the
				// View.
				viewElement.setMIRObject(sqlViewEntity);
									
				for(Feature feature : viewElement.getFeatures())
					createFeature(feature, sqlViewEntity);
			}
		}
		paths.clear();
	}

	private void createFeature(Feature feature, MIRSQLViewEntity sqlViewEntity) throws MIRException 
	{
		MIRSQLViewAttribute viewAttribute = new MIRSQLViewAttribute();
		viewAttribute.setName(feature.getName());

		// The position is the current attribute count plus one, so features get 1, 2, 3 in load
		// order.
		viewAttribute.setPosition((short)(sqlViewEntity.getFeatureCount() + 1));
		viewAttribute.setOptional(feature.isNullable());
		viewAttribute.setDescription(feature.getDescription());
		MIRType type = createType(feature);
		viewAttribute.addType(type);
		sqlViewEntity.addFeature(viewAttribute);
		feature.setMIRObject(viewAttribute);
	}

	/**
	 * Walks the folder names from the given package, skipping empty segments, and finds or creates
	 * each nested package. For example, ["", "a", "b"] gives root/a/b.
	 */
	private MIRDesignPackage getPackage(String [] paths, MIRDesignPackage rootPackage) 
	{
		MIRDesignPackage mirDesignPackage = rootPackage;
		for(String path: paths)
		{
			if (!path.isEmpty())
				mirDesignPackage = getPackage(path, mirDesignPackage);	
		}			
		return mirDesignPackage;
	}

	/**
	 * Searches the direct children of mirdp for element type 9 (cast to a design package) with the
	 * exact name. If none exists, a user-defined package is created, unlike the root and database
	 * packages, which are not user-defined.
	 */
	private MIRDesignPackage getPackage(String path, MIRDesignPackage mirdp) 
	{		
		MIRDesignPackage mirDesignPackage = null;
		SortedSet<MIRNamespaceElement> elements =	mirdp.getNamespaceElements();

		for(Iterator<MIRNamespaceElement> iterator = elements.iterator(); iterator.hasNext();)
		{
			MIRNamespaceElement namespaceElement = iterator.next();
			if (namespaceElement.getElementType() == 9 && 
				namespaceElement.getName().equals(path))
			{
				mirDesignPackage = (MIRDesignPackage)namespaceElement;
				break;
			}			 
		}

		if (mirDesignPackage == null)
		{
			mirDesignPackage = new MIRDesignPackage();
			mirDesignPackage.setName(path);
			mirDesignPackage.setUserDefined(true);
			mirdp.addNamespaceElementUniqueName(mirDesignPackage);
		}		
		return mirDesignPackage;
	}

	/**
	 * Runs the SQL view parser on one view at a time, skipping views with empty SQL text, views of
	 * type 0 or 2, and derived views of type Minus, Intersect, Flatten or Select. The parser may
	 * create source classifiers but not destinations, rebuilds no associations and captures no
	 * comments. The logger's local level is restored in finally even if parsing throws.
	 */
	private void runProcessSqlViews() throws MIRException
	{
		int level = logger.getLevel();
		try	
		{
			List<MIRSQLViewEntity> sqlViews = new LinkedList<MIRSQLViewEntity>();
			SQLViewParser.SQLViewParserParams params = new SQLViewParser.SQLViewParserParams()
			{
				public boolean createSrc(MIRSQLViewEntity entity) 
				{
					return true;
				}

				public boolean createDst(MIRSQLViewEntity entity) 
				{
					return false;
				}

				public boolean rebuildAssociations(MIRSQLViewEntity entity) 
				{
					return false;
				}

				public boolean captureComments(MIRSQLViewEntity entity)
				{
					return false;
				}
			};

			int i = 0;
        	for (Iterator<View> iterator = views.values().iterator(); iterator.hasNext();)
			{				
				View view = iterator.next();
				if (view.getViewType() == 0 || view.getViewType() == 2 ||
					(view.getViewType() == 1 && (view.getViewTypeName().equals("Minus") || 
																   view.getViewTypeName().equals("Intersect") || 
																   view.getViewTypeName().equals("Flatten") ||
																   view.getViewTypeName().equals("Select"))))
					continue;

				MIRObject obj = view.getMIRObject();
				if (obj != null && obj.getElementType() == 25)
				{					
					MIRSQLViewEntity sqlViewEntity = (MIRSQLViewEntity)obj; 
					if (sqlViewEntity.getViewStatement().isEmpty())
						continue;
					// i counts the views passed to the parser, so the local level is changed once,
					// from the second view on.
					if ((i++) == 1)
						{
							logger.setLocalLevel(3);
						}												
					sqlViews.add(sqlViewEntity);
					SQLViewParser.processSqlViewAssociations(logger, model, sqlViews, 0, 22, params);
					sqlViews.clear();
					
					MIRClassifierMap classifierMap = sqlViewEntity.getClassifierMap();
					// A view with source classifiers got its lineage from the parser, so
					// buildDependences skips it.
					if (classifierMap != null && classifierMap.getSourceClassifierCount() > 0) 
					{
						viewsWereBuiltParser.add(view);
					}
				}
            }
		}
		finally 
		{		
			logger.setLocalLevel(level);    			
		}
	}
	
	/**
	 * Connects each destination view attribute to its sources. The source can be a view of another
	 * database (a connection class, or deferred in single-model mode), a delimited file (a flat
	 * file with a descriptor), a JDBC table (a class under a connection per data source and a
	 * package per schema), or a view in this database (its existing columns). A link whose
	 * destination view, attribute or source is missing is skipped.
	 */
	private void buildDependences() throws MIRException
	{
		for(Iterator<Dependency> iterator = dependencies.iterator(); iterator.hasNext();)
		{
			Dependency dependency = iterator.next();
			View dstView = views.get(dependency.dstViewName);
			String dstColumnName = dependency.dstColumnName;
			if (dstView == null || dstColumnName.isEmpty())
				continue;
			// We want to skip views that were built using the sql script parser
			if (viewsWereBuiltParser.contains(dstView))
				continue;

			MIRObject obj = dstView.getMIRObject();
			if (obj == null || obj.getElementType() != 25)
				continue;
			
			MIRSQLViewEntity mirViewEntity = (MIRSQLViewEntity)obj;			
			MIRFeature mirFeature = mirViewEntity.getFeature(dstColumnName);
			if (mirFeature == null || mirFeature.getElementType() != 26)
				continue;
			
			// Target attribute of the dependency
			MIRSQLViewAttribute mirViewAttribute = (MIRSQLViewAttribute)mirFeature;
			
			Element element = dependency.srcElement;
			if (element == null || (dependency.srcColumnNames.size() == 0))
				continue;
			
			// Element type 2 is cast to View. A view of another database goes to this branch
			// whatever its dependency type is.
			if (element.getElementType() == 2 && !((View)element).getDatabaseName().equals(currentDatabaseName))
			{
				String databaseName = ((View)element).getDatabaseName();
				// For example, a single-model import of sales and hr defers a link from sales to
				// hr until buildInternalDependences; if hr is not selected, a connection class is
				// built instead.
				if (isSingleModel && getDatabases().contains(databaseName))
				{
					internalDependencies.put(dependency, mirViewAttribute);					
					continue;
				}

				// The store connection is named by the base URL, and its package by the other
				// database.
				MIRConnectionPackage connectionPackage = getConnectionPackage(getBaseUrl(), databaseName);	
				String name = element.getName();
				MIRClass connectionClass = (MIRClass)connectionPackage.getNamespaceElement(name);
				if (connectionClass == null)		
					connectionClass = (MIRClass)createSourceClassifier(name, "", (short) 13, connectionPackage);

				for(Iterator<String> iterator2 = dependency.srcColumnNames.iterator(); iterator2.hasNext();)
				{
					String columnName = iterator2.next();
					MIRAttribute feature = (MIRAttribute)connectionClass.getFeature(columnName);
					if (feature == null)
						feature = (MIRAttribute)createSourceFeature(columnName, mirViewAttribute.getPosition(), mirViewAttribute.getOptional(), mirViewAttribute.getType(), connectionClass);
					connectFeatureToSourceFeature(mirViewAttribute, feature);		
				}				
			}
			else if (dependency.dependencyType.equals("Df Datasource"))
			{
				DataSourceDelimitedFile desfile = (DataSourceDelimitedFile)element;
				File filePath = desfile.getFilePath();
				StringBuilder name = new StringBuilder();				
				MIRConnectionNamespace desNamespace = MIRBridgeLib.getConnectionNamespace(model, filePath.getPath(), name);
				MIRFlatTextFile fileClass = (MIRFlatTextFile)desNamespace.getNamespaceElement(filePath.getName());
				if (fileClass == null)
				{
					String description = "Data source: " + desfile.getDataSourceName();
					// The descriptor is added only when the file class is first created, so later
					// links reuse it.
					fileClass = (MIRFlatTextFile)createSourceClassifier(filePath.getName(), description, (short) 209, desNamespace);
					setFileDescriptor(desfile.getColumnDelimiter(), desfile.isHeader(), fileClass);
				}
				// The file column is named after the destination attribute, matching the name set
				// up in loadDependencies.
				MIRAttribute feature = (MIRAttribute)fileClass.getFeature(mirFeature.getName());
				if (feature == null)
					feature = (MIRAttribute)createSourceFeature(mirFeature.getName(), mirViewAttribute.getPosition(), mirViewAttribute.getOptional(), mirViewAttribute.getType(), fileClass);
				connectFeatureToSourceFeature(mirViewAttribute, feature);
			}
			else if (dependency.dependencyType.equals("Jdbc Datasource"))
			{		
				DataSourceJdbc dataSourceJdbc = (DataSourceJdbc)element;				
				MIRConnectionPackage connectionPackage = getConnectionPackage(dataSourceJdbc.getDataSourceName(), dataSourceJdbc.getSchemaName());
				// The URI is set only when loadSourceDependencies found one; a later link with a
				// URI replaces the stored value.
				if (dataSourceJdbc.getDatabaseURI() != null && !dataSourceJdbc.getDatabaseURI().isEmpty())
					connectionPackage.getStoreConnection().setConnection(dataSourceJdbc.getDatabaseURI());
				String name = dataSourceJdbc.getName();
				MIRClass connectionClass = (MIRClass)connectionPackage.getNamespaceElement(name);
				if (connectionClass == null)		
					connectionClass = (MIRClass)createSourceClassifier(name, "", (short) 13, connectionPackage);

				for(Iterator<String> iterator2 = dependency.srcColumnNames.iterator(); iterator2.hasNext();)
				{
					String columnName = iterator2.next();
					MIRAttribute feature = (MIRAttribute)connectionClass.getFeature(columnName);
					if (feature == null)
						feature = (MIRAttribute)createSourceFeature(columnName, mirViewAttribute.getPosition(), mirViewAttribute.getOptional(), mirViewAttribute.getType(), connectionClass);
					connectFeatureToSourceFeature(mirViewAttribute, feature);		
				}
			}
			else if (dependency.dependencyType.equals("Base View") || dependency.dependencyType.equals("Full Outer Any Any Join") ||
					 dependency.dependencyType.equals("Inner Any Any Join") || dependency.dependencyType.equals("Left Outer Any Any Join") ||
				 	 dependency.dependencyType.equals("RIGHT Outer Any Any Join") || dependency.dependencyType.equals("Union") ||
				 	 dependency.dependencyType.equals("Minus") || dependency.dependencyType.equals("Intersect") ||
				 	 dependency.dependencyType.equals("Select") || dependency.dependencyType.equals("Interface"))
			{
				// Source columns missing from the source view entity are skipped, and so is a
				// source view that has no entity.
				MIRObject srcElement = ((View)element).getMIRObject();
				if (srcElement != null && srcElement.getElementType() == 25)
				{
					MIRSQLViewEntity mirSrcViewEntity = (MIRSQLViewEntity)srcElement;
					for(Iterator<String> iterator2 = dependency.srcColumnNames.iterator(); iterator2.hasNext();)
					{
						String columnName = iterator2.next();
						MIRFeature feature = mirSrcViewEntity.getFeature(columnName);
						if (feature == null)
							continue;
						connectFeatureToSourceFeature(mirViewAttribute, feature);	
					}					
				}
			}
		}
	}	
	
	/**
	 * Element type 209 gives a flat text file, and any other value gives a class. Callers look up
	 * the name first, so each name is created once per container.
	 */
	private MIRClassifier createSourceClassifier(String name, String description, short elementType, MIRDataPackage connectionCollection)
	{
		MIRClassifier sourceClassifier = null;
		if (elementType == 209)
		{
			sourceClassifier = new MIRFlatTextFile();
		}
		else 
		{
			MIRClass connectionClass = new MIRClass();
			connectionClass.setCppClassType((byte) 0);
			connectionClass.setCppPersistent(true);			
			sourceClassifier = connectionClass;
		}
		sourceClassifier.setName(name);
		if (!description.isEmpty())
			sourceClassifier.setDescription(description);
		sourceClassifier.setLineageOptions(4096);
		connectionCollection.addNamespaceElement(sourceClassifier);
        return sourceClassifier;
	}

	private MIRStructuralFeature createSourceFeature(String name, short featurePosition, boolean optional, MIRType type, MIRClassifier sourceClassifier)
	{
		MIRStructuralFeature sourceFeature = new MIRAttribute();
		sourceFeature.setName(name);
		sourceFeature.setPosition(featurePosition);
        sourceFeature.setOptional(optional);        
		sourceFeature.setLineageOptions(4096);
        sourceFeature.addType(type);
		sourceClassifier.addFeature(sourceFeature);
        return sourceFeature;
	}
	
    private void connectFeatureToSourceFeature(MIRFeature feature, MIRFeature sourceFeature)
	{ 
		// The source is added to the feature map that has the view attribute as its destination.
		MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(feature, true), sourceFeature); 
	}

	/**
	 * Find or create by name, first for the store connection and then for the package inside it.
	 */
	private MIRConnectionPackage getConnectionPackage(String connectionName, String packageName)
	{		
		MIRStoreConnection storeConnection = getStoreConnection(connectionName);
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(packageName);
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(packageName);
			storeConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	private MIRStoreConnection getStoreConnection(String connectionName)
	{
		MIRStoreConnection storeConnection = model.getStoreConnection(connectionName);
		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(connectionName);
			model.addStoreConnection(storeConnection);
		}
		return storeConnection;
	}

	/**
	 * Header files skip one row. The delimiter comes from the parameter named features, and the
	 * descriptor is attached only to flat text files.
	 */
	private void setFileDescriptor(String features, boolean header, MIRClassifier fileClass)
	{
		MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();

		int firstRowsToSkip = 0;
		if (header)
			firstRowsToSkip = 1;

		descriptor.setFirstRowsToSkip(firstRowsToSkip);
		descriptor.setDelimiter(features);

		if (fileClass instanceof MIRFlatTextFile)
			((MIRFlatTextFile)fileClass).addFlatFileDescriptor(descriptor);
	}

	/**
	 * A null or empty Denodo type is looked up as undefined, while the raw name is passed
	 * unchanged. The converter turns the type, precision and scale into a MIR type, and the type
	 * is linked to the model's base type for its logical name. Every call adds a new type to the
	 * model, and postProcessModel then runs factorizeTypes over all of them.
	 */
	private MIRDerivedType createType(Feature feature)
  	{
		// get Denodo type 
		String typeName;
		if (feature.getTypeName() != null && !feature.getTypeName().isEmpty())
		{	
			typeName = feature.getTypeName();
		}
		else 
		{	
			typeName = "undefined";
		}

		String rawMetadataTypeName = feature.getTypeName();
		int length = feature.getLength();
		int scale = feature.getScale();
		// retrieve MIR type that corresponds to the given metadata type
		MIRDerivedType mirType = dataTypeConverter.getImportType(typeName, length, scale, rawMetadataTypeName);
		// Set the base type to the given metadata type
		mirType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(mirType.getDataType())));			
		model.addType(mirType);
		return mirType;
  	}

    /**
     * Lists server databases as store contents without importing anything. A duplicate name is
     * logged and skipped. Exceptions are printed and rethrown as a MIRException.
     */
    public MIRDirectoryStructureModel browse(String url, BridgeOptions options) throws MIRException
    {
		// isSingleModel and the type converter are not set up here, because browsing builds no
		// store model.
		importOptions = new ImportOptions(options);		
		MIRDirectoryStructureModel model = null;

		try 	
		{			 
			preProcessModel();
            if (isDenodoUpdated())
            {
				model = new MIRDirectoryStructureModel();
				model.setImportDate(MIRDate.getCurrentDate());
				MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
				metadataOrigin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING);						
				model.addMetadataOrigin(metadataOrigin);
				// Always lists every server database, whatever databases the options select.
				Set<String> databases = getAllDatabases();
				if (databases != null && !databases.isEmpty())
				{
					// The root is named only when databases exist; otherwise the model stays
					// unnamed and empty.
					model.setName("Databases");	
					for(Iterator<String> iterator = databases.iterator(); iterator.hasNext();)
						createContent(iterator.next(), "Database", model);
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			throw e instanceof MIRException ? (MIRException)e : new MIRException(e.getMessage(), e);
		}
		finally
		{
			cleanup();
		}
		return model;
	}	
	
	/**
	 * One store content per database name, with the name also used as the native id. A name
	 * already present is logged and skipped.
	 */
	private void createContent(String name, String type, MIRDirectoryStructureModel model)
	{
		if (model.getFolderContent(name) == null)
		{
			MIRStoreContent storeContent = new MIRStoreContent();
			storeContent.setName(name);
			storeContent.setNativeId(name);
			storeContent.setNativeType(type);		
			model.addFolderContent(storeContent);	
		}
		else 
		{
			BLIB.DBG_DEBUG.log("The " + name + " is duplicated and can not be added to root directory");
		}
	}
	
	/**
	 * True when the connection opens and each selected database is on the server; the first
	 * missing one is logged and ends the check. Any exception is printed and returns false instead
	 * of being rethrown.
	 */
	public boolean test(BridgeOptions options) throws MIRException
	{        
		MBI_DENODO.MSG_TEST_EXECUTED.log();		
		importOptions = new ImportOptions(options);		

		boolean result = true;
		try 
		{
			preProcessModel();
			if (isDenodoUpdated())
			{
				Set<String> databases = getAllDatabases();	
				for(Iterator<String> iterator = importOptions.getDatabases().iterator(); iterator.hasNext();)
				{
					String value = iterator.next();
					if (!databases.contains(value))
					{
						MBI_DENODO.MSG_DATABASE_DOESNT_EXIST.log(value);
						result = false;
						break;
					} 
				}
			}
		}
		catch(Exception exception)
		{
			result = false;
			exception.printStackTrace();
		}
		finally
		{
			cleanup();
		}
		
		return result;
	}	
}
