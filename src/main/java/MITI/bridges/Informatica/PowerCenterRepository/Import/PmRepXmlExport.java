/*
 * Exports Informatica PowerCenter repository objects to XML by generating pmrep scripts, running
 * them and passing the XML to the PowerCenter file import. importInformaticaPowerCenterXml is the
 * entry point. It either delegates to the by-folder path or builds one object list from the
 * environment's object filters. It then writes a script with a connect command followed by
 * objectexport, runs pmrep and imports or copies the result. The by-folder path repeats list,
 * script and run for each repository folder, and in incremental mode feeds each folder's XML to
 * one shared importer, optionally through a worker pool. The repository object labels are cached
 * in a static set shared by all calls, and temporary files are removed through deleteFile, which
 * first copies them into the debug folder when one exists.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.EscapedStringTokenizer;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class PmRepXmlExport
{
	/**
	 * Filled by PmRepImport.getRepositoryObjectList only while empty, so later calls (one per
	 * filter or per folder) reuse the same labels without querying the repository again.
	 */
	static HashSet<Common.InfaObjectLabel> repositoryObjects = new HashSet<>();

	static boolean saveNewObject(Environment env, Common.InfaObjectLabel objectLabel, Util.FileHelper cache) { return false;	}

	/**
	 * Appends one line per matching object to an already opened list file and returns true if at
	 * least one line was written; the caller owns opening and closing the file.
	 */
	static boolean generateObjectListFile(Environment env, Util.FileHelper objectListFile, String filterFolder, String filterType, String filterName) throws MIRException
	{
		boolean modified = false;
		HashSet<Common.InfaObjectLabel> saveObjects = new HashSet<>();
		HashSet<Common.InfaObjectLabel> oldObjects = new HashSet<>();
		HashSet<Common.InfaObjectLabel> newObjects = new HashSet<>();
		HashSet<Common.InfaObjectLabel> deletedObjects = new HashSet<>();
		
		// The repository is queried only on the first call; the set is never cleared here.
		if (repositoryObjects.size() == 0)
		{
			PmRepImport.getRepositoryObjectList(env, repositoryObjects);
			
			if (oldObjects.size() > 0)
			{
				for (Common.InfaObjectLabel oldObjectLabel : oldObjects)
				{
					boolean find = false;
					for (Common.InfaObjectLabel objectLabel : repositoryObjects)
					{
						
						if (
								(objectLabel.folder.equalsIgnoreCase(oldObjectLabel.folder))
								&& (objectLabel.objectType == oldObjectLabel.objectType)
								&& (objectLabel.objectName.equalsIgnoreCase(oldObjectLabel.objectName))
								)
						{
							find = true;
							break;
						}
					}
					if (!find)
					{
						// deleted object
						deletedObjects.add((Common.InfaObjectLabel) oldObjectLabel.clone());
					}
				}
				
				for (Common.InfaObjectLabel objectLabel : repositoryObjects)
				{
					boolean find = false;
					for (Common.InfaObjectLabel oldObjectLabel : oldObjects)
					{
						if (
								(objectLabel.folder.equalsIgnoreCase(oldObjectLabel.folder))
								&& (objectLabel.objectType == oldObjectLabel.objectType)
								&& (objectLabel.objectName.equalsIgnoreCase(oldObjectLabel.objectName))
								)
						{
							find = true;
							if (!objectLabel.version.equals(oldObjectLabel.version))
							{
								saveObjects.add((Common.InfaObjectLabel) objectLabel.clone());
							}
							break;
						}
					}
					if (!find && 
							(
									(objectLabel.objectType == Common.InfaObjectType.OBJECT_TYPE_MAPPING)	
									||(objectLabel.objectType == Common.InfaObjectType.OBJECT_TYPE_WORKFLOW)
									||(objectLabel.objectType == Common.InfaObjectType.OBJECT_TYPE_SOURCE)
									||(objectLabel.objectType == Common.InfaObjectType.OBJECT_TYPE_TARGET)
							)
					)
					{
						// new object
						newObjects.add((Common.InfaObjectLabel) objectLabel.clone());
					}
				}
			}
		}

		for (Common.InfaObjectLabel objectLabel : ((oldObjects.size() > 0)? newObjects : repositoryObjects))
		{
			String objectTypeName = Util.getObjectTypeName(objectLabel.objectType);
			// Filters are checked as a cascade. A folder of "*" accepts the object without looking
			// at type or name; otherwise the folder, then the type name, then the object name must
			// match, all ignoring case.
			boolean log = false;

			//check folder
			if (filterFolder.toString().equals("*"))
				log = true;
			else if (filterFolder.toString().equalsIgnoreCase(objectLabel.folder))
			{
				//check objecttype
				if (filterType.toString().equals("*"))
					log = true;
				else if (filterType.toString().equalsIgnoreCase(objectTypeName))
				{
					//check object name
					if (filterName.charAt(0) == '*')
						log = true;
					else if (filterName.charAt(filterName.length() - 1) == '*')
					{	//prefix match, ignoring case
						// Trailing '*' is a case-insensitive prefix match. For example "m_Load*"
						// compares its 6-character prefix with the first 6 characters of
						// "M_LOAD_CUSTOMERS" and matches. The length test keeps substring from
						// running past a shorter object name.
						if (
								(filterName.length() - 1 <= objectLabel.objectName.length())
								&& 
								(filterName.substring(0, filterName.length() - 1).compareToIgnoreCase( objectLabel.objectName.substring(0,filterName.length() - 1)) == 0)
								)
							log = true;
					}
					else if (filterName.toString().equalsIgnoreCase(objectLabel.objectName))
							log = true;
				}
			}

			if (log)
			{
				// Each list line has the form none,folder,name,type,none,version, which is the
				// input consumed by the objectexport -i option written in the script.
				objectListFile.write("none," + objectLabel.folder + "," + objectLabel.objectName + "," + objectTypeName + ",none," + objectLabel.version + "\n");
				modified = true;
				if (oldObjects.size() > 0)
					MBI_IPCR.HARVESTING_CHANGES.log(env.getLog(), objectLabel.toString());
			}
		}
		
		//update modified objects;
		if (saveObjects.size() > 0)
		{
			for (Common.InfaObjectLabel objectLabel : saveObjects)
			{
				String objectTypeName = Util.getObjectTypeName(objectLabel.objectType);
				String line = "none," + objectLabel.folder + "," + objectLabel.objectName + "," + objectTypeName + ",none," + objectLabel.version + "\n";
				MBI_IPCR.HARVESTING_CHANGES.log(env.getLog(), line);
				if (saveNewObject(env, objectLabel, objectListFile)) modified = true;
			}
		}
		return modified;
	}

	/**
	 * Opens the list file, tokenizes env.getObjectList() with EscapedStringTokenizer and lets
	 * PmRepScript.parsePath split each token into folder, type and name filters. Matches for all
	 * tokens go into the same file, which is closed at the end.
	 */
	static boolean generateObjectListFile(Environment env, Util.FileHelper objectListFile) throws MIRException
	{		
		if (!objectListFile.openWrite())
				throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(objectListFile.getPath()));
		String objectListRaw = env.getObjectList();

		boolean modified = false;
			
		EscapedStringTokenizer objects = new EscapedStringTokenizer(objectListRaw);
		String objectNameRaw = new String("");
		while ((objectNameRaw = objects.getNextToken()) != null)
		{
			// An empty token carries no filter and is skipped.
			if (objectNameRaw.isEmpty()) continue;
			StringBuilder filterFolder = new StringBuilder();
			StringBuilder filterType = new StringBuilder();
			StringBuilder filterName = new StringBuilder();
			if ( !PmRepScript.parsePath(objectNameRaw, filterFolder, filterType, filterName) )
			{
				MBI_IPCR.WRN_CORRUPTED_PATH.log(env.getLog(), objectNameRaw);
				// A path that cannot be parsed is only warned about, so one bad entry does not
				// stop the remaining filters.
				continue;
			}
			// The OR keeps the result true once any filter has matched.
			modified |= generateObjectListFile(env, objectListFile, filterFolder.toString(), filterType.toString(), filterName.toString());
		}
		objectListFile.close();
		return modified;
	}

	/**
	 * Writes the object list and then the pmrep script. A non-null folderName exports every object
	 * of that folder; null uses the environment's object list. Returns false, writing no script,
	 * when nothing matched.
	 */
	static boolean generatePmRepExportScript(Environment env, Util.FileHelper scriptFile, Util.FileHelper objectListFile, Util.FileHelper exportFile, Util.FileHelper logFile, String folderName) throws MIRException
	{
		try
		{
			boolean modified = false;
			if (folderName != null)
			{
				// Only this branch opens the file here, because the overload used for a null
				// folder opens it itself.
				if (!objectListFile.openWrite())
					throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(objectListFile.getPath()));
				modified = PmRepXmlExport.generateObjectListFile(env, objectListFile, folderName, "*", "*");				
			}
			else
				modified = PmRepXmlExport.generateObjectListFile(env, objectListFile);
			
			if (!modified)
			{
				// With a cache configured an empty selection is an error (no changes found);
				// without one it is only a warning and the caller skips the export.
				if (env.getCache()!=null)
					throw new MIRException(MBI_IPCR.EX_NO_CHANGES_FOUND.getMessage());
				else
					MBI_IPCR.WRN_OBJECT_LIST_IS_EMPTY.log();
				return false;
			}
		}
		finally
		{
			// Closing in finally releases the list file even when generation throws, before pmrep
			// has to read it.
			objectListFile.close();
		}
		
		if (!scriptFile.openWrite())
			throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(scriptFile.getPath()));
	
		// The connect command must come first so that objectexport runs in a connected pmrep
		// session.
		PmRepScript.generatePmRepConnectScriptCommand(env, scriptFile);
		String logOption = "";	
		if (logFile != null)
		{ 
			// importInformaticaPowerCenterXml passes a log file only when a debug folder is set,
			// so the -l option appears only then.
			logOption = " -l \"" + logFile.getPath() + "\" ";
		}
		scriptFile.write("objectexport -i \"" + objectListFile.getPath() + "\" -m -r -s -b -u \"" + exportFile.getPath() + "\"" + logOption + " \n");		
		scriptFile.write("exit\n");		
		scriptFile.close();
		return true;
	}

	/**
	 * Runs the PowerCenter import on a mix manager rooted at bpPath. File, variables and
	 * miscellaneous options are added only when given. The returned importer is then fed further
	 * XML files through processFiles. In the by-folder caller, bpPath is the model file and bpFile
	 * is the folder output directory.
	 */
	public static MIRInformaticaPowerCenterImport importFolderIncremental(String bpPath, String bpFile, String bpVariablesDir, String bpMisc) throws MIRException {
		File path = new File(bpPath);
		MIRMixManager mix = new MIRMixManager(path);
		BridgeOptions bo = new BridgeOptions();
		if (bpFile != null) bo.addOption(MBI_IPC.BP_FILE, bpFile);
		if (bpVariablesDir != null) bo.addOption(MBI_IPC.BP_VARIABLE_VALUES_DIR, bpVariablesDir);
		if (!Util.isNullOrEmpty(bpMisc)) bo.addOption(MBI_IPC.BP_MISCELLANEOUS, bpMisc);
		MIRInformaticaPowerCenterImport bq = new MIRInformaticaPowerCenterImport();
		bq.run(bo, mix);
		return bq;
	}

	static boolean importInformaticaPowerCenterXmlByFolder(Environment env, Util.FileHelper bpFile, String bpOutputPath) throws MIRException
	{
		boolean modified = false;
		Util.FileHelper objectListFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		Util.FileHelper scriptFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		Util.FileHelper logFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		Util.FileHelper exportFile = null;
		Util.FileHelper outputFile = null;
		try
		{
			// An existing directory keeps the per-folder XML files there; otherwise they go to a
			// fresh temporary directory.
			boolean outputIsDir = ((!bpOutputPath.isEmpty()) && new File(bpOutputPath).isDirectory() ? true : false);

			boolean isIncremental = env.getMiscellaneousBoolean("-if", false);
			boolean isMultiThread = env.getMiscellaneousBoolean("-mt", false);

			String[] folders = PmRepImport.getFolderList(env);
			// Sorting makes the folders export, and feed the incremental importer, in name order.
			Arrays.sort(folders);
			String outputDirname = (outputIsDir ? bpOutputPath : Util.FileHelper.createTempDirectory().getPath());
	        // Created only with "-mt". Processing of each exported folder is submitted here so
	        // that this thread can continue with the next pmrep export.
	        SimpleThreadPool ste = (isMultiThread ? new SimpleThreadPool("Worker thread", 1) : null);
	        ArrayList<SimpleTask<Boolean>> tasks = new ArrayList<SimpleTask<Boolean>>();

	        // The incremental importer ("-if") is created once before the loop and receives every
	        // folder's XML.
	        MIRInformaticaPowerCenterImport bq = (isIncremental
	        		? importFolderIncremental(bpFile.getAbsolutePath(), outputDirname, env.getVariablesFile(), env.getMiscelleniousString())
	        		: null);

			for (final String folderName : folders)
			{
				if (folderName.isEmpty())
					continue;

				MBI_IPCR.MSG_PROCESSING_DIRECTORY.log(folderName);
				// Each folder gets a new export file, which is deleted at the end of the iteration
				// whether or not the script was generated.
				exportFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".xml"));;				
				// False means the folder had no objects to export, so pmrep is not run for it.
				if (generatePmRepExportScript(env, scriptFile, objectListFile, exportFile, logFile, folderName))
			    {		
					outputFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
					int exitCode = PmRepScript.executePmRep(env, scriptFile, outputFile);
					// Unlike the single-export path, a failing run here is not retried; the pmrep
					// output is logged and the whole import stops.
					if (0 != exitCode)
					{
						new PmRepScript.LogPrinter(env, MBI_IPCR.MSG_PMREP_OUTPUT).run(outputFile, env.getLog());					
						throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage());
					}
					// Characters not allowed in file names become '_'; for example, folder "A/B:C"
					// is written as "A_B_C.xml".
					final Util.FileHelper f = new Util.FileHelper(outputDirname + File.separator + folderName.replaceAll("[\\\\/:*?\"<>|]", "_") + ".xml");
					Util.fileCopy(exportFile, f);
					if (isIncremental && (bq != null))
					{
						if (isMultiThread && (ste != null))
						{
							// A failed task shuts the pool down, which stops further folders from
							// being submitted.
							if (ste.isShutdown())
								break;
							SimpleTask<Boolean> st = new SimpleTask<Boolean>() { @Override
								protected Boolean internalCall() {
									// The exception is stored on the task instead of thrown, so
									// the main thread can raise it after the pool has terminated.
									try { bq.processFiles(new File[] { f }, false);
										} catch (MIRException ex) { ste.shutdownNow(); exception = ex; return false; }
									return true; 
								} };
							tasks.add(st);
							ste.submit(st);
						}
						else
							bq.processFiles(new File[] { f }, false);
					}
					modified = true;
					// Resetting to null keeps the finally block from deleting it a second time.
					outputFile.delete(); outputFile = null;
			    }
				exportFile.delete(); exportFile = null;
			}
			if (modified)
			{
				// Without incremental import, the file bridge runs once on the first entry listed
				// in the output directory, with the directory passed through -p, and its result is
				// returned.
				if (bq == null)
					return new InformaticaFileBridgeMIMBTask(new File(outputDirname).listFiles()[0].getPath(), bpFile.getAbsolutePath(), env, env.getMiscelleniousString() + " -p \"" + outputDirname + "\"").call();
				else
				{
					try
					{
						if (ste != null)
						{
							// Waits up to 24 hours for queued folders, then rethrows the first
							// stored task exception in submission order.
							if (!ste.isShutdown())
							{
								ste.shutdown();
								ste.awaitTermination(24, TimeUnit.HOURS);
							}
							for (SimpleTask<Boolean> st : tasks)
								if (st.getException() != null)
									throw new MIRException(st.getException());
						}
						// Called only after every folder has been processed, whether inline or by
						// the pool.
						bq.finilazeProcess();
					}
					catch (InterruptedException ex)
					{
						// Restores the interrupt flag before converting the interruption into a
						// MIRException.
						Thread.currentThread().interrupt();
						throw new MIRException(ex.toString());
					}
				}
			}
		}
		finally
		{
			// These files are deleted directly, not through deleteFile, so they are not copied to
			// the debug folder.
			objectListFile.delete();
			scriptFile.delete();
			if (exportFile != null) exportFile.delete();
			if (outputFile != null) outputFile.delete();
			if (logFile != null) logFile.delete();
		}
		return modified;
	}   

	/**
	 * Entry point for the export. "-f" or "-if" switches to the by-folder path. Otherwise one
	 * export covers the whole object list and pmrep is run up to three times. The result is then
	 * imported when there is no output path and no debug folder, or copied to the output path when
	 * one is given.
	 */
	static boolean importInformaticaPowerCenterXml(Environment env, Util.FileHelper bpFile, String bpOutputPath) throws MIRException
	{
		Util.FileHelper objectListFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		Util.FileHelper scriptFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		// A log file exists only with a debug folder, where deleteFile later copies it.
		Util.FileHelper logFile = (env.getDebugFolder().isEmpty() ? null : new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp")));
		Util.FileHelper exportFile = null;
		Util.FileHelper outputFile = null;
		int status = 0;
		boolean isIncremental = env.getMiscellaneousBoolean("-if", false);
		boolean importByFolder = (env.getMiscellaneousBoolean("-f", false) || isIncremental);
		try
		{
			if (importByFolder)
				return importInformaticaPowerCenterXmlByFolder(env, bpFile, bpOutputPath);

			exportFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".xml"));;				
			// False when no object matched the filters (without a cache); nothing is exported.
			if (!generatePmRepExportScript(env, scriptFile, objectListFile, exportFile, logFile, null))
				return false;
			// attempt is decremented before it is tested. A failure on the third run gives 0, so
			// tryAgain is false and the exception is thrown; at most three runs happen.
			int attempt = 3;
			boolean tryAgain;
			do
			{
				// The previous attempt's output is deleted before a new output file is created for
				// this run.
				if (outputFile != null)
					outputFile.delete();
				outputFile = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
				int exitCode = PmRepScript.executePmRep(env, scriptFile, outputFile);
				tryAgain = (0 != --attempt) && (exitCode != 0);
				if (0 != exitCode)
				{
					new PmRepScript.LogPrinter(env, MBI_IPCR.MSG_PMREP_OUTPUT).run(outputFile, env.getLog());
					if (!tryAgain)		
						throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage());
				}
				else if (!exportFile.isFile() || (exportFile.length() == 0L))
				{
					// An exit code of 0 with a missing or empty export also counts as failure,
					// retried while the already decremented count is above zero.
					new PmRepScript.LogPrinter(env, MBI_IPCR.MSG_PMREP_OUTPUT).run(outputFile, env.getLog());
					tryAgain = 0 != attempt;
					if (!tryAgain)		
						throw new MIRException(MBI_IPCR.EX_NO_EXPORT_FOUND.getMessage());
				}
				// The warning reports how many attempts remain.
				if (tryAgain)
					MBI_IPCR.WRN_PMREP_OUTPUT_ATTEMPT.log(attempt);
			}
			while (tryAgain);

			// With only a debug folder set, status stays 0 and the export reaches the debug folder
			// through deleteFile.
			if (bpOutputPath.isEmpty() && env.getDebugFolder().isEmpty())
			{
				InformaticaFileBridgeMIMBTask importTask = new InformaticaFileBridgeMIMBTask(exportFile.getPath(), bpFile.getAbsolutePath(), env);
				status = importTask.call() ? 0 : -1;
			}
			else
				if (!bpOutputPath.isEmpty())
					status = Util.fileCopy(exportFile, new Util.FileHelper(bpOutputPath))? 0 : -1;
		}
		finally
		{
			// deleteFile copies each file into the debug folder, when one exists, before removing
			// it.
			deleteFile(objectListFile);
			deleteFile(scriptFile);
			deleteFile(exportFile);
			deleteFile(outputFile);
			deleteFile(logFile);
		}   
		return status == 0;
	}

	/**
	 * Null is ignored. When an environment has an existing debug folder, the file is first copied
	 * there under its own name. A copy failure is only logged at debug level, and the file is
	 * deleted in finally in every case.
	 */
	static void deleteFile(Util.FileHelper f)
	{
		if (f == null) return;
		try
		{
			Environment env = InformaticaPowerCenterRepositoryImport.getEnvironment();
			if (env != null)
			{
				String debugFolder = env.getDebugFolder();
				if (!debugFolder.isEmpty() && new File(debugFolder).isDirectory())
				{
					Util.FileHelper logFile = new Util.FileHelper(Paths.get(debugFolder, f.getName()).toString());
					Util.fileCopy(f, logFile);
				}
			}
		}
		catch (MIRException ex)
		{
			BLIB.DBG_DEBUG.log(String.format("deleteFile %s error %s", f.toString(), ex.getMessage()));
		}
		finally
		{
			f.delete();
		}
	}
}
