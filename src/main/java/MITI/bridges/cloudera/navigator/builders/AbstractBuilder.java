package MITI.bridges.cloudera.navigator.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.mix.MIRMixManager;

/**
 * Builds the model of one lineage node: a DI model in a content of the builder's process folder,
 * with a query per output table whose classifier map takes the input tables. Tables sit in a
 * store connection per source type (HIVE, HDFS...) and a package per parent path.
 */
public abstract class AbstractBuilder
{
	public enum EntityType
	{
		OPERATION, OPERATION_EXECUTION, SUB_OPERATION, FIELD, TABLE, VIEW, DIRECTORY, FILE;

		public boolean isEqual(final String s) { return name().equalsIgnoreCase(s); }
	}

	public enum SourceType
	{
		HDFS, HIVE, PIG, SQOOP, YARN;

		public boolean isEqual(final String s) { return name().equalsIgnoreCase(s); }
	}

	protected ClouderaAPI api;
	protected LoadingManager loadingManager;
	protected MIRMixManager xmi;
	protected MIRFolder processesFolder;
	protected MIRDiModel currentModel;
	/** The store connections this builder made. */
	protected ArrayList<MIRStoreConnection> processStoreConnections = new ArrayList<>();

	protected AbstractBuilder(ClouderaAPI api, MIRDirectoryStructureModel directory, MIRMixManager xmi, LoadingManager loadingManager)
	{
		this.api = api;
		this.xmi = xmi;
		this.loadingManager = loadingManager;
		processesFolder = (MIRFolder)directory.getFolderContent(getProcessFolderName());
		if (processesFolder == null)
		{
			processesFolder = new MIRFolder();
			processesFolder.setName(getProcessFolderName());
			directory.addFolderContent(processesFolder);
		}
	}

	/** The folder of the models this builder makes. */
	protected abstract String getProcessFolderName();

	/**
	 * Builds the model of an operation.
	 *
	 * @param operationId  the node's id
	 * @param dataFlowIds  the ids its data flows to, or null
	 * @param childIds     the ids of its children, or null
	 * @return false when nothing was built
	 */
	public abstract boolean processOperation(String operationId, String modelName, String connectionName, JSONArray dataFlowIds, JSONArray childIds)
		throws MIRException;

	/** @return the model built for the lineage node, named after it */
	public MIRDiModel buildOperation(JSONObject node) throws MIRException
	{
		String id = GenericUtils.toStringOrDefault(node.get("id"), "undefined");
		JSONObject entity = (JSONObject)node.get("entity");
		currentModel = null;
		processOperation(id, GenericUtils.toStringOrDefault(entity.get("originalName"), id), GenericUtils.toStringOrDefault(entity.get("sourceType")),
			ids(node, ClouderaAPI.RelationTypes.DATA_FLOW), ids(node, ClouderaAPI.RelationTypes.PARENT_CHILD));
		return currentModel;
	}

	@SuppressWarnings("unchecked")
	private JSONArray ids(JSONObject node, ClouderaAPI.RelationTypes type)
	{
		ArrayList<String> ids = api.getNodeRelations(node, type);
		if (ids == null)
			return null;
		JSONArray result = new JSONArray();
		result.addAll(ids);
		return result;
	}

	/** @return a new model in a new content of the folder, with the String type of its columns */
	protected MIRDiModel getModel(String operationId, String modelName, MIRFolder folder)
	{
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(modelName);
		content.setNativeId(operationId);
		folder.addFolderContentUniqueName(content);
		MIRDiModel model = new MIRDiModel();
		model.setName(modelName);
		model.setNativeId(operationId);
		content.addModel(model);
		MIRBaseType string = new MIRBaseType();
		string.setName("String");
		string.setDataType("STRING");
		model.addType(string);
		return model;
	}

	/** @return a query of the current model, with the classifier map that its tables join */
	protected MIRSqlQuery createMIRSqlQuery(String connectionName, String tableName, String modelName, String operationId)
	{
		MIRSqlQuery query = new MIRSqlQuery();
		query.setName(tableName);
		query.setNativeId(operationId);
		query.setConnectionName(connectionName);
		currentModel.addTransformationUniqueName(query);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(tableName);
		query.addClassifierMap(classifierMap);
		return query;
	}

	/** @return the output table of each entity, by name */
	protected Map<String, MIRQueryTable> createOutputTables(JSONArray entities)
	{
		Map<String, MIRQueryTable> result = new LinkedHashMap<>();
		for (Object item : entities)
		{
			JSONObject entity = (JSONObject)item;
			String name = GenericUtils.toStringOrDefault(entity.get("originalName"), "undefined");
			result.put(name, createTable(entity, "OutputTable", result.get(name), name));
		}
		return result;
	}

	/** Adds the table of each entity to the query's inputs and the map's sources, once per name. */
	protected void createInputTables(JSONArray entities, MIRSqlQuery query, MIRClassifierMap classifierMap)
	{
		for (Object item : entities)
		{
			JSONObject entity = (JSONObject)item;
			String name = GenericUtils.toStringOrDefault(entity.get("originalName"), "undefined");
			MIRQueryTable table = createTable(entity, "InputTable", (MIRQueryTable)query.getInputTransformationDataSet(name), name);
			if (classifierMap.getSourceClassifier(name) == null)
			{
				query.addInputTransformationDataSet(table);
				classifierMap.addSourceClassifier(table);
			}
		}
	}

	/**
	 * @return the table given, or else a new one in the entity's package; a deleted entity's table
	 * gets lineage option 1024 and a native type starting with "Deleted"
	 */
	protected MIRQueryTable createTable(JSONObject entity, String nativeType, MIRQueryTable table, String name)
	{
		if (table != null)
			return table;
		table = new MIRQueryTable();
		table.setName(name);
		if ("true".equals(String.valueOf(entity.get("deleted"))))
		{
			table.setLineageOption(1024);
			nativeType = "Deleted" + nativeType;
		}
		table.setNativeType(nativeType);
		createSchema(currentModel, entity, processStoreConnections).addClassifier(table);
		return table;
	}

	/**
	 * Maps the columns of the map's source tables onto the destination's columns of the same name;
	 * a table without columns gets the column "*", so that whole tables are mapped.
	 */
	protected void hardmapTables(MIRSqlQuery query, MIRClassifierMap classifierMap)
	{
		MIRQueryTable destination = (MIRQueryTable)classifierMap.getDestinationClassifier();
		if (destination == null)
			return;
		defaultColumn(destination);
		for (Object source : classifierMap.getSourceClassifiers())
		{
			defaultColumn((MIRQueryTable)source);
			for (MIRFeature column : ((MIRQueryTable)source).getFeatureByPosition())
				mapFeatures((MIRQueryColumn)column, (MIRQueryColumn)destination.getFeature(column.getName()), classifierMap);
		}
	}

	private void defaultColumn(MIRQueryTable table)
	{
		if (table.getFeatureCount() == 0)
			table.addFeature(GenericUtils.createDefaultFeature(new MIRQueryColumn(), "*", 1, currentModel.getType("String"), ""));
	}

	/** Maps from onto to, through to's feature map in the classifier map. */
	protected void mapFeatures(MIRQueryColumn from, MIRQueryColumn to, MIRClassifierMap classifierMap)
	{
		if (from == null || to == null)
			return;
		MIRFeatureMap featureMap = to.getDestinationOfFeatureMap();
		if (featureMap == null)
		{
			featureMap = new MIRFeatureMap();
			featureMap.setName(to.getName());
			featureMap.addDestinationFeature(to);
			classifierMap.addFeatureMap(featureMap);
		}
		if (!featureMap.containsSourceFeature(from))
			featureMap.addSourceFeature(from);
	}

	/** @return the package of the entity's parent path in the model's connection of its source type */
	protected MIRConnectionDataPackage createSchema(MIRDiModel diModel, JSONObject entity, ArrayList<MIRStoreConnection> storeConnections)
	{
		String sourceType = GenericUtils.toStringOrDefault(entity.get("sourceType"), "HDFS");
		String schemaName = GenericUtils.toStringOrDefault(entity.get("parentPath"), "default");
		String connectionName = sourceType;
		if (loadingManager.guiderConnectionGranularity != null)
			connectionName = loadingManager.guiderConnectionGranularity.getGrnConnectionName(sourceType, schemaName);
		MIRStoreConnection storeConnection = diModel.getStoreConnection(connectionName);
		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(connectionName);
			storeConnection.setStoreType(getStoreTypeByTableType(sourceType));
			storeConnection.setSystemType(getSystemTypeByTableType(sourceType));
			diModel.addStoreConnection(storeConnection);
			storeConnections.add(storeConnection);
		}
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(schemaName);
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schemaName);
			storeConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	byte getStoreTypeByTableType(final String type)
	{
		return (byte)(SourceType.HDFS.isEqual(type) ? 2 : 0);
	}

	String getSystemTypeByTableType(final String type)
	{
		if (SourceType.HDFS.isEqual(type))
			return "FILE";
		return SourceType.SQOOP.isEqual(type) ? "ORACLE" : "HIVE";
	}
}
