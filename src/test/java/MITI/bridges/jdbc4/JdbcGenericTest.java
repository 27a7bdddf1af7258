/*
 * Runs the generic JDBC import bridge in an execution-tool process of its own, then reads the
 * written model files back. The bridge runs against the PostgreSQL test database, and against
 * MariaDB through the MySQL driver. The tests check tables, keys, view and synonym lineage, and
 * procedure code. generic() supplies the connection and the SQL options for views, synonyms and
 * procedures, so each test passes only its output, log level and schema options. The PostgreSQL
 * database is created once, before any test of the class runs.
 */
package MITI.bridges.jdbc4;

import static MITI.bridges.jdbc4.JdbcTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSynonym;
import MITI.sdk.mix.MIRMixManager;

/** The generic JDBC bridge (046) on PostgreSQL, with its view, synonym and procedure SQL options, and on MariaDB, from the execution tool. */
class JdbcGenericTest
{
	/**
	 * Each test appends SingleModel or MultiModel to this prefix to pick the bridge class.
	 */
	static final String BRIDGE = "MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridge$JdbcImportBridge";

	/**
	 * A fresh folder for each test: its home subfolder is the tool's install folder and cache, and
	 * the output files go beside it.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void createDatabase() throws Exception
	{
		createPostgreSqlDatabase();
	}

	Run generic(String bridge, String... args) throws Exception
	{
		// The 20 fixed arguments fill the first slots and the test's arguments follow them. The 20
		// must equal the length of the literal array below, which holds ten option pairs counting
		// -x IMPORT.
		String[] all = new String[args.length + 20];
		// The synonym SQL returns one constant row, naming clients in shop over shop's customer.
		// The single-model test checks that pairing, and the multi-model test checks that clients
		// exists.
		System.arraycopy(new String[] { "-o", "Driver class=org.postgresql.Driver", "-o", "URL=jdbc:postgresql://" + HOST + ":" + POSTGRESQL_PORT + "/",
			"-o", "Catalog=" + POSTGRESQL_DATABASE, "-o", "User=" + USER, "-o", "Password=" + PASSWORD,
			"-o", "View definition extracting SQL=SELECT schemaname, viewname, definition FROM pg_views WHERE schemaname IN (?)",
			"-o", "Synonyms lineage SQL=SELECT 'shop', 'clients', 'shop', 'customer'",
			"-o", "Procedures text SQL=SELECT n.nspname, p.proname, p.prosrc FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace WHERE n.nspname IN (?)",
			"-o", "Stored procedure details=Signature, code and lineage", "-x", "IMPORT" }, 0, all, 0, 20);
		System.arraycopy(args, 0, all, 20, args.length);
		return tool(dir.resolve("home").toFile(), BRIDGE + bridge, all);
	}

	@Test
	void singleModelTakesViewSynonymAndProcedureSqlFromTheOptions() throws Exception
	{
		File out = dir.resolve("shop.xml").toFile();
		Run run = generic("SingleModel", "-f", out.getPath(), "-v", "BASIC", "-o", "Schema=shop");
		// The log is the assertion message, so a failed run shows the tool's output.
		assertEquals(0, run.exit, run.log);
		Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
		// The lineage of the view column customer_name to customer.name rests on the definition
		// that the view SQL option returns.
		assertMappedFrom(objects, "MIRSQLViewAttribute shop/big_orders/customer_name", "MIRAttribute shop/customer/name");
		// A synonym is an imported element of its schema.
		MIRSynonym synonym = (MIRSynonym) ((MIRDataPackage) objects.get("MIRDatabaseSchema shop")).getImportedNamespaceElement("clients");
		// The synonym resolves to the very table object read from the same file.
		assertEquals(objects.get("MIRClass shop/customer"), synonym.getModelObject());
		// The procedure code comes from the procedures text SQL, and the lineage checked next
		// links the columns of that code's INSERT.
		assertTrue(((MIRStoredProcedure) objects.get("MIRStoredProcedure shop/archive_orders")).getSemantics().contains("INSERT INTO shop.order_archive"));
		assertMappedFrom(objects, "MIRAttribute shop/order_archive/amount", "MIRAttribute shop/orders/amount");
		assertTrue(((MIRStoredProcedure) objects.get("MIRStoredProcedure shop/archive_customers")).getSemantics().contains("INSERT INTO shop.customer_archive"));
		assertMappedFrom(objects, "MIRAttribute shop/customer_archive/name", "MIRAttribute shop/customer/name");
	}

	/**
	 * MySQL Connector/J on MariaDB: its catalogs stand for the schemas (or its schemas belong to
	 * the catalog "def" with databaseTerm=SCHEMA); with -schemaless, the database's tables make
	 * one schema named after the model. The view SQL is 046's sample query for MySQL.
	 */
	@Test
	void singleModelOfADatabaseWithoutSchemas() throws Exception
	{
		// The script runs on the server URL, with no database in it.
		String server = "jdbc:mysql://" + HOST + ":" + MYSQL_PORT;
		runScript(server, "generic_mysql.sql");
		// Three runs over the same database: plain, with -schemaless, and with
		// databaseTerm=SCHEMA. Each must give the same paths under jdbc_generic, so one set of
		// assertions serves all three.
		String[][] runs = { { "/jdbc_generic", "" }, { "/jdbc_generic", "-schemaless" }, { "/jdbc_generic?databaseTerm=SCHEMA", "" } };
		for (int i = 0; i < runs.length; i++)
		{
			// Each run writes a file of its own, so a run that writes nothing can't leave the
			// model of an earlier run to be read.
			File out = dir.resolve("generic" + i + ".xml").toFile();
			// tool is called directly instead of generic, whose arguments are for PostgreSQL. The
			// view SQL returns an empty first column for the schema.
			Run run = tool(dir.resolve("home").toFile(), BRIDGE + "SingleModel", "-x", "IMPORT", "-f", out.getPath(), "-v", "BASIC",
				"-o", "Driver class=com.mysql.cj.jdbc.Driver", "-o", "URL=" + server + runs[i][0], "-o", "User=" + USER, "-o", "Password=" + PASSWORD,
				"-o", "View definition extracting SQL=SELECT '',TABLE_NAME,VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS", "-o", "Miscellaneous=" + runs[i][1]);
			assertEquals(0, run.exit, run.log);
			Map<String, MIRObject> objects = objects(MIRMixManager.readModel(out));
			// The message lists every imported path when the primary key is missing.
			assertNotNull(objects.get("MIRCandidateKey jdbc_generic/customer/PRIMARY"), objects.keySet().toString());
			MIRForeignKey key = (MIRForeignKey) objects.get("MIRForeignKey jdbc_generic/orders/fk_generic_orders_customer");
			assertEquals(objects.get("MIRCandidateKey jdbc_generic/customer/PRIMARY"), key.getCandidateKey());
			assertMappedFrom(objects, "MIRSQLViewAttribute jdbc_generic/generic_big_orders/customer_name", "MIRAttribute jdbc_generic/customer/name");
		}
	}

	@Test
	void multiModelHoldsOneModelPerSchema() throws Exception
	{
		File out = dir.resolve("database").toFile();
		// Schema=s%; NOT scratch keeps the schemas whose names start with s except scratch, so
		// shop and stock stay and scratch must be absent.
		Run run = generic("MultiModel", "-f", out.getPath(), "-o", "Schema=s%; NOT scratch");
		assertEquals(0, run.exit, run.log);
		// A multi-model result is a folder: its directory structure holds one folder per schema,
		// and each folder holds a model of the same name.
		MIRMixManager mix = new MIRMixManager(out);
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		assertNull(structure.getFolderContent("scratch"));
		MIRFolder stock = (MIRFolder) structure.getFolderContent("stock");
		assertNotNull(objects(mix.loadModel((MIRContent) stock.getFolderContent("stock"))).get("MIRAttribute stock/item/qty"));
		MIRFolder shop = (MIRFolder) structure.getFolderContent("shop");
		MIRDataPackage shopSchema = (MIRDataPackage) objects(mix.loadModel((MIRContent) shop.getFolderContent("shop"))).get("MIRDatabaseSchema shop");
		// The synonym from the synonym SQL also lands in the shop model of the multi-model run.
		assertNotNull(shopSchema.getImportedNamespaceElement("clients"));
	}
}
