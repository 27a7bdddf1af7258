/*
 * Part of a report. Child items hang from one parent item, but unlike the report link that pair is
 * not owning, so getParent does not follow it.
 */
package MITI.sdk;

public abstract class MIRReportItem extends MIRModelObject
{
	public MIRReport getReport()
	{
		return getLink("Report");
	}

	public boolean addChildReportItem(MIRModelObject reportItem)
	{
		return addLink("ChildReportItem", "ParentReportItem", reportItem);
	}

	public MIRReportItem getParentReportItem()
	{
		return getLink("ParentReportItem");
	}
}
