/*
 * Runs the file metadata import bridges end to end against a sample folder of real files. setUp
 * points the bridge home at a per-test temporary folder and builds the sample folder with
 * makeLake. Most tests then run a bridge, either by interface name through BridgeHost or as one
 * file bridge through JavaBridges.execute, and read the saved models back. The helpers contents,
 * columns and key turn a saved result into sorted "file.column:type" lists keyed by content path,
 * so assertions compare plain lists. The shared log buffer is the message of each run assertion,
 * so a failure shows the bridge's output.
 */
package MITI.bridges.filesystem;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipOutputStream;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.orc.OrcFile;
import org.apache.orc.TypeDescription;
import org.apache.orc.Writer;
import org.apache.parquet.example.data.Group;
import org.apache.parquet.example.data.simple.SimpleGroupFactory;
import org.apache.parquet.hadoop.ParquetWriter;
import org.apache.parquet.hadoop.example.ExampleParquetWriter;
import org.apache.parquet.schema.MessageType;
import org.apache.parquet.schema.MessageTypeParser;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import MITI.bridges.file.common.partitions.filter.PartitionsFilter;
import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/** The file metadata imports: the File System bridge (025), its file bridges, and the Data Lake Storage bridge (031). */
class FilesImportTest
{
	/**
	 * Class name that BridgeHost.run loads for the File System bridge; the Data Lake Storage test
	 * builds its own names instead.
	 */
	static final String INTERFACE = "MITI.bridges.filesystem.ImportBridgeInterface";

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so the home, sample folder
	 * and model outputs below never carry over between tests.
	 */
	@TempDir
	Path dir;
	/**
	 * Rebuilt by setUp for every test, so files a test adds here do not reach other tests.
	 */
	Path lake;
	/**
	 * Collects all bridge logging; tests call reset() between runs so a later search for a summary
	 * or error line sees only the latest run.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void setUp() throws Exception
	{
		// The PrintStream flushes on each write, so the buffer already holds a run's text when an
		// assertion reads it.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.DEBUG));
		// Bridges resolve their installation home from this property, which keeps the jar lookup
		// below inside the temporary folder.
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
		// The COBOL format is on when its parser's jar is installed.
		File parser = dir.resolve("home/java/CobolCopybook/cb2xml.jar").toFile();
		// The parent folders must exist before FileOutputStream can create the file.
		parser.getParentFile().mkdirs();
		// The archive has no entries; the copybook import below relies on the file being present,
		// not on its content.
		new ZipOutputStream(new FileOutputStream(parser)).close();
		lake = dir.resolve("lake");
		makeLake(lake);
	}

	@AfterEach
	void tearDown()
	{
		// Restores the logger so code run later does not keep writing into this test's buffer.
		MIRLogger.clear();
		// Without this, later code would see a home inside a folder JUnit has already deleted.
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	static void write(Path file, String text) throws Exception
	{
		// Creating missing parents lets callers write nested partition paths in one call;
		// Files.writeString then writes UTF-8 and replaces an existing file, which the reimport
		// test uses to change data.csv.
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/** A folder with a file of every format, a partitioned folder and a file of no known format. */
	static void makeLake(Path lake) throws Exception
	{
		// The expected types follow from these values: id integer, name string(3) since "pen" and
		// "ink" are three characters, price double.
		write(lake.resolve("data.csv"), "id,name,price\n1,pen,1.5\n2,ink,20\n");
		// The two objects have different keys, and the expected columns merge them: name, age,
		// address with its nested city, and tags, which only the second object has.
		write(lake.resolve("people.json"), "[{\"name\":\"Ann\",\"age\":31,\"address\":{\"city\":\"Oslo\"}},{\"name\":\"Bob\",\"tags\":[\"x\"]}]");
		// The id attribute is expected as the column "@id"; the second order lacks qty, yet qty
		// still appears from the first.
		write(lake.resolve("orders.xml"), "<?xml version=\"1.0\"?>\n<orders><order id=\"7\"><item>pen</item><qty>2</qty></order><order id=\"8\"><item>ink</item></order></orders>");
		// The copybook has sequence numbers, a comment line, an elementary FILLER, a group FILLER
		// and an OCCURS group. The expected columns drop the elementary FILLER but keep REGION
		// from the group, and BALANCE S9(7)V99 becomes decimal(9,2): seven integer digits plus two
		// implied decimals.
		write(lake.resolve("customer.cfd"), String.join("\n",
			"000100 01  CUSTOMER-RECORD.",
			"000200     05  CUSTOMER-ID        PIC 9(6).",
			"000300*    A COMMENT LINE",
			"000400     05  CUSTOMER-NAME      PIC X(30).",
			"000500     05  BALANCE            PIC S9(7)V99 COMP-3.",
			"000600     05  FILLER             PIC X(4).",
			"000650     05  FILLER.",
			"000660         10  REGION         PIC X(2).",
			"000700     05  PHONES OCCURS 2 TIMES.",
			"000800         10  PHONE          PIC X(12)."));
		// Raw fixed-width data; the directory import lists its definition file below as the
		// content, never this file.
		write(lake.resolve("fixed/customers.dat"), "000001Ann       \n");
		// Offsets are left empty, so they follow from the widths: id at offset 1 with width 6,
		// name at 1 + 6 = 7 with width 10.
		write(lake.resolve("fixed/customers.dat.fixed_width_file_definition"), "column name, offset, width, data type, comment\nid,,6,int,identifier\nname,,10,char[10],\n");
		// Two name=value folder levels; the second file adds a currency column, and the import is
		// expected to yield one "sales" dataset with region, amount, currency, year and month.
		write(lake.resolve("sales/year=2020/month=01/part-0.csv"), "region,amount\nnorth,10\n");
		write(lake.resolve("sales/year=2021/month=02/part-0.csv"), "region,amount,currency\nsouth,12,EUR\n");
		// Bytes of no recognized format; the directory import still lists this file, with no
		// columns.
		Files.write(lake.resolve("blob.dat"), new byte[] { 0, 2, 3, 4, 5, (byte) 200, 6, 0, 8, 14 });

		// A nullable union and a date logical type, expected as id:long, email:string and
		// born:date; email is never set, so it stays null.
		Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"User\",\"fields\":[{\"name\":\"id\",\"type\":\"long\"},"
			+ "{\"name\":\"email\",\"type\":[\"null\",\"string\"]},{\"name\":\"born\",\"type\":{\"type\":\"int\",\"logicalType\":\"date\"}}]}");
		try (DataFileWriter<GenericRecord> writer = new DataFileWriter<>(new GenericDatumWriter<GenericRecord>(schema)))
		{
			writer.create(schema, lake.resolve("users.avro").toFile());
			GenericRecord user = new GenericData.Record(schema);
			user.put("id", 1L);
			user.put("born", 100);
			writer.append(user);
		}

		// tags uses the three-level LIST layout; the expected columns are tags and tags.element,
		// without the repeated "list" level between them.
		MessageType parquet = MessageTypeParser.parseMessageType(
			"message metrics { required int32 id; optional binary name (UTF8); optional double value; optional group tags (LIST) { repeated group list { optional binary element (UTF8); } } }");
		// The Hadoop writers take a Hadoop Path, built here from the file's URI.
		try (ParquetWriter<Group> writer = ExampleParquetWriter.builder(new org.apache.hadoop.fs.Path(lake.resolve("metrics.parquet").toUri())).withType(parquet).build())
		{
			// tags is optional and left unset.
			writer.write(new SimpleGroupFactory(parquet).newGroup().append("id", 1).append("name", "cpu").append("value", 0.5));
		}

		// No rows are written; the expected column types come from the schema alone, so bigint
		// maps to long and varchar(20) to string(20).
		Writer orc = OrcFile.createWriter(new org.apache.hadoop.fs.Path(lake.resolve("events.orc").toUri()),
			OrcFile.writerOptions(new Configuration()).setSchema(TypeDescription.fromString("struct<id:bigint,kind:varchar(20),at:timestamp,amount:decimal(10,2)>")));
		orc.close();

		// The columns are expected under the sheet name "Books" rather than the file name; "Dune"
		// gives string(4), and 412 is stored as a numeric cell and expected as integer.
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(lake.resolve("book.xlsx").toFile()))
		{
			Sheet sheet = workbook.createSheet("Books");
			Row header = sheet.createRow(0);
			header.createCell(0).setCellValue("title");
			header.createCell(1).setCellValue("pages");
			Row row = sheet.createRow(1);
			row.createCell(0).setCellValue("Dune");
			row.createCell(1).setCellValue(412);
			workbook.write(out);
		}
	}

	/** The columns of each content of a multi-model import, by the content's path. */
	static Map<String, List<String>> contents(File models) throws Exception
	{
		// The directory structure lists the contents of a multi-model result, and each content is
		// then loaded as its own model.
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
		MIRDirectoryStructureModel directory = manager.loadDirectoryStructure();
		// A TreeMap keeps the keys sorted by path, so key() and keySet() order are the same on
		// every run.
		Map<String, List<String>> contents = new TreeMap<>();
		// Keys are content paths; two contents with the same path would leave only the later one.
		for (MIRContent content : new ObjectCollector(new short[] { 159 }).<MIRContent>collect(directory))
			contents.put(content.getPath(false), columns(manager.loadModel(content)));
		return contents;
	}

	/** The columns of the model's files, "file.column". */
	static List<String> columns(MIRModel model)
	{
		// The element cast to MIRClassifier throws if a package holds another kind of element.
		List<String> columns = new ArrayList<>();
		for (MIRDataPackage dataPackage : ((MIRStoreModel) model).getDataPackages())
			for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
				for (MIRFeature feature : ((MIRClassifier) element).getFeatureByPosition())
					columns.add(element.getName() + "." + feature.getName() + (feature.getType() == null ? "" : ":" + feature.getType().getName()));
		return columns;
	}

	static String key(Map<String, List<String>> contents, String name)
	{
		// Matching on "/" + name means a whole final segment: "customers.dat" does not match the
		// definition file's path. The TreeMap order decides between several matches, and a miss
		// fails with the full key list.
		return contents.keySet().stream().filter(path -> path.endsWith("/" + name)).findFirst().orElseThrow(() -> new AssertionError(name + " in " + contents.keySet()));
	}

	@Test
	void directoryImportsEveryFileThroughTheHost() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// Exit code 0 means the run succeeded; the log is the failure message.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "Root directory=" + lake), log.toString());
		Map<String, List<String>> contents = contents(models);
		assertEquals(List.of("data.csv.id:integer", "data.csv.name:string(3)", "data.csv.price:double"), contents.get(key(contents, "data.csv")));
		assertEquals(List.of("people.json.name:string(3)", "people.json.age:integer", "people.json.address", "people.json.address.city:string(4)",
			"people.json.tags:string(1)"), contents.get(key(contents, "people.json")));
		assertEquals(List.of("orders.xml.order", "orders.xml.order.@id:integer", "orders.xml.order.item:string(3)", "orders.xml.order.qty:integer"),
			contents.get(key(contents, "orders.xml")));
		// Avro columns are named after the record, User, so the file prefix is swapped before
		// comparing.
		assertEquals(List.of("User.id:long", "User.email:string", "User.born:date"), contents.get(key(contents, "users.avro")).stream()
			.map(c -> c.replace("users.avro.", "User.")).toList());
		assertEquals(List.of("metrics.parquet.id:integer", "metrics.parquet.name:string", "metrics.parquet.value:double", "metrics.parquet.tags",
			"metrics.parquet.tags.element:string"), contents.get(key(contents, "metrics.parquet")));
		assertEquals(List.of("events.orc.id:long", "events.orc.kind:string(20)", "events.orc.at:timestamp", "events.orc.amount:decimal(10,2)"),
			contents.get(key(contents, "events.orc")));
		assertEquals(List.of("Books.title:string(4)", "Books.pages:integer"), contents.get(key(contents, "book.xlsx")));
		assertEquals(List.of("CUSTOMER-RECORD.CUSTOMER-ID:integer", "CUSTOMER-RECORD.CUSTOMER-NAME:string(30)", "CUSTOMER-RECORD.BALANCE:decimal(9,2)",
			"CUSTOMER-RECORD.REGION:string(2)", "CUSTOMER-RECORD.PHONES", "CUSTOMER-RECORD.PHONES.PHONE:string(12)"), contents.get(key(contents, "customer.cfd")));
		// The fixed-width dataset is keyed by its definition file, not by customers.dat.
		assertEquals(List.of("customers.dat.id:integer", "customers.dat.name:string(10)"),
			contents.get(key(contents, "customers.dat.fixed_width_file_definition")));
		// The partitioned folder is one dataset with the columns of its files and its partition keys.
		assertEquals(List.of("sales.region", "sales.amount", "sales.currency", "sales.year", "sales.month"),
			contents.get(key(contents, "sales")).stream().map(c -> c.replaceFirst(":.*", "")).toList());
		// blob.dat is present with no columns.
		assertEquals(List.of(), contents.get(key(contents, "blob.dat")));
		// Neither the raw fixed-width file nor any partition folder shows up as a content of its
		// own.
		assertFalse(contents.keySet().stream().anyMatch(path -> path.endsWith("/customers.dat") || path.contains("year=")), contents.keySet().toString());
		// Eleven: nine files at the root, the fixed-width definition and the sales dataset.
		assertEquals(11, contents.size(), contents.keySet().toString());
	}
	@Test
	void includeAndExcludeFiltersSelectTheFiles() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// "**.csv" matches CSV files at any depth and the exclude filter drops the sales tree,
		// leaving only data.csv.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "Root directory=" + lake, "Include filter=**.csv", "Exclude filter=sales/**"),
			log.toString());
		assertEquals(List.of("data.csv"), contents(models).keySet().stream().map(path -> path.substring(path.lastIndexOf('/') + 1)).toList());
		// This run writes into the same models folder; only its own two contents are expected, so
		// its result replaces the previous one.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "Root directory=" + lake, "Exclude filter=*.{csv,json,xml,avro,parquet,orc,xlsx,cfd,dat}"),
			log.toString());
		// The definition's extension is not in the excluded list, and the partitioned sales folder
		// is expected to survive this root-level pattern.
		assertEquals(List.of("customers.dat.fixed_width_file_definition", "sales"),
			contents(models).keySet().stream().map(path -> path.substring(path.lastIndexOf('/') + 1)).toList());
	}

	@Test
	void reimportTakesUnchangedFilesFromTheCache() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// The same three options are used in every run, so only the files' state differs between
		// them.
		String root = "Root directory=" + lake, include = "Include filter=*.{csv,json}", incremental = "Incremental import=true";
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), root, include, incremental), log.toString());
		// The first incremental run has an empty cache, so both files are imported.
		assertTrue(log.toString().contains("Imported 2 new models. Reused 0 cached models."), log.toString());
		log.reset();
		// Unchanged files come back from the cache on the second run.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), root, include, incremental), log.toString());
		assertTrue(log.toString().contains("Imported 0 new models. Reused 2 cached models."), log.toString());
		Map<String, List<String>> contents = contents(models);
		assertEquals(List.of("data.csv.id:integer", "data.csv.name:string(3)", "data.csv.price:double"), contents.get(key(contents, "data.csv")));
		// A changed file is imported again.
		write(lake.resolve("data.csv"), "id,label\n1,pen\n");
		// Moving the modification time a minute ahead keeps it clearly apart from the time seen by
		// the earlier runs.
		lake.resolve("data.csv").toFile().setLastModified(System.currentTimeMillis() + 60000);
		log.reset();
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), root, include, incremental), log.toString());
		// Only data.csv is imported again; people.json is reused.
		assertTrue(log.toString().contains("Imported 1 new models. Reused 1 cached models."), log.toString());
		contents = contents(models);
		assertEquals(List.of("data.csv.id:integer", "data.csv.label:string(3)"), contents.get(key(contents, "data.csv")));
		// The changed file replaces its old content rather than adding a second one.
		assertEquals(2, contents.size());
	}

	@Test
	void partitionDirectoriesMakeOneDatasetEach() throws Exception
	{
		// These folders carry plain values rather than name=value pairs, so the partition
		// directories option below declares them.
		write(lake.resolve("events/2020/a.json"), "{\"id\":1,\"kind\":\"open\"}");
		write(lake.resolve("events/2021/b.json"), "{\"id\":2,\"user\":\"ann\"}");
		write(lake.resolve("logs/2021/x.csv"), "at,level\n2021-01-01,info\n");
		write(lake.resolve("logs/2022/y.csv"), "at,level\n2022-01-01,warn\n");
		File models = dir.resolve("models").toFile();
		// The option lists the partition roots separated by ";" and the include filter keeps only
		// those two trees.
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "Root directory=" + lake, "Partition directories=events;logs",
			"Include filter={events,logs}/**"), log.toString());
		Map<String, List<String>> contents = contents(models);
		assertEquals(2, contents.size(), contents.keySet().toString());
		// The JSON files of a partition are read together, the others through one of their files.
		assertEquals(List.of("events.id:integer", "events.kind:string(4)", "events.user:string(3)"),
			contents.get(key(contents, "events")).stream().sorted().toList());
		// The CSV partition gives at:date and level:string(4), since "info" and "warn" are both
		// four characters.
		assertEquals(List.of("logs.at:date", "logs.level:string(4)"), contents.get(key(contents, "logs")));
	}

	@Test
	void partitionedFilesWithOtherColumnsMergeTypedTheSameWayEachRun() throws Exception
	{
		// Four partitions: the day 1 file has id and referrer, the others id, country and amount;
		// even days go to region=us, odd days to region=eu.
		Path clicks = dir.resolve("clicks");
		for (int day = 1; day <= 4; day++)
			write(clicks.resolve("clicks/dt=2024-01-0" + day + "/region=" + (day % 2 == 0 ? "us" : "eu") + "/part-0.csv"),
				day == 1 ? "id,referrer\n1,google\n" : "id,country,amount\n" + day + ",US,1.5\n");
		// Two runs into separate folders must give the same first package and the same column
		// order.
		for (int run = 0; run < 2; run++)
		{
			File models = dir.resolve("models" + run).toFile();
			assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "Root directory=" + clicks), log.toString());
			MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
			// Only the first content is taken, since the partitioned folder is expected to be the
			// only dataset.
			MIRContent content = new ObjectCollector(new short[] { 159 }).<MIRContent>collect(manager.loadDirectoryStructure()).iterator().next();
			MIRModel model = manager.loadModel(content);
			// The first data package is expected to be region=eu.
			assertEquals("region=eu", ((MIRStoreModel) model).getDataPackages().first().getName());
			// The partition keys dt and region have no type, so a ":" is appended to compare every
			// column the same way; referrer is string(6) from "google", country string(2) from
			// "US".
			assertEquals(List.of("clicks.id:integer", "clicks.referrer:string(6)", "clicks.country:string(2)", "clicks.amount:double", "clicks.dt:",
				"clicks.region:"), columns(model).stream().map(column -> column.contains(":") ? column : column + ":").toList());
		}
	}

	@Test
	void browseListsTheFoldersOfTheRoot() throws Exception
	{
		File folders = dir.resolve("folders.xml").toFile();
		// Browsing "/" writes a directory structure of the root's folders, which holds only fixed
		// and sales, not files.
		assertEquals(0, BridgeHost.run(INTERFACE, "browse", folders.getPath(), "/", "Root directory=" + lake), log.toString());
		MIRDirectoryStructureModel directory = (MIRDirectoryStructureModel) MIRMixManager.readModel(folders);
		// Sorted because the folder order is not asserted.
		assertEquals(List.of("fixed", "sales"), directory.getFolderContents().stream().map(MIRFolderContent::getName).sorted().toList());
		// A relative path browses that folder, here the year partition folders of sales.
		assertEquals(0, BridgeHost.run(INTERFACE, "browse", folders.getPath(), "sales", "Root directory=" + lake), log.toString());
		directory = (MIRDirectoryStructureModel) MIRMixManager.readModel(folders);
		assertEquals(List.of("year=2020", "year=2021"), directory.getFolderContents().stream().map(MIRFolderContent::getName).sorted().toList());
	}

	@Test
	void testChecksTheRootDirectory() throws Exception
	{
		// The test action returns 0 for an existing root and 1 for a missing folder.
		assertEquals(0, BridgeHost.run(INTERFACE, "test", "Root directory=" + lake), log.toString());
		assertEquals(1, BridgeHost.run(INTERFACE, "test", "Root directory=" + dir.resolve("none")));
	}

	@Test
	void dataLakeStorageImportsALocalRootWithBothInterfaces() throws Exception
	{
		// Common package prefix; the two interface class names are appended below.
		String adls = "MITI.bridges.Microsoft.Azure.DataLakeStorage.Import.";
		// The sample folder sits under a folder named after the account, and the root is given as
		// a file URI.
		Path account = dir.resolve("myaccount");
		makeLake(account.resolve("lake"));
		File models = dir.resolve("gen1").toFile();
		// Two contents are expected, data.csv and people.json, from the include filter.
		assertEquals(0, BridgeHost.run(adls + "ImportBridgeInterface", "run", models.getPath(), "Data Lake Storage Account=myaccount", "Client Id=id",
			"Client key=key", "Token endpoint=http://127.0.0.1/token", "Root directory=" + account.resolve("lake").toUri(), "Include filter=*.{csv,json}"),
			log.toString());
		Map<String, List<String>> contents = contents(models);
		assertEquals(List.of("data.csv.id:integer", "data.csv.name:string(3)", "data.csv.price:double"), contents.get(key(contents, "data.csv")));
		assertEquals(2, contents.size(), contents.keySet().toString());
		// Content paths of this run start with "unknown:/".
		assertTrue(key(contents, "data.csv").startsWith("unknown:/"), contents.keySet().toString());

		// The second interface's folder is named file system "@" account.
		Path fileSystem = dir.resolve("fs@myaccount");
		makeLake(fileSystem.resolve("lake"));
		models = dir.resolve("gen2").toFile();
		assertEquals(0, BridgeHost.run(adls + "ImportBridgeInterfaceGen2", "run", models.getPath(), "Data Lake Storage Gen2 Account=myaccount",
			"File System=fs", "Access key=key", "Root directory=" + fileSystem.resolve("lake").toUri(), "Exclude filter=sales/**"), log.toString());
		contents = contents(models);
		// Ten: the directory test's eleven contents minus the excluded sales dataset.
		assertEquals(10, contents.size(), contents.keySet().toString());
		assertEquals(List.of("Books.title:string(4)", "Books.pages:integer"), contents.get(key(contents, "book.xlsx")));
	}

	/** The model of a file bridge run alone from the execution tool. */
	MIRModel importFile(String bridge, Path file) throws Exception
	{
		// An .xml file names a multi-model result for a bridge that makes both kinds.
		File model = dir.resolve(file.getFileName() + ".model").toFile();
		// Options: -c names the bridge class, -x the action, -f the output file and -o one bridge
		// option; exit code 0 means success.
		assertEquals(0, JavaBridges.execute("-c", bridge, "-x", "IMPORT", "-f", model.getPath(), "-o", "File=" + file), log.toString());
		return MIRMixManager.readModel(model);
	}

	@Test
	void eachFileBridgeImportsItsFileFromTheTool() throws Exception
	{
		// A TreeMap fixes the order in which the bridges run.
		Map<String, String> bridges = new TreeMap<>(Map.of("data.csv", "MITI.bridges.file.flatfile.FlatFileImportBridge", "people.json",
			"MITI.bridges.file.json.JsonImportBridge", "orders.xml", "MITI.bridges.W3cXml.Import.W3cXmlImportBridge", "users.avro",
			"MITI.bridges.file.avro.AvroImportBridge", "metrics.parquet", "MITI.bridges.file.parquet.ParquetImportBridge", "events.orc",
			"MITI.bridges.file.orc.OrcImportBridge", "book.xlsx", "MITI.bridges.file.excelfile.ExcelImportBridge", "customer.cfd",
			"MITI.bridges.cobolcopybook.Import.CobolCopybookImportBridge", "fixed/customers.dat.fixed_width_file_definition",
			"MITI.bridges.PositionalFile.Import.MIRPositionalFileImport"));
		Map<String, Integer> counts = new TreeMap<>();
		for (Map.Entry<String, String> bridge : bridges.entrySet())
		{
			MIRModel model = importFile(bridge.getValue(), lake.resolve(bridge.getKey()));
			// Without "Simple model name" the model is named after the file's path.
			assertEquals(lake.resolve(bridge.getKey()).toString().substring(1), model.getName());
			counts.put(bridge.getKey(), columns(model).size());
		}
		// The counts match the column lists of the directory import, such as 5 for people.json and
		// 6 for customer.cfd.
		assertEquals(Map.of("data.csv", 3, "people.json", 5, "orders.xml", 4, "users.avro", 3, "metrics.parquet", 5, "events.orc", 4, "book.xlsx", 2,
			"customer.cfd", 6, "fixed/customers.dat.fixed_width_file_definition", 2), counts);
	}

	@Test
	void avroRecordThatRefersToItselfImports() throws Exception
	{
		// next refers back to Node through a union with null; the file holds the schema and no
		// records.
		Schema node = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"Node\",\"fields\":[{\"name\":\"value\",\"type\":\"int\"},"
			+ "{\"name\":\"next\",\"type\":[\"null\",\"Node\"]}]}");
		try (DataFileWriter<GenericRecord> writer = new DataFileWriter<>(new GenericDatumWriter<GenericRecord>(node)))
		{
			writer.create(node, dir.resolve("list.avro").toFile());
		}
		// The self-reference is expected as a single untyped column, not expanded again.
		assertEquals(List.of("list.avro.value:integer", "list.avro.next"), columns(importFile("MITI.bridges.file.avro.AvroImportBridge", dir.resolve("list.avro"))));
	}

	@Test
	void parquetTopLevelGroupNamedListImports() throws Exception
	{
		// A top-level group literally named "list" and carrying no LIST annotation.
		MessageType schema = MessageTypeParser.parseMessageType("message m { required int32 id; optional group list { optional int32 x; } }");
		try (ParquetWriter<Group> writer = ExampleParquetWriter.builder(new org.apache.hadoop.fs.Path(dir.resolve("list.parquet").toUri())).withType(schema).build())
		{
			writer.write(new SimpleGroupFactory(schema).newGroup().append("id", 1));
		}
		// The group is expected as an ordinary structure with its child x.
		assertEquals(List.of("list.parquet.id:integer", "list.parquet.list", "list.parquet.list.x:integer"),
			columns(importFile("MITI.bridges.file.parquet.ParquetImportBridge", dir.resolve("list.parquet"))));
	}

	@Test
	void aFileBridgeThatReadsNoModelFailsTheTool() throws Exception
	{
		// Plain text under an Avro extension.
		write(dir.resolve("text.avro"), "not an Avro file\n");
		assertEquals(1, JavaBridges.execute("-c", "MITI.bridges.file.avro.AvroImportBridge", "-x", "IMPORT", "-f", dir.resolve("text.model").toString(),
			"-o", "File=" + dir.resolve("text.avro")));
		// Exit code 1 and this log line are expected when no model is read.
		assertTrue(log.toString().contains("The model could not be imported."), log.toString());
	}

	@Test
	void delimitedFilesFindTheirSeparatorAndHeader() throws Exception
	{
		String bridge = "MITI.bridges.file.flatfile.FlatFileImportBridge";
		// Semicolons and no header: columns are named Column1 onward, and the values give integer,
		// string(2) from "yy", and date.
		write(dir.resolve("plain.csv"), "1;x;2020-01-02\n22;yy;2021-03-04\n");
		assertEquals(List.of("plain.csv.Column1:integer", "plain.csv.Column2:string(2)", "plain.csv.Column3:date"), columns(importFile(bridge, dir.resolve("plain.csv"))));
		// The first line is skipped, "~~" separates fields and there is no header; the quoted
		// "a~~b" stays one value.
		write(dir.resolve("odd.csv"), "skipped line\nkey~~\"a~~b\"\nk1~~v\n");
		File model = dir.resolve("odd.model").toFile();
		assertEquals(0, JavaBridges.execute("-c", bridge, "-x", "IMPORT", "-f", model.getPath(), "-o", "File=" + dir.resolve("odd.csv"), "-o",
			"Miscellaneous=-delimited.top_rows_skip 1 -delimited.extra_separators ~~ -delimited.no_header"), log.toString());
		// Column1 is string(3) from "key", and Column2 string(4) from a~~b.
		assertEquals(List.of("odd.csv.Column1:string(3)", "odd.csv.Column2:string(4)"), columns(MIRMixManager.readModel(model)));
	}

	@Test
	void partitionsFilterFindsTheDatasetFolderOfALocation()
	{
		// Patterns are separated by ";"; x/{y} does not match, while zone/[po]/{region}/{year}
		// keeps the bracketed folder in the dataset path and treats region and year as partition
		// levels.
		String location = "hdfs://nn:8020/warehouse/zone/po/us/2018";
		assertEquals("hdfs://nn:8020/warehouse/zone/po", new PartitionsFilter(location, "x/{y};zone/[po]/{region}/{year}").getDatasetPath());
		// "{*}" makes every level below zone a partition, so the dataset ends at zone.
		assertEquals("hdfs://nn:8020/warehouse/zone", new PartitionsFilter(location, "zone/{*}").getDatasetPath());
		// With no matching pattern, the location itself is the dataset path.
		assertEquals(location, new PartitionsFilter(location, "other/{x}").getDatasetPath());
	}

	@Test
	void positionalDefinitionWithABadOffsetFailsWithItsMessage() throws Exception
	{
		String bridge = "MITI.bridges.PositionalFile.Import.MIRPositionalFileImport";
		Path definition = dir.resolve("bad.dat.fixed_width_file_definition");
		// Row numbers count data rows after the header, so row 2 is the name row with offset "x".
		write(definition, "column name, offset, width, data type, comment\nid,0,6\nname,x,10\n");
		assertEquals(1, JavaBridges.execute("-c", bridge, "-x", "IMPORT", "-f", dir.resolve("bad.model").toString(), "-o", "File=" + definition));
		assertTrue(log.toString().contains("Row 2: The offset 'x' is incorrect."), log.toString());
		// Offsets must increase from row to row, and 2 follows 4.
		write(definition, "column name, offset, width, data type, comment\nid,4,6\nname,2,10\n");
		assertEquals(1, JavaBridges.execute("-c", bridge, "-x", "IMPORT", "-f", dir.resolve("bad.model").toString(), "-o", "File=" + definition));
		assertTrue(log.toString().contains("Row 2: The offset '2' must be greater than previous offset '4'."), log.toString());
		// Offsets must be given on all rows or on none.
		write(definition, "column name, offset, width, data type, comment\nid,0,6\nname,,10\n");
		assertEquals(1, JavaBridges.execute("-c", bridge, "-x", "IMPORT", "-f", dir.resolve("bad.model").toString(), "-o", "File=" + definition));
		assertTrue(log.toString().contains("The row '2' doesn't have a offset. All rows must have offsets if at least one row contains."), log.toString());
		// Offsets follow from the widths when no row has one.
		write(definition, "column name, offset, width, data type, comment\nid,,6\nname,,10\n");
		MIRModel model = importFile(bridge, definition);
		assertEquals(List.of("Offset 1, width 6", "Offset 7, width 10"), ((MIRStoreModel) model).getDataPackages().first().getNamespaceElements().stream()
			.flatMap(file -> ((MIRClassifier) file).getFeatureByPosition().stream()).map(MIRFeature::getDescription).toList());
	}
}
