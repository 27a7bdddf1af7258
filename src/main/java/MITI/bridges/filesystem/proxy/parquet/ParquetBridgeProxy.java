/*
 * Adapts the Parquet import bridge to BridgeProxyCommon, which runs it on one file with the
 * Miscellaneous options and returns the model, or null on failure.
 */
package MITI.bridges.filesystem.proxy.parquet;

import MITI.bridges.file.parquet.ParquetImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the Parquet file bridge on a file of the directory. */
public class ParquetBridgeProxy extends BridgeProxyCommon
{
	public ParquetBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// Created anew for each file that importFileModel reads.
		return new ParquetImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "Parquet";
	}
}
