/*
 * A classifier for connection data sets, with no members of its own.
 */
package MITI.sdk;

public class MIRConnectionDataSet extends MIRClassifier
{
}
