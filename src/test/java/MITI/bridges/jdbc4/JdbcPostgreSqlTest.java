/*
 * Runs the PostgreSQL import bridge on the test database in an execution-tool process of its own,
 * and reads back what it writes. One test checks a single model with procedure and function code,
 * lineage, indexes and -dp profiling. Another checks a multi-model folder with a model per schema
 * and per routine. Others cover an offline import from a saved archive, a foreign key into a
 * schema left out, and a browse of the schemas. postgresql() puts host, port, database and user
 * first, and each test adds its password and options. The database is created before the class's
 * tests if it is missing, then filled by its script.
 */
package MITI.bridges.jdbc4;

import static MITI.bridges.jdbc4.JdbcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.mix.MIRMixManager;

/** The PostgreSQL bridge (022), from the execution tool. */
class JdbcPostgreSqlTest
{
	/**
	 * The tests append SingleModel or MultiModel to pick the bridge variant.
	 */
	static final String BRIDGE = "MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge$PostgreSqlImportBridge";

	@TempDir
	Path dir;

	@BeforeAll
	static void createDatabase() throws Exception
	{
		createPostgreSqlDatabase();
	}

	Run postgresql(String bridge, String... args) throws Exception
	{
		// The eight connection arguments go first, then the test's own.
		String[] all = new String[args.length + 8];
		System.arraycopy(new String[] { "-o", "Host=" + HOST, "-o", "Port=" + POSTGRESQL_PORT, "-o", "Database=" + POSTGRESQL_DATABASE, "-o", "User=" + USER },
			0, all, 0, 8);
		System.arraycopy(args, 0, all, 8, args.length);
		return tool(dir.resolve("home").toFile(), BRIDGE + bridge, all);
	}

	@Test
	void singleModelHoldsProcedureAndFunctionCodeLineageAndProfiling() throws Exception
	{
		File out = dir.resolve("shop.xml").toFile();
		// -dp 100 sets the profiled row count to 100, -dp.samples 1 keeps one sample row, and
		// Import indexes brings in ix_orders_amount.
		Run run = postgresql("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-v", "BASIC", "-o", "Password=" + PASSWORD, "-o", "Schema=shop",
			"-o", "Stored procedure details=Signature, code and lineage", "-o", "Import indexes=true", "-o", "Miscellaneous=-dp 100 -dp.samples 1");
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		MIRStoredProcedure procedure = (MIRStoredProcedure) objects.get("MIRStoredProcedure shop/archive_orders");
		assertTrue(procedure.getSemantics().contains("INSERT INTO shop.order_archive"), procedure.getSemantics());
		assertMappedFrom(objects, "MIRAttribute shop/order_archive/id", "MIRAttribute shop/orders/id");
		// A function (which the driver lists apart from the procedures) keeps its kind, code and lineage.
		MIRStoredProcedure function = (MIRStoredProcedure) objects.get("MIRStoredProcedure shop/archive_customers");
		// The native type tells the procedure from the function, though both are read back as
		// MIRStoredProcedure.
		assertEquals("PROCEDURE", procedure.getNativeType());
		assertEquals("FUNCTION", function.getNativeType());
		assertTrue(function.getSemantics().contains("INSERT INTO shop.customer_archive"), function.getSemantics());
		assertMappedFrom(objects, "MIRAttribute shop/customer_archive/name", "MIRAttribute shop/customer/name");
		// Besides the routines, the view big_orders maps its amount column from orders.
		assertMappedFrom(objects, "MIRSQLViewAttribute shop/big_orders/amount", "MIRAttribute shop/orders/amount");
		assertNotNull(objects.get("MIRIndex shop/orders/ix_orders_amount"), objects.keySet().toString());
		// -dp: each column's statistics from its rows, and one row as the table's sample.
		MITI.sdk.MIRModelObject city = (MITI.sdk.MIRModelObject) objects.get("MIRAttribute shop/customer/city");
		// customer.city has one null and one distinct value among the profiled rows.
		assertEquals("1", city.getPropertyValue("Null Count").getValue());
		assertEquals("1", city.getPropertyValue("Distinct Count").getValue());
		// The sample is CSV text: a header of the column names, then the single row that
		// -dp.samples 1 allows.
		assertEquals("id,name,city\n1,Ann,Paris\n", ((MITI.sdk.MIRModelObject) objects.get("MIRClass shop/customer")).getPropertyValue("Data Sample").getValue());
	}

	@Test
	void multiModelHoldsOneModelPerSchemaAndOnePerProcedureAndFunction() throws Exception
	{
		File out = dir.resolve("database").toFile();
		// Both schemas are listed, and the routine details option makes each procedure and
		// function a model of its own in the shop folder.
		Run run = postgresql("MultiModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Schema=shop; stock",
			"-o", "Stored procedure details=Signature, code and lineage");
		assertEquals(0, run.exit, run.log);
		MIRMixManager mix = new MIRMixManager(out);
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		MIRFolder shop = (MIRFolder) structure.getFolderContent("shop");
		MIRModel shopModel = mix.loadModel((MIRContent) shop.getFolderContent("shop"));
		assertNotNull(objects(shopModel).get("MIRClass shop/customer"));
		MIRModel stockModel = mix.loadModel((MIRContent) ((MIRFolder) structure.getFolderContent("stock")).getFolderContent("stock"));
		assertNotNull(objects(stockModel).get("MIRAttribute stock/item/sku"));
		for (String name : new String[] { "archive_orders", "archive_customers" })
		{
			// A routine's model is a data integration model named schema.routine.
			MIRDiModel procedure = (MIRDiModel) mix.loadModel((MIRContent) shop.getFolderContent(name));
			assertEquals("shop." + name, procedure.getName());
			// At least one feature map must exist in the routine's model, which is where its
			// lineage lies.
			assertTrue(objects(procedure).keySet().stream().anyMatch(path -> path.startsWith("MIRFeatureMap")), objects(procedure).keySet().toString());
		}
	}

	@Test
	void zipSavesTheMetadataThatImportBuildsTheModelFromWithoutServer() throws Exception
	{
		// A bare file name lies in the working folder, which is dir for the tool.
		File zip = dir.resolve("shop.zip").toFile();
		// The online run connects to the server and, through -zip shop.zip, also saves the archive
		// that the offline runs read.
		File online = dir.resolve("online.xml").toFile();
		assertEquals(0, postgresql("SingleModel", "-x", "IMPORT", "-f", online.getPath(), "-o", "Password=" + PASSWORD, "-o", "Schema=shop",
			"-o", "Miscellaneous=-zip shop.zip").exit);
		assertTrue(zip.isFile());
		File offline = dir.resolve("offline.xml").toFile();
		// The .invalid host can't resolve, so this import must build the model from the archive
		// alone.
		Run run = tool(dir.resolve("home").toFile(), BRIDGE + "SingleModel", "-x", "IMPORT", "-f", offline.getPath(), "-o", "Host=no.such.host.invalid",
			"-o", "Miscellaneous=-import shop.zip");
		assertEquals(0, run.exit, run.log);
		// Properties whose names end in Date are stripped from both files before the comparison,
		// since those values can differ between the runs; everything else must match.
		assertEquals(Files.readString(online.toPath()).replaceAll("<property name=\"\\w+Date\">[^<]*</property>", ""),
			Files.readString(offline.toPath()).replaceAll("<property name=\"\\w+Date\">[^<]*</property>", ""));
		// An archive that lacks one of its files fails the import instead of giving a model without schemas.
		try (ZipFile whole = new ZipFile(zip); ZipOutputStream broken = new ZipOutputStream(new FileOutputStream(dir.resolve("broken.zip").toFile())))
		{
			// Every entry except Schema.mdt is copied into broken.zip.
			for (ZipEntry entry : Collections.list(whole.entries()))
				if (!entry.getName().equals("Schema.mdt"))
				{
					broken.putNextEntry(new ZipEntry(entry.getName()));
					whole.getInputStream(entry).transferTo(broken);
				}
		}
		// Importing from the archive that lacks Schema.mdt must exit with 1.
		run = tool(dir.resolve("home").toFile(), BRIDGE + "SingleModel", "-x", "IMPORT", "-f", offline.getPath(), "-o", "Host=no.such.host.invalid",
			"-o", "Miscellaneous=-import broken.zip");
		assertEquals(1, run.exit, run.log);
	}

	@Test
	void foreignKeyToATableOfASchemaNotImportedIsLeftOut() throws Exception
	{
		File out = dir.resolve("scratch.xml").toFile();
		// Schema=scratch imports that schema alone, so the table that note's foreign key points at
		// isn't in the model. The import still succeeds and keeps the column.
		Run run = postgresql("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Schema=scratch");
		assertEquals(0, run.exit, run.log);
		assertNotNull(objects(MIRMixManager.readModel(out)).get("MIRAttribute scratch/note/customer_id"));
	}

	@Test
	void browseListsTheSchemas() throws Exception
	{
		File out = dir.resolve("schemas.xml").toFile();
		// -x BROWSE with -b Schema writes a directory structure of the schemas instead of a model.
		Run run = postgresql("SingleModel", "-x", "BROWSE", "-b", "Schema", "-f", out.getPath(), "-o", "Password=" + PASSWORD);
		assertEquals(0, run.exit, run.log);
		MIRDirectoryStructureModel schemas = (MIRDirectoryStructureModel) MIRMixManager.readModel(out);
		assertEquals("Schema", schemas.getFolderContent("shop").getNativeType());
		// pg_catalog is listed with the native type System schema, and the user schema shop with
		// Schema.
		assertEquals("System schema", schemas.getFolderContent("pg_catalog").getNativeType());
	}
}
