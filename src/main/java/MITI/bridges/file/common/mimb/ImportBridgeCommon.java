/*
 * Base import bridge for files. Loading the class switches off log4j logging and loads the native
 * Hadoop library once. run parses the bridge options in init, has the subclass's file processor
 * init, validate and process the path, and then turns the resulting folders into a store model
 * through FileModelProcessor. hadoopConfiguration and profileId come from setHadoopConfiguration
 * and setDefaultProfileId, and loadMetadata and createModel read them. The multi-model run and
 * browse both return null.
 */
package MITI.bridges.file.common.mimb;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.file.common.bridge.FileModelProcessor;
import MITI.bridges.file.common.bridge.IBridgeExecutable;
import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.utils.SystemPathMatcher;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.Collections;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public abstract class ImportBridgeCommon extends JavaBridge implements IBridgeExecutable, MultiModelImport, Browse, ModelTest {
	
	static {
		// disable 3rd party logger
		List<Logger> loggers = Collections.<Logger>list(LogManager.getCurrentLoggers());
		// The root logger is included so that loggers without their own level, which inherit from
		// it, are silenced as well.
		loggers.add(LogManager.getRootLogger());
		for(Logger log : loggers) {
			log.setLevel(Level.OFF);
		}

		// Runs once per class load; on Windows a load failure is only logged and does not stop
		// class loading.
		FileImportBridgeInterfaceCommon.loadHadoopDll();
	}
	
	protected MIRLogger logger = null;	
	protected ImportOptions options = null;
	protected Configuration hadoopConfiguration;
	/**
	 * Profile written to the metadata origin in createModel unless setDefaultProfileId replaces
	 * it.
	 */
	protected int profileId = ProfileIds.FILE_SYSTEM__FILE;
	
	
	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		
		// init must come first, because loadMetadata and createModel read this.options.
		init(bridgeOptions);
		List<FolderData> folders = loadMetadata();
		
		// Null means the processor rejected the path in init or validateFile, and an empty list
		// means nothing was found; both give a null model.
		if (folders == null || folders.isEmpty()) {
			if (this.hadoopConfiguration == null) {
				// Log format error only if no hadoop configuration is set.
				MBI_FILEMCOM.ERR_INVALID_FORMAT.log(options.getFilePath());
			}
			return null;
		}
		
		return  createModel(folders);
	}
	
	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixer) throws MIRException {
		return null;
	}
	
	

	protected MIRStoreModel createModel(List<FolderData> folders) throws MIRException {
		MIRDataStoreVersion version  = new MIRDataStoreVersion("CSV",1, 0, 0 );
		MIRDataTypeConverter dataTypeConverter =  new  MIRDataTypeConverter(version,"MIRGENERIC");
		
		//get model name
		String filePath = options.getFilePath();
		// For a simple name this is the last path component, e.g. "/data/sales/a.csv" gives
		// "a.csv".
		String modelName = new Path(filePath).getName();
		if (!options.isSimpleModelName()) {
			// A path without a recognised system prefix is turned into a "file:/" URI before
			// matching; only this local copy changes.
			if (!SystemPathMatcher.startsWithSystemPrefix(filePath))
				filePath = "file:/" + new Path(filePath).toString();
			// build the model name from groups 3 and 4 of the common path pattern
			modelName = SystemPathMatcher.commonPathPattern.matcher(filePath).replaceAll("$3$4");
		}

		FileModelProcessor fmp =  new FileModelProcessor(options.isDataProfilingEnabled(),dataTypeConverter,folders,"FILE",modelName);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(profileId);
		// The source is the raw option path, not the prefixed copy used to build the name.
		origin.setSource(options.getFilePath());
		return fmp.importMetadata( origin);
	}
	
	
	/**
	 * Initialize struct used for bridge extensions
	 * 
	 * @param bridgeOptions
	 */
	protected void init(BridgeOptions bridgeOptions) throws MIRException {
		this.logger = MIRLogger.getLogger();
		
		// Parse bridge options
		this.options = createOptions(bridgeOptions);
		 
	}

	/**
	 * Create left-over bridge override options, and parse them.
	 * 
	 * @param bridgeOptions
	 * @return the import options
	 */
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {
		
		
		String filePath = bridgeOptions.getValue(MBI_FILEMCOM.BP_FILE_PATH, true); 
		String miscellaneous = bridgeOptions.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false);
		boolean isSimpleModelName = bridgeOptions.getBooleanValue(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME);
		
		Exec.getMiscellaneousArguments(bridgeOptions.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false));

		// Subclasses override createImportOptionsInstance to supply their own ImportOptions
		// subtype, and the common fields are filled in here.
		ImportOptions options = createImportOptionsInstance();
		options.setFilePath(filePath);
		options.setMiscellaneous(miscellaneous);
		options.setSimpleModelName(isSimpleModelName);

		return options;
	}
	
	
	protected ImportOptions createImportOptionsInstance() {
		return new ImportOptions();
	}
	
	
	@Override
	public boolean test(BridgeOptions bridgeOptions)  throws MIRException {
		MBI_FILEMCOM.MSG_TEST_EXECUTED.log();
		// The test only parses the options: it returns true whenever init does not throw, without
		// opening the file.
		init(bridgeOptions);
		return true;
	}



	protected List<FolderData> loadMetadata() throws MIRException {

		// The subclass supplies the processor; a false result from init or validateFile ends
		// loading with null.
		FileProcessorAbstract fileProcessor = getFileProcessor();

		String filePath = options.getFilePath();
		if (!fileProcessor.init(filePath, hadoopConfiguration))
			return null;

		if (!fileProcessor.validateFile(options))
			return null;

		// getFolders is read only after processFile has run.
		fileProcessor.processFile();
		return fileProcessor.getFolders();
	}

	protected abstract FileProcessorAbstract getFileProcessor() throws MIRException;
	

	/**
	 * Logs the folder, file and column tree at debug level, indenting each level with one more
	 * tab.
	 */
	protected void debugMetadataObjects(List<FolderData> folders) {

		BLIB.DBG_DEBUG.log("iterate over " + folders.size() + " folders ");

		for (FolderData folder : folders) {
			BLIB.DBG_DEBUG.log("folder: " + folder.getName());

			for (FileData file : folder.getItems()) {
				BLIB.DBG_DEBUG.log("\tfile: " + file.getName());

				for (ColumnData column : file.getItems()) {
					BLIB.DBG_DEBUG.log("\t\tcolumn: " + column.getName());
				}
			}
		}
	}
	
	@Override
	public MIRDirectoryStructureModel browse(String containerId, BridgeOptions bridgeOptions) throws MIRException {
		return null;
	}
	
	
	@Override
	public void setHadoopConfiguration(Configuration conf) {
		this.hadoopConfiguration = conf;	
	}
	
	
	@Override
	public void setDefaultProfileId(int profileId) {
		this.profileId = profileId;
	}
}
