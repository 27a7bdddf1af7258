/*
 * Imports Talend Data Preparation content as DI designs, reading it through one of three clients
 * chosen from the options. run loads the repository through that client and keeps the client in
 * the static client field. It then creates the directory structure through
 * DirectoryStructureHelper and, folder by folder, adds one design content per filtered
 * preparation, each holding a model that PreparationImport fills. The design tree processor runs
 * last over the whole structure. test and browse make the same client choice but build no designs.
 * DirectoryStructureHelper keeps its structure in a static field, so createDirectoryStructure must
 * run before any importPreparation call places content.
 */
package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.Talend.Import.Helper.DirectoryStructureHelper;
import MITI.bridges.Talend.Import.client.DataPreparationRestClient;
import MITI.bridges.Talend.Import.client.DumpReaderClient;
import MITI.bridges.Talend.Import.client.ExportReaderClient;
import MITI.bridges.Talend.Import.client.IDataPreparationClient;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.FolderPreparations.FolderPreparation;
import MITI.bridges.Talend.Import.entity.IPreparation;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * The Talend Data Preparation import: one DI design per preparation that the filter names, in the
 * folders of the repository, read from the server, from a dump (-dsrc) or from an export folder
 * (-esrc).
 */
public class MIRTalendDataPreparationImport extends JavaBridge implements MultiModelImport, Browse, ModelTest {
	/** The data store of the type mappings. */
	public static final String DATA_STORE = "TALEND DATA PREPARATION";

	/** The client of the running import, through which the actions read the datasets they use. */
	public static IDataPreparationClient client;

	private static MIRDataTypeConverter typeConverter;

	/**
	 * Built on the first call and kept afterwards; synchronized so that two first calls at once
	 * still build only one converter. A MIRException from the constructor is turned into an
	 * unchecked IllegalStateException, so callers declare nothing.
	 */
	public static synchronized MIRDataTypeConverter getTypeConverter() {
		if (typeConverter == null) {
			try {
				typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(DATA_STORE, 0, 0, 0));
			} catch (MIRException e) {
				throw new IllegalStateException(e);
			}
		}
		return typeConverter;
	}

	/** An export folder first, then a dump folder, else the server. */
	private static IDataPreparationClient createClient(ImportOptions options) throws MIRException {
		Path folder = options.getExportSrcFolder();
		if (folder != null) {
			return new ExportReaderClient(folder);
		}
		folder = options.getDumpSrcFolder();
		if (folder != null) {
			return new DumpReaderClient(folder);
		}
		return DataPreparationRestClient.login(options);
	}

	private static Repository loadRepository(ImportOptions options) throws MIRException {
		// Assigned before the repository loads, so the field holds this run's client for
		// importPreparation; each later test, browse or run replaces it.
		client = createClient(options);
		try {
			return Repository.loadRepository(client);
		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException from loading is rewrapped, message kept, as the checked
			// MIRException the bridge methods declare.
			throw new MIRException(e.getMessage(), e);
		}
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		client = createClient(new ImportOptions(options));
		// Only the server client reports a version; the dump and export readers pass the test just
		// by being created.
		if (client instanceof DataPreparationRestClient) {
			MBI_TALENDDP.STATUS_VERSION.log(((DataPreparationRestClient) client).getVersion());
		}
		return true;
	}

	@Override
	public MIRDirectoryStructureModel browse(String browseId, BridgeOptions options) throws MIRException {
		return loadRepository(new ImportOptions(options)).browse();
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		ImportOptions importOptions = new ImportOptions(options);
		Repository repository = loadRepository(importOptions);
		MIRDirectoryStructureModel directory = DirectoryStructureHelper.createDirectoryStructure();
		for (Map.Entry<Folder, Set<FolderPreparation>> entry : repository.getPreparations(importOptions.getPreparationsToImport()).entrySet()) {
			// Entries with a null folder are skipped, so their preparations get no design.
			if (entry.getKey() == null) {
				continue;
			}
			MBI_TALENDDP.STATUS_IMPORTING_FOLDER.log(entry.getKey().getPath());
			for (FolderPreparation folderPreparation : entry.getValue()) {
				importPreparation(entry.getKey(), folderPreparation, directory);
			}
		}
		// Runs only once every preparation is placed, so it gets the finished directory structure;
		// the miscellaneous option passes through unchanged.
		new DesignTreeProcessor(MIRLogger.getLogger(), mixManager, new ArrayList<>(), 0, directory,
				options.getValue(MBI_TALENDDP.BP_MISCELLANEOUS)).execute();
		PreparationImport.printUnsuppotedActionsProcessed();
		return directory;
	}

	/** One design content in the preparation's folder, holding the preparation's model. */
	private void importPreparation(Folder folder, FolderPreparation folderPreparation, MIRDirectoryStructureModel directory) {
		MBI_TALENDDP.STATUS_IMPORTING_PREPARATION.log(folderPreparation.getName());
		IPreparation preparation = client.getPreparationDetails(folderPreparation.getId());
		// A preparation the client cannot return is logged with an empty reason and gets no design
		// content.
		if (preparation == null) {
			MBI_TALENDDP.ERROR_PREPARATION_IMPORT_FAILED.log(folderPreparation.getName(), "");
			return;
		}
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(preparation.getName());
		content.setNativeId(folderPreparation.getId());
		MIRFolder target = DirectoryStructureHelper.getTargetMIRFolder(folder);
		// Null stands for the root folder, whose contents go straight into the directory
		// structure.
		if (target == null) {
			directory.addFolderContentUniqueName(content);
		} else {
			target.addFolderContentUniqueName(content);
		}
		MIRDiModel model = new MIRDiModel();
		model.setName(preparation.getName());
		model.addMetadataOrigin(generateMetadataOrigin());
		content.addModel(model);
		// The content and model are attached before conversion, so a preparation whose conversion
		// throws still appears with whatever the model holds by then; the failure is logged and
		// the loop moves on to the next preparation.
		try {
			new PreparationImport().importPreparation(client, preparation, model);
		} catch (RuntimeException e) {
			MBI_TALENDDP.ERROR_PREPARATION_IMPORT_FAILED.log(preparation.getName(), e.toString());
		}
	}
}
