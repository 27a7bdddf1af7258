package MITI.bridges.filesystem;

import MITI.sdk.mix.checksum.ModelChecksum;

/** The checksum of a file's store model, part of its key in the cache. */
public class StoreModelCheckSum extends ModelChecksum
{
}
