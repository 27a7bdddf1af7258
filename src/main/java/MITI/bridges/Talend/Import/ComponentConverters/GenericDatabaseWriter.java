/*
 * Turns a node into a writer transformation that loads its input rows into a database table.
 * internalConvert first gets connection properties from the subclass hook and keeps them in
 * _connectionProperties for the rest of the call. It then builds the input data set, records the
 * schema, registers the destination store connection, adds an error data set for an enabled REJECT
 * link, and ties input to table through a classifier map. The generic table data set is skipped
 * when the subclass's createConnectionDataSet reports it made one. Last, the bulk-load file name
 * and the lineage option are applied to every connection data set of the writer.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;
import java.util.SortedSet;

public abstract class GenericDatabaseWriter extends AbstractComponentConverter
{
	/**
	 * Reassigned at the start of each internalConvert; createConnectionDataSet overrides run after
	 * that assignment, so they can read it.
	 */
	protected AbstractConnectionProperties _connectionProperties = null;
	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter);

    public GenericDatabaseWriter(final String codePath)
    {
        super(codePath);
    }
    public GenericDatabaseWriter()
    {
    }

    @Override
    protected MIRTransformation createMirTransformation(INodeType node)
    {
        return new MIRWriterTransformation();
    }
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model)
    {
    	// Must come first: schema, store connection, table name and lineage option below are all
    	// read from these properties.
    	_connectionProperties =  getConnectionProperties(this);
        final MIRWriterTransformation mirWriter = (MIRWriterTransformation)mirTransformation;
        MIRTransformationDataSet inputDataset = null;
        // Input
        IMetadata inputMetadata = node.getInputMetadata();
        // Nodes without input metadata fall back to their FLOW output metadata.
        if (inputMetadata == null) {
        	inputMetadata = node.getOutputMetadataType("FLOW");
        }
        if(inputMetadata != null)
        {
            // Construct the source transformation data set
        	inputDataset = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata, node);
            mirWriter.addInputTransformationDataSet(inputDataset);
        }
        else
        {
            // With no input data set, the source classifier and per-feature links below are
            // skipped, but the store connection and table data set are still built.
            MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(new Object[]{node.getLabel() + " (" + node.getId() + ")"});
        }
        // schema property
        String schema = _connectionProperties.getSchema();
        // Stored as a user property "Schema" of type SQL_VARCHAR only when non-empty; the same
        // test later decides whether the operation name is schema-qualified.
        if(schema != null && !schema.isEmpty())
        {
	        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, mirTransformation.getElementType(), "Schema",
	                (byte) 0, "USER", "", "SQL_VARCHAR", true), schema, mirTransformation);
        }

        MIRStoreConnection storeConnection = _connectionProperties.getStoreConnection(model);
        // The check keeps a store connection shared by several writers from being added to the
        // model twice.
        if (!model.containsDestinationStoreConnection(storeConnection)) {
        	model.addDestinationStoreConnection(storeConnection);
        }
        String connectionName = storeConnection.getName();
        mirWriter.setConnectionName(connectionName);
        final INodeType rejectLink = node.getTargetNode("REJECT", -1);
        MIRTransformationDataSet rejectTds;
        // Reject output is modelled only when the REJECT target exists and is enabled; its data
        // set is built from the node's REJECT output metadata.
        if((rejectLink != null) && rejectLink.isEnabled())
        {
            inputMetadata = node.getOutputMetadataType("REJECT");
            rejectTds = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata, node);
            if(rejectTds != null)
                mirWriter.addErrorTransformationDataSet(rejectTds);
        }
        // classifier map
        final MIRClassifierMap cm = new MIRClassifierMap();
        mirWriter.addClassifierMap(cm);
        if(inputDataset != null)
        {
            cm.addSourceClassifier(inputDataset);
        }
        // An override returning true has attached its own connection data set, so the table data
        // set, feature links and operation name below are not created.
        boolean useDirectConnection = createConnectionDataSet(connectionName, model, mirWriter);
        if(useDirectConnection == false)
        {
		    MIRConnectionDataSet table = _connectionProperties.addDataSet(storeConnection, new MIRConnectionDataSet());
		    mirWriter.addConnectionDataSet(table);
		    cm.addDestinationClassifier(table);
		    // Link the input features to the target by position
		    if(inputDataset != null)
		    {
		    	List<MIRFeature>  features = inputDataset.getFeatureByPosition();
		        for(int i = 0; i < features.size(); i ++)
		        {
		            MIRFeature oneFeature = features.get(i);
		            // Each input feature is linked to the table by its physical name, which is
		            // read here before being cleared on the next line.
		            DesignTreeProcessor.linkWriterAttributes(oneFeature, MIRBridgeLib.getPhysicalName(oneFeature), cm);
		            oneFeature.setPhysicalName("");
		        }
		    }
		    mirWriter.setUserDefinedQuery(false);
		    String tableName = _connectionProperties.getTableName();
		    String name = tableName;
		    if(schema != null && !schema.isEmpty())
		    	name = schema + "+\".\"+" + tableName;
	        cm.setOperation(name);
        }

	    handleFileName(mirTransformation, node, model);
        
        int lineageOption = _connectionProperties.getLineageOption(); 
        // A lineage option of 0 leaves the connection data sets as they are; any other value is
        // set on each data set, including one created by an override, and on each of its features.
        if (lineageOption != 0) {
        	for (MIRConnectionDataSet cds : (SortedSet<MIRConnectionDataSet>) (SortedSet) mirWriter.getConnectionDataSets()) {
        		cds.setLineageOption(_connectionProperties.getLineageOption());
				for (MIRFeature feature : cds.getFeatures()) {
					feature.setLineageOption(_connectionProperties.getLineageOption());
				}
			}
        }
    }
    
    // Subclasses may create the connection data set; returns true if they did
    protected boolean createConnectionDataSet(String storeConnectionName, MIRDiModel model, MIRWriterTransformation mirWriter) {
    	return false;
    }

	/**
	 * Reads the parameter name from getBulkLoadFileFieldName and, only when the node has that
	 * parameter, stores its value as the "FILE" property in the "Bulk load" group.
	 */
	private void handleFileName(MIRTransformation mirTransformation,
			INodeType node, MIRDiModel model) {
		String fileField  = getBulkLoadFileFieldName();
        if (node.isParameterExists(fileField))
        {
            // store the bulk load file name as a property
            final String fileName = node.getParameter(fileField).getValue();
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, mirTransformation.getElementType(), "FILE",
                    (byte) 0, "Bulk load", "", "SQL_VARCHAR", true), fileName, mirTransformation);
        }
	}
	/**
	 * Overridable so subclasses can take the bulk-load file name from another node parameter.
	 */
	protected String getBulkLoadFileFieldName() {
		return "FILENAME";
	}

}
