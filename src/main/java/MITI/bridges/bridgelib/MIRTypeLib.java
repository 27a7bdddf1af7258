package MITI.bridges.bridgelib;

import MITI.sdk.MIRArgument;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Finds, makes and merges the types of a model: the base types (one per logical name of
 * MIRBaseTypeList), class types and array types.
 */
public class MIRTypeLib
{
	private MIRTypeLib()
	{
	}

	/** A base type, not in any model, for a logical name such as "STRING". */
	public static MIRBaseType createBaseType(String logicalName)
	{
		MIRBaseType type = new MIRBaseType();
		type.setName(logicalName);
		type.setDataType(MIRBaseTypeList.getDataTypeName(logicalName));
		return type;
	}

	/** The model's base type of the logical name, added to the model when missing. */
	public static MIRBaseType getBaseType(MIRModel model, String logicalName)
	{
		for (MIRType type : model.getTypes())
			if (type instanceof MIRBaseType && type.getName().equalsIgnoreCase(logicalName))
				return (MIRBaseType) type;
		MIRBaseType type = createBaseType(logicalName);
		model.addType(type);
		return type;
	}

	public static MIRBaseType getUndefinedBaseType(MIRModel model)
	{
		return getBaseType(model, MIRBaseTypeList.getLogicalName(null));
	}

	/** The model's type of that name and element type, or null. */
	public static MIRType getType(MIRModel model, String name, short elementType)
	{
		for (MIRType type : model.getTypes())
			if (type.getElementType() == elementType && type.getName().equals(name))
				return type;
		return null;
	}

	/** The class type of the class, made and added to the model when missing. */
	public static MIRClassType createClassType(MIRClass klass, MIRModel model)
	{
		MIRClassType type = klass.getClassType();
		if (type == null)
		{
			type = new MIRClassType();
			type.setName(klass.getName());
			type.addAssociatedClass(klass);
		}
		if (type.getRootModel() != model)
			model.addType(type);
		return type;
	}

	/**
	 * An array of the element type: a derived type named "element[]" ("element[size]" for a
	 * fixed size) whose actual type is the element type, based on the undefined base type; added
	 * to the model when asked.
	 */
	public static MIRDerivedType createArrayType(int size, MIRType elementType, MIRModel model, boolean add)
	{
		MIRDerivedType type = new MIRDerivedType();
		type.setName(elementType.getName() + (size > 0 ? "[" + size + "]" : "[]"));
		type.setNativeDataType("array");
		type.setDataType(MIRBaseTypeList.getDataTypeName(null));
		type.setLength(size);
		type.addActualType(elementType);
		type.addDerivedFromConcreteType(getUndefinedBaseType(model));
		if (add)
			model.addType(type);
		return type;
	}

	/** Merges the base types of the same name and the equal derived types of the model. */
	public static void factorizeTypes(MIRModel model)
	{
		factorizeTypes(model, true, false);
	}

	/**
	 * Merges the equal derived types of the model (same name, data type, size, native type,
	 * pattern, base type, actual type and values; a type with an identity is kept apart): the
	 * users of a duplicate are moved to the first type and the duplicate is deleted. With
	 * mergeBaseTypes, base types of the same name are merged first; with deleteUnused, the
	 * types that nothing uses are deleted last.
	 */
	public static void factorizeTypes(MIRModel model, boolean mergeBaseTypes, boolean deleteUnused)
	{
		Map<String, MIRType> kept = new HashMap<String, MIRType>();
		if (mergeBaseTypes)
			for (MIRType type : model.getTypes())
				if (type instanceof MIRBaseType)
					merge(kept, "base\n" + type.getName().toUpperCase(), type);
		Map<MIRType, Integer> ids = new IdentityHashMap<MIRType, Integer>();
		for (MIRType type : model.getTypes())
			if (type instanceof MIRDerivedType && ((MIRDerivedType) type).getIdentity() == null)
				merge(kept, key((MIRDerivedType) type, ids), type);
		if (deleteUnused)
		{
			for (MIRType type : model.getTypes())
				if (type instanceof MIRDerivedType && !isUsed(type))
					type.delete();
			for (MIRType type : model.getTypes())
				if (!isUsed(type))
					type.delete();
		}
	}

	private static void merge(Map<String, MIRType> kept, String key, MIRType type)
	{
		MIRType first = kept.get(key);
		if (first == null)
		{
			kept.put(key, type);
			return;
		}
		for (MIRFeature feature : new ArrayList<MIRFeature>(type.getFeatures()))
			feature.addType(first);
		for (MIRArgument argument : type.getArguments())
			argument.addType(first);
		for (MIRStoredProcedure procedure : type.getReturnOfStoredProcedures())
			procedure.addReturnType((MIRDerivedType) first);
		for (MIRType array : type.getActualOfTypes())
			array.addActualType(first);
		if (type instanceof MIRConcreteType)
			for (MIRDerivedType derived : ((MIRConcreteType) type).getDerivedTypes())
				derived.addDerivedFromConcreteType(first);
		type.delete();
	}

	private static String key(MIRDerivedType type, Map<MIRType, Integer> ids)
	{
		StringBuilder key = new StringBuilder("derived");
		for (Object part : new Object[] {type.getName(), type.getDataType(), type.getLength(), type.getScale(),
			type.getNativeDataType(), type.getNativeLogicalDataType(), type.getPattern(),
			id(type.getDerivedFromConcreteType(), ids), id(type.getActualType(), ids)})
			key.append('\n').append(part);
		for (MIRPropertyValue value : type.getTypeValues())
			key.append('\n').append(value.getName()).append('=').append(value.getValue());
		return key.toString();
	}

	private static Integer id(MIRType type, Map<MIRType, Integer> ids)
	{
		if (type == null)
			return 0;
		Integer id = ids.get(type);
		if (id == null)
			ids.put(type, id = ids.size() + 1);
		return id;
	}

	private static boolean isUsed(MIRType type)
	{
		return !type.getFeatures().isEmpty() || !type.getArguments().isEmpty()
			|| !type.getReturnOfStoredProcedures().isEmpty() || !type.getActualOfTypes().isEmpty()
			|| type instanceof MIRConcreteType && !((MIRConcreteType) type).getDerivedTypes().isEmpty();
	}
}
