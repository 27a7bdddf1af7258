package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;

/** A bridge that lists what its source holds under a browse id. */
public interface Browse
{
	MIRDirectoryStructureModel browse(String browseId, BridgeOptions options) throws MIRException;
}
