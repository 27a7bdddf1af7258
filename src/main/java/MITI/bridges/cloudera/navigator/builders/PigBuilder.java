/*
 * Turns a Pig operation into lineage queries in the current model. Each input id is resolved
 * against the loaded tables and HDFS entities through data-flow relations. HDFS entities whose
 * data-flow relations list the input id become query sources. Non-Pig HDFS entities that the
 * input's own data-flow relations point to become output data sets. One query is then built per
 * output data set, given those sources and that destination, and hard-mapped.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.MIRException;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class PigBuilder extends AbstractBuilder {

    public PigBuilder(ClouderaAPI api, MIRDirectoryStructureModel objectsFolder, MIRMixManager mix, LoadingManager loadingManager) {
        super(api, objectsFolder, mix, loadingManager);
    }

    @Override
    protected String getProcessFolderName() {
        return "Pig";
    }

    @Override
    public boolean processOperation(String type, String source, String process, JSONArray outputsId, JSONArray inputsId) throws MIRException {
        // A null model means nothing is built and false is returned, so no queries exist for this
        // operation.
        currentModel = getModel(type, source, processesFolder);
        if (currentModel == null) {
            return false;
        }
        JSONArray hdfsEntities = new JSONArray();
        JSONArray inputTables = new JSONArray();
        for (Object input : inputsId) {
            String inputId = input.toString();
            JSONObject sourceObj = api.getEntityById(inputId,"id", loadingManager.tables);
            // Every loaded HDFS entity is scanned for each input id, so an entity linked to
            // several inputs is added to hdfsEntities once per such input.
            for (Iterator iterator = loadingManager.hdfs.iterator(); iterator.hasNext();) {
                JSONObject hdfsEntity = (JSONObject) iterator.next();
                ArrayList relations = api.getNodeRelations(hdfsEntity, ClouderaAPI.RelationTypes.DATA_FLOW);
                if (relations == null || !relations.contains(inputId)){
                    continue;
                }
                // Only the nested entity record is kept, not the wrapper node whose relations were
                // read.
                JSONObject entity = (JSONObject) hdfsEntity.get("entity");
                if (entity == null) {
                    continue;
                }
                hdfsEntities.add(entity);
            }

            // Next, the input's own data-flow targets are followed. An input without relations
            // adds no tables here, but its HDFS matches above are still kept.
            ArrayList relations = api.getNodeRelations(sourceObj, ClouderaAPI.RelationTypes.DATA_FLOW);
            if (relations == null) {
                continue;
            }
            for (String relationId : (ArrayList<String>) relations) {
                JSONObject node = api.getEntityById(relationId, "id", loadingManager.hdfs);
                if (node == null) {
                    continue;
                }
                JSONObject obj = (JSONObject)node.get("entity");
                if (obj == null) {
                    continue;
                }
                String sourceType = String.valueOf(obj.get("sourceType"));
                // Targets that are themselves Pig entities are skipped, so only non-Pig entities
                // become output data sets.
                if (SourceType.PIG.isEqual(sourceType)) {
                    continue;
                }
                inputTables.add(obj);
            }

        }

        // Each resulting data set gets its own query. If no tables were collected, true is still
        // returned with nothing built.
        Map<String, MIRQueryTable> outputTransformationDataSet = createOutputTables(inputTables);

        for (MIRQueryTable outputDataSet : outputTransformationDataSet.values()) {
            MIRSqlQuery query = createMIRSqlQuery(process, outputDataSet.getName(), source, type);
            // The new query's first classifier map carries the mapping. Every source collected for
            // this operation is added to each query. hardmapTables runs only after the destination
            // and sources are in place.
            MIRClassifierMap classifierMap = query.getClassifierMaps().first();
            query.addOutputTransformationDataSet(outputDataSet);
            classifierMap.addDestinationClassifier(outputDataSet);
            createInputTables(hdfsEntities, query, classifierMap);
            hardmapTables(query, classifierMap);
        }

        return true;
    }
}
