/*
 * Makes runtime content a kind of MIRContent, adding no members of its own.
 */
package MITI.sdk;

public class MIRDiRuntimeContent extends MIRContent
{
}
