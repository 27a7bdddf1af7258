/*
 * Abstract base for step elements; it declares no members of its own.
 */
package MITI.sdk;

public abstract class MIRStepElement extends MIRModelObject
{
}
