/*
 * Checks when the bridge cache reuses a resource file. A later cache of the same bridge and source
 * path reuses a file only when the file was marked written and has the same id and date. Each test
 * first points the home system property at its own temporary directory, so its caches start from
 * an empty home. Afterwards it clears that property and the static reset flag. The write helper
 * fills a resource file and marks it written only on request, which is what reuse depends on.
 */
package MITI.bridges.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRDate;

class MIMBCacheTest
{
	@TempDir
	Path home;

	@BeforeEach
	void setHome()
	{
		// Set before any cache is built, so every cache of the test resolves its files under this
		// temporary home.
		System.setProperty(MIRSetup.HOME_VARIABLE, home.toString());
	}

	@AfterEach
	void clear()
	{
		System.clearProperty(MIRSetup.HOME_VARIABLE);
		// The reset flag is set on the class, not on a cache, so it is turned off here; otherwise
		// it would carry over into the next test.
		MIMBCache.setResetXmiCache(false);
	}

	private static void write(MIMBCacheResourceFile resource, String text, boolean finished) throws Exception
	{
		Files.write(resource.getFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
		// With finished false this models an interrupted write: the bytes are on disk, but the
		// resource is not marked written, so a later cache must not reuse it.
		if (finished)
			resource.setWritten();
	}

	@Test
	void reusesAFileForTheSameIdAndDateOnlyOnceWrittenAndNotForANewerDateOrAfterAReset() throws Exception
	{
		MIMBCache first = new MIMBCache("SqlScriptImport", "/data/scripts", 10, 0);
		write(first.getXmiFile("orders.sql", new MIRDate(1000L)), "model 1", true);
		write(first.getXmiFile("customers.sql", new MIRDate(1000L)), "half", false);

		// A second cache of the same bridge and source stands for a later run: it finds the orders
		// file with its content, but not the unfinished customers file.
		MIMBCache next = new MIMBCache("SqlScriptImport", "/data/scripts", 10, 0);
		MIMBCacheResourceFile orders = next.getXmiFile("orders.sql", new MIRDate(1000L));
		assertTrue(orders.isWritten());
		assertEquals("model 1", new String(Files.readAllBytes(orders.getFile().toPath()), StandardCharsets.UTF_8));
		assertFalse(next.getXmiFile("customers.sql", new MIRDate(1000L)).isWritten());
		// A newer date for the same id, or another source path, gets a fresh unwritten file.
		assertFalse(next.getXmiFile("orders.sql", new MIRDate(2000L)).isWritten());
		assertFalse(new MIMBCache("SqlScriptImport", "/data/other", 10, 0).getXmiFile("orders.sql", new MIRDate(1000L)).isWritten());

		// With the reset flag on, a new cache ignores what earlier caches wrote, yet a file
		// written by this cache is reused within it.
		MIMBCache.setResetXmiCache(true);
		MIMBCache reset = new MIMBCache("SqlScriptImport", "/data/scripts", 10, 0);
		MIMBCacheResourceFile again = reset.getXmiFile("orders.sql", new MIRDate(1000L));
		assertFalse(again.isWritten());
		write(again, "model 2", true);
		assertTrue(reset.getXmiFile("orders.sql", new MIRDate(1000L)).isWritten());
	}

	@Test
	void garbageCollectionKeepsTheNewestVersionsOfEachId() throws Exception
	{
		MIMBCache first = new MIMBCache("JDBC", "db", 1, 0);
		MIMBCacheResourceFile old = first.getXmiFile("Table_x", new MIRDate(1000L));
		write(old, "old", true);
		MIMBCacheResourceFile newer = first.getXmiFile("Table_x", new MIRDate(2000L));
		write(newer, "newer", true);
		File oldFile = old.getFile();

		// Both dates were written by this same cache, so collecting now removes neither of them.
		first.garbageCollectOldFiles();
		assertTrue(oldFile.exists(), "a file of this run stays");

		// Collection by a later cache of the same bridge and source drops the older date of
		// Table_x and keeps the newer one.
		new MIMBCache("JDBC", "db", 1, 0).garbageCollectOldFiles();
		assertFalse(oldFile.exists());
		assertTrue(newer.getFile().exists());
	}
}
