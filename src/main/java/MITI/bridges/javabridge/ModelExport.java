package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRModel;

/** A bridge that exports the model the runtime loaded from the model file. */
public interface ModelExport
{
	void run(MIRModel model, BridgeOptions options) throws MIRException;
}
