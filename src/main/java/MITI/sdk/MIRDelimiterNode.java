package MITI.sdk;

import java.util.List;

public class MIRDelimiterNode extends MIRObject
{
	public List<MIRObject> getExpressionNodeByPosition()
	{
		return getLinkList("ExpressionNode");
	}
}
