/*
 * Checks two parts of the Spotfire bridge. A library of items built in memory is written with
 * saveToFile and read back into a new ConnectionsList with loadFromFile. Then DXP value elements
 * for a .NET TimeSpan and Type are parsed from a DOM string. The item helper sets each item's id,
 * name and parent folder and registers it as the parent's child, so folder contents match what the
 * test builds.
 */
package MITI.bridges.TibcoSpotfire;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemTimeSpan;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemType;
import MITI.bridges.TibcoSpotfire.Server.Common.Column;
import MITI.bridges.TibcoSpotfire.Server.Common.ConnectionDataSource;
import MITI.bridges.TibcoSpotfire.Server.Common.ConnectionsList;
import MITI.bridges.TibcoSpotfire.Server.Common.DataConnection;
import MITI.bridges.TibcoSpotfire.Server.Common.DataSource;
import MITI.bridges.TibcoSpotfire.Server.Common.Dxp;
import MITI.bridges.TibcoSpotfire.Server.Common.Folder;
import MITI.bridges.TibcoSpotfire.Server.Common.Item;
import MITI.bridges.TibcoSpotfire.Server.Common.Query;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

/** 002/086: the Spotfire library index and the .NET values of a DXP document. */
class SpotfireTest
{
	/**
	 * JUnit provides a fresh folder for the saved library file.
	 */
	@TempDir
	Path dir;

	/**
	 * The generic return type lets callers keep the concrete subclass. A null parent leaves the
	 * item unregistered, as for the root folder.
	 */
	static <T extends Item> T item(T item, String id, String name, Folder parent)
	{
		item.setId(id);
		item.setName(name);
		item.setParentFolder(parent);
		if (parent != null)
			parent.addChildItem(item);
		return item;
	}

	@Test
	void libraryIndexIsSavedAndLoadedBack() throws Exception
	{
		// Both folders get the name "root", yet only the parentless one reads back as "Library";
		// the nested one keeps its own name.
		Folder root = item(new Folder(), "f0", "root", null);
		Folder nested = item(new Folder(), "f1", "root", root);
		assertEquals("Library", root.getName());
		assertEquals("root", nested.getName());

		ConnectionsList library = new ConnectionsList();
		ConnectionDataSource cds = item(new ConnectionDataSource(), "c1", "Sales DB", nested);
		cds.setConnectorType("postgresql");
		library.add(cds);
		library.add(item(new DataConnection(), "d1", "Sales connection", nested));
		library.add(item(new DataSource(), "s1", "Orders source", nested));
		library.add(item(new Query(), "q1", "Big orders", nested));
		library.add(item(new Column(), "k1", "Amount", nested));
		library.add(item(new Dxp(), "x1", "Dashboard", nested));
		// All six items were registered under the nested folder, including the Dxp.
		assertEquals(6, nested.getChildren().size());
		File file = dir.resolve("library.xml").toFile();
		library.saveToFile(file);

		ConnectionsList loaded = new ConnectionsList();
		loaded.loadFromFile(file);
		assertEquals("postgresql", ((ConnectionDataSource) loaded.getItemById("c1")).getConnectorType());
		assertEquals("Sales DB", loaded.getItemById("c1").getName());
		// A DataConnection whose connector type was never set reads back as an empty string, not
		// null.
		assertEquals("", ((DataConnection) loaded.getItemById("d1")).getConnectorType());
		assertInstanceOf(DataSource.class, loaded.getItemById("s1"));
		assertEquals("Big orders", ((Query) loaded.getItemById("q1")).getName());
		assertEquals("Amount", ((Column) loaded.getItemById("k1")).getName());
		// The Dxp was added to the library but cannot be found by id after loading.
		assertNull(loaded.getItemById("x1"));
	}

	@Test
	void dxpTimeSpanAndTypeValuesAreParsed() throws Exception
	{
		MIRDOMElement values = new MIRDOM(MIRLogger.getLogger()).parseString(
				"<Values><TimeSpan><_ticks>900001230000</_ticks></TimeSpan>"
				+ "<Type AssemblyName=\"mscorlib\" FullTypeName=\"System.DateTime\"/></Values>");
		SystemTimeSpan span = new SystemTimeSpan();
		span.parse(values.getFirstElement("TimeSpan"), new DOMUtil());
		// .NET ticks are 100 ns: 900001230000 ticks = 90000.123 s = 1 day + 3600 s + 0.123 s,
		// printed as days.hours:minutes:seconds.fraction.
		assertEquals("1.1:00:00.123", span.toString());
		SystemType type = new SystemType();
		type.parse(values.getFirstElement("Type"), new DOMUtil());
		// toString gives FullTypeName; the assembly name is kept apart.
		assertEquals("System.DateTime", type.toString());
		assertEquals("mscorlib", type.getAssemblyName());
	}
}
