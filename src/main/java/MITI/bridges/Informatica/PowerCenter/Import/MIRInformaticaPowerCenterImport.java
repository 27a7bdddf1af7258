/*
 * Reads PowerCenter XML exports into a directory structure, then hands it to the
 * DesignTreeProcessor, which links the designs to their stores and saves them. run resolves the
 * options and the list of files, and processFile parses each file and walks its REPOSITORY and
 * FOLDER elements. processFolder imports the source and target definitions and indexes the
 * sessions by mapping. importMapping builds a DI model through addInstances and then adds the
 * lineage of port expressions. The fields hold the directory, the parameter file cache, the
 * converters by database type and the counters reported at the end, so processFiles may be called
 * several times before one finalizing call.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDatabaseTable;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import org.w3c.dom.Element;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The PowerCenter XML import: an export file (POWERMART/REPOSITORY/FOLDER) becomes a directory
 * structure with a folder per repository folder, holding a DI design per mapping and the folder's
 * source and target definitions as the stores "Sources" and "Targets". A mapping's model
 * holds the store connections of its sources and targets (the session's connection, else the
 * source's database name), a transformation per transformation instance and a writer per target,
 * and the column lineage that the connectors draw and the port expressions name. A mapplet's
 * instances join the mapping as "mapplet instance.instance"; a shortcut stands for the object of
 * the folder it refers to. A workflow is a runtime of the designs its sessions run. "$$"
 * parameters of expressions and conditions and "$" connection names take their values from the
 * parameter files folder, in the context of the first session that runs the mapping, else from
 * the mapping variable's default. With -i, the characters that XML does not allow are left out of
 * the file before it is read.
 */
public class MIRInformaticaPowerCenterImport extends JavaBridge implements MultiModelImport
{
	/**
	 * A "$$" parameter reference; resolve replaces each match that has a value.
	 */
	private static final Pattern PARAMETER = Pattern.compile("\\$\\$\\w+");
	/**
	 * A bare identifier: it cannot follow a word character, "$", ":" or ".", so parameters and
	 * qualified name parts are not taken as port names, and it cannot start with a digit.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("(?<![\\w$:.])[A-Za-z_]\\w*");

	private final MIRLogger log = MIRLogger.getLogger();
	private MIRMixManager mixManager;
	private MIRDirectoryStructureModel directory;
	private ParameterFiles parameterFiles;
	private String miscellaneous = "";
	/**
	 * Counters summed over every processed file and folder; they are never reset, because
	 * processFiles may run several times before finilazeProcess reports them.
	 */
	private int workflows, sessions, mappings, mapplets, transformations, sources, targets;
	/**
	 * One converter per upper-cased database type, kept across files and folders so that each
	 * converter is built once.
	 */
	private final Map<String, MIRDataTypeConverter> converters = new HashMap<>();

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		this.mixManager = mixManager;
		// Read first, because the -e, -p and -i switches all come from this value.
		miscellaneous = options.getValue(MBI_IPC.BP_MISCELLANEOUS);
		String variablesDir = options.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR);
		// An empty value means there are no parameter files; a value naming no existing directory
		// is an error before any file is read.
		if (!variablesDir.isEmpty() && !new File(variablesDir).isDirectory())
			throw new MIRException(MBI_IPC.ERR_VARS_DIR_NOT_FOUND.getMessage(variablesDir));
		// With -e, parameter files with any extension are also searched, after the .prm and .txt
		// ones.
		parameterFiles = new ParameterFiles(variablesDir.isEmpty() ? null : new File(variablesDir), Exec.getArguments(miscellaneous).containsKey("-e"));
		directory = new MIRDirectoryStructureModel();
		directory.setName("Informatica PowerCenter");
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());
		// -p names a folder of export files (the repository import's folder by folder export)
		String[] paths = Exec.getArguments(miscellaneous).getOrDefault("-p", "").split("\n");
		// Only the last line of the -p value counts; when it is empty or not a directory, the
		// bridge's file option is used instead.
		File file = new File(paths[paths.length - 1]);
		if (paths[paths.length - 1].isEmpty() || !file.isDirectory())
			file = new File(options.getValue(MBI_IPC.BP_FILE, true));
		// A directory gives all of its files whose name ends in ".xml" in any case; a plain file
		// is imported alone.
		File[] files = file.isDirectory() ? file.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".xml")) : new File[] { file };
		// Sorting by path makes the import order, and so which of two duplicate mappings or
		// definitions is kept, independent of the file system's listing order.
		Arrays.sort(files);
		processFiles(files, true);
		return directory;
	}

	/** Adds the designs of the files; with finalize, the designs are then processed and saved. */
	public synchronized void processFiles(File[] files, boolean finalize) throws MIRException
	{
		for (File file : files)
			processFile(file);
		// Without finalize, the designs stay in the directory unsaved, so that later calls can add
		// more files before one finalizing call.
		if (finalize)
			finilazeProcess();
	}

	/** Links the designs to their connections, saves them and the directory structure. */
	public synchronized void finilazeProcess() throws MIRException
	{
		// Works on every design in the directory, including those added by earlier processFiles
		// calls, and saves the designs and the store models before the directory itself is saved.
		new DesignTreeProcessor(log, mixManager, new ArrayList<>(), 0, directory, miscellaneous).execute();
		mixManager.saveDirectoryStructure(directory);
		// The first count is the total of all objects; the literal 0 fills a count that this
		// import does not gather.
		MBI_IPC.MSG_HARVESTED.log(log, workflows + sessions + mappings + mapplets + transformations + sources + targets, workflows, 0, sessions, mappings,
			mapplets, transformations, sources, targets);
	}

	private void processFile(File file) throws MIRException
	{
		MBI_IPC.MSG_PARSING_FILE.log(log, file.getPath());
		Element root;
		byte[] bytes;
		try
		{
			// The whole file is read into memory because it may be parsed from a filtered copy
			// instead.
			bytes = Files.readAllBytes(file.toPath());
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getMessage(file.getPath()) + " " + e.getMessage(), e);
		}
		// the file without the control characters (but tab and line ends) that XML does not allow
		byte[] legal = new byte[bytes.length];
		// Counts the bytes kept. The filtered copy is computed even without -i, so that a parse
		// failure can still tell whether illegal characters were present.
		int length = 0;
		// Java bytes are signed, so bytes 128 to 255, as in multi-byte characters, are negative
		// and kept; only bytes 0 to 31 other than tab, LF and CR are dropped.
		for (byte b : bytes)
			if (b < 0 || b >= ' ' || b == '\t' || b == '\n' || b == '\r')
				legal[length++] = b;
		boolean removeIllegal = Exec.getArguments(miscellaneous).containsKey("-i");
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Stops the parser from loading an external DTD that the export names, so the file
			// parses without it.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// A plain DefaultHandler ignores warnings and recoverable errors, so they are not
			// printed; fatal errors still throw.
			builder.setErrorHandler(new DefaultHandler());
			// The file's URI is the system id, so relative references resolve against the file's
			// folder.
			root = builder.parse(removeIllegal ? new ByteArrayInputStream(legal, 0, length) : new ByteArrayInputStream(bytes), file.toURI().toString()).getDocumentElement();
		}
		catch (Exception e)
		{
			// Without -i, when the file holds illegal control characters, the error names them as
			// the cause instead of calling the file foreign.
			if (!removeIllegal && length < bytes.length)
				throw new MIRException(MBI_IPC.ERROR_INVALID_XML_CHAR.getMessage(file.getPath() + ": " + e.getMessage()), e);
			throw new MIRException(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getMessage(file.getPath()) + " " + e.getMessage(), e);
		}
		if (!root.getTagName().equals("POWERMART"))
			throw new MIRException(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getMessage(file.getPath()));
		for (Element repository : children(root, "REPOSITORY"))
		{
			// The directory takes the name of the last repository read, across all files.
			directory.setName(repository.getAttribute("NAME"));
			for (Element folder : children(repository, "FOLDER"))
				processFolder(folder, file);
		}
	}

	private void processFolder(Element folder, File file) throws MIRException
	{
		String folderName = folder.getAttribute("NAME");
		MBI_IPC.MSG_PROCESSING_FOLDER.log(log, folderName);
		// Folders are matched by name, so one repository folder that spans several export files
		// becomes a single folder.
		MIRFolder mirFolder = (MIRFolder) directory.getFolderContent(folderName);
		if (mirFolder == null)
		{
			mirFolder = new MIRFolder();
			mirFolder.setName(folderName);
			mirFolder.setNativeType("Folder");
			directory.addFolderContent(mirFolder);
		}
		sources += importDefinitions(mirFolder, folder, "SOURCE", "Sources");
		targets += importDefinitions(mirFolder, folder, "TARGET", "Targets");
		// Mapplets are only counted here; their instances are imported inside each mapping that
		// uses them.
		mapplets += children(folder, "MAPPLET").size();
		// the sessions that run each mapping: workflow, session element
		Map<String, List<Object[]>> runs = new HashMap<>();
		// Each session task is looked up first among the workflow's own SESSION elements, then
		// among the folder's; a task that names no known session is skipped.
		for (Element workflow : children(folder, "WORKFLOW"))
		{
			workflows++;
			for (Element task : children(workflow, "TASKINSTANCE"))
			{
				if (!task.getAttribute("TASKTYPE").equalsIgnoreCase("Session"))
					continue;
				Element session = find(children(workflow, "SESSION"), task.getAttribute("TASKNAME"));
				if (session == null)
					session = find(children(folder, "SESSION"), task.getAttribute("TASKNAME"));
				if (session == null)
					continue;
				sessions++;
				// Runs are keyed by the lower-cased mapping name and kept in workflow order, so
				// the first entry decides the parameter context of the mapping.
				runs.computeIfAbsent(key(session.getAttribute("MAPPINGNAME")), k -> new ArrayList<>()).add(new Object[] { workflow.getAttribute("NAME"), session });
			}
		}
		for (Element mapping : children(folder, "MAPPING"))
		{
			String name = mapping.getAttribute("NAME");
			// Any folder content of that name, such as a mapping from an earlier file or the
			// Sources or Targets store, makes the mapping be skipped with a warning; the first one
			// stays.
			if (mirFolder.getFolderContent(name) != null)
			{
				MBI_IPC.WRN_DUPLICATE_OBJECT.log(log, name, "MAPPING", file.getPath());
				continue;
			}
			mappings++;
			List<Object[]> mappingRuns = runs.getOrDefault(key(name), new ArrayList<>());
			// A mapping that no session runs gets a null workflow and session, so only the Global
			// and ungrouped lines of the parameters files and the mapping variable defaults apply.
			Object[] run = mappingRuns.isEmpty() ? new Object[] { null, null } : mappingRuns.get(0);
			MIRDiDesignContent content = importMapping(folder, mapping, (String) run[0], (Element) run[1]);
			mirFolder.addFolderContent(content);
			Set<String> runtimes = new HashSet<>();
			for (Object[] mappingRun : mappingRuns)
			{
				// One runtime per workflow name in any case, even when several of its sessions run
				// the mapping; the native id takes the first such session.
				if (!runtimes.add(key((String) mappingRun[0])))
					continue;
				MIRDiRuntimeContent runtime = new MIRDiRuntimeContent();
				runtime.setName((String) mappingRun[0]);
				runtime.setNativeType("Workflow");
				runtime.setNativeId(folderName + "/" + mappingRun[0] + "/" + ((Element) mappingRun[1]).getAttribute("NAME"));
				content.addDiRuntimeContent(runtime);
			}
		}
	}

	/**
	 * Adds the folder's source (or target) definitions to its store of that name: a schema, or a
	 * directory for flat files, per database name (else database type), holding the tables with
	 * their typed columns. @return the number of definitions
	 */
	private int importDefinitions(MIRFolder mirFolder, Element folder, String tag, String name) throws MIRException
	{
		List<Element> definitions = children(folder, tag);
		// With no definitions no store is made, so a folder without targets has no Targets store.
		if (definitions.isEmpty())
			return 0;
		MIRFolderContent content = mirFolder.getFolderContent(name);
		// Reuses the folder's store of that name when there is one, so definitions from several
		// files go into the same single model.
		if (!(content instanceof MIRStoreContent))
		{
			content = new MIRStoreContent();
			content.setName(name);
			content.setNativeType(name);
			mirFolder.addFolderContent(content);
			MIRStoreModel model = new MIRStoreModel();
			model.setName(name);
			model.addMetadataOrigin(generateMetadataOrigin());
			((MIRStoreContent) content).addModel(model);
		}
		MIRStoreModel model = (MIRStoreModel) ((MIRStoreContent) content).getModel();
		for (Element definition : definitions)
		{
			String databaseType = definition.getAttribute("DATABASETYPE");
			boolean file = databaseType.equalsIgnoreCase("Flat File");
			// Tables are grouped by DBDNAME, else by database type; for example, flat files
			// without DBDNAME share one "Flat File" directory.
			String packageName = firstOf(definition.getAttribute("DBDNAME"), databaseType);
			MIRDataPackage dataPackage = model.getDataPackage(packageName);
			if (dataPackage == null)
			{
				dataPackage = file ? new MIRFileDirectory() : new MIRDatabaseSchema();
				dataPackage.setName(packageName);
				model.addDataPackage(dataPackage);
			}
			// A definition whose name is already in the package is skipped, so the first one wins
			// across files.
			if (dataPackage.getNamespaceElement(definition.getAttribute("NAME")) != null)
				continue;
			MIRClassifier table = file ? new MIRFlatTextFile() : new MIRDatabaseTable();
			table.setName(definition.getAttribute("NAME"));
			table.setDescription(definition.getAttribute("DESCRIPTION"));
			dataPackage.addNamespaceElement(table);
			// Converters are keyed by the upper-cased database type and built with version 0.0.0.
			String store = databaseType.toUpperCase(Locale.ROOT);
			MIRDataTypeConverter converter = converters.get(store);
			if (converter == null)
				converters.put(store, converter = new MIRDataTypeConverter(new MIRDataStoreVersion(store, 0, 0, 0)));
			for (Element field : children(definition, tag + "FIELD"))
			{
				MIRAttribute column = new MIRAttribute();
				column.setName(field.getAttribute("NAME"));
				column.setDescription(field.getAttribute("DESCRIPTION"));
				// Positions are 1-based and follow the order of the fields.
				column.setPosition((short) (table.getFeatureCount() + 1));
				// Precision and scale that are not plain digit strings count as 0.
				MIRDerivedType type = converter.getImportType(field.getAttribute("DATATYPE"), number(field.getAttribute("PRECISION")),
					number(field.getAttribute("SCALE")), field.getAttribute("DATATYPE"));
				model.addType(type);
				// Each derived type is based on the model's base type for the logical name of its
				// data type.
				type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
				column.addType(type);
				table.addFeature(column);
			}
		}
		MIRTypeLib.factorizeTypes(model);
		// The count includes definitions that were skipped as duplicates.
		return definitions.size();
	}

	private static int number(String text)
	{
		// Anything but a non-empty digit string, such as "" or "-1", gives 0; a digit string
		// beyond the int range throws NumberFormatException.
		return text.matches("\\d+") ? Integer.parseInt(text) : 0;
	}

	/**
	 * The instances of a mapping: their data set and, but for sources, the map that writes it; a
	 * mapplet's instance has the instances of its input and output transformations as its ports.
	 */
	private static class Instance
	{
		/**
		 * The features of the data set are the instance's ports: the connection data set for a
		 * source or target, the output data set for a transformation.
		 */
		MIRClassifier dataSet;
		/**
		 * Null for sources and mapplet instances, so a connector can never end at them.
		 */
		MIRClassifierMap map;
		/**
		 * The SOURCE, TARGET or TRANSFORMATION element that defines the instance; null when it is
		 * not found, and for a mapplet.
		 */
		Element definition;
		/**
		 * Set only for transformation instances; port compares it to find a mapplet's input and
		 * output transformations.
		 */
		String type;
		/**
		 * Non-null only for a mapplet instance.
		 */
		List<Instance> ports;
	}

	private MIRDiDesignContent importMapping(Element folder, Element mapping, String workflow, Element session) throws MIRException
	{
		String folderName = folder.getAttribute("NAME");
		String name = mapping.getAttribute("NAME");
		MBI_IPC.MSG_PROCESSING_OBJECT.log(log, "MAPPING", name);
		// The values in the context of the first session that runs the mapping, matched by name in
		// any case.
		Map<String, String> values = parameterFiles.getValues(folderName, workflow, session == null ? null : session.getAttribute("NAME"));
		for (Element variable : children(mapping, "MAPPINGVARIABLE"))
			values.putIfAbsent(variable.getAttribute("NAME"), variable.getAttribute("DEFAULTVALUE"));
		// The session's connection for each instance name in any case; a later reference for the
		// same instance replaces an earlier one.
		Map<String, String> connections = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		for (Element extension : session == null ? new ArrayList<Element>() : children(session, "SESSIONEXTENSION"))
			for (Element reference : children(extension, "CONNECTIONREFERENCE"))
				if (!reference.getAttribute("CONNECTIONNAME").isEmpty())
				{
					String connection = reference.getAttribute("CONNECTIONNAME");
					// A "$" connection name is replaced by its parameter value when it has one,
					// else kept as written.
					connections.put(extension.getAttribute("SINSTANCENAME"), connection.startsWith("$") ? values.getOrDefault(connection, connection) : connection);
				}

		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(name);
		content.setNativeType("Mapping");
		content.setNativeId(folderName + "/" + name);
		content.setExecutable(true);
		MIRDiModel model = new MIRDiModel();
		model.setName(name);
		model.setDescription(mapping.getAttribute("DESCRIPTION"));
		model.addMetadataOrigin(generateMetadataOrigin());
		content.addModel(model);

		// The instances of the mapping and of all its mapplets under their prefixed names, in any
		// case; the expression pass below reads them.
		Map<String, Instance> instances = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		addInstances(folder, mapping, "", model, instances, connections, values);

		// a port computed by an expression comes from the ports of its transformation that it names
		for (Instance instance : instances.values())
		{
			// Sources, mapplet instances and instances without a definition have no expressions to
			// read.
			if (instance.definition == null || instance.map == null)
				continue;
			for (Element field : children(instance.definition, "TRANSFORMFIELD"))
			{
				String expression = field.getAttribute("EXPRESSION");
				String port = field.getAttribute("NAME");
				// Skips empty expressions, input-only ports and an expression that is only the
				// port's own name, which adds no lineage.
				if (expression.isEmpty() || expression.trim().equalsIgnoreCase(port) || field.getAttribute("PORTTYPE").equals("INPUT"))
					continue;
				// Parameters are replaced before the identifiers are searched, so a parameter's
				// value can itself name ports.
				expression = resolve(expression, values);
				MIRFeatureMap featureMap = getFeatureMap(instance, getFeature(instance, port));
				featureMap.setOperation(expression);
				// Quoted literals are blanked first so that words inside them are not taken for
				// ports; for example, IIF(A > 0, 'B', C) on port D gives the sources A and C.
				Matcher matcher = IDENTIFIER.matcher(expression.replaceAll("'[^']*'", "''"));
				while (matcher.find())
				{
					// Only names that are ports of the same instance count, so functions and
					// unknown names match nothing; the port is never its own source, and each
					// source is added once.
					MIRFeature source = instance.dataSet.getFeature(matcher.group());
					if (source != null && !source.getName().equalsIgnoreCase(port) && !featureMap.containsSourceFeature(source))
						featureMap.addSourceFeature(source);
				}
			}
		}
		return content;
	}

	/**
	 * Adds the instances of a mapping or mapplet and the lineage of its connectors. The instances of
	 * a mapplet, read in the mapplet's folder, are named after the mapplet's instance (the prefix);
	 * a connector to or from a mapplet's instance joins the port of its input or output transformation.
	 */
	private void addInstances(Element folder, Element container, String prefix, MIRDiModel model, Map<String, Instance> instances,
		Map<String, String> connections, Map<String, String> values) throws MIRException
	{
		// Kept whole so that the source qualifiers associated with a source can be searched.
		List<Element> all = children(container, "INSTANCE");
		for (Element element : all)
		{
			Instance instance = new Instance();
			// Instances of a mapplet get the "mapplet instance." prefix, which keeps names unique
			// within the mapping.
			String instanceName = prefix + element.getAttribute("NAME");
			String definitionName = element.getAttribute("TRANSFORMATION_NAME");
			String type = element.getAttribute("TYPE");
			if (type.equals("SOURCE") || type.equals("TARGET"))
			{
				boolean source = type.equals("SOURCE");
				instance.definition = findDefinition(folder, type, definitionName);
				// Falls back to the instance element's own attributes when the definition is
				// missing.
				Element definition = instance.definition == null ? element : instance.definition;
				// the session's connection of the instance, or of the source qualifier that reads it
				String connection = connections.get(instanceName);
				// Takes the connection of the first instance that lists this source as associated,
				// so a source without its own session connection gets its qualifier's connection.
				for (Element other : all)
					for (Element associated : children(other, "ASSOCIATED_SOURCE_INSTANCE"))
						if (connection == null && associated.getAttribute("NAME").equalsIgnoreCase(element.getAttribute("NAME")))
							connection = connections.get(prefix + other.getAttribute("NAME"));
				// Without a session connection, the store connection is named after the instance's
				// DBDNAME, then the definition's, then the database type, then SOURCE or TARGET.
				if (connection == null)
					connection = firstOf(element.getAttribute("DBDNAME"), definition.getAttribute("DBDNAME"), definition.getAttribute("DATABASETYPE"), type);
				// The owner name is the schema, so a source and a target of the same table, owner
				// and connection share one data set.
				MIRConnectionPackage connectionPackage = getConnectionPackage(model, connection, definition.getAttribute("OWNERNAME"), source);
				String tableName = instance.definition == null ? definitionName : instance.definition.getAttribute("NAME");
				instance.dataSet = connectionPackage.getClassifier(tableName);
				if (instance.dataSet == null)
				{
					instance.dataSet = new MIRConnectionDataSet();
					instance.dataSet.setName(tableName);
					instance.dataSet.setNativeType(source ? "Source" : "Target");
					connectionPackage.addClassifier(instance.dataSet);
				}
				// All fields of the definition become ports up front, in definition order, before
				// connectors and expressions look for them.
				for (Element field : children(definition, source ? "SOURCEFIELD" : "TARGETFIELD"))
					getFeature(instance, field.getAttribute("NAME"));
				// A target also gets a writer named after the instance, whose map writes the
				// target's data set; a source gets no map.
				if (!source)
				{
					MIRWriterTransformation writer = new MIRWriterTransformation();
					writer.setName(instanceName);
					model.addTransformationUniqueName(writer);
					instance.map = newMap(writer, instanceName, instance.dataSet);
				}
			}
			else if (type.equals("MAPPLET"))
			{
				// The mapplet is searched in the folder and through shortcuts; its inner instances
				// are then read with the folder that holds the mapplet.
				Element mapplet = findDefinition(folder, type, definitionName);
				if (mapplet == null)
				{
					MBI_IPC.ERR_CORRUPTED_MAPPLET.log(log, definitionName);
					// A missing mapplet is logged and left out of the instances, so connectors to
					// it are reported as unprocessable.
					continue;
				}
				Map<String, Instance> inner = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
				addInstances((Element) mapplet.getParentNode(), mapplet, instanceName + ".", model, inner, connections, values);
				// Inner instances join the mapping's map under their prefixed names, while the
				// mapplet instance keeps only its input and output transformations as ports.
				instances.putAll(inner);
				instance.ports = new ArrayList<>();
				for (Instance port : inner.values())
					if ("Input Transformation".equals(port.type) || "Output Transformation".equals(port.type))
						instance.ports.add(port);
				if (instance.ports.isEmpty())
					MBI_IPC.ERR_CORRUPTED_MAPPLET.log(log, definitionName);
			}
			else
			{
				// A transformation defined inside the mapping or mapplet wins over one of the
				// folder or one reached through a shortcut.
				instance.definition = find(children(container, "TRANSFORMATION"), definitionName);
				if (instance.definition == null)
					instance.definition = findDefinition(folder, "TRANSFORMATION", definitionName);
				// The instance's TRANSFORMATION_TYPE, else the definition's TYPE, else "", which
				// newTransformation handles as unsupported.
				String transformationType = firstOf(element.getAttribute("TRANSFORMATION_TYPE"), instance.definition == null ? "" : instance.definition.getAttribute("TYPE"));
				instance.type = transformationType;
				MIRTransformation transformation = newTransformation(transformationType);
				transformation.setName(instanceName);
				transformation.setNativeType(transformationType);
				model.addTransformationUniqueName(transformation);
				transformations++;
				MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
				dataSet.setName(instanceName);
				transformation.addOutputTransformationDataSet(dataSet);
				instance.dataSet = dataSet;
				// This map writes the transformation's output data set; connectors add its sources
				// later.
				instance.map = newMap(transformation, instanceName, dataSet);
				if (instance.definition != null)
				{
					for (Element field : children(instance.definition, "TRANSFORMFIELD"))
						getFeature(instance, field.getAttribute("NAME"));
					// Each non-empty filter, source filter, SQL query or join condition overwrites
					// the operation, so the last one listed wins, with parameters resolved.
					for (Element attribute : children(instance.definition, "TABLEATTRIBUTE"))
						if (Arrays.asList("Filter Condition", "Source Filter", "Sql Query", "Join Condition").contains(attribute.getAttribute("NAME"))
							&& !attribute.getAttribute("VALUE").isEmpty())
							instance.map.setOperation(resolve(attribute.getAttribute("VALUE"), values));
				}
			}
			instances.put(instanceName, instance);
		}

		// Connectors are read only after all instances of this container exist, and both ends get
		// the same prefix.
		for (Element connector : children(container, "CONNECTOR"))
		{
			// For a mapplet instance, the source end is the output transformation that has the
			// port and the target end is the input transformation.
			Instance from = port(instances.get(prefix + connector.getAttribute("FROMINSTANCE")), connector.getAttribute("FROMFIELD"), "Output Transformation");
			Instance to = port(instances.get(prefix + connector.getAttribute("TOINSTANCE")), connector.getAttribute("TOFIELD"), "Input Transformation");
			// The connector is skipped with a message when an end is missing or the target has no
			// map, for example a connector into a source or a mapplet port that does not exist.
			if (from == null || to == null || to.map == null)
			{
				MBI_IPC.ERR_CANNOT_PROCESS_CONNECTOR.log(log, from == null ? connector.getAttribute("FROMINSTANCE") : connector.getAttribute("TOINSTANCE"),
					from == null ? connector.getAttribute("FROMFIELD") : connector.getAttribute("TOFIELD"));
				continue;
			}
			// Adds the from port as a source of the to port's feature map, creating either port
			// when needed, and adds the from data set as a source of the map once.
			getFeatureMap(to, getFeature(to, connector.getAttribute("TOFIELD"))).addSourceFeature(getFeature(from, connector.getAttribute("FROMFIELD")));
			if (!to.map.containsSourceClassifier(from.dataSet))
				to.map.addSourceClassifier(from.dataSet);
		}
	}

	/** The instance, or for a mapplet's instance its input or output transformation (the type) that has the port; null when none has it. */
	private static Instance port(Instance instance, String port, String type)
	{
		// A null instance and any instance that is not a mapplet are returned as they are.
		if (instance == null || instance.ports == null)
			return instance;
		for (Instance transformation : instance.ports)
			if (transformation.type.equals(type) && transformation.dataSet.getFeature(port) != null)
				return transformation;
		return null;
	}

	/**
	 * The folder's object of that element name (SOURCE, TARGET, MAPPLET, TRANSFORMATION) and name;
	 * for a shortcut of that name, the object of the other folder of the export that it refers to.
	 * null when it is missing.
	 */
	private Element findDefinition(Element folder, String tag, String name)
	{
		Element definition = find(children(folder, tag), name);
		Element shortcut = find(children(folder, "SHORTCUT"), name);
		// A local definition wins; a shortcut is followed only when no local object has that name.
		if (definition != null || shortcut == null)
			return definition;
		String folderName = shortcut.getAttribute("FOLDERNAME");
		// The referenced folder must sit under the same repository element of the same file.
		Element referenced = find(children((Element) folder.getParentNode(), "FOLDER"), folderName);
		definition = referenced == null ? null : find(children(referenced, tag), shortcut.getAttribute("REFOBJECTNAME"));
		if (referenced == null)
			MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_FOLDER.log(log, folderName);
		else if (definition == null)
			MBI_IPC.ERR_CANNOT_FIND_SHORTCUT_OBJECT.log(log, folderName, tag, shortcut.getAttribute("REFOBJECTNAME"));
		return definition;
	}

	/**
	 * Each transformation and writer gets one classifier map named after the instance, with its
	 * data set as the destination.
	 */
	private static MIRClassifierMap newMap(MIRTransformation transformation, String name, MIRClassifier destination)
	{
		MIRClassifierMap map = new MIRClassifierMap();
		map.setName(name);
		map.addDestinationClassifier(destination);
		transformation.addClassifierMap(map);
		return map;
	}

	private MIRTransformation newTransformation(String type)
	{
		// Types map by exact name; the input and output transformations of mapplets become
		// generic, and any other type is warned about and made generic too.
		switch (type)
		{
		case "Source Qualifier": return new MIRReaderTransformation();
		case "Expression"      : return new MIRExpressionTransformation();
		case "Filter"          : return new MIRFilteringTransformation();
		case "Aggregator"      : return new MIRAggregationTransformation();
		case "Joiner"          : return new MIRJoinTransformation();
		case "Sorter"          : return new MIRSortingTransformation();
		case "Union Transformation": return new MIRUnionTransformation();
		case "Input Transformation":
		case "Output Transformation": return new MIRGenericTransformation();
		default:
			MBI_IPC.WRN_UNSUPPORTED_TRANSFORMATION_TYPE.log(log, type);
			return new MIRGenericTransformation();
		}
	}

	/** The store connection's package (schema) of that name, made as needed; the connection becomes a source or target of the model. */
	private static MIRConnectionPackage getConnectionPackage(MIRDiModel model, String connection, String schema, boolean source)
	{
		MIRStoreConnection storeConnection = model.getStoreConnection(connection);
		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(connection);
			storeConnection.setStoreType((byte) 0);
			model.addStoreConnection(storeConnection);
		}
		// A connection used by both sources and targets becomes both a source and a destination
		// store connection, each added once.
		if (source && !model.containsSourceStoreConnection(storeConnection))
			model.addSourceStoreConnection(storeConnection);
		if (!source && !model.containsDestinationStoreConnection(storeConnection))
			model.addDestinationStoreConnection(storeConnection);
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(schema);
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schema);
			storeConnection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	private static MIRFeature getFeature(Instance instance, String name)
	{
		MIRFeature feature = instance.dataSet.getFeature(name);
		if (feature == null)
		{
			// Connection data sets get connection attributes and others get transformation
			// attributes, at the next 1-based position.
			feature = instance.dataSet instanceof MIRConnectionDataSet ? new MIRConnectionDataAttribute() : new MIRTransformationDataAttribute();
			feature.setName(name);
			feature.setPosition((short) (instance.dataSet.getFeatureCount() + 1));
			instance.dataSet.addFeature(feature);
		}
		return feature;
	}

	private static MIRFeatureMap getFeatureMap(Instance instance, MIRFeature feature)
	{
		// The port's existing feature map is reused, so connectors and the expression pass add to
		// the same map.
		MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
		if (featureMap == null)
		{
			featureMap = new MIRFeatureMap();
			featureMap.setName(feature.getName());
			featureMap.addDestinationFeature(feature);
			instance.map.addFeatureMap(featureMap);
		}
		return featureMap;
	}

	/** The text with each "$$" parameter that has a value replaced by it. */
	private static String resolve(String text, Map<String, String> values)
	{
		Matcher matcher = PARAMETER.matcher(text);
		StringBuilder result = new StringBuilder();
		while (matcher.find())
			matcher.appendReplacement(result, Matcher.quoteReplacement(values.getOrDefault(matcher.group(), matcher.group())));
		return matcher.appendTail(result).toString();
	}

	private static String key(String name)
	{
		// Null becomes "", so a missing name still gives a usable map key.
		return name == null ? "" : name.toLowerCase(Locale.ROOT);
	}

	private static String firstOf(String... texts)
	{
		// Skips null and empty texts, and gives "" when all of them are.
		for (String text : texts)
			if (text != null && !text.isEmpty())
				return text;
		return "";
	}

	private static Element find(List<Element> elements, String name)
	{
		// Names match in any case, and the first match wins.
		for (Element element : elements)
			if (element.getAttribute("NAME").equalsIgnoreCase(name))
				return element;
		return null;
	}

	private static List<Element> children(Element parent, String tag)
	{
		return XmlUtil.getChildElements(parent, null, tag);
	}

	/**
	 * The parameter files of the folder: "<folder>/<workflow>.prm" (or .txt, or with -e any
	 * extension) before "parameters.prm" (or the same). In each file the groups of the session and
	 * of the workflow come before the session's name alone, then [Global], then the lines before
	 * any group.
	 */
	static class ParameterFiles
	{
		private final File directory;
		private final boolean anyExtension;
		/**
		 * Parsed files by path, including absent ones cached as empty, so each file is read at
		 * most once per import.
		 */
		private final Map<File, Map<String, Map<String, String>>> files = new HashMap<>();

		ParameterFiles(File directory, boolean anyExtension)
		{
			this.directory = directory;
			this.anyExtension = anyExtension;
		}

		/** The values of the session's context, by name (any case). */
		Map<String, String> getValues(String folder, String workflow, String session)
		{
			// Case-insensitive, so "$$x" in a file matches "$$X" in an expression.
			Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			if (directory == null)
				return values;
			List<String> groups = new ArrayList<>();
			// Groups run from most to least specific: for folder F, workflow W and session S,
			// [F.WF:W.ST:S] comes before [F.S], [F.WF:W], [F.W], [S], [Global] and the ungrouped
			// lines.
			if (workflow != null)
				groups.addAll(Arrays.asList(folder + ".WF:" + workflow + ".ST:" + session, folder + "." + session, folder + ".WF:" + workflow,
					folder + "." + workflow, session));
			groups.addAll(Arrays.asList("Global", ""));
			List<File> candidates = new ArrayList<>();
			if (workflow != null)
				candidates.addAll(candidates(new File(directory, folder), workflow));
			// The directory's parameters files come after the workflow's files in the folder's
			// subdirectory.
			candidates.addAll(candidates(directory, "parameters"));
			// Files form the outer loop and putIfAbsent keeps the first value, so even the Global
			// group of an earlier file beats the session group of a later one.
			for (File file : candidates)
			{
				Map<String, Map<String, String>> content = read(file);
				for (String group : groups)
					for (Map.Entry<String, String> value : content.getOrDefault(key(group), new HashMap<>()).entrySet())
						values.putIfAbsent(value.getKey(), value.getValue());
			}
			return values;
		}

		/** The files of that name in the folder: name.prm, name.txt, then with -e name with any other extension. */
		private List<File> candidates(File folder, String name)
		{
			List<File> candidates = new ArrayList<>(Arrays.asList(new File(folder, name + ".prm"), new File(folder, name + ".txt")));
			// With -e, the other files starting with "name." are added in sorted order, leaving
			// out the .prm and .txt ones already listed; a missing folder gives none.
			File[] others = anyExtension ? folder.listFiles((dir, file) -> file.startsWith(name + ".") && !candidates.contains(new File(dir, file))) : null;
			if (others != null)
			{
				Arrays.sort(others);
				candidates.addAll(Arrays.asList(others));
			}
			return candidates;
		}

		/** The name=value lines of a file by group ("" before the first group); empty when there is no such file. */
		private Map<String, Map<String, String>> read(File file)
		{
			Map<String, Map<String, String>> content = files.get(file);
			if (content != null)
				return content;
			content = new HashMap<>();
			files.put(file, content);
			if (!file.isFile())
				return content;
			MBI_IPC.MSG_FOUND_PARAMETER_FILE.log(file.getPath());
			String group = "";
			try
			{
				// Read as UTF-8 and split at CRLF, CR or LF.
				for (String line : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\\r\\n|\\r|\\n"))
				{
					// Lines starting with "#" and lines whose first "=" is not after the first
					// character are ignored; within a group, the first value of a name is kept.
					line = line.trim();
					// A "[name]" line starts a group, matched in any case; "[Global]" becomes
					// "global".
					if (line.startsWith("[") && line.endsWith("]"))
						group = key(line.substring(1, line.length() - 1).trim());
					else if (line.indexOf('=') > 0 && !line.startsWith("#"))
						content.computeIfAbsent(group, g -> new HashMap<>()).putIfAbsent(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
				}
			}
			catch (IOException e)
			{
				// A file that cannot be read is logged, and the groups read so far are kept.
				MBI_IPC.ERR_VARS_DIR_NOT_FOUND.log(file.getPath());
			}
			return content;
		}
	}
}
