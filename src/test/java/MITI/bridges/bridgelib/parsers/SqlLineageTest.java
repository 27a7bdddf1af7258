/*
 * Tests of SQL lineage parsing: SQLViewParser maps view columns to the columns their SQL reads,
 * OperationParser does this for stored procedures, and a DiParser subclass turns script statements
 * into transformations. The database tests build a POSTGRESQL store model with orders and
 * customers tables, run a parser over it, and read each feature map back as a sorted set of
 * "table.column" names. The script tests build a model with one store connection, one connection
 * package and a classifier map holding the script. They then call init and parse on ScriptParser,
 * whose callbacks find or create every element that is read or written.
 */
package MITI.bridges.bridgelib.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRTransformation;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class SqlLineageTest
{
	// ---- database models: views and procedures ----

	private static MIRClass table(MIRDataPackage schema, String name, String... columns)
	{
		// The attributes are added in the order given, so they are in position order for views
		// that map by position.
		MIRClass table = new MIRClass();
		table.setName(name);
		schema.addNamespaceElement(table);
		for (String column : columns)
		{
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column);
			table.addFeature(attribute);
		}
		return table;
	}

	private static MIRSQLViewEntity view(MIRDataPackage schema, String name, String sql)
	{
		// The view holds only its SQL text; its columns, if any, come from the caller or from the
		// parser.
		MIRSQLViewEntity view = new MIRSQLViewEntity();
		view.setName(name);
		view.setViewStatement(sql);
		schema.addNamespaceElement(view);
		return view;
	}

	/** The "table.column" names a feature is mapped from, sorted. */
	private static Set<String> sources(MIRFeature feature)
	{
		// A TreeSet sorts the names and drops duplicates, so the result can be compared with
		// Set.of whatever order the map holds. A feature with no map gives an empty set.
		Set<String> names = new TreeSet<String>();
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map != null)
			for (MIRFeature source : map.getSourceFeatures())
				names.add(source.getClassifier().getName() + "." + source.getName());
		return names;
	}

	private static SQLViewParser.SQLViewParserParams params(final boolean createDst)
	{
		// Only createDst varies: the tests pass true where views start without columns and false
		// where the caller supplies them. Every view gets the same answers.
		return new SQLViewParser.SQLViewParserParams()
		{
			public boolean createSrc(MIRSQLViewEntity view) { return true; }
			public boolean createDst(MIRSQLViewEntity view) { return createDst; }
			public boolean rebuildAssociations(MIRSQLViewEntity view) { return false; }
			public boolean captureComments(MIRSQLViewEntity view) { return true; }
		};
	}

	/**
	 * Builds public with orders(id, cust_id, amount) and customers(id, name), the tables every
	 * database test reads.
	 */
	private static MIRStoreModel salesModel()
	{
		MIRStoreModel model = new MIRStoreModel();
		model.setName("sales");
		model.setSystemType("POSTGRESQL");
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		schema.setName("public");
		model.addDataPackage(schema);
		table(schema, "orders", "id", "cust_id", "amount");
		table(schema, "customers", "id", "name");
		return model;
	}

	/**
	 * A view without columns gets them, each mapped from what its expression reads, through joins,
	 * subqueries and WITH; a view read by another is parsed first.
	 */
	@Test
	void viewColumnsMapToTheirSourceColumns() throws Exception
	{
		MIRStoreModel model = salesModel();
		MIRDatabaseSchema schema = (MIRDatabaseSchema) model.getDataPackage("public");
		// top reads big_orders and is added first, so its five columns can only appear if
		// big_orders is parsed before it.
		MIRSQLViewEntity top = view(schema, "top", "select * from big_orders");
		// The SQL combines a WITH query, an aliased join, a derived table, an arithmetic
		// expression and a literal, and it starts with a block comment.
		MIRSQLViewEntity view = view(schema, "big_orders", "/* orders over 10 */ WITH c AS (SELECT id AS cid, name FROM customers)\n"
			+ "SELECT o.ID, c.name AS Customer, o.amount * 2 AS double_amount, t.total, 'x' AS tag\n"
			+ "FROM public.orders o JOIN c ON o.cust_id = c.cid\n"
			+ "LEFT JOIN (SELECT cust_id, sum(amount) AS total FROM orders GROUP BY cust_id) t ON t.cust_id = o.cust_id\n"
			+ "WHERE o.amount > 10");
		// The overload without a view list processes both views of this model.
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, 0, 0, params(true));

		List<MIRFeature> columns = view.getFeatureByPosition();
		// Names come out lower-cased, so o.ID becomes id and the alias Customer becomes customer.
		// The regex strips each toString down to the name inside MIRSQLViewAttribute[...].
		assertEquals("[id, customer, double_amount, total, tag]", columns.toString().replaceAll("MIRSQLViewAttribute\\[([^\\]]*)\\]", "$1"));
		assertTrue(columns.get(0) instanceof MIRSQLViewAttribute);
		// Sources are traced through aliases to base tables: customer via the WITH query c to
		// customers.name, and total via the derived table's sum to orders.amount. The literal tag
		// gets no map at all.
		assertEquals(Set.of("orders.id"), sources(columns.get(0)));
		assertEquals(Set.of("customers.name"), sources(columns.get(1)));
		assertEquals(Set.of("orders.amount"), sources(columns.get(2)));
		// The operation keeps the expression text as written, o.amount * 2, without the alias.
		assertEquals("o.amount * 2", columns.get(2).getDestinationOfFeatureMap().getOperation());
		assertEquals(Set.of("orders.amount"), sources(columns.get(3)));
		assertNull(columns.get(4).getDestinationOfFeatureMap());
		MIRClassifierMap map = view.getClassifierMap();
		// There are two source classifiers, orders and customers, although orders is read both
		// directly and inside the derived table.
		assertEquals(2, map.getSourceClassifierCount());
		// The comment markers and the surrounding spaces are stripped.
		assertEquals("orders over 10", view.getComment());
		assertEquals(5, top.getFeatureCount());
		// top's star expands to the five columns of big_orders, each mapped from the view column
		// and not from the base tables.
		assertEquals(Set.of("big_orders.customer"), sources(top.getFeature("customer")));
	}

	/**
	 * A view with its columns maps them by name, else by position; a table the model lacks is made
	 * in a Candidate schema, with the columns read from it (a join condition's column does not make
	 * the select list ambiguous); a view already mapped is skipped and SQL that does not parse
	 * leaves no lineage.
	 */
	@Test
	void viewWithColumnsAndMissingTables() throws Exception
	{
		MIRStoreModel model = salesModel();
		MIRDatabaseSchema schema = (MIRDatabaseSchema) model.getDataPackage("public");
		// The SQL is a full CREATE VIEW that reads stage.extra, which the model lacks; x.amount
		// appears only in the join condition.
		MIRSQLViewEntity view = view(schema, "v", "create view v as select x.a, amount + 1 from stage.extra x join orders on x.amount = orders.id");
		// a matches x.a by name, while b_plus has no match by name and so takes amount + 1 by
		// position.
		for (String name : new String[] {"a", "b_plus"})
		{
			MIRSQLViewAttribute attribute = new MIRSQLViewAttribute();
			attribute.setName(name);
			view.addFeature(attribute);
		}
		// The text does not parse; it is processed together with v.
		MIRSQLViewEntity broken = view(schema, "broken", "select from where (");
		List<MIRSQLViewEntity> views = List.of(view, broken);
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, views, 0, 6, params(false));

		assertEquals(Set.of("extra.a"), sources(view.getFeature("a")));
		// Unqualified amount resolves to orders, since the join condition's x.amount does not make
		// it ambiguous.
		assertEquals(Set.of("orders.amount"), sources(view.getFeature("b_plus")));
		// The missing schema stage is made as a data package of native type Candidate. It holds
		// extra with the two columns read from it, a and amount.
		MIRDataPackage candidate = model.getDataPackage("stage");
		assertEquals("Candidate", candidate.getNativeType());
		assertEquals(2, ((MIRClassifier) candidate.getNamespaceElement("extra")).getFeatureCount());
		assertNull(broken.getClassifierMap());

		// After the SQL changes, a second run leaves the lineage as it was, because a view that
		// already has its map is skipped.
		view.setViewStatement("select id as a from customers");
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, views, 0, 6, params(false));
		assertEquals(Set.of("extra.a"), sources(view.getFeature("a")));
	}

	/** Views that read the same missing table of their schema share its one candidate table. */
	@Test
	void viewsShareTheCandidateTableOfTheirSchema() throws Exception
	{
		MIRStoreModel model = salesModel();
		MIRDatabaseSchema schema = (MIRDatabaseSchema) model.getDataPackage("public");
		// Both views read extra, which public lacks; the second must find the candidate table the
		// first made and add b to it.
		MIRSQLViewEntity first = view(schema, "v1", "select a from extra");
		MIRSQLViewEntity second = view(schema, "v2", "select b from extra");
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, List.of(first, second), 0, 0, params(true));

		assertEquals(Set.of("extra.a"), sources(first.getFeature("a")));
		assertEquals(Set.of("extra.b"), sources(second.getFeature("b")));
		// Identity check: both source columns belong to one candidate table.
		assertSame(first.getFeature("a").getDestinationOfFeatureMap().getSourceFeatures().first().getClassifier(),
			second.getFeature("b").getDestinationOfFeatureMap().getSourceFeatures().first().getClassifier());
	}

	/**
	 * A procedure's SELECT makes its result data set; its INSERT maps the written table's columns,
	 * of a candidate table when the model lacks it.
	 */
	@Test
	void procedureLineage() throws Exception
	{
		MIRStoreModel model = salesModel();
		MIRDatabaseSchema schema = (MIRDatabaseSchema) model.getDataPackage("public");
		// archive is in the model, but audit.log is not, so the second INSERT needs a candidate
		// table.
		MIRClass archive = table(schema, "archive", "id", "total");
		MIRStoredProcedure procedure = new MIRStoredProcedure();
		procedure.setName("archive_orders");
		// The dollar-quoted body holds two INSERT ... SELECT statements and a bare SELECT inside
		// an IF.
		procedure.setSemantics("CREATE PROCEDURE archive_orders() LANGUAGE plpgsql AS $$ BEGIN\n"
			+ "  INSERT INTO archive (id, total) SELECT id, amount FROM orders WHERE amount > 0;\n"
			+ "  IF found THEN SELECT name FROM customers END IF;\n"
			+ "  INSERT INTO audit.log (who) SELECT name FROM customers;\nEND $$");
		schema.addNamespaceElement(procedure);
		// The params override only supportDoubleQuoteStrings, answering false for every operation.
		OperationParser.processOperations(MIRLogger.getLogger(), model, 0, 0, new OperationParser.OperationParserParams()
		{
			@Override
			public boolean supportDoubleQuoteStrings(MITI.sdk.MIROperation operation) { return false; }
		});

		// Columns map by position in the insert list, so total takes amount.
		assertEquals(Set.of("orders.amount"), sources(archive.getFeature("total")));
		// The written table's classifier map holds the INSERT statement as its operation.
		assertTrue(archive.getDestinationOfClassifierMap().getOperation().startsWith("INSERT INTO archive"));
		// log is found in a new data package named audit, with its column who mapped from
		// customers.name.
		MIRClassifier log = (MIRClassifier) model.getDataPackage("audit").getNamespaceElement("log");
		assertEquals(Set.of("customers.name"), sources(log.getFeature("who")));
		// The bare SELECT gives the procedure a result data set whose name column maps from
		// customers.name.
		assertNotNull(procedure.getResultDataSet());
		assertEquals(Set.of("customers.name"), sources(procedure.getResultDataSet().getFeature("name")));
	}

	// ---- data integration models: scripts ----

	/**
	 * A subclass as the script and procedure bridges write one: sources are data sets in the
	 * connection packages, each statement writes a new query table, conditions go to "SQL CONDITION".
	 */
	static class ScriptParser extends DiParser
	{
		/**
		 * Parameters and variables become its features. script() names it LOAD_SALES, so they show
		 * as LOAD_SALES.name in sources.
		 */
		final MIRConnectionDataSet parameters = new MIRConnectionDataSet();
		/**
		 * Extra options of each file read are appended in the order they arrive, and the tests
		 * compare the whole list.
		 */
		final List<String> fileOptions = new ArrayList<>();

		ScriptParser(int databaseType)
		{
			// Only the database type varies; script() supplies the model and connection package
			// through init before parse.
			super(MIRLogger.getLogger(), null, null, 0, databaseType);
		}

		@Override
		public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements)
		{
			// Wraps the node in unquoted lookup options and delegates to the options overload.
			getSrcElements(new LookupOptions(node, false), classifiers, elements);
		}

		@Override
		public void getSrcElements(LookupOptions options, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements)
		{
			// Unquoted names are canonicalized for the dialect: with type 1, customers is expected
			// as CUSTOMERS, while type 4 keeps sales lower-case. Quoted names keep their text.
			String name = options.isQuoted() ? options.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(options.getName(), getDatabaseType());
			MIRElementNode node = options.getNode();
			// For destination element type 75, the name is looked up as a classifier of the node's
			// connection package.
			if (node.getDestinationElementType() == 75)
			{
				MIRConnectionPackage connectionPackage = getConnectionPackage(node, true);
				// For a rename, every element named renamed_from is renamed to the last part of
				// the node at position 1, so the package later holds renamed_to; nothing is added
				// to elements.
				if (MIRExpressionAnalyzerHelper.isRenameTable(node))
				{
					if (node.getPosition() == 1)
						for (MIRNamespaceElement element : new ArrayList<>(connectionPackage.getNamespaceElements()))
							if (element.getName().equalsIgnoreCase("renamed_from"))
								element.setName(MIRDecorUtil.getLastPart(node).getName());
					return;
				}
				MIRClassifier classifier = getClassifier(name, options.isQuoted(), connectionPackage);
				// An unknown name gets a new connection data set unless it is a reserved
				// classifier keyword, in which case the read adds nothing.
				if (classifier == null && !getOptions().isReservedClassifierKeyword(name))
				{
					classifier = new MIRConnectionDataSet();
					classifier.setName(name);
					connectionPackage.addNamespaceElement(classifier);
				}
				if (classifier != null)
					elements.add(classifier);
			}
			else if (node.getDestinationElementType() == 24)
			{
				// For type 24, the name is found among the features of parameters or added to it,
				// so repeated references share one feature.
				MIRFeature parameter = getItem(name, false, parameters.getFeatures());
				if (parameter == null)
				{
					parameter = new MITI.sdk.MIRConnectionDataAttribute();
					parameter.setName(name);
					parameters.addFeature(parameter);
				}
				elements.add(parameter);
			}
			else if (node.getDestinationElementType() == 209)
			{
				// For type 209, the name is a file path: its extra options are recorded, and a
				// flat text file of that name is found or added in its folder namespace.
				fileOptions.addAll(getExtraOptions());
				StringBuilder fileName = new StringBuilder();
				MITI.sdk.MIRConnectionNamespace folder = MITI.bridges.bridgelib.MIRBridgeLib.getConnectionNamespace(model, node.getName(), fileName);
				MIRClassifier file = folder.getClassifier(fileName.toString());
				if (file == null)
				{
					file = new MITI.sdk.MIRFlatTextFile();
					file.setName(fileName.toString());
					folder.addNamespaceElement(file);
				}
				elements.add(file);
			}
			else if (node.getDestinationElementType() == 77)
			{
				// For type 77, if no classifier in scope has the column and the name is not a
				// reserved feature keyword, the column is added to every classifier in scope and
				// all of those new features are returned.
				List<MIRFeature> features = getFeatures(name, options.isQuoted(), classifiers);
				if (features.isEmpty() && !getOptions().isReservedFeatureKeyword(name))
					for (MIRClassifier classifier : classifiers)
					{
						MIRFeature feature = new MITI.sdk.MIRConnectionDataAttribute();
						feature.setName(name);
						classifier.addFeature(feature);
						features.add(feature);
					}
				elements.addAll(features);
			}
		}

		@Override
		public boolean isClassifierDefined(MIRClassifier classifier)
		{
			// A classifier with no features gets one * feature with lineage option 256, so a
			// column-less file read maps star to star, as sales.csv.* shows. Every classifier
			// counts as defined.
			if (classifier.getFeatureCount() == 0)
			{
				MIRFeature star = new MITI.sdk.MIRConnectionDataAttribute();
				star.setName("*");
				star.setLineageOption(256);
				classifier.addFeature(star);
			}
			return true;
		}

		/**
		 * Class types made by type-66 statements, keyed by name, so a later column declared with
		 * that name resolves through getDataType.
		 */
		final java.util.Map<String, MITI.sdk.MIRClassType> types = new java.util.HashMap<>();

		@Override
		public MITI.sdk.MIRType getDataType(String typeName)
		{
			return types.get(typeName);
		}

		@Override
		protected MIRClassifier getDstClassifier(MIRElementNode node)
		{
			// Type 66 records a class type and returns null instead of a table, so such a
			// statement adds no transformation.
			if (node.getDestinationElementType() == 66)
			{
				MITI.sdk.MIRClassType type = new MITI.sdk.MIRClassType();
				type.setName(node.getName());
				types.put(node.getName(), type);
				return null;
			}
			MIRQueryTable table = new MIRQueryTable();
			// For type 209, the written table is named after the file and placed in its folder
			// namespace, as out.txt is in the export test.
			if (node.getDestinationElementType() == 209)
			{
				StringBuilder fileName = new StringBuilder();
				MITI.sdk.MIRConnectionNamespace folder = MITI.bridges.bridgelib.MIRBridgeLib.getConnectionNamespace(model, node.getName(), fileName);
				table.setName(fileName.toString());
				folder.addNamespaceElement(table);
				return table;
			}
			// The table takes the canonical last part of the node's name. It is marked Temporary
			// or Dropped for a temporary-table create or a drop, so create global temporary table
			// tmp gives TMP marked Temporary.
			table.setName(MIRExpressionAnalyzerHelper.getCanonicalName(MIRDecorUtil.getLastPart(node).getName(), getDatabaseType()));
			if (MIRExpressionAnalyzerHelper.isCreateTmpTable(node, getDatabaseType()))
				table.setNativeType("Temporary");
			else if (MIRExpressionAnalyzerHelper.isDropTable(node))
				table.setNativeType("Dropped");
			// The package comes from the node with false; the script test expects USE stage to
			// place TMP in STAGE.
			getConnectionPackage(node, false).addNamespaceElement(table);
			return table;
		}

		@Override
		public MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options)
		{
			// A column written by position is named ':' plus its position: in insert into dw.copy
			// select * from crm.customers, the second column is :2 and maps from CUSTOMERS.NAME.
			String name = options.isPositionBased() ? ":" + options.getPosition() : options.getName();
			// An existing feature of that name is reused, so a column written twice in one
			// statement stays one feature.
			MIRFeature feature = getItem(name, options.isQuoted(), classifier.getFeatures());
			if (feature == null)
			{
				feature = new MIRQueryColumn();
				feature.setName(name);
				feature.setPosition((short) options.getPosition());
				classifier.addFeature(feature);
			}
			return feature;
		}

		@Override
		public MIRFeature getDstCondition(MIRClassifier classifier)
		{
			// A new filter named SQL CONDITION is added on each call, and the tests look
			// conditions up by that name.
			MIRFeature condition = new MIRQueryFilter();
			condition.setName("SQL CONDITION");
			classifier.addFeatureUniqueName(condition);
			return condition;
		}
	}

	private static MIRDiModel script(ScriptParser parser, String sql, boolean[] parsed) throws Exception
	{
		// Each call makes a fresh model with one store connection named Database whose system type
		// follows the dialect. It also holds one unnamed connection package and one classifier map
		// whose operation is the whole script.
		MIRDiModel model = new MIRDiModel();
		MIRStoreConnection connection = new MIRStoreConnection();
		connection.setName("Database");
		ParserBase.setSystemType(parser.getDatabaseType(), connection);
		model.addStoreConnection(connection);
		MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
		connection.addConnectionPackage(connectionPackage);
		MIRClassifierMap map = new MIRClassifierMap();
		map.setOperation(sql);
		model.addClassifierMap(map);
		// init runs before parse, and the parse result is passed back through parsed[0] because
		// the method returns the model.
		parser.init(model, connectionPackage);
		parser.parameters.setName("LOAD_SALES");
		parsed[0] = parser.parse(map);
		return model;
	}

	private static MIRClassifier written(MIRDiModel model, int index)
	{
		// Takes the transformation at that index in the model's collection order and returns the
		// destination of its first classifier map, the table its statement wrote.
		MIRTransformation transformation = new ArrayList<>(model.getTransformations()).get(index);
		return transformation.getClassifierMapIterator().next().getDestinationClassifier();
	}

	/** Each writing statement of a script becomes a transformation mapping the written columns from those read. */
	@Test
	void scriptStatementsBecomeTransformations() throws Exception
	{
		boolean[] parsed = new boolean[1];
		MIRDiModel model = script(new ScriptParser(1), "USE stage;\n"
			+ "create global temporary table tmp as select c.id, c.name from crm.customers c where c.active = 1;\n"
			+ "insert into dw.customer_dim (customer_key, customer_name, loaded) select id, upper(name), sysdate from tmp;\n"
			+ "update dw.customer_dim d set customer_name = (select s.name from crm.customers s where s.id = d.customer_key);\n"
			+ "merge into dw.customer_dim d using tmp t on (d.customer_key = t.id) when matched then update set customer_name = t.name "
			+ "when not matched then insert (customer_key, customer_name) values (t.id, t.name);\n"
			+ "replace into dw.audit select * from dual;\n"
			+ "this is no sql;\n"
			+ "select * from renamed_from;\n"
			+ "alter table renamed_from rename to renamed_to;\n"
			+ "drop table tmp;\n"
			+ "create or replace type address_t as object (street varchar2(40));\n"
			+ "create table people (name varchar2(40), home address_t);\n"
			+ "insert into dw.copy select * from crm.customers;\n"
			+ "insert into dw.totals (amount) select c.amount from (select * from crm.orders) c", parsed);

		assertTrue(parsed[0]);
		// Eight transformations: the CREATE TABLE AS, INSERT, UPDATE, MERGE, REPLACE and the last
		// three statements. The index of each written table below follows that order.
		assertEquals(8, model.getTransformationCount());
		// Dialect 1 gives the connection the system type ORACLE.
		assertEquals("ORACLE", model.getStoreConnection("Database").getSystemType());
		MIRClassifier tmp = written(model, 0);
		assertEquals("TMP", tmp.getName());
		assertEquals("Temporary", tmp.getNativeType());
		assertEquals("STAGE", tmp.getNamespace().getName());
		assertEquals(Set.of("CUSTOMERS.ID"), sources(tmp.getFeature("id")));
		// The WHERE column feeds the condition feature, not the written columns.
		assertEquals(Set.of("CUSTOMERS.ACTIVE"), sources(tmp.getFeature("SQL CONDITION")));

		MIRClassifier dimension = written(model, 1);
		assertEquals("DW", dimension.getNamespace().getName());
		assertEquals(Set.of("TMP.NAME"), sources(dimension.getFeature("customer_name")));
		assertEquals("upper(name)", dimension.getFeature("customer_name").getDestinationOfFeatureMap().getOperation());
		// sysdate reads no column, so loaded has no sources.
		assertTrue(sources(dimension.getFeature("loaded")).isEmpty());

		MIRClassifier updated = written(model, 2);
		assertEquals(Set.of("CUSTOMERS.NAME"), sources(updated.getFeature("customer_name")));
		// The subquery's WHERE reads both the source and the updated table, so the condition has
		// sources in both.
		assertEquals(Set.of("CUSTOMERS.ID", "CUSTOMER_DIM.CUSTOMER_KEY"), sources(updated.getFeature("SQL CONDITION")));

		MIRClassifier merged = written(model, 3);
		assertEquals(Set.of("TMP.NAME"), sources(merged.getFeature("customer_name")));
		assertEquals(Set.of("TMP.ID"), sources(merged.getFeature("customer_key")));

		// The REPLACE reads only dual, so its written table has no source classifier.
		assertEquals(0, written(model, 4).getDestinationOfClassifierMap().getSourceClassifierCount());
		MIRStoreConnection database = model.getStoreConnection("Database");
		// The single connection is recorded both as source and as destination of the model.
		assertTrue(model.containsSourceStoreConnection(database));
		assertTrue(model.containsDestinationStoreConnection(database));
		// The rename changed the data set first read as renamed_from, and the drop adds a separate
		// TMP marked Dropped in STAGE.
		assertNotNull(database.getConnectionPackage("STAGE").getNamespaceElement("renamed_to"));
		assertTrue(database.getConnectionPackage("STAGE").getNamespaceElements().stream()
			.anyMatch(e -> e.getName().equals("TMP") && e.getNativeType().equals("Dropped")));
		// home takes the type made by CREATE TYPE, found through getDataType, and people has its
		// two declared columns.
		assertEquals("address_t", written(model, 5).getFeature("home").getType().getName());
		assertEquals(2, written(model, 5).getFeatureCount());
		// With no column list, SELECT * writes columns named by position.
		assertEquals(Set.of("CUSTOMERS.NAME"), sources(written(model, 6).getFeature(":2")));
		// The subquery's star passes ORDERS.AMOUNT through to c.amount.
		assertEquals(Set.of("ORDERS.AMOUNT"), sources(written(model, 7).getFeature("amount")));
	}

	/**
	 * Dialect forms: procedure parameters and variables, Teradata's volatile CREATE TABLE AS and SEL,
	 * SQL Server's SELECT INTO and @variables, Hive's and Snowflake's file loads and exports (with
	 * staged files' $n columns), BTEQ's .IMPORT.
	 */
	@Test
	void dialectStatements() throws Exception
	{
		boolean[] parsed = new boolean[1];
		ScriptParser parser = new ScriptParser(4);
		MIRDiModel model = script(parser, "CREATE PROCEDURE load_sales(IN p_day DATE) BEGIN\n"
			+ "DECLARE v_rate DECIMAL(5,2);\n"
			+ "CREATE MULTISET VOLATILE TABLE vt, NO LOG AS (SELECT id, amount * v_rate AS amount FROM sales WHERE sale_day = p_day) WITH DATA;\n"
			+ "END;\n"
			+ ".IMPORT VARTEXT ',' FILE = /data/in.txt\n"
			+ "LOAD DATA INPATH '/data/sales.csv' INTO TABLE stage_sales;\n"
			+ "INSERT OVERWRITE DIRECTORY '/out/vt' SELECT id FROM vt;\n"
			+ "COPY INTO @stage/out/sales FROM (SELECT amount FROM sales);\n"
			+ "INSERT INTO report sel id FROM vt", parsed);
		assertTrue(parsed[0]);
		MIRClassifier volatileTable = written(model, 0);
		assertEquals("Temporary", volatileTable.getNativeType());
		// v_rate and p_day resolve to features of parameters, named LOAD_SALES, alongside the
		// sales columns.
		assertEquals(Set.of("sales.amount", "LOAD_SALES.v_rate"), sources(volatileTable.getFeature("amount")));
		assertEquals(Set.of("sales.sale_day", "LOAD_SALES.p_day"), sources(volatileTable.getFeature("SQL CONDITION")));
		// The .IMPORT line records its format and delimiter as file options.
		assertEquals(List.of("VARTEXT", "','"), parser.fileOptions);
		MIRClassifier loaded = written(model, 1);
		assertEquals("stage_sales", loaded.getName());
		// The loaded file has no columns, so the target's star maps from the file's star feature.
		assertEquals(Set.of("sales.csv.*"), sources(loaded.getFeature("*")));
		assertEquals(Set.of("vt.id"), sources(written(model, 2).getFeature("id")));
		assertEquals(Set.of("sales.amount"), sources(written(model, 3).getFeature("amount")));
		// The INSERT without a column list maps the sel column by position, to :1.
		assertEquals(Set.of("vt.id"), sources(written(model, 4).getFeature(":1")));

		// Dialect 20: $2 and $1 are read as columns of the staged file sales.csv, and $2 comes
		// first, so it maps to :1.
		model = script(new ScriptParser(20), "copy into sales_copy from (select $2, $1 from @stage/in/sales.csv)", parsed);
		assertEquals(Set.of("sales.csv.$2"), sources(written(model, 0).getFeature(":1")));

		parser = new ScriptParser(2);
		// Dialect 2: GO separates the batches, #top keeps its name and is marked Temporary, and
		// @limit becomes a parameter feature.
		model = script(parser, "select s.id, @limit as cap into #top from dbo.sales s where s.amount > @limit\nGO\nselect id from #top", parsed);
		MIRClassifier top = written(model, 0);
		assertEquals("#top", top.getName());
		assertEquals("Temporary", top.getNativeType());
		assertEquals(Set.of("LOAD_SALES.limit"), sources(top.getFeature("cap")));
	}

	/** BTEQ: the fields of the imported file feed the statements that read them; a SELECT goes to the exported file. */
	@Test
	void teradataImportAndExport() throws Exception
	{
		boolean[] parsed = new boolean[1];
		ScriptParser parser = new ScriptParser(4);
		// Inside USING, :a and :b read the fields of the imported file, so x and y map from
		// in.txt.
		MIRDiModel model = script(parser, ".IMPORT VARTEXT ',' FILE = /data/in.txt\n"
			+ "USING (a VARCHAR(10), b INTEGER) INSERT INTO t (x, y) VALUES (:a, :b + 1);\n"
			+ ".EXPORT REPORT FILE = /data/out.txt\n"
			+ "SELECT x FROM t;\n"
			+ ".EXPORT RESET\n"
			+ "SELECT y FROM t;", parsed);
		// The SELECT under .EXPORT writes out.txt, while the SELECT after .EXPORT RESET adds no
		// transformation.
		assertEquals(2, model.getTransformationCount());
		assertEquals(Set.of("in.txt.a"), sources(written(model, 0).getFeature("x")));
		assertEquals(Set.of("in.txt.b"), sources(written(model, 0).getFeature("y")));
		MIRClassifier out = written(model, 1);
		assertEquals("out.txt", out.getName());
		assertEquals(Set.of("t.x"), sources(out.getFeature("x")));
		// The options accumulate across the import and the export in the order they are recorded.
		assertEquals(List.of("VARTEXT", "','", "REPORT"), parser.fileOptions);
	}

	/**
	 * A script with statements of which none parses reports failure; one with no statement does
	 * not; square brackets quote names in any dialect when nothing else parses.
	 */
	@Test
	void unparsableScript() throws Exception
	{
		boolean[] parsed = new boolean[1];
		// Dialect 0: neither statement parses, so parse returns false and no transformation is
		// made.
		MIRDiModel model = script(new ScriptParser(0), "select from where;\ninsert into;", parsed);
		assertFalse(parsed[0]);
		assertEquals(0, model.getTransformationCount());
		// A script holding only a comment has no statement and still counts as parsed.
		script(new ScriptParser(0), "-- nothing here\n", parsed);
		assertTrue(parsed[0]);
		model = script(new ScriptParser(0), "insert into [dbo].[t] ([x]) select [a b] from [s]", parsed);
		assertTrue(parsed[0]);
		// The brackets quote [a b], so the name keeps its space.
		assertEquals(Set.of("s.a b"), sources(written(model, 0).getFeature("x")));
	}

	/** A feature map's expression maps the feature from the columns it reads, in SQL or with bracketed references. */
	@Test
	void expressionLineage() throws Exception
	{
		MIRStoreModel model = salesModel();
		MIRDatabaseSchema schema = (MIRDatabaseSchema) model.getDataPackage("public");
		// The view's SQL is empty, so its classifier map and the total column's map are made
		// directly, with orders as the only source.
		MIRSQLViewEntity view = view(schema, "v", "");
		MIRSQLViewAttribute total = new MIRSQLViewAttribute();
		total.setName("total");
		view.addFeature(total);
		MIRClassifierMap map = MITI.bridges.bridgelib.MIRBridgeLib.getDestinationOfClassifierMap(view, true);
		map.addSourceClassifier((MIRClassifier) schema.getNamespaceElement("orders"));
		MIRFeatureMap featureMap = MITI.bridges.bridgelib.MIRBridgeLib.getDestinationOfFeatureMap(total, true);
		// defaultSchema is set directly, so names without a schema resolve in public.
		SQLViewParser parser = new SQLViewParser(MIRLogger.getLogger(), model, 0);
		parser.defaultSchema = schema;

		featureMap.setOperation("case when amount > 0 then amount else customers.id end");
		assertTrue(parser.parse(featureMap));
		// amount resolves through the source classifier orders, and the qualified customers.id is
		// found in the schema.
		assertEquals(Set.of("orders.amount", "customers.id"), sources(total));

		// In bracket form, 'orders'[cust_id] names a table and a column, and [amount] names a
		// column of the source classifier.
		featureMap.setOperation("SUM('orders'[cust_id]) + [amount]");
		assertTrue(parser.parse(featureMap));
		// Sources accumulate: the second parse adds orders.cust_id and keeps those of the first
		// expression.
		assertEquals(Set.of("orders.amount", "customers.id", "orders.cust_id"), sources(total));
	}
}
