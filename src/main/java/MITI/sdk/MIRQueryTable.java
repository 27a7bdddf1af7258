/*
 * Query table: a transformation data set with no members of its own.
 */
package MITI.sdk;

public class MIRQueryTable extends MIRTransformationDataSet
{
}
