package MITI.sdk;

import java.util.List;

/** A clause of a parsed SQL statement; it holds the element nodes of the clause in order. */
public class MIRDelimiterNode extends MIRObject
{
	public boolean addExpressionNode(MIRObject expressionNode)
	{
		return addLink("ExpressionNode", "ParentNode", expressionNode);
	}

	public List<MIRObject> getExpressionNodeByPosition()
	{
		return getLinkList("ExpressionNode");
	}
}
