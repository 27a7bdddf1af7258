package MITI.bridges.Talend.Import.entity.action;

import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.entity.action.datablending.Lookup;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A step of a preparation's recipe: {"action":name,"parameters":{...}}. The action name picks the
 * class that converts it; an action that no class serves is read as a BaseAction, a generic step
 * that derives the column it acts on from that column.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "action", visible = true,
		defaultImpl = BaseAction.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = Lookup.class, name = "lookup") })
public class BaseAction {
	@JsonProperty("action")
	public String action;

	@JsonProperty("parameters")
	ActionParameters parameters;

	public String getName() {
		return action;
	}

	public ActionParameters getParameters() {
		return parameters;
	}

	public void convertToDataSet(MIRSqlQuery query, PreparationImport.Context context) {
		MBI_TALENDDP.INFO_IMPORTING_ACTION.log(getName());
		convertToDataSetInternal(query, context);
	}

	/**
	 * The generic step: the column named by column_id, when there is one, is replaced by a column
	 * of this step's table mapped from it, the action's name as operation.
	 */
	protected void convertToDataSetInternal(MIRSqlQuery query, PreparationImport.Context context) {
		MIRQueryColumn column = getParameters() == null ? null : context.getColumn(getParameters().column_id);
		if (column == null) {
			return;
		}
		MIRQueryTable table = generateTargetTable(query);
		MIRQueryColumn newColumn = new MIRQueryColumn();
		newColumn.setName(column.getName());
		if (column.getType() != null) {
			newColumn.addType(column.getType());
		}
		table.addFeature(newColumn);
		MIRFeatureMap map = new MIRFeatureMap();
		map.setOperation(getName());
		map.addSourceFeature(column);
		map.addDestinationFeature(newColumn);
		table.getDestinationOfClassifierMap().addFeatureMap(map);
		table.getDestinationOfClassifierMap().addSourceClassifier(column.getClassifier());
		context.updateColumn(getParameters().column_id, newColumn);
	}

	/** @return a new table of the query for this step's columns, the destination of a new classifier map of the query */
	protected MIRQueryTable generateTargetTable(MIRSqlQuery query) {
		MIRQueryTable table = new MIRQueryTable();
		table.setName(getName());
		table.setNativeType(getName());
		query.addVariableTransformationDataSet(table);
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setName(getName());
		classifierMap.addDestinationClassifier(table);
		query.addClassifierMap(classifierMap);
		return table;
	}
}
