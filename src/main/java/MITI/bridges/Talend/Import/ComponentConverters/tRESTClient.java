/*
 * Converts a REST client node into a generic connected transformation. RESPONSE metadata becomes
 * an output dataset, FAULT metadata an error dataset when an enabled node is linked on that port,
 * and input metadata an input dataset when there is any. A connection dataset named after METHOD
 * is built from the response column "string" and linked to the response dataset by a classifier
 * map. A path built from URL, PATH and METHOD becomes that map's operation, the name of a new
 * store connection and the transformation's connection name.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tRESTClient extends AbstractComponentConverter {

	@Override
	protected MIRTransformation createMirTransformation(INodeType type) {
		return new MIRGenericConnectedTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel containingDIModel) {
		MIRGenericConnectedTransformation transformationImpl = (MIRGenericConnectedTransformation) mirTransformation;

		IMetadata responseMetadata = node.getOutputMetadataType("RESPONSE");		
		MIRTransformationDataSet mirResponseDataset = (MIRTransformationDataSet)convertToDataSet(containingDIModel, false, new MIRTransformationDataSet(), responseMetadata, node);
		transformationImpl.addOutputTransformationDataSet(mirResponseDataset);

		INodeType faultLinkedNode = node.getTargetNode("FAULT");
		// Only an enabled node linked on FAULT leads to an error dataset, and a null conversion
		// adds nothing.
		if (faultLinkedNode != null && faultLinkedNode.isEnabled()) {

			IMetadata faultMetadata = node.getOutputMetadataType("FAULT");
			MIRTransformationDataSet mirFaultDataset = (MIRTransformationDataSet)convertToDataSet(containingDIModel, true, new MIRTransformationDataSet(), faultMetadata, node);

			if (mirFaultDataset != null) {
				transformationImpl.addErrorTransformationDataSet(mirFaultDataset);
			}
		}
		
		IMetadata inputMetadata = node.getInputMetadata();
		if (inputMetadata != null) {
			MIRTransformationDataSet mirInputDataset = (MIRTransformationDataSet)convertToDataSet(containingDIModel, false, new MIRTransformationDataSet(), inputMetadata, node);
			transformationImpl.addInputTransformationDataSet(mirInputDataset);
		}
		
		MIRConnectionDataSet mirJsonResponse = new MIRConnectionDataSet();
		
		// The root is the first response column named exactly "string", case-sensitive, or null if
		// there is none.
		IColumn root = (IColumn) responseMetadata.getColumns().stream().filter(c -> c.getName().equals("string")).findFirst().orElse(null);
		
		mapColumn(root, mirJsonResponse, containingDIModel, true, 0);

		mirJsonResponse.setName(_node.getParameter("METHOD").getValue());
		transformationImpl.addConnectionDataSet(mirJsonResponse);
		
		// The classifier map from the helper links the connection dataset to the response dataset
		// and is then registered on the transformation.
		MIRClassifierMap classifierMap = TalendHelper.connectDataset(mirJsonResponse, mirResponseDataset, null);
		transformationImpl.addClassifierMap(classifierMap);
		
		MIRFixedWidthFileDescriptor flatFileImpl = new MIRFixedWidthFileDescriptor();
		transformationImpl.addFlatFileDescriptor(flatFileImpl);
		
		MIRStoreConnection storeConnection = new MIRStoreConnection();		
		
		// Only the path is changed. With URL value u, PATH value p and METHOD GET it returns the
		// text u + p + "/GET", joining the raw parameter values with plus signs. getLineageOption
		// keeps the inherited result.
		FileConnection fileConnection = new FileConnection(this) {

			@Override
			public String getPathInfo() {
				String urlPath = node.getParameter("URL").getValue();
				String path = node.getParameter("PATH").getValue();
				String method = node.getParameter("METHOD").getValue();
								
				return String.format("%s + %s + \"/%s\"", urlPath, path, method);
			}

			@Override
			public int getLineageOption() {
				return super.getLineageOption();
			}

		};

		// The path is computed once and reused as the map operation, the store connection name and
		// the connection name.
		String pathInfo = fileConnection.getPathInfo();

		classifierMap.setOperation(pathInfo);
		storeConnection.setName(pathInfo);
		transformationImpl.setConnectionName(pathInfo);
		containingDIModel.addStoreConnectionUniqueName(storeConnection);

		// Store, system and native types come from FileConnection, and the native type also serves
		// as the transformation's description.
		storeConnection.setStoreType(fileConnection.getStoreType());
		storeConnection.setSystemType(fileConnection.getSystemType());
		storeConnection.setNativeType(fileConnection.getNativeType());
		
		transformationImpl.setDescription(fileConnection.getNativeType());
	}
}
