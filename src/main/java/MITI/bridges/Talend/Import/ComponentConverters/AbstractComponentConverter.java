package MITI.bridges.Talend.Import.ComponentConverters;

import java.util.List;

import MITI.bridges.Talend.Common.Wrappers.IColumn;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRType;

/**
 * The base of the component converters: Convert names the transformation that the subclass
 * creates after the component, adds it to the job's model and lets the subclass fill it.
 */
public abstract class AbstractComponentConverter implements IComponentConverter {
	protected INodeType _node;
	protected MIRDiModel model;
	protected ContextProcessor contextProcessor;
	protected ProjectStructure projectStructure;
	protected ProjectStructure.ProjectItem item;
	/** The code (Java) path of the component, when the subclass names one. */
	protected String codePath;

	public AbstractComponentConverter() {
		this("");
	}

	public AbstractComponentConverter(String codePath) {
		this.codePath = codePath;
	}

	public INodeType getNode() {
		return _node;
	}

	public ProjectStructure getProjectStructure() {
		return projectStructure;
	}

	public ContextProcessor getContextProcessor() {
		return contextProcessor;
	}

	/** The transformation of the component, or null when internalConvert creates everything. */
	protected abstract MIRTransformation createMirTransformation(INodeType node);

	protected abstract void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel model);

	@Override
	public MIRTransformation Convert(ProjectStructure.ProjectItem item, JobComponent component, MIRDiModel diModel,
			ContextProcessor processor, ProjectStructure targetBridge) {
		this.item = item;
		_node = component.getNode();
		model = diModel;
		contextProcessor = processor;
		projectStructure = targetBridge;
		MBI_TALEND.DBG_IMPORTING_COMPONENT.log(_node.getComponentName(), _node.getId());
		MIRTransformation transformation = createMirTransformation(_node);
		if (transformation != null) {
			transformation.setName(_node.getLabel());
			transformation.setNativeId(_node.getId());
			transformation.setNativeType(_node.getComponentName());
			diModel.addTransformationUniqueName(transformation);
		}
		internalConvert(transformation, _node, diModel);
		return transformation;
	}

	/** The id of the data set of that schema: the owning node and the schema's name. */
	public static String getDataSetId(INodeType node, IMetadata metadata) {
		INodeType owner = metadata.getOwnerNode() != null ? metadata.getOwnerNode() : node;
		return owner.getId() + "." + metadata.getName();
	}

	/**
	 * Fills the data set with the columns of the schema, names it after the schema and notes its id
	 * (getDataSetId) as native id; null when there is no schema. With physical, the columns get the
	 * database column names as physical names.
	 */
	protected MIRClassifier convertToDataSet(MIRDiModel model, boolean physical, MIRClassifier dataSet, IMetadata metadata, INodeType node) {
		if (metadata == null) {
			return null;
		}
		dataSet.setName(metadata.getName());
		dataSet.setNativeId(getDataSetId(node, metadata));
		return convertToDataSetStatic(model, physical, metadata.getColumns(), dataSet);
	}

	public static MIRClassifier convertToDataSetStatic(MIRDiModel model, boolean physical, List<IColumn> columns, MIRClassifier dataSet) {
		short position = 0;
		for (IColumn column : columns) {
			dataSet.addFeatureUniqueName(createFeature(column, model, physical, dataSet instanceof MIRConnectionDataSet, position++));
		}
		return dataSet;
	}

	private static MIRFeature createFeature(IColumn column, MIRDiModel model, boolean physical, boolean connection, short position) {
		MIRFeature feature = connection ? new MIRConnectionDataAttribute() : new MIRTransformationDataAttribute();
		feature.setName(column.getName());
		feature.setPosition(position);
		feature.setOptional(column.isNullable());
		feature.setComment(column.getComment());
		if (physical && !column.getOriginalDbColumnName().isEmpty()) {
			feature.setPhysicalName(column.getOriginalDbColumnName());
		}
		MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, column.getType(),
				column.getLength(), column.getPrecision(), column.getPattern());
		if (type != null) {
			feature.addType(type);
		}
		return feature;
	}

	/** Adds the column, then its nested columns, to the data set from the position on. */
	protected void mapColumn(IColumn column, MIRConnectionDataSet dataSet, MIRDiModel model, boolean physical, int position) {
		if (column == null) {
			return;
		}
		dataSet.addFeatureUniqueName(createFeature(column, model, physical, true, (short) position));
		for (IColumn child : column.getChildren()) {
			mapColumn(child, dataSet, model, physical, ++position);
			position += countDescendants(child);
		}
	}

	private static int countDescendants(IColumn column) {
		int count = 0;
		for (IColumn child : column.getChildren()) {
			count += 1 + countDescendants(child);
		}
		return count;
	}
}
