/*
 * Serves the management and client REST paths on one port, from in-memory maps that the caller
 * fills, and accepts only the one fixed Basic credential.
 */
package marklogic.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import MITI.stubs.StandInHttp;

/**
 * Stand-in for a MarkLogic server's REST API on 127.0.0.1 (basic authentication): the database
 * list of the management API (/manage/v2/databases), and the client API's search (/v1/search,
 * by database, directory and page) and document read (/v1/documents). It answers from the
 * documents that the caller put in each database, by URI; the default database is "Documents".
 */
public class MarkLogicRestStandIn
{
	public static final String DEFAULT_DATABASE = "Documents";

	/** The documents of each database: URI to content. */
	public final Map<String, Map<String, String>> databases = new TreeMap<>();
	private final String authorization;
	private final HttpServer server;

	public MarkLogicRestStandIn(String user, String password) throws IOException
	{
		authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** @return the client API's base URL, http://127.0.0.1:port/v1 */
	public String url()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization")))
		{
			exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"public\"");
			StandInHttp.send(exchange, 401, "text/plain", "Unauthorized");
			return;
		}
		Map<String, String> query = StandInHttp.fields(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		// A real server exposes the management API on a port of its own; here it shares the client
		// API's port, and url() gives only the /v1 base.
		if (path.equals("/manage/v2/databases"))
		{
			JSONArray items = new JSONArray();
			for (String name : databases.keySet())
			{
				JSONObject item = new JSONObject();
				item.put("nameref", name);
				item.put("uriref", "/manage/v2/databases/" + name);
				items.add(item);
			}
			StandInHttp.send(exchange, 200, "application/json", object("database-default-list", object("list-items", object("list-item", items))).toJSONString());
			return;
		}
		Map<String, String> documents = databases.get(query.getOrDefault("database", DEFAULT_DATABASE));
		if (documents == null)
			error(exchange, 404, "XDMP-NODB", "No such database " + query.get("database"));
		else if (path.equals("/v1/search"))
			search(exchange, documents, query);
		else if (path.equals("/v1/documents") && documents.containsKey(query.get("uri")))
			StandInHttp.send(exchange, 200, mimetype(query.get("uri")), documents.get(query.get("uri")));
		else
			error(exchange, 404, "RESTAPI-NODOCUMENT", "Resource or document does not exist: " + path);
	}

	private void search(HttpExchange exchange, Map<String, String> documents, Map<String, String> query) throws IOException
	{
		String directory = query.getOrDefault("directory", "");
		List<String> uris = new ArrayList<>();
		for (String uri : documents.keySet())
			if (uri.startsWith(directory))
				uris.add(uri);
		int start = Integer.parseInt(query.getOrDefault("start", "1"));
		int pageLength = Integer.parseInt(query.getOrDefault("pageLength", "10"));
		JSONArray results = new JSONArray();
		for (int i = start - 1; i >= 0 && i < uris.size() && i < start - 1 + pageLength; i++)
		{
			JSONObject result = new JSONObject();
			result.put("index", i + 1);
			result.put("uri", uris.get(i));
			result.put("format", format(uris.get(i)));
			result.put("mimetype", mimetype(uris.get(i)));
			results.add(result);
		}
		JSONObject response = object("total", uris.size());
		response.put("start", start);
		response.put("page-length", pageLength);
		response.put("results", results);
		StandInHttp.send(exchange, 200, "application/json", response.toJSONString());
	}

	private static String format(String uri)
	{
		// Format follows only the URI's extension, so every other document is text here, while
		// MarkLogic also stores binary documents.
		return uri.endsWith(".json") ? "json" : uri.endsWith(".xml") ? "xml" : "text";
	}

	private static String mimetype(String uri)
	{
		return "json".equals(format(uri)) ? "application/json" : "xml".equals(format(uri)) ? "application/xml" : "text/plain";
	}

	private static JSONObject object(String key, Object value)
	{
		JSONObject object = new JSONObject();
		object.put(key, value);
		return object;
	}

	private static void error(HttpExchange exchange, int status, String code, String message) throws IOException
	{
		JSONObject error = object("statusCode", status);
		error.put("messageCode", code);
		error.put("message", message);
		StandInHttp.send(exchange, status, "application/json", object("errorResponse", error).toJSONString());
	}
}
