/*
 * Makes a measure a MIRFeature with no members of its own.
 */
package MITI.sdk;

public class MIRMeasure extends MIRFeature
{
}
