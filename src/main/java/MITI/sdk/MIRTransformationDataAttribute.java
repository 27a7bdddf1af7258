/*
 * Links a transformation data attribute to a sort item, and reads that single sort item back.
 */
package MITI.sdk;

public class MIRTransformationDataAttribute extends MIRFeature
{
	public boolean addTransformationSortItem(MIRTransformationSortItem transformationSortItem)
	{
		return addLink("TransformationSortItem", "TransformationDataAttribute", transformationSortItem);
	}

	public MIRTransformationSortItem getTransformationSortItem()
	{
		return getLink("TransformationSortItem");
	}
}
