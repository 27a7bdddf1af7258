package MITI.expression.analyzer;

import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;

/**
 * What a lookup of an element node asks for: the last name part and whether it was quoted, a
 * star ("*" or "t.*"), the position of the column in its list, and whether the column is named
 * by position only (a column of an INSERT without a column list).
 */
public class LookupOptions
{
	private final MIRElementNode node;
	private final boolean positionBased;

	public LookupOptions(MIRElementNode node, boolean positionBased)
	{
		this.node = node;
		this.positionBased = positionBased;
	}

	public MIRElementNode getNode()
	{
		return node;
	}

	public String getName()
	{
		MIRElementNamePart part = MIRDecorUtil.getLastPart(node);
		return part == null ? "" : part.getName();
	}

	public boolean isQuoted()
	{
		MIRElementNamePart part = MIRDecorUtil.getLastPart(node);
		return part != null && part.getQuoted();
	}

	public boolean hasStar()
	{
		return "*".equals(getName());
	}

	public boolean isPositionBased()
	{
		return positionBased;
	}

	public int getPosition()
	{
		return node.getPosition();
	}

	public String getDataType()
	{
		return node.getDataType();
	}
}
