package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.checksum.MixChecksum;

/** A bridge that computes the checksum of a model it imported, to detect changes. */
public interface ModelChecksum
{
	MixChecksum compute(MIRModel model) throws MIRException;
}
