/*
 * Computes detailed checksums of small generated models and compares them. A checksum saved with a
 * model file must read back equal to the computed one. Comparisons must tell a structural edit
 * from a lineage edit. Renaming the column changes the structure, while pointing the view at the
 * other table changes only lineage, because both tables exist either way.
 */
package MITI.sdk.mix.checksum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChecksumTest
{
	@TempDir
	Path dir;

	static MIRStoreModel model(String columnName)
	{
		// The view is mapped from T unless another source is given.
		return model(columnName, "T");
	}

	/** Tables T (with one column) and U, and a view V mapped from one of them. */
	static MIRStoreModel model(String columnName, String viewSource)
	{
		MIRStoreModel model = new MIRStoreModel();
		model.setName("m");
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("s");
		model.addDataPackage(schema);
		MIRBaseType type = new MIRBaseType();
		type.setName("STRING");
		model.addType(type);
		MIRClass table = new MIRClass();
		table.setName("T");
		schema.addNamespaceElement(table);
		MIRAttribute column = new MIRAttribute();
		column.setName(columnName);
		table.addFeature(column);
		column.addType(type);
		MIRClass other = new MIRClass();
		other.setName("U");
		schema.addNamespaceElement(other);
		MIRSQLViewEntity view = new MIRSQLViewEntity();
		view.setName("V");
		schema.addNamespaceElement(view);
		MIRClassifierMap map = new MIRClassifierMap();
		view.addClassifierMap(map);
		map.addDestinationClassifier(view);
		// This choice is the only difference between the models in the lineage case.
		map.addSourceClassifier(viewSource.equals("T") ? table : other);
		return model;
	}

	static DetailedChecksum detailed(MIRStoreModel model) throws Exception
	{
		DetailedChecksum checksum = new DetailedChecksum();
		checksum.compute(model);
		return checksum;
	}

	@Test
	void detailedChecksumIsWrittenAndReadBackFromTheModelFile() throws Exception
	{
		MIRStoreModel model = model("A");
		DetailedChecksum checksum = detailed(model);
		MIRStoreContent content = new MIRStoreContent();
		content.setName("c");
		content.addModel(model);
		// The checksum is passed to saveModel, so it is written into the model file and
		// FileChecksum.read can find it.
		File file = new MIRMixManager(dir.toFile()).saveModel(content, checksum);

		FileChecksum read = FileChecksum.read(file);
		// The test expects a 32-character structure value.
		assertEquals(32, read.getStructure().length());
		assertEquals(checksum.getStructure(), read.getStructure());
		assertEquals(checksum.getLineage(), read.getLineage());
		assertEquals(ChecksumDiff.EQUAL, FileChecksum.compare(file, file));
	}

	@Test
	void equalModelsCompareEqualAndOneEditIsSeen() throws Exception
	{
		assertEquals(ChecksumDiff.EQUAL, MixChecksum.compare(detailed(model("A")), detailed(model("A"))));
		assertEquals(ChecksumDiff.STRUCTURE_DIFFERENT, MixChecksum.compare(detailed(model("A")), detailed(model("B"))));
		// Both models hold the same tables and columns, so only the view's source differs, and the
		// comparison reports lineage rather than structure.
		assertEquals(ChecksumDiff.LINEAGE_DIFFERENT, MixChecksum.compare(detailed(model("A")), detailed(model("A", "U"))));
	}
}
