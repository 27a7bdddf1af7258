/*
 * Converts a parsed tabular data model schema into a MIR store model. processModel records each
 * data source either as a store connection or as a Power Query formula. It turns each table into a
 * dimension with attributes, hierarchies, measures and KPIs, and each relationship into a join,
 * then links column variations and parses the stored DAX formulas. Everything passes through maps
 * held on the instance, keyed by name or by schema object, and later steps read maps that earlier
 * steps filled. M scripts run through an execution-tree analyzer with one handler per Power Query
 * function, which can also push column lineage through star columns.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Column;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.DataSource;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Hierarchy;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.KPI;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Level;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Measure;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Model;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Partition;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.PartitionSource;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Relationship;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Table;
import MITI.bridges.MicrosoftSqlServerAs.Import.DataModelSchema.Variation;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.code.analyzer.BootstrapModuleLoaderCache;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.astree.Node;
import MITI.code.parser.bison.ParserError;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.messages.MIRMicrosoftSqlServerAs.MBC_SSASDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.powerquery.functions.Access_Database;
import MITI.powerquery.functions.AnalysisServices_Database;
import MITI.powerquery.functions.AnalysisServices_Databases;
import MITI.powerquery.functions.AzureSpark_Tables;
import MITI.powerquery.functions.AzureStorage_Blobs;
import MITI.powerquery.functions.Csv_Document;
import MITI.powerquery.functions.Cube_Transform;
import MITI.powerquery.functions.DataLake_Contents;
import MITI.powerquery.functions.DataWorld_Dataset;
import MITI.powerquery.functions.Excel_Workbook;
import MITI.powerquery.functions.File_Contents;
import MITI.powerquery.functions.Folder_Files;
import MITI.powerquery.functions.GoogleAnalytics_Accounts;
import MITI.powerquery.functions.Html_Table;
import MITI.powerquery.functions.Json_Document;
import MITI.powerquery.functions.Json_FromValue;
import MITI.powerquery.functions.LetHandler;
import MITI.powerquery.functions.LetOutputHandler;
import MITI.powerquery.functions.LetVariableHandler;
import MITI.powerquery.functions.Lines_FromBinary;
import MITI.powerquery.functions.List_Distinct;
import MITI.powerquery.functions.OData_Feed;
import MITI.powerquery.functions.Odbc_DataSource;
import MITI.powerquery.functions.Oracle_Database;
import MITI.powerquery.functions.Pdf_Tables;
import MITI.powerquery.functions.PostgreSQL_Database;
import MITI.powerquery.functions.PowerBI_Dataflows;
import MITI.powerquery.functions.R_Execute;
import MITI.powerquery.functions.SapHana_Database;
import MITI.powerquery.functions.SharePoint_Contents;
import MITI.powerquery.functions.SharePoint_Files;
import MITI.powerquery.functions.SharePoint_Tables;
import MITI.powerquery.functions.Sql_Database;
import MITI.powerquery.functions.Sql_Databases;
import MITI.powerquery.functions.Table_AddColumn;
import MITI.powerquery.functions.Table_AddIndexColumn;
import MITI.powerquery.functions.Table_ColumnNames;
import MITI.powerquery.functions.Table_ColumnsOfType;
import MITI.powerquery.functions.Table_Combine;
import MITI.powerquery.functions.Table_CombineColumns;
import MITI.powerquery.functions.Table_Distinct;
import MITI.powerquery.functions.Table_DuplicateColumn;
import MITI.powerquery.functions.Table_ExpandListColumn;
import MITI.powerquery.functions.Table_ExpandRecordColumn;
import MITI.powerquery.functions.Table_ExpandTableColumn;
import MITI.powerquery.functions.Table_FillUp;
import MITI.powerquery.functions.Table_FirstN;
import MITI.powerquery.functions.Table_FromColumns;
import MITI.powerquery.functions.Table_FromList;
import MITI.powerquery.functions.Table_FromRows;
import MITI.powerquery.functions.Table_FromValue;
import MITI.powerquery.functions.Table_Group;
import MITI.powerquery.functions.Table_NestedJoin;
import MITI.powerquery.functions.Table_Pivot;
import MITI.powerquery.functions.Table_PromoteHeaders;
import MITI.powerquery.functions.Table_RemoveColumns;
import MITI.powerquery.functions.Table_RemoveRowsWithErrors;
import MITI.powerquery.functions.Table_RenameColumns;
import MITI.powerquery.functions.Table_ReorderColumns;
import MITI.powerquery.functions.Table_ReplaceErrorValues;
import MITI.powerquery.functions.Table_ReplaceValue;
import MITI.powerquery.functions.Table_SelectColumns;
import MITI.powerquery.functions.Table_SelectRows;
import MITI.powerquery.functions.Table_Sharp;
import MITI.powerquery.functions.Table_Skip;
import MITI.powerquery.functions.Table_Sort;
import MITI.powerquery.functions.Table_SplitColumn;
import MITI.powerquery.functions.Table_TransformColumnNames;
import MITI.powerquery.functions.Table_TransformColumnTypes;
import MITI.powerquery.functions.Table_TransformColumns;
import MITI.powerquery.functions.Table_Unpivot;
import MITI.powerquery.functions.Table_UnpivotOtherColumns;
import MITI.powerquery.functions.Web_BrowserContents;
import MITI.powerquery.functions.Web_Contents;
import MITI.powerquery.functions.Web_Page;
import MITI.powerquery.functions.Xml_Tables;
import MITI.powerquery.parser.MExecutionTreeAnalyzer;
import MITI.powerquery.parser.ParserM;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.util.Base64;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

/**
 * One instance holds the state of one import. Its maps are only ever added to, so everything
 * registered during processModel stays visible to the public lookup methods afterwards.
 */
public class TabularModelImport {

    /**
     * Handed to every Parser this class creates.
     */
    private MIRLogger logger;

    /**
     * Set at the start of processModel and read by processDataSource when it unpacks mashups, so
     * it is null until processModel runs.
     */
    private File tempDir;
    /**
     * Target of the whole import: design packages, connections, types and the optional OLAP schema
     * are all added to it.
     */
    private MIRStoreModel model;

    /**
     * Keyed by data-source name and filled only for providers that yield no M formula;
     * processTable looks up its first partition's data source here.
     */
    private Map<String, MIRStoreConnection> connections = new HashMap<String, MIRStoreConnection>();
    /**
     * Keyed by data-source name and filled for the Power BI and Mashup providers.
     * processDataSource puts each data source into exactly one of this map and connections,
     * depending on whether a formula came back.
     */
    private Map<String, String> dataSourceMFormulas = new HashMap<String, String>();
    /**
     * Keyed by the schema Relationship object. Only relationships whose tables and columns were
     * both found get an entry; the variation pass and getRelationships read it.
     */
    private Map<Relationship, MIRJoin> relationshipMap = new HashMap<Relationship, MIRJoin>();
    /**
     * Keyed by the exact table name, so lookups are case-sensitive. Tables skipped by processModel
     * never get an entry.
     */
    private Map<String, MIRDimension> tablesMap = new HashMap<String, MIRDimension>();
    /**
     * Lets the variation pass in processModel go from a schema Column back to the attribute built
     * for it.
     */
    private Map<Column, MIRDimensionAttribute> columnsMap = new HashMap<Column, MIRDimensionAttribute>();
    /**
     * Keys are lowercased names, so "Total Sales" and "total sales" share one entry and a later
     * measure with the same name replaces the earlier one.
     */
    private Map<String, Measure> measuresByName = new HashMap<String, Measure>();
    /**
     * Same lowercased keys as measuresByName. For a KPI the value is the KPI's "Value" measure
     * rather than a measure on the table itself.
     */
    private Map<String, MIRMeasure> measuresMap = new HashMap<String, MIRMeasure>();
    /**
     * Prompts created on demand by getPromptParameter, keyed by name. parsePowerQueryExpression
     * registers each one as a variable for M scripts.
     */
    private Map<String, MIRPrompt> promptMap = new HashMap<String, MIRPrompt>();
    /**
     * Stored procedures created on demand by getFunction, keyed by name.
     */
    private Map<String, MIRStoredProcedure> functionMap = new HashMap<String, MIRStoredProcedure>();
    /**
     * Features whose feature-map operation holds DAX. They are parsed only at the end of
     * processModel, once all tables and measures exist. The linked set keeps insertion order and
     * ignores a feature added twice.
     */
    private Set<MIRFeature> daxCalculatedFeatures = new LinkedHashSet<MIRFeature>();

    /**
     * Longest statement text written to the detailed log for an M parse error; longer statements
     * are cut to this length and marked with " ...".
     */
    private static final int STMT_MAX_LENGTH = 8192;

    /**
     * When true, parsePowerQueryExpression finishes by replacing single star sources with named
     * columns, walking from the target table leftwards through its sources.
     */
    private boolean propagateColumnsToLeft;

    /**
     * Does not set tempDir; processModel sets it before anything reads it.
     */
    public TabularModelImport(MIRStoreModel model, boolean propagateColumnsToLeft, MIRLogger logger) {

        this.model = model;
        this.logger = logger;
        this.propagateColumnsToLeft = propagateColumnsToLeft;
    }

    /**
     * Gets or creates a design package by name. A table, a prompt and a function with the same
     * name therefore share one package, and each getter overwrites the package's native type with
     * its own.
     */
    public MIRDesignPackage createDesignPackage(String name) {

        MIRDesignPackage designPackage = model.getDesignPackage(name);
        if (designPackage == null) {
            designPackage = new MIRDesignPackage();
            designPackage.setName(name);
            model.addDesignPackage(designPackage);
        }
        return designPackage;
    }

    /**
     * Returns the prompt for a name, creating it only when create is true; with create false an
     * unknown name gives null. The new prompt gets one answer feature named like the prompt.
     */
    public MIRPrompt getPromptParameter(String name, boolean create) {
        MIRPrompt prompt = promptMap.get(name);
        if (prompt == null && create) {
            MIRDesignPackage pkg = createDesignPackage(name);
            pkg.setNativeType("parameter");
            prompt = new MIRPrompt();
            prompt.setName(name);
            pkg.addNamespaceElement(prompt);
            promptMap.put(name, prompt);

            MIRPromptAnswer answer = new MIRPromptAnswer();
            answer.setName(name);
            prompt.addFeature(answer);
            // registerParameter takes the prompt's first feature as this answer, so it must stay
            // the prompt's only feature.
            answer.setPosition((short) 1);
        }
        return prompt;
    }

    /**
     * Gets or creates a stored procedure in a package of the same name marked "function"; with
     * create false an unknown name gives null.
     */
    public MIRStoredProcedure getFunction(String name, boolean create) {
        MIRStoredProcedure procedure = functionMap.get(name);
        if (procedure == null && create) {
            MIRDesignPackage pkg = createDesignPackage(name);
            pkg.setNativeType("function");
            procedure = new MIRStoredProcedure();
            procedure.setName(name);
            pkg.addNamespaceElement(procedure);
            functionMap.put(name, procedure);
        }
        return procedure;
    }

    /**
     * Gets or creates the dimension for a table. processTable calls it with create true.
     * processRelationship calls it with false, so a relationship to a table that was never
     * processed, such as a skipped template date table, finds null.
     */
    public MIRDimension getTabularModelTable(String name, boolean create) {
        MIRDimension dimension = tablesMap.get(name);
        if (dimension == null && create) {
            MIRDesignPackage pkg = createDesignPackage(name);
            pkg.setNativeType("table");
            dimension = new MIRDimension();
            dimension.setName(name);
            dimension.setNativeType("table");
            pkg.addNamespaceElement(dimension);
            tablesMap.put(name, dimension);
        }
        return dimension;
    }

    /**
     * Adds one KPI part as a measure on the KPI dimension, storing its DAX as the feature-map
     * operation. It queues the measure in daxCalculatedFeatures so processModel parses it after
     * all tables are built.
     */
    private MIRMeasure createKpiExpression(MIRClassifier classifier, String kpiName, String statusExpression, String description) {
        MIRMeasure kpiStatus = new MIRMeasure();
        kpiStatus.setName(kpiName);
        kpiStatus.setDescription(description);
        kpiStatus.setNativeType("kpi");
        classifier.addFeature(kpiStatus);
        MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(kpiStatus, true);
        featureMap.setOperation(statusExpression);
        daxCalculatedFeatures.add(kpiStatus);
        return kpiStatus;
    }

    /**
     * Builds one dimension from a table. Columns must be added before hierarchies, because levels
     * find their attribute by column name through getFeature. Measures are registered in
     * measuresByName before any DAX is parsed. Only the first partition's source is read. The
     * source formula is applied last, with this precedence: the M formula, then the
     * query, then the calculated-table expression.
     */
    private void processTable(Table table) throws MIRException {
        // Every table is looked up or created under its own name, so a table name repeated in the
        // schema reuses the same dimension.
        String name = table.getName();

        String description = table.getDescription();
        MBC_SSASDX.MSG_PROCESSING_TABLE.log(name);
        MIRDimension dimension = getTabularModelTable(name, true);
        dimension.setDescription(description);

        if ("Time".equals(table.getDataCategory())) {
            // time dimension
            dimension.setType((byte) 1);
        }

        dimension.setHide(table.isHidden());

        List<Partition> partitions = table.getPartitions();

        List<Column> columns = table.getColumns();
        List<Measure> measures = table.getMeasures();
        List<Hierarchy> hierarchies = table.getHierarchies();

        // Empty defaults let the isEmpty() checks below work for tables without a partition
        // source. mFormula stays null unless the partition is an M one or its data source a mashup.
        String dataSource = "";
        String expression = "";
        String query = "";
        String mFormula = null;

        if (partitions != null && !partitions.isEmpty()) {
            Partition partition = partitions.get(0);

            if (partition != null) {
                PartitionSource source = partition.getSource();
                if (source != null) {
                    dataSource = source.getDataSource();
                    expression = source.getExpression();
                    query = source.getQuery();
                    // A partition whose data source is a mashup inherits that data source's M
                    // formula. An "m" partition replaces it with its own script below.
                    mFormula = dataSourceMFormulas.get(dataSource);
                    // An M partition holds its Power Query script where a calculated one holds DAX.
                    if ("m".equals(source.getType())) {
                        mFormula = expression;
                        // Cleared so the final branch below cannot treat the M script as a
                        // calculated-table expression.
                        expression = "";
                    }
                }
            }
        }

        // Created for every table, even one that ends with no source formula, so the dimension
        // always has a destination map.
        MIRClassifierMap destinationMap = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
        MIRStoreConnection connection = null;
        // Without a data source, connection stays null, and the query branch at the end then hands
        // a null connection to the Parser.
        if (!dataSource.isEmpty()) {
            connection = connections.get(dataSource);
        }

        // dimension attributes
        if (columns != null) {
            for (Column column : columns) {
                String columnName = column.getName();
                String dataType = column.getDataType();
                String sourceColumn = column.getSourceColumn();
                String columnExpression = column.getExpression();
                String columnDescription = column.getDescription();
                boolean columnHide = column.isHidden();
                boolean columnUnique = column.isUnique();
                boolean columnOptional = column.isNullable();
                String columnDisplayFolder = column.getDisplayFolder();
                String nativeType = column.getType();

                MIRDimensionAttribute attr = new MIRDimensionAttribute();
                // Columns without a schema type are marked "column"; the branches below may still
                // change this to "calculated".
                if (nativeType == null) {
                    attr.setNativeType("column");
                } else {
                    attr.setNativeType(nativeType);
                }
                attr.setName(columnName);
                attr.setDescription(columnDescription);
                attr.setOptional(columnOptional);
                attr.setHide(columnHide);

                dimension.addFeature(attr);
                // Position is the feature count after adding, so positions start at 1: the third
                // column added gets position 3.
                attr.setPosition((short) dimension.getFeatureCount());
                // Recorded for the variation pass in processModel, which starts from the schema
                // Column.
                columnsMap.put(column, attr);

                Util.CreateUdpString(attr, "displayFolder", columnDisplayFolder);
                Util.CreateUdpBoolean(attr, "isUnique", columnUnique);

                // Created for every column, so each attribute has a destination map even when no
                // operation is set on it.
                MIRFeatureMap fmap = MIRBridgeLib.getDestinationOfFeatureMap(attr, true);
                if (dataType != null && !dataType.isEmpty()) {
                    attr.addType(Util.getType(model, "", dataType, 0, 0));
                }
                // A calculated column's own DAX wins over the table's source, and only this case
                // is queued for DAX parsing at the end of processModel.
                if (!columnExpression.isEmpty()) { // calculated column
                    attr.setNativeType("calculated");
                    fmap.setOperation(columnExpression);
                    daxCalculatedFeatures.add(attr);
                } else if (!expression.isEmpty()) { // calculated table
                    // This branch runs only when the column expression is empty, so the operation
                    // is always sourceColumn, and it is not queued for DAX parsing.
                    attr.setNativeType("calculated");
                    fmap.setOperation(columnExpression.isEmpty() ? sourceColumn : columnExpression);
                } else if (!query.isEmpty() && !attr.getName().equals(sourceColumn)) {
                    // set physical name to column from source table
                    attr.setPhysicalName(sourceColumn);
                }
            }
        }

        // hierarchies
        if (hierarchies != null) {
            int count = 0;
            for (Hierarchy hierarchy : hierarchies) {
                String hierName = hierarchy.getName();
                List<Level> levels = hierarchy.getLevels();

                // Hierarchies without levels are skipped entirely and do not count toward the
                // default-hierarchy rule below.
                if (levels.isEmpty()) {
                    continue;
                }

                MIRHierarchy miHierarchy = new MIRHierarchy();
                miHierarchy.setName(hierName);
                dimension.addHierarchy(miHierarchy);
                ++count;

                for (Level level : levels) {
                    String levelName = level.getName();
                    Long ordinal = level.getOrdinal();
                    String levelColumn = level.getColumn();

                    MIRLevel miLevel = new MIRLevel();
                    miLevel.setName(levelName);
                    // The level name also serves as its physical name; it is unrelated to the
                    // column the level points at.
                    miLevel.setPhysicalName(levelName);
                    dimension.addLevelUniqueName(miLevel);

                    MIRHierarchyLevelAssociation hla = new MIRHierarchyLevelAssociation();
                    hla.setName(levelName);
                    hla.addLevel(miLevel);
                    // The level's ordinal becomes its position, for example ordinal 2 gives
                    // position 2; a missing ordinal gives 0.
                    hla.setPosition((short) (ordinal == null ? 0 : ordinal.longValue()));
                    miHierarchy.addHierarchyLevelAssociation(hla);

                    MIRLevelAttribute levelAttr = new MIRLevelAttribute();
                    levelAttr.setName(levelName);
                    // Looks the column up by name among the features already on the dimension,
                    // which is why columns are added first.
                    levelAttr.addDimensionAttribute((MIRDimensionAttribute) dimension.getFeature(levelColumn));
                    miLevel.addFeature(levelAttr);
                }
            }
            // Only a table with two or more non-empty hierarchies gets a default, and it is the
            // first hierarchy in the dimension's set.
            if (count > 1) {
                dimension.addDefaultHierarchy((MIRHierarchy) dimension.getHierarchies().first());
            }
        }

        // measures
        if (measures != null) {
            for (Measure measure : measures) {
                String measureName = measure.getName();
                String measureExpression = measure.getExpression();
                KPI kpi = measure.getKpi();

                // Registered for every measure, KPI or not, so getMeasure can check whether a name
                // is a KPI before choosing which feature to return.
                measuresByName.put(measureName.toLowerCase(), measure);

                if (kpi != null) {
                    // A KPI becomes its own dimension named after the measure and placed in the
                    // namespace that holds the table. Its Value, Status and Goal parts become
                    // measures on it.
                    MIRDimension kpiPackage = new MIRDimension();
                    kpiPackage.setName(measureName);
                    kpiPackage.setNativeType("kpi");
                    dimension.getNamespace().addNamespaceElement(kpiPackage);

                    MIRClassifierMap destinationMap2 = MIRBridgeLib.getDestinationOfClassifierMap(kpiPackage, true);
                    // Maps the KPI dimension back to the table it comes from.
                    MIRBridgeLib.addSourceClassifier(destinationMap2, dimension);

                    String kpiDescription = kpi.getDescription();
                    String targetDescription = kpi.getTargetDescription();
                    String statusDescription = kpi.getStatusDescription();

                    MIRMeasure valueFeature = createKpiExpression(kpiPackage, "Value", measureExpression, kpiDescription);
                    // The KPI's base name resolves to its Value part, so DAX that names the
                    // measure links to the value expression.
                    measuresMap.put(measureName.toLowerCase(), valueFeature);

                    String targetExpression = kpi.getTargetExpression();
                    String statusExpression = kpi.getStatusExpression();

                    // Status and Goal are added only when their expressions are non-empty; Goal
                    // takes the KPI's target expression and target description.
                    if (!statusExpression.isEmpty()) {
                        createKpiExpression(kpiPackage, "Status", statusExpression, statusDescription);
                    }

                    if (!targetExpression.isEmpty()) {
                        createKpiExpression(kpiPackage, "Goal", targetExpression, targetDescription);
                    }
                } else {
                    String measureDescription = measure.getDescription();

                    MIRMeasure feature = new MIRMeasure();
                    feature.setName(measureName);
                    feature.setDescription(measureDescription);
                    feature.setNativeType("measure");

                    dimension.addFeature(feature);
                    // Positions continue after the columns: with three columns, the first plain
                    // measure gets position 4.
                    feature.setPosition((short) dimension.getFeatureCount());

                    MIRFeatureMap map2 = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
                    map2.setOperation(measureExpression);
                    daxCalculatedFeatures.add(feature);
                    // Both the DAX parse at the end of processModel and getMeasure find this
                    // measure through the lowercased key.
                    measuresMap.put(measureName.toLowerCase(), feature);
                }

            }
        }

        // The M script is run against this dimension, so columns and steps found in the script
        // attach to this table.
        if (mFormula != null && !mFormula.isEmpty()) {
            destinationMap.setOperation(mFormula);
            parsePowerQueryExpression(mFormula, dimension);
        } else if (!query.isEmpty()) {
            destinationMap.setOperation(query);
            // A SQL query is parsed with the partition's connection, which is null when the table
            // has no data source.
            Parser parser = new Parser(logger, connection);
            parser.parse(destinationMap);
        } else if (!expression.isEmpty()) {
            destinationMap.setOperation(expression);
            dimension.setNativeType("calculated");
            // A calculated-table expression is DAX, so the Parser gets the model and this
            // importer, and the dimension itself is marked calculated.
            Parser parser = new Parser(logger, model, this);
            parser.parse(destinationMap);
        }

        // Runs after the source formula is parsed. Any physical name set earlier, such as a source
        // column name from the query branch, is blanked on every feature listed by position.
        for (MIRFeature feature : (List<MIRFeature>) (List) dimension.getFeatureByPosition()) {
            feature.setPhysicalName("");
        }

        MIRTypeLib.factorizeTypes(model);
    }

    /**
     * Lookup is case-insensitive because keys were lowercased when the table was processed.
     * Measures of tables not yet processed are not found.
     */
    public Measure getTabularModelMeasure(String measureName) {
        return measuresByName.get(measureName.toLowerCase());
    }

    /**
     * Resolves a measure name as it appears in DAX to its MIR feature. A name starting with "_" is
     * read as a KPI part: "_Total Sales Goal" splits at its last space into base "Total Sales" and
     * part "Goal". Other names are used whole. Returns null when no measure has the base name.
     */
    public MIRFeature getMeasure(String measureName) {

        String baseMeasureName = "";
        String kpiFeatureName = "";

        if (measureName.startsWith("_")) {
            baseMeasureName = measureName.substring(1);

            // KPI with indicator
            int lastPos = baseMeasureName.lastIndexOf(" ");
            if (lastPos != -1) {
                kpiFeatureName = baseMeasureName.substring(lastPos + 1);
                baseMeasureName = baseMeasureName.substring(0, lastPos);
            }
        } else {
            baseMeasureName = measureName;
            kpiFeatureName = "";
        }

        MIRFeature measureFeature = null;
        Measure m = getTabularModelMeasure(baseMeasureName);
        if (m != null) {
            if (m.getKpi() != null) {
                measureFeature = measuresMap.get(baseMeasureName.toLowerCase());
                if (!kpiFeatureName.isEmpty()) {
                    // The Value measure sits on the KPI dimension, so the named part ("Status" or
                    // "Goal") is looked up among that dimension's features.
                    measureFeature = measureFeature.getClassifier().getFeature(kpiFeatureName);
                }

            } else {
                // A plain measure ignores any part name split off above.
                measureFeature = measuresMap.get(baseMeasureName.toLowerCase());
            }
        }

        return measureFeature;
    }

    /**
     * Turns one data source into either a store connection or an M formula. SQL Server providers
     * give a connection named server#catalog. The Power BI and Mashup OLE DB providers give the
     * formula unpacked from the connection string. Any other provider is treated as ODBC with the
     * same naming rule.
     */
    private void processDataSource(DataSource dataSource) throws MIRException {
        String name = dataSource.getName();
        String connectionString = dataSource.getConnectionString();
        String providerName = dataSource.getProvider();

        String datasourceName = "";
        String systemType = "ODBC";
        ConnectionStringParser parser = new ConnectionStringParser(connectionString);
        // The provider can also come from inside the connection string when the schema leaves it
        // empty.
        if (providerName == null || providerName.isEmpty()) {
            providerName = parser.get("provider");
        }
        String formula = null;

        if (ConnectionStringParser.isProvider(providerName, "System.Data.SqlClient") || ConnectionStringParser.isProvider(providerName, "SQLNCLI")) {
            systemType = "MICROSOFT SQL SERVER";
            // With "Data Source=srv;Initial Catalog=db" the connection name becomes "srv#db", and
            // it is uppercased to "SRV#DB" below.
            datasourceName = parser.get("Data Source");
            String catalogName = parser.get("Initial Catalog");
            if (catalogName != null && !catalogName.isEmpty()) {
                datasourceName += "#" + catalogName;
            }
        } else if (ConnectionStringParser.isProvider(providerName, "Microsoft.PowerBI.OleDb")) {

            // The Power BI provider keeps its packed mashup under the "mashup" key; the Mashup
            // provider below uses "extended properties".
            String mashup = parser.get("mashup");
            formula = processDataMashup(mashup, name, tempDir);

        } else if (ConnectionStringParser.isProvider(providerName, "Microsoft.Mashup.OleDb")) {

            String mashup = parser.get("extended properties");
            formula = processDataMashup(mashup, name, tempDir);
        } else {
            systemType = "ODBC";
            datasourceName = parser.get("Data Source");
            // Guards against the key being absent so the catalog suffix can still be appended.
            if (datasourceName == null) {
                datasourceName = "";
            }
            String catalogName = parser.get("Initial Catalog");
            if (catalogName != null && !catalogName.isEmpty()) {
                datasourceName += "#" + catalogName;
            }
        }

        // A mashup provider that yields a formula creates no connection; its formula is stored
        // under the data source's name for processTable to pick up.
        if (formula == null) {
            // Connections are looked up by the uppercased server#catalog name, so data sources
            // that differ only in letter case share one connection.
            MIRStoreConnection connection = Util.getConnection(model, datasourceName.toUpperCase());
            connection.setNativeId(name);
            connection.setStoreType((byte) 0);
            connection.setSystemType(systemType);
            connections.put(name, connection);
        } else {
            dataSourceMFormulas.put(name, formula);
        }
    }

    /**
     * Unpacks a base64 mashup into a temporary .zip archive, extracts it, and joins the contents
     * of its formula section files into one M script. Returns null when the mashup is null, lacks
     * the expected prefix, or could not be written to a file.
     */
    private String processDataMashup(String mashup, String fileId, File tempDir) throws MIRException {
        String formula = null;
        File dataMashupFile = null;
        if (mashup != null) {
            // Surrounding double quotes are dropped first, so a quoted and an unquoted mashup
            // decode the same way.
            if (mashup.startsWith("\"") && mashup.endsWith("\"")) {
                mashup = mashup.substring(1, mashup.length() - 1);
            }
            if (mashup.startsWith("UE")) {
                byte[] buff = Base64.decode(mashup);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(buff);
                try {

                    // Written under tempDir and named after the data source, which processModel
                    // sets before it calls processDataSource.
                    dataMashupFile = MIRBridgeLib.makeTempFile(tempDir, fileId, ".zip");
                    RestUtil.downloadFile(inputStream, dataMashupFile);
                } catch (IOException e) {
                }
            }
        }

        if (dataMashupFile != null && dataMashupFile.exists()) {
            File mashupFolder = null;
            DataMashupArchive dataMashup = new DataMashupArchive(dataMashupFile);
            try {
                mashupFolder = MIRBridgeLib.makeTempDir(tempDir, fileId);
                dataMashup.extract(mashupFolder);
                StringBuffer sFormulaBuffer = new StringBuffer();
                for (String s : dataMashup.getFormulaSectionFilesContent()) {
                    // Each section's content is followed by a newline, so two sections become one
                    // script with each part on its own lines.
                    sFormulaBuffer.append(s).append("\n");
                }
                formula = sFormulaBuffer.toString();
            } finally {
                dataMashup.cleanup();
                mashupFolder.delete();
                dataMashupFile.delete();
            }
        }
        return formula;
    }

    /**
     * Builds one OLAP schema holding a single dimension for the whole model. It imports each
     * table's dimension and copies every plain measure and every KPI Value into that dimension,
     * each mapped back to its source feature.
     */
    private void createDefaultOlapSchema(MIRStoreModel model, String olapSchemaName, String modelName) {
        MIROlapSchema olapSchema = new MIROlapSchema();
        olapSchema.setName(olapSchemaName);
        model.addDataPackage(olapSchema);

        MIRDimension modelDimension = new MIRDimension();
        modelDimension.setName(modelName);
        modelDimension.setNativeType("Tabular Model");
        olapSchema.addNamespaceElement(modelDimension);

        for (MIRDesignPackage namespace : (SortedSet<MIRDesignPackage>) (SortedSet) model.getDesignPackages()) {
            if (namespace.getNativeType().equals("table")) {
                // Picks the dimension that getTabularModelTable placed in the package of the same
                // name.
                MIRNamespaceElement namespacePackage = namespace.getNamespaceElement(namespace.getName());
                if (namespacePackage.getNativeType().equals("table") || namespacePackage.getNativeType().equals("calculated")) {
                    olapSchema.addImportedNamespaceElement(namespacePackage);
                }
            }
            // Only packages marked "table" or "calculated" are searched for measures; packages for
            // relationships, prompts and functions are skipped.
            if (namespace.getNativeType().equals("table") || namespace.getNativeType().equals("calculated")) {
                for (MIRNamespaceElement namespaceObject : (SortedSet<MIRNamespaceElement>) (SortedSet) namespace.getNamespaceElements()) {
                    if ((namespaceObject.getNativeType().equals("table") || namespaceObject.getNativeType().equals("kpi") || namespaceObject.getNativeType()
                            .equals("calculated")) && namespaceObject.isInstanceOf((short) 75)) {
                        MIRClassifier table = (MIRClassifier) namespaceObject;
                        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) table.getFeatures()) {
                            // Skips every feature except plain measures and KPI parts named
                            // "Value", so each KPI contributes one model measure.
                            if (!(feature.getNativeType().equals("measure") || feature.getNativeType().equals("kpi")) || //
                                    (feature.getNativeType().equals("kpi") && !feature.getName().equals("Value"))) {
                                continue;
                            }

                            MIRMeasure measure = new MIRMeasure();
                            measure.setFrom(feature);
                            if (feature.getNativeType().equals("kpi")) {
                                // A KPI Value is renamed to its KPI dimension's name, which is the
                                // original measure name, so the model shows "Total Sales" rather
                                // than "Value".
                                measure.setName(namespaceObject.getName());
                            }
                            modelDimension.addFeature(measure);
                            // map measure to its source feature
                            MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(measure, true);
                            MIRBridgeLib.addSourceFeature(featureMap, feature);

                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a schema cardinality to a multiplicity: "one" gives "1", and "many" or any other value
     * gives "1..*".
     */
    private String convertCardinality(String cardinality) {

        if (cardinality.equals("one")) {
            return "1";
        } else if (cardinality.equals("many")) {
            return "1..*";
        }
        return "1..*";
    }

    /**
     * Text form for the relationship comment: "one" gives "One", and anything else gives "Many".
     */
    private String getCardinalityEnglishText(String cardinality) {
        if (cardinality.equals("one")) {
            return "One";
        } else if (cardinality.equals("many")) {
            return "Many";
        }
        return "Many";
    }

    /**
     * Symbol form for the relationship comment: "one" gives "1", and anything else gives "*".
     */
    private String getCardinalitySymbol(String cardinality) {
        if (cardinality.equals("one")) {
            return "1";
        } else if (cardinality.equals("many")) {
            return "*";
        }
        return "*";
    }

    /**
     * Turns one schema relationship into a join between two table dimensions, with a condition
     * feature mapped from the two joined columns. Relationships whose tables or columns cannot be
     * found are skipped and left out of relationshipMap.
     */
    private void processRelationship(Relationship relationship) {
        String name = relationship.getName();
        String fromTable = relationship.getFromTable();
        String fromColumn = relationship.getFromColumn();

        String toTable = relationship.getToTable();
        String toColumn = relationship.getToColumn();

        String crossFilteringBehavior = relationship.getCrossFilteringBehavior();

        String fromCardinality = relationship.getFromCardinality();
        String toCardinality = relationship.getToCardinality();

        MIRDimension miTableFrom = getTabularModelTable(fromTable, false);
        MIRDimension miTableTo = getTabularModelTable(toTable, false);

        // The shared relationships package is created before the checks below, so it is present
        // even when every relationship gets skipped.
        MIRDesignPackage relationshipPackage = createDesignPackage("relationships!");
        relationshipPackage.setNativeType("relationship");

        // Tables not yet processed, such as skipped template date tables, return null here because
        // the lookup does not create.
        if (miTableFrom == null || miTableTo == null) {
            return;
        }

        MIRFeature featureFrom = miTableFrom.getFeature(fromColumn);
        MIRFeature featureTo = miTableTo.getFeature(toColumn);

        if (featureFrom == null || featureTo == null) {
            return;
        }

        MIRJoin relationalRelationship = new MIRJoin();
        relationalRelationship.setName(name);
        // A placeholder; the description is rewritten below when the cross-filter behavior is
        // empty or "bothDirections".
        relationalRelationship.setDescription(crossFilteringBehavior);
        relationshipMap.put(relationship, relationalRelationship);

        // Roles
        MIRJoinRole leftRole = new MIRJoinRole();
        // The left role is always the from table and the right role the to table, each with its
        // own converted multiplicity.
        leftRole.setMultiplicity(convertCardinality(fromCardinality));
        leftRole.addClassifier(miTableFrom);
        leftRole.setLeft(true);

        MIRJoinRole rightRole = new MIRJoinRole();
        rightRole.setMultiplicity(convertCardinality(toCardinality));
        rightRole.addClassifier(miTableTo);
        rightRole.setLeft(false);

        // The condition is the join's only feature, which is why the variation pass in
        // processModel can take the join's first feature as this condition.
        MIRCondition condition = new MIRCondition();

        MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(relationalRelationship, true);
        MIRBridgeLib.addSourceClassifier(classifierMap, miTableFrom);
        MIRBridgeLib.addSourceClassifier(classifierMap, miTableTo);

        // For a from cardinality "many" and a to cardinality "one", the comment becomes "Many to
        // One (*:1)".
        String liaisonFrom2To = getCardinalityEnglishText(fromCardinality) + " to " + getCardinalityEnglishText(toCardinality);
        String liaisonFrom2ToSymbol = getCardinalitySymbol(fromCardinality) + ":" + getCardinalitySymbol(toCardinality);

        relationalRelationship.addJoinRole(leftRole);
        relationalRelationship.addJoinRole(rightRole);
        relationalRelationship.addFeature(condition);
        // Replaces the schema name set above: Sales.CustKey to Customer.Key becomes "Sales
        // [CustKey] - Customer [Key]".
        relationalRelationship.setName(String.format("%s [%s] - %s [%s]", fromTable, fromColumn, toTable, toColumn));
        relationalRelationship.setComment(liaisonFrom2To + " (" + liaisonFrom2ToSymbol + ")");
        relationalRelationship.setDesignLevel((byte) 1);
        // An empty behavior gives "<<To Sales>>" when Sales is the from table, and
        // "bothDirections" gives "<<To Both Tables>>". Any other value keeps the raw behavior text
        // set above.
        if (crossFilteringBehavior.isEmpty()) {
            relationalRelationship.setDescription(String.format("<<To %s>>", fromTable));
        } else if (crossFilteringBehavior.equals("bothDirections")) {
            relationalRelationship.setDescription("<<To Both Tables>>");

        }

        // Map link to the joined columns
        MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
        // Both joined columns become sources of the condition, which the variation pass later
        // reads back.
        MIRBridgeLib.addSourceFeature(featureMap, featureFrom);
        MIRBridgeLib.addSourceFeature(featureMap, featureTo);

        relationshipPackage.addNamespaceElement(relationalRelationship);

        Util.CreateUdpBoolean(relationalRelationship, "isActive", relationship.isActive());
    }

    /**
     * Runs the whole import. Data sources come first because processTable reads their connections
     * and formulas. Tables precede relationships because relationships look tables up without
     * creating them. Variations need relationshipMap, and DAX is parsed last so every table and
     * measure it names already exists. Nothing happens when the schema has no model.
     */
    public void processModel(DataModelSchema dataModelSchema, File tempDir, boolean extractOlapSchemas, String alternateModelName) throws MIRException {
        this.tempDir = tempDir;
        String schemaName = null;

        // A non-empty alternate name overrides the schema's own name for the store model.
        if (alternateModelName != null && !alternateModelName.isEmpty()) {
            schemaName = alternateModelName;
        } else {
            schemaName = dataModelSchema.getName();
        }

        Model model = dataModelSchema.getModel();
        if (model != null) {
            String modelName = model.getName();
            this.model.setName(schemaName);
            this.model.setNativeType("Tabular model");
            this.model.setStoreType((byte) 1);
            this.model.setSystemType("MICROSOFT SQL SERVER");

            // we will create our own connections here

            List<DataSource> dataSources = model.getDataSources();
            for (DataSource dataSource : dataSources) {
                processDataSource(dataSource);
            }

            // Process tables, skipping template date tables
            List<Table> tables = model.getTables();
            for (Table table : tables) {
                // Template date tables are skipped, so they get no dimension, and relationships to
                // them are dropped.
                if (table.isTemplateDateTable()) {
                    continue;
                }
                processTable(table);
            }

            List<Relationship> relationships = model.getRelationships();
            if (relationships != null) {

                for (Relationship relationship : relationships) {
                    processRelationship(relationship);
                }
            }

            // computing "variations lineage"
            for (Table table : tables) {
                List<Column> columns = table.getColumns();
                for (Column column : columns) {
                    List<Variation> variations = column.getVariations();
                    MIRDimensionAttribute childDimensionAttribute = columnsMap.get(column);
                    for (Variation variation : variations) {
                        String relationshipId = variation.getRelationship();
                        Relationship relationship = model.getRelationship(relationshipId);

                        MIRJoin join = relationshipMap.get(relationship);
                        // Relationships that processRelationship skipped have no join, so their
                        // variations add nothing.
                        MIRCondition condition = join == null ? null : (MIRCondition) join.getFeatures().first();

                        if (condition != null) {
                            MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
                            SortedSet<MIRFeature> sources = featureMap.getSourceFeatures();
                            Iterator<MIRFeature> sourceIterator = sources.iterator();
                            while (sourceIterator.hasNext()) {
                                MIRFeature sourceFeature = sourceIterator.next();

                                // we don't add one feature as a source to itself
                                if (sourceFeature != childDimensionAttribute) {
                                    // If column C varies over a join of A and B, then A and B each
                                    // get C as a source, but C is never added as a source of
                                    // itself.
                                    MIRFeatureMap featureMap2 = MIRBridgeLib.getDestinationOfFeatureMap(sourceFeature, true);
                                    MIRBridgeLib.addSourceFeature(featureMap2, childDimensionAttribute);
                                }
                            }
                        }
                    }
                }

            }

            // Every queued DAX formula is parsed only now, when measuresByName and tablesMap hold
            // the whole model.
            for (MIRFeature feature : daxCalculatedFeatures) {
                MIRFeatureMap fmap = feature.getDestinationOfFeatureMap();
                if (fmap != null) {
                    // A map that already has an expression was parsed earlier and is left alone;
                    // an empty operation has nothing to parse.
                    if (fmap.getExpression() == null && !fmap.getOperation().isEmpty()) {
                        // A formula that fails to parse is passed over, and the loop continues
                        // with the next feature.
                        try {
                            Parser parser = new Parser(logger, this.model, this);
                            parser.parse(fmap);
                        } catch (MIRException e) {
                        }
                    }
                }
            }

            // Without a model name, the OLAP schema and its dimension are both called "Model".
            if (modelName == null) {
                modelName = "Model";
            }
            if (extractOlapSchemas) {
                createDefaultOlapSchema(this.model, modelName, modelName);
            }
        }
    }

    /**
     * Parses an M script and evaluates it against the given classifier, so its steps and columns
     * attach there. Parse errors are only logged. Before evaluation, every other table is
     * registered as a named variable, then the function handlers, then every prompt, so M
     * references to them resolve.
     */
    public void parsePowerQueryExpression(String mashup, MIRClassifier classifier) throws MIRException {
        BLIB.DBG_DEBUG.log("Parsing PowerQuery M script: \n" + mashup);

        ParserM parser = new ParserM();

        try (Reader reader = new StringReader(mashup)) {
            parser.parse(reader, null);
        } catch (IOException e) {
            throw new MIRException(e.getMessage(), e);
        }

        Node astNode = parser.getNode();

        // Each parse error logs a warning plus a detailed debug entry, and evaluation still goes
        // on with whatever tree the parser produced.
        for (ParserError error : parser.getErrors()) {
            String statement;
            // A 10000-character statement is logged as its first 8192 characters followed by "
            // ...".
            if (error.getStatement() != null && error.getStatement().length() > STMT_MAX_LENGTH)
                statement = error.getStatement().substring(0, STMT_MAX_LENGTH) + " ...";
            else
                statement = error.getStatement();

            MBC_SSASDX.WRN_EXPRESSION_PARSING_ERROR.log(error.getType().toString(), error.getName());
            MBC_SSASDX.DBG_EXPRESSION_PARSING_ERROR_DETAILED.log(error.getMessage(), error.getContext(), error.getLocation(), statement);
        }

        BootstrapModuleLoaderCache loader = new BootstrapModuleLoaderCache();
        Set globals = null;

        // The analyzer is built on the store model, so what the handlers produce lands in the same
        // model.
        MExecutionTreeAnalyzer evaluator = new MExecutionTreeAnalyzer(model);
        evaluator.initialize();

        MInterpreter interpreter = new MInterpreter();
        evaluator.addInterpreter(interpreter);
        for (MIRDimension tbl : tablesMap.values()) {
            // The target is left out, so a reference to its own name is not bound to the table
            // being built.
            if (tbl == classifier) {
                continue;
            }
            registerTable(evaluator, tbl);
        }
        registerHandlers(evaluator, classifier);
        for (MIRPrompt param : promptMap.values()) {
            registerParameter(evaluator, param);
        }

        loader = new BootstrapModuleLoaderCache();
        String moduleName = "";
        // A new temporary directory, named "powerquery", is made for each script evaluated.
        File tempDir = MIRBridgeLib.makeTempDir("powerquery");
        CompilationEntry entry = new CompilationEntry(moduleName, astNode, tempDir, loader);
        entry.execute(evaluator, globals);

        // Runs after evaluation, since evaluation creates the step classifiers and the star
        // mappings this walks.
        if (propagateColumnsToLeft) {
            propagateColumnsThroughSteps(classifier);
        }
    }

    /**
     * Binds the table's name to an atom carrying the dimension, so an M script referring to that
     * table name reaches this dimension.
     */
    private void registerTable(MExecutionTreeAnalyzer engine, MIRDimension table) {
        ExecutionAtom tableAtom = new ExecutionAtom(table.getName());
        tableAtom.addAttachment(table);
        engine.registerVariable(table.getName(), tableAtom);
    }

    /**
     * Binds the parameter's name to an atom carrying its single answer feature, created by
     * getPromptParameter at position 1.
     */
    private void registerParameter(MExecutionTreeAnalyzer engine, MIRPrompt param) {
        MIRPromptAnswer command = (MIRPromptAnswer) param.getFeatureIterator().next();
        ExecutionAtom tableAtom = new ExecutionAtom(param.getName());
        tableAtom.addAttachment(command);
        engine.registerVariable(param.getName(), tableAtom);
    }

    /**
     * Depth-first walk starting at the classifier: it handles every feature, then repeats for each
     * classifier listed as a source in its destination classifier map.
     */
    private void propagateColumnsThroughSteps(MIRClassifier classifier) {
        SortedSet<MIRFeature> features = classifier.getFeatures();
        for (MIRFeature feature : features) {
            propagateColumnThroughSteps(feature);
        }
        MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(classifier, false);
        if (map != null) {
            SortedSet<MIRClassifier> sources = map.getSourceClassifiers();
            for (MIRClassifier sourceClassifier : sources) {
                propagateColumnsThroughSteps(sourceClassifier);
            }
        }
    }

    /**
     * Replaces a single star source with the column of the same physical name. The feature is left
     * untouched unless it is one of the two checked kinds, is not a row-number feature or itself a
     * star, has a destination map with an empty operation, and has exactly one source which is a
     * star.
     */
    private void propagateColumnThroughSteps(MIRFeature feature) {
        String name = MIRBridgeLib.getPhysicalName(feature);
        if (!(feature.isInstanceOf((short) 88) || feature.isInstanceOf((short) 105))) {
            return;
        }

        if (feature.isInstanceOf((short) 88) && feature.getNativeType().equals("rowNumber")) {
            return;
        }

        if (Util.isStar(feature)) {
            return;
        }

        MIRFeatureMap destinationFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, false);
        if (destinationFeatureMap == null) {
            return;
        }

        // A non-empty operation marks a computed feature, whose sources are not replaced here.
        if (!destinationFeatureMap.getOperation().isEmpty()) {
            return;
        }

        // Only a mapping with exactly one source is rewritten; a feature fed by several sources
        // keeps them as they are.
        if (destinationFeatureMap.getSourceFeatures().size() == 1) {
            MIRFeature sourceFeature = (MIRFeature) destinationFeatureMap.getSourceFeatures().first();
            MIRClassifier sourceClassifier = sourceFeature.getClassifier();
            if (Util.isStar(sourceFeature)) {
                if (sourceClassifier instanceof MIRClass || sourceClassifier instanceof MIRFlatTextFile) {
                    // Looks for an existing column named like the feature and creates one only
                    // when none exists; the created column gets an extra lineage option. For
                    // example, "Amount" mapped from Sales.* becomes mapped from Sales.Amount.
                    MIRFeature column = Util.createDatabaseColumn(sourceClassifier, name, false, CollationMode.CaseSensitive, false);
                    if (column == null) {
                        column = Util.createDatabaseColumn(sourceClassifier, name, false, CollationMode.CaseSensitive, true);
                        column.setLineageOption(4096);
                    }
                    // add column as source feature to map from feature
                    MIRBridgeLib.addSourceFeature(destinationFeatureMap, column);

                    // remove star from source
                    destinationFeatureMap.removeSourceFeature(sourceFeature);
                } else if (sourceClassifier instanceof MIRDataSet) {
                    // For an intermediate step, the column with the same name is taken from the
                    // step before it.
                    MIRFeature column = Util.getPreviousStepColumn((MIRDataSet) sourceClassifier, name, true);
                    // add column as source feature to map from feature
                    MIRBridgeLib.addSourceFeature(destinationFeatureMap, column);

                    // remove star from source
                    destinationFeatureMap.removeSourceFeature(sourceFeature);
                }
            }

        }

    }

    /**
     * Gives every M operation it handles its own handler, all sharing one context built on the
     * target classifier and one stack for nested let expressions. Operations with no entry here
     * get no handler from this method.
     */
    private void registerHandlers(MExecutionTreeAnalyzer engine, MIRClassifier classifier) {
        Stack letStack = new Stack<>();
        PowerQueryParseContext context = new PowerQueryParseContext(classifier, letStack);
        // "let", "STEP" and "FINAL_STEP" handle the structure of a let expression: the expression
        // itself, each named step, and the step it returns.
        engine.addOperationHandler("let", new LetHandler(context));
        engine.addOperationHandler("STEP", new LetVariableHandler(context));
        engine.addOperationHandler("FINAL_STEP", new LetOutputHandler(context));

        // Handlers for data-source functions, which bring external tables, files and feeds into
        // the script.
        engine.addOperationHandler("Access.Database", new Access_Database(context));
        engine.addOperationHandler("AnalysisServices.Database", new AnalysisServices_Database(context));
        engine.addOperationHandler("AnalysisServices.Databases", new AnalysisServices_Databases(context));
        engine.addOperationHandler("AzureSpark.Tables", new AzureSpark_Tables(context));
        engine.addOperationHandler("AzureStorage.Blobs", new AzureStorage_Blobs(context));
        engine.addOperationHandler("Csv.Document", new Csv_Document(context));
        engine.addOperationHandler("Cube.Transform", new Cube_Transform(context));
        engine.addOperationHandler("DataLake.Contents", new DataLake_Contents(context));
        engine.addOperationHandler("DataWorld.Dataset", new DataWorld_Dataset(context));
        engine.addOperationHandler("Excel.Workbook", new Excel_Workbook(context));
        engine.addOperationHandler("File.Contents", new File_Contents(context));
        engine.addOperationHandler("Folder.Files", new Folder_Files(context));
        engine.addOperationHandler("GoogleAnalytics.Accounts", new GoogleAnalytics_Accounts(context));
        engine.addOperationHandler("Html.Table", new Html_Table(context));
        engine.addOperationHandler("Json.Document", new Json_Document(context));
        engine.addOperationHandler("Json.FromValue", new Json_FromValue(context));
        engine.addOperationHandler("OData.Feed", new OData_Feed(context));
        engine.addOperationHandler("Odbc.DataSource", new Odbc_DataSource(context));
        engine.addOperationHandler("Oracle.Database", new Oracle_Database(context));
        engine.addOperationHandler("Pdf.Tables", new Pdf_Tables(context));
        engine.addOperationHandler("PostgreSQL.Database", new PostgreSQL_Database(context));
        engine.addOperationHandler("PowerBI.Dataflows", new PowerBI_Dataflows(context));
        engine.addOperationHandler("R.Execute", new R_Execute(context));
        engine.addOperationHandler("SapHana.Database", new SapHana_Database(context));
        engine.addOperationHandler("SharePoint.Contents", new SharePoint_Contents(context));
        engine.addOperationHandler("SharePoint.Files", new SharePoint_Files(context));
        engine.addOperationHandler("SharePoint.Tables", new SharePoint_Tables(context));
        engine.addOperationHandler("Sql.Database", new Sql_Database(context));
        engine.addOperationHandler("Sql.Databases", new Sql_Databases(context));
        engine.addOperationHandler("Web.BrowserContents", new Web_BrowserContents(context));
        engine.addOperationHandler("Web.Contents", new Web_Contents(context));
        engine.addOperationHandler("Web.Page", new Web_Page(context));
        engine.addOperationHandler("Xml.Tables", new Xml_Tables(context));

        // Helper functions for text lines and lists that feed into table steps.
        engine.addOperationHandler("Lines.FromBinary", new Lines_FromBinary(context));

        engine.addOperationHandler("List.Distinct", new List_Distinct(context));

        // Handlers for table transformations, which carry columns from one step to the next.
        engine.addOperationHandler("Table.AddColumn", new Table_AddColumn(context));
        engine.addOperationHandler("Table.AddIndexColumn", new Table_AddIndexColumn(context));
        engine.addOperationHandler("Table.ColumnsOfType", new Table_ColumnsOfType(context));
        engine.addOperationHandler("Table.ColumnNames", new Table_ColumnNames(context));
        engine.addOperationHandler("Table.Combine", new Table_Combine(context));
        engine.addOperationHandler("Table.CombineColumns", new Table_CombineColumns(context));
        engine.addOperationHandler("Table.Distinct", new Table_Distinct(context));
        engine.addOperationHandler("Table.DuplicateColumn", new Table_DuplicateColumn(context));
        engine.addOperationHandler("Table.ExpandListColumn", new Table_ExpandListColumn(context));
        engine.addOperationHandler("Table.ExpandRecordColumn", new Table_ExpandRecordColumn(context));
        engine.addOperationHandler("Table.ExpandTableColumn", new Table_ExpandTableColumn(context));
        engine.addOperationHandler("Table.FillUp", new Table_FillUp(context));
        engine.addOperationHandler("Table.FirstN", new Table_FirstN(context));
        engine.addOperationHandler("Table.FromColumns", new Table_FromColumns(context));
        engine.addOperationHandler("Table.FromList", new Table_FromList(context));
        engine.addOperationHandler("Table.FromRows", new Table_FromRows(context));
        engine.addOperationHandler("Table.FromValue", new Table_FromValue(context));
        engine.addOperationHandler("Table.Group", new Table_Group(context));
        engine.addOperationHandler("Table.NestedJoin", new Table_NestedJoin(context));
        engine.addOperationHandler("Table.Pivot", new Table_Pivot(context));
        engine.addOperationHandler("Table.PromoteHeaders", new Table_PromoteHeaders(context));
        engine.addOperationHandler("Table.RemoveColumns", new Table_RemoveColumns(context));
        engine.addOperationHandler("Table.RemoveRowsWithErrors", new Table_RemoveRowsWithErrors(context));
        engine.addOperationHandler("Table.RenameColumns", new Table_RenameColumns(context));
        engine.addOperationHandler("Table.ReorderColumns", new Table_ReorderColumns(context));
        engine.addOperationHandler("Table.ReplaceErrorValues", new Table_ReplaceErrorValues(context));
        engine.addOperationHandler("Table.ReplaceValue", new Table_ReplaceValue(context));
        engine.addOperationHandler("Table.SelectColumns", new Table_SelectColumns(context));
        engine.addOperationHandler("Table.SelectRows", new Table_SelectRows(context));
        engine.addOperationHandler("Table.Skip", new Table_Skip(context));
        engine.addOperationHandler("Table.Sort", new Table_Sort(context));
        engine.addOperationHandler("Table.SplitColumn", new Table_SplitColumn(context));
        engine.addOperationHandler("Table.TransformColumns", new Table_TransformColumns(context));
        engine.addOperationHandler("Table.TransformColumnNames", new Table_TransformColumnNames(context));
        engine.addOperationHandler("Table.TransformColumnTypes", new Table_TransformColumnTypes(context));
        engine.addOperationHandler("Table.Unpivot", new Table_Unpivot(context));
        engine.addOperationHandler("Table.UnpivotOtherColumns", new Table_UnpivotOtherColumns(context));

        // The "#table" constructor builds an inline table in M.
        engine.addOperationHandler("#table", new Table_Sharp(context));

        engine.addConditionalFunction("Table.SelectRows", 1);
    }

    /**
     * Returns the values view of relationshipMap, so it reflects relationships added after the
     * call and contains only the joins processRelationship actually created.
     */
    public Collection<MIRJoin> getRelationships() {
        return relationshipMap.values();

    }

    
}
