/*
 * Makes an expression a plain MIRObject with no members of its own.
 */
package MITI.sdk;

public class MIRExpression extends MIRObject
{
}
