/*
 * One end of an association: whether it is the source end, its multiplicity text, the classifier
 * that plays it, and links back to its association and to a foreign key.
 */
package MITI.sdk;

public class MIRAssociationRole extends MIRModelObject
{
	public boolean getSource()
	{
		return getBool("Source");
	}

	public void setSource(boolean source)
	{
		setProperty("Source", source);
	}

	/** The number of objects at this end: "1", "0..1", "*", "1..*", "2..5" ... */
	public String getMultiplicity()
	{
		return getText("Multiplicity");
	}

	public void setMultiplicity(String multiplicity)
	{
		setProperty("Multiplicity", multiplicity);
	}

	/** The classifier that plays this role. */
	public boolean addAssociatedClass(MIRClassifier classifier)
	{
		// The classifier reaches this role under the link name "AssociationRole".
		return addLink("AssociatedClass", "AssociationRole", classifier);
	}

	public MIRAssociation getAssociation()
	{
		return getLink("Association");
	}

	public MIRForeignKey getForeignKey()
	{
		return getLink("ForeignKey");
	}
}
