package MITI.bridges.filesystem;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the directory structure of a directory import: under a root folder named after the
 * file system ("file:/"), a folder per folder of a file's path (its root substituted by -subst),
 * and a content per file holding its model. The files of a partitioned folder make one content,
 * named after that folder, whose model (its file named after the folder too) holds the columns of
 * all of them and, once the partitions are merged, a column per partition key (the "key" of
 * "key=value" folders).
 */
public class DirectoryStructureBuilder
{
	private final MIRMixManager manager;
	private final ImportOptions options;
	private final MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
	private final MIRFolder root;
	/** The contents of partitioned folders, by the folder's path, with the partition keys found below it. */
	private final Map<String, MIRStoreContent> datasets = new LinkedHashMap<>();
	private final Map<String, Set<String>> partitionKeys = new LinkedHashMap<>();

	public DirectoryStructureBuilder(MIRMixManager manager, MIRMetadataOrigin origin, String rootName, ImportOptions options)
	{
		this.manager = manager;
		this.options = options;
		origin.setProfileId(ProfileIds.FILE_SYSTEM__DIRECTORY);
		directory.addMetadataOrigin(origin);
		directory.setName(rootName);
		directory.setImportDate(MIRDate.getCurrentDate());
		root = new MIRFolder();
		root.setName(rootName);
	}

	protected MIRFolder createFolder(String name, int level)
	{
		MIRFolder folder = new MIRFolder();
		folder.setName(getFolderDispalyName(name, level));
		folder.setNativeType("FOLDER");
		return folder;
	}

	protected String getFolderDispalyName(String name, int level)
	{
		return name;
	}

	/** The folders and the name of a file's path, its scheme left out: "file:/a/b/c.csv" gives a, b, c.csv. */
	private List<String> segments(String resourceId)
	{
		String path = options.substituteRoot(resourceId).replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*:/*", "");
		List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
		segments.removeIf(String::isEmpty);
		return segments;
	}

	private MIRFolder getFolder(List<String> folders)
	{
		MIRFolder folder = root;
		for (int level = 0; level < folders.size(); level++)
		{
			String name = getFolderDispalyName(folders.get(level), level);
			MIRFolderContent child = folder.getFolderContent(name);
			if (!(child instanceof MIRFolder))
			{
				child = createFolder(folders.get(level), level);
				child.setNativeId(String.join("/", folders.subList(0, level + 1)));
				folder.addFolderContent(child);
			}
			folder = (MIRFolder) child;
		}
		return folder;
	}

	/**
	 * @return the content of the file, or of its partitioned folder when the file is partitionDepth
	 *         levels below one
	 */
	public MIRStoreContent getContent(String resourceId, String nativeType, short partitionDepth)
	{
		List<String> segments = segments(resourceId);
		int end = partitionDepth > 0 ? Math.max(1, segments.size() - partitionDepth) : segments.size();
		List<String> folders = segments.subList(0, end - 1);
		String name = segments.get(end - 1);
		String key = String.join("/", segments.subList(0, end));
		MIRStoreContent content = partitionDepth > 0 ? datasets.get(key) : null;
		if (content == null)
		{
			content = new MIRStoreContent();
			content.setName(name);
			content.setNativeType(partitionDepth > 0 ? "Partitioned " + nativeType : nativeType);
			content.setNativeId(partitionDepth > 0 ? key : resourceId);
			getFolder(folders).addFolderContentUniqueName(content);
			if (partitionDepth > 0)
				datasets.put(key, content);
		}
		if (partitionDepth > 0)
		{
			Set<String> keys = partitionKeys.computeIfAbsent(key, k -> new LinkedHashSet<>());
			for (String folder : segments.subList(end, segments.size() - 1))
				if (folder.indexOf('=') > 0)
					keys.add(folder.substring(0, folder.indexOf('=')));
		}
		return content;
	}

	/**
	 * @return the content that holds the file's model; a partitioned folder's content holds the
	 *         model of its first file with the columns of the later ones added
	 */
	public MIRStoreContent addModel(String resourceId, MIRStoreModel model, short partitionDepth) throws MIRException
	{
		MIRStoreContent content = getContent(resourceId, model.getNativeType(), partitionDepth);
		if (partitionDepth > 0 && content.getModel() == null && manager.getFile(content).isFile())
		{
			MIRModel merged = manager.loadModel(content);
			addColumns(merged, model);
			model = (MIRStoreModel) merged;
		}
		else if (partitionDepth > 0)
		{
			model.setName(content.getName());
			for (MIRClassifier classifier : classifiers(model).subList(0, Math.min(1, classifiers(model).size())))
				classifier.setName(content.getName());
		}
		content.setLastModificationTime(model.getModificationTime());
		content.addModel(model);
		return content;
	}

	private static List<MIRClassifier> classifiers(MIRModel model)
	{
		List<MIRClassifier> classifiers = new ArrayList<>();
		for (MIRDataPackage dataPackage : ((MIRStoreModel) model).getDataPackages())
			for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
				if (element instanceof MIRClassifier)
					classifiers.add((MIRClassifier) element);
		return classifiers;
	}

	/**
	 * Adds to the first classifier of the model the attributes of the other model's first classifier
	 * that it lacks, each with its type: the model's type of that name, or a copy added to the model.
	 */
	private static void addColumns(MIRModel model, MIRModel other)
	{
		List<MIRClassifier> target = classifiers(model);
		List<MIRClassifier> source = classifiers(other);
		if (target.isEmpty() || source.isEmpty())
			return;
		for (MIRFeature feature : source.get(0).getFeatureByPosition())
			if (target.get(0).getFeature(feature.getName()) == null)
			{
				MIRAttribute column = new MIRAttribute();
				column.setName(feature.getName());
				column.setPosition((short) (target.get(0).getFeatureByPosition().size() + 1));
				column.setNativeType(feature.getNativeType());
				MIRType type = feature.getType() == null ? null : model.getType(feature.getType().getName());
				if (type == null && feature.getType() instanceof MIRDerivedType)
					model.addType(type = new MIRDerivedType((MIRDerivedType) feature.getType()));
				if (type != null)
					column.addType(type);
				target.get(0).addFeature(column);
			}
	}

	/** Adds the partition keys as columns of each partitioned folder's model. */
	public void mergePartitionedModels() throws MIRException
	{
		for (Map.Entry<String, MIRStoreContent> dataset : datasets.entrySet())
		{
			Set<String> keys = partitionKeys.get(dataset.getKey());
			MIRStoreContent content = dataset.getValue();
			if (keys.isEmpty() || !manager.getFile(content).isFile())
				continue;
			MIRModel model = content.getModel() != null ? content.getModel() : manager.loadModel(content);
			for (MIRClassifier classifier : classifiers(model))
				for (String key : keys)
					if (classifier.getFeature(key) == null)
					{
						MIRAttribute column = new MIRAttribute();
						column.setName(key);
						column.setNativeType("partition");
						column.setPosition((short) (classifier.getFeatureByPosition().size() + 1));
						classifier.addFeature(column);
					}
			manager.saveModel(content);
			content.removeModel();
		}
		datasets.clear();
		partitionKeys.clear();
	}

	/** Puts the root folder, which holds every folder built, into the directory. */
	public void buildFakeRootFolder()
	{
		if (root.getFolder() == null && directory.getFolderContent(root.getName()) == null)
			directory.addFolderContent(root);
	}

	public MIRDirectoryStructureModel getDirectory()
	{
		return directory;
	}
}
