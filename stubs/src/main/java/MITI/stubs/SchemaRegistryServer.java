/*
 * Stand-in for a Schema Registry's REST API, which can't be had here: the subjects, their
 * versions, a version (with its schema id), a version's schema and a schema by its id, on
 * 127.0.0.1 at an ephemeral port. It answers from the schemas a test registers; an unknown subject,
 * version or id gets the registry's 404 error body.
 */
package MITI.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

@SuppressWarnings("unchecked")
public class SchemaRegistryServer implements AutoCloseable
{
	private static final Pattern SUBJECT = Pattern.compile("/subjects/([^/]+)/versions(?:/([^/]+)(/schema)?)?/?");
	private static final Pattern ID = Pattern.compile("/schemas/ids/(\\d+)/?");

	/** The schemas by their id (from 1), and each subject's schema ids by version (from 1). */
	private final List<String> schemas = new ArrayList<>();
	private final Map<String, List<Integer>> subjects = new LinkedHashMap<>();
	private final HttpServer server;

	public SchemaRegistryServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close()
	{
		server.stop(0);
	}

	/**
	 * Adds the schema as the subject's next version; a schema text registered before keeps its id.
	 * @return the schema's id
	 */
	public synchronized int register(String subject, String schema)
	{
		int id = schemas.indexOf(schema) + 1;
		if (id == 0)
		{
			schemas.add(schema);
			id = schemas.size();
		}
		subjects.computeIfAbsent(subject, s -> new ArrayList<>()).add(id);
		return id;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Matcher subject = SUBJECT.matcher(path), id = ID.matcher(path);
		if (path.equals("/subjects") || path.equals("/subjects/"))
		{
			send(exchange, 200, JSONArray.toJSONString(new ArrayList<>(subjects.keySet())));
			return;
		}
		if (id.matches() && Integer.parseInt(id.group(1)) >= 1 && Integer.parseInt(id.group(1)) <= schemas.size())
		{
			JSONObject answer = new JSONObject();
			answer.put("schema", schemas.get(Integer.parseInt(id.group(1)) - 1));
			send(exchange, 200, answer.toJSONString());
			return;
		}
		if (subject.matches() && subjects.containsKey(subject.group(1)))
		{
			List<Integer> ids = subjects.get(subject.group(1));
			if (subject.group(2) == null)
			{
				JSONArray versions = new JSONArray();
				for (int v = 1; v <= ids.size(); v++)
					versions.add(v);
				send(exchange, 200, versions.toJSONString());
				return;
			}
			int version = subject.group(2).equals("latest") ? ids.size() : subject.group(2).matches("\\d+") ? Integer.parseInt(subject.group(2)) : 0;
			if (version >= 1 && version <= ids.size())
			{
				String schema = schemas.get(ids.get(version - 1) - 1);
				JSONObject answer = new JSONObject();
				answer.put("subject", subject.group(1));
				answer.put("version", version);
				answer.put("id", ids.get(version - 1));
				answer.put("schema", schema);
				send(exchange, 200, subject.group(3) == null ? answer.toJSONString() : schema);
				return;
			}
		}
		send(exchange, 404, "{\"error_code\":40401,\"message\":\"Not found: " + JSONObject.escape(path) + "\"}");
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/vnd.schemaregistry.v1+json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
