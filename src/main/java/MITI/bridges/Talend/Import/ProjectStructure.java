package MITI.bridges.Talend.Import;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ContextTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.messages.MIRTalend.MBI_TALEND;

/**
 * A Talend Studio project folder: the items (jobs, joblets, contexts, repository connections) of
 * its repository folders, each a .properties file (id, label, version, state) beside its .item
 * file, in the latest version of each item.
 */
public class ProjectStructure {
	/** A repository folder of the project: its type and path. */
	public class Folder {
		private final TalendFolderType folderType;
		private final String path;

		Folder(TalendFolderType folderType, String path) {
			this.folderType = folderType;
			this.path = path;
		}

		public TalendFolderType getFolderType() {
			return folderType;
		}

		/** The path from the project, e.g. process/sales. */
		public String getPath() {
			return path;
		}

		public ProjectStructure getStructure() {
			return ProjectStructure.this;
		}
	}

	/** An item of the repository, its .item file read when first asked. */
	public class ProjectItem {
		private final Folder folder;
		private final File itemFile;
		private final String id;
		private final String name;
		private final String version;
		private final boolean deleted;
		private Element root;

		ProjectItem(Folder folder, File itemFile, Element property, Element state) {
			this.folder = folder;
			this.itemFile = itemFile;
			id = property.getAttribute("id");
			name = property.getAttribute("label");
			version = property.getAttribute("version");
			deleted = state != null && Boolean.parseBoolean(state.getAttribute("deleted"));
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getVersion() {
			return version;
		}

		public boolean isDeleted() {
			return deleted;
		}

		public Folder getFolder() {
			return folder;
		}

		/** The path of the item in the repository, e.g. process/sales/Load. */
		public String getPath() {
			return folder.getPath() + "/" + name;
		}

		/** The content of the .item file: the element under the XMI root, or the root. */
		public Element getRootElement() {
			if (root == null) {
				try {
					Element document = parse(itemFile);
					root = document;
					if (document.getTagName().equals("xmi:XMI")) {
						for (org.w3c.dom.Node n = document.getFirstChild(); n != null; n = n.getNextSibling()) {
							if (n instanceof Element) {
								root = (Element) n;
								break;
							}
						}
					}
				} catch (MIRException e) {
					MBI_TALEND.ERROR_READING_ITEM_FILE.log(name);
					return null;
				}
			}
			return root;
		}

		/** The job of a process item, with the joblets that its enabled components use expanded, or null. */
		public ProcessTypeWrapper getProcess() {
			Element element = getRootElement();
			if (element == null || !element.getTagName().endsWith("ProcessType")) {
				return null;
			}
			ProcessTypeWrapper process = new ProcessTypeWrapper(element);
			for (INodeType node : new ArrayList<>(process.getNodes())) {
				ProjectItem joblet = node.isEnabled() && node.isParameterExists("FAMILY") && node.getParameter("FAMILY").getValue().equals("Joblets")
						? getJobItem(node.getComponentName()) : null;
				ProcessTypeWrapper jobletProcess = joblet == null ? null : joblet.getProcess();
				if (jobletProcess != null) {
					process.expandJoblet(node, jobletProcess);
				}
			}
			return process;
		}

		/** The contexts of a context item. */
		public ContextTypeWrapper getContext() {
			Element element = getRootElement();
			return element == null ? null : new ContextTypeWrapper(element.getParentNode(), element.getTagName());
		}

		/** An attribute of the item's content, or null. */
		public String getAttribute(String attribute) {
			Element element = getRootElement();
			return element == null || !element.hasAttribute(attribute) ? null : element.getAttribute(attribute);
		}
	}

	private final File directory;
	private final Map<String, ProjectItem> items = new LinkedHashMap<>();

	/** Reads the folders of the project; a folder with none of them is no project. */
	public ProjectStructure(File directory) throws MIRException {
		this.directory = directory;
		if (!isProject(directory)) {
			throw new MIRException(MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER.getMessage());
		}
		for (TalendFolderType type : TalendFolderType.values()) {
			if (type.getPath() != null) {
				scan(new File(directory, type.getPath()), new Folder(type, type.getPath()));
			}
		}
	}

	public static boolean isProject(File directory) {
		for (String folder : new String[] { "process", "process_mr", "process_storm", "metadata", "joblets" }) {
			if (new File(directory, folder).isDirectory()) {
				return true;
			}
		}
		return false;
	}

	static Element parse(File file) throws MIRException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new MIRException(MBI_TALEND.ERROR_READING_PROPERTY_FILE.getMessage(file.getPath(), e.toString()), e);
		}
	}

	private static Element first(Element root, String tag) {
		NodeList list = root.getElementsByTagName(tag);
		return list.getLength() == 0 ? null : (Element) list.item(0);
	}

	private void scan(File folderFile, Folder folder) throws MIRException {
		File[] files = folderFile.listFiles();
		if (files == null) {
			return;
		}
		java.util.Arrays.sort(files);
		for (File file : files) {
			String fileName = file.getName();
			if (file.isDirectory()) {
				scan(file, new Folder(folder.getFolderType(), folder.getPath() + "/" + fileName));
			} else if (fileName.endsWith(".properties")) {
				Element root = parse(file);
				Element property = first(root, "TalendProperties:Property");
				if (property == null) {
					continue;
				}
				File itemFile = new File(folderFile, fileName.substring(0, fileName.length() - ".properties".length()) + ".item");
				ProjectItem item = new ProjectItem(folder, itemFile, property, first(root, "TalendProperties:ItemState"));
				ProjectItem other = items.get(item.getId());
				if (other == null || compareVersions(item.getVersion(), other.getVersion()) > 0) {
					items.put(item.getId(), item);
				}
			}
		}
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	public File getDirectory() {
		return directory;
	}

	/** The Talend version of talend.project, or null. */
	public String getVersion() {
		File project = new File(directory, "talend.project");
		try {
			Element root = parse(project);
			Element p = root.getTagName().endsWith("Project") ? root : first(root, "TalendProperties:Project");
			return p == null ? null : p.getAttribute("productVersion");
		} catch (MIRException e) {
			MBI_TALEND.WARN_CANNOT_GET_TALEND_VERSION.log();
			return null;
		}
	}

	public List<ProjectItem> getItems() {
		return new ArrayList<>(items.values());
	}

	public ProjectItem getProjectItemById(String id) {
		return items.get(id);
	}

	/** The job or joblet of that name. */
	public ProjectItem getJobItem(String name) {
		for (ProjectItem item : items.values()) {
			if (item.getFolder().getFolderType().isJob() && item.getName().equals(name)) {
				return item;
			}
		}
		return null;
	}

	/** The items an item path names, or those under a folder path (ending in /). */
	public List<ProjectItem> getItems(String path) {
		List<ProjectItem> ret = new ArrayList<>();
		for (ProjectItem item : items.values()) {
			if (path.endsWith("/") ? item.getPath().startsWith(path) : item.getPath().equals(path)) {
				ret.add(item);
			}
		}
		return ret;
	}
}
