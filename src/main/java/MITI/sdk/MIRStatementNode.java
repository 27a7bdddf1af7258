package MITI.sdk;

import java.util.List;

public class MIRStatementNode extends MIRObject
{
	public int getStatementType()
	{
		return getInt("StatementType");
	}

	public void setStatementType(int statementType)
	{
		setProperty("StatementType", statementType);
	}

	public List<MIRObject> getExpressionNodeByPosition()
	{
		return getLinkList("ExpressionNode");
	}
}
