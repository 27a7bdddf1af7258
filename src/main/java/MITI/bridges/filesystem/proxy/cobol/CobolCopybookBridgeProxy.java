/*
 * Adapts the COBOL Copybook import bridge to BridgeProxyCommon, which runs it on one file with the
 * Miscellaneous options and returns the model, or null on failure.
 */
package MITI.bridges.filesystem.proxy.cobol;

import MITI.bridges.cobolcopybook.Import.CobolCopybookImportBridge;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.util.log.MIRLogger;

/** Runs the COBOL Copybook file bridge on a file of the directory. */
public class CobolCopybookBridgeProxy extends BridgeProxyCommon
{
	public CobolCopybookBridgeProxy(String misc, MIRLogger logger, IFileBridgeCallBack callBack)
	{
		super(misc, logger, callBack);
	}

	@Override
	protected IBridgeExecutable getBridgeInstance()
	{
		// Created anew for every file that importFileModel reads.
		return new CobolCopybookImportBridge();
	}

	@Override
	public String getModelNativeType()
	{
		// Set as the native type of each non-null model this proxy returns.
		return "COBOL Copybook";
	}
}
