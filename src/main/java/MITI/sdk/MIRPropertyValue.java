package MITI.sdk;

public class MIRPropertyValue extends MIRObject
{
	public MIRPropertyType getPropertyType()
	{
		return getLink("PropertyType");
	}
}
