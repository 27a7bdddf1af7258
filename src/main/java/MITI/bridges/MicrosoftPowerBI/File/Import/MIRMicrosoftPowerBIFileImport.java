/*
 * Turns a .pbix archive into a new MIRStoreModel. `run` extracts the archive to a temporary folder
 * and reads the Version entry. It then imports tables and relationships through
 * TabularModelImport, taking them from DataModelSchema when present and otherwise from the
 * DataMashup local package metadata. After that it adds diagrams, parses the stored query
 * expressions of tables collected from the mashup, and builds report pages, visuals, axes and
 * fields bound to features it already made; types are then fixed and factorized. The helpers share
 * the instance state that `run` sets up (`model`, `tabularModelImport`, `dataTypeConverter`,
 * `tables`, `customVisualsNames`, `metadataItemsMap`), so they must only be called during `run`.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.File.ColumnIdentifier;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout.Diagram;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout.Layout;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout.Node;
import MITI.bridges.MicrosoftPowerBI.File.LocalPackageMetadata;
import MITI.bridges.MicrosoftPowerBI.File.MetadataItem;
import MITI.bridges.MicrosoftPowerBI.File.PBIXArchive;
import MITI.bridges.MicrosoftPowerBI.File.RelationshipInfoContainer;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.FromTable;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.PrototypeQuery;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ResourceItem;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ResourcePackage;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.SelectColumn;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.VisualContainer;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.VisualContainerConfig;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.VisualDefinition;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataMashupArchive;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Annotation;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Column;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Partition;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.PartitionSource;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Table;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelImport;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRReportingLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;
import MITI.sdk.mix.checksum.DetailedChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.Base64;
import MITI.util.Exec;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class MIRMicrosoftPowerBIFileImport extends JavaBridge implements ModelImport, ModelTest, ModelChecksum
{
	/**
	 * Path of the source archive, set by decodeOptions and used by both test and run.
	 */
	private File file;
	/**
	 * Model under construction, created in run and filled by every import helper below.
	 */
	private MIRStoreModel model;
	private MIRLogger logger = MIRLogger.getLogger();
	/**
	 * Created in run before any import step; diagram and report lookups call it with create=false,
	 * so they only find tables, measures and relationships that the schema or mashup import
	 * already made.
	 */
	private TabularModelImport tabularModelImport;
	/**
	 * Created in run; getFeature uses it to make untyped derived types, so features can only be
	 * created after run has set it.
	 */
	private MIRDataTypeConverter dataTypeConverter;
	
	/**
	 * Turned on by the -pc miscellaneous option and handed to the TabularModelImport constructor.
	 */
	private boolean propagateColumnsToLeft = false;		// For compatibility with MBC_SSASX import
	
	/**
	 * Tables created from mashup formula items, kept without duplicates; after diagram import, run
	 * parses the mapping operation of each one. It stays empty when the DataModelSchema branch is
	 * taken, because only the mashup path adds to it.
	 */
	private List<MIRClassifier> tables = new ArrayList<MIRClassifier>();
	/**
	 * Looked up by partition data source name in importDataModelTablePartition; a missing key
	 * yields null, which is then only logged.
	 */
	private Map<String, String> dataSourceMFormulas = new HashMap<String, String>();
	
	/**
	 * Visual types already reported, so each unknown type is logged once per import.
	 */
	private Set<String> unknownVisualTypes = new HashSet<String>();
	/**
	 * Report column strings already reported, so each unresolved column is logged once per import.
	 */
	private Set<String> unknownColumns = new HashSet<String>();
	
	/**
	 * Custom visual package name mapped to the visual name read from its package.json; filled in
	 * run before importReportLayout reads it to set native types.
	 */
	private Map<String, String> customVisualsNames = new HashMap<String, String>();
	
	/**
	 * Key "folder/queryName" mapped to the object made for that query; the first formula item for
	 * a key decides its kind, and later items with the same key are ignored.
	 */
	private Map<String, MIRNamespaceElement> metadataItemsMap = new HashMap<String, MIRNamespaceElement>();
	
	/**
	 * The file option is read as required, whereas the miscellaneous string is optional. Only the
	 * presence of the -pc key matters; its value is ignored.
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException{
		String sourceFilePath = options.getValue(MBI_PWBI.BP_FILE, true);
		file = new File(sourceFilePath);
		
		String miscellaneousOptions = options.getValue(MBI_PWBI.BP_MISCELLANEOUS);
		if (miscellaneousOptions != null && !miscellaneousOptions.isEmpty()){
			Map<String, String> optionsMap = Exec.getMiscellaneousArguments(miscellaneousOptions);

			if (optionsMap.containsKey("-pc")) {
				propagateColumnsToLeft = true;
			}
		}
	}
	
	@SuppressWarnings("unused")
	public boolean test(BridgeOptions options) throws MIRException {
		decodeOptions(options);
	
		boolean test = file.isFile();
		
		return test;
	}
	
	/**
	 * Order matters here. Tables must exist before diagrams and query parsing, and custom visual
	 * names must be read before visuals are imported. The finally block runs even when any step
	 * throws.
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		decodeOptions(options);		
		
		// Sets up type conversion to generic types, with a .NET data store version 1.0.0 as the
		// source.
		MIRDataStoreVersion mirDataStoreVersion = new MIRDataStoreVersion("MS DOT NET", 1, 0, 0);
		dataTypeConverter = new MIRDataTypeConverter(mirDataStoreVersion, "MIRGENERIC");
		
		PBIXArchive mashupArchive = new PBIXArchive(file);
		
		// Named after the source file. An explicit delete in the finally block runs alongside
		// deleteOnExit, and either one removes the folder only if it is empty by then.
		File tempDir = MIRBridgeLib.makeTempDir(file.getName());
		tempDir.deleteOnExit();
		
		try {
			mashupArchive.extract(tempDir);
			
			// Create a blank model
			model = new MIRStoreModel();
			MIRDataTypeLib.setDataStore(model, dataTypeConverter.getTargetDataStore());
			// Cuts off the last five characters, the length of ".pbix", without checking them; for
			// example "Sales.pbix" gives "Sales".
			String modelName = file.getName().substring(0, file.getName().length() - ".pbix".length());
			model.setName(modelName);
			
			// Metadata origin
			MIRMetadataOrigin importSource = generateMetadataOrigin();
			importSource.setSource(file.getPath());
			importSource.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_ASRS__POWERBI_REPORT);
			model.addMetadataOrigin(importSource);
			
			// The Version entry is UTF-16LE text. The tool version it sets is replaced below when
			// the schema carries a PBIDesktopVersion annotation.
			File versionFile = mashupArchive.getFile("Version");
			if ((versionFile != null) && versionFile.exists())
			{
				String version = FileUtil.readContent(versionFile, StandardCharsets.UTF_16LE);
				MBI_PWBI.DETECTED_FILE_VERSION.log(new Object[]{version});
				importSource.setToolVersion(version);
			}
			
			File dataModelSchemaFile = mashupArchive.getFile("DataModelSchema");
			File dataMashupFile = mashupArchive.getFile("DataMashup");
			
			// Built before both branches because mashup import, diagram import and report import
			// all go through it.
			tabularModelImport = new TabularModelImport(model, propagateColumnsToLeft, logger);
			
			// The schema wins: when a DataModelSchema entry exists, the DataMashup entry is not
			// imported here, and the mashup is only a fallback.
			if ((dataModelSchemaFile != null) && dataModelSchemaFile.exists())
			{
				JSONObject dataModelSchemaRoot = JsonUtil.parseJson(dataModelSchemaFile, StandardCharsets.UTF_16LE, logger);
				if (dataModelSchemaRoot != null) {
					DataModelSchema dataModelSchema = new DataModelSchema(dataModelSchemaRoot);
					DataModelSchema.Model tabularModel = dataModelSchema.getModel();
					
					if (tabularModel != null) {
						// Set importSource tool version
						Annotation someAnnotation = DataModelSchema.getAnnotation(tabularModel.getAnnotations(), "PBIDesktopVersion");
						if (someAnnotation != null)
						{
							String toolVersion = someAnnotation.getValue();
							MBI_PWBI.DETECTED_TOOL_VERSION.log(new Object[]{toolVersion});
							importSource.setToolVersion(toolVersion);
						}	
					}
					
					// The schema's parent folder, i.e. the extracted archive folder, is passed so
					// that the tabular import can reach related entries.
					tabularModelImport.processModel(dataModelSchema, dataModelSchemaFile.getParentFile(), false, modelName);
				}
			} else if ((dataMashupFile != null) && dataMashupFile.exists())
			{
				importDataMashup(dataMashupFile);
			}
			
			// Import diagram layout
			File diagramLayoutFile = mashupArchive.getFile("DiagramLayout");
			if ((diagramLayoutFile != null) && diagramLayoutFile.exists())
			{
				JSONObject diagramLayoutRoot = JsonUtil.parseJson(diagramLayoutFile, StandardCharsets.UTF_16LE, logger);
				
				if (diagramLayoutRoot != null) {
					DiagramLayout diagramLayout = new DiagramLayout(diagramLayoutRoot);
					importDiagramLayout(diagramLayout);
				}
			}
			
			model.setStoreType((byte) 4);
			
			// Runs whenever a DataMashup entry exists, even after the schema branch; in that case
			// `tables` is empty, so the loop does nothing.
			if ((dataMashupFile != null) && dataMashupFile.exists())
			{
				for (MIRClassifier table : tables) {
					MBC_SSASDX.MSG_PROCESSING_TABLE.log(new Object[]{table.getName()});
					// The mapping is fetched with create=true; its operation was set from
					// RootFormulaText in importQueryItems, and only non-empty expressions are
					// parsed.
					MIRClassifierMap tableMapping = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
					String expression = tableMapping.getOperation();
					if (!expression.isEmpty()) {
						tabularModelImport.parsePowerQueryExpression(expression, table);
					}
				}
			}
			
			// Import report
			File reportLayoutFile = mashupArchive.getFile("Report/Layout");
			if ((reportLayoutFile != null) && reportLayoutFile.exists())
			{
				JSONObject reportLayoutRoot = JsonUtil.parseJson(reportLayoutFile, StandardCharsets.UTF_16LE, logger);
				if (reportLayoutRoot != null) {
					ReportLayout reportLayout = new ReportLayout(reportLayoutRoot);
					
					// The Report package is reused if it exists, otherwise created as not
					// user-defined; it holds one report named after the model.
					MIRDesignPackage mirdp = model.getDesignPackage("Report");
					if (mirdp == null) {
						mirdp = new MIRDesignPackage();
						mirdp.setName("Report");
						mirdp.setUserDefined(false);
						model.addDesignPackage(mirdp);
					}
					
					MIRReport mirr = new MIRReport();
					mirr.setName(modelName);
					mirdp.addNamespaceElement(mirr);
					
					// Find custom visuals
					for  (ReportLayout.ResourcePackage resourcePackage : reportLayout.getResourcePackages()) {
						String packageName = resourcePackage.getName();
						if (resourcePackage.getType() == 0L) {
							for (ResourceItem resourceItem : resourcePackage.getItems()) {
								long itemType = resourceItem.getType();
								String path = resourceItem.getPath();
								
								// Custom visual item
								if (itemType == 5L) {
									File packageJsonFile = mashupArchive.getFile("Report/CustomVisuals/" + packageName + "/package.json");
									if ((packageJsonFile != null) && packageJsonFile.exists())
									{
										JSONObject packageJsonRoot = JsonUtil.parseJson(packageJsonFile, StandardCharsets.UTF_8, logger);
										if (packageJsonRoot != null) {
											Object visualObject = packageJsonRoot.get("visual");
											if ((visualObject != null) && (visualObject instanceof JSONObject)) {
												JSONObject visualJsonObject = (JSONObject) visualObject;
												// The "visual" object's name is stored under the
												// package name; a missing name is stored as null and
												// later ignored by importReportVisualContainer.
												String visualName = (String)visualJsonObject.get("name");
												customVisualsNames.put(packageName, visualName);
											}
										}
									}
								}
							}
						}
					}
					
					// Import pages and visuals
					importReportLayout(mirr, reportLayout);
				}
			}
			
			// Fix and factorize types
			Util.TypeSetter ts = new Util.TypeSetter();
			model.depthTraversal(ts);
			MIRTypeLib.factorizeTypes(model);
			
			MIRBridgeLib.deleteEmptyDesignPackages(model);
			MIRBridgeLib.deleteEmptyDataPackages(model);
		}
		finally
		{
			// Runs on success and on failure, before the temporary folder delete that needs it
			// empty.
			mashupArchive.cleanup();
			
			tempDir.delete();
		}
		
		
		return model;
	}
	
	/**
	 * Hidden tables are skipped entirely. Otherwise a data set is found or created in the given
	 * package, then each column and each partition is imported in list order.
	 */
	private void importDataModelTable(Table table, MIRDesignPackage mirdp)
	{
		String tableName = table.getName();
		
		if (table.isHidden()) {
			return;
		}
		
		MIRClassifier modelClassifier = getQuery(mirdp, tableName);
		
		List<Column> columns = table.getColumns();
		for (Column column : columns) {
			importDataModelColumn(column, modelClassifier);
		}
		
		List<Partition> partitions = table.getPartitions();
		for (Partition partition : partitions)
		{
			importDataModelTablePartition(partition, modelClassifier);
		}
	}
	
	/**
	 * Only writes debug output. A null source type is treated as "query", whose data source is
	 * looked up in dataSourceMFormulas; a "calculated" source logs its expression, and any other
	 * type does nothing.
	 */
	private void importDataModelTablePartition(Partition partition, MIRClassifier tableClassifier)
	{
		String tableName = tableClassifier.getName();
		
		PartitionSource source = partition.getSource();
		if (source != null)
		{
			String type = source.getType();
			if ((type == null) || type.equals("query"))
			{
				String query = source.getQuery();
				String dataSource = source.getDataSource();
				String dataSourceMFormula = dataSourceMFormulas.get(dataSource);
				
				BLIB.DBG_DEBUG.log(new Object[]{"Table: " + tableName});
				BLIB.DBG_DEBUG.log(new Object[]{"Query: " + query});
				BLIB.DBG_DEBUG.log(new Object[]{"M Formula: " + dataSourceMFormula});
				
			} else if (type.equals("calculated"))
			{
				String expression = source.getExpression();
				BLIB.DBG_DEBUG.log(new Object[]{"Table: " + tableName});
				BLIB.DBG_DEBUG.log(new Object[]{"Expression: " + expression});
			}
		}
	}
	
	/**
	 * Hidden columns are skipped; otherwise a feature is found or created on the classifier by
	 * name.
	 */
	private void importDataModelColumn(Column column, MIRClassifier classifier)
	{
		String columnName = column.getName();
		
		if (column.isHidden()) {
			return;
		}
		
		MIRFeature feature = getFeature(classifier, columnName);
	}
	
	/**
	 * Extracts the mashup into a folder inside the mashup file's own parent folder. All formula
	 * sections are joined, each followed by a newline, and stored as the model stereotype;
	 * sections "A" and "B" give "A\nB\n". The local package metadata is then imported when the
	 * entry exists and parses.
	 */
	private void importDataMashup(File dataMashupFile) throws MIRException
	{
		File tempDir = MIRBridgeLib.makeTempDir(dataMashupFile.getParentFile(), dataMashupFile.getName());
		tempDir.deleteOnExit();
		
		DataMashupArchive dataMashupArchive = new DataMashupArchive(dataMashupFile);
		
		try {
			dataMashupArchive.extract(tempDir);
			
			// Add the sections to a common string buffer
			StringBuffer commonSectionStringBuffer = new StringBuffer();
			for (String sectionContent : (List<String>) dataMashupArchive.getFormulaSectionFilesContent())
			{
				commonSectionStringBuffer.append(sectionContent).append("\n");
			}
			
			model.setStereotype(commonSectionStringBuffer.toString());
			
			// Parse metadata file
			File localPackageMetadataFile = dataMashupArchive.getFile("LocalPackageMetadataFile");
			if (localPackageMetadataFile != null){
				LocalPackageMetadata localPackageMetadata = LocalPackageMetadata.parse(localPackageMetadataFile, logger);
				if (localPackageMetadata != null){
					importLocalPackageMetadata(localPackageMetadata);
				}
			}
		}
		
		
		finally {
			// Runs even when extraction or parsing throws, so the nested folder can be deleted
			// afterwards.
			dataMashupArchive.cleanup();
			
			tempDir.delete();
		}
	}
	
	/**
	 * Items are processed in list order, which matters because metadataItemsMap keeps the first
	 * item seen for each query.
	 */
	private void importLocalPackageMetadata(LocalPackageMetadata localPackageMetadata) throws MIRException
	{
		for (MetadataItem metadataItem : localPackageMetadata.getItems()) {
			importLocalPackageMetadataItem(metadataItem);
		}
	}
	
	/**
	 * Dispatches on item type. For "Formula" items, the path is split on "/", and its second and
	 * third parts are URL-decoded. For example, "Section1/My%20Sales/Changed%20Type" gives folder
	 * "Section1", query "My Sales" and step "Changed Type". A path with a single part, or with an
	 * empty folder or query, is ignored.
	 */
	private void importLocalPackageMetadataItem(MetadataItem metadataItem) throws MIRException
	{
		String type = metadataItem.getType();
		String path = metadataItem.getPath();
		
		if (type.equals("AllFormulas"))
		{
			String relationshipsContent = metadataItem.getStringEntry("Relationships");
			if ((relationshipsContent != null) && !relationshipsContent.isEmpty()) {
				Base64.decode(relationshipsContent);
			}
			
			String queryGroupsContent = metadataItem.getStringEntry("QueryGroups");
			if ((queryGroupsContent != null) && !queryGroupsContent.isEmpty()) {
				Base64.decode(queryGroupsContent);
			}
			
		} else if (type.equals("Formula"))
		{
			if ((path != null) && !path.isEmpty())
			{
				String[] nameFragments = path.split("/");
				if (nameFragments != null)
				{
					String folder = null;
					String queryName = null;
					String stepName = null;
					if (nameFragments.length >= 2) {
						// Query
						folder = nameFragments[0];
						queryName = replaceSpecialCharacters(nameFragments[1]);
					}
					
					if (nameFragments.length >= 3) {
						// Step
						stepName = replaceSpecialCharacters(nameFragments[2]);
					}
					
					if (folder != null && !folder.isEmpty() && (queryName != null) && !queryName.isEmpty()) {
						importLocalPackageMetadataFormulaItem(metadataItem, folder, queryName, stepName);
					}
				}
			}
		}
	}
	
	/**
	 * Returns at once if this folder/query key was already imported. A "Function" result type
	 * becomes a stored procedure and a "ConnectionOnly" fill type becomes a prompt parameter;
	 * everything else becomes a table. Query items are imported only for the item without a step,
	 * so if a step item for a query comes first, the table exists without its query items and the
	 * later query item is skipped.
	 */
	private void importLocalPackageMetadataFormulaItem(MetadataItem metadataItem, String folder, String queryName, String stepName) throws MIRException
	{
		String queryKey = folder + "/" + queryName;
		MIRNamespaceElement mirns = metadataItemsMap.get(queryKey);
		if (mirns != null) {
			return;
		}
		
		String fillObjectType = metadataItem.getStringEntry("FillObjectType");
		metadataItem.getBooleanEntry("IsPrivate");
		metadataItem.getBooleanEntry("LoadToReportDisabled");
		metadataItem.getBooleanEntry("LoadedToAnalysisServices");
		
		String queryGroupID = metadataItem.getStringEntry("QueryGroupID");
		String resultType = metadataItem.getStringEntry("ResultType");

		if ((folder != null) && !folder.isEmpty() && (queryName != null) && !queryName.isEmpty()) {
			// Create the class object
			if ("Function".equals(resultType))
			{
				// It is a function
				MIRStoredProcedure mirsp = tabularModelImport.getFunction(queryName, true);
				((Map) metadataItemsMap).put(queryKey, mirsp);
			} else if ("ConnectionOnly".equals(fillObjectType))
			{
				// It is a parameter
				MIRPrompt mirp = tabularModelImport.getPromptParameter(queryName, true);
				((Map) metadataItemsMap).put(queryKey, mirp);
			} else
			{
				// It is a table
				MIRDimension mircl = tabularModelImport.getTabularModelTable(queryName, true);
				metadataItemsMap.put(queryKey, mircl);
				
				// A table can be reached again from another folder key; the check keeps run from
				// parsing its expression twice.
				if (!tables.contains(mircl)) {
					tables.add(mircl);
				}
				
				// Import query items
				if ((stepName == null) || stepName.isEmpty()) {
					importQueryItems(mircl, metadataItem);
				}
			}
		}
	}
	
	/**
	 * URLDecoder also turns "+" into a space, so "A+B" becomes "A B". A malformed escape such as a
	 * lone "%" throws IllegalArgumentException, which this catch does not handle. UTF-8 is always
	 * supported, so the fallback only matters for that checked exception.
	 */
	private String replaceSpecialCharacters(String inputString)
	{
		String outputString = inputString;
		
		try
		{
			outputString = URLDecoder.decode(inputString, "UTF-8");	// Replaces %2D with "-", %27 with "'" etc.
		} catch (UnsupportedEncodingException e)
		{
			// Keep inputString
		}
		
		return outputString;
	}
	
	/**
	 * Finds the design package by name or creates a non-user-defined one, so repeated calls with
	 * the same name share one package.
	 */
	private MIRDesignPackage getSectionFolder(String sectionName)
	{
		MIRDesignPackage mirdp = model.getDesignPackage(sectionName);
		if (mirdp == null) {
			mirdp = new MIRDesignPackage();
			mirdp.setName(sectionName);
			mirdp.setUserDefined(false);
			model.addDesignPackage(mirdp);
		}
		
		return mirdp;
	}
	
	/**
	 * Finds an element by name in the package or adds a new data set. An existing element of that
	 * name is assumed to be a classifier by the cast.
	 */
	private MIRClassifier getQuery(MIRDesignPackage mirdp, String queryName)
	{
		MIRNamespaceElement mirns = mirdp.getNamespaceElement(queryName);
		if (mirns == null) {
			mirns = new MIRDataSet();
			mirns.setName(queryName);
			mirdp.addNamespaceElementUniqueName(mirns);
		}
		
		return (MIRClassifier)mirns;
	}
	
	/**
	 * Same find-or-create as getQuery, keyed by the step name.
	 */
	private MIRClassifier getQueryStep(MIRDesignPackage mirdp, String stepName)
	{
		MIRNamespaceElement mirns = mirdp.getNamespaceElement(stepName);
		if (mirns == null) {
			mirns = new MIRDataSet();
			mirns.setName(stepName);
			mirdp.addNamespaceElementUniqueName(mirns);
		}
		
		return (MIRClassifier)mirns;
	}
	
	/**
	 * Reads three optional entries. FillColumnNames must look like a JSON array, and each string
	 * in it becomes a feature in order, so ["Id","Name"] yields two features.
	 * LastAnalysisServicesFormulaText must look like a JSON object, and its RootFormulaText
	 * becomes the mapping operation that run parses later. RelationshipInfoContainer column
	 * identities are parsed one by one. The bracket checks keep plain strings away from the JSON
	 * parser.
	 */
	private void importQueryItems(MIRClassifier queryClassifier, MetadataItem metadataItem) throws MIRException
	{
		MIRClassifierMap tableMapping = MIRBridgeLib.getDestinationOfClassifierMap(queryClassifier, true);
		
		String navigationStepName = metadataItem.getStringEntry("NavigationStepName");
		String resultType = metadataItem.getStringEntry("ResultType");
		
		// Deal with "FillColumnNames" things
		String fillColumnNamesEntryValue = metadataItem.getStringEntry("FillColumnNames");
		if ((fillColumnNamesEntryValue != null) && fillColumnNamesEntryValue.startsWith("[") && fillColumnNamesEntryValue.endsWith("]"))
		{
			JSONArray fillColumnNames = JsonUtil.parseJsonArray(fillColumnNamesEntryValue, logger);
			if (fillColumnNames != null) {
				for (Object o : fillColumnNames)
				{
					// Non-string array entries, such as nulls or numbers, are skipped.
					if (o instanceof String)
					{
						String columnName = (String)o;
						getFeature(queryClassifier, columnName);
					}
				}
			}
		}
		
		// Deal with "LastAnalysisServicesFormulaText"
		String lastAnalysisServicesFormulaText = metadataItem.getStringEntry("LastAnalysisServicesFormulaText");
		if ((lastAnalysisServicesFormulaText !=null) && lastAnalysisServicesFormulaText.startsWith("{") && lastAnalysisServicesFormulaText.endsWith("}"))
		{
			JSONObject obj = JsonUtil.parseJson(lastAnalysisServicesFormulaText, logger);
			if (obj != null) {
				Boolean includesReferencedQueries = (Boolean) obj.get("IncludesReferencedQueries");
				String rootFormulaText = (String)obj.get("RootFormulaText");
				JSONObject referencedQueriesFormulaText = (JSONObject) obj.get("ReferencedQueriesFormulaText");
				
				tableMapping.setOperation(rootFormulaText);
			}
		}
		
		
		// Deal with "RelationshipInfoContainer"
		String relationshipInfoContainerEntryValue = metadataItem.getStringEntry("RelationshipInfoContainer");
		if ((relationshipInfoContainerEntryValue != null) && relationshipInfoContainerEntryValue.startsWith("{") && relationshipInfoContainerEntryValue.endsWith("}"))
		{
			JSONObject relationshipInfoContainer = JsonUtil.parseJson(relationshipInfoContainerEntryValue, logger);
			if (relationshipInfoContainer != null) {
				RelationshipInfoContainer relationshipInfoContainerObject = new RelationshipInfoContainer(relationshipInfoContainer);
				String[] columnIdentifiers = relationshipInfoContainerObject.getColumnIdentities();
				// Null or empty identity strings are skipped before parsing.
				for (String columnIdentifierString : columnIdentifiers)
				{
					if ((columnIdentifierString != null) && !columnIdentifierString.isEmpty())
					{
						importQueryColumnIdentity(queryClassifier, columnIdentifierString);
					}
				}
			}
		}
	}
	
	/**
	 * Splits on "/" and skips a separator preceded by a backslash, checking only that single
	 * preceding character. Traced on db/sch\/x/col: the slash at 2 cuts "db"; the slash at 7
	 * follows "\", so the search resumes at 8; the slash at 9 cuts "sch\/x", which unescapes to
	 * "sch/x"; no slash remains, so "col" ends the list. The result is [db, sch/x, col]. A leading
	 * or trailing slash yields an empty fragment, and an empty input yields [""].
	 */
	private List<String> parseColumnIdentity(String columnIdentity)
	{
		List<String> fragments =  new ArrayList<String>();
		int startOffset = 0;
		int fragmentStartOffset = 0;
		int endOffset = -1;

		int p = -1;
		
		do {
			// Find the separator, skipping escaped ones
			p = columnIdentity.indexOf("/", startOffset);
			if (p >= 0) {
				if ((p == 0) || ((p >= 1) && (columnIdentity.charAt(p-1) != '\\'))) {
					endOffset = p;
				} else {
					startOffset = p + 1;
					// In a do-while loop, continue jumps to the condition; p is still
					// non-negative, so the search repeats from after the escaped slash.
					continue;
				}
			} else {
				endOffset = columnIdentity.length();
			}
			
			String fragment = columnIdentity.substring(fragmentStartOffset, endOffset);
			
			// Unescape all fragments but the last one
			if (p >= 0) {
				fragment = fragment.replace("\\\\", "\\");				// Sequence "\\" occurs in "Cust Name\\Customer" column identities
				fragment = fragment.replace("\\/", "/");				// Sequence "\/" is an escaped separator
			}
			
			fragments.add(fragment);
			
			startOffset = p + 1;
			fragmentStartOffset = p + 1;
		} while (p >= 0);
		
		return fragments;
	}
	
	/**
	 * Handles only identities of exactly three or five fragments; any other count does nothing.
	 * With three fragments, the third is parsed further by ColumnIdentifier. With five, fragments
	 * 1 and 3 give the schema and the table.
	 */
	private void importQueryColumnIdentity(MIRClassifier queryClassifier, String columnIdentifierString)
	{
		List<String> columnIdentifierFragments = parseColumnIdentity(columnIdentifierString); 
		
		int numFragments = columnIdentifierFragments.size();
		String tabularDatabaseSchemaName = null;
		String tabularSubcomponentName = null;
		if (numFragments == 3)
		{
			// AS Tabular column
			tabularDatabaseSchemaName = columnIdentifierFragments.get(0);
			tabularSubcomponentName = columnIdentifierFragments.get(1);
			String columnIdentifierString2 = columnIdentifierFragments.get(2);
			
			ColumnIdentifier columnIdentifier = new ColumnIdentifier(columnIdentifierString2);		// Parse the rest of the column identity
			columnIdentifier.parse();
			
			columnIdentifier.getClassifierName();
			columnIdentifier.getFeatureName();
			columnIdentifier.getPosition();
		} else if (numFragments == 5)
		{
			// Azure column
			String schemas = columnIdentifierFragments.get(0);
			tabularDatabaseSchemaName = columnIdentifierFragments.get(1);
			String tables = columnIdentifierFragments.get(2);
			String tabularTableName = columnIdentifierFragments.get(3);
			
			// Fragments come from splitting on unescaped slashes, so this prefix can only match
			// when the slash after "Azure" was escaped in the identity.
			if (tabularDatabaseSchemaName.startsWith("Azure/")) {
				// It's a true Azure column
				tabularSubcomponentName = tabularDatabaseSchemaName;
				tabularDatabaseSchemaName = null;
			} else {
				tabularSubcomponentName = tabularTableName;
			}
		}
	}
	
	/**
	 * Scans the schema for the first classifier whose name matches exactly, including case; if
	 * there is none, a new class is added under that name.
	 */
	private MIRClassifier getTable(MIRConnectionPackage schema, String tableName)
	{
		MIRClassifier classifier = null;
		for (MIRNamespaceElement ne : (SortedSet<MIRNamespaceElement>) schema.getNamespaceElements()) {
			if (ne.getName().equals(tableName) && (ne instanceof MIRClassifier)) {
				classifier = (MIRClassifier)ne;
				break;
			}
		}
		
		if (classifier == null)
		{
			classifier = new MIRClass();
			classifier.setName(tableName);
			schema.addNamespaceElementUniqueName(classifier);
		}
		
		return classifier;
	}
	
	/**
	 * Scans the connection for the first package whose name matches exactly, creating and adding a
	 * new package when none matches.
	 */
	private MIRConnectionPackage getSchema( MIRStoreConnection connection, String schemaName)
	{
		MIRConnectionPackage schema = null;
		for (MIRConnectionPackage connectionPackage : (SortedSet<MIRConnectionPackage>) connection.getConnectionPackages())
		{
			if (connectionPackage.getName().equals(schemaName))
			{
				schema = connectionPackage;
				break;
			}
		}
		
		if (schema == null)
		{
			schema = new MIRConnectionPackage();
			schema.setName(schemaName);
			connection.addConnectionPackage(schema);
		}
		
		return schema;
	}

	/**
	 * Looks the type up by name in the model and creates and adds a base type when it is missing,
	 * so each name maps to one base type per model. The cast assumes that the found type is a base
	 * type.
	 */
	private MIRBaseType getBaseType(String baseTypeName)
	{
		MIRType type = MIRTypeLib.getType(model, baseTypeName, (short) 4);
		if (type == null) {
			type = MIRTypeLib.createBaseType(baseTypeName);
			model.addType(type);
		}
		
		return (MIRBaseType)type;
	}
	

	/**
	 * Find-or-create by name. The feature kind follows the classifier kind: data attribute for a
	 * data set, attribute for a class, dimension attribute for a dimension. The position is taken
	 * from the feature count after the add, so with two existing features the new one gets 3.
	 */
	private MIRFeature getFeature(MIRClassifier classifier, String featureName)
	{
		MIRFeature feature = classifier.getFeature(featureName);
		if (feature == null)
		{
			if (classifier instanceof MIRDataSet)
			{
				feature = new MIRDataAttribute();
			} else if (classifier instanceof MIRClass)
			{
				feature = new MIRAttribute();
			} else if (classifier instanceof MIRDimension)
			{
				feature = new MIRDimensionAttribute();
			}
			
			feature.setName(featureName);
			classifier.addFeatureUniqueName(feature);
			feature.setPosition((short)classifier.getFeatureCount());
			
			// Each new feature gets its own untyped derived type, built from an empty name and
			// zero sizes. It is derived from the base type named by its logical data type.
			MIRDerivedType derivedType = (MIRDerivedType)dataTypeConverter.getImportType("", 0, 0, "");	// Create an untyped type
			MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName(derivedType.getDataType()));
			model.addType(derivedType);
			derivedType.addDerivedFromConcreteType(baseType);
			
			feature.addType(derivedType);
		}
		
		return feature;
	}
	
// Report
	private void importReportLayout(MIRReport mirReport, ReportLayout reportLayout)
	{
		for (ReportLayout.ReportSection reportSection : reportLayout.getSections())
		{
			String sectionName = reportSection.getDisplayName();
			String sectionReportPageName = reportSection.getName();
			MBI_PWBI.IMPORTING_PAGE.log(new Object[]{sectionName});
			
			// Create report page object
			MIRReportPage mirrp = new MIRReportPage();
			mirrp.setName(sectionName);
			mirrp.setNativeId(sectionReportPageName);
			mirrp.setPosition((short)reportSection.getOrdinal());
			
			mirReport.addReportItem(mirrp);
			
			// Import visuals
			List<VisualContainer> visualContainers = reportSection.getVisualContainers();
			Collections.sort(visualContainers);
			
			for (VisualContainer visualContainer : visualContainers)
			{
				importReportVisualContainer(mirrp, visualContainer, reportLayout);
			}
		}
	}
	
	/**
	 * Maps native visual type names to the class codes passed to MIRAllClasses.createMIRObject,
	 * and several names share a code. Names not listed fall back to 121 in createVisual.
	 */
	private static Map<String, Short> visualTypes = new HashMap<String, Short>();
	
	static
	{
		// Native visual type to MIR report item class
		visualTypes.put("actionButton", (short) 131);
		visualTypes.put("areaChart", (short) 121);
		visualTypes.put("barChart", (short) 121);
		visualTypes.put("basicShape", (short) 121);
		visualTypes.put("card", (short) 121);
		visualTypes.put("clusteredBarChart", (short) 121);
		visualTypes.put("clusteredColumnChart", (short) 121);
		visualTypes.put("columnChart", (short) 121);
		visualTypes.put("donutChart", (short) 121);
		visualTypes.put("esriVisual", (short) 121);
		visualTypes.put("filledMap", (short) 121);
		visualTypes.put("funnel", (short) 121);
		visualTypes.put("gauge", (short) 121);
		visualTypes.put("hundredPercentStackedBarChart", (short) 121);
		visualTypes.put("hundredPercentStackedColumnChart", (short) 121);
		visualTypes.put("image", (short) 133);
		visualTypes.put("keyDriversVisual", (short) 121);
		visualTypes.put("kpi", (short) 121);
		visualTypes.put("lineChart", (short) 121);
		visualTypes.put("lineClusteredColumnComboChart", (short) 121);
		visualTypes.put("lineStackedColumnComboChart", (short) 121);
		visualTypes.put("map", (short) 121);
		visualTypes.put("matrix", (short) 126);
		visualTypes.put("multiRowCard", (short) 121);
		visualTypes.put("pieChart", (short) 121);
		visualTypes.put("pivotTable", (short) 126);
		visualTypes.put("qnaVisual", (short) 121);
		visualTypes.put("ribbonChart", (short) 121);
		visualTypes.put("scriptVisual", (short) 121);
		visualTypes.put("scatterChart", (short) 121);
		visualTypes.put("shapeMap", (short) 121);
		visualTypes.put("slicer", (short) 121);
		visualTypes.put("stackedAreaChart", (short) 121);
		visualTypes.put("table", (short) 132);
		visualTypes.put("tableEx", (short) 132);
		visualTypes.put("textbox", (short) 133);
		visualTypes.put("treemap", (short) 121);
		visualTypes.put("waterfallChart", (short) 121);
	}
	
	/**
	 * A null or unlisted type falls back to code 121. The fallback is logged only when there is no
	 * resource package, i.e. the visual is not a custom one. For example, an unlisted "newChart"
	 * with no package is logged once and built with code 121.
	 */
	private MIRReportItem createVisual(String nativeVisualType, ResourcePackage resourcePackage)
	{
		Short mirVisualType = null;
		
		if (nativeVisualType != null) {
			mirVisualType = visualTypes.get(nativeVisualType);
		}
		
		if (mirVisualType == null) {
			
			if (resourcePackage == null) {
				complainUnknownVisualType(nativeVisualType);
			}

			mirVisualType = (short) 121;
		}
		
		MIRReportItem mirReportItem = (MIRReportItem)MIRAllClasses.createMIRObject(mirVisualType);
		
		return mirReportItem;
	}
	
	/**
	 * The set check makes each unknown type appear once in the debug log, however many visuals use
	 * it.
	 */
	private void complainUnknownVisualType(String visualType)
	{
		if (!unknownVisualTypes.contains(visualType)) {
			unknownVisualTypes.add(visualType);
			BLIB.DBG_DEBUG.log(new Object[]{"Unknown visual type: " + visualType});
		}
	}
	
	/**
	 * Skips containers with no definition, as well as basicShape and hidden visuals. The title
	 * falls back in turn to the text values (joined by newlines, so ["Q1","Sales"] becomes
	 * "Q1\nSales"), the image file name, showText, the tooltip, and finally the container name.
	 * The native id joins the page id and the visual name, e.g. "ReportSection1/abc". Each
	 * projection key becomes an axis, and each of its columns becomes a field when it resolves to
	 * a feature.
	 */
	private void importReportVisualContainer(MIRReportPage mirrp, VisualContainer visualContainer, ReportLayout reportLayout)
	{
		VisualContainerConfig visualContainerConfig = visualContainer.getConfig();
		visualContainer.getQuery();
		visualContainer.getFilters();
		visualContainer.getDataTransforms();
		
		String visualName = visualContainerConfig.getName();
		
		VisualDefinition visualDefinition = visualContainerConfig.getVisualDefinition();
		if (visualDefinition != null) {
			String visualType = visualDefinition.getVisualType();
			
			if ("basicShape".equals(visualType)) {
				return;
			}
			
			if (visualDefinition.isHidden())
			{
				return;
			}
			
			// See if it is a custom visual
			ResourcePackage resourcePackage = reportLayout.getResourcePackage(visualType);
			
			// Extract text
			String textValue = null;
			
			List<String> textValues = visualDefinition.getTextValues();
			String imageFileName = visualDefinition.getImageFileName();
			String tooltip = visualDefinition.getTooltip();
			String showText = visualDefinition.getShowText();
			
			if ((textValues != null) && !textValues.isEmpty()) {
				// Concatenate the text values
				textValue = String.join("\n", textValues);
			} else if (imageFileName != null)
			{
				textValue = imageFileName;
			}
			
			MIRReportItem mirReportItem = createVisual(visualType, resourcePackage);
			
			String visualUserTitle = visualDefinition.getTitle();
			if ((visualUserTitle == null) || visualUserTitle.isEmpty())
			{
				// Get the name from another attribute
				if ((textValue != null) && !textValue.isEmpty())
				{
					visualUserTitle = textValue;
				} else if ((showText != null) && !showText.isEmpty())
				{
					visualUserTitle = showText;
				} else if ((tooltip != null) && !tooltip.isEmpty())
				{
					visualUserTitle = tooltip;
				} else
				{
					visualUserTitle = visualName;
				}
			}
			mirReportItem.setName(visualUserTitle);
			
			String mirType = visualType;
			// A known custom visual name replaces the raw visual type as the native type; an
			// unknown or empty name leaves the raw type.
			if ((resourcePackage != null) && (resourcePackage.getType() == 0L))
			{
				// Extract the custom visual type name
				String customVisualName = customVisualsNames.get(resourcePackage.getName());
				if ((customVisualName != null) && !customVisualName.isEmpty()){ 
					mirType = customVisualName;
				}
			}
			mirReportItem.setNativeType(mirType);
			
			mirReportItem.setNativeId(mirrp.getNativeId() + "/" + visualName);
			
			// The text is stored only on text items; other item kinds ignore it.
			if (mirReportItem instanceof MIRReportText) {
				((MIRReportText)mirReportItem).setValue(textValue);
			}

			
			MIRReportingLib.addChildReportItem(mirrp, mirReportItem);
			
			// Build report axes and fields from the query projections
			PrototypeQuery prototypeQueryObject = visualDefinition.getPrototypeQuery();
			Map<String, List<String>> projections =  visualDefinition.getProjections();
			if ((prototypeQueryObject != null) && (projections != null))
			{
				// Create axes
				Set<String> axesNames = projections.keySet();
				for (String axisName : axesNames)
				{
					List<String> columnsNames = projections.get(axisName);
					
					// Create report axis
					MIRReportAxis mirAxis = new MIRReportAxis();
					mirAxis.setName(axisName);
					MIRReportingLib.addChildReportItem(mirReportItem, mirAxis);
					
					for (String columnNameString : columnsNames)
					{
						String columnTitle = (String) visualDefinition.getColumnProperties().get(columnNameString);
						SelectColumn selectColumn = prototypeQueryObject.getSelectColumn(columnNameString);
						MIRFeature referencedFeature = null;
						if (selectColumn != null)
						{
							// Find the table
							String entityName = selectColumn.getSource();
							// The select column's source is an alias that is resolved through the
							// query's from tables to the entity name; an unknown alias is logged
							// and the column stays unresolved.
							FromTable fromTableObject = prototypeQueryObject.getFromTable(entityName);
							if (fromTableObject != null)
							{
								referencedFeature = importReportField(selectColumn, fromTableObject);
							} else
							{
								MBI_PWBI.UNKNOWN_TABLE.log(new Object[]{selectColumn.getSource()});
							}
						}
						
						
						
						if (referencedFeature != null)
						{
							// Create a report field
							MIRReportField mirField = new MIRReportField();
							// The column property title is preferred, with the select column name
							// as the fallback display name.
							String reportFieldDisplayName = columnTitle;
							if (reportFieldDisplayName == null) {
								reportFieldDisplayName = selectColumn.getName();
							}
							mirField.setName(reportFieldDisplayName);
							MIRReportingLib.addChildReportItem(mirAxis, mirField);
							
							mirField.addFeature(referencedFeature);
						} else
						{
							complainUnknownReportColumn(columnNameString);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Looks up the table by entity name without creating it. For a property, a column feature of
	 * that name is tried first and then a measure by name, so "Total Sales" resolves to the
	 * measure when no such column exists. The hierarchy branch only checks the hierarchy and level
	 * and logs problems; it returns null, so the caller reports such a column as unknown.
	 */
	private MIRFeature importReportField(SelectColumn selectColumn, FromTable fromTableObject)
	{
		MIRFeature referencedFeature = null;
		
		MIRDimension mircl = tabularModelImport.getTabularModelTable(fromTableObject.getEntity(), false);
		if (mircl != null)
		{
			if (selectColumn.getProperty() != null)
			{
				String fieldName = selectColumn.getProperty();
				referencedFeature = mircl.getFeature(fieldName);
				if (referencedFeature == null)
				{
					referencedFeature = tabularModelImport.getMeasure(fieldName);
				}
				
			} else if (selectColumn.getHierarchy() != null)
			{
				String hierarchyName = selectColumn.getHierarchy();
				MIRHierarchy hierarchy = mircl.getHierarchy(hierarchyName);
				if (hierarchy == null) {
					MBI_PWBI.UNKNOWN_HIERARCHY.log(new Object[]{fromTableObject.getEntity() + "." + selectColumn.getHierarchy()});
				} else
				{
					// Verify the level
					if (selectColumn.getLevel() != null)
					{
						MIRLevel level = getLevel(hierarchy, selectColumn.getLevel());
						if (level == null)
						{
							MBI_PWBI.UNKNOWN_LEVEL.log(new Object[]{fromTableObject.getEntity() + "." + selectColumn.getHierarchy() + "." + selectColumn.getLevel()});
						}
					}
				}
			}
		}
		
		return referencedFeature;
	}
	
	private void complainUnknownReportColumn(String columnName)
	{
		if (!unknownColumns.contains(columnName)) {
			unknownColumns.add(columnName);

			MBI_PWBI.UNKNOWN_COLUMN.log(new Object[]{columnName});
		}
	}
	
	/**
	 * Returns the first level whose name matches exactly, walking the hierarchy's level
	 * associations in set order, or null when none matches.
	 */
	private MIRLevel getLevel(MIRHierarchy hierarchy, String levelName)
	{
		MIRLevel resultLevel = null;
		
		for (MIRHierarchyLevelAssociation association : (SortedSet<MIRHierarchyLevelAssociation>) hierarchy.getHierarchyLevelAssociations())
		{
			MIRLevel level = association.getLevel();
			if (level.getName().equals(levelName)) {
				resultLevel = level;
				break;
			}
		}
		
		return resultLevel;
	}
	
	
	/**
	 * Each diagram is placed in the Diagrams package. Listed tables get projections first, then
	 * layout nodes set positions on them, creating projections for tables only in the layout. A
	 * node's index is used as the table name. Relationships are added only when at least two
	 * elements are shown, and then every relationship from the tabular import is added, not only
	 * those between the shown tables.
	 */
	private void importDiagramLayout(DiagramLayout diagramLayout)
	{
		MIRDesignPackage mirdp = model.getDesignPackage("Diagrams");
		if (mirdp == null) {
			mirdp = new MIRDesignPackage();
			mirdp.setName("Diagrams");
			mirdp.setUserDefined(false);
			model.addDesignPackage(mirdp);
		}
			
		List<Diagram> diagrams = diagramLayout.getDiagrams();
		for (Diagram diagram : diagrams)
		{
			// Each diagram contains a list of the tables it shows and optionally
			// a layout with the coordinates and sizes of shown tables.
			MIRClassDiagram mirClassDiagram = new MIRClassDiagram();
			mirClassDiagram.setName(diagram.getName());
			mirClassDiagram.setNotation((byte) 1);
			mirdp.addDiagram(mirClassDiagram);
			
			// Set default diagram flag in the design package
			if (diagram.isDefault()) {
				mirdp.addDefaultDiagram(mirClassDiagram);
			}
			
			// Import projections for the diagram layout
			// First import non-located projections
			String[] tables = diagram.getTables();
			for (String objectName : tables)
			{
				MIRDimension mircl = tabularModelImport.getTabularModelTable(objectName, false);
				if (mircl != null)
				{
					getDiagramProjection(mirClassDiagram, mircl);
				}
			}
			
			Layout layout = diagram.getLayout();
			if (layout != null)
			{
				// Then import located projections
				List<Node> nodes = layout.getNodes();
				for (Node node : nodes)
				{
					String objectName = node.getNodeIndex();
					MIRDimension mircl = tabularModelImport.getTabularModelTable(objectName, false);
					if (mircl != null)
					{
						MIRProjection mirProjection = getDiagramProjection(mirClassDiagram, mircl);
						// The casts truncate toward zero. With top 100.7 and height 51, Y = 100 +
						// 25 = 125, so Y sits at the node's vertical middle.
						int xPosition = new Double(node.getLeft()).intValue();
						int yPosition = new Double(node.getTop()).intValue() + ((int)node.getHeight() / 2);
						mirProjection.setX(xPosition);
						mirProjection.setY(yPosition);
						mirProjection.setWidth((int)node.getWidth());
						mirProjection.setHeight((int)node.getHeight());
					}
				}
			}
		
			// The count is taken before joins are added, so it counts the tables only.
			if (mirClassDiagram.getModelElements().size() >= 2)
			{
				// Add relationships
				Collection<MIRJoin> joins = tabularModelImport.getRelationships();
				for (MIRJoin join : joins)
				{
					getDiagramProjection(mirClassDiagram, join);
				}
			}
			
			MIRGraphicsLib.verifyDiagram(mirClassDiagram);
		}
	}
	
	/**
	 * Idempotent per classifier: the model element is added once, and an existing projection is
	 * reused. A new projection is named after the classifier and gets display options
	 * 4|8|0x10|0x20 = 0x3C (60). Coordinates are left to the caller.
	 */
	private static MIRProjection getDiagramProjection(MIRClassDiagram mirClassDiagram, MIRClassifier modelClassifier)
	{
		if (!mirClassDiagram.containsModelElement(modelClassifier)) {
			mirClassDiagram.addModelElement(modelClassifier);
		}
		
		MIRProjection mirProjection = (MIRProjection)MIRBridgeLib.getPresentationElement(modelClassifier, mirClassDiagram);
		if (mirProjection == null) {
			mirProjection = new MIRProjection();
			mirProjection.setName(modelClassifier.getName());
			mirClassDiagram.addPresentationElement(mirProjection);
			mirProjection.addSubjectModelObject(modelClassifier);
			
			// Display option bits
			int displayOptions = 0;
			displayOptions |= 4 | 8 | 0x10 | 0x20;
			
			mirProjection.setDisplayOptions(displayOptions);
		}
		
		return mirProjection;
	}
	
	/**
	 * The relationship projection is reused when present, but each call adds fresh projections for
	 * every join role. Both kinds get display options 0x20|0x40 = 0x60 (96).
	 */
	private static MIRRelationshipProjection getDiagramProjection(MIRClassDiagram mirClassDiagram, MIRJoin join)
	{
		if (!mirClassDiagram.containsModelElement(join)) {
			mirClassDiagram.addModelElement(join);
		}

		// Display option bits
		int displayOptions = 0;
		displayOptions |= 0x20 | 0x40;
		
		MIRRelationshipProjection mirProjection = (MIRRelationshipProjection)MIRBridgeLib.getPresentationElement(join, mirClassDiagram);
		if (mirProjection == null) {
			mirProjection = createDiagramRelationshipProjection(mirClassDiagram, join);
			mirProjection.setName(join.getName());
			
			mirProjection.setDisplayOptions(displayOptions);
		}

		// Import connection points
		for (MIRJoinRole joinRole : (SortedSet<MIRJoinRole>) join.getJoinRoles())
		{
			MIRRelationshipProjection role1Connection = createDiagramRelationshipProjection(mirClassDiagram, joinRole);
			role1Connection.setDisplayOptions(displayOptions);
		}
		
		return mirProjection;
	}

	/**
	 * Adds the projection to the diagram and sets its subject; naming and display options are left
	 * to the caller.
	 */
	private static MIRRelationshipProjection createDiagramRelationshipProjection(MIRClassDiagram mirClassDiagram, MIRModelObject modelObjectToAdd)
	{
		MIRRelationshipProjection roleConnection = new MIRRelationshipProjection();
		mirClassDiagram.addPresentationElement(roleConnection);
		roleConnection.addSubjectModelObject(modelObjectToAdd);
		return roleConnection;
	}
	
	/**
	 * Computes a detailed checksum over the given model; it does not use any import state.
	 */
	public MixChecksum compute(MIRModel model) throws MIRException {
		DetailedChecksum dccs = new DetailedChecksum();
		dccs.compute(model);
		return dccs;
	}
	
}
