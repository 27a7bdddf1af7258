package MITI.bridges.marklogic.rest;

import MITI.bridges.json.rest.http.MultiThreadedHttpTransport;
import MITI.bridges.marklogic.bridge.AbstractImporter;
import MITI.bridges.marklogic.bridge.MarkLogicImportOptions;
import MITI.messages.MIRMarkLogic.MBI_MARKLOGIC;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads a MarkLogic server over its REST API: the database list of the management API, the
 * document URIs of the client API's search, and the documents themselves. A directory is a top
 * level segment of the document URIs ("/orders/2024/1.json" lies in "orders").
 */
public class MarkLogicImporter extends AbstractImporter
{
	/** The database name that stands for the REST server's own database. */
	static final String DEFAULT_DATABASE = "default";
	/** The documents read from each directory. */
	static final int SAMPLE_SIZE = 10;
	private static final int PAGE_LENGTH = 100;

	private final MultiThreadedHttpTransport transport;

	public MarkLogicImporter(MarkLogicImportOptions options)
	{
		super(options);
		transport = new MultiThreadedHttpTransport(options.getConnectionString(), options.getUser());
		transport.setPassword(options.getPassword());
		MBI_MARKLOGIC.INFO_CONNECTED.log();
	}

	@Override
	public List<String> getDatabases() throws IOException
	{
		if (!options.getDatabases().isEmpty())
			return options.getDatabases();
		JSONObject list = (JSONObject) ((JSONObject) get("/manage/v2/databases?format=json").get("database-default-list")).get("list-items");
		List<String> databases = new ArrayList<String>();
		for (Object item : (JSONArray) list.get("list-item"))
			databases.add((String) ((JSONObject) item).get("nameref"));
		return databases;
	}

	@Override
	public List<String> getDirectories(String database) throws IOException
	{
		Set<String> directories = new LinkedHashSet<String>();
		long total = 1;
		for (int start = 1; start <= total; start += PAGE_LENGTH)
		{
			JSONObject page = get("search?format=json&pageLength=" + PAGE_LENGTH + "&start=" + start + databaseVar(database));
			total = ((Number) page.get("total")).longValue();
			for (Object result : (JSONArray) page.get("results"))
			{
				String[] segments = ((String) ((JSONObject) result).get("uri")).replaceFirst("^/", "").split("/");
				if (segments.length > 1 && options.isDirectorySelected(segments[0]))
					directories.add(segments[0]);
			}
		}
		return new ArrayList<String>(directories);
	}

	@Override
	public int writeSamples(String database, String directory, File folder) throws IOException
	{
		JSONObject page = get("search?format=json&pageLength=" + SAMPLE_SIZE + "&directory=" + encode("/" + directory + "/") + databaseVar(database));
		List<String> formats = new ArrayList<String>();
		transport.clear();
		for (Object result : (JSONArray) page.get("results"))
		{
			String format = (String) ((JSONObject) result).get("format");
			if ("json".equals(format) || "xml".equals(format))
			{
				formats.add(format);
				transport.addTask("documents?uri=" + encode((String) ((JSONObject) result).get("uri")) + databaseVar(database));
			}
		}
		transport.run();
		List<String> documents = new ArrayList<String>(transport.getResponsesText());
		// The JSON documents become one array, the XML documents children of one root element.
		StringBuilder json = new StringBuilder(), xml = new StringBuilder();
		for (int i = 0; i < documents.size(); i++)
			if (formats.get(i).equals("json"))
				json.append(json.length() == 0 ? "[" : ",\n").append(documents.get(i).trim());
			else
				xml.append(documents.get(i).replaceFirst("^\\s*<\\?xml[^>]*\\?>", "").trim()).append('\n');
		if (json.length() > 0)
			write(new File(folder, directory + ".json"), json.append("]").toString());
		if (xml.length() > 0)
			write(new File(folder, directory + ".xml"), "<documents>\n" + xml + "</documents>\n");
		transport.clear();
		return documents.size();
	}

	@Override
	public void close()
	{
		transport.close();
	}

	/** Runs one request and reads its JSON reply. */
	private JSONObject get(String task) throws IOException
	{
		transport.clear();
		transport.addTask(task);
		transport.run();
		try
		{
			return (JSONObject) new JSONParser().parse(transport.getResponsesText().get(0));
		}
		catch (ParseException e)
		{
			throw new IOException(e);
		}
	}

	private static String databaseVar(String database)
	{
		return DEFAULT_DATABASE.equals(database) ? "" : "&database=" + encode(database);
	}

	private static String encode(String value)
	{
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static void write(File file, String text) throws IOException
	{
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
		{
			writer.write(text);
		}
	}
}
