/*
 * Sets only whether a sort item is ascending.
 */
package MITI.sdk;

public class MIRTransformationSortItem extends MIRObject
{
	public void setAscending(boolean ascending)
	{
		setProperty("Ascending", ascending);
	}
}
