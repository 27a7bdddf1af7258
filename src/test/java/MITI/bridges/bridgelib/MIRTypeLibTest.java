/*
 * Tests of MIRTypeLib.factorizeTypes, which merges equal types of a store model and repoints the
 * attributes that use them. Helpers build derived varchar types over the model's STRING base type
 * and attach each one to a new attribute of one class. Each test then factorizes and checks which
 * attributes share a type object and which types remain in the model.
 */
package MITI.bridges.bridgelib;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;

class MIRTypeLibTest
{
	/**
	 * Each call makes a new derived type, with one type value per string, and adds it to the
	 * model. The types derive from the STRING base type got from the model, and because the first
	 * test then counts a single base type, all helper types share it.
	 */
	private static MIRDerivedType type(MIRStoreModel model, String name, int length, String... values)
	{
		MIRDerivedType type = new MIRDerivedType();
		type.setName(name);
		type.setDataType("varchar");
		type.setLength(length);
		for (String value : values)
		{
			MIRTypeValue typeValue = new MIRTypeValue();
			typeValue.setName(value);
			typeValue.setValue(value);
			type.addTypeValue(typeValue);
		}
		type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, "STRING"));
		model.addType(type);
		return type;
	}

	private static MIRAttribute attribute(MIRClass klass, MIRType type)
	{
		MIRAttribute attribute = new MIRAttribute();
		// The name comes from the feature count before adding, giving a0, a1 and so on, so the
		// second test can find its only attribute as a0.
		attribute.setName("a" + klass.getFeatureCount());
		klass.addFeature(attribute);
		attribute.addType(type);
		return attribute;
	}

	@Test
	void equalDerivedTypesAreMerged()
	{
		MIRStoreModel model = new MIRStoreModel();
		MIRClass klass = new MIRClass();
		// Only b equals a: c differs by one type value and d by its length. Merging therefore
		// leaves three derived types of the four made.
		MIRAttribute a = attribute(klass, type(model, "varchar(20)", 20, "x", "y"));
		MIRAttribute b = attribute(klass, type(model, "varchar(20)", 20, "x", "y"));
		MIRAttribute c = attribute(klass, type(model, "varchar(20)", 20, "x", "z"));
		MIRAttribute d = attribute(klass, type(model, "varchar(20)", 30, "x", "y"));

		MIRTypeLib.factorizeTypes(model);

		assertSame(a.getType(), b.getType());
		assertNotSame(a.getType(), c.getType());
		assertNotSame(a.getType(), d.getType());
		assertEquals(4, model.getTypes().size()); // three derived types and the base type
		assertTrue(model.getTypes().contains(a.getType()));
		// The kept type still has two type values, so merging does not add the values of the type
		// it absorbed.
		assertEquals(2, ((MIRDerivedType) a.getType()).getTypeValueCount());
	}

	@Test
	void baseTypesOfOneNameAreMergedAndUnusedTypesDeleted()
	{
		MIRStoreModel model = new MIRStoreModel();
		MIRClass klass = new MIRClass();
		// Two base types share the name STRING, and each carries a derived type named text; only
		// t2 is used by an attribute.
		MIRBaseType first = MIRTypeLib.createBaseType("STRING");
		MIRBaseType second = MIRTypeLib.createBaseType("STRING");
		model.addType(first);
		model.addType(second);
		MIRDerivedType t1 = new MIRDerivedType();
		t1.setName("text");
		t1.addDerivedFromConcreteType(first);
		model.addType(t1);
		MIRDerivedType t2 = new MIRDerivedType();
		t2.setName("text");
		t2.addDerivedFromConcreteType(second);
		model.addType(t2);
		attribute(klass, t2);
		// The UNDEFINED type is got from the model, and a derived type that was never added to the
		// model refers to first.
		MIRTypeLib.getUndefinedBaseType(model);
		new MIRDerivedType().addDerivedFromConcreteType(first);

		// Both flags are true; afterwards only two types remain, a text type and a STRING base
		// type.
		MIRTypeLib.factorizeTypes(model, true, true);

		assertEquals(2, model.getTypes().size());
		// The attribute that used t2 now has a text type whose base is first, so the second STRING
		// merged into the first.
		assertSame(first, ((MIRDerivedType) klass.getFeature("a0").getType()).getDerivedFromConcreteType());
		// The UNDEFINED type, which no attribute uses, is gone from the model.
		assertNull(MIRTypeLib.getType(model, "UNDEFINED", (short) 4));
	}
}
