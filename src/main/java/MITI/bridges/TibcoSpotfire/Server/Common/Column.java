package MITI.bridges.TibcoSpotfire.Server.Common;

/**
 * A library item saved and loaded under the Columns section of ConnectionsList.
 */
public class Column extends Item
{
	// no special fields
}
