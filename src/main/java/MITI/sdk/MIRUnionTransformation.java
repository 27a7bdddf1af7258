/*
 * A transformation subtype for unions, with no members of its own.
 */
package MITI.sdk;

public class MIRUnionTransformation extends MIRTransformation
{
}
