package MITI.bridges.bridgelib;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;

/**
 * User-defined properties: property types held by the model (by element type and name) and their
 * values on model objects.
 */
public class MIRUdpLib
{
	private MIRUdpLib()
	{
	}

	/**
	 * The model's property type of that name for the element type; with create, a missing one is
	 * made with the given type, group, default value and data type (e.g. "SQL_VARCHAR").
	 * Null when it is missing and create is false.
	 */
	public static MIRPropertyType fetchPropertyType(MIRModel model, short elementType, String name, byte type, String group,
		String defaultValue, String dataType, boolean create)
	{
		for (MIRPropertyType propertyType : model.getPropertyTypes())
			if (propertyType.getObjectType() == elementType && propertyType.getName().equals(name))
				return propertyType;
		if (!create)
			return null;
		MIRPropertyType propertyType = new MIRPropertyType();
		propertyType.setName(name);
		propertyType.setObjectType(elementType);
		propertyType.setType(type);
		propertyType.setGroup(group);
		propertyType.setInitialValue(defaultValue);
		propertyType.setDataType(dataType);
		model.addPropertyType(propertyType);
		return propertyType;
	}

	/** The element's value of the property type, or null. */
	public static MIRPropertyValue getPropertyValue(MIRPropertyType propertyType, MIRElement element)
	{
		if (propertyType == null || !(element instanceof MIRModelObject))
			return null;
		for (MIRPropertyValue value : ((MIRModelObject) element).getPropertyValues())
			if (value.getPropertyType() == propertyType)
				return value;
		return null;
	}

	/** Sets the element's value of the property type, making the value when missing. */
	public static MIRPropertyValue setPropertyValue(MIRPropertyType propertyType, String value, MIRElement element)
	{
		if (propertyType == null || !(element instanceof MIRModelObject))
			return null;
		MIRPropertyValue propertyValue = getPropertyValue(propertyType, element);
		if (propertyValue == null)
		{
			propertyValue = new MIRPropertyValue();
			propertyValue.setName(propertyType.getName());
			propertyValue.addPropertyType(propertyType);
			((MIRModelObject) element).addPropertyValue(propertyValue);
		}
		propertyValue.setValue(value);
		return propertyValue;
	}
}
