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
	static final String INTERFACE = "MITI.bridges.filesystem.ImportBridgeInterface";

	@TempDir
	Path dir;
	Path lake;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void setUp() throws Exception
	{
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.DEBUG));
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
		// The COBOL format is on when its parser's jar is installed.
		File parser = dir.resolve("home/java/CobolCopybook/cb2xml.jar").toFile();
		parser.getParentFile().mkdirs();
		new ZipOutputStream(new FileOutputStream(parser)).close();
		lake = dir.resolve("lake");
		makeLake(lake);
	}

	@AfterEach
	void tearDown()
	{
		MIRLogger.clear();
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	static void write(Path file, String text) throws Exception
	{
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/** A folder with a file of every format, a partitioned folder and a file of no known format. */
	static void makeLake(Path lake) throws Exception
	{
		write(lake.resolve("data.csv"), "id,name,price\n1,pen,1.5\n2,ink,20\n");
		write(lake.resolve("people.json"), "[{\"name\":\"Ann\",\"age\":31,\"address\":{\"city\":\"Oslo\"}},{\"name\":\"Bob\",\"tags\":[\"x\"]}]");
		write(lake.resolve("orders.xml"), "<?xml version=\"1.0\"?>\n<orders><order id=\"7\"><item>pen</item><qty>2</qty></order><order id=\"8\"><item>ink</item></order></orders>");
		write(lake.resolve("customer.cfd"), String.join("\n",
			"000100 01  CUSTOMER-RECORD.",
			"000200     05  CUSTOMER-ID        PIC 9(6).",
			"000300*    A COMMENT LINE",
			"000400     05  CUSTOMER-NAME      PIC X(30).",
			"000500     05  BALANCE            PIC S9(7)V99 COMP-3.",
			"000600     05  FILLER             PIC X(4).",
			"000700     05  PHONES OCCURS 2 TIMES.",
			"000800         10  PHONE          PIC X(12)."));
		write(lake.resolve("fixed/customers.dat"), "000001Ann       \n");
		write(lake.resolve("fixed/customers.dat.fixed_width_file_definition"), "column name, offset, width, data type, comment\nid,,6,int,identifier\nname,,10,char[10],\n");
		write(lake.resolve("sales/year=2020/month=01/part-0.csv"), "region,amount\nnorth,10\n");
		write(lake.resolve("sales/year=2021/month=02/part-0.csv"), "region,amount,currency\nsouth,12,EUR\n");
		Files.write(lake.resolve("blob.dat"), new byte[] { 0, 2, 3, 4, 5, (byte) 200, 6, 0, 8, 14 });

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

		MessageType parquet = MessageTypeParser.parseMessageType(
			"message metrics { required int32 id; optional binary name (UTF8); optional double value; optional group tags (LIST) { repeated group list { optional binary element (UTF8); } } }");
		try (ParquetWriter<Group> writer = ExampleParquetWriter.builder(new org.apache.hadoop.fs.Path(lake.resolve("metrics.parquet").toUri())).withType(parquet).build())
		{
			writer.write(new SimpleGroupFactory(parquet).newGroup().append("id", 1).append("name", "cpu").append("value", 0.5));
		}

		Writer orc = OrcFile.createWriter(new org.apache.hadoop.fs.Path(lake.resolve("events.orc").toUri()),
			OrcFile.writerOptions(new Configuration()).setSchema(TypeDescription.fromString("struct<id:bigint,kind:varchar(20),at:timestamp,amount:decimal(10,2)>")));
		orc.close();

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
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
		MIRDirectoryStructureModel directory = manager.loadDirectoryStructure();
		Map<String, List<String>> contents = new TreeMap<>();
		for (MIRContent content : new ObjectCollector(new short[] { 159 }).<MIRContent>collect(directory))
			contents.put(content.getPath(false), columns(manager.loadModel(content)));
		return contents;
	}

	/** The columns of the model's files, "file.column". */
	static List<String> columns(MIRModel model)
	{
		List<String> columns = new ArrayList<>();
		for (MIRDataPackage dataPackage : ((MIRStoreModel) model).getDataPackages())
			for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
				for (MIRFeature feature : ((MIRClassifier) element).getFeatureByPosition())
					columns.add(element.getName() + "." + feature.getName() + (feature.getType() == null ? "" : ":" + feature.getType().getName()));
		return columns;
	}

	static String key(Map<String, List<String>> contents, String name)
	{
		return contents.keySet().stream().filter(path -> path.endsWith("/" + name)).findFirst().orElseThrow(() -> new AssertionError(name + " in " + contents.keySet()));
	}

	@Test
	void directoryImportsEveryFileThroughTheHost() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, BridgeHost.run(INTERFACE, "run", models.getPath(), "Root directory=" + lake), log.toString());
		Map<String, List<String>> contents = contents(models);
		assertEquals(List.of("data.csv.id:integer", "data.csv.name:string(3)", "data.csv.price:double"), contents.get(key(contents, "data.csv")));
		assertEquals(List.of("people.json.name:string(3)", "people.json.age:integer", "people.json.address", "people.json.address.city:string(4)",
			"people.json.tags:string(1)"), contents.get(key(contents, "people.json")));
		assertEquals(List.of("orders.xml.order", "orders.xml.order.@id:integer", "orders.xml.order.item:string(3)", "orders.xml.order.qty:integer"),
			contents.get(key(contents, "orders.xml")));
		assertEquals(List.of("User.id:long", "User.email:string", "User.born:date"), contents.get(key(contents, "users.avro")).stream()
			.map(c -> c.replace("users.avro.", "User.")).toList());
		assertEquals(List.of("metrics.parquet.id:integer", "metrics.parquet.name:string", "metrics.parquet.value:double", "metrics.parquet.tags"), contents.get(key(contents, "metrics.parquet")));
		assertEquals(List.of("events.orc.id:long", "events.orc.kind:string(20)", "events.orc.at:timestamp", "events.orc.amount:decimal(10,2)"),
			contents.get(key(contents, "events.orc")));
		assertEquals(List.of("Books.title:string(4)", "Books.pages:integer"), contents.get(key(contents, "book.xlsx")));
		assertEquals(List.of("CUSTOMER-RECORD.CUSTOMER-ID:integer", "CUSTOMER-RECORD.CUSTOMER-NAME:string(30)", "CUSTOMER-RECORD.BALANCE:decimal(9,2)",
			"CUSTOMER-RECORD.PHONES", "CUSTOMER-RECORD.PHONES.PHONE:string(12)"), contents.get(key(contents, "customer.cfd")));
		assertEquals(List.of("customers.dat.id:integer", "customers.dat.name:string(10)"),
			contents.get(key(contents, "customers.dat.fixed_width_file_definition")));
		// The partitioned folder is one dataset with the columns of its files and its partition keys.
		assertEquals(List.of("sales.region", "sales.amount", "sales.currency", "sales.year", "sales.month"),
			contents.get(key(contents, "sales")).stream().map(c -> c.replaceFirst(":.*", "")).toList());
		assertEquals(List.of(), contents.get(key(contents, "blob.dat")));
		assertFalse(contents.keySet().stream().anyMatch(path -> path.endsWith("/customers.dat") || path.contains("year=")), contents.keySet().toString());
		assertEquals(11, contents.size(), contents.keySet().toString());
	}
}
