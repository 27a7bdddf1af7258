/*
 * Supplies the fixed-width positional file import bridge to the shared proxy base, along with the
 * options built from the given file name and the model type label it reports.
 */
package MITI.bridges.filesystem.proxy.pos;

import MITI.bridges.PositionalFile.Import.MIRPositionalFileImport;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRPositionalFile.MBI_POSFILE;
import MITI.util.log.MIRLogger;

public class PosBridgeProxy extends BridgeProxyCommon {

	public PosBridgeProxy(String fileName, MIRLogger progressLog, IFileBridgeCallBack miHandler) {
		super(fileName, progressLog, miHandler);
	}

	@Override
	protected BridgeOptions initOptions(String fileName) {
		final BridgeOptions bOptions = new BridgeOptions();
		// The file path is passed through unchanged as the bridge's file option.
		bOptions.addOption(MBI_POSFILE.BP_FILE, fileName);
		bOptions.addOption(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME, "true");
		// misc is not declared here, so it comes from the base class.
		bOptions.addOption(MBI_FILEMCOM.BP_MISCELLANEOUS, misc);
		return bOptions;
	}

	@Override
	protected IBridgeExecutable getBridgeInstance() {
		// Each call creates a new import bridge, so calls never share an instance.
		return new MIRPositionalFileImport();
	}

	@Override
	public String getModelNativeType() {
		return "Fixed Width";
	}

}
