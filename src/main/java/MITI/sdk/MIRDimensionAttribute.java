/*
 * Makes a dimension attribute a MIRFeature with no members of its own.
 */
package MITI.sdk;

public class MIRDimensionAttribute extends MIRFeature
{
}
