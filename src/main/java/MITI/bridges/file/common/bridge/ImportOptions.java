package MITI.bridges.file.common.bridge;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.util.Exec;

import java.util.Map;

/**
 * The options of a file bridge: the file, the Miscellaneous text (which also holds the data
 * profiling options, -dp and -dp.samples) and whether the model is named after the file alone.
 */
public class ImportOptions
{
	private String filePath;
	private String miscellaneous = "";
	private boolean simpleModelName;
	private DataQualityBridgeOptions dataQualityOptions = new DataQualityBridgeOptions();

	public String getFilePath()
	{
		return filePath;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public String getMiscellaneous()
	{
		return miscellaneous;
	}

	public void setMiscellaneous(String miscellaneous) throws MIRException
	{
		this.miscellaneous = miscellaneous == null ? "" : miscellaneous;
		dataQualityOptions.setMiscellaneous(this.miscellaneous);
	}

	/** The Miscellaneous options by name, e.g. "-delimited.no_header". */
	public Map<String, String> getMiscOptionsMap()
	{
		return Exec.getMiscellaneousArguments(miscellaneous);
	}

	public boolean isSimpleModelName()
	{
		return simpleModelName;
	}

	public void setSimpleModelName(boolean simpleModelName)
	{
		this.simpleModelName = simpleModelName;
	}

	public boolean isDataProfilingEnabled()
	{
		return dataQualityOptions.isImportProfilngData();
	}

	public DataQualityOptions getDataQualityOptions()
	{
		return dataQualityOptions;
	}

	public int getProfilingRowCount()
	{
		return dataQualityOptions.getProfilingRowCount();
	}

	public int getSamplingRowCount()
	{
		return dataQualityOptions.getSamplingRowCount();
	}
}
