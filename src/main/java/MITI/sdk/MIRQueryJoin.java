/*
 * Join in a query with a join type and its left and right inputs. Each input role is to-one on the
 * join's side, so adding one replaces the earlier input.
 */
package MITI.sdk;

public class MIRQueryJoin extends MIRFeature
{
	public void setJoinType(byte joinType)
	{
		setProperty("JoinType", joinType);
	}

	public boolean addLeftQueryJoin(MIRQueryJoin queryJoin)
	{
		return addLink("LeftQueryJoin", "RightOfQueryJoin", queryJoin);
	}

	public boolean addLeftQueryTable(MIRQueryTable queryTable)
	{
		return addLink("LeftQueryTable", "LeftOfQueryJoin", queryTable);
	}

	public boolean addRightQueryTable(MIRQueryTable queryTable)
	{
		return addLink("RightQueryTable", "RightOfQueryJoin", queryTable);
	}
}
