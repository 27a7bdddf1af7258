package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The repository's folders and objects, listed by "pmrep listobjects": the folders one a line,
 * the objects of a folder and type as "type,name,version" lines. pmrep ends the output of each
 * command with a line that starts with '.' (".listobjects completed successfully.").
 */
public class PmRepImport
{
	/** The object types that the object types filter lists. */
	static Common.InfaObjectType[] getObjectTypes(Common.InfaObjectType filter)
	{
		switch (filter)
		{
		case OBJECT_TYPE_SOURCE  :
		case OBJECT_TYPE_TARGET  :
		case OBJECT_TYPE_WORKFLOW: return new Common.InfaObjectType[] { filter };
		case OBJECT_TYPE_MAPPING : return new Common.InfaObjectType[] { filter, Common.InfaObjectType.OBJECT_TYPE_SOURCE, Common.InfaObjectType.OBJECT_TYPE_TARGET };
		default                  : return new Common.InfaObjectType[] { Common.InfaObjectType.OBJECT_TYPE_SOURCE, Common.InfaObjectType.OBJECT_TYPE_TARGET,
			Common.InfaObjectType.OBJECT_TYPE_MAPPING, Common.InfaObjectType.OBJECT_TYPE_WORKFLOW };
		}
	}

	/** Runs connect and the commands; @return the output lines of each command after connect */
	static List<List<String>> runListCommands(Environment env, List<String> commands) throws MIRException
	{
		Util.FileHelper script = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		Util.FileHelper output = new Util.FileHelper(MIRBridgeLib.makeTempFile("mirPmRep", ".tmp"));
		try
		{
			if (!script.openWrite())
				throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(script.getPath()));
			PmRepScript.generatePmRepConnectScriptCommand(env, script);
			for (String command : commands)
				script.write(command + "\n");
			script.write("exit\n");
			if (PmRepScript.executePmRep(env, script, output) != 0)
			{
				new PmRepScript.LogPrinter(env, MBI_IPCR.MSG_PMREP_OUTPUT).run(output, env.getLog());
				MBI_IPCR.ERR_CONNECTION_FAILED.log(env.getLog());
				throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage());
			}
			List<List<String>> blocks = new ArrayList<>();
			List<String> block = new ArrayList<>();
			for (String line : PmRepScript.readLines(env, output))
			{
				if (line.startsWith(".listobjects"))
					blocks.add(block);
				if (line.startsWith("."))
					block = new ArrayList<>();
				else if (!line.trim().isEmpty())
					block.add(line.trim());
			}
			return blocks;
		}
		finally
		{
			PmRepXmlExport.deleteFile(script);
			PmRepXmlExport.deleteFile(output);
		}
	}

	/** The repository's folders that the folder name filter keeps (all when it is empty). */
	public static String[] getFolderList(Environment env) throws MIRException
	{
		List<String> commands = new ArrayList<>();
		commands.add("listobjects -o folder");
		List<List<String>> blocks = runListCommands(env, commands);
		List<String> folders = new ArrayList<>();
		for (String folder : blocks.isEmpty() ? new ArrayList<String>() : blocks.get(0))
			if (env.getFolderFilter().isEmpty() || env.getFolderFilter().stream().anyMatch(folder::equalsIgnoreCase))
				folders.add(folder);
		return folders.toArray(new String[0]);
	}

	/** Adds the objects of the folders, of the types that the object types filter keeps. */
	public static void getRepositoryObjectList(Environment env, Set<Common.InfaObjectLabel> objects) throws MIRException
	{
		List<String> commands = new ArrayList<>();
		List<String> folders = new ArrayList<>();
		for (String folder : getFolderList(env))
			for (Common.InfaObjectType type : getObjectTypes(env.getObjectTypesFilter()))
			{
				commands.add("listobjects -o " + Util.getObjectTypeName(type) + " -f " + PmRepScript.quote(folder) + " -c \",\"");
				folders.add(folder);
			}
		if (commands.isEmpty())
			return;
		List<List<String>> blocks = runListCommands(env, commands);
		for (int i = 0; i < blocks.size() && i < folders.size(); i++)
			for (String line : blocks.get(i))
			{
				int first = line.indexOf(','), last = line.lastIndexOf(',');
				if (first < 0 || last <= first)
					continue;
				objects.add(new Common.InfaObjectLabel(folders.get(i), Util.getObjectType(line.substring(0, first)),
					line.substring(first + 1, last), line.substring(last + 1)));
			}
	}

	static MIRDirectoryStructureModel createDirectoryStructure(Environment env)
	{
		MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
		model.setName(env.getRepositoryName());
		model.setImportDate(MIRDate.getCurrentDate());
		return model;
	}

	static MIRFolder getFolder(MIRDirectoryStructureModel model, String name)
	{
		MIRFolder folder = (MIRFolder) model.getFolderContent(name);
		if (folder == null)
		{
			folder = new MIRFolder();
			folder.setName(name);
			folder.setNativeType("Folder");
			folder.setNativeId(name);
			model.addFolderContent(folder);
		}
		return folder;
	}

	/** The repository's folders, each with its name as native id. */
	public static MIRDirectoryStructureModel importFolderList(Environment env) throws MIRException
	{
		MIRDirectoryStructureModel model = createDirectoryStructure(env);
		for (String folder : getFolderList(env))
			getFolder(model, folder);
		return model;
	}

	/**
	 * The repository's objects in a folder per repository folder and per type: mappings and
	 * workflows as DI designs, sources and targets as stores, each with its repository subset path
	 * 'folder'/type/name as native id.
	 */
	public static MIRDirectoryStructureModel importObjectList(Environment env) throws MIRException
	{
		MIRDirectoryStructureModel model = createDirectoryStructure(env);
		Set<Common.InfaObjectLabel> objects = new java.util.TreeSet<>((a, b) -> a.toString().compareToIgnoreCase(b.toString()));
		getRepositoryObjectList(env, objects);
		for (Common.InfaObjectLabel object : objects)
		{
			MIRFolder folder = getFolder(model, object.folder);
			String typeName = Util.getObjectTypeName(object.objectType);
			MIRFolder typeFolder = (MIRFolder) folder.getFolderContent(typeName);
			if (typeFolder == null)
			{
				typeFolder = new MIRFolder();
				typeFolder.setName(typeName);
				typeFolder.setNativeType(typeName);
				folder.addFolderContent(typeFolder);
			}
			MIRContent content = object.objectType == Common.InfaObjectType.OBJECT_TYPE_MAPPING || object.objectType == Common.InfaObjectType.OBJECT_TYPE_WORKFLOW
				? new MIRDiDesignContent() : new MIRStoreContent();
			content.setName(object.objectName);
			content.setNativeType(typeName);
			content.setNativeId("'" + object.folder + "'/" + typeName + "/" + object.objectName);
			typeFolder.addFolderContentUniqueName(content);
		}
		return model;
	}
}
