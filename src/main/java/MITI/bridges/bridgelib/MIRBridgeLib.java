package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers of the bridges over the metamodel: lineage maps, file connections, temporary files and
 * the clean-up of a model before it is saved.
 */
public class MIRBridgeLib
{
	/** The upper bound of a multiplicity without limit. */
	public static final int CARD_N = -1;

	private MIRBridgeLib()
	{
	}

	// ---- lineage ----

	/**
	 * The classifier map whose destination is the classifier; with create, a missing one is made
	 * and owned by the classifier.
	 */
	public static MIRClassifierMap getDestinationOfClassifierMap(MIRClassifier classifier, boolean create)
	{
		MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
		if (map == null && create)
		{
			map = new MIRClassifierMap();
			map.setName(classifier.getName());
			map.addDestinationClassifier(classifier);
			classifier.addClassifierMap(map);
		}
		return map;
	}

	/**
	 * The feature map whose destination is the feature; with create, a missing one is made in the
	 * classifier map of the feature's classifier.
	 */
	public static MIRFeatureMap getDestinationOfFeatureMap(MIRFeature feature, boolean create)
	{
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (map == null && create)
		{
			map = new MIRFeatureMap();
			map.setName(feature.getName());
			map.addDestinationFeature(feature);
			if (feature.getClassifier() != null)
				getDestinationOfClassifierMap(feature.getClassifier(), true).addFeatureMap(map);
		}
		return map;
	}

	/** Adds the source feature, and its classifier as a source of the owning classifier map. */
	public static void addSourceFeature(MIRFeatureMap map, MIRFeature source)
	{
		map.addSourceFeature(source);
		if (map.getClassifierMap() != null)
			addSourceClassifier(map.getClassifierMap(), source.getClassifier());
	}

	public static void addSourceClassifier(MIRClassifierMap map, MIRClassifier source)
	{
		if (source != null && !map.containsSourceClassifier(source))
			map.addSourceClassifier(source);
	}

	/** Adds the control feature, and its classifier as a control of the owning classifier map. */
	public static void addControlFeature(MIRFeatureMap map, MIRFeature control)
	{
		map.addControlFeature(control);
		MIRClassifierMap classifierMap = map.getClassifierMap();
		MIRClassifier classifier = control.getClassifier();
		if (classifierMap != null && classifier != null && !classifierMap.containsControlClassifier(classifier))
			classifierMap.addControlClassifier(classifier);
	}

	// ---- file connections ----

	/**
	 * The connection namespace of the folder that holds a file: the path (a file path, a UNC path
	 * or a URL, with '/' or '\') gives a store connection named after its root (the drive, the
	 * server or the scheme and host; "/" or "." for a local path) holding one namespace named
	 * after the folder below that root. Both are made when missing. The file name is returned in
	 * fileName when it is given.
	 */
	public static MIRConnectionNamespace getConnectionNamespace(MIRModel model, String path, StringBuilder fileName)
	{
		String p = path == null ? "" : path.trim().replace('\\', '/');
		int start;
		int scheme = p.indexOf("://");
		if (scheme > 0)
			start = p.indexOf('/', scheme + 3);
		else if (p.startsWith("//"))
			start = p.indexOf('/', 2);
		else if (p.matches("[A-Za-z]:.*"))
			start = 2;
		else
			start = 0;
		if (start < 0)
			start = p.length();
		String root = start > 0 ? p.substring(0, start) : p.startsWith("/") ? "/" : ".";
		// A path that ends with '/' names a folder: its file name is empty.
		String rest = p.substring(start).replaceAll("^/+", "");
		if (rest.endsWith("/"))
			rest = rest.replaceAll("/+$", "") + "/";
		int slash = rest.lastIndexOf('/');
		String folder = slash < 0 ? "" : rest.substring(0, slash);
		if (fileName != null)
		{
			fileName.setLength(0);
			fileName.append(rest.substring(slash + 1));
		}

		MIRStoreConnection connection = model.getStoreConnection(root);
		if (connection == null)
		{
			connection = new MIRStoreConnection();
			connection.setName(root);
			model.addStoreConnection(connection);
		}
		String name = folder.isEmpty() ? root : folder;
		MIRConnectionNamespace namespace = connection.getConnectionNamespace(name);
		if (namespace == null)
		{
			namespace = new MIRConnectionNamespace();
			namespace.setName(name);
			connection.addConnectionNamespace(namespace);
		}
		return namespace;
	}

	/**
	 * The same for the file name in a folder on a host (either may be empty); when isFolder, the
	 * name is itself a folder and fileName is left empty.
	 */
	public static MIRConnectionNamespace getConnectionNamespace(MIRModel model, String name, String folder, String host, StringBuilder fileName, boolean isFolder)
	{
		StringBuilder path = new StringBuilder(host == null || host.isEmpty() ? "" : host.matches("[A-Za-z]:") ? host : "//" + host);
		for (String part : new String[] {folder, name})
			if (part != null && !part.isEmpty())
				path.append(path.length() == 0 ? "" : "/").append(part);
		if (isFolder)
			path.append("/");
		return getConnectionNamespace(model, path.toString(), fileName);
	}

	/** The store connection that holds the package, directly or through its parent packages. */
	public static MIRStoreConnection getStoreConnection(MIRConnectionDataPackage dataPackage)
	{
		for (MIRNamespace p = dataPackage; p != null; p = p.getNamespace())
			if (p instanceof MIRConnectionDataPackage && ((MIRConnectionDataPackage) p).getStoreConnection() != null)
				return ((MIRConnectionDataPackage) p).getStoreConnection();
		return null;
	}

	/** The physical name, or the name when there is none. */
	public static String getPhysicalName(MIRModelObject object)
	{
		String name = object.getPhysicalName();
		return name == null || name.isEmpty() ? object.getName() : name;
	}

	// ---- files ----

	public static File makeTempFile(String prefix, String suffix) throws MIRException
	{
		return makeTempFile(null, prefix, suffix);
	}

	/** A new empty file in the folder (the system's temporary folder when null), deleted on exit. */
	public static File makeTempFile(File folder, String prefix, String suffix) throws MIRException
	{
		try
		{
			if (folder != null)
				folder.mkdirs();
			File file = File.createTempFile(safeName(prefix), suffix, folder);
			file.deleteOnExit();
			return file;
		}
		catch (IOException e)
		{
			throw new MIRException(e.toString(), e);
		}
	}

	public static File makeTempDir(String prefix) throws MIRException
	{
		return makeTempDir(null, prefix);
	}

	/** A new empty folder in the folder (the system's temporary folder when null). */
	public static File makeTempDir(File folder, String prefix) throws MIRException
	{
		try
		{
			if (folder == null)
				return Files.createTempDirectory(safeName(prefix)).toFile();
			folder.mkdirs();
			return Files.createTempDirectory(folder.toPath(), safeName(prefix)).toFile();
		}
		catch (IOException e)
		{
			throw new MIRException(e.toString(), e);
		}
	}

	/** A name usable in a file name, of at least three characters. */
	private static String safeName(String name)
	{
		String s = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
		return s.length() < 3 ? s + "___".substring(s.length()) : s;
	}

	/** Copies the file, replacing the target and making its folder; false when it fails. */
	public static boolean copyFile(File source, File target)
	{
		return FileUtil.copy(source, target);
	}

	/** The file's modification time as a date text (ISO-8601). */
	public static String getLastModificationTime(File file)
	{
		return new MIRDate(file.lastModified()).toString();
	}

	/** Sets the model's modification time to the latest of the files'. */
	public static void setModelModificationTime(MIRStoreModel model, File[] files)
	{
		long latest = 0;
		for (File file : files)
			latest = Math.max(latest, file.lastModified());
		if (latest > 0)
			model.setModificationTime(new MIRDate(latest));
	}

	public static void writeXmlFile(String content, File file) throws IOException
	{
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	// ---- clean-up ----

	/** Deletes the data packages, nested ones included, that hold nothing. */
	public static void deleteEmptyDataPackages(MIRStoreModel model)
	{
		for (MIRDataPackage dataPackage : new ArrayList<MIRDataPackage>(model.getDataPackages()))
			deleteIfEmpty(dataPackage, MIRDataPackage.class);
	}

	/** Deletes the design packages, nested ones included, that hold no element and no diagram. */
	public static void deleteEmptyDesignPackages(MIRStoreModel model)
	{
		for (Object designPackage : new ArrayList<Object>(model.getDesignPackages()))
			deleteIfEmpty((MIRDesignPackage) designPackage, MIRDesignPackage.class);
	}

	private static boolean deleteIfEmpty(MIRNamespace namespace, Class<? extends MIRNamespace> kind)
	{
		for (MIRNamespaceElement element : new ArrayList<MIRNamespaceElement>(namespace.getNamespaceElements()))
			if (kind.isInstance(element))
				deleteIfEmpty((MIRNamespace) element, kind);
		boolean empty = namespace.getNamespaceElementCount() == 0;
		if (namespace instanceof MIRDataPackage)
			empty &= ((MIRDataPackage) namespace).getImportedNamespaceElementCount() == 0;
		if (namespace instanceof MIRDesignPackage)
			empty &= ((MIRDesignPackage) namespace).getDiagramCount() == 0
				&& ((MIRDesignPackage) namespace).getImportedNamespaceElementCount() == 0;
		if (empty)
			namespace.delete();
		return empty;
	}

	/** Deletes the folders that hold no content, directly or below. */
	public static void stripUnusedFolders(MIRDirectoryStructureModel model)
	{
		stripFolders(model.getFolderContents());
	}

	private static void stripFolders(Collection<MIRFolderContent> contents)
	{
		for (MIRFolderContent content : new ArrayList<MIRFolderContent>(contents))
			if (content instanceof MIRFolder)
			{
				MIRFolder folder = (MIRFolder) content;
				stripFolders(folder.getFolderContents());
				if (folder.getFolderContentCount() == 0)
					folder.delete();
			}
	}

	/** The presentation element of the object on the diagram, or null. */
	public static MIRPresentationElement getPresentationElement(MIRModelObject object, MIRClassDiagram diagram)
	{
		for (MIRPresentationElement element : diagram.getPresentationElements())
			if (element.getSubjectModelObject() == object)
				return element;
		return null;
	}

	// ---- text ----

	/** "1" for 1..1, "0..1", "1..*" for an upper bound of CARD_N. */
	public static String buildMultiplicity(int lower, int upper)
	{
		if (lower == upper)
			return String.valueOf(lower);
		return lower + ".." + (upper == CARD_N ? "*" : String.valueOf(upper));
	}

	/** Splits a type with a size, "decimal(10, 2)" into {"decimal", "10", "2"}; a plain type is one element. */
	public static String[] parseDataType(String type)
	{
		String text = type == null ? "" : type.trim();
		int open = text.indexOf('(');
		int close = text.lastIndexOf(')');
		if (open < 0 || close < open)
			return new String[] {text};
		List<String> parts = new ArrayList<String>();
		parts.add(text.substring(0, open).trim());
		for (String size : text.substring(open + 1, close).split(","))
			parts.add(size.trim());
		return parts.toArray(new String[0]);
	}

	/**
	 * Matches names against a comma-separated list of patterns with the wildcards '*' (any text)
	 * and '?' (one character); an empty list matches every name.
	 */
	public static class GlobMatcher
	{
		private final List<Pattern> patterns = new ArrayList<Pattern>();

		public GlobMatcher(String globs)
		{
			for (String glob : (globs == null ? "" : globs).split(","))
			{
				glob = glob.trim();
				if (glob.isEmpty())
					continue;
				StringBuilder regex = new StringBuilder();
				for (char c : glob.toCharArray())
					regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
				patterns.add(Pattern.compile(regex.toString()));
			}
		}

		public boolean match(String name)
		{
			if (patterns.isEmpty())
				return true;
			for (Pattern pattern : patterns)
				if (pattern.matcher(name).matches())
					return true;
			return false;
		}
	}
}
