/*
 * Adapts the W3C XML import bridge to BridgeProxyCommon, which configures it, runs it on one file
 * and returns the model, or null when it throws.
 */
package MITI.bridges.filesystem.proxy.xml;

import MITI.bridges.W3cXml.Import.W3cXmlImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the XML file bridge on a file of the directory. */
public class XmlBridgeProxy extends BridgeProxyCommon
{
	public XmlBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// A new instance on each importFileModel call, not shared between files.
		return new W3cXmlImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		return "XML";
	}
}
