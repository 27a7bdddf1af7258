package MITI.bridges.filesystem.partitioning;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.json.format.FileFormatRecognizerJson;
import MITI.bridges.filesystem.ImportOptions;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRModelBridge.BLIB;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Merges the JSON objects of the files in partitioned folders into one JSON file
 *
 */
public class JsonPartitionsProcessor {
	// list of the JSON files to process
	private ConcurrentLinkedQueue<String> filePathsList;
	/**
	 * Key is the local merged temp file path and value is a path beside the original partition
	 * files; both are normalized through Path.
	 */
	private HashMap<String, String> partitionedJSONFilePathAliases = new HashMap<>();
	private FileSystem fileSystem;

	private ImportOptions options = null;
	private PartitionsDetector partitionsDetector = null;

	public static final String JSONExtension = "JSON";

	public JsonPartitionsProcessor(ConcurrentLinkedQueue<String> filePathsList, PartitionsDetector partitionsDetector,
			FileSystem fileSystem, ImportOptions options) {
		this.filePathsList = filePathsList;
		this.partitionsDetector = partitionsDetector;
		this.fileSystem = fileSystem;
		this.options = options;

	}

	public HashMap<String, String> getPartitionedJSONFilePathAliases() {
		return this.partitionedJSONFilePathAliases;
	}

	/**
	 * Process all JSON partition folders that match a customer defined partition
	 * pattern. In memory list of JSON files is updated
	 *
	 * @throws IllegalArgumentException
	 * @throws IOException
	 * @throws MIRException
	 */
	public void preprocessJSONpartitions() throws IllegalArgumentException, IOException, MIRException {
		Set<Map.Entry<Path, String>> partitionedFolders = this.partitionsDetector.getPartitionedFolders().entrySet();
		for (Map.Entry<Path, String> partitionedFolder : partitionedFolders) {
			// only process folders that contain JSON files
			if (partitionedFolder.getValue().equals(JsonPartitionsProcessor.JSONExtension)
					&& this.options.getRelatedCustomerDefinedPartitionedPattern(partitionedFolder.getKey()) != null) {
				BLIB.DBG_DEBUG.log("Preprocessing customer defined JSON partiton");
				// only process JSON files that are partitions, no free-standing JSON
				preprocessJSONpartition(partitionedFolder.getKey());
			}
		}

	}

	/**
	 *
	 * @param pathToPartitionFolder
	 * @return True if the file format is reconized as a valid JSON format
	 */
	public boolean isValidJSON(Path pathToPartitionFolder) {
		FileFormatRecognizerJson mosformat = new FileFormatRecognizerJson();
		return mosformat.validateFormat(new MetadataReader(this.fileSystem, pathToPartitionFolder));
	}

	/**
	 * Merges the all JSON objects in pathToPartitionFolder into one mergedFolder
	 * file
	 *
	 * @param pathToPartitionFolder Path to data lake folder that contains JSON
	 *                              objects
	 * @return true
	 * @throws IllegalArgumentException
	 * @throws IOException
	 * @throws MIRException
	 */
	@SuppressWarnings("resource")
	private boolean preprocessJSONpartition(Path pathToPartitionFolder)
			throws IllegalArgumentException, IOException, MIRException {

		final File tempDir = MIRBridgeLib.makeTempDir(JSONExtension);
		final String mergedFile1JsonFilenameW = "merged" + "." + JsonPartitionsProcessor.JSONExtension;

		// Every merged file has the same name, so only the temp directory tells them apart.
		final File mergedFile = new File(tempDir.getPath() + "/" + mergedFile1JsonFilenameW);

		// Assumes the partition has at least one underlying file; the first file's parent folder
		// is used for the alias.
		final Path filePath = new Path(
				this.partitionsDetector.getUnderliyngFiles(pathToPartitionFolder).get(0));

		// For a first file /lake/sales/y=2020/p1.json, this gives /lake/sales/y=2020/merged.JSON.
		final String newPathW = filePath.getParent().toString() + "/" + mergedFile1JsonFilenameW;

		// map the merged file to a path next to the original files

		this.partitionedJSONFilePathAliases.put(new Path(mergedFile.getPath()).toString(), new Path(newPathW).toString());

		BLIB.DBG_DEBUG.log("Merging files in " + pathToPartitionFolder + " to " + mergedFile);

		FileOutputStream fileOutputStream = new FileOutputStream(mergedFile);
		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
		try {

			// Merge JSON files
			ObjectMapper mapper = new ObjectMapper();
			ArrayNode arrayNode = mapper.createArrayNode();
			// Read the input objects
			for (String jsonFileName : this.partitionsDetector.getUnderliyngFiles(pathToPartitionFolder)) {
				// filePathsList was initialized as concurrent queue, so we can remove just like
				// that
				this.filePathsList.remove(jsonFileName);
				final Path path = new Path(jsonFileName);
				if (isValidJSON(path)) {
					JsonNode currentJsonNode = mapper.readTree(this.fileSystem.open(path));
					arrayNode.add(currentJsonNode);

				} else {

					MBI_FILESYSM.NON_JSON_FILE_IN_PARTITION.log(jsonFileName);
					continue;
				}
			}

			// One array element per valid file, in listing order. For example, files {"a":1} and
			// {"a":2} give [{"a":1},{"a":2}].
			outputStreamWriter.write(arrayNode.toString());

		} finally {
			outputStreamWriter.close();
			fileOutputStream.close();
		}

		// The merged file takes the place of the removed files, queued under its local temp path.
		this.filePathsList.add(new Path(mergedFile.getPath()).toString());

		// Always true; failures surface as exceptions.
		return true;

	}

	/**
	 * Expects the same Path-normalized temp path used as the alias key.
	 */
	public boolean isMergedJsonPartititon(String colsedPartititon) {
		return this.partitionedJSONFilePathAliases.containsKey(colsedPartititon);

	}

}
