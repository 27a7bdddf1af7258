/*
 * Checks that the SDK keeps both ends of each link in step. To-one roles replace their target and
 * clear the old inverse, many-to-many roles ignore duplicates, and features move between
 * classifiers. Also covered are deletes that cascade to owned objects but spare shared ones,
 * unique naming, the global case-sensitivity switch, collection by element type and depth
 * traversal. The larger cases use ModelFileTest.buildModel.
 */
package MITI.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.sdk.util.ObjectCollector;

import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.junit.jupiter.api.Test;

class RoleTest
{
	@Test
	void inverseEndsFollowAddMoveAndRemove()
	{
		MIRClassifierMap map = new MIRClassifierMap();
		MIRClass a = new MIRClass();
		MIRClass b = new MIRClass();
		map.addDestinationClassifier(a);
		assertSame(map, a.getDestinationOfClassifierMap());
		// a to-one role replaces its object and clears the old inverse
		map.addDestinationClassifier(b);
		assertNull(a.getDestinationOfClassifierMap());
		assertSame(map, b.getDestinationOfClassifierMap());
		// many-to-many ends count each other
		map.addSourceClassifier(a);
		// Adding the same source twice returns false and leaves one link at each end.
		assertFalse(map.addSourceClassifier(a));
		assertEquals(1, a.getSourceOfClassifierMapCount());
		// Deleting a also removes it from the map's sources.
		a.delete();
		assertEquals(0, map.getSourceClassifierCount());
		MIRFeatureMap featureMap = new MIRFeatureMap();
		MIRAttribute source = new MIRAttribute();
		featureMap.addSourceFeature(source);
		// The same attribute is both source and destination; removing it as a source must keep the
		// destination link.
		featureMap.addDestinationFeature(source);
		assertTrue(featureMap.removeSourceFeature(source));
		assertFalse(featureMap.containsSourceFeature(source));
		assertSame(featureMap, source.getDestinationOfFeatureMap());
		// a feature moved to another classifier leaves the first one
		MIRAttribute f = new MIRAttribute();
		a = new MIRClass();
		a.addFeature(f);
		// Adding f to b takes it out of a, since a feature has one classifier.
		b.addFeature(f);
		assertEquals(0, a.getFeatureCount());
		assertSame(b, f.getClassifier());
		assertTrue(f.removeClassifier());
		assertEquals(0, b.getFeatureCount());
	}

	@Test
	void uniqueNamesAndLookUps()
	{
		MIRClass c = new MIRClass();
		MIRAttribute x1 = new MIRAttribute();
		MIRAttribute x2 = new MIRAttribute();
		x1.setName("X");
		x2.setName("X");
		// x1 keeps its name, so the call reports false; x2 clashes and is renamed X#1 with the
		// given separator, so it reports true.
		assertFalse(c.addFeatureUniqueName(x1));
		assertTrue(c.addFeatureUniqueName(x2, '#'));
		assertEquals("X#1", x2.getName());
		assertSame(x2, c.getFeature("X#1"));
		assertNull(c.getFeature("x"));
		// The switch is global, so the finally block restores case-sensitive lookup for the tests
		// that follow.
		MIRObjectCollections.__setSdkCaseSensitive(false);
		try
		{
			assertSame(x1, c.getFeature("x"));
		}
		finally
		{
			MIRObjectCollections.__setSdkCaseSensitive(true);
		}
		List<MIRFeature> byPosition = c.getFeatureByPosition();
		SortedSet<MIRFeature> set = c.getFeatures();
		// Positions keep insertion order, while the sorted set orders by name, putting X#1 after
		// X.
		assertEquals(List.of(x1, x2), byPosition);
		assertSame(x2, set.last());
	}

	@Test
	void deleteRemovesOwnedObjectsAndLinks()
	{
		MIRStoreModel model = ModelFileTest.buildModel();
		MIRDataPackage schema = model.getDataPackage("dbo");
		MIRClass table = (MIRClass) schema.getNamespaceElement("ORDERS");
		MIRFeature id = table.getFeature("ID");
		MIRType string = id.getType();
		// Deleting the table removes it from the schema, detaches its columns, drops them from the
		// shared type's feature list and removes the table from the view's map sources.
		table.delete();
		assertNull(schema.getNamespaceElement("ORDERS"));
		assertNull(id.getClassifier());
		assertEquals(0, string.getFeatures().size());
		assertEquals(0, ((MIRSQLViewEntity) schema.getNamespaceElement("V_ORDERS")).getClassifierMap().getSourceClassifierCount());
	}

	@Test
	void deleteLeavesTheDataSetsThatAnotherTransformationUses()
	{
		MIRStoreConnection connection = new MIRStoreConnection();
		MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
		connection.addConnectionPackage(connectionPackage);
		MIRSqlQuery query = new MIRSqlQuery();
		MIRQueryTable read = new MIRQueryTable();
		MIRQueryTable written = new MIRQueryTable();
		MIRConnectionDataSet unused = new MIRConnectionDataSet();
		for (MIRClassifier table : List.of(read, written, unused))
		{
			connectionPackage.addClassifier(table);
			table.addFeature(new MIRQueryColumn());
		}
		query.addInputTransformationDataSet(read);
		query.addOutputTransformationDataSet(written);
		// After the connection is deleted, data sets used by the query keep their columns and the
		// unused one loses its column; all of them leave the package.
		connection.delete();
		assertNull(read.getConnectionDataPackage());
		assertEquals(1, read.getFeatureCount());
		assertEquals(1, written.getFeatureCount());
		assertEquals(0, unused.getFeatureCount());
		// the transformation's own data sets go with it
		query.delete();
		assertEquals(0, written.getFeatureCount());
	}

	@Test
	void traversalVisitsOwnedObjectsOnceAndHonoursTraverse() throws Exception
	{
		MIRStoreModel model = ModelFileTest.buildModel();
		Set<MIRFeature> features = new ObjectCollector(new short[] {77}).collect(model);
		// The buildModel model has two features, ID and NOTE.
		assertEquals(2, features.size());
		Set<MIRObject> classifiers = new ObjectCollector(new short[] {75}).collect(model);
		assertEquals(2, classifiers.size());
		assertTrue(model.getDataPackage("dbo").isInstanceOf((short) 72));
		assertEquals(13, model.getDataPackage("dbo").getNamespaceElement("ORDERS").getElementType());
		StringBuilder order = new StringBuilder();
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			public boolean traverse(MIRObject o)
			{
				// Returning false for a MIRClass skips its children, but pre_process and
				// post_process still run for it: ORDERS prints as <ORDERS>, while V_ORDERS is
				// descended into and its one unnamed child prints as <>.
				return !(o instanceof MIRClass);
			}

			public void pre_process(MIRObject o, boolean down)
			{
				order.append('<').append(o.getName());
			}

			public void post_process(MIRObject o)
			{
				order.append('>');
			}
		});
		assertTrue(order.toString().contains("<dbo<ORDERS><V_ORDERS<>>>"), order.toString());
	}
}
