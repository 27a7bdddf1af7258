package MITI.stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Stand-in for Informatica's pmrep command-line client (started by the stubs/pmrep script). A
 * PowerCenter repository is a folder, named by the PMREP_REPOSITORY environment variable, of
 * PowerCenter export XML files (POWERMART/REPOSITORY/FOLDER) and a repository.properties file
 * with the repository's name, user and password. "pmrep run -f script" runs the script's commands
 * and prints their output, each command's closed by ".command completed successfully." or
 * ".command failed."; it stops with exit code 1 at the first command that fails. A repository file
 * in XML 1.1 may hold control characters as references: the export writes them as they are, as
 * pmrep copies the repository's text.
 * <ul>
 * <li>connect -r repository -n user (-x password | -X variable) (-d domain [-s security domain] | -h host -o port)</li>
 * <li>listobjects -o folder: the folder names, one a line</li>
 * <li>listobjects -o source|target|mapping|workflow -f folder [-c separator]: "type,name,version" lines</li>
 * <li>objectexport -i list -u file [-m -r -s -b] [-l log]: writes the objects of the list (lines
 * "none,folder,name,type,none,version") as export XML; with -r or -b, with the sessions, mappings,
 * mapplets, sources, targets, transformations and shortcuts they use, and with -s the objects of
 * other folders that those shortcuts refer to</li>
 * <li>exit</li>
 * </ul>
 */
public class PmRep
{
	private final Properties properties = new Properties();
	private final Map<String, Element> folders = new LinkedHashMap<>();
	private final Map<String, List<Element>> objects = new HashMap<>();
	private String repositoryName = "";
	private boolean connected;
	private boolean shortcuts;

	public static void main(String[] args) throws Exception
	{
		if (args.length != 3 || !args[0].equals("run") || !args[1].equals("-f"))
		{
			System.out.println("Usage: pmrep run -f <script>");
			System.exit(1);
		}
		PmRep pmrep = new PmRep();
		boolean done = pmrep.load(System.getenv("PMREP_REPOSITORY"));
		for (String line : Files.readAllLines(new File(args[2]).toPath(), StandardCharsets.UTF_8))
		{
			List<String> words = split(line);
			if (!done || words.isEmpty() || words.get(0).equals("exit"))
				break;
			try
			{
				done = pmrep.execute(words);
			}
			catch (Exception e)
			{
				System.out.println(e);
				done = false;
			}
			System.out.println("." + words.get(0) + (done ? " completed successfully." : " failed."));
		}
		System.out.flush();
		System.exit(done ? 0 : 1);
	}

	private boolean load(String directory) throws Exception
	{
		File dir = directory == null ? null : new File(directory);
		if (dir == null || !dir.isDirectory())
		{
			System.out.println("No repository at " + directory);
			return false;
		}
		try (InputStream in = new FileInputStream(new File(dir, "repository.properties")))
		{
			properties.load(in);
		}
		File[] files = dir.listFiles((d, name) -> name.endsWith(".xml"));
		Arrays.sort(files);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		for (File file : files)
			for (Element repository : children(factory.newDocumentBuilder().parse(file).getDocumentElement(), null))
				for (Element folder : children(repository, "FOLDER"))
				{
					repositoryName = repository.getAttribute("NAME");
					folders.putIfAbsent(key(folder.getAttribute("NAME")), folder);
					for (Element object : children(folder, null))
						objects.computeIfAbsent(key(folder.getAttribute("NAME")) + "/" + key(object.getTagName()), k -> new ArrayList<>()).add(object);
				}
		return true;
	}

	private boolean execute(List<String> words) throws Exception
	{
		Map<String, String> options = new HashMap<>();
		for (int i = 1; i < words.size(); i++)
			options.put(words.get(i), i + 1 < words.size() && !words.get(i + 1).startsWith("-") ? words.get(++i) : "");
		switch (words.get(0))
		{
		case "connect":
			String password = options.containsKey("-X") ? System.getenv(options.get("-X")) : options.get("-x");
			connected = properties.getProperty("repository", "").equalsIgnoreCase(options.get("-r")) && properties.getProperty("user", "").equals(options.get("-n"))
				&& properties.getProperty("password", "").equals(password) && (options.containsKey("-d") || options.containsKey("-h") && options.containsKey("-o"));
			System.out.println(connected ? "Connected to repository " + options.get("-r") + "." : "Failed to connect to repository " + options.get("-r") + ".");
			return connected;
		case "listobjects":
			if (!connected)
				return false;
			String type = options.getOrDefault("-o", "");
			if (type.equals("folder"))
			{
				for (Element folder : folders.values())
					System.out.println(folder.getAttribute("NAME"));
				return true;
			}
			if (!folders.containsKey(key(options.get("-f"))))
				return false;
			String separator = options.getOrDefault("-c", " ");
			for (Element object : objects.getOrDefault(key(options.get("-f")) + "/" + key(type), new ArrayList<>()))
				System.out.println(type + separator + object.getAttribute("NAME") + separator + version(object));
			return true;
		case "objectexport":
			return connected && export(options);
		default:
			System.out.println("Unknown command " + words.get(0));
			return false;
		}
	}

	private boolean export(Map<String, String> options) throws Exception
	{
		boolean dependents = options.containsKey("-r") || options.containsKey("-b");
		shortcuts = options.containsKey("-s");
		Set<Element> selected = new LinkedHashSet<>();
		for (String line : Files.readAllLines(new File(options.get("-i")).toPath(), StandardCharsets.UTF_8))
		{
			String[] parts = line.split(",");
			if (parts.length < 4)
				continue;
			Element object = find(parts[1], parts[3], parts[2]);
			if (object == null)
			{
				System.out.println("Object " + parts[1] + "/" + parts[3] + "/" + parts[2] + " not found.");
				return false;
			}
			select(object, parts[1], dependents, selected);
		}
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = (Element) document.appendChild(document.createElement("POWERMART"));
		Element repository = (Element) root.appendChild(document.createElement("REPOSITORY"));
		repository.setAttribute("NAME", repositoryName);
		for (Element folder : folders.values())
		{
			Element copy = null;
			for (Element object : children(folder, null))
			{
				if (!selected.contains(object))
					continue;
				if (copy == null)
				{
					copy = (Element) repository.appendChild(document.createElement("FOLDER"));
					NamedNodeMap attributes = folder.getAttributes();
					for (int i = 0; i < attributes.getLength(); i++)
						copy.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
				}
				copy.appendChild(document.importNode(object, true));
			}
		}
		StringWriter xml = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xml));
		String text = xml.toString();
		for (char c = 1; c < ' '; c++)
			if (c != '\t' && c != '\n' && c != '\r')
				text = text.replace("&#" + (int) c + ";", String.valueOf(c));
		Files.write(new File(options.get("-u")).toPath(), text.getBytes(StandardCharsets.UTF_8));
		System.out.println("Exported " + selected.size() + " object(s).");
		if (options.containsKey("-l"))
			Files.write(new File(options.get("-l")).toPath(), ("Exported " + selected.size() + " object(s).\n").getBytes(StandardCharsets.UTF_8));
		return true;
	}

	/** Selects the object and, with dependents, what it uses in its folder. */
	private void select(Element object, String folder, boolean dependents, Set<Element> selected)
	{
		if (object == null || !selected.add(object) || !dependents)
			return;
		if (object.getTagName().equals("WORKFLOW"))
			for (Element task : children(object, "TASKINSTANCE"))
				select(find(folder, "SESSION", task.getAttribute("TASKNAME")), folder, true, selected);
		for (Element session : children(object, "SESSION"))
			select(find(folder, "MAPPING", session.getAttribute("MAPPINGNAME")), folder, true, selected);
		if (object.getTagName().equals("SESSION"))
			select(find(folder, "MAPPING", object.getAttribute("MAPPINGNAME")), folder, true, selected);
		for (Element instance : children(object, "INSTANCE"))
		{
			String type = instance.getAttribute("TYPE"), name = instance.getAttribute("TRANSFORMATION_NAME");
			Element shortcut = find(folder, "SHORTCUT", name);
			if (find(folder, type, name) != null || shortcut == null)
				select(find(folder, type, name), folder, true, selected);
			else if (selected.add(shortcut) && shortcuts)
				select(find(shortcut.getAttribute("FOLDERNAME"), type, shortcut.getAttribute("REFOBJECTNAME")), shortcut.getAttribute("FOLDERNAME"), true, selected);
		}
	}

	private Element find(String folder, String tag, String name)
	{
		for (Element object : objects.getOrDefault(key(folder) + "/" + key(tag), new ArrayList<>()))
			if (object.getAttribute("NAME").equalsIgnoreCase(name))
				return object;
		return null;
	}

	private static String version(Element object)
	{
		return object.getAttribute("VERSIONNUMBER").isEmpty() ? "1" : object.getAttribute("VERSIONNUMBER");
	}

	private static String key(String name)
	{
		return name == null ? "" : name.toLowerCase(Locale.ROOT);
	}

	private static List<Element> children(Element parent, String tag)
	{
		List<Element> result = new ArrayList<>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && (tag == null || ((Element) node).getTagName().equals(tag)))
				result.add((Element) node);
		return result;
	}

	/** The words of a command line; double quotes group words and are dropped. */
	static List<String> split(String line)
	{
		List<String> words = new ArrayList<>();
		StringBuilder word = null;
		boolean quoted = false;
		for (char c : line.toCharArray())
		{
			if (c == '"')
			{
				quoted = !quoted;
				if (word == null)
					word = new StringBuilder();
			}
			else if (Character.isWhitespace(c) && !quoted)
			{
				if (word != null)
					words.add(word.toString());
				word = null;
			}
			else
				(word == null ? (word = new StringBuilder()) : word).append(c);
		}
		if (word != null)
			words.add(word.toString());
		return words;
	}
}
