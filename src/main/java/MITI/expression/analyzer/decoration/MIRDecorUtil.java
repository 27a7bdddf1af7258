package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;

import java.util.List;

/** Helpers on the element nodes of a parsed statement. */
public class MIRDecorUtil
{
	private MIRDecorUtil()
	{
	}

	/** The last name part (the table of "schema.table", the column of "t.column"), or null. */
	public static MIRElementNamePart getLastPart(MIRElementNode node)
	{
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		return parts.isEmpty() ? null : parts.get(parts.size() - 1);
	}
}
