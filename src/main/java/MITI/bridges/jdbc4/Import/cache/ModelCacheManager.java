package MITI.bridges.jdbc4.Import.cache;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.file.FileUtil;

import java.io.File;

/**
 * Caches the saved Mix model file of one object and restores it by copying the file back into Mix.
 */
public class ModelCacheManager extends CacheManager
{
	
	public ModelCacheManager(MIRMixManager mixManager, MIMBCache mimbCache, String objectType, String newDriverClass)
    {
		super(mixManager, mimbCache, objectType, newDriverClass);
    }

	
	/**
	 * Save model to cache
	 * 
	 * @param mixContent
	 */
	public void saveModelToCache(MIRContent mixContent, MixChecksum mixModelChecksum) throws MIRException
	{
		MIRMixManager mixManager = getMixManager();
		
		if (isInCache) // load mix model from cache
		{
			// On a cache hit, the cached file overwrites the content's Mix file. The model key
			// comes from that file's modification time and is set only if the content has no key
			// yet.
			File sourceFile = mixManager.getFile(mixContent); 

			if (!MIRBridgeLib.copyFile(cacheFile, sourceFile))
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), sourceFile.getAbsolutePath()));

			BLIB.DBG_DEBUG.log("\tloaded from cache '" + objectType + "' file:" + cacheFile.getName());
			
			String key = MIRBridgeLib.getLastModificationTime(sourceFile);		
			setModelKey(mixContent, key);
		}
		else
		if ((cacheFile != null))
		{
			// Save mix model to cache
			File modelFile = null;
			
			if (mixModelChecksum == null)
				modelFile = mixManager.saveModel(mixContent);
			else
				modelFile = mixManager.saveModel(mixContent, mixModelChecksum);

			BLIB.DBG_DEBUG.log("\tsaved model '" + mixContent.getModel().getName() + "' to cache");

			String key = MIRBridgeLib.getLastModificationTime(modelFile);		
			setModelKey(mixContent, key);
			
			if (!FileUtil.copy(modelFile, cacheFile))
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(modelFile.getAbsolutePath(), cacheFile.getAbsolutePath()));
			
			unloadModel(mixContent.getModel());
		}
	}


	/**
	 * Unload model from Mix
	 * 
	 * @param model unloading model
	 */
	@Override
	protected void unloadModel(MIRModel model)
	{
		// delete model from Mix
		MIRContent content = model.getContent();
		
		// The model is detached from its content before being deleted.
		if (content != null)
			content.removeModel();

		model.delete();
	}


	/**
	 * Loads model from cache
	 * 
	 * @param content Mix content to load into
	 */
	public void restoreFromCache(MIRContent content)
	{
		try
		{
			File sourceFile = getMixManager().getFile(content); 

			if (!MIRBridgeLib.copyFile(cacheFile, sourceFile))
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), sourceFile.getAbsolutePath()));

			BLIB.DBG_DEBUG.log(String.format("Loaded '%s (%s)' model from cache '%s'.", content.getName(), sourceFile.getAbsolutePath(), cacheFile.getAbsolutePath()));
		} 
		catch (MIRException e)
		{
			// A failed copy is printed and rethrown unchecked, so the caller does not continue
			// without the restored file.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}


	/**
	 * Set overwrite mode flag
	 * 
	 */
	public void setOwerwriteMode()
	{
		// Clearing the flag makes saveModelToCache write a fresh copy and close mark the resource
		// written.
		isInCache = false;
	}
}
