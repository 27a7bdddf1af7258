/*
 * Relationship projection: a presentation element with no members of its own.
 */
package MITI.sdk;

public class MIRRelationshipProjection extends MIRPresentationElement
{
}
