/*
 * The token handler fills the set of issued tokens that api checks, and every list answer of api
 * goes through one paging step in which pageToken is simply the index of the page's first item.
 */
package MITI.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Google BigQuery's REST API (v2) and Google's OAuth 2.0 token endpoint, on
 * 127.0.0.1 at an ephemeral port. The token request (POST /token, grant type jwt-bearer) takes a
 * service account's JWT, whose signature is checked with the account's public key, and returns an
 * access token that every API request must carry. The API (GET /bigquery/v2/projects, its
 * datasets, a dataset, its tables, a table, a table's rows) serves, page by page, the projects of
 * the JSON text a test gives it: {"projects": [{"id", "friendlyName", "datasets": [{"datasetReference":
 * {"datasetId"}, "description", "tables": [{"tableReference": {"tableId"}, "type",
 * "description", "schema": {"fields": [...]}, "view": {"query"}, "rows": [[value, ...], ...]}]}]}]},
 * a record's value being an array of its fields' values.
 */
public class BigQueryServer implements AutoCloseable
{
	private static final ObjectMapper JSON = new ObjectMapper();

	private final HttpServer server;
	private final JsonNode projects;
	private final PublicKey key;
	private final Set<String> tokens = ConcurrentHashMap.newKeySet();

	public BigQueryServer(String json, PublicKey key) throws IOException
	{
		this.projects = JSON.readTree(json).path("projects");
		this.key = key;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/token", this::token);
		server.createContext("/bigquery/v2/", this::api);
		server.start();
	}

	/** The root URL of the API (bigquery.rootUrl). */
	public String getRootUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** The URL of the token endpoint (bigquery.tokenUrl). */
	public String getTokenUrl()
	{
		return getRootUrl() + "token";
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	private void token(HttpExchange exchange) throws IOException
	{
		Map<String, String> form = parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String[] jwt = form.getOrDefault("assertion", "").split("\\.");
		if (!"POST".equals(exchange.getRequestMethod()) || !"urn:ietf:params:oauth:grant-type:jwt-bearer".equals(form.get("grant_type"))
			|| jwt.length != 3 || !signed(jwt))
		{
			send(exchange, 400, JSON.createObjectNode().put("error", "invalid_grant"));
			return;
		}
		String token = UUID.randomUUID().toString();
		// Tokens stay valid until the server closes, though the answer says expires_in 3600;
		// tokens from Google's endpoint lapse after that time.
		tokens.add(token);
		send(exchange, 200, JSON.createObjectNode().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600));
	}

	private boolean signed(String[] jwt)
	{
		try
		{
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(key);
			signature.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
			JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(jwt[1]));
			// Only the signature and the exp claim are checked here; Google's token endpoint also
			// checks the assertion's issuer, audience and issue time.
			return signature.verify(Base64.getUrlDecoder().decode(jwt[2])) && claims.path("exp").asLong() * 1000 > System.currentTimeMillis();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	private void api(HttpExchange exchange) throws IOException
	{
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", "")))
		{
			error(exchange, 401, "Request is missing required authentication credential.");
			return;
		}
		String[] path = exchange.getRequestURI().getPath().substring("/bigquery/v2/".length()).split("/");
		Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
		JsonNode project = path.length > 1 ? find(projects, "id", path[1]) : null;
		JsonNode dataset = path.length > 3 && project != null ? find(project.path("datasets"), "datasetReference", path[3]) : null;
		JsonNode table = path.length > 5 && dataset != null ? find(dataset.path("tables"), "tableReference", path[5]) : null;
		ArrayNode items = JSON.createArrayNode();
		String listName;
		if (path.length == 1 && path[0].equals("projects"))
		{
			listName = "projects";
			for (JsonNode item : projects)
				items.add(JSON.createObjectNode().put("id", item.path("id").asText()).put("friendlyName", item.path("friendlyName").asText())
					.set("projectReference", JSON.createObjectNode().put("projectId", item.path("id").asText())));
		}
		else if (path.length == 3 && path[2].equals("datasets") && project != null)
		{
			listName = "datasets";
			for (JsonNode item : project.path("datasets"))
				items.add(datasetEntry(path[1], item));
		}
		else if (path.length == 4 && dataset != null)
		{
			send(exchange, 200, datasetEntry(path[1], dataset).put("description", dataset.path("description").asText(null)));
			return;
		}
		else if (path.length == 5 && path[4].equals("tables") && dataset != null)
		{
			listName = "tables";
			for (JsonNode item : dataset.path("tables"))
				items.add(tableEntry(path[1], path[3], item));
		}
		else if (path.length == 7 && path[6].equals("data") && table != null)
		{
			listName = "rows";
			for (JsonNode row : table.path("rows"))
				items.add(row(row));
		}
		else if (path.length == 6 && table != null)
		{
			ObjectNode answer = tableEntry(path[1], path[3], table);
			for (String field : new String[] { "description", "schema", "view" })
				if (table.has(field))
					answer.set(field, table.get(field));
			send(exchange, 200, answer);
			return;
		}
		else
		{
			error(exchange, 404, "Not found: " + exchange.getRequestURI().getPath());
			return;
		}
		int start = Integer.parseInt(query.getOrDefault("pageToken", "0"));
		int end = (int) Math.min(items.size(), start + Long.parseLong(query.getOrDefault("maxResults", "1000")));
		ObjectNode answer = JSON.createObjectNode();
		if (start < end)
		{
			ArrayNode page = answer.putArray(listName);
			for (int i = start; i < end; i++)
				page.add(items.get(i));
		}
		if (end < items.size())
			answer.put(listName.equals("rows") ? "pageToken" : "nextPageToken", String.valueOf(end));
		if (listName.equals("rows"))
			answer.put("totalRows", String.valueOf(items.size()));
		send(exchange, 200, answer);
	}

	/** A row as the service sends it: its cells' values as text, a record's (an array's) as a row. */
	private static ObjectNode row(JsonNode values)
	{
		ObjectNode row = JSON.createObjectNode();
		ArrayNode cells = row.putArray("f");
		// Every array becomes a nested record here, so a repeated field, which BigQuery sends as a
		// list of v cells, can't be given.
		for (JsonNode value : values)
			if (value.isArray())
				cells.addObject().set("v", row(value));
			else
				cells.addObject().put("v", value.isNull() ? null : value.asText());
		return row;
	}

	private static ObjectNode datasetEntry(String projectId, JsonNode dataset)
	{
		String datasetId = dataset.path("datasetReference").path("datasetId").asText();
		ObjectNode entry = JSON.createObjectNode().put("kind", "bigquery#dataset").put("id", projectId + ":" + datasetId);
		entry.putObject("datasetReference").put("projectId", projectId).put("datasetId", datasetId);
		return entry;
	}

	private static ObjectNode tableEntry(String projectId, String datasetId, JsonNode table)
	{
		String tableId = table.path("tableReference").path("tableId").asText();
		ObjectNode entry = JSON.createObjectNode().put("kind", "bigquery#table").put("id", projectId + ":" + datasetId + "." + tableId)
			.put("type", table.path("type").asText("TABLE"));
		entry.putObject("tableReference").put("projectId", projectId).put("datasetId", datasetId).put("tableId", tableId);
		return entry;
	}

	/** The item whose id (or reference's id) is that name. */
	private static JsonNode find(JsonNode items, String field, String name)
	{
		for (JsonNode item : items)
		{
			JsonNode id = item.path(field);
			if (name.equals(id.isObject() ? id.elements().next().asText() : id.asText()))
				return item;
		}
		return null;
	}

	private static Map<String, String> parameters(String text)
	{
		Map<String, String> parameters = new HashMap<String, String>();
		if (text != null)
			for (String pair : text.split("&"))
				if (pair.contains("="))
					parameters.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
		return parameters;
	}

	private static void error(HttpExchange exchange, int status, String message) throws IOException
	{
		ObjectNode answer = JSON.createObjectNode();
		// The error carries only code and message; BigQuery's error object also has an errors list
		// and a status.
		answer.putObject("error").put("code", status).put("message", message);
		send(exchange, status, answer);
	}

	private static void send(HttpExchange exchange, int status, JsonNode answer) throws IOException
	{
		byte[] body = JSON.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
