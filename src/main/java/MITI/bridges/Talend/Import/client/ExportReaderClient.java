/*
 * Loads a whole export folder once, in the constructor, into three in-memory maps keyed by folder
 * path, preparation path and dataset id. Every IDataPreparationClient query is then answered from
 * those maps, with no further disk reads. readFolder walks the tree recursively and registers each
 * folder's preparation list before reading its entries. Preparation ids are file paths relative to
 * the export root, such as "/sales/clean.json", so the ids that getFolderPreparationsIds returns
 * are the keys that getPreparationDetails expects.
 */
package MITI.bridges.Talend.Import.client;

import MITI.MIRException;
import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.FolderPreparations.FolderPreparation;
import MITI.bridges.Talend.Import.entity.IDatasetMetadata;
import MITI.bridges.Talend.Import.entity.IPreparation;
import MITI.bridges.Talend.Import.entity.Preparation;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Reads an export folder (-esrc): its subfolders are the repository's folders, and each .json file
 * in them an exported preparation, {"preparation":{details}, "datasets":[metadata]}, the shapes of
 * the details and metadata routes. A file that can't be read is skipped.
 */
public class ExportReaderClient implements IDataPreparationClient {
	/**
	 * The datasets list starts empty, so a file without a "datasets" key still loads. Unknown keys
	 * are ignored.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	static class ExportFile {
		@JsonProperty("preparation")
		Preparation preparation;
		@JsonProperty("datasets")
		List<DatasetMetadata> datasets = new ArrayList<>();
	}

	private final ObjectMapper mapper = new ObjectMapper();
	/**
	 * Keyed by folder path, which is also the folder's id because readFolder passes the path as
	 * both.
	 */
	private final Map<String, List<FolderPreparation>> folderPreparations = new HashMap<>();
	private final Map<String, IPreparation> preparations = new HashMap<>();
	/**
	 * A dataset id found in several files keeps the entry of the file read last, in sorted path
	 * order.
	 */
	private final Map<String, IDatasetMetadata> datasets = new HashMap<>();
	private final Folder root;

	public ExportReaderClient(Path folder) throws MIRException {
		MBI_TALENDDP.STATUS_READING_EXPORT.log(folder);
		try {
			// The root gets path "/" and an empty name, the same shape as the root that the
			// folders tree route returns.
			root = readFolder(folder, "/", "");
		} catch (IOException e) {
			throw new MIRException(e);
		}
	}

	/** The folder of that path, id and path alike, with its preparations and subfolders. */
	private Folder readFolder(Path directory, String path, String name) throws IOException {
		Folder folder = new Folder(path, path, name);
		List<FolderPreparation> list = new ArrayList<>();
		// The list is registered before the entries are read, so a folder with no readable .json
		// file still answers an empty list.
		folderPreparations.put(path, list);
		List<Path> files;
		try (Stream<Path> stream = Files.list(directory)) {
			// Files.list gives no fixed order, so sorting makes the children, the preparation
			// lists and the winner among duplicate datasets the same on every run.
			files = stream.sorted().collect(Collectors.toList());
		}
		for (Path file : files) {
			String fileName = file.getFileName().toString();
			// This avoids a double slash under the root: "/" with "a.json" gives "/a.json", while
			// "/sales" with "a.json" gives "/sales/a.json".
			String filePath = (path.equals("/") ? "" : path) + "/" + fileName;
			if (Files.isDirectory(file)) {
				folder.getChildren().add(readFolder(file, filePath, fileName));
			} else if (fileName.endsWith(".json")) {
				try {
					// Failures inside this block are logged and skip only this file. A file whose
					// preparation fails at getName is never added to its folder's list.
					ExportFile export = mapper.readValue(file.toFile(), ExportFile.class);
					preparations.put(filePath, export.preparation);
					list.add(new FolderPreparation(filePath, export.preparation.getName()));
					for (DatasetMetadata dataset : export.datasets) {
						datasets.put(dataset.getId(), dataset);
					}
				} catch (IOException | RuntimeException e) {
					MBI_TALENDDP.ERROR_CAN_NOT_READ_EXPORT_FILE.log(file);
				}
			}
		}
		return folder;
	}

	@Override
	public Folder getFolders() {
		return root;
	}

	@Override
	public List<FolderPreparation> getFolderPreparationsIds(String folderId) {
		// An unknown folder id gives a new empty list, never null.
		return folderPreparations.getOrDefault(folderId, new ArrayList<>());
	}

	@Override
	public IDatasetMetadata getDatasetMetadata(String id) {
		return datasets.get(id);
	}

	@Override
	public IPreparation getPreparationDetails(String id) {
		return preparations.get(id);
	}
}
