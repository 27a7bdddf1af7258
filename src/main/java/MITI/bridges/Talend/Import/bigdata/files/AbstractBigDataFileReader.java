/*
 * Converts a file-reading node into a reader transformation whose output flow is fed from a store
 * connection named after the file path. internalConvert resolves the connection properties through
 * the writer's getConfiguration and turns the FLOW output schema into a transformation data set.
 * It adds a REJECT data set when that target is enabled, then converts the same FLOW schema a
 * second time as the connection-side data set. A classifier map, whose operation and store
 * connection name are the combined path expression, links the connection data set as source to the
 * flow data set as destination. Subclasses supply the path parameter name, the folder flag, the
 * flat file descriptor and the lineage option.
 */
package MITI.bridges.Talend.Import.bigdata.files;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileReader;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

public abstract class AbstractBigDataFileReader extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRReaderTransformation();
    }
    
    /**
     * Name of the node parameter holding the file path; if the node lacks it, the path expression
     * is the connection's base path alone.
     */
    protected abstract String getPathParameterName();
    
    protected abstract boolean isFolder();
    
    /**
     * May return null, in which case no flat file descriptor is attached.
     */
    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(
            INodeType node);
    
    /**
     * Default lineage option, applied to the connection data set and each of its features; a
     * subclass returning 8192 also gets every feature position on both data sets set to zero.
     */
    protected int getLineageOption() {
        return 512;
    }
    
    @Override
    protected void internalConvert(MIRTransformation mir, INodeType node,
            MIRDiModel mirModel) {
        IConnectionProperties connectionProperties = AbstractBigDataFileWriter
                .getConfiguration(node, getContextProcessor(), getProjectStructure());
        MIRReaderTransformation mirReaderTransformation = (MIRReaderTransformation) mir;
        IMetadata outgoingMetadata = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet mirDataSet = (MIRTransformationDataSet) convertToDataSet(
                mirModel, true, new MIRTransformationDataSet(),
                outgoingMetadata, node);
        mirReaderTransformation.addOutputTransformationDataSet(mirDataSet);
        INodeType erreurTarget = node
                .getTargetNode("REJECT");
        // The reject data set is built only when a REJECT target exists and is enabled; otherwise
        // the transformation has just its flow output.
        if (erreurTarget != null && erreurTarget.isEnabled()) {
            IMetadata rejectMetadata = node.getOutputMetadataType("REJECT");
            MIRTransformationDataSet mirErrorDataSet = (MIRTransformationDataSet) convertToDataSet(
                    mirModel, true, new MIRTransformationDataSet(),
                    rejectMetadata, node);
            if (mirErrorDataSet != null) {
                mirReaderTransformation.addErrorTransformationDataSet(mirErrorDataSet);
            }
        }
        MIRFlatFileDescriptor descriptor = 
                collectFlatFileDescriptor(node);
        if (descriptor != null) {
            mirReaderTransformation.addFlatFileDescriptor(descriptor);
        }
        
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        mirReaderTransformation.addClassifierMap(classifierMap);
        // Build an expression concatenating the base path and the file path
        String pathInfo = ((IPathInfo) connectionProperties).getPathInfo();
        String pathParameter = "";
        if (node.isParameterExists(getPathParameterName())){
            pathParameter = node.getParameter(getPathParameterName()).getValue();
            if (isFolder()){
                pathParameter += "+\"/*\"";
            }
        }
        String concat = "+";
        // A separator literal is inserted only when neither side supplies the slash. For base path
        // B and parameter value F this yields B+"/"+F, while an F starting with "/" yields B+F.
        if (!pathParameter.startsWith("/") && !pathInfo.endsWith("/")){
            concat += "\"/\"+";
        }
        // With no path parameter the base path is used unchanged, so the concat string built above
        // goes unused.
        if (!pathParameter.isEmpty()){
            pathInfo += concat + pathParameter;
        }
        
        MIRStoreConnection mirStoreConnection = new MIRStoreConnection();
        // The combined path serves as the map operation, the store connection name and the
        // transformation's connection name, so all three stay identical.
        classifierMap.setOperation(pathInfo);
        mirStoreConnection.setName(pathInfo);
        mirReaderTransformation.setConnectionName(pathInfo);
        mirModel.addStoreConnectionUniqueName(mirStoreConnection);
        mirModel.addSourceStoreConnection(mirStoreConnection);
        mirStoreConnection.setStoreType(connectionProperties.getStoreType());
        mirStoreConnection.setSystemType(connectionProperties.getSystemType());
        mirStoreConnection.setNativeType(connectionProperties.getNativeType());
        
        mirReaderTransformation.setDescription(connectionProperties.getNativeType());
       
        // The FLOW schema is converted again to give the file-side data set, kept separate from
        // the transformation data set so the classifier map can link one to the other.
        MIRConnectionDataSet mirDataSetFrom = (MIRConnectionDataSet)convertToDataSet(
                mirModel, true, new MIRConnectionDataSet(), outgoingMetadata, node);
        mirDataSetFrom.setNativeType(GenericFileReader.FILE);
        int lineageOption = getLineageOption();
        mirDataSetFrom.setLineageOption(lineageOption);
        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirDataSetFrom.getFeatures()){
            feature.setLineageOption(lineageOption);
            if (lineageOption == 8192){
                feature.setPosition((short) 0);
            }
        }
        // With option 8192 the flow data set's features are zeroed as well, so both sides of the
        // mapping carry position 0.
        if (lineageOption == 8192){
            for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirDataSet.getFeatures()){
                feature.setPosition((short) 0);
            }
        }
        mirReaderTransformation.addConnectionDataSet(mirDataSetFrom);
        
        // Rows run from the file into the node: the connection data set is the source and the flow
        // data set the destination.
        classifierMap.addDestinationClassifier(mirDataSet);
        classifierMap.addSourceClassifier(mirDataSetFrom);
        TalendHelper.connectDataset(mirDataSetFrom, mirDataSet, classifierMap);
    }

}
