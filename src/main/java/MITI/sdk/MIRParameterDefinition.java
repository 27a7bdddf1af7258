/*
 * Parameter definition: a model object with no members beyond those it inherits.
 */
package MITI.sdk;

public class MIRParameterDefinition extends MIRModelObject
{
}
