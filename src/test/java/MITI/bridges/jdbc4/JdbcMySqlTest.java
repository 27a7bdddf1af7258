/*
 * Runs the MySQL import bridge on the MariaDB test server in an execution-tool process of its own,
 * and checks the written models. One test checks tables, keys, descriptions and lineage in a
 * single model. Others check one model per schema with cache reuse, the connection test, and the
 * schema and table filters. mysql() puts host, port and user ahead of each test's arguments, and
 * each test adds its own password, so a wrong one can be tried. The databases are built once for
 * the class, and the reimport test rebuilds them after altering a table.
 */
package MITI.bridges.jdbc4;

import static MITI.bridges.jdbc4.JdbcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixManager;

/** The MySQL bridge (003) on MariaDB, from the execution tool. */
class JdbcMySqlTest
{
	/**
	 * The tests append SingleModel or MultiModel to pick the bridge variant.
	 */
	static final String BRIDGE = "MITI.bridges.jdbc4.Import.database.mysql.MySqlImportBridge$MySqlImportBridge";

	/**
	 * A new folder for each test, so the cache under its home subfolder is shared only by the runs
	 * of one test.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void createDatabases() throws Exception
	{
		createMySqlDatabases();
	}

	Run mysql(String bridge, String... args) throws Exception
	{
		// The six connection arguments come first, then the test's own.
		String[] all = new String[args.length + 6];
		System.arraycopy(new String[] { "-o", "Host=" + HOST, "-o", "Port=" + MYSQL_PORT, "-o", "User=" + USER }, 0, all, 0, 6);
		System.arraycopy(args, 0, all, 6, args.length);
		return tool(dir.resolve("home").toFile(), BRIDGE + bridge, all);
	}

	@Test
	void singleModelHoldsTablesKeysViewLineageAndProcedureLineage() throws Exception
	{
		File out = dir.resolve("shop.xml").toFile();
		Run run = mysql("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-v", "BASIC", "-o", "Password=" + PASSWORD, "-o", "Schema=jdbc_shop",
			"-o", "Stored procedure details=Signature, code and lineage");
		assertEquals(0, run.exit, run.log);
		// Connector/J reports MariaDB as MySQL 5.5.5, so the bridge takes the 5.5 importer.
		assertTrue(run.log.contains("Created 5.5 compatible instance."), run.log);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// The class description and the name column's mandatory flag show that table and column
		// details, not just names, reach the model.
		assertEquals("customers", ((MIRClass) objects.get("MIRClass jdbc_shop/customer")).getDescription());
		assertFalse(((MIRAttribute) objects.get("MIRAttribute jdbc_shop/customer/name")).getOptional());
		MIRForeignKey fk = (MIRForeignKey) objects.get("MIRForeignKey jdbc_shop/orders/fk_orders_customer");
		// The message lists every imported path when the foreign key is missing.
		assertNotNull(fk, objects.keySet().toString());
		assertEquals("customer", fk.getCandidateKey().getParent().getName());
		assertMappedFrom(objects, "MIRSQLViewAttribute jdbc_shop/big_orders/customer_name", "MIRAttribute jdbc_shop/customer/name");
		// This lineage comes from a stored procedure's code, which the Stored procedure details
		// option asks for.
		assertMappedFrom(objects, "MIRAttribute jdbc_shop/order_archive/amount", "MIRAttribute jdbc_shop/orders/amount");
	}

	@Test
	void multiModelReimportReusesTheCacheOfUnchangedSchemas() throws Exception
	{
		File out = dir.resolve("server").toFile();
		// The same arguments serve all three runs, so the second and third runs meet the cache
		// that the first left under this test's home folder.
		String[] args = { "-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD, "-o", "Schema=jdbc_shop; jdbc_stock" };
		Run first = mysql("MultiModel", args);
		assertEquals(0, first.exit, first.log);
		MIRMixManager mix = new MIRMixManager(out);
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		Set<String> folders = new TreeSet<>();
		for (MIRFolderContent folder : structure.getFolderContents())
			folders.add(folder.getName());
		assertEquals(Set.of("jdbc_shop", "jdbc_stock"), folders);
		// Each schema folder holds a model content of the same name.
		MIRFolderContent stock = ((MITI.sdk.MIRFolder) structure.getFolderContent("jdbc_stock")).getFolderContent("jdbc_stock");
		assertNotNull(objects(mix.loadModel((MITI.sdk.MIRContent) stock)).get("MIRAttribute jdbc_stock/item/qty"));

		// Nothing changed between the runs, so both schemas are reported as unchanged.
		Run second = mysql("MultiModel", args);
		assertTrue(second.log.contains("'jdbc_shop' has not changed since the last import"), second.log);
		assertTrue(second.log.contains("'jdbc_stock' has not changed since the last import"), second.log);

		// Adding a column to jdbc_stock.item changes only that schema. The third run reports
		// jdbc_stock as changed and jdbc_shop as unchanged.
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://" + HOST + ":" + MYSQL_PORT, USER, PASSWORD);
			Statement statement = connection.createStatement())
		{
			statement.execute("ALTER TABLE jdbc_stock.item ADD COLUMN place VARCHAR(20)");
		}
		Run third = mysql("MultiModel", args);
		assertTrue(third.log.contains("'jdbc_shop' has not changed since the last import"), third.log);
		assertTrue(third.log.contains("'jdbc_stock' has changed since the last import"), third.log);
		// The databases are rebuilt from the script after the ALTER, for the tests that run after
		// this one.
		createMySqlDatabases();
	}

	@Test
	void connectionTestFailsOnAWrongPassword() throws Exception
	{
		// With no -f output, the import is a connection test, and the right password exits with 0.
		assertEquals(0, mysql("SingleModel", "-x", "IMPORT", "-o", "Password=" + PASSWORD).exit);
		Run run = mysql("SingleModel", "-x", "IMPORT", "-o", "Password=wrong");
		// A wrong password gives exit code 1, and the log names the server URL it could not reach.
		assertEquals(1, run.exit, run.log);
		assertTrue(run.log.contains("Unable to connect to 'jdbc:mysql://" + HOST + ":" + MYSQL_PORT + "'"), run.log);
	}

	@Test
	void schemaAndTableFiltersKeepAndDropWhatTheySay() throws Exception
	{
		File out = dir.resolve("filtered.xml").toFile();
		// jdbc_s% matches jdbc_shop, jdbc_stock and jdbc_scratch, and NOT jdbc_scratch removes the
		// last. In each kept schema, the table filter drops tables starting with tmp and the table
		// order_archive.
		Run run = mysql("SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-o", "Password=" + PASSWORD,
			"-o", "Schema=jdbc_s%; NOT jdbc_scratch", "-o", "Tables=NOT tmp%; NOT order_archive");
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		assertNotNull(objects.get("MIRClass jdbc_shop/orders"), objects.keySet().toString());
		assertNotNull(objects.get("MIRClass jdbc_stock/item"));
		assertNull(objects.get("MIRClass jdbc_scratch/note"));
		assertNull(objects.get("MIRClass jdbc_shop/tmp_log"));
		assertNull(objects.get("MIRClass jdbc_shop/order_archive"));
	}
}
