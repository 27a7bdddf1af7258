package MITI.sdk;

/** Makes its associated class (the subtype, which owns the role) a kind of the supertype class. */
public class MIRGeneralizationRole extends MIRModelObject
{
	public boolean addSupertypeClass(MIRClass supertype)
	{
		return addLink("SupertypeClass", "SupertypeOfGeneralizationRole", supertype);
	}

	public MIRClass getSupertypeClass()
	{
		return getLink("SupertypeClass");
	}
}
