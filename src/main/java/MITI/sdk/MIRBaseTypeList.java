package MITI.sdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The generic data types and the base type (logical name) each belongs to. Data type names are
 * lower case ("string", "integer", "timestamp" ...); logical names are the upper-case names of the
 * base types ("STRING", "INTEGER" ...). A name not in the list belongs to "UNDEFINED".
 */
public class MIRBaseTypeList
{
	private static final String[][] TYPES = {
		// logical name, its own data type name, the other data type names of the family
		{"UNDEFINED", "undefined"},
		{"STRING", "string", "char", "varchar", "text", "clob", "nchar", "nvarchar", "xml", "json", "uuid"},
		{"INTEGER", "integer", "int", "smallint", "tinyint", "bigint", "long", "short", "byte"},
		{"DECIMAL", "decimal", "numeric", "number", "money"},
		{"FLOAT", "float", "double", "real"},
		{"BOOLEAN", "boolean", "bit"},
		{"DATE", "date"},
		{"TIME", "time"},
		{"TIMESTAMP", "timestamp", "datetime"},
		{"BINARY", "binary", "varbinary", "blob", "bytes"},
	};

	private static final Map<String, String[]> FAMILY = new HashMap<String, String[]>();

	static
	{
		for (String[] family : TYPES)
			for (int i = 1; i < family.length; i++)
				FAMILY.put(family[i], family);
	}

	private static String[] family(String dataTypeName)
	{
		String[] f = dataTypeName == null ? null : FAMILY.get(dataTypeName.toLowerCase(Locale.ROOT));
		return f == null ? TYPES[0] : f;
	}

	/** The base type a data type belongs to, e.g. "INTEGER" for "bigint". */
	public static String getLogicalName(String dataTypeName)
	{
		return family(dataTypeName)[0];
	}

	/** The data type name of a base type, e.g. "integer" for "INTEGER". */
	public static String getDataTypeName(String logicalName)
	{
		for (String[] f : TYPES)
			if (f[0].equalsIgnoreCase(logicalName))
				return f[1];
		return TYPES[0][1];
	}

	/** A name to show for a data type: "Bigint" for "bigint", "Undefined" for an unknown one. */
	public static String getDataTypeDisplayName(String dataTypeName)
	{
		String n = family(dataTypeName) == TYPES[0] ? "undefined" : dataTypeName.toLowerCase(Locale.ROOT);
		return Character.toUpperCase(n.charAt(0)) + n.substring(1);
	}
}
