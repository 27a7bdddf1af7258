/*
 * Summarizes, into the model of each store content that a content connects to, what the content's
 * model uses through the store connection of that connection's name. It then saves each store
 * model it touched. A content model that is not in memory is loaded from its file and deleted
 * after use. Each store model is loaded or made once and shared by every client content before a
 * single save at the end.
 */
package MITI.BiBridgeLib;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.EtlSummarizer;

import java.util.HashMap;
import java.util.Map;

/**
 * The connection summary of a saved multi-model harvest: for every connection from a content to
 * a store content, the store's model gets the schemas, tables and columns that the content's model
 * uses through its store connection of that name, and is saved again.
 */
public class MIRBiSummarizer
{
	public void run(MIRDirectoryStructureModel directory, MIRMixManager mixManager) throws MIRException
	{
		// Store content to its model, so that one store model gathers the contributions of all
		// client contents before it is saved once.
		Map<MIRStoreContent, MIRStoreModel> stores = new HashMap<MIRStoreContent, MIRStoreModel>();
		// 159: content
		for (MIRContent content : new ObjectCollector(new short[] {159}).<MIRContent>collect(directory))
		{
			if (content instanceof MIRConnection || content.getClientOfConnections().isEmpty())
				continue;
			// Remembers whether the model was loaded here, so that only loaded models are deleted
			// and attached ones are left in place.
			boolean loaded = content.getModel() == null;
			MIRModel model = loaded ? load(content, mixManager) : content.getModel();
			if (model == null)
				continue;
			for (MIRConnection connection : content.getClientOfConnections())
			{
				MIRStoreConnection storeConnection = model.getStoreConnection(connection.getName());
				MIRStoreContent storeContent = connection.getSupplierStoreContent();
				if (storeConnection == null || storeContent == null)
					continue;
				MIRStoreModel storeModel = stores.get(storeContent);
				if (storeModel == null)
				{
					storeModel = storeContent.getModel() != null ? (MIRStoreModel) storeContent.getModel() : (MIRStoreModel) load(storeContent, mixManager);
					if (storeModel == null)
					{
						storeModel = new MIRStoreModel();
						storeModel.setName(storeContent.getName());
						MIRMetadataOrigin origin = new MIRMetadataOrigin();
						origin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
						storeModel.addMetadataOrigin(origin);
						storeContent.addModel(storeModel);
					}
					stores.put(storeContent, storeModel);
				}
				EtlSummarizer.summarize(storeConnection, storeModel);
			}
			// Releases the loaded model before the next content is loaded.
			if (loaded)
				model.delete();
		}
		for (MIRStoreContent storeContent : stores.keySet())
			mixManager.savePartialModel(storeContent);
	}

	private static MIRModel load(MIRContent content, MIRMixManager mixManager) throws MIRException
	{
		// Gives null instead of failing when the content has no saved file, and the caller then
		// skips it.
		return mixManager.getFile(content).isFile() ? mixManager.loadModel(content) : null;
	}
}
