package MITI.bridges.dataquality;

/**
 * How much data a profiler reads: the rows it profiles (0: all) and the rows it keeps as a data
 * sample (0: no sample).
 */
public class DataQualityOptions
{
	protected int profilingRowCount;
	protected int samplingRowCount;

	public DataQualityOptions(int profilingRowCount, int samplingRowCount)
	{
		this.profilingRowCount = profilingRowCount;
		this.samplingRowCount = samplingRowCount;
	}

	public int getProfilingRowCount()
	{
		return profilingRowCount;
	}

	public int getSamplingRowCount()
	{
		return samplingRowCount;
	}

	public boolean isSamplingEnabled()
	{
		return samplingRowCount > 0;
	}
}
