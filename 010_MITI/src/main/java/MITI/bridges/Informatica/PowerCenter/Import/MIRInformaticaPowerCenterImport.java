package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRStoreConnection;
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

import java.io.File;
import java.io.IOException;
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
 * structure with a folder per repository folder and a DI design per mapping. A mapping's model
 * holds the store connections of its sources and targets (the session's connection, else the
 * source's database name), a transformation per transformation instance and a writer per target,
 * and the column lineage that the connectors draw and the port expressions name. A workflow is a
 * runtime of the designs its sessions run. "$$" parameters of expressions and conditions and "$"
 * connection names take their values from the parameter files folder, in the context of the first
 * session that runs the mapping, else from the mapping variable's default.
 */
public class MIRInformaticaPowerCenterImport extends JavaBridge implements MultiModelImport
{
	private static final Pattern PARAMETER = Pattern.compile("\\$\\$\\w+");
	private static final Pattern IDENTIFIER = Pattern.compile("(?<![\\w$:.])[A-Za-z_]\\w*");

	private final MIRLogger log = MIRLogger.getLogger();
	private MIRMixManager mixManager;
	private MIRDirectoryStructureModel directory;
	private ParameterFiles parameterFiles;
	private String miscellaneous = "";
	private int workflows, sessions, mappings, transformations, sources, targets;

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		this.mixManager = mixManager;
		miscellaneous = options.getValue(MBI_IPC.BP_MISCELLANEOUS);
		String variablesDir = options.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR);
		if (!variablesDir.isEmpty() && !new File(variablesDir).isDirectory())
			throw new MIRException(MBI_IPC.ERR_VARS_DIR_NOT_FOUND.getMessage(variablesDir));
		parameterFiles = new ParameterFiles(variablesDir.isEmpty() ? null : new File(variablesDir));
		directory = new MIRDirectoryStructureModel();
		directory.setName("Informatica PowerCenter");
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());
		// -p names a folder of export files (the repository import's folder by folder export)
		String[] paths = Exec.getArguments(miscellaneous).getOrDefault("-p", "").split("\n");
		File file = new File(paths[paths.length - 1]);
		if (paths[paths.length - 1].isEmpty() || !file.isDirectory())
			file = new File(options.getValue(MBI_IPC.BP_FILE, true));
		File[] files = file.isDirectory() ? file.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".xml")) : new File[] { file };
		Arrays.sort(files);
		processFiles(files, true);
		return directory;
	}

	/** Adds the designs of the files; with finalize, the designs are then processed and saved. */
	public synchronized void processFiles(File[] files, boolean finalize) throws MIRException
	{
		for (File file : files)
			processFile(file);
		if (finalize)
			finilazeProcess();
	}

	/** Links the designs to their connections, saves them and the directory structure. */
	public synchronized void finilazeProcess() throws MIRException
	{
		new DesignTreeProcessor(log, mixManager, new ArrayList<>(), 0, directory, miscellaneous).execute();
		mixManager.saveDirectoryStructure(directory);
		MBI_IPC.MSG_HARVESTED.log(log, workflows + sessions + mappings + transformations + sources + targets, workflows, 0, sessions, mappings, 0,
			transformations, sources, targets);
	}

	private void processFile(File file) throws MIRException
	{
		MBI_IPC.MSG_PARSING_FILE.log(log, file.getPath());
		Element root;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(file).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new MIRException(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getMessage(file.getPath()) + " " + e.getMessage(), e);
		}
		if (!root.getTagName().equals("POWERMART"))
			throw new MIRException(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getMessage(file.getPath()));
		for (Element repository : children(root, "REPOSITORY"))
		{
			directory.setName(repository.getAttribute("NAME"));
			for (Element folder : children(repository, "FOLDER"))
				processFolder(folder, file);
		}
	}

	private void processFolder(Element folder, File file) throws MIRException
	{
		String folderName = folder.getAttribute("NAME");
		MBI_IPC.MSG_PROCESSING_FOLDER.log(log, folderName);
		MIRFolder mirFolder = (MIRFolder) directory.getFolderContent(folderName);
		if (mirFolder == null)
		{
			mirFolder = new MIRFolder();
			mirFolder.setName(folderName);
			mirFolder.setNativeType("Folder");
			directory.addFolderContent(mirFolder);
		}
		sources += children(folder, "SOURCE").size();
		targets += children(folder, "TARGET").size();
		// the sessions that run each mapping: workflow, session element
		Map<String, List<Object[]>> runs = new HashMap<>();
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
				runs.computeIfAbsent(key(session.getAttribute("MAPPINGNAME")), k -> new ArrayList<>()).add(new Object[] { workflow.getAttribute("NAME"), session });
			}
		}
		for (Element mapping : children(folder, "MAPPING"))
		{
			String name = mapping.getAttribute("NAME");
			if (mirFolder.getFolderContent(name) != null)
			{
				MBI_IPC.WRN_DUPLICATE_OBJECT.log(log, name, "MAPPING", file.getPath());
				continue;
			}
			mappings++;
			List<Object[]> mappingRuns = runs.getOrDefault(key(name), new ArrayList<>());
			Object[] run = mappingRuns.isEmpty() ? new Object[] { null, null } : mappingRuns.get(0);
			MIRDiDesignContent content = importMapping(folder, mapping, (String) run[0], (Element) run[1]);
			mirFolder.addFolderContent(content);
			Set<String> runtimes = new HashSet<>();
			for (Object[] mappingRun : mappingRuns)
			{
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

	/** The instances of a mapping: their data set and, but for sources, the map that writes it. */
	private static class Instance
	{
		MIRClassifier dataSet;
		MIRClassifierMap map;
		Element definition;
	}

	private MIRDiDesignContent importMapping(Element folder, Element mapping, String workflow, Element session) throws MIRException
	{
		String folderName = folder.getAttribute("NAME");
		String name = mapping.getAttribute("NAME");
		MBI_IPC.MSG_PROCESSING_OBJECT.log(log, "MAPPING", name);
		Map<String, String> values = parameterFiles.getValues(folderName, workflow, session == null ? null : session.getAttribute("NAME"));
		for (Element variable : children(mapping, "MAPPINGVARIABLE"))
			values.putIfAbsent(variable.getAttribute("NAME"), variable.getAttribute("DEFAULTVALUE"));
		Map<String, String> connections = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		for (Element extension : session == null ? new ArrayList<Element>() : children(session, "SESSIONEXTENSION"))
			for (Element reference : children(extension, "CONNECTIONREFERENCE"))
				if (!reference.getAttribute("CONNECTIONNAME").isEmpty())
				{
					String connection = reference.getAttribute("CONNECTIONNAME");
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

		Map<String, Instance> instances = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		List<Element> all = children(mapping, "INSTANCE");
		for (Element element : all)
		{
			Instance instance = new Instance();
			String instanceName = element.getAttribute("NAME");
			String definitionName = element.getAttribute("TRANSFORMATION_NAME");
			String type = element.getAttribute("TYPE");
			if (type.equals("SOURCE") || type.equals("TARGET"))
			{
				boolean source = type.equals("SOURCE");
				instance.definition = find(children(folder, type), definitionName);
				Element definition = instance.definition == null ? element : instance.definition;
				// the session's connection of the instance, or of the source qualifier that reads it
				String connection = connections.get(instanceName);
				for (Element other : all)
					for (Element associated : children(other, "ASSOCIATED_SOURCE_INSTANCE"))
						if (connection == null && associated.getAttribute("NAME").equalsIgnoreCase(instanceName))
							connection = connections.get(other.getAttribute("NAME"));
				if (connection == null)
					connection = firstOf(element.getAttribute("DBDNAME"), definition.getAttribute("DBDNAME"), definition.getAttribute("DATABASETYPE"), type);
				MIRConnectionPackage connectionPackage = getConnectionPackage(model, connection, definition.getAttribute("OWNERNAME"), source);
				instance.dataSet = connectionPackage.getClassifier(definitionName);
				if (instance.dataSet == null)
				{
					instance.dataSet = new MIRConnectionDataSet();
					instance.dataSet.setName(definitionName);
					instance.dataSet.setNativeType(source ? "Source" : "Target");
					connectionPackage.addClassifier(instance.dataSet);
				}
				for (Element field : children(definition, source ? "SOURCEFIELD" : "TARGETFIELD"))
					getFeature(instance, field.getAttribute("NAME"));
				if (!source)
				{
					MIRWriterTransformation writer = new MIRWriterTransformation();
					writer.setName(instanceName);
					model.addTransformationUniqueName(writer);
					instance.map = newMap(writer, instanceName, instance.dataSet);
				}
			}
			else
			{
				instance.definition = find(children(mapping, "TRANSFORMATION"), definitionName);
				if (instance.definition == null)
					instance.definition = find(children(folder, "TRANSFORMATION"), definitionName);
				String transformationType = firstOf(element.getAttribute("TRANSFORMATION_TYPE"), instance.definition == null ? "" : instance.definition.getAttribute("TYPE"));
				MIRTransformation transformation = newTransformation(transformationType);
				transformation.setName(instanceName);
				transformation.setNativeType(transformationType);
				model.addTransformationUniqueName(transformation);
				transformations++;
				MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
				dataSet.setName(instanceName);
				transformation.addOutputTransformationDataSet(dataSet);
				instance.dataSet = dataSet;
				instance.map = newMap(transformation, instanceName, dataSet);
				if (instance.definition != null)
				{
					for (Element field : children(instance.definition, "TRANSFORMFIELD"))
						getFeature(instance, field.getAttribute("NAME"));
					for (Element attribute : children(instance.definition, "TABLEATTRIBUTE"))
						if (Arrays.asList("Filter Condition", "Source Filter", "Sql Query", "Join Condition").contains(attribute.getAttribute("NAME"))
							&& !attribute.getAttribute("VALUE").isEmpty())
							instance.map.setOperation(resolve(attribute.getAttribute("VALUE"), values));
				}
			}
			instances.put(instanceName, instance);
		}

		for (Element connector : children(mapping, "CONNECTOR"))
		{
			Instance from = instances.get(connector.getAttribute("FROMINSTANCE"));
			Instance to = instances.get(connector.getAttribute("TOINSTANCE"));
			if (from == null || to == null || to.map == null)
			{
				MBI_IPC.ERR_CANNOT_PROCESS_CONNECTOR.log(log, from == null ? connector.getAttribute("FROMINSTANCE") : connector.getAttribute("TOINSTANCE"),
					from == null ? connector.getAttribute("FROMFIELD") : connector.getAttribute("TOFIELD"));
				continue;
			}
			getFeatureMap(to, getFeature(to, connector.getAttribute("TOFIELD"))).addSourceFeature(getFeature(from, connector.getAttribute("FROMFIELD")));
			if (!to.map.containsSourceClassifier(from.dataSet))
				to.map.addSourceClassifier(from.dataSet);
		}

		// a port computed by an expression comes from the ports of its transformation that it names
		for (Instance instance : instances.values())
		{
			if (instance.definition == null || instance.map == null)
				continue;
			for (Element field : children(instance.definition, "TRANSFORMFIELD"))
			{
				String expression = field.getAttribute("EXPRESSION");
				String port = field.getAttribute("NAME");
				if (expression.isEmpty() || expression.trim().equalsIgnoreCase(port) || field.getAttribute("PORTTYPE").equals("INPUT"))
					continue;
				expression = resolve(expression, values);
				MIRFeatureMap featureMap = getFeatureMap(instance, getFeature(instance, port));
				featureMap.setOperation(expression);
				Matcher matcher = IDENTIFIER.matcher(expression.replaceAll("'[^']*'", "''"));
				while (matcher.find())
				{
					MIRFeature source = instance.dataSet.getFeature(matcher.group());
					if (source != null && !source.getName().equalsIgnoreCase(port) && !featureMap.containsSourceFeature(source))
						featureMap.addSourceFeature(source);
				}
			}
		}
		return content;
	}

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
		switch (type)
		{
		case "Source Qualifier": return new MIRReaderTransformation();
		case "Expression"      : return new MIRExpressionTransformation();
		case "Filter"          : return new MIRFilteringTransformation();
		case "Aggregator"      : return new MIRAggregationTransformation();
		case "Joiner"          : return new MIRJoinTransformation();
		case "Sorter"          : return new MIRSortingTransformation();
		case "Union Transformation": return new MIRUnionTransformation();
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
			feature = instance.dataSet instanceof MIRConnectionDataSet ? new MIRConnectionDataAttribute() : new MIRTransformationDataAttribute();
			feature.setName(name);
			feature.setPosition((short) (instance.dataSet.getFeatureCount() + 1));
			instance.dataSet.addFeature(feature);
		}
		return feature;
	}

	private static MIRFeatureMap getFeatureMap(Instance instance, MIRFeature feature)
	{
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
		return name == null ? "" : name.toLowerCase(Locale.ROOT);
	}

	private static String firstOf(String... texts)
	{
		for (String text : texts)
			if (text != null && !text.isEmpty())
				return text;
		return "";
	}

	private static Element find(List<Element> elements, String name)
	{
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
	 * The parameter files of the folder: "<folder>/<workflow>.prm" (or .txt) before
	 * "parameters.prm" (or .txt). In each file the groups of the session and of the workflow come
	 * before the session's name alone, then [Global], then the lines before any group.
	 */
	static class ParameterFiles
	{
		private final File directory;
		private final Map<File, Map<String, Map<String, String>>> files = new HashMap<>();

		ParameterFiles(File directory)
		{
			this.directory = directory;
		}

		/** The values of the session's context, by name (any case). */
		Map<String, String> getValues(String folder, String workflow, String session)
		{
			Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			if (directory == null)
				return values;
			List<String> groups = new ArrayList<>();
			if (workflow != null)
				groups.addAll(Arrays.asList(folder + ".WF:" + workflow + ".ST:" + session, folder + "." + session, folder + ".WF:" + workflow,
					folder + "." + workflow, session));
			groups.addAll(Arrays.asList("Global", ""));
			List<File> candidates = new ArrayList<>();
			if (workflow != null)
				candidates.addAll(Arrays.asList(new File(new File(directory, folder), workflow + ".prm"), new File(new File(directory, folder), workflow + ".txt")));
			candidates.addAll(Arrays.asList(new File(directory, "parameters.prm"), new File(directory, "parameters.txt")));
			for (File file : candidates)
			{
				Map<String, Map<String, String>> content = read(file);
				for (String group : groups)
					for (Map.Entry<String, String> value : content.getOrDefault(key(group), new HashMap<>()).entrySet())
						values.putIfAbsent(value.getKey(), value.getValue());
			}
			return values;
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
				for (String line : Files.readAllLines(file.toPath()))
				{
					line = line.trim();
					if (line.startsWith("[") && line.endsWith("]"))
						group = key(line.substring(1, line.length() - 1).trim());
					else if (line.indexOf('=') > 0 && !line.startsWith("#"))
						content.computeIfAbsent(group, g -> new HashMap<>()).putIfAbsent(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
				}
			}
			catch (IOException e)
			{
				MBI_IPC.ERR_VARS_DIR_NOT_FOUND.log(file.getPath());
			}
			return content;
		}
	}
}
