package MITI.dataquality;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the first rows a profiler analyzes as a data sample, stamped with the sampling date.
 * Subclasses write the sample text.
 */
public abstract class DataSampler
{
	protected final int rowCount;
	protected final Date date;
	protected final List<String[]> rows = new ArrayList<String[]>();

	protected DataSampler(int rowCount, Date date)
	{
		this.rowCount = rowCount;
		this.date = date;
	}

	/** Keeps the row while fewer than the sampler's row count are kept. */
	public void add(String[] row)
	{
		if (rows.size() < rowCount)
			rows.add(row.clone());
	}

	public Date getDate()
	{
		return date;
	}

	/** The sample text, or null when nothing was sampled. */
	public abstract String getSample();
}
