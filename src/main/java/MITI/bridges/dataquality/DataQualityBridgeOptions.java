package MITI.bridges.dataquality;

import java.util.Map;

import MITI.MIRException;
import MITI.util.Exec;

/**
 * The data profiling options of a database bridge, read from its Miscellaneous option:
 * <ul>
 * <li>{@code -dp [rows]} import data profiling statistics, from at most that many rows of each
 * table (default 1000);</li>
 * <li>{@code -dp.samples rows} also keep that many rows of each table as a data sample;</li>
 * <li>{@code -dp.schemas name} and {@code -dp.tables name} profile (and import) only that schema
 * and that table.</li>
 * </ul>
 */
public class DataQualityBridgeOptions extends DataQualityOptions
{
	public static final String PROFILING = "-dp";
	public static final String SAMPLES = "-dp.samples";
	public static final String SCHEMAS = "-dp.schemas";
	public static final String TABLES = "-dp.tables";
	private static final int DEFAULT_PROFILING_ROW_COUNT = 1000;

	private boolean isImportProfilingData;
	private String profiledSchemasFilter = "";
	private String profiledTablesFilter = "";

	public DataQualityBridgeOptions()
	{
		super(DEFAULT_PROFILING_ROW_COUNT, 0);
	}

	/** Whether the Miscellaneous text asks for data profiling. */
	public static boolean hasProfilingOptions(String miscellaneous)
	{
		return Exec.getMiscellaneousArguments(miscellaneous).containsKey(PROFILING);
	}

	public void setMiscellaneous(String miscellaneous) throws MIRException
	{
		Map<String, String> options = Exec.getMiscellaneousArguments(miscellaneous);
		isImportProfilingData = options.containsKey(PROFILING);
		Integer rows = MiscOptionHelper.getIntegerOptionValue(options, PROFILING);
		profilingRowCount = rows != null ? rows : DEFAULT_PROFILING_ROW_COUNT;
		Integer samples = MiscOptionHelper.getIntegerOptionValue(options, SAMPLES);
		samplingRowCount = samples != null ? samples : 0;
		profiledSchemasFilter = options.getOrDefault(SCHEMAS, "");
		profiledTablesFilter = options.getOrDefault(TABLES, "");
	}

	public boolean isImportProfilngData()
	{
		return isImportProfilingData;
	}

	public String getProfiledSchemasFilter()
	{
		return profiledSchemasFilter;
	}

	public String getProfiledTablesFilter()
	{
		return profiledTablesFilter;
	}

	/** The number of rows of each table kept as a data sample. */
	public int getProfileSamplesCount()
	{
		return samplingRowCount;
	}
}
