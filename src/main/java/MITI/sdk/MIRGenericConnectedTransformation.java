/*
 * Makes a generic connected transformation a MIRTransformation with no members of its own.
 */
package MITI.sdk;

public class MIRGenericConnectedTransformation extends MIRTransformation
{
}
