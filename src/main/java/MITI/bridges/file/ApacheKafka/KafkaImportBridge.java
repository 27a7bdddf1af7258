/*
 * Runs in two phases. run first samples the topics through one consumer: for each topic the glob
 * matches, readLatest collects the newest messages and writeSample turns them into a file under
 * the temp folder. It then stores the manager, a cache and the options in fields shared with the
 * inherited file system import, whose builder, processor and iterator walk that folder and build
 * the directory. Each loaded model is saved through the manager and deleted before the directory
 * is returned. test and browse only connect and list topics. getOptions returns null until run has
 * set the options.
 */
package MITI.bridges.file.ApacheKafka;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.filesystem.DirectoryStructureBuilder;
import MITI.bridges.filesystem.ImportBridge;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRApacheKafka.MBI_KAFKA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DecoderFactory;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Imports the topics of a Kafka cluster. The latest messages of each topic that the topics pattern
 * selects are written as a sample file under a temp folder: an Avro file for messages in the schema
 * registry's wire format (a zero byte, the schema id, the Avro binary record), a JSON array for
 * JSON messages, else the messages one a line, whose format the file system import finds. That
 * folder then goes through the file system import, with the bootstrap servers substituted for the
 * temp path, one model per topic.
 */
public class KafkaImportBridge extends ImportBridge
{
	private ImportOptions importOptions;

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions properties, MIRMixManager manager) throws MIRException
	{
		// Only the bootstrap servers are required; every other option may be empty, and each is
		// trimmed.
		String servers = properties.getValue(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true).trim();
		String registryUrl = properties.getValue(MBI_KAFKA.PRM_SCHEMA_REGISTRY_URL, false).trim();
		String topics = properties.getValue(MBI_KAFKA.PRM_TOPICS_PATTERN, false).trim();
		String count = properties.getValue(MBI_KAFKA.PRM_NUMBER_OF_MSSGS, false).trim();
		String misc = properties.getValue(MBI_KAFKA.PRM_MISCELLANEOUS, false).trim();
		MIRBridgeLib.GlobMatcher topicsGlobMatcher = new MIRBridgeLib.GlobMatcher(topics);
		SchemaRegistryRestClient registry = new SchemaRegistryRestClient(registryUrl);
		try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer<>(consumerProperties(properties)))
		{
			// An empty count means 1000 messages. A non-numeric count throws
			// NumberFormatException, which the last catch wraps in a MIRException.
			int messages = count.isEmpty() ? 1000 : Integer.parseInt(count);
			File tempFolderRoot = MIRBridgeLib.makeTempDir("Kafka_" + SchemaRegistryRestClient.cleanWinPath(servers));
			tempFolderRoot.deleteOnExit();
			// Samples go into a "Kafka" subfolder of the temp root, and the file system import
			// walks the root.
			File topicsDir = new File(tempFolderRoot, "Kafka");
			topicsDir.mkdirs();
			// A pattern that matches no topic is only logged: the import still runs over the empty
			// folder.
			int matched = 0;
			for (Map.Entry<String, List<PartitionInfo>> topic : consumer.listTopics().entrySet())
			{
				if (!topicsGlobMatcher.match(topic.getKey()))
					continue;
				matched++;
				MBI_KAFKA.MSG_DBG.log("Pick up: '" + topic.getKey() + "'");
				// readLatest reassigns the one consumer to this topic's partitions, so topics are
				// sampled one after another.
				writeSample(topic.getKey(), readLatest(consumer, topic.getValue(), messages), registry, topicsDir);
			}
			if (matched == 0)
				MBI_KAFKA.MSG_NO_TOPICS.log(topics);

			// These fields must be set before the directory builder, processor and iterator are
			// created, because the inherited import reads them.
			this.manager = manager;
			this.cache = new MIMBCache("KafkaImportBridge", SchemaRegistryRestClient.cleanWinPath(servers), 7, 0);
			this.importOptions = new ImportOptions();
			// The -subst pair maps the temp root to the servers, so the paths in the models name
			// the servers. The user's Miscellaneous text follows it, after the substitution.
			String lclMisc = " -subst \"" + SchemaRegistryRestClient.cleanWinPath(servers) + "\" \"" + tempFolderRoot.getCanonicalPath() + "\" " + misc;
			BLIB.DBG_DEBUG.log("lclMisc: " + lclMisc);
			importOptions.setMiscellaneous(lclMisc);
			importOptions.setFolderRootPath(tempFolderRoot.getAbsolutePath());
			// The Hadoop configuration and the substitutes are derived from the Miscellaneous text
			// just set, so these calls must come after setMiscellaneous.
			setHadoopConfigFromMisc(importOptions);
			importOptions.calculateSubstitutes();
			directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(), importOptions.getRootElementName(), importOptions);
			fileSystemProcessor = new FileSystemProcessor(servers, lclMisc, this.logger, this);
			filesIterator = new FilesIterator(fileSystemProcessor, importOptions, getHadoopConfiguration());
			filesIterator.iterate(importOptions.getRootFolderPath());
			// Partition merging and the fake root run only after every sample file has been
			// walked.
			mergePartitions();
			directoryBuilder.buildFakeRootFolder();
			MIRDirectoryStructureModel directory = directoryBuilder.getDirectory();
			// Each content that holds a loaded model is saved, then its model is deleted.
			for (MIRStoreContent content : new ObjectCollector(new short[] { 295 }).<MIRStoreContent>collect(directory))
				if (content.getModel() != null)
				{
					manager.saveModel(content);
					content.getModel().delete();
				}
			return directory;
		}
		catch (MIRException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			// Any other failure (I/O, Kafka runtime errors, number parsing) keeps its message and
			// cause.
			throw new MIRException(e.getMessage(), e);
		}
	}

	/** The consumer of the bootstrap servers, over SSL with the trust store, with SASL when a JAAS configuration is given. */
	protected Properties consumerProperties(BridgeOptions properties) throws MIRException
	{
		Properties config = new Properties();
		config.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, properties.getValue(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true).trim());
		// Raw bytes are kept so that writeSample can see the registry's wire-format header.
		config.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class.getName());
		config.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class.getName());
		// Sampling commits no offsets.
		config.put(ConsumerConfig.ENABLE_AUTO_COMMIT_CONFIG, "false");
		boolean ssl = properties.getBooleanValue(MBI_KAFKA.PRM_USE_SSL);
		boolean sasl = !properties.getValue(MBI_KAFKA.PRM_JASS_CONFIG, false).trim().isEmpty();
		// SSL with a JAAS config gives SASL_SSL; SSL alone gives SSL; JAAS alone gives
		// SASL_PLAINTEXT; neither gives PLAINTEXT.
		config.put("security.protocol", (sasl ? "SASL_" : "") + (ssl ? "SSL" : "PLAINTEXT"));
		// The trust store is set only when SSL is on and a path is given.
		if (ssl && !properties.getValue(MBI_KAFKA.PRM_TRUSTSTORE_PATH, false).trim().isEmpty())
		{
			config.put("ssl.truststore.location", properties.getValue(MBI_KAFKA.PRM_TRUSTSTORE_PATH, false).trim());
			config.put("ssl.truststore.password", properties.getValue(MBI_KAFKA.PRM_TRUSTSTORE_PASSWORD, false));
		}
		String principal = properties.getValue(MBI_KAFKA.PRM_KAFKA_PRINC_NAME, false).trim();
		// Without a principal name SASL uses PLAIN; with one it uses GSSAPI, and the name becomes
		// the Kerberos service name.
		if (sasl)
			config.put("sasl.mechanism", principal.isEmpty() ? "PLAIN" : "GSSAPI");
		if (sasl && !principal.isEmpty())
			config.put("sasl.kerberos.service.name", principal);
		if (sasl && !properties.getValue(MBI_KAFKA.PRM_KINIT_PATH, false).trim().isEmpty())
			config.put("sasl.kerberos.kinit.cmd", properties.getValue(MBI_KAFKA.PRM_KINIT_PATH, false).trim());
		return config;
	}

	/** The topic's latest messages, at most that many, oldest first. */
	protected List<ConsumerRecord<byte[], byte[]>> readLatest(KafkaConsumer<byte[], byte[]> consumer, List<PartitionInfo> partitions, int messages)
	{
		List<TopicPartition> topicPartitions = new ArrayList<>();
		for (PartitionInfo partition : partitions)
			topicPartitions.add(new TopicPartition(partition.topic(), partition.partition()));
		// assign replaces the partitions of the previous topic and needs no consumer group.
		consumer.assign(topicPartitions);
		Map<TopicPartition, Long> begin = consumer.beginningOffsets(topicPartitions), end = consumer.endOffsets(topicPartitions);
		for (TopicPartition partition : topicPartitions)
			consumer.seek(partition, Math.max(begin.get(partition), end.get(partition) - messages));
		List<ConsumerRecord<byte[], byte[]>> records = new ArrayList<>();
		// The loop ends after 30 seconds even if some partition has not reached its end offset.
		long deadline = System.currentTimeMillis() + 30000;
		// The end offsets were captured before polling, so messages arriving later don't extend
		// the loop.
		while (topicPartitions.stream().anyMatch(partition -> consumer.position(partition) < end.get(partition)) && System.currentTimeMillis() < deadline)
			for (ConsumerRecord<byte[], byte[]> record : consumer.poll(Duration.ofMillis(500)))
				if (record.offset() < end.get(new TopicPartition(record.topic(), record.partition())))
					records.add(record);
		// Up to messages × partitions records are merged by timestamp, then only the newest are
		// kept. With 3 partitions of 1000 records each, 3000 are sorted and the last 1000 are
		// returned.
		records.sort(Comparator.comparingLong(ConsumerRecord::timestamp));
		return records.subList(Math.max(0, records.size() - messages), records.size());
	}

	/** Writes the messages as the sample file of the topic; no file when it has none, or when the registry lacks the schema of its latest message. */
	protected void writeSample(String topic, List<ConsumerRecord<byte[], byte[]>> records, SchemaRegistryRestClient registry, File folder) throws Exception
	{
		if (records.isEmpty())
			return;
		// The newest message alone decides the format of the whole topic's sample.
		byte[] latest = records.get(records.size() - 1).value();
		// The wire format needs at least five bytes: the zero magic byte and a four-byte schema
		// id.
		if (latest != null && latest.length > 4 && latest[0] == 0)
		{
			// Each message is read with its own schema into the latest message's schema.
			Map<Integer, Schema> schemas = new HashMap<>();
			// The latest message's schema is the reader schema of every record written.
			Schema schema;
			try
			{
				// ByteBuffer reads bytes 1 to 4 as a big-endian int, the registry id.
				schema = schema(registry, ByteBuffer.wrap(latest, 1, 4).getInt(), schemas);
			}
			catch (Exception e)
			{
				// Any failure to fetch or parse the schema leaves the topic without a sample file.
				BLIB.DBG_DEBUG.log(e, "No schema for '" + topic + "'");
				MBI_KAFKA.MSG_NO_SCHEMA_REGISTRY_URL.log(topic);
				return;
			}
			try (DataFileWriter<GenericRecord> writer = new DataFileWriter<>(new GenericDatumWriter<GenericRecord>(schema)))
			{
				// The .avro extension lets the file system import recognise the sample as an Avro
				// file.
				writer.create(schema, new File(folder, topic + ".avro"));
				for (ConsumerRecord<byte[], byte[]> record : records)
				{
					byte[] value = record.value();
					// Messages outside the wire format are skipped, not written.
					if (value == null || value.length < 5 || value[0] != 0)
						continue;
					try
					{
						// Each record is decoded with its own writer schema and resolved into the
						// reader schema, so older schema versions still fit the file.
						Schema writerSchema = schema(registry, ByteBuffer.wrap(value, 1, 4).getInt(), schemas);
						// The Avro binary body starts after the five header bytes.
						writer.append(new GenericDatumReader<GenericRecord>(writerSchema, schema).read(null,
							DecoderFactory.get().binaryDecoder(value, 5, value.length - 5, null)));
					}
					catch (Exception e)
					{
						// An unreadable message is logged and skipped; the file keeps the other
						// records.
						MBI_KAFKA.MSG_DBG.log("Message " + record.offset() + " of '" + topic + "' is not read: " + e.getMessage());
					}
				}
			}
			return;
		}
		List<String> texts = new ArrayList<>();
		boolean json = true;
		for (ConsumerRecord<byte[], byte[]> record : records)
			if (record.value() != null)
			{
				// Null values are skipped; each other value is decoded as UTF-8 and trimmed.
				String text = new String(record.value(), StandardCharsets.UTF_8).trim();
				texts.add(text);
				// json stays true only while every text starts with { or [ and parses. Once it
				// turns false, the && skips the parse for the remaining texts. If every value is
				// null, texts is empty and the sample is "[]".
				json = json && (text.startsWith("{") || text.startsWith("[")) && isJson(text);
			}
		if (json)
			Files.writeString(new File(folder, topic + ".json").toPath(), "[" + String.join(",\n", texts) + "]");
		else
			Files.writeString(new File(folder, topic).toPath(), String.join("\n", texts) + "\n");
	}

	private static boolean isJson(String text)
	{
		try
		{
			// Only a ParseException counts as not JSON.
			new JSONParser().parse(text);
			return true;
		}
		catch (ParseException e)
		{
			return false;
		}
	}

	/** The Avro schema of the id, fetched once. */
	private static Schema schema(SchemaRegistryRestClient registry, int id, Map<Integer, Schema> schemas) throws Exception
	{
		// The cache lives for one writeSample call, so each id is fetched once per topic. The
		// registry's JSON reply carries the schema text in its "schema" field.
		if (!schemas.containsKey(id))
			schemas.put(id, new Schema.Parser().parse((String) ((JSONObject) new JSONParser().parse(registry.getSchema(String.valueOf(id)))).get("schema")));
		return schemas.get(id);
	}

	/** Succeeds when the cluster lists its topics. */
	@Override
	public boolean test(BridgeOptions properties) throws MIRException
	{
		// A connection failure surfaces as a RuntimeException from the constructor or from
		// listTopics.
		try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer<>(consumerProperties(properties)))
		{
			consumer.listTopics();
			return true;
		}
		catch (RuntimeException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}

	/** Lists the topics as folders. */
	@Override
	public MIRDirectoryStructureModel browse(String folderName, BridgeOptions properties) throws MIRException
	{
		// The directory is named after the servers; each topic becomes one folder whose name and
		// native id are both the topic name.
		String servers = properties.getValue(MBI_KAFKA.PRM_BOOTSTRAP_SERVERS, true).trim();
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.addMetadataOrigin(generateMetadataOrigin());
		directory.setName(servers);
		directory.setImportDate(MIRDate.getCurrentDate());
		try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer<>(consumerProperties(properties)))
		{
			for (String topic : consumer.listTopics().keySet())
			{
				MIRFolder folder = new MIRFolder();
				folder.setName(topic);
				folder.setNativeId(topic);
				directory.addFolderContent(folder);
			}
		}
		catch (RuntimeException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		return directory;
	}

	/**
	 * importOptions is null until run has assigned it.
	 */
	@Override
	protected ImportOptions getOptions()
	{
		return importOptions;
	}
}
