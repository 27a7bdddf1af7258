package MITI.bridges.file.common.metadata;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreModel;

import org.apache.hadoop.conf.Configuration;

/** Turns each file a walker finds into a model of the directory being imported. */
public abstract class FileSystemProcessorAbstract
{
	/** The element type of a MIRStoreModel, whose user defined properties the file's data fill. */
	private static final short STORE_MODEL = 401;

	/**
	 * Imports the file (from the cache when it is unchanged) and hands its model on.
	 *
	 * @param partitionDepth the number of partition folders between the file and its dataset
	 *        folder, 0 for a file outside any partitioned folder
	 */
	public abstract boolean loadBridgeModel(Configuration configuration, MetadataReader reader, MimbCacheObject cacheObject,
		short partitionDepth);

	/** Sets the model's modification time and its "File Size" property from the file. */
	protected void addCommonUdps(MIRStoreModel model, MimbCacheObject cacheObject)
	{
		model.setModificationTime(cacheObject.getLastModificationTime());
		MIRPropertyType size = MIRUdpLib.fetchPropertyType(model, STORE_MODEL, "File Size", (byte) 0, "File", "", "SQL_INTEGER", true);
		MIRUdpLib.setPropertyValue(size, String.valueOf(cacheObject.getSize()), model);
	}
}
