/*
 * Adapts the Excel import bridge to BridgeProxyCommon, which runs it on one file with the
 * Miscellaneous options and returns the model, or null on failure.
 */
package MITI.bridges.filesystem.proxy.excel;

import MITI.bridges.file.excelfile.ExcelImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the Excel file bridge on a file of the directory. */
public class ExcelBridgeProxy extends BridgeProxyCommon
{
	public ExcelBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// A fresh bridge for each file, never reused across importFileModel calls.
		return new ExcelImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "Excel";
	}
}
