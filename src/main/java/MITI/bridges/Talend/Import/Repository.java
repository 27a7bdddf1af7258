/*
 * Caches the Talend folder tree and the preparations listed in each folder, then answers
 * path-based selections and builds a directory model for browsing. Instances come only from
 * loadRepository, which flattens the folder tree from the client and fetches each folder's
 * preparation list once. Both getPreparations and browse read only that cached map.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Import.Helper.DirectoryStructureHelper;
import MITI.bridges.Talend.Import.client.IDataPreparationClient;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.FolderPreparations.FolderPreparation;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

public class Repository {
	Map<Folder, List<FolderPreparation>> folderPreparations = new HashMap<>();

	private Repository() {

	}

	public static Repository loadRepository(IDataPreparationClient client) {
		Folder rootFolder = client.getFolders();
		if (rootFolder == null) {
			throw new IllegalArgumentException("Can not read folders");
		}
		List<Folder> folders = getSubFolders(rootFolder);
		Map<Folder, List<FolderPreparation>> folderPreps = new HashMap<>();
		for (Folder folder : folders) {
			folderPreps.put(folder, client.getFolderPreparationsIds(folder.getId()));
		}
		Repository ret = new Repository();
		ret.folderPreparations = folderPreps;
		return ret;
	}

	/**
	 * Pre-order walk: a folder comes before its descendants, and the result holds every folder of
	 * the tree.
	 */
	private static List<Folder> getSubFolders(Folder folder) {
		List<Folder> ret = new ArrayList<>();
		ret.add(folder);
		for (Folder f : folder.getChildren())
			ret.addAll(getSubFolders(f));
		return ret;
	}

	private Folder getFolder(String folderPath) {
		// Exact path match; returns null when no loaded folder has that path.
		return folderPreparations.keySet().stream().filter(x -> x.getPath().equals(folderPath)).findAny().orElse(null);
	}

	public Map<Folder, Set<FolderPreparation>> getPreparations(String prefix) {
		Map<Folder, Set<FolderPreparation>> ret = new HashMap<>();
		// Each ';'-separated filter is split at its last '/' into a folder path and a preparation
		// name: "/sales/Q1" selects preparation Q1 in folder /sales, "/Q1" selects Q1 in folder
		// "/", and "/sales/" selects every preparation of /sales and of all its subfolders.
		// Filters without '/' are skipped.
		String[] filters = prefix.split(";");
		for (String filter : filters) {
			Folder selectedFolder;
			int pos = filter.lastIndexOf("/");
			if (pos >= 0) {
				String preparationPrefix = filter.substring(pos + 1);
				if (pos == 0)
					selectedFolder = getFolder("/");
				else
					selectedFolder = getFolder(filter.substring(0, pos));
				List<FolderPreparation> preparations = new ArrayList<>();
				if (selectedFolder != null)
					preparations = folderPreparations.get(selectedFolder);
				if (!preparationPrefix.isEmpty())
					preparations = preparations.stream().filter(x -> x.getName().equals(preparationPrefix)).collect(Collectors.toList());
				else if (selectedFolder != null) {
					loadChildPreparations(selectedFolder, ret);
				}
				// An unknown folder gives an empty set stored under a null key; results from
				// several filters on the same folder are merged into one set.
				Set<FolderPreparation> heldPreparations = ret.get(selectedFolder);
				if (heldPreparations == null)
					ret.put(selectedFolder, new HashSet<>(preparations));
				else
					heldPreparations.addAll(preparations);
			}
		}
		return ret;
	}

	/**
	 * Recurses through all descendants, merging each one's cached preparations into the result.
	 */
	private void loadChildPreparations(Folder folder, Map<Folder, Set<FolderPreparation>> ret) {
		for (Folder child :folder.getChildren()) {
			List<FolderPreparation> preparations = folderPreparations.get(child);
			Set<FolderPreparation> heldPreparations = ret.get(child);
			if (heldPreparations == null)
				ret.put(child, new HashSet<>(preparations));
			else
				heldPreparations.addAll(preparations);
			loadChildPreparations(child, ret);
		}
	}

	public MIRDirectoryStructureModel browse() {
		MIRDirectoryStructureModel mir = DirectoryStructureHelper.createDirectoryStructure();
		for (Entry<Folder,List<FolderPreparation>> entry : folderPreparations.entrySet()) {
			Folder folder = entry.getKey();
			List<FolderPreparation> preparations = entry.getValue();
			if (preparations.size() > 0) {
				MIRFolder targetFolder = DirectoryStructureHelper.getTargetMIRFolder(folder);
				for (FolderPreparation preparation : preparations) {
					MIRDiDesignContent designContent = new MIRDiDesignContent();
					designContent.setName(preparation.getName());
					String separator = "/";
					// A folder with an empty name gets no separator, so path "/" and preparation
					// Q1 give "/Q1" rather than "//Q1"; otherwise "/sales" and Q1 give
					// "/sales/Q1".
					if( folder.getName().isEmpty() ) {
						separator = "";
					}
					designContent.setNativeId(folder.getPath()+separator+preparation.getName());
					// Preparations go under the matching MIRFolder, or at the model root when the
					// helper returns none; folders without preparations add nothing.
					if (targetFolder != null) {
						targetFolder.addFolderContentUniqueName(designContent);
					} else {
						mir.addFolderContentUniqueName(designContent);
					}
				}
			}
		}
		return mir;
	}
}
