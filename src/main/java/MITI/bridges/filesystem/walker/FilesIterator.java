package MITI.bridges.filesystem.walker;

import MITI.MIRException;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileSystemProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.file.common.utils.ArrayUtils;
import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.file.common.utils.ProgressNotifier;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.filesystem.partitioning.JsonPartitionsProcessor;
import MITI.bridges.filesystem.partitioning.PartitionsDetector;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Files iterator. <li>Gathers all files to import, including the files in
 * partitioned folders via <code>PartitionsDetector</code> <li>Calls
 * <code>FileSystemProcessor</code> to make the MIMB model for each file
 * <li>Provides progress notification I/F via
 * <code>MITI.bridges.file.common.utils.ProgressNotifier</code>
 * 
 * @category CORE 
 */
public class FilesIterator implements ProgressNotifier.IProgressNotifier {
	// Types of items, we can have in FileSystem 
	enum FileSystemObjects {
		
		/**
		 * These ids are given to ProgressNotifier and come back in updateLog to choose the
		 * message.
		 */
		Folders(1), Files(2);
		
		private int id;
		FileSystemObjects(int id) {
			this.id = id;
		}
		
		public int getInteger() {
			return id;
		}
	}
	
	protected final FileSystemProcessorAbstract fileSystemProcessor;
	// Import options 
	protected ImportOptions options = null;
	// Partitions detector object. 
	protected PartitionsDetector partitionsDetector = null;
	// Json partitions processor object. 
	protected JsonPartitionsProcessor jsonPartitionsProcessor = null;
	protected FileSystem fileSystem;
	protected Configuration config = null;
	// List of files found
	protected ConcurrentLinkedQueue<String> filePathsList = new ConcurrentLinkedQueue<String>();
	// If partitions autodetect and/or customer defined partitions detection should be disabled
	private boolean ignorePartitions = false;
	
	private ConcurrentLinkedQueue<String> filesToIgnore = new ConcurrentLinkedQueue<String>();
	
	private final static String[] PERMANENTLY_IGNORED_FILES = {"_SUCCESS", "_temporary"};
	
	private final static int PROCESSED_NOTIFICATION_TIME = 20;
	private final static int LISTED_DIRS_NOTIFICATION_TIME = 15;
	
	/**
	 * My only constructor 
	 * @param options - Import options to use.
	 * @param config - Hadoop configuration object 
	 */
	public FilesIterator(FileSystemProcessorAbstract fileSystemProcessor, ImportOptions options, Configuration config) {
		this.fileSystemProcessor = fileSystemProcessor;
		this.options = options;
		this.config = config;
	}
	
	/**
	 * Does the basic initialization
	 * @throws IOException
	 */
	protected void init() throws IOException {
		
		// switch the Log4j logging off
		Logger.getRootLogger().setLevel(Level.OFF);		

		
		this.fileSystem = this.getFileSystem();
		// The same file list queue is handed to both the detector and the JSON processor.
		this.partitionsDetector = new PartitionsDetector(options, filePathsList);
		this.jsonPartitionsProcessor = new JsonPartitionsProcessor(filePathsList, partitionsDetector, fileSystem, options);
		// init clears the aliases, the file list and the processed count, so iterate can be called
		// again on the same instance.
		this.jsonPartitionsProcessor.getPartitionedJSONFilePathAliases().clear();
		this.filePathsList.clear();
		this.processedFilesCount =0;
	}
	
	/**
	 * @return initialized FS object  
	 * @throws IOException
	 */
	protected FileSystem getFileSystem() throws IOException {
		if(this.config == null) {
			// Each call builds a new Configuration, so the stored config object itself is never
			// passed to FileSystem.get.
			return FileSystem.get(new Configuration());
		} else {
			return FileSystem.get(new Configuration(config));
		}
	}
	
	/**
	 * A <code>Callback</code> method to process the 'actionable' files. 
	 * Override it to handle them in your own way
	 * @param filePath -  file to be processed
	 * @throws IOException
	 */
	public void processFile(Path filePath) throws IOException {
		String path = filePath.toString();
		short partitionDepth = this.partitionsDetector.getFilePartitionDepth(filePath);
		// see if the file is an aliased JSON partition 
		if(jsonPartitionsProcessor.isMergedJsonPartititon(filePath.toString())) {
			// For a merged JSON partition the depth comes from the aliased path, not from this
			// file. Timestamp and length are read through java.io.File rather than through the
			// Hadoop file system.
			short metrgedPartitionDepth = this.partitionsDetector.getFilePartitionDepth(  new Path(this.jsonPartitionsProcessor.getPartitionedJSONFilePathAliases().get(filePath.toString())) ); 
			File f = new File(filePath.toString());
			MimbCacheObject fileStatus = new MimbCacheObject(path, new MIRDate(f.lastModified()), f.length());
			fileSystemProcessor.loadBridgeModel(new Configuration(true), new MetadataReader( FileSystem.get(new Configuration()), filePath ), fileStatus, metrgedPartitionDepth);			
		} else {
			MetadataReader reader = new MetadataReader(this.fileSystem, filePath);
			try {
				try (InputStream inputStream = reader.getStream()){
					// An empty stream loads no model. The caller still counts the file as
					// processed.
					if(inputStream.available() == 0) {
						return; // empty file case
					}
				}
			} catch (Exception ex) {
				// Any failure while opening or probing the stream reaches the caller as an
				// IOException.
				throw new IOException(ex);
			} 
			FileStatus fileStatus = this.fileSystem.getFileStatus(filePath);
			MimbCacheObject cacheObject = new MimbCacheObject(path, new MIRDate(fileStatus.getModificationTime()), fileStatus.getLen());
			fileSystemProcessor.loadBridgeModel(this.config, reader, cacheObject, partitionDepth);
		}
	    
	}
	
	/**
	 * Checks whether the file should not be processed i.e should be ignored 
	 * @return true if the file shouldn't be processed
	 */
	private boolean isIgnoredFile(FileStatus status) {
		// A file is skipped if it is on the ignore list or is one of the permanent names (matched
		// on the last path component). It is also skipped if its name starts with "." or its
		// length is 0.
		return filesToIgnore.contains(status.getPath().toString())
				//1st case - file listed in filesToIgnore list
				|| ArrayUtils.stringArrayContains(status.getPath().getName(), PERMANENTLY_IGNORED_FILES)
				//2nd case - file is a system one, not to be processed 
				|| status.getPath().getName().startsWith(".") 
				//3rd case - name starts from .
				|| (status.getLen()==0);
	}
	/**
	 * Check whether this file should be processed 
	 * @param filePath
	 * @return whether 
	 * @throws IOException
	 * @throws MIRException
	 */
	protected boolean canProcessFile(Path filePath) throws IOException, MIRException {
		FileStatus status = this.fileSystem.getFileStatus(filePath);
		if(isIgnoredFile(status)) {
			return false;
		}
		if (options.isPathExcluded(filePath)) {
			return false;
		}
		if(!options.isPathIncluded(filePath)) {
			return false; // not like that
		}
		return true;
	}

	private boolean notRequstedForDataProfiling(Path path) {
		return options.isDataProfilingEnabled()
		// original file to be profiled
				&& !options.isDataQualityProfiletAll()
				&& options.isDataQualityObjectFiltered(path.getParent().toString(), path.getName(), null);
	}
	
	private void iterateOverFile(Path path) throws IOException, MIRException 
	/**
	 * Decide whether to add the file to be processed 
	 */
	{
		if(canProcessFile(path)) {
			// The same file can be reached more than once, for example through several
			// customer-defined patterns, so duplicates are not added.
			if(!filePathsList.contains(path.toString()))
				this.filePathsList.add(path.toString());
		}
	}
	
	/**
	 * Depth-first and synchronous: returns the first processable file matching the pattern, in
	 * listing order, or null if there is none. With a null matcher it returns null straight away.
	 */
	private Path getFirstFileMatchesPattern(FileStatus [] statuses, PathMatcher allowedPathMatcher) throws FileNotFoundException, IOException, MIRException {
		// No pattern supplied - skip
			if(allowedPathMatcher == null) return null;
		// recursion bottom 
			for(FileStatus status:statuses) {
				Path p = status.getPath();
				if(status.isFile() && canProcessFile(p)) {
					if(options.matchesGlob(p.toString(), allowedPathMatcher)) return p;
				}
				// recursion 
				if(status.isDirectory()) {
					Path child = getFirstFileMatchesPattern(fileSystem.listStatus(p), allowedPathMatcher);
					if(child != null) return child;
				}	
			}
			return null;
	}
	
	private void gatherPartitionedFolderChildrenRecursive(Path path,PathMatcher allowedPathMatcher, ConcurrentSkipListSet<FileStatus> partitionedFilesPathsList, SimpleThreadPool pool) throws FileNotFoundException, IOException, MIRException {
		
		for(FileStatus status:fileSystem.listStatus(path)) {
			Path file = status.getPath();
			if(status.isFile() && canProcessFile(file) && options.matchesGlob(file.toString(), allowedPathMatcher)) {
				partitionedFilesPathsList.add(status);
			}
			else if(status.isDirectory()){ 
				BLIB.DBG_DEBUG.log("Gathering partitioned files in "+file);
				// Each subfolder is listed on the pool into the same set. If listing fails, the
				// failure is logged and only that subtree is skipped.
				pool.submit(new SimpleTask() {
					@Override
					public Boolean internalCall() {
						try {
							gatherPartitionedFolderChildrenRecursive(file, allowedPathMatcher, partitionedFilesPathsList, pool);
						} catch (IllegalArgumentException | IOException | MIRException e) {
							BLIB.DBG_DEBUG.log(e, "Failed to list foler content " + file);
							return false;
						}
						return true;
					}
				});
			}
		}
		
	}
	
	private Path getNewestFileMatchesPattern(Path path,PathMatcher allowedPathMatcher, ConcurrentSkipListSet<FileStatus> partitionedFilesPathsList) throws FileNotFoundException, IOException, MIRException {
		// Uses its own pool because waitForListingToFinish closes the pool it waits on. The main
		// listing pool must stay open.
		SimpleThreadPool pool = new SimpleThreadPool("iterate", options.getThreadsCount());
		gatherPartitionedFolderChildrenRecursive(path, allowedPathMatcher, partitionedFilesPathsList, pool);
		waitForListingToFinish(pool);
		if(partitionedFilesPathsList.isEmpty()) {
			return null;
		}
		else {
			return partitionedFilesPathsList.first().getPath();
		}
	}
	
	
	/* Lister statistics */
	private AtomicInteger listedDirectoriesCount = new AtomicInteger();
	
	private void iterateOverFoldersRecursive(final Path path, SimpleThreadPool pool) throws IOException, IllegalArgumentException, MIRException {
		 // increment listed directories count
		listedDirectoriesCount.incrementAndGet();
		// Get the real path of a sym link.
		Path file =  fileSystem.getFileStatus(path).getPath();
		BLIB.DBG_DEBUG.log("Listing files in "+file);
		// Get file lister
		FileStatus []  statuses = fileSystem.listStatus( file ); 
		// Examine if this file is under customer defined partitioned folder 
		ArrayList<String> relatedCustomerDefinedPartitionedPattern =  options.getRelatedCustomerDefinedPartitionedPattern(file);
		// Customer-defined partition patterns replace normal folder listing unless partitions are
		// ignored.
		if(!ignorePartitions && relatedCustomerDefinedPartitionedPattern!=null) {
			BLIB.DBG_DEBUG.log("Found customer defined partititoned folder "+file.toString());
			processCustomerDefinedPartitionFolder(relatedCustomerDefinedPartitionedPattern, file, statuses, pool);
		} else {
		   iterateOverFolderContent(statuses, pool);
		}
	}
	
	private void processCustomerDefinedPartitionFolder(ArrayList<String> relatedCustomerDefinedPartitionedPatterns, Path file, FileStatus [] statuses, SimpleThreadPool pool) throws FileNotFoundException, IOException, MIRException {
		for(String patter:relatedCustomerDefinedPartitionedPatterns) {
			// Gather files matches the pattern
			Path newestPartitionFolder = this.getFirstFileMatchesPattern(statuses, options.createFilesMatcherFromCustomerDefinedPattern(patter));
			// With fresh-partition loading, the first match is replaced by the newest matching
			// file in the whole subtree.
			if(options.getLoadFreshPartitionsModels()) {
				// scan folder recursively
				// to gether all files found and then use lately modified ore 
				// for file format detection 
				ConcurrentSkipListSet<FileStatus> partitionedFilesPathsList = 	// a list of all file path under partition folder 
						new ConcurrentSkipListSet<FileStatus>( new Comparator<FileStatus>() {
									public int compare(FileStatus s1, FileStatus s2) {
										// Sorts newest first, so first() is the most recently
										// modified file. The set treats a compare result of 0 as a
										// duplicate, so of several files with the same
										// modification time only the first one added is kept.
										return Long.valueOf(s2.getModificationTime()).compareTo(Long.valueOf(s1.getModificationTime()));		
										}
								});
				
				newestPartitionFolder = this.getNewestFileMatchesPattern(file, options.createFilesMatcherFromCustomerDefinedPattern(patter), partitionedFilesPathsList);
			}
			if(newestPartitionFolder == null) continue;
			// The type comes from the upper-cased file extension. A file whose content is valid
			// JSON is typed JSON whatever its extension.
			String type = FileNameParser.parse(newestPartitionFolder.toString()).getFileExtension().toUpperCase(); 
			if(jsonPartitionsProcessor.isValidJSON(newestPartitionFolder)) type = "JSON";
			partitionsDetector.addPartittionedFolder(file, type);
			// For JSON the whole folder is listed as usual. For any other type only the one
			// representative file is added, and no subfolder of the partitioned folder is
			// submitted for listing.
			if( "JSON".equals(type) ) {
				// JSON also can be placed in folder with another files, so no conversion needed 
				iterateOverFolderContent(statuses, pool);
			} 
			else {
				// one of the partititoned file found - omit the partitions path and process the file 
				iterateOverFile(newestPartitionFolder);
			}
		}
	}
	
	private void iterateOverFolderContent(FileStatus []  statuses, SimpleThreadPool pool) throws IOException, MIRException {
		for(FileStatus status:statuses) {
			final Path file = status.getPath();
			// if file
			if(status.isFile()) {
				// check if it's a definition for a fixed width file 
				if(FileFormatRecognizer.SupportedExtensions.FIXED_WIDTH_FILE_DEFINITION.isExtensionOf(file.toString())) {
					// Strips the definition extension, ignoring case, to get the path of the data
					// file it describes. That file is added to the ignore list and removed from
					// the list, so it stays out whether it was listed before or after its
					// definition.
					String filePath = file.toString().replaceAll("(?i)"+Pattern.quote(FileFormatRecognizer.SupportedExtensions.FIXED_WIDTH_FILE_DEFINITION.getExtension())+"$","");
					filesToIgnore.add(filePath);
					filePathsList.remove(filePath);
				}
				// The definition file itself still goes through the normal checks.
				iterateOverFile(file);
			}
			// or directory
			if(status.isDirectory()) {
				// Directories are filtered before being submitted, so excluded subtrees are never
				// listed.
				if(options.isDirectoryIncluded(file) && !options.isDirectoryExcluded(file)) {
					pool.submit(new SimpleTask() {
						@Override
						public Boolean internalCall() {
							try {
								iterateOverFoldersRecursive(file, pool);
							} catch (IllegalArgumentException | IOException | MIRException e) {
								BLIB.DBG_DEBUG.log(e, "Failed to list foler content " + file);
								return false;
							}
							return true;
						}
					});
				}
			}
		}
	}
	
	// Statistics
	private int processedFilesCount = 0;	
	
	/**
	 * Called to process all files in list. 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	protected void processFilesList() throws FileNotFoundException, IOException {
		long processingStatrTime = System.currentTimeMillis(); // statistics 
		// In path order, not the listing threads' order: a partitioned folder's model is its first
		// file's, and the same file comes first on each run.
		for(String fileWithPartition : new TreeSet<>(filePathsList)) {
			// Checked before each file, so the file limit counts only files handed to processFile.
			if(isProcessingLimitReached(processingStatrTime))  
				break;
			Path filePath = new Path (fileWithPartition);
			Path topPartitionedParent = partitionsDetector.getTopPartitionedParent(filePath.getParent());
			// Check if the file is related to the filesystem object defined by client as a object to be profiled for DQ
			if((topPartitionedParent == null && notRequstedForDataProfiling(filePath)) 
					// divote the filed from the partitioned folder
				|| (topPartitionedParent != null && !options.isDirectoryRelatedToRequestedDataQualityObjects(topPartitionedParent.toString()) 
						&& notRequstedForDataProfiling(filePath)) 
			) {
				continue;
			}
			BLIB.DBG_DEBUG.log("Processing " + filePath);
			this.processFile(filePath);
			processedFilesCount++;
		}
	}
	
	private boolean isProcessingLimitReached (long processingStatrTime) {
		long elapsedSeconds = (System.currentTimeMillis()-processingStatrTime) / 1000 ;
		// && binds tighter than ||, so each limit applies only when it is above 0. Example: with a
		// time limit of 60, the check fires once 60 whole seconds have passed. Elapsed time is
		// truncated to seconds.
		if( options.getTimeLimit()>0 && elapsedSeconds >= options.getTimeLimit() 
			|| options.getFilesCountLimit() > 0 && processedFilesCount >= options.getFilesCountLimit() 
			|| options.getDataQualityTimeLimit() > 0 && elapsedSeconds >= options.getDataQualityTimeLimit()
		) {
			MBI_FILEMCOM.MSG_PROCESS_INTERRUPTED.log();
			return true;
		}
		return false;
	}
	
	/**
	 * Run the "iterate" command  
	 * @param folderToIterate - A folder to process
	 * @param ignorePartitions - if partitions auto detection and/or customer defined partitions detection should be disabled
	 * @throws MIRException
	 */
	public void iterate( String folderToIterate, boolean ignorePartitions) throws MIRException {
		this.ignorePartitions = ignorePartitions;
		iterate(folderToIterate);
	}

	/**
	 * @param folderToIterate
	 * @return path to folder 
	 */
	protected Path getProperEntryPath(String folderToIterate) {
		return new Path(folderToIterate) ;
	}
	/**
	 * Run the "iterate" command  
	 * @param folderToIterate - A folder to process
	 * @throws MIRException
	 */
	public void iterate( String folderToIterate) throws MIRException {
		SimpleThreadPool pool = null;
		ProgressNotifier progressNotifier = null;
		try {
			this.init();
			// Start files iteration
			MBI_FILEMCOM.MSG_LISTING_FILES.log(folderToIterate);
					// get root path
			Path file =  getProperEntryPath(folderToIterate);
					// get file status
			FileStatus rootFileStatus = fileSystem.getFileStatus(file);
			// iterate 
			pool = new SimpleThreadPool("iterate", options.getThreadsCount());
			// Start the progress notification thread
			progressNotifier = new ProgressNotifier(FileSystemObjects.Folders.getInteger(), LISTED_DIRS_NOTIFICATION_TIME, this);
			progressNotifier .start(); 
			// The entry path may be a single file, which is then checked and listed without
			// starting any listing task.
			if(rootFileStatus.isFile()) {
					// It's a file - add to the file list
					this.iterateOverFile(file);
				}
			else {
					// It's a folder - iterate
					this.iterateOverFoldersRecursive(file, pool);
				}
			// Processing waits for the whole listing, because partition detection needs the
			// complete file list.
			waitForListingToFinish(pool);
			pool = null;
			progressNotifier.stop();
			if(!ignorePartitions)
				processPartitions();
			// Start processing after all partitions detected and the files list is filled
			MBI_FILEMCOM.MSG_STARTED_FILES_PROCESSING.log();
			// Start the progress notification thread for files 
			progressNotifier = new ProgressNotifier(FileSystemObjects.Files.getInteger(), PROCESSED_NOTIFICATION_TIME, this);
			progressNotifier .start();
			processFilesList();
			progressNotifier.stop();			
			// close all open filesystems 
			FileSystem.closeAll();
		}catch(Exception exc) {
			// Every failure, checked or not, leaves this method as a MIRException.
			if(progressNotifier != null) progressNotifier.stop();
			if(pool != null) pool.close();
			MBI_FILEMCOM.ERR_EXCEPTION.log(exc.getMessage());
			BLIB.DBG_DEBUG.log(exc, exc.getMessage());
			throw new MIRException(exc);
		}
	}

	private void processPartitions()
			throws FileNotFoundException, IOException, IllegalArgumentException, MIRException {
		// Handle the partitions is only if customer defined partitions were not given by the client
		if(options.getCustomerDefinedPartitions().isEmpty() && !options.getMiscOptionsMap().containsKey("-disable.partitions.autodetection")) {
			BLIB.DBG_DEBUG.log("Finding partitioned folders...");
			partitionsDetector.setFilePathsList(filePathsList);
			partitionsDetector.findPartitionedFolders();
			if( options.getSampleSize() > 0 ) {
				BLIB.DBG_DEBUG.log("Providing file sampling on partitioned folders...");
				partitionsDetector.samplePartitionedFolders();
			}
		} else {
			BLIB.DBG_DEBUG.log("Using customer defined partitioned folders...");

		}
		// After the partitions aliases were found, determine the related JSON files to be placed in common models
		this.jsonPartitionsProcessor.preprocessJSONpartitions();
	}

	private void waitForListingToFinish(SimpleThreadPool pool) {
		while(true) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
			// Listing is finished only when no task is running and none is queued. A running task
			// submits its subfolders before it returns, so the sum cannot reach 0 while part of
			// the tree is still unlisted. Interrupts are swallowed and the loop keeps polling
			// every 100 ms.
			if(pool.getActiveCount() + pool.getQueue().size() == 0)
				break;
		}
		// The pool is closed here, so every pool passed in is used for one listing only.
		pool.close();
	}

	public void printStatistic() {
		MBI_FILEMCOM.MSG_TOTALLY_LISTED_DIRS.log(listedDirectoriesCount.get());
		MBI_FILEMCOM.MSG_TOTALLY_PROCESSED_FILES.log(processedFilesCount);	
	}
	@Override
	public void updateLog(int id) {
		// Folder progress reports files listed so far against directories listed.
		if(id == FileSystemObjects.Folders.getInteger()) {
			MBI_FILEMCOM.MSG_LISTED_DIRS.log(filePathsList.size(),listedDirectoriesCount.get());
		}
		if(id == FileSystemObjects.Files.getInteger()) {
			MBI_FILEMCOM.MSG_PROCESSED_FILES.log(processedFilesCount,filePathsList.size());
		}
	}
	
	public HashMap<String, String> getPartitionedJSONFilePathAliases(){
		return jsonPartitionsProcessor.getPartitionedJSONFilePathAliases();
		}

}
