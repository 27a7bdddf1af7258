/*
 * Builds a model linking one table to the HDFS entities its logical-physical relations point to.
 * processOperation looks the table up among loadingManager.tables and resolves each related id
 * among loadingManager.hdfs. When at least one entity is found, it sets currentModel and builds a
 * query for each output table, reading those entities and writing the table, through inherited
 * helpers.
 */
package MITI.bridges.cloudera.navigator.builders;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import MITI.MIRException;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.mix.MIRMixManager;

/**
 * Builds the model of a table's logical-physical relations: a query whose output is the table and
 * whose inputs are the files and directories that hold its data.
 */
public class LogicalPhysicalBuilder extends AbstractBuilder
{
	public LogicalPhysicalBuilder(ClouderaAPI api, MIRDirectoryStructureModel directory, MIRMixManager xmi, LoadingManager loadingManager)
	{
		super(api, directory, xmi, loadingManager);
	}

	@Override
	protected String getProcessFolderName()
	{
		return "Physical";
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean processOperation(String tableId, String modelName, String connectionName, JSONArray dataFlowIds, JSONArray childIds) throws MIRException
	{
		JSONObject tableNode = api.getEntityById(tableId, "id", loadingManager.tables);
		ArrayList<String> physicalIds = api.getNodeRelations(tableNode, ClouderaAPI.RelationTypes.LOGICAL_PHYSICAL);
		JSONArray physicals = new JSONArray();
		// A null relation list counts as empty, so no model is built.
		for (String id : physicalIds == null ? new ArrayList<String>() : physicalIds)
		{
			JSONObject node = api.getEntityById(id, "id", loadingManager.hdfs);
			// Ids with no loaded HDFS entity are skipped, and only each entity's "entity" object
			// is kept.
			if (node != null)
				physicals.add(node.get("entity"));
		}
		// With no physical input, false is returned before currentModel is set.
		if (physicals.isEmpty())
			return false;
		currentModel = getModel(tableId, modelName, processesFolder);
		JSONArray tables = new JSONArray();
		tables.add(tableNode.get("entity"));
		for (MIRQueryTable table : createOutputTables(tables).values())
		{
			MIRSqlQuery query = createMIRSqlQuery(connectionName, table.getName(), modelName, tableId);
			MIRClassifierMap classifierMap = query.getClassifierMaps().first();
			// The table becomes both the output dataset and the map's destination before the
			// inputs are created and hard-mapped.
			query.addOutputTransformationDataSet(table);
			classifierMap.addDestinationClassifier(table);
			createInputTables(physicals, query, classifierMap);
			hardmapTables(query, classifierMap);
		}
		return true;
	}
}
