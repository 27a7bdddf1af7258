package MITI.bridges.filesystem.processor;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreModel;

/** The directory bridge's side of a file's import: its cache and the content that holds its model. */
public interface IFileBridgeCallBack
{
	CacheManager getCacheManager(MimbCacheObject cacheObject);

	/** @return the content of a file whose model the cache holds, without its model */
	MIRContent getFileStoreModelContent(String resourceId, String nativeType, short partitionDepth) throws MIRException;

	/** @return the content that holds the file's model */
	MIRContent fileStoreModelLoaded(String resourceId, MIRStoreModel model, short partitionDepth) throws MIRException;
}
