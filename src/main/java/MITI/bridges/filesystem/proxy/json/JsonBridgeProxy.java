/*
 * Adapts the JSON import bridge to BridgeProxyCommon, which configures it, runs it on one file and
 * returns the model, or null when it throws.
 */
package MITI.bridges.filesystem.proxy.json;

import MITI.bridges.file.json.JsonImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the JSON file bridge on a file of the directory. */
public class JsonBridgeProxy extends BridgeProxyCommon
{
	public JsonBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// A new instance on each importFileModel call, not shared between files.
		return new JsonImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "JSON";
	}
}
