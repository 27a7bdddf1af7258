/*
 * Imports schemas from a schema registry reached over REST by writing each selected subject
 * version as a one-record Avro data file under a temporary folder, then running the generic
 * file-system import over that folder. run filters subjects, stores the files, builds a
 * FilesIterator and DirectoryStructureBuilder pipeline, then saves each store content model and
 * the directory structure. test only checks that subjects can be listed, and browse lists subject
 * folders without fetching schemas. importOptions is assigned only in run, so getOptions returns
 * null before run has reached that point.
 */
package MITI.bridges.file.ApacheKafkaSchemaRegistry;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.file.ApacheKafka.SchemaRegistryRestClient;
import MITI.bridges.filesystem.DirectoryStructureBuilder;
import MITI.bridges.filesystem.ImportBridge;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.filesystem.processor.FileSystemProcessor;
import MITI.bridges.filesystem.walker.FilesIterator;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheKafkaSchemaRegistry.MBI_KAFKA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Set;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class KafkaSchemaRegistryImportBridge extends ImportBridge {

    private ImportOptions importOptions;

    public MIRDirectoryStructureModel run(BridgeOptions properties, MIRMixManager manager) throws MIRException {
        BLIB.DBG_DEBUG.log("Started Kafka Schema Registry import bridge");
        
        // The log4j root logger is switched off before the REST and Avro work begins.
        Logger.getRootLogger().setLevel(Level.OFF);
        
        String schemaRegistryUrl = properties.getValue(MBI_KAFKA.PRM_SCHEMA_REGISTRY_URL, true).trim();
        String topics = properties.getValue(MBI_KAFKA.PRM_TOPICS_PATTERN, false).trim();
        String misc = properties.getValue(MBI_KAFKA.PRM_MISCELLANEOUS, false).trim();

        String partitionFolder = "";

        // The pattern is tried on the full subject and, for subjects ending in "-value", on the
        // name without that suffix, so the pattern "orders" picks up the subject "orders-value".
        MIRBridgeLib.GlobMatcher topicsGlobMatcher = new MIRBridgeLib.GlobMatcher(topics);

        try {
            
            // Java deletes deleteOnExit files in reverse order of registration, so the files and
            // subfolders registered later are removed before this root, which can only be deleted
            // once it is empty.
            File tempFolderRoot = MIRBridgeLib.makeTempDir("KafkaSchemaRegistry_"+SchemaRegistryRestClient.cleanWinPath(schemaRegistryUrl));
            tempFolderRoot.deleteOnExit();
            
            MBI_KAFKA.MSG_DBG.log("Make tmp dir: '" + tempFolderRoot + "'");
            

            // This folder is not created here; mkdirs below creates it along with the first
            // subject folder that receives a schema.
            File avroDir = new File(tempFolderRoot, "Kafka Schema Registry");
            avroDir.deleteOnExit();
            
            SchemaRegistryRestClient restClient = new SchemaRegistryRestClient(schemaRegistryUrl);
            
            
            for (String subject:restClient.getSubjects()) {
                boolean pickup = false;
                
                if (subject == null)
                    continue;
                
                // Key schemas are never imported; only value subjects and other subjects are
                // considered.
                if (subject.endsWith("-key"))
                    continue;
                
                if(topicsGlobMatcher.match(subject) || (subject.endsWith("-value") && topicsGlobMatcher.match(subject.substring(0, subject.length()-"-value".length()))))
                    pickup = true;
                
                if (pickup) {
                    MBI_KAFKA.MSG_DBG.log("Pick up: '" + subject + "'");
                    
                    // The folder takes the topic name, e.g. "orders-value" becomes "orders".
                    String avroFolderName = subject;
                    if (avroFolderName.endsWith("-value"))
                        avroFolderName = avroFolderName.substring(0, avroFolderName.length()-"-value".length());
                    
                    File subjectFolder = new File(avroDir, avroFolderName);
                    // Subject names that resolve outside avroDir, such as ones containing "..",
                    // are skipped before anything is written.
                    if (!isWithin(avroDir, subjectFolder)) {
                        MBI_KAFKA.MSG_DBG.log("Skipp: '" + subject + "'");
                        continue;
                    }
                    
                    for (String version:restClient.getVersions(subject)) {
                        if (version == null)
                            continue;
                        
                        // Version strings get the same containment check as subjects, against the
                        // subject folder.
                        if (!isWithin(subjectFolder, new File(subjectFolder, version + ".avro")))
                            continue;
                        
                        String schemaJSON  = restClient.getSchema(subject, version);
                        if (schemaJSON == null)
                            continue;
                        
                        // The folder is created only once a schema has actually been fetched, so
                        // subjects with no usable version leave no folder behind.
                        subjectFolder.mkdirs();
                        subjectFolder.deleteOnExit();
                        File sourceFile = new File(subjectFolder, version + ".avro");
                        sourceFile.deleteOnExit();
                        
                        MBI_KAFKA.MSG_DBG.log("Store schema into Avro file: '" + sourceFile + "'");

    
                        // The schema JSON is parsed and written as an Avro container file holding
                        // one empty record. GenericData.Record rejects non-record schemas, and
                        // that failure, like parse or write errors, is only logged, after which
                        // the next version is processed.
                        Schema.Parser parser = new Schema.Parser();
                        try {
                            Schema schema = parser.parse(schemaJSON);
                            GenericRecord datum = new GenericData.Record(schema);
                            try (DataFileWriter<GenericRecord> writer = new DataFileWriter<GenericRecord>(new GenericDatumWriter<GenericRecord>(datum.getSchema()))) {
                                writer.create(datum.getSchema(), sourceFile);
                                writer.append(datum);
                            }

                        } catch (Exception e) {
                            MBI_KAFKA.MSG_DBG.log("Exception on Avro file creation: '" + sourceFile + "'." + e.getMessage());
                        }
                    }
            } else {
                    MBI_KAFKA.MSG_DBG.log("Skipp: '" + subject + "'");
                }
            }
        
            // partitionFolder is still the empty string here and is passed below as the partitions
            // filter.
            MBI_KAFKA.MSG_DBG.log("Partition directories: " + partitionFolder);

            this.manager = manager;
            // The cache is keyed by the bridge name and the cleaned registry URL.
            this.cache = new MIMBCache("KafkaSchemaRegistryImportBridge", SchemaRegistryRestClient.cleanWinPath(schemaRegistryUrl), 7, 0);

            this.importOptions = new ImportOptions();

            // A -subst directive pairing the cleaned registry URL with the canonical temp folder
            // path is placed ahead of the user's own miscellaneous text.
            String lclMisc = " -subst \""+SchemaRegistryRestClient.cleanWinPath(schemaRegistryUrl)+"\" \""+tempFolderRoot.getCanonicalPath() + "\" "+ misc;

            BLIB.DBG_DEBUG.log("lclMisc: " + lclMisc);

            importOptions.setMiscellaneous(lclMisc);
            importOptions.setFolderRootPath(tempFolderRoot.getAbsolutePath());
            importOptions.setPartitionsFilter(partitionFolder);
            setHadoopConfigFromMisc(importOptions);

            // This runs after the miscellaneous text, folder root and partition filter have all
            // been set on importOptions.
            importOptions.calculateSubstitutes();

            directoryBuilder = new DirectoryStructureBuilder(manager, generateMetadataOrigin(), importOptions.getRootElementName(), importOptions);

            FileSystemProcessor fileSystemProcessor = new FileSystemProcessor(InetAddress.getLocalHost().getHostName(), lclMisc, this.logger, this);

            // The iterator walks the temp root and feeds each Avro file to the processor;
            // mergePartitions runs only after the whole walk.
            filesIterator = new FilesIterator(fileSystemProcessor, importOptions, getHadoopConfiguration());
            filesIterator.iterate(importOptions.getRootFolderPath());
            mergePartitions();

            // The fake root folder is built before the directory is read back from the builder.
            directoryBuilder.buildFakeRootFolder();

            MIRDirectoryStructureModel directory = directoryBuilder.getDirectory();

            MIRMetadataOrigin origin = directory.getMetadataOrigin();
            if (origin != null) {
                origin.setProfileId(ProfileIds.KAFKASCHEMAREGISTRY__KAFKASCHEMAREGISTRY);
            }

            // collect the store content elements (element type 295)
            ObjectCollector collector = new ObjectCollector(new short[] { 295 });
            directory.depthTraversal(collector);
            Set<MIRStoreContent> models = collector.getObjects();
            // Each store content that carries a model is saved through the manager, then its
            // in-memory model is deleted; the directory structure is saved only after all models.
            for (MIRStoreContent packageModel : models) {
                if (packageModel.getModel() != null) {
                    this.manager.saveModel(packageModel);
                    final MIRModel model = packageModel.getModel();
                    if (model != null)
                        model.delete();
                }
            }
            this.manager.saveDirectoryStructure(directory);
            return directoryBuilder.getDirectory();
            
        } catch (Exception e) {
            // Any failure, including REST, IO and host-name lookup errors, is wrapped in a
            // MIRException.
            throw new MIRException(e);
        }
    }

    /**
     * Connectivity check: it returns true when listing subjects succeeds and otherwise throws, so
     * it never returns false.
     */
    public boolean test(BridgeOptions properties) throws MIRException {
        
        Logger.getRootLogger().setLevel(Level.OFF);
        
        String schemaRegistryUrl = properties.getValue(MBI_KAFKA.PRM_SCHEMA_REGISTRY_URL, true).trim();

        try {
            SchemaRegistryRestClient clusters = new SchemaRegistryRestClient(schemaRegistryUrl);
            clusters.getSubjects();
            return true;
        } catch (Exception e) {
            throw new MIRException(e.getMessage(), e);
        }
    }

    /**
     * Builds a flat directory model with one folder per non-key subject, named without "-value",
     * with the full subject kept as native id. No topic filter is applied and no schemas are
     * fetched.
     */
    public MIRDirectoryStructureModel browse(String folderName, BridgeOptions properties) throws MIRException {
        Logger.getRootLogger().setLevel(Level.OFF);
        
        String schemaRegistryUrl = properties.getValue(MBI_KAFKA.PRM_SCHEMA_REGISTRY_URL, true).trim();

        MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
        directory.addMetadataOrigin(generateMetadataOrigin());
        directory.setName(schemaRegistryUrl);

        MIRDate currentDate = MIRDate.getCurrentDate();
        directory.setImportDate(currentDate);

        try {
            
            SchemaRegistryRestClient clusters = new SchemaRegistryRestClient(schemaRegistryUrl);
            for (String subject:clusters.getSubjects()) {
                
                if (subject == null)
                    continue;
                
                if (subject.endsWith("-key"))
                    continue;
                
                String avroFolderName = subject;
                if (avroFolderName.endsWith("-value"))
                    avroFolderName = avroFolderName.substring(0, avroFolderName.length()-"-value".length());
                
                MIRFolder folder = new MIRFolder();
                folder.setName(avroFolderName);
                folder.setNativeId(subject);
                directory.addFolderContent(folder);
            }

        } catch (Exception e) {
            throw new MIRException(e.getMessage(), e);
        }

        return directory;
    }

    protected ImportOptions getOptions() {
        return importOptions;
    }

    /**
     * Canonical paths resolve ".." and links before comparing. Requiring a separator after the
     * base rejects the base itself and siblings sharing its prefix, e.g. base "a/b" does not
     * contain "a/bc".
     */
    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }

    /**
     * Each call returns a new default Hadoop Configuration; run passes one to the FilesIterator.
     */
    public Configuration getHadoopConfiguration() {
        return new Configuration();
    }
}
