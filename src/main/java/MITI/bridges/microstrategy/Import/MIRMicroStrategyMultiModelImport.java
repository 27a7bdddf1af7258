/*
 * Imports MicroStrategy metadata fetched through a MIMB driver into a directory structure model,
 * with one store content per project. It can also browse the project structure and compute a
 * checksum of a model. run hands off to newRun, which fetches or restores per-project XML folders,
 * builds the repository in buildProjectStructure, then prunes, saves and summarizes it. For each
 * project, buildProjectStructure parses the schema and object XML into fields inherited from
 * MIRMicroStrategyImport, and importStoreContents imports the schema first and the other objects
 * in a fixed order. A cached schema file, keyed by project name and schema modification date, lets
 * a later run skip re-importing an unchanged schema.
 */
package MITI.bridges.microstrategy.Import;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.sdk.util.ObjectCollector;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.mimb.MimbDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.xml.sax.SAXException;

/**
 * Adds the multi-model, browse and checksum bridge interfaces to the MicroStrategy import; it
 * declares no fields of its own and works on the state of its superclass.
 */
public class MIRMicroStrategyMultiModelImport
  extends MIRMicroStrategyImport
  implements MultiModelImport, Browse, ModelChecksum
{
  public MIRMicroStrategyMultiModelImport() throws MIRException
  {
  }

  /**
   * Imports from a single MIMB browse file: it loads that file's directory structure into
   * repository and then walks each top folder content. For each store content of native type
   * Project it prepares the schema import, then imports the objects collected in the holders
   * handed to prepareSchemaImport.
   */
  private MIRDirectoryStructureModel oldRun(BridgeOptions options, MIRMixManager mgr) throws MIRException
  {
    // Decode options
    decodeOptions(options);
    // Gets temporary file
    File outputFileName = MIRBridgeLib.makeTempFile("browse", ".xml");
    // importSchema copies model files through mirManager rather than the mgr argument, so the
    // field is set before any import step.
    mirManager = mgr;
    // Do all in try so we can finally delete the temporary MIMB XML file even if we fail
    try {
      // Execute import via MIMB
      MimbDriver mimbDriver = createDriver();
      // Get definitions and additions
      MBI_MSTR.MSTR_I_RETRIVING_PROJECT_STRUCTURE.log(log);
      // Gets all available projects
      getProjectsStructure(outputFileName, mimbDriver, MBI_MSTR.BP_BROWSE_MICROSTRATEGY_REPOSITORY.getParameterId());
      // Setups MBI_MSTR
      createMIMBCache();
      // Read the directory structure from the file
      MIRMixManager mgrx = new MIRMixManager(outputFileName);
      // repository is replaced by the model read back from the browse file, so everything below
      // attaches to it.
      repository = mgrx.loadDirectoryStructure();
      Iterator it =  repository.getFolderContents().iterator();
      while (it.hasNext())
      {
        MIRFolderContent folderContent = (MIRFolderContent) it.next();
        // Collect the store contents below this folder content
        ObjectCollector collector = new ObjectCollector(new short[] {295});
        // The depth-first traversal gathers every element below this folder content that matches
        // the type code given to the collector; each one is then cast to MIRStoreContent.
        folderContent.depthTraversal(collector);
        Collection reportHolder = new ArrayList();
        ArrayList documentHolder = new ArrayList();
        ArrayList storeContents = new ArrayList();
        List report = new ArrayList();
        List document = new ArrayList();
        cleanUpStatistics();
        MBI_MSTR.MSTR_I_IMPORTING_PROJECT.log(log, new Object[]{folderContent.getName()});
        for (Iterator ii = collector.getObjects().iterator(); ii.hasNext(); )
        {
          MIRStoreContent storeContent = (MIRStoreContent)ii.next();
          if (storeContent.getNativeType().equals("Project"))
          {
            // Prepare schema import
            prepareSchemaImport(mgr, folderContent, reportHolder, documentHolder, storeContent);
            // Ready for import
            schemaContents = new HashMap();
            // The map is rebuilt for each Project entry, so it holds only the latest project's
            // store content, keyed by its name.
            schemaContents.put(storeContent.getName(), storeContent);
          }
          else
          {
            if (isReport(storeContent)){
              report.add(storeContent);
            }
            else if (isDocument(storeContent)){
              document.add(storeContent);
            }
          }
        }
        int reportCount = report.size();
        BLIB.DBG_DEBUG.log(log, new Object[]{"Reports count is "+ reportCount});
        int documentCount = document.size();
        BLIB.DBG_DEBUG.log(log, new Object[]{"Documents count is "+ documentCount});
        if (reportCount > 0){
        	MBI_MSTR.MSTR_I_IMPORTING_REPORTS.log(log);
        }
        // The import goes through the holders filled by prepareSchemaImport; the report and
        // document lists above only feed the logged counts.
        importObjects(mgr, reportHolder, documentHolder);
        reportHolder.clear();
        if (documentCount > 0){
        	MBI_MSTR.MSTR_I_IMPORTING_DOCUMENTS.log(log);
        }
        importObjects(mgr, reportHolder, storeContents);
        MBI_MSTR.MSTR_I_FAILED_REPORT.log(log, new Object[]{failedReports.size(), folderContent.getName()});
        MBI_MSTR.MSTR_I_FAILED_DOCUMENT.log(log, new Object[]{failedDocuments.size(), folderContent.getName()});
      }
      // Empty contents and unused folders are removed only after every folder content is done, and
      // before the save, so the stored structure and the summary leave them out.
      deleteEmptyContents(mgr);
      MIRBridgeLib.stripUnusedFolders(repository);
    	// All done, create structure for this datamart
	    mgr.saveDirectoryStructure(repository);
	  	// Summarise
      MIRBiSummarizer biSummarizer = new MIRBiSummarizer();
      biSummarizer.run(repository, mgr);
		}
    catch (MimbErrorResponse response)
    {
      // A MIMB error keeps its own error code in the MIRException; any other exception is wrapped
      // as it is.
      throw new MIRException(response.getErrorCode(), response);
    }
    catch (Exception e)
    {
      throw new MIRException(e);
    }
    finally
    {
      // The temporary browse file is removed whether the import succeeded or threw.
      cleanupTmpFiles(outputFileName);
    }
    // Return DSM
    return repository;
  }

  /**
   * Builds the repository from per-project XML folders in buildProjectStructure rather than from
   * one browse file, then applies the same cleanup, save and summary steps as oldRun. The model
   * returned is whatever buildProjectStructure left in the repository field; it creates a new one
   * for each project source directory.
   */
  private MIRDirectoryStructureModel newRun(BridgeOptions options, MIRMixManager mgr) throws MIRException
  {
    // Decode options
    decodeOptions(options);
    // Gets temporary file
    File outputFileName = MIRBridgeLib.makeTempFile("browse", ".xml");
    // buildProjectStructure and importSchema use mirManager, not the mgr argument, to copy and
    // locate model files, so it must be set first.
    mirManager = mgr;
    // Do all in try so we can finally delete the temporary MIMB XML file even if we fail
    try {
      // Execute import via MIMB
      MimbDriver mimbDriver = createDriver();
      // Setups MBI_MSTR
      createMIMBCache();
      // Get definitions and additions
      buildProjectStructure(outputFileName, mimbDriver);
      // Cleanup
      deleteEmptyContents(mgr);
      // Pruning runs once, after every project has been imported and before the save.
      MIRBridgeLib.stripUnusedFolders(repository);
      // All done, create structure for this datamart
	    mgr.saveDirectoryStructure(repository);
	  	// Summarise
      MIRBiSummarizer biSummarizer = new MIRBiSummarizer();
      // The summarizer works on the saved repository through the same manager.
      biSummarizer.run(repository, mgr);
		}
    catch (MimbErrorResponse response)
    {
      throw new MIRException(response.getErrorCode(), response);
    }
    catch (Exception e)
    {
      throw new MIRException(e);
    }
    finally
    {
      cleanupTmpFiles(outputFileName);
    }
    // Return DSM
    return repository;
  }

  /**
   * Imports one project folder. The store content of native type Project triggers importSchema
   * during the scan, while the other store contents are only queued by kind and imported
   * afterwards. The schema therefore always precedes metrics, filters, prompts, consolidations,
   * reports and documents, which are imported in that order.
   */
  private void importStoreContents(MIRMixManager mgr, MIRFolder folderContent) throws MIRException, IOException
  {
    // Collect the store contents below this folder
    ObjectCollector collector = new ObjectCollector(new short[] {295});
    // One depth traversal of this folder finds both the project store content and all of its
    // objects, using the same type code as oldRun.
    folderContent.depthTraversal(collector);
    // Organise the order in which we: import the schema, the reports and the documents
    List report = new ArrayList();
    List document = new ArrayList();
    List metric = new ArrayList();
    List filter = new ArrayList();
    List prompt = new ArrayList();
    List consolidation = new ArrayList();
    cleanUpStatistics();
    MBI_MSTR.MSTR_I_IMPORTING_PROJECT.log(log, new Object[]{folderContent.getName()});
    for (Iterator ii = collector.getObjects().iterator(); ii.hasNext(); )
    {
      MIRStoreContent storeContent = (MIRStoreContent)ii.next();
      // Project entries are imported at once rather than queued, which puts the schema in place
      // before any queued object is imported.
      if (storeContent.getNativeType().equals("Project"))
      {
        importSchema(mgr, folderContent, storeContent);
      }
      else
      {
        // The tests run in this order and stop at the first match, so an object passing several
        // tests lands only in the first list; an object passing none is not imported.
        if (isReport(storeContent)){
          report.add(storeContent);
        }
        else if (isDocument(storeContent)){
          document.add(storeContent);
        }
        else if (isMetric(storeContent)){
          metric.add(storeContent);
        }
        else if (isFilter(storeContent)){
          filter.add(storeContent);
        }
        else if (isPrompt(storeContent)){
          prompt.add(storeContent);
        }
        else if (isConsolidation(storeContent)){
          consolidation.add(storeContent);
        }
      }
    }
    BLIB.DBG_DEBUG.log(log, new Object[]{"Reports count is "+ report.size()});
    BLIB.DBG_DEBUG.log(log, new Object[]{"Documents count is "+ document.size()});
    BLIB.DBG_DEBUG.log(log, new Object[]{"Metrics count is "+ metric.size()});
    BLIB.DBG_DEBUG.log(log, new Object[]{"Filters count is "+ filter.size()});
    BLIB.DBG_DEBUG.log(log, new Object[]{"Prompts count is "+ prompt.size()});
    BLIB.DBG_DEBUG.log(log, new Object[]{"Consolidations count is "+ consolidation.size()});
    // This is the same folder name that importSchema passes to importObjects for the schema
    // objects.
    String projectName = folderContent.getName();
    // Import objects
    MBI_MSTR.MSTR_I_IMPORTING_METRICS.log(log);
    importObjects(mgr, projectName, metric);
    MBI_MSTR.MSTR_I_IMPORTING_FILTERS.log(log);
    importObjects(mgr, projectName, filter);
    MBI_MSTR.MSTR_I_IMPORTING_PROMPTS.log(log);
    importObjects(mgr, projectName, prompt);
    MBI_MSTR.MSTR_I_IMPORTING_CONSOLIDATIONS.log(log);
    importObjects(mgr, projectName, consolidation);
    MBI_MSTR.MSTR_I_IMPORTING_REPORTS.log(log);
    importObjects(mgr, projectName, report);
    MBI_MSTR.MSTR_I_IMPORTING_DOCUMENTS.log(log);
    importObjects(mgr, projectName, document);
    // Failure counts for all six kinds are logged with the project name after every import has
    // been attempted.
    MBI_MSTR.MSTR_I_FAILED_REPORT.log(log, new Object[]{failedReports.size(), folderContent.getName()});
    MBI_MSTR.MSTR_I_FAILED_DOCUMENT.log(log, new Object[]{failedDocuments.size(), folderContent.getName()});
    MBI_MSTR.MSTR_I_FAILED_CONSOLIDATION.log(log, new Object[]{failedConsolidations.size(), folderContent.getName()});
    MBI_MSTR.MSTR_I_FAILED_FILTER.log(log, new Object[]{failedFilters.size(), folderContent.getName()});
    MBI_MSTR.MSTR_I_FAILED_METRIC.log(log, new Object[]{failedMetrics.size(), folderContent.getName()});
    MBI_MSTR.MSTR_I_FAILED_PROMPT.log(log, new Object[]{failedPrompts.size(), folderContent.getName()});
  }

  /**
   * Imports the parsed schema of one project into theSchemaModel and saves it. It then stores the
   * model and its connection list in the schema cache and removes the model. When theSchemaModel
   * is null, as buildProjectStructure leaves it after taking the schema from the cache, the method
   * returns right after resetting schemaContents. Otherwise objects go in this order: database
   * tables, logical tables, joins, facts, attributes, then hierarchies.
   */
  private void importSchema(MIRMixManager mgr, MIRFolderContent folderContent, MIRStoreContent storeContent) throws IOException, MIRException
  {
    // schemaContents is reset to hold just this project's store content, even when the schema
    // itself is skipped.
    schemaContents = new HashMap();
    schemaContents.put(storeContent.getName(), storeContent);
    if (theSchemaModel == null) return;   // Already imported?
    // Import schema
    int saveWorkerThreads = bo_worker_threads;
    bo_worker_threads = 1;   // Avoid multi-threaded scenarios
    MBI_MSTR.MSTR_I_IMPORTING_DBTABLES.log(log);
    importObjects(mgr, folderContent.getName(), dbTables.values());
    MBI_MSTR.MSTR_I_IMPORTING_LOGICALTABLES.log(log);
    importObjects(mgr, folderContent.getName(), logicalTables.values());
    MBI_MSTR.MSTR_I_IMPORTING_JOINS.log(log);
	if (bo_joins)
	{
      importJoins();
	}
    // The logical table lookup is cleared only after tables and joins are in, so the rebuild for
    // facts and attributes starts from the full table set.
    lookupLogicalTableID.clear();   // Force proprietary key rebuild
    MBI_MSTR.MSTR_I_IMPORTING_FACTS.log(log);
    importObjects(mgr, folderContent.getName(), facts.values());
    MBI_MSTR.MSTR_I_IMPORTING_ATTRIBUTES.log(log);
    importObjects(mgr, folderContent.getName(), attributes.values());
    // Import hierarchies
    if (bo_hierarchies)
    {
      MBI_MSTR.MSTR_I_IMPORTING_HIERARCHIES.log(log);
      importObjects(mgr, folderContent.getName(), hierarchies.values());
    }
    // Garbage collection
    logicalTables.clear();
    // The fact and attribute maps are dropped once they are imported; dbTables stays until the
    // feature native ids below have been cleared.
    facts.clear();
    attributes.clear();
    // Keeping Drill Paths which are not "DrillPathLevelAssociation free" leads to a dependencies breaking failure when removing the model
    if (bo_hierarchies)
    {
      for (Iterator ii = hierarchies.values().iterator(); ii.hasNext(); )
      {
        MIRDrillPath drillPath = (MIRDrillPath) ii.next();
        // Only drill paths with no level associations are deleted; those with associations stay in
        // the model.
        if (drillPath.getDrillPathLevelAssociationCount() == 0)
          drillPath.delete();
      }
      hierarchies.clear();
    }
    // Delete design packages
    MIRBridgeLib.deleteEmptyDesignPackages(theSchemaModel);

    // Remove empty connections
    deleteEmptyConnections();

    // Every feature of every imported database table loses its native id before the model is saved
    // and cached.
    for (Iterator ii = dbTables.values().iterator(); ii.hasNext(); )
      for (Iterator jj = ((MIRClass)(MIRElement) ii.next()).getFeatures().iterator(); jj.hasNext(); )
        ((MIRFeature)(MIRElement) jj.next()).setNativeId("");
    dbTables.clear();
    // For each connection of the schema, a connection model is built in the repository from its
    // name, store type, system type and versions, and the schema content is linked to it by
    // connection name.
    for (Iterator ii = theSchemaModel.getStoreConnections().iterator(); ii.hasNext(); )
    {
      MIRStoreConnection connection = (MIRStoreConnection)(MIRElement)ii.next();
      // Create connection in repository
      MIRStoreContent content = createConnectionModel(repository,
        mgr,
        connection.getName(),
        connection.getStoreType(),
        connection.getSystemType(),
        connection.getSystemMajorVersion(),
        connection.getSystemMinorVersion(),
        connection.getSystemReleaseVersion()
      );
      // Copy connection to schema
      createConnection(theSchemaModel.getContent(), content, connection.getName());
    }
    // Make types
    MIRTypeLib.factorizeTypes(theSchemaModel);
    // Done the hierarchical data
    mgr.savePartialModel(theSchemaModel.getContent());
    // The text has one entry per connection: six comma-separated fields, each entry ended by a
    // semicolon. Connections A and B give "A,st,sys,maj,min,rel;B,st,sys,maj,min,rel;", with each
    // field holding its getter's value. A schema with no connections gives an empty text.
    String connectionsText = "";
    for (Iterator ii = theSchemaModel.getStoreConnections().iterator(); ii.hasNext(); )
    {
      MIRStoreConnection connection = (MIRStoreConnection)(MIRElement)ii.next();
      connectionsText += connection.getName() + "," + connection.getStoreType() + "," +
                         connection.getSystemType() + "," +
                         connection.getSystemMajorVersion() + "," + connection.getSystemMinorVersion() + "," +
                         connection.getSystemReleaseVersion() + ";";
    }
    // Attach db connection properties
    Properties dbConnDetails = new Properties();
    dbConnDetails.setProperty("DbConnection", connectionsText);
    // The properties file is overwritten rather than appended, and it is marked written only after
    // the store succeeds; an exception from the write is logged at debug level rather than thrown.
    try (java.io.OutputStream outStream = new FileOutputStream(schemaPropertyResource.getFile(), false))
    {
      dbConnDetails.store(outStream, "");
      outStream.close();
      schemaPropertyResource.setWritten();
    }
    catch (Exception e)
    {
      BLIB.DBG_DEBUG.log(log, e, new Object[]{"SetWritten failed for "+ schemaPropertyResource.getFile() +". " +e.getMessage()});
    }
    // Cache schemaResource model
    File srcFile = schemaResource.getFile();
    // The file that mirManager wrote for the saved partial model is copied to the cache location;
    // a failed copy throws IOException and leaves the cache entry unmarked.
    File tmpFile = mirManager.getFile(theSchemaModel.getContent());
    if (! MIRBridgeLib.copyFile(tmpFile, srcFile))
      throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(new Object[]{tmpFile.getAbsolutePath(), srcFile.getAbsolutePath()}));
    // Marking the entry written lets a later run with the same project name and schema
    // modification date take the cached branch in buildProjectStructure.
    schemaResource.setWritten();
    // Remove model
    theSchemaModel.getContent().removeModel();
    // Housekeeping
    bo_worker_threads = saveWorkerThreads;
    // buildProjectStructure gives each project new object maps, so emptying them here only frees
    // this project's entries.
    objects.clear();
    unknownObjects.clear();
    unsupportedObjects.clear();
  }

  /**
   * Walks a folder tree of project sources, each holding one subfolder per project, and builds a
   * new repository for each project source. The tree comes from restore_path when it is set;
   * otherwise getProjectsStructure first fetches it and rootTodoDir is walked. For each project it
   * parses ProjectSession.xml, reads the schema and object XML through importMSTRObject, and then
   * calls importStoreContents.
   */
  private void buildProjectStructure(File outputFileName, MimbDriver mimbDriver)
    throws IOException, RemoteException, SAXException, MIRException
  {
    // Get definitions and additions
    MBI_MSTR.MSTR_I_RETRIVING_PROJECT_STRUCTURE.log(log);
    // Use the restore directory if one is given
	File destinationDir = null;
	// restore_path must not be null; an empty value means the structure is fetched live rather
	// than restored.
	if (!restore_path.isEmpty())
	{
		destinationDir = new File(restore_path);
	}	
    // Gets all available projects
	if (destinationDir == null)
	{
      // With a restore directory the driver is never asked for the projects, so an import can be
      // replayed from saved folders.
      getProjectsStructure(outputFileName, mimbDriver, MBI_MSTR.BP_BROWSE_MICROSTRATEGY_REPOSITORY.getParameterId());
    }
    // Each directory is a project source; the request batches go to a todo folder of their own,
    // not into the restore folder
    File[] files = (destinationDir == null ? rootTodoDir : destinationDir).listFiles();
    // Only directories count as project sources; plain files at this level are ignored.
    for (int index = 0; index < files.length; index ++)
    {
      File baseFile = files[index];
      if (baseFile.isDirectory())
      {
        projectSourceName = baseFile.getName();
		if (!dump_path.isEmpty())
		{
		  // With dump_path set, dumpFolder is first dump_path/<source> and serves as a flag below;
		  // it is replaced per project by dump_path/<source>/<project>.
		  dumpFolder = new File(dump_path,projectSourceName);
		}
        // A fresh repository is made for each project source, named after its folder and given the
        // project source origin; newRun returns whichever one this leaves in the field.
        repository = new MIRDirectoryStructureModel();
        repository.setName(baseFile.getName());
        repository.setImportDate(MIRDate.getCurrentDate());
        repository.setType((byte) 1);
        setMetadataOrigin(repository, ProfileIds.MICROSTRATEGY__PROJECT_SOURCE);
        // Iterate over all projects within the project source
        File[] fs = baseFile.listFiles();
        // Each subdirectory is one project; plain files beside them are skipped.
        for (int i = 0; i < fs.length; i ++)
        {
          File sourceFile = fs[i];
          if (sourceFile.isDirectory())
          {
        	unsupportedObjects = new HashMap();
            unknownObjects = new HashMap();
            File sourceXMLFile = new File(sourceFile, "ProjectSession.xml");
            MIRDOM mirDom = new MIRDOM(log);
            // ProjectSession.xml must exist and have a Source root holding a Project element; that
            // element's attributes supply the id, name, description, dates, owner and hidden flag.
            MIRDOMElement xmlRoot = mirDom.parseFile(sourceXMLFile).getFirstElement("Source");
            MIRDOMElement projectXML = xmlRoot.getFirstElement("Project");
            final String pIDAttr = projectXML.getAttribute("id");
            final String pNameAttr = projectXML.getAttribute("Name");
            final String pDescAttr = projectXML.getAttribute("Description");
            final String pCommentsAttr = projectXML.getAttribute("Comments");
            final String pSchemaModAttr = projectXML.getAttribute("ComputedSchemaModificationDate");
            final String pCreatTimeAttr = projectXML.getAttribute("CreationTime");
            final String pOwnerAttr = projectXML.getAttribute("Owner");
            final String pHiddenAttr = projectXML.getAttribute("Hidden");
            // Only the exact string "true" marks the project hidden.
            final boolean pIsHidden = pHiddenAttr.equals("true");
            projectId = pIDAttr;
            // A new schema model is made for each project; it is set back to null when the cache
            // supplies the schema.
            theSchemaModel = new MIRStoreModel();
            projectName=pNameAttr;
            // dumpFolder is non-null here only when dump_path was set; the per-project path
            // replaces the source-level one and is created on disk.
            if (dumpFolder!=null)
			{
			  dumpFolder = new File(new File(dump_path,projectSourceName),projectName);
			  dumpFolder.mkdirs();
			}
            if(dumpFolder != null)
            {
              MIRBridgeLib.copyFile(sourceXMLFile,new File(dumpFolder,sourceXMLFile.getName()));
            }
            getProjectDefaultConnection(xmlRoot);

            // The cache key pairs the project name with the schema modification date, so a changed
            // schema date misses the cache.
            schemaResource = cache.getXmiFile(projectName, new MIRDate(pSchemaModAttr));
            schemaPropertyResource = null;
            // A missing property file is only logged, and schemaPropertyResource then stays null
            // for this project.
            try
            {
              schemaPropertyResource = cache.getNativeFile(projectName, new MIRDate(pSchemaModAttr), "properties");
            }
            catch (MIRException e)
            {
              BLIB.DBG_DEBUG.log(log, new Object[]{"Cannot get property file for "+ projectName});
            }
            objects = new HashMap();
            // A dump reads the schema's files even when the cache holds the schema, so that it replays.
            boolean cachedSchema = schemaResource.isWritten() && dumpFolder == null;
            // The folder returned here receives the project store content and the hidden
            // system-managed folder.
            MIRFolder contentsFolder = importFolders(sourceFile,cachedSchema);
            MIRStoreContent storeContent = new MIRStoreContent();
            storeContent.setName(projectName);
            storeContent.setDescription(pDescAttr);
            storeContent.setNativeType("Project");
            storeContent.setLastModificationTime(new MIRDate(pSchemaModAttr));
            storeContent.setNativeId(pIDAttr);
            contentsFolder.addFolderContentUniqueName(storeContent);
            // The model key is the schema modification date string, the same value used for the
            // cache key.
            storeContent.setModelKey(pSchemaModAttr);
            managedFolder = new MIRFolder();
            managedFolder.setName("Managed by the system");
            // The managed folder's native id is the project id plus a fixed suffix, so it differs
            // for each project.
            String backupId = pIDAttr + "_ManagedByTheSystem";
            managedFolder.setNativeId(backupId);
            contentsFolder.addFolderContentUniqueName(managedFolder);
            setHidden(repository, managedFolder, true);
            // Set the default data store version
            MIRDataTypeLib.setDataStore(theSchemaModel, baseAttributeFormDataStoreVersion);
            // Import database schema
            if (! cachedSchema)
            {
              // Set origin to Projects
              setMetadataOrigin(theSchemaModel, ProfileIds.MICROSTRATEGY__PROJECT);
              // The schema model is attached to the project store content only in this branch,
              // with its origin, store type, name, id and common properties set from the Project
              // attributes.
              storeContent.addModel(theSchemaModel);
              theSchemaModel.setStoreType((byte)1);
              theSchemaModel.setName(pNameAttr);
              theSchemaModel.setNativeId(pIDAttr);
              theSchemaModel.setNativeType("Project");
              setCommonProperties(theSchemaModel, theSchemaModel, pDescAttr, pCommentsAttr, new MIRDate(pCreatTimeAttr), new MIRDate(pSchemaModAttr), pOwnerAttr, pIsHidden);
              // Read the xml file for Mimb import
              importMSTRObject(sourceFile, "DbTable");
              // Each importMSTRObject call parses one object kind, and the matching xmlParser map
              // is taken right after it; Dimension is parsed only when hierarchies are imported.
              dbTables = xmlParser.dbTables;
              importMSTRObject(sourceFile, "Table");
              logicalTables = xmlParser.logicalTables;
              importMSTRObject(sourceFile, "Fact");
              facts = xmlParser.facts;
              importMSTRObject(sourceFile, "Attribute");
              attributes = xmlParser.mAttributes;
              if (bo_hierarchies)
              {
                importMSTRObject(sourceFile, "Dimension");
                hierarchies = xmlParser.hierarchies;
              }
	          }
            else
            {
              // Copy schema file to output directory
              copyFileToOutputDir(mirManager, storeContent, schemaResource);
              // Create connection to database
              createConnectionToDB(mirManager, storeContent, schemaPropertyResource);
              // A null theSchemaModel makes importSchema skip the schema import for this project,
              // because the cached file is used instead.
              theSchemaModel = null;
            }
            // import other to the MIRDirectoryStructureModel
            importMSTRObject(sourceFile, "ReportDefinition");
            importMSTRObject(sourceFile, "DocumentDefinition");
            importMSTRObject(sourceFile, "Metric");
            importMSTRObject(sourceFile, "AggMetric");
            importMSTRObject(sourceFile, "Filter");
            importMSTRObject(sourceFile, "MDSecurityFilter");
            importMSTRObject(sourceFile, "Prompt");
            importMSTRObject(sourceFile, "Consolidation");
            importMSTRObject(sourceFile, "Shortcut");
            importStoreContents(mirManager, contentsFolder);
            // The parser is released after each project.
            xmlParser = null;
          }
        } //sub sourceFile
      }
    }//for each dir
  }

  /**
   * Entry point for the multi-model import; the condition is constant, so newRun handles every
   * call.
   */
  public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mgr) throws MIRException
  {
    // The new import is always used
    if (true)
      return newRun(options, mgr);
    return oldRun(options, mgr);
  }

  /**
   * Lists the project structure for the given bridge instance without importing it. The driver
   * writes the structure to a temporary XML file, which is read back into a directory structure
   * model and then deleted. The model is fully loaded before the finally step removes the file,
   * and MIMB errors keep their error code in the thrown MIRException.
   */
  public MIRDirectoryStructureModel browse(String miBridgeInstanceId,
                                           BridgeOptions options) throws MIRException
  {
    // Decode options
    decodeOptions(options);
    // Gets temporary file
    File outputFileName = MIRBridgeLib.makeTempFile("browse", ".xml");
    // Do all in try so we can finally delete the temporary MIMB XML file even if we fail
    try {
      // Execute import via MIMB
      MimbDriver mimbDriver = createDriver();
      // Get definitions and additions
      getProjectsStructure(outputFileName, mimbDriver, miBridgeInstanceId);
      // Read the directory structure from the file
      MIRMixManager mgr = new MIRMixManager(outputFileName);
      return mgr.loadDirectoryStructure();
		}
    catch (MimbErrorResponse response)
    {
      throw new MIRException(response.getErrorCode(), response);
    }
    catch (Exception e)
    {
      throw new MIRException(e);
    }
    finally
    {
      // Delete the temporary MIMB XML file
      outputFileName.delete();
    }
  }

  /**
   Returns the checksum of a directory structure model, or null for any other model.
   */
  public MixChecksum compute(MIRModel model) throws MIRException
  {
    if (model instanceof MIRDirectoryStructureModel)
      return DirectoryChecksum.compute((MIRDirectoryStructureModel)model);
    return null;
  }
}
