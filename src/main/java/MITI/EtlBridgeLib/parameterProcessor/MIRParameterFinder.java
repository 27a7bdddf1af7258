package MITI.EtlBridgeLib.parameterProcessor;

/**
 * A source of the parameter values that a DI bridge hands to the DesignTreeProcessor. The bridges
 * of this program pass none (an empty list or null), so the type has no members yet.
 */
public interface MIRParameterFinder
{
}
