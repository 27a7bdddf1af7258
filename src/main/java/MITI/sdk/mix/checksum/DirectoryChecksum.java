package MITI.sdk.mix.checksum;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;

/**
 * The checksum of a directory structure: its folders and contents with their properties (the
 * contents' model keys among them), so it changes when a content's model changes.
 */
public class DirectoryChecksum
{
	public static MixChecksum compute(MIRDirectoryStructureModel model) throws MIRException
	{
		ModelChecksum checksum = new ModelChecksum();
		checksum.compute(model);
		return checksum;
	}
}
