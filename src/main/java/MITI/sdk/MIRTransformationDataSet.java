/*
 * A classifier subtype for transformation data sets, with no members.
 */
package MITI.sdk;

public class MIRTransformationDataSet extends MIRClassifier
{
}
