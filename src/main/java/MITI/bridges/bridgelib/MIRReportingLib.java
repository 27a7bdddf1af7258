package MITI.bridges.bridgelib;

import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportItem;

/**
 * Helpers of report models.
 */
public class MIRReportingLib
{
	private MIRReportingLib()
	{
	}

	/**
	 * Makes the object (a report item, or a field of an axis) a child of the parent item, and
	 * puts a child report item in the parent's report.
	 */
	public static void addChildReportItem(MIRReportItem parent, MIRModelObject child)
	{
		parent.addChildReportItem(child);
		if (!(child instanceof MIRReportItem))
			return;
		MIRReportItem top = parent;
		while (top.getReport() == null && top.getParentReportItem() != null)
			top = top.getParentReportItem();
		MIRReport report = top.getReport();
		if (report != null)
			report.addReportItem((MIRReportItem) child);
	}
}
