package MITI.bridges.filesystem.mimb.cache;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.filesystem.StoreModelCheckSum;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 *
 * Used to manage the XMI file cache access.
 * 
 */
public class CacheManager {

	/**
	 * Shared by every instance and never cleared, so the directory key covers every non-null
	 * content refreshed since startup.
	 */
	private static List<String> modelKeys = new ArrayList<>();
	MIRMixManager manager;
	MIMBCache cache;
	/**
	 * Static and only ever switched on, so it applies to all instances for the rest of the run.
	 */
	private static boolean useCachedResults = false;
	private ImportOptions options;
	
	private MIMBCacheResourceFile resource = null;
	private File cacheFile = null;
	private boolean isInCache = false;
	private MimbCacheObject cacheObject;
	private static int cachedModelsCount = 0;
	private static int newModelsCount = 0;
	/**
	 * -1 means "not computed yet". Once computed, keys added later do not change it. A list hash
	 * that is itself -1 is recomputed on every call.
	 */
	private static int directoryCheckSum = -1;

	/*
	 * Constructor for the cache manager class.
	 * @param  mixmanager    Used to save the MIR models to disk.
	 * @param  bridgeCache   A handle to some bridge cache
	 * @param  object        Object representing some file (e.g., document) to be
	 * cached for later use.
	 * @param  options       Import options of the bridge.
	 */
	public CacheManager(MIRMixManager mixmanager, MIMBCache bridgeCache, MimbCacheObject object, ImportOptions options) {
		manager = mixmanager;
		cache = bridgeCache;
		cacheObject = object;
		this.options = options;
	}

	/*
	 * Enables usage of cached results in the (internal) caches for this program.
	 */
	public static void setUseCachedResultsOn() {
		useCachedResults = true;
	}

	/*
	 * Checks if some object is in the cache.
	 * @return True if an object is in the cache; False otherwise.
	 */
	public boolean isObjectInCache() throws MIRException {
		if (!useCachedResults) {
			return false;
		}

		try {
			// A failed cleanup is only logged; the lookup still proceeds.
			cache.garbageCollectOldFiles();
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log("Can't garbage collect old files from . Error: " + e.getMessage());
		}

		MIRDate fileDate = cacheObject.getLastModificationTime();
		String docId = cacheObject.getResourceId();
		resource = cache.getXmiFile(docId, fileDate);
		cacheFile = resource.getFile();
		// refreshCache reads isInCache, resource and cacheFile, so this must run first on the same
		// instance. Otherwise the content is treated as new and resource stays null.
		isInCache = resource.isWritten();
		return isInCache;
	}

	/*
	 * Restores the model from the cache when it is cached; otherwise saves the
	 * model and, when cached results are used, copies it to the cache. The model
	 * key of the content is recorded for the directory key.
	 * @param  content               Metadata content to be processed &
	 * cached/saved.
	 */
	public void refreshCache(MIRContent content) throws MIRException {
		// Null content marks the looked-up resource as written and returns before the key is
		// recorded, so it never affects the directory key.
		if (content == null) {
			try {
				if (resource != null)
					resource.setWritten();
				return;
			} catch (IOException e) {
				throw new MIRException("Cache can't process null content: " + e.getMessage());
			}
		}
		try {
			if (isInCache) {
				try {
					restoreFromCache(content);
				} catch (IllegalStateException e) {
					throw new MIRException(e.getMessage());
				}
				cachedModelsCount++;
			} else {
				newModelsCount++;
				// Get the model key, if supported by the bridge.
				StoreModelCheckSum key = new StoreModelCheckSum();
				key.compute(content.getModel());
				String modelKey = key.getStructure();
				// The key is the root-substituted resource id followed by the model checksum, so
				// equal models at different paths get different keys.
				content.setModelKey(options.substituteRoot(cacheObject.getResourceId()) + modelKey);
				
				// With caching on, the model is saved and copied only when a cache file was found
				// during lookup.
				if (useCachedResults) {
					if (cacheFile != null) {
						File xmiFile = manager.saveModel(content);
						BLIB.DBG_DEBUG.log(String.format("Saved Model '%s' as %s", content.getModel().getName(),	xmiFile.getAbsolutePath()));	
						if (FileUtil.copy(xmiFile, cacheFile)) {
							try {
								resource.setWritten();
								BLIB.DBG_DEBUG.log(String.format("Copied model file '%s' to cache as '%s'.", xmiFile.getAbsolutePath(), cacheFile.getAbsolutePath()));
							} catch (IOException e) {
								throw new MIRException("Cache saving error: " + e.getMessage());
							}
						} else {
							throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), cacheFile.getAbsolutePath()));
						}
					}
				} else {
					File xmiFile = manager.saveModel(content);
					BLIB.DBG_DEBUG.log(String.format("Saved Model '%s' as %s", content.getModel().getName(),	xmiFile.getAbsolutePath()));				
				}
			}
		} finally {
			// Runs even after a failed save or copy, so the content never keeps its model after
			// this call. getModel() is only usable above this point.
			content.removeModel();
		}			 
		// Skipped when an exception was thrown, so failed contents are not part of the directory
		// key.
		modelKeys.add(content.getModelKey());
	}

	/**
	 * Copy failures are passed to the caller as an unchecked exception, so the content is neither
	 * counted as cached nor recorded in the directory key.
	 */
	private void restoreFromCache(MIRContent content) {
		try {
			File xmiFile = manager.getFile(content);
			if (MIRBridgeLib.copyFile(cacheFile, xmiFile)) {
				BLIB.DBG_DEBUG.log(String.format("Loaded '%s (%s)' model from cache '%s'.", content.getName(), xmiFile.getAbsolutePath(), cacheFile.getAbsolutePath()));
				// A restored model is keyed by the cache file's modification time rather than a
				// checksum.
				content.setModelKey(MIRBridgeLib.getLastModificationTime(cacheFile));
			} else {
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), xmiFile.getAbsolutePath()));
			}
		} catch (MIRException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/*
	 * Clears the bridge cache, specifically the native and XMI caches.
	 */
	public static void clear() {
		// Only sets reset flags; the static counters, model keys and directory checksum are left
		// as they are.
		MIMBCache.setResetXmiCache(true);
		MIMBCache.setResetNativeCache(true);
		BLIB.DBG_DEBUG.log("Cleared bridge cache");
	}

	private static int getDirectoryKey() {
		if (directoryCheckSum == -1) {
			// Sorting makes the checksum independent of import order. It sorts the shared list in
			// place.
			Collections.sort(modelKeys);
			directoryCheckSum = modelKeys.hashCode();
		}
		return directoryCheckSum;
	}

	/*
	 * Prints out statistics regarding what was loaded
	 */
	public static void printStatistic(MIRDirectoryStructureModel storedFolder) {
		BLIB.DBG_DEBUG.log(String.format("Imported %d new models. Reused %d cached models.", newModelsCount, cachedModelsCount));

		if (storedFolder != null) {
			BLIB.DBG_DEBUG.log("Directory Key is '" + CacheManager.getDirectoryKey() + "' ");
			BLIB.DBG_DEBUG.log("Saved contents:");
			// collect the saved contents of the folder
			new ObjectCollector(
					new short[] { 159 }).<MIRContent>collect(storedFolder)
					.forEach(content -> BLIB.DBG_DEBUG.log("\t" + content.getPath(false) + " Key:" + content.getModelKey()));
		}
	}

	public static String getDirectoryCheckSum() {
		return String.format("%d", getDirectoryKey());
	}

}
