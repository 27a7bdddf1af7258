/*
 * A step element type that adds no members of its own to MIRStepElement.
 */
package MITI.sdk;

public class MIRActivityStep extends MIRStepElement
{
}
