/*
 * A condition is a feature with no members of its own.
 */
package MITI.sdk;

public class MIRCondition extends MIRFeature
{
}
