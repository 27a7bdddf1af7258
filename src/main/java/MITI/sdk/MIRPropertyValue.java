/*
 * Value of a user-defined property; its PropertyType end is to-one, so adding a type replaces the
 * earlier one.
 */
package MITI.sdk;

public class MIRPropertyValue extends MIRObject
{
	public MIRPropertyType getPropertyType()
	{
		return getLink("PropertyType");
	}

	public boolean addPropertyType(MIRPropertyType propertyType)
	{
		return addLink("PropertyType", "InstanciatedPropertyValue", propertyType);
	}
}
