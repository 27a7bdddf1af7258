/*
 * Turns a Sqoop operation into lineage queries and supplies the store connections for its data
 * sets. Output ids are matched to loaded tables through logical-physical relations. Each matched
 * table becomes the destination of its own query, whose source is the database table named on the
 * operation record. createSchema places data sets under a store connection keyed by database URL
 * and a connection package keyed by database user, and reuses either one when it already exists.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class SqoopBuilder extends AbstractBuilder {

    public SqoopBuilder(ClouderaAPI api, MIRDirectoryStructureModel objectsFolder, MIRMixManager mix, LoadingManager loadingManager) {
        super(api, objectsFolder, mix, loadingManager);
    }

    @Override
    public boolean processOperation(String type, String source, String process, JSONArray outputsId, JSONArray inputsId) throws MIRException {
        currentModel = getModel(type, source, processesFolder);
        if (currentModel == null) {
            return false;
        }
        // Without output ids there is no target to map, so the operation is logged at debug level
        // and skipped with false.
        if (outputsId == null) {
            BLIB.DBG_DEBUG.log(new Object[]{"Ignored " + type + " sqoop process without target lineage"});
            return false;
        }
        JSONArray outputTables = new JSONArray();
        for (Object output : outputsId) {
            String outputId = output.toString();
            // Every loaded table whose logical-physical relations list the output id contributes
            // its nested entity, so a table matching several ids is added once per id.
            for (Iterator iterator = loadingManager.tables.iterator(); iterator.hasNext();) {
                JSONObject hdfsEntity = (JSONObject) iterator.next();
                ArrayList relations = api.getNodeRelations(hdfsEntity, ClouderaAPI.RelationTypes.LOGICAL_PHYSICAL);
                if (relations == null || !relations.contains(outputId)){
                    continue;
                }
                JSONObject entity = (JSONObject)hdfsEntity.get("entity");
                if (entity == null) {
                    continue;
                }
                outputTables.add(entity);
            }
        }
        Map<String, MIRQueryTable> outputTransformationDataSet = createOutputTables(outputTables);

        for (MIRQueryTable outputDataSet : outputTransformationDataSet.values()) {
            MIRSqlQuery query = createMIRSqlQuery(process, outputDataSet.getName(), source, type);
            MIRClassifierMap classifierMap = query.getClassifierMaps().first();
            query.addOutputTransformationDataSet(outputDataSet);
            classifierMap.addDestinationClassifier(outputDataSet);
            // The operation record is fetched from loadingManager.operations using the type value
            // as its id. Its nested entity supplies the source table name and is passed to
            // createTable.
            JSONObject entity = api.getEntityById(type, "id", loadingManager.operations);
            entity = (JSONObject)entity.get("entity");
            // When dbTable gives no value, the name falls back to the type. For example, type
            // "op7" yields "UNDEFINED TABLE op7".
            String execTableName = GenericUtils.toStringOrDefault(entity.get("dbTable"), "UNDEFINED TABLE " + type);
            // Any input data set already on the query under that name is handed to createTable
            // together with the entity.
            MIRQueryTable inputDataSet = (MIRQueryTable) query.getInputTransformationDataSet(execTableName);
            inputDataSet = createTable(entity, "InputTable", inputDataSet, execTableName);
            // The source is registered only if the classifier map has none under that name, so the
            // same table is not added as a source twice.
            if(classifierMap.getSourceClassifier(inputDataSet.getName()) == null) {
                query.addInputTransformationDataSet(inputDataSet);
                classifierMap.addSourceClassifier(inputDataSet);
            }
            hardmapTables(query, classifierMap);
        }
        return true;
    }

    @Override
    protected MIRConnectionDataPackage createSchema(MIRDiModel diModel, JSONObject node, ArrayList<MIRStoreConnection> storeConnections) {
        String storageType = "";
        String stPkgName = "";
        String sourceType = "HDFS";
        if (node != null) {
            sourceType = GenericUtils.toStringOrDefault(node.get("sourceType"));
        }
        String storeConnName = GenericUtils.toStringOrDefault(node != null ? node.get("dbUrl") : null, sourceType);
        String stPkgData = GenericUtils.toStringOrDefault(node != null ? node.get("dbUser") : null, "default");

        // Connections are looked up by name first. Only newly created ones are added to the model
        // and to the caller's storeConnections list, so that list receives each connection once.
        MIRStoreConnection storeConnection = diModel.getStoreConnection(storeConnName);
        if (storeConnection == null) {
            storeConnection = new MIRStoreConnection();
            storeConnection.setName(storeConnName);
            // Store and system types both come from the source type, so connections for different
            // source types are typed differently even when they reuse the fallback name.
            storeConnection.setStoreType(getStoreTypeByTableType(sourceType));
            storeConnection.setSystemType(getSystemTypeByTableType(sourceType));
            diModel.addStoreConnection(storeConnection);
            storeConnections.add(storeConnection);
        }
        // Packages are likewise reused per connection by name. The returned package is the one the
        // caller gets for placing the table.
        MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(stPkgData);
        if (connectionPackage == null) {
            connectionPackage = new MIRConnectionPackage();
            connectionPackage.setName(stPkgData);
            storeConnection.addConnectionPackage(connectionPackage);
        }

        return connectionPackage;
    }

    @Override
    protected String getProcessFolderName() {
        return "Sqoop";
    }
}
