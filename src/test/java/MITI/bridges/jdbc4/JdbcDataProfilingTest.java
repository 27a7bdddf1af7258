/*
 * Checks the data profiler's column and table statistics on a model built in memory, and the
 * parsing of the -dp options from the Miscellaneous text. The first test builds a schema holding
 * one table with two positioned columns, feeds rows to a profiler and closes it. It then reads the
 * statistics back as properties of the columns and the table. The second test checks the option
 * defaults, the option values and a rejected argument.
 */
package MITI.bridges.jdbc4;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.MIRDataProfiler;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRStoreModel;

/** The statistics of the data profiler and the -dp options that ask for them. */
class JdbcDataProfilingTest
{
	@Test
	void statisticsCompareNumbersAsNumbersAndWidenTheInferredType() throws Exception
	{
		MIRStoreModel model = new MIRStoreModel();
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("s");
		model.addDataPackage(schema);
		MIRClass table = new MIRClass();
		table.setName("t");
		schema.addNamespaceElement(table);
		// The positions set the order in which each row's values are read: amount takes the first
		// value of every row and code the second, as the assertions below show.
		MIRAttribute amount = attribute(table, "amount", 1);
		MIRAttribute code = attribute(table, "code", 2);

		MIRDataProfiler profiler = new MIRDataProfiler(table, null, 0, (DataAnalyzerType[]) null);
		profiler.analyze(new String[] { "9", "b" });
		profiler.analyze(new String[] { "10.5", "" });
		profiler.analyze(new String[] { "10.5", "a" });
		// A row with three values for two columns throws and is not counted, so the row count
		// stays at 3.
		assertThrows(DataQualityException.class, () -> profiler.analyze(new String[] { "1", "x", "extra" }));
		// The statistics are read only after close.
		profiler.close();

		// Compared as numbers, 9 is below 10.5, so 9 is the minimum (compared as text, "10.5"
		// would sort first). An integer mixed with decimals gives DECIMAL, and 9, 10.5, 10.5 give
		// a distinct count of 2.
		assertEquals("9", amount.getPropertyValue("Minimum Value").getValue());
		assertEquals("10.5", amount.getPropertyValue("Maximum Value").getValue());
		assertEquals("DECIMAL", amount.getPropertyValue("Inferred Data Type").getValue());
		assertEquals("2", amount.getPropertyValue("Distinct Count").getValue());
		// The empty string of the second row is code's one null. Of "b" and "a", "a" is the
		// minimum.
		assertEquals("1", code.getPropertyValue("Null Count").getValue());
		assertEquals("a", code.getPropertyValue("Minimum Value").getValue());
		assertEquals("3", table.getPropertyValue("Profiled Row Count").getValue());
	}

	private static MIRAttribute attribute(MIRClass table, String name, int position)
	{
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		attribute.setPosition((short) position);
		table.addFeature(attribute);
		return attribute;
	}

	@Test
	void profilingOptionsComeFromTheMiscellaneousOption() throws Exception
	{
		// The check works on the option text alone: -multiModel and -dpUrl don't count as -dp.
		assertFalse(DataQualityBridgeOptions.hasProfilingOptions("-multiModel -dpUrl jdbc:x"));
		DataQualityBridgeOptions options = new DataQualityBridgeOptions();
		options.setMiscellaneous("-dp -dp.samples 5 -dp.tables orders");
		// A bare -dp leaves the row count at 1000, -dp.samples and -dp.tables set their values,
		// and the schema filter stays empty.
		assertTrue(options.isImportProfilngData());
		assertEquals(1000, options.getProfilingRowCount());
		assertEquals(5, options.getProfileSamplesCount());
		assertEquals("orders", options.getProfiledTablesFilter());
		assertEquals("", options.getProfiledSchemasFilter());
		// A -dp followed by a word that isn't a number throws.
		assertThrows(MIRException.class, () -> options.setMiscellaneous("-dp many"));
	}
}
