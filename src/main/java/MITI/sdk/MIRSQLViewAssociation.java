/*
 * Reads a view association's alias text and table sequence number, and follows its links to the
 * destination view entity and the source classifier.
 */
package MITI.sdk;

public class MIRSQLViewAssociation extends MIRNamespaceElement
{
	public String getAliasName()
	{
		return getText("AliasName");
	}

	public int getSQLTableSequence()
	{
		return getInt("SQLTableSequence");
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
