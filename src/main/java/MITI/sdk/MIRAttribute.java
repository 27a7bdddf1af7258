/*
 * An attribute is a structural feature with no members of its own.
 */
package MITI.sdk;

public class MIRAttribute extends MIRStructuralFeature
{
}
