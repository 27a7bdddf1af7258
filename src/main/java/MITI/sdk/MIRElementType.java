/*
 * Maps metamodel element type ids to class names and back. A flat table of id-name pairs is read
 * once, in a static block, into two maps: one keyed by id, one keyed by the MIR-prefixed class
 * name. Both public lookups read the id map, while the package-private getId reads the name map.
 */
package MITI.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The element type ids of the metamodel classes. An id names a class and holds for its subclasses
 * too (MIRObject.isInstanceOf). The ids that the bridges compare against keep their values:
 * 13 class, 14 attribute, 75 classifier, 77 feature, 157 folder, 159 content, 295 store content ...
 */
public class MIRElementType
{
	/**
	 * Pairs are stored flat: each even index holds an Integer id and the next index holds its name
	 * without the MIR prefix. The static block relies on this alternation. An odd length, or an id
	 * that is not an Integer, would make class initialization fail.
	 */
	private static final Object[] TABLE = {
		0, "Element", 4, "BaseType", 9, "DesignPackage", 13, "Class", 14, "Attribute", 24, "Argument",
		25, "SQLViewEntity", 26, "SQLViewAttribute", 49, "Synonym", 59, "ModelObject", 66, "ClassType",
		67, "StoredProcedure", 70, "PropertyType", 72, "DatabaseSchema", 75, "Classifier", 77, "Feature",
		78, "FeatureMap", 79, "Transformation", 84, "Measure", 87, "DatabaseTable", 88, "DimensionAttribute",
		97, "Condition", 105, "DataAttribute", 106, "DataSet", 121, "ReportChart", 126, "ReportMatrix",
		131, "ReportButton", 132, "ReportTable", 133, "ReportText", 157, "Folder", 159, "Content",
		207, "FileDirectory", 209, "FlatTextFile", 215, "ConnectionPackage", 254, "ConnectionDataSet",
		255, "TransformationDataAttribute", 256, "TransformationDataSet", 278, "DiDesignContent",
		283, "DiRuntimeContent", 295, "StoreContent", 297, "ActivityStep", 304, "ParameterDefinition",
		321, "ConnectionNamespace", 325, "DelimitedFileDescriptor", 333, "QueryFilter",
		356, "ConnectionDataPackage", 400, "Model", 401, "StoreModel", 402, "DiModel",
		403, "DirectoryStructureModel", 404, "FolderContentModel", 405, "FolderContent",
		406, "Namespace", 407, "NamespaceElement", 408, "DataPackage", 409, "OlapSchema",
		410, "Dimension", 411, "Level", 412, "Prompt", 413, "ReportField", 414, "QueryTable",
		415, "Join", 416, "Type", 417, "ConcreteType", 418, "DerivedType", 419, "Sequence",
		420, "Operation", 421, "Trigger", 422, "Association", 423, "SQLViewAssociation",
		424, "StructuralFeature", 425, "QueryColumn", 426, "LevelAttribute", 427, "PromptAnswer",
		428, "QueryJoin", 429, "ConnectionDataAttribute", 430, "SummaryMap", 431, "ClassifierMap",
		432, "AssociationRoleNameMap", 433, "ConnectionElement", 434, "Key", 435, "CandidateKey",
		436, "ForeignKey", 437, "Index", 438, "IndexMember", 439, "AssociationRole",
		440, "GeneralizationRole", 441, "JoinRole", 442, "StoreConnection", 443, "FlatFileDescriptor",
		444, "FixedWidthFileDescriptor", 445, "StepElement", 446, "EmbeddedCallStep", 447, "GenericStep",
		448, "ReaderTransformation", 449, "WriterTransformation", 450, "JoinTransformation",
		451, "SqlQuery", 452, "GenericTransformation", 453, "GenericConnectedTransformation",
		454, "AggregationTransformation", 455, "CallTransformation", 456, "FilteringTransformation",
		457, "SortingTransformation", 458, "UnionTransformation", 459, "ExpressionTransformation",
		460, "DrillPath", 461, "Report", 462, "ReportPage", 463, "ReportItem", 464, "Connection",
		465, "PresentationElement", 466, "Shape", 467, "RelationshipProjection", 468, "Projection",
		469, "Note", 470, "JoinRelationship", 471, "JoinCondition", 472, "PropertyValue",
		473, "Identity", 474, "Expression", 475, "TypeValue", 476, "BusinessRule", 477, "MetadataOrigin",
		478, "ClassDiagram", 479, "DiEmbedding", 480, "Hierarchy", 481, "HierarchyLevelAssociation",
		482, "NamedParameterContext", 483, "ReportAxis", 484, "StepReference",
		485, "TransformationSortItem", 486, "StatementNode", 487, "DelimiterNode", 488, "ElementNode",
		489, "ElementNamePart"
	};

	/**
	 * Maps an id to its bare name, for example 13 to "Class". The keys are Short, so a lookup must
	 * box a short, not an int, or it misses. A duplicated id in the table would keep the later
	 * name.
	 */
	private static final Map<Short, String> NAMES = new HashMap<Short, String>();
	/**
	 * Maps a prefixed name to its id, for example "MIRClass" to 13. A duplicated name in the table
	 * would keep the later id.
	 */
	private static final Map<String, Short> IDS = new HashMap<String, Short>();

	static
	{
		// Steps by two so that each pass reads one id-name pair.
		for (int i = 0; i < TABLE.length; i += 2)
		{
			// shortValue narrows the Integer. Every id in the table is at most 489, so none wrap.
			short id = ((Integer) TABLE[i]).shortValue();
			NAMES.put(id, (String) TABLE[i + 1]);
			// Concatenating "MIR" with the Object element calls its toString, giving for example
			// "MIRDiModel" for 402. This is the form getId looks up.
			IDS.put("MIR" + TABLE[i + 1], id);
		}
	}

	/** The class name without its MIR prefix, e.g. "Class" for 13; null for an unknown id. */
	public static String getName(short elementType)
	{
		// Autoboxes the short parameter to Short to match the map's keys; for example, 402 gives
		// "DiModel".
		return NAMES.get(elementType);
	}

	/** The class name as written in code, e.g. "MIRSynonym" for 49. */
	public static String toCppString(short elementType)
	{
		// Adds the prefix only for a known id, so an unknown id returns null rather than the text
		// "MIRnull".
		String name = NAMES.get(elementType);
		return name == null ? null : "MIR" + name;
	}

	/** The id of a metamodel class by its simple name, or -1. */
	static short getId(String className)
	{
		Short id = IDS.get(className);
		// -1 marks an unknown name. Unboxing happens only after the null test, so a miss cannot
		// throw NullPointerException.
		return id == null ? -1 : id;
	}
}
