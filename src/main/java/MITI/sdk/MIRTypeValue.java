/*
 * A property value subtype for type values, with no members.
 */
package MITI.sdk;

public class MIRTypeValue extends MIRPropertyValue
{
}
