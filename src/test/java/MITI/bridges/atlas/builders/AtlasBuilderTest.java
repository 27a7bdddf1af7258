/*
 * Tests helpers inherited from BuilderBase through an anonymous subclass whose build() does
 * nothing: the Hive syntax checker, and the naming of tables, databases and schemas from Atlas
 * type names and Sqoop attributes.
 */
package MITI.bridges.atlas.builders;

import static org.junit.jupiter.api.Assertions.*;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

import MITI.bridges.atlas.api.AtlasApiV2;
import MITI.sdk.MIRFolder;

/** The Atlas lineage builders' base (047). */
class AtlasBuilderTest
{
	/**
	 * The tests never call build(), so an empty body is enough.
	 */
	private final BuilderBase builder = new BuilderBase(new AtlasApiV2(), new MIRFolder(), null, null)
	{
		@Override
		public void build()
		{
		}
	};

	@Test
	void tellsSupportedHiveQlFromUnsupported()
	{
		assertTrue(builder.hiveSupportedSyntaxChecker.isSupported("INSERT OVERWRITE TABLE sales SELECT * FROM staging"));
		// Mixed-case and lower-case statements are rejected as well, so case does not decide
		// support here.
		assertFalse(builder.hiveSupportedSyntaxChecker.isSupported("LOAD DATA INPATH '/data/x' INTO TABLE sales"));
		assertFalse(builder.hiveSupportedSyntaxChecker.isSupported("Create External Table t (a int) LOCATION '/t'"));
		assertFalse(builder.hiveSupportedSyntaxChecker.isSupported("analyze table sales compute statistics"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void namesTablesSchemasAndStoresByAtlasType()
	{
		JSONObject sqoop = new JSONObject();
		sqoop.put("db.connect.string", "jdbc:mysql://db/shop");
		sqoop.put("db.username", "shop");

		// An HDFS path loses its leading slash.
		assertEquals("warehouse/customers", builder.generateTableName("/warehouse/customers", "hdfs_path", null));
		// For Sqoop, the name follows "--table"; without it, the whole command is returned.
		assertEquals("CUSTOMERS", builder.generateTableName("import --table CUSTOMERS", "sqoop_dbdatastore", ""));
		assertEquals("sqoop import", builder.generateTableName("sqoop import", "sqoop_dbdatastore", null));
		// Only sqoop_dbdatastore takes the connect string; other types give back the type name.
		assertEquals("jdbc:mysql://db/shop", builder.generateDbName("sqoop_dbdatastore", sqoop));
		assertEquals("hive_table", builder.generateDbName("hive_table", sqoop));
		// Hive takes the part before the dot, and HDFS the parent directory; both fall back to
		// "default". Sqoop uses db.username.
		assertEquals("sales", builder.generateSchemaName("hive_table", "sales.orders", null));
		assertEquals("default", builder.generateSchemaName("hive_table", "orders", null));
		assertEquals("shop", builder.generateSchemaName("sqoop_dbdatastore", "x", sqoop));
		assertEquals("/data/in", builder.generateSchemaName("hdfs_path", "/data/in/a.csv", null));
		assertEquals("default", builder.generateSchemaName("hdfs_path", "a.csv", null));
		// The type is accepted in upper case as well.
		assertEquals(2, builder.getStoreTypeByTableType("HDFS_PATH"));
		assertEquals("FILE", builder.getSystemTypeByTableType("hdfs_path"));
		assertEquals("ORACLE", builder.getSystemTypeByTableType("sqoop_dbdatastore"));
		assertEquals("HIVE", builder.getSystemTypeByTableType("hive_table"));
	}
}
