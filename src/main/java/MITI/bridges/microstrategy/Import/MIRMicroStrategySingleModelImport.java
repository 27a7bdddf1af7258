/*
 * Imports the schema of a MicroStrategy project into one MIRStoreModel. run either browses the
 * repository through a MIMB driver or reads a -restore folder, then parses ProjectSession.xml and
 * the object files of a session directory under each project source folder. After that it builds
 * the model in a fixed order: database tables, logical tables, joins, facts, attributes and
 * hierarchies, followed by cleanup. Most state (options, parsed object maps, lookups, xmlParser)
 * lives in fields inherited from MIRMicroStrategyImport and shared with its methods. oldrun takes
 * another path: for each Project in the browsed directory structure, it has an external import
 * bridge fill a cache file and reads the model back from that file.
 */
package MITI.bridges.microstrategy.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.MimbDriver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Single-model variant of the MicroStrategy import; every run builds into the inherited
 * theSchemaModel field, which run recreates on entry.
 */
public class MIRMicroStrategySingleModelImport extends MIRMicroStrategyImport implements ModelImport {

    public MIRMicroStrategySingleModelImport() throws MIRException {
        super();
    }

    /**
     * Returns the filled theSchemaModel; any failure surfaces as a MIRException, and the browse
     * temp file is removed on both success and failure.
     */
    public MIRStoreModel run(BridgeOptions options) throws MIRException {
        theSchemaModel = new MIRStoreModel();
        decodeOptions(options);
        // Set after decodeOptions, so it overrides any worker-thread count taken from the options.
        bo_worker_threads = 1;
        // Temp target for the repository browse; cleanupTmpFiles in the finally block removes it.
        File browseResultFile = MIRBridgeLib.makeTempFile("browse", ".xml");

        try {
            MimbDriver driver = createDriver();
            createMIMBCache();
            MBI_MSTR.MSTR_I_RETRIVING_PROJECT_STRUCTURE.log(log);
            // A -restore folder holds the project sources, as the extractor writes them.
            if (restore_path.isEmpty())
                getProjectsStructure(browseResultFile, driver, MBI_MSTR.BP_BROWSE_MICROSTRATEGY_REPOSITORY.getParameterId());

            // Without a restore path this lists rootTodoDir, an inherited field; File.listFiles
            // returns null for a path that is not a readable directory, and the resulting
            // NullPointerException is wrapped by the generic catch below.
            File[] fileArray = (restore_path.isEmpty() ? rootTodoDir : new File(restore_path)).listFiles();
            for (File file : fileArray) {
                // Each subdirectory is treated as one project source; its name becomes
                // projectSourceName, and plain files are skipped.
                if (file.isDirectory()) {
                    projectSourceName = file.getName();
                    // When dump_path is empty, dumpFolder is not reset here, so it keeps whatever
                    // value it already had.
                    if (!dump_path.isEmpty()) {
                        dumpFolder = new File(dump_path, projectSourceName);
                    }
                    // Only the first session subdirectory is processed, because of the break at
                    // the end of this block; the outer loop still visits every project source,
                    // overwriting the fields set here each time.
                    for (File session : file.listFiles()) {
                        if (session.isDirectory()) {
                            // Fresh maps per session, so unsupported and unknown objects are
                            // tracked per project.
                            unsupportedObjects = new HashMap<>();
                            unknownObjects = new HashMap<>();
                            File projectSessionFile = new File(session, "ProjectSession.xml");
                            MIRDOM mod = new MIRDOM(log);
                            MIRDOMElement source = mod.parseFile(projectSessionFile).getFirstElement("Source");
                            MIRDOMElement project = source.getFirstElement("Project");
                            String projectId = project.getAttribute("id");
                            String projectName = project.getAttribute("Name");
                            String projectDescription = project.getAttribute("Description");
                            String projectComments = project.getAttribute("Comments");
                            String projectModified = project.getAttribute("ComputedSchemaModificationDate");
                            String projectCreated = project.getAttribute("CreationTime");
                            String projectOwner = project.getAttribute("Owner");
                            String s = project.getAttribute("Hidden");
                            // Only the exact string "true" marks the project hidden; "True" or any
                            // other value gives false.
                            boolean projectHidden = s.equals("true");

                            // Copied into fields because inherited methods and the import steps
                            // after the loop read the project through them.
                            this.projectId = projectId;
                            this.projectName = projectName;
                            // The dump path becomes dump_path/projectSource/projectName.
                            if (dumpFolder != null) dumpFolder = new File(dumpFolder, this.projectName);
                            // A new object map per project; it is cleared again once the model is
                            // built.
                            objects = new HashMap<>();
                            // Reads the default connection from the Source element before any
                            // objects are imported.
                            getProjectDefaultConnection(source);
                            setMetadataOrigin(theSchemaModel, ProfileIds.MICROSTRATEGY__PROJECT);
                            // Folders are imported before the object kinds below, which are placed
                            // into them.
                            importFolders(session, false);

                            MIRDataTypeLib.setDataStore(theSchemaModel, baseAttributeFormDataStoreVersion);
                            theSchemaModel.setStoreType((byte) 1);
                            theSchemaModel.setName(projectName);
                            theSchemaModel.setNativeId(projectId);
                            theSchemaModel.setNativeType("Project");
                            // Creation and modification times are parsed from their attribute
                            // strings into MIRDate values.
                            setCommonProperties(theSchemaModel, theSchemaModel, projectDescription, projectComments, new MIRDate(projectCreated), new MIRDate(projectModified), projectOwner, projectHidden);

                            // Each importMSTRObject call parses one object kind from the session,
                            // and the matching xmlParser map is captured right after it; Shortcut
                            // gets no captured map.
                            importMSTRObject(session, "DbTable");
                            dbTables = xmlParser.dbTables;
                            importMSTRObject(session, "Table");
                            logicalTables = xmlParser.logicalTables;
                            importMSTRObject(session, "Fact");
                            facts = xmlParser.facts;
                            importMSTRObject(session, "Attribute");
                            attributes = xmlParser.mAttributes;
                            // Dimensions are parsed only when hierarchy import is enabled, which
                            // matches the guarded import and cleanup later on.
                            if (bo_hierarchies) {
                                importMSTRObject(session, "Dimension");
                                hierarchies = xmlParser.hierarchies;
                            }
                            importMSTRObject(session, "Shortcut");
                            // now we have all objects to process
                            break;
                        }
                    }
                }
            }

            // import first all DBTables only, and than tables
            MBI_MSTR.MSTR_I_IMPORTING_DBTABLES.log(log);
            // projectName here is the field, because the local of the same name exists only inside
            // the loop; database tables go first so that logical tables can refer to them.
            importObjects(null, projectName, dbTables.values());
            MBI_MSTR.MSTR_I_IMPORTING_LOGICALTABLES.log(log);
            importObjects(null, projectName, logicalTables.values());
            // when whole logical model is ready, import joins        
            MBI_MSTR.MSTR_I_IMPORTING_JOINS.log(log);
            // Joins need the whole logical model, so they come after both table passes; the
            // logical-table ID lookup is not needed after this and is cleared.
            if (bo_joins) importJoins();
            lookupLogicalTableID.clear(); // no longer needed

            MBI_MSTR.MSTR_I_IMPORTING_FACTS.log(log);
            // Facts and attributes are imported after the tables and joins they reference.
            importObjects(null, projectName, facts.values());
            MBI_MSTR.MSTR_I_IMPORTING_ATTRIBUTES.log(log);
            importObjects(null, projectName, attributes.values());
            if (bo_hierarchies) {
                MBI_MSTR.MSTR_I_IMPORTING_HIERARCHIES.log(log);
                importObjects(null, projectName, hierarchies.values());
            }
            // The maps are cleared only after every pass has read them; hierarchies are still
            // needed for the drill-path cleanup below.
            logicalTables.clear();
            facts.clear();
            attributes.clear();

            // delete all drill paths without associations
            if (bo_hierarchies) {
                // A drill path that ended up with zero level associations is deleted from the
                // model.
                for (MIRElement e : hierarchies.values()) {
                    MIRDrillPath hie = (MIRDrillPath) e;
                    if (hie.getDrillPathLevelAssociationCount() == 0)
                        hie.delete();
                }
                hierarchies.clear();
            }
            // Runs after the drill-path deletion, so the emptiness check sees the model without
            // those elements.
            MIRBridgeLib.deleteEmptyDesignPackages(theSchemaModel);
            deleteEmptyConnections();
            // clear native ID from DBTables and clear
            for (MIRElement e : dbTables.values()) {
                // Blanks the native ID of every feature of each database table once all passes
                // that could look features up have finished.
                @SuppressWarnings("unchecked")
                SortedSet<MIRFeature> features = ((MIRClass) e).getFeatures();
                for (MIRFeature f : features)
                    f.setNativeId("");
            }
            dbTables.clear();
            // Type factorization runs last, on the final set of features.
            MIRTypeLib.factorizeTypes(theSchemaModel);
            if (objects != null)
                objects.clear();
            unknownObjects.clear();
            unsupportedObjects.clear();

        } catch (MimbErrorResponse err) {
            throw new MIRException(err.getErrorCode(), err);
        } catch (Exception e) {
            throw new MIRException(e);
        } finally {
            cleanupTmpFiles(browseResultFile);
        }
        return theSchemaModel;
    }

    /**
     * For each Project found in the browsed directory structure, uses a cached schema file if one
     * is written, or runs the external import bridge to produce it. Returns the model of the last
     * project handled, null if none is found, or null as soon as one bridge run fails.
     */
    public MIRStoreModel oldrun(BridgeOptions options) throws MIRException {
        MIRStoreModel aModel = null;
        decodeOptions(options);
        File browseResultFile = MIRBridgeLib.makeTempFile("browse", ".xml");


        try {

            MimbDriver driver = createDriver();
            MBI_MSTR.MSTR_I_RETRIVING_PROJECT_STRUCTURE.log(log);
            // Unlike run, this path always browses the repository, and the cache is created only
            // after the browse.
            getProjectsStructure(browseResultFile, driver, MBI_MSTR.BP_BROWSE_MICROSTRATEGY_REPOSITORY.getParameterId());

            createMIMBCache();

            // The directory structure is loaded from the browse result file into the inherited
            // repository field.
            MIRMixManager mixManager = new MIRMixManager(browseResultFile);
            repository = mixManager.loadDirectoryStructure();


            for (MIRFolderContent content : repository.getFolderContents()) {
                // Collects the objects matching the type code given to ObjectCollector during a
                // depth traversal of this folder content.
                ObjectCollector collector = new ObjectCollector(new short[]{295});
                content.depthTraversal(collector);

                // clean up statistics
                cleanUpStatistics();

                MBI_MSTR.MSTR_I_IMPORTING_PROJECT.log(log, content.getName());

                for (MIRStoreContent projectContent : (Set<MIRStoreContent>) (Set) collector.getObjects()) {
                    // Collected objects whose native type is not "Project" are skipped.
                    if (!projectContent.getNativeType().equals("Project")) continue;

                    // The content's name serves as the native ID that keys the cache entries and
                    // names the request file.
                    String nativeId = projectContent.getName();

                    MIRMicroStrategyImport.MSTRRequest mr = new MIRMicroStrategyImport.MSTRRequest();

                    mr.nativeId = nativeId;
                    mr.nativeType = projectContent.getNativeType();


                    // The cache entry is keyed by ID and last modification time; its written flag
                    // decides below whether the bridge must run.
                    MIMBCacheResourceFile resourceFile = cache.getXmiFile(nativeId, projectContent.getLastModificationTime());
                    mr.cacheFilePath = resourceFile.getFile().getCanonicalPath();
                    MIMBCacheResourceFile propertiesFile = null;
                    // A missing properties file is tolerated: it is logged at debug level and the
                    // request path stays unset.
                    try {
                        propertiesFile = cache.getNativeFile(nativeId, projectContent.getLastModificationTime(), "properties");
                    } catch (MIRException e) {
                        BLIB.DBG_DEBUG.log(log, "Cannot get property file for " + nativeId);
                    }
                    if (propertiesFile != null)
                        mr.properiesFilePath = propertiesFile.getFile().getCanonicalPath();

                    // make new directory as TodoDir
                    File todoDir = MIRBridgeLib.makeTempDir("MstrTodoDir");
                    dirToDelete.add(todoDir);


                    // Characters other than letters, digits, dots and hyphens become underscores,
                    // so "Sales Project/1" gives "Sales_Project_1.xml".
                    File requestFile = new File(todoDir, nativeId.replaceAll("[^a-zA-Z0-9.-]", "_") + ".xml");
                    mr.requestFile = requestFile;
                    mr.propertiesResource = propertiesFile;
                    saveRequestXml(mr, requestFile);


                    // A cache hit skips the bridge and reads the stored model directly.
                    if (!resourceFile.isWritten()) {
                        // Any exception inside the block below is logged and leaves result false,
                        // which leads to the error branch.
                        boolean result = false;
                        // create parameters
                        try {

                            String bridgeName = "MicroStrategyC";


                            Map<String, String> requestParameters = new HashMap<>();
                            requestParameters.put(MBI_MSTR.BP_VERSION.getParameterId(), bo_version);
                            requestParameters.put(MBI_MSTR.BP_LOGIN_PROJECT_SOURCE_NAME.getParameterId(), bo_projectSourceName);
                            requestParameters.put(MBI_MSTR.BP_LOGIN_USER.getParameterId(), bo_loginUser);
                            requestParameters.put(MBI_MSTR.BP_LOGIN_PASSWORD.getParameterId(), bo_loginPassword);
                            requestParameters.put(MBI_MSTR.BP_LOGIN_PROJECT_NAME.getParameterId(), bo_projects);
                            requestParameters.put(MBI_MSTR.BP_TODO_DIRECTORY.getParameterId(), todoDir.getAbsolutePath());
                            // The external bridge is asked for the schema only.
                            requestParameters.put(MBI_MSTR.BP_IMPORT_SCHEMA_ONLY.getParameterId(), MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId());
                            // A design level of 0 requests logical and physical tables; any other
                            // value requests physical tables only.
                            if (bo_tdesignLevel == 0)
                                requestParameters.put(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL.getParameterId(), MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL.getId());
                            else
                                requestParameters.put(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL.getParameterId(), MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL.getId());
                            requestParameters.put(MBI_MSTR.BP_DEFAULT_LANGUAGE.getParameterId(), bo_defaultLanguageString);
                            requestParameters.put(MBI_MSTR.BP_IMPORT_JOINS.getParameterId(), bo_joins ? MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId() : MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());
                            requestParameters.put(MBI_MSTR.BP_IMPORT_HIERARCHIES.getParameterId(), bo_hierarchies ? MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId() : MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());
                            requestParameters.put(MBI_MSTR.BP_MISCELLANEOUS.getParameterId(), bo_misc);


                            // The export side writes to a temp result file that is deleted right
                            // after; the model is then read from the cache resource file, not from
                            // this result.
                            String exportBridge = "MetaIntegrationXml";
                            Map<String, String> exportParameters = new HashMap<>();
                            File resultFile = MIRBridgeLib.makeTempFile("result", ".xml");
                            exportParameters.put("File", resultFile.getAbsolutePath());
                            result = driver.executeImportExport(bridgeName,
                                    driver.getBridgeInfo(bridgeName, DirectionType.IMPORT),
                                    requestParameters,
                                    exportBridge,
                                    driver.getBridgeInfo(exportBridge, DirectionType.EXPORT),
                                    exportParameters,
                                    ValidationLevelType.BASIC,
                                    new LoggerStreamLog(log),
                                    0
                            );

                            resultFile.delete();

                        } catch (Exception err) {
                            BLIB.DBG_DEBUG.log(log, "Schema import failed for " + nativeId + ": " + err);
                        }
                        // On failure the driver is deinitialized and null is returned at once; the
                        // finally block still removes the browse file.
                        if (!result) {
                            MBI_MSTR.SCHEMA_IMPORT_ERROR.log(nativeId);
                            driver.deinit();
                            return null;
                        } else {
                            try {
                                // Marked written before the read, so later runs with the same
                                // modification time take the cache branch.
                                resourceFile.setWritten();
                                aModel = (MIRStoreModel) new MIRMixManager().readFile(resourceFile.getFile());
                            } catch (IOException e) {
                                throw new MIRException(e);
                            }
                        }

                    } else {
                        aModel = (MIRStoreModel) new MIRMixManager().readFile(resourceFile.getFile());
                    }
                    MBI_MSTR.MSTR_I_IMPORT_SCHEMA_SUCCESSFULLY.log(nativeId);
                }

            }
            // aModel holds the model of the last project processed, since each project overwrites
            // it.
            driver.deinit();
            return aModel;

        } catch (MimbErrorResponse err) {
            throw new MIRException(err.getErrorCode(), err);
        } catch (Exception e) {
            throw new MIRException(e);
        } finally {
            cleanupTmpFiles(browseResultFile);
        }
    }
}
