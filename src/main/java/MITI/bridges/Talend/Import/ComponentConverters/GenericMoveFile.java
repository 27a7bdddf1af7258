/*
 * Converts a file-moving job component into lineage made of one reader and one writer per
 * source/destination pair, rather than a single transformation. internalConvert asks the subclass
 * for pairs through getConnections and passes each to createReaderWriter. The reader's "file"
 * connection data set feeds a single "*" output attribute. The writer's "*" input attribute feeds
 * a file or table connection data set. A model-level bulk map then joins reader output to writer
 * input, so lineage runs from source store through reader and writer to the destination store.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection.GenericMoveFileConnection;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.MIRWriterTransformation;

import java.util.AbstractMap.SimpleEntry;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class GenericMoveFile extends AbstractComponentConverter {

	public GenericMoveFile() {
	}

	/**
	 * Returns null: the reader and writer transformations are built in internalConvert, which
	 * never reads its mirTransformation argument.
	 */
	@Override
	protected final MIRTransformation createMirTransformation(INodeType jobComponent) {
		return null;
	}

	/**
	 * Each entry's key is the source and its value the destination, and each side's component name
	 * becomes a native type. An empty collection produces no lineage.
	 */
	public abstract Collection<Map.Entry<GenericMoveFileConnection, GenericMoveFileConnection>> getConnections(INodeType jobComponent);

	@Override
	protected final void internalConvert(MIRTransformation mirTransformation, INodeType jobComponent, MIRDiModel model) {
		// The source side must hold a FileConnection, or the cast below throws ClassCastException.
		// The destination may be any connection properties kind that createWriter handles.
		for (Entry<GenericMoveFileConnection, GenericMoveFileConnection> entry: getConnections(jobComponent)) {
			AbstractConnectionProperties connFrom = entry.getKey().getFileConnection();
			AbstractConnectionProperties connTo = entry.getValue().getFileConnection();
			createReaderWriter((FileConnection)connFrom, entry.getKey().getComponentName(),
					connTo, entry.getValue().getComponentName(), jobComponent, model);
		}
	}

	/**
	 * The component names become the native types of the reader and the writer respectively. The
	 * joining classifier map is added to the model itself, not to either transformation.
	 */
	public static void createReaderWriter(FileConnection connection, String nativeTypeInput,
			AbstractConnectionProperties output, String nativeTypeOutput, INodeType jobComponent, MIRDiModel model) {

		MIRReaderTransformation reader = createReader(jobComponent, nativeTypeInput, model, connection);
		MIRWriterTransformation writer = createWriter(jobComponent, nativeTypeOutput, model, output);

		reader.getOutputTransformationDataSet();

		MIRClassifierMap classifierMap = new MIRClassifierMap();
		model.addClassifierMap(classifierMap);
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.setBulk(true);
		classifierMap.addFeatureMap(featureMap);

		// first() takes the only feature: createReader and createWriter each add exactly one "*"
		// attribute to these data sets.
		MIRFeature featureReader = (MIRFeature) reader.getOutputTransformationDataSet().getFeatures().first();
		featureMap.addSourceFeature(featureReader);
		MIRFeature featureWriter = (MIRFeature) writer.getInputTransformationDataSet().getFeatures().first();
		featureMap.addDestinationFeature(featureWriter);
		classifierMap.addSourceClassifier(reader.getOutputTransformationDataSet());
		classifierMap.addDestinationClassifier(writer.getInputTransformationDataSet());
	}

	private static MIRType getStringType(MIRDiModel model) {
		return TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0L, -1L, "");
	}

	/**
	 * The reader is named after the component label plus "_input", so label "move_1" gives
	 * "move_1_input". Inside it, a classifier map flows from a "file" connection data set to an
	 * "output" data set, joined by a bulk map between their "*" string attributes. The file path
	 * from getPathInfo names a new source store connection, the reader's connection and the map's
	 * operation.
	 */
	private static MIRReaderTransformation createReader(INodeType jobComponent, String nativeType,
			MIRDiModel model, FileConnection fileConnection) {

		MIRType stringType = getStringType(model);

		MIRReaderTransformation mirReader = new MIRReaderTransformation();
		mirReader.setName(jobComponent.getLabel() + "_input");
		mirReader.setNativeType(nativeType);
		model.addTransformationUniqueName(mirReader);

		MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
		mirReader.addFlatFileDescriptor(descriptor);

		MIRTransformationDataSet outset = new MIRTransformationDataSet();
		outset.setName("output");
		mirReader.addOutputTransformationDataSet(outset);
		MIRTransformationDataAttribute datAttr = new MIRTransformationDataAttribute();
		datAttr.addType(stringType);
		datAttr.setName("*");
		outset.addFeature(datAttr);

		MIRClassifierMap classiferMap = new MIRClassifierMap();
		classiferMap.addDestinationClassifier(outset);
		mirReader.addClassifierMap(classiferMap);

		MIRStoreConnection mirStoreConnection = new MIRStoreConnection();
		String connectionName = fileConnection.getPathInfo();
		mirStoreConnection.setName(connectionName);
		mirReader.setConnectionName(connectionName);

		classiferMap.setOperation(connectionName);
		model.addStoreConnectionUniqueName(mirStoreConnection);
		model.addSourceStoreConnection(mirStoreConnection);

		mirStoreConnection.setStoreType(fileConnection.getStoreType());
		mirStoreConnection.setSystemType(fileConnection.getSystemType());
		mirStoreConnection.setNativeType(fileConnection.getNativeType());

		mirReader.setDescription(fileConnection.getNativeType());

		// This connection data set stands for the file itself, with a single "*" attribute at
		// position 1 instead of per-column attributes.
		MIRConnectionDataSet fileSource = new MIRConnectionDataSet();
		fileSource.setNativeType("FILE");
		fileSource.setName("file");
		mirReader.addConnectionDataSet(fileSource);
		classiferMap.addSourceClassifier(fileSource);
		classiferMap.setOperation(connectionName);
		MIRConnectionDataAttribute fileAttr = new MIRConnectionDataAttribute();
		fileAttr.addType(stringType);
		fileAttr.setName("*");
		fileAttr.setLineageOption(256);
		fileAttr.setPosition((short) 1);
		fileSource.addFeature(fileAttr);

		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.setBulk(true);
		classiferMap.addFeatureMap(featureMap);
		featureMap.addSourceFeature(fileAttr);
		featureMap.addDestinationFeature(datAttr);

		return mirReader;
	}

	/**
	 * Mirrors createReader on the output side: an "input" data set with one "*" attribute maps in
	 * bulk to one "*" attribute on a connection data set. The destination kind decides the store.
	 */
	private static MIRWriterTransformation createWriter(INodeType jobComponent, String nativeType,
			MIRDiModel model, AbstractConnectionProperties connection) {
		MIRType stringType = getStringType(model);

		MIRWriterTransformation transformation = new MIRWriterTransformation();
		transformation.setName(jobComponent.getLabel() + "_output");
		transformation.setNativeType(nativeType);
		model.addTransformationUniqueName(transformation);
		MIRClassifierMap mirClassifierMap = new MIRClassifierMap();
		transformation.addClassifierMap(mirClassifierMap);
		MIRTransformationDataSet mirDataSet = new MIRTransformationDataSet();
		mirDataSet.setName("input");
		transformation.addInputTransformationDataSet(mirDataSet);
		mirClassifierMap.addSourceClassifier(mirDataSet);
		MIRTransformationDataAttribute destFeature = new MIRTransformationDataAttribute();
		destFeature.addType(stringType);
		destFeature.setName("*");
		mirDataSet.addFeature(destFeature);

		MIRFeatureMap mirFeatureMap = new MIRFeatureMap();
		mirFeatureMap.setBulk(true);
		mirClassifierMap.addFeatureMap(mirFeatureMap);
		mirFeatureMap.addSourceFeature(destFeature);

		MIRConnectionDataSet fileTarget = new MIRConnectionDataSet();

		// A FileConnection destination gets a flat file descriptor and a store connection built
		// here; its path is used as the store name, the writer's connection name and the map's
		// operation.
		if (connection instanceof FileConnection) {
			MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
			transformation.addFlatFileDescriptor(descriptor);
			MIRStoreConnection mirStoreConnection = new MIRStoreConnection();

			mirStoreConnection.setStoreType(connection.getStoreType());
			mirStoreConnection.setSystemType(connection.getSystemType());
			mirStoreConnection.setNativeType(connection.getNativeType());

			String connectionName = ((FileConnection)connection).getPathInfo();
			mirStoreConnection.setName(connectionName);
			mirClassifierMap.setOperation(connectionName);
			transformation.setConnectionName(connectionName);
			model.addStoreConnectionUniqueName(mirStoreConnection);
			model.addDestinationStoreConnection(mirStoreConnection);

			fileTarget.setNativeType("FILE");
			fileTarget.setName("file");
		} else {
			// Other destinations supply their own store connection. The containment check keeps it
			// from being added twice as a destination when several writers target the same store.
			MIRStoreConnection storeConnection = connection.getStoreConnection(model);

			if (!model.containsDestinationStoreConnection(storeConnection)) {
				model.addDestinationStoreConnection(storeConnection);
			}

			transformation.setConnectionName(storeConnection.getName());

			String tableOrViewName = connection.getTableName();
			String schemaName = connection.getSchema();
			// The operation is the table name, prefixed by the schema and a literal +"."+ when a
			// schema is set. Schema "dbo" with table "T" gives dbo+"."+T, while a null or empty
			// schema leaves just T.
			String operation = tableOrViewName;
			if (schemaName != null && !schemaName.isEmpty())
				operation = schemaName + "+\".\"+" + operation;
			mirClassifierMap.setOperation(operation);
			fileTarget.setName(tableOrViewName);
		}
		// Both branches end here: the connection data set gets its single "*" attribute at
		// position 1, which becomes the bulk map's destination.
		transformation.setDescription(connection.getNativeType());
		transformation.addConnectionDataSet(fileTarget);
		mirClassifierMap.addDestinationClassifier(fileTarget);
		MIRConnectionDataAttribute connAttr = new MIRConnectionDataAttribute();
		connAttr.addType(stringType);
		connAttr.setName("*");
		connAttr.setPosition((short) 1);
		connAttr.setLineageOption(256);
		fileTarget.addFeature(connAttr);

		mirFeatureMap.addDestinationFeature(connAttr);

		return transformation;
	}

	/**
	 * Wraps each file-connection pair, giving the key component1 and the value component2 as
	 * component names, into the entry form getConnections returns. Being a HashSet, the result
	 * does not keep the input's iteration order.
	 */
	protected static Set<Entry<GenericMoveFileConnection, GenericMoveFileConnection>> fileConnection2MFileConnection(
			Set<Entry<FileConnection, FileConnection>> connections, String component1, String component2) {
		Set<Entry<GenericMoveFileConnection, GenericMoveFileConnection>> res = new HashSet<Entry<GenericMoveFileConnection,GenericMoveFileConnection>>();
		for (Entry<FileConnection, FileConnection> entry: connections) {
			GenericMoveFileConnection mfc1 = new GenericMoveFileConnection();
			mfc1.componentName = component1;
			mfc1.fileConnection = entry.getKey();
			GenericMoveFileConnection mfc2 = new GenericMoveFileConnection();
			mfc2.componentName = component2;
			mfc2.fileConnection = entry.getValue();
			res.add(new SimpleEntry<GenericMoveFileConnection, GenericMoveFileConnection>(mfc1, mfc2));
		}
		return res;
	}

}
