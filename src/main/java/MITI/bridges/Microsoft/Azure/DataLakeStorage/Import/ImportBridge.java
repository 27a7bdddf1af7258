/*
 * Imports directory-structure metadata from Azure Data Lake Storage, either Gen1 over the adl
 * scheme or Gen2 over abfs, depending on whether the Gen2 storage account option is present.
 * createOptions turns the bridge options into a root URL, a Hadoop Configuration holding
 * credentials, and filters kept in ImportOptions. run then creates a DirectoryStructureBuilder,
 * and loadMetadata walks the main root and any extra roots through FilesIterator and
 * FileSystemProcessor before the partitioned models are merged. browse lists only the direct
 * children of the account root. imvIsGen2 and imvOptions are shared state read by all of these
 * steps.
 */
package MITI.bridges.Microsoft.Azure.DataLakeStorage.Import;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.filesystem.DirectoryStructureBuilder;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRMicrosoftAzureDataLakeStorage.MBI_MSAZDLS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.mix.MIRMixManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class ImportBridge extends MITI.bridges.filesystem.ImportBridge {
	private final static String AZURE_ADL_SCHEMA = "adl";
	private final static String AZURE_ADL_SUFFIX = ".azuredatalakestore.net";
	private final static String AZURE_ABFS_SCHEMA = "abfs";
	private final static String AZURE_ABFS_SUFFIX = ".dfs.core.windows.net";
	/**
	 * Also holds the account name under its access key, which the level-0 display-name override
	 * reads.
	 */
	private ImportOptions imvOptions = new ImportOptions();
	private boolean imvIsGen2 = false;

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException {
		BLIB.DBG_DEBUG.log(new Object[] { "Started Microsoft Azure Data Lake Storage multi-model bridge" });

		// The flag is set here because preparePath and the display-name override below both branch
		// on it.
		imvIsGen2 = options.hasOption(MBI_MSAZDLS.BP_STORAGE_ACCOUNT_GEN2);
		init(options);
		this.manager = manager;

		this.cache = new MIMBCache("MicrosoftAzureDataLakeStorageBridge", fileSystemUniqueId, 7, 0);
		this.directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(),
				imvOptions.getRootElementName(), imvOptions) {
			@Override
			protected MIRFolder createFolder(String name, int level) {
				MIRFolder folder = super.createFolder(name, level);
				// Only the top level is a CONTAINER; every deeper folder is typed FOLDER.
				folder.setNativeType(level == 0 ? "CONTAINER" : "FOLDER");
				return folder;
			}

			protected String getFolderDispalyName(String name, int level) {
				if (level == 0)
					// A Gen2 host is "filesystem@account" + suffix, and only the file system name stays.
					return name.replace(imvIsGen2 ? imvOptions.getAccessKey().substring(imvOptions.getAccessKey().indexOf('@')) + AZURE_ABFS_SUFFIX
							: "@" + imvOptions.getAccessKey() + AZURE_ADL_SUFFIX, "");
				else
					return name;
			}
		};
		// The order matters: files are walked first, then partitioned models are merged, and only
		// then is the root folder wrapped. The statistics get the directory only in incremental
		// debug mode.
		loadMetadata();
		directoryBuilder.mergePartitionedModels();
		directoryBuilder.buildFakeRootFolder();
		CacheManager.printStatistic(getOptions().isIncementalDebugMode() ? directoryBuilder.getDirectory() : null);
		return directoryBuilder.getDirectory();
	}

	protected void loadMetadata() throws MIRException {
		fileSystemProcessor = new FileSystemProcessor("MicrosoftAzureDataLakeStorage", imvOptions.getMisc(), logger, this);
		filesIterator = new FilesIterator(fileSystemProcessor, imvOptions, config);
		// The main root is walked before partitions are merged and before the extra roots from a
		// semicolon-separated root directory are iterated.
		filesIterator.iterate(imvOptions.getRootFolderPath().toString());
		mergePartitions();
		iterateAdditionalPaths();
		filesIterator.printStatistic();
	}

	private String preparePath(String path) {
		if (!path.startsWith(AZURE_ADL_SCHEMA) && path.startsWith(AZURE_ADL_SCHEMA) && path.contains("://")) {
			path = AZURE_ADL_SCHEMA + ":" + path.split(":")[1];
		}
		if (!path.contains("://")) {
			path = (imvIsGen2 ? AZURE_ABFS_SCHEMA : AZURE_ADL_SCHEMA) + "://" + path;
		}
		return path;
	}

    /**
     * Form-encodes with UTF-8. Java guarantees UTF-8, so in practice the fallback that returns the
     * input unchanged is not reached.
     */
    String encodeUrl(String path) {
        try {
            return URLEncoder.encode(path,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * This is the inverse of encodeUrl, with the same unchanged-input fallback.
     */
    String decodeUrl(String path) {
        try {
            return URLDecoder.decode(path,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

	protected void createOptions(BridgeOptions options) throws MIRException {
		imvIsGen2 = options.hasOption(MBI_MSAZDLS.BP_STORAGE_ACCOUNT_GEN2);
		String StorageAccount = "";
		String FileSystem = "";
		String clientId = "";
		String clientKey = "";
		String tokenEndpoint = "";

		String accessKey = "";
		String accountName = "";
		String scheme = "";
		String suffix = "";
		String ds = "/";
		String rd = options.getValue(MBI_MSAZDLS.BP_ROOT_DIR, false);
		
		String includeFilter = options.getValue(MBI_FILEMCOM.BP_INCLUDE_FILTER, false);
		String excludeFilter = options.getValue(MBI_FILEMCOM.BP_EXCLUDE_FILTER, false);
		String partitionsFilter = options.getValue(MBI_FILEMCOM.BP_PARTITION_FILTER, false);
		String misc = options.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false);
		
		// internal
		String rootFolderPath = "";
		if (imvIsGen2) {
			StorageAccount = options.getValue(MBI_MSAZDLS.BP_STORAGE_ACCOUNT_GEN2, false);
			FileSystem = options.getValue(MBI_MSAZDLS.BP_FILE_SYSTEM_GEN2, false);
			accessKey = options.getValue(MBI_MSAZDLS.BP_ACCESS_KEY, false);
			rd = options.getValue(MBI_MSAZDLS.BP_ROOT_DIR, false);
			scheme = AZURE_ABFS_SCHEMA;
			suffix = AZURE_ABFS_SUFFIX;
			// Gen2 addresses a file system inside an account, so with file system "data" and
			// account "acct" the account name is "data@acct".
			accountName = FileSystem.trim() + "@" + StorageAccount;
		} else {
			StorageAccount = options.getValue(MBI_MSAZDLS.BP_STORAGE_ACCOUNT, false);
			clientId = options.getValue(MBI_MSAZDLS.BP_CLIENT_ID, false);
			clientKey = options.getValue(MBI_MSAZDLS.BP_CLIENT_KEY, false);
			tokenEndpoint = options.getValue(MBI_MSAZDLS.BP_TOKEN_ENDPOINT, false);
			rd = options.getValue(MBI_MSAZDLS.BP_ROOT_DIR, false);
			scheme = AZURE_ADL_SCHEMA;
			suffix = AZURE_ADL_SUFFIX;
			accountName = StorageAccount;
		}

		if (rd.isEmpty() || !rd.contains(accountName)) 
			rd = scheme + "://" + accountName + suffix + ds;

		processRootDirParameter(rd);
		config = new Configuration();
		rootFolderPath = imvOptions.getRootFolderPath();
		// fs.defaultFS comes from the root path chosen by processRootDirParameter, with spaces
		// written as %20.
		config.set("fs.defaultFS", rootFolderPath.replace(" ", "%20"));
		// Both the Gen1 OAuth entries and the Gen2 account-key entry are always written; the set
		// for the unused mode receives empty strings.
		config.set("fs.adl.oauth2.access.token.provider.type", "ClientCredential");
		config.set("fs.adl.oauth2.client.id", clientId);
		config.set("fs.adl.oauth2.credential", clientKey);
		config.set("fs.adl.oauth2.refresh.url", tokenEndpoint);
		config.set("fs.azure.account.key." + StorageAccount + ".dfs.core.windows.net", accessKey);

		BLIB.DBG_DEBUG.log(new Object[] { "root dir:" + rd });
		
		// The access-key field stores the account name rather than a key, and getFolderDispalyName
		// uses it to strip the host from level-0 names.
		imvOptions.setAccessKey(accountName);
		imvOptions.setMiscellaneous(misc);
		// module options
		imvOptions.setIncludeFilter(includeFilter);
		imvOptions.setPartitionsFilter(partitionsFilter);
		imvOptions.setExcludeFilter(excludeFilter);
		imvOptions.setSampleSize(extractSampleSize(options));
		// Incremental import is enabled only when the option text equals "True", ignoring case.
		imvOptions.setMetadataIncremental(options.getValue(BLIB.BP_INCREMENTAL_IMPORT, false).equalsIgnoreCase("True"));

		setHadoopConfigFromMisc(imvOptions);
	}

	/**
	 * "*" leaves the root unset. For "a;b;c", "a" becomes the root folder path and "b" and "c"
	 * become extra roots, each normalised by preparePath.
	 */
	private void processRootDirParameter(String rd) throws MIRException {
		ArrayList<String> roots = new ArrayList<String>();
		int i = 0;
		if (!rd.equals("*")) {
			if (rd.contains(";")) {
				for (String dir : rd.split(";")) {
					i++;
					if (i == 1) {
						imvOptions.setFolderRootPath(preparePath(dir));
					} else {
						roots.add(preparePath(dir));
					}
				}
				imvOptions.setAdditionalRootFolderPaths(roots);
			} else {
				imvOptions.setFolderRootPath(preparePath(rd));
			}
			config.set("fs.defaultFS", imvOptions.getRootFolderPath());
		}

	}

	@Override
	protected ImportOptions getOptions() {
		return this.imvOptions;
	}

	/**
	 * Works like createOptions but only resolves the account root, then returns one level of
	 * folders under it. The startFrom argument is not read.
	 */
	public MIRDirectoryStructureModel browse(String startFrom, BridgeOptions bridgeOptions) throws MIRException {
		imvIsGen2 = bridgeOptions.hasOption(MBI_MSAZDLS.BP_STORAGE_ACCOUNT_GEN2);
		String StorageAccount = "";
		String accountName = "";
		String scheme = "";
		String suffix = "";
		String ds = "/";
		String rd;

		if (imvIsGen2) {
			StorageAccount = bridgeOptions.getValue(MBI_MSAZDLS.BP_STORAGE_ACCOUNT_GEN2, false);
			String FileSystem = bridgeOptions.getValue(MBI_MSAZDLS.BP_FILE_SYSTEM_GEN2, false);
			rd = bridgeOptions.getValue(MBI_MSAZDLS.BP_ROOT_DIR, false);
			scheme = AZURE_ABFS_SCHEMA;
			suffix = AZURE_ABFS_SUFFIX;
			accountName = FileSystem.trim() + "@" + StorageAccount;
		} else {
			StorageAccount = bridgeOptions.getValue(MBI_MSAZDLS.BP_STORAGE_ACCOUNT, false);
			rd = bridgeOptions.getValue(MBI_MSAZDLS.BP_ROOT_DIR, false);
			scheme = AZURE_ADL_SCHEMA;
			suffix = AZURE_ADL_SUFFIX;
			accountName = StorageAccount;
		}

		if (rd.isEmpty() || !rd.contains(accountName)) 
			rd = scheme + "://" + accountName + suffix + ds;

		processRootDirParameter(rd);
		init(bridgeOptions);
		try {
			MIRDirectoryStructureModel ret = new MIRDirectoryStructureModel();
			ret.setName(scheme + "://");
			ret.setImportDate(MIRDate.getCurrentDate());
			MIRMetadataOrigin origin = generateMetadataOrigin();
			origin.setProfileId(ProfileIds.FILE_SYSTEM__DIRECTORY);
			ret.addMetadataOrigin(origin);
			// Copying config keeps the bridge's own configuration untouched, and Hadoop picks the
			// adl or abfs file system implementation from the default URI.
			FileSystem fs = FileSystem.get(new Configuration(config));

			FileStatus[] status = fs.listStatus(new Path(scheme + "://" + accountName + suffix + ds));
			for (int i = 0; i < status.length; i++) {
				MIRFolder folder = new MIRFolder();
				// The folder name is the last path segment, and the full URL becomes the native
				// id.
				folder.setName(status[i].getPath().getName());
				folder.setNativeId(status[i].getPath().toString());
				ret.addFolderContent(folder);
			}
			return ret;

		} catch (Exception e) {
			throw new MIRException(e);
		}
	}

}
