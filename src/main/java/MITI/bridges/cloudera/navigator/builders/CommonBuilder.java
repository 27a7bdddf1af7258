/*
 * Turns one Cloudera Navigator operation into a SQL-query style data-integration model in the
 * process folder, where input tables feed output tables through a classifier map. processOperation
 * selects the model through getModel and then builds it one of two ways. With sub-operation ids it
 * works at column level: each sub-operation's first data-flow field becomes an output column, and
 * every field flowing into that sub-operation becomes a mapped input column. Otherwise it works at
 * table level from data-flow operation ids, creating one query per target table whose sources are
 * the tables and field parents whose data flow names the operation. All lookups go through the api
 * against the node groups held by LoadingManager (tables, fields, subOperations), and currentModel
 * and outputsInCurrentModel are shared state set per operation and read by the helper builders.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * LoadingManager uses this builder for every source type other than Pig and Sqoop.
 */
public class CommonBuilder extends AbstractBuilder {

    public CommonBuilder(ClouderaAPI api, MIRDirectoryStructureModel directory,
            MIRMixManager xmi, LoadingManager loadingManager) {
        super(api, directory, xmi, loadingManager);
    }

    @Override
    public boolean processOperation(String opName, String modelName, String connectionName, JSONArray dataflowOperationIds, JSONArray subOperationIds) throws MIRException {
        // currentModel must be set before any build helper runs, since buildInputTable and
        // buildOutputTable create schemas and column types in it; when no model can be obtained,
        // the operation is reported as not built.
        currentModel = getModel(opName, modelName, this.processesFolder);
        if (currentModel == null) {
            return false;
        }

        BLIB.DBG_DEBUG.log("Building operation:" + opName);
        // Sub-operation lineage takes precedence over operation-level data flow, and when both are
        // null nothing is built and false is returned.
        if (subOperationIds != null) {
            if (!buildBySubOps(subOperationIds, opName, modelName, connectionName)) {
                return false;
            }
            return true;
        }

        if (dataflowOperationIds != null) {
            if (!buildByDataFlow(dataflowOperationIds, opName, modelName, connectionName)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Resolves each id to a table entity, either directly from the tables group or, for a field
     * id, through the field's firstClassParentId. It then creates one query per output table and
     * attaches every source that flows into opName to each of them. The method itself always
     * returns true.
     */
    private boolean buildByDataFlow(final JSONArray dataflowOperationIds, final String opName, final String modelName, final String connectionName) {
        JSONArray entities = new JSONArray();
        for (Object object : dataflowOperationIds) {
            String id = object.toString();
            JSONObject tableEntity = this.api.getEntityById(id, "id", loadingManager.tables);
            if (tableEntity != null) {
                entities.add(tableEntity.get("entity"));
            } else {
                // try to get parent table in tables
                JSONObject entity = api.getEntityById(id, "id", this.loadingManager.fields);
                // An id that is not a table is assumed to be a field present in the fields group;
                // its parent table is used as the output instead.
                JSONObject fieldAsEntity = (JSONObject) entity.get("entity");
                final String firstClassParentId = (String) fieldAsEntity.get("firstClassParentId");
                JSONObject tableEntityByFieldId = this.api.getEntityById(firstClassParentId, "id", this.loadingManager.tables);
                if (tableEntityByFieldId != null) {
                    entities.add(tableEntityByFieldId.get("entity"));
                }
            }

        }
        // Each output table gets its own query, so an operation writing two tables yields two
        // queries that share the same source set.
        Map<String, MIRQueryTable> outputTables = createOutputTables(entities);
        for (MIRQueryTable qTable : outputTables.values()) {
            MIRSqlQuery query = createMIRSqlQuery(connectionName, qTable.getName(), modelName, opName);
            // Relies on the query from createMIRSqlQuery already holding a classifier map; the
            // first one receives the destination and all sources.
            MIRClassifierMap cMap = query.getClassifierMaps().first();
            query.addOutputTransformationDataSet(qTable);
            cMap.addDestinationClassifier(qTable);

            // iterate over data flow fields to build 1st level tables for target table.
            for (Iterator<JSONObject> fi = loadingManager.fields.iterator(); fi.hasNext();) {
                JSONObject field = fi.next();

                final JSONObject fieldAsEntity = (JSONObject) field.get("entity");
                String firstClassParentId = (String) fieldAsEntity.get("firstClassParentId");
                JSONObject tableEntity = this.api.getEntityById(firstClassParentId, "id", this.loadingManager.tables);

                ArrayList<String> dataflow = this.api.getNodeRelations(field, ClouderaAPI.RelationTypes.DATA_FLOW);
                if (dataflow == null || tableEntity == null) {
                    continue;
                }
                if (dataflow.contains(opName)) {
                    processTargets(dataflow, opName, tableEntity, query, cMap);
                }
            }
            // Whole tables, including views merged into the tables group, whose data flow names
            // the operation are added as inputs as well.
            for (Iterator<JSONObject> i = loadingManager.tables.iterator(); i.hasNext();) {
                JSONObject fieldObject = i.next();
                ArrayList<String> dataflow = this.api.getNodeRelations(fieldObject, ClouderaAPI.RelationTypes.DATA_FLOW);
                if (dataflow == null) {
                    continue;
                }
                if (dataflow.contains(opName)) {
                    processTargets(dataflow, opName, fieldObject, query, cMap);
                }
            }
            hardmapTables(query, cMap);
        }

        return true;
    }

    /**
     * Builds or reuses the input table for relatedObject's entity and registers it once. A missing
     * originalName falls back to "UNDEFINED TABLE " plus opName. The existing input dataset of the
     * same name is handed to createTable, and the source classifier is added only when the map has
     * none with that name, so a table reached from many fields appears once.
     */
    private void processTargets(ArrayList<String> dataflow, String opName, JSONObject relatedObject, MIRSqlQuery query, MIRClassifierMap cMap) {
        JSONObject entity = (JSONObject) relatedObject.get("entity");
        String originalName = GenericUtils.toStringOrDefault(entity.get("originalName"), "UNDEFINED TABLE " + opName);

        MIRQueryTable qTable = createTable(entity, "InputTable",
                (MIRQueryTable) query.getInputTransformationDataSet(originalName), originalName);
        if (cMap.getSourceClassifier(qTable.getName()) == null) {
            query.addInputTransformationDataSet(qTable);
            cMap.addSourceClassifier(qTable);
        }
    }

    /**
     * Builds column-level lineage. For each sub-operation, the first data-flow relation is taken
     * as the target field and its parent table becomes the output table. Every field whose data
     * flow lists the sub-operation id is mapped into that target column. Sub-operations without
     * usable relations are skipped, but a failed output column or query aborts the whole operation
     * with false.
     */
    private boolean buildBySubOps(final ArrayList<String> subOperationIds, final String opName, final String modelName, final String connectionName) {
        // The output-table cache is per operation; clearing it keeps tables created for an earlier
        // model from being reused in this one.
        outputsInCurrentModel.clear();
        for (String subOperationId : subOperationIds) {
            JSONObject subOperationObject = this.api.getEntityById(subOperationId, "id", this.loadingManager.subOperations);
            ArrayList<String> dataflow = this.api.getNodeRelations(subOperationObject, ClouderaAPI.RelationTypes.DATA_FLOW);
            if (dataflow == null || dataflow.isEmpty()) {
                continue;
            }
            JSONObject firstDependency = null;
            JSONObject tableEntity = null;
            firstDependency = this.api.getEntityById(dataflow.get(0), "id", this.loadingManager.fields);
            if (firstDependency == null) {
                continue;
            }
            JSONObject fieldAsEntity = (JSONObject) firstDependency.get("entity");

            final String firstClassParentId = (String) fieldAsEntity.get("firstClassParentId");
            JSONObject tableEntityByFieldId = this.api.getEntityById(firstClassParentId, "id", this.loadingManager.tables);
            if (tableEntityByFieldId == null) {
                continue;
            }
            tableEntity = (JSONObject) tableEntityByFieldId.get("entity");
            MIRQueryColumn firstDependencyColumn = buildOutputTable(tableEntity, fieldAsEntity);
            if (firstDependencyColumn == null) {
                return false;
            }
            // The target column's classifier is the cached output table, so several sub-operations
            // writing to the same table resolve to the same MIRQueryTable.
            MIRQueryTable qTable = (MIRQueryTable) firstDependencyColumn.getClassifier();
            MIRSqlQuery query = createMIRSqlQuery(connectionName, qTable.getName(), modelName, opName);
            if (query == null) {
                return false;
            }
            // Adds the output dataset only when the query does not yet have one of that name,
            // since later sub-operations may target a table already attached.
            MIRQueryTable q = (MIRQueryTable) query.getOutputTransformationDataSet(qTable.getName());
            if (q == null) {
                query.addOutputTransformationDataSet(qTable);
            }
            MIRClassifierMap cMap = query.getClassifierMaps().first();

            // iterate over data flow fields to build 1st level tables for target table.
            for (Iterator<JSONObject> fi = loadingManager.fields.iterator(); fi.hasNext();) {
                JSONObject field = fi.next();

                ArrayList<String> fieldDependency = this.api.getNodeRelations(field, ClouderaAPI.RelationTypes.DATA_FLOW);
                if (fieldDependency == null) {
                    continue;
                }
                if (fieldDependency.contains(subOperationId)) {
                    final JSONObject fieldEntity = (JSONObject) field.get("entity");
                    String nextFieldParentId = (String) fieldEntity.get("firstClassParentId");
                    JSONObject nextTableEntity = this.api.getEntityById(nextFieldParentId, "id", this.loadingManager.tables);
                    if (nextTableEntity == null) {
                        continue;
                    }
                    JSONObject nextFieldTable = (JSONObject) nextTableEntity.get("entity");
                    MIRQueryColumn fromColumn = buildInputTable(nextFieldTable, fieldEntity, query);
                    mapFeatures(fromColumn, firstDependencyColumn, cMap);
                }
            }
        }
        return true;
    }

    /**
     * Returns the input column for fieldEntity, creating its table and column in the query on
     * first use. Tables are looked up by originalName among the query's input datasets, so all
     * fields of one table share a single input table. A null table is only logged and yields null.
     */
    private MIRQueryColumn buildInputTable(final JSONObject tableEntity, final JSONObject fieldEntity, final MIRSqlQuery query) {
        if (tableEntity == null) {
            BLIB.DBG_DEBUG.log("Table not found exception. Cloudera Navigator api returns nonexistent table reference. ");
            return null;
        }
        String tableName = tableEntity.get("originalName").toString();
        boolean isDeleted = "true".equals(String.valueOf(tableEntity.get("deleted")));
        MIRQueryTable qTable = (MIRQueryTable) query.getInputTransformationDataSet(tableName);
        if (qTable == null) {
            qTable = new MIRQueryTable();
            String tableType = "InputTable";
            // Deleted tables get lineage option 1024 and the native type "DeletedInputTable"
            // instead of "InputTable".
            if (isDeleted) {
                qTable.setLineageOption(1024);
                tableType = "Deleted" + tableType;
            }
            qTable.setNativeType(tableType);
            qTable.setName(tableName);
            query.addInputTransformationDataSet(qTable);
        }

        // createSchema is called on every invocation, but the table is attached to a schema
        // package only when it has none yet.
        MIRConnectionDataPackage schema = createSchema(currentModel, tableEntity, this.processStoreConnections);

        if (qTable.getConnectionDataPackage() == null) {
            schema.addClassifier(qTable);
        }

        // Columns are reused by name; a new column is a String-typed feature placed after the
        // existing ones, for example at position 3 when the table already has 2 columns.
        MIRQueryColumn column = (MIRQueryColumn) qTable.getFeature(fieldEntity.get("originalName").toString());
        if (column != null) {
            return column;
        }

        String fieldName = fieldEntity.get("originalName").toString();
        column = (MIRQueryColumn) GenericUtils.createDefaultFeature(new MIRQueryColumn(), fieldName, qTable.getFeatureCount() + 1, currentModel.getType("String"), "");
        qTable.addFeature(column);
        return column;
    }

    /**
     * Output tables of the operation being built, keyed by table originalName; buildBySubOps
     * clears it and buildOutputTable fills it, so all targets in one table share an instance.
     */
    Map<String, MIRQueryTable> outputsInCurrentModel = new HashMap<>();

    /**
     * Same as buildInputTable but for targets: the table is cached in outputsInCurrentModel rather
     * than looked up in a query, and its schema is created only when the table is first made.
     * Deleted tables become "DeletedOutputTable" with lineage option 1024.
     */
    private MIRQueryColumn buildOutputTable(final JSONObject tableEntity, final JSONObject fieldEntity) {
        if (tableEntity == null) {
            BLIB.DBG_DEBUG.log("Table not found exception. Cloudera Navigator api returns nonexistent table reference. ");
            return null;
        }
        boolean isDeleted = "true".equals(String.valueOf(tableEntity.get("deleted")));
        
        String originalName = tableEntity.get("originalName").toString();
        MIRQueryTable qeTable = outputsInCurrentModel.get(originalName) ;
        if (qeTable == null) {
            qeTable = new MIRQueryTable();
            String tableType = "OutputTable";
            if (isDeleted) {
                qeTable.setLineageOption(1024);
                tableType = "Deleted" + tableType;
            }
            qeTable.setNativeType(tableType);
            qeTable.setName(originalName);
            outputsInCurrentModel.put(originalName, qeTable);
        
            MIRConnectionDataPackage schema = createSchema(currentModel, tableEntity, this.processStoreConnections);
            if (qeTable.getConnectionDataPackage() == null) {
                schema.addClassifier(qeTable);
            }
        }
        
        // A field targeted by several sub-operations gets one column, returned here on later
        // calls.
        MIRQueryColumn column = (MIRQueryColumn) qeTable.getFeature(fieldEntity.get("originalName").toString());
        
        if (column != null) {
            return column;
        }
        String fieldName = fieldEntity.get("originalName").toString();
        column = (MIRQueryColumn) GenericUtils.createDefaultFeature(new MIRQueryColumn(), fieldName, qeTable.getFeatureCount() + 1, currentModel.getType("String"), "");
        qeTable.addFeature(column);
        return column;
    }

    @Override
    protected String getProcessFolderName() {
        return "Common";
    }

}
