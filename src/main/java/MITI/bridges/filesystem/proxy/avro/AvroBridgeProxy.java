/*
 * Adapts the Avro import bridge to BridgeProxyCommon, which configures it, runs it on one file and
 * returns the model, or null when the bridge throws.
 */
package MITI.bridges.filesystem.proxy.avro;

import MITI.bridges.file.avro.AvroImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the Avro file bridge on a file of the directory. */
public class AvroBridgeProxy extends BridgeProxyCommon
{
	public AvroBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// A new instance on each importFileModel call, so no bridge object is shared between
		// files.
		return new AvroImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "Avro";
	}
}
