/*
 * Unit tests of the lineage-map, connection-namespace and user-defined-property helpers of
 * MIRBridgeLib and MIRUdpLib, and of its GlobMatcher. Each test builds a few model objects in
 * memory and calls the static helpers. It then checks by identity that a later lookup returns the
 * object an earlier call made, which pins down the helpers' fetch-or-create behaviour.
 */
package MITI.bridges.bridgelib;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreModel;

class MIRBridgeLibTest
{
	/**
	 * Adds the attribute to the table so that the feature's classifier is that table, which is how
	 * a feature map reaches the table's classifier map.
	 */
	private static MIRAttribute column(MIRClass table, String name)
	{
		MIRAttribute column = new MIRAttribute();
		column.setName(name);
		table.addFeature(column);
		return column;
	}

	@Test
	void lineageMapsAreMadeOnceAndCollectTheirSources()
	{
		MIRClass source = new MIRClass();
		MIRClass target = new MIRClass();
		MIRAttribute s1 = column(source, "s1");
		MIRAttribute s2 = column(source, "s2");
		MIRAttribute t1 = column(target, "t1");

		// With create false, a feature or classifier that has no map yet yields null rather than a
		// new map.
		assertNull(MIRBridgeLib.getDestinationOfFeatureMap(t1, false));
		assertNull(MIRBridgeLib.getDestinationOfClassifierMap(target, false));
		// Creating the feature map also creates the target's classifier map, which the following
		// lookup with create false then finds.
		MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(t1, true);
		assertSame(map, MIRBridgeLib.getDestinationOfFeatureMap(t1, true));
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(target, false);
		assertSame(classifierMap, map.getClassifierMap());
		assertSame(target, classifierMap.getDestinationClassifier());

		// s2 is added both as source and as control, so the map has two source features. Both
		// columns belong to source, so the classifier map counts one source classifier and one
		// control classifier.
		MIRBridgeLib.addSourceFeature(map, s1);
		MIRBridgeLib.addSourceFeature(map, s2);
		MIRBridgeLib.addControlFeature(map, s2);
		assertEquals(2, map.getSourceFeatures().size());
		assertEquals(1, classifierMap.getSourceClassifierCount());
		assertEquals(1, classifierMap.getControlClassifierCount());
	}

	@Test
	void fileConnectionsAreSharedByFolder()
	{
		MIRStoreModel model = new MIRStoreModel();
		StringBuilder name = new StringBuilder();
		// The file name is written into the builder, and later calls reuse the same builder.
		MIRConnectionNamespace a = MIRBridgeLib.getConnectionNamespace(model, "C:\\data\\in\\a.csv", name);
		assertEquals("a.csv", name.toString());
		// Backslash and slash paths give the same namespace, so both files share the folder
		// "data/in" under a store connection named "C:".
		MIRConnectionNamespace b = MIRBridgeLib.getConnectionNamespace(model, "C:/data/in/b.csv", name);
		assertSame(a, b);
		assertEquals("data/in", a.getName());
		assertEquals("C:", MIRBridgeLib.getStoreConnection(a).getName());
		// With folder "data" and an empty connection name, the six-argument form returns a
		// namespace other than a and leaves the builder empty.
		assertNotSame(a, MIRBridgeLib.getConnectionNamespace(model, "in", "data", "", name, true));
		assertEquals("", name.toString());
		// Given folder "data/in" and connection "C:", it finds a with create false, and a null
		// builder is accepted.
		assertSame(a, MIRBridgeLib.getConnectionNamespace(model, "x.csv", "data/in", "C:", null, false));
	}

	@Test
	void userDefinedPropertiesAreFetchedAndSetOnce()
	{
		MIRStoreModel model = new MIRStoreModel();
		MIRClass klass = new MIRClass();
		// With create false the lookup yields null until a type of this id and name exists. The
		// first call with true makes it, and a different id makes a separate type.
		assertNull(MIRUdpLib.fetchPropertyType(model, (short) 13, "Content type", (byte) 0, "", "", "SQL_VARCHAR", false));
		MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 13, "Content type", (byte) 0, "", "", "SQL_VARCHAR", true);
		assertSame(type, MIRUdpLib.fetchPropertyType(model, (short) 13, "Content type", (byte) 0, "", "", "SQL_VARCHAR", false));
		assertNotSame(type, MIRUdpLib.fetchPropertyType(model, (short) 14, "Content type", (byte) 0, "", "", "SQL_VARCHAR", true));

		assertNull(MIRUdpLib.getPropertyValue(type, klass));
		// A second value replaces the first instead of being added, so the class keeps a single
		// property value.
		MIRUdpLib.setPropertyValue(type, "application/json", klass);
		MIRUdpLib.setPropertyValue(type, "application/xml", klass);
		assertEquals("application/xml", MIRUdpLib.getPropertyValue(type, klass).getValue());
		assertEquals(1, klass.getPropertyValues().size());
	}

	@Test
	void globMatcher()
	{
		// Patterns are comma-separated and the space after the comma is ignored. ? matches one
		// character, so topic_12 fails, while *orders* matches any name containing orders.
		MIRBridgeLib.GlobMatcher matcher = new MIRBridgeLib.GlobMatcher("topic_?, *orders*");
		assertTrue(matcher.match("topic_1"));
		assertFalse(matcher.match("topic_12"));
		assertTrue(matcher.match("eu.orders.v2"));
		assertFalse(matcher.match("customers"));
		// A dot matches only a dot, so axb fails; an empty pattern matches every name.
		assertTrue(new MIRBridgeLib.GlobMatcher("a.b").match("a.b"));
		assertFalse(new MIRBridgeLib.GlobMatcher("a.b").match("axb"));
		assertTrue(new MIRBridgeLib.GlobMatcher("").match("anything"));
	}
}
