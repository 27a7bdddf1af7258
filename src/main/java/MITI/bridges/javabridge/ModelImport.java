package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRStoreModel;

/** A bridge that imports one model; the runtime saves it as the model file. */
public interface ModelImport
{
	MIRStoreModel run(BridgeOptions options) throws MIRException;
}
