package MITI.sdk;

public class MIRConcreteType extends MIRType
{
	public int getDerivedTypeCount()
	{
		return getLinkCount("DerivedType");
	}
}
