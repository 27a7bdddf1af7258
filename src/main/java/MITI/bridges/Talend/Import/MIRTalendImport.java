/*
 * Imports a Talend Studio project folder: test only opens the project, browse lists its job and
 * connection items, and run imports the chosen items. run first stores the options, the mix
 * manager and a fresh type converter in static fields and sets the context override that
 * ContextProcessor uses, so all of these are in place before ETLProcessor2 runs. The chosen items
 * split into jobs and connections. When any job is chosen, ETLProcessor2 imports the jobs, the
 * design tree processor runs over the result, and the connections are not imported. Otherwise each
 * connection becomes a store model, read straight from its XML and saved as a partial model.
 */
package MITI.bridges.Talend.Import;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import MITI.MIRException;
import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

/**
 * The Talend DI import: reads a Talend Studio project folder. The jobs among the project items
 * become one DI design each (with the jobs they call and their parameters); with no job named, the
 * repository connections named (all of them when no item is named) become store models.
 */
public class MIRTalendImport extends JavaBridge implements MultiModelImport, Browse, ModelTest {
	/** The data store of the type mappings. */
	public static final String DATA_STORE = "TALEND";

	/** The options, the mix manager and the type converter of the running import. */
	public static TalendImportOptions _options;
	public static MIRMixManager _mixManager;
	public static MIRDataTypeConverter mirTypeConverter;

	/**
	 * Opening the project is all that test checks; the version is logged only when the project
	 * records one.
	 */
	private static ProjectStructure openProject(TalendImportOptions options) throws MIRException {
		ProjectStructure structure = new ProjectStructure(options.getProjectDirectory());
		String version = structure.getVersion();
		if (version != null) {
			MBI_TALEND.STATUS_TALEND_VERSION.log(version);
		}
		return structure;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		openProject(new TalendImportOptions(options));
		return true;
	}

	/** The project's items in their repository folders, each native id the item's path. */
	@Override
	public MIRDirectoryStructureModel browse(String browseId, BridgeOptions options) throws MIRException {
		ProjectStructure structure = openProject(new TalendImportOptions(options));
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(structure.getDirectory().getName());
		for (ProjectStructure.ProjectItem item : structure.getItems()) {
			// Deleted items and items in folders that are neither job nor connection folders are
			// left out of the browse tree.
			if (item.isDeleted() || !(item.getFolder().getFolderType().isJob() || item.getFolder().getFolderType().isConnection())) {
				continue;
			}
			// Job folders give DI design contents and connection folders give store contents, the
			// same kinds run makes of them.
			MIRFolderContent content = item.getFolder().getFolderType().isJob() ? new MIRDiDesignContent() : new MIRStoreContent();
			content.setName(item.getName());
			content.setNativeId(item.getPath());
			DirectoryProcessor.getFolder(directory, item.getFolder().getPath()).addFolderContentUniqueName(content);
		}
		return directory;
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
		TalendImportOptions options = new TalendImportOptions(bridgeOptions);
		_options = options;
		_mixManager = mixManager;
		// A fresh converter on each run, set before any import so that importConnection, which
		// reads this static field, finds it.
		mirTypeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(DATA_STORE, 0, 0, 0));
		ProjectStructure structure = openProject(options);
		File contextFiles = options.getContextFileDirectory();
		// With no context file folder given, the project's "data" subfolder is used when it
		// exists; with neither, the override is made without files.
		if (contextFiles == null && new File(options.getProjectDirectory(), "data").isDirectory()) {
			contextFiles = new File(options.getProjectDirectory(), "data");
		}
		ContextProcessor.setContextOverride(contextFiles == null ? new ContextParameterOverride()
				: new ContextParameterOverride(contextFiles, options.getContextFileDelimiter()));

		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(structure.getDirectory().getName());
		Set<ProjectStructure.ProjectItem> items = new LinkedHashSet<>();
		// Each named path may match several items, and a path with no match is warned about as a
		// folder when it ends in "/", otherwise as metadata; the LinkedHashSet drops items named
		// twice and keeps the order in which they were first named.
		for (String path : options.getProjectItems()) {
			List<ProjectStructure.ProjectItem> found = structure.getItems(path);
			if (found.isEmpty()) {
				(path.endsWith("/") ? MBI_TALEND.WARN_FOLDER_NOT_FOUND : MBI_TALEND.WARN_METADATA_NOT_FOUND).log(path);
			}
			items.addAll(found);
		}
		// With no item named, every project item is taken; since the job branch below needs named
		// items, jobs are then skipped and only connections are imported.
		if (options.getProjectItems().isEmpty()) {
			items.addAll(structure.getItems());
		}
		List<ProjectStructure.ProjectItem> jobs = new ArrayList<>();
		List<ProjectStructure.ProjectItem> connections = new ArrayList<>();
		for (ProjectStructure.ProjectItem item : items) {
			if (item.isDeleted()) {
				MBI_TALEND.INFO_SKIPPED_AS_DELETED.log(item.getName());
			} else if (item.getFolder().getFolderType().isJob() && !options.getProjectItems().isEmpty()) {
				jobs.add(item);
			} else if (item.getFolder().getFolderType().isConnection()) {
				connections.add(item);
			}
		}
		// Jobs and connections exclude each other: a single job sends the whole run down this
		// branch, and the collected connections are not imported.
		if (!jobs.isEmpty()) {
			ETLProcessor2 processor = new ETLProcessor2(structure, directory, options);
			for (ProjectStructure.ProjectItem job : jobs) {
				processor.importJob(job);
			}
			// Counts the jobs and joblets importJob actually created, including called jobs it
			// pulled in, so the total can exceed the number of named items.
			int designs = processor.getJobCount() + processor.getJobletCount();
			int parameterModels = 0;
			// Parameter models are counted by name: for example, design contents "Load" and
			// "Load.parameters" add 1.
			for (MIRDiDesignContent content : new ObjectCollector(new short[] { 278 }).<MIRDiDesignContent>collect(directory)) {
				parameterModels += content.getName().endsWith(".parameters") ? 1 : 0;
			}
			// Runs after every job is imported, so it gets the full directory.
			new DesignTreeProcessor(MIRLogger.getLogger(), mixManager, new ArrayList<>(), 0, directory,
					options.getMiscellaneous()).execute();
			MBI_TALEND.INFO_TOTAL_IMPORTED.log(designs, processor.getJobCount(), processor.getJobletCount(), 0, parameterModels);
		} else {
			for (ProjectStructure.ProjectItem connection : connections) {
				importConnection(connection, directory, mixManager);
			}
		}
		return directory;
	}

	/** The store model of a repository connection: its schemas, tables and columns. */
	private void importConnection(ProjectStructure.ProjectItem item, MIRDirectoryStructureModel directory, MIRMixManager mixManager)
			throws MIRException {
		// An item without a root element is skipped and nothing is added for it.
		Element root = item.getRootElement();
		if (root == null) {
			return;
		}
		MIRStoreContent content = new MIRStoreContent();
		content.setName(item.getName());
		content.setNativeId(item.getPath());
		content.setNativeType(item.getFolder().getFolderType().toString());
		DirectoryProcessor.getFolder(directory, item.getFolder().getPath()).addFolderContentUniqueName(content);
		MIRStoreModel model = new MIRStoreModel();
		model.setName(item.getName());
		// A connection without a DatabaseType attribute gets the system type "FILE".
		model.setSystemType(root.hasAttribute("DatabaseType") ? root.getAttribute("DatabaseType") : "FILE");
		model.addMetadataOrigin(generateMetadataOrigin());
		content.addModel(model);
		// getElementsByTagName("*") returns every descendant element in document order, so tables
		// nested at any depth are found; the xsi:type suffix picks out the table elements.
		NodeList elements = root.getElementsByTagName("*");
		for (int i = 0; i < elements.getLength(); i++) {
			Element table = (Element) elements.item(i);
			String type = table.getAttribute("xsi:type");
			if (!type.endsWith("TdTable") && !type.endsWith("MetadataTable")) {
				continue;
			}
			MIRDatabaseSchema schema = schema(model, table);
			MIRClass mirTable = new MIRClass();
			mirTable.setName(label(table));
			schema.addNamespaceElement(mirTable);
			// Only direct children of the table can be columns: elements typed ...TdColumn or
			// named "columns"; any other child is skipped.
			for (org.w3c.dom.Node n = table.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && (((Element) n).getAttribute("xsi:type").endsWith("TdColumn") || n.getNodeName().equals("columns"))) {
					Element column = (Element) n;
					MIRAttribute attribute = new MIRAttribute();
					attribute.setName(label(column));
					// Only the literal "false" makes a column required; a missing nullable
					// attribute reads as "" and so leaves the column optional.
					attribute.setOptional(!"false".equals(column.getAttribute("nullable")));
					attribute.addType(TypeImporter.importType(mirTypeConverter, model, column.getAttribute("talendType"),
							number(column, "length"), number(column, "precision"), column.getAttribute("pattern")));
					mirTable.addFeatureUniqueName(attribute);
				}
			}
		}
		// Saved once, after every table and column of the model is built.
		mixManager.savePartialModel(content);
	}

	/** The schema (or catalog) holding the table, "" for none, made as needed. */
	private static MIRDatabaseSchema schema(MIRStoreModel model, Element table) {
		String name = "";
		// Walks up to the nearest Schema or Catalog ancestor; the walk ends at the document node,
		// which is not an Element, so a table with no such ancestor keeps the name "".
		for (org.w3c.dom.Node n = table.getParentNode(); n instanceof Element; n = n.getParentNode()) {
			String type = ((Element) n).getAttribute("xsi:type");
			if (type.endsWith("Schema") || type.endsWith("Catalog")) {
				name = label((Element) n);
				break;
			}
		}
		// Schemas are looked up by name, so tables under two schema elements with the same label
		// end up in one package.
		MIRDatabaseSchema schema = (MIRDatabaseSchema) model.getDataPackage(name);
		if (schema == null) {
			schema = new MIRDatabaseSchema();
			schema.setName(name);
			model.addDataPackage(schema);
		}
		return schema;
	}

	private static String label(Element element) {
		// label wins over name; with neither attribute, the DOM returns "" and the element gets an
		// empty name.
		return element.hasAttribute("label") ? element.getAttribute("label") : element.getAttribute("name");
	}

	private static long number(Element element, String attribute) {
		try {
			// For example, length="255" gives 255, while an absent attribute ("") or "n/a" throws
			// NumberFormatException and gives -1.
			return Long.parseLong(element.getAttribute(attribute));
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
