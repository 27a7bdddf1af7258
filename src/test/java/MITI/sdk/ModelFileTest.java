/*
 * Writes store models to model files with MIRMixManager, reads them back and checks that the
 * loaded objects match the originals. buildModel makes the sample schema, and RoleTest reuses it.
 * dump turns a model into text, so two models can be compared as one string. The first test does a
 * single-file round trip. The second saves a directory structure and its per-content models into a
 * directory, then loads each model only when asked for it. The third checks that a model's link to
 * its owning content is not written.
 */
package MITI.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelFileTest
{
	@TempDir
	Path dir;

	/** A small store model: package, table with two typed columns, a view mapped from the table. */
	static MIRStoreModel buildModel()
	{
		MIRStoreModel model = new MIRStoreModel();
		// The name holds angle brackets, an ampersand and double quotes, so the round trip must
		// escape and restore them.
		model.setName("Sales <&> \"db\"");
		model.setStoreType((byte) 0);
		// One day after the epoch, in milliseconds; the year is read back after loading.
		model.setModificationTime(new MIRDate(86400000L));
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setProfileId(7);
		model.addMetadataOrigin(origin);
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("dbo");
		model.addDataPackage(schema);
		MIRBaseType string = new MIRBaseType();
		string.setName("STRING");
		string.setDataType("string");
		model.addType(string);
		MIRClass table = new MIRClass();
		table.setName("ORDERS");
		schema.addNamespaceElement(table);
		for (String name : new String[] {"ID", "NOTE"})
		{
			MIRAttribute column = new MIRAttribute();
			column.setName(name);
			// Only NOTE is optional, so the loaded NOTE attribute must report true.
			column.setOptional(name.equals("NOTE"));
			// The embedded newline checks that multi-line descriptions survive writing and
			// reading.
			column.setDescription("line1\nline2");
			table.addFeature(column);
			// Both columns link the same type object, so after loading they must still share one
			// type.
			column.addType(string);
		}
		MIRSQLViewEntity view = new MIRSQLViewEntity();
		view.setName("V_ORDERS");
		schema.addNamespaceElement(view);
		MIRClassifierMap map = new MIRClassifierMap();
		view.addClassifierMap(map);
		// The view is the map's destination and the table its source, so the loaded view must lead
		// back to the loaded table.
		map.addDestinationClassifier(view);
		map.addSourceClassifier(table);
		return model;
	}

	/** Every object as text: class, properties, and each link as role and the path of its targets. */
	static String dump(MIRObject root)
	{
		StringBuilder sb = new StringBuilder();
		// The text follows collect's order, so equal dumps also need both models to yield their
		// objects in the same order.
		for (MIRObject o : MIRModelFile.collect((MIRModel) root))
		{
			sb.append(o.getClass().getSimpleName()).append(' ').append(o.getPath(true)).append(' ').append(o.properties).append('\n');
			for (String role : o.links.keySet())
			{
				// Each role is printed with its inverse role's name, so a link written at only one
				// end shows up as a difference.
				sb.append("  ").append(role).append('/').append(o.linkRoles.get(role).inverse.name).append(':');
				for (MIRObject t : o.targets(role))
					sb.append(' ').append(t.getPath(true));
				sb.append('\n');
			}
		}
		return sb.toString();
	}

	@Test
	void savedModelLoadsBackEqual() throws Exception
	{
		MIRStoreModel model = buildModel();
		File file = MIRMixManager.getModelFile(dir.toFile());
		new MIRMixManager().writeFile(model, file);

		MIRModel loaded = new MIRMixManager().readFile(file);
		// The text comparison covers every property and link, but it cannot show object identity;
		// the assertSame checks below do that.
		assertEquals(dump(model), dump(loaded));
		MIRStoreModel store = (MIRStoreModel) loaded;
		MIRClass table = (MIRClass) store.getDataPackage("dbo").getNamespaceElement("ORDERS");
		MIRFeature note = table.getFeature("NOTE");
		assertSame(store.getType("STRING"), note.getType());
		assertTrue(((MIRAttribute) note).getOptional());
		// getYear counts from 1900, so adding 1900 gives the calendar year.
		assertEquals(1970, 1900 + store.getModificationTime().get().getYear());
		assertSame(table, ((MIRSQLViewEntity) store.getDataPackage("dbo").getNamespaceElement("V_ORDERS"))
			.getClassifierMap().getSourceClassifier("ORDERS"));
	}

	@Test
	void multiModelDirectoryLoadsOneContentsModel() throws Exception
	{
		MIRMixManager manager = new MIRMixManager(dir.toFile());
		MIRDirectoryStructureModel dsm = new MIRDirectoryStructureModel();
		dsm.setName("server");
		MIRFolder folder = new MIRFolder();
		folder.setName("db");
		dsm.addFolderContent(folder);
		for (String name : new String[] {"a", "b"})
		{
			MIRStoreContent content = new MIRStoreContent();
			content.setName(name);
			folder.addFolderContent(content);
			MIRStoreModel model = buildModel();
			model.setName("model " + name);
			content.addModel(model);
		}
		MIRStoreContent a = (MIRStoreContent) folder.getFolderContent("a");
		// Model a is saved to its own file and then deleted in memory before the structure is
		// saved, so a's model can only come back from that file.
		manager.saveModel(a);
		a.getModel().delete();
		manager.saveDirectoryStructure(dsm);
		assertTrue(manager.getMultiModelFile().isFile());

		MIRDirectoryStructureModel loaded = new MIRMixManager(manager.getMultiModelFile()).loadDirectoryStructure();
		MIRFolder db = (MIRFolder) loaded.getFolderContent("db");
		MIRStoreContent b = (MIRStoreContent) db.getFolderContent("b");
		// Loading the directory structure leaves each content's model unloaded until loadModel is
		// called for it.
		assertEquals(null, b.getModel());
		MIRModel model = manager.loadModel(b);
		assertEquals("model b", model.getName());
		assertSame(b, model.getContent());
		// The two namespace elements are ORDERS and V_ORDERS.
		assertEquals(2, ((MIRStoreModel) model).getDataPackage("dbo").getNamespaceElementCount());
		assertEquals("model a", manager.loadModel((MIRContent) db.getFolderContent("a")).getName());
		// The folder contents come back sorted by name, a first and b last.
		assertEquals(List.of("a", "b"), List.of(db.getFolderContents().first().getName(), db.getFolderContents().last().getName()));
	}

	@Test
	void modelFileKeepsLinksOutsideItOut() throws Exception
	{
		MIRStoreModel model = buildModel();
		MIRStoreContent content = new MIRStoreContent();
		content.setName("c");
		// The model belongs to a content, but only the model is written, so the content must stay
		// out of the file.
		content.addModel(model);
		File file = dir.resolve("m.xml").toFile();
		new MIRMixManager().writeFile(model, file);
		String xml = Files.readString(file.toPath());
		// The checksum element must be present and must close within the first 4096 characters of
		// the file.
		assertTrue(xml.indexOf("<checksum>") > 0 && xml.indexOf("</checksum>") < 4096, xml);
		assertEquals(-1, xml.indexOf("MIRStoreContent"));
		assertEquals(null, new MIRMixManager().readFile(file).getContent());
	}
}
