/*
 * Converts a mapper node into an MIRSqlQuery. Output and input metadata become query tables tied
 * together by classifier maps, and variable tables become variable datasets. Filter expressions
 * become query filters, lookup inputs become a chain of joins, and each output column's expression
 * becomes a feature map. internalConvert fixes the order of these steps, because each step wires
 * itself to datasets and maps made by the earlier ones. The select table and the query being built
 * are instance state, cleared in createMirTransformation before each node.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ElementParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.MapperDataWrapper;
import MITI.bridges.Talend.Common.Wrappers.MapperTableEntryWrapper;
import MITI.bridges.Talend.Common.Wrappers.OutputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.VarTableImplWrapper;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * The two fields carry per-node state from createMirTransformation through the end of
 * internalConvert, so one instance converts one node at a time.
 */
public class tMap extends AbstractComponentConverter {

	/**
	 * Extra output table created on demand for input filters and joins; it stays null until
	 * getSelectTable is first called for the current node.
	 */
	private MIRQueryTable _selectTable;
	/**
	 * Query under construction. internalConvert sets it before any step runs, and getSelectTable
	 * reads it, so getSelectTable works only inside internalConvert.
	 */
	private MIRSqlQuery _transformation;
	
	/**
	 * The first call creates the table, adds it as an output and gives it its own classifier map
	 * whose sources are the input datasets present at that moment; later calls return the same
	 * table. Inputs added after that first call are not linked, so it is only called after
	 * processInputDataset.
	 */
	private MIRQueryTable getSelectTable() {
		if (_selectTable == null) {
			_selectTable = new MIRQueryTable();
			_selectTable.setName("Select");
			_transformation.addOutputTransformationDataSet(_selectTable);
			
			MIRClassifierMap selectMap = new MIRClassifierMap();
			selectMap.setName(_selectTable.getName());
			selectMap.addDestinationClassifier(_selectTable);
			_transformation.addClassifierMap(selectMap);
			Iterator<MIRTransformationDataSet> inputIter = _transformation.getInputTransformationDataSetIterator();
			while(inputIter.hasNext()) {
				MIRTransformationDataSet inputDS = inputIter.next();
				selectMap.addSourceClassifier(inputDS);
			}
		}
		return _selectTable;
	}
	
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		// Drops the select table and query left by a previous node, so getSelectTable builds a
		// fresh table for this one.
		_selectTable = null;
		_transformation = null;
		return new MIRSqlQuery();
	}
	
	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel containingDIModel) {

		MIRSqlQuery sqlQuery = (MIRSqlQuery) mirTransformation;
		// Stored in the field so getSelectTable can reach the query from processExpressions and
		// processJoins.
		_transformation = sqlQuery;
		// Outputs come before inputs because processInputDataset adds each input as a source of
		// every classifier map already on the query, which at that point are the output maps.
		processOutputDataset(node, sqlQuery, containingDIModel);
		processInputDataset(node, sqlQuery, containingDIModel);
		// Variables need both inputs and outputs in place: each variable dataset takes all inputs
		// as sources and becomes a source of each output's map.
		processVariables(node, sqlQuery, containingDIModel);
		processExpressions(node, sqlQuery, containingDIModel);
		processJoins(node, sqlQuery, containingDIModel);
		
		// Column expressions run last, once every output dataset and its classifier map exist,
		// since connectEverything attaches feature maps to those maps.
		connectEverything(node, sqlQuery);
	}
	
	//======================================================================================	
	private void processOutputDataset(INodeType node, MIRSqlQuery transformation, MIRDiModel model)
	{		
		// Output
		@SuppressWarnings("unchecked")
		List<IMetadata> outputMetadataList = node.getOutputMetadataList("FLOW");		
		// Builds one query table and one classifier map per FLOW output. The map gets only its
		// destination here; sources are added by later steps.
		for(int i=0; i < outputMetadataList.size(); i++) {
			MIRQueryTable queryTableImpl = new MIRQueryTable();
			queryTableImpl = (MIRQueryTable)convertToDataSet(model, false, queryTableImpl, outputMetadataList.get(i), node);			
			transformation.addOutputTransformationDataSetUniqueName(queryTableImpl);
			
			// Create Classifier map
			MIRClassifierMap map = new MIRClassifierMap();
			// If conversion returned null, the map is still added to the query, but without a name
			// or destination.
			if (queryTableImpl != null) {
				map.setName(queryTableImpl.getName());
				map.addDestinationClassifier(queryTableImpl);
			}
			transformation.addClassifierMap(map);
		}							
	}

	private void processInputDataset(INodeType node, MIRSqlQuery transformation, MIRDiModel model)
	{
		// Input
		@SuppressWarnings("unchecked")
		List<IMetadata> inputMetadataList = node.getInputMetadataList();
		// Each input becomes a query table that is a source of every classifier map on the query
		// at this time.
		for(int i=0; i < inputMetadataList.size(); i++) {
			IMetadata nodeMetadata = inputMetadataList.get(i);
			MIRQueryTable mirDataset = new MIRQueryTable();
			mirDataset = (MIRQueryTable)convertToDataSet(model, false, mirDataset, nodeMetadata, node);
			
			// Name the input dataset after its incoming connection
			ConnectionTypeWrapper connection = node.getProcess().getConnection(null, nodeMetadata.getOwnerNode().getId(), node.getId(), -1);
			if (mirDataset != null) {
				if (connection != null) {
					mirDataset.setName(connection.getLabel());
					mirDataset.setPhysicalName(connection.getLabel());
				}
				transformation.addInputTransformationDataSetUniqueName(mirDataset);
				
				// The double cast lets the untyped set of classifier maps be iterated with the
				// element type.
				Iterator<MIRClassifierMap> iter = ((SortedSet<MIRClassifierMap>) (SortedSet) transformation.getClassifierMaps()).iterator();
				while (iter.hasNext()) {
					MIRClassifierMap map = iter.next();
					map.addSourceClassifier(mirDataset);
				}
			}
		}
	}

	//======================================================================================	
	private void processVariables(INodeType node, MIRSqlQuery transformation, MIRDiModel model)
	{
		// Null when the node has no mapper nodeData, in which case no variables are created.
		MapperDataWrapper mapperData = getMapperData(node);
		if (mapperData == null) {
			return;
		}
		
		List<VarTableImplWrapper> varTables = mapperData.getVarTables();
		for (VarTableImplWrapper varTableWrapper : varTables) {
			List<MapperTableEntryWrapper> columns = varTableWrapper.getColumn();
			// Variable tables without columns produce no dataset or map.
			if (columns.size() > 0) {
				MIRTransformationDataSet varDS = new MIRTransformationDataSet();
				varDS.setName(varTableWrapper.getName());
				transformation.addVariableTransformationDataSet(varDS);
				
				MIRClassifierMap varMap = new MIRClassifierMap();
				varMap.setName(varDS.getName());
				varMap.addDestinationClassifier(varDS);
				// The variable dataset is both the destination and a source of its own map.
				varMap.addSourceClassifier(varDS);
				transformation.addClassifierMap(varMap);
				
				// Every output dataset's own classifier map, the one made in processOutputDataset,
				// gains the variable dataset as a source.
				Iterator<MIRTransformationDataSet> outputIter = transformation.getOutputTransformationDataSetIterator();
				while(outputIter.hasNext()) {
					MIRTransformationDataSet outputDS = outputIter.next();

					MIRClassifierMap classifierMap = outputDS.getDestinationOfClassifierMap();
					
					classifierMap.addSourceClassifier(varDS);
				}
				Iterator<MIRClassifier> inputIter = transformation.getInputTransformationDataSetIterator();
				while(inputIter.hasNext()) {
					MIRClassifier inputDS = inputIter.next();
					varMap.addSourceClassifier(inputDS);
				}
				
				// Each column becomes a typed attribute of the variable dataset plus a feature map
				// whose operation is the column's expression, unchanged.
				for (MapperTableEntryWrapper entryWrapper : columns) {
					MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, entryWrapper.getType(), 0, 0, "");
					MIRTransformationDataAttribute feature = new MIRTransformationDataAttribute();
					feature.setName(entryWrapper.getName());
					feature.addType(type);
					varDS.addFeatureUniqueName(feature);
					
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.setName(entryWrapper.getName());
					featureMap.setOperation(entryWrapper.getExpression());
					featureMap.addDestinationFeature(feature);
					varMap.addFeatureMap(featureMap);
				}
			}
		}
	}
	
	/**
	 * Turns input-table filters into filters on one shared table, and output-table filters into
	 * filters on the output of the same name. With two or more outputs the shared table is the
	 * select table; with one output it is that output. Example: inputs A and B both with filters
	 * and a single output O give filters "A Filter" and "B Filter" on O.
	 */
	private void processExpressions(INodeType node, MIRSqlQuery transformation, MIRDiModel model) {
		MapperDataWrapper mapperData = getMapperData(node);
		if (mapperData == null) {
			return;
		}
		
		MIRQueryTable selectTable = null;
		Set<InputTableWrapper> inputTables = mapperData.getInputTables();
		for (InputTableWrapper inputTableWrapper : inputTables) {
			String expression = inputTableWrapper.getExpressionFilter();
			// Casts are removed before the emptiness test, so only the cleaned expression is
			// checked and stored.
			expression = ContextProcessor.removeTypeCasting(expression);
			if (expression != null && !expression.isEmpty()) {
				// The target is chosen once, on the first non-empty filter, and reused for the
				// rest.
				if (selectTable == null) {
					// The count here is the number of FLOW outputs, unless getSelectTable already
					// added the select table.
					if (transformation.getOutputTransformationDataSetCount() >= 2) {
						selectTable = getSelectTable();
					} else {
						// Only one output dataset and no select table
						selectTable = (MIRQueryTable)transformation.getOutputTransformationDataSets().first();
					}
				}
				createFilter(selectTable, expression, inputTableWrapper.getName() + " Filter");
			}
		}
		
		// createFilter skips null or empty expressions and output names with no matching dataset.
		List<OutputTableWrapper> outputTables = mapperData.getOutputTables();
		for (OutputTableWrapper outputTableWrapper : outputTables) {
			String expression = outputTableWrapper.getExpressionFilter();
			expression = ContextProcessor.removeTypeCasting(expression);
			MIRQueryTable queryTable = (MIRQueryTable) transformation.getOutputTransformationDataSet(outputTableWrapper.getName());
			createFilter(queryTable, expression, outputTableWrapper.getName() + " Filter");
		}
	}

	/**
	 * Returns the first mapper input table whose name matches, ignoring case, the label of a
	 * connection with line style 0 from the node's connection list. Returns null when there is no
	 * such table or no mapper data.
	 */
	private InputTableWrapper getMainInputTable(INodeType node) {
		MapperDataWrapper mapperData = getMapperData(node);
		if (mapperData == null) {
			return null;
		}
		
		Set<InputTableWrapper> inputTables = mapperData.getInputTables();
		List<ConnectionTypeWrapper> allConnections = node.getProcess().getConnections(null, null, node.getId());
		
		for (InputTableWrapper inputTableWrapper : inputTables) {
			String inputSchemaName = inputTableWrapper.getName();
			
			for (ConnectionTypeWrapper connection : allConnections) {
				String connectionSchemaName = connection.getLabel();
				
				if (connectionSchemaName.equalsIgnoreCase(inputSchemaName)) {
					// line style 0 marks the main input connection
					int lineStyle = connection.getLineStyle();
					if (lineStyle == 0) {
						return inputTableWrapper;
					}
				}
			}
		}
		return null;

	}
	
	/**
	 * Builds a left-deep chain of joins. The first lookup is joined to the main input table, and
	 * each later lookup takes the previous join as its left side. Every join becomes a feature of
	 * the select table, and its feature map carries the join condition. It returns early if there
	 * is no main input table, that table is not an input dataset, or there is no mapper data.
	 */
	private void processJoins(INodeType node, MIRSqlQuery sqlQuery, MIRDiModel model) {
		
		InputTableWrapper mainInputTable = getMainInputTable(node);
		if (mainInputTable == null) {
			return;
		}
		
		String mainInputSchemeName = mainInputTable.getName();
		MIRQueryTable mainQueryTable = (MIRQueryTable)sqlQuery.getInputTransformationDataSet(mainInputSchemeName);
		// The main table is found by name, so its input dataset must carry the connection label
		// given in processInputDataset.
		if (mainQueryTable == null) {
			return;
		}
		
		MapperDataWrapper mapperData = getMapperData(node);
		if (mapperData == null) {
			return;
		}
		List<ConnectionTypeWrapper> allConnections = node.getProcess().getConnections(null, null, node.getId());
		Set<InputTableWrapper> inputTables = mapperData.getInputTables();
		
		MIRQueryJoin queryJoin = null;
		// Joins are numbered from 1, counting only lookups that yield a condition.
		int joinIndex = 1;
		
		for (InputTableWrapper inputTableWrapper : inputTables) {
			String inputSchemaName = inputTableWrapper.getName();
			
			// Detect if the table is joined (line style 8 marks a lookup connection)
			boolean isJoinRequired = false;
			// Each label match overwrites the flag, so the last matching connection's line style
			// decides.
			for (ConnectionTypeWrapper connectionTypeWrapper : allConnections) {
				String connectionSchemaName = connectionTypeWrapper.getLabel();
				
				if (connectionSchemaName.equalsIgnoreCase(inputSchemaName)) {
					isJoinRequired = connectionTypeWrapper.getLineStyle() == 8;
				}
			}

			if (isJoinRequired) {
				String joinCondition = "";
				// Start handling the joins for this iteration
				List<MapperTableEntryWrapper> columns = inputTableWrapper.getColumn();
				for (MapperTableEntryWrapper entry : columns) {
					String expressionName = entry.getName();
					String expressionValue = entry.getExpression();
					
					// Columns without an expression are left out of the join key.
					if (expressionValue == null || expressionValue.trim().isEmpty()) {
						continue;
					}
					// Example: lookup "cust" with column "id" whose expression is "row1.cid;"
					// gives "row1.cid==cust.id". A second column "code" with expression
					// "row1.code" appends " && row1.code==cust.code".
					String finalExpressionValue = expressionValue.trim();
					if (finalExpressionValue.endsWith(";")) {
						finalExpressionValue = finalExpressionValue.substring(0, finalExpressionValue.length()-1);
					}
					
					String mergeOperation = finalExpressionValue + "==" + inputSchemaName + "." + expressionName;
					if (joinCondition.isEmpty()) {
						joinCondition = mergeOperation;
					} else {
						joinCondition += " && " + mergeOperation;
					}
				}

				// A lookup with no keyed columns makes no join and leaves both joinIndex and the
				// chain unchanged.
				if (!joinCondition.isEmpty()) {
					MIRQueryJoin newCurrJoin = new MIRQueryJoin();
					newCurrJoin.setName("Join "+joinIndex++);
					if (inputTableWrapper.isInnerJoin()) {
						newCurrJoin.setJoinType((byte) 0);
					} else {
						newCurrJoin.setJoinType((byte) 2);
					}
					
					MIRQueryTable rightMirDataset = (MIRQueryTable)sqlQuery.getInputTransformationDataSet(inputSchemaName);
					newCurrJoin.addRightQueryTable(rightMirDataset);
					
					// Only the first join uses the main table as its left side; each later one
					// nests the previous join.
					if (queryJoin == null) {
						newCurrJoin.addLeftQueryTable(mainQueryTable);	
					} else {
						newCurrJoin.addLeftQueryJoin(queryJoin);
					}

					queryJoin = newCurrJoin;
					
					// Create join feature
					MIRQueryTable selectTable = getSelectTable();
					MIRClassifierMap selectTableMap = selectTable.getDestinationOfClassifierMap();
					
					// The join object itself is added as the feature, and its feature map stores
					// the condition as the operation.
					selectTable.addFeatureUniqueName(newCurrJoin);
					MIRFeatureMap joinFeatureMap = new MIRFeatureMap();
					selectTableMap.addFeatureMap(joinFeatureMap);
					joinFeatureMap.addDestinationFeature(newCurrJoin);
					joinFeatureMap.setOperation(joinCondition);
				}
			}
		}
	}

	/**
	 * Adds a named filter feature to the table and attaches a feature map with the expression to
	 * the table's destination classifier map. A null or empty expression does nothing. A null
	 * table or missing map is only logged; with a missing map the filter is still added to the
	 * table but its feature map is attached nowhere.
	 */
	private void createFilter(MIRQueryTable queryTable, String expression, String name) {
		if (expression != null && !expression.isEmpty()) {
			if (queryTable != null) {
				MIRQueryFilter filter = new MIRQueryFilter();
				filter.setName(name);
				
				MIRFeatureMap featureMap = new MIRFeatureMap();
				featureMap.addDestinationFeature(filter);
				featureMap.setOperation(expression);

				queryTable.addFeature(filter);
				MIRClassifierMap selectTableMap = queryTable.getDestinationOfClassifierMap(); 
				if (selectTableMap != null) {
					selectTableMap.addFeatureMap(featureMap);
				} else {
					MBI_TALEND.DBG.log(new Object[]{"createOutputFilter: Classifier map for output table '" + queryTable.getName() + "' is not set"});
				}			
			} else {
				MBI_TALEND.DBG.log(new Object[]{"createOutputFilter: Classifier map for output table is not set"});
			}
		}
	}

	/**
	 * Returns a wrapper around the first nodeData element whose xsi:type contains "MapperData", or
	 * null. Each caller fetches it again, so every call builds a new wrapper.
	 */
	public MapperDataWrapper getMapperData(INodeType nodeType) {
		List<INodeParameter> nodeDataNodes = nodeType.getElementsByTag("nodeData");
		for (INodeParameter nodeData : nodeDataNodes) {
			String xsiType = nodeData.getAttribute("xsi:type");
			if (xsiType != null) {
				if (xsiType.contains("MapperData")) {
					return new MapperDataWrapper((ElementParameterTypeWrapper)nodeData);
				}
			}
		}
		return null;
	}

	/**
	 * For each mapper output table that has an output dataset of the same name, each column with a
	 * matching attribute gets a feature map. The map's operation is the column's cast-stripped
	 * expression, and it is attached to the dataset's own classifier map. Columns without a
	 * matching attribute are skipped.
	 */
	private void connectEverything(INodeType node, MIRSqlQuery transformation) {
		MapperDataWrapper mapperData = getMapperData(node);
		if (mapperData == null) {
			return;
		}
		
		// Connect all output datasets details with the source level
		List<OutputTableWrapper> outputTables = mapperData.getOutputTables();
		for (OutputTableWrapper outputWrapper : outputTables) {
			
			MIRTransformationDataSet tds = (MIRTransformationDataSet) transformation.getOutputTransformationDataSet(outputWrapper.getName());
			if (tds == null) {
				continue;
			}
			List<MapperTableEntryWrapper> columns = outputWrapper.getColumn();
			for (MapperTableEntryWrapper entryWrapper : columns) {
				MIRTransformationDataAttribute feature = (MIRTransformationDataAttribute)tds.getFeature(entryWrapper.getName());
				if (feature != null) {
					MIRFeatureMap featureMap = new MIRFeatureMap(); 
					featureMap.setName(feature.getName());
					String expression = ContextProcessor.removeTypeCasting(entryWrapper.getExpression());
					featureMap.setOperation(expression);
					featureMap.addDestinationFeature(feature);
					
					MIRClassifierMap destinationOfClassifierMap = tds.getDestinationOfClassifierMap();
					destinationOfClassifierMap.addFeatureMap(featureMap);
				}
			}
		}
	}
}
