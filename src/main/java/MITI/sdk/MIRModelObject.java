/*
 * Typed accessors on the inherited property and link store. Each getter and setter reads or writes
 * one named property as text. Each add call names a role pair, and the linked object gets the
 * inverse link as well. Lineage options are a bit set: setLineageOption ORs bits into it, and
 * hasLineageOption tests them.
 */
package MITI.sdk;

import java.util.SortedSet;

public abstract class MIRModelObject extends MIRElement
{
	public String getPhysicalName()
	{
		return getText("PhysicalName");
	}

	public void setPhysicalName(String physicalName)
	{
		setProperty("PhysicalName", physicalName);
	}

	public int getLineageOptions()
	{
		// An unset or empty property reads as 0.
		return getInt("LineageOptions");
	}

	public void setLineageOptions(int lineageOptions)
	{
		setProperty("LineageOptions", lineageOptions);
	}

	public String getAuthor()
	{
		return getText("Author");
	}

	public void setAuthor(String author)
	{
		setProperty("Author", author);
	}

	public String getModifier()
	{
		return getText("Modifier");
	}

	public void setModifier(String modifier)
	{
		setProperty("Modifier", modifier);
	}

	public MIRDate getCreationTime()
	{
		return getDate("CreationTime");
	}

	public void setCreationTime(MIRDate creationTime)
	{
		setProperty("CreationTime", creationTime);
	}

	public void setDesignLevel(byte designLevel)
	{
		setProperty("DesignLevel", designLevel);
	}

	public boolean getGenerate()
	{
		return getBool("Generate");
	}

	public void setGenerate(boolean generate)
	{
		setProperty("Generate", generate);
	}

	public void setHide(boolean hide)
	{
		setProperty("Hide", hide);
	}

	public String getInitialValue()
	{
		return getText("InitialValue");
	}

	public void setInitialValue(String initialValue)
	{
		setProperty("InitialValue", initialValue);
	}

	public boolean getOptional()
	{
		return getBool("Optional");
	}

	public void setOptional(boolean optional)
	{
		setProperty("Optional", optional);
	}

	/**
	 * Narrowed from int, so a stored 200 comes back as -56.
	 */
	public byte getStoreType()
	{
		return (byte) getInt("StoreType");
	}

	public void setStoreType(byte storeType)
	{
		setProperty("StoreType", storeType);
	}

	public String getSemantics()
	{
		return getText("Semantics");
	}

	public void setSemantics(String semantics)
	{
		setProperty("Semantics", semantics);
	}

	public void setStereotype(String stereotype)
	{
		setProperty("Stereotype", stereotype);
	}

	public boolean addFlatFileDescriptor(MIRFlatFileDescriptor flatFileDescriptor)
	{
		// Both ends of this pair are to-one, so adding a descriptor drops any descriptor this
		// object held and any owner the new descriptor had.
		return addLink("FlatFileDescriptor", "FlatFileDescriptorOwner", flatFileDescriptor);
	}

	public boolean addAssociatedBusinessRule(MIRBusinessRule businessRule)
	{
		return addLink("AssociatedBusinessRule", "AssociatedModelObject", businessRule);
	}

	public SortedSet<MIRBusinessRule> getAssociatedBusinessRules()
	{
		return getLinkSet("AssociatedBusinessRule");
	}

	public boolean addPropertyValue(MIRPropertyValue propertyValue)
	{
		// This object owns the value, and the value's ModelObject end is to-one, so a value linked
		// to another object is taken from it first.
		return addLink("PropertyValue", "ModelObject", propertyValue);
	}

	public MIRPropertyValue getPropertyValue(String name)
	{
		// Name match is case-sensitive or not as MIRObjectCollections is set; null when no value
		// has that name.
		return findLink("PropertyValue", name);
	}

	public SortedSet<MIRPropertyValue> getPropertyValues()
	{
		return getLinkSet("PropertyValue");
	}

	public boolean addSynonym(MIRSynonym synonym)
	{
		// A synonym points to one model object, so adding it here unlinks it from its previous
		// object; unlike property values it is not owned.
		return addLink("Synonym", "ModelObject", synonym);
	}

	public void setLineageOption(int option)
	{
		// ORs the bits in, so options 1 and then 4 leave 5; no bit is ever cleared here.
		setLineageOptions(getLineageOptions() | option);
	}

	public boolean hasLineageOption(int option)
	{
		// True only when every bit of option is set: with options 5, option 4 passes and option 6
		// does not.
		return (getLineageOptions() & option) == option;
	}

	public MIRClassifier getAssociatedClass()
	{
		// The first object under AssociatedClass, or null when none is linked.
		return getLink("AssociatedClass");
	}

	public void setFrom(MIRModelObject other)
	{
		// Copies properties only; links of the other object are not copied.
		copyProperties(other);
	}
}
