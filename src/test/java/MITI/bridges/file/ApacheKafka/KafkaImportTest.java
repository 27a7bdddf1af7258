/*
 * Starts a ZooKeeper server and a Kafka broker on system-chosen local ports, plus a local schema
 * registry server, once for the whole class. It fills the registry with several subject versions
 * and the broker with three topics of sample messages. The tests then run the two import bridges
 * through the bridge host and through the command-line entry point. Each test gets its own
 * temporary directory, debug logger and home property, set before it and cleared after it. The
 * servers and their data are shared by every test. The helpers contents, features and names reload
 * what a bridge wrote and turn it into folder names and column:type lists for the assertions.
 */
package MITI.bridges.file.ApacheKafka;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.network.ListenerName;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.utils.Time;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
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
import MITI.stubs.SchemaRegistryServer;
import MITI.util.log.MIRLogger;
import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;
import scala.Option;

/**
 * The Kafka import (009) against a Kafka broker of the client's version started here with its
 * ZooKeeper, and the Kafka Schema Registry import (048), both with the Schema Registry stand-in.
 */
class KafkaImportTest
{
	/**
	 * Bridge class names: the host is given each with an Interface suffix, the command-line tool
	 * the bare name.
	 */
	static final String KAFKA = "MITI.bridges.file.ApacheKafka.KafkaImportBridge";
	static final String REGISTRY = "MITI.bridges.file.ApacheKafkaSchemaRegistry.KafkaSchemaRegistryImportBridge";
	/** A field's documentation long enough that the registry's answer crosses 1024 bytes inside a two-byte character. */
	static final String NOTE = "é".repeat(700);

	/**
	 * Static, so the class-wide servers can keep their data in it; the per-test dir below is a
	 * separate folder.
	 */
	@TempDir
	static Path data;
	static ServerCnxnFactory zookeeper;
	static KafkaServer broker;
	/**
	 * The broker's host and port as actually bound, passed to the bridge as its bootstrap servers
	 * option.
	 */
	static String servers;
	static SchemaRegistryServer registry;

	@TempDir
	Path dir;
	/**
	 * Captures everything a test logs at debug level; assertions pass it as their message, so a
	 * failure shows what the bridge wrote.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	/**
	 * Builds the JSON text of an Avro record schema from ready-made field fragments, joined by
	 * commas inside the fields array.
	 */
	static String record(String name, String... fields)
	{
		return "{\"type\":\"record\",\"name\":\"" + name + "\",\"fields\":[" + String.join(",", fields) + "]}";
	}

	@BeforeAll
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void start() throws Exception
	{
		// Port 0 lets the system pick a free port, read back later with getLocalPort; 16 caps the
		// client connections.
		zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 16);
		// The same folder serves as snapshot and transaction log directory; 2000 is the tick time
		// in milliseconds.
		zookeeper.startup(new ZooKeeperServer(data.resolve("zk").toFile(), data.resolve("zk").toFile(), 2000));
		Properties config = new Properties();
		config.put("zookeeper.connect", "127.0.0.1:" + zookeeper.getLocalPort());
		config.put("listeners", "PLAINTEXT://127.0.0.1:0");
		config.put("log.dirs", data.resolve("logs").toString());
		// A single broker cannot hold the offsets topic at the default replication factor, so the
		// factor is lowered to 1.
		config.put("offsets.topic.replication.factor", "1");
		// No thread name prefix and no metrics reporters; the empty Scala list is cast to the raw
		// Seq type the constructor takes.
		broker = new KafkaServer(KafkaConfig.fromProps(config), Time.SYSTEM, Option.empty(), (scala.collection.Seq) scala.collection.immutable.Nil$.MODULE$);
		broker.startup();
		// The listener asked for port 0, so the bound port must be read from the started broker.
		servers = "127.0.0.1:" + broker.boundPort(ListenerName.normalised("PLAINTEXT"));

		registry = new SchemaRegistryServer();
		String id = "{\"name\":\"id\",\"type\":\"long\"}";
		// The note's documentation starts at an odd byte, so that byte 1024 falls inside a character.
		String order = record("Order", id, "{\"name\":\"note\",\"type\":\"string\",\"doc\":\"" + NOTE + "\"}");
		// Every character before the note is ASCII, so its char index equals its byte offset. An
		// even offset becomes odd by adding a space after doc:. Each é then spans an odd and an
		// even byte, and byte 1024, being even, is the second byte of one é.
		if (order.indexOf(NOTE) % 2 == 0)
			order = order.replace("\"doc\":", "\"doc\": ");
		// orders and payments get two versions each, the later ones adding the note and a nullable
		// currency; the import is expected to give each version its own model.
		registry.register("orders-value", record("Order", id));
		registry.register("orders-value", order);
		// A key subject, which browse is expected to leave out of its listing.
		registry.register("orders-key", "\"long\"");
		registry.register("payments-value", record("Payment", "{\"name\":\"amount\",\"type\":\"double\"}"));
		registry.register("payments-value", record("Payment", "{\"name\":\"amount\",\"type\":\"double\"}", "{\"name\":\"currency\",\"type\":[\"null\",\"string\"]}"));
		registry.register("audit-value", record("Audit", "{\"name\":\"at\",\"type\":\"long\"}"));

		// A topic of Avro records in the registry's wire format (two schema versions), one of JSON, one of text.
		Schema user1 = new Schema.Parser().parse(record("User", "{\"name\":\"name\",\"type\":\"string\"}"));
		Schema user2 = new Schema.Parser().parse(record("User", "{\"name\":\"name\",\"type\":\"string\"}", "{\"name\":\"age\",\"type\":\"int\",\"default\":0}"));
		// register returns the schema id, which each message carries so that a reader can find the
		// schema it was written with.
		int id1 = registry.register("users-value", user1.toString()), id2 = registry.register("users-value", user2.toString());
		Properties producerConfig = new Properties();
		producerConfig.put("bootstrap.servers", servers);
		// Values are sent as raw bytes with no key, and get() waits for each acknowledgement, so
		// all messages are stored before the first test runs.
		try (KafkaProducer<byte[], byte[]> producer = new KafkaProducer<>(producerConfig, new ByteArraySerializer(), new ByteArraySerializer()))
		{
			GenericRecord ann = new GenericData.Record(user1);
			ann.put("name", "ann");
			GenericRecord bob = new GenericData.Record(user2);
			bob.put("name", "bob");
			bob.put("age", 40);
			// ann is written with the first user schema and bob with the second, so the topic
			// holds two schema ids.
			for (byte[] value : List.of(avro(id1, ann), avro(id2, bob)))
				producer.send(new ProducerRecord<>("users", value)).get();
			for (String value : List.of("{\"id\":1,\"kind\":\"open\"}", "{\"id\":2,\"user\":{\"name\":\"ann\"}}"))
				producer.send(new ProducerRecord<>("events", value.getBytes(StandardCharsets.UTF_8))).get();
			// Only the latest two lines are sampled: pen and ink give Column1 string(3), while
			// counting oldest would make it string(6).
			for (String value : List.of("oldest;row;0", "pen;blue;2", "ink;black;20"))
				producer.send(new ProducerRecord<>("lines", value.getBytes(StandardCharsets.UTF_8))).get();
		}
	}

	static byte[] avro(int schemaId, GenericRecord record) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Registry wire format: a zero magic byte and then the schema id as a big-endian four-byte
		// int, five bytes before the Avro body.
		out.write(ByteBuffer.allocate(5).put((byte) 0).putInt(schemaId).array());
		// A null reuse argument creates a fresh encoder; it buffers, so flush must run before the
		// bytes are taken.
		BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
		new GenericDatumWriter<GenericRecord>(record.getSchema()).write(record, encoder);
		encoder.flush();
		return out.toByteArray();
	}

	@AfterAll
	static void stop() throws Exception
	{
		registry.close();
		// Stopped in the reverse order of starting; awaitShutdown blocks until the broker is down,
		// before ZooKeeper goes.
		broker.shutdown();
		broker.awaitShutdown();
		zookeeper.shutdown();
	}

	@BeforeEach
	void setUp()
	{
		// Per test, because each test has its own dir; tearDown clears both so that nothing leaks
		// into later tests.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.DEBUG));
		System.setProperty(MIRSetup.HOME_VARIABLE, dir.resolve("home").toString());
	}

	@AfterEach
	void tearDown()
	{
		MIRLogger.clear();
		System.clearProperty(MIRSetup.HOME_VARIABLE);
	}

	/** The columns of each content of a multi-model import ("column:type"), by the content's path from the folder named. */
	static Map<String, List<String>> contents(File models, String folder) throws Exception
	{
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
		MIRDirectoryStructureModel directory = manager.loadDirectoryStructure();
		Map<String, List<String>> contents = new TreeMap<>();
		// Each path is cut to start at the folder text, so the keys read root plus orders/1.avro;
		// a feature without a type prints its name alone, as user does for the JSON topic.
		for (MIRContent content : new ObjectCollector(new short[] { 159 }).<MIRContent>collect(directory))
			contents.put(content.getPath(false).substring(content.getPath(false).indexOf(folder)), features(manager.loadModel(content)).stream()
				.map(f -> f.getName() + (f.getType() == null ? "" : ":" + f.getType().getName())).toList());
		return contents;
	}

	static List<MIRFeature> features(MIRModel model)
	{
		List<MIRFeature> features = new ArrayList<>();
		// Every namespace element is cast to a classifier, and its features are taken in position
		// order, so the expected lists follow field order.
		for (MIRDataPackage dataPackage : ((MIRStoreModel) model).getDataPackages())
			for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
				features.addAll(((MIRClassifier) element).getFeatureByPosition());
		return features;
	}

	static List<String> names(File folders) throws Exception
	{
		// Sorted names of the top-level folder contents that a browse wrote.
		return ((MIRDirectoryStructureModel) MIRMixManager.readModel(folders)).getFolderContents().stream().map(MIRFolderContent::getName).sorted().toList();
	}

	@Test
	void schemaRegistryImportMakesAModelPerVersionThroughTheHost() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// Topics takes comma-separated patterns; orders* and payments* leave users and audit out
		// of this import.
		assertEquals(0, BridgeHost.run(REGISTRY + "Interface", "run", models.getPath(), "Schema Registry URL=" + registry.getUrl(), "Topics=orders*,payments*"),
			log.toString());
		// The expected paths start with the registry URL passed through cleanWinPath, followed by
		// the bridge's folder.
		String root = SchemaRegistryRestClient.cleanWinPath(registry.getUrl()) + "/Kafka Schema Registry/";
		assertEquals(Map.of(root + "orders/1.avro", List.of("id:long"), root + "orders/2.avro", List.of("id:long", "note:string"), root + "payments/1.avro",
			List.of("amount:double"), root + "payments/2.avro", List.of("amount:double", "currency:string")), contents(models, root));
		// The registry's answer is read whole, its multi-byte characters intact.
		MIRMixManager manager = new MIRMixManager(MIRMixManager.getMultiModelFile(models));
		MIRContent order2 = new ObjectCollector(new short[] { 159 }).<MIRContent>collect(manager.loadDirectoryStructure()).stream()
			.filter(c -> c.getPath(false).endsWith("orders/2.avro")).findFirst().orElseThrow();
		// Index 1 is the note field, after id; its description must equal the whole 700-character
		// note.
		assertEquals(NOTE, features(manager.loadModel(order2)).get(1).getDescription());
	}

	@Test
	void schemaRegistryImportFromTheTool() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, JavaBridges.execute("-c", REGISTRY, "-x", "IMPORT", "-f", models.getPath(), "-o", "Schema Registry URL=" + registry.getUrl(), "-o",
			"Topics=pay*"), log.toString());
		// contents cuts each path at payments/, so only the topic and version remain in the keys.
		assertEquals(List.of("payments/1.avro", "payments/2.avro"), List.copyOf(contents(models, "payments/").keySet()));
	}

	@Test
	void schemaRegistryImportOfATopicNamedAsBrowseListsIt() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, JavaBridges.execute("-c", REGISTRY, "-x", "IMPORT", "-f", models.getPath(), "-o", "Schema Registry URL=" + registry.getUrl(), "-o",
			"Topics=audit"), log.toString());
		assertEquals(List.of("audit/1.avro"), List.copyOf(contents(models, "audit/").keySet()));
	}

	@Test
	void schemaRegistryBrowseListsTheSubjectsButTheKeys() throws Exception
	{
		File folders = dir.resolve("folders").toFile();
		assertEquals(0, BridgeHost.run(REGISTRY + "Interface", "browse", folders.getPath(), "/", "Schema Registry URL=" + registry.getUrl()), log.toString());
		// Names are listed without their -value suffix, and orders-key adds no entry of its own.
		assertEquals(List.of("audit", "orders", "payments", "users"), names(folders));
	}

	@Test
	void schemaRegistryTestFailsOnAWrongUrl() throws Exception
	{
		assertEquals(0, BridgeHost.run(REGISTRY + "Interface", "test", "Schema Registry URL=" + registry.getUrl()), log.toString());
		// A URL path the registry does not serve makes the test action return 1.
		assertEquals(1, BridgeHost.run(REGISTRY + "Interface", "test", "Schema Registry URL=" + registry.getUrl() + "/none"));
	}

	@Test
	void kafkaImportMakesAModelPerTopicThroughTheHost() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// With two samples, only the latest two messages of each topic are read; the registry URL
		// is needed to decode the Avro topic.
		assertEquals(0, BridgeHost.run(KAFKA + "Interface", "run", models.getPath(), "Bootstrap servers=" + servers, "Driver version=2.2.0",
			"Schema registry URL=" + registry.getUrl(), "Number of sample messages=2"), log.toString());
		// The latest two messages of each topic: the oldest line is left out.
		String root = SchemaRegistryRestClient.cleanWinPath(servers) + "/Kafka/";
		// Types come from the samples: users from its Avro schema, events from JSON with the
		// nested user flattened to user.name, and lines split on semicolons into numbered columns
		// sized by their longest value.
		assertEquals(Map.of(root + "users.avro", List.of("name:string", "age:integer"), root + "events.json", List.of("id:integer", "kind:string(4)", "user",
			"user.name:string(3)"), root + "lines", List.of("Column1:string(3)", "Column2:string(5)", "Column3:integer")), contents(models, root), log.toString());
	}

	@Test
	void kafkaImportFromTheToolOfAPatternThatMatchesNothingIsEmpty() throws Exception
	{
		File models = dir.resolve("models").toFile();
		assertEquals(0, JavaBridges.execute("-c", KAFKA, "-x", "IMPORT", "-f", models.getPath(), "-o", "Bootstrap servers=" + servers, "-o", "Topics=none*"),
			log.toString());
		// Nothing is written for an empty match; only the log records it.
		assertEquals(Map.of(), contents(models, "/"));
		assertTrue(log.toString().contains("No matching topics: 'none*'."), log.toString());
	}

	@Test
	void kafkaTopicOfASchemaTheRegistryLacksIsLeftOut() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// With a registry URL that serves nothing, users cannot be decoded and is skipped with a
		// logged message, while the plain-text lines topic is still imported.
		assertEquals(0, JavaBridges.execute("-c", KAFKA, "-x", "IMPORT", "-f", models.getPath(), "-o", "Bootstrap servers=" + servers, "-o", "Topics=users,lines",
			"-o", "Schema registry URL=" + registry.getUrl() + "/none"), log.toString());
		assertEquals(List.of("lines"), List.copyOf(contents(models, "lines").keySet()));
		assertTrue(log.toString().contains("The topic 'users' contains messages which refers to schema registry."), log.toString());
	}

	@Test
	void kafkaBrowseListsTheTopics() throws Exception
	{
		File folders = dir.resolve("folders").toFile();
		assertEquals(0, BridgeHost.run(KAFKA + "Interface", "browse", folders.getPath(), "/", "Bootstrap servers=" + servers, "Driver version=2.2.0"), log.toString());
		// The three topics filled in start, in name order.
		assertEquals(List.of("events", "lines", "users"), names(folders));
	}

	@Test
	void kafkaTestConnects() throws Exception
	{
		// The test action is expected to connect to the broker with the same bootstrap servers and
		// driver version as the import.
		assertEquals(0, BridgeHost.run(KAFKA + "Interface", "test", "Bootstrap servers=" + servers, "Driver version=2.2.0"), log.toString());
	}
}
