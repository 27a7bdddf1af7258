/*
 * A business rule object with no members beyond MIRObject; classifiers link to it through
 * addAssociatedBusinessRule.
 */
package MITI.sdk;

public class MIRBusinessRule extends MIRObject
{
}
