/*
 * A concrete type can list and count the derived types based on it.
 */
package MITI.sdk;

import java.util.List;

public class MIRConcreteType extends MIRType
{
	public int getDerivedTypeCount()
	{
		return getLinkCount("DerivedType");
	}

	public List<MIRDerivedType> getDerivedTypes()
	{
		return getLinkList("DerivedType");
	}
}
