/*
 * Makes a generic transformation a MIRTransformation with no members of its own.
 */
package MITI.sdk;

public class MIRGenericTransformation extends MIRTransformation
{
}
