/*
 * Imports Talend jobs into a shared directory structure, one design content per job, each job
 * imported at most once per processor. importJob places the content and builds its model through
 * FlowProcessor. It then evaluates context values in the result, recursively imports the jobs its
 * tRunJob components call, links them by embeddings and builds the parameters model. The directory
 * structure is kept in a static field set by the constructor, so the static getMirFolder works on
 * the structure of the most recently built processor.
 */
package MITI.bridges.Talend.Import.Processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.TalendImportOptions;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

/**
 * Imports jobs: one DI design per job in the folder of its repository path, its model converted
 * by the FlowProcessor with the context values evaluated, the jobs its tRunJob components call
 * embedded, and its parameters model.
 */
public class ETLProcessor2 {
	/**
	 * Static and overwritten by each constructor call; getMirFolder and importJob use whatever the
	 * last processor set.
	 */
	private static MIRDirectoryStructureModel directory;

	private final ProjectStructure structure;
	private final TalendImportOptions options;
	/**
	 * Designs by item id, so a job called from several jobs, or both named and called, is imported
	 * once.
	 */
	private final Map<String, MIRDiDesignContent> contents = new HashMap<>();
	private int jobs;
	private int joblets;

	public ETLProcessor2(ProjectStructure structure, MIRDirectoryStructureModel directoryStructure, TalendImportOptions options) {
		this.structure = structure;
		this.options = options;
		directory = directoryStructure;
	}

	/** The folder of that name under the parent (the directory structure for null), the given one added when missing. */
	public static MIRFolder getMirFolder(MIRFolder parent, MIRFolder folder) {
		// Only a folder of that name is reused; a non-folder content with the same name does not
		// count, and the given folder is then added as well.
		MIRFolderContent existing = parent == null ? directory.getFolderContent(folder.getName()) : parent.getFolderContent(folder.getName());
		if (existing instanceof MIRFolder) {
			return (MIRFolder) existing;
		}
		if (parent == null) {
			directory.addFolderContent(folder);
		} else {
			parent.addFolderContent(folder);
		}
		return folder;
	}

	/** The enabled tRunJob components of the job. */
	public static List<JobComponent> getRunJobComponents(ProcessTypeWrapper process) {
		List<JobComponent> ret = new ArrayList<>();
		for (INodeType node : process.getNodes()) {
			// Disabled tRunJob components are skipped, so the jobs they call get no embedding from
			// them.
			if (node.isEnabled() && node.getComponentName().equals("tRunJob")) {
				ret.add(new JobComponent(node));
			}
		}
		return ret;
	}

	/** The name of the embedding of a called job: its tRunJob component's label. */
	public static String getEmbeddingName(JobComponent component) {
		return component.getNode().getLabel();
	}

	public int getJobCount() {
		return jobs;
	}

	public int getJobletCount() {
		return joblets;
	}

	/** The design of the job, imported once; null when the item holds no job. */
	public MIRDiDesignContent importJob(ProjectStructure.ProjectItem job) throws MIRException {
		// Example: a job with two tRunJob components calling the same job imports it on the first
		// call and gets the stored content on the second, giving two embeddings to one design.
		MIRDiDesignContent content = contents.get(job.getId());
		if (content != null) {
			return content;
		}
		ProcessTypeWrapper process = job.getProcess();
		if (process == null) {
			MBI_TALEND.ERROR_CAN_NOT_GET_PROCESS_TYPE.log(job.getName());
			return null;
		}
		MBI_TALEND.STATUS_IMPORTING_JOB.log(job.getPath());
		content = new MIRDiDesignContent();
		content.setName(job.getName());
		content.setNativeId(job.getPath());
		content.setNativeType(process.getJobType().toString());
		DirectoryProcessor.getFolder(directory, job.getFolder().getPath()).addFolderContentUniqueName(content);
		// Registered before the recursion into called jobs, so a job that calls itself, directly
		// or through others, finds its own content here and the recursion ends.
		contents.put(job.getId(), content);
		// Only items of the Joblets folder type count as joblets; all others count as jobs.
		if (job.getFolder().getFolderType() == DirectoryProcessor.TalendFolderType.Joblets) {
			joblets++;
		} else {
			jobs++;
		}
		MIRDiModel model = DirectoryProcessor.createDiModel(job.getName(), process.getJobType().toString());
		content.addModel(model);
		ContextProcessor contextProcessor = new ContextProcessor(job, options.getJobContext());
		// A null or empty context option means the default context; the name logged is the one the
		// ContextProcessor settled on.
		if (options.getJobContext() == null || options.getJobContext().isEmpty()) {
			MBI_TALEND.INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT.log(contextProcessor.getContextName(), job.getName());
		} else {
			MBI_TALEND.INFO_USER_CONTEXT_SELECTED.log(contextProcessor.getContextName(), job.getName());
		}
		// The file overrides and the JavaScript class are set up first because FlowProcessor and
		// evaluateContext use this context processor.
		contextProcessor.loadFileOverrideParameters();
		contextProcessor.initJavaScriptClass();
		// A conversion failure is logged and leaves the model partly built; the called jobs and
		// the parameters model are still processed.
		try {
			Map<String, MIRTransformation> transformations = new FlowProcessor(job, model, contextProcessor, structure).process();
			evaluateContext(model, transformations, contextProcessor);
		} catch (RuntimeException e) {
			MBI_TALEND.ERR_FAILED_TO_IMPORT.log(job.getName(), e.toString());
		}
		for (JobComponent call : getRunJobComponents(process)) {
			// The parameter holds the id of the called job's item; an unknown id, or an item
			// without a process, logs a job-not-found warning and gets no embedding.
			String id = call.getNode().getParameter("PROCESS:PROCESS_TYPE_PROCESS").getValue();
			ProjectStructure.ProjectItem child = structure.getProjectItemById(id);
			MIRDiDesignContent called = child == null ? null : importJob(child);
			if (called == null) {
				MBI_TALEND.WARN_JOB_NOT_FOUND.log(id);
				continue;
			}
			MIRDiEmbedding embedding = new MIRDiEmbedding();
			embedding.setName(getEmbeddingName(call));
			// The calling job is the client of the embedding and the called job its supplier.
			embedding.addClientDiDesignContent(content);
			embedding.addSupplierDiDesignContent(called);
		}
		ContextProcessor.buildParametersModel(content, structure, options.getJobContext());
		return content;
	}

	/**
	 * Gives the store connections, the connection names of the transformations and the operations
	 * of the readers and writers (file paths, table names) their values in the job's context.
	 */
	private static void evaluateContext(MIRDiModel model, Map<String, MIRTransformation> transformations, ContextProcessor context) {
		// Store connection names are taken from the model, while the other values come from the
		// transformations FlowProcessor returned.
		for (MIRStoreConnection storeConnection : model.getStoreConnections()) {
			storeConnection.setName(context.parseContextEntriesEx(storeConnection.getName()));
		}
		for (MIRTransformation transformation : transformations.values()) {
			if (transformation.getConnectionName() != null && !transformation.getConnectionName().isEmpty()) {
				transformation.setConnectionName(context.parseContextEntriesEx(transformation.getConnectionName()));
			}
			// Only reader and writer transformations have their map operations evaluated; other
			// transformations keep theirs as converted.
			if (transformation instanceof MIRReaderTransformation || transformation instanceof MIRWriterTransformation) {
				for (MIRClassifierMap map : transformation.getClassifierMaps()) {
					if (map.getOperation() != null && !map.getOperation().isEmpty()) {
						map.setOperation(context.parseContextEntriesEx(map.getOperation()));
					}
				}
			}
		}
	}
}
