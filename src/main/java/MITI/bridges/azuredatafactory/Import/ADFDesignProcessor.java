/*
 * Extends the shared design-tree processing with extra steps for imported data factory content. It
 * supplies a runtime processor whose connected-store update also adjusts each store connection,
 * makes a second pass over every store content in the directory model, and tags each finished
 * runtime model with the pipeline profile. The base processor drives the sequence and calls
 * createRuntimeProcessor, processStoreModels and onRuntimeCompleted, and this class adds work
 * after each base step. Store connections, their data packages and the store contents in the
 * directory model are the shared state, linked by connection name.
 */
package MITI.bridges.azuredatafactory.Import;

import MITI.EtlBridgeLib.DesignTreeEmbedding;
import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeMap;

public class ADFDesignProcessor extends DesignTreeProcessor {
	
	public ADFDesignProcessor(MIRLogger logger, MIRMixManager mixManager, ArrayList<MIRParameterFinder> parameterFinders, int transformationEmbedding,
			MIRDirectoryStructureModel imvDirectory, String miscellaneousOptions,SqlOverrideType retainSqlOverride) {
		super(logger, mixManager, parameterFinders, transformationEmbedding, imvDirectory, miscellaneousOptions, retainSqlOverride);
	}

    /**
     * Runtime processor returned by createRuntimeProcessor; it differs from the base only in the
     * connected-store update.
     */
    public static class ADFRuntimeProcessor extends RuntimeProcessor
	{
		public ADFRuntimeProcessor(DesignTreeProcessor designTreeProcessor, DesignTreeEmbedding designTreeEmbedding,
				TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> plistatements, int transformationEmbedding,
				MIRDirectoryStructureModel imvDirectory, TreeMap<String, MIRStoreModel> storeModels, MIRDiDesignContent
				designContent, CallStackEntry parent) 
		{
			super(designTreeProcessor, designTreeEmbedding, plistatements, transformationEmbedding, imvDirectory, storeModels,
					designContent, parent);
		}
		
		@Override
		protected void updateConnectedStores(MIRModel designTreeModel) throws MIRException
		{
			// The base update runs first, and the connections in the same design tree model are
			// adjusted afterwards.
			super.updateConnectedStores(designTreeModel);
			updateStoreConnections(designTreeModel);
		}
	}
    
	/*
	 * Set the native type of each store connection from its transformation
	 * Copy the native type to the store content
	 */
	public static void updateStoreConnections(MIRModel model)
	{
		// The model's content root must be a directory structure model, because store contents are
		// looked up there by connection name; any other root makes this cast fail.
		MIRDirectoryStructureModel directory =  (MIRDirectoryStructureModel) model.getContent().getRootModel();

		for(MIRStoreConnection storeConnection:model.getStoreConnections())
		{
			MIRTransformation transformation = null;
			// The first namespace whose search yields a transformation wins; if none does, the
			// connection keeps the native type it already had.
			for(MIRConnectionNamespace namespace:storeConnection.getConnectionNamespaces())
			{
				transformation = getTransformation(namespace);
				if(transformation!=null)
				{
					break;
				}
			}
			if(transformation!=null)
			{
	            // The transformation's description, not its name, becomes the native type.
	            storeConnection.setNativeType(transformation.getDescription());
			}
            // Only file connections get their classifiers marked, and for them every classifier
            // under each collected connection data package gets native type FILE.
            if(storeConnection.getSystemType().equals("FILE"))
            {
	            // 356: connection data package type
	            ObjectCollector collector = new ObjectCollector(new short[]{356});
	            for(Object object:collector.collect(storeConnection))
	            {
	            	MIRConnectionDataPackage connectionDataPackage = (MIRConnectionDataPackage)object;
	            	for(MIRClassifier classifier:connectionDataPackage.getClassifiers())
	            	{
	            		classifier.setNativeType("FILE");
	            	}
	            }
            }
            // The store content is found by the connection's name, so a connection without such
            // content is skipped here but is still classified below.
            MIRStoreContent storeContent = directory.getConnectionStoreContent(storeConnection.getName());
            if(storeContent!=null)
            {
	            storeContent.setNativeType(storeConnection.getNativeType());
	            storeContent.getModel().setNativeType(storeConnection.getNativeType());
            }

            // This cast requires the model passed in to be a data integration model.
            ensureSourceOrTargetConnection(storeConnection,(MIRDiModel)model);
		}
	}

	/**
	 * Get transformation from first object that is connected with classifier in data package
	 */
	private static MIRTransformation getTransformation(MIRConnectionDataPackage connectionDataPackage)
	{
		// The package's own classifiers are checked first, taking the parent of the first
		// classifier owned by a transformation; nested namespaces are walked only if none is
		// found.
		MIRTransformation transformation = null;
		if(connectionDataPackage.getClassifierCount()>0)
		{
			for(MIRClassifier classifier:connectionDataPackage.getClassifiers())
			{
				if(classifier.getParent() instanceof MIRTransformation)
				{
					transformation = (MIRTransformation)classifier.getParent();
					break;
				}
			}
		}
		if(transformation==null)
		{
			for(MIRNamespaceElement namespaceElement:connectionDataPackage.getNamespaceElements())
			{
				if(namespaceElement instanceof MIRConnectionNamespace)
				{
					if(((MIRConnectionNamespace) namespaceElement).getClassifierCount()>0)
					{
						// Only the first classifier of a namespace is checked, and the loop stops
						// at the first namespace that has classifiers, returning null when that
						// classifier's parent is not a transformation.
						MIRObject parent = ((MIRConnectionNamespace)namespaceElement).getClassifiers().first().getParent();
						if(parent instanceof MIRTransformation)
						{
							transformation = (MIRTransformation)parent;
						}
						break;
					}
					// A namespace without classifiers is searched recursively through its own
					// nested namespaces, depth first, and the search stops at the first hit.
					transformation = getTransformation((MIRConnectionDataPackage)namespaceElement);
					if(transformation!=null)
					{
						break;
					}
				}
			}
		}
		return transformation;
	}

	private static void ensureSourceOrTargetConnection(MIRStoreConnection storeConnection, MIRDiModel runtimeModel)
	{
		// Connections already listed as a source or a destination are left alone, so the
		// classifier scan below runs only for unlisted ones.
		if(!runtimeModel.getSourceStoreConnections().contains(storeConnection)
				&&
		   !runtimeModel.getDestinationStoreConnections().contains(storeConnection))
		{
			boolean isSourceConnection = false;
			boolean isDestinationConnection = false;
			for(MIRConnectionPackage connectionPackage:storeConnection.getConnectionPackages())
			{
				for(MIRClassifier classifier:connectionPackage.getClassifiers())
				{
					// A classifier that is the destination of a classifier map marks a
					// destination, and one that is the source or control of any classifier map
					// marks a source; a package holding one of each sets both flags, adding the
					// connection to both lists, while a connection with neither is added to no
					// list.
					isDestinationConnection |= classifier.getDestinationOfClassifierMap()!=null;
					isSourceConnection |= classifier.getSourceOfClassifierMapCount()>0
  								       || classifier.getControlOfClassifierMapCount()>0;

					// Once both flags are set, no further classifier can change the outcome, so
					// both loops stop early.
					if(isDestinationConnection && isSourceConnection)
					{
						break;
					}
				}
				if(isDestinationConnection && isSourceConnection)
				{
					break;
				}
			}
			if(isSourceConnection)
			{
				runtimeModel.addSourceStoreConnection(storeConnection);
			}
			if(isDestinationConnection)
			{
				runtimeModel.addDestinationStoreConnection(storeConnection);
			}
		}
	}
	


	@Override
	public void processStoreModels() throws MIRException
	{
		super.processStoreModels();

		// 295: store content type
		ObjectCollector collector = new ObjectCollector(new short[]{295});
		// Every store content anywhere under the imvDirectory model is collected.
		collector.collect(imvDirectory);
		for(MIRObject object:collector.getObjects())
		{
			MIRStoreContent storeContent = (MIRStoreContent)object;
			// load the store model; it is deleted again after saving
			MIRStoreModel storeModel = (MIRStoreModel)loadModel(storeContent);

			// The content inherits the model's native type only when its own is empty, so a value
			// already set, for instance by updateStoreConnections, is kept.
			if(storeContent.getNativeType().isEmpty())
			{
				storeContent.setNativeType(storeModel.getNativeType());
			}
			
			// Native types other than the two handled keep their profile id; S3 stores are matched
			// but not changed.
			switch(storeModel.getNativeType())
			{
			case "AzureSqlDatabase":
				storeModel.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__AZURE_SQL_DATABASE);
				break;
			case "AzureBlobStorage":
				storeModel.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__AZURE_BLOB_STORAGE);
				break;
			case "AmazonS3":
				break;
			}
			
			// The edited model is saved back under its content before the loaded copy is deleted.
			savePartialModel(storeContent);
			storeModel.delete();
		}
	}

	
	@Override
	public void onRuntimeCompleted(MIRModel designTreeModel, CallStackEntry parent)
	{
		// The base completion runs first, and the profile and native type are set only when a
		// model was produced.
		super.onRuntimeCompleted(designTreeModel,parent);
		
		if(designTreeModel!=null)
		{
			designTreeModel.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__PIPELINE);

			if(designTreeModel.getContent()!=null)
			{
				// Models without content keep their native type; the others take it from their
				// content.
				designTreeModel.setNativeType(designTreeModel.getContent().getNativeType());
			}
		}
	}


	protected RuntimeProcessor createRuntimeProcessor(DesignTreeProcessor designTreeProcessor,
			DesignTreeEmbedding designTreeEmbedding, TreeMap<MIRDiRuntimeContent, ArrayList<ParamValue>> plistatements,
			int transformationEmbedding, MIRDirectoryStructureModel imvDirectory,
			TreeMap<String, MIRStoreModel> storeModelsDict, MIRDiDesignContent designContent, CallStackEntry parent) 
	{
		// Returning the ADF runtime processor makes the base flow use its extended connected-store
		// update.
		return new ADFRuntimeProcessor(designTreeProcessor,
									   designTreeEmbedding,
									   plistatements,
									   transformationEmbedding,
									   imvDirectory,
									   storeModelsDict,
									   designContent,
									   parent);
	}

}
