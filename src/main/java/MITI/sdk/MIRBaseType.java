/*
 * A concrete type that adds no members of its own to MIRConcreteType.
 */
package MITI.sdk;

public class MIRBaseType extends MIRConcreteType
{
}
