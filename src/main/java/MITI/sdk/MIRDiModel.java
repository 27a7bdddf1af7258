/*
 * Gives a DiModel typed access to the objects it links: transformations, classifier maps, activity
 * steps, parameter contexts and definitions, source and destination store connections, and input
 * and output connection data sets. Each method passes a role name to the inherited generic link
 * calls, and each add also passes the inverse role name that the linked object sees. Only two
 * methods compute anything: one climbs from the model's content to the top of its parent chain,
 * and one picks a SQL query from among the transformations.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRDiModel extends MIRModel
{
	public boolean addTransformation(MIRTransformation transformation)
	{
		return addLink("Transformation", "DiModel", transformation);
	}

	public boolean addTransformationUniqueName(MIRTransformation transformation)
	{
		// Passes '_' as the character argument of addLinkUniqueName, the same character that every
		// unique-name add in these classes passes.
		return addLinkUniqueName("Transformation", "DiModel", transformation, '_');
	}

	public SortedSet<MIRTransformation> getTransformations()
	{
		return getLinkSet("Transformation");
	}

	public int getTransformationCount()
	{
		return getLinkCount("Transformation");
	}

	public boolean addClassifierMap(MIRClassifierMap classifierMap)
	{
		return addLink("ClassifierMap", "DiModel", classifierMap);
	}

	public SortedSet<MIRClassifierMap> getClassifierMaps()
	{
		return getLinkSet("ClassifierMap");
	}

	public boolean addActivityStep(MIRActivityStep activityStep)
	{
		return addLink("ActivityStep", "DiModel", activityStep);
	}

	public boolean addParameterContext(MIRNamedParameterContext namedParameterContext)
	{
		return addLink("ParameterContext", "DiModel", namedParameterContext);
	}

	public int getParameterContextCount()
	{
		return getLinkCount("ParameterContext");
	}

	public boolean addParameterDefinition(MIRParameterDefinition parameterDefinition)
	{
		return addLink("ParameterDefinition", "DiModel", parameterDefinition);
	}

	public int getParameterDefinitionCount()
	{
		return getLinkCount("ParameterDefinition");
	}

	public boolean addSourceStoreConnection(MIRStoreConnection storeConnection)
	{
		// Source and destination connections use their own inverse roles, SourceOfMappingModel and
		// DestinationOfMappingModel. These differ from the inverse role Model that
		// MIRModel.addStoreConnection uses.
		return addLink("SourceStoreConnection", "SourceOfMappingModel", storeConnection);
	}

	public boolean containsSourceStoreConnection(MIRStoreConnection storeConnection)
	{
		return containsLink("SourceStoreConnection", storeConnection);
	}

	public SortedSet<MIRStoreConnection> getSourceStoreConnections()
	{
		return getLinkSet("SourceStoreConnection");
	}

	public boolean addDestinationStoreConnection(MIRStoreConnection storeConnection)
	{
		return addLink("DestinationStoreConnection", "DestinationOfMappingModel", storeConnection);
	}

	public boolean containsDestinationStoreConnection(MIRStoreConnection storeConnection)
	{
		return containsLink("DestinationStoreConnection", storeConnection);
	}

	public SortedSet<MIRStoreConnection> getDestinationStoreConnections()
	{
		return getLinkSet("DestinationStoreConnection");
	}

	public boolean addInputConnectionDataSet(MIRConnectionDataSet connectionDataSet)
	{
		return addLink("InputConnectionDataSet", "InputOfDiModel", connectionDataSet);
	}

	public boolean addOutputConnectionDataSet(MIRConnectionDataSet connectionDataSet)
	{
		return addLink("OutputConnectionDataSet", "OutputOfDiModel", connectionDataSet);
	}

	/** The top of the tree that holds the model's content: the directory structure model. */
	public MIRObject getRootObject()
	{
		// Starts at the content, not at the model itself, and follows getParent until an object
		// has no parent. For example, content whose parent is a folder, whose parent in turn has
		// none, yields that topmost object.
		MIRObject root = getContent();
		// Testing root for null covers a model without content: the method then returns null and
		// never calls getParent on null.
		while (root != null && root.getParent() != null)
			root = root.getParent();
		return root;
	}

	public MIRSqlQuery getSqlQuery()
	{
		// Walks the transformations in the set's iteration order and returns the first that is a
		// MIRSqlQuery. With several SQL queries only that first one is reachable here. An empty
		// set, or one with no SQL query, gives null.
		for (MIRTransformation t : getTransformations())
			if (t instanceof MIRSqlQuery)
				return (MIRSqlQuery) t;
		return null;
	}
}
