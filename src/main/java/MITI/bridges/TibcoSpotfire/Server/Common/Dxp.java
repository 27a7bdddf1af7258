package MITI.bridges.TibcoSpotfire.Server.Common;

/**
 * ConnectionsList.add keeps this only in its id map, so it is never saved.
 */
public class Dxp extends Item
{
	// no special fields
}
