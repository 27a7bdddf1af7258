/*
 * Maps one source attribute to one destination attribute. Each add also records the link on the
 * attribute, under SourceOfAssociationRoleNameMap or DestinationOfAssociationRoleNameMap, and each
 * getter reads a single linked attribute back.
 */
package MITI.sdk;

public class MIRAssociationRoleNameMap extends MIRElement
{
	public boolean addSourceAttribute(MIRAttribute attribute)
	{
		return addLink("SourceAttribute", "SourceOfAssociationRoleNameMap", attribute);
	}

	public MIRAttribute getSourceAttribute()
	{
		return getLink("SourceAttribute");
	}

	public boolean addDestinationAttribute(MIRAttribute attribute)
	{
		return addLink("DestinationAttribute", "DestinationOfAssociationRoleNameMap", attribute);
	}

	public MIRAttribute getDestinationAttribute()
	{
		return getLink("DestinationAttribute");
	}
}
