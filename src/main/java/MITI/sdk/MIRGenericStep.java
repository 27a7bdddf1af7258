/*
 * Makes a generic step a MIRActivityStep with no members of its own.
 */
package MITI.sdk;

public class MIRGenericStep extends MIRActivityStep
{
}
