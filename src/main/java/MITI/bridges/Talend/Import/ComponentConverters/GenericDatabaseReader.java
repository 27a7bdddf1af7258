/*
 * Builds a reader transformation for a database input. The FLOW schema becomes its output data
 * set, and the subclass's connection properties give the source store connection. One classifier
 * map feeds the output. A non-empty QUERY becomes the map's operation and marks the query as
 * user-defined. Otherwise the same schema is also converted into a connection data set of the
 * store, which becomes the map's source and is linked to the output.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Converts a database input component into a reader transformation fed from a source store
 * connection: the component's QUERY is the operation of its classifier map, else the table of
 * the connection is read column by column.
 */
public abstract class GenericDatabaseReader extends AbstractComponentConverter {
	/**
	 * The subclass picks the connection kind. It gets this converter, whose node and project are
	 * already set by Convert.
	 */
	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter);

	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model) {
		AbstractConnectionProperties connectionProperties = getConnectionProperties(this);
		MIRReaderTransformation reader = (MIRReaderTransformation) mirTransformation;
		IMetadata metadata = node.getOutputMetadataType("FLOW");
		// Physical is true, so the columns carry the database column names as physical names.
		MIRTransformationDataSet tds = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), metadata, node);
		// Without a FLOW schema, the reader is left with no output, no connection and no map.
		if (tds == null) {
			return;
		}
		reader.addOutputTransformationDataSet(tds);
		MIRStoreConnection storeConnection = connectionProperties.getStoreConnection(model);
		// Several readers can share one store connection, so it is added to the model's sources
		// only once.
		if (!model.containsSourceStoreConnection(storeConnection)) {
			model.addSourceStoreConnection(storeConnection);
		}
		reader.setConnectionName(storeConnection.getName());
		MIRClassifierMap cm = new MIRClassifierMap();
		reader.addClassifierMap(cm);
		cm.addDestinationClassifier(tds);
		// The existence check comes first. On JSON nodes it also requires a non-null value.
		String query = node.isParameterExists("QUERY") ? node.getParameter("QUERY").getValue() : null;
		if (query != null && !query.isEmpty()) {
			reader.setUserDefinedQuery(true);
			cm.setOperation(query);
			// Returning here means a query reader gets no connection data set. Its lineage rests
			// on the operation text alone.
			return;
		}
		// The same schema is converted a second time as a connection data set and handed to the
		// connection properties together with the store connection.
		MIRConnectionDataSet cds = connectionProperties.addDataSet(storeConnection,
				(MIRConnectionDataSet) convertToDataSet(model, true, new MIRConnectionDataSet(), metadata, node));
		reader.addConnectionDataSet(cds);
		cm.addSourceClassifier(cds);
		TalendHelper.connectDataset(cds, tds, cm);
	}
}
