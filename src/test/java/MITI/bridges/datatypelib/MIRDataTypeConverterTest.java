/*
 * Exercises the data type converter and the SQL type parser. The converter maps a native type
 * name, length and scale for a given data store version to a derived type of the model. The parser
 * splits a type declaration into name, length and scale. Known types keep their length, scale and
 * native text. A name the store's mapping lacks comes back undefined, and so does every name when
 * the store itself is unknown; in that case the converter targets the store passed as its second
 * argument. A store variant named with a dot resolves names the way the store named second does.
 */
package MITI.bridges.datatypelib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.util.log.MIRLogger;

class MIRDataTypeConverterTest
{
	@Test
	void knownTypeTakesItsLengthAndScale() throws Exception
	{
		MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("TERADATA", 16, 0, 0));
		// The parser takes the numbers out of the parentheses: Decimal(10, 2) gives length 10 and
		// scale 2, which are passed on together with the original text as the native type.
		MIRDataTypeLib.MIRParsedType parsed = MIRDataTypeLib.MIRParsedType.parseSqlType("Decimal(10, 2)");
		MIRDerivedType type = converter.getImportType(parsed.getTypeName(), parsed.getIntLength(), parsed.getIntScale(), "Decimal(10, 2)");
		// The derived name is rebuilt from the parsed parts, so the space after the comma is
		// dropped, while getNativeDataType keeps the text exactly as given.
		assertEquals("Decimal(10,2)", type.getName());
		assertEquals("decimal", type.getDataType());
		assertEquals("DECIMAL", MIRBaseTypeList.getLogicalName(type.getDataType()));
		assertEquals(10, type.getLength());
		assertEquals(2, type.getScale());
		assertEquals("Decimal(10, 2)", type.getNativeDataType());
		assertFalse(MIRDataTypeConverter.isUndefined(type));

		// A type without a size keeps its plain name whatever length the caller reports.
		MIRDerivedType integer = converter.getImportType("INTEGER", 10, 0, "INTEGER");
		assertEquals("INTEGER", integer.getName());
		assertEquals(0, integer.getLength());
	}

	@Test
	void unknownNativeTypeIsUndefined() throws Exception
	{
		MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("OPEN API", 2, 0, 0));
		// int64 has a mapping for this store; email has none and becomes undefined instead of
		// raising an error.
		assertEquals("bigint", converter.getImportTypeName("int64"));
		assertEquals("undefined", converter.getImportTypeName("email"));
		MIRDerivedType type = converter.getImportType("object", 0, 0, "object");
		assertTrue(MIRDataTypeConverter.isUndefined(type));
		assertEquals("undefined", type.getName());
		assertEquals("object", type.getNativeDataType());
		assertEquals("OPEN API", converter.getTargetDataStore().getDataStoreType());
	}

	@Test
	void unknownDataStoreMapsEveryTypeToUndefined() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The logger is global, so it is replaced to capture the error code and restored in
		// finally for the tests that follow.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(out, true, "UTF-8"), MIRLogger.INFO));
		try
		{
			// The second argument becomes the target data store when the first is not found, as
			// the assertion on getDataStoreType shows.
			MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("NO SUCH STORE", 1, 0, 0), "MIRGENERIC");
			assertTrue(MIRDataTypeConverter.isUndefined(converter.getImportTypeName("integer")));
			assertTrue(MIRDataTypeConverter.isUndefined(converter.getImportType("varchar", 20, 0, "varchar")));
			assertEquals("MIRGENERIC", converter.getTargetDataStore().getDataStoreType());
			assertTrue(out.toString("UTF-8").contains("DTLIB_E0015"), out.toString("UTF-8"));
		}
		finally
		{
			MIRLogger.clear();
		}
	}

	@Test
	void variantOfADataStoreUsesTheStoresMappings() throws Exception
	{
		MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("MICROSOFT SSAS API.TABULAR", 1, 0, 0), "MICROSOFT SSAS API");
		assertEquals("bigint", converter.getImportTypeName("int64"));
	}

	@Test
	void parsedSqlType()
	{
		// The size is taken out of the middle and the remaining words rejoined: TIMESTAMP(6) WITH
		// TIME ZONE gives the name TIMESTAMP WITH TIME ZONE, length 6 and scale 0.
		MIRDataTypeLib.MIRParsedType parsed = MIRDataTypeLib.MIRParsedType.parseSqlType("TIMESTAMP(6) WITH TIME ZONE");
		assertEquals("TIMESTAMP WITH TIME ZONE", parsed.getTypeName());
		assertEquals(6, parsed.getIntLength());
		assertEquals(0, parsed.getIntScale());
		// A size that is not a number, such as max, yields length 0 rather than an error.
		parsed = MIRDataTypeLib.MIRParsedType.parseSqlType("varchar(max)");
		assertEquals("varchar", parsed.getTypeName());
		assertEquals(0, parsed.getIntLength());
	}
}
