/*
 * Describes a Gen2 Azure Data Lake Storage import to the bridge framework and prepares what it
 * needs to run. addCommonParameters registers the account, file system, key, root directory and
 * filter options, and getBridgeClassName names the class that performs the import.
 * configureClassPath builds the runtime class path. It extends the inherited entries with the
 * local jars, Cobol and data-quality libraries, common third-party libraries and four Hadoop 3.2.0
 * artifacts, passing the data-quality result on to the last step. getSpecification and
 * getMIRMixManagerModelFile supply the bridge specification and the multi-model file location.
 */
package MITI.bridges.Microsoft.Azure.DataLakeStorage.Import;

import MITI.MIRException;
import MITI.bridges.file.common.mimb.FileImportBridgeInterfaceCommon;
import MITI.bridges.file.common.mimb.ImportBridgeInterfaceCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.maven.ArtifactId;
import MITI.bridges.maven.MavenLibrary;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRFileSystem.MBI_FILESYSM;
import MITI.messages.MIRMicrosoftAzureDataLakeStorage.MBI_MSAZDLS;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The Gen2 entry point. The presence of BP_STORAGE_ACCOUNT_GEN2 is what makes ImportBridge use
 * "abfs" paths and the account key.
 */
public class ImportBridgeInterfaceGen2 extends ImportBridgeInterfaceCommon {
    /**
     * The import class is named as a string, so it need not be on this interface's compile-time
     * class path.
     */
    protected String getBridgeClassName() {
        return "MITI.bridges.Microsoft.Azure.DataLakeStorage.Import.ImportBridge";
    }

    protected void addCommonParameters(Parameters params) {

        // ImportBridge checks for this option to select Gen2, so it must stay among the parameters
        // this interface adds.
        params.addParameter(MBI_MSAZDLS.BP_STORAGE_ACCOUNT_GEN2, true, null, Parameter.OpenMode.DEFAULT, false);
        // The file system, key and root directory locate the data in the storage account, and all
        // four are registered the same way.
        params.addParameter(MBI_MSAZDLS.BP_FILE_SYSTEM_GEN2, true, null, Parameter.OpenMode.DEFAULT, false);
        // This key is stored in the Hadoop config under the account's dfs.core.windows.net host.
        params.addParameter(MBI_MSAZDLS.BP_ACCESS_KEY, true, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_MSAZDLS.BP_ROOT_DIR, true, null, Parameter.OpenMode.DEFAULT, false);

        // The optional filters and sampling settings follow, each registered with false in the
        // second argument.
        params.addParameter(MBI_FILEMCOM.BP_INCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_FILEMCOM.BP_EXCLUDE_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_FILEMCOM.BP_PARTITION_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_FILESYSM.BP_PARTITIONING_SAMPLE_SAIZE, false, null, Parameter.OpenMode.DEFAULT, false);
        // Incremental import is the only parameter here that passes true as the last argument.
        params.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_FILEMCOM.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);

    }

    /**
     * Keep this list identical to ImportBridgeInterface, since both point at one ImportBridge
     * class.
     */
    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
            throws MIRException {
        // Starting from the inherited class path keeps the base entries ahead of everything
        // appended below.
        ClassPath classPath = super.configureClassPath(options, environment, logger);

        File javaDir = environment.getJavaDirectory();
        classPath.appendRelativeFilePath(javaDir, "FileSystem.jar", logger, true);
        classPath.appendRelativeFilePath(javaDir, "MicrosoftAzureDataLakeStorage.jar", logger, true);
        // The shared list of file-type bridge jars is appended from the Java directory.
        classPath.appendRelativeFilePaths(javaDir, FileImportBridgeInterfaceCommon.fileTypeBridgesJars, logger);
        // Cobol
        appendCobolDependencies(classPath, environment, logger);

        // Add libraries required to perform data quality/profiling
        boolean onlyDataQualityLibs = appendDataQualityDependencies(classPath, options, environment, logger);

        // One MavenLibrary from the environment setup serves both the common dependencies and the
        // Hadoop download below.
        MavenLibrary library = MavenLibrary.get(environment.getSetup());

        appendCommonThirdPartyDependencies(library, classPath, options, environment, logger);

        // All four Hadoop artifacts are pinned to one version so they match each other, and the
        // flag from appendDataQualityDependencies is passed on with the downloaded files.
        appendFilesToClassPathSuppressingSlf4j(classPath, library.download(true, new ArtifactId[] { //
                new ArtifactId("org.apache.hadoop", "hadoop-hdfs", "3.2.0"), //
                new ArtifactId("org.apache.hadoop", "hadoop-common", "3.2.0"), //
                new ArtifactId("org.apache.hadoop", "hadoop-azure", "3.2.0"),//
                new ArtifactId("org.apache.hadoop", "hadoop-azure-datalake", "3.2.0") }), onlyDataQualityLibs, logger);
        return classPath;
    }

    public BridgeSpecification getSpecification(String mimbPath) throws MIRException {
        // The MBI_MSAZDLS prefix ties the specification to this bridge's message keys.
        return MIRModelBridges.buildSpecification(mimbPath, false, MBLST.BRIDGE_SPEC_MICROSOFTAZUREDATALAKESTORAGE_IMPORT,
                MBI_MSAZDLS.prefix(), getClass());
    }

    protected File getMIRMixManagerModelFile(File modelFile) {
        // A model file is mapped to its multi-model file rather than used as given.
        return MIRMixManager.getMultiModelFile(modelFile);
    }

}
