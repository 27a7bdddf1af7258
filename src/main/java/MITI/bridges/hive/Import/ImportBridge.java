package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.service.HiveImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.jdbc4.Import.DataQuality.DatabaseDataProfiler;
import MITI.bridges.jdbc4.Import.cache.CacheManager;
import MITI.bridges.jdbc4.Import.cache.DirectoryCacheManager;
import MITI.bridges.jdbc4.Import.cache.ModelCacheManager;
import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseBridge;
import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseImporter;
import MITI.bridges.jdbc4.Import.database.JdbcChecksum;
import MITI.bridges.jdbc4.Import.database.ModelItemImporter;
import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Extracts Hive metadata using the JDBC driver and compatible
 * database connection utilities.
 *
 */
public abstract class ImportBridge extends JavaBridge implements Browse,
		ModelTest, ModelChecksum, IMultiModelDatabaseBridge {

	protected static final String JDBC_URL_PREFIX = "jdbc:";

	public static String bridgeName = "";

	private static final String SYSTEM_SCHEMA = "System schema";
	private static final String SCHEMA = "Schema";

	/**  Standard message logger instance. */
	protected MIRLogger logger			  = null;

	/**  Options specified for this import. */
	protected HiveImportOptions options = null;

	// abstract methods
	protected abstract HiveImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

	protected abstract boolean isSchemaParameter(String parameter);

	protected abstract DatabaseImporter getDatabaseImporter()  throws MIRException;

	public abstract String getSystemType();

	protected abstract ModelItemImporter getHiveModelImporter();

	protected ImportBridge() {
	}

	/**
	 * Initializes this import bridge. Needs to be called
	 * prior to executing the {@link #runSingleModelImport(BridgeOptions)} or {@link #createMultiModel(IMultiModelDatabaseImporter, MIRStoreContent)} steps.
	 * @param options Bridge options configured by the user.
	 * @throws MIRException Wrapped JDBC error information.
	 */
	public void init(BridgeOptions options) throws MIRException  {

		// The name is stored in a static field, so every instance shares the value from the most
		// recent init call.
		bridgeName = generateMetadataOrigin().getBridgeName();

		logger = MIRLogger.getLogger();
		this.options = createOptions(options);

		DataQualityBridgeOptions profileOptions = this.options.getProfileOptions();
		// In profiling mode with a non-empty table filter, the user's schema and table filters are
		// replaced by the profiled ones. This means the import covers only what will be profiled.
		if (this.options.isImportProfilingData() && !profileOptions.getProfiledTablesFilter().isEmpty()) {
			BLIB.DBG_DEBUG.log("Detected profiling data mode. Resetting Hive import filters ...");
			String profiledSchemasFilter = profileOptions.getProfiledSchemasFilter();
			String profiledTablesFilter = profileOptions.getProfiledTablesFilter();
			// Tables get the Hive-specific printer, while schemas below use the generic JDBC
			// printer.
			HiveSqlFilterPrinter tablePrinter = new HiveSqlFilterPrinter(
					new SqlFilterParser(profiledTablesFilter), SqlFilterPrinter.TargetType.Table);
			this.options.setTablePrinter(tablePrinter);
			BLIB.DBG_DEBUG.log("Schemas filter was changed to '" + profiledSchemasFilter + "'");

			JdbcSqlFilterPrinter schemaPrinter = new JdbcSqlFilterPrinter(
					new SqlFilterParser(profiledSchemasFilter), SqlFilterPrinter.TargetType.Schema);
			this.options.setSchemaPrinter(schemaPrinter);
			BLIB.DBG_DEBUG.log("Tables filter was changed to '" + profiledTablesFilter + "'");
		}

		// This runs last because the candidate driver classes come from the options built above.
		loadHiveJDBCDriver(this.options);
	}

	/**
	 * Load Hive JDBC Driver class for current Hive connection properties
	 * @param options Hive connection options
	 * @throws MIRException wrapped JDBC error
	 */
	public static void loadHiveJDBCDriver(HiveImportOptions options) throws MIRException {
		boolean driverFound = false;
		BLIB.DBG_DEBUG.log("Loading driver ...");
		String driverClassName;
		// Candidates are tried in list order, and the first class that loads is recorded in the
		// options. NoClassDefFoundError is caught as well as ClassNotFoundException, so a class
		// whose own dependencies fail to load is skipped like a missing one.
		for (Iterator i = options.getDriversClassName().iterator(); i.hasNext();) {
			driverClassName = (String) i.next();
			try {
				BLIB.DBG_DEBUG.log("\ttrying '" + driverClassName + "'");
				Class.forName(driverClassName);
				driverFound = true;
				BLIB.DBG_DEBUG.log("Loaded.");
				options.setDriverClassName(driverClassName);
				break;
			} catch (ClassNotFoundException cnfe) {
				BLIB.DBG_DEBUG.log("\tfailed - class not found");
			} catch (NoClassDefFoundError ncdfe) {
				BLIB.DBG_DEBUG.log("\tfailed - no class defined");
			}
		}
		// An empty candidate list also ends here with the load failure.
		if (!driverFound) {
			throw new MIRException(
					MBI_APCHHIVE.MSG_LOAD_DRIVER_FAILED.getMessage()
			);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getDirectoryProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getModelProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE;
	}

	/**
	 * Starts model importing and, if requested, profiles the imported tables.
	 *
	 * @param options Bridge configuration options, as configured
	 * in the UI.
	 * @return Imported model from the JDBC connection and filtering
	 * options provided.
	 * @throws MIRException Wrapped JDBC error encountered during the
	 * import.
	 */
	public MIRStoreModel runSingleModelImport(BridgeOptions options) throws MIRException {
		MIRStoreModel model = null;
		BLIB.DBG_DEBUG.log("Running Hive bridge single-model version");
		init(options);
		// A null importer means the schema option did not validate, and the method then returns
		// null.
		DatabaseImporter importer = (DatabaseImporter) loadMetadata();
		if (importer == null) {
			return model;
		}

		model =	createModel(importer);

		// Any failure while profiling is logged and printed, and the imported model is still
		// returned without statistics.
		try {
			if (this.options.isImportProfilingData()) {
				BLIB.DBG_DEBUG.log("Profiling Hive tables ...");
				HiveImportOptions dataProfilingConnectionOptions = getDataProfilingConnectionOptions(options);
				if (dataProfilingConnectionOptions.getConnectionString().isEmpty()) {
					BLIB.DBG_DEBUG.log("Can't profiling Hive data ...");
					return model;
				}
				// The profiling connection may name a different driver, so driver loading is
				// repeated for its options.
				loadHiveJDBCDriver(dataProfilingConnectionOptions);
				HiveEnvironmentImporter profilingImporter = importer.createDatabaseEnvironment(dataProfilingConnectionOptions);
				// Worker threads are computed from the value "8".
				new DatabaseDataProfiler(profilingImporter, model, MIRThreadPoolManager.computeWorkerThreadsCount("8", false), importer,
						this.options.getProfileOptions(), this.options.isSuccessOnNetworkErrors()).setDataProfilingStatistic();
			}
		} catch (Exception ex) {
			BLIB.ERR_OPERATION_FAILED.log(":[profiling data were not imported]");
			ex.printStackTrace();
		}

		BLIB.DBG_DEBUG.log( "Bridge is finished" );
		return model;
	}



	/**
	 * Imports each Hive database selected by the schema option as a
	 * separate node of a directory structure model.
	 *
	 * @param manager Model bridge manager specified.
	 * @param options Bridge configuration options,
	 * as configured in the UI.
	 * @throws MIRException Wrapped JDBC error encountered during
	 * the import.
	 */
	protected MIRDirectoryStructureModel runMultiModelImport(BridgeOptions options,
															MIRMixManager manager) throws MIRException {

		BLIB.DBG_DEBUG.log("Running Hive bridge multi-model version");
		init(options);
		// The cache flag is set before any importer is fetched, so clearing the cache applies to
		// every schema in this run.
		CacheManager.setUseCachedResults(!this.options.isCacheClear());
		// The validated schema names drive the loop below, and null means the option was rejected.
		Set set = getDatabaseImporter().validateSchemaOption();
		if (set != null) {
			MIRDirectoryStructureModel model = null;

			MIRMetadataOrigin origin = generateMetadataOrigin();
			origin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__SERVER);

			// This date is never changed in this method, so both the modification and import dates
			// below get the empty date.
			MIRDate dbModificationTime = ModelItemImporter.EMPTY_DATE;
			ModelItemImporter hiveModelImporter = getHiveModelImporter();
			MIMBCache mimbCache = getMIMBCache(origin, this.options);
			try {
				model = new MIRDirectoryStructureModel();
				model.setType((byte) 4);
				model.setName(this.options.getConnectionString());
				model.addMetadataOrigin(origin);

				BLIB.DBG_DEBUG.log("Importing Hive databases from cache");
				// Each pass narrows the shared options to a single schema before fetching and
				// validating an importer. After the loop, the options keep the last schema's
				// filter and text.
				for (Object schema : set) {
					String key = (String) schema;
					JdbcSqlFilterPrinter printer = new JdbcSqlFilterPrinter(new SqlFilterParser(key), SqlFilterPrinter.TargetType.Schema);
					this.options.setSchemaPrinter(printer);
					this.options.setSchemasText(key);

					BLIB.DBG_DEBUG.log("Processing Hive database '" + key + "' ");
					DatabaseImporter databaseImporter = getDatabaseImporter();
					databaseImporter.validateSchemaOption();
					hiveModelImporter.createDirectoryStructureNode(manager, mimbCache, model, key, "SCHEMA", databaseImporter, ModelItemImporter.EMPTY_DATE);
				}

				model.setModificationTime(dbModificationTime);
				model.setImportDate(dbModificationTime);
				hiveModelImporter.summarizeModelConnections(manager, model);
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof MIRException) {
					throw (MIRException) e;
				}
				throw new MIRException(e.getMessage());
			}
			return model;
		} else {
			return null;
		}
	}

	protected MIMBCache getMIMBCache(MIRMetadataOrigin origin, HiveImportOptions options) throws MIRException {
		String cacheId = DirectoryCacheManager.buildCacheId(options);
		// Everything from the first semicolon on is dropped, e.g. "Name;x;y" becomes "Name".
		String originBridgeName = origin.getBridgeName().replaceFirst(";.*", "");
		MIMBCache cache = new MIMBCache(originBridgeName, cacheId, 1, 0);
		BLIB.DBG_DEBUG.log("Generated CacheId [" + cacheId + "]");
		return cache;
	}

	/**
	 * Returns null when the options cannot be built, and the MIRException is discarded.
	 */
	protected HiveImportOptions getDataProfilingConnectionOptions(BridgeOptions options) {
		HiveImportOptions connectionOptions = null;
		try {
			connectionOptions = HiveImportBridge.createHiveConnectionOptions(options);
		} catch (MIRException mex){
		}
		return connectionOptions;
	}

	/**
	 * The profile id set by the model processor is overwritten with the database model profile.
	 */
	private MIRStoreModel createModel(DatabaseImporter importer)  throws MIRException {
		MIRStoreModel model = new ModelProcessor(options).importMetadata(this, importer);
		model.getMetadataOrigin().setProfileId(getModelProfileId());
		return model;
	}

	/**
	 * Create model into MIC based on dynamic retrieval from database.
	 * @return Imported model with tables and relations
	 * based on retrieved Hive DDL.
	 * @throws MIRException Wrapped JDBC error encountered during the
	 * import.
	 * @see MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseBridge#createMultiModel(MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseImporter,
	 * MITI.sdk.MIRStoreContent)
	 */
	public MIRStoreModel createMultiModel(IMultiModelDatabaseImporter importer,
										  MIRStoreContent content) throws MIRException {

		// The importer must be a DatabaseImporter, or the cast throws ClassCastException.
		MIRStoreModel model = createModel((DatabaseImporter) importer);
		model.setName(content.getName());
		return model;
	}

	/**
	 * Updates the given model based on dynamic retrieval from database.
	 * @throws MIRException Wrapped JDBC error encountered during the
	 * import.
	 * @see MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseBridge#updateMultiModel(MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseImporter,
	 * MITI.sdk.MIRStoreContent, MITI.sdk.MIRStoreModel)
	 */
	public void updateMultiModel(IMultiModelDatabaseImporter importer,
								 MIRStoreContent content, MIRStoreModel model) throws MIRException {
		// The existing model is filled in place rather than replaced.
		new ModelProcessor(options, model).importMetadata(this, (DatabaseImporter) importer);
	}

	/**
	 * <p>Loads metadata of database that is under importing process.</p>
	 *
	 * @return Importer object, or <b>null</b> if the schema option is not valid.
	 * @throws MIRException Wrapped JDBC error encountered during the
	 * database metadata import.
	 */
	@Override
	public IMultiModelDatabaseImporter loadMetadata( )
			throws MIRException {
		DatabaseImporter databaseImporter = getDatabaseImporter();
		// An invalid schema option stops here before any metadata is read.
		if (databaseImporter.validateSchemaOption() == null) {
			return null;
		}
		// Schemes are initialized before metadata loading.
		databaseImporter.initSchemes();
		databaseImporter.loadMetadata();
		return databaseImporter;
	}

	/**
	 * Extracts Hive schemas (databases) using the JDBC driver and compatible
	 * database connection utilities.
	 * @param parentDirectory Parent directory.
	 * @param options Bridge configuration options as seen in the
	 * UI.
	 * @return Collection of imported schemas from the
	 * database.
	 * @throws MIRException Wrapped JDBC error encountered during the
	 * import.
	 */
	public MIRDirectoryStructureModel browse(String parentDirectory,
											 BridgeOptions options) throws MIRException {
		DatabaseImporter databaseImporter;
		MIRDirectoryStructureModel model = null;
		MIRMetadataOrigin origin = null;
		Set allDatabases;

		// The model is created before the schema check, so a failed schema list still returns an
		// empty, unnamed model.
		init(options);
		allDatabases = new HashSet();
		model = new MIRDirectoryStructureModel();
		model.setImportDate(MIRDate.getCurrentDate());

		origin = generateMetadataOrigin();
		origin.setProfileId(getDirectoryProfileId());
		model.addMetadataOrigin(origin);
		databaseImporter = getDatabaseImporter();

		allDatabases = databaseImporter.getAllSchemaNames();
		// Null and empty results are treated the same: the failure is logged and the empty model
		// is returned.
		if (allDatabases == null || allDatabases.isEmpty()) {
			MBI_APCHHIVE.MSG_SCHEMAS_LIST_LOAD_FAILED.log();
			return model;
		}

		// The name is "host\db" when a host is known, e.g. host "h1" and database "d" give "h1\d";
		// otherwise it is just the database name.
		model.setName(
				(databaseImporter.getHostName().isEmpty()?"":databaseImporter.getHostName() + "\\")
						+ databaseImporter.getDbName()
		);

		Set<Schema> databases = databaseImporter.getSchemas();
		for (Schema schema : databases) {
			String systemName = schema.getName();
			String typeName = SCHEMA;
			// System schemas get a distinct native type so they can be told apart from user
			// schemas.
			if (!schema.isSystem()) {
				createContent(systemName, typeName, model);
			} else {
				createContent(systemName, SYSTEM_SCHEMA, model);
			}
		}

		return model;
	}

	/**
	 * The schema name serves as both the display name and the native id.
	 */
	protected void createContent(String systemName, String typeName, MIRDirectoryStructureModel model) {
		MIRStoreContent content = new MIRStoreContent();
		content.setName(systemName);
		content.setNativeId(systemName);
		content.setNativeType(typeName);
		model.addFolderContent(content);
	}

	/**
	 * Tries to obtain a JDBC connection using the provided
	 * authentication credentials.
	 * @param options Bridge configuration options specified in
	 * the UI.
	 * @return <b>true</b> if the connection test passes; <b>false</b>
	 * otherwise.
	 * @throws MIRException Wrapped JDBC error encountered during
	 * the import.
	 * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions)
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		MBI_APCHHIVE.MSG_TEST_EXECUTED.log();
		init(options);
		if (getDatabaseImporter().testConnection()) {
			return true;
		} else {
			MBI_APCHHIVE.MSG_CONNECTION_TEST_FAILED.log();
			return false;
		}
	}

	/**
	 * <p>Sets setMiscellaneous options.</p>
	 *
	 * @param options a {@link MITI.bridges.javabridge.BridgeOptions} object.
	 * @param importOptions a {@link MITI.bridges.hive.Import.HiveImportOptions} object.
	 * @throws MIRException Wrapped JDBC error encountered during
	 * reading options.
	 */
	public void setMiscellaneous(BridgeOptions options, HiveImportOptions importOptions) throws MIRException {
		// Miscellaneous is read with a default of false.
		importOptions.setMiscellaneous(options.getValue(MBI_APCHHIVE.BP_MISCELLANEOUS, false));
	}

	/**
	 * Computes a checksum of the Hive model metadata from
	 * the given model.
	 * @param model Hive model to compute checksum.
	 * @return Directory checksum for a directory structure model,
	 * otherwise a JDBC model checksum.
	 * @throws MIRException Wrapped error encountered during
	 * the hashing attempt.
	 */
	public MixChecksum compute(MIRModel model) throws MIRException {
		// Directory structure models get a directory checksum and skip the detection level. All
		// other models need options set by init.
		if ((model instanceof MIRDirectoryStructureModel))  {
			MixChecksum checksum = DirectoryChecksum.compute((MIRDirectoryStructureModel) model);
			BLIB.DBG_DEBUG.log( "Computed Hive directory checksum" );
			return checksum;
		}
		DifferenceDetectionLevel differenceDetectionLevel = options.getDifferenceDetectionLevel();
		// The difference detection level is part of the checksum, so the same model can hash
		// differently at different levels.
		JdbcChecksum checksum = new JdbcChecksum(differenceDetectionLevel);
		checksum.compute(model);
		BLIB.DBG_DEBUG.log( "Computed Hive model checksum" );
		return checksum;
	}

	/**
	 * <p>
	 * Interface method needed for running metadata operations that are applied to re-imported model.
	 * No operations are applied here.
	 * </p>
	 *
	 * @param model Re-imported model.
	 * @param cacheManager Metadata operations cache.
	 * @throws MIRException Wrapped error encountered during Hive metadata extraction.
	 */
	public void processOperations(MIRStoreModel model, ModelCacheManager cacheManager) throws MIRException {

	}

	public HiveImportOptions getOptions() {
		return options;
	}

}
