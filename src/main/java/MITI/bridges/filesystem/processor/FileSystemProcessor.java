/*
 * Turns one data-lake file into catalog content: the cache manager is asked first, then the bridge
 * proxies whose recognizers match the file name, then the remaining executors, and finally a
 * non-structural proxy. The recognizer map and the executor list are static and filled once by the
 * first instance, so every instance shares proxies built with that first instance's misc, logger
 * and callback. Whether an optional format is registered depends on the jar-loading setting in
 * misc and on whether its dependency jar names appear on the java class path.
 */
package MITI.bridges.filesystem.processor;

import MITI.MIRException;
import MITI.bridges.PositionalFile.Import.format.FileFormatRecognizerPositional;
import MITI.bridges.W3cXml.Import.format.W3cXmlFileFormatRecognizer;
import MITI.bridges.cobolcopybook.Import.format.CobolCopybookFileFormatRecognizer;
import MITI.bridges.file.avro.format.FileFormatRecognizerAvro;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileSystemProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.mimb.FileImportBridgeInterfaceCommon;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.file.excelfile.format.FileFormatRecognizerExcel;
import MITI.bridges.file.flatfile.format.FileFormatRecognizerCsv;
import MITI.bridges.file.json.format.FileFormatRecognizerJson;
import MITI.bridges.file.orc.format.FileFormatRecognizerOrc;
import MITI.bridges.file.parquet.format.FileFormatRecognizerParquet;
import MITI.bridges.filesystem.mimb.cache.CacheManager;
import MITI.bridges.filesystem.proxy.BridgeProxyCommon;
import MITI.bridges.filesystem.proxy.avro.AvroBridgeProxy;
import MITI.bridges.filesystem.proxy.cobol.CobolCopybookBridgeProxy;
import MITI.bridges.filesystem.proxy.csv.CsvBridgeProxy;
import MITI.bridges.filesystem.proxy.excel.ExcelBridgeProxy;
import MITI.bridges.filesystem.proxy.json.JsonBridgeProxy;
import MITI.bridges.filesystem.proxy.nonstructural.FileFormatRecognizerNonStructural;
import MITI.bridges.filesystem.proxy.nonstructural.NonStructuralBridgeProxy;
import MITI.bridges.filesystem.proxy.orc.OrcBridgeProxy;
import MITI.bridges.filesystem.proxy.parquet.ParquetBridgeProxy;
import MITI.bridges.filesystem.proxy.pos.PosBridgeProxy;
import MITI.bridges.filesystem.proxy.xml.XmlBridgeProxy;
import MITI.bridges.maven.ArtifactId;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

/**
 * FileSystemProcessor imports files, either from the cache or by trying the
 * registered format recognizers and bridge proxies.
 *
 */
public class FileSystemProcessor extends FileSystemProcessorAbstract {

	protected final String serverName;
	protected String misc;
	protected MIRLogger logger;
	protected IFileBridgeCallBack loadModelBridgeCallBack;

	/**
	 * Insertion order is kept, so recognizers are tried in registration order: non-structural
	 * first, then JSON, Avro, Parquet, Excel, XML, COBOL, ORC, positional and CSV last, skipping
	 * formats that are not enabled.
	 */
	protected static final LinkedHashMap<FileFormatRecognizer, BridgeProxyCommon> 
		registeredRecognizers = new LinkedHashMap<FileFormatRecognizer, BridgeProxyCommon>();
	/**
	 * Holds the same formats as the recognizer map except the non-structural one, in the same
	 * order, as separately constructed proxy objects.
	 */
	protected static final ArrayList<BridgeProxyCommon> 
		registeredExecutors = new ArrayList<BridgeProxyCommon>();

	public FileSystemProcessor(String dataLakeConnectionUri, String misc, MIRLogger logger,
			IFileBridgeCallBack loadModelBridgeCallBack) {
		this.serverName = dataLakeConnectionUri;
		this.misc = misc;
		this.logger = logger;
		this.loadModelBridgeCallBack = loadModelBridgeCallBack;
		// Only the first construction fills the shared tables; later instances return early from
		// the size check.
		registerExecutors();
	}

	protected void registerExecutors() {
		// A non-empty map is taken to mean registration already happened; the guard looks only at
		// the map.
		if (FileSystemProcessor.registeredRecognizers.size() != 0) {
			return;
		}
		// The non-structural recognizer is always registered and is first, so when its name match
		// succeeds its proxy is tried before any structural one.
		FileFormatRecognizerNonStructural nonStructural = new FileFormatRecognizerNonStructural();
		FileSystemProcessor.registeredRecognizers.put(nonStructural,
				new NonStructuralBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));

		// Registered when jar loading is not disabled in misc, or when it is disabled but every
		// dependency jar name is found on the class path.
		if (isFormatEnabledInCaheMode(FileImportBridgeInterfaceCommon.jsonThirdPartyDependencies, "Json")) {
			FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerJson(),
					new JsonBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));	
			FileSystemProcessor.registeredExecutors
					.add(new JsonBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		}
		if (isFormatEnabledInCaheMode(FileImportBridgeInterfaceCommon.avroThirdPartyDependencies, "Avro")) {
			FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerAvro(),
					new AvroBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));	
			FileSystemProcessor.registeredExecutors
					.add(new AvroBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		}
		if (isFormatEnabledInCaheMode(FileImportBridgeInterfaceCommon.parquetThirdPartyDependencies, "Parquet")) {
			FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerParquet(),
					new ParquetBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));	
			FileSystemProcessor.registeredExecutors
					.add(new ParquetBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		}
		if (isFormatEnabledInCaheMode(FileImportBridgeInterfaceCommon.excelThirdPartyDependencies, "Excel")) {
			FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerExcel(),
					new ExcelBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));			
			FileSystemProcessor.registeredExecutors
					.add(new ExcelBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		}
		// XML, positional and CSV are registered unconditionally.
		FileSystemProcessor.registeredRecognizers.put(new W3cXmlFileFormatRecognizer(),
				new XmlBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		FileSystemProcessor.registeredExecutors
				.add(new XmlBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		// COBOL checks the class path whatever the jar-loading setting, and passes no format name,
		// so no FORMAT_DISABLED message is logged for it.
		if (isFormatEnabled(FileImportBridgeInterfaceCommon.cobolThirdPartyDependencies)) {
			FileSystemProcessor.registeredRecognizers.put(new CobolCopybookFileFormatRecognizer(),
					new CobolCopybookBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
			FileSystemProcessor.registeredExecutors
					.add(new CobolCopybookBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		}
		if (isFormatEnabledInCaheMode(FileImportBridgeInterfaceCommon.orcThirdPartyDependencies, "Orc")) {
			FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerOrc(),
					new OrcBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
			FileSystemProcessor.registeredExecutors
					.add(new OrcBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		}
		FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerPositional(),
				new PosBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		FileSystemProcessor.registeredExecutors
				.add(new PosBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));

		FileSystemProcessor.registeredRecognizers.put(new FileFormatRecognizerCsv(),
				new CsvBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
		FileSystemProcessor.registeredExecutors
				.add(new CsvBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));
	}

	/**
	 * A null result means this loader did not produce content, and callers then move on to the
	 * next loader.
	 */
	protected MIRContent processFile(Configuration configuration, MetadataReader mdReader, MimbCacheObject dFile,
			short fileType, BridgeProxyCommon loader) throws MIRException {

		MIRContent catalogFile;
		// The non-structural proxy builds the content itself, with no store model.
		if (loader instanceof NonStructuralBridgeProxy) {

			catalogFile = ((NonStructuralBridgeProxy) loader).createNonStructuralContent(configuration, mdReader, dFile,
					fileType);
		} else {

			MIRStoreModel emissionModel = loader.importFileModel(configuration, dFile.getResourceId());

			// A null model or a missing callback both give null, so the import counts as failed.
			if (emissionModel != null && this.loadModelBridgeCallBack != null) {
				addCommonUdps(emissionModel, dFile);
				catalogFile = this.loadModelBridgeCallBack.fileStoreModelLoaded(dFile.getResourceId(), emissionModel,
						fileType);
			} else {
				catalogFile = null;
			}
		}

		return catalogFile;

	}

	/**
	 * Instance state filled in the name-match pass; the executor pass skips entries equal to any
	 * proxy recorded here.
	 */
	ArrayList<BridgeProxyCommon> recognizedByExtensionExecutors = new ArrayList<>();

	@Override
	public boolean loadBridgeModel(Configuration configuration, MetadataReader mdReader, MimbCacheObject dFile,
			short fileType) {
		// isObjectInCache must run before refreshCache, because it sets the resource, cache file
		// and in-cache flag that refreshCache relies on.
		CacheManager bridgeCache = loadModelBridgeCallBack.getCacheManager(dFile);
		MIRContent catalogFileContent = null;
		try {
			catalogFileContent = tryToLoadContentFromCache(dFile, fileType, bridgeCache);

			if (catalogFileContent == null) {
				catalogFileContent = tryToImportContent(configuration, mdReader, dFile, fileType);
			}

			if (catalogFileContent != null) {
				// Content found via the cache is restored from the cached XMI; newly imported
				// content is saved and, when cached results are on, copied into the cache.
				bridgeCache.refreshCache(catalogFileContent);
			}
		} catch (MIRException e) {
			// Failures are only logged, and the method returns false on every path.
			BLIB.DBG_DEBUG.log(e, "Failed to load bridge model. ");
		}
		return false;
	}

	protected MIRContent tryToImportContent(Configuration configuration, MetadataReader mdReader, MimbCacheObject dFile,
			short fileType) throws MIRException {
		MIRContent catalogFile = null;

		// Name-matching recognizers run first, then the remaining executors, then the
		// non-structural fallback.
		if (catalogFile == null && FileSystemProcessor.registeredRecognizers.size() != 0)
			catalogFile = tryToLoadContentUsingSimilarRegisteredRecognizers(configuration, mdReader, dFile, fileType);

		if (catalogFile == null && FileSystemProcessor.registeredExecutors.size() != 0)
			catalogFile = tryToLoadUsingAllRegisteredExecutors(configuration, mdReader, dFile, fileType);

		// Last resort: the file is turned into non-structural content when no structural loader
		// produced anything.
		if (catalogFile == null)
			catalogFile = processFile(configuration, mdReader, dFile, fileType,
					new NonStructuralBridgeProxy(this.misc, this.logger, this.loadModelBridgeCallBack));

		return catalogFile;
	}

	private MIRContent tryToLoadUsingAllRegisteredExecutors(Configuration configuration, MetadataReader mdReader,
			MimbCacheObject dFile, short fileType) throws MIRException {
		MIRContent catalogFile;
		for (final BridgeProxyCommon bridgeProxyCommon : FileSystemProcessor.registeredExecutors) {
			// Membership uses equals, so only proxies equal to one already tried by name are
			// skipped.
			if (this.recognizedByExtensionExecutors.contains(bridgeProxyCommon)) {
				continue;
			}
			catalogFile = processFile(configuration, mdReader, dFile, fileType, bridgeProxyCommon);
			if (catalogFile != null) {
				return catalogFile;
			}
		}
		return null;
	}

	protected MIRContent tryToLoadContentUsingSimilarRegisteredRecognizers(Configuration configuration,
			MetadataReader mdReader, MimbCacheObject dFile, short fileType) throws MIRException {
		MIRContent catalogFile;
		String separator = "";
		StringBuilder patterns = new StringBuilder();

		for (final Map.Entry<FileFormatRecognizer, BridgeProxyCommon> recognizerToExecutor : FileSystemProcessor.registeredRecognizers
				.entrySet()) {
			// The match uses only the resource id, so a file is tried by each format its name
			// suggests before content-based fallbacks.
			if (recognizerToExecutor.getKey().isSimilar(dFile.getResourceId())) {
				this.recognizedByExtensionExecutors.add(recognizerToExecutor.getValue());
				catalogFile = processFile(configuration, mdReader, dFile, fileType, recognizerToExecutor.getValue());
				if (catalogFile != null) {
					return catalogFile;
				} else {
					// Failing formats are named by the recognizer class name minus the common
					// prefix, e.g. FileFormatRecognizerJson and FileFormatRecognizerCsv give "Json
					// and Csv".
					patterns.append(separator
							+ recognizerToExecutor.getKey().getClass().getSimpleName().replace("FileFormatRecognizer", ""));
					separator = " and ";
				}
			}
		}
		// The warning is skipped when no recognizer matched the name or when the file has a TXT
		// extension.
		if (!patterns.toString().equals("")
				&& !(FileFormatRecognizer.SupportedExtensions.TXT.isExtensionOf(dFile.getResourceId()))) {
			// report the formats matched by extension that failed to load the file
			MBI_FILEMCOM.WRONG_FILE_FORMAT.log(dFile.getResourceId(), patterns.toString());
		}
		return null;
	}

	protected MIRContent tryToLoadContentFromCache(MimbCacheObject dFile, short fileType, CacheManager bridgeCache)
			throws MIRException {
		MIRContent catalogFileContent = null;
		// This is false whenever cached results are not enabled, so no cache lookup happens then.
		if (bridgeCache.isObjectInCache()) {
			String ext = "";
			ext = FileNameParser.parse(dFile.getResourceId()).getFileExtension();

			// A file with no extension passes an empty string.
			ext = ext == null ? "" : ext;
			if (!"".equals(ext)) {
				// Capitalizes the extension, so "JSON" and "json" both become "Json" and "csv"
				// becomes "Csv"; a one-letter extension just becomes upper case.
				ext = ext.substring(0, 1).toUpperCase() + ext.substring(1).toLowerCase();
			}

			catalogFileContent = this.loadModelBridgeCallBack.getFileStoreModelContent(dFile.getResourceId(), ext, fileType);
		}
		return catalogFileContent;
	}

    private boolean isFormatEnabledInCaheMode(ArtifactId[] dependencies, String formatName) {
		// Equivalent to: jar loading not disabled in misc, or all dependency jars present on the
		// class path.
		return !ImportBridgeInterfaceCommon.isFileTypesJarsLoadDisabled(misc) ||
			(ImportBridgeInterfaceCommon.isFileTypesJarsLoadDisabled(misc) && 
					this.isFormatEnabled(dependencies,formatName));
	}

    private boolean isFormatEnabled(ArtifactId[] dependencies, String formatName) {
		// Only each jar's file name is kept, so the directory passed to getJarFile does not affect
		// the comparison.
		return isFormatEnabled(Arrays.stream(dependencies).map(dependency -> dependency.getJarFile(new File("/")).getName()).toArray(String[]::new), formatName);
	}
    
    private boolean isFormatEnabled(String[] pathComponents) {
    	return isFormatEnabled(pathComponents, null);
	}
    
    private boolean isFormatEnabled(String[] pathComponents, String formatName) {
		for (String classPath : pathComponents) {
			// A plain substring test on the whole class path: with the name "x.jar" and class path
			// "/lib/x.jar:/lib/y.jar" the check passes; the first missing name logs the format as
			// disabled and returns false.
			if (!preparePath((System.getProperty("java.class.path"))).contains(preparePath(classPath))) {
				if (formatName != null) {
					MBI_FILESYSM.FORMAT_DISABLED.log(formatName);
				}
				return false;
			}
		}
		// An empty dependency array passes, so the format counts as enabled.
		return true;
	}
    
    private String preparePath(String path) {
    	// Both slash kinds become the platform separator, so Windows and Unix style paths compare
    	// equal.
    	return path.replace("\\", File.separator).replace("/", File.separator);
    }
}
