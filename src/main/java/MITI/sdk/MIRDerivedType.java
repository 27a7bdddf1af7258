/*
 * A type derived from a concrete type, with a pattern text, an identity and type values. The copy
 * constructor takes over another derived type's properties. Each link is also recorded on the
 * other object under the name DerivedType.
 */
package MITI.sdk;

import java.util.Set;

public class MIRDerivedType extends MIRConcreteType
{
	public MIRDerivedType()
	{
	}

	public MIRDerivedType(MIRDerivedType other)
	{
		copyProperties(other);
	}

	public String getPattern()
	{
		return getText("Pattern");
	}

	public void setPattern(String pattern)
	{
		setProperty("Pattern", pattern);
	}

	public boolean addDerivedFromConcreteType(MIRType type)
	{
		return addLink("DerivedFromConcreteType", "DerivedType", type);
	}

	public boolean addIdentity(MIRIdentity identity)
	{
		return addLink("Identity", "DerivedType", identity);
	}

	public MIRIdentity getIdentity()
	{
		return getLink("Identity");
	}

	public boolean addTypeValue(MIRTypeValue typeValue)
	{
		return addLink("TypeValue", "DerivedType", typeValue);
	}

	public int getTypeValueCount()
	{
		return getLinkCount("TypeValue");
	}

	public Set<MIRPropertyValue> getTypeValues()
	{
		return getLinkSet("TypeValue");
	}

	public MIRConcreteType getDerivedFromConcreteType()
	{
		// The link is added as any MIRType, so a linked type that is not a MIRConcreteType reads
		// back as null here.
		MIRObject t = getLink("DerivedFromConcreteType");
		return t instanceof MIRConcreteType ? (MIRConcreteType) t : null;
	}
}
