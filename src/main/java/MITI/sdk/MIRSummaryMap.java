/*
 * A feature map subtype with no members of its own.
 */
package MITI.sdk;

public class MIRSummaryMap extends MIRFeatureMap
{
}
