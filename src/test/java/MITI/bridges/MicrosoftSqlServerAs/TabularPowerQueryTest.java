/*
 * Checks the lineage that TabularModelImport.parsePowerQueryExpression builds from Power Query M
 * scripts. Each test goes through lineage(), which makes a fresh store model and a table with the
 * given columns, then runs the script for that table. Assertions look objects up by their "type
 * path" keys from JdbcTestSupport.objects. They follow feature maps back one step with map() and
 * paths(), or back to the end with TabularImportTest.origins. Parse problems are read from the log
 * that each test captures at DEBUG level and releases afterwards.
 */
package MITI.bridges.MicrosoftSqlServerAs;

import static MITI.bridges.jdbc4.JdbcTestSupport.objects;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelImport;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

/** Power Query M lineage through TabularModelImport.parsePowerQueryExpression, as 012 calls it. */
class TabularPowerQueryTest
{
	/**
	 * Holds everything logged during one test; JUnit makes a new instance for each test, so each
	 * test starts with an empty buffer.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		// The logger is static state shared by all code, so it is installed before each test;
		// autoflush makes each message readable from the buffer as soon as it is written.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.DEBUG));
	}

	@AfterEach
	void clearLog()
	{
		// Pairs with captureLog, so the static logger set there does not outlive the test.
		MIRLogger.clear();
	}

	/** A model with table name holding the columns, after the script ran for it. */
	static MIRStoreModel lineage(String name, String script, String... columns) throws Exception
	{
		MIRStoreModel model = new MIRStoreModel();
		// The importer is built with the logger installed just before, so its messages land in log
		// and can be asserted.
		TabularModelImport importer = new TabularModelImport(model, false, MIRLogger.getLogger());
		MIRDimension table = importer.getTabularModelTable(name, true);
		// The columns exist on the table before the script runs; the assertions expect these
		// columns, such as T/T/Name, to receive the script's output as feature maps.
		for (String column : columns)
		{
			MIRDimensionAttribute attribute = new MIRDimensionAttribute();
			attribute.setName(column);
			table.addFeature(attribute);
		}
		importer.parsePowerQueryExpression(script, table);
		return model;
	}

	/**
	 * Asserts the key exists before the cast, so a missing object fails with the list of known
	 * keys rather than a NullPointerException; returns the map that has the feature as its
	 * destination, which can be null.
	 */
	static MIRFeatureMap map(Map<String, MIRObject> objects, String feature)
	{
		assertTrue(objects.containsKey(feature), feature + " in " + objects.keySet());
		return ((MIRFeature) objects.get(feature)).getDestinationOfFeatureMap();
	}

	static Set<String> paths(Collection<? extends MIRObject> objects)
	{
		// A sorted set drops duplicate paths, and Set equality ignores order, so the result
		// compares directly with Set.of.
		Set<String> paths = new TreeSet<>();
		for (MIRObject object : objects)
			paths.add(object.getPath(false));
		return paths;
	}

	@Test
	void sectionDocumentStepsAndParseErrors() throws Exception
	{
		// A section document: a shared Source read from a CSV file, a let member T with one step
		// per Table function, and a last member, Broken, that does not parse.
		MIRStoreModel model = lineage("T", String.join("\n",
			"section Section1;",
			"shared Source = Csv.Document(File.Contents(\"C:\\data\\sales.csv\"), [Delimiter=\";\", Encoding=65001]);",
			"/* the table */",
			"shared T = let",
			"    Promoted = Table.PromoteHeaders(Source),",
			"    Typed = Table.TransformColumnTypes(Promoted, {{\"Id\", Int64.Type}, {\"Amount\", type number}}),",
			"    Renamed = Table.RenameColumns(Typed, {{\"Customer\", \"Name\"}}),",
			"    Filtered = Table.SelectRows(Renamed, each [Amount] > 0 and [Region] <> \"X\"), // a condition",
			"    Total = Table.AddColumn(Filtered, \"Total\", each if [Amount] > 100 then [Amount] * 0.9 else [Amount]),",
			"    Removed = Table.RemoveColumns(Total, {\"Region\"}),",
			"    Labeled = Table.AddColumn(Removed, \"Label\", each Text.Combine({[Name], Text.From([Id])}, \"-\"))",
			"in",
			"    Labeled;",
			"shared Broken = Table.AddColumn(;"), "Id", "Name", "Total", "Label");
		Map<String, MIRObject> objects = objects(model);

		// the file, with the options of Csv.Document; every column comes from it
		MIRFlatTextFile file = (MIRFlatTextFile) objects.get("MIRFlatTextFile C:/data/sales.csv");
		// The Delimiter field of the Csv.Document options record becomes the delimiter of the
		// file's descriptor.
		assertEquals(";", ((MIRDelimitedFileDescriptor) file.getFlatFileDescriptor()).getDelimiter());
		for (String column : new String[] { "Id", "Name", "Total", "Label" })
			assertEquals(Set.of("C:/data/sales.csv/*"), TabularImportTest.origins((MIRFeature) objects.get("MIRDimensionAttribute T/T/" + column)));
		// the section member names the let's output step
		assertEquals(Set.of("T/Steps/T/Name"), paths(map(objects, "MIRDimensionAttribute T/T/Name").getSourceFeatures()));

		// Int64.Type in TransformColumnTypes names the column's type "Int64".
		assertEquals("Int64", ((MIRFeature) objects.get("MIRDataAttribute T/Steps/Typed/Id")).getType().getName());
		assertEquals(Set.of("T/Steps/Typed/Customer"), paths(map(objects, "MIRDataAttribute T/Steps/Renamed/Name").getSourceFeatures()));
		// SelectRows puts the columns its condition reads, Amount and Region, as control features
		// on every column it passes on; Id is checked because the condition does not read it.
		assertEquals(Set.of("T/Steps/Renamed/Amount", "T/Steps/Renamed/Region"), paths(map(objects, "MIRDataAttribute T/Steps/Filtered/Id").getControlFeatures()));
		assertEquals("each [Amount] > 0 and [Region] <> \"X\"",
			((MIRDataSet) objects.get("MIRDataSet T/Steps/Filtered")).getDestinationOfClassifierMap().getOperation());
		// the if: its condition controls the new column, its branches feed it
		MIRFeatureMap total = map(objects, "MIRDataAttribute T/Steps/Total/Total");
		assertEquals(Set.of("T/Steps/Filtered/Amount"), paths(total.getSourceFeatures()));
		assertEquals(Set.of("T/Steps/Filtered/Amount"), paths(total.getControlFeatures()));
		// RemoveColumns leaves Region out of the Removed step.
		assertFalse(objects.containsKey("MIRDataAttribute T/Steps/Removed/Region"));
		// a list carries what its items carry into the function that takes it
		assertEquals(Set.of("T/Steps/Removed/Id", "T/Steps/Removed/Name"), paths(map(objects, "MIRDataAttribute T/Steps/T/Label").getSourceFeatures()));

		// the member that does not parse is reported; the others ran
		assertTrue(log.toString().contains("Statement 'SYNTAX' for 'Broken' was not recognized."), log.toString());
		// The location is row 14 of the joined script, column 33, counted from one: the semicolon
		// right after "Table.AddColumn(" in the Broken member.
		assertTrue(log.toString().contains("Location: '14:33'"), log.toString());
	}

	@Test
	void sectionHeaderWithoutSemicolonIsReported() throws Exception
	{
		// Without the semicolon after the section header, the whole document fails, and the member
		// name in the message is empty.
		lineage("T", "section Section1\nshared T = 1;");
		assertTrue(log.toString().contains("Statement 'SYNTAX' for '' was not recognized."), log.toString());
	}

	@Test
	void variableFirstUsedInANestedLetReadsItsOwnScope() throws Exception
	{
		// The nested let reads Copy, an outer step, and Copy reads Source; only the outer Source
		// has column A, so A's origin shows that Copy resolved Source in its own scope.
		MIRStoreModel model = lineage("T", String.join("\n",
			"let",
			"    Nested = let Source = #table(type table [B = number], {{1}}) in Copy,",
			"    Copy = Table.DuplicateColumn(Source, \"A\", \"A Copy\"),",
			"    Source = #table(type table [A = number], {{1}})",
			"in",
			"    Nested"), "A");
		// the outer Source, made after the nested one
		assertEquals(Set.of("T/Steps/Source_1/A"), TabularImportTest.origins((MIRFeature) objects(model).get("MIRDimensionAttribute T/T/A")));
	}

	@Test
	void blobWithoutFolderPathDoesNotAbortTheScript() throws Exception
	{
		// Only asserts that the script completes; the Blobs lookup has no folder path to resolve.
		assertDoesNotThrow(() -> lineage("T", "let Blobs = AzureStorage.Blobs(\"acct\"), File = Csv.Document(Blobs{[Name=\"f.csv\"]}[Content]) in File", "Id"));
	}

	@Test
	void functionsNestedLetsAndLiteralTables() throws Exception
	{
		// Combines a typed function, a recursive one called with @, a nested let, try ...
		// otherwise, a #table literal, a nested join and an expand.
		MIRStoreModel model = lineage("Targets", String.join("\n",
			"let",
			"    Fix = (t as table) as table => Table.DuplicateColumn(t, \"Amount\", \"Amount Copy\"),",
			"    Source = Sql.Database(\"srv\", \"db\", [Query=\"SELECT s.Amount, s.Region FROM dbo.Sales s\"]),",
			"    Unwrap = (t) => if Table.IsEmpty(t) then t else @Unwrap(t),",
			"    Copied = Fix(Unwrap(Source)),",
			"    Inner = let Pivoted = Table.UnpivotOtherColumns(Copied, {\"Region\"}, \"Attribute\", \"Value\") in Pivoted,",
			"    Safe = try Inner otherwise Copied,",
			"    Literal = #table(type table [Region = text, #\"Target\" = number], {{\"North\", 10}}),",
			"    Joined = Table.NestedJoin(Safe, {\"Region\"}, Literal, {\"Region\"}, \"T\", JoinKind.Inner),",
			"    Expanded = Table.ExpandTableColumn(Joined, \"T\", {\"Target\"})",
			"in",
			"    Expanded"), "Region", "Attribute", "Value", "Target");
		Map<String, MIRObject> objects = objects(model);
		// The server and database arguments of Sql.Database are joined by a semicolon in the store
		// path.
		assertEquals(Set.of("srv;db/dbo/Sales/Region"), TabularImportTest.origins((MIRFeature) objects.get("MIRDimensionAttribute Targets/Targets/Region")));
		// the value of the unpivot (the step that the nested let, then try, hand on) comes from the
		// column and its copy made by the function; the recursive function hands its argument on
		assertEquals(Set.of("srv;db/dbo/Sales/Amount"), TabularImportTest.origins((MIRFeature) objects.get("MIRDimensionAttribute Targets/Targets/Value")));
		// Safe takes Inner's value; the unpivot fills Value from every column except Region,
		// namely Amount and the copy Fix made.
		assertEquals(Set.of("Targets/Steps/Copied/Amount", "Targets/Steps/Copied/Amount Copy"),
			paths(map(objects, "MIRDataAttribute Targets/Steps/Safe/Value").getSourceFeatures()));
		// the literal table's column is expanded from the join
		assertEquals(Set.of("Targets/Steps/Literal/Target"), TabularImportTest.origins((MIRFeature) objects.get("MIRDimensionAttribute Targets/Targets/Target")));
		// The JoinKind argument becomes the operation on the nested-table column T that the join
		// adds.
		assertEquals("JoinKind.Inner", map(objects, "MIRDataAttribute Targets/Steps/Joined/T").getOperation());
	}
}
