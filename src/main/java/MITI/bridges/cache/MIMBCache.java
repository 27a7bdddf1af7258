package MITI.bridges.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import MITI.MIRException;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.MBCCH;
import MITI.sdk.MIRDate;

/**
 * A bridge's file cache, so that a harvest reuses what an earlier harvest of the same source made.
 * The files live under <data>/cache/<bridge name>/<cache id>: the model files in its "xmi" folder,
 * the native (source) files in its "native" folder, each named <id>-<date in ms>.<extension>. A file
 * looked up again with the same id and modification date is reused once it was written; a newer date
 * names another file. After a reset (the execution tool's -rc), the files of earlier runs are not
 * reused: they are deleted when the cache first looks up a file of that kind.
 */
public class MIMBCache
{
	private static volatile boolean resetXmiCache = false;
	private static volatile boolean resetNativeCache = false;

	private final File folder;
	private final File xmiFolder;
	private final File nativeFolder;
	private final int xmiVersions;
	private final int nativeVersions;
	/** The files this cache handed out; neither a reset nor a garbage collection deletes them. */
	private final Set<File> used = ConcurrentHashMap.newKeySet();
	private boolean xmiCleared = false;
	private boolean nativeCleared = false;
	private boolean collected = false;

	/**
	 * @param xmiVersions    how many dates of one id garbageCollectOldFiles keeps among the model
	 *                       files, newest first
	 * @param nativeVersions the same for the native files
	 */
	public MIMBCache(String bridgeName, String cacheId, int xmiVersions, int nativeVersions) throws MIRException
	{
		folder = new File(new File(MIRSetup.getDefault().getDataDirectory(), "cache/" + safeName(bridgeName)), safeName(cacheId));
		xmiFolder = new File(folder, "xmi");
		nativeFolder = new File(folder, "native");
		this.xmiVersions = xmiVersions;
		this.nativeVersions = nativeVersions;
		boolean isNew = !folder.isDirectory();
		for (File dir : new File[] { xmiFolder, nativeFolder })
			if (!dir.isDirectory() && !dir.mkdirs())
				throw new MIRException(MBCCH.ERR_CANT_CREATE_FOLDER.getMessage(dir.getAbsolutePath()));
		// The folder names are made safe for the file system; this file keeps the names given.
		File description = new File(folder, "cache.txt");
		if (isNew)
			try
			{
				Files.write(description.toPath(), ("Bridge: " + bridgeName + "\nCache: " + cacheId + "\n").getBytes(StandardCharsets.UTF_8));
			}
			catch (IOException e)
			{
				MBCCH.ERR_CANT_WRITE_DESCRIPTION_FILE.log(description.getAbsolutePath(), e.getMessage());
			}
	}

	/** @param reset true: the model files of earlier runs are not reused */
	public static void setResetXmiCache(boolean reset)
	{
		resetXmiCache = reset;
	}

	/** @param reset true: the native files of earlier runs are not reused */
	public static void setResetNativeCache(boolean reset)
	{
		resetNativeCache = reset;
	}

	/** @return the model file of that id and modification date */
	public MIMBCacheResourceFile getXmiFile(String id, MIRDate date) throws MIRException
	{
		return lookup(true, id, date, "xmi");
	}

	/** @return the native file of that id, modification date and extension */
	public MIMBCacheResourceFile getNativeFile(String id, MIRDate date, String extension) throws MIRException
	{
		return lookup(false, id, date, extension);
	}

	private synchronized MIMBCacheResourceFile lookup(boolean xmi, String id, MIRDate date, String extension) throws MIRException
	{
		File dir = xmi ? xmiFolder : nativeFolder;
		if (id == null || id.isEmpty())
			throw new MIRException(MBCCH.ERR_GENERATE_FILE_NAME.getMessage(dir.getAbsolutePath()));
		if (xmi ? resetXmiCache && !xmiCleared : resetNativeCache && !nativeCleared)
		{
			MBCCH.MSG_CLEARING_CACHE.log(dir.getAbsolutePath());
			File[] files = dir.listFiles();
			if (files != null)
				for (File file : files)
					if (!used.contains(file))
						delete(file);
			if (xmi)
				xmiCleared = true;
			else
				nativeCleared = true;
		}
		File file = new File(dir, fileName(id, date, extension));
		MIMBCacheResourceFile resource = new MIMBCacheResourceFile(file, true);
		File temporary = resource.getTemporaryFile();
		// A file left half written by an earlier run is never reused.
		if (!resource.isWritten() && temporary.exists() && !used.contains(temporary))
		{
			MBCCH.WRN_DELETING_INVALID_CACHE_FILE.log(temporary.getAbsolutePath());
			delete(temporary);
		}
		used.add(file);
		used.add(temporary);
		return resource;
	}

	/**
	 * Deletes, for each id and extension, the files of older dates beyond the number of versions
	 * kept, and the files left half written; the files this cache handed out stay. Runs once per
	 * cache.
	 */
	public synchronized void garbageCollectOldFiles() throws IOException
	{
		if (collected)
			return;
		collected = true;
		collect(xmiFolder, xmiVersions);
		collect(nativeFolder, nativeVersions);
	}

	private void collect(File dir, int versions) throws IOException
	{
		File[] files = dir.listFiles();
		if (files == null)
			throw new IOException(dir.getAbsolutePath());
		// <id>-<date>.<extension> by <id>.<extension>, newest date first
		Map<String, List<File>> byEntry = new HashMap<>();
		for (File file : files)
		{
			String name = file.getName();
			int dash = name.indexOf('-');
			int dot = name.indexOf('.', dash + 2);
			if (dash < 0 || dot < 0 || name.endsWith(".tmp"))
			{
				if (!used.contains(file))
					delete(file);
				continue;
			}
			byEntry.computeIfAbsent(name.substring(0, dash) + name.substring(dot), k -> new ArrayList<>()).add(file);
		}
		for (List<File> entry : byEntry.values())
		{
			entry.sort((a, b) -> Long.compare(date(b), date(a)));
			for (int i = versions; i < entry.size(); i++)
				if (!used.contains(entry.get(i)))
					delete(entry.get(i));
		}
	}

	private static long date(File file)
	{
		String name = file.getName();
		int dash = name.indexOf('-');
		try
		{
			return Long.parseLong(name.substring(dash + 1, name.indexOf('.', dash + 2)));
		}
		catch (NumberFormatException e)
		{
			return Long.MIN_VALUE;
		}
	}

	private static void delete(File file)
	{
		if (!file.delete() && file.exists())
			MBCCH.ERR_FILE_DELETE.log(file.getAbsolutePath());
	}

	/** @return <id>-<date in ms>.<extension>, the id made safe; it holds no other '-' */
	static String fileName(String id, MIRDate date, String extension)
	{
		return safeName(id) + "-" + (date == null ? 0 : date.getTime()) + "." + extension;
	}

	/** @return the text with letters, digits and '_' only; a changed or long text gets its hash code added */
	private static String safeName(String text)
	{
		String name = text.replaceAll("[^A-Za-z0-9_]", "_");
		if (name.equals(text) && name.length() <= 64)
			return name;
		return name.substring(0, Math.min(64, name.length())) + "_" + Integer.toHexString(text.hashCode());
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof MIMBCache && folder.equals(((MIMBCache) other).folder);
	}

	@Override
	public int hashCode()
	{
		return folder.hashCode();
	}
}
