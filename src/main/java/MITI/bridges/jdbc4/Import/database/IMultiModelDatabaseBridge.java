package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.cache.ModelCacheManager;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.checksum.MixChecksum;

/**
 * What ModelItemImporter asks of a database bridge to build the model of one schema (or catalog)
 * of a multi-model.
 */
public interface IMultiModelDatabaseBridge {

	MIRMetadataOrigin generateMetadataOrigin();

	int getModelProfileId();

	IMultiModelDatabaseImporter loadMetadata() throws MIRException;

	MIRStoreModel createMultiModel(IMultiModelDatabaseImporter importer, MIRStoreContent content) throws MIRException;

	void processOperations(MIRStoreModel storeModel, ModelCacheManager cacheManager) throws MIRException;

	MixChecksum compute(MIRModel model) throws MIRException;
}
