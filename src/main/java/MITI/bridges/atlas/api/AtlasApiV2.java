package MITI.bridges.atlas.api;

/**
 * The client of an Atlas server's REST API (version 2), which the lineage builders are given. The
 * builders in this tree make no call through it.
 */
public class AtlasApiV2
{
}
