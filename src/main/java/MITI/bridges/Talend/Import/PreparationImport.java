/*
 * Turns one Talend Data Preparation preparation into a data integration model. A single store
 * connection serves as source and destination, and the dataset's columns become a source table.
 * Each recorded action is then applied in order to a shared Context, and the columns the Context
 * holds at the end are mapped one to one into a target table. Context is the state the actions
 * read and change: a map from column id to the column currently carrying that id. Column data
 * types go through importType, which always registers a base type and, when the converter knows
 * the type, a derived type.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Import.client.IDataPreparationClient;
import MITI.bridges.Talend.Import.entity.Column;
import MITI.bridges.Talend.Import.entity.IDatasetMetadata;
import MITI.bridges.Talend.Import.entity.IPreparation;
import MITI.bridges.Talend.Import.entity.action.BaseAction;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreparationImport {
    public PreparationImport() {
        // Marks the empty action name as ignored so such steps are not reported as unsupported;
        // the set is static, so every construction adds to the same shared set.
        this.ignoredActions.add("");
        this.currentModel = null;
    }
    public static Set<String> ignoredActions = new HashSet<String>();
    /**
     * Static and not cleared in this class, so it gathers action names over every preparation
     * imported in the process.
     */
    public static Set<String> unsupportedActionsFound = new HashSet<>();

    public static void printUnsuppotedActionsProcessed() {
    	if( unsupportedActionsFound.size() == 0) {
    		return;
    	}
    	System.out.println("List of unsupported actions found");
    	for (String item : unsupportedActionsFound) {
    		System.out.println(item);
    	}
    }
    /**
     * Tracks the columns that preparation actions work on, keyed by the id they are referenced by;
     * the target table is built from whatever this map holds once all actions have run.
     */
    public static class Context {

        Map<String, MIRQueryColumn> id2Column = new HashMap<>();
        int nextId = 0;
        public void addColumn(String id, MIRQueryColumn column) {
            id2Column.put(id, column);
            nextId++;
        }
        public void addNewColumn(MIRQueryColumn column) {
            // Generated ids are zero-padded to four digits: after three source columns nextId is
            // 3, so the next new column gets id "0003" and the counter moves to 4.
            id2Column.put(String.format("%04d", nextId++), column);
        }
        public MIRQueryColumn getColumn(String id) {
            return id2Column.get(id);
        }

        public void removeColumn(String id) {
            id2Column.remove(id);
        }

        /**
         * Replace column with id with new MIRQueryColumn
         * @param id id of the column to replace
         * @param column replace by this
         * @return null if column does not exit, return old column
         */
        public MIRQueryColumn updateColumn(String id, MIRQueryColumn column) {
            MIRQueryColumn oldColumn = getColumn(id);
            if( oldColumn == null ) {
                // A missing id is only logged at debug level; the column is still stored under
                // that id and null is returned.
                BLIB.DBG_DEBUG.log("Can not find column "+id+" while updating");
            }
            id2Column.put(id, column);
            return oldColumn;
        }
    }
    public static final String STORE_NAME = "Talend";

    MIRDiModel currentModel;

    public void importPreparation(IDataPreparationClient client,
                                  IPreparation preparation,
                                  MIRDiModel model) {
        Context context = new Context();
        MIRDiDesignContent content = (MIRDiDesignContent) model.getContent();
        content.setExecutable(true);
        content.setModelKey(preparation.getLastModificationDate().toString());
        model.setCreationTime(new MIRDate(preparation.getCreationDate()));
        model.setModificationTime(new MIRDate(preparation.getLastModificationDate()));
        model.setAuthor(preparation.getAuthorId());
        // One connection named Talend is registered as both source and destination store, and its
        // package owns both the source and target tables.
        MIRStoreConnection storeConnection = new MIRStoreConnection();
        storeConnection.setName(STORE_NAME);
        storeConnection.setStoreType((byte) 0);
        model.addStoreConnection(storeConnection);
        model.addSourceStoreConnection(storeConnection);
        model.addDestinationStoreConnection(storeConnection);

        MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
        storeConnection.addConnectionPackage(connectionPackage);

        // Input dataset
        MIRSqlQuery dlTransformation = new MIRSqlQuery();
        dlTransformation.setName("Preparation");
        model.addTransformation(dlTransformation);

        IDatasetMetadata datasetMetadata = client.getDatasetMetadata(preparation.getDataSetId());
        // Without dataset metadata the Preparation transformation stays in the model with no input
        // or output tables.
        if (datasetMetadata == null) {
            // No data set
            return;
        }
        MIRQueryTable sourceTable = new MIRQueryTable();
        sourceTable.setName(datasetMetadata.getName());
        dlTransformation.addInputTransformationDataSet(sourceTable);
        connectionPackage.addClassifier(sourceTable);
        short position = 1;
        for (Column column : datasetMetadata.getColumns()) {
            MIRQueryColumn sourceColumn = new MIRQueryColumn();
            sourceColumn.setName(column.getName());
            sourceColumn.setPosition(position++);
            MIRType importedType = importType(model, column.getType(), 0, 0, null);
            if (importedType != null) {
                sourceColumn.addType(importedType);
            }
            // The Talend column id is kept as the physical name and is also the key the actions
            // use to find this column in the Context.
            sourceColumn.setPhysicalName(column.getId());
            sourceTable.addFeature(sourceColumn);
            context.addColumn(column.getId(), sourceColumn);
        }
        List<BaseAction> actions = preparation.getActions();
        for (int n = 0; n < actions.size(); n++) {
            BaseAction step = actions.get(n);
            try {
                // Only steps whose class is exactly BaseAction, not a subclass, count as
                // unsupported; they are still passed to convertToDataSet like any other step.
                if( step.getClass() == BaseAction.class && !ignoredActions.contains(step.action ) ){
                    MBI_TALENDDP.WARNING_UNSUPPORTED_STEP_TYPE.log(step.action);
                    unsupportedActionsFound.add(step.action);
                }
                step.convertToDataSet(dlTransformation,  context);
            } catch (Exception e) {
                MBI_TALENDDP.ERROR_ACTION_IMPORT_FAILED.log(step.getName(), e.getMessage());
                StringWriter stringWriter = new StringWriter();
                e.printStackTrace(new PrintWriter(stringWriter));
                BLIB.DBG_DEBUG.log(stringWriter.toString());
            }
        }

        // Finalize target position
        // Now register all used columns in final table
        MIRQueryTable targetTable = new MIRQueryTable();
        targetTable.setName("target");
        connectionPackage.addClassifier(targetTable);
        dlTransformation.addOutputTransformationDataSet(targetTable);
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        dlTransformation.addClassifierMap(classifierMap);
        classifierMap.addDestinationClassifier(targetTable);
        short featurePosition = 0;
        // HashMap iteration order is unspecified, so target column order follows the map rather
        // than the source or action order; each entry gets one target column whose description and
        // physical name are the Context id, plus a feature map from the current column.
        for (Iterator<Map.Entry<String, MIRQueryColumn>> it = context.id2Column.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, MIRQueryColumn> entry = it.next();
            MIRQueryColumn column = entry.getValue();
            MIRQueryColumn targetColumn = new MIRQueryColumn();
            targetColumn.setName(column.getName());
            targetColumn.setDescription(entry.getKey());
            targetColumn.setPosition(featurePosition++);
            targetColumn.setPhysicalName(entry.getKey());
            if (column.getType() != null) {
                targetColumn.addType(column.getType());
            }
            targetTable.addFeatureUniqueName(targetColumn);
            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addSourceFeature(column);
            featureMap.addDestinationFeature(targetColumn);
            classifierMap.addFeatureMap(featureMap);
            // A classifier is added as a source only once, however many of its columns are mapped.
            if (!classifierMap.containsSourceClassifier(column.getClassifier())) {
                classifierMap.addSourceClassifier(column.getClassifier());
            }
        }
        MIRTypeLib.factorizeTypes(model,true,true);
    }


    /**
     * Uses the bridge's shared type converter; the source columns call it with size and scale 0
     * and no format.
     */
    public static MIRType importType(MIRModel model, String column, long size, long scale, String format) {
        return importType(MIRTalendDataPreparationImport.getTypeConverter(), model, column, size, scale, format);
    }

    public static MIRType importType(MIRDataTypeConverter converter, MIRModel model, String column, long size, long scale, String format) {
        MIRDerivedType derivedType = null;
        try {
            // Always add the datatype in the model.
            String importedTypeName = converter.getImportTypeName(column);
            // An unknown native type is logged and given the logical name "undefined".
            if (null == importedTypeName || importedTypeName.equals("undefined")) {
                importedTypeName = "undefined";
                MBI_TALENDDP.WARN_UNDEFINED_FEATURE_TYPE.log(column);
            }
            String logicalName = MIRBaseTypeList.getLogicalName(importedTypeName);

            String dataTypeName = MIRBaseTypeList.getDataTypeName(logicalName);

            MIRBaseType baseType = new MIRBaseType();
            baseType.setName(logicalName);
            baseType.setDataType(dataTypeName);
            // The base type is added to the model on every call, before the derived type is
            // resolved, so even undefined types leave a base type behind.
            model.addType(baseType);
            // add the type.
            derivedType = converter.getImportType(column.trim(), (int) size, (int) scale, column.trim());
            // When the full text is not recognised and contains a parenthesis, the lookup is
            // retried with the first element that MIRBridgeLib.parseDataType returns for it.
            if (derivedType.getName().equalsIgnoreCase("undefined") && column.contains("(")) {
                String[] categories = MIRBridgeLib.parseDataType(column);
                if (categories != null && categories.length != 0) {
                    String importedTypeName1 = categories[0];
                    derivedType = converter.getImportType(importedTypeName1.trim(), (int) size, (int) scale, importedTypeName1.trim());
                }
            }
            if (derivedType.getName().equalsIgnoreCase("undefined")) {
                // If the type is still undefined, the base type is returned instead of a derived
                // one.
                return baseType;
            }
            // Set the date format.
            derivedType.setPattern(format);
            derivedType.addDerivedFromConcreteType(baseType);
            model.addType(derivedType);
        } catch (Exception e) {
            // Any exception is only logged; the method then returns whatever derivedType held,
            // which is null when the failure came before the converter lookup.
            MBI_TALENDDP.WARN_CAN_NOT_IMPORT_TYPE.log("", column);
        }
        return derivedType;

    }
}
