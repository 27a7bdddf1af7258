/*
 * Tracks one cached model file per resource, with all instances sharing one cache backend, mix
 * manager and cache directory through static fields. The constructor pins the static mix manager
 * and cache on first use and rejects any later instance that passes a different one.
 * isObjectInCache must run before close: it fetches the resource, records its file and directory,
 * and decides isInCache. close then marks the resource written when it was not already cached. The
 * static clearOldCachedFiles uses the directory from the latest lookup and keeps only the newest
 * file per name prefix.
 */
package MITI.bridges.jdbc4.Import.cache;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class CacheManager implements AutoCloseable
{
    /**
     * Global switch read by the constructor and isObjectInCache; turning it off also requests a
     * cache reset through clear.
     */
    protected static boolean 	useCachedResults = false;
    protected MIMBCacheResourceFile resource = null;
    protected File 				    cacheFile = null;
    protected boolean 			    isInCache = false;
    protected String 			    objectType;
    private   String 			    cacheResourceId;
    private static MIRMixManager	mixManager = null;
    private static MIMBCache	    mimbCache = null;
    /**
     * Set by every isObjectInCache call, so it holds the parent directory of the most recent
     * lookup; it stays null until the first lookup, and clearOldCachedFiles then does nothing.
     */
    private static File			    cacheDir = null;
    
	public CacheManager(MIRMixManager mixManager, MIMBCache mimbCache, String objectType, String cacheResourceId)
    {
		setMixManager(mixManager);
		setMimbCache(mimbCache);
    	this.objectType = objectType;
    	// The id is prefixed with the object type, e.g. type "Table" and id "x" give "Table_x", so
    	// the same id under two types maps to separate cache entries.
    	this.cacheResourceId = objectType + "_" + cacheResourceId;
    	
    	if (useCachedResults)
    	{
         	BLIB.DBG_DEBUG.log("Created cache manager for '" + objectType + " (" + cacheResourceId + ")'");
    	}
    }
	

	/**
	 * @param use whether cached results are used; false clears the cache
	 */
    public static void setUseCachedResults(boolean use)
    {
        useCachedResults = use;
        
        if (!use)
        	clear();
     }


	/**
	 * @return the useCachedResults
	 */
	public static boolean isUseCachedResults()
	{
		return useCachedResults;
	}


	/** 
	 * Set MIMB cache
	 * 
	 */
	private void setMimbCache(MIMBCache mimbCache)
	{
		// The first caller's value is stored; every later call must pass an equal object or gets
		// IllegalArgumentException.
		if (CacheManager.mimbCache == null)
			CacheManager.mimbCache = mimbCache;
		
		if (!CacheManager.mimbCache.equals(mimbCache))
			throw new IllegalArgumentException();
	}


	/** 
	 * Set Mix manager
	 * 
	 */
	private void setMixManager(MIRMixManager mixManager)
	{
		if (CacheManager.mixManager == null)
			CacheManager.mixManager = mixManager;
		
		if (!CacheManager.mixManager.equals(mixManager))
			throw new IllegalArgumentException();
	}


	/**
	 * Check if object exists in cache
	 * 
	 * @return true if found in cache
	 * 
	 * @throws MIRException
	 */
	public boolean isObjectInCache(MIRDate workspaceVersionId) throws MIRException
	{
		// The resource, file and directory are fetched even when caching is off, so cacheFile and
		// cacheDir are available for saving and cleanup whatever the flag says.
		resource = mimbCache.getXmiFile(cacheResourceId, workspaceVersionId);
		this.cacheFile   = resource.getFile();
		cacheDir = cacheFile.getParentFile();
		
		if (!useCachedResults)
			return false;
		
		BLIB.DBG_DEBUG.log(String.format("Checking cache for %s '%s' ...", objectType, cacheResourceId));
		
		// isWritten decides hit or miss; a miss leaves isInCache false, so close will mark the
		// resource written.
		isInCache = resource.isWritten();
		
		if (isInCache)
			BLIB.DBG_DEBUG.log("\tfound in cache '" + objectType + "' with id " + cacheResourceId);
		else
			BLIB.DBG_DEBUG.log("\tnot found in cache - created new cache file: " + cacheFile.getName());
		
		return isInCache;
	}

	
	/**
	 * Unload model from Mix
	 * 
	 * @param model unloading model
	 */
	protected abstract void unloadModel(MIRModel model);


	/**
	 * Sets model key if model is new
	 * 
	 */
	protected void setModelKey(MIRContent content, String key)
	{
		// Only an absent or empty key is replaced, so a key already set on the content is kept.
		String contentKey = content.getModelKey();
		
		if (contentKey == null || contentKey.isEmpty())
			content.setModelKey(key);
	}

	
	/**
	 * Get Mix manager
	 * 
	 * @return mixManager
	 */
	protected static MIRMixManager getMixManager()
	{
		return mixManager;
	}


	/**
	 * Get MIMB cache
	 * 
	 * @return mimbCache
	 */
	protected static MIMBCache getMimbCache()
	{
		return mimbCache;
	}


	/**
	* {@inheritDoc}
	*/
	@Override
	public void close() throws Exception
	{
        try
		{
			// Only a miss with a fetched resource is marked written; a hit, or an instance whose
			// lookup never ran, leaves the resource untouched. An IOException from setWritten is
			// rethrown as MIRException.
			if (!isInCache && (resource != null))
			{
				BLIB.DBG_DEBUG.log("\trefresh cache for '" + objectType + "' with id " + cacheResourceId);
				resource.setWritten();
			}
		}
		catch (IOException e)
		{
			throw new MIRException("Cache can't process null content: " + e.getMessage());
		}
	}


	private static void clear()
	{
		// Clearing only sets reset flags on MIMBCache; no files are deleted here.
		MIMBCache.setResetXmiCache(true);
		MIMBCache.setResetNativeCache(true);
		
        BLIB.DBG_DEBUG.log("Cleared bridge cache");
	}
	
	
	public static void clearOldCachedFiles()
	{
		if (cacheDir == null)
        	return;
		
		Map<String, File> fileMap = new HashMap<String, File>();
		
		File[] files = cacheDir.listFiles();
		
		// First pass keeps, per prefix, the file with the latest modification time; on equal times
		// the file listed first stays.
		for (File file : files)
		{ 
			String prefix = getFilePrefix(file.getName());
			File oldFile = fileMap.get(prefix);
			
			if (oldFile == null)
				fileMap.put(prefix, file);
			else
			if (oldFile.lastModified() < file.lastModified())
				fileMap.put(prefix, file);
		} 

		// Second pass deletes every file that was not kept, e.g. "tbl-1.xmi" and "tbl-2.xmi" share
		// prefix "tbl", so the older of the two is removed.
		for (File file : files)
			if (!fileMap.values().contains(file))
			{
				BLIB.DBG_DEBUG.log("Remove old cached file " + file.getName());
				file.delete();
			}
	}

	
	/**
	 * Get file prefix
	 * 
	 * @param fileName
	 * @return the part of the name before the first "-" followed by a digit
	 */
	static String getFilePrefix(String fileName)
	{
		// Splits on a hyphen followed by a digit: "orders-20.xmi" gives "orders", and a name
		// without that pattern is its own prefix.
		String[] parts = fileName.split("-\\d");
		return parts[0];
	}


	/**
	 * @return the cachedFileName
	 */
	public String getCachedFileName()
	{
		return cacheResourceId;
	}


	public File getCacheDir()
	{
		return cacheDir;
	}
	
	
}
