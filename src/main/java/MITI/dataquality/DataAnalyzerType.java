package MITI.dataquality;

/**
 * The statistics a {@link MIRDataProfiler} computes for each profiled column. A profiler given no
 * types (null or empty) computes them all.
 */
public enum DataAnalyzerType
{
	/** Count of null or empty values. */
	NULLS,
	/** Count of distinct values. */
	DISTINCT,
	/** Smallest and largest value, numbers compared as numbers. */
	MIN_MAX,
	/** Shortest and longest value. */
	LENGTH,
	/** The data type that all non-empty values fit: INTEGER, DECIMAL, BOOLEAN, DATE or STRING. */
	DATA_TYPE
}
