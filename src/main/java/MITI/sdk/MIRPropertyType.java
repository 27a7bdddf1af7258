/*
 * Type of user-defined properties. It owns its allowed type values and counts the property values
 * linked to it through InstanciatedPropertyValue.
 */
package MITI.sdk;

import java.util.List;

public class MIRPropertyType extends MIRModelObject
{
	public String getFullName()
	{
		return getText("FullName");
	}

	public boolean addTypeValue(MIRTypeValue typeValue)
	{
		// The type owns the value, and the value's PropertyType end is to-one, so a value is moved
		// from any other type.
		return addLink("TypeValue", "PropertyType", typeValue);
	}

	public MIRTypeValue getTypeValue(String name)
	{
		return findLink("TypeValue", name);
	}

	public List<MIRTypeValue> getTypeValueByPosition()
	{
		// Type values in the order they were added.
		return getLinkList("TypeValue");
	}

	public int getTypeValueCount()
	{
		return getLinkCount("TypeValue");
	}

	public int getInstanciatedPropertyValueCount()
	{
		return getLinkCount("InstanciatedPropertyValue");
	}

	public short getObjectType()
	{
		// Stored as text and narrowed to a short on read.
		return (short) getInt("ObjectType");
	}

	public void setObjectType(short objectType)
	{
		setProperty("ObjectType", objectType);
	}

	public String getGroup()
	{
		return getText("Group");
	}

	public void setGroup(String group)
	{
		setProperty("Group", group);
	}
}
