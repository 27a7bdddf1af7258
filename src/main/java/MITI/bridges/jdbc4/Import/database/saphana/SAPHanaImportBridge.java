/*
 * Imports SAP HANA metadata over JDBC into a store model, or browses the server for schema or
 * package names. createOptions turns bridge parameters into a connection URL, login, catalogs and
 * name filters. getDatabaseImporter creates one importer and later only points it at another
 * database name. createModel runs a model processor, then adds view lineage, shared-dimension
 * links, calculation-view lineage and the calculation-view hierarchy, in that order. browse fills
 * a directory model with either schemas or a dotted package tree. The two nested subclasses expose
 * the single-model and multi-model entry points.
 */
package MITI.bridges.jdbc4.Import.database.saphana;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.IMultiModelDatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.MetadataProxy;
import MITI.bridges.jdbc4.Import.database.ModelProcessor;
import MITI.bridges.jdbc4.Import.database.calculationview.CalculationViewHierarchy;
import MITI.bridges.jdbc4.Import.database.calculationview.CalculationViewParser;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSAPHana.MBI_JDBC4HANA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SAPHanaImportBridge extends ImportBridge {

	/**
	 * Single-model entry point: run hands the options to runSingleModelImport.
	 */
	public static class SapHanaImportBridgeSingleModel extends SAPHanaImportBridge implements ModelImport {

		@Override
		public MIRStoreModel run(BridgeOptions options) throws MIRException {
			return this.runSingleModelImport(options);
		}
	}

	/**
	 * Multi-model entry point: run hands the options and mix manager to runMultiModelImport.
	 */
	public static class SapHanaImportBridgeMultiModel extends SAPHanaImportBridge implements MultiModelImport {

		@Override
		public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException {
			return this.runMultiModelImport(options, manager);
		}
	}

	/**
	 * Created on the first getDatabaseImporter call and reused after that; later calls only change
	 * its catalog.
	 */
	private SAPHanaDatabaseImporter dbImporter = null;
	/**
	 * Driver option key that carries the database name to the connection.
	 */
	private static final String DRIVER_OPTION_NAME = "databaseName";
	/**
	 * Native type set on every folder that buildPackageHierarchy creates.
	 */
	protected static final String PACKAGE = "Package";

	public SAPHanaImportBridge() {
		// The flag is static, so setting it here affects every DbObject in the process, not only
		// those of this bridge.
		DbObject.isTruncateMode = true;
	}

	@Override
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {
		// build the url
		String host = bridgeOptions.getValue(MBI_JDBC4HANA.BP_HOST, false);
		String port = bridgeOptions.getValue(MBI_JDBC4HANA.BP_PORT, false);
		String dbName = bridgeOptions.getValue(MBI_JDBC4HANA.BP_DATABASE_NAME, false);
		String user = bridgeOptions.getValue(MBI_JDBC4HANA.BP_USER, false);
		String psswd = bridgeOptions.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas = bridgeOptions.getValue(MBI_JDBC4HANA.BP_SAP_HANA_SCHEMA, false);
		String tables = bridgeOptions.getValue(MBI_JDBC4.BP_TABLES, false);
		String packages = bridgeOptions.getValue(MBI_JDBC4HANA.BP_SAP_HANA_PACKAGE, false);
		String miscellaneous = bridgeOptions.getValue(MBI_JDBC4.BP_MISCELLANEOUS, false);

		// Only host and port go into the URL; the database name is passed as catalogs here and as
		// a driver option in getDatabaseImporter.
		String url = buildJdbcUrl("jdbc:sap://", host, ":", port, null, null);
		printJdbcUrlConstructedLogMessage(url);

		SapHanaImportOptions options = new SapHanaImportOptions("com.sap.db.jdbc.Driver", url);

		// The bridge keeps the options object so getDatabaseImporter, createModel and browse can
		// reach it later.
		this.options = options;

		super.initCommonOptions(options, bridgeOptions);

		options.setUser(user);
		options.setPassword(psswd);
		
		options.setCatalogs(dbName);
		Map miscMap = Exec.getMiscellaneousArguments(miscellaneous);
		// Several database names get only a warning, and only when the -multiModel miscellaneous
		// argument is absent; the warning names the catalog that options.getCatalog() will use.
		if (options.getCatalogs().size() > 1 && miscMap.get("-multiModel") == null ) {
			MBI_JDBC4HANA.WRN_SEVERAL_DB_SPECIFIED.log(new Object[] { dbName, options.getCatalog() });
		}
		options.setSchemas(schemas);
		options.setPackages(packages);

		SqlFilterPrinter schemasfilter = new SqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema);
		options.setSchemasFilter(schemasfilter);
		SqlFilterPrinter tableFilter = new SqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table);
		options.setTableFilter(tableFilter);
		
		// Unlike the schema and table filters, the package filter is parsed from the text held by
		// the options after setPackages, not from the raw parameter string.
		SqlFilterPrinter packagesFilter = new SqlFilterPrinter(new SqlFilterParser(options.getPackagesText()), SqlFilterPrinter.TargetType.Package);
		options.setPackagesFilter(packagesFilter);
		

		setMiscellaneous(bridgeOptions, options);

		return options;
	}

	/**
	 * browse uses this and isPackageParameter to choose between listing schemas and listing
	 * packages.
	 */
	protected boolean isSchemaParameter(String parameterId) {
		return parameterId.equals(MBI_JDBC4HANA.BP_SAP_HANA_SCHEMA.getParameterId());
	}
	
	protected boolean isPackageParameter(String parameterId) {
		return parameterId.equals(MBI_JDBC4HANA.BP_SAP_HANA_PACKAGE.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String databaseName) throws MIRException {
		// The first call adds the database name as a driver option, but only when a connection is
		// required, and then builds the importer. Later calls retarget the existing importer
		// through setCatalog. For example, a call with "A" and then with "B" gives the same
		// importer, now set to B.
		if ( dbImporter == null ) {

			if ( DatabaseImporter.isRequireDatabaseConnection ) {
				options.addDriverOption(DRIVER_OPTION_NAME, databaseName);
			}

			dbImporter = new SAPHanaDatabaseImporter(options);

		} else {

			dbImporter.setCatalog(databaseName, DRIVER_OPTION_NAME);
		}

		return dbImporter;
	}

	@Override
	public MIRStoreModel createMultiModel(IMultiModelDatabaseImporter importer, MIRStoreContent content) throws MIRException {
		// Multi-model imports use the catalog processor; the importer must also be a
		// DatabaseImporter for the cast to succeed.
		ModelProcessor modelProcessor = new SapHanaMultiModelCatalogProcessor(options);
		return createModel((DatabaseImporter) importer, modelProcessor);
	}
	
	@Override
	protected MIRStoreModel createModel(DatabaseImporter importer) throws MIRException {
		ModelProcessor modelProcessor = new SapHanaModelProcessor(options);
		return createModel(importer, modelProcessor);
	}
	
	/**
	 * The importer passed in must be a SAPHanaDatabaseImporter, because its schema mapping is read
	 * further down. SQL views are parsed first, then shared dimensions are linked, then
	 * calculation views are parsed, and the hierarchy is built last from the finished model.
	 */
	protected MIRStoreModel createModel(DatabaseImporter importer, ModelProcessor processor) throws MIRException {
		MIRStoreModel model = processor.importMetadata(this, importer);
		
		model.getMetadataOrigin().setProfileId(getModelProfileId());

		// create lineage for views
		List<MIRClassifierMap> tmpMaps = new LinkedList<MIRClassifierMap>();
		// Collects the classifier maps that have a calculation view as destination. After the SQL
		// view pass they are deleted, together with whatever that pass added to them, so
		// calculation views keep only the lineage built by CalculationViewParser.
		for ( MIRDataPackage dp : model.getDataPackages() ) {
			for ( MIRNamespaceElement ns : dp.getNamespaceElements() ) {
				// element type 25: SQL view entity
				if ( ns.getElementType() == 25 ) {
					MIRSQLViewEntity view = (MIRSQLViewEntity) ns;
					if ( view.getNativeType().equalsIgnoreCase(Classifier.ClassifierType.CALCULATION_VIEW.toString()) ) {
						tmpMaps.add(MIRBridgeLib.getDestinationOfClassifierMap(view, true));
					}
				}
			}
		}

		BLIB.DBG_DEBUG.log(new Object[] { "Post-processing views associations" });
		// Double quotes are treated as identifiers, not string literals. Only the source side of
		// each view is created, existing associations are not rebuilt and comments are not
		// captured.
		SQLViewParser.SQLViewParserParams params = new SQLViewParser.SQLViewParserParams() {

			@Override
			public boolean supportDoubleQuoteStrings(MIRSQLViewEntity view) {
				return false;
			}

			@Override
			public boolean createSrc(MIRSQLViewEntity view) {
				return true;
			}

			@Override
			public boolean createDst(MIRSQLViewEntity view) {
				return false;
			}

			@Override
			public boolean rebuildAssociations(MIRSQLViewEntity view) {
				return false;
			}

			@Override
			public boolean captureComments(MIRSQLViewEntity view) {
				return false;
			}			
		};
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, 0, 0, params);

		for ( MIRClassifierMap map : tmpMaps )
			map.delete();
		
		// Must run after the temporary maps are deleted, because it may reuse or create the
		// destination classifier map of any classifier.
		buildLineageToSharedDim(processor);
		
		// create calculation views lineage.
		Map schemaMap = ((SAPHanaDatabaseImporter)importer).getSchemaMapping();
		new CalculationViewParser(model, schemaMap).parse();
		
		new CalculationViewHierarchy(model).build();
		
		return model;
	}
	
	/**
	 * For each attribute bound to a shared dimension, links the dimension attribute with the same
	 * name to it as source. The destination classifier's map is reused if it exists, otherwise
	 * created. One feature map is added per entry, and the attribute's native type is replaced by
	 * "SHARED DIMENSION".
	 */
	private void buildLineageToSharedDim(ModelProcessor processor) {
		Map<MIRFeature, MIRClassifier> sharedDimensions = null;
		if (processor instanceof SapHanaModelProcessor) {
			sharedDimensions = ((SapHanaModelProcessor)processor).getSharedDimensions();	
		} else if (processor instanceof SapHanaMultiModelCatalogProcessor) {
			sharedDimensions = ((SapHanaMultiModelCatalogProcessor)processor).getSharedDimensions();
		}

		for (Map.Entry<MIRFeature, MIRClassifier> entry : sharedDimensions.entrySet()) {
			MIRFeature destinationAttribute = entry.getKey();
			MIRClassifier dimension = entry.getValue();
			MIRClassifier destinationClassifier = destinationAttribute.getClassifier();
			MIRFeature sourceAttribute = dimension.getFeature(destinationAttribute.getName());

			MIRClassifierMap maps = destinationClassifier.getDestinationOfClassifierMap();
			if (maps == null) {
				maps = new MIRClassifierMap();
				maps.addDestinationClassifier(destinationClassifier);
				destinationClassifier.addClassifierMap(maps);
			}

			// Sources are looked up by name, so a dimension shared by several attributes of one
			// classifier is added as a source only once.
			if (maps.getSourceClassifier(dimension.getName()) == null) {
				maps.addSourceClassifier(dimension);
			}

			MIRFeatureMap featuresMap = new MIRFeatureMap();

			featuresMap.addSourceFeature(sourceAttribute);
			featuresMap.addDestinationFeature(destinationAttribute);
			maps.addFeatureMap(featuresMap);
			
			destinationAttribute.setNativeType("SHARED DIMENSION");
		}
	}

	@Override
	public MIRDirectoryStructureModel browse(String paramId, BridgeOptions bridgeOptions) throws MIRException {
		// Browse lists only names, so common options are initialised, but no model import runs. A
		// parameter id that is neither schema nor package returns a model holding only the
		// metadata origin.
		IsBrowseMode = true;
		
		// initialize the options
		init(bridgeOptions);
		Set<String> selectedPackages = new HashSet<String>();
		Set<Object> preCollectedObjects = new HashSet<Object>();
		String connectionInfo = null;

		// create result model
		MIRDirectoryStructureModel result = new MIRDirectoryStructureModel();
		result.setImportDate(MIRDate.getCurrentDate());
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(getDirectoryProfileId());
		result.addMetadataOrigin(origin);

		if (isSchemaParameter(paramId)) {
			// create importer
			DatabaseImporter dbImporter = getDatabaseImporter(options.getCatalog());

			dbImporter.loadProperties();

			// The schema filter is cleared so that every schema is listed, not only those the user
			// already selected.
			options.setSchemasFilter(null);

			Set<String> catalogs = dbImporter.getAllSchemaNames();

			// When no names load, the failure is logged and an unnamed, empty model is returned.
			if (catalogs == null || catalogs.isEmpty()) {
				MBI_JDBC4.MSG_SCHEMAS_LIST_LOAD_FAILED.log(new Object[] {});
			} else {
				// The model name is host and database joined by a backslash, for example host "h1"
				// and database "DB1" give "h1\DB1"; with an empty host it is just "DB1".
				String prefix = dbImporter.getHostName().isEmpty() ? "" : dbImporter.getHostName() + "\\";
				String modelName = prefix + dbImporter.getDbName();
				result.setName(modelName);

				List<Schema> schemas = dbImporter.getSchemas();
				for ( Schema schema : schemas ) {
					String nativeId = schema.getName();
					String name = schema.getName();

					if (!schema.isSystem()) {
						createContent(nativeId, name, "Schema", result);
					} else {
						createContent(nativeId, name, "System schema", result);
					}
				}
			}
			
		} else if (isPackageParameter(paramId)) {
			// create importer
			DatabaseImporter dbImporter = getDatabaseImporter(options.getCatalog());

			dbImporter.loadProperties();

			((SapHanaImportOptions) options).setPackagesFilter(null);

			Set<String> catalogs = ((SAPHanaDatabaseImporter) dbImporter).getAllPackageNames();

			if (catalogs == null || catalogs.isEmpty()) {
				MBI_JDBC4.MSG_SCHEMAS_LIST_LOAD_FAILED.log(new Object[] {});
			} else {
				String prefix = dbImporter.getHostName().isEmpty() ? "" : dbImporter.getHostName() + "\\";
				String modelName = prefix + dbImporter.getDbName();
				result.setName(modelName);
				
				List<Package> packages = ((SAPHanaDatabaseImporter) dbImporter).getPackages();
				for ( Package p : packages ) {
					buildPackageHierarchy(result,  p.getName());
				}	
			}
		}
		return result;
	}
	
	/**
	 * Turns a dotted package name into nested folders and reuses any that already exist. For
	 * "a.b.c" it makes top folder "a" (native id "a"), then "b" (native id "a.b") inside it, then
	 * "c" (native id "a.b.c"). A name with no dot gives a single top-level folder. The top level
	 * is looked up by native id; children are matched by name, ignoring case.
	 */
	private void buildPackageHierarchy(MIRDirectoryStructureModel model, String name) {
		int startIndex = 0;
		int endIndex = name.indexOf('.', startIndex);
		int parentId = -1;
		
		if ( endIndex == -1 ) {
			MIRFolder folder = (MIRFolder) model.getFolderContent(name);
			if ( folder == null ) {
				folder = new MIRFolder();
				folder.setNativeId(name);
				folder.setName(name);
				folder.setNativeType(PACKAGE);
				model.addFolderContent(folder);
			}
			return;
		}
		else {
			String parentNativeId = name.substring(startIndex, endIndex);
			String parentName = parentNativeId;
			MIRFolder parent = (MIRFolder) model.getFolderContent(parentNativeId);
			if ( parent == null ) {
				parent = new MIRFolder();
				parent.setName(parentName);
				parent.setNativeId(parentNativeId);
				parent.setNativeType(PACKAGE);
				model.addFolderContent(parent);
			}
			
			while (endIndex != -1) {
			    
			    // newend is -1 on the last segment, so the segment runs to the end of the name,
			    // and the native id is the full name.
			    int newend = name.indexOf('.', endIndex + 1);
			    String newname = (newend == -1) ? name.substring(endIndex + 1) : name.substring(endIndex + 1, newend);
			    String newNativeId = (newend == -1) ? name : name.substring(0, newend);
			    
			    MIRFolder folder = getFolder(parent, newname);
			    if ( folder == null ) {
			    	folder = new MIRFolder();
			    	folder.setName(newname);
			    	folder.setNativeId(newNativeId);
			    	folder.setNativeType(PACKAGE);
			    	parent.addFolderContent(folder);
			    }
			    parent = folder;
				endIndex = newend;
			}
		}
	}
	
	/**
	 * Scans only the direct children, skips anything that is not a folder, and returns the first
	 * folder whose name matches ignoring case, or null.
	 */
	private MIRFolder getFolder(MIRFolder parent, String name) {
		for ( MIRFolderContent fc : parent.getFolderContents() ) {
			if ( fc instanceof MIRFolder) {
				MIRFolder folder = (MIRFolder) fc;
				if ( folder.getName().equalsIgnoreCase(name) ){
					return folder;
				}
			}
		}
		return null;
	}

	@Override
	protected int getDirectoryProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__BROWSING;
	}

	@Override
	public int getModelProfileId() {
		return ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE;
	}

	@Override
	protected MetadataProxy getMetadataProxy(String typeName, DatabaseImporter dbImporter) throws MIRException {
		return new SapHanaMetadataProxy(typeName, dbImporter);
	}

}
