/*
 * Makes an embedded call step a MIRActivityStep with no members of its own.
 */
package MITI.sdk;

public class MIREmbeddedCallStep extends MIRActivityStep
{
}
