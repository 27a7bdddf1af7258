/*
 * Stand-in for a Cloudera Navigator Metadata Server, which can't be had here. It serves the REST
 * calls of ClouderaAPI on 127.0.0.1 over the lineage nodes and relations of a JSON text that the
 * test gives: {"nodes": [{"id", "entity": {...}, "relations": {"DATA_FLOW": [ids], ...}}],
 * "relations": [{"type", "endpoint1Ids", "endpoint2Ids"}]} (an entity's identity is its node's id).
 * GET /api/v9/entities?query&limit&offset pages through the matching entities, /api/v9/lineage?entityIds
 * answers the nodes linked to those entities by any relation, either way, and /api/v9/relations?query
 * the matching relations. A query is field:value terms joined by "and"; a value may hold * and be a
 * list "(a OR b)"; *:* matches all.
 */
package MITI.bridges.cloudera.navigator.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import MITI.stubs.StandInHttp;

public class NavigatorServer implements AutoCloseable
{
	private final JSONArray nodes;
	private final JSONArray relations;
	private final HttpServer server;

	public NavigatorServer(String data) throws IOException, ParseException
	{
		JSONObject json = (JSONObject)new JSONParser().parse(data);
		nodes = (JSONArray)json.get("nodes");
		relations = json.containsKey("relations") ? (JSONArray)json.get("relations") : new JSONArray();
		for (Object node : nodes)
			((JSONObject)((JSONObject)node).get("entity")).putIfAbsent("identity", ((JSONObject)node).get("id"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/api/v9/", this::handle);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@SuppressWarnings("unchecked")
	private void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> parameters = StandInHttp.fields(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath().substring("/api/v9/".length());
		JSONArray result = new JSONArray();
		int status = 200;
		if (path.equals("entities"))
		{
			int offset = Integer.parseInt(parameters.getOrDefault("offset", "0"));
			int limit = Integer.parseInt(parameters.getOrDefault("limit", "100"));
			for (Object node : nodes)
			{
				JSONObject entity = (JSONObject)((JSONObject)node).get("entity");
				if (matches(entity, parameters.getOrDefault("query", "*:*")) && offset-- <= 0 && result.size() < limit)
					result.add(entity);
			}
		}
		else if (path.equals("lineage"))
			result.addAll(lineage(parameters.getOrDefault("entityIds", "").split(",")));
		else if (path.equals("relations"))
		{
			for (Object relation : relations)
				if (matches((JSONObject)relation, parameters.getOrDefault("query", "*:*")))
					result.add(relation);
		}
		else
			status = 404;
		StandInHttp.send(exchange, status, "application/json", result.toJSONString());
	}

	private Set<JSONObject> lineage(String[] ids)
	{
		Set<JSONObject> result = new LinkedHashSet<>();
		Deque<String> todo = new ArrayDeque<>(java.util.List.of(ids));
		while (!todo.isEmpty())
		{
			String id = todo.pop();
			for (Object item : nodes)
			{
				JSONObject node = (JSONObject)item;
				JSONObject links = (JSONObject)node.getOrDefault("relations", new JSONObject());
				boolean linked = id.equals(node.get("id"));
				for (Object ends : links.values())
					linked |= ((JSONArray)ends).contains(id);
				if (linked && result.add(node))
				{
					todo.push((String)node.get("id"));
					for (Object ends : links.values())
						for (Object end : (JSONArray)ends)
							todo.push((String)end);
				}
			}
		}
		return result;
	}

	private static boolean matches(JSONObject object, String query)
	{
		for (String term : query.trim().split("(?i)\\s+and\\s+"))
		{
			int colon = term.indexOf(':');
			String field = term.substring(0, colon).trim();
			String value = term.substring(colon + 1).trim();
			if (field.equals("*"))
				continue;
			boolean match = false;
			for (String alternative : value.replaceAll("^\\((.*)\\)$", "$1").split("\\s+OR\\s+"))
			{
				Pattern pattern = Pattern.compile(("\\Q" + alternative + "\\E").replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
				Object actual = object.get(field);
				for (Object each : actual instanceof JSONArray ? (JSONArray)actual : java.util.List.of(String.valueOf(actual)))
					match |= pattern.matcher(String.valueOf(each)).matches();
			}
			if (!match)
				return false;
		}
		return true;
	}

	@Override
	public void close()
	{
		server.stop(0);
	}
}
