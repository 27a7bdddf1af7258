/*
 * Converts a database output component into a writer transformation; the component's parameters
 * group columns into L0–L3 field lists, source keys, a surrogate key, and L2 date, active and
 * version fields. internalConvert builds a FLOW input data set and a connection data set named
 * after the target table. Both hold only the incoming columns those parameters name. It adds an
 * optional REJECT error data set and links input to table through TalendHelper. A model-level
 * classifier map with the FLOW data set as destination then receives feature maps for L3 pairs and
 * an input-field start date, and each selected column is described by the parameter that chose it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.LinkedList;
import java.util.List;

public abstract class GenericSCD extends GenericDatabaseWriter {

	public GenericSCD() {
		super();
	}

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType jobComponent, MIRDiModel model) {
        // Must be set first: the connection data set is named after its table, and the store
        // connection is read from it further down.
        _connectionProperties = getConnectionProperties(this);

        MIRWriterTransformation mirWriterTransformation = (MIRWriterTransformation) mirTransformation;

        MIRTransformationDataSet mirDataSet = null;
        MIRConnectionDataSet connectionDataSet = null;

        // getInputColumns reads the FLOW columns, so it runs only when that metadata exists.
        // Otherwise both data sets stay null, a warning is logged, and only the store connection,
        // package and reject set are produced.
        if (jobComponent.getOutputMetadataType("FLOW") != null) {
            // Get a sub set of columns of incoming metadata
            List<IColumn> oleDbOutputColumns = getInputColumns(jobComponent);

            mirDataSet = (MIRTransformationDataSet) convertToDataSetStatic(model, true, oleDbOutputColumns, new MIRTransformationDataSet());

            if (mirDataSet != null) {
                mirDataSet.setName("FLOW");
                mirWriterTransformation.addInputTransformationDataSet(mirDataSet);

                IMetadata inputMetadata = jobComponent.getInputMetadata();
                if (inputMetadata != null) {
                    String sourceInputMetadataId = getDataSetId(jobComponent, inputMetadata);
                    mirDataSet.setComment(sourceInputMetadataId);
                }
            }

            // Built from the same column list as the input data set, so TalendHelper connects two
            // data sets with matching columns.
            connectionDataSet = (MIRConnectionDataSet) convertToDataSetStatic(model, true, oleDbOutputColumns, new MIRConnectionDataSet());
            if (connectionDataSet != null) {
                mirWriterTransformation.addConnectionDataSet(connectionDataSet);
                connectionDataSet.setName(_connectionProperties.getTableName());
            }
        } else {
            MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(jobComponent.getLabel() + " (" + jobComponent.getId() + ")");
        }

        //Setting work connection
        final MIRStoreConnection mirStoreConnection = _connectionProperties.getStoreConnection(model);
        mirWriterTransformation.setConnectionName(mirStoreConnection.getName());

        //Processing dataPack
        MIRConnectionPackage mirConnectionPackage = new MIRConnectionPackage();
        // The package is always attached to the store connection. It is linked to the connection
        // data set only when both data sets exist.
        mirStoreConnection.addConnectionPackageUniqueName(mirConnectionPackage);

        // Reject support
        INodeType targetNode = jobComponent.getTargetNode("REJECT", -1);
        // The REJECT data set is built only when a REJECT target node exists and is enabled, and
        // it is attached as an error data set.
        if (targetNode != null && targetNode.isEnabled()) {
            IMetadata outputMetadataType = jobComponent.getOutputMetadataType("REJECT");

            MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), outputMetadataType, jobComponent);

            if (rejectDataSet != null) {
                mirWriterTransformation.addErrorTransformationDataSet(rejectDataSet);
            }
        }

        // The downstream map gets only a destination, the FLOW data set. The feature maps later
        // added to it carry a destination and an operation but no source feature.
        if (mirDataSet != null && connectionDataSet != null) {
        	MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(mirDataSet, connectionDataSet);

            connectionDataSet.addConnectionDataPackage(mirConnectionPackage);

            mirWriterTransformation.addClassifierMap(classifierMap);

            //Downstream lineage
            MIRClassifierMap mirClassifierMap = new MIRClassifierMap();
            model.addClassifierMap(mirClassifierMap);
            mirClassifierMap.addDestinationClassifier(mirDataSet);

            setColumnsDescription(jobComponent, mirDataSet, mirClassifierMap);
        }
    }

    /**
     * Keeps the FLOW columns whose names any listed parameter mentions, in FLOW order. For
     * example, L0_FIELDS ["a"], SOURCE_KEYS ["id"] and FLOW columns [id, a, b] give [id, a]. A
     * name listed twice still yields one column, and names absent from FLOW are dropped.
     */
    private List<IColumn> getInputColumns(INodeType node) {

        List<IColumn> inputColumns = new LinkedList<IColumn>();

        List<String> columns = new LinkedList<String>();
        columns.addAll(getColumnNames(node, "L0_FIELDS"));
        columns.addAll(getColumnNames(node, "L1_FIELDS"));
        columns.addAll(getColumnNames(node, "L2_FIELDS"));
        columns.addAll(getColumnNames(node, "L3_FIELDS"));
        columns.addAll(getColumnNames(node, "SOURCE_KEYS"));
        // Single-valued parameters add a name only when the parameter exists and its value is
        // non-empty.
        if (node.isParameterExists("SURROGATE_KEY")) {
            INodeParameter parameter = node.getParameter("SURROGATE_KEY");
            String columnName = parameter.getValue();
            if (!BridgeUtils.isNullOrEmpty(columnName)) {
                columns.add(columnName);
            }
        }

        if (node.isParameterExists("L2_STARTDATE_FIELD")) {
            INodeParameter parameter = node.getParameter("L2_STARTDATE_FIELD");
            String columnName = parameter.getValue();
            if (!BridgeUtils.isNullOrEmpty(columnName)) {
                columns.add(columnName);
            }
        }

        if (node.isParameterExists("L2_ENDDATE_FIELD")) {
            INodeParameter parameter = node.getParameter("L2_ENDDATE_FIELD");
            String columnName = parameter.getValue();
            if (!BridgeUtils.isNullOrEmpty(columnName)) {
                columns.add(columnName);
            }
        }

        // Active and version columns count only when their USE_ flag is true. The flag parameter
        // is read without an existence check, so it must be present on the node.
        if (node.getParameter("USE_L2_ACTIVE").asBool() && node.isParameterExists("L2_ACTIVE_FIELD")) {
            INodeParameter parameter = node.getParameter("L2_ACTIVE_FIELD");
            String columnName = parameter.getValue();
            if (!BridgeUtils.isNullOrEmpty(columnName)) {
                columns.add(columnName);
            }
        }

        if (node.getParameter("USE_L2_VERSION").asBool() && node.isParameterExists("L2_VERSION_FIELD")) {
            INodeParameter parameter = node.getParameter("L2_VERSION_FIELD");
            String columnName = parameter.getValue();
            if (!BridgeUtils.isNullOrEmpty(columnName)) {
                columns.add(columnName);
            }
        }

        for (IColumn column : node.getOutputMetadataType("FLOW").getColumns()) {
            if (columns.contains(column.getName())) {
                inputColumns.add(column);
            }
        }

        return inputColumns;
    }

    /**
     * Returns the values of the parameter's "elementValue" sub-elements in order, or an empty list
     * when the parameter is absent.
     */
    private List<String> getColumnNames(INodeType oleDbType, String parameterName) {
        List<String> result = new LinkedList<String>();
        if (!oleDbType.isParameterExists(parameterName)) {
            return result;
        }

        List<INodeParameter> columnParameters = oleDbType.getParameter(parameterName).getSubElementsByTagName("elementValue");
        for (INodeParameter parameter : columnParameters) {
            result.add(parameter.getValue());
        }

        return result;
    }

    /**
     * Calls run in a fixed order, and a column named by several parameters keeps the description
     * set last. For example, a column in both L1_FIELDS and SOURCE_KEYS ends up described as
     * "SOURCE_KEYS".
     */
    private void setColumnsDescription(INodeType oleOutputDbNode, MIRTransformationDataSet mirDataSet, MIRClassifierMap mirClassifierMap) {

        setColumnsDescription(oleOutputDbNode, mirDataSet, "L0_FIELDS");
        setColumnsDescription(oleOutputDbNode, mirDataSet, "L1_FIELDS");
        setColumnsDescription(oleOutputDbNode, mirDataSet, "L2_FIELDS");
        setColumnsDescriptionL3(oleOutputDbNode, mirDataSet, mirClassifierMap);
        setColumnsDescription(oleOutputDbNode, mirDataSet, "SOURCE_KEYS");
        setColumnDescription(oleOutputDbNode, mirDataSet, "SURROGATE_KEY");
        setColumnDescription(oleOutputDbNode, mirDataSet, "L2_STARTDATE_FIELD");
        // Map the start date input field onto the start date column
        processStartDateField(oleOutputDbNode, mirDataSet, mirClassifierMap);

        setColumnDescription(oleOutputDbNode, mirDataSet, "L2_ENDDATE_FIELD");
        setColumnDescription(oleOutputDbNode, mirDataSet, "L2_ACTIVE_FIELD");
        setColumnDescription(oleOutputDbNode, mirDataSet, "L2_VERSION_FIELD");
    }

    /**
     * This method should process lineage L2_STARTDATE value with value INPUT_FIELD.
     * @param oleOutputDbNode
     * @param mirDataSet
     * @param mirClassifierMap
     */
    private void processStartDateField(INodeType oleOutputDbNode, MIRTransformationDataSet mirDataSet, MIRClassifierMap mirClassifierMap) {
        // Maps a column only when L2_STARTDATE_VALUE is exactly "INPUT_FIELD", both
        // L2_STARTDATE_INPUT_FIELD and L2_STARTDATE_FIELD exist, and the latter names a column in
        // the data set. The new map's destination is that column and its operation is the input
        // field's name.
        if (!oleOutputDbNode.isParameterExists("L2_STARTDATE_VALUE")) {
            return;
        }

        String startDate = oleOutputDbNode.getParameter("L2_STARTDATE_VALUE").getValue();
        if (!startDate.equals("INPUT_FIELD")) {
            return;
        }

        if (!oleOutputDbNode.isParameterExists("L2_STARTDATE_INPUT_FIELD")) {
            return;
        }

        String inputField = oleOutputDbNode.getParameter("L2_STARTDATE_INPUT_FIELD").getValue();

        if (!oleOutputDbNode.isParameterExists("L2_STARTDATE_FIELD")) {
            return;
        }

        MIRFeature mirFeature = mirDataSet.getFeature(oleOutputDbNode.getParameter("L2_STARTDATE_FIELD").getValue());
        if (mirFeature == null) {
            return;
        }

        MIRFeatureMap mirFeatureMap = new MIRFeatureMap();
        mirClassifierMap.addFeatureMap(mirFeatureMap);
        mirFeatureMap.addDestinationFeature(mirFeature);
        mirFeatureMap.setOperation(inputField);
    }

    /**
     * Describes every column in a list parameter with the parameter's name. Nothing happens when
     * the data set or the parameter is missing.
     */
    private void setColumnsDescription(INodeType oleOutputDbNode, MIRTransformationDataSet mirDataSet, String parameterName) {
        if (mirDataSet == null) {
            return;
        }
        if (!oleOutputDbNode.isParameterExists(parameterName)) {
            return;
        }

        List<INodeParameter> columns = oleOutputDbNode.getParameter(parameterName).getSubElementsByTagName("elementValue");
        for (INodeParameter column : columns) {
            setColumnDescription(mirDataSet, column.getValue(), parameterName);
        }
    }

    /**
     * L3_FIELDS holds source/target pairs. Both columns of a pair are described, and a target
     * found in the data set gets a feature map whose operation is the source column's name.
     */
    private void setColumnsDescriptionL3(INodeType oleOutputDbNode, MIRTransformationDataSet mirDataSet, MIRClassifierMap mirClassifierMap) {
        String parameterName = "L3_FIELDS";
        if (mirDataSet == null) {
            return;
        }

        if (!oleOutputDbNode.isParameterExists(parameterName)) {
            return;
        }

        // Elements come in pairs: source column followed by target column
        List<INodeParameter> columns = oleOutputDbNode.getParameter(parameterName).getSubElementsByTagName("elementValue");
        // Steps by two, so the list needs an even length; with an odd one, columns.get(i+1) throws
        // IndexOutOfBoundsException on the last element.
        for (int i = 0; i < columns.size(); i+=2) {
            INodeParameter sourceColumn = columns.get(i);
            INodeParameter targetColumn = columns.get(i+1);

            String sourceValue = sourceColumn.getValue();
            String sourceValueRef = sourceColumn.getAttribute("elementRef");

            String targetValue = targetColumn.getValue();
            String targetValueRef = targetColumn.getAttribute("elementRef");

            // Both descriptions quote the source value. Take source "s" with elementRef "Rs" and
            // target "t" with elementRef "Rt": s becomes "Rs of s, L3_FIELDS" and t becomes "Rt of
            // s, L3_FIELDS".
            setColumnDescription(mirDataSet, sourceValue, sourceValueRef + " of " + sourceValue + ", " + parameterName);
            setColumnDescription(mirDataSet, targetValue, targetValueRef + " of " + sourceValue + ", " + parameterName);

            MIRFeature mirFeature = mirDataSet.getFeature(targetValue);
            if (mirFeature != null) {
                MIRFeatureMap mirFeatureMap = new MIRFeatureMap();
                mirClassifierMap.addFeatureMap(mirFeatureMap);
                mirFeatureMap.addDestinationFeature(mirFeature);
                mirFeatureMap.setOperation(sourceValue);
            }
        }
    }


    /**
     * The parameter's value names one column, which is described with the parameter's name; an
     * absent parameter is skipped.
     */
    private void setColumnDescription(INodeType oleOutputDbNode, MIRTransformationDataSet mirDataSet, String parameterName) {
        if (oleOutputDbNode.isParameterExists(parameterName)) {
            String columnName = oleOutputDbNode.getParameter(parameterName).getValue();
            setColumnDescription(mirDataSet, columnName, parameterName);
        }
    }

    /**
     * Null or empty names and names not found in the data set are ignored. mirDataSet itself is
     * not checked; every caller reaches this only after a non-null check.
     */
    private void setColumnDescription(MIRTransformationDataSet mirDataSet, String columnName, String description) {
        if (BridgeUtils.isNullOrEmpty(columnName)) {
            return;
        }
        MIRFeature mirFeature = mirDataSet.getFeature(columnName);
        if (mirFeature != null) {
            mirFeature.setDescription(description);
        }
    }

}
