/*
 * Report owning its items; an item has one report end, so adding it moves it from any other
 * report.
 */
package MITI.sdk;

public class MIRReport extends MIRNamespaceElement
{
	public boolean addReportItem(MIRReportItem reportItem)
	{
		return addLink("ReportItem", "Report", reportItem);
	}
}
