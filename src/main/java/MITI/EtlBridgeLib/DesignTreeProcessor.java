package MITI.EtlBridgeLib;

import MITI.MIRException;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.summary.EtlSummarizer;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The post-processing of a multi-model DI harvest. Each DI design of the directory structure is
 * processed once, a calling design before the designs it embeds: a RuntimeProcessor links the
 * design's store connections to the directory's connection store contents (one per connection
 * name, with the connection's usage) and gathers what the design reads and writes into the models
 * of those stores; the design is then saved with its profile. processStoreModels saves the store
 * models.
 */
public class DesignTreeProcessor
{
	/** Which user-defined SQL overrides of readers and writers are retained. */
	public enum SqlOverrideType
	{
		BOTH
	}

	/** A design being processed, and the design that called it (null at the top). */
	public static class CallStackEntry
	{
		private final MIRDiDesignContent designContent;
		private final CallStackEntry parent;

		public CallStackEntry(MIRDiDesignContent designContent, CallStackEntry parent)
		{
			this.designContent = designContent;
			this.parent = parent;
		}

		public MIRDiDesignContent getDesignContent()
		{
			return designContent;
		}

		public CallStackEntry getParent()
		{
			return parent;
		}
	}

	/** A parameter value of a runtime; the bridges hand in no parameter finders, so none is made. */
	public static class ParamValue
	{
	}

	/**
	 * The -cs option: "*" gives every database schema its own connection; a list of connection
	 * names "c1, c2" does so for the schemas of those connections; "app1=c.s1" names the connection
	 * of schema s1 of connection c. A separate connection is named "connection.schema", or after
	 * the schema when the connection has no name.
	 */
	public static class GuiderConnectionGranularity
	{
		private boolean all = false;
		private final Set<String> connections = new HashSet<String>();
		private final Map<String, String> names = new HashMap<String, String>();

		/** @param option the option with its value, e.g. "-cs app1=c.s1" */
		public GuiderConnectionGranularity(String option)
		{
			String value = option.trim();
			if (value.startsWith("-cs"))
				value = value.substring(3);
			for (String item : value.split(","))
			{
				item = item.trim();
				int equals = item.indexOf('=');
				if (item.equals("*"))
					all = true;
				else if (equals > 0)
					names.put(item.substring(equals + 1).trim(), item.substring(0, equals).trim());
				else if (!item.isEmpty())
					connections.add(item);
			}
		}

		/** The connection that holds the schema of that connection (catalog). */
		public String getGrnConnectionName(String catalog, String schema)
		{
			String connection = catalog == null ? "" : catalog;
			String name = names.get(connection + "." + schema);
			if (name != null)
				return name;
			if (schema == null || schema.isEmpty() || !all && !connections.contains(connection))
				return catalog;
			return connection.isEmpty() ? schema : connection + "." + schema;
		}
	}

	/** The -cd option of the file connections; the bridges that hold it hand it on unread. */
	public static class GuiderFileConnectionGranularity
	{
	}

	/** Processes one design: links its store connections to their stores and fills their models. */
	public static class RuntimeProcessor
	{
		protected final DesignTreeProcessor designTreeProcessor;
		protected final DesignTreeEmbedding designTreeEmbedding;
		protected final TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> plistatements;
		protected final int transformationEmbedding;
		protected final MIRDirectoryStructureModel imvDirectory;
		protected final TreeMap<String, MIRStoreModel> storeModels;
		protected final MIRDiDesignContent designContent;
		protected final CallStackEntry parent;

		public RuntimeProcessor(DesignTreeProcessor designTreeProcessor, DesignTreeEmbedding designTreeEmbedding,
				TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> plistatements, int transformationEmbedding,
				MIRDirectoryStructureModel imvDirectory, TreeMap<String, MIRStoreModel> storeModels,
				MIRDiDesignContent designContent, CallStackEntry parent)
		{
			this.designTreeProcessor = designTreeProcessor;
			this.designTreeEmbedding = designTreeEmbedding;
			this.plistatements = plistatements;
			this.transformationEmbedding = transformationEmbedding;
			this.imvDirectory = imvDirectory;
			this.storeModels = storeModels;
			this.designContent = designContent;
			this.parent = parent;
		}

		/** Processes the design's model. */
		public void process(MIRModel designTreeModel) throws MIRException
		{
			updateConnectedStores(designTreeModel);
		}

		/**
		 * Each store connection of the design gets the connection store content of its name (made
		 * when missing), the design content's connection to it with the merged usage, and the
		 * summary of what the design uses in the store's model.
		 */
		protected void updateConnectedStores(MIRModel designTreeModel) throws MIRException
		{
			for (MIRStoreConnection storeConnection : designTreeModel.getStoreConnections())
			{
				String name = storeConnection.getName();
				MIRStoreContent storeContent = imvDirectory.getConnectionStoreContent(name);
				if (storeContent == null)
				{
					storeContent = new MIRStoreContent();
					storeContent.setName(name);
					storeContent.setNativeType("Connection");
					storeContent.setLastModificationTime(MIRDate.getCurrentDate());
					imvDirectory.addConnectionStoreContent(storeContent);
				}
				MIRStoreModel storeModel = storeModels.get(name);
				if (storeModel == null)
				{
					storeModel = (MIRStoreModel) designTreeProcessor.loadModel(storeContent);
					if (storeModel == null)
					{
						storeModel = new MIRStoreModel();
						storeModel.setName(name);
						storeModel.setSystemType(storeConnection.getSystemType());
						storeModel.setStoreType(storeConnection.getStoreType());
						MIRMetadataOrigin origin = new MIRMetadataOrigin();
						origin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
						storeModel.addMetadataOrigin(origin);
						storeContent.addModel(storeModel);
					}
					storeModels.put(name, storeModel);
				}
				MIRConnection connection = designContent.getClientOfConnection(name);
				if (connection == null)
				{
					connection = new MIRConnection();
					connection.setName(name);
					connection.setUsage((byte) -1);
					connection.addClientContent(designContent);
					connection.addSupplierStoreContent(storeContent);
				}
				boolean source = storeConnection.getSourceOfMappingModel() != null;
				boolean destination = storeConnection.getDestinationOfMappingModel() != null;
				connection.setUsage(EtlSummarizer.addUsage(connection.getUsage(), (byte) (source && destination ? 2 : destination ? 1 : 0)));
				EtlSummarizer.summarize(storeConnection, storeModel);
			}
		}
	}

	protected final MIRLogger logger;
	protected final MIRMixManager mixManager;
	protected final ArrayList<MIRParameterFinder> parameterFinders;
	protected final int transformationEmbedding;
	protected MIRDirectoryStructureModel imvDirectory;
	protected final String miscellaneousOptions;
	protected final SqlOverrideType retainSqlOverride;
	/** true: designs without transformations are processed too. */
	protected boolean imvExecuteEmptyDesigns = false;

	private final TreeMap<String, MIRStoreModel> storeModels = new TreeMap<String, MIRStoreModel>();
	private final Set<MIRDiDesignContent> processed = new HashSet<MIRDiDesignContent>();

	public DesignTreeProcessor(MIRLogger logger, MIRMixManager mixManager, ArrayList<MIRParameterFinder> parameterFinders,
			int transformationEmbedding, MIRDirectoryStructureModel imvDirectory, String miscellaneousOptions)
	{
		this(logger, mixManager, parameterFinders, transformationEmbedding, imvDirectory, miscellaneousOptions, SqlOverrideType.BOTH);
	}

	public DesignTreeProcessor(MIRLogger logger, MIRMixManager mixManager, ArrayList<MIRParameterFinder> parameterFinders,
			int transformationEmbedding, MIRDirectoryStructureModel imvDirectory, String miscellaneousOptions,
			SqlOverrideType retainSqlOverride)
	{
		this.logger = logger;
		this.mixManager = mixManager;
		this.parameterFinders = parameterFinders;
		this.transformationEmbedding = transformationEmbedding;
		this.imvDirectory = imvDirectory;
		this.miscellaneousOptions = miscellaneousOptions;
		this.retainSqlOverride = retainSqlOverride;
	}

	/** Processes every design, callers first, then saves the store models. */
	public void execute() throws MIRException
	{
		DesignTreeEmbedding embedding = new DesignTreeEmbedding(imvDirectory);
		for (MIRDiDesignContent content : embedding.getDesignContents())
			if (!embedding.isEmbedded(content))
				process(content, embedding, null);
		// designs that only call each other
		for (MIRDiDesignContent content : embedding.getDesignContents())
			process(content, embedding, null);
		processStoreModels();
	}

	private void process(MIRDiDesignContent content, DesignTreeEmbedding embedding, CallStackEntry parent) throws MIRException
	{
		if (!processed.add(content))
			return;
		MIRModel model = loadModel(content);
		if (model != null)
		{
			if (imvExecuteEmptyDesigns || !(model instanceof MIRDiModel) || ((MIRDiModel) model).getTransformationCount() > 0)
			{
				createRuntimeProcessor(this, embedding, new TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>>(),
						transformationEmbedding, imvDirectory, storeModels, content, parent).process(model);
				onRuntimeCompleted(model, parent);
			}
			if (model.getMetadataOrigin() != null)
				model.getMetadataOrigin().setProfileId(getModelProfileId(model));
			mixManager.saveModel(content);
			model.delete();
		}
		CallStackEntry entry = new CallStackEntry(content, parent);
		for (MIRDiDesignContent called : embedding.getEmbeddedDesigns(content))
			process(called, embedding, entry);
	}

	/** Saves the models of the stores the designs use. */
	public void processStoreModels() throws MIRException
	{
		for (MIRStoreModel storeModel : storeModels.values())
		{
			savePartialModel(storeModel.getContent());
			storeModel.delete();
		}
		storeModels.clear();
	}

	/** Called when a design was processed, with the design that called it. */
	public void onRuntimeCompleted(MIRModel designTreeModel, CallStackEntry parent)
	{
	}

	protected RuntimeProcessor createRuntimeProcessor(DesignTreeProcessor designTreeProcessor,
			DesignTreeEmbedding designTreeEmbedding, TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> plistatements,
			int transformationEmbedding, MIRDirectoryStructureModel imvDirectory,
			TreeMap<String, MIRStoreModel> storeModelsDict, MIRDiDesignContent designContent, CallStackEntry parent)
	{
		return new RuntimeProcessor(designTreeProcessor, designTreeEmbedding, plistatements, transformationEmbedding,
				imvDirectory, storeModelsDict, designContent, parent);
	}

	/** The profile a processed model is saved with: by default its own. */
	protected int getModelProfileId(MIRModel model)
	{
		return model.getMetadataOrigin() == null ? 0 : model.getMetadataOrigin().getProfileId();
	}

	/** The content's model: the one attached, else the one saved in its file, else null. */
	protected MIRModel loadModel(MIRContent content) throws MIRException
	{
		if (content.getModel() != null)
			return content.getModel();
		return mixManager.getFile(content).isFile() ? mixManager.loadModel(content) : null;
	}

	protected void savePartialModel(MIRContent content) throws MIRException
	{
		mixManager.savePartialModel(content);
	}

	/**
	 * Maps a writer's input feature onto the column of the written data set that has the given
	 * physical name (the feature's name when empty): a feature map of the writer's classifier map,
	 * with the data set's column, when the map has its destination, made as needed.
	 */
	public static void linkWriterAttributes(MIRFeature feature, String physicalName, MIRClassifierMap classifierMap)
	{
		String name = physicalName == null || physicalName.isEmpty() ? feature.getName() : physicalName;
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.setName(name);
		featureMap.addSourceFeature(feature);
		classifierMap.addFeatureMap(featureMap);
		MIRClassifier destination = classifierMap.getDestinationClassifier();
		if (destination != null)
		{
			MIRFeature column = destination.getFeature(name);
			if (column == null)
			{
				column = new MIRConnectionDataAttribute();
				column.setName(name);
				destination.addFeature(column);
			}
			featureMap.addDestinationFeature(column);
		}
	}
}
