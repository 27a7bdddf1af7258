/*
 * Stand-in for a Talend Data Preparation server's REST API, which can't be had here: POST /login
 * (form username and password, a bearer token in the Authorization header), /api/version,
 * /api/folders/tree, /api/folders/{id}/preparations, /api/preparations/{id}/details and
 * /api/datasets/{id}/metadata, on 127.0.0.1 at an ephemeral port. It answers from the datasets and
 * the preparations in folders that a test gives it.
 */
package MITI.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class TalendDataPreparationServer implements AutoCloseable
{
	public static final String VERSION = "3.0.0";

	private final ObjectMapper mapper = new ObjectMapper();
	private final String user;
	private final String password;
	private final Set<String> tokens = new HashSet<>();
	/** folder path -> the preparations in it; every folder of the tree has an entry */
	private final Map<String, List<ObjectNode>> folders = new TreeMap<>();
	private final Map<String, ObjectNode> preparations = new HashMap<>();
	private final Map<String, ObjectNode> datasets = new HashMap<>();
	private final HttpServer server;

	/** Starts the server, with the root folder "/"; the user logs in with that password. */
	public TalendDataPreparationServer(String user, String password) throws IOException
	{
		this.user = user;
		this.password = password;
		folders.put("/", new ArrayList<>());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	/** Adds a dataset of columns "name:type", numbered "0000", "0001", ...; @return its id */
	public String addDataset(String name, String... columns)
	{
		ObjectNode dataset = mapper.createObjectNode();
		String id = UUID.randomUUID().toString();
		dataset.put("id", id).put("name", name);
		ArrayNode list = dataset.putArray("columns");
		for (int i = 0; i < columns.length; i++)
		{
			String[] column = columns[i].split(":");
			list.addObject().put("id", String.format("%04d", i)).put("name", column[0]).put("type", column[1]);
		}
		datasets.put(id, dataset);
		return id;
	}

	/** Adds a preparation of the dataset to the folder of that path ("/a/b"), made with its parents as needed; actions is the JSON array of its recipe; @return its id */
	public String addPreparation(String folder, String name, String dataSetId, String actions) throws IOException
	{
		for (String path = folder; !folders.containsKey(path); path = path.substring(0, Math.max(1, path.lastIndexOf('/'))))
			folders.put(path, new ArrayList<>());
		ObjectNode preparation = mapper.createObjectNode();
		String id = UUID.randomUUID().toString();
		long now = System.currentTimeMillis();
		preparation.put("id", id).put("name", name).put("dataSetId", dataSetId).put("author", user).put("creationDate", now)
			.put("lastModificationDate", now).set("actions", mapper.readTree(actions));
		folders.get(folder).add(preparation);
		preparations.put(id, preparation);
		return id;
	}

	private static String folderId(String path)
	{
		return Base64.getUrlEncoder().encodeToString(path.getBytes(StandardCharsets.UTF_8));
	}

	/** The node of the folders tree: {"folder":{id, path, name}, "children":[...]} */
	private ObjectNode tree(String path)
	{
		ObjectNode node = mapper.createObjectNode();
		node.putObject("folder").put("id", folderId(path)).put("path", path).put("name", path.substring(path.lastIndexOf('/') + 1));
		ArrayNode children = node.putArray("children");
		for (String child : folders.keySet())
			if (!child.equals("/") && child.substring(0, Math.max(1, child.lastIndexOf('/'))).equals(path))
				children.add(tree(child));
		return node;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String[] route = exchange.getRequestURI().getPath().substring(1).split("/");
		JsonNode answer = null;
		int code = 200;
		if (route[0].equals("login") && exchange.getRequestMethod().equals("POST"))
		{
			Map<String, String> form = new HashMap<>();
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
			{
				String[] pair = field.split("=", 2);
				form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length < 2 ? "" : URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
			}
			if (user.equals(form.get("username")) && password.equals(form.get("password")))
			{
				String token = "Bearer " + UUID.randomUUID();
				tokens.add(token);
				exchange.getResponseHeaders().add("Authorization", token);
				answer = mapper.createObjectNode();
			}
			else
				code = 401;
		}
		else if (!tokens.contains(exchange.getRequestHeaders().getFirst("Authorization")) || !route[0].equals("api"))
			code = 401;
		else if (route.length == 2 && route[1].equals("version"))
			answer = mapper.createObjectNode().put("versionId", VERSION);
		else if (route.length == 3 && route[1].equals("folders") && route[2].equals("tree"))
			answer = tree("/");
		else if (route.length == 4 && route[1].equals("folders") && route[3].equals("preparations"))
		{
			String path = new String(Base64.getUrlDecoder().decode(route[2]), StandardCharsets.UTF_8);
			if (folders.containsKey(path))
			{
				ObjectNode node = mapper.createObjectNode();
				node.putArray("folders");
				ArrayNode list = node.putArray("preparations");
				for (ObjectNode preparation : folders.get(path))
					list.addObject().put("id", preparation.get("id").asText()).put("name", preparation.get("name").asText())
						.put("dataSetId", preparation.get("dataSetId").asText());
				answer = node;
			}
		}
		else if (route.length == 4 && route[1].equals("preparations") && route[3].equals("details"))
			answer = preparations.get(route[2]);
		else if (route.length == 4 && route[1].equals("datasets") && route[3].equals("metadata"))
			answer = datasets.get(route[2]);
		if (answer == null && code == 200)
			code = 404;
		byte[] body = (answer == null ? "" : mapper.writeValueAsString(answer)).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
