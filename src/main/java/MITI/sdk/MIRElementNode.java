package MITI.sdk;

import java.util.List;

/**
 * A name in a parsed SQL statement (a table, a column, a file, a parameter or a type), split into
 * its name parts. The destination element type says what the name stands for (75 classifier, 77
 * feature, 24 parameter, 66 type, 209 file); the name is the whole dotted name, the position the
 * place of a column in its list (from 1) or of a table in a rename (0 old, 1 new).
 */
public class MIRElementNode extends MIRObject
{
	public int getDestinationElementType()
	{
		return getInt("DestinationElementType");
	}

	public void setDestinationElementType(int destinationElementType)
	{
		setProperty("DestinationElementType", destinationElementType);
	}

	public boolean addElementNamePart(MIRElementNamePart elementNamePart)
	{
		return addLink("ElementNamePart", "ElementNode", elementNamePart);
	}

	public List<MIRElementNamePart> getElementNamePartByPosition()
	{
		return getLinkList("ElementNamePart");
	}

	public int getElementNamePartCount()
	{
		return getLinkCount("ElementNamePart");
	}
}
