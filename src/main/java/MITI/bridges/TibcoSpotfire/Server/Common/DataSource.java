package MITI.bridges.TibcoSpotfire.Server.Common;

/**
 * A library item saved and loaded under the DataSources section of ConnectionsList.
 */
public class DataSource extends Item
{
	// no special fields
}
