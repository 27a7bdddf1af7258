/*
 * Imports MicroStrategy metadata into a MIMB directory structure. It reads bridge options, drives
 * an external extraction program through a MIMB driver, and turns the cached XMI files, SAX-parsed
 * project XML and per-object properties files into repository contents and connections. Each
 * object to import becomes an MSTRRequest, written as a small XML request file in a temporary
 * to-do tree and grouped into MicroStrategyMIMBTask batches that run on a thread pool. When a
 * batch fails, the element with the lowest native id whose request file still exists is dropped
 * and the batch runs again. The failure lists filled along the way stop documents, reports and
 * schema objects from being stitched to sources that did not import. decodeOptions must run before
 * the cache, driver or tasks are built, because they all read the bo_ fields it fills, and
 * cleanupTmpFiles removes the directories gathered in dirToDelete.
 */
package MITI.bridges.microstrategy.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.concurrent.Task;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.microstrategy.Import.XmlParser.MIRMicrostrategyXmlParser;
import MITI.bridges.microstrategy.Import.XmlParser.MSTRFolder;
import MITI.bridges.mimb.MIRSetup;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.mimb.executable.oem.OEM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.mimb.InterruptibleEnvironment;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Implements the mimb bridge interface to import metadata from MicroStrategy into MIMB.
 * <p>
 * Since this particular bridge is an import bridge, it will be called by mimb to populate a
 * directory structure (based on folders, models, etc.) in the repository model produced by mimb.
 * <p>
 * In particular, this bridge extracts reports from a MicroStrategy server by invoking the
 * stand-alone metadata extraction tool. The extraction tool is run with appropriate options,
 * its output is collected and a properly populated directory structure is returned.
 * <p>
 * Options forwarded to the metadata extraction tool are read by this bridge from the mimb bridge
 * option hierarchy.
 */
public abstract class MIRMicroStrategyImport extends JavaBridge implements
        ModelTest {

    /**
     * Shared logger; the same instance is handed to xmlParser and wrapped in LoggerStreamLog so
     * the extractor's output lands in the bridge log.
     */
    public MIRLogger log = MIRLogger.getLogger();

    /**
     * Directory structure being populated; deleteEmptyContents, createConnection and
     * createConnectionModel dereference it, so it must be assigned before any of them runs, and
     * createConnection also locks on it.
     */
    public MIRDirectoryStructureModel repository = null;
    
    /**
     * Keyed by native id; findContent only searches this map, so a report or schema object must be
     * registered here to be a stitch target for documents and other objects.
     */
    public Map<String,MIRStoreContent> storeContents = new HashMap<String,MIRStoreContent>();

    /**
     * Created by createMIMBCache; prepareSchemaImport and createRequest look up XMI, properties
     * and dump files in it, so createMIMBCache must run first.
     */
    protected MIMBCache cache = null;

    /** Instance of MIRMixManager. */
    MIRMixManager mirManager = null;

    /**
     * Wall-clock milliseconds spent inside thread-pool runs, summed by runTasks across the first
     * run and every rerun round.
     */
    private long mimbTime = 0;

    /** MSTR import bridge option values. */
    protected String  bo_projectSourceName;
    /**
     * Login values are forwarded unchanged to the extractor by createTask, getProjectsStructure
     * and test.
     */
    protected String  bo_loginUser;
    protected String  bo_loginPassword;
    protected String  bo_projects;
    protected boolean bo_schemaOnly;
    /**
     * Set by decodeOptions to 0 for logical and physical tables and to 2 otherwise;
     * createMIMBCache and getProjectsStructure only compare it with 0.
     */
    public byte       bo_tdesignLevel;
    /**
     * When false, createMIMBCache tells MIMBCache to reset both the XMI and the native caches
     * before the cache is built.
     */
    protected boolean bo_incrementalImport;
    protected String  bo_defaultLanguageString;
    protected boolean bo_joins;
    /**
     * Joins and hierarchies flags are passed to each task and are also part of the cache
     * signature.
     */
    protected boolean bo_hierarchies;
    // Stored Model Contents for the schema objects
    // Keyed off of the native id of the model object
    public Map<String,MIRContent> schemaContents;
    
    // Native ids of objects which failed - used to avoid stitching to failed objects
    public List<String> failedReports = new ArrayList<String>();
    /**
     * Filled by rerunFaultTasks; of these lists only failedReports and failedSchemaObjects are
     * consulted, by createConnectionForDocument and createConnectionToStandaloneObject
     * respectively.
     */
    public List<String> failedDocuments = new ArrayList<String>();
    public List<String> failedMetrics = new ArrayList<String>();
    public List<String> failedFilters = new ArrayList<String>();
    public List<String> failedPrompts = new ArrayList<String>();
    public List<String> failedConsolidations = new ArrayList<String>();
    /**
     * Collects the failed metrics, filters, prompts and consolidations; any native id listed here
     * is refused as a stitch source by createConnectionToStandaloneObject.
     */
    public List<String> failedSchemaObjects = new ArrayList<String>();
    
    /**
     * cleanUpStatistics resets the report and document counts and schemaSuccess but leaves the
     * metric, filter, prompt and consolidation counts unchanged.
     */
    public int reportSuccessCount = 0;
    public int documentSuccessCount = 0;
    public int metricSuccessCount = 0;
    public int filterSuccessCount = 0;
    public int promptSuccessCount = 0;
    public int consolidationSuccessCount = 0;
    public boolean schemaSuccess = false;

    /** list of location the bridge wants deleted at dispose time to save disk space. */
    protected List<File> dirToDelete = new ArrayList<File>();

    /**
     * Divides the object count into batch sizes in createRequests and sizes the thread pool in
     * runTasks; decodeOptions derives it with computeWorkerThreadsCount.
     */
    protected int bo_worker_threads = 0;

    /** A version of the extractor we are running. */
    protected String bo_version;

    /** Miscelleneous options passed to the extractor. */
    protected String bo_misc;

    /**
     * Abort signal that counts calls: constructed with 3, it answers false, false, then true on
     * the third check and true on every later one.
     */
    public static class StopEnvironment implements InterruptibleEnvironment {
        private int seconds;

        public StopEnvironment(int seconds) {
            this.seconds = seconds;
        }

        /**
         * Each call uses up one unit, so the value is a number of polls, not elapsed time.
         */
        public boolean isAbortRequested() {
            seconds--;
            return seconds < 1;
        }
    }

    /**
     * One batch of work for the extractor: the task that runs it plus the elements it handles,
     * kept in insertion order by the LinkedHashMap, which rerunFaultTasks shrinks when it drops
     * failed elements.
     */
    public class MSTRReportUtil {
        public MIMBTask                      mimbTask;
        public Map<MIRElement, MSTRRequest> elements = new LinkedHashMap<MIRElement, MSTRRequest>();
    }

    /**
     * Per-object description of what the extractor should produce; the path fields default to
     * empty strings, so saveRequestXml writes empty elements rather than missing ones.
     */
    public class MSTRRequest {
        public String          nativeId;
        public String          nativeType;
        public String          cacheFilePath            = "";
        public String          properiesFilePath        = "";
        public MIMBCacheResourceFile cacheResource;
        public MIMBCacheResourceFile propertiesResource;
        public MIMBCacheResourceFile nativeResource     = null;
        public File            requestFile;
        public String          metadataDumpFilePath     = "";
        public MIRElement      element;
    }

    /**
     * Requests whose cached XMI is already written; importObjects stitches and copies them after
     * the tasks finish and then clears the list.
     */
    protected List<MSTRRequest> cachedStoreContent = new ArrayList<MSTRRequest>();

    /** Root directory for client (service provider) task files. */
    protected File            rootTodoDir              = null;

    /** Map containing miscelleneous switches/value pairs parsed out of the mb.misc option. */
    private Map<String, String> miscelleniousMap = new HashMap<String, String>();
    
    /**
     * Store model of the project schema; getOrCreateCatalog returns null without it, createRequest
     * reads Modification Date properties from it, and importFolders adds root design packages to
     * it.
     */
    public MIRStoreModel theSchemaModel;
    
    public MIMBCacheResourceFile schemaResource = null;
    public MIMBCacheResourceFile schemaPropertyResource = null;

    public Map<String,MIRElement> objects;
    /**
     * Used by canComplainAboutObject as a set of names already reported; it must be initialized
     * before that method is called.
     */
    public Map<String,String> unknownObjects;
    public Map<String,String> unsupportedObjects;
    // <DBROLE>
    public String                dssWHDBRoleID;
    /**
     * Default warehouse database role element picked by getProjectDefaultConnection; importCatalog
     * falls back to it when a catalog has no DBRole child.
     */
    public MIRDOMElement            dssWHDBRole;

    public String                projectSourceName;
    public String                projectName;
    /**
     * Prefix that getProjectUniqueId adds to bare MicroStrategy ids, making them unique across
     * projects.
     */
    public String                projectId;

/**
     * <code>managedFolder</code>
     * Extracted Folder for the project
     */
    public MIRFolder             managedFolder;

/**
     * <code>columnDataTypeConverter</code>
     * Data type converter for the warehouse columns
     */
    public MIRDataTypeConverter  columnDataTypeConverter;

    /**
     * Converter for attribute-form data types, paired with baseAttributeFormDataStoreVersion built
     * in the constructor.
     */
    public MIRDataTypeConverter  baseAttributeFormDataTypeConverter;

    public MIRDataStoreVersion   baseAttributeFormDataStoreVersion;

    public MIRDataStoreVersion   columnDataStoreVersion;

    /**
     * Taken from xmlParser after importFolders parses Folder.xml; keyed by folder id, and each
     * entry holds its parent id, MIR folder and design package.
     */
    public HashMap<String,MSTRFolder>     folders;
    // <OBJECTS>
    /**
     * <code>dbTables</code> Tables used to query the warehouse.
     */
    public Map<String, MIRElement>        dbTables;
    /**
     * Keys must be project-unique ids, because importJoins looks target tables up with
     * getProjectUniqueId.
     */
    public HashMap<String, MIRElement>        logicalTables;

    public HashMap<String, MIRElement>        facts;

    public HashMap<String, MIRElement>        attributes;
    
    public HashMap<String, MIRElement>        hierarchies;


    /**
     * Maps an attribute to the raw id of its lookup logical table; importJoins turns that id into
     * a project-unique key before looking the table up.
     */
    public HashMap<MIRFeature, String> lookupLogicalTableID = new HashMap<MIRFeature, String>();
    // </OBJECTS>

    public MIRDrillPath          systemHierarchy;

    /**
     * One SAX handler instance, reused by every parseXmlFile call, so state such as folders builds
     * up across files and is read back after parsing; it holds this bridge as its callback.
     */
    MIRMicrostrategyXmlParser    xmlParser        = new MIRMicrostrategyXmlParser(log, this);

    /**
     * Filled by decodeOptions from the -d and -restore switches of the miscellaneous option, with
     * surrounding quotes stripped.
     */
    public String                dump_path        = "";
    public String                restore_path     = "";
    /**
     * When non-null, parsed XML and native dumps are copied here, and createRequests no longer
     * skips objects whose XMI is already cached.
     */
    public File                  dumpFolder       = null;

    /**
     * Constructor.
     */
    public MIRMicroStrategyImport() throws MIRException {
        // Both converters share the MICROSTRATEGY store name at version 9, 0, 0 but use separate
        // data store versions, one for warehouse columns and one for base attribute forms.
        baseAttributeFormDataStoreVersion = new MIRDataStoreVersion(
            "MICROSTRATEGY.BASE_ATTRIBUTE_FORM",
            9,
            0, // minor version
            0 // release version
        );

        columnDataStoreVersion = new MIRDataStoreVersion(
            "MICROSTRATEGY.COLUMNS",
            9,
            0, // minor version
            0 // release version
        );

        columnDataTypeConverter = new MIRDataTypeConverter(
            columnDataStoreVersion,
            "MICROSTRATEGY"
        );

        baseAttributeFormDataTypeConverter = new MIRDataTypeConverter(
            baseAttributeFormDataStoreVersion,
            "MICROSTRATEGY"
        );
    }

    /**
     * Method to clean up MicroStrategy store contents that are empty (have no data) and just a
     * waste of space to keep around.
     * 
     * @param manager MIRMixManager
     * @throws MIRException
     */
    protected void deleteEmptyContents(MIRMixManager manager) throws MIRException {
        // Removes contents whose model file was never produced, logging each one so the user sees
        // which objects have no model.
        BLIB.DBG_DEBUG.log(log, "Starting clean up empty contents...");
        // The collector gathers every repository object matching the given element type code, and
        // the loop below treats the result as store contents.
        ObjectCollector contentsCollector = new ObjectCollector(new short[]{295});
        repository.depthTraversal(contentsCollector);
        Set<MIRStoreContent> contents = contentsCollector.getObjects();

        for (MIRStoreContent content : contents) {
            // The mix manager maps each content to its expected output file; a missing file means
            // no model was saved for that content.
            File nativeFile = manager.getFile(content);

            if (!nativeFile.exists()) {
                deleteContent(content);
                MBI_MSTR.MSTR_I_CONTENT_WITHOUT_MODEL.log(log, content.getName());
            }
        }

        BLIB.DBG_DEBUG.log(log, "Clean up empty contents is finished.");
    }

    /**
     * Clean up statistics for report, schema, and consolidation etc.
     */
    protected void cleanUpStatistics() {
        // Must run before a new import pass, or failures recorded earlier would still block
        // stitching.
        reportSuccessCount = 0;
        documentSuccessCount = 0;
        schemaSuccess = false;
        failedReports.clear();
        failedDocuments.clear();
        failedConsolidations.clear();
        failedFilters.clear();
        failedMetrics.clear();
        failedPrompts.clear();
        failedSchemaObjects.clear();       
    }
        
    /**
     * Retrieve the mimb driver needed to communicate with the local executable program that will do
     * the actual report importing.
     * 
     * @return
     * @throws MIRException
     */
    protected MimbDriver createDriver() throws MIRException {
        // Builds a local driver rooted at the MIMB home directory, tagged with the caller id of
        // the current OEM environment.
        String caller_id = OEM.getEnvOemCode().getCallerId();
        return new LocalMimbDriver(MIRSetup.getDefault().getHomeDirectory().getPath(), caller_id);
    }

    /**
     * Create MIMB cache file.
     */
    protected void createMIMBCache() throws MIRException {
        // A full (non-incremental) import discards both cached XMI and cached native files, so
        // every object is extracted again.
        if (bo_incrementalImport == false) {
            MIMBCache.setResetXmiCache(true);
            MIMBCache.setResetNativeCache(true);
        }

        // The signature joins source, language, design level and the two flags, e.g.
        // "Src;English;PHYSICAL_ONLY;true;false"; changing any of these options yields a different
        // signature.
        String cacheSignature = bo_projectSourceName + ";" + bo_defaultLanguageString;
        String designLevelString = "";
        
        if (bo_tdesignLevel == 0) {
            designLevelString = "LOGICAL_PHYSICAL";
        } else {
            designLevelString = "PHYSICAL_ONLY"; 
        }

        cacheSignature += ";" + designLevelString;

        cacheSignature += ";" + Boolean.toString(bo_joins);
        cacheSignature += ";" + Boolean.toString(bo_hierarchies);                

        // The cache is named after the tool and built with the signature above; createRequest and
        // prepareSchemaImport read from it afterwards.
        cache = new MIMBCache("MicroStrategy", cacheSignature, 10, 1);
    }

    protected void prepareSchemaImport(MIRMixManager manager, MIRFolderContent folder, Collection<Task> tasks, List<MSTRReportUtil> objectsToImport, MIRStoreContent sourceContent) throws MIRException, IOException {
        MIMBCacheResourceFile nativeFile = null;
        MIMBCacheResourceFile propertiesFile = null;
        
        // The schema is looked up by content name rather than native id, together with the
        // content's modification time.
        String nativeId = sourceContent.getName();                   
        nativeFile = cache.getXmiFile(nativeId, sourceContent.getLastModificationTime());

        try {
           // A missing properties file is only logged; propertiesFile stays null and later
           // connection steps see empty properties.
           propertiesFile = cache.getNativeFile(nativeId, sourceContent.getLastModificationTime(), "properties");    
        } catch (MIRException me) {
            BLIB.DBG_DEBUG.log(log, "Cannot get property file for " + nativeId);
        }
        
        // Without a written XMI the extractor must run a schema-only task; otherwise the cached
        // file is copied and its database connections are rebuilt from the properties file.
        if (!nativeFile.isWritten()) {
           createSchemaRequest(folder, tasks, objectsToImport, sourceContent, nativeId, nativeFile, propertiesFile);
        } else {
            copyFileToOutputDir(manager, sourceContent, nativeFile);
            createConnectionToDB(manager, sourceContent, propertiesFile);
        }
    }    

    private void createSchemaRequest(MIRFolderContent folder,
            Collection<Task> tasks, List<MSTRReportUtil> objectsToImport,
            MIRStoreContent sourceContent, String nativeId,
            MIMBCacheResourceFile nativeFile, MIMBCacheResourceFile propertiesFile) throws IOException,
    MIRException {
        File requestFile;
        MSTRRequest request = new MSTRRequest();
        Map<MIRElement, MSTRRequest> elements;
        
        // Fills the request from the schema content; the properties path is only set when a
        // properties resource exists.
        request.nativeId = nativeId;
        request.nativeType = sourceContent.getNativeType(); 
        request.cacheFilePath = nativeFile.getFile().getCanonicalPath();

        if (propertiesFile != null) {
            request.properiesFilePath = propertiesFile.getFile().getCanonicalPath();
        }                   
        
        if (rootTodoDir == null) {
            rootTodoDir = MIRBridgeLib.makeTempDir("MstrTodoDir");
            dirToDelete.add(rootTodoDir);
        }
        
        // Characters other than letters, digits, dot and dash become underscores, e.g. "Sales
        // Schema/1" becomes "Sales_Schema_1.xml".
        requestFile = new File(rootTodoDir, nativeId.replaceAll("[^a-zA-Z0-9.-]", "_") + ".xml");
        request.requestFile = requestFile;
        request.cacheResource = nativeFile;
        request.propertiesResource = propertiesFile;
        
        saveRequestXml(request, requestFile);                    

        // The schema gets its own single-element batch, separate from the report batches built by
        // createRequests.
        MSTRReportUtil util = new MSTRReportUtil();
        objectsToImport.add(util);
        elements = util.elements;
        elements.put(sourceContent, request);
        
        // Passing true marks the task schema-only, which rerunFaultTasks handles by deleting the
        // content instead of retrying; the folder name is used as the project to import.
        createTask(tasks, rootTodoDir, util, folder.getName(), true);                    
    }
   
    protected void createRequests(String projectToImport, Collection<Task> tasks, List<MSTRReportUtil> objectsToImport, Collection<MIRElement> objects) throws IOException, MIRException {
        File requestFile;        

        Iterator<MIRElement> i = objects.iterator();
        // Requests are split into batches of tasks_count_threshold: 2500 objects on 4 threads give
        // 625 per task, 3 objects on 8 threads give 0, raised to 1, and 10000 on 2 threads give
        // 5000, capped at 1000.
        int total = objects.size();
        int objectCount = 1;             
        int counter = 0;
        int tasks_count_threshold = total / bo_worker_threads;
        if (tasks_count_threshold == 0) {
            tasks_count_threshold = 1;
        } else if (tasks_count_threshold > 1000) {
            tasks_count_threshold = 1000;
        }

        MSTRReportUtil report_util = null;         
        List<MSTRRequest> requests = new ArrayList<MSTRRequest>();
        // All requests are built first, so every cache lookup happens before batching starts.
        while (i.hasNext()) {
            MSTRRequest request = createRequest(i.next());            
            requests.add(request);
        }
        
        File todoSubDir = null;
        for (MSTRRequest request : requests) {                         
            
            // A request whose cached XMI is already written needs no extractor run, unless its
            // definition is dumped. It is stitched and copied in importObjects after the tasks
            // finish, and it does not count toward the batch size.
            if (request.cacheResource != null && request.cacheResource.isWritten() && dumpFolder == null)  {
                cachedStoreContent.add(request);
                continue;
            }

            if (report_util == null || counter % tasks_count_threshold == 0) {         
                report_util = new MSTRReportUtil();        
                objectsToImport.add(report_util);
                if (rootTodoDir == null) {
                    rootTodoDir = MIRBridgeLib.makeTempDir("MstrTodoDir");
                    dirToDelete.add(rootTodoDir);                    
                }                 
                // Batch sub-directories are numbered 1, 2, 3 and so on under the shared to-do
                // root, one per task.
                todoSubDir = new File(rootTodoDir, Integer.toString(objectCount++));
                if (!todoSubDir.exists()) {
                    todoSubDir.mkdir();                    
                }
                createTask(tasks, todoSubDir, report_util, projectToImport, false);  
            }            

            requestFile = new File(todoSubDir, request.element.getNativeId() + "_request.xml");                        
            
            // An already written native dump needs no request file and is only copied to the dump
            // folder if one is set; its requestFile stays null, so rerunFaultTasks never blames it
            // for a failure.
            if (request.nativeResource != null && request.nativeResource.isWritten()) {             
                if (dumpFolder != null) {
                    File outFile = new File(dumpFolder,
                            request.nativeResource.getFile().getName());
                    MIRBridgeLib.copyFile(request.nativeResource.getFile(), outFile);
                }
            } else {        
                request.requestFile = requestFile;                

                saveRequestXml(request, requestFile);                
            }

            // Every non-cached request joins the current batch, whether or not a request file was
            // written for it.
            report_util.elements.put(request.element, request);
            counter++;
        }
    }

    /**
     * Runs the import tasks, reruns the failed ones and post processes the cached store contents.
     * @param manager
     * @param tasks
     * @param objectsToImport
     * @throws MIRException
     * @throws IOException
     */
    protected void importObjects(MIRMixManager manager, Collection<Task> tasks, List<MSTRReportUtil> objectsToImport) throws MIRException, IOException {            
        // Order matters: all tasks run first, failed batches are retried next, and only then are
        // cached contents stitched, so the failure lists are complete before any stitching checks
        // them.
        BLIB.DBG_DEBUG.log("Run tasks.");
        runTasks(tasks, bo_worker_threads);

        // harvest faulty reports
        BLIB.DBG_DEBUG.log("Rerun tasks.");
        rerunFaultTasks(tasks, objectsToImport);
        BLIB.DBG_DEBUG.log("End rerun tasks.");
        
        // post process cached store contents.     
        BLIB.DBG_DEBUG.log("Start post process cached store contents.");
        
        // Cached contents are stitched by kind: reports and documents to the schema and their
        // sources, standalone schema objects to the schema and to other objects; a content of any
        // other kind is only copied.
        for (MSTRRequest request: cachedStoreContent) {
            if (isReport(request.element))
               createConnectionForReport((MIRStoreContent)request.element, request.propertiesResource);
            else if (isDocument(request.element)) 
               createConnectionForDocument((MIRStoreContent)request.element, request.propertiesResource);
            else if (isSchemaObject(request.element))
               createConnectionForSchemaStandaloneObjects((MIRStoreContent)request.element, request.propertiesResource);
         
            // The cached XMI is copied to the manager's output file for every cached request,
            // whatever its kind.
            copyFileToOutputDir(manager, (MIRStoreContent)request.element, request.cacheResource);
        }
        // Cleared so a later call does not stitch or copy the same contents again.
        cachedStoreContent.clear();
        BLIB.DBG_DEBUG.log("End post process cached store contents.");     
    }

    protected void importObjects(MIRMixManager manager, String projectToImport, List<MSTRReportUtil> objectsToImport, Collection<MIRElement> objects) throws IOException, MIRException {

        Collection<Task> tasks = new ArrayList<Task>();

        // With no objects no requests are made, but importObjects still runs, so any tasks already
        // collected elsewhere are not lost.
        if (objects.size() > 0) {
           createRequests(projectToImport, tasks, objectsToImport, objects);
        }

        importObjects(manager, tasks, objectsToImport);

        // runTasks has already cleared the collection; this clear leaves it empty in any case.
        tasks.clear();
    }

    protected void importObjects(MIRMixManager manager, String projectToImport, Collection<MIRElement> objects) throws IOException, MIRException {
        // Convenience overload that owns the batch list and discards it once the import finishes.
        List<MSTRReportUtil> objectsToImport = new ArrayList<MSTRReportUtil>();
        importObjects(manager, projectToImport, objectsToImport, objects);
        objectsToImport.clear();
    }

    // Run through our logical tables imported above and create any joins
    protected void importJoins() {
        // Creates one join for each attribute of a logical table that has a lookup table among the
        // imported logical tables and a same-named attribute there.
        HashMap<String, MIRElement>  hstLogicalTablesScan = logicalTables;
        Iterator<MIRElement> logicalTableIterator = hstLogicalTablesScan.values().iterator();
        while (logicalTableIterator.hasNext()) {
            // lookup the native id of the table element
            MIRDimension sourceTableElement = (MIRDimension)logicalTableIterator.next();

            // retrieve attributes for this child table
            String strLookupLogicalTableName = null;
            // Features are scanned per source table; strLookupLogicalTableName is reassigned for
            // each qualifying attribute.
            Iterator<MIRFeature> logicalTableColumnsIterator = sourceTableElement.getFeatures().iterator();
            while (logicalTableColumnsIterator.hasNext()) {
                MIRFeature logicalTableColumn = logicalTableColumnsIterator.next();

                // does this column have a lookup table?
                short shtElementType = logicalTableColumn.getElementType();
                // Only features whose element type code equals 88 are cast to dimension
                // attributes; other features are skipped.
                if (shtElementType == 88) {
                    MIRDimensionAttribute commonLogicalTableColumn = (MIRDimensionAttribute)logicalTableColumn;

                    // skip if this attribute doesnt have a lookup table
                    if (!lookupLogicalTableID.containsKey(commonLogicalTableColumn)) {
                        continue;
                    }

                    // lookupLogicalTableID stores raw ids, so they are qualified with the project
                    // id before the comparison and map lookup below.
                    strLookupLogicalTableName = getProjectUniqueId(lookupLogicalTableID.get(commonLogicalTableColumn));

                    // skip if this table is itself
                    if (strLookupLogicalTableName.equals(sourceTableElement.getNativeId())) {
                        continue;
                    }

                    // lookup the attribute in the target table
                    MIRDimension targetTableElement = (MIRDimension)logicalTables.get(strLookupLogicalTableName);
                    
                    // skip if we arent processing this table
                    if (targetTableElement == null) {
                        continue;
                    }               

                    // Matching is by attribute name: the lookup table must have an attribute named
                    // exactly like the source attribute.
                    MIRDimensionAttribute targetTableColumn = (MIRDimensionAttribute)targetTableElement.getFeature(commonLogicalTableColumn.getName());
                    // skip if we don't have an attribute with that name in our target logical table
                    if (targetTableColumn == null) {
                        continue;
                    }

                    MIRJoin mirJoin = new MIRJoin();
                    // The join and its condition are named source_target, e.g. "Sales_Region".
                    String joinName = sourceTableElement.getName() + "_" + targetTableElement.getName();


                    // set the join itself
                    mirJoin.setDesignLevel((byte) 1);

                    // The join is placed in the source table's namespace.
                    mirJoin.addNamespace(sourceTableElement.getNamespace());

                    // generate one role for each table
                    MIRJoinRole mirSourceRole = new MIRJoinRole();
                    MIRJoinRole mirTargetRole = new MIRJoinRole();

                    // The source table is the left role, the lookup table the right one.
                    mirSourceRole.setLeft(true);
                    mirTargetRole.setLeft(false);

                    // add the book keeping entry on the join side
                    mirJoin.addJoinRole(mirSourceRole);
                    mirJoin.addJoinRole(mirTargetRole);

                    // build the multiplicity string
                    String strSourceRoleMuliplicity = MIRBridgeLib.buildMultiplicity(1, MIRBridgeLib.CARD_N);
                    String strTargetRoleMuliplicity = MIRBridgeLib.buildMultiplicity(1, 1);

                    // set the source classifier to the synthetic table that represents
                    // the navigable attributes of the lookup table
                    mirSourceRole.addClassifier(sourceTableElement);
                    mirSourceRole.setMultiplicity(strSourceRoleMuliplicity);

                    mirTargetRole.addClassifier(targetTableElement);
                    mirTargetRole.setMultiplicity(strTargetRoleMuliplicity);

                    // set the type of the join
                    mirJoin.setType((byte) 0);

                    // now add the classifier map between the featuremaps and the classifiers/features
                    MIRClassifierMap mirClassifierMap = MIRBridgeLib.getDestinationOfClassifierMap(mirJoin, true);

                    // add the source classifiers to this join map
                    MIRBridgeLib.addSourceClassifier(mirClassifierMap, sourceTableElement);
                    MIRBridgeLib.addSourceClassifier(mirClassifierMap, targetTableElement);

                    // create condition
                    MIRCondition mirCondition = new MIRCondition();
                    mirCondition.setName(joinName);
                    mirJoin.addFeature(mirCondition);

                    MIRFeatureMap mirConditionMap = MIRBridgeLib.getDestinationOfFeatureMap(mirCondition, true);
                    MIRBridgeLib.addSourceFeature(mirConditionMap, commonLogicalTableColumn);
                    MIRBridgeLib.addSourceFeature(mirConditionMap, targetTableColumn);

                    // hand create the descriptions
                    String strDescription = "\"" + sourceTableElement.getName() + "\".\"" + commonLogicalTableColumn.getName() + "\"" + "=";
                    strDescription += "\"" + targetTableElement.getName() + "\".\"" + targetTableColumn.getName() + "\"";
                    mirConditionMap.setDescription(strDescription);
                }
            }
        }
    }

    /**
     * Method to remove empty connections from the store (schema) model sent over by the MSTR
     * extraction tool.
     */
    protected void deleteEmptyConnections() {
        // Does nothing before a schema model exists.
        if (theSchemaModel == null)
            return;

        List<MIRStoreConnection> removeList = new ArrayList<MIRStoreConnection>();

        // Clean up empty DataPackages (Schema names)
        MIRBridgeLib.deleteEmptyDataPackages(theSchemaModel);

        // Identify empty connections
        SortedSet<MIRStoreConnection> connections = (SortedSet<MIRStoreConnection>) (SortedSet) theSchemaModel.getStoreConnections();

        // Connections are collected into removeList and deleted afterwards, so the model's set is
        // not changed while it is being iterated.
        for (MIRStoreConnection connection : connections) {
            if (connection.getConnectionPackageCount() == 0) {
                removeList.add(connection);
            }
        }

        // Remove the connections from the model
        for (MIRStoreConnection connection : removeList) {
            MBI_MSTR.DELETING_EMPTY_CONNECTION.log(log, connection.getName());
            connection.delete();
        }
    }

    /**
     * Drops the first failed element of each failed task and runs the remaining tasks again.
     * 
     * @param tasks
     * @param objectsToImport
     * @throws MIRException
     * @throws IOException
     */
    private void rerunFaultTasks(Collection<Task> tasks, List<MSTRReportUtil> objectsToImport) throws MIRException,
            IOException {
        // Each failed batch loses at most one element per round: the one with the lowest native id
        // whose request file still exists. Reruns continue while any failed batch still has
        // elements left.
        for (MSTRReportUtil util : objectsToImport) {
            BLIB.DBG_DEBUG.log(log, "Iterate objectsToImport.");

            // A null task means the batch was never scheduled; successful tasks are left as they
            // are.
            if (util.mimbTask != null && util.mimbTask.isSuccessful() == false) {
                BLIB.DBG_DEBUG.log(log, "Task failed.");
                                                
                // A schema-only batch is not retried: its only element, the schema content, is
                // logged and deleted.
                if (((MicroStrategyMIMBTask)util.mimbTask).getSchemaOnly()) {
                    Iterator ui2 = util.elements.keySet().iterator();
                    if (ui2.hasNext()) {            
                        MIRElement e = (MIRElement)ui2.next();
                        MBI_MSTR.SCHEMA_IMPORT_ERROR.log(log, e.getName());                            
                        if (e instanceof MIRStoreContent)
                            deleteContent((MIRStoreContent)e);
                    }
                    continue;
                }
                
                // Sorting by native id makes the choice of failed element repeatable: with ids B,
                // A, C where A's request file is gone, B is blamed before C.
                Comparator<MIRElement> c = new Comparator<MIRElement>() {
                    public int compare(MIRElement a, MIRElement b) {
                        return a.getNativeId().compareTo(b.getNativeId());
                    }
                };

                // elements are sorted by native id
                SortedSet<MIRElement> set = (SortedSet<MIRElement>) new TreeSet<MIRElement>(c);
                // The sorted copy lets the loop remove entries from util.elements without
                // iterating that map.
                set.addAll(util.elements.keySet());
                BLIB.DBG_DEBUG.log(log, "sourceContents count is " + set.size());

                // an element whose request file is still there has failed
                for (MIRElement e : set) {
                    MSTRRequest req = util.elements.get(e);
                    File todoFile = req.requestFile;

                    if (todoFile != null && todoFile.exists()) {
                        // Removing the element from the batch means the retried task no longer
                        // asks for it.
                        MSTRRequest r = util.elements.remove(e);
                        if (r == null)
                            BLIB.DBG_DEBUG.log(log, "Cannot remove content from task.");

                        MBI_MSTR.MSTR_I_ERROR_IMPORTING_REPORT.log(log, e.getName(), "");

                        // The failed id goes into the list for its kind; metrics, filters, prompts
                        // and consolidations also go into failedSchemaObjects, which blocks
                        // stitching to them.
                        if (isReport(e))
                            failedReports.add(e.getNativeId());
                        else if (isDocument(e))
                            failedDocuments.add(e.getNativeId());
                        else if (isMetric(e)) {
                            failedMetrics.add(e.getNativeId());
                            failedSchemaObjects.add(e.getNativeId());
                        }
                        else if (isFilter(e)) {
                            failedFilters.add(e.getNativeId());
                            failedSchemaObjects.add(e.getNativeId());
                        }
                        else if (isPrompt(e)) {
                            failedPrompts.add(e.getNativeId());
                            failedSchemaObjects.add(e.getNativeId());
                        }
                        else if (isConsolidation(e)) {
                            failedConsolidations.add(e.getNativeId());
                            failedSchemaObjects.add(e.getNativeId());
                        }

                        BLIB.DBG_DEBUG.log(log, "Delete request File for(rerun) " + e.getName() + "(" + e.getNativeId() + ")");
                        // The failed content and its supplier connections are removed, and the
                        // request file is deleted so the element is not blamed again.
                        if (e instanceof MIRStoreContent)
                            deleteContent((MIRStoreContent)e);                        
                        todoFile.delete();
                        
                        // The batch is queued again only if elements remain; an emptied batch is
                        // dropped.
                        if (util.elements.size() != 0) {
  
                            BLIB.DBG_DEBUG.log("Add task. Tasks count is " + tasks.size() + " Elements count is " + util.elements);

                            tasks.add(util.mimbTask);
                        }
                        // Only the first pending element is dropped per round; others in the same
                        // batch get another chance in the rerun.
                        break;
                    }
                }
            }
        }

        // Recursion stops once a round queues no task.
        if (tasks.size() == 0)
            return;

        BLIB.DBG_DEBUG.log("Run task. Tasks count is " + tasks.size());

        // runTasks clears the collection, so the next round starts with an empty list and fills it
        // with newly failed batches only.
        runTasks(tasks, bo_worker_threads);
       
        BLIB.DBG_DEBUG.log("Rerun task. Tasks count is " + tasks.size());
  
        // recurse
        rerunFaultTasks(tasks, objectsToImport);

        BLIB.DBG_DEBUG.log("End rerun tasks. Tasks count is " + tasks.size());        
    }
                
    /**
     * Blocks until the pool has finished all given tasks, adds the elapsed time to mimbTime, and
     * clears the collection even when it was empty.
     */
    private void runTasks(Collection<Task> tasks, int threads) {
        if (!tasks.isEmpty()) {
            long time = System.currentTimeMillis();            
            // A new pool manager is created for each call, sized by the threads argument.
            new MIRThreadPoolManager("mimb",threads,MIRLogger.getLogger()).invokeTasks(tasks);   
            
            mimbTime += System.currentTimeMillis() - time;
        }
        
        tasks.clear();
    }
    
    /**
     * Clean temporary files.
     * 
     * @param tmpFile
     */
    protected void cleanupTmpFiles(File tmpFile) {
        // The given file and every directory in dirToDelete are removed, and failures are ignored
        // so cleanup never aborts the bridge.
        if (tmpFile != null) {
            try {
                tmpFile.delete();
            } catch (Exception e) {
                // ignore
            }
        }

        // delete any other temporary files
        for (File dir : dirToDelete) {
            try {
                delete(dir);
                dir.delete();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Depth-first removal: children are deleted before their directory, because a non-empty
     * directory cannot be deleted.
     */
    void delete(File f) throws IOException {
        if (f.isDirectory()) {
            for (File c : f.listFiles())
                delete(c);
            f.delete();
        } else
            f.delete();
    }

    // -- Create Task helper for import task
    protected void createTask(Collection<Task> tasks, File taskPath, MSTRReportUtil report_util, String projectToImport, boolean saveMetadata) {

        File tmpOutputDir = null;
        
        // The task is bound to the batch's element map and to this bridge, and gets the decoded
        // bridge options below.
        MicroStrategyMIMBTask task = new MicroStrategyMIMBTask(null, report_util.elements, this);

        task.setVersion(bo_version);
        task.setProjectSourceName(bo_projectSourceName);
        task.setProjects(projectToImport);
        task.setDefaultLanguageString(bo_defaultLanguageString);
        task.setLoginPassword(bo_loginPassword);
        task.setLoginUser(bo_loginUser);
        task.setTdesignLevel(bo_tdesignLevel);
        // saveMetadata selects schema-only mode, true only for the batch built by
        // createSchemaRequest.
        task.setSchemaOnly(saveMetadata);
        task.setTodoDir(taskPath);
        task.setJoins(bo_joins);
        task.setHierarchies(bo_hierarchies);
        task.setMiscellaneous(bo_misc);
                
        try {
            // Each task gets its own temporary output directory, marked for deletion; if it cannot
            // be created the task still runs without one.
            tmpOutputDir = MIRBridgeLib.makeTempDir("MstrTmpOutputDir");
            dirToDelete.add(tmpOutputDir);
            task.setTmpOutputDir(tmpOutputDir);
        } catch (MIRException me) {
            BLIB.DBG_DEBUG.log(log, "Cannot create output directory for todo directory structure");
        }
        
        tasks.add(task);

        // The back-reference lets rerunFaultTasks check the task's success and queue it again.
        report_util.mimbTask = task;
    }

    /**
     * Builds the request for one element: store contents get XMI and properties cache paths, and
     * schema objects also get a native dump location.
     */
    private MSTRRequest createRequest(MIRElement e) throws IOException, MIRException {
        MIMBCacheResourceFile propertiesFile = null;
        
        MSTRRequest request = new MSTRRequest();
        request.nativeId = e.getNativeId();
        request.nativeType = e.getNativeType();
        // The current date is only a default; it is replaced for store contents and for schema
        // objects below.
        MIRDate modificationTime = MIRDate.getCurrentDate();       
        
        // Build 'backend' resource parameter for report/dossier
        if (e instanceof MIRStoreContent) {              
            modificationTime = ((MIRStoreContent)e).getLastModificationTime();
            
            try {
               // A missing properties file is tolerated and only logged.
               propertiesFile = cache.getNativeFile(e.getNativeId(), modificationTime, "properties");    
            } catch (MIRException me) {
                BLIB.DBG_DEBUG.log(log, "Cannot get property file for " + e.getName() + "(" + e.getNativeId() + ")");
            }
            
            MIMBCacheResourceFile nativeFile = cache.getXmiFile(e.getNativeId(), modificationTime);

            request.cacheFilePath = nativeFile.getFile().getCanonicalPath();
            
            if (propertiesFile != null) {
                request.properiesFilePath = propertiesFile.getFile().getCanonicalPath();
            }
            request.cacheResource = nativeFile;

            request.propertiesResource = propertiesFile;
        }
        
        // Reports and documents need no native dump, so they return here with only their cache
        // paths.
        if (request.nativeType.equals("Report") || request.nativeType.equals("Document") || request.nativeType.equals("HTML Document") || request.nativeType.equals("Intelligent Cube Report")) {
            request.element = e;
            return request;                
        }
        
        MIMBCacheResourceFile dumpFile = null;

        if (e instanceof MIRStoreContent) {
            modificationTime = ((MIRStoreContent)e).getLastModificationTime();
        } else {
            // Elements that are not store contents take their modification time from the
            // Modification Date property stored on them in the schema model, which
            // setCommonProperties writes.
            String dateString = MIRUdpLib.getPropertyValue(MIRUdpLib.fetchPropertyType(theSchemaModel, e.getElementType(), "Modification Date",
                    (byte) 0, "ALL", "", "SQL_TIMESTAMP", false), e).getValue();
            modificationTime = new MIRDate(dateString);
        }
        
        // Without -restore the dump is a native "xml" cache file; with it, it is read from
        // restore_path/projectSourceName/projectName with the name suffix model.xml.
        if (restore_path.isEmpty())
           dumpFile = cache.getNativeFile(e.getNativeId(), modificationTime, "xml");
        else {
            File f = new File(restore_path, projectSourceName);
            f = new File(f, projectName);
            dumpFile = new MIMBCacheResourceFile(f, e.getNativeId(), modificationTime, "model.xml");
        }
        
        // createRequests skips writing a request file when this resource is already written.
        request.nativeResource = dumpFile;        

        request.metadataDumpFilePath = dumpFile.getFile().getCanonicalPath();
        
        request.element = e;
        return request;
    }

    /**
     * Connect a document to the schema and to its source reports.
     * 
     */
        
    public void createConnectionForDocument(MIRStoreContent ms, MIMBCacheResourceFile propertiesResource) throws MIRException {
        
        // Build Connections between documents in the property file
        Properties props = getProperties(propertiesResource);
        
        // Properties written for the document: hasConnection, SchemaConnection and
        // ReportConnections.
        String strHasConnection = props.getProperty("hasConnection");
        String strSchemaConnection = props.getProperty("SchemaConnection");
        String strReportConnections = props.getProperty("ReportConnections");
        if (strReportConnections == null)
            strReportConnections = "";
        // Entries are separated by "|#|" and each is "reportId;ruleName", e.g. "R1;Rule
        // A|#|R2;Rule B" gives two source reports; an absent property gives one empty entry that
        // is skipped.
        String[] strArray = strReportConnections.split("\\|\\#\\|");
        
        List<String> connectionList = new ArrayList<String>(Arrays.asList(strArray));
       
        boolean connectedToWarehouse = false;
        // hasConnection is compared case-insensitively with "true"; any other value or an absent
        // key means no warehouse connection.
        if (strHasConnection != null) 
            connectedToWarehouse = strHasConnection.toLowerCase().equals("true") ? true : false;
        
        if (connectedToWarehouse) {
           // SchemaConnection is a native id key into schemaContents; the connection is named
           // after the schema content.
           MIRStoreContent schemaContent = (MIRStoreContent)schemaContents.get(strSchemaConnection);
           createConnection(ms, schemaContent, schemaContent.getName());
        }
                        
        for (String report : connectionList) {
            if (report != null) {
               if (report.isEmpty()) continue;
            
               // The text before the first semicolon is the report id and everything after it is
               // the connection name.
               int position = report.indexOf(";");            
               String REportID = report.substring(0, position);
               String ruleName = report.substring(position + 1);
               MIRStoreContent rs = findContent(REportID);
            
               if (rs != null) {
                   // Reports that failed to import are not used as suppliers; the skip is reported
                   // instead.
                   if (failedReports.contains(rs.getNativeId()) == false) {
                       createConnection(ms, rs, ruleName);
                   } else {
                        // report to importer that document failed
                        MBI_MSTR.GENERIC_ERROR.log(log, "Document '" + ms.getName() + 
                                    "' could not be stitched to source Report '" + rs.getName()
                                    + "' because the source report wasn't imported successfully.");
                    }
                } else {
                    // report to importer that document can not be stitched to a source report
                    MBI_MSTR.GENERIC_ERROR.log(log, "Document '" + ms.getName() + 
                                "' could not be stitched to source Report '" + REportID
                                + "' because the source report wasn't found.");
                }    
            }
        }      
    }
    
    /**
     * Lookup by native id in storeContents; returns null when the id was never registered.
     */
    public MIRStoreContent findContent(String nativeId) throws MIRException {
        return storeContents.get(nativeId);           
    }
    
    /**
    * Build Connections from the store to standalone object contents (metric, consolidation or filter)
    * 
    * @param ms
    * @param propertiesResource
    * @throws MIRException 
    */
           
    public void createConnectionForReport(MIRStoreContent ms, MIMBCacheResourceFile propertiesResource) throws MIRException {

        // Missing or unreadable properties yield an empty set, which leads to no connections at
        // all.
        Properties props = getProperties(propertiesResource);
        
        String strHasConnection = props.getProperty("hasConnection");
        String strSchemaConnection = props.getProperty("SchemaConnection");
        String strFreeFormSQL = props.getProperty("FreeFormSQLReport");
        String strReportConnections = props.getProperty("ReportConnections");
        if (strReportConnections == null)
            strReportConnections = "";
       String[] strArray = strReportConnections.split("\\|\\#\\|");
        
       List<String> connectionList = new ArrayList<String>(Arrays.asList(strArray));

       // Standalone-object links are made first, then the schema link, then database links for
       // free-form SQL.
       for (String report : connectionList) {
            if (report != null) {
               if (report.isEmpty()) continue;
            
               int position = report.indexOf(";");            
               String REportID = report.substring(0, position);
               String ruleName = report.substring(position + 1);
               createConnectionToStandaloneObject(ms, REportID, ruleName);            
            }
       }      

        boolean connectedToWarehouse = false;
        if (strHasConnection != null) 
            connectedToWarehouse = strHasConnection.toLowerCase().equals("true") ? true : false;
       
        boolean freeFormSQL = false;
        if (strFreeFormSQL != null)
            freeFormSQL = strFreeFormSQL.toLowerCase().equals("true") ? true : false;
        
        /*
         * Connect to the schema when the object is directly connected
         * to the warehouse, and to the databases when it has a
         * freeform sql statement
         */
        if (connectedToWarehouse) {
            MIRStoreContent schemaContent = (MIRStoreContent)schemaContents.get(strSchemaConnection);
            createConnection(ms, schemaContent, schemaContent.getName());
        }

        // Free-form SQL reports also get a connection to each database listed in DbConnection,
        // using the mirManager field.
        if (freeFormSQL) {
            createConnectionToDB(mirManager, ms, propertiesResource);
        }
    }  

    public void createConnectionForSchemaStandaloneObjects(MIRStoreContent ms, MIMBCacheResourceFile propertiesResource) throws MIRException {
        
        Properties props = getProperties(propertiesResource);

        String strHasConnection = props.getProperty("hasConnection");
        String strSchemaConnection = props.getProperty("SchemaConnection");
        // Unlike reports and documents, schema objects list their sources under
        // SchemaObjectConnections, in the same "id;name" format with "|#|" separators.
        String strObjectConnections = props.getProperty("SchemaObjectConnections");
        
        if (strObjectConnections == null)
           strObjectConnections = "";
        String[] strArray = strObjectConnections.split("\\|\\#\\|");
        
        List<String> connectionList = new ArrayList<String>(Arrays.asList(strArray));
       
        boolean connectedToWarehouse = false;
        if (strHasConnection != null) 
            connectedToWarehouse = strHasConnection.toLowerCase().equals("true") ? true : false;
        
        // Attempt to create a connection to the schema
        // which is stored in a store content associated 
        // with the schema model object
        createConnectionToSchema(ms, connectedToWarehouse, strSchemaConnection);

        
        // Determine if this object is connected to any other schema objects                
        for (String report : connectionList) {
            if (report != null) {
               if (report.isEmpty()) continue;
            
               int position = report.indexOf(";");            
               String REportID = report.substring(0, position);
               String ruleName = report.substring(position + 1);
               createConnectionToStandaloneObject(ms, REportID, ruleName);            
            }
       }      
    }
               
    /**
     * Does nothing unless connectedToWarehouse is true; otherwise links to the schema content
     * found by native id.
     */
    public void createConnectionToSchema(MIRStoreContent ms, boolean connectedToWarehouse, String strSchemaConnection) throws MIRException {
        if (connectedToWarehouse) {
            MIRStoreContent schemaContent = (MIRStoreContent)schemaContents.get(strSchemaConnection);
            createConnection(ms, schemaContent, schemaContent.getName());
        }
    }
     
    public void createConnectionToStandaloneObject(MIRStoreContent ms, String REportID, String ruleName) throws MIRException {
        MIRStoreContent rs = findContent(REportID);

        if (rs != null) {
            // Sources listed in failedSchemaObjects are skipped with a message naming both object
            // types.
            if (failedSchemaObjects.contains(rs.getNativeId()) == false) {
                createConnection(ms, rs, ruleName);
            } else 
                // report to importer that schema entity failed
                MBI_MSTR.GENERIC_ERROR.log(log, ms.getNativeType() + " '" + ms.getName() + 
                             "' could not be stitched to source " + rs.getNativeType() + " '" + rs.getName()
                             + "' because the source " + rs.getNativeType() + " wasn't imported successfully.");
        } else {
            MBI_MSTR.GENERIC_ERROR.log(log, ms.getNativeType() + " '" + ms.getName() + 
                         "' could not be stitched to source object '" + REportID 
                         + "' because the source object wasn't found.");                                
        }
    }
    
    public void createConnectionToDB(MIRMixManager mirManager, MIRStoreContent ms, MIMBCacheResourceFile propertiesResource) throws MIRException {
        Properties props = getProperties(propertiesResource);
        
        // loop through all of these connections and add any connections
        String strDbConnection = props.getProperty("DbConnection");
        if (strDbConnection != null) {
            // DbConnection holds entries separated by ";", each with six comma-separated fields:
            // source name, store type, system type, and major, minor and release versions, e.g.
            // "DSN,1,SYS,10,2,0".
            String[] strArray = strDbConnection.split(";");
            List<String> dbConnectionList = new ArrayList<String>(Arrays.asList(strArray));

            for (String dbConnection : dbConnectionList) {
                String[] connectionPropertiesArray = dbConnection.split(",");
                try {
                    // Each entry yields or reuses a connection content named after its first
                    // field, and the client is connected to it under that name.
                    MIRStoreContent rs = createConnectionModel(repository, mirManager,
                                                        connectionPropertiesArray[0], // Source Name aka schema model name
                                                        Byte.parseByte(connectionPropertiesArray[1]), // store type
                                                        connectionPropertiesArray[2], // system type
                                                        Integer.parseInt(connectionPropertiesArray[3]), // system major
                                                                                                        // version
                                                        Integer.parseInt(connectionPropertiesArray[4]), // system minor
                                                                                                        // version
                                                        Integer.parseInt(connectionPropertiesArray[5]));// system release
                                                                                                        // version
                    createConnection(ms, rs, connectionPropertiesArray[0]);
                } catch (NumberFormatException nfe) {
                    // An entry with a non-numeric field is logged and skipped; the remaining
                    // entries are still processed.
                    BLIB.DBG_DEBUG.log(log, "Cannot create connection model. " + nfe.getMessage());
                }
            }
        }
    }

    MIRConnection createConnection(MIRContent client, MIRStoreContent supplier, String name) {
        MIRConnection connection = new MIRConnection();
        
        // Naming and linking happen under the repository lock, so threads that lock the same
        // repository cannot interleave changes to the client's and supplier's connection sets.
        synchronized(repository) {
           connection.setName(name);
           client.addClientOfConnectionUniqueName(connection);
           connection.addSupplierStoreContent(supplier);
        }
        return connection;
    }

    /**
     * Reads the resource as UTF-8 properties; any failure, including a null resource, is logged
     * and an empty Properties is returned.
     */
    private Properties getProperties(MIMBCacheResourceFile propertiesResource) {
        Reader reader = null;
        Properties props = new Properties();                        
        
        try {
            reader = new InputStreamReader(new FileInputStream(propertiesResource.getFile()), "UTF-8");
            props.load(reader);
        } catch (Exception e) {
            BLIB.DBG_DEBUG.log(log, e, "Cannot load properties. " + e.getMessage());
            // The finally block still closes the reader on this early return.
            return props;
        } finally {
            if ( reader != null)
                try {
                    reader.close();
                } catch (IOException e) {     
                }
        }
        
        return props;    
    }
    
    public MIRStoreContent createConnectionModel(MIRDirectoryStructureModel repository,
                                 MIRMixManager manager,
                                 String modelName,
                                 byte storeType,
                                 String systemTypeString,
                                 int major,
                                 int minor,
                                 int release)
      throws MIRException {
        
        String name = modelName;
        // Connection contents are shared by name, so two reports on the same data source name
        // reuse one content.
        MIRStoreContent connectionContent = repository.getConnectionStoreContent(name);
        
        if (connectionContent == null) {
            connectionContent = new MIRStoreContent();
            
            connectionContent.setName(name);
            connectionContent.setNativeType("Database Instance");
            
            // A new content gets the current date as both modification time and model key.
            connectionContent.setLastModificationTime(MIRDate.getCurrentDate());
            connectionContent.setModelKey(MIRDate.getCurrentDate().toString());

            repository.addConnectionStoreContent(connectionContent);
           
            // add MIR_StoreModel to contents
            MIRStoreModel connectionModel = new MIRStoreModel();
            connectionModel.setName(name);
            connectionModel.setStoreType(storeType);
            connectionModel.setSystemType(systemTypeString);
            connectionModel.setSystemMajorVersion(major);
            connectionModel.setSystemMinorVersion(minor);
            connectionModel.setSystemReleaseVersion(release);

            connectionContent.addModel(connectionModel);

            // The store model is tagged with this bridge's origin and the connection profile.
            setMetadataOrigin(connectionModel, ProfileIds.MICROSTRATEGY__CONNECTION);

            // Save the connection content
            manager.savePartialModel(connectionContent);
            
            // After savePartialModel the model is deleted from the in-memory graph; the content
            // stays in the repository.
            connectionModel.delete();
        }  
        
        return connectionContent;
    }
    
    public void setMetadataOrigin(MIRModel theModel, int profileId) {
        MIRMetadataOrigin md = generateMetadataOrigin(MIRMicroStrategyImport.class);
        theModel.addMetadataOrigin(md);
        md.setFormatName("API");
        md.setEncoding("UTF-8");
        md.setSource("");
        // A profile id of 0 leaves the origin without a profile.
        if (profileId != 0) {
            md.setProfileId(profileId);
        }
    }

    public void copyFileToOutputDir(MIRMixManager manager, MIRStoreContent sourceContent, MIMBCacheResourceFile cacheFile) throws MIRException, IOException {
        File inFile = cacheFile.getFile();
        // The model key comes from the cache file's modification time before the file is copied to
        // the manager's output location.
        sourceContent.setModelKey(MIRBridgeLib.getLastModificationTime(inFile));
        File outFile = manager.getFile(sourceContent);
        // A failed copy is turned into an IOException naming both paths.
        if (!MIRBridgeLib.copyFile(inFile, outFile))
            throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(new Object[] { inFile.getAbsolutePath(), outFile.getAbsolutePath() }));        
    }
        
    protected void saveRequestXml(MSTRRequest request, File requestFile) {
        Element rootElement;
        Element nativeIdElement;
        Element nativeTypeElement;
        Element cacheFilePathElement;
        Element properiesFilePathElement;
        Element metadataDumpFilePathElement;

        Document doc = null;
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();        
        
        try {
            doc = docFactory.newDocumentBuilder().newDocument();
            // Writes a five-element mstr-request document; the tag spelled properiesFilePath is
            // written exactly as shown.
            rootElement = doc.createElement("mstr-request");
            
            nativeIdElement = doc.createElement("nativeId");
            nativeIdElement.appendChild(doc.createTextNode(request.nativeId));

            rootElement.appendChild(nativeIdElement);
            
            nativeTypeElement = doc.createElement("nativeType");
            nativeTypeElement.appendChild(doc.createTextNode(request.nativeType));

            rootElement.appendChild(nativeTypeElement);
            
            cacheFilePathElement = doc.createElement("cacheFilePath");
            cacheFilePathElement.appendChild(doc.createTextNode(request.cacheFilePath));

            rootElement.appendChild(cacheFilePathElement);
            
            properiesFilePathElement = doc.createElement("properiesFilePath");
            properiesFilePathElement.appendChild(doc.createTextNode(request.properiesFilePath));

            rootElement.appendChild(properiesFilePathElement);
            
            metadataDumpFilePathElement = doc.createElement("metadataDumpFilePath");
            metadataDumpFilePathElement.appendChild(doc.createTextNode(request.metadataDumpFilePath));

            rootElement.appendChild(metadataDumpFilePathElement);
            
            doc.appendChild(rootElement);            
            
            // saveXml's boolean result is not checked here; failures are only logged inside
            // saveXml.
            saveXml(requestFile, doc);
            
        } catch (ParserConfigurationException e) {
            BLIB.DBG_DEBUG.log(log, e, "Cannot create request. " + e.getMessage());  
        }             
    }

    /**
     * Serializes the DOM with the default transformer; returns false after logging if the
     * transformer cannot be built or the write fails.
     */
    public boolean saveXml(File xmlFile, Document doc) {
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer;
        
        try {
            transformer = transformerFactory.newTransformer();
        } catch (TransformerConfigurationException e) {
            BLIB.DBG_DEBUG.log(log, "Cannot save request xml. " + e.getMessage());
            return false;
        }
        
        // Indented output only affects layout, not content.
        transformer.setOutputProperty("indent", "yes");
        DOMSource source = new DOMSource(doc);
        StreamResult result = new StreamResult(xmlFile);
 
        try {
            transformer.transform(source, result);
        } catch (TransformerException e) {
            BLIB.DBG_DEBUG.log(log, "Cannot save request xml. " + e.getMessage());
            return false;
        }
        
        return true;
    }
    
    /**
     * Retrieve the projects structure through the extraction tool.
     * 
     * @param projectToImport
     * @throws IOException
     * @throws RemoteException
     */
    protected void getProjectsStructure(File arguments, MimbDriver driver, String projectToImport) throws IOException, RemoteException, SAXException, MIRException {

        // The project structure is browsed into the same lazily created to-do root that later
        // batches use.
        if (rootTodoDir == null) {
           rootTodoDir = MIRBridgeLib.makeTempDir("MstrTodoDir");
           dirToDelete.add(rootTodoDir);
        }

        Map<String,String> options = new HashMap<String,String>();
        options.put(MBI_MSTR.BP_LOGIN_PROJECT_SOURCE_NAME.getParameterId(), bo_projectSourceName);
        options.put(MBI_MSTR.BP_LOGIN_USER.getParameterId(), bo_loginUser);
        options.put(MBI_MSTR.BP_LOGIN_PASSWORD.getParameterId(), bo_loginPassword);
        options.put(MBI_MSTR.BP_LOGIN_PROJECT_NAME.getParameterId(), bo_projects);
        // Boolean and design-level options are translated into the extractor's enumeration ids.
        if (bo_schemaOnly)
            options.put(MBI_MSTR.BP_IMPORT_SCHEMA_ONLY.getParameterId(), MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId());
        else
            options.put(MBI_MSTR.BP_IMPORT_SCHEMA_ONLY.getParameterId(), MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());
        if (bo_tdesignLevel == 0) 
            options.put(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL.getParameterId(), MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL.getId());
        else
            options.put(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL.getParameterId(), MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL.getId());
        options.put(MBI_MSTR.BP_DEFAULT_LANGUAGE.getParameterId(), bo_defaultLanguageString);
        // The to-do directory tells the extractor where to work on the local file system.
        options.put(MBI_MSTR.BP_TODO_DIRECTORY.getParameterId(), rootTodoDir.getAbsolutePath());
        options.put(MBI_MSTR.BP_MISCELLANEOUS.getParameterId(), bo_misc);
                    
        // Browsing runs the extractor synchronously with the options above; a false result becomes
        // a MIRException.
        if (driver.browse("MicroStrategyC", DirectionType.IMPORT, null, options, projectToImport, true, arguments.getAbsolutePath(), new LoggerStreamLog(log), 2) == false)
            throw new MIRException("Cannot get project structure.");
     }

      /*
       *  Object kind checks based on the native type.
       */
    public static boolean isDocument(MIRElement e) {
        // Object kinds are decided only by exact, case-sensitive native type strings.
        if (e.getNativeType().equals("Document") || e.getNativeType().equals("HTML Document")) 
            return true;
        return false;
    }

    public static boolean isReport(MIRElement e) {
        if (e.getNativeType().equals("Report") || e.getNativeType().equals("Intelligent Cube Report")) 
            return true;
        return false;
    }

    public static boolean isMetric(MIRElement e) {
        if (e.getNativeType().equals("Metric") || e.getNativeType().equals("SubTotal") || e.getNativeType().equals("Aggregation Metric")) 
            return true;
        return false;
    }

    public static boolean isPrompt(MIRElement e) {
        if (e.getNativeType().equals("Prompt")) 
            return true;
        return false;
    }

    public static boolean isConsolidation(MIRElement e) {
        if (e.getNativeType().equals("Consolidation")) 
            return true;
        return false;
    }
    
    public static boolean isFilter(MIRElement e) {
        if (e.getNativeType().equals("Filter") || e.getNativeType().equals("SecurityFilter") || e.getNativeType().equals("CustomGroup"))
            return true;
        return false;
    }

    /**
     * Schema objects are the union of metric, filter, prompt and consolidation types; reports and
     * documents are never counted here.
     */
    public static boolean isSchemaObject(MIRElement e) {
        if (isMetric(e) || isFilter(e) || isPrompt(e) || isConsolidation(e))
            return true;
        return false;
    }
    
    /**
     * Implement ModelTest interface verify if access to report dir is ok.
     */
    public boolean test(BridgeOptions conn) throws MIRException {
        // Decodes the options first so the login fields are current, then asks the driver to test
        // a login with source, user, password and project only.
        decodeOptions(conn);

        try {
            String className = "MicroStrategyC";
            MimbDriver driver = createDriver();

            Map<String,String> options = new HashMap<String,String>();
            options.put(MBI_MSTR.BP_LOGIN_PROJECT_SOURCE_NAME.getParameterId(), bo_projectSourceName);
            options.put(MBI_MSTR.BP_LOGIN_USER.getParameterId(), bo_loginUser);
            options.put(MBI_MSTR.BP_LOGIN_PASSWORD.getParameterId(), bo_loginPassword);
            options.put(MBI_MSTR.BP_LOGIN_PROJECT_NAME.getParameterId(), bo_projects);
            
            return driver.test(className, DirectionType.IMPORT, null, options, new LoggerStreamLog(log));
        } catch (MimbErrorResponse error_response) {
            // Driver error responses keep their error code when wrapped; every other exception is
            // wrapped as is.
            throw new MIRException(error_response.getErrorCode(), error_response);
        } catch (Exception exception) {
            throw new MIRException(exception);
        }
    }

    protected void decodeOptions(BridgeOptions conn) throws MIRException {
        // Copies each bridge option into its bo_ field; the cache, driver and tasks all read these
        // fields later.
        bo_version = conn.getValue(MBI_MSTR.BP_VERSION);

        bo_projectSourceName = conn.getValue(MBI_MSTR.BP_LOGIN_PROJECT_SOURCE_NAME);

        bo_loginUser = conn.getValue(MBI_MSTR.BP_LOGIN_USER);

        bo_loginPassword = conn.getValue(MBI_MSTR.BP_LOGIN_PASSWORD);

        bo_projects = conn.getValue(MBI_MSTR.BP_LOGIN_PROJECT_NAME);

        bo_schemaOnly = conn.getBooleanValue(MBI_MSTR.BP_IMPORT_SCHEMA_ONLY);

        String tdesignLevel = conn.getValue(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL);
        
        // Only the logical-and-physical enumeration id maps to 0; any other value maps to 2.
        if (tdesignLevel.equals(MBI_MSTR.BP_DATA_MODEL_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL.getId())) {
            bo_tdesignLevel = 0;  
        } else {
           bo_tdesignLevel = 2;           
        }

        bo_incrementalImport = (conn.getBooleanValue(BLIB.BP_INCREMENTAL_IMPORT));

        bo_defaultLanguageString = conn.getValue(MBI_MSTR.BP_DEFAULT_LANGUAGE);

        bo_worker_threads = MIRThreadPoolManager.computeWorkerThreadsCount(conn.getValue(BLIB.BP_WORKER_THREADS, false), false);
        
        bo_joins = conn.getBooleanValue(MBI_MSTR.BP_IMPORT_JOINS); 
        bo_hierarchies = conn.getBooleanValue(MBI_MSTR.BP_IMPORT_HIERARCHIES);
        bo_misc = conn.getValue(MBI_MSTR.BP_MISCELLANEOUS, false);

        // The miscellaneous option is parsed before getMiscellaneous reads -d and -restore below.
        processMiscellaneous(bo_misc);
        
        // One leading and one trailing double quote are stripped, e.g. "\"C:\\dump\"" becomes
        // C:\dump.
        dump_path = getMiscellaneous("-d", "").replaceAll("^\"|\"$", "");
        restore_path = getMiscellaneous("-restore", "").replaceAll("^\"|\"$", "");
     }
    
    public  static void deleteSupplierConnections(MIRStoreContent content) {
        // We need to clean up the connection
        // See if the imported content already has a connection
        // to the schema model and delete it if it does
 
        Set<MIRConnection> connections = new HashSet<MIRConnection>(); 
        // The loop iterates a copy rather than the content's own connection collection.
        connections.addAll(content.getSupplierOfConnections());

        for (MIRConnection c:connections) {
            c.delete();
        }
    }

    private void deleteContent(MIRStoreContent src) {
        BLIB.DBG_DEBUG.log("Delete content for " + src.getName());
        
        try {           
            // A failure while removing connections is logged, and the content is deleted
            // regardless.
            deleteSupplierConnections(src);
        } catch (Exception e) {
            BLIB.DBG_DEBUG.log(log, "Cannot delete supplier connection for " + src.getName());
        }
        
        src.delete();        
    }
    
    /**
     * Setup common properties for model object.
     */
    public void setCommonProperties(MIRModel model, MIRElement modelObject, String description, String comment, MIRDate createDate, MIRDate modifyDate, String creator, boolean isHidden) {
 
        // Comments are set only on model objects; the description is set on every element.
        if (modelObject instanceof MIRModelObject)
            ((MIRModelObject)modelObject).setComment(comment);
         
        modelObject.setDescription(description);                      

        // Folder contents and models have native creation, modification and author fields; other
        // model objects store the same values as SQL_TIMESTAMP and SQL_VARCHAR properties.
        if (modelObject instanceof MIRFolderContent) {
            ((MIRFolderContent) modelObject).setCreationTime(createDate);
            ((MIRFolderContent) modelObject).setLastModificationTime(modifyDate);
            ((MIRFolderContent) modelObject).setAuthor(creator);
        } else if (modelObject instanceof MIRModel) {
            ((MIRModel) modelObject).setCreationTime(createDate);
            ((MIRModel) modelObject).setModificationTime(modifyDate);
            ((MIRModel) modelObject).setAuthor(creator);
        } else if(modelObject instanceof MIRModelObject) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, modelObject.getElementType(), "Modification Date",
                    (byte) 0, "ALL", "", "SQL_TIMESTAMP", true), modifyDate.toString(), modelObject);
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, modelObject.getElementType(), "Creation Date", (byte) 0,
                    "ALL", "", "SQL_TIMESTAMP", true), createDate.toString(), modelObject);
            // The Creator property is only written for a non-empty creator.
            if (creator.isEmpty() == false) {
                MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, modelObject.getElementType(), "Creator", (byte) 0, "ALL", "", "SQL_VARCHAR", true), creator, modelObject);
            }
        }
            
        // Every element, whatever its kind, also gets the isHidden property.
        setHidden(model, modelObject, isHidden);
    }
    
    /**
     * Setup 'Hidden' property for model object.
     */    
    public void setHidden(MIRModel model, MIRElement modelObject, boolean isHidden)  {
        if (modelObject == null)
            return;
        // Hidden is stored as the text "Yes" or "No" in a BI-scoped boolean property.
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, modelObject.getElementType(), "isHidden",
                (byte) 0, "BI", "", "SQL_BOOLEAN", true), isHidden?"Yes":"No", modelObject);    
    }
    
    /**
     * Construct MSTR object's ID for project.
     */    
    public String getProjectUniqueId(MIRDOMElement e) {
          // The result comes from getMSTRElementId followed by the string overload, so idref is
          // used when id is empty.
          String elementID = e.getAttribute("id");
          if (elementID.isEmpty())
              elementID = e.getAttribute("idref");        
          return getProjectUniqueId(getMSTRElementId(e));
    }
    
    public String getMSTRElementId(MIRDOMElement e) {
          // Falls back to idref for reference elements that carry no id attribute.
          String elementID = e.getAttribute("id");
          if (elementID.isEmpty())
              elementID = e.getAttribute("idref");        
          return elementID;
    }    
    
    public String getProjectUniqueId(String elementID) {
        // An id containing an underscore counts as already qualified: with projectId "P1", "ABC"
        // becomes "P1_ABC" while "P1_ABC" stays unchanged.
        if (elementID.contains("_"))
            return  elementID;
        return projectId + "_" + elementID;
    }

    // Set the expression analyzer's database type from the data store of the connection
    public void setDatabaseType(MIRExpressionAnalyzer analyzer, MIRStoreConnection storeConnection) {
        // Database type 0 is used when there is no connection.
        int theDatabaseType = 0;

        if (storeConnection != null) {
            theDatabaseType = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(storeConnection)
                    .getDataStoreType());
        }

        analyzer.setDatabaseType(theDatabaseType);
    }

    public void setDatabaseType(MIRExpressionAnalyzer analyzer, MIRConnectionPackage connectionPackage) {
        // A null package is passed on as a null connection, so the analyzer gets type 0.
        setDatabaseType(analyzer, connectionPackage == null ? null : connectionPackage.getStoreConnection());
    }

    public MIRClass getOrCreateTable(MIRConnectionPackage sc, String tableName, MIRDesignPackage dp, String tableNameForDebug) {
        MIRClass theTable = null;
        // Returns null when there is no connection package or the name is empty.
        if (sc != null && tableName.isEmpty() == false) {
            // Tables are looked up by name in the design package; a new one is added there and
            // also imported into the connection package.
            theTable = (MIRClass)dp.getNamespaceElement(tableName);
            if (theTable == null) {
                theTable = new MIRClass();
                theTable.setName(tableName);
                theTable.setNativeType("Warehouse Table");
                theTable.setCppPersistent(true);
                theTable.setCppClassType((byte) 0);
                dp.addNamespaceElement(theTable);
                sc.addImportedNamespaceElement(theTable);
                BLIB.DBG_DEBUG.log(log, "We ignore database and schema part in table name and create table for default ConnectionPackage. Table Name:'"
                        + tableNameForDebug + "'");
            }
        }
        return theTable;
    }

    public MIRConnectionPackage getOrCreateSchema(MIRStoreConnection connection, String schemaName) {
        // Reuses a schema package by name, creating and attaching one only when it is absent.
        MIRConnectionPackage cp = connection.getConnectionPackage(schemaName);
        if (cp == null) {
            cp = new MIRConnectionPackage();
            cp.setName(schemaName);
            connection.addConnectionPackage(cp);
        }
        return cp;
    }

    public MIRAttribute getOrCreateFeature(MIRClass theTable, String columnName, MIRType theColumnType) {
        MIRAttribute theColumn = null;

        // Returns null for a null table or an empty column name.
        if (theTable != null && columnName.isEmpty() == false) {
            theColumn = (MIRAttribute)findDBColumn(theTable, columnName);
            if (theColumn == null) {
                theColumn = new MIRAttribute();
                theColumn.setName(columnName);
                theColumn.setLineageOption(1);

                // The physical name is set only when adding under a unique name reports true.
                if (theTable.addFeatureUniqueName(theColumn))
                    theColumn.setPhysicalName(columnName);

                // Position is the feature count after adding, so a table with 3 columns gives its
                // new column position 4.
                theColumn.setPosition((short)theTable.getFeatureCount());

                if (theColumnType != null)
                    theColumn.addType(theColumnType);
            }
        }

        return theColumn;
    }

    public MIRFeature findDBColumn(MIRClassifier theTable, String columnName) {
        MIRFeature result = null;

        SortedSet<MIRFeature> columns = theTable.getFeatures();
        for (MIRFeature theColumn : columns) {
            // Compares physical names case-insensitively and returns the first match in the
            // table's sorted feature order.
            if (MIRBridgeLib.getPhysicalName(theColumn).equalsIgnoreCase(columnName)) {
                result = theColumn;
                break;
            }
        }

        return result;
    }

    public boolean canComplainAboutObject(String objectName) {
        // report all errors for report with empty name
        if (objectName.isEmpty())
            return true;
        
        // First call for "Sales" returns true and records it; later calls for "Sales" return
        // false.
        boolean canComplain = unknownObjects.containsKey(objectName)?false:true;
        if (canComplain)
            unknownObjects.put(objectName, objectName);

        return canComplain;
    }

    private MIRDOMElement getDefaultDBRoleForProject(MIRDOMElement projectNode) {
        // Returns the first DBRole under WareHouseDBRoles, or null when either element is missing.
        MIRDOMElement whDNRolesNodes = projectNode.getFirstElement("WareHouseDBRoles");
        if (whDNRolesNodes == null)
            return null;

        MIRDOMElement dbRole = whDNRolesNodes.getFirstElement("DBRole");
        
        return dbRole;
    }
    
    // Create the store connection that represents the schema store of a catalog.
    void importCatalog(MIRDOMElement catalogNode, boolean defaultCatalog) {
        String catalogStoreName = "";

        // The catalog's own DBRole wins; the project default role is used only as a fallback.
        MIRDOMElement dbRole = catalogNode.getFirstElement("DBRole");

        // sometimes older format has no <Catalog><DBRole> ... </DBRole></Catalog>, but only <DBRole>
        // ..</DBRole> --> if id in DBRole is the same as dssWHDBRoleID
        if (dbRole == null && dssWHDBRole != null) {
            dbRole = dssWHDBRole;
        }

        catalogStoreName = dbRole.getAttribute("Name");

        // A project with a single catalog makes that catalog's role the default when none was
        // found earlier.
        if (defaultCatalog && dssWHDBRole == null)
            dssWHDBRole = dbRole;

        getOrCreateCatalog(theSchemaModel, catalogStoreName, dbRole);
    }

    void setDBTypeToCatalog(MIRStoreConnection theStoreConnection, MIRDOMElement databaseNode) {
        // Both attributes are parsed as integers and matched against the two mapping tables.
        int dbType = Integer.parseInt(databaseNode.getAttribute("DatabaseType"));
        int dbVersion = Integer.parseInt(databaseNode.getAttribute("DatabaseVersion"));
        TargetDatabaseInfo foundDatabaseVersion = null, foundDatabaseType = null;
        int count = TargetDatabaseInfo.targetDatabaseVersionMappingArray.length;
        // A match on the version code is preferred; the type code is used only when no version
        // matches, and with neither match the data store stays as it was.
        for (int i = 0; i < count; ++i) {
            TargetDatabaseInfo targetDatabaseInfo = TargetDatabaseInfo.targetDatabaseVersionMappingArray[i];
            if (targetDatabaseInfo.dssCode == dbVersion) {
                foundDatabaseVersion = targetDatabaseInfo;
                break;
            }
        }

        count = TargetDatabaseInfo.targetDatabaseMappingArray.length;
        for (int i = 0; i < count; ++i) {
            TargetDatabaseInfo targetDatabaseInfo = TargetDatabaseInfo.targetDatabaseMappingArray[i];
            if (targetDatabaseInfo.dssCode == dbType) {
                foundDatabaseType = targetDatabaseInfo;
                break;
            }
        }
        
        if (foundDatabaseVersion != null)
            MIRDataTypeLib.setDataStore(theStoreConnection, foundDatabaseVersion);
        else if (foundDatabaseType != null)  
            MIRDataTypeLib.setDataStore(theStoreConnection, foundDatabaseType);
    }

    public MIRStoreConnection getOrCreateCatalog(MIRStoreModel storeModel, String catalogName, MIRDOMElement databaseNode) {
        if (storeModel == null) {
            // no schema model to add the catalog to
            return null;
        }
        // Catalog connections are shared by name within the store model; the database type is
        // refreshed even for existing ones.
        MIRStoreConnection connection = storeModel.getStoreConnection(catalogName);
        if (connection == null) {
            connection = new MIRStoreConnection();
            connection.setName(catalogName);
            connection.setStoreType((byte) 0);
            storeModel.addStoreConnection(connection);

            // set database type to unknown
            MIRDataTypeLib.setDataStore(connection, TargetDatabaseInfo.targetDatabaseMappingArray[0]);
        }
        setDBTypeToCatalog(connection, databaseNode);
        
        return connection;
    }

    public void getProjectDefaultConnection(MIRDOMElement projectNode) {
        String dbRoleID = null;
        MIRDOMElement dbRoleNode = null, catalogNode = null;
        String dbRoleIDName = "";
        // The project details are read from the Project child of the given node.
        MIRDOMElement projectTag = projectNode.getFirstElement("Project");

        // Default role search order: WareHouseDBRoles/DBRole, then Catalog/DBRole, then
        // ExtendedProperty/DBRole.
        dbRoleNode = getDefaultDBRoleForProject(projectTag);
        if (dbRoleNode == null) {
    		catalogNode = projectTag.getFirstElement("Catalog");
    		if (catalogNode != null)
    			dbRoleNode = catalogNode.getFirstElement("DBRole");
        }
        if (dbRoleNode == null) {
        	// some MSTR environments keep a default connection in ExtendedProperty tag
        	MIRDOMElement extendedPropertyNode = projectTag.getFirstElement("ExtendedProperty");
        	if (extendedPropertyNode != null)
        		dbRoleNode = extendedPropertyNode.getFirstElement("DBRole");
        	if (dbRoleNode != null)
	    		dbRoleID = dbRoleNode.getAttribute("id");
        }
        // Without any role the default id becomes "Unknown" and dssWHDBRole is cleared to null.
        if (dbRoleNode == null) {
            MBI_MSTR.NO_DEFAULT_CONNECTION.log(log);            
            dbRoleID = "Unknown";
        } else {
            dbRoleID = dbRoleNode.getAttribute("id");
            dbRoleIDName = dbRoleNode.getAttribute("Name");            
            MBI_MSTR.DEFAULT_CONNECTION.log(log, dbRoleIDName);            
        }
        
        // These fields are overwritten on every call, so the last project processed decides the
        // default.
        dssWHDBRole = dbRoleNode;
        dssWHDBRoleID = dbRoleID;

        // import all schemas used by project
        MIRDOMElement allCatalogsNode = projectNode.getFirstElement("Catalogs");
        // The count decides whether a catalog may become the default in importCatalog.
        int catalogCount = allCatalogsNode.getElementCount("Catalog");
        List<MIRDOMElement> allCatalogs = allCatalogsNode.getElements("Catalog");

        for (MIRDOMElement c : allCatalogs)
            importCatalog(c, catalogCount == 1);
    }

    /** Import given object.
     * 
     * @param folder
     * @param objectName
     * @throws MIRException 
     */
	protected void importMSTRObject(File folder, String objectName) throws MIRException {

        // Objects are read from <objectName>.xml in the given folder, copied to the dump folder
        // when one is set, then parsed into the shared handler.
        File objectFile = new File(folder, objectName + ".xml");
        if (objectFile.exists()) {
            if (dumpFolder != null) {
                File outputFolder = dumpFolder;
                MIRBridgeLib.copyFile(objectFile, new File(outputFolder, objectFile.getName()));
            }
            
            parseXmlFile(objectFile);
            
        } else  
            throw new MIRException("Cannot get " + objectName + ".");
    }
    
    protected void parseXmlFile(File objectFile) throws MIRException {
        try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // do not resolve external entities
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = factory.newSAXParser();      
                
                SAXErrorHandler errorHandler = new SAXErrorHandler(MIRLogger.getLogger());
                parser.getXMLReader().setErrorHandler(errorHandler);                                                    
                // The handler is recreated only if it has been cleared, so parsed state normally
                // carries over between files.
                if (xmlParser == null)
                    xmlParser = new MIRMicrostrategyXmlParser(log, this);
                parser.parse(objectFile, xmlParser);
                
            } catch (IOException e) {
               throw new MIRException(e);
            } catch (ParserConfigurationException e) {
               throw new MIRException(e);
            } catch (SAXException e) {
               // A MIRException thrown inside the handler reaches the caller unwrapped, keeping
               // its bridge error; other SAX errors are wrapped.
               if (e.getException() instanceof MIRException)
                 throw (MIRException)e.getException();               
               throw new MIRException(e);
            }               
            
            return;
    }

    public String getMiscellaneous(String key, String defaultValue) {
        // Returns the value parsed for a switch, or the default when the switch was absent.
        String value = miscelleniousMap.get(key);
        if (value != null)
            return value;
        return defaultValue;
    }
    
    /**
     * Parse a misc.option into miscelleniousMap.
     */
    private void processMiscellaneous(String misc) {
        // Replaces the whole map, so switches from an earlier option string do not survive.
        miscelleniousMap = Exec.getArguments(misc);
    }     
    
    protected MIRFolder importFolders(File dumpFolder, boolean emptyModelsOnly) throws MIRException {

        // The dumpFolder parameter shadows the field; the field is still the target for copies,
        // via this.dumpFolder.
        File folderFile = new File(dumpFolder, "Folder.xml");

        MIRFolder rootFolder = null;
        if (folderFile.exists()) {
            if (this.dumpFolder != null) {
                File outputFolder = this.dumpFolder;
                MIRBridgeLib.copyFile(folderFile, new File(outputFolder, folderFile.getName()));                
            }
            
            parseXmlFile(folderFile);
            // Folders are read back from the shared parser once parsing finishes.
            folders = xmlParser.folders;
            
            Iterator<MSTRFolder> iterator = folders.values().iterator();
            while (iterator.hasNext()) {
                MSTRFolder f = iterator.next();                
                MIRFolder folder = f.folder;
                MIRDesignPackage rootDesignPackage = f.designPackage;
                MIRDesignPackage parentDesignPackage = null;
                // A folder whose parent id is not in the map is treated as a root.
                MSTRFolder parentFolder = folders.get(f.parentId);

                // Roots are attached to the repository, when one exists, and their design packages
                // to the schema model unless only empty models are wanted.
                if (parentFolder == null) {
                   if (repository != null)
                       repository.addFolderContentUniqueName(folder);
                   if (!emptyModelsOnly) {
                       theSchemaModel.addDesignPackageUniqueName(rootDesignPackage);                      
                   }
                   folder.setNativeType("Project");
                   // With several roots, the one visited last is returned.
                   rootFolder = folder;
                } else { 
                  // Parent objects already exist in the map, so children can be linked in any
                  // iteration order.
                  parentFolder.folder.addFolderContentUniqueName(folder);

                  if (!emptyModelsOnly) {
                    parentDesignPackage = parentFolder.designPackage;
                    parentDesignPackage.addNamespaceElementUniqueName(rootDesignPackage);
                  }
               }
            }
        } else  
            throw new MIRException("Cannot get folder structure.");

        return rootFolder;
    }

    /**
     * ObjectSearcher class to search MIR model for content by class type and key attributes.
     * Search may be iterated based on criteria of search (idx).
     */
    static public class ObjectSearcher implements MIR_Object.MIRTraversalOperation {
        /**
         * Search modes for traverse: any instance, exact name, or case-insensitive physical name,
         * native id or comment.
         */
        static public final int smcAttrIdUndef = 0;
        static public final int smcAttrIdName = 1;
        static public final int smcAttrIdPhysicalName = 2;
        static public final int smcAttrIdNativeId = 3;
        static public final int smcAttrIdComment = 4;

        /**
         * Element type code that candidates must match, the chosen search mode and the value to
         * compare with.
         */
        protected short imvMirClassId;
        protected int imvAttrId;
        protected String imvAttrVal;
        
        /**
         * imvMirObject keeps the first match and imvMirObjects every match in traversal order.
         */
        public MIRObject imvMirObject;
        public ArrayList<MIRObject> imvMirObjects = new ArrayList<MIRObject>();
                
        /** ObjectSearcher.
        * 
        * @param mirClassId
        * @param attrId
        * @param attrVal
        */
        public ObjectSearcher(short mirClassId, int attrId, String attrVal) {
            imvMirClassId = mirClassId;
            imvAttrId = attrId;
            imvAttrVal = attrVal;
        }

        /** Process objects.
         * 
         * @param mirObject
         * @return
         * @throws MIRException
         */
        public boolean traverse(MIRObject mirObject) throws MIRException {
            // Always returns true, so traversal is never cut short by this searcher.
            boolean rc = true;
            
            if (mirObject.isInstanceOf(imvMirClassId)) {
                switch (imvAttrId) {
                // Mode 0 collects every instance of the class without comparing any attribute.
                case smcAttrIdUndef:
                    imvMirObjects.add(mirObject);
                    if (imvMirObject == null)
                        imvMirObject = mirObject;
                    break;
                    
                case smcAttrIdName:
                    // Name matching is exact and case-sensitive, unlike the other three modes.
                    if (mirObject.getName().compareTo(imvAttrVal) == 0) {
                        imvMirObjects.add(mirObject);
                        if (imvMirObject == null)
                            imvMirObject = mirObject;
                    }
                    break;
                    
                case smcAttrIdPhysicalName:
                    // Physical-name and comment modes also require the object to pass an extra
                    // element type code check before the cast.
                    if (mirObject.isInstanceOf((short) 59) 
                            && ((MIRModelObject)mirObject).getPhysicalName().compareToIgnoreCase(imvAttrVal) == 0) {
                        imvMirObjects.add(mirObject);
                        if (imvMirObject == null)
                            imvMirObject = mirObject;
                    }
                    break;
                    
                case smcAttrIdNativeId:
                    // Native ids are compared ignoring case.
                    if (mirObject.isInstanceOf((short) 0) 
                            && ((MIRElement)mirObject).getNativeId().compareToIgnoreCase(imvAttrVal) == 0) {
                        imvMirObjects.add(mirObject);
                        if (imvMirObject == null)
                            imvMirObject = mirObject;
                    }
                    break;
                    
                case smcAttrIdComment:
                    if (mirObject.isInstanceOf((short) 59) 
                            && ((MIRModelObject)mirObject).getComment().compareToIgnoreCase(imvAttrVal) == 0) {
                        imvMirObjects.add(mirObject);
                        if (imvMirObject == null)
                            imvMirObject = mirObject;
                    }
                    break;
                    
                default:
                    break;
                }
            }
            
            return rc;
        }

        /**
         * Pre-processing for an object; nothing to do.
         *
         * @param mirObject - current object.
         * @param isRoot - flag is current object a root of traversal process.
         * @throws MIRException
         */
        public void pre_process(MIRObject mirObject, boolean isRoot) throws MIRException {
            // Only traverse does any work; nothing happens before or after each object.
            return;
        }
        
        /**
         * Post-processing for an object; nothing to do.
         *
         * @param mirObject - current object.
         */
        public void post_process(MIRObject mirObject) throws MIRException {
            return;
        }

    }
    
}
