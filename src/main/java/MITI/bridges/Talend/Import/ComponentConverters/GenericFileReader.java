/*
 * Turns a file-input node into a reader transformation. internalConvert gets a FileConnection from
 * the subclass and builds the FLOW output data set, an optional REJECT error data set, the flat
 * file descriptor and a classifier map with the output as destination. It then creates a source
 * store connection named after the file path. createConnectionDataSets builds the file's
 * connection data set and makes it the source of that classifier map. It depends on the
 * fileConnection field and the map set earlier in internalConvert, so it must run after them.
 * buildString and getPackage are standalone static helpers for expression text and nested
 * connection packages.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;


public abstract class GenericFileReader extends AbstractComponentConverter
{
	public static final String addPlus = " + ";
	public static final String addSlash =  " + \"/\"";
	/**
	 * Joins parts with " + ", e.g. ("a", "b") gives "a + b"; leading empty strings are dropped
	 * because result stays empty until a non-empty part arrives, and no arguments give "".
	 */
	public static String buildString(String...strings ) {
		String result="";
		for (String s : strings) {
			if (result.isEmpty()){
				result=s;
				continue;
			}
			result+=addPlus;
			result+=s;
		}
		return result;
	}
	/**
	 * Native type put on every connection data set built here and in GenericFileWriter.
	 */
	public static String FILE="FILE";
    @Override
    protected MIRTransformation createMirTransformation(INodeType node)
    {
        return new MIRReaderTransformation();
    }

	protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node);

    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(final INodeType node);

    /**
     * Subclasses may return a different data set; callers go on with the returned one.
     */
    protected MIRConnectionDataSet postProcess(MIRConnectionDataSet dataSet) {
    	return dataSet;
    };

    /**
     * Set in each internalConvert; createConnectionDataSets reads its lineage option.
     */
    private FileConnection fileConnection=null;

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model)
    {
    	fileConnection = (FileConnection)getConnectionProperties(this, node);

        final MIRReaderTransformation mirReader = (MIRReaderTransformation)mirTransformation;

        MIRTransformationDataSet tds;
        IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
        tds = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), outputMetadata, node);
        mirReader.addOutputTransformationDataSet(tds);
        // reject link
        final INodeType rejectLink = node.getTargetNode("REJECT");
        if((rejectLink != null) && rejectLink.isEnabled())
        {
            outputMetadata = node.getOutputMetadataType("REJECT");
            MIRTransformationDataSet rejectTds = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), outputMetadata, node);
            if(rejectTds != null)
                mirReader.addErrorTransformationDataSet(rejectTds);
        }
        // flat file descriptor
        MIRFlatFileDescriptor ffd = collectFlatFileDescriptor(node);
        if(ffd != null)
            mirReader.addFlatFileDescriptor(ffd);
        // classifier map
        final MIRClassifierMap cm = new MIRClassifierMap();
        // The output data set is the map's destination; createConnectionDataSets later adds the
        // file data set as its source.
        cm.addDestinationClassifier(tds);
        mirReader.addClassifierMap(cm);

        MIRStoreConnection storeConnection = new MIRStoreConnection();
        String name = fileConnection.getPathInfo();
        cm.setOperation(name);
        // The file path serves as operation, store connection name and writer connection name
        // alike.
        storeConnection.setName(name);
        mirReader.setConnectionName(name);
        model.addStoreConnectionUniqueName(storeConnection);
        model.addSourceStoreConnection(storeConnection);
        storeConnection.setStoreType(fileConnection.getStoreType());
        storeConnection.setSystemType(fileConnection.getSystemType());
        storeConnection.setNativeType(fileConnection.getNativeType());
        mirReader.setDescription(fileConnection.getNativeType());

		// Must follow addClassifierMap, since createConnectionDataSets fetches the map with
		// first().
		fileConnection.addDataSet(storeConnection, createConnectionDataSets(mirReader));
		// For option 8192 the output features also get position 0, matching what
		// createConnectionDataSets does to the file's features.
		if (fileConnection.getLineageOption() == 8192) {
			// change position to be 0
			for (MIRFeature f : tds.getFeatures()) {
				f.setPosition((short) 0);
			}
		}

    }
    protected MIRConnectionDataSet createConnectionDataSets(MIRReaderTransformation mirReader) {
    	INodeType node = _node;
    	IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
		// Relies on the map added in internalConvert being the first one of the reader.
		MIRClassifierMap cm = (MIRClassifierMap)mirReader.getClassifierMaps().first();
    	MIRConnectionDataSet cds = (MIRConnectionDataSet)convertToDataSet(model, true, new MIRConnectionDataSet(), outputMetadata, node);
    	cds.setNativeType(FILE);
    	// Everything after this uses the post-processed data set.
    	cds = postProcess(cds);
    	cm.addSourceClassifier(cds);
        mirReader.addConnectionDataSet(cds);
		int lineageOption = fileConnection.getLineageOption();
		cds.setLineageOption(lineageOption);
		for (MIRFeature f : cds.getFeatures()) {
			f.setLineageOption(lineageOption);
			if (lineageOption == 8192) {
				// change position to be 0
				f.setPosition((short) 0);
			}
		}
		TalendHelper.connectDataset(cds, mirReader.getOutputTransformationDataSet(),cm);
    	return cds;
    }

    /**
     * Splits the path on "!" and ignores empty segments; the first segment is looked up on the
     * store connection, each later one inside the previous package, and any missing one is
     * created. E.g. "a!b" returns package b inside a. A path with no non-empty segment, such as ""
     * or "!!", returns the connection's package named "", adding an unnamed one when absent.
     */
    public static MIRConnectionPackage getPackage (MIRStoreConnection mstc,String fullName)
    {
		String[] namespacePath = fullName.split("!");
		MIRConnectionPackage mcp=null;
		for (String s :namespacePath) {
			if (s.isEmpty()==false) {
				if (mcp==null) {
					 mcp = mstc.getConnectionPackage(s);
					 if (mcp==null) {
						 mcp = new MIRConnectionPackage();
						 mcp.setName(s);
						 mstc.addConnectionPackage(mcp);
					 }
					 continue;
				}
				// Assumes any namespace element found under that name is a connection package.
				MIRConnectionPackage mcp1 =( MIRConnectionPackage)mcp.getNamespaceElement(s);
				if (mcp1==null) {
					mcp1 = new MIRConnectionPackage();
					mcp1.setName(s);
					mcp.addNamespaceElement(mcp1);
				}
				mcp=mcp1;
			}
		}
		if (mcp==null) {
			 mcp = mstc.getConnectionPackage("");
			 if (mcp==null) {
				 mcp = new MIRConnectionPackage();
				 mstc.addConnectionPackage(mcp);
			 }
		}
		return mcp;
	}

}
