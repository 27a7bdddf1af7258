package MITI.bridges.TibcoSpotfire.Server.Common;

/**
 * A library item saved and loaded under the Queries section of ConnectionsList.
 */
public class Query extends Item
{
	// no special fields
}
