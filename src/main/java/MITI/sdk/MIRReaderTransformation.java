/*
 * Reader transformation: a transformation that adds no members of its own.
 */
package MITI.sdk;

public class MIRReaderTransformation extends MIRTransformation
{
}
