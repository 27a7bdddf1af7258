/*
 * Reads and writes a view entity's statement text and view type, and reaches its classifier map
 * through the inherited link.
 */
package MITI.sdk;

public class MIRSQLViewEntity extends MIRClassifier
{
	public String getViewStatement()
	{
		return getText("ViewStatement");
	}

	public void setViewStatement(String viewStatement)
	{
		setProperty("ViewStatement", viewStatement);
	}

	/**
	 * The stored int is narrowed to a byte, so a stored 200 comes back as -56.
	 */
	public byte getViewType()
	{
		return (byte) getInt("ViewType");
	}

	public void setViewType(byte viewType)
	{
		setProperty("ViewType", viewType);
	}

	public MIRClassifierMap getClassifierMap()
	{
		return getDestinationOfClassifierMap();
	}
}
