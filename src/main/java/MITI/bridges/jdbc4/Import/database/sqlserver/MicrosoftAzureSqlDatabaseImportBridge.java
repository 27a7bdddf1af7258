package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * This class exposes MicrosoftAzureSql Import Bridge.
 * 
 *
 */
public class MicrosoftAzureSqlDatabaseImportBridge extends SqlServerImportBridge {
	
	/**
	 * Multi-model entry point. run delegates to the shared multi-model import.
	 */
	public static class MicrosoftAzureSqlDatabaseImportBridgeMultiModel extends
			MicrosoftAzureSqlDatabaseImportBridge implements MultiModelImport {

		@Override
		public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException {
			return runMultiModelImport(bridgeOptions, mixManager);
		}
	}

	/**
	 * Exposes import bridge ModelImport interface.
	 *
	 */
	public static class MicrosoftAzureSqlDatabaseImportBridgeSingleModel extends MicrosoftAzureSqlDatabaseImportBridge
	implements ModelImport {
		@Override
		/**
		 * Runs the bridge.
		 *
		 * @param bridgeOptions Bridge arguments.
		 * @return An instance of {@link MIRStoreModel} storing imported source
		 *         model data.
		 * @throws MIRException.
		 */
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
			return runSingleModelImport(bridgeOptions);
		}
	}
	
	/**
	 * Gets {@link DatabaseImporter} instance, if none exists creates it.
	 *
	 * @return The created/found {@link DatabaseImporter} instance.
	 * @throws MIRException If importer class creation fails.
	 */
	@Override
	public DatabaseImporter getDatabaseImporter(String model) throws MIRException {
		
		// A connected import always gets AzureDatabaseImporter, with no server version check.
		// Without a required connection, the plain SQL Server importer is used.
		if (dbImporter == null) {
			if (DatabaseImporter.isRequireDatabaseConnection) {
				//add here the driver option to properly connect to data warehouse database.
				options.addDriverOption(DRIVER_OPTION_NAME, model);
				dbImporter = new AzureDatabaseImporter(options);
				BLIB.DBG_DEBUG.log(new Object[] {"Created Azure compatible instance."});
			} else
				dbImporter = new SqlServerDatabaseImporter( options);
		} else {
			// Later calls keep the existing importer and only switch it to the new model's
			// database.
			dbImporter.setCatalog(model, DRIVER_OPTION_NAME);
		}
		return dbImporter;
	}

}
