/*
 * An aggregation transformation that can look up one of its classifier maps by name.
 */
package MITI.sdk;

public class MIRAggregationTransformation extends MIRTransformation
{
	public MIRClassifierMap getClassifierMap(String name)
	{
		return findLink("ClassifierMap", name);
	}
}
