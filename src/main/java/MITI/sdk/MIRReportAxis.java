/*
 * Report axis: a report item that adds no members of its own.
 */
package MITI.sdk;

public class MIRReportAxis extends MIRReportItem
{
}
