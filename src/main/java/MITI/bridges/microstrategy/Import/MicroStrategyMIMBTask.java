/*
 * Imports one batch of objects as a task. internalCall first checks whether any pending object
 * lacks a definition, runs the native extractor once for the whole batch if so and no -restore
 * folder is set, then calls importObject for each pending object. importObject gets the file from
 * definition, caches and optionally dumps it, parses it with the importer's parser and, for a
 * store content, hands the model to saveContent. The setters are read by runExtractor and
 * definition, so they must be called before the task runs.
 */
package MITI.bridges.microstrategy.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport.MSTRRequest;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.MimbDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Imports one batch of objects of a project. The definition of each object comes from its dump
 * when that was written already (the cache, or the -restore folder), else from the native
 * extractor, which this task runs once for the requests of its todo folder and which writes each
 * definition as <nativeId>.xml in the task's output folder. A schema object's definition completes
 * it in the schema model; any other object gets its model and stitching properties, both cached,
 * and its model is copied to the output. The request file of each object imported is deleted, so
 * the ones left are the failures.
 */
public class MicroStrategyMIMBTask extends MIMBTask
{
	private final MimbDriver driver;
	/**
	 * Each element to import with its request, which carries its cache, native and properties
	 * resources and its request file; both loops of internalCall walk this map.
	 */
	private final Map<MIRElement, MSTRRequest> elements;
	private final MIRMicroStrategyImport importer;
	/** The elements imported by an earlier run of this task; a rerun leaves them. */
	private final Set<MIRElement> done = new HashSet<MIRElement>();

	/**
	 * Extractor options, put as plain strings into the option map of runExtractor.
	 */
	private String version, projectSourceName, projects, defaultLanguageString, loginUser, loginPassword, miscellaneous;
	/**
	 * 0 asks the extractor for logical and physical tables; any other value asks for physical
	 * tables only.
	 */
	private byte tdesignLevel;
	private boolean schemaOnly, joins, hierarchies;
	private File todoDir, tmpOutputDir;

	/** @param driver the driver of the extractor; null takes the importer's */
	public MicroStrategyMIMBTask(MimbDriver driver, Map<MIRElement, MSTRRequest> elements, MIRMicroStrategyImport importer)
	{
		this.driver = driver;
		this.elements = elements;
		this.importer = importer;
	}

	public void setVersion(String version) { this.version = version; }
	public void setProjectSourceName(String projectSourceName) { this.projectSourceName = projectSourceName; }
	public void setProjects(String projects) { this.projects = projects; }
	public void setDefaultLanguageString(String defaultLanguageString) { this.defaultLanguageString = defaultLanguageString; }
	public void setLoginUser(String loginUser) { this.loginUser = loginUser; }
	public void setLoginPassword(String loginPassword) { this.loginPassword = loginPassword; }
	public void setTdesignLevel(byte tdesignLevel) { this.tdesignLevel = tdesignLevel; }
	public void setSchemaOnly(boolean schemaOnly) { this.schemaOnly = schemaOnly; }
	public boolean getSchemaOnly() { return schemaOnly; }
	public void setTodoDir(File todoDir) { this.todoDir = todoDir; }
	public void setJoins(boolean joins) { this.joins = joins; }
	public void setHierarchies(boolean hierarchies) { this.hierarchies = hierarchies; }
	public void setMiscellaneous(String miscellaneous) { this.miscellaneous = miscellaneous; }
	public void setTmpOutputDir(File tmpOutputDir) { this.tmpOutputDir = tmpOutputDir; }

	@Override
	protected Boolean internalCall() throws Exception
	{
		// extract turns true as soon as one pending element has no definition at hand. Elements
		// already in done are skipped, so a rerun whose remaining failures all have definitions
		// does not start the extractor again.
		boolean extract = false;
		for (Map.Entry<MIRElement, MSTRRequest> entry : elements.entrySet())
			extract |= !done.contains(entry.getKey()) && definition(entry.getValue()) == null;
		// With a -restore folder the extractor is never started; a pending object then needs its
		// definition in the cache, the restore folder or tmpOutputDir.
		if (extract && importer.restore_path.isEmpty())
			runExtractor();
		// all stays true only if every pending element imports. One failure marks the whole batch
		// failed, while the elements that did import stay in done.
		boolean all = true;
		for (Map.Entry<MIRElement, MSTRRequest> entry : elements.entrySet())
			if (!done.contains(entry.getKey()))
			{
				if (importObject(entry.getKey(), entry.getValue()))
					done.add(entry.getKey());
				else
					all = false;
			}
		success = all;
		return all;
	}

	/** The definition at hand for the request, or null. */
	private File definition(MSTRRequest request)
	{
		// A cached definition that was already written takes precedence over every other source.
		if (request.nativeResource != null && request.nativeResource.isWritten())
			return request.nativeResource.getFile();
		// The restore folder is used only when the request has no native resource; the file lies
		// under <restore>/<project source>/<project>/ with the name from restoreName.
		if (request.nativeResource == null && !importer.restore_path.isEmpty())
		{
			File file = restoreName(new File(new File(importer.restore_path, importer.projectSourceName), importer.projectName), request.element);
			return file.exists() ? file : null;
		}
		// Otherwise the extractor's output is used, e.g. tmpOutputDir/1234.xml for nativeId 1234;
		// the result is null when that folder is unset or the file is absent.
		File extracted = tmpOutputDir == null ? null : new File(tmpOutputDir, request.nativeId + ".xml");
		return extracted != null && extracted.exists() ? extracted : null;
	}

	/** The name of an object's definition in a -restore or -d folder: <nativeId>-<modification time in ms>.model.xml. */
	private File restoreName(File folder, MIRElement element)
	{
		MIRDate time;
		// Store contents carry their own modification time. Schema elements keep theirs in the
		// Modification Date property of the schema model. The time is part of the file name, so an
		// object whose time changed maps to a new name.
		if (element instanceof MIRStoreContent)
			time = ((MIRStoreContent) element).getLastModificationTime();
		else
			time = new MIRDate(MIRUdpLib.getPropertyValue(MIRUdpLib.fetchPropertyType(importer.theSchemaModel, element.getElementType(),
				"Modification Date", (byte) 0, "ALL", "", "SQL_TIMESTAMP", false), element).getValue());
		return new MIMBCacheResourceFile(folder, element.getNativeId(), time, "model.xml").getFile();
	}

	private void runExtractor() throws Exception
	{
		// Boolean options are passed as the ids of the true and false enum values.
		String yes = MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId(), no = MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId();
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_MSTR.BP_VERSION.getParameterId(), version);
		options.put(MBI_MSTR.BP_LOGIN_PROJECT_SOURCE_NAME.getParameterId(), projectSourceName);
		options.put(MBI_MSTR.BP_LOGIN_USER.getParameterId(), loginUser);
		options.put(MBI_MSTR.BP_LOGIN_PASSWORD.getParameterId(), loginPassword);
		options.put(MBI_MSTR.BP_LOGIN_PROJECT_NAME.getParameterId(), projects);
		options.put(MBI_MSTR.BP_TODO_DIRECTORY.getParameterId(), todoDir.getAbsolutePath());
		options.put(MBI_MSTR.BP_IMPORT_SCHEMA_ONLY.getParameterId(), schemaOnly ? yes : no);
		options.put(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL.getParameterId(), tdesignLevel == 0
			? MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL.getId() : MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL.getId());
		options.put(MBI_MSTR.BP_DEFAULT_LANGUAGE.getParameterId(), defaultLanguageString);
		options.put(MBI_MSTR.BP_IMPORT_JOINS.getParameterId(), joins ? yes : no);
		options.put(MBI_MSTR.BP_IMPORT_HIERARCHIES.getParameterId(), hierarchies ? yes : no);
		options.put(MBI_MSTR.BP_MISCELLANEOUS.getParameterId(), miscellaneous);
		Map<String, String> output = new HashMap<String, String>();
		// The export bridge writes into this folder, which is where definition later finds each
		// <nativeId>.xml.
		output.put("File", tmpOutputDir.getAbsolutePath());
		MimbDriver mimb = driver != null ? driver : importer.createDriver();
		String bridge = "MicroStrategyC", export = "MetaIntegrationXml";
		// The extractor runs as an import by the native MicroStrategy bridge into the XML model
		// export, at basic validation. A failure is only logged; objects left without a definition
		// then fail in importObject and keep their request files.
		if (!mimb.executeImportExport(bridge, mimb.getBridgeInfo(bridge, DirectionType.IMPORT), options, export,
			mimb.getBridgeInfo(export, DirectionType.EXPORT), output, ValidationLevelType.BASIC, new LoggerStreamLog(logger), 0))
			BLIB.DBG_DEBUG.log(logger, "The extractor failed for " + todoDir);
	}

	private boolean importObject(MIRElement element, MSTRRequest request)
	{
		// Without a definition the object fails, with nothing logged, and its request file stays.
		File file = definition(request);
		if (file == null)
			return false;
		try
		{
			// A definition taken from the restore folder or the extractor output is copied into
			// the native resource and marked written. The next call of definition then finds it in
			// its first branch, and the copy is what gets parsed.
			if (request.nativeResource != null && !request.nativeResource.isWritten())
			{
				MIRBridgeLib.copyFile(file, request.nativeResource.getFile());
				request.nativeResource.setWritten();
				file = request.nativeResource.getFile();
			}
			// With a dump folder, every definition read is also copied there under the name
			// restoreName gives, which is the name a -restore run looks for.
			if (importer.dumpFolder != null)
				MIRBridgeLib.copyFile(file, restoreName(importer.dumpFolder, element));
			Properties properties = new Properties();
			// The parser returns a model only for a store content, so the cast in saveContent
			// holds. Schema objects are completed in the schema model and need no saving.
			MIRStoreModel model = importer.xmlParser.importDefinition(file, element, properties);
			if (model != null)
				saveContent((MIRStoreContent) element, request, model, properties);
		}
		catch (Exception e)
		{
			// Any failure in copying, parsing or saving is logged against the object and returns
			// false, leaving its request file in place.
			MBI_MSTR.MSTR_I_ERROR_IMPORTING_REPORT.log(logger, e, element.getName(), e.getMessage());
			return false;
		}
		if (request.requestFile != null)
			request.requestFile.delete();
		// The counters live on the importer, which other tasks may update too, so they are
		// incremented under its lock. Schema objects match none of these kinds and are not
		// counted.
		synchronized (importer)
		{
			if (MIRMicroStrategyImport.isReport(element))
				importer.reportSuccessCount++;
			else if (MIRMicroStrategyImport.isDocument(element))
				importer.documentSuccessCount++;
			else if (MIRMicroStrategyImport.isMetric(element))
				importer.metricSuccessCount++;
			else if (MIRMicroStrategyImport.isFilter(element))
				importer.filterSuccessCount++;
			else if (MIRMicroStrategyImport.isPrompt(element))
				importer.promptSuccessCount++;
			else if (MIRMicroStrategyImport.isConsolidation(element))
				importer.consolidationSuccessCount++;
		}
		return true;
	}

	/** Caches the model and the properties of a content, stitches it and copies its model to the output. */
	private void saveContent(MIRStoreContent content, MSTRRequest request, MIRStoreModel model, Properties properties) throws Exception
	{
		// The model is written to the cache resource first, because copyFileToOutputDir copies
		// that resource at the end.
		new MIRMixManager().writeFile(model, request.cacheResource.getFile());
		request.cacheResource.setWritten();
		if (request.propertiesResource != null)
		{
			try (OutputStream out = new FileOutputStream(request.propertiesResource.getFile()))
			{
				// The properties, which carry hasConnection, SchemaConnection and the list of
				// connections set by the parser, are stored as UTF-8 with the content's name as
				// the header comment.
				properties.store(new OutputStreamWriter(out, StandardCharsets.UTF_8), content.getName());
			}
			request.propertiesResource.setWritten();
		}
		// Reports and documents are stitched by their own methods; every other content, such as a
		// metric, filter or prompt, is stitched as a standalone schema object.
		if (MIRMicroStrategyImport.isReport(content))
			importer.createConnectionForReport(content, request.propertiesResource);
		else if (MIRMicroStrategyImport.isDocument(content))
			importer.createConnectionForDocument(content, request.propertiesResource);
		else
			importer.createConnectionForSchemaStandaloneObjects(content, request.propertiesResource);
		importer.copyFileToOutputDir(importer.mirManager, content, request.cacheResource);
	}
}
