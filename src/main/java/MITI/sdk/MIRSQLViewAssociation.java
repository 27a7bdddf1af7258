package MITI.sdk;

public class MIRSQLViewAssociation extends MIRNamespaceElement
{
	public String getAliasName()
	{
		return getText("AliasName");
	}

	public void setAliasName(String aliasName)
	{
		setProperty("AliasName", aliasName);
	}

	public int getSQLTableSequence()
	{
		return getInt("SQLTableSequence");
	}

	public void setSQLTableSequence(int sQLTableSequence)
	{
		setProperty("SQLTableSequence", sQLTableSequence);
	}

	public MIRSQLViewEntity getDestinationSQLViewEntity()
	{
		return getLink("DestinationSQLViewEntity");
	}

	public MIRClassifier getSourceClassifier()
	{
		return getLink("SourceClassifier");
	}
}
