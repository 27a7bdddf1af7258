/*
 * Builds the class path for file import bridges and manages a native Hadoop library on Windows.
 * configureClassPath appends, in order, the parent's path, the subclass's bridge jar, the
 * data-quality dependencies, the subclass's optional stand-alone Maven artifacts and the local
 * Hadoop file-system artifacts. The static arrays list Maven coordinates per file format.
 * downloadHadoopDll fetches and unpacks the library under the data directory, and loadHadoopDll
 * later loads it from there, so both depend on HADOOP_DLL_DOWNLOAD_DIR_PATH and
 * HADOOP_DLL_FILE_NAME.
 */
package MITI.bridges.file.common.mimb;

import MITI.MIRException;
import MITI.bridges.file.common.drivers.install.CommonDriverManager;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.maven.MavenRepository;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;

public abstract class FileImportBridgeInterfaceCommon extends ImportBridgeInterfaceCommon {
	/**
	 * Resolved against the setup's data directory: downloadHadoopDll unpacks into this folder and
	 * loadHadoopDll loads from it.
	 */
	public static final String HADOOP_DLL_DOWNLOAD_DIR_PATH = "download/MIMB/HadoopDLL";
	public static final String HADOOP_DLL_FILE_NAME = "hadoop.dll";

	/**
	 * The bridge's own jar name, resolved against the environment's Java directory in
	 * configureClassPath.
	 */
	protected abstract String getBridgeJarName();

	/**
	 * Downloaded for every file bridge in configureClassPath, after the stand-alone dependencies.
	 */
	public static ArtifactId[] localFsHadoopDependencies = new ArtifactId[] { new ArtifactId("org.apache.hadoop", "hadoop-common", "3.2.0"),
			new ArtifactId("org.apache.hadoop", "hadoop-hdfs", "2.2.0") };

	/**
	 * Contains every entry of the avro, excel, orc, parquet and json lists below, plus lz4-java,
	 * so each of those coordinates appears in two places.
	 */
	public static ArtifactId[] commonThirdPartyDependencies = new ArtifactId[] {
			new ArtifactId("org.apache.avro", "avro", "1.8.1"),
			new ArtifactId("org.apache.orc", "orc-core", "1.5.2"),
			new ArtifactId("org.apache.orc", "orc-shims", "1.5.2"),
			new ArtifactId("io.airlift", "aircompressor", "0.10"),
			new ArtifactId("org.lz4", "lz4-java", "1.4.1"),
			new ArtifactId("org.apache.hive", "hive-storage-api", "2.7.0"),
			new ArtifactId("org.apache.parquet", "parquet-column", "1.9.0"),
			new ArtifactId("org.apache.parquet", "parquet-common", "1.9.0"),
			new ArtifactId("org.apache.parquet", "parquet-encoding", "1.9.0"),
			new ArtifactId("org.apache.parquet", "parquet-format", "2.3.1"),
			new ArtifactId("org.apache.parquet", "parquet-hadoop", "1.9.0"), new ArtifactId("com.fasterxml.jackson.core", "jackson-core", "2.9.10"),
			new ArtifactId("org.codehaus.jackson", "jackson-core-asl", "1.9.13"),
			new ArtifactId("org.codehaus.jackson", "jackson-mapper-asl", "1.9.13"), 
			new ArtifactId("org.apache.poi", "poi", "4.1.0"),
			new ArtifactId("org.apache.poi", "poi-ooxml", "4.1.0"),
			new ArtifactId("org.apache.poi", "poi-ooxml-schemas", "4.1.0"),
			new ArtifactId("org.apache.xmlbeans", "xmlbeans", "3.1.0"),
			new ArtifactId("org.apache.commons", "commons-collections4", "4.3"),
			new ArtifactId("org.apache.commons", "commons-compress", "1.18"), 
	};

	/**
	 * A relative jar path rather than Maven coordinates, unlike the other lists.
	 */
	public static String[] cobolThirdPartyDependencies = { "CobolCopybook/cb2xml.jar" };

	public static ArtifactId[] avroThirdPartyDependencies = { new ArtifactId("org.apache.avro", "avro", "1.8.1"),
			new ArtifactId("org.codehaus.jackson", "jackson-core-asl", "1.9.13"),
			new ArtifactId("org.codehaus.jackson", "jackson-mapper-asl", "1.9.13") };

	public static ArtifactId[] excelThirdPartyDependencies = new ArtifactId[] {
			new ArtifactId("org.apache.poi", "poi", "4.1.0"),
			new ArtifactId("org.apache.poi", "poi-ooxml", "4.1.0"),
			new ArtifactId("org.apache.poi", "poi-ooxml-schemas", "4.1.0"), new ArtifactId("org.apache.xmlbeans", "xmlbeans", "3.1.0"),
			new ArtifactId("org.apache.commons", "commons-collections4", "4.3"),
			new ArtifactId("org.apache.commons", "commons-compress", "1.18"), };

	public static ArtifactId[] orcThirdPartyDependencies = new ArtifactId[] {
			new ArtifactId("org.apache.orc", "orc-core", "1.5.2"),
			new ArtifactId("org.apache.orc", "orc-shims", "1.5.2"),
			new ArtifactId("io.airlift", "aircompressor", "0.10"),
			new ArtifactId("org.apache.hive", "hive-storage-api", "2.7.0") };

	public static ArtifactId[] parquetThirdPartyDependencies = new ArtifactId[] {
			new ArtifactId("org.apache.parquet", "parquet-column", "1.9.0"),
			new ArtifactId("org.apache.parquet", "parquet-common", "1.9.0"),
			new ArtifactId("org.apache.parquet", "parquet-encoding", "1.9.0"),
			new ArtifactId("org.apache.parquet", "parquet-format", "2.3.1"),
			new ArtifactId("org.apache.parquet", "parquet-hadoop", "1.9.0"),
			new ArtifactId("org.codehaus.jackson", "jackson-core-asl", "1.9.13"),
			new ArtifactId("org.codehaus.jackson", "jackson-mapper-asl", "1.9.13") };

	public static ArtifactId[] jsonThirdPartyDependencies = new ArtifactId[] {
			new ArtifactId("com.fasterxml.jackson.core", "jackson-core", "2.9.10") };

	/**
	 * Maven artifacts a concrete bridge needs on top of the shared ones; returning null adds
	 * nothing.
	 */
	protected abstract ArtifactId[] getStandAloneFileTypeBridgeDependencies();

	@Override
	public ClassPath configureClassPath(MimbOptions bridgeOptions, BridgeEnvironment env, MIRLogger log) throws MIRException {

		// The parent's class path comes first, so every entry added below goes after it.
		ClassPath classPath = super.configureClassPath(bridgeOptions, env, log);
		classPath.appendRelativeFilePath(env.getJavaDirectory(), getBridgeJarName(), log, true);
		// The returned flag decides how appendFilesToClassPathSuppressingSlf4j treats the Hadoop
		// artifacts added at the end.
		boolean isDataStore = appendDataQualityDependencies(classPath, bridgeOptions, env, log);

		// Proxy settings are derived from the bridge options' Miscellaneous parameter before any
		// download.
		MavenLibrary library = MavenLibrary.get(env.getSetup(),
				MavenLibrary.getProxySettings(bridgeOptions, MBI_FILEMCOM.BP_MISCELLANEOUS));
		appendStandAloneFileTypeBridgesDependenciesToClassPath(env, library, classPath, log);
		appendFilesToClassPathSuppressingSlf4j(classPath, library.download(true, localFsHadoopDependencies), isDataStore, log);

		return classPath;
	}

	protected void appendStandAloneFileTypeBridgesDependenciesToClassPath(BridgeEnvironment env, MavenLibrary library,
			ClassPath classPath, MIRLogger log) throws MIRException {
		// getStandAloneFileTypeBridgeDependencies is called twice, so an override should return
		// the same array on each call.
		if (getStandAloneFileTypeBridgeDependencies() == null)
			return;
		classPath.appendFiles(library.download(false, getStandAloneFileTypeBridgeDependencies()), log);
	}

	public static void downloadHadoopDll(BridgeEnvironment env, MimbOptions bridgeOptions) throws MIRException {
		// Only an os.name starting with "Windows" proceeds; on other systems this method does
		// nothing.
		if (!System.getProperty("os.name").startsWith("Windows"))
			return;

		File dFolder = new File(env.getSetup().getDataDirectory(), HADOOP_DLL_DOWNLOAD_DIR_PATH);
		ArtifactId aid = new ArtifactId("org.apache.hadoop", "hadoop-winutils", "2.7.1", ArtifactId.Type.ZIP);
		// Where the downloaded archive is expected to land; whether it exists after the download
		// is the success check.
		File localJarFile = aid.getJarFile(new File(env.getSetup().getDataDirectory(), "download/MIMB/"));

		File hadoopDllFile = new File(dFolder, HADOOP_DLL_FILE_NAME);
		try {
			// An already unpacked library skips the download entirely, so an existing file is
			// reused as is.
			if (!hadoopDllFile.exists()) {
				MBI_FILEMCOM.MSG_LOADING_HADOPDLL.log();
				// Fetched from the MAPR repository instead of the default one.
				MavenLibrary.get(MavenRepository.MAPR, env.getSetup(), MavenLibrary.getProxySettings(bridgeOptions, MBI_FILEMCOM.BP_MISCELLANEOUS))
						.download(false, new ArtifactId[] { aid });
				if (!localJarFile.exists())
					throw new Exception("Failed to download hadoop.dll");
				CommonDriverManager.unzip(localJarFile.getAbsolutePath(), dFolder);
				// Clears the archive's folder: each file not named hadoop.dll is deleted there,
				// the archive included.
				File tempFile = localJarFile.getParentFile();
				for (File file : tempFile.listFiles()) {
					if (!file.getName().equals(HADOOP_DLL_FILE_NAME))
						file.delete();
				}
			}
		} catch (Exception e) {
			// Any failure, including a missing archive, is logged and rethrown as MIRException.
			MBI_FILEMCOM.MSG_ERROR_LOADING_HADOPDLL.log();
			BLIB.DBG_DEBUG.log(e, e.getMessage());
			throw new MIRException(e);
		}
	}

	public static final String[] fileTypeBridgesJars = new String[] { "Avro.jar", "ApacheOrc.jar", "Parquet.jar", "JsonCommon.jar", "Json.jar",
			"FlatFile.jar", "ExcelFile.jar", "FileSystem.jar", "W3cXml.jar", "CobolCopybook.jar", "PositionalFile.jar" };

	public static void loadHadoopDll() {

		// Non-Windows systems skip loading; on Windows a failure from loading is only logged.
		if (!System.getProperty("os.name").startsWith("Windows"))
			return;

		try {
			// Takes the data directory from MIRSetup.getDefault(), because this method has no
			// environment parameter.
			File dFolder = new File(MIRSetup.getDefault().getDataDirectory(), HADOOP_DLL_DOWNLOAD_DIR_PATH);
			System.load(new File(dFolder, HADOOP_DLL_FILE_NAME).getAbsolutePath());
		} catch (Exception | UnsatisfiedLinkError e) {
			BLIB.DBG_DEBUG.log(e, e.getMessage());
		}
	}
}
