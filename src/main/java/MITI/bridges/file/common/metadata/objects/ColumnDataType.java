package MITI.bridges.file.common.metadata.objects;

import java.util.Locale;

/**
 * A column's type: one of the file types of the "CSV" data store (see datatypes.csv), with the
 * length and scale of a string or decimal.
 */
public class ColumnDataType
{
	/** The file types, each with its native name in the "CSV" data store. */
	public static enum FieldType
	{
		STRING("string"), INTEGER("integer"), LONG("long"), FLOAT("float"), DOUBLE("double"), DECIMAL("decimal"), BOOLEAN("boolean"),
		DATE("date"), TIME("time"), TIMESTAMP("timestamp"), BINARY("binary"), RECORD("record"), ARRAY("array");

		private final String nativeName;

		FieldType(String nativeName)
		{
			this.nativeName = nativeName;
		}

		public String getNativeName()
		{
			return nativeName;
		}

		/**
		 * The type of a primitive type name of Parquet (INT32, INT96, BINARY, ...), Avro (INT, BYTES,
		 * FIXED, ENUM, ...), ORC (SHORT, BIGINT, VARCHAR, ...) or Excel; STRING when unknown.
		 */
		public static FieldType getFieldType(String name)
		{
			switch (name == null ? "" : name.toUpperCase(Locale.ROOT))
			{
				case "INT": case "INT32": case "INTEGER": case "SHORT": case "BYTE": case "TINYINT": case "SMALLINT":
					return INTEGER;
				case "LONG": case "INT64": case "BIGINT":
					return LONG;
				case "FLOAT":
					return FLOAT;
				case "DOUBLE": case "NUMERIC":
					return DOUBLE;
				case "DECIMAL":
					return DECIMAL;
				case "BOOLEAN":
					return BOOLEAN;
				case "DATE":
					return DATE;
				case "TIME":
					return TIME;
				case "TIMESTAMP": case "INT96": case "DATETIME":
					return TIMESTAMP;
				case "BYTES": case "FIXED": case "FIXED_LEN_BYTE_ARRAY":
					return BINARY;
				case "RECORD": case "STRUCT": case "MAP": case "UNION":
					return RECORD;
				case "ARRAY": case "LIST":
					return ARRAY;
				default:
					return STRING;
			}
		}
	}

	private final FieldType fieldType;
	private int length;
	private int scale;

	public ColumnDataType(FieldType fieldType)
	{
		this.fieldType = fieldType;
	}

	public ColumnDataType(FieldType fieldType, int length, int scale)
	{
		this(fieldType);
		this.length = length;
		this.scale = scale;
	}

	public FieldType getFieldType()
	{
		return fieldType;
	}

	public int getLength()
	{
		return length;
	}

	public int getScale()
	{
		return scale;
	}
}
