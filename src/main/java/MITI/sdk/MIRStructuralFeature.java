/*
 * An abstract feature subtype with no members; view attributes extend it.
 */
package MITI.sdk;

public abstract class MIRStructuralFeature extends MIRFeature
{
}
