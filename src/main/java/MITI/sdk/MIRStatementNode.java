package MITI.sdk;

import java.util.List;

/** A parsed SQL statement: its statement type and its clauses (delimiter nodes) in order. */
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

	public boolean addExpressionNode(MIRObject expressionNode)
	{
		return addLink("ExpressionNode", "ParentNode", expressionNode);
	}

	public List<MIRObject> getExpressionNodeByPosition()
	{
		return getLinkList("ExpressionNode");
	}
}
