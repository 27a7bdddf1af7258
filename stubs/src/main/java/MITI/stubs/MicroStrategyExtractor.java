package MITI.stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;

/**
 * Stand-in for the native MicroStrategy extractor and the Intelligence Server it reads (neither can
 * be had here), started by stubs/MicroStrategyC as {@code test|browse|import <settings file>} the
 * way LocalMimbDriver starts a native bridge, in the install folder. The project sources this
 * client knows are the lines <project source>=<folder> of conf/MicroStrategyC.properties there; the
 * folder of a project source stands for its server: one folder per project with the project files
 * (ProjectSession.xml, Folder.xml, DbTable.xml, ...) and, under objects/, the definition of each
 * object as <object id>.xml.
 * <ul>
 * <li>test: succeeds when the project source exists;</li>
 * <li>browse: copies the project files of the projects asked for ("Project", names separated by
 * ';', all when empty) to <Todo directory>/<source>/<project>/ and writes the project source's
 * directory structure (a folder and a "Project" content per project) to the Output file;</li>
 * <li>import: writes the definition of the object of each request file of the Todo directory to
 * <Output>/<nativeId>.xml; a native id is the project id, '_', the object id.</li>
 * </ul>
 */
public class MicroStrategyExtractor
{
	public static void main(String[] args) throws Exception
	{
		Properties settings = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(args[1]), StandardCharsets.UTF_8))
		{
			settings.load(in);
		}
		Properties sources = new Properties();
		File known = new File("conf/MicroStrategyC.properties");
		if (known.isFile())
			try (InputStreamReader in = new InputStreamReader(new FileInputStream(known), StandardCharsets.UTF_8))
			{
				sources.load(in);
			}
		String server = sources.getProperty(settings.getProperty("Project source", ""));
		File source = new File(server == null ? "" : server);
		if (server == null || !source.isDirectory())
		{
			System.out.println("Cannot connect to the project source '" + settings.getProperty("Project source", "") + "'.");
			System.exit(1);
		}
		boolean ok = true;
		if (args[0].equals("test"))
			System.out.println("Connected to the project source '" + settings.getProperty("Project source") + "'.");
		else if (args[0].equals("browse"))
			browse(source, settings);
		else if (args[0].equals("import"))
			ok = extract(source, new File(settings.getProperty("Todo directory")), new File(settings.getProperty("Output")));
		else
			ok = false;
		System.exit(ok ? 0 : 1);
	}

	private static File[] projects(File source)
	{
		File[] projects = source.listFiles(f -> new File(f, "ProjectSession.xml").isFile());
		Arrays.sort(projects);
		return projects;
	}

	private static void browse(File source, Properties settings) throws Exception
	{
		String asked = settings.getProperty("Project", "");
		List<String> names = Arrays.asList(asked.split(";"));
		File todo = new File(new File(settings.getProperty("Todo directory")), settings.getProperty("Project source"));
		MIRDirectoryStructureModel structure = new MIRDirectoryStructureModel();
		structure.setName(settings.getProperty("Project source"));
		structure.setImportDate(MIRDate.getCurrentDate());
		for (File project : projects(source))
		{
			if (!asked.isEmpty() && !names.contains(project.getName()))
				continue;
			File copy = new File(todo, project.getName());
			copy.mkdirs();
			for (File file : project.listFiles(File::isFile))
				Files.copy(file.toPath(), new File(copy, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			Element session = (Element) read(new File(project, "ProjectSession.xml")).getElementsByTagName("Project").item(0);
			MIRFolder folder = new MIRFolder();
			folder.setName(project.getName());
			structure.addFolderContent(folder);
			MIRStoreContent content = new MIRStoreContent();
			content.setName(project.getName());
			content.setNativeId(session.getAttribute("id"));
			content.setNativeType("Project");
			content.setLastModificationTime(new MIRDate(session.getAttribute("ComputedSchemaModificationDate")));
			folder.addFolderContent(content);
		}
		new MIRMixManager(new File(settings.getProperty("Output"))).saveDirectoryStructure(structure);
	}

	private static boolean extract(File source, File todo, File output) throws Exception
	{
		boolean all = true;
		output.mkdirs();
		for (File request : todo.listFiles(f -> f.getName().endsWith(".xml")))
		{
			Element root = read(request);
			if (!root.getTagName().equals("mstr-request"))
				continue;
			String nativeId = root.getElementsByTagName("nativeId").item(0).getTextContent();
			String projectId = nativeId.substring(0, Math.max(nativeId.indexOf('_'), 0));
			File found = null;
			for (File project : projects(source))
			{
				Element session = (Element) read(new File(project, "ProjectSession.xml")).getElementsByTagName("Project").item(0);
				File definition = new File(new File(project, "objects"), nativeId.substring(nativeId.indexOf('_') + 1) + ".xml");
				if (session.getAttribute("id").equals(projectId) && definition.isFile())
					found = definition;
			}
			if (found == null)
			{
				System.out.println("The object '" + nativeId + "' is not in the project source.");
				all = false;
				continue;
			}
			Files.copy(found.toPath(), new File(output, nativeId + ".xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.out.println("Extracted '" + nativeId + "'.");
		}
		return all;
	}

	private static Element read(File file) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
	}
}
