/*
 * Report table: a report item that adds no members of its own.
 */
package MITI.sdk;

public class MIRReportTable extends MIRReportItem
{
}
