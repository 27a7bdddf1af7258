package MITI.sdk;

import java.util.List;

public class MIRElementNode extends MIRObject
{
	public int getDestinationElementType()
	{
		return getInt("DestinationElementType");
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
