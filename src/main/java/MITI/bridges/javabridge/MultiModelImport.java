package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * A bridge that imports several models: it saves each through the mix manager and returns the
 * directory structure that holds them.
 */
public interface MultiModelImport
{
	MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException;
}
