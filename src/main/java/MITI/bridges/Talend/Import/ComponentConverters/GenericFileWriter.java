/*
 * Turns a file-output node into a writer transformation that writes its first input flow to a
 * file. internalConvert gets a FileConnection from the subclass and builds nothing when the node
 * has no input metadata. Otherwise it builds the input data set, the flat file descriptor and a
 * destination store connection named after the file path. It also builds a connection data set
 * from the same metadata and a classifier map whose feature maps pair input and file features of
 * the same name.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;

public abstract class GenericFileWriter extends AbstractComponentConverter
{
    @Override
    protected MIRTransformation createMirTransformation(INodeType node)
    {
        return new MIRWriterTransformation();
    }

	/**
	 * Callers cast the result to FileConnection.
	 */
	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node);

    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node);

	protected MIRConnectionDataSet postProcess(MIRConnectionDataSet dataSet) {
		return dataSet;
	};
	
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model)
    {
		FileConnection fileConnection = (FileConnection)getConnectionProperties(this, node);
        final MIRWriterTransformation mirWriter = (MIRWriterTransformation)mirTransformation;
        MIRTransformationDataSet tds;
        // When this is null the method ends without adding any data set, map or store connection.
        IMetadata metadata = getMetadata(node);
        if(metadata != null)
        {
            // Construct the source transformation data set
            tds = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), metadata, node);
        	// Only the data set itself gets the lineage option here; its features are changed
        	// below only when the option is 8192.
        	tds.setLineageOption(fileConnection.getLineageOption());
            mirWriter.addInputTransformationDataSet(tds);
            // flat file descriptor
            MIRFlatFileDescriptor ffd = collectFlatFileDescriptor(node);
            if(ffd != null)
                mirWriter.addFlatFileDescriptor(ffd);
            // Classification map
            final MIRClassifierMap cm = new MIRClassifierMap();
            cm.addSourceClassifier(tds);
            mirWriter.addClassifierMap(cm);
            
            MIRStoreConnection storeConnection = new MIRStoreConnection();
            String name = fileConnection.getPathInfo();
            cm.setOperation(name);
            storeConnection.setName(name);
            mirWriter.setConnectionName(name);
            model.addStoreConnectionUniqueName(storeConnection);
            model.addDestinationStoreConnection(storeConnection);

            mirWriter.setDescription(fileConnection.getNativeType());
            storeConnection.setStoreType(fileConnection.getStoreType());
            storeConnection.setSystemType(fileConnection.getSystemType());
            storeConnection.setNativeType(fileConnection.getNativeType());

            /*
             * Create connection dataset
             */
		    MIRConnectionDataSet cds = (MIRConnectionDataSet)convertToDataSet(model, true, new MIRConnectionDataSet(), metadata, node);
		    cds.setNativeType(GenericFileReader.FILE);
		    cds = postProcess(cds);
		    // Registered through the FileConnection and then on the writer, both using the
		    // post-processed data set.
		    fileConnection.addDataSet(storeConnection, cds);
		    mirWriter.addConnectionDataSet(cds);
			int lineageOption = fileConnection.getLineageOption();
			cds.setLineageOption(lineageOption);
			for (MIRFeature f : cds.getFeatures()) {
				f.setLineageOption(lineageOption);
				if (lineageOption == 8192) {
					// change position to be 0
					f.setPosition((short) 0);
				}
			}
			// Input positions are reset too, so both sides of the map carry position 0 under
			// option 8192.
			if (lineageOption == 8192) {
				// change position to be 0
				for (MIRFeature f : tds.getFeatures()) {
					f.setPosition((short) 0);
				}
			}


            cm.addDestinationClassifier(cds);
            // Features are matched by name; an output feature without an input feature of that
            // name gets no feature map.
            for (MIRFeature outputFeature : cds.getFeatures()) {
            	MIRFeature inputFeature = tds.getFeature(outputFeature.getName());
            	if (inputFeature != null) {
            		MIRFeatureMap fm = new MIRFeatureMap();
            		fm.addSourceFeature(inputFeature);
            		fm.addDestinationFeature(outputFeature);
            		cm.addFeatureMap(fm);
            	}
			}				

            
        }
    }

	/**
	 * Returns the first input metadata, or null when the list is empty; the list itself is assumed
	 * non-null.
	 */
	private IMetadata getMetadata(INodeType node) {
		List<IMetadata> metaDataList = node.getInputMetadataList();
        IMetadata metadata = null;
        if(metaDataList.size() > 0)
        {
            metadata = metaDataList.get(0);
        }
		return metadata;
	}
}
