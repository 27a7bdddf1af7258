package MITI.sdk;

import java.util.List;

public class MIRStatementNode extends MIRObject
{
	public int getStatementType()
	{
		return getInt("StatementType");
	}

	public List<MIRObject> getExpressionNodeByPosition()
	{
		return getLinkList("ExpressionNode");
	}
}
