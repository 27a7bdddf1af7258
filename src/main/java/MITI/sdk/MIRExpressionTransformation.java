/*
 * Makes an expression transformation a MIRTransformation with no members of its own.
 */
package MITI.sdk;

public class MIRExpressionTransformation extends MIRTransformation
{
}
