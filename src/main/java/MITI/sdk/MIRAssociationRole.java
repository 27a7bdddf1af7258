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

	public MIRAssociation getAssociation()
	{
		return getLink("Association");
	}

	public MIRForeignKey getForeignKey()
	{
		return getLink("ForeignKey");
	}
}
