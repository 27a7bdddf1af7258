package MITI.bridges.file.parquet;

import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;

/** Imports the schema of a Parquet file (its footer) into a store model. */
public class ParquetImportBridge extends ImportBridgeCommon
{
	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorParquet(hadoopConfiguration, options);
	}
}
