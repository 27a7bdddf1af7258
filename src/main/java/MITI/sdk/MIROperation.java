/*
 * Abstract namespace element for operations, with no members of its own.
 */
package MITI.sdk;

public abstract class MIROperation extends MIRNamespaceElement
{
}
