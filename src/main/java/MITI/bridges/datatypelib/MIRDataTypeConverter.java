package MITI.bridges.datatypelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.DTLIB;
import MITI.sdk.MIRDerivedType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts the native data types of a data store to model types, from the mappings in
 * datatypes.csv beside this class. A data store or a native type without a mapping gives the
 * "undefined" data type.
 */
public class MIRDataTypeConverter
{
	public static final String UNDEFINED = "undefined";

	private static final String MAPPINGS = "datatypes.csv";

	/** data store (upper case) -> native type (lower case) -> {model data type, size} */
	private static Map<String, Map<String, String[]>> mappings;

	private final MIRDataStoreVersion target;
	private final Map<String, String[]> types;

	public MIRDataTypeConverter(MIRDataStoreVersion source) throws MIRException
	{
		this(source, null);
	}

	/** The target names the data store of the model that receives the types. */
	public MIRDataTypeConverter(MIRDataStoreVersion source, String targetStore) throws MIRException
	{
		this.target = targetStore == null || targetStore.isEmpty() ? source : new MIRDataStoreVersion(targetStore, 0, 0, 0);
		Map<String, Map<String, String[]>> all = getMappings();
		String store = source.getDataStoreType().toUpperCase(Locale.ROOT);
		Map<String, String[]> found = all.get(store);
		if (found == null && store.indexOf('.') > 0)
			found = all.get(store.substring(0, store.indexOf('.')));
		if (found == null)
		{
			DTLIB.ERROR_NO_DATASTORE.log(source.getDataStoreType());
			found = new HashMap<String, String[]>();
		}
		else
			DTLIB.USING_DATATYPE_MAPPINGS.log(source.toString());
		types = found;
	}

	private static synchronized Map<String, Map<String, String[]>> getMappings() throws MIRException
	{
		if (mappings != null)
			return mappings;
		Map<String, Map<String, String[]>> all = new HashMap<String, Map<String, String[]>>();
		try (InputStream in = MIRDataTypeConverter.class.getResourceAsStream(MAPPINGS))
		{
			if (in == null)
				throw new IOException(MAPPINGS);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				String[] row = line.split(",");
				if (line.startsWith("#") || row.length < 3)
					continue;
				Map<String, String[]> store = all.get(row[0].trim().toUpperCase(Locale.ROOT));
				if (store == null)
					all.put(row[0].trim().toUpperCase(Locale.ROOT), store = new HashMap<String, String[]>());
				store.put(row[1].trim().toLowerCase(Locale.ROOT), new String[] {row[2].trim(), row.length > 3 ? row[3].trim() : ""});
			}
		}
		catch (IOException e)
		{
			throw new MIRException(DTLIB.ERROR_CREATE_DT_CONVERTER.getMessage(MAPPINGS, e.toString()), e);
		}
		mappings = all;
		return all;
	}

	/** The data store of the model that receives the converted types. */
	public MIRDataStoreVersion getTargetDataStore()
	{
		return target;
	}

	private String[] find(String type)
	{
		return type == null ? null : types.get(type.trim().toLowerCase(Locale.ROOT));
	}

	/** The model data type name of a native type, e.g. "bigint" for "int64"; "undefined" if unknown. */
	public String getImportTypeName(String type)
	{
		String[] mapping = find(type);
		return mapping == null ? UNDEFINED : mapping[0];
	}

	/**
	 * A new derived type, not yet in any model, for a native type: named after the native type
	 * with its length and scale when the type takes them, e.g. "VARCHAR(20)" or "DECIMAL(10,2)".
	 * An unknown type is the derived type "undefined" with the "undefined" data type.
	 */
	public MIRDerivedType getImportType(String type, int length, int scale, String nativeDataType)
	{
		MIRDerivedType derivedType = new MIRDerivedType();
		String[] mapping = find(type);
		derivedType.setNativeDataType(nativeDataType);
		if (mapping == null)
		{
			derivedType.setName(UNDEFINED);
			derivedType.setDataType(UNDEFINED);
			return derivedType;
		}
		String name = type.trim();
		derivedType.setDataType(mapping[0]);
		if (mapping[1].startsWith("L") && length > 0)
		{
			derivedType.setLength(length);
			if (mapping[1].equals("LS"))
			{
				derivedType.setScale(scale);
				name += "(" + length + "," + scale + ")";
			}
			else
				name += "(" + length + ")";
		}
		derivedType.setName(name);
		return derivedType;
	}

	public static boolean isUndefined(String dataTypeName)
	{
		return dataTypeName == null || dataTypeName.isEmpty() || UNDEFINED.equalsIgnoreCase(dataTypeName);
	}

	public static boolean isUndefined(MIRDerivedType type)
	{
		return type == null || isUndefined(type.getDataType());
	}
}
