package MITI.sdk;

import java.util.SortedSet;

/**
 * A field of a report: it shows features (table columns, measures) that stay with the classifiers
 * that own them.
 */
public class MIRReportField extends MIRClassifier
{
	@Override
	public boolean addFeature(MIRFeature feature)
	{
		return addLink("ReportedFeature", "ReportField", feature);
	}

	@Override
	public SortedSet<MIRFeature> getFeatures()
	{
		return getLinkSet("ReportedFeature");
	}
}
