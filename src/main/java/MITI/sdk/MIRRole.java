/*
 * Registry of link roles. When the class loads, each table entry is parsed into two MIRRole
 * objects that point at each other, stored under "name/inverse" and "inverse/name".
 * MIRObject.addLink and the model file reader ask get for a pair by its two names; a pair the
 * table lacks is created on demand as many-to-many and unowned, and it stays registered from then
 * on. The many flag of each end decides whether addLink first empties that end. The owns flag
 * marks the parent-to-child end that getParent and getChildren follow.
 */
package MITI.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * One end of a link between metamodel objects: its name, whether it holds many objects, whether
 * the objects it holds are owned (children), and the role of the other end.
 */
final class MIRRole
{
	/**
	 * Used as the key in an object's links and linkRoles maps.
	 */
	final String name;
	/**
	 * False means the end holds at most one object; addLink removes the held object before adding
	 * a new one.
	 */
	final boolean many;
	/**
	 * True on the end that lists the children; only the first role of a spec ending in owns gets
	 * it.
	 */
	final boolean owns;
	/**
	 * Not final because the two ends of a pair must both exist before they can point at each
	 * other.
	 */
	MIRRole inverse;

	/**
	 * Keyed by "Role/Inverse", since one role name pairs with several inverses: FolderContent has
	 * separate entries with DirectoryStructureModel, FolderContentModel and Folder.
	 */
	private static final Map<String, MIRRole> ROLES = new HashMap<String, MIRRole>();

	private MIRRole(String name, boolean many, boolean owns)
	{
		this.name = name;
		this.many = many;
		this.owns = owns;
	}

	/**
	 * The role named by the pair; a pair missing from the table is taken as many-to-many and
	 * unowned, so that a file written with a newer table still loads.
	 */
	static synchronized MIRRole get(String name, String inverse)
	{
		// get("Feature", "Classifier") returns the owning end held by a classifier;
		// get("Classifier", "Feature") returns the to-one end held by a feature.
		MIRRole r = ROLES.get(name + "/" + inverse);
		if (r == null)
			r = pair(name + " * " + inverse + " *");
		return r;
	}

	/** Spec "Role m Inverse m [owns]": m is 1 or *, owns means Role holds the children. */
	private static MIRRole pair(String spec)
	{
		// "Feature * Classifier 1 owns" splits into Feature, *, Classifier, 1 and owns.
		String[] s = spec.split(" ");
		// Only "*" means many, so "1" gives a to-one end. Any fifth word makes the first role
		// owning, because only the word count is checked.
		MIRRole a = new MIRRole(s[0], s[1].equals("*"), s.length > 4);
		// The second end never owns; a child finds its parent because this end's inverse has owns
		// set.
		MIRRole b = new MIRRole(s[2], s[3].equals("*"), false);
		a.inverse = b;
		b.inverse = a;
		// Both directions are registered, and a later spec for the same pair would overwrite them;
		// the first role is returned, so the fallback in get hands back the end named first.
		ROLES.put(a.name + "/" + b.name, a);
		ROLES.put(b.name + "/" + a.name, b);
		return a;
	}

	/**
	 * In "Feature * Classifier 1 owns", a classifier lists many features under Feature and owns
	 * them, and each feature holds one classifier under Classifier.
	 */
	private static final String[] TABLE = {
		"FlatFileDescriptor 1 FlatFileDescriptorOwner 1 owns",
		"AssociatedBusinessRule * AssociatedModelObject *",
		"PropertyValue * ModelObject 1 owns",
		"Synonym * ModelObject 1",
		"MetadataOrigin 1 Model 1 owns",
		"StoreConnection * Model 1 owns",
		"Type * Model 1 owns",
		"Content 1 Model 1",
		"DesignPackage * StoreModel 1 owns",
		"DataPackage * StoreModel 1 owns",
		"BusinessRule * StoreModel 1 owns",
		"Transformation * DiModel 1 owns",
		"ClassifierMap * DiModel 1 owns",
		"ActivityStep * DiModel 1 owns",
		"ParameterContext * DiModel 1 owns",
		"ParameterDefinition * DiModel 1 owns",
		"SourceStoreConnection * SourceOfMappingModel 1",
		"DestinationStoreConnection * DestinationOfMappingModel 1",
		"InputConnectionDataSet * InputOfDiModel *",
		"OutputConnectionDataSet * OutputOfDiModel *",
		"FolderContent * DirectoryStructureModel 1 owns",
		"ConnectionStoreContent * ConnectionDirectoryStructureModel 1 owns",
		"FolderContent * FolderContentModel 1 owns",
		"FolderContent * Folder 1 owns",
		"ClientOfConnection * ClientContent 1",
		"SupplierOfConnection * SupplierStoreContent 1",
		"DiRuntimeContent * DiDesignContent 1 owns",
		"ParameterDiDesignContent * ParameterOfDiDesignContent *",
		"NamespaceElement * Namespace 1 owns",
		"Diagram * DesignPackage 1 owns",
		"DefaultDiagram 1 DefaultOfDesignPackage *",
		"ImportedNamespaceElement * ImportedByPackage *",
		"Feature * Classifier 1 owns",
		"Operation * AssociatedClass 1 owns",
		"DestinationOfClassifierMap 1 DestinationClassifier 1",
		"ClassifierMap * Classifier 1 owns",
		"SourceOfClassifierMap * SourceClassifier *",
		"ControlOfClassifierMap * ControlClassifier *",
		"Key * AssociatedClass 1 owns",
		"Index * Class 1 owns",
		"PrimaryCandidateKey 1 PrimaryOfClass 1",
		"ClassType 1 AssociatedClass 1",
		"Hierarchy * Dimension 1 owns",
		"DefaultHierarchy 1 DefaultOfDimension *",
		"Level * Dimension 1 owns",
		"JoinRole * Join 1 owns",
		"ActualType 1 ActualOfType *",
		"DerivedType * DerivedFromConcreteType 1",
		"Identity 1 DerivedType 1 owns",
		"TypeValue * DerivedType 1 owns",
		"Argument * StoredProcedure 1 owns",
		"ParametersDataSet 1 ParametersOfStoredProcedure 1 owns",
		"ResultDataSet 1 ResultOfStoredProcedure 1 owns",
		"ReturnType 1 ReturnOfStoredProcedure *",
		"AssociationRole * Association 1 owns",
		"AssociationRole * AssociatedClass 1",
		"GeneralizationRole * AssociatedClass 1 owns",
		"SupertypeOfGeneralizationRole * SupertypeClass 1",
		"DestinationSQLViewEntity 1 DestinationOfSQLViewAssociation *",
		"SourceClassifier 1 SourceOfSQLViewAssociation *",
		"ReportItem * Report 1 owns",
		"Type 1 Feature *",
		"DestinationOfFeatureMap 1 DestinationFeature 1",
		"DimensionAttribute 1 LevelAttribute *",
		"LeftQueryJoin 1 RightOfQueryJoin *",
		"LeftQueryTable 1 LeftOfQueryJoin *",
		"RightQueryTable 1 RightOfQueryJoin *",
		"TransformationSortItem 1 TransformationDataAttribute 1 owns",
		"Attribute * Key *",
		"Index * Key 1",
		"AssociationRoleNameMap * ForeignKey 1 owns",
		"CandidateKey 1 ForeignKey *",
		"AssociationRole 1 ForeignKey 1",
		"GeneralizationRole 1 ForeignKey 1",
		"IndexMember * Index 1 owns",
		"Attribute 1 IndexMember *",
		"Classifier 1 JoinRole *",
		"Type 1 Argument *",
		"TypeValue * PropertyType 1 owns",
		"PropertyType * Model 1 owns",
		"ChildReportItem * ParentReportItem 1",
		"InstanciatedPropertyValue * PropertyType 1",
		"DrillPathLevelAssociation * DrillPath 1 owns",
		"ConnectionPackage * StoreConnection 1 owns",
		"ConnectionNamespace * StoreConnection 1 owns",
		"ClassifierMap * Transformation 1 owns",
		"InputTransformationDataSet * InputOfTransformation *",
		"OutputTransformationDataSet * OutputOfTransformation 1 owns",
		"ErrorTransformationDataSet 1 ErrorOfTransformation 1 owns",
		"ConnectionDataSet * ConnectionOfTransformation *",
		"InputConnectionDataSet * InputOfCallTransformation *",
		"OutputConnectionDataSet * OutputOfCallTransformation *",
		"LeftTransformationDataSet 1 LeftOfJoinTransformation *",
		"RightTransformationDataSet 1 RightOfJoinTransformation *",
		"VariableTransformationDataSet * VariableOfSqlQuery 1 owns",
		"FeatureMap * ClassifierMap 1 owns",
		"Expression 1 ClassifierMapOfExpression 1 owns",
		"SourceFeature * SourceOfFeatureMap *",
		"ControlFeature * ControlOfFeatureMap *",
		"Expression 1 FeatureMapOfExpression 1 owns",
		"SourceAttribute 1 SourceOfAssociationRoleNameMap *",
		"DestinationAttribute 1 DestinationOfAssociationRoleNameMap *",
		"ModelElement * ClassDiagramOfModelElement *",
		"PresentationElement * ClassDiagram 1 owns",
		"ClientDiDesignContent 1 ClientOfDiEmbedding *",
		"SupplierDiDesignContent 1 SupplierOfDiEmbedding *",
		"SubjectModelObject 1 PresentationOfModelObject *",
		"SubjectNote 1 PresentationShape 1",
		"Condition 1 JoinRelationship *",
		"LeftFeature 1 LeftOfJoinCondition *",
		"RightFeature 1 RightOfJoinCondition *",
		"HierarchyLevelAssociation * Hierarchy 1 owns",
		"Level 1 HierarchyLevelAssociation *",
		"ChildParameterContext * ParentParameterContext 1 owns",
		"ParameterDefinition * ParameterContext 1 owns",
		"PredecessorStepElement 1 SuccessorStepReference *",
		"SuccessorStepElement 1 PredecessorStepReference *",
		"ExpressionNode * ParentNode 1 owns",
		"ElementNamePart * ElementNode 1 owns",
	};

	/**
	 * Static initializers run in textual order, so this block must stay after ROLES and TABLE;
	 * placed above either, it would find null.
	 */
	static
	{
		for (String spec : TABLE)
			pair(spec);
	}
}
