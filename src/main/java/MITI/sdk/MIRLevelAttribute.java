/*
 * A feature that can link a dimension attribute under the inverse role LevelAttribute.
 */
package MITI.sdk;

public class MIRLevelAttribute extends MIRFeature
{
	public boolean addDimensionAttribute(MIRDimensionAttribute dimensionAttribute)
	{
		return addLink("DimensionAttribute", "LevelAttribute", dimensionAttribute);
	}
}
