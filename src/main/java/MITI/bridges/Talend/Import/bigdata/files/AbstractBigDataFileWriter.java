/*
 * Converts a file-writing node into a writer transformation that feeds its incoming data set into
 * a store connection named after the target file path. getConfiguration resolves the connection
 * properties, falling back to a BasicFileConfiguration when they carry no path information; the
 * reader counterpart calls it too. internalConvert uses the first input schema as the
 * transformation's input data set and, converted a second time, as the connection-side data set.
 * It links them through a classifier map whose operation is the combined path expression. A node
 * without input metadata yields a transformation with no data sets, path or store connection.
 */
package MITI.bridges.Talend.Import.bigdata.files;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileReader;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.bigdata.configuration.BasicFileConfiguration;
import MITI.bridges.Talend.Import.bigdata.configuration.Configuration;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;
import java.util.SortedSet;

public abstract class AbstractBigDataFileWriter extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRWriterTransformation();
    }

    /**
     * Returns the result of Configuration.getConfiguration when it implements IPathInfo. Any other
     * result, null included since instanceof is false for null, is replaced by a new
     * BasicFileConfiguration built from the node and context processor.
     */
    public static IConnectionProperties getConfiguration(INodeType node, ContextProcessor contextProcessor,
            ProjectStructure projectStructure) {
        IConnectionProperties connectionProperties = Configuration.getConfiguration(node, contextProcessor,
                projectStructure);
        if (connectionProperties instanceof IPathInfo) {
            return connectionProperties;
        }
        BasicFileConfiguration c = null;
        if (c == null) {
            c = new BasicFileConfiguration(node, contextProcessor);
        }

        return c;
    }

    /**
     * May return null; then no descriptor is added to the writer transformation.
     */
    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node);

    /**
     * Name of the node parameter holding the target path; when absent, only the connection's base
     * path is used.
     */
    protected abstract String getPathParameterName();

    protected abstract boolean isFolder();

    /**
     * Same default as the reader. Overriding it with 8192 also sets every feature position on both
     * data sets to zero.
     */
    protected int getLineageOption(){
        return 512;
    }
    
    @Override
    protected void internalConvert(MIRTransformation mir, INodeType node,
            MIRDiModel mirModel) {
        IConnectionProperties connectionProperties = getConfiguration(node, getContextProcessor(),
                getProjectStructure());

        MIRWriterTransformation mirWriterTransformation = (MIRWriterTransformation) mir;
        IMetadata metadata = getMetadata(node);
        // Without input metadata nothing below runs, so the writer transformation stays empty and
        // no destination store connection is registered.
        if (metadata != null) {
            MIRTransformationDataSet mirDataSet = (MIRTransformationDataSet) convertToDataSet(
                    mirModel, true, new MIRTransformationDataSet(), metadata,
                    node);
            mirWriterTransformation.addInputTransformationDataSet(mirDataSet);

            MIRFlatFileDescriptor descriptor = 
                    collectFlatFileDescriptor(node);
            if (descriptor != null) {
                mirWriterTransformation.addFlatFileDescriptor(descriptor);
            }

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
            if (!pathParameter.startsWith("/") && !pathInfo.endsWith("/")){
                concat += "\"/\"+";
            }
            
            MIRClassifierMap classifierMap = new MIRClassifierMap();
            mirWriterTransformation.addClassifierMap(classifierMap);
            // An absent path parameter leaves pathInfo as the bare base path.
            if (!pathParameter.isEmpty()){
                pathInfo += concat  + pathParameter;
            }
            MIRStoreConnection mirStoreConnection = new MIRStoreConnection();
            classifierMap.setOperation(pathInfo);
            mirStoreConnection.setName(pathInfo);
            mirWriterTransformation.setConnectionName(pathInfo);
            mirModel.addStoreConnectionUniqueName(mirStoreConnection);
            // Registered as a destination connection, where the reader registers a source one for
            // the same kind of path.
            mirModel.addDestinationStoreConnection(mirStoreConnection);
            mirStoreConnection.setStoreType(connectionProperties.getStoreType());
            mirStoreConnection.setSystemType(connectionProperties.getSystemType());
            mirStoreConnection.setNativeType(connectionProperties.getNativeType());
            
            mirWriterTransformation.setDescription(connectionProperties.getNativeType());
            
            // Converting the same input schema a second time gives the file-side data set that
            // receives the rows, kept apart from the transformation's input data set.
            MIRConnectionDataSet mirDataSetFrom = (MIRConnectionDataSet)convertToDataSet(
                    mirModel, true, new MIRConnectionDataSet(), metadata, node);
            mirDataSetFrom.setNativeType(GenericFileReader.FILE);
            int lineageOption = getLineageOption();
            mirDataSetFrom.setLineageOption(lineageOption);
            for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirDataSetFrom.getFeatures()){
                feature.setLineageOption(lineageOption);
                if (lineageOption == 8192){
                    feature.setPosition((short) 0);
                }
            }
            // With option 8192 the input data set's features are zeroed too, so both ends of the
            // mapping carry position 0.
            if (lineageOption == 8192){
                for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) mirDataSet.getFeatures()){
                    feature.setPosition((short) 0);
                }
            }
            mirWriterTransformation.addConnectionDataSet(mirDataSetFrom);
            
            // The direction is the reverse of the reader: the node's input data set is the source
            // and the file-side data set the destination.
            classifierMap.addSourceClassifier(mirDataSet);
            classifierMap.addDestinationClassifier(mirDataSetFrom);
            TalendHelper.connectDataset(mirDataSet, mirDataSetFrom, classifierMap);
        }
    }

    /**
     * Picks the first entry of the input metadata list and ignores any further inputs; an empty
     * list gives null.
     */
    private IMetadata getMetadata(INodeType node) {
        List metadataList = node.getInputMetadataList();
        if (metadataList.size() > 0) {
            return (IMetadata) metadataList.get(0);
        }
        return null;
    }
}
