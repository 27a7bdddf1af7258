package MITI.bridges.filesystem;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.processor.IFileBridgeCallBack;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * The File System import: walks a root directory (and more roots), imports each data file with
 * the bridge of its format into a model of its own, and returns the directory structure that holds
 * them. With "Incremental import", a file unchanged since the last import takes its model from the
 * cache. The base of the data lake bridges, which set their own options and file system.
 */
public class ImportBridge extends JavaBridge implements MultiModelImport, ModelTest, Browse, IFileBridgeCallBack
{
	protected MIRLogger logger;
	protected MIRMixManager manager;
	protected MIMBCache cache;
	protected String fileSystemUniqueId;
	protected DirectoryStructureBuilder directoryBuilder;
	protected FileSystemProcessor fileSystemProcessor;
	protected FilesIterator filesIterator;
	protected Configuration config = new Configuration();
	private ImportOptions options = new ImportOptions();

	protected ImportOptions getOptions()
	{
		return options;
	}

	public Configuration getHadoopConfiguration()
	{
		return config;
	}

	/** Reads the options, then names the file system the cache keeps apart. */
	protected void init(BridgeOptions bridgeOptions) throws MIRException
	{
		logger = MIRLogger.getLogger();
		createOptions(bridgeOptions);
		ImportOptions importOptions = getOptions();
		importOptions.calculateSubstitutes();
		fileSystemUniqueId = importOptions.getRootFolderPath();
		if (importOptions.isMetadataIncremental())
			CacheManager.setUseCachedResultsOn();
	}

	/** The File System bridge's options: the local root directory (several separated by ;), filters, partitions. */
	protected void createOptions(BridgeOptions bridgeOptions) throws MIRException
	{
		String[] roots = bridgeOptions.getValue(MBI_FILESYSM.BP_LOCAL_ROOT_DIR, true).split(";");
		options.setFolderRootPath(new Path(new java.io.File(roots[0].trim()).getAbsoluteFile().toURI()).toString());
		for (int i = 1; i < roots.length; i++)
			if (!roots[i].trim().isEmpty())
				options.getAdditionalRootFolderPaths().add(new Path(new java.io.File(roots[i].trim()).getAbsoluteFile().toURI()).toString());
		options.setIncludeFilter(bridgeOptions.getValue(MBI_FILEMCOM.BP_INCLUDE_FILTER, false));
		options.setExcludeFilter(bridgeOptions.getValue(MBI_FILEMCOM.BP_EXCLUDE_FILTER, false));
		options.setPartitionsFilter(bridgeOptions.getValue(MBI_FILEMCOM.BP_PARTITION_FILTER, false));
		options.setMiscellaneous(bridgeOptions.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false));
		options.setSampleSize(extractSampleSize(bridgeOptions));
		options.setMetadataIncremental(bridgeOptions.getValue(BLIB.BP_INCREMENTAL_IMPORT, false).equalsIgnoreCase("True"));
		config = new Configuration();
		setHadoopConfigFromMisc(options);
	}

	/** The "Partition file number": the files read in each partitioned folder, 0 (all) when empty. */
	protected int extractSampleSize(BridgeOptions bridgeOptions) throws MIRException
	{
		String value = bridgeOptions.getValue(MBI_FILESYSM.BP_PARTITIONING_SAMPLE_SAIZE, false).trim();
		try
		{
			return value.isEmpty() ? 0 : Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			throw new MIRException(MBI_FILESYSM.BP_PARTITIONING_SAMPLE_SAIZE.getParameterId() + ": " + value, e);
		}
	}

	/** Sets the Hadoop properties of the Miscellaneous option's -hadoop key1=value1;key2=value2. */
	protected void setHadoopConfigFromMisc(ImportOptions importOptions)
	{
		for (String property : importOptions.getMiscOptionsMap().getOrDefault("-hadoop", "").split(";"))
			if (property.indexOf('=') > 0)
				config.set(property.substring(0, property.indexOf('=')).trim(), property.substring(property.indexOf('=') + 1).trim());
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager mixManager) throws MIRException
	{
		init(bridgeOptions);
		manager = mixManager;
		cache = new MIMBCache("FileSystemImportBridge", fileSystemUniqueId, 7, 0);
		directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(), getOptions().getRootElementName(), getOptions());
		loadMetadata();
		directoryBuilder.buildFakeRootFolder();
		CacheManager.printStatistic(getOptions().isIncementalDebugMode() ? directoryBuilder.getDirectory() : null);
		return directoryBuilder.getDirectory();
	}

	protected void loadMetadata() throws MIRException
	{
		fileSystemProcessor = new FileSystemProcessor("FileSystem", getOptions().getMisc(), logger, this);
		filesIterator = new FilesIterator(fileSystemProcessor, getOptions(), config);
		filesIterator.iterate(getOptions().getRootFolderPath());
		mergePartitions();
		iterateAdditionalPaths();
		filesIterator.printStatistic();
	}

	/** Adds the partition keys to the models of the partitioned folders walked so far. */
	protected void mergePartitions() throws MIRException
	{
		directoryBuilder.mergePartitionedModels();
	}

	protected void iterateAdditionalPaths() throws MIRException
	{
		for (String root : getOptions().getAdditionalRootFolderPaths())
		{
			filesIterator.iterate(root);
			mergePartitions();
		}
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException
	{
		init(bridgeOptions);
		try
		{
			Path root = new Path(getOptions().getRootFolderPath());
			if (!root.getFileSystem(config).getFileStatus(root).isDirectory())
				throw new MIRException(root + " is not a directory.");
		}
		catch (IOException | IllegalArgumentException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		MBI_FILEMCOM.MSG_TEST_EXECUTED.log();
		return true;
	}

	/** Lists the folders of the root directory, or of the folder below it that the browse id names. */
	@Override
	public MIRDirectoryStructureModel browse(String browseId, BridgeOptions bridgeOptions) throws MIRException
	{
		init(bridgeOptions);
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(getOptions().getRootElementName());
		directory.setImportDate(MIRDate.getCurrentDate());
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.FILE_SYSTEM__DIRECTORY);
		directory.addMetadataOrigin(origin);
		try
		{
			Path root = new Path(getOptions().getRootFolderPath());
			Path folder = browseId == null || browseId.isEmpty() || browseId.equals("/") ? root : new Path(root, browseId.replaceFirst("^/+", ""));
			FileSystem fileSystem = folder.getFileSystem(config);
			for (FileStatus status : fileSystem.listStatus(folder))
				if (status.isDirectory())
				{
					MIRFolder child = new MIRFolder();
					child.setName(status.getPath().getName());
					child.setNativeId(getOptions().getRelativePath(status.getPath().toString()));
					directory.addFolderContent(child);
				}
		}
		catch (IOException | IllegalArgumentException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
		return directory;
	}

	// IFileBridgeCallBack

	@Override
	public CacheManager getCacheManager(MimbCacheObject cacheObject)
	{
		return new CacheManager(manager, cache, cacheObject, getOptions());
	}

	/** The path a merged JSON partition stands for, else the path itself. */
	private String resolve(String resourceId)
	{
		return filesIterator == null ? resourceId : filesIterator.getPartitionedJSONFilePathAliases().getOrDefault(resourceId, resourceId);
	}

	@Override
	public MIRContent getFileStoreModelContent(String resourceId, String nativeType, short partitionDepth) throws MIRException
	{
		return directoryBuilder.getContent(resolve(resourceId), nativeType, partitionDepth);
	}

	@Override
	public MIRContent fileStoreModelLoaded(String resourceId, MIRStoreModel model, short partitionDepth) throws MIRException
	{
		return directoryBuilder.addModel(resolve(resourceId), model, partitionDepth);
	}
}
