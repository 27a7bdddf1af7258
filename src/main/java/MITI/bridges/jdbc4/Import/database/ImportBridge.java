/*
 * Imports relational database metadata into models in several modes: a single store model, from a
 * live connection or a restored metadata archive and optionally profiled; a directory structure of
 * catalogs or schemas built through a per-item cache; stored-procedure operation models; browse
 * listings; a connection test; and checksums. Subclasses supply the options object, the
 * per-catalog DatabaseImporter, and which browse parameters mean schemas or procedures. Every
 * public entry point calls init first, because the other methods read the options and logger it
 * sets. Fields set by runMultiModelImport (catalog support, entity label, item importer) are later
 * read by the import helpers and createMultiModel, and browse sets the static IsBrowseMode flag.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.jdbc4.Import.DataQuality.DatabaseDataProfiler;
import MITI.bridges.jdbc4.Import.cache.CacheManager;
import MITI.bridges.jdbc4.Import.cache.DirectoryCacheManager;
import MITI.bridges.jdbc4.Import.cache.ModelCacheManager;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.SqlServerImportOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.sdk.util.ObjectCollector;
import MITI.util.Tuple;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ImportBridge extends JavaBridge implements Browse, 
							 					   ModelTest, ModelChecksum,
							 					   IMultiModelDatabaseBridge {
	
	/**
	 * Prefix that buildJdbcUrl checks to tell whether a given URL is already complete.
	 */
	protected static final String JDBC_URL_PREFIX= "jdbc:"; 
    /**
     * Native type that browse gives to system schemas in plain schema-list mode, while SCHEMA
     * below is used for every other schema entry.
     */
    protected static final String SYSTEM_SCHEMA = "System schema";
    protected static final String SCHEMA = "Schema";

    /**
     * Constant date stamped as both modification time and import date of the directory model, in
     * place of the current date.
     */
    private static final MIRDate EMPTY_DATE= new MIRDate(1000L);

	protected ImportBridge() {
	}
	
	/**
	 * Wraps a non-empty string in single quotes unless it already
	 * starts or ends with one.
	 * 
	 * @return string with quotes
	 */
	private String quoteUnquoted(String s)
	{
		// Examples: abc becomes 'abc'; 'abc and abc' stay unchanged; an empty string stays empty
		// so init can test emptiness afterwards. A null argument throws NullPointerException.
		if (!s.isEmpty() && !s.startsWith("'") && !s.endsWith("'"))
			s= '\'' +s+ '\'';
		
		return s; 
	}
	
	/**
	 * Must run before any other work: it replaces the options and logger fields. In profiling mode
	 * the schemas and tables filters are rebuilt from the profiled filter values. The SSL flag
	 * comes from getSSLOption, which returns false unless a subclass overrides it.
	 */
	protected void init(BridgeOptions options) throws MIRException {
		logger= MIRLogger.getLogger();

		this.options= createOptions(options);
		DataQualityBridgeOptions profOpts= this.options.getProfileOptions();
		if (profOpts.isImportProfilngData()) {
			BLIB.DBG_DEBUG.log("Detected profiling data mode. Resetting schemas and tables filters ...");
			String schemas= quoteUnquoted(profOpts.getProfiledSchemasFilter());
			String tables= quoteUnquoted(profOpts.getProfiledTablesFilter());
			// createFilters also skips empty values, so when only one profiled filter is set, the
			// other filter keeps its configured value.
			if (!schemas.isEmpty() || !tables.isEmpty()) {
				createFilters(this.options, schemas, tables);
				BLIB.DBG_DEBUG.log("Schemas filter was changed to '" + schemas + "'");
				BLIB.DBG_DEBUG.log("Tables filter was changed to '" + tables+ "'");
			}
		}
		
		boolean sslInitReq= getSSLOption(this.options.getConnectionString());
		
		this.options.setSSLInitializeRequired(sslInitReq); 
		
	}

	/**
	 * Profile id stamped on the browse model's metadata origin; browse resets it to 0 for schema
	 * parameters.
	 */
	protected int getDirectoryProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING;
	}

	@Override
	public int getModelProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE;
	}
	
	protected ImportOptions options;
	protected MIRLogger logger;
	
	/**
	 * Set only by runMultiModelImport; createMultiModel reads it to choose the catalog or the
	 * schema processor, so it stays false if no multi-model run happened on this instance.
	 */
	private boolean isCatalogSupported= false;
	/**
	 * Label, either schema or catalog, used in log lines and passed as the entity type of each
	 * directory node.
	 */
	private String dbEntityType= "schema";
	/**
	 * Catalog handed to getDatabaseImporter; importCatalogs reassigns it on each iteration.
	 */
	private String currentCatalog= null;
	/**
	 * Created fresh on each multi-model run and shared by the catalog and schema helpers and the
	 * final connection summary.
	 */
	private ModelItemImporter mi= null;
	
	/**
	 * The first importer is used only to probe catalog support, which decides whether the
	 * directory holds one node per catalog or one per schema. Cache reuse is turned off when the
	 * cache-clear option is set. Non-MIR exceptions are wrapped in IllegalStateException. Old
	 * cached files are cleared in the finally block whether the import succeeds or fails.
	 */
	protected MIRDirectoryStructureModel runMultiModelImport(BridgeOptions options, MIRMixManager mwsb) throws MIRException {
		init(options);
		currentCatalog= this.options.getCatalog();
		CacheManager.setUseCachedResults(!this.options.isCacheClear());
		
		MIRDirectoryStructureModel model= null;
		DatabaseImporter di= getDatabaseImporter(currentCatalog);
		if (di.isCatalogSupported()) {
			isCatalogSupported= true;
			dbEntityType= "catalog";
		}
			
		// Must be built after catalog support is known, because the item importer receives that
		// flag.
		mi= new ModelItemImporter(this, isCatalogSupported);
		final MIRMetadataOrigin metadataOrigin= generateMetadataOrigin();
		metadataOrigin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__SERVER);
		final MIRDate modificationTime= EMPTY_DATE;
		MIMBCache MIMBCache= getMIMBCache(metadataOrigin, this.options);
		try {
			model = new MIRDirectoryStructureModel();
			model.setType((byte)4);
			model.setName(this.options.getConnectionString());
			model.addMetadataOrigin(metadataOrigin);
			
			BLIB.DBG_DEBUG.log("Importing database " + dbEntityType + "s from cache");
			if (di.isCatalogSupported()) {
				importCatalogs(mwsb, MIMBCache, model);
			}
			else {
				importSchemas(mwsb, MIMBCache, model);
			}

			model.setModificationTime(modificationTime);
			model.setImportDate(EMPTY_DATE);

			// Connections are summarized only after every node exists, and the MIMB cache is
			// pruned last, once the run has used its entries.
			mi.summarizeModelConnections(mwsb, model);
			MIMBCache.garbageCollectOldFiles();
		} catch (MIRException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("Directory structure import failed", e);
		} finally {
			CacheManager.clearOldCachedFiles();
		}
		return model;
	}

	/**
	 * The cache is keyed by the bridge name and a cache id built from the options. Only the part
	 * before the first semicolon of the bridge name is kept, so A;B;C gives A.
	 */
	protected MIMBCache getMIMBCache(MIRMetadataOrigin origin, ImportOptions options) throws MIRException {
		String cacheId= DirectoryCacheManager.buildCacheId(options);
		
		String bridgeName= origin.getBridgeName().replaceFirst(";.*", "");
			
		return new MIMBCache(bridgeName, cacheId, 1, 0);
	}

	private void importCatalogs(MIRMixManager mwsb,
							   MIMBCache MIMBCache,
							   MIRDirectoryStructureModel model) throws MIRException {
		
		BLIB.DBG_DEBUG.log("Building catalog based directory structure model");
		
		for (String catalog : options.getCatalogs()) {
			// Updated before getDatabaseImporter runs, so both the importer and the node use this
			// catalog.
			currentCatalog= catalog;
			BLIB.DBG_DEBUG.log("Processing " + dbEntityType + " " + catalog);
			DatabaseImporter importer= getDatabaseImporter(currentCatalog);
			mi.createDirectoryStructureNode(mwsb, MIMBCache, model, currentCatalog, dbEntityType, importer, ModelItemImporter.EMPTY_DATE);
		}
	}

	private void importSchemas(MIRMixManager mwsb,
							   MIMBCache MIMBCache,
							   MIRDirectoryStructureModel model) throws MIRException {
		
		BLIB.DBG_DEBUG.log("Building schema based directory structure model");
		// A single importer serves every schema. The options are narrowed to one schema and a
		// matching schemas filter per iteration, so each node imports only that schema. After the
		// loop the options hold the last schema.
		DatabaseImporter importer= getDatabaseImporter(null);
		List<String> schemas= importer.validateSchemaOption(importer, true);
		for (String schemaItem : schemas) {
			options.setSchemas(schemaItem);
			options.setSchemasFilter(new SqlFilterPrinter(
					new SqlFilterParser(schemaItem), 
					SqlFilterPrinter.TargetType.Schema,
					importer.getCaseSensitive() != 2));
			BLIB.DBG_DEBUG.log("Processing " + dbEntityType + " " + schemaItem);
			mi.createDirectoryStructureNode(mwsb, MIMBCache, model, schemaItem, dbEntityType, importer, ModelItemImporter.EMPTY_DATE);
		}		
	}

	@Override
	public void processOperations(final MIRStoreModel storeModel, final ModelCacheManager sonarManager) throws MIRException {
		MIRFolderContentModel parentFolderContentModel = null;

		MIRFolderContent fc = storeModel.getContent();
		// Walks up from the store content until a level with a folder content model is found, so
		// some ancestor must have one.
		do {
			parentFolderContentModel = fc.getFolderContentModel();
			fc = fc.getFolder();
		} while (parentFolderContentModel == null);
		
		// 67 is the stored procedure element type
		ObjectCollector oc = new ObjectCollector(new short[]{67});
		storeModel.depthTraversal(oc);

		if (oc.getObjects().size() > 0 ) {
			BLIB.STS_PARSING_PROCEDURES.log();
		}

		for(MIRStoredProcedure sp : (Set<MIRStoredProcedure>) (Set) oc.getObjects()) {
			String namespaceName = "";
			String topClassifier = null;
			// Namespace choice: the procedure's own namespace first, otherwise the associated
			// class's namespace with the class name as package folder, otherwise an empty
			// namespace name.
			if (sp.getNamespace() != null) {
				namespaceName = sp.getNamespace().getName();
			} else if (sp.getAssociatedClass() != null) {
				MIRClassifier asscl = sp.getAssociatedClass();
				namespaceName = asscl.getNamespace().getName();				
				topClassifier = asscl.getName();
			}
			MIRFolder parentFolder = (MIRFolder)parentFolderContentModel.getFolderContent(namespaceName);
			
			// Existing folders are reused, so procedures of one namespace or package share a
			// folder.
			if (parentFolder == null) {
				parentFolder = new MIRFolder();
				parentFolder.setName(namespaceName);
				parentFolderContentModel.addFolderContent(parentFolder);
			}
			
			if (topClassifier != null) {
				MIRFolder nfolder = (MIRFolder)parentFolder.getFolderContent(topClassifier);
				if (nfolder == null) {
					nfolder = new MIRFolder();
					nfolder.setName(topClassifier);
					nfolder.setNativeType("PACKAGE");
					parentFolder.addFolderContent(nfolder);
				}
				parentFolder = nfolder;
			}
			
			MIRDiDesignContent mdc = new MIRDiDesignContent();
			mdc.setName(sp.getName());
			mdc.setNativeType("PROCEDURE");
			mdc.setLastModificationTime(storeModel.getContent().getLastModificationTime());
			
			MIRDiModel mdm = new MIRDiModel();
			// Examples with procedure p: namespace dbo and no class gives dbo.p; namespace dbo and
			// class PKG gives dbo.PKG.p; an empty namespace and no class gives p.
			String mangledName = namespaceName;
			if (topClassifier != null)
				mangledName = namespaceName + "." + topClassifier + ".";
			else if (!namespaceName.isEmpty())
				mangledName = namespaceName + ".";
			mdm.setName(mangledName + sp.getName());
			mdm.addMetadataOrigin(generateMetadataOrigin());
			mdm.getMetadataOrigin().setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__OPERATION);

			mdm.setSystemType(storeModel.getSystemType());
			mdm.setSystemTypeOld(storeModel.getSystemTypeOld());
			// One store connection, named after the store model, serves as store, source and
			// destination connection of the operation.
			MIRStoreConnection sc = new MIRStoreConnection();
			sc.setName(storeModel.getName());
			sc.setStoreType((byte) 0);
			
			sc.setSystemType(storeModel.getSystemType());
			mdm.addStoreConnection(sc);
			mdm.addSourceStoreConnection(sc);	
			mdm.addDestinationStoreConnection(sc);
			MIRConnectionPackage ncp = new MIRConnectionPackage();
			ncp.setName(namespaceName);
			sc.addConnectionPackage(ncp);
			// inputds is the destination classifier of the map, and inputvaluesds, suffixed
			// _params, is handed to the parser together with the package.
			MIRClassifier inputds = new MIRConnectionDataSet();
			inputds.setName(sp.getName());
			ncp.addNamespaceElement(inputds);
			MIRClassifier inputvaluesds =  new MIRConnectionDataSet();
			inputvaluesds.setName(sp.getName() + "_params");
			ncp.addNamespaceElement(inputvaluesds);
	
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			classifierMap.setOperation(sp.getSemantics());
			mdm.addClassifierMap(classifierMap);
			
			classifierMap.addDestinationClassifier(inputds);
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(mdm, mdm.getElementType(), "Script", (byte) 0, "", "", "SQL_VARCHAR", true), sp.getSemantics(), mdm);
			
			DiOperationParser dop = new DiOperationParser(MIRLogger.getLogger(), 0, MIRExpressionAnalyzer.getExpressionDatabaseType(mdm.getSystemType()));
			dop.init(mdm, ncp, inputvaluesds);
			dop.parse(classifierMap);
			MIRDataSet resultDS = sp.getResultDataSet();
			if (resultDS == null) {
				resultDS = new MIRDataSet();
				resultDS.setName(sp.getName());
				sp.addResultDataSet(resultDS);
			}
			
			// A result data set without features is filled with copies of the data attributes the
			// parser placed on inputds, in position order.
			if (resultDS.getFeatureCount() == 0) {
				for (MIRFeature ff : inputds.getFeatureByPosition()) {
					if (ff instanceof MIRDataAttribute) {
						resultDS.addFeature(new MIRDataAttribute((MIRDataAttribute)ff));
					}
				}
			}
			
			mdc.addModel(mdm);
			parentFolder.addFolderContentUniqueName(mdc);
			// The cast assumes the folder content model found above is a directory structure
			// model.
			createConnections((MIRDirectoryStructureModel) parentFolderContentModel, mdm, sonarManager);
			sonarManager.saveModelToCache(mdc, null);
		}
	}
	
	/**
	 * For each store connection of the model that has no client connection yet, adds one and
	 * attaches it to a supplier store content. The store content is found by name at the directory
	 * root, or one level down inside a folder of that name, or among connection store contents. If
	 * none exists, a new store content with its own store model is created and saved to the cache.
	 */
	private void createConnections(final MIRDirectoryStructureModel rMdsm, final MIRModel storeModel, final ModelCacheManager sonarManager) throws MIRException {
		MIRContent mycon = storeModel.getContent();
		for(MIRStoreConnection sc : (SortedSet<MIRStoreConnection>) (SortedSet) storeModel.getStoreConnections()) {
			String connectionName = sc.getName();
			MIRContent clientOfMyConnection = mycon.getClientOfConnection(connectionName);
			if (clientOfMyConnection == null) {
				final MIRConnection cm = new MIRConnection();
				cm.setName(connectionName);
				int usage = 0;
				// Usage is 2 when both source and destination mapping models are set, 1 when only
				// the destination is set, and 0 otherwise.
				if (sc.getSourceOfMappingModel() != null && sc.getDestinationOfMappingModel() != null)
					usage = 2;
				else if (sc.getDestinationOfMappingModel() != null)
					usage = 1;
				
				cm.setMatchingRule((short) 1);
				cm.setUsage((byte) usage);
				mycon.addClientOfConnection(cm);
				MIRFolderContent sfc = rMdsm.getFolderContent(connectionName);
				if (sfc instanceof MIRFolder) {
					sfc = ((MIRFolder)sfc).getFolderContent(connectionName);
				}
				if (sfc == null) {
					sfc = rMdsm.getConnectionStoreContent(connectionName);
				}
				if (sfc == null) {
					final MIRStoreContent sc1 =  new MIRStoreContent();
					sc1.setLastModificationTime(MIRDate.getCurrentDate());
					sc1.setName(connectionName);
					sc1.setNativeType("Connection");
					// The model key is the text of the current date.
					sc1.setModelKey(MIRDate.getCurrentDate().toString());
					rMdsm.addConnectionStoreContent(sc1);
					sfc = sc1;
					final MIRStoreModel scModel = new MIRStoreModel();
					MIRMetadataOrigin mdo = generateMetadataOrigin();
					mdo.setEncoding("UTF-8");
					scModel.addMetadataOrigin(mdo);
					mdo.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
					scModel.setName(connectionName);
					scModel.setSystemType(sc.getSystemType());
					scModel.setStoreType(sc.getStoreType());
					sc1.addModel(scModel);
					sonarManager.saveModelToCache(sc1, null);
				}
				((MIRStoreContent)sfc).addSupplierOfConnection(cm);
			}
		}
	}

	/**
	 * Loads metadata, builds one store model from it, and, only when profiling data is requested,
	 * profiles the tables with a worker count computed from the value 8.
	 */
	protected MIRStoreModel runSingleModelImport(BridgeOptions options) throws MIRException {
		init(options);
		currentCatalog= this.options.getCatalog();
		
		DatabaseImporter i= loadMetadata();
		MIRStoreModel model= createModel(i);
		
		if (this.options.isImportProfilingData()) {
			BLIB.DBG_DEBUG.log("Profiling database tables ...");
			DatabaseDataProfiler dp= new DatabaseDataProfiler(
							i.getDatabaseEnvironment(), 
							model, 
							MIRThreadPoolManager.computeWorkerThreadsCount("8", false),
							i,
							this.options.getProfileOptions(),
							this.options.isSuccessOnNetworkErrors());
			dp.setDataProfilingStatistic();		
		}
		
		BLIB.DBG_DEBUG.log("Bridge is finished");
		return model;		
	}

	@Override
	public DatabaseImporter loadMetadata() throws MIRException {
		DatabaseImporter importer= null;
		String metadataDir= options.getImportPath();
		if (metadataDir != null && !metadataDir.isEmpty()) {
			BLIB.DBG_DEBUG.log("Restoring metadata from '" + metadataDir + "' ...");
			importer= restoreFromDirectory(metadataDir);
		}
		else {
			BLIB.DBG_DEBUG.log("Importing metadata via live database connection ...");
			importer= getDatabaseImporter(currentCatalog);
			importer.loadProperties();
			importFromDatabase(importer);
		}
		return importer;
	}
	
	@Override
	public MIRStoreModel createMultiModel(final IMultiModelDatabaseImporter i, MIRStoreContent externalContent) throws MIRException {
		
			// Uses the catalog processor only if runMultiModelImport earlier found catalog
			// support; the importer argument must be a DatabaseImporter.
			MIRStoreModel model= 
					(isCatalogSupported ? 
						new MultiModelCatalogProcessor(this.options) : new MultiModelSchemaProcessor(this.options))
						.importMetadata(this, (DatabaseImporter) i);

			model.getMetadataOrigin().setProfileId(getModelProfileId());
			
			return model;		
	}
	
	/**
	 * Builds the store model with a ModelProcessor and stamps the bridge's model profile id on its
	 * metadata origin.
	 */
	protected MIRStoreModel createModel(final DatabaseImporter i) throws MIRException {
		ModelProcessor mp= new ModelProcessor(options);
		MIRStoreModel model= mp.importMetadata(this, i);
		model.getMetadataOrigin().setProfileId(getModelProfileId());
		return model;
	}

	private void importFromDatabase(DatabaseImporter importer) throws MIRException {
		// The validated schema list decides which schemas the importer loads.
		importer.loadMetadata(importer.validateSchemaOption(importer, true));
		
		String metadataDir= options.getExportPath(); 
		// Export happens only when an export path is set. The save must run before zip, and an IO
		// failure is logged and raised as IllegalStateException.
		if (metadataDir != null && !metadataDir.isEmpty()) {

			MetadataProxy proxy= getMetadataProxy(metadataDir, importer);
			
			try {
				proxy.save();
				proxy.zip();
				
			} catch (IOException e) {
				BLIB.DBG_DEBUG.log(e, "IO Exception");
				throw new IllegalStateException("Metadata export failed", e);
			}
		}
	}

	private DatabaseImporter restoreFromDirectory(String metadataDir) throws MIRException {
		// Static flag, not reset here, so every importer created afterwards does not require a
		// database connection.
		DatabaseImporter.isRequireDatabaseConnection= false;
		DatabaseImporter importer= getDatabaseImporter(options.getCatalog());
		MetadataProxy proxy= getMetadataProxy(metadataDir, importer);
		try {
			// An archive that fails to unzip raises IllegalStateException. An IOException is
			// logged and also raised as IllegalStateException.
			if (proxy.unzip()) {
				importer= proxy.load();
			}
			else throw new IllegalStateException("Wrong metadata archive");

		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e, "IO Exception");
			throw new IllegalStateException("Metadata restore failed", e);
		}
		
		return importer;
	}
	
	/**
	 * Factory that subclasses can override to supply their own metadata proxy.
	 */
	protected MetadataProxy getMetadataProxy(String metadataDir, DatabaseImporter importer) throws MIRException {
		return new MetadataProxy(metadataDir, importer);
	}

	/**
	 * Static flag set by browse and never reset in this class.
	 */
	public static boolean IsBrowseMode = false;
	
	/**
	 * Fills a directory model by parameter kind: a schema parameter lists schemas, optionally with
	 * dependency links; a procedures parameter lists stored procedures; anything else lists
	 * catalogs as Database entries.
	 */
	public MIRDirectoryStructureModel browse(String parameter, BridgeOptions options) throws MIRException {

		IsBrowseMode = true;
		init(options);
		DatabaseImporter importer = null;
		Set<String> schemas= new HashSet<String>();
		MIRDirectoryStructureModel model= new MIRDirectoryStructureModel();
		model.setImportDate(MIRDate.getCurrentDate());
		
		MIRMetadataOrigin metadataOrigin= generateMetadataOrigin();
		metadataOrigin.setProfileId(getDirectoryProfileId());		
		model.addMetadataOrigin(metadataOrigin);
		if (isSchemaParameter(parameter)) {
		
			metadataOrigin.setProfileId(0);
			importer= getDatabaseImporter(this.options.getCatalog());
			importer.loadProperties();
			// Model name is host\db, or just db when the host is empty; when both parts are empty
			// it falls back to Database.
			model.setName((importer.getHostName().isEmpty() ? "" : importer.getHostName() + "\\") +
						   importer.getDbName());
			if (model.getName().isEmpty()) {
				BLIB.DBG_DEBUG.log("Can't load host name or database name. The model name is initialized by a default velue.");
				model.setName("Database");
			}
			
			// The schemas filter is cleared so every schema is listed.
			this.options.setSchemasFilter(null);
			
			// Dependency mode: system schemas use their plain name. Others are labelled with their
			// feature count, for example SALES (12 features), and carry the quoted name as native
			// id. Links are then added from each non-system schema to the entries of its dependent
			// schemas.
			if (this.options.isImportSchemaDependencies()) {
				List<Schema> s = importer.getSchemasWithDependencies();
				s.stream().filter(sch->sch.isSystem()).forEach(sch ->
					createContent(sch.getName(), sch.getName(), SCHEMA, model)
				);
				s.stream().filter(sch-> !sch.isSystem()).forEach(sch ->
				createContent(String.format("%s (%d features)", sch.getName(), sch.getFeaturesCount()), quote(sch.getName()), SCHEMA, model)
				);
	
				s.stream().filter(sch -> !sch.isSystem()).forEach(sch -> {
					// Looks the entry up by the same label format used when it was created.
					MIRFolderContent scFc = model.getFolderContent(String.format("%s (%d features)", sch.getName(), sch.getFeaturesCount()));
					if (scFc != null) {
						BLIB.DBG_DEBUG.log("found " + scFc.getPath());
						sch.getDependentShemas().forEach(depSch -> {
							Optional<MIRFolderContent> toSc = model.getFolderContents()
								.stream()
								.filter(f -> {
									// Dependent schema names are matched against entry native ids
									// ignoring case.
									return f.getNativeId().equalsIgnoreCase(depSch);
								})
								.findAny();
							if (toSc.isPresent()) {
								MIRFolderContent depFc = toSc.get();
								if (depFc != null) {
									// A failed link, for example a failed cast, is logged and
									// skipped so browsing goes on.
									try {
										MIRConnection c = new MIRConnection(); 
										c.setName(scFc.getName() + " -> " + depFc);
										c.addClientContent((MIRContent) depFc);
										c.addSupplierStoreContent((MIRStoreContent) scFc);
										BLIB.DBG_DEBUG.log("\tcreated link from " + scFc.getName() + " to " + depFc);
									} catch(Exception e) {
										BLIB.DBG_DEBUG.log("\tCAN't create link from " + scFc.getName() + " to " + depFc);
									}
								}
							} else {
								BLIB.DBG_DEBUG.log("\tN/A " + depSch);
							}
						});
					}
				});
			} else {
				// List mode: system schemas keep their raw name with SYSTEM_SCHEMA type, others
				// use the quoted name for both label and native id.
				schemas = importer.getAllSchemaNames();
				if (schemas == null || schemas.isEmpty())
					MBI_JDBC4.MSG_SCHEMAS_LIST_LOAD_FAILED.log();
				else 
					for (Schema sch : importer.getSchemas()) {
						String schemaName = sch.getName();
						if (!sch.isSystem())
							createContent(quote(schemaName), quote(schemaName), SCHEMA, model);
						else 
							createContent(schemaName, schemaName, SYSTEM_SCHEMA, model);
					}
			}

		}
		else if (isProceduresParameter(parameter)) {
			// Only SQL Server options clear the procedures filter before listing.
			if (this.options instanceof SqlServerImportOptions)
				this.options.setProceduresFilter(null);
			importer= getDatabaseImporter(this.options.getCatalog());
			importer.loadProperties();
			List<Tuple<String, String>> procedures = importer.getProcedureNames(false);
			if (procedures == null || procedures.isEmpty())
				MBI_JDBC4.MSG_OPERATIONS_LIST_LOAD_FAILED.log();
			else {
				model.setName((importer.getHostName().isEmpty() ? "" : importer.getHostName() + "\\") +
						importer.getDbName());
				// Each tuple gives the procedure name, used as label and native id, and its native
				// type.
				for(Tuple<String, String> t : procedures)
					createContent(t.obj1, t.obj1, t.obj2, model);
			}
		}
		else {
			// Catalog mode: the model is named after the host, or Database when the host is empty;
			// no entries are added when no catalogs come back.
			importer= getDatabaseImporter(null);
			importer.loadProperties();

			if ((schemas= importer.getCatalogs()) != null && 
				!schemas.isEmpty()) {
				model.setName(importer.getHostName().isEmpty() ? "Database" : importer.getHostName());
				for (String schemaName : schemas)
					createContent(schemaName, schemaName, "Database", model);
			}
		}
		return model;
	}

	/**
	 * Returns false by default, so only subclasses that override this get the procedures browse
	 * mode.
	 */
	protected boolean isProceduresParameter(String parameter) {
		return false;
	}

	/**
	 * Names are unique at the root: a second entry with the same name is logged and not added.
	 */
	protected void createContent(String name, String nativeId, String nativeType, MIRDirectoryStructureModel model) {
		MIRStoreContent content= null;
		if (model.getFolderContent(name)==null) {
			content= new MIRStoreContent();
			content.setName(name);
			content.setNativeId(nativeId);
			content.setNativeType(nativeType);
			model.addFolderContent(content);
		} else {
			BLIB.DBG_DEBUG.log("The " + name + " (" + nativeId+ ")" + " is duplicated and can not be added to root directory");
		}
	}
	
	/**
	 * Succeeds only when the connection test passes and schema validation returns at least one
	 * schema.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		MBI_JDBC4.MSG_TEST_EXECUTED.log();
		init(options);
		DatabaseImporter importer= getDatabaseImporter(this.options.getCatalog());
		importer.loadProperties();
		if (importer.testConnection()) {
			// check whether the selected schemas exist
			List<String> schemas= importer.validateSchemaOption(importer, false);
			return !schemas.isEmpty();
		}
		else {
			MBI_JDBC4.MSG_CONNECTION_TEST_FAILED.log();
		}
		
		return false;		
	}
	

	/**
	 * Subclass hooks: build the options, recognize the schema browse parameter, and create an
	 * importer for a catalog, which may be null.
	 */
	protected abstract ImportOptions createOptions(BridgeOptions options) throws MIRException;
	protected abstract boolean isSchemaParameter(String parameter);
	public abstract DatabaseImporter getDatabaseImporter(String _currentCatalog) throws MIRException;

	public void setMiscellaneous(BridgeOptions bridgeOptions, ImportOptions options) throws MIRException {
		// Copies the miscellaneous bridge option into the import options.
		options.setMiscellaneous(bridgeOptions.getValue(MBI_JDBC4.BP_MISCELLANEOUS, false));
	}

	/**
	 * Computes checksums for a directory structure model or for a single database model.
	 */
	@Override
	public MixChecksum compute(MIRModel model) throws MIRException {
		// Directory models use the directory checksum; any other model gets a JDBC checksum at the
		// configured difference detection level. Both read options, so init must have run.
		if (model instanceof MIRDirectoryStructureModel) {
			MIRDirectoryStructureModel destinationModel = (MIRDirectoryStructureModel) model;
			
			MixChecksum csum= DirectoryChecksum.compute(destinationModel);				

	 		if (options.isChecksumDebugOn())
				BLIB.DBG_DEBUG.log(String.format("Computed checksums for directory '%s'. Structure - [%s]. Lineage - [%s]", 
					destinationModel.getName(), csum.getStructure(), csum.getLineage()));
				
			return csum;
		}
		
		JdbcChecksum csum= new JdbcChecksum(options.getDifferenceDetectionLevel());
		csum.compute(model);
		
 		if (options.isChecksumDebugOn())
			BLIB.DBG_DEBUG.log(String.format("Computed checksums for model '%s'. Structure - [%s]. Lineage - [%s]", 
				model.getName(), csum.getStructure(), csum.getLineage()));

		return csum;
	}

	public void initCommonOptions(ImportOptions importOptions,
			  BridgeOptions importBridgeOptions) throws MIRException 
	{
		// Only options present in the bridge options override the import options; key import is
		// always turned on.
		if (importBridgeOptions.hasOption(MBI_JDBC4.BP_IMPORT_INDEXES))
			importOptions.setImportIndexes(importBridgeOptions.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES));
		
		if (importBridgeOptions.hasOption(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS))
			importOptions.setImportStoredProcedures(importBridgeOptions.getValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS));

		importOptions.setImportKeys(true);
	}

	/**
	 * Pattern for runs of letters and digits that quote counts.
	 */
	static final Pattern validSymbolsPattern= Pattern.compile("[A-z0-9]+");
	
	/**
	 * Encloses the name in single apostrophes, doubling any apostrophes inside it,
	 * when the name contains more than one run of alphanumeric characters.
	 * 
	 * @param name String value to quote 
	 * @return Quoted name
	 */
	public static String quote(String name) {
		// Examples: SALES is one run and is returned unchanged; MY TABLE has two runs and becomes
		// 'MY TABLE'; O'Brien has two runs and becomes 'O''Brien'.
		Matcher matcher= validSymbolsPattern.matcher(name);
		int count= 0;
		while (matcher.find()) {
			++count;
		}
		
		if (count > 1) {
			return String.format("'%s'", name.replace("'", "''"));
		}
		
		return name;
	}

/**
	 * Logs JDBC connection URL
	 */
	protected void printJdbcUrlConstructedLogMessage(String connectUrl) {
	    // Logs the final URL at debug level.
	    BLIB.DBG_DEBUG.log("Constructed URL: " + connectUrl);
	  }
	
	/**
	 * Returns the trimmed url as is when it already starts with the 'jdbc:' prefix.
	 * Otherwise appends the prefix and the url, followed by the port and the
	 * database name with their separators when both parts of a pair are not null.
	 */
	protected String buildJdbcUrl(String urlPrefix,
			String url,
			String portSign,
			String port,
			String dbSign,
			String dbName) 
	{
	    StringBuilder stringBuilder = new StringBuilder();
	    url = url.trim();
	    
	    if (url.startsWith(JDBC_URL_PREFIX))
	      return url;
	    
	    stringBuilder.append(urlPrefix).append(url);
	    
	    if (portSign != null && port != null) {
	      stringBuilder.append(portSign).append(port.trim());
	    }
	    
	    if (dbSign != null && dbName != null) {
	      stringBuilder.append(dbSign).append(dbName.trim());
	    }
	    
	    return stringBuilder.toString();
	  }

	protected boolean getSSLOption(final String connectionUrl) 
	{
		// No SSL initialization by default; subclasses may derive it from the connection URL.
		return false;
	}

  protected String buildJdbcUrl(String urlPrefix,
                                String url) 
  {
    // Builds the URL from prefix and url only, with no port or database part.
    return buildJdbcUrl(urlPrefix, url, null, null, null, null);
  }

  /**
   * Sets the schemas and tables filters for the given non-empty filter values.
   */
  public void createFilters(ImportOptions options, String schemasFilter, String tablesFilter) {
	  // Null or empty values leave the existing filter in place. Unlike importSchemas, the schemas
	  // printer here is built without the case-sensitivity flag.
	  if (schemasFilter != null && !schemasFilter.isEmpty()) {
		  options.setSchemasFilter(new SqlFilterPrinter(
				  new SqlFilterParser(schemasFilter), 
				  SqlFilterPrinter.TargetType.Schema));
	  }
	  
	  if (tablesFilter != null && !tablesFilter.isEmpty()) {
		  options.setTableFilter(new SqlFilterPrinter(
				  new SqlFilterParser(tablesFilter), 
				  SqlFilterPrinter.TargetType.Table));
	  }
  }
  
}
