/*
 * A transformation subtype for writers, with no members of its own.
 */
package MITI.sdk;

public class MIRWriterTransformation extends MIRTransformation
{
}
