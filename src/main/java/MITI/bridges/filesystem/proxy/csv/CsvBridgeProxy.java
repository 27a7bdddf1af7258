/*
 * Adapts the flat-file import bridge to BridgeProxyCommon, so a file of the directory is read as
 * CSV and its model comes back, or null on failure.
 */
package MITI.bridges.filesystem.proxy.csv;

import MITI.bridges.file.flatfile.FlatFileImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the CSV file bridge on a file of the directory. */
public class CsvBridgeProxy extends BridgeProxyCommon
{
	public CsvBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// The flat-file bridge does the CSV reading; a new one is made per importFileModel call.
		return new FlatFileImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "CSV";
	}
}
